/*
 * Records a find-and-replace so it can be redone or undone, though not repeated. The constructor
 * keeps the search options, redo runs FindReplaceProcess.procFind with them again, and undo resets
 * the wrapped value that setCell supplied.
 */
package garnoria.action;

import com.dormedor.MainResource;

import garnoria.process.FindReplaceProcess;

import org.openjoffice.util.ResourceBundle;

public class ActionReplace extends Action {
	/**
	 * Loaded with the locale from MainResource and read by toString.
	 */
	java.util.ResourceBundle bundle=ResourceBundle.getBundle("garnoria/bundle/ActionBundle", MainResource.getLocale());
	String search, replaceKey;
	byte rc, locate;
	boolean[] bools;
	byte type;
	WrapValue bwValue;

	public ActionReplace(String search, String replaceKey, byte rc, byte locate,
			boolean[] bools, byte type) {
		this.search = search;
		this.replaceKey = replaceKey;
		this.rc = rc;
		this.locate = locate;
		this.bools = bools;
		this.type = type;
		wCurrent = new WrapCurrent(wb);
	}
	
	/**
	 * Must be called before undo; otherwise bwValue is still null when undo calls resetValue on
	 * it.
	 */
	public void setCell(WrapValue bwValue){
		this.bwValue=bwValue;
	}

	public void redo() {
		wCurrent.resetCurrent(wb);
		// The last argument is false here.
		FindReplaceProcess.procFind(search, replaceKey, rc, locate, bools,
				type, false);
	}
	public void undo() {
		wCurrent.resetCurrent(wb);
		bwValue.resetValue();
	}

        public String toString() {
            return bundle.getString("replace");
        }

        public boolean isRepeatable() {
            return false;
        }

        public void doRepeat() {
        }
}
