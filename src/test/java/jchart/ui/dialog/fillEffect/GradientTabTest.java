package jchart.ui.dialog.fillEffect;

import static org.junit.Assert.assertEquals;

import java.awt.Color;
import java.awt.Frame;
import java.util.Locale;

import org.junit.After;
import org.junit.Test;

/**
 * The gradient tab shows a saved gradient as it was stored.
 */
public class GradientTabTest
{
	private final DialogFillEffects dialog = new DialogFillEffects(Locale.ENGLISH, (Frame) null);

	@After
	public void close()
	{
		dialog.dispose();
	}

	/** a one-colour gradient saved fully dark comes back with the slider at 0 */
	@Test
	public void oneColorDarkestKeepsItsBrightness()
	{
		// 205,105,55 darkened ten steps of a tenth each: 5,5,5, not black
		dialog.gradientTab.initConfig((byte) 2, new Color(205, 105, 55), new Color(5, 5, 5));
		assertEquals(0, dialog.gradientTab.scbBrightness.getValue());
		// OK stores the preview, so it must keep the saved end colour
		assertEquals(new Color(5, 5, 5), dialog.previewPanel.getForeColor());
	}

	/** a two-colour gradient shows its first colour on the first selector */
	@Test
	public void twoColorShowsBothColors()
	{
		dialog.gradientTab.initConfig((byte) 3, Color.red, Color.blue);
		assertEquals(Color.red, dialog.gradientTab.firstColorSelector.getBackColor());
		assertEquals(Color.blue, dialog.gradientTab.secondColorSelector.getBackColor());
	}
}
