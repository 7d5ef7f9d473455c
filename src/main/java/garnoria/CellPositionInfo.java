/*
 * Holds a cell position together with a pixel offset inside that cell and turns them into sheet
 * coordinates. getX and getY add the clamped offset to the sheet's starting coordinate for the
 * column or the row.
 */
package garnoria;

import java.awt.Point;

public class CellPositionInfo {
    private CellPosition cellPositon;
    private int distanceX;
    private int distanceY;

    public CellPositionInfo(Sheet sheet, int columnIndex, int rowIndex, int distanceX, int distanceY) {
        this.cellPositon = new CellPosition(sheet, columnIndex, rowIndex);
        this.distanceX = distanceX;
        this.distanceY = distanceY;
    }

    public int getColumnIndex() {
        return cellPositon.getColumnIndex();
    }

    public int getRowIndex() {
        return cellPositon.getRowIndex();
    }

    public int getX() {
        Sheet sheet = cellPositon.getSheet();
        int width = sheet.columns.getWidth(getColumnIndex()) - 1;
        // A negative offset is kept as it is; otherwise it is capped at the width minus one so the
        // point stays inside the column. With a width of 64, an offset of 100 gives 63 and an
        // offset of 10 gives 10.
        if (distanceX < 0) {
            width = distanceX;
        } else if (width > distanceX) {
            width = distanceX;
        }

        return sheet.getX(getColumnIndex()) + width;
    }

    public int getY() {
        Sheet sheet = cellPositon.getSheet();
        int height = sheet.rows.getHeight(getRowIndex()) - 1;
        // Same clamping as getX, applied to the row height.
        if (distanceY < 0) {
            height = distanceY;
        } else if (height > distanceY) {
            height = distanceY;
        }
        
        return sheet.getY(getRowIndex()) + height;
    }

    public Point getLocation() {
        return new Point(getX(), getY());
    }
    
    public void setColumnIndex(int index) {
        this.cellPositon.setColumnIndex(index);
    }

    public void setRowIndex(int index) {
        this.cellPositon.setRowIndex(index);
    }
    
    public int getRelativeX() {
        return distanceX;
    }

    public int getRelativeY() {
        return distanceY;
    }
}
