/*
 * Fills cells along the lines of a sheet range with generated values: linear and growth series,
 * day, weekday, month and year dates, and an auto fill that extends numeric fits, renumbers digits
 * inside text, steps through user-defined lists and copies formulas. The public apply methods
 * visit each selected sheet and store it in workSheet. They turn each SelectedRange into a loops
 * array of line and position bounds oriented by isRow, then hand it to private fillers chosen by
 * type, dateUnit, the kinds of source values and the drag direction; with isActionEntry they also
 * register an Action holding the WrapCell and the inputs. Forward fillers write past the source
 * end, while backward ones write toward loops[2] or clear positions a shrunk target no longer
 * covers. The fillers share workSheet, step, stop and isFullWidth as fields and some rewrite step
 * and stop, so workSheet has to be set before any of them runs.
 */
package garnoria;

import com.dormedor.editor.StyleParts;

import java.util.ArrayList;

import garnoria.action.Action;
import garnoria.action.ActionAutoFill;
import garnoria.action.ActionCtrlAutoFill;
import garnoria.action.ActionSeriesFill;
import garnoria.action.Actions;
import garnoria.action.CellCollector;
import garnoria.action.WrapCell;
import garnoria.cellformat.CellFormatSource;
import garnoria.function.FGrowth;
import garnoria.function.FIntercept;
import garnoria.function.FSlope;
import garnoria.parts.FormatParts;
import garnoria.process.FillProcess;
import garnoria.selection.SelectedRange;
import garnoria.selection.Selection;

/**
 * One instance carries the fill settings and the sheet in progress, and its private helpers read
 * and rewrite the step, stop, workSheet and isFullWidth fields, so fills on one instance carry
 * those values over from call to call.
 */
public class SeriesFill {

	/**
	 * isRow decides the argument order in getCell, createCell and getCellPosition and which pair
	 * of range indices getLoops puts first; isTrend makes linear and growth series take values
	 * from a fit of yList instead of from the first cell and step.
	 */
	boolean isRow, isTrend;

	/**
	 * Series kind read by apply(boolean): 0 linear, 1 growth, 2 date, 3 auto fill; any other value
	 * writes nothing.
	 */
	byte type;

	/**
	 * Date unit used when type is 2: 0 day, 1 weekday, 2 month, 3 year.
	 */
	byte dateUnit;

	/**
	 * step is the increment (the factor for growth) and stop the limit passed to isPastStop;
	 * setDay, setDayDown, setDate and setDateDown overwrite step while filling, and the new value
	 * stays for later lines and calls.
	 */
	double step,stop;
	
	/**
	 * Sample values for trend and growth fits; checkOneMember may append to it before the same
	 * list object is handed to ActionSeriesFill.
	 */
	ArrayList yList;
	
	/**
	 * Sheet being filled; each apply loop reassigns it per selected sheet, and every cell helper
	 * reads it.
	 */
	Sheet workSheet;
	
	/**
	 * Cleared the first time getEndIndex(String, int, boolean) meets an ASCII digit with isFirst
	 * set; nothing sets it back to true, so from then on this instance writes renumbered text with
	 * ASCII digits.
	 */
	boolean isFullWidth = true;
	
	/**
	 * The constructor arrays are kept whole so apply can build an ActionSeriesFill with the same
	 * settings.
	 */
	boolean[] bools;

	byte[] types;
	
	double[] doubles;

	/**
	 * Each array needs at least two entries: booleans gives isRow and isTrend, types gives type
	 * and dateUnit, doubles gives step and stop.
	 */
	public SeriesFill(boolean[] booleans, byte[] types, double[] doubles,
			ArrayList yList) {
		this.isRow = booleans[0];
		this.isTrend = booleans[1];
		this.type = types[0];
		this.dateUnit = types[1];
		this.step = doubles[0];
		this.stop = doubles[1];
		this.yList = yList;
		this.bools = booleans;
		this.types = types;
		this.doubles = doubles;
	}

	/**
	 * Constructor for drag fills: step stays 0 and stop becomes Double.MAX_VALUE, the value
	 * isPastStop treats as no limit.
	 */
	public SeriesFill(boolean isRow) {
		this.isRow = isRow;
		stop = Double.MAX_VALUE;
	}
	
	/**
	 * Runs the configured series over every range of every selected sheet's current selection;
	 * with isActionEntry an ActionSeriesFill holding bwCell and the settings is registered through
	 * Actions.addAction.
	 */
	public void apply(boolean isActionEntry) {
		WrapCell bwCell = new WrapCell();
		Sheets sheets = GarnoRia.getSelectedSheets();
		for (int i = 0; i < sheets.getSize(); i++) {
			workSheet = sheets.getSheet(i);
			Selection selection = workSheet.getCurrentSelection();
			// bwCell gathers the selection before any filler writes to it, and that same WrapCell
			// goes into the Action.
			bwCell.getWrapCell(workSheet, selection);
			for (int j = 0; j < selection.size(); j++) {
				// loops is {first line, last line, first position, last position} in the
				// orientation set by isRow.
				int[] loops = getLoops(selection.getSelectedRange(j));
				switch (type) {
				case 0:
					setLinear(loops);
					break;
				case 1:
					setGrowth(loops);
					break;
				case 2:
					switch (dateUnit) {
					case 0:
						setDay(loops);
						break;
					case 1:
						setWeekday(loops);
						break;
					case 2:
						setMonth(loops);
						break;
					case 3:
						setYear(loops);
						break;
					}
					break;
				case 3:
					// Type 3 goes to setAutoFill, the same filler setGrowth falls back to when its
					// fit fails.
					setAutoFill(loops);
				}
			}
		}
		if (isActionEntry) {
			Action act = new ActionSeriesFill(bwCell, bools, types, doubles, yList);
			Actions.addAction(act);
		}
	}

	// fill days into the target range
	public void applyDay(SelectedRange ssr, SelectedRange tsr, boolean isActionEntry){
		WrapCell bwCell = new WrapCell();
		// Only the target range is read here, and workSheet must already be set by an earlier
		// apply, because setDay reads cells and formats from it.
		int[] loops = getLoops(tsr);
		setDay(loops);
		
		
	}
	
	/**
	 * Drag fill from sourceSR over targetSR. isPlusDirect picks the forward fillers, which extend
	 * past the source end, over the backward ones, which write positions before the source start
	 * or clear positions beyond a shrunk target.
	 */
	public void apply(SelectedRange sourceSR, SelectedRange targetSR,
			boolean isPlusDirect, boolean isActionEntry) {
		WrapCell bwCell = new WrapCell();
		Sheets sheets = GarnoRia.getSelectedSheets();
		for (int i = 0; i < sheets.getSize(); i++) {
			workSheet = sheets.getSheet(i);
			Selection selection;
			// The WrapCell covers the target range for forward fills and the source range
			// otherwise.
			if (isPlusDirect) {
				selection = new Selection(workSheet, targetSR);
			} else {
				selection = new Selection(workSheet, sourceSR);
			}
			bwCell.getWrapCell(workSheet, selection);
			// Source and target pass through getLoops separately, so both arrays follow the
			// orientation of isRow.
			setAutoFill(getLoops(sourceSR), getLoops(targetSR), isPlusDirect);
		}
		if (isActionEntry) {
			Action act = new ActionAutoFill(bwCell, sourceSR, targetSR,
					isPlusDirect, isRow);
			Actions.addAction(act);
		}
	}

	/**
	 * Second drag mode, handled by setCtrlDragAutoFill, which copies cells or steps a lone number
	 * by 1; its Action is an ActionCtrlAutoFill.
	 */
	public void apply2(SelectedRange sourceSR, SelectedRange targetSR,
			boolean isPlusDirect, boolean isActionEntry) {
		WrapCell bwCell = new WrapCell();
		Sheets sheets = GarnoRia.getSelectedSheets();
		for (int i = 0; i < sheets.getSize(); i++) {
			workSheet = sheets.getSheet(i);
			Selection selection = new Selection(workSheet, targetSR);
			bwCell.getWrapCell(workSheet, selection);
			// sourceSR.isOneCell() lets a single numeric source count up or down instead of being
			// copied.
			setCtrlDragAutoFill(getLoops(sourceSR), getLoops(targetSR),
					isPlusDirect, sourceSR.isOneCell());
		}
		if (isActionEntry) {
			Action act = new ActionCtrlAutoFill(bwCell, sourceSR, targetSR,
					isPlusDirect, isRow);
			Actions.addAction(act);
		}
	}

	/**
	 * Linear series per line. With isTrend the k-th cell from the line start (k counted from 1)
	 * gets a + b*k from FIntercept and FSlope over yList, so the first cell is rewritten as well;
	 * without it the first cell seeds num and each later cell adds step. Example: first cell 5 and
	 * step 2 give 7, 9, 11 until the line ends or isPastStop fires.
	 */
	private void setLinear(int[] loops) {
		double a = 0;
		double b = 0;
		double num =  0;
		String autoFormat = null;
		boolean isFirstLoop = true;

		if (isTrend) {
			a = FIntercept.Intercept(yList);
			b = FSlope.Slope(yList);
		}
		
		// A zero intercept with a zero slope falls back to slope 1; b feeds the trend formula and,
		// in trend mode, the direction test.
		if (a == 0 && b == 0) {
			b = 1;
		}
		
		for (int i = loops[0]; i <= loops[1]; i++) {
			for (int j = loops[2]; j <= loops[3]; j++) {
				Cell newCell = getCell(j, i);

				// autoFormat is read once from the first cell of the first line and stamped on
				// every cell written on all lines.
				if (isFirstLoop) {
					autoFormat = newCell.autoFormat;
					isFirstLoop = false;
				}
				
				// A line whose first cell is empty or neither number nor date is skipped entirely;
				// in step mode the first cell is only read as the seed.
				if (j == loops[2]) {
					if (isHalt(newCell)) {
						break;
					} else if (!isTrend) {
						num = newCell.getValue().toNumber();
						continue;
					}
				}
				
				if (newCell == null) {
					newCell = createCell(j, i);
				}
				
				if (isTrend) {
					num = a + b * (j - loops[2] + 1);
				} else {
					num += step;
				}

				// Direction comes from the sign of b in trend mode and of step otherwise; passing
				// stop ends only the current line.
				if (isPastStop(num, (isTrend ? b : step) < 0)) {
					break;
				}
				
				newCell.autoFormat = autoFormat;
				setValueToCell(num, newCell);
			}
		}
	}

	/**
	 * Ensures yList holds at least two numbers for FGrowth: counts Double entries, keeps the last
	 * one in init, and when fewer than two were found appends step*init. Example: yList [5] with
	 * step 3 gains 15, and a list with no Double gains 0.0.
	 */
	private void checkOneMember() {
		int j = 0;
		double init = 0;
		for (int i = 0; i < yList.size(); i++) {
			if (yList.get(i) instanceof Double) {
				j++;
				init = ((Double) yList.get(i)).doubleValue();
			}
		}
		if (j < 2) {
			yList.add(new Double(step * init));
		}
	}
	
	/**
	 * Growth series per line, doing nothing when yList is null. With isTrend the k-th cell (k from
	 * 1) gets growth[0]*growth[1]^k from FGrowth; otherwise the first cell value a is the seed and
	 * the cell at offset n gets a*step^n. Example: seed 3 and step 2 give 6, 12, 24. A NaN in
	 * either growth value sends the range to setAutoFill instead.
	 */
	private void setGrowth(int[] loops) {
		double a = 0;
		double b = 0;
		double num = 0;
		
		if (yList == null) return;
		
		// Has to run before the fits, since it may add the second point they need.
		checkOneMember();

		if (isTrend) {
			a = FIntercept.Intercept(yList);
			b = FSlope.Slope(yList);
		}
		
		double[] growth = FGrowth.Growth(yList);
		
		if (Double.isNaN(growth[0]) || Double.isNaN(growth[1]))  {
			setAutoFill(loops);
		} else {
			for (int i = loops[0]; i <= loops[1]; i++) {
				for (int j = loops[2]; j <= loops[3]; j++) {
					Cell newCell = getCell(j, i);

					if (j == loops[2]) {
						if (isHalt(newCell)) {
							break;
						} else if (!isTrend) {
							a = newCell.getValue().toNumber();
							continue;
						}
					}
					
					if (newCell == null) {
						newCell = createCell(j, i);
					}
					
					if (isTrend) {
						num = growth[0] * Math.pow(growth[1], j - loops[2] + 1);
					} else {
						num = a * Math.pow(step, j - loops[2] );					
					}
					
					// A series counts as falling when the trend ratio is below 1, or in step mode
					// when the value has dropped below the seed, as a step between 0 and 1 does.
					if (isPastStop(num, isTrend ? growth[1] < 1 : num < a)) {
						break;
					}
					// Writes the number directly rather than through setValueToCell, so the cell's
					// autoFormat is left as it was.
					newCell.setValue(new JNumber(num));
				}
			}
		}
	}

	/**
	 * Sends the number's text through the current sheet's setCell for newCell and then sets the
	 * JNumber on it; the sheet used is GarnoRia.getCurrentSheet(), not workSheet, and an exception
	 * from either step is swallowed so the fill goes on with the next cell.
	 */
	private void setValueToCell(double num, Cell newCell) {
		Value value = new JNumber(num);
		try{
			GarnoRia.getCurrentSheet().setCell(value.toString(), false, false, newCell);
			newCell.setValue(value);
		} catch (Exception ex){}
	}

	/**
	 * Wraps a serial number in a JNumber for the Value overload below.
	 */
	private void setDateValueToCell(double num, Cell newCell) {
		Value value = new JNumber(num);
		setDateValueToCell(value, newCell);
	}
	
	/**
	 * Same text-then-value order as setValueToCell, but the stored value is value.toDateValue();
	 * failures are swallowed.
	 */
	private void setDateValueToCell(Value value, Cell newCell) {
		try{

			GarnoRia.getCurrentSheet().setCell(value.toString(), false, false, newCell);
			newCell.setValue(value.toDateValue());
		} catch (Exception ex){}
	}
	
	/**
	 * Forward fill of an all-date source on line i; newLoops narrows the work to that line over
	 * the whole range. One source cell runs setDay with step 1. Two cells compare their day, month
	 * and year parts and run setDay, setMonth and setYear for each nonzero difference in that
	 * order, each starting again from the first source cell, so a later unit rewrites what an
	 * earlier one wrote. Example: equal days and months 1 apart run only setMonth with step 1.
	 */
	private void setDate(int[] source, int[] loops, int endIndex, int i, ArrayList tempList) {
		int[] newLoops =  new int[4];
		newLoops[0] = i;
		newLoops[1] = i;
		newLoops[2] = loops[2];
		newLoops[3] = loops[3];
		
		int size = source[3] - source[2] + 1;
		if (size == 1) {
			// Writes the shared step field, which keeps this value after the call.
			step = 1;
			setDay(newLoops);
			return;
		}
			
		if (size == 2) {
			// The differences come from the line's first and last source positions, which for a
			// two-cell source are its only cells.
			Cell firstCell = getCell(source[2], i);
			Cell secondCell = getCell(source[3], i);
			JDate firstDate = (JDate) firstCell.getValue().toDateValue();
			JDate secondDate = (JDate) secondCell.getValue().toDateValue();
			int dateStep = 0;
			int monthStep = 0;
			int yearStep = 0;
			dateStep = secondDate.getDay() - firstDate.getDay();
			monthStep = secondDate.getMonth() - firstDate.getMonth();
			yearStep = secondDate.getYear() - firstDate.getYear();
			
			if (dateStep != 0) {
				step = dateStep;
				setDay(newLoops);
			}
			
			if (monthStep != 0) {
				step = monthStep;
				setMonth(newLoops);
			}
			
			if (yearStep != 0) {
				step = yearStep;
				setYear(newLoops);

			}
			return;
		}
		// Three or more dates get a straight-line fit over tempList, written through
		// setDateValueToCell.
		setAutoFillNumber(loops, endIndex, i, tempList, true);
	}
	
	/**
	 * Backward mirror of setDate. For two cells the differences are the earlier position's parts
	 * minus the later one's, so an ascending pair yields a negative step, and the backward fillers
	 * seed from loops[3] and walk toward loops[2]. Three or more dates go to setNumberDown with
	 * date output.
	 */
	private void setDateDown(int[] source, int[] loops, int i, ArrayList tempList) {
		int[] newLoops =  new int[4];
		newLoops[0] = i;
		newLoops[1] = i;
		newLoops[2] = loops[2];
		newLoops[3] = loops[3];
		
		int size = source[3] - source[2] + 1;
		if (size == 1) {
			// A lone date steps back one day.
			step = -1;
			setDayDown(newLoops);
			return;
		}
			
		if (size == 2) {
			Cell firstCell = getCell(source[3], i);
			Cell secondCell = getCell(source[2], i);
			JDate firstDate = (JDate) firstCell.getValue().toDateValue();
			JDate secondDate = (JDate) secondCell.getValue().toDateValue();
			int dateStep = 0;
			int monthStep = 0;
			int yearStep = 0;
			dateStep = secondDate.getDay() - firstDate.getDay();
			monthStep = secondDate.getMonth() - firstDate.getMonth();
			yearStep = secondDate.getYear() - firstDate.getYear();
			
			if (dateStep != 0) {
				step = dateStep;
				setDayDown(newLoops);
			}
			
			if (monthStep != 0) {
				step = monthStep;
				setMonthDown(newLoops);
			}
			
			if (yearStep != 0) {
				step = yearStep;
				setYearDown(newLoops);

			}
			return;
		}

		setNumberDown(source, loops, i, tempList, true);
	}
	
	/**
	 * Day series: per line the first cell is the seed and each later cell gets the previous value
	 * plus step, written as a date with the seed's autoFormat and the seed's cell format from
	 * formatParts. A seed below 1 sets step to 1/24, so 0.25 is followed by about 0.2917 and
	 * 0.3333, and that step stays in the field for later lines and calls.
	 */
	private void setDay(int[] loops) {
		double num = 0;
		String autoFormat = "YYYY-MM-DD";
		Cell firstCell = null;
		FormatParts formatParts = workSheet.getFormatParts();
		CellFormatSource cellFormat = null;
		for (int i = loops[0]; i <= loops[1]; i++) {
			for (int j = loops[2]; j <= loops[3]; j++) {
				Cell newCell = getCell(j, i);
				if (j == loops[2]) {
					if (isHalt(newCell)) {
						break;
					} else {
						firstCell = newCell.getClone();
						autoFormat = newCell.getAutoFormat();
						cellFormat = (CellFormatSource) formatParts.getCellFormat(
								firstCell.getColumnIndex(), firstCell.getRowIndex());
						num = newCell.getValue().toNumber();
						if (num < 1) {
							step = 1.0/24.0;
						}
					}
				} else {
					if (newCell == null) {
						newCell =createCell(j, i);
					}
					newCell.autoFormat = autoFormat;
					num += step;
					
					// Ends the line once num passes stop in the direction of step.
					if (isPastStop(num, step < 0)) {
						break;
					}
					setDateValueToCell(num, newCell);
					
					// Copies the seed's cell format so every filled cell matches it.
					workSheet.setCellFormat(newCell.getColumnIndex(), newCell.getRowIndex(), cellFormat);
				}
			}
		}
	}
	
	/**
	 * Same as setDay, but the seed is the cell at loops[3], the walk goes toward loops[2], and a
	 * seed below 1 sets step to -1/24.
	 */
	private void setDayDown(int[] loops) {
		double num = 0;
		String autoFormat = "YYYY-MM-DD";
		Cell firstCell = null;
		FormatParts formatParts = workSheet.getFormatParts();
		CellFormatSource cellFormat = null;
		for (int i = loops[0]; i <= loops[1]; i++) {
			for (int j = loops[3]; j >= loops[2]; j--) {
				Cell newCell = getCell(j, i);
				if (j == loops[3]) {
					if (isHalt(newCell)) {
						break;
					} else {
						autoFormat = newCell.getAutoFormat();
						firstCell = newCell.getClone();
						cellFormat = (CellFormatSource) formatParts.getCellFormat(
								firstCell.getColumnIndex(), firstCell.getRowIndex());
						num = newCell.getValue().toNumber();
						if (num < 1) {
							step = -1.0/24.0;
						}
					}
				} else {
					if (newCell == null) {
						newCell =createCell(j, i);
					}
					newCell.autoFormat = autoFormat;
					num += step;
					
					if (isPastStop(num, step < 0)) {
						break;
					}
					
					setDateValueToCell(num, newCell);
					
					workSheet.setCellFormat(newCell.getColumnIndex(), newCell.getRowIndex(), cellFormat);

					
				}
			}
		}
	}
	
	/**
	 * Pulls a weekend start back against the fill direction, so counting working days from it
	 * reaches the first working day after the weekend. Example: a forward fill seeded on week day
	 * 7 starts counting from one day earlier.
	 */
	private double initStartDate(double dayNumber, JDate date, boolean isPositive) throws SDateException {
		return dayNumber + getWeekend(dayNumber, date, !isPositive);
	}
	
	
	/**
	 * Pushes a date that lands on a weekend to the nearest working day in the fill direction.
	 */
	private double skipWeekend(double dayNumber, JDate date, boolean isPositive) throws SDateException {
		return dayNumber + getWeekend(dayNumber, date, isPositive);
	}
	
	/**
	 * Sets date to dayNumber and returns the shift off a weekend: week day 1 moves +1 forward or
	 * -2 backward, week day 7 moves +2 forward or -1 backward, and any other day 0, so the shifts
	 * land on week day 2 going forward and 6 going backward. Errors from setDate surface as
	 * SDateException.
	 */
	private int getWeekend(double dayNumber, JDate date, boolean isPositive) throws SDateException {
		date.setDate(dayNumber);
		int weekDay = date.getWeekDay();
		if (weekDay == 1 && isPositive) {
			return 1;
		} else if (weekDay == 7 && isPositive) {
			return 2;
		} else if (weekDay == 1 && !isPositive) {
			return -2;
		} else if (weekDay == 7 && !isPositive) {
			return -1;
		}
		return 0;
		
	}
	
	/**
	 * Weekday series. The sign of step sets isPositive and revision; each later cell advances
	 * dateNumber one day at a time until (int)(step*revision) working days are counted, adds the
	 * fractional part of step, and moves off a weekend it lands on. Example: step 1 from week day
	 * 6 passes 7 and 1 and stops on 2, three days later.
	 */
	private void setWeekday(int[] loops) {
		double startNumber = 0, dateNumber = 0, resultNumber = 0;
		String autoFormat = "YYYY-MM-DD";
		boolean isPositive = true; // direction
		int revision = 1;
		Cell firstCell = getCell(0, 0);
		FormatParts formatParts = workSheet.getFormatParts();
		CellFormatSource cellFormat = new CellFormatSource();
				
		if (step < 0) {
			isPositive = false;
			revision = -1;
		}
		for (int i = loops[0]; i <= loops[1]; i++) {
			for (int j = loops[2]; j <= loops[3]; j++) {
				try {
					Cell newCell = getCell(j, i);		
					Value tempValue;
					JDate date = new JDate(0);
					if (j == loops[2]) {
						if (isHalt(newCell)) {
							break;
						} else {
							firstCell = newCell.getClone();
							cellFormat = (CellFormatSource) formatParts.getCellFormat(
									firstCell.getColumnIndex(), firstCell.getRowIndex());
							autoFormat = newCell.getAutoFormat();
							tempValue = newCell.getValue();
							startNumber = tempValue.toNumber();
							date.setDate(dateNumber);
							dateNumber = initStartDate(startNumber, date, isPositive);
						}
					} else {
						if (newCell == null) {
							newCell = createCell(j, i);
						}
						// k only counts days getWeekend reports as working days, so weekend days
						// are passed without using up the step.
						for (int k = 0 ; k < (int) (step * revision); ) {
							dateNumber += revision;
							if (getWeekend(dateNumber, date, isPositive) == 0) {
								k++;
							}
						}
						dateNumber += step - (int) step;
						dateNumber = skipWeekend(dateNumber, date, isPositive);
						
						resultNumber = dateNumber;
						
						// Keeps the result on the fill's side of the seed: a value behind it moves
						// one more day in the fill direction and off any weekend.
						if (resultNumber < startNumber && isPositive) {
							resultNumber += 1;
							resultNumber = skipWeekend(resultNumber, date, isPositive);
						} 
					
						if (resultNumber > startNumber && !isPositive) {
							resultNumber -= 1;
							resultNumber = skipWeekend(resultNumber, date, isPositive);
						} 
						
						// Backward fills stop only when stop lies below the seed; the default stop
						// is above every seed, so backward weekday fills with it run to the line
						// end.
						if ( (resultNumber > stop && isPositive) || (resultNumber < stop && !isPositive && stop < startNumber)) {
							break;
						}
						
						newCell.autoFormat = autoFormat;
						setDateValueToCell(resultNumber, newCell);
					
						workSheet.setCellFormat(newCell.getColumnIndex(), newCell.getRowIndex(), cellFormat);
					}	
				} catch (SDateException dex) {
					break;
				} catch (Exception ex){
					continue;
				}	
			}
		}
	}

	/**
	 * Month series: each cell is computed from the seed date by adding (int)step times its offset
	 * in months through JDate.getAddMonth, not by building on the previous cell. The cast applies
	 * to step before multiplying, so step 2.5 moves 2 months per cell. Example: step 3 puts the
	 * cell at offset 2 six months after the seed.
	 */
	private void setMonth(int[] loops) {
		JDate jdate =  null;
		String autoFormat = "YYYY-MM-DD";
		Cell firstCell = null;
		FormatParts formatParts = workSheet.getFormatParts();
		CellFormatSource cellFormat = null;
		for (int i = loops[0]; i <= loops[1]; i++) {
			for (int j = loops[2]; j <= loops[3]; j++) {
				Cell newCell = getCell(j, i);
				if (j == loops[2]) {
					if (isHalt(newCell)) {
						break;
					} else {
						firstCell = newCell.getClone();
						cellFormat = (CellFormatSource) formatParts.getCellFormat(
								firstCell.getColumnIndex(), firstCell.getRowIndex());
						autoFormat = newCell.getAutoFormat();
						jdate = (JDate) newCell.getValue().toDateValue();
					}
				} else {
					if (newCell == null) {
						newCell =createCell(j, i);
					}
					newCell.autoFormat = autoFormat;
					
					Value numValue = ((JNumber)jdate.getAddMonth(jdate, (int) step * (j - loops[2])).toNumberValue());
					

					// The date is turned into a serial number so isPastStop can compare it with
					// stop.
					if (isPastStop(numValue.toNumber(), step < 0)) {
						break;
					}
					
					setDateValueToCell(numValue, newCell);
					
					workSheet.setCellFormat(newCell.getColumnIndex(), newCell.getRowIndex(), cellFormat);

				}
			}
		}
	}

	/**
	 * Backward month series from the seed at loops[3], with offsets growing as j moves toward
	 * loops[2]; the stop test here only checks for exceeding stop.
	 */
	private void setMonthDown(int[] loops) {
		JDate jdate =  null;
		String autoFormat = "YYYY-MM-DD";
		Cell firstCell = null;
		FormatParts formatParts = workSheet.getFormatParts();
		CellFormatSource cellFormat = null;
		for (int i = loops[0]; i <= loops[1]; i++) {
			for (int j = loops[3]; j >= loops[2]; j--) {
				Cell newCell = getCell(j, i);
				if (j == loops[3]) {
					if (isHalt(newCell)) {
						break;
					} else {
						firstCell = newCell.getClone();
						cellFormat = (CellFormatSource) formatParts.getCellFormat(
								firstCell.getColumnIndex(), firstCell.getRowIndex());
						autoFormat = newCell.getAutoFormat();
						jdate = (JDate) newCell.getValue().toDateValue();
					}
				} else {
					if (newCell == null) {
						newCell =createCell(j, i);
					}
					newCell.autoFormat = autoFormat;
					
					Value numValue = ((JNumber)jdate.getAddMonth(jdate, (int) step * (loops[3] - j)).toNumberValue());
					

					if (numValue.toNumber() > stop) {
						break;
					}
					
					setDateValueToCell(numValue, newCell);

					workSheet.setCellFormat(newCell.getColumnIndex(), newCell.getRowIndex(), cellFormat);

				}
			}
		}
	}

	/**
	 * Year series built like setMonth, using JDate.getAddYear and the same cast of step.
	 */
	private void setYear(int[] loops) {
		JDate jdate =  null;
		String autoFormat = "YYYY-MM-DD";
		Cell firstCell = null;
		FormatParts formatParts = workSheet.getFormatParts();
		CellFormatSource cellFormat = null;
		for (int i = loops[0]; i <= loops[1]; i++) {
			for (int j = loops[2]; j <= loops[3]; j++) {
				Cell newCell = getCell(j, i);
				if (j == loops[2]) {
					if (isHalt(newCell)) {
						break;
					} else {
						firstCell = newCell.getClone();
						cellFormat = (CellFormatSource) formatParts.getCellFormat(
								firstCell.getColumnIndex(), firstCell.getRowIndex());
						autoFormat = newCell.getAutoFormat();
						jdate = (JDate) newCell.getValue().toDateValue();
					}
				} else {
					if (newCell == null) {
						newCell =createCell(j, i);
					}
					
					newCell.autoFormat = autoFormat;
					
					Value numValue = ((JNumber)jdate.getAddYear(jdate, (int) step * (j - loops[2])).toNumberValue());
					
					if (isPastStop(numValue.toNumber(), step < 0)) {
						break;
					}
					
					setDateValueToCell(numValue, newCell);
					workSheet.setCellFormat(newCell.getColumnIndex(), newCell.getRowIndex(), cellFormat);
					
				}
			}
		}
	}

	/**
	 * Backward year series from the seed at loops[3], with the same exceeding-only stop test as
	 * setMonthDown.
	 */
	private void setYearDown(int[] loops) {
		JDate jdate =  null;
		String autoFormat = "YYYY-MM-DD";
		Cell firstCell = null;
		FormatParts formatParts = workSheet.getFormatParts();
		CellFormatSource cellFormat = null;
		for (int i = loops[0]; i <= loops[1]; i++) {
			for (int j = loops[3]; j >= loops[2]; j--) {
				Cell newCell = getCell(j, i);
				if (j == loops[3]) {
					if (isHalt(newCell)) {
						break;
					} else {
						firstCell = newCell.getClone();
						cellFormat = (CellFormatSource) formatParts.getCellFormat(
								firstCell.getColumnIndex(), firstCell.getRowIndex());
						autoFormat = newCell.getAutoFormat();
						jdate = (JDate) newCell.getValue().toDateValue();
					}
				} else {
					if (newCell == null) {
						newCell =createCell(j, i);
					}
					newCell.autoFormat = autoFormat;

					
					Value numValue = ((JNumber)jdate.getAddYear(jdate, (int) step * (loops[3] - j)).toNumberValue());
					
					
					if (numValue.toNumber() > stop) {
						break;
					}
					setDateValueToCell(numValue, newCell);

					workSheet.setCellFormat(newCell.getColumnIndex(), newCell.getRowIndex(), cellFormat);
					
				}
			}
		}
	}

	/**
	 * Auto fill for a selection with no separate source: endIndex is the last non-empty position
	 * on any line, positions up to it are the source, and the rest of each line is filled. Each
	 * source cell counts as empty, number (array formulas included) or text/boolean, and the
	 * counts choose the filler. Other formulas add their number without being counted and dates
	 * are skipped, so lines holding either reach setAutoFillAll. Example: 1, 2, empty gives
	 * dataCnt 3, numCnt 2, nullCnt 1 and goes to setAutoNumAndNull.
	 */
	private void setAutoFill(int[] loops) {
		int nullCnt = 0, numCnt = 0, strCnt = 0;
		int endIndex = getEndIndex(loops);
		int dataCnt = endIndex - loops[2] + 1;
		
		for (int i = loops[0]; i <= loops[1]; i++) {
			// Counters and tempList start fresh for each line, while dataCnt and endIndex are
			// shared by all lines.
			strCnt = 0;
			numCnt = 0;
			nullCnt = 0;
			ArrayList tempList = new ArrayList();
			for (int j = loops[2]; j <= endIndex; j++) {
				Cell newCell = getCell(j, i);
				
				if (newCell == null) {
					newCell =createCell(j, i);					
				}
				Value numValue = newCell.getValue();
				if (newCell.isExpression() && Expression.isArrayFormula(newCell)) {
					numCnt++;
					tempList.add(new Double(numValue.toNumber()));
				}  else if (newCell.isExpression()) {
					tempList.add(new Double(numValue.toNumber()));
				} else if (numValue.getValueType() == ValueType.NULL){
					nullCnt++;
					tempList.add(new JNull());
				} else if (numValue.getValueType() == ValueType.NUMBER) {
					numCnt++;
					tempList.add(new Double(numValue.toNumber()));
				} else if (numValue.getValueType() == ValueType.STRING || numValue.getValueType() == ValueType.BOOLEAN) {
					strCnt++;
					tempList.add(new JString(numValue.toString(), ((JString) numValue).getStyleParts()));
				} else {
					continue;
				}
			}
			
			// A line whose source cells are all empty is left unchanged.
			if (dataCnt == nullCnt) {
				
			} else if (dataCnt == numCnt) {
				setAutoFillNumber(loops, endIndex, i, tempList);
			} else if (dataCnt == strCnt) {
				setAutoFillString(loops, endIndex, i, tempList);
			} else if (dataCnt == numCnt + nullCnt) {
				setAutoNumAndNull(loops, endIndex, i, tempList);
			} else if (dataCnt == numCnt + strCnt) {
				setAutoNumAndStr(loops, endIndex, i, tempList);
			} else {
				setAutoFillAll(loops, endIndex, i, tempList);
			}		
		}		
	}
	
	/**
	 * With a single source cell holding a number, forward fills count up by 1 and backward fills
	 * count down by 1; any other source is copied cell by cell. The cell tested is the first
	 * source cell of the first source line, so every target line gets the same choice.
	 */
	private void setCtrlDragAutoFill(int[] source, int[] loops,
			boolean isPlusDirect, boolean isOneCell) {
		int endIndex;
		if (isPlusDirect) {
			endIndex = loops[3];
		} else {

			endIndex = getEndIndex(loops);
		}
		
		for (int i = loops[0]; i <= loops[1]; i++) {
			Cell cell = getCell(source[2], source[0]);
			if (isOneCell) {
				if (cell == null) {
					return;
				}
				if (cell.getValue().getValueType() == ValueType.NUMBER) {
					if (isPlusDirect) {
						setCtrlDragNumber(source, endIndex, i);
					} else {
						setCtrlDragNumberDown(source, loops, i);
					}
				} else {
					if (isPlusDirect) {
						setCtrlDrag(source, loops, i);
					} else {
						setCtrlDragDown(source, loops, i);
					}
				}
			} else {
				if (isPlusDirect) {
					setCtrlDrag(source, loops, i);
				} else {
					setCtrlDragDown(source, loops, i);
				}
			}
		}
	}

	/**
	 * Drag auto fill with an explicit source. For each target line i, positions
	 * source[2]..source[3] are sorted as in the selection version, except that dates get their own
	 * count and strings are rebuilt without their style parts. Forward and backward each dispatch
	 * to their own fillers, and an all-date line goes to setDate or setDateDown. A line of only
	 * empties matches the numbers-and-empties case, since numCnt plus nullCnt then equals dataCnt.
	 */
	private void setAutoFill(int[] source, int[] loops, boolean isPlusDirect) {
		int nullCnt = 0, numCnt = 0, strCnt = 0, dateCnt = 0;
		int endIndex = source[3];
		int dataCnt = endIndex - source[2]  + 1;
		
		for (int i = loops[0]; i <= loops[1]; i++) {
			strCnt = 0;
			numCnt = 0;
			nullCnt = 0;
			dateCnt = 0;
			ArrayList tempList = new ArrayList();
			for (int j = source[2]; j <= endIndex; j++) {
				Cell newCell = getCell(j, i);
				
				if (newCell == null) {
					newCell =createCell(j, i);
				}
				Value numValue = newCell.getValue();
				String format = newCell.autoFormat;
				if  (newCell.isExpression() && Expression.isArrayFormula(newCell)) {
					tempList.add(new Double(numValue.toNumber()));
				} else if (newCell.isExpression()) {
					tempList.add(new Double(numValue.toNumber()));
				} else if (numValue.getValueType() == ValueType.NULL) {
					nullCnt++;
					tempList.add(new JNull());
				} else if (numValue.getValueType() == ValueType.DATE) {
					dateCnt++;
					tempList.add(new Double(numValue.toNumber()));
				} else if (numValue.getValueType() == ValueType.NUMBER) {
					numCnt++;
					tempList.add(new Double(numValue.toNumber()));
				} else if (numValue.getValueType() == ValueType.STRING || numValue.getValueType() == ValueType.BOOLEAN) {
					strCnt++;
					tempList.add(new JString(numValue.toString()));
				} else {
					continue;
				}
			}
			
			if (isPlusDirect) {
				if (dataCnt == numCnt) {
					setAutoFillNumber(loops, endIndex, i, tempList);
				} else if (dataCnt == strCnt) {
					setAutoFillString(loops, endIndex, i, tempList);
				} else if (dataCnt == numCnt + nullCnt) {
					setAutoNumAndNull(loops, endIndex, i, tempList);
				} else if (dataCnt == numCnt + strCnt) {
					setAutoNumAndStr(loops, endIndex, i, tempList);
				} else if (dataCnt == dateCnt) {
					setDate(source, loops, endIndex, i, tempList);
				} else {
					setAutoFillAll(loops, endIndex, i, tempList);
				}
				
			} else {
				if (dataCnt == numCnt) {
					setNumberDown(source, loops, i, tempList);
				} else if (dataCnt == strCnt) {
					setStringDown(source, loops, i, tempList);
				} else if (dataCnt == numCnt + nullCnt) {
					setAutoNANDown(source, loops, i, tempList);
				} else if (dataCnt == numCnt + strCnt) {
					setAutoNASDown(source, loops, i, tempList);
				} else if (dataCnt == dateCnt) {
					setDateDown(source, loops, i, tempList);
				} else {
					setAutoFillAllDown(source, loops, i, tempList);
				}
			}
		}
	}

	/**
	 * Splits the source of line i into runs of numbers and empties; each string, boolean, formula
	 * or date closes the current run, even an empty one. Every run becomes a getNumberGroup2
	 * descriptor in setList, which setAll cycles through. Example: 1, 2, "a", 5 gives a group of
	 * size 2 followed by a group of size 1.
	 */
	private void setAutoFillAll(int[] loops, int endIndex, int i, ArrayList tempList) {
		ArrayList list = new ArrayList();
		ArrayList setList = new ArrayList();
		for (int j = loops[2]; j <= endIndex; j++) {
			Cell newCell = getCell(j, i);
			if (newCell == null) {
				newCell =createCell(j, i);
			}
			Value value = newCell.getValue();
			if (value.getValueType() == ValueType.STRING || value.getValueType() == ValueType.BOOLEAN|| newCell.isExpression()) {
				setList.add(getNumberGroup2(list));
				list = new ArrayList();
			} else if (value.getValueType() == ValueType.NULL) {
				list.add(new JNull());
			} else if (value.getValueType() == ValueType.DATE) {
				setList.add(getNumberGroup2(list));
				list = new ArrayList();
			} else {
				list.add(new Double(value.toNumber()));
			}
		}
		
		if (list.size() > 0) {
			setList.add(getNumberGroup2(list));
		}
		
		setAll(loops, endIndex, i, tempList, setList);
	}

	
	/**
	 * Backward counterpart of setAutoFillAll: when the source ends past the target the excess
	 * positions are cleared and nothing is written; otherwise runs are built reading the source
	 * from its end back to its start and passed to setAllDown.
	 */
	private void setAutoFillAllDown(int[] source, int[] loops, int i, ArrayList tempList) {
		ArrayList list = new ArrayList();
		ArrayList setList = new ArrayList();
		if (source[3] > loops[3]) {
			for (int j = source[3]; j > loops[3]; j--) {
				Cell newCell = getCell(j, i);
				if (newCell != null) {
					newCell.clearCell(true);
				}
			}
			return;
		}
		for (int j = source[3]; j >= source[2]; j--) {
			Cell newCell = getCell(j, i);
			if (newCell == null) {
				newCell =createCell(j, i);
			}
			Value value = newCell.getValue();
			if (value.getValueType() == ValueType.STRING || value.getValueType() == ValueType.BOOLEAN|| newCell.isExpression()) {
				setList.add(getNumberGroup2(list));
				list = new ArrayList();
			} else if (value.getValueType() == ValueType.DATE) {
				setList.add(getNumberGroup2(list));
				list = new ArrayList();
			} else if (value.getValueType() == ValueType.NULL) {
				list.add(new JNull());
			} else {
				list.add(new Double(value.toNumber()));
			}
		}
		
		if (list.size() > 0) {
			setList.add(getNumberGroup2(list));
		}
		
		setAllDown(source, loops, i, tempList, setList);
	}

	/**
	 * Writes the mixed fill forward. knt indexes the source from loops[2] and only grows, so once
	 * it passes endIndex each sCell is a cell this loop wrote one source length earlier, which
	 * repeats the source pattern with its value kinds. Formulas are copied with
	 * CellCollector.copyCell, text follows the getUserDefineGroup2 descriptors, empties clear the
	 * target, and numbers and dates follow the current setList group.
	 */
	private void setAll(int[] loops, int endIndex, int i, ArrayList tempList,
			ArrayList setList) {
		String numStr = "";
		int cnt = 0, loopCnt = 0, knt = 0, numCnt = 0, k = 0, tempIdx = 0, cntS = 1, groupCnt = 0;
		double num = 0;
		double[] set;
		// An empty setList makes get(0) throw, and the line is left untouched.
		try {
			set = (double[]) setList.get(numCnt);
		} catch (Exception ex) {
			return;
		}
		
		// Group fields from getNumberGroup2: intercept, slope, group size and the leading-slope
		// flag.
		double a = set[0], b = set[1], c = set[2], d = set[3]; //d : increase or decrease
		int differ = (int) set[4];  // differ : not same cnt
		int setSize = setList.size();
		boolean isFirst = true, isIncrease = false, firstGroup = true;
		// temp holds one text descriptor per run: {list index or digit offset, start value, step,
		// run length, 1 for a user list or -1 otherwise}.
		ArrayList temp = getUserDefineGroup2(tempList);
		int tempSize = temp.size();
		UserDefineList udList=FillProcess.getUserDefineList(true);
		int numberEndIndex = 0;
		for (int j = endIndex + 1; j <= loops[3]; j++) {
			Cell sCell=getCell(loops[2] + knt, i);
			String autoFormat = sCell.autoFormat;
			Value value = sCell.getValue();
			Cell newCell = getCell(j, i);
			if (newCell == null) {
				newCell =createCell(j, i);
			}
			
			newCell.autoFormat = autoFormat;
			
			// Formulas skip the group counters below, so they take no number slot; copy failures,
			// circular ones included, leave the target as it was.
			if (sCell.isExpression()) {
				isIncrease = false;
				try {					
					CellCollector.copyCell(sCell, getCellPosition(j, i), (byte) 0, false);
				} catch (CircularReferenceException crex){			
				} catch (Exception ex){
				}
				knt++;
				continue;
			} else if (value.getValueType() == ValueType.STRING || value.getValueType() == ValueType.BOOLEAN) {
				isIncrease = false;
				int[] t = (int[]) temp.get(tempIdx);
				// Plain text: a digit run at t[0] is replaced by the next number, in full-width
				// digits when the source digits are full-width and isFullWidth still holds; text
				// without a digit position is copied.
				if (t[4] < 0) {
					String string = value.toString();
					if (t[1] < 0) {
						if (t[0] < 0) {
							newCell.setCell(string);
						} else {					
							StringBuffer strBuff = new StringBuffer(string);
							numberEndIndex = getEndIndex(string, t[0], isFirst);
							if (isFirst) {
								isFirst = false;
							}
							if (t[0] < numberEndIndex && isFullWidth) {
								strBuff.replace(t[0], numberEndIndex, getUTF8String(Math.abs(t[1]+1)));
							} else {	
								strBuff.replace(t[0], numberEndIndex, 
										(new StringBuffer(String.valueOf(Math.abs(t[1]+1)))).toString());
							}
							newCell.setCell(strBuff.toString());
						}
					} else {
						if (t[0] < 0) {
							newCell.setCell(string);
						} else {
							// A leading apostrophe is dropped before renumbering, and the source's
							// isSingleQuotation flag is copied onto the result afterwards.
							if (string.startsWith("'")) {
								string = string.substring(1);
							}
							StringBuffer strBuff = new StringBuffer(string);
							numberEndIndex = getEndIndex(string, t[0], isFirst);
							if (isFirst) {
								numStr = (new StringBuffer(String.valueOf(t[1]))).toString();
								isFirst = false;
							}
							
							// The number is t[1] + t[2]*(cntS + k*t[3]), where cntS counts items
							// within the current run and k counts full passes over temp. Example:
							// start 2, step 1, run length 2 give 3 (cntS 1, k 0), then 4, then 5
							// (cntS 1, k 1).
							if (t[0] < numberEndIndex && isFullWidth) {
								strBuff.replace(t[0], numberEndIndex, 
										getUTF8String(Math.abs(t[1] + t[2] * (cntS + k * t[3]) )) );
							} else {
								strBuff.replace(t[0], numberEndIndex,
										(new StringBuffer(String.valueOf(Math.abs(t[1] + t[2] * (cntS + k * t[3])))).toString()));
							}

							newCell.setCell(strBuff.toString());

							numStr = (new StringBuffer(String.valueOf(t[1] + t[2] * (cnt + k * t[3])))).toString();
							((JString) newCell.getValue()).isSingleQuotation = ((JString) value).isSingleQuotation;
						}
					}
				} else if (t[0] < 0) {
					newCell.setValue(value);
				} else{
					// User-list text takes item t[1] + t[2]*(cntS + k*t[3]) of list t[0].
					ListCircularArray lcArray=udList.getList(t[0]);
					newCell.setCell(lcArray.elementAt(t[1]+t[2]*(cntS+k*t[3])));
				}
				
				// After t[3] items the next descriptor is used; passing the last one wraps to the
				// first and raises k.
				if (t[3] == cntS) {
					if (++tempIdx >= tempSize) {
						tempIdx %= tempSize;
						k++;
					}
					cntS = 0;
				}
				cntS++;
			} else if (value.getValueType() == ValueType.NULL && d > 0){
				newCell.clearCell(true);
				
				if (isIncrease) loopCnt++;
			} else if (value.getValueType() == ValueType.DATE) {
				value = value.toNumberValue();
				isIncrease = true;
				// Groups of one item, or with a zero fit, add 1 to the source value; others use a
				// + b*(c*(cnt+1) + loopCnt + 1 + differ). Example: group size 2, first pass, first
				// slot and differ 0 give a + 3b.
				if (c != 1 && !(a == 0 && b == 0)) {
					num = a + b * (  c * (cnt + 1) + loopCnt + 1 + differ);
				} else {
					num = ((JNumber) value).number + 1;
				}
				try{
					// A JDate error leaves the target's value unchanged.
					newCell.setValue(new JDate(num));
				} catch (SDateException dex){
				}
				loopCnt++;
			} else {
				value = value.toNumberValue();
				isIncrease = true;
				if (c != 1 && !(a == 0 && b == 0)) {
					num = a + b * ( c * (cnt + 1) + loopCnt + 1 + differ);
				} else {
					num = ((JNumber) value).number + 1;
				}
				newCell.setValue(new JNumber(num));
				loopCnt++;
			}

			// When a group's slots are used up, differ grows for the first group or a positive
			// size, the next group is loaded, and cnt counts full cycles through setList.
			if (loopCnt == c) {
				if (firstGroup || c > 0) differ++;
				numCnt++;
				loopCnt = 0;
				if (setSize <= numCnt) {
					cnt++;
					numCnt %= setSize;
				}
				set = (double[]) setList.get(numCnt);
				a = set[0];
				b = set[1];
				c = set[2];
				d = set[3];
				firstGroup = false;
			}
			
			knt++;
		}
	}

	/**
	 * Returns 0 for an empty run, 1 for a run with no numbers, and 1 when the run length is not a
	 * multiple of its number count. Example: 1, empty, 2 has length 3 and 2 numbers, giving 1.
	 */
	private int getDiffer(ArrayList list) {
		int cnt = 0, differ = 0;
		
		if (list.size() == 0) return differ;
		
		for (int i = 0; i < list.size(); i++) {
			if (list.get(i) instanceof Double) {
				cnt++;
			}
		}
		
		if (cnt == 0) return 1;
		
		if (list.size() % cnt != 0) {
			differ = 1;
		}
		
		return differ;
	}
	
	/**
	 * Backward mixed fill from source[2]-1 down to loops[2]. As in setAll, knt reads from
	 * source[3] downward and only grows, so written cells become later sources. Numbers and dates
	 * use the group formula or subtract 1; differ starts at 1 and becomes -1 when a finished
	 * group's size is not a multiple of its number count.
	 */
	private void setAllDown(int[] source, int[] loops, int i,
			ArrayList tempList, ArrayList setList) {
		String numStr = "";
		int cnt = 0, loopCnt = 0, knt = 0, numCnt = 0, k = 0, tempIdx = 0,
				cntS = 1, onlyNum = 0;
		double num = 0;
		double[] set = (double[]) setList.get(numCnt);
		double a = set[0], b = set[1], c = set[2], d = set[3]; 
		int differ = 1;
		int setSize = setList.size();
		boolean isFirst = true, isIncrease = false;
		// Descriptors are built from the reversed source so they follow the order in which cells
		// are visited.
		ArrayList temp = getUserDefineGroup2(getBackList(tempList));
		int tempSize = temp.size();
		UserDefineList udList = FillProcess.getUserDefineList(true);
		int numberEndIndex = 0;
		for (int j = source[2] - 1; j >= loops[2]; j--) {
			Cell sCell=getCell(source[3] - knt, i);
			Value value = sCell.getValue();
			Cell newCell = getCell(j, i);
			if (newCell == null) {
				newCell =createCell(j, i);
			}
			String autoFormat = sCell.autoFormat;
			newCell.autoFormat = autoFormat;
			if (sCell.isExpression()) {
				isIncrease = false;
				try {					
				CellCollector.copyCell(sCell, getCellPosition(j, i), (byte) 0, false);
				} catch (CircularReferenceException crex){			
				} catch (Exception ex){
				}
				knt++;
				continue;
			} else if (value.getValueType() == ValueType.STRING || value.getValueType() == ValueType.BOOLEAN) {
				isIncrease = false;
				int[] t = (int[]) temp.get(tempIdx);
				if (t[4] < 0) {
					String string = value.toString();
					if (t[1] < 0) {
						if (t[0] < 0) {
							newCell.setCell(string);
						} else {
							StringBuffer strBuff = new StringBuffer(string);
							numberEndIndex = getEndIndex(string, t[0], isFirst);
							if (isFirst) {
								isFirst = false;
							}
							if (t[0] < numberEndIndex && isFullWidth) {
								strBuff.replace(t[0], numberEndIndex, getUTF8String(Math.abs(t[1]+1)));
							} else {	
								strBuff.replace(t[0], numberEndIndex, 
										(new StringBuffer(String.valueOf(Math.abs(t[1]+1)))).toString());
							}
							
							newCell.setCell(strBuff.toString());
						}
					} else {
						if (t[0] < 0) {
							newCell.setCell(string);
						} else {
							if (string.startsWith("'")) {
								string = string.substring(1);
							}
							StringBuffer strBuff = new StringBuffer(string);
							numberEndIndex = getEndIndex(string, t[0], isFirst);
							if (isFirst) {
								isFirst = false;
							}
							if (t[0] < numberEndIndex && isFullWidth) {
								strBuff.replace(t[0], numberEndIndex,
										getUTF8String(Math.abs( t[1] + t[2] * (cntS + k * t[3]))));
							} else {
								strBuff.replace(t[0], numberEndIndex,
										(new StringBuffer(String.valueOf(Math.abs(t[1] + t[2] * (cntS + k * t[3]))))).toString());
							}
							newCell.setCell(strBuff.toString());
							numStr =(new StringBuffer(String.valueOf(t[1] + t[2] * (cnt + k * t[3])))).toString();
							((JString) newCell.getValue()).isSingleQuotation =((JString) value).isSingleQuotation;
						}
					}
					
				} else if (t[0] < 0) {
					newCell.setValue(value);
				} else {
					if (t[3] == 1 && t[2] == 1) {
						// Flips a one-step descriptor to step -1 so the list runs backward; the
						// change is made on the array in temp, so later items of the run step
						// backward too.
						t[2]= -1;
					}
					ListCircularArray lcArray = udList.getList(t[0]);
					newCell.setCell(lcArray.elementAt(t[1]+t[2] * (cntS + k * t[3])));
				}
				if (t[3] == cntS) {
					if (++tempIdx >= tempSize) {
						tempIdx %= tempSize;
						k++;
					}
					cntS = 0;
				}
				cntS++;
				
			} else if (value.getValueType() == ValueType.NULL && d > 0) {
				if (isIncrease) loopCnt++;
			} else if (value.getValueType() == ValueType.DATE) {
				value = value.toNumberValue();
				isIncrease = true;
				if (c != 1 && !(a == 0 && b == 0)) {
					num = a + b * ( c * (cnt + 1) + loopCnt + 1 + differ);
				} else {
					// One-item or zero-fit groups subtract 1 from the source value.
					num = ((JNumber) value).number - 1;
				}
				try{
				newCell.setValue(new JDate(num));
				} catch (SDateException dex){
				}
								
				loopCnt++;
				onlyNum++;
			} else {
				isIncrease = true;
				if (c != 1 && !(a == 0 && b == 0)) {
					num = a + b * ( c * (cnt + 1) + loopCnt + 1 + differ);
				} else {
					num = ((JNumber) value).number - 1;
				}
				newCell.setValue(new JNumber(num));
				
				loopCnt++;
				onlyNum++;
			}

			if (loopCnt == c) {
				numCnt++;
				loopCnt = 0;
				if (c % onlyNum != 0) {
					differ = -1;
				}
				if (setSize <= numCnt) {
					cnt++;
					numCnt %= setSize;
				}
				set = (double[]) setList.get(numCnt);
				a = set[0];
				b = set[1];
				c = set[2];
				d = set[3];
				onlyNum = 0;
			}

			knt++;
		}
	}

	/**
	 * Checks whether numbers split by empties share one slope. b1 is the slope over the whole
	 * line, empties included; each run closed by an empty must match it, and the scan ends at the
	 * second number, comparing the slope of everything read so far. A consistent line goes to
	 * setNumAndNull, otherwise setAutoFillNumber treats it as plain numbers.
	 */
	private void setAutoNumAndNull(int[] loops, int endIndex, int i,
			ArrayList tempList) {
		int numCnt = 0, differ = 0;
		boolean isSame = true, isOne = false;
		double b1 = FSlope.Slope(tempList), b2 = 0;
		ArrayList list = new ArrayList();
		ArrayList oneList = new ArrayList();
		
		for (int j = loops[2]; j <= endIndex; j++) {
			Cell newCell = getCell(j, i);
			if (newCell == null) {
				newCell =createCell(j, i);
			}
			Value value = newCell.getValue();
			if (value.getValueType() == ValueType.NULL) {
				oneList.add(ValueRegistry.getJNull());
				if (list.size() > 1) {
					b2 = FSlope.Slope(list);
					if (b1 != b2) {
						isSame = false;
						break;
					}
				} else if (list.size() == 1) {
					// A run of one number sets isOne, which later makes differ 1 when the source
					// length is not a multiple of the numbers counted before the scan ended.
					isOne = true;
				}
				list = new ArrayList();
			}  else {
				numCnt++;
				oneList.add(new Double(value.toNumber()));
				list.add(new Double(value.toNumber()));
				if (numCnt == 2) {
					if (b1 != FSlope.Slope(oneList)){
						isSame = false;
					}
					
					break;
				}
			}
		}
		
		if (list.size() > 1) {
			b2 = FSlope.Slope(list);
			if (b1 != b2) {
				isSame = false;
			}
		}
		
		if (isOne) {
			if ((endIndex - loops[2] + 1) % numCnt != 0) {
				differ = 1;
			}
		}
		
		// Resets stop so the filler called next has no upper limit.
		stop = Double.MAX_VALUE;
		
		if (isSame) {
			setNumAndNull(loops, endIndex, i, tempList, differ);
		} else {
			setAutoFillNumber(loops, endIndex, i, tempList);
		}
	}

	/**
	 * Writes the number-and-empty pattern forward. Each target follows the source cell at
	 * loops[2]+cnt: an empty clears an existing target, a number gets a + b*(offset+1+differ), or
	 * the source value plus 1 when the fit is zero. Without isOne, cnt keeps growing and reads
	 * cells written earlier; with isOne it wraps at the source length and differ grows each pass.
	 * Example: differ 0 at offset 4 gives a + 5b.
	 */
	private void setNumAndNull(int[] loops, int endIndex, int i,
			ArrayList tempList, int differ) {
		double a = 0, b = 0, num = 0;
		int cnt = 0, nNullCnt = 0;
		boolean isOne = false;
		boolean increaseZero = false;
		
		if (differ != 0) isOne = true;
		
		a = FIntercept.Intercept(tempList);
		b = FSlope.Slope(tempList);
		
		if (a == 0 && b == 0) increaseZero = true;
		
		for (int j = endIndex + 1; j <= loops[3]; j++) {
			Value value = getCell(loops[2] + cnt, i).getValue();
			if (value.getValueType() != ValueType.NULL) {
				Cell newCell = getCell(j, i);
				if (newCell == null) {
					newCell =createCell(j, i);
				}
				if (increaseZero) {
				    num = ((JNumber) value).number + 1;
				} else {
					num = a + b * (j - loops[2] + 1 + differ);
				}
				newCell.setValue(new JNumber(num));
			} else {
				Cell newCell = getCell(j, i);
				if (newCell == null) {
					continue;
				}
				newCell.clearCell(true);
			}
			cnt++;
			if (isOne) {
				if (cnt == tempList.size()) {
					differ++;
					cnt = 0;
				}
			}
		}
	}

	/**
	 * Splits the source of line i into runs of numbers separated by strings or booleans; each
	 * string closes the run before it, even an empty one, and getNumberGroup turns each run into
	 * {intercept, slope, size} for setNumAndStr.
	 */
	private void setAutoNumAndStr(int[] loops, int endIndex, int i,
			ArrayList tempList) {
		ArrayList list = new ArrayList();
		ArrayList setList = new ArrayList();
		for (int j = loops[2]; j <= endIndex; j++) {
			Cell newCell = getCell(j, i);
			if (newCell == null) {
				newCell =createCell(j, i);
			}
			Value value = newCell.getValue();
			if (value.getValueType() == ValueType.STRING || value.getValueType() == ValueType.BOOLEAN) {
				setList.add(getNumberGroup(list));
				list = new ArrayList();
			} else {
				list.add(new Double(value.toNumber()));
			}
		}
		if (list.size() > 0) {
			setList.add(getNumberGroup(list));
		}
		
		setNumAndStr(loops, endIndex, i, tempList, setList);
	}
		
	/**
	 * Forward fill for numbers mixed with text. As in setAll, knt reads from loops[2] and only
	 * grows. Text uses the getUserDefineGroup2 descriptors and the last StyleParts seen; a number
	 * adds 1 to its source in one-item groups, otherwise it gets a + b*(c*(cnt+1) + loopCnt + 1).
	 * Example: source 1, 2, "a" forms one group of size 2, so targets get a + 3b, a + 4b, the
	 * text, then a + 5b.
	 */
	private void setNumAndStr(int[] loops, int endIndex, int i,
			ArrayList tempList, ArrayList setList) {
		String numStr = "";
		int cnt = 0, loopCnt = 0, knt = 0, numCnt = 0, k = 0, tempIdx = 0, 
				cntS = 1;
		double num = 0;
		double[] set = (double[])setList.get(numCnt);
		double a = set[0], b = set[1], c = set[2];
		int setSize = setList.size();
		boolean isFirst = true;
		ArrayList temp = getUserDefineGroup2(tempList);
		int tempSize = temp.size();
		UserDefineList udList = FillProcess.getUserDefineList(true);
		StyleParts sps = null;
		int numberEndIndex = 0; 
		for (int j = endIndex + 1; j <= loops[3]; j++) {
			Value value = getCell(loops[2] + knt, i).getValue().getClone();
			Cell newCell = getCell(j, i);
			if (newCell == null) {
				newCell =createCell(j, i);
			}
			if (value.getValueType() == ValueType.STRING || value.getValueType() == ValueType.BOOLEAN) {
				int[] t = (int[]) temp.get(tempIdx);
				if (value.getValueType() == ValueType.STRING) {
					sps = ((JString) value).getStyleParts();
				}
				if (t[4] < 0) {
					String string = value.toString();
					if (t[1] < 0) {
						if (t[0] < 0) {
							newCell.setValue(value);
						} else {
							StringBuffer strBuff = new StringBuffer(string);
							numberEndIndex = getEndIndex(string, t[0], isFirst);
							if (isFirst) {
								isFirst = false;
							}														
							
							if (t[0] < numberEndIndex && isFullWidth) {
								strBuff.replace(t[0], numberEndIndex, 
										getUTF8String(Math.abs(t[1]+1)));
							} else {	
								strBuff.replace(t[0], numberEndIndex, 
										(new StringBuffer(String.valueOf(Math.abs(t[1]+1)))).toString());
							}
							
							newCell.setValue(new JString(strBuff.toString(), sps));
						}
					} else {
						if (t[0] < 0) {
							newCell.setValue(value);
						} else {
													
							if (string.startsWith("'")) {
								string = string.substring(1);
							}
							StringBuffer strBuff = new StringBuffer(string);
							numberEndIndex = getEndIndex(string, t[0], isFirst);
							if (isFirst) {
								numStr = new StringBuffer(String.valueOf(t[1])).toString();
								isFirst = false;
							}
							
							if (t[0] < numberEndIndex && isFullWidth) {
								strBuff.replace(t[0], numberEndIndex, 
										getUTF8String(Math.abs(t[1] + t[2] * (cntS + k * t[3]))));
							} else {
								strBuff.replace(t[0], numberEndIndex,
										(new StringBuffer(String.valueOf(Math.abs(t[1] + t[2] * (cntS + k * t[3]))))).toString());
							}
							
							newCell.setValue(new JString(strBuff.toString(), sps));
							((JString) newCell.getValue()).isSingleQuotation =((JString) value).isSingleQuotation;
							
							numStr = (new StringBuffer(String.valueOf(t[1] + t[2] * (cnt + k * t[3])))).toString();
						}
					}	
				} else if (t[0] < 0) {
					newCell.setValue(value);
				} else {
					ListCircularArray lcArray = udList.getList(t[0]);
					newCell.setValue(new JString(lcArray.elementAt(t[1]+t[2] * (cntS +k *t[3])), sps));
				}
			
				if (t[3] == cntS) {
					if (++tempIdx >= tempSize) {
						tempIdx %= tempSize;
						k++;
					}
					cntS = 0;
				}
				cntS++;
			} else if (value.getValueType() == ValueType.NUMBER) {				
				if (c == 1 ) {
					num = ((JNumber) value).number + 1;
					newCell.setValue(new JNumber(num));
				} else {
					num = a + b * ( c * (cnt + 1) + loopCnt + 1);
					newCell.setValue(new JNumber(num));
				}
				loopCnt++;
			}
			if (loopCnt == c) {
				numCnt++;
				loopCnt = 0;
				if (setSize <= numCnt) {
					cnt++;
					numCnt %= setSize;
				}
				set = (double[]) setList.get(numCnt);
				a = set[0];
				b = set[1];
				c = set[2];
			}
			knt++;
		}
	}
	
	/**
	 * Backward counterpart of setAutoNumAndStr: clears excess positions when the source ends past
	 * the target, otherwise builds number groups reading the source from its end.
	 */
	private void setAutoNASDown(int[] source, int[] loops, int i,
			ArrayList tempList) {
		ArrayList list = new ArrayList();
		ArrayList setList = new ArrayList();
		if (source[3] > loops[3]) {
			for (int j = source[3]; j > loops[3]; j--) {
				Cell newCell = getCell(j, i);
				if (newCell != null) {	
					newCell.clearCell(true);
				}
			}
			return;
		}
		for (int j = source[3]; j >= source[2]; j--) {
			Cell newCell = getCell(j, i);
			if (newCell == null) {
				newCell =createCell(j, i);
			}
			Value value = newCell.getValue();
			if (value.getValueType() == ValueType.STRING || value.getValueType() == ValueType.BOOLEAN) {
				setList.add(getNumberGroup(list));
				list = new ArrayList();
			} else {
				list.add(new Double(value.toNumber()));
			}
		}
		if (list.size() > 0) {
			setList.add(getNumberGroup(list));
		}
		

		setNumAndStrDown(source, loops, i, tempList, setList);
	}

	/**
	 * Backward number-and-text fill from source[2]-1 down to loops[2], reading sources from
	 * source[3] downward with an index that only grows. Descriptors come from the reversed list,
	 * one-step user-list descriptors are flipped to step -1, and one-item number groups subtract 1
	 * from the source value.
	 */
	private void setNumAndStrDown(int[] source, int[] loops, int i,
			ArrayList tempList, ArrayList setList) {
		String numStr = "";
		int cnt = 0, loopCnt = 0, knt = 0, numCnt = 0, k = 0, tempIdx = 0, 
				cntS = 1;
		double num = 0;
		double[] set = (double[])setList.get(numCnt);
		double a = set[0], b = set[1], c = set[2];
		int setSize = setList.size();
		boolean isFirst = true;
		ArrayList temp = getUserDefineGroup2(getBackList(tempList));
		int tempSize = temp.size();
		UserDefineList udList = FillProcess.getUserDefineList(true);
		int numberEndIndex = 0;
		for (int j = source[2] - 1; j >= loops[2]; j--) {
			Value value = getCell(source[3] - knt, i).getValue();
			Cell newCell = getCell(j, i);
			if (newCell == null) {
				newCell =createCell(j, i);
			}
			if (value.getValueType() == ValueType.STRING || value.getValueType() == ValueType.BOOLEAN) {
				int[] t = (int[]) temp.get(tempIdx);
				if (t[4] < 0) {
					String string = value.toString();
					if (t[1] < 0) {
						if (t[0] < 0) {
							newCell.setCell(string);
						} else {
							StringBuffer strBuff = new StringBuffer(string);
							numberEndIndex = getEndIndex(string, t[0], isFirst);
							if (isFirst) {
								isFirst = false;
							}
							if (t[0] < numberEndIndex && isFullWidth) {
								strBuff.replace(t[0], numberEndIndex, getUTF8String(Math.abs(t[1]+1)));
							} else {	
								strBuff.replace(t[0], numberEndIndex, 
										(new StringBuffer(String.valueOf(Math.abs(t[1]+1)))).toString());
							}
							newCell.setCell(strBuff.toString());
						}
					} else {
						if (t[0] < 0) {
							newCell.setCell(string);
						} else {
							if (string.startsWith("'")) {
								string = string.substring(1);
							}
							StringBuffer strBuff = new StringBuffer(string);
							numberEndIndex = getEndIndex(string, t[0], isFirst);
							if (isFirst) {
								numStr = (new StringBuffer(String.valueOf(t[1]))).toString();
								isFirst = false;
							}
							
							if (t[0] < numberEndIndex && isFullWidth) {
								strBuff.replace(t[0], numberEndIndex, 
										getUTF8String (Math.abs(t[1] + t[2] * (cntS + k * t[3]))));
							} else {
								strBuff.replace(t[0], numberEndIndex,
										(new StringBuffer(String.valueOf(Math.abs(t[1] + t[2] * (cntS + k * t[3]))))).toString());
							}
							
							newCell.setCell(strBuff.toString());

							numStr = (new StringBuffer(String.valueOf(t[1] + t[2] * (cnt + k * t[3])))).toString();
							((JString) newCell.getValue()).isSingleQuotation = ((JString) value).isSingleQuotation;
						}
					}
				} else if (t[0] < 0) {
					newCell.setValue(value);
				} else  {
					if (t[3] == 1 && t[2] == 1) {
						t[2] = -1;
					}
					ListCircularArray lcArray = udList.getList(t[0]);
					newCell.setCell(lcArray.elementAt(t[1]+t[2] * (cntS +k * t[3])));
				}
				if (t[3] == cntS) {
					if (++tempIdx >= tempSize) {
						tempIdx %= tempSize;
						k++;
					}
					cntS = 0;
				}
				cntS++;
			} else if (value.getValueType() == ValueType.NUMBER) {
				if (c == 1 ) {
					num = ((JNumber) value).number - 1;
					newCell.setValue(new JNumber(num));
				} else {
					num = a + b * (c * (cnt + 1) + loopCnt + 1);
					newCell.setValue(new JNumber(num));
				}
				loopCnt++;
			}

			if (loopCnt == c ) {
				numCnt++;
				loopCnt = 0;
				if (setSize <= numCnt) {
					cnt++;
					numCnt %= setSize;
				}
				set = (double[]) setList.get(numCnt);
				a = set[0];
				b = set[1];
				c = set[2];
			}
			knt++;
		}
	}

	/**
	 * Backward counterpart of setAutoNumAndNull: the same slope checks run over the source read
	 * from its end, with b1 taken from the reversed list; the excess-clearing case returns before
	 * the checks.
	 */
	private void setAutoNANDown(int[] source, int[] loops, int i,
			ArrayList tempList) {
		int numCnt = 0, differ = 0;
		boolean isSame = true, isOne = false;
		double b1 = FSlope.Slope(getBackList(tempList)), b2 = 0;
		if (source[3] > loops[3]) {
			for (int j = source[3]; j > loops[3]; j--) {
				Cell newCell = getCell(j, i);
				if (newCell != null) {	
					newCell.clearCell(true);
				}
			}
			return;
		}
		ArrayList list = new ArrayList();
		ArrayList oneList = new ArrayList();
		for (int j = source[3]; j >= source[2]; j--) {
			Cell newCell = getCell(j, i);
			if (newCell == null) {
				newCell =createCell(j, i);
			}
			Value value = newCell.getValue();
			if (value.getValueType() == ValueType.NULL) {
				oneList.add(new JNull());
				if (list.size() > 1) {
					b2 = FSlope.Slope(list);
					if (b1 != b2) {
						isSame = false;
						break;
					}
				} else if (list.size() == 1) {
					isOne = true;
				}
				list = new ArrayList();
			}  else {
				numCnt++;
				oneList.add(new Double(value.toNumber()));
				list.add(new Double(value.toNumber()));
				if (numCnt == 2) {
					if (b1 != FSlope.Slope(oneList)){
						isSame = false;
					}
					
					break;
				}
			}
		}
		if (list.size() > 1) {
			b2 = FSlope.Slope(list);
			if (b1 != b2) {
				isSame = false;
			}
		}
		
		if (isOne) {
			if ((source[3] - source[2] + 1) % numCnt != 0) {
				differ = 1;
			}
		}
		
		stop = Double.MAX_VALUE;
		
		if (isSame) {
			setNumAndNullDown(source, loops, i, tempList, differ);
		} else {
			setNumberDown(source, loops, i, tempList);
		}
	}

	/**
	 * Backward number-and-empty writer. sCnt starts at 0 and drops by 1 per written target, so
	 * numbers get a + b*(sCnt - differ): with differ 0 the targets get a, a - b, a - 2b. The fit
	 * uses tempList in source order, empties clear existing targets, and a zero fit subtracts 1
	 * from the source value.
	 */
	private void setNumAndNullDown(int[] source, int[] loops, int i,
			ArrayList tempList, int differ) {
		double a = 0, b = 0, num = 0;
		int cnt = 0, nNullCnt = 0, sCnt = 0;
		boolean isOne = false;
		boolean increaseZero = false;
		
		if (differ != 0) isOne = true;
		a = FIntercept.Intercept(tempList);
		b = FSlope.Slope(tempList);
		
		if (a == 0 && b == 0) increaseZero = true;
		
		for (int j = source[2] - 1; j >= loops[2]; j--) {
			Value value = getCell(source[3] - cnt, i).getValue();
			if (value.getValueType() != ValueType.NULL) {
				Cell newCell = getCell(j, i);
				if (newCell == null) {
					newCell =createCell(j, i);
				}
				if (increaseZero){
				    num = ((JNumber) value).number - 1;
				} else {
					num = a + b * (sCnt - differ);
				}
				newCell.setValue(new JNumber(num));
			} else {
				Cell newCell = getCell(j, i);
				if (newCell == null) {
					continue;
				}
				newCell.clearCell(true);
			}
			sCnt--;
			cnt++;
			if (isOne) {
				if (cnt == tempList.size()) {
					differ++;
					cnt = 0;
				}
			}
		}
	}

	/**
	 * Numeric form of the overload below.
	 */
	private void setAutoFillNumber(int[] loops, int endIndex, int i,
			ArrayList tempList) {
		setAutoFillNumber(loops, endIndex, i, tempList, false);
	}

	/**
	 * Extends a numeric or date line past endIndex. With two or more source values, offset n from
	 * loops[2] gets a + b*(n+1) from the fit, passed through TDouble.functionCalc, and the line
	 * ends at the first value above stop. With one value the source is copied, or in a
	 * FillProcess.isSeries run counted up from the last source value, so 7 becomes 8, 9, 10.
	 * isDate writes results through setDateValueToCell.
	 */
	private void setAutoFillNumber(int[] loops, int endIndex, int i,
			ArrayList tempList, boolean isDate) {
		double a = 0, b = 0, num = 0;
		int size = tempList.size();
		if (size > 1) {
			a = FIntercept.Intercept(tempList);
			b = FSlope.Slope(tempList);
		} else if (FillProcess.isSeries) {
			a = getCell(endIndex, i).getValue().toNumber();
			b = a + 1;
		}
		double floorVal = 0;
		for (int j = endIndex + 1; j <= loops[3]; j++) {
			// Every target takes the autoFormat of the line's first source cell.
			Cell sCell = getCell(loops[2], i);
			String autoFill = sCell.autoFormat;
			Cell newCell = getCell(j, i);
			if (newCell == null) {
				newCell =createCell(j, i);
			}

			newCell.autoFormat = autoFill;
			if (size == 1 && ! FillProcess.isSeries) {
				newCell.setValue(sCell.getValue());
			} else if (size == 1) {
				double d = b;
				b = d + 1;
				newCell.setValue( new JNumber(d));
			}
			else {
				num = a + b * (j - loops[2] + 1);
				num = TDouble.functionCalc(num);
				if (num > stop) return;
				
				if (isDate) {
					setDateValueToCell(num, newCell);
				} else{
					newCell.setValue(new JNumber(num));
				}
			}
		}
	}

	/**
	 * Counts up from a single numeric cell; here loops is the source, and each target gets the
	 * cell before it plus 1, since the read index loops[2]+cnt trails the write index by one.
	 * Example: 5 gives 6, 7, 8 up to endIndex.
	 */
	private void setCtrlDragNumber(int[] loops, int endIndex, int i) {
		double num = 0;
		int cnt = 0;
		for (int j = loops[2] + 1; j <= endIndex; j++) {
			Cell newCell = getCell(j, i);
			num = getCell(loops[2] + cnt, i).getValue().toNumber();
			newCell.setValue(new JNumber(num + 1));
			cnt++;
		}
	}

	/**
	 * Copies the source forward cell by cell; the read index trails the write index by the source
	 * length, so the source repeats. Copy failures, circular ones included, leave the target as it
	 * was.
	 */
	private void setCtrlDrag(int[] source, int[] loops, int i) { 
		int cnt = 0;
		CellPosition cp = null;
		for (int j = source[3] + 1; j <= loops[3]; j++) {
			cp = getCellPosition(j, i);
			try {					
				CellCollector.copyCell(getCell(source[2] + cnt, i), cp, (byte) 0, false);
			} catch (CircularReferenceException crex){			
			} catch (Exception ex){
			}
			cnt++;
		}
	}
	
	/**
	 * Builds the CellPosition with the same argument order as getCell, swapped when isRow is
	 * false.
	 */
	private CellPosition getCellPosition(int j, int i ) {
		if (isRow) {
			return new CellPosition(workSheet, j, i);
		}
		return new CellPosition(workSheet, i, j);
	}

	/**
	 * Counts down from a single numeric cell: each target before the source gets the next cell's
	 * value minus 1. Example: 5 gives 4, 3, 2.
	 */
	private void setCtrlDragNumberDown(int[] source, int[] loops, int i) {
		int cnt = 0;
		double num = 0;
		for (int j = source[2] - 1; j >= loops[2]; j--) {
			Cell newCell = getCell(j, i);
			num = getCell(source[3] - cnt, i).getValue().toNumber();
			newCell.setValue(new JNumber(num - 1));
			cnt++;
		}
	}

	/**
	 * Copies the source backward with the same trailing read, or clears positions beyond the
	 * target when the source ends past it.
	 */
	private void setCtrlDragDown(int[] source, int[] loops, int i) {
		int cnt = 0; 
		CellPosition cp = null;
		if (source[3] > loops[3]) {
			for (int j = source[3]; j > loops[3]; j--) {
				Cell newCell = getCell(j, i);
				if (newCell != null) {	
					newCell.clearCell(true);
				}
			}
			return;
		}
		for (int j = source[2] -1; j >= loops[2]; j--) {
			cp = getCellPosition(j, i);
			try {					
				CellCollector.copyCell(getCell(source[3] - cnt, i), cp, (byte) 0, false);
			} catch (CircularReferenceException crex){			
			} catch (Exception ex){
			}
			cnt++;
		}
	}

	private void setNumberDown(int[] source, int[] loops, int i,
			ArrayList tempList) {
		setNumberDown(source, loops, i, tempList, false);
	}

	/**
	 * Backward numeric or date fill. When the source ends past the target, positions beyond
	 * loops[3] are cleared and nothing else happens. Otherwise the fit over tempList gives the
	 * cell just before the source a, the next one a - b, and so on as cnt runs 0, -1, -2; a single
	 * source value is copied instead.
	 */
	private void setNumberDown(int[] source, int[] loops, int i,
			ArrayList tempList, boolean isDate) {
		int cnt = 0;
		int size = tempList.size();
		double a = 0, b = 0, num = 0;
		
		if (source[3] > loops[3]) {
			for (int j = source[3]; j > loops[3]; j--) {
				Cell newCell = getCell(j, i);
				if (newCell != null) {	
					newCell.clearCell(true);
				}
			}
			return;
		}
		
		if (size > 1) {
			a = FIntercept.Intercept(tempList);
			b = FSlope.Slope(tempList);
		}

		for (int j = source[2] - 1; j >= loops[2]; j--) {
			Cell newCell = getCell(j, i);
			if (newCell == null) {
				newCell =createCell(j, i);
			}
			
			if (size == 1) {
				newCell.setValue(getCell(source[3], i).getValue());
			} else {
				num = a + b * cnt ;
				
				if (isDate) {
					setDateValueToCell(num, newCell);
				} else {
					newCell.setValue(new JNumber(num));
				}
				cnt--;
			}
		}
	}

	/**
	 * Forward text fill. Each target reads the source cell at loops[2]+loopCnt, an index that
	 * passes into cells already written, and renumbers or advances it with the getUserDefineGroup
	 * descriptors. Example: Item1, Item2 outside any user list give the descriptor {4, 2, 1, 2,
	 * -1}, so the targets read Item3, Item4, Item5.
	 */
	private void setAutoFillString(int[] loops, int endIndex, int i,
			ArrayList tempList) {
		int cnt = 1, loopCnt = 0, a = 0, k = 0; 
		ArrayList temp = getUserDefineGroup(tempList);
		int tempSize = temp.size();
		String numStr = "";
		boolean isFirst = true;
		StyleParts sps = null;
		UserDefineList udList = FillProcess.getUserDefineList(true);

		int numberEndIndex = 0;
		for (int j = endIndex + 1; j <= loops[3]; j++) {
			Cell newCell = getCell(j, i);
			if (newCell == null) {
				newCell =createCell(j, i);
			}
			int[] t = (int[]) temp.get(a);
			Value sourceValue = getCell(loops[2] + loopCnt, i).getValue().getClone();

			if (sourceValue.getValueType() == ValueType.STRING) {
				// sps keeps the style of the last string seen and is reused for text built
				// afterwards, booleans included.
				sps = ((JString) sourceValue).getStyleParts();
			}
			
			if (t[4] < 0) {
				String string = sourceValue.toString();
				if (t[1] < 0) {
					if (t[0] < 0) {	
						if (sourceValue.getValueType() == ValueType.BOOLEAN) {
							newCell.setValue(sourceValue);
						} else {
							((JString) sourceValue).setStyleParts(sps);
							newCell.setValue(sourceValue);
						}
					} else {
												
						StringBuffer strBuff = new StringBuffer(string);
						numberEndIndex = getEndIndex(string, t[0], isFirst);
						if (isFirst) {
							isFirst = false;
						}
						if (t[0] < numberEndIndex && isFullWidth) {
							strBuff.replace(t[0], numberEndIndex, getUTF8String(Math.abs(t[1]+1)));
						} else {	
							strBuff.replace(t[0], numberEndIndex, 
									(new StringBuffer(String.valueOf(Math.abs(t[1]+1)))).toString());
						}
						
						newCell.setValue(new JString(strBuff.toString(), sps));
					}
				} else {
					if (t[0] < 0) {
						newCell.setValue(sourceValue);
					} else {
												
						if (string.startsWith("'")) {
							string = string.substring(1);
						}
						StringBuffer strBuff = new StringBuffer(string);
						numberEndIndex = getEndIndex(string, t[0], isFirst);
						if (isFirst) {
							numStr = (new StringBuffer(String.valueOf(t[1]))).toString();
							isFirst = false;
						}
						
						if (t[0] < numberEndIndex && isFullWidth) {
							strBuff.replace(t[0], numberEndIndex,
									getUTF8String (  Math.abs(t[1] + t[2] * (cnt + k * t[3])) ) );
						} else {
							strBuff.replace(t[0], numberEndIndex, 
									(new StringBuffer(String.valueOf(Math.abs(t[1] + t[2] * (cnt + k * t[3]))))).toString());
						}
						
						newCell.setValue(new JString(strBuff.toString(), sps));
						numStr = (new StringBuffer(String.valueOf(t[1] + t[2] * (cnt + k * t[3])))).toString();
						((JString) newCell.getValue()).isSingleQuotation = ((JString) sourceValue).isSingleQuotation;
					}
				}
			} else if (t[0] < 0) {
				newCell.setValue(sourceValue);
			} else {
				ListCircularArray lcArray = udList.getList(t[0]);
				newCell.setValue(new JString(lcArray.elementAt(t[1]+t[2] * (cnt + k * t[3])), sps));
			}

			// Moves to the next descriptor after t[3] items; wrapping past the last one raises k,
			// the pass count.
			if (t[3] == cnt) {
				if (++a >= tempSize) {
					a %= tempSize;
					k++;
				}
				cnt = 0;
			}
			cnt++;
			loopCnt++;
		}
	}

	/**
	 * Backward text fill from source[2]-1 down to loops[2], reading from source[3] downward.
	 * Descriptors come from the reversed source; text without a start number uses |t[1]-1|, and
	 * one-step descriptors are flipped to step -1 so numbers and list items count down.
	 */
	private void setStringDown(int[] source, int[] loops, int i,
			ArrayList tempList) {
		int cnt = 1, loopCnt = 0, a = 0, k = 0;
		if (source[3] > loops[3]) {
			for (int j = source[3]; j > loops[3]; j--) {
				Cell newCell = getCell(j, i);
				if (newCell != null) {	
					newCell.clearCell(true);
				}
			}
			return;
		}
		ArrayList temp = getUserDefineGroup(getBackList(tempList));// reverse list
		int tempSize = temp.size();
		String numStr = "";
		boolean isFirst = true;
		StyleParts sps = null;
		UserDefineList udList = FillProcess.getUserDefineList(true);
		int numberEndIndex = 0;
		for (int j = source[2] - 1; j >= loops[2]; j--) {
			Cell newCell = getCell(j, i);
			if (newCell == null) {
				newCell =createCell(j, i);
			}
			int[] t = (int[]) temp.get(a);
			Value value = getCell(source[3] - loopCnt, i).getValue().getClone();

			if (value.getValueType() == ValueType.STRING) {
				sps = ((JString) value).getStyleParts();
			}
			if (t[4] < 0) {
				String string = value.toString();
				if (t[1] < 0) {
					if (t[0] < 0) {
						newCell.setValue(value);
					} else {
						StringBuffer strBuff = new StringBuffer(string);
						numberEndIndex = getEndIndex(string, t[0], isFirst);
						if (isFirst) {
							isFirst = false;
						}
						if (t[0] < numberEndIndex && isFullWidth) {
							strBuff.replace(t[0], numberEndIndex, getUTF8String(Math.abs(t[1]-1)));
						} else {	
							strBuff.replace(t[0], numberEndIndex, 
									(new StringBuffer(String.valueOf(Math.abs(t[1]-1)))).toString());
						}
						newCell.setValue(new JString(strBuff.toString(), sps));
					}
				} else {
					if (t[0] < 0) {
						newCell.setValue(value);
					} else {
						if (string.startsWith("'")) {
							string = string.substring(1);
						}
						// The flip changes the descriptor array itself, so every later item of the
						// run steps down as well.
						if (t[3] == 1 && t[2] == 1) {
							t[2] = -1;
						}
						StringBuffer strBuff = new StringBuffer(string);
						numberEndIndex = getEndIndex(string, t[0], isFirst);
						if (isFirst) {
							numStr = (new StringBuffer(String.valueOf(t[1]))).toString();
							isFirst = false;
						}
						if (t[0] < numberEndIndex && isFullWidth) {
							strBuff.replace(t[0], numberEndIndex,
									getUTF8String (Math.abs(t[1] + t[2] * (cnt + k * t[3]))));
						} else {
							strBuff.replace(t[0], numberEndIndex,
									(new StringBuffer(String.valueOf(Math.abs(t[1] + t[2] * (cnt + k * t[3]))))).toString());

						}
						newCell.setValue(new JString(strBuff.toString(), sps));
						numStr = (new StringBuffer(String.valueOf(t[1] + t[2] * (cnt + k * t[3])))).toString();
						((JString) newCell.getValue()).isSingleQuotation = ((JString) value).isSingleQuotation;
					}
				}
			} else if (t[0] < 0) {
				newCell.setValue(value);
			} else {
				if (t[3] == 1 && t[2] == 1) {
					t[2] = -1;
				}
				ListCircularArray lcArray = udList.getList(t[0]);
				newCell.setValue(new JString(lcArray.elementAt(t[1]+t[2] * (cnt + k * t[3])), sps));
			}
			if (t[3] == cnt) {
				if (++a >= tempSize) {
					a %= tempSize;
					k++;
				}
				cnt = 0;
			}
			cnt++;
			loopCnt++;
		}
	}

	/**
	 * Returns the index just past the digit run starting at startIndex, counting ASCII and
	 * full-width digits. Example: "ab12c" from 2 returns 4. A call with isFirst that meets an
	 * ASCII digit clears isFullWidth for this instance.
	 */
	private int getEndIndex(String str, int startIndex, boolean isFirst) {
		int endIndex = startIndex;
		for (int i = startIndex; i < str.length(); i++) {
			if ('0' <= str.charAt(i) && str.charAt(i) <= '9') {
				endIndex++;
				if (isFirst) isFullWidth = false;
			} else if ('０' <= str.charAt(i) && str.charAt(i) <= '９') {
				endIndex++;
			} else {
				return endIndex;
			}
		}
		return endIndex;
	}

	/**
	 * Returns {first line, last line, first position, last position}: with isRow the line bounds
	 * come from the false variants of getStartIndex/getEndIndex and the positions from the true
	 * ones, otherwise the pairs swap, matching the argument swap in getCell.
	 */
	private int[] getLoops(SelectedRange sr) {
		return new int[] {
				isRow ? sr.getStartIndex(false) : sr.getStartIndex(true),
				isRow ? sr.getEndIndex(false) : sr.getEndIndex(true),
				isRow ? sr.getStartIndex(true) : sr.getStartIndex(false),
				isRow ? sr.getEndIndex(true) : sr.getEndIndex(false) };
	}

	/**
	 * Returns {intercept, slope, size}; a one-value run keeps intercept and slope 0, and its
	 * callers then add 1 to the source value instead.
	 */
	private double[] getNumberGroup(ArrayList list) {
		double a = 0, b = 0, c = list.size();
		if (c != 1) {
			a = FIntercept.Intercept(list);
			b = FSlope.Slope(list);
		}
		return new double[] { a, b, c };
	}

	/**
	 * Returns {intercept, slope, size, d, differ}: the fit over the whole run with empties
	 * included, d = -1 when the slope of the run's leading numbers differs from it, and differ
	 * from getDiffer. Example: for 1, 2, empty the slope of 1, 2 is compared with the slope of all
	 * three entries.
	 */
	private double[] getNumberGroup2(ArrayList list) {
		ArrayList temp = new ArrayList();
		double a = 0, b = 0, c = list.size(), d = 1;
		int elseCnt = 0, numCnt = 0;
		int differ =getDiffer(list);
		if (c > 1) {
			a = FIntercept.Intercept(list);
			b = FSlope.Slope(list);
		}
		
		for (int i = 0; i < list.size(); i++) {
			if((list.get(i) instanceof Double)) {
				temp.add((Double) list.get(i));
			} else {
				break;
			}
		}
			
		if (temp.size() > 1) {
			double b2 = FSlope.Slope(temp);
			if (b != b2) {
				d = -1;
			}
		}
		//array[0] = a, array[1] = b, array[2] = size of array, 
		//array[3] = increase or decrease, array[4] = different set number 
		return new double[] { a, b, c, d, differ };
	}

	/**
	 * Looks for str, ignoring case, in the user-defined lists from the last list down to index 1,
	 * so list 0 is not searched. Returns {list index, item index} of the first hit, which means a
	 * word in several lists resolves to the highest index, or {-1, -1}.
	 */
	private int[] getUserDefineIndex(String str) {
		UserDefineList udList = FillProcess.getUserDefineList(true);
		int start=udList.size()-1;
		
		for(int i=start; i>0; i--) {
			ListCircularArray lcArray=(ListCircularArray)udList.get(i);
			for(int j=0; j<lcArray.length(); j++) {
				if(lcArray.elementAt(j).equalsIgnoreCase(str)) {
					return new int[] {i,j};
				}
			}
		}
		return new int[] {-1,-1};
	}
	
	/**
	 * Length of user list index, or 0 for a negative index.
	 */
	private int getUserDefineIndexSize(int index) {
		if (index < 0) return 0;
		UserDefineList udList = FillProcess.getUserDefineList(true);
		ListCircularArray lcArray=(ListCircularArray)udList.get(index);
		return lcArray.length();
	}

	/**
	 * Same search as getUserDefineIndex, returning only the list index.
	 */
	private int getUserDefineGroupIndex(String str) {
		UserDefineList udList = FillProcess.getUserDefineList(true);
		int start=udList.size()-1;
		
		for(int i=start; i>0; i--) {
			ListCircularArray lcArray=(ListCircularArray)udList.get(i);
			for(int j=0; j<lcArray.length(); j++) {
				if(lcArray.elementAt(j).equalsIgnoreCase(str)) {
					return i;
				}
			}
		}
		return -1;
	}

	/**
	 * Splits str around its last digit run, ASCII or full-width, returning {str without that run,
	 * the run's digits, {its start index}}. Example: "a1b23" gives {"a1b", "23", {3}}, and text
	 * with no digits gives {str, "", {-1}}.
	 */
	private Object[] getNumStringGroup(String str) {

		StringBuffer numBuff = new StringBuffer();
		StringBuffer strBuff1 = new StringBuffer();
		strBuff1.append(str);
		boolean isNumber = false;
		int sIndex = -1;
		for (int i = 0; i < str.length(); i++) {
			if (('0' <= str.charAt(i) && str.charAt(i) <= '9') || 
				('０' <= str.charAt(i) && str.charAt(i) <= '９')) {
				
				if (!isNumber) {
					numBuff = new StringBuffer();
					sIndex=i;
				}
				numBuff.append(str.charAt(i));
				isNumber = true;
			} else {
				isNumber = false;
			}
		}
		isNumber = false;
		for (int j = str.length() - 1; j >= 0; j--) {
			if (('0' <= str.charAt(j) && str.charAt(j) <= '9') ||
				('０' <= str.charAt(j) && str.charAt(j) <= '９')) {
				
				strBuff1.deleteCharAt(j);
				isNumber = true;
			} else if (isNumber) {
				break;
			}
		}
		
		return new Object[]{strBuff1.toString(), numBuff.toString(), new int[]{sIndex}};
	}

	/**
	 * Returns str with every ASCII and full-width digit removed.
	 */
	private StringBuffer getOnlyString(String str) {
		
		StringBuffer numBuff = new StringBuffer();
		StringBuffer strBuff = new StringBuffer();
		for (int i = 0; i < str.length(); i++) {
			if (('0' <= str.charAt(i) && str.charAt(i) <= '9') ||
				('０' <= str.charAt(i) && str.charAt(i) <= '９') ) {				
				numBuff.append(str.charAt(i));
			} else {
				strBuff.append(str.charAt(i));
			}
		}
		
		return strBuff;
	}
	
	/**
	 * Turns a line of text values into run descriptors {a, b, c, d, e}: a is the user-list index,
	 * or for plain text the start of its last digit run; b the starting item or number; c the step
	 * between neighbours; d the run length; e 1 for user-list runs and -1 otherwise. A run closes
	 * when the kind, the list, the text prefix or the step changes. Example: items at positions 6
	 * and 0 of a 7-item list give c = -6 + 7 = 1.
	 */
	private ArrayList getUserDefineGroup(ArrayList list) {
		ArrayList newList = new ArrayList();
		int a = -1, b = -1, c = 1, d = 1, e = 1, differUD = 0, differNUD = 0, 
				ud = 0, notUd = 0, size = 0;
		boolean isPass = false;
		String tempStr = "";
		for (int i = 0; i < list.size(); i++) {
		
			String str = ((Value) list.get(i)).toString();
			// A leading apostrophe is ignored for the lookups.
			if(str.startsWith("'")) {
				str = str.substring(1);
			}
			int[] temp = getUserDefineIndex(str); 
			if (temp[0] > 0) {
				size = getUserDefineIndexSize(temp[0]);
			}
					
			// "May" is tied to the list holding "Apr" when the previous run or, at the start, the
			// next item is in that list, so a run such as Apr, May stays in one list.
			if (str.equals("May")) {
				String tmpStr = null;
				if (i > 0) {
					if (a == getUserDefineGroupIndex("Apr")) {
						temp[0] = a;
					}
				} else if (i == 0 && list.size() > 1) {
					if (getUserDefineGroupIndex("Apr") == 
								getUserDefineGroupIndex(((Value) list.get(1)).toString()))
						temp[0] = getUserDefineGroupIndex("Apr");
				}
			}
			
			if (i == 0) {
				a = temp[0];
				if (temp[0] < 0) {
					e = -1;
					Object[] obj = getNumStringGroup(str);
					a = ((int[]) obj[2])[0];
					if (((String) obj[1]).length() >0) {
						tempStr = (String) obj[0];
						b = Integer.parseInt((String) obj[1]);
						d = ++notUd;
					} else {
						newList.add(new int[] { a, b, c, d , e});
					}
					
					
				} else {
					b = temp[1];
					d = ++ud;
				}
			} else {
				// A switch between user-list text and plain text closes the current run, unless
				// isPass was set, and starts a new one from this value.
				if ((e * temp[0]) < 0) {
					if (!isPass && d > 0) {
						newList.add(new int[] { a, b, c, d, e });
					}
					d = c = ud = notUd = 1;

					if (temp[0] > 0) {
						a = temp[0];
						b = temp[1];
					} else {
						Object[] obj = getNumStringGroup(str);
						tempStr = (String) obj[0];
						a = ((int[]) obj[2])[0];
						if (((String) obj[1]).length() > 0) {
							b = Integer.parseInt((String) obj[1]);
						}
					}
				} else {
					if (temp[0] > 0) {
						if (ud < 1) {
							c = temp[1] - b;
							if (c < 0) {
								c +=size;
							}
						} else {
							if (a == temp[0]) {
								c = temp[1] - b;
								if (c < 0) {
									c +=size;
								}
								if (d > 1) {
									// A change of step adds a descriptor with list index -1 and
									// the count raised by one, and sets isPass so the next kind
									// switch adds nothing.
									if (differUD != c) {
										newList.add(new int[]{-1, b, c, ++d, e});
										isPass = true;
										ud = -1;
									}
								}
							} else {
								newList.add(new int[] { a, b, c, d, e });
								ud = 0;
							}
						}
						d = ++ud;
						notUd = 1;
						differUD = c; 
						a = temp[0];
						b = temp[1];
					} else {
						Object[] obj = getNumStringGroup(str);
						// Text without digits closes the current run and resets b to 0.
						if (((String) obj[1]).length() == 0) {
							if (d > 0) {
								newList.add(new int[] { a, b, c, d, e });
							}
							tempStr = (String) obj[0];
							notUd = 1;
							b = 0;
							continue;
						} else {
														
							if (notUd < 1) {
								tempStr = (String) obj[0];
								c = Integer.parseInt((String) obj[1]) - b;		
							} else {
								if (tempStr.equalsIgnoreCase((String) obj[0])) {
									c = Integer.parseInt((String) obj[1]) - b;
									if (d > 1) {
										if (differNUD != c) {
											newList.add(new int[]{a, b, c, ++d, e});
											notUd = -1;
										}
									}
								} else {
									if (d > 0) {
										newList.add(new int[]{a, b, c, d, e});
									}
									notUd = 0;
								}
								
							}
							tempStr = (String) obj[0];
							d = ++notUd;
							differNUD = c;
							ud = 1;
							a = ((int[])obj[2])[0];
							b = Integer.parseInt((String) obj[1]);
						}
					}
				}
				if (temp[0] > 0) {
					e = 1;
				} else {
					e = -1;
				}
			}
		}
		// The last open run is added, with step 1 when it holds a single item.
		if (d > 0) {
			if (d == 1) {
				c = 1;
			}
			newList.add(new int[] { a, b, c, d, e });
		}
		
		return newList;
	}

	/**
	 * Variant of getUserDefineGroup for lines mixing text with numbers or empties: each number or
	 * empty closes the open text run, only text values build descriptors, negative steps are not
	 * wrapped by the list length, and "May" gets no special case.
	 */
	private ArrayList getUserDefineGroup2(ArrayList list) {
		ArrayList newList = new ArrayList();
		int a = -1, b = -1, c = 1, d = 1, e = 1, differUD = 0, differNUD = 0, 
				ud = 0, notUd = 0;
		boolean isPass = false, isFirst = true;
		String tempStr = "";
		boolean isNumber = false;
		for (int i = 0; i < list.size(); i++) {
			// A number or empty closes the open text run, giving step 1 to a one-item run, and
			// marks the next text as a fresh start.
			if ((list.get(i) instanceof Double || (Value) list.get(i) instanceof JNull)) {
				if (!isFirst) {
					if (d == 1) c = 1;
					newList.add(new int[] { a, b, c, d, e });
					d = c = 1;
					isFirst = true;
					isNumber = true;
				}
			} else {
				Value value = (Value) list.get(i);
				if (value.getValueType() == ValueType.STRING) {
					isNumber = false;
					String str = ((Value) list.get(i)).toString();
					int[] temp = getUserDefineIndex(str);
			
					if (isFirst) {
						a = temp[0];
						if (temp[0] < 0) {
							e = -1;
							Object[] obj = getNumStringGroup(str);
							tempStr = (String) obj[0];
							if (((String) obj[1]).length() > 0) {
								b = Integer.parseInt((String)obj[1]);
							}
							d = ++notUd;
						} else {
							b = temp[1];
							d = ++ud;
						}
						isFirst = false;
					} else {
						if (e * temp[0] < 0) {
							if (!isPass && d > 0) {
								newList.add(new int[] { a, b, c, d, e });
							}
							d = c = ud = notUd = 1;
		
							if (temp[0] > 0) {
								a = temp[0];
								b = temp[1];
							} else {
								Object[] obj = getNumStringGroup(str);
								tempStr = (String) obj[0];
								a = ((int[]) obj[2])[0];
								if (((String) obj[1]).length() > 0) {
									b = Integer.parseInt((String) obj[1]);
								}
							}
						} else {
							if (temp[0] > 0) {
								if (ud < 1) {
									c = temp[1] - b;
		
								} else {
									if (a == temp[0]) {
										c = temp[1] - b;
										if (d > 1) {
											if (differUD != c) {
												newList.add(new int[] { -1, -1, c, ++d, e });
												isPass = true;
												ud = -1;
											}
										}
									} else {
										newList.add(new int[] { a, b, c, d, e });
										ud = 0;
									}
								}
								d = ++ud;
								notUd = 1;
								differUD = c;
		
								a = temp[0];
								b = temp[1];
							} else {
								Object[] obj = getNumStringGroup(str);
								if (((String) obj[1]).length() == 0) {
									if (d > 0) {
										newList.add(new int[] { a, -1, c, d, e });
									}
									tempStr = (String) obj[0];
									notUd = 1;
									continue;
								} else {
		
									if (notUd < 1) {
										tempStr = (String) obj[0];
										c = Integer.parseInt((String) obj[1]) - b;		
									} else {
										if (tempStr.equalsIgnoreCase((String) obj[0])) {
											c = Integer.parseInt((String) obj[1]) - b;
											if (d > 1) {
												if (differNUD != c) {
													newList.add(new int[]{a, -1, c, ++d, e});
													notUd = -1;
												}
											}
										} else {
											if (d > 0) {
												newList.add(new int[]{a, -1, c, d, e});
											}
											notUd = 0;
										}	
									}
									tempStr = (String) obj[0];
									d = ++notUd;
									differNUD = c;
									ud = 1;
									
									a = ((int[])obj[2])[0];
									b = Integer.parseInt((String) obj[1]);
								}
							}
						}
						if (temp[0] > 0) {
							e = 1;
						} else {
							e = -1;
						}
					}
				}
			}
		}
		if (d == 1) {
			c = 1;
		}
		// isNumber stays true when a number or empty closed the last text run and no text
		// followed, and then nothing more is added.
		if (d > 0 && ! isNumber) {
			newList.add(new int[] { a, b, c, d, e });
		}
		
		return newList;
	}
	
	
	/**
	 * Returns the cell at line i, position j, creating it when absent; isRow decides the order of
	 * the sheet's arguments.
	 */
	private Cell getCell(int j, int i) {
		if (isRow) {
			if (workSheet.getCell(j, i) == null) {
				return workSheet.createCell(j, i);
			}
			return workSheet.getCell(j, i);
		} 
		
		if (workSheet.getCell(i, j) == null) {
			return workSheet.createCell(i, j);
		}
		return workSheet.getCell(i, j);
	}

	/**
	 * Creates the cell at line i, position j with the same argument order as getCell.
	 */
	private Cell createCell(int j, int i) {
		if (isRow) {
			return workSheet.createCell(j, i);
		} 
		
		return workSheet.createCell(i, j);		
	}

	/**
	 * A rising series passes stop above it and a falling one below it. The default stop,
	 * Double.MAX_VALUE, is never passed.
	 */
	private boolean isPastStop(double num, boolean isFalling) {
		return isFalling ? num < stop && stop != Double.MAX_VALUE : num > stop;
	}

	/**
	 * True for a missing cell or one whose value is neither a number nor a date; the series
	 * fillers skip such lines.
	 */
	private boolean isHalt(Cell cell) {
		if (cell == null)
			return true;
		else if (cell.getValueType() != ValueType.NUMBER
				&& cell.getValueType() != ValueType.DATE)
			return true;
		else
			return false;
	}

	/**
	 * Returns the largest position holding a non-empty value on any line, or 0 when all are empty,
	 * creating any absent cell it visits. Example: lines whose last values sit at positions 3 and
	 * 5 give 5.
	 */
	private int getEndIndex(int[] loops) {
		int endIndex = 0;
		for (int i = loops[0]; i <= loops[1]; i++) {
			int tempIndex = 0;
			for (int j = loops[2]; j <= loops[3]; j++) {
				Cell newCell = getCell(j, i);
				if (newCell == null) {
					newCell =createCell(j, i);
				} 
				Value value = newCell.getValue();
				if (value.getValueType() != ValueType.NULL){
					tempIndex  = j;
				}
			}
			if (endIndex < tempIndex) {
				endIndex = tempIndex;
			}
		}
		return endIndex;
	}
	
	/**
	 * Returns a new list with the same entries in reverse order.
	 */
	private ArrayList getBackList(ArrayList list) {
		int size = list.size();
		ArrayList returnList = new ArrayList();
		for (int i = size - 1; i >= 0; i--) {
			returnList.add(list.get(i));
		}
		return returnList;
	}

	/**
	 * Maps each ASCII digit of num to its full-width form and leaves a minus sign as it is.
	 * Example: 12 becomes "１２".
	 */
	public String getUTF8String(int num) {

		char array[] = String.valueOf(num).toCharArray();
		int size = array.length;
		for (int i = 0; i < size; i++) {
			char source = array[i];
			switch (source) {
			case '0':
				array[i] = '０';
				break;
			case '1':
				array[i] = '１';
				break;
			case '2':
				array[i] = '２';
				break;
			case '3':
				array[i] = '３';
				break;
			case '4':
				array[i] = '４';
				break;
			case '5':
				array[i] = '５';
				break;
			case '6':
				array[i] = '６';
				break;
			case '7':
				array[i] = '７';
				break;
			case '8':
				array[i] = '８';
				break;
			case '9':
				array[i] = '９';
				break;
			}
		}
		return new String(array);
	}
}
