/*
 * Passes key presses on a DialogFind to its this_keyPressed. Release and typed events keep
 * KeyAdapter's empty defaults.
 */
package garnoria.ui.dialog;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

final class DialogFindKeyListener extends KeyAdapter {
    final DialogFind owner;

    DialogFindKeyListener(DialogFind dialog) {
        owner = dialog;
    }

    public void keyPressed(KeyEvent e) {
        owner.this_keyPressed(e);
    }

}
