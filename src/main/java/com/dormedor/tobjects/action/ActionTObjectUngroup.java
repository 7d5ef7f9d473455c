/*
 * Undoes and redoes the ungrouping of the selected top-level groups. The constructor keeps the
 * group wrappers and their list positions. Undo puts each group back into the list and marks its
 * members as grouped again. Redo reselects the same groups and lets TObjects ungroup them in one
 * call.
 */
package com.dormedor.tobjects.action;

import com.dormedor.tobjects.TGroup;
import com.dormedor.tobjects.TObjectList;
import com.dormedor.tobjects.TObjects;
import com.dormedor.tobjects.twrapper.TObjectWrapper;

import java.util.Vector;

public class ActionTObjectUngroup {
	/*********************************************
	 * 変更前のデータ
	 **********************************************/
	public int[]indexList;	
	public Vector unGroupList = new Vector();
	/*********************************************
	 * コンストラクタ
	 **********************************************/
	public ActionTObjectUngroup(TObjectList list,Vector selectedTObjectList){
		for(int i=0;i<selectedTObjectList.size();i++){
			TObjectWrapper tobj = (TObjectWrapper)selectedTObjectList.elementAt(i);
			// Only groups that are not themselves inside another group are taken; other selected
			// objects are ignored.
			if(TObjects.isTGroup(tobj)==true&&tobj.isIncludeGroup()==false){
				unGroupList.add(tobj);
			}
		}
		indexList = new int[unGroupList.size()];
		// Positions are taken when the action is built, and indexList[i] belongs to
		// unGroupList.get(i).
		for(int i=0;i<unGroupList.size();i++){
			TObjectWrapper tgroup = (TObjectWrapper)unGroupList.get(i);
			indexList[i] = list.getIndex(tgroup);
		}
	}
	/*********************************************
	 * アンドゥ実行
	 **********************************************/
	public void undo(TObjectList list,TObjects tobjects){
		for(int i=0;i<unGroupList.size();i++){
			TObjectWrapper tgroup = (TObjectWrapper)unGroupList.get(i);
			TGroup group = tobjects.getTGroup(tgroup);
			// Members are flagged as grouped again before the group itself returns to the list at
			// its old position and is selected.
			for(int j=0;j<group.tObjectList.size();j++){
				((TObjectWrapper)group.tObjectList.get(j)).setIncludeGroup(true);
			}
			list.insertTObject(tgroup,indexList[i]);
			tobjects.setSelectedTGroup(tgroup);
		}
	}
	/*********************************************
	 * リドゥ実行
	 **********************************************/
	public void redo(TObjectList list,TObjects tobjects){
		for(int i=0;i<unGroupList.size();i++){
			TObjectWrapper tgroup = (TObjectWrapper)unGroupList.get(i);
			tobjects.setSelectedTGroup(tgroup);
		}
		// actionUnGroup is called once, after every stored group has been selected.
		tobjects.actionUnGroup();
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
