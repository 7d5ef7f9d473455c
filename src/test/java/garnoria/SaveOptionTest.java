package garnoria;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.util.Arrays;

import javax.swing.SwingUtilities;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * The options that File ▸ Exit writes (SaveOption, CalcOption.ini in the working folder) are read
 * back at the next start (GarnoRia.traceSAX, LoadOption): the recent files and the autosave time.
 */
public class SaveOptionTest {

	@BeforeClass
	public static void startProgram() throws Exception {
		if (GarnoRia.frame == null) {
			GarnoRia.main(new String[0]);
		}
	}

	@Test
	public void recentFilesAndAutosaveSurviveARestart() throws Exception {
		SwingUtilities.invokeAndWait(new Runnable() {
			public void run() {
				File ini = new File("CalcOption.ini");
				File kept = new File("CalcOption.ini.kept");
				boolean hadIni = ini.renameTo(kept);
				try {
					GarnoRiaOption.getRecentFiles().clear();
					GarnoRiaOption.addRecentFile("/tmp/a b.tcf");
					GarnoRiaOption.addRecentFile("/tmp/x&y.xls");
					GarnoRiaOption.setEnableAutoSave(true);
					GarnoRiaOption.setAutoSaveTime(7);
					new SaveOption(GarnoRia.getGarnoRia()).mainCall();
					assertTrue(ini.exists());

					GarnoRiaOption.getRecentFiles().clear();
					GarnoRiaOption.setEnableAutoSave(false);
					GarnoRiaOption.setAutoSaveTime(3);
					GarnoRia.traceSAX("CalcOption.ini");
					assertEquals(Arrays.asList("/tmp/a b.tcf", "/tmp/x&y.xls"), GarnoRiaOption.getRecentFiles());
					assertTrue(GarnoRiaOption.enableAutoSave());
					assertEquals(7, GarnoRiaOption.getAutoSaveTime());
				} finally {
					ini.delete();
					if (hadIni) kept.renameTo(ini);
					GarnoRiaOption.getRecentFiles().clear();
				}
			}
		});
	}
}
