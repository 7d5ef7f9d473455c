/*
 * Modal dialog for formatting the chart element that ChartProcessor reports as processed, with a
 * pattern tab and a disabled data-label tab. The constructor builds the layout with texts from the
 * dialog bundle. call rereads the processed element, refreshes the texts and both tabs, and shows
 * the dialog. OK disposes the dialog and repaints the element's whole chart, while Cancel goes to
 * the inherited actionCancel.
 */
package jchart.ui.dialog;

import java.awt.Dimension;
import java.awt.Frame;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.util.Locale;
import java.util.ResourceBundle;

import javax.swing.JButton;
import javax.swing.JPanel;
import javax.swing.JTabbedPane;

import jchart.ChartElement;
import jchart.ChartProcessor;
import jchart.ui.ChartResource;
import jchart.ui.tab.DataLabelTab;
import jchart.ui.tab.PatternTab;

public class DialogDataElementViewFormat extends ChartDialog implements CDialog
{
	ChartElement chartElement;
	JPanel contentPane;

	JTabbedPane tabPaneMain = new JTabbedPane();
	PatternTab tabPattern;
	DataLabelTab tabDataLabel;

	JButton buttonOk = new JButton();
	JButton buttonCancel = new JButton();

	/**
	 * changeMenuText compares this by reference with ChartResource.getLocale() and relabels only
	 * when they differ.
	 */
	public Locale currentLocale = ChartResource.getLocale();

	public DialogDataElementViewFormat(Frame owner)
	{
		super(owner, true);
		chartElement = ChartProcessor.getProcessedChartElement();
		// Both tabs are created before jbInit because jbInit adds them to the tab pane.
		tabPattern = new PatternTab(PatternTab.AREA_MODE);
		tabDataLabel = new DataLabelTab(currentLocale);

		try
		{
			jbInit();
		} catch (Exception e)
		{
		}
		initializeDialog();
		setResizable(false);
		this.setLocationRelativeTo(owner);
	}

	public void call(Object[] args)
	{
		// Rereads the processed element on each call, then refreshes the texts and both tabs
		// before showing.
		chartElement = ChartProcessor.getProcessedChartElement();
		initializeDialog();
		setVisible(true);
	}

	public void visible()
	{
		this.setVisible(true);
	}

	private void jbInit() throws Exception
	{
		ResourceBundle bundle = org.openjoffice.util.ResourceBundle.getBundle("jchart/bundle/DialogBundle", currentLocale);
		contentPane = (JPanel) this.getContentPane();
		contentPane.setLayout(null);
		this.setSize(new Dimension(469, 426));
		this.setTitle(bundle.getString("dataElement"));
		tabPaneMain.setBounds(new Rectangle(15, 15, 432, 342));
		buttonOk.setText(bundle.getString("ok"));
		buttonOk.setBounds(new Rectangle(259, 366, 90, 20));
		buttonOk.addActionListener(new java.awt.event.ActionListener()
		{
			public void actionPerformed(ActionEvent e)
			{
				buttonOk_actionPerformed(e);
			}
		});
		buttonCancel.setText(bundle.getString("cancel"));
		buttonCancel.setBounds(new Rectangle(357, 366, 90, 20));
		buttonCancel.addActionListener(new java.awt.event.ActionListener()
		{
			public void actionPerformed(ActionEvent e)
			{
				buttonCancel_actionPerformed(e);
			}
		});
		tabPaneMain.add(tabPattern, bundle.getString("patternTab"));
		tabPaneMain.add(tabDataLabel, bundle.getString("dataLabelTab"));
		contentPane.add(tabPaneMain, null);
		contentPane.add(buttonCancel, null);
		contentPane.add(buttonOk, null);
		tabPaneMain.setEnabledAt(1, false);// disable DataLabel tab
	}

	private void changeMenuText()
	{
		if (currentLocale == ChartResource.getLocale())
			return;
		currentLocale = ChartResource.getLocale();
		ResourceBundle bundle = org.openjoffice.util.ResourceBundle.getBundle("jchart/bundle/DialogBundle", currentLocale);
		this.setTitle(bundle.getString("dataElement"));
		// Only tab 0 is retitled, so the data-label tab keeps the title it got when the dialog was
		// built.
		tabPaneMain.setTitleAt(0, bundle.getString("patternTab"));
		buttonOk.setText(bundle.getString("ok"));
		buttonCancel.setText(bundle.getString("cancel"));
	}

	void buttonOk_actionPerformed(ActionEvent e)
	{
		actionFinish();
	}

	public void actionFinish()
	{
		// Disposes first, then repaints the chart that owns the element captured at construction
		// or at the last call.
		dispose();
		chartElement.getChart().repaintAll();
	}

	void buttonCancel_actionPerformed(ActionEvent e)
	{
		actionCancel();
	}

	private void initializeDialog()
	{
		changeMenuText();
		tabPattern.initializeDialogTab();
		tabDataLabel.initializeDialogTab();
	}
}
