/*
 * Converts the workbook stream of an Excel BIFF file, taken from an OLE container, into a
 * WorkBook. read() runs a record loop in which reader.DataType acts as a state: each BIFF version
 * and phase has its own Read* dispatcher, BOF and EOF records switch states, and
 * storePosition/seekPosition let a stream be read twice from one point. Index-addressed lists
 * (fonts, cell formats, shared strings, names, sheets, extern sheets) filled through the add*
 * methods are looked up by later records and by FormulaToString, which builds Expression trees on
 * a stack held in fields. At each BIFF8 sheet EOF, per-cell fragments gathered in treeSet become
 * format and value parts.
 */
package garnoria.excel;

import com.dormedor.Papers;
import com.dormedor.tautoshape.TAutoCurve;
import com.dormedor.tautoshape.TAutoShape;
import com.dormedor.tobjects.twrapper.TObjectWrapper;

import java.awt.GraphicsEnvironment;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.TreeSet;
import java.util.Vector;
import java.util.zip.InflaterInputStream;

import garnoria.Array;
import garnoria.ArrayRow;
import garnoria.Cell;
import garnoria.CellReference;
import garnoria.ConditionalCellFormat;
import garnoria.Expression;
import garnoria.GarnoRia;
import garnoria.JErrorType;
import garnoria.JNumber;
import garnoria.JString;
import garnoria.Message;
import garnoria.Name;
import garnoria.RangeReference;
import garnoria.Sheet;
import garnoria.SheetManager;
import garnoria.Style;
import garnoria.Value;
import garnoria.ValueRegistry;
import garnoria.WorkBook;
import garnoria.cellformat.CellFormat;
import garnoria.cellformat.CellFormatFont;
import garnoria.cellformat.CellFormatSource;
import garnoria.function.Argument;
import garnoria.function.Arguments;
import garnoria.function.Functions;
import garnoria.parts.CellPartsManager;
import garnoria.parts.FormatPart;
import garnoria.parts.Part;
import garnoria.parts.RowFormatParts;
import garnoria.parts.VLinkPart;
import garnoria.process.FileProcessor;
import garnoria.referencerange.ReferenceRange2;
import garnoria.selection.Selection;
import garnoria.twrapper.TAutoShapeWrapper;

/**
Excel(BIFF) 파일을 읽어 WorkBook 으로 변환하는 Reader
*/
public class ExcelReadMain implements BiffVersionType
{
	/** GarnoRia 인스턴스 */
	GarnoRia garnoRia;
	/** WorkBook 인스턴스 */
	WorkBook workBook;
	/** Sheet 인스턴스 */
	Sheet sheet;
	/** ExcelReader */
	ExcelReader reader;
/**
Excel 속성읽는 AttributeReader
*/
	AttributeReader attReader= null;

	/**
	 * Reader for BIFF8 records; read() creates it before the loop, and readBiffStart replaces it
	 * when a BIFF8 workbook BOF is seen, so it is always bound to the current reader.
	 */
	AttributeReader8 attReader8= null;

	int step;

	/**
	 * Value of the last Margin record in BIFF2 and BIFF3 sheets; read() resets it to 0 before
	 * every record, so it only holds the margin of the record being handled.
	 */
	double margin;
	/** 필터링 플래그 */
	boolean isFiltered = false;

	/**
	 * Zero-based position of the next sheet substream: each sheet BOF passes it to getSheet and
	 * then increments it, and EOF handlers compare it with sheetList.size() to decide whether the
	 * last sheet has ended. Example: with three sheets it is 3 after the third BOF, so that
	 * sheet's EOF sets DataType to -1.
	 */
	int tabIndex = 0;
	
	/** 이름 Vector */
	Vector nameList;
	/** CellFormat Vector */
	Vector cellFormatList;
	/**  Font Vector*/
	Vector fontList;
	/**  Sheet Vector*/
	Vector sheetList;
	/** 	외부 참조 Sheet Vector*/
	Vector extSheetList;
	/**  ExternName Vector*/
	Vector extNameList;
	/**  ExternSheet List*/
	Vector externList;
	/** 	SST Vector*/
	Vector sharedString;
	/** 	SupBook Vector*/
	Vector supportBookList;

	/**
	 * Holds entries in pairs, a Selection followed by its ConditionalCellFormat, as
	 * applyConditionalCellFormat reads them; ReadBiff8 empties it at each worksheet BOF so rules
	 * never carry over to the next sheet.
	 */
	Vector condCellFormatList;
	/** 서식 Hashtable*/
	Hashtable formatList;
/** Cell 스타일 TreeSet */
	TreeSet treeSet;
/** 시스템에 설치되어 있는 폰트 이름 */
	String[] fontNames;
	
	/**
	 * One Boolean per cell format index, written by addSingleQuote and read by getSingleQuote; the
	 * position in the Vector is the index.
	 */
	Vector singleQuoteIndex=	 new Vector();
/** 미리 정의된 포맷 */
	static final String[] presetFormat= {
				"General",          "0",                   "0.00",                "#,##0",
				"#,##0.00",         "",                    "",                    "",
				"",                 "0%",                  "0.00%",               "0.00E+00",
				"# ?/?",            "# ??/??",             "yyyy-mm-dd",          "dd-mmm-yy",
				"dd-mmm",           "mmm-yy",              "h:mm AM/PM",          "h:mm:ss AM/PM",
				"hh:mm",            "hh:mm:ss",            "yyyy-mm-dd h:mm",     "",
				"",                 "",                    "",                    "",
				"",                 "",                    "mm-dd-yy",
				"yyyy\"\ub144\" mm\"\uc6d4\" dd\"\uc77c\"", "hh\"\uc2dc\" mm\"\ubd84\"",
				"hh\"\uc2dc\" mm\"\ubd84\" ss\"\ucd08\"", "",
				"",                 "",                    "#,##0 _$;-#,##0 _$",
				"#,##0 _$;[Red]-#,##0 _$", "#,##0.00 _$;-#,##0.00 _$",
				"#,##0.00 _$;[Red]-#,##0.00 _$", "",      "",
				"",                 "",                    "mm:ss",               "[h]:mm:ss",
				"mm:ss.0",          "##0.0E+0",            "@",                   "",
				"",                 "",                    "",                    "",
				"yyyy/mm/dd",       "yyyy-mm-dd",          "yyyy\"\u5e74\" mm\"\u6708\" dd\"\u65e5\"",
				"mm-dd"
			};

	/**
	Excel 행서식 Parts
	*/
	RowFormatParts rowFormatParts;

	/**
	 * The six outputAdjust fields carry shape adjust values from getJClacShapeType to
	 * setAutoShapeProperties, which mostly reads them as fractions of 21600; being public they can
	 * also be changed between those two calls.
	 */
	public int outputAdjustValue;
	public int outputAdjust2Value;
	public int outputAdjust3Value;
	public int outputAdjust4Value;
	public int outputAdjust5Value;
	public int outputAdjust6Value;

	/**
	@param garnoria GarnoRia
	*/
	public ExcelReadMain(GarnoRia garnoria)
	{
		// init() must run here because every add and get method assumes the lists already exist.
		this.garnoRia= garnoria;
		init();
	}
	/**
	목록들을 초기화한다.
	*/
	private void init()
	{
		// The lists start empty; an entry's position becomes the index that later records use to
		// refer back to it, so the order of additions is what every index lookup relies on.
		nameList= new Vector();
		cellFormatList= new Vector();
		fontList= new Vector();
		sheetList= new Vector();
		extSheetList= new Vector();
		extNameList= new Vector();
		sharedString= new Vector();
		supportBookList= new Vector();
		formatList= new Hashtable();
		externList= new Vector();
		rowFormatParts= new RowFormatParts();
		treeSet= new TreeSet();
		condCellFormatList = new Vector();
		// Font family names of the local graphics environment, fetched once per reader.
		fontNames= GraphicsEnvironment.getLocalGraphicsEnvironment()
				.getAvailableFontFamilyNames();
	}
	/**
	OLE 안의 워크북 스트림을 반환한다.
	*/
	private ExcelReader getOLEStream(String fileName)
	{
		// Opens the OLE compound file and takes the stream at iWorkBookIndex; every BIFF record is
		// then read from that stream's byte array.
		MSOleManager ole= new MSOleManager();
		ole.Open(fileName);
		MSOleStream workBookStream= ole.getStream(ole.iWorkBookIndex);
		if(workBookStream == null)
		{
			// Without a workbook stream, message 79 is shown and read() turns the null into a
			// false result.
			Message.show(79);
			return null;
		}
		ExcelReader reader= new ExcelReader(workBookStream.aData);
		// Resets the reader to the start of the stream so the first record read is the workbook
		// BOF.
		reader.nextRecPos= 0;
		reader.seek(0);
		return reader;
	}
 
	/**
	Excel 읽기 
	@return boolean
	*/
	public boolean read(String fileName)
	{
		// A null reader means the OLE file had no workbook stream and the message has already been
		// shown.
		reader= getOLEStream(fileName);   /** OLE 모듈을 이용하여 Stream 읽기 */
		if(reader == null) return false;
		int opCode= 0;
		// DataType 1 routes the first dispatch of the loop to readBiffStart, which picks the
		// version-specific state from the BOF.
		reader.DataType= 1;
		// The start position is stored so that, after the BOF and version check below,
		// seekPosition rewinds and the loop reads that same BOF again.
		reader.storePosition();
		reader.readOpCode();
		opCode= reader.getOpCode();
		// Only a stream whose first record has opcode 0x0809 goes on; any other first record ends
		// the read with message 80.
		if(opCode != 0x0809)
		{
			Message.show(80);
			return false; /** 비지원파일여부 확인 */
		}

		byte[] buffer= new byte[2];

		// buffer is a two-byte scratch array; the word read right after the BOF opcode is its
		// version, and only 0x600 passes.
		if(reader.getIntFromBytes(buffer) != 0x600)
		{
			Message.show(80);
			return false; /** 비지원파일여부 확인 */
		}
		attReader8= new AttributeReader8(this, reader);
		reader.seekPosition();
		long totalLength= reader.getFileLength();
		// Progress is measured in stream bytes, from 0 to the stream length.
		garnoRia.bottomToolBars.statusBar.initProgressBar(0,(int)totalLength);
		int count = 0;

		try
		{
			// The loop ends when a handler sets DataType to -1 (finished) or 255 (aborted, as for
			// a password-protected file); every other value keeps dispatching records.
			while(reader.DataType != -1 && reader.DataType != 255)
			{
				try
				{
					count++;
					// Progress is pushed every 100 records; failures of the status bar are
					// swallowed so they never stop the read.
					if ((count % 100) == 0 ) 
						garnoRia.bottomToolBars.statusBar.stepProgressBar((int)reader.getCurrentPos());
				}
				catch (Exception e) { }

				margin= 0;
				reader.readOpCode();
				opCode= reader.getOpCode();
				
				// A Continue record (0x3C) leaves oldOpCode on the last real record, so the 0x003C
				// handler in ReadBiff8 can tell which record the continuation belongs to.
				if(opCode != 0x3C) reader.oldOpCode= opCode;
				
				// The tens digit of DataType follows the BIFF version (2, 3, 4, 5, 8) and the
				// value names a phase: sheet contents (20, 30, 40, 50, 80), workbook globals (41,
				// 51, 81) and first passes (34, 44, 55, 56, 85). Substream types set by
				// defineBiffVersion that are not interpreted, such as 52 to 54 and 82 to 84, go to
				// ReadNotYet, which only tracks BOF and EOF.
				switch (reader.DataType)
				{
				case 1:
					readBiffStart(opCode, fileName);
					break;
				case 20:
					ReadBiff2(opCode);
					break;
				case 21:
				case 32:
				case 33:
				case 42:
				case 43:
				case 52:
				case 53:
				case 54:
				case 82:
				case 83:
				case 84:
					ReadNotYet(opCode);
					break;
				case 30:
					ReadBiff3(opCode);
					break;
				case 34:
					ReadBiff3Pre(opCode);
					break;
				case 40:
					ReadBiff4(opCode);
					break;
				case 41:
					ReadBiff4W(opCode);
					break;
				case 44:
					ReadBiff4Pre(opCode);
					break;
				case 50:
					ReadBiff5(opCode);
					break;
				case 51:
					ReadBiff5W(opCode);
					break;
				case 55:
					ReadBiff5WPre(opCode);
					break;
				case 56:
					ReadBiff5Pre(opCode);
					break;
				case 80:
					ReadBiff8(opCode);
					break;
				case 81:
					ReadBiff8W(opCode);
					break;
				case 85:
					ReadBiff8WPre(opCode);
					break;
				default:
					break;
				}
			}
		}
		catch (Exception ex)
		{
			// Any exception sets DataType to 255, so the check after the loop returns false.
			reader.DataType= 255;
			ex.printStackTrace();
		}
		catch (OutOfMemoryError e)
		{
			// Running out of memory is only flagged for FileProcessor; DataType keeps its value
			// and alone decides the return below.
			FileProcessor.IS_OUTOFMEMORY = true;
		}
		// The progress bar is closed whether the loop finished, aborted or failed.
		garnoRia.bottomToolBars.statusBar.endProgressBar();
		garnoRia.bottomToolBars.repaint();

		// Only a loop ended by DataType -1 counts as success.
		if(reader.DataType != -1)
			return false;

		// When no sheet was marked selected while reading, the last sheet read becomes selected
		// and current, and is added to the workbook if it is not already there.
		if(workBook.getSelectedSheets().getSize() <1)
		{
			sheet.setSelected(true);
			if(workBook.getSheetIndex(sheet)<0)
				workBook.addSheet(sheet); /** Sheet 정리 */
			workBook.currentSheet= sheet; /** Sheet 정리 */
		}
		// A WINDOW2 may mark its sheet selected but none as the displayed one (fPaged)
		if(workBook.currentSheet == null)
			workBook.currentSheet= workBook.getSelectedSheets().getSheet(0);

		// Order matters: the stream of the workbook GarnoRia.getWorkBook() returns is closed
		// before workBook is made current, and only then is the view bound to the current workbook
		// and its current sheet.
		GarnoRia.getWorkBook().closeFileStream();
		garnoRia.workBooks.setCurrentWorkBook(workBook);
		garnoRia.workView.view.setWorkBook(GarnoRia.getWorkBook());
		garnoRia.workView.view.sheetPanel.
			setSheetModel(new SheetManager(workBook.currentSheet));

		return true;
	}
	/**
	BOF 레코드로 Biff 의 시작 파일타입을 파악
	*/
	private void readBiffStart(int opCode, String fileName)
	{
		// Each older BOF opcode (0x0009, 0x0209, 0x0409) sets the version and, when the attribute
		// reader leaves the expected DataType, creates a one-sheet workbook named after the file.
		switch(opCode)
		{
			case 0x0009:
				reader.BiffType= 20;
				attReader.Bof2();
				if(reader.DataType == 20)
				{
						initWorkBook(fileName);
						initWorkSheet(new Sheet(workBook,fileName));
				}
				break;
			case 0x0209 :
				reader.BiffType= 30;
				attReader.Bof3();
				if(reader.DataType == 30)
				{
						initWorkBook(fileName);
						initWorkSheet(new Sheet(workBook,fileName));
						// Switching to 34 starts a first pass over the sheet; the stored position
						// is the record after the BOF, so that pass's EOF can rewind here.
						reader.DataType= 34;
						reader.storePosition();
				}
				break;
			case 0x0409 :
				reader.DataType= 40;
				attReader.Bof4();
				if(reader.DataType == 40)
				{
						initWorkBook(fileName);
						initWorkSheet(new Sheet(workBook,fileName));
						reader.DataType= 44;
						reader.storePosition();
				}
				else if(reader.DataType == 41)
				{
					// DataType 41 is a BIFF4 workbook with several sheets: only the WorkBook is
					// created here, and each sheet is taken from sheetList at its own BOF in
					// ReadBiff4W.
					initWorkBook(fileName);
				}
				break;
			case 0x0809 :
				reader.DataType= 50;
				// defineBiffVersion reads the version and substream type that follow this BOF and
				// sets BiffType and DataType; the inner switch maps the result to the next state.
				// Example: version 0x600 with type 0x0005 gives 81, which leads to state 85.
				defineBiffVersion();
				initWorkBook(fileName);
				switch(reader.DataType)
				{
					case 50 :
					// A BIFF5 single-worksheet file: its sheet goes into both sheetList and the
					// workbook (grbit 0), and a first pass (56) begins.
					initWorkSheet(new Sheet(workBook, fileName));
					addSheet(sheet, 0);
					reader.DataType= 56;
					break;

					case 51 :
						reader.DataType= 55;
					break;

					case 81 :

						// A BIFF8 workbook gets a fresh AttributeReader8, BiffType 80 and state
						// 85, the first of two passes over the globals.
						attReader8= new AttributeReader8(this, reader);
						reader.BiffType = 80;
						reader.DataType= 85;
						break;

					default :
						break;
				}
				// Stored after the BOF in every 0x0809 branch, so the EOF of the first pass can
				// rewind to the first global record.
				reader.storePosition();
				break;

			default :
				break;
		}
	}
	/** 셀의 정보를 추가한다.
	@param col 컬럼
	@param row Row
	@param value 셀의 값
	@param xfIndex 셀서식의 인덱스
	*/
	public void setCell(int col, int row, Value value, int xfIndex)
	{
		// The key packs a 1-based position into one int with 65536 rows per column: column 2, row
		// 3 gives 1*65536 + 2 = 65538. applyCellFormatParts and makeValueParts treat consecutive
		// keys as neighbours down a column, and setMaxIndex unpacks the key again.
		int key= (col-1)*65536+ (row-1);
		Cell cell = new Cell(sheet, col, row);
		cell.value= value;
		// isValue true marks this fragment as holding a value, which is what makeValueParts groups
		// into value runs.
		setCell(cell,xfIndex,key,true);
	}


	/** 값이 있는 셀을 시트에 추가한다.
	@param cell Cell
	@param key Key (row + col*65536)
	*/
	public void addCell(Cell cell, int key)
	{
		// Cells with neither a value nor an expression are not added to the sheet; their format is
		// still recorded by setCell through treeSet.
		if(cell.value != null || cell.expression != null)
		{
			sheet.addCell(cell);
		}
	}

	/** 셀의 정보를 추가한다.
	@param cell Cell
	@param xfIndex 셀서식의 인덱스
	@param key Key (row + col*65536)
	@param isValue 값의 존재 여부
	*/
	public void setCell(Cell cell, int xfIndex, int key,boolean isValue)
	{
		addCell(cell, key);
		
		// Value type 2 is cast to JString here; when that string carries its own style parts, the
		// change flags of its cell format are turned off.
		if(cell.getValueType() == 2)
		{
			CellFormatSource cfs = getCellFormat(xfIndex);
			JString jstr = (JString)cell.getValue();
			if(jstr.getStyleParts() != null)
				cfs.setChangeFlags(false);
		}
		
		// Every call records a fragment, with or without a value; treeSet is consumed at the sheet
		// EOF by applyCellFormatParts and cleared by makeValueParts.
		treeSet.add(
			new CellFormatFragment(key,xfIndex, isValue));
	}
	
/** 서식 Part 에 스타일을 설정한다.
	@param fp FormatParts
	@param parentStyleIndex 부모 스타일 인덱스
	*/
	public void setStyle(FormatPart fp, int parentStyleIndex)
	{
		// A parent style index of 0 stands for the normal style; any other index is resolved
		// through the style name of the cell format at that index.
		if (parentStyleIndex != 0)
		{
			String styleName = getCellFormat(parentStyleIndex).getStyleName();
			fp.setStyle(workBook.getStyles().getStyle(styleName));

		} else
		{
			fp.setStyle(workBook.getStyles().getNormalStyle());
		}

	}
	
	/** WorkBook 을 초기화한다.
	@param fileName 파일 이름
	*/
	private void initWorkBook(String fileName)
	{
		workBook= new WorkBook(garnoRia);
		workBook.setName(FileProcessor.getFileName(fileName));
		 
		// Styles are removed so the new workbook holds only the styles read from the file.
		workBook.removeAllStyles();
	}

	/** Sheet 인스턴스를 초기화한다.
	@param sheet Sheet 인스턴스
	*/
	private void initWorkSheet(Sheet sheet)
	{
		this.sheet= sheet;
		this.sheet.initFormatParts(workBook);
		 
		// BIFF versions before 8 keep extern sheet references inside each sheet, so that list and
		// the format counter are reset per sheet; in BIFF8 extSheetList comes from the globals and
		// is kept for all sheets.
		if(reader.BiffType != 80)
		{
			attReader.formatIdx= 0;
			extSheetList.removeAllElements(); // Sheet 별 초기화 Attribute
		}

		if(attReader8 != null)
		{
			// Shared formula state is reset for every sheet so definitions never reach the next
			// sheet.
			attReader8.initSharedExp();
		}
	}

	/** 시트의 정보를 추가한다.
	@param sheet 추가할 워크시트
	@param grbit 0 이면 WorkBook 에도 추가
	*/
	public void addSheet(Sheet sheet, int grbit)
	{
		// sheetList always gets the sheet, since every tabIndex lookup goes through it; only grbit
		// 0 also adds it to the workbook.
		sheetList.addElement(sheet);
		if(grbit == 0)
		{ workBook.addSheet(sheet);
		  
		}
	}
	/**
	인덱스에 해당하는 Sheet 를 반환한다.
	@param index Sheet의 인덱스
	@return Excel Sheet
	*/
	public Sheet getSheet(int index)
	{
		// Out-of-range indexes, including -1, give null rather than an exception.
		if(index  < 0 || index >sheetList.size() -1)
			return null;

		return(Sheet)(sheetList.elementAt(index));
	}
	
/** 포맷을 추가한다.
	@param index 포맷의 인덱스
	@param format 포맷 문자열
	*/
	public void addFormat(int index, String format)
	{
		// Formats are keyed by their number, so a later format with the same number replaces the
		// earlier one.
		formatList.put(new Integer(index), format);
	}
	/** 해당 인덱스에 해당하는 포맷 문자열을 반환한다.
	@param index 포맷의 인덱스
	@return 포맷 문자열
	*/
	public String getFormat(int index)
	{
		// A number never added gives null; presetFormat is not consulted here.
		return (String)(formatList.get(new Integer(index)));
	}

	/** 폰트의 정보를 추가한다.
	@param font 추가할 폰트
	*/
	public void addFont(CellFormatFont font)
	{
		fontList.addElement(font);
	}
	/**
	인덱스에 해당하는 Font 를 반환한다.
	@param index Font의 인덱스
	@return 엑셀 Font
	*/
	public CellFormatFont getFont(int index)
	{
		// Numbers above 4 move down by one before the lookup: 5 reads entry 4 and 6 reads entry 5,
		// so 4 and 5 both read entry 4.
		if(index > 4) index--;
		if(index < 0 || index > fontList.size() -1)
			return null;

		return(CellFormatFont)(fontList.elementAt(index));
	}

	/** 셀속성의 정보를 추가한다.
	@param cfs 추가할 속성
	*/
	public void addCellformat(CellFormatSource cfs)
	{
		cellFormatList.addElement(cfs);
	}
	/**
	인덱스에 해당하는 Cellformat 를 반환한다.
	@param index CellFormat의 인덱스
	@return CellFormat
	*/
	public CellFormatSource getCellFormat(int index)
	{
		if(index < 0 || index > cellFormatList.size() -1)
			return null;

		return(CellFormatSource)(cellFormatList.elementAt(index));
	}

	/** 이름의 정보를 추가한다.
	@param name 추가할 이름
	*/
	public void addName(Name name)
	{
		// Added both to the local list, for index lookups from PtgName, and to the workbook's
		// names.
		nameList.addElement(name);
		workBook.names.addName(name);
	}
	/**
	인덱스에 해당하는 이름을 반환한다.
	@param index 이름의 인덱스
	@return 이름
	*/
	public Name getName(int index)
	{
		// The index is zero-based; FormulaToString subtracts one from the 1-based index stored in
		// PtgName.
		if(index < 0 || index > nameList.size() -1)
			return null;

		return(Name)(nameList.elementAt(index));
	}

	/**
	외부 참조를 위한 Sheet 를 추가한다.
	@param sheet Sheet
	*/
	public void addExtSheet(Sheet sheet)
	{
		// Entries come in pairs per extern sheet, first sheet then last sheet, since Ref3d and
		// Area3d read them at 2n and 2n+1.
		extSheetList.addElement(sheet);
	}
	/**
	외부 참조를 위한 Sheet 를 반환한다.
	@param index 인덱스
	@return Excel Sheet
	*/
	public Sheet getExtSheet(int index)
	{
		if(index < 0 || index > extSheetList.size() -1)
			return null;

		return(Sheet)extSheetList.elementAt(index);
	}


	/**
	외부 이름을 추가한다.
	@param name 외부 이름
	*/
	public void addExtName(String name)
	{
		extNameList.addElement(name);
	}

	/**
	외부 이름을 반환한다.
	@param index 인덱스
	@return 외부 이름
	*/
	public String getExtName(int index)
	{
		// The index is 1-based: 1 reads element 0. Only negatives become null; an index past the
		// end makes elementAt throw.
		if(index < 0)
			return null;

		return(String)extNameList.elementAt(index-1);
	}

	/** 문자열을 추가한다.
	@param jStr 추가할 문자열
	*/
	public void addSst(JString jStr)
	{
		// The position in the list is the index that getSst and LabelSST records use.
		sharedString.addElement(jStr);
	}
	/**
	인덱스에 해당하는 문자열을 반환한다
	@param index 문자열 인덱스
	@return 문자열
	*/
	public JString getSst(int index)
	{
		if(index < 0 || index > sharedString.size() -1)
			return null;
		else
			return(JString)sharedString.elementAt(index);
	}


	/**
	SupBook 을 추가한다.
	@param vec 추가할 SupBook
	*/
	public void addSupBook(Vector vec)
	{
		supportBookList.addElement(vec);
	}

	/**
	ExternSheetList 추가
	@param bool 값
	*/
	public void addExternSheetValue(boolean bool)
	{
		externList.addElement(new Boolean(bool));
	}
	/**
	ExternSheetList 의 값을 반환한다.
	@param index 인덱스
	@return 값
	*/
	public boolean getExternSheetValue(int index)
	{
		// There is no bounds check: an index outside the list throws
		// ArrayIndexOutOfBoundsException.
		return ((Boolean)externList.elementAt(index)).booleanValue();
	}

	/**
	SupBook 정보를 반환한다.
	@param index 인덱스
	@return 외부 SupBook
	*/
	public Vector getSupBook(int index)
	{
		if(index < 0 || index > supportBookList.size() -1)
			return null;

		return (Vector)supportBookList.elementAt(index);
	}

	/**
	 * BIFF2 files hold one sheet, so its EOF finishes the whole read; cell, format, print and
	 * window records are handed to attReader.
	 */
	private void ReadBiff2(int opCode)
	{
		switch(opCode)
		{
 			case 0x0000:
 			case 0x0200 : attReader.Dimension(); break;
 			case 0x0001 : attReader.Blank(); break;
 			case 0x0002 : attReader.Integer(); break;
 			case 0x0003 : attReader.Number(); break;
 			case 0x0004 : attReader.Label2(); break;
 			case 0x0005 : attReader.Boolerr(); break;
 			case 0x0006 : attReader.Formula25(); break;
			case 0x0008 : attReader.Row25(); break;
 			case 0x000A :
				// Ends the loop and makes this single sheet part of the workbook, current and
				// selected.
				reader.DataType= -1;
				workBook.addSheet(sheet);
				workBook.currentSheet= sheet;
				workBook.getSelectedSheets().addSheet(sheet); /** Sheet 정리 */
			break; //End Of Sheets
 			case 0x0014 : attReader.Header(); break;
 			case 0x0015 : attReader.Footer(); break;
 			case 0x0018 : attReader.Name25(); break;
 			case 0x001C : attReader.Note(); break;
 			case 0x001D : attReader.Selection(); break;
 			case 0x001E : attReader.Format(); break;
 			case 0x0024 : attReader.ColWidth(); break;
 			case 0x0025 : attReader.DefRowHeight(); break;
 			// The four margin opcodes share one handler; only the last value read stays in margin,
 			// and read() clears it before the next record.
 			case 0x0026 : margin= attReader.Margin(); break;
 			case 0x0027 : margin= attReader.Margin(); break;
 			case 0x0028 : margin= attReader.Margin(); break;
 			case 0x0029 : margin= attReader.Margin(); break;
 			case 0x002A : attReader.PrintHeaders (); break;
 			case 0x002F : attReader.FilePass();	break;
 			case 0x0031 : attReader.Font(); break;
 			case 0x003E : attReader.Window2(); break;
			case 0x0042 : attReader.CodePage();	break;
 			case 0x0043 : attReader.XF2(); break;
			default : break;
 		}
	}
	/**
	 * The first pass over a BIFF3 sheet reads only the 1904 and palette records; at EOF it rewinds
	 * to the position stored after the BOF and switches to 30, so these settings are in place
	 * before the full pass reads cells.
	 */
	private void ReadBiff3Pre(int opCode)
	{
		switch(opCode)
		{
 			case 0x000A :
				reader.DataType= 30;
				reader.seekPosition();
				break;
			case 0x0022 : attReader.Rec1904(); break;
 			case 0x0092 : attReader.Palette(); break;
			default : break;
		}
	}
	/**
	 * Full pass over a BIFF3 sheet; its EOF ends the read and makes the sheet current and
	 * selected.
	 */
	private void ReadBiff3(int opCode)
	{
		switch(opCode)
		{
			case 0x0000 :
 			case 0x0200 :
				attReader.Dimension();
				break;
			case 0x000A :
				reader.DataType= -1;
				workBook.addSheet(sheet);
				workBook.currentSheet= sheet;
				workBook.getSelectedSheets().addSheet(sheet); /** Sheet 정리 */
				break; //End Of Sheets
 			case 0x0014 : attReader.Header(); break;
 			case 0x0015 : attReader.Footer(); break;
 			case 0x001C : attReader.Note(); break;
 			case 0x001D : attReader.Selection(); break;
 			case 0x001E : attReader.Format(); break;
 			case 0x0026 : margin= attReader.Margin(); break;
 			case 0x0027 : margin= attReader.Margin(); break;
 			case 0x0028 : margin= attReader.Margin(); break;
 			case 0x0029 : margin= attReader.Margin(); break;
 			case 0x002A : attReader.PrintHeaders(); break;
 			case 0x002B : attReader.PrintGridLines (); break;
 			case 0x002F : attReader.FilePass();	break;
 			case 0x0042 : attReader.CodePage();	break;
 			case 0x0201 : attReader.Blank(); break;
 			case 0x0203 : attReader.Number(); break;
 			case 0x0204 : attReader.Label(); break;
 			case 0x0205 : attReader.Boolerr(); break;
 			case 0x0206 : attReader.Formula34(); break;
 			case 0x0207 : attReader.RecString(); break;
 			case 0x0208 : attReader.Row34(); break;
 			case 0x0218 : attReader.Name34(); break;
 			case 0x0221 : attReader.Array(); break;
 			case 0x0225 : attReader.DefRowHeight(); break;
 			case 0x0231 : attReader.Font34(); break;
 			case 0x023E : attReader.Window2(); break;
 			case 0x0243 : attReader.XF3(); break;
 			case 0x027E : attReader.Rk(); break;
			default : break;
		}
	}

	/**
	 * Same first pass as for BIFF3, but returning to state 40.
	 */
	private void ReadBiff4Pre(int opCode)
	{
		switch(opCode)
		{
 			case 0x000A :
				reader.DataType= 40;
				reader.seekPosition();
				break;
			case 0x0022 : attReader.Rec1904(); break;
 			case 0x0092 : attReader.Palette(); break;
			default : break;
		}
	}
	/**
	 * Sheet contents for BIFF4, both for a single-sheet file and for each sheet inside a BIFF4
	 * workbook.
	 */
	private void ReadBiff4(int opCode)
	{
		switch(opCode)
		{
 			case 0x0000 :
 			case 0x0200 : 
				attReader.Dimension();
				break;
			case 0x000A :
				// An empty sheetList means a single-sheet file whose sheet was never registered,
				// so it is added, selected and made current; in a workbook the first sheet
				// (tabIndex 1 after its BOF) is selected instead.
				if(sheetList.size() == 0)
				{
					workBook.addSheet(sheet);
					workBook.getSelectedSheets().addSheet(sheet); /** Sheet 정리 */
					workBook.currentSheet= sheet;
				}
				else if(tabIndex == 1)
				{
					workBook.getSelectedSheets().addSheet(sheet); /** Sheet 정리 */
					workBook.currentSheet= sheet;
				}
			
				// 마지막 Sheet 를 읽으면 종료한다.
				if(tabIndex >= sheetList.size())
					reader.DataType = -1;
				break; //End Of Sheets

 			case 0x0014 : attReader.Header(); break;
 			case 0x0015 : attReader.Footer(); break;
 			case 0x001C : attReader.Note(); break;
 			case 0x001D : attReader.Selection(); break;
 			case 0x0022 : attReader.Rec1904(); break;
 			case 0x002F : attReader.FilePass();	break;
 			case 0x0042 : attReader.CodePage();	break;
 			case 0x0055 : attReader.DefColWidth(); break;
 			case 0x0099 :
				attReader.StandarWidth();
				break;
 			case 0x0201 : attReader.Blank(); break;
 			case 0x0203 : attReader.Number(); break;
 			case 0x0204 : attReader.Label(); break;
 			case 0x0205 : attReader.Boolerr(); break;
 			case 0x0207 : attReader.RecString(); break;
 			case 0x0208 : attReader.Row34(); break;
 			case 0x0218 : attReader.Name34(); break;
 			case 0x0221 : attReader.Array(); break;
			case 0x0225 : attReader.DefRowHeight();	break;
 			case 0x0231 : attReader.Font34(); break;
 			case 0x023E : attReader.Window2(); break;
 			case 0x027E : attReader.Rk(); break;
 			case 0x0406 : attReader.Formula34(); break;
 			// A nested BOF starts the next sheet of a workbook: the sheet at tabIndex is
 			// initialised and a first pass (44) starts from here. tabIndex advances even when Bof4
 			// reports another type.
 			case 0x0409 :
				attReader.Bof4();
				if(reader.DataType == 40)
				{
					initWorkSheet(getSheet(tabIndex));
					reader.DataType= 44;
					reader.storePosition();
				}
				tabIndex++;
				break;
 			case 0x041E : attReader.Format(); break;
 			case 0x0443 : attReader.XF4(); break;
			default : break;
		}
	}

	/**
	 * BIFF4 workbook globals: sheet entries, protection and code page; each sheet BOF sends that
	 * sheet into a first pass.
	 */
	private void ReadBiff4W(int opCode)
	{
		switch(opCode)
		{
 			case 0x002F : attReader.FilePass();	break;
 			case 0x0042 : attReader.CodePage();	break;
 			case 0x0085 : attReader.BoundSheet(); break;
 			case 0x0409 :
				attReader.Bof4();
				if(reader.DataType == 40)
				{
					initWorkSheet(getSheet(tabIndex));
					reader.storePosition();
					reader.DataType= 44;
				}
				tabIndex++;
				break;
			default : break;
		}
	}

	/**
	 * Sheet contents for BIFF5; the same handlers cover the BIFF2-style and BIFF3-style opcodes of
	 * each record.
	 */
	private void ReadBiff5(int opCode)
	{
		switch(opCode)
		{
			case 0x0000 :
			case 0x0200 :
				attReader.Dimension();
				break;
 			case 0x0001 :
 			case 0x0201 : attReader.Blank(); break;
 			case 0x0002 : attReader.Integer(); break;
			case 0x0003 : attReader.Number2(); break;
			case 0x0004 : attReader.Label2(); break;
			case 0x0005 : attReader.Boolerr2(); break;
 			case 0x0006 : attReader.Formula25(); break;
 			case 0x0008 :
 			case 0x0208 : attReader.Row25(); break;
 			case 0x000A :
						// EOF only ends the read after the last listed sheet; if no sheet was
						// selected by then, the last one becomes selected and current.
						if(tabIndex >= sheetList.size())
						{
							reader.DataType= -1;
							if(workBook.getSelectedSheets().getSize() <1)
							{
								workBook.getSelectedSheets().addSheet(sheet); /** Sheet 정리 */
								workBook.currentSheet= sheet;
							}
						}
						break; //End Of WorkSheet
			case 0x0014 : attReader.Header(); break;
			case 0x0015 : attReader.Footer (); break;
			case 0x0017 :
				attReader.ExternSheet();
			break;
 			case 0x001C : attReader.Note(); break;
 			case 0x001D : attReader.Selection(); break;
			case 0x0023 : attReader.ExternName25(); break;
 			case 0x0024 : attReader.ColWidth(); break;
			case 0x0025 : attReader.DefRowHeight();	break;
 			case 0x0026 : attReader.Margin(); break;
 			case 0x0027 : attReader.Margin(); break;
 			case 0x0028 : attReader.Margin(); break;
 			case 0x0029 : attReader.Margin(); break;
 			case 0x002A : attReader.PrintHeaders(); break;
 			case 0x002B : attReader.PrintGridLines(); break;
 			case 0x002F : attReader.FilePass();	break;
 			case 0x003E :
			case 0x023E : 
				attReader.Window2(); 
				break;
 			case 0x007D : attReader.ColumnInfo(); break;
 			case 0x007E :
 			case 0x027E : attReader.Rk(); break;
			case 0x0083 : attReader.HCenter(); break;
 			case 0x0084 : 
				attReader.VCenter();
 				break;
			case 0x00BD : attReader.MultiRk(); break;
			case 0x00BE : attReader.MultiBlank(); break;
			case 0x00D6 : attReader.RString(); break;
 			case 0x0203 : attReader.Number(); break;
 			case 0x0204 : attReader.Label(); break;
 			case 0x0205 : attReader.Boolerr(); break;
 			case 0x0206 :
 			case 0x0406 : attReader.Formula34(); break;
 			case 0x04BC : attReader.SharedFormula(); break;
			// A BOF inside the sheet stream starts the next substream; only a worksheet (50)
			// initialises the sheet at tabIndex, but tabIndex advances for every substream.
			case 0x0809 :
				defineBiffVersion();
				if(reader.DataType == 50)
					initWorkSheet(getSheet(tabIndex));
				tabIndex++;
				break;
			default : break;
		}
	}

	/**
	 * First pass over a BIFF5 single-sheet file, collecting sheet, palette, code page and
	 * protection records.
	 */
	private void ReadBiff5Pre(int opCode)
	{
		switch(opCode)
		{
			case 0x000A :
				reader.DataType = 50;
				reader.seekPosition();			
				// After rewinding, the sheet at tabIndex becomes current and tabIndex moves to the
				// next one.
				sheet= getSheet(tabIndex++);
			break;
 			case 0x002F : 
				attReader.FilePass();	break;
 			case 0x0042 : 
				attReader.CodePage();	break;
 			case 0x0085 : attReader.BoundSheet(); break;
 			case 0x0092 : attReader.Palette(); break;
			default : break;
		}
	}
	/**
	 * First pass over BIFF5 workbook globals; its EOF rewinds and reads the globals again as state
	 * 51.
	 */
	private void ReadBiff5WPre(int opCode)
	{
		switch(opCode)
		{
			case 0x000A :
				reader.DataType = 51;
				reader.seekPosition();			
				// The workbook's first sheet is current during the second pass over the globals.
				sheet= workBook.getSheet(0);
			break;
 			case 0x002F : 
			attReader.FilePass();	break;
 			case 0x0042 : attReader.CodePage();	break;
 			case 0x0085 : attReader.BoundSheet(); break;
 			case 0x0092 : attReader.Palette(); break;
			default : break;
		}

	}

	/**
	 * Second pass over BIFF5 globals; its EOF switches to 50 without rewinding, so reading
	 * continues into the sheet substreams that follow.
	 */
	private void ReadBiff5W(int opCode)
	{
		switch(opCode)
		{
			case 0x000A :
				reader.DataType= 50;
			break;
			case 0x0017 : attReader.ExternSheet(); break;
			case 0x0018 : 
			case 0x0218 : 
				attReader.Name25();	break;
 			case 0x001E : 
			case 0x041E : 
				attReader.Format();	break;
			case 0x0022 : attReader.Rec1904(); break;
			case 0x0025 : 
			case 0x0225 : 
 				attReader.DefRowHeight();	break;
 			case 0x002F : attReader.FilePass();	break;
			case 0x0031 : 
 			case 0x0231 : 
				attReader.Font();	break;
			case 0x0042 : attReader.CodePage();	break;
 			case 0x0055 : 
				attReader.DefColWidth();
 				break;
			case 0x0099 : 
				attReader.StandarWidth();
				break;
			case 0x00E0 : attReader.XF5(); break;
			case 0x0443 : attReader.XF4(); break;
			default:
				break;
		}

	}

	/**
	 * Sheet substream records for BIFF8. Each worksheet BOF selects the next sheet from sheetList,
	 * and EOF turns the collected fragments, conditional formats and filter records into sheet
	 * structures.
	 */
	private void ReadBiff8(int opCode)  throws Exception
	{
		switch(opCode)
		{
			case 0x0001 :
			case 0x0201 : attReader8.Blank(); break;
			case 0x0003 :
			case 0x0203 : attReader8.Number(); break;
			case 0x0005 :
			case 0x0205 : attReader8.Boolerr(); break;
			case 0x0006 :
			case 0x0406 : attReader8.Formula(); break;
			case 0x0008 :
			case 0x0208 : attReader8.Row25(); break;
			case 0x000A: 
				// An EOF opcode whose record still has unread bytes is ignored.
				if(reader.getRecLeft() != 0)
					break;
				if(tabIndex >= sheetList.size())
				{
					reader.DataType= -1;
					// When the last sheet ends, the workbook's maxSheet becomes the sheet count
					// plus one.
					workBook.maxSheet = (sheetList.size() +1);
				}
				// Order: row formats, then cell format parts from treeSet, then conditional
				// formats, then value runs; makeValueParts clears treeSet, so it has to run after
				// applyCellFormatParts.
				rowFormatParts.setApply(this);
				applyCellFormatParts();
				applyConditionalCellFormat();
				makeValueParts();
				
				// The filter is built only once all filter records of the sheet (0x009B, 0x009D)
				// have been seen; resetting the flag keeps it from the next sheet.
				if(isFiltered)
				{
					attReader8.initFilter();
					isFiltered = false;
				}
				// Every BIFF8 sheet gets paper 4 from Papers, and its outline state is
				// recalculated after the parts above are in place.
				sheet.pageFormat.setPaper(Papers.getPaper(4));
				FileProcessor.outlineRecalc(sheet);
				break;
			case 0x001C : attReader8.Note(); break;
 			case 0x001D : attReader8.Selection(); break;
 			case 0x003C : // Continue 레코드
				// A continuation following record 0x00E9 is skipped; any other continuation in a
				// sheet is read as drawing data.
				if(reader.oldOpCode != 0x00E9)
				{
					attReader8.MSODrawing();
				}
				break;
 			case 0x003E :
 			case 0x023E : attReader8.Window2(); break;
			case 0x0041 : attReader8.pane(); break;
			case 0x007D : attReader8.ColumnInfo(); break;
			case 0x007E :
			case 0x027E : attReader8.Rk(); break;
			case 0x009B :
				attReader8.setFilterType();
				isFiltered = true;
				break;
			case 0x009D :
				attReader8.setAutoFilter();
				isFiltered = true;
				break;
			case 0x009E : attReader8.autoFilter(); break;
 			case 0x00A0 : attReader8.zoomMagnification(); break;
 			case 0x00AF : attReader8.scenario(); break;
			case 0x00BD : attReader8.MultiRk(); break;
			case 0x00BE : attReader8.MultiBlank(); break;
			case 0x00D6 : attReader8.RString(); break;
			case 0x00E5 : attReader8.cellMurge(); break;
 			case 0x00EC : attReader8.MSODrawing(); break;
 			case 0x00FD : attReader8.LabelSST(); break;
			case 0x01B0 : attReader8.conditionalCellFormat(); break;
			case 0x0204 : attReader8.Label(); break;
			case 0x04BC : 
				attReader8.SharedFormula();
				break;
			// BOF of the next substream: only a worksheet (80) gets its sheet initialised and
			// condCellFormatList emptied; other types leave a DataType that ReadNotYet handles
			// until their EOF, and tabIndex advances either way.
			case 0x0809 :
				defineBiffVersion();
				if(reader.DataType == 80)
				{
					initWorkSheet(getSheet(tabIndex));
					condCellFormatList.removeAllElements();
				}
				tabIndex++;
				break;

			default:
				break;
		}

	}

	/**
	 * Second pass over the BIFF8 globals: fonts, XFs, formats, styles, names, extern sheets and
	 * names, the SST and the drawing group. Its EOF switches to 80 without rewinding, so the sheet
	 * substreams follow directly.
	 */
	private void ReadBiff8W(int opCode) throws Exception
	{
		switch(opCode)
		{
			case 0x000A : reader.DataType= 80; break;

			case 0x0017 : 
				attReader8.ExternSheet();
				break;

			case 0x0018:
 			case 0x0218:
 							attReader8.Name(); break;

 			case 0x001E :
 			case 0x041E : attReader8.Format(); break;

 			case 0x0023 :
 			case 0x0223 : 
				attReader8.externName();
 				break;

 			case 0x0025 :
 			case 0x0031 : 
 			case 0x0231 : 
 				attReader8.Font();	break;

			// Continue records in the globals go to attReader8.Continue; inside sheets ReadBiff8
			// routes them by oldOpCode instead.
			case 0x003C : attReader8.Continue(); break;

			case 0x0099 : attReader8.StandarWidth(); break;

 			case 0x00E0 :  attReader8.XF(); break;

			case 0x00EB :
				attReader8.MSODrawingGroup();
				break;

 			case 0x00FC : attReader8.Sst(); break;

 			case 0x0293 : attReader8.Style(); break;

			default:
				break;
		}

	}

	/**
	 * First pass over the BIFF8 globals: sheet entries, palette and supporting books. At EOF the
	 * reader rewinds to the position stored after the BOF, switches to 81 and makes the first
	 * listed sheet current, so the second pass finds sheetList already filled.
	 */
	private void ReadBiff8WPre(int opCode)
	{
		switch(opCode)
		{
			case 0x000A :
				reader.DataType = 81;
				reader.seekPosition();
				sheet= getSheet(0);
			break;
 			case 0x002F : // 암호가 걸린 파일은 읽지 않는다.
				// DataType 255 ends the loop and read() returns false; IS_PROTECTED tells the
				// caller why.
				reader.DataType = 255;
				FileProcessor.IS_PROTECTED = true;
			break;
 			case 0x0085 : 
			attReader8.BoundSheet(); 
			break;
 			case 0x0092 : 
				attReader8.Palette(); 
			break;
			case 0x01AE : attReader8.supportBook(); break;
			default : break;
		}
	}
	
	/**
	 * Skips records of substreams that are not interpreted; EOF ends the read after the last
	 * sheet, and a BOF re-runs version detection by BiffType so a following worksheet returns to
	 * its normal state.
	 */
	private void ReadNotYet(int opCode)
	{
		switch(opCode)
		{
			case 0x000A :
				if(tabIndex >= sheetList.size())
					reader.DataType= -1;
				break;

			case 0x0809 :
				switch (reader.BiffType)
				{
					case 30:
						attReader.Bof3();
						if(reader.DataType == 30)
							initWorkSheet(getSheet(tabIndex));
						tabIndex++;
					break;
					case 40:
						attReader.Bof4();
						if(reader.DataType == 40)
							initWorkSheet(getSheet(tabIndex));
						tabIndex++;
					break;

					case 50:
						defineBiffVersion();
						if(reader.DataType == 50)
							initWorkSheet(getSheet(tabIndex));
						tabIndex++;
					break;

					case 80:
						defineBiffVersion();
						if(reader.DataType == 80)
							initWorkSheet(getSheet(tabIndex));
						tabIndex++;
					break;

					default :
					break;
				}
				break;

			default :
				break;
		}
	}

	public int geometryXPointList[] = null;
	public int geometryYPointList[] = null;
	public int geometryRight = -1;
	public int geometryBottom = -1;

	/**
	Excel 도형 타입을 GarnoRia 도형 타입으로 바꾸고 기본 조절값을 설정한다.
	*/
	public int getJClacShapeType(int type)
	{

		// All six adjust fields are cleared first so values from a previous call never reach a
		// shape that sets fewer of them.
		outputAdjustValue = 0;
		outputAdjust2Value = 0;
		outputAdjust3Value = 0;
		outputAdjust4Value = 0;
		outputAdjust5Value = 0;
		outputAdjust6Value = 0;


		// Maps an Excel shape number to a GarnoRia shape code and sets its default adjust values.
		// Example: 2 returns 1204 with outputAdjustValue 4320, which setAutoShapeProperties turns
		// into 4320/21600 = 0.2.
		switch(type)
			{
				case 1:
					return 1200;
				case 2:
					outputAdjustValue = 4320;
					return 1204;
				case 3:
					return 1208;
				case 4:
					return 1203;
				case 5:
					return 1206;
				case 6:
					return 1207;
				case 7:
					return 1201;
				case 8:
					return 1202;
				case 9:
					return 1209;
				case 10:
					return 1205;
				case 11:
					outputAdjustValue = 4320;
					return 1210;
				case 12:
					return 1503;
				case 13:
					return 1300;
				case 15:
					return 1318;
				case 16:
					outputAdjustValue = 4320;
					return 1213;
				case 19:
					return 1224;
				case 20:
					return 1000;
				case 21:
					outputAdjustValue = 3564;
					return 1227;
				case 22:
					outputAdjustValue = 4320;
					return 1212;
				case 23:
					return 1217;
				// Numbers 41 to 52 come in groups of three with repeating adjust sets, and
				// setAutoShapeProperties handles the same groupings together.
				case 41:
					outputAdjustValue = -9504;
					outputAdjust2Value = 24623;
					return 1613;
				case 42:
					outputAdjustValue = -10368;
					outputAdjust2Value = 23760;
					outputAdjust3Value = -3672;
					outputAdjust4Value = 3600;
					outputAdjust5Value = -1800;
					return 1614;
				case 43:
					outputAdjustValue = 24192;
					outputAdjust2Value = 1800;
					outputAdjust3Value = 25704;
					outputAdjust4Value = 21600;
					return 1615;
				case 44:
					outputAdjustValue = -9504;
					outputAdjust2Value = 24623;
					return 1609;
				case 45:
					outputAdjustValue = -10368;
					outputAdjust2Value = 23760;
					outputAdjust3Value = -3672;
					outputAdjust4Value = 3600;
					outputAdjust5Value = -1800;
					return 1610;
				case 46:
					outputAdjustValue = 24192;
					outputAdjust2Value = 1800;
					outputAdjust3Value = 25704;
					outputAdjust4Value = 21600;
					return 1611;
				case 47:
					outputAdjustValue = -9504;
					outputAdjust2Value = 24623;
					return 1605;
				case 48:
					outputAdjustValue = -10368;
					outputAdjust2Value = 23760;
					outputAdjust3Value = -3672;
					outputAdjust4Value = 3600;
					outputAdjust5Value = -1800;
					return 1606;
				case 49:
					outputAdjustValue = 24192;
					outputAdjust2Value = 1800;
					outputAdjust3Value = 25704;
					outputAdjust4Value = 21600;
					return 1607;
				case 50:
					outputAdjustValue = -9504;
					outputAdjust2Value = 24623;
					return 1617;
				case 51:
					outputAdjustValue = -10368;
					outputAdjust2Value = 23760;
					outputAdjust3Value = -3672;
					outputAdjust4Value = 3600;
					outputAdjust5Value = -1800;
					return 1618;
				case 52:
					outputAdjustValue = 24192;
					outputAdjust2Value = 1800;
					outputAdjust3Value = 25704;
					outputAdjust4Value = 21600;
					return 1619;
				case 53:
					outputAdjustValue = 5400;
					outputAdjust2Value = 2700;
					return 1509;
				case 54:
					outputAdjustValue = 5400;
					outputAdjust2Value = 18900;
					return 1508;
				case 55:
					outputAdjustValue = 16200;
					return 1319;
				case 56:
					return 1211;
				case 57:
					outputAdjustValue = 2376;
					return 1218;
				case 58:
					return 1504;
				case 59:
					return 1505;
				case 60:
					outputAdjustValue = 2700;
					return 1507;
				case 61:
					outputAdjustValue = 1512;
					outputAdjust2Value = 25920;
					return 1600;
				case 62:
					outputAdjustValue = 1512;
					outputAdjust2Value = 25920;
					return 1601;
				case 63:
					outputAdjustValue = 1296;
					outputAdjust2Value = 25704;
					return 1602;
				case 64:
					outputAdjustValue = 3240;
					outputAdjust2Value = 10800;
					return 1514;
				case 65:
					outputAdjustValue = 18900;
					return 1215;
				case 66:
					return 1301;
				case 67:
					return 1303;
				case 68:
					return 1302;
				case 69:
					return 1304;
				case 70:
					outputAdjustValue = 5400;
					outputAdjust2Value = 5400;
					return 1305;
				case 71:
					return 1500;
				case 72:
					return 1501;
				case 73:
					return 1221;
				case 74:
					return 1220;
				case 76:
					outputAdjustValue = 6480;
					outputAdjust2Value = 8640;
					outputAdjust3Value = 4320;
					return 1306;
				case 77:
					return 1321;
				case 78:
					return 1320;
				case 79:
					outputAdjustValue = 7201;
					outputAdjust2Value = 5400;
					outputAdjust3Value = 3600;
					outputAdjust4Value = 8100;
					return 1322;
				case 80:
					outputAdjustValue = 14400;
					outputAdjust2Value = 5400;
					outputAdjust3Value = 18000;
					outputAdjust4Value = 8100;
					return 1323;
				case 81:
					return 1324;
				case 82:
					outputAdjustValue = 5400;
					outputAdjust2Value = 4795;
					outputAdjust3Value = 2700;
					outputAdjust4Value = 8100;
					return 1325;
				case 83:
					outputAdjustValue = 5400;
					outputAdjust2Value = 8100;
					outputAdjust3Value = 2700;
					outputAdjust4Value = 9072;
					return 1326;
				case 84:
					outputAdjustValue = 4320;
					return 1214;
				case 85:
					return 1228;
				case 86:
					outputAdjustValue = 1620;
					return 1229;
				case 87:
					return 1230;
				case 88:
					outputAdjustValue = 1620;
					outputAdjust2Value = 10800;
					return 1231;
				case 89:
					return 1310;
				case 90:
					outputAdjustValue = 9180;
					outputAdjust2Value = 18360;
					outputAdjust3Value = 5940;
					return 1311;
				case 91:
					outputAdjustValue = 16200;
					outputAdjust2Value = 2700;
					return 1308;
				case 92:
					return 1506;
				case 93:
					return 1316;
				case 94:
					outputAdjustValue = 16200;
					outputAdjust2Value = 5400;
					return 1317;
				case 95:
					return 1219;
				case 96:
					outputAdjustValue = 17496;
					return 1216;
				case 97:
					return 1512;
				case 98:
					outputAdjustValue = 3240;
					return 1513;
				case 101:
					return 1309;
				case 102:
					outputAdjust3Value = 12960;
					outputAdjust2Value = 19224;
					outputAdjustValue = 14472;
					return 1312;
				case 103:
					outputAdjust3Value = 7344;
					outputAdjust2Value = 19008;
					outputAdjustValue = 13176;
					return 1313;
				case 104:
					outputAdjust3Value = 6912;
					outputAdjust2Value = 19224;
					outputAdjustValue = 13608;
					return 1314;
				case 105:
					outputAdjust3Value = 12744;
					outputAdjust2Value = 19224;
					outputAdjustValue = 14040;
					return 1315;
				case 106:
					outputAdjustValue = 1555;
					outputAdjust2Value = 25920;
					return 1603;
				case 107:
					outputAdjustValue = 5400;
					outputAdjust2Value = 5400;
					outputAdjust3Value = 18792;
					return 1511;
				case 108:
					outputAdjustValue = 5400;
					outputAdjust2Value = 15768;
					outputAdjust3Value = 3240;
					return 1510;
				case 109:
					return 1400;
				case 110:
					return 1402;
				case 111:
					return 1403;
				case 112:
					return 1404;
				case 113:
					return 1405;
				case 114:
					return 1406;
				case 115:
					return 1407;
				case 116:
					return 1408;
				case 117:
					return 1409;
				case 118:
					return 1410;
				case 119:
					return 1411;
				case 120:
					return 1412;
				case 121:
					return 1414;
				case 122:
					return 1415;
				case 123:
					return 1416;
				case 124:
					return 1417;
				case 125:
					return 1418;
				case 126:
					return 1419;
				case 127:
					return 1420;
				case 128:
					return 1421;
				case 130:
					return 1422;
				case 131:
					return 1424;
				case 132:
					return 1425;
				case 133:
					return 1426;
				case 134:
					return 1427;
				case 135:
					return 1423;
				case 176:
					return 1401;
				case 177:
					return 1413;
				case 178:
					outputAdjustValue = -1800;
					outputAdjust3Value = -1800;
					return 1612;
				case 179:
					outputAdjustValue = -1800;
					outputAdjust3Value = -1800;
					return 1608;
				case 180:
					outputAdjustValue = -1800;
					outputAdjust3Value = -1800;
					return 1604;
				case 181:
					outputAdjustValue = -1800;
					outputAdjust3Value = -1800;
					return 1616;
				case 182:
					outputAdjustValue = 6480;
					outputAdjust2Value = 8640;
					outputAdjust3Value = 3240;
					return 1307;
				case 183:
					outputAdjustValue = 5400;
					return 1222;
				case 184:
					outputAdjustValue = 10800;
					return 1223;
				case 185:
					return 1225;
				case 186:
					outputAdjustValue = 2700;
					return 1226;
				case 187:
					outputAdjustValue = 8100;
					return 1502;
				case 188:
					outputAdjustValue = 1080;
					outputAdjust2Value = 10800;
					return 1515;
				// 201 and every number without a case give -1; 202 maps to the same code as 1.
				case 201:
					return -1;
				case 202:
					return 1200;
				default:
					return -1;
			}
	}



	/**
	조절값과 좌표 목록으로 도형의 비율값을 설정한다.
	*/
	public void setAutoShapeProperties(TObjectWrapper tObject, int type)
	{
		// -9999 marks a value as unset; only values that differ from it are copied out at the end.
		// Slots 0 to 3 each pair a width and a height proportion.
		double iOffProportionW0 = -9999, iOffProportionH0 = -9999,
			iOffProportionW1 = -9999, iOffProportionH1 = -9999,
			iOffProportionW2 = -9999, iOffProportionH2 = -9999,
			iOffProportionW3 = -9999, iOffProportionH3 = -9999,
			iOffValueDouble0 = -9999, iOffValueDouble1 = -9999;

		switch(type)
		{
			case 0:
			{
				// Case 0 uses the point lists instead of the adjust values; each coordinate is
				// divided by geometryRight or geometryBottom, giving fractions of the shape box.
				int size = this.geometryXPointList.length;
				TAutoShape tAutoShape = ((TAutoShapeWrapper)tObject).tAutoShape;	
				int shapeType = ((TAutoShapeWrapper)tObject).tAutoShape.getShapeType();
				
				// For shape 1003, points come in groups of three: indexes 0, 3, 6 and so on are
				// vertices and the two points between them are control points. With 7 points,
				// vertices 0, 3, 6 fill proportionW of length 7/3+1 = 3, and points 1, 2, 4, 5
				// fill curve arrays of length (7/3)*2 = 4; the sizes fit exactly when the count is
				// 3n+1.
				if( shapeType == 1003)
				{
					// 곡선: 세 점마다 첫 점은 꼭짓점, 나머지 두 점은 곡선 제어점
					double[] proportionW = new double[(size/3)+1];
					double[] proportionH = new double[(size/3)+1];
					double[] curveProportionW = new double[(size/3)*2];
					double[] curveProportionH = new double[(size/3)*2];

					int j = 0, k = 0;
					for(int i = 0 ; i < size ; i++)
					{
						if( (i+1) %3  == 1)
						{
							proportionW[j] = (double)this.geometryXPointList[i] / this.geometryRight;
							proportionH[j] = (double)this.geometryYPointList[i] / this.geometryBottom;
							j++;
						} else
						{
							curveProportionW[k] = (double)this.geometryXPointList[i] / this.geometryRight;
							curveProportionH[k] = (double)this.geometryYPointList[i] / this.geometryBottom;
							k++;
						}
					}
					
					// The cast below requires the shape with type 1003 to be a TAutoCurve.
					tAutoShape.setProportionW(proportionW);
					tAutoShape.setProportionH(proportionH);
					((TAutoCurve)tAutoShape).setCurveProportionW(curveProportionW);
					((TAutoCurve)tAutoShape).setCurveProportionH(curveProportionH);
					return;
				}
				double[] proportionW = new double[size];
				double[] proportionH = new double[size];
				for(int i = 0 ; i < size ; i++)
				{
					proportionW[i] = (double)this.geometryXPointList[i] / this.geometryRight;
					proportionH[i] = (double)this.geometryYPointList[i] / this.geometryBottom;
				}

				tAutoShape.setProportionW(proportionW);
				tAutoShape.setProportionH(proportionH);
				return;
			}

			case 2:
				// Most cases divide by 21600.0, turning an adjust value into a fraction of the
				// full range; the double divisor keeps the fraction.
				iOffValueDouble0 = this.outputAdjustValue / 21600.0;
			break;

			case 5:
				iOffProportionW0 = this.outputAdjustValue / 21600.0;
			break;

			case 7:
				iOffProportionW0 = this.outputAdjustValue / 21600.0;
			break;

			case 8:
				iOffProportionW0 = this.outputAdjustValue / 20572.0;
			break;

			case 9:
				iOffValueDouble0 = this.outputAdjustValue / 21600.0;
			break;

			case 10:
				iOffProportionW0 = this.outputAdjustValue / 21600.0;
			break;

			case 11:
				iOffValueDouble0 = this.outputAdjustValue / 21600.0;
			break;

			case 13:
				// Both proportions are measured from the opposite edge: adjusts 16200 and 5400
				// give W0 = 0.25 and H0 = 0.75.
				iOffProportionW0 = (21600 - this.outputAdjustValue) / 21600.0;
				iOffProportionH0 = (21600 - this.outputAdjust2Value) / 21600.0;
			break;

			case 15:
				iOffProportionW0 = this.outputAdjustValue / 21600.0;
			break;

			case 16:
				iOffValueDouble0 = this.outputAdjustValue / 21600.0;
			break;

			case 21:
				iOffValueDouble0 = this.outputAdjustValue / 21600.0;
			break;

			case 22:
				iOffValueDouble0 = this.outputAdjustValue / 10800.0;
				iOffValueDouble1 = .22 * iOffValueDouble0;
			break;

			case 23:
				iOffProportionW0 = this.outputAdjustValue / 21600.0;
			break;

			case 41:
			case 44:
			case 47:
			case 50:
				iOffProportionW1 = this.outputAdjustValue / 21600.0;
				iOffProportionH1 = this.outputAdjust2Value / 21600.0;
				// A zero third adjust is replaced by -1800 in the field itself, so W0 becomes
				// -1800/21600 = -1/12 and the field keeps -1800 afterwards.
				if( this.outputAdjust3Value == 0) this.outputAdjust3Value = -1800 ;

				iOffProportionW0 =  this.outputAdjust3Value / 21600.0;
				iOffProportionH0 = 0.16666666666666666;
			break;

			case 42:
			case 45:
			case 48:
			case 51:
				iOffProportionW1 = this.outputAdjustValue / 21600.0;
				iOffProportionH1 = this.outputAdjust2Value / 21600.0;
				iOffProportionW2 =  this.outputAdjust3Value / 21600.0;
				iOffProportionH2 =  this.outputAdjust4Value / 21600.0;

				iOffProportionW0 =  this.outputAdjust5Value / 21600.0;
				iOffProportionH0 =  iOffProportionH2;
			break;

			case 43:
			case 46:
			case 49:
			case 52:
				iOffProportionW1 = this.outputAdjustValue / 21600.0;
				iOffProportionH1 = this.outputAdjust2Value / 21600.0;
				iOffProportionW3 =  this.outputAdjust3Value / 21600.0;
				iOffProportionH3 =  this.outputAdjust4Value / 21600.0;

				iOffProportionW2 =  iOffProportionW3;
				iOffProportionH2 =  0.16666666666666666;

				// The sign of W3 picks a W0 just outside the box on that side: -1/12 for a
				// negative W3, 1 + 1/12 for zero or positive.
				if( iOffProportionW3 < 0 )
				{
					iOffProportionW0 = -0.08333333333333333;
				} else
				{
					iOffProportionW0 = 1.0833333333333333;
				}
				iOffProportionH0 = iOffProportionH2;
			break;

			case 53:
				iOffProportionW0 = this.outputAdjustValue / 21600.0;
				iOffProportionH0 = (21600 - this.outputAdjust2Value) / 21600.0;
				iOffValueDouble0 = iOffProportionH0 * 0.45714;
			break;
			
			case 54:
				iOffProportionW0 = this.outputAdjustValue / 21600.0;
				iOffProportionH0 = this.outputAdjust2Value / 21600.0;
				iOffValueDouble0 = iOffProportionH0 * 0.45714;
			break;

			case 55:
				iOffProportionW0 = this.outputAdjustValue / 21600.0;
			break;

			case 57:
				iOffProportionW0 = this.outputAdjustValue / 21600.0;
				iOffProportionH0 = iOffProportionW0 / .335;
			break;

			case 58:
				iOffProportionW0 = this.outputAdjustValue / 10800.0;
			break;

			case 59:
				iOffProportionW0 = this.outputAdjustValue / 10800.0;
			break;

			case 60:
				iOffProportionW0 = this.outputAdjustValue / 10800.0;
			break;

			case 61:
				iOffProportionW0 = this.outputAdjustValue / 21600.0;
				iOffProportionH0 = this.outputAdjust2Value / 21600.0;
			break;

			case 62:
				iOffProportionW0 = this.outputAdjustValue / 21600.0;
				iOffProportionH0 = this.outputAdjust2Value / 21600.0;
				iOffValueDouble0 = .25;
			break;

			case 63:
				iOffProportionW0 = this.outputAdjustValue / 21600.0;
				iOffProportionH0 = this.outputAdjust2Value / 21600.0;
			break;

			case 64:
				// With the defaults 3240 and 10800 from getJClacShapeType: H0 = 3240/5400*1.25 =
				// 0.75, value 0 = 0.2625, value 1 = (10800-8640)/4320 = 0.5; that is not below
				// 0.5, so W1 = 0 and slots 0 and 1 are used.
				iOffProportionH0 = this.outputAdjustValue / 5400.0 * 1.25;
				iOffValueDouble0 = .35 * iOffProportionH0;
				iOffValueDouble1 = (this.outputAdjust2Value - 8640) / 4320.0;
				if( iOffValueDouble1 < .5)
				{
					iOffProportionW0 = (.5 - iOffValueDouble1) * 2.0;
					break;
				}
				iOffProportionW1 = (iOffValueDouble1 - .5) * 2.0;
			break;

			case 65:
				iOffProportionW0 = (21600 - this.outputAdjustValue) / 21600.0;
			break;

			case 66:
				iOffProportionW0 = this.outputAdjustValue / 21600.0;
				iOffProportionH0 = (21600 - this.outputAdjust2Value) / 21600.0;
			break;

			case 68:
				iOffProportionW0 = this.outputAdjust2Value / 21600.0;
				iOffProportionH0 = this.outputAdjustValue / 21600.0;
			break;

			case 69:
				iOffProportionW0 = this.outputAdjustValue / 21600.0;
				iOffProportionH0 = this.outputAdjust2Value / 21600.0;
			break;

			case 70:
				iOffProportionW0 = this.outputAdjustValue / 21600.0;
				iOffProportionH0 = this.outputAdjust2Value / 21600.0;
			break;

			case 76:
				iOffProportionW0 = (10800 - this.outputAdjust2Value) / 21600.0;
				iOffProportionH0 = this.outputAdjust3Value / 21600.0;
				iOffProportionW1 = (10800 - this.outputAdjustValue) / 21600.0;
			break;

			case 77:
				iOffProportionW0 = this.outputAdjust3Value / 21600.0;
				iOffProportionH0 = this.outputAdjust4Value / 21600.0;
				iOffProportionH1 = this.outputAdjust2Value / 21600.0;
				iOffProportionW2 = this.outputAdjustValue / 21600.0;
			break;

			case 78:
				iOffProportionW0 = (21600 - this.outputAdjust3Value) / 21600.0;
				iOffProportionH0 = this.outputAdjust4Value / 21600.0;
				iOffProportionH1 = this.outputAdjust2Value / 21600.0;
				iOffProportionW2 = (21600 - this.outputAdjustValue) / 21600.0;
			break;

			case 79:
				iOffProportionW0 = this.outputAdjust4Value / 21600.0;
				iOffProportionH0 = this.outputAdjust3Value / 21600.0;
				iOffProportionW1 = this.outputAdjust2Value / 21600.0;
				iOffProportionH2 = this.outputAdjustValue / 21600.0;
			break;

			case 80:
				iOffProportionW0 = this.outputAdjust4Value / 21600.0;
				iOffProportionH0 = (21600 - this.outputAdjust3Value) / 21600.0;
				iOffProportionW1 = this.outputAdjust2Value / 21600.0;
				iOffProportionH2 = (21600 - this.outputAdjustValue) / 21600.0;
			break;

			case 81:
				iOffProportionW0 = this.outputAdjust3Value / 21600.0;
				iOffProportionH0 = this.outputAdjust4Value / 21600.0;
				iOffProportionH1 = this.outputAdjust2Value / 21600.0;
				iOffProportionW2 = this.outputAdjustValue / 21600.0;
			break;

			case 82:
				iOffProportionW0 = this.outputAdjust4Value / 21600.0;
				iOffProportionH0 = this.outputAdjust3Value / 21600.0;
				iOffProportionW1 = this.outputAdjust2Value / 21600.0;
				iOffProportionH2 = this.outputAdjustValue / 21600.0;
			break;

			case 83:
				iOffProportionW0 = this.outputAdjust4Value / 21600.0;
				iOffProportionH0 = this.outputAdjust3Value / 21600.0;
				iOffProportionW1 = this.outputAdjust2Value / 21600.0;
				iOffProportionH2 = this.outputAdjustValue / 21600.0;
			break;

			case 84:
				iOffValueDouble0 = this.outputAdjustValue / 21600.0;
			break;

			case 85:
				iOffProportionH0 = this.outputAdjustValue / 21600.0;
			break;

			case 86:
				iOffProportionH0 = this.outputAdjustValue / 21600.0;
			break;

			case 87:
				iOffProportionH0 = this.outputAdjustValue / 21600.0;
				iOffProportionH1 = this.outputAdjust2Value / 21600.0;
			break;

			case 88:
				iOffProportionH0 = this.outputAdjustValue / 21600.0;
				iOffProportionH1 = this.outputAdjust2Value / 21600.0;
			break;

			case 89:
				iOffProportionW0 = (21600 - this.outputAdjust2Value) / 21600.0;
				iOffProportionH0 = this.outputAdjust3Value / 21600.0;
				iOffProportionW1 = this.outputAdjustValue / 21600.0;
			break;

			case 90:
				iOffProportionW0 = (21600 - this.outputAdjust2Value) / 10800.0;
				iOffProportionH0 = this.outputAdjust3Value / 21600.0;
				iOffProportionW1 = (21600 - this.outputAdjustValue) / 21600.0;

				// W0 is capped at 0.5.
				if( iOffProportionW0 > .5)
				{
					iOffProportionW0 = .5;
				}
			break;

			case 91:
				iOffProportionW0 = (21600 - this.outputAdjustValue) / 21600.0;
				iOffProportionH0 = this.outputAdjust2Value / 21600.0;

				// H0 is capped at 0.24, while value 0 is still derived from the uncapped second
				// adjust.
				if( iOffProportionH0 > .24)
				{
					iOffProportionH0 = .24;
				} 
				iOffValueDouble0 = (10800 - this.outputAdjust2Value*2) / 10800.0;
			break;

			case 92:
				iOffProportionW0 = this.outputAdjustValue / 10800.0;
			break;

			case 93:
				iOffProportionW0 = this.outputAdjustValue / 21600.0;
				iOffProportionH0 = this.outputAdjust2Value / 21600.0;
			break;

			case 94:
				iOffProportionW0 = this.outputAdjustValue / 21600.0;
				iOffProportionH0 = this.outputAdjust2Value / 21600.0;
			break;

			case 96:
				iOffProportionH0 = this.outputAdjustValue / 21600.0;
				iOffValueDouble0 = 0.9 * iOffProportionH0;
			break;

			case 97:
				iOffProportionH0 = this.outputAdjustValue / 21600.0;
			break;

			case 98:
				iOffProportionW0 = this.outputAdjustValue / 21600.0;
			break;

			case 102:
				iOffProportionH0 = this.outputAdjustValue / 21600.0;
				iOffProportionH1 = (21600 - this.outputAdjust2Value) / 21600.0;
				iOffProportionW2 = this.outputAdjust3Value / 21600.0;
			break;

			case 103:
				iOffProportionH0 = this.outputAdjustValue / 21600.0;
				iOffProportionH1 = (21600 - this.outputAdjust2Value) / 21600.0;
				iOffProportionW2 = this.outputAdjust3Value / 21600.0;
			break;

			case 104:
				iOffProportionW0 = this.outputAdjustValue / 21600.0;
				iOffProportionW1 = (21600 - this.outputAdjust2Value) / 21600.0;
				iOffProportionH2 = (21600 - this.outputAdjust3Value) / 21600.0;
			break;

			case 105:
				iOffProportionW0 = this.outputAdjustValue / 21600.0;
				iOffProportionW1 = (21600 - this.outputAdjust2Value) / 21600.0;
				iOffProportionH2 = this.outputAdjust3Value / 21600.0;
			break;

			case 106:
				iOffProportionW0 = this.outputAdjustValue / 21600.0;
				iOffProportionH0 = this.outputAdjust2Value / 21600.0;
			break;

			case 107:
				iOffProportionW0 = this.outputAdjustValue / 21600.0;
				// H2 reduces to outputAdjust2Value/21600, and H1 is measured from the far edge:
				// 18792 gives 1 - 0.87 = 0.13.
				iOffProportionH2 = 1 - (21600 - this.outputAdjust2Value) / 21600.0;
				iOffProportionH1 = 1 - this.outputAdjust3Value / 21600.0;
			break;

			case 108:
				iOffProportionW0 = this.outputAdjustValue / 21600.0;
				iOffProportionH2 = (21600 - this.outputAdjust2Value) / 21600.0;
				iOffProportionH1 = this.outputAdjust3Value / 21600.0;
			break;

			case 132:
				iOffValueDouble0 = .5;
				iOffValueDouble1 = .22 * iOffValueDouble0;
			break;

			case 176:
				iOffValueDouble0 = 0.23810185185185184; 
			break;

			case 178:
			case 179:
			case 180:
			case 181:
				iOffProportionW1 = this.outputAdjustValue / 21600.0;
				iOffProportionH1 = this.outputAdjust2Value / 21600.0;

				iOffProportionW0 =  this.outputAdjust3Value / 21600.0;
				iOffProportionH0 =  this.outputAdjust4Value / 21600.0;
			break;

			case 182:
				iOffProportionW0 = (10800 - this.outputAdjust2Value) / 10800.0;
				iOffProportionH0 = this.outputAdjust3Value / 21600.0;
				iOffProportionW1 = (10800 - this.outputAdjustValue) / 10800.0;
				iOffProportionH1 = iOffProportionW1 / 1.4; 
			break;

			case 183:
				iOffProportionH0 = this.outputAdjustValue / 21600.0;
				iOffProportionW0 = (iOffProportionH0 - .13) / 0.33999999999999997;
			break;

			case 184:
				iOffProportionW0 = this.outputAdjustValue / 21600.0;
			break;
						
			case 185 :
				iOffValueDouble0 = this.outputAdjustValue / 21600.0;
			break;

			case 186 :
				iOffValueDouble0 = this.outputAdjustValue / 21600.0;
			break;

			case 187 :
				iOffProportionW0 = this.outputAdjustValue / 10800.0;
			break;

			case 188:
				// With the defaults 1080 and 10800: H0 = 1080/5400*2.5 = 0.5, value 0 = 0.12,
				// value 1 = 0.5, so W1 = 0.
				iOffProportionH0 = this.outputAdjustValue / 5400.0 * 2.5;
				iOffValueDouble0 = .24 * iOffProportionH0;
				iOffValueDouble1 = (this.outputAdjust2Value - 8640) / 4320.0;
				if( iOffValueDouble1 < .5)
				{
					iOffProportionW0 = (.5 - iOffValueDouble1) * 2.0;
					break;
				}
				iOffProportionW1 = (iOffValueDouble1 - .5) * 2.0;
			break;

			default:
			break;
		}

		// Counts the used slots; the arrays are sized by this count but filled by slot number, so
		// each case fills slots from 0 upward without gaps, and a component left unset in a used
		// slot stays 0.0.
		int proportionNumber = 0;
		double[] proportionH = null, proportionW = null;

		double[] anotherValueDouble = new double[2];
		int[] anotherValueInt = new int[2];

		if( iOffProportionW0 != -9999 || iOffProportionH0 != -9999) proportionNumber ++;
		if( iOffProportionW1 != -9999 || iOffProportionH1 != -9999) proportionNumber ++;
		if( iOffProportionW2 != -9999 || iOffProportionH2 != -9999) proportionNumber ++;
		if( iOffProportionW3 != -9999 || iOffProportionH3 != -9999) proportionNumber ++;

		if( proportionNumber != 0)
		{
			proportionH = new double[proportionNumber];
			proportionW = new double[proportionNumber];
		}
		
		if( iOffProportionW0 != -9999) proportionW[0] = iOffProportionW0;
		if( iOffProportionH0 != -9999) proportionH[0] = iOffProportionH0;

		if( iOffProportionW1 != -9999) proportionW[1] = iOffProportionW1;
		if( iOffProportionH1 != -9999) proportionH[1] = iOffProportionH1;

		if( iOffProportionW2 != -9999) proportionW[2] = iOffProportionW2;
		if( iOffProportionH2 != -9999) proportionH[2] = iOffProportionH2;

		if( iOffProportionW3 != -9999) proportionW[3] = iOffProportionW3;
		if( iOffProportionH3 != -9999) proportionH[3] = iOffProportionH3;

		// anotherValueDouble is always created, so it is always passed to the shape, with 0.0 in
		// any entry not set by the case.
		if( iOffValueDouble0 != -9999) anotherValueDouble[0] = iOffValueDouble0;
		if( iOffValueDouble1 != -9999) anotherValueDouble[1] = iOffValueDouble1;

		if( proportionH != null)
		((TAutoShapeWrapper)tObject).tAutoShape.setProportionH(proportionH);

		if( proportionW != null)
		((TAutoShapeWrapper)tObject).tAutoShape.setProportionW(proportionW);

		if( anotherValueDouble != null)
		((TAutoShapeWrapper)tObject).tAutoShape.setAnotherValueDouble(anotherValueDouble);


	}

	/**
	 * Maps BIFF function indexes to function names and fixed argument counts for SetFunctions.
	 */
	ExcelFunctionTable funcTable= new ExcelFunctionTable();
	/**
	 * stack and topIndex form the operand stack shared by FormulaToString and SetFunctions;
	 * topIndex is the index of the top entry and -1 when the stack is empty.
	 */
	Vector stack = new Vector();
	int topIndex = -1;
	int baseRow,baseCol;

	/** 수식 토큰(Ptg)을 읽어 Expression 으로 만든다.
	@param len 토큰 byte[]의 길이
	@return 반환값
	@exception Exception 예외
	*/
	public Expression FormulaToString(int len) throws Exception
	{
		// Tokens arrive in reverse Polish order: operands are pushed, operators and functions pop
		// their operands and push the result, and the Expression left on top is returned. Example:
		// two PtgInt tokens 1 and 2 followed by 0x3 push two constants, then replace them with one
		// type-6 Expression holding 1 and 2.
		stack.removeAllElements();
		topIndex = -1;
		String str = "";
		// nextRecPos serves as a countdown of formula bytes; the record's own remaining count is
		// saved here and restored at the end.
		int backupNextRecPos = reader.nextRecPos;
		reader.nextRecPos = len;

		Expression exp= null;
		byte[] buffer= new byte[2];
		byte[] buffer2= new byte[4];
		int skipedByte = 0;

		while(true)
		{
			// The loop ends only when nextRecPos falls to zero or below, so the reads below must
			// count it down from len. On a normal end the record's remainder becomes the saved
			// value minus len: 30 left with a 12-byte formula leaves 18.
			if(reader.nextRecPos <= 0)
			{
				if(reader.nextRecPos < 0)
					reader.nextRecPos= 0;
				else
					reader.nextRecPos= backupNextRecPos -len;
				// An empty stack yields null rather than an expression.
				if(topIndex >=0 && topIndex <= stack.size()-1)
					return (Expression)stack.elementAt(topIndex);
				else
					return null;
			}

			int tokenType= reader.readByte() ;

			switch(tokenType)
			{
				/* PtgExp : 배열 수식 */
				case 0x1:
				{
					// PtgExp points to an array formula whose tokens sit in a following record;
					// the position is stored, the next record is peeked, and afterwards the reader
					// seeks back and skips the token's 4 bytes.
					reader.storePosition();
					reader.readOpCode();
					if(reader.getOpCode() != 0x0221)
					{
						reader.seekPosition();
						reader.skip(4);
						return null;
					}
					// The range bounds are 0-based in the record and made 1-based: rows are 2-byte
					// values, columns single bytes.
					int sri = reader.getIntFromBytes(buffer) + 1;
					int eri = reader.getIntFromBytes(buffer) + 1;
					int sci = reader.readByte() + 1;
					int eci = reader.readByte() + 1;
					RangeReference range = new RangeReference(sheet, sci, sri, eci, eri, true);
					reader.skip(6);
					int length = reader.getIntFromBytes(buffer);
					// The nested call clears the shared stack and topIndex; this branch returns
					// right after, so the outer stack is not used again.
					Expression first = FormulaToString(length);
					exp = new Expression((byte)23, first);
					exp.value = range;
					reader.seekPosition();
					reader.skip(4);
					return exp;
				}
				/* PtgTbl : 데이터 표 */
				case 0x2:
				{
					// PtgTbl is resolved the same way from a following record with opcode 0x0236.
					reader.storePosition();
					reader.readOpCode();
					if(reader.getOpCode() != 0x0236)
					{
						reader.seekPosition();
						reader.skip(4);
						return null;
					}
					int rwFirst = reader.getIntFromBytes(buffer);
					int rwLast = reader.getIntFromBytes(buffer) + 1;
					int colFirst = reader.readByte();
					int colLast = reader.readByte() + 1;
					RangeReference range = new RangeReference(sheet, colFirst, rwFirst, colLast, rwLast, true);
					int grbit = reader.getIntFromBytes(buffer);
					// Bit 8 marks two input cells and bit 4 a row input; with two inputs value1 is
					// the row input cell and value2 the column input cell, while with one input
					// the other argument is JNull and the reference comes from the row-input
					// fields.
					boolean twoInput = (grbit & 8) == 8;
					boolean rowInput = (grbit & 4) == 4;
					int rwInpRw = reader.getIntFromBytes(buffer) + 1;
					int colInpRw = reader.getIntFromBytes(buffer) + 1;
					int rwInpCol = reader.getIntFromBytes(buffer) + 1;
					int colInpCol = reader.getIntFromBytes(buffer) + 1;
					Value value1;
					Value value2;
					if(twoInput)
					{
						value1 = new CellReference(sheet, true, colInpRw, true, rwInpRw);
						value2 = new CellReference(sheet, true, colInpCol, true, rwInpCol);
					} else if(rowInput)
					{
						value1 = new CellReference(sheet, true, colInpRw, true, rwInpRw);
						value2 = ValueRegistry.getJNull();
					} else
					{
						value1 = ValueRegistry.getJNull();
						value2 = new CellReference(sheet, true, colInpRw, true, rwInpRw);
					}
					Arguments args = new Arguments();
					args.addArgument(new Argument(new Expression(value1)));
					args.addArgument(new Argument(new Expression(value2)));
					// The data table becomes a TABLE function call (type 17) whose value holds the
					// result range.
					exp = new Expression((byte)17, "TABLE", args);
					exp.value = range;
					// After seeking back, the token's own 4 bytes of row and column are read so
					// the token stream stays aligned.
					reader.seekPosition();
					int startRow = reader.getIntFromBytes(buffer) + 1;
					int startCol = reader.getIntFromBytes(buffer) + 1;
					return exp;
				}
				/* Binary Operators */
				case 0x3:
				{
					// Binary operator tokens 0x3 to 0x11 pop the right operand first, then the
					// left, and push one Expression holding both; only the type byte differs
					// between these cases. Each needs two entries on the stack, or elementAt
					// throws.
					Expression operand2 = (Expression)stack.elementAt(topIndex);
					stack.removeElementAt(topIndex--);
					Expression operand1 = (Expression)stack.elementAt(topIndex);
					stack.removeElementAt(topIndex--);
					Expression expression = new Expression((byte)6,operand1,operand2);
					stack.addElement(expression);
					topIndex++;
					break;
				}
				case 0x4:
				{
					Expression operand2 = (Expression)stack.elementAt(topIndex);
					stack.removeElementAt(topIndex--);
					Expression operand1 = (Expression)stack.elementAt(topIndex);
					stack.removeElementAt(topIndex--);
					Expression expression = new Expression((byte)7,operand1,operand2);
					stack.addElement(expression);
					topIndex++;
					break;
				}
				case 0x5:
				{
					Expression operand2 = (Expression)stack.elementAt(topIndex);
					stack.removeElementAt(topIndex--);
					Expression operand1 = (Expression)stack.elementAt(topIndex);
					stack.removeElementAt(topIndex--);
					Expression expression = new Expression((byte)8,operand1,operand2);
					stack.addElement(expression);
					topIndex++;
					break;
				}
				case 0x6:
				{
					Expression operand2 = (Expression)stack.elementAt(topIndex);
					stack.removeElementAt(topIndex--);
					Expression operand1 = (Expression)stack.elementAt(topIndex);
					stack.removeElementAt(topIndex--);
					Expression expression = new Expression((byte)9,operand1,operand2);
					stack.addElement(expression);
					topIndex++;
					break;
				}
				case 0x7:
				{
					Expression operand2 = (Expression)stack.elementAt(topIndex);
					stack.removeElementAt(topIndex--);
					Expression operand1 = (Expression)stack.elementAt(topIndex);
					stack.removeElementAt(topIndex--);
					Expression expression = new Expression((byte)10,operand1,operand2);
					stack.addElement(expression);
					topIndex++;
					break;
				}
				case 0x8:
				{
					Expression operand2 = (Expression)stack.elementAt(topIndex);
					stack.removeElementAt(topIndex--);
					Expression operand1 = (Expression)stack.elementAt(topIndex);
					stack.removeElementAt(topIndex--);
					Expression expression = new Expression((byte)11,operand1,operand2);
					stack.addElement(expression);
					topIndex++;
					break;
				}
				case 0x9:
				{
					Expression operand2 = (Expression)stack.elementAt(topIndex);
					stack.removeElementAt(topIndex--);
					Expression operand1 = (Expression)stack.elementAt(topIndex);
					stack.removeElementAt(topIndex--);
					Expression expression = new Expression((byte)2,operand1,operand2);
					stack.addElement(expression);
					topIndex++;
					break;
				}
				case 0xA:
				{
					Expression operand2 = (Expression)stack.elementAt(topIndex);
					stack.removeElementAt(topIndex--);
					Expression operand1 = (Expression)stack.elementAt(topIndex);
					stack.removeElementAt(topIndex--);
					Expression expression = new Expression((byte)4,operand1,operand2);
					stack.addElement(expression);
					topIndex++;
					break;
				}
				case 0xB :
				{
					Expression operand2 = (Expression)stack.elementAt(topIndex);
					stack.removeElementAt(topIndex--);
					Expression operand1 = (Expression)stack.elementAt(topIndex);
					stack.removeElementAt(topIndex--);
					Expression expression = new Expression((byte)0,operand1,operand2);
					stack.addElement(expression);
					topIndex++;
					break;
				}
				case 0xC :
				{
					Expression operand2 = (Expression)stack.elementAt(topIndex);
					stack.removeElementAt(topIndex--);
					Expression operand1 = (Expression)stack.elementAt(topIndex);
					stack.removeElementAt(topIndex--);
					Expression expression = new Expression((byte)3,operand1,operand2);
					stack.addElement(expression);
					topIndex++;
					break;
				}
				case 0xD :
				{
					Expression operand2 = (Expression)stack.elementAt(topIndex);
					stack.removeElementAt(topIndex--);
					Expression operand1 = (Expression)stack.elementAt(topIndex);
					stack.removeElementAt(topIndex--);
					Expression expression = new Expression((byte)1,operand1,operand2);
					stack.addElement(expression);
					topIndex++;
					break;
				}
				case 0xE :
				{
					Expression operand2 = (Expression)stack.elementAt(topIndex);
					stack.removeElementAt(topIndex--);
					Expression operand1 = (Expression)stack.elementAt(topIndex);
					stack.removeElementAt(topIndex--);
					Expression expression = new Expression((byte)5,operand1,operand2);
					stack.addElement(expression);
					topIndex++;
					break;
				}
				case 0xF :
				{
					Expression operand2 = (Expression)stack.elementAt(topIndex);
					stack.removeElementAt(topIndex--);
					Expression operand1 = (Expression)stack.elementAt(topIndex);
					stack.removeElementAt(topIndex--);
					Expression expression = new Expression((byte)13,operand1,operand2);
					stack.addElement(expression);
					topIndex++;
					break;
				}
				case 0x10 :
				{
					Expression operand2 = (Expression)stack.elementAt(topIndex);
					stack.removeElementAt(topIndex--);
					Expression operand1 = (Expression)stack.elementAt(topIndex);
					stack.removeElementAt(topIndex--);
					Expression expression = new Expression((byte)20,operand1,operand2);
					stack.addElement(expression);
					topIndex++;
					break;
				}
				case 0x11 :
				{
					Expression operand2 = (Expression)stack.elementAt(topIndex);
					stack.removeElementAt(topIndex--);
					Expression operand1 = (Expression)stack.elementAt(topIndex);
					stack.removeElementAt(topIndex--);
					Expression expression = new Expression((byte)12,operand1,operand2);
					stack.addElement(expression);
					topIndex++;
					break;
				}
				/* Unary Operators */
				case 0x13 :
				{
					// Unary tokens 0x13 to 0x15 pop one operand and wrap it as expressionFirst of
					// a new Expression with a fixed type.
					Expression expression = new Expression();
					Expression operandLast = (Expression)stack.elementAt(topIndex);
					stack.removeElementAt(topIndex--);
					expression.type= 15;
					expression.expressionFirst = operandLast;
					stack.addElement(expression);
					topIndex++;
					break;
				}
				case 0x14 :
				{
					Expression expression = new Expression();
					Expression operandLast = (Expression)stack.elementAt(topIndex);
					stack.removeElementAt(topIndex--);
					expression.type= 16;
					expression.expressionFirst = operandLast;
					stack.addElement(expression);
					topIndex++;
					break;
				}
				case 0x15 :
				{
					Expression expression = new Expression();
					Expression operandLast = (Expression)stack.elementAt(topIndex);
					stack.removeElementAt(topIndex--);
					expression.type= 22;
					expression.expressionFirst = operandLast;
					stack.addElement(expression);
					topIndex++;
					break;
				}
				/* PtgMissArg */
				case 0x16:
				{
					// A missing argument still takes a stack slot, as a JNull constant, so the
					// argument counts used by SetFunctions stay correct.
					exp = new Expression((byte)19,ValueRegistry.getJNull());
					stack.addElement(exp);
					topIndex++;
					break;
				}
				/* PtgStr */
				case 0x17:
				{
					// The string is read inline from the token stream.
					str = reader.readUniCodeString(true);
					exp = new Expression((byte)19,new JString(str));
					stack.addElement(exp);
					topIndex++;
					break;
				}
				case 0x18:
					return null;
				case 0x19: // PtgAttr
				{
					// nOpt holds the attribute flags; the data field is one byte in BIFF2 and two
					// bytes otherwise, and nFakt is the size of one jump table entry.
					int nOpt = reader.readByte();

					int nData, nFakt;
					if(reader.BiffType == 20)
					{
						 nData  = reader.readByte();
						 nFakt  = 1;
					}
					else
					{
						nData  = reader.getIntFromBytes(buffer);
						nFakt  = 2;
					}

					// Example: in BIFF8 with nData 3 the reader skips (3+1)*2 = 8 bytes. Attribute
					// kinds other than these two push nothing and only consume their data field.
					if( (nOpt & 0x04) == 0x04 ) // Choose 의 점프 테이블은 건너뛴다.
					{
						nData += 1;
						reader.skip(nData*nFakt);
					}
					else if( (nOpt & 0x10) == 0x10 ) // Sum
					{
						// The Sum attribute wraps the single operand on top as a one-argument call
						// of function index 4.
						SetFunctions(4, 1);
					}

					break;
				}
				case 0x1a:
					{
						// The bytes skipped depend on the version; for any version other than 20,
						// 30 and 40 nothing after the token byte is skipped.
						switch(reader.BiffType)
						{
							case 20:
							{
								reader.skip(7);
								break;
							}
							case 30:
							case 40:
							{
								reader.skip(10);
								break;
							}
							default:
								break;
						}
					break;
					}
				case 0x1b:
				{
					switch(reader.BiffType)
					{
						case 20:
						{
							reader.skip(3);
							break;
						}
						case 30:
						case 40:
						{
							reader.skip(4);
							break;
						}
						default:
							break;
					}
					break;
				}
				/* PtgErr */
				case 0x1C :
				{
					// Error codes 0, 7, 15, 23, 29, 36 and 42 map to the NULL, DIV0, VALUE, REF,
					// NAME, NUM and NA error constants.
					int err = reader.readByte();
					switch(err)
					{
						case 0:
							exp = new Expression((byte)19,ValueRegistry.getJError(JErrorType.NULL));
							break;
						case 7:
							exp = new Expression((byte)19,ValueRegistry.getJError(JErrorType.DIV0));
							break;
						case 15:
							exp = new Expression((byte)19,ValueRegistry.getJError(JErrorType.VALUE));
							break;
						case 23:
							exp = new Expression((byte)19,ValueRegistry.getJError(JErrorType.REF));
							break;
						case 29:
							exp = new Expression((byte)19,ValueRegistry.getJError(JErrorType.NAME));
							break;
						case 36:
							exp = new Expression((byte)19,ValueRegistry.getJError(JErrorType.NUM));
							break;
						case 42:
							exp = new Expression((byte)19,ValueRegistry.getJError(JErrorType.NA));
							break;
						default:
							break;
					}
					stack.addElement(exp);
					topIndex++;
					break;
				}
				/* PtgBool */
				case 0x1D :
				{
					// Only a byte equal to 1 gives true.
					int bool = reader.readByte();
					exp = new Expression((byte)19,ValueRegistry.getJBoolean(bool == 1));
					stack.addElement(exp);
					topIndex++;
					break;
				}
				/* PtgInt */
				case 0x1E :
				{
					int intValue = reader.getIntFromBytes(buffer);
					exp = new Expression((byte)19,new JNumber(intValue));
					stack.addElement(exp);
					topIndex++;
					break;
				}
				/* PtgNum */
				case 0x1F :
				{
					double value = reader.readDouble();
					exp = new Expression((byte)19,new JNumber(value));
					stack.addElement(exp);
					topIndex++;
					break;
				}

				// One case covers the array constant token in all three token classes (0x20, 0x40,
				// 0x60); the 7 bytes following the token are skipped.
				case 0x20: case 0x40: case 0x60 : // PtgArray
				{
					String element = "";
					reader.skip(7);

					// 배열 상수값은 수식 토큰 뒤에 있으므로 그 위치로 이동해서 읽는다.
					reader.storePosition();
						// The constants follow the whole token stream: skipping nextRecPos bytes
						// passes the rest of the formula, and skipedByte passes the constants of
						// earlier arrays in the same formula.
						reader.skip(reader.nextRecPos);
						reader.skip(skipedByte);

					// Both counts are stored minus one: col 2 and row 1 mean 3 columns by 2 rows.
					int col = reader.readByte();
					int row = reader.getIntFromBytes(buffer);
					// The three count bytes are added to skipedByte so a later array in this
					// formula starts after them.
					skipedByte += 3;

					// 각 원소는 최소 1 byte 이므로 남은 데이터보다 많은 원소는 읽지 않는다.
					if(row < 0 || col < 0 ||
						(long)(row + 1) * (col + 1) > reader.getFileLength() - reader.getCurrentPos())
					{
						// Example: 3 columns by 2 rows need at least 6 bytes left; otherwise the
						// reader returns to the position after the token and the whole formula
						// becomes null.
						reader.seekPosition();
						stack.removeAllElements();
						return null;
					}

					Array array = new Array();
					for (int r= 0 ; r <= row; r++) {
						ArrayRow arrayRow = new ArrayRow();

						for (int c= 0 ; c <= col; c++) {
							// Each element starts with a type byte, and skipedByte counts every
							// byte read; a number takes 8 more bytes.
							int type= reader.readByte() ; skipedByte++;

							if ( type == 0x01 ) {
								double value= reader.readDouble(); skipedByte +=8;
								arrayRow.addValue(new JNumber(value));

							} else if ( type == 0x02 ) {

								// A string has a 2-byte length and a flag byte whose low bit clear
								// means one byte per character: 5 compressed characters add 3 + 5
								// to skipedByte, 5 wide ones 3 + 10.
								int strLen = reader.getIntFromBytes(buffer);
								boolean isCompress = (reader.readByte() & 0x1) == 0;
								skipedByte +=3;
								arrayRow.addValue(new JString(reader.readUniCodeString( isCompress , strLen)));
								
								if(isCompress)	skipedByte +=strLen;	
								else	skipedByte+= 2*strLen;	

							} else if ( type == 0x04 ) {
								// Booleans and errors take 8 bytes after the type byte: the value
								// byte plus 7 skipped ones.
								if (reader.readByte()  == 1)
									arrayRow.addValue(ValueRegistry.getJBoolean(true));
								else
									arrayRow.addValue(ValueRegistry.getJBoolean(false));

								reader.skip(7); skipedByte +=8;
							} else if ( type == 0x10 ) {
								switch(reader.readByte())
								{
									case 0:
										arrayRow.addValue(ValueRegistry.getJError(JErrorType.NULL));
										break;
									case 7:
										arrayRow.addValue(ValueRegistry.getJError(JErrorType.DIV0));
										break;
									case 15:
										arrayRow.addValue(ValueRegistry.getJError(JErrorType.VALUE));
										break;
									case 23:
										arrayRow.addValue(ValueRegistry.getJError(JErrorType.REF));
										break;
									case 29:
										arrayRow.addValue(ValueRegistry.getJError(JErrorType.NAME));
										break;
									case 36:
										arrayRow.addValue(ValueRegistry.getJError(JErrorType.NUM));
										break;
									case 42:
										arrayRow.addValue(ValueRegistry.getJError(JErrorType.NA));
										break;
									default:
										break;
								}

								reader.skip(7); skipedByte +=8;

							} 
						}
						array.addArrayRow(arrayRow);
					}
					exp = new Expression((byte)19,array);
					stack.addElement(exp);
					topIndex++;
					// Returns to the position after the token's 7 bytes so the next token is read
					// from the formula, not from the constants.
					reader.seekPosition();

					break;
				}

				case 0x21: case 0x41: case 0x61 : // PtgFunc
				{
					// Fixed-argument functions take their argument count from funcTable.
					int index = reader.getIntFromBytes(buffer);
					int args = funcTable.getArguments(index);
					SetFunctions(index,args);
					break;
				}

				case 0x22: case 0x42: case 0x62: // PtgFuncVar
				{
					// Variable-argument functions store the count first; its top bit is masked
					// off, so 0x83 means 3 arguments.
					int args = reader.readByte();
					int index = reader.getIntFromBytes(buffer);
					
					args &= 0x7F;
					
					SetFunctions(index,args);
					break;
				}


				/* PtgName */
				case 0x23: case 0x43: case 0x63 :
				{
					int nameIndex = 0;
					// The name index is 1-based and is shifted for getName below; the 2 bytes
					// after it are not used.
					nameIndex = reader.getIntFromBytes(buffer);
					reader.skip(2);

					Name name = getName(nameIndex-1);
					exp = new Expression((byte)18,name);

					stack.addElement(exp);
					topIndex++;

					break;
				}
				case 0x24: case  0x2A: case  0x44: case  0x4A: case  0x64: case  0x6A:
					{
						boolean rowRelative = false;
						boolean colRelative = false;
						boolean isDeleted = false;

						// The 0x2A class tokens are deleted references and become #REF constants.
						if (tokenType == 0x4a || tokenType == 0x6a || tokenType == 0x2a)
						{
							isDeleted = true; // 삭제된 참조는 에러값으로 입력
						}

						// Row is 2 bytes; the column word is read as a column byte and a flag byte
						// whose bits 0x80 and 0x40 mark the row and column as relative. Stored
						// values are 0-based and become 1-based.
						int nRow = reader.getIntFromBytes(buffer);
						int nCol = reader.readByte();
						int nRel = reader.readByte();

						if (!isDeleted)
						{
							if((nRel & 0x80) == 0x80)
								rowRelative = true;
							if((nRel & 0x40) == 0x40)
								colRelative = true;
							CellReference cr = new CellReference(sheet,colRelative,nCol+1,rowRelative,nRow+1);
							cr.setValueType((byte)6);
							exp = new Expression((byte)19,cr);
						} else
						{
							exp = new Expression((byte)19,ValueRegistry.getJError(JErrorType.REF));
						}

						stack.addElement(exp);
						topIndex++;
						break;
				}

				case 0x25:
				case 0x45:
				case 0x65:
				case 0x2b:
				case 0x4b:
				case 0x6b:
				{

					boolean isDeleted = false;
					int nStartRow = reader.getIntFromBytes(buffer);

					int nEndRow = reader.getIntFromBytes(buffer);

					int nStartCol = reader.readByte();
					int nSRel = reader.readByte();
					int nEndCol = reader.readByte();
					int nERel = reader.readByte();

					// Deleted areas (0x2B class) become #REF; the 8 data bytes above are read
					// first either way so the stream stays aligned.
					if(tokenType== 0x4b || tokenType == 0x6b || tokenType == 0x2b)
					{
							isDeleted = true;
					}

					boolean fRowRelative = false;
					boolean fColRelative = false;
					boolean lRowRelative = false;
					boolean lColRelative = false;

					if(!isDeleted)
					{
						if((nSRel & 0x80) == 0x80)
							fRowRelative = true;
						if((nSRel & 0x40) == 0x40)
							fColRelative = true;
						if((nERel & 0x80) == 0x80)
							lRowRelative = true;
						if((nERel & 0x40) == 0x40)
							lColRelative = true;

						ReferenceRange2 rr = new ReferenceRange2(new RangeReference(new CellReference(sheet, fColRelative, nStartCol+1, fRowRelative, nStartRow+1),new CellReference(sheet,lColRelative,nEndCol+1,lRowRelative,nEndRow+1)));
						exp = new Expression((byte)19,rr);
					} else {
						exp = new Expression((byte)19,ValueRegistry.getJError(JErrorType.REF));
					}

					stack.addElement(exp);
					topIndex++;
					break;
				}

				// These tokens are consumed without pushing anything, so following tokens stay
				// aligned.
				case 0x26: case 0x46: case 0x66 :
					reader.skip(6);
					break;
				case 0x27: case 0x47: case 0x67 :
					if(reader.BiffType == 20) reader.skip(4);
					else reader.skip(6);
					exp = new Expression((byte)19,ValueRegistry.getJError(JErrorType.REF));
					stack.addElement(exp);
					topIndex++;
					break;
				case 0x28: case 0x48: case 0x68 :
				{
					if(reader.BiffType == 20) reader.skip(4);
					else reader.skip(6);
					exp = new Expression((byte)19,ValueRegistry.getJError(JErrorType.REF));
					stack.addElement(exp);
					topIndex++;
					break;
				}
				case 0x29: case 0x49: case 0x69 :
				{
					if(reader.BiffType == 20) reader.skip(1);
					else reader.skip(2);
					break;
				}
				case 0x2C: case 0x4C: case 0x6C:
					{
						boolean rowRelative = false;
						boolean colRelative = false;

						// This token holds signed offsets instead of positions: row -1 and column
						// 2 are kept as offsets on a CellReference with no sheet and type 0.
						int nRow = reader.readSignedShort();
						int nCol = reader.readSignedByte();
						int nRel = reader.readByte();

						if((nRel & 0x80) == 0x80)
							rowRelative = true;
						if((nRel & 0x40) == 0x40)
							colRelative = true;

						CellReference cr = new CellReference();
						cr.isRowRelative = rowRelative;
						cr.isColumnRelative = colRelative;
						cr.columnOffset = nCol;
						cr.rowOffset = nRow;
						cr.type = 0;

						exp = new Expression((byte)19,cr);
						stack.addElement(exp);
						topIndex++;
						break;
					}

				case 0x2d: case 0x4d: case 0x6d :
				{
					// Same as above for areas: both corners keep signed offsets and their own
					// relative flags.
					int nStartRow = reader.readSignedShort();
					int nEndRow = reader.readSignedShort();

					int nStartCol = reader.readSignedByte();
					int nSRel = reader.readByte();
					int nEndCol = reader.readSignedByte();
					int nERel = reader.readByte();

					boolean fRowRelative = false;
					boolean fColRelative = false;
					boolean lRowRelative = false;
					boolean lColRelative = false;

					if((nSRel & 0x80) == 0x80)
						fRowRelative = true;
					if((nSRel & 0x40) == 0x40)
						fColRelative = true;
					if((nERel & 0x80) == 0x80)
						lRowRelative = true;
					if((nERel & 0x40) == 0x40)
						lColRelative = true;

					CellReference startCellRef = new CellReference();
					startCellRef.isRowRelative = fRowRelative;
					startCellRef.isColumnRelative = fColRelative;
					startCellRef.columnOffset = nStartCol;
					startCellRef.rowOffset= nStartRow;

					CellReference endCellRef = new CellReference();
					endCellRef.isRowRelative = lRowRelative;
					endCellRef.isColumnRelative = lColRelative;
					endCellRef.columnOffset = nEndCol;
					endCellRef.rowOffset = nEndRow;

					startCellRef.type = 0;
					endCellRef.type = 0;

					ReferenceRange2 rr = new ReferenceRange2(new RangeReference(startCellRef,endCellRef));
					exp = new Expression((byte)19,rr);
					stack.addElement(exp);
					topIndex++;
					break;
				}

				case 0x4e: case 0x6e: case 0x2e:
				{
					if(reader.BiffType == 20) reader.skip(1);
					else reader.skip(2);
					exp = new Expression((byte)19,ValueRegistry.getJError(JErrorType.REF));
					stack.addElement(exp);
					topIndex++;
					break;
				}
				case 0x4f: case 0x6F: case 0x2F:
				{
					if(reader.BiffType == 20) reader.skip(1);
					else reader.skip(2);
					exp = new Expression((byte)19,ValueRegistry.getJError(JErrorType.REF));
					stack.addElement(exp);
					topIndex++;
					break;
				}
				case 0x38 : case 0x58 : case 0x78 :
				{
					String aString = "COMM_EQU_FUNC";

					// Two data bytes are consumed and the token becomes a #REF constant.
					int nByte = reader.readByte();

					aString+=nByte;

					nByte = reader.readByte();

					exp = new Expression((byte)19,ValueRegistry.getJError(JErrorType.REF));
					stack.addElement(exp);
					topIndex++;
					break;
				}

				case 0x39: case 0x59: case 0x79 : // PtgNameX
				{
					String name = "";

					// The first word is signed, so a negative value aborts the whole formula.
					int nINT16 = reader.readSignedShort();

					int nUINT16 = reader.getIntFromBytes(buffer); // 외부 이름 인덱스

					reader.skip(2);

					// nINT16 is the XTI; the external names of every SUPBOOK are kept in one list
					if(nINT16 >= 0)
					{
						// A name index not found in extNameList also makes the whole formula null;
						// a found name becomes a string constant.
						name = getExtName(nUINT16);
						if(name == null )
						{
							stack.removeAllElements();
							return null;
						}
						exp = new Expression((byte)19,new JString(name));
						stack.addElement(exp);
						topIndex++;
					} else
					{
						stack.removeAllElements();
						return null;
					}
					break;
				}
				case 0x3a : case 0x5a: case 0x7a : // Ref3d
				case 0x3c : case 0x5c: case 0x7c : // RefErr3d
				{
					boolean rowRelative = false;
					boolean colRelative = false;

					// XTI, row and a column word whose bit 15 marks a relative row and bit 14 a
					// relative column.
					int nExtSheet= reader.getIntFromBytes(buffer);
					int nRow = reader.getIntFromBytes(buffer);
					int nCol = reader.getIntFromBytes(buffer);

					if(tokenType == 0x7C || tokenType == 0x5c || tokenType == 0x3c)
					{
						exp = new Expression((byte)19,ValueRegistry.getJError(JErrorType.REF));
						stack.addElement(exp);
						topIndex++;
						break;
					}

					Sheet firstSheet=null;
					Sheet lastSheet=null;

					if((nCol&0x8000) == 0x8000) // 1000 0000 0000 0000
						rowRelative= true;
					if((nCol&0x4000)  == 0x4000) // 0100 0000 0000 0000
						colRelative= true;

					// Example: 0xC005 sets both flags and leaves column 5, which becomes column 6
					// once made 1-based.
					nCol &= 0x3fff; // 상대참조 비트를 제외한 열 값

					// ExternSheet 마다 첫 Sheet, 마지막 Sheet 두 개씩 저장되어 있다.
					firstSheet=getExtSheet(nExtSheet*2);
					lastSheet= getExtSheet(nExtSheet*2+1);

					// A missing extern sheet discards the whole formula, whereas Area3d below
					// pushes #REF in that case.
					if(firstSheet != null && lastSheet != null)
					{
						CellReference cr= new CellReference(firstSheet, colRelative, nCol+1, rowRelative, nRow+1);

						str= cr.toString();

						// A first and last sheet with the same name give a single-sheet reference;
						// otherwise the reference spans both sheets.
						if(firstSheet.getName().equalsIgnoreCase(lastSheet.getName()))
							cr.isSheetTag = firstSheet.needsQuated;
						else cr.setSheet(firstSheet, lastSheet, firstSheet.needsQuated || lastSheet.needsQuated);
	
						cr.isSheetTag=true;

						exp = new Expression((byte)19,cr);
						stack.addElement(exp);
						topIndex++;
					}
					else
					{
						stack.removeAllElements();
						return null;
					}
					break;
				}
				case 0x3b: case 0x5b: case 0x7b : // Area3D
				case 0x3d: case 0x5d: case 0x7d : // AreaErr3D
				{

					int nExtSheet = reader.getIntFromBytes(buffer);
					int nStartRow = reader.getIntFromBytes(buffer);
					int nEndRow = reader.getIntFromBytes(buffer);
					int nStartCol = reader.getIntFromBytes(buffer);
					int nEndCol = reader.getIntFromBytes(buffer);

					// 비지원 항목은  무조건 Error 로 처리
					if(tokenType == 0x5d || tokenType == 0x7d || tokenType == 0x3d)
					{
						exp = new Expression((byte)19,ValueRegistry.getJError(JErrorType.REF));
						stack.addElement(exp);
						topIndex++;
						break;
					}

					Sheet firstSheet = null;
					Sheet lastSheet = null;

					boolean fRowRelative = false;
					boolean fColRelative = false;
					boolean lRowRelative = false;
					boolean lColRelative = false;

					if((nStartCol & 0x8000) == 0x8000)
						fRowRelative = true;
					if((nStartCol & 0x4000) == 0x4000)
						fColRelative = true;

					nStartCol = nStartCol & 0x3fff; // 상대참조 비트를 제외한 열 값

					if((nEndCol & 0x8000) == 0x8000)
						lRowRelative = true;
					if((nEndCol & 0x4000) == 0x4000)
						lColRelative = true;

					nEndCol = nEndCol & 0x3fff; // 상대참조 비트를 제외한 열 값

					firstSheet=getExtSheet(nExtSheet*2);
					lastSheet= getExtSheet(nExtSheet*2+1);

					if(firstSheet != null && lastSheet != null)
					{
						// The start corner lies on the first sheet and the end corner on the last,
						// so the range can span several sheets.
						ReferenceRange2 rr= new ReferenceRange2(new RangeReference(new CellReference(firstSheet, fColRelative, nStartCol+1, fRowRelative, nStartRow+1),new CellReference(lastSheet,lColRelative,nEndCol+1,lRowRelative,nEndRow+1)));

						rr.enabledSheet();

						exp = new Expression((byte)19,rr);
						stack.addElement(exp);
						topIndex++;
					}
					else
					{
						exp = new Expression((byte)19,ValueRegistry.getJError(JErrorType.REF));
						stack.addElement(exp);
						topIndex++;
					}
					break;
				}

				default:
					break;
			}
		}
	}
	/**
	Function 을 추가한다.
	@param funcIndex 함수 인덱스
	@param args 인자갯수
	*/
	private void SetFunctions(int funcIndex,int args) throws Exception
	{
		Expression elements = null;
		Expression str = null;

		elements = new Expression();
		elements.arguments = new Arguments();
		elements.type = 17;

		// The arguments are the args topmost entries starting at pos; removing at pos repeatedly
		// takes them in source order. Example: topIndex 4 with 3 arguments gives pos 2, and
		// entries 2, 3 and 4 become arguments one, two and three.
		int pos = topIndex-args+1;

		// 255 는 사용자 정의 함수: 첫 인자가 함수 이름
		if(funcIndex == 255)
		{
			// For index 255 the first of those entries carries the function name, so only args-1
			// real arguments follow it.
			Expression token = (Expression)stack.elementAt(pos);
			stack.removeElementAt(pos);
			topIndex--;
			if(token.value != null)
			{
				String funcName = token.value.toString();
				for(int i= 0 ; i < args-1; i++)
				{
					token = (Expression)stack.elementAt(pos);
					stack.removeElementAt(pos);
					topIndex--;
					elements.arguments.addArgument(new Argument(token));
				}
		
				// An unknown name pushes a #NAME error instead, after its arguments have already
				// been taken off the stack.
				if(!Functions.isDefinedFunction(funcName))
				{
					elements = new Expression((byte)19,ValueRegistry.getJError(JErrorType.NAME));
					stack.addElement(elements);
					topIndex++;
					return;
				}
				elements.functionName = funcName;
				stack.addElement(elements);
				topIndex++;
				return;
			}
			elements = new Expression((byte)19,ValueRegistry.getJError(JErrorType.NAME));
			stack.addElement(elements);
			topIndex++;
			return;
		}

		String funcName = funcTable.getFuncName(funcIndex);
		for(int i= 0 ; i < args; i++)
		{
			Expression token = (Expression)stack.elementAt(pos);
			stack.removeElementAt(pos);
			topIndex--;
			elements.arguments.addArgument(new Argument(token));
		}
		elements.functionName = funcName;

		// Built-in functions not known to Functions likewise become #NAME, with their arguments
		// already removed.
		if(!Functions.isDefinedFunction(funcName))
		{
			elements = new Expression((byte)19,ValueRegistry.getJError(JErrorType.NAME));
		}

		stack.addElement(elements);
		topIndex++;
	}

	/**
	BOF 레코드로 Biff 버전과 데이터 타입을 정한다.
	*/
	public void defineBiffVersion()
	{
		byte[] buffer= new byte[2];

		int biffType= 50;
		// Reads the version word and substream type that follow a 0x0809 BOF.
		int vers= reader.getIntFromBytes(buffer);

		int subType= reader.getIntFromBytes(buffer);

		String dataTypeStr = "";
		int dataType;

		switch(subType)
		{
			// 0x0005 and 0x0100 are workbook globals and 0x0010 a worksheet; an unknown type sets
			// both BiffType and DataType to 0, a value the read loop's switch does not handle.
			case 0x0005:
			case 0x0100: dataType= 51; dataTypeStr= " WorkBook"; break;
			case 0x0006: dataType= 52; dataTypeStr= " VBasic  "; break;
			case 0x0010: dataType= 50; dataTypeStr= " WorkSheet"; break;
			case 0x0020: dataType= 53; dataTypeStr= " Chart   "; break;
			case 0x0040: dataType= 54; dataTypeStr= " Macro"; break;
			default:
						reader.BiffType = 0;
						reader.DataType = 0;
						return;
		}

		// With version 0x600 and a current BiffType other than 50, both values move from the 50s
		// to the 80s: workbook 51 becomes 81, worksheet 50 becomes 80. Once BiffType is 50, later
		// BOFs stay in the 50s.
		if((vers == 0x600) && (reader.BiffType != 50) )
		{
			biffType = biffType -50 +80;
			dataType= dataType -50+80;
		}
		reader.BiffType= biffType;
		reader.DataType= dataType;
	}

	public Sheet getSheet()
	{
		return sheet;
	}
	public WorkBook getWorkBook()
	{
		return workBook;
	}

	/**
	연속된 같은 서식의 셀들을 묶어 CellFormat 을 적용한다.
	*/
	private void applyCellFormatParts()
	{
		// sk and ek are the start and end keys of the open run and si its format index; tk and ei
		// belong to the fragment just read.
		CellFormatFragment cff;
		boolean isFirst = true;
		int sk = 0, tk=0, ek = 0;
		int si = 0, ei = 0;
		
		Iterator iter = treeSet.iterator();
		
		while(iter.hasNext()) {
			
			cff = (CellFormatFragment)iter.next();
			if(isFirst) 
			{
				sk = cff.getKeyIndex();
				si = cff.getFormatIndex();
				isFirst = false;
				ek = sk;
			}else
			{
				tk = cff.getKeyIndex();
				ei = cff.getFormatIndex();
				// A gap in keys or a change of format closes the run. Example: keys 0, 1, 2 with
				// format 15 and key 3 with format 16 give parts 0-2 and 3-3. Keys 65535 and 65536
				// are the last row of column 1 and the first row of column 2, so a run can cross
				// columns.
				if(ek + 1 != tk) 
				{
					sheet.getFormatParts().addPart(
						getPart(sk, ek, si),false);
					sk = tk; ek = tk; si = ei;
				}else
				{
					if(si == ei) 
						ek = tk;
					else 
					{
						sheet.getFormatParts().addPart(
							getPart(sk, ek, si),false);
						sk = tk; ek = tk; si = ei;
					}
				}
			}
 		}
		
		
		// The open run is always added at the end; with an empty treeSet this is a part for key 0
		// with format 0.
		sheet.getFormatParts().addPart(
			getPart(sk, ek, si),false);

		// ek of the last run is the largest key when treeSet yields keys in ascending order.
		setMaxIndex( ek);
		
	}
		
	private void setMaxIndex(int endKey)
	{
		// Example: 131075 = 2*65536 + 3 gives row 4 and column 3.
		int rowIndex = endKey % 65536 + 1;
		int colIndex = endKey / 65536 + 1;	
		sheet.rows.setMaxRowIndex(rowIndex);		
		sheet.columns.setMaxColumnIndex(colIndex);		
	}
	private Part getPart(int sk, int ek, int fi)
	{
		CellFormat cfs = getCellFormat(fi);
		FormatPart fp; 
		// A cellFormatType of 1 produces a part without a cell format, though its style is still
		// set below.
		if(cfs != null && cfs.cellFormatType != 1)
		{ 
			fp = new FormatPart(sk, ek, cfs);
		}else 
		{
			fp = new FormatPart(sk, ek, null);
		}

		int parentStyleIndex = 0;
		if ( cfs != null)
		{
			parentStyleIndex = cfs.parentStyleIndex;
		}

		if (parentStyleIndex != 0)
			{
				String styleName= getCellFormat(parentStyleIndex).getStyleName();

				Style style = workBook.getStyles().getStyle(styleName);
				
				// Falls back to the normal style when the parent format has no style name or no
				// style of that name exists.
				if(styleName == null || styleName.length() == 0 || style== null)
				{
					style = workBook.getStyles().getNormalStyle();
				}
				
				fp.setStyle(style);

			} else
			{
				fp.setStyle(workBook.getStyles().getNormalStyle());
			}

		return fp;
		
	}

	private void makeValueParts() 
	{
		// Builds runs only from value fragments: consecutive keys join, and a non-value fragment
		// or a gap closes the run. Example: keys 5 and 6 with values, 7 without, 8 with give parts
		// 5-6 and 8-8.
		CellFormatFragment cff;
		boolean isFirst = true;
		int sk = 0, ek = 0;
		CellPartsManager cpm = sheet.getCellPartsManager();
		Iterator iter = treeSet.iterator();
		while(iter.hasNext()) 
		{
			cff = (CellFormatFragment)iter.next();
			if(!cff.isValue()) 
			{
				if(!isFirst)
					cpm.addVLinkPart(
						new VLinkPart(sk, ek, true),false);
				isFirst = true;
			}else 
			{
				if(isFirst)
				{
					sk = cff.getKeyIndex();
					ek = sk;
				} else 
				{
					// A gap closes the current run and starts a new one at this key.
					if(ek + 1 != cff.getKeyIndex()) 
					{
						cpm.addVLinkPart(
							new VLinkPart(sk, ek, true),false);
						isFirst = false;
						sk = cff.getKeyIndex(); ek = sk;
						continue;
					}else 
					{
						ek = cff.getKeyIndex();
					}
				}
				isFirst = false;
			}
		}
		if(!isFirst)
			cpm.addVLinkPart(
				new VLinkPart(sk, ek, true),false);
		
		// Clearing here empties treeSet for the next sheet, so this has to be the last step that
		// reads it.
		treeSet.clear();
	}
	  
	    
	public void addCondCellFormat(Object object) {
		condCellFormatList.addElement(object);		
	}
	
	
	/**
	Selection 과 ConditionalCellFormat 이 번갈아 저장되어 있다.
	*/
	private void applyConditionalCellFormat() 
	{
		// Entries are taken two at a time, so the list must hold an even number; an odd count
		// makes the second next() throw NoSuchElementException.
		int index = 0;
		Iterator iter = condCellFormatList.iterator();
		while(iter.hasNext())
		{
			Selection selection = (Selection)iter.next();
			ConditionalCellFormat ccf = (ConditionalCellFormat)iter.next();
			// Each rule is applied to the whole selection stored before it.
			sheet.setCellFormat(selection, ccf);
		}
	}
	/**
	압축된 WMF 이미지를 풀고 Placeable 헤더를 붙여 반환한다.
	*/
	public static byte[] getInflatedWMFImage(byte[] bytes) 
	{
		try{
					ByteArrayInputStream bis = 
							new ByteArrayInputStream(bytes);
					ByteArrayOutputStream bos =
							new ByteArrayOutputStream();

					// The 22 bytes in bs are written unchanged ahead of the inflated data;
					// positions not assigned stay 0.
					byte[] bs = new byte[22];
          bs[0]= -41;
          bs[1]= -51;
          bs[2]= -58;
          bs[3]= -102;
          bs[10]= 58;
          bs[11]= 7;
          bs[12]= -5;
          bs[13]= 8;
          bs[14]= 94;
          bs[15]= 2;
          bs[20]= -114;
          bs[21]= 90;
					byte[] header = bs;					
					bos.write(header);
					fileInflator(bis, bos);
					// toByteArray still works after fileInflator has closed bos, since closing a
					// ByteArrayOutputStream has no effect.
					return  bos.toByteArray();
					
					}catch(IOException e)
					{
						// Only an IOException from writing the header lands here; errors while
						// inflating are swallowed inside fileInflator.
						return null;
					}
	}
	public static void fileInflator(ByteArrayInputStream fis, ByteArrayOutputStream fos)
	{
	
		try{
		// Reads the input through an InflaterInputStream, so it must be zlib-compressed; any
		// IOException is ignored, and the caller gets whatever was copied before it.
		InflaterInputStream iis = new InflaterInputStream(fis);
		
		FileProcessor.streamCopy(iis, fos);
		
		fis.close();
		fos.close();
		iis.close();
	
		}catch(IOException e){}
	}
	/**
	 * Vector.add(index, element) inserts and shifts later entries, so index must lie between 0 and
	 * the current size; adding in ascending index order keeps each position equal to its format
	 * index.
	 */
	public void addSingleQuote(int cellFormatIndex,boolean isSingleQuote) {
				Boolean boolElement = new Boolean(isSingleQuote);
				singleQuoteIndex.add(cellFormatIndex,boolElement);
	}
	
	public boolean getSingleQuote(int cellFormatIndex) {
				// An index at or past the end of the list throws ArrayIndexOutOfBoundsException.
				Boolean boolElement = (Boolean)singleQuoteIndex.elementAt(cellFormatIndex);
				return boolElement.booleanValue();
	}
}
