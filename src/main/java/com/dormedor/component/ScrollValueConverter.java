package com.dormedor.component;

/**
 * Turns a scroll-bar value into the text of its value tooltip ("Row : 12").
 */
public abstract class ScrollValueConverter
{
	public abstract String convert(int number);
}
