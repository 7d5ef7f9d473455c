/*
 * Holds one mutable effect index and value pair, as stored in TPictureEffect's list.
 */
package com.dormedor.tobjects;

public class TPictureEffectElement {
	/**
	 * These fields are package-private, so classes in this package can change them without the
	 * setters.
	 */
	int effectIndex;
	int effectValue;

	public TPictureEffectElement(int _effectIndex, int _effectValue) {
		effectIndex = _effectIndex;
		effectValue = _effectValue;
	}

	public void setEffectIndex(int _effectIndex) {
		effectIndex = _effectIndex;
	}

	public int getEffectIndex() {
		return effectIndex;
	}

	public void setEffectValue(int _effectValue) {
		effectValue = _effectValue;
	}

	public int getEffectValue() {
		return effectValue;
	}
}
