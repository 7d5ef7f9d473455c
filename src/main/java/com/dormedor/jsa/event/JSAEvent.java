/*
 * AWT event that carries a handler name, the source's name copied at construction and optional
 * arguments. The two-argument constructor leaves params null, and JSAAdapter uses that to pick the
 * call form.
 */
package com.dormedor.jsa.event;

import com.dormedor.jsa.TSO;

import java.awt.AWTEvent;

public class JSAEvent extends AWTEvent {
	
	private String handle;
	private String name;
	private Object [] params;
	
	public JSAEvent(TSO source, String handle) {
		super(source,AWTEvent.RESERVED_ID_MAX);
		this.name=((TSO)this.getSource()).getName();
		this.handle = handle;
	}
	
	public JSAEvent(TSO source, String handle,Object[] param) {
		super(source,AWTEvent.RESERVED_ID_MAX);
		this.name=((TSO)this.getSource()).getName();
		this.handle = handle;
		this.params=param;
	}	

	public String getHandler() {
		return handle;
	}

	public String getName() {
		return name;
	}

	public Object[] getParams() {
		return params;
	}

}
