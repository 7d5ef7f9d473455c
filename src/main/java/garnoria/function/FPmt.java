/*
 * Computes the payment per period for a loan or investment from the rate, number of periods,
 * present value, optional future value and timing type. call accepts three to five arguments,
 * defaulting future value and type to 0. It then takes either the scalar path or, in array-formula
 * cells, one calcPmt call per element. calcPmt rejects booleans, converts the inputs and forces
 * type to 0 or 1. Pmt then applies the formula, turning NaN or infinite results into #NUM!.
 */
package garnoria.function;

import garnoria.Array;
import garnoria.ArrayRow;
import garnoria.CellPosition;
import garnoria.Expression;
import garnoria.JBoolean;
import garnoria.JErrorType;
import garnoria.JNull;
import garnoria.JNumber;
import garnoria.NumConversionException;
import garnoria.References;
import garnoria.Value;
import garnoria.ValueRegistry;

public class FPmt extends JFunction implements Function
{
  /**
   * With a zero rate, the payment is -(pv+fv)/nper; for example, pv=1000, nper=10 and fv=0 give
   * -100. Otherwise the FCup factors are used, and type 1 scales the denominator by (1+rate).
   */
  public static Value Pmt(double rate, double nper, double pv, double fv, int type)
  {
    double result = 0;
    if (rate == 0)
    {
      result = -(pv + fv) / nper;
    }
    else
    {
      double pvif = FCup.calcPvif(rate, nper);
      double fvifa = FCup.calcFvifa(rate, nper);
      result = (-pv * pvif - fv) / ((1 + rate * type) * fvifa);
    }
    // A zero rate with nper=0, for instance, gives an infinite or NaN result, which is reported as
    // #NUM!.
    if (Double.isNaN(result) || Double.isInfinite(result))
      return ValueRegistry.getJError(JErrorType.NUM);
    else
      return new JNumber(result);
  }

  Value calcPmt(Value rateValue, Value nperValue, Value pvValue, Value fvValue, Value typeValue)
  {
    // Booleans in the first four arguments give #VALUE! instead of being converted to numbers.
    if (rateValue instanceof JBoolean) return ValueRegistry.getJError(JErrorType.VALUE);
    if (nperValue instanceof JBoolean) return ValueRegistry.getJError(JErrorType.VALUE);
    if (pvValue instanceof JBoolean) return ValueRegistry.getJError(JErrorType.VALUE);
    if (fvValue instanceof JBoolean) return ValueRegistry.getJError(JErrorType.VALUE);

    double rate;
    double nper;
    double pv;
    double fv;
    int type;

    try
    {
     rate = Value.checkValue(rateValue);
     nper = Value.checkValue(nperValue);
     pv = Value.checkValue(pvValue);
     fv = Value.checkValue(fvValue);
     type = (int) Value.checkValue(typeValue);
    }
    catch (NumConversionException e)
    {
      return e.getValue();
    }
    // Any nonzero type, such as 2 or -1, is treated as 1. After truncation, 0.5 becomes 0 and
    // stays 0.
    if (type != 0) type = 1;
    return Pmt(rate, nper, pv, fv, type);
  }

  Value calcPmtArrayFormula(Value rateValue, Value nperValue, Value pvValue, Value fvValue, Value typeValue)
  {
    Array rtnArray = new Array();
    
    Array rateArray  = FCup.getArray(rateValue);
    Array nperArray  = FCup.getArray(nperValue);
    Array pvArray  = FCup.getArray(pvValue);
    Array fvArray    = FCup.getArray(fvValue);
    Array typeArray  = FCup.getArray(typeValue);
    
    // The grid covers only the area shared by all five argument grids.
    int row = FCup.getSmallerRowSize(rateArray, nperArray, pvArray, fvArray, typeArray);
    int column = FCup.getSmallerColumnSize(rateArray, nperArray, pvArray, fvArray, typeArray);
    if (row == 1 && column == 1)
      return calcPmt(rateValue, nperValue, pvValue, fvValue, typeValue);
    else
    {
      for (int i = 0; i < row; i++)
      {
        ArrayRow arrayRow = new ArrayRow();
        for (int j = 0; j < column; j++)
        {
          Value tmp = calcPmt(FCup.getValueAnyway(rateArray, j, i), 
                              FCup.getValueAnyway(nperArray, j, i), 
                              FCup.getValueAnyway(pvArray, j, i), 
                              FCup.getValueAnyway(fvArray, j, i), 
                              FCup.getValueAnyway(typeArray, j, i));
          arrayRow.addValue(tmp);
        }
        rtnArray.addArrayRow(arrayRow);
      }
    }
    return rtnArray;
  }

  public Value call(Arguments arguments, CellPosition cellPosition, boolean byReal, References references)
      throws Exception
  {
    // More than five arguments return #VALUE! as a value, before sizeCheck runs.
    if (arguments.getSize() > 5) return ValueRegistry.getJError(JErrorType.VALUE);
    arguments.sizeCheck(3, 5);
    arguments.calcAll(cellPosition, byReal, references);
    
    Value rateValue = arguments.getValue(0);
    Value nperValue = arguments.getValue(1);
    Value pvValue   = arguments.getValue(2);
    Value fvValue   = new JNumber(0);
    Value typeValue = new JNumber(0);
    // Four arguments set only the future value; five also set the type.
    if (arguments.getSize() == 4)
    {
      fvValue = arguments.getValue(3);
    }
    if (arguments.getSize() == 5)
    {
      fvValue = arguments.getValue(3);
      typeValue = arguments.getValue(4);
    }

    // Because the defaults are numbers, this #DIV/0! result arises only when all five arguments
    // are supplied and empty.
    if (rateValue instanceof JNull &&
        nperValue instanceof JNull &&
        pvValue   instanceof JNull &&
        fvValue   instanceof JNull &&
        typeValue instanceof JNull)
        return ValueRegistry.getJError(JErrorType.DIV0);

    if (!Expression.isArrayFormula(cellPosition))
    {
      return calcPmt(rateValue, nperValue, pvValue, fvValue, typeValue);
    }
    else
    {
      try
      {
        rateValue = Value.checkArrayFormula(rateValue);
        nperValue = Value.checkArrayFormula(nperValue);
        pvValue = Value.checkArrayFormula(pvValue);
        fvValue = Value.checkArrayFormula(fvValue);
        typeValue = Value.checkArrayFormula(typeValue);
        
        return calcPmtArrayFormula(rateValue, nperValue, pvValue, fvValue, typeValue);
      }
      catch (NumConversionException e)
      {
        return e.getValue();
      }
    }
  }
}
