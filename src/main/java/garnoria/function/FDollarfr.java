package garnoria.function;

import garnoria.Areable;
import garnoria.CellPosition;
import garnoria.JErrorType;
import garnoria.JNumber;
import garnoria.NumConversionException;
import garnoria.References;
import garnoria.Value;
import garnoria.ValueRegistry;

/*!
 * \brief
 *
 * DollarFr function
<pre>
symbol:DOLLARFR
number of arguments:2
allowed argument types:0:JNumber,1:JNumber
returns:JNumber
value:converts a decimal dollar price into a fractional dollar price
</pre>
 */
public class FDollarfr extends JFunction implements Function{


  /*!
   * \brief
   *do the action
   *
   * \param dollar
   * a double
   *
   * \param fraction
   * a double
   *
   * \returns
   * a Value
   */
  private Value Dollarfr(double dollar,double fraction){

    // Only a positive fraction is accepted.
    if(fraction<=0)return ValueRegistry.getJError(JErrorType.NUM);

    // Truncate the denominator, then divide by 10 until it is at most 1: 16 becomes 0.16.
    fraction=Math.floor(fraction);
    if(fraction==0)return ValueRegistry.getJError(JErrorType.DIV0);
    double tmp=fraction;

    while(tmp>1){
      tmp/=10.0;
    }

    double result=dollar%1.0;

    // Example: 1.125 with fraction 16 gives 0.125 * 0.16 = 0.02, and adding the integer part gives
    // 1.02.
    result*=tmp;
    result+=dollar-dollar%1.0;

    return new JNumber(result);
  }


  /*!
   * \brief
   * Takes Value objects from arguments object and pass them to actual calculator
   *
   * \param arguments
   * a garnoRia.Arguments object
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

    double dollar,fraction;
    Value dollarValue=null,fractionValue=null;
    Value returnValue;

    arguments.sizeCheck(2,2);
    arguments.calcAll(currentPosition,calc,dependency);

    dollarValue=arguments.getValue(0);
    fractionValue=arguments.getValue(1);

    // Area values are rejected with an error value and are not reduced to a single cell.
    if((dollarValue instanceof Areable)
       ||(fractionValue instanceof Areable)){
      return ValueRegistry.getJError(JErrorType.VALUE);
    }

    try{
      dollar=Value.checkValue(dollarValue);
    }catch(NumConversionException e){
      return e.getValue();
    }

    try{
      fraction=Value.checkValue(fractionValue);
    }catch(NumConversionException e){
      return e.getValue();
    }

    // A zero fraction is caught here with its own error value before Dollarfr runs.
    if(fraction==0){
      return ValueRegistry.getJError(JErrorType.DIV0);
    }

    returnValue=Dollarfr(dollar,fraction);
    return returnValue;
  }


}
