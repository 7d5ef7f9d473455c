/*
 * Series fills are driven here through the program's own dialogs and popup, and their results are
 * checked as the text of the filled cells. Each test seeds cells on the current sheet and selects
 * them, either through seed or directly. It then opens Edit ▸ Fill ▸ Series through open and sets
 * its fields and buttons in a later edt job, or sets the work area's moveRange and clicks Fill
 * Series on a fresh ResizePopup. Every test uses its own columns (B to E, G, I, and L to O),
 * because all of them share one sheet of one running program.
 */
package garnoria.process;

import static garnoria.process.JobDriver.button;
import static garnoria.process.JobDriver.edt;
import static garnoria.process.JobDriver.open;
import static garnoria.process.JobDriver.text;
import static org.junit.Assert.assertEquals;

import java.util.List;
import java.util.ArrayList;

import javax.swing.JDialog;
import javax.swing.JTextField;

import org.junit.BeforeClass;
import org.junit.Test;

import com.dormedor.table.selection.MoveRange;

import garnoria.GarnoRia;
import garnoria.Sheet;
import garnoria.process.JobDriver.Job;
import garnoria.selection.SelectedRange;
import garnoria.selection.Selection;
import garnoria.ui.popup.ResizePopup;

/**
 * Series fills: Edit ▸ Fill ▸ Series and Fill Series from the popup of a right-dragged fill handle.
 */
public class SeriesFillTest {

	@BeforeClass
	public static void startProgram() throws Exception {
		// The program is launched only when no frame exists yet, so a program already started in
		// this JVM is reused.
		if (GarnoRia.frame == null) {
			GarnoRia.main(new String[0]);
		}
	}

	/**
	 * Writes texts down column ci from row 1, selects ci from row 1 to row texts.length, and puts
	 * the current cell at the top. The "" entries still get cells and widen the selection, which
	 * gives the fill its empty rows to write into.
	 */
	private static void seed(int ci, String[] texts) throws Exception {
		Sheet sheet = GarnoRia.getCurrentSheet();
		for (int r = 0; r < texts.length; r++) {
			sheet.setCell(texts[r], false, false, sheet.createCell(ci, 1 + r));
		}
		sheet.setCurrentSelection(new Selection(sheet, new SelectedRange(sheet, ci, 1, ci, texts.length)));
		sheet.setCurrentIndex(ci, 1);
	}

	@Test
	public void linearSeriesWithANegativeStepHoldsNumbers() throws Exception {
		edt(new Job() {
			public void run() throws Exception {
				seed(2, new String[] {"1", "", "", "", ""});
			}
		});
		final JDialog dialog = open(new Job() {
			public void run() {
				EditProcessor.fillSeriesDialog();
			}
		});
		edt(new Job() {
			public void run() {
				// The first text field found in the dialog is the one given the step here.
				List fields = JobDriver.all(dialog, JTextField.class, new ArrayList());
				((JTextField) fields.get(0)).setText("-0.5");
				button(dialog, "OK").doClick();
			}
		});
		// A start of 1 and a step of -0.5 give 0.5, 0, -0.5, -1 in rows 2 to 5; rows 3 to 5 are
		// checked.
		assertEquals("0 -0.5 -1", text(2, 3) + " " + text(2, 4) + " " + text(2, 5));
	}

	/** a step typed before switching the direction to columns is the one filled with */
	@Test
	public void typedStepIsKeptWhenTheDirectionIsSwitched() throws Exception {
		edt(new Job() {
			public void run() throws Exception {
				Sheet sheet = GarnoRia.getCurrentSheet();
				for (int ci = 12; ci <= 15; ci++) {
					sheet.setCell("1", false, false, sheet.createCell(ci, 1));
				}
				// L1:O3 is selected with 1 in each top cell, so a fill by columns runs down each
				// of the four columns.
				sheet.setCurrentSelection(new Selection(sheet, new SelectedRange(sheet, 12, 1, 15, 3)));
				sheet.setCurrentIndex(12, 1);
			}
		});
		final JDialog dialog = open(new Job() {
			public void run() {
				EditProcessor.fillSeriesDialog();
			}
		});
		edt(new Job() {
			public void run() {
				((JTextField) JobDriver.all(dialog, JTextField.class, new ArrayList()).get(0)).setText("3");
				// The step is typed before Columns is clicked, so the step must survive the
				// direction change. 1 + 3 = 4 in row 2 and 7 in row 3, for both L and O.
				button(dialog, "Columns").doClick();
				button(dialog, "OK").doClick();
			}
		});
		assertEquals("4 7 4 7", text(12, 2) + " " + text(12, 3) + " " + text(15, 2) + " " + text(15, 3));
	}

	/**
	 * Picks the series type first and then fills the step and stop fields, index 0 and 1 in the
	 * order the dialog holds them, before OK.
	 */
	private static void fillSeries(final String type, final String step, final String stop) throws Exception {
		final JDialog dialog = open(new Job() {
			public void run() {
				EditProcessor.fillSeriesDialog();
			}
		});
		edt(new Job() {
			public void run() {
				button(dialog, type).doClick();
				List fields = JobDriver.all(dialog, JTextField.class, new ArrayList());
				((JTextField) fields.get(0)).setText(step);
				((JTextField) fields.get(1)).setText(stop);
				button(dialog, "OK").doClick();
			}
		});
	}

	@Test
	public void decreasingSeriesRunsDownToItsStopValue() throws Exception {
		edt(new Job() {
			public void run() throws Exception {
				seed(4, new String[] {"1", "", "", "", "", ""});
			}
		});
		// Linear from 1 by -0.5 with stop -1 fills rows 2 to 5 with 0.5, 0, -0.5, -1. Row 6 would
		// be -1.5, past the stop, so it stays empty and the asserted text ends in a space.
		fillSeries("Linear", "-0.5", "-1");
		edt(new Job() {
			public void run() throws Exception {
				seed(5, new String[] {"100", "", "", "", ""});
			}
		});
		// Growth from 100 by 0.5 with stop 10 gives 50, 25, 12.5. The next value, 6.25, falls
		// below the stop, so row 5 stays empty.
		fillSeries("Growth", "0.5", "10");
		assertEquals("0.5 0 -0.5 -1 ", text(4, 2) + " " + text(4, 3) + " " + text(4, 4) + " " + text(4, 5) + " " + text(4, 6));
		assertEquals("50 25 12.5 ", text(5, 2) + " " + text(5, 3) + " " + text(5, 4) + " " + text(5, 5));
	}

	@Test
	public void fillSeriesOfTwoValuesFollowsTheirStep() throws Exception {
		edt(new Job() {
			public void run() throws Exception {
				seed(3, new String[] {"5", "10"});
				// moveRange C1:C6 is the range the fill handle covers. The two seeds differ by 5,
				// so rows 3 to 6 get 15, 20, 25, 30.
				GarnoRia.getGarnoRia().workView.view.sheetPanel.workArea.moveRange = new MoveRange(3, 1, 3, 6);
				button(new ResizePopup(GarnoRia.getGarnoRia()), "Fill Series").doClick();
			}
		});
		assertEquals("15 20 25 30", text(3, 3) + " " + text(3, 4) + " " + text(3, 5) + " " + text(3, 6));
	}

	@Test
	public void fillSeriesUpwardFromATimeCountsBackByHours() throws Exception {
		edt(new Job() {
			public void run() throws Exception {
				Sheet sheet = GarnoRia.getCurrentSheet();
				sheet.setCell("6:00", false, false, sheet.createCell(7, 5));
				sheet.setCurrentSelection(new Selection(sheet, new SelectedRange(sheet, 7, 5, 7, 5)));
				sheet.setCurrentIndex(7, 5);
				// The range G2:G5 reaches up from the seeded G5, so the fill runs upward from 6:00
				// an hour at a time: 5 in row 4, 4 in row 3 and 3 in row 2.
				GarnoRia.getGarnoRia().workView.view.sheetPanel.workArea.moveRange = new MoveRange(7, 2, 7, 5);
				button(new ResizePopup(GarnoRia.getGarnoRia()), "Fill Series").doClick();
			}
		});
		assertEquals("3 4 5", hour(7, 2) + " " + hour(7, 3) + " " + hour(7, 4));
	}

	/** four dates a year apart, Edit ▸ Fill ▸ Series with its OK: the next one is a year on */
	@Test
	public void fillSeriesOfFourYearlyDatesGoesOnByAYear() throws Exception {
		edt(new Job() {
			public void run() throws Exception {
				seed(9, new String[] {"2021-01-01", "2022-01-01", "2023-01-01", "2024-01-01", ""});
			}
		});
		final JDialog dialog = open(new Job() {
			public void run() {
				EditProcessor.fillSeriesDialog();
			}
		});
		edt(new Job() {
			public void run() {
				// OK is pressed with the dialog's own settings, so the step comes from the four
				// seeded dates.
				button(dialog, "OK").doClick();
			}
		});
		Sheet sheet = GarnoRia.getCurrentSheet();
		// The last seeded year is a leap year, so one year on from its first day is 366 days
		// later. Rounding the difference of the stored numbers absorbs any fractional part.
		assertEquals(366, Math.round(sheet.getCell(9, 5).getValue().toNumber() - sheet.getCell(9, 4).getValue().toNumber()));
	}

	private static long hour(int ci, int ri) {
		// The stored number of a time counts days, so multiplying by 24 gives hours: 6:00 is 0.25,
		// which becomes 6.
		return Math.round(GarnoRia.getCurrentSheet().getCell(ci, ri).getValue().toNumber() * 24);
	}
}
