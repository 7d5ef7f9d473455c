/*
 * Returns the last day of the month that lies a given number of months from a date, as a JDate.
 * call checks the argument count and kinds, unwraps a single-cell date range and rejects booleans,
 * arrays and strings without a separator. It then truncates the month count, calls
 * FCup.setDateFormat for the calling cell, and passes the values to Eomonth. Eomonth converts the
 * date, moves the month with a year carry, and takes the last day of the target month.
 */
package garnoria.function;

import garnoria.Areable;
import garnoria.Array;
import garnoria.CellPosition;
import garnoria.JBoolean;
import garnoria.JDate;
import garnoria.JError;
import garnoria.JErrorType;
import garnoria.JString;
import garnoria.NumConversionException;
import garnoria.RangeReference;
import garnoria.References;
import garnoria.SDateException;
import garnoria.Value;
import garnoria.ValueRegistry;

public class FEomonth extends JFunction implements Function
{
  public FEomonth()
  {
  }

  public Value Eomonth(Value value, int serial)
  {
    Value rtnValue;
    JDate jd;
    int date;

    try
    {
      // A conversion failure returns its error, and a serial that JDate rejects gives NUM.
      date = (int)Value.checkValue(value);
    }
    catch (NumConversionException ex)
    {
      return ex.getValue();
    }

    try
    {
      jd = new JDate(date);
    }
    catch (SDateException sdx)
    {
      return ValueRegistry.getJError(JErrorType.NUM);
    }

    int yearDec = serial / 12;
    int monthDec = serial;
    int year = jd.getYear();
    int month = jd.getMonth();
    month = jd.getMonth() + monthDec;
    // yearDec is the year carry. Above 12 it is (month-1)/12, so 25 gives 2; otherwise it is
    // month/12 truncated toward zero, so -12 gives -1.
    yearDec = month > 12 ? (month - 1) / 12 : month / 12;

    if (jd.getMonth() + serial > 12)
    {
      if (month > 12)
      {
        month = month - 12 * yearDec;
      }

      year += yearDec;
    }
    else if (jd.getMonth() + serial < 1)
    {
      // Brings month back into 1 to 12. February minus 14 gives month -12 and minusYear 1, so
      // month becomes -12+24 = 12 and the year moves by -2.
      int minusYear = yearDec * -1;

      if (month <= 0)
      {
        month = month + 12 * (minusYear + 1);
      }

      year += yearDec - 1;
    }
    else
    {
      month = jd.getMonth() + serial;
    }

    // The day is always the target month's last day, so the source day never needs clamping.
    int day = JDate.getLastDay(year, month);

    try
    {
      rtnValue = new JDate(year, month, day);
    }
    catch (SDateException sdy)
    {
      return ValueRegistry.getJError(JErrorType.NUM);
    }

    return rtnValue;
  }

  public Value call(Arguments arguments, CellPosition baseCellPosition, 
                    boolean allowSideEffect, References references) throws Exception
  {
    Value value1 = null;
    int serial = 0;

    // No arguments give NA and more than two give VALUE, before any argument is calculated.
    if (arguments.getSize() == 0)
    {
      return ValueRegistry.getJError(JErrorType.NA);
    }

    if (arguments.getSize() > 2)
    {
      return ValueRegistry.getJError(JErrorType.VALUE);
    }

    arguments.sizeCheck(1, 2);
    arguments.calcAll(baseCellPosition, allowSideEffect, references);
    Value value0 = arguments.getValue(0);

    // With one argument, an Areable value gives VALUE, a value failing conversion gives its error,
    // and any other gives NA.
    if (arguments.getSize() == 1)
    {
      if (value0 instanceof Areable)
      {
        return ValueRegistry.getJError(JErrorType.VALUE);
      }

      try
      {
        Value.checkValue(value0);
      }
      catch (NumConversionException ncex)
      {
        return ncex.getValue();
      }

      return ValueRegistry.getJError(JErrorType.NA);
    }

    if (value0 instanceof Array)
    {
      return ValueRegistry.getJError(JErrorType.VALUE);
    }

    if (value0 instanceof RangeReference)
    {
      if (!(((RangeReference)value0).isOneCell()))
      {
        return ValueRegistry.getJError(JErrorType.VALUE);
      }

      value0 = ((RangeReference)value0).getStartCellRefValue();
    }

    if (value0 instanceof JError)
    {
      return value0;
    }

    if (value0 instanceof JBoolean)
    {
      return ValueRegistry.getJError(JErrorType.VALUE);
    }

    if (value0 instanceof JString)
    {
      String valueString = ((JString)value0).getString();

      // A string needs '/', '-' or ':' somewhere after its first character. Text such as "-5" or
      // "45000" gives VALUE, while text with an inner slash goes on to conversion.
      if (valueString.indexOf('/') <= 0 && valueString.indexOf('-') <= 0 && valueString.indexOf(':') <= 0)
      {
        return ValueRegistry.getJError(JErrorType.VALUE);
      }
    }

    if (arguments.getSize() == 2)
    {
      value1 = arguments.getValue(1);

      if (value1 instanceof Array)
      {
        return ValueRegistry.getJError(JErrorType.VALUE);
      }

      if (value1 instanceof JBoolean)
      {
        return ValueRegistry.getJError(JErrorType.VALUE);
      }

      if (value1 instanceof Array)
      {
        return ValueRegistry.getJError(JErrorType.VALUE);
      }

      try
      {
        // The month count is truncated to int, and a failed conversion returns its error.
        serial = (int)Value.checkValue(value1);
      }
      catch (NumConversionException e)
      {
        return e.getValue();
      }
    }

    FCup.setDateFormat(baseCellPosition);
    return Eomonth(value0, serial);
  }
}
