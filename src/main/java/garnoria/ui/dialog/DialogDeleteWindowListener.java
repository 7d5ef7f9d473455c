/*
 * Forwards each overridden window event of a DialogDelete to the dialog's matching this_window
 * method. Of these, only the closing handler does anything: it clears isOk. Focus-change and
 * state-change events keep WindowAdapter's empty defaults.
 */
package garnoria.ui.dialog;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

final class DialogDeleteWindowListener extends WindowAdapter 
{
public void windowActivated(WindowEvent e) 
{
    owner.this_windowActivated(e);
}

public void windowClosed(WindowEvent e) 
{
    owner.this_windowClosed(e);
}

public void windowClosing(WindowEvent e) 
{
    owner.this_windowClosing(e);
}

public void windowDeactivated(WindowEvent e) 
{
    owner.this_windowDeactivated(e);
}

public void windowDeiconified(WindowEvent e) 
{
    owner.this_windowDeiconified(e);
}

public void windowIconified(WindowEvent e) 
{
    owner.this_windowIconified(e);
}

public void windowOpened(WindowEvent e) 
{
    owner.this_windowOpened(e);
}

/**
 * The dialog whose handlers receive the forwarded events; it is fixed at construction.
 */
final DialogDelete owner;

DialogDeleteWindowListener(DialogDelete dialog) 
{
    owner = dialog;
}
}
