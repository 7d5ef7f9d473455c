/*
 * Predicts a y value for a given x from the least-squares line through paired known y and x
 * values. call takes three arguments; calcForecast converts the target x, collects both data sets
 * from arrays or ranges into vectors, checks that their cell counts match and accumulates sums
 * over pairs where both sides are numbers. Forecast turns those sums into slope and intercept and
 * evaluates the line at the target. Inside an array formula only the target is expanded, each of
 * its cells forecast against the same whole y and x data.
 */
package garnoria.function;

import java.util.Vector;

import garnoria.Array;
import garnoria.ArrayRow;
import garnoria.CellPosition;
import garnoria.Expression;
import garnoria.JDate;
import garnoria.JError;
import garnoria.JErrorType;
import garnoria.JNumber;
import garnoria.NumConversionException;
import garnoria.RangeReference;
import garnoria.References;
import garnoria.Value;
import garnoria.ValueRegistry;

/**
 * Function FORECAST
 **/
public class FForecast extends JFunction implements Function
{
    /**
     * Slope is (n*sum(xy) - sum(x)*sum(y)) / (n*sum(x^2) - sum(x)^2) and the intercept is mean y
     * minus slope times mean x. Example: points (1,2), (2,4), (3,6) give denominator 42 - 36 = 6,
     * slope (84 - 72)/6 = 2, intercept 4 - 2*2 = 0, so x = 4 yields 8.
     */
    public Value Forecast(double valueNum, int count, double powXNum, double sumXNum, double sumYNum, double sumMulXY)
    {
        double tempB = count * powXNum- Math.pow(sumXNum,2);
        // The denominator is zero when every counted x is equal or nothing was counted (n = 0),
        // and that gives DIV0.
        if (tempB == 0)
        {
            return ValueRegistry.getJError(JErrorType.DIV0);
        }

        double tempC = (count * sumMulXY - sumXNum * sumYNum) / tempB;
        double yNumber = sumYNum/count;
        double xNumber = sumXNum/count;
        double aResult = yNumber - tempC * xNumber;
        return new JNumber(aResult + tempC * valueNum);
    }
    
    Value calcForecast(Value numValue, Value yValue, Value xValue)
    {
        double valueNum;
        Value str = null;
        double yNumber = 0.0;
        double xNumber = 0.0;
        int xNum = 0, yNum = 0, count = 0;

        double mulXY = 0.0 , sumMulXY = 0.0, powYNum = 0.0, sumYNum = 0.0, powXNum = 0.0, sumXNum = 0.0,x=0.0,y=0.0;
        Vector yVector = new Vector();
        Vector xVector = new Vector();
        
        try
        {
            valueNum = Value.checkValue(numValue);
        }
        catch(NumConversionException e)
        {
            return e.getValue();
        }

        // An error passed directly as y or x data is returned before any scanning, checking y
        // first.
        if(yValue instanceof JError)
        {
            return yValue;
        }

        if(xValue instanceof JError)
        {
            return xValue;
        }
        
        // For arrays, the size compared later is the cell count. The first error found ends the
        // call, scanning row by row with y before x.
        if(yValue instanceof Array)
        {
              Array array = (Array)yValue;
              yNum = array.getColumnSize() * array.getRowSize();
              for(int row=0; row<array.getRowSize(); row++)
              {
                 for(int column=0; column<array.getColumnSize(); column++)
                 {
                    Value tempValue = array.getValue(column, row);
                    yVector.addElement(tempValue);
                    
                    if(tempValue instanceof JError)
                    {
                        return tempValue;
                     }
                  }
              }
        }

        if(xValue instanceof Array)
        {
              Array array = (Array)xValue;
              xNum = array.getColumnSize() * array.getRowSize();
              for(int row=0; row<array.getRowSize(); row++)
              {
                 for(int column=0; column<array.getColumnSize(); column++)
                 {
                    Value tempValue = array.getValue(column, row);
                    xVector.addElement(tempValue);
                    if(tempValue instanceof JError)
                    {
                        return tempValue;
                     }
                  }
              }
        }

        // A range is read through getArray(true), its size is the selected range's width times
        // height, and date cells become numbers so they count as data.
        if(yValue instanceof RangeReference)
        {
            Array array = ((RangeReference)yValue).getArray(true);
            yNum = ((RangeReference)yValue).getSelectedRange().getWidth() * ((RangeReference)yValue).getSelectedRange().getHeight();
            for(int r=0; r<array.getRowSize(); r++)
            {
                for(int c=0; c<array.getColumnSize(); c++)
                {
                    Value tempValue = array.getValue(c, r);
                    if(tempValue instanceof JDate)
                    {
                        tempValue = tempValue.toNumberValue();
                     }

                    yVector.addElement(tempValue);
                    
                    if(tempValue instanceof JError)
                    {
                        return tempValue;
                     }
                }
            }
            if(array.getColumnSize() != yNum)
            {
               yVector.addElement(str);
            }
        }
        if(xValue instanceof RangeReference)
        {
            Array array = ((RangeReference)xValue).getArray(true);
            xNum = ((RangeReference)xValue).getSelectedRange().getWidth() * ((RangeReference)xValue).getSelectedRange().getHeight();
            for(int r=0; r<array.getRowSize(); r++)
            {
                for(int c=0; c<array.getColumnSize(); c++)
                {
                    Value tempValue = array.getValue(c, r);
                    if(tempValue instanceof JDate)
                    {
                        tempValue = tempValue.toNumberValue();
                     }
                     
                    xVector.addElement(tempValue);
                    if(tempValue instanceof JError)
                    {
                        return tempValue;
                     }
                }
            }
            if(array.getColumnSize() != xNum)
            {
               xVector.addElement(str);
            }
        }
        

        // Data that is neither an array nor a range leaves its count at 0, so two such arguments
        // pass this check with nothing collected and end in DIV0; any other count mismatch gives
        // NA.
        if(yNum != xNum)
        {
            return ValueRegistry.getJError(JErrorType.NA);
        }
        
        // Pairs are matched by position; a pair counts only when both values are JNumber, so text,
        // blanks or booleans on either side drop that pair from every sum and from n.
        for(int s=0; s<yVector.size(); s++)
        {
           if((yVector.elementAt(s)instanceof JNumber) && (xVector.elementAt(s) instanceof JNumber))
           {
              x =  ((JNumber)xVector.elementAt(s)).number;
              y =  ((JNumber)yVector.elementAt(s)).number;
              powXNum += Math.pow(x,2);
              powYNum += Math.pow(y,2);
              sumXNum += x;
              sumYNum += y;
              mulXY = x * y;
              sumMulXY += mulXY;
              count++;
           }
       }
       return Forecast(valueNum,count,powXNum,sumXNum,sumYNum,sumMulXY);
    }

    Value calcForecastArrayFormula(Value numValue, Value yValue, Value xValue)
    {
        Array rtnArray = new Array();
        Array array = FCup.getArray(numValue);
        int row = array.getRowSize();
        int column = array.getColumnSize();
        
        // The target's array sets the result shape; a single cell returns the plain forecast
        // instead of a 1x1 array.
        if(row == 1 && column == 1)
        {
            return calcForecast(numValue, yValue, xValue);
        }

        for(int i=0; i<row; i++)
    	{
            ArrayRow arrayRow = new ArrayRow();
            for(int j=0; j<column; j++)
            {
                Value tmp = calcForecast(array.getValue(j, i), yValue, xValue);
                arrayRow.addValue(tmp);
            }
            rtnArray.addArrayRow(arrayRow);
        }

        return rtnArray;
    }

    public Value call(Arguments arguments, CellPosition cellPosition, boolean byReal, References references) throws Exception
    {
        arguments.sizeCheck(3, 3);
        arguments.calcAll(cellPosition, byReal, references);

        Value numValue = arguments.getValue(0);
        Value yValue = arguments.getValue(1);
        Value xValue = arguments.getValue(2);
        
        if(!Expression.isArrayFormula(cellPosition))
        {
            return calcForecast(numValue, yValue, xValue);
        }
        
        try
        {
           // Only the target goes through checkArrayFormula; y and x are passed on as evaluated.
           numValue = Value.checkArrayFormula(numValue);
           return calcForecastArrayFormula(numValue, yValue, xValue);
        }
        catch(NumConversionException e)
        {
           return e.getValue();
        }
    }
}
