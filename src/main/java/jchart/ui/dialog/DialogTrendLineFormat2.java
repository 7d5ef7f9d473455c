/*
 * Builds a fixed-size trend-line dialog with pattern, type and options tabs in a null-layout
 * content pane, plus OK and Cancel buttons that call the inherited actionFinish and actionCancel.
 * The type and options tabs share one PropertiesTrendLineData object. initializeDialog hands that
 * object to both tabs and loads their controls, and applyToProperties writes their edits back, so
 * initializeDialog has to run first. Texts come from the DialogBundle resource and are reloaded
 * only when a different Locale object arrives.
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

import jchart.ui.ChartResource;
import jchart.ui.PropertiesTrendLineData;
import jchart.ui.tab.PatternTab;
import jchart.ui.tab.TrendLineOptionsTab2;
import jchart.ui.tab.TrendLineTypeTab2;

/**
 * 추세선 포맷팅 다이얼로그입니다.
 */
@SuppressWarnings("serial")
public class DialogTrendLineFormat2 extends ChartDialog implements CDialog {

	// 데이터를 공유합니다.
	PropertiesTrendLineData properties;
	
	// contentPane
	JPanel contentPane;
	JTabbedPane tabPaneMain = new JTabbedPane();
	PatternTab tabPattern = new PatternTab(PatternTab.LINE_MODE);
	TrendLineTypeTab2 tabTrendLineType;
	TrendLineOptionsTab2 tabTrendLineOptions;

	Locale currentLocale;

	/**
	 * JChart trend line format dialog
	 */
	public DialogTrendLineFormat2(Frame owner, Locale locale){
		super(owner, true);
		tabTrendLineType = new TrendLineTypeTab2(locale);
		tabTrendLineOptions = new TrendLineOptionsTab2(locale);
		
		// A failure while laying out is only printed, and construction then goes on to
		// setComponentTexts.
		try {
			jbInit();
		} catch (Exception e) {
			e.printStackTrace();
		}
		setComponentTexts(locale);
		currentLocale = locale;

		this.setResizable(false);
		this.setLocationRelativeTo(owner);
	}
	
	/**
	 * obj must have at least two elements, and obj[1] must be a Locale or the cast throws
	 * ClassCastException. The tabs are re-added and all texts are reloaded for that locale.
	 */
	public void call( Object[] obj ){
		Locale locale = (Locale)obj[1];
		// Clearing currentLocale defeats the same-locale check in setComponentTexts. Titles are
		// therefore reapplied after setUp puts the three tabs back at indices 0 to 2. Swing moves
		// a component that is already present rather than adding it twice.
		currentLocale = null;
		setUp();
		setComponentTexts(locale);
	}
	
	public void visible(){
		setVisible(true);
	}

	private void jbInit() throws Exception {

		contentPane = (JPanel) getContentPane();

		contentPane.setLayout(null);
		this.setSize(new Dimension(469, 426));
		
		tabPaneMain.setBounds(new Rectangle(15, 15, 432, 342));	
		buttonCancel.setBounds(new Rectangle(357, 366, 90, 20));
		buttonOk.setBounds(new Rectangle(259, 366, 90, 20));
		
		setUp();
		addListeners();
	}
	
	private void setUp(){

		contentPane.add(tabPaneMain);
		tabPaneMain.add(tabPattern, 0);
		tabPaneMain.add(tabTrendLineType, 1);
		tabPaneMain.add(tabTrendLineOptions, 2);
		
		contentPane.add(buttonCancel);
		contentPane.add(buttonOk);
		
	}
	
	private void addListeners() {

		buttonOk.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(ActionEvent e) {
				actionFinish();
			}
		});
		buttonCancel.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(ActionEvent e) {
				actionCancel();
			}
		});
	}
	
	private void setComponentTexts(Locale locale){
		
		// Compares by reference: the identical object returns at once, while an equal but distinct
		// Locale still reloads every text.
		if(currentLocale == locale)
			return;
		
		currentLocale = locale;
		
		ResourceBundle res = org.openjoffice.util.ResourceBundle.getBundle("jchart/bundle/DialogBundle", currentLocale);
		
		setTitle(res.getString("trendLine"));
		tabPaneMain.setTitleAt(0, res.getString("patternTab"));
		tabPaneMain.setTitleAt(1, res.getString("typeTab"));
		tabPaneMain.setTitleAt(2, res.getString("optionTab"));
		buttonOk.setText(res.getString("ok"));
		buttonCancel.setText(res.getString("cancel"));
		
		// Child tabs get the locale only here, so they are skipped as well when the Locale object
		// is unchanged.
		tabPattern.updateLocale(currentLocale);
		tabTrendLineOptions.setComponentTexts(currentLocale);
		tabTrendLineType.setComponentTexts(currentLocale);
	}

	/**
	 * Initialize dialog.
	 * @param properties	The properties of selected trend line.
	 */
	public void initializeDialog(PropertiesTrendLineData properties){

		this.properties = properties;
		
		// Properties are set before initializeDialogTab so each tab loads its controls from the
		// new object. The pattern tab gets no properties here and is reached through
		// getPatternTab.
		tabTrendLineType.setProperties(this.properties);
		tabTrendLineOptions.setProperties(this.properties);
		
		tabPattern.initializeDialogTab();
		tabTrendLineType.initializeDialogTab();
		tabTrendLineOptions.initializeDialogTab();
	}
	

	public void applyToProperties(){
		// Only the type and options tabs write back, and nothing from the pattern tab is applied
		// here.
		tabTrendLineType.applyToProperties();
		tabTrendLineOptions.applyToProperties();
	}
	
	public PatternTab getPatternTab() {
		return tabPattern;
	}
}
