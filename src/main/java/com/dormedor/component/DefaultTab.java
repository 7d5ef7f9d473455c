package com.dormedor.component;

import java.awt.Color;

/**
 * A plain Tab: every property is a field. Numbered tabs get the default name "Sheet" + n.
 */
public class DefaultTab implements Tab {
	private String name;
	private boolean selected = false;
	private boolean hidden = false;
	private int x;
	private int width;
	private int height;
	private Color color;

	public DefaultTab() {
	}

	public DefaultTab(int n) {
		name = "Sheet" + n;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getName() {
		return name;
	}

	public boolean isSelected() {
		return selected;
	}

	public void setSelected(boolean isBool) {
		selected = isBool;
	}

	public void setHide(boolean b) {
		hidden = b;
	}

	public void hide() {
		hidden = true;
	}

	public void show() {
		hidden = false;
	}

	public boolean isHidden() {
		return hidden;
	}

	public void setX(int x) {
		this.x = x;
	}

	public void setWidth(int w) {
		width = w;
	}

	public void setHeight(int h) {
		height = h;
	}

	public int getX() {
		return x;
	}

	public int getWidth() {
		return width;
	}

	public int getHeight() {
		return height;
	}

	/**
	 * The right edge is outside: x 10 and width 50 contain 10..59.
	 */
	public boolean contains(int x) {
		return getX() <= x && x < getX() + getWidth();
	}

	/**
	 * Copies every field, whether or not the copy is a duplicate.
	 */
	public Tab getClone(boolean isDuplicate) {
		DefaultTab tab = new DefaultTab();
		tab.name = name;
		tab.selected = selected;
		tab.hidden = hidden;
		tab.x = x;
		tab.width = width;
		tab.height = height;
		tab.color = color;
		return tab;
	}

	public Color getColor() {
		return color;
	}

	public void setColor(Color color) {
		this.color = color;
	}

	public boolean isEmpty() {
		return true;
	}
}
