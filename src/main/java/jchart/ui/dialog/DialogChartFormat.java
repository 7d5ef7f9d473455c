/*
 * Formats the chart area element that ChartProcessor currently reports, using a single pattern tab
 * in AREA_MODE. The element is fetched at construction and again on each call, which also
 * refreshes the tab and shows the dialog. OK disposes the dialog and repaints the whole chart of
 * that element, and Cancel goes to the inherited actionCancel. Texts come from DialogBundle for
 * the ChartResource locale.
 */
package jchart.ui.dialog;

import java.awt.Dimension;
import java.awt.Frame;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Locale;
import java.util.ResourceBundle;

import javax.swing.JButton;
import javax.swing.JPanel;
import javax.swing.JTabbedPane;

import jchart.Chart;
import jchart.ChartElement;
import jchart.ChartProcessor;
import jchart.ui.ChartResource;
import jchart.ui.tab.FontTab;
import jchart.ui.tab.PatternTab;

/**
 * <p/>This class is for dialog box for Chart.
 */
public class DialogChartFormat extends ChartDialog implements CDialog
{
	/**
	 * Re-fetched in call, so it follows whichever element ChartProcessor reports when the dialog
	 * is opened.
	 */
	ChartElement chartElement;

	JPanel contentPane;
	JTabbedPane tabPaneMain = new JTabbedPane();	
	PatternTab tabPattern;	// Separate custom component.
	FontTab tabFont;	// Separate custom component.

	JButton buttonOk = new JButton();
	JButton buttonCancel = new JButton();
	public Locale currentLocale;

	public DialogChartFormat(Frame owner)
	{
		super(owner, true);
		
		chartElement = ChartProcessor.getProcessedChartElement();
		tabPattern = new PatternTab(PatternTab.AREA_MODE);	// It must be called before setUp().
		tabFont = new FontTab();
		
		try 
		{
			jbInit();
		} 
		catch (Exception e) 
		{
		}
		
		// initializeDialog calls updateLocale again; that second call returns early when
		// ChartResource returns the same Locale object.
		updateLocale(ChartResource.getLocale());
		initializeDialog();
		setResizable(false);
		setLocationRelativeTo(owner);
	}

	public void call(Object[] args)
	{
		// ui may be set on another before.
		chartElement = ChartProcessor.getProcessedChartElement();
		// Unlike visible(), which only shows the dialog, this re-reads the element and refills the
		// tab before showing.
		initializeDialog();
		setVisible(true);
	}
	
	public void visible()
	{
		setVisible(true);
	}

	private void jbInit() throws Exception
	{
		this.setSize(new Dimension(469, 426));
		contentPane = (JPanel) this.getContentPane();
		contentPane.setLayout(null);

		tabPaneMain.setBounds(new Rectangle(15, 15, 432, 342));

		buttonOk.setBounds(new Rectangle(259, 366, 90, 20));
		buttonCancel.setBounds(new Rectangle(357, 366, 90, 20));

		addListeners();
		setUp();
	}

	private void addListeners()
	{
		buttonOk.addActionListener(new ActionListener()
		{
			public void actionPerformed(ActionEvent e)
			{
				buttonOk_actionPerformed(e);
			}
		});
		buttonCancel.addActionListener(new ActionListener()
		{
			public void actionPerformed(ActionEvent e)
			{
				buttonCancel_actionPerformed(e);
			}
		});
	}

	private void setUp()
	{
		contentPane.add(tabPaneMain, null);
		tabPaneMain.add(tabPattern);
		contentPane.add(buttonCancel);
		contentPane.add(buttonOk);
	}
	

	// Initialize dialog or it has previous setting.
	private void initializeDialog()
	{
		updateLocale(ChartResource.getLocale());
		tabPattern.initializeDialogTab();
	}
	
	private void updateLocale(Locale locale)
	{
		if (currentLocale == locale)
			return;	// No action. 
		
		currentLocale = locale;		

		ResourceBundle bundle = org.openjoffice.util.ResourceBundle.getBundle("jchart/bundle/DialogBundle", currentLocale);
		this.setTitle(bundle.getString("chartArea"));
		// Index 0 is the pattern tab, the only tab setUp adds.
		tabPaneMain.setTitleAt(0, bundle.getString("patternTab"));
		buttonOk.setText(bundle.getString("ok"));
		buttonCancel.setText(bundle.getString("cancel"));

		// Uses ChartResource.getLocale() rather than the parameter; both callers pass that same
		// value.
		tabPattern.updateLocale(ChartResource.getLocale());
		tabFont.changeMenuText();
	}

	void buttonOk_actionPerformed(ActionEvent e)
	{
		actionFinish();
	}

	// Do the job when clicks OK button.
	public void actionFinish()
	{
		// Replaces the inherited actionFinish, so OK disposes the dialog and then repaints the
		// chart that owns the element.
		dispose();
		
		Chart chart = chartElement.getChart();
		chart.repaintAll();
	}

	void buttonCancel_actionPerformed(ActionEvent e)
	{
		// Cancel uses the inherited actionCancel and does not repaint the chart.
		actionCancel();
	}
}
