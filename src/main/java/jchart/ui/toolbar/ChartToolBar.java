/*
 * A Swing toolbar of chart commands that turns clicks on its own buttons into string action
 * commands and passes them on to registered listeners. jbInit builds the components, setUp lays
 * them out, and addListeners makes the toolbar listen to each of them, so clicks arrive at
 * doAction. doAction maps the event source and the button's selection state to one of the command
 * constants and hands it to makeAction. makeAction sends a new ActionEvent, with this toolbar as
 * source, to every entry in the shared static listener list. The public setters let the owner set
 * button selection and enablement to match the chart.
 */
package jchart.ui.toolbar;

import com.dormedor.TUtil;
import com.dormedor.component.ToolBar;
import com.dormedor.component.ToolBarButton;
import com.dormedor.component.ToolBarToggleButton;
import com.dormedor.toolbar.ChartTypePopupButton;

import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Enumeration;
import java.util.Locale;
import java.util.ResourceBundle;
import java.util.Vector;

import javax.swing.JComboBox;

public class ChartToolBar extends ToolBar implements ActionListener {

    /**
     * Action commands sent to listeners as the ActionEvent command string; each value equals its
     * own name.
     */
    public final static String SHOW_FORMAT_DIALOG = "SHOW_FORMAT_DIALOG";
    public final static String IMAGE_CONTROL = "IMAGE_CONTROL";
    public final static String CHANGE_CHART_TYPE = "CHANGE_CHART_TYPE";

    public final static String LEGEND_ON = "LEGEND_ON";
    public final static String LEGEND_OFF = "LEGEND_OFF";

    public final static String DATA_TABLE_ON = "DATA_TABLE_ON";
    public final static String DATA_TABLE_OFF = "DATA_TABLE_OFF";

    public final static String BY_ROW = "BY_ROW";
    public final static String BY_COLUMN = "BY_COLUMN";

    public final static String ANGLE_TEXT_DOWN_AWARD = "ANGLE_TEXT_DOWN_AWARD";
    public final static String ANGLE_TEXT_UP_AWARD = "ANGLE_TEXT_UP_AWARD";
    public final static String ANGLE_TEXT_OFF = "ANGLE_TEXT_OFF";

    public final static String TOOLBAR_HIDDEN = "TOOLBAR_HIDDEN";

    JComboBox chartObjectsCbo;
    ToolBarButton formatSelectedObjectBtn;

    ChartTypePopupButton chartTypeMb;
    ToolBarToggleButton legendBtn;
    ToolBarToggleButton dataTableBtn;

    /**
     * doAction and setInitDirection treat the row and column buttons as a pair, so a click or an
     * initial direction leaves one of the two selected.
     */
    ToolBarToggleButton byRowBtn;
    ToolBarToggleButton byColumnBtn;

    /**
     * The two angle buttons exclude each other but may both be off, which doAction reports as
     * ANGLE_TEXT_OFF.
     */
    ToolBarToggleButton angleTextDownwardBtn;
    ToolBarToggleButton angleTextUpwardBtn;

    /**
     * Components must exist before setComponentTexts assigns tooltips, so jbInit runs first; an
     * exception from jbInit is discarded and construction continues.
     */
    public ChartToolBar(Locale loc) {
        try {
            jbInit();
        } catch (Exception e) {}
        setComponentTexts(loc);
    }

    /**
     * Every component is created before setUp adds it and before addListeners registers this
     * toolbar on it.
     */
    private void jbInit() {
        chartObjectsCbo = new JComboBox();
        formatSelectedObjectBtn = new ToolBarButton(TUtil.getImageIcon((short) 3012));

        chartTypeMb = new ChartTypePopupButton();
        legendBtn = new ToolBarToggleButton(TUtil.getImageIcon((short) 3013));


        dataTableBtn = new ToolBarToggleButton(TUtil.getImageIcon((short) 3011));


        byRowBtn = new ToolBarToggleButton(TUtil.getImageIcon((short) 3016));
        byColumnBtn = new ToolBarToggleButton(TUtil.getImageIcon((short) 3010));

        angleTextDownwardBtn = new ToolBarToggleButton(TUtil.getImageIcon((short) 3014));
        angleTextUpwardBtn = new ToolBarToggleButton(TUtil.getImageIcon((short) 3015));

        chartObjectsCbo.setPreferredSize(new Dimension(160, 20));

        setUp();
        addListeners();
    }

    /**
     * Create components on toolbar
     */
    public void setUp() {
        // Separators split the toolbar into groups: format, chart type, legend and data table, row
        // and column, then the two angle buttons.
        add(formatSelectedObjectBtn);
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
     * handle all notifications from listened components
     */
    public void actionPerformed(ActionEvent e) {
        doAction(e);
    }

    /**
     * register components listened
     */
    public void addListeners() {
        // Each registered component reports to actionPerformed, which routes the event into
        // doAction.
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

    public void doAction(ActionEvent e) {

        Object obj = e.getSource();
        // Events from the object combo box produce no command.
        if (obj != chartObjectsCbo) {
            if (obj == formatSelectedObjectBtn) {
                makeAction(SHOW_FORMAT_DIALOG);
            } else if (obj == legendBtn) {
                // isSelected is read as the state after the click: selected sends LEGEND_ON,
                // cleared sends LEGEND_OFF.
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
                // Selecting row clears column and sends BY_ROW; clicking the row button while it
                // is already selected reselects it and sends nothing, so the click cannot leave
                // neither direction chosen.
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
                // Selecting one angle clears the other before its command is sent; clearing it
                // sends ANGLE_TEXT_OFF.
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
                // Sources not matched above go to the ToolBar superclass handler.
                super.actionPerformed(e);

            }
        }

    }

    /**
     * Disabling also clears both selections, so a disabled button never shows a chosen angle.
     */
    public void setEnableAngleText(boolean isEnable) {
        angleTextUpwardBtn.setEnabled(isEnable);
        angleTextDownwardBtn.setEnabled(isEnable);
        if (!isEnable) {
            angleTextUpwardBtn.setSelected(false);
            angleTextDownwardBtn.setSelected(false);
        }
    }

    /**
     * Maps an angle in degrees: 45 selects upward, -45 selects downward, and 0 or any other value
     * clears both.
     */
    public void setAngleText(int state) {
        switch (state) {
            case 45:
                angleTextUpwardBtn.setSelected(true);
                angleTextDownwardBtn.setSelected(false);
                break;
            case -45:
                angleTextUpwardBtn.setSelected(false);
                angleTextDownwardBtn.setSelected(true);
                break;
            case 0:
                angleTextUpwardBtn.setSelected(false);
                angleTextDownwardBtn.setSelected(false);
                break;
            default:
                angleTextUpwardBtn.setSelected(false);
                angleTextDownwardBtn.setSelected(false);
                break;
        }

    }

    public void setLegendBtn(boolean state) {
        legendBtn.setSelected(state);

    }

    public void setDataTableBtn(boolean state) {

        // Selection changes only while the button is enabled; on a disabled button the call is
        // ignored.
        if (dataTableBtn.isEnabled())
            dataTableBtn.setSelected(state);

    }

    public void setEnableDataTableBtn(boolean state) {
        dataTableBtn.setEnabled(state);
    }

    /**
     * true selects column and false selects row, leaving exactly one of the pair selected.
     */
    public void setInitDirection(boolean isColumn) {
        if (isColumn) {
            byColumnBtn.setSelected(true);
            byRowBtn.setSelected(false);
        } else {
            byColumnBtn.setSelected(false);
            byRowBtn.setSelected(true);
        }
    }

    /**
     * Enables or disables the row and column pair together without changing their selection.
     */
    public void setEnableToRatate(boolean state) {

        byColumnBtn.setEnabled(state);
        byRowBtn.setEnabled(state);

    }

    public int getSelectedChartTypeIndex() {

        return chartTypeMb.getChartTypeIndex();
    }

    /**
     * The bundle's toolbarChartItems array must hold at least nine strings, in the order combo
     * box, format, chart type, legend, data table, by row, by column, downward, upward; fewer
     * entries throw ArrayIndexOutOfBoundsException.
     */
    public void setComponentTexts(Locale loc) {
        ResourceBundle rbStrings = org.openjoffice.util.ResourceBundle.getBundle(
            "jchart/bundle/ToolbarChartBundle", loc);
        String[] names = rbStrings.getStringArray("toolbarChartItems");
        chartObjectsCbo.setToolTipText(names[0]);
        formatSelectedObjectBtn.setToolTipText(names[1]);
        chartTypeMb.setToolTipText(names[2]);
        legendBtn.setToolTipText(names[3]);
        dataTableBtn.setToolTipText(names[4]);
        byRowBtn.setToolTipText(names[5]);
        byColumnBtn.setToolTipText(names[6]);
        angleTextDownwardBtn.setToolTipText(names[7]);
        angleTextUpwardBtn.setToolTipText(names[8]);
    }

    public void setWizardMode(boolean isWizard) {
    }

    public void doHide() {
    }

    public void updateUI() {
        super.updateBorder();
        super.updateUI();
    }

    /**
     * Protected, so a subclass can override it to intercept each command before it reaches
     * listeners.
     */
    protected void makeAction(String actionCommand) {
        notifyListeners(actionCommand);
    }

    // Event listener support
    public static Vector listeners = new Vector();

    /**
     * The listener list is static and so shared by every ChartToolBar: a listener added through
     * one toolbar receives commands from all of them. A listener already present, as judged by
     * contains, is not added twice.
     */
    public void addActionListener(ActionListener l) {
        if (!listeners.contains(l)) {
            listeners.addElement(l);
        }
    }

    public void removeActionListener(ActionListener l) {
        listeners.removeElement(l);
    }

    public void notifyListeners(String actionCommand) {
        // Dispatch walks a copy of the list, so a listener that adds or removes listeners inside
        // actionPerformed does not disturb this loop; the change applies from the next command.
        Vector targets = (Vector) listeners.clone();
        // One event object is shared by all listeners, carrying this toolbar as source and the
        // command string as action command.
        ActionEvent evt = new ActionEvent(this, ActionEvent.ACTION_PERFORMED,
            actionCommand);
        Enumeration en = targets.elements();
        while (en.hasMoreElements()) {
            ActionListener l = (ActionListener) en.nextElement();
            l.actionPerformed(evt);
        }
    }
}
