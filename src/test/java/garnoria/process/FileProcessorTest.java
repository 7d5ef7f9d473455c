/*
 * Checks how FileProcessor reads files. getFileType classes a temporary file by its first bytes.
 * fileOpen loads a UTF-16LE, tab-separated text into the current sheet's cells, which are read
 * back by column and row. The program is started once before the tests, and each open runs inside
 * a Job given to edt after the workbook is marked unmodified.
 */
package garnoria.process;

import static garnoria.process.JobDriver.edt;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.BeforeClass;
import org.junit.Test;

import garnoria.GarnoRia;
import garnoria.process.JobDriver.Job;

public class FileProcessorTest {

	@BeforeClass
	public static void startProgram() throws Exception {
		JobDriver.start();
	}

	@Test
	public void nativeHeaderIsRecognised() throws Exception {
		File file = File.createTempFile("native", ".tcf");
		file.deleteOnExit();
		FileOutputStream out = new FileOutputStream(file);
		out.write(FileProcessor.FILE_INFO.getBytes());
		// One extra byte after the FILE_INFO text completes a header that getFileType must report
		// as FILE_TYPE_BINARY.
		out.write(2);
		out.close();
		assertEquals(FileProcessor.FILE_TYPE_BINARY, FileProcessor.getFileType(file.getPath()));

		// Opening a new stream on the same path truncates the file, so the second check sees only
		// the new bytes.
		out = new FileOutputStream(file);
		out.write("PK\003\004 compressed".getBytes());
		out.close();
		assertEquals(FileProcessor.FILE_TYPE_COMP_XML, FileProcessor.getFileType(file.getPath()));
	}

	@Test
	public void aUnicodeTextWithCrLfLinesOpensWithoutTheCr() throws Exception {
		// The text starts with the U+FEFF byte order mark and ends its lines with CRLF. C1 must
		// read "note", not "note" followed by a CR.
		final File file = JobDriver.textFile("\uFEFFfruit\tqty\tnote\r\napple\t3\tripe\r\n", "UTF-16LE");
		edt(new Job() {
			public void run() {
				GarnoRia.getWorkBook().setModifed(false);
				assertTrue(FileProcessor.fileOpen(file.getPath()));
				assertEquals("note", JobDriver.text(3, 1));
				assertEquals("apple", JobDriver.text(1, 2));
				assertEquals("ripe", JobDriver.text(3, 2));
			}
		});
	}

	@Test
	public void aUnicodeTextWithoutAFinalLineEndKeepsItsLastCharacter() throws Exception {
		// There is no line end after "sour", so the last field must keep its final character when
		// the input stops.
		final File file = JobDriver.textFile("\uFEFFfruit\tqty\tnote\r\nplum\t7\tsour", "UTF-16LE");
		edt(new Job() {
			public void run() {
				GarnoRia.getWorkBook().setModifed(false);
				assertTrue(FileProcessor.fileOpen(file.getPath()));
				assertEquals("sour", JobDriver.text(3, 2));
			}
		});
	}
}
