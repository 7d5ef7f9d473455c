/*
 * AWT event that carries only its source, using the event id held in ID.
 */
package com.dormedor.event;

import java.awt.AWTEvent;

public class RequestStatusEvent extends AWTEvent {

	static int ID = 2000;
	
	public RequestStatusEvent(Object source)
	{
		super(source, ID);
	}
}
