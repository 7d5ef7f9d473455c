/*
 * Describes a span of sheets by its two end sheets, normalized by sheet index at construction.
 * checkSheetRange swaps the ends when the start has the higher index. It sets endSheet to null
 * when both ends have the same index, which isEndEmpty then reports as a single-sheet range.
 */
package garnoria;

class SheetRange {
    Sheet startSheet;
    Sheet endSheet;
        
    SheetRange(Sheet ss, Sheet es) {
        startSheet = ss;
        endSheet = es;
        checkSheetRange();
    }
    
    void checkSheetRange() {    
        int si = startSheet.getSheetIndex();
        int ei = endSheet.getSheetIndex();
        if (si == ei) {
            endSheet = null;
        } else if (si > ei) {
            Sheet swapSheet = startSheet;
            startSheet = endSheet;
            endSheet = swapSheet;
        }
    }
    
    Sheet getStartSheet() {
        return startSheet;
    }
    
    Sheet getEndSheet() {
        return endSheet;
    }
    
    /**
     * The setters assign directly and do not rerun checkSheetRange, so ordering and the null-end
     * rule are applied only at construction or by an explicit check.
     */
    void setStartSheet(Sheet sheet) {
        startSheet = sheet;
    }
    
    void setEndSheet(Sheet sheet) {
        endSheet = sheet;
    }
    
    boolean isEndEmpty() {
        if (endSheet == null) {
            return true;
        }        
        return false;
    }    
}
