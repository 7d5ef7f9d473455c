/*
 * A number value that also carries a hasDot flag, set once at construction. Its overridden
 * setNumber and getNumber behave exactly like JNumber's.
 */
package garnoria;

public class JTempNumber extends JNumber{

   public boolean hasDot;
   public JTempNumber(double number, boolean hasDot){
      valueType = 0;
      this.number = number;
      this.hasDot = hasDot;
   }

   public void setNumber(double number){
      this.number = number;
   }

   public double getNumber(){
      return number;
   }
}
