/*
 * Records undo and redo data for a change of 3D colour on objects picked by index in a
 * TObjectList. The constructor captures each object's colour and 3D flag before the change.
 * setRedoProperties must be called after the change, since r3DColor stays null until then and redo
 * would fail. Undo and redo write the saved colours back only to objects that allow 3D.
 */
package com.dormedor.tobjects.action;

import com.dormedor.tobjects.TObjectList;
import com.dormedor.tobjects.twrapper.TObjectWrapper;

import java.awt.Color;

public class Action3DColor{

	public int[] indexList;
	
	//Undo用の3D色
	private Color[] u3DColor;
	
	//Redo用の3D色
	private Color[] r3DColor;

	//3Dにする前の状態
	private boolean[] uIs3D;
	
	/**
	 * コンストラクタ
	 */
	public Action3DColor(TObjectList tObjectList, int[] indexList){
		
		//選択Objectのリスト
		this.indexList = indexList;
		
		//3D色の配列を作る
		u3DColor = new Color[this.indexList.length];
		//3D前のステート配列を作る
		uIs3D = new boolean[this.indexList.length];
		
		//元の色を保存する。
		for(int j=0; j<u3DColor.length; j++){
			TObjectWrapper tObject = tObjectList.getTObject(indexList[j]);
			
			u3DColor[j] = tObject.getColor3D();
			 
			//3Dにする前の状態を取得する。
			uIs3D[j] = tObject.is3D();
		}
	}
	
	public void setRedoProperties(TObjectList tObjectList){
		r3DColor = new Color[indexList.length];

		//Redo用の色を保存する。
		for(int i=0; i<r3DColor.length; i++){
			r3DColor[i] = tObjectList.getTObject(indexList[i]).getColor3D();
		}
	}
	
	/**
	 * Undo
	 */	
	public void undo(TObjectList tObjectList){
		doAction(tObjectList, u3DColor, true);
	}

	/**
	 * Redo
	 */	
	public void redo(TObjectList tObjectList){
		doAction(tObjectList, r3DColor, false);	
	}

	

	/**
	 * アクション
	 * @param color3D	設定する3D色
	 * @param isUndo	Undo時はtrue(3Dにする前の状態に戻す)
	 */
	private void doAction(TObjectList tObjectList, Color[] color3D, boolean isUndo){
		// Indices and saved arrays line up by position, so the list must still hold the same
		// objects at the same indices.
		for(int i=0; i<indexList.length; i++){
			TObjectWrapper tObject = tObjectList.getTObject(indexList[i]);
			
			if(tObject.isAvailable3D()){
				tObject.setColor3D(color3D[i]);
			
				//Undo時は3Dにする前の状態に戻す。
				if(isUndo && !uIs3D[i]){
					tObject.set3D(false);
				}
				else{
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
