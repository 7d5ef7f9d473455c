/*
 * Builds and runs a Swing tab that edits the error bars of one chart data series. It has a
 * "display" group of four toggle buttons (both, plus, minus, none) and an "error amount" group of
 * five radio buttons with matching spinners and custom text fields. The constructor lays out every
 * control at fixed pixel positions and loads its text from a locale bundle. initializeDialogTab
 * fills the controls from the chart's stored error bar data, or from defaults. isValidData checks
 * the custom fields, and applyToChartElement turns the selections into numeric codes and passes
 * them to the series view.
 */
package jchart.ui.tab;

import com.dormedor.component.SICSpindle;

import java.awt.Rectangle;

import javax.swing.ButtonGroup;
import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JTextField;
import javax.swing.JToggleButton;
import javax.swing.SwingConstants;
import javax.swing.border.Border;
import javax.swing.border.TitledBorder;

import jchart.ChartElement;
import jchart.DataSeriesView;
import jchart.ErrorBarData;
import jchart.ErrorBarView;
import jchart.PictureExtent;
import jchart.ui.ChartMessage;
import jchart.ui.ChartResource;
import jchart.util.ImageUtility;
import jchart.util.NumericUtility;

import org.openjoffice.util.ResourceBundle;

public class ErrorBarTab extends TabPanel {

	/**
	 * Loaded once here for the current locale; changeMenuText reloads it, so a later locale change
	 * is picked up there.
	 */
	java.util.ResourceBundle bundle = ResourceBundle.getBundle("jchart/bundle/ErrorBarTabBundle", ChartResource.getLocale()); //$NON-NLS-1$
	Border border;
	TitledBorder titledBorder1;
	TitledBorder titledBorder2;
	JPanel panelDisplay = new JPanel();
	JPanel panelErrorAmount = new JPanel();
	JLabel labelPecentMark = new JLabel();
	SICSpindle cmpSpinFixedValue = new SICSpindle(0, Float.MAX_VALUE, 1.0f, true);
	SICSpindle cmpSpinPercent = new SICSpindle(0, Float.MAX_VALUE, 1.0f, true);
	SICSpindle cmpSpinStDev = new SICSpindle(0, Float.MAX_VALUE, 1.0f, true);
	JRadioButton radioBtnFixedValue = new JRadioButton();
	JRadioButton radioBtnPercent = new JRadioButton();
	JRadioButton radioBtnStDev = new JRadioButton();
	JRadioButton radioBtnStError = new JRadioButton();
	JRadioButton radioBtnCustom = new JRadioButton();
	JToggleButton tBtnIncludeBoth = new JToggleButton();
	JToggleButton tBtnIncludePlusValues = new JToggleButton();
	JToggleButton tBtnIncludeMinusValues = new JToggleButton();
	JToggleButton tBtnIncludeNone = new JToggleButton();
	JLabel labelIncludeBoth = new JLabel();
	JLabel labelIncludePlusValues = new JLabel();
	JLabel labelIncludeMinusValues = new JLabel();
	JLabel labelIncludeNone = new JLabel();

	JLabel labelPlusMark = new JLabel();
	JLabel labelMinusMark = new JLabel();
	JTextField textFieldCustomPlus = new JTextField();
	JTextField textFieldCustomMinus = new JTextField();
	/**
	 * Each group lets only one of its buttons be selected: four display toggles in the first
	 * group, five type radios in the second.
	 */
	ButtonGroup groupDisplay = new ButtonGroup();
	ButtonGroup groupType = new ButtonGroup();

	/**
	 * Any exception thrown while building the controls is caught and dropped, so construction
	 * never fails; on such an error the panel may be left partly built.
	 */
	public ErrorBarTab() {
		try
		{
			jbInit();
		}
		catch (Exception e)
		{
		}
	}

	private void jbInit() throws Exception
	{
		// With a null layout, nothing is sized automatically, so every child added below needs
		// explicit bounds or it will not show.
		this.setLayout(null);
		// Both titled borders must exist before changeMenuText runs at the end of jbInit, because
		// it calls setTitle on them.
		this.titledBorder1 = new TitledBorder(border, bundle
				.getString("display")); //$NON-NLS-1$
		this.titledBorder2 = new TitledBorder(border, bundle
				.getString("errorAmount")); //$NON-NLS-1$
		this.panelDisplay.setLayout(null);
		this.panelErrorAmount.setLayout(null);
		this.panelDisplay.setBorder(titledBorder1);
		this.panelErrorAmount.setBorder(titledBorder2);
		this.panelDisplay.setBounds(new Rectangle(15, 15, 224, 84));
		this.panelErrorAmount.setBounds(new Rectangle(15, 122, 224, 179));
		this.add(this.panelDisplay, null);
		this.add(this.panelErrorAmount, null);
		// The three spinners line up with the first three radio rows (y 23, 47, 71), so fixed
		// value, percent and standard deviation each sit beside their amount; standard error and
		// custom have no spinner.
		this.cmpSpinFixedValue.setBounds(new Rectangle(138, 23, 40, 23));
		this.cmpSpinPercent.setBounds(new Rectangle(138, 47, 40, 23));
		this.cmpSpinStDev.setBounds(new Rectangle(138, 71, 40, 23));
		this.cmpSpinFixedValue.setComponentBounds();
		this.cmpSpinPercent.setComponentBounds();
		this.cmpSpinStDev.setComponentBounds();
		this.panelErrorAmount.add(this.cmpSpinFixedValue, null);
		this.panelErrorAmount.add(this.cmpSpinStDev, null);
		this.panelErrorAmount.add(this.cmpSpinPercent, null);
		// Radio rows are 24 pixels apart (23, 47, 71, 95, 119); the custom row at 119 shares its
		// height with the plus text field, and the minus field sits on the next row at 143.
		this.radioBtnFixedValue.setBounds(new Rectangle(13, 23, 105, 23));
		this.radioBtnPercent.setBounds(new Rectangle(13, 47, 105, 23));
		this.radioBtnStDev.setBounds(new Rectangle(13, 71, 105, 23));
		this.radioBtnStError.setBounds(new Rectangle(13, 95, 105, 23));
		this.radioBtnCustom.setBounds(new Rectangle(13, 119, 105, 23));
		this.groupType.add(this.radioBtnFixedValue);
		this.groupType.add(this.radioBtnPercent);
		this.groupType.add(this.radioBtnStDev);
		this.groupType.add(this.radioBtnStError);
		this.groupType.add(this.radioBtnCustom);
		this.panelErrorAmount.add(this.radioBtnFixedValue, null);
		this.panelErrorAmount.add(this.radioBtnPercent, null);
		this.panelErrorAmount.add(this.radioBtnStDev, null);
		this.panelErrorAmount.add(this.radioBtnStError, null);
		this.panelErrorAmount.add(this.radioBtnCustom, null);
		// Captions sit under the toggles, which span y 15 to 50, and share their x positions: 12,
		// 65, 118 and 171, each 53 pixels apart.
		this.labelIncludeBoth.setBounds(new Rectangle(12, 53, 41, 19));
		this.labelIncludePlusValues.setBounds(new Rectangle(65, 53, 41, 19));
		this.labelIncludeMinusValues.setBounds(new Rectangle(118, 53, 41, 19));
		this.labelIncludeNone.setBounds(new Rectangle(171, 52, 41, 19));

		// Placed just right of the percent spinner, which ends at x 178, on the same row.
		this.labelPecentMark.setBounds(new Rectangle(181, 46, 19, 21));
		this.labelPlusMark.setBounds(new Rectangle(123, 119, 11, 21));
		this.labelMinusMark.setBounds(new Rectangle(123, 137, 11, 19));

		this.labelPecentMark.setText("%"); //$NON-NLS-1$
		this.labelPlusMark.setText("+"); //$NON-NLS-1$
		this.labelMinusMark.setText("_"); //$NON-NLS-1$
		this.labelIncludeNone.setHorizontalAlignment(SwingConstants.CENTER);
		this.labelIncludeMinusValues.setHorizontalAlignment(SwingConstants.CENTER);
		this.labelIncludePlusValues.setHorizontalAlignment(SwingConstants.CENTER);
		this.labelIncludeBoth.setHorizontalAlignment(SwingConstants.CENTER);
		this.panelErrorAmount.add(this.labelPlusMark, null);
		this.panelErrorAmount.add(this.labelMinusMark, null);
		this.tBtnIncludeBoth.setBounds(new Rectangle(12, 15, 41, 35));
		this.tBtnIncludePlusValues.setBounds(new Rectangle(65, 15, 41, 35));
		this.tBtnIncludeMinusValues.setBounds(new Rectangle(118, 15, 41, 35));
		this.tBtnIncludeNone.setBounds(new Rectangle(171, 15, 41, 35));
		this.tBtnIncludeBoth.setIcon(new ImageIcon(ImageUtility.getResource("errordisplayy_0.gif")));//$NON-NLS-1$
		this.tBtnIncludePlusValues.setIcon(new ImageIcon(ImageUtility.getResource("errordisplayy_1.gif")));//$NON-NLS-1$
		this.tBtnIncludeMinusValues.setIcon(new ImageIcon(ImageUtility.getResource("errordisplayy_2.gif")));//$NON-NLS-1$
		this.tBtnIncludeNone.setIcon(new ImageIcon(ImageUtility.getResource("errordisplayx_3.gif")));//$NON-NLS-1$
		this.groupDisplay.add(this.tBtnIncludeMinusValues);
		this.groupDisplay.add(this.tBtnIncludeBoth);
		this.groupDisplay.add(this.tBtnIncludePlusValues);
		this.groupDisplay.add(this.tBtnIncludeNone);
		this.panelDisplay.add(this.tBtnIncludeMinusValues, null);
		this.panelDisplay.add(this.tBtnIncludeBoth, null);
		this.panelDisplay.add(this.tBtnIncludePlusValues, null);
		this.panelDisplay.add(this.tBtnIncludeNone, null);
		this.panelDisplay.add(this.labelIncludeBoth, null);
		this.panelDisplay.add(this.labelIncludePlusValues, null);
		this.panelDisplay.add(this.labelIncludeMinusValues, null);
		this.panelDisplay.add(this.labelIncludeNone, null);
		this.textFieldCustomPlus.setBounds(new Rectangle(138, 119, 42, 21));
		this.textFieldCustomMinus.setBounds(new Rectangle(138, 143, 42, 21));
		this.panelErrorAmount.add(textFieldCustomMinus, null);
		this.panelErrorAmount.add(textFieldCustomPlus, null);
		this.panelErrorAmount.add(labelPecentMark, null);

		// Sets all translatable text, so the labels and radios get their captions here rather than
		// in the layout code above.
		this.changeMenuText(); // for translation
	}

	/**
	 * Finds the series the tab edits, whether it was opened on the series itself or on its error
	 * bar. An error bar is mapped back through its parent, cast to PictureExtent, by its series
	 * index. Any other element gives null, and both callers below use the result without a check.
	 */
	private DataSeriesView getDataSeriesView()
	{
		ChartElement ce = chartElement;
		if (ce instanceof DataSeriesView)
		{
			return (DataSeriesView) ce;
		}
		else if (ce instanceof ErrorBarView)
		{
			return ((PictureExtent) ce.getParent()).getDataSeriesView(((ErrorBarView) ce).getSeriesIndex());
		}
		return null;
	}

	public void initializeDialogTab()
	{
		ErrorBarView errorBarView = this.getDataSeriesView().getErrorBarView();
		// Defaults are set only when the series has no error bar yet; an existing bar shows its
		// stored display, type and amount.
		if (errorBarView == null)
		{
			this.tBtnIncludeNone.setSelected(true);
			this.radioBtnFixedValue.setSelected(true);
			// The default fixed amount is the value axis major unit, narrowed to float for the
			// spinner.
			this.cmpSpinFixedValue.setSpinValue((float) chartElement.getChart().getValueAxisOption().getMajorUnit());
			this.cmpSpinPercent.setSpinValue(5);
			this.cmpSpinStDev.setSpinValue(1);
			this.textFieldCustomPlus.setText(""); //$NON-NLS-1$
			this.textFieldCustomMinus.setText(""); //$NON-NLS-1$
		}
		else
		{
			// Every entry whose series index matches is applied in turn, so the last match wins;
			// if none match, the controls keep whatever they showed before.
			java.util.Vector table = chartElement.getChart().getChartTypeData().errorBarDataTable;
			for (int i = 0; i < table.size(); i++)
			{
				ErrorBarData data = (ErrorBarData) table.elementAt(i);
				if (data.getSeriesIndex() != errorBarView.getSeriesIndex())
					continue;
				byte include = data.getInclude(), type = data.getType();
				JToggleButton[] displayButtons = { this.tBtnIncludeBoth, this.tBtnIncludePlusValues, this.tBtnIncludeMinusValues };
				// Include code 1 selects Plus and 2 selects Minus; every other code falls back to
				// Both, slot 0. For example, include 2 selects displayButtons[2], the Minus
				// toggle.
				displayButtons[include == 1 || include == 2 ? include : 0].setSelected(true);
				JRadioButton[] typeButtons = { this.radioBtnFixedValue, this.radioBtnPercent, this.radioBtnStDev, this.radioBtnStError, this.radioBtnCustom };
				// Type codes 0 to 3 index the radios directly, and any other value maps to Custom
				// in slot 4. For example, type 7 selects radioBtnCustom.
				typeButtons[type >= 0 && type < 4 ? type : 4].setSelected(true);
				SICSpindle[] amountSpins = { this.cmpSpinFixedValue, this.cmpSpinPercent, this.cmpSpinStDev };
				// Only types 0 to 2 have a spinner to fill; type 3 carries no amount, and any
				// other type fills the two custom fields. For example, type 1 with amount 10 shows
				// 10 in the percent spinner.
				if (type >= 0 && type < 3)
					amountSpins[type].setSpinValue((float) data.getAmount());
				else if (type != 3)
				{
					// The minus amount is stored negated, so it is shown as typed.
					this.textFieldCustomPlus.setText(String.valueOf(data.getAmount()));
					this.textFieldCustomMinus.setText(String.valueOf(-data.getMinusValue()));
				}
			}
		}
	}

	/**
	 * The toggles show only icons, and the %, + and _ marks are fixed strings, so only border
	 * titles, captions and radio labels come from the bundle.
	 */
	public void changeMenuText()
	{
		this.bundle = ResourceBundle.getBundle("jchart/bundle/ErrorBarTabBundle", ChartResource.getLocale()); //$NON-NLS-1$
		this.titledBorder1.setTitle(this.bundle.getString("display")); //$NON-NLS-1$
		this.titledBorder2.setTitle(this.bundle.getString("errorAmount")); //$NON-NLS-1$

		this.labelIncludeBoth.setText(this.bundle.getString("both")); //$NON-NLS-1$
		this.labelIncludePlusValues.setText(this.bundle.getString("plus")); //$NON-NLS-1$
		this.labelIncludeMinusValues.setText(this.bundle.getString("minus")); //$NON-NLS-1$
		this.labelIncludeNone.setText(this.bundle.getString("none")); //$NON-NLS-1$

		this.radioBtnFixedValue.setText(this.bundle.getString("fixedValue")); //$NON-NLS-1$
		this.radioBtnPercent.setText(this.bundle.getString("percent")); //$NON-NLS-1$
		this.radioBtnStDev.setText(this.bundle.getString("standardDeviation")); //$NON-NLS-1$
		this.radioBtnStError.setText(this.bundle.getString("standardError")); //$NON-NLS-1$
		this.radioBtnCustom.setText(this.bundle.getString("custom")); //$NON-NLS-1$
	}

	/**
	 * Checks the text fields only while Custom is selected; otherwise it returns true whatever
	 * they contain. A null result from getValidDouble means invalid. The plus field is checked
	 * first, so if both fields are bad, only the plus field is selected and focused.
	 */
	public boolean isValidData()
	{
		Double customPlus = NumericUtility.getValidDouble(this.textFieldCustomPlus.getText());
		Double customMinus = NumericUtility.getValidDouble(this.textFieldCustomMinus.getText());
		boolean isSelected = this.radioBtnCustom.isSelected();

		if (customPlus == null && isSelected)
		{
			ChartMessage.show(ChartMessage.INVALID_NUMBER);
			this.textFieldCustomPlus.selectAll();
			this.textFieldCustomPlus.requestFocus();
			return false;
		}
		else if (customMinus == null && isSelected)
		{
			ChartMessage.show(ChartMessage.INVALID_NUMBER);
			this.textFieldCustomMinus.selectAll();
			this.textFieldCustomMinus.requestFocus();
			return false;
		}
		return true;
	}

	/**
	 * Turns the current selections into codes and passes them to the series view. The custom
	 * branch parses the text fields with Double.parseDouble, which throws NumberFormatException on
	 * unparsable text, so isValidData should be called first.
	 */
	public void applyToChartElement()
	{
		DataSeriesView dsv = this.getDataSeriesView();
		byte errorDisplay;
		// Type codes are 0 fixed, 1 percent, 2 standard deviation, 3 standard error and 4 from
		// the else branch, which reads the two custom fields.
		byte errorType;
		double amount = 0d, minusValue = 0d;

		// set error display
		if (this.tBtnIncludeBoth.isSelected())
		{
			errorDisplay = 0;
		}
		else if (this.tBtnIncludePlusValues.isSelected())
		{
			errorDisplay = 1;
		}
		else if (this.tBtnIncludeMinusValues.isSelected())
		{
			errorDisplay = 2;
		}
		else
		{
			errorDisplay = 3;
		}

		// set error type
		if (this.radioBtnFixedValue.isSelected())
		{
			errorType = 0;
			amount = this.cmpSpinFixedValue.getSpinValue();
		}
		else if (this.radioBtnPercent.isSelected())
		{
			errorType = 1;
			amount = this.cmpSpinPercent.getSpinValue();
		}
		else if (this.radioBtnStDev.isSelected())
		{
			errorType = 2;
			amount = this.cmpSpinStDev.getSpinValue();
		}
		else if (this.radioBtnStError.isSelected())
		{
			errorType = 3;
		}
		else
		{
			errorType = 4;
			amount = Double.parseDouble(this.textFieldCustomPlus.getText());
			// The minus value is stored negated, the reverse of the read in initializeDialogTab.
			// For example, typing 2 stores -2.0.
			minusValue = Double.parseDouble(this.textFieldCustomMinus.getText()) * -1;
		}
		dsv.setErrorBarView(true, errorDisplay, errorType, amount, minusValue);
	}

}
