/*
 * Rebuilds the contents of a tagged clipboard stream, read through ReadClip, inside the
 * spreadsheet. Tables and text paragraphs become cells, cell formats, merges and row heights on a
 * temporary sheet. Pictures, WMF images, groups, auto shapes and charts are attached to the
 * current sheet's object list. read() runs a tag loop and hands each block to a reader method;
 * most block readers consume a length, then fixed fields, then child tags until tag -1, then one
 * more tag so the caller sees the next sibling. The shared counters mRow, cColumn, mColumn and
 * slideHeight decide where each table, paragraph and object lands.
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

public class ReadClipShow{
	WorkBook workBook = GarnoRia.getWorkBook();
	/**
	 * Scratch sheet that receives every pasted table cell and paragraph. At the end of read() its
	 * filled range becomes the clip selection.
	 */
	Sheet tmpSheet = new Sheet(workBook , "tmpSheet");
	Sheet currentSheet;
	ReadClip reader;
	/**
	 * Font names from the tag-102 block, indexed by convertFontNameIndex. Until that block is read
	 * this stays null, and every font falls back to "Serif".
	 */
	String[] oldFontNames;
	/**
	 * Next free row in tmpSheet, 1-based, so mRow - 1 rows have been written. read() treats a
	 * value other than 1 as "cells were produced".
	 */
	int mRow = 1;
	int cColumn = 1;	//セル指定カウンター用カラム
	/**
	 * Kept one past the rightmost written column, because read() selects up to mColumn - 1; for
	 * example, a 3-column table leaves it at 4.
	 */
	int mColumn = 1;	//最大カラム
	/**
	 * Objects read in this paste, in stream order, excluding charts. readGroup resolves member
	 * indexes against this list, and read() passes it to actionCopy.
	 */
	Vector tObjectList;	//TObject
	/**
	 * Running total of the slide heights read so far. readTobjectBase adds it to each object's Y,
	 * so objects of later slides sit below earlier ones.
	 */
	int slideHeight = 0;	

	/********************************************************************************************
	 *  コンストラクタ
	 * 
	 * @param sheet
	 * @param st
	 ********************************************************************************************/
	public ReadClipShow(Sheet sheet,ReadClip st){
		// The target sheet supplies the anchor cell for object positions and receives the objects;
		// cells go to tmpSheet instead.
		currentSheet = sheet;
		reader = st;
	}

	/********************************************************************************************
	 * 読み込み
	 ********************************************************************************************/
	public void read()throws IOException{
		// Primes reader.tag with the first tag; the loop below only inspects tags that the
		// previous step already read.
		reader.readTag();
		tObjectList = new Vector();
		// Format parts must exist on the scratch sheet before setCellFormat adds parts to it.
		tmpSheet.initFormatParts(GarnoRia.getWorkBook());
		
		// Tag -2 ends the whole stream, while nested blocks end on -1. A nested reader that stops
		// on -1 never ends this loop.
		while(true){
			//終了?
			if(reader.tag == -2){
				break;
			}
			switch(reader.tag){
			case 102:
				//フォント名を取得
				readFontNames();
				break;
			case 200:
				// Objects go both to the sheet and to tObjectList; readGroup later looks members
				// up by their position in tObjectList.
				GarnoRiaObjectWrapper obj = readTobjectBase();
				currentSheet.getTObjectList().addTObject(obj);
				tObjectList.add(obj);
				break;
			case 2100:
				//Table読み込み
				readTable();
				break;
			case 2800:
				//テキスト読み込み
				readTextBase();
				break;
			case 800:
				//チャート読み込み
				reader.readLength();
				Chart chart = readChart();
				if(chart != null){
					// Charts are added to the sheet but not to tObjectList, so the final
					// actionCopy and group member indexes do not include them.
					TChartWrapper tWrapper = new TChartWrapper(chart);
					if(tWrapper != null){
						tWrapper.setTObject();
					}
					
					currentSheet.getTObjectList().add(tWrapper);
					// Reading the next tag only after the chart is wired up keeps the stream
					// position right for the loop. The null branch below does the same so the loop
					// still advances.
					reader.readTag();
					chart.addChangeChartListener(new ChangeChartListener(){		
						// Any value change in a pasted chart repaints the work area.
						public void changeValue(ChangeChartEvent e){
							WorkBook.garnoria.workView.view.sheetPanel.workArea.repaint((byte)1);	
						}
					});
					
					//チャートを依存関係に登録
					WorkBook workBook = currentSheet.workbook;
					// Registers the chart in the workbook's dependences, presumably so it follows
					// cell changes.
					workBook.dependences.addDependences(chart);
				}else{
					reader.readTag();
				}
				break;
			case 8000:
				//Slide読み込み
				readSlide();
				break;
			default :
				//対象外のタグはスキップ
				reader.skipWholeClass();
				reader.readTag();
				break;
			}
		}
		//読み込んだ範囲を選択してクリップボード用にセット
		if(mRow != 1){
			Selection selection = new Selection(tmpSheet);
			// Arguments are start column, start row, end column, end row. For example, two
			// paragraphs leave mRow 3 and mColumn 2, giving columns 1..1 and rows 1..2.
			selection.addSelectedRange(new SelectedRange(tmpSheet, 1, 1 , mColumn - 1, mRow - 1));
			tmpSheet.currentSelection = selection;

			ClipSelection.setSelection(tmpSheet.getCurrentSelection());

			TempDependences td = new TempDependences();
			// Recalculating the scratch sheet evaluates the pasted values before they are used
			// from the clip selection.
			tmpSheet.recalc(td);
			// Decrements the workbook's maxSheet counter, but only on this cell path.
			GarnoRia.getWorkBook().maxSheet--;
		}
		// The objects gathered in this paste are handed to the object editor's copy action, with
		// false as its flag.
		EditProcessor.getTObjects().actionCopy(tObjectList,false);
		// The workbook's font, cell-format and conditional-format lists are rebuilt after new
		// formats were added. The reader is then closed, so read() is single-use.
		GarnoRia.getWorkBook().initCellFormatFontList();
		GarnoRia.getWorkBook().initCellFormatList();
		GarnoRia.getWorkBook().initConditionalCellFormatList();
		reader.Close();
	}
	
	/********************************************************************************************
	 * Slide読み込み
	 ********************************************************************************************/
	private void readSlide() throws IOException{
		//レングス
		reader.readLength();
		
		//テキストフラグ？
		reader.skip();
		//次へ
		reader.readTag();

		// A slide block holds slide info, objects and tables; it ends on tag -1, after which one
		// more tag is read for the caller.
		while(true){
			//終了?
			if(reader.tag == -1){
				break;
			}
			switch(reader.tag){
			case 8010:
				//スライド情報
				readSlideInfo();		
				break;
			case 200:
				//TObjectBase
				GarnoRiaObjectWrapper obj = readTobjectBase();
				// Objects inside slides are registered exactly like top-level objects, so group
				// indexes count across slides too.
				currentSheet.getTObjectList().addTObject(obj);
				tObjectList.add(obj);
				break;
			case 2100:
				//ノーマルテーブル
				readTable();
				break;
			default:
				//未対応のタグはスキップ
				reader.skipAll();
				reader.readTag();
				break;
			}
		}
		//次へ
		reader.readTag();
	}
	
	
	/********************************************************************************************
	 * スライド情報読み込み
	 ********************************************************************************************/
	private void readSlideInfo() throws IOException{
		//レングス
		reader.readLength();
		
		//スライドNO
		reader.readInt();
		
		//スライドの高さ
		slideHeight += reader.readInt();
		
		//回転角度
		reader.readByte();
		
		//縮尺表示？
		reader.readByte();
	}
	
	
	/********************************************************************************************
	 * 値を評価する
	 * 
	 * @param String
	 * @return Value
	 ********************************************************************************************/
	private Value parseValue(String str){
		// Any string is turned into a typed Value by StringParser.scan, so numbers become numbers
		// and other text presumably becomes a string value of type 2.
		Value v = null;
		ScannedValue sv = StringParser.scan(str);
		v = sv.getValue();
		return v;
	}
	
	
	/********************************************************************************************
	 * 段落読み取り
	 ********************************************************************************************/	
	private void readTextBase() throws IOException{
		//レングス
		reader.readLength();
		
		//オートフィットフラグ
		reader.readInt();
		
		//次へ
		reader.readTag();

		// Tag 2500 inside a text block is one paragraph. Each paragraph is written as its own row
		// through setParagraph.
		while(true){
			//終了?
			if(reader.tag == -1){
				break;
			}
			switch(reader.tag){
			case 2500:
				StyledText sText = readParagraph();
				setParagraph(sText);
				break;
			default :
				//対象外のタグはスキップ
				reader.skipWholeClass();
				reader.readTag();
				break;
			}
		}
		//終了タグへ
		reader.readTag();
	}
	
	/********************************************************************************************
	 * TABLECELLのデータセット
	 * 
	 * @param StyledText
	 ********************************************************************************************/
	private void setParagraph(StyledText sText){
		// Writes one paragraph into tmpSheet at column cColumn, row mRow, then moves mRow down by
		// one.
		String str = sText.getText();
		Value value = parseValue(str);
		// Type 2 values are JString; attaching the styled text keeps the per-run fonts that the
		// plain text lost.
		if(value.getValueType() == 2){
			JString j_String = (JString)value;
			j_String.setStyledText(sText);
		}
		
		//セルセット
		Cell cal_cell = tmpSheet.createCell(cColumn,mRow);
		
		//取得したStyledTextから１段落分のCellFormatを作成
		CellFormat cellFormat = new CellFormat();
		
		if(value.getValueType() != 5 || value != ValueRegistry.getJNull()){
			cal_cell.setValue(value);
		}
		//CalcフォントとStyleStyledFontをセットする。
		StyledFont sFont = sText.getStyledFont(0);
		setCellFormatFont(cellFormat, sFont);
		
		if(value.getValueType() == 2){
			// With more than two style parts, setChangeFlags(false) is set on the format, so the
			// mixed per-run styling is not overridden by one cell font.
			if(sText.getStyleParts().getSize() > 2){
				cellFormat.setChangeFlags(false);
			}
		}
		
		// The cell format is registered even for empty paragraphs. cColumn is reset because text
		// always starts in column 1.
		setCellFormat(cColumn,mRow, cellFormat);
		cColumn = 1;
		// Guarantees that read() selects at least column 1, since it uses mColumn - 1.
		if(mColumn < 2){
			mColumn = 2;
		}
		mRow += 1;
	}
	
	/********************************************************************************************
	 * MetaFileにはないが1段落読み取り
	 * @param autoShape 
	 ********************************************************************************************/	
	private StyledText readParagraph(TAutoShapeWrapper autoShape) throws IOException{
		//レングス
		reader.readLength();
		
		//水平寄せ（読み飛ばし）
		reader.skip();		
		//値+書式スタイルクラス生成
		StyledText styledText = new StyledText();
		//書式クラスコレクション
		StyleParts styleParts = new StyleParts();
		//値用のバッファ(テキスト分全ての値)
		StringBuffer text = new StringBuffer();
		
		//次へ
		reader.readTag();

		// Tab blocks (4400) are discarded through skipTab; each 2600 part appends its characters
		// to text and records its style range.
		while(true){
			//終了?
			if(reader.tag == -1){
				break;
			}
			switch(reader.tag){
			case 4400:
				//このクラスはスキップ
				skipTab();
				break;
			case 2600:
				//書式パート(書式スタイル一つ)
				readFormatPart(styleParts, text);
				break;
			default :
				reader.skipWholeClass();
				reader.readTag();
				break;
			}
		}

		//コレクションセット
		styledText.setStyleParts(styleParts);
		String str = text.toString();
		// One trailing "W" is removed from the collected text. The style part ranges are left
		// unchanged.
		if(str.endsWith("W")){
			str = str.substring(0, str.length() - 1);
		}
		//テキストセット
		styledText.setText(str);
		// Marks the text as expressable before the closing tag is consumed.
		styledText.setExprssable(true);
		
		reader.readTag();
		
		return styledText;
	}
	
	
	/********************************************************************************************
	 * 段落読み取り
	 ********************************************************************************************/	
	private StyledText readParagraph() throws IOException{
		//レングス
		reader.readLength();
		
		//水平寄せ
		byte horizontalAlignment = reader.readByte();	
		reader.skip();		
		//値+書式スタイルクラス生成、HAlignmentセット
		StyledText styledText = new StyledText();
		styledText.setHorizontalAlignment(horizontalAlignment);
		//書式クラスコレクション
		StyleParts styleParts = new StyleParts();
		//値用のバッファ(テキスト分全ての値)
		StringBuffer text = new StringBuffer();
		
		//次へ
		reader.readTag();

		// Same child loop as the auto-shape variant. Both must stay in step with the stream layout
		// of tag 2500.
		while(true){
			//終了?
			if(reader.tag == -1){
				break;
			}
			switch(reader.tag){
			case 4400:
				//このクラスはスキップ
				skipTab();
				break;
			case 2600:
				//書式パート(書式スタイル一つ)
				readFormatPart(styleParts, text);
				break;
			default :
				reader.skipWholeClass();
				reader.readTag();
				break;
			}
		}

		//コレクションセット
		styledText.setStyleParts(styleParts);
		String str = text.toString();
		if(str.endsWith("W")){
			str = str.substring(0, str.length() - 1);
		}
		//テキストセット
		styledText.setText(str);
		styledText.setExprssable(true);
		
		reader.readTag();
		
		return styledText;
	}
	
	/********************************************************************************************
	 * TAbスキップ
	 ********************************************************************************************/
	private void skipTab() throws IOException{
		//レングス
		reader.readLength();
		
		//他
		reader.skip();
		//次へ
		reader.readTag();
		
		// Every child of a tab block is skipped whole until the -1 end tag; the local tag value is
		// not used.
		while(reader.tag != -1){
			short tag = reader.tag;
			reader.skipWholeClass();
			reader.readTag();
		}
		//次へ
		reader.readTag();
	}
	

	/********************************************************************************************
	 * 書式読み取り
	 ********************************************************************************************/
	private void readFormatPart(StyleParts styleParts,StringBuffer text) throws IOException{
		//レングス取得
		reader.readLength();
		
		//スタイルパート
		StylePart stylePart = new StylePart();
		
		//未定
		reader.readShort();
		
		//フォントサイズ
		stylePart.setFontSize(reader.readFloat() + (float)1.2);
		
		//フォントスタイル
		int fontStyle = reader.readShort();
		if(fontStyle == 1){
			stylePart.setFontBold(true);
		}else if(fontStyle == 2){
			stylePart.setFontItalic(true);
		}else if(fontStyle == 3){
			stylePart.setFontBold(true);
			stylePart.setFontItalic(true);
		}
		
		//色
		Color color = reader.readColor();
		// A null colour leaves the StylePart's default colour in place.
		if(color != null){
			stylePart.setColor(color);
		}
		
		//アンダーライン
		stylePart.setUnderLine((byte)reader.readShort());
		//スクリプト
		stylePart.setScript((byte)2);
		
		//ストライクスルー（読み飛ばし）
		reader.skip();
		
		//次へ
		reader.readTag();
		
		StringBuffer str = new StringBuffer();
		// Each 2601 child adds one character to str. A 2608 child supplies per-charset fonts,
		// which resolve only if readFontNames ran earlier.
		while(true){
			//終了?
			if(reader.tag == -1){
				break;
			}
			switch(reader.tag){
			//コード
			case 2601:
				readCode(str);
				break;
			case 2608:
				//FontInfo読み出し
				CalcFontInfos calcInfos = readCalcFontInfos();
				//CalcFontInfoのセット
				stylePart.setFontInfos(calcInfos);
				break;
			default :
				//対象外のタグはスキップ
				reader.skipWholeClass();
				reader.readTag();
				break;
			}
		}
		
		// Empty runs add no StylePart. For example, with text "ab" and run "cd", the part covers
		// indexes 2..3 after the append.
		if(str.length() > 0){
			
			//実質的なインデックスをセット
			stylePart.setStartIndex(text.length());
			
			//バッファに加算
			text.append(str);
			
			//実質的なインデックスをセット
			stylePart.setEndIndex(text.length() - 1);
			
			//StylePartSにセット
			styleParts.addStylePart(stylePart);
		}
		//終了タグへ
		reader.readTag();
	}
	
	
	/********************************************************************************************
	 * コード読み込み
	 * 
	 * @param StringBuffer
	 ********************************************************************************************/
	private void readCode(StringBuffer str) throws IOException{
		//レングス取得
		reader.readLength();		
		//キャラクタセット
		reader.readByte();
		//文字
		str = str.append(reader.readChar());
	
		reader.skip();
		reader.readTag();
	}

	
	/********************************************************************************************
	 * TABLE読み出し
	 ********************************************************************************************/
	private void readTable() throws IOException{
		//中間テーブル
		CalcMetaTable table = new CalcMetaTable();

		//MetaTable読み出し
		readMetaTable(table);
		
		//中間テーブルのセルから作成したセルを取得
		CalcMetaCells metaCells= table.getConvertCells();
		StyledText sText;
		Value value = null;
		
		// Each converted cell is placed relative to the current insertion point. For example,
		// colIndex 0 at mRow 4 and cColumn 1 lands at column 1, row 4.
		int size = metaCells.size();
		for(int i = 0;i < size;i++){
			CalcMetaCell metaCell = metaCells.getMetaCell(i);
			sText = metaCell.getStyledText();
			//セルセット
			if(sText != null){
				//評価
				value = parseValue(sText.getText());
			}	
			// JString cells get their styled text so that individual runs keep their fonts.
			if(value.getValueType() == 2){
				JString j_String = (JString)value;
				j_String.setStyledText(sText);
			}
			
			//セルセット
			Cell cal_cell = tmpSheet.createCell(metaCell.getColIndex() + cColumn,metaCell.getRowIndex() + mRow );
			cal_cell.setValue(value);
			
			//セルフォーマット
			CellFormat cellFormat = makeCellFormat(metaCell);
			if(value.getValueType() != 5 || value != ValueRegistry.getJNull()){
				//CalcフォントとStyleStyledFontをセットする。
				setCellFormatFont(cellFormat, sText.getStyledFont(0));
		
				//水平・垂直アライメントをセット
				cellFormat.setHorizonAlignment(sText.getHorizontalAlignment());
				cellFormat.setVerticalAlignment(sText.getVerticalAlignment());
			}
		
			if(value.getValueType() == 2){
				if(sText.getStyleParts().getSize() > 2){
					cellFormat.setChangeFlags(false);
				}
			}
			
			setCellFormat(metaCell.getColIndex() + cColumn,metaCell.getRowIndex() + mRow, cellFormat);
		}
		
		//マージ情報セット
		setMergeInfo(metaCells.metaMergeInfos, tmpSheet);
		
		//高さセット
		setHeightParts(metaCells.metaRowHeaders, tmpSheet);

		//書いた行数を足す
		mRow += metaCells.metaRowHeaders.size();
		
		//書いたカラム数を足す
		cColumn += metaCells.metaColumnHeaders.size();

		//最大幅設定
		if(cColumn > mColumn){
			mColumn = cColumn;
		}
		cColumn = 1;
	}
	
	/********************************************************************************************
	 * セルフオーマットのフォント
	 * @param cellFormat
	 * @param sFont
	 ********************************************************************************************/
	private void setCellFormatFont(CellFormat cellFormat, StyledFont sFont){
		
		//フォントスタイル
		cellFormat.setFontBold(sFont.isBold());
		cellFormat.setFontItalic(sFont.isItalic());
		
		//フォントサイズ
		cellFormat.setFontSize(sFont.getFontSize());
		
		//フォントカラー
		cellFormat.setFontColor(sFont.getColor());
		
		//アンダーライン
		cellFormat.setUnderline(sFont.getUnderLine());
		
		//ストライク
		cellFormat.setStrikeThrough(sFont.isStrikeThrough());
		
		//スクリプト
		cellFormat.setScript(sFont.getScript());
	}
	
	/********************************************************************************************
	 * セルフォーマット
	 * @param col
	 * @param row
	 * @param cellFormat
	 ********************************************************************************************/
	private void setCellFormat(int col,int row,CellFormat cellFormat){
		// Cell formats are keyed by one linear index with 65536 rows per column; for example,
		// column 2, row 3 gives 65536 + 2 = 65538.
		int index = 0 + (col - 1) * 65536 + row - 1;
		FormatPart part = new FormatPart(index,index,cellFormat);
		Style style = GarnoRia.getWorkBook().getStyles().getNormalStyle();
		part.setStyle(style);
		// Every pasted cell uses the workbook's Normal style. The part is added with addPart's
		// second argument set to false.
		tmpSheet.getFormatParts().addPart(part,false);	
	}
	
	/********************************************************************************************
	 * MetaCellFormatから読み込んだセルフォーマットを作成する
	 * @param cell 
	 * @return CellFormat
	 ********************************************************************************************/
	private CellFormat makeCellFormat(CalcMetaCell cell){
		//新しいセルフォーマット生成
		CellFormat cf = new CellFormat();
		//移行用セルフォーマットを取得
		com.dormedor.datatransfer.meta.MetaCellFormat mcf = cell.getCellFormat();
		
		// Builds a fresh CellFormat from a MetaCellFormat: borders and fills come from the stream,
		// and the remaining attributes are fixed defaults.
		String styleName = "Normal";
		//罫線
		CellFormatBorder border = setCellFormatBorder(mcf.getLineEffects());
		//前景色
		int foreColor = 0;
		// A null colour and a colour whose ARGB is 0 both count as absent. Opaque black has alpha
		// 0xFF, so its getRGB is not 0 and it is kept.
		if(mcf.getFillEffects().forColor != null)
			foreColor = mcf.getFillEffects().forColor.getRGB();
		else foreColor = 0;
		
		//背景色
		int backColor = 0;
		if( mcf.getFillEffects().backColor != null)
			backColor = mcf.getFillEffects().backColor.getRGB();
		else backColor = 0;
		
		//明るさ
		byte bright = 0;
		//ハッチ類種別
		byte effectType = (byte)mcf.getFillEffects().fillEffectsType;
		//水平位置
		byte horAlign = (byte)-1;
		//垂直位置
		byte verAlign = (byte)(mcf.getVerAlign() - 7);
		//改行指定
		boolean wrapText = false;
		//ヨコ縮小指定
		boolean shrinkToFit = false;
		//段付け
		byte indentation = 0;
		//角度
		byte degree  = 0;
		//非表示
		boolean hidden = false;
		//保護
		boolean locked = false;	

		//スタイル名
		cf.setStyleName(styleName);
			
		// horAlign starts at -1, so it always ends up 0 here; the real alignment is set later by
		// the caller from the styled text.
		if(horAlign < 0){
			horAlign = 0;
		}
			
		if(verAlign < 0){
			verAlign = 1;
		}
			
		//水平位置
		cf.setHorizonAlignment(horAlign);
		//垂直位置
		cf.setVerticalAlignment(verAlign);
		//段付け
		cf.setIndentation(indentation);
		//改行指定
		cf.setWrapText(wrapText);
		//ヨコ縮小指定
		cf.setShrinkToFit(shrinkToFit);
		//結合指定
		cf.setMergedCells(false);
		//角度
		cf.setDegree(degree);
		
		//罫線
		if (border != null) {
			// setCellFormatBorder always fills all six lines, so only lines whose converted style
			// is non-zero, meaning not "no line", are copied.
			if(border.getTopLine().getStyle() != 0){
				cf.setTopLine(border.getTopLine());
			}
			if(border.getBottomLine().getStyle() != 0){
				cf.setBottomLine(border.getBottomLine());
			}
			if(border.getLeftLine().getStyle() != 0){
				cf.setLeftLine(border.getLeftLine());
			}
			if(border.getRightLine().getStyle() != 0){
				cf.setRightLine(border.getRightLine());
			}
			if(border.getReverseLine().getStyle() != 0){
				cf.setReverseLine(border.getReverseLine());
			}
			if(border.getSlashLine().getStyle() != 0){
				cf.setSlashLine(border.getSlashLine());
			}
		}
		
		//パターン
		if(foreColor != 0 || backColor != 0 || bright > 0 || effectType > 0){
			if(foreColor != 0){
				cf.setForeColor(new Color(foreColor));
			}
			if(backColor != 0){
				cf.setBackColor(new Color(backColor));
			}
			cf.setBright(bright);
			cf.setFillEffectsType(effectType);
		}
		else{
			cf.patterns = null;
		}
		
		//保護
		cf.setLocked(locked);
		//非表示
		cf.setHidden(hidden);
		
		// Called last, after every attribute has been assigned, so the auto flag reflects the
		// final state of the format.
		cf.setAutoFlag();
		
		return cf;
	}
	
	
	/********************************************************************************************
	 * 罫線種別の変換
	 * 
	 * @param int 元の罫線タイプ
	 * @return byte jcalcの罫線タイプ
	 ********************************************************************************************/
	private byte getCalcLineStyle(int style){
		// Maps stream line types to cell line styles: -1 to 0, 0 to 1, 1 to 10, 2 to 9, and 3 or
		// any other value to 11.
		byte wLineStyle = 0;
		switch (style) {
			case -1: // 線なし
				wLineStyle = 0;
				break;
			case 0:
				wLineStyle = 1;
				break;
			case 1:
				wLineStyle = 10;
				break;
			case 2:
				wLineStyle = 9;
				break;
			case 3:
				wLineStyle = 11;
				break;
			default:
				wLineStyle = 11;
		}
		return wLineStyle;
	}
	
	/********************************************************************************************
	 * 罫線のセット
	 * @param lineEffects
	 * @return CellFormatBorder
	 ********************************************************************************************/
	private CellFormatBorder setCellFormatBorder(MetaLineEffects lineEffects){
		// Builds all six lines regardless of input. Colours with ARGB 0 are left at the CellLine
		// default.
		CellFormatBorder border = new CellFormatBorder();

		//上罫線
		byte style = getCalcLineStyle(lineEffects.topLineType);
		CellLine line = new CellLine();
		line.setStyle(style);
		if(lineEffects.topLineColor.getRGB() != 0){
			line.setColor(lineEffects.topLineColor);
		}
		border.setTopLine(line);
		
		//下罫線
		style = getCalcLineStyle(lineEffects.bottomLineType);
		line = new CellLine();
		line.setStyle(style);
		if(lineEffects.bottomLineColor.getRGB() != 0){
			line.setColor(lineEffects.bottomLineColor);
		}
		border.setBottomLine(line);
		
		//左罫線
		style = getCalcLineStyle(lineEffects.leftLineType);
		line = new CellLine();
		line.setStyle(style);
		if(lineEffects.leftLineColor.getRGB() != 0){
			line.setColor(lineEffects.leftLineColor);
		}
		border.setLeftLine(line);
		
		//右罫線
		style = getCalcLineStyle(lineEffects.rightLineType);
		line = new CellLine();
		line.setStyle(style);
		if(lineEffects.rightLineColor.getRGB() != 0){
			line.setColor(lineEffects.rightLineColor);
		}
		border.setRightLine(line);
		
		//逆斜め線
		style = getCalcLineStyle(lineEffects.LBRTLineType);
		line = new CellLine();
		line.setStyle(style);
		if(lineEffects.LBRTLineColor.getRGB() != 0){
			line.setColor(lineEffects.LBRTLineColor);
		}
		border.setReverseLine(line);
		
		//斜め線
		style = getCalcLineStyle(lineEffects.LTRBLineType);
		line = new CellLine();
		line.setStyle(style);
		if(lineEffects.LTRBLineColor.getRGB() != 0){
			line.setColor(lineEffects.LTRBLineColor);
		}
		border.setSlashLine(line);
		
		return border;
	}
	
	/********************************************************************************************
	 * マージ情報セット
	 * @param mergeInfos
	 * @param sheet
	 ********************************************************************************************/
	private void setMergeInfo(MetaMergeInfos mergeInfos,Sheet sheet){
		//マージ情報を作成
		int size = mergeInfos.size();
		// Merge indexes are shifted by mRow - 1 and cColumn - 1; for example, merge rows 1..2 with
		// mRow 5 become sheet rows 5..6.
		int sri,eri,sci,eci;
		SelectedRange range;
		GarnoRia.getWorkBook().getStyles().getNormalStyle();
		//セットされたセルの画格(size分繰り返す)
		for(int i = 0;i < size;i++){
			MetaMergeInfo mergeInfo = mergeInfos.getMergeInfo(i);
			//開始、終了のセル座標を取得
			sri = mergeInfo.getStartRowIndex() + mRow - 1;
			eri = mergeInfo.getEndRowIndex() + mRow - 1;
			sci = mergeInfo.getStartColumnIndex() + cColumn - 1;
			eci = mergeInfo.getEndColumnIndex() + cColumn - 1;
			//範囲を選択済にする
			range = new SelectedRange(sheet, sci, sri , eci , eri );
			// The range is recorded as merged on the sheet, and its top-left cell's format is then
			// copied to every cell of the range.
			sheet.getCellMergeInfo().add(range);
			//フォーマットを全選択されたセルにセット
			int index = (sci - 1) * 65536  + sri - 1;
			FormatPart part = (FormatPart)sheet.getFormatParts().searchPart(index);
			CellFormat cellFormat = part.getCellFormat();
			setMergeCellFormat(sri,eri,sci,eci, cellFormat);
		}
	}
	
	/********************************************************************************************
	 * 結合セルに同じセルフォーマットをセットする
	 * @param sr
	 * @param er
	 * @param sc
	 * @param ec
	 * @param cellFormat
	 ********************************************************************************************/
	private void setMergeCellFormat(int sr,int er,int sc,int ec,CellFormat cellFormat){
		// Re-registers the same CellFormat object at every cell of the range, row by row and
		// column by column inclusive.
		for(int i = sr;i <= er;i++){
			for(int j = sc;j <= ec;j++){
				setCellFormat(j,i,cellFormat);
			}
		}	
	}
	
	/********************************************************************************************
	 * 列幅をセットする
	 * @param columns
	 * @param sheet
	 ********************************************************************************************/
	private void setWidhtParts(MetaColumnHeaders columns,Sheet sheet){
		WidthParts parts = sheet.columns.getWidthParts();
		int startIndex,endIndex,width,size;
		MetaColumnHeader header;
		WidthPart part;
		
		size = columns.size();
		for(int i = 0;i < size;i++){
			header = columns.getMetaColumnHeaderByIndex(i);
			startIndex = header.getStartIndex() + mColumn - 1;
			endIndex = header.getEndIndex() + mColumn - 1;
			width = header.getWidth();
			part = new WidthPart(startIndex,endIndex,width);
			parts.addPart(part, false);
		}
		
	}
	
	
	/********************************************************************************************
	 * 行の高さをセットする
	 * @param rows
	 * @param sheet
	 ********************************************************************************************/
	private void setHeightParts(MetaRowHeaders rows,Sheet sheet){
		// Row heights from the table's headers are shifted by mRow - 1 like the merge ranges and
		// added with addPart's second argument set to false.
		HeightParts parts = sheet.rows.getHeightParts();
		int startIndex,endIndex,width,size;
		MetaRowHeader header;
		HeightPart part;
		
		size = rows.size();
		for(int i = 0;i < size;i++){
			header = rows.getMetaRowHeaderByIndex(i);
			startIndex = header.getStartIndex() + mRow - 1;
			endIndex = header.getEndIndex() + mRow - 1;
			width = header.getHeight();
			// Each height part is built with true as its last argument.
			part = new HeightPart(startIndex,endIndex,width,true);
			parts.addPart(part, false);
		}
		
	}
	

	/********************************************************************************************
	 * MetaTableクラス読み出し
	 * 
	 * @param metaTable
	 ********************************************************************************************/
	private void readMetaTable(CalcMetaTable metaTable) throws IOException{

		//レングス取得
		reader.readLength();
		
		// The first 16 bytes of a table block are not used.
		reader.skip(16);
		
		//次へ
		reader.readTag();

		// Only 2200 row blocks matter; each is read fully by readTableRow, which also moves past
		// the row's end tag.
		while(true){
			//終了?
			if(reader.tag == -1){
				break;
			}

			switch(reader.tag){
			case 2200:
				//ロー読み込み (meta_table_row)
				MetaTableRow metaRow = readTableRow();
				if(metaRow!= null){
					metaTable.addMetaTableRow(metaRow);
				}
				break;
			default :
				//対象外のタグはスキップ
				reader.skipWholeClass();
				reader.readTag();
				break;
			}
		}
		//終了タグへ
		reader.readTag();
	}

	
	/********************************************************************************************
	 * TableRow読み取り
	 ********************************************************************************************/
	private MetaTableRow readTableRow() throws IOException{
		//レングス取得
		reader.readLength();

		//行情報読み込み
		MetaTableRow metaRow = new MetaTableRow();
		// Row geometry is stored on the MetaTableRow, and its 2300 children supply the cells.
		metaRow.x = reader.readInt();
		metaRow.y = reader.readInt();
		metaRow.width = reader.readInt();
		metaRow.height = reader.readInt();
		//次へ
		reader.readTag();

		while(true){
			//終了?
			if(reader.tag == -1){
				break;
			}

			switch(reader.tag){
			case 2300:
				//セル読み込み (meta_table_cell)
				CalcMetaTableCell metaCell = readTableCell();
				if(metaCell != null){
					metaRow.addMetaTableCell(metaCell);
				}
				break;
			default :
				//対象外のタグはスキップ
				reader.skipWholeClass();
				reader.readTag();
				break;
			}
		}
		//終了タグへ
		reader.readTag();
		return metaRow;
	}
	
	
	/********************************************************************************************
	 * TableCell読み取り
	 ********************************************************************************************/
	private CalcMetaTableCell readTableCell() throws IOException{
		//レングス取得
		reader.readLength();
		//セル情報
		CalcMetaTableCell metaCell = new CalcMetaTableCell();
		//段落リスト
		Vector phList = new Vector();
		// Cell-level format values are gathered here and attached to metaCell only after every
		// child tag has been read.
		MetaCellFormat cellFormat = new MetaCellFormat();
		
		//フラグ（未使用）
		reader.readShort();
		
		//セルx座標
		metaCell.x = reader.readInt();
		
		//セルy座標
		metaCell.y = reader.readInt();
		
		//セル幅
		metaCell.w = reader.readInt();
		
		//セル高さ
		metaCell.h = reader.readInt();
		
		//不明
		reader.skip(4*5);
 
		//垂直寄せタイプ
		cellFormat.setVerAlign(reader.readInt());
		
		//不明
		reader.readInt();
		
		//SpanRowIndex取得
		metaCell.sri = reader.readInt();
		
		//EndRowIndex取得
		metaCell.eri = reader.readInt();
		
		//セル罫線タイプ
		int lineType = reader.readInt();
		
		//次へ
		reader.readTag();

		while(true){
			//終了?
			if(reader.tag == -1){
				break;
			}

			switch(reader.tag){
			case 201:
				MetaFillEffects metaFiriEffect = readFillEffects();
				//バックグランドエフェクト
				cellFormat.setFillEffects(metaFiriEffect);
				break;
			case 2500:
				// A cell may hold several paragraphs; makeMultiText joins them with newlines after
				// the loop.
				StyledText sText = readParagraph();
				phList.add(sText);
				break;
			case 2301:
				//セルの罫線
				MetaLineEffects cellLine = readCellLine(lineType);
				cellFormat.setLineEffects(cellLine);
				break;
			default :
				//対象外のタグはスキップ
				reader.skipWholeClass();
				reader.readTag();
				break;
			}
		}
		//終了タグへ
		reader.readTag();
		// A cell without paragraphs gets an empty StyledText with both alignments 0.
		metaCell.setStyledText(makeMultiText(phList));
		
		//セルフォーマットクラスのセット
		metaCell.SetCellFormat(cellFormat);
		return metaCell;
	}
	
	/********************************************************************************************
	 * CalcFontInfosの読み出し
	 * 
	 * @return CalcFontInfos
	 ********************************************************************************************/
	private CalcFontInfos readCalcFontInfos() throws IOException{
		//レングス
		reader.readLength();
		//CalcFontInfosクラス
		CalcFontInfos calcFontInfos = new CalcFontInfos();
		//CalcFontInfoの数
		int size = reader.readInt();
		// Each entry is a charset byte followed by an int font index, and count entries follow the
		// leading count.
		int nameIndex = 0;
		byte charSet;
		CalcFontInfo calcFontInfo;
		for(int i = 0; i < size; i++){
			charSet = reader.readByte();
			nameIndex = reader.readInt();
			// The index is narrowed to short before lookup; any unknown index falls back to
			// "Serif".
			String fontName = convertFontNameIndex((short)nameIndex);
			calcFontInfo = new CalcFontInfo(charSet,fontName);
			calcFontInfos.addCalcFontInfo(calcFontInfo);
		}
		// No child loop: the next tag is read directly and returned to readFormatPart's loop.
		reader.readTag();
		return calcFontInfos;
	}
	
	
	/********************************************************************************************
	 * TableCellから読み取った罫線情報を変換する
	 * @param lineType
	 * @return MetaLineEffects
	 ********************************************************************************************/
	private MetaLineEffects readCellLine(int lineType) throws IOException{
		//レングス
		reader.readLength();
		// Each side is stored as colour, type and width. A side whose lineType bit is clear is
		// forced to type -1, which becomes "no line" later.
		MetaLineEffects lineEffects = new MetaLineEffects();
		lineEffects.leftLineColor = reader.readColor();
		lineEffects.leftLineType = reader.readByte();
		lineEffects.leftLineWidth = reader.readByte();
		// Bit 0x4 left, 0x8 right, 0x1 top, 0x2 bottom, 0x20 reverse diagonal, 0x10 diagonal; for
		// example, lineType 5 keeps only top and left.
		if((lineType & 0x4) != 0x4){
			lineEffects.leftLineType = (byte)-1;
		}
		lineEffects.rightLineColor = reader.readColor();
		lineEffects.rightLineType = reader.readByte();
		lineEffects.rightLineWidth = reader.readByte();
		if((lineType & 0x8) != 0x8){
			lineEffects.rightLineType = (byte)-1;
		}
		lineEffects.topLineColor = reader.readColor();
		lineEffects.topLineType = reader.readByte();
		lineEffects.topLineWidth = reader.readByte();
		if((lineType & 0x1) != 0x1){
			lineEffects.topLineType = (byte)-1;
		}
		lineEffects.bottomLineColor = reader.readColor();
		lineEffects.bottomLineType = reader.readByte();
		lineEffects.bottomLineWidth = reader.readByte();
		if((lineType & 0x2) != 0x2){
			lineEffects.bottomLineType = (byte)-1;
		}
		lineEffects.LBRTLineColor = reader.readColor();
		lineEffects.LBRTLineType = reader.readByte();
		lineEffects.LBRTLineWidth = reader.readByte();
		if((lineType & 0x20) != 0x20){
			lineEffects.LBRTLineType = (byte)-1;
		}
		lineEffects.LTRBLineColor = reader.readColor();
		lineEffects.LTRBLineType = reader.readByte();
		lineEffects.LTRBLineWidth = reader.readByte();
		if((lineType & 0x10) != 0x10){
			lineEffects.LTRBLineType = (byte)-1;
		}
		reader.readTag();
		return lineEffects;
	}

	
	/********************************************************************************************
	 * 塗りつぶしエフェクト読み取り
	 ********************************************************************************************/
	private MetaFillEffects readFillEffects() throws IOException{

		//レングス
		reader.readLength();
		MetaFillEffects metaFiriEffect = new MetaFillEffects();
		// Read order is type, back colour, fore colour; one trailing field is skipped.
		metaFiriEffect.fillEffectsType = reader.readByte();
		metaFiriEffect.backColor = reader.readColor();
		metaFiriEffect.forColor = reader.readColor();
		reader.skip();
		reader.readTag();
		return metaFiriEffect;
	}
	
	/********************************************************************************************
	 * StyledTextを作成
	 * @param phList StyledText用
	 * @return StyledText
	 ********************************************************************************************/
	private StyledText makeMultiText(Vector phList){
		//開始、終了、段落のカウンター
		int sp = 0;
		//文字列
		StringBuffer buffer = new StringBuffer();
		//書式スタイル
		StyleParts parts = new StyleParts();
		//セルの段落数
		int size = phList.size();
		//左寄せ 水平
 		byte holizontalAlignment = 0;
 		//上寄せ
		byte verticalAlignment = 0;
		StyledText texts;
		//ループ用変数
		int i;
		// Paragraphs are joined with '\n' and each paragraph's StylePart offsets are moved by sp;
		// the StylePart objects themselves are changed, not copied.
		for(i = 0; i < size; i++){
			texts = (StyledText)phList.elementAt(i);
			//先頭段落の場合
			if(i == 0){
				// Only the first paragraph sets the alignments, and its horizontal value is
				// shifted by 1; for example, 0 becomes 1.
				holizontalAlignment = (byte)(texts.getHorizontalAlignment() + 1);
				verticalAlignment = texts.getVerticalAlignment();
			}
			String string = texts.getText();
			buffer.append(string);
			if(i != size - 1){
				buffer.append('\n');
			}
			
			//ParagraphParts(段落単位)
			StyleParts stateParts = texts.getStyleParts();
			//StylePartsの数
			int partNum = stateParts.getSize();
			StylePart part;
			for(int j = 0;j < partNum;j++){
				//StylePart
				part = stateParts.getStylePart(j);
				//新しい位置にセット
				part.setStartIndex(part.getStartIndex() + sp);
				part.setEndIndex(part.getEndIndex() + sp);
				parts.addStylePart(part);
			}
			// sp advances by the paragraph length plus one newline. For "ab" then "cde", the
			// second paragraph's run 0..2 becomes 3..5.
			sp = sp + string.length() + 1;
		}
		StyledText multiText = new StyledText(buffer.toString(),parts);
		multiText.setHorizontalAlignment(holizontalAlignment);
		multiText.setVerticalAlignment(verticalAlignment);
		
		return multiText;
	}
	
	
	/********************************************************************************************
	 * フォント
	 ********************************************************************************************/
	private void readFontNames() throws IOException{
		//レングス
		reader.readLength();
		// The names replace any earlier list, so later font indexes refer to the latest tag-102
		// block.
		this.oldFontNames = reader.readStringArray();
		
		//終了へ
		reader.readTag();
	}
	
	/********************************************************************************************
	 * フォントインデックスからフォント名取得
	 * @param fontIndex
	 * @return String
	 ********************************************************************************************/
	private String convertFontNameIndex(int fontIndex){
		// "Serif" is used when no names were read, the index is out of range, or the entry is
		// null.
		String fontName = "Serif";
		if(oldFontNames != null && fontIndex >= 0 && fontIndex < oldFontNames.length
				&& oldFontNames[fontIndex] != null){
			fontName = oldFontNames[fontIndex];
		}
		//なければSerif
		return fontName;
	}
	
	/********************************************************************************************
	 * TOBJECT_BASE読み出し
	 * 
	 * TToolsの上位タグ
	 ********************************************************************************************/
	private GarnoRiaObjectWrapper readTobjectBase() throws IOException{
		int tobjectType;
		GarnoRiaObjectWrapper jObjectWrapper = null;
	 	
		//レングス
		reader.readLength();
		
		// 4000 picture, 2000 WMF, 5000 group, 8000 text box (auto shape 1200), and 1000..1619 an
		// auto shape of that exact type.
		tobjectType = reader.readInt();
		
		//画像
		if(tobjectType == 4000){
			jObjectWrapper = new TPictureWrapper(new TPicture());
		}
		//WMF
		else if(tobjectType == 2000){
			jObjectWrapper = new TWMFWrapper(new TWMF());
		}
		//グループ
		else if(tobjectType == 5000){
			jObjectWrapper =  new TGroupWrapper(new TGroup());	
		}
		//テキストボックス
		else if(tobjectType == 8000){
			jObjectWrapper =  new TAutoShapeWrapper(TObjects.createTAutoShape(1200));
		}
		//AutoShape
		else if((tobjectType >= 1000) && (tobjectType <= 1619)){
			jObjectWrapper =  new TAutoShapeWrapper(TObjects.createTAutoShape(tobjectType));
		}
		
		// Object positions are relative to the current cell of the target sheet.
		int currentX = currentSheet.columns.getX(currentSheet.getCurrentColumnIndex());
		int currentY = currentSheet.rows.getY(currentSheet.getCurrentRowIndex());
		
		//X座標
		int x = currentX + reader.readInt();
		
		//左の位置が０以下になった場合は０
		if(x < 0){
			// Only X is clamped at 0; Y is not clamped.
			x = 0;
		}
		
		jObjectWrapper.setX(x);
		
		//Y座標
		jObjectWrapper.setY(currentY + slideHeight + reader.readInt());
		
		//センターX
		reader.readInt();
		
		//センターY
		reader.readInt();
		
		//幅
		jObjectWrapper.setWidth(reader.readInt());
		
		//Height
		jObjectWrapper.setHeight(reader.readInt());
		
		//角度
		jObjectWrapper.setTheta(reader.readFloat());
		
		//グループに加入するかどうか
		jObjectWrapper.setIncludeGroup(reader.readBoolean());
		
		//半透明かどうか
		jObjectWrapper.setSemitransparent(reader.readBoolean());
		
		// One byte after the semitransparency flag is not used.
		reader.readByte();
		//次へ
		reader.readTag();

		while(true){
			//終了?
			if(reader.tag == -1){
				break;
			}

			switch(reader.tag){
			//FillEffect
			case 201:
				readObjectFillEffect(jObjectWrapper);
				break;
			case 202:
				//LineEffect
				readObjectLineEffect(jObjectWrapper);
				break;
			case 300:
				// Tags 300 and 700 are read the same way, and both cast the wrapper to
				// TAutoShapeWrapper.
				readAutoShape((TAutoShapeWrapper)jObjectWrapper);
				break;
			case 700:
				readAutoShape((TAutoShapeWrapper)jObjectWrapper);
				break;
			case 401:
				//Group
				readGroup((TGroupWrapper)jObjectWrapper);
				break;
			case 500:
				//Picture
				readPicture((TPictureWrapper)jObjectWrapper);
				break;
			case 900:
				//Wmf
				readWMF((TWMFWrapper)jObjectWrapper);
				break;
			default :
				reader.skipAll();
				reader.readTag();
				break;
			}
		}
		// setTObject runs only after every child block has set its properties on the wrapper.
		jObjectWrapper.setTObject();

		reader.readTag();
		return jObjectWrapper;
	}
	
	
	/********************************************************************************************
	 * AutoShape読み取り
	 * @param autoShapeWrapper
	 ********************************************************************************************/
	private void readAutoShape(TAutoShapeWrapper autoShapeWrapper) throws IOException{
		//レングス
		reader.readLength();
		
		//未定
		reader.readByte();
		// The order of the four arrays must match the stream.
		autoShapeWrapper.tAutoShape.setProportionH(reader.readDoubleArray());
		autoShapeWrapper.tAutoShape.setProportionW(reader.readDoubleArray());
		autoShapeWrapper.tAutoShape.setAnotherValueInt(reader.readIntArray());
		autoShapeWrapper.tAutoShape.setAnotherValueDouble(reader.readDoubleArray());

		//次へ
		reader.readTag();
		
		while(true){
			//終了?
			if(reader.tag == -1){
				break;
			}
			
			switch(reader.tag){
			case 301:
				readAutoShape3D(autoShapeWrapper);
				break;
			case 302:
				readAutoShapeCurve(autoShapeWrapper);
				break;
			//テキストボックス
			case 2400:
				// Text read into an auto shape sets the add-text flag on the wrapper.
				readAutoShapeTextBase(autoShapeWrapper);
				autoShapeWrapper.setAddText(true);
				break;
			default :
				reader.skipAll();
				reader.readTag();
				break;
			}
		}
		reader.readTag();
	}


	/********************************************************************************************
	 * 3Dクラス読み取り
	 * 
	 * @param autoShapeWrapper
	 ********************************************************************************************/
	private void readAutoShape3D(TAutoShapeWrapper autoShapeWrapper) throws IOException{
		//レングス
		reader.readLength();
		// The 3D flag is set before the 3D parameters are applied from the stream.
		autoShapeWrapper.tAutoShape.set3D(true);
		autoShapeWrapper.setPhi3D(reader.readFloat());
		autoShapeWrapper.setSunDirection(reader.readInt());
		autoShapeWrapper.setDepth(reader.readFloat());
		autoShapeWrapper.setSurface3D(reader.readInt());
		autoShapeWrapper.setColor3D(reader.readColor());
		autoShapeWrapper.setTheta3D(reader.readFloat());
		reader.readTag();
	}
	
	
	/********************************************************************************************
	 * javaオリジナルオートシェイプカーブタグ読み込み
	 * @param autoShapeWrapper
	 ********************************************************************************************/
	private void readAutoShapeCurve(TAutoShapeWrapper autoShapeWrapper) throws IOException{
		//レングス
		reader.readLength();
		// Curve data only comes for curve shapes; the cast assumes the shape is a TAutoCurve.
		TAutoCurve autoShape = (TAutoCurve)autoShapeWrapper.tAutoShape;
		double[] curveProportionW = reader.readDoubleArray();
		double[] curveProportionH = reader.readDoubleArray();

		// Empty arrays leave the shape's existing curve proportions in place.
		if(curveProportionW.length > 0){
			autoShape.setCurveProportionW(curveProportionW);
		}

		if(curveProportionH.length > 0){
			autoShape.setCurveProportionH(curveProportionH);
		}

		reader.readTag();
	}
	
	
	/********************************************************************************************
	 * オブジェクトFillEffect読み取り
	 ********************************************************************************************/
	private void readObjectFillEffect(GarnoRiaObjectWrapper jobjectWrapper) throws IOException{
		int imageIndex;
		//レングス
		reader.readLength();
		
		//FillEffectsType
		jobjectWrapper.setEffects(reader.readByte());
		
		//BackColor
		jobjectWrapper.setFillBackColor(reader.readColor());
		
		//ForeColor
		jobjectWrapper.setFillForeColor(reader.readColor());
		
		//tImage
		imageIndex = reader.readInt();
		// Index -1 means no image. The texture name below is read either way, so the stream stays
		// aligned.
		if (imageIndex > -1) {
			jobjectWrapper.setFillEffectImage(reader.getImageFromImageList(imageIndex));
			jobjectWrapper.setFillEffectImageType(reader.getImageTypeByIndex(imageIndex));
		}
		
		//fillTextureImageName 
		jobjectWrapper.setFillEffectImageName(reader.readString());
		
		//次へ
		reader.readTag();
	}
	
	/********************************************************************************************
	 * オブジェクトLineEffect読み取り
	 * @param jobjectWrapper
	 ********************************************************************************************/
	private void readObjectLineEffect(GarnoRiaObjectWrapper jobjectWrapper) throws IOException{
		int imageIndex;
		//レングス
		reader.readLength();
		
		//LineEffectsType
		jobjectWrapper.setLineEffects(reader.readByte());
		
		//BackColor
		jobjectWrapper.setLineBackColor(reader.readColor());
		
		//ForeColor
		jobjectWrapper.setLineForeColor(reader.readColor());
		
		//tImage
		imageIndex = reader.readInt();
		
		// Same layout as the fill effect, followed by line width and dash style.
		if (imageIndex > -1) {
			jobjectWrapper.setLineEffectImage(reader.getImageFromImageList(imageIndex));
			jobjectWrapper.setLineEffectImageType(reader.getImageTypeByIndex(imageIndex));
		}
		//lineTextureImageName
		jobjectWrapper.setLineEffectImageName(reader.readString());
		
		//線幅
		jobjectWrapper.setLineWidth(reader.readFloat());
		
		//破線タイプ
		jobjectWrapper.setDashStyle(reader.readByte());
		
		//次へ
		reader.readTag();
	}

	/********************************************************************************************
	 * １段落単位のAutoShapeTextBase読み取り
	 * @param obj
	 ********************************************************************************************/
	private void readAutoShapeTextBase(TAutoShapeWrapper obj) throws IOException{
		//レングス
		reader.readLength();
		
		// Margins come first, then the vertical alignment byte; three bytes and two ints after it
		// are not used.
		obj.setLeftMargin(reader.readInt());
		obj.setRightMargin(reader.readInt());
		obj.setTopMargin(reader.readInt());
		obj.setBottomMargin(reader.readInt());
		
		byte verticalAigment = reader.readByte();
		reader.skip(3);
		reader.readInt();
		reader.readInt();

		Vector phList = new Vector();
		//次へ
		reader.readTag();

		while(true){
			//終了?
			if(reader.tag == -1){
				break;
			}

			switch(reader.tag){
			case 2500:
				StyledText sText = readParagraph(obj);
				phList.add(sText);
				break;
			default :
				reader.skipAll();
				reader.readTag();
				break;
			}
		}
		// The block's own vertical alignment replaces the one makeMultiText took from the first
		// paragraph.
		obj.setStyledText(makeMultiText(phList));
		obj.getStyledText().setVerticalAlignment(verticalAigment);
		
		reader.readTag();
	}

	/********************************************************************************************
	 * Picture読み取り
	 ********************************************************************************************/
	private void readPicture(TPictureWrapper pictureWrapper) throws IOException{
		//レングス
		reader.readLength();
		String tempImageName;
		int index = reader.readInt();
		// The picture's source is a temp image that the reader holds by index, and the modified
		// copy gets a new name starting with "m_".
		tempImageName = reader.getTPictureTempImageNameByIndex(index);
		pictureWrapper.tPicture.setTempSourceFileName(tempImageName);
		pictureWrapper.tPicture.setTempModifyFileName(new StringBuffer("m_").append(TUtil.createTempFileName(GarnoRia.PROCESS_ID)).toString());
			
		pictureWrapper.tPicture.setPictureFileName(reader.readString());
				
		pictureWrapper.setLeftMarginWithPicture(reader.readInt());
		pictureWrapper.setRightMarginWithPicture(reader.readInt());
		pictureWrapper.setTopMarginWithPicture(reader.readInt());
		pictureWrapper.setBottomMarginWithPicture(reader.readInt());
		pictureWrapper.tPicture.setSourcePictureW(reader.readInt());
		pictureWrapper.tPicture.setSourcePictureH(reader.readInt());
		// Margins, source size and proportions must be read in this order before the child tags.
		pictureWrapper.tPicture.setProportionPictureXYWH(reader.readDoubleArray());
		//次へ
		reader.readTag();

		while(true){
			//終了?
			if(reader.tag == -1){
				break;
			}
			switch(reader.tag){
			case 501:
				readPictureEffect(pictureWrapper.tPicture);
				break;
			default :
				reader.skipAll();
				reader.readTag();
				break;
			}
		}
		//エフェクト履歴のセット
		if(pictureWrapper.tPicture.effectList != null && pictureWrapper.tPicture.effectList.size() > 0){
			// The effect history points at the last effect read; for example, three effects give
			// history 2.
			pictureWrapper.tPicture.setEffectHistory(pictureWrapper.tPicture.effectList.size() - 1);
		}
		//作成した画像を初期化
		pictureWrapper.tPicture.setSourcePicture(null);
		pictureWrapper.tPicture.setPicture(null);

		reader.readTag();
	}
	
	/********************************************************************************************
	 * Picture用の画像効果読み取り
	 * 
	 * @param picture TPicture
	 ********************************************************************************************/
	private void readPictureEffect(TPicture picture) throws IOException{
		//レングス
		reader.readLength();
		int[] effectIndex = reader.readIntArray();
		int[] effectValue = reader.readIntArray();
		
		//効果の数分加算
		int effectCount = Math.min(effectIndex.length, effectValue.length);
		for(int i = 0;i < effectCount;i++){
			//ブランクのエフェクトを生成
			TPictureEffect tpictureEffect = new TPictureEffect();
			//画像KINDのみセット
			tpictureEffect.addEffect(effectIndex[i],effectValue[i]);			
			picture.addEffectList(tpictureEffect);
		}

		reader.readTag();
	}
	
	/********************************************************************************************
	 * WMF読み取り
	 ********************************************************************************************/
	private void readWMF(TWMFWrapper wmfWrapper) throws IOException{
		//レングス
		reader.readLength();
		int index = reader.readInt();
		// The WMF data comes from the reader's list by index; every child tag is skipped.
		wmfWrapper.tWMF.setWMF2Object(reader.getWMFByIndex(index));
		
		//次へ
		reader.readTag();
		while(reader.tag != -1){
			short tag = reader.tag;
			reader.skipAll();
			reader.readTag();
		}
		//終了タグへ
		reader.readTag();
	}


	/********************************************************************************************
	 * グループ読み取り
	 ********************************************************************************************/
	private void readGroup(TGroupWrapper groupWrapper) throws IOException{
		//レングス
		reader.readLength();
		int[] tObjectIndex = reader.readIntArray();
		// Proportions are assigned to the group before its members are added.
		float[][] proportionXYWH = reader.readDoubleDimensionFloatArray();
		groupWrapper.tGroup.proportionXYWH = proportionXYWH;

		for(int i = 0;i < tObjectIndex.length;i++){
			int objectIndex = tObjectIndex[i];
			// Indexes outside tObjectList are ignored. Each valid member is added to the group and
			// points back to it.
			if(objectIndex < 0 || objectIndex >= tObjectList.size()){
				continue;
			}
			GarnoRiaObjectWrapper jObjectWrapper = (GarnoRiaObjectWrapper)tObjectList.elementAt(objectIndex);
			groupWrapper.tGroup.addGroup(jObjectWrapper);
			jObjectWrapper.setGroup(groupWrapper);
		}
		
		reader.readTag();
	}

	/********************************************************************************************
	 * CHART読み出し
	 ********************************************************************************************/
	private Chart readChart() throws IOException{
		// ReadChart continues on the same input stream and image lists, so it must start exactly
		// at the chart body.
		ReadChart chartReader 
			= new ReadChart(reader.getInput(),reader.getImageList(),reader.getImageTypeList());
		// The work area passed here is the same view that read()'s change listener repaints.
		return chartReader.read(GarnoRia.getGarnoRia().workView.view.sheetPanel.workArea);
	}
	
}
