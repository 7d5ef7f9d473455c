/*
 * Builds the Format menu, whose items each pass their command to one static FormatProcessor
 * method. The constructor sets only the menu's own label and mnemonic. The items, the Row, Column
 * and Sheet submenus, the icons and the listeners are created by init the first time the popup
 * visibility is set while the menu is still empty. Each opening also sends a RequestStatusEvent
 * through the TUIManager. Enable flags arrive through statusChanged, and setEnableItems compares
 * them with the held FormatMenuProperties array, changing only items whose flag differs.
 */
package garnoria.ui.menubar;

import com.dormedor.TUtil;
import com.dormedor.component.TMenu;
import com.dormedor.event.RequestStatusEvent;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ResourceBundle;

import javax.swing.ImageIcon;
import javax.swing.JMenuItem;

import garnoria.GarnoRiaMenu;
import garnoria.TUIManager;
import garnoria.process.FormatProcessor;
import garnoria.ui.properties.FormatMenuProperties;
import garnoria.ui.properties.GarnoRiaUIProperties;
import images.ImageStaticValues;

/** Garnoria Format Menu class.
  * @see GarnoRiaMenu
  */
public class FormatMenu extends TMenu {

    /**
     * Icon for the Cells item. It is loaded in init along with iconHeight and iconWidth, so all
     * three stay null until the menu first opens.
     */
    ImageIcon iconCells;

    ImageIcon iconHeight;

    ImageIcon iconWidth;

    /**
     * This field and every item and submenu field below stay null until init runs on the first
     * opening; setMenuText checks getItemCount() before it touches them.
     */
    JMenuItem formatCells;

    /**
     * Submenu for the four row commands. It has no listener of its own, and its items are added to
     * it in init.
     */
    TMenu formatRow;

    JMenuItem formatRowHeight;

    JMenuItem formatRowAutoFit;

    JMenuItem formatRowHide;

    JMenuItem formatRowUnHide;

    /**
     * Submenu for the five column commands, filled in init like formatRow.
     */
    TMenu formatColumn;

    JMenuItem formatColumnWidth;

    JMenuItem formatColumnAutoFitSelection;

    JMenuItem formatColumnHide;

    JMenuItem formatColumnUnHide;

    JMenuItem formatColumnStandardWidth;

    /**
     * Submenu for the three sheet commands. Unlike the Row and Column submenus, setEnableItems can
     * enable or disable it as a whole through index 11.
     */
    TMenu formatSheet;

    JMenuItem formatSheetRename;

    JMenuItem formatSheetHide;

    /**
     * Its enabled state is also set directly by the sheet hide and unhide handlers, outside the
     * flag array held in properties.
     */
    JMenuItem formatSheetUnHide;

    JMenuItem formatAutoCellFormat;

    JMenuItem formatStyle;

    JMenuItem formatConditionalFormat;

    /**
     * Source of every label. It is kept so that init and setMenuText can read the strings after
     * construction.
     */
    private ResourceBundle bundle;

    /**
     * Supplies the initial menu properties and receives the status request sent each time the menu
     * opens.
     */
    private TUIManager tUIManager;

    /**
     * Last applied enable flags. setEnableItems writes changed values back into this array, so
     * after each call its first enableValues.length entries equal the incoming flags.
     */
    private FormatMenuProperties properties;

    /** Costructs a Format menu and sets strings from ResourceBundle
     */
    public FormatMenu(ResourceBundle bundle, TUIManager tUIManager) {
        // Only the top-level label is built here; the items wait for init. The properties read
        // from the manager at this point are the baseline that the first setEnableItems call
        // compares against.
        this.tUIManager = tUIManager;
        this.bundle = bundle;
        properties = tUIManager.tUIProperties.getFormatMenuProperties().getClone();
        jbInit();
    }

    /**
     * Initialize the menu when it is just brought up.
     */
    public void setPopupMenuVisible(boolean visible) {
        // An empty menu means init has not run yet. Because init adds items, later calls skip it;
        // running init twice would add a second full set of items.
        if (getItemCount() == 0) {
            init();
        }
        // Only showing the popup, not hiding it, sends a status request. The request is sent
        // before the superclass changes the popup's visibility.
        if (visible) tUIManager.notifyRequestStatusListener(
                                         new RequestStatusEvent(this));
        super.setPopupMenuVisible(visible);
    }

    /**
     * Sets just the label and mnemonic of the menu itself. These must exist before the first
     * opening, since init runs only when the popup is opened.
     */
    public void jbInit() {
        setMnemonic('O');
        setText(bundle.getString("menuFormat"));
    }

    /**
     * Creates every icon, item and submenu, adds them in display order, then sets mnemonics,
     * labels, listeners and icons. Every item starts with the GarnoRiaMenu.ICON_NULL placeholder,
     * and only Cells, Height and Width later get a real icon.
     */
    public void init() {
        iconCells = TUtil.getImageIcon(ImageStaticValues.cells);
        iconHeight = TUtil.getImageIcon(ImageStaticValues.height);
        iconWidth = TUtil.getImageIcon(ImageStaticValues.width);
        formatCells = new JMenuItem(GarnoRiaMenu.ICON_NULL);
        formatRow = new TMenu();
        formatRowHeight = new JMenuItem(GarnoRiaMenu.ICON_NULL);
        formatRowAutoFit = new JMenuItem(GarnoRiaMenu.ICON_NULL);
        formatRowHide = new JMenuItem(GarnoRiaMenu.ICON_NULL);
        formatRowUnHide = new JMenuItem(GarnoRiaMenu.ICON_NULL);
        formatColumn = new TMenu();
        formatColumnWidth = new JMenuItem(GarnoRiaMenu.ICON_NULL);
        formatColumnAutoFitSelection = new JMenuItem(GarnoRiaMenu.ICON_NULL);
        formatColumnHide = new JMenuItem(GarnoRiaMenu.ICON_NULL);
        formatColumnUnHide = new JMenuItem(GarnoRiaMenu.ICON_NULL);
        formatColumnStandardWidth = new JMenuItem(GarnoRiaMenu.ICON_NULL);
        formatSheet = new TMenu();
        formatSheetRename = new JMenuItem(GarnoRiaMenu.ICON_NULL);
        formatSheetHide = new JMenuItem(GarnoRiaMenu.ICON_NULL);
        formatSheetUnHide = new JMenuItem(GarnoRiaMenu.ICON_NULL);
        formatAutoCellFormat = new JMenuItem(GarnoRiaMenu.ICON_NULL);
        formatStyle = new JMenuItem(GarnoRiaMenu.ICON_NULL);
        formatConditionalFormat = new JMenuItem(GarnoRiaMenu.ICON_NULL);
        // The order of these add calls is the display order: Cells, Row, Column, Sheet, a
        // separator, then Style, Auto format and Conditional formatting. It differs from the field
        // order.
        add(formatCells);
        add(formatRow);
        add(formatColumn);
        add(formatSheet);
        addSeparator();
        add(formatStyle);
        add(formatAutoCellFormat);
        add(formatConditionalFormat);
        // Each submenu is filled with its items here, before any labels or listeners are set on
        // them.
        formatRow.add(formatRowHeight);
        formatRow.add(formatRowAutoFit);
        formatRow.add(formatRowHide);
        formatRow.add(formatRowUnHide);
        formatColumn.add(formatColumnWidth);
        formatColumn.add(formatColumnAutoFitSelection);
        formatColumn.add(formatColumnHide);
        formatColumn.add(formatColumnUnHide);
        formatColumn.add(formatColumnStandardWidth);
        formatSheet.add(formatSheetRename);
        formatSheet.add(formatSheetHide);
        formatSheet.add(formatSheetUnHide);
        // The submenus come from the no-argument TMenu constructor, so they get the ICON_NULL
        // placeholder explicitly here, matching the items.
        formatRow.setIcon(GarnoRiaMenu.ICON_NULL);
        formatRow.setMnemonic('R');
        formatColumn.setIcon(GarnoRiaMenu.ICON_NULL);
        formatColumn.setMnemonic('C');
        formatSheet.setIcon(GarnoRiaMenu.ICON_NULL);
        formatSheet.setMnemonic('H');
        formatCells.setMnemonic('E');
        formatCells.setText(bundle.getString("formatCells"));
        // Each listener only forwards to a package-private handler method further down, so
        // behaviour changes belong in those handlers, not in this wiring.
        formatCells.addActionListener(
            new ActionListener() {
                public void actionPerformed(ActionEvent e) {
                    formatCells_actionPerformed(e);
                }
            }
        );
        // Replaces the ICON_NULL placeholder the item was created with; the same is done for
        // Height and Width.
        formatCells.setIcon(iconCells);
        formatRow.setText(bundle.getString("formatRow"));
        formatColumn.setText(bundle.getString("formatColumn"));
        formatSheet.setText(bundle.getString("formatSheet"));
        formatRowHeight.setMnemonic('E');
        formatRowHeight.setText(bundle.getString("formatHeight"));
        formatRowHeight.addActionListener(
            new ActionListener() {
                public void actionPerformed(ActionEvent e) {
                    formatRowHeight_actionPerformed(e);
                }
            }
        );
        formatRowHeight.setIcon(iconHeight);
        formatRowAutoFit.setMnemonic('A');
        formatRowAutoFit.setText(bundle.getString("formatAutoFit"));
        formatRowAutoFit.addActionListener(
            new ActionListener() {
                public void actionPerformed(ActionEvent e) {
                    formatRowAutoFit_actionPerformed(e);
                }
            }
        );
        // The Row, Column and Sheet submenus all label their Hide item with the same formatHide
        // key. The Sheet Unhide item uses the separate formatUnhide2 key instead of formatUnHide.
        formatRowHide.setMnemonic('H');
        formatRowHide.setText(bundle.getString("formatHide"));
        formatRowHide.addActionListener(
            new ActionListener() {
                public void actionPerformed(ActionEvent e) {
                    formatRowHide_actionPerformed(e);
                }
            }
        );
        formatRowUnHide.setMnemonic('U');
        formatRowUnHide.setText(bundle.getString("formatUnHide"));
        formatRowUnHide.addActionListener(
            new ActionListener() {
                public void actionPerformed(ActionEvent e) {
                    formatRowUnHide_actionPerformed(e);
                }
            }
        );
        formatColumnWidth.setMnemonic('W');
        formatColumnWidth.setText(bundle.getString("formatWidth"));
        formatColumnWidth.addActionListener(
            new ActionListener() {
                public void actionPerformed(ActionEvent e) {
                    formatColumnWidth_actionPerformed(e);
                }
            }
        );
        formatColumnWidth.setIcon(iconWidth);
        formatColumnAutoFitSelection.setMnemonic('A');
        formatColumnAutoFitSelection.setText(bundle.getString("formatAutoFitSelection"));
        formatColumnAutoFitSelection.addActionListener(
            new ActionListener() {
                public void actionPerformed(ActionEvent e) {
                    formatColumnAutoFitSelection_actionPerformed(e);
                }
            }
        );
        formatColumnHide.setMnemonic('H');
        formatColumnHide.setText(bundle.getString("formatHide"));
        formatColumnHide.addActionListener(
            new ActionListener() {
                public void actionPerformed(ActionEvent e) {
                    formatColumnHide_actionPerformed(e);
                }
            }
        );
        formatColumnUnHide.setMnemonic('U');
        formatColumnUnHide.setText(bundle.getString("formatUnHide"));
        formatColumnUnHide.addActionListener(
            new ActionListener() {
                public void actionPerformed(ActionEvent e) {
                    formatColumnUnHide_actionPerformed(e);
                }
            }
        );
        formatColumnStandardWidth.setMnemonic('S');
        formatColumnStandardWidth.setText(bundle.getString("formatStandardWidth"));
        formatColumnStandardWidth.addActionListener(
            new ActionListener() {
                public void actionPerformed(ActionEvent e) {
                    formatColumnStandardWidth_actionPerformed(e);
                }
            }
        );
        formatSheetRename.setMnemonic('R');
        formatSheetRename.setText(bundle.getString("formatRename"));
        formatSheetRename.addActionListener(
            new ActionListener() {
                public void actionPerformed(ActionEvent e) {
                    formatSheetRename_actionPerformed(e);
                }
            }
        );
        // AbstractButton.setMnemonic(char) turns a lowercase letter into the uppercase key code,
        // so 'h' behaves like 'H'. It is unique inside the Sheet submenu, whose other items use
        // 'R' and 'U'.
        formatSheetHide.setMnemonic('h');
        formatSheetHide.setText(bundle.getString("formatHide"));
        formatSheetHide.addActionListener(
            new ActionListener() {
                public void actionPerformed(ActionEvent e) {
                    formatSheetHide_actionPerformed(e);
                }
            }
        );
        formatSheetUnHide.setMnemonic('U');
        formatSheetUnHide.setText(bundle.getString("formatUnhide2"));
        formatSheetUnHide.addActionListener(
            new ActionListener() {
                public void actionPerformed(ActionEvent e) {
                    formatSheetUnHide_actionPerformed(e);
                }
            }
        );
        formatStyle.setMnemonic('S');
        formatStyle.setText(bundle.getString("formatStyle"));
        formatStyle.addActionListener(
            new ActionListener() {
                public void actionPerformed(ActionEvent e) {
                    formatStyle_actionPerformed(e);
                }
            }
        );
        // The Auto format and Conditional formatting items are given no mnemonic, only a label and
        // a listener.
        formatAutoCellFormat.setText(bundle.getString("formatAutoFormat"));
        formatAutoCellFormat.addActionListener(
            new ActionListener() {
                public void actionPerformed(ActionEvent e) {
                    formatAutoCellFormat_actionPerformed(e);
                }
            }
        );
        formatConditionalFormat.setText(bundle.getString("formatConditionalFormatting"));
        formatConditionalFormat.addActionListener(
            new ActionListener() {
                public void actionPerformed(ActionEvent e) {
                    formatConditionalFormat_actionPerformed(e);
                }
            }
        );
    }

    /**
     * Each handler ignores its ActionEvent and makes one static FormatProcessor call; none of them
     * reads this menu's state.
     */
    void formatCells_actionPerformed(ActionEvent e) {
        FormatProcessor.formatCells();
    }

    void formatRowHeight_actionPerformed(ActionEvent e) {
        FormatProcessor.rowHeight();
    }

    void formatRowAutoFit_actionPerformed(ActionEvent e) {
        FormatProcessor.rowAutoFit();
    }

    void formatRowHide_actionPerformed(ActionEvent e) {
        FormatProcessor.rowHide();
    }

    void formatRowUnHide_actionPerformed(ActionEvent e) {
        FormatProcessor.rowUnHide();
    }

    void formatColumnWidth_actionPerformed(ActionEvent e) {
        FormatProcessor.columnWidth();
    }

    void formatColumnAutoFitSelection_actionPerformed(ActionEvent e) {
        FormatProcessor.columnAutoFit();
    }

    void formatColumnHide_actionPerformed(ActionEvent e) {
        FormatProcessor.columnHide();
    }

    void formatColumnUnHide_actionPerformed(ActionEvent e) {
        FormatProcessor.columnUnHide();
    }

    void formatColumnStandardWidth_actionPerformed(ActionEvent e) {
        FormatProcessor.columnStandardWidth();
    }

    void formatSheetRename_actionPerformed(ActionEvent e) {
        FormatProcessor.sheetRename();
    }

    /**
     * After a sheet is hidden, Unhide is enabled only if FormatProcessor reports a hidden sheet.
     * This writes the item directly and leaves the properties array as it was, so the next
     * setEnableItems call still compares against the old value.
     */
    void formatSheetHide_actionPerformed(ActionEvent e) {
        FormatProcessor.hideSheet();
        formatSheetUnHide.setEnabled(FormatProcessor.isThereHiddenSheet());
    }

    /**
     * Same refresh after unhiding. Once no hidden sheet remains, isThereHiddenSheet() returns
     * false and Unhide is disabled.
     */
    void formatSheetUnHide_actionPerformed(ActionEvent e) {
        FormatProcessor.unHideSheet();
        formatSheetUnHide.setEnabled(FormatProcessor.isThereHiddenSheet());
    }

    void formatStyle_actionPerformed(ActionEvent e) {
        FormatProcessor.applyStyle();
    }

    void formatAutoCellFormat_actionPerformed(ActionEvent e) {
        FormatProcessor.applyAutoCellFormat();
    }

    void formatConditionalFormat_actionPerformed(ActionEvent e) {
        FormatProcessor.applyConditionalCellFormat();
    }

    /** sets text of the Format Menu */
    public void setMenuText() {
        // Rereads every label from the bundle held since construction. Before the first opening
        // the item fields are null, so only the menu label is set.
        setText(bundle.getString("menuFormat"));
        if (getItemCount() == 0) {
            return;
        }
        formatCells.setText(bundle.getString("formatCells"));
        formatRow.setText(bundle.getString("formatRow"));
        formatColumn.setText(bundle.getString("formatColumn"));
        formatSheet.setText(bundle.getString("formatSheet"));
        formatRowHeight.setText(bundle.getString("formatHeight"));
        formatRowAutoFit.setText(bundle.getString("formatAutoFit"));
        formatRowHide.setText(bundle.getString("formatHide"));
        formatRowUnHide.setText(bundle.getString("formatUnHide"));
        formatColumnWidth.setText(bundle.getString("formatWidth"));
        formatColumnAutoFitSelection.setText(bundle.getString("formatAutoFitSelection"));
        formatColumnHide.setText(bundle.getString("formatHide"));
        formatColumnUnHide.setText(bundle.getString("formatUnHide"));
        formatColumnStandardWidth.setText(bundle.getString("formatStandardWidth"));
        formatSheetRename.setText(bundle.getString("formatRename"));
        formatSheetHide.setText(bundle.getString("formatHide"));
        formatSheetUnHide.setText(bundle.getString("formatUnhide2"));
        formatStyle.setText(bundle.getString("formatStyle"));
        formatAutoCellFormat.setText(bundle.getString("formatAutoFormat"));
        formatConditionalFormat.setText(bundle.getString("formatConditionalFormatting"));
    }

    /**
     * Entry point for status updates. It takes the Format menu flags out of the whole UI
     * properties and hands the getClone() result to setEnableItems.
     */
    public void statusChanged(GarnoRiaUIProperties tUIProperties) {
        FormatMenuProperties changedProperties =
            tUIProperties.getFormatMenuProperties().getClone();
        setEnableItems(changedProperties);
    }

    /**
     * Walks the incoming flags by index. For each index whose value differs from the held array,
     * it records the new value and updates the matching widget. Example: if held[4] is true and
     * incoming[4] is false, formatRowHide is disabled and held[4] becomes false; a repeat call
     * with the same array then changes nothing. The held array must be at least as long as the
     * incoming one.
     */
    public void setEnableItems(FormatMenuProperties changedProperties) {
        boolean [] enableValues = changedProperties.getEnableValue();
        boolean [] thisValues = properties.getEnableValue();

        for (int i=0;i<enableValues.length;i++ )
          if ( thisValues[i] != enableValues[i]) {
              thisValues[i] = enableValues[i];
              // Index-to-widget map. Indexes with no case (0, 8, 9, 13, 14, 15 and anything above
              // 18) only update the held array, and index 11 toggles the whole Sheet submenu
              // rather than a single item.
              switch(i) {
                  case 1:
                      formatCells.setEnabled(enableValues[i]);
                      break;
                  case 2:
                      formatRowHeight.setEnabled(enableValues[i]);
                      break;
                  case 3:
                      formatRowAutoFit.setEnabled(enableValues[i]);
                      break;
                  case 4:
                      formatRowHide.setEnabled(enableValues[i]);
                      break;
                  case 5:
                      formatRowUnHide.setEnabled(enableValues[i]);
                      break;
                  case 6:
                      formatColumnWidth.setEnabled(enableValues[i]);
                      break;
                  case 7:
                      formatColumnAutoFitSelection.setEnabled(enableValues[i]);
                      break;
                  case 10:
                      formatColumnStandardWidth.setEnabled(enableValues[i]);
                      break;
                  case 11:
                      formatSheet.setEnabled(enableValues[i]);
                      break;
                  case 12:
                      formatSheetRename.setEnabled(enableValues[i]);
                      break;
                  case 16:
                      formatAutoCellFormat.setEnabled(enableValues[i]);
                      break;
                  case 17:
                      formatStyle.setEnabled(enableValues[i]);
                      break;
                  case 18:
                      formatConditionalFormat.setEnabled(enableValues[i]);
                      break;
              }
          }
    }
}
