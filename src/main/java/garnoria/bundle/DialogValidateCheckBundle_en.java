/*
 * Supplies the English texts for the data validation dialog, covering its settings, input message
 * and error message tabs, plus the warnings and errors it may show. ListResourceBundle calls
 * getContents and builds its key lookup from the pairs. Five entries hold string arrays rather
 * than single strings, so callers must fetch those as arrays.
 */
package garnoria.bundle;

import java.util.ListResourceBundle;

/**
 * 選択記録をもとに入力規則を判断する対話方塊の資源ファイル(英語)
 */
public class DialogValidateCheckBundle_en extends ListResourceBundle {

    protected Object[][] getContents() {
        return contents;
    }

    /**
     * There are eight "Allow" choices and eight comparison choices. The array fields must be
     * declared before contents, because instance fields initialize in source order and a later
     * declaration would leave null in the table.
     */
    private String[] restrictValueString = new String[] {"Any value","Whole number",
       "Decimal", "List", "Date", "Time", "Text length", "Custom"};
    private String[] restrictTypeString = new String[]   {"between","not between", "equal to",
       "not equal to", "greater than", "less than", "greater than or equal to", "less than or equal to"};
    /**
     * The three error alert styles, offered under the errorStyle label.
     */
    private String[] errorStyleString = new String[] {"Stop", "Alert", "Info"};

    /**
     * Button captions for the errorType1Msg question (three buttons) and the errorType2Msg
     * question (two buttons). Each array sits beside its message in contents.
     */
    private String[] errorType1Buttons = new String[] {"Yes","No","Cancel"};
    private String[] errorType2Buttons = new String[] {"Retry","Cancel"};

    /**
     * Keys are case-sensitive and must match the caller's lookup exactly, including the hyphen in
     * error1-1. Embedded newlines split a message into separate lines when shown.
     */
    private Object[][] contents = {

        {"restrictValueString", restrictValueString},
        {"restrictTypeString", restrictTypeString},
        {"errorStyleString",errorStyleString},

        // statement component
        {"title", "Data Validation"},
        {"cancel", "Cancel"},
        {"ok", "Ok"},
        {"help", "Help"},
        {"ignoreBlank", "Ignore Blank(B)"},
        {"showDropBox", "Show DropBox(I)"},
        {"restrictValue", "Allow(A):"},
        {"restrictType", "Data(D):"},
        {"value", "Value(V)"},
        {"minValue", "Minimum(M)"},
        {"maxValue", "Maximum(X)"},
        {"dayMinValue", "Start Date(M)"},
        {"dayMaxValue", "End Date(D)"},
        {"timeMinValue", "Start Time(M)"},
        {"timeMaxValue", "End Time(D)"},
        {"applyAll",  "Apply these changes to all other cells with same setting(P)"},

        {"displayMsg", "Show input message when cell is selected(S)"},
        {"msgTitle", "Title(T)"},
        {"labelMsg", "Input Message(I)"},
        {"explainMsg", "When cell is selected, show this input message."},

        {"displayErrorMsg", "Show error alert after invalid data is entered(S)"},
        {"labelErroMsg", "When user enters invalid data, show this error message."},
        {"errorStyle", "Style(Y)"},
        {"errorMsg", "Error Message(E)"},

        {"labelSettingInfo", "Validation Condition"},
        {"buttonDelete","clear All"},

        {"settingTab", "Setting"},
        {"explainTab", "Input Message"},
        {"errorTab", "Error Message"},
        {"list", "the Source(S)"},
        {"formula", "Formula(F)"},

        {"errorType1Msg", "The selection contains some cell without data validation setting." +
         "Do you want to extend data validation to these cell?"},
        {"errorType1Buttons", errorType1Buttons},

        {"errorType2Msg", "The selection contains multiple validation type. \nErase current settings and continue?"},
        {"errorType2Buttons", errorType2Buttons},

        {"defaultErrorMsg2", "The value you entered is not valid. \nA user has restrict values that can be entered into this cell"},
        {"defaultErrorMsg1", "The value you entered is not valid. \nA user has restrict values that can be entered into this cell. \nContinue?"},
        {"continueMsg","\n continue?"},
        {"error1", "You must enter both a maximum and minimum"},
        {"error1-1","You must enter a Value"},
        {"error2", "You cannot use a direct reference to a worksheet range in a data Validation formula\n"+
          "Change the reference to a single cell or use the reference with a worksheet function"},
        {"error3", "The List Source must be a delimited list, or a reference to single row or column."},
        {"error4", "You cannot use a logical add,logical multiply,array constant to a worksheet range in a data validation formula"},
        {"error5", "Minimum cannot be greater than maximum."}
    };
}
