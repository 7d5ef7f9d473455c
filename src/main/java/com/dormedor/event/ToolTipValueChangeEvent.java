package com.dormedor.event;

import java.awt.Point;

import javax.swing.event.ChangeEvent;

/**
 * Tells the tooltip of a header resize what to do: type 0 (press) shows text at the screen
 * location, type 1 (drag) changes the text, type 2 (release) hides it; the text is null on release.
 */
public class ToolTipValueChangeEvent extends ChangeEvent
{
	public static final byte PRESSED = 0;
	public static final byte DRAGGED = 1;
	public static final byte RELEASED = 2;

	private byte type;
	private String text;
	private Point location;

	public ToolTipValueChangeEvent(Object source, byte type, String text)
	{
		super(source);
		this.type = type;
		this.text = text;
	}

	/**
	 * Screen coordinates; set on press only.
	 */
	public void setLocation(int x, int y)
	{
		location = new Point(x, y);
	}

	public Point getLocation()
	{
		return location;
	}

	public byte getType()
	{
		return type;
	}

	public String getText()
	{
		return text;
	}
}
