/*
 * Lets the user pick a chart type as a group plus a numbered sub type, then applies it to the
 * wizard's preview chart or to the chart being edited. Thirteen group toggle buttons sit in a
 * scrolling column on the left and seven sub-type toggle buttons sit in a grid on the right. Mouse
 * clicks and the left and right arrow actions all update two shared fields, chartTypeGroupName and
 * chartTypeSubIndex. On finish, next or preview, those two fields are turned into a ChartType. The
 * isStepMode flag decides which buttons the bottom panel shows and what finishing does; call()
 * re-reads the flag and rebuilds the panel before each showing.
 */
package jchart.ui.dialog;

import chartdata.ChartData;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.GridLayout;
import java.awt.Insets;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseEvent;
import java.util.Locale;
import java.util.ResourceBundle;

import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTabbedPane;
import javax.swing.JTextArea;
import javax.swing.ScrollPaneConstants;
import javax.swing.SwingConstants;
import javax.swing.border.Border;
import javax.swing.border.TitledBorder;

import jchart.Chart;
import jchart.ChartProcessor;
import jchart.ChartType;
import jchart.ChartUIManager;
import jchart.ui.ChartResource;
import jchart.ui.component.ChartTypeToggleButton;
import jchart.util.ImageUtility;

/**
 * The class of Chart Type Dialog.
 */
public class DialogChartType extends ChartDialog implements CDialog{
	
	//flag state of the chart wizard
	private boolean isStepMode = true;
	/**
	 * Read by PreviewPanel.paint. It is true only between a press and a release of the preview
	 * button, so the chart is drawn only while the button is held.
	 */
	boolean isPreviewPaint;
	/**
	 * Compared by reference in changeMenuText to decide whether every text must be reloaded from
	 * the bundle.
	 */
	Locale currentLocale;
	
	/**
	 * Used in three ways: matched against each group button's name, used as the prefix of sub-type
	 * icon names, and passed to ChartType.getChartType.
	 */
	private String chartTypeGroupName;
	/**
	 * Index 0..6 into minorChartTypeBtn. It is changed by sub-type clicks, by the arrow actions
	 * and by selectChartTypeGroup when the current button is hidden.
	 */
	private int chartTypeSubIndex;
	
	JPanel contentPane;
	JTabbedPane tabPanel = new JTabbedPane();
	JPanel standardTypePanel = new JPanel();
	JPanel userDefineTypePanel = new JPanel();
	JPanel processPanel = new JPanel();
	
	JLabel labelChartType = new JLabel();
	JLabel labelSubType = new JLabel();
	JLabel labelExample = new JLabel();
	/**
	 * Holds panelMajorChartType in its viewport. The vertical bar is always shown because thirteen
	 * rows do not fit in the 173-pixel height.
	 */
	JScrollPane ScrollPanelChartType = new JScrollPane();  
	JPanel panelMajorChartType = new JPanel();
	JPanel panelMinorChartType = new JPanel();  
	JPanel optionPanel;
	JButton buttonPreview = new JButton();
	JTextArea messageArea = new JTextArea();
	JTextArea textAreaInfor = new JTextArea();
	JButton buttonSetDefaultChart;
	
	JCheckBox checkBoxDefaultFormat;
	JCheckBox checkBoxApplyToSelectedSeries;
	
	/**
	 * Slots 0..12 are bound to fixed groups in createChartTypeButton. actionRight treats 12 as the
	 * last slot and actionLeft treats 0 as the first.
	 */
	ChartTypeToggleButton[] majorChartTypeBtn = new ChartTypeToggleButton[13];
	/**
	 * Slot i shows icon number i+1 of the current group, so the seven slots map to icons _1 to _7.
	 */
	ChartTypeToggleButton[] minorChartTypeBtn = new ChartTypeToggleButton[7];
	/**
	 * Keeps only one sub-type button selected at a time, so setSelected(true) on one slot clears
	 * the others.
	 */
	ButtonGroup groupMinorChartType = new ButtonGroup();
	ButtonGroup groupChartType = new ButtonGroup();
	
	JButton buttonBack;
	JButton buttonFinish;
	JButton buttonNext;
	GridLayout layoutOfPanelMajorChartType = new GridLayout(0,1);
	/**
	 * Three by three leaves room for nine cells; the seven buttons fill them row by row, so the
	 * last row holds one button.
	 */
	GridLayout layoutOfPanelMinorChartType = new GridLayout(3,3, 1, 1);
	Border border1;
	TitledBorder titledBorder1;
	
	/**
	 * Gets this dialog so that its paint method can read isPreviewPaint.
	 */
	JPanel panelPreview = new PreviewPanel(this);
	
	
	/**
	 * pIsStepMode chooses between wizard mode (Back, Next, Finish) and direct editing mode (OK,
	 * Cancel).
	 */
	public DialogChartType(Frame frame, Boolean pIsStepMode) {
		super(frame, true);
		
		// Must be set before jbInit, which loads the resource bundle with this locale.
		currentLocale = ChartResource.getLocale();
		isStepMode = pIsStepMode.booleanValue();
		try {
			// Any exception from building the components is ignored, and construction goes on with
			// whatever jbInit had built by then.
			jbInit();
		}
		catch(Exception e) {
		}
		
		// Replaces the 420 by 339 size set inside jbInit, so this is the size the dialog opens
		// with.
		this.setSize(444,392);
		
		// select the preview chart's type when the dialog opens
		initChartType();
		//change chart 
		setChart();
		// panelPreview and panelMinorChartType share nearly the same bounds. The sub-type grid is
		// shown by default, and the preview only appears while the preview button is held.
		panelPreview.setVisible(false);
		panelMinorChartType.setVisible(true);
		
		this.setResizable(false);
		this.setLocationRelativeTo(frame);
	}
    
	/**
	 * Attaches the shared preview chart to panelPreview and loads its data, so that a later
	 * preview press has a component to paint into.
	 */
	private void setChart() {
		
		Chart chart = ChartData.getPreviewChart();
		
		chart.setComponent(panelPreview);
		chart.applyPreviewChartData();
		panelPreview.repaint();
	}
	
	/**
	 * parameters must hold at least two entries, with a Boolean at index 1, or the cast fails. The
	 * title is set even when changeMenuText returns early, because the mode may have changed while
	 * the locale stayed the same. setPanelProcess runs before the dialog is shown so that the
	 * bottom buttons match the new mode.
	 */
	public void call(Object[] parameters){
		
		this.isStepMode = ((Boolean)parameters[1]).booleanValue();
		changeMenuText();
		ResourceBundle bundle = org.openjoffice.util.ResourceBundle.getBundle("jchart/bundle/DialogChartTypeBundle", currentLocale);
		setTitle(bundle.getString(isStepMode ? "processtitle" : "title"));
		panelPreview.setVisible(false);
		setChart();
		setPanelProcess();
		initChartType();
		//show dialog  
		this.setVisible(true);
	}
	
	public void visible() {
		
		this.setVisible(true);
	}
	
	/**
	 * Uses absolute positioning throughout. The thirteen group buttons are created in the loop
	 * here, before createChartTypeButton sets their names and icons. The option panel and all
	 * bottom buttons are created before setPanelProcess, which places them.
	 */
	private void jbInit() throws Exception{
		
		ResourceBundle bundle = org.openjoffice.util.ResourceBundle.getBundle("jchart/bundle/DialogChartTypeBundle", currentLocale);
		
		this.setSize(new Dimension(420, 339));
		this.setResizable(false);
		
		if(isStepMode) {
			setTitle(bundle.getString("processtitle"));
		} else {
			setTitle(bundle.getString("title"));
		}
		// With a null layout, no child appears in the right place unless it has been given
		// explicit bounds.
		contentPane = (JPanel)this.getContentPane();
		contentPane.setLayout(null);
		tabPanel.setBounds(new Rectangle(15, 15, 406, 301));
		
		labelChartType.setText(bundle.getString("chartType"));
		labelChartType.setBounds(new Rectangle(7, 3, 104, 20));
		labelSubType.setBounds(new Rectangle(182, 3, 81, 20));
		labelSubType.setText(bundle.getString("subType"));
		panelMinorChartType.setBounds(new Rectangle(180, 29,210,171 ));
		panelMinorChartType.setLayout(layoutOfPanelMinorChartType);
		
		ScrollPanelChartType.setBounds(new Rectangle(7, 29, 171, 173));
		ScrollPanelChartType.setHorizontalScrollBarPolicy(ScrollPaneConstants.HORIZONTAL_SCROLLBAR_NEVER);
		ScrollPanelChartType.setVerticalScrollBarPolicy(ScrollPaneConstants.VERTICAL_SCROLLBAR_ALWAYS);
		ScrollPanelChartType.setBorder(BorderFactory.createLoweredBevelBorder());
		
		panelPreview.setBackground(Color.white);
		panelPreview.setBounds(new Rectangle(181, 29, 211, 173));
		panelPreview.setLayout(null);
		
		buttonPreview.setPreferredSize(new Dimension(216, 20));
		buttonPreview.setToolTipText("");
		buttonPreview.setHorizontalTextPosition(SwingConstants.CENTER);
		buttonPreview.setMargin(new Insets(1, 5, 1, 5));
		buttonPreview.setText(bundle.getString("displayExample"));
		buttonPreview.setBounds(new Rectangle(183, 243, 209, 20));
		buttonPreview.addMouseListener(new java.awt.event.MouseAdapter() {
			public void mousePressed(MouseEvent e) {
				buttonPreview_mousePressed(e);
			}
			public void mouseReleased(MouseEvent e) {
				buttonPreview_mouseReleased(e);
			}
		});
		messageArea.setWrapStyleWord(true);
		// Uses the same bounds as panelPreview. On an invalid preview the error text is shown in
		// this area instead of the chart.
		messageArea.setBounds(new Rectangle(181, 29, 211, 173));
		messageArea.setBackground(Color.lightGray);
		messageArea.setBorder(BorderFactory.createEtchedBorder());
		messageArea.setRequestFocusEnabled(false);
		messageArea.setEditable(false);
		messageArea.setLineWrap(true);
		
		textAreaInfor.setLineWrap(true);
		textAreaInfor.setPreferredSize(new Dimension(216, 100));
		textAreaInfor.setWrapStyleWord(true);
		textAreaInfor.setBounds(new Rectangle(191, 219, 206, 54));
		textAreaInfor.setTabSize(5);
		textAreaInfor.setOpaque(false);
		textAreaInfor.setBackground(Color.lightGray);
		textAreaInfor.setBorder(BorderFactory.createLoweredBevelBorder());
		textAreaInfor.setText(bundle.getString("exampleColumn"));
		textAreaInfor.setEditable(false);
		textAreaInfor.setRequestFocusEnabled(false);
		labelExample.setText(bundle.getString("example"));
		// Overlaps labelSubType; the preview handlers swap which of the two labels is visible.
		labelExample.setBounds(new Rectangle(182, 1, 81, 20));
		labelExample.setVisible(false);
		
		contentPane.add(tabPanel, null);
		tabPanel.add(standardTypePanel, bundle.getString("standardTypes"));
		tabPanel.add(userDefineTypePanel, bundle.getString("customTypes"));
		standardTypePanel.add(labelChartType, null);
		standardTypePanel.add(labelSubType, null);
		standardTypePanel.add(ScrollPanelChartType, null);
		ScrollPanelChartType.getViewport().add(panelMajorChartType, null);
		// Each button records its slot index so that the arrow actions can find its neighbour from
		// the event source alone.
		for(int i=0; i<13; i++) {
			majorChartTypeBtn[i] = new ChartTypeToggleButton();
			majorChartTypeBtn[i].setIndex(i);
			panelMajorChartType.add(majorChartTypeBtn[i], null);
		}
		standardTypePanel.add(panelMinorChartType, null);
		standardTypePanel.add(panelPreview, null);
		standardTypePanel.add(messageArea, null);
		contentPane.add(processPanel,  null);
		processPanel.setBounds(new Rectangle(147, 319, 275, 44));
		processPanel.setLayout(null);
		
		userDefineTypePanel.setLayout(null);
		
		standardTypePanel.setLayout(null);
		standardTypePanel.add(textAreaInfor, null);
		standardTypePanel.add(labelExample, null);
		standardTypePanel.add(buttonPreview, null);
		
		//process panel defines
		optionPanel = new JPanel();
		
		titledBorder1 = new TitledBorder(border1, bundle.getString("options"));
		
		checkBoxDefaultFormat = new JCheckBox();
		checkBoxApplyToSelectedSeries = new JCheckBox();
		buttonSetDefaultChart = new JButton();
		optionPanel.setBorder(titledBorder1);
		optionPanel.setLayout(null);
		optionPanel.setBounds(new Rectangle(10, 203, 166, 65));
		
		checkBoxApplyToSelectedSeries.setBounds(new Rectangle(11, 17, 138, 21));
		checkBoxApplyToSelectedSeries.setText(bundle.getString("applyToSelection"));
		
		checkBoxDefaultFormat.setBounds(new Rectangle(11, 39, 140, 21));
		checkBoxDefaultFormat.setText(bundle.getString("defaultFormat"));
		
		buttonSetDefaultChart.setText(bundle.getString("setDefaultChart"));
		buttonSetDefaultChart.setBounds(new Rectangle(29, 364, 112, 23));
		
		buttonBack = new JButton();
		buttonNext = new JButton();
		buttonFinish = new JButton();
		
		buttonOk.setText(bundle.getString("ok"));
		buttonOk.setBounds(new Rectangle(101, 7, 80, 20));
		buttonCancel.setText(bundle.getString("cancel"));
		
		// Back stays disabled, since this dialog is the step that opens the wizard.
		buttonBack.disable();
		buttonBack.setEnabled(false);
		buttonBack.setText(bundle.getString("back"));
		buttonBack.setBounds(new Rectangle(91, 7, 80, 20));
		
		buttonNext.setText(bundle.getString("next"));
		buttonNext.setBounds(new Rectangle(179, 7, 80, 20));
		
		buttonFinish.setText(bundle.getString("finish"));
		buttonFinish.setBounds(new Rectangle(267, 7, 80, 20));
		
		buttonOk.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(ActionEvent e) {
				buttonOk_actionPerformed(e);
			}
		});
		buttonCancel.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(ActionEvent e) {
				buttonCancel_actionPerformed(e);
			}
		});
		buttonNext.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(ActionEvent e) {
				buttonNext_actionPerformed(e);
			}
		});
		buttonFinish.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(ActionEvent e) {
				buttonFinish_actionPerformed(e);
			}
		});
		
		//set panel process
		setPanelProcess();
		
		//create chart type button
		createChartTypeButton();
		
		// The custom types tab is shown but cannot be selected.
		tabPanel.setEnabledAt(1, false);
		textAreaInfor.setVisible(false);
		userDefineTypePanel.setEnabled(false);
	}
	
	/**
	 * Calls removeAll before adding, so repeated calls from call() do not stack duplicate buttons.
	 * Non-step mode gets Cancel and OK and attaches the option panel; step mode gets Cancel,
	 * Finish, Next and Back and detaches the option panel. Either way the option panel and the
	 * set-default button end up hidden.
	 */
	private void setPanelProcess(){
		if(isStepMode == false) {
			processPanel.removeAll();
			standardTypePanel.add(optionPanel, null);
			optionPanel.add(checkBoxDefaultFormat, null);
			optionPanel.add(checkBoxApplyToSelectedSeries, null);
			contentPane.add(buttonSetDefaultChart, null);
			processPanel.setBounds(new Rectangle(152, 324, 273, 40));
			processPanel.add(buttonCancel, null);
			processPanel.add(buttonOk, null);
			this.buttonCancel.setBounds(new Rectangle(189, 7, 80, 20));
		} else {
			contentPane.remove(buttonSetDefaultChart);
			processPanel.removeAll();
			optionPanel.removeAll();
			standardTypePanel.remove(optionPanel);
			processPanel.setBounds(new Rectangle(75, 324, 346, 40));
			this.buttonCancel.setBounds(new Rectangle(3, 7, 80, 20));
			processPanel.add(buttonCancel, null);
			processPanel.add(buttonFinish, null);
			processPanel.add(buttonNext, null);
			processPanel.add(buttonBack, null);
		}
		optionPanel.setVisible(false);
		buttonSetDefaultChart.setVisible(false);
	}
	
	/**
	 * getChartTypeIndexes returns the group name at [0] and the sub index as text at [1]. The scan
	 * keeps the last button whose group matches; if none matches, slot 0 is selected while the
	 * group name stays unchanged. selectChartTypeGroup runs before the sub type is selected, and
	 * it may reset chartTypeSubIndex to 0. For example, if the stored sub index is 5 and the group
	 * has only four icons, slot 0 is selected. The parsed index must lie in 0..6, or the array
	 * access fails.
	 */
	private void initChartType() {
		ChartType ct = ChartData.getPreviewChart().getChartType();
		String[] ctIndex = ChartType.getChartTypeIndexes(ct);
		chartTypeGroupName = ctIndex[0];
		chartTypeSubIndex = Integer.parseInt(ctIndex[1]);
		
		int index = 0;
		for(int i=0; i<13; i++) {
			if(chartTypeGroupName.equals(majorChartTypeBtn[i].getChartTypeGroupName())) {
				index = i;
			}
		}
		
		majorChartTypeBtn[index].setSelected(true);
		majorChartTypeBtn[index].requestFocus();
		selectChartTypeGroup(chartTypeGroupName);
		minorChartTypeBtn[chartTypeSubIndex].setSelected(true);
	}
	
	/**
	 * The sub-type buttons are built first. After that, each group slot gets its label, its group
	 * name, its icon and a listener that passes that same group name to selectChartTypeGroup. The
	 * slot-to-group map is: 0 column, 1 bar, 2 line, 3 pie, 4 xy(scatter), 5 area, 6 doughnut, 7
	 * rader, 8 bubble, 9 stock, 10 cylinder, 11 cone, 12 pyramid. changeMenuText repeats this map
	 * and must be kept in step with it.
	 */
	private void createChartTypeButton() {
		
		ResourceBundle bundle = org.openjoffice.util.ResourceBundle.getBundle("jchart/bundle/DialogChartTypeBundle", currentLocale);
		
		setPanelChartType();
		
		for(int i=0; i<13; i++) {
			groupChartType.add(majorChartTypeBtn[i]);
			majorChartTypeBtn[i].setHorizontalAlignment(SwingConstants.LEFT);
			majorChartTypeBtn[i].setPreferredSize(new Dimension(60, 19));
			majorChartTypeBtn[i].setBorder(null);
			
			majorChartTypeBtn[i].setBackground(Color.white);
		}
		
		majorChartTypeBtn[7].addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(ActionEvent e) {
				majorChartTypeRadiation_actionPerformed(e);
			}
		});
		majorChartTypeBtn[7].setText(bundle.getString("radar"));
		// The group name here differs from the bundle key "radar". The group name, not the key, is
		// what builds the icon names such as rader_1.gif and what the handler passes on.
		majorChartTypeBtn[7].setChartTypeGroupName("rader");
		majorChartTypeBtn[7].setIcon(new ImageIcon(ImageUtility.getResource("rader.gif")));
		
		majorChartTypeBtn[9].addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(ActionEvent e) {
				majorChartTypeStock_actionPerformed(e);
			}
		});
		majorChartTypeBtn[9].setText(bundle.getString("stock"));
		majorChartTypeBtn[9].setChartTypeGroupName("stock");
		majorChartTypeBtn[9].setIcon(new ImageIcon(ImageUtility.getResource("stock.gif")));
		
		majorChartTypeBtn[11].addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(ActionEvent e) {
				majorChartTypeCone_actionPerformed(e);
			}
		});
		majorChartTypeBtn[11].setText(bundle.getString("cone"));
		majorChartTypeBtn[11].setChartTypeGroupName("cone");
		majorChartTypeBtn[11].setIcon(new ImageIcon(ImageUtility.getResource("cone.gif")));
		
		majorChartTypeBtn[10].addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(ActionEvent e) {
				majorChartTypeCylinder_actionPerformed(e);
			}
		});
		majorChartTypeBtn[10].setText(bundle.getString("cylinder"));
		majorChartTypeBtn[10].setChartTypeGroupName("cylinder");
		majorChartTypeBtn[10].setIcon(new ImageIcon(ImageUtility.getResource("cylinder.gif")));
		
		majorChartTypeBtn[6].addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(ActionEvent e) {
				majorChartTypeDoughnut_actionPerformed(e);
			}
		});
		majorChartTypeBtn[6].setText(bundle.getString("doughnut"));
		majorChartTypeBtn[6].setChartTypeGroupName("doughnut");
		majorChartTypeBtn[6].setIcon(new ImageIcon(ImageUtility.getResource("doughnut.gif")));
		
		majorChartTypeBtn[0].setIcon(new ImageIcon(ImageUtility.getResource("column.gif")));
		majorChartTypeBtn[0].setText(bundle.getString("column"));
		majorChartTypeBtn[0].setChartTypeGroupName("column");
		majorChartTypeBtn[0].addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(ActionEvent e) {
				majorChartTypeVerticalBar_actionPerformed(e);
			}
		});
		
		majorChartTypeBtn[12].addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(ActionEvent e) {
				majorChartTypePyramid_actionPerformed(e);
			}
		});
		majorChartTypeBtn[12].setText(bundle.getString("pyramid"));
		majorChartTypeBtn[12].setChartTypeGroupName("pyramid");
		majorChartTypeBtn[12].setIcon(new ImageIcon(ImageUtility.getResource("pyramid.gif")));

		majorChartTypeBtn[5].addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(ActionEvent e) {
				majorChartTypeArea_actionPerformed(e);
			}
		});
		majorChartTypeBtn[5].setText(bundle.getString("area"));
		majorChartTypeBtn[5].setChartTypeGroupName("area");
		majorChartTypeBtn[5].setIcon(new ImageIcon(ImageUtility.getResource("area.gif")));
		
		majorChartTypeBtn[8].addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(ActionEvent e) {
				majorChartTypeBubble_actionPerformed(e);
			}
		});
		majorChartTypeBtn[8].setText(bundle.getString("bubble"));
		majorChartTypeBtn[8].setChartTypeGroupName("bubble");
		majorChartTypeBtn[8].setIcon(new ImageIcon(ImageUtility.getResource("bubble.gif")));
		
		majorChartTypeBtn[1].setText(bundle.getString("bar"));
		majorChartTypeBtn[1].setChartTypeGroupName("bar");
		majorChartTypeBtn[1].addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(ActionEvent e) {
				majorChartTypeHorizontal_actionPerformed(e);
			}
		});
		majorChartTypeBtn[1].setIcon(new ImageIcon(ImageUtility.getResource("bar.gif")));
		
		// Zero rows with one column means one column with as many rows as there are buttons.
		layoutOfPanelMajorChartType.setRows(0);
		layoutOfPanelMajorChartType.setColumns(1);
		layoutOfPanelMajorChartType.setHgap(1);
		majorChartTypeBtn[4].setIcon(new ImageIcon(ImageUtility.getResource("xy(scatter).gif")));
		majorChartTypeBtn[4].setText(bundle.getString("xy(scatter)"));
		majorChartTypeBtn[4].setChartTypeGroupName("xy(scatter)");
		majorChartTypeBtn[4].addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(ActionEvent e) {
				majorChartTypeDistribution_actionPerformed(e);
			}
		});
		majorChartTypeBtn[3].setIcon(new ImageIcon(ImageUtility.getResource("pie.gif")));
		majorChartTypeBtn[3].setText(bundle.getString("pie"));
		majorChartTypeBtn[3].setChartTypeGroupName("pie");
		majorChartTypeBtn[3].addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(ActionEvent e) {
				majorChartTypeCircle_actionPerformed(e);
			}
		});
		
		majorChartTypeBtn[2].addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(ActionEvent e) {
				majorChartTypeBendLine_actionPerformed(e);
			}
		});
		majorChartTypeBtn[2].setText(bundle.getString("line"));
		majorChartTypeBtn[2].setChartTypeGroupName("line");
		majorChartTypeBtn[2].setIcon(new ImageIcon(ImageUtility.getResource("line.gif")));
		
		panelMajorChartType.setLayout(layoutOfPanelMajorChartType);
		// A height of 250 fits thirteen rows at about 19 pixels each inside the scroll pane.
		panelMajorChartType.setPreferredSize(new Dimension(100, 250));
		panelMajorChartType.setMinimumSize(new Dimension(100, 252));
		panelMajorChartType.setMaximumSize(new Dimension(100, 32767));
		panelMajorChartType.setBackground(Color.white);
	}
	
	/**
	 * The minor buttons are created here and added to their group before any group icons are
	 * loaded. Clicking one stores its slot in chartTypeSubIndex.
	 */
	private void setPanelChartType() {
		
		for(int i=0, len=minorChartTypeBtn.length; i<len; i++) {
			minorChartTypeBtn[i] = new ChartTypeToggleButton();
			groupMinorChartType.add(minorChartTypeBtn[i]);
			minorChartTypeBtn[i].setBackground(Color.white);
			minorChartTypeBtn[i].setIndex(i);
			minorChartTypeBtn[i].setBorder(BorderFactory.createLoweredBevelBorder());
			// The anonymous listener cannot read the changing loop variable, so each listener
			// captures its own final copy of the slot number.
			final int fi = i;
			minorChartTypeBtn[i].addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent e) {
					chartTypeSubIndex = fi;
				}
			});
		}
		// Added in index order, so slots 0 to 2 form the top row of the grid.
		for(int i=0, len=minorChartTypeBtn.length; i<len; i++) {
			panelMinorChartType.add(minorChartTypeBtn[i], null);
		}	
	}
	
	/**
	 * Sets the current group and reloads the sub-type icons; chartTypeSubIndex moves to the first
	 * sub type only when its button is hidden.
	 */
	void selectChartTypeGroup(String pChartTypeGroupName) {
		
		// The field is set before the loop because the loop builds icon names from the field, not
		// from the parameter.
		chartTypeGroupName = pChartTypeGroupName;
		
		// sub type buttons without an icon resource are hidden
		for(int i=0; i<7; i++) {
			
			// Slot i maps to icon number i+1; for example, group "pie" with i = 2 gives
			// "pie_3.gif".
			String idx = i+1+"";
			String rsc = chartTypeGroupName+"_"+idx+".gif";
			try {
				// A missing icon shows up as a NullPointerException from this line. The catch is
				// the only place a sub-type button is hidden, and the next group that has that
				// icon makes it visible again.
				ImageIcon ii = new ImageIcon(ImageUtility.getResource(rsc));
				if(!minorChartTypeBtn[i].isVisible()){
					minorChartTypeBtn[i].setVisible(true);
				}
				minorChartTypeBtn[i].setIcon(ii);
			} catch(NullPointerException npe) {
				minorChartTypeBtn[i].setVisible(false);
			}
		}
		// A visible sub index carries over between groups. For example, sub 4 stays when moving
		// from one group with seven icons to another. If the new group lacks that icon, the sub
		// index falls back to slot 0, which assumes every group has a _1 icon.
		if(!minorChartTypeBtn[chartTypeSubIndex].isVisible()) {
			chartTypeSubIndex = 0;
			minorChartTypeBtn[0].setSelected(true);
		}
	}
	
	
	/**
	 * Each group handler only forwards its fixed group name; the sub-type selection is handled by
	 * selectChartTypeGroup.
	 */
	void majorChartTypeVerticalBar_actionPerformed(ActionEvent e) {
		
		selectChartTypeGroup("column");
	}
	
	void majorChartTypeBendLine_actionPerformed(ActionEvent e) {
		
		selectChartTypeGroup("line");
	}
	
	void majorChartTypeCircle_actionPerformed(ActionEvent e) {
		
		selectChartTypeGroup("pie");
	}
	
	void majorChartTypeDistribution_actionPerformed(ActionEvent e) {
		
		selectChartTypeGroup("xy(scatter)");
	}
	
	void majorChartTypeArea_actionPerformed(ActionEvent e) {
		
		selectChartTypeGroup("area");
	}
	
	void majorChartTypeDoughnut_actionPerformed(ActionEvent e) {
		
		selectChartTypeGroup("doughnut");
	}
	
	void majorChartTypeRadiation_actionPerformed(ActionEvent e) {
		
		selectChartTypeGroup("rader");
	}
	
	void majorChartTypeSurface_actionPerformed(ActionEvent e) {
		
		selectChartTypeGroup("surface");
	}
	
	void majorChartTypeBubble_actionPerformed(ActionEvent e) {
		
		selectChartTypeGroup("bubble");
	}
	
	void majorChartTypeStock_actionPerformed(ActionEvent e) {
		
		selectChartTypeGroup("stock");
	}
	
	void majorChartTypeCylinder_actionPerformed(ActionEvent e) {
		
		selectChartTypeGroup("cylinder");
	}
	
	void majorChartTypePyramid_actionPerformed(ActionEvent e) {
		
		selectChartTypeGroup("pyramid");
	}
	
	void majorChartTypeHorizontal_actionPerformed(ActionEvent e) {
		
		selectChartTypeGroup("bar");
	}
	
	void majorChartTypeCone_actionPerformed(ActionEvent e) {
		
		selectChartTypeGroup("cone");
	}
	
	/**
	 * Group buttons move up one slot and stop at slot 0 without wrapping. Sub-type buttons wrap
	 * from 0 to 6 and then skip back over hidden slots. For example, with icons only for slots
	 * 0..3, a press at slot 0 tries 6, 5 and 4, which are hidden, and lands on 3. The skip loop
	 * ends only if at least one slot is visible. The cast to JPanel assumes the button's parent is
	 * a JPanel.
	 */
	public void actionLeft(Object source) {
		
		if(!(source instanceof ChartTypeToggleButton)) {
			return;
		}
		ChartTypeToggleButton ctBtn = (ChartTypeToggleButton)source;
		JPanel parent = (JPanel)ctBtn.getParent();
		int index = ctBtn.getIndex();
		if(parent.equals(panelMajorChartType) && index != 0) {
			ctBtn = majorChartTypeBtn[index-1];
			ctBtn.setSelected(true);
			selectChartTypeGroup(ctBtn.getChartTypeGroupName());
			ctBtn.requestFocus();
		} else if(parent.equals(panelMinorChartType)) {
			chartTypeSubIndex = index - 1;
			if(chartTypeSubIndex == -1) {
				chartTypeSubIndex = 6;
			}
			ctBtn = minorChartTypeBtn[chartTypeSubIndex];
			// step back over hidden sub types
			while(!ctBtn.isVisible()){
				chartTypeSubIndex--;
				if(chartTypeSubIndex < 0) {
					chartTypeSubIndex = 6;
				}
				ctBtn = minorChartTypeBtn[chartTypeSubIndex];
			}
			minorChartTypeBtn[chartTypeSubIndex].setSelected(true);
			minorChartTypeBtn[chartTypeSubIndex].requestFocus();
			
			return;
		}
	}
	
	/**
	 * Group buttons move down one slot and stop at slot 12. Sub-type buttons wrap from 6 to 0, but
	 * a hidden next slot jumps straight to 0 instead of being skipped. For example, with icons
	 * only for slots 0..3, a press at slot 3 hits hidden slot 4 and selects slot 0.
	 */
	public void actionRight(Object source) {
		
		if(!(source instanceof ChartTypeToggleButton)) {
			return;
		}
		ChartTypeToggleButton ctBtn = (ChartTypeToggleButton)source;
		JPanel parent = (JPanel)ctBtn.getParent();
		int index = ctBtn.getIndex();
		if(parent.equals(panelMajorChartType) && index != 12) {
			ctBtn = majorChartTypeBtn[index+1];
			ctBtn.setSelected(true);
			selectChartTypeGroup(ctBtn.getChartTypeGroupName());
			ctBtn.requestFocus();
		} else if(parent.equals(panelMinorChartType)) {
			chartTypeSubIndex = index + 1;
			if(chartTypeSubIndex > 6){
				chartTypeSubIndex = 0;
			}
			ctBtn = minorChartTypeBtn[chartTypeSubIndex];
			if(!ctBtn.isVisible()) {
				chartTypeSubIndex = 0;
			}
			minorChartTypeBtn[chartTypeSubIndex].setSelected(true);
			minorChartTypeBtn[chartTypeSubIndex].requestFocus();
		}
	}
	
	void buttonOk_actionPerformed(ActionEvent e) {
		
		actionFinish();
	}
	
	void buttonFinish_actionPerformed(ActionEvent e) {
		
		actionFinish();
	}
	
	/**
	 * The dialog is disposed before the type is applied. In step mode the type goes onto the
	 * preview chart, the wizard status is set to -1 and the wizard is re-entered. Otherwise the
	 * type is applied to the currently processed chart only when that chart's data fits it. On a
	 * mismatch only the error is shown; the dialog is already closed and the chart keeps its old
	 * type.
	 */
	public void actionFinish() {
		
		this.dispose();
		ChartType ct  = ChartType.getChartType(chartTypeGroupName, chartTypeSubIndex);
		
		if(isStepMode) {
			ChartData.getPreviewChart().applyChartType(ct);
			ChartDialogs.setChartWizardStatus((byte) -1);
			ChartData.chartWizard();
		} else {
			//chart wizard mode is off
			Chart selectedChart = ChartProcessor.getProcessedChartElement().getChart();
			if(!ct.isValidChartData(selectedChart.getChartData())) {
				ct.showErrorMessage();
				return;
			}
			selectedChart.applyChartType(ct);
			selectedChart.repaintAll();
			ChartUIManager.getManager().updateUI();
		}
	}
	
	/**
	 * The type is applied to the preview chart and the status is set to 1 before
	 * ChartData.chartWizard runs, so the wizard can read both when it picks the next step.
	 */
	void buttonNext_actionPerformed(ActionEvent e) {
		
		ChartType ct  = ChartType.getChartType(chartTypeGroupName, chartTypeSubIndex);
		ChartData.getPreviewChart().applyChartType(ct);
		ChartDialogs.setChartWizardStatus((byte) 1);
		this.dispose();
		
		ChartData.chartWizard();
	}
	
	void buttonCancel_actionPerformed(ActionEvent e) {
		actionCancel();
	}
	
	/**
	 * Only the wizard tracks a status, so it is reset to 0 in step mode alone.
	 */
	public void actionCancel() {
		super.actionCancel();
		if(isStepMode) {
			ChartDialogs.setChartWizardStatus((byte) 0);
		}
	}
	
	/**
	 * The labels are swapped first. When the preview data fits the type, it is applied, the flag
	 * is set and then the panel is repainted, so PreviewPanel draws the chart. When it does not
	 * fit, the type is still set on the preview chart and the type's error text fills the area.
	 * Either way the preview chart keeps the new type after release.
	 */
	void buttonPreview_mousePressed(MouseEvent e) {
		labelSubType.setVisible(false);
		labelExample.setVisible(true);
		
		Chart previewChart = ChartData.getPreviewChart();
		ChartType ct  = ChartType.getChartType(chartTypeGroupName, chartTypeSubIndex);
		if(ct.isValidChartData(previewChart.getChartData())) {
			previewChart.applyChartType(ct);
			panelMinorChartType.setVisible(false);
			panelPreview.setVisible(true);
			isPreviewPaint = true;
			panelPreview.repaint();
		} else {
			previewChart.setChartType(ct);
			panelMinorChartType.setVisible(false);
			messageArea.setText(ct.getErrorMessage());
			messageArea.setVisible(true);
		}
	}
	
	/**
	 * Clearing the flag first means any later paint of panelPreview draws only the plain panel.
	 * The sub-type grid and label return to view.
	 */
	void buttonPreview_mouseReleased(MouseEvent e) {
		isPreviewPaint = false;
		labelExample.setVisible(false);
		labelSubType.setVisible(true);
		panelPreview.setVisible(false);
		messageArea.setVisible(false);
		panelMinorChartType.setVisible(true);
	}
	
	/**
	 * Uses ==, so it returns early only when ChartResource hands back the same Locale object.
	 * Otherwise every label, tab title and button text is reloaded.
	 */
	private void changeMenuText(){
		if(currentLocale == ChartResource.getLocale()) {
			return;
		}
		currentLocale = ChartResource.getLocale();
		ResourceBundle bundle = org.openjoffice.util.ResourceBundle.getBundle("jchart/bundle/DialogChartTypeBundle", currentLocale);
		
		//change title
		if(isStepMode) {
			setTitle(bundle.getString("processtitle"));
		} else {
			setTitle(bundle.getString("title"));
		}
		
		//change menu
		this.labelChartType.setText(bundle.getString("chartType"));
		this.labelSubType.setText(bundle.getString("subType"));
		this.buttonPreview.setText(bundle.getString("displayExample"));
		this.textAreaInfor.setText(bundle.getString("exampleColumn"));
		
		this.labelExample.setText(bundle.getString("example"));
		
		this.tabPanel.setTitleAt(0, bundle.getString("standardTypes"));
		this.tabPanel.setTitleAt(1, bundle.getString("customTypes"));
		
		this.titledBorder1 = new TitledBorder(border1, bundle.getString("options"));
		
		this.checkBoxApplyToSelectedSeries.setText(bundle.getString("applyToSelection"));
		this.checkBoxDefaultFormat.setText(bundle.getString("defaultFormat"));
		this.buttonSetDefaultChart.setText(bundle.getString("setDefaultChart"));
		
		this.buttonOk.setText(bundle.getString("ok"));
		this.buttonCancel.setText(bundle.getString("cancel"));
		this.buttonBack.setText(bundle.getString("back"));
		this.buttonNext.setText(bundle.getString("next"));
		this.buttonFinish.setText(bundle.getString("finish"));
		
		// Uses the same slot-to-key map as createChartTypeButton; changing one without the other
		// would put the wrong labels on buttons.
		majorChartTypeBtn[7].setText(bundle.getString("radar"));
		majorChartTypeBtn[9].setText(bundle.getString("stock"));
		majorChartTypeBtn[11].setText(bundle.getString("cone"));
		majorChartTypeBtn[10].setText(bundle.getString("cylinder"));
		majorChartTypeBtn[6].setText(bundle.getString("doughnut"));
		
		majorChartTypeBtn[0].setText(bundle.getString("column"));
		majorChartTypeBtn[12].setText(bundle.getString("pyramid"));
		
		majorChartTypeBtn[5].setText(bundle.getString("area"));
		majorChartTypeBtn[8].setText(bundle.getString("bubble"));
		majorChartTypeBtn[1].setText(bundle.getString("bar"));
		
		majorChartTypeBtn[4].setText(bundle.getString("xy(scatter)"));
		majorChartTypeBtn[3].setText(bundle.getString("pie"));
		majorChartTypeBtn[2].setText(bundle.getString("line"));
	}
}
