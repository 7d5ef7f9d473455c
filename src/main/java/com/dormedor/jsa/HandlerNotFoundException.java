/*
 * A checked exception carrying only a message, so callers must catch or declare it.
 */
package com.dormedor.jsa;

public class HandlerNotFoundException extends Exception{
	public HandlerNotFoundException (String message) {
		super(message);
	}
}
