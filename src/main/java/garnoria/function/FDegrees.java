/*
 * Converts an angle in radians to degrees as a formula function. It works on a single value, or
 * element by element when the calling cell holds an array formula. call picks the path from the
 * cell position. Both paths send each value through calcDegrees, which returns a conversion
 * failure as an error value.
 */
package garnoria.function;

import garnoria.Array;
import garnoria.ArrayRow;
import garnoria.CellPosition;
import garnoria.Expression;
import garnoria.JNumber;
import garnoria.NumConversionException;
import garnoria.References;
import garnoria.Value;

public class FDegrees extends JFunction implements Function{

    public Value Degrees(double val) {
        // For example, Math.PI gives 180 and 1 gives about 57.2958.
        double degrees = (val * 180) / Math.PI;
        return new JNumber(degrees);
    }

    Value calcDegrees(Value value){
        double d1=0;

        try{
            d1 = Value.checkValue(value);
        }
        catch(NumConversionException conversion){
            return conversion.getValue();
        }

        return Degrees(d1);
    }

    Value calcDegreesArrayFormula(Value value){

        Array rtnArray = new Array();

        Array array1 = FCup.getArray(value);
        int row = array1.getRowSize();
        int column =array1.getColumnSize();

        // A 1x1 array skips the array build and converts the argument as a single value.
        if( row == 1 && column == 1 ){
            return calcDegrees(value);
        }

        for(int i=0;i<row;i++){

            ArrayRow arrayRow = new ArrayRow();

            for(int j=0;j<column;j++){
                // getValue takes the column first and then the row. A failing element becomes an
                // error value in its slot rather than stopping the loop.
                Value tmp = calcDegrees( array1.getValue(j, i) );
                arrayRow.addValue(tmp);
            }

            rtnArray.addArrayRow( arrayRow );
        }

        return rtnArray;
}

    public Value call(Arguments arguments, CellPosition cellPosition,boolean byReal, References references )throws Exception{
        arguments.sizeCheck(1,1);
        arguments.calcAll(cellPosition,byReal,references);

        Value value = arguments.getValue(0);

        if(Expression.isArrayFormula(cellPosition)==false){
            return calcDegrees(value);
        }

        try{
            value = Value.checkArrayFormula(value);
            return calcDegreesArrayFormula(value);
        }
        catch(NumConversionException conversion){
            return conversion.getValue();
        }
    }
}
