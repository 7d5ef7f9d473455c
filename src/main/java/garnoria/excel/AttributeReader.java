/*
 * Decodes spreadsheet binary (BIFF) records into the workbook model. Each public method reads one
 * record body from the shared ExcelReader and passes the cells, formats, fonts, names and sheets
 * it builds to ExcelReadMain. Most methods branch on reader.BiffType, which the Bof methods set,
 * to pick the field widths of a layout. Formula bytes go through FormulaToString, a reverse-Polish
 * parser that builds Expression trees on the stack field. Shared formulas are stored by cell
 * rectangle and later resolved against each cell's position through makeSharedFormula, using
 * baseCol and baseRow. Colors come from a mutable palette table through getPalette.
 */
package garnoria.excel;

import com.dormedor.FontManager;
import com.dormedor.editor.MetricsInfo;
import com.dormedor.editor.StyleParts;

import java.awt.Color;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Rectangle;
import java.util.Vector;

import garnoria.Array;
import garnoria.ArrayRow;
import garnoria.Cell;
import garnoria.CellReference;
import garnoria.Expression;
import garnoria.GarnoRia;
import garnoria.JError;
import garnoria.JErrorType;
import garnoria.JNumber;
import garnoria.JString;
import garnoria.Name;
import garnoria.RangeReference;
import garnoria.Sheet;
import garnoria.SheetTabsPanel;
import garnoria.Value;
import garnoria.ValueRegistry;
import garnoria.cellformat.CellFormat;
import garnoria.cellformat.CellFormatFont;
import garnoria.cellformat.CellFormatSource;
import garnoria.cellformat.CellLine;
import garnoria.function.Argument;
import garnoria.function.Arguments;
import garnoria.parts.FormatPart;
import garnoria.referencerange.ReferenceRange2;
import garnoria.selection.SelectedRange;
import garnoria.selection.Selection;

public class AttributeReader{
	public ExcelReader reader;
	public ExcelReadMain readMain;

	/**
	 * Supplies function names and fixed argument counts, looked up by function index, for the
	 * function tokens in FormulaToString and for SetFunctions.
	 */
	ExcelFunctionTable funcTable = new ExcelFunctionTable();
	/**
	 * Operand stack for formula parsing; topIndex always holds the index of its last element, so
	 * each push is paired with topIndex++ and each removal with topIndex--, and FormulaToString
	 * resets both before every formula.
	 */
	Vector stack = new Vector();
	int topIndex = -1;
	/**
	 * One-based column and row of the cell a formula belongs to; makeSureValue adds them to
	 * relative offsets, so they must be set before makeSharedFormula runs.
	 */
	int baseRow,baseCol;
	/**
	 * Next presetFormat slot for format records that carry no explicit index; the constructor
	 * starts it at zero and Format advances it once per such record.
	 */
	int formatIdx = 0;

	/**
	 * RGB triples, each {red, green, blue} in 0 to 255, read by getPalette and replaced slot by
	 * slot through setPalette.
	 */
	int palette[][] ={{0,0,0},{255,255,255},{255,0,0},{0,255,0},
	{0,0,255},{255,255,0},{255 ,0,255},{0,255,255},
	{128,0,0},{0,128,0},{0,0,128},{128,128,0},{128,0,128},
	{0,128,128},{192,192,192},{128,128,128},{128,128,255},
	{128,32,96},{255,255,192},
	{160,224,224},{96,0,128},{255,128,128},{0,128,192},
	{192,192,255},{0,0,128},{255,0,255},{255,255,0},
	{0,255,255},
	{128,0,128},{128,0,0},{0,128,128},{0,0,255},
	{0,207,255},{105,255,255},{224,255,224},
	{255,255,128},{166,202,240}, {221,156,179},
	{179,143,238},{227,227,227},{42,111,249},{63,184,205},
	{72,132,54},{149,140,65},{142,94,66},{160,98,122},
	{98,79,172},{150,150,150},{29,47,190},{40,102,118},
	{0,69,0},{69,62,1},{106,40,19},{133,57,106},
	{74,50,133},{66,66,66}};

	/**
	 * Keeps the reader that supplies record bytes and the readMain object that receives everything
	 * this class builds.
	 */
	public AttributeReader(ExcelReadMain readMain,ExcelReader reader){

		this.reader = reader;
		this.readMain = readMain;
		formatIdx = 0;

	}
	/**
	 * Reads the record that fixes the layout: two bytes are skipped and the next 2-byte field
	 * chooses DataType. BiffType becomes 0x14, which later methods test to pick their byte-sized
	 * XF branches. An unrecognised type code sets both fields to zero.
	 */
	public void Bof2(){
		byte dataByte[] = new byte[2];

		reader.skip(2);
		int biffType = reader.getIntFromBytes(dataByte);

		reader.BiffType = 0x14;

		if (biffType == 0x010){
			reader.DataType = 20;
		}
		else if (biffType == 0x020){
			reader.DataType = 20;
		}
		else if (biffType == 0x040){
			reader.DataType = 20;
		}
		else{
			reader.DataType = 0;
			reader.BiffType = 0;
		}
	}


	/**
	 * Same pattern as Bof2, but BiffType becomes 30 (0x1e) and each of four type codes maps to its
	 * own DataType from 30 to 33; for example 0x100 gives 31.
	 */
	public void Bof3(){

		byte dataByte[] = new byte[2];

		reader.skip(2);
		int biffType = reader.getIntFromBytes(dataByte);

		
		reader.BiffType = 30;

		if (biffType == 0x010){
			reader.DataType = 30;
		}
		else if (biffType == 0x100){
			reader.DataType = 31;
		}
		else if (biffType == 0x020){
			reader.DataType = 32;
		}
		else if (biffType == 0x040){
			reader.DataType = 33;
		}
		else{
			reader.DataType = 0;
			reader.BiffType = 0;
		}
	}

	/**
	 * Same as Bof3, with BiffType 40 (0x28) and DataType values 40 to 43.
	 */
	public void Bof4(){

		byte dataByte[] = new byte[2];

		
		reader.skip(2);
		int biffType = reader.getIntFromBytes(dataByte);

		reader.BiffType = 40;

		if (biffType == 0x010){
			reader.DataType = 40;
		}
		else if (biffType == 0x100){
			reader.DataType = 41;
		}
		else if (biffType == 0x020){
			reader.DataType = 42;
		}
		else if (biffType == 0x040){
			reader.DataType = 43;
		}
		else{
			reader.DataType = 0;
			reader.BiffType = 0;
		}
	}

	public void Dimension(){
		byte dw1[] = new byte[2];
		byte dw2[] = new byte[2];
		byte dd1[] = new byte[2];
		byte dd2[] = new byte[2];

		// The body must hold four 2-byte fields, so a record shorter than 8 bytes is left unread.
		if (reader.getRecLeft() < 8){
			return;
		}
		int rw1 = reader.getIntFromBytes(dw1);
		int rw2 = reader.getIntFromBytes(dw2);
		int rd1 = reader.getIntFromBytes(dd1);
		int rd2 = reader.getIntFromBytes(dd2);
	}


	/**
	 * Handles an empty cell that still carries a format. The zero-based row and column become
	 * one-based, the XF index is read in the width BiffType requires, and setCellFormat attaches
	 * that format to the single cell.
	 */
	public void Blank(){

		int nRow, nCol, att0, nXF;
		byte dataByte[] = new byte[2];

		nXF = 0;

		nRow = reader.getIntFromBytes(dataByte) + 1;
		
		nCol = reader.getIntFromBytes(dataByte) + 1;

		// In the 0x14 layout the XF index sits in the low six bits of the first attribute byte, so
		// 0xC5 gives 5. The third byte holds border bits, which setBorder applies to that XF.
		if (reader.BiffType == 0x14){
			att0 = reader.readByte();
			nXF = att0 & 0x3f;
			reader.skip(1);
			int border = reader.readByte();
			setBorder(nXF,border);
		}
		else nXF = reader.getIntFromBytes(dataByte);

		setCellFormat(nCol,nRow,nXF);
	}

	/**
	 * Builds a FormatPart covering one cell. Positions are packed column-major as (col-1)*65536 +
	 * row-1, so column 3, row 5 gives 2*65536 + 4 = 131076, and the same key serves as both ends
	 * of the part.
	 */
	public void setCellFormat(int col,int row, int xfIndex){

		CellFormat cfs =
		readMain.getCellFormat(xfIndex);

		int key = (col - 1) * 65536+row-1;
		FormatPart fp = new FormatPart(key,key,cfs);
		// Every single-cell part is given the workbook's normal style, whatever its XF.
		fp.setStyle(GarnoRia.getWorkBook().getStyles().getNormalStyle());
		readMain.sheet.getFormatParts().addPart(fp,false);

	}

	/**
	 * Reads a text cell whose XF index is a full 2-byte field, then reads the string with
	 * readByteString(false).
	 */
	public void Label(){
		byte dataByte[] = new byte[2];

		String string = "";
		boolean isOneByte;

		int rowIndex = reader.getIntFromBytes(dataByte) + 1;
		
		int colIndex = reader.getIntFromBytes(dataByte) + 1;

		int nXF = reader.getIntFromBytes(dataByte);
		isOneByte = false;

		string = reader.readByteString(isOneByte);
		readMain.setCell(colIndex,rowIndex,new JString(string),nXF);
	}

	/**
	 * Byte-attribute variant of Label: the XF index is the low six bits of the first byte, the
	 * third byte carries border bits for setBorder, and the string is read with
	 * readByteString(true).
	 */
	public void Label2(){
		byte dataByte[] = new byte[2];

		String string = "";
		boolean isOneByte;

		int rowIndex = reader.getIntFromBytes(dataByte) + 1;
		
		int colIndex = reader.getIntFromBytes(dataByte) + 1;
		
		int nXF  = reader.readByte();
		reader.skip(1);
		int att1 = reader.readByte();
		
		nXF &= 0x3F;

		setBorder(nXF,att1);

		isOneByte = true;
		string = reader.readByteString(isOneByte);

		readMain.setCell(colIndex,rowIndex, new JString(string),nXF );
	}

	/**
	 * Reads a text cell, then a one-byte run count and one byte per run. Each run byte is passed
	 * to transIndex together with the string, which turns a byte offset into a character count.
	 */
	public void RString(){
		boolean isOneByte;
		byte dataByte[] = new byte[2];

		int ei,si;
		ei = si = 0;
		String string = "";

		int nRow = reader.getIntFromBytes(dataByte) + 1;
		int nCol = reader.getIntFromBytes(dataByte) + 1;
		
		int nXF = reader.getIntFromBytes(dataByte);
		isOneByte = false;

		string = reader.readByteString(isOneByte);

		StyleParts sps = new StyleParts();

		CellFormat cf = readMain.getCellFormat(nXF);
		CellFormatFont font = cf.getCellFormatFont();
		Color fontColor = cf.getFontColor();

		int count = reader.readByte();

		for (int i=0;i< count;i++){
			int index = reader.readByte();
			ei = transIndex(index,string);
			
		}

		readMain.setCell(nCol, nRow, new JString(string,sps), nXF);
	}

	/**
	 * Reads a cell holding a 2-byte integer after three attribute bytes; the XF index is the low
	 * six bits of the first of them.
	 */
	public void Integer(){
		int nRow, nCol, attr;
		byte dataByte[] = new byte[2];
		nRow = reader.getIntFromBytes(dataByte) + 1;
		nCol = reader.getIntFromBytes(dataByte) + 1;
		attr = reader.readByte();
		int att1 = reader.readByte();
		int att2 = reader.readByte();
		int nXF = attr & 0x3f;
		int intValue = reader.getIntFromBytes(dataByte);
		readMain.setCell(nCol, nRow,new JNumber(intValue), nXF);
	}

	/**
	 * Decodes a cell that is either a boolean or an error. A flag byte of 0 means the byte before
	 * it is a boolean, where 1 is true and any other value false. Otherwise that byte is an error
	 * code mapped to a registry error value, and a code not listed leaves the value null when it
	 * reaches setCell.
	 */
	public void Boolerr(){
		byte dataByte[] = new byte[2];
		int err = 0;
		int flag = 0;
		int rowIndex = reader.getIntFromBytes(dataByte) + 1;
		int colIndex = reader.getIntFromBytes(dataByte) + 1;
		
		int nXF = reader.getIntFromBytes(dataByte);

		err = reader.readByte();
		flag = reader.readByte();
		Value value = null;
		if (flag == 0){
			if (err == 1) value = ValueRegistry.getJBoolean(true);
			else value = ValueRegistry.getJBoolean(false);
		}
		else{
			switch(err){
				case 0x00 : value = ValueRegistry.getJError(JErrorType.NULL);
							break;
				case 0x07 : value = ValueRegistry.getJError(JErrorType.DIV0);
							break;
				case 0x0f : value = ValueRegistry.getJError(JErrorType.VALUE);
							break;
				case 0x17 : value = ValueRegistry.getJError(JErrorType.REF);
							break;
				case 0x1d : value = ValueRegistry.getJError(JErrorType.NAME);
							break;
				case 0x24 : value = ValueRegistry.getJError(JErrorType.NUM);
							break;
				case 0x2a : value = ValueRegistry.getJError(JErrorType.NA);
							break;
				default:
			}
		}

		readMain.setCell(colIndex,rowIndex,value,nXF);

	}

	/**
	 * Same decoding as Boolerr, but with the byte-sized XF layout: the low six bits of the first
	 * attribute byte, with border bits in the third.
	 */
	public void Boolerr2(){
		byte dataByte[] = new byte[2];
		int err = 0;
		int flag = 0;
		int rowIndex = reader.getIntFromBytes(dataByte) + 1;
		int colIndex = reader.getIntFromBytes(dataByte) + 1;
		int nXF = reader.readByte();

		reader.skip(1);
		int att1 = reader.readByte();

		nXF &= 0x3f;

		setBorder(nXF,att1);

		err = reader.readByte();
		flag = reader.readByte();
		Value value = null;
		if (flag == 0){
			if (err == 1) value = ValueRegistry.getJBoolean(true);
			else value = ValueRegistry.getJBoolean(false);
		}
		else{
			switch(err){
				case 0x00 : value = ValueRegistry.getJError(JErrorType.NULL);
							break;
				case 0x07 : value = ValueRegistry.getJError(JErrorType.DIV0);
							break;
				case 0x0f : value = ValueRegistry.getJError(JErrorType.VALUE);
							break;
				case 0x17 : value = ValueRegistry.getJError(JErrorType.REF);
							break;
				case 0x1d : value = ValueRegistry.getJError(JErrorType.NAME);
							break;
				case 0x24 : value = ValueRegistry.getJError(JErrorType.NUM);
							break;
				case 0x2a : value = ValueRegistry.getJError(JErrorType.NA);
							break;
				default:
			}
		}
		readMain.setCell(colIndex,rowIndex,value,nXF);

	}

	/**
	 * Reads a numeric cell: 2-byte row, column and XF index, then an 8-byte double.
	 */
	public void Number(){

		byte dataByte[] = new byte[2];
		int nRow, nCol, nXF;
		double num;

		nRow = reader.getIntFromBytes(dataByte) + 1;
		
		nCol = reader.getIntFromBytes(dataByte) + 1;

		nXF = reader.getIntFromBytes(dataByte);


		num = reader.readDouble();

		readMain.setCell(nCol, nRow, new JNumber(num), nXF);
	}

	/**
	 * Byte-attribute variant of Number; the XF index keeps only its low six bits, and the third
	 * attribute byte feeds setBorder.
	 */
	public void Number2(){

		byte dataByte[] = new byte[2];
		int nRow, nCol, nXF;
		double num;

		nRow = reader.getIntFromBytes(dataByte) + 1;
		
		nCol = reader.getIntFromBytes(dataByte) + 1;
		
		nXF = reader.readByte();

		reader.skip(1);//Ignore the att.2

		int att1 = reader.readByte();
		
		nXF &= 0x3F;

		setBorder(nXF,att1);

		num = reader.readDouble();

		readMain.setCell(nCol,nRow,new JNumber(num),nXF);
	}

	/**
	 * Reads a row record in either of the two layouts chosen by BiffType, setting the row's height
	 * or hiding it.
	 */
	public void Row25(){
		byte dataByte[] = new byte[2];
		int nHeight, nXF, nRow, nGrbit;
		boolean hide = false;

		nRow = reader.getIntFromBytes(dataByte) + 1;

		reader.skip(4);//ignore unused and col1_1,col2_1

		nHeight = reader.getIntFromBytes(dataByte);

		reader.skip(2);//ignore unsed_1

		// In the 0x14 layout the top bit of the height field is not part of the height, so it is
		// masked off.
		if (reader.BiffType == 0x14)
		{
			nHeight &= 0x7FFF;
		}

		// The stored height is in twentieths of a point; dividing by 20 and multiplying by about
		// 4/3 turns points into pixels at 96 per inch, so 255 becomes 12.75 * 1.3333 = 17.
		nHeight = (int)((float)nHeight/20*1.33333334f);

		if (reader.BiffType == 0x014)
		{
			// For the 0x14 layout a converted height of zero hides the row instead of setting it;
			// small stored values such as 14 convert to 0.
			if (nHeight == 0)
			{
				hide = true;
				readMain.sheet.rows.hide(nRow);
			}
			else
			{
				readMain.sheet.rows.setHeight(nRow,nHeight);
			}
		}
		else
		{
			// Other layouts carry two more bytes and then an option word. The height is always set
			// first, and bit 0x20 of the option word then hides the row.
			reader.skip(2);
			nGrbit = reader.getIntFromBytes(dataByte);

			readMain.sheet.rows.setHeight(nRow, nHeight);

			if ((nGrbit & 0x20) == 0x20)
			{
				hide = true;
				readMain.sheet.rows.hide(nRow);
			}
			if ((nGrbit & 0x80) == 0x80)
			{
				nXF = reader.getIntFromBytes(dataByte);
				CellFormat cfs =
				readMain.getCellFormat(nXF);
				
			}

			
		}
	}

	/**
	 * Row record for the later layouts. The height is masked to 15 bits and converted with a
	 * factor of 1.2, so 255 becomes 12.75 * 1.2 = 15.3, stored as 15. Option bit 0x20 hides the
	 * row.
	 */
	public void Row34(){
		byte dataByte[] = new byte[2];
		int nHeight,nRow,nGrbit;

		nRow = reader.getIntFromBytes(dataByte);
		nRow = nRow + 1;

		reader.skip(4);
		nHeight = reader.getIntFromBytes(dataByte);
		nHeight &= 0x7FFF;

		reader.skip(4);
		nGrbit = reader.getIntFromBytes(dataByte);
		int sth7 = reader.getIntFromBytes(dataByte);
	

		float temp = (float)nHeight/20*1.2f;
		nHeight = (int)temp;

		readMain.sheet.rows.setHeight(nRow, nHeight);
		if ((nGrbit & 0x20) == 0x20)
		{
			readMain.sheet.rows.hide(nRow);
		}
	}

	/**
	 * Applies width, format and hidden state to a column span. The indices become one-based; a
	 * span starting past column 256 is ignored, and one ending past it is cut, so columns 250 to
	 * 300 become 250 to 256.
	 */
	public void ColumnInfo(){
		byte dataByte[] = new byte[2];

		int nColFirst, nColLast, nColWidth, nXF, nOpt;

		nColFirst = reader.getIntFromBytes(dataByte) + 1;
		
		nColLast = reader.getIntFromBytes(dataByte) + 1;

		nColWidth = reader.getIntFromBytes(dataByte);

		nXF = reader.getIntFromBytes(dataByte);

		nOpt = reader.getIntFromBytes(dataByte);
		if (nColFirst > 256){
			return;
		}

		if (nColLast > 256){
			nColLast = 256;
		}

		CellFormat cf = readMain.getCellFormat(nXF);
		// The format part covers every row of the span in the column-major key space: columns 2 to
		// 3 give keys (2-1)*65536 = 65536 through 3*65536-1 = 196607.
		int startIndex =(nColFirst-1)*65536;
		int endIndex =nColLast*65536-1;

		int index = 0;
		if (cf != null){
			// When the XF cannot be found, cf is null and style index 0 is used.
			index = cf.parentStyleIndex;
		}

		FormatPart formatPart = new FormatPart(startIndex,endIndex,cf);
		readMain.setStyle(formatPart,index);
		readMain.sheet.getFormatParts().addPart(formatPart,false);

		readMain.sheet.columns.setWidth(nColFirst,nColLast, calcColWidth(nColWidth));

		// Bit 0 of the option word hides the whole span.
		if ((nOpt & 0x1) == 0x1){
			readMain.sheet.columns.hide(nColFirst, nColLast);
		}
	}

	public void Header(){

		reader.skip(-2);
		String header = "";
		header = reader.readByteString(false);
	}

	public void Footer(){

		reader.skip(-2);

		String footer = "";
		footer = reader.readByteString(false);
	}

	/**
	 * Rebuilds the sheet's selection. It reads the active cell as a 2-byte row and a 1-byte
	 * column, then nRefNum ranges of 2-byte rows and 1-byte columns, each converted to one-based
	 * and added in record order.
	 */
	public void Selection(){
		byte dataByte[] = new byte[2];
		int nRefNum, nCurrentRow, nCurrentCol,
				nStartCol, nEndCol, nStartRow, nEndRow;

		nStartCol = 0;
		nEndCol = 0;
		nStartRow = 0;
		nEndRow = 0;

		reader.readByte();
		nCurrentRow = reader.getIntFromBytes(dataByte) + 1;

		nCurrentCol = 1 + reader.readByte();
		reader.skip(3);

		nRefNum = reader.getIntFromBytes(dataByte);

		Selection selection = new Selection(readMain.sheet);
		for (int i=nRefNum;i>0;i--)
		{
			nStartRow = reader.getIntFromBytes(dataByte) + 1;
			nEndRow = reader.getIntFromBytes(dataByte) + 1;

			nStartCol = 1 + reader.readByte();
			nEndCol = 1 + reader.readByte();
			SelectedRange sr = new SelectedRange(readMain.sheet, nStartCol, nStartRow, nEndCol, nEndRow);
			selection.addSelectedRange(sr);
		}

		readMain.sheet.currentSelection = selection;
		// The last range read becomes the current selected range; the active cell is then set from
		// the separately stored position.
		readMain.sheet.setCurrentSelectedRange(selection.getSelectedRange(selection.size()-1));
		readMain.sheet.setCurrentIndex(nCurrentCol,nCurrentRow);

	}

	/**
	 * Reads the view-options word. The 0x14 layout skips its remaining five bytes, while other
	 * layouts map single bits to sheet flags.
	 */
	public void Window2(){
		byte dataByte[] = new byte[2];
		byte longDataByte[] = new byte[4];

		int att = reader.getIntFromBytes(dataByte);

		if (reader.BiffType == 0x014){
			reader.skip(5);//ignore others
		}
		else {
			// Bits 0x002 (grid), 0x004 (headers) and 0x010 (zero values) each set or clear their
			// flag. Bit 0x0200 only ever marks the sheet selected and bit 0x0400 makes it the
			// workbook's current sheet; neither is undone when its bit is clear.
			if ((att & 0x002) == 0x002){
				readMain.sheet.viewGrid = true;
			}
			else readMain.sheet.viewGrid = false;

			if ((att & 0x004) == 0x004){
				readMain.sheet.viewHeader = true;
			}
			else readMain.sheet.viewHeader = false;

			if ((att & 0x010) == 0x010){
				readMain.sheet.viewZero = true;
			}
			else readMain.sheet.viewZero = false;

			if ((att & 0x0200) == 0x0200){
				readMain.sheet.setSelected(true);
			}

			if ((att & 0x0400) == 0x0400){
				readMain.workBook.currentSheet = readMain.sheet;
			}
		}
	}

	/**
	 * Reads a number-format string. Only BiffType 0x32 supplies an explicit 2-byte index; 0x28
	 * skips two bytes. Any layout without an index appends the string to presetFormat at
	 * formatIdx.
	 */
	public void Format(){

		byte dataByte[] = new byte[2];
		String format;

		int index = -1;
		if (reader.BiffType == 0x32 || reader.BiffType == 0x28){
			if (reader.BiffType == 0x32){
				index = reader.getIntFromBytes(dataByte);
			}
			else{
				reader.skip(2);
			}
		}

		format = "";
		format = reader.readByteString(true);

		format = reader.removeSymbol(format);

		if (index == -1){
			readMain.presetFormat[formatIdx++] = format;
		}
		else{
			// Indexes above 49 go to readMain's extra format store, and 0 to 49 overwrite
			// presetFormat directly, the same split the XF methods read with.
			if (index > 49){
				readMain.addFormat(index,format);
			}
			else{
				readMain.presetFormat[index] = format;
			}
		}
	}

	/**
	 * Column-width record with a 1-byte first and last column; the raw width goes through
	 * calcColWidth.
	 */
	public void ColWidth(){

		int nFirstCol,nLastCol,nColWidth;

		byte dataByte[] = new byte[2];

		nFirstCol = reader.readByte()+1;
		
		nLastCol = reader.readByte()+1;
		
		nColWidth  = reader.getIntFromBytes(dataByte);
		readMain.sheet.columns.setWidth(nFirstCol,nLastCol, calcColWidth(nColWidth));
	}

	/**
	 * Reads the default row height. The 0x14 layout masks off the top bit, and later layouts also
	 * read an option word whose bit 0x002 replaces the height with zero.
	 */
	public void DefRowHeight(){
		byte dataByte[] = new byte[2];
		int nOptions,nHeight;

		if (reader.BiffType == 0x014){
			//only BIFF2
			nHeight = reader.getIntFromBytes(dataByte);

			nHeight &= 0x07FFF;
		}
		else{
			byte OptionByte[] = new byte[2];
			nOptions = 0;
			nHeight = reader.getIntFromBytes(dataByte);

			nOptions = reader.getIntFromBytes(OptionByte);

			if ((nOptions & 0x002) != 0)
			{
				nHeight = 0;
			}
		}
	}

	public void DefColWidth(){

		byte dataByte[] = new byte[2];
		int nColWidth;
		nColWidth = 0;

		nColWidth = reader.getIntFromBytes(dataByte);
	}

	//Margin is the same for left,right,top,bottom
	//---------------

	public double Margin(){

		// reads the margin value for left,right,top or bottom
		//-> common function
		double dMargin;
		dMargin = reader.readDouble();
		dMargin = dMargin * 1440;//Inches to Twips
		// Adding just under one half means that truncating the result gives the nearest whole
		// twip: 0.75 inch is 1080 and becomes 1080.49..., which truncates to 1080, while 1079.6
		// would become 1080.09, which truncates to 1080.
		dMargin = dMargin + 0.4999999999999;
		return dMargin;
	}

	/**
	 * Consumes the record's 2-byte option value.
	 */
	public void PrintHeaders(){

		byte dataByte[] = new byte[2];
		int nBuffer;//for values, who are read in, completely

		nBuffer = 0;

		nBuffer = reader.getIntFromBytes(dataByte);
	}

	/**
	 * Consumes the record's 2-byte option value, as PrintHeaders does.
	 */
	public void PrintGridLines(){

		byte dataByte[] = new byte[2];
		int nBuffer;//for values, who are read in, completely

		nBuffer = 0;

		nBuffer = reader.getIntFromBytes(dataByte);

	}

	/**
	 * Reads a single 4-byte field through the wider buffer.
	 */
	public void FilePass(){

		byte dataByte[] = new byte[4];
		int nBuffer;

		nBuffer = 0;

		nBuffer = reader.getIntFromBytes(dataByte);

	}

	/**
	 * Builds a font entry. Heights are stored in twentieths of a point, and the integer division
	 * happens before the 1.3 factor, so 220 becomes 11 and then 14, and 230 gives the same 14.
	 */
	public void Font(){

		byte dataByte[] = new byte[2];

		int heightValue,fontStyle,under,family,ch,indexCol,weight,script;
		heightValue = fontStyle = 0;
		String fontName = "";
		under = family = ch = indexCol = weight = script = 0;
		heightValue = reader.getIntFromBytes(dataByte);

		fontStyle = reader.readByte();

		reader.skip(1);//Ignore reserverd

		heightValue = (int)((heightValue/20)*1.3);

		// BiffType 20 equals 0x14. In that layout only the name follows, so no color, weight,
		// script or underline is read, and setFontColor is not called further down.
		if (reader.BiffType == 20){
			fontName = reader.readByteString(true);
		}else{
			indexCol = reader.getIntFromBytes(dataByte);
			weight = reader.getIntFromBytes(dataByte);
			if (weight >= 700) fontStyle |= 1; // from BIFF3 on the weight tells bold
			script = reader.getIntFromBytes(dataByte);

			under = reader.readByte();

			family = reader.readByte();

			ch = reader.readByte();

			reader.skip(1);//Ignore reserved

			fontName = reader.readByteString(true);
		}

		// Bold and italic are taken from the Font that FontManager returns for these style bits,
		// not from the raw byte.
		Font f = FontManager.getFont(fontName,fontStyle,heightValue);
		CellFormatFont font = new CellFormatFont();

		font.setFontName(fontName);
		font.setFontBold(f.isBold());
		font.setFontItalic(f.isItalic());
		font.setFontSize((short)heightValue);

		font.underline =(byte) under;
		font.setScript((byte) script);
		
		if(reader.BiffType != 20){
			font.setFontColor(getPalette(indexCol));
		}

		// Fonts reach readMain.addFont in record order; the XF methods later fetch them by index
		// through readMain.getFont.
		readMain.addFont(font);
	}

	/**
	 * Font variant whose height is only divided by 20, so 200 gives 10, and which always reads a
	 * color index before the name.
	 */
	public void Font34(){
		byte dataByte[] = new byte[2];
		String fontName ;
		fontName = "";
		int	heightValue = reader.getIntFromBytes(dataByte);

		heightValue = heightValue/20;

		int style = reader.readByte();

		reader.skip(1);//ignore reserved
		int indexCol = reader.getIntFromBytes(dataByte);
		fontName = reader.readByteString(true);

		Font f = FontManager.getFont(fontName,style,heightValue);
		CellFormatFont font = new CellFormatFont();
		
		font.setFontName(fontName);
		font.setFontBold(f.isBold());
		font.setFontItalic(f.isItalic());
		font.setFontColor(getPalette(indexCol));
		font.setFontSize((short)heightValue);

		readMain.addFont(font);
	}

	/**
	 * Reads the code-page value and picks a label for it. 0x4e4 and 0x8001 share one label, 0x8000
	 * and 0x2710 share another, and unlisted values keep "None".
	 */
	public void CodePage(){

		byte dataByte[] = new byte[2];
		int nValue;

		nValue = reader.getIntFromBytes(dataByte);

		String strCode = "None";
		switch (nValue){
			case 0x1b5 : strCode = "IBM PC 437";
						  break;
			case 0x352 : strCode = "IBM 850";
						  break;
			case 0x4e4 :
			case 0x8001 : strCode = "MS_1252";
						  break;
			case 0x8000 :
			case 0x2710 :  strCode = "Apple Roman";
						  break;
		}

	}

	/**
	 * Applies byte-layout border bits to an existing XF: 0x08, 0x10, 0x20 and 0x40 select left,
	 * right, top and bottom. A set bit gives line style 6 and a clear bit style 0, all in black.
	 * An XF index with no format is ignored, and the change is made on the object getCellFormat
	 * returns.
	 */
	private void setBorder(int nXF,int att0){

		CellFormat cfs =readMain.getCellFormat(nXF);
		if (cfs ==null) return;

		byte leftLine,rightLine,topLine,bottomLine;
		if ((att0 & 0x8) == 0x8){
			leftLine = 6;
		}
		else leftLine = 0;

		if ((att0 & 0x10) == 0x10){
			rightLine = 6;
		}
		else rightLine = 0;
		if ((att0 & 0x20) == 0x20){
			topLine = 6;
		}
		else topLine = 0;

		if ((att0 & 0x40) == 0x40){
			bottomLine = 6;
		}
		else bottomLine = 0;
		cfs.setLeftLine(new CellLine(leftLine,Color.black));
		cfs.setRightLine(new CellLine(rightLine,Color.black));
		cfs.setTopLine(new CellLine(topLine,Color.black));
		cfs.setBottomLine(new CellLine(bottomLine,Color.black));

	}

	/**
	 * Builds a cell format from the byte-sized XF layout. It reads a font index, a reserved byte,
	 * a byte that mixes the format index with flag bits, and an attribute byte. That last byte's
	 * low three bits are the horizontal alignment, and its bits 0x08 to 0x40 are borders, as in
	 * setBorder.
	 */
	public void XF2(){

		int fontIndex,formatIndex,att0;
		byte leftLine,rightLine,topLine,bottomLine,locked,hidden;
		fontIndex = formatIndex =att0 = 0;

		fontIndex = reader.readByte();

		reader.skip(1);//Ignore reserved

		formatIndex = reader.readByte();

		att0 = reader.readByte();

		if ((att0 & 0x8) == 0x8){
			leftLine = 6;
		}
		else leftLine = 0;

		if ((att0 & 0x10) == 0x10){
			rightLine = 6;
		}
		else rightLine = 0;
		if ((att0 & 0x20) == 0x20){
			topLine = 6;
		}
		else topLine = 0;

		if ((att0 & 0x40) == 0x40){
			bottomLine = 6;
		}
		else bottomLine = 0;
		byte horAlign = (byte)(att0 & 0x7);
		locked = (byte)(formatIndex & 0x40);
		hidden = (byte)(formatIndex & 0x80);

		CellFormatFont font = readMain.getFont(fontIndex);
		CellFormatSource cfs = new CellFormatSource();
		cfs.setFontName(font.getFontName());
		cfs.setFontBold(font.getFontBold());
		cfs.setFontItalic(font.getFontItalic());
		cfs.setFontSize(font.getFontSize());
		cfs.setFontColor(font.getFontColor());
		// Bits 0x40 and 0x80 of that byte are flags, so only the low six remain as the format
		// index; 0x45 selects format 5.
		formatIndex = formatIndex & 0x3F;
		String formatStr = "";

		// Indexes above 49 are looked up in readMain's extra formats and lower ones in
		// presetFormat, matching how Format stores them.
		if (formatIndex > 49){
			formatStr = readMain.getFormat(formatIndex);
		}
		else formatStr = readMain.presetFormat[formatIndex];

		// An empty format string falls back to "General".
		if (formatStr.length() == 0){
			formatStr = "General";
		}

		cfs.setFormat(formatStr);

		cfs.setHorizonAlignment(horAlign);
		cfs.setVerticalAlignment((byte)0);

		cfs.setLeftLine(new CellLine(leftLine,Color.black));
		cfs.setRightLine(new CellLine(rightLine,Color.black));
		cfs.setTopLine(new CellLine(topLine,Color.black));
		cfs.setBottomLine(new CellLine(bottomLine,Color.black));

		readMain.addCellformat(cfs);
	}

	/**
	 * Builds a cell format from the layout with 2-byte packed border and fill words. Each border
	 * style is translated by transLineTypeBiff5, and each color index is resolved by getPalette.
	 */
	public void XF3(){
		byte dataByte[] = new byte[2];
		int fontIndex,formatIndex,att0,att1,fill,bord1,bord2;
		fontIndex = formatIndex = att0 = att1 = fill = bord1 = bord2 = 0;
		byte leftLine,rightLine,topLine,bottomLine;
		int leftLineColor,rightLineColor,topLineColor,bottomLineColor;
		int pattern,foreColor,backColor,horAlign,wrap;
		int locked,hidden;

		fontIndex = reader.readByte();

		formatIndex = reader.readByte();

		att0 = reader.getIntFromBytes(dataByte);

		att1 = reader.getIntFromBytes(dataByte);

		fill = reader.getIntFromBytes(dataByte);

		bord1 = reader.getIntFromBytes(dataByte);

		bord2 = reader.getIntFromBytes(dataByte);

		// bord1 packs the top style (bits 0–2), top color (3–7), left style (8–10) and left color
		// (11–15); bord2 has the same layout for bottom and right. For example, bord1 = 0x0A09
		// gives top style 1, top color 1, left style 2 and left color 1.
		topLine =(byte)(bord1 & 0x7);

		topLineColor = (bord1 & 0x00F8) >> 3;
		leftLine = (byte)((bord1 & 0x0700) >> 8);

		leftLineColor = (bord1 & 0xF800) >> 11;

		bottomLine = (byte)(bord2 & 0x7);

		bottomLineColor = (bord2 & 0x00F8) >> 3;

		rightLine = (byte)((bord2 & 0x0700) >> 8);

		rightLineColor = (bord2 & 0xF800) >> 11;

		// fill holds the pattern in bits 0–5, one color index in bits 6–10 and another in bits
		// 11–15.
		pattern = fill & 0x003F;

		foreColor = (fill & 0x07C0) >> 6;
		backColor = (fill & 0xF800) >> 11;

		horAlign = att1 & 0x7;
		wrap = (att1 & 0x0008) >> 3;

		locked = att0 & 0xFFFF;
		hidden = att0 & 0xFFFF;

		CellFormatFont font = readMain.getFont(fontIndex);
		CellFormatSource cfs = new CellFormatSource();
		cfs.setFontName(font.getFontName());
		cfs.setFontBold(font.getFontBold());
		cfs.setFontItalic(font.getFontItalic());
		cfs.setFontSize(font.getFontSize());
		cfs.setFontColor(font.getFontColor());
		String formatStr = "";

		if (formatIndex > 49){
			formatStr = readMain.getFormat(formatIndex);
		}
		else formatStr = readMain.presetFormat[formatIndex];

		if (formatStr.length() == 0){
			formatStr = "General";
		}

		cfs.setFormat(formatStr);
		// The color from bits 11–15 goes to setForeColor, and the one from bits 6–10 goes to
		// setBackColor.
		cfs.setForeColor(getPalette(backColor));
		cfs.setBackColor(getPalette(foreColor));

		cfs.setFillEffectsType((byte)pattern);
		cfs.setHorizonAlignment((byte)horAlign);
		cfs.setVerticalAlignment((byte)0);

		cfs.setLeftLine(new CellLine(transLineTypeBiff5(leftLine),getPalette(leftLineColor)));
		cfs.setRightLine(new CellLine(transLineTypeBiff5(rightLine),getPalette(rightLineColor)));
		cfs.setTopLine(new CellLine(transLineTypeBiff5(topLine),getPalette(topLineColor)));
		cfs.setBottomLine(new CellLine(transLineTypeBiff5(bottomLine),getPalette(bottomLineColor)));

		readMain.addCellformat(cfs);
	}

	/**
	 * Same decoding as XF3, plus vertical alignment from bits 4–5 and orientation from bits 6–7 of
	 * att1. The vertical alignment is passed on instead of being fixed at 0.
	 */
	public void XF4(){
		byte dataByte[] = new byte[2];
		int fontIndex,formatIndex,att0,att1,fill,bord1,bord2;
		fontIndex = formatIndex = att0 = att1 = fill = bord1 = bord2 = 0;
		byte leftLine,rightLine,topLine,bottomLine;
		int leftLineColor,rightLineColor,topLineColor,bottomLineColor;
		int pattern,foreColor,backColor;
		byte horAlign,verAlign,textOrient, wrap;
		byte locked,hidden;

		fontIndex = reader.readByte();

		formatIndex = reader.readByte();

		att0 = reader.getIntFromBytes(dataByte);

		att1 = reader.getIntFromBytes(dataByte);

		fill = reader.getIntFromBytes(dataByte);

		bord1 = reader.getIntFromBytes(dataByte);

		bord2 = reader.getIntFromBytes(dataByte);

		topLine =(byte)(bord1 & 0x7);

		topLineColor = (bord1 & 0x00F8) >> 3;

		leftLine = (byte)((bord1 & 0x0700) >> 8);

		leftLineColor = (bord1 & 0xF800) >> 11;

		bottomLine = (byte)(bord2 & 0x7);

		bottomLineColor = (bord2 & 0x00F8) >> 3;

		rightLine = (byte)((bord2 & 0x0700) >> 8);

		rightLineColor = (bord2 & 0xF800) >> 11;

		pattern = fill & 0x003F;

		foreColor = (fill & 0x07C0) >> 6;
		backColor = (fill & 0xF800) >> 11;

		horAlign = (byte)(att1 & 0x7);
		wrap = (byte)((att1 & 0x0008) >> 3);
		verAlign = (byte)((att1 & 0x0030) >> 4);

		textOrient = (byte)((att1 & 0x00C0) >> 6);

		locked = (byte)(att0 & 0xFFFF);
		hidden = (byte)(att0 & 0xFFFF);

		CellFormatFont font = readMain.getFont(fontIndex);
		CellFormatSource cfs = new CellFormatSource();
		cfs.setFontName(font.getFontName());
		cfs.setFontBold(font.getFontBold());
		cfs.setFontItalic(font.getFontItalic());
		cfs.setFontSize(font.getFontSize());
		cfs.setFontColor(font.getFontColor());
		String formatStr = "";

		if (formatIndex > 49){
			formatStr = readMain.getFormat(formatIndex);
		}
		else formatStr = readMain.presetFormat[formatIndex];

		if (formatStr.length() == 0){
			formatStr = "General";
		}

		cfs.setFormat(formatStr);
		cfs.setForeColor(getPalette(backColor));
		cfs.setBackColor(getPalette(foreColor));

		cfs.setFillEffectsType((byte)pattern);

		cfs.setHorizonAlignment(horAlign);
		cfs.setVerticalAlignment(verAlign);

		cfs.setLeftLine(new CellLine(transLineTypeBiff5(leftLine),getPalette(leftLineColor)));
		cfs.setRightLine(new CellLine(transLineTypeBiff5(rightLine),getPalette(rightLineColor)));
		cfs.setTopLine(new CellLine(transLineTypeBiff5(topLine),getPalette(topLineColor)));
		cfs.setBottomLine(new CellLine(transLineTypeBiff5(bottomLine),getPalette(bottomLineColor)));

		readMain.addCellformat(cfs);
	}

	/**
	 * Builds a cell format from eight 2-byte fields laid out differently from XF3: border0 holds
	 * the top, left and right styles and the top color, fillBottom holds the bottom style and
	 * color and the pattern, and colors are seven-bit palette indexes.
	 */
	public void XF5(){
		byte dataByte[] = new byte[2];
		int fontIndex,formatIndex,attr0,align,fillCol,fillBottom,border0,border1;
		fontIndex = formatIndex = attr0 = align = fillCol = fillBottom = border0 = border1 = 0;

		byte leftLine,rightLine,topLine,bottomLine;
		int leftLineColor,rightLineColor,topLineColor,bottomLineColor;
		int pattern,foreColor,backColor;
		int horAlign,wrap;
		int verAlign;
		int textOrient;
		int locked ,hidden ;

		fontIndex = reader.getIntFromBytes(dataByte);

		formatIndex  =  reader.getIntFromBytes(dataByte);

		attr0 = reader.getIntFromBytes(dataByte);

		align =  reader.getIntFromBytes(dataByte);

		fillCol  =  reader.getIntFromBytes(dataByte);

		fillBottom = reader.getIntFromBytes(dataByte);

		border0 = reader.getIntFromBytes(dataByte);

		border1 = reader.getIntFromBytes(dataByte);

		// For border0 = 0x0249 this yields top style 1, left style 1, right style 1 and top color
		// 1.
		topLine =(byte)( border0 & 0x7);
		topLineColor = (border0 & 0xfe00) >> 9;
		leftLine = (byte)((border0 & 0x38) >> 3);
		leftLineColor = border1 & 0x7f;
		bottomLine = (byte)((fillBottom & 0x1c0) >> 6);
		bottomLineColor = (fillBottom & 0xfe00) >> 9;
		rightLine = (byte)((border0 & 0x1c0) >> 6);
		rightLineColor = (border1 & 0x3f80) >> 7;

		pattern = fillBottom & 0x003f;
		foreColor = fillCol & 0x007f;
		backColor = (fillCol & 0x1f80) >> 7;
		horAlign = align & 0x7;
		wrap = (align & 0x0008) >> 3;
		verAlign = (align & 0x00030) >> 4;
		textOrient = (align & 0x0300) >> 6;
		locked = attr0 & 0xffff;
		hidden = attr0 & 0xffff;
		CellFormatFont font = readMain.getFont(fontIndex);
		CellFormatSource cfs = new CellFormatSource();
		cfs.setFontName(font.getFontName());
		cfs.setFontBold(font.getFontBold());
		cfs.setFontItalic(font.getFontItalic());
		cfs.setFontSize(font.getFontSize());
		// Among the XF readers, only this one copies the underline setting from the font.
		cfs.setUnderline(font.getUnderline());
		cfs.setFontColor(font.getFontColor());
		String formatStr = "";

		if (formatIndex > 49){
			formatStr = readMain.getFormat(formatIndex);
		}
		else formatStr = readMain.presetFormat[formatIndex];

		if (formatStr.length() == 0){
			formatStr = "General";
		}

		cfs.setFormat(formatStr);
		// Patterns above 1 are raised by 28 before setFillEffectsType and keep the two colors in
		// field order, so pattern 3 becomes 31. Patterns 0 and 1 swap the colors instead.
		if (pattern > 1 ){
			pattern += 28;
			cfs.setForeColor(getPalette(foreColor));
			cfs.setBackColor(getPalette(backColor));
		}
		else{
			cfs.setForeColor(getPalette(backColor));
			cfs.setBackColor(getPalette(foreColor));
		}
		cfs.setFillEffectsType((byte)pattern);

		cfs.setHorizonAlignment((byte)horAlign);
		cfs.setVerticalAlignment((byte)verAlign);

		cfs.setLeftLine(new CellLine(transLineTypeBiff5(leftLine),getPalette(leftLineColor)));
		cfs.setRightLine(new CellLine(transLineTypeBiff5(rightLine),getPalette(rightLineColor)));
		cfs.setTopLine(new CellLine(transLineTypeBiff5(topLine),getPalette(topLineColor)));
		cfs.setBottomLine(new CellLine(transLineTypeBiff5(bottomLine),getPalette(bottomLineColor)));

		readMain.addCellformat(cfs);
	}

	public void Rec1904(){

		byte dataByte[] = new byte[2];

		reader.getIntFromBytes(dataByte);
	}

	/**
	 * Reads a string record; the flag passed to readByteString is true only for BiffType 0x14.
	 */
	public String RecString(){

		/* read a string, conforming to the ByteString-Syntax */

		String string = "";

		boolean isOneByte = false;
		if (reader.BiffType == 0x14){
			isOneByte = true;
		}

		string = reader.readByteString(isOneByte);
		return string;
	}

	/**
	 * Reads an array-formula range as four 2-byte fields converted to one-based, then consumes
	 * option bytes sized by the layout.
	 */
	public void Array(){
		byte dataByte[] = new byte[2];
		int nStartRow,nEndRow,nStartCol,nEndCol;
		byte nFlags;

		nStartRow = reader.getIntFromBytes(dataByte) + 1 ;
		
		nEndRow = reader.getIntFromBytes(dataByte) + 1 ;
		
		nStartCol = reader.getIntFromBytes(dataByte) + 1 ;
		
		nEndCol = reader.getIntFromBytes(dataByte) + 1 ;

		if (reader.BiffType == 0x14){
			reader.skip(1);

			nFlags =(byte)reader.readByte();
		}
		else{
			reader.skip(6);
			int uint16 = reader.getIntFromBytes(dataByte);
		}
	}

	/**
	 * Reads a note's cell position, converted to one-based, and its text.
	 */
	public void Note(){
		byte dataByte[] = new byte[2];
		int nRow,nCol;
		String Memo;

		nRow = reader.getIntFromBytes(dataByte) + 1;

		nCol = reader.getIntFromBytes(dataByte) + 1;

		Memo  = "";


		Memo = reader.readByteString(false);
	}

	/**
	 * Reads a formula cell. Both layouts end with the token-stream length, which bounds
	 * FormulaToString. baseCol and baseRow are set to this cell before parsing, so a shared
	 * formula borrowed for it is resolved relative to this position.
	 */
	public void Formula25(){
		byte dataByte[] = new byte[2];
		int nRow,nCol,nXF,formlen;
		double number;
		nXF = 0;
		byte nFlag;

		nRow = reader.getIntFromBytes(dataByte) + 1;
		nCol = reader.getIntFromBytes(dataByte) + 1;

		// In the 0x14 layout the XF index is the low six bits of a byte and border bits follow.
		// The cached result comes before one skipped byte, and the token length is a single byte.
		if (reader.BiffType == 0x14){
			nXF = reader.readByte();

			reader.skip(1);//Ignore

			int att1 = reader.readByte();
			nXF &= 0x3F;
			setBorder(nXF,att1);
			number = reader.readDouble();
			reader.skip(1);//Ignore

			formlen =reader.readByte();
		}
		else{
			nXF = reader.getIntFromBytes(dataByte);//XF-Format
			number = reader.readDouble();
			nFlag = (byte)reader.readByte();
			reader.skip(5);//Ignore
			formlen = reader.getIntFromBytes(dataByte);
		}
		baseCol = nCol;
		baseRow = nRow;
		Expression exp = FormulaToString(formlen);

		Cell cell = new Cell(readMain.sheet,nCol,nRow);

		// Cell key in the same column-major scheme as setCellFormat.
		int key = (nCol-1)*65536+nRow-1;

		// A null result means no usable expression was left on the stack. The cell may then lie in
		// a shared-formula range, whose stored expression is cloned, and the clone's relative
		// references are offset by this cell's position.
		if (exp == null){
			Expression sharedExp = getSharedExp(nCol,nRow);

			if (sharedExp != null){
				exp = sharedExp.getClone(readMain.sheet,(byte)2);
				makeSharedFormula(exp);
			}
		}

		if (exp != null){
			cell.expression = exp;
		}

		// The cell is passed to setCell even when it has no expression.
		readMain.setCell(cell,nXF,key,true);
	}

	/**
	 * Same flow as Formula25 in the wider layout: a 2-byte XF index, the cached double, a flag
	 * byte, one skipped byte and a 2-byte token length.
	 */
	public void Formula34(){
		byte dataByte[] = new byte[2];
		int nRow,nCol,nXF;
		double dNumValue;
		byte nFlags;
		int formlen;

		nRow = reader.getIntFromBytes(dataByte) + 1;
		
		nCol = reader.getIntFromBytes(dataByte) + 1;
		
		nXF = reader.getIntFromBytes(dataByte);
		
		dNumValue = reader.readDouble();
		nFlags = (byte)reader.readByte();
		
		reader.skip(1);

		formlen = reader.getIntFromBytes(dataByte);

		baseCol = nCol;
		baseRow = nRow;
		Expression exp = FormulaToString(formlen);

		Cell cell = new Cell(readMain.sheet,nCol,nRow);

		int key = (nCol-1)*65536+nRow-1;

		if (exp == null){
			Expression sharedExp = getSharedExp(nCol,nRow);

			if (sharedExp != null){
				exp = sharedExp.getClone(readMain.sheet,(byte)2);
				makeSharedFormula(exp);
			}
		}

		if (exp != null){
			cell.expression = exp;
		}

		readMain.setCell(cell,nXF,key,true);
	}

	/**
	 * Reads a shared formula covering a rectangle of cells. The parsed expression is stored in
	 * sharedFormulaExp for later lookups by getSharedExp. A clone resolved against the range's
	 * first cell becomes that cell's expression.
	 */
	public void SharedFormula(){
		byte dataByte[] = new byte[2];
		int nStartRow,nEndRow,nEndCol,nStartCol,nExpLen;

		nStartRow = reader.getIntFromBytes(dataByte) + 1;
		nEndRow = reader.getIntFromBytes(dataByte) + 1;
		nStartCol = reader.readByte() + 1;
		
		nEndCol = reader.readByte() + 1;

		reader.skip(2);

		nExpLen	 = reader.getIntFromBytes(dataByte);
		Expression sharedExp = FormulaToString(nExpLen);
		// The Rectangle's x is the column and its y the row. Columns 2 to 4 and rows 5 to 9 give
		// Rectangle(2,5,3,5); contains(4,9) is true and contains(5,9) false.
		Rectangle rec = new Rectangle(nStartCol,nStartRow,nEndCol-nStartCol+1,nEndRow-nStartRow+1);
		addSharedExp(rec,sharedExp);
		//relative references are resolved against the first cell of the range
		baseCol = nStartCol;
		baseRow = nStartRow;

		Expression exp = sharedExp.getClone(readMain.sheet,(byte)2);

		makeSharedFormula(exp);

		Cell cell = new Cell(readMain.sheet,nStartCol,nStartRow);

		if (exp != null){
			cell.expression = exp;
		}

		int key = (nStartCol-1)*65536+nStartRow-1;

		// The first cell is added with addCell, which takes no XF index.
		readMain.addCell(cell,key);

	}


	/**
	 * Reads a block of consecutive name records in two passes over the same bytes. The first pass
	 * creates a Name for each record. The second pass skips each name string and parses its
	 * formula into the Name at the same position. Every name therefore exists before any formula
	 * is parsed, so name tokens can reach names defined by later records.
	 */
	public void Name25(){

		int nameIndex,opcode;
		nameIndex = 0;
		String nameString = "";
		String expString = "";
		Name name;
		Expression exp;
		int step = 2;
		// Steps back over the 4-byte record header so the loop can read this record's opcode
		// itself, and stores that position as the start of both passes.
		reader.skip(-4);//rec code and length
		reader.nextRecPos = 0;
		reader.storePosition();

		while (step!=0){
			reader.readOpCode();
			opcode = reader.getOpCode();

			// Any opcode other than the two accepted ones ends a pass. After the first pass the
			// reader returns to the stored start; after the second it steps back over the header
			// just read, so that record is left for the caller.
			if (opcode != 0x018 && opcode != 0x0218){
				step--;
				nameIndex = 0;
				if (step  == 0){
					reader.skip(-4);
				}
				else{
					reader.seekPosition();
				}
			}
			else{
				int lengthName = 0;
				int lengthExp = 0;
				// In the 0x14 layout the name length and formula length are single bytes after
				// three skipped bytes; other layouts read 2-byte fields and four extra bytes
				// before the name.
				if (reader.BiffType == 0x14){
					reader.skip(3);
					lengthName = reader.readByte();
					lengthExp = reader.readByte();
				}
				else{
					byte dataByte[] = new byte[2];
					int nLenSeekRel;
					nLenSeekRel = 0;

					reader.getIntFromBytes(dataByte);
					reader.skip(1);
					lengthName = reader.readByte();

					lengthExp = reader.getIntFromBytes(dataByte);
					int nLastRec = reader.getIntFromBytes(dataByte);
					reader.skip(2);
					nLenSeekRel += reader.readByte();
					nLenSeekRel += reader.readByte();
					nLenSeekRel += reader.readByte();
					nLenSeekRel += reader.readByte();

				}

				// step 2 is the first pass and reads the name text; step 1 is the second pass and
				// parses the formula.
				if (step == 2){
					nameString = reader.readByteString(lengthName);
					name = new Name(nameString);
					readMain.addName(name);
				}
				else{
					reader.skip(lengthName);

					exp = FormulaToString(lengthExp);

					// nameIndex restarts at 0 for the second pass and advances once per record,
					// pairing each formula with getName at that position.
					name = readMain.getName(nameIndex++);
					name.setExpression(exp);
				}
			}

		}
	}

	/**
	 * Same two-pass scheme as Name25, for a layout with a 2-byte field, a skipped byte, a 1-byte
	 * name length and a 2-byte formula length.
	 */
	public void Name34(){
		reader.skip(-4);//recId and length
		reader.nextRecPos = 0;
		reader.storePosition();

		int nameIndex,opcode;
		nameIndex = 0;

		String nameString = "";
		String expString = "";
		Name name;
		Expression exp;
		int step = 2;
		byte dataByte[] = new byte[2];
		while (step!=0){
			reader.readOpCode();
			opcode = reader.getOpCode();

			if (opcode != 0x018 && opcode != 0x0218){
				step--;
				
				nameIndex = 0;
				if (step  == 0){
					reader.skip(-4);
				}
				else{
					reader.seekPosition();
				}
			}
			else{

				int nLastRec = reader.getIntFromBytes(dataByte);
				reader.skip(1);
				int lengthName = reader.readByte();
				int lengthExp = 0;
				lengthExp = reader.getIntFromBytes(dataByte);
				if (step == 2){
					nameString = reader.readByteString(lengthName);
					name = new Name(nameString);
					readMain.addName(name);
				}
				else{
					reader.skip(lengthName);

					exp = FormulaToString(lengthExp);

					name = readMain.getName(nameIndex++);
					name.setExpression(exp);
				}
			}

		}
	}

	/**
	 * Creates a sheet from its name. With BiffType 0x32, four bytes are skipped and an option word
	 * is read first; otherwise the option value passed to addSheet is 0.
	 */
	public void BoundSheet(){

		byte dataByte[] = new byte[2];
		String sheetName;
		sheetName = "";

		int grbit = 0;
		if (reader.BiffType == 0x32){
			reader.skip(4);
			grbit = reader.getIntFromBytes(dataByte);

		}
		sheetName = reader.readByteString(true);

		Sheet sheet = new Sheet(readMain.workBook,sheetName);
		// The flag set here is read later as needsQuated by the 3D reference tokens when they
		// decide how to attach the sheet.
		if (SheetTabsPanel.isNeedSingleQuated(sheet.getName())){
			sheet.setNeedsQuated(true);
		}
		
		readMain.addSheet(sheet,grbit);
	}

	public void HCenter(){

		byte dataByte[] = new byte[2];
		int value  = reader.getIntFromBytes(dataByte);
	}

	public void VCenter(){

		byte dataByte[] = new byte[2];
		int value  = reader.getIntFromBytes(dataByte);
	}

	public void StandarWidth(){

		byte dataByte[] = new byte[2];
		int value  = reader.getIntFromBytes(dataByte);
	}

	/**
	 * Replaces palette slots from the record: a 2-byte count, then four bytes per entry, of which
	 * the first three are red, green and blue. Entry i goes to slot i, and setPalette drops
	 * entries beyond the table.
	 */
	public void Palette(){
		byte dataByte[] = new byte[2];

		int size = reader.getIntFromBytes(dataByte);

		for (int i=0;i<size;i++){
			// Masking with 0xff keeps each channel in 0 to 255 even if readByte yields a negative
			// value.
			int red = reader.readByte() & 0xff;

			int green = reader.readByte() & 0xff;

			int blue = reader.readByte() & 0xff;

			reader.readByte();//Byte 4 is not using

			int[] rgbs = {red,green,blue};
			setPalette(i,rgbs);

		}
	}

	/**
	 * Reads a single number stored in the compact 4-byte form that GetDoubleFromRK decodes.
	 */
	public void Rk(){

		int rowIndex,colIndex,xFValue;

		byte dataByte[] = new byte[2];
		byte longByte[] = new byte[4];

		rowIndex = reader.getIntFromBytes(dataByte) + 1 ;
		colIndex = reader.getIntFromBytes(dataByte) + 1 ;
		xFValue = reader.getIntFromBytes(dataByte);

		int rkNum = reader.getIntFromBytes(longByte);// RkNumber
		double value = GetDoubleFromRK(rkNum);

		readMain.setCell(colIndex,rowIndex,new JNumber(value),xFValue);
	}

	/**
	 * Reads consecutive numbers in one row, starting at col. Each entry is a 2-byte XF index and a
	 * 4-byte compact number, placed in successive columns.
	 */
	public void MultiRk(){

		int row,col,col1;
		int xf,rkNum;

		byte dataByte[] = new byte[2];
		byte longByte[] = new byte[4];

		row = reader.getIntFromBytes(dataByte) + 1 ;
		col = reader.getIntFromBytes(dataByte) + 1 ;
		col1 = col;
		// The record ends with a 2-byte field, so the loop stops once at most two bytes remain.
		// For example, 20 bytes left after row and column hold three 6-byte entries plus that
		// trailing field.
		while (reader.getRecLeft() >2){
			xf = reader.getIntFromBytes(dataByte);

			rkNum = reader.getIntFromBytes(longByte);
			double value = GetDoubleFromRK(rkNum);

			readMain.setCell(col1,row,new JNumber(value),xf);

			col1++;
		}
	}

	/**
	 * Same layout as MultiRk, but with only a 2-byte XF index per column, applied through
	 * setCellFormat.
	 */
	public void MultiBlank(){

		int row,col,col1;

		byte dataByte[] = new byte[2];

		row = reader.getIntFromBytes(dataByte) + 1 ;
		col = reader.getIntFromBytes(dataByte) + 1 ;
		col1 = col;
		while (reader.getRecLeft() > 2){

			int xf = reader.getIntFromBytes(dataByte);
			setCellFormat(col1, row, xf);

			col1++;
		}
	}

	/**
	 * Reads an external sheet entry: a length byte and a type byte. Type 2 adds nothing, and type
	 * 1 reads one byte more than the length says. The resulting name becomes a new Sheet appended
	 * through addExtSheet.
	 */
	public void ExternSheet(){

		int nCount;
		int nType;

		if (reader.getRecLeft() <= 2){
			return;
		}

		nCount = reader.readByte();
		nType = reader.readByte();

		if (nType == 2){
			return;
		}

		if (nType == 1){
			nCount++;
		}

		String extSheetName = reader.readByteString(nCount);

		readMain.addExtSheet(new Sheet(readMain.workBook, extSheetName));
	}

	/**
	 * Reads a 2-byte and a 4-byte field, then appends the name string to readMain.extNameList.
	 */
	public void ExternName25(){

		byte longDataByte[] = new byte[4];
		byte dataByte[] = new byte[2];

		int sth1,sth2;

		sth1 = reader.getIntFromBytes(dataByte);

		sth2 = reader.getIntFromBytes(longDataByte);

		String aName = reader.readByteString(false);

		readMain.extNameList.addElement(aName);
	}

	/**
	 * Parses len bytes of reverse-Polish formula tokens into one Expression tree. Operand tokens
	 * push values, and operator tokens pop their operands and push the combined node. The
	 * expression left on top is returned, or null when the stack ends empty.
	 */
	private Expression FormulaToString(int len){

		stack.removeAllElements();
		topIndex = -1;

		int tempNextRecPos;
		String str = "";

		byte dataByte[] = new byte[2];
		// reader.nextRecPos serves as the remaining-token budget: it is set to len and the loop
		// runs while it is positive, so the loop relies on each read lowering it. Afterwards the
		// outer record's count is restored minus len.
		tempNextRecPos = reader.nextRecPos;
		reader.nextRecPos = len;
		Expression exp = null;

		while (reader.nextRecPos > 0){

			int typeValue = reader.readByte();
			switch(typeValue){
				// These two tokens push nothing; their payload is skipped, and it is one byte
				// longer outside the 0x14 layout.
				case 0x01 :
				case 0x02 :
					{
						int temp = 3;
						if (reader.BiffType != 0x14){
							temp++;
						}
						reader.skip(temp);
					}
					break;

				case 0x03:
					{
						// Binary operators pop the right operand first, so for tokens A B op the
						// node gets first = A and second = B. Cases 0x03 through 0x11 differ only
						// in the type code given to the node.
						Expression second = (Expression)stack.elementAt(topIndex);
						stack.removeElementAt(topIndex--);
						Expression first = (Expression)stack.elementAt(topIndex);
						stack.removeElementAt(topIndex--);
						exp = new Expression((byte)6,first,second);
						stack.addElement(exp);
						topIndex++;
					}
					break;

				case 0x04:
					{
						Expression second = (Expression)stack.elementAt(topIndex);
						stack.removeElementAt(topIndex--);
						Expression first = (Expression)stack.elementAt(topIndex);
						stack.removeElementAt(topIndex--);
						exp = new Expression((byte)7,first,second);
						stack.addElement(exp);
						topIndex++;
					}
					break;

				case 0x05:
					{
						Expression second = (Expression)stack.elementAt(topIndex);
						stack.removeElementAt(topIndex--);
						Expression first = (Expression)stack.elementAt(topIndex);
						stack.removeElementAt(topIndex--);
						exp = new Expression((byte)8,first,second);
						stack.addElement(exp);
						topIndex++;
					}
					break;

				case 0x06:
					{
						Expression second = (Expression)stack.elementAt(topIndex);
						stack.removeElementAt(topIndex--);
						Expression first = (Expression)stack.elementAt(topIndex);
						stack.removeElementAt(topIndex--);
						exp = new Expression((byte)9,first,second);
						stack.addElement(exp);
						topIndex++;
					}
					break;

				case 0x07:
					{
						Expression second = (Expression)stack.elementAt(topIndex);
						stack.removeElementAt(topIndex--);
						Expression first = (Expression)stack.elementAt(topIndex);
						stack.removeElementAt(topIndex--);
						exp = new Expression((byte)10,first,second);
						stack.addElement(exp);
						topIndex++;
					}
					break;

				case 0x08:
					{
						Expression second = (Expression)stack.elementAt(topIndex);
						stack.removeElementAt(topIndex--);
						Expression first = (Expression)stack.elementAt(topIndex);
						stack.removeElementAt(topIndex--);
						exp = new Expression((byte)11,first,second);
						stack.addElement(exp);
						topIndex++;
					}
					break;

				case 0x09:
					{
						Expression second = (Expression)stack.elementAt(topIndex);
						stack.removeElementAt(topIndex--);
						Expression first = (Expression)stack.elementAt(topIndex);
						stack.removeElementAt(topIndex--);
						exp = new Expression((byte)2,first,second);
						stack.addElement(exp);
						topIndex++;
					}
					break;

				case 0x0A:
					{
						Expression second = (Expression)stack.elementAt(topIndex);
						stack.removeElementAt(topIndex--);
						Expression first = (Expression)stack.elementAt(topIndex);
						stack.removeElementAt(topIndex--);
						exp = new Expression((byte)4,first,second);
						stack.addElement(exp);
						topIndex++;
					}
					break;

				case 0x0B:
					{
						Expression second = (Expression)stack.elementAt(topIndex);
						stack.removeElementAt(topIndex--);
						Expression first = (Expression)stack.elementAt(topIndex);
						stack.removeElementAt(topIndex--);
						exp = new Expression((byte)0,first,second);
						stack.addElement(exp);
						topIndex++;
					}
					break;

				case 0x0C:
					{
						Expression second = (Expression)stack.elementAt(topIndex);
						stack.removeElementAt(topIndex--);
						Expression first = (Expression)stack.elementAt(topIndex);
						stack.removeElementAt(topIndex--);
						exp = new Expression((byte)3,first,second);
						stack.addElement(exp);
						topIndex++;
					}
					break;

				case 0x0D:
					{
						Expression second = (Expression)stack.elementAt(topIndex);
						stack.removeElementAt(topIndex--);
						Expression first = (Expression)stack.elementAt(topIndex);
						stack.removeElementAt(topIndex--);
						exp = new Expression((byte)1,first,second);
						stack.addElement(exp);
						topIndex++;
					}
					break;

				case 0x0E:
					{
						Expression second = (Expression)stack.elementAt(topIndex);
						stack.removeElementAt(topIndex--);
						Expression first = (Expression)stack.elementAt(topIndex);
						stack.removeElementAt(topIndex--);
						exp = new Expression((byte)5,first,second);
						stack.addElement(exp);
						topIndex++;
					}
					break;

				case 0x0F:
					{
						Expression second = (Expression)stack.elementAt(topIndex);
						stack.removeElementAt(topIndex--);
						Expression first = (Expression)stack.elementAt(topIndex);
						stack.removeElementAt(topIndex--);
						exp = new Expression((byte)13,first,second);
						stack.addElement(exp);
						topIndex++;
					}
					break;

				case 0x10:
					{
						Expression second = (Expression)stack.elementAt(topIndex);
						stack.removeElementAt(topIndex--);
						Expression first = (Expression)stack.elementAt(topIndex);
						stack.removeElementAt(topIndex--);
						exp = new Expression((byte)12,first,second);
						stack.addElement(exp);
						topIndex++;
					}
					break;

				case 0x11:
					{
						Expression second = (Expression)stack.elementAt(topIndex);
						stack.removeElementAt(topIndex--);
						Expression first = (Expression)stack.elementAt(topIndex);
						stack.removeElementAt(topIndex--);
						exp = new Expression((byte)12,first,second);
						stack.addElement(exp);
						topIndex++;
					}
					break;

				// Unary tokens replace the top entry with a node that holds it as expressionFirst.
				case 0x13:
					{
						exp = new Expression();
						Expression elements = (Expression)stack.elementAt(topIndex);
						stack.removeElementAt(topIndex--);
						exp.type = (byte)15;
						exp.expressionFirst = elements;
						stack.addElement(exp);
						topIndex++;
					}
					break;

				case 0x14:
					{
						exp = new Expression();
						Expression elements = (Expression)stack.elementAt(topIndex);
						stack.removeElementAt(topIndex--);
						exp.type = (byte)16;
						exp.expressionFirst = elements;
						stack.addElement(exp);
						topIndex++;
					}
					break;

				case 0x15:
					{
						exp = new Expression();
						Expression elements = (Expression)stack.elementAt(topIndex);
						stack.removeElementAt(topIndex--);
						exp.type = (byte)22;
						exp.expressionFirst = elements;
						stack.addElement(exp);
						topIndex++;
					}
					break;

				case 0x16:
					exp = new Expression((byte)19,ValueRegistry.getJError(JErrorType.VALUE));
					stack.addElement(exp);
					topIndex++;
					break;

				case 0x17 : // string token

					str = reader.readByteString(true);

					exp = new Expression((byte)19,new JString(str));

					stack.addElement(exp);
					topIndex++;

					break;

				case 0x19 : // special attribute: optimised sums or jumps
					{
						int nOpt = reader.readByte();

						int nData,nFakt;

						if (reader.BiffType == 0x14){
							nData = reader.readByte();

							nFakt = 1;
						}else{
							nData = reader.getIntFromBytes(dataByte);

							nFakt = 2;
						}

						// Bit 0x04 marks a jump table: nData + 1 entries of nFakt bytes are
						// skipped, so nData = 3 with 2-byte entries skips 8 bytes. Bit 0x10 wraps
						// the top entry as a one-argument call of function 4.
						if ((nOpt & 0x04) == 0x04){
							nData++;
							reader.skip(nData * nFakt);
						}
						else if((nOpt & 0x10) == 0x10){
							SetFunctions(4,1);//SUM Function

						}
					}
					break;

				// These tokens are skipped by a size that depends on the layout; a BiffType with
				// no case here skips nothing.
				case 0x1A :
					switch (reader.BiffType){
						case 0x14 :
							reader.skip(7);
								break;
						case 0x1e :
						case 0x28 : reader.skip(10);
								break;
					}

					break;


				case 0x1B :
					switch (reader.BiffType){
						case 0x14 : reader.skip(3);
							break;

						case 0x1e :
						case 0x28 : reader.skip(4);
							break;
					}

					break;

				case 0x1C : // error value
					{
						int err = reader.readByte();

						// Error codes map as in Boolerr, except that every unlisted code, 0x00
						// included, yields the NULL error.
						switch(err){
							case 0x07 : exp = new Expression((byte)19,ValueRegistry.getJError(JErrorType.DIV0));
								break;
							case 0x0F : exp = new Expression((byte)19,ValueRegistry.getJError(JErrorType.VALUE));
								break;
							case 0x17 : exp = new Expression((byte)19,ValueRegistry.getJError(JErrorType.REF));
								break;
							case 0x1D : exp = new Expression((byte)19,ValueRegistry.getJError(JErrorType.NAME));
								break;
							case 0x24 : exp = new Expression((byte)19,ValueRegistry.getJError(JErrorType.NUM));
								break;
							case 0x2A : exp = new Expression((byte)19,ValueRegistry.getJError(JErrorType.NA));
								break;
							default : exp = new Expression((byte)19,ValueRegistry.getJError(JErrorType.NULL));
						}
						stack.addElement(exp);
						topIndex++;
					}
					break;

				case 0x1D : // boolean value
					{
						int bool = reader.readByte();
						exp = new Expression((byte)19,ValueRegistry.getJBoolean(bool == 1));
						stack.addElement(exp);
						topIndex++;
					}
					break;

				case 0x1E : // unsigned integer
					{
						int intValue = reader.getIntFromBytes(dataByte);
						exp = new Expression((byte)19,new JNumber(intValue));
						stack.addElement(exp);
						topIndex++;
					}
					break;

				case 0x1F : // floating point value
					{
						double doubleValue = reader.readDouble();

						exp = new Expression((byte)19,new JNumber(doubleValue));
						stack.addElement(exp);
						topIndex++;
					}
					break;

				// An inline constant array. After seven skipped bytes come a 1-byte column count
				// and a 2-byte row count, then a type byte per element, where 1 means an 8-byte
				// double and anything else a string.
				case 0x20 :			// matrix of values
				case 0x40 :
				case 0x60 :
					{
						String excelStr = "";
						reader.skip(7);

						int colNum =reader.readByte();

						int rowNum = reader.getIntFromBytes(dataByte);

						Array array = new Array();

						for(int r=0;r<rowNum;r++){
							ArrayRow arrayRow = new ArrayRow();

							for(int c=0;c<colNum;c++){
								int type = reader.readByte();

								if (type == 1){
									double value = reader.readDouble();
									arrayRow.addValue(new JNumber(value));
								}
								else{
									arrayRow.addValue(new JString(reader.readByteString(true)));
								}
							}
							array.addArrayRow(arrayRow);
						}
						exp = new Expression((byte)19,array);
						stack.addElement(exp);
						topIndex++;
					}
					break;

				// Fixed-argument function call. The function index is one byte in the 0x14 and
				// 0x1e layouts and two bytes otherwise, and funcTable supplies how many stack
				// entries it consumes.
				case 0x21 :
				case 0x41 :
				case 0x61 :
					{
						int function;
						function = 0;
						if (reader.BiffType == 0x14 || reader.BiffType == 0x1e){
							function =reader.readByte();
						}
						else{
							function = reader.getIntFromBytes(dataByte);
						}

						int argNum = funcTable.getArguments(function);
						SetFunctions(function, argNum);
					}
					break;

				case 0x22 :
				case 0x42 :
				case 0x62 :
					{
						int function;
						int argNum = reader.readByte();
						// Variable-argument call: the count is the low seven bits of its byte, so
						// 0x83 gives 3, and it comes before the function index.
						argNum = argNum & 0x7f;//remove the most significant bit

						if (reader.BiffType == 0x14 || reader.BiffType == 0x1e){
							function =reader.readByte();
						}
						else{
							function = reader.getIntFromBytes(dataByte);
						}
						SetFunctions(function, argNum);
					}
					break;

				// Name token: the 2-byte index is one-based, so index 1 resolves to getName(0).
				// The trailing bytes skipped depend on the layout.
				case 0x23 :
				case 0x43 :
				case 0x63 :
					{
						int nameIndex = 0;
						nameIndex = reader.getIntFromBytes(dataByte);

						switch (reader.BiffType){
							case 0x14: reader.skip(5);
								break;
							case 0x1e:
							case 0x28: reader.skip(8);
								break;
							case 0x32: reader.skip(12);
								break;
						}

						Name n = readMain.getName(nameIndex-1);

						exp = new Expression((byte)18,n);

						stack.addElement(exp);
						topIndex++;
					}
					break;

				case 0x24 :
				case 0x44 :
				case 0x64 :
				case 0x2a :
				case 0x4a :
				case 0x6a :
					{
						boolean bZRel=false;
						boolean bRel=false;
						boolean bFremd = false;

						if (typeValue == 0x6a || typeValue == 0x4a || typeValue == 0x2a)
						{
							bFremd = true; // cell reference in removed area
						}

						int nRow = reader.getIntFromBytes(dataByte);

						int nCol = reader.readByte();

						if (!bFremd)
						{
							// The row field carries two flag bits: 0x4000 becomes the relative
							// flag passed beside the column, and 0x8000 the one passed beside the
							// row. The low 14 bits are the zero-based row, so 0xC005 sets both
							// flags and yields row 6.
							if ((nRow & 0x08000) == 0x08000){
								bZRel = true;
							}
							if ((nRow  & 0x04000)  == 0x04000){
								bRel = true;
							}

							nRow = nRow & 0x03FFF;

							CellReference cr = new CellReference(readMain.sheet,bRel,nCol+1,bZRel,nRow+1);
							exp = new Expression((byte)19,cr);
						}
						else
						{
							exp = new Expression((byte)19,new JError(JErrorType.REF));
						}

						stack.addElement(exp);
						topIndex++;
					}
					break;

				case 0x25 :
				case 0x45 :
				case 0x65 :
				case 0x2b :
				case 0x4b :
				case 0x6b :
					{
						boolean bFremd = false;

						// Range tokens use the same flag layout on both row fields; the 0x2b, 0x4b
						// and 0x6b forms become a REF error instead of a range.
						int nStartRow = reader.getIntFromBytes(dataByte);

						int nEndRow  = reader.getIntFromBytes(dataByte);

						int nStartCol = reader.readByte();

						int nEndCol  = reader.readByte();

						if (typeValue == 0x6b || typeValue == 0x4b || typeValue == 0x2b){
							bFremd = true; // range reference in removed area
						}

						boolean bZRel = false;
						boolean bRel = false;
						boolean bZRel1 = false;
						boolean bRel1 = false;

						if (!bFremd)
						{
							if ((nStartRow & 0x08000) == 0x08000){
								bZRel = true;
							}
							if ((nStartRow  & 0x04000) == 0x04000){
								bRel = true;
							}
							nStartRow = nStartRow & 0x03FFF;

							if ((nEndRow & 0x08000) == 0x08000){
								bZRel1 = true;
							}
							if ((nEndRow  & 0x04000) == 0x04000){
								bRel1 = true;
							}
							nEndRow = nEndRow & 0x03FFF;

							ReferenceRange2 rr = new ReferenceRange2(new RangeReference(new CellReference(readMain.sheet,bRel,nStartCol+1,bZRel,nStartRow+1),new CellReference(readMain.sheet,bRel1,nEndCol+1,bZRel1,nEndRow+1)));

							exp = new Expression((byte)19,rr);
						}
						else
						{
							exp = new Expression((byte)19,new JError(JErrorType.REF));
						}
						stack.addElement(exp);
						topIndex++;
					}
					break;

				// Six payload bytes are skipped and the stack is not touched.
				case 0x26 :
				case 0x46 :
				case 0x66 :
					reader.skip(6);
					break;

				// These tokens skip a payload sized by the layout and push a REF error in place of
				// the reference.
				case 0x27 :
				case 0x47 :
				case 0x67 :
					if (reader.BiffType == 0x14){
						reader.skip(4);
					}
					else
						reader.skip(6);
					exp = new Expression((byte)19,ValueRegistry.getJError(JErrorType.REF));
					stack.addElement(exp);
					topIndex++;
					break;

				case 0x28 :
				case 0x48 :
				case 0x68 :
					if (reader.BiffType == 0x14){
						reader.skip(4);
					}
					else
						reader.skip(6);
					exp = new Expression((byte)19,ValueRegistry.getJError(JErrorType.REF));
					stack.addElement(exp);
					topIndex++;
					break;

				case 0x29 :
				case 0x49 :
				case 0x69 :
					if (reader.BiffType == 0x14){
						reader.skip(1);
					}
					else
						reader.skip(2);
					break;

				case 0x2c : // cell reference relative to the formula position
				case 0x4c :
				case 0x6c :
					{
						boolean bZRel = false;
						boolean bRel = false;
						// References relative to the formula position store signed offsets. When
						// bits 0x8000 and 0x2000 are both set, the 14-bit row offset is
						// sign-extended by or-ing in 0xC000, so rowInf 0xBFFF gives −1; otherwise
						// the low 14 bits are kept. The column is read as a signed byte, and
						// makeSureValue later converts both to positions.
						short rowInf = reader.readSignedShort();
						int nCol = reader.readSignedByte();
						int nRow;

						if ((rowInf & 0x8000) == 0x8000){
							bZRel = true;
							if ((rowInf & 0x2000) == 0x2000){
								nRow = rowInf | 0xc000;
							}
							else nRow = rowInf & 0x3fff;
						}
						else nRow = rowInf & 0x3fff;

						if ((rowInf & 0x4000) == 0x4000){
							bRel = true;
						}

						CellReference cr = new CellReference(readMain.sheet,bRel,nCol,bZRel,nRow);
						exp = new Expression((byte)19,cr);
						stack.addElement(exp);
						topIndex++;
					}
					break;

				case 0x2d : // range reference relative to the formula position
				case 0x4d :
				case 0x6d :
					{
						// Both corners of the range are decoded the same way as the cell form, and
						// type 0 is set on both references before they are wrapped.
						short sRowInf = reader.readSignedShort();
						short eRowInf = reader.readSignedShort();
						int nStartCol = reader.readSignedByte();
						int nEndCol = reader.readSignedByte();
						boolean bZRel = false;
						boolean bRel = false;
						boolean bZRel1 = false;
						boolean bRel1 = false;
						int nStartRow, nEndRow;

						if ((sRowInf & 0x8000) == 0x8000){
							bZRel = true;
							if ((sRowInf & 0x2000) == 0x2000){
								nStartRow = sRowInf | 0xc000;
							}
							else nStartRow = sRowInf & 0x3fff;
						}
						else nStartRow = sRowInf & 0x3fff;

						if ((sRowInf & 0x4000) == 0x4000){
							bRel = true;
						}

						if ((eRowInf & 0x8000) == 0x8000){
							bZRel1 = true;
							if ((eRowInf & 0x2000) == 0x2000){
								nEndRow = eRowInf | 0xc000;
							}
							else nEndRow = eRowInf & 0x3fff;
						}
						else nEndRow = eRowInf & 0x3fff;

						if ((eRowInf & 0x4000) == 0x4000){
							bRel1 = true;
						}

						CellReference startCellRef = new CellReference(readMain.sheet,bRel,nStartCol,bZRel,nStartRow);
						CellReference endCellRef = new CellReference(readMain.sheet,bRel1,nEndCol,bZRel1,nEndRow);
						startCellRef.type = 0;
						endCellRef.type = 0;
						ReferenceRange2 rr = new ReferenceRange2(new RangeReference(startCellRef,endCellRef));
						exp = new Expression((byte)19,rr);
						stack.addElement(exp);
						topIndex++;
					}
					break;

				case 0x2e :
				case 0x4e :
				case 0x6e :
					if (reader.BiffType == 0x14){
						reader.skip(1);
					}
					else
						reader.skip(2);
					exp = new Expression((byte)19,ValueRegistry.getJError(JErrorType.REF));
					stack.addElement(exp);
					topIndex++;
					break;

				case 0x2f :
				case 0x4f :
				case 0x6f :
					if (reader.BiffType == 0x14){
						reader.skip(1);
					}
					else
						reader.skip(2);
					exp = new Expression((byte)19,ValueRegistry.getJError(JErrorType.REF));
					stack.addElement(exp);
					topIndex++;
					break;

				// The two payload bytes are read, and only a REF error is pushed.
				case 0x38 :
				case 0x58 :
				case 0x78 :
					{
						String aString = "COMM_EQU_FUNC";
						int nByte = reader.readByte();
						aString = aString + nByte;
						nByte = reader.readByte();
						exp = new Expression((byte)19,ValueRegistry.getJError(JErrorType.REF));
						stack.addElement(exp);
						topIndex++;
					}
					break;

				case 0x39 :	// call external reference or add-in function
				case 0x59 :
				case 0x79 :
					{
						short uint16;
						int usIndex;

						String name = "";

						uint16 = reader.readSignedShort();

						reader.skip(8);//Ignore

						usIndex = reader.getIntFromBytes(dataByte);

						reader.skip(12);//Ignore
						
						// A non-negative index gives a REF error; a negative one treats usIndex as
						// a one-based name index.
						if (uint16 >= 0){
							exp = new Expression((byte)19,ValueRegistry.getJError(JErrorType.REF));
						}
						else
						{
							Name n = readMain.getName(usIndex-1);
							exp = new Expression((byte)18,n);
						}
						stack.addElement(exp);
						topIndex++;
					}
					break;

				// 3D cell reference. The token holds a signed book index, eight skipped bytes,
				// first and last sheet indexes, a row with its flag bits and a 1-byte column. The
				// 0x3C, 0x5C and 0x7C forms always push a REF error.
				case 0x3a :
				case 0x3C :
				case 0x5a :
				case 0x5C :
				case 0x7a :
				case 0x7C :
					{
						Sheet firstSheet = null;
						Sheet lastSheet = null; 
						boolean bZRel = false;
						boolean bRel = false;

						short uiIx = reader.readSignedShort();

						reader.skip(8);//Ignore

						short uiIxFirst = reader.readSignedShort();

						short uiIxLast = reader.readSignedShort();
						short uiRw0 = reader.readSignedShort();
						int uiCol0 = reader.readByte() + 1;

						if ((typeValue != 0x5c) && (typeValue != 0x7c) && (typeValue != 0x3c)){
							if ((uiRw0 & 0x08000) == 0x08000)
							{
								bZRel = true;
							}
							if ((uiRw0  & 0x04000)  == 0x04000)
							{
								bRel = true;
							}
							uiRw0 = (short)((uiRw0 & 0x03FFF) + 1);

							// A non-negative book index looks the sheets up in the external sheet
							// list. When uiIxLast - 1 exceeds the list size, a REF error is pushed
							// and uiIx becomes 1, so the next block is skipped. After an external
							// lookup uiIxFirst is set to uiIxLast, so the reference is treated as
							// single-sheet below.
							if (uiIx >= 0){
								if ((uiIxLast - 1) <= readMain.extSheetList.size()) // reference to foreign sheet
								{
									firstSheet = readMain.getExtSheet(uiIxFirst);
									lastSheet = readMain.getExtSheet(uiIxLast);
									uiIxFirst = uiIxLast;
									uiIx = 0;
								}
								else{
									exp = new Expression((byte)19,ValueRegistry.getJError(JErrorType.REF));
									stack.addElement(exp);
									topIndex++;
									uiIx = 1;
								}
							}

							// With a negative index, or after the external lookup, any sheet still
							// missing is fetched from the workbook's own sheets; if either is
							// still null, a REF error is pushed.
							if (uiIx <= 0){
								if (firstSheet == null || lastSheet == null){
									firstSheet = readMain.getSheet(uiIxFirst);
									lastSheet = readMain.getSheet(uiIxLast);
								}

								if ((firstSheet == null) || (lastSheet == null)){
									// reference to unused external sheet
									exp = new Expression((byte)19,ValueRegistry.getJError(JErrorType.REF));
									stack.addElement(exp);
									topIndex++;
								}
								else{
									CellReference cr = new CellReference(firstSheet,bRel,uiCol0,bZRel,uiRw0);
									str = cr.toString();
									// A span across two sheets gets both sheets, with quoting when
									// either needs it; a single sheet only copies the first
									// sheet's flag to isSheetTag.
									if (uiIxLast != uiIxFirst){
										cr.setSheet(firstSheet,lastSheet,firstSheet.needsQuated || lastSheet.needsQuated);
									}else
									{
										cr.isSheetTag = firstSheet.needsQuated;
									}

									exp =  new Expression((byte)19,cr);
									stack.addElement(exp);
									topIndex++;
								}
							}
						}
						else{
							// reference to deleted cell
							exp = new Expression((byte)19,ValueRegistry.getJError(JErrorType.REF));
							stack.addElement(exp);
							topIndex++;
						}
					}
					break;

				// 3D range reference, decoded like the cell form but with two rows and two
				// columns; the external lookup here requires uiIxLast <= extSheetList.size() - 1.
				case 0x3b :
				case 0x3D :
				case 0x5b :
				case 0x5D :
				case 0x7b :
				case 0x7D :
					{
						int uiIx = reader.readSignedShort();// index to external name table

						reader.skip(8);//Ignore

						int uiIxFirst = reader.readSignedShort();// first used table entry (external name or sheet)
						int uiIxLast = reader.readSignedShort();// last used table entry (external name or sheet)

						int uiRw0 = reader.readSignedShort();//first row
						int uiRw1 = reader.readSignedShort();// last row
						int uiCol0 = reader.readByte() + 1;// first column
						int uiCol1 = reader.readByte() + 1;// last column

						Sheet firstSheet = null;
						Sheet lastSheet = null;
						boolean bRel,bRel1;
						boolean bZRel,bZRel1;
						if ((typeValue != 0x5D) && (typeValue != 0x7D) && (typeValue != 0x3D))
						{
							bRel=bZRel=bRel1=bZRel1=false;

							if ((uiRw0 & 0x08000) == 0x08000){
								bZRel = true;
							}
							if ((uiRw0  & 0x04000)  == 0x04000){
								bRel = true;
							}
							uiRw0 = (short)((uiRw0 & 0x03FFF) + 1);
							if ((uiRw1 & 0x08000) == 0x08000){
								bZRel1 = true;
							}
							if ((uiRw1  & 0x04000) == 0x04000){
								bRel1 = true;
							}
							uiRw1 = (short)((uiRw1 & 0x03FFF) + 1);

							if (uiIx  >= 0)  // foreign book reference
							{
								if (uiIxLast <= readMain.extSheetList.size() - 1){// reference to foreign sheet
									firstSheet = readMain.getExtSheet(uiIxFirst);
									lastSheet = readMain.getExtSheet(uiIxLast);

									uiIxFirst = uiIxLast;
									uiIx = 0;
								}
								else{
									exp = new Expression((byte)19,ValueRegistry.getJError(JErrorType.REF));
									stack.addElement(exp);
									topIndex++;
									uiIx = 1;
								}						
							}

							if (uiIx <= 0)
							{
								if ((firstSheet == null) || (lastSheet == null))
								{
									firstSheet = readMain.getSheet(uiIxFirst);
									lastSheet = readMain.getSheet(uiIxLast);
								}
								if ((firstSheet == null) || (lastSheet == null))
								{
									// reference to unused external sheet
									exp = new Expression((byte)19,ValueRegistry.getJError(JErrorType.REF));
									stack.addElement(exp);
									topIndex++;			
								}
								else
								{
									ReferenceRange2 rr = new ReferenceRange2(
											new RangeReference(new CellReference(
													firstSheet, bRel,uiCol0,bZRel, uiRw0),
															new CellReference(lastSheet,bRel1, uiCol1,bZRel1, uiRw1)));

									str = rr.toString();
									// enabledSheet is chosen when any sheet involved needs
									// quoting, and disabledSheet otherwise.
									if (uiIxLast != uiIxFirst)
									{
										if (firstSheet.needsQuated || lastSheet.needsQuated)
										{
											rr.enabledSheet();
										}
										else
										{
											rr.disabledSheet();
										}
									}
									else if (firstSheet.needsQuated)
									{
										rr.enabledSheet();
									}
									else{
										rr.disabledSheet();
									}

									exp = new Expression((byte)19,rr);
									stack.addElement(exp);
									topIndex++;
								}
							}
						}
						else // reference to deleted range
						{
							exp = new Expression((byte)19,ValueRegistry.getJError(JErrorType.REF));
							stack.addElement(exp);
							topIndex++;							 
						}
					}
					break;

				// Unlisted token bytes are consumed one at a time and leave the stack unchanged.
				default :
					break;

			}

		}

		// A negative counter means the tokens ran past len, so the outer count is cleared;
		// otherwise the outer count shrinks by exactly len.
		if (reader.nextRecPos  < 0){
			reader.nextRecPos = 0;
		}
		else
			reader.nextRecPos = tempNextRecPos-len;

		// A topIndex outside the stack means nothing usable was built; returning null lets the
		// formula readers fall back to a shared formula.
		if ((topIndex < 0) || (topIndex > stack.size() - 1))
		{
			return null;
		}

		return (Expression)stack.elementAt(topIndex);
	}

	/**
	 * Replaces the top args stack entries with one function node of type 17 that carries them as
	 * arguments in their original order. args is clamped to 0..topIndex+1, so a count larger than
	 * the stack takes every entry.
	 */
	private void SetFunctions(int funcIndex,int args){

		String funcName = funcTable.getFuncName(funcIndex);

		Expression elements =null;
		Expression str = null;

		elements = new Expression();

		elements.arguments = new Arguments();

		if (args < 0){
			args = 0;
		}
		if (args > topIndex + 1){
			args = topIndex + 1;
		}
		// Removing at the same pos each time shifts the next argument down into it. With stack [A,
		// B, C] and args 2, pos is 1, B and then C are taken, and the stack ends as [A, f(B, C)].
		int pos = topIndex-args + 1;
		for (int i=0;i<args;i++){
			Expression token = (Expression)stack.elementAt(pos);

			stack.removeElementAt(pos);
			topIndex--;
			elements.arguments.addArgument(new Argument(token));
		}
		elements.type = (byte)17;
		elements.functionName=funcName;

		stack.addElement(elements);
		topIndex++;
	}

	/**
	 * Decodes the compact 4-byte number form. Bit 1 set means a signed 30-bit integer in the upper
	 * bits, so 0x192 gives 100. Otherwise the upper 30 bits become the top of a double whose low
	 * 32 bits are zero, so 0x3FF00000 gives 1.0. Bit 0 then divides by 100, so 0x193 gives 1.0.
	 */
	private double GetDoubleFromRK(int nRKValue){

		int nTempA,nTempB;
		long l64;
		double fVal = 0;
		

		if ((nRKValue & 0x2) == 0x2)
		{
			// The arithmetic shift keeps the sign, so negative integers come through intact.
			fVal = nRKValue >> 2;
		}
		else
		{
			// The int mask is sign-extended when cast to long, but the shift by 32 discards those
			// upper bits.
			l64 =(long)(nRKValue & 0xFFFFFFFC);

			l64 = l64 << 32;

			fVal = Double.longBitsToDouble(l64);

			nTempA = (int)(l64 >> 32);

			nTempB = (int)(l64);

		}
		if ((nRKValue & 0x1) ==0x1)
		{
			fVal = fVal * 0.01;
		}
		return fVal;
	}

	/**
	 * Translates a 3-bit border style from the packed XF layouts into the CellLine style code. 0
	 * stays 0 and, for example, 1 becomes 6 and 2 becomes 11; values above 7 pass through
	 * unchanged.
	 */
	private byte transLineTypeBiff5(int type){

		int transType = type;
		switch(type){
		case 0 : transType = 0;break;
		case 1 : transType = 6;break;
		case 2 : transType = 11;break;
		case 3 : transType = 5;break;
		case 4 : transType = 2;break;
		case 5 : transType = 12;break;
		case 6 : transType = 13;break;
		case 7 : transType = 1;
		}
		return (byte)transType;
	}

	/**
	 * Converts a byte offset into a character count. The string is encoded with the platform
	 * default charset, the offset is clamped to 0 through the byte length, and that prefix is
	 * decoded again. For "abc" and offset 2 the result is 2; with multi-byte characters it is
	 * smaller than the offset.
	 */
	private int transIndex(int index, String str){

		byte buffer[] = null;
		try{
			buffer = str.getBytes();
		}catch(Exception e){
		}

		if (buffer == null || index < 0){
			index = 0;
		}
		else if (index > buffer.length){
			index = buffer.length;
		}
		byte newBuffer[] = new byte[index];

		for (int i=0;i<index;i++){
			newBuffer[i] = buffer[i];
		}

		String newString = new String(newBuffer);
		index = newString.length();
		return index;
	}

	/**
	 * Turns a stored width into pixels: the width is divided by 256 and multiplied by the width of
	 * 'A' in font 0. The integer division drops the fraction first, so 2600 becomes 10, and with a
	 * 7-pixel character that gives 70.
	 */
	private int calcColWidth(int width){

		Font font = readMain.getFont(0).getFont();
		FontMetrics fm = MetricsInfo.getFontMetrics(font);
		int fontWidth = fm.charWidth('A');

		width = width/256;
		width = width *fontWidth;
		return width;
	}

	/**
	 * Walks an expression tree and rewrites its references in place into one-based positions using
	 * baseCol and baseRow. Two-child node types recurse into both children, one-child types into
	 * expressionFirst, functions into every argument and values into makeSureValue; other types
	 * are left alone.
	 */
	private void makeSharedFormula(Expression exp){

		if (exp == null) return;

		switch(exp.type){

		case 0:
		case 1:
		case 2:
		case 3:
		case 4:
		case 5:
		case 6:
		case 7:
		case 8:
		case 9:
		case 10:
		case 11:
		case 13:
		case 20:
			makeSharedFormula(exp.expressionFirst);
			makeSharedFormula(exp.expressionSecond);
			break;

		case 14:
		case 15:
		case 16:
		case 22:
			makeSharedFormula(exp.expressionFirst);
			break;

		case 17: // Function
			makeSureArguments(exp.arguments);
			break;
		case 19: // Value
			makeSureValue(exp.value);
			break;
		}
	}

	private void makeSureValue(Value value){

		// For a cell reference with any relative part, relative coordinates are offsets added to
		// baseCol or baseRow, and absolute ones are zero-based and get 1 added. Base column 4 with
		// offset −1 gives column 3, and absolute row 9 gives 10. A reference with no relative part
		// is not shifted, and in both cases type is set to 0.
		switch(value.valueType){
			case 6: // CellReference
				CellReference cellReference = (CellReference) value;
				if (cellReference.isColumnRelative || cellReference.isRowRelative ){

					if (cellReference.isColumnRelative){
						cellReference.setColumnIndex(cellReference.getColumnIndex()+baseCol);
					}
					else cellReference.setColumnIndex(cellReference.getColumnIndex()+1);

					if (cellReference.isRowRelative){
						cellReference.setRowIndex(cellReference.getRowIndex()+baseRow);
					}else cellReference.setRowIndex(cellReference.getRowIndex()+1);
				}
				cellReference.type = 0;
				break;

			case 7: // RangeReference
				RangeReference range = (RangeReference)value;
				// a range with any relative part comes as tAreaN, whose absolute parts are zero-based
				boolean isRelative = range.startCellReference.isColumnRelative || range.startCellReference.isRowRelative
					|| range.endCellReference.isColumnRelative || range.endCellReference.isRowRelative;
				if (isRelative){
					if (range.startCellReference.isColumnRelative){
						range.startCellReference.setColumnIndex(range.startCellReference.getColumnIndex()+baseCol);
					}
					else range.startCellReference.setColumnIndex(range.startCellReference.getColumnIndex()+1);

					if (range.startCellReference.isRowRelative){
						range.startCellReference.setRowIndex(range.startCellReference.getRowIndex()+baseRow);
					}else range.startCellReference.setRowIndex(range.startCellReference.getRowIndex()+1);
				}
				if (isRelative){
					if (range.endCellReference.isColumnRelative){
						range.endCellReference.setColumnIndex(range.endCellReference.getColumnIndex()+baseCol);
					}
					else range.endCellReference.setColumnIndex(range.endCellReference.getColumnIndex()+1);

					if (range.endCellReference.isRowRelative){
						range.endCellReference.setRowIndex(range.endCellReference.getRowIndex()+baseRow);
					}else range.endCellReference.setRowIndex(range.endCellReference.getRowIndex()+1);
				}
				break;
			// Arrays are walked element by element, so references inside them are shifted the same
			// way.
			case 8: // Array
				Array array = (Array)value;
				makeSureArray(array);
				break;
		}

	}

	private void makeSureArray(Array array){

		for (int i=0;i<array.getSize();i++){
			ArrayRow arrayRow = array.getArrayRow(i);
			makeSureArrayRow(arrayRow);
		}
	}

	private void makeSureArrayRow(ArrayRow arrayRow){

		for (int i=0;i<arrayRow.getSize();i++){
			makeSureValue(arrayRow.getValue(i));
		}
	}

	private void makeSureArguments(Arguments arguments){

		for (int i=0;i<arguments.getSize();i++){
			makeSureArgument(arguments.getArgument(i));
		}
	}

	private void makeSureArgument(Argument argument){

		makeSharedFormula(argument.expression);
	}

	/**
	 * Alternating Rectangle and Expression entries, one pair per shared formula in the order read;
	 * getSharedExp steps by two, so the pairing must stay intact.
	 */
	private Vector sharedFormulaExp = new Vector();

	private void addSharedExp(Rectangle rec,Expression exp){

		sharedFormulaExp.addElement(rec);
		sharedFormulaExp.addElement(exp);
	}

	/**
	 * Returns the first stored expression whose rectangle contains the column and row, or null
	 * when none does; overlapping ranges resolve to the earliest one.
	 */
	private Expression getSharedExp(int col,int row){

		for (int i=0;i<sharedFormulaExp.size();i+=2){
			Rectangle rec = (Rectangle) sharedFormulaExp.elementAt(i);
			Expression exp = (Expression) sharedFormulaExp.elementAt(i+1);

			if (rec.contains(col,row)){
				return exp;
			}
		}
		return null;
	}

	/**
	 * Drops every stored shared formula, so later lookups see only ranges read afterwards.
	 */
	public void initSharedExp(){
		sharedFormulaExp.removeAllElements();
	}

	/**
	 * Out-of-range slots are ignored. The given array is stored by reference, so later changes to
	 * it show through.
	 */
	public void setPalette(int index,int[] rgb){
		if (index < 0 || index >= palette.length){
			return;
		}
		palette[index] = rgb;
	}

	/**
	 * Maps a color index to a palette slot, and indexes above 57 give black. The low three bits
	 * pick the column and bits 3–5 a group of eight, with groups 0 and 1 both mapping onto slots
	 * 0–7. So 2 and 10 yield the same color, and 17 maps to slot 9. For inputs 0 to 57 the slot
	 * never exceeds 49.
	 */
	public Color getPalette(int index){

		int col,row;

		if (index > 57){
			return new Color(0,0,0);
		}

		col = index & 0x7;
		row = (index & 0x38) >> 3;

		index = (row == 0) ? col : (row-1)*8 + col;

		int rgb[] = palette[index];
		return new Color(rgb[0],rgb[1],rgb[2]);

	}
}
