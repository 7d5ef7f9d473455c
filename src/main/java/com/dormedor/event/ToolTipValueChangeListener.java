/*
 * Adds a stateChanged overload taking ToolTipValueChangeEvent, so implementers must provide both
 * it and ChangeListener's stateChanged(ChangeEvent).
 */
package com.dormedor.event;

import javax.swing.event.ChangeListener;

public interface ToolTipValueChangeListener extends ChangeListener
{
	public void stateChanged(ToolTipValueChangeEvent e);
}
