/*
 * Finds the coupon date on or before settlement by starting at maturity and stepping back one
 * coupon period at a time, which is twelve, six or three months. call converts and validates the
 * arguments and passes serial day numbers to the static Couppcd, which returns a JDate or an error
 * value. Bases 0 and 4 first adjust dates on the 31st. An end-of-month flag taken from maturity
 * then snaps the final date to the last day of its month, while checkMonthLength keeps each
 * stepped date inside its intended month.
 */
package garnoria.function;

import garnoria.CellPosition;
import garnoria.JDate;
import garnoria.JError;
import garnoria.JErrorType;
import garnoria.NumConversionException;
import garnoria.References;
import garnoria.SDateException;
import garnoria.Value;
import garnoria.ValueRegistry;

public class FCouppcd extends JFunction implements Function{

  public static Value Couppcd(int settlementInt, int maturityInt, int frequencyInt, int basisInt){
    Value resultAsValue = null;
    int resultAsInt=0;
    JDate settlement, maturity;
    // Set only when basis 0 moves a day-31 maturity to the first of the next month, so the end
    // step must back up one month.
    boolean payPerPlus= false;   
    boolean payPerMin= false;    
    try {
            settlement = new JDate(settlementInt);
            maturity   = new JDate(maturityInt);
    }catch (SDateException e) {
      return ValueRegistry.getJError(JErrorType.NUM);
    }
    int mat_year  = maturity.getYear();
    int mat_month = maturity.getMonth();
    int mat_day   = maturity.getDay();   
    resultAsInt=maturityInt;
    // A maturity on 29 February, or on 28 February in a non-leap year, is the last day of its
    // month; 28 February of a leap year is not.
    if ((mat_month==2) && (mat_day==29)){
      payPerMin=true;
    } else if( (mat_month==2) && (mat_day==28)  && !JDate.isLeapYear(mat_year) ){
            payPerMin=true;
    }
    
    if (basisInt==0) {
      boolean set_payAle=false;
      boolean set_leap = JDate.isLeapYear( settlement.getYear() );
      int set_month = settlement.getMonth();
      int set_day = settlement.getDay();
      if (set_leap){
        if ((set_month==2) && (set_day==29))  {
          set_payAle = true;
        }
      }else{  
           if ((set_month==2) && (set_day==28))  {
          set_payAle = true;
        }
      } 
      if (settlement.getDay() == 31){
        // Only the comparison serial changes, so a settlement on the 31st counts as the 30th when
        // the loops test against it.
        settlementInt --;
      }else if ( (mat_day==31) && ((settlement.getDay()>=30) || set_payAle) ){
        payPerMin=true;
        mat_day--;
      }else if ( ( mat_day==31) && ((settlement.getDay()<30) || !set_payAle)){
        payPerMin=true;
        payPerPlus=true;
        mat_day=1;
        mat_month++;
        if (mat_month > 12 ){
          mat_month=1;
          mat_year++;
        } 
      }
    }else if (basisInt==4){
        if (settlement.getDay() == 31){
          settlementInt --;
        }
        if (mat_day == 31){
          payPerMin=true;
          mat_day--;
        }
      }
    
  
    try{
      resultAsValue= new JDate(mat_year, mat_month, mat_day);
      resultAsInt=JDate.dateToNumber(mat_year, mat_month, mat_day);    
    }catch(SDateException e){
      return ValueRegistry.getJError(JErrorType.NUM);
    }
    
    if ( frequencyInt ==1){
      // Stops at the first stepped date whose serial is not after settlement, so the result is the
      // latest coupon date on or before it.
      while ( settlementInt < resultAsInt ){
        mat_year--;
        resultAsInt=JDate.dateToNumber(mat_year, mat_month, mat_day);
        resultAsValue=checkMonthLength(resultAsInt, mat_month);
        if (resultAsValue instanceof JError) {
            return resultAsValue;
        }             
        resultAsInt=(int)((JDate)resultAsValue).getNumber();
       }
     }
     else if ( frequencyInt ==2){
      while ( settlementInt < resultAsInt ){
        // Adding twelve on underflow keeps the month in 1 to 12, e.g. month 3 becomes -3 and then
        // 9 of the year before.
        mat_month-=6;
        if (mat_month <= 0 ){
          mat_year--;
          mat_month+=12;
        }
        resultAsInt=JDate.dateToNumber(mat_year, mat_month, mat_day);
        resultAsValue=checkMonthLength(resultAsInt, mat_month);
        if (resultAsValue instanceof JError) {
            return resultAsValue;
        }  
        resultAsInt=(int)((JDate)resultAsValue).getNumber();
       }
     }
     else {
     // Every frequency other than 1 and 2 steps by quarters.
     while ( settlementInt < resultAsInt ) {
      mat_month-=3;
      if (mat_month <= 0 ){
        mat_year--;
        mat_month+=12;
      }
      resultAsInt=JDate.dateToNumber(mat_year, mat_month, mat_day);
      resultAsValue=checkMonthLength(resultAsInt, mat_month);
      if (resultAsValue instanceof JError) {
          return resultAsValue;
      }  
      resultAsInt=(int)((JDate)resultAsValue).getNumber();
      }
    }
    // February dates stay as the loops left them; other months move to their last day, and with
    // payPerPlus to the last day of the month before.
    if (payPerMin){
      mat_year=((JDate)resultAsValue).getYear();
      mat_month=((JDate)resultAsValue).getMonth();   
      if (mat_month != 2) {
        JDate dummy= (JDate)resultAsValue;
        int temp = JDate.getLastDay(mat_year, mat_month);
        try{
          ((JDate)resultAsValue).setDay(temp);
          if (payPerPlus){
            mat_month--;
            if (mat_month==0 ){
              mat_month=12;
              mat_year--;
            }
            ((JDate)resultAsValue).setMonth(mat_month);
            ((JDate)resultAsValue).setYear(mat_year);
            dummy= (JDate)resultAsValue;
            temp =JDate.getLastDay(mat_year,mat_month);
            ((JDate)resultAsValue).setDay(temp);
        }
      }catch (SDateException s){
          return ValueRegistry.getJError(JErrorType.NUM);
      }
    }
     }
    return(resultAsValue);
  }
  
  /**
   * Steps a serial back one day at a time until it falls in the given month, so a serial that
   * overran the month is pulled back to that month's last day; an invalid serial gives #NUM.
   */
  static Value checkMonthLength(int result, int month){
  JDate resultdate;
  Value ergebnis;
  try{
    resultdate = new JDate(result);
  } catch (SDateException e) {
    return ValueRegistry.getJError(JErrorType.NUM);          
  }
  while ( resultdate.getMonth() != month ){
      result--;
      try{
        resultdate = new JDate(result);
      } catch (SDateException e) {
        return ValueRegistry.getJError(JErrorType.NUM);          
      }
  }
  ergebnis=resultdate;
  return ergebnis;

}
  public Value call(Arguments arguments, CellPosition cellPosition, 
                    boolean asArrayFormula, References references) throws Exception {
    arguments.sizeCheck(3, 4);        
    arguments.calcAll(cellPosition, asArrayFormula, references);
    int settlementInt;
    int maturityInt;
    int frequencyInt;
    int basisInt=0;
        
    try {
      settlementInt = (int)Value.checkValue(arguments.getValue(0));
      maturityInt =(int)Value.checkValue(arguments.getValue(1));
      frequencyInt =(int)Value.checkValue(arguments.getValue(2));
    } catch (NumConversionException e) {
      return e.getValue();
    }
    
    if (arguments.getSize() > 3) {
            try {
                    basisInt =(int)Value.checkValue(arguments.getValue(3));
            } catch (NumConversionException e) {
                    return e.getValue();
            }
    }
    
    // Only frequencies 1, 2 and 4, bases 0 to 4 and a settlement before maturity get past these
    // checks.
    if ((frequencyInt != 1) && (frequencyInt != 2) && (frequencyInt != 4)){
       return ValueRegistry.getJError(JErrorType.NUM);
    }
    if ((basisInt<0) || (basisInt>4)) {
       return ValueRegistry.getJError(JErrorType.NUM);
     }
    if (settlementInt >= maturityInt ) {
       return ValueRegistry.getJError(JErrorType.NUM);
     }

        FCup.setDateFormat( cellPosition);

    return(Couppcd(settlementInt, maturityInt, frequencyInt, basisInt));
  }
}
// end of FCouppcd.java
