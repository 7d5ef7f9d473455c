/*
 * A date-time value whose number field is a serial: the integer part counts days and the fraction
 * is the elapsed part of a day. The serial is kept alongside an SDate and an STime. Four static
 * conversions map between the two forms: dateToNumber/numberToDate for days and
 * timeToNumber/numberToTime for the time of day. They depend on the shared static
 * BASE_YEAR_NUMBER, which setBaseYearNumber refreshes from SDate.BASE_YEAR. Every constructor
 * except the no-argument one calls setBaseYearNumber, and so do dateToNumber and numberToDate.
 * Each setter changes the date or time part and then rebuilds number, so the serial and its parts
 * stay in step.
 */
package garnoria;

public class JDate extends Value {
      
   /**
    * Shared by all instances and overwritten on each setBaseYearNumber call. dateToNumber
    * subtracts it from a day count that starts at year 1, and numberToDate adds it back.
    */
   public static int BASE_YEAR_NUMBER = 693595;

   public static final int WIN_BASE_YEAR_NUMBER = 693595;
   public static final int MAC_BASE_YEAR_NUMBER = 0;

   /**
    * A base year of 1900 selects WIN_BASE_YEAR_NUMBER. Any other base year selects 0, so serials
    * then count days from year 1 itself; with offset 0, 0001-01-01 gives serial 1.
    */
   public static void setBaseYearNumber() {
      if(SDate.BASE_YEAR == 1900){
         BASE_YEAR_NUMBER = WIN_BASE_YEAR_NUMBER;
      } else {
         BASE_YEAR_NUMBER = MAC_BASE_YEAR_NUMBER;
      }
   }
   

   public SDate date;
   public STime time;
   /**
    * Integer part is the day serial and the fraction is hours, minutes and seconds over 86400. For
    * example, serial 1.5 is day 1 at 12:00:00.
    */
   public double number;

   /**
    * Leaves number at 0 and does not refresh BASE_YEAR_NUMBER; date and time are the SDate and
    * STime defaults, not values derived from number.
    */
   public JDate(){
      valueType = 1;
      date = new SDate();
      time = new STime();
   } 

   public JDate(SDate date){
      valueType = 1;
      setBaseYearNumber();
      time = new STime();
      this.date = date;
      number = dateToNumber(date.getYear(), date.getMonth(), date.getDay());      
   }

   public JDate(STime time) throws SDateException{
      valueType = 1;
      setBaseYearNumber();
      // Seconds into the day over 86400; 06:00:00 gives 21600 / 86400 = 0.25. Passing this through
      // JDate(double) yields the date that serial 0 converts to.
      double number = time.getHour() * 3600 + time.getMinute() * 60 + time.getSecond();
      number = number / 86400.0;
      JDate date = new JDate(number);
      this.date = date.date;
      this.time = time;
      this.number = date.number;
   }

   public JDate(SDate date, STime time) throws SDateException{
      valueType = 1;
      setBaseYearNumber();
      // The serial is the date serial plus the time fraction; 1900-01-01 12:00 in 1900 mode gives
      // 1 + 0.5 = 1.5. The given SDate and STime objects are stored by reference, not copied.
      JDate dateFirst = new JDate(date);
      JDate dateSecond = new JDate(time);
      JDate dateResult = new JDate(dateFirst.getNumber() + dateSecond.getNumber());
      this.date = date;
      this.time = time;
      this.number = dateResult.number;
   }

   public JDate(int year, int month, int day) throws SDateException{
      valueType = 1;
      setBaseYearNumber();
      date = new SDate(year, month, day);
      time = new STime(0, 0, 0);
      number = dateToNumber(year, month, day);
   } 

   public JDate(int year, int month, int day, 
                int hour, int minute, double second) throws SDateException{
      valueType = 1;
      setBaseYearNumber();
      date = new SDate(year, month, day);
      time = new STime(hour, minute, second);     
      number = dateToNumber(year, month, day) + timeToNumber(hour, minute, second);
   } 

   public JDate(int hour, int minute, double second) throws SDateException{
      valueType = 1;
      setBaseYearNumber();
      // A time-only serial is below 1, so the date is whatever numberToDate(0) returns.
      number = timeToNumber(hour, minute, second);
      date = numberToDate((int) number);
      time = numberToTime(number - (int) number);
   } 

   public JDate(int number) throws SDateException{
      valueType = 1;
      setBaseYearNumber();
      date = numberToDate(number);
      time = new STime(0, 0, 0);
      this.number = number;
   }

   public JDate(double number) throws SDateException{
      valueType = 1;
      setBaseYearNumber();
      // The cast truncates toward zero, so -1.25 splits into day -1 and fraction -0.25.
      int dateNumber = (int) number;
      double timeNumber = number - dateNumber;
      date = numberToDate(dateNumber);
      time = numberToTime(timeNumber);
      this.number = number;
   }

   // no exception version
   public JDate(double number, boolean noException){
      valueType = 1;
      setBaseYearNumber();
      int dateNumber = (int) number;
      double timeNumber = number - dateNumber;
      try{
         date = numberToDate(dateNumber);
         time = numberToTime(timeNumber);
      }catch(Exception e){}
      this.number = number;
   }

   /**
    * Divisible by 4, except centuries not divisible by 400: 2024 and 2000 are leap years, 1900 is
    * not.
    */
   public static boolean isLeapYear(int year){
      boolean flag = false;
      if(year % 4 == 0){
         flag = true;
         if(year % 100 == 0){
            flag = false;
            if(year % 400 == 0){
               flag = true;
            }
         }
      }
      return flag;
   }

   /**
    * Counts days from 0001-01-01 under the Gregorian rule, then subtracts the base offset. In 1900
    * mode, 1900-01-01 gives 693595 + 1 - 693595 = 1. 1900-03-01 gives 60, which the shift below
    * raises to 61. Month and day are not checked, so an out-of-range day simply adds more days.
    */
   public static int dateToNumber(int year, int month, int day){
      // 通常の年の日数の設定
      int[] monthDays = {31, 28, 31, 30, 31, 30, 31, 31, 30, 31, 30, 31};
      int totalDays = 0;

      // 閏年ならば日数の設定を変える
      if (isLeapYear(year)){
         monthDays[1] = 29;
      }

      // 西暦1年からの日数の算定を始める
      year--;
      // Because year was decremented, this counts the days and leap days of all full years before
      // the given one.
      totalDays = (year * 365) + (year / 4) - (year / 100) + (year / 400);

      // それぞれのモンスの日数を追加していく
      for (int i = 0; i < month-1; i++){
         totalDays += monthDays[i];
      }

      // 最後に日を足す
      totalDays += day;

      // 基準年までの日数を引く
      setBaseYearNumber();

      totalDays -= BASE_YEAR_NUMBER;

      // 1900年基準では1900年2月29日を存在するものとして数える
      if((SDate.BASE_YEAR == 1900) && (totalDays >= 60)){
         totalDays ++;
      }

      return (totalDays);
   }

   /**
    * The inverse of dateToNumber. It adds the offset back, estimates the year by dividing by
    * 365.256 and corrects that estimate. It then finds the month from running month lengths and
    * takes the remainder as the day.
    */
   public static SDate numberToDate(int number) throws SDateException{
      int[] monthDays = {31, 28, 31, 30, 31, 30, 31, 31, 30, 31, 30, 31};
      int dayCount = 0;

      setBaseYearNumber();

      // 1900年基準では1900年2月29日の分を戻す
      if(SDate.BASE_YEAR == 1900 && (number > 60) ){
         number --;
      }
      number += BASE_YEAR_NUMBER; 

      // ********************************************************************************
      // 正確な年を割り出す。
      int year = (int) (number / 365.256); // 西暦1年からの経過年
      dayCount = year * 365 + year / 4 - year / 100 + year / 400;

      // 365.256で割るので、誤差が生じている。その補正。
      int erroryear = (int) ((dayCount - number) / 365.256);
      year -= erroryear;

      dayCount = year * 365 + year / 4 - year / 100 + year / 400;
      // まだ誤差がある
      if(number > dayCount){
         year ++; // 一年ぐらいは足してもいいよな
      }

      // 閏年ならば日数の設定を変える
      if (isLeapYear(year)){
         monthDays[1] = 29;
      }

      // 前年末までの日数を引いて、年内の日数を算出。
      dayCount = (year - 1) * 365 + (year - 1) / 4 - (year - 1) / 100 + (year - 1)  / 400;
      // Day of the year: 693596 - 693595 = 1 for 1900-01-01.
      dayCount = number - dayCount;

      // *********************************************************************************
      // 月の判断
      int month = 0;
      int tempDate = 0;
      // Stops at the first month whose running total reaches the day of the year. In a non-leap
      // year, day 60 passes January (31) and February (59) and lands in March.
      for (int i = 0; i <= 11; i++){
         tempDate += monthDays[i];
         if(tempDate >= dayCount){
            month = i+1;
            break;
         }
      }

      // *********************************************************************************
      // 日の判断
      int day = dayCount - (tempDate - monthDays[month-1]);

      // 日が0ならば、前月の末日に補正する。
      if(day == 0){
         month--;
         if(month == 0){
            month = 12;
            year--;
         }

         // 閏年ならば日数の設定を変える
         if (isLeapYear(year)){
            monthDays[1] = 29;
         }
         day = monthDays[month - 1];
      }

      // Serial 0 in 1900 mode resolves to 1899-12-31 and is replaced here by year 1900, month 1,
      // day 0; 1899-12-30 is mapped the same way.
      if( (year == 1899) && (month == 12)&& ( (day==31) || (day==30) ) ){
         year = 1900;
         month = 1;
         day = 0;
      }

      return new SDate(year, month, day);
   }

   public static double timeToNumber(int hour, int minute, double second){
       // Hour and minute are multiplied in int arithmetic before the seconds are added; 18:00:00
       // gives 64800 / 86400 = 0.75.
       double number = (hour * 3600 + minute * 60 + second) / 86400.0;
       return number;
   }

   /**
    * Scales the fraction to hours, truncates, and repeats with the remainder for minutes and
    * seconds; 0.75 gives temp 18.0, so hour 18, minute 0, second 0. A negative fraction such as
    * -0.25 gives hour -6.
    */
   public static STime numberToTime(double number) throws SDateException{
      double temp = 86400.0 * number / 3600.0;
      int hour = (int) temp;
      temp -= hour;
      temp = 3600.0 * temp / 60.0;
      int minute = (int) temp;
      temp -= minute;
      double second = temp * 60.0;
      // Rounding seconds to milliseconds removes binary-fraction noise left by the subtractions
      // and by a date serial's integer part; a 60 that results is carried by the formats.
      second *= 1000.0;
      second = Math.round(second);
      second /= 1000.0;
      return new STime(hour, minute, second);
   }

   /*-------------------------------------------------------------------------------
   **基準日が月曜なので、+1すると日曜が1月曜2となる。
   *-------------------------------------------------------------------------------*/
   public int getWeekDay(){
      int dayCount;

      // Undoes the 1900 shift and adds the offset as last set. Serial 1 in 1900 mode gives 693596
      // % 7 = 1, so the result is 2.
      dayCount = (int) number;
      if((SDate.BASE_YEAR == 1900) && (dayCount > 60)){
         dayCount --;
      }
      dayCount += BASE_YEAR_NUMBER;
      int weekDay = (dayCount % 7) + 1;

      return weekDay;
   }

    /**
    * get the name of the WeekDay.
    *
    * @return the name of the WeekDay.
    */
    public String getWeekDayName() {
        // Indexes DateDef.weekDayName with the 1-based result of getWeekDay.
        return DateDef.weekDayName[getWeekDay()];
    } // End of getWeekDayName()

    public String getWeekDayName(int length) {
        // substring throws when length exceeds the length of the name.
        return getWeekDayName().substring(0, length);
    } // End of getWeekDayName()
   
   public double getNumber() { return number; }

   public int getYear(){ return date.getYear(); }

   public int getMonth(){ return date.getMonth(); } 

   public int getDay(){ return date.getDay(); }

   public int getHour() { return time.getHour(); }

   public int getMinute() { return time.getMinute(); }

   public double getSecond() { return time.getSecond(); }

   /**
    * Each setter updates one part, then rebuilds number from all six parts, so changing the date
    * keeps the time of day.
    */
   public void setYear(int year) throws SDateException{
      date.setYear(year);
      number = dateToNumber(year, date.getMonth(), date.getDay()) 
         + timeToNumber(time.getHour(), time.getMinute(), time.getSecond());
   }

   public void setMonth(int month) throws SDateException{
      date.setMonth(month);
      number = dateToNumber(date.getYear(), month, date.getDay())
         + timeToNumber(time.getHour(), time.getMinute(), time.getSecond()); 
   }

   public void setDay(int day) throws SDateException{
      date.setDay(day);
      number = dateToNumber(date.getYear(), date.getMonth(), day)
         + timeToNumber(time.getHour(), time.getMinute(), time.getSecond()); 
   }

   public void setHour(int hour) throws SDateException{
      time.setHour(hour);
      number = dateToNumber(date.getYear(), date.getMonth(), date.getDay())
         + timeToNumber(hour, time.getMinute(), time.getSecond()); 
   }

   public void setMinute(int minute) throws SDateException{
      time.setMinute(minute);
      number = dateToNumber(date.getYear(), date.getMonth(), date.getDay())
         + timeToNumber(time.getHour(), minute, time.getSecond()); 
   }

   public void setSecond(int second) throws SDateException{
      time.setSecond(second);
      number = dateToNumber(date.getYear(), date.getMonth(), date.getDay())
         + timeToNumber(time.getHour(), time.getMinute(), second); 
   }

   public void setSecond(double second) throws SDateException{
      time.setSecond(second);
      number = dateToNumber(date.getYear(), date.getMonth(), date.getDay())
         + timeToNumber(time.getHour(), time.getMinute(), second); 
   }

   public void setDate(int year, int month, int date, int hour, int minute, int second) 
      throws SDateException{
         this.date.setYear(year);
         this.date.setMonth(month);
         this.date.setDay(date);
         // setTime already updates number; the line after it replaces the value with one rebuilt
         // from the arguments.
         setTime(hour, minute, second);
         number = dateToNumber(year, month, date) + timeToNumber(hour, minute, second);
      }

   public void setDate(int year, int month, int date) 
      throws SDateException{
         this.date.setYear(year);
         this.date.setMonth(month);
         this.date.setDay(date);
         setTime(0, 0, 0);
         number = dateToNumber(year, month, date);
      }

   public void setDate(int number) throws SDateException{
      date = numberToDate(number);
      setTime(0, 0, 0);
      this.number = number;
   }

   public void setDate(double number) throws SDateException{
      int dateNumber = (int) number;
      double timeNumber = number - dateNumber;
      date = numberToDate(dateNumber);
      time = numberToTime(timeNumber);
      this.number = number;
   }

   public void setDate(SDate date) throws SDateException{
      this.date = date;
      number = dateToNumber(this.date.getYear(), this.date.getMonth(), this.date.getDay()) 
         + timeToNumber(time.getHour(), time.getMinute(), time.getSecond());
   }

   public void setTime(int hour, int minute, int second) throws SDateException{
      time.setHour(hour);
      time.setMinute(minute);
      time.setSecond(second);
      // Keeps the existing integer day of number and replaces only the fraction; the day is not
      // recomputed from date.
      number = (int) number + timeToNumber(hour, minute, second);
   }

   public void setTime(double number) throws SDateException{
      // Only the fraction of the argument is used; 3.25 sets the time to 06:00 and keeps the
      // current day.
      double timeNumber = number - (int) number;
      time = numberToTime(timeNumber);
      this.number = (int) this.number + timeNumber;
   }

   public void setTime(STime time) throws SDateException{
      this.time = time;
      number = dateToNumber(date.getYear(), date.getMonth(), date.getDay())
         + timeToNumber(this.time.getHour(), this.time.getMinute(), this.time.getSecond()); 
   }

   /**
    * month must be 1 to 12, or the array index throws. This uses the same leap rule as isLeapYear.
    */
   public static int getLastDay(int year, int month){
      // 通常の年の日数の設定
      int[] monthDays = {31, 28, 31, 30, 31, 30, 31, 31, 30, 31, 30, 31};
      // 閏年を補正する。
      if( ((year % 4 == 0) && (year % 100 != 0)) || (year % 400 == 0) ){
         monthDays[1] = 29;
      }
      return monthDays[month - 1];
   }

   public String getMonthName() {
      return date.getMonthName();
   }

   public String getMonthName(int length){
      return date.getMonthName(length);
   }

   public String toString(){
      // Date part only, with no zero padding, for example 1900-1-1.
      return date.getYear() + "-" + date.getMonth() + "-" + date.getDay();
   }

   public Value getClone(){
      try{
         // The copy refers to the same SDate and STime objects and recomputes number from them; an
         // SDateException yields null.
         return new JDate(this.date, time);
      }catch(Exception e){
         return null;
      }
   }

   public Value toStringValue(){
      Value result;
      try{
         String string;
         // Below 1e15 the serial is written in fixed notation; at or above it, in exponent form.
         if (number < 1000000000000000.0){
            long naturalNumber = (long) number;
            double decimalNumber = Math.abs(number - naturalNumber);
            if (decimalNumber != 0.0){
               int digits = 0;
               // Shifts the fraction left one digit at a time until nothing remains, for at most
               // 14 digits. 1.5 stops after 1 digit and gives "5". 0.05 stops after 2 digits and
               // gives "5", which the padding loop turns into "05".
               for(int i=1; i<15; i++){
                  decimalNumber *= 10;
                  digits = i;
                  double tempNumber = decimalNumber-((long) (decimalNumber));
                  if (tempNumber == 0){
                     break;
                  }
               }
               String fraction = String.valueOf((long) decimalNumber);
               while (fraction.length() < digits){
                  fraction = "0" + fraction;
               }
               // A long 0 carries no sign, so the minus is added by hand: -0.5 becomes "-0.5".
               string = new StringBuffer().append((number < 0 && naturalNumber == 0) ? "-" : "").append(naturalNumber).append(".").append(fraction).toString();
            } else {
               string = String.valueOf(naturalNumber);
            }          
         } else {
            // Double.toString gives a form like "1.0E15"; a plus is inserted after the E,
            // producing "1.0E+15".
            string = String.valueOf(number);
            int index = string.indexOf( 'E' );
            string = new StringBuffer().append(string.substring(0, index+1)).append("+").append(string.substring(index+1, string.length())).toString();
         }
         result = new JString(string);
      }catch(Exception e){
         result = ValueRegistry.getJError(JErrorType.VALUE);
      }
      return result;
   }

   public Value toBooleanValue(){
      // Serial 0 converts to false and any other serial to true.
      if(number == 0){
         return ValueRegistry.getJBoolean(false);
      }
      return ValueRegistry.getJBoolean(true);
   }

   public Value toNumberValue(){
      return new JNumber(number);
   }

   public double toNumber(){
      return number;
   }

   public Value toDateValue(){
      return this;
   }

   // 年の変化に伴う月末日数の変化に注意。
   // 変化後の月に現在の日が無い場合は、その月の末日にする。
   public JDate getAddMonth(JDate date, int addMonth) {
      int month = getMonth() + addMonth;
      int year = getYear();
      
      while (month > 12) {
         month = month - 12;
         year = year + 1;
      }
      while (month < 1) {
         month = month + 12;
         year = year - 1;
      }

      // 変化した年月の日数
      int lastDay = getLastDay(year, month);
      
      // 変化後の日付は、変化した年月に、現在の日付が存在する場合は現在の日付
      int day = Math.min(lastDay, getDay());

      try {
         date = new JDate(year, month, day);
      } catch (SDateException e) {}
      return date;   
   }

   /**
    * The day is clamped like getAddMonth: 2024-02-29 plus 1 year gives getLastDay(2025, 2) = 28,
    * so 2025-02-28.
    */
   public JDate getAddYear(JDate date, int addYear) {
      // 変化した年月の日数
      int lastDay = getLastDay(getYear() + addYear, getMonth());
      
      // 変化後の日付は、変化した年月に、現在の日付が存在する場合は現在の日付
      int day = Math.min(lastDay, getDay());

      try {
         date = new JDate(getYear() + addYear, getMonth(), day); 
      } catch (SDateException e) {}

      return date;   
   }
}
