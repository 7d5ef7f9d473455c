/*
 * Pairs a cell with a selection; equals treats two entries as equal when their cells sit on sheets
 * with the same name, ignoring case, and at equal positions.
 */
package garnoria;

import garnoria.selection.Selection;


public class ReferencedCellList {

  public Cell cell;
  public Selection selection;

  public ReferencedCellList(Cell cell, Selection selection) {
    this.cell = cell;
    this.selection = selection;
  }

  public boolean equals(ReferencedCellList temp) {
    Sheet sheet1 = (cell).getSheet();
    Sheet sheet2 = (temp.cell).getSheet();
    if(!sheet1.getName().equalsIgnoreCase(sheet2.getName())) {
      return false;
    }
    return cell.cellPosition.equals(temp.cell.cellPosition);
  }
}
