/*
 * Extends the Swing timer so it fires the given listener every delay milliseconds, while keeping
 * the scroll direction and a pair of mx/my values in static fields. Every instance and every
 * static getter therefore see the same values. The is* methods test the stored direction against
 * the ScrollDirection flags with a bitwise AND.
 */
package com.dormedor.table;

import java.awt.event.ActionListener;

import javax.swing.Timer;

/**
 * TIMER THAT DRIVES SCROLLING THROUGH THE GRID AND TRACKS ITS DIRECTION
 */
public class ScrollTimer extends Timer implements ScrollDirection {

	public ScrollTimer(int delay, ActionListener listener) {

		super(delay,listener);
	}

	/**
	 * Static, so a setter called on any instance changes what all instances and the static getters
	 * see.
	 */
	static private int scrollDirection;

	static private int mx;
	static private int my;

	static private int rowSpeed;
	static private int columnSpeed;

	public void setMx(int mx) {ScrollTimer.mx=mx;}
	public void setMy(int my) {ScrollTimer.my=my;}

	public static int getMx() {return mx;}
	public static int getMy() {return my;}

	public void setScrollDirection(int sd) {

		scrollDirection=sd;
	}

	public static int getScrollDirection() {

		return scrollDirection;
	}

	/**
	 * Speed setters discard their argument, and the getters always return 1.
	 */
	public void setColumnSpeed(int speed) {}
	public static int getColumnSpeed() {return 1;}

	public void setRowSpeed(int speed) {}
	public static int getRowSpeed() {return 1;}

	/**
	 * Stops the Swing timer, then zeroes the speed fields, which no getter here reads.
	 */
	public void stop() {

		super.stop();

	    rowSpeed = 0;
	    columnSpeed = 0;
	}

	/**
	 * A direction value may combine several flags; each test only checks whether its own flag's
	 * bits are set.
	 */
	public boolean isLeft() {

		if((scrollDirection&SCROLL_LEFT)!=0)
			return true;
		else
			return false;
	}

	public boolean isRight() {

		if((scrollDirection&SCROLL_RIGHT)!=0)
			return true;
		else
			return false;
	}

	public boolean isUp() {

		if((scrollDirection&SCROLL_UP)!=0)
			return true;
		else
			return false;
	}

	public boolean isDown() {

		if((scrollDirection&SCROLL_DOWN)!=0)
			return true;
		else
			return false;
	}
}
