/*
 * Builds and runs the spreadsheet's Edit menu. The constructor sets only the top-level label and
 * mnemonic; the items, the Fill and Clear submenus, the icons and the listeners are created the
 * first time the popup is shown. Item listeners call handler methods that forward to static
 * EditProcessor operations, and most of those handlers then call EditProcessor.afterEditor().
 * Enable state is held in an EditMenuProperties boolean array: statusChanged and setEnableItems
 * compare a new array with it index by index and touch only the items whose value differs. Undo
 * and redo labels are cached in fields so they can be set before the items exist and are reapplied
 * when those items' enable state changes.
 */
package garnoria.ui.menubar;

import com.dormedor.TUtil;
import com.dormedor.component.TMenu;
import com.dormedor.event.RequestStatusEvent;

import java.awt.event.ActionEvent;
import java.util.ResourceBundle;

import javax.swing.ImageIcon;
import javax.swing.JMenuItem;
import javax.swing.event.ChangeEvent;

import garnoria.GarnoRia;
import garnoria.GarnoRiaMenu;
import garnoria.TUIManager;
import garnoria.process.EditProcessor;
import garnoria.process.InsertProcessor;
import garnoria.ui.properties.EditMenuProperties;
import garnoria.ui.properties.GarnoRiaUIProperties;
import images.ImageStaticValues;

public class EditMenu extends TMenu {
	ImageIcon iconUndo;
	ImageIcon iconRedo;
	ImageIcon iconCut;
	ImageIcon iconCopy;
	ImageIcon iconPaste;
	ImageIcon iconFind;
	JMenuItem editUndo;
	JMenuItem editRedo;
	JMenuItem editCopy;
	JMenuItem editPaste;
	JMenuItem editPasteSpecial;
	JMenuItem editDelete;
	JMenuItem editDeleteSheet;
	JMenuItem editMoveOrCopySheet;
	JMenuItem editGoto;
	TMenu editFill;
	JMenuItem editFillDown;
	JMenuItem editFillRight;
	JMenuItem editFillUp;
	JMenuItem editFillLeft;
	JMenuItem editFillSeries;
	JMenuItem editFillJustify;
	TMenu editClear;
	JMenuItem editClearAll;
	JMenuItem editClearFormats;
	JMenuItem editClearContents;
	JMenuItem editClearDataSeriesView;
	JMenuItem editClearComments;
	JMenuItem editClearMemo;
	JMenuItem editCut;
	JMenuItem editFind;
	JMenuItem editReplace;
	/**
	 * Read by the clear-contents and delete handlers, which return without doing anything while it
	 * is true; the undo and redo handlers check the current sheet's protection instead.
	 */
	boolean protectionFlag = false;
	private TUIManager tUIManager;
	/**
	 * Taken from getClone() of the shared UI properties; setEnableItems writes into the array that
	 * its getEnableValue() returns, so that array records the enable values last applied to the
	 * items.
	 */
	private EditMenuProperties properties;
	private ResourceBundle bundle;
	/**
	 * Undo and redo label texts set by setUndo and setRedo; they stay null until those are called,
	 * and setEnableItems writes them back onto the items whenever index 1 or 2 changes.
	 */
	private String undoString;
	private String redoString;

	/**
	 * Needs a non-null tUIManager with its tUIProperties set, and a bundle containing "menuEdit";
	 * ResourceBundle.getString throws MissingResourceException for an absent key.
	 */
	public EditMenu(ResourceBundle bundle, TUIManager tUIManager) {
		this.bundle = bundle;
		this.tUIManager = tUIManager;
		this.properties = tUIManager.tUIProperties.getEditMenuProperties().getClone();
		jbInit();
	}

	public void jbInit() {
          setMnemonic('E');
          setText(bundle.getString("menuEdit"));
	}

	/**
	 * Swing calls this to open or close the popup, so the first open, or a close arriving first,
	 * triggers the item build.
	 */
	public void setPopupMenuVisible(boolean visible) {
		// The menu items are built lazily on first display
		if (this.getItemCount() == 0) {
			// The item count is zero only before init has run, so the items are built once and
			// later calls skip this.
			init();
		}
		// The RequestStatusEvent, with this menu as source, is sent before super shows the popup,
		// so a listener that responds at once, such as through statusChanged, can update enable
		// state before the items appear.
		if (visible)
			tUIManager.notifyRequestStatusListener(new RequestStatusEvent(this));
		super.setPopupMenuVisible(visible);
	}

	/**
	 * Icons are loaded first because the items below receive them after construction; every item
	 * starts with the ICON_NULL placeholder, and only undo, redo, cut, copy, paste and find get a
	 * real icon later.
	 */
	public void init() {
		iconUndo = (TUtil.getImageIcon(ImageStaticValues.undo));
		iconRedo = (TUtil.getImageIcon(ImageStaticValues.redo));
		iconCut = (TUtil.getImageIcon(ImageStaticValues.cut));
		iconCopy = (TUtil.getImageIcon(ImageStaticValues.copy));
		iconPaste = (TUtil.getImageIcon(ImageStaticValues.paste));
		iconFind = (TUtil.getImageIcon(ImageStaticValues.find));
		editUndo = new JMenuItem(GarnoRiaMenu.ICON_NULL);
		editRedo = new JMenuItem(GarnoRiaMenu.ICON_NULL);
		editCopy = new JMenuItem(GarnoRiaMenu.ICON_NULL);
		editPaste = new JMenuItem(GarnoRiaMenu.ICON_NULL);
		editPasteSpecial = new JMenuItem(GarnoRiaMenu.ICON_NULL);
		editDelete = new JMenuItem(GarnoRiaMenu.ICON_NULL);
		editDeleteSheet = new JMenuItem(GarnoRiaMenu.ICON_NULL);
		editMoveOrCopySheet = new JMenuItem(GarnoRiaMenu.ICON_NULL);
		editGoto = new JMenuItem(GarnoRiaMenu.ICON_NULL);
		editFill = new TMenu();
		editFillDown = new JMenuItem(GarnoRiaMenu.ICON_NULL);
		editFillRight = new JMenuItem(GarnoRiaMenu.ICON_NULL);
		editFillUp = new JMenuItem(GarnoRiaMenu.ICON_NULL);
		editFillLeft = new JMenuItem(GarnoRiaMenu.ICON_NULL);
		editFillSeries = new JMenuItem(GarnoRiaMenu.ICON_NULL);
		editFillJustify = new JMenuItem(GarnoRiaMenu.ICON_NULL);
		editClear = new TMenu();
		editClearAll = new JMenuItem(GarnoRiaMenu.ICON_NULL);
		editClearFormats = new JMenuItem(GarnoRiaMenu.ICON_NULL);
		editClearContents = new JMenuItem(GarnoRiaMenu.ICON_NULL);
		editClearDataSeriesView = new JMenuItem(GarnoRiaMenu.ICON_NULL);
		editClearComments = new JMenuItem(GarnoRiaMenu.ICON_NULL);
		editClearMemo = new JMenuItem();
		editCut = new JMenuItem(GarnoRiaMenu.ICON_NULL);
		editFind = new JMenuItem(GarnoRiaMenu.ICON_NULL);
		editReplace = new JMenuItem(GarnoRiaMenu.ICON_NULL);
		// Top-level order: undo and redo, then cut, copy, paste and paste special, then the Fill
		// and Clear submenus with the delete and sheet items, then find, replace and go to, with
		// one separator between each group.
		this.add(editUndo);
		this.add(editRedo);
		this.addSeparator();
		this.add(editCut);
		this.add(editCopy);
		this.add(editPaste);
		this.add(editPasteSpecial);
		this.addSeparator();
		this.add(editFill);
		this.add(editClear);
		this.add(editDelete);
		this.add(editDeleteSheet);
		this.add(editMoveOrCopySheet);
		this.addSeparator();
		this.add(editFind);
		this.add(editReplace);
		this.add(editGoto);
		// The Fill submenu gets down, right, up, left and series in that order; its mnemonic 'I'
		// and the Clear submenu's 'A' are set below.
		editFill.add(editFillDown);
		editFill.add(editFillRight);
		editFill.add(editFillUp);
		editFill.add(editFillLeft);
		editFill.add(editFillSeries);
		// Mnemonics are scoped per menu, so 'M' on clear comments here does not clash with 'M' on
		// move-or-copy sheet in the parent menu.
		editClear.add(editClearAll);
		editClear.add(editClearFormats);
		editClear.add(editClearContents);
		editClear.add(editClearComments);
	
		editFill.setText(bundle.getString("editFill"));
		editFill.setIcon(GarnoRiaMenu.ICON_NULL);
		editFill.setMnemonic('I');
		editClear.setText(bundle.getString("editClear"));
		editClear.setIcon(GarnoRiaMenu.ICON_NULL);
		editClear.setMnemonic('A');		
	
		// The handler this forwards to has an empty body, so state changes of the menu currently
		// have no effect.
		this.addChangeListener(new javax.swing.event.ChangeListener() {
			public void stateChanged(ChangeEvent e) {
				this_stateChanged(e);
			}
		});
	
	
		// Undo and redo start disabled; only setEnableItems, through indices 1 and 2, enables
		// them.
		editUndo.setEnabled(false);
		editUndo.setMnemonic('U');
		editUndo.setText(bundle.getString("editUndo"));
		// Each ActionListener here only forwards to the matching *_actionPerformed method below,
		// where the behaviour lives.
		editUndo.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(ActionEvent e) {
				editUndo_actionPerformed(e);
			}
		});
		editUndo.setIcon(iconUndo);
		editRedo.setEnabled(false);
		editRedo.setMnemonic('R');
		editRedo.setText(bundle.getString("editRedo"));
		editRedo.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(ActionEvent e) {
				editRedo_actionPerformed(e);
			}
		});
		editRedo.setIcon(iconRedo);
		editCopy.setMnemonic('C');
		editCopy.setText(bundle.getString("editCopy"));
		editCopy.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(ActionEvent e) {
				editCopy_actionPerformed(e);
			}
		});
		editCopy.setIcon(iconCopy);
		editPaste.setMnemonic('P');
		editPaste.setText(bundle.getString("editPaste"));
		editPaste.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(ActionEvent e) {
				editPaste_actionPerformed(e);
			}
		});
		editPaste.setIcon(iconPaste);
		editPasteSpecial.setMnemonic('S');
		editPasteSpecial.setText(bundle.getString("editPasteSpecial"));
		editPasteSpecial.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(ActionEvent e) {
				editPasteSpecial_actionPerformed(e);
			}
		});
		editDelete.setMnemonic('D');
		editDelete.setText(bundle.getString("editDelete"));
		editDelete.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(ActionEvent e) {
				editDelete_actionPerformed(e);
			}
		});
		editDeleteSheet.setText(bundle.getString("editDeleteSheet"));
		editDeleteSheet.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(ActionEvent e) {
				editDeleteSheet_actionPerformed(e);
			}
		});
		editMoveOrCopySheet.setMnemonic('M');
		editMoveOrCopySheet.setText(bundle.getString("editMoveOrCopy"));
		editMoveOrCopySheet.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(ActionEvent e) {
				editMoveOrCopySheet_actionPerformed(e);
			}
		});
	
		editGoto.setMnemonic('G');
		editGoto.setText(bundle.getString("editGoTo"));
		editGoto.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(ActionEvent e) {
				editGoto_actionPerformed(e);
			}
		});
	
		editCut.setMnemonic('T');
		editCut.setIcon(iconCut);
		editCut.setText(bundle.getString("editCut"));
		editCut.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(ActionEvent e) {
				editCut_actionPerformed(e);
			}
		});
		// 'D' here is scoped to the Fill submenu and does not conflict with 'D' on delete in the
		// parent menu.
		editFillDown.setMnemonic('D');
		editFillDown.setText(bundle.getString("editDown"));
		editFillDown.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(ActionEvent e) {
				editFillDown_actionPerformed(e);
			}
		});
		editFillRight.setMnemonic('R');
		editFillRight.setText(bundle.getString("editRight"));
		editFillRight.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(ActionEvent e) {
				editFillRight_actionPerformed(e);
			}
		});
		editFillUp.setMnemonic('U');
		editFillUp.setText(bundle.getString("editUp"));
		editFillUp.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(ActionEvent e) {
				editFillUp_actionPerformed(e);
			}
		});
		editFillLeft.setMnemonic('L');
		editFillLeft.setText(bundle.getString("editLeft"));
		editFillLeft.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(ActionEvent e) {
				editFillLeft_actionPerformed(e);
			}
		});
		editFillSeries.setMnemonic('S');
		editFillSeries.setText(bundle.getString("editSeries"));
		editFillSeries.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(ActionEvent e) {
				editFillSeries_actionPerformed(e);
			}
		});
		editFillJustify.setMnemonic('J');
		editFillJustify.setText(bundle.getString("editJustify"));
		editFillJustify.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(ActionEvent e) {
				editFillJustify_actionPerformed(e);
			}
		});
		editClearAll.setText(bundle.getString("editAll"));
		editClearAll.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(ActionEvent e) {
				editClearAll_actionPerformed(e);
			}
		});
		editClearFormats.setText(bundle.getString("editFormats"));
		editClearFormats.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(ActionEvent e) {
				editClearFormats_actionPerformed(e);
			}
		});
		editClearContents.setText(bundle.getString("editContents"));
		editClearContents.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(ActionEvent e) {
				editClearContents_actionPerformed(e);
			}
		});
		editFind.setMnemonic('F');
		editFind.setIcon(iconFind);
		editFind.setText(bundle.getString("editFind"));
		editFind.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(ActionEvent e) {
				editFind_actionPerformed(e);
			}
		});
		// Replace takes 'E', the same letter as the top-level Edit menu, which works because the
		// two sit at different menu levels.
		editReplace.setMnemonic('E');
		editReplace.setText(bundle.getString("editReplace"));
		editReplace.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(ActionEvent e) {
				editReplace_actionPerformed(e);
			}
		});
		editClearComments.setMnemonic('M');
		editClearComments.setText(bundle.getString("editComments"));
		editClearComments.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(ActionEvent e) {
				editClearComments_actionPerformed(e);
			}
		});
	}

	/**
	 * Does nothing when the current sheet is protected; GarnoRia.getCurrentSheet() must return a
	 * sheet, otherwise isProtected() throws NullPointerException.
	 */
	void editUndo_actionPerformed(ActionEvent e) {
		if (GarnoRia.getCurrentSheet().isProtected()) {
			return;
		}
		// afterEditor runs after the operation in every handler that calls it, so the processor's
		// follow-up step always sees the edit's result.
		EditProcessor.editUndo();
		EditProcessor.afterEditor();
	}

	void editRedo_actionPerformed(ActionEvent e) {
		if (GarnoRia.getCurrentSheet().isProtected()) {
			return;
		}
		EditProcessor.editRedo();
		EditProcessor.afterEditor();
	}

	/**
	 * Unlike undo and redo, cut, copy and paste run with no protection check in this class.
	 */
	void editCut_actionPerformed(ActionEvent e) {
		EditProcessor.editCut();
		EditProcessor.afterEditor();
	}

	void editCopy_actionPerformed(ActionEvent e) {
		EditProcessor.editCopy();
		EditProcessor.afterEditor();
	}

	void editPaste_actionPerformed(ActionEvent e) {
		EditProcessor.paste();
		EditProcessor.afterEditor();
	}

	void editPasteSpecial_actionPerformed(ActionEvent e) {
		EditProcessor.editPasteSpecial();
		EditProcessor.afterEditor();
	}

	void editFillDown_actionPerformed(ActionEvent e) {
		EditProcessor.fillDown();
		EditProcessor.afterEditor();
	}

	void editFillRight_actionPerformed(ActionEvent e) {
		EditProcessor.fillRight();
		EditProcessor.afterEditor();
	}

	void editComment_actionPerformed(ActionEvent e) {
		InsertProcessor.editComment();
	}

	void editFillUp_actionPerformed(ActionEvent e) {
		EditProcessor.fillUp();
		EditProcessor.afterEditor();
	}

	void editFillLeft_actionPerformed(ActionEvent e) {
		EditProcessor.fillLeft();
		EditProcessor.afterEditor();
	}

	/**
	 * Only opens the series dialog; afterEditor is not called here.
	 */
	void editFillSeries_actionPerformed(ActionEvent e) {
		EditProcessor.fillSeriesDialog();
	}

	void editFillJustify_actionPerformed(ActionEvent e) {
	}

	/**
	 * Deletes the selection's Tobjects first, then clears the cells, then runs afterEditor, in
	 * that fixed order.
	 */
	void editClearAll_actionPerformed(ActionEvent e) {
		EditProcessor.deleteTobjects();
		EditProcessor.clearAll();
		EditProcessor.afterEditor();
	}

	void editClearFormats_actionPerformed(ActionEvent e) {
		EditProcessor.clearFormat();
		EditProcessor.afterEditor();
	}

	/**
	 * Gated by protectionFlag, not by the sheet's isProtected(); when the flag is set, neither
	 * delete nor afterEditor runs.
	 */
	void editClearContents_actionPerformed(ActionEvent e) {
		if (protectionFlag) {
			return;
		}
		EditProcessor.delete();
		EditProcessor.afterEditor();
	}

	/**
	 * Like clear contents, this returns early while protectionFlag is true.
	 */
	void editDelete_actionPerformed(ActionEvent e) {
		if (protectionFlag) {
			return;
		}
		EditProcessor.deleteCells();
		EditProcessor.afterEditor();
	}

	void editDeleteSheet_actionPerformed(ActionEvent e) {
		EditProcessor.deleteSheet();
		EditProcessor.afterEditor();
	}

	/**
	 * Find, replace and clear comments open their dialog or act directly and skip afterEditor.
	 */
	void editFind_actionPerformed(ActionEvent e) {
		EditProcessor.findDialog();
	}

	void editReplace_actionPerformed(ActionEvent e) {
		EditProcessor.replaceDialog();
	}

	void editClearComments_actionPerformed(ActionEvent e) {
		EditProcessor.clearComments();
	}

  void editMoveOrCopySheet_actionPerformed(ActionEvent e) {
    EditProcessor.moveOrCopySheet();
    EditProcessor.afterEditor();
  }

	void editGoto_actionPerformed(ActionEvent e) {
		EditProcessor.editGoto();
		EditProcessor.afterEditor();
	}

	void this_stateChanged(ChangeEvent e) {
	}

	/**
	 * Caches the text first so it persists while the item does not exist yet; init still labels
	 * the item from the bundle, and the cached text is applied on the item's next enable change.
	 */
	public void setUndo(String undoText) {
		undoString = undoText;
		if (editUndo != null) {
			editUndo.setText(undoString);
		}
	}

	public void setRedo(String redoText) {
		redoString = redoText;
		if (editRedo != null) {
			editRedo.setText(redoString);
		}
	}

	/**
	 * Re-reads every label from the bundle, replacing any custom undo or redo text with the
	 * generic "editUndo" and "editRedo" labels. Before init has run nothing changes, not even the
	 * top-level label.
	 */
	public void setMenuText() {
		if (editUndo == null) {
			return;
		}
		setText(bundle.getString("menuEdit"));
		editFill.setText(bundle.getString("editFill"));
		editClear.setText(bundle.getString("editClear"));
		editUndo.setText(bundle.getString("editUndo"));
		editRedo.setText(bundle.getString("editRedo"));
		editCopy.setText(bundle.getString("editCopy"));
		editPaste.setText(bundle.getString("editPaste"));
		editPasteSpecial.setText(bundle.getString("editPasteSpecial"));
		editDelete.setText(bundle.getString("editDelete"));
		editDeleteSheet.setText(bundle.getString("editDeleteSheet"));
		editMoveOrCopySheet.setText(bundle.getString("editMoveOrCopy"));
		editGoto.setText(bundle.getString("editGoTo"));
		editCut.setText(bundle.getString("editCut"));
		editFillDown.setText(bundle.getString("editDown"));
		editFillRight.setText(bundle.getString("editRight"));
		editFillUp.setText(bundle.getString("editUp"));
		editFillLeft.setText(bundle.getString("editLeft"));
		editFillSeries.setText(bundle.getString("editSeries"));
		editFillJustify.setText(bundle.getString("editJustify"));
		editClearAll.setText(bundle.getString("editAll"));
		editClearFormats.setText(bundle.getString("editFormats"));
		editClearContents.setText(bundle.getString("editContents"));
		editFind.setText(bundle.getString("editFind"));
		editReplace.setText(bundle.getString("editReplace"));
		editClearComments.setText(bundle.getString("editComments"));
	}

	/**
	 * Takes the Edit menu section from the given UI properties through getClone() and applies it
	 * with setEnableItems.
	 */
	public void statusChanged(GarnoRiaUIProperties tUIProperties) {
		EditMenuProperties changedProperties = tUIProperties.getEditMenuProperties().getClone();
		setEnableItems(changedProperties);
	}


	/**
	 * Walks the new array and, for each index whose value differs from the stored one, stores the
	 * new value and updates the item mapped to that index. For example, if stored[3] is true and
	 * new[3] is false, editCopy is disabled and stored[3] becomes false, so a later call with
	 * false at index 3 does nothing. The stored array must be at least as long as the new one, and
	 * init must already have run for any index that differs and has a case.
	 */
	public void setEnableItems(EditMenuProperties changedProperties) {

		boolean [] changedValues = changedProperties.getEnableValue();
		boolean [] thisValues = properties.getEnableValue();
		
		// Only items whose enable state differs from the stored one are updated
		for (int i = 0; i < changedValues.length; i++) {
			if (thisValues[i] != changedValues[i]) {
				// The stored value is updated before the switch, so indices with no case, such as
				// 0, still record the new value even though no item changes.
				thisValues[i] = changedValues[i];
				switch (i) {
					// Undo and redo also get their cached labels back here, so text set through
					// setUndo or setRedo appears when the item is enabled or disabled.
					case 1 :
						editUndo.setEnabled(thisValues[i]);
						editUndo.setText(undoString);
						break;
					case 2 :
						editRedo.setEnabled(thisValues[i]);
						editRedo.setText(redoString);
						break;
					case 3 :
						editCopy.setEnabled(thisValues[i]);
						break;
					case 4 :
						editPaste.setEnabled(thisValues[i]);
						break;
					case 5 :
						editPasteSpecial.setEnabled(thisValues[i]);
						break;
					case 6 :
						editDelete.setEnabled(thisValues[i]);
						break;
					case 7 :
						editDeleteSheet.setEnabled(thisValues[i]);
						break;
					case 8 :
						editMoveOrCopySheet.setEnabled(thisValues[i]);
						break;
					case 9 :
						editGoto.setEnabled(thisValues[i]);
						break;
					case 10 :
						editFill.setEnabled(thisValues[i]);
						break;
		            case 11 :
						editFillDown.setEnabled(thisValues[i]);
						break;

		            case 12 :
						editFillRight.setEnabled(thisValues[i]);
						break;
		            case 13 :
						editFillUp.setEnabled(thisValues[i]);
						break;
		            case 14 :
						editFillLeft.setEnabled(thisValues[i]);
						break;
		            case 16 :
						editFillJustify.setEnabled(thisValues[i]);
						break;
					case 17 :
						editClear.setEnabled(thisValues[i]);
						break;
					case 18 :
						editClearAll.setEnabled(thisValues[i]);
						break;
					case 19 :
						editClearFormats.setEnabled(thisValues[i]);
						break;
					case 20 :
						editClearContents.setEnabled(thisValues[i]);
						break;
		            case 22 :
						editClearComments.setEnabled(thisValues[i]);
						break;

		        case 24 :
						editCut.setEnabled(thisValues[i]);
					break;
		
		        case 25 :
						editFind.setEnabled(thisValues[i]);
					break;
	        case 26 :
					editReplace.setEnabled(thisValues[i]);
				break;
					// Indices without a mapped item fall through here, leaving only the stored
					// value changed.
					default :
						break;
				}

			}
		}
	}
}
