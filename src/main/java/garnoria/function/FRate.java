/*
 * Computes the periodic interest rate of an annuity. call evaluates three to six arguments and
 * fills defaults for the optional future value, payment timing and starting guess. It converts
 * them to doubles and rejects a timing outside 0..1 or a negative period count. Rate then searches
 * for the rate whose present value from FPv.Pv lies within 1e-9 of pv. It returns that rate as a
 * number, or a NUM error when 100 steps do not reach it.
 */
package garnoria.function;

import garnoria.CellPosition;
import garnoria.JErrorType;
import garnoria.JNumber;
import garnoria.NumConversionException;
import garnoria.References;
import garnoria.Value;
import garnoria.ValueRegistry;

  public class FRate extends JFunction implements Function {

  private Value Rate(double nper, double pmt, double pv, double fv, int type, double guess) {
    // lb and rb bound the search interval, starting at 0 and 1; mustbe holds the present value
    // computed at the current guess.
    double mustbe=0,lb=0,rb=1;
    final double NEED_ACCURACY=0.000000001, ITERATIONS=100;

    // bisection on the rate until the present value matches pv
    if (pv>0) {
      for (int i=0;i<100;i++) {
        if (i!=0) {
          // The first pass tests the caller's guess unchanged and later passes take the midpoint;
          // e.g. after guess 0.1 moves lb to 0.1, the next guess is (0.1+1)/2 = 0.55.
          guess=(lb+rb)/2;
        }
        Value temp;
        temp=FPv.Pv(guess, nper, pmt, fv, type);

        mustbe=((JNumber)temp).number;

        if (Math.abs(mustbe-pv)<NEED_ACCURACY) {
          return new JNumber(guess);
        }

        // With a positive pv, a present value above pv moves the lower bound up to the guess,
        // otherwise the upper bound comes down.
        if (mustbe>pv) {
          lb=guess;
        } else {
          rb=guess;
        }
      }
    } else {
                for(int i=0;i<ITERATIONS;i++) {
                        if(i!=0) guess=(lb+rb)/2;
                        Value temp;
                        temp=FPv.Pv(guess,nper,pmt,fv,type);
                        mustbe=((JNumber)temp).number;
                        if(Math.abs(mustbe-pv)<NEED_ACCURACY) return new JNumber(guess);

                        // For pv of zero or below, the bounds move the opposite way from the
                        // positive branch.
                        if(mustbe<pv) lb=guess;
                        else rb=guess;
                }
    }

    // no convergence
    return ValueRegistry.getJError(JErrorType.NUM);

  }

  public Value call(Arguments args, CellPosition fromCell, boolean repeat, References refs) throws Exception {

    args.sizeCheck(3,6);

    args.calcAll(fromCell,repeat,refs);
    Value nper_=args.getValue(0);
    Value pmt_=args.getValue(1);
    Value pv_=args.getValue(2);
    Value fv_=new JNumber(0);
    Value type_=new JNumber(0);
        // The default starting guess of 0.1 is stored from a float literal.
        Value guess_=new JNumber(0.1f);
    if (args.getSize()>=4) fv_=args.getValue(3);
    if (args.getSize()>=5) type_=args.getValue(4);
        if (args.getSize()>=6) guess_=args.getValue(5);

        double nper,pmt,pv,fv,guess;
        int type;
        try {
        nper =Value.checkValue(nper_  );
        pmt  =Value.checkValue(pmt_   );
        pv   =Value.checkValue(pv_    );
        fv   =Value.checkValue(fv_    );
        // The timing flag is truncated toward zero by the int cast, so 1.7 becomes 1 and passes
        // the range check.
        type =(int)Value.checkValue(type_  );
        guess=Value.checkValue(guess_ );
        }
        catch(NumConversionException e) {
            return e.getValue();
        }

        // type must be 0 or 1
        if ((type>1) || (type<0)) return ValueRegistry.getJError(JErrorType.NUM);

        // the number of periods cannot be negative
        if (nper<0) return ValueRegistry.getJError(JErrorType.NUM);

        return Rate(nper,pmt,pv,fv,type,guess);

  }

}
