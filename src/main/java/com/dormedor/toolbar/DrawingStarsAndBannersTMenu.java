package com.dormedor.toolbar;

import com.dormedor.component.TMenu;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/** Menu that shows a DrawingStarsAndBannersPanel as its popup.
 */
public class DrawingStarsAndBannersTMenu extends TMenu implements ActionListener
{
	/**
	 * Null until the popup is first shown, so getShapeType works only after that.
	 */
	public DrawingStarsAndBannersPanel drawStarsAndBannersPopupPanel;

	/** @return int: Return StarsAndBanners shape type user selected. */
	public int getShapeType()
	{
		return drawStarsAndBannersPopupPanel.getShapeType();
	}

	/** @param ActionEvent ev;
	 *  Make a callback.
	 */
	public void actionPerformed(ActionEvent ev)
	{
		command = ev.getActionCommand();
		notifyActionListeners();
	}

	/** Change menu's various components as a present locale.*/
	public void changeMenuText()
	{
		if (drawStarsAndBannersPopupPanel != null)
		{
			drawStarsAndBannersPopupPanel.changeMenuText();
		}
	}

	/** Set UI delegate to current look and setting. */
	public void updateUI()
	{
		if (drawStarsAndBannersPopupPanel != null)
		{
			drawStarsAndBannersPopupPanel.updateUI();
		}
		super.updateUI();
	}

	private boolean isEnabled = true;

	/** Set this menu enabled.
	 *  @param boolean b: If true then enabled, if false disabled
	 *  Enables the popup panel, or keeps the flag until it is created.
	 */
	public void setEnabled(boolean b)
	{
		// Once the panel exists it holds the state and the flag is no longer updated; before that,
		// the flag is applied when the panel is created.
		if (drawStarsAndBannersPopupPanel != null)
		{
			drawStarsAndBannersPopupPanel.setEnabled(b);
		}
		else
		{
			isEnabled = b;
		}
	}

	/** Create the popup panel on first show.
	 */
	public void setPopupMenuVisible(boolean b)
	{
		// Built before super.setPopupMenuVisible so the panel is already in the popup when it
		// opens.
		if (drawStarsAndBannersPopupPanel == null)
		{
			drawStarsAndBannersPopupPanel = new DrawingStarsAndBannersPanel();
			drawStarsAndBannersPopupPanel.addActionListener(this);
			
			add(drawStarsAndBannersPopupPanel);
			drawStarsAndBannersPopupPanel.changeMenuText();
			drawStarsAndBannersPopupPanel.setEnabled(isEnabled);
		}

		super.setPopupMenuVisible(b);
	}
}
