/*
 * Models one outline group as an inclusive index span si..ei with child blocks, a collapse flag
 * and the screen geometry of its toggle symbol. Level builds and reshapes these spans and attaches
 * children through addSubBlock, which accepts only spans lying inside this one. The drawing
 * geometry is set separately: symbolRect must be assigned through setSymbolRectangle before
 * setRectPos, the rect getters or isContained are used, and areaRect through setAreaRectangle
 * before isClickedContained.
 */
package com.dormedor.table.outline;

import com.dormedor.util.Zoom;

import java.awt.Rectangle;
import java.util.Vector;

public class Block {
	/**
	 * Side length of the toggle symbol square; LevelButton scales it with Zoom for its button.
	 */
	public static int RECTSIZE = 14;
	/**
	 * Row height per depth; depthPos and both getHeight variants derive from it.
	 */
	public static int  HEIGHT = 16;
	
	/**
	 * Inclusive start and end of the span; isInclude and getCommonArea treat both ends as inside.
	 */
	private int si = 0;
	private int ei = 0;
	private Vector subBlocks = new Vector();
	
	private boolean hasSymbol = true;
	private boolean drawSymbol = true;
	private boolean isExpended = true;
	/**
	 * When true a child ending where this block ends gets no symbol of its own; when false the
	 * same holds for a shared start.
	 */
	private boolean isRightSymbol = false;
	private boolean isPressed = false;
	private int startPos = 0;
	private int endPos = 0;
	private int depthPos = 0;
	private int depth = 0;
	private int symbolXPos = 0;
	private int symbolYPos = 0;
	private Rectangle symbolRect;
	private Rectangle areaRect;

	public Block(){		
		isRightSymbol = true; 
	}
	
	public Block(int si, int ei){
		this.si = si;
		this.ei = ei;
		isRightSymbol = true; 
	}
	
	public Block(int si, int ei, boolean isRightSymbol){
		this.si = si;
		this.ei = ei;
		this.isRightSymbol = isRightSymbol;
	}
	public Block(int si, int ei, boolean isRightSymbol, int depth){
		this.si = si;
		this.ei = ei;
		this.isRightSymbol = isRightSymbol;
		this.depth = depth;
	}
	
	/**
	 * Copies only the indices and symbol side; depth, children, flags and geometry start at their
	 * defaults.
	 */
	public Block getClone(){
		return new Block(si, ei, isRightSymbol);
	}
	
	public void setStartIndex(int si){
		this.si = si;
	}
	public void setEndIndex(int ei){
		this.ei = ei;
	}
	public int getStartIndex(){
		return si;
	}
	public int getEndIndex(){
		return ei;
	}
	
	public void setHasSymbol(boolean hasSymbol){
		this.hasSymbol = hasSymbol;
	}
	public void setDrawSymbol(boolean drawSymbol){
		this.drawSymbol= drawSymbol;
	}
	public void setIsExpended(boolean isExpended){
		this.isExpended = isExpended;
	}
	public void setIsPressed(boolean isPressed){
		this.isPressed = isPressed;
	}
	
	public boolean getHasSymbol(){
		return hasSymbol;
	}
	public boolean getDrawSymbol(){
		return drawSymbol;
	}
	public boolean getIsExpended(){
		return isExpended;
	}
	public boolean getIsPressed(){
		return isPressed;
	}
	public void setDepth(int depth){
		this.depth = depth;
	}
	public int getDepth(){
		return depth;
	}	
	/**
	 * Turns off the child's symbol when it would fall on this block's side: with a right symbol,
	 * parent 2..9 and child 5..9 share end 9, so the child gets none. Containment is not checked
	 * here; addSubBlock does that.
	 */
	public void addBlock(Block child){
		if (isRightSymbol){
	 		 if (ei == child.getEndIndex()){
		  		 child.setHasSymbol(false);
	 		 } 
		}else{
	 		 if (si == child.getStartIndex()){
		  		 child.setHasSymbol(false);
	 		 } 
		}
  		 subBlocks.add(child);
	 }
	
	public void deleteSubBlock(){
		subBlocks.removeAllElements();
	}
	 
	public boolean addSubBlock(Block child){
		if (si <= child.getStartIndex() && ei >= child.getEndIndex()){
			addBlock(child);
			return true;
		}
		return false;
	}
	 
	public boolean isInclude(int index){
		if (index >= si && index <= ei){
			return true;
		}else{
			return false;
		}
	}
	
	/**
	 * Intersection of the two spans: 3..10 with 6..12 gives 6..10. Spans that don't overlap give a
	 * start past the end, e.g. 3..4 with 6..8 gives 6..4.
	 */
	public Block getCommonArea(Block lowBlock){
		int startIndex = lowBlock.getStartIndex() < si ? si: lowBlock.getStartIndex();
		int endIndex = lowBlock.getEndIndex() < ei ? lowBlock.getEndIndex() : ei; 
		return new Block(startIndex, endIndex, isRightSymbol);
	}
	
	/**
	 * Extends this span over block when they overlap or touch; si is never changed, so block is
	 * expected to start no earlier. E.g. 2..5 with 6..9 gives 2..9, while 2..5 with 7..9 returns
	 * false and leaves this unchanged.
	 */
	public boolean murgeBlock(Block block){
		if (ei < block.getStartIndex() - 1)
			return false;
		ei = ei > block.getEndIndex() ? ei: block.getEndIndex(); 
		return true;
	}

	public String toString(){
		return new StringBuffer("start index : ").append(si).append(" end index : ").append(ei).toString();
	}
	
	public void clearSubBlockList(){
		subBlocks.clear();
	}

	public void setStartPos(int startPos){
		this.startPos = startPos;
	}
	public int getStartPos(){
		return startPos;
	}
	public void setEndPos(int endPos){
		this.endPos = endPos;
	}
	public int getEndPos(){
		return endPos;
	}
	public void setDepthPos(){
		// Vertical centre of this depth's row: depth 2 gives 2*16 + 8 = 40.
		depthPos = (depth * HEIGHT) + (HEIGHT/2);
	}
	public void setDepthPos(int depth, float zoom){
		this.depth = depth;
		// Zoom is capped at 1 before scaling the row height.
		if (zoom > 1)
			zoom = 1;
		int height = Zoom.encode(HEIGHT, zoom);
		depthPos = (this.depth * height) + (height/2);
	}
	public int getDepthPos(){
		return depthPos;
	}
	
	public void setRectPos(int symbolXPos, int symbolYPos){
		this.symbolXPos = symbolXPos;
		this.symbolYPos = symbolYPos;
		symbolRect.setLocation(this.symbolXPos, this.symbolYPos);
	}
	public int getRectXPos(){
		return (int)symbolRect.getX();
	}
	public int getRectYPos(){
		return (int)symbolRect.getY();
	}
	public int getRectWidth(){
		return (int)symbolRect.getWidth();
	}
	public int getRectHeight(){
		return (int)symbolRect.getHeight();
	}
	public Rectangle getSymbolRectangle(){
		return symbolRect;
	}
	public void setSymbolRectangle(Rectangle rect){
		symbolRect = rect;
	}
	
	public boolean isContained(int x, int y){
		return symbolRect.contains(x, y);
	}

	/**
	 * A click counts when it lands on either the toggle symbol or the block's area rectangle.
	 */
	public boolean isClickedContained(int x, int y){
		if (!symbolRect.contains(x, y) && !areaRect.contains(x, y))
			return false;
		else
			return true;
	}
	public Block getSubBlockAt(int index){
		return (Block)subBlocks.elementAt(index);
	}
	public int getSubBlockSize(){
		return subBlocks.size();
	}
	public static int getHeight(){
		return HEIGHT;
	}
	public static int getHeight(float zoom){
		if (zoom > 1)
			zoom = 1;
		return Zoom.encode(HEIGHT, zoom);
	}
	public void setAreaRectangle(int x1, int y1, int x2, int y2){
		// Converts two corner points to origin plus size: (10,20)-(30,50) becomes width 20, height
		// 30.
		areaRect = new Rectangle(x1, y1, x2-x1, y2-y1);
	}
	
}
