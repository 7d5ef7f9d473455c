/*
 * Provides English labels and a sample table for an auto-format dialog. Most entries are strings,
 * but the "data" key maps to a two-dimensional Value array, so callers fetch it with getObject and
 * cast rather than getString, which would throw ClassCastException.
 */
package garnoria.bundle;

import java.util.ListResourceBundle;

import garnoria.JNumber;
import garnoria.JString;
import garnoria.Value;

public class DialogAutoCellFormatBundle_en extends ListResourceBundle {
    protected Object[][] getContents() {
        return contents;
    }

    /**
     * Six rows of five cells: a header row, four region rows and a totals row. The last column
     * sums its row (East 1+2+3=6), and the Total row sums each column (Jan 1+2+2+3=8, grand total
     * 27).
     */
    Value[][] data = {
        { new JString(""), new JString("Jan"), new JString("Feb"),
          new JString("Mar"), new JString("Total")},
        { new JString("East"),new JNumber(1),new JNumber(2),new JNumber(3),new JNumber(6)},
        { new JString("West"),new JNumber(2),new JNumber(3),new JNumber(2),new JNumber(7)},
        { new JString("South"),new JNumber(2),new JNumber(4),new JNumber(2),new JNumber(8)},
        { new JString("North"),new JNumber(3),new JNumber(2),new JNumber(1),new JNumber(6)},
        { new JString("Total"),new JNumber(8),new JNumber(11),new JNumber(8),new JNumber(27)},
    };
    /**
     * Must be declared after data, because instance initializers run in textual order; placed
     * earlier, it would capture null, which ListResourceBundle rejects.
     */
    private Object[][] contents = {
    {"data", data},
    {"title", "AutoFormat"},
    {"titledBorder1", "Formats to apply"},
    {"buttonOption", "Options..."},
    {"buttonOK", "Ok"},
    {"buttonCancel", "Cancel"},
    {"checkBoxBorder", "Border"},
    {"checkBoxWidth", "Width/Height"},
    {"checkBoxNumber", "Number"},
    {"checkBoxPattern", "Patterns"},
    {"checkBoxFont", "Font"},
    {"checkBoxAlign", "Alignment"},
    {"help", "Help"},

    };
}
