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

public class FChidist
  extends JFunction
  implements Function {

  /**
   * The function returns the one-tailed probability of the chi-squared distribution.
   * @param dbX A value at which you want to evaluate the distribution.
   *            value is a nonnegative number.
   * @param dbDegFreedom degree of freedom.
   * @return
   *   one number
   */

  public static Value Chidist(double dbX, double dbDegFreedom) {
    // Both dbX and the degrees of freedom are bounded before the series.
    if (dbX < 0
        || dbDegFreedom < 1
        || dbDegFreedom > 1E10) {
      return ValueRegistry.getJError(JErrorType.NUM);
    }
    dbDegFreedom = Math.floor(dbDegFreedom);

    double s, temp, n;
    s = Math.exp( - 0.5 * (dbX));
    n = dbDegFreedom;
    // A double holding an odd whole number takes the sqrt(2x/pi) start. The degrees of freedom
    // were truncated above, so n is always a whole number here.
    if (n % 2 == 1) {
      s = s * Math.sqrt(2 * (dbX) / Math.PI);
    }
    // Divides by n, n-2, and so on down to 2 or 3. For n = 4, s = e^(-x/2) * x/4 * x/2.
    for (temp = n; temp >= 2; temp -= 2) {
      s = s * (dbX) / temp;
    }
    // sum the series terms until they become negligible
    temp = s;
    n = dbDegFreedom;
    // Stops once a term falls below 1e-6 of the running sum. With x = 0 the first term is already
    // 0, so the result is 1.
    while (temp > 0.000001 * s) {
      n = n + 2.0;
      temp = temp * (dbX) / n;
      s = s + temp;
    }
    s = 1.0 - s;

    // Overflow and NaN map to the same error.
    if (Double.isInfinite(s)) {
      return ValueRegistry.getJError(JErrorType.NUM);
    }

    if (Double.isNaN(s)) {
      return ValueRegistry.getJError(JErrorType.NUM);
    }

    return new JNumber(s);
  }

  /**
   * Both arguments are converted first, and the first conversion error is returned.
   */
  Value calcChidist(Value x, Value dof){
    double dbX;
    double dbDegFreedom;

    try {
      dbX = Value.checkValue(x);
      dbDegFreedom = Value.checkValue(dof);
    } catch(NumConversionException e) {
      return e.getValue();
    }
    return Chidist(dbX, dbDegFreedom);
  }

  Value calcChidistArrayFormula(Value v1, Value v2) {
    Array rtnArray = new Array();

    Array arr1 = FCup.getArray(v1);
    Array arr2 = FCup.getArray(v2);

    // The smaller row and column counts of the two arrays size the result.
    int rs = FCup.getSmallerRowSize(arr1, arr2);
    int cs = FCup.getSmallerColumnSize(arr1, arr2);

    if(rs == 1 && cs == 1){
      return calcChidist(v1, v2);
    }

    for(int i = 0; i < rs; i++){
      ArrayRow aR = new ArrayRow();
      for(int j = 0; j < cs; j++){
        Value tmp1 = FCup.getValueAnyway(arr1, j, i);
        Value tmp2 = FCup.getValueAnyway(arr2, j, i);
        Value tmp = calcChidist(tmp1, tmp2);
        aR.addValue(tmp);
      }
      rtnArray.addArrayRow(aR);
    }
    return rtnArray;
  }

  public Value call(Arguments arguments, CellPosition refCell, boolean forceToCalc, References references) throws Exception{
    arguments.sizeCheck(2, 2);
    arguments.calcAll(refCell, forceToCalc, references);
    Value v1 = arguments.getValue(0);
    Value v2 = arguments.getValue(1);
    if (!Expression.isArrayFormula(refCell)) {
        return calcChidist(v1, v2);
    }
    else {
        try {
            v1 = Value.checkArrayFormula(v1);
            v2 = Value.checkArrayFormula(v2);
            return calcChidistArrayFormula(v1, v2);
        }
        catch (NumConversionException e) {
          return e.getValue();
        }
    }
  }

}
