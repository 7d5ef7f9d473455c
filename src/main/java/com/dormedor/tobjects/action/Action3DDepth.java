/*
 * Records undo and redo data for a change of 3D depth on objects picked by index in a TObjectList.
 * The constructor captures each depth and 3D flag before the change. setRedoProperties must run
 * after the change, because r3DDepth stays null until then. Undo and redo write the saved depths
 * back only to objects that allow 3D.
 */
package com.dormedor.tobjects.action;

import com.dormedor.tobjects.TObjectList;
import com.dormedor.tobjects.twrapper.TObjectWrapper;

public class Action3DDepth{

	public int[] indexList;
	
	//Undo用の奥行き
	private float[] u3DDepth;
	
	//Redo用の奥行き
	private float[] r3DDepth;

	//3Dにする前の状態
	private boolean[] uIs3D;
	
	/**
	 * コンストラクタ
	 */
	public Action3DDepth(TObjectList tObjectList, int[] indexList){
		
		//選択Objectのリスト
		this.indexList = indexList;
		
		//奥行きの配列を作る
		u3DDepth = new float[this.indexList.length];
		//3D前のステート配列を作る
		uIs3D = new boolean[this.indexList.length];
		
		//元の奥行きを保存する。
		for(int j=0; j<u3DDepth.length; j++){
			u3DDepth[j] = tObjectList.getTObject(indexList[j]).getDepth();
			 
			//3Dにする前の状態を取得する。
			uIs3D[j] = tObjectList.getTObject(indexList[j]).is3D();
		}
	}
	
	public void setRedoProperties(TObjectList tObjectList){
		r3DDepth = new float[indexList.length];

		//Redo用の奥行きを保存する。
		for(int i=0; i<r3DDepth.length; i++){
			r3DDepth[i] = tObjectList.getTObject(indexList[i]).getDepth();
		}
	}
	
	/**
	 * Undo
	 */	
	public void undo(TObjectList tObjectList){
		doAction(tObjectList, u3DDepth, true);
	}

	/**
	 * Redo
	 */	
	public void redo(TObjectList tObjectList){
		doAction(tObjectList, r3DDepth, false);	
	}

	

	/**
	 * アクション
	 * @param depth3D	設定する奥行き
	 * @param isUndo	Undo時はtrue(3Dにする前の状態に戻す)
	 */
	private void doAction(TObjectList tObjectList, float[] depth3D, boolean isUndo){
		// Indices and saved arrays line up by position, so the list must still hold the same
		// objects at the same indices.
		for(int i=0; i<indexList.length; i++){
			TObjectWrapper tObject = tObjectList.getTObject(indexList[i]);
			
			if(tObject.isAvailable3D()){
				tObject.setDepth(depth3D[i]);
			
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
