package jchart.ui.component.datasheet;

import java.awt.AWTEvent;

/**
 * Carries only its source; listeners get no other detail.
 */
public class DataSheetEvent extends AWTEvent {
	public DataSheetEvent(Object source) {
		// custom event id for datasheet events
		super(source, 1999);
	}
}
