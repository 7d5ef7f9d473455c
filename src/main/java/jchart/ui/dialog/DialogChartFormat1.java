/*
 * Modal dialog for the chart area's pattern: one PatternTab in area mode, with its none-border and
 * none-area options turned off, plus the inherited OK and Cancel buttons. The constructor builds
 * the tab, places every child by absolute bounds, and then applies locale strings. call re-applies
 * a locale, OK and Cancel hand off to the inherited actionFinish and actionCancel, and
 * getPatternTab gives callers the tab to read its settings.
 */
package jchart.ui.dialog;

import java.awt.Dimension;
import java.awt.Frame;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Locale;
import java.util.ResourceBundle;

import javax.swing.JPanel;
import javax.swing.JTabbedPane;

import jchart.ui.tab.FontTab1;
import jchart.ui.tab.PatternTab;

public class DialogChartFormat1
    extends ChartDialog implements CDialog {
	JPanel contentPane;
	JTabbedPane tabPaneMain = new JTabbedPane();
	PatternTab tabPattern;
	FontTab1 tabFont;
	/**
	 * Holds the locale that updateLocale last applied; it starts null, so the first non-null
	 * locale always goes through.
	 */
	public Locale currentLocale;
	
	public DialogChartFormat1(Frame frame,Locale locale) {
		super(frame,true);
		// Built before jbInit because setUp inserts it as tab 0, and updateLocale then titles that
		// index.
		tabPattern = new PatternTab(locale,PatternTab.AREA_MODE);
		try {
			jbInit();
		} catch (Exception e) {}
		updateLocale(locale);
		setResizable(false);
		setLocationRelativeTo(frame);
	}
	
	/**
	 * Only objs[1] is read, and it must be a Locale.
	 */
	public void call(Object[] objs){
		updateLocale((Locale)objs[1]);
	}
	
	public void visible(){
		setVisible(true);
	}
	
	private void jbInit() 
			throws Exception {
		contentPane = (JPanel)this.getContentPane();
		// With a null layout, every child is placed only by the absolute bounds set here.
		contentPane.setLayout(null);
		this.setSize(new Dimension(469, 426));
		tabPaneMain.setBounds(new Rectangle(15, 15, 432, 342));
		buttonOk.setBounds(new Rectangle(259, 366, 90, 20));
		buttonCancel.setBounds(new Rectangle(357, 366, 90, 20));
		setUp();
		addListeners();		
	}
	
	private void setUp(){
		contentPane.add(tabPaneMain, null);
		tabPaneMain.add(tabPattern, 0);
		contentPane.add(buttonCancel, null);
		contentPane.add(buttonOk, null);
		tabPattern.setNoneBorderEnabled(false);
		tabPattern.setNoneAreaEnabled(false);
	}
	
	private void addListeners(){
		buttonOk.addActionListener(new ActionListener(){
			public void actionPerformed(ActionEvent e) {
				actionFinish();
			}
		});
		buttonCancel.addActionListener(new ActionListener(){
			public void actionPerformed(ActionEvent e) {
				actionCancel();
			}
		});
	}
	
	public void initializeDialog(){
	}

	/**
	 * Compares by reference, so passing the same Locale object again skips reloading the bundle.
	 */
	private void updateLocale(Locale locale){
		if(currentLocale == locale)
			return;
		currentLocale = locale;
		ResourceBundle bundle = org.openjoffice.util.ResourceBundle.getBundle("jchart/bundle/DialogBundle",locale);
		setTitle(bundle.getString("chartArea"));
		tabPaneMain.setTitleAt(0,bundle.getString("patternTab"));
		buttonOk.setText(bundle.getString("ok"));
		buttonCancel.setText(bundle.getString("cancel"));
		tabPattern.updateLocale(locale);
	}
	
	void buttonOk_actionPerformed(ActionEvent e) {
		actionFinish();
	}

	void buttonCancel_actionPerformed(ActionEvent e) {
		actionCancel();
	}
	
	public PatternTab getPatternTab(){
		return tabPattern;
	}
}
