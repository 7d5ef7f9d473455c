/*
 * Public border settings for six lines named by the field prefixes, each with a parallel color,
 * integer type and integer width.
 */
package com.dormedor.datatransfer.meta;

import java.awt.Color;

/**
 * 线效果的实体类
 *
 */
public class MetaLineEffects {

    public Color rightLineColor, leftLineColor, topLineColor, 
					bottomLineColor, LTRBLineColor, LBRTLineColor;

	public int rightLineType, leftLineType, topLineType, 
				bottomLineType, LTRBLineType, LBRTLineType;

	public int rightLineWidth, leftLineWidth, topLineWidth, 
			bottomLineWidth, LTRBLineWidth, LBRTLineWidth;
	
	
	
}
