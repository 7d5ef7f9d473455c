package com.dormedor.cursor;

import static org.junit.Assert.assertEquals;

import java.awt.Cursor;

import org.junit.Test;

/**
 * The editors' cursors are built from the image lists when Cursors loads.
 */
public class CursorsTest {

	@Test
	public void imageCursorsAreBuilt() {
		assertEquals(Cursor.CUSTOM_CURSOR, Cursors.DEFAULT.getType());
		assertEquals(Cursor.CUSTOM_CURSOR, Cursors.OUT_OF_BOUND.getType());
		assertEquals(Cursor.CUSTOM_CURSOR, Cursors.HIDDEN.getType());
	}
}
