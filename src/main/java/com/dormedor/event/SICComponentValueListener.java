/*
 * A callback that gets SICComponentValueEvent notifications through sicComponentValueChanged.
 */
package com.dormedor.event;

import java.util.EventListener;

public interface SICComponentValueListener extends EventListener {

	public void sicComponentValueChanged(SICComponentValueEvent e);
	
}
