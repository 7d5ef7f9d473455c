package com.dormedor.component;

import javax.swing.Icon;
import javax.swing.JButton;

/**
 * The command button of the dialogs (OK, Cancel and the like). Dialogs recognise it with
 * instanceof, so Enter clicks the focused TCButton, and RDialog hooks its focus listeners on it.
 */
public class TCButton extends JButton
{
	public TCButton()
	{
		super();
	}

	public TCButton(String text)
	{
		super(text);
	}

	public TCButton(Icon icon)
	{
		super(icon);
	}
}
