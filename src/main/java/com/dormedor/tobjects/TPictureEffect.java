/*
 * Keeps an ordered list of picture effects, each an index and value pair held as a
 * TPictureEffectElement in a raw Vector, and can copy that list on request.
 */
package com.dormedor.tobjects;

import java.util.Vector;

public class TPictureEffect {
	/**
	 * The Vector is public and untyped, so any other object placed here makes getEffect throw
	 * ClassCastException.
	 */
	public Vector effectList = new Vector();

	public TPictureEffect() {
	}

	public TPictureEffect(int effectIndex, int effectValue) {
		addEffect(effectIndex, effectValue);
	}

	public void addEffect(int effectIndex, int effectValue) {
		effectList.addElement(new TPictureEffectElement(effectIndex, effectValue));
	}

	public TPictureEffectElement getEffect(int index) {
		return (TPictureEffectElement) effectList.elementAt(index);
	}

	/**
	 * Copies each pair into a new element, so changing the clone's elements leaves this object's
	 * list untouched.
	 */
	public TPictureEffect getClone()
	{
		TPictureEffect tempEffect = new TPictureEffect();
		for(int i=0 ; i<effectList.size() ; i++)
			tempEffect.addEffect(getEffect(i).getEffectIndex(),getEffect(i).getEffectValue());
		
		return tempEffect;
	}
}
