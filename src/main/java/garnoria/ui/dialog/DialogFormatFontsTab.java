/*
 * A tab panel that edits one set of font settings: name, style and size lists, an underline combo,
 * a colour button, strike/superscript/subscript checkboxes, a "normal" reset checkbox and a live
 * preview. The owner first calls initConfig with a StyledFont; for each attribute its valide* flag
 * allows, the public setters push the value into the fields, controls and preview. Each user
 * action runs a listener, then a case* method that updates the local field, unchecks the normal
 * box, repaints the preview, writes into owner.styledFont or owner.fontName and raises the owner's
 * matching changed flag. isChanged records whether any user edit happened since the last load. The
 * getters read the local fields, and setChangeMenu retitles the labels for the current locale.
 */
package garnoria.ui.dialog;

import com.dormedor.FontManager;
import com.dormedor.MainResource;
import com.dormedor.component.ColorChooseButton;
import com.dormedor.component.ColorPanel;
import com.dormedor.component.SICInputList;
import com.dormedor.dialog.DialogColor;
import com.dormedor.editor.DefaultFont;
import com.dormedor.editor.StyledFont;
import com.dormedor.event.SICInputListChangeEvent;
import com.dormedor.event.SICInputListChangeListener;

import java.awt.Color;
import java.awt.Font;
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

import garnoria.ui.FontPreviewPanel;

import org.openjoffice.util.ResourceBundle;

/**
 * Uses a null layout, so every child is placed by absolute bounds set in jbInit.
 */
public class DialogFormatFontsTab extends JPanel {
    /**
     * Reset values applied by caseNormalFont; style 0 is Font.PLAIN and script 0 means neither
     * superscript nor subscript.
     */
    final String DEFAULT_FONTNAME = DefaultFont.FONT_NAME;
    final int DEFAULT_FONTSIZE = DefaultFont.FONT_SIZE;
    final int DEFAULT_FONTSTYLE = 0;
    final byte DEFAULT_UNDERLINE = 0;
    final Color DEFAULT_FONTCOLOR = Color.black;
    final byte DEFAULT_SCRIPT = 0;
    final boolean DEFAULT_STRIKETHROUGH = false;

    /**
     * Origin and size of the tab, fixed in the constructor; only the three top lists are offset by
     * x, and the lower controls use absolute coordinates.
     */
    int x;
    int y;
    int w;
    int h;

    /**
     * Receives every edit through styledFont, fontName and its per-attribute changed flags, and
     * supplies the valide* flags that initConfig checks.
     */
    DialogFormatFonts owner;

    /**
     * Local copy of the current settings, which the getters return; the case methods and setters
     * keep it in step with the controls.
     */
    String fontName = DEFAULT_FONTNAME;
    int fontStyle = DEFAULT_FONTSTYLE;
    boolean fontBold = false;
    boolean fontItalic = false;
    /**
     * The size is held as a float, but the case methods store a value cast through short, while
     * setFontSize keeps any fraction.
     */
    float fontSize = (short)DEFAULT_FONTSIZE;
    Color fontColor = DEFAULT_FONTCOLOR;
    byte underline = DEFAULT_UNDERLINE;
    boolean strikeThrough = DEFAULT_STRIKETHROUGH;
    // 0: none, 1: superscript, 2: subscript
    byte script = DEFAULT_SCRIPT;

    /**
     * Font names offered in the name list, read once when the panel is built.
     */
    String[] fontListLstArray = FontManager.getFontNames();

    /**
     * Set by every user-event handler and cleared at the end of initConfig, so it is true only
     * after an edit made through the controls.
     */
    public boolean isChanged=false;
    /**
     * Loaded once with the locale current at construction; the list and combo contents below come
     * from this bundle and are not reloaded later.
     */
    java.util.ResourceBundle bundle = ResourceBundle.getBundle("garnoria/bundle/DialogFormatCellsFontTabBundle", MainResource.getLocale());

    JLabel fontColorLbl = new JLabel();
    ColorChooseButton colorBtn = new ColorChooseButton();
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
     * The selected index is used directly as the underline byte in caseUnderLine and setUnderLine,
     * so the item order in the bundle array fixes the underline codes.
     */
    JComboBox underLineCbo = new JComboBox<>((String[])bundle.getObject("underLineCbo"));
    SICInputList fontNameLst = new SICInputList(bundle.getString("font"), 160, 120, fontListLstArray);
    /**
     * caseFontStyle and setFontStyle assume this order: index 0 regular, 1 italic, 2 bold, 3 bold
     * italic.
     */
    SICInputList fontStyleLst = new SICInputList(bundle.getString("fontStyle"), 110, 120, (String[])bundle.getObject("fontStyleLst"));
    /**
     * Every entry must be an integer string, because caseFontSize parses the selection with
     * Integer.parseInt; for example "12" gives a size of 12.
     */
    SICInputList fontSizeLst = new SICInputList(bundle.getString("size"), 75, 120, (String[])bundle.getObject("fontSizeLst"));
    public Locale currentLocale;

    /**
     * Any exception thrown by jbInit is caught and dropped, so the constructor does not pass it
     * on.
     */
    public DialogFormatFontsTab(DialogFormatFonts owner) {
        this.owner = owner;
        x = 0;
        y = 0;
        w = 400;
        h = 390;

        currentLocale = MainResource.getLocale();
        try {
            jbInit();
        }
        catch (Exception ex) {
        }
    }

    /**
     * Sets the bounds of each control, adds each listener that leads to its *_actionPerformed or
     * *_SelectValueChanged handler, and adds the children to this panel or to the effects and
     * preview sub-panels.
     */
    private void jbInit() throws Exception {

        this.setLayout(null);
        this.setBounds(new Rectangle(x, y, w, h));

        fontNameLst.setBounds(new Rectangle(x + 10, 7, 160, 120));
        fontNameLst.setFixedCellHeight(15);
        fontNameLst.addSICInputListChangeListener(new SICInputListChangeListener() {
            public void SelectValueChanged(SICInputListChangeEvent e) {
                fontNameLst_SelectValueChanged(e);
            }
        });

        fontStyleLst.setBounds(new Rectangle(x + 180, 7, 110, 120));
        fontStyleLst.setFixedCellHeight(15);
        fontStyleLst.addSICInputListChangeListener(new SICInputListChangeListener() {
            public void SelectValueChanged(SICInputListChangeEvent e) {
                fontStyleLst_SelectValueChanged(e);
            }
        });

        fontSizeLst.setBounds(new Rectangle(x + 300, 7, 100, 120));
        fontSizeLst.setFixedCellHeight(15);
        // Called before the listener below is added, so this initial selection cannot reach
        // fontSizeLst_SelectValueChanged through it; the fontSize field keeps its default.
        fontSizeLst.setSelectedIndex(4);
        fontSizeLst.addSICInputListChangeListener(new SICInputListChangeListener() {
            public void SelectValueChanged(SICInputListChangeEvent e) {
                fontSizeLst_SelectValueChanged(e);
            }
        });

        fontUnderLineLbl.setText(bundle.getString("fontUnderLineLbl"));
        fontUnderLineLbl.setBounds(new Rectangle(11, 133, 100, 15));
        fontUnderLineLbl.setDisplayedMnemonic('U');

        underLineCbo.setBounds(new Rectangle(11, 149, 157, 20));
        underLineCbo.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                underLineCbo_actionPerformed(e);
            }
        });

        fontColorLbl.setText(bundle.getString("fontColorLbl"));
        fontColorLbl.setBounds(new Rectangle(181, 133, 100, 15));

        colorBtn.setBounds(new Rectangle(181, 149, 110, 20));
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

        superscriptChk.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(ActionEvent e) {
                superscriptChk_actionPerformed(e);
            }
        });

        subscriptChk.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(ActionEvent e) {
                subscriptChk_actionPerformed(e);
            }
        });

        normalFont.setText(bundle.getString("normalFont"));
        normalFont.setBounds(new Rectangle(297, 148, 105, 20));

        strikethroughChk.setText(bundle.getString("strikethroughChk"));
        // These bounds are relative to effectsPanel, which the checkboxes are added to further
        // down.
        strikethroughChk.setBounds(new Rectangle(15, 18, 100, 20));

        superscriptChk.setText(bundle.getString("superscriptChk"));
        superscriptChk.setBounds(new Rectangle(15, 38, 100, 20));

        subscriptChk.setText(bundle.getString("subscriptChk"));
        subscriptChk.setBounds(new Rectangle(15, 58, 100, 20));

        // Sits below the underline and colour row (y 133 to 169) and to the left of the preview
        // panel at x 180.
        effectsPanel.setBounds(new Rectangle(10, 176, 160, 90));
        effectsBorder = new TitledBorder(new EtchedBorder(), bundle.getString("effectsBorder"));
        effectsPanel.setBorder(effectsBorder);

        // Placed inside previewPanel, clear of its titled border.
        fontPreview.setBounds(new Rectangle(13, 23, 169, 52));
        this.add(underLineCbo, null);
        this.add(colorBtn, null);
        effectsPanel.add(superscriptChk, null);
        effectsPanel.add(subscriptChk, null);
        effectsPanel.add(strikethroughChk, null);
        this.add(normalFont, null);
        this.add(previewPanel, null);
        previewPanel.add(fontPreview);
        this.add(fontColorLbl, null);
        this.add(fontUnderLineLbl, null);

        previewPanel.setBounds(new Rectangle(180, 176, 198, 90));
        previewBorder = new TitledBorder(new EtchedBorder(), bundle.getString("previewBorder"));
        previewPanel.setBorder(previewBorder);

        this.add(fontNameLst, null);
        this.add(fontStyleLst, null);
        this.add(fontSizeLst, null);
        this.add(effectsPanel, null);
    }

    /**
     * Reads the colour back from the button, so it sees a colour just set there by the "more"
     * dialog; unchecking the normal box records that the settings no longer match the defaults.
     */
    void caseColor() {
        fontColor = colorBtn.getColor();
        fontPreview.setFontColor(fontColor);
        fontPreview.repaint();

        normalFont.setSelected(false);
        owner.styledFont.setColor(fontColor);
        owner.colorChanged = true;
    }

    /**
     * The combo index becomes the underline code; with no selection the index -1 is stored as byte
     * -1.
     */
    void caseUnderLine() {
        underline = (byte)underLineCbo.getSelectedIndex();
        normalFont.setSelected(false);
        fontPreview.setUnderLine((byte)underLineCbo.getSelectedIndex());
        fontPreview.repaint();

        owner.styledFont.setUnderLine((byte)underLineCbo.getSelectedIndex());
        owner.underLinechanged = true;
    }

    /**
     * Runs only when the box has just been checked; unchecking it changes nothing. It resets the
     * local fields, owner.styledFont (with the name held in owner.fontName), every control and the
     * preview.
     */
    void caseNormalFont() {
        if (normalFont.isSelected()) {
            fontName = DEFAULT_FONTNAME;
            fontSize = (short)DEFAULT_FONTSIZE;
            fontStyle = DEFAULT_FONTSTYLE;
            underline = DEFAULT_UNDERLINE;
            fontColor = DEFAULT_FONTCOLOR;
            strikeThrough = DEFAULT_STRIKETHROUGH;
            script = DEFAULT_SCRIPT;
            owner.fontName = fontName;

            owner.styledFont.setFontSize((short)DEFAULT_FONTSIZE);
            owner.styledFont.setFontBold(false);
            owner.styledFont.setFontItalic(false);
            owner.styledFont.setUnderLine(DEFAULT_UNDERLINE);
            owner.styledFont.setColor(DEFAULT_FONTCOLOR);
            owner.styledFont.setStrikeThrough(DEFAULT_STRIKETHROUGH);
            owner.styledFont.setScript(DEFAULT_SCRIPT);

            fontNameLst.setSelectedByValue(DEFAULT_FONTNAME);
            fontSizeLst.setSelectedByValue(String.valueOf(DEFAULT_FONTSIZE));
            fontStyleLst.setSelectedIndex(0);
            // JComboBox fires an action event when its selection changes, and that runs
            // caseUnderLine, which unchecks the normal box; the setSelected(true) at the end
            // restores it.
            underLineCbo.setSelectedIndex(0);
            colorBtn.setBackground(DEFAULT_FONTCOLOR);
            strikethroughChk.setSelected(false);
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
            normalFont.setSelected(true);
        }
    }

    /**
     * The flag follows the checkbox state after the click.
     */
    void caseStrikeThrough() {
        if (strikethroughChk.isSelected())  strikeThrough = true;
        else  strikeThrough = false;

        normalFont.setSelected(false);
        fontPreview.setStrikeThrough(strikeThrough);
        fontPreview.repaint();

        owner.styledFont.setStrikeThrough(strikeThrough);
        owner.strikeThroughChanged = true;
    }

    /**
     * Toggles on the script field rather than the box state: if the text is already superscript it
     * becomes normal; otherwise it becomes superscript and the subscript box is cleared. For
     * example, with script 2 a click gives script 1, so at most one of the two boxes stays
     * checked.
     */
    void caseSuperScript() {
        if (script == 1) {
            script = 0;
            superscriptChk.setSelected(false);
        } else {
            script = 1;
            subscriptChk.setSelected(false);
        }
        normalFont.setSelected(false);
        fontPreview.setScript(script);
        fontPreview.repaint();

        owner.styledFont.setScript(script);
        owner.scriptChanged = true;
    }

    /**
     * Mirror of caseSuperScript: with script 2 a click gives 0; otherwise it gives 2 and the
     * superscript box is cleared.
     */
    void caseSubScript() {
        if (script == 2) {
            script = 0;
            subscriptChk.setSelected(false);
        } else {
            script = 2;
            superscriptChk.setSelected(false);
        }
        normalFont.setSelected(false);
        fontPreview.setScript(script);
        fontPreview.repaint();

        owner.styledFont.setScript(script);
        owner.scriptChanged = true;
    }

    /**
     * Parses the selected size text, so a selection that is not an integer throws
     * NumberFormatException; "14" stores 14 in the field, the preview and owner.styledFont.
     */
    void caseFontSize() {
        fontSize = (short) Integer.parseInt(fontSizeLst.getSelectedValue());
        normalFont.setSelected(false);
        fontPreview.setFontSize(Integer.parseInt(fontSizeLst.getSelectedValue()));
        fontPreview.repaint();

        owner.styledFont.setFontSize(fontSize);
        owner.sizeChanged = true;
    }

    /**
     * Matches the selected text against the bundle's style names by position, so the names must be
     * the ones in the list built at construction. Index 0, or any text that does not match, gives
     * plain. The selection must not be null, because equals is called on it.
     */
    void caseFontStyle() {
        String style = fontStyleLst.getSelectedValue();
        String[] fontStyles = bundle.getStringArray("fontStyleLst");

        if(style.equals(fontStyles[1])) {
            fontBold = false; fontItalic = true;
            fontPreview.setFontStyle(Font.ITALIC);
        } else if(style.equals(fontStyles[2])) {
            fontBold = true; fontItalic = false;
            fontPreview.setFontStyle(Font.BOLD);
        } else if(style.equals(fontStyles[3])) {
            fontBold = true; fontItalic = true;
            fontPreview.setFontStyle(Font.ITALIC + Font.BOLD);
        } else {
            fontBold = false; fontItalic = false;
            fontPreview.setFontStyle(Font.PLAIN);
        }
        // AWT uses BOLD = 1 and ITALIC = 2, so bold italic gives 1 + 2 = 3.
        fontStyle = (fontBold ? Font.BOLD : 0) + (fontItalic ? Font.ITALIC : 0);
        normalFont.setSelected(false);
        fontPreview.repaint();

        owner.styledFont.setFontBold(fontBold);
        owner.styledFont.setFontItalic(fontItalic);
        // Both flags are raised even when only one of bold or italic changed.
        owner.boldChanged = true;
        owner.italicChanged   = true;
    }

    /**
     * The name goes to owner.fontName rather than into owner.styledFont, as in caseNormalFont.
     */
    void caseFontName() {
        fontName = fontNameLst.getSelectedValue();
        normalFont.setSelected(false);
        fontPreview.setFontName(fontNameLst.getSelectedValue());
        fontPreview.repaint();

        owner.fontName = fontName;
        owner.nameChanged = true;
    }

    /**
     * Programmatic setters like this one update the field, control and preview without raising any
     * owner flag, setting isChanged or repainting.
     */
    public void setFontName(String name) {
        fontName =name;
        fontNameLst.setSelectedByValue(name);
        fontPreview.setFontName(name);
    }

    /**
     * Maps an AWT style to a list index: BOLD (1) to 2, ITALIC (2) to 1, BOLD|ITALIC (3) to 3, and
     * anything else to 0. The value passed in goes to the preview as it is.
     */
    public void setFontStyle(int style) { // 0:None 1:Bold 2:Italic 3:Bold/Italic
        if (style == Font.BOLD) {
            fontBold = true; fontItalic = false;
            fontStyleLst.setSelectedIndex(2);
        }
        else if (style == Font.ITALIC) {
            fontBold = false; fontItalic = true;
            fontStyleLst.setSelectedIndex(1);
        }
        else if (style == (Font.BOLD | Font.ITALIC)) {
            fontBold = true; fontItalic = true;
            fontStyleLst.setSelectedIndex(3);
        } else {
            fontBold = false; fontItalic = false;
            fontStyleLst.setSelectedIndex(0);
        }
        fontPreview.setFontStyle(style);
    }

    /**
     * Combines the new bold value with the current fontItalic. initConfig calls this before
     * setFontItalic; bold then italic both true selects index 2 and then 3.
     */
    public void setFontBold(boolean bool) { fontBold = bool;

        if (fontBold && fontItalic) {
            fontStyle = Font.BOLD | Font.ITALIC;
            fontStyleLst.setSelectedIndex(3);
        }
        else if (fontBold) {
            fontStyle = Font.BOLD;
            fontStyleLst.setSelectedIndex(2);
        }
        else if (fontItalic) {
            fontStyle = Font.ITALIC;
            fontStyleLst.setSelectedIndex(1);
        }
        else {
            fontStyle = Font.PLAIN;
            fontStyleLst.setSelectedIndex(0);
        }

        fontPreview.setFontStyle(fontStyle);
    }

    /**
     * Combines with the current fontBold, just as setFontBold does with italic.
     */
    public void setFontItalic(boolean bool) { fontItalic = bool;

        if (fontBold && fontItalic) {
            fontStyle = Font.BOLD | Font.ITALIC;
            fontStyleLst.setSelectedIndex(3);
        }
        else if (fontBold) {
            fontStyle = Font.BOLD;
            fontStyleLst.setSelectedIndex(2);
        }
        else if (fontItalic) {
            fontStyle = Font.ITALIC;
            fontStyleLst.setSelectedIndex(1);
        }
        else {
            fontStyle = Font.PLAIN;
            fontStyleLst.setSelectedIndex(0);
        }

        fontPreview.setFontStyle(fontStyle);
    }

    /**
     * The list is matched on the whole number only: 10.5 selects "10", while the field and the
     * preview keep 10.5.
     */
    public void setFontSize(float size) {
        fontSize = size;
        fontSizeLst.setSelectedByValue( String.valueOf((int) size));
        fontPreview.setFontSize(size);
    }

    /**
     * The byte is used as a combo index; -1 clears the selection, and other values must be within
     * the item range for JComboBox to accept them.
     */
    public void setUnderLine(byte underline) {
        this.underline = underline;
        underLineCbo.setSelectedIndex(underline);
        fontPreview.setUnderLine(underline);
    }

    public void setFontColor(Color color) {
        fontColor = color;
        colorBtn.setColor(color);
        fontPreview.setFontColor(color);
    }

    public void setStrikeThrough(boolean bool) { strikeThrough = bool;
        strikethroughChk.setSelected(bool);
        fontPreview.setStrikeThrough(bool);
    }

    /**
     * A script of 0 returns at once and leaves the field and checkboxes unchanged; 2 checks
     * subscript and any other non-zero value checks superscript.
     */
    public void setScript(byte script) { if (script == 0)return;
        if (script == 2)  subscriptChk.setSelected(true);
        else              superscriptChk.setSelected(true);

        this.script = script;
        fontPreview.setScript(script);
    }

    /**
     * The getters return the local fields, which reflect the last setter or user edit rather than
     * reading owner.styledFont.
     */
    public String getFontName() {
        return fontName;
    }

    public int getFontStyle() {
        return fontStyle;
    }

    public boolean getFontBold() {
        return fontBold;
    }

    public boolean getFontItalic() {
        return fontItalic;
    }

    public float getFontSize() {
        return fontSize;
    }

    public byte getUnderLine() {
        return underline;
    }

    public Color getFontColor() {
        return fontColor;
    }

    public boolean getStrikeThrough() {
        return strikeThrough;
    }

    public byte getScript() {
        return script;
    }

    /**
     * The preview is enabled first and disabled by any invalid name, size, bold or italic, so it
     * ends enabled only when all four are valid. Invalid underline, colour, strikethrough or
     * script only reset their control. The name comes from owner.fontName, not from the font
     * argument.
     */
    public void initConfig(StyledFont font) {
        fontPreview.setEnabled(true);
        if (owner.valideFontName) {
            setFontName(owner.fontName);
        } else {
            fontNameLst.clearSelection();
            fontPreview.setEnabled(false);
        }

        if (owner.valideFontSize) {
            setFontSize(font.getFontSize());
        } else {
            fontSizeLst.clearSelection();
            fontPreview.setEnabled(false);
        }

        if (owner.valideFontBold) {
            setFontBold(font.isBold());
        } else {
            fontStyleLst.clearSelection();
            fontPreview.setEnabled(false);
        }

        if (owner.valideFontItalic) {
            setFontItalic(font.isItalic());
        } else {
            fontStyleLst.clearSelection();
            fontPreview.setEnabled(false);
        }

        if (owner.valideFontUnderLine) {
            setUnderLine(font.getUnderLine());
        } else {
            // An index of -1 leaves no underline entry selected.
            underLineCbo.setSelectedIndex(-1);
        }

        if (owner.valideFontColor) {
            setFontColor(font.getColor());
        } else {
            colorBtn.setBackground(Color.black);
        }

        if (owner.valideFontStrikeThrough) {
            setStrikeThrough(font.isStrikeThrough());
        } else {
            strikethroughChk.setSelected(false);
        }

        if (owner.valideFontScript) {
            setScript(font.getScript());
        } else {
            superscriptChk.setSelected(false);
            subscriptChk.setSelected(false);
        }

        // setUnderLine's setSelectedIndex can fire the combo handler, which sets isChanged;
        // clearing it here keeps the initial load from counting as a user edit.
        isChanged = false;
    }

    void underLineCbo_actionPerformed(ActionEvent e) {
        caseUnderLine();
        isChanged = true;
    }
    
    /**
     * For the "more" command (any case), a DialogColor is created with the current colour and its
     * result is put on the button. For any other command, caseColor reads whatever colour the
     * button already holds.
     */
    void colorBtn_actionPerformed(ActionEvent e) {
      String command = e.getActionCommand();
      if (command.equalsIgnoreCase("more")) {
            DialogColor colorDlg = new DialogColor(owner, true, fontColor);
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

    void superscriptChk_actionPerformed(ActionEvent e) {
        caseSuperScript();
        isChanged = true;
    }

    void subscriptChk_actionPerformed(ActionEvent e) {
        caseSubScript();
        isChanged = true;
    }


    /**
     * Enables the preview again, after initConfig disabled it, only when the other two lists also
     * have a selection; the list that fired is not checked.
     */
    void fontNameLst_SelectValueChanged(SICInputListChangeEvent e) {
        if ( fontStyleLst.getSelectedIndex() != -1 && fontSizeLst.getSelectedIndex() != -1)  fontPreview.setEnabled(true);
        caseFontName();
        isChanged = true;
    }

    void fontStyleLst_SelectValueChanged(SICInputListChangeEvent e) {
        if (fontNameLst.getSelectedIndex() != -1 && fontSizeLst.getSelectedIndex() != -1)  fontPreview.setEnabled(true);
        caseFontStyle();
        isChanged = true;
    }

    void fontSizeLst_SelectValueChanged(SICInputListChangeEvent e) {
        if (fontNameLst.getSelectedIndex() != -1 && fontStyleLst.getSelectedIndex() != -1) fontPreview.setEnabled(true);
        caseFontSize();
        isChanged = true;
    }

     /**
      * Reloads the bundle for the current locale and retitles the borders, checkboxes and colour
      * label only. The bundle field keeps the old locale, so caseFontStyle still compares against
      * the style names loaded at construction.
      */
     public void setChangeMenu(){
        java.util.ResourceBundle bundle = ResourceBundle.getBundle("garnoria/bundle/DialogFormatCellsFontTabBundle", MainResource.getLocale());
        previewBorder.setTitle(bundle.getString("previewBorder"));
        effectsBorder.setTitle(bundle.getString("effectsBorder"));
        subscriptChk.setText(bundle.getString("subscriptChk"));
        superscriptChk.setText(bundle.getString("superscriptChk"));
        strikethroughChk.setText(bundle.getString("strikethroughChk"));
        normalFont.setText(bundle.getString("normalFont"));
        fontColorLbl.setText(bundle.getString("fontColorLbl"));
     }
}
