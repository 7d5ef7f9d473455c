/*
 * Computes a sum-of-years'-digits style depreciation figure for one period from four numeric
 * arguments. call evaluates the arguments, then either runs calcSyd once or, inside an array
 * formula, hands them to calcSydArrayFormula. That method walks the area the four argument arrays
 * share and runs calcSyd on each cell. calcSyd converts and validates the inputs, and Syd does the
 * bare arithmetic on doubles.
 */
package garnoria.function;

import garnoria.Array;
import garnoria.ArrayRow;
import garnoria.CellPosition;
import garnoria.Expression;
import garnoria.JErrorType;
import garnoria.JNull;
import garnoria.JNumber;
import garnoria.NumConversionException;
import garnoria.References;
import garnoria.Value;
import garnoria.ValueRegistry;

public class FSyd extends JFunction implements Function
{
    /**
     * Returns (cost minus rate) times (life minus per plus one) times two, divided by life times
     * (life plus one). For example, cost 1000, rate 100, life 5 and per 1 give 900*5*2 = 9000 over
     * 30, which is 300. It does no checking of its own.
     */
    public Value Syd(double cost, double rate, double life, double per)
    {
        double tmp=(cost-rate)*(life-per+1.0)*2.0;
        double tmp1=life*(life+1.0);
        tmp/=tmp1;
        return new JNumber(tmp);
    }
    
    Value calcSyd(Value costValue, Value rateValue, Value lifeValue, Value perValue)
    {
        // An empty period is rejected before any conversion, so it yields NUM and never reaches
        // checkValue.
        if (perValue instanceof JNull) return ValueRegistry.getJError(JErrorType.NUM);

        double cost,rate,life,per;
        try {
            cost=Value.checkValue(costValue);
            rate=Value.checkValue(rateValue);
            life=Value.checkValue(lifeValue);
            per=Value.checkValue(perValue);
        } catch (NumConversionException e) {
            // A failed conversion carries its own error value, which becomes the result.
            return e.getValue();
        }

        // With the per check below, this keeps life at least per and per above zero, so the
        // divisor in Syd is always positive.
        if (life<per) return ValueRegistry.getJError(JErrorType.NUM);
        
        if (cost<0.0) return ValueRegistry.getJError(JErrorType.NUM);
        if (rate<0.0) return ValueRegistry.getJError(JErrorType.NUM);
        if (per<=0) return ValueRegistry.getJError(JErrorType.NUM);

        return Syd(cost,rate,life,per);
    }

    Value calcSydArrayFormula(Value costValue, Value rateValue, Value lifeValue, Value perValue)
    {
        Array rtnArray=new Array();
        Array costArray=FCup.getArray(costValue);
        Array rateArray=FCup.getArray(rateValue);
        Array lifeArray=FCup.getArray(lifeValue);
        Array perArray=FCup.getArray(perValue);
        
        // The row and column counts come from FCup's smaller-size helpers over all four arrays,
        // and they bound the result.
        int row=FCup.getSmallerRowSize(costArray,rateArray,lifeArray,perArray);
        int column=FCup.getSmallerColumnSize(costArray,rateArray,lifeArray,perArray);
        
        // A 1x1 area is computed from the original values, giving a plain result rather than a
        // one-cell array.
        if (row==1 && column==1) {
            return calcSyd(costValue,rateValue,lifeValue,perValue);
        }
            
        for(int i=0;i<row;i++) {
            ArrayRow arrayRow=new ArrayRow();
            for(int j=0;j<column;j++) {
                // j runs over columns and i over rows, so each output cell takes the four inputs
                // at the same position.
                Value tmp=calcSyd(
                        FCup.getValueAnyway(costArray,j,i),
                        FCup.getValueAnyway(rateArray,j,i),
                        FCup.getValueAnyway(lifeArray,j,i),
                        FCup.getValueAnyway(perArray,j,i));
                arrayRow.addValue(tmp);
            }
            rtnArray.addArrayRow(arrayRow);
        }
        return rtnArray;
    }
    
    public Value call(Arguments arguments,CellPosition cellPosition, boolean isFormula, References params) throws Exception
    {
        arguments.sizeCheck(4,4);
        arguments.calcAll(cellPosition,isFormula,params);
        Value costValue=arguments.getValue(0);
        Value rateValue=arguments.getValue(1);
        Value lifeValue=arguments.getValue(2);
        Value perValue=arguments.getValue(3);

        if (!Expression.isArrayFormula(cellPosition))
        return calcSyd(costValue,rateValue,lifeValue,perValue);
        
        try {
            costValue=Value.checkArrayFormula(costValue);
            rateValue=Value.checkArrayFormula(rateValue);
            lifeValue=Value.checkArrayFormula(lifeValue);
            perValue=Value.checkArrayFormula(perValue);
            return calcSydArrayFormula(costValue,rateValue,lifeValue,perValue);
        } catch (NumConversionException e) {
            return e.getValue();
        }
    }
}
