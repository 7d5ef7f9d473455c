/*
 * Drives the alignment tabs through their degree field. Values from -90 to 90 are accepted, while
 * 91 brings up one message box and keeps the orientation given to initializeDialogTab. On the axis
 * variant a checked Auto box disables the field and yields 0 whatever it holds.
 */
package jchart.ui.tab;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.Locale;

import org.junit.Test;

/**
 * The orientation given back to titles and tick labels.
 */
public class AlignmentTabTest
{
	@Test
	public void degreesMustLieWithinPlusMinusNinety() throws Exception
	{
		AlignmentTab tab = new AlignmentTab(Locale.ENGLISH);
		tab.updateLocale(Locale.ENGLISH);
		tab.initializeDialogTab(45);
		tab.textFieldDegree.setText("-90");
		assertTrue(tab.isValidData());
		assertEquals(-90, tab.getOrientationDegree());

		// Started before the invalid entry, so the message box isValidData shows is closed and
		// counted instead of blocking the test.
		DialogCloser closer = new DialogCloser();
		tab.textFieldDegree.setText("91");
		assertFalse(tab.isValidData());
		assertEquals(1, closer.stop());
		// an invalid text leaves the element's orientation
		assertEquals(45, tab.getOrientationDegree());
	}

	@Test
	public void axisAutoYieldsZeroWhateverIsTyped()
	{
		AlignmentTabForAxis tab = new AlignmentTabForAxis(Locale.ENGLISH);
		tab.updateLocale(Locale.ENGLISH);
		tab.initializeDialogTab(0);
		assertTrue(tab.checkBoxAuto.isSelected());
		assertFalse(tab.textFieldDegree.isEnabled());

		tab.checkBoxAuto.doClick();
		tab.textFieldDegree.setText("30");
		assertEquals(30, tab.getOrientationDegree());
		tab.checkBoxAuto.doClick();
		tab.textFieldDegree.setText("abc");
		assertTrue(tab.isValidData());
		assertEquals(0, tab.getOrientationDegree());
	}
}
