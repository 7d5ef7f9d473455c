/*
 * Turns a decimal formula argument into an octal string. call evaluates the arguments, rejects
 * arrays and booleans, and checks the number against the range of ten octal digits and an optional
 * width. It then hands both values to Dec2oct, which builds and pads the digits. Unlike the binary
 * and hex versions, the negative case is trimmed after padding rather than before.
 */
package garnoria.function;

import garnoria.Array;
import garnoria.CellPosition;
import garnoria.CellReference;
import garnoria.JBoolean;
import garnoria.JError;
import garnoria.JErrorType;
import garnoria.JNull;
import garnoria.JString;
import garnoria.NumConversionException;
import garnoria.References;
import garnoria.Value;
import garnoria.ValueRegistry;

public class FDec2oct extends JFunction implements Function{
    /**
     * Integer.toOctalString writes a negative int as 11 digits, and no padding is added for
     * negatives. Dropping the first digit later leaves ten digits, the low 30 bits, so -1 gives
     * 7777777777. Non-negative numbers are zero-padded to place digits, so 8 with place 3 gives
     * 010. A place under the digit count gives NUM.
     */
    public static Value Dec2oct(int num, int place) {

        String src = Integer.toOctalString(num);
        int length = src.length();
        int loop;

        // 桁の指定のないとき
        if( place == 0 ){
            place = length;
        }

        if(num < 0){
            loop = 0;
        }else{
            if(place < length){
                return ValueRegistry.getJError( JErrorType.NUM );
            }else{
                loop = place-length;
            }
        }


        src = src.toUpperCase();

        for( int i =0; i < loop; i++){
            src = new StringBuffer("0").append(src).toString();
        }

        // 負の数は先頭を落として 10 桁の補数表現にする
        if(num < 0){
            src = src.substring(1);
        }

        return new JString(src) ;
    }

    public Value call(Arguments arguments, CellPosition cellPosition,boolean byReal, References references )throws Exception{

        int numberSize = arguments.getSize();
        int place =0;

        // No arguments at all gives NA before the count check runs.
        if(numberSize ==0 ){
            return  ValueRegistry.getJError( JErrorType.NA );
        }

        // 引数の数の確認。
        arguments.sizeCheck(1,2);

        // 引数を評価する。
        arguments.calcAll(cellPosition,byReal,references);

        // 数値の整理。
        Value testValue = arguments.getValue(0);

        //配列で渡してきたときの対応。
        if( testValue instanceof Array ){
            return ValueRegistry.getJError( JErrorType.VALUE );
        }

        // 真偽値は受け付けない。
        if( testValue instanceof JBoolean ){
            return ValueRegistry.getJError( JErrorType.VALUE );
        }

        int number;
        try{
            number = (int)Value.checkValue(arguments.getValue(0));
        }
        catch(NumConversionException conversion){
            return conversion.getValue();
        }

        // 536870912 is 2 to the 29th power, so this is the two's complement range that ten octal
        // digits (30 bits) can show.
        if( ( number < -536870912 ) || ( number > 536870911 ) ){
            return ValueRegistry.getJError( JErrorType.NUM );
        }

        // 桁のときの処理
        if(numberSize == 2){
            Value testPlace = arguments.getValue(1);

            //配列で渡してきたときの対応。
            if( testPlace instanceof Array ){
                return ValueRegistry.getJError( JErrorType.VALUE );
            }

            //placeにエラー値が代入されている場合の処理
            if( testPlace instanceof JError ){
                return testPlace;
            }

            //placeにセルの空白値が代入されている場合の処理
            if( testPlace instanceof JNull && arguments.getArgument(1).getExpression().value instanceof CellReference ){
                return ValueRegistry.getJError( JErrorType.NUM );
            }

            //placeに真偽値が入っていた場合の処理
            if( testPlace instanceof JBoolean ){
                return ValueRegistry.getJError( JErrorType.VALUE );
            }
            try{
                place = (int)Value.checkValue(arguments.getValue(1));
            }
            catch(NumConversionException conversion){
                return conversion.getValue();
            }

            // Any other explicit width of 0 is treated like no width, but with number 0 it gives
            // NUM.
            if( ( number == 0 ) && ( place == 0 ) ){
                return ValueRegistry.getJError( JErrorType.NUM );
            }
            if( ( place < 0 ) || ( place > 10   ) ){
                return ValueRegistry.getJError( JErrorType.NUM );
            }
        }

        return Dec2oct(number,place);
    }
}
