/*
 * Maps column indexes to cell formats; storing another format for a column replaces the earlier
 * one.
 */
package garnoria;

import java.util.HashMap;

import garnoria.cellformat.CellFormat;

public class ColumnCellFormatList extends HashMap {

  public ColumnCellFormatList(){
    super();
  }

  public int addColumnCellFormat(int columnIndex, CellFormat cellFormat){

    put(new Integer(columnIndex), cellFormat);
    return size() - 1;
  }
}
