/*
 * Writes a little-endian UTF-16 text file with a byte-order mark, whose first two lines and first
 * column are empty. It opens the file through FileProcessor, checks that A1 is empty, saves it to
 * a second temporary file, and compares the saved text with the original lines, written with the
 * platform line separator.
 */
package garnoria;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.file.Files;

import javax.swing.SwingUtilities;

import org.junit.BeforeClass;
import org.junit.Test;

import garnoria.process.FileProcessor;

/**
 * File ▸ Save of a text file, through FileProcessor as the menu calls it.
 */
public class SaveTextTest {

	@BeforeClass
	public static void startProgram() throws Exception {
		if (GarnoRia.frame == null) {
			GarnoRia.main(new String[0]);
		}
	}

	@Test
	public void openedTextWithoutRowOneOrColumnAKeepsItsPlaces() throws Exception {
		// A Unicode text file opens without the wizard into a sheet holding only B3:C4.
		final String text = "\n\n\tb3\tc3\t\n\t7\t8\t\n";
		final File in = File.createTempFile("opened", ".txt");
		final File out = File.createTempFile("saved", ".txt");
		in.deleteOnExit();
		out.deleteOnExit();
		// UnicodeLittleUnmarked writes no mark of its own, so the explicit one added here is the
		// only one; the file also ends with one more newline than the expected text.
		Files.write(in.toPath(), ("\uFEFF" + text + "\n").getBytes("UnicodeLittleUnmarked"));
		SwingUtilities.invokeAndWait(new Runnable() {
			public void run() {
				GarnoRia.getWorkBook().setModifed(false);
				FileProcessor.fileNew();
				assertTrue(FileProcessor.fileOpen(in.getPath()));
				FileProcessor.afterLoad(in);
				// No cell is made at (1, 1), so the data really starts at B3 and not at A1.
				assertEquals(null, GarnoRia.getCurrentSheet().getCell(1, 1));
				assertTrue(FileProcessor.fileSave(out.getPath()));
			}
		});
		// The saved bytes are decoded with the charset that handles a leading byte-order mark, and
		// compared with the original lines.
		assertEquals(text.replace("\n", System.lineSeparator()),
			new String(Files.readAllBytes(out.toPath()), "UnicodeLittle"));
	}
}
