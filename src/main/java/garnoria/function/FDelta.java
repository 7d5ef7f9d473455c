package garnoria.function;

import garnoria.Array;
import garnoria.CellPosition;
import garnoria.CellReference;
import garnoria.JBoolean;
import garnoria.JErrorType;
import garnoria.JNull;
import garnoria.JNumber;
import garnoria.NumConversionException;
import garnoria.References;
import garnoria.Value;
import garnoria.ValueRegistry;

/*!
 * \brief
 *
 * Delta function
<pre>
number of arguments:1-2
allowed argument types:0:JNumer,1:JNumber
returns:JNumber
value:the arg.0=the arg.1
</pre>
 */
public class FDelta extends JFunction implements Function{


  /*!
   * \brief
   * do the action
   *
   * \param number1
   * a double
   *
   * \param number2
   * a double
   *
   * \returns
   * a Value object
   */
  public Value Delta(double number1,double number2){
    // Exact double comparison with no tolerance: Delta(5,5) gives 1 and Delta(5,4) gives 0, but
    // values that differ only by rounding also give 0.
    if(number1==number2){
      return new JNumber(1);
    }else{
      return new JNumber(0);
    }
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
    double param1=0.0;
    double param2=0.0;
    Value value1;
    Value value2;
    Argument arg1;
    // Zero arguments return an error value here, before sizeCheck runs.
    if(arguments.getSize()==0)return ValueRegistry.getJError(JErrorType.NA);
    arguments.sizeCheck(1,2);
    arguments.calcAll(currentPosition,calc,dependency);

    // With a single argument the second operand stays 0.0, so the function tests the first
    // argument against zero.
    if(arguments.getSize()==1)param2=0.0;

    arg1=arguments.getArgument(0);

    value1=arguments.getValue(0);

    if(value1 instanceof Array)return ValueRegistry.getJError(JErrorType.VALUE);
    if(arguments.getSize()==2&&arguments.getValue(1) instanceof Array)return ValueRegistry.getJError(JErrorType.VALUE);

    // Booleans are rejected with an error value instead of being coerced to 0 or 1.
    if(value1 instanceof JBoolean)return ValueRegistry.getJError(JErrorType.VALUE);
    // following statement only differentiates string or CellReference
    // and null
    // it does not apply the coercion to argument

    if(!(arg1.getExpression().value instanceof JNull)
       &&!(arg1.getExpression().value instanceof CellReference)
       &&value1 instanceof JNull)return ValueRegistry.getJError(JErrorType.NA);

    // A failed numeric conversion carries its own error Value, which is returned as the result.
    try{
      param1=Value.checkValue(arguments.getValue(0));
    }catch(NumConversionException e){
      return e.getValue();
    }

    if(arguments.getSize()==2){

      value2=arguments.getValue(1);

      // The second argument gets the same boolean rejection as the first.
      if(value2 instanceof JBoolean){
        return ValueRegistry.getJError(JErrorType.VALUE);
      }

      try{
        param2=Value.checkValue(arguments.getValue(1));
      }catch(NumConversionException e){
        return e.getValue();
      }
    }

    Value returnValue=Delta(param1,param2);
    return returnValue;

  }

}
