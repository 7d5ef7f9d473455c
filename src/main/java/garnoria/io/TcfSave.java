/*
 * Serializes the current workbook into a binary file of records, each a two-byte opcode, a
 * two-byte length and a payload, all written through one RandomAccessFile. mainCall drives the
 * save. It first registers the cell formats, fonts, conditional formats and validation rules into
 * workbook-level lists. It then writes an identification header, one workbook section and one
 * section per sheet, each framed by BOF and EOF records. Most writers fill the shared byteArray
 * buffer and pass it to writeOpCode, which writes the record and empties the buffer for the next
 * one. Many records refer to formats, fonts, styles and sheets by list index instead of repeating
 * them, so those lists must be complete before writing starts and must not change until the save
 * ends.
 */
package garnoria.io;

import chartdata.ChartData;
import chartdata.Series;
import chartdata.SeriesCollection;

import com.sun.image.codec.jpeg.JPEGCodec;
import com.sun.image.codec.jpeg.JPEGImageEncoder;
import com.dormedor.Papers;
import com.dormedor.editor.DefaultFont;
import com.dormedor.editor.StylePart;
import com.dormedor.editor.StyleParts;
import com.dormedor.editor.StyledFont;
import com.dormedor.editor.StyledText;
import com.dormedor.font.CalcFontInfo;
import com.dormedor.font.CalcFontInfos;
import com.dormedor.range.Range;
import com.dormedor.table.outline.Block;
import com.dormedor.table.outline.Level;
import com.dormedor.table.outline.Levels;
import com.dormedor.tautoshape.TAutoCurve;
import com.dormedor.tautoshape.TAutoShape;
import com.dormedor.tobjects.TGroup;
import com.dormedor.tobjects.TObjectList;
import com.dormedor.tobjects.TPicture;
import com.dormedor.tobjects.TPictureEffect;
import com.dormedor.tobjects.twrapper.TObjectWrapper;
import com.dormedor.util.codec.GifEncoder;
import com.dormedor.wmf.Gdi.WMF2Object;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.Rectangle;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.RandomAccessFile;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.Map;
import java.util.Vector;

import javax.swing.ImageIcon;

import garnoria.Cell;
import garnoria.CellMergeInfo;
import garnoria.CellReference;
import garnoria.Cells;
import garnoria.Condition;
import garnoria.ConditionalCellFormat;
import garnoria.Expression;
import garnoria.ExtendPageFormat;
import garnoria.HeadTail;
import garnoria.HeadTails;
import garnoria.JBoolean;
import garnoria.GarnoRia;
import garnoria.GarnoRiaOption;
import garnoria.JDate;
import garnoria.JError;
import garnoria.JNumber;
import garnoria.JString;
import garnoria.Name;
import garnoria.Names;
import garnoria.Property;
import garnoria.RangeReference;
import garnoria.ReplaceCell;
import garnoria.ReplaceCells;
import garnoria.Scenario;
import garnoria.Scenarios;
import garnoria.Sheet;
import garnoria.Style;
import garnoria.Styles;
import garnoria.ValidateCheck;
import garnoria.Value;
import garnoria.ValueRegistry;
import garnoria.WorkBook;
import garnoria.cellformat.CellFormat;
import garnoria.cellformat.CellFormatFont;
import garnoria.cellformat.CellLine;
import garnoria.filter.Filter;
import garnoria.filter.FilterUI;
import garnoria.filter.OperationResult;
import garnoria.parts.CellHeightParts;
import garnoria.parts.CellWidthParts;
import garnoria.parts.FormatPart;
import garnoria.parts.FormatParts;
import garnoria.parts.HeightPart;
import garnoria.parts.HeightParts;
import garnoria.parts.HiddenColumnPart;
import garnoria.parts.HiddenColumnParts;
import garnoria.parts.HiddenRowPart;
import garnoria.parts.HiddenRowParts;
import garnoria.parts.ValidateCheckPart;
import garnoria.parts.ValidateCheckParts;
import garnoria.parts.WidthPart;
import garnoria.parts.WidthParts;
import garnoria.selection.SelectedRange;
import garnoria.selection.Selection;
import garnoria.twrapper.Comment;
import garnoria.twrapper.TAutoShapeWrapper;
import garnoria.twrapper.TChartWrapper;
import garnoria.twrapper.TGroupWrapper;
import garnoria.twrapper.TPictureWrapper;
import garnoria.twrapper.TWMFWrapper;

import jchart.AxisOption;
import jchart.ChartElement;
import jchart.ChartOption;
import jchart.ChartType;
import jchart.ChartTypeData;
import jchart.ErrorBarData;
import jchart.TrendLineData;
import jchart.editor.AStylePart;
import jchart.editor.AStyleParts;
import jchart.editor.AStyledText;
import jchart.shapestyle.FillEffect;
import jchart.shapestyle.ShapeStyle;

public class TcfSave {
	/**
	 * Stays null until mainCall opens the output file, so writeOpCode and the other writers only
	 * work during that call.
	 */
	RandomAccessFile raf;

	GarnoRia garnoRia;
	
	/**
	 * Shared payload buffer for the current record. writeOpCode empties it after each write, which
	 * lets value writers such as saveNumber append to bytes their caller already placed there,
	 * such as the cell prefix from saveCell.
	 */
	MakeByteArray byteArray = new MakeByteArray();
	
	byte[] header = null;
	byte[] data = null;
	
	/**
	 * Image type codes stored next to embedded images. getBytesFromImage uses GIF encoding only
	 * for GIFIMAGE; any other value, JPEGIMAGE included, is encoded as JPEG.
	 */
	public static byte JPEGIMAGE = 0;
	public static byte GIFIMAGE  = 1;

	/**
	 * Keeps the given instance, but the methods below fetch the workbook through the static
	 * GarnoRia.getWorkBook() rather than through this field.
	 */
	public TcfSave(GarnoRia garnoria) {
		garnoRia = garnoria;
	}
	
	/**
	 * Record writers call this together with byteArray.init() before building a payload.
	 */
	public void initTempBuffer(){
		header = null;
		data = null;
	}
	/**
	 * CellFormat List を作成する
	 * @param workBook
	 * @throws Exception
	 */
	private void makeCellFormatList(WorkBook workBook) throws Exception{
		int sheetSize = workBook.getSize();
		
		// Empties the four workbook lists before refilling them, so every index written later
		// comes from this save's own contents. Registration order is: styles first, then each
		// sheet's format parts with the formats of their conditions, then each sheet's validation
		// rules.
		workBook.initCellFormatList();
		workBook.initCellFormatFontList();
		workBook.initConditionalCellFormatList();
		workBook.initValidateCheckList();
		
		int styleSize = workBook.getStyles().getSize();
		
		// Style formats are registered so that saveStyle can later write each style's format as an
		// index. A null format yields a null font, and both nulls are still passed to the add
		// calls.
		for(int i=0; i < styleSize; i++){
			Style style = workBook.getStyles().getStyle(i);
			CellFormat cellFormat = style.getCellFormat();
			
			workBook.addCellFormat(cellFormat,false);
			
			CellFormatFont font;
			if(cellFormat != null){
				font = cellFormat.font;
			}else{
				font = null;
			}
			
			workBook.addCellFormatFont(font, false);
		}
		
		for(int i=0; i < sheetSize; i++){
			Sheet sheet = workBook.getSheet(i);
			FormatParts parts = sheet.getFormatParts();
			
			int formatPartSize = parts.getSize();
			for(int j=0; j < formatPartSize; j++){
				FormatPart part = parts.getFormatPart(j);
				
				CellFormat cellFormat = part.getUserCellFormat();
				workBook.addCellFormat(cellFormat,false);
				
				CellFormatFont font;
				if(cellFormat != null){
					font = cellFormat.font;
				}else{
					font = null;
				}
				
				workBook.addCellFormatFont(font, false);
				
				ConditionalCellFormat conditionalCellFormat = part.getConditionalCellFormat();
				workBook.addConditionalCellFormat(conditionalCellFormat);
				
				//条件付き書式に存在するCellformatの登録
				int conditionSize = (conditionalCellFormat != null)? conditionalCellFormat.getSize() : 0; 
				// Condition formats must be registered as well, because getConditionToBytes writes
				// each one as an index into this same list.
				for(int k=0; k < conditionSize; k++){
					Condition condition = conditionalCellFormat.getCondition(k);
					cellFormat = condition.getCellFormat();
					workBook.addCellFormat(condition.getCellFormat(),false);
					
					if(cellFormat != null){
						font = cellFormat.font;
					}else{
						font = null;
					}
					
					workBook.addCellFormatFont(font, false);
				}
			}
			
			// Validation rules are collected from every sheet into one workbook list, so
			// saveValidateCheckPart can store each part's rule as an index into it.
			ValidateCheckParts validateCheckParts = sheet.getValidateCheckParts();
			int validateSize = validateCheckParts.getSize();
			for(int j=0; j < validateSize; j++){
				ValidateCheckPart validatePart = validateCheckParts.getValidateCheckPart(j);
				ValidateCheck validate = validatePart.getValidateCheck();
				workBook.addValidateCheck(validate, false);
			}
		}
	}
	
	/*
	 * ### writeOpCode ###
	 * OpCodeとデータ長を付けてbufferを出力する
	 */
	public void writeOpCode(short opCode,byte[] buffer)throws Exception{
		// Record layout is the opcode as a short, the payload length as a short, then the payload.
		// A payload longer than 65535 bytes cannot fit the length field, so it is split below.
		int length = (buffer!=null)?buffer.length:0;
		int valuePos = 0;
		
		//65535バイトを超えるデータは分割して出力する
		if(length > 65535){
			// The chunk count rounds up. For example, 140000 bytes gives 140000 / 65535 = 2 with a
			// remainder of 8930, so three chunks are written with 65535, 65535 and 8930 bytes.
			int repeat = length / 65535;
			if(length % 65535 != 0){
				repeat++;
			}
			
			for(int i=0; i<repeat; i++){
				// Math.min against the remaining length makes only the last chunk short, because
				// length is reduced after each chunk is written.
				int tempSize = Math.min(length,65535);
				byte temp[] = new byte[tempSize];
				for(int j=0; j < tempSize; j++){
					temp[j] = buffer[valuePos++];
				}
				
				// Only the first chunk carries the real opcode. Later chunks are tagged 60, which
				// marks them as continuations of the first chunk's record.
				if(i == 0){
					raf.writeShort(opCode);
				}else{
					//継続レコード
					raf.writeShort(60);
				}
				raf.writeShort(tempSize);
				
				raf.write(temp);
				
				length -= tempSize;
			}
		}else{
			// A payload of exactly 65535 bytes still takes this single-record path; writeShort
			// stores that length as 0xFFFF.
			raf.writeShort(opCode);
			raf.writeShort(length);
			raf.write(buffer);
		}
		
		
		// The buffer is reset after every record. This is why saveNumber, saveString and the other
		// value writers can append to it without calling init first.
		byteArray.init();
	}
	
	//JCalc識別データ
	public void saveInfo() throws Exception{
		// The identification header comes before any record: the tag text in the platform default
		// charset, then a single version byte of 2. It has no opcode or length.
		raf.write("GarnoRia".getBytes());
		//ファイルバージョン
		raf.writeByte(2);
	}

	/*
	 * ### writeBOF ###
	 *  ワークブックの先頭を表すBOFレコードを書き込む。
	 *  type = 0x0001:ワークブック
	 *       = 0x0002:計算表
	 */
	public void writeBOF(short type)throws Exception{
		// Opens a section with opcode 2312 and the section type as its payload. saveWorkBook
		// passes 1, saveSheets passes 2 for each sheet, and every section is closed by writeEOF.
		byteArray.init();
		initTempBuffer();
		
		byteArray.add(type);
		writeOpCode((short)2312,byteArray.getByteArray());
		
	}
	
	//Write an EOF Record
	public void writeEOF() throws Exception{
		//EOFRecord
		raf.writeShort(10);	//OPCODE
        // Written straight to the file without going through byteArray, so the shared buffer is
        // left as it is. The zero length means no payload follows opcode 10.
        raf.writeShort(0);	//LENGTH

	}
	
	//文字列を取得し、Byte配列に変換
	//文字列はUTF-8で記録
	private byte[] getStringToBytes(String str)throws Exception{
		// Null stays null, and callers turn that into a zero length with no bytes after it; an
		// empty string gives an empty array. Length prefixes count UTF-8 bytes, not characters, so
		// "A" followed by an accented e gives 3 bytes.
		byte[] buffer = (byte[])null;
		if(str == null)return buffer;
		
		buffer = str.getBytes("UTF-8");
		return buffer;
	}
	
	//CellFormatから罫線情報を作成
	private byte[] getBorder(CellFormat cellFormat) throws Exception{
		// Six lines are written in fixed order: top, bottom, left, right, slash, reverse. Each is
		// a style byte followed by an RGB int. A missing line or colour becomes 0, so the block
		// always holds the same twelve values.
		MakeByteArray array = new MakeByteArray();
		CellLine    line;
		byte style;
		int  color;
		
		line = cellFormat.getTopLine();
		if(line == null){
			style = 0;
			color = 0;
		}else{
			style = line.getStyle();
			color = (line.getColor() != null)? line.getColor().getRGB() : 0;
		}
		array.add(style);
		array.add(color);
		
		line = cellFormat.getBottomLine();
		if(line == null){
			style = 0;
			color = 0;
		}else{
			style = line.getStyle();
			color = (line.getColor() != null)? line.getColor().getRGB() : 0;
		}
		array.add(style);
		array.add(color);
		
		line = cellFormat.getLeftLine();
		if(line == null){
			style = 0;
			color = 0;
		}else{
			style = line.getStyle();
			color = (line.getColor() != null)? line.getColor().getRGB() : 0;
		}
		array.add(style);
		array.add(color);
		
		line = cellFormat.getRightLine();
		if(line == null){
			style = 0;
			color = 0;
		}else{
			style = line.getStyle();
			color = (line.getColor() != null)? line.getColor().getRGB() : 0;
		}
		array.add(style);
		array.add(color);
		
		line = cellFormat.getSlashLine();
		if(line == null){
			style = 0;
			color = 0;
		}else{
			style = line.getStyle();
			color = (line.getColor() != null)? line.getColor().getRGB() : 0;
		}
		array.add(style);
		array.add(color);
		
		line = cellFormat.getReverseLine();
		if(line == null){
			style = 0;
			color = 0;
		}else{
			style = line.getStyle();
			color = (line.getColor() != null)? line.getColor().getRGB() : 0;
		}
		array.add(style);
		array.add(color);
		
		return array.getByteArray();
	}

	/*
	 * ### saveFormat ###
	 * String  [format]  表示Formatを保存する。
	 */
	public void saveFormat(String format)throws Exception{
		// The buffer is reset before the early return, so a null or empty format writes no record
		// and leaves an empty buffer behind.
		byteArray.init();
		initTempBuffer();
		
		if(format==null || format.length()<1)return;
		
		byte[] buffer = (byte[])null;
		buffer = getStringToBytes(format);
		
		int length = (buffer!=null)?buffer.length:0;
		byteArray.add((short)length);
		byteArray.add(buffer);
		
		writeOpCode((short)257,byteArray.getByteArray());
	}
	
	/*
	 * ### saveColor ###
	 * Color [color]     色情報を保存する。BYTE*3(R,G,B)
	 */
	public void saveColor(Color color)throws Exception{
		// A null colour writes nothing. Otherwise only the red, green and blue bytes are stored,
		// so any alpha value is dropped.
		byteArray.init();
		initTempBuffer();
		
		if(color == null)return;
		
		int r = color.getRed();
		int g = color.getGreen();
		int b = color.getBlue();
		
		byteArray.add((byte)r);
		byteArray.add((byte)g);
		byteArray.add((byte)b);
		
		writeOpCode((short)266,byteArray.getByteArray());
	}
	
	/*
	 * ### saveFont ###
	 * Font	  [Font]	フォント情報を保存する。
	 */
	public void saveFont(Font font) throws Exception{
		// The name is stored with a short length, then the size as a short, then a style byte with
		// bold 0x01 and italic 0x02. A bold italic font stores 0x03.
		byteArray.init();
		initTempBuffer();
		
		byte[] buffer = (byte[])null;
		buffer = getStringToBytes(font.getName());
		
		int length = (buffer!=null)?buffer.length:0;
		byteArray.add((short)length);
		byteArray.add(buffer);
		
		byteArray.add((short)font.getSize());
		
		int style = 0;
		if(font.isBold()){
			style = style | 0x01;
		}
		if(font.isItalic()){
			style = style | 0x02;
		}

        byteArray.add((byte)style);

		
		writeOpCode((short)258,byteArray.getByteArray());
	}
	
	public void saveCellFormatFont(CellFormatFont font) throws Exception {
		// Record 277 is written once per entry of the workbook font list, before the cell formats
		// that refer to it by index. The flag byte reuses the length variable: bold 0x01, italic
		// 0x02, strikethrough 0x04, script 1 adds 0x08, script 2 adds 0x10. Bold with script 2
		// gives 0x11. The raw underline and script values follow the colour.
		byteArray.init();
		initTempBuffer();
		
		String fontName = font.getFontName();
		byte[] buffer = getStringToBytes(fontName);
		int length = (buffer!=null)?buffer.length:0;
		byteArray.add((short)length);
		byteArray.add(buffer);
		
		byteArray.add(font.getFontSize());
		length = 0;
		if(font.getFontBold()){
			length = length | 0x01;
		}
		if(font.getFontItalic()){
			length = length | 0x02;
		}
		if(font.getStrikethrough()){
			length = length | 0x04;
		}
		if(font.getScript() == 1){
			length = length | 0x08;
		}
		if(font.getScript() == 2){
			length = length | 0x10;
		}

		byteArray.add((byte)length);

		Color color = font.getFontColor();
		length = (color!=null)?color.getRGB():0;
		byteArray.add(length);

		byteArray.add(font.underline);
		byteArray.add(font.script);

		writeOpCode((short)277,byteArray.getByteArray());
	}
	
	/*
	 * ### saveCellFormat ###
	 * CellFormat[CellFormat] パターン（セルの書式）情報を保存する。
	 */
	public void saveCellFormat(CellFormat cellFormat) throws Exception{
		// Written once per entry of the workbook format list. The first field is the position of
		// this format's font in the font list, so that font must have been registered by
		// makeCellFormatList.
		byteArray.init();
		initTempBuffer();

		WorkBook workbook = GarnoRia.getWorkBook();
		byteArray.add((short)workbook.getCellFormatFontIndex(cellFormat.font));
		
		String styleName = cellFormat.getStyleName();
		byte[] buffer = getStringToBytes(styleName);
		
		// A null style name or null display format is stored as length 0 with no bytes after it.
		short length = (buffer!=null)?(short)buffer.length:0;
		byteArray.add(length);
		byteArray.add(buffer);
		
		buffer = getStringToBytes(cellFormat.format);

		//表示Format名
		length = (buffer!=null)?(short)buffer.length:0;
		byteArray.add(length);
		byteArray.add(buffer);
		
		//アライメント 水平
		byteArray.add(cellFormat.getHorizonAlignment());
		//アライメント 垂直
		// a vertical alignment never set is written as none (-1), which is read back as Bottom
		byteArray.add(cellFormat.getVerticalAlignmentFlag() ? cellFormat.getVerticalAlignment() : (byte) -1);
		//インデント
		byteArray.add(cellFormat.getIndentation());
		//折り返し 縮小して全体を表示 結合
		byte opt = 0;
		// Option bits are wrap 0x01, shrink to fit 0x02 and merged 0x04. Wrapped text in a merged
		// cell stores 0x05.
		if(cellFormat.getWrapText())opt = (byte) (opt | 0x01);
		if(cellFormat.getShrinkToFit())opt = (byte) (opt | 0x02);
		if(cellFormat.getMergedCells())opt = (byte) (opt | 0x04);

		byteArray.add(opt);
		//方向 角度
		byteArray.add(cellFormat.getDegree());
		//罫線
		byteArray.add(getBorder(cellFormat));
		//文字色
		Color color = cellFormat.getForeColor();
		int colorValue = (color != null)? color.getRGB() : 0; 
		byteArray.add(colorValue);
		//パターンの色
		color = cellFormat.getBackColor();
		colorValue = (color != null)? color.getRGB() : 0; 
		byteArray.add(colorValue);
		//パターンの明暗
		byteArray.add(cellFormat.getBright());
		//パターンの塗りつぶし効果
		byteArray.add(cellFormat.getFillEffectsType());
		//ロック
		opt = 0;
		// opt is reused for the protection group: locked 0x01, hidden 0x02, auto flag 0x04.
		if(cellFormat.getLocked())opt = (byte) (opt | 0x01);
		if(cellFormat.getHidden())opt = (byte) (opt | 0x02);
		if(cellFormat.getAutoFlag())opt = (byte) (opt | 0x04);
		
		byteArray.add(opt);
		
		writeOpCode((short)260,byteArray.getByteArray());
		
	}
	
	public void saveConditionalCellFormat(ConditionalCellFormat condCF) throws Exception{
		int size = condCF.getSize();
		
		byteArray.init();
		initTempBuffer();
		
		// The condition count is cast to a single byte and each condition follows as a block from
		// getConditionToBytes.
		byteArray.add((byte)size);
		for(int i=0; i < size; i++){
			Condition condition = condCF.getCondition(i);
			byteArray.add(getConditionToBytes(condition));
		}
		
		writeOpCode((short)264,byteArray.getByteArray());
		
	}

	//Conditionのフィールドからbyte配列を作成する
	private byte[] getConditionToBytes(Condition condition) throws Exception{
		// Each expression is stored as its toString text with a short length, and a missing
		// expression is stored as length 0. The format used for colouring is stored as its index
		// in the workbook format list, which is why makeCellFormatList registers condition formats
		// too.
		MakeByteArray array = new MakeByteArray();
		byte[] buffer = (byte[])null;
		
		//条件の種類
		array.add(condition.getConditionType());
		//数式1
		Expression exp = condition.getFirstExpression();
		if(exp!=null){
			buffer = getStringToBytes(exp.toString());
		}else{
			buffer = (byte[])null;
		}

		int length = (buffer!=null)?buffer.length:0;
		array.add((short)length);
		array.add(buffer);
		
		//数式2
		exp = condition.getSecondExpression();
		if(exp!=null){
			buffer = getStringToBytes(exp.toString());
		}else{
			buffer = (byte[])null;
		}
		
		length = (buffer!=null)?buffer.length:0;
		array.add((short)length);
		array.add(buffer);

		//色設定用CellFormat
		WorkBook workBook = GarnoRia.getWorkBook();
		length = workBook.getCellFormatIndex(condition.getCellFormat());
		array.add((short)length);
		
		buffer = array.getByteArray();
		return buffer;
	}

	/*
	 * ### saveName ###
	 * Name Object[name] 名前を保存する。
	 */
	public void saveName(Names names) throws Exception{
		// No record is written for a null or empty name collection. Otherwise the count is a
		// short, and each name is its entry flag, its text with a byte length, and its expression
		// text with a short length.
		byteArray.init();
		initTempBuffer();

		int size = (names != null)? names.size() : 0;
		if(size < 1)return;
		
		byteArray.add((short)size);
		
		Iterator iter = names.iterator();
		Name name;
		
		while(iter.hasNext()){
			name = (Name)iter.next();
			
			byteArray.add(name.isEntry);
			
			byte[] buffer = getStringToBytes(name.getName());
			
			int length = (buffer!=null)?buffer.length:0;
			// The name length is cast to a byte, unlike most texts in this file, which use a short
			// length.
			byteArray.add((byte)length);
			byteArray.add(buffer);

			Expression exp = name.getExpression();
			if(exp!=null){
				buffer = getStringToBytes(exp.toString());
			}else{
				buffer = (byte[])null;
			}
			
			length = (buffer!=null)?buffer.length:0;
			byteArray.add((short)length);
			byteArray.add(buffer);

		}
		
		writeOpCode((short)263,byteArray.getByteArray());
	}
	
	/*
	 * ### saveSheetOption ###
	 * @sheet     [saveSheetOption] Sheetのoptionを保存。
	 */
	public void saveSheetOption(Sheet sheet) throws Exception{
		// Record 524 holds the cursor and top-left cell (column as a byte, row as a short), a flag
		// byte, grid and tab colours (0 for none), zoom and serial number. Flag bits are selected
		// 0x01, header 0x02, zero values 0x04 and grid 0x08, so a selected sheet showing header
		// and grid stores 0x0B.
		byteArray.init();
		initTempBuffer();
		
		//現在のセルカーソル位置
		byteArray.add((byte)sheet.getCurrentColumnIndex());
		byteArray.add((short)sheet.getCurrentRowIndex());

		//先頭インデックス
		byteArray.add((byte)sheet.getStartColumnIndex());
		byteArray.add((short)sheet.getStartRowIndex());
		
		//フラグ
		byte opt = 0;
		if(sheet.isSelected()) opt = (byte) (opt | 0x01);
		if(sheet.viewHeader) opt = (byte) (opt | 0x02);
		if(sheet.viewZero) opt = (byte) (opt | 0x04);
		if(sheet.viewGrid) opt = (byte) (opt | 0x08);
		
		byteArray.add(opt);
		
		//罫線色
		int colorValue=(sheet.getGridColor()!=null)?sheet.getGridColor().getRGB():0;
		byteArray.add(colorValue);
		
		//タブ色
		colorValue=(sheet.getColor()!=null)?sheet.getColor().getRGB():0;
		byteArray.add(colorValue);
		
		//倍率
		float zoom = sheet.getZoomRate();
		byteArray.add(zoom);
			
		//通し番号
		byteArray.add(sheet.serialNo);
		
		writeOpCode((short)524,byteArray.getByteArray());
	}

	public void saveSelection(Sheet sheet) throws Exception{
		// Record 256 holds a count short, then each range as start column and end column bytes
		// followed by start row and end row shorts. saveCellMergeInfo uses the same range layout.
		byteArray.init();
		initTempBuffer();
		
		Selection selection = sheet.currentSelection;
		int size = selection.size();
		byteArray.add((short)size);

		for(int i=0; i < size; i++){
			SelectedRange sr = selection.getSelectedRange(i);
			
			int sci = sr.getStartColumnIndex();
			int sri = sr.getStartRowIndex();
			
			int eci = sr.getEndColumnIndex();
			int eri = sr.getEndRowIndex();
			
			byteArray.add((byte)sci);
			byteArray.add((byte)eci);
			
			byteArray.add((short)sri);
			byteArray.add((short)eri);
		}
		
		writeOpCode((short)256,byteArray.getByteArray());
	}
	
	private byte[] getCellInfo(Cell cell) throws Exception{
		// Builds the prefix shared by every cell record: column and row as shorts, the
		// single-quote flag, and the auto-format text with a byte length. For string values the
		// quote flag is taken from the JString rather than from the cell.
		MakeByteArray array = new MakeByteArray();
		int ci = cell.getColumnIndex();
		int ri = cell.getRowIndex();
		boolean singleQuote;
		if(cell.value instanceof JString){
			singleQuote = ((JString)cell.value).isSingleQuotation();
		}else{
            singleQuote = cell.isSingleQuoted;
		}
		
		byte[] buffer = getStringToBytes(cell.autoFormat);
		int length = (buffer!=null)?buffer.length:0;
		
		array.add((short)ci);
		array.add((short)ri);
		
		array.add(singleQuote);
		
		array.add((byte)length);
		array.add(buffer);
		
		buffer = array.getByteArray();
		return buffer;
	}
	
	/*
	 * ### saveCells ###
	 */
	public void saveCells(Cells cells) throws Exception{
		// Cells are visited in the map's iteration order and invalid ones are skipped. Each
		// remaining cell produces at most one record.
		Iterator iter = cells.entrySet().iterator();
		
		while(iter.hasNext()){
			Map.Entry e = (Map.Entry)iter.next();
			Cell cell = (Cell)e.getValue();
            if(!cell.isInvalid()){
                saveCell(cell);
            }
		}
	}
	
	/*
	 * ### saveCell ###
	 */
	public void saveCell(Cell cell) throws Exception{
		// The cell prefix is left in the shared buffer. The writer chosen below appends its own
		// fields and calls writeOpCode, so the prefix and the content leave the method as one
		// record.
		byteArray.init();
		initTempBuffer();
		
		byte[] cellInfo = getCellInfo(cell);
		byteArray.add(cellInfo);
		
		int colIndex=cell.getColumnIndex();
		int rowIndex=cell.getRowIndex();
		
		// For a data table, only the cell at the range's start column and start row writes record
		// 522 with the table definition. Every other cell covered by the table writes its current
		// value instead.
		if(Expression.isTable(cell)){
			Expression exp = cell.expression.expressionFirst;
			RangeReference range = (RangeReference)exp.value;
			if(range.getStartColumnIndex() == colIndex
					&& range.getStartRowIndex() == rowIndex){
				saveTable(cell.expression);
			}else{
				saveValue(cell.value);
			}
		}else if(cell.isExpression()){
			Expression exp = cell.expression;
			if(exp!=null){
				//配列数式
				if(exp.type == 23){
					RangeReference range = (RangeReference)exp.value;
					if(range.getStartColumnIndex() == colIndex
							&& range.getStartRowIndex() == rowIndex){
						saveArrayFormula(exp);
					}else{
						saveValue(cell.value);
					}
					
				}else{
					saveFormula(cell);
				}
			}
		}else{
			saveValue(cell.value);
		}
		
	}

	/*
	 * ### saveValue ###
	 */
	public void saveValue(Value value) throws Exception{
		// Dispatches on valueType: 0 number (515), 1 date (520), 2 string (516), 3 boolean (517),
		// 4 error (518). Any other type writes no record, so such a cell produces nothing in the
		// file.
		switch(value.valueType){
		case 0:
			saveNumber((JNumber)value);
			break;
		case 1:
			saveDate((JDate)value);
			break;
		case 2:
			saveString((JString)value);
			break;
		case 3:
			saveBoolean((JBoolean)value);
			break;
		case 4:
			saveError((JError)value);
			break;
		default:
		}
	}
	
	/*
	 * ### saveFormula ###
	 */
	public void saveFormula(Cell cell) throws Exception{
		// Record 519 holds the formula text with a short length, followed by the cached value
		// tagged by getBytesFromValue. Both are appended after the cell prefix that saveCell left
		// in the buffer.
		Expression exp = cell.expression;

		if(exp == null)return;
		
		//Expression
		String expString = exp.toString();
		byte[] buffer = getStringToBytes(expString);
		int length = (buffer!=null)?buffer.length:0;
		byteArray.add((short)length);
		byteArray.add(buffer);
		//Value
		Value value = (cell.value != null)? cell.value : ValueRegistry.getJNull();
		buffer = getBytesFromValue(value);
		byteArray.add(buffer);
		
		writeOpCode((short)519,byteArray.getByteArray());
		
	}

	//参照をソートする為、選択範囲オブジェクトを利用
	public void printSortedRange(Sheet sheet, Cell cell){
		Selection selection = new Selection(sheet);
		int size = cell.references.size();
		for(int i=0; i < size; i++){
			selection.addRange(cell.references.getReference(i).getSelectedRange());
		}
		size = selection.size();
		for(int i=0; i<size; i++){
			int sri = selection.getSelectedRange(i).getStartRowIndex();
			int sci = selection.getSelectedRange(i).getStartColumnIndex();
		}
		
		selection.sortSelection();
		
		for(int i=0; i<size; i++){
			int sri = selection.getSelectedRange(i).getStartRowIndex();
			int sci = selection.getSelectedRange(i).getStartColumnIndex();
		}
		
	}
	
	/*
	 * ### saveTable ###
	 * 表の数式を保存する。
	 */
	public void saveTable(Expression exp) throws Exception{
		// Record 522 holds the table range and then the two argument values, each tagged by
		// getBytesFromValue. The method reads arguments 0 and 1, so both must be present.
		RangeReference range = (RangeReference)exp.value;
		Value value1 = exp.arguments.getArgument(0).getExpression().value;
		Value value2 = exp.arguments.getArgument(1).getExpression().value;
		
		byteArray.add(getBytesFromValue(range));
		byteArray.add(getBytesFromValue(value1));
		byteArray.add(getBytesFromValue(value2));

		writeOpCode((short)522,byteArray.getByteArray());
		
	}
	
	/*
	 * ### saveArrayFormula ###
	 */
	public void saveArrayFormula(Expression exp) throws Exception{
		// Record 521 has the same layout as the formula record, but it stores the expression's own
		// value, the range reference that saveCell checks, instead of the cell's value.
		if(exp == null)return;
		
		//Expression
		String expString = exp.toString();
		byte[] buffer = getStringToBytes(expString);
		int length = (buffer!=null)?buffer.length:0;
		byteArray.add((short)length);
		byteArray.add(buffer);
		//Value
		buffer = getBytesFromValue(exp.value);
		byteArray.add(buffer);
		
		writeOpCode((short)521,byteArray.getByteArray());

	}

	/*
	 * ### saveNumber ###
	 */
	public void saveNumber(JNumber jNumber) throws Exception{
		// Appends to whatever saveCell put in the buffer and writes record 515. If called on its
		// own, the record holds only the number.
		byte[] buffer = getBytesFromNumber(jNumber);
		byteArray.add(buffer);
		writeOpCode((short)515,byteArray.getByteArray());
	}
	
	/*
	 * ### getBytesFromNumber ###
	 */
	public byte[] getBytesFromNumber(JNumber jNumber) throws Exception{
		// The payload is only the number field. The type tag is added by getBytesFromValue where a
		// self-describing value is needed.
		MakeByteArray array = new MakeByteArray();
		
		array.add(jNumber.number);
		
		return array.getByteArray();
	}

	/*
	 * ### saveString ###
	 */
	public void saveString(JString jString) throws Exception{
		// Record 516: the cell prefix already in the buffer, followed by the text and its style
		// runs.
		byte[] buffer = getBytesFromString(jString);
		byteArray.add(buffer);
		writeOpCode((short)516,byteArray.getByteArray());
	}
	/*
	 * ### getBytesFromString ###
	 */
	public byte[] getBytesFromString(JString jString) throws Exception{
		// The text is stored with a short length, followed by the style runs from getStyleParts. A
		// string without runs still writes a zero run count.
		MakeByteArray array = new MakeByteArray();
		
		byte[] buffer = getStringToBytes(jString.getString());
		
		int length = (buffer!=null)?buffer.length:0;
		array.add((short)length);
		array.add(buffer);
		//styleParts
		array.add(getStyleParts(jString.getStyleParts()));
		
		buffer = array.getByteArray();
		return buffer;
	}

	private byte[] getStyleParts(StyleParts parts) throws Exception{
		// The run count is a short. Each run then has start and end index shorts, a font info
		// list, a float size, a flag byte, a colour, the underline and the raw script. Flag bits
		// are bold 0x01, italic 0x02, strike 0x04, script 1 0x08 and script 2 0x10, so a bold run
		// with script 1 stores 0x09. Null parts give only a zero count.
		MakeByteArray array = new MakeByteArray();
		
		int size = (parts != null)? parts.getSize() : 0;
		array.add((short)size);
		for(int i=0; i< size; i++){
			StylePart part = parts.getStylePart(i);
			array.add((short)part.getStartIndex());
			array.add((short)part.getEndIndex());

			CalcFontInfos fontInfos = part.getCalcFontInfos();
			byte[] buffer = getBytesFromCalcFontInfos(fontInfos); 
			array.add(buffer);

			float fsize = part.getFontSize();
			array.add(fsize);

			int index = 0;
			if(part.isBold()) index = index | 0x01;
			if(part.isItalic()) index = index | 0x02;
			if(part.isStrikeThrough()) index = index | 0x04;
			if(part.getScript() == 1) 
				index = index | 0x08;
			if(part.getScript() == 2) 
				index = index | 0x10;
			
			array.add((byte)index);
			
			Color color = part.getColor();
			index = (color != null)? color.getRGB() : 0; 
			array.add(index);
			array.add(part.getUnderLine());
			array.add(part.getScript());
		}
		return array.getByteArray();
		
	}

    private byte[] getAStyleParts(AStyleParts parts) throws Exception{
		// Uses the same run layout as getStyleParts, but for chart text: the font is one name with
		// a short length instead of a font info list, and the size is a double instead of a float.
		MakeByteArray array = new MakeByteArray();
		int length = 0;
		
		int size = (parts != null)? parts.getSize() : 0;
		array.add((short)size);
		for(int i=0; i< size; i++){
			AStylePart part = parts.getStylePart(i);
			array.add((short)part.getStartIndex());
			array.add((short)part.getEndIndex());
            
			String fontName = part.getFontName();
			byte[] buffer = getStringToBytes(fontName);
			length = (buffer!=null)?buffer.length:0;
			array.add((short)length);
			array.add(buffer);
            
            double fontSize = part.getFontSize();
			array.add(fontSize);
            
            length = 0;
			if(part.isBold())       length = length | 0x01;
			if(part.isItalic())     length = length | 0x02;
			if(part.isStrikeThrough())  length = length | 0x04;
			if(part.getScript() == 1)
				length = length | 0x08;
			if(part.getScript() == 2) 
				length = length | 0x10;
			
            array.add((byte)length);
            
			Color color = part.getColor();
			length = (color != null)? color.getRGB() : 0; 
			array.add(length);
			array.add(part.getUnderLine());
			array.add(part.getScript());
		}
		return array.getByteArray();
		
	}
    
	/*
	 * ### saveBoolean ###
	 */
	public void saveBoolean(JBoolean jBoolean) throws Exception{
		// Record 517 holds the boolean after any prefix already in the buffer.
		byte[] buffer = getBytesFromBoolean(jBoolean);
		byteArray.add(buffer);
		writeOpCode((short)517,byteArray.getByteArray());
	}
	/*
	 * ### getBytesFromBoolean ###
	 */
	public byte[] getBytesFromBoolean(JBoolean jBoolean) throws Exception{
		MakeByteArray array = new MakeByteArray();
		
		array.add(jBoolean.bool);
		
		return array.getByteArray();
	}

	/*
	 * ### saveDate ###
	 */
	public void saveDate(JDate date) throws Exception{
		// Record 520 holds the date's numeric value after any prefix already in the buffer.
		byte[] buffer = getBytesFromDate(date);
		byteArray.add(buffer);
		writeOpCode((short)520,byteArray.getByteArray());
	}
	/*
	 * ### getBytesFromDate ###
	 */
	public byte[] getBytesFromDate(JDate date) throws Exception{
		MakeByteArray array = new MakeByteArray();
		
		// Only the numeric value is stored, so a date differs from a number only by its record
		// opcode or value tag.
		array.add(date.number);
		
		return array.getByteArray();
	}
	
	/*
	 * ### saveError ###
	 */
	public void saveError(JError error) throws Exception{
		// Record 518 holds the error type after any prefix already in the buffer.
		byte[] buffer = getBytesFromError(error);
		byteArray.add(buffer);
		writeOpCode((short)518,byteArray.getByteArray());
	}
	/*
	 * ### getBytesFromError ###
	 */
	public byte[] getBytesFromError(JError error) throws Exception{
		MakeByteArray array = new MakeByteArray();
		array.add(error.getType());
		
		return array.getByteArray();
	}
	
	/*
	 * ### getBytesFromRangeReference ###
	 */
	public byte[] getBytesFromRangeReference(RangeReference range) throws Exception{
		// A range is its start cell reference followed by its end cell reference, both in the
		// getBytesFromCellReference layout.
		MakeByteArray array = new MakeByteArray();
		if(range == null){
			// A null range is written as two identical runs of twelve 0xFF bytes, one run for each
			// end.
			byte[] buffer = {(byte)0xff,(byte)0xff,(byte)0xff,(byte)0xff,
					(byte)0xff,(byte)0xff,(byte)0xff,(byte)0xff,
					(byte)0xff,(byte)0xff,(byte)0xff,(byte)0xff};
			array.add(buffer);
			array.add(buffer);
			
			buffer = array.getByteArray();
			return buffer;
		}

		byte[] buffer = getBytesFromCellReference(range.startCellReference);
		array.add(buffer);
		buffer = getBytesFromCellReference(range.endCellReference);
		array.add(buffer);
		
		buffer = array.getByteArray();
		return buffer;
	}

	/*
	 * ### getBytesFromCellReference ###
	 */
	public byte[] getBytesFromCellReference(CellReference cellReference) throws Exception{
		// Start and end sheets are stored as indexes into the workbook, with -1 for a missing
		// sheet. These indexes match the order of names in the bound sheet record. Flag bits are
		// invalid 0x01, other sheet 0x02, column relative 0x04 and row relative 0x08, so a fully
		// relative reference to another sheet stores 0x0E.
		MakeByteArray array = new MakeByteArray();
		
		WorkBook workBook = GarnoRia.getWorkBook();

		int flag = 0;
		//セルが無効
		if(cellReference.isInvalid)		flag |= 0x01;
		//他のシート参照
		if(cellReference.isSheetTag)	flag |= 0x02;
		//複写元セルから列方向に向けてのオフセットを使用
		if(cellReference.isColumnRelative)	flag |= 0x04;
		//複写元セルから行方向に向けてのオフセットを使用
		if(cellReference.isRowRelative)	flag |= 0x08;
		
		array.add(cellReference.type);
		array.add((byte)flag);
		
		Sheet sheet = cellReference.getStartSheet();
		int sheetIndex = (sheet!=null)?workBook.getSheetIndex(sheet):-1;
		array.add((short)sheetIndex);
		sheet = cellReference.getEndSheet();
		sheetIndex = (sheet!=null)?workBook.getSheetIndex(sheet):-1;
		array.add((short)sheetIndex);
		// Column and column offset are cast to bytes, while row and row offset are stored as
		// shorts.
		array.add((byte)cellReference.getColumnIndex());
		array.add((byte)cellReference.columnOffset);
		
		array.add((short)cellReference.getRowIndex());
		array.add((short)cellReference.rowOffset);
		
		return array.getByteArray();
	}


	/*
	 * ### saveWidthPart ###
	 */
	public void saveWidthPart(WidthParts parts) throws Exception{
		// Each non-default part becomes its own record 770 holding start, end and width, rather
		// than one record listing all parts.
		int size = parts.getSize();
		for(int i=0; i < size; i++){
			WidthPart part = (WidthPart)parts.getPart(i);
			
			//デフォルト幅は保存しない
			if(part.getWidth()==79){
				continue;
			}
			
			byteArray.init();
			initTempBuffer();

			byteArray.add(part.getStartIndex());
			byteArray.add(part.getEndIndex());
			byteArray.add(part.getWidth());
			
			writeOpCode((short)770,byteArray.getByteArray());
		}
	}
	
	/*
	 * ### saveHeightPart ###
	 */
	public void saveHeightPart(HeightParts parts) throws Exception{
		// Each kept part becomes its own record 769. A part is skipped only when it has the
		// default font height and auto height is on, so a default height with auto height off is
		// still saved.
		int size = parts.getSize();
		for(int i=0; i < size; i++){
			HeightPart part = (HeightPart)parts.getPart(i);
			
			//デフォルト高さで自動調整ありの場合は保存しない
			if(part.getHeight() == DefaultFont.FONT_HEIGHT && part.isEnabledAutoHeight()){
				continue;
			}
			
			byteArray.init();
			initTempBuffer();
			
			byteArray.add(part.getStartIndex());
			byteArray.add(part.getEndIndex());
			
			byteArray.add(part.getHeight());
			byteArray.add(part.isEnabledAutoHeight());
			
			writeOpCode((short)769,byteArray.getByteArray());
		}
	}
	
	/*
	 * ### saveCellWidthPart ###
	 */
	public void saveCellWidthPart(CellWidthParts parts) throws Exception{
		// Per-cell widths use record 774 with the same fields as column widths. Parts whose width
		// is -1 are not written.
		int size = parts.getSize();
		for(int i=0; i < size; i++){
			WidthPart part = (WidthPart)parts.getPart(i);
			
			if(part.getWidth()==-1){
				continue;
			}
			
			byteArray.init();
			initTempBuffer();

			byteArray.add(part.getStartIndex());
			byteArray.add(part.getEndIndex());
			byteArray.add(part.getWidth());
			
			writeOpCode((short)774,byteArray.getByteArray());
		}
	}
	
	/*
	 * ### saveCellHeightPart ###
	 */
	public void saveCellHeightPart(CellHeightParts parts) throws Exception{
		// Per-cell heights use record 775 with start, end, height and the auto-height flag. Parts
		// whose height is -1 are not written.
		int size = parts.getSize();
		for(int i=0; i < size; i++){
			HeightPart part = (HeightPart)parts.getPart(i);
			
			if(part.getHeight() == -1){
				continue;
			}
			
			byteArray.init();
			initTempBuffer();
			
			byteArray.add(part.getStartIndex());
			byteArray.add(part.getEndIndex());
			
			byteArray.add(part.getHeight());
			byteArray.add(part.isEnabledAutoHeight());
			
			writeOpCode((short)775,byteArray.getByteArray());
		}
	}
	
	/*
	 * ### saveHiddenColumnPart ###
	 */
	public void saveHiddenColumnPart(HiddenColumnParts parts) throws Exception{
		// Only hidden parts are written, as record 772, so the stored hidden flag is always true
		// and visible ranges produce no record.
		int size = parts.getSize();
		for(int i=0; i < size; i++){
			HiddenColumnPart part = (HiddenColumnPart)parts.getPart(i);
			
			if(!part.isHidden())continue;
			
			byteArray.init();
			initTempBuffer();

			byteArray.add((short)part.getStartIndex());
			byteArray.add((short)part.getEndIndex());
			byteArray.add(part.isHidden());
			
			writeOpCode((short)772,byteArray.getByteArray());
		}
	}
	
	/*
	 * ### saveHiddenRowPart ###
	 */
	public void saveHiddenRowPart(HiddenRowParts parts) throws Exception{
		// Uses the same rule as hidden columns: only hidden row ranges are written, as record 771.
		int size = parts.getSize();
		for(int i=0; i < size; i++){
			HiddenRowPart part = (HiddenRowPart)parts.getPart(i);
			
			if(!part.isHidden())continue;
			
			byteArray.init();
			initTempBuffer();
			
			byteArray.add((short)part.getStartIndex());
			byteArray.add((short)part.getEndIndex());
			byteArray.add(part.isHidden());
			
			writeOpCode((short)771,byteArray.getByteArray());
		}
	}

	/*
	 * ### saveIsHidden ###
	 */
	public void saveIsHidden(boolean isHidden) throws Exception{
		// Record 276 holds only the sheet's hidden flag.
		byteArray.init();
		initTempBuffer();
		
		byteArray.add(isHidden);
		
		writeOpCode((short)276,byteArray.getByteArray());
	}
	
	//フォーマットの保存を行う
	public void saveFormatPart(FormatParts parts) throws Exception{
		// Record 768 is written per part: the range, then three short indexes for the user format,
		// the style and the conditional format. The format indexes point into the lists built by
		// makeCellFormatList, and the style index points into the workbook styles.
		WorkBook workBook = GarnoRia.getWorkBook();
		workBook.getStyles().getNormalStyle();
		
		int size = parts.getSize();
		for(int i=0; i < size; i++){
			FormatPart part = (FormatPart)parts.getPart(i);
			byteArray.init();
			initTempBuffer();
			
			//スタートインデックス
			byteArray.add(part.getStartIndex());
			//エンドインデックス
			byteArray.add(part.getEndIndex());

			//ユーザセルフォーマット
			int index = workBook.getCellFormatIndex(part.getUserCellFormat());
			byteArray.add((short)index);
			
			//スタイル
			index = workBook.getStyles().getIndex(part.getStyle());
			byteArray.add((short)index);
			
			//条件付き書式
			index = workBook.getConditionalCellFormatIndex(part.getConditionalCellFormat());
			byteArray.add((short)index);
			
			writeOpCode((short)768,byteArray.getByteArray());
		}
	}
	
	/*
	 * ### saveStyle ###
	 * Style[styles]  スタイル情報を保存する。
	 */
	public void saveStyle(Styles styles) throws Exception{
		// Record 262 is written per style: the name with a byte length, a flag short and the
		// style's format index. Bits 0x0001 to 0x0020 mark the alignment, border, font, number,
		// pattern and protection groups, and 0x8000 marks the normal style, so a normal style with
		// alignment and font stores 0x8005.
		WorkBook workBook = GarnoRia.getWorkBook();
		
		int size = (styles != null)? styles.size() : 0;
		for(int i=0; i < size; i++){
			byteArray.init();
			initTempBuffer();
			
			Style style = styles.getStyle(i);
			byte[] buffer = getStringToBytes(style.getName());
			
			int length = (buffer!=null)?buffer.length:0;
			byteArray.add((byte)length);
			byteArray.add(buffer);
			
			//bitmap
			short opt = 0;
			if(style.isAlignActive()) opt= (short) (opt | 0x0001);
			if(style.isBorderActive()) opt= (short) (opt | 0x0002);
			if(style.isFontActive()) opt= (short) (opt | 0x0004);
			if(style.isNumberActive()) opt= (short) (opt | 0x0008);
			if(style.isPatternActive()) opt= (short) (opt | 0x0010);
			if(style.isProtectionActive()) opt= (short) (opt | 0x0020);
			if(style.isNormal()) opt= (short) (opt | 0x8000);
			
			byteArray.add(opt);
			
			//セルフォーマット
			int index = workBook.getCellFormatIndex(style.getCellFormat());
			byteArray.add((short)index);
			
			writeOpCode((short)262,byteArray.getByteArray());
		}
	}
	

	/*
	 * ### saveWorkBookOption ###
	 * @workBook Calcブックのoptionを保存。
	 */
	public void saveWorkBookOption(WorkBook workBook) throws Exception{
		// Record 259 holds the sheet limit, the active sheet index and the iteration settings. The
		// iteration settings are read from static GarnoRiaOption fields, not from the workbook.
		byteArray.init();
		initTempBuffer();
		
		//登録上限シート数
		byteArray.add((short)workBook.maxSheet);
		//アクティブシートインデックス
		byteArray.add((short)workBook.getSheetIndex(workBook.currentSheet));
		
		//反復計算の有無
		byteArray.add(GarnoRiaOption.isIterate);
		//反復計算回数
		byteArray.add(GarnoRiaOption.iterateNum);
		//許容範囲
		byteArray.add(GarnoRiaOption.limitVariation);
		
		writeOpCode((short)259,byteArray.getByteArray());
	}
	
	/*
	 * ### saveWorkBook ###
	 */
	public void saveWorkBook(WorkBook workBook) throws Exception{
		// The write order matters. Fonts come before cell formats, and cell formats before the
		// conditional formats and styles that point to them by index. The section is framed by BOF
		// type 1 and EOF.
		writeBOF((short)1);
		
		saveBoundSheet(workBook);
		//フォントフォーマットの保存
		int size = workBook.getCellFormatFontSize();
		for(int i=0; i < size; i++){
			CellFormatFont CFFont = workBook.getCellFormatFont(i);
			saveCellFormatFont(CFFont);
		}
		//文字列描式の保存
		size = 0;
		for(int i=0; i < size; i++){
			String format = "";
			saveFormat(format);
		}
		//セルフォーマットの保存
		size = workBook.getCellFormatSize();
		for(int i=0; i < size; i++){
			CellFormat cf = workBook.getCellFormat(i);
			saveCellFormat(cf);
		}
		
		//条件付き書式の保存
		size = workBook.getConditionalCellFormatListSize();
		for(int i=0; i < size; i++){
			ConditionalCellFormat condCF = workBook.getConditionalCellFormat(i);
			saveConditionalCellFormat(condCF);
		}

		//入力規制の保存
		size = workBook.getValidateCheckListSize();
		for(int i=0; i < size; i++){
			ValidateCheck validate = workBook.getValidateCheck(i);
			saveValidateCheck(validate);
		}
		
		//スタイルの保存
		saveStyle(workBook.getStyles());
		
		//名前の保存
		saveName(workBook.names);
		
		//ワークブックのオプション保存
		saveWorkBookOption(workBook);
		
		//ファイル情報の保存
		saveWorkBookProperty(workBook);
		
		writeEOF();
		
	}
	
	/*
	 * ### saveBoundSheet ###
	 * ワークブックのシート数とシート名を保存する。
	 */
	public void saveBoundSheet(WorkBook workBook) throws Exception{
		// Record 261 holds the sheet count as a short, then each name with a byte length, in
		// workbook order. Sheet indexes in cell references and the order of the sheet sections
		// follow this same order.
		byteArray.init();
		initTempBuffer();
		
		int size = workBook.getSize();
		byteArray.add((short)size);
		
		for(int i=0; i < size; i++){
			Sheet sheet = workBook.getSheet(i);
			String sheetName = sheet.getName();

			byte[] buffer = getStringToBytes(sheetName);
			int length = (buffer!=null)?buffer.length:0;
			
			byteArray.add((byte)length);
			byteArray.add(buffer);
		}
		
		writeOpCode((short)261,byteArray.getByteArray());
	}
	
	/*
	 * ### saveWorkBookProperty ###
	 * ワークブックのプロパティを保存する。
	 */
	public void saveWorkBookProperty(WorkBook workBook) throws Exception{
		// Nothing is written when the workbook has no property object. Otherwise seven texts
		// follow in fixed order: title, subject, author, company, category, keywords, comments.
		// Each has a short length, which is 0 for null.
		byteArray.init();
		initTempBuffer();
		
		Property property = workBook.property;
		if(property==null)return;
		
		String text = property.getTitle();
		byte[] buffer = getStringToBytes(text);
		int length = (buffer!=null)?buffer.length:0;
		byteArray.add((short)length);
		byteArray.add(buffer);
		
		text = property.getSubject();
		buffer = getStringToBytes(text);
		length = (buffer!=null)?buffer.length:0;
		byteArray.add((short)length);
		byteArray.add(buffer);

		text = property.getAuthor();
		buffer = getStringToBytes(text);
		length = (buffer!=null)?buffer.length:0;
		byteArray.add((short)length);
		byteArray.add(buffer);

		text = property.getCompany();
		buffer = getStringToBytes(text);
		length = (buffer!=null)?buffer.length:0;
		byteArray.add((short)length);
		byteArray.add(buffer);
		
		text = property.getCategory();
		buffer = getStringToBytes(text);
		length = (buffer!=null)?buffer.length:0;
		byteArray.add((short)length);
		byteArray.add(buffer);

		text = property.getKeywords();
		buffer = getStringToBytes(text);
		length = (buffer!=null)?buffer.length:0;
		byteArray.add((short)length);
		byteArray.add(buffer);
		
		text = property.getComments();
		buffer = getStringToBytes(text);
		length = (buffer!=null)?buffer.length:0;
		byteArray.add((short)length);
		byteArray.add(buffer);

		writeOpCode((short)267,byteArray.getByteArray());
	}
	
	/*
	 * ### saveSheets ###
	 */
	public void saveSheets(WorkBook workBook) throws Exception{
		// Writes one section per sheet in workbook order, so the n-th section belongs to the n-th
		// name in the bound sheet record. Optional records such as merges, protection, filters,
		// outlines, freeze, header and footer are simply absent when the sheet has none.
		int size = workBook.getSize();
		
		for(int i=0; i < size; i++){
			Sheet sheet = workBook.getSheet(i);
			
			writeBOF((short)2);
			
			saveSelection(sheet);
			
			//幅、高さ情報
			saveWidthPart(sheet.columns.widthParts);
			saveHeightPart(sheet.rows.getHeightParts());
			//表示/非表示
			saveHiddenColumnPart(sheet.columns.hiddenColumnParts);
			saveHiddenRowPart(sheet.rows.hiddenRowParts);
			saveIsHidden(sheet.getIsHidden());
			
			//セルの幅、高さ情報
			saveCellWidthPart(sheet.getCellPartsManager().cellWidthParts);
			saveCellHeightPart(sheet.getCellPartsManager().cellHeightParts);
			
			saveFormatPart(sheet.getFormatParts());
			
			saveValidateCheckPart(sheet.getValidateCheckParts());
			
			//cellsの保存
			saveCells(sheet);
			//scenariosの保存
			saveScenarios(sheet);
			//結合セル情報の保存
			saveCellMergeInfo(sheet);
			//シートのプロテクト情報
			saveSheetProtection(sheet);
			//データベース（フィルタ）の保存
			saveFilter(sheet);
			//オートフィルタの保存
			saveAutoFilters(sheet);
			//sheetのオプション
			saveSheetOption(sheet);
			//tobjects
			saveTObjects(sheet.getTObjectList(), sheet);
			//PageFormat
			savePageFormat2(sheet.pageFormat);
			//水平アウトライン
			saveHOutLine(sheet);
			//垂直アウトライン
			saveVOutLine(sheet);
			//フリーズ固定
			saveFreeze(sheet);
			//先頭インデックスの保存
			saveStartIndex(sheet);
			//柔軟表、キャンバスモードセルの基準インデックスの保存
			saveBaseIndex(sheet);
			//Headerの保存
			saveHeader(sheet);
			//Footerの保存
			saveFooter(sheet);
			
			
			writeEOF();
		}
	}

	/*
	 * ### saveCellMergeInfo ###
	 */
	public void saveCellMergeInfo(Sheet sheet) throws Exception{
		// No record is written when there are no merged ranges. Otherwise record 773 holds a count
		// short and each range in the same layout as saveSelection.
		byteArray.init();
		initTempBuffer();

		CellMergeInfo merge = sheet.getCellMergeInfo();
		int size = (merge!=null)?merge.size():0;
		if(size < 1)return;
		
		byteArray.add((short)size);
		
		for(int i=0; i < size; i++){
			Range range = (Range)merge.elementAt(i);
			
			int sci = range.getStartColumnIndex();
			int sri = range.getStartRowIndex();
			int eci = range.getEndColumnIndex();
			int eri = range.getEndRowIndex();
			
			byteArray.add((byte)sci);
			byteArray.add((byte)eci);
			
			byteArray.add((short)sri);
			byteArray.add((short)eri);
		}
		
		writeOpCode((short)773,byteArray.getByteArray());
	}

	/*
	 * ### saveTObjects ###
	 */
	public void saveTObjects(TObjectList list, Sheet sheet) throws Exception{
		
		// Objects are written in list order. getBytesFromGroup relies on this, because it stores
		// group members as positions in the same list.
		int size = list.size();
		for(int i=0; i < size; i++){
			TObjectWrapper tObject = list.getTObject(i);
			
			saveTObject(tObject, sheet);
		}
	}

	public void saveTObject(TObjectWrapper tObject, Sheet sheet) throws Exception{
		// Builds one record from nested blocks, each a short tag, an int length and the payload,
		// so every block can be found by its tag and length. Charts go under record 1280 and all
		// other objects under 1024. A wrapper of any other type writes nothing.
		short opCode;
		int size = 0;
		int type = 0;
		byte[] buffer = (byte[])null;

		byteArray.init();
		initTempBuffer();

        //TAuoShape
        if(tObject instanceof TAutoShapeWrapper) {
            buffer = getBytesFromAutoShape((TAutoShapeWrapper)tObject);
            size = (buffer!=null)?buffer.length:0;
            byteArray.add((short)1038);
            byteArray.add(size);
            byteArray.add(buffer);
            
    		// Block 1034, holding text layout, is added only when the wrapper reports text and
    		// also returns a styled text.
    		if(tObject.isAddText()){
    			StyledText styledText = ((TAutoShapeWrapper)tObject).getStyledText();
    			if(styledText != null){
    				buffer = getBytesFromStyledText(styledText);
    				size = (buffer!=null)?buffer.length:0;
    				byteArray.add((short)1034);
    				byteArray.add(size);
    				byteArray.add(buffer);
    			}
    		}

            //TAutoCurve
    		type = tObject.getTObjectType();
    		// Type 1003 gets the extra curve block 1037. getBytesFromAutoShapeCurve casts the
    		// shape to TAutoCurve, so this type must belong to a curve shape.
    		if(type == 1003){
    			TAutoShapeWrapper autoShape = (TAutoShapeWrapper)tObject; 
    			if(autoShape != null){
    				buffer = getBytesFromAutoShapeCurve(autoShape);
	    			size = (buffer!=null)?buffer.length:0;
	    			byteArray.add((short)1037);
	    			byteArray.add(size);
	    			byteArray.add(buffer);
    			}
    		}

    		buffer = getBytesFromShapeBase(tObject);
            size = (buffer!=null)?buffer.length:0;
            byteArray.add((short)1031);
            byteArray.add(size);
            byteArray.add(buffer);
            
        }else if(tObject instanceof TPictureWrapper) {
            TPictureWrapper tPictureWrapper = (TPictureWrapper)tObject;

            // For pictures, block 1036 holds margins and proportions, 1035 the encoded source
            // image and 1029 the picture effects. The shared shape block 1031 follows, as it does
            // for the other drawing objects.
            buffer = getBytesFromPicture2(tPictureWrapper);
            size = (buffer!=null)?buffer.length:0;
            byteArray.add((short)1036);
            byteArray.add(size);
            byteArray.add(buffer);

            buffer = getBytesFromPictureImage2(tPictureWrapper.tPicture);
            size = (buffer!=null)?buffer.length:0;
            byteArray.add((short)1035);
            byteArray.add(size);
            byteArray.add(buffer);

            //PictureEffect
            buffer = getBytesFromFillEffect(tPictureWrapper.tPicture);
            size = (buffer!=null)?buffer.length:0;
            byteArray.add((short)1029);
            byteArray.add(size);
            byteArray.add(buffer);
            
    		buffer = getBytesFromShapeBase(tObject);
            size = (buffer!=null)?buffer.length:0;
            byteArray.add((short)1031);
            byteArray.add(size);
            byteArray.add(buffer);
            
        }else if(tObject instanceof TGroupWrapper) {
            // Group members are written as positions in the sheet's object list, not inline, so
            // each member also has its own object record.
            buffer = getBytesFromGroup((TGroupWrapper)tObject, sheet);
            size = (buffer!=null)?buffer.length:0;
            byteArray.add((short)1030);
            byteArray.add(size);
            byteArray.add(buffer);
            
    		buffer = getBytesFromShapeBase(tObject);
            size = (buffer!=null)?buffer.length:0;
            byteArray.add((short)1031);
            byteArray.add(size);
            byteArray.add(buffer);
            
        }else if(tObject instanceof TChartWrapper) {
        	TChartWrapper chart = (TChartWrapper)tObject;
        	
        	//encode chart type
        	buffer = getBytesFromChartType(chart);
            size = (buffer!=null)?buffer.length:0;
            byteArray.add((short)1281);
            byteArray.add(size);
            byteArray.add(buffer);
            
			//for area & Option position
			buffer = getBytesFromChartInfo(chart);
			size = (buffer!=null)?buffer.length:0;
			byteArray.add((short)1282);
            byteArray.add(size);
            byteArray.add(buffer);

        	//encode chartData
        	buffer = getBytesFromChartData(chart.chart.getChartData());
            size = (buffer!=null)?buffer.length:0;
            byteArray.add((short)1283);
            byteArray.add(size);
            byteArray.add(buffer);

            //encode SeriesCollection
        	SeriesCollection series = chart.chart.getChartData().getSeriesCollection();
            // Block 1284 is left out when the chart data has no series collection.
            if(series != null){
        		buffer = getBytesFromSeriesCollection(series);
	            size = (buffer!=null)?buffer.length:0;
	            byteArray.add((short)1284);
	            byteArray.add(size);
	            byteArray.add(buffer);
            }

        	//encode ChartOption
        	buffer = getBytesFromChartOption(chart.chart.getChartOption());
            size = (buffer!=null)?buffer.length:0;
            byteArray.add((short)1285);
            byteArray.add(size);
            byteArray.add(buffer);

        	//encode ItemAxisOption
        	buffer = getBytesFromAxisOption(chart.chart.getItemAxisOption());
            size = (buffer!=null)?buffer.length:0;
            byteArray.add((short)1286);
            byteArray.add(size);
            byteArray.add(buffer);

            //encode valueAxisOption
        	buffer = getBytesFromAxisOption(chart.chart.getValueAxisOption());
            size = (buffer!=null)?buffer.length:0;
            byteArray.add((short)1287);
            byteArray.add(size);
            byteArray.add(buffer);

            //shapeStyleTable
        	buffer = getBytesFromShapeStyleTable(chart.chart.shapeStyleTable);
			// The shape style and styled text tables are added without an outer tag, because each
			// of their entries already carries its own tag (1291 and 1290) and length.
			byteArray.add(buffer);
        	
        	//StyledTextTable
        	buffer = getBytesFromStyledTextTable(chart.chart.styledTextTable);
			byteArray.add(buffer);
			
        	//encode ChartTypeData
        	buffer = getBytesFromChartTypeData(chart.chart.getChartTypeData());
            size = (buffer!=null)?buffer.length:0;
            byteArray.add((short)1289);
            byteArray.add(size);
            byteArray.add(buffer);

        }else if(tObject instanceof TWMFWrapper) {
            buffer = getBytesFromWMF((TWMFWrapper)tObject);
            size = (buffer!=null)?buffer.length:0;
            byteArray.add((short)1032);
            byteArray.add(size);
            byteArray.add(buffer);

    		buffer = getBytesFromShapeBase(tObject);
            size = (buffer!=null)?buffer.length:0;
            byteArray.add((short)1031);
            byteArray.add(size);
            byteArray.add(buffer);

        }else if(tObject instanceof Comment) {
        	buffer = getBytesFromComment((Comment)tObject);
            size = (buffer!=null)?buffer.length:0;
            byteArray.add((short)1033);
            byteArray.add(size);
            byteArray.add(buffer);

    		buffer = getBytesFromShapeBase(tObject);
            size = (buffer!=null)?buffer.length:0;
            byteArray.add((short)1031);
            byteArray.add(size);
            byteArray.add(buffer);
            
        }else{
        	return;
        }
        
        // Every kind of object except comments also gets block 1025, holding position, size and
        // state flags.
        if(!(tObject instanceof Comment)){
			//encode tobject
			buffer = getBytesFromtTObject(tObject);
	        size = (buffer!=null)?buffer.length:0;
	        byteArray.add((short)1025);
	        byteArray.add(size);
	        byteArray.add(buffer);
        }        

        //OPCODE
        if(tObject instanceof TChartWrapper){
        	opCode = 1280;
        }else{
        	opCode = 1024;
        }
        writeOpCode(opCode,byteArray.getByteArray());
	}

    //classtype:TAutoShape
    public byte[] getBytesFromAutoShape(TAutoShapeWrapper autoShapeWrapper) throws Exception{
		// Block 1038 holds the class type, then the two proportion arrays with short counts, then
		// the extra double and int arrays with byte counts. An optional 3D group and optional text
		// with style runs follow. A null array gives a zero count.
		TAutoShape autoShape = autoShapeWrapper.tAutoShape;
		
		MakeByteArray array = new MakeByteArray();

        //ClassType
        array.add(autoShapeWrapper.getTObjectType());
        
        //proportionH
        double[] proportion =  autoShape.getProportionH();
        int size = (proportion!=null)?proportion.length:0;
        array.add((short)size);
        for(int i=0;i<size;i++) array.add(proportion[i]);
        
        //proportionW
        proportion =  autoShape.getProportionW();
        size = (proportion!=null)?proportion.length:0;
        array.add((short)size);
        for(int i=0;i<size;i++) array.add(proportion[i]);
        
        //anotherDouble
        double[] anotherDouble =  autoShape.getAnotherValueDouble();
        size = (anotherDouble!=null)?anotherDouble.length:0;
        array.add((byte)size);
        for(int i=0;i<size;i++) array.add(anotherDouble[i]);
        
        //anotherInt
        int[] anotherInt =  autoShape.getAnotherValueInt();
        size = (anotherInt!=null)?anotherInt.length:0;
        array.add((byte)size);
        for(int i=0;i<size;i++) array.add(anotherInt[i]);
        
        //3D情報
        boolean is3D = autoShape.is3D();
        array.add(is3D);
        // The 3D values follow the flag only when the flag is true, so a flat shape stores just
        // the false flag here.
        if(is3D){
	        array.add(autoShape.getPhi3D());
	        array.add(autoShape.getSunDirection());
	        array.add(autoShape.getDepth());
	        array.add(autoShape.getSurface3D());

			Color color = autoShape.getColor3D();
			array.add((color!=null)?color.getRGB():0);
	        
	        array.add(autoShape.getTheta3D());
        }
        //テキスト情報
        boolean addText = autoShapeWrapper.isAddText();
		//テキストあり
		array.add(addText);
		if(autoShape.isAddText()){
			StyledText styledText = autoShapeWrapper.getStyledText();
			String text = (styledText!=null)?styledText.getText():"";
			byte[] buffer = getStringToBytes(text);
			size = (buffer!=null)?buffer.length:0;
			array.add((short)size);
			array.add(buffer);
			
			StyleParts parts = (styledText!=null)?styledText.getStyleParts():null;
	        buffer = getStyleParts(parts);
	        array.add(buffer);
		}
        byte[] buffer = array.getByteArray();

		return buffer;
    }

    //classtype:TAutoShapeCurve
    public byte[] getBytesFromAutoShapeCurve(TAutoShapeWrapper autoShape) throws Exception{
    	// Width proportions come first, then height proportions, each with a byte count. A null
    	// array gives a zero count.
    	TAutoCurve curve = (TAutoCurve)autoShape.tAutoShape;
		MakeByteArray array = new MakeByteArray();
    	double[] curveProportion = curve.getCurveProportionW();
    	int  size = (curveProportion!=null)?curveProportion.length:0;
    	array.add((byte)size);
    	for(int i=0; i < size; i++){
    		array.add(curveProportion[i]);
    	}
    	curveProportion = curve.getCurveProportionH();
    	size = (curveProportion!=null)?curveProportion.length:0;
    	array.add((byte)size);
    	for(int i=0; i < size; i++){
    		array.add(curveProportion[i]);
    	}
    	return array.getByteArray();
    }
    
    public byte[] getBytesFromStyledText(StyledText styledText) throws Exception{
    	// Stores only the layout of the shape text: alignments, wrap and indentation. The text and
    	// runs are stored in block 1038.
    	MakeByteArray array = new MakeByteArray();
      	array.add(styledText.getHorizontalAlignment());
      	array.add(styledText.getVerticalAlignment());
      	array.add(styledText.isWrap());
		array.add(styledText.getIndentation());
      	
      	return array.getByteArray();
    }
    
    public byte[] getBytesFromShapeBase(TObjectWrapper tObject) throws Exception{
        //EffectInfo フィールド
        String fillEffectImageName;
        Image  fillEffectImage;
        byte   fillEffectImageType1;		//ImageType(fillEffectImage)
        
        String lineEffectImageName;
        Image  lineEffectImage;
        byte   lineEffectImageType1;		//ImageType(lineEffectImage)
    	
    	// Block 1031 is shared by shapes, pictures, groups, metafiles and comments. It holds
    	// rotation, effects, fill colours and fill image, then the same set for the line, then
    	// width and dash style. Each image is an int length and its encoded bytes, with length 0
    	// when there is no image, and its type byte decides GIF or JPEG encoding.
    	MakeByteArray array = new MakeByteArray();
    	
    	array.add(tObject.getTheta());

    	array.add(tObject.getEffects());
    	
    	Color color;
    	color = tObject.getFillForeColor();
    	array.add((color!=null)?color.getRGB():0);

    	color = tObject.getFillBackColor();
    	array.add((color!=null)?color.getRGB():0);
    	
    	fillEffectImageName=tObject.getFillEffectImageName();
    	fillEffectImage=tObject.getFillEffectImage();
    	fillEffectImageType1=tObject.getFillEffectImageType();

    	byte[] buffer=getStringToBytes(fillEffectImageName);
		int size=(buffer!=null)?buffer.length:0;
    	array.add((short)size);
        array.add(buffer);
        
        //ImageType
    	array.add(fillEffectImageType1);
    	
    	//イメージ
		if(fillEffectImage != null){
			buffer = getBytesFromImage(fillEffectImageType1,fillEffectImage);
			size = (buffer!=null)?buffer.length:0;
		}else{
			buffer = (byte[])null;
			size = 0;
		}
		array.add(size);
		array.add(buffer);
		
    	array.add(tObject.getLineEffects());
    	
    	color = tObject.getLineForeColor();
    	array.add((color!=null)?color.getRGB():0);

    	color = tObject.getLineBackColor();
    	array.add((color!=null)?color.getRGB():0);

    	lineEffectImageName=tObject.getLineEffectImageName();
    	lineEffectImage=tObject.getLineEffectImage();
    	lineEffectImageType1=tObject.getLineEffectImageType();

		buffer=getStringToBytes(lineEffectImageName);
		size=(buffer!=null)?buffer.length:0;
        array.add((short)size);
        array.add(buffer);
        
        //ImageType
    	array.add(lineEffectImageType1);
    	
    	if(lineEffectImage != null){
			buffer = getBytesFromImage(lineEffectImageType1,lineEffectImage);
			size = (buffer!=null)?buffer.length:0;
		}else{
			buffer = (byte[])null;
			size = 0;
		}
		array.add(size);
		array.add(buffer);

    	array.add(tObject.getLineWidth());
		
		array.add(tObject.getDashStyle());
    	
    	buffer = array.getByteArray();
    	
    	return buffer;
    }
    
    
    public byte[] getBytesFromtTObject(TObjectWrapper tObject)throws Exception{

    	// Block 1025 holds position and size, then flags: text 0x01, semitransparent 0x02,
    	// selected 0x04, in a group 0x08. A selected object inside a group stores 0x0C.
    	MakeByteArray array = new MakeByteArray();

    	array.add(tObject.getX());
    	array.add(tObject.getY());
    	
    	array.add(tObject.getWidth());
    	array.add(tObject.getHeight());
		
		//テキスト情報は別のOPCODEに書き込み
    	
    	//フラグ（bit）に設定
    	int flag = 0;
    	//テキストあり	     0x01
		if(tObject.isAddText())			flag |= 0x01;
		//半透明	         0x02
		if(tObject.isSemitransparent())	flag |= 0x02;
		//選択状態	     0x04
		if(tObject.isSelected())		flag |= 0x04;
		//グループに含まれる 0x08
		if(tObject.isIncludeGroup())	flag |= 0x08;
		
		array.add((byte)flag);		
		
    	byte[] buffer = array.getByteArray();

        return buffer;
    }
    
	//Picture
	public byte[] getBytesFromPicture(TPictureWrapper picture) throws Exception{
		// Same layout as getBytesFromPicture2, except that it starts with a class type byte of 0.
		TPicture tPicture = picture.tPicture;
		MakeByteArray array = new MakeByteArray();
		
        //ClassType
        array.add((byte)0);
        
        //レフト・マージン
        array.add(tPicture.getLeftMarginWithPicture());
        //ライト・マージン
        array.add(tPicture.getRightMarginWithPicture());
        //トップ・マージン
        array.add(tPicture.getTopMarginWithPicture());
        //ボトム・マージン
        array.add(tPicture.getBottomMarginWithPicture());

        //Picutureの幅
        array.add(tPicture.getSourcePictureW());
        //Picutureの高さ
        array.add(tPicture.getSourcePictureH());
        
		//proportion
		double[] proportion =  tPicture.getProportionPictureXYWH();
		int  size = (proportion!=null)?proportion.length:0;
		array.add((byte)size);
		for(int i=0; i < size; i++){
			array.add(proportion[i]);
		}
		byte[] buffer = array.getByteArray();

		return buffer;
	}

	//Picture2
	public byte[] getBytesFromPicture2(TPictureWrapper picture) throws Exception{
		// Block 1036 holds the four margins, the source width and height, and the proportion array
		// with a byte count.
		TPicture tPicture = picture.tPicture;
		MakeByteArray array = new MakeByteArray();
		
        //レフト・マージン
        array.add(tPicture.getLeftMarginWithPicture());
        //ライト・マージン
        array.add(tPicture.getRightMarginWithPicture());
        //トップ・マージン
        array.add(tPicture.getTopMarginWithPicture());
        //ボトム・マージン
        array.add(tPicture.getBottomMarginWithPicture());

        //Picutureの幅
        array.add(tPicture.getSourcePictureW());
        //Picutureの高さ
        array.add(tPicture.getSourcePictureH());
        
		//proportion
		double[] proportion =  tPicture.getProportionPictureXYWH();
		int  size = (proportion!=null)?proportion.length:0;
		array.add((byte)size);
		for(int i=0; i < size; i++){
			array.add(proportion[i]);
		}
		byte[] buffer = array.getByteArray();

		return buffer;
	}
	
	
	//PictureImage
	public byte[] getBytesFromPictureImage(TPicture picture) throws Exception{
		// Stores the file name with a short length, the image type, and then two images each with
		// an int length: the modified picture and the source picture. Each image is taken from
		// memory if loaded, or else from its temporary file.
		MakeByteArray array = new MakeByteArray();

        String fileName = picture.getPictureFileName();
        byte imageType = picture.getPictureType(); 
        
        byte[] buffer = getStringToBytes(fileName);
		int size = (buffer!=null)?buffer.length:0;
		array.add((short)size);
		array.add(buffer);
		
		//ImageType
		array.add(imageType);
		
		//変更後（切り抜き、縮小後のイメージ　ダイアログで変更後の状態に戻す） イメージ
		buffer = getImageBuffer(picture.getTempModifyFileName(),imageType,picture.getPicture());
		size = (buffer!=null)?buffer.length:0;
		array.add(size);
		array.add(buffer);
		
		//変更前（イメージの展開データ） イメージ
		buffer = getImageBuffer(picture.getTempSourceFileName(),imageType,picture.getSourcePicture());
		size = (buffer!=null)?buffer.length:0;
		array.add(size);
		array.add(buffer);
        
        buffer = array.getByteArray();

		return buffer;
	}
	
	//PictureImage2
	public byte[] getBytesFromPictureImage2(TPicture picture) throws Exception{
		// Block 1035 holds the image type and only the source picture, which is taken from memory
		// if loaded, or else read from its temporary file. When the file is absent, the length is
		// 0.
		MakeByteArray array = new MakeByteArray();
        
        picture.getPictureFileName();
        byte imageType = picture.getPictureType(); 

        array.add(imageType);
		
		//変更前（イメージの展開データ） イメージ
		byte[] buffer = getImageBuffer(picture.getTempSourceFileName(),imageType,picture.getSourcePicture());
		int size = (buffer!=null)?buffer.length:0;
		array.add(size);
		array.add(buffer);
        
        buffer = array.getByteArray();
        
		return buffer;
	}
	
	//イメージがあればエンコードし、なければファイルから読み込む
	private byte[] getImageBuffer(String fileName,byte imageType,Image image)throws Exception{
		// An in-memory image takes priority and is re-encoded as imageType. Only when it is null
		// are the raw file bytes copied unchanged.
		byte[] buffer=(byte[])null;

		if(image!=null){
			buffer = getBytesFromImage(imageType,image);
		}else{
			buffer = getFileBuffer(fileName);
		}
		
		return buffer;
	}
	
	private byte[] getFileBuffer(String fileName)throws Exception{
		// Reads the whole file into one array sized by the file length. A file that does not exist
		// returns null, which callers store as length 0.
		byte[] buffer=(byte[])null;

		RandomAccessFile rafPicFile = null;
		File picFile = null;
		
		picFile = new File(fileName);
		if (picFile.exists()) {
			buffer = new byte[(int)picFile.length()];
			rafPicFile = new RandomAccessFile(picFile, "r");
			rafPicFile.readFully(buffer);
			rafPicFile.close();
		}

		return buffer;
	}
	
	
    public byte[] getBytesFromFillEffect(TPicture picture) throws Exception{
    	// Block 1029 holds the effect group count, then for each group its entry count and each
    	// entry's index and value. Null lists give zero counts.
    	MakeByteArray array = new MakeByteArray();
    	
    	int effectSize = (picture.effectList!=null)?picture.effectList.size():0;
    	array.add((short)effectSize);
    	for(int i=0; i < effectSize; i++){
    		TPictureEffect tpictureEffect = picture.getEffectListByIndex(i);
    		int listSize = (tpictureEffect.effectList!=null)?tpictureEffect.effectList.size():0;
    		array.add((short)listSize);
    		for(int j=0; j<listSize; j++){
    			array.add(tpictureEffect.getEffect(j).getEffectIndex());
    			array.add(tpictureEffect.getEffect(j).getEffectValue());
    		}
    	}

		return array.getByteArray();
    }
    
	//Group
	public byte[] getBytesFromGroup(TGroupWrapper groupWrapper, Sheet sheet) throws Exception{
		// Each member is stored as its position in the sheet's object list, which saveTObjects
		// writes in the same order. For example, position 4 refers to the fifth object record of
		// that sheet.
		MakeByteArray array = new MakeByteArray();
		
		int index;
		TObjectList objectList = sheet.getTObjectList();
		TGroup group = groupWrapper.tGroup;
		
		int size = group.tObjectList.size();
		array.add((short)size);
		for(int i=0; i < size; i++){
			index = objectList.indexOf(group.getTObjectByIndex(i));
			array.add(index);
		}
		
		byte[] buffer = array.getByteArray();
		
		return buffer;
		
	}
	
	//WMF
	private byte[] getBytesFromWMF(TWMFWrapper wmf) throws Exception{

        // Block 1032 is the metafile exactly as its own saveWMF writes it.
        return getWMFEncodedBytes(wmf.tWMF.getWMF2Object());

    }

	/*
	 * ### getBytesFromComment ###
	 */
	public byte[] getBytesFromComment(Comment comment) throws Exception{
		// Block 1033 holds the anchor cell as column and row shorts, the leader point, the memo
		// rectangle, visibility, then text and style runs. A comment without styled text stores
		// empty text and a zero run count.
		MakeByteArray array = new MakeByteArray();
		
		//指示セルの位置情報（インデックス）
		array.add((short)comment.getColumnIndex());
		array.add((short)comment.getRowIndex());
		
		//指示線が引かれる位置
		array.add(comment.getCenterPoint().x);
		array.add(comment.getCenterPoint().y);

		//矩形
		Rectangle rec = comment.memo.getRectangle();
		array.add(rec.x);
		array.add(rec.y);
		array.add(rec.width);
		array.add(rec.height);
		
		//表示状態
		array.add(comment.isVisible());
		

		StyledText styledText = comment.getStyledText();
		String text = (styledText!=null)?styledText.getText():"";
		byte[] buffer = getStringToBytes(text);
		int size = (buffer!=null)?buffer.length:0;
		array.add((short)size);
		array.add(buffer);
		
		StyleParts parts = (styledText!=null)?styledText.getStyleParts():null;
        buffer = getStyleParts(parts);
        array.add(buffer);

		buffer = array.getByteArray();
		return buffer;
	}
	
	/*
	 * ### getBytesFromChartInfo ###
	 */
	private byte[] getBytesFromChartInfo(TChartWrapper chart) throws Exception{
		// Block 1282 starts with a flag short saying which areas exist, followed by one rectangle
		// for each present area, in bit order. The bits are chart rectangle 0x01, title 0x02, X
		// axis title 0x04, Y axis title 0x08, graph extent 0x10 and legend 0x20. A chart with only
		// a rectangle and a legend stores 0x21 followed by two rectangles.
		MakeByteArray array = new MakeByteArray();
		ChartElement chartElement;

		int flag = 0;
		Rectangle rec = chart.chart.getRectangle2();
		if(rec != null){
			flag |= 0x01;
		}
		
        //Elementの存在チェック
        //ChartTitleの存在チェック
        chartElement = chart.chart.getChartElement(chartTitleClass != null ? chartTitleClass :
        (chartTitleClass = loadClass("jchart.ChartTitle")));
        // The element classes are looked up by name on first use and cached in the static fields,
        // so later charts reuse them.
        if(chartElement != null){
        	flag |= 0x02;
        }
        
        //X軸タイトルの存在チェック
        chartElement = chart.chart.getChartElement(xAxisTitleClass != null ? xAxisTitleClass :
        (xAxisTitleClass = loadClass("jchart.XAxisTitle")));
        if(chartElement != null){
        	flag |= 0x04;
        }
        //Y軸タイトルの存在チェック
        chartElement = chart.chart.getChartElement(yAxisTitleClass != null ? yAxisTitleClass :
        (yAxisTitleClass = loadClass("jchart.YAxisTitle")));
        if(chartElement != null){
        	flag |= 0x08;
        }
        //エリアの存在チェック
        chartElement = chart.chart.getChartElement(graphExtentClass != null ? graphExtentClass :
        (graphExtentClass = loadClass("jchart.GraphExtent")));
        if(chartElement != null){
        	flag |= 0x10;
        }
        //凡例の存在チェック
        chartElement = chart.chart.getChartElement(legendClass != null ? legendClass :
        (legendClass = loadClass("jchart.Legend")));
        if(chartElement != null){
        	flag |= 0x20;
        }

        // The flag short is written before any rectangle and is the only record of which
        // rectangles follow. Each present area is fetched a second time below in the same order.
        array.add((short)flag);
        
        //Areaのnullチェック
        rec = chart.chart.getRectangle2();
        if(rec != null){
        	byte[] buffer = getBytesFromArea(rec);
        	array.add(buffer);
        }
        
        //Areaのnullチェック
        chartElement = chart.chart.getChartElement(chartTitleClass != null ? chartTitleClass :
        (chartTitleClass = loadClass("jchart.ChartTitle")));
        if(chartElement != null){
	        rec = chartElement.getBounds();
	    	byte[] buffer = getBytesFromArea(rec);
	    	array.add(buffer);
        }

        //Areaのnullチェック
        chartElement = chart.chart.getChartElement(xAxisTitleClass != null ? xAxisTitleClass :
        (xAxisTitleClass = loadClass("jchart.XAxisTitle")));
        if(chartElement != null){
	        rec = chartElement.getBounds();
	    	byte[] buffer = getBytesFromArea(rec);
	    	array.add(buffer);
        }
        
        //Areaのnullチェック
        chartElement = chart.chart.getChartElement(yAxisTitleClass != null ? yAxisTitleClass :
        (yAxisTitleClass = loadClass("jchart.YAxisTitle")));
        if(chartElement != null){
	        rec = chartElement.getBounds();
	    	byte[] buffer = getBytesFromArea(rec);
	    	array.add(buffer);
        }

        //Areaのnullチェック
        chartElement = chart.chart.getChartElement(graphExtentClass != null ? graphExtentClass :
        (graphExtentClass = loadClass("jchart.GraphExtent")));
        if(chartElement != null){
	        rec = chartElement.getBounds();
	    	byte[] buffer = getBytesFromArea(rec);
	    	array.add(buffer);
        }
        
        //Areaのnullチェック
        chartElement = chart.chart.getChartElement(legendClass != null ? legendClass :
        (legendClass = loadClass("jchart.Legend")));
        if(chartElement != null){
	        rec = chartElement.getBounds();
	    	byte[] buffer = getBytesFromArea(rec);
	    	array.add(buffer);
        }

        byte[] buffer = array.getByteArray();
        
        return buffer;
	}
	
	/*
	 * ### getBytesFromArea ###
	 */
	public byte[] getBytesFromArea(Rectangle rec) throws Exception{
		MakeByteArray array = new MakeByteArray();
		
		array.add(rec.x);
		array.add(rec.y);
		array.add(rec.width);
		array.add(rec.height);
	
		return array.getByteArray();
	}
	
	/*
	 * ### getBytesFromChartType ###
	 */
	public byte[] getBytesFromChartType(TChartWrapper chart) throws Exception{
		// The chart type comes back as two strings. The first is stored as text; the second is
		// parsed and stored as a short. The catch takes any exception, so a non-numeric or null
		// second string, or an array shorter than two, stores 0, while "3" stores 3.
		MakeByteArray array = new MakeByteArray();
		
		String[] type = ChartType.getChartTypeIndexes(chart.chart.getChartType());

		byte[] buffer = getStringToBytes(type[0]);
		int size = (buffer!=null)?buffer.length:0;
		array.add((short)size);
		array.add(buffer);
		try{
			size = Integer.parseInt(type[1]);
		}catch(Exception e){
			size = 0;
		}
		array.add((short)size);
		
		buffer = array.getByteArray();
		return buffer;
	}
	
	/*
	 * ### getBytesFromChartOption ###
	 */
	public byte[] getBytesFromChartOption(ChartOption option)throws Exception{
		// Block 1285 holds the chart, X axis and Y axis titles, each with a short length (0 for
		// null), then label type, legend location, overlap, gap width and flag value.
		MakeByteArray array = new MakeByteArray();
		
		String title = option.getChartTitle();
		byte[] buffer = getStringToBytes(title);
		int length = (buffer!=null)?buffer.length:0;
		array.add((short)length);
		array.add(buffer);

		title = option.getXAxisTitle();
		buffer = getStringToBytes(title);
		length = (buffer!=null)?buffer.length:0;
		array.add((short)length);
		array.add(buffer);

		title = option.getYAxisTitle();
		buffer = getStringToBytes(title);
		length = (buffer!=null)?buffer.length:0;
		array.add((short)length);
		array.add(buffer);

		array.add(option.getDataLabelType());
		array.add(option.getLegendLocation());
		
		array.add(option.getOverlap());
		array.add(option.getGapWidth());
		array.add(option.getFlagValue());
		
		buffer = array.getByteArray();
		return buffer;
	}
	
	/*
	 * ### getBytesFromAxisOption ###
	 */
	public byte[] getBytesFromAxisOption(AxisOption axisOption)throws Exception{
		// Used for both the item axis (block 1286) and the value axis (block 1287). It holds tick
		// marks for indexes 0 and 1, then label position, scale, units, crossing, display unit,
		// scale type, spacing and flags in fixed order.
		MakeByteArray array = new MakeByteArray();

		array.add(axisOption.getTickMark((byte)0));
		array.add(axisOption.getTickMark((byte)1));
		array.add(axisOption.getTickLabelPosition());
		
		array.add(axisOption.getMaxScale());
		array.add(axisOption.getMinScale()); 
		array.add(axisOption.getMajorUnit());
		array.add(axisOption.getMinorUnit());
		array.add(axisOption.getCrosses());
		array.add(axisOption.getCrossesAt());
		array.add(axisOption.getDisplayUnit());
		array.add(axisOption.getScaleType());
		array.add(axisOption.getTickLabelSpacing());
		array.add(axisOption.getTickMarkSpacing());
		array.add(axisOption.getFlagValue());
		
		return array.getByteArray();
	}
	
	/*
	 * ### getBytesFromChartData ###
	 */
	public byte[] getBytesFromChartData(ChartData chartData)throws Exception{
		// Block 1283 holds the series location and the source range. A null range is written as
		// the 0xFF runs from getBytesFromRangeReference.
		MakeByteArray array = new MakeByteArray();
		GarnoRia.getWorkBook();
		
		array.add(chartData.getSeriesLocation());
		
		RangeReference range = chartData.getRangeReference();
		byte[] buffer = getBytesFromRangeReference(range);
		array.add(buffer);
		
		buffer = array.getByteArray();
		return buffer;
	}
	
	/*
	 * ### getBytesFromSeriesCollection ###
	 */
	public byte[] getBytesFromSeriesCollection(SeriesCollection seriesCollection)throws Exception{
		// Block 1284 holds the category references and values as short-counted lists of tagged
		// values, the title and value areas as single tagged values, the standard flag, and each
		// series. Because every value carries its own tag, a list may mix numbers, strings and
		// references.
		MakeByteArray array = new MakeByteArray();
		Value value;
		
		//categoryRefer 
		Value[] valueArray = seriesCollection.categoryRefer;
		
		int size = (valueArray!=null)?valueArray.length:0;
		array.add((short)size);
		for(int i=0; i < size; i++){
			value = valueArray[i];
			byte[] buffer = getBytesFromValue(value);
			array.add(buffer);
		}
		
		//categoryValue
		valueArray = seriesCollection.getCategoryValue();
		size = (valueArray!=null)?valueArray.length:0;
		array.add((short)size);
		for(int i=0; i < size; i++){
			value = valueArray[i];
			byte[] buffer = getBytesFromValue(value);
			array.add(buffer);
		}
		
		//seriesTitleArea 
		byte[] buffer = getBytesFromValue(seriesCollection.seriesTitleArea);
		array.add(buffer);
		
		//seriesValueArea
		buffer = getBytesFromValue(seriesCollection.seriesValueArea);
		array.add(buffer);
		
		//standard
		array.add(seriesCollection.isStandard());
		//Series
		size = seriesCollection.size();
		array.add((short)size);
		for(int i=0; i < size; i++){
			Series series = (Series)seriesCollection.get(i);
			buffer = getBytesFromSeries(series);
			array.add(buffer);
		}
		
		buffer = array.getByteArray();
		return buffer;
		
	}

	/*
	 * ### getBytesFromSeries ###
	 */
	public byte[] getBytesFromSeries(Series series)throws Exception{
		// References, values and title use the same tagged layout as the collection lists. A null
		// array writes count 0, and a null title writes the null tag 5.
		MakeByteArray array = new MakeByteArray();
		//Referの取得
		Value[] seriesRefer = series.getSeriesRefer();
		//Valueの取得
		Value[] seriesValue = series.getSeriesValue();
		//タイトルの取得
		Value seriesTitle = series.getSeriesTitleRefer();
		//seriesRefer
		int size = (seriesRefer!=null)?seriesRefer.length:0;
		array.add((short)size);
		for(int i=0; i< size; i++){
			Value value = seriesRefer[i];
			byte[] buffer = getBytesFromValue(value);
			array.add(buffer);
		}
		//seriesValue
		size = (seriesValue!=null)?seriesValue.length:0;
		array.add((short)size);
		for(int i=0; i< size; i++){
			Value value = seriesValue[i];
			byte[] buffer = getBytesFromValue(value);
			array.add(buffer);
		}
		//seriesTitle
		byte[] buffer = getBytesFromValue(seriesTitle);
		array.add(buffer);
		
		buffer = array.getByteArray();
		return buffer;
	}

	/*
	 * ### getBytesFromValue ###
	 */
	public byte[] getBytesFromValue(Value value)throws Exception{
		// Produces a self-describing value: a type byte, then the payload for that type. A number
		// writes 0 and its number; null and type 5 write only the tag 5; types 6 and 7 hold cell
		// and range references. A type outside 0 to 7 writes only its tag.
		byte[] buffer;
		MakeByteArray array = new MakeByteArray();
		//nullの場合は5
		int type = (value!=null)?value.valueType:5;
		
		array.add((byte)type);
		
		switch(type){
			case 0:
				buffer = getBytesFromNumber((JNumber)value);
				array.add(buffer);
				break;
				
			case 2:
				buffer = getBytesFromString((JString)value);
				array.add(buffer);
				break;

			case 3:
				buffer = getBytesFromBoolean((JBoolean)value);
				array.add(buffer);
				break;
				
			case 1:
				buffer = getBytesFromDate((JDate)value);
				array.add(buffer);
				break;
				
			case 4:
				buffer = getBytesFromError((JError)value);
				array.add(buffer);
				break;

			case 6:
				buffer = getBytesFromCellReference((CellReference)value);
				array.add(buffer);
				break;
				
			case 7:
				buffer = getBytesFromRangeReference((RangeReference)value);
				array.add(buffer);
				break;
			case 5:
				break;
			
		}
		buffer = array.getByteArray();
		return buffer;
	}
	
	/*
	 * ### getBytesFromChartTypeData ###
	 */
	public byte[] getBytesFromChartTypeData(ChartTypeData chartTypeData)throws Exception{
		// Block 1289 holds overlap, gap, split settings, second plot size, hole size and flags,
		// then the 3D view, the first slice angle, and the error bar and trend line lists.
		MakeByteArray array = new MakeByteArray();
		
		//Group methods
		array.add(chartTypeData.getOverlap());
		array.add(chartTypeData.getGapWidth());
		
		//separate methods.
		array.add(chartTypeData.getSpiltType());
		array.add(chartTypeData.getSpiltValue());
		
		array.add(chartTypeData.getSecondPlotSize());
		
		array.add(chartTypeData.getDoughNutHoleSize());
		
		array.add((short)chartTypeData.getFlagsValue());

		//3D methods (fields)
		array.add(chartTypeData.getDepth3DRatio());
		array.add(chartTypeData.getTheta());
		array.add(chartTypeData.getPhi());
		array.add(chartTypeData.getGapDepth());
		//first slice angle
		array.add(chartTypeData.getFirstSliceAngle());

		//error method
		byte[] buffer = getBytesFromErrorBarData(chartTypeData.errorBarDataTable);
		array.add(buffer);

		//Tend method
		buffer = getBytesFromTendencyData(chartTypeData.tendencyDataTable);
		array.add(buffer);
		
		buffer = array.getByteArray();
		return buffer;
	}

	/*
	 * ### getBytesFromErrorBarData ###
	 */
	public byte[] getBytesFromErrorBarData(Vector list)throws Exception{
		// A count short, then six fields per error bar. A null list writes count 0.
		MakeByteArray array = new MakeByteArray();
		
		ErrorBarData data;
		int size = (list!=null)?list.size():0;
		array.add((short)size);

		for(int i=0; i < size; i++){
			data = (ErrorBarData)list.elementAt(i);
			array.add(data.getSeriesIndex());
			array.add(data.getDirection());
			array.add(data.getInclude());
			array.add(data.getType());
			array.add(data.getAmount());
			array.add(data.getMinusValue());
		}
		
		return array.getByteArray();
	}
	
	/*
	 * ### getBytesFromTendencyData ###
	 */
	public byte[] getBytesFromTendencyData(Vector list)throws Exception{
		// A count short, then for each trend line its numeric settings, a flag byte, intercept, R
		// squared, and the equation and name texts with short lengths.
		MakeByteArray array = new MakeByteArray();
		
		TrendLineData data;
		int size = (list!=null)?list.size():0;
		array.add((short)size);
		
		for(int i=0; i < size; i++){
			data = (TrendLineData)list.elementAt(i);
			
			array.add(data.getSeriesIndex());
			array.add(data.getTendencyType());
			array.add(data.getOrder());
			array.add(data.getPeriod());
			array.add(data.getForward());
			array.add(data.getBackward());
			array.add((byte)data.getFlagValue());
			array.add(data.getIntercept());
			array.add(data.getR2());
			
			byte[] buffer = getStringToBytes(data.getEquationStr());
			int length = (buffer!=null)?buffer.length:0;
			array.add((short)length);
			array.add(buffer);
			
			buffer = getStringToBytes(data.getTendencyName());
			length = (buffer!=null)?buffer.length:0;
			array.add((short)length);
			array.add(buffer);
			
		}
		
		return array.getByteArray();
	}
	
	/*
	 * ### getBytesFromShapeStyleTable ###
	 */
	public byte[] getBytesFromShapeStyleTable(Hashtable table) throws Exception{
		// Each non-null entry becomes its own block: tag 1291, an int length, then the key text
		// and the style. The table therefore needs no count. Null values are skipped, and entries
		// come out in Hashtable iteration order, which is unspecified.
		MakeByteArray array = new MakeByteArray();
		MakeByteArray main = new MakeByteArray();
		int length;
		
		ShapeStyle shapeStyle;
		
		Iterator iter = table.entrySet().iterator();
		while(iter.hasNext()){
			Map.Entry e = (Map.Entry)iter.next();
			String key = (String)e.getKey();
			shapeStyle = (ShapeStyle)e.getValue();
			if(shapeStyle == null)continue;
			
			array.init();
			
			//key
			byte[] buffer = getStringToBytes(key);
			length = (buffer!=null)?buffer.length:0;
			array.add((short)length);
			array.add(buffer);
			
			//value
			buffer = getBytesFromShapeStyle(shapeStyle);
			array.add(buffer);
			
			buffer = array.getByteArray();
			length = (buffer!=null)?buffer.length:0;
			main.add((short)1291);
			main.add(length);
			main.add(buffer);
		}
		
		return main.getByteArray();
	}
	
	/*
	 * ### getBytesFromShapeStyle ###
	 */
	public byte[] getBytesFromShapeStyle(ShapeStyle shapeStyle) throws Exception{
		// The flag byte has 0x08 when a stroke follows and 0x20 when a fill effect follows. Each
		// optional part appears only when its bit is set, so 0x28 means both are present and 0
		// means neither is.
		MakeByteArray array = new MakeByteArray();
		
		//ContentsFlag(BYTE)
		int flag = 0;
		
		//0x08	ShapeLineValue存在チェック(lineStroke)
		BasicStroke stroke = shapeStyle.getLineStroke();
		if(stroke != null){
			flag |= 0x08;
		}
		//0x20	ImageValue存在チェック(fillEffect)
		FillEffect  fillEffect = shapeStyle.getFillEffect();
		if(fillEffect != null){
			flag |= 0x20;
		}
		
		//Contents Flag
		array.add((byte)flag);
		
		//LineType
		array.add(shapeStyle.getLineType());
		
		//LineColor
		Color color = shapeStyle.getLineColor();
		int colorValue = (color != null)? color.getRGB() : 0;
		array.add(colorValue);
		
		//ShapeLineValue(option)
		stroke = shapeStyle.getLineStroke();
		if(stroke != null){
			byte[] buffer = getBytesFromStroke(stroke);
			array.add(buffer);
		}
		
		//AreaType
		array.add(shapeStyle.getAreaType());
		
		//FillColor
		color = shapeStyle.getFillColor();
		colorValue = (color != null)? color.getRGB() : 0;
		array.add(colorValue);

		//ImageType(option)
		fillEffect = shapeStyle.getFillEffect();
		if(fillEffect != null){
			byte[] buffer = getBytesFromFillEffect(fillEffect);
			array.add(buffer);
		}
	
		//影
		array.add(shapeStyle.hasShade());
		
		byte[] buffer = array.getByteArray();
		
		return buffer;
	}

    /*
	 * ### getBytesFromStyledTextTable ###
	 */
	public byte[] getBytesFromStyledTextTable(Hashtable table) throws Exception{
		// Same scheme as the shape style table: each non-null entry is a block with tag 1290, an
		// int length, the key text and the chart text.
		MakeByteArray array = new MakeByteArray();
		MakeByteArray main = new MakeByteArray();
		int length;
		
		Iterator iter = table.entrySet().iterator();
		while(iter.hasNext()){
			Map.Entry e = (Map.Entry)iter.next();
			String key = (String)e.getKey();
			AStyledText aStyledText = (AStyledText)e.getValue();
			if(aStyledText == null)continue;
			
			array.init();
			
			//key
			byte[] buffer = getStringToBytes(key);
			length = (buffer!=null)?buffer.length:0;
			array.add((short)length);
			array.add(buffer);
			
			//value
			buffer = getBytesFromAStyledText(aStyledText);
			array.add(buffer);
			
			buffer = array.getByteArray();
			length = (buffer!=null)?buffer.length:0;
			main.add((short)1290);
			main.add(length);
			main.add(buffer);
		}
		
		return main.getByteArray();
	}
	
    /*
	 * ### getBytesFromAStyledText ###
	 */
	public byte[] getBytesFromAStyledText(AStyledText aStyledText) throws Exception{
        // Holds the text with a short length, the horizontal and vertical alignment bytes, the
        // wrap flag, the orientation, and the chart style runs from getAStyleParts.
        String text = aStyledText.getText();
        AStyleParts parts = aStyledText.getStyleParts();

		MakeByteArray array = new MakeByteArray();
		
		byte horAlign = aStyledText.getHorizontalAlignment();
		byte verAlign = aStyledText.getVerticalAlignment();
		boolean isWrap = aStyledText.isWrap();
		int orientation = aStyledText.getOrientation();
		
		//StyledText
		byte[] buffer = getStringToBytes(text);
		int length = (buffer!=null)?buffer.length:0;
		
		array.add((short)length);
		array.add(buffer);
		array.add(horAlign);
		array.add(verAlign);
		array.add(isWrap);
		array.add(orientation);
		
		//StyleParts
		buffer = getAStyleParts(parts);
		array.add(buffer);
		buffer = array.getByteArray();
		
		return buffer;
	}
	
    /*
	 * ### getBytesFromFillEffect ###
	 */
	public byte[] getBytesFromFillEffect(FillEffect fillEffect) throws Exception{
		// Holds the effect type, fore and back colours (0 for null), and the image in the same
		// form as in getBytesFromShapeBase: name, type byte, int length and encoded bytes, with
		// length 0 when there is no image.
		MakeByteArray array = new MakeByteArray();

		array.add(fillEffect.getFillEffectType());
		
		Color color = fillEffect.getForeColor();
		int colorValue = (color != null)? color.getRGB() : 0;
        array.add(colorValue);

		color = fillEffect.getBackColor();
		colorValue = (color != null)? color.getRGB() : 0;
        array.add(colorValue);

        String imageName = fillEffect.getFillEffectImageName();
		Image  image = fillEffect.getFillEffectImage();
		byte type = fillEffect.getFillEffectImageType();
		byte[] buffer = getStringToBytes(imageName);
		int length = (buffer!=null)?buffer.length:0;
		array.add((short)length);
        array.add(buffer);

		//ImageType
		array.add(type);

		//Image
		if(image != null){
			buffer = getBytesFromImage(type, image);
			length = (buffer!=null)?buffer.length:0;
		}else{
			buffer = (byte[])null;
			length = 0;
		}
		array.add(length);
		array.add(buffer);

		buffer = array.getByteArray();
		return buffer;
	}

	/*
	 * ### getBytesFromStroke ###
	 */
	public byte[] getBytesFromStroke(BasicStroke stroke){
		// Holds width, join, cap, miter limit and dash phase, then an int dash count and each dash
		// length. A solid stroke with no dash array writes count 0.
		MakeByteArray array = new MakeByteArray();
		
		array.add(stroke.getLineWidth());
		array.add(stroke.getLineJoin());
		array.add(stroke.getEndCap());
		array.add(stroke.getMiterLimit());
		array.add(stroke.getDashPhase());
		float[] dash = stroke.getDashArray();
		int size = (dash!=null)?dash.length:0;
		array.add(size);
		for(int i=0; i < size; i++){
			array.add(dash[i]);
		}

		return array.getByteArray();
	}
	
    /*
	 * ### main call ###
	 */
	public boolean mainCall(String fileName){
        try{
            File file = new File(fileName);
            // setLength(0) truncates an existing file, so a new save shorter than the old one
            // leaves none of the old bytes at the end.
            raf = new RandomAccessFile(file, "rw");
            raf.setLength(0);
            
            //cellFormatの一覧作成
            makeCellFormatList(GarnoRia.getWorkBook());
            
            //JCalc識別ファイル情報
            saveInfo();
            //WorkBook情報
            saveWorkBook(GarnoRia.getWorkBook());
            //Sheet情報
            saveSheets(GarnoRia.getWorkBook());
            
            // The format and font lists are cleared after the file is closed; makeCellFormatList
            // rebuilds them at the start of each save.
            raf.close();
            
            //cellFormatリストの破壊
            GarnoRia.getWorkBook().initCellFormatList();
            GarnoRia.getWorkBook().initCellFormatFontList();
            
		}catch(Exception e){
			// Any failure is printed to the error stream, the file is closed, and false is
			// returned. The partly written file stays on disk.
			e.printStackTrace();
			if(raf != null){
				try{
					raf.close();
				}catch(Exception ex){
				}
			}
			return false;
		}
		return true;
	}
	
	/*
	 * ### getImageType ###
	 */
	private byte getImageType(String fileName)throws Exception{
		if(fileName==null)return TcfSave.JPEGIMAGE;
		if(fileName.lastIndexOf(".")!=-1){
			String typeName=fileName.substring(fileName.lastIndexOf("."),fileName.length());
			if(typeName.equalsIgnoreCase(".gif")){
				return GIFIMAGE;
			}else{
				return JPEGIMAGE;
			}
		}else{
			return JPEGIMAGE;
		}
	}

    /*
	 * ### getBytesFromImage ###
	 */
	public byte[] getBytesFromImage(byte imageType, Image image) throws Exception{

		// Any type other than GIFIMAGE, JPEGIMAGE included, is encoded as JPEG.
		if(imageType == GIFIMAGE){
            return getGIFEncodedBytes(image);
		}else{
            return getJPEGEncodedBytes(image);
		}
	}

    /*
	 * ### getGIFEncodedBytes ###
	 */
	public byte[] getGIFEncodedBytes(Image image) throws Exception{
	  // Encodes into memory. The GIF bytes are whatever the stream holds after encode returns.
	  ByteArrayOutputStream bos = new ByteArrayOutputStream();
      GifEncoder encoder = new GifEncoder(image, bos);
      encoder.encode();
      return bos.toByteArray();
	}
    
    /*
	 * ### getJPEGEncodedBytes ###
	 */
	public byte[] getJPEGEncodedBytes(Image image) throws Exception {
        // The JPEG encoder takes a BufferedImage, so the image is first drawn onto an RGB buffer
        // by createBufferedImage.
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        JPEGImageEncoder encoder = JPEGCodec.createJPEGEncoder(bos);

        encoder.encode(createBufferedImage(image));
        
        return bos.toByteArray();
    }

    private BufferedImage createBufferedImage(Image image) throws Exception{
		// Uses the image's reported size. Image.getWidth returns -1 while the size is unknown, and
		// BufferedImage rejects that, so the image must be fully loaded. TYPE_INT_RGB has no alpha
		// channel, so transparency is not kept in the JPEG.
		BufferedImage bImage = new BufferedImage(image.getWidth(null),image.getHeight(null),BufferedImage.TYPE_INT_RGB);

		ImageIcon imageIcon = new ImageIcon(image);
		Graphics2D g = (Graphics2D)bImage.getGraphics();
		g.drawImage(image,0,0,image.getWidth(null),image.getHeight(null),imageIcon.getImageObserver());
		
		return bImage;
	}

	/*
	 * ### getWMFEncodedBytes ###
	 */
	public static byte[] getWMFEncodedBytes(WMF2Object object){
		// The metafile writes itself through a DataOutputStream over an in-memory stream, and the
		// collected bytes are returned.
		ByteArrayOutputStream bos = new ByteArrayOutputStream();
        DataOutputStream dos = new DataOutputStream(bos);
		
		object.saveWMF(dos);

		return bos.toByteArray();
	}

   //シナリオの保存
   public void saveScenarios(Sheet sheet)throws Exception{
	   // No record is written for a sheet without scenarios. Otherwise record 525 holds a count
	   // short and one block per scenario.
	   byteArray.init();
	   initTempBuffer();

	   Scenarios scenarios = sheet.scenarios;
       int size = (scenarios != null)? scenarios.getSize() : 0;
       if(size < 1)return;               
       
       byteArray.add((short)size);
       
       for(int i=0; i < size; i++){
           Scenario scenario = scenarios.getScenario(i);
           byte[] buffer = getBytesFromScenario(scenario);
           byteArray.add(buffer);
       }
       
       writeOpCode((short)525,byteArray.getByteArray());
   }

   
   public byte[] getBytesFromScenario(Scenario scenario) throws Exception{

	   // Holds the title, the reference text and the description, each with a short length, then
	   // the description list with a short count, then the replaced cells.
	   MakeByteArray array = new MakeByteArray();
	   byte[] buffer;
	   int length;
	   
	   String text = scenario.getTitle();
	   buffer = getStringToBytes(text);
	   length = (buffer!=null)?buffer.length:0;
	   array.add((short)length);
	   array.add(buffer);
	   
       text = scenario.getReferenceString();
       buffer = getStringToBytes(text);
       length = (buffer!=null)?buffer.length:0;
       array.add((short)length);
       array.add(buffer);
       
	   text = scenario.getDescription();
	   buffer = getStringToBytes(text);
	   length = (buffer!=null)?buffer.length:0;
	   array.add((short)length);
	   array.add(buffer);
	   
	   Vector list = scenario.getDescriptionList();
	   int size = (list != null)? list.size() : 0;
	   array.add((short)size);
	   for(int i=0; i < size; i++){
		   text = (String)list.elementAt(i);
		   buffer = getStringToBytes(text);
		   length = (buffer!=null)?buffer.length:0;
		   array.add((short)length);
		   array.add(buffer);
	   }
	   
	   ReplaceCells replaceCells = scenario.getReplaceCells();
	   buffer = getBytesFromReplaceCells(replaceCells);
	   array.add(buffer);
	   
	   buffer = array.getByteArray();
	   return buffer;
   }

   
   public byte[] getBytesFromReplaceCells(ReplaceCells replaceCells) throws Exception{
	   // A count short, then for each cell its column and row as shorts and its tagged value. Null
	   // gives count 0.
	   MakeByteArray array = new MakeByteArray();
	   
	   int size = (replaceCells != null)? replaceCells.getSize() : 0;
	   array.add((short)size);
	   
	   for(int i=0; i < size; i++){
	       ReplaceCell replaceCell = replaceCells.getReplaceCell(i);
	       
	       array.add((short)replaceCell.getColumnIndex());
	       array.add((short)replaceCell.getRowIndex());
	       
	       byte[] buffer = getBytesFromValue(replaceCell.getValue());
	       array.add(buffer);
	   }
	   
	   return array.getByteArray();
	   
   }
   
   private void savePageFormat(ExtendPageFormat jpf) throws Exception{
	   byteArray.init();
	   initTempBuffer();
           
	   byteArray.add((byte)jpf.getOrientation());
	   byteArray.add(jpf.getWidth());
	   byteArray.add(jpf.getHeight());
	   byteArray.add(jpf.getTopMargin());
	   byteArray.add(jpf.getBottomMargin());
	   byteArray.add(jpf.getLeftMargin());
	   byteArray.add(jpf.getRightMargin());
	   byteArray.add(jpf.getStartPage());
	   byteArray.add(Papers.getPaperIndex(jpf.getPaper()));
	   byteArray.add(jpf.getPrintZoomRate());
	   
	   writeOpCode((short)526,byteArray.getByteArray());
   }

   private void savePageFormat2(ExtendPageFormat jpf) throws Exception{
	   // Record 530 holds the orientation byte, the six margins (top, bottom, left, right, header,
	   // footer), the start page, the paper index and the print zoom.
	   byteArray.init();
	   initTempBuffer();
           
	   byteArray.add((byte)jpf.getOrientation());
	   byteArray.add(jpf.getTopMargin());
	   byteArray.add(jpf.getBottomMargin());
	   byteArray.add(jpf.getLeftMargin());
	   byteArray.add(jpf.getRightMargin());
	   byteArray.add(jpf.getHeaderMargin());
	   byteArray.add(jpf.getFooterMargin());
	   byteArray.add(jpf.getStartPage());
	   byteArray.add(Papers.getPaperIndex(jpf.getPaper()));
	   byteArray.add(jpf.getPrintZoomRate());
	   
	   writeOpCode((short)530,byteArray.getByteArray());
   }

   //シートがプロテクトされている場合のみ保存する。
   private void saveSheetProtection(Sheet sheet) throws Exception{
	   // Record 273 is written only for protected sheets. The flag is built by adding 1 for
	   // contents, 2 for scenarios and 5 for objects, so contents plus objects stores 6. The
	   // password follows with an int length, which is 0 when there is no password.
	   if(!sheet.isProtected())return;
	   
	   byteArray.init();
	   initTempBuffer();
       
	   byte protectFlag = 0;
	   if(sheet.isProtectedContents()){
		   protectFlag++;
	   }
	   if(sheet.isProtectedScenarios()){
		   protectFlag=(byte)(protectFlag+2);
	   }
	   if(sheet.isProtectedTobjects()){
		   protectFlag=(byte)(protectFlag+5);
	   }

	   byteArray.add(protectFlag);
	   
	   int size=0;
	   String password = null;
	   if(sheet.getPassword() != null){
		   password = sheet.getPassword();
		   size = getStringToBytes(password).length;
		   byteArray.add(size);
		   byteArray.add(getStringToBytes(password));
	   }else{
		   byteArray.add(size);
	   }
	   
	   writeOpCode((short)273,byteArray.getByteArray());
   }
 
   /*
    * フィルタ情報の保存
    */
   private void saveFilter(Sheet sheet) throws Exception{
       // Record 528 is written only for sheets with a filter, and the source range must be set. A
       // missing criteria or target range is written as the zero range. Each range here is start
       // column, start row, end column, end row, which differs from the selection layout.
       Filter filter = sheet.getFilter();
       if(filter == null)return;
       
       Range sourceRange = filter.getSourceRange();
       Range criteriaRange = filter.getCriteriaRange();
       Range targetRange = filter.getTargetRange();

       byteArray.init();
       initTempBuffer();
       
       byteArray.add(filter.isFilterMode());
       
       byteArray.add((byte)sourceRange.getStartColumnIndex());
       byteArray.add((short)sourceRange.getStartRowIndex());
       byteArray.add((byte)sourceRange.getEndColumnIndex());
       byteArray.add((short)sourceRange.getEndRowIndex());
       
       //criteria
       if(criteriaRange == null){
           criteriaRange = new Range(0,0,0,0);
       }
       byteArray.add((byte)criteriaRange.getStartColumnIndex());
       byteArray.add((short)criteriaRange.getStartRowIndex());
       byteArray.add((byte)criteriaRange.getEndColumnIndex());
       byteArray.add((short)criteriaRange.getEndRowIndex());
       
       //target
       if(targetRange == null){
           targetRange = new Range(0,0,0,0);
       }
       byteArray.add((byte)targetRange.getStartColumnIndex());
       byteArray.add((short)targetRange.getStartRowIndex());
       byteArray.add((byte)targetRange.getEndColumnIndex());
       byteArray.add((short)targetRange.getEndRowIndex());
       
       writeOpCode((short)528,byteArray.getByteArray());
   }
   
   /* 
    * オートフィルタの保存
    */
   private void saveAutoFilters(Sheet sheet) throws Exception{
       // Record 529 is written only when the filter is an auto filter: a count short, then one
       // block per filter entry.
       Filter filter = sheet.getFilter();
       if(filter == null)return;
       
       if(!filter.isAutoFilter())return;
       
       byteArray.init();
       initTempBuffer();
       
       Vector filterList = filter.getAutoFilters();
       int size = filterList.size();
       byteArray.add((short)size);
       for(int i=0; i < size; i++){
           FilterUI filterUI = (FilterUI)filterList.elementAt(i);
           
           byte[] buffer = getFilterInfo(filterUI);
           byteArray.add(buffer);
       }
       writeOpCode((short)529,byteArray.getByteArray());
   }
   
   private byte[] getFilterInfo(FilterUI filterUI) throws Exception{
       // Two conditions, each an operator, an item name with a short length and a tagged value.
       // Then the and flag, direction, item type and amount, followed by the result list size and
       // each result.
       byte[] buffer = (byte[])null;
       byte[] strBuffer = (byte[])null;
       
       MakeByteArray array = new MakeByteArray();
       
       array.add(filterUI.getOper1());
       strBuffer = getStringToBytes(filterUI.getItemName1());
       int length = (strBuffer!=null)?strBuffer.length:0;
       array.add((short)length);
       array.add(strBuffer);
       array.add(getBytesFromValue(filterUI.getValue1()));
       
       array.add(filterUI.getOper2());
       strBuffer = getStringToBytes(filterUI.getItemName2());
       length = (strBuffer!=null)?strBuffer.length:0;
       array.add((short)length);
       array.add(strBuffer);
       array.add(getBytesFromValue(filterUI.getValue2()));
       
       array.add(filterUI.isAnd());
       array.add(filterUI.getDirection());
       array.add(filterUI.getItemType());
       array.add(filterUI.getAmount());
       
       OperationResult results = filterUI.getResults();
       
       array.add(results.size());
       
       for(int i=0; i < results.size(); i++){
           array.add(results.getResultAt(i));
       }
       
       buffer = array.getByteArray();
       return buffer;
   }
   
   /*
    * 非表示の保存
    */
   private byte[] getByteFromHiddenInfo(HiddenRowParts info){
       byte[] buffer = (byte[])null;
       int size = (info!=null)?info.getSize():0;
       MakeByteArray array = new MakeByteArray();
       
       array.add((short)size);
       for(int i=0; i < size; i++){
           HiddenRowPart part = info.getHiddenRowPart(i);
           array.add((short)part.getStartIndex());
           array.add((short)part.getEndIndex());
           array.add(part.isHidden());
       }
       
       buffer = array.getByteArray();
       
       return buffer;
   }
   
	/*
	 * ### saveValidateCheck ###
	 */
	public void saveValidateCheck(ValidateCheck validateCheck) throws Exception{
		// Record 268 is written per entry of the workbook rule list. Flag bits 0x01 and 0x02 say
		// whether the first and second bound are plain values. A plain value is written tagged by
		// getBytesFromValue, and an expression is written as text after a short length.
		byteArray.init();
		initTempBuffer();
		
		byte[] buffer = (byte[])null;
		int size;
		
		GarnoRia.getWorkBook();
		
		//入力規制種類
		byteArray.add(validateCheck.getRestricValue());
		//入力値種類
		byteArray.add(validateCheck.getRestricType());
		//直列化用フラグ
		byteArray.add((byte)validateCheck.getFlagValues());

		//入力説明
		//入力説明（表題）
		String str = validateCheck.getExplainTitle();
		buffer = getStringToBytes(str);
		size = (buffer!=null)?buffer.length:0;
		byteArray.add((short)size);
		byteArray.add(buffer);
		
		//入力説明（説明文）
		str = validateCheck.getExplainMsg();
		buffer = getStringToBytes(str);
		size = (buffer!=null)?buffer.length:0;
		byteArray.add((short)size);
		byteArray.add(buffer);
		
		//エラーメッセージ
		//エラーメッセージ（表題）
		str = validateCheck.getErrorMsgTitle();
		buffer = getStringToBytes(str);
		size = (buffer!=null)?buffer.length:0;
		byteArray.add((short)size);
		byteArray.add(buffer);
		
		//エラーメッセージ（本文）
		str = validateCheck.getErrorMsg();
		buffer = getStringToBytes(str);
		size = (buffer!=null)?buffer.length:0;
		byteArray.add((short)size);
		byteArray.add(buffer);
		//エラーメッセージ（処理方法）
		byteArray.add(validateCheck.getErrorMsgType());
		
		//フラグ
		size=0;
		if(validateCheck.firstIsValue)  size = size | 0x01;
		if(validateCheck.secondIsValue) size = size | 0x02;
		byteArray.add((byte)size);
		
		//入力値
		//Expressionか値で判断
		//計算式１
		if(validateCheck.firstIsValue){
			//数値の場合
			buffer = getBytesFromValue(validateCheck.getFirstValue());
		}else{
			//式の場合
			Expression exp = validateCheck.getFirstExpression();
			if(exp != null){
				buffer = getStringToBytes(exp.toString());
			}else{
				buffer = (byte[])null;
			}
			size = (buffer!=null)?buffer.length:0;
			byteArray.add((short)size);
		}
		// For an expression the short length has already been written above. The value form needs
		// no length because it carries its own type tag.
		byteArray.add(buffer);
		//計算式２
		if(validateCheck.secondIsValue){
			//数値の場合
			buffer = getBytesFromValue(validateCheck.getSecondValue());
		}else{
			//式の場合
			Expression exp = validateCheck.getSecondExpression();
			if(exp != null){
				buffer = getStringToBytes(exp.toString());
			}else{
				buffer = (byte[])null;
			}
			//サイズを保存
			size = (buffer!=null)?buffer.length:0;
			byteArray.add((short)size);
		}
		//配列保存
		byteArray.add(buffer);	
	
		writeOpCode((short)268,byteArray.getByteArray());		
	}
	
	
   /*
	 * ### saveValidateCheckPart ###
	 * ValidateCheckPart[part] 入力規制の範囲情報を保存する。
	 */
	public void saveValidateCheckPart(ValidateCheckParts parts) throws Exception{
		// Record 776 is written per part: the range and the rule's index in the workbook list
		// built by makeCellFormatList.
		WorkBook workBook = GarnoRia.getWorkBook();
		
		int size = parts.getSize();
		for(int i=0; i < size; i++){
			ValidateCheckPart part = parts.getValidateCheckPart(i);
			byteArray.init();
			initTempBuffer();
			
			//範囲のインデックス
			byteArray.add(part.getStartIndex());
			byteArray.add(part.getEndIndex());
			//入力規制インデックス
			int index = workBook.getValidateCheckIndex(part.getValidateCheck());
			byteArray.add((short)index);
			
			writeOpCode((short)776,byteArray.getByteArray());
		}
		
	}
	

	
   /*
    * フリーズ設定の保存
    */   
   public void saveFreeze(Sheet sheet) throws Exception{
       // Record 269 is written only when a row or a column is fixed, so a fixed column 2 with row
       // 0 is still saved. The row comes first as a short and the column second as a byte, the
       // reverse of most records, and the base indexes follow in the same order.
       byteArray.init();
       initTempBuffer();
       
       int columnIndex = sheet.columns.getFixedIndex();
       int rowIndex = sheet.rows.getFixedIndex();
       
       if(columnIndex <= 0 && rowIndex <= 0)return;
       
       byteArray.add((short)rowIndex);
       byteArray.add((byte)columnIndex);
        
       int baseRowIndex = sheet.rows.getBaseIndex();
       int baseColIndex = sheet.columns.getBaseIndex();
       
       byteArray.add((short)baseRowIndex);
       byteArray.add((byte)baseColIndex);
       
       writeOpCode((short)269,byteArray.getByteArray());
   }

   private byte getOutLineOption(boolean isHorizontal, boolean isRightSymbol) throws Exception{
	   // Horizontal is 0x01 and right symbol is 0x02. Both outlines share record 270, so bit 0x01
	   // is what tells them apart.
	   byte flag = 0;
	   if(isHorizontal)	flag |= 0x01;
	   if(isRightSymbol)flag |= 0x02;
	   
	   return flag;
   }
   
   
   //アウトラインを保存
   private boolean writeBlocks(Levels levels, MakeByteArray byteArray) throws Exception{
	   // Appends every block of every level in turn, with no level count or separator, so only the
	   // record length bounds the list. Returns false when there are no levels, and the callers
	   // then write no record.
	   Iterator levelsIterator = levels.iterator();
	   
	   if(!levelsIterator.hasNext()){
		   //アウトライン無し
		   return false;
	   }
	   
	   while(levelsIterator.hasNext()){
		   Level level = (Level)levelsIterator.next();

		   Iterator levelIterator = level.iterator();
		   while(levelIterator.hasNext()){
			   Block block = (Block)levelIterator.next();
			   byteArray.add((short)block.getStartIndex());
			   byteArray.add((short)block.getEndIndex());
			   byteArray.add(block.getIsExpended());
		   }
	   }
	   
	   return true;
	   
   }
   
   /*
    * アウトライン水平ブロック情報保存
    */
   private void saveHOutLine(Sheet sheet) throws Exception{
        // The horizontal outline record is the option byte followed by all blocks, and is written
        // only when the sheet has a horizontal outline with at least one level.
        byteArray.init();
        initTempBuffer();

        if(!sheet.getHasHOutline())return;

        Levels levels = sheet.getLevels(true);
        
        byteArray.add(getOutLineOption(true, levels.getIsRightSymbol()));

        //各levelIndexごとに保存
        if(!writeBlocks(levels, byteArray))return;

        writeOpCode((short)270,byteArray.getByteArray());
   }

   /*
    * アウトライン垂直ブロック情報保存
    */
   private void saveVOutLine(Sheet sheet) throws Exception{
        // Same layout as the horizontal outline, with bit 0x01 clear in the option byte.
        byteArray.init();
        initTempBuffer();

        if(!sheet.getHasVOutline())return;

        Levels levels = sheet.getLevels(false);
        
        byteArray.add(getOutLineOption(false, levels.getIsRightSymbol()));
        
        //各levelIndexごとに保存
        if(!writeBlocks(levels, byteArray))return;
        
        writeOpCode((short)270,byteArray.getByteArray());
   }
   
   /*
    * 先頭インデックスの保存
    */
   private void saveStartIndex(Sheet sheet) throws Exception{
		// Record 271 stores both start indexes as shorts, while the sheet option record stores the
		// column as a byte.
		byteArray.init();
		initTempBuffer();

		int sci = sheet.getStartColumnIndex();
		int sri = sheet.getStartRowIndex();
		
		byteArray.add((short)sci);
		byteArray.add((short)sri);

		writeOpCode((short)271,byteArray.getByteArray());
   }
   
   /*
    * 柔軟表、キャンバスモードにおける基準インデックスの保存
    */
   private void saveBaseIndex(Sheet sheet) throws Exception{
		// Record 272 holds the column and row base indexes, both as shorts.
		byteArray.init();
		initTempBuffer();
		
		int sci = sheet.columns.getBaseIndex();
		int sri = sheet.rows.getBaseIndex();
		
		byteArray.add((short)sci);
		byteArray.add((short)sri);

		writeOpCode((short)272,byteArray.getByteArray());
   }
   
   /*
    * ヘッダーの保存
    */
   private void saveHeader(Sheet sheet) throws Exception{
       // Record 274 is written only when the sheet has a header; it holds the three header
       // sections.
       if(sheet.getHeader() == null)return;

       byteArray.init();
       initTempBuffer();

       byteArray.add(getByteFromaHeadTails(sheet.getHeader()));

       writeOpCode((short)274,byteArray.getByteArray());
   }
   
   /*
    * フッターの保存
    */
   private void saveFooter(Sheet sheet) throws Exception{
		// Record 275 is written only when the sheet has a footer, with the same layout as the
		// header.
		if(sheet.getFooter() == null)return;

       byteArray.init();
       initTempBuffer();
       
       byteArray.add(getByteFromaHeadTails(sheet.getFooter()));

       writeOpCode((short)275,byteArray.getByteArray());
   }
   
   
   private byte[] getByteFromaHeadTails(HeadTails headTails) throws Exception{
       // The left, centre and right sections are written in that order, each in the layout from
       // getByteFromHeadTail.
       MakeByteArray array = new MakeByteArray();
       
       HeadTail headArray[] = headTails.getLeftHeadTails();
       array.add(getByteFromHeadTail(headArray));
       
       headArray = headTails.getCenterHeadTails();
       array.add(getByteFromHeadTail(headArray));
       
       headArray = headTails.getRightHeadTails();
       array.add(getByteFromHeadTail(headArray));
       
       byte[] buffer = array.getByteArray();
       
       return buffer;
   }

   private byte[] getByteFromHeadTail(HeadTail[] headTail) throws Exception{
       // The item count is a byte; each item then starts with its type byte. Type 0 is text with
       // style runs. Any other type stores font info, size and a style byte with bold 0x01 and
       // italic 0x02, so a bold italic item stores 0x03. The array must not be null.
       MakeByteArray array = new MakeByteArray();
       
       array.add((byte)headTail.length);
       
       for(int i=0; i < headTail.length; i++){
           array.add((byte)headTail[i].getType());
           
           //文字列の場合
           if(headTail[i].getType() == 0){
        	   StyledText styledText = headTail[i].getStyledText();
        	   String text = styledText.getText();
        	   StyleParts parts = styledText.getStyleParts();
        	   
               byte[] buffer = getStringToBytes(text);
               
               int length = (buffer!=null)?buffer.length:0;
               array.add((short)length);
               array.add(buffer);
               
               buffer = getStyleParts(parts);
               array.add(buffer);

           }else{
               StyledFont sFont =headTail[i].getStyledFont();
               CalcFontInfos fontInfos = sFont.getFontInfos();
               byte[] buffer = getBytesFromCalcFontInfos(fontInfos);
               array.add(buffer);
               
               float fontSize = sFont.getFontSize();
               array.add(fontSize);
               
               int style = 0;
               if(sFont.isBold()){
                   style = style | 0x01;
               }
               if(sFont.isItalic()){
                   style = style | 0x02;
               }
               array.add((byte)style);
           }
       }
       
       byte[] buffer = array.getByteArray();
       
       return buffer;
   }
   
	/**
	 * Appends the same font info list as getBytesFromCalcFontInfos directly into the given array
	 * instead of returning it.
	 */
	public void saveCalcFontInfo(MakeByteArray array,StylePart part){
		int length = 0;
		byte[] buffer;

		
		CalcFontInfos calcFontInfos = part.getCalcFontInfos();
		array.add((short)calcFontInfos.getCalcFontInfoSize());
		try{
			for(int i=0; i<calcFontInfos.getCalcFontInfoSize(); i++){
				CalcFontInfo calcFontInfo = calcFontInfos.getCalcFontInfoByIndex(i);
				
				byte charSet = calcFontInfo.getCharacterSet();
				String fontName = calcFontInfo.getFontName();

				buffer = getStringToBytes(fontName);
		    	length = (buffer!=null)?buffer.length:0;
	            array.add(charSet);
	            
	            array.add((short)length);
	            array.add(buffer);
			}
        }catch(Exception e){
        }
	}
	
	public byte[] getBytesFromCalcFontInfos(CalcFontInfos calcFontInfos){
		// A count short, then for each font its character set byte and its name with a short
		// length. An exception inside the loop is caught, and the bytes gathered up to that point
		// are returned.
		MakeByteArray array = new MakeByteArray();
		int length = 0;
		byte[] buffer;
		
		int size = calcFontInfos.getCalcFontInfoSize();
		array.add((short)size);
		try{
			for(int i=0; i<size; i++){
				CalcFontInfo calcFontInfo = calcFontInfos.getCalcFontInfoByIndex(i);
				
				byte charSet = calcFontInfo.getCharacterSet();
				String fontName = calcFontInfo.getFontName();
				
				buffer = getStringToBytes(fontName);
				length = (buffer!=null)?buffer.length:0;
	            array.add(charSet);
	            
	            array.add((short)length);
	            array.add(buffer);
			}
		}catch(Exception e){
		}

		buffer = array.getByteArray();
		return buffer;
	}
	
    /**
     * Turns a missing class into NoClassDefFoundError, an unchecked error, so the lookup can be
     * used inside expressions in getBytesFromChartInfo.
     */
    private static Class loadClass(String className) {
       try {return Class.forName(className); } catch(ClassNotFoundException e) { throw new NoClassDefFoundError(e.getMessage()); }
    }

    /**
     * Chart element classes for getBytesFromChartInfo. Each starts null, is loaded on first use
     * and is then reused.
     */
    private static Class chartTitleClass, xAxisTitleClass, yAxisTitleClass, graphExtentClass, legendClass;

}
