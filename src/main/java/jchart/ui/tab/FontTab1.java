/*
 * Builds a Swing tab, laid out with absolute positions, where the user picks a font's name, style,
 * size, underline, color and strikethrough and sees them in a live preview. The constructor loads
 * localized strings and creates the lists and combo. jbInit then positions the controls, setUp
 * adds them and addListeners wires each control to a handler. initializeDialogTab must run before
 * any user event, because it stores the AStyleParts that the case methods write into. Most user
 * changes flow from handler to case method, which updates the field, preview and styleParts,
 * clears the normal-font box and sets isChanged; the public setters only move field, control and
 * preview.
 */
package jchart.ui.tab;

import java.awt.Color;
import java.awt.GraphicsEnvironment;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Locale;
import java.util.ResourceBundle;

import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.border.EtchedBorder;
import javax.swing.border.TitledBorder;

import jchart.editor.AStyleParts;
import jchart.editor.AStyledFont;
import jchart.editor.DefaultFont;
import jchart.ui.component.ColorPanel;
import jchart.ui.component.EffectsSelector;
import jchart.ui.component.FontPreviewPanel;
import jchart.ui.component.SICInputList;
import jchart.ui.component.SICInputListChangeEvent;
import jchart.ui.component.SICInputListChangeListener;

/**
 * Keeps the chosen font both in its own fields and in the shared AStyleParts; the fields back the
 * getters, while AStyleParts receives the user's edits.
 */
public class FontTab1 
 extends    JPanel
 implements DataCheckPanel, ActionListener {

    /**
     * Set by initializeDialogTab and null before it, so the case methods and getStyledFont depend
     * on that call having run first.
     */
    private AStyleParts 		  styleParts;
    /**
     * Values the normal-font checkbox restores: style 0 is regular, underline 0 is the first combo
     * entry and script 0 is none.
     */
    final String 							DEFAULT_FONTNAME   	= DefaultFont.FONT_NAME;
    final float 							DEFAULT_FONTSIZE   	= DefaultFont.FONT_SIZE;
    final int	 							DEFAULT_FONTSTYLE 	= 0;
    final byte 								DEFAULT_UNDERLINE   = 0;
    final Color  							DEFAULT_FONTCOLOR   = Color.black;
    final byte   							DEFAULT_SCRIPT      = 0;
    final boolean							DEFAULT_STRIKETHROUGH = false;
    String fontName = DEFAULT_FONTNAME;
    int fontStyle = 0;
    boolean fontBold = false;
    boolean fontItalic = false;
    /**
     * Kept as a double for the style parts; only the preview is given an int.
     */
    double  fontSize  = DEFAULT_FONTSIZE;
    Color fontColor = DEFAULT_FONTCOLOR;
    /**
     * Equals the underline combo's selected index, cast to a byte.
     */
    byte underline = 0;
    boolean strikeThrough = false;
    byte script = 0;
    /**
     * Installed font family names, read once when the panel is built, fill the name list.
     */
    String fontListLstArray[] = GraphicsEnvironment.getLocalGraphicsEnvironment().getAvailableFontFamilyNames();
    /**
     * Set true by every user handler below; nothing in this class clears it.
     */
    public boolean isChanged = false;
    JLabel fontColorLbl = new JLabel();
    EffectsSelector colorBtn;
    ColorPanel colorPanel;
    JCheckBox normalFont = new JCheckBox();
    JPanel effectsPanel = new JPanel(null);
    JCheckBox strikethroughChk = new JCheckBox();
    JCheckBox superscriptChk = new JCheckBox();
    JCheckBox subscriptChk = new JCheckBox();
    TitledBorder effectsBorder = new TitledBorder(new EtchedBorder());
    JPanel previewPanel = new JPanel(null);
    TitledBorder previewBorder = new TitledBorder(new EtchedBorder());
    FontPreviewPanel fontPreview = new FontPreviewPanel(220,60);
    JLabel fontUnderLineLbl = new JLabel();
    JComboBox underLineCbo;
    SICInputList fontNameLst;
    SICInputList fontStyleLst;
    SICInputList fontSizeLst;
    /**
     * Kept for caseFontStyle, which compares the selected style text against this bundle's words.
     */
    ResourceBundle bundle;

    public FontTab1 (Locale locale) {
       // The bundle's arrays supply the underline choices and the style and size lists, so the
       // underline code stored later is a position in that array.
       bundle = org.openjoffice.util.ResourceBundle.getBundle("jchart/bundle/FontTabBundle",locale);
        // combos
        underLineCbo = new JComboBox((String[])bundle.getObject("underLineCbo"));
				fontNameLst = new SICInputList(bundle.getString("font"),
				160,
				120,
				fontListLstArray);
				fontStyleLst = new SICInputList(bundle.getString("fontStyle"),
				110,
				120,
				(String[])bundle.getObject("fontStyleLst"));
				fontSizeLst = new SICInputList(bundle.getString("size"),
				75,
				120,
				(String[])bundle.getObject("fontSizeLst"));
        colorBtn = new EffectsSelector(locale,true,false,false,false,false);
        colorPanel = new ColorPanel();
        // Any exception from layout is caught and dropped, so construction still finishes and
        // updateLocale still sets the texts.
        try {
            jbInit();
        }
        catch(Exception e) {
        }
        updateLocale(locale);
    }

    private void jbInit() throws Exception {
        // With a null layout every child needs explicit bounds, all placed inside the 400 by 390
        // panel area.
        this.setLayout(null);
        this.setBounds(new Rectangle(0, 0, 400, 390));
				fontNameLst.setBounds(new Rectangle(10, 7, 160, 120));
				fontNameLst.setFixedCellHeight(15);
				fontStyleLst.setBounds(new Rectangle(180, 7, 110, 120));
				fontStyleLst.setFixedCellHeight(15);
				fontSizeLst.setBounds(new Rectangle(300, 7, 100, 120));
				fontSizeLst.setFixedCellHeight(15);
        fontUnderLineLbl.setBounds(new Rectangle(11, 133, 100, 15));
        fontUnderLineLbl.setDisplayedMnemonic('U');
        underLineCbo.setBounds(new Rectangle(11, 149, 157, 20));
        fontColorLbl.setBounds(new Rectangle(181, 133, 100, 15));
        colorBtn.setBounds(new Rectangle(181, 149, 110, 20));
        normalFont.setBounds(new Rectangle(300, 149, 91, 20));
        strikethroughChk.setBounds(new Rectangle(15, 18, 100, 20));
        superscriptChk.setBounds(new Rectangle(15, 38, 100, 20));
        // The superscript and subscript boxes are shown but disabled, and addListeners gives them
        // no handler.
        superscriptChk.setEnabled(false);
        subscriptChk.setBounds(new Rectangle(15, 58, 100, 20));
        subscriptChk.setEnabled(false);
        effectsPanel.setBounds(new Rectangle(10, 176, 160, 90));
        effectsPanel.setBorder(effectsBorder);
        // preview
        fontPreview.setBounds(new Rectangle(13, 23, 169, 52));
        previewPanel.setBounds(new Rectangle(180, 176, 198, 90));
        previewPanel.setBorder(previewBorder);
        // setUp runs before addListeners, so its default size selection reaches no handler;
        // caseFontSize would otherwise touch the still-null styleParts.
        setUp();
        addListeners();
    }

    private void setUp() {
				this.add(fontNameLst);
				this.add(fontStyleLst);
				this.add(fontSizeLst);
				this.add(effectsPanel);
        this.add(normalFont,null);
        this.add(underLineCbo, null);
        this.add(colorBtn,null);
        this.add(previewPanel,null);
        this.add(fontColorLbl,null);
        this.add(fontUnderLineLbl,null);
        previewPanel.add(fontPreview);
        effectsPanel.add(superscriptChk, null);
        effectsPanel.add(subscriptChk, null);
        effectsPanel.add(strikethroughChk,null);
        


				fontSizeLst.setSelectedIndex(4);
    }
    
 private void addListeners() {
  // Each anonymous listener only forwards to a named handler method, which runs the matching case
  // method and marks isChanged.
  fontSizeLst.addSICInputListChangeListener(
             new SICInputListChangeListener() {
             public void SelectValueChanged(SICInputListChangeEvent e){
							fontSizeLst_SelectValueChanged(e);
                                 }
                             });
  fontStyleLst.addSICInputListChangeListener(
             new SICInputListChangeListener() {
             public void SelectValueChanged(SICInputListChangeEvent e){
							fontStyleLst_SelectValueChanged(e);
                                 }
                             });
  fontNameLst.addSICInputListChangeListener(
             new SICInputListChangeListener() {
             public void SelectValueChanged(SICInputListChangeEvent e){
							fontNameLst_SelectValueChanged(e);
                                 }
                             });
		underLineCbo.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(ActionEvent e) {
								underLineCbo_actionPerformed(e);
                            }
                        });
		colorBtn.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(ActionEvent e) {
								colorBtn_actionPerformed(e);
                            }
                        }); 				
		normalFont.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(ActionEvent e) {
								normalFont_actionPerformed(e);
                            }
                        });	
		strikethroughChk.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(ActionEvent e) {
				strikethroughChk_actionPerformed(e);
            }
                        });
	}

    void caseColor(){

            // Reads the button's chosen color; setSelected on the normal box fires no action
            // event, so unchecking it here does not run caseNormalFont.
            fontColor = colorBtn.getBackColor();
            fontPreview.setFontColor(fontColor);
            fontPreview.repaint();
            normalFont.setSelected(false);

        styleParts.setColor(fontColor);

    }
    void caseUnderLine() {

            // The index doubles as the underline code; with nothing selected it is -1, the same
            // value initializeDialogTab treats as missing.
            underline = (byte)underLineCbo.getSelectedIndex();
            normalFont.setSelected(false);

			fontPreview.setUnderLine((byte)underLineCbo.getSelectedIndex());
            fontPreview.repaint();

        styleParts.setUnderLine((byte)underLineCbo.getSelectedIndex());

    }
    void caseNormalFont() {
        // Acts only when the box becomes checked; unchecking it changes nothing and keeps the
        // current values.
        if (normalFont.isSelected()== true) {
            fontName =  DEFAULT_FONTNAME;
            // Going through short drops any fraction of the default size before it is stored.
            fontSize = (short)DEFAULT_FONTSIZE;
            fontStyle = DEFAULT_FONTSTYLE;
            underline =  DEFAULT_UNDERLINE;
            fontColor =  DEFAULT_FONTCOLOR;
            strikeThrough =  DEFAULT_STRIKETHROUGH;
            script =  DEFAULT_SCRIPT;

                styleParts.setFontName(DEFAULT_FONTNAME);
                styleParts.setFontSize((short)DEFAULT_FONTSIZE);
                styleParts.setFontBold(false);
                styleParts.setFontItalic(false);
                styleParts.setUnderLine(DEFAULT_UNDERLINE);
                styleParts.setColor(DEFAULT_FONTCOLOR);
                styleParts.setStrikeThrough(DEFAULT_STRIKETHROUGH);

				fontNameLst.setSelectedByValue(DEFAULT_FONTNAME);
                fontSizeLst.setSelectedByValue(Integer.toString((short)DEFAULT_FONTSIZE));
				fontStyleLst.setSelectedByValue(String.valueOf(DEFAULT_FONTSTYLE));
                // Index 0 is the regular entry, the same row setFontStyle picks for style 0.
                fontStyleLst.setSelectedIndex(0);
                underLineCbo.setSelectedIndex(0);
                colorBtn.setColor(DEFAULT_FONTCOLOR);
                strikethroughChk.setSelected(DEFAULT_STRIKETHROUGH);
                superscriptChk.setSelected(false);
                subscriptChk.setSelected(false);
                fontPreview.setFontName(DEFAULT_FONTNAME);
                fontPreview.setFontSize(DEFAULT_FONTSIZE);
                fontPreview.setFontStyle(DEFAULT_FONTSTYLE);
                fontPreview.setFontColor(DEFAULT_FONTCOLOR);
                fontPreview.setUnderLine(DEFAULT_UNDERLINE);
                fontPreview.setStrikeThrough(DEFAULT_STRIKETHROUGH);
                fontPreview.setScript(DEFAULT_SCRIPT);
                fontPreview.repaint();
                // Checked again last because the underline combo update above fires its action
                // listener, and caseUnderLine unchecks this box.
                normalFont.setSelected(true);

        }
    }
    void caseStrikeThrough() {

        if (strikethroughChk.isSelected()) {
            strikeThrough = true;
        } else {
            strikeThrough = false;
        }
       normalFont.setSelected(false);
       fontPreview.setStrikeThrough(strikeThrough);
       fontPreview.repaint();

        styleParts.setStrikeThrough(strikeThrough);
    }
    // script: 0 = none, 1 = superscript, 2 = subscript
    void caseSuperScript() {
        // Toggles: choosing superscript when it is already on returns to none; otherwise
        // superscript is set and the subscript box cleared, so at most one box is checked. Only
        // the field and preview change here.
        if (script == FontPreviewPanel.SCRIPT_SUPER) {
            script = FontPreviewPanel.SCRIPT_NONE;
            superscriptChk.setSelected(false);
        } else {
            script = FontPreviewPanel.SCRIPT_SUPER;
            superscriptChk.setSelected(true);
            subscriptChk.setSelected(false);
        }
        normalFont.setSelected(false);
        fontPreview.setScript(script);
        fontPreview.repaint();
    }
    void caseSubScript() {

        // Mirror of caseSuperScript with the two roles swapped.
        if (script == FontPreviewPanel.SCRIPT_SUB) {
            script = FontPreviewPanel.SCRIPT_NONE;
            subscriptChk.setSelected(false);
        } else {
            script = FontPreviewPanel.SCRIPT_SUB;
            subscriptChk.setSelected(true);
            superscriptChk.setSelected(false);
        }
        normalFont.setSelected(false);
        fontPreview.setScript(script);
        fontPreview.repaint();
    }
    /**
     * A selected value that is not a number makes parseDouble throw, so nothing below runs and the
     * fields keep their old values.
     */
    void caseFontSize() {
        // The selected size may have a fraction, such as "10.5"; the preview gets it cut to an int.
        fontSize =  Double.parseDouble( fontSizeLst.getSelectedValue());
        normalFont.setSelected(false);
		fontPreview.setFontSize((int)fontSize);
        fontPreview.repaint();

        styleParts.setFontSize(fontSize);
    }
    // style bits: 1 = bold, 2 = italic
    void caseFontStyle() {
        // Four separate checks on the localized style names; a value matching none leaves fontBold
        // and fontItalic as they were, and those old flags are still written to styleParts below.
        if (fontStyleLst.getSelectedValue().equals(bundle.getString("Regular")) ) {
             fontBold = false;
             fontItalic = false;

			fontPreview.setFontStyle(0);
        }
        if (fontStyleLst.getSelectedValue().equals(bundle.getString("Italic")) ) {
             fontBold = false;
             fontItalic = true;
				fontPreview.setFontStyle(2);
        }
        if (fontStyleLst.getSelectedValue().equals(bundle.getString("Bold")) ) {
             fontBold = true;
             fontItalic = false;
				fontPreview.setFontStyle(1);
        }
        if (fontStyleLst.getSelectedValue().equals(bundle.getString("Bold Italic")) ) {
             fontBold = true;
             fontItalic = true;
			fontPreview.setFontStyle(3);
        }
        normalFont.setSelected(false);
        fontPreview.repaint();


        styleParts.setFontBold(fontBold);
        styleParts.setFontItalic(fontItalic);
    }
    void caseFontName() {

        fontName = fontNameLst.getSelectedValue();
        normalFont.setSelected(false);
        fontPreview.setFontName(fontNameLst.getSelectedValue());
        fontPreview.repaint();


        styleParts.setFontName(fontName);
    }
    /*
     Loads the values of the given style parts; a value that is missing
     clears its control and, for name, size and style, disables the preview.
     */
    public void initializeDialogTab(AStyleParts styleParts) {
        // The preview starts enabled, and each missing name, size or style below turns it off; the
        // list handlers turn it back on once all three lists have a selection.
        fontPreview.setEnabled(true);

        // Stored before the setters run, since the combo change in setUnderLine fires
        // caseUnderLine, which writes to styleParts.
        this.styleParts = styleParts;

            String fontName = styleParts.getFontName();
            // Numeric parts use -1 and object parts use null to mean the value is absent.
            double fontSize = styleParts.getFontSize();
            byte fontStyle = styleParts.getFontStyle();
            Color fontColor = styleParts.getFontColor();
            byte underLine = styleParts.getUnderLine();
            byte strikeTh = styleParts.getStrikeThrough();


            if (fontName != null){
                    setFontName(fontName);
            }
            else{
                fontNameLst.clearSelection();
                fontPreview.setEnabled(false);
            }
            if (fontSize != -1){
                    setFontSize(fontSize);

            }
            else{
                fontSizeLst.clearSelection();
                fontPreview.setEnabled(false);
             }

             // Each bit sets its flag: bit 1 bold, bit 2 italic; a clear bit turns the flag off.
             if (fontStyle != -1){
                         // With fontStyle 3 and fontItalic false from before, setFontBold(true)
                         // first gives style 1, then setFontItalic(true) raises it to 3.
                         setFontBold((fontStyle & 1)== 1);
                         setFontItalic((fontStyle & 2)==2);
             }
             else{
                 fontStyleLst.clearSelection();
                 fontPreview.setEnabled(false);
             }
            if (underLine != -1){
                setUnderLine(underLine);
            }
            else{
                underLineCbo.setSelectedIndex(-1);
            }

            if (fontColor != null){
                 setFontColor(fontColor);
            }

            else{
                // With no color, only the button's background is reset; fontColor and the preview
                // keep their previous color.
                colorBtn.setBackground(Color.black);
            }

            if (strikeTh != -1){
             // Only the value 1 turns strikethrough on; any other value besides -1 turns it off.
             setStrikeThrough(strikeTh == 1);
            }
            else{
                strikethroughChk.setSelected(false);
            }
             
    }

    public AStyledFont getStyledFont(){
        // Taken from the first style part only; needs initializeDialogTab to have stored
        // styleParts.
        AStyledFont styledFont = styleParts.getFirstStylePart().getStyledFont();

        return styledFont;
    }

    /**
     * Updates field, list and preview only; styleParts is not written and no repaint is requested
     * here.
     */
    public void setFontName(String name){

        fontName = name;

        fontNameLst.setSelectedByValue(name);

        fontPreview.setFontName(name);
    }
	/**
	 * The list index is not the style bits: bold (1) selects index 2 and italic (2) index 1, while
	 * regular 0 and bold italic 3 match their index. Any value outside 1 to 3 counts as regular.
	 * The fontStyle field itself is not changed here.
	 */
	public void setFontStyle(int style){
		if (style == 1){

            fontBold = true;
            fontItalic = false;

			fontStyleLst.setSelectedIndex(2);
		}
        else if (style == 2){

            fontBold = false;
            fontItalic = true;

			fontStyleLst.setSelectedIndex(1);

		}
		else if (style == 3){

            fontBold = true;
            fontItalic = true;

			fontStyleLst.setSelectedIndex(3);

		} else {

            fontBold = false;
            fontItalic = false;

			fontStyleLst.setSelectedIndex(0);

		}
		fontPreview.setFontStyle(style);
	}
    /**
     * Combines the new bold flag with the current italic flag into the style bits, for example
     * bold true with italic true gives 3, and then picks the matching list row.
     */
    public void setFontBold(boolean bool){

        fontBold = bool;

            if (fontBold && fontItalic) {

                fontStyle = 3;

                fontStyleLst.setSelectedIndex(3);
            }
            else if (fontBold){
                fontStyle = 1;

                fontStyleLst.setSelectedIndex(2);
}
            else if (fontItalic){

                fontStyle = 2;

                fontStyleLst.setSelectedIndex(1);}
            else {
                fontStyle = 0;

                fontStyleLst.setSelectedIndex(0);
            }

        fontPreview.setFontStyle(fontStyle);
    }

    /**
     * Same mapping as setFontBold, driven here by the italic flag.
     */
    public void setFontItalic(boolean bool){

        fontItalic =bool;

            if (fontBold && fontItalic) {
                fontStyle = 3;
                fontStyleLst.setSelectedIndex(3);
            }
            else if (fontBold){
                fontStyle = 1;
                fontStyleLst.setSelectedIndex(2);}
            else if (fontItalic){
                fontStyle = 2;
                fontStyleLst.setSelectedIndex(1);}
            else{
                fontStyle = 0;
                fontStyleLst.setSelectedIndex(0);
            }
        fontPreview.setFontStyle(fontStyle);
    }

    /**
     * Clearing first means an older size does not stay selected when the new value selects no row;
     * the preview gets the int part, so 10.5 shows as 10.
     */
    public void setFontSize(double size){
        fontSize = size;
        fontSizeLst.clearSelection();
        fontSizeLst.setSelectedByValue(new Double(size));
		fontPreview.setFontSize((int)size);
    }

    /**
     * The code is used directly as the combo index, so a value below -1 or past the last entry
     * makes setSelectedIndex throw IllegalArgumentException.
     */
    public void setUnderLine(byte underline){
        this.underline = underline;
	underLineCbo.setSelectedIndex(underline);
        fontPreview.setUnderLine(underline);
    }

    public void setFontColor(Color color){

        fontColor = color;
        colorBtn.setColor(color);
        fontPreview.setFontColor(color);
    }

    public void setStrikeThrough(boolean bool){
     strikeThrough = bool;
     strikethroughChk.setSelected(bool);
	 fontPreview.setStrikeThrough(bool);

    }
    /**
     * Sub and super each check their own box and clear the other; any other code only reaches the
     * field and preview.
     */
    public void setScript(byte script){

        this.script = script;

        if (script == FontPreviewPanel.SCRIPT_SUB) {
            subscriptChk.setSelected(true);
            superscriptChk.setSelected(false);
        } else if (script == FontPreviewPanel.SCRIPT_SUPER) {
            superscriptChk.setSelected(true);
            subscriptChk.setSelected(false);
        }

		fontPreview.setScript(script);
    }

	public String getFontName(){
        return fontName;
	}

    public int getFontStyle(){
         return fontStyle;
    }

    public boolean getFontBold(){
        return fontBold;
    }

    public boolean getFontItalic(){
        return fontItalic;
    }

    public double getFontSize(){

        return fontSize;
    }

    public byte getUnderLine(){
        return underline;
    }

    public Color getFontColor(){
    	return fontColor;
    }

    public boolean getStrikeThrough(){
        return strikeThrough;
    }

    public  byte getScript(){
        return script;
    }
   public AStyleParts getStyleParts() {
        return styleParts;
  }
   /**
    * Each handler below runs its case method and then marks the tab as changed.
    */
   void  underLineCbo_actionPerformed(ActionEvent e) {
		caseUnderLine();
        isChanged = true;
	}
    void  colorBtn_actionPerformed(ActionEvent e) {
            String comando = e.getActionCommand();
			caseColor();
        isChanged = true;
	}
    void  normalFont_actionPerformed(ActionEvent e) {
		caseNormalFont();
        isChanged = true;
	}
    void  strikethroughChk_actionPerformed(ActionEvent e) {

		caseStrikeThrough();
        isChanged = true;
	}

		/**
		 * The preview comes back on only when the other two lists also have a selection; for
		 * example, after initializeDialogTab cleared the size, picking a name keeps it disabled
		 * until a size is chosen.
		 */
		void fontNameLst_SelectValueChanged(SICInputListChangeEvent e){

				if (fontStyleLst.getSelectedIndex() != -1 && fontSizeLst.getSelectedIndex() != -1){
					fontPreview.setEnabled(true);
			}
				caseFontName();
        isChanged = true;
	}
	void fontStyleLst_SelectValueChanged(SICInputListChangeEvent e){

				if (fontNameLst.getSelectedIndex() != -1 && fontSizeLst.getSelectedIndex() != -1){
			fontPreview.setEnabled(true);
		}
		caseFontStyle();
        isChanged = true;
	}
	void fontSizeLst_SelectValueChanged(SICInputListChangeEvent e){

		if (fontNameLst.getSelectedIndex() != -1 && fontStyleLst.getSelectedIndex() != -1){
			fontPreview.setEnabled(true);
}
		caseFontSize();
        isChanged = true;
	}

    /**
     * Loads its own bundle for the given locale and retitles borders, checkboxes and labels; the
     * list titles, combo entries and the bundle field used by caseFontStyle stay as built.
     */
    public void updateLocale(Locale locale) {
        ResourceBundle bundle = org.openjoffice.util.ResourceBundle.getBundle("jchart/bundle/FontTabBundle",locale);
        previewBorder.setTitle(bundle.getString("previewBorder"));
        effectsBorder.setTitle(bundle.getString("effectsBorder"));
        subscriptChk.setText(bundle.getString("subscriptChk"));
        superscriptChk.setText(bundle.getString("superscriptChk"));
        strikethroughChk.setText(bundle.getString("strikethroughChk"));
        normalFont.setText(bundle.getString("normalFont"));
        fontColorLbl.setText(bundle.getString("fontColorLbl"));
        fontUnderLineLbl.setText(bundle.getString("fontUnderLineLbl"));

    }

    /**
     * Accepts every state; nothing on this tab is checked.
     */
    public boolean isValidData() {

    return true;
    }
    /**
     * Forwards only events from colorBtn; events from any other source are ignored.
     */
    public void actionPerformed(ActionEvent e) {
            if(e.getSource() == colorBtn){
                colorBtn_actionPerformed(e);
            }
    }




}
