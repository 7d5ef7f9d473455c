package com.dormedor.datasheet;

import javax.swing.table.DefaultTableCellRenderer;

/**
 * <p>Title: 数据表格的单元格显示器类</p>
 * Shows the text of a cell, and nothing for an empty (null) cell.
 */
public class DataSheetCellRenderer
    extends DefaultTableCellRenderer {

    /**
     * 构造函数
     */
    public DataSheetCellRenderer() {
        super();
    }

    /**
     * 设置单元格显示的值
     * @param value 单元格中的值
     */
    protected void setValue(Object value) {
        setText(value == null ? "" : value.toString());
    }
}
