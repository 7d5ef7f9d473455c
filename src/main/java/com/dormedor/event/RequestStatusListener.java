/*
 * A callback that gets RequestStatusEvent notifications through requestGained.
 */
package com.dormedor.event;

public interface RequestStatusListener
{
	public void requestGained(RequestStatusEvent e);
}
