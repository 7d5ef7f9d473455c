/*
 * Builds a fixed-size gridline dialog with a line-mode pattern tab and a value-axis scale tab,
 * above OK and Cancel buttons tied to the inherited actionFinish and actionCancel. Switching tabs
 * is blocked while the current tab reports invalid data, and selectedIndex holds the last accepted
 * tab. call and initializeDialog do nothing, and both tabs are reached through getters.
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

import jchart.ui.tab.DataCheckPanel;
import jchart.ui.tab.PatternTab;
import jchart.ui.tab.ValueAxisGridTab;

/**
 * 값축 눈금선 그룹 포맷팅 다이얼로그입니다.
 */
@SuppressWarnings("serial")
public class DialogValueGridLineGroupFormat1 extends ChartDialog implements CDialog {

	Locale currentLocale;
	int selectedIndex = 0;
	/**
	 * True only before the first selection change and while a rejected change is reverted. In both
	 * cases the next change is accepted without a check.
	 */
	boolean isCheckValidData = true;
	
	JPanel contentPane;
	JTabbedPane tabPaneMain = new JTabbedPane();
	
	PatternTab tabPattern;
	ValueAxisGridTab tabValueAxisGrid;

	public DialogValueGridLineGroupFormat1(Frame owner, Locale locale) {
		super(owner, true);
		currentLocale = locale;
		
		tabPattern = new PatternTab(PatternTab.LINE_MODE);
		tabValueAxisGrid = new ValueAxisGridTab(currentLocale);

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
		// The title set from the axis key here is replaced with the gridLine key by updateLocale,
		// which the constructor calls right after.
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
		
		// Listeners are attached before the tabs are added, so selection changes during setUp
		// already run through tabPaneMain_stateChanged.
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
		contentPane.add(buttonCancel);
		contentPane.add(buttonOk);
		
	}
	
	public void initializeDialog(){
	}
	
	private void updateLocale(Locale locale){
		
		// Uses the currentLocale field for the bundle but the argument for the tabs. The titles at
		// indices 0 and 1 match the add order in setUp.
		ResourceBundle res = org.openjoffice.util.ResourceBundle.getBundle("jchart/bundle/DialogBundle", currentLocale);
		
		setTitle(res.getString("gridLine"));
		tabPaneMain.setTitleAt(0, res.getString("patternTab"));
		tabPaneMain.setTitleAt(1, res.getString("scaleTab"));
		buttonOk.setText(res.getString("ok"));
		buttonCancel.setText(res.getString("cancel"));
		
		tabPattern.updateLocale(locale);
		tabValueAxisGrid.updateLocale(locale);
	}

	void buttonOk_actionPerformed(ActionEvent e) {
		actionFinish();		
	}

	void buttonCancel_actionPerformed(ActionEvent e) {
		actionCancel();
	}

//	To change Tab
	void tabPaneMain_stateChanged(ChangeEvent e) {
		// Both tabs must be DataCheckPanel. Example: the user is on tab 0 with invalid data and
		// picks tab 1. The check fails, the flag turns true and tab 0 is reselected. The nested
		// call that follows sees the flag, clears it and keeps selectedIndex at 0.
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

	public PatternTab getPatternTab() {
		return tabPattern;
	}
	
	public ValueAxisGridTab getGridTab() {
		return tabValueAxisGrid;
	}
}
