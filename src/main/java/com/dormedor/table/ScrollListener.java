package com.dormedor.table;

import java.util.EventListener;

/**
 * INTERFACE FOR SCROLL LISTENER
 */
public interface ScrollListener extends EventListener {

	/**
	 * ACTION NOTIFICATION
	 */
	public void scrollPerformed(ScrollEvent event);
}
