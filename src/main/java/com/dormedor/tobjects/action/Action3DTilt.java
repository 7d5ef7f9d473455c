/*
 * Records a 3D tilt applied to objects picked by index. It keeps only the tilt direction and each
 * object's 3D flag from before the tilt. Undo applies the paired opposite direction and redo the
 * original one, both through TObjects.action3DTilt, after which each object's 3D state is restored
 * or rebuilt.
 */
package com.dormedor.tobjects.action;

import com.dormedor.tobjects.TObjectList;
import com.dormedor.tobjects.TObjects;
import com.dormedor.tobjects.twrapper.TObjectWrapper;

import java.util.Vector;

public class Action3DTilt{

	public int[] indexList;
	
	private int tiltDirection;

	//3Dにする前の状態
	private boolean[] uIs3D;
	
	/**
	 * コンストラクタ
	 */
	public Action3DTilt(TObjectList tObjectList, int tiltDirection, int[] indexList){
		
		this.tiltDirection = tiltDirection;
		
		//選択Objectのリスト
		this.indexList = indexList;
		
		//3D前のステート配列を作る
		uIs3D = new boolean[this.indexList.length];
		
		for(int j=0; j<uIs3D.length; j++){
			//3Dにする前の状態を取得する。
			uIs3D[j] = tObjectList.getTObject(indexList[j]).is3D();
		}
	}
	
	/**
	 * Undo
	 */	
	public void undo(TObjectList tObjectList, TObjects tObjects){

		// 偶数と奇数の組で方向を入れ替える
		int tempTiltDirection = tiltDirection;
		// Directions pair up as even and odd neighbours, so 2 is undone with 3 and 3 with 2.
		if(tiltDirection%2==0){
			tempTiltDirection++;
		}
		else{
			tempTiltDirection--;
		}
		
		doAction(tObjectList, tObjects, tempTiltDirection, true);
	}

	/**
	 * Redo
	 */	
	public void redo(TObjectList tObjectList, TObjects tObjects){
		doAction(tObjectList, tObjects, tiltDirection, false);	
	}

	

	/**
	 * アクション
	 * @param tiltDirection	傾きの方向
	 * @param isUndo	Undo時はtrue(3Dにする前の状態に戻す)
	 */
	private void doAction(TObjectList tObjectList, TObjects tObjects, int tiltDirection, boolean isUndo){
		
		Vector applyTObjectList = new Vector();
		
		for(int i=0; i<indexList.length; i++){
			TObjectWrapper tObject = tObjectList.getTObject(indexList[i]);
			applyTObjectList.addElement(tObject);
		}

		// All objects are tilted in one call before their 3D state is restored one by one; objects
		// that do not allow 3D are still passed in here.
		tObjects.action3DTilt(applyTObjectList, tiltDirection);
		
		for(int i=0; i<indexList.length; i++){

			TObjectWrapper tObject = tObjectList.getTObject(indexList[i]);
			
			if(tObject.isAvailable3D()){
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
