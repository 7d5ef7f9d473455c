/*
 * Runs Data and Tools jobs on the current sheet of a program started once per JVM: sorting, custom
 * lists, auto filters, validation, goal seek and the analysis tools. Each test puts its numbers
 * into cells with put. It then either calls a processor or a dialog's calculation method directly,
 * or fills a tool dialog's fields inside edt and presses Ok through open, which gives back the
 * tool list shown again so that it can be cancelled. Results are read back by column and row with
 * text and number. byHeight orders a dialog's fields from the top, and that order is how the tool
 * tests tell the fields apart.
 */
package garnoria.process;

import static garnoria.process.JobDriver.all;
import static garnoria.process.JobDriver.button;
import static garnoria.process.JobDriver.edt;
import static garnoria.process.JobDriver.open;
import static garnoria.process.JobDriver.text;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.util.ArrayList;
import java.util.List;

import javax.swing.AbstractButton;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.SwingUtilities;

import garnoria.process.JobDriver.Job;

import com.dormedor.component.TITextField;

import org.junit.BeforeClass;
import org.junit.Test;

import garnoria.Cell;
import garnoria.DataAnalysis;
import garnoria.GarnoRia;
import garnoria.ListCircularArray;
import garnoria.Sheet;
import garnoria.UserDefineList;
import garnoria.ValidateCheck;
import garnoria.filter.FilterUI;
import garnoria.selection.SelectedRange;
import garnoria.selection.Selection;
import garnoria.ui.dialog.DialogDAMovingAverage;
import garnoria.ui.dialog.DialogDATTestEqualVariances;
import garnoria.ui.dialog.DialogDATTestPairedTwoSample;
import garnoria.ui.dialog.DialogDATTestUnequalVariances;
import garnoria.ui.dialog.DialogDARankAndPercentile;
import garnoria.ui.dialog.DialogGoalSeek;
import garnoria.ui.dialog.DialogGoalSeekState;
import garnoria.ui.dialog.GarnoRiaDialogs;
import garnoria.ui.dialog.ReferenceField;

/**
 * Data and Tools menu jobs, run in the started program the way the menus run them: the processor
 * call on the event thread, its modal dialog answered by pressing its buttons.
 */
public class DataToolsJobsTest {

	@BeforeClass
	public static void startProgram() throws Exception {
		if (GarnoRia.frame == null) {
			GarnoRia.main(new String[0]);
		}
	}

	/**
	 * Column comes before row, both 1-based, so put(sheet, 20, 1, ...) writes T1.
	 */
	private static void put(Sheet sheet, int ci, int ri, String text) throws Exception {
		sheet.setCell(text, false, false, sheet.createCell(ci, ri));
	}

	/**
	 * Reads from the current sheet, not from a sheet passed in, and converts the value with
	 * toNumber.
	 */
	private static double number(int ci, int ri) {
		return GarnoRia.getCurrentSheet().getCell(ci, ri).getValue().toNumber();
	}

	private static void select(Sheet sheet, int sci, int sri, int eci, int eri) {
		sheet.setCurrentSelection(new Selection(sheet, new SelectedRange(sheet, sci, sri, eci, eri)));
		sheet.setCurrentIndex(sci, sri);
	}

	@Test
	public void sortFromOneCellTakesTheLabelRowAsHeaderAndSortsTheRowsBelow() throws Exception {
		edt(new Job() {
			public void run() throws Exception {
				Sheet sheet = GarnoRia.getCurrentSheet();
				// A table in T1:U4 with the labels Name and Age on top.
				String[][] rows = {{"Name", "Age"}, {"bob", "30"}, {"alice", "25"}, {"carl", "35"}};
				for (int r = 0; r < rows.length; r++) {
					put(sheet, 20, 1 + r, rows[r][0]);
					put(sheet, 21, 1 + r, rows[r][1]);
				}
				// Only U3 is selected, so the sort dialog has to find the table around it.
				select(sheet, 21, 3, 21, 3);
			}
		});
		JDialog dialog = open(new Job() {
			public void run() {
				DataProcessor.dataSortDialog();
			}
		});
		// The label row is the header: the radio says so and the keys carry its names.
		assertTrue(button(dialog, "Header row").isSelected());
		// The first combo box is the first sort key; its item 1 must be the header Name, which
		// shows that the header row supplied the key names.
		final JComboBox first = (JComboBox) all(dialog, JComboBox.class, new ArrayList()).get(0);
		assertEquals("Name", first.getItemAt(1).toString());
		edt(new Job() {
			public void run() {
				// Sorted by Name or by Age, the rows come out the same (alice 25, bob 30, carl
				// 35), and the asserts below check that order.
				first.setSelectedIndex(2);
				// Ok is looked up in the combo box's parent container rather than in the whole
				// dialog.
				button(first.getParent(), "Ok").doClick();
			}
		});
		assertEquals("Name", text(20, 1));
		assertEquals("alice bob carl", text(20, 2) + " " + text(20, 3) + " " + text(20, 4));
		assertEquals("25", text(21, 2));
	}

	@Test
	public void customListSortFollowsTheChosenListAndTheCaseOption() throws Exception {
		// months stays null if no built-in list begins with Jan,Feb.
		final UserDefineList lists = FillProcess.getUserDefineList(false);
		ListCircularArray months = null;
		for (int i = 0; i < lists.size(); i++) {
			if (lists.elementAt(i).toString().startsWith("Jan,Feb")) months = (ListCircularArray) lists.elementAt(i);
		}
		final ListCircularArray order = months;
		final String[] result = new String[2];
		edt(new Job() {
			public void run() throws Exception {
				Sheet sheet = GarnoRia.getCurrentSheet();
				// "Mon" belongs to another list; unlisted values go last in their sheet order.
				String[] values = {"Mon", "Mar", "jan", "Feb"};
				// The values are written again on each pass because the first pass's sort
				// reordered them.
				for (int pass = 0; pass < 2; pass++) {
					for (int r = 0; r < values.length; r++) put(sheet, 24, 1 + r, values[r]);
					select(sheet, 24, 1, 24, 4);
					boolean caseSensitive = pass == 1;
					// The fourth flag carries the pass's case option; order is the month list to
					// sort by.
					DataProcessor.sort(new int[] {1, 0, 0}, new boolean[] {true, true, true, caseSensitive, true},
						order, false);
					result[pass] = text(24, 1) + " " + text(24, 2) + " " + text(24, 3) + " " + text(24, 4);
				}
			}
		});
		// Without case, jan matches Jan and sorts first; with case it does not match, so it joins
		// Mon among the unlisted values, in sheet order Mon then jan.
		assertEquals("jan Feb Mar Mon", result[0]);
		assertEquals("Feb Mar Mon jan", result[1]);
	}

	@Test
	public void aCustomListOfTwoHundredEntriesIsAddedAndSortsByItsOrder() throws Exception {
		final UserDefineList lists = FillProcess.getUserDefineList(false);
		final String[] result = new String[1];
		edt(new Job() {
			public void run() throws Exception {
				// as Tools > Options > Custom Lists > Add takes the typed entries
				ArrayList entries = new ArrayList();
				// Entries are added from zq1199 down to zq1000, so the list's order runs downward
				// and zq1199 sorts before zq1010.
				for (int i = 199; i >= 0; i--) entries.add("zq" + (1000 + i));
				lists.addList(entries);
				ListCircularArray order = (ListCircularArray) lists.lastElement();
				try {
					Sheet sheet = GarnoRia.getCurrentSheet();
					String[] values = {"zq1010", "zq1199", "zq1150"};
					for (int r = 0; r < values.length; r++) put(sheet, 25, 1 + r, values[r]);
					select(sheet, 25, 1, 25, 3);
					DataProcessor.sort(new int[] {1, 0, 0}, new boolean[] {true, true, true, false, true}, order, false);
					result[0] = text(25, 1) + " " + text(25, 2) + " " + text(25, 3);
				} finally {
					// The list is removed in finally so that later tests see the lists as they
					// were.
					lists.removeElement(order);
				}
			}
		});
		assertEquals("zq1199 zq1150 zq1010", result[0]);
	}

	@Test
	public void aReplacedCustomListStaysOnceInItsPlace() throws Exception {
		final UserDefineList lists = FillProcess.getUserDefineList(false);
		edt(new Job() {
			public void run() throws Exception {
				ArrayList entries = new ArrayList();
				entries.add("zr1");
				entries.add("zr2");
				lists.addList(entries);
				ListCircularArray list = (ListCircularArray) lists.lastElement();
				// The size is taken before the replace to show that the replace neither adds nor
				// drops a list.
				int size = lists.size();
				try {
					entries.add("zr3");
					lists.replace(list, entries);
					assertEquals(size, lists.size());
					assertTrue(list == lists.lastElement());
					assertEquals("zr1,zr2,zr3", list.toString());
				} finally {
					while (lists.removeElement(list));
				}
			}
		});
	}

	@Test
	public void autoFilterListsEachValueOnceAndShowsOnlyTheChosenOne() throws Exception {
		final List items = new ArrayList();
		// One flag per table row, header included, for rows 40 to 44.
		final boolean[] hidden = new boolean[5];
		edt(new Job() {
			public void run() throws Exception {
				Sheet sheet = GarnoRia.getCurrentSheet();
				// City values in AD40:AD44 and ids in AE40:AE44; Rome appears twice.
				String[] values = {"City", "Rome", "Oslo", "Rome", "Lima"};
				for (int r = 0; r < values.length; r++) {
					put(sheet, 30, 40 + r, values[r]);
					put(sheet, 31, 40 + r, r == 0 ? "Id" : String.valueOf(r));
				}
				// The filter is set from the header cell AD40 alone.
				select(sheet, 30, 40, 30, 40);
				assertTrue(DataProcessor.setAutoFilter(true));
				FilterUI filterUI = (FilterUI) sheet.getFilter().getAutoFilters().get(0);
				filterUI.initItemList();
				// Every entry is collected, including the ones that come before the values.
				for (int i = 0; i < filterUI.getItemCount(); i++) items.add(filterUI.getItemAt(i).toString());
				// Choosing Rome should hide Oslo in row 42 and Lima in row 44, and leave the
				// header and both Rome rows shown.
				filterUI.setSelectedIndex(items.indexOf("Rome"));
				for (int r = 0; r < 5; r++) hidden[r] = sheet.rows.isHidden(40 + r);
				// The filter is switched off again before the job ends.
				DataProcessor.setAutoFilter(false);
			}
		});
		// Six entries: three before the values, then Lima, Oslo and Rome, each once and sorted.
		assertEquals(6, items.size());
		assertEquals("[Lima, Oslo, Rome]", items.subList(3, 6).toString());
		assertFalse(hidden[0] || hidden[1] || hidden[3]);
		assertTrue(hidden[2] && hidden[4]);
	}

	@Test
	public void autoFilterListsEachErrorOnceBeforeTheNumbers() throws Exception {
		final List items = new ArrayList();
		edt(new Job() {
			public void run() throws Exception {
				Sheet sheet = GarnoRia.getCurrentSheet();
				// #DIV/0! comes twice in the column but must be listed once.
				String[] values = {"Ratio", "=1/0", "=NA()", "=1/0", "5"};
				for (int r = 0; r < values.length; r++) put(sheet, 34, 40 + r, values[r]);
				select(sheet, 34, 40, 34, 40);
				assertTrue(DataProcessor.setAutoFilter(true));
				FilterUI filterUI = (FilterUI) sheet.getFilter().getAutoFilters().get(0);
				filterUI.initItemList();
				// Collecting starts at index 3, past the entries that come before the values.
				for (int i = 3; i < filterUI.getItemCount(); i++) items.add(filterUI.getItemAt(i).toString());
				DataProcessor.setAutoFilter(false);
			}
		});
		assertEquals("[#DIV/0!, #N/A, 5]", items.toString());
	}

	@Test
	public void tTestsAndRegressionAreComputedFromTheCellValues() throws Exception {
		final double[] found = new double[4];
		edt(new Job() {
			public void run() throws Exception {
				Sheet sheet = GarnoRia.getCurrentSheet();
				// x goes in AN2:AN9 and y in AO2:AO9; x sums to 44 (mean 5.5) and y to 51 (mean
				// 6.375).
				int[] x = {4, 8, 6, 5, 3, 7, 9, 2};
				int[] y = {5, 9, 7, 7, 2, 8, 10, 3};
				for (int r = 0; r < x.length; r++) {
					put(sheet, 40, 2 + r, String.valueOf(x[r]));
					put(sheet, 41, 2 + r, String.valueOf(y[r]));
				}
				// Both ranges span rows 2 to 9 of one column each.
				SelectedRange xs = new SelectedRange(sheet, 40, 2, 40, 9);
				SelectedRange ys = new SelectedRange(sheet, 41, 2, 41, 9);
				DialogDATTestPairedTwoSample paired = (DialogDATTestPairedTwoSample) GarnoRiaDialogs
					.createDialog("garnoria.ui.dialog.DialogDATTestPairedTwoSample", null);
				// Each test writes its block at the given column and row 1 with alpha 0.05; the
				// three blocks start at columns 43, 47 and 70.
				paired.calcTTest(sheet, xs, ys, 43, 1, 0.05);
				paired.dispose();
				DialogDATTestEqualVariances equal = (DialogDATTestEqualVariances) GarnoRiaDialogs
					.createDialog("garnoria.ui.dialog.DialogDATTestEqualVariances", null);
				equal.calcTTest(sheet, xs, ys, 47, 1, 0.05);
				equal.dispose();
				DialogDATTestUnequalVariances unequal = (DialogDATTestUnequalVariances) GarnoRiaDialogs
					.createDialog("garnoria.ui.dialog.DialogDATTestUnequalVariances", null);
				unequal.calcTTest(sheet, xs, ys, 70, 1, 0.05);
				unequal.dispose();
				// one-tailed p values, the sixth figure under the means
				found[0] = number(44, 9);
				found[1] = number(48, 9);
				// LINEST layout: the second row holds the standard errors of slope and intercept.
				found[2] = DataAnalysis.dataRegression(ys, xs)[3];
				// equal sample sizes give the same t for both variance cases
				found[3] = number(71, 8);
			}
		});
		// The paired differences y - x are 1,1,1,2,-1,1,1,1, with mean 0.875 and standard error
		// about 0.295, so t is about 2.97 on 7 degrees of freedom and the one-tailed p is
		// 0.010469.
		assertEquals(0.010469, found[0], 1e-6);
		// The pooled variance (42 + 55.875) / 14, about 6.99, gives t about 0.66 on 14 degrees of
		// freedom and a one-tailed p of 0.259404.
		assertEquals(0.259404, found[1], 1e-6);
		assertEquals(0.786661, found[2], 1e-6);
		assertEquals(0.259404, found[3], 1e-6);
	}

	@Test
	public void equalVarianceTTestPoolsSamplesOfDifferentSizesByTheirDegreesOfFreedom() throws Exception {
		final double[] found = new double[2];
		edt(new Job() {
			public void run() throws Exception {
				Sheet sheet = GarnoRia.getCurrentSheet();
				// x has five values and y eight, so the sums of squares 14.8 and 55.875 pool over
				// 4 + 7 = 11 degrees of freedom.
				int[] x = {4, 8, 6, 5, 3};
				int[] y = {5, 9, 7, 7, 2, 8, 10, 3};
				for (int r = 0; r < y.length; r++) {
					if (r < x.length) put(sheet, 100, 2 + r, String.valueOf(x[r]));
					put(sheet, 101, 2 + r, String.valueOf(y[r]));
				}
				DialogDATTestEqualVariances equal = (DialogDATTestEqualVariances) GarnoRiaDialogs
					.createDialog("garnoria.ui.dialog.DialogDATTestEqualVariances", null);
				equal.calcTTest(sheet, new SelectedRange(sheet, 100, 2, 100, 6), new SelectedRange(sheet, 101, 2, 101, 9),
					103, 1, 0.05);
				equal.dispose();
				// pooled variance and df, under mean, variance and count
				found[0] = number(104, 7);
				found[1] = number(104, 8);
			}
		});
		// (14.8 + 55.875) / 11 = 6.425.
		assertEquals(6.425, found[0], 1e-9);
		assertEquals(11.0, found[1], 1e-9);
	}

	@Test
	public void unequalVarianceTTestTakesWelchDegreesOfFreedom() throws Exception {
		final double[] found = new double[1];
		edt(new Job() {
			public void run() throws Exception {
				Sheet sheet = GarnoRia.getCurrentSheet();
				int[] x = {4, 8, 6, 5, 3};
				int[] y = {5, 9, 7, 7, 2, 8, 10, 3};
				for (int r = 0; r < y.length; r++) {
					if (r < x.length) put(sheet, 106, 2 + r, String.valueOf(x[r]));
					put(sheet, 107, 2 + r, String.valueOf(y[r]));
				}
				DialogDATTestUnequalVariances unequal = (DialogDATTestUnequalVariances) GarnoRiaDialogs
					.createDialog("garnoria.ui.dialog.DialogDATTestUnequalVariances", null);
				unequal.calcTTest(sheet, new SelectedRange(sheet, 106, 2, 106, 6), new SelectedRange(sheet, 107, 2, 107, 9),
					109, 1, 0.05);
				unequal.dispose();
				// df, under mean, variance and count
				found[0] = number(110, 7);
			}
		});
		// Welch: (3.7/5 + 7.982/8)^2 / ((3.7/5)^2/4 + (7.982/8)^2/7) = 3.0198 / 0.2791, about
		// 10.819.
		assertEquals(10.819132, found[0], 1e-6);
	}

	@Test
	public void movingAverageOverAsManyCellsAsTheIntervalGivesOneAverage() throws Exception {
		edt(new Job() {
			public void run() throws Exception {
				Sheet sheet = GarnoRia.getCurrentSheet();
				// 2, 4, 6 and 8 go in DH2:DH5.
				for (int r = 0; r < 4; r++) put(sheet, 112, 2 + r, String.valueOf(2 + 2 * r));
				DialogDAMovingAverage dialog = (DialogDAMovingAverage) GarnoRiaDialogs
					.createDialog("garnoria.ui.dialog.DialogDAMovingAverage", null);
				// interval 4, passed as 3; no standard errors
				dialog.calcBasicData(new SelectedRange(sheet, 112, 2, 112, 5), 114, 2, 3);
				dialog.dispose();
			}
		});
		// (2 + 4 + 6 + 8) / 4 = 5, on the row of the fourth input.
		assertEquals(5.0, number(114, 5), 1e-9);
	}

	@Test
	public void movingAverageGivesEachInputColumnItsOwnOutputColumn() throws Exception {
		edt(new Job() {
			public void run() throws Exception {
				Sheet sheet = GarnoRia.getCurrentSheet();
				for (int r = 0; r < 4; r++) {
					// FX1:FX4 hold 2, 4, 6, 8 and FY1:FY4 hold 20, 40, 60, 80; averaged over four,
					// they give 5 and 50 in GA4 and GB4.
					put(sheet, 180, 1 + r, String.valueOf(2 + 2 * r));
					put(sheet, 181, 1 + r, String.valueOf(20 + 20 * r));
				}
				DialogDAMovingAverage dialog = (DialogDAMovingAverage) GarnoRiaDialogs
					.createDialog("garnoria.ui.dialog.DialogDAMovingAverage", null);
				// interval 4, passed as 3; no standard errors
				dialog.calcColumn(sheet, 180, 181, 1, 4, 183, 1, 3);
				dialog.dispose();
			}
		});
		assertEquals(5.0, number(183, 4), 1e-9);
		assertEquals(50.0, number(184, 4), 1e-9);
	}

	@Test
	public void descriptiveStatisticsPutsEachHeadingOverItsOwnBlock() throws Exception {
		final JDialog[] dialog = new JDialog[1];
		edt(new Job() {
			public void run() throws Exception {
				Sheet sheet = GarnoRia.getCurrentSheet();
				// X is over 4, 8, 6 and Y over 5, 9, 7 in AX1:AY4; Y's mean is 21 / 3 = 7.
				String[][] rows = {{"X", "Y"}, {"4", "5"}, {"8", "9"}, {"6", "7"}};
				for (int r = 0; r < rows.length; r++) {
					put(sheet, 50, 1 + r, rows[r][0]);
					put(sheet, 51, 1 + r, rows[r][1]);
				}
				ToolProcessor.showDialogDADescStatistics();
				dialog[0] = (JDialog) GarnoRiaDialogs.getDialog("DialogDADescStatistics");
				// component order: the output range field, then the input range field
				List fields = all(dialog[0], ReferenceField.class, new ArrayList());
				((ReferenceField) fields.get(1)).setText(sheet.getName() + "!AX1:AY4");
				// The check box texts are matched exactly as the dialog spells them.
				button(dialog[0], "Use lables in the first row.").setSelected(true);
				button(dialog[0], "Summary Statistics").setSelected(true);
				button(dialog[0], "Output Range:").setSelected(true);
				((ReferenceField) fields.get(0)).setText(sheet.getName() + "!BA1");
			}
		});
		// Closing the tool brings the modal tool list back.
		JDialog list = open(new Job() {
			public void run() {
				button(dialog[0], "Ok").doClick();
			}
		});
		edt(new Job() {
			public void run() {
				button(list, "Cancel").doClick();
			}
		});
		// Output starts at BA1 (column 53): X heads BA1, BB1 stays empty and Y heads BC1, so each
		// block is two columns wide.
		assertEquals("X", text(53, 1));
		assertEquals(null, text(54, 1));
		assertEquals("Y", text(55, 1));
		assertEquals("Mean", text(55, 3));
		assertEquals(7.0, number(56, 3), 1e-9);
	}

	@Test
	public void descriptiveStatisticsTakesTheEnteredConfidenceLevel() throws Exception {
		final JDialog[] dialog = new JDialog[1];
		edt(new Job() {
			public void run() throws Exception {
				Sheet sheet = GarnoRia.getCurrentSheet();
				// 4, 8 and 6 have mean 6 and sample standard deviation 2.
				String[] values = {"X", "4", "8", "6"};
				for (int r = 0; r < values.length; r++) put(sheet, 120, 1 + r, values[r]);
				ToolProcessor.showDialogDADescStatistics();
				dialog[0] = (JDialog) GarnoRiaDialogs.getDialog("DialogDADescStatistics");
				List fields = all(dialog[0], ReferenceField.class, new ArrayList());
				((ReferenceField) fields.get(1)).setText(sheet.getName() + "!DP1:DP4");
				button(dialog[0], "Use lables in the first row.").setSelected(true);
				button(dialog[0], "Summary Statistics").setSelected(false);
				button(dialog[0], "Confidence Level for Mean:").setSelected(true);
				// The confidence field showing 95 is changed to 90.
				for (Object field : all(dialog[0], TITextField.class, new ArrayList()))
					if ("95".equals(((TITextField) field).getText())) ((TITextField) field).setText("90");
				button(dialog[0], "Output Range:").setSelected(true);
				((ReferenceField) fields.get(0)).setText(sheet.getName() + "!DR1");
			}
		});
		JDialog list = open(new Job() {
			public void run() {
				button(dialog[0], "Ok").doClick();
			}
		});
		edt(new Job() {
			public void run() {
				button(list, "Cancel").doClick();
			}
		});
		// TINV(0.1, 2) times the standard error 2 / sqrt(3)
		assertEquals(3.3717, number(123, 3), 1e-3);
	}

	/** Runs analysis tool kind on X in DZ and Z in EC of rows row to row + 3, and gives the heading row. */
	private static String twoSampleHeads(final int kind, final String name, final int row) throws Exception {
		final JDialog[] dialog = new JDialog[1];
		edt(new Job() {
			public void run() throws Exception {
				Sheet sheet = GarnoRia.getCurrentSheet();
				String[][] rows = {{"X", "Z"}, {"4", "5"}, {"8", "9"}, {"6", "2"}};
				for (int r = 0; r < rows.length; r++) {
					put(sheet, 130, row + r, rows[r][0]);
					// gap fills EA between X in DZ and Z in EC, so the two input ranges are not
					// side by side.
					put(sheet, 131, row + r, "gap");
					put(sheet, 133, row + r, rows[r][1]);
				}
				ToolProcessor.dataAnalysisDialog(kind);
				dialog[0] = (JDialog) GarnoRiaDialogs.getDialog(name);
				// From the top: first input range, second input range, then the output range.
				List fields = byHeight(dialog[0], ReferenceField.class);
				String at = sheet.getName() + "!";
				((ReferenceField) fields.get(0)).setText(at + "DZ" + row + ":DZ" + (row + 3));
				((ReferenceField) fields.get(1)).setText(at + "EC" + row + ":EC" + (row + 3));
				button(dialog[0], "Labels").setSelected(true);
				button(dialog[0], "Output Range:").setSelected(true);
				((ReferenceField) fields.get(2)).setText(at + "EF" + row);
				// the Z-test's mean difference and known variances
				for (Object field : all(dialog[0], TITextField.class, new ArrayList()))
					if (!(((Component) field).getParent() instanceof ReferenceField) && ((Component) field).isEnabled()
							&& ((TITextField) field).getText().length() == 0) ((TITextField) field).setText("4");
			}
		});
		JDialog list = open(new Job() {
			public void run() {
				button(dialog[0], "Ok").doClick();
			}
		});
		edt(new Job() {
			public void run() {
				button(list, "Cancel").doClick();
			}
		});
		// Output starts at EF (column 136); the heads are read two rows down in EG, EH and EI,
		// where X, Z and nothing are expected.
		return text(137, row + 2) + " " + text(138, row + 2) + " " + text(139, row + 2);
	}

	@Test
	public void twoSampleTestsHeadEachSampleWithItsOwnLabelWhenTheRangesAreApart() throws Exception {
		// Each call passes a tool's kind code with its dialog name and starts at rows 1, 20, 40,
		// 60 and 80, so the blocks sit apart.
		assertEquals("X Z null", twoSampleHeads(16, "DialogDATTestEqualVariances", 1));
		assertEquals("X Z null", twoSampleHeads(7, "DialogDAFTest", 20));
		assertEquals("X Z null", twoSampleHeads(15, "DialogDATTestPairedTwoSample", 40));
		assertEquals("X Z null", twoSampleHeads(17, "DialogDATTestUnequalVariances", 60));
		assertEquals("X Z null", twoSampleHeads(18, "DialogDAZTestTwoSample", 80));
	}

	@Test
	public void rankAndPercentileGivesTiesTheirOwnPointsAndOnePercent() throws Exception {
		final String[] rows = new String[4];
		edt(new Job() {
			public void run() throws Exception {
				Sheet sheet = GarnoRia.getCurrentSheet();
				// 5, 7, 7, 2, 9 go in BH2:BH6, as points 1 to 5.
				int[] y = {5, 7, 7, 2, 9};
				for (int r = 0; r < y.length; r++) put(sheet, 60, 2 + r, String.valueOf(y[r]));
				DialogDARankAndPercentile dialog = (DialogDARankAndPercentile) GarnoRiaDialogs
					.createDialog("garnoria.ui.dialog.DialogDARankAndPercentile", null);
				dialog.calcBasicData(sheet, new SelectedRange(sheet, 60, 2, 60, 6), 62, 1);
				dialog.dispose();
				// sorted down: 9, 7, 7, 5, 2 with point, value, rank, percent rank
				for (int r = 0; r < 4; r++) {
					rows[r] = text(62, 2 + r) + " " + text(63, 2 + r) + " " + text(64, 2 + r) + " " + number(65, 2 + r);
				}
			}
		});
		// Percent rank is the count of smaller values over n - 1: 9 has 4 / 4 = 1.0, each 7 has 2
		// / 4 = 0.5 and 5 has 1 / 4 = 0.25; the tied 7s both rank 2, so 5 ranks 4.
		assertEquals("5 9 1 1.0", rows[0]);
		assertEquals("2 7 2 0.5", rows[1]);
		assertEquals("3 7 2 0.5", rows[2]);
		assertEquals("1 5 4 0.25", rows[3]);
	}

	/**
	 * Sorts the found components by the y of their top-left corner in the dialog's coordinates, so
	 * index 0 is the topmost; Collections.sort is stable, so fields at the same height keep the
	 * order in which all found them.
	 */
	private static List byHeight(final Container dialog, Class type) {
		List found = all(dialog, type, new ArrayList());
		java.util.Collections.sort(found, new java.util.Comparator() {
			public int compare(Object a, Object b) {
				return SwingUtilities.convertPoint((Component) a, 0, 0, dialog).y
					- SwingUtilities.convertPoint((Component) b, 0, 0, dialog).y;
			}
		});
		return found;
	}

	@Test
	public void twoFactorAnovaPutsHeadersOverTheirColumnsAndOneLabelPerLevel() throws Exception {
		final JDialog[] dialog = new JDialog[1];
		edt(new Job() {
			public void run() throws Exception {
				Sheet sheet = GarnoRia.getCurrentSheet();
				// Two factors with two rows per sample: the labels R1 and R2 head each pair of
				// rows in ET1:EV5, and X1 and X2 head the columns.
				String[][] rows = {{"Dose", "X1", "X2"}, {"R1", "4", "5"}, {"", "6", "7"}, {"R2", "8", "9"}, {"", "3", "2"}};
				for (int r = 0; r < rows.length; r++) {
					for (int c = 0; c < 3; c++) put(sheet, 150 + c, 1 + r, rows[r][c]);
				}
				ToolProcessor.showDialogDATwoFactorWithRep();
				dialog[0] = (JDialog) GarnoRiaDialogs.getDialog("DialogDATwoFactorWithRep");
				// from the top: input range, output range; then rows per sample, alpha, sheet name
				List fields = byHeight(dialog[0], ReferenceField.class);
				String name = sheet.getName() + "!";
				((ReferenceField) fields.get(0)).setText(name + "ET1:EV5");
				button(dialog[0], "Output Range:").setSelected(true);
				((ReferenceField) fields.get(1)).setText(name + "EY1");
				// The first text field from the top that is not inside a ReferenceField gets 2.
				for (Object field : byHeight(dialog[0], TITextField.class)) {
					if (!(((Component) field).getParent() instanceof ReferenceField)) {
						((TITextField) field).setText("2");
						break;
					}
				}
			}
		});
		final JDialog list = open(new Job() {
			public void run() {
				button(dialog[0], "Ok").doClick();
			}
		});
		edt(new Job() {
			public void run() {
				button(list, "Cancel").doClick();
			}
		});
		// Output starts at EY1 (column 155): the column headers sit in row 3 over EZ to FB, and
		// the level labels run down EY in rows 4, 10 and 16, six rows apart.
		assertEquals("X1 X2 Total", text(156, 3) + " " + text(157, 3) + " " + text(158, 3));
		assertEquals("R1 R2 Total", text(155, 4) + " " + text(155, 10) + " " + text(155, 16));
	}

	@Test
	public void histogramCountsValuesAboveTheBinsAndSortsThePareto() throws Exception {
		final JDialog[] dialog = new JDialog[1];
		edt(new Job() {
			public void run() throws Exception {
				Sheet sheet = GarnoRia.getCurrentSheet();
				// x goes in CB1:CB8 and the bins 3 and 6 in CC1:CC2.
				int[] x = {4, 8, 6, 5, 3, 7, 9, 2};
				for (int r = 0; r < x.length; r++) put(sheet, 80, 1 + r, String.valueOf(x[r]));
				put(sheet, 81, 1, "3");
				put(sheet, 81, 2, "6");
				ToolProcessor.showDialogDAHistogram();
				dialog[0] = (JDialog) GarnoRiaDialogs.getDialog("DialogDAHistogram");
				// from the top: input range, bin range, output range
				List fields = byHeight(dialog[0], ReferenceField.class);
				String name = sheet.getName() + "!";
				((ReferenceField) fields.get(0)).setText(name + "CB1:CB8");
				((ReferenceField) fields.get(1)).setText(name + "CC1:CC2");
				button(dialog[0], "Pareto CStorte histogram").setSelected(true);
				button(dialog[0], "Cumulative Percentage").setSelected(true);
				button(dialog[0], "Output Range:").setSelected(true);
				((ReferenceField) fields.get(2)).setText(name + "CE1");
			}
		});
		final JDialog list = open(new Job() {
			public void run() {
				button(dialog[0], "Ok").doClick();
			}
		});
		edt(new Job() {
			public void run() {
				button(list, "Cancel").doClick();
			}
		});
		// bins 3 and 6 hold 2 and 3 values; 7, 8 and 9 are counted under "More"
		assertEquals("More", text(83, 4));
		assertEquals(3.0, number(84, 4), 1e-9);
		// (2 + 3) / 8 = 0.625 is the cumulative share through bin 6.
		assertEquals(0.625, number(85, 3), 1e-9);
		// the sorted side starts with the fuller bin
		assertEquals(6.0, number(86, 2), 1e-9);
		assertEquals(3.0, number(87, 2), 1e-9);
	}

	/**
	 * Runs analysis tool kind on the ranges, top field first, with the options and the number, on 1 to
	 * 5 in FN and 2 to 10 in FO from row ri and "keep" at ci, ri + 1; turns down the overwrite question
	 * and gives what is left there.
	 */
	private static String keptBeside(final int kind, final String name, final String[] ranges, final String[] options,
			final String number, final int ci, final int ri) throws Exception {
		final JDialog[] dialog = new JDialog[1];
		edt(new Job() {
			public void run() throws Exception {
				Sheet sheet = GarnoRia.getCurrentSheet();
				for (int r = 0; r < 5; r++) {
					// FN from row ri holds 1 to 5 and FO holds 2, 4, 6, 8, 10.
					put(sheet, 170, ri + r, String.valueOf(1 + r));
					put(sheet, 171, ri + r, String.valueOf(2 + 2 * r));
				}
				// keep sits in the row below ri, in the column the caller names.
				put(sheet, ci, ri + 1, "keep");
				ToolProcessor.dataAnalysisDialog(kind);
				dialog[0] = (JDialog) GarnoRiaDialogs.getDialog(name);
				List fields = byHeight(dialog[0], ReferenceField.class);
				for (int i = 0; i < ranges.length; i++)
					((ReferenceField) fields.get(i)).setText(sheet.getName() + "!" + ranges[i]);
				for (int i = 0; i < options.length; i++) button(dialog[0], options[i]).setSelected(true);
				// When number is given, every text field outside a ReferenceField gets it, here 3
				// for the moving average and 0.3 for the smoothing.
				for (Object field : all(dialog[0], TITextField.class, new ArrayList()))
					if (number != null && !(((Component) field).getParent() instanceof ReferenceField))
						((TITextField) field).setText(number);
			}
		});
		// Ok is expected to raise the overwrite question, which Cancel below turns down.
		final JDialog shown = open(new Job() {
			public void run() {
				button(dialog[0], "Ok").doClick();
			}
		});
		edt(new Job() {
			public void run() {
				button(shown, "Cancel").doClick();
			}
		});
		// Read before any closing, so the value shows what the declined question left.
		String kept = text(ci, ri + 1);
		// If the tool is still open after the question, it is cancelled, and then the tool list it
		// brings back is cancelled too.
		if (dialog[0].isShowing()) {
			final JDialog list = open(new Job() {
				public void run() {
					button(dialog[0], "Cancel").doClick();
				}
			});
			edt(new Job() {
				public void run() {
					button(list, "Cancel").doClick();
				}
			});
		}
		return kept;
	}

	@Test
	public void analysisToolsAskBeforeWritingOverDataBesideTheirFirstColumn() throws Exception {
		// the histogram's sorted counts, the moving average's and the smoothing's standard errors
		assertEquals("keep", keptBeside(9, "DialogDAHistogram", new String[] {"FN1:FN5", "FO1:FO2", "FQ1"},
			new String[] {"Pareto CStorte histogram", "Cumulative Percentage", "Output Range:"}, null, 177, 1));
		// The histogram writes from FQ1 with keep at FU2, four columns right; the other two write
		// from FQ11 and FQ21 with keep one column right, at FR12 and FR22.
		assertEquals("keep", keptBeside(10, "DialogDAMovingAverage", new String[] {"FN11:FN15", "FQ11"},
			new String[] {"Standard Error"}, "3", 174, 11));
		assertEquals("keep", keptBeside(6, "DialogDAExpSmoothing", new String[] {"FN21:FN25", "FQ21"},
			new String[] {"Standard Error"}, "0.3", 174, 21));
	}

	@Test
	public void goalSeekFindsAnAnswerBetweenMinusOneAndZero() throws Exception {
		final JDialog[] dialog = new JDialog[1];
		edt(new Job() {
			public void run() throws Exception {
				Sheet sheet = GarnoRia.getCurrentSheet();
				// CL1 holds 0 and CM1 holds the formula =CL1.
				put(sheet, 90, 1, "0");
				put(sheet, 91, 1, "=CL1");
				select(sheet, 91, 1, 91, 1);
				ToolProcessor.goalSeekDialog(sheet.getCell(91, 1), "", true);
				DialogGoalSeek seek = (DialogGoalSeek) GarnoRiaDialogs.getDialog("DialogGoalSeek");
				// CM1 is to reach -0.5 by changing CL1, so the answer is CL1 = -0.5.
				seek.setText(sheet.getName() + "!CM1", sheet.getName() + "!CL1", "-0.5");
				dialog[0] = seek;
			}
		});
		// OK is pressed later on the event thread because it leads to a modal state dialog; the
		// test thread polls every 100 ms, for up to about 10 seconds, for that dialog to show.
		SwingUtilities.invokeLater(new Runnable() {
			public void run() {
				button(dialog[0], "OK").doClick();
			}
		});
		JDialog shown = null;
		for (int i = 0; i < 100 && shown == null; i++) {
			Thread.sleep(100);
			for (Window w : Window.getWindows())
				if (w instanceof DialogGoalSeekState && w.isShowing()) shown = (JDialog) w;
		}
		final JDialog state = shown;
		// CM1 follows CL1 one to one, so CL1 must end within 0.001 of -0.5.
		assertEquals(-0.5, number(90, 1), 1e-3);
		edt(new Job() {
			public void run() {
				button(state, "OK").doClick();
			}
		});
	}

	@Test
	public void validationOnTheLastColumnOfAOneRowSelectionIsFound() throws Exception {
		final java.util.Vector[] found = new java.util.Vector[1];
		// The explain title marks this check apart from the plain one.
		final garnoria.ValidateCheck check = new garnoria.ValidateCheck();
		check.setExplainTitle("last");
		edt(new Job() {
			public void run() throws Exception {
				Sheet sheet = GarnoRia.getCurrentSheet();
				// Two checks on one row: a plain one on T5 and the marked one on U5, the last
				// column of the T5:U5 selection.
				sheet.getValidateCheckParts().addSelectedRange(new SelectedRange(sheet, 20, 5, 20, 5), new garnoria.ValidateCheck());
				sheet.getValidateCheckParts().addSelectedRange(new SelectedRange(sheet, 21, 5, 21, 5), check);
				select(sheet, 20, 5, 21, 5);
				found[0] = sheet.getValidateCheckParts().getValidateList(sheet.currentSelection);
			}
		});
		assertTrue(found[0].contains(check));
	}

	@Test
	public void aTimeRestrictionReopensWithItsOwnBoundsAndKeepsThemOnOk() throws Exception {
		final double[] bounds = new double[2];
		edt(new Job() {
			public void run() throws Exception {
				Sheet sheet = GarnoRia.getCurrentSheet();
				String[][] times = {{"12:30", "13:45"}, {"8:00", "9:00"}};
				// a time check on CV1, another on CV2, then CV1 reopened and confirmed
				for (int k = 0; k < 3; k++) {
					// k % 2 gives rows 1, 2 and 1.
					select(sheet, 100, 1 + k % 2, 100, 1 + k % 2);
					DataProcessor.showValidateCheckDialog();
					JDialog dialog = (JDialog) GarnoRiaDialogs.getDialog("DialogValidateCheck");
					if (k < 2) {
						List combos = all(dialog, JComboBox.class, new ArrayList());
						for (int i = 0; i < combos.size(); i++) {
							JComboBox combo = (JComboBox) combos.get(i);
							// Only a combo whose item 5 is Time is switched to that type; the
							// others are left alone.
							if (combo.getItemCount() > 5 && "Time".equals(combo.getItemAt(5))) combo.setSelectedIndex(5);
						}
						List fields = byHeight(dialog, ReferenceField.class);
						((ReferenceField) fields.get(0)).setText(times[k][0]);
						((ReferenceField) fields.get(1)).setText(times[k][1]);
					}
					// On the third pass nothing is changed before Ok, which must keep CV1's own
					// bounds.
					button(dialog, "Ok").doClick();
				}
				ValidateCheck check = (ValidateCheck) sheet.getValidateCheckParts()
					.getValidateList(sheet.currentSelection).firstElement();
				// The first check on the reselected CV1 gives its bounds as fractions of a day.
				bounds[0] = check.getFirstExpression().value.toNumber();
				bounds[1] = check.getSecondExpression().value.toNumber();
			}
		});
		// 12:30 is 12.5 hours, or 12.5 / 24 of a day, and 13:45 is 13.75 / 24.
		assertEquals(12.5 / 24, bounds[0], 1e-9);
		assertEquals(13.75 / 24, bounds[1], 1e-9);
	}
}
