/*
 * A callback that gets SICCSpindleValueChangeEvent notifications through valueChanged.
 */
package com.dormedor.event;

import java.util.EventListener;

public interface SICCSpindleValueChangeListener extends EventListener {

	public void valueChanged(SICCSpindleValueChangeEvent e);
	
}
