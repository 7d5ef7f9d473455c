/*
 * A modal font picker that shows a cell format's font name, size, bold and italic style,
 * underline, strikethrough and script, lets the user change them with a live preview, and returns
 * the result through getters. The constructor lays out the controls in jbInit, loads the starting
 * values through initConfig, then shows the dialog, which blocks the caller until OK, Cancel,
 * Escape or Enter disposes it. User edits go from the list, combo and check box listeners into the
 * case methods, which update the state fields and the preview together and clear the default-font
 * check box. The public setters do the same work for callers. Afterwards the caller reads isOK and
 * isChanged, then the getters.
 */
package garnoria.ui.dialog;

import com.dormedor.FontManager;
import com.dormedor.MainResource;
import com.dormedor.component.SICInputList;
import com.dormedor.component.TCButton;
import com.dormedor.editor.DefaultFont;
import com.dormedor.event.SICInputListChangeEvent;
import com.dormedor.event.SICInputListChangeListener;

import java.awt.Font;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.util.Locale;

import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.border.EtchedBorder;
import javax.swing.border.TitledBorder;

import garnoria.GarnoRia;
import garnoria.cellformat.CellFormat;
import garnoria.cellformat.CellFormatSource;
import garnoria.ui.FontPreviewPanel;

import org.openjoffice.util.ResourceBundle;

public class DialogFont extends JDialog implements KeyListener {
	/**
	 * These are the values the default-font check box restores. Style 0 is Font.PLAIN, and
	 * underline and script 0 are the states that the reset and toggle code falls back to.
	 */
	final String DEFAULT_FONTNAME = DefaultFont.FONT_NAME;
	final int DEFAULT_FONTSIZE = DefaultFont.FONT_SIZE;
	final int DEFAULT_FONTSTYLE = 0;
	final byte DEFAULT_UNDERLINE = 0;
	final byte DEFAULT_SCRIPT = 0;
	final boolean DEFAULT_STRIKETHROUGH = false;
	/**
	 * Working copy of the chosen attributes. fontStyle is held as the Font bit mask and is kept in
	 * step with fontBold and fontItalic, which the style methods recompute together.
	 */
	String fontName = DEFAULT_FONTNAME;
	int fontStyle = 0;
	boolean fontBold = false;
	boolean fontItalic = false;
	/**
	 * The default is narrowed through short and widened back to float, so the starting size is
	 * always a whole value.
	 */
	float fontSize = (short)DEFAULT_FONTSIZE;
	byte underline = 0;
	boolean strikeThrough = false;
	byte script = 0;
	String[] fontListLstArray = FontManager.getFontNames();
	/**
	 * isChanged is set by every user-driven handler and cleared at the end of initConfig. isOK is
	 * true only after OK, or after an Enter press that did not come from the Cancel button.
	 */
	public boolean isChanged = false;
	public boolean isOK = false;
	java.util.ResourceBundle bundle = 
		ResourceBundle.getBundle("garnoria/bundle/DialogFormatCellsFontTabBundle",
		MainResource.getLocale());
	JCheckBox normalFont = new JCheckBox();
	JPanel effectsPanel = new JPanel(null);
	JCheckBox strikethroughChk = new JCheckBox();	
	TitledBorder effectsBorder;
	JPanel previewPanel = new JPanel(null);
	TitledBorder previewBorder;
	FontPreviewPanel fontPreview = new FontPreviewPanel(220, 60);
	JLabel fontUnderLineLbl = new JLabel();
	/**
	 * The combo's selected index is used directly as the underline code, so the order of its
	 * entries is the order of those codes.
	 */
	JComboBox underLineCbo = new JComboBox((String [])bundle.getObject("underLineCbo"));
	SICInputList fontNameLst = new SICInputList(bundle.getString("font"), 160, 120, fontListLstArray);
	/**
	 * caseFontStyle matches entries 1, 2 and 3 of this bundle array as italic, bold and bold
	 * italic; any other entry counts as plain.
	 */
	SICInputList fontStyleLst = new SICInputList(bundle.getString("fontStyle"), 110, 120, (String [])bundle.getObject("fontStyleLst"));
	SICInputList fontSizeLst = new SICInputList(bundle.getString("size"), 75, 120, (String [])bundle.getObject("fontSizeLst"));
	public Locale currentLocale;
	
	
	private TCButton btnOK = new TCButton(bundle.getString("ok"));
	private TCButton btnCancel = new TCButton(bundle.getString("cancel"));
	
	/**
	 * Constructor with parent dialog <code>dialog</code>
	 * @param dialog
	 */
	public DialogFont(JDialog dialog, CellFormatSource cellFormatSource) {
		super(dialog, true); //Modal
		currentLocale = MainResource.getLocale();
		try {
			jbInit();
			this.pack();
		}
		catch(Exception ex) {
		}
		initConfig(cellFormatSource);
		this.setTitle(bundle.getString("font"));
		this.setSize(400, 340);
		this.setResizable(false);
		
		GarnoRia.getGarnoRia();
		this.setLocationRelativeTo(GarnoRia.frame);
		// Because the dialog is modal, this call blocks until one of the dispose paths runs, so
		// the lines after it run only once the dialog has closed.
		setVisible(true);
		fontPreview.setEnabled(true);
		fontPreview.repaint();
	}
	
	private void jbInit() throws Exception{
		this.getContentPane().setLayout( null );
		this.setModal(true);
				
		fontNameLst.setBounds(new Rectangle(10, 7, 160, 120));
		fontNameLst.setFixedCellHeight(15);
		fontNameLst.addSICInputListChangeListener(new SICInputListChangeListener(){
			public void SelectValueChanged(SICInputListChangeEvent e) {
				fontNameLst_SelectValueChanged(e);
			}
		});
		
		fontStyleLst.setBounds(new Rectangle(180, 7, 110, 120));
		fontStyleLst.setFixedCellHeight(15);
		fontStyleLst.addSICInputListChangeListener(new SICInputListChangeListener(){
			public void SelectValueChanged(SICInputListChangeEvent e) {
				fontStyleLst_SelectValueChanged(e);
			}
		});
		
		fontSizeLst.setBounds(new Rectangle(300, 7, 100, 120));
		fontSizeLst.setFixedCellHeight(15);
		// This gives the list a starting selection; initConfig later replaces it with the format's
		// size or the default size.
		fontSizeLst.setSelectedIndex(4);
		fontSizeLst.addSICInputListChangeListener(new SICInputListChangeListener(){
			public void SelectValueChanged(SICInputListChangeEvent e) {
				fontSizeLst_SelectValueChanged(e);
			}
		});
				
		fontUnderLineLbl.setText(bundle.getString("fontUnderLineLbl"));
		fontUnderLineLbl.setBounds(new Rectangle(11, 133, 100, 15));
		fontUnderLineLbl.setDisplayedMnemonic('U');
		
		underLineCbo.setBounds(new Rectangle(11, 149, 157, 20));
		underLineCbo.addActionListener(new ActionListener(){
			public void actionPerformed(ActionEvent e) {
				underLineCbo_actionPerformed(e);
			}
		});
		
		normalFont.addActionListener(new ActionListener(){
			public void actionPerformed(ActionEvent e) {
				normalFont_actionPerformed (e);
			}
		});
		
		strikethroughChk.addActionListener(new ActionListener(){
			public void actionPerformed(ActionEvent e) {
				strikethroughChk_actionPerformed(e);
			}			
		});
		
		normalFont.setText(bundle.getString("normalFont"));
		normalFont.setBounds(new Rectangle(245, 149, 91, 20));
		
		strikethroughChk.setText(bundle.getString("strikethroughChk"));
		strikethroughChk.setBounds(new Rectangle(15, 18, 100, 20));
		// The box cannot be clicked, so strikethrough changes only through setStrikeThrough,
		// initConfig or the default-font reset.
		strikethroughChk.setEnabled(false);
		
		effectsPanel.setBounds(new Rectangle(10, 176, 160, 90));
		effectsBorder = new TitledBorder(new EtchedBorder(), bundle.getString("effectsBorder"));
		effectsPanel.setBorder(effectsBorder);
		
		// The bounds are relative to previewPanel, which the preview is added to below.
		fontPreview.setBounds(new Rectangle(13, 23, 169, 52));
		
		btnOK.setBounds(new Rectangle(168, 276, 101, 24));
		btnOK.addActionListener(new ActionListener(){
			public void actionPerformed(ActionEvent e) {
				btnOK_actionPerformed(e);
			}
		});
		
		btnCancel.addActionListener(new ActionListener(){
			public void actionPerformed(ActionEvent e) {
				btnCancel_actionPerformed(e);
			}
		});
		btnCancel.setBounds(new Rectangle(276, 276, 101, 24));	
		
		getContentPane().add(underLineCbo, null);
		effectsPanel.add(strikethroughChk, null);		
		getContentPane().add(normalFont, null);
		getContentPane().add(btnCancel, null);
		getContentPane().add(btnOK, null);
		getContentPane().add(previewPanel, null);
		previewPanel.add(fontPreview);
		getContentPane().add(fontUnderLineLbl, null);
		previewPanel.setBounds(new Rectangle(180, 176, 198, 90));
		previewBorder = new TitledBorder(new EtchedBorder(), bundle.getString("previewBorder"));
		previewPanel.setBorder(previewBorder);
		getContentPane().add(fontNameLst, null);
		getContentPane().add(fontStyleLst, null);
		getContentPane().add(fontSizeLst, null);
		getContentPane().add(effectsPanel, null);
		
		// The key listener is registered last, after every listened component has been created.
		addListener();
	}
	
	/**
	 * Procedure handles underline drop down
	 */
	void caseUnderLine() {
		// The selected index becomes the underline code. A manual change here clears the
		// default-font check box, and each case method below does the same.
		underline = (byte)underLineCbo.getSelectedIndex();
		normalFont.setSelected(false);
		fontPreview.setUnderLine((byte)underLineCbo.getSelectedIndex());
		fontPreview.repaint();
	}
	/**
	 * Procedure handles normalFont 
	 */
	void caseNormalFont() {
		// Unchecking the box changes nothing; only checking it resets the fields, the controls and
		// the preview to the defaults.
		if(normalFont.isSelected()) {
			//set default attributes
			fontName = DEFAULT_FONTNAME;
			fontSize = (short)DEFAULT_FONTSIZE;
			fontStyle = DEFAULT_FONTSTYLE;
			underline = DEFAULT_UNDERLINE;
			strikeThrough = false;
			script = DEFAULT_SCRIPT;
			//change the ui
			fontNameLst.setSelectedByValue(DEFAULT_FONTNAME);
			fontSizeLst.setSelectedByValue(String.valueOf(DEFAULT_FONTSIZE));
			fontStyleLst.setSelectedIndex(0);
			// Setting the combo index fires its action listener, which runs caseUnderLine and
			// unchecks normalFont; the re-check at the end of this block undoes that.
			underLineCbo.setSelectedIndex(0);
			strikethroughChk.setSelected(false);
			fontPreview.setFontName(DEFAULT_FONTNAME);
			fontPreview.setFontSize(DEFAULT_FONTSIZE);
			fontPreview.setFontStyle(DEFAULT_FONTSTYLE);
			fontPreview.setUnderLine(DEFAULT_UNDERLINE);
			fontPreview.setStrikeThrough(false);
			fontPreview.setScript(DEFAULT_SCRIPT);
			fontPreview.repaint();
			
			normalFont.setSelected(true);
		}
	}	
	/**
	 * Procedure handles when strikethroughChk is selected
	 */
	void caseStrikeThrough() {
		if(strikethroughChk.isSelected()) strikeThrough = true;
		else strikeThrough = false;
		normalFont.setSelected(false);
		fontPreview.setStrikeThrough(strikeThrough);
		fontPreview.repaint();
	}
	/**
	 * Procedure handles superScriptChk when it is selected
	 */
	void caseSuperScript() {
		// Superscript toggle: 0 or 2 becomes 1, and 1 becomes 0, so choosing it while subscript is
		// active switches straight to superscript.
		if(script == 1) script = 0;
		else script = 1;
		normalFont.setSelected(false);
		fontPreview.setScript(script);
		fontPreview.repaint();
	}
	/**
	 * Procedure handles subScriptChk when it is selected
	 */
	void caseSubScript() {
		// Subscript toggle: 0 or 1 becomes 2, and 2 becomes 0.
		if(script == 2) script = 0;
		else script = 2;
		normalFont.setSelected(false);
		fontPreview.setScript(script);
		fontPreview.repaint();
	}
	/**
	 * Procedure handles fontSize list when one of its items is selected
	 */
	void caseFontSize() {
		// The list value is parsed as an integer, so an entry such as "10.5" makes parseInt throw
		// NumberFormatException.
		fontSize = (short)Integer.parseInt(fontSizeLst.getSelectedValue());
		normalFont.setSelected(false);
		fontPreview.setFontSize(Integer.parseInt(fontSizeLst.getSelectedValue()));
		fontPreview.repaint();
	}
	/**
	 * Procedure handles fontStyle list when one of its items is selected
	 */
	void caseFontStyle() {
		String style = fontStyleLst.getSelectedValue();
		// The match is against the localized text read from the bundle, so any unmatched value,
		// including entry 0, falls through to plain.
		String [] fontStyles = bundle.getStringArray("fontStyleLst");
		if(style.equals(fontStyles[1])) {
			fontBold = false;
			fontItalic = true;
			fontPreview.setFontStyle(Font.ITALIC);
		} else 
		if(style.equals(fontStyles[2])) {
			fontBold = true;
			fontItalic = false;
			fontPreview.setFontStyle(Font.BOLD);
		} else 
		if(style.equals(fontStyles[3])) {
			fontBold = true;
			fontItalic = true;
			fontPreview.setFontStyle(Font.BOLD | Font.ITALIC);
		} else {
			fontBold = false;
			fontItalic = false;
			fontPreview.setFontStyle(Font.PLAIN);
		}
		// The mask is rebuilt from the two flags. For example, bold and italic give 1 + 2 = 3,
		// which equals Font.BOLD | Font.ITALIC.
		fontStyle = (fontBold ? Font.BOLD : 0) + (fontItalic ? Font.ITALIC : 0);
		normalFont.setSelected(false);
		fontPreview.repaint();
	}
	/**
	 * Procedure handles fontName list when one of its items is selected
	 */
	void caseFontName() {
		fontName = fontNameLst.getSelectedValue();
		normalFont.setSelected(false);
		fontPreview.setFontName(fontNameLst.getSelectedValue());
		fontPreview.repaint();
	}
	
	/**
	 * Sets font name to <code>name</code>
	 */
	public void setFontName(String name) {
		fontName = name;
		fontNameLst.setSelectedByValue(name);
		fontPreview.setFontName(name);
		fontPreview.repaint();
	}
	/**
	 * Sets font style to <code>style</code>
	 */
	public void setFontStyle(int style) {
		fontStyle = style;
		// The list order is plain 0, italic 1, bold 2 and bold italic 3, while Font.BOLD is 1 and
		// Font.ITALIC is 2, so the index is mapped case by case. Any other value, including
		// Font.PLAIN, selects entry 0 and clears both flags, while fontStyle keeps the value
		// passed in.
		if(style == Font.BOLD) {
			fontBold = true;
			fontItalic = false;
			fontStyleLst.setSelectedIndex(2);
		} else if(style == Font.ITALIC) {
			fontBold = false;
			fontItalic = true;
			fontStyleLst.setSelectedIndex(1);
		} else if(style == (Font.BOLD | Font.ITALIC)) {
			fontBold = true;
			fontItalic = true;
			fontStyleLst.setSelectedIndex(3);
		} else {
			fontBold = false;
			fontItalic = false;
			fontStyleLst.setSelectedIndex(0);
		}
		fontPreview.setFontStyle(style);
		fontPreview.repaint();
	}
	/**
	 * Sets fontBold to <code>bool</code>
	 */
	public void setFontBold(boolean bool) {
		fontBold = bool;
		// The new bold flag is combined with the current italic flag. So setFontBold(true)
		// followed by setFontItalic(true) ends at style 3 and list index 3.
		if(fontBold && fontItalic) {
			fontStyle = Font.BOLD | Font.ITALIC;
			fontStyleLst.setSelectedIndex(3);
		} else if(fontBold) {
			fontStyle = Font.BOLD;
			fontStyleLst.setSelectedIndex(2);
		} else if(fontItalic) {
			fontStyle = Font.ITALIC;
			fontStyleLst.setSelectedIndex(1);
		} else {
			fontStyle = Font.PLAIN;
			fontStyleLst.setSelectedIndex(0);
		}
		fontPreview.setFontStyle(fontStyle);
		fontPreview.repaint();
	}
	/**
	 * Sets fontItalic to <code>bool</code>
	 */
	public void setFontItalic(boolean bool) {
		// This mirrors setFontBold, with the italic flag changed instead.
		fontItalic = bool;
		if(fontBold && fontItalic) {
			fontStyle = Font.BOLD | Font.ITALIC;
			fontStyleLst.setSelectedIndex(3);
		} else if(fontBold) {
			fontStyle = Font.BOLD;
			fontStyleLst.setSelectedIndex(2);
		} else if(fontItalic) {
			fontStyle = Font.ITALIC;
			fontStyleLst.setSelectedIndex(1);
		} else {
			fontStyle = Font.PLAIN;
			fontStyleLst.setSelectedIndex(0);
		}
		fontPreview.setFontStyle(fontStyle);
		fontPreview.repaint();
	}
	/**
	 * Sets fontSize to <code>size</code>
	 */
	public void setFontSize(float size) {
		fontSize = size;
		// Whole sizes are written without a fraction so that they match the list entries: 12.0f
		// gives "12", while 10.5f gives "10.5".
		fontSizeLst.setSelectedByValue(size == (int)size ? Integer.toString((int)size) : Float.toString(size));
		fontPreview.setFontSize(size);
		fontPreview.repaint();
	}
	/**
	 * Sets underline to <code>underline</code>
	 */
	public void setUnderLine(byte underline) {
		this.underline = underline;
		// The byte is used as the combo index. JComboBox throws IllegalArgumentException for an
		// index below -1 or past its last item.
		underLineCbo.setSelectedIndex(underline);
		fontPreview.setUnderLine(underline);
		fontPreview.repaint();
	}
	/**
	 * Sets strikethrough to <code>bool</code>
	 */
	public void setStrikeThrough(boolean bool) {
		strikeThrough = bool;
		strikethroughChk.setSelected(bool);
		fontPreview.setStrikeThrough(bool);
	}
	/**
	 * Sets script to <code>script</code>
	 */
	public void setScript(byte script) {
		this.script = script;
		fontPreview.setScript(script);
	}
	/**
	 * Gets font name
	 */
	public String getFontName() {
		return fontName;
	}
	/**
	 * Gets font style
	 */
	public int getFontStyle() {
		return fontStyle;
	}
  
	public boolean getFontBold() {
		return fontBold;
	}
	
	public boolean getFontItalic() {
		return fontItalic;
	}
	
	/**
	 * Gets font size
	 */
	public float getFontSize() {
		return fontSize;
	}
	
	public byte getUnderLine() {
		return underline;
	}
	/**
	 * Gets strikeThrough
	 */
	public boolean getStrikeThrough() {
		return strikeThrough;
	}
	/**
	 * Gets script
	 */
	public byte getScript() {
		return script;
	}
	
	
	/**
	 * The procedure initializes components of this class with the
	 * given cell format
	 */
	public void initConfig(CellFormat cellFormat) {
		// Each attribute is applied only when its flag is set on the format. Otherwise the control
		// shows the default value, while the field keeps its current value.
		fontPreview.setEnabled(true);
		
		//font name
		if(cellFormat.getFontNameFlag()) {
			setFontName(cellFormat.getFontName());
		}else {
			fontNameLst.setSelectedByValue(DEFAULT_FONTNAME);
		}
		
		//font size
		if(cellFormat.getFontSizeFlag()) {
			setFontSize(cellFormat.getFontSize());
		}else {
			fontSizeLst.setSelectedByValue(Integer.toString(DEFAULT_FONTSIZE));
			fontPreview.setFontSize(DefaultFont.FONT_SIZE);
		}		
		if(cellFormat.getFontBoldFlag()) {
			setFontBold(cellFormat.getFontBold());
		}else {
			fontStyleLst.clearSelection();
		}		
		if(cellFormat.getFontItalicFlag()) {
			setFontItalic(cellFormat.getFontItalic());
		}else {
			fontStyleLst.clearSelection();
		}
		
		//font style; the list holds bold and italic in swapped order
		int styleIndex = fontStyle == Font.BOLD ? 2 : (fontStyle == Font.ITALIC ? 1 : fontStyle);
		fontStyleLst.setSelectedIndex(styleIndex);
		if(cellFormat.getUnderlineFlag()){
			setUnderLine(cellFormat.getUnderline());
		} else {
			underLineCbo.setSelectedIndex(0);
		}		
		if(cellFormat.getStrikeThroughFlag()) {
			setStrikeThrough(cellFormat.getStrikethrough());
		}else {
			strikethroughChk.setSelected(false);
		}		
		if(cellFormat.getScriptFlag()) {
			// There is no else branch, so without the flag, script keeps its current value.
			setScript(cellFormat.getScript());
		}		
		// Setting the combo index above fires underLineCbo's listener, which sets isChanged.
		// Clearing it last means only edits made after initialization count as changes.
		isChanged = false;
	}
	
	void underLineCbo_actionPerformed(ActionEvent e) {
		caseUnderLine();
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
	
	/**
	 * An index of -1 means the list has no selection. The preview is enabled once both of the
	 * other two lists have a selection.
	 */
	void fontNameLst_SelectValueChanged(SICInputListChangeEvent e) {
		if((fontStyleLst.getSelectedIndex() != -1) && (fontSizeLst.getSelectedIndex() != -1))
			fontPreview.setEnabled(true);
		caseFontName();
		isChanged = true;
	}
	
	void fontStyleLst_SelectValueChanged(SICInputListChangeEvent e) {
		// Same rule as for the name list, checked against the name and size lists.
		if((fontNameLst.getSelectedIndex() != -1) && (fontSizeLst.getSelectedIndex() != -1))
			fontPreview.setEnabled(true);
		caseFontStyle();
		isChanged = true;
	}
	
	void fontSizeLst_SelectValueChanged(SICInputListChangeEvent e) {
		// Same rule as for the name list, checked against the name and style lists.
		if((fontNameLst.getSelectedIndex() != -1) && (fontStyleLst.getSelectedIndex() != -1)){
			fontPreview.setEnabled(true);
		}
		caseFontSize();
		isChanged = true;
	}
	
	
 /**
  * The method update resource when changing the locale from user interface
  */  
  public void setChangeMenu() { 
          // The bundle is loaded again for the current locale into a local variable. Only the two
          // border titles and the two check box labels are relabelled from it, and the field
          // bundle is not replaced.
          java.util.ResourceBundle bundle = ResourceBundle.getBundle("garnoria/bundle/DialogFormatCellsFontTabBundle", MainResource.getLocale());
          previewBorder.setTitle(bundle.getString("previewBorder"));
          effectsBorder.setTitle(bundle.getString("effectsBorder"));
          strikethroughChk.setText(bundle.getString("strikethroughChk"));
          normalFont.setText(bundle.getString("normalFont"));
	}

	 /**
	  * ActionListener for btnOK
	 */
	void btnOK_actionPerformed (ActionEvent e) {
		// Disposing ends the modal setVisible call in the constructor and returns control to the
		// caller, who then reads isOK.
		isOK = true;
		this.dispose();
	}
  
	 /**
	  * ActionListener for btnCancel
	 */
	void btnCancel_actionPerformed(ActionEvent e) {
		// Cancelling leaves the state fields as they were last edited; the caller tells the
		// outcome apart by isOK alone.
		isOK = false;
		this.dispose();
	}

	public void keyPressed(KeyEvent e) {
		int keyCode=e.getKeyCode();
		if(keyCode==KeyEvent.VK_ESCAPE){
			isOK=false;
			this.dispose();
		}
		else if(keyCode==KeyEvent.VK_ENTER){
			// The Cancel button is recognised by comparing its label with the bundle text, so
			// Enter on Cancel cancels, while Enter on any other listened component confirms.
			if((e.getSource() instanceof TCButton)&&((TCButton)e.getSource()).getText().equals(bundle.getString("cancel"))){
				isOK=false;
				this.dispose();
		 	}
			else{
				isOK=true;
				this.dispose();
			}
		}
	}
	public void keyTyped(KeyEvent e){

	}
	public void keyReleased(KeyEvent e){

	}
	
	private void addListener(){
		// The dialog listens on itself and on each of these controls, so Escape and Enter are
		// handled whichever of them has focus.
		addKeyListener(this);
		btnCancel.addKeyListener(this);
		btnOK.addKeyListener(this);
		effectsPanel.addKeyListener(this);
		strikethroughChk.addKeyListener(this);
		underLineCbo.addKeyListener(this);
		fontNameLst.addKeyListener(this);
		fontStyleLst.addKeyListener(this);
		fontSizeLst.addKeyListener(this);
	}
}
