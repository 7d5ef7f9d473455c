/*
 * Declares the same valueChanged signature as SICCSpindleValueChangeListener, but as a separate
 * type, so implementing one does not satisfy the other.
 */
package com.dormedor.event;

import java.util.EventListener;

public interface SICCSpindleValueChangeListner extends EventListener {

	public void valueChanged(SICCSpindleValueChangeEvent e);
}
