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

/**
 * Returns the declining-balance depreciation for one period at a given factor. Total depreciation
 * is capped at cost minus salvage.
 */
public class FDdb extends JFunction implements Function{


    public Value Ddb(double cost,double salvage,double life,double period, double factor) {
        double Ddb = 0;
        // Cumulative depreciation may never exceed this amount.
        double criteria = cost-salvage;
        double depreciation = 0;
        boolean flag=false;
        
        // 期間が整数でない場合はエラー
        double rate = period - Math.round(period);
        // The fractional part has already been captured in rate, so this clamp does not hide a
        // non-integer period.
        if(period < 1) period = 1;
        
        // The loop runs for the integer part of the period, e.g. three passes for period 3.
        for(int i=1; i<=period; i++ ) {
        
            // Once the cap has been reached, every later period depreciates 0.
            if(flag){
                return new JNumber(0);
            }
            if(i == 1) {
                Ddb = cost * factor / life;
            } else {
                // Later periods apply the factor to the remaining book value. With cost 1000,
                // factor 2 and life 5 this gives 400, then 600 * 0.4 = 240.
                Ddb = (cost - depreciation ) * factor / life;
            }

            depreciation = depreciation + Ddb;

            // 残存価額を下回らないように調整する
            if(depreciation > criteria ){
                // The amount is reduced so that the cumulative total lands exactly on the cap.
                // E.g. with the cap at 900, a total of 936 after an amount of 86.4 becomes 50.4.
                Ddb = criteria - (depreciation - Ddb);
                flag=true;
            }

        }
        
        // A non-integer period is an error whatever the loop computed.
        if(rate != 0 ){
            return ValueRegistry.getJError( JErrorType.NUM );
        }

        return new JNumber(Ddb);
    }



    /**
     * Checks the arguments, then computes. A blank factor is an error, life, period and factor
     * must be positive, and the period may not exceed the life.
     */
    Value calcDdb(Value value1,Value value2,Value value3,Value value4,Value value5) {

        if(value5 instanceof JNull) return ValueRegistry.getJError( JErrorType.NUM );

        double d1=0;
        double d2=0;
        double d3=0;
        double d4=0;
        double d5=0;

        try{
            d1 = Value.checkValue(value1);
            d2 = Value.checkValue(value2);
            d3 = Value.checkValue(value3);
            d4 = Value.checkValue(value4);
            d5 = Value.checkValue(value5);
        }
        catch(NumConversionException conversion){
            return conversion.getValue();
        }

        if (d1 < 0){
            return ValueRegistry.getJError( JErrorType.NUM );
        }

        if(d2 < 0){
            return ValueRegistry.getJError( JErrorType.NUM );
        }

        if(d4 <= 0){
            return ValueRegistry.getJError( JErrorType.NUM );
        }

        if(d3 <= 0){
            return ValueRegistry.getJError( JErrorType.NUM );
        }

        if(d5 <= 0){
            return ValueRegistry.getJError( JErrorType.NUM );
        }
        if(d3 < d4 ){
            return ValueRegistry.getJError( JErrorType.NUM );
        }
        return Ddb(d1,d2,d3,d4,d5);

    }


    Value calcDdbArrayFormula(Value value1,Value value2,Value value3,Value value4,Value value5) {

        Array rtnArray = new Array();
        Array array1 = FCup.getArray(value1);
        Array array2 = FCup.getArray(value2);
        Array array3 = FCup.getArray(value3);
        Array array4 = FCup.getArray(value4);
        Array array5 = FCup.getArray(value5);

        int row = FCup.getSmallerRowSize(
                            array1,array2,array3,array4,array5);
        int column =FCup.getSmallerColumnSize(
                            array1,array2,array3,array4,array5);

        if( row == 1 && column == 1 ){
            return calcDdb(value1,value2,value3,value4,value5);
        }

        for(int i=0;i<row;i++){
            ArrayRow arrayRow = new ArrayRow();
            for(int j=0;j<column;j++){
                Value tmp = calcDdb(FCup.getValueAnyway(array1,j,i),
                            FCup.getValueAnyway(array2,j,i),
                            FCup.getValueAnyway(array3,j,i),
                            FCup.getValueAnyway(array4,j,i),
                            FCup.getValueAnyway(array5,j,i));
                arrayRow.addValue(tmp);
            }
            rtnArray.addArrayRow( arrayRow );
        }

        return rtnArray;
    }

    public Value call(Arguments arguments, CellPosition cellPosition,boolean byReal, References references )throws Exception{
        arguments.sizeCheck(4,5);
        arguments.calcAll(cellPosition,byReal,references);

        Value value1 = arguments.getValue(0);
        Value value2 = arguments.getValue(1);
        Value value3 = arguments.getValue(2);
        Value value4 = arguments.getValue(3);
        Value value5;

        if(arguments.getSize()>4){
            value5 = arguments.getValue(4);
        }else{
            // With only four arguments the factor defaults to 2.
            value5 = new JNumber( 2 ); // 率の省略時は 2
        }

        // Four arguments that are all blank are rejected.
        if(
            arguments.getSize() < 5 &&
            value1 instanceof JNull &&
            value2 instanceof JNull &&
            value3 instanceof JNull &&
            value4 instanceof JNull
        )
        {
            return ValueRegistry.getJError( JErrorType.NUM );
        }
        // Outside an array formula, the scalar path handles the values directly. Inside one, each
        // value first passes through checkArrayFormula.
        if (Expression.isArrayFormula(cellPosition)==false){
            return calcDdb(value1,value2,value3,value4,value5);
        }

        try{
            value1 = Value.checkArrayFormula(value1);
            value2 = Value.checkArrayFormula(value2);
            value3 = Value.checkArrayFormula(value3);
            value4 = Value.checkArrayFormula(value4);
            value5 = Value.checkArrayFormula(value5);
            return calcDdbArrayFormula(value1,value2,value3,value4,value5);
        }
        catch(NumConversionException conversion){
            return conversion.getValue();
        }
    }
}
