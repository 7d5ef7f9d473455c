/*
 * Supplies the English labels for spreadsheet editing actions through ListResourceBundle, which
 * calls getContents and answers key lookups from the returned pairs. A key maps either to one
 * String, read with getString, or to a String[] built in the fields above the table, read with
 * getStringArray; reading a key with the other method throws ClassCastException.
 */
package garnoria.bundle;

import java.util.ListResourceBundle;

public class ActionBundle_en extends ListResourceBundle {
    /**
     * ListResourceBundle reads this table into its own map on the first lookup; a null key or
     * value there throws NullPointerException, and a repeated key keeps the later value.
     */
    protected Object[][] getContents() {
       return contents;
    }

    /**
     * Fourteen entries kept in the same order as the cellFormat arrays of the other locales, so
     * index 11 gives "FontSize" here and the matching font-size label elsewhere.
     */
    String[] cellFormat = {
            "Font",
            "Bold",
            "Italic",
            "Underline",
            "Left Alignment",
            "Center Alignment",
            "Right Alignment",
            "Merge Cells",
            "Style",
            "Border",
            "AutoFormat",
            "FontSize",
            "CellFormat",
            "Conditional Formatting"
    };

    String[] clear = {
            "Clear All",
            "Clear Contents",
            "Clear Format",
            "Clear Comments"
    };

    /**
     * Element 0 names the command and elements 1 to 4 its variants; insert and fillDirection keep
     * the same five-entry shape.
     */
    String[] delete = {
            "Delete",
            "Shift Cells Left",
            "Shift Cells Up",
            "All Columns",
            "All Rows"
    };

    String[] fillAll = {"Fill", "in"};

    String[] fillDirection = {
             "Fill",
             "Down",
             "Up",
             "Left",
             "Right"
    };

    String[] insert = {
            "Insert",
            "Shift Cells Right",
            "Shift Cells Down",
            "All Columns",
            "All Rows"
    };

    String[] value = {"Typing", "in"};
    String[] paste = {"Paste", "Paste Special"};

    /**
     * Java rejects a field initializer that names a later field by its simple name, so the arrays
     * must stay declared above this table. The undo, redo and repeat values end in a space that
     * getString returns unchanged.
     */
    private Object[][] contents = {
        { "cellFormat", cellFormat },
        { "clear", clear },
        { "delete", delete },
        { "fillAll", fillAll},
        { "fillDirection", fillDirection },
        { "insert", insert },
        { "insertPaste", "Insert Copied Cells" },
        { "insertSpecial", "Insert Cut Cells" },
        { "name", "Define Name" },
        { "paste", paste },
        { "pasteLink",  "PasteLink"},
        { "value", value },
        { "cantUndo", "Can't Undo"},
        { "undo", "Undo " },
        { "redo", "Redo " },
        { "repeat", "Repeat "},
        { "cantRepeat", "Can't Repeat"},
        { "columnWidth", "Column Width"},
        { "rowHeight", "Row Height" },
        { "standardWidth", "Standard Width" },
        { "autoFill", "AutoFill" },
        { "show", "Show" },
        { "seriesFill", "Series" },
        { "autoSum", "AutoSum"},
        { "replace", "Replace"},
        { "find", "Find" },
        { "hideSubLevel", "Hide Detail"}
    };
}
