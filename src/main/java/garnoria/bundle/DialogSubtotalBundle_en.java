/*
 * Supplies the English strings of a subtotal dialog; ResourceBundle reads the key/value pairs from
 * getContents and answers lookups by key.
 */
package garnoria.bundle;

import java.util.ListResourceBundle;

public class DialogSubtotalBundle_en extends ListResourceBundle {

    /**
     * ListResourceBundle calls this on the first lookup and then caches the pairs, so the array is
     * read only once.
     */
    protected Object[][] getContents() {
        return contents;
    }

    String [] calcItem = {
        /*0*/ "Sum",
        /*1*/ "Counts",
        /*2*/ "Average",
        /*3*/ "Max",
        /*4*/ "Min",
        /*5*/ "Exponential",
        /*6*/ "Count Nums",
        /*7*/ "Sample Standard Deviation",
        /*8*/ "Standard Deviation",
        /*9*/ "Sample Variance",
        /*10*/ "Variance"
    };
    
    /**
     * Declared after calcItem because instance fields initialize in source order; if it were
     * placed first, the "calcItem" entry would hold null.
     */
    private Object [][] contents = {
        {"calcItem", calcItem },
        {"title", "Group Sum"}, 
        {"itemToGroup", "Grouped By(A):"},
        {"functionToUse", "Function to Use(U):"},    
        {"subtotalCalcItem", "Items for Gourp Sum(D):"},
        {"replaceNewValue","Replace with New Value(C)"},
        {"dividePage", "Page break between group(P)"},
        {"summaryBelow", "Show summary below the data(S)"},
        {"ok", "Ok"},
        {"cancel", "Cancel"},
        {"help", "Help"},
        {"removeAll", "Remove All"},
        {"total", "Total"},
        {"total2", "Total"},
        {"column", "Column "}
    };
    
    
    
    
}
