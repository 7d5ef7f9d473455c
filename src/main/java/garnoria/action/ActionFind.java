/*
 * Stores the arguments of a find so that doRepeat can run FindReplaceProcess.procFind again with
 * the same search text, replace key, flags and type; redo and undo are empty.
 */
package garnoria.action;

import com.dormedor.MainResource;

import garnoria.process.FindReplaceProcess;

import org.openjoffice.util.ResourceBundle;

public class ActionFind extends Action {
	/**
	 * Shadows the inherited bundle with ActionBundle for the current locale, which supplies the
	 * find label.
	 */
	java.util.ResourceBundle bundle = ResourceBundle.getBundle("garnoria/bundle/ActionBundle", MainResource.getLocale());
	String search;
	String replaceKey;
	byte rc;
	byte locate;
	boolean [] bools;
	byte type;

	public ActionFind(String s, String rS, byte r, byte l, boolean [] b,byte t){
		search=s;
		replaceKey = rS;
		rc = r;
		locate = l;
		bools =b;
		type = t;
	}
	public void redo() {

	}
	public void undo() {

	}
	public String toString(){
		return bundle.getString("find");
	}
	public boolean isRepeatable() { return true; }
	public void doRepeat() {
		FindReplaceProcess.procFind(search, replaceKey, rc, locate, bools, type, false);
	}
}
