/*
 * AWT event raised by a SICCSpindle, with fixed id 2000, carrying a float value that getValue
 * returns unchanged.
 */
package com.dormedor.event;

import com.dormedor.component.SICCSpindle;

import java.awt.AWTEvent;

public class SICCSpindleValueChangeEvent extends AWTEvent {

	private float value;
	
	public SICCSpindleValueChangeEvent(SICCSpindle source,float value){
		super(source,2000);
		this.value = value;
	}

	public float getValue() {
		return value;
	}
}
