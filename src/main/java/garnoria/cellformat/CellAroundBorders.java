/*
 * Holds eight byte codes for border segments at the ends of a cell's four sides, two per side,
 * each with a getter, a setter and an is-test.
 */
package garnoria.cellformat;

public class CellAroundBorders
{
  /**
   * All eight start at 0, which the is-methods treat as absent; any other value counts as present.
   */
  public byte
    topLeft   = 0,
    topRight  = 0,
    bottomLeft   = 0,
    bottomRight  = 0,
    leftTop   = 0,
    leftBottom   = 0,
    rightTop  = 0,
    rightBottom  = 0;

  /**
   * Each is-method returns true exactly when its field is nonzero, so a negative byte also counts
   * as set.
   */
  public boolean isTopLeft()
  {
    if (topLeft != 0) {
      return true;
    }
    else {
      return false;
    }
  }

  public boolean isTopRight()
  {
    if (topRight != 0) {
      return true;
    }
    else {
      return false;
    }
  }

  public boolean isBottomLeft()
  {
    if (bottomLeft != 0) {
      return true;
    }
    else {
      return false;
    }
  }

  public boolean isBottomRight()
  {
    if (bottomRight != 0) {
      return true;
    }
    else {
      return false;
    }
  }

  public boolean isLeftTop()
  {
    if (leftTop != 0) {
      return true;
    }
    else {
      return false;
    }
  }

  public boolean isLeftBottom()
  {
    if (leftBottom != 0) {
      return true;
    }
    else {
      return false;
    }
  }

  public boolean isRightTop()
  {
    if (rightTop != 0) {
      return true;
    }
    else {
      return false;
    }
  }

  public boolean isRightBottom()
  {
    if (rightBottom != 0) {
      return true;
    }
    else {
      return false;
    }
  }

  /**
   * Setters store the byte as given; no range is enforced here, and the public fields can also be
   * written directly.
   */
  public void setTopLeft(byte Type)
  {
    topLeft = Type;
  }

  public void setTopRight(byte Type)
  {
    topRight = Type;
  }

  public void setBottomLeft(byte Type)
  {
    bottomLeft = Type;
  }

  public void setBottomRight(byte Type)
  {
    bottomRight = Type;
  }

  public void setLeftTop(byte Type)
  {
    leftTop = Type;
  }

  public void setLeftBottom(byte Type)
  {
    leftBottom = Type;
  }

  public void setRightTop(byte Type)
  {
    rightTop = Type;
  }

  public void setRightBottom(byte Type)
  {
    rightBottom = Type;
  }

  /**
   * Getters return the raw code, including 0 when nothing was set.
   */
  public byte getTopLeft()
  {
    return topLeft;
  }

  public byte getTopRight()
  {
    return topRight;
  }

  public byte getBottomLeft()
  {
    return bottomLeft;
  }

  public byte getBottomRight()
  {
    return bottomRight;
  }

  public byte getLeftTop()
  {
    return leftTop;
  }

  public byte getLeftBottom()
  {
    return leftBottom;
  }

  public byte getRightTop()
  {
    return rightTop;
  }

  public byte getRightBottom()
  {
    return rightBottom;
  }
}
