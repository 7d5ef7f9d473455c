/*
 * Callback for JSAEvent delivery; JSAAdapter implements it.
 */
package com.dormedor.jsa.event;

import java.util.EventListener;

public interface JSAEventListener extends EventListener {
	public void jsaEventCatched(JSAEvent e);
}
