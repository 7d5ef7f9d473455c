/*
 * Toggles 3D on or off for objects picked by index; a toggle is its own inverse, so undo and redo
 * run the same step and nothing else needs saving.
 */
package com.dormedor.tobjects.action;

import com.dormedor.tobjects.TObjectList;
import com.dormedor.tobjects.twrapper.TObjectWrapper;

public class Action3DOnOff{

	public int[] indexList;
	
	
	/**
	 * コンストラクタ
	 */
	public Action3DOnOff(TObjectList tObjectList, int[] indexList){
		
		//選択Objectのリスト
		this.indexList = indexList;
		
	}
	
	/**
	 * Undo
	 */	
	public void undo(TObjectList tObjectList){
		doAction(tObjectList);
	}

	/**
	 * Redo
	 */	
	public void redo(TObjectList tObjectList){
		doAction(tObjectList);
	}

	

	/**
	 * アクション(3Dのオン・オフを切り替える)
	 */
	private void doAction(TObjectList tObjectList){
		for(int i=0; i<indexList.length; i++){
			TObjectWrapper tObject = tObjectList.getTObject(indexList[i]);
			
			if(tObject.isAvailable3D()){
				boolean is3D = !tObject.is3D();
				tObject.set3D(is3D);
			
				// Only switching on rebuilds the 3D form; switching off just clears the flag.
				if(is3D){
					tObject.make3D(true);
				}
			}
		}
	}

	public boolean isRepeatable(){
		return false;
	}

	/**
	 * 繰り返し処理。
	 */
	public void doRepeat(){
	}
	
	public String getString(){
		return null;
	}

}
