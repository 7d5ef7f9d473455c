/*
 * Computes a bond's duration in years from settlement and maturity serials, an annual coupon rate
 * and yield, a coupon frequency and a day-count basis. call converts and validates the arguments,
 * then passes them to the static Duration. Duration gets three counts from the coupon helper
 * functions: days to the next coupon, days in the coupon period, and coupons remaining. It returns
 * the first error any of them gives. Otherwise it discounts each remaining payment and returns the
 * PV-weighted mean payment time divided by frequency.
 */
package garnoria.function;

import garnoria.CellPosition;
import garnoria.JError;
import garnoria.JErrorType;
import garnoria.JNumber;
import garnoria.NumConversionException;
import garnoria.References;
import garnoria.Value;
import garnoria.ValueRegistry;

public class FDuration extends JFunction implements Function
{
  public FDuration()
  {
  }
  
  public static Value Duration(int settlement, int maturity, double coupon, double yld, int frequency, int basis)
  {
    Value value;
    int coupdaysnc, coupdays, coupnum;
    double firstday = 0;
    double sumPV = 0;
    double weightedPV = 0;
    double cost = 100;
    double currpay = 0;
    double yield = 0;
    double rtnValue = 0;

    // クーポン日数と回数の取得
    value = FCoupdaysnc.Coupdaysnc(settlement, maturity, frequency, basis);
    if (value instanceof JError) return value;
    value = value.toNumberValue();
    coupdaysnc = (int)((JNumber)value).number;

    value = FCoupdays.Coupdays(settlement, maturity, frequency, basis);
    if (value instanceof JError) return value;
    value = value.toNumberValue();
    coupdays = (int)((JNumber)value).number;

    value = FCoupnum.Coupnum(settlement, maturity, frequency, basis);
    if (value instanceof JError) return value;
    value = value.toNumberValue();
    coupnum = (int)((JNumber)value).number;

    // Time to the first payment, in coupon periods; it is a fraction when settlement falls inside
    // a period, and the int casts above truncate the day counts. 90 days left of a 180-day period
    // gives 0.5.
    firstday = (double)coupdaysnc/(double)coupdays;
    sumPV = 0;
    // Per-period yield and coupon on a face value of 100: yld 0.06 and coupon 0.08 with frequency
    // 2 give 0.03 and 4.
    yield = yld/(double)frequency;
    currpay = (cost * coupon / (double)frequency);
    for (int i = 0; i < coupnum; i++)
    {
      // The last payment also returns the face value, so with three coupons the cash flows are 4,
      // 4 and 104 at times 0.5, 1.5 and 2.5.
      if (i == (coupnum - 1))
      {
        currpay += cost;
      }

      // Each cash flow is discounted over its own time in periods; any sign that Pv gives to every
      // value cancels in the ratio below.
      value = FPv.Pv(yield, firstday, 0.0, currpay, 0.0);
      double pv = ((JNumber)value).number;
      weightedPV += firstday * pv;
      sumPV += pv;
      firstday++;
    }

    // The weighted mean time is in periods, and dividing by frequency turns it into years.
    rtnValue = weightedPV / (frequency * sumPV);
    return new JNumber(rtnValue);    
  }

  public Value call(Arguments arguments, CellPosition baseCellPosition, 
                    boolean allowSideEffect, References references) throws Exception
  {
    int settlement, maturity, frequency;
    double coupon, yld;
    int basis = 0;

    // Takes five or six arguments, and basis stays 0 when the sixth is absent. A numeric argument
    // that fails conversion returns its error value, and the dates and frequency are truncated to
    // int.
    arguments.sizeCheck(5, 6);
    arguments.calcAll(baseCellPosition, allowSideEffect, references);

    try
    {
      settlement = (int)Value.checkValue(arguments.getValue(0));
      maturity = (int)Value.checkValue(arguments.getValue(1));
      coupon = Value.checkValue(arguments.getValue(2));
      yld = Value.checkValue(arguments.getValue(3));
      frequency = (int)Value.checkValue(arguments.getValue(4));
    } 
    catch (NumConversionException e1)
    {
      return e1.getValue();
    }

    if (arguments.getSize() > 5)
    {
      try
      {
        basis = (int)Value.checkValue(arguments.getValue(5));
      } 
      catch (NumConversionException e1)
      {
        return e1.getValue();
      }
    }

    // Checks run in the order frequency, basis, date order, and any failure gives NUM; settlement
    // equal to maturity also fails.
    if (frequency != 1 && frequency != 2 && frequency != 4)
    {
      return ValueRegistry.getJError(JErrorType.NUM);
    }
    else if (basis < 0 || basis > 4)
    {
      return ValueRegistry.getJError(JErrorType.NUM);
    }
    else if (settlement >= maturity)
    {
      return ValueRegistry.getJError(JErrorType.NUM);
    }
    else
    {
      return Duration(settlement, maturity, coupon, yld, frequency, basis); 
    }
  }
}
