/*
 * A row record made of its index and an invalid flag. invalid() only sets the flag; Rows.addRow
 * clears it again through the public field.
 */
package garnoria;

public class Row {
  public static final int DEFAULT_HEIGHT = 19;

  public int pos;// row pos
  public boolean isInvalid = false;

  public Row(int pos) {
    this.pos = pos;    
  }

  public int getRowIndex() {
    return pos;    
  }

  public boolean isInvalid() {
    return isInvalid;
  }
  
  public void invalid() {
    isInvalid = true;  
  }

  public Row getClone() {
  	return new Row(pos);
  }

  /**
   * Empty text returns 0. Other text goes through Integer.valueOf, so non-numeric text throws
   * NumberFormatException.
   */
  public static int getRowIndex(String row) {
    int rowIndex = 0;
    if ( row.length() == 0 ) {
      return 0;
    }

    Integer ri = Integer.valueOf(row);
    return ri.intValue();
  }

  public void setRowIndex(int rowIndex) {
    pos = rowIndex;    
  }
}
