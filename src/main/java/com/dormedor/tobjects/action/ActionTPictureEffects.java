/*
 * Undoes and redoes one effect applied to several pictures. For each list position holding a
 * picture, the constructor records the picture's current effect count. Undo and redo treat that
 * count as including this action's effect. Undo removes the effect at the last slot and steps the
 * history back one. Redo appends the stored effect and moves the history to that slot again.
 * Non-picture entries are skipped everywhere and keep a count of 0.
 */
package com.dormedor.tobjects.action;

import com.dormedor.TUtil;
import com.dormedor.tobjects.TObjectList;
import com.dormedor.tobjects.TObjects;
import com.dormedor.tobjects.TPicture;
import com.dormedor.tobjects.TPictureEffect;
import com.dormedor.tobjects.twrapper.TObjectWrapper;

import java.io.File;

public class ActionTPictureEffects {
	/*********************************************
	 * 変更前のデータ
	 **********************************************/
	public int[]indexList;
	private int[] effectSizeList;
	private TPictureEffect tPictureEffect;
	/*********************************************
	 * コンストラクタ
	 **********************************************/
	public ActionTPictureEffects(TObjectList list,TObjects tobjects,TPictureEffect t,int[]indexList){
		this.indexList = indexList;
		effectSizeList = new int[indexList.length];
		tPictureEffect = t;
		for(int i=0;i<this.indexList.length;i++){
			TObjectWrapper tobj = list.getTObject(indexList[i]);
			if(TObjects.isTPicture(tobj)){
				effectSizeList[i] = tobjects.getTPicture(tobj).getEffectListSize();
			}
		}
	}

	/*********************************************
	 * アンドゥ実行
	 **********************************************/
	public void undo(TObjectList list,TObjects tobjects){

		for(int i=0;i<indexList.length;i++){
			TObjectWrapper tobj = list.getTObject(indexList[i]);
			if(TObjects.isTPicture(tobj)){
				TPicture tpic = tobjects.getTPicture(tobj);
				// A count of 1 means this effect was the only one, so the source picture is shown
				// before it is removed; a count of 3 would instead remove index 2 and select
				// history index 1.
				if(effectSizeList[i]==1){
					tpic.setPicture(tpic.getSourcePicture());
					tpic.removeEffectListByIndex(effectSizeList[i] - 1);
				}else{
					// エフェクト後のPictureを破棄
					tpic.removeEffectListByIndex(effectSizeList[i] - 1);
					// 一つ前に戻す
					tpic.setEffectHistory(effectSizeList[i] - 2);
				}
				TUtil.createImageFile(TUtil.createTempDir()+File.separator+tpic.getTempModifyFileName(),tpic.getPicture(),tpic.getPictureType());
				tpic.clearPictures();
			}
		}
	}
	/*********************************************
	 * リドゥ実行
	 **********************************************/
	private boolean isContinueUndo = false;
	/**
	 * While isContinueUndo is true, redo does nothing at all; it is set only through
	 * setContinueUndo.
	 */
	public void redo(TObjectList list,TObjects tobjects){
		if(isContinueUndo){
			return;
		}
		for(int i=0;i<indexList.length;i++){
			TObjectWrapper tobj = list.getTObject(indexList[i]);
			if(TObjects.isTPicture(tobj)){
				TPicture tpic = tobjects.getTPicture(tobj);
				tpic.addEffectList(tPictureEffect);
				// The same TPictureEffect instance is appended on every redo; after an undo has
				// left count - 1 effects, it lands at slot count - 1, which the history then
				// selects.
				tpic.setEffectHistory(effectSizeList[i] - 1);
				TUtil.createImageFile(TUtil.createTempDir()+File.separator+tpic.getTempModifyFileName(),tpic.getPicture(),tpic.getPictureType());
				tpic.clearPictures();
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
	public boolean isContinueUndo() {
		return isContinueUndo;
	}
	public void setContinueUndo(boolean isContinueUndo) {
		this.isContinueUndo = isContinueUndo;
	}
	
}
