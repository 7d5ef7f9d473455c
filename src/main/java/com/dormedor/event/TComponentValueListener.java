/*
 * A callback that gets TComponentValueEvent notifications through tComponentValueChanged.
 */
package com.dormedor.event;

import java.util.EventListener;

public interface TComponentValueListener extends EventListener {

	public void tComponentValueChanged(TComponentValueEvent e);

}
