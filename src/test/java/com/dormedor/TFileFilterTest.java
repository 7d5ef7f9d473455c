/*
 * Checks that getExtension lower-cases the text after the last dot and gives an empty string when
 * there is no dot or nothing follows it.
 */
package com.dormedor;

import static org.junit.Assert.*;

import java.io.File;

import org.junit.Test;

public class TFileFilterTest {

	@Test
	public void extensionIsLowerCaseAndEmptyWhenMissing() {
		assertEquals("jpg", TFileFilter.getExtension(new File("/tmp/Photo.JPG")));
		assertEquals("wmf", TFileFilter.getExtension("a.b.WMF"));
		assertEquals("", TFileFilter.getExtension("readme"));
		assertEquals("", TFileFilter.getExtension("name."));
	}
}
