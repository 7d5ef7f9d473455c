/*
 * Turns a raw byte buffer into a grid of strings and shows each grid column in its own
 * ColumnPreviewPanel, laid left to right. setScaledValue cuts each line at fixed byte positions,
 * setValue splits on separator characters so every separator starts a column, and
 * setIgnoreSequanceSeperator keeps only word and quoted tokens, so runs of separators leave no
 * empty columns. Each of these resets row, column and valueArray, and needs byteArray set first.
 * setColumnPanel then sizes panelVactor to column and fills the panels from a chosen row, and the
 * other methods forward header, selection and format calls to the first column panels.
 */
package garnoria.ui;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.StreamTokenizer;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.TreeMap;
import java.util.Vector;

import javax.swing.JPanel;

public class MainPreviewPanel extends JPanel {
	/**
	 * Raw input bytes, split into lines at CR (13); set by the second constructor or by
	 * initailizePanel, and read again from the start by each parsing method.
	 */
	byte[] byteArray;
	/**
	 * Parsed grid indexed [row][column]; a cell that gets no token stays null and is shown as an
	 * empty string.
	 */
	String[][] valueArray;
	ColumnPreviewPanel columnPanel;
	/**
	 * One ColumnPreviewPanel per grid column; setColumnPanel keeps its size equal to column, and
	 * the loops below read its first column entries.
	 */
	Vector panelVactor = new Vector();
	ByteArrayInputStream inputStream;
	BufferedReader reader;
	ByteArrayOutputStream scaledStream;
	ByteArrayInputStream tmpStream;
	int check = 0;
	
	// row column
	int row = 1;
	int column = 0;
	int[][] formatArray;
	FlowLayout flowLayout1 = new FlowLayout(FlowLayout.LEFT,0,0);
	/**
	 * Byte offset within the current line where the next fixed-width column starts; setScaledValue
	 * resets it to 0 at each line.
	 */
	int startPoint = 0;
	/**
	 * Read position in byteArray during setScaledValue; it runs across lines, so the line-end step
	 * must move it past CR LF.
	 */
	int byteIndex = 0;
	
	

	/**
	 * Construct the panel
	 */
	public MainPreviewPanel() {
		// Exceptions from jbInit are caught and ignored, so construction never fails because of
		// them.
		try {
			jbInit();
		} catch (Exception e) {
		}
	}
	public MainPreviewPanel(byte[] byteArray) {
		this.byteArray = byteArray;
		try {
			jbInit();
		} catch (Exception e) {
		}
	}
	
	// HashMap 을 통해 이루어진다.. key 는 column num , value 는 positoin 이다.
	public void setScaledValue(int row, HashMap selectedMap) {
		byteIndex = 0;
		scaledStream = new ByteArrayOutputStream();
		this.row = row;
		// There is one more column than map entries: the bytes after the last position, up to the
		// line end, form the final column. Example: positions {1:3, 2:5} on the line "abcdefg"
		// give "abc", "de" and "fg".
		column = selectedMap.size()+1;
		valueArray = new String[this.row][column];
		// TreeMap orders entries by key, so columns come in key order; each column starts where
		// the previous one ended, and a position not above the previous one yields an empty
		// column.
		Map sortedMap = new TreeMap(selectedMap);
	
		for(int i=0; i<row; i++) {
			Iterator iter = sortedMap.entrySet().iterator();
			for(int j=0; j<sortedMap.size();j++) {
				Map.Entry e = (Map.Entry)iter.next();
				// Copies bytes up to the column's end position, stopping early at the buffer end
				// or at CR so a short line never pulls bytes from the next line.
				for(int k=startPoint;k<((Integer)e.getValue()).intValue();k++) {
					if( byteIndex > byteArray.length-1 || byteArray[byteIndex]==13) break;
					// a negative byte starts a two-byte character; keep both bytes together
					if(byteArray[byteIndex] <0) {
						// A byte with the high bit set is taken as the first of a two-byte
						// character. If only one slot is left before the end position, the pair is
						// left for the next column rather than split; otherwise both bytes are
						// copied and k advances twice.
						if(((Integer)e.getValue()).intValue()-k<=1) break;
						else {
							scaledStream.write(byteArray[byteIndex]);
							byteIndex++;
							scaledStream.write(byteArray[byteIndex]);
							byteIndex++;
							k++;
						}
					}
					else {
						scaledStream.write(byteArray[byteIndex]);
						byteIndex++;
					}
				}
				// toString decodes the collected bytes with the platform default charset.
				valueArray[i][j]=scaledStream.toString();
				scaledStream.reset();
				startPoint = ((Integer)e.getValue()).intValue();
			}
			// last column
			while(byteIndex < byteArray.length && byteArray[byteIndex] != 13) {
				scaledStream.write(byteArray[byteIndex]);
				byteIndex++;
			}
			valueArray[i][sortedMap.size()]=scaledStream.toString();
			scaledStream.reset();
			startPoint = 0;
			
			// skip the CR LF line ending
			if(byteIndex < byteArray.length-1 && byteArray[byteIndex] == 13) {
				// Steps over CR and the byte after it, taken as LF; the check that a byte follows
				// CR keeps byteIndex from passing the buffer end.
				byteIndex++;
				byteIndex++;
			}
		}
	}
	
	public void setValue(StringBuffer seperatorBuffer,String additionalSeperator, int quoteChar) {
		String seperator = seperatorBuffer.toString();
		seperator = seperator + additionalSeperator;
		tmpStream = new ByteArrayInputStream(byteArray);
		reader = new BufferedReader(new InputStreamReader(tmpStream));
		StreamTokenizer tokenizer = new StreamTokenizer(reader);
		// resetSyntax makes every character ordinary. Codes 10 to 13 then become whitespace and 0
		// to 9 and 14 to 255 word characters, and eolIsSignificant turns line ends into TT_EOL
		// tokens, with CR LF counted once.
		tokenizer.resetSyntax();
		tokenizer.whitespaceChars('\n', '\r');
		tokenizer.wordChars(0, '\t');
		tokenizer.wordChars(14, 255);
		tokenizer.eolIsSignificant(true);
		if(quoteChar!=0)
			tokenizer.quoteChar(quoteChar);
		
		// Each separator is made ordinary after the word ranges are set, so it comes back as a
		// single token whose ttype is the character itself.
		for(int j=0;j<seperator.toCharArray().length;j++) {
			tokenizer.ordinaryChar(seperator.charAt(j));
		}
		
		// datatype ( row , column)
		int columnCount = 1;
		// This first pass only measures. columnCount starts at 1 because a line with n separators
		// holds n+1 fields, and row starts at 1 so the last line counts even without a line end; a
		// trailing line end adds one more, empty row.
		row = 1;
		
		// the widest row decides the column count
		column = 0;
		try {
			  // Example with separator ',': the bytes "a,b,c\nd" give row 2 and column 3, since
			  // the first line has two separators and the second has none.
			  while (tokenizer.nextToken() != StreamTokenizer.TT_EOF ) {
				if ( tokenizer.ttype == StreamTokenizer.TT_EOL ) {
					row++;
					if(column < columnCount) column = columnCount;
					columnCount = 1;
				}
				else {
					if(seperator.indexOf(tokenizer.ttype) != -1 ) {
						columnCount++;
					}
				}
			 }
			 if(column < columnCount) column = columnCount;	
		}
		catch(IOException ioe) {}
		valueArray = new String[row][column];
		
		// The first tokenizer has used up its stream, so a fresh stream and a tokenizer with the
		// same syntax are built for the filling pass.
		tmpStream = new ByteArrayInputStream(byteArray);
		reader = new BufferedReader(new InputStreamReader(tmpStream));
		tokenizer = new StreamTokenizer(reader);
		tokenizer.resetSyntax();
		tokenizer.whitespaceChars('\n', '\r');
		tokenizer.wordChars(0, '\t');
		tokenizer.wordChars(14, 255);
		tokenizer.eolIsSignificant(true);
		if(quoteChar!=0)
			tokenizer.quoteChar(quoteChar);
		
		for(int j=0;j<seperator.toCharArray().length;j++) {
			tokenizer.ordinaryChar(seperator.charAt(j));
		}
		int rowCount = 0;
		columnCount = 0;
		try {
		 	while (tokenizer.nextToken() != StreamTokenizer.TT_EOF ) {
				if ( tokenizer.ttype == StreamTokenizer.TT_EOL ) {
					rowCount++;
					columnCount = 0;
				}
				else {
					// Word and quoted tokens go into the current cell; for a quoted token, sval
					// holds the text between the quotes.
					if ( tokenizer.ttype == StreamTokenizer.TT_WORD ) {					
					      valueArray[rowCount][columnCount] = tokenizer.sval;
				    } else if(tokenizer.ttype == StreamTokenizer.TT_NUMBER ) {
						valueArray[rowCount][columnCount] = tokenizer.sval;
				    } else if(tokenizer.ttype == quoteChar) {
						valueArray[rowCount][columnCount] = tokenizer.sval;
				    } else if(seperator.indexOf(tokenizer.ttype) != -1 ) {
				    	// Only a separator moves to the next column, so two adjacent separators
				    	// leave that cell null: "a,,b" gives a, null, b.
				    	columnCount++;
				    } 
				}
			}
		}
		catch(IOException ioe) {}							
	}
	public void setIgnoreSequanceSeperator(StringBuffer seperatorBuffer, String additionalSeperator, int quoteChar) {
		String seperator = seperatorBuffer.toString();
		seperator = seperator + additionalSeperator;
		tmpStream = new ByteArrayInputStream(byteArray);
		reader = new BufferedReader(new InputStreamReader(tmpStream));
		StreamTokenizer tokenizer = new StreamTokenizer(reader);
		tokenizer.resetSyntax();
		tokenizer.whitespaceChars('\n', '\r');
		tokenizer.wordChars(0, '\t');
		tokenizer.wordChars(14, 255);
		tokenizer.eolIsSignificant(true);
		if(quoteChar!=0)
			tokenizer.quoteChar(quoteChar);
		
		for(int j=0;j<seperator.toCharArray().length;j++) {
			tokenizer.ordinaryChar(seperator.charAt(j));
		}
		
		// datatype ( row , column)
		int columnCount = 0;
		// columnCount starts at 0 here because a column is counted per word or quoted token, not
		// per separator.
		row = 1;
		
		// the widest row decides the column count
		column = 0;
		try {
			  while (tokenizer.nextToken() != StreamTokenizer.TT_EOF ) {
				if ( tokenizer.ttype == StreamTokenizer.TT_EOL ) {
					row++;
					if(column < columnCount) column = columnCount;
					columnCount = 0;
				}
				else {
					// Separators are still ordinary tokens but are not counted, so a run of them
					// adds no column: "a,,b" measures 2 columns here, against 3 in setValue.
					if ( tokenizer.ttype == StreamTokenizer.TT_WORD ) {					
					      columnCount++;
				    } else if ( tokenizer.ttype == quoteChar ) {					
					      columnCount++;
				    }
				}
			 }
			 if(column < columnCount) column = columnCount;	
		}
		catch(IOException ioe) {}
		valueArray = new String[row][column];
		
		tmpStream = new ByteArrayInputStream(byteArray);
		reader = new BufferedReader(new InputStreamReader(tmpStream));
		tokenizer = new StreamTokenizer(reader);
		tokenizer.resetSyntax();
		tokenizer.whitespaceChars('\n', '\r');
		tokenizer.wordChars(0, '\t');
		tokenizer.wordChars(14, 255);
		tokenizer.eolIsSignificant(true);
		if(quoteChar!=0)
			tokenizer.quoteChar(quoteChar);
		
		for(int j=0;j<seperator.toCharArray().length;j++) {
			tokenizer.ordinaryChar(seperator.charAt(j));
		}
		int rowCount = 0;
		columnCount = 0;
		try {
		 	while (tokenizer.nextToken() != StreamTokenizer.TT_EOF ) {
				if ( tokenizer.ttype == StreamTokenizer.TT_EOL ) {
					rowCount++;
					columnCount = 0;
				}
				else {
					if ( tokenizer.ttype == StreamTokenizer.TT_WORD ) {					
					      valueArray[rowCount][columnCount] = tokenizer.sval;
						  // The column advances after each stored token, so "a,,b" puts a and b in
						  // adjacent cells with no empty cell between them.
						  columnCount++;
				    } else if ( tokenizer.ttype == quoteChar ) {					
					      valueArray[rowCount][columnCount] = tokenizer.sval;
						  columnCount++;
				    }
				}
			}
		}
		catch(IOException ioe) {}					
	}
	
	public void setColumnPanel(int rowNumber) {
		// Grows or shrinks panelVactor to exactly column entries, creating new panels or dropping
		// them from the end while reusing the rest. Example: 5 panels and column 3 remove indexes
		// 4 and then 3.
		int vectorNumber = panelVactor.size();
		// vector 에 충분하지 않다면 생성한다...
		if(column > vectorNumber) {
			for(int j=vectorNumber;j<column;j++) {
				columnPanel = new ColumnPreviewPanel();
				panelVactor.add(columnPanel);
			}
		} 
		else {
			for(int j=vectorNumber;j>column;j--) {
				panelVactor.remove(j-1);
			}
		}
		// Panels are reset before the new values go in; neither call adds the panels to this
		// container, which is done by addColunmPanel.
		initializeColumnPanel();
		setColumnPanelValue(rowNumber);
	}
	
	
	
	public void setColumnPanelValue(int rowNumber) {
		
	
	
		for(int j=0; j<column;j++) {
			int rowCount = rowNumber;
			
			// Each column panel receives exactly four strings, its preview rows starting at
			// rowNumber.
			String[] value =new String[4];
			
			for(int i=0; i<4;i++) {
				
				// Once the row index passes the last grid row the slot is blank, so a grid with
				// fewer than four rows from rowNumber still fills all four slots.
				if(rowCount > row-1) {
					value[i]="";
				}
				else {
					
					if(valueArray[rowCount][j]==null)
					    value[i] ="";
					else
						value[i] = valueArray[rowCount][j];
						rowCount++;
				}
			}
			
			((ColumnPreviewPanel)panelVactor.elementAt(j)).setValue(value);
		}
	}
	
	// do not preview Heder 
	public void removeColumnHeader() {
		// This method and the ones below read the first column entries of panelVactor, so they
		// rely on setColumnPanel having sized it to column; an empty vector returns early.
		if(panelVactor.size() ==0 ) return;
		
			for(int j=0; j<column;j++)  {
			((ColumnPreviewPanel)panelVactor.elementAt(j)).removeHeader();
			
			
		}
	}

	// preview initailize 
	public void initializeColumnPanel() {
		if(panelVactor.size() ==0 ) return;
		
		for(int j=0; j<column;j++)  {
			((ColumnPreviewPanel)panelVactor.elementAt(j)).initializePanel();
			
		}
	}
	
	//preview Header 
	public void setColumnHeader() {
		if(panelVactor.size() ==0 ) return;
		
		for(int j=0; j<column;j++)  {
			((ColumnPreviewPanel)panelVactor.elementAt(j)).setHeader();
		}
	}
	
	public void changeColumnHeader(int headerFormat) {
		if(panelVactor.size() ==0 ) return;

		for(int j=0; j<column;j++)  {
			((ColumnPreviewPanel)panelVactor.elementAt(j)).changeHeaderValue(headerFormat);
		}
	}
	
	public int[][] getFormatArray() {
		// Works in two passes: the first counts the columns with a nonzero format value to size
		// the array, and the second fills it.
		short formatedColumnNumber=0;
		int tmpFormatValue;
		for(int j=0; j<column;j++)  {
			if(((ColumnPreviewPanel)panelVactor.elementAt(j)).getFormatValue() !=0) 
					formatedColumnNumber++;
		}
		
		formatArray = new int[formatedColumnNumber][2];
		int arrayRow=0;
		for(int j=0; j<column;j++) {
			if((tmpFormatValue = ((ColumnPreviewPanel)panelVactor.elementAt(j)).getFormatValue()) != 0 ) {
				// Each entry is {1-based column number, format value}. Example: if only the second
				// column has format 3, the result is {{2, 3}}.
				formatArray[arrayRow][0]= j+1;
				formatArray[arrayRow][1]=tmpFormatValue;
				arrayRow++;
			}
		}
		return formatArray;
	}
	/**
	 * Component initialization
	 */
	void jbInit() throws Exception  {	
		this.setBackground(Color.white);
		this.setLayout(flowLayout1);
		// column is still 0 at construction, so this adds no column panels yet.
		addColunmPanel();
	}
	
	/**
	 * Preview Panel 의 column panel을 setting 한다 .. 
	 */
	public void addColunmPanel() {
		
		for(int i=0; i<column; i++){
			this.add((ColumnPreviewPanel)panelVactor.elementAt(i));
		}
		doLayout();
	}
	/**
		Preview Panel 에서 columnPanel 을 제거한다. 
	*/
	public void removePanel() {
		// Removes the child components only; panelVactor keeps its panels for reuse.
		this.removeAll();
	}
	
	public void removeAllSelection() {
		if(panelVactor.size() !=0 ) {
			for(int j=0; j<column;j++)
				((ColumnPreviewPanel)panelVactor.elementAt(j)).removeSelection();
		}
		
		repaint();
	}
	
	// PreviewPanel 의 size 를 설정
	public Dimension getPreferredSize() {
		int panelWidth= 0;
		for(int j=0; j<column; j++ ) {
			panelWidth+=((ColumnPreviewPanel)panelVactor.elementAt(j)).getPanelWidth();
		}
		// Width is the sum of the column panel widths but never below 322, and height is always
		// 80. Example: two panels of 100 each give 322 by 80.
		if(panelWidth <322) panelWidth = 322;
		return new Dimension(panelWidth, 80);
	}
	
	public void initailizePanel(byte[] byteArray) {
		// Only swaps the buffer; the grid and panels keep their old contents until one of the
		// parsing methods runs again.
		this.byteArray = byteArray;
	}
	
	 
}
