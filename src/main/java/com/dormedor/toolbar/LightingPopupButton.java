package com.dormedor.toolbar;

import com.dormedor.TUtil;
import com.dormedor.component.BasicPopupButton;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseEvent;

/** Popup button that shows a LightingPanel when pressed.
 */
public class LightingPopupButton extends BasicPopupButton implements ActionListener
{
	/**
	 * Null until the first press creates it.
	 */
	private LightingPanel lightingPanel;

	/** Constructor. */
	public LightingPopupButton()
	{
		this.setIcon(TUtil.getImageIcon((short) 3403));
	}

	/** Set selected lighting index.( is set on toolbar. ) */
	public void setLightingIndex(int index)
	{
		// Before the first press the index is dropped, not kept for later.
		if (lightingPanel != null)
		{
			lightingPanel.setSelectedLightingType(index);
		}
	}

	/** get selected lighting index.( is set on toolbar. ) */
	public int getLightingIndex()
	{
		// Valid only after the first press has created the panel.
		return this.lightingPanel.getLightingType();
	}

	/** Get selected lighting index.( This index is set at this panel. )*/
	public int getLightingTypeIndex()
	{
		return this.lightingPanel.getLightingType();
	}

	/** CallListener. */
	public void actionPerformed(ActionEvent ev)
	{
		// Forwards the panel's event without copying its command.
		notifyActionListeners();
	}

	/** Change menu's various components as a present locale.*/
	public void changeMenuText()
	{
	}

	/** Set UI delegate to current look and setting. */
	public void updateUI()
	{
		if (lightingPanel != null)
		{
			lightingPanel.updateUI();
		}
		super.updateUI();
	}

	/** Create the lighting panel on first press, then show it.
	 */
	public void mousePressed(MouseEvent ev)
	{
		if (lightingPanel == null)
		{
			lightingPanel = new LightingPanel();
			lightingPanel.addActionListener(this);
			// Added once; later presses reuse the same panel, so its selection persists.
			add(lightingPanel);
		}
		super.mousePressed(ev);
	}
}
