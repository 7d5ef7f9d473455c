package com.dormedor.tfsclient;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class DirReaderTest
{
	@Test
	public void listingLinesBecomeEntriesAndOtherLinesAreSkipped()
	{
		RemoteFile folder = DirReader.processLine("drwxr-xr-x  2 user group     4096 Dec 17 01:02 My Documents");
		assertTrue(folder.isDirectory());
		assertEquals("My Documents", folder.getName());
		assertEquals("Dec 17 01:02", folder.getDate());

		RemoteFile link = DirReader.processLine("lrwxrwxrwx  1 user group       11 Jan  3  2005 latest -> book-2.tcf");
		assertTrue(link.isSymbolic());
		assertEquals("latest", link.getName());

		RemoteFile file = DirReader.processLine("-rw-r--r--  1 user group    12345 Mar  5 10:30 book.tcf");
		assertEquals(12345L, file.getSize());
		assertTrue(folder.getType() < link.getType() && link.getType() < file.getType());

		assertNull(DirReader.processLine("total 24"));
		assertNull(DirReader.processLine(""));
		assertNull(DirReader.processLine("drwxr-xr-x  2 user group 4096 Dec 17 01:02 .."));
	}
}
