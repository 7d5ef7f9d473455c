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

import jchart.ui.tab.PatternTab;

/**
 * This class is class for dialog which will shows GraphExtentFormat1
 * which has a Pattern Tab.
 */
public class DialogGraphExtentFormat1 extends ChartDialog implements CDialog{

	JPanel contentPane;

	JTabbedPane tabPaneMain = new JTabbedPane();

	PatternTab tabPattern;

	/**
	 * Locale of the current labels; updateLocale skips reloading when the same instance is passed
	 * again.
	 */
	public Locale currentLocale;
	
	/**
	 * Constructs DialogGraphExtentFormat1 class.
	 * @param parent the parent frame of dialog.
	 * @param currentLocale the current locale being used in the Chart contained by this chart element
	 */
	public DialogGraphExtentFormat1(Frame parent,Locale currentLocale) {
		super(parent,true);
		// The field currentLocale is still null here, so the updateLocale call below loads all
		// texts; if null is passed, it returns at once.
		tabPattern=new PatternTab(currentLocale,PatternTab.AREA_MODE);
		
		try {
			jbInit();
		}
		catch(Exception ex) {
		}
		// Must follow jbInit: setTitleAt(0) needs the pattern tab already added.
		updateLocale(currentLocale);

		setResizable(false);
		this.setLocationRelativeTo(parent);
	}
	
	/**
	 * Updates the locale of this dialog from the context array.
	 * @param obj the array of invoking dialog's context; the second element is the locale.
	 */
	public void call(Object[] obj){
		// obj needs at least two elements with a Locale at index 1, otherwise an exception is
		// thrown. The dialog is not shown here; visible() does that.
		Locale currentLocale=(Locale)obj[1];
		updateLocale(currentLocale);
	}
	
	/**
	 * Shows this dialog.
	 */
	public void visible(){
		setVisible(true);
	}

	private void jbInit() throws Exception {
		contentPane = (JPanel)getContentPane();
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
		// Inserted at index 0 without a title; updateLocale sets it.
		tabPaneMain.add(tabPattern, 0);
		
		contentPane.add(buttonCancel, null);
		contentPane.add(buttonOk, null);
	}

	private void addListeners() {
		buttonOk.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				actionFinish();
			}
		}
		);
		
		buttonCancel.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				actionCancel();
			}
		}
		);
	}
	
	/**
	 * This method does nothing.
	 */
	public void initializeDialog(){
	}
	
	private void updateLocale(Locale currentLocale){
		if(this.currentLocale == currentLocale) return;
		this.currentLocale = currentLocale;

		ResourceBundle rb = org.openjoffice.util.ResourceBundle.getBundle("jchart/bundle/DialogBundle", currentLocale);

		setTitle(rb.getString("graphExtent"));

		tabPaneMain.setTitleAt(0, rb.getString("patternTab"));

		buttonOk.setText(rb.getString("ok"));
		buttonCancel.setText(rb.getString("cancel"));
		
		tabPattern.updateLocale(currentLocale);
	}

	void buttonOk_actionPerformed(ActionEvent e) {
		actionFinish();
	}

	void buttonCancel_actionPerformed(ActionEvent e) {
		actionCancel();
	}

    /**
     * @return the pattern tab
     */
    public PatternTab getPatternTab()   {return tabPattern;}
}
