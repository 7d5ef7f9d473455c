package com.dormedor.plaf;

import com.dormedor.component.TScrollBar;

import java.awt.event.MouseEvent;

import javax.swing.JScrollBar;

/**
 * The value tooltip of TScrollBar, driven by the track listeners of the T*ScrollBarUI delegates:
 * a press on the thumb shows it with the converted value, dragging the thumb updates its text and
 * position, and the release hides it. Scroll bars other than TScrollBar, or without an installed
 * tooltip, are left alone.
 */
public class TScrollBarToolTipSupport
{
	private boolean isShowing = false;

	/**
	 * Called after the track listener has handled the press; onThumb tells whether the press
	 * started a thumb drag.
	 */
	public void thumbPressed(JScrollBar scrollbar, MouseEvent e, boolean onThumb)
	{
		if (!onThumb || !(scrollbar instanceof TScrollBar))
			return;
		TScrollBar sb = (TScrollBar) scrollbar;
		if (!sb.isEnabledToolTip)
			return;
		sb.showToolTip(e.getX(), e.getY());
		sb.setToolTipText(sb.valueConverter.convert(sb.getValue()));
		isShowing = true;
	}

	public void thumbDragged(JScrollBar scrollbar, MouseEvent e)
	{
		if (!isShowing)
			return;
		TScrollBar sb = (TScrollBar) scrollbar;
		sb.setToolTipText(sb.valueConverter.convert(sb.getValue()));
		sb.showToolTip(e.getX(), e.getY());
	}

	public void thumbReleased(JScrollBar scrollbar, MouseEvent e)
	{
		if (!isShowing)
			return;
		isShowing = false;
		((TScrollBar) scrollbar).hideToolTip();
	}
}
