/*
 * Public holder of two colors and an integer fill type.
 */
package com.dormedor.datatransfer.meta;

import java.awt.Color;

/**
 * 填充效果的Bean
 *
 */
public class MetaFillEffects {

	public Color forColor;
	
	public Color backColor;
	
	public int fillEffectsType;
}
