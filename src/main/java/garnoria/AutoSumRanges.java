/*
 * Keeps AutoSumRange positions in an untyped Vector in insertion order and renders them as a
 * comma-separated list of single-cell range texts.
 */
package garnoria;

import java.util.Vector;

import garnoria.selection.SelectedRange;

/**
 * AutoSumRange의 Vector
 */
public class AutoSumRanges {
  Vector autoSumList;
  
  // constructor
  public AutoSumRanges() {
    autoSumList = new Vector();
  }
  
  // /////////////////////////////////////////////////
  // public methods
  // /////////////////////////////////////////////////
  public void addAutoSum(AutoSumRange autoSumRange) {
    autoSumList.addElement(autoSumRange);
  }

  public int getSize() {
    return autoSumList.size();
  }
  
  public String toString() {
    String string = "";
    // One SelectedRange bound to the current sheet is reused and reset to each stored cell, so the
    // initial 1,1,1,1 range is never printed.
    SelectedRange sr = new SelectedRange(GarnoRia.getCurrentSheet(), 1, 1, 1, 1);
    for (int i = 0; i < getSize(); i++) {
      int ci = ((AutoSumRange)(autoSumList.elementAt(i))).getColumnIndex();
      int ri = ((AutoSumRange)(autoSumList.elementAt(i))).getRowIndex();
      sr.setRange(ci, ri, ci, ri);
      // The comma goes before every entry but the first, so three entries give "a,b,c"; an empty
      // list returns "".
      if (i > 0)
        string = string + "," + sr.toString();
      else
        string += sr.toString();
    }
    return string; 
  }
}
