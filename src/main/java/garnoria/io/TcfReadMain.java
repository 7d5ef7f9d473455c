/*
 * Loads a tcf file into the application. getStream checks the header and copies the rest of the
 * file into a TcfReader. read then loops over op codes, choosing a handler by the reader's current
 * dataType; the handlers pass each record to an OpCodeReader, which is built with this object.
 * workBook, sheet and sheetIndex are shared state: a start BOF creates the workbook, a workbook
 * EOF switches to the sheet phase, and each sheet BOF takes the next existing sheet until none
 * remain and dataType becomes END. On success the workbook becomes current and is shown in the
 * view.
 */
package garnoria.io;

import com.dormedor.range.Range;

import java.io.RandomAccessFile;
import java.util.Comparator;
import java.util.Iterator;
import java.util.Map;
import java.util.TreeSet;

import garnoria.Cell;
import garnoria.CellReference;
import garnoria.ConditionalCellFormat;
import garnoria.GarnoRia;
import garnoria.Name;
import garnoria.Sheet;
import garnoria.SheetManager;
import garnoria.Style;
import garnoria.ValidateCheck;
import garnoria.WorkBook;
import garnoria.cellformat.CellFormat;
import garnoria.cellformat.CellFormatFont;
import garnoria.parts.CellPartsManager;
import garnoria.parts.FormatPart;
import garnoria.parts.HeightPart;
import garnoria.parts.HiddenColumnPart;
import garnoria.parts.HiddenRowPart;
import garnoria.parts.VLinkPart;
import garnoria.parts.ValidateCheckPart;
import garnoria.parts.ValidateCheckParts;
import garnoria.parts.WidthPart;
import garnoria.process.FileProcessor;

public class TcfReadMain {
	GarnoRia garnoRia;
	WorkBook workBook;
	Sheet sheet;
	TcfReader reader;
	OpCodeReader opCodeReader;
	String fileName;
	/**
	 * Set when the header's version byte is below 2, and reported by isOldVersion.
	 */
	boolean oldVersion;
	/**
	 * Position of the next workbook sheet to fill, advanced at each sheet BOF.
	 */
	int sheetIndex = 0;

	public TcfReadMain(GarnoRia garnoria) {
		garnoRia = garnoria;
		oldVersion = false;
	}

	private boolean getStream(String fileName) {

		this.fileName = fileName;

		String info;
		// The header is as many bytes as FileProcessor.FILE_INFO has characters, then one version
		// byte, then the record stream.
		byte fileInfo[] = new byte[garnoria.process.FileProcessor.FILE_INFO.length()];
		byte version;

		RandomAccessFile raf = null;
		try {
			raf = new RandomAccessFile(fileName, "r");
			raf.read(fileInfo);
			info = new String(fileInfo, OpCodeTable.ENCODE_TYPE);
			version = raf.readByte();
			// The signature is compared ignoring case. On a mismatch the file is closed and reader
			// stays null, so read returns false without touching the workbook.
			if (!info.equalsIgnoreCase("GarnoRia")) {
				reader = null;
				raf.close();
				raf = null;
				return false;
			}

			// The version byte is signed, so any value below 2, including negatives, is accepted
			// as the old format and only values above 2 are rejected.
			if (version > 2) {
				reader = null;
				raf.close();
				raf = null;
				return false;
			}

			if (version < 2)
				oldVersion = true;

			// The rest of the file is read in one call into a buffer of the file length minus 6,
			// starting just after the version byte.
			int fileSize = (int) (raf.length() - 6);
			byte[] stream = new byte[fileSize];
			raf.read(stream);
			reader = new TcfReader(stream);
			raf.close();
			raf = null;
		} catch (Exception ex) {
			ex.printStackTrace();
			if (raf != null) {
				try {
					raf.close();
				} catch (Exception e) {
				}
			}
			reader = null;
			return false;
		}
		return true;
	}

	public boolean read(String fileName) {
		if (!getStream(fileName))
			return false;

		opCodeReader = new OpCodeReader(this, reader);

		int opCode = 0;

		int totalLength = reader.getFileSize();
		// The progress range is the stream size. The bar steps to the current position on every
		// 100th record, and errors from the status bar are swallowed so they never stop loading.
		garnoRia.bottomToolBars.statusBar.initProgressBar(0, totalLength);
		int count = 0;
		try {
			// The loop also ends when the reader runs out of data. An exception leaves it through
			// the outer catch, not through this condition.
			while (reader.enableRead() && reader.dataType != OpCodeTable.END) {
				try {
					count++;
					if (count % 100 == 0) {
						garnoRia.bottomToolBars.statusBar.stepProgressBar(reader
								.getCurrentPos());
					}
				} catch (Exception e) {
				}
				reader.readOpCode();
				opCode = reader.getOpCode();

				// The same op code means different things by phase; BOF and EOF are handled in
				// each phase. A dataType outside START, WORK_BOOK and SHEET sends the code to
				// readNotYet, which does nothing.
				switch (reader.dataType) {

				case OpCodeTable.START:
					readStart(opCode);
					break;

				case OpCodeTable.WORK_BOOK:
					if (!readWorkBook(opCode))
						return false;
					break;

				case OpCodeTable.SHEET:
					readSheet(opCode);
					break;

				default:
					readNotYet(opCode);
					break;

				} // switch
			} // while
		} // try
		catch (Exception ex) {
			// Marks the failure so the check after the progress bar closes returns false.
			reader.dataType = OpCodeTable.READ_ERROR;
			ex.printStackTrace();
		}
		garnoRia.bottomToolBars.statusBar.endProgressBar();
		if (reader.dataType == OpCodeTable.READ_ERROR)
			return false;

		// If no sheet ended up selected, the field sheet (the last one read) is selected, added if
		// absent and made current. This assumes a BOF set sheet during the loop.
		if (workBook.getSelectedSheets().getSize() < 1) {
			sheet.setSelected(true);
			if (workBook.getSheetIndex(sheet) < 0)
				workBook.addSheet(sheet);
			workBook.currentSheet = sheet;
		}
		// Runs before setCurrentWorkBook, so it acts on whatever GarnoRia.getWorkBook returns at
		// that moment. The next two calls then see the new workbook.
		GarnoRia.getWorkBook().closeFileStream();
		garnoRia.workBooks.setCurrentWorkBook(workBook);
		garnoRia.workView.view.setWorkBook(GarnoRia.getWorkBook());
		garnoRia.workView.view.sheetPanel.setSheetModel(
		new SheetManager(workBook.currentSheet));
		return true;
	}

	/**
	 * Orders value parts by startIndex only. Two parts with the same start compare equal, so only
	 * one of them is kept. The set is shared and cleared for each sheet.
	 */
	TreeSet treeSet = new TreeSet(
			new Comparator() {
		public int compare(Object first, Object second) {
			VLinkPart vpa = (VLinkPart) first;
			VLinkPart vpb = (VLinkPart) second;
			return vpa.startIndex - vpb.startIndex;
		}
	});

	private void makeValueParts(Sheet sheet) {
		Cell cell;
		int index;
		treeSet.clear();
		for (Iterator iter = sheet.entrySet().iterator(); iter.hasNext(); ) {
			cell = (Cell) ( (Map.Entry) iter.next()).getValue();
			// Cells whose value type is 5 are left out unless they hold an expression.
			if (cell.getValueType() == 5 && !cell.isExpression())
				continue;
			// Turns column and row into one linear index, minus one. Each kept cell becomes a
			// one-cell part.
			index = CellReference.getCellIndex(cell.getColumnIndex(), cell.getRowIndex())
					- 1;
			treeSet.add(new VLinkPart(index, index, true));
		}
		applyValuePart(sheet);
	}

	/**
	 * Merges the sorted indices into runs of consecutive values. For 3, 4, 5, 9: index 3 opens a
	 * run, 4 and 5 extend it, 9 breaks it so (3,5) is added and 9 opens a new run, and after the
	 * loop (9,9) is added.
	 */
	private void applyValuePart(Sheet sheet) {
		boolean isFirst = true;
		int sk = 0, ek = 0;

		CellPartsManager cpm = sheet.getCellPartsManager();

		VLinkPart vp;
		for (Iterator iter = treeSet.iterator(); iter.hasNext(); ) {
			vp = (VLinkPart) iter.next();
			if (isFirst) {
				sk = vp.startIndex;
				ek = sk;
			} else {
				if (ek + 1 == vp.startIndex) {
					ek = vp.startIndex;
				} else {
					cpm.addVLinkPart(new VLinkPart(sk, ek, true),
									 false);
					isFirst = false;
					sk = vp.startIndex;
					ek = sk;
					continue;
				}
			}
			isFirst = false;
		}
		// Flushes the last open run. It is skipped only when the set was empty, and then no part
		// is added.
		if (!isFirst)
			cpm.addVLinkPart(new VLinkPart(sk, ek, true), false);
	}

	public void initWorkBook(String fileName) {
		workBook = new WorkBook(garnoRia); // Init WorkBook
		workBook.setName(FileProcessor.getFileName(fileName));
		// Clears the styles of the fresh workbook, so its styles are those later added through
		// addStyle.
		workBook.removeAllStyles();
	}

	// start - mega read

	private void readStart(int opCode) {
		// Only BOF is acted on in the start phase. readBOF leaves dataType set to the kind of
		// block that follows, and the branches below test it.
		switch (opCode) {
		case OpCodeTable.BOF:
			opCodeReader.readBOF();
			if (reader.dataType == OpCodeTable.WORK_BOOK) {
				initWorkBook(fileName);
			} else if (reader.dataType == OpCodeTable.SHEET) {
				// A file that starts with a sheet block gets a new workbook holding one sheet
				// named "NonTitle".
				workBook = new WorkBook(garnoRia); // Init WorkBook
				workBook.setName(FileProcessor.getFileName(fileName));
				sheet = new Sheet(workBook, "NonTitle"); // Init Sheet
				sheet.isSelected();
				workBook.addSheet(sheet);
			}
			break;

		}
	}

	// end - mega read

	// start - work book read

	private boolean readWorkBook(int opCode) throws Exception {
		// Workbook-phase records. EOF switches dataType to SHEET so the next op codes go to
		// readSheet. Unlisted codes are ignored, and readWorkBook returns true on every path.
		switch (opCode) {
		case OpCodeTable.WORK_BOOK_OPTION:
			opCodeReader.readWorkBookOption();
			break;
		case OpCodeTable.CELL_FORMAT:
			opCodeReader.readCellFormat();
			break;
		case OpCodeTable.BOUND_SHEET:
			opCodeReader.readBoundSheet();
			break;
		case OpCodeTable.STYLE:
			opCodeReader.readStyle();
			break;
		case OpCodeTable.NAME:
			opCodeReader.readName();
			break;
		case OpCodeTable.CONDITIONAL_CELL_FORMAT:
			opCodeReader.readConditionalCellFormat();
			break;
		case OpCodeTable.CELL_FORMAT_FONT:
			opCodeReader.readCellFormatFont();
			break;
		case OpCodeTable.CELL_FORMAT_FONT_2:
			opCodeReader.readCellFormatFont_2();
			break;
		case OpCodeTable.WORK_BOOK_PROPERTY:
			opCodeReader.readWorkBookProperty();
			break;
		case OpCodeTable.VALIDATECHECK:
			opCodeReader.readValidateCheck();
			break;
		case OpCodeTable.EOF:
			reader.dataType = OpCodeTable.SHEET;
			break;
			// for continueous
		case OpCodeTable.BOF:
			opCodeReader.readBOF();
			break;
		default:
			break;
		} // switch

		return true;
	}

	// end - work book read

	// start - sheet read

	private void readSheet(int opCode) throws Exception {
		switch (opCode) {
		case OpCodeTable.SELECTION:
			opCodeReader.readSelection();
			break;
		case OpCodeTable.NUMBER:
			opCodeReader.readNumber();
			break;
		case OpCodeTable.STRING:
			opCodeReader.readString();
			break;
		case OpCodeTable.JBOOLEAN:
			opCodeReader.readJBoolean();
			break;
		case OpCodeTable.JERROR:
			opCodeReader.readJError();
			break;
		case OpCodeTable.FORMULA:
			opCodeReader.readFormula();
			break;
		case OpCodeTable.DATE:
			opCodeReader.readDate();
			break;
		case OpCodeTable.ARRAY_FORMULA:
			opCodeReader.readArrayFormula();
			break;
		case OpCodeTable.TABLE:
			opCodeReader.readTable();
			break;
		case OpCodeTable.FORMAT_PART:
			opCodeReader.readFormatPart();
			break;
		case OpCodeTable.SHEET_OPTION:
			opCodeReader.readSheetOption();
			break;
		case OpCodeTable.FIX:
			opCodeReader.readFreeze();
			break;
		case OpCodeTable.HEIGHT_PART:
			opCodeReader.readHeightPart();
			break;
		case OpCodeTable.WIDTH_PART:
			opCodeReader.readWidthPart();
			break;
		case OpCodeTable.CELL_WIDTH_PART:
			opCodeReader.readCellWidthPart();
			break;
		case OpCodeTable.CELL_HEIGHT_PART:
			opCodeReader.readCellHeightPart();
			break;
		case OpCodeTable.TOBJECT:
			break;
		case OpCodeTable.AUTO_SHAPE:
			break;
		case OpCodeTable.PICTURE:
			break;
		case OpCodeTable.IMAGE:
			break;
		case OpCodeTable.GROUP:
			break;
		case OpCodeTable.HIDDEN_ROW:
			opCodeReader.readHiddenRow();
			break;
		case OpCodeTable.HIDDEN_COLUMN:
			opCodeReader.readHiddenColumn();
			break;
		case OpCodeTable.SCENARIOS:
			opCodeReader.readScenarios();
			break;
		case OpCodeTable.COMMENT:
			break;
		case OpCodeTable.CELL_MERGE:
			opCodeReader.readCellMerge();
			break;
		case OpCodeTable.OUTLINE:
			opCodeReader.readOutLine();
			break;
		case OpCodeTable.STARTINDEX:
			opCodeReader.readStartIndex();
			break;
		case OpCodeTable.BASEINDEX:
			opCodeReader.readBaseIndex();
			break;
		case OpCodeTable.CHART_START:
			opCodeReader.readChart();
			break;
		case OpCodeTable.PROTECTION:
			opCodeReader.readProtect();
			break;
		case OpCodeTable.HEADER:
			opCodeReader.readHeader();
			break;
		case OpCodeTable.FOOTER:
			opCodeReader.readFooter();
			break;
		case OpCodeTable.HIDDEN_SHEET:
			opCodeReader.readHiddenSheet();
			break;
		case OpCodeTable.VALIDATECHECK_PART:
			opCodeReader.readValidateCheckPart();
			break;
		case OpCodeTable.PAGE_INFO:
			opCodeReader.readPageFormat();
			break;
		case OpCodeTable.PAGE_INFO2:
			opCodeReader.readPageFormat2();
			break;
		case OpCodeTable.PAGE_INFO3:
			opCodeReader.readPageFormat3();
			break;
		case OpCodeTable.FILTER: 
			opCodeReader.readFilter();
			break;
		case OpCodeTable.AUTO_FILTER: 
			opCodeReader.readAutoFilters();
			break;
		
		case OpCodeTable.SHAPE_START:
			opCodeReader.readShape();
			break;
						
		// Ends a sheet: builds its value parts, makes sure validate-check parts exist, then sets
		// END if sheetIndex has reached the sheet count, or stays in SHEET for the next BOF. With
		// three sheets, the third BOF leaves sheetIndex at 3, so this EOF sets END.
		case OpCodeTable.EOF:
			makeValueParts(sheet);
			correctInvalideParts(sheet);
			if (workBook.getSize() <= sheetIndex)
				reader.dataType = OpCodeTable.END;
			else
				reader.dataType = OpCodeTable.SHEET;
			break;
		// for continueous
		case OpCodeTable.BOF:
			// After readBOF, a SHEET block takes the next workbook sheet by sheetIndex. If none
			// remain, dataType becomes END.
			opCodeReader.readBOF();
			if (reader.dataType == OpCodeTable.SHEET) {
				if (workBook.getSize() <= sheetIndex)
					reader.dataType = OpCodeTable.END;
				else {
					sheet = workBook.getSheet(sheetIndex++);
				}
			}
			break;
		default:
			break;
		} // switch
	}

	private void readNotYet(int opCode) throws Exception {
	}
	// end - sheet read

	public Sheet getSheet() {
		return sheet;
	}

	public WorkBook getWorkBook() {
		return workBook;
	}

	/**
	 * These accessors forward to the current workBook. The sheet-level ones further down need
	 * sheet to have been set by a BOF first.
	 */
	public void addCellFormatFont(CellFormatFont font) {
		workBook.addCellFormatFont(font, true);
	}

	public CellFormatFont getCellFormatFont(int index) {
		return workBook.getCellFormatFont(index);
	}

	public void addCellFormat(CellFormat cf) {
		workBook.addCellFormat(cf, true);
	}

	public CellFormat getCellFormat(int index) {
		return workBook.getCellFormat(index);
	}

	public void addValidateCheck(ValidateCheck validate) {
		workBook.addValidateCheck(validate, true);
	}

	public ValidateCheck getValidateCheck(int index) {
		return workBook.getValidateCheck(index);
	}

	public void addStyle(Style style) {
		workBook.addStyle(style);
	}

	public Style getStyle(int index) {
		return workBook.getStyles().getStyle(index);
	}

	public void addConditionalCellFormat(ConditionalCellFormat condCF) {
		workBook.addConditionalCellFormat(condCF);
	}

	public ConditionalCellFormat getConditionalCellFormat(int index) {
		return workBook.getConditionalCellFormat(index);
	}

	public void addName(Name name) {
		workBook.names.addName(name);
	}

	public void addWidthPart(WidthPart part) {
		sheet.columns.widthParts.addPart(part, false);
	}

	public void addHeightPart(HeightPart part) {
		sheet.rows.getHeightParts().addPart(part, false);
	}

	public void addCellWidthPart(WidthPart part) {
		sheet.getCellPartsManager().cellWidthParts.addPart(part, false);
	}

	public void addCellHeightPart(HeightPart part) {
		sheet.getCellPartsManager().cellHeightParts.addPart(part, false);
	}

	public void addHiddenColumn(HiddenColumnPart part) {
		sheet.columns.hiddenColumnParts.addPart(part, false);
	}

	public void addHiddenRow(HiddenRowPart part) {
		sheet.rows.hiddenRowParts.addPart(part, false);
	}

	public void addHiddenSheet(boolean isHidden) {
		sheet.setIsHidden(isHidden);
	}

	public void addFormatPart(FormatPart part) {
		sheet.getFormatParts().partList.addElement(part);
	}

	public void addCellMerge(Range range) {
		sheet.addCellMerge(range);
	}

	public void addValidateCheckPart(ValidateCheckPart part) {
		sheet.getValidateCheckParts().partList.addElement(part);
	}

	public boolean isOldVersion() {
		return oldVersion;
	}
	
	/**
	 * initParts is called only when the sheet came out of loading with no validate-check parts.
	 */
	public void correctInvalideParts(Sheet sheet) {
		ValidateCheckParts validateParts = sheet.getValidateCheckParts();
		if(validateParts.getSize() == 0) {
			validateParts.initParts();
		}
	}
}
