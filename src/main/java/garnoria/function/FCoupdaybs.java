/*
 * COUPDAYBS: call reads settlement, maturity and frequency, plus an optional basis that defaults
 * to 0, as integer date serials. Bad frequency, bad basis or wrong date order returns the NUM
 * error. Coupdaybs gets the previous coupon date from FCouppcd.Couppcd and measures the span from
 * it to settlement. Bases 0 and 4 use FDays360; the other bases use the plain serial difference.
 * getRealYear is a separate helper that averages year lengths.
 */
package garnoria.function;

import garnoria.CellPosition;
import garnoria.JDate;
import garnoria.JError;
import garnoria.JErrorType;
import garnoria.JNumber;
import garnoria.NumConversionException;
import garnoria.References;
import garnoria.SDate;
import garnoria.SDateException;
import garnoria.Value;
import garnoria.ValueRegistry;

/**
 * FCoupdaybs is to implement the function COUPDAYBS.
 */
public class FCoupdaybs extends JFunction implements Function {
  /**
   * Calculate the number of days from the beginning of a
   * coupon's period to the <b>settlement</b> date.
   */
  public static Value Coupdaybs(int settlement, int maturity, int frequency,
                                int basis) {
    int supplement = 0;
    SDate settleDate = null;
    SDate maturityDate = null;
    // An error from the previous-coupon lookup is returned unchanged.
    Value value = FCouppcd.Couppcd(settlement, maturity, frequency, basis);

    if (value instanceof JError) {
      return value;
    }

    value = value.toNumberValue();
    // The previous coupon date is truncated to an integer serial.
    int pcd = (int)(((JNumber)value).number);

	double result = settlement - pcd;
	
	// For bases 1 to 3, a pcd serial of 100 and a settlement of 130 give 30 actual days.
	if (basis == 0) {
	  //US (NASD) 30/360
	  return FDays360.Days360(pcd, settlement, false);
	} else if (basis == 4) {
	  //European 30/360
	  return FDays360.Days360(pcd, settlement, true);
	} else {
	  //actual day count
	  return new JNumber(result);
	}
	
  }

  /**
   * Get the average number of days in the years
   * @param startDate  year start
   * @param endDate    year end
   */
  static double getRealYear(int startDate, int endDate) {
    // Counts each calendar year from the start year to the end year inclusive and averages their
    // lengths. It returns -1 if either serial cannot form a date.
    int year = 0;
    int sum = 0;
    JDate start, end;

    try {
      start = new JDate(startDate);
      end = new JDate(endDate);
    }
    catch (SDateException e) {
      return -1;
    }

    int start_year = start.getYear();
    int end_year = end.getYear();

    for (int i = start_year ; i <= end_year ; i++) {
      year++;
      if (JDate.isLeapYear(i)) {
        sum += 366;
      }
      else {
        sum += 365;
      }
    }

    // Both operands are ints, so the average is truncated: 2023 to 2024 gives 731 / 2 = 365.
    sum /= year;  //average length of the years

    return sum;
  }

  /**
   * Implementation of the function COUPDAYBS.
   */
  public Value call(Arguments arguments, CellPosition cellPosition
    , boolean byReal, References references) throws Exception {

    int basis = 0;

    // Three or four arguments are allowed. checkValue converts each one, the int cast drops any
    // fraction, and a failed conversion returns the value the exception carries.
    arguments.sizeCheck(3, 4);
    arguments.calcAll(cellPosition, byReal, references);

    int settlement, maturity, frequency;

    try {
      settlement = (int)Value.checkValue(arguments.getValue(0));
      maturity = (int)Value.checkValue(arguments.getValue(1));
      frequency = (int)Value.checkValue(arguments.getValue(2));
    }
    catch (NumConversionException e) {
      return e.getValue();
    }

    if (arguments.getSize() > 3) {
      try {
        basis = (int)Value.checkValue(arguments.getValue(3));
      }
      catch (NumConversionException e) {
        return e.getValue();
      }
    }

    // Frequency must be 1, 2 or 4, basis must be 0 to 4, and settlement must be strictly before
    // maturity.
    if (frequency != 1 && frequency != 2 && frequency != 4) {
      return ValueRegistry.getJError(JErrorType.NUM);
    }
    if (basis < 0 || basis > 4) {
      return ValueRegistry.getJError(JErrorType.NUM);
    }
    if (settlement >= maturity) {
      return ValueRegistry.getJError(JErrorType.NUM);
    }

    return Coupdaybs(settlement, maturity, frequency, basis);
  }
}
