/*
 * Builds the right-click context menus for a chart's parts and turns each menu click into a string
 * action command sent to registered ActionListeners. One set of JMenuItem objects is created once,
 * and the show methods place them into per-element popups, with items such as menuDelete reused
 * across many popups. Each item reports to this object, which hides every popup, maps the clicked
 * item to one of the public command constants in doAction, stores it in actionCommand and
 * broadcasts it. The listener list is static, so all instances share it. Menu texts come from a
 * resource bundle and can be set again for another locale.
 */
package jchart.ui.component;

import com.dormedor.TUtil;

import java.awt.Component;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Enumeration;
import java.util.Locale;
import java.util.ResourceBundle;
import java.util.Vector;

import javax.swing.ImageIcon;
import javax.swing.JMenuItem;

/**
 * Acts as the only listener on its own menu items and as the source of the ActionEvents that
 * outside listeners receive.
 */
public class ChartPopup implements ActionListener
{

    /**
     * Static, so it is loaded once when the class is initialized and shared by every instance;
     * each menu item is constructed with it, and items that jbInit gives no other icon keep it.
     */
    private static final ImageIcon ICON_NULL = TUtil.getImageIcon((short) 3900);

    /**
     * Shared by all ChartPopup instances because it is static: a listener added through one
     * instance also receives commands fired by any other instance, and the event source tells them
     * apart.
     */
    private static Vector listeners = new Vector();

    /**
     * The public constants are the action commands carried by events from notifyListeners;
     * doAction maps each menu item to one of them, and listeners compare getActionCommand against
     * these values.
     */
    public static final String SHOW_ADD_TRENDLINE_DIALOG = "SHOW_ADD_TRENDLINE_DIALOG";
    public static final String SHOW_VALUE_AXIS_FORMAT_DIALOG = "SHOW_VALUE_AXIS_FORMAT_DIALOG";
    public static final String SHOW_ITEM_AXIS_FORMAT_DIALOG = "SHOW_ITEM_AXIS_FORMAT_DIALOG";
    public static final String SHOW_AXIS_TITLE_FORMAT_DIALOG = "SHOW_AXIS_TITLE_FORMAT_DIALOG";
    public static final String BRING_TO_FRONT_CHART = "BRING_TO_FRONT_CHART";
    public static final String SHOW_CHART_FORMAT_DIALOG = "SHOW_CHART_FORMAT_DIALOG";
    public static final String SHOW_CHART_OPTION_DIALOG = "SHOW_CHART_OPTION_DIALOG";
    public static final String SHOW_CHART_LOCATION_DIALOG = "SHOW_CHART_LOCATION_DIALOG";
    public static final String SHOW_CHART_TITLE_FORMAT_DIALOG = "SHOW_CHART_TITLE_FORMAT_DIALOG";
    public static final String SHOW_CHART_TYPE_DIALOG = "SHOW_CHART_TYPE_DIALOG";
    public static final String SHOW_CHART_WINDOW_DIALOG = "SHOW_CHART_WINDOW_DIALOG";
    public static final String COPY = "COPY";
    public static final String CUT = "CUT";
    public static final String SHOW_DATA_ELEMENT_VIEW_FORMAT_DIALOG =
            "SHOW_DATA_ELEMENT_VIEW_FORMAT_DIALOG";
    public static final String SHOW_DATA_SERIES_VIEW_FORAMT_DIALOG =
            "SHOW_DATA_SERIES_VIEW_FORAMT_DIALOG";
    public static final String SHOW_DATA_TABLE_FORMAT_DIALOG = "SHOW_DATA_TABLE_FORMAT_DIALOG";
    public static final String DELETE = "DELETE";
    public static final String SHOW_DROP_LINE_VIEW_FORMAT_DIALOG =
            "SHOW_DROP_LINE_VIEW_FORMAT_DIALOG";
    public static final String SHOW_ERROR_BAR_FORMAT_DIALOG =
            "SHOW_ERROR_BAR_FORMAT_DIALOG";
    public static final String SHOW_FLOOR_FORMAT_DIALOG = "SHOW_FLOOR_FORMAT_DIALOG";
    public static final String SHOW_GRAPH_EXTENT_FORMAT_DIALOG =
            "SHOW_GRAPH_EXTENT_FORMAT_DIALOG";
    public static final String SHOW_GRID_LINE_GROUP_FORMAT_DIALOG =
            "SHOW_GRID_LINE_GROUP_FORMAT_DIALOG";
    public static final String SHOW_HILO_LINE_VIEW_FORMAT_DIALOG =
            "SHOW_HILO_LINE_VIEW_FORMAT_DIALOG";
    public static final String SHOW_LEGEND_FORMAT_DIALOG = "SHOW_LEGEND_FORMAT_DIALOG  ";
    public static final String SHOW_LEGEND_ITEM_FORMAT_DIALOG = "SHOW_LEGEND_ITEM_FORMAT_DIALOG";
    public static final String SHOW_LEGEND_ITEM_SYMBOL_FORMAT_DIALOG =
            "SHOW_LEGEND_ITEM_SYMBOL_FORMAT_DIALOG";
    public static final String PASTE = "PASTE";
    public static final String SEND_TO_BACK_CHART = "SEND_TO_BACK_CHART";
    public static final String SHOW_SET_MACRO_CHART_DIALOG = "SHOW_SET_MACRO_CHART_DIALOG";
    public static final String SHOW_SOURCE_DATA_DIALOG = "SHOW_SOURCE_DATA_DIALOG";
    public static final String SHOW_TREE_DIM_VIEW_DIALOG = "SHOW_TREE_DIM_VIEW_DIALOG";
    public static final String SHOW_TREND_LINE_VIEW_FORMAT_DIALOG =
            "SHOW_TREND_LINE_VIEW_FORMAT_DIALOG";
    public static final String SHOW_WALLS_FORMAT_DIALOG = "SHOW_WALLS_FORMAT_DIALOG";
    public static final String SHOW_DATA_SHEET = "SHOW_DATA_SHEET";

    /**
     * Last command passed to makeAction and read by notifyListeners; it stays null until the first
     * menu click, so a direct call to notifyListeners before then sends a null command.
     */
    private String actionCommand;
    /**
     * Edit items shared by several popups; menuDelete is added in every show method, and cut, copy
     * and paste only in the chart popup.
     */
    JMenuItem menuDelete = new JMenuItem(ICON_NULL);
    JMenuItem menuCopy = new JMenuItem(ICON_NULL);
    JMenuItem menuPaste = new JMenuItem(ICON_NULL);
    JMenuItem menuCut = new JMenuItem(ICON_NULL);

    /**
     * Instance icons, loaded again for each ChartPopup; iconFormat is set on every format item in
     * jbInit.
     */
    ImageIcon iconFormat = TUtil.getImageIcon((short) 3012);
    ImageIcon iconCut = TUtil.getImageIcon((short) 5);
    ImageIcon iconCopy = TUtil.getImageIcon((short) 6);
    ImageIcon iconPaste = TUtil.getImageIcon((short) 7);

// Axis          
    TPopupMenu popupAxis = new TPopupMenu();
    /**
     * The value axis and item axis format items both go into the one popupAxis; the two axis show
     * methods swap which one it holds.
     */
    JMenuItem menuValueAxisFormat = new JMenuItem(ICON_NULL);
    JMenuItem menuItemAxisFormat = new JMenuItem(ICON_NULL);

// Axis Title
    TPopupMenu popupAxisTitle = new TPopupMenu();
    JMenuItem menuAxisTitleFormat = new JMenuItem(ICON_NULL);

// Chart    
    TPopupMenu popupChart = new TPopupMenu();
    /**
     * Several of these chart items (type, source data, options, 3D view, data sheet) are also
     * placed in the graph extent popup, so enabling or hiding one affects both menus.
     */
    JMenuItem menuChartFormat = new JMenuItem(ICON_NULL);
    JMenuItem menuChartType = new JMenuItem(ICON_NULL);
    JMenuItem menuSourceData = new JMenuItem(ICON_NULL);
    JMenuItem menuChartOption = new JMenuItem(ICON_NULL);
    JMenuItem menuChartLocation = new JMenuItem(ICON_NULL);
    /**
     * Shared by the chart, floor, walls and graph extent popups; setMenuTreeDimViewEnabled changes
     * it in all of them at once.
     */
    JMenuItem menuThreeDimView = new JMenuItem(ICON_NULL);
    JMenuItem menuChartWindow = new JMenuItem(ICON_NULL);
    JMenuItem menuBringToFrontChart = new JMenuItem(ICON_NULL);
    JMenuItem menuSendToBackChart = new JMenuItem(ICON_NULL);
    JMenuItem menuSetMacroChart = new JMenuItem(ICON_NULL);
    JMenuItem menuDataSheet = new JMenuItem(ICON_NULL);

// Chart Title
    TPopupMenu popupChartTitle = new TPopupMenu();
    JMenuItem menuChartTitleFormat = new JMenuItem(ICON_NULL);


// Data Element
    TPopupMenu popupDataElementView = new TPopupMenu();
    JMenuItem menuDataElementViewFormat = new JMenuItem(ICON_NULL);


// Data Series
    TPopupMenu popupDataSeriesFormat = new TPopupMenu();
    JMenuItem menuDataSeriesFormat = new JMenuItem(ICON_NULL);
    /**
     * Appears in both the data element and data series popups; setMenuAddTendencyLineViewEnabled
     * controls it for both.
     */
    JMenuItem menuAddTrendLine = new JMenuItem(ICON_NULL);

// Data Table
    TPopupMenu popupDataTable = new TPopupMenu();
    JMenuItem menuDataTableFormat = new JMenuItem(ICON_NULL);

// Drop Line View
    TPopupMenu popupDropLineView = new TPopupMenu();
    JMenuItem menuDropLineViewFormat = new JMenuItem(ICON_NULL);

// Floor
    TPopupMenu popupFloor = new TPopupMenu();
    JMenuItem menuFloorFormat = new JMenuItem(ICON_NULL);

// Error Bar
    TPopupMenu popupErrorBar = new TPopupMenu();
    JMenuItem menuErrorBarFormat = new JMenuItem(ICON_NULL);

// HiLo Line View
    TPopupMenu popupHiLoLineView = new TPopupMenu();
    JMenuItem menuHiLoLineViewFormat = new JMenuItem(ICON_NULL);

// Grid Line Group
    TPopupMenu popupGridLineGroup = new TPopupMenu();
    JMenuItem menuGridLineGroupFormat = new JMenuItem(ICON_NULL);

// Graph Extent
    TPopupMenu popupGraphExtent = new TPopupMenu();
    JMenuItem menuGraphExtentFormat = new JMenuItem(ICON_NULL);


// Legend
    TPopupMenu popupLegend = new TPopupMenu();
    JMenuItem menuLegendFormat = new JMenuItem(ICON_NULL);

// Legend Item
    TPopupMenu popupLegendItem = new TPopupMenu();
    JMenuItem menuLegendItemFormat = new JMenuItem(ICON_NULL);

// Legend Item Symbol
    TPopupMenu popupLegendItemSymbol = new TPopupMenu();
    JMenuItem menuLegendItemSymbolFormat = new JMenuItem(ICON_NULL);

// Walls
    TPopupMenu popupWalls = new TPopupMenu();
    JMenuItem menuWallsFormat = new JMenuItem(ICON_NULL);

// Trend Line
    TPopupMenu popupTrendLine = new TPopupMenu();
    JMenuItem menuTrendLineFormat = new JMenuItem(ICON_NULL);

    /**
     * The items already exist from field initializers when this runs; the body sets mnemonics and
     * icons, registers this object on the items, then fills in localized texts.
     */
    public ChartPopup(Locale locale)
    {
        try
        {
            jbInit();
        }
        catch (Exception ex)
        {
        }
        addListener();
        // Runs last so that every item has its text before any popup can be shown; calling
        // setComponentTexts again later relabels the same items for another locale.
        setComponentTexts(locale);
    }

    /**
     * Sets only mnemonics and icons; items not given an icon here, such as menuDelete and
     * menuChartType, keep ICON_NULL.
     */
    private void jbInit() throws Exception
    {

        // Mnemonic letters are fixed here and do not change with the locale later passed to
        // setComponentTexts.
        menuCut.setMnemonic('T');
        menuCut.setIcon(iconCut);
        menuCopy.setMnemonic('C');
        menuCopy.setIcon(iconCopy);
        menuPaste.setMnemonic('P');
        menuPaste.setIcon(iconPaste);
        menuDelete.setMnemonic('A');
        menuValueAxisFormat.setMnemonic('O');
        menuValueAxisFormat.setIcon(iconFormat);

        menuItemAxisFormat.setMnemonic('O');
        menuItemAxisFormat.setIcon(iconFormat);

        menuAxisTitleFormat.setMnemonic('O');
        menuAxisTitleFormat.setIcon(iconFormat);


        menuChartFormat.setMnemonic('O');
        menuChartFormat.setIcon(iconFormat);

        menuChartType.setMnemonic('T');
        menuSourceData.setMnemonic('S');
        menuChartOption.setMnemonic('O');
        menuChartLocation.setMnemonic('L');
        menuThreeDimView.setMnemonic('V');
        menuChartWindow.setMnemonic('A');
        menuBringToFrontChart.setMnemonic('T');
        menuSendToBackChart.setMnemonic('K');
        menuSetMacroChart.setMnemonic('N');

        menuChartTitleFormat.setMnemonic('O');
        menuChartTitleFormat.setIcon(iconFormat);


        menuDataElementViewFormat.setMnemonic('O');
        menuDataElementViewFormat.setIcon(iconFormat);

        menuDataSeriesFormat.setMnemonic('O');
        menuDataSeriesFormat.setIcon(iconFormat);
        menuAddTrendLine.setMnemonic('R');

        menuDataTableFormat.setMnemonic('O');
        menuDataTableFormat.setIcon(iconFormat);

        menuDropLineViewFormat.setMnemonic('O');
        menuDropLineViewFormat.setIcon(iconFormat);

        menuFloorFormat.setMnemonic('O');
        menuFloorFormat.setIcon(iconFormat);

        menuHiLoLineViewFormat.setMnemonic('O');
        menuHiLoLineViewFormat.setIcon(iconFormat);

        menuErrorBarFormat.setMnemonic('O');
        menuErrorBarFormat.setIcon(iconFormat);

        menuGridLineGroupFormat.setMnemonic('O');
        menuGridLineGroupFormat.setIcon(iconFormat);

        menuGraphExtentFormat.setMnemonic('O');
        menuGraphExtentFormat.setIcon(iconFormat);

        menuLegendFormat.setMnemonic('O');
        menuLegendFormat.setIcon(iconFormat);
        menuLegendItemFormat.setMnemonic('O');
        menuLegendItemFormat.setIcon(iconFormat);

        menuLegendItemSymbolFormat.setMnemonic('O');
        menuLegendItemSymbolFormat.setIcon(iconFormat);

        menuWallsFormat.setMnemonic('O');
        menuWallsFormat.setIcon(iconFormat);

        menuTrendLineFormat.setMnemonic('O');
        menuTrendLineFormat.setIcon(iconFormat);

        menuDataSheet.setMnemonic('N');

        // setChartLocationMenuVisible shows it when the container has a chart location dialog.
        menuChartLocation.setVisible(false);
    }

    /**
     * Each item must be registered here and also matched in doAction; an item missing from either
     * place produces no command when clicked.
     */
    private void addListener()
    {
        menuAddTrendLine.addActionListener(this);
        menuValueAxisFormat.addActionListener(this);
        menuItemAxisFormat.addActionListener(this);
        menuAxisTitleFormat.addActionListener(this);
        menuBringToFrontChart.addActionListener(this);
        menuChartFormat.addActionListener(this);
        menuChartOption.addActionListener(this);
        menuChartTitleFormat.addActionListener(this);
        menuChartType.addActionListener(this);
        menuChartWindow.addActionListener(this);
        menuCopy.addActionListener(this);
        menuCut.addActionListener(this);
        menuDataElementViewFormat.addActionListener(this);
        menuDataSeriesFormat.addActionListener(this);
        menuDataTableFormat.addActionListener(this);
        menuDelete.addActionListener(this);
        menuDropLineViewFormat.addActionListener(this);
        menuErrorBarFormat.addActionListener(this);
        menuFloorFormat.addActionListener(this);
        menuGraphExtentFormat.addActionListener(this);
        menuGridLineGroupFormat.addActionListener(this);
        menuHiLoLineViewFormat.addActionListener(this);
        menuLegendFormat.addActionListener(this);
        menuLegendItemFormat.addActionListener(this);
        menuLegendItemSymbolFormat.addActionListener(this);
        menuChartLocation.addActionListener(this);
        menuPaste.addActionListener(this);
        menuSendToBackChart.addActionListener(this);
        menuSetMacroChart.addActionListener(this);
        menuSourceData.addActionListener(this);
        menuThreeDimView.addActionListener(this);
        menuTrendLineFormat.addActionListener(this);
        menuWallsFormat.addActionListener(this);
        menuDataSheet.addActionListener(this);
    }

    /**
     * Entry point for every menu item click, since addListener registers this object on all of
     * them.
     */
    public void actionPerformed(ActionEvent event)
    {
        // Hides popups before dispatching, so no popup is still visible while listeners run, for
        // example when one opens a dialog.
        hidePopup();
        doAction(event);
    }

    /**
     * Compares the event source by identity against each item field and sends the matching
     * constant. For example, Delete chosen from the legend popup has menuDelete as its source and
     * sends DELETE, the same command as from any other popup, so a listener cannot tell from the
     * command alone which element was targeted.
     */
    private void doAction(ActionEvent event)
    {

        // A source that matches none of the branches is ignored and no command is sent.
        Object obj = event.getSource();

        if (obj == menuAddTrendLine)
        {
            makeAction(SHOW_ADD_TRENDLINE_DIALOG);
        }
        else if (obj == menuValueAxisFormat)
        {
            makeAction(SHOW_VALUE_AXIS_FORMAT_DIALOG);
        }
        else if (obj == menuItemAxisFormat)
        {
            makeAction(SHOW_ITEM_AXIS_FORMAT_DIALOG);
        }
        else if (obj == menuAxisTitleFormat)
        {
            makeAction(SHOW_AXIS_TITLE_FORMAT_DIALOG);
        }
        else if (obj == menuBringToFrontChart)
        {
            makeAction(BRING_TO_FRONT_CHART);
        }
        else if (obj == menuChartFormat)
        {
            makeAction(SHOW_CHART_FORMAT_DIALOG);
        }
        else if (obj == menuChartLocation)
        {
            makeAction(SHOW_CHART_LOCATION_DIALOG);
        }
        else if (obj == menuChartOption)
        {
            makeAction(SHOW_CHART_OPTION_DIALOG);
        }
        else if (obj == menuChartTitleFormat)
        {
            makeAction(SHOW_CHART_TITLE_FORMAT_DIALOG);
        }
        else if (obj == menuChartType)
        {
            makeAction(SHOW_CHART_TYPE_DIALOG);
        }
        else if (obj == menuChartWindow)
        {
            makeAction(SHOW_CHART_WINDOW_DIALOG);
        }
        else if (obj == menuCopy)
        {
            makeAction(COPY);
        }
        else if (obj == menuCut)
        {
            makeAction(CUT);
        }
        else if (obj == menuDataElementViewFormat)
        {
            makeAction(SHOW_DATA_ELEMENT_VIEW_FORMAT_DIALOG);
        }
        else if (obj == menuDataSeriesFormat)
        {
            makeAction(SHOW_DATA_SERIES_VIEW_FORAMT_DIALOG);
        }
        else if (obj == menuDataTableFormat)
        {
            makeAction(SHOW_DATA_TABLE_FORMAT_DIALOG);
        }
        else if (obj == menuDelete)
        {
            makeAction(DELETE);
        }
        else if (obj == menuDropLineViewFormat)
        {
            makeAction(SHOW_DROP_LINE_VIEW_FORMAT_DIALOG);
        }
        else if (obj == menuErrorBarFormat)
        {
            makeAction(SHOW_ERROR_BAR_FORMAT_DIALOG);
        }
        else if (obj == menuFloorFormat)
        {
            makeAction(SHOW_FLOOR_FORMAT_DIALOG);
        }
        else if (obj == menuGraphExtentFormat)
        {
            makeAction(SHOW_GRAPH_EXTENT_FORMAT_DIALOG);
        }
        else if (obj == menuGridLineGroupFormat)
        {
            makeAction(SHOW_GRID_LINE_GROUP_FORMAT_DIALOG);
        }
        else if (obj == menuHiLoLineViewFormat)
        {
            makeAction(SHOW_HILO_LINE_VIEW_FORMAT_DIALOG);

        }
        else if (obj == menuLegendFormat)
        {
            makeAction(SHOW_LEGEND_FORMAT_DIALOG);

        }
        else if (obj == menuLegendItemFormat)
        {
            makeAction(SHOW_LEGEND_ITEM_FORMAT_DIALOG);

        }
        else if (obj == menuLegendItemSymbolFormat)
        {
            makeAction(SHOW_LEGEND_ITEM_SYMBOL_FORMAT_DIALOG);
        }
        else if (obj == menuPaste)
        {
            makeAction(PASTE);
        }
        else if (obj == menuSendToBackChart)
        {
            makeAction(SEND_TO_BACK_CHART);
        }
        else if (obj == menuSetMacroChart)
        {
            makeAction(SHOW_SET_MACRO_CHART_DIALOG);

        }
        else if (obj == menuSourceData)
        {
            makeAction(SHOW_SOURCE_DATA_DIALOG);
        }
        else if (obj == menuThreeDimView)
        {
            makeAction(SHOW_TREE_DIM_VIEW_DIALOG);
        }
        else if (obj == menuDataSheet)
        {
            makeAction(SHOW_DATA_SHEET);
        }
        else if (obj == menuTrendLineFormat)
        {
            makeAction(SHOW_TREND_LINE_VIEW_FORMAT_DIALOG);

        }
        else if (obj == menuWallsFormat)
        {
            makeAction(SHOW_WALLS_FORMAT_DIALOG);
        }
    }

    /**
     * Stores the command in the field and then broadcasts it; protected, so a subclass can fire
     * commands without a menu click.
     */
    protected void makeAction(String actionCommand)
    {
        this.actionCommand = actionCommand;
        notifyListeners();
    }

    /**
     * Duplicates are detected with Vector.contains, which uses equals; adding the same listener
     * twice still yields one notification per command.
     */
    public void addActionListener(ActionListener listener)
    {
        if (!listeners.contains(listener))
        {
            listeners.addElement(listener);
        }
    }

    /**
     * Removes the first equal entry; a listener that was never added is ignored.
     */
    public void removeActionListener(ActionListener listener)
    {
        listeners.removeElement(listener);
    }

    /**
     * Builds one event from the stored actionCommand and delivers it to each listener in the order
     * they were added.
     */
    public void notifyListeners()
    {
        // Iterates over a clone so a listener may add or remove listeners during dispatch without
        // disturbing this loop.
        Vector copyOfListeners = (Vector) listeners.clone();
        // The event source is this ChartPopup, not the clicked JMenuItem, and the command is the
        // constant chosen in doAction.
        ActionEvent event = new ActionEvent(this, ActionEvent.ACTION_PERFORMED, actionCommand);
        Enumeration enumeration = copyOfListeners.elements();
        while (enumeration.hasMoreElements())
        {
            ActionListener listener = (ActionListener) enumeration.nextElement();
            listener.actionPerformed(event);
        }
    }

    /**
     * The enabled state stays on the shared item object, so it still applies the next time either
     * data popup is built.
     */
    public void setMenuAddTendencyLineViewEnabled(boolean enable)
    {
        menuAddTrendLine.setEnabled(enable);
    }

    /**
     * Applies to every popup that contains the 3D view item: chart, floor, walls and graph extent.
     */
    public void setMenuTreeDimViewEnabled(boolean enable)
    {
        menuThreeDimView.setEnabled(enable);
    }

    /**
     * Like every show method below, this empties its popup and re-adds items before showing it,
     * because the same item objects, menuDelete above all, are placed into several popups.
     */
    public void showValueAxisPopupMenu(Component component, int x, int y)
    {
        // popupAxis is also filled by showItemAxisPopupMenu, so clearing it first removes the item
        // axis format entry.
        popupAxis.removeAll();
        popupAxis.add(menuValueAxisFormat);
        popupAxis.addSeparator();
        popupAxis.add(menuDelete);
        popupAxis.show(component, x, y);
    }

    public void showItemAxisPopupMenu(Component component, int x, int y)
    {
        popupAxis.removeAll();
        popupAxis.add(menuItemAxisFormat);
        popupAxis.addSeparator();
        popupAxis.add(menuDelete);
        popupAxis.show(component, x, y);
    }

    public void showAxisTitlePopupMenu(Component component, int x, int y)
    {

        popupAxisTitle.removeAll();
        popupAxisTitle.add(menuAxisTitleFormat);
        popupAxisTitle.addSeparator();
        popupAxisTitle.add(menuDelete);
        popupAxisTitle.show(component, x, y);
    }

    /**
     * Builds the largest menu: format, then chart settings, view items, edit items and z-order
     * items, with separators between groups.
     */
    public void showChartPopupMenu(Component component, int x, int y)
    {
        popupChart.removeAll();
        popupChart.add(menuChartFormat);
        popupChart.addSeparator();
        popupChart.add(menuChartType);
        popupChart.add(menuSourceData);
        popupChart.add(menuChartOption);
        // Added every time but hidden by default from jbInit; it shows only after
        // setChartLocationMenuVisible(true).
        popupChart.add(menuChartLocation);
        popupChart.addSeparator();
        popupChart.add(menuThreeDimView);
        popupChart.add(menuDataSheet);
        popupChart.addSeparator();
        popupChart.add(menuCut);
        popupChart.add(menuCopy);
        popupChart.add(menuPaste);
        popupChart.add(menuDelete);
        popupChart.addSeparator();
        popupChart.add(menuBringToFrontChart);
        popupChart.add(menuSendToBackChart);
        popupChart.show(component, x, y);
    }

    public void showChartTitlePopupMenu(Component component, int x, int y)
    {
        popupChartTitle.removeAll();
        popupChartTitle.add(menuChartTitleFormat);
        popupChartTitle.addSeparator();
        popupChartTitle.add(menuDelete);
        popupChartTitle.show(component, x, y);
    }

    /**
     * Offers format, add trend line and delete for a single data element.
     */
    public void showDataElementViewPopupMenu(Component component, int x, int y)
    {
        popupDataElementView.removeAll();
        popupDataElementView.add(menuDataElementViewFormat);
        popupDataElementView.addSeparator();
        popupDataElementView.addSeparator();
        popupDataElementView.add(menuAddTrendLine);
        popupDataElementView.addSeparator();
        popupDataElementView.add(menuDelete);
        popupDataElementView.show(component, x, y);
    }

    /**
     * Same layout as the data element menu, but with the series format item.
     */
    public void showDataSeriesViewPopupMenu(Component component, int x, int y)
    {
        popupDataSeriesFormat.removeAll();
        popupDataSeriesFormat.add(menuDataSeriesFormat);
        popupDataSeriesFormat.addSeparator();
        popupDataSeriesFormat.add(menuAddTrendLine);
        popupDataSeriesFormat.addSeparator();
        popupDataSeriesFormat.add(menuDelete);
        popupDataSeriesFormat.show(component, x, y);
    }

    public void showDataTablePopupMenu(Component component, int x, int y)
    {

        popupDataTable.removeAll();
        popupDataTable.add(menuDataTableFormat);
        popupDataTable.addSeparator();
        popupDataTable.add(menuDelete);
        popupDataTable.show(component, x, y);
    }

    /**
     * Floor and walls menus both add the shared 3D view item between the format item and delete.
     */
    public void showFloorPopupMenu(Component component, int x, int y)
    {
        popupFloor.removeAll();
        popupFloor.add(menuFloorFormat);
        popupFloor.addSeparator();
        popupFloor.add(menuThreeDimView);
        popupFloor.addSeparator();
        popupFloor.add(menuDelete);
        popupFloor.show(component, x, y);
    }

    public void showWallsPopupMenu(Component component, int x, int y)
    {
        popupWalls.removeAll();
        popupWalls.add(menuWallsFormat);
        popupWalls.addSeparator();
        popupWalls.add(menuThreeDimView);
        popupWalls.addSeparator();
        popupWalls.add(menuDelete);
        popupWalls.show(component, x, y);
    }

    public void showGridLineGroupPopupMenu(Component component, int x, int y)
    {
        popupGridLineGroup.removeAll();
        popupGridLineGroup.add(menuGridLineGroupFormat);
        popupGridLineGroup.addSeparator();
        popupGridLineGroup.add(menuDelete);
        popupGridLineGroup.show(component, x, y);
    }

    /**
     * Repeats the chart settings and view items from the chart popup, but without location, edit
     * or z-order items.
     */
    public void showGraphExtentPopupMenu(Component component, int x, int y)
    {

        popupGraphExtent.removeAll();
        popupGraphExtent.add(menuGraphExtentFormat);
        popupGraphExtent.addSeparator();
        popupGraphExtent.add(menuChartType);
        popupGraphExtent.add(menuSourceData);
        popupGraphExtent.add(menuChartOption);
        popupGraphExtent.addSeparator();
        popupGraphExtent.add(menuThreeDimView);
        popupGraphExtent.add(menuDataSheet);
        popupGraphExtent.addSeparator();
        popupGraphExtent.add(menuDelete);
        popupGraphExtent.show(component, x, y);
    }

    public void showLegendPopupMenu(Component component, int x, int y)
    {
        popupLegend.removeAll();
        popupLegend.add(menuLegendFormat);
        popupLegend.addSeparator();
        popupLegend.add(menuDelete);
        popupLegend.show(component, x, y);
    }

    public void showLegendItemPopupMenu(Component component, int x, int y)
    {
        popupLegendItem.removeAll();
        popupLegendItem.add(menuLegendItemFormat);
        popupLegendItem.addSeparator();
        popupLegendItem.add(menuDelete);
        popupLegendItem.show(component, x, y);
    }

    public void showLegendItemSymbolPopupMenu(Component component, int x, int y)
    {
        popupLegendItemSymbol.removeAll();
        popupLegendItemSymbol.add(menuLegendItemSymbolFormat);
        popupLegendItemSymbol.addSeparator();
        popupLegendItemSymbol.add(menuDelete);
        popupLegendItemSymbol.show(component, x, y);
    }

    public void showDropLineViewPopupMenu(Component component, int x, int y)
    {
        popupDropLineView.removeAll();
        popupDropLineView.add(menuDropLineViewFormat);
        popupDropLineView.addSeparator();
        popupDropLineView.add(menuDelete);
        popupDropLineView.show(component, x, y);
    }

    public void showHiLoLineViewPopupMenu(Component component, int x, int y)
    {
        popupHiLoLineView.removeAll();
        popupHiLoLineView.add(menuHiLoLineViewFormat);
        popupHiLoLineView.addSeparator();
        popupHiLoLineView.add(menuDelete);
        popupHiLoLineView.show(component, x, y);
    }

    /**
     * Uses popupTrendLine and menuTrendLineFormat, which send SHOW_TREND_LINE_VIEW_FORMAT_DIALOG.
     */
    public void showTendencyLineViewPopupMenu(Component component, int x, int y)
    {
        popupTrendLine.removeAll();
        popupTrendLine.add(menuTrendLineFormat);
        popupTrendLine.addSeparator();
        popupTrendLine.add(menuDelete);
        popupTrendLine.show(component, x, y);
    }

    public void showErrorBarViewPopupMenu(Component component, int x, int y)
    {
        popupErrorBar.removeAll();
        popupErrorBar.add(menuErrorBarFormat);
        popupErrorBar.addSeparator();
        popupErrorBar.add(menuDelete);
        popupErrorBar.show(component, x, y);
    }

    /**
     * Checks all eighteen popup fields; a new popup must be added here and in hidePopup, or it
     * will be neither detected nor hidden.
     */
    public boolean isAnyPopupMenuShowingNow()
    {
        if (popupDataTable.isShowing() || popupDataSeriesFormat.isShowing()
                || popupDataElementView.isShowing() || popupAxis.isShowing()
                || popupGraphExtent.isShowing() || popupChart.isShowing()
                || popupGridLineGroup.isShowing() || popupLegend.isShowing()
                || popupLegendItem.isShowing() || popupLegendItemSymbol.isShowing()
                || popupChartTitle.isShowing() || popupAxisTitle.isShowing()
                || popupFloor.isShowing() || popupWalls.isShowing()
                || popupDropLineView.isShowing() || popupHiLoLineView.isShowing()
                || popupTrendLine.isShowing() || popupErrorBar.isShowing())
        {
            return true;
        }
        return false;
    }

    /**
     * Hides every popup, not just the one that is showing, because callers such as actionPerformed
     * do not know which popup produced the click.
     */
    public void hidePopup()
    {
        // If no popup is showing, the method returns without changing any popup.
        if (isAnyPopupMenuShowingNow())
        {
            popupDataTable.setVisible(false);
            popupDataSeriesFormat.setVisible(false);
            popupDataElementView.setVisible(false);
            popupAxis.setVisible(false);
            popupGraphExtent.setVisible(false);
            popupChart.setVisible(false);
            popupGridLineGroup.setVisible(false);
            popupLegend.setVisible(false);
            popupLegendItem.setVisible(false);
            popupLegendItemSymbol.setVisible(false);
            popupChartTitle.setVisible(false);
            popupAxisTitle.setVisible(false);
            popupFloor.setVisible(false);
            popupWalls.setVisible(false);
            popupDropLineView.setVisible(false);
            popupHiLoLineView.setVisible(false);
            popupTrendLine.setVisible(false);
            popupErrorBar.setVisible(false);
        }
    }

    /**
     * Looks up one string per item from the jchart/bundle/ChartPopupBundle base name for the given
     * locale; getString throws MissingResourceException for an absent key, so a missing entry
     * stops the constructor as well.
     */
    public void setComponentTexts(Locale locale)
    {
        ResourceBundle bundle = org.openjoffice.util.ResourceBundle.getBundle("jchart/bundle/ChartPopupBundle", locale);
        menuCut.setText(bundle.getString("cut"));
        menuCopy.setText(bundle.getString("copy"));
        menuPaste.setText(bundle.getString("paste"));
        menuDelete.setText(bundle.getString("delete"));
        menuValueAxisFormat.setText(bundle.getString("axisFormat"));
        // Both axis format items use the same axisFormat key, so value and item axis menus show
        // identical text.
        menuItemAxisFormat.setText(bundle.getString("axisFormat"));
        menuAxisTitleFormat.setText(bundle.getString("axisTitleFormat"));
        menuChartFormat.setText(bundle.getString("chartFormat"));
        menuChartType.setText(bundle.getString("chartType"));
        menuSourceData.setText(bundle.getString("sourceData"));
        menuChartOption.setText(bundle.getString("chartOption"));
        menuChartLocation.setText(bundle.getString("location"));
        // The key starts with a digit, unlike the other keys; bundle files must spell it exactly
        // as 3DView.
        menuThreeDimView.setText(bundle.getString("3DView"));
        menuChartWindow.setText(bundle.getString("chartWindow"));
        menuBringToFrontChart.setText(bundle.getString("bringToFront"));
        menuSendToBackChart.setText(bundle.getString("sendToBack"));
        menuSetMacroChart.setText(bundle.getString("assignMacro"));
        menuChartTitleFormat.setText(bundle.getString("chartTitleFormat"));
        menuDataElementViewFormat.setText(bundle.getString("dataElementViewFormat"));
        menuDataSeriesFormat.setText(bundle.getString("dataSeriesViewFormat"));
        menuAddTrendLine.setText(bundle.getString("addTrendLineView"));
        menuDataTableFormat.setText(bundle.getString("dataTableFormat"));
        menuDropLineViewFormat.setText(bundle.getString("dropLineViewFormat"));
        menuFloorFormat.setText(bundle.getString("floorFormat"));
        menuHiLoLineViewFormat.setText(bundle.getString("hiloLineFormat"));
        menuGridLineGroupFormat.setText(bundle.getString("gridLineViewFormat"));
        menuGraphExtentFormat.setText(bundle.getString("pictureExtentFormat"));
        menuLegendFormat.setText(bundle.getString("legendFormat"));
        menuLegendItemFormat.setText(bundle.getString("legendItemFormat"));
        menuLegendItemSymbolFormat.setText(bundle.getString("legendItemSymbolFormat"));
        menuWallsFormat.setText(bundle.getString("wallFormat"));
        menuTrendLineFormat.setText(bundle.getString("trendLineViewFormat"));
        menuErrorBarFormat.setText(bundle.getString("yErrorBarFormat"));
        menuDataSheet.setText(bundle.getString("datasheet"));
    }

    /**
    * Shows or hides the datasheet menu item.
    */
    public void setDataSheetMenuVisible(boolean isVisible)
    {
        // The data sheet item is shared by the chart and graph extent popups, so this setting
        // applies to both.
        menuDataSheet.setVisible(isVisible);
    }

    public void setDialogSourceDataMenuVisible(boolean isVisible)
    {
        // The source data item is shared by the chart and graph extent popups, so this setting
        // applies to both.
        menuSourceData.setVisible(isVisible);
    }

    public void setChartLocationMenuVisible(boolean isVisible)
    {
        // The location item is added only to the chart popup, and jbInit hides it until this
        // method is called with true.
        menuChartLocation.setVisible(isVisible);
    }

}
