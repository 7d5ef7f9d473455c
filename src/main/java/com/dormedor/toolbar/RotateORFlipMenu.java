/*
 * Builds a submenu with rotate-left, rotate-right and horizontal and vertical flip items. Each
 * click becomes a fixed command string, and that string is forwarded as an ActionEvent from this
 * menu to its own listener list. Labels come from the DrawMenu array in the locale bundle, and
 * changeMenuText reapplies them after a locale change. setEnabled toggles the four created items.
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

public class RotateORFlipMenu
	extends TMenu
	implements ActionListener
{
	// 그리기 메뉴 아이템들.
	public JMenuItem menuItemFreeRotate;
	public JMenuItem menuItemRotateLeft;
	public JMenuItem menuItemRotateRight;
	public JMenuItem menuItemFlipHorizontal;
	public JMenuItem menuItemFlipVertical;

	/**
	 * Filled by the overridden addActionListener; only these listeners receive the command
	 * strings.
	 */
	private Vector listeners = new Vector();
	private String actionCommand;

	public RotateORFlipMenu()
	{
		init();
	} // constructor().

	/**
	 * Items are created and attached in menu order by setMenuItem. DrawMenu indices 15 to 18 label
	 * the items, and index 13 becomes the menu title, set after the items.
	 */
	public void init()
	{
		// 리소스 번들을 적재한다.
		ResourceBundle bundle = org.openjoffice.util.ResourceBundle.getBundle (
				"com.dormedor.toolbar.bundle.DrawMenuBundle"
				, MainResource.getLocale());
		// 필요한 문자열들을 배열에 적재한다.
		String[] drawMenuString = (String[])bundle.getObject("DrawMenu");

		menuItemRotateLeft =
			setMenuItem(drawMenuString[15], (short) 3113, 'L');

		menuItemRotateRight =
			setMenuItem(drawMenuString[16], (short) 3114, 'R');

		menuItemFlipHorizontal =
			setMenuItem(drawMenuString[17], (short) 3306, 'H');

		menuItemFlipVertical =
			setMenuItem(drawMenuString[18], (short) 3307, 'V');

		setText(drawMenuString[13]);
		setMnemonic('R');
	} // init().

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

		// Same indices as init; the items exist because the constructor always runs init.
		menuItemRotateLeft.setText(drawMenuString[15]);
		menuItemRotateRight.setText(drawMenuString[16]);
		menuItemFlipHorizontal.setText(drawMenuString[17]);
		menuItemFlipVertical.setText(drawMenuString[18]);

		setText(drawMenuString[13]);
	} // changeMenuText().

	/**
	* menuItem 생성
	* @param menuItemString 메뉴아이템텍스트이름
	* @param imageType 아이콘이미지번호
	* @param mnemonic menuItem 단축키설정
	*/
	public JMenuItem setMenuItem(String menuItemString, short imageType, char mnemonic)
	{
		// Wires each item back to this menu's actionPerformed and attaches it; an imageType of -1
		// skips the icon.
		JMenuItem createdMenuItem =
			new JMenuItem(menuItemString);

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
	 * Identity comparison against the four item fields; any other source sends nothing.
	 */
	public void actionPerformed(ActionEvent ae)
	{
		if (ae.getSource() == menuItemRotateLeft)
		{
			makeAction("ROTATE_LEFT");

		} else if (ae.getSource() == menuItemRotateRight)
		{
			makeAction("ROTATE_RIGHT");

		} else if (ae.getSource() == menuItemFlipHorizontal)
		{
			makeAction("FLIP_HORIZONTAL");

		} else if (ae.getSource() == menuItemFlipVertical)
		{
			makeAction("FLIP_VERTICAL");
		} // if.
	} // actionPerformed().

	// 명령을 생성한다.
	public void makeAction(String actionCommand)
	{
		// Kept in a field because notifyListeners reads the command from here rather than taking a
		// parameter.
		this.actionCommand = actionCommand;

		// 모든 리스너들에게 통지한다.
		notifyListeners();
	} // makeAction().

	public void addActionListener(ActionListener listener)
	{
		// Duplicate registrations are ignored, as decided by equals.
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
		// Dispatch runs over a copy so listeners may change the list while being called.
		Vector copyOfListeners = (Vector)listeners.clone();
		ActionEvent event =
			new ActionEvent(
					this
					, ActionEvent.ACTION_PERFORMED, actionCommand);

		for (Enumeration enumeration = copyOfListeners.elements();
			enumeration.hasMoreElements();)
		{
			ActionListener listener = (ActionListener)enumeration.nextElement();
			listener.actionPerformed(event);
		} // for.
	} // notifyListeners().

	/**
	 * Only the four created items are toggled; the menu's own enabled flag is left as it was.
	 */
	public void setEnabled(boolean flag)
	{
		menuItemRotateLeft.setEnabled(flag);
		menuItemRotateRight.setEnabled(flag);
		menuItemFlipHorizontal.setEnabled(flag);
		menuItemFlipVertical.setEnabled(flag);
	} // setEnabled().
} // class RotateORFlipMenu.
