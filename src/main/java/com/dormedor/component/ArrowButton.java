package com.dormedor.component;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.Timer;
import javax.swing.plaf.basic.BasicArrowButton;

/**
 * Arrow button with auto-repeat. Its timer runs from mouse press to release, so listeners added to
 * getTimer() receive ticks (with the timer as source) while the button is held down. The first
 * tick comes after INITIAL_DELAY, longer than a click, then every REPEAT_DELAY.
 */
public class ArrowButton extends BasicArrowButton
{
	public static final int INITIAL_DELAY = 400;
	public static final int REPEAT_DELAY = 60;

	private Timer timer;

	public ArrowButton(int direction)
	{
		super(direction);
		timer = new Timer(REPEAT_DELAY, null);
		timer.setInitialDelay(INITIAL_DELAY);
		timer.setRepeats(true);
		addMouseListener(new MouseAdapter()
		{
			public void mousePressed(MouseEvent e)
			{
				if (isEnabled())
					timer.restart();
			}

			public void mouseReleased(MouseEvent e)
			{
				timer.stop();
			}
		});
	}

	public Timer getTimer()
	{
		return timer;
	}

	/**
	 * A button disabled while held stops repeating.
	 */
	public void setEnabled(boolean b)
	{
		super.setEnabled(b);
		if (!b && timer != null)
			timer.stop();
	}
}
