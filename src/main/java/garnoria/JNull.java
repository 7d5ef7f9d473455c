/*
 * An empty value (valueType 5) that converts to false, an empty string, zero, or the date at
 * serial 0. Cloning returns ValueRegistry's shared null instance.
 */
package garnoria;

public class JNull extends Value{

   public JNull(){
      valueType = 5;
   }

   public String toString(){
      return "";
   }

   public Value toBooleanValue(){ return ValueRegistry.getJBoolean(false); }

   public Value toStringValue(){ return new JString(""); }

   public Value toNumberValue(){ return new JNumber(0); }

   public double toNumber(){ return 0; }

   public Value toDateValue(){ 
      try{
         // An SDateException from the serial-0 date becomes a VALUE error.
         return new JDate(0);
      }catch(Exception e){
         return ValueRegistry.getJError(JErrorType.VALUE); 
      }
   }

   public Value getClone(){
      return ValueRegistry.getJNull();
   }
}
