/*
 * Shifts a date serial by a whole number of months and returns the result as a number. call checks
 * the argument count and kinds, unwraps single-cell ranges and truncates both values to int. It
 * then calls FCup.setDateFormat for the calling cell and passes the values to the static Edate.
 * Edate splits the serial into year, month and day, carries month overflow into the year, clamps a
 * month-end day into a shorter target month, and builds the new JDate. A serial or result that
 * JDate rejects gives NUM.
 */
package garnoria.function;

import garnoria.Areable;
import garnoria.Array;
import garnoria.CellPosition;
import garnoria.JBoolean;
import garnoria.JDate;
import garnoria.JErrorType;
import garnoria.JNumber;
import garnoria.NumConversionException;
import garnoria.RangeReference;
import garnoria.References;
import garnoria.SDateException;
import garnoria.Value;
import garnoria.ValueRegistry;

public class FEdate extends JFunction implements Function
{
  public FEdate()
  {
  }

  public static Value Edate(int date, int months)
  {
    JDate jd;

    try
    {
      jd = new JDate(date);
    }
    catch (SDateException ex)
    {
      return ValueRegistry.getJError(JErrorType.NUM);
    }

    int yearIncrement = months / 12;
    int monthIncrement = months;
    int yearRtn = jd.getYear();
    int monthRtn = jd.getMonth() + monthIncrement;
    yearIncrement = monthRtn / 12;

    // Forward overflow: November plus 14 gives 25, and (25-1)/12 = 2 gives month 1 two years on.
    if (monthRtn > 12)
    {
      yearIncrement = (monthRtn - 1) / 12;
      monthRtn -= 12 * yearIncrement;
      yearRtn += yearIncrement;
    }
    else if (monthRtn < 1)
    {
      // Here monthRtn/12 truncates toward zero. March minus 5 gives -2, yearIncrement 0, and month
      // 12+(-2) = 10 of the previous year. January minus 13 gives -12, yearIncrement -1, and month
      // 24-12 = 12 two years back.
      int yearDecrement = yearIncrement * -1;

      if (monthRtn <= 0)
      {
        monthRtn = 12 * (yearDecrement + 1) + monthRtn;
      }

      yearRtn += yearIncrement - 1;
    }

    int dayRtn = jd.getDay();

    // A 31st that ends its month becomes the 30th in a 30-day target month. The last-day test uses
    // the source year and month.
    if (monthRtn == 4 || monthRtn == 6 || monthRtn == 9 || monthRtn == 11)
    {
      if (JDate.getLastDay(jd.getYear(), jd.getMonth()) == dayRtn && dayRtn == 31)
      {
        dayRtn = 30;
      }
    }

    // For a February target, a day past 28 or one that ends the source month takes 29 or 28 by the
    // target year. January 31 plus one month into a non-leap year gives the 28th.
    if (monthRtn == 2)
    {
      if (JDate.getLastDay(jd.getYear(), jd.getMonth()) == dayRtn || dayRtn > 28)
      {
        if (JDate.isLeapYear(yearRtn))
        {
          dayRtn = 29;
        }
        else
        {
          dayRtn = 28;
        }
      }
    }

    try
    {
      jd = new JDate(yearRtn, monthRtn, dayRtn);
    }
    catch (SDateException e)
    {
      return ValueRegistry.getJError(JErrorType.NUM);
    }

    return jd.toNumberValue();
  }

  public Value call(Arguments arguments, CellPosition baseCellPosition, 
                    boolean allowSideEffect, References references) throws Exception
  {
    Value valueDate, valueMonths;
    int date = 0, months = 0;

    // No arguments give NA and more than two give VALUE, before any argument is calculated.
    if (arguments.getSize() == 0)
    {
      return ValueRegistry.getJError(JErrorType.NA);
    }

    if (arguments.getSize() > 2)
    {
      return ValueRegistry.getJError(JErrorType.VALUE);
    }

    arguments.calcAll(baseCellPosition, allowSideEffect, references);
    valueDate = arguments.getValue(0);

    // With one argument, an Areable value gives VALUE, a value that fails conversion gives its
    // error, and any other gives NA.
    if (arguments.getSize() == 1)
    {
      if (valueDate instanceof Areable)
      {
        return ValueRegistry.getJError(JErrorType.VALUE);
      }

      try
      {
        Value.checkValue(valueDate);
      }
      catch (NumConversionException ncex)
      {
        return ncex.getValue();
      }

      return ValueRegistry.getJError(JErrorType.NA);
    }

    valueMonths = arguments.getValue(1);

    // Single-cell ranges are replaced by their cell's value. Larger ranges, arrays and booleans in
    // either argument give VALUE.
    if (valueDate instanceof RangeReference)
    {
      if (!(((RangeReference)valueDate).isOneCell()))
      {
        return ValueRegistry.getJError(JErrorType.VALUE);
      }

      valueDate = ((RangeReference)valueDate).getStartCellRefValue();
    }

    if (valueMonths instanceof RangeReference)
    {
      if (!(((RangeReference)valueMonths).isOneCell()))
      {
        return ValueRegistry.getJError(JErrorType.VALUE);
      }

      valueMonths = ((RangeReference)valueMonths).getStartCellRefValue();
    }

    if (valueDate instanceof Array || valueMonths instanceof Array)
    {
      return ValueRegistry.getJError(JErrorType.VALUE);
    }

    if (valueDate instanceof JBoolean)
    {
      return ValueRegistry.getJError(JErrorType.VALUE);
    }

    if ((arguments.getSize() == 1 && valueDate instanceof JNumber))
    {
      return ValueRegistry.getJError(JErrorType.NA);
    }

    if (valueDate instanceof Array)
    {
      return ValueRegistry.getJError(JErrorType.VALUE);
    }

    if (valueMonths instanceof JBoolean)
    {
      return ValueRegistry.getJError(JErrorType.VALUE);
    }

    if (valueMonths instanceof Array)
    {
      return ValueRegistry.getJError(JErrorType.VALUE);
    }

    try
    {
      // Both values are truncated to int, so a months value of 1.9 adds one month.
      date = (int)Value.checkValue(valueDate);
      months = (int)Value.checkValue(valueMonths);
    }
    catch (NumConversionException e)
    {
      return e.getValue();
    }

    FCup.setDateFormat(baseCellPosition);
    return Edate(date, months);
  }
}
