/*
 * Lets the user pick the cell range a chart reads its data from, and whether series run along rows
 * or columns, with a live preview drawn in panelPreview. Every edit works on the chart data of the
 * shared preview chart from ChartData.getPreviewChart(); the chosen location and range are copied
 * to the chart being edited only by setTransChartData, on the non-step path of actionFinish. A
 * range change from the text field, either radio button or a resize goes through
 * changeSourceRange, which parses the text with parsingReference, updates the preview data and
 * swaps the preview in for the message area. In step mode the dialog is one step of a wizard:
 * Back, Next and Finish set a status in ChartDialogs and pass it to InsertProcessor.chartWizard.
 * The instance is reused: call re-prepares titles, buttons and fields before each showing.
 */
package garnoria.ui.dialog;

import chartdata.ChartData;
import chartdata.Series;
import chartdata.SeriesCollection;

import com.dormedor.component.HLine;
import com.dormedor.component.TCButton;
import com.dormedor.component.TITextField;

import java.awt.Color;
import java.awt.Component;
import java.awt.Frame;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Insets;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ComponentEvent;
import java.awt.event.KeyEvent;
import java.util.Locale;
import java.util.ResourceBundle;

import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JScrollPane;
import javax.swing.JTabbedPane;
import javax.swing.JTextArea;
import javax.swing.ListSelectionModel;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

import garnoria.Expression;
import garnoria.JBoolean;
import garnoria.GarnoRia;
import garnoria.Message;
import garnoria.Name;
import garnoria.process.InsertProcessor;
import garnoria.selection.SelectedRange;

import jchart.Chart;
import jchart.ChartProcessor;
import jchart.ChartUIManager;
import jchart.ui.ChartResource;
import jchart.ui.dialog.ChartDialogs;
import jchart.util.ImageUtility;

public class DialogSourceData extends RDialog implements TDialog 
{
	/**
	 * Locale the texts were last loaded for; changeMenuText compares it with ChartResource's
	 * locale by reference and reloads the texts only when they differ.
	 */
	Locale currentLocale;
	
	/**
	 * True when the dialog is a wizard step (Cancel, Back, Next and Finish), false when it edits
	 * an existing chart (OK and Cancel); taken from the JBoolean given to the constructor or to
	 * call.
	 */
	boolean isStepMode = true;
	
	/**
	 * call sets this to false each time the dialog is reopened.
	 */
	public boolean isOk = true;
	
	JPanel contentPane = new JPanel();
	
	JTabbedPane tabPanel = new JTabbedPane();
	
	// process
	
	JPanel  processPanel = new JPanel(); 
	
	// DataRange TAB
	
	JPanel panelDataRange = new JPanel();	
	
	JPanel panelSeries = new JPanel();
	
	JLabel labelDataRange = new JLabel();
	
	JLabel labelSeriesPosition = new JLabel();
	
	JRadioButton radioButtonRow = new javax.swing.JRadioButton();
	
	JRadioButton radioButtonColumn = new javax.swing.JRadioButton();
		
	ButtonGroup groupSeriesPosition = new ButtonGroup();
	
	JTextArea textAreaInfor = new JTextArea();

	// Series

	JLabel labelSeries = new JLabel();
	
	JLabel labelSeriesTitle = new JLabel();
	
	JLabel lableSeriesValue = new JLabel();
	
	JLabel labelCategory = new JLabel();
	
	TITextField textFieldSeriesTitle = new TITextField();
	
	TITextField textFieldSeriesValue = new TITextField();
	
	TITextField textFieldCategory = new TITextField();
	
	JScrollPane scrollPaneSeriesTitle = new JScrollPane();
	
	JList listSeriesTitle = new JList();
	
	TCButton buttonAppend = new TCButton();
	
	TCButton buttonRemove = new TCButton();
	
	TCButton buttonSeriesTitleWizard = new TCButton();
	
	TCButton buttonSeriesValueWizard = new TCButton();
	
	TCButton buttonCategoryWizard = new TCButton();
	
	// nullSeriesContent Area
	
	JTextArea messageArea = new JTextArea();

	/**
	 * Created in jbInit; setPanelProcess decides which of these buttons sit on processPanel.
	 */
	TCButton buttonOk;
	TCButton buttonBack;
	TCButton buttonFinish;
	TCButton buttonNext;

	HLine hline = new HLine(500);
	HLine hline1 = new HLine(500);
	HLine hline2 = new HLine(500);
	
	// Preview Panel
	
	JPanel panelPreview = new JPanel() {
		// Paints the shared preview chart onto this panel only while the preview data has a series
		// collection; setChart must first bind the preview chart to this panel.
		public void paint(Graphics g)
		{	
			super.paint(g);
			
			if(getChartData().seriesCollection != null)
				ChartData.getPreviewChart().paintPreview((Graphics2D)g);
		}
	};
	
	/**
	 * Kept true while jbInit adds tabs, so the change listener does not run tabChange before the
	 * layout is complete.
	 */
	boolean tabChangeIgnore = false;
	/**
	 * Range produced by the last successful parsingReference; changeSourceRange clears it first
	 * and then hands it to setSeriesLocation.
	 */
	private SelectedRange sr;
	ReferenceField dataRangeField = new ReferenceField();
	TCButton buttonCancel;
	/**
	 * Chart being edited in non-step mode, taken from ChartProcessor.getProcessedChart; it is read
	 * only on the non-step path of actionFinish, through setTransChartData.
	 */
	private Chart selectedChart;
	
	/**
	 * Looked up on every call, so it always reflects the preview chart's current data rather than
	 * a cached copy.
	 */
	final ChartData getChartData()
	{
		return ChartData.getPreviewChart().getChartData();
	}

	/**
	 * The order matters: jbInit runs with tab changes ignored, the range field is registered, and
	 * then the dialog is filled from the preview data. With no series collection it shows the
	 * message area and returns early, skipping the preview, initDialog and addFocusListeners.
	 */
	public DialogSourceData(Frame owner, JBoolean stepMode) 
	{
		super(owner, false);
		currentLocale=ChartResource.getLocale();
		isStepMode = stepMode.bool;
		
		if (!isStepMode)
			selectedChart = ChartProcessor.getProcessedChart();
		
		try 
		{
			tabChangeIgnore = true;
			jbInit();
			tabChangeIgnore = false;			
			referenceFieldManager.addReferenceField(dataRangeField);
		}
		catch(Exception e) 
		{}

		// The fixed size matches the absolute layout: the tab panel spans y 15 to 393 and the
		// process panel y 403 to 433.
		setSize(444, 464);
		setResizable(false);
		setLocationRelativeTo(owner);

		//initialize
				
		if (getChartData().getRangeReference() == null)
			setEnableToRotate(false);
		else
			setEnableToRotate(true);

		// Returning here matters because initDialog reads the series collection and would fail on
		// null.
		if (getChartData().seriesCollection == null)  
		{
			setClearSourceData();
			return;
		}
		
		panelDataRange.add(panelPreview);		

		setChart(); // Preview
		panelPreview.repaint();
		
		initDialog();
		
		addFocusListeners();
	}
	
	/**
	 * Reopens this instance. It reads the mode from args[1] as a JBoolean, reloads texts if the
	 * locale changed, sets the title for the mode and rebuilds the button row before reloading the
	 * data.
	 */
	public void call(Object[] args)
	{
		changeMenuText();
		
		isOk = false;
		isStepMode = ((JBoolean)args[1]).bool;
		ResourceBundle bundle = 
			org.openjoffice.util.ResourceBundle.getBundle("garnoria/bundle/DialogSourceDataBundle", currentLocale);
		this.setTitle(bundle.getString(isStepMode ? "processtitle" : "title"));
		setPanelProcess();
		
		// Cleared first so an empty preview leaves the field blank; initDialog refills it when a
		// series collection exists.
		dataRangeField.setText("");
		
		if (!isStepMode)
			selectedChart = ChartProcessor.getProcessedChart();

		if(getChartData().getRangeReference() == null)
			setEnableToRotate(false);
		else
			setEnableToRotate(true);

		if(getChartData().seriesCollection == null)
		{
			setClearSourceData();
		}			
		else
		{
			setHideElements(true);
			
			// Shows the preview on the selected tab in place of the message area before drawing
			// it.
			JPanel jp = (JPanel) tabPanel.getSelectedComponent();						

			jp.remove(messageArea);
			jp.add(panelPreview);
			jp.repaint();	
			
			setChart(); // preview chart
			initDialog();
		}
		
		this.setVisible(true);		
	}
	
	/**
	 * Binding the preview chart to panelPreview before applyPreviewChartData makes the chart draw
	 * into this dialog's panel.
	 */
	private void setChart()
	{
		Chart previewChart = ChartData.getPreviewChart();
		previewChart.setComponent(panelPreview);
		previewChart.applyPreviewChartData();
		
		panelPreview.repaint();
	}
	
	/**
	 * getSeriesLocation true means series are in columns, so exactly one radio button matches it.
	 * This method needs a non-null series collection, which also serves as the list's model.
	 */
	private void initDialog() 
	{
		radioButtonRow.setSelected(!getChartData().getSeriesLocation());
		radioButtonColumn.setSelected(getChartData().getSeriesLocation());
		
		dataRangeField.setText(getChartData().getChartRange());
	
		SeriesCollection sc = getChartData().getSeriesCollection();
		
		textFieldCategory.setText(sc.getCategoryReferString());
		
		listSeriesTitle.setModel(sc);
		
		setReferInfo();
	}

	/**
	 * With an empty collection the title and value fields keep their old text; with no list
	 * selection the first series is shown, e.g. a fresh model with three series shows series 0.
	 */
	private void setReferInfo() 
	{
		if(getChartData().getSeriesCollection().size() == 0) 
			return;

		Series series;
		
		if(listSeriesTitle.getSelectedIndex() < 0) 
			series = getChartData().getSeriesCollection().getSeries(0);
		else
			series = (Series) listSeriesTitle.getSelectedValue();

		textFieldSeriesTitle.setText(series.getSeriesTitleReferString());
		textFieldSeriesValue.setText(series.getSeriesValueReferString());
	}

	public void visible()
	{
		this.setVisible(true);
	}
		
	/**
	 * Builds every component with null layouts and fixed bounds, wires each listener to its
	 * handler method and fills texts from the locale's bundle.
	 */
	private void jbInit() throws Exception 
	{
		ResourceBundle bundle = 
				org.openjoffice.util.ResourceBundle.getBundle("garnoria/bundle/DialogSourceDataBundle", currentLocale);
			
		contentPane = (JPanel) this.getContentPane();
		
		buttonCancel = new TCButton();		
		
		this.getContentPane().setLayout(null);
		
		processPanel.setLayout(null);
		
		radioButtonRow.addActionListener(new java.awt.event.ActionListener() 
		{
			public void actionPerformed(ActionEvent e) 
			{
				radioButtonRow_actionPerformed(e);
			}
		});
		
		radioButtonColumn.addActionListener(new java.awt.event.ActionListener() 
		{
			public void actionPerformed(ActionEvent e) 
			{
				radioButtonColumn_actionPerformed(e);
			}
		});
		
		// Guarded by tabChangeIgnore so tabs added during construction do not trigger tabChange.
		tabPanel.addChangeListener(new javax.swing.event.ChangeListener() 
		{
			public void stateChanged(ChangeEvent e) 
			{
				if(!tabChangeIgnore)
					tabPanel_stateChanged(e);
			}
		});
		
		dataRangeField.addActionListener(new java.awt.event.ActionListener() 
		{
			public void actionPerformed(ActionEvent e) {
				dataRangeField_actionPerformed(e);
			}
		});
		
		if(isStepMode) 
			this.setTitle(bundle.getString("processtitle"));
		else
			this.setTitle(bundle.getString("title"));
			
		// A resize re-applies whatever range is typed in the field, through this_componentResized.
		this.addComponentListener(new java.awt.event.ComponentAdapter() 
		{
			public void componentResized(ComponentEvent e) 
			{
				this_componentResized(e);
			}
		});

		panelPreview.setLayout(null);
		
		messageArea.setWrapStyleWord(true);
		// Placed in the same area as panelPreview, because the two are swapped for each other on
		// the tab.
		messageArea.setBounds(new Rectangle(29, 11, 348, 151));
		messageArea.setBackground(Color.lightGray);
		messageArea.setBorder(BorderFactory.createEtchedBorder());
		messageArea.setEditable(false);
		messageArea.setText(bundle.getString("toCreateAChart"));
		messageArea.setLineWrap(true);
		scrollPaneSeriesTitle.setVerticalScrollBarPolicy
			(JScrollPane.VERTICAL_SCROLLBAR_ALWAYS);
 
		dataRangeField.setBounds(new Rectangle(108, 181, 259, 23));
		
		// Escape clicks Cancel. Enter clicks the focused TCButton, or OK otherwise, whose handler
		// runs actionFinish in either mode.
		this.addKeyListener(new java.awt.event.KeyAdapter() 
		{
			public void keyPressed(KeyEvent e) 
			{
				this_keyPressed(e);
			}
		});
		
		buttonRemove.setAlignmentY(Component.TOP_ALIGNMENT);
		buttonAppend.setAlignmentY(Component.TOP_ALIGNMENT);
		
		buttonCancel.setBounds(new Rectangle(282, 0, 80, 20));
		
		contentPane.add(tabPanel, null);
		
		tabPanel.setBounds(new Rectangle(15, 15, 406, 378));
		tabPanel.add(panelDataRange, bundle.getString("tabName1"));
		
		processPanel.setBounds(new Rectangle(15, 403, 411, 30));
		panelDataRange.setLayout(null);
		panelDataRange.add(labelDataRange, null);		
		panelDataRange.add(labelSeriesPosition, null);
		panelDataRange.add(textAreaInfor, null);
		panelDataRange.add(hline, null);
		panelDataRange.add(dataRangeField, null);
		panelDataRange.add(radioButtonRow, null);		
		panelDataRange.add(radioButtonColumn, null);
		
		panelPreview.setBackground(Color.white);
		panelPreview.setBounds(new Rectangle(15, 15, 370, 151));
		
		labelDataRange.setText(bundle.getString("dataRange"));
		labelSeriesPosition.setText(bundle.getString("seriesIn"));
		
		labelDataRange.setBounds(new Rectangle(15, 181, 87, 22));
		labelSeriesPosition.setBounds(new Rectangle(15, 210, 97, 22));
		
		// hline and hline1 share bounds because they sit on different panels.
		hline.setBounds(new Rectangle(6, 169, 387, 10));
		hline1.setBounds(new Rectangle(6, 169, 387, 10));
		hline2.setBounds(new Rectangle(6, 297, 365, 10));
				
		radioButtonRow.setMnemonic('R');
		radioButtonColumn.setMnemonic('L');
		
		radioButtonRow.setText(bundle.getString("row"));
		radioButtonColumn.setText(bundle.getString("column"));
		radioButtonRow.setBounds(new Rectangle(121, 209, 100, 20));
		radioButtonColumn.setBounds(new Rectangle(121, 230, 100, 20));
				
		textAreaInfor.setBackground(Color.lightGray);
		textAreaInfor.setRequestFocusEnabled(false);
		textAreaInfor.setText(bundle.getString("cannotDisplay"));
		textAreaInfor.setLineWrap(true);
		textAreaInfor.setBounds(new Rectangle(17, 260, 342, 47));
		textAreaInfor.setVisible(false);
		
		// The group keeps the row and column choices mutually exclusive for the user.
		groupSeriesPosition.add(radioButtonRow);
		groupSeriesPosition.add(radioButtonColumn);

		panelSeries.setLayout(null);
		panelSeries.add(labelSeries, null);
		panelSeries.add(scrollPaneSeriesTitle, null);
		panelSeries.add(labelCategory, null);
		panelSeries.add(labelSeriesTitle, null);
		panelSeries.add(lableSeriesValue, null);
		panelSeries.add(buttonAppend, null);
		panelSeries.add(textFieldSeriesValue, null);
		panelSeries.add(textFieldSeriesTitle, null);
		panelSeries.add(textFieldCategory, null);
		panelSeries.add(hline1, null);
		panelSeries.add(hline2, null);
		panelSeries.add(buttonSeriesTitleWizard, null);
		panelSeries.add(buttonSeriesValueWizard, null);
		panelSeries.add(buttonCategoryWizard, null);		
		
		panelSeries.add(buttonRemove, null);

		contentPane.add(processPanel, null);
				
		labelSeries.setText(bundle.getString("series"));
		labelSeriesTitle.setText(bundle.getString("name"));
		lableSeriesValue.setText(bundle.getString("value"));
		labelCategory.setText(bundle.getString("categoryLabels"));

		labelSeries.setBounds(new Rectangle(15, 177, 70, 20));
		labelSeriesTitle.setBounds(new Rectangle(170, 199, 48, 20));
		labelCategory.setBounds(new Rectangle(15, 316, 150, 20));
		lableSeriesValue.setBounds(new Rectangle(170, 237, 48, 20));
		textFieldSeriesTitle.setBounds(new Rectangle(218, 199, 147, 21));
		textFieldSeriesValue.setBounds(new Rectangle(219, 237, 147, 21));
		textFieldCategory.setBounds(new Rectangle(165, 316, 198, 21));
		scrollPaneSeriesTitle.getViewport().add(listSeriesTitle, null);
		scrollPaneSeriesTitle.setBounds(new Rectangle(15, 197, 148, 70));

		// Single selection lets setReferInfo treat getSelectedValue as the one Series to show.
		listSeriesTitle.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);

		buttonAppend.setMargin(new Insets(2, 5, 2, 5));
		buttonAppend.setMnemonic('A');
		buttonAppend.setText(bundle.getString("add"));
		buttonAppend.setBounds(new Rectangle(15, 275, 68, 19));
		buttonRemove.setBounds(new Rectangle(89, 275, 72, 19));
		buttonRemove.setMargin(new Insets(2, 5, 2, 5));
		buttonRemove.setMnemonic('R');
		buttonRemove.setText(bundle.getString("remove"));

		buttonSeriesTitleWizard.setBounds(new Rectangle(366, 202, 16, 16));
		buttonSeriesTitleWizard.setMargin(new Insets(0, 0, 0, 0));
		
		buttonSeriesTitleWizard.setIcon(new ImageIcon(ImageUtility.getResource("folder.gif")));
				
		buttonSeriesTitleWizard.setRequestFocusEnabled(false);
		buttonSeriesTitleWizard.setBackground(Color.white);

		buttonSeriesValueWizard.setBounds(new Rectangle(366, 240, 16, 16));
		buttonSeriesValueWizard.setMargin(new Insets(0, 0, 0, 0));
		
		buttonSeriesValueWizard.setIcon(new ImageIcon(ImageUtility.getResource("folder.gif")));
		
		buttonSeriesValueWizard.setRequestFocusEnabled(false);
		buttonSeriesValueWizard.setBackground(Color.white);
		

		buttonCategoryWizard.setBounds(new Rectangle(364, 319, 16, 16));
		buttonCategoryWizard.setMargin(new Insets(0, 0, 0, 0));
		
		buttonCategoryWizard.setIcon(new ImageIcon(ImageUtility.getResource("folder.gif")));
		
		buttonCategoryWizard.setRequestFocusEnabled(false);
		buttonCategoryWizard.setBackground(Color.white);
		
		// This replaces the Cancel button made at the start of jbInit, so the bounds set earlier
		// do not carry over; setPanelProcess gives it bounds for each mode.
		buttonOk = new TCButton();
		buttonCancel = new TCButton();
		buttonBack = new TCButton();
		buttonNext = new TCButton();
		buttonFinish = new TCButton();

		buttonOk.setText(bundle.getString("ok"));
		// In non-step mode setPanelProcess moves OK to x 230.
		buttonOk.setBounds(new Rectangle(282, 3, 75, 20));

		buttonBack.setText(bundle.getString("back"));
		buttonBack.setBounds(new Rectangle(170, 3, 75, 20));

		buttonNext.setText(bundle.getString("next"));
		buttonNext.setBounds(new Rectangle(250, 3, 75, 20));
		
		buttonFinish.setText(bundle.getString("finish"));
		buttonFinish.setBounds(new Rectangle(330, 3, 75, 20));
				
		buttonCancel.setText(bundle.getString("cancel"));
		
		buttonOk.addActionListener(new java.awt.event.ActionListener() 
		{
			public void actionPerformed(ActionEvent e) 
			{
				buttonOk_actionPerformed(e);
			}
		});
		
		buttonCancel.addActionListener(new java.awt.event.ActionListener() 
		{
			public void actionPerformed(ActionEvent e) 
			{
				buttonCancel_actionPerformed(e);
			}
		});

		buttonNext.addActionListener(new java.awt.event.ActionListener() 
		{
			public void actionPerformed(ActionEvent e) 
			{
				buttonNext_actionPerformed(e);
			}
		});

		buttonFinish.addActionListener(new java.awt.event.ActionListener() 
		{
			public void actionPerformed(ActionEvent e) 
			{
				buttonFinish_actionPerformed(e);
			}
		});

		buttonBack.addActionListener(new java.awt.event.ActionListener() 
		{
			public void actionPerformed(ActionEvent e) 
			{
				buttonBack_actionPerformed(e);
			}
		});
		
		listSeriesTitle.addListSelectionListener(new ListSelectionListener() 
		{
			public void valueChanged(ListSelectionEvent e) 
			{
				listSeriesTitle_valueChanged(e);
			}
		});
		
		buttonSeriesTitleWizard.addActionListener(new java.awt.event.ActionListener() 
		{
			public void actionPerformed(ActionEvent e) 
			{
				buttonSeriesTitleWizard_actionPerformed(e);
			}
		});

		buttonCategoryWizard.addActionListener(new java.awt.event.ActionListener() 
		{
			public void actionPerformed(ActionEvent e) 
			{
				buttonCategoryWizard_actionPerformed(e);
			}
		});
		
		buttonSeriesValueWizard.addActionListener(new java.awt.event.ActionListener() 
		{
			public void actionPerformed(ActionEvent e) 
			{
				buttonSeriesValueWizard_actionPerformed(e);
			}
		});
		
		// Called only after all five process buttons exist, because it adds them to processPanel.
		setPanelProcess();
				
		// The series list controls start disabled; nothing shown here enables them.
		buttonAppend.setEnabled(false);
		buttonRemove.setEnabled(false);
		textFieldCategory.setEnabled(false);
		textFieldSeriesTitle.setEnabled(false);
		textFieldSeriesValue.setEnabled(false);		
		buttonSeriesTitleWizard.setEnabled(false);
		buttonSeriesValueWizard.setEnabled(false);
		buttonCategoryWizard.setEnabled(false);		
	}
	
	/**
	 * removeAll runs first so repeated calls from call() never stack buttons. Non-step mode shows
	 * OK at x 230 and Cancel at x 320; step mode shows Cancel at x 90, Back at 170, Next at 250
	 * and Finish at 330.
	 */
	private void setPanelProcess()
	{		
		if (!isStepMode) 
		{
			processPanel.removeAll();
			
			buttonCancel.setBounds(new Rectangle(320, 3, 80, 20));			
			buttonOk.setBounds(new Rectangle(230, 3, 80, 20));

			processPanel.add(buttonCancel, null);
			processPanel.add(buttonOk, null);
		}
		else
		{
			processPanel.removeAll();
			
			buttonCancel.setBounds(new Rectangle(90, 3, 75, 20));			
			
			processPanel.add(buttonCancel, null);
			processPanel.add(buttonFinish, null);
			processPanel.add(buttonNext, null);
			processPanel.add(buttonBack, null);
		}
	}

	void listSeriesTitle_valueChanged(ListSelectionEvent e) 
	{
		setReferInfo();
	}

	void buttonSeriesTitleWizard_actionPerformed(ActionEvent e) 
	{
	}

	void buttonSeriesValueWizard_actionPerformed(ActionEvent e) 
	{
	}

	void buttonCategoryWizard_actionPerformed(ActionEvent e) 
	{
	}

	void this_keyPressed(KeyEvent e) 
	{
		if(e.getKeyCode() == KeyEvent.VK_ESCAPE) 
		{
			buttonCancel.doClick();
			return;
		}
		
		if(e.getKeyCode() == KeyEvent.VK_ENTER) 
		{
			if(e.getSource() instanceof TCButton) 
				((TCButton) e.getSource()).doClick();
			else
				buttonOk.doClick();
		}
	}

	/**
	 * Disposes the dialog and returns focus to the sheet's work area before acting. In step mode
	 * it sets the wizard status to -1 and reopens the wizard with it; otherwise it copies the
	 * preview settings to selectedChart and refreshes its display.
	 */
	private void actionFinish()
	{
		dispose();	
		GarnoRia.getGarnoRia().workView.view.sheetPanel.workArea.requestFocus();

		if (isStepMode)
		{
			ChartDialogs.setChartWizardStatus((byte)-1); 
			InsertProcessor.chartWizard(ChartDialogs.getStatus());
		}
		else
		{
			setTransChartData();
			selectedChart.repaintAll();	
			ChartUIManager.getManager().updateUI();
		}				
	}
	
	void buttonOk_actionPerformed(ActionEvent e) 
	{
		actionFinish();
	}

	void buttonFinish_actionPerformed(ActionEvent e)
	{
		actionFinish();
	}

	/**
	 * Sets status 0 before reopening the wizard, where Next sets status 2; each one disposes the
	 * dialog and returns focus to the sheet first.
	 */
	void buttonBack_actionPerformed(ActionEvent e) 
	{
		ChartDialogs.setChartWizardStatus((byte) 0);
		dispose();	
		GarnoRia.getGarnoRia().workView.view.sheetPanel.workArea.requestFocus();
		InsertProcessor.chartWizard(ChartDialogs.getStatus());
	}

	void buttonNext_actionPerformed(ActionEvent e)
	{
		dispose();	
		GarnoRia.getGarnoRia().workView.view.sheetPanel.workArea.requestFocus();
		ChartDialogs.setChartWizardStatus((byte) 2);
		InsertProcessor.chartWizard(ChartDialogs.getStatus());
	}

	void buttonCancel_actionPerformed(ActionEvent e)
	{
		actionCancel();
	}
	
	/**
	 * Only step mode changes the wizard status, to 0, and the wizard is not reopened here.
	 */
	private void actionCancel()
	{
		dispose();	
		GarnoRia.getGarnoRia().workView.view.sheetPanel.workArea.requestFocus();
		
		if (isStepMode)
			ChartDialogs.setChartWizardStatus((byte)0);	
	}

	void tabPanel_stateChanged(ChangeEvent e) 
	{
		tabChange();
	}

	/**
	 * Container.remove ignores a component that is not a child, and adding panelPreview moves it
	 * from any earlier parent, so this swap works whichever of the two is shown.
	 */
	private void tabChange()
	{
		JPanel jp = (JPanel) tabPanel.getSelectedComponent();
		
		if(getChartData().seriesCollection != null) 
		{
			jp.remove(messageArea);
			jp.add(panelPreview);
			tabPanel.repaint();
		}
		else 
		{
			jp.remove(panelPreview);
			jp.add(messageArea);
		}
	}

	/**
	 * Row and column can be changed only when the preview data has a range reference.
	 */
	private void setEnableToRotate(boolean enable)
	{
		radioButtonColumn.setEnabled(enable);
		radioButtonRow.setEnabled(enable);
	}

	/**
	 * Clears the orientation and range text, hides the series fields, disables the range field and
	 * shows the "create a chart" message instead of the preview.
	 */
	private void setClearSourceData() 
	{
		radioButtonColumn.setSelected(false);
		radioButtonRow.setSelected(false);
		dataRangeField.setText("");
		setHideElements(false);
		
		JPanel jp = (JPanel) tabPanel.getSelectedComponent();

		jp.remove(panelPreview);
		jp.add(messageArea);
		jp.repaint();
	}

	/**
	 * True makes the series fields visible and enables the range field; false hides them and
	 * disables it.
	 */
	private void setHideElements(boolean show)
	{
		dataRangeField.setEnabled(show);
		labelSeriesTitle.setVisible(show);
		textFieldSeriesTitle.setVisible(show);
		buttonSeriesTitleWizard.setVisible(show);
		
		lableSeriesValue.setVisible(show);
		textFieldSeriesValue.setVisible(show);
		buttonSeriesValueWizard.setVisible(show);
		
		labelCategory.setVisible(show);
		textFieldCategory.setVisible(show);		
		buttonCategoryWizard.setVisible(show);
	}

	/**
	 * changeSourceRange also returns true after clearing the data, so the null check stops
	 * resetDirection from running on a missing collection.
	 */
	void radioButtonRow_actionPerformed(ActionEvent e) 
	{		
		if(!changeSourceRange(false)) 
			return;

		if(getChartData().getSeriesCollection() == null) 
			return; // error in range

		resetDirection(false);
	}

	void radioButtonColumn_actionPerformed(ActionEvent e) 
	{
		if(!changeSourceRange(true)) 
			return;

		if(getChartData().getSeriesCollection() == null) 
			return; // error in range

		resetDirection(true);
	}
		
	/**
	 * Re-applies the preview data and refreshes the fields and list from it.
	 */
	void resetDirection(boolean direct)
	{
		ChartData.getPreviewChart().applyPreviewChartData();
		
		setReferInfo();
		initDialog();
	}

	/**
	 * Returns false only when the text cannot be parsed. Typing "a1:c4" over a stored "A1:C4" with
	 * the same orientation changes nothing, since the comparison ignores case. Blank text removes
	 * all series and clears the dialog. Otherwise the parsed range and orientation go to the
	 * preview data; if no series result the dialog is cleared, else the list and preview are
	 * rebuilt.
	 */
	private boolean changeSourceRange(boolean location)
	{
		sr = null;
					
		String entryStr = dataRangeField.getText().trim();
		
		if(getChartData().getChartRange().equalsIgnoreCase(entryStr) && 
		   		location == getChartData().getSeriesLocation()) 
			return true;
		
		// clear source data
		
		if(entryStr.length() == 0) 
		{
			if(getChartData().seriesCollection != null) 
			{
				getChartData().seriesCollection.removeAllElements();
				setClearSourceData();
			}
			return true;
		}
		
		if(!parsingReference(entryStr))
			return false;
		
		getChartData().setSeriesLocation(location, sr);
		
		if(getChartData().getSeriesCollection() == null)
		{
			setClearSourceData();
			return true;
		}
		
		if(!labelSeriesTitle.isVisible())
			setHideElements(true);
		
		listSeriesTitle.setModel(getChartData().seriesCollection);
		((JPanel)tabPanel.getSelectedComponent()).remove(messageArea);
		((JPanel)tabPanel.getSelectedComponent()).add(panelPreview);
		
		setChart(); // preview chart
		
		return true;
	}

	/**
	 * Expects non-empty text, since charAt(0) would throw on "", which changeSourceRange rules
	 * out. A leading '=' is dropped and put back for parsing, so "A1:B3" and "=A1:B3" both become
	 * the expression "=A1:B3". Text with a comma, such as "A1:B3,D1:D3", is refused as a multiple
	 * selection, and so is a defined name; each refusal shows a message and returns false.
	 */
	private boolean parsingReference(String entryStr)
	{
		if(entryStr.charAt(0) == '=') 
			entryStr = entryStr.substring(1);

		if(entryStr.indexOf(",") != -1) 
		{
			Message.show(Message.MULTIPLE_SELECTIONS);
			return false;
		}

		Name name = GarnoRia.getWorkBook().names.getName(entryStr);
		if(name != null) 
		{		  
			Message.show(Message.REFERENCE_IS_NOT_VALID);
			return false;			
		}
	
		Expression expression = 
		Expression.makeExpression(GarnoRia.getWorkBook(),GarnoRia.getCurrentSheet(),null,"="+entryStr); 
		
		// 19: expression is a selected range
		if(expression != null && expression.type == 19) 
		{
			// A range of this type must still exist and be valid, or it is refused with its own
			// message.
			sr = expression.getSelectedRange();
			if(sr==null || !sr.isValid()) 
			{
				Message.show(Message.NOT_A_VALID_REFERENCE);
				return false;
			}		
			return true;
		}

		Message.show(Message.REFERENCE_IS_NOT_VALID);
		return false;
	}

	/**
	 * Re-reads every visible text from the bundle for the new locale; the second tab's title is
	 * set only when a second tab exists.
	 */
	private void changeMenuText()
	{	       
		if(currentLocale == ChartResource.getLocale())
			return;   
		currentLocale=ChartResource.getLocale(); 
		
		ResourceBundle bundle = 
			org.openjoffice.util.ResourceBundle.getBundle("garnoria/bundle/DialogSourceDataBundle", currentLocale);	
		
		messageArea.setText(bundle.getString("toCreateAChart"));

		tabPanel.setTitleAt(0, bundle.getString("tabName1"));
		if(tabPanel.getTabCount() > 1)
			tabPanel.setTitleAt(1, bundle.getString("tabName2"));
			
		labelDataRange.setText(bundle.getString("dataRange"));
		labelSeriesPosition.setText(bundle.getString("seriesIn"));
		labelDataRange.setText(bundle.getString("dataRange"));
		labelSeriesPosition.setText(bundle.getString("seriesIn"));
		
		radioButtonRow.setText(bundle.getString("row"));
		radioButtonColumn.setText(bundle.getString("column"));
		textAreaInfor.setText(bundle.getString("cannotDisplay"));
		
		labelSeries.setText(bundle.getString("series"));
		labelSeriesTitle.setText(bundle.getString("name"));
		lableSeriesValue.setText(bundle.getString("value"));
		labelCategory.setText(bundle.getString("categoryLabels"));
	
		buttonAppend.setText(bundle.getString("add"));
		buttonRemove.setText(bundle.getString("remove"));		
		
		buttonOk.setText(bundle.getString("ok"));		
		buttonCancel.setText(bundle.getString("cancel"));  
		
		buttonBack.setText(bundle.getString("back"));
		buttonNext.setText(bundle.getString("next"));
		buttonFinish.setText(bundle.getString("finish"));
	}

	/**
	 * Enter in the range field applies the typed range with the orientation currently selected.
	 */
	void dataRangeField_actionPerformed(ActionEvent e) 
	{
		boolean isColumn = radioButtonColumn.isSelected();
		if(!changeSourceRange(isColumn)) 
			return;

		resetDirection(isColumn);
	}

	/**
	 * Unlike the field handler, this clears the dialog itself when the range yields no series
	 * collection.
	 */
	void this_componentResized(ComponentEvent e) 
	{
		boolean isColumn = radioButtonColumn.isSelected();
		if(!changeSourceRange(isColumn)) 
			return;

		if(getChartData().getSeriesCollection() == null) 
		{	
			setClearSourceData();
			return;
		}

		resetDirection(isColumn);
	}
	
	//back from preview
	
	public void setTransChartData()
	{
		
		// Copies only the preview's series location and selected range into the edited chart,
		// which then rebuilds itself from them with applyChartData.
		ChartData previewCD = ChartData.getPreviewChart().getChartData();
	
		selectedChart.getChartData().setSeriesLocation( previewCD.getSeriesLocation(),
														previewCD.getSelectedRange());	
		selectedChart.applyChartData();	
	}
}
