/*
 * Builds the fixed-width import parts by hand, places column breaks by clicking the preview and
 * the ruler, and checks the break map the owner panel collects. It then checks the columns
 * MainPreviewPanel cuts from that map. Clicks are dispatched as MOUSE_CLICKED events at y 5, and
 * the chosen x values work out to 6 pixels per byte. setScale and setSelectedPosition run before
 * any click.
 */
package garnoria.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.awt.event.MouseEvent;
import java.util.HashMap;

import javax.swing.JScrollPane;

import org.junit.Test;

/**
 * The fixed-width step of the text import wizard, built as DialogLoadText builds it.
 */
public class ScaledDataPreviewPanelTest {

	/**
	 * dispatchEvent sends the event through the component's own listeners; count is the click
	 * count, and 2 makes a double click.
	 */
	private static void click(java.awt.Component c, int x, int count) {
		MouseEvent e = new MouseEvent(c, MouseEvent.MOUSE_CLICKED, 0, 0, x, 5, count, false);
		c.dispatchEvent(e);
	}

	@Test
	public void breaksMadeInRulerAndPreviewReachTheDialog() {
		byte[] data = "abcdefghij\r\nklmnopqrst\r\n".getBytes();
		ScaledDataPreviewPanel owner = new ScaledDataPreviewPanel();
		ScalePanel scale = new ScalePanel();
		TextPreviewPanel preview = new TextPreviewPanel(data, 2, 10);
		JScrollPane scroll = new JScrollPane();
		scroll.getViewport().add(preview);
		owner.add(scale);
		owner.add(scroll);
		preview.setScale();
		preview.setSelectedPosition();

		// At 6 pixels a byte, x 42 is 7 bytes in.
		click(preview, 7 * 6, 1);      // break after 7 bytes
		scale.setStartPoint(2);
		// 1 * 6 + 1 is one pixel into the ruler's second byte; adding the start point 2 gives the
		// 3.
		click(scale, 1 * 6 + 1, 1);    // ruler scrolled by 2: break after 3 bytes
		// The map is keyed by break number from 1 in order of position, not of clicking: 3 is
		// break 1 although 7 was placed first.
		HashMap map = owner.getSelectedPosition();
		assertEquals(2, map.size());
		assertEquals(Integer.valueOf(3), map.get(Integer.valueOf(1)));
		assertEquals(Integer.valueOf(7), map.get(Integer.valueOf(2)));

		MainPreviewPanel main = new MainPreviewPanel(data);
		// Breaks at 3 and 7 split abcdefghij into abc, defg and hij; on the second line, column 1
		// is nopq from klmnopqrst.
		main.setScaledValue(2, map);
		assertEquals("abc", main.valueArray[0][0]);
		assertEquals("defg", main.valueArray[0][1]);
		assertEquals("hij", main.valueArray[0][2]);
		assertEquals("nopq", main.valueArray[1][1]);
	}

	@Test
	public void lastColumnKeepsTheLastByteOfDataWithoutALineBreak() {
		HashMap map = new HashMap();
		map.put(Integer.valueOf(1), Integer.valueOf(3));
		MainPreviewPanel main = new MainPreviewPanel("abcdefg".getBytes());
		main.setScaledValue(1, map);
		assertEquals("abc", main.valueArray[0][0]);
		// The data has no line break at its end, yet the last column still runs to the final byte:
		// defg, not def.
		assertEquals("defg", main.valueArray[0][1]);
	}

	@Test
	public void doubleClickDeletesAndClearEmpties() {
		ScaledDataPreviewPanel owner = new ScaledDataPreviewPanel();
		TextPreviewPanel preview = new TextPreviewPanel("abcdef\r\n".getBytes(), 1, 6);
		owner.add(preview);
		preview.setScale();
		preview.setSelectedPosition();
		// x 12 and x 24 place breaks at 2 and 4 bytes.
		click(preview, 12, 1);
		click(preview, 24, 1);
		assertEquals(2, owner.getSelectedPosition().size());
		// A double click at x 13, one pixel past the break at 2, removes that break, leaving 4 as
		// break 1.
		click(preview, 13, 2);         // near the break at 2 bytes
		HashMap map = owner.getSelectedPosition();
		assertEquals(1, map.size());
		assertEquals(Integer.valueOf(4), map.get(Integer.valueOf(1)));
		owner.clearSelectedMap();
		assertTrue(owner.getSelectedPosition().isEmpty());
	}
}
