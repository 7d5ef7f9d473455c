/*
 * Checks how MetaColumnHeaders maps columns to widths by runs and a pixel position to a column.
 */
package com.dormedor.datatransfer.meta;

import static org.junit.Assert.*;

import org.junit.Test;

public class MetaColumnHeadersTest {

	@Test
	public void runsOfColumnsGiveWidthsAndPositions() {
		MetaColumnHeaders headers = new MetaColumnHeaders();
		headers.addMetaColumnHeader(new MetaColumnHeader(0, 2, 10));
		headers.addMetaColumnHeader(new MetaColumnHeader(3, 4, 20));
		assertEquals(10, headers.getWidth(2));
		assertEquals(20, headers.getWidth(4));
		assertEquals(-1, headers.getWidth(5));
		// Columns 0 to 2 take 30 pixels and column 3 ends at 50, so 55 falls in column 4.
		assertEquals(4, headers.getMetaColumnHeaderIndex(55));
		assertEquals(4, headers.getEndIndex());
	}
}
