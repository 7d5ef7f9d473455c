/*
 * Keeps a sheet-tab model and its workbook's sheets in step. The tab list is built from the
 * workbook's visible sheets. Each override first updates the tab state through super, then applies
 * the same change to the Sheet objects: current sheet, selection flags, and adding, inserting or
 * removing sheets. Changes to the current tab and to the selection are reported to a single
 * ChangeTabsEvent listener as type 1 (current tab), 2 (range selection) or 3 (one tab toggled).
 * setWorkBook swaps the workbook and rebuilds the tabs from it.
 */
package garnoria;

import com.dormedor.component.DefaultTabsModel;
import com.dormedor.component.Tab;

import garnoria.action.Actions;
import garnoria.tabs.ChangeTabsEvent;
import garnoria.tabs.ChangeTabsEventListener;

public class SheetTabsModel extends DefaultTabsModel {

	///////////////////////////////////////////////////////////
	// WorkBook
	///////////////////////////////////////////////////////////
	private WorkBook workBook;

	///////////////////////////////////////////////////////////
	// ChangeTabsEventListener
	///////////////////////////////////////////////////////////
	ChangeTabsEventListener changeTabsEventListener;

	/////////////////////////////////////////////////////////////
	// SheetTabsModel
	/////////////////////////////////////////////////////////////
	public SheetTabsModel() {
		// Leaves workBook null, so any method that reaches the workbook throws until setWorkBook
		// supplies one and rebuilds the tabs.
		super(true);
	}

	/////////////////////////////////////////////////////////////
	// SheetTabsModel
	/////////////////////////////////////////////////////////////
	public SheetTabsModel(WorkBook workBook) {
		super(false);
		// workBook must be set before construct, which reads it at once.
		this.workBook = workBook;
		construct();
	}

	/////////////////////////////////////////////////////////////
	// construct
	/////////////////////////////////////////////////////////////
	public void construct() {
		int size = workBook.getSize();
		// hiddenIndex ends as the position of the last hidden sheet, or -1 if none is hidden; cur
		// counts only visible sheets, so it is the tab index and can be lower than i.
		int hiddenIndex = -1;
		int cur = 0;
		boolean setCurrent = false;
		for (int i = 0; i < size; i++) {
			Sheet sheet = workBook.getSheet(i);
			if (sheet.getIsHidden()) {
				hiddenIndex = i;
			} else {
				// The tab's selected flag is copied from the sheet, so sheets grouped before the
				// rebuild stay grouped.
				SheetTab sheetTab = new SheetTab(sheet);
				sheetTab.setSelected(sheet.isSelected());
				// super.addTab is used rather than this class's addTab, which would add the sheet
				// to the workbook a second time and mark the workbook modified.
				super.addTab(sheetTab);
				if (sheet == workBook.currentSheet) {
					currentIndex = cur;
					// Goes through this class's setCurrent, which also clears the workbook
					// selection if this sheet is not selected, makes it the workbook's current
					// sheet and fires a type 1 event.
					setCurrent(cur);
					setCurrent = true;
				}
				cur++;
			}
		}
		// the current sheet is hidden: move to the sheet after the last hidden one
		if (hiddenIndex >= 0) {
			// A replacement is chosen only when some sheet is hidden and no visible sheet matched
			// workBook.currentSheet; with no hidden sheet and no match, the current tab is left as
			// the superclass set it.
			if (!setCurrent) {
				Sheet newCurrentSheet = null;
				int newCurrentIndex = 0;
				// hiddenIndex is the last hidden position, so any sheet after it is visible and
				// has a tab. For example, with sheets A, B (hidden), C and B current, hiddenIndex
				// is 1, C is picked and is found at tab 1. When the hidden sheet is the last one,
				// the first tab's sheet is used instead.
				if (hiddenIndex + 1 < size) {
					newCurrentSheet = workBook.getSheet(hiddenIndex + 1);
				} else {
					SheetTab sheetTab = (SheetTab) firstTab();
					newCurrentSheet = sheetTab.getSheet();
				}
				// size is reused here as the tab count, which is smaller than the sheet count by
				// the number of hidden sheets.
				size = getSize();
				for (int i = 0; i < size; i++) {
					SheetTab sheetTab = (SheetTab) getTab(i);
					// Tabs are matched by serialNo rather than by reference or name.
					if (sheetTab.getSheet().serialNo == newCurrentSheet.serialNo) {
						newCurrentIndex = i;
						break;
					}
				}
				newCurrentSheet.setSelected(true);
				workBook.currentSheet = newCurrentSheet;
				currentIndex = newCurrentIndex;
				setCurrent(newCurrentIndex);
			}
		}
	}

	/////////////////////////////////////////////////////////////
	// reconstruct
	/////////////////////////////////////////////////////////////
	public void reconstruct() {
		// Clears the superclass list first, so construct does not append a second copy of every
		// tab.
		tabDataList.removeAllElements();
		construct();
	}

	/////////////////////////////////////////////////////////////
	// setCurrent
	/////////////////////////////////////////////////////////////
	public void setCurrent(int currentIndex) {
		super.setCurrent(currentIndex);
		// The sheet is taken from the tab that super.setCurrent made current, not looked up by
		// name as in the Tab overload.
		Sheet currentSheet = ((SheetTab) getCurrentTab()).getSheet();
		if (!currentSheet.isSelected()) {
			// Moving to a sheet outside the current group ends group mode. Moving to a sheet
			// inside the group keeps the other selected sheets.
			workBook.resetSelection();
		}
		workBook.setCurrentSheet(currentSheet);
		// The parameter shadows the currentIndex field, so the event carries the index passed in
		// as both of its values.
		processChangeTabsEvent(new ChangeTabsEvent(this, 1, currentIndex, currentIndex));
	}

	/////////////////////////////////////////////////////////////
	// setCurrent
	/////////////////////////////////////////////////////////////
	public void setCurrent(Tab tab) {
		super.setCurrent(tab);
		/////////////////////////////////////
		// 현재 Index를 작업하는 셀 탭과 연동시킨다.
		/////////////////////////////////////
		Sheet currentSheet = workBook.getSheet(tab.getName());
		if (!currentSheet.isSelected()) {
			workBook.resetSelection();
		}
		workBook.setCurrentSheet(currentSheet);
		// Unlike the int overload, the event carries the currentIndex field as it stands after
		// super.setCurrent.
		processChangeTabsEvent(new ChangeTabsEvent(this, 1, currentIndex, currentIndex));
	}

	/////////////////////////////////////////////////////////////
	// setSelectTab
	/////////////////////////////////////////////////////////////
	public void setSelectTab(int index, boolean isSelected) {
		super.setSelectTab(index, isSelected);
		Sheet sheet = ((SheetTab) getTab(index)).getSheet();
		// Only this one sheet's flag changes; the others keep their selection, so a tab can be
		// added to or removed from a group.
		sheet.setSelected(isSelected);
		processChangeTabsEvent(new ChangeTabsEvent(this, 3, index, isSelected));
	}

	/////////////////////////////////////////////////////////////
	// setSelection
	/////////////////////////////////////////////////////////////
	public void setSelection(int startIndex, int endIndex) {
		super.setSelection(startIndex, endIndex);
		// The superclass gets the range in its original order. The swap only orders the sheet
		// loop, so setSelection(3, 1) selects the sheets of tabs 1 to 3.
		if (startIndex > endIndex) {
			int index = startIndex;
			startIndex = endIndex;
			endIndex = index;
		}
		// The workbook selection is cleared before the range is set, so sheets outside the range
		// end up unselected.
		workBook.resetSelection();
		for (int i = startIndex; i <= endIndex; i++) {
			Sheet sheet = ((SheetTab) getTab(i)).getSheet();
			sheet.setSelected(true);
		}
		// The event receives the ordered bounds, lower first.
		processChangeTabsEvent(new ChangeTabsEvent(this, 2, startIndex, endIndex));
	}

	/////////////////////////////////////////////////////////////
	// isSelectedAll
	/////////////////////////////////////////////////////////////
	public boolean isSelectedAll() {
		// Returns true for a model with no tabs, since no sheet fails the check.
		int size = getSize();
		for (int i = 0; i < size; i++) {
			Sheet sheet = ((SheetTab) getTab(i)).getSheet();
			if (!sheet.isSelected()) {
				return false;
			}
		}
		return true;
	}

	/////////////////////////////////////////////////////////////
	// setSelectAll
	/////////////////////////////////////////////////////////////
	public void setSelectAll() {
		super.setSelectAll();
		// setSelection below clears the workbook selection again before it selects every tab from
		// 0 to the last.
		workBook.resetSelection();
		int end = getSize();
		setSelection(0, end - 1);
	}

	/////////////////////////////////////////////////////////////
	// isGroupMode
	/////////////////////////////////////////////////////////////
	public boolean isGroupMode() {
		// Group mode means more than one sheet of the workbook is selected.
		if (workBook.getSelectedSheets().getSize() > 1) {
			return true;
		}
		return false;
	}

	/////////////////////////////////////////////////////////////
	// addTab
	/////////////////////////////////////////////////////////////
	public void addTab(Tab tab) {
		super.addTab(tab);
		// The tab must be a SheetTab, or the cast throws after super.addTab has already added it.
		// Unlike construct, this path also appends the sheet to the workbook and marks the
		// workbook modified.
		workBook.addSheet(((SheetTab) tab).getSheet());
		workBook.setModifed(true);
	}

	/////////////////////////////////////////////////////////////
	// insertAt
	/////////////////////////////////////////////////////////////
	public void insertAt(Tab tab, int index) {
		super.insertAt(tab, index);
		// The same index is used for both the tab list and the workbook.
		workBook.insertSheet(((SheetTab) tab).getSheet(), index);
		workBook.setModifed(true);
	}

	/////////////////////////////////////////////////////////////
	// removeTab
	/////////////////////////////////////////////////////////////
	public void removeTab(Tab tab) {
		super.removeTab(tab);
		// The sheet is looked up by name before removeSheet, because once it is removed the name
		// no longer finds it and its actions could not be removed.
		Sheet sheet = workBook.getSheet(tab.getName());
		// /////////////////////////////////
		// Action 제거
		// /////////////////////////////////
		Actions.removeAction(sheet);
		workBook.removeSheet(tab.getName());
		workBook.setModifed(true);
	}

	/////////////////////////////////////////////////////////////
	// createNewTab
	/////////////////////////////////////////////////////////////
	public Tab createNewTab() {
		// The name comes from workBook.maxSheet; with maxSheet 4 the new sheet is named Sheet4.
		Sheet sheet = workBook.createSheet("Sheet" + workBook.maxSheet);
		sheet.initFormatParts(workBook);

		// Only the tab is built here; it is not added to the tab list.
		return new SheetTab(sheet);
	}

	/////////////////////////////////////////////////////////////
	// createNewChartTab
	/////////////////////////////////////////////////////////////
	public Tab createNewChartTab() {
		// Chart sheets use the same counter with a Chart prefix and skip initFormatParts.
		ChartSheet sheet = workBook.createChartSheet("Chart" + workBook.maxSheet);
		return new SheetTab(sheet);
	}

	/////////////////////////////////////////////////////////////
	// resetSelection
	/////////////////////////////////////////////////////////////
	public void resetSelection() {
		super.resetSelection();
		workBook.resetSelection();
	}

	/////////////////////////////////////////////////////////////
	// processChangeTabsEvent
	/////////////////////////////////////////////////////////////
	protected void processChangeTabsEvent(ChangeTabsEvent e) {
		// With no listener registered, events are dropped.
		if (changeTabsEventListener != null) {
			this.changeTabsEventListener.changeTabs(e);
		}
	}

	/////////////////////////////////////////////////////////////
	// addChangeTabsEventListener
	/////////////////////////////////////////////////////////////
	public void addChangeTabsEventListener(ChangeTabsEventListener changeTabsEventListener) {
		// Only one listener is kept; a second call replaces the first instead of adding to it.
		this.changeTabsEventListener = changeTabsEventListener;
	}

	/////////////////////////////////////////////////////////////
	// setWorkBook
	/////////////////////////////////////////////////////////////
	public void setWorkBook(WorkBook workBook) {
		this.workBook = workBook;
		// The tabs are rebuilt at once from the new workbook.
		reconstruct();
	}

	/////////////////////////////////////////////////////////////
	// syncSelection
	/////////////////////////////////////////////////////////////
	public void syncSelection() {
		// Works on the application-wide selected sheets and current sheet from GarnoRia, not on
		// this model's workBook field.
		Sheets selectedSheets = GarnoRia.getSelectedSheets();
		if (selectedSheets.getSize() > 1) {
			selectedSheets.syncSelection();
		}
		// The formula bar's name box is updated in every case, even when no group sync runs.
		GarnoRia.getGarnoRia().workView.formulaBar.setNameBox(GarnoRia.getCurrentSheet().getCurrentAddress());
	}

	/////////////////////////////////////////////////////////////
	// getTabIndexBySheet
	/////////////////////////////////////////////////////////////
	public int getTabIndexBySheet(Sheet sheet) {
		// Matches by serialNo and returns -1 when no tab holds the sheet, for example when it is
		// hidden.
		int selectedIndex = -1;
		int size = getSize();
		for (int i = 0; i < size; i++) {
			SheetTab sheetTab = (SheetTab) getTab(i);
			Sheet tabSheet = sheetTab.getSheet();
			if (tabSheet.serialNo == sheet.serialNo) {
				return i;
			}
		}
		return selectedIndex;
	}

}
