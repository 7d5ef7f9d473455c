/*
 * English texts for dragging a selected range. The resize and move entries describe drag actions,
 * changeValue asks whether to replace the target cells, and confirm holds a short confirmation
 * word.
 */
package garnoria.bundle;

import java.util.ListResourceBundle;

public class SelectedRangeManagerBundle_en extends ListResourceBundle
{
    protected Object[][] getContents()
    {
        return contents;
    }
    private Object[][] contents =
    {
		{"resize", "Drag outside selection to extend series or fill ;drag inside to clear"},
		{"move", "Drag to move cell contents, use Alt key to switch sheets"},
		{"changeValue", "Do you want to change target cell?"},
		{"confirm", "Confirm"}
    };
}
