/*
 * Builds a submenu of six stacking-order commands and turns each item click into a fixed command
 * string. That string is rebroadcast as an ActionEvent from this menu to the listeners kept in its
 * own list. init creates the items from the DrawMenu string array in the locale bundle and hides
 * the two text-relative items. changeMenuText reapplies the same array indices after a locale
 * change. setEnabled toggles the items, not the menu.
 */
package com.dormedor.toolbar;

import com.dormedor.MainResource;
import com.dormedor.TUtil;
import com.dormedor.component.TMenu;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Enumeration;
import java.util.ResourceBundle;
import java.util.Vector;

import javax.swing.ImageIcon;
import javax.swing.JMenuItem;

/**
 * Order Menu.
 */
public class OrderMenu
	extends TMenu
	implements ActionListener
{
	// 그리기 메뉴 아이템들.
	public JMenuItem menuItemBringToFront;
	public JMenuItem menuItemSendToBack;
	public JMenuItem menuItemBringForward;
	public JMenuItem menuItemSendBackward;
	public JMenuItem menuItemInFrontOfText;
	public JMenuItem menuItemBehindText;

	/**
	 * addActionListener is overridden to fill this list, and only listeners in it receive the
	 * command strings.
	 */
	private Vector listeners = new Vector();
	/**
	 * Command of the latest click, set by makeAction just before notifyListeners copies it into
	 * the event.
	 */
	private String actionCommand;

	public OrderMenu()
	{
		init();
	} // constructor().

	/**
	 * Items are created in display order by setMenuItem, which also attaches each one to this
	 * menu, so the order of these calls is the menu order. DrawMenu indices 6 to 11 label the
	 * items and index 5 is the menu title.
	 */
	public void init()
	{
		setMnemonic('O');

		// 리소스 번들을 적재한다.
		ResourceBundle bundle = org.openjoffice.util.ResourceBundle.getBundle (
				"com.dormedor.toolbar.bundle.DrawMenuBundle"
				, MainResource.getLocale());
		// 필요한 문자열들을 배열에 적재한다.
		String[] drawMenuString = (String[])bundle.getObject("DrawMenu");

		menuItemBringToFront =
			setMenuItem(drawMenuString[6], (short) 3108, 'T');

		menuItemSendToBack =
			setMenuItem(drawMenuString[7], (short) 3111, 'K');

		menuItemBringForward =
			setMenuItem(drawMenuString[8], (short) 3106, 'F');

		menuItemSendBackward =
			setMenuItem(drawMenuString[9], (short) 3109, 'B');

		// The two text-relative items are built and wired like the rest but hidden just below;
		// making them visible is enough for their commands to be reachable.
		menuItemInFrontOfText =
			setMenuItem(drawMenuString[10], (short) 3107, 'R');

		menuItemBehindText =
			setMenuItem(drawMenuString[11], (short) 3110, 'H');

		// 텍스트 앞/뒤 메뉴 아이템은 숨긴다.
		menuItemInFrontOfText.setVisible(false);
		menuItemBehindText.setVisible(false);

		setText(drawMenuString[5]);
	} // init().

	/**
	* menuItem 생성
	* @param menuItemString 메뉴아이템텍스트이름
	* @param imageType 아이콘이미지번호
	* @param mnemonic menuItem 단축키설정
	*/
	public JMenuItem setMenuItem(String menuItemString, short imageType, char mnemonic)
	{
		// Every item gets this menu as its action listener, so each click comes back to
		// actionPerformed. The returned item is already attached.
		JMenuItem createdMenuItem = new JMenuItem(menuItemString);

		createdMenuItem.setMnemonic(mnemonic);
		createdMenuItem.setOpaque(true);

		// 메뉴에 액션을 설정
		createdMenuItem.addActionListener(this);

		// 아이콘
		if (imageType != -1)
		{
			ImageIcon icon = TUtil.getImageIcon(imageType);
			createdMenuItem.setIcon(icon);
		} // if.

		// 메뉴 아이템을 이 메뉴에 부착시킨다.
		add(createdMenuItem);

		// 생성한 메뉴 아이템을 반환한다.
		return createdMenuItem;
	} // setMenuItem().

	/**
	 * Compares the event source by identity against the six item fields; a source matching none
	 * produces no notification.
	 */
	public void actionPerformed(ActionEvent ae)
	{
		if (ae.getSource() == menuItemBringToFront)
		{
			makeAction("BRINGTO_FRONT");

		} else if (ae.getSource() == menuItemSendToBack)
		{
			makeAction("SENDTO_BACK");

		} else if (ae.getSource() == menuItemBringForward)
		{
			makeAction("BRING_FORWARD");

		} else if (ae.getSource() == menuItemSendBackward)
		{
			makeAction("SEND_BACKWARD");

		} else if (ae.getSource() == menuItemInFrontOfText)
		{
			makeAction("BRING_INFRONTOF_TEXT");

		} else if (ae.getSource() == menuItemBehindText)
		{
			makeAction("SEND_BEHIND_TEXT");
		} // if.
	} // actionPerformed().

	/**
	 * 표식 문자열들을 현재의 로케일에 따른다.
	 */
	public void changeMenuText()
	{
		// 리소스 번들을 적재한다.
		ResourceBundle bundle = org.openjoffice.util.ResourceBundle.getBundle (
				"com/dormedor/toolbar/bundle/DrawMenuBundle"
				, MainResource.getLocale());
		// 필요한 문자열들을 배열에 적재한다.
		String[] drawMenuString = (String[])bundle.getObject("DrawMenu");

		// Reuses the indices from init; the items already exist because the constructor runs init.
		menuItemBringToFront.setText(drawMenuString[6]);
		menuItemSendToBack.setText(drawMenuString[7]);
		menuItemBringForward.setText(drawMenuString[8]);
		menuItemSendBackward.setText(drawMenuString[9]);
		menuItemInFrontOfText.setText(drawMenuString[10]);
		menuItemBehindText.setText(drawMenuString[11]);

		setText(drawMenuString[5]);
	} // changeMenuText().

	// 명령을 생성한다.
	public void makeAction(String actionCommand)
	{
		this.actionCommand = actionCommand;

		// 모든 리스너들에게 통지한다.
		notifyListeners();
	} // makeAction().

	public void addActionListener(ActionListener listener)
	{
		// Duplicates are skipped using equals, so a listener registered twice is still called once
		// per command.
		if (!listeners.contains(listener))
		{
			listeners.addElement(listener);
		} // if.
	} // addActionListener().

	public void removeActionListener(ActionListener listener)
	{
		listeners.removeElement(listener);
	} // removeActionListener().

	// 명령이 내려왔을때, 버튼이 가지는 리스너들을 호출한다.
	private void notifyListeners()
	{
		// Iterating over a clone lets a listener add or remove listeners during dispatch without
		// disturbing this loop; every listener gets the same event object.
		Vector copyOfListeners = (Vector)listeners.clone();

		ActionEvent event =
			new ActionEvent(this, ActionEvent.ACTION_PERFORMED, actionCommand);

		for (Enumeration enumeration = copyOfListeners.elements();
			enumeration.hasMoreElements();)
		{
			ActionListener listener = (ActionListener)enumeration.nextElement();
			listener.actionPerformed(event);
		} // for.
	} // notifyListeners().

	/**
	 * Only the six items change state; the inherited setEnabled is not called, so the menu's own
	 * enabled flag is untouched.
	 */
	public void setEnabled(boolean flag)
	{
		menuItemBringToFront.setEnabled(flag);
		menuItemSendToBack.setEnabled(flag);
		menuItemBringForward.setEnabled(flag);
		menuItemSendBackward.setEnabled(flag);
		menuItemInFrontOfText.setEnabled(flag);
		menuItemBehindText.setEnabled(flag);
	} // setEnabled().
} // class OrderMenu.
