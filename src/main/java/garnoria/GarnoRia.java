/*
 * Builds the spreadsheet window and drives start-up. The panel puts the top toolbars, the work
 * view and the bottom toolbars around the current workbook, and passes menu status requests to the
 * matching menu. main reads the options file and picks locale and fonts, shows a splash, and
 * creates the frame and the panel. It then hands the panel to each processor and either recovers
 * the autosave file, opens a file named on the command line, or fetches a document from a server
 * using launch arguments kept in static fields. Every static accessor reaches the panel through
 * the static frame, so they work only after main has registered the panel. Small stream helpers
 * inflate zlib data and copy streams.
 */
package garnoria;

import com.dormedor.FontManager;
import com.dormedor.MainResource;
import com.dormedor.TUtil;
import com.dormedor.editor.DefaultFont;
import com.dormedor.event.RequestStatusEvent;
import com.dormedor.event.RequestStatusListener;
import com.dormedor.help.ProcessorHelp;

import images.EtcImageArrayList;

import java.awt.BorderLayout;
import java.awt.Cursor;
import java.awt.Frame;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Date;
import java.util.Locale;
import java.util.Map;
import java.util.ResourceBundle;
import java.util.zip.InflaterInputStream;

import javax.swing.FocusManager;
import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.PopupFactory;
import javax.swing.UIManager;
import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

import garnoria.action.Actions;
import garnoria.cellformat.Formats;
import garnoria.excel.ExcelReadMain;
import garnoria.function.Functions;
import garnoria.process.ClipboardProcessor;
import garnoria.process.DragAndDropProcess;
import garnoria.process.EditProcessor;
import garnoria.process.FileProcessor;
import garnoria.process.FormatProcessor;
import garnoria.process.InsertProcessor;
import garnoria.process.ToolProcessor;
import garnoria.process.ViewProcessor;
import garnoria.progress.ProgressManager;
import garnoria.ui.toolbar.BottomToolBars;
import garnoria.ui.toolbar.StatusBarManager;
import garnoria.ui.toolbar.TopToolBars;
import garnoria.util.jspell.SpellCheckManager;

import org.uengine.kernel.GlobalContext;
import org.uengine.util.UEngineUtil;
import org.xml.sax.InputSource;
import org.xml.sax.helpers.ParserAdapter;

/**
 * One panel is created per run by main; it listens to its own tUIManager so menu status requests
 * can be routed to the right menu.
 */
public class GarnoRia extends JPanel implements RequestStatusListener {
	/**
	 * Static accessors such as getGarnoRia resolve through this frame, so they only work after main
	 * has created it and handed it the panel.
	 */
	public static GarnoRiaFrame frame;	
	public GarnoRiaMenu garnoriaMenu;
	public TopToolBars topToolBars;
	public WorkView workView;
	public BottomToolBars bottomToolBars;
	/**
	 * Holds every open workbook; the current one is what the view, the actions and the static
	 * getWorkBook accessor use.
	 */
	public WorkBooks workBooks = new WorkBooks();
	public PrintPreviewPanel printPreviewPanel;	
    private byte currentThemeIndex;
    private static Splash splash;    
	/**
	 * Resolved under TUtil.TEMP_PATH; main looks for this file at start-up to offer recovery.
	 */
	public static final String AUTOSAVEFILENAME = "autosavefile.tcf";
	public UserInformation userInfo = new UserInformation();
	/**
	 * Empty until main sets it to the start time in milliseconds as hex, e.g. 255 ms would give
	 * "ff".
	 */
	public static String PROCESS_ID = "";
	/**
	 * The constructor registers this panel as its listener, and the menu is built from it, so the
	 * menus and requestGained share its tUIProperties.
	 */
	public TUIManager tUIManager = new TUIManager();

	/*
	 * 스펠 체크 모듈
	 */
	public static SpellCheckManager spellCheckManager = new SpellCheckManager();





	/**
	 * Order matters: the workbook must exist before the work view and the actions refer to it, and
	 * the splash texts assume main has already created the splash.
	 */
	public GarnoRia() {
		GarnoRiaCursor.init();
		setVisible(true);
		setLayout(new BorderLayout());
		
		// Supplies the progress texts shown on the splash while each part is built.
		ResourceBundle bundle = org.openjoffice.util.ResourceBundle.getBundle("garnoria.bundle.SplashBundle", MainResource.getLocale());
		workBooks.initWorkBook();
		Splash.setLoadingText(bundle.getString("toolbar"));

		topToolBars = new TopToolBars(this);

		workView = new WorkView(this, workBooks.getCurrentWorkBook());
		// Whether the formula bar shows comes from the saved options.
		workView.setVisibleFormula(GarnoRiaOption.getShowFormulaBar());
		workView.applyDefaultFont();
		Splash.setLoadingText(bundle.getString("menu"));

		garnoriaMenu = new GarnoRiaMenu(tUIManager);
		
		// The menu lives inside the top toolbars, so it must be built before they are added to the
		// panel.
		topToolBars.addGarnoRiaMenu(garnoriaMenu);
		bottomToolBars = new BottomToolBars(this);
		Splash.setLoadingText(bundle.getString("start"));
		add(topToolBars, BorderLayout.NORTH);
		add(workView, BorderLayout.CENTER);
		add(bottomToolBars, BorderLayout.SOUTH);
		// The view is added as a change listener only after it and the workbook are both in place,
		// so workbook edits repaint it.
		workView.view.addListener();
		workBooks.getCurrentWorkBook().addChangeListener(workView.view);
		Actions.initActions(this, workBooks.getCurrentWorkBook());
		
		// Registered last, so requestGained never runs before garnoriaMenu is set.
		tUIManager.addRequestStatusListener(this);
	}

	/**
	 * Every static accessor below goes through this, so all of them share the rule that frame
	 * holds the registered panel.
	 */
	public static GarnoRia getGarnoRia() {
		return frame.garnoRia;
	}

	public static WorkBook getWorkBook() {
		return getGarnoRia().workBooks.getCurrentWorkBook();
	}

	/**
	 * Looks a workbook up by name among those in workBooks rather than returning the current one.
	 */
	public static WorkBook getWorkBook(String wbName) {
		return getGarnoRia().workBooks.getWorkBook(wbName);
	}

	public static Sheet getCurrentSheet() {
		return getWorkBook().currentSheet;
	}

	public static Sheets getSelectedSheets() {
		return getWorkBook().getSelectedSheets();
	}

	/**
	 * Replaces the current workbook with a fresh one, then points the view, the actions and the
	 * sheet tab model at it; the title is rebuilt after the view switch so it shows the new
	 * workbook's name.
	 */
	public void newWorkBook() {
		workBooks.initWorkBook();
		workView.view.setWorkBook(workBooks.getCurrentWorkBook());
		Actions.initActions(this, workBooks.getCurrentWorkBook());
		changeTitle();
		((SheetTabsModel)workView.view.sheetTabsPanel.getModel()).setWorkBook(getWorkBook());
	}

	/**
	 * Puts the work area cursor back to the default shape.
	 */
	void initActionStatus() {
		workView.view.sheetPanel.workArea.setCursor(GarnoRiaCursor.DEFAULT);
	}

	public static void main(String args[]) {
		// temp/ must exist before a workbook's pictures or the autosave are written into it.
		TUtil.createTempDir();
		// The shared dialogs look their help pages up in the spreadsheet's help folder.
		ProcessorHelp.helpOwner = ProcessorHelp.GARNORIA_HELP;
		// default locale temporary save
		Locale tmpLocale = Locale.getDefault();
		// xml 파싱을 초기화해서 사용기에 필요한 클래스를 실행한다.
		traceSAX("CalcOption.ini");
		// Unless the default locale is now US or plain English, the default captured before the
		// options file was read is put back.
		if (Locale.getDefault().equals(Locale.US)
				|| Locale.getDefault().equals(Locale.ENGLISH)) {
		} else {
			Locale.setDefault(tmpLocale);
		}
		// Maps the default locale to the options locale: Korea, Japan, any locale whose country is
		// TW or CN, and US for everything else, e.g. fr_FR ends up as US. Each branch then loads
		// the font name and size from the options.
		if (Locale.getDefault().equals(Locale.KOREA)) {
			GarnoRiaOption.setCurrentLocale(Locale.KOREA);
			DefaultFont.setFontName(GarnoRiaOption.getStandardFontName());
			DefaultFont.setFontSize(GarnoRiaOption.getFontSize());
		} else if(Locale.getDefault().equals(Locale.JAPAN)) {
			GarnoRiaOption.setCurrentLocale(Locale.JAPAN);
			DefaultFont.setFontName(GarnoRiaOption.getStandardFontName());
			DefaultFont.setFontSize(GarnoRiaOption.getFontSize());
		} else if (Locale.getDefault().getCountry().equals("TW")) {
			Locale loc = new Locale("zh", "TW");
			GarnoRiaOption.setCurrentLocale(loc);
			DefaultFont.setFontName(GarnoRiaOption.getStandardFontName());
			DefaultFont.setFontSize(GarnoRiaOption.getFontSize());
		} else if (Locale.getDefault().getCountry().equals("CN")) {
            Locale loc = new Locale("zh", "CN");
            GarnoRiaOption.setCurrentLocale(loc);
            DefaultFont.setFontName(GarnoRiaOption.getStandardFontName());
            DefaultFont.setFontSize(GarnoRiaOption.getFontSize());
		} else {
			GarnoRiaOption.setCurrentLocale(Locale.US);
			DefaultFont.setFontName(GarnoRiaOption.getStandardFontName());
			DefaultFont.setFontSize(GarnoRiaOption.getFontSize());
		}
		// Set before the splash and the panel are built, because their resource bundles are looked
		// up with this locale.
		MainResource.setLocale(GarnoRiaOption.getCurrentLocale());
		// Must exist before new GarnoRia, whose constructor updates the splash text.
		splash = new Splash(new Frame());
		FontManager.setDefaultFont();
		FontManager.initFontNames(GarnoRiaOption.getIsSystemFont());

		DefaultFont.setFontName(GarnoRiaOption.getStandardFontName());
		DefaultFont.setFontSize(GarnoRiaOption.getFontSize());

		// If the system look and feel cannot be set, the exception is ignored and Swing keeps its
		// default.
		try {
			UIManager.setLookAndFeel(UIManager.getSystemLookAndFeelClassName());
			PopupFactory.setSharedInstance(new PopupFactory());
		} catch (Exception exception) {
		}

		// The frame is created before the panel; the panel is only registered with it further
		// down.
		frame = new GarnoRiaFrame("uOffice GarnoRia" + BuildInfo.version);

		GarnoRia garnoria = new GarnoRia();
		
		// Progress reports from then on go to this panel's status bar.
		ProgressManager.setStatusBar(garnoria.bottomToolBars.statusBar);

		PROCESS_ID = Long.toHexString(System.currentTimeMillis());

		
		// Every processor gets the panel before any file is opened below, since
		// FileProcessor.fileOpen is used there.
		FileProcessor.setGarnoRia(garnoria);
		EditProcessor.setGarnoRia(garnoria);
		InsertProcessor.setGarnoRia(garnoria);
		FormatProcessor.setGarnoRia(garnoria);
		ViewProcessor.setGarnoRia(garnoria);
		ToolProcessor.setGarnoRia(garnoria);
		ClipboardProcessor.setGarnoRia(garnoria);
		DragAndDropProcess.setGarnoRia(garnoria);

		// From here on getGarnoRia and the other static accessors resolve, which changeTitle and
		// the mapping loop rely on.
		frame.setGarnoRia(garnoria);
		frame.setIconImage(TUtil.getImage(EtcImageArrayList.icon));
		frame.getContentPane().add(garnoria);

		Functions.init();

		GarnoRiaCursor.init();
		StatusBarManager.initClass();
		
		garnoria.bottomToolBars.setLockingKey();    	
		// The splash is taken down before the recovery prompt so it does not cover the dialog.
		splash.setVisible(false);
		splash.dispose();
		splash = null;
		// Stays -1 when no autosave file exists, so the else branch handles the arguments;
		// answering No or closing the dialog leads there too.
		int result = -1;
		
		boolean readComplete = false;

		File autoFile = new File(TUtil.TEMP_PATH+ AUTOSAVEFILENAME);
		if(autoFile.exists()){
			ResourceBundle bundle = org.openjoffice.util.ResourceBundle.getBundle(
				"garnoria/bundle/FileSaveConfirmBundle", MainResource.getLocale());
			result = JOptionPane.showConfirmDialog(frame,
				bundle.getString("autoSaveFileMessage"),
				bundle.getString("autoSaveFileTitle"),
				JOptionPane.YES_NO_OPTION);
		}

		// A recovered workbook is marked modified, so the title built below ends with " *" and the
		// user is reminded to save it.
		if(result == JOptionPane.YES_OPTION) {		
			if (FileProcessor.fileOpen(TUtil.TEMP_PATH+"autosavefile.tcf")) {
				FileProcessor.afterLoad(new File(TUtil.TEMP_PATH+
																				 "autosavefile.tcf"));
				System.out.println("auto save yes option");
				getWorkBook().setModifed(true);
      }
    } else {

			// One argument is taken as a file path; two or more make the first one choose a mode,
			// and an unknown mode opens nothing.
			if (args.length == 1) {
				if (FileProcessor.fileOpen(args[0])) {
						FileProcessor.afterLoad(new File(args[0]));
					}
			} else if (args.length >= 2) {

				openSpot = args[0];

				System.out.println("openSpot = " + openSpot);

				// Only switches the toolbar and File menu to server mode and remembers the target
				// folder.
				if (openSpot.equals("newGarnoRia")) {
					garnoria.topToolBars.setUEngineUI();

					garnoria.garnoriaMenu.getFileMenu().setUEngineUI();

					documentFolder = args[1];
				} else if (openSpot.equals("improveOfficeDefinition")) {
					garnoria.topToolBars.setUEngineUI();

					garnoria.garnoriaMenu.getFileMenu().setUEngineUI();

					documentDefId = args[1];
					documentVersionId = args[2];
					documentDefName = args[3];
					documentAlias = args[4];
					documentVersion = Integer.parseInt(args[5]);
					documentFolder = args[6];

					System.out.println("documentDefId" + documentDefId);
					System.out.println("documentVersionId" + documentVersionId);
					System.out.println("documentAlias" + documentAlias);
					System.out.println("documentVersion" + documentVersion);
					System.out.println("documentFolder" + documentFolder);

					try {
						// The definition is fetched by args[2], the version id, not by args[1].
						String openPathCmd = "/wih/officeDocumentHandler/openDefinitionDocumentViaHttp.jsp?objDefId=" + documentVersionId;

						InputStream is = FileProcessor.getHttpClientProxy().openStream(openPathCmd);

						// A relative name, so the copy lands in the working directory, e.g. name
						// "Order" and alias "ord" give "tmp_Order_ord.xls".
						String documentFileName =  "tmp_" + documentDefName + "_" + documentAlias + ".xls";

						UEngineUtil.copyStream(is, new FileOutputStream(documentFileName));
						System.out.println("documentFileName ===== " + documentFileName);

						// Excel mode is switched on before the reader runs.
						Formats.setExcelMode(true);
						ExcelReadMain excelRead = new ExcelReadMain(garnoria);
						excelRead.read(documentFileName);


					} catch (Exception ex) {
						// Any download or read failure is only printed; start-up carries on with
						// whatever workbook is loaded.
						ex.printStackTrace();
					}
				} else if (openSpot.equals("executeOfficeInstance")) {

					// Saving is switched to instance mode in the toolbar, the File menu and
					// FileProcessor; args[1] through args[5] are then read, so six arguments are
					// needed.
					garnoria.topToolBars.getToolBarStandard().setWhileInstanceExecSaveEvent();

					garnoria.garnoriaMenu.getFileMenu().setWhileInstanceExecSaveEvent();

					FileProcessor.setWhileInstanceExecSaveEvent();

					documentVersionId = args[1];
					documentInstanceId = args[2];
					documentTracingTag = args[3];
					processDefId = args[4];
					loggedUserId = args[5];

					System.out.println("documentDefVerId"+documentVersionId);
					System.out.println("documentInstanceId"+documentInstanceId);
					System.out.println("documentTracingTag"+documentTracingTag);
					System.out.println("processDefId"+processDefId);
					System.out.println("loggedUserId"+loggedUserId);

					try {
						String openPathCmd = "/wih/officeDocumentHandler/openDocumentViaHttp.jsp?documentDefVerId=" + documentVersionId + "&instanceId=" + documentInstanceId + "&tracingTag=" + documentTracingTag;

						InputStream is = FileProcessor.getHttpClientProxy().openStream(openPathCmd);

						String documentFileName =  "tmp_" + documentInstanceId + ".xls";

						UEngineUtil.copyStream(is, new FileOutputStream(documentFileName));

						Formats.setExcelMode(true);
						ExcelReadMain excelRead = new ExcelReadMain(garnoria);
						excelRead.read(documentFileName);

						// After the document loads, the server's field values for the same
						// instance and tracing tag are fetched and deserialized into a Map.
						String getMappedResultPath =
							"/wih/officeDocumentHandler/getMappedResult.jsp?instanceId=" +
							documentInstanceId + "&tracingTag=" + documentTracingTag;

						is = FileProcessor.getHttpClientProxy().openStream(getMappedResultPath);

						Map mappedResult = (Map) GlobalContext.deserialize(is, Map.class);

						// Only the first selected sheet of the loaded workbook receives values.
						Sheet sheet = (Sheet) getWorkBook().getSelectedSheets().sheetList.get(0);
						int colEnd = sheet.columns.getMaxColumnIndex();
						int rowEnd = sheet.rows.getMaxRowIndex();
						// Cells are visited with 1-based indices, column first, e.g. colEnd 3 and
						// rowEnd 2 visit (1,1) through (3,2), six cells.
						for(int i=0; i<colEnd; i++){
								 for(int j=0; j<rowEnd; j++){
										Cell cell = sheet.getCell(i+1,j+1);
										if(cell != null) {
											cell.getValue();

												// A cell is bound when its comment text starts with
												// the field name prefix; the rest is the key, e.g.
												// "uengine.fieldname=amount" gives "amount".
												if (cell.getComment() != null && cell.getComment().getStyledText() != null) {
											// An exception for one cell is swallowed, so only that
											// cell is skipped and the loop goes on.
											try {

													String commentText = cell.getComment().getStyledText().getText();

													if (commentText != null && commentText.startsWith("uengine.fieldname=")) {

														String key = commentText.substring("uengine.fieldname=".length());
														System.out.println("Key = " + key);

														// Keys missing from the map leave the cell as it is.
														if(mappedResult.containsKey(key)){
															Object valueObj = mappedResult.get(key);

															System.out.println("valueObj.getClass() = " + valueObj.getClass());

															if (valueObj != null) {
																// Matched by exact class: a String becomes JString,
																// a Boolean becomes JBoolean, a Date is skipped, any
																// Number subclass becomes JNumber through
																// doubleValue, e.g. Integer 5 gives 5.0; other types
																// are ignored.
																if (valueObj.getClass() == String.class) {
																		String valueStr = (String)valueObj;
																		JString val = new JString(valueStr);
																		cell.setValue(val);


																}
																else if (valueObj.getClass() == Boolean.class) {
																		Boolean valueBool = (Boolean)valueObj;
																		JBoolean val = new JBoolean(valueBool.booleanValue());
																		cell.setValue(val);
																}
																else if (valueObj.getClass() == Date.class) {
																		// 날짜 값은 셀에 설정하지 않는다.
																}
																else if (Number.class.isAssignableFrom(valueObj.getClass())) {
																		Number valueNumber = (Number)valueObj;
																		JNumber val = new JNumber(valueNumber.doubleValue());
																		cell.setValue(val);
																}
															}
														}
													}
											} catch (Exception e) {;}
												}
										}
									}
							}
						// Recalculated once after all bound cells are filled, so formulas that
						// depend on them show the new values.
						sheet.recalc();


					} catch (Exception ex) {
						ex.printStackTrace();
					}


                }
			}
		}

		// Runs after any file or server load so the title, toolbar state, name box and scroll bars
		// match the workbook now shown.
		changeTitle();
		garnoria.workView.view.sheetPanel.workArea.settingToolBar();
		garnoria.workView.setNameBox();
		garnoria.workView.view.initScrollBar();

		// Installed process-wide, so it governs focus for every window in this JVM.
		GarnoRiaFocusManager fm = new GarnoRiaFocusManager();
		FocusManager.setCurrentManager(fm);

		frame.setVisible(true);
		frame.repaint();
		// The frame is maximized only when the options ask for it, after it is already visible.
		if(GarnoRiaOption.getFrameIsMax())
			frame.setExtendedState(Frame.MAXIMIZED_BOTH);

        // 보이지 않는 위치에 대화상자를 잠깐 띄웠다 숨겨서 작업 영역이 포커스를 받도록 한다.
        JDialog focusFixer = new JDialog();
        focusFixer.setLocation(-100, -100);
        focusFixer.setVisible(true);
        focusFixer.setVisible(false);

		garnoria.workView.view.sheetPanel.workArea.requestFocus();
	}

	/*
	 * 현재 컬러테마 인덱스를 돌려준다.
	 *
	 * @return byte
	 */
	public byte getCurrentThemeIndex() {
    return this.currentThemeIndex;
  }

  	/*
	 * 현재 컬러테마 인덱스를 설정한다.
	 *
	 * @param i byte
	 */
	public void setCurrentThemeIndex(byte i) {
    this.currentThemeIndex = i;
  }

	/*
	 * CalcOption ini파일에서 옵션을 읽어온다.
	 * 파일이 없거나 읽기에 실패하면 기본 로케일과 기본 글꼴을 설정한다.
	 *
	 * @param fileName 존재 여부를 확인할 옵션 파일이름
	 */
  	public static void traceSAX(String fileName) {
		String tempFileName = "CalcOption.ini";
		try {
			File file = new File(fileName);
			// With no options file, the default locale and the built-in font are used and no parse
			// is attempted.
			if (!file.exists()) {
				GarnoRiaOption.setCurrentLocale(Locale.getDefault());
				GarnoRiaOption.setStandardFontName(DefaultFont.FONT_NAME);
				return;
			}

			FileInputStream fi = new FileInputStream(tempFileName);
			try {

	    //create a SAX parser and get its parser
		SAXParserFactory spf = SAXParserFactory.newInstance();
		// Turns off external general and parameter entities, so parsing never loads outside
		// content; a parser that lacks either feature throws and ends in the catch below.
		spf.setFeature("http://xml.org/sax/features/external-general-entities", false);
		spf.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
		SAXParser sp = spf.newSAXParser();
		// The adapter wraps the SAX1 parser so that the SAX2 content handler LoadOption receives
		// the parse events.
		ParserAdapter pa = new ParserAdapter(sp.getParser());
		pa.setContentHandler(new LoadOption());
		pa.setErrorHandler(new GarnoRiaErrorHandler(System.err));
		pa.parse(new InputSource(fi));
			} finally {
	    // The stream is closed in finally whether or not the parse succeeds.
	    fi.close();
			}
		} catch (Exception e) {
			// Any failure falls back to the same defaults as a missing file.
			GarnoRiaOption.setCurrentLocale(Locale.getDefault());
			GarnoRiaOption.setStandardFontName(DefaultFont.FONT_NAME);
		}
	}

	/*
	 * 압축된 원본파일을 풀어서 타겟파일에 쓴다.
	 *
	 * @param fis 원본파일
	 * @param fos 타겟파일
	 */
	public static void fileInflator(FileInputStream fis, FileOutputStream fos) throws IOException {

		try {
		// Inflates zlib-wrapped deflate data. fos is closed on success and on failure, and fis is
		// never closed here, so the caller owns it. IOExceptions are passed on to the caller, so
		// a failed inflate is reported.
		InflaterInputStream iis = new InflaterInputStream(fis);

		streamCopy(iis, fos);

		fos.close();

		} catch (IOException e) {
			fos.close();
			throw e;
		}
	}

	/*
	 * 스트림이동
	 *
	 * @param in InputStream
	 * @param out OutputStream
	 */
	public static void streamCopy(InputStream in, OutputStream out)
			  throws IOException {
		long temp = 0;
		// Holds both stream locks for the whole copy, always taking in before out, so code that
		// synchronizes on either stream cannot interleave with it.
		synchronized(in){
			synchronized(out){
				// Copies in 256-byte chunks until end of stream, e.g. 600 bytes take reads of 256,
				// 256 and 88, then -1; neither stream is closed here.
				byte[] buffer = new byte[256];
				while(true){
					int bytesRead = in.read(buffer);
					if(bytesRead == -1)
						break;
					out.write(buffer, 0, bytesRead);
				}
			}
		}
	}

  /**
   * 사용자 정보 설정 메서드
   */
  public void setInfo(String hostName, String hostAddress, String port, String name, String pass) {
		// The values go to the static UserInformation.setInformations, not to this panel's
		// userInfo field.
		UserInformation.setInformations(hostName,hostAddress,port,name,pass);
  }

  /**
   * Null until setWorkingDirectory is called; only stored and returned here.
   */
  private String workingDirectory = null;

  	public void setWorkingDirectory(String dir) {
		workingDirectory = dir;
  	}

  	public String getWorkingDirectory() {
  		return workingDirectory;
  	}

	/*
	 * 타이틀바 이름 변경
	 * 현재 워크북의 이름과 프로그램 이름을 보여준다.
	 */
	public static void changeTitle() {
		// Static, so it reaches the workbook through getGarnoRia and needs the panel to be
		// registered with the frame.
		ResourceBundle bundle = org.openjoffice.util.ResourceBundle.getBundle(
			"garnoria/bundle/FileSaveConfirmBundle", MainResource.getLocale());

		// A modified workbook named Book1, not read-only and not grouped, gives "uOffice GarnoRia" +
		// version + " - Book1 *". The read-only text is appended with no space; the group text
		// gets one.
		String title = "uOffice GarnoRia "+BuildInfo.version+" - "+getGarnoRia().getWorkBook().getName();
		if (getGarnoRia().getWorkBook().isReadOnly()) {
			title += bundle.getString("readonly");
		}

        // The group marker is added whenever the UI manager reports grouped sheets.
        if(GarnoRiaUIManager.isGroupSheet()){
            title += " "+bundle.getString("group");
        }

		if (getGarnoRia().getWorkBook().isModified()) {
			title += " *";
		}

		frame.setTitle(title);
	}

	/**
	 * Sends the cursor to the work area instead of this panel, so the panel's own cursor is never
	 * changed through this method.
	 */
	public void setCursor(Cursor cursor) {
		workView.view.sheetPanel.workArea.setCursor(cursor);	
	}
	
	/**
	 * The source is compared with each of the nine menus in turn; the first match gets the shared
	 * tUIProperties, and a source that is none of them is ignored.
	 */
	public void requestGained(RequestStatusEvent event) {		
		Object srcObj = event.getSource();
		
		if(srcObj.equals(garnoriaMenu.menuFile)) {			
			garnoriaMenu.menuFile.statusChanged(tUIManager.tUIProperties);
			
		} else if(srcObj.equals(garnoriaMenu.menuEdit)) {			
			garnoriaMenu.menuEdit.statusChanged(tUIManager.tUIProperties);
			
		} else if(srcObj.equals(garnoriaMenu.menuView)) {
			garnoriaMenu.menuView.statusChanged(tUIManager.tUIProperties);
			
		} else if(srcObj.equals(garnoriaMenu.menuInsert)) {
			garnoriaMenu.menuInsert.statusChanged(tUIManager.tUIProperties);
			
		} else if(srcObj.equals(garnoriaMenu.menuFormat)) {
			garnoriaMenu.menuFormat.statusChanged(tUIManager.tUIProperties);
			
		} else if(srcObj.equals(garnoriaMenu.menuData)) {
			garnoriaMenu.menuData.statusChanged(tUIManager.tUIProperties);
			
		} else if(srcObj.equals(garnoriaMenu.menuTools)) {
			garnoriaMenu.menuTools.statusChanged(tUIManager.tUIProperties);
			
		} else if(srcObj.equals(garnoriaMenu.menuWindow)) {
			garnoriaMenu.menuWindow.statusChanged(tUIManager.tUIProperties);
			
		} else if(srcObj.equals(garnoriaMenu.menuHelp)) {
			garnoriaMenu.menuHelp.statusChanged(tUIManager.tUIProperties);
			
		}				
	}
	
	/*
	* uengine 에서 Excel 문서 양식을 이용하여 업무 문서를 생성/실행하기 위한 JCalc로의
	* 실행 옵션을 담기 위한 변수들 선언
	* args[0] - newGarnoRia: GarnoRia 신규 실행
	*           improveOfficeDefinition: 정의 업무문서 fulfill 실행
	*           executeOfficeInstance: 인스턴스 업무문서 실행
	* args[1] - 신규: folderId, 정의: objDefId, 인스턴스: documentDefVerId
	* args[2] - 정의: objVerId, 인스턴스: instanceId
	* args[3] - 정의: defName, 인스턴스: tracingTag
	* args[4] - 정의: defAlias, 인스턴스: processDefId
	* args[5] - 정의: version, 인스턴스: loggedUserId
	* args[6] - 정의: folderId
	*/

	private static String openSpot;			//업무문서 실행/수행 구분 (newGarnoRia, improveOfficeDefinition, executeOfficeInstance)
	private static String documentDefId;			//정의 업무문서의 objDefId
	private static String documentInstanceId;		//인스턴스 업무문서의 instanceId
	private static String documentTracingTag;		//인스턴스 업무문서의 tracingTag
	private static String documentFolder;				//정의 폴더의 folderId
	private static String documentDefName;		//정의 업무 문서의 name
	private static String documentAlias;			//정의 업무 문서의 alias
	private static String documentVersionId;	//정의 업무 문서의 objVerId 또는 인스턴스 업무문서의 documentDefVerId
	private static int documentVersion = 0;		//정의 업무문서의 version
	private static String processDefId;				//인스턴스 업무문서 해당 프로세스 정의 아이디
	private static String loggedUserId;				//인스턴스 업무문서 실행 로그인 사용자 아이디

	/**
	 * These static accessors expose what main read from the launch arguments; fields a mode does
	 * not set stay null, e.g. getDocumentInstanceId after newGarnoRia.
	 */
	public static String getDocumentDefId() {
		return documentDefId;
	}

	public static void setDocumentDefId(String documentDefId) {
		GarnoRia.documentDefId = documentDefId;
	}

	public static String getDocumentInstanceId() {
		return documentInstanceId;
	}

	public static void setDocumentInstanceId(String documentInstanceId) {
		GarnoRia.documentInstanceId = documentInstanceId;
	}

	public static String getDocumentTracingTag() {
		return documentTracingTag;
	}

	public static void setDocumentTracingTag(String documentTracingTag) {
		GarnoRia.documentTracingTag = documentTracingTag;
	}

	public static String getDocumentFolder() {
		return documentFolder;
	}

	public static void setDocumentFolder(String documentFolder) {
		GarnoRia.documentFolder = documentFolder;
	}

	public static int getDocumentVersion() {
		return documentVersion;
	}

	/**
	 * Sets documentVersion, the number parsed from args[5], even though the parameter is named
	 * documentVersionId.
	 */
	public static void setDocumentVersion(int documentVersionId) {
		GarnoRia.documentVersion = documentVersionId;
	}

	public static String getDocumentDefName() {
		return documentDefName;
	}

	public static void setDocumentDefName(String documentDefName) {
		GarnoRia.documentDefName = documentDefName;
	}

	public static String getDocumentAlias() {
		return documentAlias;
	}

	public static void setDocumentAlias(String documentAlias) {
		GarnoRia.documentAlias = documentAlias;
	}

	public static String getProcessDefId() {
		return processDefId;
	}

	public static void setProcessDefId(String processDefId) {
		GarnoRia.processDefId = processDefId;
	}

	public static String getLoggedUserId() {
		return loggedUserId;
	}

	public static void setLoggedUserId(String loggedUserId) {
		GarnoRia.loggedUserId = loggedUserId;
	}
}
