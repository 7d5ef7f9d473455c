/*
 * Provides a toolbar popup button for choosing a line style: a "no line" item, four radio items
 * for 0.25, 1, 3 and 6 pt widths, and a "more lines" item. The menu items are built lazily on the
 * first mouse press, with labels taken from the locale bundle. Each click lands in
 * actionPerformed, which records an index in lineStyleIndex and a command string in the inherited
 * command field, then notifies the button's listeners. setSelectedIndex lets callers mark an item
 * from outside, and getSelectedIndex reads back the stored index.
 */
package com.dormedor.toolbar;

import com.dormedor.MainResource;
import com.dormedor.TUtil;
import com.dormedor.component.BasicPopupButton;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseEvent;
import java.util.ResourceBundle;

import javax.swing.ButtonGroup;
import javax.swing.JMenuItem;
import javax.swing.JRadioButtonMenuItem;

public class LineStylePopupButton extends BasicPopupButton implements ActionListener
{
	// 문자열 상수.
	public static final String NO_LINE = "no";
	public static final String LINE = "line";
	public static final String MORE_LINES = "more";

	// 버튼 그룹.
	private ButtonGroup group;
	// 선 없음 메뉴.
	private JMenuItem menuItemNoLine;
	// 선 스타일 메뉴들.
	private JRadioButtonMenuItem menuItemLineStyle1;
	private JRadioButtonMenuItem menuItemLineStyle2;
	private JRadioButtonMenuItem menuItemLineStyle3;
	private JRadioButtonMenuItem menuItemLineStyle4;
	// 더 많은 선들 메뉴.
	private JMenuItem menuItemMoreLines;

	// 선택된 선 인덱스.
	private byte lineStyleIndex = -1;

	public LineStylePopupButton()
	{
		super();

		setIcon(TUtil.getImageIcon((short) 3300));
	} // constructor().

	/**
	 * Forwards the look-and-feel refresh to each menu item that exists. All six stay null until
	 * the first mouse press builds them, so each one is checked before use, and the button's own
	 * refresh runs last.
	 */
	public void updateUI()
	{
		if (menuItemNoLine != null)
		{
			menuItemNoLine.updateUI();
		} // if.

		if (menuItemLineStyle1 != null)
		{
			menuItemLineStyle1.updateUI();
		} // if.

		if (menuItemLineStyle2 != null)
		{
			menuItemLineStyle2.updateUI();
		} // if.

		if (menuItemLineStyle3 != null)
		{
			menuItemLineStyle3.updateUI();
		} // if.

		if (menuItemLineStyle4 != null)
		{
			menuItemLineStyle4.updateUI();
		} // if.

		if (menuItemMoreLines != null)
		{
			menuItemMoreLines.updateUI();
		} // if.

		super.updateUI();
	} // updateUI().

	/**
	 * Stores the index first and then marks the matching item: 0 is the no-line item, 1 to 4 are
	 * the four widths and 5 is the more-lines item. Any other value is only stored.
	 */
	public void setSelectedIndex(byte index)
	{
		// Before the first mouse press the items are null, so the call throws and the exception is
		// swallowed here, yet lineStyleIndex already holds the new value.
		try
		{
			lineStyleIndex = index;

			switch (index)
			{
				case 0 : menuItemNoLine.setSelected(true); break;
				case 1 : menuItemLineStyle1.setSelected(true); break;
				case 2 : menuItemLineStyle2.setSelected(true); break;
				case 3 : menuItemLineStyle3.setSelected(true); break;
				case 4 : menuItemLineStyle4.setSelected(true); break;
				case 5 : menuItemMoreLines.setSelected(true); break;
			} // switch.
		} catch (Exception exception) {} // try & catch.
	} // setSelectedIndex().

	public byte getSelectedIndex()
	{
		return lineStyleIndex;
	} // getSelectedIndex().

	/**
	 * Maps the clicked item to an index and a command: the four widths give 0 to 3 with LINE,
	 * while no-line and more-lines both give -1 with NO_LINE or MORE_LINES. A source that matches
	 * none leaves both fields unchanged, but listeners are still notified.
	 */
	public void actionPerformed(ActionEvent ae)
	{
		// 선 없음 메뉴 아이템인 경우.
		if (ae.getSource() == menuItemNoLine)
		{
			lineStyleIndex = -1;
			command = NO_LINE;

		} else if (ae.getSource() == menuItemLineStyle1)						// 선 1.
		{
			lineStyleIndex = 0;
			command = LINE;
		} else if (ae.getSource() == menuItemLineStyle2)						// 선 2.
		{
			lineStyleIndex = 1;
			command = LINE;
		} else if (ae.getSource() == menuItemLineStyle3)						// 선 3.
		{
			lineStyleIndex = 2;
			command = LINE;
		} else if (ae.getSource() == menuItemLineStyle4)						// 선 4.
		{
			lineStyleIndex = 3;
			command = LINE;
		} else if (ae.getSource() == menuItemMoreLines)							// 다른 선.
		{
			lineStyleIndex = -1;
			command = MORE_LINES;
		} // if.

		// 버튼이 클릭되었으므로, 버튼이 가지는 리스너들을 호출한다.
		notifyActionListeners();
	} // actionPerformed().

	/**
	 * Adds each radio item to the group and to the popup, so only one width stays checked and
	 * clicks come back to actionPerformed. An imageType of -1 means no icon. group must already
	 * exist, which mousePressed ensures by creating it before any item.
	 */
	public JRadioButtonMenuItem createRadioButtonMenuItem(
			String menuItemString, short imageType, char mnemonic)
	{
		JRadioButtonMenuItem createdMenuItem = new JRadioButtonMenuItem(menuItemString);
		createdMenuItem.setMnemonic(mnemonic);
		createdMenuItem.setOpaque(true);
		createdMenuItem.addActionListener(this);

		// 아이콘.
		if (imageType != -1)
		{
			createdMenuItem.setIcon(TUtil.getImageIcon(imageType));
		} // if.

		group.add(createdMenuItem);
		add(createdMenuItem);

		return createdMenuItem;
	} // createRadioButtonMenuItem().

	public void mousePressed(MouseEvent me)
	{
		// 처음 눌렸을 때 메뉴 아이템들을 생성한다.
		if (group == null)
		{
			// group doubles as the built-once flag: it is set before any item is made so
			// createRadioButtonMenuItem can add to it, and later presses skip this whole block.
			group = new ButtonGroup();

			// 리소스 번들을 적재한다.
			ResourceBundle bundle = org.openjoffice.util.ResourceBundle.getBundle (
					"com/dormedor/toolbar/bundle/DrawMenuBundle"
					, MainResource.getLocale());
			// 필요한 문자열들을 배열에 적재한다.
			String[] drawingString = (String[])	bundle.getObject("PictureDrawingSubMenu");

			// 선 없음 메뉴 아이템을 생성한다.
			menuItemNoLine = new JMenuItem(drawingString[3]);
			// The no-line item is a plain menu item outside the button group, so choosing it does
			// not uncheck a width item.
			menuItemNoLine.addActionListener(this);
			add(menuItemNoLine);
			addSeparator();

			// 선 스타일 메뉴들을 생성한다. 
			menuItemLineStyle1 = createRadioButtonMenuItem(
					"0.25pt", (short) 3309, '_');

			menuItemLineStyle2 = createRadioButtonMenuItem(
					"1pt", (short) 3310, '_');

			menuItemLineStyle3 = createRadioButtonMenuItem(
					"3pt", (short) 3311, '_');

			menuItemLineStyle4 = createRadioButtonMenuItem(
					"6pt", (short) 3312, '_');

			// 다른 선들 메뉴 아이템을 생성한다.
			menuItemMoreLines = new JMenuItem(drawingString[4]);
			menuItemMoreLines.addActionListener(this);
			addSeparator();
			add(menuItemMoreLines);
		} // if.

		// Runs after the lazy build so the items are in place before the inherited press handling.
		super.mousePressed(me);
	} // mousePressed().
} // class LineStylePopupButton.
