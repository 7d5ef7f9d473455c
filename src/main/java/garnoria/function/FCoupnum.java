/*
 * COUPNUM: call evaluates three or four arguments and reads them as integer date serials,
 * frequency and basis. It rejects invalid combinations with the NUM error and delegates the count
 * to FCup.getNc through Coupnum.
 */
package garnoria.function;

import garnoria.CellPosition;
import garnoria.JErrorType;
import garnoria.NumConversionException;
import garnoria.References;
import garnoria.Value;
import garnoria.ValueRegistry;

/**
 * FCoupnum is to implement the function COUPNUM.
 */
public class FCoupnum extends JFunction implements Function {
  /**
   * Calculate the number of coupons payable between the <b>settlement</b>
   * date and <b>maturity</b> date, rounded up to the nearest whole coupon.
   */
  public static Value Coupnum(int settlement, int maturity, int frequency,
                              int basis) {
	// The value FCup.getNc returns is the result, unchanged.
	return FCup.getNc(settlement, maturity, frequency, basis);
  }

  /**
   * Implementation of the function COUPNUM.
   */
  public Value call(Arguments arguments, CellPosition cellPosition
    , boolean byReal, References references) throws Exception {

    int basis = 0;

    arguments.sizeCheck(3, 4);
    arguments.calcAll(cellPosition, byReal, references);

    int settlement, maturity, frequency;

    // The int cast drops any fraction, so 45000.7 becomes 45000. A failed conversion returns the
    // error value the exception carries.
    try {
      settlement = (int)Value.checkValue(arguments.getValue(0));
      maturity = (int)Value.checkValue(arguments.getValue(1));
      frequency = (int)Value.checkValue(arguments.getValue(2));
    }
    catch (NumConversionException e) {
      return e.getValue();
    }

    // With only three arguments, basis stays 0.
    if (arguments.getSize() > 3) {
      try {
        basis = (int)Value.checkValue(arguments.getValue(3));
      }
      catch (NumConversionException e) {
        return e.getValue();
      }
    }

    // Frequency must be 1, 2 or 4, basis must be 0 to 4, and settlement must be strictly earlier
    // than maturity. Anything else returns the NUM error.
    if (frequency != 1 && frequency != 2 && frequency != 4) {
      return ValueRegistry.getJError(JErrorType.NUM);
    }
    if (basis < 0 || basis > 4) {
      return ValueRegistry.getJError(JErrorType.NUM);
    }
    if (settlement >= maturity) {
      return ValueRegistry.getJError(JErrorType.NUM);
    }

    return Coupnum(settlement, maturity, frequency, basis);
  }
}
