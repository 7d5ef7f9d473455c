/*
 * Event carrying a single border style code, with a BorderStylePanel as its source.
 */
package garnoria.ui;

import java.awt.AWTEvent;

public class BorderStyleChangeEvent extends AWTEvent{
	private byte borderStyle;
	public BorderStyleChangeEvent(BorderStylePanel source,byte style) {
		super(source,2000);
		this.borderStyle=style;
		
	}
	public byte getBorderStyle(){
		return borderStyle;
	}
}
