/*
 * An AWT event telling SheetChangeListener implementations that sheet tabs changed, with state
 * holding one of the five SHEET_* codes. Every instance takes its id from the shared ID field.
 */
package garnoria;

import java.awt.AWTEvent;

public class SheetTabEvent extends AWTEvent {
    public static final byte SHEET_INDEX_CHANGED = 0;    
    public static final byte SHEET_TITLE_CHANGED = 1;
    public static final byte SHEET_ADDED = 2;
    public static final byte SHEET_REMOVED = 3;
    public static final byte SHEET_REARRANGED = 4;                
    public byte state;
    
    /**
     * Static and not final, so reassigning it changes the id of every event created afterwards.
     */
    public static int ID = 1999;    
    
    public SheetTabEvent(Object source, byte state) {
        super(source, ID);
        this.state = state;        
    }
    
    public byte getState() {
        return state;
    }
}
