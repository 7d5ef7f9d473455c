package com.dormedor.datasheet;

import java.awt.AWTEvent;

/**
 * Carries only its source. Every instance uses the id AWTEvent.RESERVED_ID_MAX.
 */
public class DataSheetEvent extends AWTEvent{
    /*
     * Constructs an event for the specified
     * source object.
     */
    public DataSheetEvent(Object source){
     super(source, AWTEvent.RESERVED_ID_MAX);
    }
        
    
}
