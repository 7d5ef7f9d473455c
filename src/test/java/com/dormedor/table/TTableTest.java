/*
 * Checks that headers installed on a TTable take up a select-all made with the table's button.
 */
package com.dormedor.table;

import static org.junit.Assert.assertTrue;

import com.dormedor.table.headers.DefaultHeadersModel;
import com.dormedor.table.headers.Header;
import com.dormedor.table.headers.Headers;

import java.awt.event.MouseEvent;

import org.junit.Test;

public class TTableTest {

	/**
	 * New column headers show the select-all made with the table's button.
	 */
	@Test
	public void replacedHeadersShowTheTablesSelection() {
		TTable table = new TTable();
		Headers headers = new Headers(Orientation.HORIZONTAL, new DefaultHeadersModel(Orientation.HORIZONTAL));
		table.setHorizontalHeaders(headers);
		table.selectAllButton.mousePressed(new MouseEvent(table.selectAllButton, MouseEvent.MOUSE_PRESSED, 0, 0, 1, 1, 1, false));
		// The layout runs after the press, so the selection has to reach the Header elements that
		// this layout makes.
		headers.setUp(200, 1f);
		assertTrue(((Header) headers.firstElement()).isSelected());
	}
}
