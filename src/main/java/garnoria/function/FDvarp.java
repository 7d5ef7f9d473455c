/*
 * Gives the population variance of the numeric and date cells in one column of the resultArray
 * inherited from DFunction, with headers in row 0. doMain resolves the column from field, counts
 * and averages the values, then sums squared deviations. It follows DVAR except for the count
 * check and the divisor.
 */
package garnoria.function;

import garnoria.JDate;
import garnoria.JError;
import garnoria.JErrorType;
import garnoria.JNumber;
import garnoria.Value;
import garnoria.ValueRegistry;

public class FDvarp extends DFunction
{
  public FDvarp()
  {
    super("DVARP");
  }

  public Value doMain()
  {
    int index = -1;
    int count = 0;
    double sum = 0, avg = 0;
    double sx = 0;
    double sx2 = 0;
    double value = 0;

    // A numeric field is the column index as it stands; otherwise the first header whose string
    // form matches it, from column 1 on, is used.
    if (field instanceof JNumber)
    {
      int fld = (int)((JNumber)field).number;
      index = fld;
    }
    else
    {
      for (int i = 1; i < resultArray.getColumnSize(); i++)
      {
        Value resultCriteria = resultArray.getValue(i, 0);
        resultCriteria = resultCriteria.getClone();
        resultCriteria = resultCriteria.toStringValue();

        if (isSameValue(field, resultCriteria))
        {
          index = i;
          break;
        }
      }
    }

    // Column 0, an out-of-range index or an unmatched header gives VALUE.
    if (index < 1 || index >= resultArray.getColumnSize())
    {
      return ValueRegistry.getJError(JErrorType.VALUE);
    }

    for (int i = 1; i < resultArray.getRowSize(); i++)
    {
      Value rtnVal = resultArray.getValue(index, i);
      if (rtnVal instanceof JDate)
      {
        sum += ((JDate)rtnVal).getNumber();
        count++;
      }
      else if (rtnVal instanceof JNumber)
      {
        sum += ((JNumber)rtnVal).number;
        count++;
      }
    }

    // One value is enough here. Only a column with no numbers or dates gives DIV0, and it does so
    // before the error scan below.
    if (count == 0)
    {
      return ValueRegistry.getJError(JErrorType.DIV0);
    }

    avg = sum / count;

    for (int i = 1; i < resultArray.getRowSize(); i++)
    {
      Value rtnVal = resultArray.getValue(index, i);
      if (rtnVal instanceof JDate)
      {
        double dif = avg - ((JDate)rtnVal).getNumber();

        sx2 += dif * dif;
        sx += dif;
      }
      else if (rtnVal instanceof JNumber)
      {
        double dif = avg - ((JNumber)rtnVal).number;

        sx2 += dif * dif;
        sx += dif;
      }
      else if (rtnVal instanceof JError)
      {
        // Errors are ignored while counting, but the first one found in this pass is returned.
        return rtnVal;
      }
    }

    // Dividing by count squared gives sx2/count. Values 2, 4, 6 give (3*8-0)/9, about 2.667.
    value = (count * sx2 - sx * sx) / (count * count);
    return new JNumber(value);
  }
}
