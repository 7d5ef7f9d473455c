/*
 * A Swing tab for editing the font of a chart's text element: name, style and size lists, an
 * underline combo, a color button and effect check boxes. Each control's listener runs a case*
 * method. That method updates a mirror field, redraws the FontPreviewPanel, and, for most
 * attributes, writes into a cloned AStyleParts. call runs initializeDialogTab, which clones the
 * element's style parts and loads them into the controls through the set* methods.
 * applyToChartElement then hands the clone back to the element, so initialization must come before
 * any handler or the apply step.
 */
package jchart.ui.tab;

import com.dormedor.dialog.DialogColor;
import com.dormedor.editor.DefaultFont;

import java.awt.Color;
import java.awt.Font;
import java.awt.GraphicsEnvironment;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Locale;

import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.border.EtchedBorder;
import javax.swing.border.TitledBorder;

import jchart.ChartElement;
import jchart.Legend;
import jchart.TextualChartElement;
import jchart.editor.AStylePart;
import jchart.editor.AStyleParts;
import jchart.editor.AStyledText;
import jchart.ui.ChartResource;
import jchart.ui.component.ColorChooseButton;
import jchart.ui.component.ColorPanel;
import jchart.ui.component.FontPreviewPanel;
import jchart.ui.component.SICInputList;
import jchart.ui.component.SICInputListChangeEvent;
import jchart.ui.component.SICInputListChangeListener;

import org.openjoffice.util.ResourceBundle;

/**
 * 
 * フォントタブクラスです.
 * テキスト上のエレメントを選択時にDialogTab内に配置されるタブです.
 */

public class FontTab extends TabPanel{


		/**
		 * Working copy of the element's style parts, cloned in setAStyleParts. The handlers write
		 * to it and applyToChartElement passes it on. It stays null until initializeDialogTab has
		 * run, so handlers that touch it depend on that call coming first.
		 */
		private AStyleParts styleParts;

	 	final String DEFAULT_FONTNAME = DefaultFont.FONT_NAME;
	 	final float  DEFAULT_FONTSIZE =DefaultFont.FONT_SIZE;
	 	final int DEFAULT_FONTSTYLE = Font.PLAIN;
	 	final byte DEFAULT_UNDERLINE = 0;
	 	final Color DEFAULT_FONTCOLOR = Color.black;
	 	final byte DEFAULT_SCRIPT = 0;
	 	final boolean DEFAULT_STRIKETHROUGH = false;
		/**
		 * Bounds of the tab; x also offsets the three lists horizontally in jbInit.
		 */
		int x =0;
		int y = 0;
		int w=400;
		int h=390;

		String fontName = DEFAULT_FONTNAME;
		/**
		 * Set from fontBold and fontItalic by setFontBold and setFontItalic, and to PLAIN by
		 * caseNormalFont; caseFontStyle changes only the two booleans.
		 */
		int fontStyle = Font.PLAIN;
		boolean fontBold = false;
		boolean fontItalic = false;
		/**
		 * The float default is narrowed by the cast, so any fraction is dropped.
		 */
		short fontSize = (short)DEFAULT_FONTSIZE;
		Color fontColor = DEFAULT_FONTCOLOR;
		byte underline = DEFAULT_UNDERLINE;
		boolean strikeThrough = DEFAULT_STRIKETHROUGH;
		byte script = DEFAULT_SCRIPT;

		/**
		 * The installed font family names, read once at construction, are the items of the font
		 * name list.
		 */
		String[] fontListLstArray = GraphicsEnvironment.getLocalGraphicsEnvironment().getAvailableFontFamilyNames();

		/**
		 * Set to true by every user-driven *_actionPerformed and *_SelectValueChanged handler;
		 * nothing in this class resets it.
		 */
		public boolean isChanged = false;

		java.util.ResourceBundle bundle = ResourceBundle.getBundle ( "jchart/bundle/FontTabBundle",ChartResource.getLocale()) ;
		JLabel fontColorLbl = new JLabel();
		ColorChooseButton colorBtn = new ColorChooseButton(ChartResource.getLocale());
		ColorPanel colorPanel = new ColorPanel();
		DialogColor colorDlg;
		JCheckBox normalFont = new JCheckBox();
		JPanel effectsPanel = new JPanel(null);
		JCheckBox strikethroughChk = new JCheckBox();
		JCheckBox superscriptChk = new JCheckBox();
		JCheckBox subscriptChk = new JCheckBox();
		TitledBorder effectsBorder;

		JPanel previewPanel = new JPanel(null);
		TitledBorder previewBorder;
		FontPreviewPanel fontPreview = new FontPreviewPanel(220, 60);

		JLabel fontUnderLineLbl = new JLabel();
		/**
		 * The item order matters because the selected index doubles as the underline code: index i
		 * is stored as byte i, and setUnderLine selects index i for code i.
		 */
		JComboBox underLineCbo = new JComboBox((String[])bundle.getObject("underLineCbo"));
		SICInputList fontNameLst = new SICInputList(bundle.getString("font"), 160, 120, fontListLstArray);
		SICInputList fontStyleLst = new SICInputList(bundle.getString("fontStyle"), 110, 120, (String[])bundle.getObject("fontStyleLst"));
		SICInputList fontSizeLst = new SICInputList(bundle.getString("size"), 75, 120, (String[])bundle.getObject("fontSizeLst"));

        /**
         * 現在のローケールロです。
         */
		public Locale currentLocale = ChartResource.getLocale();

		/**
		 * コンストラクター
		 */

	    public FontTab() {
	    	// Any exception from jbInit is swallowed, so the tab can be left partly laid out
	    	// without any sign of failure.
	    	try {
	    		jbInit();
	    	}
	    	catch (Exception e) {
	       	}
	    }

		/**
		 * UIの初期化を行います.
		 * @throws Exception 例外が発生した際に使用
		 */

	    private void jbInit() throws Exception {
			// With a null layout every child is placed by the absolute Rectangles below.
			this.setLayout(null);
			this.setBounds(new Rectangle(x, y, w, h));

			fontNameLst.setBounds(new Rectangle(x+10, 7, 160, 120));
			fontNameLst.setFixedCellHeight(15);
			fontNameLst.addSICInputListChangeListener(new SICInputListChangeListener() {
				public void SelectValueChanged(SICInputListChangeEvent e) {
					fontNameLst_SelectValueChanged(e);
			    }});

			fontStyleLst.setBounds(new Rectangle(x+180, 7, 110, 120));
			fontStyleLst.setFixedCellHeight(15);
			fontStyleLst.addSICInputListChangeListener(new SICInputListChangeListener() {
				public void SelectValueChanged(SICInputListChangeEvent e) {
					fontStyleLst_SelectValueChanged(e);
			    }});

			fontSizeLst.setBounds(new Rectangle(x+300, 7, 100, 120));
			fontSizeLst.setFixedCellHeight(15);
			// Index 4 is preselected before any element is loaded; setFontSize replaces it once
			// initializeDialogTab runs.
			fontSizeLst.setSelectedIndex(4);
			fontSizeLst.addSICInputListChangeListener(new SICInputListChangeListener() {
				public void SelectValueChanged(SICInputListChangeEvent e) {
					fontSizeLst_SelectValueChanged(e);}
			    });

			fontUnderLineLbl.setText(bundle.getString("fontUnderLineLbl"));
			fontUnderLineLbl.setBounds(new Rectangle(11, 133, 100, 15));
			fontUnderLineLbl.setDisplayedMnemonic('U');

			underLineCbo.setBounds(new Rectangle(11, 149, 157, 20));
			underLineCbo.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent e) {
					underLineCbo_actionPerformed(e);
				}});

			fontColorLbl.setText(bundle.getString("fontColorLbl"));
			fontColorLbl.setBounds(new Rectangle(181, 133, 100, 15));

			colorBtn.setBounds(new Rectangle(181, 149, 110, 20));
			colorBtn.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent e) {
					colorBtn_actionPerformed(e);
				}});

			normalFont.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent e) {
					normalFont_actionPerformed(e);
				}});

			strikethroughChk.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent e) {
					strikethroughChk_actionPerformed(e);
				}});


			normalFont.setText(bundle.getString("normalFont"));
			normalFont.setBounds(new Rectangle(300, 149, 91, 20));

			strikethroughChk.setText(bundle.getString("strikethroughChk"));
			strikethroughChk.setBounds(new Rectangle(15, 18, 100, 20));

			superscriptChk.setText(bundle.getString("superscriptChk"));
			superscriptChk.setBounds(new Rectangle(15, 38, 100, 20));
			// These two boxes are disabled and get no listener here. Their checked state changes
			// only through setScript and caseNormalFont.
			superscriptChk.setEnabled(false);

			subscriptChk.setText(bundle.getString("subscriptChk"));
			subscriptChk.setBounds(new Rectangle(15, 58, 100, 20));
			subscriptChk.setEnabled(false);

			effectsPanel.setBounds(new Rectangle(10, 176, 160, 90));
			effectsBorder = new TitledBorder(new EtchedBorder(), bundle.getString("effectsBorder"));

			effectsPanel.setBorder(effectsBorder);
			fontPreview.setBounds(new Rectangle(13, 23, 169, 52));

			this.add(normalFont, null);
			this.add(underLineCbo, null);
			this.add(colorBtn, null);
			effectsPanel.add(superscriptChk, null);
			effectsPanel.add(subscriptChk, null);
			effectsPanel.add(strikethroughChk, null);
			this.add(previewPanel, null);
			previewPanel.add(fontPreview);
			this.add(fontColorLbl, null);
			this.add(fontUnderLineLbl, null);
			previewPanel.setBounds(new Rectangle(180, 176, 198, 90));

			previewBorder = new TitledBorder(new EtchedBorder(),bundle.getString("previewBorder"));
			previewPanel.setBorder(previewBorder);
			this.add(fontNameLst, null);
			this.add(fontStyleLst, null);
			this.add(fontSizeLst, null);
			this.add(effectsPanel, null);
	    }

	    /**
	     * 色ボタンが選択された時に行う処理です.
	     */

	    void caseColor() {
			// The color is read from the button, which colorBtn_actionPerformed may have just set
			// from the color dialog. Any edit clears the normal-font box, since the style no
			// longer matches the defaults.
			fontColor = colorBtn.getColor();
			fontPreview.setFontColor(fontColor);
			fontPreview.repaint();
			normalFont.setSelected(false);
			styleParts.setColor(fontColor);
		}

	    /**
	     * アンダーラインコンボボックスが選択された時に行う処理です.
	     */

	    void caseUnderLine() {

			// The combo index is cast straight to the underline byte; for example, the third item
			// gives underline 2 in the field, the preview and styleParts.
			underline = (byte)underLineCbo.getSelectedIndex();
			normalFont.setSelected(false);
			fontPreview.setUnderLine((byte)underLineCbo.getSelectedIndex());
			fontPreview.repaint();
			styleParts.setUnderLine((byte)underLineCbo.getSelectedIndex());
		}

		/*
		 * ノーマルフォントチェックボックスがクリックされた時に行う処理です。
		 */

		void caseNormalFont() {
			// Only checking the box resets anything; unchecking it leaves every value as it is.
			if (normalFont.isSelected()){
				fontName = DEFAULT_FONTNAME;
				fontSize = (short)DEFAULT_FONTSIZE;
				// fontBold and fontItalic are not reset here, but styleParts gets bold and italic
				// set to false below.
				fontStyle = Font.PLAIN;
				underline = DEFAULT_UNDERLINE;
				fontColor = Color.black;
				strikeThrough = false;
				script = DEFAULT_SCRIPT;


				styleParts.setFontName(DEFAULT_FONTNAME);
				styleParts.setFontSize((short)DEFAULT_FONTSIZE);
				styleParts.setFontBold(false);
				styleParts.setFontItalic(false);
				styleParts.setUnderLine(DEFAULT_UNDERLINE);
				styleParts.setColor(DEFAULT_FONTCOLOR);
				styleParts.setStrikeThrough(false);

				fontNameLst.setSelectedByValue(DEFAULT_FONTNAME);
				fontSizeLst.setSelectedByValue(Integer.toString((short)DEFAULT_FONTSIZE));
				// The value passed is String.valueOf(Font.PLAIN), while the list holds the
				// bundle's style names, so index 0 is then selected directly.
				fontStyleLst.setSelectedByValue(String.valueOf(DEFAULT_FONTSTYLE));
				fontStyleLst.setSelectedIndex(0);
				// JComboBox.setSelectedIndex fires the combo's action listener. That runs
				// caseUnderLine, which writes underline 0 to styleParts and unchecks normalFont.
				underLineCbo.setSelectedIndex(0);
				colorBtn.setColor(Color.black);
				strikethroughChk.setSelected(false);
				superscriptChk.setSelected(false);
				subscriptChk.setSelected(false);

				fontPreview.setFontName(DEFAULT_FONTNAME);
				fontPreview.setFontSize(DEFAULT_FONTSIZE);
				fontPreview.setFontStyle(DEFAULT_FONTSTYLE);
				fontPreview.setFontColor(DEFAULT_FONTCOLOR);
				fontPreview.setUnderLine(DEFAULT_UNDERLINE);
				fontPreview.setStrikeThrough(false);
				fontPreview.setScript(DEFAULT_SCRIPT);
				fontPreview.repaint();

				// Re-checks the box, because the combo's action event above cleared it.
				normalFont.setSelected(true);
			}
		}

		/**
		 * 取り消し線チェックボックスが選択された時に行う処理です.
		 */

		void caseStrikeThrough(){
			// Copies the box state into the field; the preview and styleParts then get the same
			// value.
			if (strikethroughChk.isSelected()){
				strikeThrough = true;
			}else{
				strikeThrough = false;
			}
			normalFont.setSelected(false);
			fontPreview.setStrikeThrough(strikeThrough);
			fontPreview.repaint();
			styleParts.setStrikeThrough(strikeThrough);
		}


		/**
		 * 上付きチェックボックスが選択された時に行う処理です.
		 */

		void caseSuperScript(){
			// Toggle: picking superscript while already superscript returns to none. Otherwise it
			// switches to superscript and unchecks subscript, so at most one box is set. Only the
			// field and the preview change, not styleParts.
			if (script == FontPreviewPanel.SCRIPT_SUPER){
				script = FontPreviewPanel.SCRIPT_NONE;
				superscriptChk.setSelected(false);
			}else{
				script = FontPreviewPanel.SCRIPT_SUPER;
				superscriptChk.setSelected(true);
				subscriptChk.setSelected(false);
			}
			normalFont.setSelected(false);
			fontPreview.setScript(script);
			fontPreview.repaint();
	    }


		/**
		 * 下付きチェックボックスが選択された時に行う処理です.
		 */

	    void caseSubScript(){
			// Mirror of caseSuperScript for subscript: it turns off if already set, and otherwise
			// clears the superscript box.
			if (script == FontPreviewPanel.SCRIPT_SUB){
				script = FontPreviewPanel.SCRIPT_NONE;
				subscriptChk.setSelected(false);
			}else{
				script = FontPreviewPanel.SCRIPT_SUB;
				subscriptChk.setSelected(true);
				superscriptChk.setSelected(false);
			}
			normalFont.setSelected(false);
			fontPreview.setScript(script);
			fontPreview.repaint();
		}


		/**
		 * フォントサイズを選択後に行う処理です.
		 */

		void caseFontSize(){
			// The selected string is parsed; a non-numeric entry throws NumberFormatException. For
			// example, "12" gives fontSize 12, and the int is narrowed to short.
			fontSize = (short)Integer.parseInt(fontSizeLst.getSelectedValue());
			normalFont.setSelected(false);
			fontPreview.setFontSize(Integer.parseInt(fontSizeLst.getSelectedValue()));
			fontPreview.repaint();
			styleParts.setFontSize(fontSize);
	    }


		/**
		 * フォントスタイルを選択後に行う処理です.
		 */
	    void caseFontStyle(){
	    	// The selected value is compared with localized names from the bundle. At most one of
	    	// the four ifs matches; if none does, the booleans keep their earlier values and are
	    	// still written to styleParts.
	    	if (fontStyleLst.getSelectedValue().equals(bundle.getString("Regular"))){
		    	fontBold = false;
		    	fontItalic = false;
		    	fontPreview.setFontStyle(Font.PLAIN);
	    	}

			if (fontStyleLst.getSelectedValue().equals(bundle.getString("Italic"))){
			    fontBold = false;
			    fontItalic = true;
				fontPreview.setFontStyle(Font.ITALIC);
			}

			if (fontStyleLst.getSelectedValue().equals(bundle.getString("Bold"))){
				fontBold = true;
				fontItalic = false;
				fontPreview.setFontStyle(Font.BOLD);
			}

			if (fontStyleLst.getSelectedValue().equals(bundle.getString("Bold Italic"))){
				fontBold = true;
				fontItalic = true;
				fontPreview.setFontStyle(Font.BOLD | Font.ITALIC);
			}

			normalFont.setSelected(false);
			fontPreview.repaint();
			styleParts.setFontBold(fontBold);
			styleParts.setFontItalic(fontItalic);
	    }


		/**
		 * フォント名選択後に行う処理です.
		 */

		void caseFontName(){
			// The same selected name goes to the field, the preview and styleParts.
			fontName = fontNameLst.getSelectedValue();
			normalFont.setSelected(false);
			fontPreview.setFontName(fontNameLst.getSelectedValue());
			fontPreview.repaint();
			styleParts.setFontName(fontName);
	    }

		public void applyToChartElement() {

			// For a Legend, every child that is a TextualChartElement receives the same styleParts
			// instance, not a copy per child. Any other element updates only its own textual
			// element.
			if (chartElement instanceof Legend) {

		        int size = chartElement.size();
		        for (int i = 0; i < size; i++) {

		        	ChartElement ce = chartElement.getChartElement(i);
		        	if (ce instanceof TextualChartElement) {

		    			TextualChartElement tce =(TextualChartElement) chartElement.getChartElement(i);
		    	    	AStyledText styledText = tce.getAStyledText();
		    	    	styledText.setStyleParts(styleParts);
		    		    tce.changeAStyledText(styledText);
		        	}
		        }

			} else {

		        TextualChartElement tce = getTextualChartElement();
		    	AStyledText styledText = tce.getAStyledText();
		    	styledText.setStyleParts(styleParts);
		    	tce.changeAStyledText(styledText);

			}

		}

		public void initializeDialogTab() {

			// The clone must be made first, because getAStyleParts only returns the field. The
			// local variable below shadows the field but refers to the same object.
			this.setAStyleParts();

			AStyleParts styleParts = getAStyleParts();
			// Only the first style part is read, so text with mixed styles is shown with part 0's
			// attributes.
			AStylePart stylePart = styleParts.getStylePart(0);
			Font font = stylePart.getFont();

			fontPreview.setEnabled(true);

			setFontName(stylePart.getFontName());
			// The size is taken from the part's Font object rather than from the part directly,
			// and is narrowed to short.
			setFontSize((short)font.getSize());
			// setFontBold runs with the fontItalic left over from earlier state. The following
			// setFontItalic call recomputes fontStyle, so the list only ends up right once both
			// calls have run.
			setFontBold(stylePart.isBold());
			setFontItalic(stylePart.isItalic());
			setUnderLine(stylePart.getUnderLine());
			setFontColor(stylePart.getColor());
			setStrikeThrough(stylePart.isStrikeThrough());
			setScript(stylePart.getScript());
		}

		private TextualChartElement getTextualChartElement() {
			return chartElement.getTextualChartElement();
		}

		private AStyleParts getAStyleParts() {
			return styleParts;
		}


		private void setAStyleParts() {
	        // Working on a clone keeps edits away from the element until applyToChartElement hands
	        // it back.
	        this.styleParts = this.getTextualChartElement().getAStyledText().getStyleParts().getClone();
		}


		public void setFontName(String name) {
			this.fontName = name;
			this.fontNameLst.setSelectedByValue(name);
			this.fontPreview.setFontName(name);
		}

		/**
		 * Maps a style to a list index: BOLD to 2, ITALIC to 1, BOLD|ITALIC to 3, and anything
		 * else to 0. The fontStyle field itself is not changed.
		 */
		public void setFontStyle(int style) {
			if(style == Font.BOLD) {
				this.fontBold = true;
				this.fontItalic = false;
				fontStyleLst.setSelectedIndex(2);
			}
			else if(style == Font.ITALIC) {
				this.fontBold = false;
				this.fontItalic = true;
				fontStyleLst.setSelectedIndex(1);
			}
			else if(style == (Font.BOLD | Font.ITALIC)) {
				this.fontBold = true;
				this.fontItalic = true;
				fontStyleLst.setSelectedIndex(3);
			}
			else {
				this.fontBold = false;
				this.fontItalic = false;
				fontStyleLst.setSelectedIndex(0);
			}
			this.fontPreview.setFontStyle(style);
		}

		/**
		 * Combines the new bold flag with the current italic flag. For example, bold true with
		 * italic true gives BOLD|ITALIC, which is 3, and list index 3.
		 */
		public void setFontBold(boolean bool) {
			this.fontBold = bool;
			if(fontBold && fontItalic) {
				fontStyle = Font.BOLD | Font.ITALIC;
				fontStyleLst.setSelectedIndex(3);
			}
			else if(fontBold) {
				fontStyle = Font.BOLD;
				fontStyleLst.setSelectedIndex(2);
			}
			else if(fontItalic) {
				fontStyle = Font.ITALIC;
				fontStyleLst.setSelectedIndex(1);
			}
			else {
				fontStyle = Font.PLAIN;
				fontStyleLst.setSelectedIndex(0);
			}
			this.fontPreview.setFontStyle(fontStyle);
		}

		public void setFontItalic(boolean bool) {
			this.fontItalic = bool;
			if(fontBold && fontItalic) {
				fontStyle = Font.BOLD | Font.ITALIC;
				fontStyleLst.setSelectedIndex(3);
			}
			else if(fontBold){
				fontStyle = Font.BOLD;
				fontStyleLst.setSelectedIndex(2);
			}
			else if(fontItalic) {
				fontStyle = Font.ITALIC;
				fontStyleLst.setSelectedIndex(1);
			}
			else {
				fontStyle = Font.PLAIN;
				fontStyleLst.setSelectedIndex(0);
			}
			this.fontPreview.setFontStyle(fontStyle);
		}


		public void setFontSize(short size) {
			this.fontSize = size;
			fontSizeLst.clearSelection();
			this.fontSizeLst.setSelectedByValue(Integer.toString(size));
			this.fontPreview.setFontSize(size);
		}

		public void setUnderLine(byte underline) {
			this.underline = underline;
			// The byte is used directly as the combo index. A value outside the item range makes
			// JComboBox throw IllegalArgumentException. The call also fires the combo's action
			// listener, so caseUnderLine runs and isChanged becomes true during initialization.
			this.underLineCbo.setSelectedIndex(underline);
			this.fontPreview.setUnderLine(underline);
		}

		public void setFontColor(Color color) {
			this.fontColor = color;
			this.colorBtn.setColor(color);
			this.fontPreview.setFontColor(color);
		}


		public void setStrikeThrough(boolean bool) {
			this.strikeThrough = bool;
			this.strikethroughChk.setSelected(bool);
			this.fontPreview.setStrikeThrough(bool);
		}


		public void setScript(byte script) {
			this.script = script;
			// Both boxes are derived from one value, so at most one can be checked.
			subscriptChk.setSelected(script == FontPreviewPanel.SCRIPT_SUB);
			superscriptChk.setSelected(script == FontPreviewPanel.SCRIPT_SUPER);
			fontPreview.setScript(script);
		}
		/**
		 * フォント名を取得します.
		 * @return フォント名
		 */

		public String getFontName() {
			return fontName;
		}

		/**
		 * フォントスタイルを取得します.
		 * @return フォントスタイル
		 */

		public int getFontStyle() {
			return fontStyle;
		}

		/**
		 * フォントボールドを取得します.
		 * @return フォントボールド
		 */

		public boolean getFontBold() {
			return fontBold;
		}

		/**
		 * フォントイタリックを取得します.
		 * @return フォントイタリック
		 */

		public boolean getFontItalic() {
			return fontItalic;
		}

		/**
		 * フォントサイズを取得します.
		 * @return フォントサイズ
		 */

		public short getFontSize() {
			return fontSize;
		}

		/**
		 * アンダーラインを取得します.
		 * @return アンダーライン
		 */

		public byte getUnderLine() {
			return underline;
		}


		/**
		 * フォントカラーを取得します.
		 * @return フォントカラー
		 */

		public Color getFontColor() {
			return fontColor;
		}

		/**
		 * 取り消し線を取得します.
		 * @return 取り消し線
		 */

		public boolean getStrikeThrough() {
			return strikeThrough;
		}

		/**
		 * スクリプトを取得します.
		 * @return スクリプト
		 */

		public byte getScript() {
			return script;

		}


		void underLineCbo_actionPerformed(ActionEvent e) {
			caseUnderLine();
			isChanged = true;
		}

		void colorBtn_actionPerformed(ActionEvent e) {
			String command = e.getActionCommand();
			// The "more" command opens a color dialog seeded with the current color, and its
			// result is put on the button before caseColor reads it. For any other command,
			// caseColor reads whatever color the button already holds.
			if (command.equalsIgnoreCase("more")){
				DialogColor colorDlg = new DialogColor(this.chartElement.getChart().getComponent(), fontColor);
				colorBtn.setColor(colorDlg.getColor());
			}
			caseColor();
			isChanged = true;
		}

		void normalFont_actionPerformed(ActionEvent e) {
			caseNormalFont();
	     	isChanged = true;
		}

		void strikethroughChk_actionPerformed(ActionEvent e) {
			caseStrikeThrough();
			isChanged = true;
		}

		/*選択後に行う処理*/

		void fontNameLst_SelectValueChanged(SICInputListChangeEvent e) {
			// The preview is enabled only when the other two lists have a selection; these
			// handlers never disable it.
			if (fontStyleLst.getSelectedIndex() != -1 && fontSizeLst.getSelectedIndex() != -1){
				fontPreview.setEnabled(true);
			}
			caseFontName();
			isChanged = true;
		}

		void fontStyleLst_SelectValueChanged(SICInputListChangeEvent e) {
			if (fontNameLst.getSelectedIndex() != -1 && fontSizeLst.getSelectedIndex() != -1){
				fontPreview.setEnabled(true);
			}
			caseFontStyle();
			isChanged = true;

		}

		void fontSizeLst_SelectValueChanged(SICInputListChangeEvent e) {
			if (fontNameLst.getSelectedIndex() != -1 && fontStyleLst.getSelectedIndex() != -1){
				fontPreview.setEnabled(true);
			}
			caseFontSize();
			isChanged = true;
		}


		/**
		 * ダイアログタブのコール(立ち上がり時)に行う処理を行います.
		 */

		public void call(Object[] obj) {

			// The argument is ignored. Each call re-clones the element's style parts, so edits
			// that were not applied are discarded.
			initializeDialogTab();
		}


		/**
		 * 現在のロケールに合わせてラベルの表示テキストを切りかえます.
		 */

	    public void changeMenuText() {
	    	// This local bundle shadows the field, which keeps the locale from construction. Only
	    	// these seven texts are refreshed from it.
	    	java.util.ResourceBundle bundle = ResourceBundle.getBundle ( "jchart/bundle/FontTabBundle",ChartResource.getLocale()) ;

    		previewBorder.setTitle(bundle.getString("previewBorder"));
    		effectsBorder.setTitle(bundle.getString("effectsBorder"));
    		subscriptChk.setText(bundle.getString("subscriptChk"));
    		superscriptChk.setText(bundle.getString("superscriptChk"));
    		strikethroughChk.setText(bundle.getString("strikethroughChk"));
    		normalFont.setText(bundle.getString("normalFont"));
    		fontColorLbl.setText(bundle.getString("fontColorLbl"));

	    }

}
