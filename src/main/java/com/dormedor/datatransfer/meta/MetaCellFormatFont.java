/*
 * Public holder of a font name and an integer font size.
 */
package com.dormedor.datatransfer.meta;

/**
 * 字体格式的实体Bean
 */
public class MetaCellFormatFont {

	public String fontName;
	
	public int fontSize;
}
