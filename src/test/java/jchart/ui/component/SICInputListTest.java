package jchart.ui.component;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import jchart.ui.tab.DialogCloser;

import org.junit.Test;

/**
 * The typed entry of the font, style and size lists of the chart font tab.
 */
public class SICInputListTest
{
	@Test
	public void unmatchedTextWithNothingSelectedEmptiesTheField() throws Exception
	{
		SICInputList list = new SICInputList("Size", 75, 120, new String[] {"8", "10", "12"});
		list.clearSelection();
		list.itemText.setText("x");
		DialogCloser closer = new DialogCloser();
		assertFalse(list.setItemList());
		assertEquals(1, closer.stop());
		assertEquals("", list.itemText.getText());
	}
}
