/*
 * AWT event that carries one cell range, a byte action type and a byte mouse phase. Constructors
 * accept raw indices, a plain Range or a BoundedRange. A BoundedRange is kept as the same object,
 * and anything else becomes a new BoundedRange with the same four indices. Getters read the
 * indices back, and predicates compare the type or phase with the constants or test for whole-row
 * and whole-column spans.
 */
package com.dormedor.table.selection;

import com.dormedor.boundedranges.BoundedRange;
import com.dormedor.range.Range;

public class SelectionEvent extends java.awt.AWTEvent{

	/**
	 * These mouse phase values are stored in mouseStatus. They share numbers with the type
	 * constants below, but the two sets live in separate fields.
	 */
	public static final byte MOUSE_PRESSED = 1;
	public static final byte MOUSE_DRAGGED = 2;
	public static final byte MOUSE_RELEASED = 3;

	/**
	 * Action kinds stored in type and tested by the is...Type predicates.
	 */
	public static final byte ADD = 1;
	public static final byte CHANGE = 2;
	public static final byte APPEND = 3;
	public static final byte RESIZE = 4;
	public static final byte MOVE = 5;
	public static final byte TEXT_EDITING = 6;

    private byte type;
	private BoundedRange boundedRange;
	/**
	 * Stays MOUSE_PRESSED when a constructor is given no phase.
	 */
	private byte mouseStatus = MOUSE_PRESSED;

	public SelectionEvent(Object source,byte type,int sci,int sri,int eci,int eri){
		// AWT keeps ids up to RESERVED_ID_MAX for its own events, so the id one above it marks
		// this as an application event. Every constructor uses this same id.
		super(source,java.awt.AWTEvent.RESERVED_ID_MAX + 1);
		this.type = type;
		boundedRange = new BoundedRange(sci,sri,eci,eri);
	}

	public SelectionEvent(Object source,byte type,Range range){
		super(source,java.awt.AWTEvent.RESERVED_ID_MAX + 1);
		this.type = type;
		// A BoundedRange argument is stored as is, so later changes to it show through this event.
		// Any other Range is copied into a new BoundedRange.
		if(range instanceof BoundedRange)
			boundedRange = (BoundedRange)range;
		else
			boundedRange = new BoundedRange(range.getStartColumnIndex(),range.getStartRowIndex(),
					   range.getEndColumnIndex(),range.getEndRowIndex());
	}

	public SelectionEvent(Object source,byte type,BoundedRange boundedRange){
		super(source,java.awt.AWTEvent.RESERVED_ID_MAX + 1);
		this.type = type;
		this.boundedRange = boundedRange;
	}

	public SelectionEvent(Object source,byte type,int sci,int sri,int eci,int eri,byte mouseStatus){
		super(source,java.awt.AWTEvent.RESERVED_ID_MAX + 1);
		this.type = type;
		boundedRange = new BoundedRange(sci,sri,eci,eri);
		this.mouseStatus = mouseStatus;
	}

	public SelectionEvent(Object source,byte type,Range range,byte mouseStatus){
		super(source,java.awt.AWTEvent.RESERVED_ID_MAX + 1);
		this.type = type;
		if(range instanceof BoundedRange)
			boundedRange = (BoundedRange)range;
		else
			boundedRange = new BoundedRange(range.getStartColumnIndex(),range.getStartRowIndex(),
					   range.getEndColumnIndex(),range.getEndRowIndex());
		this.mouseStatus = mouseStatus;
	}

	public SelectionEvent(Object source,byte type,BoundedRange boundedRange,byte mouseStatus){
		super(source,java.awt.AWTEvent.RESERVED_ID_MAX + 1);
		this.type = type;
		this.boundedRange = boundedRange;
		this.mouseStatus = mouseStatus;
	}

	/**
	 * The last argument carries nothing; the event is built as (source, type, range).
	 */
	public SelectionEvent(Object source,Range range,byte type,Object unused){
		this(source,type,range);
	}

	public int getStartColumnIndex(){
		return boundedRange.getStartColumnIndex();
	}
	
	/**
	 * sci, sri, eci and eri return the same values as the four long-named getters.
	 */
	public int sci(){
		return boundedRange.getStartColumnIndex();
	}
	
	public int getStartRowIndex(){
		return boundedRange.getStartRowIndex();
	}

	public int sri(){
		return boundedRange.getStartRowIndex();
	}

	public int getEndColumnIndex(){
		return boundedRange.getEndColumnIndex();
	}

	public int eci(){
		return boundedRange.getEndColumnIndex();
	}
	
	public int getEndRowIndex(){
		return boundedRange.getEndRowIndex();
	}
	
	public int eri(){
		return boundedRange.getEndRowIndex();
	}

	/**
	 * True when the range spans columns 1 to 256, which the managers treat as whole rows.
	 */
	public boolean isContainRow(){
		if(sci() == 1 && eci() == 256) return true;
		return false;
	}

	/**
	 * True for rows 1 to 65536, the whole-column span.
	 */
	public boolean isContainColumn(){
		if(sri() == 1 && eri() == 65536) return true;
		return false;		
	}
	
	public int getType(){
		return type;
	}

	public Range getRange(){
		return boundedRange;
	}

	public void setMouseStatus(byte status){
		mouseStatus = status;
	}
    
	public byte getMouseStatus(){
		return mouseStatus;
	}

	public boolean isMousePressedStatus(){
		if(getMouseStatus() == MOUSE_PRESSED) return true;
		return false;
	}

	public boolean isMouseDraggedStatus(){
		if(getMouseStatus() == MOUSE_DRAGGED) return true;
		return false;
	}

	public boolean isMouseReleasedStatus(){
		if(getMouseStatus() == MOUSE_RELEASED) return true;
		return false;
	}
	
	public boolean isAddType(){
		if(getType() == ADD) return true;
		return false;
	}

	public boolean isAppendType(){
		if(getType() == APPEND) return true;
		return false;
	}

	public boolean isResizeType(){
		if(getType() == RESIZE) return true;
		return false;
	}

	public boolean isMoveType(){
		if(getType() == MOVE) return true;
		return false;
	}

	public boolean isChangeType(){
		if(getType() == CHANGE) return true;
		return false;
	}
}
