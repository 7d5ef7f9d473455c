/*
 * Key adapter that passes every key press on the unprotect-sheet dialog to its this_keyPressed
 * handler for Escape and Enter.
 */
package garnoria.ui.dialog;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

final class DialogProtectSheetEnterPasswordKeyAdapter extends KeyAdapter {
	DialogProtectSheetEnterPassword adaptee;
	DialogProtectSheetEnterPasswordKeyAdapter(DialogProtectSheetEnterPassword adaptee){
		this.adaptee=adaptee;
	}
	public void keyPressed(KeyEvent e){
		adaptee.this_keyPressed(e);
	}

}
