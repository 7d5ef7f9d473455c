/*
 * Holds English labels for a set of dialogs as four string tables, published through
 * ListResourceBundle under the keys Titles, Controls, Etcs and Items. Titles is a flat String[],
 * so getStringArray can read it. The other three are String[][], so they must be fetched with
 * getObject and cast, because getStringArray would throw ClassCastException on them. Within each
 * table a string is found only by position: the trailing comment on each entry gives its index
 * inside its group, and groups are counted from zero in the order they appear. Having no locale
 * suffix, the class is the root bundle that getBundle falls back to when it finds no more specific
 * class for this base name.
 */
package garnoria.bundle;

import java.util.ListResourceBundle;

public class DlgBundle extends ListResourceBundle {
    /**
     * Twelve titles, indexed 0 to 11 as their trailing comments show. No field ties a title to a
     * group in controls, which has thirteen groups, so a dialog's group index cannot be assumed to
     * equal its title index. Appending a title keeps existing indices stable, while inserting or
     * removing one shifts every later index.
     */
    final static String[] titles = {
        "Break",                                            //     0
        "Chart",                                            //     1
        "FillEffects",                                      //     2
        "Gradient",                                         //     3
        "Texture",                                          //     4
        "Pattern",                                          //     5
        "Find",                                             //     6
        "Font",                                             //     7
        "Footnote And Endnote",                             //     8
        "Graph Properties",                                 //     9
        "Replace",                                          //    10
        "Wrapping",                                         //    11
    };
    
    /**
     * A single group, so every button label is read as etcs[0][n]; for example etcs[0][1] is
     * Cancel and etcs[0][3] is Build. A second group would be reached as etcs[1] and would leave
     * existing lookups untouched.
     */
    final static String[][] etcs = {
        {
            "OK",                                           //     0
            "Cancel",                                       //     1
            "Apply",                                        //     2
            "Build",                                        //     3
        },
    };
    
    /**
     * Thirteen groups of control labels, read as controls[group][index]. Here group is the
     * position of the inner array, 0 for the Setting: group through 12 for the Color1: group, and
     * index is the trailing comment; for example controls[10][1] is Replace with. Labels repeat
     * across groups, such as Preview in groups 0, 4, 5, 8 and 9 and Find what in groups 1 and 10.
     * Each copy is a separate string and must be changed on its own. Spaces inside a string, as in
     * Line: or the padded At:, are kept as written.
     */
    final static String[][] controls = {
        {
            "Setting:",                                     //     0
            "None",                                         //     1
            "Box",                                          //     2
            "All",                                          //     3
            "Grid",                                         //     4
            "Shadow",                                       //     5
            "3-D",                                          //     6
            "Style:",                                       //     7
            "Line: ",                                       //     8
            "Fill: ",                                       //     9
            "Width:",                                       //    10
            "Preview",                                      //    11
            "Apply to:",                                    //    12
        },
        {
            "Page break",                                   //     0
            "Column break",                                 //     1
            "Next page",                                    //     2
            "Continuous",                                   //     3
            "Even page",                                    //     4
            "Odd page",                                     //     5
            "Merge cells before split",                     //     6
            "Number of Columns",                            //     7
            "Number of Rows",                               //     8
            "Find what",                                    //     9
            "Match case",                                   //    10
            "Find Next",                                    //    11
            "ColumnWidth",                                  //    12
        },
        {
            "Shift cells left",                             //     0
            "Shift cells up",                               //     1
            "Delete entire row",                            //     2
            "Delete entire column",                         //     3
            "Shift cells right",                            //     4
            "Shift cells down",                             //     5
            "Insert entire row",                            //     6
            "Insert entire column",                         //     7
            "Footnote",                                     //     8
            "Endnote",                                      //     9
        },
        {
            "Width: ",                                      //     0
            "Height: ",                                     //     1
            "Fill Color: ",                                 //     2
            "Line Color:",                                  //     3
            "Style:",                                       //     4
            "Rotation:",                                    //     5
            "Size",                                         //     6
            "Fill",                                         //     7
            "Line",                                         //     8
            "Graph Style...",                               //     9
        },
        {
            "Presets",                                      //     0
            "Number of columns",                            //     1
            "Preview",                                      //     2
            "width and spacing",                            //     3
            "Col #",                                        //     4
            "Spacing",                                      //     5
            "Line between",                                 //     6
            "Equal column Width",                           //     7
            "Sample:",                                      //     8
        },
        {
            "More Color",                                   //     0
            "Font:",                                        //     1
            "Font style:",                                  //     2
            "Size:",                                        //     3
            "Underline:",                                   //     4
            "Color:",                                       //     5
            "CharacterSpacing",                             //     6
            "Effects",                                      //     7
            "Preview",                                      //     8
            "Scale :",                                      //     9
            "Spacing :",                                    //    10
        },
        {
            "Strikethrough",                                //     0
            "Double strikethrough",                         //     1
            "Superscript",                                  //     2
            "Subscript",                                    //     3
            "Shadow",                                       //     4
            "Outline",                                      //     5
            "Emboss",                                       //     6
            "Engrave",                                      //     7
            "Small caps",                                   //     8
            "All caps",                                     //     9
            "Hidden",                                       //    10
        },
        {
            "Colors",                                       //     0
        },
        {
            "Graph",                                        //     0
            "Display",                                      //     1
            "Direction",                                    //     2
            "Title",                                        //     3
            "Subtitle",                                     //     4
            "X Axis",                                       //     5
            "Y Axis",                                       //     6
            "Position:",                                    //     7
            "Alignment:",                                   //     8
            "Preview",                                      //     9
        },
        {
            "Right:",                                       //     0
            "Left:",                                        //     1
            "First Line:",                                  //     2
            "Justification:",                               //     3
            "Line spacing:",                                //     4
            "          At:",                                //     5
            "Indentation",                                  //     6
            "Preview",                                      //     7
        },
        {
            "Find what",                                    //     0
            "Replace with",                                 //     1
            "Match case",                                   //     2
            "Find Next",                                    //     3
            "Replace",                                      //     4
            "Square",                                       //     5
            "Tight",                                        //     6
            "Through",                                      //     7
            "None",                                         //     8
            "Top&bottom",                                   //     9
        },
        {
            "Colors",                                       //     0
            "Shading styles",                               //     1
            "Variants",                                     //     2
            "One color",                                    //     3
            "Two color",                                    //     4
            "Preset",                                       //     5
            "Horizontal",                                   //     6
            "Vertical",                                     //     7
            "Diagonal up",                                  //     8
            "Diagonal down",                                //     9
            "From corner",                                  //    10
            "From center",                                  //    11
        },
        {
            "Color1:",                                      //     0
            "Color2:",                                      //     1
            "Dark",                                         //     2
            "Light",                                        //     3
            "Preset colors:",                               //     4
            "Texture:",                                     //     5
            "Pattern",                                      //     6
            "Foreground:",                                  //     7
            "Background:",                                  //     8
        },
    };
    
    /**
     * Seven groups of list choices, read the same way as controls, items[group][index]. For
     * example items[2][3] is Double, while items[4][9] is a whole message rather than a short
     * label. Group 6 is empty: its length is zero and any index into it throws
     * ArrayIndexOutOfBoundsException. The 2D and 3D entries in group 3 carry surrounding spaces
     * that are part of their text.
     */
    final static String[][] items = {
        {
            "Paragraph",                                    //     0
            "Table",                                        //     1
            "Cell",                                         //     2
            "Plain",                                        //     3
            "Bold",                                         //     4
            "Italic",                                       //     5
            "Bold Italic",                                  //     6
        },
        {
            "More Color...",                                //     0
            "Fill Effects...",                              //     1
            "Normal",                                       //     2
            "Expanded",                                     //     3
            "Condensed",                                    //     4
        },
        {
            "(none)",                                       //     0
            "Single",                                       //     1
            "Words only",                                   //     2
            "Double",                                       //     3
            "Dotted",                                       //     4
            "Thick",                                        //     5
            "Dash",                                         //     6
            "Dot dash",                                     //     7
        },
        {
            "Bar",                                          //     0
            "Pie",                                          //     1
            "Group",                                        //     2
            "Stack",                                        //     3
            "Rows",                                         //     4
            "  2D ",                                        //     5
            "  3D ",                                        //     6
            "Vertical",                                     //     7
            "Horizontal",                                   //     8
        },
        {
            "Left",                                         //     0
            "Center",                                       //     1
            "Right",                                        //     2
            "Single",                                       //     3
            "1.5lines",                                     //     4
            "Double",                                       //     5
            "Multiple",                                     //     6
            "First line",                                   //     7
            "Hanging",                                      //     8
            "Indentations are wider than available width",  //     9
        },
        {
            "Top of page(Header)",                          //     0
            "Bottom of page(Footer)",                       //     1
            "Left",                                         //     2
            "Center",                                       //     3
            "Right",                                        //     4
        },
        {
        },
    };

    /**
     * Pairs each lookup key with one of the four tables, and ListResourceBundle builds its key
     * table from these pairs. The order of the pairs does not affect lookup. A repeated key would
     * keep only its last value, and a null key or value makes loading fail with
     * NullPointerException. Each key differs from its field name, for example Titles for titles,
     * and callers must use the capitalised key exactly.
     */
    final static Object[][] contents = {
        {"Titles", titles},
        {"Controls", controls},
        {"Etcs", etcs},
        {"Items", items},
    };

    /**
     * Returns the static table itself, and public access widens the protected method it overrides,
     * which Java allows. The arrays are final only as references, so their elements stay writable
     * by any code holding them.
     */
    public Object[][] getContents() {
         return contents;
    }
}
