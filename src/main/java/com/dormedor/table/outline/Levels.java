/*
 * Keeps the stack of outline depths as a Vector of Level, index 0 being the outermost. Each new
 * block is pushed as a one-block bottom level, and murgeLevels folds it upward pair by pair so
 * each level holds only spans covered by the level above. After changes, child links are cleared
 * and rebuilt with makeBlockTree. deleteOutline and cancelOutline trim spans and drop emptied
 * levels, and setHide searches from the deepest level up.
 */
package com.dormedor.table.outline;

import com.dormedor.range.Range;
import com.dormedor.table.Orientation;

import java.util.Vector;

 
public class Levels extends Vector implements Orientation{
	protected boolean isRightSymbol;
	protected byte orientation = HORIZONTAL;
	
	public Levels(){
		isRightSymbol = true;
	}
	public Levels(boolean isRightSymbol){
		this.isRightSymbol = isRightSymbol;
	}
	public Levels(Vector blockList, boolean isRightSymbol){
		this.isRightSymbol = isRightSymbol;
		int size = blockList.size();
		// stops adding once seven levels exist
		for (int i = 0; i < size && size() < 7; i++){
			addBlock((Block)blockList.elementAt(i), true);
		}
		// Children are linked once here, because isAuto true skips the per-block rebuild.
		makeBlockTree();
	}
	
	public void setLevel(Level level){
		add(level);
	}
	public Level getLevel(){
		return (Level)elementAt(size() - 1);
	}
	
	public Level getLevelAt(int index){
		return (Level)elementAt(index);
	}
	
	/**
	 * isAuto true leaves rebuilding the block tree to the caller, as the constructor does.
	 */
	public void addBlock(Block block, boolean isAuto){
		Level level = new Level();
		level.addBlock(block);
		add(level);
		if (size() > 1)
			murgeLevels();
		if (isAuto)
			return;
		clearBlockTree();
		makeBlockTree();
	}
	
	private void  murgeLevels(){
        // Runs from the bottom pair upward so a new bottom block passes through every level: with
        // [0..9], [2..4] and new [3..6], the lower pair gives [2..6], [3..4], then the top pair
        // leaves [0..9], so the result is [0..9], [2..6], [3..4].
        for (int i = this.size(); i > 1 ; i--){
            Level highLevel = (Level)elementAt(i-2);
            Level lowLevel = (Level)elementAt(i-1);
            highLevel.murgeBlockList(lowLevel.getBlockList());
        }
        // A level none of whose spans overlapped the level above is left empty and removed.
        deleteEmptyLevels();
	}
	
	private void deleteEmptyLevels(){
		for (int i = 0; i < size(); i++){
			if (((Level)elementAt(i)).size() == 0){
				// i-- rechecks the level that shifted into slot i.
				removeElementAt(i);
				i--;
			}
		}
	}
	
	
	public void makeBlockTree(){
		for (int i = size(); i > 1 ; i--){
			Level highLevel = (Level)this.elementAt(i-2);
			Level lowLevel = (Level)this.elementAt(i-1);
			highLevel.makeBlockTree(lowLevel);
		}
	}
	
	/**
	 * Needed before relinking, because addBlock appends children without checking for ones already
	 * present.
	 */
	public void clearBlockTree(){
		int size = size();
		for (int i = 0; i < size; i++){
			Level level = (Level)elementAt(i);
			int subSize = level.size();
			for (int j = 0; j < subSize; j++){
				Block block = (Block)level.elementAt(j);
				block.clearSubBlockList();
			}
		}
	}
	
	public String toString(){
		for (int i = 0; i < size(); i++){
			((Level)elementAt(i)).toString();
		}
		return null;
	}
	
	public byte getOrientation(){
		return orientation;
	}
	
	public void setOrientation(byte orientation){
		this.orientation = orientation;
	}
	/**
	 * Removes si..ei from every level without shifting indices, then drops emptied levels and
	 * relinks children.
	 */
	public void deleteOutline(int si, int ei){
		clearBlockTree();
		for (int j = 0; j < size(); j++){
			Level level = getLevelAt(j);
			level.deleteRange(si, ei);
		}
		deleteEmptyLevels();
		makeBlockTree();		
	}
	
	public void cancelOutline(int si, int ei){
		clearBlockTree();
			// Only the top level is trimmed; murgeLevels then reruns over every pair of levels.
			Level level = getLevelAt(0);
			level.deleteRange(si, ei);
	
		murgeLevels();
		deleteEmptyLevels();
		
		makeBlockTree();
	}
	
	
	public void  deleteOutLine(Range[] ranges){};	
	public void  reSizeOutLine(Range[] ranges, boolean isDelete){};
	
	/**
	 * The deepest level is tried first, so the innermost block at index is toggled; the search
	 * stops at the first level that sets a block.
	 */
	public boolean setHide(int index, boolean hide){
		int size = size();
		for (int i = size; i > 0; i--){
			Level level = (Level)elementAt(i-1);
			if (level.setHide(index, hide)){
				return true;
			}
		}
		return false;
	}
	public boolean setHide(int si, int ei, boolean hide){
		int size = size();
		for (int i = size; i > 0; i--){
			Level level = (Level)elementAt(i-1);
			if (level.setHide(si, ei, hide)){
				return true;
			}
		}
		return false;
	}
	
	/**
	 * Expands every block on every level.
	 */
	public void setShowAllHidden(){
		int size = size();
		for (int i = size; i > 0; i--){
			Level level = (Level)elementAt(i-1);
			level.setIsHidden(false);
		}
	}
	
	public boolean getIsRightSymbol(){
		return isRightSymbol;
	}
}
