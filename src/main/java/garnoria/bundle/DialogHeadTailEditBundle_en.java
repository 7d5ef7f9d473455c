/*
 * English strings for a header and footer editor: dialog titles, button captions, names of
 * insertable fields such as page number, date and path, three section labels and a help text.
 */
package garnoria.bundle;

import java.util.ListResourceBundle;

public class DialogHeadTailEditBundle_en extends ListResourceBundle{
    /**
     * Must stay above contents because field initializers run in textual order; placed below, the
     * "help" entry would capture null instead of this array.
     */
    String[] help = {
        "Select the text and press the [Fonts] button to select the text format.",
        "Move the cursor on page number, date, time, file name or sheet name ",
        "to insert and press the corresponding button."
    };
    protected Object[][] getContents() {
        return contents;
    }

    private Object[][] contents = {
        { "titleHead", "Header" },
        { "titleTail", "Tail" },
        { "btnOK", "OK" },
        { "btnCancel", "Cancel" },
        { "page", "Page Number" },
        { "pages", "All pages" },
        { "date", "Date" },
        { "time", "Time" },
        { "path", "Path" },
        { "file", "File" },
        { "tab", "Tab" },
        { "leftSection", "Left Section(L)" },
        { "centerSection", "Center Section(C)" },
        { "rightSection", "Right Section(R)" },
        { "helpBtn", "Help" },
        { "help", help },
        { "font", "Font" }
    };
}
