/*
 * COUPNCD: call validates its arguments like the other coupon functions, applies
 * FCup.setDateFormat to the cell, then runs Coupncd. Coupncd starts from maturity and adjusts the
 * day of month for the 30/360 bases. It then steps back 12, 6 or 3 months at a time, normalizing
 * each step with FCouppcd.checkMonthLength, until the date is on or before settlement. The last
 * date still after settlement, held in tmp, is returned as a JDate after month-end corrections.
 */
package garnoria.function;

import garnoria.CellPosition;
import garnoria.JDate;
import garnoria.JError;
import garnoria.JErrorType;
import garnoria.NumConversionException;
import garnoria.References;
import garnoria.SDateException;
import garnoria.Value;
import garnoria.ValueRegistry;

/**
 * FCoupncd is to implement the function COUPNCD.
 */
public class FCoupncd extends JFunction implements Function {
  /**
   * Calculate the number which represents next coupon date after
   * the <b>settlement</b> date.
   */
  public static Value Coupncd(int settlement, int maturity, int frequency,
                              int basis) {
    Value result = null;
    Value tmp = null;
    int result_int = 0;
    boolean lastday = false;
    boolean subLand = false;

	Value settlementDate;
	Value maturityDate;

    try {
      // Serials that cannot form dates give the NUM error.
      settlementDate = new JDate(settlement);
      maturityDate = new JDate(maturity);
    }
    catch (SDateException e) {
      return ValueRegistry.getJError(JErrorType.NUM);
    }

    int y = ((JDate)maturityDate).getYear();
    int m = ((JDate)maturityDate).getMonth();
    int d = ((JDate)maturityDate).getDay();

    result_int = maturity;

    // lastday marks a maturity on the last day of February: the 29th, or the 28th in a non-leap
    // year.
    if (m == 2 && d == 29) {
      lastday = true;
    }
    else if (m == 2 && d == 28 && !JDate.isLeapYear(y)) {
      lastday = true;
    }

	if (basis == 0) {
      //US(NASD)
      //In order to fulfil 30/360 case, the case in which maturity is the last
      //day of the month is needed to be considered
      boolean lastdayS = false;
      // lastdayS marks a settlement on the last day of February in the same way.
      boolean leapYear = JDate.isLeapYear(((JDate)settlementDate).getYear());
      int mm = ((JDate)settlementDate).getMonth();
      int dd = ((JDate)settlementDate).getDay();
      if (leapYear) {
        if (mm == 2 && dd == 29) {
          lastdayS = true;
        }
      }
      else {
        if (mm == 2 && dd == 28) {
          lastdayS = true;
        }
      }

      // A settlement on the 31st is moved back one serial day.
      if (((JDate)settlementDate).getDay() == 31) {
        settlement--;
      }
      else if ((d == 31) && (((JDate)settlementDate).getDay() >= 30 || lastdayS)) {
        lastday = true;
        d--;
      }
      else if ((d == 31) && (((JDate)settlementDate).getDay() < 30 || !lastdayS)) {
        lastday = true;
        subLand = true;
        d = 1;
        m++;
        if (m > 12) {
          m = 1;
          y++;
        }
      }
    }
    else if (basis == 4) {
      //European
      if (((JDate)settlementDate).getDay() == 31) {
        // In the European rule, settlement on the 31st moves back a day, and a maturity day of 31
        // becomes 30.
        settlement--;
      }
      if (d == 31) {
        lastday = true;
        d--;
      }
    }

    try {
      // The adjusted maturity becomes the starting date and serial. An invalid combination gives
      // the NUM error.
      result = new JDate(y, m, d);
      result_int = JDate.dateToNumber(y, m, d);
    }
    catch (SDateException e) {
      return ValueRegistry.getJError(JErrorType.NUM);
    }

    // Each pass saves the current date in tmp and steps back one period, stopping once the date is
    // on or before settlement. Semi-annual example: maturity 2025-06-15, settlement 2024-03-01
    // steps to 2024-12-15, then 2024-06-15, then 2023-12-15, and returns 2024-06-15.
    if (frequency == 1) {
      //annual
      while (settlement < result_int) {
        tmp = result;
        y--;
        result_int = JDate.dateToNumber(y, m, d);
        // Each stepped date is normalized by FCouppcd.checkMonthLength. An error from it ends the
        // call.
        result = FCouppcd.checkMonthLength(result_int, m);
        if (result instanceof JError) {
          return result;
        }
        result_int = (int)((JDate)result).getNumber();
      }
    }
    else if (frequency == 2) {
      //semi-annual
      while (settlement < result_int) {
        tmp = result;
        // Months wrap into the previous year: month 3 minus 6 gives -3, which becomes 9 of the
        // year before.
        m -= 6;
        if (m <= 0) {
          y--;
          m = m + 12;
        }
        result_int = JDate.dateToNumber(y, m, d);
        result = FCouppcd.checkMonthLength(result_int, m);
        if (result instanceof JError) {
          return result;
        }
        result_int = (int)((JDate)result).getNumber();
      }
    }
    else {
      //quarterly
      while (settlement < result_int) {
        tmp = result;
        m -= 3;
        if (m <= 0) {
          y--;
          m = m + 12;
        }
        result_int = JDate.dateToNumber(y, m, d);
        result = FCouppcd.checkMonthLength(result_int, m);
        if (result instanceof JError) {
          return result;
        }
        result_int = (int)((JDate)result).getNumber();
      }
    }

    if (tmp == null) {
      // No earlier date was after settlement, so the next coupon date is maturity itself.
      tmp = maturityDate;
    }
    // A month-end result gets its month's last day, but February is left as it is. When subLand is
    // set, the date moves on to the last day of the previous month.
    if (lastday) {
      y = ((JDate)tmp).getYear();
      m = ((JDate)tmp).getMonth();
      if (m != 2) {
        int addResultDay_int = JDate.getLastDay(y, m);
        try {
          ((JDate)tmp).setDay(addResultDay_int);
          if (subLand) {
            //the day was moved to the 1st of the next month,
            //so go back to the last day of the previous month
            m--;
            if (m == 0) {
              m = 12;
              y--;
            }
            ((JDate)tmp).setMonth(m);
            ((JDate)tmp).setYear(y);
            addResultDay_int = JDate.getLastDay(y, m);
            ((JDate)tmp).setDay(addResultDay_int);
          }
        }
        catch (SDateException e) {
          return ValueRegistry.getJError(JErrorType.NUM);
        }
      }
    }
    // m is tmp's month when the month-end branch ran, and otherwise the month left by the
    // adjustments or the loop. A d of 30 makes tmp's day 31 when tmp falls in a 31-day month.
    if ((m == 2  || m == 4 || m == 6 || m == 9 || m == 11) && d == 30) {
      //a day of 30 in a short month becomes 31 when the result
      //falls in a 31-day month
      m = ((JDate)tmp).getMonth();
      d = ((JDate)tmp).getDay();
      if (m != 2  && m != 4 && m != 6 && m != 9 && m != 11) {
        try {
          ((JDate)tmp).setDay(31);
        }
        catch (SDateException e) {
          return ValueRegistry.getJError(JErrorType.NUM);
        }
      }
    }

    return tmp;
  }

    /**
     * Implementation of the function COUPNCD.
     */
    public Value call(Arguments arguments, CellPosition cellPosition
        , boolean byReal, References references) throws Exception {

        int basis = 0;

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

        if (frequency != 1 && frequency != 2 && frequency != 4) {
            return ValueRegistry.getJError(JErrorType.NUM);
        }
        if (basis < 0 || basis > 4) {
            return ValueRegistry.getJError(JErrorType.NUM);
        }
        if (settlement >= maturity) {
            return ValueRegistry.getJError(JErrorType.NUM);
        }
		
		// The calling cell gets a date format, since the result is a JDate.
		FCup.setDateFormat(cellPosition);

        return Coupncd(settlement, maturity, frequency, basis);
  }
}
