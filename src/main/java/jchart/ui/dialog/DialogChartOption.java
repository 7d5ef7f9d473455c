/*
 * Chart options dialog whose tabs (title, axis, grid, legend, data table) edit the shared preview
 * chart from ChartData, which is drawn live in the static panelPreview that moves onto whichever
 * tab is showing. In step mode it is a wizard page: Back, Next, Finish and Cancel record a status
 * byte in ChartDialogs, and Back, Next and Finish restart ChartData.chartWizard. In direct mode OK
 * rebinds the tabs to ChartProcessor's chart element and writes the edits there. When the preview
 * chart's data is disabled, a legend-only pane replaces the main one. Both the constructor and
 * call run setTabPanel, then setChart, then initializeDialog.
 */
package jchart.ui.dialog;

import chartdata.ChartData;

import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Locale;

import javax.swing.JButton;
import javax.swing.JPanel;
import javax.swing.JTabbedPane;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

import jchart.Chart;
import jchart.ChartElement;
import jchart.ChartProcessor;
import jchart.ChartType;
import jchart.ChartUIManager;
import jchart.ui.ChartResource;
import jchart.ui.PropertiesChartOption;
import jchart.ui.tab.TabPanel;

import org.openjoffice.util.ResourceBundle;

public class DialogChartOption
    extends ChartDialog implements CDialog {
	
	/**
	 * Loaded once with the locale current at construction; call titles the dialog from this copy,
	 * while changeMenuText loads a fresh bundle.
	 */
	java.util.ResourceBundle bundle = ResourceBundle.getBundle(
			"jchart/bundle/DialogBundle",ChartResource.getLocale());
	private boolean state = false;
	/**
	 * stateChanged ignores tab switches while this is false; call clears it, and setTabPanel sets
	 * it again only when the preview chart's data is enabled.
	 */
	private boolean initTabPanel = false;
	private boolean isStepMode = true;
	private int selectedIndex = 0;

	JPanel contentPane;
	JTabbedPane tabPaneMain = new JTabbedPane();
	/**
	 * Legend-only pane shown instead of tabPaneMain when the preview chart's data is disabled;
	 * both panes share the same bounds.
	 */
	JTabbedPane tabPaneMain1 = new JTabbedPane();
	JPanel processPanel = new JPanel();
	DialogChartOptionTitleTab tabTitle;
	DialogChartOptionAxisTab tabAxis;
	DialogChartOptionGridTab tabGrid;
	DialogChartOptionLegendTab tabLegend;
	DialogChartOptionLegendTab tabLegend1;
	DialogChartOptionDataLabelTab tabDataLabel;
	DialogChartOptionDataTableTab tabDataTable;
	JButton buttonBack;
	JButton buttonFinish;
	JButton buttonNext;
	public Locale currentLocale;
	
	/**
	 * Shared by all instances: after normal painting it draws the preview chart over itself.
	 * Adding it to a tab moves it there, since a Swing component has only one parent.
	 */
	public static JPanel panelPreview  =  new JPanel(){
			public void paint(Graphics g){
				super.paint(g);
				ChartData.getPreviewChart().paintPreview((Graphics2D)g);
			}
		};
	
	public DialogChartOption(Frame frame,Boolean mode) {
		super(frame,true);
		isStepMode = mode;
		// The tabs are built before jbInit, which adds them to the panes.
		tabTitle = new DialogChartOptionTitleTab();
		tabAxis = new DialogChartOptionAxisTab();
		tabGrid = new DialogChartOptionGridTab();
		tabLegend = new DialogChartOptionLegendTab(ChartResource.getLocale());
		tabLegend1= new DialogChartOptionLegendTab(ChartResource.getLocale());
		tabDataLabel = new DialogChartOptionDataLabelTab();
		tabDataTable = new DialogChartOptionDataTableTab();
		try {
			jbInit();
		} catch (Exception e) {
			e.printStackTrace();
		}
		// setChart ties the preview chart to panelPreview before initializeDialog loads each tab
		// from that chart.
		setChart();
		initializeDialog();
		setResizable(false);
		setLocationRelativeTo(frame);
	}
	
	/**
	 * Reuses the dialog: objs[1] is the Boolean mode, and the button panel, tab set, preview
	 * placement and tab contents are rebuilt in that order before it is shown.
	 */
	public void call(Object[] objs){
		state = false;
		initTabPanel = false;
		isStepMode = ((Boolean)objs[1]).booleanValue();
		setTitle(bundle.getString(isStepMode ? "processChartOption" : "chartOption"));
		this.setPanelProcess();
		this.setTabPanel();
		// setTabPanel may have removed or appended tabs after placing the preview, so the preview
		// is put again on whatever tab is selected now.
		if(ChartData.getPreviewChart().getChartData().isEnableChartData()){
			JPanel jp = (JPanel)tabPaneMain.getSelectedComponent();
			jp.add(panelPreview);
			jp.repaint();
		}
		setChart();
		this.initializeDialog();
		tabPaneMain.repaint();
		setVisible(true);
	}
	
	private void jbInit() 
			throws Exception {
		contentPane = (JPanel)this.getContentPane();
		contentPane.setLayout(null);
		processPanel.setLayout(null);
		this.setSize(new Dimension(500, 315));
		tabPaneMain.setBounds(new Rectangle(15, 15, 463, 227));
		tabPaneMain1.setBounds(new Rectangle(15,15,463,227));
		processPanel.setBounds(new Rectangle(58, 242, 421, 40));
		panelPreview.setBackground(Color.white);
		panelPreview.setBounds(new Rectangle(220,10,227, 178));
		panelPreview.setLayout(null);
		contentPane.add(tabPaneMain, null);
		contentPane.add(tabPaneMain1,null);
		contentPane.add(processPanel, null);
		// Tabs are added first; setTabPanel below removes those the chart type cannot use.
		tabPaneMain.add(tabTitle, bundle.getString("titleTab"));
		tabPaneMain.add(tabAxis, bundle.getString("axisTab"));
		tabPaneMain.add(tabGrid, bundle.getString("gridTab"));
		tabPaneMain.add(tabLegend, bundle.getString("legendTab"));
		initTabPanel = true;
		tabPaneMain.add(tabDataTable, bundle.getString("dataTableTab"));
		tabPaneMain1.add(tabLegend1,bundle.getString("legendTab"));
		setTabPanel();
		buttonBack = new JButton();
		buttonNext = new JButton();
		buttonFinish = new JButton();
		// OK and Cancel come from ChartDialog; the Cancel bounds set here are replaced by
		// setPanelProcess for the current mode.
		buttonOk.setText(bundle.getString("ok"));
		buttonCancel.setText(bundle.getString("cancel"));
		buttonBack.setText(bundle.getString("back"));
		buttonNext.setText(bundle.getString("next"));
		buttonFinish.setText(bundle.getString("finish"));
		buttonOk.setBounds(new Rectangle(233, 9, 90, 20));
		buttonCancel.setBounds(new Rectangle(260, 9, 90, 20));
		buttonBack.setBounds(new Rectangle(119, 14, 90, 20));
		buttonNext.setBounds(new Rectangle(223, 14, 90, 20));
		buttonFinish.setBounds(new Rectangle(330, 14, 90, 20));
		setPanelProcess();
		buttonOk.addActionListener(new ActionListener(){
			public void actionPerformed(ActionEvent e){
				buttonOk_actionPerformed(e);
			}
		});
		buttonCancel.addActionListener(new ActionListener(){
			public void actionPerformed(ActionEvent e){
				buttonCancel_actionPerformed(e);
			}
		});
		buttonFinish.addActionListener(new ActionListener(){
			public void actionPerformed(ActionEvent e){
				buttonFinish_actionPerformed(e);
			}
		});
		buttonBack.addActionListener(new ActionListener(){
			public void actionPerformed(ActionEvent e){
				buttonBack_actionPerformed(e);
			}
		});
		buttonNext.addActionListener(new ActionListener(){
			public void actionPerformed(ActionEvent e){
				buttonNext_actionPerformed(e);
			}
		});
		if(isStepMode)
			setTitle(bundle.getString("processChartOption"));
		else
			setTitle(bundle.getString("chartOption"));
		// Registered last, so the tab additions and removals above never reach
		// tabPaneMain_stateChanged.
		tabPaneMain.addChangeListener(new ChangeListener(){
			public void stateChanged(ChangeEvent e){
				tabPaneMain_stateChanged(e);
			}
		});
	}
	
	public void visible(){
		setVisible(true);
	}
	
	private void setChart(){
		Chart chart = ChartData.getPreviewChart();
		chart.setComponent(panelPreview);
		chart.applyPreviewChartData();
		panelPreview.repaint();
		state = true;
	}

	/**
	 * Clears the button panel and refills it for the mode: OK and Cancel in direct mode, and Back,
	 * Next, Finish and Cancel in step mode, with Cancel moved to the left end.
	 */
	private void setPanelProcess(){
		if(!isStepMode){
			processPanel.removeAll();
			processPanel.add(buttonCancel, null);
			processPanel.add(buttonOk, null);
			buttonCancel.setBounds(new Rectangle(330, 9, 90, 20));
		}else{
			processPanel.removeAll();
			buttonCancel.setBounds(new Rectangle(17, 14, 90, 20));
			processPanel.add(buttonNext, null);
			processPanel.add(buttonFinish, null);
			processPanel.add(buttonBack, null);
			processPanel.add(buttonCancel, null);
			// Next leads to the last step, the chart location.
			buttonNext.setEnabled(true);
		}
	}
	
	/**
	 * Chooses which pane shows and where the preview sits, then matches the axis, grid and data
	 * table tabs to the chart type. A tab removed for one type and needed again later is appended
	 * at the end, after Legend, so tab order can change between calls.
	 */
	private void setTabPanel(){
		if(ChartData.getPreviewChart().getChartData().isEnableChartData()){
			tabPaneMain1.setVisible(false);
			tabPaneMain.setVisible(true);
			JPanel jp = (JPanel)tabPaneMain.getSelectedComponent();
			jp.add(panelPreview);
			initTabPanel = true;
		}else{
			tabPaneMain.setVisible(false);
			tabPaneMain1.setVisible(true);
			tabLegend1.add(panelPreview);
			tabPaneMain1.repaint();
		}
		java.util.ResourceBundle bundle = ResourceBundle.getBundle(
				"jchart/bundle/DialogBundle",ChartResource.getLocale());
		ChartType ct = ChartData.getPreviewChart().getChartType();
		if(!ct.isEnableToHaveAxes())
			tabPaneMain.remove(tabAxis);
		else if(tabPaneMain.indexOfComponent(tabAxis)==(-1))
			tabPaneMain.add(tabAxis, bundle.getString("axisTab"));
		if(!ct.isEnableToHaveGridLines())
			tabPaneMain.remove(tabGrid);
		else if(tabPaneMain.indexOfComponent(tabGrid)==(-1))
			tabPaneMain.add(tabGrid, bundle.getString("gridTab"));
		if(!ct.isEnableToHaveDataTable())
			tabPaneMain.remove(tabDataTable);
		else if(tabPaneMain.indexOfComponent(tabDataTable)==(-1))
			tabPaneMain.add(tabDataTable, bundle.getString("dataTableTab"));
	}
	
	/**
	 * Step mode reads the preview chart's type; direct mode reads that of the chart element held
	 * by ChartProcessor.
	 */
	private ChartType getChartType(){
		if(isStepMode){
			return ChartData.getPreviewChart().getChartType();
		}else{
			return ChartProcessor.getProcessedChartElement().getChartType();		
		}
	}

	/**
	 * Reloads the bundle so that a locale changed since construction is used, then passes the
	 * change down to each tab.
	 */
	public void changeMenuText(){
		java.util.ResourceBundle bundle = ResourceBundle.getBundle(
				"jchart/bundle/DialogBundle",ChartResource.getLocale());
		if(isStepMode)
			setTitle(bundle.getString("processChartOption"));
		else
			setTitle(bundle.getString("chartOption"));
		// Re-titles only the tabs currently present; their order and membership stay as they are.
		setTabTitle(tabTitle, bundle.getString("titleTab"));
		setTabTitle(tabAxis, bundle.getString("axisTab"));
		setTabTitle(tabGrid, bundle.getString("gridTab"));
		setTabTitle(tabLegend, bundle.getString("legendTab"));
		setTabTitle(tabDataLabel, bundle.getString("dataLabelTab"));
		setTabTitle(tabDataTable, bundle.getString("dataTableTab"));
		buttonOk.setText(bundle.getString("ok"));
		buttonCancel.setText(bundle.getString("cancel"));
		buttonBack.setText(bundle.getString("back"));
		buttonNext.setText(bundle.getString("next"));
		buttonFinish.setText(bundle.getString("finish"));
		this.tabTitle.changeMenuText();
		this.tabAxis.changeMenuText();
		this.tabGrid.changeMenuText();
		this.tabLegend.changeMenuText();
		this.tabDataLabel.changeMenuText();
		this.tabDataTable.changeMenuText();
	}
	
	private void setTabTitle(Component tab, String title){
		// A tab that is not in tabPaneMain gives -1 and is left untitled.
		int index = tabPaneMain.indexOfComponent(tab);
		if(index!=(-1))
			tabPaneMain.setTitleAt(index, title);
	}
	
	/**
	 * Binds the tabs to the preview chart and loads their controls from it; when data is disabled,
	 * only tabLegend is bound.
	 */
	public void initializeDialog(){
		ChartElement cse = ChartData.getPreviewChart();
		if(ChartData.getPreviewChart().getChartData().isEnableChartData()){
			tabTitle.setChartElement(cse);
			tabAxis.setChartElement(cse);
			tabGrid.setChartElement(cse);
			tabLegend.setChartElement(cse);
			tabDataTable.setChartElement(cse);
			tabTitle.initializeDialogTab();
			tabAxis.initializeDialogTab();
			tabGrid.initializeDialogTab();
			tabLegend.initializeDialogTab();
			tabDataTable.initializeDialogTab();
		}else{
			tabLegend.setChartElement(cse);
			tabLegend.initializeDialogTab();
		}
			// Recorded so that the first tab switch applies the tab being left.
			previousTab = (TabPanel)tabPaneMain.getSelectedComponent();
	}
	
	public void initializeDialog(PropertiesChartOption pco){
		
	}
	
	/**
	 * Writes each bound tab's controls into the preview chart, then repaints the preview.
	 */
	private void applyToPreviewChart(){
		if(ChartData.getPreviewChart().getChartData().isEnableChartData()){
			tabTitle.applyToChartElement();
			tabAxis.applyToChartElement();
			tabGrid.applyToChartElement();
			tabLegend.applyToChartElement();
			tabDataTable.applyToChartElement();
		}else{
			tabLegend.applyToChartElement();
		}
		panelPreview.repaint();
	}
	
	private void applyToSelectedChart(){
		ChartElement cse = ChartProcessor.getProcessedChartElement();
		// Rebinds the tabs to the processed element before applying, so the edits go to that chart
		// and not to the preview they were loaded from.
		if(ChartData.getPreviewChart().getChartData().isEnableChartData()){
			tabTitle.setChartElement(cse);
			tabAxis.setChartElement(cse);
			tabGrid.setChartElement(cse);
			tabLegend.setChartElement(cse);
			tabDataTable.setChartElement(cse);
			tabAxis.applyToChartElement();
			tabTitle.applyToChartElement();
			tabGrid.applyToChartElement();
			tabLegend.applyToChartElement();
			tabDataTable.applyToChartElement();
		}else{
			tabLegend.setChartElement(cse);
			tabLegend.applyToChartElement();
		}
		Chart chart = cse.getChart();
		// Marks the edited chart as selected and repaints it with its new settings.
		Chart.setSelectedChartElement(chart);
		chart.repaintAll();
	}
	
	private TabPanel previousTab;
	/**
	 * On a tab switch, moves the preview onto the new tab and applies the tab being left, so the
	 * preview shows its edits. Nothing happens before setup ends, when data is disabled, or while
	 * the dialog is hidden, which covers the rebuild in call.
	 */
	private void tabPaneMain_stateChanged(ChangeEvent e){
		if(!initTabPanel)return;
		if(!ChartData.getPreviewChart().getChartData().isEnableChartData())return;
		if(!isVisible())return;
		TabPanel currentTab = (TabPanel)tabPaneMain.getSelectedComponent();
		currentTab.add(panelPreview);
		if(previousTab!=null){
			previousTab.applyToChartElement();
			previousTab = currentTab;
		}
		repaintSelectedTab();
	}
	
	private void repaintSelectedTab(){
		tabPaneMain.repaint();
	}
	
	void buttonOk_actionPerformed(ActionEvent e) {
		actionFinish();
	}
	void buttonFinish_actionPerformed(ActionEvent e) {
		actionFinish();
	}
	/**
	 * Disposes first. Step mode then applies the open tab to the preview chart, as a tab switch
	 * does, and restarts the wizard with status -1; otherwise the edits go to the selected chart.
	 */
	public void actionFinish(){
		dispose();
		if(isStepMode){
			applySelectedTab();
			ChartDialogs.setChartWizardStatus((byte)-1);
			ChartData.chartWizard();
		}else{
			applyToSelectedChart();
			// Asks ChartUIManager to update the UI once the selected chart has changed.
			ChartUIManager.getManager().updateUI();
		}
	}
	public boolean isOK(){
		return isOK;
	}
	void buttonCancel_actionPerformed(ActionEvent e) {
		actionCancel();
	}
	
	public void actionCancel(){
		// Status 0 is recorded only in step mode; direct mode just closes.
		if(isStepMode)
			ChartDialogs.setChartWizardStatus((byte)0);
		dispose();
	}

	void buttonBack_actionPerformed(ActionEvent e) {
		// Back records status 1 and Next records status 3 before disposing; both then apply the
		// open tab to the preview and restart ChartData.chartWizard.
		ChartDialogs.setChartWizardStatus((byte)1);
		dispose();
		applySelectedTab();
		ChartData.chartWizard();
	}
	void buttonNext_actionPerformed(ActionEvent e) {
		ChartDialogs.setChartWizardStatus((byte)3);
		dispose();
		applySelectedTab();
		ChartData.chartWizard();
	}

	/**
	 * Only the selected tab is applied, because each other tab was applied when the user switched
	 * away from it; with data disabled, nothing is applied.
	 */
	private void applySelectedTab(){
		if(ChartData.getPreviewChart().getChartData().isEnableChartData())
			((TabPanel)tabPaneMain.getSelectedComponent()).applyToChartElement();
	}
}
