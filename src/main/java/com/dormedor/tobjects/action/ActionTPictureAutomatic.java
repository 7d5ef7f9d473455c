/*
 * Undoes and redoes an automatic picture adjustment by saving each picture's effect list. The
 * constructor snapshots, per list position, how many effects the picture had and a clone of each
 * effect. Undo appends those clones back and shows the picture at the last saved effect. Redo
 * returns the picture to its source image with an empty effect list. Both directions finish by
 * writing the current image to the picture's temp file and clearing its held images.
 */
package com.dormedor.tobjects.action;

import com.dormedor.TUtil;
import com.dormedor.tobjects.TObjectList;
import com.dormedor.tobjects.TObjects;
import com.dormedor.tobjects.TPicture;
import com.dormedor.tobjects.TPictureEffect;
import com.dormedor.tobjects.twrapper.TObjectWrapper;

import java.io.File;
import java.util.ArrayList;
import java.util.Vector;

public class ActionTPictureAutomatic {
	/*********************************************
	 * 変更前のデータ
	 **********************************************/
	public int[]indexList;
	int[] uEffectListSize;
	ArrayList uEffectList = new ArrayList();
	/*********************************************
	 * コンストラクタ(変更前データ)
	 **********************************************/
	public ActionTPictureAutomatic(TObjectList list,TObjects tobjects,int[]indexList){
		this.indexList = indexList;
		setUndoProperties(list,tobjects);
	}
	/*********************************************
	 * setUndoProperties(処理前のTPictureを設定)
	 **********************************************/
	public void setUndoProperties(TObjectList list,TObjects tobjects){
		// Each effect is stored via getClone, and slot i of uEffectList and uEffectListSize
		// belongs to indexList[i].
		uEffectListSize = new int[indexList.length];
		for(int i=0;i<indexList.length;i++){
			Vector effectList = new Vector();
			TObjectWrapper tobj = list.getTObject(indexList[i]);
			TPicture tpic = tobjects.getTPicture(tobj);
			uEffectListSize[i] = tpic.getEffectListSize();
			for(int j=0;j<uEffectListSize[i];j++){
				effectList.addElement(tpic.getEffectListByIndex(j).getClone());
			}
			uEffectList.add(i,effectList);
		}
	}
	/*********************************************
	 * アンドゥ実行(変更前の状態にもどす)
	 **********************************************/
	public void undo(TObjectList list,TObjects tobjects){
		for(int i=0;i<indexList.length;i++){
			TObjectWrapper tobj = list.getTObject(indexList[i]);
			TPicture tpic = tobjects.getTPicture(tobj);
			Vector effectList = (Vector) uEffectList.get(i);
			// The saved clones are appended, not cloned again, so the same effect objects go back
			// into the picture on every undo.
			for(int j=0;j<effectList.size();j++){
				tpic.addEffectList((TPictureEffect)effectList.elementAt(j)); 
			}
			// With no saved effects the source picture is shown; otherwise the history moves to
			// the last saved effect, e.g. 3 saved effects select history index 2.
			if(uEffectListSize[i]==0){
				tpic.setPicture(tpic.getSourcePicture());
			}else{
				tpic.setEffectHistory(uEffectListSize[i]-1);
			}
			// The displayed image is written to the temp directory under the picture's modify file
			// name before the in-memory images are cleared.
			TUtil.createImageFile(TUtil.createTempDir()+File.separator+tpic.getTempModifyFileName(),tpic.getPicture(),tpic.getPictureType());
			tpic.clearPictures();
		}
	}
	/*********************************************
	 * リドゥ実行
	 **********************************************/
	public void redo(TObjectList list,TObjects tobjects){
		for(int i=0;i<indexList.length;i++){
			TObjectWrapper tobj = list.getTObject(indexList[i]);
			TPicture tpic = tobjects.getTPicture(tobj);
			tpic.setPicture(tpic.getSourcePicture());
			tpic.effectList.removeAllElements();
			TUtil.createImageFile(TUtil.createTempDir()+File.separator+tpic.getTempModifyFileName(),tpic.getPicture(),tpic.getPictureType());
			tpic.clearPictures();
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
