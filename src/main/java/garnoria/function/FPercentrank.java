/*
 * Computes where a value x falls, as a fraction from 0 to 1, within a set of numbers, truncated to
 * a chosen number of digits. call evaluates two or three arguments, with the digit count
 * defaulting to 3. In an ordinary cell it goes straight to calcPercentrank; in an array-formula
 * cell calcPercentrankArrayFormula runs calcPercentrank once for each element of the x and digit
 * grids. calcPercentrank collects the numbers from a range or array, handles scalar and error
 * cases, then passes them to Percentrank, which sorts them and interpolates between the ranks of
 * x's neighbours.
 */
package garnoria.function;

import java.util.Vector;

import garnoria.Array;
import garnoria.ArrayRow;
import garnoria.CellPosition;
import garnoria.Expression;
import garnoria.JBoolean;
import garnoria.JError;
import garnoria.JErrorType;
import garnoria.JNull;
import garnoria.JNumber;
import garnoria.JString;
import garnoria.NumConversionException;
import garnoria.RangeReference;
import garnoria.References;
import garnoria.Value;
import garnoria.ValueRegistry;

public class FPercentrank extends JFunction implements Function
{
  /**
   * Sorts the caller's array in place, and expects it to be non-empty. The value at sorted index i
   * has rank i/(n-1). Example: {1,2,3,5} with x=4 gives term=1/3 and position=2. So xLeft=3,
   * xRight=5, yLeft=2/3 and yRight=1, and key=0.6667+1*0.3333/2=0.8333. With powNum=3 that becomes
   * 833.33, then 833, then 0.833.
   */
  public Value Percentrank(double[] tempArray, double x, int powNum)
  {
    double term = 0.0;
    double key = 0.0;
    int position = 0;
    double xRight = 0.0;
    double xLeft = 0.0;
    double yRight = 0.0;
    double yLeft = 0.0;
    double mid = 0.0;
    
    bubble_sort(tempArray);

    // Returns 0 only when every element equals x. The loop stops at the first element that
    // differs.
    for (int i = 0; i < tempArray.length; i++)
    {
      if (tempArray[i] == x)
      {
        if (i == tempArray.length - 1)
          return new JNumber(0);
      }
      else
        break;
    }
      
    // x below the minimum or above the maximum has no rank and gives #N/A.
    if (x < tempArray[0])
      return ValueRegistry.getJError(JErrorType.NA);
    if (x > tempArray[tempArray.length - 1])
      return ValueRegistry.getJError(JErrorType.NA);
    // At least two values remain here: a single value either equals x, which returns earlier, or
    // fails one of the range checks above. So the divisor is never zero.
    term = (double)1 / ((double)tempArray.length - 1);
    
    // Finds the first element not below x; one always exists because x is no greater than the
    // maximum. An exact match interpolates to that element's own rank. For {1,2,2,3} with x=2, s=1
    // and position=0, giving key=1/3, the rank of the first duplicate.
    for (int s = 0; s < tempArray.length; s++)
    {
      if (tempArray[s] > x || tempArray[s] == x)
      {
        position = s-1;
        break;
      }
    }

    // x equals the smallest value
    if (position < 0)
      return new JNumber(0);

    if (tempArray[tempArray.length - 1] == x)
      return new JNumber(1);

    xRight = tempArray[position+1];	//the right of x
    xLeft = tempArray[position];	//the left of x
    yRight = (double)(position + 1) * term;
    yLeft = (double)position * term;
    mid = x;
    // linear interpolation between the neighbouring ranks
    key = yLeft + (mid - xLeft) * (yRight - yLeft) / (xRight - xLeft);
    // truncate to powNum decimal places
    key *= Math.pow(10, powNum);
    // The cast to long drops the fraction. Since the rank is non-negative, this rounds down rather
    // than to nearest.
    key = (long)key;
    key /= Math.pow(10, powNum);
    return new JNumber(key);
  }

  /**
   * Sorts ascending in place. On each outer pass the largest remaining value moves to index i, so
   * the inner loop shrinks by one each time.
   */
  public static void bubble_sort(double[] array)
  {
    double i=array.length;
    while ((i-=1)>=0)
       for (int j=0;j<i;j++)
         if (array[j]>array[j+1])
         {
        	 double temp=array[j];
           array[j]=array[j+1];
           array[j+1]=temp;
         }    
  }
  
  /**
   * Returns an error value rather than throwing. Empty arguments give #N/A and text in place of
   * the set gives #VALUE!.
   */
  Value calcPercentrank(Value arrayValue, Value xValue, Value significanceValue)
  {
    Value tempValue = null;
    Vector sort = new Vector();
    double[] tempArray = new double[0];

    if (arrayValue instanceof JNull)
      return ValueRegistry.getJError(JErrorType.NA);
    if (xValue instanceof JNull)
      return ValueRegistry.getJError(JErrorType.NA);
    
    if (arrayValue instanceof JString) 
      return ValueRegistry.getJError(JErrorType.VALUE);
     
    // Range cells that are booleans, text or empty are skipped. The first error cell found,
    // scanning row by row, is returned at once.
    if (arrayValue instanceof RangeReference)
    {
      Array array = ((RangeReference) arrayValue).getArray(true);
      for (int r = 0; r < array.getRowSize(); r ++)
        for (int c = 0; c < array.getColumnSize(); c ++)
        {
          tempValue = array.getValue(c, r);
          if (tempValue instanceof JError)
            return tempValue;
          if (tempValue instanceof JBoolean || 
              tempValue instanceof JString ||
              tempValue instanceof JNull) continue;
          sort.addElement(tempValue);
        }
    }
    // Literal array elements skip only booleans and text.
    if (arrayValue instanceof Array)
    {
      Array array = (Array) arrayValue;
      for (int r = 0; r < array.getRowSize(); r ++)
        for (int c = 0; c < array.getColumnSize(); c ++)
        {
          tempValue = array.getValue(c, r);
          if (tempValue instanceof JError)
            return tempValue;
          if (tempValue instanceof JBoolean || 
              tempValue instanceof JString) continue;
          sort.addElement(tempValue);
        }
    }
    tempArray = new double[sort.size()];
    for(int k = 0; k < sort.size(); k ++)
    {
      tempArray[k] = ((JNumber) sort.elementAt(k)).number;
    }
    // An error passed as the set is returned only after collection, which gathers nothing from it.
    if (arrayValue instanceof JError)
      return arrayValue;
    double x;
    int significance;
    try
    {
      x = Value.checkValue(xValue);
      // The digit count is truncated toward zero, so 2.9 means 2 digits.
      significance = (int) Value.checkValue(significanceValue);
    }
    catch (NumConversionException e)
    {
      return e.getValue();
    }

    if (tempArray.length == 1 && tempArray[0] == x)
      return new JNumber(1);
    
    // A single number or boolean given as the set ranks 1 only when it equals x, and #N/A
    // otherwise.
    if (arrayValue instanceof JNumber || arrayValue instanceof JBoolean)
    {
    	double tmp;
        try
        {
        	tmp = Value.checkValue(arrayValue);
        }
        catch (NumConversionException ex)
        {
          return ex.getValue();
        }
        if (tmp == x) return new JNumber(1);
        return ValueRegistry.getJError(JErrorType.NA);
    }

    //significance
    if (significance > 0)
    {
      // Returns #NUM! when no numbers were collected, or when the digit count is zero or negative.
      if (tempArray.length == 0)
        return ValueRegistry.getJError(JErrorType.NUM);
      return Percentrank(tempArray, x, significance);
    }
    else
      return ValueRegistry.getJError(JErrorType.NUM);
  }

  /**
   * The data set is passed whole to every call; only x and the digit count vary by element. The
   * grid size is the smaller of their dimensions. A 1x1 grid falls back to a single scalar call.
   */
  Value calcPercentrankArrayFormula(Value arrayValue, Value value1, Value value2)
  {
    Array rtnArray = new Array();
    
    Array array1  = FCup.getArray(value1);
    Array array2  = FCup.getArray(value2);
    
    int row = FCup.getSmallerRowSize(array1, array2);
    int column = FCup.getSmallerColumnSize(array1, array2);

    if (row == 1 && column == 1)
    {
      return calcPercentrank(arrayValue, value1, value2);
    }
    else
    {
      for (int i = 0; i < row; i++)
      {
        ArrayRow arrayRow = new ArrayRow();
        for (int j = 0; j < column; j++)
        {
          Value tmp = calcPercentrank(arrayValue, FCup.getValueAnyway(array1, j, i), FCup.getValueAnyway(array2, j, i));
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
    arguments.sizeCheck(2, 3);
    arguments.calcAll(cellPosition, byReal, references);
    
    Value arrayValue = arguments.getValue(0);
    Value xValue = arguments.getValue(1);
    Value significanceValue;
    if (arguments.getSize() == 3)
      significanceValue = arguments.getValue(2);
    else
      significanceValue = new JNumber(3);

    if (!Expression.isArrayFormula(cellPosition))
    {
      return calcPercentrank(arrayValue, xValue, significanceValue);
    }
    else
    { 
      try
      {
        xValue = Value.checkArrayFormula(xValue);
        significanceValue = Value.checkArrayFormula(significanceValue);
        return calcPercentrankArrayFormula(arrayValue, xValue, significanceValue);
      }
      catch (NumConversionException e)
      {
        return e.getValue();
      }
    }
  }
}
