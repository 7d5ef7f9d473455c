/*
 * Writes the model workbook to a temporary binary spreadsheet file made of BIFF records: first the
 * workbook globals, then one substream per sheet. saveWorkBook1 sets the order. Add-in function
 * names are gathered first, then the cross-sheet tables and defined names are written. Next the
 * shared string table, fonts, number formats and cell formats are registered in the workbook's
 * lists before those lists are written, and the cell writers look indexes up in the same lists.
 * Sheets come last, and each sheet's starting file offset is patched back into its bound-sheet
 * record. Several fields are state shared across these passes: the string-table buffers and
 * counters, the formula array buffer, the name index table and the per-sheet conditional-format
 * list.
 */
package garnoria.excel;

import com.dormedor.editor.DefaultFont;
import com.dormedor.editor.StylePart;
import com.dormedor.editor.StyleParts;
import com.dormedor.range.Range;
import com.dormedor.table.outline.Block;
import com.dormedor.table.outline.Level;
import com.dormedor.table.outline.Levels;

import java.awt.Color;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.Vector;

import garnoria.Array;
import garnoria.ArrayRow;
import garnoria.Cell;
import garnoria.CellMergeInfo;
import garnoria.CellReference;
import garnoria.Cells;
import garnoria.ColumnCellFormatList;
import garnoria.Columns;
import garnoria.Condition;
import garnoria.ConditionalCellFormat;
import garnoria.ConditionalCellFormatList;
import garnoria.ConditionalCellFormatRange;
import garnoria.Expression;
import garnoria.JBoolean;
import garnoria.GarnoRia;
import garnoria.JDate;
import garnoria.JError;
import garnoria.JNumber;
import garnoria.JString;
import garnoria.Name;
import garnoria.Names;
import garnoria.RangeReference;
import garnoria.Rows;
import garnoria.Sheet;
import garnoria.Sheets;
import garnoria.Style;
import garnoria.Styles;
import garnoria.Value;
import garnoria.WorkBook;
import garnoria.cellformat.CellFormat;
import garnoria.cellformat.CellFormatAlignment;
import garnoria.cellformat.CellFormatBorder;
import garnoria.cellformat.CellFormatFont;
import garnoria.cellformat.CellFormatPatterns;
import garnoria.cellformat.CellFormatProtection;
import garnoria.function.Argument;
import garnoria.function.Arguments;
import garnoria.parts.FormatPart;
import garnoria.parts.FormatParts;
import garnoria.parts.HeightPart;
import garnoria.parts.WidthPart;
import garnoria.parts.WidthParts;
import garnoria.selection.SelectedRange;

public class ExcelWriteMain {
  /**
   * The 56-entry palette that savePallete writes. getPalleteIndex finds a position here only for
   * an exact RGB match. Every color index written into a font, cell format or conditional format
   * is that position plus 8, so index 8 means ColorList[0] and index 9 means ColorList[1].
   */
  Color[] ColorList = new Color[]{new Color(0, 0, 0), new Color(255, 255, 255),
      new Color(255, 0, 0), new Color(0, 255, 0),
      new Color(0, 0, 255), new Color(255, 255, 0),
      new Color(255, 0, 255), new Color(0, 255, 255),
      new Color(132, 0, 0), new Color(0, 132, 0),
      new Color(0, 0, 132), new Color(132, 132, 0),
      new Color(132, 0, 132), new Color(0, 132, 132),
      new Color(192, 192, 192), new Color(132, 132, 132),
      new Color(253, 190, 2), new Color(137, 206, 86),
      new Color(232, 122, 213), new Color(190, 201, 2),
      new Color(253, 161, 2), new Color(212, 242, 71),
      new Color(64, 241, 225), new Color(255, 189, 123),
      new Color(67, 85, 219), new Color(255, 247, 117),
      new Color(0, 0, 198), new Color(220, 8, 251),
      new Color(110, 92, 184), new Color(187, 81, 134),
      new Color(158, 28, 28), new Color(59, 91, 134),
      new Color(0, 206, 255), new Color(206, 255, 255),
      new Color(206, 255, 206), new Color(255, 255, 156),
      new Color(156, 206, 255), new Color(255, 156, 206),
      new Color(206, 156, 255), new Color(255, 206, 156),
      new Color(49, 99, 255), new Color(49, 206, 206),
      new Color(156, 206, 0), new Color(255, 206, 0),
      new Color(255, 156, 0), new Color(255, 99, 0),
      new Color(99, 99, 156), new Color(148, 148, 148),
      new Color(0, 49, 99), new Color(49, 156, 99),
      new Color(0, 49, 0), new Color(49, 49, 0),
      new Color(156, 49, 0), new Color(156, 49, 99),
      new Color(49, 49, 156),
      new Color(49, 49, 49)};

  GarnoRia garnoRia;
  ExcelWriter writer;
  EscherWriter escherWriter;
  /**
   * Maps a function name to its built-in index and fixed argument count. collectAddInNames treats
   * an index of -1 as an add-in function. An argument count of -1 makes saveExpressionValue write
   * the variable-argument token, which carries its own count.
   */
  ExcelFunctionTable functionTable = new ExcelFunctionTable();
  /**
   * The finished string-table body without its 8-byte count header. Each completed subStream chunk
   * is moved here, and every chunk after the first gets a 4-byte continuation header first, so the
   * table can be written as one block.
   */
  ByteArrayOutputStream stringStream = new ByteArrayOutputStream();
  /**
   * Holds the constant data of array literals that saveArrayResult writes while tokens are built.
   * The formula or array record that owns those tokens appends this data after them and then
   * resets it, so it must be empty whenever a new formula starts.
   */
  ByteArrayOutputStream arrayStream = new ByteArrayOutputStream();
  /**
   * Maps each defined name to its 1-based position in the order saveNames writes the name records.
   * A tName token carries that position.
   */
  Hashtable nameHashtable = new Hashtable();
  /**
   * sstIndex counts string cells in the order saveCells meets them, which gives each cell its
   * entry number in the string table built by makeSST.
   */
  int sstIndex = 0, objectType = 2;
  /**
   * Collects the conditional formats of the sheet being written. saveConditionalFormat empties it
   * after each sheet, so ranges never carry over to the next sheet.
   */
  ConditionalCellFormatList conditionalFormatList = new ConditionalCellFormatList();
  int externSheetIndex = 0;
  // Add-in functions (no BIFF index, e.g. WORKDAY) in first-use order; their XTI follows the sheets'.
  Vector addInNames = new Vector();
  boolean hasChart = false;
  /**
   * sstSize counts the table entries appended. mainLength is the body length of the first
   * string-table record once the table spills into continuation records, and stays 0 while
   * everything fits in one record.
   */
  int sstSize = 0, mainLength = 0;
  /**
   * Bytes used in the chunk being filled. It starts at 8 because the first record's body begins
   * with two 4-byte counts.
   */
  int byteToUse = 8;
  /**
   * The string-table chunk currently being filled. It is flushed into stringStream when the next
   * string would push the chunk past the record size limit.
   */
  ByteArrayOutputStream subStream = new ByteArrayOutputStream();
  /**
   * Becomes true once the first chunk has been moved into stringStream. Every later chunk then
   * needs a continuation header.
   */
  boolean isContinue = false;
  WorkBook workBook;

  /**
   * File offset of the next bound-sheet record whose stream-position field has not been patched
   * yet. saveAllBoundSheet sets it and setBoundSheet advances it one record per sheet.
   */
  long boundSheetOffset;

  /**
   * The workbook comes from the static GarnoRia accessor rather than from the instance passed in.
   * That instance is kept in the garnoRia field.
   */
  public ExcelWriteMain(GarnoRia garnoRia) {
    this.garnoRia = garnoRia;
    workBook = GarnoRia.getWorkBook();
  }

  /**
   * Writes the whole workbook to biff.tmp in the JVM's temporary directory. It returns false on
   * any Exception (whose stack trace is printed) or OutOfMemoryError, and true otherwise. Once the
   * writer exists it is closed whether saving succeeds or not.
   */
  public boolean mainCall() {
    String fileName;
    WorkBook wb = workBook;

    try {
      String tmpdir = System.getProperty("java.io.tmpdir");

      // Appends a separator when java.io.tmpdir lacks one, so tmpdir + "biff.tmp" forms a path
      // inside the directory either way.
      if (!tmpdir.endsWith(File.separator)) {
        tmpdir += File.separator;
      }

      fileName = new String(tmpdir + "biff.tmp");
      writer = new ExcelWriter(fileName);
      try {
        this.saveWorkBook1(wb);
      } finally {
        writer.close();
      }
    } catch (Exception e) {
      e.printStackTrace();
      return false;
    } catch (OutOfMemoryError err) {
      return false;
    }

    return true;
  }

  private void saveWorkBook1(WorkBook wb) throws IOException {
    this.saveBOF(5);
    // Add-in names must be known before any record is written. saveExternSheet decides from them
    // whether to write the add-in tables, and saveExpressionValue matches function names against
    // the same list. Only formulas stored in cells are walked here.
    for (int i = 0; i < wb.getSize(); i++) {
      Iterator iter = wb.getSheet(i).entrySet().iterator();
      while (iter.hasNext()) {
        this.collectAddInNames(((Cell) ((java.util.Map.Entry) iter.next()).getValue()).expression);
      }
    }
    // Must come before saveNames and the sheets. Every 3-D reference token uses a sheet's position
    // as its table index, which is valid only because this record lists sheet i at entry i.
    this.saveExternSheet(wb);
    this.saveNames(wb.names);
    this.saveWindow1();
    this.save1904();
    // The string table is built here from every sheet's string cells but written only at saveSST,
    // after the bound sheets. The sheet pass later numbers its string cells in the same order.
    this.makeSST(wb);
    // Registers fonts for every rich-text run and folds each rich string's first run into its
    // cell's format. This must happen before the fonts are written.
    this.changeCellFormatFont(wb);
    // Empties the cell-format list so it is rebuilt from styles and then format parts. Position i
    // in the rebuilt list becomes XF 16 + i in the file.
    wb.getCellFormatList().removeAllElements();
    this.makeFormatPartsList(wb);
    // Five default fonts come first and the workbook's own fonts follow. This is why every font
    // index elsewhere is the list position plus 6: the format never uses font index 4, so the five
    // defaults take 0–3 and 5.
    this.saveDefaultFont();
    this.saveAddedFont(wb);
    this.saveNumberFormat(wb);
    // Sixteen default XF records come first (15 style and 1 cell). This is why cell-format indexes
    // are list positions plus 16 and why 0x0F is the default cell format.
    this.saveDefaultExtendedFormat();
    this.saveAddedExtendedFormat(wb);
    this.saveDefaultStyle();
    this.saveAddedStyle(wb);
    this.savePallete();
    // Writes one bound-sheet record per sheet with a zero stream position. setBoundSheet fills
    // each position in once that sheet's substream starts.
    this.saveAllBoundSheet();
    this.saveMSODrawingGroup(wb);
    this.saveSST();
    // A fixed 10-byte record right after the string table: a zero short and two zero ints.
    writer.writeOPCode(0xFF);
    writer.writeLength(10);
    writer.writeShort(0);
    writer.writeInt(0);
    writer.writeInt(0);
    // Ends the workbook globals. The sheet substreams follow directly, and each starts at the
    // offset patched into its bound-sheet record.
    this.saveEOF();
    this.saveWorkSheets(wb);
  }

  /**
   * One 6-byte entry per sheet, with first and last both equal to i, and one more for the add-in
   * SUPBOOK when add-in functions are used. A workbook with no sheets writes neither record.
   */
  private void saveExternSheet(Sheets sheets) throws IOException {
    // Entries are buffered because the count that heads the record is known only after the add-in
    // entry is decided.
    ByteArrayOutputStream externStream = new ByteArrayOutputStream();
    int size = sheets.getSize(), tObjectNumber = 0;

    for (int i = 0; i < size; i++) {
      // Each sheet's entry names table 0, the workbook's own table written first below. An entry i
      // covering sheet i to sheet i lets a sheet position serve as its entry index.
      externStream.write(writer.getBytesFromShort(0));
      externStream.write(writer.getBytesFromShort(i));
      externStream.write(writer.getBytesFromShort(i));
      tObjectNumber++;
    }

    if (addInNames.size() > 0) {
      // Refers to table 1, the add-in table written after the workbook's own. Its sheet range
      // 0xFFFE marks it as not being a sheet range. Its position, right after the sheet entries,
      // equals the sheet count that tNameX tokens use.
      externStream.write(writer.getBytesFromShort(1));
      externStream.write(writer.getBytesFromShort(0xFFFE));
      externStream.write(writer.getBytesFromShort(0xFFFE));
      tObjectNumber++;
    }

    if (tObjectNumber == 0) {
      return;
    }

    // The workbook's own table: its sheet count followed by the bytes 0x01 and 0x04, which mark it
    // as referring to this file's own sheets.
    writer.writeOPCode(0x01AE);
    writer.writeLength(4);
    writer.writeShort(size);
    writer.writeByte(1);
    writer.writeByte(4);
    if (addInNames.size() > 0) {
      // The add-in SUPBOOK, then one EXTERNNAME per function: flags, reserved, the name as a
      // compressed short string, and a 2-byte formula holding #REF!.
      writer.writeOPCode(0x01AE);
      writer.writeLength(4);
      writer.writeShort(1);
      writer.writeShort(0x3A01);
      for (int i = 0; i < addInNames.size(); i++) {
        String name = (String) addInNames.elementAt(i);
        writer.writeOPCode(0x23);
        // The 12 is 2 + 4 + 1 + 1 + 2 + 2 around the name, which takes one byte per character. For
        // example, "WORKDAY" gives 19.
        writer.writeLength(12 + name.length());
        writer.writeShort(0);
        writer.writeInt(0);
        writer.writeByte(name.length());
        writer.writeByte(0);
        writer.writeChars(name);
        writer.writeShort(2);
        writer.writeByte(0x1C);
        writer.writeByte(0x17);
      }
    }
    writer.writeOPCode(0x17);
    // 2 bytes of count plus 6 per entry. For example, two sheets plus the add-in entry make 3
    // entries and a length of 20.
    writer.writeLength(2 + tObjectNumber * 6);
    writer.writeShort(tObjectNumber);
    writer.write(externStream.toByteArray());
  }

  /**
   * Creates one EscherWriter, for the first sheet that holds drawing objects, and hands it all
   * sheets. saveMSODrawing later reuses the same instance. When no sheet has objects, escherWriter
   * stays null and no drawing records are written anywhere.
   */
  private void saveMSODrawingGroup(Sheets sheets) throws IOException {
    int size = sheets.getSize();

    for (int i = 0; i < size; i++) {
      Sheet sheet = sheets.getSheet(i);

      if (sheet.getTObjectList().size() != 0) {
        escherWriter = new EscherWriter(sheets, this, writer);
        escherWriter.saveMSODrawingGroup();

        break;
      }
    }
  }

  private void saveNames(Names names) throws IOException {
    Iterator iter = names.iterator();
    int i = 0;

    while (iter.hasNext()) {
      Name name = (Name) iter.next();

      this.saveName(name);
      // The position is stored after the record is written and pre-incremented, so the first name
      // is 1. This matches the 1-based index that tName tokens need.
      this.nameHashtable.put(name.getName(), new Integer(++i));
    }
  }

  /**
   * The formula tokens are built before the header because the record length depends on their
   * size. A name that is not an entry gets an empty formula.
   */
  private void saveName(Name name) throws IOException {
    byte[] nameExpression;

    if (name.isEntry) {
      nameExpression = saveExpressionValue(name.getExpression());
    } else {
      nameExpression = new byte[0];
    }

    writer.writeOPCode(0x18);
    // 15 fixed bytes plus the name in UTF-16 plus the formula. For example, the name "Total" (10
    // bytes) with a 7-byte formula gives 32.
    writer.writeLength(15 + name.getName().getBytes("UTF-16LE").length + nameExpression.length);
    writer.writeShort(0);
    writer.writeByte(0);
    // The name length is counted in characters, while the record length above counts its UTF-16
    // bytes.
    writer.writeByte(name.getName().length());
    writer.writeShort(nameExpression.length);
    writer.writeShort(0);
    writer.writeShort(0);
    writer.writeByte(0);
    writer.writeByte(0);
    writer.writeByte(0);
    writer.writeByte(0);
    writer.writeByte(1);
    writer.writeUniCodeChars(name.getName());
    writer.write(nameExpression);
  }

  /**
   * Sheets are visited in the same order saveAllBoundSheet wrote their names. setBoundSheet relies
   * on this to patch the matching record. Each sheet's column formats are cleared once that sheet
   * is written.
   */
  private void saveWorkSheets(Sheets sheets) throws IOException {
    for (int i = 0; i < sheets.getSize(); i++) {
      Sheet sheet = sheets.getSheet(i);
      this.setBoundSheet(sheet);
      this.saveSheet(sheet);
      sheet.clearColumnCellFormatList();
    }
  }

  private void saveSST() {
    if (stringStream.size() > 0) {
      int length;

      // With no continuation, the length is the body plus the 8 count bytes. Otherwise the first
      // record holds only mainLength bytes, and the continuation records already inside
      // stringStream carry the rest with their own headers.
      if (mainLength == 0) {
        length = stringStream.size() + 8;
      } else {
        length = mainLength;
      }

      writer.writeOPCode(0xFC);
      writer.writeLength(length);
      // Total and unique counts are the same value because saveSSTValue appends every string cell
      // without merging duplicates.
      writer.writeInt(this.sstSize);
      writer.writeInt(this.sstSize);
      writer.write(stringStream.toByteArray());
    }
  }

  /**
   * Fills the table from all sheets, then moves the last partly filled chunk into stringStream. It
   * gets a continuation header only when an earlier chunk has already been flushed.
   */
  private void makeSST(Sheets sheets) {
    int sheetSize = sheets.getSize();

    for (int i = 0; i < sheetSize; i++) {
      Sheet sheet = sheets.getSheet(i);
      this.saveSSTString(sheet);
    }

    try {
      if (subStream.size() != 0) {
        if (isContinue) {
          stringStream.write(writer.getBytesFromShort(0x3C));
          stringStream.write(writer.getBytesFromShort(subStream.size()));
        }

        stringStream.write(subStream.toByteArray());
      }
    } catch (IOException ioe) {
    }
  }

  private void changeCellFormatFont(Sheets sheets) {
    int sheetSize = sheets.getSize();

    for (int i = 0; i < sheetSize; i++) {
      Sheet sheet = sheets.getSheet(i);
      this.changeCellFormatFont(sheet);
    }
  }

  /**
   * Uses the same filter as saveSSTString: valid, non-formula cells holding a string (value type
   * 2).
   */
  private void changeCellFormatFont(Cells cells) {
    Iterator iter = cells.entrySet().iterator();

    while (iter.hasNext()) {
      java.util.Map.Entry e = (java.util.Map.Entry) iter.next();
      Cell cell = (Cell) e.getValue();

      if (!cell.isInvalid && !cell.isExpression() && (cell.value.valueType == 2)) {
        this.changeCellFormatFont(cell);
      }
    }
  }

  /**
   * The filter and iteration order here must match saveCells and saveString. The running sstIndex
   * there assumes the n-th string cell met owns entry n.
   */
  private void saveSSTString(Cells cells) {
    Iterator iter = cells.entrySet().iterator();

    while (iter.hasNext()) {
      java.util.Map.Entry e = (java.util.Map.Entry) iter.next();
      Cell cell = (Cell) e.getValue();

      if (!cell.isInvalid && !cell.isExpression() && (cell.value.valueType == 2)) {
        this.saveSSTValue(cell);
      }
    }
  }

  /**
   * Appends one cell's string to the table. It first checks whether the string fits in the current
   * chunk, flushing the chunk when it would not.
   */
  private void saveSSTValue(Cell cell) {
    JString jString = (JString) cell.value;
    String stringValue = jString.getString();
    int grbit = 0;
    StyleParts sps = jString.getStyleParts();
    int dataLength;

    // Plain: 2-byte count, 1 flag byte, 2 bytes per char. "abc" takes 9. Rich: adds a 2-byte run
    // count and 4 bytes per run after the first. 10 chars with 3 style parts take 20 + 5 + 8 = 33.
    if ((sps == null) || (sps.getSize() < 2)) {
      dataLength = stringValue.length() * 2 + 3;
    } else {
      dataLength = stringValue.length() * 2 + 5 + (sps.getSize() - 1) * 4;
    }

    byteToUse += dataLength;

    try {
      // 0x2020 is 8224 bytes, the most a record body may hold. When this string would overflow it,
      // the chunk is flushed without it and the string starts the next chunk.
      if (byteToUse > 0x2020) {
        if (isContinue) {
          stringStream.write(writer.getBytesFromShort(0x3C));
          stringStream.write(writer.getBytesFromShort(byteToUse - dataLength));
          stringStream.write(subStream.toByteArray());
        } else {
          stringStream.write(subStream.toByteArray());
          // The first chunk becomes the main record's body. Its length, mainLength, includes the 8
          // count bytes already counted in byteToUse.
          mainLength = byteToUse - dataLength;
          isContinue = true;
        }

        // Continuation chunks have no count header, so the counter restarts at just this string's
        // size.
        byteToUse = 0;
        subStream.reset();
        byteToUse += dataLength;
      }

      if ((sps == null) || (sps.getSize() <= 1)) {
        subStream.write(writer.getBytesFromShort(stringValue.length()));
        // Flag 1 marks the characters as uncompressed UTF-16.
        subStream.write(1);
        subStream.write(stringValue.getBytes("UTF-16LE"));
      } else {
        subStream.write(writer.getBytesFromShort(stringValue.length()));
        // 0x09 marks uncompressed UTF-16 that is followed by formatting runs.
        grbit = 0x09;
        subStream.write(grbit);
        subStream.write(writer.getBytesFromShort(sps.getSize() - 1));
        subStream.write(stringValue.getBytes("UTF-16LE"));
        // The first style part is folded into the cell's own format, so only parts from index 1 on
        // are listed as runs, each as its start character and font index.
        this.addRichStringXFIndex(cell, sps);

        for (int i = 1; i < sps.getSize(); i++) {
          StylePart sp = (StylePart) sps.stylePartList.elementAt(i);
          // Fonts are registered here with the same +6 offset that saveFont's record order
          // produces.
          int fontIndex = workBook.addCellFormatFont(this.getCellFormatFont(sp), false) + 6;
          subStream.write(writer.getBytesFromShort(sp.getStartIndex()));
          subStream.write(writer.getBytesFromShort(fontIndex));
        }
      }

      this.sstSize++;
    } catch (IOException ioe) {
    }
  }

  /**
   * Patches the current sheet's stream position into its bound-sheet record. It seeks past the
   * 4-byte record header, then advances by that record's size, 12 + 2 × name length; "Sheet1"
   * gives 24. Sheet names must not change between saveAllBoundSheet and this call. Any exception
   * is ignored.
   */
  private void setBoundSheet(Sheet sheet) {
    try {
      long currentPosition = writer.getFilePointer();

      writer.seek(boundSheetOffset + 4);
      writer.writeInt((int) currentPosition);
      int dataLength = 12 + sheet.getName().length() * 2;
      boundSheetOffset += dataLength;
      writer.seek(currentPosition);
    } catch (Exception e) {
    }
  }

  /**
   * The record order inside a sheet substream: calculation settings, outline gutters, row and
   * column records, cells, selection, conditional formats, drawings, merged ranges, window and
   * pane, and EOF.
   */
  private void saveSheet(Sheet sheet) throws IOException {
    this.saveBOF(0x10);
    this.setCalcMode();
    this.saveReCalc();
    this.saveGutes(sheet);
    this.saveRows(sheet);
    this.saveExtendedColumns(sheet);
    this.saveCells(sheet);
    this.saveSelection(sheet);
    this.saveConditionalFormat(sheet);
    this.saveMSODrawing(sheet);
    this.saveCellMurge(sheet);
    externSheetIndex++;
    this.saveWindow2(sheet);

    if (sheet.isFixed()) {
      this.savePane(sheet);
    }

    this.saveEOF();
  }

  private void saveSheet2(Sheet sheet) throws IOException {
    this.saveBOF(0x10);
    this.setCalcMode();
    this.saveReCalc();
    this.saveWindow2(sheet);
    this.saveRows(sheet);
    this.saveColumns(sheet.columns);
    this.saveCells(sheet);
    this.saveSelection(sheet);
    this.saveMSODrawing(sheet);
    this.saveCellMurge(sheet);

    if (hasChart == true) {
      externSheetIndex++;
      hasChart = false;
    }

    this.saveEOF();
  }

  private void saveMSODrawing(Sheet sheet) throws IOException {
    if ((escherWriter == null) || (sheet.getTObjectList().size() == 0)) {
      return;
    }
    escherWriter.saveMSODrawing(sheet);
  }

  /**
   * Each gutter is 12 per level plus 17 once outline levels exist. For example, a level list of
   * size 2 gives a level count of 3 and a gutter of 53. A sheet without outlines writes zeros. Row
   * values precede column values.
   */
  private void saveGutes(Sheet sheet) {
    int cLevelSize = 0, rLevelSize = 0, cGut = 0, rGut = 0;

    if (sheet.getHorizontalLevels() != null) {
      cLevelSize = sheet.getHorizontalLevels().size() + 1;

      if (cLevelSize > 0) {
        cGut = 12 * cLevelSize + 17;
      }
    }

    if (sheet.getVerticalLevels() != null) {
      rLevelSize = sheet.getVerticalLevels().size() + 1;

      if (rLevelSize > 0) {
        rGut = 12 * rLevelSize + 17;
      }
    }

    writer.writeOPCode(0x80);
    writer.writeLength(8);
    writer.writeShort(rGut);
    writer.writeShort(cGut);
    writer.writeShort(rLevelSize);
    writer.writeShort(cLevelSize);
  }

  /**
   * Writes row records for rows 1 to getMaxRowIndex, skipping rows that need no record. Outline
   * depth is looked up only when the sheet has a vertical outline.
   */
  private void saveRows(Sheet sheet) {
    HeightPart heightPart = null;
    Rows rows = sheet.rows;
    int levelDepth = 0, max = this.getMaxRowIndex(sheet);

    for (int i = 0; i < max; i++) { // record의 개수는 row의 개수의 의존
      if (sheet.getHasVOutline()) {
        levelDepth = this.findLevelDepth(i + 1, sheet.getVerticalLevels()
            .size(),
            sheet.getVerticalLevels());
      }

      // Rows are 1-based in the model, hence i + 1. A visible row of the default height outside
      // any outline gets no record.
      if (!rows.isHidden(i + 1) && (rows.getHeight(i + 1) == DefaultFont.FONT_HEIGHT) &&
          (levelDepth == 0)) {
        continue;
      }

      this.saveRow(sheet.rows, i, levelDepth);
    }
  }

  /**
   * rowIndex is 0-based here, while the model calls below use rowIndex + 1.
   */
  private void saveRow(Rows rows, int rowIndex, int levelDepth) {
    int grbit = 0;

    writer.writeOPCode(0x0208);
    writer.writeLength(16);
    writer.writeShort(rowIndex);
    writer.writeShort(0);
    writer.writeShort(0);
    // The row's own height (1-based row, kept while it is hidden) in pixels is written in twips,
    // 15 to a pixel. Height 19 becomes 285, which the reader turns back into 19.
    writer.writeShort(rows.getHeightParts().getHeight(rowIndex + 1) * 15);
    writer.writeShort(0);
    writer.writeShort(0);

    // The outline depth goes into the low bits of the flags, 0x20 marks a hidden row and 0x40 a
    // custom height. The final short is the default cell format 0x0F.
    if (levelDepth != 0) {
      grbit = grbit + levelDepth;
    }

    if (rows.isHidden(rowIndex + 1)) {
      grbit = grbit + 0x20;
    }

    if (rows.getHeight(rowIndex + 1) != DefaultFont.FONT_HEIGHT) {
      grbit = grbit + 0x40;
    }

    writer.writeByte(grbit);
    writer.writeByte(1);
    writer.writeShort(0x0F);
  }

  private void saveColumns(Columns columns) {
    WidthParts widthParts = columns.getWidthParts();
    columns.getHiddenColumnParts();

    for (int i = 0; i < widthParts.getSize(); i++) { // width에 의존
      WidthPart widthPart = (WidthPart) widthParts.partList.elementAt(i);
      this.saveColumn(columns, widthPart);
    }
  }

  /**
   * Writes column records for columns 1 to getMaxColumnIndex. A column is skipped only when it has
   * no column format, the default width 79, is visible and has no outline depth.
   */
  private void saveExtendedColumns(Sheet sheet) {
    int maxIndex = this.getMaxColumnIndex(sheet);
    ColumnCellFormatList columnCellFormatList = sheet.columnCellFormatList;
    Columns columns = sheet.columns;
    int levelDepth = 0;

    for (int i = 1; i <= maxIndex; i++) {
      if (sheet.getHasHOutline()) {
        levelDepth = this.findLevelDepth(i, sheet.getHorizontalLevels()
            .size(),
            sheet.getHorizontalLevels());
      }

      boolean isExtended = columnCellFormatList.containsKey(new Integer(i));

      if (!isExtended && (columns.getWidth(i) == 79) &&
          !columns.isHidden(i) && (levelDepth == 0)) {
        continue;
      }
      this.saveExtendedColumn(i, levelDepth, columns, isExtended, sheet);
    }
  }

  /**
   * The record covers a single column, as a 0-based first and last. The model width is divided by
   * 0.65 and truncated, then scaled by 20. For example, width 100 → 153 → 3060.
   */
  private void saveExtendedColumn(int columnIndex, int levelDepth, Columns columns, boolean isExtended, Sheet sheet) {
    int grbit1 = 0, grbit2 = 0;

    writer.writeOPCode(0x7D);
    writer.writeLength(12);
    writer.writeShort(columnIndex - 1);
    writer.writeShort(columnIndex - 1);

    if (columns.isHidden(columnIndex)) {
      // A hidden column writes the width kept in its width parts and sets the hidden flag.
      writer.writeShort(((int) ((columns.getWidthParts().getWidth(columnIndex) /
          0.65))) * 20);
      grbit1 = 1;
    } else {
      if (columns.getWidth(columnIndex) != 79) {
        writer.writeShort(((int) ((columns.getWidth(columnIndex) / 0.65))) *
            20);
      } else {
        // 2420 is what the formula gives for the default width 79: 79 / 0.65 = 121.5 → 121 × 20.
        writer.writeShort(2420);
      }
    }

    if (levelDepth != 0) {
      grbit2 = grbit2 + levelDepth;
    }

    if (isExtended) {
      // A column with a column format refers to that format's XF. Otherwise it uses the default
      // 0x0F.
      writer.writeShort(this.getCellFormatIndex((CellFormat) sheet.columnCellFormatList.get(new Integer(columnIndex))));
    } else {
      writer.writeShort(0x0F);
    }

    writer.writeByte(grbit1);
    writer.writeByte(grbit2);
    writer.writeShort(68);
  }

  /**
   * Searches the outline levels for index, starting at level searchIndex / 2 and halving until it
   * reaches 0. For example, a size of 3 checks level 1 and then level 0. When a level's span holds
   * index, the block containing it adds 1 plus its sub-block depth. Index 0 ends the search with
   * 0.
   */
  private int findLevelDepth(int index, int searchIndex, Levels levels) {
    if ((((Block) levels.getLevelAt(searchIndex / 2)
        .firstElement())
        .getStartIndex() <= index) &&
        (((Block) levels.getLevelAt(searchIndex / 2).lastElement())
            .getEndIndex() >= index)) {
      if ((((Block) levels.getLevelAt(searchIndex / 2)
          .firstElement())
          .getStartIndex() <= index) &&
          (((Block) levels.getLevelAt(searchIndex / 2).lastElement())
              .getEndIndex() >= index)) {
        int lev = searchIndex / 2;

        for (int i = 0; i < levels.getLevelAt(lev).size(); i++) {
          if ((levels.getLevelAt(lev).getBlockAt(i)
              .getStartIndex() <= index) &&
              (levels.getLevelAt(lev).getBlockAt(i).getEndIndex() >=
                  index)) {
            return 1 + findLevelInSubBlock(index, searchIndex,
                levels.getLevelAt(lev)
                    .getBlockAt(i));
          } else if (searchIndex == 0) {
            return 0;
          }
        }
      }

      return findLevelDepth(index, searchIndex / 2, levels);
    } else if (searchIndex == 0) {
      return 0;
    } else {
      return findLevelDepth(index, searchIndex / 2, levels);
    }
  }

  /**
   * Walks the block's sub-blocks in order, descending into the one containing index. When no
   * sub-block contains it, the depth is the block's own. breakCondition is the 1-based sub-block
   * position being checked.
   */
  private int findLevelInSubBlock(int index, int searchIndex, Block block) {
    int breakCondition = 0;

    for (int s = 0; s < block.getSubBlockSize(); s++) {
      breakCondition++;

      if ((block.getSubBlockAt(s).getStartIndex() <= index) &&
          (block.getSubBlockAt(s).getEndIndex() >= index)) {
        if ((breakCondition == searchIndex) ||
            (block.getSubBlockAt(s) == null)) {
          return block.getSubBlockAt(s).getDepth();
        } else {
          return findLevelInSubBlock(index, searchIndex,
              block.getSubBlockAt(s));
        }
      }
    }

    return block.getDepth();
  }

  private void saveColumn(Columns columns, WidthPart widthPart) {
    int startIndex = widthPart.getStartIndex();
    int endIndex = widthPart.getEndIndex();

    writer.writeOPCode(0x7D);
    writer.writeLength(12);
    writer.writeShort(startIndex);
    writer.writeShort(endIndex);
    writer.writeShort((((int) ((widthPart.getWidth() / 0.65)))) * 20);
    writer.writeShort(0x0F);
    writer.writeShort(0x0); //hidden
    writer.writeShort(68);

    for (int i = startIndex; i <= endIndex; i++) {
      if (columns.isHidden(i + 1)) {
        writer.writeOPCode(0x7D);
        writer.writeLength(12);
        writer.writeShort(i);
        writer.writeShort(i);
        writer.writeShort((((int) ((widthPart.getWidth() / 0.75)))) * 20);
        writer.writeShort(0x0F);
        writer.writeShort(0x1); //hidden
        writer.writeShort(0x44);
      }
    }
  }

  /**
   * Cells marked invalid are skipped. Each other cell writes a value record or a formula record.
   */
  private void saveCells(Cells cells) throws IOException {
    Iterator iter = cells.entrySet().iterator();

    while (iter.hasNext()) {
      java.util.Map.Entry e = (java.util.Map.Entry) iter.next();
      Cell cell = (Cell) e.getValue();

      if (cell.isInvalid()) {
        continue;
      }

      this.saveCell(cell);
    }
  }

  private void saveCell(Cell cell) throws IOException {
    if (!cell.isExpression()) {
      this.saveValue(cell);
    }

    if (cell.isExpression()) {
      this.saveFormula(cell);
    }
  }

  /**
   * The token bytes are built first because that call also fills arrayStream with any array
   * constants, and both sizes go into the record length.
   */
  private void saveFormula(Cell cell) throws IOException {
    byte[] parsedExpression = saveExpressionValue(cell.expression);
    byte[] parsedArray = arrayStream.toByteArray();
    writer.writeOPCode(0x06);
    // 22 fixed bytes: row, column and XF (2 each), an 8-byte result, 2 flag bytes, 4 reserved
    // bytes and the 2-byte token length.
    writer.writeLength(22 + parsedExpression.length + parsedArray.length);
    writer.writeShort(cell.cellPosition.row.pos - 1);
    writer.writeShort(cell.cellPosition.column.pos - 1);
    writer.writeShort(this.getCellFormatIndex(cell));
    // The cached result, shown before any recalculation (an opened chart shows it): a number as
    // its double, any other result as 0.
    if (cell.value instanceof JNumber) {
      writer.writeDouble(((JNumber) cell.value).getNumber());
    } else {
      writer.writeLong(0);
    }
    writer.writeShort(3);
    writer.writeInt(0);
    writer.writeShort(parsedExpression.length);
    writer.write(parsedExpression);
    writer.write(parsedArray);
    // Emptied so the array data of this formula is not appended to the next record built from
    // tokens.
    arrayStream.reset();

    // Every cell of a data table or array formula points at the range's top-left cell. Only that
    // cell writes the extra TABLE or array record, right after its own formula record; all others
    // return here.
    if (Expression.isTable(cell)) {
      RangeReference range = (RangeReference) cell.expression.expressionFirst.value;

      if ((cell.getRowIndex() != range.getStartRowIndex()) ||
          (cell.getColumnIndex() != range.getStartColumnIndex())) {
        return;
      }

      this.saveTable(cell.expression);
    } else if (cell.expression.type == 23) {
      RangeReference range = (RangeReference) cell.expression.value;

      if ((cell.getRowIndex() != range.getStartRowIndex()) ||
          (cell.getColumnIndex() != range.getStartColumnIndex())) {
        return;
      }

      this.saveArrayFormula(cell.expression);
    }
  }

  /**
   * Writes the data-table record for a table range. The two arguments are the row and column input
   * cells.
   */
  private void saveTable(Expression exp) throws IOException {
    Value rowInput = exp.arguments.getArgument(0).getExpression().value, colInput = exp.arguments.getArgument(1).getExpression().value;
    int grbit = 0;

    // An input of value type 5 is absent. Both present gives flags 0x0C, only the row input gives
    // 0x04 and only the column input gives 0. The flags then pick which input cells are written
    // below.
    if ((rowInput.getValueType() != 5) &&
        (colInput.getValueType() != 5)) {
      grbit = 0x0C;
    } else if (rowInput.getValueType() != 5) {
      grbit = 0x04;
    }

    writer.writeOPCode(0x0236);
    writer.writeLength(16);

    RangeReference range = (RangeReference) exp.expressionFirst.value;

    // Rows are written as shorts and columns as single bytes: 2 + 2 + 1 + 1 + 2 flags + 8 input
    // bytes = 16.
    writer.writeShort(range.getStartRowIndex() - 1);
    writer.writeShort(range.getEndRowIndex() - 1);
    writer.writeByte(range.getStartColumnIndex() - 1);
    writer.writeByte(range.getEndColumnIndex() - 1);
    writer.writeShort(grbit);

    if ((grbit & 0x08) == 0x08) {
      writer.writeShort(((CellReference) rowInput).getRowIndex() - 1);
      writer.writeShort(((CellReference) rowInput).getColumnIndex() - 1);
      writer.writeShort(((CellReference) colInput).getRowIndex() - 1);
      writer.writeShort(((CellReference) colInput).getColumnIndex() - 1);
    } else if ((grbit & 0x04) == 0x04) {
      writer.writeShort(((CellReference) rowInput).getRowIndex() - 1);
      writer.writeShort(((CellReference) rowInput).getColumnIndex() - 1);
      writer.writeShort(0);
      writer.writeShort(0);
    } else {
      writer.writeShort(((CellReference) colInput).getRowIndex() - 1);
      writer.writeShort(((CellReference) colInput).getColumnIndex() - 1);
      writer.writeShort(0);
      writer.writeShort(0);
    }
  }

  private void saveArrayFormula(Expression exp) throws IOException {
    // The array range comes from the expression's value, and the formula itself is
    // expressionFirst.
    RangeReference range = (RangeReference) exp.value;
    byte[] parsedExpression = saveExpressionValue(exp.expressionFirst);
    byte[] parsedArray = arrayStream.toByteArray();
    arrayStream.reset();
    writer.writeOPCode(0x0221);
    // The body is 2 + 2 + 1 + 1 + 2 + 4 + 2 = 14 bytes plus the tokens and the array data.
    writer.writeLength(14 + parsedExpression.length + parsedArray.length);
    writer.writeShort(range.getStartRowIndex() - 1);
    writer.writeShort(range.getEndRowIndex() - 1);
    writer.writeByte(range.getStartColumnIndex() - 1);
    writer.writeByte(range.getEndColumnIndex() - 1);
    writer.writeShort(0);
    writer.writeInt(0);
    writer.writeShort(parsedExpression.length);
    writer.write(parsedExpression);
    writer.write(parsedArray);
  }

  /**
   * Encodes an expression tree as formula tokens in postfix order. Operands are written before
   * their operator by recursion, so 1+2*3 becomes 1, 2, 3, multiply, add. Types not listed write
   * nothing.
   */
  private byte[] saveExpressionValue(Expression expression) throws IOException {
    ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
    RangeReference range;
    int functionIndex, argumentNumber, nameIndex;

    switch (expression.type) {
      // Binary operators: both operand token streams, then the operator's one-byte token.
      case 0:
        outputStream.write(saveExpressionValue(expression.expressionFirst));
        outputStream.write(saveExpressionValue(expression.expressionSecond));
        outputStream.write(0x0B);
        break;

      case 1:
        outputStream.write(saveExpressionValue(expression.expressionFirst));
        outputStream.write(saveExpressionValue(expression.expressionSecond));
        outputStream.write(0x0D);
        break;

      case 2:
        outputStream.write(saveExpressionValue(expression.expressionFirst));
        outputStream.write(saveExpressionValue(expression.expressionSecond));
        outputStream.write(0x09);
        break;

      case 3:
        outputStream.write(saveExpressionValue(expression.expressionFirst));
        outputStream.write(saveExpressionValue(expression.expressionSecond));
        outputStream.write(0x0C);
        break;

      case 4:
        outputStream.write(saveExpressionValue(expression.expressionFirst));
        outputStream.write(saveExpressionValue(expression.expressionSecond));
        outputStream.write(0x0A);
        break;

      case 5:
        outputStream.write(saveExpressionValue(expression.expressionFirst));
        outputStream.write(saveExpressionValue(expression.expressionSecond));
        outputStream.write(0x0E);
        break;

      case 6:
        outputStream.write(saveExpressionValue(expression.expressionFirst));
        outputStream.write(saveExpressionValue(expression.expressionSecond));
        outputStream.write(0x03);
        break;

      case 7:
        outputStream.write(saveExpressionValue(expression.expressionFirst));
        outputStream.write(saveExpressionValue(expression.expressionSecond));
        outputStream.write(0x04);
        break;

      case 8:
        outputStream.write(saveExpressionValue(expression.expressionFirst));
        outputStream.write(saveExpressionValue(expression.expressionSecond));
        outputStream.write(0x05);
        break;

      case 9:
        outputStream.write(saveExpressionValue(expression.expressionFirst));
        outputStream.write(saveExpressionValue(expression.expressionSecond));
        outputStream.write(0x06);
        break;

      case 10:
        outputStream.write(saveExpressionValue(expression.expressionFirst));
        outputStream.write(saveExpressionValue(expression.expressionSecond));
        outputStream.write(0x07);
        break;

      case 11:
        outputStream.write(saveExpressionValue(expression.expressionFirst));
        outputStream.write(saveExpressionValue(expression.expressionSecond));
        outputStream.write(0x08);
        break;

      case 13:
        outputStream.write(saveExpressionValue(expression.expressionFirst));
        outputStream.write(saveExpressionValue(expression.expressionSecond));
        outputStream.write(0x0F);
        break;

      case 14:
        // Unary operators: the single operand, then the operator token.
        outputStream.write(saveExpressionValue(expression.expressionFirst));
        outputStream.write(0x12);
        break;

      case 15:
        outputStream.write(saveExpressionValue(expression.expressionFirst));
        outputStream.write(0x13);
        break;

      case 16:
        outputStream.write(saveExpressionValue(expression.expressionFirst));
        outputStream.write(0x14);
        break;

      case 17:

        // A data-table reference becomes a table token that points at the 0-based top-left cell of
        // the table range.
        if (expression.functionName.equalsIgnoreCase("table")) {
          outputStream.write(0x02);
          range = (RangeReference) expression.expressionFirst.value;
          outputStream.write(writer.getBytesFromShort(range.getStartRowIndex() - 1));
          outputStream.write(writer.getBytesFromShort(range.getStartColumnIndex() - 1));
        } else if (addInNames.contains(expression.functionName.toUpperCase())) {
          // An add-in function: its EXTERNNAME (tNameX) first, then the arguments, then tFuncVar
          // 255 counting the name as one more argument.
          outputStream.write(0x39);
          // The table entry used is the sheet count, because saveExternSheet placed the add-in
          // entry right after one entry per sheet.
          outputStream.write(writer.getBytesFromShort(GarnoRia.getWorkBook().getSize()));
          // The +1 makes the EXTERNNAME index 1-based, matching the order saveExternSheet wrote
          // the add-in names.
          outputStream.write(writer.getBytesFromShort(addInNames.indexOf(expression.functionName.toUpperCase()) + 1));
          outputStream.write(writer.getBytesFromShort(0));
          outputStream.write(saveArguments(expression.arguments));
          outputStream.write(0x22);
          outputStream.write(expression.arguments.getSize() + 1);
          outputStream.write(writer.getBytesFromShort(0xFF));
        } else {
          // Built-in function: arguments first, then either the fixed-argument token with only the
          // function index, or the variable-argument token with a one-byte count before the index.
          outputStream.write(saveArguments(expression.arguments));
          functionIndex = this.functionTable.getFunctionIndex(expression.functionName);
          argumentNumber = this.functionTable.getArguments(functionIndex);

          if (argumentNumber != -1) {
            outputStream.write(0x21);
            outputStream.write(writer.getBytesFromShort(functionIndex));
          } else {
            outputStream.write(0x22);
            outputStream.write(expression.arguments.getSize());
            outputStream.write(writer.getBytesFromShort(functionIndex));
          }
        }

        break;

      case 18:
        // A defined-name token: the 1-based position from nameHashtable, then 2 zero bytes. The
        // name must already have been saved by saveNames.
        outputStream.write(0x23);

        Integer nameIndex2 = (Integer) this.nameHashtable.get(expression.name.getName());
        nameIndex = nameIndex2.intValue();
        outputStream.write(writer.getBytesFromShort(nameIndex));
        outputStream.write(writer.getBytesFromShort(0));
        break;

      case 19:
        outputStream.write(saveExpressionResult(expression.value));

        break;

      case 20:
        outputStream.write(saveExpressionValue(expression.expressionFirst));
        outputStream.write(saveExpressionValue(expression.expressionSecond));
        outputStream.write(0x10);
        break;

      case 22:
        outputStream.write(saveExpressionValue(expression.expressionFirst));
        outputStream.write(0x15);
        break;

      // An array-formula cell writes a token pointing at the 0-based top-left cell of its range.
      // The formula body goes into the array record that saveArrayFormula writes.
      case 23:
        range = (RangeReference) expression.value;
        outputStream.write(0x01);
        outputStream.write(writer.getBytesFromShort(range.getStartRowIndex() - 1));
        outputStream.write(writer.getBytesFromShort(range.getStartColumnIndex() - 1));
        break;

      default:
        break;
    }

    return outputStream.toByteArray();
  }

  /**
   * Walks an expression tree, including both operands and every argument, recording in upper case
   * each function that has no built-in index. The table function is excluded and each name is kept
   * once, in first-seen order, and that order sets the EXTERNNAME numbering. Null subtrees end the
   * walk.
   */
  private void collectAddInNames(Expression expression) {
    if (expression == null) {
      return;
    }
    if ((expression.type == 17) && !expression.functionName.equalsIgnoreCase("table") &&
        (this.functionTable.getFunctionIndex(expression.functionName) == -1) &&
        !addInNames.contains(expression.functionName.toUpperCase())) {
      addInNames.addElement(expression.functionName.toUpperCase());
    }
    collectAddInNames(expression.expressionFirst);
    collectAddInNames(expression.expressionSecond);
    for (int i = 0; (expression.arguments != null) && (i < expression.arguments.getSize()); i++) {
      collectAddInNames(((Argument) expression.arguments.argumentList.elementAt(i)).expression);
    }
  }

  /**
   * Concatenates each argument's tokens in order, so a function's operands come before its
   * function token.
   */
  private byte[] saveArguments(Arguments arguments) throws IOException {
    ByteArrayOutputStream argumentsStream = new ByteArrayOutputStream();

    for (int i = 0; i < arguments.getSize(); i++) {
      Argument argument = (Argument) arguments.argumentList.elementAt(i);
      argumentsStream.write(saveExpressionValue(argument.expression));
    }

    return argumentsStream.toByteArray();
  }

  /**
   * Encodes one operand value as a token. Dates and numbers become an 8-byte double. Strings take
   * a one-byte count and UTF-16 text. Booleans and errors take one byte. References are encoded as
   * 2-D or 3-D cell or area tokens.
   */
  private byte[] saveExpressionResult(Value value) throws IOException {
    ByteArrayOutputStream valueOutputStream = new ByteArrayOutputStream();
    CellReference cellReference;
    RangeReference rangeReference;
    int rowIndex, columnIndex, startRowIndex, endRowIndex, startColumnIndex, endColumnIndex;
    Array array;
    int sheetIndex;
    JString jString;
    JBoolean jBoolean;
    JError jError;

    switch (value.valueType) {
      case 1:
        valueOutputStream.write(0x1F);
        valueOutputStream.write(writer.getBytesFromDouble(value.toNumber()));
        break;

      // The break after this case sits inside the switch, so the number case does not fall through
      // into the string case.
      case 0:
        JNumber jNumber = (JNumber) value;
        valueOutputStream.write(0x1F);
        valueOutputStream.write(writer.getBytesFromDouble(jNumber.number));

      break;

      case 2:
        jString = (JString) value;
        valueOutputStream.write(0x17);
        valueOutputStream.write(jString.getString().length());
        valueOutputStream.write(1);
        valueOutputStream.write(jString.getString().getBytes("UTF-16LE"));
        break;

      case 3:
        jBoolean = (JBoolean) value;
        valueOutputStream.write(0x1D);

        if (jBoolean.bool) {
          valueOutputStream.write(0x1);
        } else {
          valueOutputStream.write(0x00);
        }

        break;

      case 4:
        jError = (JError) value;
        valueOutputStream.write(0x1C);
        valueOutputStream.write(this.saveErrorResult(jError));
        break;

      case 5:
        valueOutputStream.write(0x16);
        break;

      case 6:
        cellReference = (CellReference) value;

        if (cellReference.isSheetTag) {
          valueOutputStream.write(0x5A);

          // A 3-D reference uses the sheet's position as its table index. This works because
          // saveExternSheet wrote entry i for sheet i.
          sheetIndex = workBook.getSheetIndex(cellReference.getStartSheet());
          valueOutputStream.write(writer.getBytesFromShort(sheetIndex));
        } else {
          valueOutputStream.write(0x44);
        }

        rowIndex = cellReference.getRowIndex() - 1;
        columnIndex = cellReference.getColumnIndex() - 1;

        // The relative flags go in the top bits of the column word: 0x8000 for a relative row and
        // 0x4000 for a relative column. C5 with both relative gives row 4 and column 2 | 0xC000 =
        // 0xC002.
        if (cellReference.isRowRelative) {
          columnIndex |= 0x8000;
        }

        if (cellReference.isColumnRelative) {
          columnIndex |= 0x4000;
        }

        valueOutputStream.write(writer.getBytesFromShort(rowIndex));
        valueOutputStream.write(writer.getBytesFromShort(columnIndex));
        break;

      case 7:
        rangeReference = (RangeReference) value;

        if (rangeReference.startCellReference.isSheetTag) {
          valueOutputStream.write(0x5B);

          sheetIndex = workBook.getSheetIndex(rangeReference.startCellReference.getStartSheet());
          valueOutputStream.write(writer.getBytesFromShort(sheetIndex));
        } else {
          valueOutputStream.write(0x25);
        }

        // An area's start and end cells keep their own relative flags, set in their column words
        // as for a single cell.
        startRowIndex = rangeReference.startCellReference.getRowIndex() - 1;
        endRowIndex = rangeReference.endCellReference.getRowIndex() - 1;
        startColumnIndex = rangeReference.startCellReference.getColumnIndex() -
            1;
        endColumnIndex = rangeReference.endCellReference.getColumnIndex() - 1;

        if (rangeReference.startCellReference.isRowRelative) {
          startColumnIndex |= 0x8000;
        }

        if (rangeReference.startCellReference.isColumnRelative) {
          startColumnIndex |= 0x4000;
        }

        if (rangeReference.endCellReference.isRowRelative) {
          endColumnIndex |= 0x8000;
        }

        if (rangeReference.endCellReference.isColumnRelative) {
          endColumnIndex |= 0x4000;
        }

        valueOutputStream.write(writer.getBytesFromShort(startRowIndex));
        valueOutputStream.write(writer.getBytesFromShort(endRowIndex));
        valueOutputStream.write(writer.getBytesFromShort(startColumnIndex));
        valueOutputStream.write(writer.getBytesFromShort(endColumnIndex));
        break;

      case 8:
        array = (Array) value;
        valueOutputStream.write(this.saveArrayResult(array));
        break;

      default:
        break;
    }

    return valueOutputStream.toByteArray();
  }

  /**
   * Only an 8-byte placeholder token goes into the expression. The constant data itself goes to
   * arrayStream, and the record being written appends it after the whole expression.
   */
  private byte[] saveArrayResult(Array array) throws IOException {
    // The 8-byte token is just the marker followed by seven zero bytes, because the real data goes
    // into arrayStream.
    byte[] arrayExpression = new byte[8];
    int maxColumnSize;
    arrayExpression[0] = 0x60;

    // The column count is stored minus 1 in a single byte, so 256 becomes 0 first. write(-1) keeps
    // the low 8 bits and yields 0xFF, which is 256 - 1. The row count minus 1 follows as a short.
    if (array.maxColumnSize == 256) {
      maxColumnSize = 0;
    } else {
      maxColumnSize = array.maxColumnSize;
    }

    arrayStream.write(maxColumnSize - 1);
    arrayStream.write(writer.getBytesFromShort(array.getSize() - 1));

    for (int i = 0; i < array.getSize(); i++) {
      ArrayRow arrayRow = (ArrayRow) array.arrayRowList.elementAt(i);
      this.saveArrayRow(arrayRow);
    }

    return arrayExpression;
  }

  private void saveArrayRow(ArrayRow arrayRow) throws IOException {
    for (int i = 0; i < arrayRow.getSize(); i++) {
      Value value = (Value) arrayRow.valueList.elementAt(i);
      this.saveArrayRowResult(value);
    }
  }

  /**
   * A number (value type 0) gets marker 0x01 and its double. Any other value is cast to JString
   * and written with marker 0x02, a one-byte length and the string's bytes in the platform default
   * charset.
   */
  private void saveArrayRowResult(Value value) throws IOException {
    if (value.valueType == 0) {
      this.arrayStream.write(0x1);

      JNumber jNumber = (JNumber) value;
      this.arrayStream.write(writer.getBytesFromDouble(jNumber.number));
    } else {
      this.arrayStream.write(0x2);

      JString jString = (JString) value;
      int length = jString.getString().getBytes().length;
      this.arrayStream.write(length);
      this.arrayStream.write(jString.getString().getBytes());
    }
  }

  /**
   * Maps the model's error types 1 to 7 to the error codes stored in the file. Any other type
   * yields 0.
   */
  private int saveErrorResult(JError jError) {
    int errorIndex = 0;

    switch (jError.getType()) {
      case 1:
        errorIndex = 0x07;
        break;

      case 2:
        errorIndex = 0x2A;
        break;

      case 3:
        errorIndex = 0x1D;
        break;

      case 4:
        errorIndex = 0x00;
        break;

      case 5:
        errorIndex = 0x24;
        break;

      case 6:
        errorIndex = 0x17;
        break;

      case 7:
        errorIndex = 0x0F;
        break;

      default:
        break;
    }

    return errorIndex;
  }

  /**
   * Writes a value record chosen by value type. Dates are written as numbers. Types not listed
   * here, such as 4, write no record for the cell.
   */
  private void saveValue(Cell cell) {
    switch (cell.value.valueType) {
      case 0:
        this.saveNumber(cell);
        break;

      case 1:
        this.saveDate(cell);
        break;

      case 2:
        this.saveString(cell);
        break;

      case 3:
        this.saveBoolean(cell);
        break;

      case 5:
        this.saveBlank(cell);
        break;

      default:
        break;
    }
  }

  /**
   * The value byte is followed by 0, which marks the record as a boolean rather than an error
   * code.
   */
  private void saveBoolean(Cell cell) {
    JBoolean jBoolean = (JBoolean) cell.value;
    writer.writeOPCode(517);
    writer.writeLength(8);
    writer.writeShort(cell.cellPosition.row.pos - 1);
    writer.writeShort(cell.cellPosition.column.pos - 1);
    writer.writeShort(this.getCellFormatIndex(cell));

    if (jBoolean.bool) {
      writer.writeByte(1);
    } else {
      writer.writeByte(0);
    }

    writer.writeByte(0);
  }

  /**
   * A blank cell record carries only position and format, so a formatted empty cell keeps its
   * format.
   */
  private void saveBlank(Cell cell) {
    writer.writeOPCode(0x201);
    writer.writeLength(6);
    writer.writeShort(cell.cellPosition.row.pos - 1);
    writer.writeShort(cell.cellPosition.column.pos - 1);
    writer.writeShort(this.getCellFormatIndex(cell));
  }

  /**
   * Finds the format part covering the cell. A part with no user format whose style is the very
   * Normal style object maps to the default cell format 0x0F. Any other part maps to its
   * registered format's position plus 16.
   */
  private int getCellFormatIndex(Cell cell) {
    FormatParts fps = cell.getSheet().getFormatParts();
    int columnIndex = cell.cellPosition.column.pos;
    int rowIndex = cell.cellPosition.row.pos;
    FormatPart fp = fps.searchPart(columnIndex, rowIndex);

    if ((fp.getUserCellFormat() == null) &&
        (fp.getStyle() == workBook.getStyles().getNormalStyle())) {
      return 0x0F;
    }

    return workBook.addCellFormat(fp.getCellFormat(), false) + 16;
  }

  private int getCellFormatIndex(CellFormat cellFormat) {
    return workBook.addCellFormat(cellFormat, false) + 16;
  }

  /**
   * If the rich string's first run has a font different from the cell's format, copies that run's
   * attributes into the format and adds a one-cell format part. The part's key is (column - 1) ×
   * 65536 + (row - 1); column 2, row 3 gives 65538.
   */
  private void addRichStringXFIndex(Cell cell, StyleParts sps) {
    FormatParts fps = cell.getSheet().getFormatParts();
    int columnIndex = cell.cellPosition.column.pos;
    int rowIndex = cell.cellPosition.row.pos;
    FormatPart fp = fps.searchPart(columnIndex, rowIndex);
    CellFormat cf = fp.getCellFormat();

    StylePart sp = (StylePart) sps.stylePartList.elementAt(0);

    if (!cf.font.equals(this.getCellFormatFont(sp))) {
      cf.setFontBold(sp.isBold());
      cf.setFontItalic(sp.isItalic());
      cf.setFontSize(sp.getFontSize());
      cf.setFontColor(sp.getColor());
      cf.setUnderline(sp.getUnderLine());
      cf.setStrikeThrough(sp.isStrikeThrough());
      cf.setScript(sp.getScript());

      int key = (columnIndex - 1) * 65536 + (rowIndex - 1);
      FormatPart newFormatPart = new FormatPart(key, key, cf);
      newFormatPart.setStyle(fp.getStyle());
      newFormatPart.setConditionalCellFormat(fp.getConditionalCellFormat());
      fps.addPart(newFormatPart, false);
    }
  }

  /**
   * Builds a fresh font from a text run's attributes so it can be compared with, or registered in,
   * the workbook's font list.
   */
  public CellFormatFont getCellFormatFont(StylePart sp) {
    CellFormatFont cff = new CellFormatFont();
    cff.setFontBold(sp.isBold());
    cff.setFontItalic(sp.isItalic());
    cff.setFontSize(sp.getFontSize());
    cff.setFontColor(sp.getColor());
    cff.setUnderline(sp.getUnderLine());
    cff.setStrikeThrough(sp.isStrikeThrough());
    cff.setScript(sp.getScript());

    return cff;
  }

  /**
   * A number record is 14 bytes: row, column and format (2 each) plus the 8-byte double.
   */
  private void saveNumber(Cell cell) {
    JNumber jNumber = (JNumber) cell.value;
    writer.writeOPCode(515);
    writer.writeLength(14);
    writer.writeShort(cell.cellPosition.row.pos - 1);
    writer.writeShort(cell.cellPosition.column.pos - 1);
    writer.writeShort(this.getCellFormatIndex(cell));
    writer.writeDouble(jNumber.number);
  }

  private void saveDate(Cell cell) {
    // A date is written as its serial number. Only the cell's number format makes it display as a
    // date.
    JNumber jNumber = (JNumber) ((JDate) cell.value).toNumberValue();
    writer.writeOPCode(515);
    writer.writeLength(14);
    writer.writeShort(cell.cellPosition.row.pos - 1);
    writer.writeShort(cell.cellPosition.column.pos - 1);
    writer.writeShort(this.getCellFormatIndex(cell));
    writer.writeDouble(jNumber.number);
  }

  private void saveRString(Cell cell, JString jString) {
    String stringValue = jString.getString();
    StyleParts sps = jString.getStyleParts();
    int size = sps.getSize();
    StylePart sp;

    try {
      writer.writeOPCode(0xD6);
      writer.writeLength(10 + 2 * stringValue.length() + 2 * size);
      writer.writeShort(cell.cellPosition.row.pos - 1);
      writer.writeShort(cell.cellPosition.column.pos - 1);
      writer.writeShort(this.getCellFormatIndex(cell));
      writer.writeShort(stringValue.length());
      writer.writeByte(1);
      writer.write(stringValue.getBytes("UTF-16LE"));

      writer.writeByte(size);

      for (int i = 0; i < sps.getSize(); i++) {
        sp = (StylePart) sps.stylePartList.elementAt(i);

        int fontIndex = workBook.addCellFormatFont(this.getCellFormatFont(sp),
            false) + 6;
        writer.writeByte(sp.getStartIndex());
        writer.writeByte(fontIndex);
      }
    } catch (Exception e) {
    }
  }

  private void saveLabel(Cell cell, JString jString) {
    String stringValue = jString.getString();

    try {
      writer.writeOPCode(516);
      // 9 fixed bytes (row, column, format, 2-byte char count, 1 flag byte) plus UTF-16 text.
      // "abc" gives 15.
      writer.writeLength(9 + 2 * stringValue.length());
      writer.writeShort(cell.cellPosition.row.pos - 1);
      writer.writeShort(cell.cellPosition.column.pos - 1);
      writer.writeShort(this.getCellFormatIndex(cell));
      writer.writeShort(stringValue.length());
      writer.writeByte(1);
      writer.write(stringValue.getBytes("UTF-16LE"));
    } catch (Exception e) {
    }
  }

  private void saveString(Cell cell) {
    JString jString = (JString) cell.value;
    // makeSST stored every string cell in this order, with its runs; a rich one refers to its entry
    if ((jString.getStyleParts() != null) && (jString.getStyleParts().getSize() > 1)) {
      this.saveLabelSst(cell);
      return;
    }
    // Plain strings are written inline but still own a table entry, so the counter moves past it.
    // With plain, rich and plain cells in that order, the rich one writes index 1.
    this.sstIndex++;
    this.saveLabel(cell, jString);
  }

  /**
   * Writes a record pointing at the string table: row, column and format, then the cell's 4-byte
   * entry index, after which sstIndex advances. A null string writes nothing.
   */
  private void saveLabelSst(Cell cell) {
    JString jString = (JString) cell.value;

    if (jString.getString() != null) {
      try {
        writer.writeOPCode(0xFD);
        writer.writeLength(10);
        writer.writeShort(cell.cellPosition.row.pos - 1);
        writer.writeShort(cell.cellPosition.column.pos - 1);
        writer.writeShort(this.getCellFormatIndex(cell));
        writer.writeInt(this.sstIndex++);
      } catch (Exception e) {
      }
    }
  }

  /**
   * The 16-byte header of a substream. typeCode 5 opens the workbook globals and 0x10 a worksheet.
   * The remaining fields are fixed.
   */
  public void saveBOF(int typeCode) {
    try {
      int opCode = 0x809;
      int length = 0x10;
      writer.writeShort(opCode);
      writer.writeShort(length);

      int version = 0x600;
      writer.writeShort(version);

      int type = typeCode;
      writer.writeShort(type);
      writer.writeShort(0x1917);
      writer.writeShort(0x7CD);
      writer.writeInt(0x40C1);
      writer.writeInt(0x0106);
    } catch (Exception e) {
    }
  }

  /**
   * Closes the current substream. Exceptions are ignored.
   */
  public void saveEOF() {
    try {
      writer.writeOPCode(0x0A);
      writer.writeLength(0);
    } catch (Exception e) {
    }
  }

  private void saveWindow1() {
    try {
      writer.writeOPCode(0x3D);
      writer.writeLength(18);
      writer.writeShort(0x00); //W.X
      writer.writeShort(0x00); //W.Y
      writer.writeShort(0x25BC); //W.WIDTH
      writer.writeShort(0x1572); //W.HEIGHT
      writer.writeShort(0x38); // option flags
      writer.writeShort((short) GarnoRia.getWorkBook().getCurrentIndex()); //I.A.TAB
      writer.writeShort(0x00); // first visible tab
      writer.writeShort(0x01); // selected tab count
      writer.writeShort(0x258); // tab bar width ratio
    } catch (Exception e) {
    }
  }

  private void save1904() {
    try {
      writer.writeOPCode(0x22);
      writer.writeLength(2);
      // 0 selects the 1900 date system, the one the serial numbers from saveDate are written in.
      writer.writeShort(0);
    } catch (Exception e) {
    }
  }

  /**
   * Writes the five default font records that every font index is offset past.
   */
  private void saveDefaultFont() {
    try {
      for (int i = 0; i < 5; i++) {
        this.saveFont(null);
      }
    } catch (Exception e) {
    }
  }

  /**
   * A null font writes the fixed default font. Otherwise height, style flags, weight, underline
   * and palette color come from the model font, and the record ends with the font name as UTF-16.
   */
  private void saveFont(CellFormatFont font) throws IOException {
    int fontHeight = 0, fontAttribute = 0, colorIndex = 0, boldStyle = 0,
        script = 0, underlineStyle = 0;
    int fontFamily = 0, characterSet = 0, reserved = 0;
    String fontName;
    int fontNameLength;

    if (font == null) {
      fontHeight = 220;
      fontAttribute = 0x00;
      colorIndex = 0x7FFF;
      boldStyle = 400;
      script = 0x0;
      underlineStyle = 0;
      fontFamily = 0;
      characterSet = 129;
      reserved = 0;
      fontName = "굴림";
      fontNameLength = fontName.getBytes("UTF-16LE").length;
    } else {
      // Model size × 20, divided by 1.3 and truncated. Size 10 gives 200 / 1.3 = 153.8 → 153.
      fontHeight = (int) ((font.fontSize * 20.0F) / 1.3);

      if (font.fontItalic) {
        fontAttribute = fontAttribute | 0x02;
      }

      if (font.strikeThrough) {
        fontAttribute = fontAttribute | 0x0008;
      }

      colorIndex = this.getPalleteIndex(font.fontColor) + 8;

      if (font.fontBold) {
        boldStyle = 700;
      } else {
        boldStyle = 400;
      }

      script = font.script;

      // Underline values 0 to 3 map to 0, 0x01, 0x02 and 0x21. Any other value gives 0x22.
      if (font.underline == 0) {
        underlineStyle = 0;
      } else if (font.underline == 1) {
        underlineStyle = 0x01;
      } else if (font.underline == 2) {
        underlineStyle = 0x02;
      } else if (font.underline == 3) {
        underlineStyle = 0x21;
      } else {
        underlineStyle = 0x22;
      }

      fontFamily = 0;
      characterSet = 0;
      reserved = 0;
      fontName = font.fontName;
      fontNameLength = fontName.getBytes("UTF-16LE").length;
    }

    try {
      writer.writeOPCode(0x31);
      // 14 fixed bytes, plus the length and flag bytes counted as 15 + 1, plus the name in UTF-16.
      writer.writeLength(15 + fontNameLength + 1);
      writer.writeShort(fontHeight);
      writer.writeShort(fontAttribute);
      writer.writeShort(colorIndex);
      writer.writeShort(boldStyle);
      writer.writeShort(script);
      writer.writeByte(underlineStyle);
      writer.writeByte(fontFamily);
      writer.writeByte(characterSet);
      writer.writeByte(reserved);
      writer.writeByte(fontName.length());
      writer.writeByte(1);
      writer.writeUniCodeChars(fontName);
    } catch (Exception e) {
    }
  }

  /**
   * Writes 15 default style formats followed by 1 default cell format, filling XF 0 to 15. This is
   * the basis of the +16 offset and the 0x0F default used elsewhere.
   */
  private void saveDefaultExtendedFormat() {
    try {
      for (int i = 0; i < 15; i++) {
        this.saveExtendedStyleFormat(null);
      }

      this.saveExtendedCellFormat(null, false);
    } catch (Exception e) {
    }
  }

  /**
   * Writes a style XF record. A null format gives the default. Otherwise font, number format,
   * protection, alignment, borders and fill are encoded from the format, and the option flags come
   * from which parts of the named style are active.
   */
  private void saveExtendedStyleFormat(CellFormat cellFormat) {
    int fontIndex, formatIndex, protection, alignment, alignmentOption,
        borderLine;
    int borderColor1, borderColor2, fill;
    Style style;

    if (cellFormat != null) {
      style = GarnoRia.getWorkBook().getStyles().getStyle(cellFormat.getStyleName());
    } else {
      style = null;
    }

    if (cellFormat == null) {
      fontIndex = 0x00;
      formatIndex = 0x00;
      protection = 0xFFF5;
      alignment = 0x00;
      alignmentOption = 0;
      borderLine = 0;
      borderColor1 = 0;
      borderColor2 = 0;
      fill = 0x20C0;
    } else {
      fontIndex = workBook.addCellFormatFont(cellFormat.font, false) + 6;

      formatIndex = GarnoRia.getWorkBook().addNumberFormat(cellFormat.format);

      if (formatIndex < 0) {
        formatIndex = 0;
      } else {
        // Registered number formats are written from index 176 on, so a list position of 0 becomes
        // 176. A negative result falls back to 0.
        formatIndex += 176;
      }

      // The top 12 bits set to 0xFFF give a style XF no parent, and saveProtection adds 0x04 to
      // mark it as a style. A locked style yields 0xFFF5, the same value as the default style
      // records.
      protection = 0xFFF0;
      protection |= saveProtection(cellFormat.protection, true);
      alignment = this.saveAlignment(cellFormat.alignment);
      alignmentOption = saveStyleAlignmentOption(cellFormat.alignment, style);
      borderLine = saveBorderLine(cellFormat.border);
      borderColor1 = saveBorder_1(cellFormat.border);
      borderColor2 = saveFillAndBottonBorder(cellFormat.patterns,
          cellFormat.border);

      fill = this.savePatterns(cellFormat.patterns);
    }

    try {
      writer.writeOPCode(0xE0);
      writer.writeLength(20);
      writer.writeShort(fontIndex);
      writer.writeShort(formatIndex);
      writer.writeShort(protection);
      writer.writeShort(alignment);
      writer.writeShort(alignmentOption);
      writer.writeShort(borderLine);
      writer.writeShort(borderColor1);
      writer.writeInt(borderColor2);
      writer.writeShort(fill);
    } catch (Exception e) {
    }
  }

  /**
   * Writes a cell XF record. When isStyle is true and a format is given, the parent style's own XF
   * index is put in the top 12 bits. A null format writes the default cell XF, which is locked and
   * has parent 0.
   */
  private void saveExtendedCellFormat(CellFormat cellFormat,
      boolean isStyle) {
    int fontIndex, formatIndex, protection, alignment, alignmentOption,
        borderLine;
    int borderColor1, borderColor2, fill;
    Style style;

    protection = 0;

    if (isStyle && (cellFormat != null)) {

      // protection
      style = GarnoRia.getWorkBook().getStyles().getStyle(cellFormat.parentStyleName);
      // The parent is the style's registered format plus 16, shifted left 4. A parent at list
      // position 2 is XF 18, giving 288 (0x120).
      protection = GarnoRia.getWorkBook().addCellFormat(style.getCellFormat(), false) +
          16;
      protection <<= 4;
    } else {
      style = null;
    }

    if (cellFormat == null) {
      fontIndex = 0x00;
      formatIndex = 0x00;
      protection = 0x01;
      alignment = 0x00;
      alignmentOption = 0x00;
      borderLine = 0x00;
      borderColor1 = 0;
      borderColor2 = 0x00;
      fill = 0x20C0;
    } else {
      fontIndex = workBook.addCellFormatFont(cellFormat.font, false) + 6;

      formatIndex = GarnoRia.getWorkBook().addNumberFormat(cellFormat.format);

      if (formatIndex < 0) {
        formatIndex = 0;
      } else {
        formatIndex += 176;
      }

      protection |= saveProtection(cellFormat.protection, false);
      alignment = this.saveAlignment(cellFormat.alignment);
      alignmentOption = saveAlignmentOption(cellFormat, style);
      borderLine = saveBorderLine(cellFormat.border);
      borderColor1 = saveBorder_1(cellFormat.border);
      borderColor2 = saveFillAndBottonBorder(cellFormat.patterns,
          cellFormat.border);

      fill = this.savePatterns(cellFormat.patterns);
    }

    try {
      writer.writeOPCode(0xE0);
      writer.writeLength(20);
      writer.writeShort(fontIndex);
      writer.writeShort(formatIndex);
      writer.writeShort(protection);
      writer.writeShort(alignment);
      writer.writeShort(alignmentOption);
      writer.writeShort(borderLine);
      writer.writeShort(borderColor1);
      writer.writeInt(borderColor2);
      writer.writeShort(fill);
    } catch (Exception e) {
    }
  }

  /**
   * Bit 0x01 is locked, 0x02 is hidden and 0x04 marks a style record. A null protection sets only
   * the style bit, if any.
   */
  private int saveProtection(CellFormatProtection protection,
      boolean isStyle) {
    int protectionValue = 0x00;

    if (protection != null) {
      if (protection.locked) {
        protectionValue |= 0x0001;
      }

      if (protection.hidden) {
        protectionValue |= 0x0002;
      }
    }

    if (isStyle) {
      protectionValue |= 0x04;
    }

    return protectionValue;
  }

  /**
   * Packs alignment into one short: horizontal alignment in bits 0–2, wrap in bit 3 and vertical
   * alignment from bit 4. Vertical 1 with wrap and horizontal 2 gives ((1 << 1 | 1) << 3) | 2 =
   * 0x1A.
   */
  private int saveAlignment(CellFormatAlignment alignment) {
    int alignmentValue = 0x00;
    alignmentValue = 0x00;
    alignmentValue = alignmentValue << 1;
    alignmentValue = alignmentValue | 0x00;

    alignmentValue = alignmentValue << 3;
    alignmentValue = alignmentValue | alignment.verticalAlignment;

    alignmentValue = alignmentValue << 1;

    if (alignment.wrapText) {
      alignmentValue = alignmentValue | 0x01;
    }

    alignmentValue = alignmentValue << 3;
    alignmentValue = alignmentValue | alignment.horizonAlignment;

    return alignmentValue;
  }

  /**
   * The indentation is in the low bits and shrink-to-fit sets 0x20. For each part that differs
   * from the parent style's format (number format, font, alignment, border, fill, protection), one
   * flag from 0x0400 to 0x8000 is set.
   */
  private int saveAlignmentOption(CellFormat cellFormat, Style style) {
    int alignmentValue = 0x00;
    alignmentValue = cellFormat.alignment.indentation;

    if (cellFormat.alignment.shrinkToFit) {
      alignmentValue = alignmentValue | 0x20;
    }

    CellFormat cf;

    if (style != null) {
      cf = style.getCellFormat();

      if (!cellFormat.format.equals(cf.format)) {
        alignmentValue = alignmentValue | 0x0400;
      }

      if ((cf.font != null) && !cellFormat.font.equals(cf.font)) {
        alignmentValue = alignmentValue | 0x0800;
      }

      if ((cf.alignment != null) &&
          !cellFormat.alignment.equals(cf.alignment)) {
        alignmentValue = alignmentValue | 0x1000;
      }

      if ((cf.border != null) && !cellFormat.border.equals(cf.border)) {
        alignmentValue = alignmentValue | 0x2000;
      }

      if ((cf.patterns != null) &&
          !cellFormat.patterns.equals(cf.patterns)) {
        alignmentValue = alignmentValue | 0x4000;
      }

      if ((cf.protection != null) &&
          !cellFormat.protection.equals(cf.protection)) {
        alignmentValue = alignmentValue | 0x8000;
      }
    }

    return alignmentValue;
  }

  /**
   * Like saveAlignmentOption, but the part flags from 0x0400 to 0x8000 are set for each part the
   * style does not have active.
   */
  private int saveStyleAlignmentOption(CellFormatAlignment alignment,
      Style style) {
    int alignmentValue = 0x00;
    alignmentValue = alignment.indentation;

    if (alignment.shrinkToFit) {
      alignmentValue = alignmentValue | 0x20;
    }

    if (style != null) {
      if (!style.isNumberActive()) {
        alignmentValue = alignmentValue | 0x0400;
      }

      if (!style.isFontActive()) {
        alignmentValue = alignmentValue | 0x0800;
      }

      if (!style.isAlignActive()) {
        alignmentValue = alignmentValue | 0x1000;
      }

      if (!style.isBorderActive()) {
        alignmentValue = alignmentValue | 0x2000;
      }

      if (!style.isPatternActive()) {
        alignmentValue = alignmentValue | 0x4000;
      }

      if (!style.isProtectionActive()) {
        alignmentValue = alignmentValue | 0x8000;
      }
    }

    return alignmentValue;
  }

  /**
   * Returns the fill's color word: the foreground color index in the low 7 bits and the background
   * index in the next 7. Fill types under 30 put 64 in the upper field and the back color in the
   * lower. Red (ColorList[2]) gives 0x2000 | 10 = 0x200A. Other types put back color above and
   * fore color below.
   */
  private int savePatterns(CellFormatPatterns patterns) {
    if (patterns == null) {
      patterns = new CellFormatPatterns();
    }

    int patternValue, colorIndex;

    if (patterns.fillEffectsType < 30) {
      patternValue = 0x40;
      patternValue = patternValue << 7;

      if (patterns.backColor == null) {
        patternValue = patternValue | 0x08;
      } else {
        if ((colorIndex = this.getPalleteIndex(patterns.backColor)) ==
            -1) {
          patternValue = patternValue | 0x09;
        } else {
          patternValue = patternValue | (colorIndex + 8);
        }
      }
    } else {
      if (patterns.backColor == null) {
        patternValue = 0x09;
      } else {
        if ((colorIndex = this.getPalleteIndex(patterns.backColor)) ==
            -1) {
          patternValue = 0x09;
        } else {
          patternValue = colorIndex + 8;
        }
      }

      patternValue = patternValue << 7;

      if (patterns.foreColor == null) {
        patternValue = patternValue | 0x08;
      } else {
        if ((colorIndex = this.getPalleteIndex(patterns.foreColor)) ==
            -1) {
          patternValue = patternValue | 0x08;
        } else {
          patternValue = patternValue | (colorIndex + 8);
        }
      }
    }

    return patternValue;
  }

  /**
   * Linear search for an exact RGB match among the 56 palette entries. Returns -1 when none
   * matches.
   */
  private int getPalleteIndex(Color color) {
    for (int i = 0; i < 56; i++) {
      if (color.equals(ColorList[i])) {
        return i;
      }
    }

    return -1;
  }

  /**
   * Builds the 32-bit border and fill word. From the low bits: top color (7 bits), bottom color
   * (7), diagonal color (7), diagonal style (4), one zero bit, fill pattern (6). Solid fill with
   * no diagonal and null colors gives 0x04020408. Any exception, such as a missing border, yields
   * 0.
   */
  private int saveFillAndBottonBorder(CellFormatPatterns patterns,
      CellFormatBorder border) {
    try {
      int borderLineValue = 0x00;

      if (patterns == null) {
        borderLineValue = 0x00;
      } else {
        borderLineValue = this.getFillEffectsStyle(patterns.fillEffectsType);
      }

      borderLineValue = borderLineValue << 1;
      borderLineValue = borderLineValue << 4;
      borderLineValue = borderLineValue |
          getBorderLineStyle(border.getSlashLine()
          .getStyle());

      Color borderLineColor;
      int colorIndex;

      borderLineValue = borderLineValue << 7;
      borderLineColor = border.getSlashLine().getColor();

      if (borderLineColor == null) {
        borderLineValue = borderLineValue | 0x08;
      } else {
        if ((colorIndex = this.getPalleteIndex(borderLineColor)) == -1) {
          borderLineValue = borderLineValue | 0x08;
        } else {
          borderLineValue = borderLineValue | (colorIndex + 8);
        }
      }

      borderLineValue = borderLineValue << 7;
      borderLineColor = border.getBottomLine().getColor();

      if (borderLineColor == null) {
        borderLineValue = borderLineValue | 0x08;
      } else {
        if ((colorIndex = this.getPalleteIndex(borderLineColor)) == -1) {
          borderLineValue = borderLineValue | 0x08;
        } else {
          borderLineValue = borderLineValue | (colorIndex + 8);
        }
      }

      borderLineValue = borderLineValue << 7;
      borderLineColor = border.getTopLine().getColor();

      if (borderLineColor == null) {
        borderLineValue = borderLineValue | 0x08;
      } else {
        if ((colorIndex = this.getPalleteIndex(borderLineColor)) == -1) {
          borderLineValue = borderLineValue | 0x08;
        } else {
          borderLineValue = borderLineValue | (colorIndex + 8);
        }
      }

      return borderLineValue;
    } catch (Exception e) {
      return 0;
    }
  }

  /**
   * Maps the model's border styles 1–13 to the line style codes of the file. 0 and unknown styles
   * give 0, no line.
   */
  private int getBorderLineStyle(byte lineIndex) {
    int transType = 0;

    switch (lineIndex) {
      case 1:
        transType = 0x7;
        break;

      case 2:
        transType = 0x4;
        break;

      case 3:
        transType = 0xB;
        break;

      case 4:
        transType = 0x9;
        break;

      case 5:
        transType = 3;
        break;

      case 6:
        transType = 1;
        break;

      case 7:
        transType = 0xC;
        break;

      case 8:
        transType = 0xD;
        break;

      case 9:
        transType = 0xA;
        break;

      case 10:
        transType = 0x08;
        break;

      case 11:
        transType = 0x02;
        break;

      case 12:
        transType = 0x05;
        break;

      case 13:
        transType = 0x06;
        break;

      default:
        break;
    }

    return transType;
  }

  /**
   * 0 is no fill and 1–29 is solid (1). Higher model values map to pattern codes through the
   * table, and any value not listed gets 2.
   */
  private int getFillEffectsStyle(byte styleIndex) {
    if (styleIndex == 0) {
      return 0;
    }

    if (styleIndex < 30) {
      return 1;
    }

    int transType = 2;

    switch (styleIndex) {
      case 63:
        transType = 0x12;
        break;

      case 64:
        transType = 0x11;
        break;

      case 66:
        transType = 9;
        break;

      case 68:
        transType = 2;
        break;

      case 70:
        transType = 3;
        break;

      case 71:
        transType = 0xA;
        break;

      case 74:
        transType = 0xD;
        break;

      case 75:
        transType = 8;
        break;

      case 76:
        transType = 7;
        break;

      case 80:
        transType = 0xC;
        break;

      case 81:
        transType = 0xB;
        break;

      case 84:
        transType = 6;
        break;

      case 85:
        transType = 5;
        break;

      case 102:
        transType = 0xF;
        break;

      default:
        break;
    }

    return transType;
  }

  /**
   * Packs the four line styles into 4-bit fields: left in bits 0–3, right 4–7, top 8–11 and bottom
   * 12–15. A bottom style of 6 alone gives 0x1000. Any exception yields 0.
   */
  private int saveBorderLine(CellFormatBorder border) {
    try {
      int borderLineValue = 0x00;
      borderLineValue = getBorderLineStyle(border.getBottomLine()
          .getStyle());
      borderLineValue = borderLineValue << 4;
      borderLineValue = borderLineValue |
          getBorderLineStyle(border.getTopLine().getStyle());

      borderLineValue = borderLineValue << 4;
      borderLineValue = borderLineValue |
          getBorderLineStyle(border.getRightLine().getStyle());
      borderLineValue = borderLineValue << 4;
      borderLineValue = borderLineValue |
          getBorderLineStyle(border.getLeftLine().getStyle());

      return borderLineValue;
    } catch (Exception e) {
      return 0;
    }
  }

  /**
   * Left color in bits 0–6 and right color in bits 7–13, with the reverse and slash diagonal flags
   * above them. Two null colors with no diagonals give 0x0408.
   */
  private int saveBorder_1(CellFormatBorder border) {
    try {
      int borderColorValue = 0x00;

      if (border.getReverseLine().getStyle() != 0) {
        borderColorValue = 0x01;
      }

      if (border.getSlashLine().getStyle() != 0) {
        borderColorValue = borderColorValue | 0x02;
      }

      Color borderLineColor;
      int colorIndex;

      borderColorValue = borderColorValue << 7;
      borderLineColor = border.getRightLine().getColor();

      if (borderLineColor == null) {
        borderColorValue = borderColorValue | 0x08;
      } else {
        if ((colorIndex = this.getPalleteIndex(borderLineColor)) == -1) {
          borderColorValue = borderColorValue | 0x08;
        } else {
          borderColorValue = borderColorValue | (colorIndex + 8);
        }
      }

      borderColorValue = borderColorValue << 7;
      borderLineColor = border.getLeftLine().getColor();

      if (borderLineColor == null) {
        borderColorValue = borderColorValue | 0x08;
      } else {
        if ((colorIndex = this.getPalleteIndex(borderLineColor)) == -1) {
          borderColorValue = borderColorValue | 0x08;
        } else {
          borderColorValue = borderColorValue | (colorIndex + 8);
        }
      }

      return borderColorValue;
    } catch (Exception e) {
      return 0;
    }
  }

  private int saveBorder_2(CellFormatBorder border) {
    return 0;
  }

  /**
   * Writes a built-in style record: 0x8000 marks it built-in, joined with its format's XF index,
   * then the built-in number chosen from the name and level 0xFF.
   */
  private void saveDefaultStyle(Style style) {
    int builtInNumber = 0, xfIndex;
    String styleName = style.getName();
    CellFormat cf = style.getCellFormat();

    if (styleName.equals("Normal")) {
      builtInNumber = 0;
    } else if (styleName.equals("Percentage")) {
      builtInNumber = 5;
    } else if (styleName.equals("Comma")) {
      builtInNumber = 3;
    } else if (styleName.equals("Comma[0]")) {
      builtInNumber = 6;
    } else if (styleName.equals("Currency")) {
      builtInNumber = 4;
    } else if (styleName.equals("Currency[0]")) {
      builtInNumber = 7;
    }

    xfIndex = 0x8000;
    xfIndex |= GarnoRia.getWorkBook().addCellFormat(cf, false) + 16;

    try {
      writer.writeOPCode(0x293);
      writer.writeLength(4);
      writer.writeShort(xfIndex);
      writer.writeByte(builtInNumber);
      writer.writeByte(0xFF);
    } catch (Exception e) {
    }
  }

  /**
   * The Normal style: built-in 0 on XF 0, the first default style XF.
   */
  private void saveDefaultStyle() {
    try {
      writer.writeOPCode(0x293);
      writer.writeLength(4);
      writer.writeShort(0x8000);
      writer.writeByte(0x00);
      writer.writeByte(0xFF);
    } catch (Exception e) {
    }
  }

  /**
   * Remembers where the first bound-sheet record starts so setBoundSheet can patch each stream
   * position in sheet order.
   */
  private void saveAllBoundSheet() {
    try {
      this.boundSheetOffset = writer.getFilePointer();

      int sheetSize = workBook.getSize();

      for (int i = 0; i < sheetSize; i++) {
        String sheetName = workBook.getSheet(i).getName();
        this.saveBoundSheet(sheetName);
      }
    } catch (Exception ex) {
      ex.printStackTrace();
    }
  }

  private void saveBoundSheet(String sheetName) {
    try {
      writer.writeOPCode(0x85);
      // 4-byte stream position, written as 0 until patched, then 2 option bytes, a 1-byte char
      // count, a UTF-16 flag byte and the name: 8 + 2 × length.
      writer.writeLength(8 + sheetName.length() * 2);
      writer.writeInt(0);

      writer.writeShort(0x00);
      writer.writeByte(sheetName.length());
      writer.writeByte(0x01);
      writer.write(sheetName.getBytes("UTF-16LE"));
    } catch (Exception e) {
    }
  }

  /**
   * Starts from fixed window flags, clears 0x02 when gridlines are hidden and adds 0x08 for a
   * frozen pane. The second byte marks frozen (0x1), selected (0x2) and displayed (0x4). The top
   * row and left column are written 0-based.
   */
  private void saveWindow2(Sheet sheet) {
    int grbit1 = 0xb6, grbit2 = 0;

    writer.writeOPCode(574);
    writer.writeLength(18);

    if (!sheet.viewGrid) {
      grbit1 = grbit1 - 0x02;
    }

    if (sheet.isFixed()) {
      grbit1 = grbit1 + 0x08;
    }

    writer.writeByte(grbit1);

    if (sheet.isFixed()) {
      grbit2 = grbit2 | 0x1;
    }

    if (isSheetSelected(sheet)) {
      grbit2 = grbit2 | 0x2;
    }

    if (isSheetDisplayed(sheet)) {
      grbit2 = grbit2 | 0x4;
    }

    writer.writeByte(grbit2);
    writer.writeShort(sheet.getStartRowIndex() - 1); // row
    writer.writeShort(sheet.getStartColumnIndex() - 1); // column
    writer.writeInt(0);
    writer.writeReserved(8);
  }

  /**
   * The freeze position in columns and rows, then the first row and column of the scrolling pane,
   * 0-based.
   */
  private void savePane(Sheet sheet) {
    int colIndex, rowIndex;

    colIndex = sheet.getFixedColumnIndex();
    rowIndex = sheet.getFixedRowIndex();
    writer.writeOPCode(0x41);
    writer.writeLength(10);
    writer.writeShort(colIndex);
    writer.writeShort(rowIndex);
    writer.writeShort(sheet.rows.getBaseIndex() - 1);
    writer.writeShort(sheet.columns.getBaseIndex() - 1);
    writer.writeReserved(2);
  }

  private void setCalcMode() {
    writer.writeOPCode(0x0D); // Calculation Mode
    writer.writeLength(2);
    writer.writeShort(1);
    writer.writeOPCode(0x0C); // Calculation Repeat
    writer.writeLength(2);
    writer.writeShort(100);
    writer.writeOPCode(0x0F); // Reference
    writer.writeLength(2);
    writer.writeShort(1);
  }

  private void saveReCalc() {
    writer.writeOPCode(0x5F);
    writer.writeLength(2);
    writer.writeShort(1);
  }

  /**
   * A sheet is selected when isSameReal matches it to any sheet in the workbook's selection.
   * isSheetDisplayed checks only the current sheet.
   */
  private boolean isSheetSelected(Sheet sheet) {
    for (int i = 0; i < workBook.getSelectedSheets().getSize(); i++) {
      if (sheet.isSameReal(workBook.getSelectedSheets().getSheet(i))) {
        return true;
      }
    }

    return false;
  }

  private boolean isSheetDisplayed(Sheet sheet) {
    if (sheet.isSameReal(workBook.currentSheet)) {
      return true;
    }

    return false;
  }

  /**
   * Active cell, then the index of the active range, the range count and 6 bytes per range. With
   * one range the length is 9 + 6 = 15.
   */
  private void saveSelection(Sheet sheet) throws IOException {
    writer.writeOPCode(0x1D);

    int selectionLength = sheet.currentSelection.size() * 6;
    writer.writeLength(9 + selectionLength);

    writer.writeByte(0x03);

    writer.writeShort(sheet.getCurrentSelectedRange()
        .getStartRowIndex() - 1);
    writer.writeShort(sheet.getCurrentSelectedRange()
        .getStartColumnIndex() - 1);
    writer.writeShort(sheet.currentSelection.getCurrentSeletedRangeIndex());
    writer.writeOPCode(sheet.currentSelection.size());

    for (int i = 0; i < sheet.currentSelection.size(); i++) {
      SelectedRange selectedRange = sheet.currentSelection.getSelectedRange(i);
      this.saveSelectedRange(selectedRange);
    }
  }

  /**
   * Rows are written as shorts and columns as single bytes, all 0-based.
   */
  private void saveSelectedRange(SelectedRange selectedRange)
      throws IOException {
    writer.writeShort(selectedRange.getStartRowIndex() - 1);
    writer.writeShort(selectedRange.getEndRowIndex() - 1);
    writer.writeByte(selectedRange.getStartColumnIndex() - 1);
    writer.writeByte(selectedRange.getEndColumnIndex() - 1);
  }

  /**
   * Styles are registered before any sheet's format parts, so each non-Normal style format takes
   * an earlier list position than every cell format.
   */
  private void makeFormatPartsList(WorkBook wb) {
    Styles styles = wb.getStyles();
    int size = styles.getSize();

    for (int i = 0; i < size; i++) {
      Style style = (Style) styles.elementAt(i);
      this.makeStyleList(style);
    }

    for (int i = 0; i < wb.getSize(); i++) {
      FormatParts formatParts = wb.getSheet(i).getFormatParts();
      this.saveFormatPart(wb.getSheet(i), formatParts);
    }
  }

  /**
   * Registers a style's number format, its font when one exists or the style is not Normal, and
   * its cell format unless it is Normal, which maps to the default XF.
   */
  private void makeStyleList(Style style) {
    CellFormat cf = style.getCellFormat();
    String styleName = cf.getStyleName();

    if (cf.format != null) {
      GarnoRia.getWorkBook().addNumberFormat(cf.format);
    }

    if ((cf.font != null) || !styleName.equals("Normal")) {
      GarnoRia.getWorkBook().addCellFormatFont(cf.font, false);
    }

    if (!styleName.equals("Normal")) {
      workBook.addCellFormat(cf, false);
    }
  }

  /**
   * First decides which columns get a column-wide format, then registers every format part that is
   * not plain Normal. The column list is created here if missing and is used again by
   * saveExtendedColumns.
   */
  private void saveFormatPart(Sheet sheet, FormatParts formatParts) {
    Style normalStyle = GarnoRia.getWorkBook().getStyles().getNormalStyle();
    int formatPartSize = formatParts.getSize(), size = this.getMaxColumnIndex(sheet);

    if (sheet.columnCellFormatList == null) {
      sheet.initColumnCellFormatList();
    }

    for (int i = 1; i <= size; i++) {
      Vector columnParts = formatParts.getForamtPartByColumnIndex(i);
      this.makeColumnFormatList(sheet, columnParts, i);
    }

    for (int j = 0; j < formatPartSize; j++) { // == formatPart number
      FormatPart formatPart = (FormatPart) formatParts.partList.elementAt(j);

      if (!formatPart.getStyle().equals(normalStyle) ||
          (formatPart.getUserCellFormat() != null)) {
        this.makeCellFormatList(sheet, formatPart);
      }
    }
  }

  /**
   * A user format becomes the column format when its span in this column exceeds 32768 rows. A
   * part reaching left of col counts from row 1, and one reaching right counts to row 65536. A
   * part over columns 2–4 and rows 10–20 qualifies at columns 2 and 3 but not at 4.
   */
  private void makeColumnFormatList(Sheet sheet, Vector formatList, int col) {
    boolean hasColumnFormat = false;
    int size = formatList.size(), startRow, endRow;

    for (int i = 0; i < size; i++) {
      FormatPart formatPart = (FormatPart) formatList.elementAt(i);

      if (formatPart.getUserCellFormat() != null) {
        startRow = formatPart.getStartRowIndex();
        endRow = formatPart.getEndRowIndex();

        if (formatPart.getStartColumnIndex() < col) {
          startRow = 1;
        }

        if (formatPart.getEndColumnIndex() > col) {
          endRow = 65536;
        }

        if ((endRow - startRow) > 32768) {
          CellFormat cellFormat = formatPart.getUserCellFormat();

          if (cellFormat == null) {
            return;
          }

          cellFormat.isColumn = true;
          sheet.columnCellFormatList.put(new Integer(col),
              formatPart.getCellFormat());
          hasColumnFormat = true;

          break;
        }
      }
    }

    // Once the column has a format, cells are created for every row of the parts without a user
    // format. Those cells then get their own records instead of showing the column format.
    if (hasColumnFormat) {
      for (int i = 0; i < size; i++) {
        FormatPart formatPart = (FormatPart) formatList.elementAt(i);
        CellFormat cellFormat = formatPart.getUserCellFormat();

        startRow = formatPart.getStartRowIndex();
        endRow = formatPart.getEndRowIndex();

        if (cellFormat == null) {
          if (formatPart.getStartColumnIndex() < col) {
            startRow = 1;
          }

          if (formatPart.getEndColumnIndex() > col) {
            endRow = 65536;
          }

          for (int j = startRow; j <= endRow; j++) {
            sheet.createCell(col, j);
          }
        }
      }
    } else {
      return;
    }
  }

  /**
   * Part indexes are (column - 1) × 65536 + (row - 1), so 131077 is column 3, row 6. The first
   * column runs from the start row to 65536, middle columns are full, and the last column runs
   * from row 1 to the end row. Cells are created across that span so each one gets a record.
   */
  private void makeCellFormatList(Sheet sheet, FormatPart formatPart) {
    ColumnCellFormatList columnFormatList = sheet.columnCellFormatList;
    int startRowIndex = (formatPart.getStartIndex() % 65536) + 1;
    int endRowIndex = (formatPart.getEndIndex() % 65536) + 1;

    int startColumnIndex = (formatPart.getStartIndex() / 65536) + 1;
    int endColumnIndex = (formatPart.getEndIndex() / 65536) + 1;

    for (int i = startColumnIndex; i <= endColumnIndex; i++) {
      // Creating cells skips every column whose column format is this very part's format.
      // Those rows are covered by the column record.
      if (!columnFormatList.containsKey(new Integer(i)) ||
          !formatPart.getCellFormat().isColumn) {
        int firstRow = (i == startColumnIndex) ? startRowIndex : 1;
        int lastRow = (i == endColumnIndex) ? endRowIndex : 65536;

        for (int j = firstRow; j <= lastRow; j++) {
          sheet.createCell(i, j);
        }
      }
    }

    // The part's number format, font and cell format are registered now, while the lists are still
    // open, so the later writes find them in place.
    String format = formatPart.getCellFormat().format;

    if (format != null) {
      GarnoRia.getWorkBook().addNumberFormat(format);
    }

    if (formatPart.getCellFormat().font != null) {
      workBook.addCellFormatFont(formatPart.getCellFormat().font, false);
    }

    workBook.addCellFormat(formatPart.getCellFormat(), false);
  }

  /**
   * One font record per registered font in list order, written after the five defaults. This is
   * why their indexes are list position plus 6.
   */
  private void saveAddedFont(WorkBook wb) throws IOException {
    int fontSize = wb.getCellFormatFontSize();

    for (int i = 0; i < fontSize; i++) {
      this.saveFont(wb.getCellFormatFont(i));
    }
  }

  /**
   * Formats with a style name are written as style records. Formats with cellFormatType 2 are
   * written as cell records with no parent style, and all others as cell records that name their
   * parent style's XF.
   */
  private void saveAddedExtendedFormat(WorkBook wb) {
    int xfNumber = wb.getCellFormatSize();

    for (int i = 0; i < xfNumber; i++) {
      CellFormat cellFormat = wb.getCellFormat(i);

      if (cellFormat.getStyleName().length() > 0) {
        this.saveExtendedStyleFormat(cellFormat);
      } else {
        if (cellFormat.cellFormatType == 2) {
          this.saveExtendedCellFormat(cellFormat, false);
        } else {
          this.saveExtendedCellFormat(cellFormat, true);
        }
      }
    }
  }

  /**
   * 2 bytes of count plus 4 bytes per color (red, green, blue, 0): 2 + 56 × 4 = 226.
   */
  private void savePallete() {
    writer.writeOPCode(146);
    writer.writeLength(226);
    writer.writeShort(56);

    for (int i = 0; i < 56; i++) {
      writer.writeByte(ExcelWriteMain.this.ColorList[i].getRed());
      writer.writeByte(ExcelWriteMain.this.ColorList[i].getGreen());
      writer.writeByte(ExcelWriteMain.this.ColorList[i].getBlue());
      writer.writeByte(0);
    }
  }

  /**
   * Normal is skipped because saveDefaultStyle() already wrote it. The five other built-in names
   * get built-in records, and every other style gets a named user record.
   */
  private void saveAddedStyle(WorkBook workBook) throws IOException {
    Styles styles = workBook.getStyles();
    int size = styles.getSize();

    for (int i = 0; i < size; i++) {
      Style style = (Style) styles.elementAt(i);
      String styleName = style.getName();

      if (styleName.equals("Normal")) {
        continue;
      } else if (styleName.equals("Percentage") ||
          styleName.equals("Comma") || styleName.equals("Comma[0]") ||
          styleName.equals("Currency") || styleName.equals("Currency[0]")) {
        this.saveDefaultStyle(style);
      } else {
        this.saveStyle(style);
      }
    }
  }

  /**
   * A user style record: the style's XF index plus 0x10, then a 2-byte char count, a flag byte and
   * the UTF-16 name, giving 5 + name bytes.
   */
  private void saveStyle(Style style) throws IOException {
    CellFormat cf = style.getCellFormat();
    String styleName = style.getName();

    int nameLength = styleName.getBytes("UTF-16LE").length;

    writer.writeOPCode(0x293);
    writer.writeLength(5 + nameLength);
    writer.writeShort(workBook.addCellFormat(cf, false) + 0x10);
    writer.writeShort(styleName.length());
    writer.writeByte(1);
    writer.writeUniCodeChars(styleName);
  }

  /**
   * Collects every part's conditional format with its range, writes them, then empties the list,
   * which is shared across sheets.
   */
  private void saveConditionalFormat(Sheet sheet) throws IOException {
    FormatParts fps = sheet.getFormatParts();
    int size = fps.getSize();

    for (int i = 0; i < size; i++) {
      FormatPart fp = (FormatPart) fps.partList.elementAt(i);

      if (fp.getConditionalCellFormat() != null) {
        this.saveConditionalFormatPart(fp);
      }
    }

    this.saveConditionalCellFormat();
    conditionalFormatList.removeAllElements();
  }

  private void saveConditionalFormatPart(FormatPart formatPart) {
    ConditionalCellFormat format = formatPart.getConditionalCellFormat();
    // Row and column numbers are decoded from the part's index as in makeCellFormatList, and the
    // list receives them 1-based.
    int startRowIndex = (formatPart.getStartIndex() % 65536) + 1;
    int endRowIndex = (formatPart.getEndIndex() % 65536) + 1;

    int startColumnIndex = (formatPart.getStartIndex() / 65536) + 1;
    int endColumnIndex = (formatPart.getEndIndex() / 65536) + 1;
    Range range = new Range(startColumnIndex, startRowIndex, endColumnIndex,
        endRowIndex);
    conditionalFormatList.addConditionalCellFormat(format, range);
  }

  /**
   * For each conditional format, writes a header listing its ranges and their enclosing range,
   * then one record per condition. The 14 is the count, a zero short, 8 bytes of enclosing range
   * and the range count; each range adds 8.
   */
  private void saveConditionalCellFormat() throws IOException {
    ConditionalCellFormatRange formatRange;
    ConditionalCellFormat format;
    Vector rangeInfo;
    Range entierRange;
    int size = conditionalFormatList.size();
    ByteArrayOutputStream rangeStream = new ByteArrayOutputStream();

    for (int i = 0; i < size; i++) {
      formatRange = (ConditionalCellFormatRange) conditionalFormatList.elementAt(i);
      format = formatRange.getConditionalCellFormat();
      rangeInfo = formatRange.getRangeList();
      entierRange = formatRange.getEntierRange();
      rangeStream.reset();
      this.writeRange(rangeStream, rangeInfo);
      writer.writeOPCode(0x1B0);
      writer.writeLength(14 + rangeStream.size());
      writer.writeShort(format.getSize());
      writer.writeShort(0x00);
      writer.writeShort(entierRange.getStartRowIndex() - 1);
      writer.writeShort(entierRange.getEndRowIndex() - 1);
      writer.writeShort(entierRange.getStartColumnIndex() - 1);
      writer.writeShort(entierRange.getEndColumnIndex() - 1);
      writer.writeShort(rangeInfo.size());
      writer.write(rangeStream.toByteArray());
      this.writeConditionalCellFormat(format);
    }
  }

  private void writeConditionalCellFormat(ConditionalCellFormat format)
      throws IOException {
    int size = format.getSize();
    Condition condition;

    for (int i = 0; i < size; i++) {
      condition = format.getCondition(i);
      this.saveCondition(condition);
    }
  }

  /**
   * Operator codes come from getConditionOperator. A nonzero operator makes the condition type 1
   * and a zero one makes it 0. The formatting block is written before the two formulas, and the 6
   * is type, operator and the two 2-byte formula lengths.
   */
  private void saveCondition(Condition condition) throws IOException {
    int operatorType = getConditionOperator(condition.getConditionType()),
        formatType;

    if (operatorType == 0x00) {
      formatType = 0x00;
    } else {
      formatType = 0x01;
    }

    ByteArrayOutputStream formatStream = new ByteArrayOutputStream();
    byte[] firstExpression, secondExpression;

    if (condition.getFirstExpression() != null) {
      firstExpression = saveExpressionValue(condition.getFirstExpression());
    } else {
      firstExpression = new byte[0];
    }

    if (condition.getSecondExpression() != null) {
      secondExpression = saveExpressionValue(condition.getSecondExpression());
    } else {
      secondExpression = new byte[0];
    }

    writeConditionalFormat(formatStream, condition.getCellFormat());

    int length = 6 + firstExpression.length + secondExpression.length +
        formatStream.size();
    writer.writeOPCode(0x01B1);
    writer.writeLength(length);
    writer.writeByte(formatType);
    writer.writeByte(operatorType);
    writer.writeShort(firstExpression.length);
    writer.writeShort(secondExpression.length);
    writer.write(formatStream.toByteArray());
    writer.write(firstExpression);
    writer.write(secondExpression);
  }

  /**
   * Starts with the low 24 bits set. For each block present it sets that block's presence bit and
   * clears a group of low bits. The blocks then follow in the order font, border, fill, after a
   * 2-byte 2.
   */
  private void writeConditionalFormat(ByteArrayOutputStream stream,
      CellFormat cellFormat) throws IOException {
    int formatDefault = 0xFFFFFF;

    if (cellFormat.font != null) {
      formatDefault |= 0x04000000;
      formatDefault &= ~0x00C00000;
    }

    if (cellFormat.border != null) {
      formatDefault |= 0x10000000;
      formatDefault &= ~0x00003C00;
    }

    if (cellFormat.patterns != null) {
      formatDefault |= 0x20000000;
      formatDefault &= ~0x00C40000;
    }

    stream.write(writer.getBytesFromInt(formatDefault));
    stream.write(writer.getBytesFromShort(2));

    if (cellFormat.font != null) {
      this.saveConditionalFormatFont(stream, cellFormat.font);
    }

    if (cellFormat.border != null) {
      this.saveConditionalFormatBorder(stream, cellFormat.border);
    }

    if (cellFormat.patterns != null) {
      this.saveConditionalFormatPatterns(stream, cellFormat.patterns);
    }
  }

  /**
   * Fill types below 30 write 0, and others write the mapped pattern times 4. A null color gives 0
   * and a found color gets +8. Background goes in the upper 7-bit field and foreground in the
   * lower.
   */
  private void saveConditionalFormatPatterns(ByteArrayOutputStream stream,
      CellFormatPatterns patterns) throws IOException {
    int fillEffects, backColor, foreColor, colorValue;

    if (patterns.fillEffectsType < 30) {
      fillEffects = 0;
    } else {
      fillEffects = this.getFillEffectsStyle(patterns.fillEffectsType) * 4;
    }

    backColor = (patterns.getBackColor() == null) ? 0 : getPalleteIndex(patterns.getBackColor());
    foreColor = (patterns.getForeColor() == null) ? 0 : getPalleteIndex(patterns.getForeColor());

    if (backColor != 0) {
      backColor += 8;
    }

    if (foreColor != 0) {
      foreColor += 8;
    }

    colorValue = backColor;
    colorValue = colorValue << 7;
    colorValue |= foreColor;

    stream.write(0x12);
    stream.write(fillEffects);
    stream.write(writer.getBytesFromShort(colorValue));
  }

  /**
   * Line styles as in saveBorderLine, then right and left colors in one short and bottom and top
   * colors in another. A null color gives 0, otherwise its palette position + 8.
   */
  private void saveConditionalFormatBorder(ByteArrayOutputStream stream,
      CellFormatBorder border) throws IOException {
    Color leftLineColor = border.getLeftLine().getColor();
    Color rightLineColor = border.getRightLine().getColor();
    Color topLineColor = border.getTopLine().getColor();
    Color bottomLineColor = border.getBottomLine().getColor();
    int leftLineColorIndex = 0, rightLineColorIndex = 0;
    int topLineColorIndex = 0, bottomLineColorIndex = 0;
    int lineStyle, lineColorValue1, lineColorValue2;

    if (leftLineColor != null) {
      leftLineColorIndex = getPalleteIndex(leftLineColor) + 8;
    }

    if (rightLineColor != null) {
      rightLineColorIndex = getPalleteIndex(rightLineColor) + 8;
    }

    if (topLineColor != null) {
      topLineColorIndex = getPalleteIndex(topLineColor) + 8;
    }

    if (bottomLineColor != null) {
      bottomLineColorIndex = getPalleteIndex(bottomLineColor) + 8;
    }

    lineStyle = this.saveBorderLine(border);
    lineColorValue1 = rightLineColorIndex;
    lineColorValue1 = lineColorValue1 << 7;
    lineColorValue1 = lineColorValue1 | leftLineColorIndex;
    lineColorValue2 = bottomLineColorIndex;
    lineColorValue2 = lineColorValue2 << 7;
    lineColorValue2 = lineColorValue2 | topLineColorIndex;

    stream.write(writer.getBytesFromShort(lineStyle));
    stream.write(writer.getBytesFromShort(lineColorValue1));
    stream.write(writer.getBytesFromShort(lineColorValue2));
    stream.write(writer.getBytesFromShort(0xBA00));
  }

  /**
   * Fixed leading and trailing byte blocks surround the variable font fields. These are the style
   * flags (0x2 italic, 0x80 strike), the weight (700 for bold, 1024 for italic only), the
   * underline code, and the color index or -1. Further flag words depend on whether a color is
   * set.
   */
  private void saveConditionalFormatFont(ByteArrayOutputStream stream,
      CellFormatFont font) throws IOException {
    byte[] preConst = {
        0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, (byte) 0xDF,
        0x3F, (byte) 0x8A, 0x1D, 0x3C, (byte) 0xFC, (byte) 0xFD, 0x7E,
        (byte) 0xDF, 0x3F, 0x4E, 0x4A, 0x54, 0x30, 0x00, 0x00, 0x00, 0x00, 0x65,
        0x10, 0x00, 0x30, (byte) 0xF0, 0x59, 0x54, 0x30, (byte) 0xEC, 0x04,
        (byte) 0xC8, 0x00, 0x4C, 0x00, 0x00, 0x00, (byte) 0x89, 0x10, 0x00, 0x30,
        (byte) 0xEC, 0x04, (byte) 0xC8, 0x00, (byte) 0xF0, 0x59, 0x54, 0x30,
        0x4C, 0x00, 0x00, 0x00, 0x4E, 0x4A, 0x54, 0x30, (byte) 0xFF,
        (byte) 0xFF, (byte) 0xFF, (byte) 0xFF
    };
    byte[] postConst = {
        0, 0, 0, 1, 0, 0, 0, 0, 0, 0, 0, (byte) 0xFF, (byte) 0xFF, (byte) 0xFF,
        0x7F, 0x01, 0
    };
    int fontData1 = 0, fontData2 = 0, fontData3 = 0, fontColorIndex;
    Color fontColor = font.getFontColor();
    int fontData4 = 0, fontData5 = 0, fontData6 = 0;

    fontColorIndex = 0;

    if (fontColor != null) {
      fontColorIndex = getPalleteIndex(fontColor) + 8;
    }

    if (font.fontItalic) {
      fontData1 |= 0x2;
    }

    if (font.strikeThrough) {
      fontData1 |= 0x80;
    }

    if (font.fontBold) {
      fontData2 = 700;
    } else {
      if (font.fontItalic) {
        fontData2 = 1024;
      }
    }

    if (font.underline == 0) {
      fontData3 = 0;
    } else if (font.underline == 1) {
      fontData3 = 1;
    } else if (font.underline == 2) {
      fontData3 = 2;
    } else if (font.underline == 3) {
      fontData3 = 33;
    } else {
      fontData3 = 34;
    }

    stream.write(preConst);
    stream.write(writer.getBytesFromInt(fontData1));
    stream.write(writer.getBytesFromInt(fontData2));
    stream.write(writer.getBytesFromInt(fontData3));

    if (font.getFontColor() != null) {
      fontData4 = font.getStrikethrough() ? 24 : 152;
      fontData4 |= !font.getFontBold() && !font.getFontItalic() ? 2 : 0;

      if (font.getUnderline() != 0) {
        fontData5 = 1;
      } else {
        fontData5 = 0;
      }

      fontData6 = !font.getFontBold() && !font.getFontItalic() ? 1 : 0;
    }

    if (font.getFontColor() != null) {
      stream.write(writer.getBytesFromInt(fontColorIndex));
    } else {
      stream.write(writer.getBytesFromInt(-1));
    }

    stream.write(writer.getBytesFromInt(0));
    stream.write(writer.getBytesFromInt(fontData4));
    stream.write(writer.getBytesFromInt(1));
    stream.write(writer.getBytesFromInt(fontData5));
    stream.write(fontData6);
    stream.write(postConst);
  }

  /**
   * Model condition types 0–7 map to operator codes 1–8. Any other type gives 0.
   */
  private int getConditionOperator(byte type) {
    int operatorType;

    switch (type) {
      case 0:
        operatorType = 0x01;
        break;

      case 1:
        operatorType = 0x02;
        break;

      case 2:
        operatorType = 0x03;
        break;

      case 3:
        operatorType = 0x04;
        break;

      case 4:
        operatorType = 0x05;
        break;

      case 5:
        operatorType = 0x06;
        break;

      case 6:
        operatorType = 0x07;
        break;

      case 7:
        operatorType = 0x08;
        break;

      default:
        operatorType = 0x00;
        break;
    }

    return operatorType;
  }

  /**
   * Written even when the sheet has no merges, as a count of 0. Each range adds 8 bytes, so 3
   * ranges give 26.
   */
  private void saveCellMurge(Sheet sheet) throws IOException {
    CellMergeInfo mergeInfo = sheet.getCellMergeInfo();
    int size = mergeInfo.size();
    Range range;

    writer.writeOPCode(0xE5);
    writer.writeLength(2 + size * 8);
    writer.writeShort(size);

    for (int i = 0; i < size; i++) {
      range = (Range) mergeInfo.elementAt(i);
      writer.writeShort(range.getStartRowIndex() - 1);
      writer.writeShort(range.getEndRowIndex() - 1);
      writer.writeShort(range.getStartColumnIndex() - 1);
      writer.writeShort(range.getEndColumnIndex() - 1);
    }
  }

  /**
   * 8 bytes per range: start and end row, then start and end column, all 0-based shorts.
   * IOException from the in-memory stream is ignored.
   */
  private void writeRange(ByteArrayOutputStream stream, Vector vector) {
    int size = vector.size();

    for (int i = 0; i < size; i++) {
      try {
        Range range = (Range) vector.elementAt(i);
        stream.write(writer.getBytesFromShort(range.getStartRowIndex() - 1));
        stream.write(writer.getBytesFromShort(range.getEndRowIndex() - 1));
        stream.write(writer.getBytesFromShort(range.getStartColumnIndex() - 1));
        stream.write(writer.getBytesFromShort(range.getEndColumnIndex() - 1));
      } catch (IOException ioe) {
      }
    }
  }

  /**
   * Writes each registered number format at index 176 + position, the offset the XF writers add.
   * The length is 5 + UTF-16 bytes, so "0.00" gives 13.
   */
  private void saveNumberFormat(WorkBook workBook) throws IOException {
    int size = workBook.getNumberFormatSize();

    for (int i = 0; i < size; i++) {
      String format = workBook.getNumberFormat(i);
      writer.writeOPCode(0x041E);
      writer.writeLength(5 + format.getBytes("UTF-16LE").length);
      writer.writeShort(i + 176);
      writer.writeShort(format.length());
      writer.writeByte(1);
      writer.writeUniCodeChars(format);
    }
  }

  /**
   * Empty header and footer records. The centering records below write 0.
   */
  public void saveHeader() throws IOException {
    writer.writeOPCode(0x14);
    writer.writeLength(0);
  }

  public void saveFooter() throws IOException {
    writer.writeOPCode(0x15);
    writer.writeLength(0);
  }

  public void saveHCenter() throws IOException {
    writer.writeOPCode(0x83);
    writer.writeLength(2);
    writer.writeShort(0);
  }

  public void saveVCenter() throws IOException {
    writer.writeOPCode(0x84);
    writer.writeLength(2);
    writer.writeShort(0);
  }

  /**
   * A page setup record of 17 fixed shorts, 34 bytes.
   */
  public void savePageSetup() throws IOException {
    writer.writeOPCode(0xA1);
    writer.writeLength(34);
    writer.writeShort(0);
    writer.writeShort(18);
    writer.writeShort(1);
    writer.writeShort(1);
    writer.writeShort(1);
    writer.writeShort(4);
    writer.writeShort(0);
    writer.writeShort(1976);
    writer.writeShort(0);
    writer.writeShort(0);
    writer.writeShort(0);
    writer.writeShort(16352);
    writer.writeShort(0);
    writer.writeShort(0);
    writer.writeShort(0);
    writer.writeShort(16352);
    writer.writeShort(15);
  }

  /**
   * Rich strings only: folds the first run into the cell's format and registers a font for every
   * run, including the first.
   */
  private void changeCellFormatFont(Cell cell) {
    JString jString = (JString) cell.value;
    StyleParts sps = jString.getStyleParts();

    if ((sps != null) && (sps.getSize() > 1)) {
      this.addRichStringXFIndex(cell, sps);

      for (int i = 0; i < sps.getSize(); i++) {
        StylePart sp = (StylePart) sps.stylePartList.elementAt(i);
        workBook.addCellFormatFont(this.getCellFormatFont(sp), false);
      }
    }
  }

  /**
   * The largest column that has content, a format part, a set width or hidden state, or the end of
   * the last block in the first horizontal outline level.
   */
  public int getMaxColumnIndex(Sheet sheet) {
    int v_max = sheet.getCellPartsManager()
        .getMaxPrintableColumnIndex();
    int f_max = sheet.getFormatParts().getMaxDefinedColumnIndex();
    int w_max = sheet.columns.getWidthParts().getMaxDefinedIndex();
    int h_max = sheet.columns.getHiddenColumnParts().getMaxDefinedIndex();

    int max = (v_max < f_max) ? f_max : v_max;
    int max2 = (w_max < h_max) ? h_max : w_max;

    max = (max < max2) ? max2 : max;

    if (sheet.getHorizontalLevels() != null) {
      int o_max = ((Block) ((Level) sheet.getHorizontalLevels()
          .firstElement()).lastElement()).getEndIndex();
      max = (max < o_max) ? o_max : max;
    }

    return max;
  }

  /**
   * f_max is fixed at 0. The last row of other than the default height, the last hidden row and
   * the end of the outer vertical outline bound the rows written.
   */
  public int getMaxRowIndex(Sheet sheet) {
    int h_max = sheet.rows.getHeightParts().getMaxDefinedIndex(), hd_max = sheet.rows.getHiddenRowParts()
        .getMaxDefinedIndex(), f_max = 0;
    int max = (hd_max < h_max) ? h_max : hd_max;

    max = (max < f_max) ? f_max : max;

    if (sheet.getVerticalLevels() != null) {
      int o_max = ((Block) ((Level) sheet.getVerticalLevels()
          .firstElement()).lastElement()).getEndIndex();
      max = (max < o_max) ? o_max : max;
    }

    return max;
  }
}
