/*
 * Options dialog that copies the application-wide settings held in GarnoRiaOption into Swing
 * controls on six tabs (view, edit, custom lists, save, language and user info). It checks the
 * values when OK is pressed and writes them back. The constructor builds the absolutely positioned
 * layout in jbInit and then fills it. call runs each time the dialog is shown: it reloads texts
 * with setMenu and values with setGarnoRiaOption. On OK, changeOption stores the controls through
 * setOptionView, setOptionEdit and setOptionGeneral, updates the TFSClient config file, pushes the
 * view flags to the selected sheets and repaints. The custom list tab edits the fill lists shared
 * through FillProcess.userDefineList and can import new lists from a cell range of the current
 * sheet.
 */
package garnoria.ui.dialog;

import com.dormedor.FontManager;
import com.dormedor.MainResource;
import com.dormedor.TUtil;
import com.dormedor.component.ColorChooseButton;
import com.dormedor.component.SICCSpindle;
import com.dormedor.component.TCButton;
import com.dormedor.component.TITextField;
import com.dormedor.dialog.DialogColor;
import com.dormedor.editor.DefaultFont;
import com.dormedor.event.SICCSpindleValueChangeEvent;
import com.dormedor.range.Range;
import com.dormedor.tfsclient.TFSClient;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.util.ArrayList;
import java.util.Locale;
import java.util.StringTokenizer;

import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.DefaultComboBoxModel;
import javax.swing.ImageIcon;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JScrollPane;
import javax.swing.JTabbedPane;
import javax.swing.JTextArea;
import javax.swing.ListSelectionModel;
import javax.swing.border.Border;
import javax.swing.border.TitledBorder;
import javax.swing.event.AncestorEvent;
import javax.swing.event.AncestorListener;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

import garnoria.Cell;
import garnoria.Expression;
import garnoria.ExpressionTexts2;
import garnoria.GarnoRia;
import garnoria.GarnoRiaMenu;
import garnoria.GarnoRiaOption;
import garnoria.ListCircularArray;
import garnoria.Message;
import garnoria.RepaintInfo;
import garnoria.Sheet;
import garnoria.Sheets;
import garnoria.UserDefineList;
import garnoria.UserInformation;
import garnoria.process.FillProcess;
import garnoria.process.ViewProcessor;
import garnoria.referencerange.ReferenceRange2;
import garnoria.referencerange.ReferenceRanges2;
import garnoria.selection.SelectedRange;
import images.ImageStaticValues;

import org.openjoffice.util.ResourceBundle;

public class DialogOptions2 extends RDialog implements TDialog {

	/**
	 * Static, so every instance shares it. It holds the language combo index that
	 * setGarnoRiaOption chose when it last loaded the options. changeOption compares the current
	 * selection with it to decide whether to show the language message.
	 */
	public static int localeIndex = 0;
	
	TCButton buttonOK = new TCButton();
	TCButton buttonCancel = new TCButton();
	TCButton buttonHelp = new TCButton();

	Border border1;
	Border border2;
	TitledBorder titledBorder1;

	boolean isFirst = false;

	//해당 String이 속해있는 locale.
	public Locale currentLocale;
	/**
	 * Loaded once, with the locale current at construction. setMenu replaces it with a bundle for
	 * the locale current at that time. sizeList, langList and directionList below are read from
	 * this first bundle; getModel rereads langList.
	 */
	java.util.ResourceBundle bundle =
		ResourceBundle.getBundle(
			"garnoria/bundle/DialogOptions2Bundle",
			MainResource.getLocale());

	String fontName = DefaultFont.FONT_NAME;
	short fontSize = DefaultFont.FONT_SIZE;

	/**
	 * Names offered by comboBoxFontList; setGarnoRiaOption selects the stored standard font name
	 * among them.
	 */
	String[] fontList = FontManager.getFontNames();
	/**
	 * Strings shown by comboBoxSize. getFontSize parses the selected one as an integer, so each
	 * entry has to be a whole number.
	 */
	String[] sizeList = (String[])bundle.getObject("fontSize");
	/**
	 * Each row pairs a display name at index 0 with a Locale at index 1, as the casts in
	 * initLanguageComboBox, setOptionView and comboBoxLanguage_actionPerformed show. Combo index i
	 * maps to row i.
	 */
	Object[][] langList = (Object[][]) bundle.getObject("langList"); 
	String[] directionList = (String[])bundle.getObject("directionList");

	TitledBorder titledBorder2;

	TitledBorder titledBorder3;
	/**
	 * Tabs are added in jbInit and reordered by setTabMenu; titles are later set by position 0 to
	 * 5.
	 */
	JTabbedPane mainTabPane = new JTabbedPane();
	JPanel saveTab = new JPanel();
	ImageIcon iconOrigin =
		TUtil.getImageIcon(ImageStaticValues.folder);
	JPanel loginInfoPanel = new JPanel();
	JLabel labelInfo = new JLabel();
	JLabel labelHostName = new JLabel();
	JLabel labelUserID = new JLabel();
	TITextField textFieldUserID = new TITextField();
	/**
	 * Replaced by a new client on every initUserInfo call. changeOption reads the user ID and
	 * server data from whichever instance is current and writes its config file.
	 */
	public TFSClient tc;

	TitledBorder titledBorder4;

	/**
	 * Number of built-in lists that follow index 0 in the custom list. Indices 1 to defaultSize
	 * can be neither edited nor deleted; user lists start at defaultSize + 1.
	 */
	private int defaultSize = 0;

	/**
	 * Set to true only when OK passes validation and the options are applied; Cancel sets it back
	 * to false.
	 */
	public boolean isOk = false;
	JPanel customListTab = new JPanel();
	JLabel customListLabel = new JLabel();
	JLabel listEntryLabel = new JLabel();
	JScrollPane jScrollPane1 = new JScrollPane();
	JList customListBox = new JList();
	JScrollPane jScrollPane2 = new JScrollPane();
	JLabel pressLabel = new JLabel();
	JLabel importLabel = new JLabel();
	TCButton addBtn = new TCButton();
	TCButton deleteBtn = new TCButton();
	TCButton importBtn = new TCButton();
	JTextArea entryTextArea = new JTextArea();
	/**
	 * Holds the reference text that importBtn_actionPerformed parses. setCustomListReference fills
	 * it from the current sheet selection.
	 */
	ReferenceField importListCellField = new ReferenceField();
	JPanel languageTab = new JPanel();
	JPanel viewTab = new JPanel();
	JPanel editTab = new JPanel();
	JCheckBox checkBoxSheettabs = new JCheckBox();
	JCheckBox checkBoxHScroll = new JCheckBox();
	JPanel panelWindowOption = new JPanel();
	JCheckBox checkBoxRowAndColumn = new JCheckBox();
	JCheckBox checkBoxGridlines = new JCheckBox();
	JCheckBox checkBoxZeroValues = new JCheckBox();
	JLabel labelColor = new JLabel();
	ColorChooseButton buttonColor = new ColorChooseButton();
	JCheckBox checkBoxVScroll = new JCheckBox();
	JCheckBox checkBoxStatusbar = new JCheckBox();
	JCheckBox checkBoxFormulabar = new JCheckBox();
	JPanel panelShow = new JPanel();
	JPanel panelEnterkey = new JPanel();
	JCheckBox checkBoxMoveEnter = new JCheckBox();
	JLabel labelDirection = new JLabel();
	/**
	 * Starts with the bundle's direction strings; setMenu swaps in a new model built from the
	 * reloaded bundle.
	 */
	JComboBox comboBoxDirection = new JComboBox(directionList);
	JComboBox comboBoxFontList = new JComboBox(fontList);
	JPanel panelGeneral = new JPanel();
	TITextField textFieldAlternateLocation = new TITextField();
	JLabel labelAlternateLocation = new JLabel();
	JLabel labelSheets = new JLabel();
	JLabel labelSize = new JLabel();
	TITextField textFieldDefaultLocation = new TITextField();
	JLabel labelStandardFont = new JLabel();
	/**
	 * Its 1 to 255 range matches the check in buttonOK_actionPerformed, which parses the typed
	 * text itself.
	 */
	SICCSpindle sicSpindle1 = new SICCSpindle();
	JComboBox comboBoxSize = new JComboBox(sizeList);
	JLabel labelDefaultLocation = new JLabel();

	TitledBorder titledBorder5;
	JPanel calcPanel = new JPanel();
	TITextField maxRepeatTextField = new TITextField();
	JLabel changeLimitLabel = new JLabel();
	JCheckBox repeatCalc = new JCheckBox();
	TITextField changeLimitTextField = new TITextField();
	JLabel maxRepeatNumLabel = new JLabel();
	JLabel labelLanguage = new JLabel();
	/**
	 * Created in jbInit, just before initLanguageComboBox fills it.
	 */
	JComboBox comboBoxLanguage;
	JPanel multiLangPanel = new JPanel();

	TitledBorder titledBorder6;
	JPanel jPanel3 = new JPanel();

	TitledBorder titledBorder7;
	JRadioButton systemFontRadioBtn = new JRadioButton();
	JRadioButton javaFontRadioBtn = new JRadioButton();
	JPanel autoSavePanel = new JPanel();

	TitledBorder titledBorder8;
	JCheckBox autoSaveSpaceChkBox = new JCheckBox();
	/**
	 * Auto-save time. buttonOK_actionPerformed accepts 0 to 120, and sicSpindle2_valueChanged ties
	 * the auto-save check box to whether the value is above 0.
	 */
	SICCSpindle sicSpindle2 = new SICCSpindle();

	TitledBorder titledBorder9;
	TITextField serverAddTextField = new TITextField();
	JLabel minuteLabel = new JLabel();
	ButtonGroup fontButtonGroup = new ButtonGroup();
	ButtonGroup keyboardTypeGroup = new ButtonGroup();

	/**
	 * Order matters here. jbInit creates the components before setGarnoRiaOption fills them, and the
	 * custom list model is set before index 0 is selected. An exception in jbInit is only printed,
	 * and construction continues.
	 */
	public DialogOptions2() {
		super(GarnoRia.getGarnoRia().frame, false);
		
		currentLocale = MainResource.getLocale();
		
		setTitle(bundle.getString("title"));

		// Read before any custom-list method uses it as the upper bound of the built-in lists.
		defaultSize = UserDefineList.USERINFOSIZE;

		// The auto color is set before jbInit. An exception from either is only printed, and the
		// dialog is still sized and filled below, even if the layout was only partly built.
		try {
			buttonColor.setAutoColor(Color.lightGray);
			jbInit();
		} catch (Exception e) {
			e.printStackTrace();
		}
		// The fixed size fits the absolute layout: the tab pane ends at y 384 and the button row
		// sits at y 394.
		this.setSize(430, 455);
		setLocationRelativeTo(GarnoRia.getGarnoRia().frame);
		setGarnoRiaOption();
		initUserInfo();
		setUserDefineList();
		// Index 0 is the slot for entering a new list. customListBox_valueChanged clears the entry
		// area only when the selection actually changes, so the explicit customListSetButton call
		// also covers the case where index 0 was already selected.
		customListBox.setSelectedIndex(0);
		customListSetButton();
		setCustomListReference();
		addFocusListeners();	

	}

	/**
	 * Runs every time the dialog is shown. Texts are set first, then values from GarnoRiaOption,
	 * because setMenu replaces the direction model and would drop its selection.
	 */
	public void call(Object[] obj) {
		setMenu();
		setGarnoRiaOption();
		initUserInfo();
		requestFocus();
		customListBox.setSelectedIndex(0);
		customListSetButton();
		// Refreshed on each opening, so the import field starts with whatever cells are selected
		// at that moment.
		setCustomListReference();

		setVisible(true);
	}

	/**
	 * Shows the dialog as it is. Unlike call, it reloads neither texts nor option values.
	 */
	public void visible() {
		this.setVisible(true);

	}

	/**
	 * Writes the current sheet's selection, as returned by toABSString, into the import field.
	 */
	private void setCustomListReference() {
		Sheet sheet = GarnoRia.getGarnoRia().getCurrentSheet();
		importListCellField.setText(sheet.getCurrentSelection().toABSString());
	}

	/**
	 * Builds every component with fixed bounds inside null layouts, wires each listener to a
	 * handler below, nests the panels into tabs and sets the tab titles. Steps that depend on
	 * their order: the borders are created before the panels that use them, and the language combo
	 * is created and filled before its listener is attached.
	 */
	private void jbInit() throws Exception {
		sNameLabel.setBounds(new Rectangle(17, 21, 115, 20));
		sNameLabel.setText(bundle.getString("sNameLabel"));
		userInfoTab.setLayout(null);
		fNameTextField.setBounds(new Rectangle(138, 44, 206, 20));
		fNameLabel.setText(bundle.getString("fNameLabel"));
		fNameLabel.setBounds(new Rectangle(17, 45, 115, 20));
		emailTextField.setBounds(new Rectangle(138, 70, 206, 20));
		emailLabel.setBounds(new Rectangle(17, 68, 115, 20));
		emailLabel.setText(bundle.getString("emailLabel"));
		sNameTextField.setBounds(new Rectangle(138, 18, 206, 20));
		jPanel5.setBorder(titledBorder9);
		jPanel5.setBounds(new Rectangle(16, 15, 358, 105));
		jPanel5.setLayout(null);
		// The first tab insertion. setTabMenu later adds every tab again, and the final order
		// comes from the last add of each panel.
		mainTabPane.add(viewTab, "viewTab");
		titledBorder5 = new TitledBorder(bundle.getString("calc"));
		// Must exist before initLanguageComboBox fills it. Its action listener is attached only
		// further down, so the removeAllItems and addItem calls made during filling run no
		// language handler.
		comboBoxLanguage = new JComboBox() ;	
		titledBorder6 = new TitledBorder(bundle.getString("multiLang"));
		titledBorder7 = new TitledBorder(bundle.getString("fontPanel"));
		titledBorder8 = new TitledBorder(bundle.getString("autoSavePanel"));
		// Empty title: this border only draws the etched frame around the name and e-mail fields.
		titledBorder9 = new TitledBorder("");
		initLanguageComboBox();

		border1 =
			BorderFactory.createEtchedBorder(
				Color.white,
				new Color(142, 142, 142));
		border2 =
			BorderFactory.createEtchedBorder(
				Color.white,
				new Color(142, 142, 142));

		titledBorder1 =
			new TitledBorder(
				BorderFactory.createEtchedBorder(
					Color.white,
					new Color(142, 142, 142)),
				bundle.getString("show"));

		titledBorder2 = new TitledBorder(BorderFactory.createEtchedBorder(Color.white, new Color(142, 142, 142)), bundle.getString("settings"));
		titledBorder3 = new TitledBorder(BorderFactory.createEtchedBorder(Color.white, new Color(142, 142, 142)), bundle.getString("windowOption"));
		titledBorder4 = new TitledBorder(BorderFactory.createEtchedBorder(Color.white, new Color(142, 142, 142)), bundle.getString("loginInfoTitle"));
		this.setResizable(false);

		// Key presses delivered to the dialog go to this_keyPressed, which handles Enter and
		// Escape.
		this.addKeyListener(new KeyAdapter() {
			public void keyPressed(KeyEvent e) {
				this_keyPressed(e);
			}
		});
		// A null layout, so every child is placed by its setBounds rectangle; resizing is switched
		// off above to keep those positions valid.
		this.getContentPane().setLayout(null);
		buttonOK.setText(bundle.getString("buttonOK"));
		buttonOK.setBounds(new Rectangle(121, 394, 90, 20));
		buttonOK.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				buttonOK_actionPerformed(e);
			}
		});
		buttonCancel.setText(bundle.getString("buttonCancel"));
		buttonCancel.setBounds(new Rectangle(221, 394, 90, 20));
		buttonCancel.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent e) {
					buttonCancel_actionPerformed(e);
				}
			});
		buttonHelp.setText(bundle.getString("buttonHelp"));
		buttonHelp.setMnemonic('H');
		buttonHelp.setBounds(new Rectangle(321, 394, 90, 20));
		buttonHelp.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent e) {
					buttonHelp_actionPerformed(e);
				}
			});
		mainTabPane.setBounds(new Rectangle(14, 0, 395, 384));
		saveTab.setLayout(null);
		loginInfoPanel.setBorder(titledBorder4);
		loginInfoPanel.setBounds(new Rectangle(15, 125, 361, 106));
		loginInfoPanel.addAncestorListener(new AncestorListener() {
			public void ancestorAdded(AncestorEvent e) {
				loginInfoPanel_ancestorAdded(e);
			}
			public void ancestorRemoved(AncestorEvent e) {
			}
			public void ancestorMoved(AncestorEvent e) {
			}
		});
		loginInfoPanel.setLayout(null);
		labelInfo.setText(bundle.getString("labelInfo"));
		labelInfo.setBounds(new Rectangle(19, 23, 329, 20));
		labelHostName.setBounds(new Rectangle(18, 47, 117, 20));
		labelUserID.setText(bundle.getString("labelUserID"));
		labelUserID.setBounds(new Rectangle(19, 72, 117, 20));
		textFieldUserID.setBounds(new Rectangle(141, 72, 206, 20));
		customListTab.setToolTipText("");
		customListTab.setLayout(null);
		customListLabel.setText(bundle.getString("customListLabel"));
		customListLabel.setBounds(new Rectangle(15, 16, 146, 20));
		listEntryLabel.setText(bundle.getString("listEntryLabel"));
		listEntryLabel.setBounds(new Rectangle(174, 16, 95, 20));
		jScrollPane1.setBounds(new Rectangle(16, 37, 146, 199));
		jScrollPane2.setBounds(new Rectangle(175, 37, 96, 199));
		pressLabel.setText(bundle.getString("pressLabel"));
		pressLabel.setBounds(new Rectangle(16, 245, 356, 20));
		importLabel.setText(bundle.getString("importLabel"));
		importLabel.setBounds(new Rectangle(16, 265, 148, 20));
		addBtn.setText(bundle.getString("addBtn"));
		addBtn.setBounds(new Rectangle(283, 37, 99, 20));
		addBtn.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent e) {
					addBtn_actionPerformed(e);
				}
			});
		deleteBtn.setText(bundle.getString("deleteBtn"));
		deleteBtn.setBounds(new Rectangle(283, 65, 99, 20));
		deleteBtn.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent e) {
					deleteBtn_actionPerformed(e);
				}
			});
		importBtn.setText(bundle.getString("importBtn"));
		importBtn.setBounds(new Rectangle(283, 288, 99, 20));
		importBtn.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent e) {
					importBtn_actionPerformed(e);
				}
			});
		// Single selection, because adding, deleting and showing entries all work from one
		// selected index.
		customListBox.setSelectionMode(
			ListSelectionModel.SINGLE_SELECTION);
		customListBox.addListSelectionListener(new ListSelectionListener() {
				public void valueChanged(ListSelectionEvent e) {
					customListBox_valueChanged(e);
				}
			});
		importListCellField.setMaximumSize(new Dimension(500, 20));
		importListCellField.setMinimumSize(new Dimension(39, 20));
		importListCellField.setPreferredSize(new Dimension(29, 20));
		importListCellField.setBounds(new Rectangle(16, 288, 255, 20));
		languageTab.setLayout(null);
		viewTab.setLayout(null);
		editTab.setLayout(null);
		checkBoxSheettabs.setText(bundle.getString("checkBoxSheetTabs"));
		checkBoxSheettabs.setBounds(new Rectangle(17, 64, 159, 20));
		checkBoxSheettabs.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent e) {
					checkBoxSheettabs_actionPerformed(e);
				}
			});
		checkBoxHScroll.setText(bundle.getString("checkBoxHScroll"));
		checkBoxHScroll.setBounds(new Rectangle(17, 43, 159, 20));
		checkBoxHScroll.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent e) {
					checkBoxHScroll_actionPerformed(e);
				}
			});
		panelWindowOption.setBorder(titledBorder3);
		panelWindowOption.setBounds(new Rectangle(15, 10, 361, 145));
		panelWindowOption.setLayout(null);
		checkBoxRowAndColumn.setText(bundle.getString("checkBoxRow"));
		checkBoxRowAndColumn.setBounds(new Rectangle(17, 22, 159, 20));
		checkBoxRowAndColumn.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent e) {
					checkBoxRowAndColumn_actionPerformed(e);
				}
			});
		checkBoxGridlines.setText(bundle.getString("checkBoxGridlines"));
		checkBoxGridlines.setBounds(new Rectangle(183, 64, 163, 20));
		checkBoxGridlines.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent e) {
					checkBoxGridlines_actionPerformed(e);
				}
			});
		checkBoxZeroValues.setText(bundle.getString("checkBoxZeroValues"));
		checkBoxZeroValues.setBounds(new Rectangle(183, 22, 163, 20));
		checkBoxZeroValues.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent e) {
					checkBoxZeroValues_actionPerformed(e);
				}
			});
		labelColor.setText(bundle.getString("labelColor"));
		labelColor.setBounds(new Rectangle(17, 113, 55, 20));
		buttonColor.setBounds(new Rectangle(76, 114, 83, 20));
		buttonColor.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent e) {
					buttonColor_actionPerformed(e);
				}
			});
		checkBoxVScroll.setText(bundle.getString("checkBoxVScroll"));
		checkBoxVScroll.setBounds(new Rectangle(183, 43, 163, 20));
		checkBoxVScroll.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent e) {
					checkBoxVScroll_actionPerformed(e);
				}
			});
		checkBoxStatusbar.setText(bundle.getString("checkBoxStatusbar"));
		checkBoxStatusbar.setBounds(new Rectangle(181, 18, 124, 20));
		checkBoxStatusbar.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent e) {
					checkBoxStatusbar_actionPerformed(e);
				}
			});
		checkBoxFormulabar.setText(bundle.getString("checkBoxFormulabar"));
		checkBoxFormulabar.setBounds(new Rectangle(17, 18, 157, 20));
		checkBoxFormulabar.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent e) {
					checkBoxFormulabar_actionPerformed(e);
				}
			});
		panelShow.setBorder(titledBorder1);
		panelShow.setBounds(new Rectangle(15, 160, 361, 50));
		panelShow.setLayout(null);
		panelEnterkey.setBorder(titledBorder2);
		panelEnterkey.setBounds(new Rectangle(15, 10, 361, 74));
		panelEnterkey.setLayout(null);
		checkBoxMoveEnter.setText(bundle.getString("checkBoxMove"));
		checkBoxMoveEnter.setBounds(new Rectangle(14, 20, 331, 20));
		checkBoxMoveEnter.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent e) {
					checkBoxMoveEnter_actionPerformed(e);
				}
			});
		labelDirection.setText(bundle.getString("labelDirection"));
		labelDirection.setBounds(new Rectangle(30, 42, 101, 17));
		comboBoxDirection.setBounds(new Rectangle(133, 42, 95, 20));
		comboBoxDirection.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent e) {
					comboBoxDirection_actionPerformed(e);
				}
			});
		comboBoxFontList.setPreferredSize(new Dimension(126, 20));
		comboBoxFontList.setMaximumRowCount(6);
		comboBoxFontList.setBounds(new Rectangle(100, 39, 136, 20));
		panelGeneral.setBorder(border1);
		panelGeneral.setBounds(new Rectangle(16, 92, 358, 123));
		panelGeneral.setLayout(null);
		textFieldAlternateLocation.setBounds(new Rectangle(212, 93, 129, 20));
		labelAlternateLocation.setText(bundle.getString("labelAlternateLocation"));
		labelAlternateLocation.setBounds(new Rectangle(13, 93, 193, 20));
		labelSheets.setText(bundle.getString("labelSheets"));
		labelSheets.setBounds(new Rectangle(13, 13, 148, 20));
		labelSize.setText(bundle.getString("labelSize"));
		labelSize.setBounds(new Rectangle(245, 38, 42, 21));
		textFieldDefaultLocation.setBounds(new Rectangle(212, 67, 129, 20));
		labelStandardFont.setText(bundle.getString("labelFont"));
		labelStandardFont.setBounds(new Rectangle(13, 39, 88, 20));
		// The same 1 to 255 range is checked again, on the typed text, when OK is pressed.
		sicSpindle1.setMinValue(1);
		sicSpindle1.setMaxValue(255);
		sicSpindle1.setBounds(new Rectangle(163, 13, 66, 20));
		comboBoxSize.setPreferredSize(new Dimension(126, 20));
		comboBoxSize.setMaximumRowCount(6);
		comboBoxSize.setBounds(new Rectangle(287, 39, 54, 20));
		labelDefaultLocation.setText(bundle.getString("labelDefaulteLocation"));
		labelDefaultLocation.setBounds(new Rectangle(13, 68, 176, 20));
		titledBorder5.setBorder(BorderFactory.createEtchedBorder());
		calcPanel.setBorder(titledBorder5);
		calcPanel.setBounds(new Rectangle(15, 218, 361, 75));
		calcPanel.setLayout(null);
		maxRepeatTextField.setBounds(new Rectangle(130, 41, 52, 20));
		changeLimitLabel.setText(bundle.getString("changeLimitLabel"));
		changeLimitLabel.setBounds(new Rectangle(188, 41, 88, 20));
		repeatCalc.setText(bundle.getString("repeatCalc"));
		repeatCalc.setBounds(new Rectangle(13, 18, 150, 20));
		changeLimitTextField.setBounds(new Rectangle(276, 41, 64, 20));
		maxRepeatNumLabel.setText(bundle.getString("maxRepeatNumLabel"));
		maxRepeatNumLabel.setBounds(new Rectangle(13, 41, 119, 20));
		labelLanguage.setText(bundle.getString("lang") );
		labelLanguage.setBounds(new Rectangle(21, 21, 84, 20));
		comboBoxLanguage.setBounds(new Rectangle(110, 21, 133, 20));
		comboBoxLanguage.setFocusable(false);
		// Attached after initLanguageComboBox has run, so only later selection changes reach
		// comboBoxLanguage_actionPerformed.
		comboBoxLanguage.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent e) {
					comboBoxLanguage_actionPerformed(e);
				}
			});
		multiLangPanel.setBorder(titledBorder6);
		multiLangPanel.setBounds(new Rectangle(15, 10, 361, 79));
		multiLangPanel.setLayout(null);
		jPanel3.setBorder(titledBorder7);
		jPanel3.setBounds(new Rectangle(15, 94, 361, 68));
		jPanel3.setLayout(null);
		systemFontRadioBtn.setBounds(new Rectangle(17, 18, 208, 20));
		systemFontRadioBtn.setMnemonic('S');
		systemFontRadioBtn.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent e) {
					systemFontRadioBtn_actionPerformed(e);
				}
			});
		javaFontRadioBtn.setBounds(new Rectangle(17, 39, 209, 20));
		javaFontRadioBtn.setMnemonic('J');
		javaFontRadioBtn.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent e) {
					javaFontRadioBtn_actionPerformed(e);
				}
			});
		autoSavePanel.setBorder(titledBorder8);
		autoSavePanel.setBounds(new Rectangle(15, 10, 361, 107));
		autoSavePanel.setLayout(null);
		autoSaveSpaceChkBox.setBounds(new Rectangle(19, 22, 250, 20));
		autoSaveSpaceChkBox.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent e) {
					autoSaveSpaceChkBox_actionPerformed(e);
				}
			});
		sicSpindle2.setBounds(new Rectangle(49, 50, 66, 20));
		sicSpindle2.addSICCSpindleValueChangeListener(new com.dormedor.event.SICCSpindleValueChangeListener() {
			public void valueChanged(
				SICCSpindleValueChangeEvent e) {
				sicSpindle2_valueChanged(e);
			}
		});
		labelHostName.setText(bundle.getString("labelHostName"));
		systemFontRadioBtn.setText(bundle.getString("systemFontRadioBtn"));
		javaFontRadioBtn.setText(bundle.getString("javaFontRadioBtn"));
		autoSaveSpaceChkBox.setText(bundle.getString("autoSaveSpaceChkBox"));
		// Display only. Its text comes from the bundle here and in setMenu, and from the client
		// config in initUserInfo.
		serverAddTextField.setEnabled(false);
		serverAddTextField.setText(bundle.getString("serverAddTextField"));
		serverAddTextField.setBounds(new Rectangle(141, 47, 206, 20));
		titledBorder7.setBorder(BorderFactory.createEtchedBorder());
		titledBorder8.setBorder(BorderFactory.createEtchedBorder());
		titledBorder9.setBorder(BorderFactory.createEtchedBorder());
		titledBorder6.setBorder(BorderFactory.createEtchedBorder());
		minuteLabel.setText(bundle.getString("minuteLabel"));
		minuteLabel.setBounds(new Rectangle(116, 50, 80, 20));
		checkBoxShowOutline.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(ActionEvent e) {
				checkBoxShowOutline_actionPerformed(e);
			}
		});
		checkBoxShowOutline.setBounds(new Rectangle(17, 86, 159, 20));
		checkBoxShowOutline.setText(bundle.getString("checkBoxShowOutline"));
		entryTextArea.addAncestorListener(new javax.swing.event.AncestorListener() {
			public void ancestorAdded(AncestorEvent e) {
				entryTextArea_ancestorAdded(e);
			}
			public void ancestorRemoved(AncestorEvent e) {
			}
			public void ancestorMoved(AncestorEvent e) {
			}
		});
		panelWindowOption.add(checkBoxRowAndColumn, null);
		panelWindowOption.add(checkBoxHScroll, null);
		panelWindowOption.add(checkBoxSheettabs, null);
		panelWindowOption.add(checkBoxVScroll, null);
		panelWindowOption.add(checkBoxGridlines, null);
		panelWindowOption.add(checkBoxZeroValues, null);
		panelWindowOption.add(buttonColor, null);

		panelWindowOption.add(checkBoxShowOutline, null);
		panelWindowOption.add(labelColor, null);
		viewTab.add(panelShow, null);
		mainTabPane.add(editTab, "editTab");
		panelShow.add(checkBoxFormulabar, null);
		panelShow.add(checkBoxStatusbar, null);
		viewTab.add(panelWindowOption, null);
		loginInfoPanel.add(labelInfo, null);
		loginInfoPanel.add(textFieldUserID, null);
		loginInfoPanel.add(labelUserID, null);
		loginInfoPanel.add(serverAddTextField, null);
		loginInfoPanel.add(labelHostName, null);
		multiLangPanel.add(labelLanguage, null);
		multiLangPanel.add(comboBoxLanguage, null);
		jPanel3.add(javaFontRadioBtn, null);
		jPanel3.add(systemFontRadioBtn, null);
		languageTab.add(multiLangPanel, null);
		languageTab.add(jPanel3, null);
		panelEnterkey.add(checkBoxMoveEnter, null);
		panelEnterkey.add(labelDirection, null);
		panelEnterkey.add(comboBoxDirection, null);
		editTab.add(calcPanel, null);
		editTab.add(panelGeneral, null);
		mainTabPane.add(customListTab, "customListTab");
		panelGeneral.add(comboBoxSize, null);
		panelGeneral.add(textFieldDefaultLocation, null);
		panelGeneral.add(
			textFieldAlternateLocation,
			null);
		panelGeneral.add(labelStandardFont, null);
		panelGeneral.add(labelSheets, null);
		panelGeneral.add(
			labelAlternateLocation,
			null);
		panelGeneral.add(
			labelDefaultLocation,
			null);
		panelGeneral.add(labelSize, null);
		panelGeneral.add(sicSpindle1, null);
		panelGeneral.add(comboBoxFontList, null);
		editTab.add(panelEnterkey, null);
		calcPanel.add(repeatCalc, null);
		calcPanel.add(changeLimitLabel, null);
		calcPanel.add(maxRepeatNumLabel, null);
		calcPanel.add(changeLimitTextField, null);
		calcPanel.add(maxRepeatTextField, null);
		this.getContentPane().add(buttonCancel, null);
		this.getContentPane().add(buttonHelp, null);
		this.getContentPane().add(buttonOK, null);
		this.getContentPane().add(mainTabPane, null);
		customListTab.add(jScrollPane1, null);
		customListTab.add(addBtn, null);
		customListTab.add(jScrollPane2, null);
		customListTab.add(deleteBtn, null);
		customListTab.add(listEntryLabel, null);
		customListTab.add(customListLabel, null);
		customListTab.add(importBtn, null);
		customListTab.add(pressLabel, null);
		customListTab.add(importLabel, null);
		customListTab.add(importListCellField, null);
		// The entry area and the list are placed in scroll viewports, so long lists and entries
		// scroll inside the fixed 199-pixel-high panes.
		jScrollPane2.getViewport().add(entryTextArea, null);
		jScrollPane1.getViewport().add(customListBox, null);
		mainTabPane.add(saveTab, "saveTab");
		autoSavePanel.add(autoSaveSpaceChkBox, null);
		autoSavePanel.add(minuteLabel, null);
		autoSavePanel.add(sicSpindle2, null);
		mainTabPane.add(languageTab, "languageTab");
		// After this call the tab indices 0 to 5 are view, edit, custom list, save, language and
		// user info; the setTitleAt calls below rely on that order.
		setTabMenu();

		// One group makes the system font and Java font choices exclusive; setGarnoRiaOption
		// selects one of them from a single stored flag.
		fontButtonGroup.add(javaFontRadioBtn);
		fontButtonGroup.add(systemFontRadioBtn);

		saveTab.add(autoSavePanel, null);
		// The import field is the only reference field registered here, and it is made current.
		referenceFieldManager.addReferenceField(importListCellField);
		referenceFieldManager.setCurrentReferenceField(importListCellField);
		// Titles are set by index, matching the order setTabMenu leaves. setMenu repeats the same
		// mapping when the texts are reloaded.
		this.mainTabPane.setTitleAt(0, bundle.getString("viewTab"));
		this.mainTabPane.setTitleAt(1, bundle.getString("editTab"));
		this.mainTabPane.setTitleAt(2, bundle.getString("customListTabTitle"));
		this.mainTabPane.setTitleAt(3, bundle.getString("saveTab"));
		this.mainTabPane.setTitleAt(4, bundle.getString("languageTab"));
		this.mainTabPane.setTitleAt(5, bundle.getString("userInfoTabTitle"));
		jPanel5.add(emailLabel, null);
		jPanel5.add(sNameLabel, null);
		jPanel5.add(fNameLabel, null);
		jPanel5.add(emailTextField, null);
		jPanel5.add(sNameTextField, null);
		jPanel5.add(fNameTextField, null);
		jPanel5.setBorder(titledBorder9);
		userInfoTab.add(jPanel5, null);
	}

	/**
	 * The "more" command opens a modal DialogColor seeded with the current color and puts its
	 * result on the button. Any other command keeps the color already chosen on the button.
	 */
	void buttonColor_actionPerformed(ActionEvent e) {
		
		String command = e.getActionCommand();
		
		
		if(command.equalsIgnoreCase("more")){
			DialogColor colorDlg = 
				new DialogColor(this, true, buttonColor.getColor()); 
			buttonColor.setColor(colorDlg.getColor());
		}
		
		// Applied to GarnoRiaOption at once, before OK or Cancel; setOptionView stores it again on
		// OK.
		GarnoRiaOption.setGridColor(buttonColor.getColor());
	}

	public void valueChanged(SICCSpindleValueChangeEvent e) {
	}

	/**
	 * The direction combo can be used only while moving the selection after Enter is turned on.
	 */
	void checkBoxMoveEnter_actionPerformed(ActionEvent e) {
		if (checkBoxMoveEnter.isSelected())
			comboBoxDirection.setEnabled(true);
		else
			comboBoxDirection.setEnabled(false);
	}

	void sicSpindle1_valueChanged(SICCSpindleValueChangeEvent e) {

	}

	/**
	 * Copies every stored option into its control. It runs in the constructor and on every call,
	 * so edits from a session that ended with Cancel do not carry over.
	 */
	public void setGarnoRiaOption() {

		checkBoxFormulabar.setSelected(GarnoRiaOption.getShowFormulaBar());
		checkBoxStatusbar.setSelected(GarnoRiaOption.getShowStatusBar());
		checkBoxRowAndColumn.setSelected(
			GarnoRiaOption.getWindowOptionsRowColumnHeaders());
		checkBoxHScroll.setSelected(
			GarnoRiaOption.getWindowOptionsHorizontalScrollBar());
		checkBoxVScroll.setSelected(
			GarnoRiaOption.getWindowOptionsVerticalScrollBar());
		checkBoxGridlines.setSelected(
			GarnoRiaOption.getWindowOptionsGridlines());
		checkBoxZeroValues.setSelected(
			GarnoRiaOption.getWindowOptionsZeroValues());
		checkBoxSheettabs.setSelected(
			GarnoRiaOption.getWindowOptionsSheetTabs());
		checkBoxShowOutline.setSelected(
			GarnoRiaOption.getWindowOptionsOutlineSymbols());
		buttonColor.setColor(GarnoRiaOption.getGridColor());
		Locale locale = GarnoRiaOption.getCurrentLocale();
		boolean isDubulSic = GarnoRiaOption.isDubulSic();
		// English or US selects the first language entry; any other locale selects the second,
		// or the first when only one entry is offered.
		if(locale.equals(Locale.ENGLISH) || locale.equals(Locale.US)){
		    this.comboBoxLanguage.setSelectedIndex(0);
		    localeIndex = 0;
		}
		else{
		    // Example: with two entries, min(1, 1) gives index 1; with one entry, min(1, 0) gives
		    // 0, so the index stays valid when initLanguageComboBox offered only the first
		    // language.
		    localeIndex = Math.min(1, comboBoxLanguage.getItemCount() - 1);
		    this.comboBoxLanguage.setSelectedIndex(localeIndex);
		}
		initKeyType(locale, isDubulSic);
		
		sicSpindle1.setMinValue(1);
		sicSpindle1.setValue(GarnoRiaOption.getSheets());
		// The combo is not editable, so a stored name that is not in the font list leaves the
		// previous selection in place.
		comboBoxFontList.setSelectedItem(
			GarnoRiaOption.getStandardFontName());
		// Builds the size string, for example 10 becomes "10", to match an entry of sizeList. A
		// size with no matching entry leaves the previous selection, because the combo is not
		// editable.
		comboBoxSize.setSelectedItem("" + GarnoRiaOption.getFontSize());
		
		fontSize = GarnoRiaOption.getFontSize();
		textFieldDefaultLocation.setText(
			GarnoRiaOption.getDefaultLocation());
		textFieldAlternateLocation.setText(
			GarnoRiaOption.getAlternateLocaiton());
		
		checkBoxMoveEnter.setSelected(
			GarnoRiaOption.getMoveSelectionAfterEnter());
		// The stored direction is used as an index into the direction model. In call, setMenu has
		// already rebuilt that model before this runs.
		comboBoxDirection.setSelectedIndex(
			GarnoRiaOption.getDirection());
		
		repeatCalc.setSelected(GarnoRiaOption.getIsIterate());
		// The StringBuffer turns the iteration count, for example 100, into "100";
		// setOptionGeneral parses it back when OK is pressed.
		maxRepeatTextField.setText((new StringBuffer()).append(GarnoRiaOption.getIterateNum()).toString());
		changeLimitTextField.setText((new StringBuffer()).append(GarnoRiaOption.getlimitVariation()).toString());
		fNameTextField.setText(GarnoRiaOption.getFirstName());
		sNameTextField.setText(GarnoRiaOption.getSecondName());
		emailTextField.setText(GarnoRiaOption.getEMail());
		// Both radio buttons come from one stored flag and are set to opposite values.
		systemFontRadioBtn.setSelected(GarnoRiaOption.getIsSystemFont());
		javaFontRadioBtn.setSelected(!GarnoRiaOption.getIsSystemFont());
		sicSpindle2.setValue(GarnoRiaOption.getAutoSaveTime());
		autoSaveSpaceChkBox.setSelected(GarnoRiaOption.enableAutoSave());
		
	}

	/**
	 * Does nothing while entryTextArea has focus. Otherwise it checks the auto-save time (0 to
	 * 120), then parses the sheet count from the spindle text and checks it against 1 to 255. At
	 * the first failure it shows a message, focuses that field and keeps the dialog open. Example:
	 * a typed "300" parses but is rejected, and "abc" fails to parse and shows the same message.
	 */
	void buttonOK_actionPerformed(ActionEvent e) {
		if (entryTextArea.hasFocus())
			return;
		
		int time = sicSpindle2.getValue();
		if(time < 0 || time > 120){
			Message.show(bundle.getString("invalidNumber"));
			sicSpindle2.requestFocus();
			return;
		}else{
			int sheetNum = 0;
			try{
				sheetNum = Integer.parseInt(sicSpindle1.getTextValue());
			}catch(Exception ex){
				Message.show(Message.MUSTBE_BTW_TWO_NUMBERS2);
				sicSpindle1.requestFocus();
				return;
			}
			if(sheetNum < 1 || sheetNum > 255){
				Message.show(Message.MUSTBE_BTW_TWO_NUMBERS2);
				sicSpindle1.requestFocus();
				return;
			}
		}
		
		// isOk is already true while changeOption applies the options. dispose then closes the
		// dialog, and focus goes back to the sheet work area.
		isOk = true;
		changeOption();
		dispose();
		GarnoRia.getGarnoRia().workView.view.sheetPanel.workArea.requestFocus();
	}

	/**
	 * Cancel writes nothing back, although a grid color picked with buttonColor has already been
	 * stored by buttonColor_actionPerformed.
	 */
	void buttonCancel_actionPerformed(ActionEvent e) {
		isOk = false;
		dispose();
		GarnoRia.getGarnoRia().workView.view.sheetPanel.workArea.requestFocus();
	}

	void buttonHelp_actionPerformed(ActionEvent e) {
		GarnoRiaDialogs.showHelp("options.html");
	}

	/**
	 * Writes the language choice and the view settings into GarnoRiaOption and updates the formula
	 * bar and status bar menu states. changeOption copies the per-sheet flags to the sheets
	 * afterwards.
	 */
	public void setOptionView() {
		// The selected combo index picks the langList row with the same index, whose second column
		// holds the Locale.
		GarnoRiaOption.setCurrentLocale((Locale)langList[comboBoxLanguage.getSelectedIndex()][1]);
        GarnoRiaOption.setShowFormulaBar(checkBoxFormulabar.isSelected());
        
		GarnoRiaMenu garnoriaMenu = GarnoRia.getGarnoRia().garnoriaMenu;
		

		garnoriaMenu.setViewFormulaBar(
			checkBoxFormulabar.isSelected());

        GarnoRiaOption.setShowStatusBar(checkBoxStatusbar.isSelected());
		garnoriaMenu.setViewStatusBar(
			checkBoxStatusbar.isSelected());
		GarnoRiaOption.setWindowOptionsHorizontalScrollBar(checkBoxHScroll.isSelected());
		GarnoRiaOption.setWindowOptionsVerticalScrollBar(checkBoxVScroll.isSelected());
		GarnoRiaOption.setWindowOptionsSheetTabs(checkBoxSheettabs.isSelected());
		GarnoRiaOption.setWindowOptionsRowColumnHeaders(checkBoxRowAndColumn.isSelected());
		GarnoRiaOption.setWindowOptionsZeroValues(checkBoxZeroValues.isSelected());
		GarnoRiaOption.setWindowOptionsGridlines(checkBoxGridlines.isSelected());
		GarnoRiaOption.setGridColor(buttonColor.getColor());
		GarnoRiaOption.setWindowOptionsOutlineSymbols(checkBoxShowOutline.isSelected());
	}

	/**
	 * Enter key settings; the direction is stored as the combo's index, not as its text.
	 */
	public void setOptionEdit() {
		GarnoRiaOption.setMoveSelectionAfterEnter(checkBoxMoveEnter.isSelected());
		GarnoRiaOption.setDirectionComboBox(comboBoxDirection.getSelectedIndex());



	}

	/**
	 * Stores the edit-tab general values, the iteration settings, the font kind, the user details
	 * and the auto-save settings. The sheet count comes from getValue, while
	 * buttonOK_actionPerformed validated the typed text.
	 */
	public void setOptionGeneral() {
		GarnoRiaOption.setSheets(sicSpindle1.getValue());
		
		GarnoRiaOption.setStandardFontName((String) comboBoxFontList.getSelectedItem());
		GarnoRiaOption.setFontSize(this.getFontSize());
		GarnoRiaOption.setDefaultLocation(textFieldDefaultLocation.getText());
		GarnoRiaOption.setAlternateLocation(textFieldAlternateLocation.getText());
		GarnoRiaOption.setIsIterate(repeatCalc.isSelected());
		// A count that does not parse as an integer is ignored, and the previous count stays.
		try{
		    GarnoRiaOption.setIterateNum(Integer.parseInt(maxRepeatTextField.getText()));
		}catch(NumberFormatException e){}
		
		// The change limit is handled the same way as the count: for example "0,001" fails
		// Double.parseDouble and the old limit stays.
		try{
		    GarnoRiaOption.setlimitVariation(Double.parseDouble(changeLimitTextField.getText()));
		}catch(NumberFormatException e){}
		
		GarnoRiaOption.setIsSystemFont(systemFontRadioBtn.isSelected());
		GarnoRiaOption.setFirstName(fNameTextField.getText());
		GarnoRiaOption.setSecondName(sNameTextField.getText());
		GarnoRiaOption.setEMail(emailTextField.getText());
		
		// The old auto-save flag and time are read before the setters overwrite them, so the timer
		// is touched only for what changed. Example: a time change from 10 to 15 with the flag
		// unchanged calls only changeAutoSaveTimer(15).
		boolean oldFlag = GarnoRiaOption.enableAutoSave();
		boolean newFlag = autoSaveSpaceChkBox.isSelected();
		int oldValue = GarnoRiaOption.getAutoSaveTime();
		int newValue = sicSpindle2.getValue();
		GarnoRiaOption.setEnableAutoSave(newFlag);
		GarnoRiaOption.setAutoSaveTime(newValue);
		
		GarnoRiaMenu menu = GarnoRia.getGarnoRia().garnoriaMenu;
		
		if(oldFlag != newFlag) 
			menu.startAutoSaveTimer(newFlag);
		if(oldValue != newValue) 
			menu.changeAutoSaveTimer(newValue);
		
	}

	/**
	 * Throws NumberFormatException if the selected entry is not a whole number. The cast to short
	 * keeps only the low 16 bits of values above 32767.
	 */
	public short getFontSize() {
		return (short) Integer.parseInt(
			(String) comboBoxSize.getSelectedItem());
	}

	/**
	 * Creates a fresh client with empty arguments and loads its config. When reading returns
	 * false, the user ID field is cleared; otherwise the server name and user ID fill the login
	 * fields. Exceptions from reading are ignored and leave the fields as they were.
	 */
	public void initUserInfo() {
		tc = new TFSClient("", "", "", "", "");
		try {
			boolean tag = tc.readConfigFile();
			if (tag == false)
				disableUserInfoTab();
			else {
				serverAddTextField.setText(tc.getServerName());
				textFieldUserID.setText(tc.getUserID());
			}
		} catch (Exception ex) {
		} 
	}

	void this_keyPressed(KeyEvent e) {
		char keyChar = e.getKeyChar();
		if (keyChar == '\n' || keyChar == '\u001b') {
			if (e.getSource() instanceof JTextArea) {
				setDialogMode(true);
				return;
			}
			if (isNormalMode()) {
				if (e.getKeyCode() == KeyEvent.VK_ESCAPE) {
					buttonCancel.doClick();
					return;
				}
				if (e.getKeyCode() == KeyEvent.VK_ENTER) {
					// When the event comes from a TCButton, Enter presses that button, so Enter on
					// Cancel or Help does not run OK.
					if (e.getSource() instanceof TCButton) {
						((TCButton) e.getSource()).doClick();
					} else {
						buttonOK.doClick();
					}
				}
			} else
				setDialogMode(true);
		}
	}

	/**
	 * Only the user ID is cleared; the server field keeps its text.
	 */
	public void disableUserInfoTab() {
		textFieldUserID.setText("");
	}
	
	/**
	 * The first langList entry is always offered. The second is added only when the default locale
	 * is Korea or Japan, or its country code is TW or CN; otherwise the combo is disabled with one
	 * entry, so index 0 is the only choice.
	 */
	private void initLanguageComboBox(){
		Locale defaultLocale = MainResource.getDefaultLocale();
		comboBoxLanguage.removeAllItems();
		comboBoxLanguage.addItem((String)langList[0][0]);
		if(defaultLocale.equals(Locale.KOREA) ||
				defaultLocale.equals(Locale.JAPAN) ||
				defaultLocale.getCountry().equals("TW") ||
				defaultLocale.getCountry().equals("CN")){
			this.comboBoxLanguage.addItem((String)langList[1][0]);
		}else{
			comboBoxLanguage.setEnabled(false);
		}
	}
	
	/**
	 * Matches on the language code only, so a Locale with the same language and another country
	 * still matches. Returns the first matching row, or 0 when none matches.
	 */
	private int getCurrentLangIndex(Locale currentLocale){
		int size = langList.length;
		for(int i=0; i<size; i++){
			Locale locale = (Locale)langList[i][1];
			if(currentLocale.getLanguage().equals(locale.getLanguage())) return i;
		}
		return 0;
	}
	
	public boolean getFormulaBar() {
		return checkBoxFormulabar.isSelected();
	}

	public boolean getStatusBar() {
		return checkBoxStatusbar.isSelected();
	}

	public String getStandardFontName() {
		return (String) comboBoxFontList.getSelectedItem();
	}

	public String getUserID() {
		return textFieldUserID.getText();
	}

	public boolean isNetEnabled() {
		return true;
	}

	public TFSClient getTFSClient() {
		return tc;
	}

	/**
	 * Runs on each selection change, including changes made by setSelectedIndex. A cleared
	 * selection passes -1, which takes the index-below-1 branch of changeListSetting.
	 */
	void customListBox_valueChanged(ListSelectionEvent e) {
		changeListSetting(customListBox.getSelectedIndex());
	}

	/**
	 * Writes each element of the selected list on its own line, with a newline after the last one;
	 * for example, a list of Jan and Feb gives "Jan\nFeb\n". Needs a selected list, and
	 * changeListSetting calls it only for index 1 or above.
	 */
	void setEntry() {
		StringBuffer strBuff = new StringBuffer();
		
		ListCircularArray listCA = (ListCircularArray)customListBox.getSelectedValue();
		for (int i = 0; i < listCA.length(); i++) {
			strBuff.append(listCA.elementAt(i));
			strBuff.append("\n");
		}
		entryTextArea.setText(strBuff.toString());
	}

	/**
	 * Built-in lists (index 1 to defaultSize) are left untouched, and a blank entry adds nothing.
	 * Newlines become commas before getTempList splits on commas. Example: "Red\nGreen, Blue\n\n"
	 * trims to "Red\nGreen, Blue", becomes "Red,Green, Blue" and yields Red, Green and Blue. At
	 * index 0 the list is appended and index userDL.size() - 1 is selected; at a user index the
	 * list is replaced in place.
	 */
	void addBtn_actionPerformed(ActionEvent e) {
		int index = customListBox.getSelectedIndex();
		if (index > 0 && index <= defaultSize) {
			return;
		}

		String entryStr = entryTextArea.getText().trim();

		if (entryStr.length() == 0)
			return;
		
		entryStr = entryStr.replace('\n', ',');
		
		UserDefineList userDL = FillProcess.userDefineList;

		if (index == 0) {
			userDL.addList(getTempList(entryStr));
			customListBox.setSelectedIndex(userDL.size() - 1);
			changeListSetting(userDL.size() - 1);
		} else {
			userDL.setList(index, getTempList(entryStr));
			customListBox.setSelectedIndex(index);
		}
	}

	/**
	 * Each token is trimmed, and empty tokens, such as the one between ",,", are dropped; an input
	 * of only commas yields an empty list.
	 */
	private ArrayList getTempList(String entryStr) {
		ArrayList alist = new ArrayList();
		StringTokenizer st = new StringTokenizer(entryStr, ",");
		while (st.hasMoreTokens()) {
			String tempStr = st.nextToken().trim();
			if (tempStr.length() == 0)
				continue;
			alist.add(tempStr);
		}
		return alist;
	}

	/**
	 * Installs the shared list model from FillProcess and rereads the built-in list count.
	 */
	void setUserDefineList() {
		customListBox.setModel(FillProcess.getUserDefineList(true));
		defaultSize=UserDefineList.USERINFOSIZE;
	}

	/**
	 * An index below 1 (the new-list slot, or no selection) clears and focuses the entry area and
	 * keeps it editable. A built-in list is shown read-only, and a user list is shown editable.
	 * Example with defaultSize 4: index 3 is disabled and index 5 is enabled.
	 */
	void changeListSetting(int index) {
		boolean bool = true;
		if (index < 1) {
			entryTextArea.setText("");
			entryTextArea.requestFocus();
		} else {
			bool = index >defaultSize;
			setEntry();

		}
		entryTextArea.setEnabled(bool);
		customListSetButton();
	}

	/**
	 * Index 0 allows only Add, and built-in lists allow neither button. Any other index enables
	 * both: that covers user lists, and also -1 when nothing is selected.
	 */
	void customListSetButton() {
		int index = customListBox.getSelectedIndex();
		if (index == 0) {
			addBtn.setEnabled(true);
			deleteBtn.setEnabled(false);
		} else if(index>0 && index <= defaultSize){
			addBtn.setEnabled(false);
			deleteBtn.setEnabled(false);
		} else {
			addBtn.setEnabled(true);
			deleteBtn.setEnabled(true);
		}
	}

	/**
	 * Asks for confirmation with a message from the error-message bundle; any answer other than
	 * OK, including closing the prompt, cancels. The selected list object is removed from the
	 * shared UserDefineList, then the selection returns to index 0 and the entry area is reset.
	 */
	void deleteBtn_actionPerformed(ActionEvent e) {
		java.util.ResourceBundle bundle2 = org.openjoffice.util.ResourceBundle.getBundle("garnoria/bundle/JErrorMessageBundle",
				MainResource.getLocale()); 
		
		int result=JOptionPane.showConfirmDialog(this, bundle2.getString("REMOVE_LIST_FOREVER"), "uOffice GarnoRia", JOptionPane.OK_CANCEL_OPTION);
		
		if(result != JOptionPane.OK_OPTION) return;
		
		UserDefineList userDL = FillProcess.userDefineList;
		
		userDL.removeElement(customListBox.getSelectedValue());
		
		customListBox.setSelectedIndex(0);
		changeListSetting(0);
	}

	/**
	 * Parses the field text as an expression against the current workbook and sheet; a null result
	 * means the reference could not be parsed. A reference that is one single cell imports
	 * nothing: the list goes back to index 0 and returns.
	 */
	void importBtn_actionPerformed(ActionEvent e) {
		int cnt=0;
		boolean isColumn = true;
		SelectedRange sr = null;
		Expression exp = 
			Expression.makeExpression(
				GarnoRia.getGarnoRia().getWorkBook(), 
				GarnoRia.getGarnoRia().getCurrentSheet(), 
				null, 
				importListCellField.getText());
		
		if (exp == null) {
			Message.show(Message.REFERENCE_IS_NOT_VALID);
			return;
		}
		ExpressionTexts2 ets = exp.toExpressionTexts2();
		ReferenceRanges2 rrs = ets.getReferenceRanges();
		int size = rrs.size();
		
		if(size == 1){
			ReferenceRange2 rr = rrs.getReferenceRange(0);
			if((rr.getStartColumnIndex()==rr.getEndColumnIndex()) && (rr.getStartRowIndex()==rr.getEndRowIndex())){
				customListBox.setSelectedIndex(0);
		        changeListSetting(0);
		        return;
			}
		}
		// A single row wider than one cell gives one list per row, and a single column taller than
		// one cell gives one list per column. For any other shape, such as a block or a lone cell
		// among several ranges, DialogImportUserDefine is shown only for the first such range.
		// Later ones reuse isColumn as it stands, which a one-row or one-column range in between
		// may have changed.
		for (int i = 0; i < size; i++) {
			ReferenceRange2 rr = rrs.getReferenceRange(i);
			if (rr.getHeight() == 1 && rr.getWidth() != 1)
				isColumn = false;
			else if (rr.getWidth() == 1 && rr.getHeight() != 1)
				isColumn = true;
			else {
				if (cnt == 0) {
					GarnoRiaDialogs.showDialog(
						"DialogImportUserDefine",
						null);
					DialogImportUserDefine importUD =
						(DialogImportUserDefine) 
							GarnoRiaDialogs.getDialog("DialogImportUserDefine");
					isColumn = !importUD.isRow();
				}
				cnt++;
			}
			importLists(rr, isColumn);
		}
		// Selects the last model entry, so the newest imported list is shown; if nothing was
		// added, this is the last existing list.
		customListBox.setSelectedIndex(
			customListBox.getModel().getSize() - 1);
	}


	/**
	 * For columns, the outer loop walks columns and the inner loop walks rows, so each column
	 * becomes one list; for rows it is the reverse. getCell takes the column first, as both
	 * branches show. loopSize is the number of cells per line, used for skipping below. Example: a
	 * 3-row, 2-column block imported as columns gives two lists of up to three text values each.
	 */
	private void importLists(Range sr, boolean isColumn) {
		UserDefineList userDL = FillProcess.userDefineList;
		Sheet sheet = GarnoRia.getGarnoRia().getCurrentSheet();

		int loopSize = 0;
		int outerStart, outerEnd, innerStart, innerEnd;

		if (isColumn) {
			outerStart = sr.getStartColumnIndex();
			outerEnd = sr.getEndColumnIndex();
			innerStart = sr.getStartRowIndex();
			innerEnd = sr.getEndRowIndex();
			loopSize = sr.getHeight();
		} else {
			outerStart = sr.getStartRowIndex();
			outerEnd = sr.getEndRowIndex();
			innerStart = sr.getStartColumnIndex();
			innerEnd = sr.getEndColumnIndex();
			loopSize = sr.getWidth();
		}

		int nullCnt = 0;
		int numCnt = 0;
		int otherCnt = 0;
		boolean warned = false;
		ArrayList tempList;
		Cell cell;
		
		for (int i = outerStart; i <= outerEnd; i++) {
			tempList = new ArrayList();
			nullCnt = 0;
			numCnt = 0;
			otherCnt = 0;
			
			for (int j = innerStart; j <= innerEnd; j++) {
				if (isColumn) {
					cell = sheet.getCell(i, j).getClone();
				} else {
					cell = sheet.getCell(j, i).getClone();
				}
				// value type 0 is numeric, 2 is text
				if (cell == null)
					nullCnt++;
				else if (cell.getValueType() == 0)
					numCnt++;
				else if (cell.getValueType() == 2)
					tempList.add(cell.getValue().toString());
				else
					otherCnt++;
			}

			// The counters are reset for each line. Message 67 shows once, at the first line with
			// an empty or numeric cell. A line is skipped when either count equals the line
			// length; for example, a 3-row column of numbers gives numCnt 3 and is not added.
			if (nullCnt + numCnt > 0 && !warned) {
				warned = true;
				Message.show(Message.NOT_TEXT_IGNORE_CELL);
			}
			if ((nullCnt == loopSize || numCnt == loopSize))
				continue;
			// Only text cells go into a list, in sheet order; numeric and other cells are left out
			// of it.
			userDL.addElement(new ListCircularArray(tempList));
		}
	}

	//Ok버튼을 클릭하면 호출되는 메소드 이다.
	private void changeOption(){
		// Both change flags are taken before setOptionView overwrites GarnoRiaOption. Compared
		// afterwards, the values would always be equal and the bars would never be toggled.
		boolean isChangeFormula = false;
		boolean isChangeStatus = false;
		if(GarnoRiaOption.getShowFormulaBar() != getFormulaBar()) isChangeFormula = true;
		if(GarnoRiaOption.getShowStatusBar() != getStatusBar()) isChangeStatus = true;
		
		// These checks must also run before setOptionGeneral stores the new font name, size and
		// font kind, or they would find no difference. A new font name or size, or a switch to the
		// system font, shows REPLACE_FONT; a switch from the system font to the Java font shows
		// REPLACE_FONT_DIALOG.
		if(!this.getStandardFontName().equalsIgnoreCase(GarnoRiaOption.getStandardFontName()) 
				|| getFontSize() != GarnoRiaOption.getFontSize() ) 
			Message.showNormal(Message.REPLACE_FONT);
		
		if(GarnoRiaOption.getIsSystemFont() && javaFontRadioBtn.isSelected()) 
			Message.showNormal(Message.REPLACE_FONT_DIALOG);
		if(!GarnoRiaOption.getIsSystemFont() && systemFontRadioBtn.isSelected()) 
			Message.showNormal(Message.REPLACE_FONT);
		// localeIndex is the index loaded when the dialog was filled, so choosing another language
		// entry shows the language message.
		if(comboBoxLanguage.getSelectedIndex() != localeIndex)
			Message.showNormal(Message.REPLACE_LANGUAGE);
		
		// View, edit and general settings are stored in that order. Only then are the bars
		// toggled, using the flags taken above.
		setOptionView();
		setOptionEdit();
		
		setOptionGeneral();
		

		if(isChangeFormula) ViewProcessor.showFormulaBar(getFormulaBar());
		if(isChangeStatus) 	ViewProcessor.showStatusBar(getStatusBar());
		TFSClient tc = getTFSClient();
		String serverName = tc != null ? tc.getServerName() : null;
		// When there is no config file or no server name, fixed server information is set before
		// the file is written.
		if(tc.getConfiguationFile() == null ||
				serverName == null || serverName.length() < 1){
			tc.setServerInfo("office.example", "tfs.example", 1384);
		}
		// When the user ID in the field differs from the client's, the client gets the new ID with
		// an empty second value, and the static UserInformation login data is cleared.
		if (!tc.getUserID().equals(getUserID())) {
			tc.setUserInfo(getUserID(), "");
			UserInformation.setHostName("");
			UserInformation.setHostAddress("");
			UserInformation.setPort("");
			UserInformation.setUserID("");
			UserInformation.setPassword("");
		}
		// Written after both adjustments, so the file holds the final server and user settings.
		tc.writeConfigFile();
		// Only the selected sheets receive the header, zero, grid, grid color and outline flags;
		// other sheets keep their own.
		Sheets sheets = GarnoRia.getSelectedSheets();
		
		Sheet sheet;
		int size = sheets.getSize();
		for(int i=0; i<size; i++){
			sheet = sheets.getSheet(i);
			sheet.viewHeader = GarnoRiaOption.getWindowOptionsRowColumnHeaders();
			sheet.viewZero = GarnoRiaOption.getWindowOptionsZeroValues();
			sheet.viewGrid = GarnoRiaOption.getWindowOptionsGridlines();
			sheet.gridColor = GarnoRiaOption.getGridColor();
			sheet.viewOutlineSymbol = GarnoRiaOption.getWindowOptionsOutlineSymbols();
		}
		
		// setViewLayout and doLayout recompute the view before the repaints, and RepaintInfo.ALL
		// is set just before the repaint calls.
		GarnoRia.getGarnoRia().workView.view.setViewLayout();
		GarnoRia.getGarnoRia().workView.view.doLayout();
		GarnoRia.getGarnoRia().workView.view.sheetPanel.setOutLine(GarnoRia.getGarnoRia().getCurrentSheet());
		RepaintInfo.setUpdateInfo(RepaintInfo.ALL);
		GarnoRia.getGarnoRia().workView.view.sheetPanel.repaint();
		GarnoRia.getGarnoRia().workView.view.repaint();
	}
	
	/**
	 * JTabbedPane moves a component that is added again to the end, so the final order follows the
	 * last add of each panel here: view, edit, custom list, save, language, user info. Indices 0
	 * to 5 in jbInit and setMenu rely on this order.
	 */
	public void setTabMenu(){
		this.mainTabPane.add(viewTab, "viewTab");
			this.mainTabPane.add(viewTab, "viewTab");
			this.mainTabPane.add(editTab, "editTab");
			this.mainTabPane.add(customListTab, "customListTab");
			this.mainTabPane.add(saveTab, "saveTab");
			this.mainTabPane.add(languageTab, "languageTab");
		
			this.mainTabPane.add(viewTab, "viewTab");
			this.mainTabPane.add(editTab, "editTab");
			this.mainTabPane.add(userInfoTab, "userInfoTab");
			this.mainTabPane.add(customListTab, "customListTab");
			this.mainTabPane.add(saveTab, "saveTab");
			this.mainTabPane.add(languageTab, "languageTab");
		
			this.mainTabPane.add(editTab, "editTab");
			this.mainTabPane.add(userInfoTab, "userInfoTab");
			this.mainTabPane.add(customListTab, "customListTab");
			this.mainTabPane.add(saveTab, "saveTab");
			this.mainTabPane.add(languageTab, "languageTab");
		
			this.mainTabPane.add(languageTab, "languageTab"); 
			this.mainTabPane.add(userInfoTab, "userInfoTab");
			
	}
	
	/**
	 * Reloads the bundle for the locale MainResource reports now, then reapplies each label,
	 * border title, tab title and the direction list. call runs it before setGarnoRiaOption,
	 * because the new direction model drops the old selection.
	 */
	public void setMenu(){
		
		bundle = ResourceBundle.getBundle(
				"garnoria/bundle/DialogOptions2Bundle",
				MainResource.getLocale());
		
		
		//dialog title
		setTitle(bundle.getString("title"));
		
		//command button
		buttonOK.setText(bundle.getString("buttonOK"));
		buttonCancel.setText(bundle.getString("buttonCancel"));
		buttonHelp.setText(bundle.getString("buttonHelp"));
		
	
		
		checkBoxMoveEnter.setText(bundle.getString("checkBoxMove"));
		labelSheets.setText(bundle.getString("labelSheets"));
		checkBoxFormulabar.setText(bundle.getString("checkBoxFormulabar"));
		checkBoxStatusbar.setText(bundle.getString("checkBoxStatusbar"));
		checkBoxSheettabs.setText(bundle.getString("checkBoxSheetTabs"));
		labelSize.setText(bundle.getString("labelSize"));
		checkBoxRowAndColumn.setText(bundle.getString("checkBoxRow"));
		labelDirection.setText(bundle.getString("labelDirection"));
		labelAlternateLocation.setText(bundle.getString("labelAlternateLocation"));
		labelStandardFont.setText(bundle.getString("labelFont"));
		checkBoxHScroll.setText(bundle.getString("checkBoxHScroll"));
		checkBoxZeroValues.setText(bundle.getString("checkBoxZeroValues"));
		checkBoxVScroll.setText(bundle.getString("checkBoxVScroll"));
		labelLanguage.setText(bundle.getString("lang") );
		labelDefaultLocation.setText(bundle.getString("labelDefaulteLocation"));
		checkBoxGridlines.setText(bundle.getString("checkBoxGridlines"));
		labelColor.setText(bundle.getString("labelColor"));
		titledBorder1.setTitle(bundle.getString("show"));
		titledBorder2.setTitle(bundle.getString("settings"));
		titledBorder3.setTitle(bundle.getString("windowOption"));
		
		//userinfo Tab
		titledBorder4.setTitle(bundle.getString("loginInfoTitle"));
		labelInfo.setText(bundle.getString("labelInfo"));
		labelHostName.setText("vendor.example");
		labelUserID.setText(bundle.getString("labelUserID"));
		
		//customlist Tab
		customListLabel.setText(bundle.getString("customListLabel"));;
		listEntryLabel.setText(bundle.getString("listEntryLabel"));
		pressLabel.setText(bundle.getString("pressLabel"));
		importLabel.setText(bundle.getString("importLabel"));
		addBtn.setText(bundle.getString("addBtn"));;
		deleteBtn.setText(bundle.getString("deleteBtn"));
		importBtn.setText(bundle.getString("importBtn"));
		
		
		
		//calcPanel
		repeatCalc.setText(bundle.getString("repeatCalc"));
		maxRepeatNumLabel.setText(bundle.getString("maxRepeatNumLabel"));
		changeLimitLabel.setText(bundle.getString("changeLimitLabel"));
		

		//tab menu
		this.mainTabPane.setTitleAt(0, bundle.getString("viewTab"));
		this.mainTabPane.setTitleAt(1, bundle.getString("editTab"));
		this.mainTabPane.setTitleAt(2, bundle.getString("customListTabTitle"));
		this.mainTabPane.setTitleAt(3, bundle.getString("saveTab"));
		this.mainTabPane.setTitleAt(4, bundle.getString("languageTab"));
		this.mainTabPane.setTitleAt(5, bundle.getString("userInfoTabTitle"));
		
		// A new model loses the direction selection; call runs setGarnoRiaOption after setMenu to
		// restore it.
		DefaultComboBoxModel model1 = new DefaultComboBoxModel(bundle.getStringArray("directionList"));
		comboBoxDirection.setModel(model1);
		
		
		labelHostName.setText(bundle.getString("labelHostName"));
		
	
	
		systemFontRadioBtn.setText(bundle.getString("systemFontRadioBtn"));
		javaFontRadioBtn.setText(bundle.getString("javaFontRadioBtn"));

		//autosave
		autoSaveSpaceChkBox.setText(bundle.getString("autoSaveSpaceChkBox"));
		
		sNameLabel.setText(bundle.getString("sNameLabel"));
		fNameLabel.setText(bundle.getString("fNameLabel"));
		emailLabel.setText(bundle.getString("emailLabel"));
		// The server field text is reset from the bundle here. call then runs initUserInfo, which
		// puts the configured server name back when the config file can be read.
		serverAddTextField.setText(bundle.getString("serverAddTextField"));
	
		this.titledBorder8.setTitle(bundle.getString("autoSavePanel"));
		titledBorder7.setTitle(bundle.getString("fontPanel"));
		minuteLabel.setText(bundle.getString("minuteLabel"));
		
		titledBorder6.setTitle(bundle.getString("multiLang"));
		
		titledBorder5.setTitle(bundle.getString("calc"));
		
	}
	
	/**
	 * Rereads langList from the current bundle and returns a model of its display names in row
	 * order, so a combo index still equals a langList row.
	 */
	DefaultComboBoxModel getModel(){
		this.langList = (Object[][]) bundle.getObject("langList");
		int size = langList.length;
		String[] model = new String[size];
		for(int i=0; i<size; i++){
			String str = (String)langList[i][0];
			model[i] = str;
		}
		return new DefaultComboBoxModel(model);
	}
	void buttonColor1_actionPerformed(ActionEvent e) {
	}

	void checkBoxSheettabs_actionPerformed(ActionEvent e) {
	}

	void checkBoxHScroll_actionPerformed(ActionEvent e) {
	}

	void checkBoxRowAndColumn_actionPerformed(ActionEvent e) {
	}

	void checkBoxGridlines_actionPerformed(ActionEvent e) {
	}

	void checkBoxZeroValues_actionPerformed(ActionEvent e) {
	}

	void checkBoxVScroll_actionPerformed(ActionEvent e) {
	}

	void checkBoxStatusbar_actionPerformed(ActionEvent e) {
	}

	void checkBoxFormulabar_actionPerformed(ActionEvent e) {
	}

	void comboBoxDirection_actionPerformed(ActionEvent e) {
	}

    void loginInfoPanel_ancestorAdded(AncestorEvent e) {

    }

    void systemFontRadioBtn_actionPerformed(ActionEvent e) {

    }

    void javaFontRadioBtn_actionPerformed(ActionEvent e) {

	}
	/**
	 * The selected index is used as a langList row, so the combo has to hold its entries in
	 * langList order, which is how initLanguageComboBox adds them.
	 */
	void comboBoxLanguage_actionPerformed(ActionEvent e) {
	    Locale locale = (Locale)langList[comboBoxLanguage.getSelectedIndex()][1];
	    boolean isDubulSic = GarnoRiaOption.isDubulSic();
	    initKeyType(locale, isDubulSic);
	}
	
	void initKeyType(Locale locale, boolean isDubulSic){
		if(locale.equals(Locale.KOREA)){
		}
	}
	
	/**
	 * The check box follows the spindle: any value above 0 checks it, and 0 or below clears it.
	 */
	void sicSpindle2_valueChanged(SICCSpindleValueChangeEvent e) {
		int value = sicSpindle2.getValue();
		boolean enable = value > 0 ? true : false;
		autoSaveSpaceChkBox.setSelected(enable);
	}
	
	/**
	 * Last auto-save time, kept while auto-save is off. It starts at 60 and is put back when the
	 * check box is ticked again.
	 */
	int backuptime = 60;
	/**
	 * jbInit uses these fields at the top of the class; field initializers run before the
	 * constructor body wherever they are declared.
	 */
	private JCheckBox checkBoxShowOutline = new JCheckBox();
	private JLabel sNameLabel = new JLabel();
	private JPanel userInfoTab = new JPanel();
	private TITextField fNameTextField = new TITextField();
	private JLabel fNameLabel = new JLabel();
	private TITextField emailTextField = new TITextField();
	private JLabel emailLabel = new JLabel();
	private TITextField sNameTextField = new TITextField();
	private JPanel jPanel5 = new JPanel();
	/**
	 * Unchecking saves the spindle value into backuptime and sets the spindle to 0. Checking
	 * restores the saved value, or 60 when it is 0 or less. Example: at 15, unchecking gives
	 * spindle 0 and backuptime 15, and checking again gives spindle 15.
	 */
	void autoSaveSpaceChkBox_actionPerformed(ActionEvent e) {
		boolean enable = autoSaveSpaceChkBox.isSelected();
		if(enable){
			if(backuptime <= 0) backuptime = 60;
			sicSpindle2.setValue(backuptime);
		}else{
			backuptime = sicSpindle2.getValue();
			sicSpindle2.setValue(0);
		}
	}

	void checkBoxShowOutline_actionPerformed(ActionEvent e) {

	}

	void entryTextArea_ancestorAdded(AncestorEvent e) {

	}

}
