/*
 * Evaluates the gamma distribution: the density, or the regularized lower incomplete gamma at
 * x/beta when the flag is true. call sends the evaluated arguments to calcGammadist, or in an
 * array formula cell to calcArrayFormula, which applies calcGammadist over the overlap of the
 * argument arrays. Gamma(alpha) is exp of FGammaln.Gammaln. incompleteGamma uses a power series or
 * a continued fraction depending on x and a.
 */
package garnoria.function;

import garnoria.Array;
import garnoria.ArrayRow;
import garnoria.CellPosition;
import garnoria.Expression;
import garnoria.JBoolean;
import garnoria.JError;
import garnoria.JErrorType;
import garnoria.JNull;
import garnoria.JNumber;
import garnoria.NumConversionException;
import garnoria.RangeReference;
import garnoria.References;
import garnoria.Value;
import garnoria.ValueRegistry;

public class FGammadist extends JFunction implements Function {

    public Value Gammadist(double x,double alpha,double beta,boolean cumulative) {

        if (x < 0) {
            return ValueRegistry.getJError(JErrorType.NUM);
        }

        Value tmpValue = FGammaln.Gammaln(alpha);
        tmpValue=tmpValue.toNumberValue();
        double gamma = ((JNumber)tmpValue).number;
        gamma = Math.exp(gamma);
        double tmp = 1 / (Math.pow(beta,alpha) * gamma);
        // Density x^(alpha-1) e^(-x/beta) / (beta^alpha Gamma(alpha)); e.g. alpha 1, beta 2, x 2:
        // gamma 1, tmp 0.5, result e^-1 × 0.5 ≈ 0.184.
        double result = Math.pow(x,alpha-1) * Math.exp(-x/beta)*tmp;

        // The density is always computed and then replaced; with the same numbers
        // incompleteGamma(1, 1) gives about 1 - e^-1 ≈ 0.632.
        if (cumulative) {
            result = incompleteGamma(x/beta,alpha);
        }
        return new JNumber(result);
    }

    // regularized lower incomplete gamma function
    public double incompleteGamma(double x,double a) {
                
        double vn = 0;
        double eps = 1.e-6;
        int icheck=0;
        double aleps = 179.6016;

        // Returning here at x = 0 avoids taking log(0) below.
        if (x == 0) return 0;
        Value tmpValue = FGammaln.Gammaln(a);
        tmpValue=tmpValue.toNumberValue();
        double gammaln = ((JNumber)tmpValue).number;
        // constant is the log of x^a e^-x / Gamma(a), the factor shared by both expansions.
        double constant = -x + a * Math.log(x) - gammaln;

        // The cast truncates toward zero. Any |constant| >= aleps gives a nonzero icheck and a
        // result of 0 on the series side and 1 on the continued fraction side.
        icheck = (int)(constant / aleps);
        if (icheck != 0) return (x > a && x > 1) ? 1.0 : 0.0;
        constant = Math.exp ( constant );
        double cnt, xint;

        // The test reduces to x < a or x <= 1; only x >= a with x > 1 takes the continued
        // fraction.
        if (!( a > x || x > 1 ) || x < a) {
        // series expansion
        constant /= a;
        xint = constant;
        double temp = 1.0;
        int n=0;
        do {
            n++;
            temp = temp * x / ( a + n );
            cnt = constant * temp;
            xint += cnt;
        } while((cnt /eps) > xint);

        } else {

            // continued fraction
            xint = constant;
            double an1 = 1;
            double bn1 = x;
            double an0 = 0;
            double bn0 = 1;
            double vn1 = an1/bn1;
            double x1 = 1 - x;
            icheck = -1;
            double eps1 = eps / constant;

            // Convergents an/bn come from a three-term recurrence, in at most 49 steps. temp
            // alternates 1 and 0: even n gives aan = n/2 - a and bbn = 1, odd n gives aan = n/2 by
            // integer division (n = 3 gives 1) and bbn = x.
            for (int n=2; n<=50; n++) {
                icheck *= -1;
                double temp = 0.5 * icheck + 0.5;

                double aan = n / 2 - a * temp;
                double bbn=x + x1 * temp;
                double an = bbn * an1 + aan * an0;
                double bn = bbn * bn1 + aan * bn0;
                vn = an/bn;
                // The tolerance is eps divided by the factor, so the product constant × vn changes
                // by less than eps.
                if (Math.abs( vn-vn1 ) < eps1){
                    break;
                }

                vn1 = vn;
                an0 = an1;
                bn0 = bn1;
                an1 = an;
                bn1 = bn;                
            }

            // The factor times the fraction is the upper part, so subtracting it from 1 gives the
            // lower regularized value.
            xint = 1.0 - xint * vn;
        }
        return xint;
    }

    Value calcGammadist(Value xValue,Value alphaValue,Value betaValue,Value cumValue) {

        double x;
        double alpha;
        double beta;
        try {
            x = Value.checkValue(xValue);
            alpha = Value.checkValue(alphaValue);
            beta = Value.checkValue(betaValue);
        } catch (NumConversionException e) {
            return e.getValue();
        }
        // The flag is reduced to one value: an array's first element, or the cell of a one-cell
        // range.
        if (cumValue instanceof Array) {
            cumValue = ((Array) cumValue).getFirstValue();
        }
        if (cumValue instanceof RangeReference && ((RangeReference) cumValue).isOneCell()) {
            cumValue = ((RangeReference) cumValue).getStartCellRefValue();
        }
        boolean cumulative;

        // Numbers and booleans go through toBooleanValue, an empty flag selects the density, an
        // error passes through, and any other kind gives #VALUE!.
        if (cumValue instanceof JNumber || cumValue instanceof JBoolean) {
            cumulative = ((JBoolean) cumValue.toBooleanValue()).bool;
        } else if (cumValue instanceof JNull) {
            cumulative = false;
        } else if (cumValue instanceof JError) {
            return cumValue;
        } else {
            return ValueRegistry.getJError(JErrorType.VALUE);
        }

        // This parameter check runs after conversion, so conversion and flag errors are reported
        // first.
        if (alpha <= 0 || beta <=0) {
            return ValueRegistry.getJError(JErrorType.NUM);
        }

        return Gammadist(x,alpha,beta,cumulative);
    }

    Value calcArrayFormula(Value xValue, Value alphaValue, Value betaValue, Value cumValue) {

        Array rtnArray = new Array();
        ArrayRow arrayRow;
        Value tmp,tmpAlpha,tmpX,tmpBeta,tmpCum;
        Array xArray = FCup.getArray(xValue);
        Array alphaArray = FCup.getArray(alphaValue);
        Array betaArray = FCup.getArray(betaValue);
        Array cumArray = FCup.getArray(cumValue);

        // Results cover only the smallest row and column counts; a 1 by 1 overlap uses the scalar
        // path on the original values.
        int row = FCup.getSmallerRowSize(xArray, alphaArray, betaArray,cumArray);
        int column = FCup.getSmallerColumnSize(xArray, alphaArray, betaArray,cumArray);

        if (row == 1 && column == 1) {
            return calcGammadist(xValue,alphaValue,betaValue,cumValue);
        }

        for (int i = 0; i < row; i++) {
            arrayRow = new ArrayRow();

            for (int j = 0; j < column; j++) {
                tmpX = FCup.getValueAnyway(xArray, j, i);
                tmpAlpha = FCup.getValueAnyway(alphaArray, j, i);
                tmpBeta = FCup.getValueAnyway(betaArray, j, i);
                tmpCum = FCup.getValueAnyway(cumArray, j, i);

                tmp = calcGammadist(tmpX,tmpAlpha,tmpBeta,tmpCum);
                arrayRow.addValue(tmp);
            }
            rtnArray.addArrayRow(arrayRow);
        }
        return rtnArray;
    }

    public Value call(Arguments arguments, CellPosition cellPosition, boolean byReal, References references)
            throws Exception {

        boolean cumulative = false;
        arguments.sizeCheck(4, 4);
        arguments.calcAll(cellPosition, byReal, references);

        Value xValue = arguments.getValue(0);
        Value alphaValue = arguments.getValue(1);
        Value betaValue = arguments.getValue(2);
        Value cumValue = arguments.getValue(3);

        if (!Expression.isArrayFormula(cellPosition)) {
            return calcGammadist(xValue,alphaValue, betaValue,cumValue);
        } else {
            try {
                // checkArrayFormula may throw NumConversionException, and the value that exception
                // carries becomes the result.
                xValue = Value.checkArrayFormula(xValue);
                alphaValue = Value.checkArrayFormula(alphaValue);
                betaValue = Value.checkArrayFormula(betaValue);
                cumValue = Value.checkArrayFormula(cumValue);
                
                return calcArrayFormula(xValue,alphaValue,betaValue,cumValue);
            } catch (NumConversionException e) {
                return e.getValue();
            }
        }
    }
}
