/*
 * Gives the sample variance of the numeric and date cells in one column of the resultArray
 * inherited from DFunction, whose row 0 holds the headers. doMain picks the column from field,
 * sums and counts the values, then accumulates squared deviations from the mean.
 */
package garnoria.function;

import garnoria.JDate;
import garnoria.JError;
import garnoria.JErrorType;
import garnoria.JNumber;
import garnoria.Value;
import garnoria.ValueRegistry;

public class FDvar extends DFunction
{
  public FDvar()
  {
    super("DVAR");
  }

  public Value doMain()
  {
    int index = -1;
    int count = 0;
    double sum = 0, avg = 0;
    double sx = 0;
    double sx2 = 0;
    double value = 0;

    // A numeric field is used directly as the column index. Any other field is compared with each
    // header's string form from column 1 on, and the first match wins.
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

    // Fewer than two numbers give DIV0, and this check comes before the error scan below.
    if (count <= 1)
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
        // Error cells are skipped while counting, but the first one met here is returned.
        return rtnVal;
      }
    }

    // Deviations from the mean make sx about 0, so this is sx2/(count-1). Values 2, 4, 6 give
    // (3*8-0)/(3*2) = 4.
    value = (count * sx2 - sx * sx) / (count * (count - 1));
    return new JNumber(value);
  }
}
