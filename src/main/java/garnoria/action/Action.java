/*
 * Base for undoable workbook actions, where each subclass supplies redo, undo and repeat steps.
 * The text bundle for menu labels is loaded in the constructor and reloaded by changeMenuText
 * after a locale change.
 */
package garnoria.action;

import com.dormedor.MainResource;

import garnoria.CircularReferenceException;
import garnoria.WorkBook;

import org.openjoffice.util.ResourceBundle;

public abstract class Action implements ActionInterface{
	public WrapCurrent wCurrent;
	/**
	 * Shared by every action; it must be set before any subclass constructor builds its
	 * WrapCurrent from it.
	 */
	public static WorkBook wb;
	public java.util.ResourceBundle bundle;
	public abstract void redo() throws CircularReferenceException,Exception;
	public abstract void undo() throws CircularReferenceException,Exception;
	public abstract void doRepeat() throws CircularReferenceException,Exception;
	public abstract boolean isRepeatable();

	public Action(){
		bundle = ResourceBundle.getBundle("garnoria/bundle/ActionBundle",MainResource.getLocale());
	}

	public void changeMenuText(){
		bundle = ResourceBundle.getBundle("garnoria/bundle/ActionBundle",MainResource.getLocale());
	}
}
