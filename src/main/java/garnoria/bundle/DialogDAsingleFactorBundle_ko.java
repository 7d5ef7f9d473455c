/*
 * Korean texts for the single-factor Anova dialog and result sheet. ListResourceBundle reads this
 * fixed table on the first lookup and answers later calls from a map. Keys absent here fall back
 * through the parent chain set up by getBundle, ending in MissingResourceException if no bundle
 * has them.
 */
package garnoria.bundle;

import java.util.ListResourceBundle;

public class DialogDAsingleFactorBundle_ko extends ListResourceBundle
{
    protected Object[][] getContents()
    {
        // Returns the table itself, which the base class calls when it builds its lookup map.
        return contents;
    }

    // Summary table columns name
    String[] summaryString = {"\uC778\uC790\uC758 \uC218\uC900", "\uAD00\uCE21\uC218", "\uD569", "\uD3C9\uADE0", "\uBD84\uC0B0"};

    // Analysis table columns name
    String[] analysisString = {"\uBCC0\uB3D9\uC758 \uC6D0\uC778", "\uC81C\uACF1\uD569", "\uC790\uC720\uB3C4", "\uC81C\uACF1\uD3C9\uADE0", "F \uBE44", "P-\uAC12", "F \uAE30\uAC01\uCE58"};

    // List of applications for parts of analysis table
    String[] groupLabels = {"\uCC98\uB9AC","\uC794\uCC28","","\uACC4"};

    String[] titleString = {"\uBD84\uC0B0 \uBD84\uC11D:\uC77C\uC6D0 \uBC30\uCE58\uBC95"};

    /**
     * Twenty-one pairs, each a key followed by its value. Array values are the field objects
     * declared above, which is why those fields must precede this one.
     */
    private Object[][] contents =
            {
            {"Title",                "\uBD84\uC0B0 \uBD84\uC11D: \uC77C\uC6D0 \uBC30\uCE58\uBC95"},
            {"InputPanel",           "\uC785\uB825"},
            {"inputRange",           "\uC785\uB825 \uBC94\uC704:"},
            {"dataDirectionLabel",   "\uB370\uC774\uD130 \uBC29\uD5A5:"},
            {"colBtn",               "\uC5F4"},
            {"rowBtn",               "\uD589"},
            {"useNameCheckBox1",     "\uCCAB\uC9F8 \uD589 \uC774\uB984\uD45C \uC0AC\uC6A9"},
            {"useNameCheckBox2",     "\uCCAB\uC9F8 \uC5F4 \uC774\uB984\uD45C \uC0AC\uC6A9"},
            {"alphaLabel",           "\uC720\uC758 \uC218\uC900:"},
            {"outputPanel",          "\uCD9C\uB825 \uC635\uC158"},
            {"outputRangeRadioBtn",  "\uCD9C\uB825 \uBC94\uC704:"},
            {"wSheetRadioBtn",       "\uC0C8\uB85C\uC6B4 \uC6CC\uD06C\uC2DC\uD2B8:"},
            {"okBtn",                "\uD655\uC778"},
            {"cancelBtn",            "\uCDE8\uC18C"},
            {"help",                 "\uB3C4\uC6C0\uB9D0(H)"},
            {"summaryTable",         "\uC694\uC57D\uD45C"},
            {"analysis",             "\uBD84\uC0B0 \uBD84\uC11D"},
            {"summaryString",        summaryString},
            {"analysisString",        analysisString},
            {"str2",                 groupLabels},
            {"str3",                 titleString},
            };
}
