/*
 * Computes the hypergeometric probability of exactly x successes in a sample of n drawn without
 * replacement from N items, M of which are successes. The inputs are checked for sign and bounds,
 * and the result is C(M,x)·C(N−M,n−x)/C(N,n) built from FCombin.Combin. Inside an array formula,
 * call maps the calculation element by element over all four arguments.
 */
package garnoria.function;

import garnoria.Array;
import garnoria.ArrayRow;
import garnoria.CellPosition;
import garnoria.Expression;
import garnoria.JErrorType;
import garnoria.JNumber;
import garnoria.NumConversionException;
import garnoria.References;
import garnoria.Value;
import garnoria.ValueRegistry;


public class FHypgeomdist extends JFunction implements Function{

  public static Value Hypgeomdist(double x, double n, double M, double N) {
    // x below n−N+M is impossible because the sample can hold at most N−M failures; e.g. n=5,
    // N=10, M=8 needs at least 3 successes, so x=2 gives NUM.
    if (x < (n - N + M) ) return ValueRegistry.getJError(JErrorType.NUM);
    Value tmpValue;
    double result;
    tmpValue = FCombin.Combin(M, x);
    tmpValue = tmpValue.toNumberValue();
    result = ((JNumber)tmpValue).number;
    tmpValue = FCombin.Combin(N - M, n - x);
    tmpValue = tmpValue.toNumberValue();
    result *= ((JNumber)tmpValue).number;
    tmpValue = FCombin.Combin(N, n);
    tmpValue = tmpValue.toNumberValue();
    // E.g. x=1, n=2, M=3, N=5 gives 3·2/10 = 0.6.
    result /= ((JNumber)tmpValue).number;
    return new JNumber(result);

  }


  Value calcHypgeomdist(Value val1, Value val2, Value val3, Value val4)
  {
    double x, n, M, N;
    
    try {
      x = Value.checkValue(val1);
      n = Value.checkValue(val2);
      M = Value.checkValue(val3);
      N = Value.checkValue(val4);
    } catch (NumConversionException e) {
      return e.getValue();
    }
    
    // Sample size and success count must each lie between 0 and the population size; any
    // conversion error from the four inputs is returned first.
    if (x < 0 || N < 0) return ValueRegistry.getJError(JErrorType.NUM);
    if (n < 0 || n > N) return ValueRegistry.getJError(JErrorType.NUM);
    if (M < 0 || M > N) return ValueRegistry.getJError(JErrorType.NUM);
    return Hypgeomdist(x, n, M, N);
  }

  Value calcHypgeomdistArrayFormula(Value val1, Value val2, Value val3, Value val4){
    Array  rtnArray = new Array();

    Array array1 = FCup.getArray(val1);
    Array array2 = FCup.getArray(val2);
    Array array3 = FCup.getArray(val3);
    Array array4 = FCup.getArray(val4);
    
    // The result takes the smallest row and column counts among the four arrays, and a 1×1 shape
    // falls back to one scalar calculation.
    int row = FCup.getSmallerRowSize(array1, array2, array3, array4);
    int column = FCup.getSmallerColumnSize(array1, array2, array3, array4);

    if(row == 1 && column == 1)
    {
      return calcHypgeomdist(val1, val2, val3, val4);
    }

    for(int i = 0; i < row; i ++)
    {
      ArrayRow arrayRow = new ArrayRow();
      for(int j = 0; j < column; j ++)
      {
        Value tmp = calcHypgeomdist(FCup.getValueAnyway(array1, j, i),
                                     FCup.getValueAnyway(array2, j, i),
                                     FCup.getValueAnyway(array3, j, i),
                                     FCup.getValueAnyway(array4, j, i));
        arrayRow.addValue(tmp);
      }
      rtnArray.addArrayRow(arrayRow);
    }
    return rtnArray;
  }


  public Value call(Arguments arguments,
                  CellPosition targetCP,
                  boolean isArray,
                  References refs) throws Exception {
    Value val1, val2, val3, val4;


    // Exactly four arguments are required.
    arguments.sizeCheck(4,4);
    arguments.calcAll(targetCP, isArray, refs);

    val1 = arguments.getValue(0);
    val2 = arguments.getValue(1);
    val3 = arguments.getValue(2);
    val4 = arguments.getValue(3);

    if (!Expression.isArrayFormula(targetCP))
    {
      return calcHypgeomdist(val1, val2, val3, val4);
    }
    else{
      try
      {
        val1 = Value.checkArrayFormula(val1);
        val2 = Value.checkArrayFormula(val2);
        val3 = Value.checkArrayFormula(val3);
        val4 = Value.checkArrayFormula(val4);
      }
      catch (NumConversionException e) {
        return e.getValue();
      }
      return calcHypgeomdistArrayFormula(val1, val2, val3, val4);
    }
  }




}
