/*
 * Builds the spreadsheet's Data menu and links each item to a static call on DataProcessor or
 * FileProcessor. The constructor sets only the menu's own mnemonic and label. The first popup
 * request runs init, which creates the items and submenus, sets their enabled state and registers
 * the listeners. From then on, change events and the outline handlers keep the enabled and checked
 * states in step with the current sheet. setEnableItems applies property-driven enable changes by
 * comparing them with a stored baseline. The item fields stay null until init runs, so any method
 * that touches them needs init to have run first.
 */
package garnoria.ui.menubar;

import com.dormedor.component.TMenu;
import com.dormedor.event.RequestStatusEvent;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ResourceBundle;

import javax.swing.JCheckBoxMenuItem;
import javax.swing.JMenuItem;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;
import javax.swing.event.MenuEvent;
import javax.swing.event.MenuListener;

import garnoria.GarnoRia;
import garnoria.GarnoRiaMenu;
import garnoria.Message;
import garnoria.TUIManager;
import garnoria.action.Actions;
import garnoria.process.DataProcessor;
import garnoria.process.FileProcessor;
import garnoria.ui.properties.DataMenuProperties;
import garnoria.ui.properties.GarnoRiaUIProperties;

/**
 * Tops-level Data menu; submenus dataFilter, dataExternal and dataOutline hold the filter,
 * external-text and outline items.
 */
public class DataMenu extends TMenu {

    /**
     * Every item field stays null until init creates it; setMenuText checks getItemCount before
     * touching them, while the other methods do not check.
     */
    JMenuItem dataTable = null;
    JMenuItem dataSort = null;
    JMenuItem dataSubtotal = null;
    TMenu dataFilter = null;
    JCheckBoxMenuItem dataAutoFilter = null;

    JMenuItem dataFilterShowAll = null;
    JMenuItem dataAdvanceFilter = null;
    JMenuItem dataValidateCheck = null;
    TMenu dataExternal = null;
    JMenuItem dataExternalText = null;
    
    TMenu dataOutline = null;
    JMenuItem hideSubLevel = null;
    JMenuItem showSubLevel = null;
    JMenuItem groupOutline = null;
    JMenuItem cancelGroupOutline = null;
    JMenuItem autoOutline = null;
    JMenuItem deleteOutline = null;
    JMenuItem setOutline = null;
    boolean protectionFlag = false;

    private ResourceBundle bundle = null;
    private TUIManager tUIManager = null;
    /**
     * Baseline for setEnableItems, taken from getClone at construction; enable flags that change
     * are written back into the array its getEnableValue returns.
     */
    private DataMenuProperties properties = null;

    /**
     * Only the menu's own mnemonic and label are set here, because init is deferred until the
     * popup is first requested.
     */
    public DataMenu(ResourceBundle bundle, TUIManager tUIManager) {
        this.bundle = bundle;
        this.tUIManager = tUIManager;
        properties = tUIManager.tUIProperties.getDataMenuProperties().getClone();
        jbInit();
    }

    public void setPopupMenuVisible(boolean visible) {
        // menu items are built lazily on first display
        if (getItemCount() == 0) {
            init();
        }
        // Listeners are notified only when the popup opens, so they can update state before it
        // appears; hiding the popup sends no event.
        if (visible) {
            tUIManager.notifyRequestStatusListener(new RequestStatusEvent(this));
        }
        // The superclass call comes last, so items exist and listeners have run before Swing shows
        // or hides the popup.
        super.setPopupMenuVisible(visible);
    }

    public void jbInit() {
        this.setMnemonic('D');
        this.setText(bundle.getString("menuData"));
    }

    /**
     * Builds and wires every item, so it must run exactly once; a second call would add a
     * duplicate set of items. The item-count check in setPopupMenuVisible keeps it to one run.
     */
    public void init() {
        dataTable = new JMenuItem(GarnoRiaMenu.ICON_NULL);
        dataSort = new JMenuItem(GarnoRiaMenu.ICON_NULL);
        dataSubtotal = new JMenuItem(GarnoRiaMenu.ICON_NULL);
        dataFilter = new TMenu();
        dataAutoFilter = new JCheckBoxMenuItem(GarnoRiaMenu.ICON_NULL);
        dataFilterShowAll = new JMenuItem(GarnoRiaMenu.ICON_NULL);
        dataAdvanceFilter = new JMenuItem(GarnoRiaMenu.ICON_NULL);
        dataValidateCheck = new JMenuItem(GarnoRiaMenu.ICON_NULL);
        dataExternal = new TMenu();
        dataExternalText = new JMenuItem(GarnoRiaMenu.ICON_NULL);
        dataOutline = new TMenu();
        hideSubLevel = new JMenuItem();
        showSubLevel = new JMenuItem();
        groupOutline = new JMenuItem();
        cancelGroupOutline = new JMenuItem();
        autoOutline = new JMenuItem();
        deleteOutline = new JMenuItem();
        setOutline = new JMenuItem();

        // Display order follows these add calls, not the field order, so Filter comes before
        // Subtotal.
        this.add(dataTable);
        this.add(dataSort);
        this.add(dataFilter);
        this.add(dataSubtotal);
        this.add(dataValidateCheck);
        this.add(dataExternal);
        this.add(dataOutline);

        dataFilter.add(dataAutoFilter);
        dataFilter.add(dataFilterShowAll);
        // Show All starts disabled; the dataMenuSetting call below then enables it only if the
        // current sheet has a filter.
        dataFilterShowAll.setEnabled(false);
        dataFilter.add(dataAdvanceFilter);
        dataExternal.add(dataExternalText);
        dataOutline.add(hideSubLevel);
        dataOutline.add(showSubLevel);
        // Hide and Show Sub-level stay disabled until an outline handler sees its DataProcessor
        // call return true.
        hideSubLevel.setEnabled(false);
        showSubLevel.setEnabled(false);
        dataOutline.add(groupOutline);
        dataOutline.add(cancelGroupOutline);
        dataOutline.addSeparator();
        dataOutline.add(autoOutline);
        dataOutline.add(deleteOutline);
        dataOutline.add(setOutline);

        // Runs after every item exists, because it sets enabled state on them, and it reads
        // GarnoRia.getCurrentSheet(), so a current sheet must be available when the menu first
        // opens.
        dataMenuSetting();
        // A JMenu fires change events as its selected state changes, so each open and close
        // re-runs the enabling rules and re-reads the auto-filter state.
        addChangeListener(new ChangeListener() {
            public void stateChanged(ChangeEvent e) {
                menuData_stateChanged(e);
            }
        });

        // Only menuSelected forwards, and it goes to an empty method; cancel and deselect do
        // nothing.
        addMenuListener(new MenuListener() {
            public void menuCanceled(MenuEvent e) {
            }

            public void menuDeselected(MenuEvent e) {
            }

            public void menuSelected(MenuEvent e) {
                this_menuSelected(e);
            }
        });
        dataTable.setMnemonic('T');
        dataTable.setText(bundle.getString("dataTable"));
        dataTable.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                dataTable_actionPerformed(e);
            }
        });
        dataSort.setMnemonic('S');
        dataSort.setText(bundle.getString("dataSort"));
        dataSort.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                dataSort_actionPerformed(e);
            }
        });
        dataSubtotal.setMnemonic('B');
        dataSubtotal.setText(bundle.getString("dataSubtotal"));
        dataSubtotal.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                dataSubtotal_actionPerformed(e);
            }
        });
        dataFilter.setText(bundle.getString("dataFilter"));
        dataFilter.setIcon(GarnoRiaMenu.ICON_NULL);
        dataAutoFilter.setMnemonic('F');
        dataAutoFilter.setText(bundle.getString("dataAutoFilter"));
        dataAutoFilter.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                dataAutoFilter_actionPerformed(e);
            }
        });
        dataFilterShowAll.setMnemonic('S');
        dataFilterShowAll.setText(bundle.getString("dataShowAll"));
        dataFilterShowAll.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                dataFilterShowAll_actionPerformed(e);
            }
        });
        dataAdvanceFilter.setMnemonic('A');
        dataAdvanceFilter.setText(bundle.getString("dataAdvanceFilter"));
        dataAdvanceFilter.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                dataAdvanceFilter_actionPerformed(e);
            }
        });
        dataValidateCheck.setText(bundle.getString("dataValidation"));
        dataValidateCheck.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                dataValidateCheck_actionPerformed(e);
            }
        });
        dataExternal.setMnemonic('D');
        dataExternal.setText(bundle.getString("dataExternal"));
        dataExternal.setIcon(GarnoRiaMenu.ICON_NULL);
        dataExternalText.setMnemonic('T');
        dataExternalText.setText(bundle.getString("dataExternalText"));
        dataExternalText.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                externalText_actionPerformed(e);
            }
        });
        // The 'G' mnemonic here and the one on groupOutline sit in different menus, so they do not
        // clash.
        dataOutline.setMnemonic('G');
        dataOutline.setText(bundle.getString("dataOutline"));
        dataOutline.setIcon(GarnoRiaMenu.ICON_NULL);
        autoOutline.setMnemonic('A');
        autoOutline.setText(bundle.getString("autoOutline"));
        autoOutline.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                autoOutline_actionPerformed(e);
            }
        });
        hideSubLevel.setMnemonic('H');
        hideSubLevel.setText(bundle.getString("hideSubLevel"));

        hideSubLevel.setEnabled(false);
        hideSubLevel.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                hideSubLevel_actionPerformed(e);
            }
        });
        showSubLevel.setMnemonic('S');
        showSubLevel.setText(bundle.getString("showSubLevel"));

        showSubLevel.setEnabled(false);
        showSubLevel.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                showSubLevel_actionPerformed(e);
            }
        });
        groupOutline.setMnemonic('G');
        groupOutline.setText(bundle.getString("groupOutline"));
        groupOutline.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                groupOutline_actionPerformed(e);
            }
        });
        cancelGroupOutline.setMnemonic('U');
        cancelGroupOutline.setText(bundle.getString("cancelGroupOutline"));
        cancelGroupOutline.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent e) {
                cancelGroupOutline_actionPerformed(e);
            }
        });
        deleteOutline.setMnemonic('C');
        deleteOutline.setText(bundle.getString("deleteOutline"));
        deleteOutline.addActionListener(new java.awt.event.ActionListener() {

            public void actionPerformed(ActionEvent e) {
                deleteOutline_actionPerformed(e);
            }
        });
        setOutline.setMnemonic('E');
        setOutline.setText(bundle.getString("setOutline"));
        setOutline.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent e) {
                setOutline_actionPerformed(e);
            }
        });
    }

    /**
     * Enabled states are recomputed first, then the auto-filter check mark is taken from
     * DataProcessor.hasAutoFilter, so a filter added or removed elsewhere shows up when the menu
     * is next used.
     */
    void menuData_stateChanged(javax.swing.event.ChangeEvent e) {
        dataMenuSetting();
        setAutoFilter(DataProcessor.hasAutoFilter());
    }

    /**
     * By the time this runs the click has already toggled the check mark. Its new value is sent as
     * a request, and the returned value is written back. For example, if the user checks the box
     * and setAutoFilter returns false, the box ends up unchecked.
     */
    void dataAutoFilter_actionPerformed(ActionEvent e) {
        boolean isSet = dataAutoFilter.isSelected();
        isSet = DataProcessor.setAutoFilter(isSet);
        dataAutoFilter.setSelected(isSet);
    }

    void dataTable_actionPerformed(ActionEvent e) {
        DataProcessor.dataTableDialog();
    }

    /**
     * After showing all rows, Show All is disabled. dataMenuSetting enables it again only when
     * currentSheetHasFilter returns true.
     */
    void dataFilterShowAll_actionPerformed(ActionEvent e) {
        DataProcessor.setShowAll();
        dataFilterShowAll.setEnabled(false);
    }

    void dataAdvanceFilter_actionPerformed(ActionEvent e) {
        DataProcessor.setAdvanceFilter();
    }

    void dataValidateCheck_actionPerformed(ActionEvent e) {
        DataProcessor.showValidateCheckDialog();
    }

    /**
     * Sets the filter, sort, table, subtotal and validation items. It leaves the submenus, the
     * external-text item and the outline items alone. Because it runs on every change event, it
     * overrides setEnableItems for the items they share.
     */
    public void dataMenuSetting() {
        boolean hasFilter = DataProcessor.currentSheetHasFilter();
        boolean enabled = !(DataProcessor.isMultiSheet());
        // enabled ends false when several sheets are selected or the current sheet is protected.
        // For example, a single protected sheet gives true from the multi-sheet test, then false
        // here; an unprotected sheet keeps the multi-sheet result.
        if(GarnoRia.getCurrentSheet().isProtected())
            enabled = !GarnoRia.getCurrentSheet().isProtected();
        dataTable.setEnabled(enabled);
        dataSort.setEnabled(enabled);

        dataSubtotal.setEnabled(enabled);
        dataAutoFilter.setEnabled(enabled);
        // Show All needs both conditions. For example, a single unprotected sheet with no filter
        // enables the other items but leaves Show All disabled.
        if(!enabled){
            dataFilterShowAll.setEnabled(enabled);
        }else{
            dataFilterShowAll.setEnabled(hasFilter);
        }
        dataAdvanceFilter.setEnabled(enabled);
        dataValidateCheck.setEnabled(enabled);
    }

    /**
     * Only sets the check mark and does not call DataProcessor. A programmatic setSelected fires
     * no ActionEvent, so dataAutoFilter_actionPerformed is not triggered.
     */
    public void setAutoFilter(boolean selected) {
        dataAutoFilter.setSelected(selected);
    }

    void externalText_actionPerformed(ActionEvent e) {
        FileProcessor.externalTextFileOpen();
    }

    /**
     * A false return shows the could-not-create message and disables Hide and Show Sub-level. A
     * true return enables them and passes the current sheet to Actions.removeAction.
     */
    void autoOutline_actionPerformed(ActionEvent e) {

        if (!DataProcessor.setAutoOutLine()) {
            Message.show(Message.NOT_CREATE_OUTLINE);
            hideSubLevel.setEnabled(false);
            showSubLevel.setEnabled(false);
        } else {
            hideSubLevel.setEnabled(true);
            showSubLevel.setEnabled(true);
            Actions.removeAction(GarnoRia.getCurrentSheet());
        }
    }

    /**
     * The same enable pattern as the auto outline, but with no message and no removeAction call.
     */
    void groupOutline_actionPerformed(ActionEvent e) {
        if (!DataProcessor.setGroup()) {
            hideSubLevel.setEnabled(false);
            showSubLevel.setEnabled(false);
        } else {
            hideSubLevel.setEnabled(true);
            showSubLevel.setEnabled(true);
        }
    }

    /**
     * Unlike autoOutline_actionPerformed, removeAction runs whatever deleteOutLine returns. Hide
     * and Show Sub-level are enabled only when it returns true.
     */
    void deleteOutline_actionPerformed(ActionEvent e) {
        if (!DataProcessor.deleteOutLine()) {
            hideSubLevel.setEnabled(false);
            showSubLevel.setEnabled(false);
        } else {
            hideSubLevel.setEnabled(true);
            showSubLevel.setEnabled(true);
        }
        Actions.removeAction(GarnoRia.getCurrentSheet());

    }

    void dataSort_actionPerformed(ActionEvent e) {
        DataProcessor.dataSortDialog();
    }

    void dataSubtotal_actionPerformed(ActionEvent e) {
        DataProcessor.dataSubtotalDialog();
    }

    void cancelGroupOutline_actionPerformed(ActionEvent e) {
        if (!DataProcessor.cancelGroup()) {
            hideSubLevel.setEnabled(false);
            showSubLevel.setEnabled(false);
        } else {
            hideSubLevel.setEnabled(true);
            showSubLevel.setEnabled(true);
        }
    }

    void setOutline_actionPerformed(ActionEvent e) {
        DataProcessor.setOutlineOption();
    }

    /**
     * The flag picks the direction: true hides sub-levels and showSubLevel_actionPerformed passes
     * false to show them.
     */
    void hideSubLevel_actionPerformed(ActionEvent e) {
        DataProcessor.setHideOutline(true);
    }

    void showSubLevel_actionPerformed(ActionEvent e) {
        DataProcessor.setHideOutline(false);
    }

    /**
     * Target of the menuSelected listener registered in init; its body is empty.
     */
    void this_menuSelected(MenuEvent e) {
    }

    /**
     * Reloads every label from the bundle given at construction. Before init has run there is
     * nothing to reload.
     */
    public void setMenuText() {
        if (getItemCount() == 0) {
            return;
        }
        dataTable.setText(bundle.getString("dataTable"));
        dataSort.setText(bundle.getString("dataSort"));
        dataSubtotal.setText(bundle.getString("dataSubtotal"));
        dataFilter.setText(bundle.getString("dataFilter"));
        dataAutoFilter.setText(bundle.getString("dataAutoFilter"));
        dataFilterShowAll.setText(bundle.getString("dataShowAll"));
        dataAdvanceFilter.setText(bundle.getString("dataAdvanceFilter"));
        dataValidateCheck.setText(bundle.getString("dataValidation"));
        dataExternal.setText(bundle.getString("dataExternal"));
        dataExternalText.setText(bundle.getString("dataExternalText"));
        dataOutline.setText(bundle.getString("dataOutline"));
        autoOutline.setText(bundle.getString("autoOutline"));
        hideSubLevel.setText(bundle.getString("hideSubLevel"));
        showSubLevel.setText(bundle.getString("showSubLevel"));
        groupOutline.setText(bundle.getString("groupOutline"));
        cancelGroupOutline.setText(bundle.getString("cancelGroupOutline"));
        deleteOutline.setText(bundle.getString("deleteOutline"));
        setOutline.setText(bundle.getString("setOutline"));
    }

    /**
     * Takes a fresh clone of the current properties and passes it to setEnableItems to compare
     * with the stored baseline.
     */
    public void statusChanged(GarnoRiaUIProperties tUIProperties) {
        DataMenuProperties changedProperties = tUIProperties.getDataMenuProperties().getClone();
        setEnableItems(changedProperties);
    }

    /**
     * Walks the new enable array by index, so the baseline array must be at least as long. Index
     * 0, indexes above 15 and the three submenus map to no item. A change at those indexes is
     * recorded in the baseline but changes nothing on screen.
     */
    public void setEnableItems(DataMenuProperties changedProperties) {
        boolean[] enableValues = changedProperties.getEnableValue();
        boolean[] thisValues = properties.getEnableValue();
        // only items whose enabled state changed are updated
        for (int i = 0; i < enableValues.length; i++) {
            if (thisValues[i] != enableValues[i]) {
                // The baseline is updated before the switch, so a repeat call with the same flags
                // changes nothing. For example, if index 2 goes from true to false, dataSort is
                // disabled once, and later calls leave it alone until the value changes again.
                thisValues[i] = enableValues[i];
                switch (i) {
                    case 1:
                        dataTable.setEnabled(enableValues[i]);
                        break;
                    case 2:
                        dataSort.setEnabled(enableValues[i]);
                        break;
                    case 3:
                        dataSubtotal.setEnabled(enableValues[i]);
                        break;
                    case 4:
                        dataAutoFilter.setEnabled(enableValues[i]);
                        break;
                    case 5:
                        dataFilterShowAll.setEnabled(enableValues[i]);
                        break;
                    case 6:
                        dataAdvanceFilter.setEnabled(enableValues[i]);
                        break;
                    case 7:
                        dataValidateCheck.setEnabled(enableValues[i]);
                        break;
                    case 8:
                        dataExternalText.setEnabled(enableValues[i]);
                        break;
                    case 9:
                        hideSubLevel.setEnabled(enableValues[i]);
                        break;
                    case 10:
                        showSubLevel.setEnabled(enableValues[i]);
                        break;
                    case 11:
                        groupOutline.setEnabled(enableValues[i]);
                        break;
                    case 12:
                        cancelGroupOutline.setEnabled(enableValues[i]);
                        break;
                    case 13:
                        autoOutline.setEnabled(enableValues[i]);
                        break;
                    case 14:
                        deleteOutline.setEnabled(enableValues[i]);
                        break;
                    case 15:
                        setOutline.setEnabled(enableValues[i]);
                        break;
                    default:
                        break;
                }
            }
        }

    }
}
