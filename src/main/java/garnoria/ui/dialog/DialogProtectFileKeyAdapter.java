/*
 * Key adapter that forwards every key press on the file-protection dialog to its this_keyPressed
 * handler.
 */
package garnoria.ui.dialog;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

final class DialogProtectFileKeyAdapter extends KeyAdapter {
	DialogProtectFile adaptee;
	DialogProtectFileKeyAdapter(DialogProtectFile adaptee){
		this.adaptee=adaptee;
	}
	public void keyPressed(KeyEvent e){
		adaptee.this_keyPressed(e);
	}
}
