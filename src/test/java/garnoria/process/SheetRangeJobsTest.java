/*
 * 3-D references are checked by writing values into the same cells of the workbook's first three
 * sheets and then entering formulas on the first sheet, comparing each result's text with the
 * expected string. The sheet names used in the references come from getName, so the tests do not
 * depend on how sheets are named. All the tests share one started program and its workbook, and
 * each test keeps to its own cells.
 */
package garnoria.process;

import static garnoria.process.JobDriver.edt;

import static org.junit.Assert.assertEquals;

import org.junit.BeforeClass;
import org.junit.Test;

import garnoria.GarnoRia;
import garnoria.Sheet;
import garnoria.process.JobDriver.Job;
import garnoria.selection.SelectedRange;
import garnoria.selection.Selection;

/**
 * Functions over 3-D references (Sheet1:Sheet3!B1, Sheet1:Sheet3!B1:B2) take the cells of every
 * sheet from the first through the last.
 */
public class SheetRangeJobsTest {

	@BeforeClass
	public static void startProgram() throws Exception {
		JobDriver.start();
	}

	private static void enter(Sheet sheet, int ci, int ri, String text) throws Exception {
		// Both flags are passed as false, as every test in these files does for plain entry.
		sheet.setCell(text, false, false, sheet.createCell(ci, ri));
	}

	/** Enters each case's formula down column ci from row ri and checks its value */
	private static void assertFormulas(Sheet sheet, int ci, int ri, String[][] cases) throws Exception {
		for (int i = 0; i < cases.length; i++) {
			enter(sheet, ci, ri + i, cases[i][0]);
			// The formula itself is the assertion message, so a failure names the case that broke.
			assertEquals(cases[i][0], cases[i][1], sheet.getCell(ci, ri + i).getValue().toString());
		}
	}

	@Test
	public void functionsOverThreeDReferencesTakeEverySheet() throws Exception {
		edt(new Job() {
			public void run() throws Exception {
				Sheet[] s = new Sheet[3];
				for (int i = 0; i < 3; i++) {
					s[i] = GarnoRia.getWorkBook().getSheet(i);
					// Sheet i gets 10^i in B1 and twice that in B2: 1 and 2, 10 and 20, 100 and
					// 200.
					enter(s[i], 2, 1, "" + (int) Math.pow(10, i));
					enter(s[i], 2, 2, "" + 2 * (int) Math.pow(10, i));
				}
				String all = s[0].getName() + ":" + s[2].getName() + "!";
				// B1 over all three sheets gives 1 + 10 + 100 = 111, with an average of 37. B1:B2
				// gives 333 over six cells, an average of 55.5. Sheets 2 to 3 alone give 10 + 20 +
				// 100 + 200 = 330. The plain references read only the first sheet: 1, 1 + 2 = 3,
				// and 1 + 5 = 6.
				String[][] cases = { { "=SUM(" + all + "B1)", "111" }, { "=AVERAGE(" + all + "B1)", "37" },
					{ "=COUNT(" + all + "B1)", "3" }, { "=MAX(" + all + "B1)", "100" },
					{ "=SUM(" + all + "B1:B2)", "333" }, { "=AVERAGE(" + all + "B1:B2)", "55.5" },
					{ "=COUNT(" + all + "B1:B2)", "6" }, { "=MAX(" + all + "B1:B2)", "200" },
					{ "=SUM(" + s[1].getName() + ":" + s[2].getName() + "!B1:B2)", "330" },
					// plain references keep working
					{ "=SUM(B1)", "1" }, { "=SUM(B1:B2)", "3" }, { "=SUM(B1,5)", "6" } };
				// The formulas go down column D from row 1, clear of the B values they read.
				assertFormulas(s[0], 4, 1, cases);
			}
		});
	}

	@Test
	public void aFunctionsOverAThreeDCellReferenceTakeEverySheet() throws Exception {
		edt(new Job() {
			public void run() throws Exception {
				Sheet[] s = new Sheet[3];
				for (int i = 0; i < 3; i++) {
					s[i] = GarnoRia.getWorkBook().getSheet(i);
					// C1 holds 990, 30, 0 and C2 holds 0, 10, 100. AVERAGEA of C1 is 1020 / 3 =
					// 340, and the 0 makes MINA 0 and AND FALSE. C2 gives MAXA 100 and OR TRUE.
					enter(s[i], 3, 1, new String[] { "990", "30", "0" }[i]);
					enter(s[i], 3, 2, new String[] { "0", "10", "100" }[i]);
				}
				String all = s[0].getName() + ":" + s[2].getName() + "!";
				String[][] cases = { { "=AVERAGEA(" + all + "C1)", "340" }, { "=MINA(" + all + "C1)", "0" },
					{ "=AND(" + all + "C1)", "FALSE" }, { "=MAXA(" + all + "C2)", "100" },
					{ "=OR(" + all + "C2)", "TRUE" } };
				assertFormulas(s[0], 6, 1, cases);
			}
		});
	}

	/** B20 = 1, 50, 100 on the three sheets, then Sheet1 B20 cleared as the Delete key clears it */
	@Test
	public void aClearedCellInAThreeDReferenceIsSkipped() throws Exception {
		edt(new Job() {
			public void run() throws Exception {
				Sheet[] s = new Sheet[3];
				String[] b20 = { "1", "50", "100" };
				for (int i = 0; i < 3; i++) {
					s[i] = GarnoRia.getWorkBook().getSheet(i);
					enter(s[i], 2, 20, b20[i]);
				}
				s[0].setCurrentSelection(new Selection(s[0], new SelectedRange(s[0], 2, 20, 2, 20)));
				// Clears the selected B20 of the first sheet. If the cleared cell counted as 0,
				// COUNT would be 3 and MIN would be 0, instead of 2 and 50. AVERAGE is (50 + 100)
				// / 2 = 75.
				EditProcessor.delete();
				String all = s[0].getName() + ":" + s[2].getName() + "!B20";
				String[][] cases = { { "=COUNT(" + all + ")", "2" }, { "=AVERAGE(" + all + ")", "75" },
					{ "=MIN(" + all + ")", "50" } };
				assertFormulas(s[0], 4, 20, cases);
			}
		});
	}

	/** C30 holds 4 and C31 is stored with no value, scanned by area (C30:C31) and by stored cells (C:C) */
	@Test
	public void aStoredCellWithNoValueIsLeftOutOfTheArrayRow() throws Exception {
		edt(new Job() {
			public void run() throws Exception {
				Sheet sheet = GarnoRia.getWorkBook().getSheet(0);
				enter(sheet, 3, 30, "4");
				// C31 exists as a stored cell whose value is null, next to C30 holding 4.
				sheet.createCell(3, 31).value = null;
				assertEquals(1, new SelectedRange(sheet, 3, 30, 3, 31).getArrayRow().getSize());
				// Rows 1 to 65536 of column C cover the whole column. A size of 1 shows the
				// valueless C31 is skipped on this path too.
				assertEquals(1, new SelectedRange(sheet, 3, 1, 3, 65536).getArrayRow().getSize());
				// C31 is cleared afterwards so no valueless cell stays in the shared workbook.
				sheet.createCell(3, 31).clearCell(false);
			}
		});
	}
}
