package com.dormedor.plaf.motif;

import com.dormedor.plaf.TScrollBarToolTipSupport;

import java.awt.event.MouseEvent;

import javax.swing.JComponent;
import javax.swing.plaf.ComponentUI;
import javax.swing.plaf.basic.BasicScrollBarUI;

/**
 * Scroll bar delegate of TScrollBar for the Motif look and feel. Its track listener shows the value
 * tooltip while the thumb is dragged.
 */
public class TMotifScrollBarUI extends BasicScrollBarUI
{
	private TScrollBarToolTipSupport toolTipSupport = new TScrollBarToolTipSupport();

	public TMotifScrollBarUI()
	{
		super();
	}

	public static ComponentUI createUI(JComponent c)
	{
		return new TMotifScrollBarUI();
	}

	protected TrackListener createTrackListener()
	{
		return new TTrackListener();
	}

	protected class TTrackListener extends TrackListener
	{
		public void mousePressed(MouseEvent e)
		{
			super.mousePressed(e);
			toolTipSupport.thumbPressed(scrollbar, e, isDragging);
		}

		public void mouseDragged(MouseEvent e)
		{
			super.mouseDragged(e);
			toolTipSupport.thumbDragged(scrollbar, e);
		}

		public void mouseReleased(MouseEvent e)
		{
			super.mouseReleased(e);
			toolTipSupport.thumbReleased(scrollbar, e);
		}
	}
}
