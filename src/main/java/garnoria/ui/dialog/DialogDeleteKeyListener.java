/*
 * Passes each key event received by a DialogDelete to that dialog's matching this_key method, so
 * all key handling stays in the dialog.
 */
package garnoria.ui.dialog;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

final class DialogDeleteKeyListener extends KeyAdapter 
{
    /**
     * The dialog whose handlers receive the forwarded events; it is set once in the constructor.
     */
    final DialogDelete owner;

    DialogDeleteKeyListener(DialogDelete dialog) 
    {
        owner = dialog;
    }

    public void keyPressed(KeyEvent e) 
    {
        owner.this_keyPressed(e);
    }

    public void keyReleased(KeyEvent e) 
    {
        owner.this_keyReleased(e);
    }

    public void keyTyped(KeyEvent e) 
    {
        owner.this_keyTyped(e);
    }
}
