/*
 * Tdist evaluates a closed-form series in the value and the floored degrees of freedom, then
 * scales the result by the tail count. calcTdist converts the three arguments and validates the
 * value and the tail count. Inside an array formula, calcTdistArrayFormula runs calcTdist over the
 * area the three argument arrays share. call picks between the scalar and array paths.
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

/*
p - value at which the distribution is evaluated
free - degrees of freedom
details - distribution: 1 - single tail, 2 - double tail

Returned value is floating point
*/
public class FTdist extends JFunction implements Function
{    
    public static Value Tdist(double p,double free, double details)
    {
    // Fractional degrees of freedom are dropped, so 2.9 is treated as 2.
    free=Math.floor(free);
    
    double t = p;
    double v = free;
    double a = 1.0D + t * t / v;
    double b = t / Math.sqrt(v);
    double d = 1.0D;
    // The loop builds d from v-2 down to 2 in steps of two; for v below 4 it does not run and d
    // stays 1.
    for(int iteration = (int)(v - 2D); iteration >= 2; iteration -= 2)
    {
        d = 1.0D + d * (iteration - 1) / (iteration * a);
    }
    
    double result;
    
    // Even and odd degrees of freedom use different closed forms. For v = 2 and t = 1, a = 1.5 and
    // b is about 0.7071, so the result is (1 - 0.7071/1.2247)/2, about 0.2113.
    if(v % 2D == 0.0D)
    {
        result = (1.0D - d * b / Math.sqrt(a)) / 2D;
    } else
    {
        // When v is 1, the d*b/a term is left out and only atan(b) remains inside the bracket.
        result = (1.0D - 0.6366197723675814D * (Math.atan(b) + (v == 1.0D ? 0.0D : d * b / a))) / 2D;
    }
    
    // Zero or negative degrees of freedom make a or b infinite or NaN, and such a result ends here
    // as NUM.
    if ( (Double.isNaN(result)) || (Double.isInfinite(result)) )
    {
    return ValueRegistry.getJError(JErrorType.NUM);
    }
    
    // details scales the one-tail value, so 2 doubles the example's 0.2113 to about 0.4226, and
    // any other positive number is applied the same way.
    result=result*details;
    
    return new JNumber(result);
    }    
    
    Value calcTdist(Value pValue, Value freeValue, Value detailsValue)
    {
        double p,free,details;

        try {
            p=Value.checkValue(pValue);
            free=Value.checkValue(freeValue);
            details=Value.checkValue(detailsValue);
        } catch (NumConversionException e) {
            return e.getValue();
        }

        // Only the value and details are range-checked here; the degrees of freedom rely on the
        // NaN test in Tdist.
        if (p<0) return ValueRegistry.getJError(JErrorType.NUM);
        if (details<=0) return ValueRegistry.getJError(JErrorType.NUM);

        return Tdist(p,free,details);
    }

    Value calcTdistArrayFormula(Value value1,Value value2,Value value3)
    {
        Array rtnArray=new Array();
        Array array1=FCup.getArray(value1);
        Array array2=FCup.getArray(value2);
        Array array3=FCup.getArray(value3);

        int row=FCup.getSmallerRowSize(array1,array2,array3);
        int column=FCup.getSmallerColumnSize(array1,array2,array3);
        
        if (row==1 && column==1) {
            // A 1x1 area is computed from the original values, giving a plain result.
            return calcTdist(value1,value2,value3);
        }
            
        for(int i=0;i<row;i++) {
            ArrayRow arrayRow=new ArrayRow();
            for(int j=0;j<column;j++) {
                Value tmp=calcTdist(
                        FCup.getValueAnyway(array1,j,i),
                        FCup.getValueAnyway(array2,j,i),
                        FCup.getValueAnyway(array3,j,i));
                arrayRow.addValue(tmp);
            }
            rtnArray.addArrayRow(arrayRow);
        }
        return rtnArray;
    }

    public Value call(Arguments arguments,CellPosition cellPosition, boolean isFormula, References params) throws Exception
    {
        arguments.sizeCheck(3,3);
        arguments.calcAll(cellPosition,isFormula,params);
        
        Value pValue=arguments.getValue(0);
        Value freeValue=arguments.getValue(1);
        Value detailsValue=arguments.getValue(2);
 
        if (!Expression.isArrayFormula(cellPosition))
        return calcTdist(pValue,freeValue,detailsValue);
        
        try {
            pValue=Value.checkArrayFormula(pValue);
            freeValue=Value.checkArrayFormula(freeValue);
            detailsValue=Value.checkArrayFormula(detailsValue);
            return calcTdistArrayFormula(pValue,freeValue,detailsValue);
        } catch (NumConversionException e) {
            return e.getValue();
        }
    }
}
