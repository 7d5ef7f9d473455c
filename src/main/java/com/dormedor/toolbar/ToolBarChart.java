/*
 * Builds a Swing tool bar of chart-editing controls and turns clicks on them into string commands
 * sent to registered ActionListeners. init creates the components, then setUp lays them out,
 * addListeners routes their events to this object, and changeMenuText sets their tooltips.
 * doAction maps each event source to a command, makeAction stores it in actionCommand, and
 * notifyListeners delivers it. Outside code mirrors chart state into the buttons through the
 * setter methods. It also enables or disables controls through statusChangedGained, which passes a
 * flag array to setEnableBtn.
 */
package com.dormedor.toolbar;

import com.dormedor.MainResource;
import com.dormedor.TUtil;
import com.dormedor.component.ToolBar;
import com.dormedor.component.ToolBarButton;
import com.dormedor.component.ToolBarToggleButton;
import com.dormedor.event.TUIStatusChangeEvent;
import com.dormedor.event.TUIStatusChangeListener;
import com.dormedor.toolbar.properties.TUIProperties;
import com.dormedor.toolbar.properties.ToolBarChartProperties;

import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Enumeration;
import java.util.ResourceBundle;
import java.util.Vector;

import javax.swing.JComboBox;

/**
 * <p>Description: ToolBarChart</p>
 * <p>Tool bar chart, this bar is displayed when user editing chart</p>
 */
public class ToolBarChart extends ToolBar implements ActionListener,
        TUIStatusChangeListener {
    /**
     * Command strings carried as the ActionEvent command to listeners; ANGLE_TEXT_OFF is sent when
     * either angle button is deselected.
     */
    public static final String SHOW_FORMAT_DIALOG = "SHOW_FORMAT_DIALOG";
    public static final String IMAGE_CONTROL = "IMAGE_CONTROL";
    public static final String CHANGE_CHART_TYPE = "CHANGE_CHART_TYPE";
    public static final String LEGEND_ON = "LEGEND_ON";
    public static final String LEGEND_OFF = "LEGEND_OFF";
    public static final String DATA_TABLE_ON = "DATA_TABLE_ON";
    public static final String DATA_TABLE_OFF = "DATA_TABLE_OFF";
    public static final String BY_ROW = "BY_ROW";
    public static final String BY_COLUMN = "BY_COLUMN";
    public static final String ANGLE_TEXT_DOWN_AWARD = "ANGLE_TEXT_DOWN_AWARD";
    public static final String ANGLE_TEXT_UP_AWARD = "ANGLE_TEXT_UP_AWARD";
    public static final String ANGLE_TEXT_OFF = "ANGLE_TEXT_OFF";
    public static final String TOOLBAR_HIDDEN = "TOOLBAR_HIDDEN";
    /**
     * Static, so one list is shared by every ToolBarChart instance: a listener added through any
     * toolbar receives commands from all of them.
     */
    public static Vector listeners = new Vector();
    /**
     * Last command issued; makeAction writes it just before notifyListeners reads it into the
     * event.
     */
    public String actionCommand;
    //Member Variables
    JComboBox chartObjectsCbo;
    ToolBarButton formatSelectedObjectBtn;
    public ChartTypePopupButton chartTypeMb;
    ToolBarToggleButton legendBtn;
    ToolBarToggleButton dataTableBtn;
    ToolBarToggleButton byRowBtn;
    ToolBarToggleButton byColumnBtn;
    ToolBarToggleButton angleTextDownwardBtn;
    ToolBarToggleButton angleTextUpwardBtn;

    /**
     * Holds this toolbar's own enable flags, which setEnableBtn compares incoming flags against,
     * index by index.
     */
    ToolBarChartProperties properties = new ToolBarChartProperties();

    /**
     * Constructor
     */
    public ToolBarChart() {
        // Exceptions from init are printed and swallowed, so construction still succeeds with
        // whatever components were built.
        try {
            init();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

//--------------------- Initialize --------------------------------
    /**
     * Initialize component
     * And register listeners
     */
    public void init() {
        //Initialize components and set icons, text etc
        chartObjectsCbo = new JComboBox();
        // Fixed preferred size of 160 by 20 pixels.
        chartObjectsCbo.setPreferredSize(new Dimension(160, 20));
        formatSelectedObjectBtn = new ToolBarButton(TUtil.getImageIcon((short)3012));
        chartTypeMb = new ChartTypePopupButton();
        legendBtn = new ToolBarToggleButton(TUtil.getImageIcon((short)3013));
        dataTableBtn = new ToolBarToggleButton(TUtil.getImageIcon((short)3011));
        byRowBtn = new ToolBarToggleButton(TUtil.getImageIcon((short)3016));
        byColumnBtn = new ToolBarToggleButton(TUtil.getImageIcon((short)3010));
        angleTextDownwardBtn = new ToolBarToggleButton(TUtil.getImageIcon((short)3014));
        angleTextUpwardBtn = new ToolBarToggleButton(TUtil.getImageIcon((short)3015));
        //Set properties and layout
        setUp();
        //Add listeners
        addListeners();
        //change menu text
        changeMenuText();
    }

//--------------------- Set Component --------------------------------
    /**
     * Layout component
     */
    public void setUp() {
        //Add components
        add(formatSelectedObjectBtn);
        // Separators split the controls into groups: format, chart type, legend and data table,
        // row and column, angle text.
        addSeparator();
        add(chartTypeMb);
        addSeparator();
        add(legendBtn);
        add(dataTableBtn);
        addSeparator();
        add(byRowBtn);
        add(byColumnBtn);
        addSeparator();
        add(angleTextDownwardBtn);
        add(angleTextUpwardBtn);


    }

    /**
     * Handle action event
     * call doAction() method
     * @param e ActionEvent
     */
    public void actionPerformed(ActionEvent e) {
        // All control events go through doAction, which also hands unknown sources to the
        // superclass.
        doAction(e);
    }

//---------------------- Listeners -------------------------------------
    /**
     * Add action listeners to be able to handle action
     */
    public void addListeners() {
        // The toolbar listens to its own controls; its outside listeners live in the static vector
        // instead.
        chartObjectsCbo.addActionListener(this);
        formatSelectedObjectBtn.addActionListener(this);
        chartTypeMb.addActionListener(this);
        legendBtn.addActionListener(this);
        dataTableBtn.addActionListener(this);
        byRowBtn.addActionListener(this);
        byColumnBtn.addActionListener(this);
        angleTextDownwardBtn.addActionListener(this);
        angleTextUpwardBtn.addActionListener(this);
    }

//---------------------- Actions -------------------------------------
    /**
     * Handle action
     * @param e ActionEvent
     */
    public void doAction(ActionEvent e) {
        // Dispatch compares the source by identity against each control field.
        Object obj = e.getSource();
        if (obj == chartObjectsCbo) {
            //changes of the combo box item are ignored
        } else if (obj == formatSelectedObjectBtn) {
            makeAction(SHOW_FORMAT_DIALOG);
        } else if (obj == legendBtn) {
            if (legendBtn.isSelected()) {
                makeAction(LEGEND_ON);
            } else {
                makeAction(LEGEND_OFF);
            }
        } else if (obj == dataTableBtn) {
            if (dataTableBtn.isSelected()) {
                makeAction(DATA_TABLE_ON);
            } else {
                makeAction(DATA_TABLE_OFF);
            }
        } else if (obj == chartTypeMb) {
            makeAction(CHANGE_CHART_TYPE);
        } else if (obj == byRowBtn) {
            // Row and column behave as a radio pair. Selecting one clears the other and sends its
            // command. Clicking the already selected one would leave both off, so it is reselected
            // and no command is sent.
            if (byRowBtn.isSelected()) {
                byColumnBtn.setSelected(false);
                makeAction(BY_ROW);
            } else {
                byRowBtn.setSelected(true);
            }
        } else if (obj == byColumnBtn) {
            if (byColumnBtn.isSelected()) {
                byRowBtn.setSelected(false);
                makeAction(BY_COLUMN);
            } else {
                byColumnBtn.setSelected(true);
            }
        } else if (obj == angleTextUpwardBtn) {
            // The angle buttons exclude each other, but both may be off; deselecting either sends
            // ANGLE_TEXT_OFF.
            if (angleTextUpwardBtn.isSelected()) {
                angleTextDownwardBtn.setSelected(false);
                makeAction(ANGLE_TEXT_UP_AWARD);
            } else {
                makeAction(ANGLE_TEXT_OFF);
            }
        } else if (obj == angleTextDownwardBtn) {
            if (angleTextDownwardBtn.isSelected()) {
                angleTextUpwardBtn.setSelected(false);
                makeAction(ANGLE_TEXT_DOWN_AWARD);
            } else {
                makeAction(ANGLE_TEXT_OFF);
            }
        } else {
            // Sources other than this toolbar's controls go to ToolBar's own handling.
            super.actionPerformed(e);
        }
    }


    /**
     * Set enable angle text buttons
     * @param isEnable boolean
     */
    public void setEnableAngleText(boolean isEnable) {
        // Enables or disables both angle buttons together.
        angleTextUpwardBtn.setEnabled(isEnable);
        angleTextDownwardBtn.setEnabled(isEnable);
    }

    /**
     * Set angle text
     * @param angle int
     */
    public void setAngleText(int angle) {
        // Maps an angle in degrees to the pair of buttons: 45 selects upward, -45 selects
        // downward, and 0 or any other value clears both. For example, setAngleText(30) leaves
        // neither selected.
        switch (angle) {
            case 0:
                angleTextUpwardBtn.setSelected(false);
                angleTextDownwardBtn.setSelected(false);
                break;
            case -45:
                angleTextUpwardBtn.setSelected(false);
                angleTextDownwardBtn.setSelected(true);
                break;
            case 45:
                angleTextUpwardBtn.setSelected(true);
                angleTextDownwardBtn.setSelected(false);
                break;
            default:
                angleTextUpwardBtn.setSelected(false);
                angleTextDownwardBtn.setSelected(false);
        }
    }

    /**
     * Set legend button
     * @param isLegend boolean
     */
    public void setLegendBtn(boolean isLegend) {
        legendBtn.setSelected(isLegend);
    }

    /**
     * Set data Table Button
     * @param isDataTable boolean
     */
    public void setDataTableBtn(boolean isDataTable) {
        // Selection only changes while the button is enabled. A call made while it is disabled is
        // dropped, so call setEnableDataTableBtn(true) first when both are needed.
        if (dataTableBtn.isEnabled()) {
            dataTableBtn.setSelected(isDataTable);
        }
    }

    /**
     * Set enable data table button
     * @param isEnable boolean
     */
    public void setEnableDataTableBtn(boolean isEnable) {
        dataTableBtn.setEnabled(isEnable);
    }


    /**
     * Set row or column
     * @param isColumn boolean
     */
    public void setInitDirection(boolean isColumn) {
        // true selects column and clears row, false does the reverse, so exactly one of the pair
        // ends selected.
        if (isColumn) {
            byColumnBtn.setSelected(true);
            byRowBtn.setSelected(false);
        } else {
            byColumnBtn.setSelected(false);
            byRowBtn.setSelected(true);
        }
    }

    /**
     * Set enable to select by row or column
     * @param isEnable boolean
     */
    public void setEnableToRatate(boolean isEnable) {
        // Enables or disables both direction buttons together.
        byColumnBtn.setEnabled(isEnable);
        byRowBtn.setEnabled(isEnable);
    }

    public void changeMenuText() {
        // Loads the bundle on every call using the current application locale, so calling again
        // after a locale change refreshes the tooltips.
        ResourceBundle res = org.openjoffice.util.ResourceBundle.getBundle("com/dormedor/toolbar/bundle/ToolbarChartBundle",
                MainResource.getLocale());

        //Change menu text
        String[] stringArray = res.getStringArray("toolbarChartItems");
        // Tooltips are taken in a fixed order: combo box, format, chart type, legend, data table,
        // row, column, downward, upward. The array needs at least nine entries, or indexing throws
        // ArrayIndexOutOfBoundsException.
        int count = 0;
        chartObjectsCbo.setToolTipText(stringArray[count++]);
        formatSelectedObjectBtn.setToolTipText(stringArray[count++]);
        chartTypeMb.setToolTipText(stringArray[count++]);
        legendBtn.setToolTipText(stringArray[count++]);
        dataTableBtn.setToolTipText(stringArray[count++]);
        byRowBtn.setToolTipText(stringArray[count++]);
        byColumnBtn.setToolTipText(stringArray[count++]);
        angleTextDownwardBtn.setToolTipText(stringArray[count++]);
        angleTextUpwardBtn.setToolTipText(stringArray[count++]);
    }

    /**
     * Set standard wizard mode enable, disable
     * @param isWizard boolean
     */
    public void setWizardMode(boolean isWizard) {
        //Do nothing.
    }

    /**
     * Hide toolbar; does nothing here
     */
    public void doHide() {
    }

    /**
     * Update UI
     * Set border
     */
    public void updateUI() {
        // The border is updated before the superclass refreshes the look and feel.
        super.updateBorder();
        super.updateUI();
    }

    /**
     * Make action when user click button or so on. This method is
     * called from doAction(). This action is notified listeners.
     * @param command String
     */
    protected void makeAction(String command) {
        // Sets the command first because notifyListeners reads actionCommand when building the
        // event.
        actionCommand = command;
        notifyListeners();
    }

    /**
     * Add action listener
     * @param listener ActionListener
     */
    public void addActionListener(ActionListener listener) {
        // Registering a listener already present (by equals) is ignored, so each listener gets a
        // command once.
        if (!listeners.contains(listener)) {
            listeners.addElement(listener);
        }

    }

    /**
     * Remove action listener
     * @param listener ActionListener
     */
    public void removeActionListener(ActionListener listener) {
        // Removes the first matching entry; removing an absent listener has no effect.
        listeners.removeElement(listener);
    }

    /**
     * Notify listeners
     */
    public void notifyListeners() {
        Vector list;
        // Iterates a copy so a listener that adds or removes listeners during delivery does not
        // disturb this pass.
        list = (Vector) listeners.clone();
        // One event, with this toolbar as source and the current command, is delivered to every
        // listener in registration order.
        ActionEvent evt = new ActionEvent(this, ActionEvent.ACTION_PERFORMED,
                                          actionCommand);
        Enumeration e = list.elements();
        while (e.hasMoreElements()) {
            ActionListener temp = (ActionListener) e.nextElement();
            temp.actionPerformed(evt);
        }
    }

    /**
     * Status change gained
     * @param e TUIStatusChangeEvent
     */
    public void statusChangedGained(TUIStatusChangeEvent e) {
        // The event source must be a TUIProperties; any other source throws ClassCastException
        // here.
        TUIProperties properties = (TUIProperties) e.getSource();
        ToolBarChartProperties p = properties.getToolBarChartProperties();
        setEnableBtn(p);
    }

    /**
     * Set enable button
     * @param properties ToolBarChartProperties
     */
    public void setEnableBtn(ToolBarChartProperties properties) {
        // setEnableBtn loops over the new array's length, so this toolbar's array must be at least
        // as long. Indexes map to controls: 0 combo box, 1 format, 2 chart type, 3 legend, 4 data
        // table, 5 row, 6 column, 7 downward, 8 upward. Indexes above 8 match no case.
        boolean[] newProperties = properties.getEnableValue();
        boolean[] oldProperties = this.properties.getEnableValue();

        for (int i = 0; i < newProperties.length; i++) {
            // setEnabled is called only for flags that differ, after the new value is copied into
            // this toolbar's array. For example, if only index 4 changes from true to false, only
            // dataTableBtn is disabled.
            if (oldProperties[i] != newProperties[i]) {
                oldProperties[i] = newProperties[i];
                switch (i) {
                    case 0:
                        chartObjectsCbo.setEnabled(oldProperties[i]);
                        break;
                    case 1:
                        formatSelectedObjectBtn.setEnabled(oldProperties[i]);
                        break;
                    case 2:
                        chartTypeMb.setEnabled(oldProperties[i]);
                        break;
                    case 3:
                        legendBtn.setEnabled(oldProperties[i]);
                        break;
                    case 4:
                        dataTableBtn.setEnabled(oldProperties[i]);
                        break;
                    case 5:
                        byRowBtn.setEnabled(oldProperties[i]);
                        break;
                    case 6:
                        byColumnBtn.setEnabled(oldProperties[i]);
                        break;
                    case 7:
                        angleTextDownwardBtn.setEnabled(oldProperties[i]);
                        break;
                    case 8:
                        angleTextUpwardBtn.setEnabled(oldProperties[i]);
                        break;
                }
            }
        }
    }
}
