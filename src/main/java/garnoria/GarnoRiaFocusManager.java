/*
 * Steers keyboard and mouse events for the sheet and its dialogs by overriding the Swing focus
 * manager. A Tab press on the sheet goes to the work area's own key handling instead of moving
 * focus. In a dialog, Escape and Enter, and arrow keys in a chart dialog, are also delivered to
 * the dialog window itself. A mouse release in a dialog with no focus owner calls fixFocus.
 */
package garnoria;

import java.awt.AWTEvent;
import java.awt.Component;
import java.awt.Dialog;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;

import javax.swing.DefaultFocusManager;
import javax.swing.JDialog;

import garnoria.ui.dialog.DialogDefineNames;
import garnoria.ui.editor.ICE2;
import garnoria.ui.editor.IFE2;

import jchart.ui.dialog.ChartDialog;

/**
 * FocusManager is introduce to control the focus to be properly distributed.
 */
public class GarnoRiaFocusManager extends DefaultFocusManager {

	public GarnoRiaFocusManager() {
		
	}

	/**
	 * Only Tab events are handled here; for any other key the method returns without consuming or
	 * forwarding the event. Consuming a Tab event keeps the default focus traversal from running.
	 */
	public void processKeyEvent(Component focusedComponent, KeyEvent anEvent) {

		WorkView workView = GarnoRia.getGarnoRia().workView;
		WorkArea workArea = workView.view.sheetPanel.workArea;

		if(anEvent.getKeyCode() == KeyEvent.VK_TAB ||
		anEvent.getKeyChar()=='\t'
			){
			if (focusedComponent instanceof WorkArea) {
				if (anEvent.getID()!=KeyEvent.KEY_PRESSED) {
					anEvent.consume();
				}
				else {
					// Only the KEY_PRESSED event reaches keyProcess, so one Tab stroke (pressed,
					// typed, released) is acted on once.
					workArea.keyProcess(anEvent);
					anEvent.consume();
				}
			}
			else if (focusedComponent instanceof ICE2 ||
				focusedComponent instanceof IFE2) {
				if (anEvent.getID()!=KeyEvent.KEY_PRESSED) {
					anEvent.consume();
				}
			}
			else if (focusedComponent instanceof DialogDefineNames) {
				anEvent.consume();
			}
			else {
				super.processKeyEvent(focusedComponent, anEvent);
			}
		}
	}




	public boolean dispatchKeyEvent(KeyEvent e) {

			Component root = getFocusedWindow();
			Component focusOwner = getFocusOwner();
			
			if (root instanceof Dialog) {	
				
				if (e.getKeyCode() == KeyEvent.VK_ESCAPE 
					|| e.getKeyCode() == KeyEvent.VK_ENTER
					 ) {
					// When focus sits on a child component, a copy of the event is sent to the
					// dialog window so the dialog's own key handling sees Escape and Enter. The
					// super call below still dispatches the event to the focus owner.
					if (root != null && focusOwner != null && !root.equals(focusOwner) ) {
						redispatchEvent(root, e);
					}	
				}
				if( root instanceof ChartDialog &&
					   (e.getKeyCode() == KeyEvent.VK_LEFT 
						|| e.getKeyCode() == KeyEvent.VK_RIGHT
						|| e.getKeyCode() == KeyEvent.VK_UP
						|| e.getKeyCode() == KeyEvent.VK_DOWN 
					)){
						if (root != null && focusOwner != null && !root.equals(focusOwner) ) {
							redispatchEvent(root, e);
						}	
					}
			}

			return super.dispatchKeyEvent(e);
		
	}

	public boolean dispatchEvent(AWTEvent e) {
		if (getGlobalActiveWindow() instanceof JDialog &&
			e.getID()==MouseEvent.MOUSE_RELEASED &&
			getGlobalFocusOwner()==null) {
			fixFocus();
		}
		return super.dispatchEvent(e);
	}

	// currently does nothing
	public static void fixFocus() {
	}

}
