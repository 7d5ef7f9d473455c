/*
 * English texts for a sheet tab: a context-menu table under menu and a delete confirmation under
 * deleteConfirm.
 */
package garnoria.bundle;

import java.util.ListResourceBundle;

public class SheetTabBundle_en extends ListResourceBundle
{
    protected Object[][] getContents()
    {
        return contents;
    }
    /**
     * Each row holds a caption, then either viewcode or the literal text "null" (not a null
     * reference), then one letter. This field must be declared before contents, whose initializer
     * reads it; Java rejects that forward reference otherwise.
     */
    String [][]menuString=
    	{
    		{"Ungroup Sheets", "null", "U"},
    		{"Insert...", "null", "I"},
    	    {"Delete", "null", "D"},
    	    {"Rename", "null", "R"},
    	    {"Move or Copy...", "null", "M"},
    	    {"Select All Sheets...", "null", "S"},
    	    {"View Code", "viewcode", "V"}
    	};
    /**
     * The menu key maps to a String[][], so getString("menu") throws ClassCastException; callers
     * need getObject and a cast.
     */
    private Object[][] contents =
    {
		{"menu", menuString},		
		{"deleteConfirm", "The selected sheet(s) will be permanently deleted."+"\n\n"+"• To delete the selected sheets, click OK."+"\n"+"• To cancel deletion, click Cancel."}
    };
}
