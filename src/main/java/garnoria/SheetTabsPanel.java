/*
 * Shows a workbook's sheet tabs together with their popup menus and wires those menus to a
 * SheetTabsModel. The constructor builds the model from the workbook, creates the menus in jbInit
 * and attaches three popups: one for the tab strip, one for the tab-list button and one for the
 * function button. Menu handlers either call the tabs panel (insert, delete, rename, group, move
 * or copy) or change every selected tab's colour. The tab-list popup is rebuilt by initButtonPopup
 * and handled by actionPerformed, which checks whether a cell is being edited, and whether the
 * work area is in reference mode, before switching sheets.
 */
package garnoria;

import com.dormedor.MainResource;
import com.dormedor.component.ColorPanel;
import com.dormedor.component.TMenu;
import com.dormedor.component.TPopupMenu;
import com.dormedor.component.TTabsPanel;
import com.dormedor.component.Tab;

import java.awt.Color;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JCheckBoxMenuItem;
import javax.swing.JMenuItem;

import garnoria.ui.dialog.DialogActivateSheet;
import garnoria.ui.dialog.DialogMoveOrCopy;
import garnoria.ui.dialog.GarnoRiaDialogs;

import org.openjoffice.util.ResourceBundle;

public class SheetTabsPanel extends TTabsPanel implements ActionListener {

	/**
	 * Popup shown on the tab strip. undoGroup must stay its first item, because initTabsPopup
	 * shows or hides component 0.
	 */
	TPopupMenu tabsPanelPopup = new TPopupMenu();
	JMenuItem undoGroup = new JMenuItem();
	JMenuItem insert = new JMenuItem();
	JMenuItem delete = new JMenuItem();
	JMenuItem rename = new JMenuItem();
	JMenuItem moveOrCopy = new JMenuItem();
	JMenuItem selectAll = new JMenuItem();

	/**
	 * Loaded once with the startup locale; setMenu reloads it whenever the labels are refreshed.
	 */
	java.util.ResourceBundle bundle = ResourceBundle.getBundle("garnoria.bundle.SheetTabsBundle", MainResource.getLocale());

	TPopupMenu tabsButtonPopup = new TPopupMenu();
	/**
	 * Rebuilt by initButtonPopup each time. actionPerformed maps a click back to a tab by its
	 * position in this array.
	 */
	JMenuItem[] menuItem;

	TPopupMenu functionPopup = new TPopupMenu();

	/**
	 * Two columns of eight colours, passed to subColorPanel as a 2 by 8 grid.
	 */
	Color[][] color = { { new Color(0x000000), new Color(0x9C3100) }, { new Color(0x313100), new Color(0x003100) }, { new Color(0x003163), new Color(0x000084) },
			{ new Color(0x31319C), new Color(0x313131) }, { new Color(0x840000), new Color(0xFF6300) }, { new Color(0x848400), new Color(0x008400) },
			{ new Color(0x008484), new Color(0x0000FF) }, { new Color(0x63639C), new Color(0x848484) } };

	TMenu tabColor = new TMenu();
	JMenuItem noColor = new JMenuItem();
	ColorPanel mainColorPanel = new ColorPanel();
	ColorPanel subColorPanel = new ColorPanel(2, 8, color);

	/////////////////////////////////////////////////////////////
	// SheetTabsPanel
	/////////////////////////////////////////////////////////////
	public SheetTabsPanel(WorkBook workBook) {
		// The model is created from the workbook here, so its tabs exist before the menus are
		// built.
		super(new SheetTabsModel(workBook));
		try {
			jbInit();
		} catch (Exception e) {
		}
		// The inner panel and the tab button are given this panel as parent before their popups
		// are attached.
		getTabsButton().setParent(this);
		getTabsPanel().setParent(this);
		getTabsPanel().setPopup(tabsPanelPopup);
		getTabsButton().setPopup(tabsButtonPopup);
		getFunctionButton().setPopup(functionPopup);
		// The function button gets two tooltips, looked up in the bundle under insertSheet and
		// deleteSheet.
		functionButton.setToolTip(bundle.getString("insertSheet"), bundle.getString("deleteSheet"));
	}

	public void startEditing(int index) {
		// The index argument is not used; the inner panel decides which tab to edit.
		getTabsPanel().startEdit();
	}

	/////////////////////////////////////////////////////////////
	// stopEditing
	/////////////////////////////////////////////////////////////
	public boolean stopEditing(boolean isESC) {
		// isESC is passed through to the inner panel, which returns whether editing stopped.
		return getTabsPanel().stopEditing(isESC);
	}

	/////////////////////////////////////////////////////////////
	// setCurrentTab
	/////////////////////////////////////////////////////////////
	public void setCurrentTab(String tabName) {
	}

	/////////////////////////////////////////////////////////////
	// isEditable
	/////////////////////////////////////////////////////////////
	public boolean isEditable() {
		return getTabsPanel().isEditable();
	}

	/////////////////////////////////////////////////////////////
	// isNeedSingleQuated
	/////////////////////////////////////////////////////////////
	public static boolean isNeedSingleQuated(String title) {
		/////////////////////////////////////
		// 공백 체크
		/////////////////////////////////////
		if (title.indexOf(" ") != -1)
			return true;
		/////////////////////////////////////
		// & 체크
		/////////////////////////////////////
		if (title.indexOf("&") != -1)
			return true;
		/////////////////////////////////////
		// % 체크
		/////////////////////////////////////
		if (title.indexOf("%") != -1)
			return true;
		/////////////////////////////////////
		// $ 체크
		/////////////////////////////////////
		if (title.indexOf("$") != -1)
			return true;
		/////////////////////////////////////
		// # 체크
		/////////////////////////////////////
		if (title.indexOf("#") != -1)
			return true;
		/////////////////////////////////////
		// @ 체크
		/////////////////////////////////////
		if (title.indexOf("@") != -1)
			return true;
		/////////////////////////////////////
		// + 체크
		/////////////////////////////////////
		if (title.indexOf("+") != -1)
			return true;
		/////////////////////////////////////
		// - 체크
		/////////////////////////////////////
		if (title.indexOf("-") != -1)
			return true;
		/////////////////////////////////////
		// ( 체크
		/////////////////////////////////////
		if (title.indexOf("(") != -1)
			return true;
		/////////////////////////////////////
		// ) 체크
		/////////////////////////////////////
		if (title.indexOf(")") != -1)
			return true;
		/////////////////////////////////////
		// [ 체크
		/////////////////////////////////////
		if (title.indexOf("[") != -1)
			return true;
		/////////////////////////////////////
		// ] 체크
		/////////////////////////////////////
		if (title.indexOf("]") != -1)
			return true;
		// Reached only when none of the twelve characters is present, so an empty title returns
		// false.
		return false;
	}

	/////////////////////////////////////////////////////////////
	// jbInit
	/////////////////////////////////////////////////////////////
	private void jbInit() throws Exception {
		// /////////////////////////////////////////////////////////////////////
		// TabsPanel Popup menu 만들기
		// /////////////////////////////////////////////////////////////////////
		undoGroup.setMnemonic('U');
		// Labels set here are replaced by bundle text whenever setMenu runs.
		undoGroup.setText("그룹 해제");
		undoGroup.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(ActionEvent e) {
				undoGroup_actionPerformed(e);
			}
		});
		insert.setMnemonic('I');
		insert.setText("삽입(I)");
		insert.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(ActionEvent e) {
				insert_actionPerformed(e);
			}
		});
		delete.setMnemonic('D');
		delete.setText("삭제(D)");
		delete.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(ActionEvent e) {
				delete_actionPerformed(e);
			}
		});
		rename.setMnemonic('R');
		rename.setText("이름 바꾸기(R)");
		rename.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(ActionEvent e) {
				rename_actionPerformed(e);
			}
		});
		moveOrCopy.setMnemonic('M');
		moveOrCopy.setText("이동/복사(M)");
		moveOrCopy.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(ActionEvent e) {
				moveOrCopy_actionPerformed(e);
			}
		});
		selectAll.setMnemonic('S');
		selectAll.setText("모든 시트 선택(S)");
		selectAll.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(ActionEvent e) {
				selectAll_actionPerformed(e);
			}
		});
		// /////////////////////////////////////////////////////////////////////
		// Tab Color menu 만들기
		// /////////////////////////////////////////////////////////////////////
		tabColor.setMnemonic('T');
		tabColor.setText("Tab Color");
		noColor.setText("No Color");
		noColor.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(ActionEvent e) {
				noColor_actionPerformed(e);
			}
		});
		mainColorPanel.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(ActionEvent e) {
				mainColorPanel_actionPerformed(e);
			}
		});
		subColorPanel.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(ActionEvent e) {
				subColorPanel_actionPerformed(e);
			}
		});
		// /////////////////////////////////////////////////////////////////////
		// Function Popup menu 만들기
		// /////////////////////////////////////////////////////////////////////
		hideFunctionButton.setMnemonic('H');
		// hideFunctionButton is declared further down, but field initialisers run before the
		// constructor calls jbInit, so it already exists here.
		hideFunctionButton.setText("Hide");
		hideFunctionButton.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(ActionEvent e) {
				hideFunctionButton_actionPerformed(e);
			}
		});
		// /////////////////////////////////////////////////////////////////////
		// TabsPanel Popup menu 만들기
		// /////////////////////////////////////////////////////////////////////
		tabColor.add(noColor);
		tabColor.add(mainColorPanel);
		tabColor.add(subColorPanel);
		// undoGroup is added first, which gives it the position initTabsPopup relies on.
		tabsPanelPopup.add(undoGroup);
		tabsPanelPopup.add(insert);
		tabsPanelPopup.add(delete);
		tabsPanelPopup.add(rename);
		tabsPanelPopup.add(moveOrCopy);
		tabsPanelPopup.add(selectAll);
		tabsPanelPopup.addSeparator();
		tabsPanelPopup.add(tabColor);
		// /////////////////////////////////////////////////////////////////////
		// Function Popup menu 만들기
		// /////////////////////////////////////////////////////////////////////
		functionPopup.add(hideFunctionButton);
	}

	/////////////////////////////////////////////////////////////
	// undoGroup_actionPerformed
	/////////////////////////////////////////////////////////////
	void undoGroup_actionPerformed(ActionEvent e) {
		getTabsPanel().undoGroup();
	}

	/////////////////////////////////////////////////////////////
	// insert_actionPerformed
	/////////////////////////////////////////////////////////////
	void insert_actionPerformed(ActionEvent e) {
		getTabsPanel().insertTab();
	}

	/////////////////////////////////////////////////////////////
	// delete_actionPerformed
	/////////////////////////////////////////////////////////////
	void delete_actionPerformed(ActionEvent e) {
		getTabsPanel().deleteTab();
	}

	/////////////////////////////////////////////////////////////
	// rename_actionPerformed
	/////////////////////////////////////////////////////////////
	void rename_actionPerformed(ActionEvent e) {
		getTabsPanel().renameTab();
	}

	/////////////////////////////////////////////////////////////
	// moveOrCopy_actionPerformed
	/////////////////////////////////////////////////////////////
	public void moveOrCopy_actionPerformed(ActionEvent e) {
		// The dialog is shown with a null argument, and the result is used only when isOk is set.
		DialogMoveOrCopy dlg = (DialogMoveOrCopy) GarnoRiaDialogs.showDialog("DialogMoveOrCopy", null);
		if (dlg.isOk) {
			// The dialog's target index is turned into a tab of this panel's model before the move
			// or copy.
			getTabsPanel().moveOrCopy(dlg.isCopy(), getModel().getTab(dlg.getTargetIndex()));
			getTabsPanel().showCurrentTab();
			getTabsPanel().repaint();
		}
	}

	/////////////////////////////////////////////////////////////
	// selectAll_actionPerformed
	/////////////////////////////////////////////////////////////
	void selectAll_actionPerformed(ActionEvent e) {
		getTabsPanel().selectAll();
	}

	/////////////////////////////////////////////////////////////
	// mainColorPanel_actionPerformed
	/////////////////////////////////////////////////////////////
	void mainColorPanel_actionPerformed(ActionEvent e) {
		// The chosen colour goes to every selected tab, not only the current one, so a whole group
		// is coloured in one step.
		Color tabColor = mainColorPanel.getColor();
		int size = getModel().getSize();
		for (int i = 0; i < size; i++) {
			Tab tab = getModel().getTab(i);
			if (tab.isSelected()) {
				tab.setColor(tabColor);
			}
		}
		getTabsPanel().repaint();
	}

	/////////////////////////////////////////////////////////////
	// subColorPanel_actionPerformed
	/////////////////////////////////////////////////////////////
	void subColorPanel_actionPerformed(ActionEvent e) {
		// Works like the main colour handler, but reads from the two-column panel.
		Color tabColor = subColorPanel.getColor();
		int size = getModel().getSize();
		for (int i = 0; i < size; i++) {
			Tab tab = getModel().getTab(i);
			if (tab.isSelected()) {
				tab.setColor(tabColor);
			}
		}
		getTabsPanel().repaint();
	}

	/////////////////////////////////////////////////////////////
	// noColor_actionPerformed
	/////////////////////////////////////////////////////////////
	void noColor_actionPerformed(ActionEvent e) {
		int size = getModel().getSize();
		for (int i = 0; i < size; i++) {
			Tab tab = getModel().getTab(i);
			if (tab.isSelected()) {
				// A null colour clears the tab colour on every selected tab.
				tab.setColor(null);
			}
		}
		getTabsPanel().repaint();
	}

	/////////////////////////////////////////////////////////////
	// initTabsPopup
	/////////////////////////////////////////////////////////////
	public void initTabsPopup() {
		if (getModel() != null)
			tabsPanelPopup.getComponent(0).setVisible(getModel().isGroupMode());
		// Labels are reloaded each time the popup is prepared, so the menu follows the current
		// locale.
		setMenu();// refresh
	}

	/**
	 * One shared item that opens the full sheet list when there are more tabs than the popup can
	 * hold.
	 */
	private JMenuItem etcSheetMenu = new JMenuItem("기타 시트...");

	/////////////////////////////////////////////////////////////
	// initButtonPopup
	/////////////////////////////////////////////////////////////
	public void initButtonPopup() {
		if (getModel() == null) {
			return; // null pointer exception
		}
		int size = getModel().getSize();
		int currentIndex = getModel().getCurrentIndex();
		boolean isOver = false;
		// The popup holds at most 16 entries. With 20 tabs, entries 0 to 14 are tabs 0 to 14 and
		// entry 15 is etcSheetMenu.
		if (size > 16) {
			size = 16;
			isOver = true;
		}
		// A fresh array and fresh check items are made each time, while etcSheetMenu is reused.
		menuItem = new JMenuItem[size];
		tabsButtonPopup.removeAll();
		for (int i = 0; i < size; i++) {
			Tab tab = getModel().getTab(i);
			if (isOver && i == 15) {
				menuItem[i] = etcSheetMenu;
				// The listener is removed before it is added, so repeated rebuilds do not register
				// this panel more than once.
				etcSheetMenu.removeActionListener(this);
				etcSheetMenu.addActionListener(this);
			} else {
				// Only the current tab's entry is checked.
				menuItem[i] = new JCheckBoxMenuItem(tab.getName(), (currentIndex == i));
				menuItem[i].addActionListener(this);
			}
			tabsButtonPopup.add(menuItem[i]);
		}
	}

	/////////////////////////////////////////////////////////////
	// actionPerformed
	/////////////////////////////////////////////////////////////
	@Override
	public void actionPerformed(ActionEvent e) {
		int size = menuItem.length;
		for (int i = 0; i < size; i++) {
			// The etcSheetMenu check runs on the first pass, so it is handled whenever the array
			// has at least one entry.
			if (e.getSource() == etcSheetMenu) {
				DialogActivateSheet dlg = (DialogActivateSheet) GarnoRiaDialogs.showDialog("DialogActivateSheet", null);
				if (dlg.isOK) {
					int index = dlg.getSelectedIndex();
					// A negative index from the dialog means no sheet was chosen, and nothing
					// changes.
					if (index >= 0) {
						// Cell editing is ended before the sheet switch, except in reference mode,
						// where the edit is left open while another sheet is shown.
						if (!isAutoReferenceMode()) {
							stopCellEditing();
						}
						getModel().setCurrent(index);
						getTabsPanel().showCurrentTab();
					}
				}
				break;
			} else if (e.getSource() == menuItem[i]) {
				if (!isAutoReferenceMode()) {
					stopCellEditing();
				}
				// The array position is the tab index, which holds because entries 0 to 14 are
				// built from tabs 0 to 14 in order.
				getModel().setCurrent(i);
				getTabsPanel().showCurrentTab();
				break;
			}
		}
	}

	/////////////////////////////////////////////////////////////
	// hideFunctionButton_actionPerformed
	/////////////////////////////////////////////////////////////
	void hideFunctionButton_actionPerformed(ActionEvent e) {
		getFunctionButton().setVisible(false);
	}

	JMenuItem hideFunctionButton = new JMenuItem();

	/////////////////////////////////////////////////////////////
	// reconstruct
	/////////////////////////////////////////////////////////////
	public void reconstruct() {
		((SheetTabsModel) getModel()).reconstruct();
		// Rebuilds the model's tabs from its workbook, then repaints the panel.
		repaint();
	}

	/////////////////////////////////////////////////////////////
	// isEditingMode
	/////////////////////////////////////////////////////////////
	public boolean isEditingMode() {
		ExpressionEditors expressionEditors = GarnoRia.getGarnoRia().workView.view.sheetPanel.workArea.expressionEditors;
		// Answered by the static ExpressionEditors.isEditing.
		return ExpressionEditors.isEditing();
	}

	/////////////////////////////////////////////////////////////
	// isWizardMode
	/////////////////////////////////////////////////////////////
	public boolean isWizardMode() {
		// ///////////////////////////
		// Wizared 모드임을 체크한다.
		// ///////////////////////////
		if (GarnoRiaDialogs.currentDialog == null) {
			return false;
		} else {
			// Wizard mode is true only while the open dialog is taking a reference input.
			return GarnoRiaDialogs.currentDialog.isReferenceInputMode();
		}
	}

	/////////////////////////////////////////////////////////////
	// isAutoReferenceMode
	/////////////////////////////////////////////////////////////
	public boolean isAutoReferenceMode() {
		// ///////////////////////////
		// 화살표 모드를 체크한다.
		// ///////////////////////////
		return GarnoRia.getGarnoRia().workView.view.sheetPanel.workArea.isReferenceMode();
	}

	/////////////////////////////////////////////////////////////
	// stopCellEditing
	/////////////////////////////////////////////////////////////
	public void stopCellEditing() {
		// Passes true to stopCellEditing in the work area's expression editors.
		GarnoRia.getGarnoRia().workView.view.sheetPanel.workArea.expressionEditors.stopCellEditing(true);
	}

	/////////////////////////////////////////////////////////////
	// setReferenceRange
	/////////////////////////////////////////////////////////////
	public void setReferenceRange() {
		int size = getModel().getSize();
		for (int i = 0; i < size; i++) {
			Tab tab = getModel().getTab(i);
			if (!tab.isSelected()) {
			}
		}
		getModel().getCurrentIndex();
		int backupIndex = GarnoRia.getWorkBook().backupIndex;
	}

	/////////////////////////////////////////////////////////////
	// setMenu
	/////////////////////////////////////////////////////////////
	public void setMenu() {
		// The bundle is looked up again with the current locale, so a locale change shows the next
		// time the labels are refreshed.
		bundle = ResourceBundle.getBundle("garnoria/bundle/SheetTabsBundle", MainResource.getLocale());
		insert.setText(bundle.getString("insert"));
		delete.setText(bundle.getString("delete"));
		rename.setText(bundle.getString("rename"));
		moveOrCopy.setText(bundle.getString("moveOrCopy"));
		selectAll.setText(bundle.getString("selectAll"));
		tabColor.setText(bundle.getString("tabColor"));
		noColor.setText(bundle.getString("noColor"));
		undoGroup.setText(bundle.getString("undoGroup"));
	}

	/////////////////////////////////////////////////////////////
	// setSheetTabEditMode
	/////////////////////////////////////////////////////////////
	public void setSheetTabEditMode(boolean editMode) {
		// The edit mode is set through GarnoRiaUIManager, not on this panel.
		GarnoRiaUIManager.setSheetTabEditingMode(editMode);
	}

}
