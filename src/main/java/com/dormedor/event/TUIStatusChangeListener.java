/*
 * A callback that gets TUIStatusChangeEvent notifications through statusChangedGained.
 */
package com.dormedor.event;

public interface TUIStatusChangeListener
{
	public void statusChangedGained(TUIStatusChangeEvent evt);
}
