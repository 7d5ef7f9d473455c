package garnoria;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.util.Vector;

import garnoria.process.FileProcessor;

/**
 * Reads a GarnoRia file.
 */
public class GarnoRiaRead {

	GarnoRia garnoria;

	public GarnoRiaRead(GarnoRia garnoria) {
		this.garnoria = garnoria;
	}

	/**
	 * read GarnoRia file.
	 * 
	 * @param loadFileName
	 *            loaded GarnoRia file name.
	 */
	public boolean read(String loadFileName) {

		// The decompressed XML goes to GarnoRiaTemp.xml, placed beside the loaded file and joined
		// with a backslash. When the path has no parent, it goes in the current directory.
		File file = new File(loadFileName);
		String tempFileName;
		if (file.getParent() == null)
			tempFileName = ".\\JCalcTemp.xml";
		else
			tempFileName = file.getParent() + "\\" + "GarnoRiaTemp.xml";
		RandomAccessFile raf = null;
		try {
			raf = new RandomAccessFile(loadFileName, "r");

			// read information position values.
			long infomationLocationImagePositionsValue = FileProcessor.getImagesStartFilePointer(raf);
			long totalTagIndex = FileProcessor.getTotalTagIndex(raf);

			// initialize progress bar.
			garnoria.bottomToolBars.statusBar.initProgressBar(0, (int) totalTagIndex);

			// decompress file
			Vector imagePositionList = FileProcessor.decompressFile(loadFileName, "GarnoRia.cmp", tempFileName,
					infomationLocationImagePositionsValue);

			// Images are rebuilt through GarnoRiaMakeImages only when an image position was found
			// (not -1) and a position list came back. The list's first element is the image start
			// offset.
			if (infomationLocationImagePositionsValue != -1 && imagePositionList != null) {

				long imageFileStartPoint = ((Long) (imagePositionList.elementAt(0))).longValue();
				GarnoRiaMakeImages im = new GarnoRiaMakeImages(GarnoRia.getWorkBook(), raf, imageFileStartPoint, imagePositionList);
				im.start();
			}
			raf.close();

			GarnoRia.getWorkBook().setName(FileProcessor.getFileName(file.getName()));

			// A file the process cannot write is opened read-only.
			if (!(file.canWrite()))
				GarnoRia.getWorkBook().setReadOnly(true);
			else
				GarnoRia.getWorkBook().setReadOnly(false);

			GarnoRia.changeTitle();
			garnoria.workView.view.repaint();

		} catch (IOException e) {
			// Any IOException while reading, decompressing or closing makes the read report false.
			if (raf != null) {
				try {
					raf.close();
				} catch (IOException e2) {
				}
			}
			File failedTempFile = new File(tempFileName);
			if (failedTempFile.exists())
				failedTempFile.delete();
			return false;
		}

		// Reached only after a successful read.
		File tempFile = new File(tempFileName);
		if (tempFile.exists())
			tempFile.delete();

		return true;
	}
}
