/*
 * A callback that gets SICInputListChangeEvent notifications through SelectValueChanged.
 */
package com.dormedor.event;

import java.util.EventListener;

public interface SICInputListChangeListener extends EventListener {

	public void SelectValueChanged(SICInputListChangeEvent e);
	
}
