package com.dormedor.dialoginfo;

import static org.junit.Assert.*;

import java.io.File;
import java.io.IOException;

import org.junit.Test;

public class WritePreventFileTest {

	/**
	 * A write that fails, here to the file the first write has closed, reaches the caller.
	 */
	@Test
	public void aFailedWriteIsReported() throws Exception {
		File file = File.createTempFile("prevent", ".dat");
		file.deleteOnExit();
		WritePreventFile writer = new WritePreventFile(file.getPath());
		writer.startWrite("(", ")");
		try {
			writer.startWrite("(", ")");
			fail("the failed write was taken as saved");
		} catch (Exception e) {
			assertTrue(e instanceof IOException);
		}
	}
}
