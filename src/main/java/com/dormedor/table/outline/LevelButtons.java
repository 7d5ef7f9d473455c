/*
 * Keeps LevelButton objects in a Vector and sums their heights, each button giving its rectangle
 * height or Block.HEIGHT when it has none; an empty list gives 0.
 */
package com.dormedor.table.outline;

import java.util.Vector;

public class LevelButtons extends Vector{

	
	public LevelButtons(){
	
	}
	public LevelButton getLevelButton(int index){
		return (LevelButton)elementAt(index);
	}
	
	public int getHeight(){
		if (size() == 0)
			return  0;
		int height = 0;
		for (int i = 0; i < size(); i++){
			height += getLevelButton(i).getHeight();
		}
		return height;
	}
}
