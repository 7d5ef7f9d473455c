/*
 * Opens the clipboard file under GarnoRia.PROCESS_ID, reads a team byte and hands the open
 * ReadClip to the word, calc or show reader, which reads into the sheet. Errors are printed rather
 * than thrown.
 */
package garnoria.clipboard;

import com.dormedor.clipboard.ReadClip;

import java.io.IOException;

import garnoria.GarnoRia;
import garnoria.Sheet;

public class Reader {
	Sheet sheet = null;
	ReadClip reader = null;

	public Reader(String fileName, Sheet sheet0) {
		sheet = sheet0;
		reader = new ReadClip(fileName, GarnoRia.PROCESS_ID);
	}

	public void read() {
		try {
			reader.init(true);
			byte team = reader.getTeamInfo();

			// team 1: word, 2: calc, 3: show
			if (team == 1) {
				ReadClipWord reader0 = new ReadClipWord(sheet, reader);
				reader0.read();
			} else {
				if (team == 2) {
					ReadClipCalc reader0 = new ReadClipCalc(sheet, reader);
					reader0.read();
				} else {
					// Any other team value reads nothing.
					if (team == 3) {
						ReadClipShow reader0 = new ReadClipShow(sheet, reader);
						reader0.read();
					}
				}
			}

		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			try {
				// This runs in finally, so the clip is closed after a failure too.
				Close();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}

	public void Close() throws IOException {
		reader.Close();
	}
}
