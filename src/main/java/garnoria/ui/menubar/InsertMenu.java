/*
 * Builds the spreadsheet's Insert menu on first display and routes each item's click to a static
 * InsertProcessor method. The constructor only sets the menu title and keeps a properties object
 * that holds one enabled flag per item. When the item count is zero, setPopupMenuVisible calls
 * init, which creates the items, wires their listeners and applies the stored flags. Later flag
 * changes arrive through statusChanged and pass through setEnableItems, which records them even
 * before the items exist. Opening the popup also sends a RequestStatusEvent through the UI
 * manager, and selecting the menu hides the comment item when the current cell reports isComment.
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
import javax.swing.event.MenuEvent;
import javax.swing.event.MenuListener;

import garnoria.GarnoRia;
import garnoria.GarnoRiaMenu;
import garnoria.TUIManager;
import garnoria.process.InsertProcessor;
import garnoria.ui.properties.InsertMenuProperties;
import garnoria.ui.properties.GarnoRiaUIProperties;
import images.ImageStaticValues;

public class InsertMenu extends TMenu {
    /**
     * Loaded in init. Only the function, picture, chart, comment and clipart items get an image of
     * their own.
     */
    ImageIcon iconClipart;
    ImageIcon iconPicture;
    ImageIcon iconChart;
    ImageIcon iconFunction;
    ImageIcon iconComment;

    /**
     * These item fields stay null until init runs, so code that touches them first checks
     * getItemCount() == 0, as setMenuText and setEnableItems do.
     */
    JMenuItem insertCells;
    JMenuItem insertRows;
    JMenuItem insertColumns;
    JMenuItem insertWorkSheet;
    JMenuItem insertFunction;
    /**
     * Submenu holding the four name actions. In the popup it sits between the function item and
     * the comment item.
     */
    TMenu insertName;
    JMenuItem insertNameDefine;
    JMenuItem insertNamePaste;
    JMenuItem insertNameCreate;
    JMenuItem insertNameApply;
    
    JMenuItem insertChart;
    JMenuItem insertComment;
    JMenuItem insertSymbol;
    JMenuItem insertPicture;
    JMenuItem insertClipart;

    /**
     * Baseline enabled flags for the items. setEnableItems compares incoming arrays against this
     * object's array and writes any change into it.
     */
    private InsertMenuProperties properties;
    private ResourceBundle bundle;
    private TUIManager tUIManager;

    /**
     * tUIManager must be non-null and have tUIProperties set, because the properties are read here
     * at once. jbInit then sets only the title.
     */
    public InsertMenu(ResourceBundle bundle, TUIManager tUIManager) {
        this.tUIManager = tUIManager;
        this.bundle = bundle;
        // Reading the properties at construction means flags recorded before the menu is first
        // opened are still applied when init builds the items.
        this.properties = tUIManager.tUIProperties.getInsertMenuProperties().getClone();
        jbInit();
    }

    /**
     * Builds the items just before the popup is first needed. init adds thirteen entries, counting
     * separators, so the zero-count test makes it run once.
     */
    public void setPopupMenuVisible(boolean b) {
        // menu items are built lazily on first display
        if(getItemCount() == 0) {
            init();
        }
        // On showing only, a RequestStatusEvent for this menu goes through the UI manager before
        // Swing displays the popup. Hiding passes straight to Swing.
        if (b) {
            tUIManager.notifyRequestStatusListener(new RequestStatusEvent(this));
        }
        super.setPopupMenuVisible(b);
    }

    /**
     * Sets only the top-level mnemonic and title, which must exist before the first display. The
     * items are left to init.
     */
    public void jbInit() {
        setMnemonic('I');
        setText(bundle.getString("menuInsert"));

    }
    /**
     * The order of the add calls fixes the visible order, which differs from the field order:
     * chart follows worksheet, and comment follows the name submenu.
     */
    public void init() {
        iconClipart = TUtil.getImageIcon(ImageStaticValues.clipart);
        iconPicture = TUtil.getImageIcon(ImageStaticValues.insertpicture);
        iconChart = TUtil.getImageIcon(ImageStaticValues.chart);
        iconFunction = TUtil.getImageIcon(ImageStaticValues.pastefunction);
        iconComment = TUtil.getImageIcon(ImageStaticValues.comment);

        // Every item starts with GarnoRiaMenu.ICON_NULL. The items with their own image replace it
        // through setIcon further down.
        insertCells = new JMenuItem(GarnoRiaMenu.ICON_NULL);
        insertRows = new JMenuItem(GarnoRiaMenu.ICON_NULL);
        insertColumns = new JMenuItem(GarnoRiaMenu.ICON_NULL);
        insertWorkSheet = new JMenuItem(GarnoRiaMenu.ICON_NULL);
        insertFunction = new JMenuItem(GarnoRiaMenu.ICON_NULL);

        insertName = new TMenu();
        insertNameDefine = new JMenuItem(GarnoRiaMenu.ICON_NULL);
        insertNamePaste = new JMenuItem(GarnoRiaMenu.ICON_NULL);
        insertNameCreate = new JMenuItem(GarnoRiaMenu.ICON_NULL);
        insertNameApply = new JMenuItem(GarnoRiaMenu.ICON_NULL);
        insertChart = new JMenuItem(GarnoRiaMenu.ICON_NULL);
        insertComment = new JMenuItem(GarnoRiaMenu.ICON_NULL);
        insertSymbol = new JMenuItem(GarnoRiaMenu.ICON_NULL);
        insertPicture = new JMenuItem(GarnoRiaMenu.ICON_NULL);
        insertClipart = new JMenuItem(GarnoRiaMenu.ICON_NULL);

        this.add(insertCells);
        this.add(insertRows);
        this.add(insertColumns);
        this.add(insertWorkSheet);
        this.add(insertChart);
        this.addSeparator();
        this.add(insertFunction);
        this.add(insertName);
        this.add(insertComment);
        this.addSeparator();
        this.add(insertSymbol);
        this.add(insertPicture);
        this.add(insertClipart);
        
        // The four name actions are added only to the submenu, so they do not count toward this
        // menu's getItemCount.
        insertName.add(insertNameDefine);
        insertName.add(insertNamePaste);
        insertName.add(insertNameCreate);
        insertName.add(insertNameApply);
        insertName.setIcon(GarnoRiaMenu.ICON_NULL);
        insertName.setMnemonic('N');
        insertName.setText(bundle.getString("insertName"));

        insertCells.setMnemonic('E');
        insertCells.setText(bundle.getString("insertCells"));
        insertCells.addActionListener(new ActionListener () {
            public void actionPerformed(ActionEvent e) {
                insertCells_actionPerformed(e);
            }
        });
        insertRows.setMnemonic('R');
        insertRows.setText(bundle.getString("insertRows"));
        insertRows.addActionListener(new ActionListener () {
            public void actionPerformed(ActionEvent e) {
                insertRows_actionPerformed(e);
            }
        });
        insertColumns.setMnemonic('C');
        insertColumns.setText(bundle.getString("insertColumns"));
        insertColumns.addActionListener(new ActionListener () {
            public void actionPerformed(ActionEvent e) {
                insertColumns_actionPerformed(e);
            }
        });
        insertWorkSheet.setMnemonic('W');
        insertWorkSheet.setText(bundle.getString("insertWorkSheet"));
        insertWorkSheet.addActionListener(new ActionListener () {
            public void actionPerformed(ActionEvent e) {
                insertWorkSheet_actionPerformed(e);
            }
        });
        insertFunction.setMnemonic('F');
        insertFunction.setIcon(iconFunction);
        insertFunction.setText(bundle.getString("insertFunction"));
        insertFunction.addActionListener(new ActionListener () {
            public void actionPerformed(ActionEvent e) {
                insertFunction_actionPerformed(e);
            }
        });
        insertNameDefine.setMnemonic('D');
        insertNameDefine.setText(bundle.getString("insertDefine"));
        insertNameDefine.addActionListener(new ActionListener () {
            public void actionPerformed(ActionEvent e) {
                insertNameDefine_actionPerformed(e);
            }
        });
        // At the end of init, setEnableItems sets this item again from the stored flag at index 7,
        // which replaces this false whenever the array reaches that index.
        insertNamePaste.setEnabled(false);
        insertNamePaste.setMnemonic('P');
        insertNamePaste.setText(bundle.getString("insertPaste"));
        insertNamePaste.addActionListener(new ActionListener () {
            public void actionPerformed(ActionEvent e) {
                insertNamePaste_actionPerformed(e);
            }
        });
        insertNameCreate.setMnemonic('C');
        insertNameCreate.setText(bundle.getString("insertCreate"));
        insertNameCreate.addActionListener(new ActionListener () {
            public void actionPerformed(ActionEvent e) {
                insertNameCreate_actionPerformed(e);
            }
        });
        // Likewise, the stored flag at index 9 replaces this false when setEnableItems runs at the
        // end of init.
        insertNameApply.setEnabled(false);
        insertNameApply.setMnemonic('A');
        insertNameApply.setText(bundle.getString("insertApply"));
        insertNameApply.addActionListener(new ActionListener () {
            public void actionPerformed(ActionEvent e) {
                insertNameApply_actionPerformed(e);
            }
        });
        insertChart.setMnemonic('H');
        insertChart.setText(bundle.getString("insertChart"));
        insertChart.setIcon(iconChart);
        insertChart.addActionListener(new ActionListener () {
            public void actionPerformed(ActionEvent e) {
                insertChart_actionPerformed(e);
            }
        });
        insertSymbol.setMnemonic('S');
        insertSymbol.setText(bundle.getString("insertSymbol"));
        insertSymbol.addActionListener(new ActionListener () {
            public void actionPerformed(ActionEvent e) {
                insertSymbol_actionPerformed(e);
            }
        });
        insertPicture.setMnemonic('P');
        insertPicture.setIcon(iconPicture);
        insertPicture.setText(bundle.getString("insertPicture"));
        insertPicture.addActionListener(new ActionListener () {
            public void actionPerformed(ActionEvent e) {
                insertPicture_actionPerformed(e);
            }
        });
        insertClipart.setMnemonic('C');
        insertClipart.setIcon(iconClipart);
        insertClipart.setText(bundle.getString("insertClipart"));
        insertClipart.addActionListener(new ActionListener () {
            public void actionPerformed(ActionEvent e) {
                insertClipart_actionPerformed(e);
            }
        });
        insertComment.setMnemonic('M');
        insertComment.setIcon(iconComment);
        insertComment.setText(bundle.getString("insertComment"));
        insertComment.addActionListener(new ActionListener () {
            public void actionPerformed(ActionEvent e) {
                insertComment_actionPerformed(e);
            }
        });
		// Only menuSelected acts, showing or hiding the comment item on each selection. Deselect
		// and cancel are ignored.
		this.addMenuListener(new MenuListener() {
			public void menuSelected(MenuEvent e) {
				menuInsert_menuSelected(e);
			}
			public void menuDeselected(MenuEvent e) {
			}
			public void menuCanceled(MenuEvent e) {
			}
		});
        // apply the stored enable values to the newly built items
        setEnableItems(properties);
    }

	/**
	 * Reads the current cell of the workbook's current sheet on every selection. When that cell is
	 * already a comment, the item is hidden rather than disabled, so it drops out of the menu
	 * entirely.
	 */
	void menuInsert_menuSelected(MenuEvent e) {
		if (GarnoRia.getWorkBook().currentSheet.getCurrentCell().isComment()) {
			insertComment.setVisible(false);
		} else {
			insertComment.setVisible(true);
		}
	}

    /**
     * Each handler below ignores its event and forwards to a static InsertProcessor method that
     * takes no arguments, apart from the comment handler.
     */
    void insertCells_actionPerformed(ActionEvent e) {
        InsertProcessor.insertCells();
    }

    void insertRows_actionPerformed(ActionEvent e) {
        InsertProcessor.insertRows();
    }

    void insertColumns_actionPerformed(ActionEvent e) {
        InsertProcessor.insertColumns();
    }

    void insertWorkSheet_actionPerformed(ActionEvent e) {
        InsertProcessor.insertSheet();
    }

    void insertFunction_actionPerformed(ActionEvent e) {
        InsertProcessor.insertFunction();
    }

    void insertNameDefine_actionPerformed(ActionEvent e) {
        InsertProcessor.nameDefine();
    }

    void insertNamePaste_actionPerformed(ActionEvent e) {
        InsertProcessor.namePaste();
    }

    void insertNameCreate_actionPerformed(ActionEvent e) {
        InsertProcessor.nameCreate();
    }

    void insertNameApply_actionPerformed(ActionEvent e) {
        InsertProcessor.nameApply();
    }

    void insertChart_actionPerformed(ActionEvent e) {
        InsertProcessor.insertChart();
    }

    void insertSymbol_actionPerformed(ActionEvent e) {
        InsertProcessor.insertSymbol();
    } 

    void insertClipart_actionPerformed(ActionEvent e) {
        InsertProcessor.insertClipart();
    } 

    void insertPicture_actionPerformed(ActionEvent e) {
        InsertProcessor.insertPicture();
    }
    /**
     * Passes true to insertComment, the only handler that gives InsertProcessor an argument.
     */
    void insertComment_actionPerformed(ActionEvent e) {
        InsertProcessor.insertComment(true);
    }

    /**
     * Rereads every label from the stored bundle. Before init runs, only the menu title is set,
     * because the item fields are still null; init later reads the same keys.
     */
    public void setMenuText() {
        this.setText(bundle.getString("menuInsert"));
        if (getItemCount() == 0) {
            return;
        }
        insertName.setText(bundle.getString("insertName"));
        insertCells.setText(bundle.getString("insertCells"));
        insertRows.setText(bundle.getString("insertRows"));
        insertColumns.setText(bundle.getString("insertColumns"));
        insertWorkSheet.setText(bundle.getString("insertWorkSheet"));
        insertFunction.setText(bundle.getString("insertFunction"));
        insertNameDefine.setText(bundle.getString("insertDefine"));
        insertNamePaste.setText(bundle.getString("insertPaste"));
        insertNameCreate.setText(bundle.getString("insertCreate"));
        insertNameApply.setText(bundle.getString("insertApply"));
        insertChart.setText(bundle.getString("insertChart"));
        insertSymbol.setText(bundle.getString("insertSymbol"));
        insertPicture.setText(bundle.getString("insertPicture"));
        insertClipart.setText(bundle.getString("insertClipart"));
        insertComment.setText(bundle.getString("insertComment"));
    }

    /**
     * The object passed on comes from getClone rather than being the stored properties.
     * setEnableItems therefore compares it entry by entry instead of applying all of it.
     */
    public void statusChanged(GarnoRiaUIProperties tUIProperties) {
        InsertMenuProperties changedProperties = tUIProperties.getInsertMenuProperties().getClone();
        this.setEnableItems(changedProperties);
    }
    /**
     * Applies only the entries that differ from the stored values and writes each new value into
     * thisValues. For example, if stored [.., 7]=false and incoming [.., 7]=true, only
     * insertNamePaste is enabled; unchanged entries make no Swing calls. When passed its own
     * properties (from init), every entry is applied; before init, values are only stored.
     */
    public void setEnableItems(InsertMenuProperties changedProperties) {
        // The loop runs over the incoming array's length, so the stored array must be at least as
        // long.
        boolean enableValues[] = changedProperties.getEnableValue();
        boolean thisValues[] = properties.getEnableValue();
        for (int i = 0; i < enableValues.length; i++) {
            // Identity with properties marks the call from init. There both arrays come from the
            // same object and hold equal values, so the inequality is false and only this test
            // makes every entry apply.
            if ( thisValues[i] != enableValues[i] || changedProperties == properties) {
                thisValues[i] = enableValues[i];
                // getItemCount() stays 0 until the first popup, so this check protects the null
                // item fields while the new value has already been recorded.
                if (getItemCount() == 0) {
                    continue;
                }
                // index of each menu item in the enable value array
                switch (i) {
                    // Index 0 and any index above 14 have no case, so their values are stored but
                    // change no item. Comment is index 11 while picture, clipart and symbol are 12
                    // to 14, an order unlike the visible one.
                    case 1:
                        insertCells.setEnabled(thisValues[i]);
                        break;
                    case 2:
                        insertRows.setEnabled(thisValues[i]);
                        break;
                    case 3:
                        insertColumns.setEnabled(thisValues[i]);
                        break;
                    case 4:
                        insertWorkSheet.setEnabled(thisValues[i]);
                        break;
                    case 5:
                        insertFunction.setEnabled(thisValues[i]);
                        break;
                    case 6:
                        insertNameDefine.setEnabled(thisValues[i]);
                        break;
                    case 7:
                        insertNamePaste.setEnabled(thisValues[i]);
                        break;
                    case 8:
                        insertNameCreate.setEnabled(thisValues[i]);
                        break;
                    case 9:
                        insertNameApply.setEnabled(thisValues[i]);
                        break;
                    case 10:
                        insertChart.setEnabled(thisValues[i]);
                        break;
                    case 11:
                        insertComment.setEnabled(thisValues[i]);
                        break;
                    case 12:
                        insertPicture.setEnabled(thisValues[i]);
                        break;
                    case 13:
                        insertClipart.setEnabled(thisValues[i]);
                        break;
                    case 14:
                        insertSymbol.setEnabled(thisValues[i]);
                        break;
                }
            }
        }   
    }
}
