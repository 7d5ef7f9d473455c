/*
 * Edits the chart title and the item (X) and value (Y) axis titles in a tab panel. Whenever a text
 * field gains focus, its listener pushes the current texts of all three title fields into the live
 * chart and repaints the shared preview panel in DialogChartOption. An edit therefore lands once
 * focus moves on to another field. initializeDialogTab fills the fields from the current
 * ChartOption or from a PropertiesChartOption, applyToChartElement writes them to the Chart, and
 * setChartOption copies them into a given option.
 */
package jchart.ui.dialog;

import java.awt.Rectangle;
import java.awt.event.FocusEvent;
import java.util.ResourceBundle;

import javax.swing.JLabel;
import javax.swing.JTextField;

import jchart.Chart;
import jchart.ChartOption;
import jchart.ChartType;
import jchart.ui.ChartResource;
import jchart.ui.PropertiesChartOption;
import jchart.ui.tab.TabPanel;

public class DialogChartOptionTitleTab extends TabPanel
{
	JLabel labelChartTitle = new JLabel();
	JLabel labelItemAxisTitle = new JLabel();
	JLabel labelValueAxisTitle = new JLabel();
	JLabel labelSecondItemAxisTitle = new JLabel();
	JLabel labelSecondValueAxisTitle = new JLabel();
	JTextField textFieldChartTitle = new JTextField();
	JTextField textFieldItemAxisTitle = new JTextField();
	JTextField textFieldValueAxisTitle = new JTextField();
	JTextField textFieldSecondItemAxisTitle = new JTextField();
	JTextField textFieldSecondValueAxisTitle = new JTextField();

	/**
	 * Any exception from building the components is swallowed, so a failure leaves a partly built
	 * panel.
	 */
	public DialogChartOptionTitleTab()
	{
		try
		{
			jbInit();
		} catch (Exception e)
		{
		}
	}

	private void jbInit() throws Exception
	{
		// With a null layout every component sits at the absolute bounds set below. Rows repeat
		// every 38 pixels: a label at y 6 with height 20, its field at 6 + 20 = 26 with height 18,
		// ending at 44 where the next label starts.
		this.setLayout(null);
		textFieldItemAxisTitle.addFocusListener(new java.awt.event.FocusAdapter()
		{
			public void focusGained(FocusEvent e)
			{
				applyToChartElement();
				DialogChartOption.panelPreview.repaint();
			}
		});
		textFieldChartTitle.addFocusListener(new java.awt.event.FocusAdapter()
		{
			public void focusGained(FocusEvent e)
			{
				applyToChartElement();
				DialogChartOption.panelPreview.repaint();
			}
		});
		textFieldValueAxisTitle.addFocusListener(new java.awt.event.FocusAdapter()
		{
			public void focusGained(FocusEvent e)
			{
				applyToChartElement();
				DialogChartOption.panelPreview.repaint();
			}
		});
		textFieldSecondItemAxisTitle.addFocusListener(new java.awt.event.FocusAdapter()
		{
			public void focusGained(FocusEvent e)
			{
				applyToChartElement();
				DialogChartOption.panelPreview.repaint();
			}
		});
		textFieldSecondValueAxisTitle.addFocusListener(new java.awt.event.FocusAdapter()
		{
			public void focusGained(FocusEvent e)
			{
				applyToChartElement();
				DialogChartOption.panelPreview.repaint();
			}
		});
		// The three title fields form a focus cycle: item axis, then value axis, then chart title,
		// then back to item axis. The second-axis fields are outside it.
		textFieldItemAxisTitle.setNextFocusableComponent(textFieldValueAxisTitle);
		textFieldValueAxisTitle.setNextFocusableComponent(textFieldChartTitle);
		textFieldChartTitle.setNextFocusableComponent(textFieldItemAxisTitle);
		// Only the three title rows are added. The second-axis labels and fields get bounds and
		// are disabled below, but they are not added to this panel.
		this.add(labelChartTitle, null);
		this.add(textFieldChartTitle, null);
		this.add(labelItemAxisTitle, null);
		this.add(textFieldItemAxisTitle, null);
		this.add(labelValueAxisTitle, null);
		this.add(textFieldValueAxisTitle, null);
		labelChartTitle.setBounds(new Rectangle(5, 6, 150, 20));
		labelItemAxisTitle.setBounds(new Rectangle(5, 44, 150, 20));
		labelValueAxisTitle.setBounds(new Rectangle(5, 82, 150, 20));
		labelSecondItemAxisTitle.setBounds(new Rectangle(5, 120, 150, 20));
		labelSecondValueAxisTitle.setBounds(new Rectangle(5, 158, 150, 20));
		textFieldChartTitle.setBounds(new Rectangle(20, 26, 160, 18));
		textFieldItemAxisTitle.setBounds(new Rectangle(20, 64, 160, 18));
		textFieldValueAxisTitle.setBounds(new Rectangle(20, 102, 160, 18));
		textFieldSecondItemAxisTitle.setBounds(new Rectangle(20, 140, 160, 18));
		textFieldSecondValueAxisTitle.setBounds(new Rectangle(20, 178, 160, 18));
		textFieldSecondItemAxisTitle.setEnabled(false);
		textFieldSecondValueAxisTitle.setEnabled(false);
		changeMenuText();
	}

	public void initializeDialogTab()
	{
		// Returns without touching the fields when there is no option, so they keep their previous
		// text.
		ChartOption chartOption = this.getChartOption();
		if (chartOption == null)
			return;
		textFieldChartTitle.setText(chartOption.getChartTitle());
		textFieldItemAxisTitle.setText(chartOption.getXAxisTitle());
		textFieldValueAxisTitle.setText(chartOption.getYAxisTitle());
		ChartType ct = this.getChartType();
		// Each axis field and its label is enabled only when the chart type allows an X or a Y
		// title.
		textFieldItemAxisTitle.setEnabled(ct.isEnableToHaveXTitle());
		textFieldValueAxisTitle.setEnabled(ct.isEnableToHaveYTitle());
		labelItemAxisTitle.setEnabled(ct.isEnableToHaveXTitle());
		labelValueAxisTitle.setEnabled(ct.isEnableToHaveYTitle());
	}

	/**
	 * Fills the texts only. Unlike the no-argument version, it leaves the enabled state as it is.
	 */
	public void initializeDialogTab(PropertiesChartOption pco)
	{
		textFieldChartTitle.setText(pco.getChartTitle());
		textFieldItemAxisTitle.setText(pco.getXAxisTitle());
		textFieldValueAxisTitle.setText(pco.getYAxisTitle());
	}

	public void applyToChartElement()
	{
		ChartOption chartOption = this.getChartOption();
		// Skips the update when all three texts already match the option. If the option or any of
		// its titles is null, the comparison throws, the exception is caught and the chart is
		// updated anyway.
		try
		{
			if (chartOption.getChartTitle().compareTo(textFieldChartTitle.getText()) == 0 && chartOption.getXAxisTitle().compareTo(textFieldItemAxisTitle.getText()) == 0 && chartOption.getYAxisTitle().compareTo(textFieldValueAxisTitle.getText()) == 0)
				return;
		} catch (Exception e)
		{
		}
		Chart chart = this.getChart();
		// Writes all three titles even when only one changed, then marks the chart with
		// setInit(true).
		chart.applyChartTitle(textFieldChartTitle.getText());
		chart.applyXAxisTitle(textFieldItemAxisTitle.getText());
		chart.applyYAxisTitle(textFieldValueAxisTitle.getText());
		chart.setInit(true);
	}

	/**
	 * Mutates the option passed in and returns that same object.
	 */
	public ChartOption setChartOption(ChartOption chartOption)
	{
		chartOption.setChartTitle(textFieldChartTitle.getText());
		chartOption.setXAxisTitle(textFieldItemAxisTitle.getText());
		chartOption.setYAxisTitle(textFieldValueAxisTitle.getText());
		return chartOption;
	}

	public void changeMenuText()
	{
		// Labels follow the locale that ChartResource reports at call time.
		ResourceBundle bundle = org.openjoffice.util.ResourceBundle.getBundle("jchart/bundle/DialogChartOptionBundle", ChartResource.getLocale());
		labelChartTitle.setText(bundle.getString("chartTitle"));
		labelItemAxisTitle.setText(bundle.getString("xAxisTitle"));
		labelValueAxisTitle.setText(bundle.getString("yAxisTitle"));
		labelSecondItemAxisTitle.setText(bundle.getString("secondXTitle"));
		labelSecondValueAxisTitle.setText(bundle.getString("secondYTitle"));
	}
}
