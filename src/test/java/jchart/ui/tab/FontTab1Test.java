package jchart.ui.tab;

import static org.junit.Assert.assertEquals;

import java.util.Locale;

import jchart.editor.AStylePart;
import jchart.editor.AStyleParts;

import org.junit.Test;

/**
 * The font tab of the axis, title, legend item and data table dialogs, which keep their tab
 * between openings.
 */
public class FontTab1Test
{
	@Test
	public void boldTextOpenedAfterItalicTextStaysBold()
	{
		AStyleParts italic = new AStyleParts(new AStylePart(0, 2));
		italic.setFontItalic(true);
		AStyleParts bold = new AStyleParts(new AStylePart(0, 2));
		bold.setFontBold(true);

		FontTab1 tab = new FontTab1(Locale.ENGLISH);
		tab.initializeDialogTab(italic);
		tab.initializeDialogTab(bold);

		assertEquals(1, bold.getFontStyle());
	}
}
