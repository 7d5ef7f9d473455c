/*
 * Builds a Tools menu whose items are created only when the popup is first opened. The constructor
 * sets just the menu label and mnemonic. On first display, init creates the items, wires each one
 * to a handler, and arranges them. Most handlers delegate to static ToolProcessor calls. Enable
 * state flows in from TUIManager through statusChanged and setEnableItems, which compare against a
 * stored copy of the flags. Slot 2 of the menu alternates between the protect and unprotect items,
 * depending on the sheet's protection state.
 */
package garnoria.ui.menubar;

import com.dormedor.component.TMenu;
import com.dormedor.event.RequestStatusEvent;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ResourceBundle;

import javax.swing.JMenuItem;

import garnoria.GarnoRia;
import garnoria.GarnoRiaMenu;
import garnoria.TUIManager;
import garnoria.process.ToolProcessor;
import garnoria.ui.properties.GarnoRiaUIProperties;
import garnoria.ui.properties.ToolsMenuProperties;

public class ToolsMenu extends TMenu {
    /**
     * These fields stay null until init runs. Any method that touches them relies on the
     * getItemCount check or on init having already run.
     */
    JMenuItem toolsOption;
    JMenuItem toolsDataAnalysis;
    TMenu toolsExpressAnalysis;
    JMenuItem toolReferencedCell;
    JMenuItem toolReferencingCell;
    JMenuItem toolRemoveTrace;
    JMenuItem toolErrorTrace;

    JMenuItem toolsGoalSeek;
    JMenuItem toolsScenarios;
    JMenuItem toolsSheetProtection;
    JMenuItem toolsSheetUnProtect;
    JMenuItem toolsSpellCheck;

    private ResourceBundle bundle;
    /**
     * Last enable flags applied to the items. setEnableItems compares incoming flags against this
     * so that only items whose flag differs are touched.
     */
    private ToolsMenuProperties properties;
    private TUIManager tUIManager;

    /**
     * Only jbInit runs here, so the menu has no items yet. The constructor reads TUIManager's
     * tUIProperties immediately, so that object must already be populated.
     */
    public ToolsMenu(ResourceBundle bundle, TUIManager tUIManager) {

        this.bundle = bundle;
        this.tUIManager = tUIManager;
        properties = this.tUIManager.tUIProperties.getToolsMenuProperties().getClone();
        jbInit();
    }

    /**
     * The item count is zero only before the first init, so init runs once, on the first show or
     * hide. It runs before the status event is sent, so the items exist when the resulting status
     * update arrives. The event is sent only when the popup opens.
     */
    public void setPopupMenuVisible(boolean b) {

        if (getItemCount() == 0) {
            init();
        }
        if (b) {
            tUIManager.notifyRequestStatusListener(new RequestStatusEvent(this));
        }
        super.setPopupMenuVisible(b);
    }

    public void jbInit() {

        setText(bundle.getString("menuTools"));
        setMnemonic('T');
    }

    /**
     * The unprotect item is created and wired here but not added. Slot 2 later swaps between it
     * and the protect item.
     */
    public void init() {

        toolsOption = new JMenuItem(GarnoRiaMenu.ICON_NULL);
        toolsDataAnalysis = new JMenuItem(GarnoRiaMenu.ICON_NULL);
        toolsExpressAnalysis = new TMenu();
        toolReferencedCell = new JMenuItem(GarnoRiaMenu.ICON_NULL);
        toolReferencingCell = new JMenuItem(GarnoRiaMenu.ICON_NULL);
        toolRemoveTrace = new JMenuItem(GarnoRiaMenu.ICON_NULL);
        toolErrorTrace = new JMenuItem(GarnoRiaMenu.ICON_NULL);

        toolsGoalSeek = new JMenuItem(GarnoRiaMenu.ICON_NULL);
        toolsScenarios = new JMenuItem(GarnoRiaMenu.ICON_NULL);
        toolsSheetProtection = new JMenuItem(GarnoRiaMenu.ICON_NULL);
        toolsSheetUnProtect = new JMenuItem(GarnoRiaMenu.ICON_NULL);
        toolsSpellCheck = new JMenuItem(GarnoRiaMenu.ICON_NULL);

        // Resulting order, by index: 0 spell check, 1 separator, 2 protect sheet, 3 goal seek, 4
        // scenarios, 5 auditing submenu, then separators around data analysis and options.
        // setSheetProtectionMenu and setEnableItems depend on the protect/unprotect item sitting
        // at index 2.
        add(toolsSpellCheck);
        addSeparator();
        add(toolsSheetProtection);  //protection
        add(toolsGoalSeek);
        add(toolsScenarios);
        add(toolsExpressAnalysis);
        addSeparator();
        add (toolsDataAnalysis);
        addSeparator();
        add(toolsOption);

        // The auditing submenu holds the four trace items in this order: precedents, dependents,
        // error trace, remove arrows.
        toolsExpressAnalysis.add(toolReferencingCell);
        toolsExpressAnalysis.add(toolReferencedCell);
        toolsExpressAnalysis.add(toolErrorTrace);
        toolsExpressAnalysis.add(toolRemoveTrace);

        toolsSpellCheck.setMnemonic('S');
        toolsSpellCheck.setText(bundle.getString("toolSpelling"));
        toolsSpellCheck.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                toolsSpellCheck_actionPerformed(e);
            }
        });

        toolsOption.setMnemonic('O');
        toolsOption.setText(bundle.getString("toolOptions"));
        toolsOption.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                toolsOption_actionPerformed(e);
            }
        });

        toolsDataAnalysis.setMnemonic('D');
        toolsDataAnalysis.setText(bundle.getString("toolDataAnalysis"));
        toolsDataAnalysis.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                toolsDataAnalysis_actionPerformed(e);
            }
        });

        toolsGoalSeek.setMnemonic('G');
        toolsGoalSeek.setText(bundle.getString("toolGoalSeek"));
        toolsGoalSeek.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                toolsGoalSeek_actionPerformed(e);
            }
        });

        toolsScenarios.setMnemonic('S');
        toolsScenarios.setText(bundle.getString("toolScenarios"));
        toolsScenarios.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                toolsScenarios_actionPerformed(e);
            }
        });

        toolsExpressAnalysis.setMnemonic('U');
        toolsExpressAnalysis.setText(bundle.getString("toolAuditing"));
        toolsExpressAnalysis.setIcon(GarnoRiaMenu.ICON_NULL);

        toolReferencedCell.setMnemonic('T');
        toolReferencedCell.setText(bundle.getString("toolTraceDependences"));
        toolReferencedCell.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                toolReferencedCell_actionPerformed(e);
            }
        });

        toolReferencingCell.setMnemonic('D');
        toolReferencingCell.setText(bundle.getString("toolTracePrecedents"));
        toolReferencingCell.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                toolReferencingCell_actionPerformed(e);
            }
        });

        toolRemoveTrace.setMnemonic('A');
        toolRemoveTrace.setText(bundle.getString("toolRemoveAllArrows"));
        toolRemoveTrace.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                toolRemoveTrace_actionPerformed(e);
            }
        });

        toolErrorTrace.setMnemonic('E');
        toolErrorTrace.setText(bundle.getString("toolTraceError"));
        toolErrorTrace.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                toolErrorTrace_actionPerformed(e);
            }
        });

        toolsSheetProtection.setMnemonic('P');
        toolsSheetProtection.setText(bundle.getString("toolProtectSheet"));
        toolsSheetProtection.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                toolsSheetProtection_actionPerformed(e);
            }
        });

        toolsSheetUnProtect.setMnemonic('U');
        toolsSheetUnProtect.setText(bundle.getString("toolUnProtectSheet"));
        toolsSheetUnProtect.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                toolsSheetUnProtect_actionPerformed(e);
            }
        });
    }

    void toolsOption_actionPerformed(ActionEvent e) {

        ToolProcessor.changeOption();
    }

    void toolsSpellCheck_actionPerformed(ActionEvent e) {

        GarnoRia.getGarnoRia().spellCheckManager.doSpellCheck();
    }

    void toolsDataAnalysis_actionPerformed(ActionEvent e) {
        ToolProcessor.dataAnalysisDialog();
    }

    void toolsGoalSeek_actionPerformed(ActionEvent e) {

        // Goal seek opens on whatever cell is current in the current sheet at click time.
        ToolProcessor.goalSeekDialog(GarnoRia.getCurrentSheet().getCurrentCell(), "", true);
    }

    void toolsScenarios_actionPerformed(ActionEvent e) {

        ToolProcessor.scenarioManagerDialog();
    }

    /**
     * The dialog may leave the sheet unprotected, for example if it is cancelled. The menu is
     * swapped only when the sheet actually ended up protected, so slot 2 keeps matching the sheet
     * state.
     */
    void toolsSheetProtection_actionPerformed(ActionEvent e) {

        ToolProcessor.protectSheet();
        if (!GarnoRia.getCurrentSheet().isProtected()) {
            return;
        }
        setSheetProtectionMenu();
    }

    /**
     * Mirror of the protect handler: the slot is swapped only when the sheet is no longer
     * protected after the call.
     */
    void toolsSheetUnProtect_actionPerformed(ActionEvent e) {

        ToolProcessor.unProtectSheet();
        if (GarnoRia.getCurrentSheet().isProtected()) {
            return;
        }
        setSheetProtectionMenu();
    }

    void toolReferencingCell_actionPerformed(ActionEvent e) {

        ToolProcessor.traceReferencingCell();
    }

    void toolReferencedCell_actionPerformed(ActionEvent e) {

        ToolProcessor.traceReferencedCell();
    }

    void toolErrorTrace_actionPerformed(ActionEvent e) {

        ToolProcessor.traceError();
    }

    void toolRemoveTrace_actionPerformed(ActionEvent e) {

        ToolProcessor.removeTraceLine();
    }

    /**
     * Toggles slot 2 between the two protection items. If the unprotect item is there, the protect
     * item replaces it; any other item at slot 2 is replaced by the unprotect item. For example,
     * right after init slot 2 holds the protect item, so one call puts the unprotect item there
     * and a second call restores the protect item.
     */
    public void setSheetProtectionMenu() {

        // getItem(2) compares by identity with the stored item. Slot 2 is never a separator, so
        // this returns an item rather than null.
        if (getItem(2).equals(toolsSheetUnProtect)) {
            remove(2);
            add(toolsSheetProtection, 2);
            return;
        }
        remove(2);
        add(toolsSheetUnProtect, 2);
    }

    /**
     * Re-reads every label from the bundle. Before init has created the items, only the menu
     * label is set.
     */
    public void setMenuText() {

        setText(bundle.getString("menuTools"));
        if (getItemCount() == 0) {
            return;
        }
        toolsOption.setText(bundle.getString("toolOptions"));
        toolsDataAnalysis.setText(bundle.getString("toolDataAnalysis"));
        toolsGoalSeek.setText(bundle.getString("toolGoalSeek"));
        toolsScenarios.setText(bundle.getString("toolScenarios"));
        toolsExpressAnalysis.setText(bundle.getString("toolAuditing"));
        toolReferencedCell.setText(bundle.getString("toolTraceDependences"));
        toolReferencingCell.setText(bundle.getString("toolTracePrecedents"));
        toolRemoveTrace.setText(bundle.getString("toolRemoveAllArrows"));
        toolErrorTrace.setText(bundle.getString("toolTraceError"));
        toolsSheetProtection.setText(bundle.getString("toolProtectSheet"));
        toolsSheetUnProtect.setText(bundle.getString("toolUnProtectSheet"));

        toolsSpellCheck.setText(bundle.getString("toolSpelling"));
    }

    /**
     * Only the Tools menu's own flags are taken from the full UI properties; the other menus'
     * flags are ignored here.
     */
    public void statusChanged(GarnoRiaUIProperties tUIProperties) {

        ToolsMenuProperties changedProperties = tUIProperties.getToolsMenuProperties().getClone();
        setEnableItems(changedProperties);
    }

    /**
     * The loop runs over the incoming array's length, so the stored array must be at least that
     * long. An index with no case below only updates the stored flag. For example, if the stored
     * flag 8 is false and the incoming one is true, flag 8 becomes true and goal seek is enabled.
     * If flag 12 is true, the unprotect item is placed at slot 2.
     */
    public void setEnableItems(ToolsMenuProperties changedProperties) {

        boolean[] enableValues = changedProperties.getEnableValue();
        boolean[] thisValues = properties.getEnableValue();

        for (int i = 0; i < enableValues.length; i++) {
            // Writing into thisValues updates the array held by properties, assuming
            // getEnableValue returns that array. The next call then compares against the new
            // value.
            if (thisValues[i] != enableValues[i]) {
                thisValues[i] = enableValues[i];
                switch (i) {
                    case 1:
                        toolsOption.setEnabled(thisValues[i]);
                        break;
                    case 3:
                        toolsDataAnalysis.setEnabled(thisValues[i]);
                        break;
                    case 4:
                        toolReferencedCell.setEnabled(thisValues[i]);
                        break;
                    case 5:
                        toolReferencingCell.setEnabled(thisValues[i]);
                        break;
                    case 6:
                        toolRemoveTrace.setEnabled(thisValues[i]);
                        break;
                    case 7:
                        toolErrorTrace.setEnabled(thisValues[i]);
                        break;
                    case 8:
                        toolsGoalSeek.setEnabled(thisValues[i]);
                        break;
                    case 9:
                        toolsScenarios.setEnabled(thisValues[i]);
                        break;
                    case 10:
                        toolsSheetProtection.setEnabled(thisValues[i]);
                        break;
                    case 11:
                        toolsSheetUnProtect.setEnabled(thisValues[i]);
                        break;
                    case 13:
                        toolsSpellCheck.setEnabled(thisValues[i]);
                        break;
                }
            }
            // index 12 holds the sheet protection state; slot 2 shows the matching item
            if (i == 12) {
                remove(2);
                if (thisValues[i]) {
                    add(toolsSheetUnProtect, 2);
                } else {
                    add(toolsSheetProtection, 2);
                }
            }
        }
    }
}
