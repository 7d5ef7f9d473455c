/*
 * Each case runs on the event thread. It first moves any CalcOption.ini in the working folder to
 * CalcOption.ini.kept, and in finally deletes the file it made and renames the kept one back. The
 * first case writes the options through SaveOption.mainCall, changes them in memory, reads the
 * file with GarnoRia.traceSAX and expects the saved values back. The second writes an options file
 * by hand with an OptionChart element before RecentFiles, and expects both the chart settings and
 * the recent file to be read.
 */
package garnoria;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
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
				// renameTo returns false when there is no file to move, so hadIni records whether
				// one must be put back.
				boolean hadIni = ini.renameTo(kept);
				try {
					GarnoRiaOption.getRecentFiles().clear();
					// A path with a space and one with an ampersand, which XML text must escape,
					// have to come back exactly as written.
					GarnoRiaOption.addRecentFile("/tmp/a b.tcf");
					GarnoRiaOption.addRecentFile("/tmp/x&y.xls");
					GarnoRiaOption.setEnableAutoSave(true);
					GarnoRiaOption.setAutoSaveTime(7);
					new SaveOption(GarnoRia.getGarnoRia()).mainCall();
					assertTrue(ini.exists());

					// Different values are set before reading, so the assertions below can only
					// pass if the values come from the file.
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
					// The recent-file list is static program state shared with later cases, so it
					// is emptied after each one.
					GarnoRiaOption.getRecentFiles().clear();
				}
			}
		});
	}

	@Test
	public void chartFlagIsReadAndTheOptionsAfterItToo() throws Exception {
		SwingUtilities.invokeAndWait(new Runnable() {
			public void run() {
				File ini = new File("CalcOption.ini");
				File kept = new File("CalcOption.ini.kept");
				boolean hadIni = ini.renameTo(kept);
				try {
					FileOutputStream out = new FileOutputStream(ini);
					out.write(("<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n<GarnoRiaOptions>\n"
							+ "<OptionChart eid=\"6\"  PlotVisibleCellsOnly=\"false\" PlotEnptyCellsAs=\"1\"/>\n"
							+ "<RecentFiles eid=\"8\" >\n<RecentFileItem eid=\"9\"  FileName=\"/tmp/c.tcf\"/>\n</RecentFiles>\n"
							+ "</GarnoRiaOptions>\n").getBytes("UTF-8"));
					out.close();
					GarnoRiaOption.getRecentFiles().clear();
					// Set to true first, so reading false shows the OptionChart element was
					// parsed.
					GarnoRiaOption.setPlotVisibleCellsOnly(true);
					GarnoRia.traceSAX("CalcOption.ini");
					assertFalse(GarnoRiaOption.getPlotVisibleCellsOnly());
					assertEquals(1, GarnoRiaOption.getPlotEnptyCellsAs());
					// The recent file comes after the chart element, so this shows reading went on
					// past it.
					assertEquals(Arrays.asList("/tmp/c.tcf"), GarnoRiaOption.getRecentFiles());
				} catch (IOException e) {
					throw new RuntimeException(e);
				} finally {
					ini.delete();
					if (hadIni) kept.renameTo(ini);
					GarnoRiaOption.getRecentFiles().clear();
					// The chart settings go back to true and 0 for later cases.
					GarnoRiaOption.setPlotVisibleCellsOnly(true);
					GarnoRiaOption.setPlotEnptyCellsAs((byte) 0);
				}
			}
		});
	}
}
