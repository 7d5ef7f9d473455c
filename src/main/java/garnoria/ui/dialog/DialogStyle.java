/*
 * Builds a modal dialog that lists the workbook's styles in an editable combo box and shows, for
 * the chosen style, which format parts it includes (number, alignment, font, border, patterns)
 * with a text summary of each. The caller constructs it, calls init with a starting style, shows
 * it, then reads isOK and getStyle(). Picking from the list or typing in the combo's editor sets
 * currentStyle, and the checkbox handlers write their flags straight onto it. Modify merges the
 * format-cells dialog's result into that style and records it in tempStyle. Add and OK both go
 * through addStyle, which updates the workbook style named in the editor or creates and registers
 * a new one.
 */
package garnoria.ui.dialog;

import com.dormedor.MainResource;
import com.dormedor.component.ArrowButton;
import com.dormedor.component.TCButton;
import com.dormedor.component.TITextField;

import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ItemEvent;
import java.awt.event.KeyEvent;

import javax.swing.DefaultComboBoxModel;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SwingConstants;
import javax.swing.border.TitledBorder;

import garnoria.GarnoRia;
import garnoria.RepaintInfo;
import garnoria.Style;
import garnoria.Styles;
import garnoria.cellformat.CellFormat;
import garnoria.cellformat.CellFormatSource;
import garnoria.process.FormatProcessor;

import org.openjoffice.util.ResourceBundle;

/**
 * Modal dialog over GarnoRia.frame for choosing, editing, adding and deleting workbook styles. Read
 * isOK and getStyle() after it closes. The list holds the workbook's own Style objects, so
 * toggling a checkbox changes that style at once, and Cancel does not undo it.
 */
public class DialogStyle extends JDialog {
    JLabel labelStyleName = new JLabel();
    JCheckBox checkBoxNumber = new JCheckBox();
    JCheckBox checkBoxAlignment = new JCheckBox();
    JCheckBox checkBoxFont = new JCheckBox();
    JCheckBox checkBoxBorder = new JCheckBox();
    JCheckBox checkBoxPatterns = new JCheckBox();
    TCButton buttonOk = new TCButton();
    TCButton buttonCancel = new TCButton();
    TCButton buttonHelp = new TCButton();
    TCButton buttonModify = new TCButton();
    TCButton buttonAdd = new TCButton();
    TCButton buttonDelete = new TCButton();
    JLabel labelNumber = new JLabel();
    JLabel labelAlignment = new JLabel();
    JLabel labelFont = new JLabel();
    JLabel labelBorder = new JLabel();
    JLabel labelPatterns = new JLabel();
    /**
     * Filled once by the constructor from the workbook's Styles, in their order; addStyle and
     * Delete change the workbook and this model together, so positions here match the combo's
     * indexes.
     */
    DefaultComboBoxModel listModel;
    TITextField textFieldStyle = new TITextField();
    JButton buttonStyle = new ArrowButton(SwingConstants.SOUTH);
    JComboBox comboBoxStyleName = new JComboBox();
    /**
     * The style that the checkboxes and labels describe and that getStyle returns: a workbook
     * style, or a fresh unnamed style created when the typed name matches none.
     */
    private Style currentStyle;
    /**
     * Set by Modify and cleared when another style is chosen. Until then, every addStyle call
     * first copies its name, flags and format onto currentStyle.
     */
    private Style tempStyle=null;
    /**
     * Field initializers run before the constructor body, so the localized texts are loaded before
     * jbInit looks up every label, button and title by key.
     */
    java.util.ResourceBundle bundle = ResourceBundle.getBundle(
            "garnoria/bundle/DialogStyleBundle",MainResource.getLocale());
    /**
     * Becomes true only through OK; Cancel sets it false, while Help and the window's own close
     * leave it unchanged from false.
     */
    public boolean isOK=false;
	/**
	 * Lets keyReleased replace currentStyle with a default style only on the first keystroke that
	 * matches no style, so flags set between later keystrokes survive; reset whenever a known
	 * style is chosen or typed.
	 */
	public boolean isFirst=true;
    /**
     * The combo the dialog actually shows; its editor holds a Style when picked from the list or a
     * String when typed, and addStyle and the key handler branch on that.
     */
    JComboBox styleComboBox = new JComboBox();
    JPanel stylePanel = new JPanel();
    TitledBorder titledBorder1;
    private JLabel jLabel1 = new JLabel();
	private JLabel jLabel2 = new JLabel();
	private JLabel jLabel3 = new JLabel();
	private JLabel jLabel4 = new JLabel();
	private JLabel jLabel5 = new JLabel();

	/**
	 * Modal to the main frame, so setVisible(true) blocks the caller until a button disposes the
	 * dialog; the fixed size fits the absolute bounds set in jbInit.
	 */
	public DialogStyle() {
		super(GarnoRia.frame, true);

		try {
			jbInit();
		} catch (Exception e) {
		}
		listModel = getListModel();
		styleComboBox.setModel(listModel);
		setSize(406, 283);
		setResizable(false);
		setLocationRelativeTo(GarnoRia.frame);

	}

	/**
	 * Must run before the dialog is shown, with a non-null style, because controlSetting reads its
	 * flags. Selecting a found index fires the combo's action listener, which also loads that
	 * style and sets the buttons. A style not in the list gives index -1, so OK, Add and Delete
	 * are disabled and the selection is cleared, but the checkboxes still show the given style.
	 */
	public void init(Style style) {
		currentStyle = style;
		int index = getIndex(style);
		if (index >= 0)
			styleComboBox.setSelectedIndex(index);

		String name = styleComboBox.getActionCommand();
		if (name == null || name.length() == 0 || index < 0) {
			buttonOk.setEnabled(false);
			buttonAdd.setEnabled(false);
			buttonDelete.setEnabled(false);
			styleComboBox.setSelectedIndex(-1);
		}

		controlSetting(currentStyle);
	}

	/**
	 * Linear scan using Style.equals; the first match wins and -1 means no match. Example: with
	 * the list [Normal, Heading] and Heading passed in, the result is 1.
	 */
	private int getIndex(Style style) {
		int index = -1;
		int size = listModel.getSize();
		for (int i = 0; i < size; i++) {
			Style temp = (Style) listModel.getElementAt(i);
			if (temp.equals(style)) {
				index = i;
				break;
			}
		}
		return index;
	}

	/**
	 * Both the content pane and stylePanel use a null layout, so every component needs explicit
	 * bounds; within stylePanel, each format part's checkbox, colon label and summary label share
	 * a row at a y of about 22, 49, 77, 104 or 132.
	 */
	private void jbInit() throws Exception {
		titledBorder1 = new TitledBorder(bundle.getString("labelStyleIncludes"));
		labelStyleName.setText(bundle.getString("labelStyleName"));
		labelStyleName.setBounds(new Rectangle(21, 16, 102, 20));
		this.setResizable(false);
		this.setTitle(bundle.getString("Title"));
		this.addKeyListener(new java.awt.event.KeyAdapter() {

			@Override
            public void keyPressed(KeyEvent e) {
				DialogStyle.this.this_keyPressed(e);
			}
		});
		getContentPane().setLayout(null);
		checkBoxNumber.setFocusPainted(false);
		checkBoxNumber.setText(bundle.getString("checkBoxNumber"));
		checkBoxNumber.setBounds(new Rectangle(15, 22, 100, 20));
		checkBoxNumber.addActionListener(new java.awt.event.ActionListener() {

			@Override
            public void actionPerformed(ActionEvent e) {
				DialogStyle.this.checkBoxNumber_actionPerformed(e);
			}
		});
		checkBoxAlignment.setFocusPainted(false);
		checkBoxAlignment.setText(bundle.getString("checkBoxAlignment"));
		checkBoxAlignment.setBounds(new Rectangle(15, 49, 100, 20));
		checkBoxAlignment.addActionListener(new java.awt.event.ActionListener() {

			@Override
            public void actionPerformed(ActionEvent e) {
				DialogStyle.this.checkBoxAlignment_actionPerformed(e);
			}
		});
		checkBoxFont.setFocusPainted(false);
		checkBoxFont.setText(bundle.getString("checkBoxFont"));
		checkBoxFont.setBounds(new Rectangle(15, 77, 100, 20));
		checkBoxFont.addActionListener(new java.awt.event.ActionListener() {

			@Override
            public void actionPerformed(ActionEvent e) {
				DialogStyle.this.checkBoxFont_actionPerformed(e);
			}
		});
		checkBoxBorder.setFocusPainted(false);
		checkBoxBorder.setText(bundle.getString("checkBoxBorder"));
		checkBoxBorder.setBounds(new Rectangle(15, 104, 100, 20));
		checkBoxBorder.addActionListener(new java.awt.event.ActionListener() {

			@Override
            public void actionPerformed(ActionEvent e) {
				DialogStyle.this.checkBoxBorder_actionPerformed(e);
			}
		});
		checkBoxPatterns.setFocusPainted(false);
		checkBoxPatterns.setText(bundle.getString("checkBoxPatterns"));
		checkBoxPatterns.setBounds(new Rectangle(15, 132, 100, 20));
		checkBoxPatterns.addActionListener(new java.awt.event.ActionListener() {

			@Override
            public void actionPerformed(ActionEvent e) {
				DialogStyle.this.checkBoxPatterns_actionPerformed(e);
			}
		});
		buttonOk.setText(bundle.getString("buttonOk"));
		buttonOk.setBounds(new Rectangle(293, 16, 92, 20));
		buttonOk.addActionListener(new java.awt.event.ActionListener() {

			@Override
            public void actionPerformed(ActionEvent e) {
				DialogStyle.this.buttonOk_actionPerformed(e);
			}
		});
		buttonCancel.setText(bundle.getString("buttonCancel"));
		buttonCancel.setBounds(new Rectangle(293, 40, 92, 20));
		buttonCancel.addActionListener(new java.awt.event.ActionListener() {

			@Override
            public void actionPerformed(ActionEvent e) {
				DialogStyle.this.buttonCancel_actionPerformed(e);
			}
		});
		buttonModify.setText(bundle.getString("buttonModify"));
		buttonModify.setBounds(new Rectangle(293, 65, 92, 20));
		buttonModify.addActionListener(new java.awt.event.ActionListener() {

			@Override
            public void actionPerformed(ActionEvent e) {
				DialogStyle.this.buttonModify_actionPerformed(e);
			}
		});
		buttonAdd.setText(bundle.getString("buttonAdd"));
		buttonAdd.setBounds(new Rectangle(293, 89, 92, 20));
		// Add starts disabled; a checkbox change, a confirmed Modify or a keystroke in the combo
		// editor enables it.
		buttonAdd.setEnabled(false);
		buttonAdd.addActionListener(new java.awt.event.ActionListener() {

			@Override
            public void actionPerformed(ActionEvent e) {
				DialogStyle.this.buttonAdd_actionPerformed(e);
			}
		});
		buttonDelete.setText(bundle.getString("buttonDelete"));
		buttonDelete.setBounds(new Rectangle(293, 113, 92, 20));
		buttonDelete.addActionListener(new java.awt.event.ActionListener() {

			@Override
            public void actionPerformed(ActionEvent e) {
				DialogStyle.this.buttonDelete_actionPerformed(e);
			}
		});
		buttonHelp.setText(bundle.getString("buttonHelp"));
		buttonHelp.setMnemonic('H');
		buttonHelp.setBounds(new Rectangle(293, 137, 92, 20));
		buttonHelp.addActionListener(new java.awt.event.ActionListener() {

			@Override
            public void actionPerformed(ActionEvent e) {
				DialogStyle.this.buttonHelp_actionPerformed(e);
			}
		});
		labelNumber.setBounds(new Rectangle(121, 22, 140, 20));
		labelAlignment.setBounds(new Rectangle(121, 49, 140, 20));
		labelFont.setBounds(new Rectangle(121, 77, 140, 20));
		labelBorder.setBounds(new Rectangle(121, 104, 140, 20));
		labelPatterns.setBounds(new Rectangle(121, 132, 140, 20));
		// Focusing the combo does not run the current focus owner's input verifier.
		styleComboBox.setVerifyInputWhenFocusTarget(false);
		// Editable so a new style name can be typed; the editor then holds a String instead of a
		// Style.
		styleComboBox.setEditable(true);
		styleComboBox.setBounds(new Rectangle(131, 16, 153, 20));
		styleComboBox.addItemListener(new java.awt.event.ItemListener() {

			@Override
            public void itemStateChanged(ItemEvent e) {
				DialogStyle.this.styleComboBox_itemStateChanged(e);
			}
		});
		// Typed keys reach the editor component, not the combo itself, and on keyReleased the
		// editor text already includes the key just typed.
		styleComboBox.getEditor().getEditorComponent().addKeyListener(new java.awt.event.KeyAdapter() {

			@Override
            public void keyReleased(KeyEvent e) {
				DialogStyle.this.styleComboBox_keyReleased(e);
			}
		});

		// The combo's action event fires on list selection, on Enter in the editor and on
		// programmatic selection such as setSelectedIndex.
		styleComboBox.addActionListener(new java.awt.event.ActionListener() {
			@Override
            public void actionPerformed(ActionEvent e) {
				comboBoxStyleName_actionPerformed(e);
			}
		});
		stylePanel.setBorder(titledBorder1);
		stylePanel.setBounds(new Rectangle(19, 50, 265, 191));
		stylePanel.setLayout(null);
		jLabel1.setFont(new java.awt.Font("Dialog", java.awt.Font.BOLD, 20));
		jLabel1.setText(":");
		jLabel1.setBounds(new Rectangle(112, 21, 12, 18));
		jLabel2.setBounds(new Rectangle(112, 52, 12, 18));
		jLabel2.setText(":");
		jLabel2.setFont(new java.awt.Font("Dialog", java.awt.Font.BOLD, 20));
		jLabel3.setBounds(new Rectangle(112, 80, 12, 18));
		jLabel3.setText(":");
		jLabel3.setFont(new java.awt.Font("Dialog", java.awt.Font.BOLD, 20));
		jLabel4.setBounds(new Rectangle(112, 106, 12, 18));
		jLabel4.setText(":");
		jLabel4.setFont(new java.awt.Font("Dialog", java.awt.Font.BOLD, 20));
		jLabel5.setBounds(new Rectangle(112, 132, 12, 18));
		jLabel5.setText(":");
		jLabel5.setFont(new java.awt.Font("Dialog", java.awt.Font.BOLD, 20));
		getContentPane().add(stylePanel, null);
		stylePanel.add(checkBoxNumber, null);
		stylePanel.add(checkBoxAlignment, null);
		stylePanel.add(checkBoxFont, null);
		stylePanel.add(checkBoxBorder, null);
		stylePanel.add(checkBoxPatterns, null);
		stylePanel.add(labelAlignment, null);
		stylePanel.add(labelNumber, null);
		stylePanel.add(labelPatterns, null);
		stylePanel.add(labelBorder, null);
		stylePanel.add(labelFont, null);
		stylePanel.add(jLabel5, null);
		stylePanel.add(jLabel1, null);
		stylePanel.add(jLabel2, null);
		stylePanel.add(jLabel3, null);
		stylePanel.add(jLabel4, null);
		getContentPane().add(styleComboBox, null);
		getContentPane().add(labelStyleName, null);
		getContentPane().add(buttonAdd, null);
		getContentPane().add(buttonDelete, null);
		getContentPane().add(buttonOk, null);
		getContentPane().add(buttonCancel, null);
		getContentPane().add(buttonHelp, null);
		getContentPane().add(buttonModify, null);
	}

	/**
	 * The elements are the workbook's Style objects themselves, in workbook order, not copies. If
	 * getSize or elementAt throws, the styles gathered so far are returned.
	 */
	public DefaultComboBoxModel getListModel() {
		Styles styles = GarnoRia.getWorkBook().getStyles();
		DefaultComboBoxModel listModel = new DefaultComboBoxModel();
		try {
			int size = styles.getSize();
			for (int i = 0; i < size; i++) {
				Style style = (Style) styles.elementAt(i);
				listModel.addElement(style);
			}
			return listModel;
		} catch (Exception e) {
		}
		return listModel;
	}

	/**
	 * Checkboxes mirror the style's active flags, and every summary comes from
	 * getCellFormatByActive. The number and border summaries are blanked when their flag is off;
	 * alignment, font and patterns are always filled. A number format of "general", in any case,
	 * is shown as the localized general2 text.
	 */
	public void controlSetting(Style style) {
		checkBoxNumber.setSelected(style.isNumberActive());
		checkBoxAlignment.setSelected(style.isAlignActive());
		checkBoxFont.setSelected(style.isFontActive());
		checkBoxBorder.setSelected(style.isBorderActive());
		checkBoxPatterns.setSelected(style.isPatternActive());
		CellFormat cellFormat = style.getCellFormatByActive();

		if (style.isNumberActive()) {
			if (cellFormat.getInfoFormat().equalsIgnoreCase("general"))
				labelNumber.setText(bundle.getString("general2"));
			else
				labelNumber.setText(cellFormat.getInfoFormat());
		} else
			labelNumber.setText("");
		labelAlignment.setText(cellFormat.getInfoAlignment());
		labelFont.setText(cellFormat.getInfoFont());
		if (style.isBorderActive()) {
			labelBorder.setText(cellFormat.getInfoBorder());
		} else {
			labelBorder.setText("");
		}

		labelPatterns.setText(cellFormat.getInfoPatterns());

	}

	/**
	 * Escape clicks Cancel. Enter clicks the TCButton that sent the event if it is enabled,
	 * otherwise OK; a disabled OK ignores doClick, so Enter does nothing while OK is off.
	 */
	final void this_keyPressed(KeyEvent e) {
		if (e.getKeyCode() == KeyEvent.VK_ESCAPE) {
			buttonCancel.doClick();
			return;
		}
		if (e.getKeyCode() == KeyEvent.VK_ENTER) {
			if (e.getSource() instanceof TCButton
					&& ((TCButton) e.getSource()).isEnabled()) {
				((TCButton) e.getSource()).doClick();
				return;
			}
			buttonOk.doClick();
		}
	}

	/**
	 * Undoes nothing: checkbox and Modify changes were already written into the workbook's style
	 * objects.
	 */
	private void buttonCancel_actionPerformed(ActionEvent e) {
		isOK = false;
		dispose();
		GarnoRia.getGarnoRia().workView.view.sheetPanel.workArea.requestFocus();
	}

	/**
	 * Closes without touching isOK, returns focus to the sheet, then opens the style.html help
	 * page.
	 */
	private void buttonHelp_actionPerformed(ActionEvent e) {
		dispose();
		GarnoRia.getGarnoRia().workView.view.sheetPanel.workArea.requestFocus();
		GarnoRiaDialogs.showHelp("style.html");
	}

	private void buttonStyle_actionPerformed(ActionEvent e) {
		comboBoxStyleName.showPopup();
	}

	/**
	 * Unlike the other checkbox handlers, this one reads the number summary from getCellFormat,
	 * not getCellFormatByActive; an unchecked box blanks the label, as in controlSetting.
	 */
	private void checkBoxNumber_actionPerformed(ActionEvent e) {
		currentStyle.setNumberActive(checkBoxNumber.isSelected());
		CellFormat cellFormat = currentStyle.getCellFormat();
		if (checkBoxNumber.isSelected()) {
			if (cellFormat.getInfoFormat().equalsIgnoreCase("general"))
				labelNumber.setText(bundle.getString("general2"));
			else
				labelNumber.setText(cellFormat.getInfoFormat());
		} else
			labelNumber.setText("");
		buttonAdd.setEnabled(true);
	}

	/**
	 * This handler and the other checkbox handlers enable Add.
	 */
	private void checkBoxAlignment_actionPerformed(ActionEvent e) {
		currentStyle.setAlignActive(checkBoxAlignment.isSelected());
		CellFormat cellFormat = currentStyle.getCellFormatByActive();
		labelAlignment.setText(cellFormat.getInfoAlignment());
		buttonAdd.setEnabled(true);
	}

	private void checkBoxFont_actionPerformed(ActionEvent e) {
		currentStyle.setFontActive(checkBoxFont.isSelected());
		CellFormat cellFormat = currentStyle.getCellFormatByActive();
		labelFont.setText(cellFormat.getInfoFont());
		buttonAdd.setEnabled(true);
	}

	/**
	 * The border summary is blanked when unchecked, matching controlSetting.
	 */
	private void checkBoxBorder_actionPerformed(ActionEvent e) {
		currentStyle.setBorderActive(checkBoxBorder.isSelected());
		CellFormat cellFormat = currentStyle.getCellFormatByActive();
		if (checkBoxBorder.isSelected()) {
			labelBorder.setText(cellFormat.getInfoBorder());
		} else
			labelBorder.setText("");
		buttonAdd.setEnabled(true);
	}

	private void checkBoxPatterns_actionPerformed(ActionEvent e) {
		currentStyle.setPatternActive(checkBoxPatterns.isSelected());
		CellFormat cellFormat = currentStyle.getCellFormatByActive();
		labelPatterns.setText(cellFormat.getInfoPatterns());
		buttonAdd.setEnabled(true);
	}

	void styleComboBox_itemStateChanged(ItemEvent e) {

	}

	/**
	 * isOK is set before addStyle runs, and currentStyle is replaced by addStyle's result, so
	 * getStyle() returns that result. It is null when the editor holds neither a String nor a
	 * Style.
	 */
	private void buttonOk_actionPerformed(ActionEvent e) {
		isOK = true;
		currentStyle = addStyle();
		dispose();
		GarnoRia.getGarnoRia().workView.view.sheetPanel.workArea.requestFocus();
	}

	/**
	 * The format-cells dialog gets a clone of the style's format source, so nothing changes if it
	 * is cancelled. tempStyle is set to the same object as currentStyle even on cancel. On OK, the
	 * new format is merged into the existing CellFormat, and each tab marked changed turns its
	 * flag on; flags are never turned off here.
	 */
	private void buttonModify_actionPerformed(ActionEvent e) {
		DialogFormatCells dialog = (DialogFormatCells) GarnoRiaDialogs.showDialog(
				"DialogFormatCells", new Object[] {
						currentStyle.getCloneCellFormatSource(),
						new Integer(-1), new Boolean(true) });
		tempStyle=currentStyle;
		CellFormat oldCellFormat =tempStyle.getCellFormat();
		if (dialog.isOkButton) {
			CellFormatSource newCellFormat = dialog.getCellFormatSource();
			oldCellFormat.mergeCellFormat(newCellFormat);
			if(dialog.numberTab.isChanged) tempStyle.setNumberActive(true);
			if(dialog.alignmentTab.isChanged) tempStyle.setAlignActive(true);
			if(dialog.fontTab.isChanged) tempStyle.setFontActive(true);
			if(dialog.borderTab.isChanged) tempStyle.setBorderActive(true);
			if(dialog.patternsTab.isChanged) tempStyle.setPatternActive(true);
			tempStyle.setCellFormat(oldCellFormat);
			controlSetting(tempStyle);
			buttonAdd.setEnabled(true);
		}
	}

	private void buttonAdd_actionPerformed(ActionEvent e) {
		addStyle();
	}

	/**
	 * The selection may be a typed String, looked up by name, or a Style. Nothing happens for an
	 * unknown name or the normal style. The style leaves the workbook and the list first, the
	 * normal style is then selected, and finally FormatProcessor.deleteStyle receives the name.
	 */
	private void buttonDelete_actionPerformed(ActionEvent e) {
		Object selected = styleComboBox.getSelectedItem();
		Style style = selected instanceof String ? GarnoRia.getWorkBook().getStyles()
				.getStyle((String) selected) : (Style) selected;
		Style normalStyle = GarnoRia.getWorkBook().getStyles()
				.getNormalStyle();

		if (style == null)
			return;
		if (style.equals(normalStyle))
			return;
		GarnoRia.getWorkBook().getStyles().removeStyle(style.getName());
		listModel.removeElement(style);
		listModel.setSelectedItem(normalStyle);
		FormatProcessor.deleteStyle(style.getName());
	}

	/**
	 * When Modify has run, tempStyle's name, flags and format are first copied onto currentStyle.
	 * The target name then comes from the editor. An existing style with that name receives
	 * currentStyle's flags and format, followed by a full repaint. An unknown name creates a style
	 * from currentStyle's format and flags, registers it and appends it to the list. An empty name
	 * changes nothing in the workbook.
	 */
	public Style addStyle() {
		String name = "";
		Style style = null;
		if(tempStyle!=null){
			currentStyle.setName(tempStyle.getName());
		    currentStyle.setNumberActive(tempStyle.isNumberActive());
			currentStyle.setAlignActive(tempStyle.isAlignActive());
			currentStyle.setFontActive(tempStyle.isFontActive());
			currentStyle.setBorderActive(tempStyle.isBorderActive());
			currentStyle.setPatternActive(tempStyle.isPatternActive());
			currentStyle.setProtectionActive(tempStyle.isProtectionActive());
			currentStyle.setCellFormat(tempStyle.getCellFormat());
		}
		// The editor's item, not the combo's selection, decides the target, so a typed name wins
		// over the last list pick.
		Object obj = styleComboBox.getEditor().getItem();

		if (obj instanceof String) {
			name = (String) styleComboBox.getEditor().getItem();
			style = GarnoRia.getWorkBook().getStyles().getStyle(name);
		} else if (obj instanceof Style) {
			style = (Style) obj;
			name = style.getName();
		} else {
			return null;
		}

		if (name.length() > 0) {
			style = GarnoRia.getWorkBook().getStyles().getStyle(name);
			if (style != null) {
				style.setNumberActive(currentStyle.isNumberActive());
				style.setAlignActive(currentStyle.isAlignActive());
				style.setFontActive(currentStyle.isFontActive());
				style.setBorderActive(currentStyle.isBorderActive());
				style.setPatternActive(currentStyle.isPatternActive());
				style.setProtectionActive(currentStyle.isProtectionActive());
				style.setCellFormat(currentStyle.getCellFormat());
				// Cells that already use this style may look different after its flags and format
				// change, so the repaint uses RepaintInfo.ALL.
				FormatProcessor.afterSetting(RepaintInfo.ALL);
			} else {
				style = new Style(name, currentStyle.getCellFormat());
				style.setNumberActive(currentStyle.isNumberActive());
				style.setAlignActive(currentStyle.isAlignActive());
				style.setFontActive(currentStyle.isFontActive());
				style.setBorderActive(currentStyle.isBorderActive());
				style.setPatternActive(currentStyle.isPatternActive());
				style.setProtectionActive(currentStyle.isProtectionActive());
				GarnoRia.getWorkBook().getStyles().addStyle(style);
				listModel.addElement(style);
				// Example: a list of 3 styles grows to 4 and index 3 is selected; that fires the
				// combo's action listener, which makes the new style current and disables Add
				// again.
				styleComboBox.setSelectedIndex(listModel.getSize() - 1);
			}
		}
		return style;
	}

	/**
	 * Acts only when the selection is a Style; a typed String is handled by the key handler.
	 * Clearing tempStyle keeps a pending Modify from being applied to a different style. Delete
	 * stays off for the normal style.
	 */
	private void comboBoxStyleName_actionPerformed(ActionEvent e) {
		Object obj = styleComboBox.getSelectedItem();
		if (obj instanceof Style) {
			currentStyle = (Style) obj;
			tempStyle = null;

			controlSetting(currentStyle);
			buttonAdd.setEnabled(false);
			buttonOk.setEnabled(true);
			if (currentStyle.equals(GarnoRia.getWorkBook().getStyles()
					.getNormalStyle()))
				buttonDelete.setEnabled(false);
			else
				buttonDelete.setEnabled(true);
			isFirst=true;
			return;
		}
	}

	/**
	 * Runs after every key in the editor and resolves the text to a workbook style by name. A
	 * match becomes currentStyle. The first non-matching keystroke creates a blank default style
	 * and displays it. Example: typing "A" then "Ab" when neither exists creates the default style
	 * on "A" only, so checkbox changes made between the two keys are kept. OK is enabled only for
	 * a non-empty name.
	 */
	final void styleComboBox_keyReleased(KeyEvent e) {
		e.getKeyChar();
		String name = null;
		Style style = null;
		Object obj = styleComboBox.getEditor().getItem();

		if (obj instanceof String) {
			name = (String) styleComboBox.getEditor().getItem();
			style = GarnoRia.getWorkBook().getStyles().getStyle(name);
		} else if (obj instanceof Style) {
			style = (Style) obj;
			name = style.getName();
		} else
			return;
		
		if (style != null) {
			isFirst=true;
			currentStyle = style;
			// tempStyle survives only if the typed name resolves to the very style Modify edited.
			if (style != tempStyle)
				tempStyle = null;
			if (style.equals(GarnoRia.getWorkBook().getStyles().getNormalStyle()))
				buttonDelete.setEnabled(false);
			else
				buttonDelete.setEnabled(true);
		} else {
		    if(isFirst){	
		    	currentStyle = new Style("", CellFormatSource.getDefaultCellFormat());
		    	isFirst=false;
			    controlSetting(currentStyle);
		    }
			buttonDelete.setEnabled(false);
		}
		// Reached only when the editor held a String or a Style; otherwise the method has already
		// returned.
		buttonAdd.setEnabled(true);
		if (name != null && name.length() > 0)
			buttonOk.setEnabled(true);
		else
			buttonOk.setEnabled(false);
	}

	/**
	 * After OK this is addStyle's result; after Cancel or Help it is the last style shown.
	 */
	public Style getStyle() {
		return this.currentStyle;
	}

}
