package garnoria.function;

import garnoria.Array;
import garnoria.ArrayRow;
import garnoria.CellPosition;
import garnoria.Expression;
import garnoria.JNumber;
import garnoria.JString;
import garnoria.NumConversionException;
import garnoria.References;
import garnoria.Value;

/*!
 * \brief
 *
 * Dollar function
<pre>
symbol:DOLLAR
number of arguments:1-2
allowed argument types:0:JNumber,1:JNumber
returns:JString (garnoRia does not support localized currency)
value:currencylize the number
</pre>
 */
public class FDollar extends JFunction implements Function{


  /*!
   * \brief
   *do the action
   *
   * \param number
   * a number
   *
   * \param decimal
   * decimal places
   *
   * \returns
   * a JString
   */
  public Value Dollar(double number,int decimal){
    String result;

    // Rounding the absolute value keeps the minus sign out of the digits. The sign is shown only
    // by the parentheses added below, so negative numbers come out as "($...)" and others as
    // "$...".
    Value value=FRound.Round(Math.abs(number),decimal);
    value=value.toStringValue();
    result=((JString)value).getString();

    result=FCup.makeCurrencyFormat(result);
    result=FCup.meetDecimals(result,decimal);

    if(number<0){
      result="($"+result+')';
    }else{
      result='$'+result;
    }

    return new JString(result);
  }


  /*!
   * \brief
   *do the action
   *
   * \param numValue
   * a Value
   *
   * \param decimalValue
   * a Value
   *
   * \returns
   * a value
   */
  Value calcDollar(Value numValue,Value decimalValue){
    double number;
    int decimal;

    try{
      number=Value.checkValue(numValue);
      // The decimal count is truncated to an int before rounding.
      decimal=(int)Value.checkValue(decimalValue);
    }catch(NumConversionException e){
      return e.getValue();
    }

    return Dollar(number,decimal);
  }


  /*!
   * \brief
   *do the action
   *
   * \param numValue
   * a Value
   *
   * \param decimalValue
   * a Value
   *
   * \returns
   * a value
   */
  Value calcDollarArrayFormula(Value numValue,Value decimalValue){
    // The operation is applied element by element over the overlap of both arrays, using the
    // smaller row and column counts. A 2x3 and a 3x2 argument give a 2x2 result.
    Array rtnArray=new Array();

    Array numArray=FCup.getArray(numValue);
    Array decimalArray=FCup.getArray(decimalValue);

    int row=FCup.getSmallerRowSize(numArray,decimalArray);
    int column=FCup.getSmallerColumnSize(numArray,decimalArray);

    // A 1x1 overlap falls back to the scalar path and returns a plain value, not an array.
    if(row==1&&column==1){
      return calcDollar(numValue,decimalValue);
    }

    for(int r=0;r<row;r++){
      ArrayRow arrayRow=new ArrayRow();
      for(int c=0;c<column;c++){
        Value tmp=calcDollar(FCup.getValueAnyway(numArray,c,r)
                                      ,FCup.getValueAnyway(decimalArray,c,r));
        arrayRow.addValue(tmp);
      }
      rtnArray.addArrayRow(arrayRow);
    }

    return rtnArray;
  }


  /*!
   * \brief
   * actual call back for interface is used to do real action.
   *
   * \param arguments
   * a Arguments object
   *
   * \param currentPosition
   * a CellPosition object
   *
   * \param calc
   * a bollean variable to indicate garnoRia is on OTF or BTH mode
   *
   * \param dependency
   * a References object
   *
   * \returns
   * a Value object
   *
   * \exception Exception
   * if anything unexpected happens
   */
  public Value call(Arguments arguments,CellPosition currentPosition,boolean calc,References dependency)throws Exception{

    Value numValue,decimalValue;

    arguments.sizeCheck(1,2);
    arguments.calcAll(currentPosition,calc,dependency);

    numValue=arguments.getValue(0);

    // Decimal places default to 0 when only the number is given.
    if(arguments.getSize()==2)decimalValue=arguments.getValue(1);
    else decimalValue=new JNumber(0);

    if(!Expression.isArrayFormula(currentPosition)){
      return calcDollar(numValue,decimalValue);
    }else{
      try{
        // Any conversion failure while preparing array-formula operands returns its error Value.
        numValue=Value.checkArrayFormula(numValue);
        decimalValue=Value.checkArrayFormula(decimalValue);
        return calcDollarArrayFormula(numValue,decimalValue);
      }catch(NumConversionException e){
        return e.getValue();
      }
    }
  }


}
