/*
 * English texts for the paste special dialog: a title, the paste choices, the arithmetic
 * operations, two check boxes and the buttons. ListResourceBundle builds its key table from
 * getContents on the first lookup and answers every later getString from that table.
 */
package garnoria.bundle;

import java.util.ListResourceBundle;

public class DialogPasteSpecialBundle_en extends ListResourceBundle{
    protected Object[][] getContents(){
        return contents;
    }

    /**
     * Keys are case-sensitive, so "Title" here is a different key from "title".
     */
    private Object[][] contents = {
        {"Title","Paste Special"},
        {"pasteLabel","Paste"},
        {"allRadioBtn","All"},
        {"commentsRadioBtn","Comments"},
        {"formulasRadioBtn","Formulas"},
        {"validationRadioBtn","Validation"},
        {"valuesRadioBtn","Values"},
        {"allExceptRadioBtn","All except borders"},
        {"columnWidthsRadioBtn","Column Widths"},
        {"formatsRadioBtn","Formats"},
        {"operationLabel", "Operation"},
        {"noneRadioBtn","None"},
        {"multiplyRadioBtn","Multiply"},
        {"addRadioBtn","Add"},
        {"divideRadioBtn","Divide"},
        {"subtractRadioBtn","Subtract"},
        {"skipBlanksCheckBox","Skip blanks"},
        {"transposeCheckBox","Transpose"},
        {"pasteLinksBtn","Paste Link"},
        {"okBtn","OK"},
        {"cancelBtn","Cancel"},
        {"helpBtn","Help"}
    };
}
