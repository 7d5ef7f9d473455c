/*
 * Writes an empty int array and then an Integer into a temporary file through TDFInfo, rewinds,
 * and reads each back with a readInfo and readVariable pair. The empty array must take exactly its
 * own bytes, so the 7 after it still reads correctly.
 */
package com.dormedor.dialoginfo;

import static org.junit.Assert.assertEquals;

import java.io.File;
import java.io.RandomAccessFile;

import org.junit.Test;

public class TDFVariableDataTest {

	@Test
	public void emptyIntArrayReadsBackAndLeavesTheNextValue() throws Exception {
		File file = File.createTempFile("variable", ".tdf");
		file.deleteOnExit();
		try (RandomAccessFile raf = new RandomAccessFile(file, "rw")) {
			TDFInfo info = new TDFInfo(raf);
			info.writeVariable(1, new int[0]);
			info.writeVariable(2, Integer.valueOf(7));
			raf.seek(0);
			info.readInfo();
			assertEquals(0, ((int[]) info.readVariable()).length);
			info.readInfo();
			assertEquals(Integer.valueOf(7), info.readVariable());
		}
	}
}
