/*
 * Builds the spreadsheet formatting toolbar: font name and size combos, style and alignment
 * toggles, number-format and indent buttons, and border, fill and font-colour popups. All control
 * clicks go to one actionPerformed, which calls the matching static FormatProcessor operation and
 * then FormatProcessor.afterSetting. Enable and selection state is also driven from outside: a
 * status-change event carries a ToolBarFormatProperties whose arrays are compared with this
 * toolbar's own properties, and only the differing entries are applied, with action listeners
 * detached meanwhile. Construction creates every component, adds them in layout order, applies the
 * initial disabled entries, registers listeners and finally loads locale tooltips.
 */
package garnoria.ui.toolbar;

import com.dormedor.FontManager;
import com.dormedor.MainResource;
import com.dormedor.TUtil;
import com.dormedor.component.BorderPopupButton;
import com.dormedor.component.ColorPopupButton;
import com.dormedor.component.ToolBar;
import com.dormedor.component.ToolBarButton;
import com.dormedor.component.ToolBarToggleButton;
import com.dormedor.event.TUIStatusChangeEvent;
import com.dormedor.event.TUIStatusChangeListener;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ResourceBundle;

import javax.swing.JComboBox;

import garnoria.GarnoRia;
import garnoria.Sheet;
import garnoria.cellformat.CellFormat;
import garnoria.cellformat.CellFormatBorderSource;
import garnoria.cellformat.CellFormatSource;
import garnoria.cellformat.CellLine;
import garnoria.process.FormatProcessor;
import garnoria.process.ViewProcessor;
import garnoria.selection.Selection;
import garnoria.ui.dialog.DialogFormatCells;
import garnoria.ui.dialog.GarnoRiaDialogs;
import garnoria.ui.properties.GarnoRiaUIProperties;
import garnoria.ui.properties.ToolBarFormatProperties;
import images.ImageStaticValues;

public class ToolBarFormat extends ToolBar implements ActionListener,
		TUIStatusChangeListener {

	/**
	 * Items are FontManager.fontNames in array order; actionPerformed relies on that order to map
	 * the selected index back to a font name.
	 */
	JComboBox comboFontName;
	JComboBox comboFontSize;
	ToolBarToggleButton btnBold;
	ToolBarToggleButton btnItalic;
	ToolBarToggleButton btnUnderline;
	ToolBarToggleButton btnLeft;
	ToolBarToggleButton btnCenter;
	ToolBarToggleButton btnRight;
	ToolBarButton btnCellMerge;
	ToolBarButton btnCurrency;
	ToolBarButton btnPercentStyle;
	ToolBarButton btnCommaStyle;
	ToolBarButton btnIncreaseDecimalStyle;
	ToolBarButton btnDecreaseDecimalStyle;
	ToolBarButton btnIncreaseIndent;
	ToolBarButton btnDecreaseIndent;
	BorderPopupButton btnBorders;
	ColorPopupButton btnFillColor;
	ColorPopupButton btnFontColor;

	/**
	 * Holds the enable and selection values last applied to the controls; setEnableBtn and
	 * setSelectedBtn compare incoming values against it and record changes into its arrays.
	 */
	public ToolBarFormatProperties properties;

	/**
	 * Used to reach the current sheet when a Format Cells dialog has to be seeded from the
	 * selection.
	 */
	GarnoRia calc;

	/**
	 * jbInit must run first because changeMenuText sets tooltips on the components it creates; an
	 * exception from jbInit is only printed and construction carries on.
	 */
	public ToolBarFormat(final GarnoRia calc, final ToolBarFormatProperties properties) {
		this.calc = calc;
		this.properties = properties;

		try {
			jbInit();
		} catch (final Exception e) {
			e.printStackTrace();
		}
		changeMenuText();
	}

	public void initItems() {
		// Sixteen fixed sizes from 8 to 72, all integer strings, so the parseInt calls on combo
		// items elsewhere succeed for every entry.
		final String[] str = { "8", "9", "10", "11", "12", "14", "16", "18",
				"20", "22", "24", "26", "28", "36", "48", "72" };
		comboFontName = new JComboBox(FontManager.fontNames);
		comboFontName.setEditable(false);
		comboFontName.setBackground(Color.white);
		comboFontName.setPreferredSize(new Dimension(120, 20));

		// Not editable, so the selected item is always one of the strings above.
		comboFontSize = new JComboBox(str);
		comboFontSize.setEditable(false);
		comboFontSize.setPreferredSize(new Dimension(50, 20));

	}

	/**
	 * Order matters: the buttons are created, initItems creates the combos, setUp adds everything
	 * to the bar, and initStatusComponentByProperties applies disabled entries and ends by
	 * registering listeners, so listeners attach only once every component exists.
	 */
	private void jbInit() throws Exception {

		btnBold = new ToolBarToggleButton(TUtil.getImageIcon(ImageStaticValues.bold));
		btnItalic = new ToolBarToggleButton(TUtil.getImageIcon(ImageStaticValues.italic));
		btnUnderline = new ToolBarToggleButton(TUtil.getImageIcon(ImageStaticValues.underline));

		btnLeft = new ToolBarToggleButton(TUtil.getImageIcon(ImageStaticValues.left));
		btnCenter = new ToolBarToggleButton(TUtil.getImageIcon(ImageStaticValues.center));
		btnRight = new ToolBarToggleButton(TUtil.getImageIcon(ImageStaticValues.right));

		btnCellMerge = new ToolBarButton(TUtil.getImageIcon(ImageStaticValues.mergecells));

		btnCurrency = new ToolBarButton(TUtil.getImageIcon(ImageStaticValues.currency));
		btnPercentStyle = new ToolBarButton(TUtil.getImageIcon(ImageStaticValues.percentstyle));
		btnCommaStyle = new ToolBarButton(TUtil.getImageIcon(ImageStaticValues.commastyle));
		btnIncreaseDecimalStyle = new ToolBarButton(TUtil.getImageIcon(ImageStaticValues.increasedecimal));
		btnDecreaseDecimalStyle = new ToolBarButton(TUtil.getImageIcon(ImageStaticValues.decreasedecimal));
		btnIncreaseIndent = new ToolBarButton(TUtil.getImageIcon(ImageStaticValues.decreaseindent));
		btnDecreaseIndent = new ToolBarButton(TUtil.getImageIcon(ImageStaticValues.increaseindent));
		btnBorders = new BorderPopupButton();
		btnBorders.setIcon(TUtil.getImageIcon(ImageStaticValues.noneborder));
		btnBorders.setEnabledMoreButton(false);

		btnFillColor = new ColorPopupButton();
		btnFillColor.setIcon(TUtil.getImageIcon(ImageStaticValues.fillcolor));
		btnFillColor.setDefaultColor(Color.white);
		btnFillColor.setAutoToNone();
		btnFillColor.repaint();

		btnFontColor = new ColorPopupButton();
		btnFontColor.setIcon(TUtil.getImageIcon(ImageStaticValues.fontcolor));
		btnFontColor.setDefaultColor(Color.black);
		btnFontColor.repaint();

		initItems();
		setUp();

		initStatusComponentByProperties();

	}

	/**
	 * The add order fixes the visual layout, with separators between the font, style, alignment,
	 * number-format and border/colour groups.
	 */
	private void setUp() {

		add(comboFontName);
		add(comboFontSize);
		addSeparator();

		add(btnBold);
		add(btnItalic);
		add(btnUnderline);
		addSeparator();

		add(btnLeft);
		add(btnCenter);
		add(btnRight);
		add(btnCellMerge);
		addSeparator();

		add(btnCurrency);
		add(btnPercentStyle);
		add(btnCommaStyle);
		add(btnIncreaseDecimalStyle);
		add(btnDecreaseDecimalStyle);
		add(btnIncreaseIndent);
		add(btnDecreaseIndent);
		addSeparator();

		add(btnBorders);
		add(btnFillColor);
		add(btnFontColor);


	}

	/**
	 * Linear scan of both combos; if several entries match, the last one wins, and if none
	 * matches, the current selection is left unchanged. Example: a format with size 11 selects
	 * index 3 of the size list.
	 */
	public void applyCellFormat(final CellFormat cellFormat) {
		for (int i = 0; i < comboFontName.getModel().getSize(); i++) {
			final String fontName = (String) comboFontName.getItemAt(i);
			if (fontName.equals(cellFormat.getFontName())) {
				comboFontName.setSelectedIndex(i);
			}
		}
		for (int i = 0; i < comboFontSize.getModel().getSize(); i++) {
			final int fontSize = Integer.parseInt((String) comboFontSize.getItemAt(i));
			if (fontSize == cellFormat.getFontSize()) {
				comboFontSize.setSelectedIndex(i);
			}
		}


	}

	public void changeMenuText() {
		// Tooltips come from row 1 of the two-dimensional toolTips array for the current locale;
		// columns 0 to 18 are consumed here, so that row needs at least 19 entries or an
		// ArrayIndexOutOfBoundsException is thrown.
		final ResourceBundle res = org.openjoffice.util.ResourceBundle.getBundle("garnoria.bundle.ToolBarBundle", MainResource.getLocale());
		final String[][] toolTips = (String[][]) res.getObject("toolTips");
		comboFontName.setToolTipText(toolTips[1][0]);
		comboFontSize.setToolTipText(toolTips[1][1]);
		btnBold.setToolTipText(toolTips[1][2]);
		btnItalic.setToolTipText(toolTips[1][3]);
		btnUnderline.setToolTipText(toolTips[1][4]);
		btnLeft.setToolTipText(toolTips[1][5]);
		btnCenter.setToolTipText(toolTips[1][6]);
		btnRight.setToolTipText(toolTips[1][7]);
		btnCellMerge.setToolTipText(toolTips[1][8]);
		btnCurrency.setToolTipText(toolTips[1][9]);
		btnPercentStyle.setToolTipText(toolTips[1][10]);
		btnCommaStyle.setToolTipText(toolTips[1][11]);
		btnIncreaseDecimalStyle.setToolTipText(toolTips[1][12]);
		btnDecreaseDecimalStyle.setToolTipText(toolTips[1][13]);
		btnIncreaseIndent.setToolTipText(toolTips[1][14]);
		btnDecreaseIndent.setToolTipText(toolTips[1][15]);
		btnBorders.setToolTipText(toolTips[1][16]);
		// The border and colour popups also refresh their own menu text after their tooltip is
		// set.
		btnBorders.changeMenuText(MainResource.getLocale());
		btnFillColor.setToolTipText(toolTips[1][17]);
		btnFillColor.changeMenuText();
		btnFontColor.setToolTipText(toolTips[1][18]);
		btnFontColor.changeMenuText();
	}

	/**
	 * Swing keeps duplicate registrations, so each call adds another dispatch per click; it is
	 * paired with removeListeners wherever controls are updated programmatically.
	 */
	public void addListeners() {
		comboFontName.addActionListener(this);
		comboFontSize.addActionListener(this);
		btnBold.addActionListener(this);
		btnItalic.addActionListener(this);
		btnUnderline.addActionListener(this);
		btnLeft.addActionListener(this);
		btnCenter.addActionListener(this);
		btnRight.addActionListener(this);
		btnCellMerge.addActionListener(this);
		btnCurrency.addActionListener(this);
		btnPercentStyle.addActionListener(this);
		btnCommaStyle.addActionListener(this);
		btnIncreaseDecimalStyle.addActionListener(this);
		btnDecreaseDecimalStyle.addActionListener(this);
		btnIncreaseIndent.addActionListener(this);
		btnDecreaseIndent.addActionListener(this);
		btnBorders.addActionListener(this);
		btnFillColor.addActionListener(this);
		btnFontColor.addActionListener(this);
	}

	/**
	 * Removing a listener that is not registered does nothing in Swing, so this can be called
	 * before addListeners whatever the current state.
	 */
	public void removeListeners() {
		comboFontName.removeActionListener(this);
		comboFontSize.removeActionListener(this);
		btnBold.removeActionListener(this);
		btnItalic.removeActionListener(this);
		btnUnderline.removeActionListener(this);
		btnLeft.removeActionListener(this);
		btnCenter.removeActionListener(this);
		btnRight.removeActionListener(this);
		btnCellMerge.removeActionListener(this);
		btnCurrency.removeActionListener(this);
		btnPercentStyle.removeActionListener(this);
		btnCommaStyle.removeActionListener(this);
		btnIncreaseDecimalStyle.removeActionListener(this);
		btnDecreaseDecimalStyle.removeActionListener(this);
		btnIncreaseIndent.removeActionListener(this);
		btnDecreaseIndent.removeActionListener(this);
		btnBorders.removeActionListener(this);
		btnFillColor.removeActionListener(this);
		btnFontColor.removeActionListener(this);

	}

	/**
	 * Dispatches on the source component; each branch calls one FormatProcessor operation.
	 * updateTag stays 1 on every path, and afterSetting runs after every branch, including the
	 * fallback to the superclass, except when the font size fails to parse.
	 */
	@Override
	public void actionPerformed(final ActionEvent e) {
		final Sheet cSheet = calc.workView.view.workBook.currentSheet;
		final Object eventSource = e.getSource();
		final Selection currentSelection = cSheet.currentSelection;
		byte updateTag = 1;


		if (eventSource.equals(comboFontName)) {

			// On a protected sheet the combo is first set back to the font-name value stored in
			// properties, and the font applied below is read from the selection that results.
			if (GarnoRia.getCurrentSheet().isProtected()) {
				comboFontName.setSelectedItem(properties.getFontNameIndex());

			}
			// Indexes FontManager.fontNames directly, which assumes the combo items are that array
			// in its original order.
			FormatProcessor.setFont(FontManager.fontNames[comboFontName.getSelectedIndex()]);

		} else if (eventSource == comboFontSize) {
			if (GarnoRia.getCurrentSheet().isProtected()) {
				comboFontSize.setSelectedIndex((int) properties.getFontSizeIndex());

			}
			int fontSize;
			// A non-numeric item returns before afterSetting is called.
			try {
				fontSize = Integer.parseInt((String) comboFontSize.getSelectedItem());
			} catch (final Exception ex) {
				return;
			}

			FormatProcessor.setFontSize(fontSize);
			updateTag = 1;

		} else if (eventSource == btnBold) {
			FormatProcessor.setFontBold(btnBold.isSelected());

		} else if (eventSource == btnItalic) {
			FormatProcessor.setFontItalic(btnItalic.isSelected());

		} else if (eventSource == btnUnderline) {
			byte underLine;
			// The toggle state is mapped to the byte underline code FormatProcessor takes:
			// selected gives 1, cleared gives 0.
			if (btnUnderline.isSelected()) {
				underLine = 1;
			} else {
				underLine = 0;
			}
			FormatProcessor.setFontUnderLine(underLine);

		} else if (eventSource == btnLeft) {
			// The three alignment toggles are kept mutually exclusive by hand. Example: with Left
			// selected, clicking Center makes Center selected, clears Left and Right, and applies
			// centre alignment.
			final boolean isSelected = btnLeft.isSelected();

			if (isSelected) {
				btnRight.setSelected(!isSelected);
				btnCenter.setSelected(!isSelected);
				FormatProcessor.setLeftAlign();
			} else {
				// Clicking the already-selected toggle clears it and reverts the cells to general
				// alignment.
				FormatProcessor.setGenaralAlign();
			}
		} else if (eventSource == btnRight) {
			final boolean isSelected = btnRight.isSelected();

			if (isSelected) {
				btnLeft.setSelected(!isSelected);
				btnCenter.setSelected(!isSelected);
				FormatProcessor.setRightAlign();
			} else {
				FormatProcessor.setGenaralAlign();
			}
		} else if (eventSource == btnCenter) {
			final boolean isSelected = btnCenter.isSelected();

			if (isSelected) {
				btnLeft.setSelected(!isSelected);
				btnRight.setSelected(!isSelected);
				FormatProcessor.setCenterAlign();
			} else {
				FormatProcessor.setGenaralAlign();
			}
		} else if (eventSource == btnCellMerge) {
			FormatProcessor.setMergeAndCenter();

		} else if (eventSource == btnCurrency) {
			FormatProcessor.setCurrencySymbol();

		} else if (eventSource == btnPercentStyle) {
			FormatProcessor.setPercentStyle();

		} else if (eventSource == btnCommaStyle) {
			FormatProcessor.setComma();

		} else if (eventSource == btnIncreaseDecimalStyle) {
			FormatProcessor.setIncreaseDecimal();

		} else if (eventSource == btnDecreaseDecimalStyle) {
			FormatProcessor.setDecreaseDecimal();

		} else if (eventSource == btnIncreaseIndent) {
			FormatProcessor.setDecreaseIndentation();

		} else if (eventSource == btnDecreaseIndent) {
			FormatProcessor.setIncreaseIndentaion();

		} else if (eventSource == btnFillColor) {
			// Three action commands, compared case-insensitively: "more" opens the dialog, "none"
			// clears the fill, and anything else fills with the button's current colour.
			CellFormatSource cfs;
			final String actionCommand = e.getActionCommand();
			if (actionCommand.equalsIgnoreCase("more")) {
				// On OK the button takes the dialog's background colour and the whole dialog
				// result is applied; on cancel cfs is null, so nothing is applied, but
				// afterSetting still runs.
				cfs = makeCellFormatMore(4);
				if (cfs != null) {
					btnFillColor.setColor(cfs.getBackColor());
				}
			} else if (actionCommand.equalsIgnoreCase("none")) {
				cfs = new CellFormatSource();
				// Fill effect type 0 is set with no colour; the colour branch below uses type 1
				// together with the button colour.
				cfs.setFillEffectsType((byte) 0);
			} else {
				cfs = new CellFormatSource();
				cfs.setFillEffectsType((byte) 1);
				cfs.setBackColor(btnFillColor.getColor());
			}
			if (cfs != null) {
				FormatProcessor.setCellFormat(cfs);
			}

		} else if (eventSource == btnFontColor) {
			final String actionCommand = e.getActionCommand();

			if (actionCommand.equalsIgnoreCase("more")) {
				final CellFormatSource cfs = makeCellFormatMore(2);
				if (cfs != null) {
					btnFontColor.setColor(cfs.getFontColor());
				}
			}
			// Runs on every path, including a cancelled "more", in which case the button's
			// unchanged colour is applied again.
			FormatProcessor.setFontColor(btnFontColor.getColor());

		} else if (eventSource == btnBorders) {
			CellFormatSource cfs;
			final String actionCommand = e.getActionCommand();
			if (actionCommand.equalsIgnoreCase("more")) {
				// Any command other than "more" builds a fresh border source from the popup's
				// selected border type.
				cfs = makeCellFormatMore(3);
			} else {
				final CellFormatBorderSource cfbs = new CellFormatBorderSource();
				makeBorderSouce(btnBorders.getBorderType(), cfbs);
				cfs = new CellFormatSource();
				cfs.setCellFormatBorderSource(cfbs);
			}
			if (cfs != null) {
				FormatProcessor.setCellFormat(cfs);
			}

		} else {
			// Sources not handled above go to the ToolBar handler, and afterSetting is still
			// called afterwards.
			super.actionPerformed(e);
		}
		FormatProcessor.afterSetting(updateTag);
	}

	@Override
	public void doHide() {
		ViewProcessor.hideFormatToolBar();
	}

	@Override
	public void updateUI() {
		// The border is refreshed before the superclass rebuilds the look and feel.
		super.updateBorder();
		super.updateUI();
	}

	/**
	 * The flag is inverted: true disables the merge, number-format, indent, border and fill
	 * controls, and false re-enables them. Font, style, alignment and font-colour controls are
	 * left as they are.
	 */
	public void setEditingMode(boolean flag) {
		flag = !flag;
		btnCellMerge.setEnabled(flag);
		btnCurrency.setEnabled(flag);
		btnPercentStyle.setEnabled(flag);
		btnCommaStyle.setEnabled(flag);
		btnIncreaseDecimalStyle.setEnabled(flag);
		btnDecreaseDecimalStyle.setEnabled(flag);
		btnIncreaseIndent.setEnabled(flag);
		btnDecreaseIndent.setEnabled(flag);
		btnBorders.setEnabled(flag);
		btnFillColor.setEnabled(flag);
	}

	@Override
	public void setEnabled(final boolean flag) {
		comboFontName.setEnabled(flag);
		comboFontSize.setEnabled(flag);
		btnBold.setEnabled(flag);
		btnItalic.setEnabled(flag);
		btnUnderline.setEnabled(flag);

		btnCellMerge.setEnabled(flag);
		btnCurrency.setEnabled(flag);
		btnPercentStyle.setEnabled(flag);
		btnCommaStyle.setEnabled(flag);
		btnIncreaseDecimalStyle.setEnabled(flag);
		btnDecreaseDecimalStyle.setEnabled(flag);
		btnIncreaseIndent.setEnabled(flag);
		btnDecreaseIndent.setEnabled(flag);
		btnBorders.setEnabled(flag);
		btnFillColor.setEnabled(flag);
		btnFontColor.setEnabled(flag);
	}

	/**
	 * Fills the given border source in place. Type 0 sets all six lines, including the inner
	 * vertical and horizontal ones, to style 0 in black. Types 1 to 11 set only the lines named in
	 * their case, using style codes 6, 12 and 13, and leave the rest unset. Example: type 7 sets
	 * the top line to 6 and the bottom line to 13. Any other type leaves the source empty.
	 */
	private void makeBorderSouce(final int type, final CellFormatBorderSource cfs) {
		switch (type) {
		case 0:
			cfs.setTopLine(new CellLine((byte) 0, Color.black));
			cfs.setBottomLine(new CellLine((byte) 0, Color.black));
			cfs.setLeftLine(new CellLine((byte) 0, Color.black));
			cfs.setRightLine(new CellLine((byte) 0, Color.black));
			cfs.setVerticalLine(new CellLine((byte) 0,
					Color.black));
			cfs.setHorizontalLine(new CellLine((byte) 0,
					Color.black));
			break;
		case 1:
			cfs.setBottomLine(new CellLine((byte) 6, Color.black));
			break;
		case 2:
			cfs.setLeftLine(new CellLine((byte) 6, Color.black));
			break;
		case 3:
			cfs.setRightLine(new CellLine((byte) 6, Color.black));
			break;
		case 4:
			cfs.setBottomLine(new CellLine((byte) 13,
					Color.black));
			break;
		case 5:
			cfs.setBottomLine(new CellLine((byte) 12, Color.black));
			break;
		case 6:
			cfs.setTopLine(new CellLine((byte) 6, Color.black));
			cfs.setBottomLine(new CellLine((byte) 6,
					Color.black));
			break;
		case 7:
			cfs.setTopLine(new CellLine((byte) 6, Color.black));
			cfs.setBottomLine(new CellLine((byte) 13,
					Color.black));
			break;
		case 8:
			cfs.setTopLine(new CellLine((byte) 6, Color.black));
			cfs.setBottomLine(new CellLine((byte) 12, Color.black));
			break;
		case 9:
			cfs.setTopLine(new CellLine((byte) 6, Color.black));
			cfs.setBottomLine(new CellLine((byte) 6,
					Color.black));
			cfs.setLeftLine(new CellLine((byte) 6, Color.black));
			cfs.setRightLine(new CellLine((byte) 6, Color.black));
			cfs.setVerticalLine(new CellLine((byte) 6,
					Color.black));
			cfs.setHorizontalLine(new CellLine((byte) 6,
					Color.black));
			break;
		case 10:
			cfs.setTopLine(new CellLine((byte) 6, Color.black));
			cfs.setBottomLine(new CellLine((byte) 6,
					Color.black));
			cfs.setLeftLine(new CellLine((byte) 6, Color.black));
			cfs.setRightLine(new CellLine((byte) 6, Color.black));
			break;
		case 11:
			cfs.setTopLine(new CellLine((byte) 12, Color.black));
			cfs.setBottomLine(new CellLine((byte) 12, Color.black));
			cfs.setLeftLine(new CellLine((byte) 12, Color.black));
			cfs.setRightLine(new CellLine((byte) 12, Color.black));

			break;

		}
	}

	/**
	 * Returns the dialog's edited format only when isOkButton is set, and null otherwise; callers
	 * treat null as a cancel. The callers pass 2 for font colour, 3 for borders and 4 for fill as
	 * activeIndex.
	 */
	private CellFormatSource makeCellFormatMore(final int activeIndex) {

		final Sheet cSheet = calc.workView.view.workBook.currentSheet;
		final int ci = cSheet.columns.currentIndex;
		final int ri = cSheet.rows.currentIndex;

		// The dialog is seeded with the format shared by the current selection, and is also told
		// whether that selection is a single cell.
		final CellFormatSource cellFormatSource = cSheet.getFormatParts()
				.getCommonCellFormatSource(cSheet.currentSelection);

		 DialogFormatCells dlg = (DialogFormatCells)GarnoRiaDialogs.showDialog("DialogFormatCells",new Object[] {cellFormatSource,new Integer(activeIndex),new Boolean(cSheet.currentSelection.isOneCell())} );


		CellFormatSource cfs = null;

		if (dlg.isOkButton) {
			cfs = dlg.getCellFormatSource();
		}
		return cfs;
	}

	@Override
	public void statusChangedGained(final TUIStatusChangeEvent e) {
		// The event source must be a GarnoRiaUIProperties, otherwise the cast throws.
		final GarnoRiaUIProperties tUIProperties = (GarnoRiaUIProperties) e.getSource();
		// Enable changes are applied before selection changes.
		final ToolBarFormatProperties changedProperties = tUIProperties
				.getToolBarFormatProperties();

		setEnableBtn(changedProperties);
		setSelectedBtn(changedProperties);

	}

	/**
	 * Only indexes whose value differs are touched; each new value is first recorded in thisValues
	 * and then applied to the mapped control. Indexes 0 to 17 map to controls, and any higher
	 * index is only recorded. thisValues must be at least as long as enableValues. Example: index
	 * 8 going from true to false disables the merge button.
	 */
	public void setEnableBtn(final ToolBarFormatProperties changedProperties) {
		final boolean[] enableValues = changedProperties.getEnableValue();
		final boolean[] thisValues = properties.getEnableValue();
		for (int i = 0; i < enableValues.length; i++) {
			if (thisValues[i] != enableValues[i]) {
				thisValues[i] = enableValues[i];

				switch (i) {
				case 0:
					comboFontName.setEnabled(thisValues[i]);
					break;
				case 1:
					comboFontSize.setEnabled(thisValues[i]);
					break;
				case 2:
					btnBold.setEnabled(thisValues[i]);
					break;
				case 3:
					btnItalic.setEnabled(thisValues[i]);
					break;
				case 4:
					btnUnderline.setEnabled(thisValues[i]);
					break;
				case 5:
					btnLeft.setEnabled(thisValues[i]);
					break;
				case 6:
					btnCenter.setEnabled(thisValues[i]);
					break;
				case 7:
					btnRight.setEnabled(thisValues[i]);
					break;
				case 8:
					btnCellMerge.setEnabled(thisValues[i]);
					break;
				case 9:
					btnCurrency.setEnabled(thisValues[i]);
					break;
				case 10:
					btnPercentStyle.setEnabled(thisValues[i]);
					break;
				case 11:
					btnCommaStyle.setEnabled(thisValues[i]);
					break;
				case 12:
					btnIncreaseDecimalStyle.setEnabled(thisValues[i]);
					break;
				case 13:
					btnDecreaseDecimalStyle.setEnabled(thisValues[i]);
					break;
				case 14:
					btnDecreaseIndent.setEnabled(thisValues[i]);
					break;
				case 15:
					btnIncreaseIndent.setEnabled(thisValues[i]);
					break;
				case 16:
					btnBorders.setEnabled(thisValues[i]);
					break;
				case 17:
					btnFillColor.setEnabled(thisValues[i]);
					break;
				}
			}
		}

	}

	/**
	 * Swing fires ActionEvents when a combo selection is set programmatically, so listeners are
	 * detached first; otherwise actionPerformed would push the mirrored values back to the sheet
	 * through FormatProcessor.
	 */
	private void setSelectedBtn(final ToolBarFormatProperties changedProperties) {
		final boolean[] selectedValues = changedProperties.getSelectedValue();
		final boolean[] thisSelectedValues = properties.getSelectedValue();

		removeListeners();
		for (int i = 0; i < selectedValues.length; i++) {
			// Every differing entry is recorded, but only indexes 2 to 7, the style and alignment
			// toggles, change a control.
			if (thisSelectedValues[i] != selectedValues[i]) {
				thisSelectedValues[i] = selectedValues[i];
				switch (i) {
				case 2:
					btnBold.setSelected(selectedValues[i]);
					break;
				case 3:
					btnItalic.setSelected(selectedValues[i]);
					break;
				case 4:
					btnUnderline.setSelected(selectedValues[i]);
					break;
				case 5:
					btnLeft.setSelected(selectedValues[i]);
					break;
				case 6:
					btnCenter.setSelected(selectedValues[i]);
					break;
				case 7:
					btnRight.setSelected(selectedValues[i]);
					break;
				}
			}
		}

		String thisFontIndex = properties.getFontNameIndex();
		thisFontIndex = changedProperties.getFontNameIndex();
		// The combo is not editable, so a name missing from the list leaves the current selection
		// unchanged.
		comboFontName.setSelectedItem(thisFontIndex);

		int thisFontSizeIndex = (int) properties.getFontSizeIndex();
		thisFontSizeIndex = (int) changedProperties.getFontSizeIndex();
		// The size value is turned into item text, so 14 selects the entry "14".
		final String s = String.valueOf(thisFontSizeIndex);
		comboFontSize.setSelectedItem(s);
		// The second removeListeners clears any registration made in the meantime, so addListeners
		// leaves exactly one per control.
		removeListeners();
		addListeners();

	}

	/**
	 * Applies only false entries, because controls start out enabled; true entries cause no
	 * change. Font name is then selected by item value and font size by list position, and the
	 * final addListeners call is the one that registers listeners during construction.
	 */
	public void initStatusComponentByProperties() {
		final boolean[] enableValues = properties.getEnableValue();
		removeListeners();
		for (int i = 0; i < enableValues.length; i++) {
			if (!enableValues[i]) {

				switch (i) {
				case 0:
					comboFontName.setEnabled(enableValues[i]);
					break;
				case 1:
					comboFontSize.setEnabled(enableValues[i]);
					break;
				case 2:
					btnBold.setEnabled(enableValues[i]);
					break;
				case 3:
					btnItalic.setEnabled(enableValues[i]);
					break;
				case 4:
					btnUnderline.setEnabled(enableValues[i]);
					break;
				case 5:
					btnLeft.setEnabled(enableValues[i]);
					break;
				case 6:
					btnCenter.setEnabled(enableValues[i]);
					break;
				case 7:
					btnRight.setEnabled(enableValues[i]);
					break;
				case 8:
					btnCellMerge.setEnabled(enableValues[i]);
					break;
				case 9:
					btnCurrency.setEnabled(enableValues[i]);
					break;
				case 10:
					btnPercentStyle.setEnabled(enableValues[i]);
					break;
				case 11:
					btnCommaStyle.setEnabled(enableValues[i]);
					break;
				case 12:
					btnIncreaseDecimalStyle.setEnabled(enableValues[i]);
					break;
				case 13:
					btnDecreaseDecimalStyle.setEnabled(enableValues[i]);
					break;
				case 14:
					btnDecreaseIndent.setEnabled(enableValues[i]);
					break;
				case 15:
					btnIncreaseIndent.setEnabled(enableValues[i]);
					break;
				case 16:
					btnBorders.setEnabled(enableValues[i]);
					break;
				case 17:
					btnFillColor.setEnabled(enableValues[i]);
					break;
				}
			}
		}
		comboFontName.setSelectedItem(properties.getFontNameIndex());
		// Here the stored size value is used as a position; for example, 3 selects "11".
		comboFontSize.setSelectedIndex((int) properties.getFontSizeIndex());
		addListeners();
	}

	/**
	 * The same flag goes to both colour popups, fill and font alike.
	 */
	public void setColorEnable(final boolean isEnable) {
		btnFillColor.setIsPanelUsed(isEnable);
		btnFontColor.setIsPanelUsed(isEnable);

	}
}
