/*
 * Undoes and redoes the resetting of pictures to their original state. The constructor snapshots
 * each picture's rectangle position, size, angle, proportional position and size, fill and line
 * effect settings, and a cloned effect list. Undo writes all of these back and rebuilds the effect
 * history, and redo calls resetPicture. Both directions write the displayed image to the picture's
 * temp file and then clear the held images. Every snapshot array is parallel to indexList.
 */
package com.dormedor.tobjects.action;

import com.dormedor.TUtil;
import com.dormedor.tobjects.TObjectList;
import com.dormedor.tobjects.TObjects;
import com.dormedor.tobjects.TPicture;
import com.dormedor.tobjects.TPictureEffect;
import com.dormedor.tobjects.properties.FillEffectsProperties;
import com.dormedor.tobjects.properties.LineEffectsProperties;
import com.dormedor.tobjects.twrapper.TObjectWrapper;

import java.io.File;
import java.util.ArrayList;
import java.util.Vector;

public class ActionTPictureReset {
	/*********************************************
	 * 変更前のデータ
	 **********************************************/
	public int[] indexList;
	public int[] ux;
	public int[] uy;
	public int[] uw;
	public int[] uh;
	float[] uTheta;
	/**
	 * Holds one double[] per slot, since undo casts it back; each is added at index i so the slots
	 * match indexList.
	 */
	ArrayList uProportionPictureXYWH = new ArrayList();
	int[] uEffectListSize;
	FillEffectsProperties[] uFillEffectsProperties;
	LineEffectsProperties[] uLineEffectsProperties;
	ArrayList uEffectList = new ArrayList();
	/*********************************************
	 * コンストラクタ(リセット前のTPictureObject)
	 */
	public ActionTPictureReset(TObjectList list,TObjects tobjects,int[]indexList){
		this.indexList = indexList;
		setUndoProperties(list,tobjects);
	}
	/*********************************************
	 * setUndoProperties(リセット前のTPictureObject)
	 */
	public void setUndoProperties(TObjectList list,TObjects tobjects){
		ux = new int[this.indexList.length];
		uy = new int[this.indexList.length];
		uw = new int[this.indexList.length];
		uh = new int[this.indexList.length];
		uTheta = new float[this.indexList.length];
		uEffectListSize = new int[indexList.length];
		uFillEffectsProperties = new FillEffectsProperties[this.indexList.length];
		uLineEffectsProperties = new LineEffectsProperties[this.indexList.length];
		for(int i=0;i<this.indexList.length;i++){
			TObjectWrapper tobj = list.getTObject(this.indexList[i]);
			// The loop stops at the first entry that is not a picture, leaving that slot and all
			// later ones unrecorded; undo and redo stop at the same entry, so they never read
			// those slots.
			if(TObjects.isTPicture(tobj)==false){
				break;
			}
			Vector effectList = new Vector();
			TPicture tpic = tobjects.getTPicture(tobj);
			// x and y come from the picture's rectangle, while width and height come from its own
			// getters.
			ux[i] = tpic.getRectangle().x;
			uy[i] = tpic.getRectangle().y;
			uw[i] = tpic.getWidth();
			uh[i] = tpic.getHeight();
			uTheta[i] = tpic.getTheta();
			uProportionPictureXYWH.add(i,tpic.getProportionPictureXYWH());
			
			uFillEffectsProperties[i] = new FillEffectsProperties(tobj);
			uLineEffectsProperties[i] = new LineEffectsProperties(tobj);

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
		
		for(int i=0;i<this.indexList.length;i++){
			TObjectWrapper tobj = list.getTObject(this.indexList[i]);
			if(TObjects.isTPicture(tobj)==false){
				break;
			}
			TPicture tpic = tobjects.getTPicture(tobj);
			// Geometry, fill and line settings are restored before the saved effects are re-added.
			tpic.setTObject(ux[i],uy[i],uw[i],uh[i],uTheta[i],(double[])uProportionPictureXYWH.get(i));

			uFillEffectsProperties[i].setEffectsAtTarget(tobj);
			uLineEffectsProperties[i].setEffectsAtTarget(tobj);

			Vector effectList = (Vector) uEffectList.get(i);
			for(int j=0;j<effectList.size();j++){
				tpic.addEffectList((TPictureEffect)effectList.elementAt(j)); 
			}
			// Same rule as the snapshot count: 0 shows the source picture, otherwise the history
			// points at the last effect, e.g. 2 effects select index 1.
			if(uEffectListSize[i]==0){
				tpic.setPicture(tpic.getSourcePicture());
			}else{
				tpic.setEffectHistory(uEffectListSize[i]-1);
			}

			TUtil.createImageFile(TUtil.createTempDir()+File.separator+tpic.getTempModifyFileName(),tpic.getPicture(),tpic.getPictureType());
			tpic.clearPictures();
		}
	}
	/*********************************************
	 * リドゥ実行
	 **********************************************/
	public void redo(TObjectList list,TObjects tobjects){
		for(int i=0;i<this.indexList.length;i++){
			TObjectWrapper tobj = list.getTObject(this.indexList[i]);
			if(TObjects.isTPicture(tobj)==false){
				break;
			}
			TPicture tpic = tobjects.getTPicture(tobj);
			// resetPicture alone decides what the reset state is; nothing from the snapshot is
			// used here.
			tpic.resetPicture();
			TUtil.createImageFile(TUtil.createTempDir()+File.separator+tpic.getTempModifyFileName(),tpic.getPicture(),tpic.getPictureType());
			tpic.clearPictures();
		}
	}

	/*********************************************
	 * 繰り返し可能
	 **********************************************/
	public boolean isRepeatable() {
		return false;
	}
	/*********************************************
	 * 繰り返し実行
	 **********************************************/
	public void doRepeat(){
	}
	public String getString(){return null;}
}
