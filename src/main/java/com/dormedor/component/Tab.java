/*
 * Describes one tab: its name, colour, selected and hidden state, and its horizontal position and
 * size. contains takes only an x coordinate, so hit tests run along the strip's axis.
 */
package com.dormedor.component;

import java.awt.Color;

public interface Tab {
	public void setName(String name);
	public String getName();
	public boolean isSelected();
	public void setSelected(boolean isBool);
	public void setHide(boolean b);
	public void hide();
	public void show();
	public boolean isHidden();
	public void setX(int x);
	public void setWidth(int w);
	public void setHeight(int h);
	public int getX();
	public int getWidth();
	public int getHeight();
	public boolean contains(int x);
	/**
	 * The flag chooses between a duplicate and a plain clone.
	 */
	public Tab getClone(boolean isDuplicate);
	public Color getColor();
	public void setColor(Color color);
	public boolean isEmpty();
}
