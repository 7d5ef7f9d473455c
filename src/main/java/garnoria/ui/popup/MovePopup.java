/*
 * Builds and runs the right-click menu shown while a cell or selection is being dragged to a new
 * place. The constructor fills the menu once from the localized ViewBundle entries and registers
 * the popup as its own listener, and changeMenuText later rereads the same keys to relabel the
 * items. maybeShowPopup places the menu on screen and then enables or disables items according to
 * the sheet's content protection. actionPerformed hands the chosen item to the WorkArea and then
 * releases its pending move range. While the menu is visible the WorkArea's move-popup flag is
 * true, and it is cleared when the menu hides or is cancelled.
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

import garnoria.GarnoRia;
import garnoria.RepaintInfo;
import garnoria.Sheet;
import garnoria.WorkArea;
import garnoria.cellformat.CellFormat;

/***************************************************************************
 * Popup that appears on right-clicking when the mouse is dragging Cell/Selection
 **************************************************************************/

public class MovePopup extends GarnoRiaPopupMenu implements ActionListener, PopupMenuListener {

	/**
	 * actionPerformed compares the event source against these item fields by identity, and
	 * maybeShowPopup resets their enabled state each time the menu is shown.
	 */
	JMenuItem menuItemMove, menuItemCopy, menuItemValueCopy, menuItemExpressionCopy,
		menuItemLink, menuItemHyperLink, menuItemDownAndCopy, menuItemRightAndCopy,
		menuItemDownAndMove, menuItemRightAndMove, menuItemCancel;

	/**
	 * Stores the application object that later leads to the WorkArea, builds the items, and
	 * registers this popup for its own show and hide events.
	 */
	public MovePopup(GarnoRia m) {
		super(m);
		garnoria = m;
		setPopup();
		addPopupMenuListener(this);
	}

	/**
	 * Creates one item, with an icon only when an image name is given, sets this popup as its
	 * action listener and appends it to the given menu. Every call here passes null for the image
	 * and this popup as the menu, so items appear in call order.
	 */
	public JMenuItem setMenuItem(String MenuTitle, String AccImageName, char AccActionKey, TPopupMenu pupMenu) {
		JMenuItem menuitem;

		if (AccImageName != null) {
			ImageIcon icon = TUtil.getImageIcon(AccImageName);

			menuitem = new JMenuItem(MenuTitle, icon);
		} else {
			menuitem = new JMenuItem(MenuTitle);
		}

		menuitem.setMnemonic(AccActionKey);
		menuitem.addActionListener(this);
		pupMenu.add(menuitem);

		return menuitem;
	}

	public void setPopup() {
		String[] msg_move;
		// Each bundle entry is a String array: element 0 is the label and the first character of
		// element 2 is the mnemonic. An entry with fewer than three elements, or an empty third
		// element, throws while the menu is being built.
		ResourceBundle pageMsg = org.openjoffice.util.ResourceBundle.getBundle("garnoria/bundle/ViewBundle", MainResource.getLocale());

		// /3 menuItemMove
		msg_move = (String[]) pageMsg.getObject("move");
		menuItemMove = setMenuItem(msg_move[0], null, msg_move[2].charAt(0), this);

		// /4 copyHere
		msg_move = (String[]) pageMsg.getObject("copyHere");
		menuItemCopy = setMenuItem(msg_move[0], null, msg_move[2].charAt(0), this);

		// /5 valueCopy
		msg_move = (String[]) pageMsg.getObject("valueCopy");
		menuItemValueCopy = setMenuItem(msg_move[0], null, msg_move[2].charAt(0), this);

		// /6 expressionCopy
		msg_move = (String[]) pageMsg.getObject("expressionCopy");
		menuItemExpressionCopy = setMenuItem(msg_move[0], null, msg_move[2].charAt(0), this);

		// /7 link
		msg_move = (String[]) pageMsg.getObject("link");
		menuItemLink = setMenuItem(msg_move[0], null, msg_move[2].charAt(0), this);

		// Link starts disabled, and maybeShowPopup disables it again on every show, so this class
		// never makes it selectable.
		menuItemLink.setEnabled(false);

		// /8 hyperLink
		msg_move = (String[]) pageMsg.getObject("hyperLink");
		menuItemHyperLink = setMenuItem(msg_move[0], null, msg_move[2].charAt(0), this);

		menuItemHyperLink.setEnabled(false);
		// The two separators split the menu into three groups: the move, copy and link items, the
		// down and right items, and cancel.
		this.addSeparator();

		// / 9 downAndCopy
		msg_move = (String[]) pageMsg.getObject("downAndCopy");
		menuItemDownAndCopy = setMenuItem(msg_move[0], null, msg_move[2].charAt(0), this);

		menuItemDownAndCopy.setEnabled(false);

		// / 10 rightAndCopy
		msg_move = (String[]) pageMsg.getObject("rightAndCopy");
		menuItemRightAndCopy = setMenuItem(msg_move[0], null, msg_move[2].charAt(0), this);

		menuItemRightAndCopy.setEnabled(false);

		// /11 downAndMove
		msg_move = (String[]) pageMsg.getObject("downAndMove");
		menuItemDownAndMove = setMenuItem(msg_move[0], null, msg_move[2].charAt(0), this);

		menuItemDownAndMove.setEnabled(false);

		// 12 rightAndMove
		msg_move = (String[]) pageMsg.getObject("rightAndMove");
		menuItemRightAndMove = setMenuItem(msg_move[0], null, msg_move[2].charAt(0), this);

		menuItemRightAndMove.setEnabled(false);
		this.addSeparator();

		// 13 menuItemCancel
		msg_move = (String[]) pageMsg.getObject("cancel");
		menuItemCancel = setMenuItem(msg_move[0], null, msg_move[2].charAt(0), this);
	}

	/**
	 * Relabels the existing items for the current locale without rebuilding them, so the mnemonics
	 * and enabled states set in setPopup stay as they were. The locale is also stored in the
	 * inherited currentLocale field.
	 */
	public void changeMenuText() {
		String[] msg_move;
		ResourceBundle pageMsg = org.openjoffice.util.ResourceBundle.getBundle("garnoria/bundle/ViewBundle", MainResource.getLocale());
		currentLocale = MainResource.getLocale();

		// / 3 menuItemMove
		msg_move = (String[]) pageMsg.getObject("move");
		menuItemMove.setText(msg_move[0]);

		// / 4 copyHere
		msg_move = (String[]) pageMsg.getObject("copyHere");
		menuItemCopy.setText(msg_move[0]);

		// / 5 valueCopy
		msg_move = (String[]) pageMsg.getObject("valueCopy");
		menuItemValueCopy.setText(msg_move[0]);

		// // 6 expressionCopy
		msg_move = (String[]) pageMsg.getObject("expressionCopy");
		menuItemExpressionCopy.setText(msg_move[0]);

		// / 7 link
		msg_move = (String[]) pageMsg.getObject("link");
		menuItemLink.setText(msg_move[0]);

		// / 8 hyperLink
		msg_move = (String[]) pageMsg.getObject("hyperLink");
		menuItemHyperLink.setText(msg_move[0]);

		// / 9 downAndCopy
		msg_move = (String[]) pageMsg.getObject("downAndCopy");
		menuItemDownAndCopy.setText(msg_move[0]);

		// / 10 rightAndCopy
		msg_move = (String[]) pageMsg.getObject("rightAndCopy");
		menuItemRightAndCopy.setText(msg_move[0]);

		// / 11 downAndMove
		msg_move = (String[]) pageMsg.getObject("downAndMove");
		menuItemDownAndMove.setText(msg_move[0]);

		// / 12 rightAndMove
		msg_move = (String[]) pageMsg.getObject("rightAndMove");
		menuItemRightAndMove.setText(msg_move[0]);

		// / 13 menuItemCancel
		msg_move = (String[]) pageMsg.getObject("cancel");
		menuItemCancel.setText(msg_move[0]);
	}

	/**
	 * Dispatches on the clicked item. Move passes false as the first argument of moveTo, and the
	 * three copy items pass true, each with a different byte as the second argument. Every handled
	 * item releases the move range afterwards, and cancel does nothing else.
	 */
	public void actionPerformed(ActionEvent event) {
		Object anEventSource = event.getSource();
		GarnoRia.getWorkBook();
		WorkArea workArea = garnoria.workView.view.sheetPanel.workArea;

		if (event.getSource() == menuItemMove) { // /3 moveTo()
			workArea.moveTo(false, (byte) 0, false);

			workArea.releaseMoveRange();
		} else if (event.getSource() == menuItemCopy) { // /4 copyHere
			workArea.moveTo(true, (byte) 0, false);

			workArea.releaseMoveRange();
		} else if (event.getSource() == menuItemExpressionCopy) { // /6 expressionCopy
			workArea.moveTo(true, (byte) 6, false);

			workArea.releaseMoveRange();
		} else if (event.getSource() == menuItemValueCopy) { // /5 valueCopy
			workArea.moveTo(true, (byte) 4, false);

			workArea.releaseMoveRange();
		} else if (event.getSource() == menuItemCancel) {
			workArea.releaseMoveRange();
		}

		// Runs for every item, including those without a branch: the cursor is reset and
		// RepaintInfo is set to ALL before the view repaint is requested.
		workArea.cursorSetting();

		RepaintInfo.setUpdateInfo(RepaintInfo.ALL);
		garnoria.workView.view.repaint();
	}

	/**
	 * Keeps the menu on screen, then sets item states. Horizontally it moves left by exactly the
	 * overflow. For example, with the frame at x 100, xPos 1700, a 150-pixel-wide menu and a
	 * 1920-pixel screen, 100+1700+150+45 = 1995 exceeds 1920 by 75, so xPos becomes 1625.
	 * Vertically it moves up by the whole menu height rather than by the overflow, so the menu
	 * opens above the click point.
	 */
	public void maybeShowPopup(Component anEventSource, int xPos, int yPos) {
		Dimension ds = Toolkit.getDefaultToolkit().getScreenSize();

		if ((GarnoRia.frame.getX() + xPos + this.getWidth() + 45) > ds.getWidth())
			xPos = xPos - (int) (GarnoRia.frame.getX() + xPos + this.getWidth() + 45 - ds.getWidth());

		if ((GarnoRia.frame.getY() + yPos + this.getHeight() + 160) > ds.getHeight())
			yPos = yPos - this.getHeight();

		show(anEventSource, xPos, yPos);

		Sheet selectedSheet = GarnoRia.getCurrentSheet();
		// isSourceLocked being true means the move and copy items stay usable. It turns false only
		// when the sheet protects its contents and the format of the sheet's current cell is
		// locked.
		boolean isSourceLocked = true;

		// / Condition of protectContents.
		int currentColumn = selectedSheet.getCurrentColumnIndex();
		int currentRow = selectedSheet.getCurrentRowIndex();
		CellFormat cellFormat = selectedSheet.getFormatParts().searchPart(currentColumn, currentRow).getCellFormat();

		if (selectedSheet.isProtectedContents() && cellFormat.getLocked() == true)
			isSourceLocked = false;

		menuItemMove.setEnabled(isSourceLocked);
		menuItemCopy.setEnabled(isSourceLocked);
		menuItemValueCopy.setEnabled(isSourceLocked);
		menuItemExpressionCopy.setEnabled(isSourceLocked);

		// These six are switched off on every show, whatever the protection state.
		menuItemLink.setEnabled(false);
		menuItemHyperLink.setEnabled(false);
		menuItemDownAndCopy.setEnabled(false);
		menuItemRightAndCopy.setEnabled(false);
		menuItemDownAndMove.setEnabled(false);
		menuItemRightAndMove.setEnabled(false);

		isSourceLocked = true;
	}

	/**
	 * Reapplies the current Swing look-and-feel to each of the eleven items, so a theme change
	 * reaches them and their subcomponents.
	 */
	public void applyTheme() {
		SwingUtilities.updateComponentTreeUI(menuItemMove);
		SwingUtilities.updateComponentTreeUI(menuItemCopy);
		SwingUtilities.updateComponentTreeUI(menuItemValueCopy);
		SwingUtilities.updateComponentTreeUI(menuItemExpressionCopy);
		SwingUtilities.updateComponentTreeUI(menuItemLink);
		SwingUtilities.updateComponentTreeUI(menuItemHyperLink);
		SwingUtilities.updateComponentTreeUI(menuItemDownAndCopy);
		SwingUtilities.updateComponentTreeUI(menuItemRightAndCopy);
		SwingUtilities.updateComponentTreeUI(menuItemDownAndMove);
		SwingUtilities.updateComponentTreeUI(menuItemRightAndMove);
		SwingUtilities.updateComponentTreeUI(menuItemCancel);
	}

	/**
	 * Cancel and hide each call the superclass handler first and then clear the WorkArea flag, so
	 * either path leaves it false.
	 */
	public void popupMenuCanceled(PopupMenuEvent e) {
		super.popupMenuCanceled(e);
		garnoria.workView.view.sheetPanel.workArea.setFlagOfMovePopup(false);
	}

	public void popupMenuWillBecomeInvisible(PopupMenuEvent e) {
		super.popupMenuWillBecomeInvisible(e);
		garnoria.workView.view.sheetPanel.workArea.setFlagOfMovePopup(false);
	}

	/**
	 * Raises the move-popup flag before the menu appears, so the WorkArea can see that this menu
	 * is open.
	 */
	public void popupMenuWillBecomeVisible(PopupMenuEvent e) {
		super.popupMenuWillBecomeVisible(e);
		garnoria.workView.view.sheetPanel.workArea.setFlagOfMovePopup(true);
	}
}
