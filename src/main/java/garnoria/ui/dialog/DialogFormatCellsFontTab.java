/*
 * Builds and runs the font tab of the cell-format dialog. It holds lists for font name, style and
 * size, an underline combo, a colour button, a "normal font" reset box, three effect check boxes
 * and a live preview. A user action reaches a *_actionPerformed or *_SelectValueChanged handler,
 * which calls a case* method and then sets isChanged. The case* method updates the mirror fields
 * and the preview, unticks the normal-font box and writes the value into owner.cellFormatSource.
 * initConfig loads an existing CellFormat through the public setters, which update fields, widgets
 * and preview but not cellFormatSource. The getters read back the mirror fields.
 */
package garnoria.ui.dialog;

import com.dormedor.FontManager;
import com.dormedor.MainResource;
import com.dormedor.component.ColorChooseButton;
import com.dormedor.component.ColorPanel;
import com.dormedor.component.SICInputList;
import com.dormedor.dialog.DialogColor;
import com.dormedor.editor.DefaultFont;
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

import garnoria.cellformat.CellFormat;
import garnoria.ui.FontPreviewPanel;

import org.openjoffice.util.ResourceBundle;

public class DialogFormatCellsFontTab extends javax.swing.JPanel
		implements TDialog {
	/**
	 * The DEFAULT_* constants are the values that caseNormalFont writes back into the fields, the
	 * widgets, the preview and owner.cellFormatSource.
	 */
	final String DEFAULT_FONTNAME = DefaultFont.FONT_NAME;

	final int DEFAULT_FONTSIZE = DefaultFont.FONT_SIZE;

	final int DEFAULT_FONTSTYLE = 0;

	final byte DEFAULT_UNDERLINE = 0;

	final Color DEFAULT_FONTCOLOR = Color.black;

	final byte DEFAULT_SCRIPT = 0;

	final boolean DEFAULT_STRIKETHROUGH = false;

	int x; // Position of componemt in dialog.

	int y;

	int w;

	int h;

	DialogFormatCells owner; // Parent object.

	String fontName = DEFAULT_FONTNAME;

	/**
	 * Holds AWT style bits: Font.BOLD, Font.ITALIC, or both added together (3). It is recomputed
	 * by caseFontStyle, setFontBold and setFontItalic.
	 */
	int fontStyle = 0;

	boolean fontBold = false;

	boolean fontItalic = false;

	float fontSize = (short) DEFAULT_FONTSIZE;

	Color fontColor = DEFAULT_FONTCOLOR;

	/**
	 * Holds the selected index of underLineCbo, so the combo's item order defines the underline
	 * codes.
	 */
	byte underline = 0;

	boolean strikeThrough = false;

	/**
	 * 0 = normal, 1 = superscript, 2 = subscript, as used by caseSuperScript, caseSubScript and
	 * setScript.
	 */
	byte script = 0;

	String fontListLstArray[] = FontManager.getFontNames(); // Font list.

	public boolean isChanged = false;

	/**
	 * The bundle is loaded once, with the locale current at construction. setChangeMenu loads it
	 * again to relabel the panel for the locale in force at that time.
	 */
	java.util.ResourceBundle bundle = ResourceBundle
			.getBundle("garnoria/bundle/DialogFormatCellsFontTabBundle",
					MainResource.getLocale());

	JLabel fontColorLbl = new JLabel(); // Lable of font color.

	ColorChooseButton colorBtn = new ColorChooseButton(); // Button to choose

	// color.
	ColorPanel colorPanel = new ColorPanel(); // Panel show font color.

	DialogColor colorDlg; // Dialog choose color.

	JCheckBox normalFont = new JCheckBox(); // Reset to normal.

	JPanel effectsPanel = new JPanel(null); // Panel border of
											// superscriptChk,subscriptChk and
											// strikethroughChk.

	JCheckBox strikethroughChk = new JCheckBox(); // Check box is
													// to select weather

	// font is strike through.
	JCheckBox superscriptChk = new JCheckBox(); // Check box is
												// to select weather

	// font is superscript.
	JCheckBox subscriptChk = new JCheckBox(); // Check box is to
												// select weather font is

	// subscript.
	TitledBorder effectsBorder; // Border of effectsPanel.

	JPanel previewPanel = new JPanel(null); // Panel show preview of fomat

	// font.
	TitledBorder previewBorder; // Border of previewPanel.

	FontPreviewPanel fontPreview = new FontPreviewPanel(220, 60); // FontPreview

	// Panel.
	JLabel fontUnderLineLbl = new JLabel(); // Lable of underlineCbo.

	/**
	 * The items come from the bundle array "underLineCbo", and the selected index is used directly
	 * as the underline byte.
	 */
	JComboBox<String> underLineCbo = new JComboBox<String>(
			(String[]) bundle.getObject("underLineCbo")); // Combo

	// to
	// choose
	// font's
	// underline.
	SICInputList fontNameLst = new SICInputList(bundle.getString("font"), 160,
			120, fontListLstArray); // List font

	// name.
	SICInputList fontStyleLst = new SICInputList(
			bundle.getString("fontStyle"), 110, 120,
			(String[]) bundle.getObject("fontStyleLst")); // List font style.

	/**
	 * Every entry must be integer text, because caseFontSize passes the selection to
	 * Integer.parseInt.
	 */
	SICInputList fontSizeLst = new SICInputList(bundle.getString("size"), 75,
			120, (String[]) bundle.getObject("fontSizeLst")); // List font

	// size.

	public Locale currentLocale;

	/**
	 * Any exception from jbInit is swallowed, so a failure there leaves a partly built panel
	 * rather than stopping the dialog.
	 */
	public DialogFormatCellsFontTab(DialogFormatCells owner) {
		this.owner = owner;
		x = 0;
		y = 0;
		w = 400;
		h = 390;
		currentLocale = MainResource.getLocale();
		try {
			jbInit();
		} catch (Exception e) {
		}
	}

	private void jbInit() throws Exception {
		// With a null layout, every child is placed by the absolute bounds set below. The list
		// positions are offset by x.
		this.setLayout(null);
		this.setBounds(new Rectangle(x, y, w, h));
		fontNameLst.setBounds(new Rectangle(x + 10, 7, 160, 120));
		fontNameLst.setFixedCellHeight(15);
		// Each listener only forwards to the matching *_SelectValueChanged or *_actionPerformed
		// method, which keeps the handling logic out of the anonymous classes.
		fontNameLst.addSICInputListChangeListener(new SICInputListChangeListener() {
			@Override
			public void SelectValueChanged(SICInputListChangeEvent e) {
				fontNameLst_SelectValueChanged(e);
			}
		});
		fontStyleLst.setBounds(new Rectangle(x + 180, 7, 110, 120));
		fontStyleLst.setFixedCellHeight(15);
		fontStyleLst.addSICInputListChangeListener(new SICInputListChangeListener() {
			@Override
			public void SelectValueChanged(SICInputListChangeEvent e) {
				fontStyleLst_SelectValueChanged(e);
			}
		});
		fontSizeLst.setBounds(new Rectangle(x + 300, 7, 100, 120));
		fontSizeLst.setFixedCellHeight(15);
		// Preselects the fifth size entry, so a size is chosen before initConfig runs.
		fontSizeLst.setSelectedIndex(4);
		fontSizeLst.addSICInputListChangeListener(new SICInputListChangeListener() {
			@Override
			public void SelectValueChanged(SICInputListChangeEvent e) {
				fontSizeLst_SelectValueChanged(e);
			}
		});
		fontUnderLineLbl.setText(bundle.getString("fontUnderLineLbl"));
		fontUnderLineLbl.setBounds(new Rectangle(11, 133, 100, 15));
		fontUnderLineLbl.setDisplayedMnemonic('U');
		underLineCbo.setBounds(new Rectangle(11, 149, 157, 20));
		underLineCbo.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent e) {
				underLineCbo_actionPerformed(e);
			}
		});
		fontColorLbl.setText(bundle.getString("fontColorLbl"));
		fontColorLbl.setBounds(new Rectangle(181, 133, 100, 15));
		colorBtn.setBounds(new Rectangle(181, 149, 110, 20));
		colorBtn.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent e) {
				colorBtn_actionPerformed(e);
			}
		});
		normalFont.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent e) {
				normalFont_actionPerformed(e);
			}
		});
		strikethroughChk.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent e) {
				strikethroughChk_actionPerformed(e);
			}
		});
		superscriptChk.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent e) {
				superscriptChk_actionPerformed(e);
			}
		});
		subscriptChk.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent e) {
				subscriptChk_actionPerformed(e);
			}
		});
		normalFont.setText(bundle.getString("normalFont"));
		normalFont.setBounds(new Rectangle(297, 148, 105, 20));
		strikethroughChk.setText(bundle.getString("strikethroughChk"));
		strikethroughChk.setBounds(new Rectangle(15, 18, 100, 20));
		superscriptChk.setText(bundle.getString("superscriptChk"));
		superscriptChk.setBounds(new Rectangle(15, 38, 100, 20));
		subscriptChk.setText(bundle.getString("subscriptChk"));
		subscriptChk.setBounds(new Rectangle(15, 58, 100, 20));
		effectsPanel.setBounds(new Rectangle(10, 176, 160, 90));
		effectsBorder = new TitledBorder(new EtchedBorder(), bundle
				.getString("effectsBorder"));
		effectsPanel.setBorder(effectsBorder);
		// These bounds are relative to previewPanel, which fontPreview is added to below.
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
		previewBorder = new TitledBorder(new EtchedBorder(), bundle
				.getString("previewBorder"));
		previewPanel.setBorder(previewBorder);
		this.add(fontNameLst, null);
		this.add(fontStyleLst, null);
		this.add(fontSizeLst, null);
		this.add(effectsPanel, null);
	}

	/**
	 * Reads the colour from colorBtn, so the button must already hold the chosen colour.
	 * colorBtn_actionPerformed sets it first when the colour dialog is used.
	 */
	void caseColor() {
		fontColor = colorBtn.getColor();
		fontPreview.setFontColor(fontColor);
		fontPreview.repaint();
		normalFont.setSelected(false);
		owner.cellFormatSource.setFontColor(fontColor);
	}

	void caseUnderLine() {
		// The combo index becomes the underline code. For example, picking the third item stores 2
		// in the field, the preview and cellFormatSource.
		underline = (byte) underLineCbo.getSelectedIndex();
		normalFont.setSelected(false);
		fontPreview.setUnderLine((byte) underLineCbo.getSelectedIndex());
		fontPreview.repaint();
		owner.cellFormatSource.setUnderline((byte) underLineCbo
				.getSelectedIndex());
	}

	void caseNormalFont() {
		// Only ticking the box resets anything. Unticking it leaves every value as it is.
		if (normalFont.isSelected()) {
			fontName = DEFAULT_FONTNAME;
			fontSize = (short) DEFAULT_FONTSIZE;
			fontStyle = DEFAULT_FONTSTYLE;
			underline = DEFAULT_UNDERLINE;
			fontColor = DEFAULT_FONTCOLOR;
			strikeThrough = false;
			owner.cellFormatSource.setFontName(DEFAULT_FONTNAME);
			owner.cellFormatSource.setFontSize((short) DEFAULT_FONTSIZE);
			owner.cellFormatSource.setFontBold(false);
			owner.cellFormatSource.setFontItalic(false);
			owner.cellFormatSource
					.setUnderline(DEFAULT_UNDERLINE);
			owner.cellFormatSource.setFontColor(DEFAULT_FONTCOLOR);
			owner.cellFormatSource.setStrikeThrough(false);
			owner.cellFormatSource.setScript(DEFAULT_SCRIPT);
			// The list selections below repeat the text form of the defaults, for example
			// String.valueOf of the default size.
			fontNameLst.setSelectedByValue(DEFAULT_FONTNAME);
			fontSizeLst.setSelectedByValue(String.valueOf(DEFAULT_FONTSIZE));
			fontStyleLst.setSelectedIndex(0);
			// JComboBox fires its action listeners when the selection changes. This call can
			// therefore run caseUnderLine, which unticks normalFont.
			underLineCbo.setSelectedIndex(0);
			colorBtn.setBackground(DEFAULT_FONTCOLOR);
			strikethroughChk.setSelected(false);
			setScript(DEFAULT_SCRIPT);
			fontPreview.setFontName(DEFAULT_FONTNAME);
			fontPreview.setFontSize(DEFAULT_FONTSIZE);
			fontPreview.setFontStyle(DEFAULT_FONTSTYLE);
			fontPreview.setFontColor(DEFAULT_FONTCOLOR);
			fontPreview.setUnderLine(DEFAULT_UNDERLINE);
			fontPreview.setStrikeThrough(false);
			fontPreview.repaint();
			// Re-ticks the box after the widget updates above, since they can reach case methods
			// that untick it.
			normalFont.setSelected(true);
		}
	}

	void caseStrikeThrough() {
		// Mirrors the check box's new state into the field, the preview and cellFormatSource.
		if (strikethroughChk.isSelected()) {
			strikeThrough = true;
		} else {
			strikeThrough = false;
		}
		normalFont.setSelected(false);
		fontPreview.setStrikeThrough(strikeThrough);
		fontPreview.repaint();
		owner.cellFormatSource.setStrikeThrough(strikeThrough);
	}

	// Script values: 0 = normal, 1 = superscript, 2 = subscript.
	void caseSuperScript() {
		// Acts as a toggle. If superscript is already active, clicking returns script to 0.
		// Otherwise superscript replaces any subscript, so both boxes are never ticked together.
		// Example: script 2 becomes 1 and subscriptChk is cleared.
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
		owner.cellFormatSource.setScript(script);
	}

	void caseSubScript() {
		// This is the mirror of caseSuperScript. Script 2 toggles back to 0, and any other value
		// becomes 2 and clears superscriptChk.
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
		owner.cellFormatSource.setScript(script);
	}

	void caseFontSize() {
		// The selected text is parsed as an integer. For example, "12" gives fontSize 12.0 and
		// sets size 12 in the preview and cellFormatSource.
		fontSize = (short) Integer.parseInt(fontSizeLst.getSelectedValue());
		normalFont.setSelected(false);
		fontPreview.setFontSize(Integer.parseInt(fontSizeLst.getSelectedValue()));
		fontPreview.repaint();
		owner.cellFormatSource.setFontSize(fontSize);
	}

	// Style values: 0 = plain, 1 = bold, 2 = italic, 3 = bold italic.
	void caseFontStyle() {
		String style = fontStyleLst.getSelectedValue();
		String[] fontStyles = bundle.getStringArray("fontStyleLst");
		// The selected text is matched against bundle entries 1 to 3. Entry 0, or any other text,
		// falls through to plain.
		if (style.equals(fontStyles[1])) {
			fontBold = false;
			fontItalic = true;
			fontPreview.setFontStyle(Font.ITALIC);
		} else if (style.equals(fontStyles[2])) {
			fontBold = true;
			fontItalic = false;
			fontPreview.setFontStyle(Font.BOLD);
		} else if (style.equals(fontStyles[3])) {
			fontBold = true;
			fontItalic = true;
			fontPreview.setFontStyle(Font.BOLD | Font.ITALIC);
		} else {
			fontBold = false;
			fontItalic = false;
			fontPreview.setFontStyle(Font.PLAIN);
		}
		// Builds the AWT style value from the two flags. Bold italic gives 1 + 2 = 3, which equals
		// Font.BOLD | Font.ITALIC.
		fontStyle = (fontBold ? Font.BOLD : 0) + (fontItalic ? Font.ITALIC : 0);
		normalFont.setSelected(false);
		fontPreview.repaint();
		// cellFormatSource stores bold and italic as separate flags rather than the combined
		// style.
		owner.cellFormatSource.setFontBold(fontBold);
		owner.cellFormatSource.setFontItalic(fontItalic);
	}

	void caseFontName() {
		fontName = fontNameLst.getSelectedValue();
		normalFont.setSelected(false);
		fontPreview.setFontName(fontNameLst.getSelectedValue());
		fontPreview.repaint();
		owner.cellFormatSource.setFontName(fontName);
	}

	/**
	 * The public setters load values into the fields, widgets and preview only. They do not write
	 * owner.cellFormatSource and do not set isChanged.
	 */
	public void setFontName(String name) {
		fontName = name;
		fontNameLst.setSelectedByValue(name);
		fontPreview.setFontName(name);
	}

	public void setFontStyle(int style) {
		// Only the exact AWT constants are recognised. Any other value selects plain in the list,
		// while the preview still receives the raw style.
		if (style == Font.BOLD) {
			fontBold = true;
			fontItalic = false;
			fontStyleLst.setSelectedIndex(2);
		} else if (style == Font.ITALIC) {
			fontBold = false;
			fontItalic = true;
			fontStyleLst.setSelectedIndex(1);
		} else if (style == (Font.BOLD | Font.ITALIC)) {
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

	public void setFontBold(boolean bool) {
		// fontStyle and the list index are recomputed from both flags, so the result depends on
		// the current italic flag. For example, setting bold while fontItalic is true gives style
		// 3 and list index 3.
		fontBold = bool;
		if (fontBold && fontItalic) {
			fontStyle = Font.BOLD | Font.ITALIC;
			fontStyleLst.setSelectedIndex(3);
		} else if (fontBold) {
			fontStyle = Font.BOLD;
			fontStyleLst.setSelectedIndex(2);
		} else if (fontItalic) {
			fontStyle = Font.ITALIC;
			fontStyleLst.setSelectedIndex(1);
		} else {
			fontStyle = Font.PLAIN;
			fontStyleLst.setSelectedIndex(0);
		}
		fontPreview.setFontStyle(fontStyle);
	}

	public void setFontItalic(boolean bool) {
		// The counterpart of setFontBold, recomputing from both flags. initConfig calls
		// setFontBold then setFontItalic, so the second call settles the combined style.
		fontItalic = bool;
		if (fontBold && fontItalic) {
			fontStyle = Font.BOLD | Font.ITALIC;
			fontStyleLst.setSelectedIndex(3);
		} else if (fontBold) {
			fontStyle = Font.BOLD;
			fontStyleLst.setSelectedIndex(2);
		} else if (fontItalic) {
			fontStyle = Font.ITALIC;
			fontStyleLst.setSelectedIndex(1);
		} else {
			fontStyle = Font.PLAIN;
			fontStyleLst.setSelectedIndex(0);
		}
		fontPreview.setFontStyle(fontStyle);
	}

	public void setFontSize(float size) {
		fontSize = size;
		// The list holds integer text, as in caseNormalFont: a size of 12 is looked up as "12".
		fontSizeLst.setSelectedByValue(String.valueOf((int) size));
		fontPreview.setFontSize(size);
	}

	public void setUnderLine(byte underline) {
		this.underline = underline;
		// Swing fires underLineCbo's action listener on this selection change, and the resulting
		// caseUnderLine run writes to cellFormatSource.
		underLineCbo.setSelectedIndex(underline);
		fontPreview.setUnderLine(underline);
	}

	public void setFontColor(Color color) {
		fontColor = color;
		colorBtn.setColor(color);
		fontPreview.setFontColor(color);
	}

	public void setStrikeThrough(boolean bool) {
		strikeThrough = bool;
		strikethroughChk.setSelected(bool);
		fontPreview.setStrikeThrough(bool);
	}

	public void setScript(byte script) {
		// Both boxes are cleared first, so script 0 leaves neither ticked and at most one box is
		// ever selected.
		superscriptChk.setSelected(false);
		subscriptChk.setSelected(false);
		// Any nonzero value other than 2 ticks superscript, while the field and preview keep the
		// value as given.
		if (script == 2) {
			subscriptChk.setSelected(true);
		} else if (script != 0) {
			superscriptChk.setSelected(true);
		}
		this.script = script;
		fontPreview.setScript(script);
	}

	/**
	 * Each getter returns the mirror field set by the last case* method or public setter.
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

	public void initConfig(CellFormat cellFormat) {
		// The preview starts enabled and is disabled whenever the name, size, bold or italic flag
		// is false. The matching list is then left with no selection. The list handlers re-enable
		// the preview only once all three lists have a selection again.
		fontPreview.setEnabled(true);
		if (cellFormat.getFontNameFlag()) {
			setFontName(cellFormat.getFontName());
		} else {
			fontNameLst.clearSelection();
			fontPreview.setEnabled(false);
		}
		if (cellFormat.getFontSizeFlag()) {
			setFontSize(cellFormat.getFontSize());
		} else {
			fontSizeLst.clearSelection();
			fontPreview.setEnabled(false);
		}
		if (cellFormat.getFontBoldFlag()) {
			setFontBold(cellFormat.getFontBold());
		} else {
			fontStyleLst.clearSelection();
			fontPreview.setEnabled(false);
		}
		if (cellFormat.getFontItalicFlag()) {
			setFontItalic(cellFormat.getFontItalic());
		} else {
			fontStyleLst.clearSelection();
			fontPreview.setEnabled(false);
		}
		if (cellFormat.getUnderlineFlag()) {
			setUnderLine(cellFormat.getUnderline());
		} else {
			// Index -1 leaves the combo with no item shown when the underline flag is false.
			underLineCbo.setSelectedIndex(-1);
		}
		if (cellFormat.getFontColorFlag()) {
			setFontColor(cellFormat.getFontColor());
		} else {
			colorBtn.setBackground(Color.black);
		}
		if (cellFormat.getStrikeThroughFlag()) {
			setStrikeThrough(cellFormat.getStrikethrough());
		} else {
			strikethroughChk.setSelected(false);
		}
		if (cellFormat.getScriptFlag()) {
			setScript(cellFormat.getScript());
		} else {
			superscriptChk.setSelected(false);
			subscriptChk.setSelected(false);
		}
		// Cleared last, because the setters above can fire the underline combo's listener, which
		// sets isChanged. A freshly loaded tab therefore reads as unchanged.
		isChanged = false;
	}

	void underLineCbo_actionPerformed(ActionEvent e) {
		caseUnderLine();
		isChanged = true;
	}

	void colorBtn_actionPerformed(ActionEvent e) {
		String command = e.getActionCommand();
		// The "more" command opens a DialogColor seeded with the current font colour, and its
		// result is placed on the button. For any other command, the button already holds the
		// picked colour, and caseColor reads it in both cases.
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

	void fontNameLst_SelectValueChanged(SICInputListChangeEvent e) {
		// Re-enables the preview only when the style and size lists also have a selection. This
		// undoes the disabling done by initConfig for mixed values.
		if (fontStyleLst.getSelectedIndex() != -1
				&& fontSizeLst.getSelectedIndex() != -1) {
			fontPreview.setEnabled(true);
		}
		caseFontName();
		isChanged = true;
	}

	void fontStyleLst_SelectValueChanged(SICInputListChangeEvent e) {
		// Same rule as for the name list: the name and size lists must both have a selection
		// before the preview is re-enabled.
		if (fontNameLst.getSelectedIndex() != -1
				&& fontSizeLst.getSelectedIndex() != -1) {
			fontPreview.setEnabled(true);
		}
		caseFontStyle();
		isChanged = true;
	}

	void fontSizeLst_SelectValueChanged(SICInputListChangeEvent e) {
		// Same rule again: the name and style lists must both have a selection before the preview
		// is re-enabled.
		if (fontNameLst.getSelectedIndex() != -1
				&& fontStyleLst.getSelectedIndex() != -1) {
			fontPreview.setEnabled(true);
		}
		caseFontSize();
		isChanged = true;
	}

	/**
	 * The argument array is not used. The call relabels the panel for the current locale and then
	 * shows it.
	 */
	public void call(Object obj[]) {
		setChangeMenu();
		this.setVisible(true);
	}

	public void visible() {
		this.setVisible(true);
	}

	public void setChangeMenu() {
		// Fetches the bundle again for the locale current now, so the borders, check boxes and
		// colour label follow a locale change made after construction.
		java.util.ResourceBundle bundle = ResourceBundle
						.getBundle("garnoria/bundle/DialogFormatCellsFontTabBundle",
								MainResource.getLocale());
		previewBorder.setTitle(bundle.getString("previewBorder"));
		effectsBorder.setTitle(bundle.getString("effectsBorder"));
		subscriptChk.setText(bundle.getString("subscriptChk"));
		superscriptChk.setText(bundle.getString("superscriptChk"));
		strikethroughChk.setText(bundle.getString("strikethroughChk"));
		normalFont.setText(bundle.getString("normalFont"));
		fontColorLbl.setText(bundle.getString("fontColorLbl"));
	}

}
