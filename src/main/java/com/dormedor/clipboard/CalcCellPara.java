package com.dormedor.clipboard;

import java.util.Vector;

/**
 * Holds a cell position and the parameters belonging to it.
 */
public class CalcCellPara {
  public int rowIndex;
  public int columnIndex;
  public Vector paraList;
  public CalcCellPara(){
    // The list starts empty rather than null, so parameters can be added at once.
    paraList = new Vector();
  }
}
