/*
 * Callback contract for receiving SICInputList selection changes.
 */
package jchart.ui.component;

import java.util.EventListener;

public interface SICInputListChangeListener extends EventListener {
 
	public void SelectValueChanged(SICInputListChangeEvent e);
}
