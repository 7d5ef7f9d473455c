package com.dormedor.datasheet;

import com.dormedor.component.TITextField;

import java.awt.Component;

import javax.swing.DefaultCellEditor;
import javax.swing.JTable;
import javax.swing.border.EmptyBorder;
import javax.swing.table.TableCellEditor;

/**
 * <p>Title: 数据表格的单元格编辑器类</p>
 */
public class DataSheetCellEditor
    extends DefaultCellEditor implements TableCellEditor {

    //文本域,作为编辑单元格时的编辑器
    TITextField textField = (TITextField) super.getComponent();

    /**
     * 构造函数
     */
    public DataSheetCellEditor() {
        //此编辑器使用文本域
        super(new TITextField());
        // textField already holds the TITextField passed to super, because field initializers run
        // after the superclass constructor.
        textField.setBorder(new EmptyBorder(1, 1, 1, 1));
        // A double click is needed to start editing, so a single click only selects the cell.
        setClickCountToStart(2);
    }

    /**
     * 获取编辑单元格组件,此处就是其父类的文本域组件
     * @param table 单元格所在的表对象
     * @param value 单元格原先的值.
     * @param isSelected 单元格是否被选中
     * @param row 单元格所在的行.
     * @param column 单元格所在的列.
     * @return 编辑用的文本域
     */
    public Component getTableCellEditorComponent(JTable table,
                                                 Object value, boolean
                                                 isSelected,
                                                 int row, int column) {
        //每次可能编辑不同的单元,每次值不同,需要每次都保存值到文本域中
        textField.setText((String) value);
        // The field is filled again on every call, because one text field is shared by all cells.
        // The value must be a String or null; anything else throws ClassCastException.
        return textField;

    }

    /**
     * 获取编辑单元格中的值
     * @return 编辑单元格中的值
     */
    public Object getCellEditorValue() {
        //返回文本域中内容

        return textField.getText();

    }

}
