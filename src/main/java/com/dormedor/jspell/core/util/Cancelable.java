/*
 * Declares a single cancel() method for objects whose work can be cancelled.
 */
package com.dormedor.jspell.core.util;

public interface Cancelable
{
	public abstract void cancel();
}
