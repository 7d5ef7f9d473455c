/*
 * AWT event with fixed id 1999 carrying an int state, shaped the same as SICComponentValueEvent.
 */
package com.dormedor.event;

import java.awt.AWTEvent;

public class TComponentValueEvent extends AWTEvent {

	public final static int SICCOMPONENT_VALUE_CHANGED = 0;
	int state;

	public TComponentValueEvent(Object source, int state) {
		super(source, 1999);
		this.state = state;
	}

	public int getState() {
		return state;
	}
}
