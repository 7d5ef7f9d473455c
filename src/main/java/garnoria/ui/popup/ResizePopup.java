/*
 * Builds and runs the right-click menu shown while a cell handle is dragged, offering copy and
 * fill choices for the area dragged over. Items are created once from the localized ViewBundle and
 * relabelled by changeMenuText. On a choice, actionPerformed takes the sheet's current selected
 * range as the source and the WorkArea's move range as the target. It passes both to FillProcess
 * or opens the fill-series dialog, then clears the drag state and repaints everything.
 * maybeShowPopup places the menu and enables its five items unless content protection locks the
 * current cell, and show and hide events keep the WorkArea's resize-popup flag in step with
 * visibility.
 */
package garnoria.ui.popup;

import com.dormedor.MainResource;
import com.dormedor.TUtil;
import com.dormedor.component.TPopupMenu;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ResourceBundle;

import javax.swing.ImageIcon;
import javax.swing.JMenuItem;
import javax.swing.SwingUtilities;
import javax.swing.event.PopupMenuEvent;
import javax.swing.event.PopupMenuListener;

import garnoria.Cell;
import garnoria.GarnoRia;
import garnoria.RepaintInfo;
import garnoria.Sheet;
import garnoria.WorkArea;
import garnoria.WorkBook;
import garnoria.cellformat.CellFormat;
import garnoria.process.EditProcessor;
import garnoria.process.FillProcess;
import garnoria.selection.SelectedRange;
import garnoria.selection.Selection;

/***************************************************************************
 * Popup that appears on right-clicking when the mouse is dragging cell handle
 **************************************************************************/

public class ResizePopup extends GarnoRiaPopupMenu implements ActionListener, PopupMenuListener {

	/**
	 * actionPerformed compares these five items by identity, and maybeShowPopup enables or
	 * disables them together.
	 */
	JMenuItem menuItemCellCopy, menuItemDataFill, menuItemExpressionFill, 
                  menuItemValueFill, menuItemSeriesData;  

	/**
	 * Builds the items, then registers this popup as the listener for its own show and hide
	 * events.
	 */
	public ResizePopup(GarnoRia m) {
		super(m);
		setPopup();
		addPopupMenuListener(this);
	}

	/**
	 * Built the same way as in MovePopup: an optional icon, the mnemonic, this popup as action
	 * listener, and appended to pupMenu in call order.
	 */
	public JMenuItem setMenuItem(String MenuTitle, String AccImageName, char AccActionKey, TPopupMenu pupMenu) {
		JMenuItem menuitem;

		if (AccImageName != null) {
			ImageIcon icon = TUtil.getImageIcon(AccImageName);

			menuitem = new JMenuItem(MenuTitle, icon);
		}
		else {
			menuitem = new JMenuItem(MenuTitle);
		}

		menuitem.setMnemonic(AccActionKey);
		menuitem.addActionListener(this);
		pupMenu.add(menuitem);

		return menuitem;
	}

	public void setPopup() {
		String[] msg_resize;
		// Element 0 of each entry is the label and the first character of element 2 is the
		// mnemonic. The single separator puts the series item in a group of its own.
		ResourceBundle pageMsg = org.openjoffice.util.ResourceBundle.getBundle("garnoria/bundle/ViewBundle", MainResource.getLocale());

		// / 3 cellCopy
		msg_resize = (String[]) pageMsg.getObject("cellCopy");
		menuItemCellCopy = setMenuItem(msg_resize[0], null, msg_resize[2].charAt(0), this);

		// / 4 dataFill
		msg_resize = (String[]) pageMsg.getObject("dataFill");
		menuItemDataFill = setMenuItem(msg_resize[0], null, msg_resize[2].charAt(0), this);

		// / 5 expressionFill
		msg_resize = (String[]) pageMsg.getObject("expressionFill");
		menuItemExpressionFill = setMenuItem(msg_resize[0], null, msg_resize[2].charAt(0), this);

		// / 6 valueFill
		msg_resize = (String[]) pageMsg.getObject("valueFill");
		menuItemValueFill = setMenuItem(msg_resize[0], null, msg_resize[2].charAt(0), this);

		this.addSeparator();

		// / 7 seriesData
		msg_resize = (String[]) pageMsg.getObject("seriesData");
		menuItemSeriesData = setMenuItem(msg_resize[0], null, msg_resize[2].charAt(0), this);
	}

	/**
	 * Only the labels follow a locale change; the mnemonics keep the characters read when the menu
	 * was built.
	 */
	public void changeMenuText() {
		String[] msg_resize;
		ResourceBundle pageMsg = org.openjoffice.util.ResourceBundle.getBundle("garnoria/bundle/ViewBundle", MainResource.getLocale());
		currentLocale = MainResource.getLocale();

		// /3 cellCopy
		msg_resize = (String[]) pageMsg.getObject("cellCopy");
		menuItemCellCopy.setText(msg_resize[0]);

		// /4 dataFill
		msg_resize = (String[]) pageMsg.getObject("dataFill");
		menuItemDataFill.setText(msg_resize[0]);

		// /5 expressionFill  
		msg_resize = (String[]) pageMsg.getObject("expressionFill");
		menuItemExpressionFill.setText(msg_resize[0]);

		// /6 valueFill
		msg_resize = (String[]) pageMsg.getObject("valueFill");
		menuItemValueFill.setText(msg_resize[0]);

		// /7 seriesData
		msg_resize = (String[]) pageMsg.getObject("seriesData");
		menuItemSeriesData.setText(msg_resize[0]);
	}

	public void actionPerformed(ActionEvent event) {
		Object anEventSource = event.getSource();
		WorkBook workBook = GarnoRia.getWorkBook();
		WorkArea workArea = garnoria.workView.view.sheetPanel.workArea;

		// The source ssr comes from the current sheet's selected range through getClone, and the
		// target tsr is built from the four corner indices of the WorkArea's move range as they
		// stand when the item is clicked.
		SelectedRange ssr = workBook.currentSheet.getCurrentSelectedRange().getClone();
		SelectedRange tsr = new SelectedRange(workBook.currentSheet, 
											  workArea.moveRange.getStartColumnIndex(), 
											  workArea.moveRange.getStartRowIndex(), 
											  workArea.moveRange.getEndColumnIndex(), 
											  workArea.moveRange.getEndRowIndex());

		// 3 cellCopy
		if (event.getSource() == menuItemCellCopy) {
			// For a single source cell, cell copy chooses by value type: types 1 and 2 go to
			// dragCtrlAutoFill and any other type to dragFillAll. A multi-cell source always uses
			// dragCtrlAutoFill.
			if (ssr.isOneCell()) {
				Cell cell = ssr.getSheet().getCell(ssr.getStartColumnIndex(), ssr.getStartRowIndex());
				// An empty source cell fills nothing, but still reaches the cleanup below.
				if (cell == null) {
				}
				else if (cell.getValueType() == 1 || 
					cell.getValueType() == 2)
					FillProcess.dragCtrlAutoFill(ssr, tsr, true);
				else
					FillProcess.dragFillAll(ssr, tsr, true);
			}
			else
				FillProcess.dragCtrlAutoFill(ssr, tsr, true);
		}
		// 4 dataFill
		else if (event.getSource() == menuItemDataFill) {
			// Data fill raises the static FillProcess.isSeries flag just before its fill call and
			// lowers it right after, so the flag is true only while this branch fills.
			FillProcess.isSeries = true;
			if (ssr.isOneCell()) {
				Cell cell = ssr.getSheet().getCell(ssr.getStartColumnIndex(), ssr.getStartRowIndex());
				// This choice is the reverse of cell copy: a single cell of type 1 or 2 uses
				// dragFillAll, an empty or other single cell uses dragCtrlAutoFill, and a
				// multi-cell source uses dragFillAll.
				if (cell != null && (cell.getValueType() == 1 || 
					cell.getValueType() == 2))
					FillProcess.dragFillAll(ssr, tsr, true);
				else 
					FillProcess.dragCtrlAutoFill(ssr, tsr, true);
			}
			else 
				FillProcess.dragFillAll(ssr,tsr, true);
			FillProcess.isSeries = false;
		} 		
		// 5 expressionFill
		else if (event.getSource() == menuItemExpressionFill) {
			// Expression fill and value fill pass the same source and target whatever the range
			// size or value type.
			FillProcess.dragFillFormat(ssr, tsr, true);
		} 		
		// 6 valueFill
		else if (event.getSource() == menuItemValueFill) {
			FillProcess.dragFillValue(ssr, tsr, true);
		} 		
		// 7 seriesData
		else if (event.getSource() == menuItemSeriesData) {
			// The current selection is replaced by the target range before the dialog opens, so
			// the dialog starts with the dragged-over area selected.
			Selection selection = GarnoRia.getCurrentSheet().getCurrentSelection();
			selection.removeAll();
			selection.add(tsr);
			EditProcessor.fillSeriesDialog();
		}
		// Every path reaches this cleanup.
		workArea.setPressedBoundedRange();
		// Move-range release and cursor reset follow setPressedBoundedRange in this order,
		// including in the series branch once its dialog call returns.
		workArea.releaseMoveRange();
		workArea.cursorSetting();

		RepaintInfo.setUpdateInfo(RepaintInfo.ALL);
		garnoria.workView.view.repaint();
	}

	/**
	 * Placement matches MovePopup. The menu moves left by the horizontal overflow beyond a
	 * 45-pixel margin, and up by its full height when its bottom plus a 160-pixel margin would
	 * pass the screen edge.
	 */
	public void maybeShowPopup(Component anEventSource, int xPos, int yPos) {
		Dimension ds = Toolkit.getDefaultToolkit().getScreenSize();

		if ((GarnoRia.frame.getX() + xPos + this.getWidth() + 45) > ds.getWidth())
			xPos = xPos - (int) (GarnoRia.frame.getX() + xPos + this.getWidth() + 45 - ds.getWidth());

		if ((GarnoRia.frame.getY() + yPos + this.getHeight() + 160) > ds.getHeight())
			yPos = yPos - this.getHeight();

		show(anEventSource, xPos, yPos);

		Sheet selectedSheet = GarnoRia.getCurrentSheet();
		boolean isSourceLocked = true;

		// / Condition of protectContents.
		int currentColumn = selectedSheet.getCurrentColumnIndex();
		int currentRow = selectedSheet.getCurrentRowIndex();
		CellFormat cellFormat = selectedSheet.getFormatParts().searchPart(currentColumn, currentRow).getCellFormat();

		// All five items, series data included, turn off together when the sheet protects its
		// contents and the current cell's format is locked; otherwise all five are enabled.
		if (selectedSheet.isProtectedContents() && cellFormat.getLocked() == true) 
			isSourceLocked = false;

		menuItemCellCopy.setEnabled(isSourceLocked);
		menuItemDataFill.setEnabled(isSourceLocked);
		menuItemExpressionFill.setEnabled(isSourceLocked);
		menuItemValueFill.setEnabled(isSourceLocked);
		menuItemSeriesData.setEnabled(isSourceLocked);
	}

	/**
	 * Reapplies the current Swing look-and-feel to each of the five items.
	 */
	public void applyTheme() {
		SwingUtilities.updateComponentTreeUI(menuItemCellCopy);
		SwingUtilities.updateComponentTreeUI(menuItemDataFill);
		SwingUtilities.updateComponentTreeUI(menuItemExpressionFill);
		SwingUtilities.updateComponentTreeUI(menuItemValueFill);
		SwingUtilities.updateComponentTreeUI(menuItemSeriesData);
	}

	/**
	 * Cancel and hide both clear the WorkArea's resize-popup flag after the superclass handler
	 * runs, so either path leaves it false.
	 */
	public void popupMenuCanceled(PopupMenuEvent e) {
		super.popupMenuCanceled(e);
		garnoria.workView.view.sheetPanel.workArea.setFlagOfResizePopup(false);
	}

	public void popupMenuWillBecomeInvisible(PopupMenuEvent e) {
		super.popupMenuWillBecomeInvisible(e);
		garnoria.workView.view.sheetPanel.workArea.setFlagOfResizePopup(false);
	}

	/**
	 * Sets the resize-popup flag before the menu appears.
	 */
	public void popupMenuWillBecomeVisible(PopupMenuEvent e) {
		super.popupMenuWillBecomeVisible(e);
		garnoria.workView.view.sheetPanel.workArea.setFlagOfResizePopup(true);
	}
}
