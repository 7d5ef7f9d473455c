/*
 * Records undo and redo data for a change of 3D light direction on objects picked by index in a
 * TObjectList. The constructor captures each direction and 3D flag before the change.
 * setRedoProperties must run after the change, because r3DLighting stays null until then. Undo and
 * redo write the saved directions back only to objects that allow 3D.
 */
package com.dormedor.tobjects.action;

import com.dormedor.tobjects.TObjectList;
import com.dormedor.tobjects.twrapper.TObjectWrapper;

public class Action3DLighting{

	public int[] indexList;
	
	//Undo用の光源方向
	private int[] u3DLighting;
	
	//Redo用の光源方向
	private int[] r3DLighting;

	//3Dにする前の状態
	private boolean[] uIs3D;
	
	/**
	 * コンストラクタ
	 */
	public Action3DLighting(TObjectList tObjectList, int[] indexList){
		
		//選択Objectのリスト
		this.indexList = indexList;
		
		//光源方向の配列を作る
		u3DLighting = new int[this.indexList.length];
		//3D前のステート配列を作る
		uIs3D = new boolean[this.indexList.length];
		
		//元の光源方向を保存する。
		for(int j=0; j<u3DLighting.length; j++){
			u3DLighting[j] = tObjectList.getTObject(indexList[j]).getSunDirection();
			 
			//3Dにする前の状態を取得する。
			uIs3D[j] = tObjectList.getTObject(indexList[j]).is3D();
		}
	}
	
	public void setRedoProperties(TObjectList tObjectList){
		r3DLighting = new int[indexList.length];

		//Redo用の光源方向を保存する。
		for(int i=0; i<r3DLighting.length; i++){
			r3DLighting[i] = tObjectList.getTObject(indexList[i]).getSunDirection();
		}
	}
	
	/**
	 * Undo
	 */	
	public void undo(TObjectList tObjectList){
		doAction(tObjectList, u3DLighting, true);
	}

	/**
	 * Redo
	 */	
	public void redo(TObjectList tObjectList){
		doAction(tObjectList, r3DLighting, false);	
	}

	

	/**
	 * アクション
	 * @param lighting3D	設定する光源方向
	 * @param isUndo	Undo時はtrue(3Dにする前の状態に戻す)
	 */
	private void doAction(TObjectList tObjectList, int[] lighting3D, boolean isUndo){
		// Indices and saved arrays line up by position, so the list must still hold the same
		// objects at the same indices.
		for(int i=0; i<indexList.length; i++){
			TObjectWrapper tObject = tObjectList.getTObject(indexList[i]);
			
			if(tObject.isAvailable3D()){
				tObject.setSunDirection(lighting3D[i]);
			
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
