/*
 * Holds one cell's geometry, text, format, the sri and eri values that MetaTable shifts when rows
 * go, and the isDeleted flag that merging sets on covered cells.
 */
package com.dormedor.datatransfer.meta;

public class MetaTableCell{

    public int x;
    public int y;
    public int w;
    public int h;
    public int sri;
    public int eri;
    public boolean isDeleted=false;
    String text;
    MetaCellFormat metaCellFormat;

    public MetaTableCell(){
    }

    public void setText(String text){
        this.text = text;
    }

    public String getText(){
        return this.text;
    }

    public void SetCellFormat(MetaCellFormat metaCellFormat) {
        this.metaCellFormat = metaCellFormat;
    }

    public MetaCellFormat getCellFormat() {
        return metaCellFormat;
    }
}
