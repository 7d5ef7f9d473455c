/*
 * Rounds doubles to fifteen decimal places and formats them as plain decimal text without exponent
 * notation. calc is the rounding step behind the constructor, doubleValue and toString; toString
 * then expands E notation through toPureString, shortens long text with trimSize and strips
 * trailing zeros. main prints sample values and then echoes numbers typed on standard input.
 */
package garnoria;

import java.io.BufferedReader;
import java.io.InputStreamReader;

public class TDouble {
   
  private double doubleValue = 0D;
  
  public TDouble(){
  }
  
  public TDouble(double dv){
    this.doubleValue = calc(dv);
  }
  
  /**
   * Whole numbers return unchanged; others are scaled by 10^15, rounded half up by adding 0.5 and
   * flooring, and scaled back. E.g. 0.1234567890123456789 scales to about 123456789012345.68,
   * floors to 123456789012346 after the 0.5, and returns about 0.123456789012346. Non-whole
   * doubles are below 2^52 in size, so the product cannot overflow.
   */
  public static double calc(double dv){    
    if(dv == Math.floor(dv)){
        return dv;
    }
    double pow = 1000000000000000.0D;
    dv = dv * pow + 0.5;
    return Math.floor(dv) / pow;
  }
  
  public  String toString(){
    return toString(doubleValue);
  }
  
  public double doubleValue(){
    return doubleValue(doubleValue);
  }
  
  private static boolean containsE(String doubleString){
    if(doubleString.indexOf('E') != -1) return true;
    return false;
  } 
  
  /**
   * The sign is set aside, the point is removed from the mantissa, and the digits are padded with
   * zeros and the point placed by the exponent. E.g. -1.23456789E-7 gives digits 123456789, six
   * leading zeros, hence -0.000000123456789.
   */
  private static String toPureString(String eString){
    boolean isMinus = false;
    boolean isExpMinus = false;
    String zeroString = "";
    if(eString.charAt(0) == '-'){
      isMinus = true;
      eString = eString.substring(1);
    }
    int ePos = eString.indexOf('E');
    String mantissaString = eString.substring(0, ePos);
    String exponentString = eString.substring(ePos + 1);
    if(exponentString.charAt(0) == '-'){
      isExpMinus = true;
      exponentString = exponentString.substring(1);
    }
    int exponent = Integer.valueOf(exponentString);
    String mantissaFirst = String.valueOf(mantissaString.charAt(0));
    String mantissaSecond = mantissaString.substring(2);
    mantissaString = mantissaFirst + mantissaSecond;

    if(!isExpMinus){
     // E.g. 1.2345678901234568E18 has 17 digits, gets 18 - 17 + 1 = 2 zeros, and with nothing
     // after digit 19 yields 1234567890123456800.
     int zn = exponent - mantissaString.length() + 1;
      for(int i=0; i < zn; i++){
        zeroString = zeroString + '0';
      }
      mantissaString = mantissaString + zeroString;
      mantissaFirst = mantissaString.substring(0, exponent + 1);
      mantissaSecond = mantissaString.substring(exponent + 1);
      if(!mantissaSecond.equals("")){
        mantissaString = mantissaFirst + '.' + mantissaSecond;
      }else{
        mantissaString = mantissaFirst;
      }  
    }else{
      for(int i=0; i< exponent - 1; i++){
        zeroString = zeroString + '0';
      }
      mantissaString = "0." + zeroString + mantissaString;
    }
    if(isMinus){
      mantissaString = '-' + mantissaString;
    }
    return trimLastZero(mantissaString);
  }
  
  /**
   * Only text with a decimal point longer than 17 characters is cut, to its first 16 characters;
   * this truncates, it does not round.
   */
  static String trimSize(final String doubleString){
    String trimed = doubleString;
    if(doubleString.indexOf('.') == -1){
      return doubleString;
    }
    if(doubleString.length() > 17){
      trimed = doubleString.substring(0, 16);
    }else{
      trimed = doubleString;
    }
    return trimed;
  }
  
  /**
   * E.g. "12.500" becomes "12.5" and "3.0" becomes "3"; text without a point, such as "1200", is
   * returned unchanged so its integer zeros survive.
   */
  private static String trimLastZero(String doubleString){
    if(doubleString.indexOf('.') == -1){
      return doubleString;
    }
    char lastChar = doubleString.charAt(doubleString.length() - 1);
    while(true){
      lastChar = doubleString.charAt(doubleString.length() - 1);
      if(lastChar == '0'){
        doubleString = doubleString.substring(0, doubleString.length() - 1);
      }else break;
    }
    if(lastChar == '.'){
      doubleString = doubleString.substring(0, doubleString.length() - 1);
    }
    return doubleString;
      
  }

  public  static String toString(double dv){
    boolean isMinus = false;
    Math.abs(dv);
    String doubleString = Double.toString(calc(dv));
    // E-form text skips the final zero strip because toPureString already applied it.
    if(containsE(doubleString)){
      doubleString = toPureString(doubleString);
      return trimSize(doubleString);
    }
    doubleString = trimSize(doubleString);
    return trimLastZero(doubleString);
  }
  
  public static double doubleValue(double dv){
    return calc(dv);
  }


  
  /**
   * Prints the value as Java writes it, then as this class rounds and writes it.
   */
  void displayDouble(double dv){
    System.out.println(dv + " -> " + toString(dv));
  }
  
  /**
   * The number of decimals shrinks as the integer part grows: 15 minus the length of its text,
   * ".0" included. E.g. 123.456 gives "123.0", five characters, so ten places.
   */
  public static double functionCalc(double dv){    
    double temp = (long)dv;
    String st = Double.toString(temp);
    double number = 15 - st.length();
    dv = dv * Math.pow(10.0D, number) + 0.5;
    return Math.floor(dv) / Math.pow(10.0D, number);
  }  
  
  /**
   * Unparsable lines are ignored; the loop ends on "quit" or end of input.
   */
  public static void main(String args[]){
    TDouble pc = new TDouble();
    double a = 1.21D;
    double b = 1.0D;
    double e = 12345.00000000001D;
    double c = - 1.23456789e-7D;
    double d = 1.2345678901234568E18D;
    pc.displayDouble(c);
    pc.displayDouble(d);
    pc.displayDouble(e - b);
    pc.displayDouble(e);  
    BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
    String input = "";
    do{
      try{
        input = in.readLine();
        d = Double.parseDouble(input);
        pc.displayDouble(d);
      }catch(Exception e1){
      }
    }while(input != null && !input.equals("quit"));
    
  }  
 
}
