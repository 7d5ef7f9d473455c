/*
 * Turns a tagged clipboard stream into spreadsheet content: paragraphs and tables become cells on
 * a temporary sheet, and pictures, metafiles, auto shapes, groups and charts become drawing
 * objects on the current sheet. read() loops over tags from the ReadClip reader. Each tag is
 * handed to a reader method that takes its length, its fixed fields and then its nested tags up to
 * a -1 end tag, and most of these methods finish by reading the tag that follows. The shared
 * cursor fields mRow, cColumn and mColumn decide where each paragraph or table lands. At the
 * stream end tag -2, the filled range is selected and recalculated, the collected objects are
 * copied, and the reader is closed.
 */
package garnoria.clipboard;

import chartdata.ChangeChartEvent;
import chartdata.ChangeChartListener;

import com.dormedor.TUtil;
import com.dormedor.clipboard.ReadClip;
import com.dormedor.datatransfer.meta.MetaCellFormat;
import com.dormedor.datatransfer.meta.MetaColumnHeader;
import com.dormedor.datatransfer.meta.MetaColumnHeaders;
import com.dormedor.datatransfer.meta.MetaFillEffects;
import com.dormedor.datatransfer.meta.MetaLineEffects;
import com.dormedor.datatransfer.meta.MetaMergeInfo;
import com.dormedor.datatransfer.meta.MetaMergeInfos;
import com.dormedor.datatransfer.meta.MetaRowHeader;
import com.dormedor.datatransfer.meta.MetaRowHeaders;
import com.dormedor.datatransfer.meta.MetaTableRow;
import com.dormedor.editor.StylePart;
import com.dormedor.editor.StyleParts;
import com.dormedor.editor.StyledFont;
import com.dormedor.editor.StyledText;
import com.dormedor.font.CalcFontInfo;
import com.dormedor.font.CalcFontInfos;
import com.dormedor.tautoshape.TAutoCurve;
import com.dormedor.tobjects.TGroup;
import com.dormedor.tobjects.TObjects;
import com.dormedor.tobjects.TPicture;
import com.dormedor.tobjects.TPictureEffect;
import com.dormedor.wmf.TWMF;

import java.awt.Color;
import java.io.IOException;
import java.util.Vector;

import garnoria.Cell;
import garnoria.ClipSelection;
import garnoria.GarnoRia;
import garnoria.JString;
import garnoria.Sheet;
import garnoria.Style;
import garnoria.TempDependences;
import garnoria.Value;
import garnoria.ValueRegistry;
import garnoria.WorkBook;
import garnoria.cellformat.CellFormat;
import garnoria.cellformat.CellFormatBorder;
import garnoria.cellformat.CellLine;
import garnoria.parts.FormatPart;
import garnoria.parts.HeightPart;
import garnoria.parts.HeightParts;
import garnoria.parts.WidthPart;
import garnoria.parts.WidthParts;
import garnoria.process.EditProcessor;
import garnoria.selection.SelectedRange;
import garnoria.selection.Selection;
import garnoria.stringparser.ScannedValue;
import garnoria.stringparser.StringParser;
import garnoria.twrapper.GarnoRiaObjectWrapper;
import garnoria.twrapper.TAutoShapeWrapper;
import garnoria.twrapper.TChartWrapper;
import garnoria.twrapper.TGroupWrapper;
import garnoria.twrapper.TPictureWrapper;
import garnoria.twrapper.TWMFWrapper;

import jchart.Chart;
import jchart.clipboard.ReadChart;

public class ReadClipWord {
   
	/**
	 * Taken once, when the object is created. read() later rebuilds this workbook's font and
	 * format lists and decrements its maxSheet.
	 */
	WorkBook workBook    = GarnoRia.getWorkBook();
	/**
	 * Staging sheet for every cell this class writes. Cells never go straight into currentSheet;
	 * read() selects them through ClipSelection at the end.
	 */
	Sheet tmpSheet       = new Sheet(workBook, "tmpSheet");
	/**
	 * Target for drawing objects and charts. It also gives the base x and y that object positions
	 * are offset by.
	 */
	Sheet currentSheet;
    /**
     * Shared tag stream. reader.tag holds the current tag: -1 ends the enclosing record and -2
     * ends the whole stream.
     */
    ReadClip reader;
    
    /**
     * Font name table from the FONT_NAMES record (tag 102). It stays null until that record is
     * read, so font infos read before it resolve to "Serif".
     */
    String[] oldFontNames;
    
    //現在の座標
    int mRow    = 1;
    /**
     * Column origin for the next paragraph or table. It is reset to 1 after each one, so pasted
     * content always starts in column 1.
     */
    int cColumn = 1;
    
    //貼り付け範囲
    int mColumn = 1;
         
    /**
     * Drawing objects in the order their TOBJECTBASE records appear. readGroup resolves member
     * indexes against this list, so a group can only refer to objects read before it.
     */
    Vector tObjectList;
    
    //段落数
    int paragraphSize = 0;
        
    /**
     * Only stores the target sheet and the reader. No data is read until read() is called.
     */
    public ReadClipWord(Sheet currentSheet, ReadClip reader) {
        this.currentSheet = currentSheet;
		this.reader = reader;
	}
    
    
    /**
     * Main dispatch loop. Every case must leave reader.tag on a new tag, or the loop would handle
     * the same tag forever. The loop ends only by returning at tag -2 or by an IOException.
     */
    public void read() throws IOException {
        
        // The first tag has to be loaded before the loop, because the loop branches on reader.tag
        // before it reads anything.
        reader.readTag();
        
        // A new list is made on each call, so group indexes refer only to objects from this
        // stream.
        tObjectList = new Vector();
        
        // Format parts must exist on tmpSheet before setCellFormat and setMergeInfo add or search
        // parts.
        tmpSheet.initFormatParts(GarnoRia.getWorkBook());
                               
        // Tag -2 is checked before the switch, so the end marker never reaches the default skip
        // branch.
        while (true) {
        
            //終端
            if (reader.tag == -2) {
				//貼り付け範囲の選択、再計算
    			if (mRow!=1) {
    	            // mRow starts at 1 and only grows, so mRow != 1 means at least one row was
    	            // written. The range covers columns 1..mColumn-1 and rows 1..mRow-1. For
    	            // example, two paragraphs leave mRow at 3 and mColumn at 2, which selects
    	            // column 1, rows 1 to 2.
    	            Selection newSelection = new Selection(tmpSheet);
    		        newSelection.addSelectedRange(new SelectedRange(tmpSheet, 1, 1, mColumn-1, mRow-1));
                    //currentSelectionのセット
    		        tmpSheet.currentSelection = newSelection;
    		        // The staging sheet's selection becomes the clipboard selection that paste
    		        // operations read.
    		        ClipSelection.setSelection(tmpSheet.getCurrentSelection());
                    TempDependences depens = new TempDependences();
    		        // Formulas in the pasted cells are recalculated with a new TempDependences
    		        // before the selection is used.
    		        tmpSheet.recalc(depens);
                }
                //tObjectListをコピー
                EditProcessor.getTObjects().actionCopy(tObjectList, false);
                
                // The workbook's font, cell format and conditional format lists are rebuilt after
                // maxSheet is decremented.
                GarnoRia.getWorkBook().maxSheet--;
                GarnoRia.getWorkBook().initCellFormatFontList();
                GarnoRia.getWorkBook().initCellFormatList();
                GarnoRia.getWorkBook().initConditionalCellFormatList();
                // The reader is closed before returning, so read() cannot be called again on the
                // same stream.
                reader.Close();
                return;    
			}
                        	
            switch (reader.tag) {
            
                //FONT_NAMES
                case 102:
                    // Replaces the font name table used by every later readCalcFontInfos call.
                    readFontNames();
                    break;
                    
                //順序通りにtObjectListに加えていく。
                //TOBJECTBASE
                case 200:
					// Each object is added to the current sheet at once and to tObjectList in
					// stream order. That order is what readGroup's indexes rely on.
					GarnoRiaObjectWrapper jObjectWrapper = readTobjectBase();
                    currentSheet.getTObjectList().addTObject(jObjectWrapper);
                    tObjectList.add(jObjectWrapper);
                    break;
                    
                //TEXTBASE
                case 2800:
                    readTextBase();
                    break;
                    
                //TABLE
                case 2100:
                    readTable();
                    break;
                
                //CHART
                case 800:
                    // Only the length is taken here. ReadChart reads the chart body from the same
                    // underlying input, and the next tag is read only after it returns.
                    reader.readLength();
                    final Chart chart = readChart();
                    if (chart != null) {
                        TChartWrapper tWrapper = new TChartWrapper(chart);
                        if (tWrapper != null) tWrapper.setTObject();
                        currentSheet.getTObjectList().add(tWrapper);
                        // The next tag is read in both branches, so a null chart still moves the
                        // loop forward.
                        reader.readTag();
                        // Any change to the chart's values repaints the work area of the workbook
                        // view.
                        chart.addChangeChartListener(new ChangeChartListener() {
                            public void changeValue(ChangeChartEvent e) {
                                currentSheet.workbook.garnoria.workView.view.sheetPanel.workArea.repaint((byte) 1);
                            }
                        });
                        // The chart is registered with the workbook's dependences, so cell changes
                        // can reach it.
                        currentSheet.workbook.dependences.addDependences(chart);
                    } else {
                        reader.readTag();
                    }
                    break;
                
                default:
                    // Unknown records are skipped whole, and then the following tag is loaded.
                    reader.skipWholeClass();
                    reader.readTag();
            }
            
        }

    }
       
    /**
     * 文字列を解析してValueに変換する
     */
    private Value parseValue(String line) {
        // StringParser.scan decides the value type from the text. Callers treat type 2 as a
        // JString and compare type 5 against the JNull singleton.
        ScannedValue scValue = StringParser.scan(line);
        Value value = scValue.getValue();
        
        return value;
    }
    
    //--------------------------------------------------------------------
    //Text
    //--------------------------------------------------------------------
    
    private void readTextBase() throws IOException {
        // Record layout: the length, one int that is read and dropped, then child records up to
        // -1.
        reader.readLength();
        reader.readInt();
        reader.readTag();
        
        while (true) {
            
            // The -1 end tag is consumed, so the caller sees the tag after this record.
            if (reader.tag == -1) {
                reader.readTag();
                return;
            }
            
            switch (reader.tag)  {
                
                //PARAGRAPH
                case 2500:
                    // Each paragraph becomes one cell in its own row.
                    StyledText sText = readParagraph();
                    setParagraph(sText);
                    break;
                
                default:
                    reader.skipWholeClass();
                    reader.readTag();
                    
            }
            
        }
        
    }
    
  
    private void setParagraph(StyledText sText) {
        
        // A string value (type 2) keeps the paragraph's StyledText, so per-character styles
        // survive in the cell.
        Value value = parseValue(sText.getText());
		if (value.getValueType()==2) {
		    ((JString)value).setStyledText(sText);
		}
        // The cell is created even for an empty paragraph, so it still gets a format and takes up
        // a row.
        Cell cell = tmpSheet.createCell(cColumn, mRow);
        CellFormat cellFormat  = new CellFormat();
        // A value is stored unless it is type 5 and is the JNull instance itself. An empty
        // paragraph therefore leaves a formatted cell with no value.
        if (value.getValueType()!=5 || value!=ValueRegistry.getJNull()) {
            cell.setValue(value);
        }

            // The whole cell format uses the first character's font: bold, italic, size, color and
            // underline, but not the font name.
            setCellFormatFont(cellFormat, sText.getStyledFont(0));   
            //先頭文字のフォントを使用
		if (value.getValueType()==2) {
	        if (sText.getStyleParts().getSize()>2) { //文字列でスタイル部分が2つを超える場合
	            cellFormat.setChangeFlags(false);
	        }
		}
        // The format is registered as a single-cell FormatPart at the same column and row as the
        // cell.
        setCellFormat(cColumn, mRow, cellFormat);
		
        // A paragraph always fills column 1 and then moves to the next row. Raising mColumn to at
        // least 2 makes the final selection include column 1.
        cColumn = 1;
        if (mColumn < 2) mColumn = 2;
        mRow++; //次行へ
    }
    
    
    /**
     * Reads one paragraph record. Each format part child (2600) appends its characters to sBuff
     * and adds a StylePart that points into it. Tab records are dropped. The text and style parts
     * are put into the StyledText only at the -1 end tag.
     */
    private StyledText readParagraph() throws IOException {
    
        paragraphSize += paragraphSize;
        
        reader.readLength();
        // The justification byte becomes the paragraph's horizontal alignment. makeMultiText later
        // adds 1 to the first paragraph's value.
        byte justification = reader.readByte();
        reader.skip();
        
        StyledText sText = new StyledText();
        sText.setHorizontalAlignment(justification);
        
        StyleParts sParts = new StyleParts();        

        // One buffer for all format parts of the paragraph, so StylePart start and end indexes are
        // offsets into the finished paragraph text.
        StringBuffer sBuff = new StringBuffer(); 
        
        reader.readTag();
                
        while (true) {
        
            if (reader.tag==-1) {
                //StyledTextを作成
                sText.setStyleParts(sParts);
                
                String line = sBuff.toString();
                // If the collected text ends in "W", that one character is dropped. Style part
                // indexes are not changed by this.
                if (line.endsWith("W")) {
                    line = line.substring(0, line.length()-1);
                }

                sText.setText(line);
                sText.setExprssable(true);
                // The -1 end tag is consumed before returning, as the callers' loops expect.
                reader.readTag();
                break;
            }
            
            switch (reader.tag) {
                
                //Formatparts
                case 2600:
                    readFormatPart(sParts, sBuff);
                    break;
                
                //Tab
                case 4400:
                    skipTab();
                    break;
                    
                default:
                    reader.skipWholeClass();
                    reader.readTag();
            
            }
            
        }
        
        return sText;
        
    }
    
    
    /**
     * Drops a tab record: its length, its fixed fields, every child record up to -1, and then the
     * -1 itself.
     */
    private void skipTab() throws IOException {
    
        reader.readLength();
        reader.skip();
        reader.readTag();

        // Children are skipped one by one, so any number of nested records is passed over.
        while (reader.tag!=-1) {
            short tag = reader.tag;
            reader.skipWholeClass();
            reader.readTag();
        }    
        reader.readTag();
        
    }
    
    
    /**
     * Reads one run of characters that share a style. Its fields come in this order: font index,
     * size, style flags, color, underline, strikethrough. Its children are one-character Code
     * records (2601) and font infos (2608). The run is added to sParts only if it held at least
     * one character.
     */
    private void readFormatPart(StyleParts sParts, StringBuffer sBuff) throws IOException {
    
        reader.readLength();
        
        StylePart stylePart = new StylePart();
        
        //フォントインデックス読み飛ばし
        reader.readShort(); //index
        
        // The stored size is raised by 1.2. For example, 10.5 becomes 11.7.
        stylePart.setFontSize(reader.readFloat() + 1.2f);
        
		// 1 sets bold, 2 sets italic, and 3 sets both. Any other value leaves both off.
		int style = reader.readShort(); //style       
        switch (style) {
            case 1:  stylePart.setFontBold(true); break;
            case 2:  stylePart.setFontItalic(true); break;
            case 3:  stylePart.setFontBold(true); stylePart.setFontItalic(true); break;
        }
        
        //フォントカラーを読み込み
        Color fColor = reader.readColor();
        // A null color leaves the StylePart's default color in place.
        if (fColor!=null) {
            stylePart.setColor(fColor);
        }
        
        // The underline value is read as a short and narrowed to a byte, so values outside
        // -128..127 wrap.
        byte f = (byte)reader.readShort();
        //下線
        stylePart.setUnderLine(f);
        
        //打ち消し線
        short s = reader.readShort();
		// Only the value 1 turns strikethrough on. Every other value turns it off.
		if (s==1) stylePart.setStrikeThrough(true);
		else stylePart.setStrikeThrough(false);

        reader.skip();
        reader.readTag();
        
        // Characters of this run alone. They are kept apart from sBuff so the run's start index
        // can be taken before they are appended.
        StringBuffer codeBuffer = new StringBuffer();
        
        while (true) {
            
            if (reader.tag==-1) {
                // The end index is inclusive. For example, with sBuff holding "ab" and a run
                // "cde", start is 2 and end is 4. An empty run drops its StylePart and any font
                // infos read for it.
                if (codeBuffer.length()>0) {
                    stylePart.setStartIndex(sBuff.length());
                    sBuff.append(codeBuffer);
                    stylePart.setEndIndex(sBuff.length()-1);
                    sParts.addStylePart(stylePart);
                }
                reader.readTag();
                return;
            }
            
            switch (reader.tag) {
                
                //Code
                case 2601:
                    readCode(codeBuffer);
                    break;
                    
                //calcFontInfo
                case 2608:
                    // Font infos are attached to this run's StylePart, with names resolved through
                    // the FONT_NAMES table.
                    CalcFontInfos calcFontInfos = readCalcFontInfos();
    				stylePart.setFontInfos(calcFontInfos);
                    break;
                    
                 default:
                    reader.skipWholeClass();
                    reader.readTag();
            
            }
            
        }
        
    }
    
    
    /**
     * Each Code record adds exactly one character to the caller's buffer. The leading byte is read
     * and dropped, and the record ends by loading the next tag.
     */
    private void readCode(StringBuffer sBuff) throws IOException {
    
        reader.readLength();
        reader.readByte();
        // append changes the caller's buffer in place. The assignment to the parameter has no
        // effect outside this method.
        sBuff = sBuff.append(reader.readChar());
        reader.skip();
        reader.readTag();
        
    }
        
    
    //--------------------------------------------------------------------
    //Table
    //--------------------------------------------------------------------
    
    /**
     * MetaTableをCellに変換してtmpSheetにセットする。
     * @throws IOException
     */
    private void readTable() throws IOException {
        
        // The table records are collected into a CalcMetaTable first. getConvertCells then gives
        // cells with table-relative row and column indexes, which are shifted by mRow and cColumn
        // here.
        CalcMetaTable mTable = new CalcMetaTable();
        readMetaTable(mTable);
        CalcMetaCells mCells = mTable.getConvertCells();
        
        Value value = null;
        int length = mCells.size();
        for (int i=0; i<length; i++) {
        
            CalcMetaCell mCell = mCells.getMetaCell(i);
            StyledText sText   = mCell.getStyledText();
            
            if (sText!=null) {
                value = parseValue(sText.getText());
            }
            if (value.getValueType()==2) {
                ((JString)value).setStyledText(sText);
            }            

            Cell cell = tmpSheet.createCell(mCell.getColIndex()+cColumn, mCell.getRowIndex()+mRow); //コピー開始位置mRow, cColumnからRow, Columnが始まるので。
            if (value.getValueType()!=5 || value!=ValueRegistry.getJNull()) {
                cell.setValue(value);
            }
            
            // makeCellFormat sets borders, fill, vertical alignment and fixed defaults. The lines
            // below add font and horizontal alignment from the text when the cell has a value.
            CellFormat cellFormat = makeCellFormat(mCell);
            
            //セルの文字列が何も無いときは、デフォルトのフォント、配置とする
            if (value.getValueType()!=5 || value!=ValueRegistry.getJNull()) {
                setCellFormatFont(cellFormat, sText.getStyledFont(0));   
                // The horizontal alignment comes from makeMultiText, which is the first
                // paragraph's justification plus 1. It replaces the 0 that makeCellFormat set.
                cellFormat.setHorizonAlignment(sText.getHorizontalAlignment());
                cellFormat.setVerticalAlignment(sText.getVerticalAlignment());	//縦方向アラインメントもセットする
            }                
            
            if (value.getValueType()==2) {
                if (sText.getStyleParts().getSize()>2) { //文字列でスタイル部分が2つを超える場合
                    cellFormat.setChangeFlags(false);
                }
            }

            setCellFormat(mCell.getColIndex()+cColumn, mCell.getRowIndex()+mRow, cellFormat);
        }
                
        // Merges and row heights are offset by the current mRow and cColumn, so they must run
        // before the cursor moves. setMergeInfo also looks up the format parts written in the loop
        // above.
        setMergeInfo(mCells.metaMergeInfos, tmpSheet);
        setHeightParts(mCells.metaRowHeaders, tmpSheet);
                
        // The cursor moves by the number of row and column header entries. For example, a table at
        // mRow 2 with 3 row headers and 4 column headers leaves mRow at 5 and cColumn at 5, which
        // raises mColumn to at least 5.
        mRow += mCells.metaRowHeaders.size();
        cColumn += mCells.metaColumnHeaders.size();
        if (cColumn > mColumn) {
            mColumn = cColumn;
        }
                
        // The next paragraph or table starts back in column 1, below this table.
        cColumn = 1;
    }        
    
    
    /**
     * Copies bold, italic, size, color and underline from the styled font. The font name is not
     * copied.
     */
    private void setCellFormatFont(CellFormat cellFormat, StyledFont sFont) {
        cellFormat.setFontBold(sFont.isBold());
        cellFormat.setFontItalic(sFont.isItalic());
        cellFormat.setFontSize(sFont.getFontSize());
        cellFormat.setFontColor(sFont.getColor());
        cellFormat.setUnderline(sFont.getUnderLine());
    }
    
    
    private void setCellFormat(int sr, int er, int sc, int ec, CellFormat cellFormat) {
        
        for (int i=sr; i<=er; i++) {
            for (int j=sc; j<=ec; j++) {
                setCellFormat(j, i, cellFormat);
            }
        }
        
    }
    
    
    /**
     * Format parts are keyed by a column-major index with 65536 rows per column. For example,
     * column 2, row 3 gives 65536 + 2 = 65538. The part covers only that one index and carries the
     * workbook's normal style.
     */
    private void setCellFormat(int column, int row, CellFormat cellFormat) {
        int index = (column-1)*65536+row-1;
        FormatPart part = new FormatPart(index,index,cellFormat);
        Style normalStyle = GarnoRia.getWorkBook().getStyles().getNormalStyle();
        part.setStyle(normalStyle);
        tmpSheet.getFormatParts().addPart(part,false);
    }
    
    
    /**
     * Builds a cell format from a table cell's meta format. The style is Normal, horizontal
     * alignment is 0, wrap text is on, and the cell is not merged, not shrunk, has no indent and
     * is neither locked nor hidden. Borders and fill come from the meta line and fill effects.
     */
    private CellFormat makeCellFormat(CalcMetaCell mCell) {
    
        CellFormat cFormat = new CellFormat();
        
        MetaCellFormat mCFormat = mCell.getCellFormat();
        
        int right, left;
        
        String styleName = "Normal";
        
        //MetaLineEffects から, CellFormatBorderに変換
        CellFormatBorder cBorder = setCellFormatBorder(mCFormat.getLineEffects());
        //MetaFillEffects
        byte bright = 0;
        // Colors are compared as getRGB ints, which include alpha. Opaque black is 0xFF000000 and
        // counts as a color. Only a null color, or one whose int is 0, counts as none.
        if (mCFormat.getFillEffects().forColor==null) {
            right = 0;
        } else {
            right = mCFormat.getFillEffects().forColor.getRGB(); 
        }
        if (mCFormat.getFillEffects().backColor==null) {
            left = 0;
        } else {
            left = mCFormat.getFillEffects().backColor.getRGB(); 
        }
        
        byte type = (byte) mCFormat.getFillEffects().fillEffectsType;
        
        byte horAlign = -1;
        // The vertical alignment comes from the cell record. A negative value falls back to 3 two
        // lines below.
        byte verAlign = (byte) mCFormat.getVerAlign();
        byte alignType = 0;
        byte level = 0;
		
        cFormat.setStyleName("Normal");

        // horAlign starts at -1, so it always ends up 0 here. readTable may later replace it with
        // the text's alignment.
        if (horAlign<0) horAlign = 0;
		if (verAlign<0) verAlign = 3;
        
        cFormat.setHorizonAlignment(horAlign);
        cFormat.setVerticalAlignment(verAlign);
        cFormat.setIndentation(level);
        cFormat.setWrapText(true);
        cFormat.setShrinkToFit(false);
        cFormat.setMergedCells(false);
        cFormat.setDegree(alignType);
        
        // A line is copied only when its mapped style is not 0. Lines that were absent in the
        // stream (types -1 and -2) leave the CellFormat defaults.
        if (cBorder!=null) {
			//borderTypes
    		if (cBorder.getTopLine().getStyle()!=0) {
	    		cFormat.setTopLine(cBorder.getTopLine());
			}

    		if (cBorder.getBottomLine().getStyle()!=0) {
	    		cFormat.setBottomLine(cBorder.getBottomLine());
			}

    		if (cBorder.getLeftLine().getStyle()!=0) {
	    		cFormat.setLeftLine(cBorder.getLeftLine());
			}

    		if (cBorder.getRightLine().getStyle()!=0) {
	    		cFormat.setRightLine(cBorder.getRightLine());
			}

    		if (cBorder.getReverseLine().getStyle()!=0) {
	    		cFormat.setReverseLine(cBorder.getReverseLine());
			}

    		if (cBorder.getSlashLine().getStyle()!=0) {
	    		cFormat.setSlashLine(cBorder.getSlashLine());
			}
        }
        
        //パターン関連の設定をする　背景色、パターン
        if (right ==0 && left ==0 && bright<=0 && type<=0) {
            cFormat.patterns = null;
        } else {
        
            if (right !=0  ) {
                cFormat.setForeColor(new Color(right));
			}        
            
    	    if (left != 0) {
                cFormat.setBackColor(new Color(left));//背景色
			}
            cFormat.setBright(bright);
        	cFormat.setFillEffectsType(type);//パターン:type
		
        }    
      
        // Pasted cells are always unlocked and not hidden, whatever the source held.
        cFormat.setLocked(false);
        cFormat.setHidden(false);
        
        return cFormat;
        
    }
    
    
    /**
     * Maps meta line types to cell line style codes: 0→1, 1→10, 2→9, and 3 or any unlisted
     * value→11. -1 and -2 map to 0, and 0 is treated as no line by makeCellFormat.
     */
    private byte getCalcLineStyle(int typ) {
        switch (typ) {
            case 0:     return 1;
            case 1:     return 10;
		    case 2:     return 9;
		    case 3:     return 11;
		    case -1:    return 0;   
		    case -2:    return 0;
		    default:    return 11;
        }    
    }
    
    
    /**
     * Builds six CellLines: top, bottom, left, right, reverse (LBRT) and slash (LTRB). A line's
     * color is set only when its getRGB is not 0; otherwise the CellLine keeps its own default
     * color.
     */
    private CellFormatBorder setCellFormatBorder(MetaLineEffects mBorder) {
    
        CellFormatBorder border = new CellFormatBorder();
        byte lineStyle;
        CellLine cLine;
        
        lineStyle = getCalcLineStyle(mBorder.topLineType);
        cLine = new CellLine();
        cLine.setStyle(lineStyle);
		if (mBorder.topLineColor.getRGB()!=0) {
            cLine.setColor(mBorder.topLineColor);
		}
		border.setTopLine(cLine);
       
        lineStyle = getCalcLineStyle(mBorder.bottomLineType);
        cLine = new CellLine();
        cLine.setStyle(lineStyle);
		if (mBorder.bottomLineColor.getRGB()!=0) {
            cLine.setColor(mBorder.bottomLineColor);
		}
		border.setBottomLine(cLine);
        
        lineStyle = getCalcLineStyle(mBorder.leftLineType);
        cLine = new CellLine();
        cLine.setStyle(lineStyle);
		if (mBorder.leftLineColor.getRGB()!=0) {
            cLine.setColor(mBorder.leftLineColor);
		}
		border.setLeftLine(cLine);
     
        lineStyle = getCalcLineStyle(mBorder.rightLineType);
        cLine = new CellLine();
        cLine.setStyle(lineStyle);
		if (mBorder.rightLineColor.getRGB()!=0) {
            cLine.setColor(mBorder.rightLineColor);
		}
		border.setRightLine(cLine);
        
        //Reverseline, Slashline
        int lineType = mBorder.LBRTLineType==-1?3:mBorder.LBRTLineType;
        lineStyle = getCalcLineStyle(lineType);
        cLine = new CellLine();
        cLine.setStyle(lineStyle);
        if (mBorder.LBRTLineColor.getRGB()!=0) {
            cLine.setColor(mBorder.LBRTLineColor);
		}
        border.setReverseLine(cLine);  
        
        // Same rule as the reverse line, applied to the slash diagonal.
        lineType = mBorder.LTRBLineType==-1?3:mBorder.LTRBLineType;
        lineStyle = getCalcLineStyle(lineType);
        cLine = new CellLine();
        cLine.setStyle(lineStyle);
        if (mBorder.LTRBLineColor.getRGB()!=0) {
            cLine.setColor(mBorder.LTRBLineColor);
		}
        border.setSlashLine(cLine);
          
        return border;
        
    }
    
    /**
     * MetaMergeInfoからセル結合情報を作成し、結合範囲にセルフォーマットをセットする
     */
    private void setMergeInfo(MetaMergeInfos mMergeInfos, Sheet calcSheet) {
        
        // Merge ranges are added in stream order. Each range gets the CellFormat already stored at
        // its top-left cell, so that cell's cells format must have been set by readTable first.
        int length = mMergeInfos.size();
        Style normalStyle = GarnoRia.getWorkBook().getStyles().getNormalStyle();
        
        for (int i=0; i<length; i++) {
            MetaMergeInfo mMergeInfo = mMergeInfos.getMergeInfo(i);

            // The meta indexes start at 1, so 1 is subtracted. For example, with mRow at 4, a
            // merge starting at row 1 begins at sheet row 4.
            int sr = mMergeInfo.getStartRowIndex()+mRow-1;   //1からなので
            int er = mMergeInfo.getEndRowIndex()+mRow-1;
            int sc = mMergeInfo.getStartColumnIndex()+cColumn-1;
            int ec = mMergeInfo.getEndColumnIndex()+cColumn-1;
                
            SelectedRange rng = new SelectedRange(calcSheet, sc, sr, ec, er);
            calcSheet.getCellMergeInfo().add(rng);
            
            //結合範囲にセルフォーマットをセット
            int index = (sc-1)*65536 + sr - 1;
            // The same column-major key as setCellFormat, built from the merge's top-left column
            // and row.
            FormatPart fp = (FormatPart)calcSheet.getFormatParts().searchPart(index);
            CellFormat cf = fp.getCellFormat();
            
            // Every cell in the range is re-registered with the top-left cell's format, so the
            // merged area looks like one cell.
            setMergeCellFormat(sr, er, sc, ec, cf);
            
        }
        
    }
    
    /**
     * Rows sr..er and columns sc..ec are both inclusive. The same CellFormat object is passed for
     * every cell.
     */
    private void setMergeCellFormat(int sr, int er, int sc, int ec, CellFormat cellFormat) {
        
        for (int i=sr; i<=er; i++) {
            for (int j=sc; j<=ec; j++) {
                setCellFormat(j, i, cellFormat);
            }
        }
        
    }
    
    private void setWidhtParts(MetaColumnHeaders mColumns, Sheet calcSheet) {
        WidthParts calcWParts = calcSheet.columns.getWidthParts();
        
        int length = mColumns.size();
        for (int i=0; i<length; i++) {
            MetaColumnHeader mHeader = mColumns.getMetaColumnHeaderByIndex(i);
            int sc = mHeader.getStartIndex()+mColumn-1;   //1からなので
            int ec = mHeader.getEndIndex()+mColumn-1;
                
            int w = mHeader.getWidth();
            
            WidthPart parts = new WidthPart(sc, ec, w);
            calcWParts.addPart(parts, false);
            
        }
        
    }
        
    /**
     * Each row header's index range is shifted to the current mRow, with 1 subtracted because the
     * indexes start at 1, and is added as a HeightPart with its height.
     */
    private void setHeightParts(MetaRowHeaders mRows, Sheet calcSheet) {
        HeightParts calcHParts = calcSheet.rows.getHeightParts();
        
        int length = mRows.size();
        for (int i=0; i<length; i++) {
            MetaRowHeader mHeader = mRows.getMetaRowHeaderByIndex(i);
            // For example, with mRow at 3, a header spanning rows 1..2 sets heights on sheet rows
            // 3..4.
            int sr = mHeader.getStartIndex()+mRow-1;   //1からなので
            int er = mHeader.getEndIndex()+mRow-1;
                
            int h = mHeader.getHeight();
            
            HeightPart parts = new HeightPart(sr, er, h, true);
            calcHParts.addPart(parts, false);
            
        }
        
    }
    
    //--------------------------------------------------------------------
    //Meta
    //--------------------------------------------------------------------
    
    private void readMetaTable(CalcMetaTable mTable) throws IOException {
        
        // Table record: the length and its fixed fields are skipped, then row records (2200) are
        // collected until -1.
        reader.readLength();
        reader.skip();
        reader.readTag();
        
        while (true) {
        
            // The -1 is consumed so readTable's caller sees the following tag.
            if (reader.tag==-1) {
                reader.readTag();
                break;
            }
            
            switch (reader.tag) {
                
                //MetaTableRow
                case 2200:
                    MetaTableRow row = readTableRow();
                    if (row!=null) mTable.addMetaTableRow(row);
                    break;
                    
                default:
                    reader.skipWholeClass();
                    reader.readTag();
            
            }
            
        }
        
    }
    

    //MetaTableRow(2200)
    private MetaTableRow readTableRow() throws IOException {
        
        // Row record: the x, y, width and height ints, then cell records (2300) up to -1, which is
        // consumed.
        reader.readLength();
        
        MetaTableRow row = new MetaTableRow();
        row.x = reader.readInt();
        row.y = reader.readInt();
        row.width = reader.readInt();
        row.height = reader.readInt();
        
        reader.readTag(); 
        
        while (true) {
            
            if (reader.tag == -1) {
                reader.readTag();
                break;
            }
            
            switch (reader.tag) {
                
                //MetaTableCell
                case 2300:
                    CalcMetaTableCell mCell = readTableCell();
                    if (mCell!=null) row.addMetaTableCell(mCell);
                    break;
                    
                default:
                    reader.skipWholeClass();
                    reader.readTag();
                    
            }
            
            
        }
        
        return row;
        
    }
    
    
    
    /**
     * Reads one table cell. Its fixed fields are a dropped short, x, y, w, h, a skipped block of
     * 20, vertical alignment, flow direction, sri, eri and a border bitmask. Its children are
     * paragraphs (2500), fill (201) and borders (2301). All the paragraphs are merged into one
     * StyledText.
     */
    private CalcMetaTableCell readTableCell() throws IOException {
    
        reader.readLength();
        CalcMetaTableCell mTableCell = new CalcMetaTableCell();
        
        Vector phList = new Vector();
        
        MetaCellFormat cellFormat = new MetaCellFormat();
        
        reader.readShort();
        mTableCell.x = reader.readInt();
        mTableCell.y = reader.readInt();
        mTableCell.w = reader.readInt();
        mTableCell.h = reader.readInt();
        reader.skip(20);
        
    	int verAlign = reader.readInt();
        cellFormat.setVerAlign(verAlign); //縦アラインメント
        
    	// Flow direction is read only to move past it. It is not used.
    	int flowDir = reader.readInt();
        
        mTableCell.sri = reader.readInt();
        mTableCell.eri = reader.readInt();
        // Border presence bits, applied in readCellLine: 0x1 top, 0x2 bottom, 0x4 left, 0x8 right,
        // 0x10 LTRB, 0x20 LBRT.
        int line = reader.readInt();
      
        reader.readTag();
         
        while (true) {
        
            if (reader.tag == -1) {
                reader.readTag();
                break;
            }
            
            switch (reader.tag) {
                
                //文字列
                case 2500:
                    StyledText st = readParagraph();
                    phList.add(st);
                    break;     
                    
                //FillEffect
                case 201:
                    MetaFillEffects fillEffects = readFillEffects();
                    cellFormat.setFillEffects(fillEffects);
                    break;                
                    
                //LineEffect
                case 2301:
                    MetaLineEffects lineEffects = readCellLine(line);
                    cellFormat.setLineEffects(lineEffects);
                    break;   
                    
                default:
                    reader.skipWholeClass();
                    reader.readTag();
                    
            }
            
        }
        
        MetaCellFormat mCellFormat = cellFormat;

        // A cell with no paragraph records gets an empty text with alignment 0 and vertical
        // alignment 0.
        StyledText sText = makeMultiText(phList);
        mTableCell.setStyledText(sText);
        mTableCell.SetCellFormat(mCellFormat);
        
        return mTableCell;        
        
    }
    
    /**
     * Reads a count, then for each entry a charset byte and an int font index. The index is
     * narrowed to a short and resolved through the FONT_NAMES table. A count of 0 or less adds no
     * entries.
     */
    private CalcFontInfos readCalcFontInfos() throws IOException {
    
        reader.readLength();
        
        CalcFontInfos cFontInfos = new CalcFontInfos(); 
        
        int length = reader.readInt();
        
        for (int i=0; i<length; i++) {
            
            byte charSet = reader.readByte();             
            // Because of the short cast, an index above 32767 wraps negative. For example, 40000
            // becomes -25536, which resolves to "Serif".
            String name = convertFontNameIndex((short) reader.readInt());
            
            CalcFontInfo cfInfo = new CalcFontInfo(charSet, name); 
            cFontInfos.addCalcFontInfo(cfInfo);
            
        }
        
        reader.readTag(); 
        
        return cFontInfos;
        
    }
    
    
    /**
     * Reads the color, type and width of six lines in stream order: left, right, top, bottom,
     * LBRT, LTRB. A clear bit in line overrides a side's type to -1 and a diagonal's to -2. For
     * example, line = 0x5 keeps top and left, sets bottom and right to -1, and sets both diagonals
     * to -2.
     */
    private MetaLineEffects readCellLine(int line) throws IOException {  
    
        reader.readLength();
        
        MetaLineEffects lineEffects = new MetaLineEffects();
        
        lineEffects.leftLineColor = reader.readColor();   
        lineEffects.leftLineType = reader.readByte();
        lineEffects.leftLineWidth = reader.readByte();
        
        // The override runs after the fields are read, so the stream position does not depend on
        // the flags.
        if ((line&0x4) != 0x4) lineEffects.leftLineType = -1;
        
        lineEffects.rightLineColor = reader.readColor();   
        lineEffects.rightLineType = reader.readByte();
        lineEffects.rightLineWidth = reader.readByte();
        
        if ((line&0x8) != 0x8) lineEffects.rightLineType = -1;

        lineEffects.topLineColor = reader.readColor();    
        lineEffects.topLineType = reader.readByte();
        lineEffects.topLineWidth = reader.readByte();
        
        if ((line&0x1) != 0x1) lineEffects.topLineType = -1;

        lineEffects.bottomLineColor = reader.readColor();   
        lineEffects.bottomLineType = reader.readByte();
        lineEffects.bottomLineWidth = reader.readByte();
        
        if ((line&0x2) != 0x2) lineEffects.bottomLineType = -1;

        lineEffects.LBRTLineColor = reader.readColor();    
        lineEffects.LBRTLineType = reader.readByte();
        lineEffects.LBRTLineWidth = reader.readByte();
        
        if ((line&0x20) != 0x20) lineEffects.LBRTLineType = -2;

        lineEffects.LTRBLineColor = reader.readColor();    
        lineEffects.LTRBLineType = reader.readByte();
        lineEffects.LTRBLineWidth = reader.readByte();
        
        if ((line&0x10) != 0x10) lineEffects.LTRBLineType = -2;
       
        reader.readTag(); 
        
        return lineEffects;
    }
    
    
    /**
     * Fill record: the fill type byte, then back color, then fore color, then its fixed fields are
     * skipped before the next tag.
     */
    private MetaFillEffects readFillEffects() throws IOException {
        
        reader.readLength(); 
         
        MetaFillEffects fillEffects = new MetaFillEffects();
        
        fillEffects.fillEffectsType = reader.readByte();
        fillEffects.backColor = reader.readColor();
        fillEffects.forColor = reader.readColor();
        reader.skip();
        reader.readTag(); 
        
        return fillEffects;
        
    }
    
    //MutiTextのセルをStyledTextに変換する
    private StyledText makeMultiText(Vector phList) {
    
        // Joins paragraphs with '\n' between them and none after the last. Each paragraph's
        // StylePart indexes are shifted by its offset in the joined text. For example, "ab" and
        // "cde" give "ab\ncde", and the second paragraph's parts move by 3.
        int start = 0;
        
        StringBuffer sBuff = new StringBuffer();
        
        StyleParts sParts  = new StyleParts();
        
        int length = phList.size();
        
        // Only the first paragraph decides the alignments. Later paragraphs' alignments are
        // ignored.
        byte alignment = 0;
        byte v = 0;
        
        for (int i=0; i<length; i++) {
            
            StyledText p = (StyledText)phList.elementAt(i);
            if (i==0) {
                alignment = (byte)(p.getHorizontalAlignment()+1); //(0-3)->(1-4)に変換
                v = p.getVerticalAlignment();
            }
            
            String line = p.getText();
            sBuff.append(line);
            
            if (i!=length-1) { //最後の段落の後には入れない             
                sBuff.append('\n');
            }
            
            StyleParts nParts = p.getStyleParts();
            int partLength = nParts.getSize();
            for (int j=0; j<partLength; j++) {
                StylePart nPart = nParts.getStylePart(j); 
                // The StylePart objects are changed in place and reused in the new StyleParts.
                nPart.setStartIndex(nPart.getStartIndex()+start);
                nPart.setEndIndex(nPart.getEndIndex()+start);
                sParts.addStylePart(nPart);
            }
            
            // Adding 1 for the newline keeps offsets right. After the last paragraph, the value is
            // no longer used.
            start = start+line.length()+1;//改行分+1
            
        }
        
        StyledText mStyledText = new StyledText(sBuff.toString(), sParts);
        mStyledText.setHorizontalAlignment(alignment);
		mStyledText.setVerticalAlignment(v);

        return mStyledText;
        
    }
    
    /**
     * Each FONT_NAMES record replaces the whole table, so later font indexes resolve against the
     * most recent one.
     */
    private void readFontNames() throws IOException {
        
        reader.readLength();
        oldFontNames = reader.readStringArray();
        reader.readTag();
        
    }
    
    private String convertFontNameIndex(int index) {
        
        String name = "Serif";
        // Falls back to "Serif" when there is no table, when the index is outside it, or when the
        // entry is null.
        if (oldFontNames!=null && index>=0 && index<oldFontNames.length && oldFontNames[index]!=null) {
            name = oldFontNames[index];
        }    
      
        return name;
        
    }

    //--------------------------------------------------------------------
    //GarnoRiaTObject
    //--------------------------------------------------------------------
    
    private GarnoRiaObjectWrapper readTobjectBase() throws IOException {
    
        // Reads one drawing object: an id that picks the wrapper kind, then position, size,
        // rotation and flags, then child records up to -1. The -1 is consumed only after
        // setTObject has applied the collected settings.
        reader.readLength();
        GarnoRiaObjectWrapper jObjectWrapper = null;

        //id
        int id = reader.readInt();
        // Only these ids create a wrapper: 4000 picture, 2000 metafile, 5000 group, 8000 auto
        // shape of type 1200, and 1000..1619 auto shape with the id as its type.
        if (id==4000) {  //Picture
            jObjectWrapper = new TPictureWrapper(new TPicture());
        } else if (id == 2000) {  //WMF
            jObjectWrapper = new TWMFWrapper(new TWMF());
        } else if (id == 5000) { //Group
            jObjectWrapper = new TGroupWrapper(new TGroup());
        } else if (id == 8000) {
            jObjectWrapper = new TAutoShapeWrapper(TObjects.createTAutoShape(1200));
        //shapeType
        } else if (id >= 1000 && id <= 1619) {  //自動図形
            int type = id;
            jObjectWrapper = new TAutoShapeWrapper(TObjects.createTAutoShape(type));
		}
      
        // Object positions are offset by the x and y of the current sheet's base column and row.
        int sLeft = currentSheet.columns.getX(currentSheet.columns.getBaseIndex()); //x座標
        int sTop  = currentSheet.rows.getY(currentSheet.rows.getBaseIndex()); //y座標
        
        // These two ints are read only to move past them. They are not used.
        int bLeft = reader.readInt();
        int bTop  = reader.readInt();
        
        //左マイナスはなし
		int lf = sLeft+reader.readInt();
		// Only the left edge is clamped. For example, sLeft 100 and a stored -150 give -50, which
		// becomes 0. Y is not clamped.
		if (lf<0) lf = 0;
        jObjectWrapper.setX(lf);
        
        // Y is the base row's y plus the stored value, with no lower bound.
        jObjectWrapper.setY(sTop+reader.readInt());

        int w = reader.readInt();
        int h = reader.readInt();
        float theta = reader.readFloat();
        jObjectWrapper.setWidth(w);
        jObjectWrapper.setHeight(h);
        jObjectWrapper.setTheta(theta);
        
        // Two flags follow in order: whether the object belongs to a group, then whether it is
        // semitransparent.
        boolean flag = reader.readBoolean();
        
        jObjectWrapper.setIncludeGroup(flag);
         
        flag = reader.readBoolean(); 
        
        jObjectWrapper.setSemitransparent(flag);
        
        // A trailing byte is read and dropped before the child records.
        reader.readByte();   

        reader.readTag();
    
        while (true) {
            
            // The -1 is not consumed here. It is consumed at the end of the method, after
            // setTObject.
            if (reader.tag==-1) {
                break;
            }
            
            switch (reader.tag) {

                //ObjectFillEffect
                case 201:
                    readObjectFillEffect(jObjectWrapper);
                    break;
                
                //ObjectLineEffect
                case 202:
                    readObjectLineEffect(jObjectWrapper);
                    break;
                    
                //TPicture
                case 500:
                    // These casts require the child tag to match the kind created from the id, for
                    // example picture data (500) only on a picture.
                    readPicture((TPictureWrapper) jObjectWrapper);
                    break;           
                
                //AUTOSHAPE
                case 300:
                    readAutoShape((TAutoShapeWrapper) jObjectWrapper);
                    break;                                   

                // Tag 700 is read the same way as tag 300.
                case 700:
                    readAutoShape((TAutoShapeWrapper) jObjectWrapper);
                    break;

                //WMF
                case 900:
                    readWMF((TWMFWrapper) jObjectWrapper);
                    break;
                    
                //GROUP
                case 401:
                    readGroup((TGroupWrapper) jObjectWrapper);
                    break;
                
                default:
                    // Unknown children are skipped with skipAll, then the next tag is loaded.
                    reader.skipAll();
                    reader.readTag();
                    break;
                    
            }
              
        }
        
        jObjectWrapper.setTObject();
        
        // This consumes the -1 that ended the child loop, leaving read() on the next record.
        reader.readTag();
        
        return jObjectWrapper;
        
    }
    
    
    /**
     * Auto shape record: a dropped byte, then height proportions, width proportions, an int array
     * and a double array, in that order. Its children are text (2400), 3D (301) and curve (302),
     * up to -1.
     */
    private void readAutoShape(TAutoShapeWrapper autoShapeWrapper) throws IOException {
        
        reader.readLength();
        
        reader.readByte();
        
        autoShapeWrapper.tAutoShape.setProportionH(reader.readDoubleArray());      //double[]
        autoShapeWrapper.tAutoShape.setProportionW(reader.readDoubleArray());      //double[]
        autoShapeWrapper.tAutoShape.setAnotherValueInt(reader.readIntArray());      //int[]
        autoShapeWrapper.tAutoShape.setAnotherValueDouble(reader.readDoubleArray());
        
        reader.readTag();
    
        while(true) {
            
            if (reader.tag==-1) {
                reader.readTag();
                break;
            }
            
            switch (reader.tag) {
                
                //Text
                case 2400:
                    readAutoShapeTextBase(autoShapeWrapper);
                    // addText is set only when a text child is present.
                    autoShapeWrapper.setAddText(true);
                    break;
                    
                //3D
                case 301:
                    readAutoShape3D(autoShapeWrapper);
                    break;

                //Curve
                case 302:
                    readAutoShapeCurve(autoShapeWrapper);
                    break;                

                default:
                    reader.skipAll();
                    reader.readTag();
            
            }
            
        }
        
    }
    
    
    /**
     * Turns 3D on and reads its fields in stream order: phi, sun direction, depth, surface, color,
     * theta.
     */
    private void readAutoShape3D(TAutoShapeWrapper autoShapeWrapper) throws IOException {
    
        reader.readLength();
        autoShapeWrapper.tAutoShape.set3D(true);
        autoShapeWrapper.setPhi3D(reader.readFloat());
        autoShapeWrapper.setSunDirection(reader.readInt());
        autoShapeWrapper.setDepth(reader.readFloat());
        autoShapeWrapper.setSurface3D(reader.readInt());
        autoShapeWrapper.setColor3D(reader.readColor());
        autoShapeWrapper.setTheta3D(reader.readFloat());
        
        reader.readTag();        
        
    }

    
    /**
     * Requires the shape made from the object id to be a TAutoCurve. An empty array leaves that
     * proportion as it was.
     */
    private void readAutoShapeCurve(TAutoShapeWrapper autoShapeWrapper) throws IOException {
    
        reader.readLength();
        
        TAutoCurve autoShape = (TAutoCurve)autoShapeWrapper.tAutoShape;

        double[] curveProportionW = reader.readDoubleArray();
        double[] curveProportionH = reader.readDoubleArray(); 

        if (curveProportionW.length>0) autoShape.setCurveProportionW(curveProportionW);
        if (curveProportionH.length>0) autoShape.setCurveProportionH(curveProportionH);
        
        reader.readTag();
        
    }
    
    
    /**
     * Reads four margins (left, right, top, bottom), an alignment byte, a skipped block of 3, two
     * dropped ints, and then paragraphs up to -1. The paragraphs are merged into one StyledText.
     */
    private void readAutoShapeTextBase(TAutoShapeWrapper shapeWrapper) throws IOException {
    
        reader.readLength();
        
        shapeWrapper.setLeftMargin(reader.readInt());
        shapeWrapper.setRightMargin(reader.readInt());
        shapeWrapper.setTopMargin(reader.readInt());
        shapeWrapper.setBottomMargin(reader.readInt());

        // Read before the paragraphs, but applied after makeMultiText, so it replaces the
        // alignment taken from the first paragraph.
        byte align = reader.readByte(); //alignment
		reader.skip(3);
        
        // These two ints are read only to move past them.
        reader.readInt();
        reader.readInt();
        
        Vector phList = new Vector();
        
        reader.readTag();

        while(true) {
            
            if (reader.tag==-1) {
                reader.readTag();
                break;
            }
            
            switch (reader.tag) {
            
                //PARAGRAPH
                case 2500:
                    phList.add(readParagraph());
                    break;
                    
                default:
                    reader.skipWholeClass();
                    reader.readTag();
                    
            }
            
        }
        
        StyledText sText = makeMultiText(phList);
        shapeWrapper.setStyledText(sText);
        // The record's alignment byte is stored as it was read, without the +1 that makeMultiText
        // adds.
        shapeWrapper.getStyledText().setHorizontalAlignment(align);
        
    }
  
    
    /**
     * Fill record: an effects byte, back color, fore color, an image list index and an image name.
     * The name is always read, whether or not there is an image.
     */
    private void readObjectFillEffect(GarnoRiaObjectWrapper jobjectWrapper) throws IOException {
    
        reader.readLength();
        
        byte effects = reader.readByte();
        
        jobjectWrapper.setEffects(effects);
        jobjectWrapper.setFillBackColor(reader.readColor());
        jobjectWrapper.setFillForeColor(reader.readColor());
        
        // A negative index means no fill image. Otherwise the image and its type both come from
        // the reader's image list at that index.
        int effectsImageListIndex = reader.readInt();
        if (effectsImageListIndex>-1) {
            jobjectWrapper.setFillEffectImage(reader.getImageFromImageList(effectsImageListIndex));
            //ImageTypeも保持
            jobjectWrapper.setFillEffectImageType(reader.getImageTypeByIndex(effectsImageListIndex));
        }
        jobjectWrapper.setFillEffectImageName(reader.readString());
        
        reader.readTag();
        
    }
    
    
    /**
     * Same layout as the fill record, followed by the line width as a float and the dash style as
     * a byte.
     */
    private void readObjectLineEffect(GarnoRiaObjectWrapper jobjectWrapper) throws IOException {
    
        reader.readLength();
        
        byte effects = reader.readByte();
        
        jobjectWrapper.setLineEffects(effects);
        jobjectWrapper.setLineBackColor(reader.readColor());
        jobjectWrapper.setLineForeColor(reader.readColor());
        
        int effectsImageListIndex = reader.readInt();
        if (effectsImageListIndex>-1) {
            jobjectWrapper.setLineEffectImage(reader.getImageFromImageList(effectsImageListIndex));
            //ImageTypeも保持
            jobjectWrapper.setLineEffectImageType(reader.getImageTypeByIndex(effectsImageListIndex));
        }
        jobjectWrapper.setLineEffectImageName(reader.readString());
        jobjectWrapper.setLineWidth(reader.readFloat());
        jobjectWrapper.setDashStyle(reader.readByte());
        
        reader.readTag();
        
    }
    
    
    /**
     * Picture record: an index into the reader's temp image names, the picture file name, four
     * margins, the source width and height, and the proportions, followed by picture effect
     * children (501). The modified-image file name is new each time: "m_" followed by a temp name
     * built from the process id.
     */
    private void readPicture(TPictureWrapper pictureWrapper) throws IOException {
        
        reader.readLength();

        // The index selects a temp file name from the reader. It is not an image list index.
        int index = reader.readInt();
        String fName = reader.getTPictureTempImageNameByIndex(index);
        pictureWrapper.tPicture.setTempSourceFileName(fName);
		pictureWrapper.tPicture.setTempModifyFileName(new StringBuffer("m_").append(TUtil.createTempFileName(GarnoRia.PROCESS_ID)).toString());
        
        pictureWrapper.tPicture.setPictureFileName(reader.readString());
          
        //左、右、上、下
        pictureWrapper.setLeftMarginWithPicture(reader.readInt());
        pictureWrapper.setRightMarginWithPicture(reader.readInt());
        pictureWrapper.setTopMarginWithPicture(reader.readInt());
        pictureWrapper.setBottomMarginWithPicture(reader.readInt());
        
        int w = reader.readInt();
        int h = reader.readInt();
        pictureWrapper.tPicture.setSourcePictureW(w);
        pictureWrapper.tPicture.setSourcePictureH(h);
        
        pictureWrapper.tPicture.setProportionPictureXYWH(reader.readDoubleArray());
        
        reader.readTag();
        
        while (true) {
        
            if (reader.tag==-1) {
                // When effects were read, the effect history is set to the last one. For example,
                // 3 effects give history index 2.
                if (pictureWrapper.tPicture.effectList!=null && pictureWrapper.tPicture.effectList.size()>0) {
                    pictureWrapper.tPicture.setEffectHistory(pictureWrapper.tPicture.effectList.size()-1);
                }
                // The source image and the picture image are both set to null. The picture keeps
                // only its file names and settings.
                pictureWrapper.tPicture.setSourcePicture(null);
                pictureWrapper.tPicture.setPicture(null);
                reader.readTag();
                break;
            }
            
            switch (reader.tag) {
            
                //PictureEffect
                case 501:
                    readPictureEffect(pictureWrapper.tPicture);
                    break;
                    
                default:
					reader.skipAll();
					reader.readTag();
                    
            }
            
        }
        
    }
    
    
    /**
     * Reads two parallel int arrays, effect indexes and parameters. Each pair becomes its own
     * TPictureEffect, appended in order.
     */
    private void readPictureEffect(TPicture picture) throws IOException {
    
        reader.readLength();
        
        int[] effectIndex     = reader.readIntArray();
        int[] effectParameter = reader.readIntArray();
        
        // Pairs are taken only up to the shorter array. For example, lengths 3 and 2 give 2
        // effects.
        int effectCount = Math.min(effectIndex.length, effectParameter.length);
        for (int i=0; i<effectCount; i++) {
            TPictureEffect tpictureEffect = new TPictureEffect();
            tpictureEffect.addEffect(effectIndex[i], effectParameter[i]);
            picture.addEffectList(tpictureEffect);
        }
        reader.readTag();
        
    }
    
    /**
     * The index selects a metafile from the reader's own list. Every child record is skipped, and
     * the -1 is consumed after the loop.
     */
    private void readWMF(TWMFWrapper wmfWrapper) throws IOException {
        
        reader.readLength();
        
        int index = reader.readInt();
        
        wmfWrapper.tWMF.setWMF2Object(reader.getWMFByIndex(index));
        
        reader.readTag();
        
        // There are no named cases, so each child falls to the default branch and is skipped.
        while (true) {
            
            if (reader.tag==-1) {
                break;
            }
            
            //tag認識しないエリアはskip!
            switch (reader.tag) {

                default:
                    reader.skipAll();
                    reader.readTag();
                    
            }
            
        }
        
        reader.readTag();
        
    }
    
    /**
     * Reads member indexes into tObjectList and a float proportion table, which is stored on the
     * group as is. Each valid member is added to the group and given a back reference to it.
     */
    private void readGroup(TGroupWrapper groupWrapper) throws IOException {
        
        reader.readLength();
        
        // The group itself is added to tObjectList only after readTobjectBase returns, so its
        // indexes can refer only to objects read earlier.
        int[] tObjectIndex = reader.readIntArray();
        
        float[][] proportionXYWH = reader.readDoubleDimensionFloatArray();
        groupWrapper.tGroup.proportionXYWH = proportionXYWH;
        
        // Out-of-range indexes are skipped. For example, with 2 objects read, only indexes 0 and 1
        // are used.
        for (int i=0; i<tObjectIndex.length; i++) {
            if (tObjectIndex[i]<0 || tObjectIndex[i]>=tObjectList.size()) {
                continue;
            }
            // The same wrapper instance is shared between tObjectList, the sheet's object list and
            // the group.
            GarnoRiaObjectWrapper jObjectWrapper = (GarnoRiaObjectWrapper)tObjectList.elementAt(tObjectIndex[i]);
            groupWrapper.tGroup.addGroup(jObjectWrapper);
            //所属グループをセット
            jObjectWrapper.setGroup(groupWrapper);
        }
        
        reader.readTag();
        
    }
    
    /**
     * Reads a chart from the same underlying input and image lists, tied to the live work area. A
     * null result is handled by read().
     */
    private Chart readChart() throws IOException {
        
        // This local reader hides the field. this.reader supplies the input stream and both image
        // lists.
        ReadChart reader = new ReadChart(this.reader.getInput(), this.reader.getImageList(), this.reader.getImageTypeList());
        return reader.read(GarnoRia.getGarnoRia().workView.view.sheetPanel.workArea);
        
    }
    
    
}
