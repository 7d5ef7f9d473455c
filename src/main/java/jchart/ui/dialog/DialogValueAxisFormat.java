/*
 * Builds a fixed-size value-axis dialog whose four tabs (pattern, scale grid, font and alignment)
 * sit in a null-layout pane above OK and Cancel buttons. Those buttons call the inherited
 * actionFinish and actionCancel. A change listener keeps the user on the current tab while that
 * tab reports invalid data. It records the last accepted tab in selectedIndex, which isValidData
 * also reads. The tabs are exposed through getters, and call and initializeDialog do nothing.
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
import javax.swing.event.ChangeEvent;

import jchart.ui.tab.AlignmentTabForAxis;
import jchart.ui.tab.DataCheckPanel;
import jchart.ui.tab.FontTab1;
import jchart.ui.tab.PatternTab;
import jchart.ui.tab.ValueAxisGridTab;

/**
 * 값축 포맷팅 다이얼로그입니다.
 */
@SuppressWarnings("serial")
public class DialogValueAxisFormat extends ChartDialog implements CDialog {

	Locale currentLocale;
	/**
	 * Index of the last accepted tab. Tab-change validation and isValidData both check the panel
	 * at this index.
	 */
	int selectedIndex = 0;
	/**
	 * Starts true so the first selection change is accepted without a check. After that it is true
	 * only while a rejected change is being reverted.
	 */
	boolean isCheckValidData = true;
	
	JPanel contentPane;
	JTabbedPane tabPaneMain = new JTabbedPane();
	
	PatternTab tabPattern;
	ValueAxisGridTab tabValueAxisGrid;
	FontTab1 tabFont;
	JPanel tabDisplayFormat;
	AlignmentTabForAxis tabAlign;

	public DialogValueAxisFormat(Frame owner, Locale locale) {
		super(owner, true);
		currentLocale = locale;
		
		tabPattern = new PatternTab(PatternTab.AXIS_MODE);
		tabValueAxisGrid = new ValueAxisGridTab(currentLocale);
		tabFont = new FontTab1(currentLocale);
		tabAlign = new AlignmentTabForAxis(currentLocale);

		// Exceptions from building the layout are dropped silently.
		try {
			jbInit();
		} catch (Exception e) {
		}
		updateLocale(locale);

		this.setResizable(false);
		this.setLocationRelativeTo(owner);
	}
	
	public void call( Object[] obj ){
	}
	
	public void visible(){
		setVisible(true);
	}

	private void jbInit() throws Exception {

		ResourceBundle res;
		res = org.openjoffice.util.ResourceBundle.getBundle("jchart/bundle/DialogBundle", currentLocale);
		
		contentPane = (JPanel) getContentPane();

		contentPane.setLayout(null);
		this.setSize(new Dimension(469, 426));
		
		tabPaneMain.setBounds(new Rectangle(15, 15, 432, 342));	
		buttonCancel.setBounds(new Rectangle(357, 366, 90, 20));
		buttonOk.setBounds(new Rectangle(259, 366, 90, 20));
		
		this.setTitle(res.getString("axis"));
		buttonOk.setText(res.getString("ok"));
		buttonCancel.setText(res.getString("cancel"));
		
		// Listeners are attached before setUp adds the tabs, so any selection change raised while
		// tabs are added already passes through tabPaneMain_stateChanged.
		addListeners();
		setUp();
	}
	
	private void addListeners() {
		
		tabPaneMain.addChangeListener(new javax.swing.event.ChangeListener() {
			@Override
			public void stateChanged(ChangeEvent e) {
				tabPaneMain_stateChanged(e);
			}
		});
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
	}

	private void setUp() {
		
		contentPane.add(tabPaneMain);
		tabPaneMain.add(tabPattern);
		tabPaneMain.add(tabValueAxisGrid);
		tabPaneMain.add(tabFont);
		tabPaneMain.add(tabAlign);
		contentPane.add(buttonCancel);
		contentPane.add(buttonOk);
		
	}
	
	public void initializeDialog(){
	}
	
	private void updateLocale(Locale locale){
		
		// The bundle is loaded for the currentLocale field, but the child tabs get the argument;
		// the constructor passes the same value to both. Title indices 0 to 3 follow the add order
		// in setUp.
		ResourceBundle res = org.openjoffice.util.ResourceBundle.getBundle("jchart/bundle/DialogBundle", currentLocale);
		
		setTitle(res.getString("axis"));
		tabPaneMain.setTitleAt(0, res.getString("patternTab"));
		tabPaneMain.setTitleAt(1, res.getString("scaleTab"));
		tabPaneMain.setTitleAt(2, res.getString("fontTab"));
		tabPaneMain.setTitleAt(3, res.getString("alignmentTab"));
		buttonOk.setText(res.getString("ok"));
		buttonCancel.setText(res.getString("cancel"));
		
		tabPattern.updateLocale(locale);
		tabValueAxisGrid.updateLocale(locale);
		tabFont.updateLocale(locale);
		tabAlign.updateLocale(locale);
	}

	void buttonOk_actionPerformed(ActionEvent e) {
		actionFinish();		
	}

	void buttonCancel_actionPerformed(ActionEvent e) {
		actionCancel();
	}

//	To change Tab
	void tabPaneMain_stateChanged(ChangeEvent e) {
		// Every tab must be a DataCheckPanel or this cast throws. Example: the user is on tab 1
		// with invalid data and picks tab 2. The flag is false, so it is set true and tab 1 is
		// reselected, which fires this method again. That nested call takes the else branch,
		// clears the flag and keeps selectedIndex at 1. Had tab 1 been valid, selectedIndex would
		// have become 2.
		DataCheckPanel panel = (DataCheckPanel)tabPaneMain.getComponentAt(selectedIndex);
		
		if(isCheckValidData == false && panel.isValidData() == false) {
			isCheckValidData = true;
			tabPaneMain.setSelectedIndex(selectedIndex);
		}
		else {
			isCheckValidData = false;
			selectedIndex = tabPaneMain.getSelectedIndex();			
		}
	}

	public FontTab1 getFontTab() {
		return tabFont;
	}
	
	public PatternTab getPatternTab() {
		return tabPattern;
	}
	
	public ValueAxisGridTab getGridTab() {
		return tabValueAxisGrid;
	}

	public AlignmentTabForAxis getAlignmentTab() {
		return tabAlign;
	}
	
	public boolean isValidData() {
		// Checks only the tab at selectedIndex, not every tab.
		return ((DataCheckPanel)tabPaneMain.getComponentAt(selectedIndex)).isValidData();
	}
}
