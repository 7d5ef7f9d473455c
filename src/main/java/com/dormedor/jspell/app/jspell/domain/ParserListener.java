package com.dormedor.jspell.app.jspell.domain;

/**
 * Simple interface for parser listener
 * 
 */
public interface ParserListener 
{
	/**
	 * Called when a parser has completed.
	 */
	public void parseComplete(); 
}
