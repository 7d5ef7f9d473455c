package jchart.ui.tab;

import java.awt.Dialog;
import java.awt.Window;

import javax.swing.SwingUtilities;
import javax.swing.Timer;

/**
 * Test helper: closes the modal message boxes a tab shows, and counts them.
 */
public class DialogCloser
{
	int closed;
	private final Timer timer = new Timer(50, e -> {
		for (Window w : Window.getWindows())
		{
			if (w instanceof Dialog && w.isShowing())
			{
				closed++;
				w.dispose();
			}
		}
	});

	public DialogCloser() { timer.start(); }

	/** Stops closing and returns how many were closed. */
	public int stop() throws Exception
	{
		SwingUtilities.invokeAndWait(() -> timer.stop());
		return closed;
	}
}
