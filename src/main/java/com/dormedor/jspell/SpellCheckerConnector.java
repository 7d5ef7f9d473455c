package com.dormedor.jspell;

import com.dormedor.MainResource;

import java.awt.Image;
import java.util.Hashtable;
import java.util.Locale;
import java.util.Set;
import java.util.Vector;

import javax.swing.ImageIcon;

/**
 * SpellCheckerConnector bridges between the spell check application and the dictionary engines.
 * It keeps the dictionary engines in its dictionaryVector.
 * It uses the dictionaryWorkListHashtable to keep the names of the loaded dictionaries.
 */

public class SpellCheckerConnector implements SpellCheckerConnectorInterface {

	/**
	 * set the dictionary busy status
	 */
	boolean busy = false;

	/**
	 * current dictionary Index.
	 */
	int currentDictionaryID = 0;

	/**
	 * Engines in the same order as dictionaryVector; index i here lines up with
	 * dictionaryMarker[i] and successfulLoadedDictionaryShelf[i].
	 */
	DictionaryAdapterInterface[] dictionaryAdapterInterface;

	/**
	 * marks the dictionaries whose next error is already waiting in spellCheckCommonErrorInfoVector
	 */
	boolean[] dictionaryMarker;

	/**
	 * getDictionaryID() of the engine at the same index, used by getNextError to map an error's
	 * language back to that index.
	 */
	int[] successfulLoadedDictionaryShelf;

	/**
	 * to communicate with outside application
	 */
	SpellCheckApplyInterface spellCheckApplyInterface;

	/**
	 * Spell check common errorinfo listing vector
	 * stores the pending errors, at most one per dictionary
	 */
	Vector spellCheckCommonErrorInfoVector = new Vector();

	/**
	 * Set by getNextErrorVector or notifyDialogShow; until then it is null and the per-error
	 * actions return false.
	 */
	Vector currentDialogVector;
	/**
	 * Position of the current error in currentDialogVector; reset to 0 whenever the vector is
	 * replaced and advanced by one after each action.
	 */
	public int currentDialogVectorIndex = 0;

	/**
	 * check dictionary ready to work status
	 */
	boolean spellCheckReady = false;

	/**
	 * check loading all successfully
	 */
	boolean loadAllDictionarySuccessful = true;

	/**
	 * check spell check operation status
	 */
	boolean spellCheckOperated = false;

	/**
	 * GIF image of the line drawn under misspelled words
	 */
	public static Image spellCheckLine = null;
	public static int spellCheckLineWidth = 400;
	public static byte sline[] = {
			0x47, 0x49, 0x46, 0x38, 0x39, 0x61, (byte) 0x90, 0x01, 0x03, 0x00, (byte) 0x80, (byte) 0xff, 0x00, (byte) 0xc0, (byte) 0xc0, (byte) 0xc0, (byte) 0xff, 0x00, 0x00,
			0x21, (byte) 0xf9, 0x04, 0x01, 0x00, 0x00, 0x00, 0x00, 0x2c, 0x00, 0x00, 0x00, 0x00, (byte) 0x90, 0x01, 0x03, 0x00, 0x00, 0x02, 0x5a, 0x0c, 0x6e, 0x78, (byte) 0x90,
			(byte) 0xbc, 0x0d, (byte) 0x9f, 0x54, (byte) 0xd4, (byte) 0xd5, 0x78, (byte) 0xa7, (byte) 0xdd, (byte) 0x98, (byte) 0xeb, 0x0e, 0x7e, 0x62, 0x46, 0x7a, 0x65, 0x78, (byte) 0x8e, (byte) 0xe6, (byte) 0x8a, (byte) 0xb2,
			0x6a, 0x0b, (byte) 0xbf, 0x72, 0x4a, (byte) 0xbb, 0x75, 0x7c, (byte) 0xcf, (byte) 0x9b, 0x63, (byte) 0xf4, (byte) 0xfc, (byte) 0xef, 0x0b, 0x02, (byte) 0x87, (byte) 0xc2, 0x22, (byte) 0xf1, 0x68, 0x4c,
			0x22, (byte) 0x97, (byte) 0xca, 0x26, (byte) 0xf3, (byte) 0xe9, (byte) 0x8c, 0x42, (byte) 0xa7, (byte) 0xd2, 0x2a, (byte) 0xf5, 0x6a, (byte) 0xcd, 0x62, (byte) 0xb7, (byte) 0xda, 0x2e, (byte) 0xf7, 0x67,
			0x0b, (byte) 0xe3, (byte) 0xc4, (byte) 0xba, (byte) 0xb1, (byte) 0xb9, (byte) 0x8c, (byte) 0xce, (byte) 0xa9, (byte) 0xc9, (byte) 0xeb, 0x73, 0x3b, (byte) 0xcd, (byte) 0x8e, (byte) 0xbb, (byte) 0xe5, (byte) 0xf0, (byte) 0xb9, 0x5d,
			0x56, 0x00, 0x00, 0x3b
	};

	/**
	 * Constructor.
	 */

	public SpellCheckerConnector(SpellCheckApplyInterface spellCheckApplyInterface) {

		this.spellCheckApplyInterface = spellCheckApplyInterface;

		DictionaryAdapterInterface tempDic = null;
		boolean isReady = false;

		// English is always tried first, so when it loads it sits at index 0; the field
		// initializers below run before this body, so dictionaryVector already exists.
		tempDic = new SpellCheckEnglish();
		if (tempDic.isReady()) {
			dictionaryWorkListHashtable.put("English", "English");
			dictionaryVector.add(tempDic);
		}
		else {
			// An engine that is not ready is left out, so the arrays built below cover only loaded
			// engines.
			loadAllDictionarySuccessful = false;
		}

		// The Korean engine is only tried when the default locale is Korea.
		if (MainResource.getDefaultLocale().equals(Locale.KOREA)) {
			tempDic = new SpellCheckKorean();
			if (tempDic.isReady()) {
				dictionaryWorkListHashtable.put("Korean", "Korean");
				dictionaryVector.add(tempDic);
			}
			else {
				loadAllDictionarySuccessful = false;
			}
		}

		// With no engine loaded the arrays are zero-length and getNextError always returns null.
		if (dictionaryVector.size() > 0)
			setSpellCheckReady(true);

		// Sized only after all loading so the three arrays stay parallel to dictionaryVector.
		dictionaryAdapterInterface = new DictionaryAdapterInterface[dictionaryVector.size()];
		dictionaryMarker = new boolean[dictionaryVector.size()];
		successfulLoadedDictionaryShelf = new int[dictionaryVector.size()];

		for (int i = 0; i < dictionaryVector.size(); i++) {
			dictionaryAdapterInterface[i] = (DictionaryAdapterInterface) dictionaryVector.elementAt(i);
			dictionaryMarker[i] = false;
			successfulLoadedDictionaryShelf[i] = dictionaryAdapterInterface[i].getDictionaryID();
		}

		// Rebuilds the shared static image on every construction, so the last connector created
		// supplies it.
		spellCheckLine = new ImageIcon(sline).getImage();
	}

	/**
	 * dictionary Vector to handle dictionary engines.
	 */
	Vector dictionaryVector = new Vector();

	/**
	 * names of the loaded dictionaries
	 */
	Hashtable dictionaryWorkListHashtable = new Hashtable();

	/**
	 * Swaps the first Korean engine for a fresh one at the same index so the parallel arrays stay
	 * aligned; does nothing when no Korean engine is loaded.
	 */
	void replaceKoreanDictionary() {

		boolean koreanDictionaryFound = false;
		int koreanDictionaryIndex = 0;
		for (int i = 0; i < dictionaryVector.size(); i++) {
			if (dictionaryVector.elementAt(i) instanceof SpellCheckKorean) {
				koreanDictionaryFound = true;
				koreanDictionaryIndex = i;
				break;
			}
		}
		if (koreanDictionaryFound) {
			SpellCheckKorean tempKorean = (SpellCheckKorean) dictionaryVector.elementAt(koreanDictionaryIndex);
			tempKorean.prepareToDie();

			DictionaryAdapterInterface tempDic = null;

			// Remove and insert at the same index to keep engine order unchanged.
			dictionaryVector.removeElementAt(koreanDictionaryIndex);
			tempDic = new SpellCheckKorean();
			dictionaryVector.add(koreanDictionaryIndex, tempDic);

			dictionaryAdapterInterface[koreanDictionaryIndex] = (DictionaryAdapterInterface) dictionaryVector.elementAt(koreanDictionaryIndex);
		}

	}

	/**
	 * Sets whether the spell check engine is ready to work
	 */
	public void setSpellCheckReady(boolean argBoolean) {
		spellCheckReady = argBoolean;
	}

	/**
	 * @return spellCheckReady boolean indicate whether spell check engine is ready to work.
	 */
	public boolean isSpellCheckReady() {
		return spellCheckReady;
	}

	/**
	 *
	 * @return loadAllDictionarySuccessful
	 */

	public boolean loadAllDictionarySuccessful() {
		return loadAllDictionarySuccessful;
	}

	/**
	 * Returns the pending error with the lowest start position, or null if no dictionary has one
	 */
	public SpellCheckCommonErrorInfo getNextError() {

		// The pending vector holds at most one error per engine; only engines whose marker is
		// false are asked for a new one.
		SpellCheckCommonErrorInfo tempSpellCheckCommonErrorInfo = null;
		if (spellCheckCommonErrorInfoVector.size() == 0) {
			for (int i = 0; i < dictionaryAdapterInterface.length; i++) {
				tempSpellCheckCommonErrorInfo = dictionaryAdapterInterface[i].getNextErrorAtDictionary();
				if (tempSpellCheckCommonErrorInfo != null) {
					dictionaryMarker[i] = true;
					spellCheckCommonErrorInfoVector.addElement(tempSpellCheckCommonErrorInfo);
				}
			}
		}
		else {
			for (int i = 0; i < dictionaryMarker.length; i++) {
				if (dictionaryMarker[i]) {
					//if position is filled, then we don't do anything
				}
				else {
					//if position is unfilled then we have to refresh and get the value from that position.
					tempSpellCheckCommonErrorInfo = dictionaryAdapterInterface[i].getNextErrorAtDictionary();
					if (tempSpellCheckCommonErrorInfo != null) {
						dictionaryMarker[i] = true;
						spellCheckCommonErrorInfoVector.addElement(tempSpellCheckCommonErrorInfo);
					}
				}
			}
		}

		//must compare the size again cause we may not find anything from dictionaries
		if (spellCheckCommonErrorInfoVector.size() == 0)
			return null;

		//if size is not 0 then we have element in the vector. Anyway, we have to find the first error from those elements
		tempSpellCheckCommonErrorInfo = (SpellCheckCommonErrorInfo) spellCheckCommonErrorInfoVector.elementAt(0);
		SpellCheckCommonErrorInfo compareSpellCheckCommonErrorInfo = null;
		for (int i = 1; i < spellCheckCommonErrorInfoVector.size(); i++) {
			compareSpellCheckCommonErrorInfo = (SpellCheckCommonErrorInfo) spellCheckCommonErrorInfoVector.elementAt(i);
			// With >=, the later of two errors with equal start positions wins, e.g. pending
			// starts 5 and 5 return the second one added.
			if (tempSpellCheckCommonErrorInfo.getStartErrorPosition() >= compareSpellCheckCommonErrorInfo.getStartErrorPosition())
				tempSpellCheckCommonErrorInfo = compareSpellCheckCommonErrorInfo;
		}

		//remove the error from vector and then change the corresponding position in marker as false
		int markerIndex = 0;
		// No break, so if two engines share an ID the last one's marker is cleared.
		for (int i = 0; i < successfulLoadedDictionaryShelf.length; i++) {
			if (successfulLoadedDictionaryShelf[i] == tempSpellCheckCommonErrorInfo.getErrorLanguage())
				markerIndex = i;
		}
		dictionaryMarker[markerIndex] = false;

		//remove the error
		spellCheckCommonErrorInfoVector.removeElement(tempSpellCheckCommonErrorInfo);
		return tempSpellCheckCommonErrorInfo;
	}

	public boolean hasNextParagraphWithError() {
		return spellCheckApplyInterface.hasNextParagraphWithError();
	}

	public Vector getNextErrorVector() {
		currentDialogVectorIndex = 0;
		currentDialogVector = spellCheckApplyInterface.getNextErrorVector();
		return currentDialogVector;
	}

	public void increaseDialogVectorIndex() {
		currentDialogVectorIndex++;
	}

	public int getCurrentDialogVectorIndex() {
		return currentDialogVectorIndex;
	}

	public void decreaseDialogVectorIndex() {
		currentDialogVectorIndex--;
	}

	/**
	 * Returns true while more errors remain in the dialog vector; on failure the index is not
	 * advanced but spellCheckOperated is still set.
	 */
	public boolean ignore() {
		spellCheckOperated = true;
		try {
			spellCheckApplyInterface.ignore(((SpellCheckCommonErrorInfo) currentDialogVector.elementAt(currentDialogVectorIndex)));
		} catch (Exception ex) {
			return false;
		}
		increaseDialogVectorIndex();
		if (currentDialogVectorIndex < currentDialogVector.size())
			return true;// Has more Error...
		else
			return false;
	}

	public boolean ignoreAll() {
		spellCheckOperated = true;
		try {
			spellCheckApplyInterface.ignoreAll(((SpellCheckCommonErrorInfo) currentDialogVector.elementAt(currentDialogVectorIndex)));
		} catch (Exception ex) {
			return false;
		}
		increaseDialogVectorIndex();
		if (currentDialogVectorIndex < currentDialogVector.size())
			return true;// Has more Error...
		else
			return false;
	}

	/**
	 * Does nothing and always returns true.
	 */
	public boolean replace(SpellCheckCommonErrorInfo argSpellCheckCommonErrorInfo) {
		return true;
	}

	public boolean replace(String argStr) {
		spellCheckOperated = true;
		SpellCheckCommonErrorInfo tempSpellCheckCommonErrorInfo;
		// Only the lookup is guarded; the error object is changed in place before it goes to the
		// application.
		try {
			tempSpellCheckCommonErrorInfo = (SpellCheckCommonErrorInfo) currentDialogVector.elementAt(currentDialogVectorIndex);
		} catch (Exception ex) {
			return false;
		}
		tempSpellCheckCommonErrorInfo.setReplaceWord(argStr);
		spellCheckApplyInterface.replace(tempSpellCheckCommonErrorInfo);
		increaseDialogVectorIndex();
		if (currentDialogVectorIndex < currentDialogVector.size())
			return true;// Has more Error...
		else
			return false;
	}

	public boolean replaceAll(String argStr) {
		spellCheckOperated = true;
		SpellCheckCommonErrorInfo tempSpellCheckCommonErrorInfo;
		try {
			tempSpellCheckCommonErrorInfo = (SpellCheckCommonErrorInfo) currentDialogVector.elementAt(currentDialogVectorIndex);
		} catch (Exception ex) {
			return false;
		}
		tempSpellCheckCommonErrorInfo.setReplaceWord(argStr);
		spellCheckApplyInterface.replaceAll(tempSpellCheckCommonErrorInfo);
		increaseDialogVectorIndex();
		if (currentDialogVectorIndex < currentDialogVector.size())
			return true;// Has more Error...
		else
			return false;
	}

	public boolean learn(String argStr) {
		spellCheckOperated = true;
		SpellCheckCommonErrorInfo tempSpellCheckCommonErrorInfo = null;
		try {
			tempSpellCheckCommonErrorInfo = (SpellCheckCommonErrorInfo) currentDialogVector.elementAt(currentDialogVectorIndex);
		} catch (Exception ex) {
			ex.printStackTrace();
			return false;
		}
		tempSpellCheckCommonErrorInfo.setReplaceWord(argStr);
		// Indexes the engine array by the error language directly, so this assumes that value
		// equals the engine's position.
		dictionaryAdapterInterface[tempSpellCheckCommonErrorInfo.getErrorLanguage()].learnAtDictionary(tempSpellCheckCommonErrorInfo.getErrorWord());
		spellCheckApplyInterface.learn(tempSpellCheckCommonErrorInfo);

		increaseDialogVectorIndex();
		if (currentDialogVectorIndex < currentDialogVector.size())
			return true;// Has more Error...
		else
			return false;
	}

	public void learnSmart(SpellCheckCommonErrorInfo argSpellCheckCommonErrorInfo) {
		dictionaryAdapterInterface[argSpellCheckCommonErrorInfo.getErrorLanguage()].learnAtDictionary(argSpellCheckCommonErrorInfo.getErrorWord());
	}

	/**
	 * Engines are reset before the dialog is hidden.
	 */
	public void close() {
		initializeDictionary();
		spellCheckApplyInterface.showDialog(false);
	}

	public void initializeDictionary() {
		// Done before the loop so the fresh Korean instance is initialised too.
		replaceKoreanDictionary();
		spellCheckCommonErrorInfoVector.removeAllElements();
		for (int i = 0; i < dictionaryAdapterInterface.length; i++) {
			dictionaryAdapterInterface[i].initDictionary();
			dictionaryMarker[i] = false;
		}
	}

	public void noMoreErrors() {
		setBusy(false);
	}

	public void setQueryString(String argStr) {

		// Null or empty text is ignored; otherwise every loaded engine receives it.
		if (argStr == null || argStr.equals(""))
			return;

		for (int i = 0; i < dictionaryAdapterInterface.length; i++)
			dictionaryAdapterInterface[i].addQueryText(argStr);
	}

	/**
	 * Sets the busy
	 * @param b The busy to set
	 */
	synchronized public void setBusy(boolean b) {
		busy = b;
	}

	/**
	 * Gets the busy
	 * @return Returns a boolean
	 */
	synchronized public boolean isBusy() {
		return busy;
	}

	/**
	 * Returns false while busy; otherwise claims the busy flag, which noMoreErrors releases. The
	 * empty query is ignored by setQueryString.
	 */
	public boolean initDictionary() {
		if (isBusy())
			return false;
		setBusy(true);
		setQueryString("");
		return true;
	}

	/**
	 * Notifies that the dialog is to be shown and resets the dialog vector and its index.
	 */
	public Vector notifyDialogShow(boolean argBoolean) {
		Vector tempVector = spellCheckApplyInterface.notifyDialogShow(argBoolean);
		setDialogVector(tempVector);
		setDialogVectorIndex(0);
		return currentDialogVector;
	}

	/**
	 * Returns the spellCheckOperated status and clears it.
	 */
	public boolean isSpellCheckOperated() {
		// Reading clears the flag, so only the first call after an action returns true.
		if (spellCheckOperated) {
			spellCheckOperated = false;
			return true;
		}
		return false;
	}

	public void setDialogVectorIndex(int argInt) {
		currentDialogVectorIndex = argInt;
	}

	public void setDialogVector(Vector argVector) {
		currentDialogVector = argVector;
	}

	public int getDialogVectorIndex() {
		return currentDialogVectorIndex;
	}

	public int getDialogVectorSize() {
		// Requires a dialog vector to have been set first.
		return currentDialogVector.size();
	}

	/**
	 * Sets the currently selected word is to be blocked from spell checking
	 */
	public void setBlockWord() {
		spellCheckApplyInterface.setBlockWord(getDialogVectorIndex());
	}

	/**
	 * Gets the loadedDictionary
	 * @return Returns a Set
	 */
	public Set getLoadedDictionary() {
		// Live key view of the hashtable of dictionary names filled in the constructor.
		return dictionaryWorkListHashtable.keySet();
	}

}
