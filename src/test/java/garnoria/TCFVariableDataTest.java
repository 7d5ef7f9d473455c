/*
 * Writes an empty int array and then the Integer 7 as variables to a temporary TCF file, and seeks
 * back to the start. It reads each one back with readInfo followed by readVariable, so reading the
 * empty array must stop before the next value.
 */
package garnoria;

import static org.junit.Assert.assertEquals;

import java.io.File;
import java.io.RandomAccessFile;

import org.junit.Test;

public class TCFVariableDataTest {

	@Test
	public void emptyIntArrayReadsBackAndLeavesTheNextValue() throws Exception {
		File file = File.createTempFile("variable", ".tcf");
		file.deleteOnExit();
		TCFInfo info = new TCFInfo(new RandomAccessFile(file, "rw"));
		try {
			info.writeVariable((byte) 1, new int[0]);
			info.writeVariable((byte) 2, Integer.valueOf(7));
			info.raf.seek(0);
			info.readInfo();
			assertEquals(0, ((int[]) info.readVariable()).length);
			info.readInfo();
			assertEquals(Integer.valueOf(7), info.readVariable());
		} finally {
			info.close();
		}
	}
}
