/*
 * Exercises the pattern tab and its preview panel, which edit a working ShapeStyle. The tab's
 * border and area buttons change that copy while the style passed in stays as it was. A line
 * switched off and back on regains its colour, width and dash. The area type follows whether the
 * back colour differs from the style's own or a fill effect is set.
 */
package jchart.ui.component;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.awt.Color;

import jchart.shapestyle.FillEffect;
import jchart.shapestyle.ShapeStyle;
import jchart.ui.tab.PatternTab;

import org.junit.Test;

/**
 * The pattern tab's working style: what the border and area choices make of it.
 */
public class ShapeStylePreviewPanelTest
{
	@Test
	public void patternTabReturnsTheEditedCopy()
	{
		ShapeStyle style = new ShapeStyle(Color.white, Color.black);
		style.setFillColor(Color.red);
		style.setAreaType(ShapeStyle.CUSTOM);
		style.setLineType(ShapeStyle.NONE);
		PatternTab tab = new PatternTab((byte) 1);
		tab.initializeDialogTab(style);
		// the area radio follows the area type, not the line type
		assertFalse(tab.getInteriorPanel().radioButtonAreaEmpty.isSelected());

		// Auto border brings back a line in the style's line colour, black, though the given style
		// had none; Empty area makes the area none.
		tab.getBorderPanel().radioButtonBorderAuto.doClick();
		tab.getInteriorPanel().radioButtonAreaEmpty.doClick();
		ShapeStyle edited = tab.getShapeStyle();

		assertFalse(edited.isNoneLine());
		assertEquals(Color.black, edited.getLineColor());
		assertTrue(edited.isNoneArea());
		// Cancel keeps the element's own style
		assertTrue(style.isNoneLine());
		assertEquals(Color.red, style.getFillColor());
	}

	@Test
	public void lineComesBackAfterNone()
	{
		ShapeStyle style = new ShapeStyle(Color.white, Color.blue, ShapeStyle.DASHSTYLE_DASH, ShapeStyle.LINEWIDTH_300);
		ShapeStylePreviewPanel preview = new ShapeStylePreviewPanel((byte) 0);
		preview.setShapeStyle(style);
		// Switching the line off and then to custom must restore the colour, dash and 3-point
		// width set at construction.
		preview.setNoneLine();
		assertTrue(preview.getShapeStyle().isNoneLine());

		preview.setCustomLine();
		ShapeStyle edited = preview.getShapeStyle();
		assertEquals(ShapeStyle.CUSTOM, edited.getLineType());
		assertEquals(Color.blue, edited.getLineColor());
		assertEquals(3f, edited.getLineWidth(), 0);
		assertEquals(ShapeStyle.DASHSTYLE_DASH, edited.getLineDashStyle());
	}

	@Test
	public void areaFollowsTheColourAndFillEffect()
	{
		ShapeStylePreviewPanel preview = new ShapeStylePreviewPanel((byte) 1);
		preview.setShapeStyle(new ShapeStyle(Color.yellow, Color.black));
		// Green differs from the style's yellow, so the area becomes custom; going back to yellow
		// makes it auto again.
		preview.setBackColor(Color.green);
		assertEquals(ShapeStyle.CUSTOM, preview.getShapeStyle().getAreaType());
		preview.setBackColor(Color.yellow);
		assertEquals(ShapeStyle.AUTO, preview.getShapeStyle().getAreaType());

		FillEffect effect = new FillEffect();
		effect.setFillEffectType((byte) 1);
		// With no back colour, the fill effect of type 1 alone makes the area custom rather than
		// none.
		preview.setBackColor(null);
		preview.setFillEffect(effect);
		ShapeStyle edited = preview.getShapeStyle();
		assertEquals(ShapeStyle.CUSTOM, edited.getAreaType());
		assertEquals(1, edited.getFillEffectType());
		assertFalse(edited.isNoneArea());

		// a plain colour drops the effect
		preview.setBackColor(Color.green);
		assertNull(preview.getFillEffect());
		assertEquals(0, preview.getShapeStyle().getFillEffectType());
	}
}
