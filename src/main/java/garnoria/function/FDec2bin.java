/*
 * Turns a decimal formula argument into a binary string. call evaluates the arguments, rejects
 * arrays and booleans, and checks the number against the ten-bit range and an optional width. It
 * then hands both values to Dec2bin, which builds the digits and pads them. The failed checks
 * return error values from ValueRegistry instead of throwing.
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

public class FDec2bin extends JFunction implements Function{
    /**
     * A place of 0 means no width was given. A negative number keeps the low ten bits of its
     * 32-bit two's complement and ignores place, so -1 gives 1111111111. A non-negative number is
     * left-padded with zeros up to place digits, so 5 with place 8 gives 00000101. A width shorter
     * than the digits, such as 5 with place 2, gives NUM.
     */
    public static Value Dec2bin(int num, int place) {

        String src = Integer.toBinaryString(num);
        int length = src.length();
        int loop;

        // 桁の指定のないとき
        if( place == 0 ){
            place = length;
        }

        if(num < 0){
            // 負の数は下位 10 桁の 2 の補数表現
            loop=0;
            src = src.substring(length-10);
        }else{
            if(place < length){
                return ValueRegistry.getJError( JErrorType.NUM );
            }else{
                loop = place-length;
            }
        }
        src = src.toUpperCase();

        for( int i =0; i< loop; i++){
            src = new StringBuffer("0").append(src).toString();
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

        // Ten bits of two's complement cover exactly -512 to 511.
        if( ( number < -512 ) || ( number > 511 ) ){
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

        return Dec2bin(number,place);
    }
}
