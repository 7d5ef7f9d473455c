package garnoria.process;

import static garnoria.process.JobDriver.edt;

import static org.junit.Assert.assertTrue;

import java.io.File;

import org.junit.Test;

import garnoria.GarnoRia;
import garnoria.twrapper.TChartWrapper;

/**
 * An .xls book holding a column chart (made with Insert > Chart and saved as Excel), named on the
 * command line (its own class, so the program starts with it).
 */
public class XlsChartCommandLineTest {

	/** the book opens in the shown window with its chart */
	@Test
	public void xlsChartNamedOnCommandLineOpens() throws Exception {
		GarnoRia.main(new String[] { new File(getClass().getResource("charts1.xls").toURI()).getPath() });
		edt(new JobDriver.Job() {
			public void run() {
				assertTrue(GarnoRia.frame.isShowing());
				assertTrue(GarnoRia.getCurrentSheet().getTObjectList().getTObject(0) instanceof TChartWrapper);
			}
		});
	}
}
