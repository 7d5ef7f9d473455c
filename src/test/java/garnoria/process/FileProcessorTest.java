package garnoria.process;

import static org.junit.Assert.assertEquals;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;

public class FileProcessorTest {

	@Test
	public void nativeHeaderIsRecognised() throws Exception {
		File file = File.createTempFile("native", ".tcf");
		file.deleteOnExit();
		FileOutputStream out = new FileOutputStream(file);
		out.write(FileProcessor.FILE_INFO.getBytes());
		out.write(2);
		out.close();
		assertEquals(FileProcessor.FILE_TYPE_BINARY, FileProcessor.getFileType(file.getPath()));

		out = new FileOutputStream(file);
		out.write("PK\003\004 compressed".getBytes());
		out.close();
		assertEquals(FileProcessor.FILE_TYPE_COMP_XML, FileProcessor.getFileType(file.getPath()));
	}
}
