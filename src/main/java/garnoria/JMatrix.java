/*
 * A plain holder for four integers set at construction, two more set by setRelateDistance, and a
 * transpose flag. It does no computation, and toString returns an empty string.
 */
package garnoria;

public class JMatrix
{
   public int axisX;
   public int axisY;
   public int distanceX;
   public int distanceY;
   public int acWidth;
   public int acHeight;
   public boolean isTranspose = false;

   public JMatrix(int axisX, int axisY, int distanceX, int distanceY)
   {
      this.axisX = axisX;
      this.axisY = axisY;
      this.distanceX = distanceX;
      this.distanceY = distanceY;
   }

   public void setRelateDistance(int acWidth, int acHeight)
   {
      this.acWidth = acWidth;
      this.acHeight = acHeight;
   }

   public void setTranspose(boolean trans)
   {
      isTranspose = trans;
   }

   public String toString()
   {
      return "";
   }
}
