/*
 * Sets the locale to Taiwan and starts the program if it isn't running yet. It then puts a month
 * in A1 and a quarter in B1 and drag-fills each down to row 3, expecting the next two entries of
 * each custom list, with the quarter wrapping from 4 back to 1.
 */
package garnoria.bundle;

import static org.junit.Assert.assertEquals;

import java.util.Locale;

import javax.swing.SwingUtilities;

import org.junit.Test;

import com.dormedor.MainResource;

import garnoria.GarnoRia;
import garnoria.Sheet;
import garnoria.process.FillProcess;
import garnoria.selection.SelectedRange;

/**
 * The custom lists of DialogOptions2Bundle feed AutoFill; this class runs the program in zh_TW.
 */
public class DialogOptions2BundleTest {

	@Test
	public void taiwaneseMonthAndQuarterFillsFollowTheCalendar() throws Exception {
		MainResource.setLocale(Locale.TAIWAN);
		if (GarnoRia.frame == null) GarnoRia.main(new String[0]);
		final String[] seeds = {"10月", "3四分期"};
		final String[] filled = new String[seeds.length];
		SwingUtilities.invokeAndWait(new Runnable() {
			public void run() {
				Sheet sheet = GarnoRia.getCurrentSheet();
				for (int c = 0; c < seeds.length; c++) {
					try {
						sheet.setCell(seeds[c], false, false, sheet.createCell(1 + c, 1));
					} catch (Exception e) {
						throw new RuntimeException(e);
					}
					FillProcess.dragFillAll(new SelectedRange(sheet, 1 + c, 1, 1 + c, 1), new SelectedRange(sheet, 1 + c, 1, 1 + c, 3), false);
					filled[c] = sheet.getCell(1 + c, 2).getValue() + " " + sheet.getCell(1 + c, 3).getValue();
				}
			}
		});
		assertEquals("11月 12月", filled[0]);
		assertEquals("4四分期 1四分期", filled[1]);
	}
}
