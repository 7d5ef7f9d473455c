/*
 * Holds one outline depth as a Vector of Block spans ordered by start index, and supplies the span
 * arithmetic Levels relies on. Merging a lower level into this one keeps only the overlaps in the
 * lower level and unions the lower spans into this one, so each lower level nests inside the level
 * above; makeBlockTree then links the next lower level's blocks as children. The range methods
 * trim, split or shift spans when indices are removed or inserted, and the setHide methods flip a
 * block's expanded state from an index.
 */
package com.dormedor.table.outline;

import java.util.Vector;

public class Level extends Vector{
	private boolean isHidden = false;
	/**
	 * Side of the span the toggle symbol sits on; setHide widens the matching range by one index
	 * on that side, and deleteRange gives split-off pieces this value.
	 */
	private boolean isRightSymbol = true;
	
	public Level(){
		
	}
	public Level(boolean isRightSymbol){
		this.isRightSymbol = isRightSymbol;
	}
	
	public void addBlock(Block child){
		add(child);
	}	
	
	public void deleteBlock(){
		removeAllElements();
	}

	/**
	 * Hiding the level collapses every block in it; unhiding expands them all.
	 */
	public void setIsHidden(boolean isHidden){
		this.isHidden = isHidden;
		for (int i = 0; i < size(); i++){
			Block block = (Block)elementAt(i);
			block.setIsExpended(!isHidden);
		}
	}
	
	public boolean getIsHidden(){
		return isHidden;
	}
	
	public void setIsRightSymbol(boolean isRightSymbol){
		this.isRightSymbol = isRightSymbol;
	}
	
	public boolean getIsRightSymbol(){
		return isRightSymbol;
	}
	
	
	/**
	 * The intersections are taken before getAggregateBlocks adds the lower spans to this level,
	 * then replace the lower level's content. E.g. this 0..5 and lower 3..8 leave this as 0..8 and
	 * lower as 3..5.
	 */
	public void murgeBlockList(Level lowLevel){
		Level tmp = getCommonBlocks(this, lowLevel);
		Level.getAggregateBlocks(this, lowLevel);
		lowLevel.removeAllElements();
		lowLevel.addAll(tmp);
	}
	
	/**
	 * Walks both sorted lists once with j as a shared cursor, collecting every overlap. j is
	 * stepped back whenever the current high block may still overlap the next low block: high
	 * 0..10 against low 2..3 and 5..6 yields 2..3 and 5..6 from the same high block.
	 */
	public Level getCommonBlocks(Level highLevel, Level lowLevel){
		Level tmp = new Level();
		int j = 0;
		int highSize = highLevel.size();
		int lowSize = lowLevel.size();
		for (int i = 0; i < lowSize; i++){
			Block lowBlock = (Block)lowLevel.elementAt(i);
			while(j < highSize){
				Block highBlock = (Block)highLevel.elementAt(j);
				j++;
				if (lowBlock.getStartIndex() > highBlock.getEndIndex())
					continue;
				if (lowBlock.getEndIndex() < highBlock.getStartIndex()){
					j--;
					break;
				}
				tmp.add(highBlock.getCommonArea(lowBlock));
				if (lowBlock.getEndIndex() <= highBlock.getEndIndex()){
					j--;
					break;
				}
			}
		}
		return tmp;
	}
	
	/**
	 * Inserts a clone of each lower block before the first high block with a larger start, keeping
	 * highLevel sorted, then merges neighbours. k is not reset between lower blocks because they
	 * are sorted too, and k++ steps past the block just inserted.
	 */
	public static void  getAggregateBlocks(Level highLevel, Level lowLevel){

		int j = 0;
		int k = 0;
		int highSize = highLevel.size();
		int lowSize = lowLevel.size();
		for (int i = 0; i < lowSize; i++){
			Block lowBlock = ((Block)lowLevel.elementAt(i)).getClone();
			for (; k < highSize; k++){
				Block highBlock = (Block)highLevel.elementAt(k);
				if (highBlock.getStartIndex() > lowBlock.getStartIndex()){
					highLevel.add(k, lowBlock);
					highSize++;
					k++;
					break;
				}
			}
			if (k == highSize){
				highLevel.add(lowBlock);
			}
		}
		Level.mergeBlocks(highLevel);
	}
	
	/**
	 * Collapses overlapping or touching neighbours in place; j advances only when a pair can't
	 * merge, so a widened block is retried against its new neighbour. E.g. 0..2, 3..4, 6..7
	 * becomes 0..4, 6..7.
	 */
	public static void mergeBlocks(Level level){
		int j = 0;
		
		while (j < level.size()){
			if (j == level.size() - 1)
				break;
			Block block1 = (Block)level.elementAt(j);
			Block block2 = (Block)level.elementAt(j+1);
			if (block1.murgeBlock(block2)){
				level.removeElementAt(j+1);
			}else{
				j++;
			}
		}
	}
	
	public Level getBlockList(){
		return this;
	}
	
	/**
	 * One pass with j carried over between high blocks: a low block that doesn't fit inside the
	 * current high block moves the pass to the next high block. Depends on both levels being
	 * sorted by start.
	 */
	public void makeBlockTree(Level lowLevel){
		int j = 0;
		int highSize = size();
		int lowSize = lowLevel.size();
		for (int i = 0; i < highSize; i++){
			Block highBlock = (Block)elementAt(i);
			for (; j < lowSize; j++){
				Block lowBlock = (Block)lowLevel.elementAt(j);
				if (!highBlock.addSubBlock(lowBlock))
					break;
			}
		}
	}
	public Block getBlockAt(int index){
		return (Block)elementAt(index);
	}
	
	public String toString(){
		StringBuffer sb = new StringBuffer();
		for (int i = 0; i < size(); i++){
			sb.append(((Block)elementAt(i)).toString());
			sb.append(",");
		}
		return sb.toString();
	}
	/**
	 * Removes the inclusive range si..ei without shifting indices: covered blocks are dropped, a
	 * block overlapping one end is trimmed, and a block enclosing the range is split, so deleting
	 * 4..6 from 2..9 leaves 2..3 and 7..9.
	 */
	public void deleteRange(int si, int ei){
		for (int n = 0; n < size(); n++){
			Block block = getBlockAt(n);
			int bsi = block.getStartIndex();
			int bei = block.getEndIndex();
			if (bsi > ei) break;
			if (bei < si) continue;
			// n-- keeps the loop on the element that slid into position n.
			if (bsi >= si && bei <= ei){
				removeElementAt(n);
				n--;
			}else {
				if (bsi < si && bei >= si && bei <= ei){
					block.setEndIndex(si - 1);
					// A trimmed block that ended exactly at ei means no later block can overlap.
					if (bei == ei) break;
				}else if (bsi >= si && bsi <= ei && bei > ei){
					block.setStartIndex(ei + 1);
					break;
				}
				else{
					// the deleted range lies inside the block: split it in two
					block.setEndIndex(si -1);
					n++;
					// n++ places the right-hand piece directly after the trimmed left piece.
					insertElementAt(new Block(ei+1, bei, isRightSymbol), n);
					break;
				}
			}
		}
	}

	/**
	 * Removes si..ei and shifts later indices down by its length, then remerges blocks that now
	 * touch. Removing 4..6 (length 3) turns 8..12 into 5..9, 2..9 into 2..6 and 5..10 into 4..7.
	 */
	public void decreseRange(int si, int ei){
		int length = ei - si + 1;
		for (int n = 0; n < size(); n++){
			Block block = getBlockAt(n);
			int bsi = block.getStartIndex();
			int bei = block.getEndIndex();
			

			if (bsi > ei){
				block.setStartIndex(bsi - length);
				block.setEndIndex(bei - length);
				continue;
			}
			if (bei < si) continue;
			
			
			if (bsi >= si && bei <= ei){
				removeElementAt(n);
				n--;
			}else {
				
				
				if(bsi < si && bei >= si && bei <=ei){
					bei = si -1;
					block.setEndIndex(bei);
					
				}else if(bsi >= si && bsi <= ei && bei > ei) {
					bsi = ei + 1;
					block.setStartIndex(bsi - length);
					block.setEndIndex(bei - length);
				}
				else{
					bei -= length;
					block.setEndIndex(bei);
				}
				
			}
		}
		mergeBlocks(this);
	}
	
	/**
	 * Opens a gap of ei-si+1 indices at si: blocks starting at or after si move right, a block
	 * starting earlier and reaching si-1 grows at its end, and earlier blocks stay. Inserting 5..6
	 * stretches 2..4 to 2..6 and moves 5..8 to 7..10.
	 */
	public void increseRange(int si, int ei){
		int length = ei - si + 1;
		for (int n = 0; n < size(); n++){
			Block block = getBlockAt(n);
			int bsi = block.getStartIndex();
			int bei = block.getEndIndex();
			if (bei + 1 < si) continue;
			if(bsi < si){
				block.setEndIndex(bei + length);
			}
			else{	
				block.setStartIndex(bsi + length);
				block.setEndIndex(bei + length);
			}
		}
	}
	
	public void setBlockAttribute(int index, boolean hidden){
		int size = size();
		Block block = getBlockAt(index);
		block.setIsExpended(!hidden);
	}
	
	/**
	 * Sets the first block whose widened span contains index collapsed or expanded; with a right
	 * symbol, block 3..7 answers indices 3..8.
	 */
	public boolean setHide(int index, boolean hide){
		int size = size();
		for (int i = 0; i < size; i++){
			Block block = (Block)elementAt(i);
			int block_si = block.getStartIndex();
			int block_ei = block.getEndIndex();
			if (isRightSymbol){
				block_ei += 1;
			}else{
				block_si -= 1;
			}
			if (block_si <=index && index <= block_ei){
				block.setIsExpended(!hide);
				return true;
			}
		}
		return false;
	}
	
	/**
	 * The first block whose widened span overlaps si..ei is set, then each later block whose
	 * widened end is at most ei. Returns true once any block was set.
	 */
	public boolean setHide(int si, int ei, boolean hide){
		int size = size();
		boolean isFirst = true;
		for (int i = 0; i < size; i++){
			Block block = (Block)elementAt(i);
			int block_si = block.getStartIndex();
			int block_ei = block.getEndIndex();
			if (isRightSymbol){
				block_ei += 1;
			}else{
				block_si -= 1;
			}
			if (isFirst){
				if (block_ei >= si && block_si <= ei){
					block.setIsExpended(!hide);
					isFirst = false;
				}
			}else{
				if (block_ei <= ei){
					block.setIsExpended(!hide);
				}
			}
		}
		return isFirst != true;
	}
}
