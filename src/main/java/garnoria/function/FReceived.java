/*
 * Computes the amount received at maturity for a fully invested discounted security, as investment
 * / (1 - discount * days / yearLength). call accepts four or five arguments. It rejects booleans
 * and arrays with VALUE and some empty results with NA, then converts the arguments to numbers,
 * floors the dates and basis, and checks ranges before handing off to Received. Received picks the
 * day count and year length by basis: 30/360 for 0 and 4, actual days over a leap-averaged year
 * for 1, actual/360 for 2 and actual/365 for 3.
 */
package garnoria.function;

import garnoria.Array;
import garnoria.CellPosition;
import garnoria.CellReference;
import garnoria.JBoolean;
import garnoria.JDate;
import garnoria.JErrorType;
import garnoria.JNull;
import garnoria.JNumber;
import garnoria.NumConversionException;
import garnoria.References;
import garnoria.SDateException;
import garnoria.Value;
import garnoria.ValueRegistry;

  public class FReceived extends JFunction implements Function {

  public Value Received(double settlement,
                                  double maturity,
                                  double investment,
                                  double discount,
                                  double basis) {
    // ai is the year length in days; Nam ends as the fraction of years in the range that are leap
    // years.
    double Nc=0.0,Nam=0.0,ai=365.0;
        Value dt0dv=null;
        Value dtmdv=null;

        if ((basis==0) || (basis==4)) {

                ai=360.0;

                try {
                        dt0dv=new JDate(settlement);
                }
                catch(SDateException e) {
                        // A settlement serial that JDate cannot turn into a date gives NUM.
                        return ValueRegistry.getJError(JErrorType.NUM);
                }
                try {
                        dtmdv=new JDate(maturity);
                }
                catch(SDateException e) {
                        return ValueRegistry.getJError(JErrorType.NUM);
                }
                // 30-day months, 360-day years
                settlement=Math.min(((JDate)dt0dv).getDay(),30)+((JDate)dt0dv).getMonth()*30+(((JDate)dt0dv).getYear()-1900)*360;
                // Maturity's day is capped at 30 for basis 4 or when settlement falls on day 30 or
                // later; e.g. settlement on the 31st and maturity on the 31st two months later
                // both count as day 30, giving 60 days.
                maturity=((basis==4 || ((JDate)dt0dv).getDay()>=30) ? Math.min(((JDate)dtmdv).getDay(),30) : ((JDate)dtmdv).getDay())+((JDate)dtmdv).getMonth()*30+(((JDate)dtmdv).getYear()-1900)*360;

                dt0dv=((JDate)dt0dv).toNumberValue();
                dtmdv=((JDate)dtmdv).toNumberValue();

        }

        // settlement must precede maturity
        if (settlement>=maturity) return ValueRegistry.getJError(JErrorType.NUM);

        // actual/actual: year length averaged over the leap years in the range
        if (basis==1) {

                try {
                        dt0dv=new JDate(settlement);
                }
                catch(SDateException e) {
                        return ValueRegistry.getJError(JErrorType.NUM);
                }
                try {
                        dtmdv=new JDate(maturity);
                }
                catch(SDateException e) {
                        return ValueRegistry.getJError(JErrorType.NUM);
                }

                // Counts leap years from the settlement year through the maturity year inclusive;
                // e.g. 2019 to 2021 holds one, so Nam = 1/3 and ai is about 365.33.
                for(int i=((JDate)dt0dv).getYear();i<=((JDate)dtmdv).getYear();i++) if (JDate.isLeapYear(i)) {Nc+=1;Nam+=1;}
                Nam/=(((JDate)dtmdv).getYear()-((JDate)dt0dv).getYear()+1);

                ai+=Nam;

                dt0dv=((JDate)dt0dv).toNumberValue();
                dtmdv=((JDate)dtmdv).toNumberValue();
        }

        // Basis 2 uses actual days over a 360-day year; basis 3 keeps the 365 default.
        if (basis==2) ai=360.0;

        // For bases 0 and 4, n is the 30/360 difference; otherwise it is the plain serial
        // difference.
        double n = maturity-settlement;

        double vvanjner=1-discount*(n/ai);

        // Guards the division below when discount*n/ai is exactly 1.
        if (vvanjner==0) return ValueRegistry.getJError(JErrorType.NUM);

        // E.g. investment 1000, discount 0.1 and 180 days on a 360-day year give 1000/(1-0.05) ≈
        // 1052.63.
        double Purchase=investment/vvanjner;

        // A negative result arises when discount*n/ai exceeds 1.
        if (Purchase<0) return ValueRegistry.getJError(JErrorType.NUM);

    return new JNumber(Purchase);
  }

  public Value call(Arguments args, CellPosition fromCell, boolean repeat, References refs) throws Exception {

        // Fewer than four arguments return NA here instead of reaching sizeCheck.
        if(args.getSize()<4) return ValueRegistry.getJError(JErrorType.NA);

        args.sizeCheck(4,5);

    args.calcAll(fromCell,repeat,refs);
    Value settlement_ =args.getValue(0);
    Value maturity_   =args.getValue(1);
    Value investment_ =args.getValue(2);
    Value discount_   =args.getValue(3);
    Value basis_=null;
        double settlement,maturity,investment,discount,basis;

        // Boolean values are rejected with VALUE before any numeric conversion.
        if (settlement_ instanceof JBoolean) return ValueRegistry.getJError(JErrorType.VALUE);
        if (maturity_ instanceof JBoolean) return ValueRegistry.getJError(JErrorType.VALUE);
        if (investment_ instanceof JBoolean) return ValueRegistry.getJError(JErrorType.VALUE);
        if (discount_ instanceof JBoolean) return ValueRegistry.getJError(JErrorType.VALUE);

    // an argument that evaluates to null without being empty or a cell reference is invalid
        if (args.getArgument(0).getExpression().value instanceof JNull) {
    }
    else if (args.getArgument(0).getExpression().value instanceof garnoria.CellReference) {
    }
    else {
                // NA applies only when the argument's own expression is neither an empty
                // placeholder nor a cell reference, so an empty referenced cell goes on to
                // conversion.
                if (settlement_ instanceof JNull) return ValueRegistry.getJError(JErrorType.NA);
    }

    if (args.getArgument(1).getExpression().value instanceof JNull) {
    }
    else if (args.getArgument(1).getExpression().value instanceof garnoria.CellReference) {
    }
    else {
                if (maturity_ instanceof JNull) return ValueRegistry.getJError(JErrorType.NA);
    }

        if (args.getArgument(2).getExpression().value instanceof JNull) {
    }
    else if (args.getArgument(2).getExpression().value instanceof garnoria.CellReference) {
    }
    else {
                if (investment_ instanceof JNull) return ValueRegistry.getJError(JErrorType.NA);
    }

        if (args.getArgument(3).getExpression().value instanceof JNull) {
    }
    else if (args.getArgument(3).getExpression().value instanceof garnoria.CellReference) {
    }
    else {
                if (discount_ instanceof JNull) return ValueRegistry.getJError(JErrorType.NA);
    }

        if (settlement_ instanceof Array) return ValueRegistry.getJError(JErrorType.VALUE);
        if (maturity_ instanceof Array) return ValueRegistry.getJError(JErrorType.VALUE);
        if (investment_ instanceof Array) return ValueRegistry.getJError(JErrorType.VALUE);
        if (discount_ instanceof Array) return ValueRegistry.getJError(JErrorType.VALUE);

        try {
        // A conversion failure returns the error value carried by the exception.
        settlement  =Value.checkValue(args.getValue(0));
        maturity    =Value.checkValue(args.getValue(1));
        investment      =Value.checkValue(args.getValue(2));
        discount    =Value.checkValue(args.getValue(3));

        }
        catch(NumConversionException e) {
            return e.getValue();
        }
    // An omitted basis defaults to 0, the 30/360 variant.
    if (args.getSize()==4) basis=0.0;
        else {
                basis_=args.getValue(4);

            if (basis_ instanceof JBoolean) return ValueRegistry.getJError(JErrorType.VALUE);

                try {
                        basis=Value.checkValue(args.getValue(4));
            }
            catch(NumConversionException e) {
                return e.getValue();
            }

                // Basis is floored, so 1.9 acts as 1.
                basis=Math.floor(basis);

                // This array check runs after conversion, so any error checkValue raises for the
                // basis value is returned first.
                if (basis_ instanceof Array) return ValueRegistry.getJError(JErrorType.VALUE);
                if (args.getArgument(4).getExpression().value instanceof JNull) {
    }
    else if (args.getArgument(4).getExpression().value instanceof garnoria.CellReference) {
    }
    else {
                        if (basis_ instanceof JNull) return ValueRegistry.getJError(JErrorType.NA);
                }

    }

        // Dates are floored to whole-day serials, dropping any time fraction.
        settlement=Math.floor(settlement);
        maturity=Math.floor(maturity);

        if (discount<=0) return ValueRegistry.getJError(JErrorType.NUM);
        if (investment<=0) return ValueRegistry.getJError(JErrorType.NUM);

        // Only bases 0 to 4 reach Received.
        if ((basis<0) || (basis>4)) return ValueRegistry.getJError(JErrorType.NUM);

    Value res=Received(settlement,maturity,investment,discount,basis);
    return res;

  }

}
