/*
 * Holds one source cell's text and optional format along with its row and column position.
 * MetaCells.setTableCellText uses that position to find the matching MetaTableCell, so it must lie
 * inside the table that getConvertTable builds. Only the text is copied there.
 */
package com.dormedor.datatransfer.meta;

/**
 * Meta Cell cell的实体
 */
public class MetaCell {
 
    /**
     * 行索引
     */
    private int rowIndex;
    /**
     * 列索引
     */
    private int colIndex;
    /**
     * 文本
     */
    String text;
    /**
     * 单元格格式
     */
    MetaCellFormat metaCellFormat;
    
    public MetaCell() {
    }
    /**
     * 构造方法
     * @param colIndex 列索引
     * @param rowIndex 行索引
     */
    public MetaCell(int colIndex ,int rowIndex) {
        // Arguments come column first, then row. This is the reverse of the (row, column) order
        // used when the cell is looked up in a MetaTable.
        this.colIndex = colIndex;
        this.rowIndex = rowIndex;
    }

    public void setRowIndex(int rowIndex) {
        this.rowIndex = rowIndex;
    }

    public void setColumnIndex(int colIndex) {
        this.colIndex = colIndex;
    }

    public int getRowIndex() {
        return rowIndex;
    }

    public int getColIndex() {
        return colIndex;
    }

    public void setText(String text) {
        this.text = text;
    }

    public String getText() {
        return text;
    }

    public void SetCellFormat(MetaCellFormat metaCellFormat){
        this.metaCellFormat  = metaCellFormat;
    }

    public MetaCellFormat getCellFormat(){
        return metaCellFormat;
    }
    
}
