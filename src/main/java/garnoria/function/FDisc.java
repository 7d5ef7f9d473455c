package garnoria.function;

import garnoria.CellPosition;
import garnoria.Expression;
import garnoria.JError;
import garnoria.JErrorType;
import garnoria.JNumber;
import garnoria.NumConversionException;
import garnoria.References;
import garnoria.Value;
import garnoria.ValueRegistry;

/*!
 * \brief
 *
 * Disc function
<pre>
symbol:DISC
number of arguments:4-5
allowed argument types:0:JNumber(Date converted to Number)or JString,1:JNumber(Date converted to Number)or JString,2:JNumber,3:JNumber,4:JNumber
returns:JNumber
value:The discount rate for a security.
</pre>
 */
public class FDisc extends JFunction implements Function{


  /*!
   * \brief
   * computes the discount rate from the year fraction between settlement and maturity
   */
  private Value Disc(int settlement,int maturity,double par,
                     double redemption,int basis){

    // Rate = (redemption - par) / redemption / yearfrac. With par 95, redemption 100 and a year
    // fraction of 0.5 this gives 0.05 * 2 = 0.1.
    Value value=FYearfrac.Yearfrac(settlement,maturity,basis);

    // An error from Yearfrac is passed through unchanged.
    if(value instanceof JError)return value;

    value=value.toNumberValue();
    double baseYear=((JNumber)value).number;

    baseYear=1/baseYear;
    double result=(baseYear*(redemption-par))/redemption;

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
   * a boolean variable to indicate garnoRia is on OTF or BTH mode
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
    int settlement;
    int maturity;
    double par;
    double redemption;
    int basis=0;

    arguments.sizeCheck(4,5);
    arguments.calcAll(currentPosition,calc,dependency);


    try{
      // Dates become whole serial day numbers; any time fraction is truncated.
      settlement=(int)Value.checkValue(arguments.getValue(0));
      maturity=(int)Value.checkValue(arguments.getValue(1));
      par=Value.checkValue(arguments.getValue(2));
      redemption=Value.checkValue(arguments.getValue(3));
    }catch(NumConversionException e){
      return e.getValue();
    }

    // Both must be positive, and redemption is also the divisor below.
    if(par<=0||redemption<=0)
      return ValueRegistry.getJError(JErrorType.NUM);

    // Settlement must fall strictly before maturity.
    if(settlement>=maturity)
      return ValueRegistry.getJError(JErrorType.NUM);

    // Basis defaults to 0. A supplied basis is truncated to an int and must lie in 0..4.
    if (arguments.getSize()>4) {

      try{
        basis = (int)Value.checkValue(arguments.getValue(4));
      }catch(NumConversionException e){
        return e.getValue();
      }


      if(basis<0||basis>4)
        return ValueRegistry.getJError(JErrorType.NUM);
    }

    if(!Expression.isArrayFormula(currentPosition)){
      return Disc(settlement,maturity,par,redemption,basis);
    }else{
      Value value=Disc(settlement,maturity,par,redemption,basis);
      return value;
    }
  }


}
