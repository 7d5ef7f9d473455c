/*
 * Event carrying the selected text from a SICInputList to its listeners.
 */
package jchart.ui.component;

import java.awt.AWTEvent;

public class SICInputListChangeEvent extends AWTEvent{
	private String selectValue;
	public SICInputListChangeEvent(SICInputList source, String value) {
		// Uses an id just above AWT's reserved range so it does not collide with built-in event
		// ids.
		super(source, AWTEvent.RESERVED_ID_MAX + 1);
		selectValue = value;
	}
	public String getSelectValue() {
		return selectValue;
	}
	public void setSelectValue(String value) {
		selectValue = value;
	}
}
