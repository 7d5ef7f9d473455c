/*
 * English labels for a table dialog: six keys for the title, the row and column input-cell prompts
 * and three buttons, served through getContents.
 */
package garnoria.bundle;

import java.util.ListResourceBundle;

public class DialogTableBundle_en extends ListResourceBundle {
    protected Object[][] getContents() {
        return contents;
    }

    private Object [][] contents = {
        {"Title","Table"},
        {"rowLabel","Row input cell:"},
        {"columnLabel", "Column input cell:"},
        {"okBtn", "OK"},
        {"cancelBtn", "Cancel"},
        {"helpBtn", "Help"}
    };
    
    
}
