package com.dormedor.table.headers;

import static org.junit.Assert.*;

import com.dormedor.cursor.Cursors;
import com.dormedor.table.Orientation;

import java.awt.event.MouseEvent;

import org.junit.Test;

public class HeadersPanelTest {

	private static void move(HeadersPanel panel, int x) {
		panel.mouseMoved(new MouseEvent(panel, MouseEvent.MOUSE_MOVED, 0, 0, x, 5, 0, false));
	}

	/**
	 * Column headers 75 wide: an edge shows the resize cursor, the edge after a hidden column the
	 * show cursor, the middle of a header the default one.
	 */
	@Test
	public void theCursorTellsWhatAPressWouldDo() {
		Headers headers = new Headers(Orientation.HORIZONTAL, new DefaultHeadersModel(Orientation.HORIZONTAL));
		HeadersPanel panel = new HeadersPanel(headers);
		headers.hide(3, 3);
		headers.setUp(800, 1f);
		move(panel, 78);
		assertSame(Cursors.RESIZE_COLUMN, panel.getCursor());
		move(panel, 40);
		assertSame(Cursors.DEFAULT, panel.getCursor());
		move(panel, 152);
		assertSame(Cursors.SHOW_COLUMN, panel.getCursor());

		panel.setReferenceMode(true);
		move(panel, 78);
		assertSame(Cursors.SHOW_COLUMN, panel.getCursor());
	}

	/**
	 * Column 3 is 30 wide, the others 75. Column 3, just past the laid-out ones, starts where
	 * column 2 ends, and so do the columns added when the limit grows.
	 */
	@Test
	public void growingHeadersStartWhereThePreviousOneEnds() {
		DefaultHeadersModel model = new DefaultHeadersModel(Orientation.HORIZONTAL);
		model.setLength(3, 30);
		Headers headers = new Headers(Orientation.HORIZONTAL, model);
		headers.setUp(100, 1f);
		assertEquals(150, headers.getHeaderStart(3));
		headers.setUp(300);
		assertEquals(150, headers.getHeaderStart(3));
		assertEquals(180, headers.getHeaderStart(4));
		assertEquals(255, headers.getHeaderStart(5));
	}

	@Test
	public void selectAllMarksTheHeadersSelected() {
		Headers headers = new Headers(Orientation.HORIZONTAL, new DefaultHeadersModel(Orientation.HORIZONTAL));
		headers.setUp(200, 1f);
		headers.selectAll();
		assertTrue(((Header) headers.firstElement()).isSelected());
	}
}
