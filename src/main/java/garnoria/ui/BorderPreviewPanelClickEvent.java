/*
 * Carries one preview press: the style the last matched line ended with (NONE when switched off or
 * nothing hit) and its BORDER_ code, or -1.
 */
package garnoria.ui;

import java.awt.AWTEvent;

public class BorderPreviewPanelClickEvent extends AWTEvent {
	private byte borderStyle;
	private byte borderKind;
	public BorderPreviewPanelClickEvent(BorderPreviewPanel source,byte borderstyle,byte borderkind) {
		super(source,2000);
		this.borderStyle=borderstyle;
		this.borderKind=borderkind;
		
	}
	public byte getBorderStyle(){
		return borderStyle;
	}
	public byte getBorderKind(){
		return borderKind;
	}
}
