/*
 * English status texts: a ready prompt, copy/cut and drag hints, names of summary functions such
 * as "sum" and "average", and short labels such as "enter", "edit", "add" and "ext", each fetched
 * by key through getContents.
 */
package garnoria.bundle;

import java.util.ListResourceBundle;

public class StatusMessageBundle_en extends ListResourceBundle {
    /**
     * Eighteen rows whose keys the ja, ko and zh bundles share, and because keys are
     * case-sensitive, "tObject" must be asked for with that capital O.
     */
    private Object contents[][]={
		{"ready",      "Ready"},
		{"copycut",    "Selected destination and press ENTER or choose Paste"},
		{"none",       "None"},
		{"average",    "Average"},
		{"count",      "Count"},
		{"countnums",  "Count Nums"},
		{"max",        "Max"},
		{"min",        "Min"},
		{"sum",        "Sum"},
		{"enter",      "Enter"},
		{"edit",       "Edit"},
		{"add",        "ADD"},
		{"ext",        "EXT"},
		{"move",       "Click on the cell to move."},
		{"moveoption", "Drag and drop the cell. Then, the paste option will appear."},
		{"fill",       "Drag inside the selection area to fill the series or the cell, or outside to clear it."},
		{"filloption", "The Fill option will appear if you drag out of the selection area, or be cleared if you drag into the selection area."},
		{"tObject",    "Click and drag to insert an object."}
    };
    
      protected Object[][] getContents(){
      	return contents;
      }
}
