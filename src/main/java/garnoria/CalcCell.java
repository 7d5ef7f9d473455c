/*
 * Pairs a Reference key with a cell and a clone of that cell taken when constructed.
 */
package garnoria;

public class CalcCell {
	private Reference key;
	private Cell	  cell;
	private Cell	  backupCell;
	
	public CalcCell(Reference key, Cell cell) {
		this.key  = key;
		this.cell = cell;
		backupCell 					 = cell.getClone();
		// The clone has its references cleared, and setCalcCell later replaces only the live cell,
		// not this backup.
		backupCell.references.removeAll();
	}
	
	public void setCalcCell(Cell cell) {this.cell = cell;}
  public Cell getCell() 						 { return cell; }
  public Cell getBackupCell()        { return backupCell; }
	public Reference getReference()    { return key; }
	public String toString() {return "";}	
}
