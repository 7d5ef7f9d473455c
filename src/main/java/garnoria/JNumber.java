/*
 * A numeric value (valueType 0) holding one double. Each constructor and setter that takes a
 * primitive stores it into that double. Text comes from NumberString, a date treats the double as
 * a serial, and any nonzero value is true.
 */
package garnoria;

public class JNumber extends Value{

   public double number = 0;
   
   public JNumber(){
      valueType = 0;
   }

   public JNumber(byte number){
      valueType = 0;
      this.number = number;
   }

   public JNumber(short number){
      valueType = 0;
      this.number = number;
   }

   public JNumber(int number){
      valueType = 0;
      this.number = number;
   }

   public JNumber(long number){
      valueType = 0;
      this.number = number;
   }
   
   /**
    * Widening a float keeps its binary value exactly: 0.1f is stored as 0.10000000149011612, not
    * 0.1.
    */
   public JNumber(float number){
      valueType = 0;
      this.number = number;
   }

   public JNumber(double number){
      valueType = 0;
      this.number = number;
   }

   public void setNumber(byte number){
      this.number = number;
   }

   public void setNumber(short number){
      this.number = number;
   }

   public void setNumber(int number){
      this.number = number;
   }

   public void setNumber(long number){
      this.number = number;
   }

   public void setNumber(float number){
      this.number = number;
   }

   public void setNumber(double number){
      this.number = number;
   }

   public double getNumber(){
      return number;
   }

   public Value getClone(){
      return new JNumber(this.number);
   }

   public String toString(){
      return NumberString.valueOf(number);
   }

   public Value toNumberValue(){ return this; }

   public double toNumber(){ return number; }

   public Value toStringValue(){
      Value result;
      try{
         result = new JString(toString());
      }catch(Exception ex){
         result = ValueRegistry.getJError(JErrorType.VALUE);
      }
      return result;
   }

   public Value toDateValue(){
      try{
         // Treated as a day serial, so 1.5 becomes day 1 at 12:00; a failure gives a NUM error.
         return new JDate(number);
      }catch(Exception e){
         return ValueRegistry.getJError(JErrorType.NUM);
      }
   }

   public Value toBooleanValue(){
      // NaN does not compare equal to 0.0, so it converts to true.
      if(number == 0.0){
         return ValueRegistry.getJBoolean(false);
      }
      return ValueRegistry.getJBoolean(true);
   }
}
