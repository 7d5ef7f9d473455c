/*
 * Draws a bounded range as a thick dashed black outline and ignores resize requests. It can be
 * built from another bounded range, copying that range's cells, pixel bounds and start cell.
 */
package com.dormedor.table.selection;

import com.dormedor.boundedranges.BoundedRange;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Graphics;
import java.awt.Graphics2D;

public class MoveRange extends BoundedRange{

	public MoveRange(){super();}

	public MoveRange(int sci,int sri,int eci,int eri){super(sci,sri,eci,eri);}

	/**
	 * Copies the cell range and then the pixel bounds, and makes the start cell the current cell.
	 */
	public MoveRange(BoundedRange boundedRange){
		this.setRange(boundedRange);
		this.setBounds(boundedRange.getBoundedX(),
				       boundedRange.getBoundedY(),
				       boundedRange.getBoundedWidth(),
				       boundedRange.getBoundedHeight());
		this.setCurrent(boundedRange.getStartColumnIndex(),boundedRange.getStartRowIndex());
	}

	public void draw(Graphics g){
		Graphics2D g2 = (Graphics2D)g;
		g2.setColor(Color.black);
		// The stroke is 3 pixels wide, with dashes 1 pixel on and 1 pixel off. The 1-pixel stroke
		// is restored afterwards so later drawing on g keeps a plain line.
		g2.setStroke(new BasicStroke(3.0f,BasicStroke.CAP_BUTT,BasicStroke.JOIN_MITER,1.0f,
			                         new float[]{1.0f,1.0f},0.0f));
		// Negative origins are raised to 1, and this writes back into the range's own x and y.
		if(x < 0) x = 1;
		if(y < 0) y = 1;
		g2.drawRect(x,y,width-1,height-1);
		g2.setStroke(new BasicStroke(1.0f));
	}

    public void resize(int columnIndex,int rowIndex,int mx,int my){}

	public int[] getIndex(){
		return new int[]{this.getStartColumnIndex(),this.getStartRowIndex(),
			             this.getEndColumnIndex(),this.getEndRowIndex()};
	}
}
