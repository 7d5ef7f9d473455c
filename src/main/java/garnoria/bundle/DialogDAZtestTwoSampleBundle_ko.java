/*
 * Korean counterpart of the z-test dialog texts, chosen by ResourceBundle.getBundle for a ko
 * locale, with keys absent here falling back along the parent chain. getContents returns the same
 * table on every call, and the base class reads it once into its lookup map. What a caller
 * receives therefore depends on the key string, not on the row's position in the table.
 */
package garnoria.bundle;

import java.util.ListResourceBundle;

public class DialogDAZtestTwoSampleBundle_ko extends ListResourceBundle
{
    protected Object[][] getContents()
    {
        return contents;
    }

    /**
     * A one-element array kept apart from the Title entry, so editing one text leaves the other
     * unchanged.
     */
    String[] titleString = {"Z-\uAC80\uC815: \uD3C9\uADE0\uC5D0 \uB300\uD55C \uB450\uC9D1\uB2E8"};
    String[] statLabels = {
        "\uD3C9\uADE0", // Mean
        "\uBD84\uC0B0", // Variance
        "\uAD00\uCE21\uC218", // Observations
        "\uAC00\uC124 \uD3C9\uADE0\uCC28", // Hypothesized Mean Difference
        "z-\uD1B5\uACC4\uB7C9", // z
        "P(Z<=z)\uB2E8\uCE21 \uAC80\uC815", // P(Z<=z) one-tail
        "z\uAE30\uAC01\uCE58 \uB2E8\uCE21 \uAC80\uC815", // z Critical one-tail
        "P(Z<=z)\uC591\uCE21 \uAC80\uC815", // P(Z<=z) two-tail
        "z\uAE30\uAC01\uCE58 \uC591\uCE21 \uAC80\uC815", // z Critical two-tail
    };

    /**
     * Seventeen pairs. Each key must match the caller's string exactly, spelling and case
     * included, or the lookup misses here; once the parent chain is exhausted, getString throws
     * MissingResourceException. A null key or value makes the first lookup throw
     * NullPointerException.
     */
    private Object[][] contents =
            {
            {"Title",                 "Z-\uAC80\uC815: \uD3C9\uADE0\uC5D0 \uB300\uD55C \uB450\uC9D1\uB2E8"},
            {"panelInput",            "\uC785\uB825"},
            {"labelInputRangeForVar1", "\uBCC0\uC2181 \uC785\uB825 \uBC94\uC704:"},
            {"labelInputRangeForVar2", "\uBCC0\uC2182 \uC785\uB825 \uBC94\uC704:"},
            {"labelMeanError",         "\uAC00\uC124 \uD3C9\uADE0\uCC28"},
            {"labelDispersValueForVar1", "\uBCC0\uC218 1\uC758 \uBD84\uC0B0-\uAE30\uC9C0\uAC12:"},
            {"labelDispersValueForVar2", "\uBCC0\uC218 2\uC758 \uBD84\uC0B0-\uAE30\uC9C0\uAC12:"},
            {"chkBoxName",             "\uC774\uB984\uD45C"},
            {"labelSignificantLevel",  "\uC720\uC758 \uC218\uC900"},
            {"panelOutputOption",      "\uCD9C\uB825 \uC635\uC158"},
            {"radioBtnOuputRange",     "\uCD9C\uB825 \uBC94\uC704:"},
            {"radioNewWorkSheet",      "\uC0C8\uB85C\uC6B4 \uC6CC\uD06C\uC2DC\uD2B8:"},
            {"okBtn",                  "\uD655\uC778"},
            {"cancelBtn",              "\uCDE8\uC18C"},
            {"help",                   "\uB3C4\uC6C0\uB9D0(H)"},
            {"str",                  titleString},
            {"str1",                 statLabels},
            };
}
