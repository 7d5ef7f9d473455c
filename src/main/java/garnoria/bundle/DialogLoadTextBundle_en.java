/*
 * Supplies English text for a three-step text import wizard, keyed by widget names such as
 * buttons, check boxes and titled borders. ListResourceBundle turns the two-column contents table
 * into key lookups, so a dialog asks for a key and gets the string shown here.
 */
package garnoria.bundle;

import java.util.ListResourceBundle;

public class DialogLoadTextBundle_en extends ListResourceBundle
{

    /**
     * Hands ListResourceBundle the table it indexes; each row is a key followed by its value, and
     * keys are matched exactly, so names such as cancleBtn or qouteLabel must stay spelled as
     * callers ask for them.
     */
    protected Object[][] getContents()
    {
        return contents;
    }

    /**
     * Four different titledBorder keys carry the same text Data preview, and setTitle1 to
     * setTitle3 give the title for each wizard step. The descriptionLabel and
     * descriptionScaleLabel rows split one sentence over three keys, so each part ends mid-phrase
     * and reads right only when shown in order. addItem1 and addItem2 hold the quote characters
     * themselves as text qualifier choices, with addItem3 as the none option, and
     * aboutSeperatedPanelLabel contains a newline character inside its value.
     */
    private Object contents[][] =
    {
        {"titledBorder2", "Original data type"},
        {"titledBorder4", "Delimiters"},
        {"titledBorder5", "Data preview"},
        {"titledBorder1", "Data preview"},
        {"titledBorder7", "Data preview"},
        {"titledBorder8", "Data preview"},
        {"titledBorder6", "Column data format"},
        {"cancleBtn", "Cancel"},
        {"backBtn", "<Back"},
        {"nextBtn", "Next>"},
        {"okBtn", "Finish"},
        {"setTitle1", "Text Import Wizard - Step 1 of 3"},
        {"formatChoiceLabel", "Choose the file type that best describes your data"},
        {"useSeperatorRadioBtn", "Delimited"},
        {"useWidthRadioBtn", "Fixed width"},
        {"btnDescriptioLabel2", "- Fields are aligned columns by spaces between each field."},
        {"btnDescritionLabel1", "- Characters such as commas or tabs separate each field."},
        {"startRowLabel", "Start import at row :"},
        {"imformationLabel1", "The Text Wizard has determined that your data is Delimited."},
        {"imformationLabel2", "If this is correct, choose Next, or choose the data type that best describes your data."},
        {"aboutSeperatedPanelLabel", "This screen lets you set the delimiters your data contains. \nyou can see how your text is affected in the preview below."},
        {"tabCheckBox", "Tab"},
        {"semiColonCheckBox", "Semicolon"},
        {"commaCheckBox", "Comma"},
        {"spaceCheckBox", "Space"},
        {"othersCheckBox", "Other:"},
        {"IgnoreSeperatorChecBox", "Treat consecutive delimiters as one"},
        {"qouteLabel", "Text qualifier:"},
        {"addItem1", "\""},
        {"addItem2", "'"},
        {"addItem3", "None"},
        {"scaleDescriptionLabel1", "This screen lets you set field width(column breaks)."},
        {"scaleDescriptionLabel2", "Lines with arrows signify a cloumn break."},
        {"scaleDescriptionLabel3", "To CREATE a break line, click at the desired position."},
        {"scaleDescriptionLabel4", "To DELETE a break line, double click on the line."},
        {"scaleDescriptionLabel5", "To MOVE a break line, click and drag it."},
        {"formatDescription", "This screen lets you set the Data Format."},
        {"descriptionLabel1", "[General] convers numeric values "},
        {"descriptionLabel2", "to number, data values to dates, "},
        {"descriptionLabel3", "and all remaining vaues to text."},
        {"commonFormatChkBox", "General"},
        {"textFormatChkBox", "Text"},
        {"dateFormatChkBox", "Date"},
        {"noFormatChkBox", "Do not import columns"},
        {"formatScaleDescription", "This screen lets you set the Data Format."},
        {"descriptionScaleLabel1", "[General] convers numeric values to number"},
        {"descriptionScaleLabel2", ", data values to dates, and all remaining"},
        {"descriptionScaleLabel3", "vaues to text."},
        {"commonScaleFormatChkBox", "General"},
        {"textScaleFormatChkBox", "Text"},
        {"dateScaleFormatChkBox", "Date"},
        {"noScaleFormatChkBox", "Do not import columns"},
        {"setTitle2", "Text Import Wizard - Step 2 of 3"},
        {"setTitle3", "Text Import Wizard - Step 3 of 3"}
    };
}
