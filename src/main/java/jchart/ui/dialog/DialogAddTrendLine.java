/*
 * Shows a two-tab dialog for one trend line, with a type tab at index 0 and an options tab at
 * index 1, both sharing one PropertiesTrendLineData. initializeDialog hands that object to both
 * tabs and fills them, and applyToProperties has each tab write its controls back into it. OK and
 * Cancel go to the inherited actionFinish and actionCancel, and texts come from DialogBundle for
 * the current locale.
 */
package jchart.ui.dialog;

import java.awt.Dimension;
import java.awt.Frame;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.util.Locale;
import java.util.ResourceBundle;

import javax.swing.JPanel;
import javax.swing.JTabbedPane;

import jchart.ui.PropertiesTrendLineData;
import jchart.ui.tab.TrendLineOptionsTab2;
import jchart.ui.tab.TrendLineTypeTab2;

public class DialogAddTrendLine  extends ChartDialog implements CDialog 
{
	// For trend and options.
	PropertiesTrendLineData properties;
	
	JPanel contentPane;
  	JTabbedPane tabPaneMain = new JTabbedPane();
	TrendLineTypeTab2 tabTrendLineType;	// custom tab
	TrendLineOptionsTab2 tabTrendLineOptions;	// custom tab 
	Locale currentLocale;

	public DialogAddTrendLine(Frame owner, Locale locale) 
	{
		super(owner, true);
		// The tabs must exist before jbInit, whose setUp inserts them into the tab pane.
		tabTrendLineType = new TrendLineTypeTab2(locale);
		tabTrendLineOptions = new TrendLineOptionsTab2(locale);
		
		try 
		{
			jbInit();
		} 
		catch (Exception e) 
		{
			e.printStackTrace();
		}
		
		updateLocale(locale); // update text on dialog. 
		setResizable(false);
		setLocationRelativeTo(owner);
	}

	public void call(Object[] args) 
	{
		// Takes the locale from the second element, so args needs at least two entries and args[1]
		// must be a Locale, or an ArrayIndexOutOfBoundsException or ClassCastException follows.
		updateLocale((Locale)args[1]);
	}

	public void visible() 
	{
		setVisible(true);
	}

	private void jbInit() throws Exception 
	{
		contentPane = (JPanel) this.getContentPane();
		contentPane.setLayout(null);
		this.setSize(new Dimension(469, 426));
		tabPaneMain.setBounds(new Rectangle(15, 15, 432, 342));

		buttonCancel.setBounds(new Rectangle(357, 366, 90, 20));
		buttonOk.setBounds(new Rectangle(259, 366, 90, 20));
		setUp();
		addListeners();
	}

	private void setUp() 
	{
		contentPane.add(tabPaneMain, null);

		// Set each tab pane.
		tabPaneMain.add(tabTrendLineType, 0);
		// Fixed indices 0 and 1; the setTitleAt calls in updateLocale depend on this order.
		tabPaneMain.add(tabTrendLineOptions, 1);
		
		contentPane.add(buttonCancel, null);
		contentPane.add(buttonOk, null);
	}

	private void addListeners() 
	{
		buttonOk.addActionListener(new java.awt.event.ActionListener() 
		{
			public void actionPerformed(ActionEvent e) 
			{
				DialogAddTrendLine.this.actionFinish();
			}
		});
		buttonCancel.addActionListener(new java.awt.event.ActionListener() 
		{
			public void actionPerformed(ActionEvent e) 
			{
				DialogAddTrendLine.this.actionCancel();
			}
		});
	}

	private void updateLocale(Locale locale) 
	{
		// Reference comparison, as in the other dialogs; the first call proceeds because
		// currentLocale starts null.
		if (currentLocale == locale)
			return; // No action.

		currentLocale = locale;

		ResourceBundle bundle = org.openjoffice.util.ResourceBundle.getBundle("jchart/bundle/DialogBundle", currentLocale);

		this.setTitle(bundle.getString("trendLine"));
		tabPaneMain.setTitleAt(0, bundle.getString("typeTab"));
  		tabPaneMain.setTitleAt(1, bundle.getString("optionTab"));
  		
		
		buttonOk.setText(bundle.getString("ok"));
		buttonCancel.setText(bundle.getString("cancel"));

		// Update language of each tab panel.
		tabTrendLineOptions.setComponentTexts(currentLocale);
		// Each tab loads its own texts for the locale.
		tabTrendLineType.setComponentTexts(currentLocale);
	}

	// Initialize tab panels with the given properties.
	public void initializeDialog(PropertiesTrendLineData properties)
	{
		this.properties = properties;
		tabTrendLineType.setProperties(this.properties);
		tabTrendLineOptions.setProperties(this.properties);
		
		// Assign data to each tab panel for visualization.
		tabTrendLineType.initializeDialogTab();
		// Both tabs receive the properties before either is filled from them.
		tabTrendLineOptions.initializeDialogTab();
	}
	
	// Save data to model. (Apply data in ui to properties in ui)
	public void applyToProperties()
	{
		// Type tab writes first, then the options tab, both into the shared properties object.
		tabTrendLineType.applyToProperties();
		tabTrendLineOptions.applyToProperties();
	}
}
