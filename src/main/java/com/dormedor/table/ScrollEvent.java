package com.dormedor.table;

import java.awt.AWTEvent;

/**
 * CLASS THAT PROVIDES NOTIFICATION TO SCROLLING
 */
public class ScrollEvent extends AWTEvent implements ScrollDirection{

	/**
	 * DIRECTION IS STORED AS GIVEN, WITH NO CHECK THAT IT HOLDS ONLY ScrollDirection FLAGS.
	 */
	private int direction;
	private int horizontalPosition;
	private int verticalPosition;

	/**
	 * SCROLL EVNT
	 */
	public ScrollEvent(Object source,int direction,int horizontalPosition,int verticalPosition) {

		// EVERY SCROLL EVENT CARRIES THE SAME ID, AWTEvent.RESERVED_ID_MAX, SO TELL EVENTS APART
		// BY getDirection.
		super(source,AWTEvent.RESERVED_ID_MAX);

		this.direction=direction;
		this.horizontalPosition=horizontalPosition;
		this.verticalPosition=verticalPosition;
	}

	/**
	 * PROVIDES DIRECTION INFO
	 */
	public int getDirection() {

		return direction;
	}

	/**
	 * PROVIDES HORIZONTAL POS
	 */
	public int getHorizontalPosition() {

		return horizontalPosition;
	}

	/**
	 * PROVIDES VERTICAL POSITION
	 */
	public int getVerticalPosition() {

		return verticalPosition;
	}
}
