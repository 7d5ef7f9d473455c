/*
 * Forwards each key press to the validation dialog's this_keyPressed handler, which acts on Enter
 * and Escape.
 */
package garnoria.ui.dialog;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

final class DialogKeyAdapter extends KeyAdapter {
	final DialogValidateCheck dialog;
	DialogKeyAdapter(DialogValidateCheck dialog) {
		this.dialog = dialog;
	}
	
	public void keyPressed(KeyEvent e) {
		dialog.this_keyPressed(e);
	}
}
