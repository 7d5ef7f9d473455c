/*
 * Computes ACCRINT as the coupon per period, par*rate/frequency, times a count of coupon periods
 * between issue and settlement. call converts and checks the arguments, then Accrint picks one of
 * three helpers by comparing settlement with the first interest date and with the date one period
 * after it. Each helper builds the count from whole periods plus day ratios taken from the
 * Coupnum, Coupdays, Coupdaysnc, Coupdaybs, Coupncd and Edate helpers. For example, par 1000, rate
 * 0.1 and frequency 2 give 50 per period, so a count of 1.5 yields 75.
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

/**
 * Implementation of the ACCRINT(issue,first_interest,settlement,rate,par,frequency,[basis]) function.
 */

public class FAccrint extends JFunction implements Function
{

 /**
 * Calculates the accrued interest
 *
 * @param issue              Issue date as a serial number
 * @param firstInterest      First interest date as a serial number
 * @param settlement         Settlement date as a serial number
 * @param rate               Annual coupon rate of an instrument
 * @param par                Par value of an instrument
 * @param frequency          Frequency of payment
 * @param basis              Day count basis to be used 0,1,2,3,4
 * @return                   Accrued interest for a security that pays periodic interest
 */

  public Value Accrint(int issue, int firstInterest, int settlement, double rate, double par, int frequency, int basis)
  {
     double ic=0;
     double NumberOfCoupons=0;
     double f;
     Value v=null;
     double qtiniv;
     f=par*rate/frequency;

     if(firstInterest < settlement)
     {
          // 12/frequency is the period length in months: frequency 1, 2 or 4 gives 12, 6 or 3.
          // call admits only these values, so the integer division is exact.
          v=FEdate.Edate(firstInterest,(12/frequency));
          // An error from Edate is returned unchanged as the result of the function.
          if(v instanceof JError) return v;
          int firstInterest1=(int)((JNumber)v).number;
          if(firstInterest1 < settlement) //Case 1
          {
             NumberOfCoupons = caseOne(issue,firstInterest,settlement,frequency,basis);
          }

          else // Case 2
          {
            NumberOfCoupons = caseTwo(issue,firstInterest,settlement,frequency,basis);
          }
     }

    else // Case 3
    {
           NumberOfCoupons = caseThree(issue,firstInterest,settlement,frequency,basis);
    }
    qtiniv=NumberOfCoupons;
    ic=f*qtiniv;




  return (new JNumber(ic));

 }

  double caseTwo(int issue, int firstInterest, int settlement, int frequency,int basis)
  {

      int    firstInterest1=0;
      int    qc1=0;
      int    ntc1;
      double tc1=0;
      double pc;
      double dsc;
      double ntc;
      double NumberOfCoupons = 0;
      Value v = null;

          // Moves back one period from the first interest date to get the start of the period that
          // ends there.
          v=FEdate.Edate(firstInterest,(-12/frequency)); // previous coupon date
          firstInterest1=(int)((JNumber)v).number; // previous coupon date
          // When this period start lies after issue, the quasi periods from issue up to it are
          // counted first, and the elapsed part of the period is added to them.
          if(firstInterest1 > issue)
          {
           int issue1=issue;
           v = FCoupnum.Coupnum(issue,firstInterest1,frequency,basis);
           qc1=(int)((JNumber)v).number; // number of quasi coupons
           v = FCoupdays.Coupdays(issue1,firstInterest,frequency,basis);
           ntc1=(int)((JNumber)v).number;
           v=FCoupdaysnc.Coupdaysnc(issue1,firstInterest, frequency,basis);//tc
           tc1=((JNumber)v).number;
           // tc1 and the ratio pc are doubles, so the fraction is not truncated. Subtracting 1
           // removes the period that is counted in part by pc.
           pc=tc1/ntc1;
           NumberOfCoupons=qc1+pc-1;

           dsc=settlement-firstInterest1;
           ntc=firstInterest-firstInterest1;
           NumberOfCoupons=NumberOfCoupons+dsc/ntc;

          }
          else
          {
           // Issue falls inside the final period, so the count is one fraction. For example,
           // period start 100, first interest 282, issue 150 and settlement 241 give 91/182 = 0.5.
           dsc=settlement-issue;
           ntc=firstInterest-firstInterest1;
           NumberOfCoupons=dsc/ntc;
          }
          return NumberOfCoupons;

    }


  double caseOne(int issue, int firstInterest, int settlement, int frequency,int basis)
  {

      Value v = null;
      double NumberOfCoupons = 0;
      double tc=0;
      double pc;
      double nc;
      int    dsc;
      int    ntc;
      int    firstInterest1;
      int    qc;
      int    ntc1;


      // Settlement lies beyond the period after the first interest date. The count therefore joins
      // the part from issue to first interest with the part from there on to settlement.
      v = FEdate.Edate(firstInterest,(12/frequency));
      firstInterest1=(int)((JNumber)v).number;
      v = FCoupnum.Coupnum(issue,firstInterest,frequency,basis);
      qc=(int)((JNumber)v).number; // number of quasi coupons
      v = FCoupdays.Coupdays(issue,firstInterest,frequency,basis);
      ntc1=(int)((JNumber)v).number;
      v=FCoupdaysnc.Coupdaysnc(issue,firstInterest, frequency,basis);//tc
      tc=((JNumber)v).number;
      pc=tc/ntc1;
      NumberOfCoupons=qc+pc-1;

      v=FCup.getNc(firstInterest,settlement,frequency,basis);// nc
      nc=(int)((JNumber)v).number;
      dsc=settlement-firstInterest1;
      v=FCup.getLastNl(firstInterest,settlement,frequency,basis);
      ntc1=(int)((JNumber)v).number;
      ntc=ntc1-firstInterest1;
      // dsc and ntc are ints, so the cast keeps the fractional part that integer division would
      // drop.
      pc=(double)dsc/ntc;
      NumberOfCoupons=NumberOfCoupons+(pc+nc-1);
      return NumberOfCoupons;
  }


  double caseThree(int issue,int firstInterest,int settlement, int frequency,int basis)
  {  // Case 3

      int issue1=issue;
      int firstInterest1=firstInterest;
      int settlement1=settlement;
      Value v=null;
      double NumberOfCoupons = 0;
      int ay;
      int fj;
      // ay and fj are the next coupon dates seen from issue and from settlement. When they are
      // equal, both dates lie in the same period.
      v=FCoupncd.Coupncd(issue1,firstInterest1,frequency,basis);
      v=v.toNumberValue();
      ay=(int)((JNumber)v).number;
      v=FCoupncd.Coupncd(settlement1,firstInterest1,frequency,basis);
      v=v.toNumberValue();
      fj=(int)((JNumber)v).number;
      int nenner;
      int nennerr;
      if(ay==fj)
      {

        int dsc=settlement1-issue;
        int dsc1=dsc;
        v=FCoupdays.Coupdays(settlement1,firstInterest1,frequency,basis);
        nenner=((int)((JNumber)v).number);
        // Same period: the count is the days from issue to settlement over the period length. The
        // cast again avoids integer division.
        NumberOfCoupons=(double)dsc1/nenner;
        return NumberOfCoupons;
      }
      else
      {
      // Different periods: the remaining share of the issue period is added to the elapsed share
      // of the settlement period.
      v=FCoupdaysnc.Coupdaysnc(issue1,firstInterest1, frequency,basis);
      double daysnc=((JNumber)v).number;
      v=FCoupdays.Coupdays(issue1,firstInterest1,frequency,basis);
      nenner=(int)((JNumber)v).number;
      NumberOfCoupons=daysnc/(double)nenner;
      v=FCoupdaybs.Coupdaybs(settlement1,firstInterest1,frequency,basis);
      nenner=(int)((JNumber)v).number;
      v=FCoupdays.Coupdays(settlement1,firstInterest1,frequency,basis);
      nennerr=(int)((JNumber)v).number;
      NumberOfCoupons=NumberOfCoupons+(double)nenner/(double)nennerr;
      }
      // The whole periods lying strictly between the two partial ones are the difference of the
      // remaining coupon counts, minus one.
      v=FCoupnum.Coupnum(issue1,firstInterest1,frequency,basis);
      nenner=(int)((JNumber)v).number;
      v=FCoupnum.Coupnum(settlement1,firstInterest1,frequency,basis);
      nennerr=(int)((JNumber)v).number;
      nenner=nenner-nennerr;
      nenner--;

      NumberOfCoupons=NumberOfCoupons+nenner;


      return NumberOfCoupons;
  }



  /**
        * Calculates the ACCRINT function.
        */

    public Value call(Arguments arguments, CellPosition wo, boolean real,References area)
        throws Exception
    {
        int bas=0, issue=0, eis=0, si=0, frq=0;
        double rate=0.0, par=0.0;


        arguments.sizeCheck(6,7);
        // Arguments must be calculated before any getValue call, because values stay null until
        // then. Dates and frequency are truncated to int.
        arguments.calcAll(wo,real,area);
        try
        {
          issue = (int)Value.checkValue(arguments.getValue(0));
          eis    = (int)Value.checkValue(arguments.getValue(1));
          si = (int)Value.checkValue(arguments.getValue(2));
          rate = Value.checkValue(arguments.getValue(3));
          par = Value.checkValue(arguments.getValue(4));
          frq = (int)Value.checkValue(arguments.getValue(5));
        }
        catch(NumConversionException nce)
        {
          return nce.getValue();
        }

       // Each of these rules returns #NUM!: a non-positive rate or par, a frequency other than 1,
       // 2 or 4, issue on or after settlement, or issue after the first interest date.
       if((rate<=0) || (par<=0)) return ValueRegistry.getJError(JErrorType.NUM);

       // frequency must be 1, 2 or 4
       if((frq!=1) && (frq!=2) && (frq!=4)) return ValueRegistry.getJError(JErrorType.NUM);

       // date issue has to be before the settlement date
       if(issue>=si) return ValueRegistry.getJError(JErrorType.NUM);

       // date issue must not be after the first interest date
       if(issue>eis) return ValueRegistry.getJError(JErrorType.NUM);

       // When the seventh argument is omitted, basis stays 0. A given basis must lie between 0 and
       // 4.
       if(arguments.getSize()>6)
       {
        try
        {
          bas = (int)Value.checkValue(arguments.getValue(6));
        }
        catch(NumConversionException nce)
        {
          return nce.getValue();
        }

           if((bas<0) || (bas>4)) return ValueRegistry.getJError(JErrorType.NUM);
       }

       return Accrint(issue, eis, si, rate, par, frq, bas);
     }
}
