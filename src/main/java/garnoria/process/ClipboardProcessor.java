/*
 * Moves spreadsheet data between the application and the system clipboard. getTransformed sorts
 * the clipboard contents into one of the byte type codes and saves them in the static fields
 * clipBoardObject and clipBoardObjectType. It also switches the paste menu items on or off. The
 * paste methods then read those shared fields, so getTransformed has to run before any paste.
 * Copying produces tab- and newline-separated text for the selection, a marker string plus objects
 * written by WriteClipCalc, or an image. Pasting writes text into cells on every selected sheet,
 * turns XML into shape objects through a SAX handler, or turns images into pictures backed by
 * temporary JPEG files.
 */
package garnoria.process;

import com.dormedor.TUtil;
import com.dormedor.clipboard.ImageSelection;
import com.dormedor.clipboard.MultiDataSelection;
import com.dormedor.editor.StyledText;
import com.dormedor.tobjects.TObjectList;
import com.dormedor.tobjects.TPicture;
import com.dormedor.tobjects.twrapper.TObjectWrapper;

import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.MediaTracker;
import java.awt.Toolkit;
import java.awt.datatransfer.Clipboard;
import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.StringSelection;
import java.awt.datatransfer.Transferable;
import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.File;
import java.util.StringTokenizer;
import java.util.Vector;

import javax.swing.ImageIcon;
import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

import garnoria.Cell;
import garnoria.ClipSelection;
import garnoria.GarnoRia;
import garnoria.GarnoRiaTObjects;
import garnoria.RepaintInfo;
import garnoria.Sheet;
import garnoria.Sheets;
import garnoria.action.ActionStringPaste;
import garnoria.action.Actions;
import garnoria.action.WrapCell;
import garnoria.cellformat.CellFormat;
import garnoria.cellformat.CellFormatSource;
import garnoria.cellformat.Formats;
import garnoria.clipboard.Reader;
import garnoria.clipboard.WriteClipCalc;
import garnoria.selection.SelectedRange;
import garnoria.selection.Selection;
import garnoria.twrapper.Comment;
import garnoria.twrapper.GarnoRiaObjectWrapper;
import garnoria.twrapper.TPictureWrapper;

import org.xml.sax.InputSource;
import org.xml.sax.helpers.ParserAdapter;

/**
 * Every member is static, so all callers share one clipboard state and no instance is needed.
 */
public class ClipboardProcessor {
	//Parameter
	public static final byte NULL    = 0;
	/**
	 * Type codes that getTransformed stores in clipBoardObjectType. NULL also stands for a
	 * clipboard that could not be read or that offers one flavor or fewer.
	 */
	public static final byte STRING  = 1;
	public static final byte IMAGE   = 2;
	public static final byte UNABLE  = 3;
	public static final byte XML     = 4;
	public static final byte DORMEDOR= 5;
	//
	public static String uniqueID;
	/**
	 * Used for the menu and the work area by getTransformed and the paste methods. It stays null
	 * until setGarnoRia runs.
	 */
	static GarnoRia garnoria;
	//
	static Clipboard clipboard = Toolkit.getDefaultToolkit().getSystemClipboard();
	//
	public static Object clipBoardObject;
	/**
	 * Holds the result of the last getTransformed call. clipBoardObject is a String for DORMEDOR,
	 * STRING and XML, an Image for IMAGE, and null otherwise.
	 */
	public static byte clipBoardObjectType;
	/**
	 * Starts as true. makeAutoShape overwrites it with the handler's answer, or sets it to false
	 * when parsing fails.
	 */
	public static boolean isFromOtherApp = true;
	/**
	 * Holds image data that came with XML content in dormedorImageFlavor and is later handed to
	 * XmlProcess. Only the XML branch of getTransformed updates it, so other clipboard types leave
	 * the previous value in place.
	 */
	private static Vector clipGarnoRiaImageData = null;
	/**
	 * assign the instance of GarnoRia
	 * garnoria : garnoria
	 */
	public static void setGarnoRia(GarnoRia garnoRia){
		// Must be called before getTransformed or any paste, since those use garnoria's menu and
		// views.
		garnoria = garnoRia;
	}
	/**
	 * check the status of the system clipboard return one of the states of NULL, STRING, IMAGE, UNABLE, XML, DORMEDOR
	 */
	public static byte getTransformed(){
		try{
			// The system clipboard is fetched again on every call, and the static field is
			// replaced with it.
			clipboard = Toolkit.getDefaultToolkit().getSystemClipboard();
		    Transferable clipData = clipboard.getContents(clipboard);
			DataFlavor supportFlavor = DataFlavor.stringFlavor;
			// Contents offering a single flavor or none are classified as NULL without checking
			// what that flavor is.
			if (clipData.getTransferDataFlavors().length > 1){
				// The dormedor flavor is checked before the string flavor because this class's own
				// copies carry both, so they must be recognized as DORMEDOR.
				if (clipData.isDataFlavorSupported(MultiDataSelection.dormedorFlavor)){
					clipBoardObjectType = DORMEDOR;
					clipBoardObject = (String)clipData.getTransferData(MultiDataSelection.dormedorFlavor);
				} else if (clipData.isDataFlavorSupported(DataFlavor.stringFlavor)){
					clipBoardObjectType = STRING;
					clipBoardObject = (String)clipData.getTransferData(DataFlavor.stringFlavor);
				} else if (clipData.isDataFlavorSupported(MultiDataSelection.xmlFlavor)){
					clipBoardObjectType = XML;
					clipBoardObject = (String)clipData.getTransferData(MultiDataSelection.xmlFlavor);
					if (clipData.isDataFlavorSupported(MultiDataSelection.dormedorImageFlavor)){
						clipGarnoRiaImageData =(Vector)clipData.getTransferData(MultiDataSelection.dormedorImageFlavor);
					} else {
						clipGarnoRiaImageData = null;
					}
				} else if (clipData.isDataFlavorSupported(ImageSelection.imageFlavor)){
					clipBoardObjectType = IMAGE;
					clipBoardObject = (Image)clipData.getTransferData(ImageSelection.imageFlavor);
				} else {
					clipBoardObjectType = UNABLE;
					clipBoardObject = null;
				}
			} else {
				clipBoardObjectType = NULL;
				clipBoardObject = null;
			}
		} catch(Exception ex){
			clipBoardObjectType = NULL;
			clipBoardObject = null;
		}
		// Paste is enabled for every non-NULL type, UNABLE included. Paste Special also requires
		// EditProcessor.statues to equal 1.
		if (clipBoardObjectType != NULL){
			garnoria.garnoriaMenu.setEnablePaste(true);
			if (EditProcessor.statues == 1){
				garnoria.garnoriaMenu.setEnablePaseteSpecial(true);
			} else {
				garnoria.garnoriaMenu.setEnablePaseteSpecial(false);
			}
		} else {
			garnoria.garnoriaMenu.setEnablePaste(false);
			garnoria.garnoriaMenu.setEnablePaseteSpecial(false);
		}
		return clipBoardObjectType;
	}
	/**
	 * copyToClipBoard() :
	 * copy the current selection as text to the system clipboard
	 */
	public static void copyToClipBoard(){
		String text = makeSelectionToString();
		copyToClipBoard(text);
	}
	/**
	 * copy the internal objects to the system clipboard
	 *
	 */
	public static void copySelectionToClipBoard(){
		// The workbook's font, format and conditional-format lists are rebuilt before
		// WriteClipCalc writes.
		GarnoRia.getWorkBook().initCellFormatFontList();
		GarnoRia.getWorkBook().initCellFormatList();
		GarnoRia.getWorkBook().initConditionalCellFormatList();
		//
		WriteClipCalc writeclip = new WriteClipCalc();
		// Only the first range of the clipboard selection decides which drawing objects are
		// copied.
		SelectedRange cSR = ClipSelection.getSelection().getSelectedRange(0);
		//selection
		Vector objectList = new Vector();
		TObjectList list = GarnoRia.getCurrentSheet().getTObjectList();
		int size = list.size();
		for (int i = 0; i < size; i ++){
			GarnoRiaObjectWrapper obj = (GarnoRiaObjectWrapper) list.getTObject(i);
			// Comment objects are left out. Any other object whose index range intersects the
			// range is copied.
			if (!(obj instanceof Comment) && cSR.isIntersect(obj.getIndexRange())){
				objectList.add(obj);
			}
		}
		//
		writeclip.setTObjectList(objectList);
		// This path writes with false, while the overload that takes an image list passes true.
		writeclip.write(false);
		//set clip
		clipboard = Toolkit.getDefaultToolkit().getSystemClipboard();
		MultiDataSelection data = new MultiDataSelection();
		uniqueID = TUtil.createUniqueID();
		// The dormedor-flavor marker joins "CALC", the process id, a new unique id and the temp
		// path with '*'. uniqueID keeps the id of the most recent copy.
		data.addContentData((new StringBuffer())
				.append("CALC*")
				.append(GarnoRia.PROCESS_ID)
				.append("*")
				.append(uniqueID)
				.append("*")
				.append(TUtil.getTempPath()).toString(),
				MultiDataSelection.dormedorFlavor);
		// The string flavor is filled from get(), which reads the clipboard's text as it stands
		// before setContents below replaces it.
		data.addContentData((String)get(), MultiDataSelection.stringFlavor);
		clipboard.setContents(data, data);
	}
	/**
	 * copyToClipBoard(String text) : to set the given string to the system Clipboard
	 */
	public static void copyToClipBoard(String text){
		StringSelection data = new StringSelection(text);
		clipboard = Toolkit.getDefaultToolkit().getSystemClipboard();
		clipboard.setContents(data, data);
	}
	/**
	 * copyToClipBoard(Image img) : to set the given image to the system Clipboard
	 */
	public static void copyToClipBoard(Image image){
		ImageSelection data = new ImageSelection(image);
		clipboard = Toolkit.getDefaultToolkit().getSystemClipboard();
		clipboard.setContents(data, data);
	}
	/**
	 * copyToClipBoard(Vector objectList, Vector garnoriaImage, Image generalImage) :
	 * to set the given objects and image to the system Clipboard
	 */
	public static void copyToClipBoard(Vector objectList, Vector garnoriaImage, Image generalImage){
		WriteClipCalc writeClip = new WriteClipCalc();
		writeClip.setTObjectList(objectList);
		writeClip.setImageList(garnoriaImage);
		// Unlike copySelectionToClipBoard, this writes with true and also passes the image list.
		writeClip.write(true);
		//
		MultiDataSelection data = new MultiDataSelection();
		uniqueID = TUtil.createUniqueID();
		data.addContentData((new StringBuffer())
				.append("CALC*")
				.append(GarnoRia.PROCESS_ID)
				.append("*")
				.append(uniqueID)
				.append("*")
				.append(TUtil.getTempPath()).toString(),
				MultiDataSelection.dormedorFlavor);
		// The image flavor is added only when an image is given. No string flavor is offered on
		// this path.
		if (generalImage != null){
			data.addContentData(generalImage, MultiDataSelection.imageFlavor);
		}
		clipboard = Toolkit.getDefaultToolkit().getSystemClipboard();
		clipboard.setContents(data, data);
	}
	/**
	 * makeSelectionToString() : change the objects to string
	 */
	public static String makeSelectionToString(){
		Selection selection = ClipSelection.getSelection();
		StringBuffer strBuff = new StringBuffer();
		//Make selection info to StringBuffer.
		Sheet sheet = GarnoRia.getWorkBook().currentSheet;
		// Ranges are appended one after another. Each range ends with the newlines it writes
		// itself, and nothing separates the ranges otherwise.
		for (int i = 0; i < selection.size(); i++){
			SelectedRange sr = selection.getSelectedRange(i);
			makeSelectedRangeToString(sheet, sr, strBuff);
		}
		//
		return strBuff.toString();
	}
	/**
	 * makeSelectedRangeToString()
	 */
	private static void makeSelectedRangeToString(Sheet sheet, SelectedRange sr,
									StringBuffer strBuff){
		int width 	= sr.getWidth();
		int height 	= sr.getHeight();
		//start column index
		int sci 	= sr.getStartColumnIndex();
		//start row index
		int sri 	= sr.getStartRowIndex();
		Vector cellList = new Vector(1, 1);
		// The partial branch below walks this list in the order returned and places each cell
		// relative to the one before it.
		sheet.getCellList(sr, false, cellList);
		int cellSize 	= cellList != null ? cellList.size() : 0;
		int rangeSize 	= width * height;
		// If the list holds at least as many cells as the rectangle, every position is read
		// through getCell. Otherwise only the listed cells are written, and the gaps are filled
		// with tabs and newlines.
		first:
		if (cellSize >= rangeSize){
			//When the rectangle range contains cells. then make all string.
			for (int r = sri; r < sri + height; r++){
				for (int c = sci; c < sci + width; c++){
					Cell cell = sheet.getCell(c, r);
					makeCellToString(sheet, cell, strBuff);
					// makeCellToString always ends with a tab, so the last column's tab is dropped
					// before the row's newline. For example, a one-row range holding "a" and "b"
					// becomes "a\tb\n".
					if (c == sr.getEndColumnIndex()){
						strBuff.deleteCharAt(strBuff.length() - 1);
					}
				}
				strBuff.append('\n');
			}
			break first;
		} else {
			//When the rectangle range not contains cells. then make partial string.
			boolean isFirst = true;
			for (int i = 0; i < cellSize; i++){
				Cell cell 	= (Cell) cellList.elementAt(i);
				int colIndex= cell.getColumnIndex();
				int rowIndex= cell.getRowIndex();
				//insert LF Char
				for (int j = sri; j < rowIndex; j++){
					strBuff.append('\n');
				}
				//insert Tab Char
				for (int j = sci; j < colIndex; j++){
					strBuff.append('\t');
				}
				makeCellToString(sheet, cell, strBuff);
				int nextRowIndex = -1;
				int nextColIndex = -1;
				int j = i + 1;
				// After the last listed cell, or when the next cell starts a later row, tabs pad
				// out to the end column. The cursor then moves past that column, which forces the
				// line break below.
				if (j >= cellSize){
					for (int k = colIndex + 1; k <= sr.getEndColumnIndex(); k ++){
						strBuff.append('\t');
					}
					nextRowIndex = rowIndex;
					nextColIndex = sr.getEndColumnIndex() + 1;
				} else {
					cell 	= (Cell) cellList.elementAt(j);
					if (rowIndex < cell.getRowIndex()){
						for (int k = colIndex + 1; k <= sr.getEndColumnIndex(); k ++){
							strBuff.append('\t');
						}
						nextRowIndex = rowIndex;
						nextColIndex = sr.getEndColumnIndex() + 1;
					} else {
						nextRowIndex = rowIndex;
						nextColIndex = colIndex + 1;
					}
				}
				//記述終了
				sci = nextColIndex;
				sri = nextRowIndex;
				//if sci over the end of column index. then insert the return code.
				if (sci > sr.getEndColumnIndex()){
					strBuff.deleteCharAt(strBuff.length() - 1);
					//insert the return code.
					strBuff.append('\n');
					//
					sri ++;
					sci = sr.getStartColumnIndex();
				}
			}
			//Because, the information is written partially.
			for (int j = sri; j <= sr.getEndRowIndex(); j ++){
				strBuff.append('\n');
			}
		}	//first end. if (cellSize >= rangeSize){}
	}
	/**
	 * make string at the current cell position.
	 */
	private static void makeCellToString(Sheet sheet, Cell cell, StringBuffer strBuff){
		// A null cell, or a cell whose value type is 5, contributes only its separating tab.
		if (cell == null || cell.getValueType() == 5){
			strBuff.append('\t');
		} else {
			String format = "";
			CellFormat cellFormat
					= sheet.getFormatParts().getCellFormat(
						cell.getColumnIndex(),
						cell.getRowIndex());
			// A format set explicitly on the cell takes precedence; otherwise the cell's auto
			// format is applied.
			if (cellFormat.isFormat()){
				format = cellFormat.getFormat();
			} else {
				format = cell.getAutoFormat();
			}
			StyledText styledText = Formats.applyFormat(
					format,
					cell.getValue());
			String valueString = styledText.getText();
			int size = valueString != null ? valueString.length() : 0;
			// Any value containing whitespace is wrapped in double quotes, so "a b" is written as
			// "\"a b\"". pasteString strips these quotes again.
			for (int i = 0; i < size; i ++){
				char ch = valueString.charAt(i);
				if (Character.isWhitespace(ch)){
					valueString = new StringBuffer("\"")
								.append(valueString)
								.append("\"").toString();
					break;
				}
			}
			strBuff.append(valueString);
			strBuff.append('\t');
		}
	}
	/**
	 * paste data from clipboard to this application.
	 */
	public static void pasteFromClipboardFile(){
		// Expects clipBoardObject to hold the DORMEDOR marker text set by getTransformed.
		String boardData = (String) clipBoardObject;
		// The marker string from the copy methods is passed to Reader together with the current
		// sheet, and read() carries out the paste.
		Reader reader = new Reader(boardData, GarnoRia.getCurrentSheet());
		reader.read();
	}
	/**
	 * pasteFromClipboard(boolean isActionEntry) : paste data from clipboard
	 */
	public static void pasteFromClipboard(boolean isActionEntry){
		// The work area's copy list is cleared whatever the type. DORMEDOR, UNABLE and NULL
		// contents cause nothing else here.
		garnoria.workView.view.sheetPanel.workArea.tObjects.clearCopyTObjectList();
		if (clipBoardObjectType == IMAGE){
			if (clipBoardObject == null || clipBoardObject instanceof Image == false){
				return;
			}
			Image img =(Image)clipBoardObject;
			if (img == null){
				return;
			}
			TPictureWrapper tpWrapper = pasteImage(img);
			if (tpWrapper == null){
				return;
			}
			Sheet sheet;
			Sheets sheets = GarnoRia.getSelectedSheets();
			int size = sheets.getSize();
			// The single wrapper is positioned at each selected sheet's current cell, and a clone
			// of it is added, so every sheet receives its own object.
			for (int i = 0; i < size; i ++){
				sheet = sheets.getSheet(i);
				int x = sheet.columns.getX(sheet.getCurrentColumnIndex());
				int y = sheet.rows.getY(sheet.getCurrentRowIndex());
				tpWrapper.tPicture.setX(x);
				tpWrapper.tPicture.setY(y);
				tpWrapper.tPicture.setPictureXYWH();
				TObjectWrapper tObjectWrapper = tpWrapper.getClone();
				tObjectWrapper.setTObject();
				sheet.getTObjectList().add(tObjectWrapper);
			}
			GarnoRia.getWorkBook().setModifed(true);
		} else if (clipBoardObjectType == STRING){
			// Text is not pasted when the current sheet has more than one selected range.
			if (GarnoRia.getCurrentSheet().currentSelection.size() > 1){
				return;
			}
			String originString = (String) clipBoardObject;
			if (originString == null){
				return;
			}
			pasteString(originString, isActionEntry);
		} else if (clipBoardObjectType == XML){
			pasteClipXML();
		}//clipBoardObjectType == XML
	}//pasteFromClipboard(boolean isActionEntry)
	/**
	 * pasteClipXML()
	 */
	private static void pasteClipXML(){
		String xmlString =(String) clipBoardObject;
		if (xmlString == null){
			return;
		}
		//パースはmakeAutoShape()で行う
		Vector objectList = makeAutoShape(xmlString);
		if (objectList == null){
			return;
		}
		TPictureWrapper tpWrapper = null;
		GarnoRiaObjectWrapper tObject = null;
		Sheet sheet;
		Sheets sheets = GarnoRia.getSelectedSheets();
		int size = sheets != null ? sheets.getSize() : 0;
		int listSize = 0;
		int firstX = 0;
		int firstY = 0;
		boolean isFirst = true;
		int x = 0;
		int y = 0;
		GarnoRiaTObjects tObjects
				= garnoria.workView.view.sheetPanel.workArea.tObjects;
		//paste By all selected sheets.
		for (int i = 0; i < size; i ++){
			sheet = sheets.getSheet(i);
			x = sheet.columns.getX(sheet.getCurrentColumnIndex());
			y = sheet.rows.getY(sheet.getCurrentRowIndex());
			Vector copyObjectList;
			if (objectList != null){
				copyObjectList = tObjects.copyTObjects(objectList);
			} else {
				copyObjectList = null;
			}
			listSize = copyObjectList != null ? copyObjectList.size() : 0;
			for (int j = 0; j < listSize; j ++){
				tObject = (GarnoRiaObjectWrapper)copyObjectList.elementAt(j);
				if (isFirst){
					firstX = tObject.getX();
					firstY = tObject.getY();
					isFirst = false;
				}
				int offSetX = tObject.getX() - firstX;
				int offSetY = tObject.getY() - firstY;
				tObject.setX(x + offSetX);
				tObject.setY(y + offSetY);
				tObject.moveTo(x + offSetX, y + offSetY);
				tObject.setSelected(true);
				// Each picture gets new temp names for its source file and its "m_" modified file.
				// Both images are written to the temp directory, and then clearPictures is called.
				if (tObject instanceof TPictureWrapper){
					tpWrapper = (TPictureWrapper) tObject;
					tpWrapper.tPicture.setTempSourceFileName(
							TUtil.createTempFileName(
								tObjects.getPROCESS_ID()));
					tpWrapper.tPicture.setTempModifyFileName(
						new StringBuffer("m_")
						.append(tpWrapper.tPicture.getTempSourceFileName())
						.toString());
					TUtil.createImageFile(
							new StringBuffer(
								String.valueOf(TUtil.createTempDir()))
								.append(File.separator)
								.append(tpWrapper.tPicture
										.getTempSourceFileName())
								.toString(),
							tpWrapper.getSourcePicture());
					TUtil.createImageFile(
							new StringBuffer(
								String.valueOf(TUtil.createTempDir()))
								.append(File.separator)
								.append(tpWrapper.tPicture
									.getTempModifyFileName())
								.toString(),
						tpWrapper.getPicture());
					tpWrapper.tPicture.clearPictures();
				}
				sheet.getTObjectList().addTObject(tObject);
				// Every object was marked selected above, so each one is also added to the sheet's
				// selected list.
				if (tObject.isSelected()){
					sheet.getTObjectList().selectedTObjects.add(tObject);
				}
			}
		}
		// listSize holds only the last sheet's count, so the workbook is marked modified only when
		// that sheet received objects.
		if (listSize > 0){
			GarnoRia.getWorkBook().setModifed(true);
		}
	}	//Vector pasteClipXML()
	/**
	 * クリップボード用コードの貼り付け
	 * Here make the line of "/n" to be the row-number at the same time. 
	 */
	private static void pasteString(String clipString, boolean isActionEntry){
		int width 		= 0;
		int height 		= 0;
		int rowPos 		= 0;
		int colPos 		= 0;
		// The tokenizer returns tab and newline delimiters as tokens. Each delimiter moves rowPos
		// or colPos, so an empty field between two tabs leaves its cell untouched.
		StringTokenizer tokenizer = new StringTokenizer(clipString, "\t\n", true);
		String continueString = "";
		Sheets selectedSheets=GarnoRia.getSelectedSheets();
		int sheetSize =selectedSheets != null ? selectedSheets.getSize():0;
		Sheet sheet=GarnoRia.getCurrentSheet();
		int sci=sheet.getCurrentColumnIndex();
		int sri=sheet.getCurrentRowIndex();
		//"" string
		boolean isAdd 		= false;
		boolean isLineFeed  = false;
		//undo,redo保存用
		WrapCell bwCell = null;
		WrapCell awCell = null;
		Selection bSelection = null;
		if (isActionEntry){
			bwCell = new WrapCell();
			awCell = new WrapCell();
			bSelection = sheet.currentSelection.getClone();
		}

		Vector targetCellList=new Vector();
		Vector insertedString= new Vector();
		
		while (tokenizer.hasMoreTokens()){
			String value = tokenizer.nextToken();
			if (isAdd == false){
				// A token that starts with a quote and contains no closing quote opens a quoted
				// value. The tokens that follow, delimiters included, are appended until one
				// contains a quote. For example, "\"a", "\n", "b\"" becomes a single value.
				if (value.charAt(0) == '"' && value.substring(1).indexOf("\"") < 0){
					isAdd = true;
					continueString = (new StringBuffer())
									.append(continueString)
									.append(value).toString();
				} else {
					if (value.equalsIgnoreCase("\n")){
						;
					} else if (value.equalsIgnoreCase("\t")){
						;
					} else {
						continueString = value;
					}
				}
			} else {
				if (value.indexOf("\"") >= 0){
					isAdd = false;
				}
				continueString = (new StringBuffer())
						.append(continueString)
						.append(value)
						.toString();
			}
			// Nothing is written while inside quotes. Outside quotes, delimiters only move the
			// position, and any other token falls through to be written.
			if (isAdd == true){
				continue;
			} else {
				if (value.equalsIgnoreCase("\n")){
					rowPos ++;
					colPos = 0;
					continue;
				} else if (value.equalsIgnoreCase("\t")){
					colPos ++;
					continue;
				} else {
					;
				}
			}
			// The leading quote and the first quote after it are removed, so "\"a b\"" becomes "a
			// b".
			if (continueString.charAt(0) == '"'){
				continueString = continueString.substring(1);
				int si = continueString.indexOf("\"");
				if (si >= 0){
					continueString = (new StringBuffer())
								.append(continueString.substring(0, si))
								.append(continueString.substring(si + 1))
								.toString();
				}
			}
			// A newline kept inside a quoted value switches on wrap text for that cell. Trailing
			// whitespace is then trimmed from the value.
			int  si = continueString.indexOf("\n");
			isLineFeed = si >= 0;
			continueString = removeWhiteSpaceFromRear(continueString);
			for (int i = 0; i < sheetSize; i++){
				sheet = selectedSheets.getSheet(i);
				// Positions past column 256 or row 65536 are skipped for each sheet. The start
				// indices come from the current sheet and are shared by all sheets.
				if (sci + colPos > 256 || sri + rowPos > 65536){
					continue;
				}
				// The largest offsets reached become the size of the selection set after the loop.
				width = Math.max(width, colPos);
				height = Math.max(height, rowPos);
				//Set Value
				Cell cell = sheet.createCell(sci + colPos, sri + rowPos);
				// Cells and strings are only collected here, one entry per sheet in sheet order
				// for each value. They are written after the selection has been updated.
				targetCellList.addElement(cell);
				insertedString.addElement(continueString);
				if (isLineFeed){
					Selection selection = sheet.currentSelection;
					SelectedRange sr = sheet.getCurrentSelectedRange();
					selection.removeAll();
					sr.setRange(sci + colPos, sri + rowPos, sci + colPos, sri + rowPos);
					//
					selection.addSelectedRange(sr);
					//文字列で改行コードは折り返しに変換
					CellFormatSource cellFormatSource = new CellFormatSource();
					cellFormatSource.setWrapText(true);
					//文字列修飾を行う
					sheet.setCellFormat(selection, cellFormatSource, null, false, false);
				}
			}
			continueString = "";
		}	//while (tokenizer.hasMoreTokens());
		// The current sheet's selection becomes the rectangle from the start cell to the largest
		// offsets, and syncSelection copies it to the other selected sheets.
		Selection selection = GarnoRia.getCurrentSheet().currentSelection.getClone(GarnoRia.getCurrentSheet());
		SelectedRange sr = selection.getSelectedRange(0);
		sr.setRange(sci, sri, sci + width, sri + height);
		selection.removeAll();
		selection.addSelectedRange(sr);
		GarnoRia.getCurrentSheet().setCurrentSelection(selection);
		selectedSheets.syncSelection();
		//値書き込み処理開始
		int targetSize = targetCellList.size();
		// For an undo action each sheet is snapshotted before and after the writes. Any exception
		// ends the writing without recording an undo action.
		if (isActionEntry){
			try {
				//Undo,Redo保存BeforeWrapCell処理
				for (int i = 0; i < sheetSize; i ++){
					sheet = selectedSheets.getSheet(i);
					bwCell.getWrapCell(sheet, sheet.currentSelection);
					//setInterfaceCell処理
					// Entries are added one per selected sheet, in sheet order, so this sheet's are
					// i, i + sheetSize, and so on.
					for (int j = i; j < targetSize; j += sheetSize){
						Cell tCell = (Cell) targetCellList.elementAt(j);
						sheet.setCell((String)insertedString.elementAt(j),
										false, false, tCell);
					}
					//undo,redo保存AfterWrapCell処理
					awCell.getWrapCell(sheet, sheet.currentSelection);
				}
				Actions.addAction(new ActionStringPaste(bwCell,
											awCell, bSelection));
			} catch (Exception e){
			}
		} else {
			try {
				// j % sheetSize maps each entry back to its sheet, because the entries cycle
				// through the sheets in order. With two sheets, entries 0, 2 and 4 go to sheet 0.
				// Any exception stops the remaining writes.
				for (int j = 0; j < targetSize; j ++){
					selectedSheets.getSheet(j % sheetSize).setCell((String)insertedString.elementAt(j),
									false, false, (Cell) targetCellList.elementAt(j));
				}
			} catch (Exception e){
			}
		}
		//AfterProcess
		RepaintInfo.setUpdateInfo((byte) 1);
		// sr is the pasted rectangle set above, and it is passed on after the update flag is set.
		garnoria.workView.view.sheetPanel.workArea.afterGeneralMove(sr);
		garnoria.workView.view.sheetPanel.workArea.repaint();
	}
	/**
	 * make the AutoShape XML string format
	 */
	public static Vector makeAutoShape(String xmlString){
		// The handler receives the image data saved by the last XML getTransformed call, and it
		// collects the objects as the document is parsed.
		XmlProcess xml = new XmlProcess(clipGarnoRiaImageData);
		try {
		     SAXParserFactory spf = SAXParserFactory.newInstance();
		     // clipboard data may come from other applications: no external entities
		     spf.setFeature("http://xml.org/sax/features/external-general-entities", false);
		     spf.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
		     SAXParser sp = spf.newSAXParser();
		     ParserAdapter pa = new ParserAdapter( sp.getParser());
		     // Set Handler
		     pa.setContentHandler( xml );
		     // Parse the clipboard XML string
		     pa.parse(new InputSource(new ByteArrayInputStream(xmlString.getBytes("UTF-8"))));
		} catch (Exception e) {	
      	  // On any parse failure the trace is printed, isFromOtherApp is cleared and null is
      	  // returned, which pasteClipXML treats as nothing to paste.
      	  e.printStackTrace();
		  isFromOtherApp = false;
		  return null;
	    }
		isFromOtherApp = xml.isFromOtherApp();
		return xml.getObjectList();
	}
	/**
	 * Paste the image
	 */
	public static TPictureWrapper pasteImage(Image img){
		ImageIcon icon = new ImageIcon(img);
		// This four-value array is passed unchanged to setProportionPictureXYWH.
		double[] proportion = {0.0d, 0.0d, 1.0d, 1.0d};
		TPicture tPic = new TPicture();
		tPic.setTempSourceFileName(
				TUtil.createTempFileName(GarnoRia.PROCESS_ID));
		tPic.setTempModifyFileName(new StringBuffer("m_")
				.append(tPic.getTempSourceFileName()).toString());
		// The same image is written as JPEG twice: once under the source temp name and once under
		// the "m_" modified name.
		TUtil.createJPEGFile(
				new StringBuffer(String.valueOf(TUtil.createTempDir()))
				.append(File.separator)
				.append(tPic.getTempSourceFileName()).toString(), img);
		TUtil.createJPEGFile(
				new StringBuffer(String.valueOf(TUtil.createTempDir()))
				.append(File.separator)
				.append(tPic.getTempModifyFileName()).toString(), img);
		// Constructing the ImageIcon waits for the image to load, so the width and height read
		// here are its loaded size.
		tPic.setWidth(img.getWidth(icon.getImageObserver()));
		tPic.setHeight(img.getHeight(icon.getImageObserver()));
		tPic.setPictureXYWH();
		tPic.setProportionPictureXYWH(proportion);
		TPictureWrapper tpWrapper = new TPictureWrapper(tPic);
		tpWrapper.setTObject();
		return tpWrapper;
	}
	/**
	 * AutoShapeをXMLクリップボードに格納する
	 * AutoShape information as string format within clipboard is stored.
	 * The return type is a String.
	 */
	public static String makeXMLString(Vector objectList){
		MakeXmlString xml = new MakeXmlString(objectList);
		String result;
		// Returns null when mainCall reports failure, and otherwise the built text.
		if(xml.mainCall()){
			result = xml.toString();
		}
		else{
			result = null;
		}
		return result;
	}
	/**
	 * Get the object from the system clipboard
	 */
	public static Object get(){
		// Uses whatever Clipboard the static field currently holds. Returns null when there are no
		// contents or no string flavor.
		Transferable clipData = clipboard.getContents(clipboard);
	    if (clipData == null){
	    	return null;
	    }
	    try {
	    	return clipData.getTransferData(DataFlavor.stringFlavor);
	    } catch (Exception ex){
	    	return null;
	    }
	}
	/**
	 * removeWhiteSpaceFromRear(String text)
	 */
	public static String removeWhiteSpaceFromRear(String text){
		int size = text != null ? text.length() : 0;
		int pos = size - 1;
		// Scans back from the end over space and whitespace characters. "ab \t" gives "ab", and
		// input made only of blanks gives an empty string. A null text throws NullPointerException
		// at substring.
		for (pos = size - 1; pos >= 0; pos --){
			char ch = text.charAt(pos);
			if (Character.isSpaceChar(ch) || Character.isWhitespace(ch)){
			} else {
				break;
			}
		}
		text = text.substring(0, pos + 1);
		return text;
	}
	/**
	 * When Image is converted into BufferedImage from Image
	 */
	public static BufferedImage convertImageToBufferedImage(Image image, int width, int height){
        MediaTracker tracker = new MediaTracker(GarnoRia.getGarnoRia().frame);
        // The image is scaled to the given width and height and drawn into a new four-byte ABGR
        // buffer.
        BufferedImage newImage = new BufferedImage(width, height, BufferedImage.TYPE_4BYTE_ABGR);
        Graphics2D g2 = newImage.createGraphics();
        g2.drawImage(image, 0, 0, width, height, GarnoRia.getGarnoRia().frame);
        // The tracker waits on the buffer. On an error ID the buffer is removed from the tracker
        // but still returned, while any exception makes the method return null.
        try {
            tracker.addImage(newImage, 0);
            tracker.waitForID(0);
            if (tracker.isErrorID(0)){
                tracker.removeImage(newImage);
            }
        } catch (java.lang.Exception ie) {
            newImage = null;
        }
        return newImage;
    }
	/**
	 * deleteClipFile()
	 */
	public static void deleteClipFile(){
		// The file name is createTempDir's result followed directly by "Clip", with no separator
		// added.
		String clipFileName = (new StringBuffer())
								.append(TUtil.createTempDir())
								.append("Clip").toString();
		File clipFile = new File(clipFileName);
		if (clipFile.exists()){
			clipFile.delete();
		}
	}
	/**
	 *  is clipboard empty? 
	 */
	public static boolean IsEmptyClipBoard(){
		// Because this calls getTransformed, it also refreshes the stored clipboard state and the
		// paste menu items.
		if (getTransformed() == NULL){
			return true;
		} else {
			return false;
		}
	}
}
