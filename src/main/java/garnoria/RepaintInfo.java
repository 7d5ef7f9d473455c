/*
 * Holds process-wide repaint state in static fields: one pending update tag, a paint priority, and
 * two sets of four selection indices (pred* and old*). Callers report a change through
 * setUpdateInfo, and only the first tag reported after init is kept, because later calls find
 * updateTag no longer NONE. A STOPEDITING report also raises the priority to PAINT. init clears
 * the tag and priority for the next round, and getString turns the current tag into its constant
 * name.
 */
package garnoria;

import com.dormedor.range.Range;

public class RepaintInfo{

    /**
     * Tag values stored in updateTag; nothing in this class uses the numbers 14 to 19.
     */
    public static final byte NONE = 0;
    public static final byte ALL = 1;
    public static final byte OFFIMAGE = 2;
    public static final byte STOPEDITING = 3;
    public static final byte SELECTION = 4;
    public static final byte HIDDEN_COLUMN = 5;
    public static final byte HIDDEN_ROW = 6;
    public static final byte RESIZE_COLUMN = 7;
    public static final byte RESIZE_ROW = 8;
    public static final byte PASTE = 9;
    public static final byte CUT_PASTE = 10;
    public static final byte SHAPES = 11;
    public static final byte RANGE = 12;
    public static final byte PRINT_AREA = 13;
    public static final byte TOBJECTS = 20;
    public static final byte CHART = 21; 

    /**
     * Paint priorities are a separate set from the tags, so UPDATE sharing the value 1 with ALL
     * does not clash.
     */
    public static final byte UPDATE = 1;
    public static final byte PAINT = 2;

    private static byte paintPriority = UPDATE;
    /**
     * Starts at ALL, not NONE, so setUpdateInfo cannot change the tag until init has run once.
     */
    private static byte updateTag = ALL;

    /**
     * The pred* indices are written by setPredIndexes and by the two setUpdateInfo overloads that
     * take a range; old* is written only by setOldIndexes.
     */
    public static int predSci, predSri, predEci, predEri, oldSci, oldSri, oldEci, oldEri; //predicate:現在の選択範囲

    /**
     * The tag is taken only if none is pending. The STOPEDITING check is separate, so the priority
     * rises to PAINT even when an earlier tag was kept.
     */
    public static void setUpdateInfo(byte uTag){
         if( updateTag == NONE )
        updateTag = uTag;
        if( uTag ==  RepaintInfo.STOPEDITING )
        paintPriority = PAINT;
    }

    /**
     * The four indices are overwritten on every call, even when the tag itself is not taken
     * because one is already pending.
     */
    public static void setUpdateInfo(byte uTag,int sci,int sri,int eci,int eri){
        if( updateTag == NONE )
        updateTag = uTag;
        predSci = sci;
        predSri = sri;
        predEci = eci;
        predEri = eri;
        if( uTag ==  RepaintInfo.STOPEDITING )
        paintPriority = PAINT;
    }

    /**
     * Copies the range's start and end into the pred indices. Unlike the other overloads, it
     * leaves paintPriority unchanged whatever the tag.
     */
    public static void setUpdateInfo(byte uTag,Range range){
         if( updateTag == NONE )
        updateTag = uTag;
        predSci = range.getStartColumnIndex();
        predSri = range.getStartRowIndex();
        predEci = range.getEndColumnIndex();
        predEri = range.getEndRowIndex();
    }

    /**
     * Leaves the pred and old indices as they are; only the tag and priority return to their idle
     * values.
     */
    public static void init(){
        updateTag = NONE;
        paintPriority = UPDATE;
    }

    public static void setPredIndexes(int sci,int sri,int eci,int eri){
        predSci = sci;
        predSri = sri;
        predEci = eci;
        predEri = eri;
    }
    public static void setOldIndexes(int sci,int sri,int eci,int eri){
        oldSci = sci;
        oldSri = sri;
        oldEci = eci;
        oldEri = eri;
    }

    public static byte getUpdateTag(){
        return updateTag;
    }

    public static void setPaintPriority(byte priority){
        paintPriority = priority;
    }
    public static byte getPaintPriority(){
        return paintPriority;
    }

    /**
     * Tags with no case here, such as CUT_PASTE, PRINT_AREA, TOBJECTS or CHART, come back as
     * "UNKNOWN=" plus the number, for example "UNKNOWN=10".
     */
    public static String getString(){
        switch(updateTag){
            case RepaintInfo.NONE:
            return "NONE";
            case RepaintInfo.ALL:
            return "ALL";
            case RepaintInfo.OFFIMAGE:
                return "OFFIMAGE";
            case RepaintInfo.STOPEDITING:
                return "STOPEDITING";
            case RepaintInfo.SELECTION:
                return "SELECTION";
            case RepaintInfo.HIDDEN_COLUMN:
                return "HIDDEN_COLUMN";
            case RepaintInfo.HIDDEN_ROW:
                return "HIDDEN_ROW";
            case RepaintInfo.RESIZE_COLUMN:
                return "RESIZE_COLUMN";
            case RepaintInfo.RESIZE_ROW:
                return "RESIZE_ROW";
            case RepaintInfo.PASTE:
                return "PASTE";
            case RepaintInfo.SHAPES:
                return "SHAPES";
            case RepaintInfo.RANGE:
                return "RANGE";
            default:
                return "UNKNOWN="+updateTag;
        }
    }

}
