/*
 * English sheet-tab labels keyed by action name, such as "insert" or "tabColor", returned as plain
 * strings by getString through getContents.
 */
package garnoria.bundle;

import java.util.ListResourceBundle;

/**
 * SheetTab用のローカライズされたリソースです。
 */
public class SheetTabsBundle_en extends ListResourceBundle {
    /**
     * Eleven key/value rows whose keys match the ja, ko, zh and zh_TW bundles, but unlike their
     * first six labels these carry no letter in parentheses.
     */
    private Object contents[][]={
    	{"insert",        "Insert"},    
    	{"delete",        "Delete"},
    	{"rename",        "Rename"},
    	{"moveOrCopy",    "Move Or Copy"},
    	{"selectAll",     "Select All"},
    	{"tabColor",      "Tab Color"},
    	{"noColor",       "No Color"},
    	{"hide",          "Hide"},
    	{"undoGroup",     "Ungroup Sheet"},
    	{"insertSheet",   "Insert Sheet"},
    	{"deleteSheet",   "Delete Sheet"}
    };
    
      protected Object[][] getContents(){
      	return contents;
      }
}
