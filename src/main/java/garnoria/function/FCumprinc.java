/*
 * Sums the principal parts from FPpmt.Ppmt over periods start through end inclusive, with a future
 * value of 0. call validates the six arguments, and any error value from Ppmt is returned at once
 * in place of the total.
 */
package garnoria.function;

import garnoria.CellPosition;
import garnoria.JError;
import garnoria.JErrorType;
import garnoria.JNumber;
import garnoria.NumConversionException;
import garnoria.References;
import garnoria.Value;
import garnoria.ValueRegistry;

public class FCumprinc extends JFunction implements Function{
  private Value Cumprinc(double r, int nper, double pv, int start, int end, int type){
	double erg = 0;
	Value value;
	double ppmt;
	for (int i = start; i <= end; i++){
	  value = FPpmt.Ppmt(r, i , nper, pv, 0, type);
      if (value instanceof JError){
        return value;
      }
	  value = value.toNumberValue();
	  ppmt = ((JNumber)value).number;
	  erg = erg + ppmt;
	}
	return new JNumber(erg);
  }
  
  public Value call(Arguments arguments, CellPosition cellPosition, 
          boolean asArrayFormula, References references) throws Exception {
    // Five arguments give #DIV/0! ahead of the count check, which otherwise requires six.
    if (arguments.getSize()==5){
      return ValueRegistry.getJError(JErrorType.DIV0);  
    }
    arguments.sizeCheck(6,6);
    arguments.calcAll(cellPosition, asArrayFormula, references);
    double r;
    int nper;
    double pv;
    int start;
    int end;
    int type;
    try {
        r = Value.checkValue(arguments.getValue(0));
        // Casting truncates the period numbers and type, e.g. a start of 1.8 becomes 1.
        nper =(int) Value.checkValue(arguments.getValue(1));
        pv = Value.checkValue(arguments.getValue(2));
        start = (int) Value.checkValue(arguments.getValue(3));
        end = (int) Value.checkValue(arguments.getValue(4));
        type = (int) Value.checkValue(arguments.getValue(5));
    } catch(NumConversionException e){
      return e.getValue();
    }
    if (type!=0 && type!=1) {
        return ValueRegistry.getJError(JErrorType.NUM);
    }
    // A start equal to end sums a single period.
    if (start < 1 || end < 1 || start > end){
        return ValueRegistry.getJError(JErrorType.NUM);
    }
    return(Cumprinc(r, nper, pv, start, end, type));
  }  
}// end of FCumprinc.java
