package com.dormedor.toolbar;

import com.dormedor.TUtil;
import com.dormedor.component.BasicPopupButton;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseEvent;

/** Popup button that shows a DrawingStarsAndBannersPanel when pressed.
 */
public class DrawingStarsAndBannersPopupButton extends BasicPopupButton implements ActionListener
{
	/**
	 * Null until the first press creates it, so getShapeType works only after that press.
	 */
	public DrawingStarsAndBannersPanel drawStarsAndBannersPopupPanel;

	public DrawingStarsAndBannersPopupButton()
	{
		this.setIcon(TUtil.getImageIcon((short) 3116));
	}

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
		// Copies the panel's command so listeners of this button receive the same command.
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

	/**
	 * Kept so a panel created after setEnabled(false) still starts disabled.
	 */
	private boolean isEnabled = true;

	/** Set the popup panel enabled.
	 *  The flag is kept for a panel created later.
	 */
	public void setEnabled(boolean b)
	{
		isEnabled = b;

		if (drawStarsAndBannersPopupPanel != null)
		{
			drawStarsAndBannersPopupPanel.setEnabled(b);
		}
	}

	/** Create the popup panel on first press, then show it.
	 */
	public void mousePressed(MouseEvent ev)
	{
		if (drawStarsAndBannersPopupPanel == null)
		{
			drawStarsAndBannersPopupPanel = new DrawingStarsAndBannersPanel();
			drawStarsAndBannersPopupPanel.addActionListener(this);
			
			add(drawStarsAndBannersPopupPanel);
			drawStarsAndBannersPopupPanel.changeMenuText();

			
			if (!isEnabled)
			{
				drawStarsAndBannersPopupPanel.setEnabled(false);
			}
		}
	
		// While enabled, every press re-applies isPanelUsed, so the panel can be off although the
		// button itself is enabled.
		if (isEnabled)
		{
			drawStarsAndBannersPopupPanel.setEnabled(isPanelUsed);
		}
		super.mousePressed(ev);
	}


	/** Set this button enabled.
	 */
	public void setEnabledPopupButton(boolean enabled)
	{
		// Enables the button itself; setEnabled above only reaches the popup panel.
		super.setEnabled(enabled);
	}

	private boolean isPanelUsed = true;

	public void setIsPanelUsed(boolean isUsed)
	{
		isPanelUsed = isUsed;
	}

	public boolean isPanelUsed()
	{
		return isPanelUsed;
	}
}
