/*
 * Inverts the chi-squared upper-tail probability by bisection. Chiinv validates and truncates its
 * inputs, then narrows a search variable using ChiSq, which sums the same series as the
 * chi-squared distribution function. call evaluates exactly two arguments and solves once or, in
 * an array formula, element by element over the overlap of both arrays.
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

public class FChiinv
  extends JFunction
  implements Function {

  /**
   * The function returns the inverse of the one-tailed probability of the chi-squared distribution.
   * @param dbProbability A probability associated with the chi-squared distribution
   * @param dbDegFreedom degree of freedom.
   * @return
   *   one number
   */

  public Value Chiinv(double dbProbability, double dbDegFreedom) {
    // The same df bounds as FChidist apply. The probability must lie in (0, 1].
    if (dbProbability <= 0 || dbProbability > 1
        || dbDegFreedom < 1
        || dbDegFreedom > 1E10) {
      return ValueRegistry.getJError(JErrorType.NUM);
    }
    // ChiSq's odd test and its step-of-two loop rely on whole degrees of freedom; 2.7 becomes 2.
    dbDegFreedom = Math.floor(dbDegFreedom);

    // bisection search on U, where X = 1 / U - 1
    double U = 0.5;
    double dU = 0.5;
    double X = 0.0;
    // X = 1/U - 1 maps U in (0, 1) onto non-negative X, starting at X = 1; dU halves each pass, so
    // the loop runs 19 times.
    while (dU > 0.000001) {
      X = 1.0 / U - 1.0;
      dU = dU / 2.0;
      // ChiSq falls as X grows, so a tail above the target means X is too small, and lowering U
      // raises X.
      if (ChiSq(X, dbDegFreedom) > dbProbability) {
        U = U - dU;
      }
      else {
        U = U + dU;
      }
    }

    return new JNumber(X);
  }

  public double ChiSq(double X, double Df) {
    double s, temp, n;

    s = Math.exp( - 0.5 * X);
    n = Df;
    if (n % 2 == 1) {
      s = s * Math.sqrt(2 * X / Math.PI);
    }
    for (temp = n; temp >= 2; temp -= 2) {
      s = s * X / temp;
    }
    temp = s;
    n = Df;
    // Terms are added until one drops below a millionth of the sum. With Df = 2 and X = 2, s
    // starts at about 0.368; adding 0.184, 0.061, 0.015 and so on brings it near 0.632, and 1 - s
    // is about 0.368.
    while (temp > 0.000001 * s) {
      n = n + 2.0;
      temp = temp * X / n;
      s = s + temp;
    }
    s = 1.0 - s;

    return s;
  }

  Value calcChiinv(Value x, Value dof) {
    double dbProbability;
    double dbDegFreedom;

    try {
      dbProbability = Value.checkValue(x);
      dbDegFreedom = Value.checkValue(dof);
    } catch (NumConversionException e) {
      return e.getValue();
    }
    return Chiinv(dbProbability, dbDegFreedom);
  }

  Value calcChiinvArrayFormula(Value v1, Value v2) {
    Array rtnArray = new Array();

    Array arr1 = FCup.getArray(v1);
    Array arr2 = FCup.getArray(v2);

    int rs = FCup.getSmallerRowSize(arr1, arr2);
    int cs = FCup.getSmallerColumnSize(arr1, arr2);

    if(rs == 1 && cs == 1) {
      return calcChiinv(v1, v2);
    }

    for(int i = 0; i < rs; i++) {
      ArrayRow aR = new ArrayRow();
      for(int j = 0; j < cs; j++) {
        Value tmp1 = FCup.getValueAnyway(arr1, j, i);
        Value tmp2 = FCup.getValueAnyway(arr2, j, i);
        Value tmp = calcChiinv(tmp1, tmp2);
        aR.addValue(tmp);
      }
      rtnArray.addArrayRow(aR);
    }
    return rtnArray;
  }

  public Value call(Arguments arguments, CellPosition refCell,
                    boolean forceToCalc, References references) throws Exception {
    arguments.sizeCheck(2, 2);
    arguments.calcAll(refCell, forceToCalc, references);
    Value v1 = arguments.getValue(0);
    Value v2 = arguments.getValue(1);
    if (!Expression.isArrayFormula(refCell)) {
      return calcChiinv(v1, v2);
    } else {
      try {
        v1 = Value.checkArrayFormula(v1);
        v2 = Value.checkArrayFormula(v2);
        return calcChiinvArrayFormula(v1, v2);
      } catch (NumConversionException e) {
        return e.getValue();
      }
    }
  }
}
