/*
 * Title tab that edits the chart title and the item and value axis titles, feeding them to a
 * preview through PreviewChartContainer. initializeDialogTab keeps a reference to a
 * PropertiesChartOption and loads the three texts from it. Whenever any of the five text fields
 * gains focus, setPreviewChartProperties writes the three texts back into that same object and
 * notifies the container's listeners. Label texts come from a resource bundle for the locale given
 * to the constructor or to setComponentTexts.
 */
package jchart.ui.dialog;

import java.awt.Rectangle;
import java.awt.event.FocusEvent;
import java.util.Locale;
import java.util.ResourceBundle;

import javax.swing.JLabel;
import javax.swing.JTextField;

import jchart.ui.PropertiesChartOption;
import jchart.ui.preview.PreviewChartContainer;

public class DialogChartOptionTitleTab2 extends PreviewChartContainer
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
	 * Shared with the caller and written on every focus gain. It must be set by
	 * initializeDialogTab before any field gains focus, because setPreviewChartProperties
	 * dereferences it.
	 */
	PropertiesChartOption pco;

	public DialogChartOptionTitleTab2(Locale locale)
	{
		try
		{
			// Exceptions while building are swallowed, but the label texts are still set
			// afterwards for the given locale.
			jbInit();
		} catch (Exception e)
		{
		}
		setComponentTexts(locale);
	}

	private void jbInit() throws Exception
	{
		this.setLayout(null);

		textFieldItemAxisTitle.setNextFocusableComponent(textFieldValueAxisTitle);
		textFieldValueAxisTitle.setNextFocusableComponent(textFieldChartTitle);
		textFieldChartTitle.setNextFocusableComponent(textFieldItemAxisTitle);
		// Uses the same absolute layout as DialogChartOptionTitleTab: rows 38 pixels apart, with
		// each field 20 pixels below its label.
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
		// The second-axis fields are disabled, and setUp adds only the three title rows to this
		// container.
		textFieldSecondItemAxisTitle.setEnabled(false);
		textFieldSecondValueAxisTitle.setEnabled(false);

		setUp();
		addListeners();
	}

	private void setUp()
	{
		this.add(labelChartTitle);
		this.add(textFieldChartTitle);
		this.add(labelItemAxisTitle);
		this.add(textFieldItemAxisTitle);
		this.add(labelValueAxisTitle);
		this.add(textFieldValueAxisTitle);
	}

	private void addListeners()
	{
		textFieldItemAxisTitle.addFocusListener(new java.awt.event.FocusAdapter()
		{
			public void focusGained(FocusEvent e)
			{
				setPreviewChartProperties();
			}
		});
		textFieldChartTitle.addFocusListener(new java.awt.event.FocusAdapter()
		{
			public void focusGained(FocusEvent e)
			{
				setPreviewChartProperties();
			}
		});

		textFieldValueAxisTitle.addFocusListener(new java.awt.event.FocusAdapter()
		{
			public void focusGained(FocusEvent e)
			{
				setPreviewChartProperties();
			}
		});
		textFieldSecondItemAxisTitle.addFocusListener(new java.awt.event.FocusAdapter()
		{
			public void focusGained(FocusEvent e)
			{
				setPreviewChartProperties();
			}
		});

		textFieldSecondValueAxisTitle.addFocusListener(new java.awt.event.FocusAdapter()
		{
			public void focusGained(FocusEvent e)
			{
				setPreviewChartProperties();
			}
		});
	}

	public void initializeDialogTab(PropertiesChartOption pco)
	{
		this.pco = pco;
		textFieldChartTitle.setText(pco.getChartTitle());
		textFieldItemAxisTitle.setText(pco.getXAxisTitle());
		textFieldValueAxisTitle.setText(pco.getYAxisTitle());
	}

	public void setPreviewChartProperties()
	{
		// Copies the three title texts into the shared options object, then notifies the
		// container's listeners. The second-axis fields are not copied.
		pco.setChartTitle(textFieldChartTitle.getText());
		pco.setXAxisTitle(textFieldItemAxisTitle.getText());
		pco.setYAxisTitle(textFieldValueAxisTitle.getText());

		super.notifyListeners();
	}

	public void setComponentTexts(Locale locale)
	{
		ResourceBundle bundle = org.openjoffice.util.ResourceBundle.getBundle("jchart/bundle/DialogChartOptionBundle", locale);
		labelChartTitle.setText(bundle.getString("chartTitle"));
		labelItemAxisTitle.setText(bundle.getString("xAxisTitle"));
		labelValueAxisTitle.setText(bundle.getString("yAxisTitle"));
		labelSecondItemAxisTitle.setText(bundle.getString("secondXTitle"));
		labelSecondValueAxisTitle.setText(bundle.getString("secondYTitle"));
	}

	/**
	 * Places the preview to the right of the fields, which end at x = 20 + 160 = 180. The preview
	 * spans x 220 to 447 and y 10 to 188.
	 */
	public Rectangle getPreviewChartPanelBounds()
	{
		return new Rectangle(220, 10, 227, 178);
	}
}
