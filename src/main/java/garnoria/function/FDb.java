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
 * Returns the fixed-declining-balance depreciation for a single period. The optional month count
 * shortens the first year and, when needed, the year after the last full one.
 */
public class FDb extends JFunction implements Function{


    public Value Db(double cost,double salvage,double life,double period, double month) {
        double Db = 0;
        boolean isCheck = false;

        double totalDB = 0; // 累積の減価償却計算値

        // The period is truncated toward zero before any other use, so 3.7 is treated as period 3.
        long number = (long)period;
        period = (double)number;

        // 最終期間は残りの月数分だけ償却する
        if(month==12 && life==period){
            isCheck=true;
        }

        // A period one beyond the life is the extra partial year. Its amount covers only the
        // months the first year left out.
        if( (period-life)==1 ){
            isCheck=true;
        }
        // Life becomes its reciprocal so that the pow below takes the life-th root of
        // salvage/cost.
        life = 1/life;
        // 償却率 (小数点以下 3 桁に丸める)
        salvage = 1 - Math.pow(salvage/cost,life);

        // The rate is rounded to 3 decimals, e.g. 0.2063 becomes 206.3, then 206, then 0.206.
        salvage = salvage *Math.pow(10,3);
        number = Math.round(salvage);
        salvage = number / Math.pow(10,3);

        Db = cost * salvage;

        // Each pass after the first depreciates the remaining book value, cost minus the running
        // total. Only the last pass's amount is returned.
        for (int loop=0;loop< period ;loop++ ) {
            if(loop == 0 ){
                // The first year is prorated, e.g. month 7 gives 7/12 of cost * rate.
                Db = Db * (month / 12);
            }else{
                // On the flagged last pass with month below 12, only the (12 - month)/12 share is
                // taken.
                if(isCheck && (period - loop)==1){
                    Db = (cost - totalDB) * salvage;
                    Db = (month < 12) ? Db *( (12 - month) / 12 ):Db;
                }else{
                    Db = (cost - totalDB) * salvage;
                }
            }
            totalDB = totalDB + Db;
        }
        return new JNumber(Db);
    }



    /**
     * Checks the arguments, then computes. Blank life, period or month is an error; cost and
     * salvage go through checkValue.
     */
    Value calcDb(Value value1,Value value2,Value value3,Value value4,Value value5) {

        if(value3 instanceof JNull) return ValueRegistry.getJError( JErrorType.NUM );
        if(value4 instanceof JNull) return ValueRegistry.getJError( JErrorType.NUM );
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

        // A zero cost returns 0 before the remaining range checks run.
        if(d1 == 0 ){
            return new JNumber(0);
        }
        if(d1 < 0){
            return ValueRegistry.getJError( JErrorType.NUM );
        }
        if(d2 < 0){
            return ValueRegistry.getJError( JErrorType.NUM );
        }
        if(d3 < 0){
            return ValueRegistry.getJError( JErrorType.NUM );
        }
        if(d4 < 0){
            return ValueRegistry.getJError( JErrorType.NUM );
        }
        // Month must lie between 1 and 12 inclusive.
        if ( (d5 > 12 ) || (d5 < 1) ){
            return ValueRegistry.getJError( JErrorType.NUM );
        }

        // With a full first year the period may not exceed the life. Otherwise it may exceed it by
        // at most one.
        if(d5 ==12 && d3 < d4 ){
            return ValueRegistry.getJError( JErrorType.NUM );
        }
        if(d4 - d3 >1){
            return ValueRegistry.getJError( JErrorType.NUM );
        }

        return  Db(d1,d2,d3,d4,d5);

    }


    /**
     * Computes element by element over the row and column counts given by FCup across all five
     * inputs. A 1x1 result falls back to the scalar path with the original values.
     */
    Value calcDbArrayFormula(Value value1,Value value2,Value value3,Value value4,Value value5) {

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
            return calcDb(value1,value2,value3,value4,value5);
        }

        for(int i=0;i<row;i++){
            ArrayRow arrayRow = new ArrayRow();
            for(int j=0;j<column;j++){
                // FCup.getValueAnyway takes the column index first, then the row index.
                Value tmp = calcDb(FCup.getValueAnyway(array1,j,i),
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
            // With only four arguments the month defaults to 12, meaning no first-year proration.
            value5 = new JNumber( 12 ); // 月数の省略時は 12
        }

        // Outside an array formula, the scalar path handles the values directly. Inside one, each
        // value first passes through checkArrayFormula.
        if (Expression.isArrayFormula(cellPosition)==false){
            return calcDb(value1,value2,value3,value4,value5);
        }

        try{
            value1 = Value.checkArrayFormula(value1);
            value2 = Value.checkArrayFormula(value2);
            value3 = Value.checkArrayFormula(value3);
            value4 = Value.checkArrayFormula(value4);
            value5 = Value.checkArrayFormula(value5);
            return calcDbArrayFormula(value1,value2,value3,value4,value5);
        }
        catch(NumConversionException conversion){
            return conversion.getValue();
        }
    }
}
