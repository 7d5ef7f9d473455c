/*
 * Keeps autocorrect entries, each pairing a defected string with a correct string, in two stores
 * updated together: a Vector in insertion order for index access and a Hashtable keyed by defected
 * string for direct lookup. The add and remove methods change both stores and reset
 * lastAutoCorrectIndex to the last Vector position. The no-argument constructor seeds entries from
 * the AutoCorrectStrings arrays, paired by index, while the int constructor starts empty. Three
 * separate Vectors record added, deleted and modified entries, and the main add and remove methods
 * never touch them.
 */
package com.dormedor.autocorrect;

import java.util.Hashtable;
import java.util.Vector;

public class AutoCorrects {
	public Vector				autoCorrectList	= new Vector();

	public Hashtable			autoCorrectHashtable = new Hashtable();

	/**
	 * Holds size minus one, so -1 means empty; the defected-string scan stops at this index
	 * inclusive.
	 */
	int lastAutoCorrectIndex					= -1;

	boolean isReplace							= false;
	
	boolean isCaptalizeFirstLetter				= false;
	
	boolean isCorrectTwoInitialCapitals			= false;
	
	public Vector				deleteAutoCorrectsList	= new Vector();

	public Vector				modifyAutoCorrectsList = new Vector();

	public Vector				addAutoCorrectsList = new Vector();
	
	public AutoCorrects() {
		makeDefaultAutoCorrect();
	}
	
	public AutoCorrects(int i) {}

	public void makeDefaultAutoCorrect() {
		new AutoCorrectStrings();
		String [] defectedString = AutoCorrectStrings.defectedStrings;
		String [] correctString = AutoCorrectStrings.correctStrings;
		
		for (int i = 0; i < defectedString.length; i++) {
			AutoCorrect autoCorrect = new AutoCorrect(defectedString[i], correctString[i]);
			addAutoCorrect(autoCorrect);
		}
	}

	public void addAutoCorrect(AutoCorrect autoCorrect) {
		autoCorrectList.addElement(autoCorrect);
		this.lastAutoCorrectIndex = autoCorrectList.size() - 1;

		// A repeated defected string replaces the Hashtable mapping, but the Vector keeps both
		// entries, so the list can hold duplicates while lookups return the latest correct string.
		autoCorrectHashtable.put(autoCorrect.getDefectedString(), autoCorrect.getCorrectString());
	}

	public void removeAutoCorrect(AutoCorrect act) {
		autoCorrectList.removeElement(act);
		this.lastAutoCorrectIndex = autoCorrectList.size() - 1;

		autoCorrectHashtable.remove(act.getDefectedString());
	}

	public void removeAutoCorrect(int i) {
		// Fetched before removal so its defected string is still known for the Hashtable removal.
		AutoCorrect act = getAutoCorrectByIndex(i);
		autoCorrectList.removeElementAt(i);
		this.lastAutoCorrectIndex = autoCorrectList.size() - 1;

		autoCorrectHashtable.remove(act.getDefectedString());
	}
	
	public void	removeAllAutoCorrect() {
		autoCorrectList.removeAllElements();
		autoCorrectHashtable.clear();
		lastAutoCorrectIndex = -1;
	}

	/**
	 * Adds an entry only if the defected string is not registered yet.
	 */
	public void addAutoCorrectByDefectedStringNCorrectString(
		String defectedString,
		String correctString) {
		// Checks the Hashtable, so an existing mapping for the key is left unchanged and no
		// duplicate enters the Vector.
		Object o = autoCorrectHashtable.get(defectedString);
		if (o == null) {
			AutoCorrect autoCorrect = new AutoCorrect(defectedString, correctString);
			addAutoCorrect(autoCorrect);
		}
	}
	
	public AutoCorrect getAutoCorrectByDefectedString(String defectedString) {
		int index = getAutoCorrectIndexByDefectedString(defectedString);
		return getAutoCorrectByIndex(index);
	}

	public int getAutoCorrectIndexByDefectedString(String defectedString) {
		// Linear scan returning the first match; if "teh" sits at positions 0 and 3, this returns
		// 0.
		for (int i = 0; i <= lastAutoCorrectIndex; i++) {
			AutoCorrect act = getAutoCorrectByIndex(i);
			if (act != null && act.getDefectedString().equals(defectedString)) {
				return i;
			}
		}
		return -1;
	}

	public void removeAutoCorrect(String defectedString) {
		// Removes only the first Vector match, but the Hashtable key goes away even if a later
		// duplicate stays in the Vector.
		AutoCorrect act = getAutoCorrectByDefectedString(defectedString);
		if (act != null)
			removeAutoCorrect(act);
	}

	public AutoCorrect getAutoCorrectByIndex(int i) {
		try {
			// Vector.elementAt throws ArrayIndexOutOfBoundsException, a subclass of the caught
			// type, for negative or too-large indexes, so a failed lookup index of -1 yields null.
			return (AutoCorrect)autoCorrectList.elementAt(i);
		} catch (IndexOutOfBoundsException e) {
			return null;
		}
	}

	public int getAutoCorrectIndexByAutoCorrect(AutoCorrect act) {
		return autoCorrectList.indexOf(act);
	}

	public String getCorrectStringByDefectedString(String defectedString) {
		return (String)autoCorrectHashtable.get(defectedString);
	}
	
	public void setReplace(boolean isReplace) {
		this.isReplace = isReplace;
	}
	
	public boolean isReplace() {
		return isReplace;
	}
	
	public void setCaptalizeFirstLetter(boolean isCaptalizeFirstLetter) {
		this.isCaptalizeFirstLetter = isCaptalizeFirstLetter;
	}
	
	public boolean isCaptalizeFirstLetter() {
		return isCaptalizeFirstLetter;
	}
	
	public void setCorrectTwoInitialCapitals(boolean isCorrectTwoInitialCapitals) {
		this.isCorrectTwoInitialCapitals = isCorrectTwoInitialCapitals;
	}
	
	public boolean isCorrectTwoInitialCapitals() {
		return isCorrectTwoInitialCapitals;
	}
	
	public void addAutoCorrectAddedInfo(AutoCorrect act) {
		addAutoCorrectsList.addElement(act);
	}
	
	public AutoCorrect getAutoCorrectAddedInfo(int i) {
		return (AutoCorrect)addAutoCorrectsList.elementAt(i);
	}

	public void addAutoCorrectDeletedInfo(AutoCorrect act) {
		deleteAutoCorrectsList.addElement(act);
	}
	
	public AutoCorrect getAutoCorrectDeletedInfo(int i) {
		return (AutoCorrect)deleteAutoCorrectsList.elementAt(i);
	}
	
	public void addAutoCorrectModifyInfo(AutoCorrect act) {
		modifyAutoCorrectsList.addElement(act);
	}
	
	public AutoCorrect getAutoCorrectModifyInfo(int i) {
		return (AutoCorrect)modifyAutoCorrectsList.elementAt(i);
	}
	
	/**
	 * Returns the index of the first entry whose defected string is not
	 * less than the given value, or -1 if there is none.
	 */
	public int getIndexAtBigger(String value) {
		// String.compareTo is case-sensitive and lexicographic; with entries "abbout", "acn",
		// "teh" and value "b", the first two compare negative and "teh" positive, giving 2.
		for ( int i = 0; i<autoCorrectList.size(); i++) {
			AutoCorrect act = this.getAutoCorrectByIndex(i);
			String str = act.getDefectedString();
			int compareNumber = str.compareTo(value);
			if ( compareNumber >= 0 )
				return i;
		}
		return -1;
	}
}
