/*
 * Modal dialog variant that takes its locale from the caller instead of reading ChartResource, and
 * exposes its pattern and data-label tabs through getters. Only the pattern tab is placed in the
 * tab pane. updateLocale relabels the dialog and forwards the locale to both tabs whenever it
 * changes.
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

import jchart.ui.tab.DataLabelTab;
import jchart.ui.tab.PatternTab;

public class DialogDataElementViewFormat1 extends ChartDialog implements CDialog
{
	JPanel contentPane;

	JTabbedPane tabPaneMain = new JTabbedPane();

	PatternTab tabPattern;
	DataLabelTab tabDataLabel;

	/**
	 * Starts as null, so the constructor's updateLocale call applies the texts for any non-null
	 * locale. The comparison is by reference.
	 */
	public Locale currentLocale;

	public DialogDataElementViewFormat1(Frame owner,Locale locale)
	{
		super(owner, true);
		tabPattern = new PatternTab(locale,PatternTab.AREA_MODE);
		tabDataLabel = new DataLabelTab(locale);
		try
		{
			jbInit();
		}
		catch (Exception e)
		{
		}
		updateLocale(locale);
		setResizable(false);
		this.setLocationRelativeTo(owner);
	}

	/**
	 * Only relocalizes. It neither shows the dialog nor resets tab contents, so visible() is
	 * needed to display it.
	 */
	public void call(Object[] args)
	{
		// args[1] holds the locale
		updateLocale((Locale)args[1]);
	}

	public void visible()
	{
		this.setVisible(true);
	}

	private void jbInit() throws Exception
	{
		contentPane = (JPanel) this.getContentPane();
		contentPane.setLayout(null);
		this.setSize(new Dimension(469, 426));
		tabPaneMain.setBounds(new Rectangle(15, 15, 432, 342));
		buttonOk.setBounds(new Rectangle(259, 366, 90, 20));
		buttonCancel.setBounds(new Rectangle(357, 366, 90, 20));
		setUp();
		addListeners();
	}

	private void setUp()
	{
		contentPane.add(tabPaneMain, null);
		// Inserts the pattern tab at index 0. Its title is set by updateLocale through
		// setTitleAt(0).
		tabPaneMain.add(tabPattern,0);
		contentPane.add(buttonCancel, null);
		contentPane.add(buttonOk, null);
	}

	private void addListeners()
	{
		buttonOk.addActionListener(new java.awt.event.ActionListener()
		{
			public void actionPerformed(ActionEvent e)
			{
				actionFinish();
			}
		});
		buttonCancel.addActionListener(new java.awt.event.ActionListener()
		{
			public void actionPerformed(ActionEvent e)
			{
				actionCancel();
			}
		});
	}

	public void initializeDialog()
	{

	}

	private void updateLocale(Locale locale)
	{
		if (currentLocale == locale)
			return;
		currentLocale = locale; 
		ResourceBundle bundle = org.openjoffice.util.ResourceBundle.getBundle("jchart/bundle/DialogBundle", locale);
		this.setTitle(bundle.getString("dataElement"));
		tabPaneMain.setTitleAt(0, bundle.getString("patternTab"));
		buttonOk.setText(bundle.getString("ok"));
		buttonCancel.setText(bundle.getString("cancel"));
		// The data-label tab is localized too, even though it is not in the tab pane, so the panel
		// returned by getDataLabelTab matches the dialog's locale.
		tabPattern.updateLocale(locale);
		tabDataLabel.updateLocale(locale);
	}

	void buttonOk_actionPerformed(ActionEvent e)
	{
		actionFinish();
	}

	void buttonCancel_actionPerformed(ActionEvent e)
	{
		actionCancel();
	}

	public PatternTab getPatternTab()
	{
		return tabPattern;
	}

	public DataLabelTab getDataLabelTab()
	{
		return tabDataLabel;
	}
}
