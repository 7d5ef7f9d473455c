/*
 * Key adapter that forwards every key press on the protect-sheet dialog to its this_keyPressed
 * handler.
 */
package garnoria.ui.dialog;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

final class DialogProtectSheetKeyAdapter extends KeyAdapter {
	DialogProtectSheet adaptee;
	DialogProtectSheetKeyAdapter(DialogProtectSheet adaptee){
		this.adaptee=adaptee;
	}
	public void keyPressed(KeyEvent e){
		adaptee.this_keyPressed(e);
	}

}
