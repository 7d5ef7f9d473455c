/*
 * AWT event raised by a SICInputList, with fixed id 2000, holding a selected string; unlike the
 * other events here, setSelectValue can replace the value after construction.
 */
package com.dormedor.event;

import com.dormedor.component.SICInputList;

import java.awt.AWTEvent;

public class SICInputListChangeEvent extends AWTEvent {

	private String selectValue;
	
	public SICInputListChangeEvent(SICInputList source,String value){
		super(source,2000);

		this.selectValue=value;
	}

	public String getSelectValue() {
		return selectValue;
	}

	public void setSelectValue(String value) {
		selectValue=value;
	}
}
