package com.dormedor.component;

import com.dormedor.event.ToolTipValueChangeEvent;

import java.awt.Color;
import java.awt.Point;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.JWindow;
import javax.swing.UIManager;

/**
 * Shows the value tooltip of a header resize in a small heavyweight window, so it can lie over
 * any component. This is not javax.swing.ToolTipManager.
 */
public class ToolTipManager
{
	private static ToolTipManager manager;

	private JWindow window;
	private JLabel label;

	private ToolTipManager()
	{
	}

	public static synchronized ToolTipManager getManager()
	{
		if (manager == null)
			manager = new ToolTipManager();
		return manager;
	}

	/**
	 * Type 0 shows the text at the event's screen location, type 1 changes the text of the shown
	 * tooltip, type 2 hides it.
	 */
	public void showToolTip(ToolTipValueChangeEvent e)
	{
		switch (e.getType())
		{
			case 0:
				if (window == null)
					createWindow();
				label.setText(e.getText());
				window.pack();
				Point p = e.getLocation();
				if (p != null)
					window.setLocation(p.x, p.y);
				window.setVisible(true);
				break;
			case 1:
				if (window != null)
				{
					label.setText(e.getText());
					window.pack();
				}
				break;
			case 2:
				if (window != null)
					window.setVisible(false);
				break;
		}
	}

	private void createWindow()
	{
		window = new JWindow();
		window.setFocusableWindowState(false);
		label = new JLabel();
		label.setOpaque(true);
		Color fore = UIManager.getColor("ToolTip.foreground");
		label.setBackground(UIManager.getColor("ToolTip.background"));
		label.setForeground(fore);
		label.setFont(UIManager.getFont("ToolTip.font"));
		label.setBorder(BorderFactory.createCompoundBorder(
				BorderFactory.createLineBorder(fore == null ? Color.black : fore),
				BorderFactory.createEmptyBorder(0, 2, 0, 2)));
		window.getContentPane().add(label);
	}
}
