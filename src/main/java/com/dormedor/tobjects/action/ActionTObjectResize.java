/*
 * Records the position and size of a set of objects before and after a resize so the change can be
 * undone and redone. The constructor snapshots the before values from the list. setRedoProperties
 * must then be called once the resize is done, to snapshot the after values. Undo and redo each
 * write one of the two snapshots back through doAction. Every array is parallel to indexList, so
 * slot i always describes the object at list position indexList[i].
 */
package com.dormedor.tobjects.action;

import com.dormedor.tobjects.TObjectList;
import com.dormedor.tobjects.twrapper.TObjectWrapper;

public class ActionTObjectResize {
	/*********************************************
	 * 変更前のデータ
	 **********************************************/
	public int[]indexList;
	public int[] ux;
	public int[] uy;
	public int[] uw;
	public int[] uh;
	/*********************************************
	 * リドゥ用データ
	 **********************************************/
	public int[] rx;
	public int[] ry;
	public int[] rw;
	public int[] rh;
	/*********************************************
	 * コンストラクタ(リサイズ前のTObjectList)
	 **********************************************/
	public ActionTObjectResize(TObjectList list,int[]indexList){
		// The indices are list positions, not object references, so they must still point to the
		// same objects whenever undo or redo runs.
		this.indexList = indexList;
		ux = new int[this.indexList.length];
		uy = new int[this.indexList.length];
		uw = new int[this.indexList.length];
		uh = new int[this.indexList.length];
		for(int i=0;i<this.indexList.length;i++){
			TObjectWrapper tobj = list.getTObject(this.indexList[i]);
			ux[i] = tobj.getX();
			uy[i] = tobj.getY();
			uw[i] = tobj.getWidth();
			uh[i] = tobj.getHeight();
		}
	}
	/*********************************************
	 * setRedoProperties(リサイズ後のTObjectList)
	 **********************************************/
	public void setRedoProperties(TObjectList list){
		// Must run before redo: until it is called the redo arrays are null, and redo would fail
		// on the first index.
		rx = new int[this.indexList.length];
		ry = new int[this.indexList.length];
		rw = new int[this.indexList.length];
		rh = new int[this.indexList.length];
		for(int i=0;i<indexList.length;i++){
			TObjectWrapper tobj = list.getTObject(this.indexList[i]);
			rx[i] = tobj.getX();
			ry[i] = tobj.getY();
			rw[i] = tobj.getWidth();
			rh[i] = tobj.getHeight();
		}
	}
	/*********************************************
	 * アンドゥ実行
	 **********************************************/
	public void undo(TObjectList list){
		doAction(list,ux,uy,uw,uh);
	}
	/*********************************************
	 * リドゥ実行
	 **********************************************/
	public void redo(TObjectList list){
		doAction(list,rx,ry,rw,rh);
	}
	/*********************************************
	 * doAction
	 **********************************************/
	private void doAction(TObjectList list,int[] x,int[] y,int[] w,int[] h){
		// The same loop serves both directions; only the arrays passed in decide whether the
		// before or the after geometry is written.
		for(int i=0;i<indexList.length;i++){
			TObjectWrapper tobj = list.getTObject(indexList[i]);
			tobj.setTObject(x[i],y[i],w[i],h[i]);
		}
	}
	/*********************************************
	 * 繰り返し可能
	 **********************************************/
	public boolean isRepeatable(){
		// Resizes are not repeatable, so doRepeat is left empty and getString returns null.
		return false;
	}
	/*********************************************
	 * 繰り返し実行
	 **********************************************/
	public void doRepeat(){
	}
	public String getString(){return null;}
}
