package garnoria.util.jspell;

/**
 * Where a spell error was found: a cell, or a text object when columnIndex is 0 (rowIndex is then
 * the object's index in the sheet's TObjectList). Stored in SpellCheckCommonErrorInfo.spareField.
 */
public class GarnoRiaSpellErrorInfo {

    private int columnIndex;
    private int rowIndex;

    public GarnoRiaSpellErrorInfo(int columnIndex, int rowIndex) {
        this.columnIndex = columnIndex;
        this.rowIndex = rowIndex;
    }

    public int getColumnIndex() {
        return columnIndex;
    }

    public int getRowIndex() {
        return rowIndex;
    }
}
