/*
 * Reads a text file into a spreadsheet sheet, either as a new workbook or as an extra sheet of the
 * current one, and then refreshes the application view. The constructor picks the parsing mode:
 * separator-driven tokenizing that either counts or ignores empty fields, fixed-width byte fields
 * from a scale map, or a whole-file UTF-16 read split on tabs. mainCall opens the input for that
 * mode and dispatches to the matching loader, which hands each field to loadCell to fill one cell;
 * the occupied cells are then grouped into value parts and recalculated. The loaders share colPos,
 * rowPos and arrayRowIndex with loadCell, so fields must be loaded one at a time in file order.
 */
package garnoria;

import com.dormedor.range.Range;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.RandomAccessFile;
import java.io.StreamTokenizer;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.StringTokenizer;
import java.util.TreeMap;
import java.util.TreeSet;

import garnoria.action.Actions;
import garnoria.parts.CellPartsManager;
import garnoria.parts.VLinkPart;
import garnoria.process.FileProcessor;
import garnoria.selection.SelectedRange;
import garnoria.selection.Selection;
import garnoria.stringparser.ScannedValue;
import garnoria.stringparser.StringParser;

public class LoadText {
	GarnoRia garnoRia;
	WorkBook workBook;
	/**
	 * A quoteChar equal to this leaves the tokenizer with no quote character.
	 */
	private static int QUOTE_NONE = 0;

	String seperator;
	int quoteChar;

	FileInputStream fis;
	BufferedReader reader;
	StreamTokenizer tokenizer;
	DataInputStream dis;
	String fileName;
	boolean ignoreSequenceSeperator = false;
	boolean useScaledParsing = false;
	boolean useTokenizedParsing = false;
	boolean useColumnForamt = false;
	boolean isUnicode = false;
	boolean isExternalData = false;
	/**
	 * Whole decoded file content in Unicode mode, filled by mainCall before loadUnicodeSheet
	 * splits it.
	 */
	String UnicodeString;

	/**
	 * Maps sort keys to field end offsets, in bytes within a line; loadScaledSheet walks it in key
	 * order, and a value not larger than the one before it yields an empty field.
	 */
	HashMap scaleMap;
	/**
	 * Each row is {column, formatType}; loadCell reads it from arrayRowIndex onward.
	 */
	int[][] formatArray;

	int colPos;
	int rowPos;
	int startRowPosition = 1;

	public LoadText(String seperator, int quoteChar) {
		garnoRia = GarnoRia.getGarnoRia();
		this.seperator = seperator;
		this.quoteChar = quoteChar;
	}

	/**
	 * ignoreOption true selects loadIgnoredTokenSheet, where runs of separators never leave empty
	 * columns.
	 */
	public LoadText(String seperator, int quoteChar, boolean ignoreOption) {
		garnoRia = GarnoRia.getGarnoRia();
		this.seperator = seperator;
		this.quoteChar = quoteChar;
		useTokenizedParsing = true;
		ignoreSequenceSeperator = ignoreOption;
	}

	/**
	 * Fixed-width mode; setScale must be called before mainCall, because loadScaledSheet copies
	 * scaleMap into a TreeMap.
	 */
	public LoadText() {
		garnoRia = GarnoRia.getGarnoRia();
		useScaledParsing = true;
	}
	public LoadText(boolean isUnicode) {
		garnoRia = GarnoRia.getGarnoRia();
		this.isUnicode = isUnicode;
	}

	public void setScale(HashMap scaleMap) {
		this.scaleMap = scaleMap;
	}

	public void setFomat(int[][] formatArray) {
		this.formatArray = formatArray;
		useColumnForamt = true;
	}

	public void setStartRow(int startRow) {
		startRowPosition = startRow;
	}

	/**
	 * Returns true only when loading and the view refresh finish without an exception; on failure
	 * the open streams are closed and false is returned. Only the tokenized mode wraps fis in a
	 * reader and StreamTokenizer, while the scaled mode reads raw bytes from fis.
	 */
	public boolean mainCall(String fileName) {
		this.fileName = fileName;
		try {
		if(!isUnicode) {
			if (useTokenizedParsing) {
				fis = new FileInputStream(this.fileName);
				reader = new BufferedReader(new InputStreamReader(fis));
				tokenizer = new StreamTokenizer(reader);
			}
			else {
				fis = new FileInputStream(this.fileName);
			}
		}
		else {
			// Unicode mode reads the whole file at once and decodes it with the "UnicodeLittle"
			// charset, little-endian UTF-16, so no stream stays open afterwards.
			RandomAccessFile raf = new RandomAccessFile(this.fileName,"r");
			int fileSize = (int)raf.length();
			/*create a byte array for the file content */
			byte[] buffer = new byte[fileSize];
			/* read the file in the byte array */
			raf.read(buffer);
			UnicodeString = new String(buffer, "UnicodeLittle");
			raf.close ();
		}
		if (!isExternalData) {
			workBook = new WorkBook(garnoRia);
			File txtFile = new File(this.fileName);
			workBook.setName(txtFile.getName());
			loadWorkBook(workBook);
			workBook.currentSheet.setName(FileProcessor.
			getFileName(txtFile.getName()));

			// Called before setCurrentWorkBook, so it acts on whatever workbook getWorkBook
			// returns before the switch to the new one.
			GarnoRia.getWorkBook().closeFileStream();
			garnoRia.workBooks.setCurrentWorkBook(workBook);
			garnoRia.workView.view.setWorkBook(GarnoRia.getWorkBook());
			// Set a selection in the sheetPanel.
			SelectedRange sr = new SelectedRange(workBook.currentSheet,
				new Range(1, 1, 1, 1));
			Selection selection = new Selection(workBook.currentSheet, sr,
				(byte) 0);
			workBook.currentSheet.setCurrentSelection(selection);
			garnoRia.workView.view.sheetPanel.setSheetModel(new SheetManager(workBook.
				currentSheet));
			// Closing the reader also closes the fis under it; the separate fis close covers the
			// scaled mode, where no reader exists.
			if (useTokenizedParsing) {
				reader.close();
			}
			if (fis != null) {
				fis.close();
			}
			TempDependences td = new TempDependences();
			GarnoRia.getWorkBook().recalc(td);
			td.applyAll();
			td = null;
			Actions.initActions(garnoRia, workBook);
			GarnoRia.getWorkBook().setModifed(true);
			GarnoRia.changeTitle();
			garnoRia.workView.view.sheetTabsPanel.repaint();
			RepaintInfo.setUpdateInfo(RepaintInfo.ALL);
			garnoRia.workView.view.repaint();
		}else{
			// External data goes into the workbook that is already current, as a new sheet, with
			// no action set-up or title change.
			workBook=GarnoRia.getWorkBook();
			loadExternalData(workBook);
			if (useTokenizedParsing) {
				reader.close();
			}
			if (fis != null) {
				fis.close();
			}
			TempDependences td = new TempDependences();
			GarnoRia.getWorkBook().recalc(td);
			td.applyAll();
			td = null;
			garnoRia.workView.view.sheetTabsPanel.repaint();
			RepaintInfo.setUpdateInfo(RepaintInfo.ALL);
			garnoRia.workView.view.repaint();
		}
		} //end try
		catch (Exception e) {
			e.printStackTrace();
			try {
				if (reader != null) {
					reader.close();
				}
				if (fis != null) {
					fis.close();
				}
			}
			catch (IOException ex) {
				ex.printStackTrace();
			}
			return false;
		}
		return true;
	}

	private void loadWorkBook(WorkBook workBook) throws IOException {
		loadSheets(workBook);
		workBook.setCurrentSheet(workBook.getSheet(0));
		makeValueParts(workBook.getSheet(0));
	}
	/**
	 * Unlike loadSheets, the workbook creates the sheet, naming it "Sheet" followed by
	 * workBook.maxSheet, and value parts are built at once.
	 */
	private void loadExternalData(WorkBook workbook)throws IOException{
		Sheet sheet = workBook.createSheet("Sheet" + workBook.maxSheet);
		sheet.initFormatParts(workBook);
		if(isUnicode){
			loadUnicodeSheet(sheet);
		}else if(useTokenizedParsing && ignoreSequenceSeperator==false)
			loadTokenizedSheet(sheet);
		else if(useTokenizedParsing && ignoreSequenceSeperator==true)
			loadIgnoredTokenSheet(sheet);
		else if(useScaledParsing) {
			loadScaledSheet(sheet);
		}
		workBook.addSheet(sheet);
		workBook.setCurrentSheet(sheet);
		makeValueParts(sheet);
	}

	private void loadSheets(WorkBook workBook) throws IOException {
		Sheet sheet = new Sheet(workBook);
		sheet.initFormatParts(workBook);
		// The mode checks run in order, so the Unicode flag takes precedence over the tokenized
		// flags.
		if(isUnicode){
			loadUnicodeSheet(sheet);
		}else if(useTokenizedParsing && ignoreSequenceSeperator==false)
			loadTokenizedSheet(sheet);
		else if(useTokenizedParsing && ignoreSequenceSeperator==true)
			loadIgnoredTokenSheet(sheet);
		else if(useScaledParsing) {
			loadScaledSheet(sheet);
		}
		workBook.addSheet(sheet);
		workBook.setCurrentSheet(sheet);
	}

	private void loadTokenizedSheet(Sheet sheet) throws IOException {
		rowPos = 1;
		colPos = 1;
		// resetSyntax makes every character ordinary, so only the ranges set below become word,
		// whitespace or quote characters.
		tokenizer.resetSyntax();

		// Characters 10 through 13 separate tokens, and because EOL is significant each \n, \r or
		// \r\n comes back as one TT_EOL; spaces fall in the word range, so a field keeps its inner
		// spaces.
		tokenizer.whitespaceChars('\n', '\r');
		tokenizer.wordChars(0, '\t');
		tokenizer.wordChars(0x000E, 0xFFFF);
		tokenizer.eolIsSignificant(true);
		if (quoteChar != QUOTE_NONE) {
			tokenizer.quoteChar(quoteChar);
		}

		// Separators are made ordinary after the word ranges, so they override them and come back
		// with their own character as ttype.
		for (int j = 0; j < seperator.toCharArray().length; j++) {
			tokenizer.ordinaryChar(seperator.charAt(j));
		}
		// Only separators advance colPos, so an empty field still takes a column: "a,,b" puts a in
		// column 1 and b in column 3.
		while (tokenizer.nextToken() != StreamTokenizer.TT_EOF) {
			if (tokenizer.ttype == StreamTokenizer.TT_EOL) {
				rowPos++;
				colPos = 1;
				arrayRowIndex = 0;
				continue;
			}
			else if (tokenizer.ttype == StreamTokenizer.TT_WORD) {
				// Lines before startRowPosition are skipped; file line rowPos lands in sheet row
				// rowPos - startRowPosition + 1.
				if ((rowPos - startRowPosition) > -1) {
					CellPosition cellPosition = new CellPosition(sheet, colPos,
						rowPos - startRowPosition +
						1);
					Cell cell = sheet.createCell(cellPosition);
					loadCell(cell, tokenizer.sval);
				}

				continue;
			}
			else if (tokenizer.ttype == StreamTokenizer.TT_NUMBER) {
				if ((rowPos - startRowPosition) > -1) {
					CellPosition cellPosition = new CellPosition(sheet, colPos,
						rowPos - startRowPosition +
						1);
					Cell cell = sheet.createCell(cellPosition);
					loadCell(cell, String.valueOf(tokenizer.nval));
				}
				continue;
			}
			else if (tokenizer.ttype == quoteChar) {
				if ((rowPos - startRowPosition) > -1) {
					CellPosition cellPosition = new CellPosition(sheet, colPos,
						rowPos - startRowPosition +
						1);
					Cell cell = sheet.createCell(cellPosition);
					loadCell(cell, tokenizer.sval);
				}

				continue;
			}
			else if (seperator.indexOf(tokenizer.ttype) != -1) {
				colPos++;
			}
		}
	}

	/**
	 * Same tokenizer set-up as loadTokenizedSheet except that word characters stop at 0xFF, and
	 * separators only split tokens: each word or quoted token advances colPos, so "a,,b" puts a in
	 * column 1 and b in column 2.
	 */
	private void loadIgnoredTokenSheet(Sheet sheet) throws IOException {
		rowPos = 1;
		colPos = 1;
		tokenizer.resetSyntax();

		tokenizer.whitespaceChars('\n', '\r');
		tokenizer.wordChars(0, '\t');
		tokenizer.wordChars(0x000E, 0xFF);
		tokenizer.eolIsSignificant(true);
		if (quoteChar != QUOTE_NONE) {
			tokenizer.quoteChar(quoteChar);
		}
		for (int j = 0; j < seperator.toCharArray().length; j++) {
			tokenizer.ordinaryChar(seperator.charAt(j));
		}
		while (tokenizer.nextToken() != StreamTokenizer.TT_EOF) {
			if (tokenizer.ttype == StreamTokenizer.TT_EOL) {
				rowPos++;
				colPos = 1;
				arrayRowIndex = 0;
				continue;
			}
			else if (tokenizer.ttype == StreamTokenizer.TT_WORD) {
				if ((rowPos - startRowPosition) > -1) {
					CellPosition cellPosition = new CellPosition(sheet, colPos,
						rowPos - startRowPosition +
						1);
					Cell cell = sheet.createCell(cellPosition);
					loadCell(cell, tokenizer.sval);
				}
				colPos++;
				continue;
			}
			else if (tokenizer.ttype == quoteChar) {
				if ((rowPos - startRowPosition) > -1) {
					CellPosition cellPosition = new CellPosition(sheet, colPos,
						rowPos - startRowPosition +
						1);
					Cell cell = sheet.createCell(cellPosition);
					loadCell(cell, tokenizer.sval);
				}
				colPos++;
			}
		}
	}
// unicode load
	private void loadUnicodeSheet(Sheet sheet)throws IOException{
		rowPos = 1;
		colPos = 1;
		// Delimiters are returned as tokens, so adjacent tabs leave an empty column. As in
		// loadTokenizedSheet, each \r, \n or \r\n ends a line. startRowPosition is not applied.
		StringTokenizer tokenizer = new StringTokenizer(UnicodeString.replace("\r\n", "\n").replace('\r', '\n'),"\t\n",true);
		while(tokenizer.hasMoreTokens()){
			String value = tokenizer.nextToken();
			if(value.equalsIgnoreCase("\n")){
				rowPos++;
				colPos =1;
				arrayRowIndex = 0;
				continue;
			}
			else if(value.equalsIgnoreCase("\t")){
				colPos++;
			}
			else{
			 	Cell cell = sheet.createCell(colPos, rowPos);
				 loadCell(cell, value);
			}
		}
	}

	/**
	 * Cuts each line into fixed-width byte fields: field n runs from the previous scale value up
	 * to the n-th one, and whatever is left before '\r' becomes one extra cell. With scale values
	 * 3 and 5, "abcdefg\r\n" yields "abc", "de" and "fg" in columns 1 to 3.
	 */
	private void loadScaledSheet(Sheet sheet) throws IOException {
		int value;
		int startPoint = 0;
		ByteArrayOutputStream scaledStream = new ByteArrayOutputStream();
		Map sortedMap = new TreeMap(scaleMap);
		rowPos = 1;
		colPos = 1;
		// value always holds the next unread byte; the loops below write it and then read ahead.
		while ((value = fis.read()) !=
					 -1) {
			Iterator iter = sortedMap.entrySet().iterator();
			for (int j = 0; j < sortedMap.size(); j++) {
				Map.Entry e = (Map.Entry) (iter.next());
				for (int k = startPoint;
						 k < ((Integer) e.getValue()).intValue(); k++) {
					if (value == '\r' || value == (-1)) {
						break;
					}
					// A byte above 128 starts a two-byte character that is copied whole; if only
					// one byte of the field remains, the pair moves into the next field rather
					// than being split.
					if (value > 128) {
						/* may be a sign of Chinese character*/
						if ( ( (Integer) e.getValue()).intValue() - k <= 1) {
							break;
						}
						scaledStream.write(value);
						value = fis.read();
						scaledStream.write(value);
						value = fis.read();
						k++;
						continue;
					}
					else {
						/* single byte character*/
						scaledStream.write(value);
						value = fis.read();
						continue;
					}
				}
				// A cell is written for every scale entry even when the line ended early, so a
				// short line gives cells built from an empty string.
				if ( (rowPos - startRowPosition) > -1) {
					Cell cell = sheet.createCell(colPos,
						rowPos - startRowPosition +
						1);
					// toString decodes the bytes with the platform default charset.
					loadCell(cell, scaledStream.toString());
				}
				++colPos;
				scaledStream.reset();
				startPoint = ( (Integer) e.getValue()).intValue();
			} //for close for iter
			// Only '\r' ends a line here; a lone '\n' is kept as data.
			while (value != -1) {
				if (value == 13) {
					break;
				}
				scaledStream.write(value);
				value = fis.read();
			}
			if (scaledStream.size() != 0) {
				if ( (rowPos - startRowPosition) > -1) {
					Cell cell = sheet.createCell(colPos,
						rowPos - startRowPosition +
						1);
					loadCell(cell, scaledStream.toString());
				}
				++colPos;
				scaledStream.reset();
			}

			//to read \r\n
			if (value != -1) {
				if (value == '\r') {
					rowPos++;
					colPos = 1;
					arrayRowIndex = 0;
					// The byte after '\r' is read and dropped, which consumes the \n of a \r\n
					// pair.
					fis.read();
				}
			}
			startPoint = 0;
		} //while close
	}

	/**
	 * Count of formatArray entries already matched on the current line; each loader resets it at
	 * every line end, and loadCell starts its search there.
	 */
	int arrayRowIndex = 0;

	/**
	 * Without formats the text is parsed by StringParser.scan. With formats, the first entry from
	 * arrayRowIndex onward whose column matches decides: 1 stores the raw text as a JString, 2
	 * parses without storing, 3 skips the column, and 0 or any other type parses. Entries must be
	 * in column order, because the search start only moves forward: with {{2,1},{4,3}}, column 1
	 * matches nothing and is parsed, column 2 is kept as text, and column 4 is skipped.
	 */
	private void loadCell(Cell cell, String tempStr) {
		if (!useColumnForamt) {
			ScannedValue scannedValue = StringParser.scan(tempStr);
			cell.value = scannedValue.getValue();
		}
		else {
			int formatArraySize = formatArray.length;
			int columnPosition = cell.getColumnIndex();
			for (int i = arrayRowIndex; i < formatArraySize; i++) {
				if (formatArray[i][0] == columnPosition) {
					int formatType = formatArray[i][1];
					arrayRowIndex++;
					switch (formatType) {
						case 0:{
							ScannedValue scannedValue = StringParser.scan(
								tempStr);
							cell.value = scannedValue.getValue();
							return;
						}
						case 1:
						cell.value = new JString(tempStr);
						return;
						case 2:
						// the parsed value is not stored
						StringParser.scan(
							tempStr);
						return;
						// skipped column: colPos-- negates the colPos++
						// in the calling methods
						case 3:
						--colPos;
						return;
						default:{
							ScannedValue scannedValue = StringParser.scan(
								tempStr);
							cell.value = scannedValue.getValue();
							return;
						}
					} //switch
				} //if
			} //for
			//default case for columns\rows not handled specially.
			ScannedValue scannedValue = StringParser.scan(tempStr);
			cell.value = scannedValue.getValue();
		}
	}

	/**
	 * When true, mainCall appends a sheet to the current workbook instead of creating a new
	 * workbook.
	 */
	public void setExternalData(boolean isExternalData) {
		this.isExternalData = isExternalData;
	}

	///////////////////////////////////////////////////////////////////////
	//	for adding linkpart to value parts
	///////////////////////////////////////////////////////////////////////
	TreeSet treeSet = new TreeSet(new Comparator() {
		// Orders parts by startIndex; equal indexes compare as equal, so a repeated index is kept
		// only once.
		public int compare(Object first, Object second) {
			VLinkPart vpa = (VLinkPart) first;
			VLinkPart vpb = (VLinkPart) second;
			return vpa.startIndex - vpb.startIndex;
		}
	});

	/**
	 * Adds a single-cell part for each cell holding a non-null value, or an expression when the
	 * value type is NULL, keyed by its cell index minus one, then hands the sorted set to
	 * applyValuePart.
	 */
	private void makeValueParts(Sheet sheet) {
		treeSet.clear();
		Iterator iter = sheet.entrySet().iterator();
		while (iter.hasNext()) {
			Map.Entry me = (Map.Entry) iter.next();
			Cell cell = (Cell) me.getValue();
			if (cell.getValue() == null) {
				continue;
			}
			if (cell.getValueType() == ValueType.NULL) {
				if (cell.isExpression() == false) {
					continue;
				}
			}
			int index = CellReference.getCellIndex(cell.getColumnIndex(),
				cell.getRowIndex()) - 1;
			treeSet.add(new VLinkPart(index, index, true));
		}
		applyValuePart(sheet);
	}

	/**
	 * Merges the sorted indexes into runs of consecutive values and adds one part per run: 4, 5, 6
	 * and 9 become parts (4, 6) and (9, 9). The last run is added after the loop.
	 */
	private void applyValuePart(Sheet sheet) {
		boolean isFirst = true;
		Iterator iter;
		int sk = 0;
		int ek = 0;
		CellPartsManager cpm = sheet.getCellPartsManager();
		iter = treeSet.iterator();
		while (iter.hasNext()) {
			VLinkPart vp = (VLinkPart) iter.next();
			if (isFirst) {
				sk = vp.startIndex;
				ek = sk;
			}
			else {
				if ( (ek + 1) != vp.startIndex) {
					cpm.addVLinkPart(new VLinkPart(sk, ek, true), false);
					isFirst = false;
					sk = vp.startIndex;
					ek = sk;
					continue;
				}
				else {
					ek = vp.startIndex;
				}
			}
			isFirst = false;
		}
		cpm.addVLinkPart(new VLinkPart(sk, ek, true), false);
	}

}
