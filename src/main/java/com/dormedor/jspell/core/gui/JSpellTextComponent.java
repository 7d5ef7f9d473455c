/*
 * Contract for a text widget: its Frame and AWT TextComponent, getting and setting its text, and
 * selecting or clearing a range.
 */
package com.dormedor.jspell.core.gui;

import java.awt.Frame;
import java.awt.TextComponent;

public interface JSpellTextComponent
{
	public abstract Frame getFrame();
	
	public abstract TextComponent getTextComponent();
	
	public abstract String getText();
	
	public abstract void setText(String replacement);
	
	public abstract void select(int from, int to);
		
	public abstract void deselect();
	
}
