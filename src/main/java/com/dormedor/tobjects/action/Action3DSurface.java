/*
 * Records undo and redo data for a change of 3D surface setting on objects picked by index in a
 * TObjectList. The constructor captures each setting and 3D flag before the change.
 * setRedoProperties must run after the change, because r3DSurface stays null until then. Undo and
 * redo write the saved settings back only to objects that allow 3D.
 */
package com.dormedor.tobjects.action;

import com.dormedor.tobjects.TObjectList;
import com.dormedor.tobjects.twrapper.TObjectWrapper;

public class Action3DSurface{

	public int[] indexList;
	
	//Undo用の面処理のステータス
	private int[] u3DSurface;
	
	//Redo用の面処理のステータス
	private int[] r3DSurface;

	//3Dにする前の状態
	private boolean[] uIs3D;
	
	/**
	 * コンストラクタ
	 */
	public Action3DSurface(TObjectList tObjectList, int[] indexList){
		
		//選択Objectのリスト
		this.indexList = indexList;
		
		//面処理のステータスの配列を作る
		u3DSurface = new int[this.indexList.length];
		//3D前のステート配列を作る
		uIs3D = new boolean[this.indexList.length];
		
		//元の面処理のステータスを保存する。
		for(int j=0; j<u3DSurface.length; j++){

			u3DSurface[j] = tObjectList.getTObject(indexList[j]).getSurface3D();
			 
			//3Dにする前の状態を取得する。
			uIs3D[j] = tObjectList.getTObject(indexList[j]).is3D();
		}
	}
	
	public void setRedoProperties(TObjectList tObjectList){

		r3DSurface = new int[indexList.length];

		//Redo用の面処理のステータスを保存する。
		for(int i=0; i<r3DSurface.length; i++){
			r3DSurface[i] = tObjectList.getTObject(indexList[i]).getSurface3D();
		}
	}
	
	
	
	/**
	 * Undo
	 */	
	public void undo(TObjectList tObjectList){
		doAction(tObjectList, u3DSurface, true);
	}

	/**
	 * Redo
	 */	
	public void redo(TObjectList tObjectList){
		doAction(tObjectList, r3DSurface, false);	
	}

	

	/**
	 * アクション
	 * @param surface3D	設定する面処理のステータス
	 * @param isUndo	Undo時はtrue(3Dにする前の状態に戻す)
	 */
	private void doAction(TObjectList tObjectList, int[] surface3D, boolean isUndo){
		// Indices and saved arrays line up by position, so the list must still hold the same
		// objects at the same indices.
		for(int i=0; i<indexList.length; i++){
			TObjectWrapper tObject = tObjectList.getTObject(indexList[i]);
			
			if(tObject.isAvailable3D()){
				tObject.setSurface3D(surface3D[i]);
			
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
