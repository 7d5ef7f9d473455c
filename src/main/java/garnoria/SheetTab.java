/*
 * Presents a Sheet as a tab, keeping the tab's name, selection and color on the sheet itself
 * rather than on the tab. getClone copies the sheet under the next name the workbook gives and
 * copies its view settings. It then builds a tab with the same selection, height, hidden state,
 * position, width and color. isEmpty scans the sheet's cell map for any cell that holds a value.
 */
package garnoria;

import com.dormedor.component.DefaultTab;
import com.dormedor.component.Tab;

import java.awt.Color;
import java.util.Iterator;
import java.util.Map;

import javax.swing.UIManager;

public class SheetTab extends DefaultTab {
    private Sheet sheet;
    
    public SheetTab() {
        
    }
    
    public SheetTab(Sheet sheet) {
        this.sheet = sheet;
    }

    public void setName(String name) {
        sheet.setName(name);
    }
    
    public String getName() {
        return sheet.getName();
    }
        
    public Tab getClone(boolean isFirst) {
        String newSheetName = sheet.workbook.getNextSheetName(sheet.getName(), isFirst);        
        // The local sheet shadows the field: it is the new copy, while this.sheet is the source.
        Sheet sheet = this.sheet.getClone(newSheetName);        
        sheet.viewHeader = this.sheet.viewHeader;
        sheet.viewGrid = this.sheet.viewGrid;
        // A new Color built from the red, green and blue values; the three-argument constructor
        // makes it fully opaque.
        sheet.gridColor = new Color(this.sheet.gridColor.getRed(), this.sheet.gridColor.getGreen(), this.sheet.gridColor.getBlue());
        sheet.viewOutlineSymbol = this.sheet.viewOutlineSymbol;
        
        SheetTab tab = new SheetTab(sheet);
        tab.setSelected(isSelected());
        tab.setHeight(getHeight());
        tab.setHide(isHidden());
        tab.setX(getX());
        tab.setWidth(getWidth());
        tab.setColor(getColor());
        return tab;
    }     
    
    public boolean isEmpty() {
        Cell cell;
        Map.Entry e;
        Iterator iter = sheet.entrySet().iterator();
        while (iter.hasNext()) {
            e = (Map.Entry) iter.next();
            cell = (Cell) e.getValue();
            // Cells with a null value or a NULL value type are skipped. The first other cell makes
            // the sheet non-empty, and an empty map returns true.
            if (cell.value == null || cell.getValueType() == ValueType.NULL) {
                continue;
            } else {
                return false;
            }
        }        
        return true;
    }
    
    public Sheet getSheet() {
        return sheet;
    }
    
    public void setColor(Color color) {
        // Sets both the tab's own color and the sheet's, while getColor reads only the sheet's.
        super.setColor(color);
        sheet.setColor(color);
    }
    
    public Color getColor() {
        Color backColor = sheet.getColor();
        if (backColor == null) {
            // With no color on the sheet, the UIManager color for Button.background is returned
            // instead.
            return UIManager.getColor("Button.background");
        }
        
        return backColor;
    }

    public void setSelected(boolean isSelected) {
        sheet.setSelected(isSelected);
    }

    public boolean isSelected() {
        return sheet.isSelected();
    }         
}
