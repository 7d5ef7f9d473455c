/*
 * Undoes and redoes a rotation by storing only the angle and reapplying it to the objects at the
 * recorded list positions, with the sign flipped for undo; no before state is snapshotted.
 */
package com.dormedor.tobjects.action;

import com.dormedor.tobjects.TObjectList;
import com.dormedor.tobjects.twrapper.TObjectWrapper;

public class ActionTObjectRotate {
	/*********************************************
	 * 変更前のデータ
	 **********************************************/
	public int[]indexList;
	/**
	 * Angle of the original rotation; redo applies theta and undo applies -theta, e.g. 15 and then
	 * -15.
	 */
	private float theta;
	/*********************************************
	 * コンストラクタ(回転前のTObjectList)
	 **********************************************/
	public ActionTObjectRotate(TObjectList tobjlist,float r,int[]indexList){
		this.indexList = indexList;
		this.theta = r;
	}
	/*********************************************
	 * アンドゥ実行
	 **********************************************/
	public void undo(TObjectList list){
		doAction(list,-1);
	}
	/*********************************************
	 * リドゥ実行
	 **********************************************/
	public void redo(TObjectList list){
		doAction(list,1);
	}
	/*********************************************
	 * doAction
	 **********************************************/
	private void doAction(TObjectList list,int dir){
		int x = 0;int y = 0;
		for(int i=0;i<indexList.length;i++){
			TObjectWrapper tobj = list.getTObject(indexList[i]);
			// Objects that cannot rotate, or that belong to a group, are skipped on both undo and
			// redo, so the two directions touch the same objects.
			if(tobj.isAvailableRotate()&&tobj.isIncludeGroup()!=true){
				tobj.rotate((byte)3,theta*dir);
			}
		}
	}
	/*********************************************
	 * 繰り返し可能
	 **********************************************/
	public boolean isRepeatable(){
		return false;
	}
	/*********************************************
	 * 繰り返し実行
	 **********************************************/
	public void doRepeat(){
	}
	public String getString(){return null;}
}
