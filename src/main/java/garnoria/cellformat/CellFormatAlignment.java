/*
 * Holds a cell's alignment settings: horizontal and vertical codes, indentation, wrap, shrink,
 * merge and rotation degree. It can compare two settings field by field, build a copy through the
 * setters, and produce a localized summary from a resource bundle for the current locale.
 */
package garnoria.cellformat;

import com.dormedor.MainResource;

import java.util.ResourceBundle;

public class CellFormatAlignment
{
  public byte horizonAlignment = 0; // 0 = general
  public byte verticalAlignment = 1; // 1 = center
  public byte indentation = 0;
  public boolean wrapText = false;
  public boolean shrinkToFit = false;
  public boolean mergedCells = false;
  public byte degree = 0;

  public void setHorizonAlignment(byte alignmant)
  {
    horizonAlignment = alignmant;
  }

  public void setVerticalAlignment(byte alignment)
  {
    verticalAlignment = alignment;
  }

  /**
   * Clamps to the range 0 to 15, so 20 is stored as 15 and -2 as 0; the public field itself can
   * still be written directly without this check.
   */
  public void setIndentation(byte indent)
  {
    if (indent > 15) {
      indent = 15;
    }
    if (indent < 0) {
      indent = 0;
    }
    indentation = indent;
  }

  public void setWrapText(boolean bool)
  {
    wrapText = bool;
  }

  public void setShrinkToFit(boolean bool)
  {
    shrinkToFit = bool;
  }

  public void setMergedCells(boolean bool)
  {
    mergedCells = bool;
  }

  public void setDegree(byte deg)
  {
    degree = deg;
  }

  public byte getHorizonAlignment()
  {
    return horizonAlignment;
  }

  public byte getVerticalAlignment()
  {
    return verticalAlignment;
  }

  public byte getIndentation()
  {
    return indentation;
  }

  public boolean getWrapText()
  {
    return wrapText;
  }

  public boolean getShrinkToFit()
  {
    return shrinkToFit;
  }

  public boolean getMergedCells()
  {
    return mergedCells;
  }

  public byte getDegree()
  {
    return degree;
  }
  /**
   * Takes a CellFormatAlignment rather than Object, so it overloads Object.equals and is not the
   * method that hash-based collections call. A null argument throws NullPointerException at the
   * first field read.
   */
  public boolean equals(CellFormatAlignment ct)
  {
    if(horizonAlignment != ct.horizonAlignment) { return false; }
    if(verticalAlignment != ct.verticalAlignment) { return false; }
    if(indentation != ct.indentation) { return false; }
    if(wrapText != ct.wrapText) { return false; }
    if(shrinkToFit != ct.shrinkToFit) { return false; }
    if(mergedCells != ct.mergedCells) { return false; }
    if(degree != ct.degree) { return false; }
    return true;
  }

  /**
   * Copies through the setters, so indentation passes the 0 to 15 clamp again.
   */
  public CellFormatAlignment getClone()
  {
    CellFormatAlignment ret = new CellFormatAlignment();
    ret.setHorizonAlignment(horizonAlignment);
    ret.setVerticalAlignment(verticalAlignment);
    ret.setIndentation(indentation);
    ret.setWrapText(wrapText);
    ret.setShrinkToFit(shrinkToFit);
    ret.setMergedCells(mergedCells);
    ret.setDegree(degree);

    return ret;
  }
  public String toString()
  {
    String hAlign="",vAlign="";
    ResourceBundle res = org.openjoffice.util.ResourceBundle.getBundle("garnoria/bundle/DialogStyleBundle", MainResource.getLocale());

    // Horizontal codes outside 0 to 6 leave hAlign empty, and vertical codes outside 0 to 3 leave
    // vAlign empty.
    switch (horizonAlignment) {
      case 0:hAlign = res.getString("general");
        break;
      case 1:hAlign = res.getString("left");
        break;
      case 2:hAlign = res.getString("center");
        break;
      case 3:hAlign = res.getString("right");
        break;
      case 4:hAlign = res.getString("fill");
        break;
      case 5:hAlign = res.getString("justify");
        break;
      case 6:hAlign = res.getString("selection");
        break;
    }
    switch (verticalAlignment) {
      case 0:vAlign = res.getString("top");
        break;
      case 1:vAlign = res.getString("center");
        break;
      case 2:vAlign = res.getString("bottom");
        break;
      case 3:vAlign = res.getString("justify");
        break;
    }
    // A positive indentation replaces the horizontal text entirely. With horizonAlignment 2 and
    // indentation 3, the result starts with the left label followed by 3 and the indentatin label
    // in parentheses, not the center label.
    if(indentation > 0){ hAlign = res.getString("left")+"("+indentation+res.getString("indentatin")+")"; }
    if(wrapText){ vAlign += res.getString("wraptext"); }
    return hAlign + ", " + vAlign;
  }
}
