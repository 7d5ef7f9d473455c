/*
 * Builds a fixed-size wall dialog holding one area-mode pattern tab above OK and Cancel buttons
 * that call the inherited actionFinish and actionCancel. Texts come from the DialogBundle
 * resource. They are reloaded through updateLocale whenever call passes a different Locale object
 * in obj[1]. initializeDialog does nothing, and the tab is reached through getPatternTab.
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

import jchart.ui.tab.PatternTab;

/**
 * JChart wall formatting dialog.<br>
 * @see PatternTab
 */
@SuppressWarnings("serial")
public class DialogWallsFormat extends ChartDialog implements CDialog {
	
	JPanel contentPane;
	JTabbedPane tabPaneMain = new JTabbedPane();
	PatternTab tabPattern;

	public Locale currentLocale;

	public DialogWallsFormat(Frame owner, Locale locale){
		super(owner, true);
		// The pattern tab receives the locale here at construction, as well as later in
		// updateLocale.
		tabPattern = new PatternTab(locale, PatternTab.AREA_MODE);
		
		try {
			jbInit();
		} catch (Exception e) {
		}
		updateLocale(locale);
		
		this.setResizable(false);
		this.setLocationRelativeTo(owner);
	}
	
	public void call( Object[] obj ){
		// obj must hold a Locale at index 1 or the cast throws ClassCastException. The tab is not
		// re-added; only the texts change.
		updateLocale( (Locale)obj[1] );
	}
	
	public void visible(){
		setVisible(true);
	}
	
	private void jbInit() throws Exception {
		
		contentPane = (JPanel) getContentPane();
		contentPane.setLayout(null);
		this.setSize(new Dimension(469, 426));
		
		tabPaneMain.setBounds(new Rectangle(15, 15, 432, 342));	
		buttonOk.setBounds(new Rectangle(259, 366, 90, 20));
		buttonCancel.setBounds(new Rectangle(357, 366, 90, 20));		
		
		setUp();
		addListeners();
	}

	private void setUp() {
				
		contentPane.add(tabPaneMain);
		tabPaneMain.add(tabPattern, 0);
		contentPane.add(buttonCancel);
		contentPane.add(buttonOk);
		
		// These calls run every time setUp does, and setUp is called only from jbInit.
		tabPattern.setNoneBorderEnabled(false);
		tabPattern.setNoneAreaEnabled(false);
	}
	
	private void addListeners() {
		buttonOk.addActionListener(new java.awt.event.ActionListener() {			
			@Override
			public void actionPerformed(ActionEvent e) {
				actionFinish();
			}
		});
		
		buttonCancel.addActionListener(new java.awt.event.ActionListener() {			
			@Override
			public void actionPerformed(ActionEvent e) {
				actionCancel();
			}
		});
	}
		
	public void initializeDialog(){
	}
	
	private void updateLocale(Locale currentLocale){
		// currentLocale starts null, so the constructor's call always loads texts. Later calls
		// return early only for the identical Locale object, and equal copies still reload.
		if(this.currentLocale == currentLocale)
			return;
		this.currentLocale = currentLocale;
		ResourceBundle res = org.openjoffice.util.ResourceBundle.getBundle("jchart/bundle/DialogBundle", currentLocale);
		setTitle(res.getString("walls"));
		tabPaneMain.setTitleAt(0, res.getString("patternTab"));
		buttonOk.setText(res.getString("ok"));
		buttonCancel.setText(res.getString("cancel"));
		
		tabPattern.updateLocale(currentLocale);
	}
	
	void buttonOk_actionPerformed(ActionEvent e) {
		actionFinish();
	}
	
	void buttonCancel_actionPerformed(ActionEvent e) {
		actionCancel();
	}

	public PatternTab getPatternTab() {
		return tabPattern;
	}
}
