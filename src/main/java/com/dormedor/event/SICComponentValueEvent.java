/*
 * AWT event with fixed id 1999 carrying an int state; SICCOMPONENT_VALUE_CHANGED is the only state
 * constant defined.
 */
package com.dormedor.event;

import java.awt.AWTEvent;

public 	class SICComponentValueEvent extends AWTEvent {
	
	public final static int SICCOMPONENT_VALUE_CHANGED = 0;
	int state;

	public SICComponentValueEvent(Object source,int state)
	{
		super(source,1999);
		this.state = state;
	}

	public int getState() {
		return state;
	}

}
