/*
 * Dialogs implement call to take an argument array and visible to show themselves.
 */
package garnoria.ui.dialog;

public interface TDialog {

	public void call(Object[] args);
	public void visible();
	
}
