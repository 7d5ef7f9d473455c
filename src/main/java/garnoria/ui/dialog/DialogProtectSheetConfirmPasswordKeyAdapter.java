/*
 * Key adapter that passes every key press on the confirm-password dialog to its this_keyPressed
 * handler for Escape and Enter.
 */
package garnoria.ui.dialog;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

final class DialogProtectSheetConfirmPasswordKeyAdapter extends KeyAdapter {
	DialogProtectSheetConfirmPassword adaptee;
	DialogProtectSheetConfirmPasswordKeyAdapter(DialogProtectSheetConfirmPassword adaptee){
		this.adaptee=adaptee;
	}
	public void keyPressed(KeyEvent e){
		adaptee.this_keyPressed(e);
	}

}
