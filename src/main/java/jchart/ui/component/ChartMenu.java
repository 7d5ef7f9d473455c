/*
 * A localized Chart menu that turns clicks on its items into string commands and passes them to
 * listeners through the inherited command field and notifyActionListeners. Opening the menu sends
 * UPDATE_UI so listeners can refresh item states, for example through the enable setters, before
 * the items are shown. The location and add-data items are built and listened to but never added
 * to the menu, and they produce no command. The menu is created hidden.
 */
package jchart.ui.component;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Locale;
import java.util.ResourceBundle;

import javax.swing.ImageIcon;
import javax.swing.JMenuItem;
import javax.swing.event.MenuEvent;
import javax.swing.event.MenuListener;

import jchart.util.ImageUtility;

public class ChartMenu extends TMenu implements ActionListener {
       
    /**
     * One shared icon instance is used for every item.
     */
    private static final ImageIcon ICON_NULL = ImageUtility.getResourceImageIcon("null.gif"); 
    
    /**
     * Command strings placed in the inherited command field before listeners are notified.
     */
    public static final String UPDATE_UI = "UPDATE_UI";
    public static final String CHANGE_TYPE = "CHANGE_TYPE";
    public static final String CHANGE_SOURCE_DATA = "CHANGE_SOURCE_DATA";
    public static final String SET_OPTION = "SET_OPTION";
    public static final String CHANGE_LOCATION = "CHANGE_LOCATION";
    public static final String ADD_DATA = "ADD_DATA";
    public static final String ADD_TREND_LINE = "ADD_TREND_LINE";
    public static final String VIEW_3D = "VIEW_3D";
    
	JMenuItem chartType;
	JMenuItem chartSourceData;
	JMenuItem chartOption;
	JMenuItem chartLocation;
	JMenuItem chartAddData;
	JMenuItem chartAddTrendLine;
	JMenuItem chartView3D;    
           
    ResourceBundle bundle;    
    
	public ChartMenu(Locale locale) {
		super();
        
        // An exception from jbInit is swallowed, so the texts are still set on whatever was built.
        try {
            jbInit();
        } catch (Exception e) {
        }
        setComponentTexts(locale);
	}
    
    private void jbInit() throws Exception {
		chartType = new JMenuItem(ICON_NULL);
		chartSourceData = new JMenuItem(ICON_NULL);
	    chartOption = new JMenuItem(ICON_NULL);
        chartLocation = new JMenuItem(ICON_NULL);
        chartAddData = new JMenuItem(ICON_NULL);
        chartAddTrendLine = new JMenuItem(ICON_NULL);
        chartView3D = new JMenuItem(ICON_NULL);
            
        // The mnemonic stays 'C' whatever locale is used for the texts.
        this.setMnemonic('C');
    	addMenuListener(new MenuListener() {
	        public void menuSelected(MenuEvent e) {
                this_menuSelected(e);	
	        }
	    	public void menuDeselected(MenuEvent e){/*empty*/}
	    	public void menuCanceled(MenuEvent e){/*empty*/}
    	});
        // The menu stays hidden until setVisible(true) is called on it.
        this.setVisible(false);
	    setUp();
        addListeners();
    }
    
    private void setUp() {
        add(chartType);
        add(chartSourceData);
        add(chartOption);
        // chartLocation and chartAddData are not added, so they never appear in the menu.
        addSeparator();

        add(chartAddTrendLine);
        add(chartView3D);
    }
    
    public void actionPerformed(ActionEvent e) {
		doAction(e);
	}
    
    private void doAction(ActionEvent event) {
        Object source = event.getSource();
        // Each item source maps to one command; clicks on location or add-data stop without
        // notifying anyone.
        if ( source == this ) {
           makeAction(UPDATE_UI);
        } 
        else if ( source == chartType )
            makeAction(CHANGE_TYPE); 
        
        else if ( source == chartSourceData ) 
            makeAction(CHANGE_SOURCE_DATA); 
        
        else if ( source == chartOption ) 
            makeAction(SET_OPTION);
         
        else if ( source == chartLocation || source == chartAddData) 
            return; 
       
        else if ( source == chartAddTrendLine )  {
	        // The trend line and 3D commands are sent only while their items are enabled.
	        if ( chartAddTrendLine.isEnabled() ) 
               makeAction(ADD_TREND_LINE);
        } else if ( source == chartView3D && chartView3D.isEnabled())
            makeAction(VIEW_3D);
    }
   
    
    protected void makeAction(String cmd) {
        // The command is stored before notifying so listeners read the new value.
        command = cmd;
        notifyActionListeners();
    }

    private void addListeners() {
        chartType.addActionListener(this);
        chartSourceData.addActionListener(this);
        chartOption.addActionListener(this);
        
        chartLocation.addActionListener(this);
        chartAddData.addActionListener(this);
        chartAddTrendLine.addActionListener(this);
        chartView3D.addActionListener(this);
    }
    
    public void setEnableChartView3D(boolean isEnable) {
        chartView3D.setEnabled(isEnable);
    }
    
    public void setEnableChartAddTrendLine(boolean isEnable) {
        chartAddTrendLine.setEnabled(isEnable);
    }
    
    
    public void setComponentTexts(Locale currentLocale) {
        // Reloads the bundle for the new locale and relabels the menu and the visible items; the
        // two hidden items get no text.
        bundle = org.openjoffice.util.ResourceBundle.getBundle("jchart/bundle/ChartMenuBundle", currentLocale);
        setText(bundle.getString("menuChart")); // jmenu
        chartType.setText(bundle.getString("chartType"));
        chartSourceData.setText(bundle.getString("chartSourceData"));
        chartOption.setText(bundle.getString("chartOptions"));
        
        chartAddTrendLine.setText(bundle.getString("chartAddTrendLine"));
        chartView3D.setText(bundle.getString("chartView3D"));
    }
    
    void this_menuSelected(MenuEvent e) {
        // Runs on every opening of the menu, which refreshes the listeners' view before the items
        // are shown.
        makeAction(UPDATE_UI);
    } 
}
