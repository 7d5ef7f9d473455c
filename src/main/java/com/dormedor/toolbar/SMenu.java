/*
 * Makes a menu that behaves like a flat toolbar button by listening to its own mouse and menu
 * events. It switches between an empty 2-pixel border, a raised bevel on hover and a lowered bevel
 * when pressed or while its popup is open. The type, fixed by the constructor used, and the mode,
 * supplied by the caller, together choose the paintComponent branch: icon-only button mode, menu
 * mode with a hover highlight, or plain inherited painting. The bevel colours come from the
 * background, so updateUI rebuilds them. Action listeners receive actionCommand only through the
 * protected notifyListeners, which this class never calls itself.
 */
package com.dormedor.toolbar;

import com.dormedor.component.TMenu;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.util.Enumeration;
import java.util.Vector;

import javax.swing.Icon;
import javax.swing.UIManager;
import javax.swing.border.BevelBorder;
import javax.swing.border.Border;
import javax.swing.border.EmptyBorder;
import javax.swing.event.MenuEvent;
import javax.swing.event.MenuListener;

public class SMenu extends TMenu implements MouseListener, MenuListener
{
	// 돌출 경계선.
	private Border raisedBorder = new BevelBorder(
		BevelBorder.RAISED
		, Color.white
		, getBackground()
		, Color.darkGray
		, getBackground());

	// 함몰 경계선.
	private Border loweredBorder = new BevelBorder(
		BevelBorder.LOWERED
		, Color.white
		, getBackground()
		, Color.darkGray
		, getBackground());

	// 여백.
	private Border noneBorder =
		new EmptyBorder(2, 2, 2, 2);

	// 아이콘.
	Icon icon;

	// 버튼 타입.
	public static final byte NOT_YET = 0;
	public static final byte ICON_TYPE = 1;
	public static final byte TITLE_TYPE = 2;
	public static final byte COMBINE_TYPE = 3;
	// 버튼 모드.
	public static final byte BUTTON_MODE = 1;
	public static final byte MENU_MODE = 2;

	// 타입.
	private byte type;
	// 버튼 모드여부.
	private byte mode;
	// 마우스가 메뉴 안에 있는지 여부.
	private boolean isIn = false;

	private Vector listeners = new Vector();
	protected String actionCommand;

	/* 생성자 */
	public SMenu()
	{
		// NOT_YET matches neither BUTTON_MODE nor MENU_MODE, so this menu gets a lowered bevel
		// only while its popup is open and always paints through the inherited path.
		mode = NOT_YET;
		type = NOT_YET;

		construct();
	} // constructor().

	public SMenu(String title, byte mode)
	{
		super(title);

		this.mode = mode;
		type = TITLE_TYPE;

		construct();
	} // constructor().

	public SMenu(String title, boolean isMenuBar, byte mode)
	{
		super(title, isMenuBar);

		this.mode = mode;
		type = TITLE_TYPE;

		construct();
	}

	/**
	 * Uses the no-argument super constructor and sets the icon afterwards; with BUTTON_MODE,
	 * ICON_TYPE selects the centred-icon painting branch.
	 */
	public SMenu(Icon icon, byte mode)
	{
		setIcon(icon);

		this.mode = mode;
		type = ICON_TYPE;

		construct();
	}

	public SMenu(Icon icon, String title, byte mode)
	{
		super(title);

		setIcon(icon);
		this.mode = mode;
		type = COMBINE_TYPE;

		construct();
	}

	/**
	 * Shared by every constructor; registering itself as mouse and menu listener is what drives
	 * all the border changes below, and each instance starts with the empty border.
	 */
	private void construct()
	{
		// 이 버튼은 투명할 수 없다.
		setOpaque(true);

		addMenuListener(this);
		addMouseListener(this);

		setBorder(noneBorder);
	} // construct().

	/**
	 * Each mouse handler first forces the lowered border while the popup is open and stops there.
	 * A disabled menu keeps whatever border it has. Only BUTTON_MODE shows the pressed bevel.
	 */
	public void mousePressed(MouseEvent e)
	{
		if (isPopupMenuVisible())
		{
			setBorder(loweredBorder);
			return;

		} else if (!isEnabled())
		{
			return;
		} // if.

		if (mode == BUTTON_MODE)
		{
			setBorder(loweredBorder);
		} // if.
	} // mousePressed().

	public void mouseReleased(MouseEvent e)
	{
		if (isPopupMenuVisible())
		{
			setBorder(loweredBorder);
			return;

		} else if (!isEnabled())
		{
			return;
		} // if.

		// Release resets to the empty border in every mode, even with the pointer still inside, so
		// the hover bevel returns only on the next entry.
		setBorder(noneBorder);
	} // mouseReleased().

	public void mouseClicked(MouseEvent e) {}

	public void mouseEntered(MouseEvent e)
	{
		if (isPopupMenuVisible())
		{
			setBorder(loweredBorder);
			return;

		} else if (!isEnabled())
		{
			return;
		} // if.

		// In button mode, hover shows the raised bevel; any other mode only records isIn, which
		// paintComponent reads for the menu-mode highlight.
		if (mode == BUTTON_MODE)
		{
			setBorder(raisedBorder);
		} else
		{
			isIn = true;
		} // if.
	} // mouseEntered().

	public void mouseExited(MouseEvent e)
	{
		if (isPopupMenuVisible())
		{
			setBorder(loweredBorder);
			return;

		} else if (!isEnabled())
		{
			return;
		} // if.

		setBorder(noneBorder);
		// Cleared only when enabled and the popup is closed, so the next menu-mode paint uses the
		// plain background branch.
		isIn = false;
	} // mouseExited().

	/**
	 * Without an icon, inherited painting is used unchanged. The icon-only button branch paints
	 * everything itself and never calls the inherited painter. Menu mode paints its background
	 * first and then lets the inherited painter draw on top.
	 */
	public void paintComponent(Graphics g)
	{
		// 아이콘이 없는 경우.
		if(getIcon() == null)
		{
			super.paintComponent(g);
			return;
		} // if.

		// 아이콘이 있는 경우.
		// 아이콘을 가운데에 그리기 위한 좌표.
		int startX, startY;
		// 아이콘만 생성된 경우.
		if (type == ICON_TYPE && mode == BUTTON_MODE)
		{
			// 정사각형 또는 장방향.
			startX = (this.getWidth() - getIcon().getIconWidth()) / 2;
			// Both offsets centre the icon: for example, height 22 with an icon height of 16 gives
			// startY (22 - 16) / 2 = 3, and an odd gap rounds down.
			startY = (this.getHeight() - getIcon().getIconHeight()) / 2;

			if(!isEnabled())
			{
				g.setColor(UIManager.getColor("Button.background"));
				g.fillRect(0, 0, getWidth(), getHeight());
				getIcon().paintIcon(this, g, startX, startY);

				// 비활성 상태를 나타내기 위해 아이콘 위에 격자 점을 찍는다.
				boolean tab = true;
				// Rows alternate between dots on odd and even columns, forming a checkerboard in
				// the Button.background colour still set on g, which masks every other icon pixel.
				// The bounds are inclusive, so the pattern reaches one pixel past the icon edge.
				for(int y = startY; y <= startY + getIcon().getIconHeight(); y++)
				{
					if(tab)
					{
						tab = false;
						for (int x = startX; x <= startX + getIcon().getIconWidth(); x+= 2)
						{
							g.drawLine(x + 1, y, x + 1, y);
						} // for.

					} else
					{
						tab = true;
						for (int x = startX; x <= startX + getIcon().getIconWidth(); x += 2)
						{
							g.drawLine(x, y, x, y);
						} // for.
					} // if.
				} // for.
				return;

			} else
			{
				g.setColor(UIManager.getColor("Button.background"));
				g.fillRect(0, 0, getWidth(), getHeight());
				getIcon().paintIcon(this, g, startX, startY);
			} // if.

		} else if (mode == MENU_MODE)
		{
			// Inside: a top line, a selection band covering y 1 to height - 2, and a bottom line.
			// Outside: a left edge line and a fill from (1,1). The previous colour is restored so
			// the inherited painting that follows starts from it.
			if (isIn)
			{
				Color backupColor = g.getColor();

				g.setColor(UIManager.getColor("Menu.acceleratorForeground"));
				g.drawLine(0, 0, this.getWidth(), 0);

				g.setColor(UIManager.getColor("Menu.selectionBackground"));
				g.fillRect(0, 1, this.getWidth(), this.getHeight() - 2);

				g.setColor(UIManager.getColor("Separator.highlight"));
				g.drawLine(0, this.getHeight() - 1, this.getWidth(), this.getHeight() - 1);

				g.setColor(backupColor);
			} else
			{
				Color backupColor = g.getColor();

				g.setColor(UIManager.getColor("Separator.highlight"));
				g.drawLine(0, 0, 0, this.getHeight());

				g.setColor(UIManager.getColor("Menu.background"));
				g.fillRect(1, 1, this.getWidth() - 1, this.getHeight() - 1);

				g.setColor(backupColor);
			} // if.

			super.paintComponent(g);
		} else
		{
			super.paintComponent(g);
		} // if.
	} // paintComponent().

	/**
	 * The bevels capture getBackground when they are built, so they are remade after the
	 * look-and-feel refresh; the installed border is replaced only at the next mouse or menu
	 * event.
	 */
	public void updateUI()
	{
		super.updateUI();

		updateBorder();
	} // updateUI().

	private void updateBorder()
	{
		raisedBorder = new BevelBorder(
			BevelBorder.RAISED
			, Color.white
			, getBackground()
			, Color.darkGray
			, getBackground());

		loweredBorder = new BevelBorder(
			BevelBorder.LOWERED
			, Color.white
			, getBackground()
			, Color.darkGray
			, getBackground());
	} // updateBorder().

	public void menuCanceled(MenuEvent e) {}

	/**
	 * Closing the popup is what clears the lowered border held while it was open; the repaint
	 * shows the flat state.
	 */
	public void menuDeselected(MenuEvent e)
	{
		setBorder(noneBorder);
		this.repaint();
	}

	public void menuSelected(MenuEvent e) {}

	/**
	 * Duplicates are skipped by equals, so each listener is called once per notification.
	 */
	public void addActionListener(ActionListener listener)
	{
		if(!listeners.contains(listener))
		{
			listeners.addElement(listener);
		} // if.
	} // addActionListener().

	public void removeActionListener(ActionListener listener)
	{
		listeners.removeElement(listener);
	} // removeActionListener().

	// 명령이 내려왔을때, 버튼이 가지는 리스너들을 호출한다.
	protected void notifyListeners()
	{
		// Sends actionCommand as it stands when called; dispatch runs over a copy so listeners can
		// modify the list.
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
} // class SMenu.
