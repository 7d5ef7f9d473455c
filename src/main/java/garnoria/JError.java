/*
 * An error value (valueType 4) that carries a byte code from JErrorType. Each to...Value
 * conversion returns the error itself, so it passes through later operations unchanged, and
 * toNumber gives 0.0. The error text and shared instances come from ValueRegistry.
 */
package garnoria;

public class JError extends Value implements JErrorType{

   /**
    * A JErrorType code; the no-argument constructor leaves it at 0 (NW).
    */
   private byte type;
      
   public JError(){
      valueType = 4;
   }

   public JError(byte type){
      valueType = 4;
      this.type = type;
   }

   public Value getClone(){
      // Returns ValueRegistry's instance for the code rather than a new object.
      return ValueRegistry.getJError(type);
   }

   public byte getType(){ return type;}

   public void setType(byte type){ this.type = type; }

   public String toString(){
      return ValueRegistry.getJErrorString(type);
   }

   public Value toStringValue(){ return this; }

   public Value toBooleanValue(){ return this; }

   public Value toDateValue(){ return this; }

   public Value toNumberValue(){ return this; }

   public double toNumber(){ return 0.0; }

   public static JError getError(String errorString){
      // Matching ignores case, so "#n/a" gives NA; any text not listed gives UNKNOWN.
      String es = errorString.toUpperCase();
      if(es.equals("#DIV/0!")){ return ValueRegistry.getJError(DIV0); }
      if(es.equals("#N/A")){ return ValueRegistry.getJError(NA); }
      if(es.equals("#NAME?")){ return ValueRegistry.getJError(NAME); }
      if(es.equals("#NULL!")){ return ValueRegistry.getJError(JErrorType.NULL); }
      if(es.equals("#NUM!")){ return ValueRegistry.getJError(NUM); }
      if(es.equals("#REF!")){ return ValueRegistry.getJError(REF); }
      if(es.equals("#VALUE!")){ return ValueRegistry.getJError(VALUE); }
      return ValueRegistry.getJError(UNKNOWN);
   }
}
