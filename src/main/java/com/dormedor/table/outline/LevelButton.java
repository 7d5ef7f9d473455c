/*
 * Holds the level number and clickable square for one outline level button, plus a pressed flag.
 * The square's side is Block.RECTSIZE scaled by Zoom, and the size getters fall back to
 * Block.HEIGHT until a rectangle is set.
 */
package com.dormedor.table.outline;

import com.dormedor.util.Zoom;

import java.awt.Rectangle;

public class LevelButton {
	private int level;
	private Rectangle button;

	private boolean isPressed = false;
	
	public LevelButton(){
	}

	public LevelButton(int level){
		this.level = level;
	}

	
	public void setLevel(int level){
		this.level = level;
	}
	
	public int getLevel(){
		return level;
	}
	
	public void setRectangle(Rectangle button){
		this.button = button;
	}
	public Rectangle getRectangle(){
		return button;
	}
	/**
	 * Both sides use the zoomed RECTSIZE; unlike Block.getHeight, the zoom here is not capped at
	 * 1.
	 */
	public void setRectangle(int x, int y, float zoom){
		button = new Rectangle(x, y, Zoom.encode(Block.RECTSIZE, zoom), Zoom.encode(Block.RECTSIZE, zoom));
	}
	
	public void setIsPressed(boolean isPressed){
		this.isPressed = isPressed;
	}
	public boolean getIsPressed(){
		return isPressed;
	}
	
	public boolean isContained(int x, int y){
		return button.contains(x, y);
	}
	
	public int getHeight(){
		if (button == null)
			return Block.HEIGHT;
		return button.height;
	}
	public int getWidth(){
		if (button == null)
			return Block.HEIGHT;
		return button.width;
	}
}
