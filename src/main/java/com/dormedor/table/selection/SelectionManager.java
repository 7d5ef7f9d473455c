/*
 * Holds the table's selected ranges, paints them, and answers per-column and per-row selection
 * status. Painting reads the public rectangles source and currentCell, which need to be set first.
 * It draws a translucent fill, an XOR border and a small square handle when there is exactly one
 * range. Otherwise it shades every visible range and outlines the current cell. Control handles
 * and point lookup work only with a single range.
 */
package com.dormedor.table.selection;

import com.dormedor.boundedranges.BoundedRange;
import com.dormedor.boundedranges.BoundedRanges;
import com.dormedor.boundedranges.DefaultBoundedRanges;
import com.dormedor.boundedranges.RangeBound;
import com.dormedor.range.Range;

import java.awt.AlphaComposite;
import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Composite;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.awt.geom.Area;

import javax.swing.UIManager;

import garnoria.GarnoRiaOption;

/** 选择区域管理器
 *  @see java.awt.Graphics
 *  @see java.awt.Graphics2D
 */
public class SelectionManager extends RangesManager implements SelectionStatus{

	public Rectangle source;            //总的选择区域
	public Rectangle currentCell;       //当前正在处理
	public Rectangle fixedSource;       //关定不变总的区域

	public SelectionManager(){
		super();
		// Creates its own DefaultBoundedRanges; the other constructor adopts the collection it is
		// given.
		boundedRanges = new DefaultBoundedRanges();
	}

	public SelectionManager(BoundedRanges boundedRanges){
		super();
		this.boundedRanges = boundedRanges;
	}

	/** 画出选择区域
	 *  这时使用xor模式画
	 *  @param g 
	 */
	public void draw(Graphics g){
		Graphics2D g2 = (Graphics2D)g;
		Composite oldcomp = g2.getComposite();
		Composite composite =AlphaComposite.getInstance(AlphaComposite.SRC_OVER,0.2f);
		// Any count other than one, zero included, takes this branch. The clip is source minus
		// currentCell, so the current cell stays unshaded.
		if(boundedRanges.size() != 1){
            Area clip = new Area(source);
            clip.subtract(new Area(currentCell));
            g2.setClip(clip);

			g2.setComposite(composite);
			g2.setColor(UIManager.getColor("textHighlight"));
			for(int i=0;i<this.size();i++){
				BoundedRange boundedRange = (BoundedRange)boundedRanges.elementAt(i);
				// Each visible range is filled at 20% opacity in the text highlight color. The
				// fill is set 1 pixel in from the origin and is 3 pixels narrower and shorter than
				// the range.
				if(boundedRange.isVisible())
					g2.fillRect(boundedRange.getBoundedX() + 1,boundedRange.getBoundedY() + 1,
							    boundedRange.getBoundedWidth() - 3,boundedRange.getBoundedHeight() - 3);
			}
			
			g2.setComposite(oldcomp);

			// The clip widens back to all of source so the border around the current cell, cut out
			// above, can be drawn.
			g2.setClip(source);
			g2.setColor(Color.black);
			g2.drawRect(currentCell.x + 1,currentCell.y + 1,
					    currentCell.width - 4,currentCell.height - 4);
			g2.setStroke(new BasicStroke(1.0f));
		}else{
			BoundedRange boundedRange = (BoundedRange)boundedRanges.firstElement();
			if(boundedRange.isVisible()){
				Area clip = new Area(source);
				clip.subtract(new Area(currentCell));
				g2.setClip(clip);

				g2.setComposite(composite);
				// The origin moves one pixel up and left and the size grows by one, so the right
				// and bottom edges stay put. For example, bounded x 40 and width 60 give bx 39 and
				// bwidth 61, with the right edge still at 100.
				int bx = boundedRange.getBoundedX() - 1;
				int by = boundedRange.getBoundedY() - 1;
				int bwidth = boundedRange.getBoundedWidth() + 1;
				int bheight = boundedRange.getBoundedHeight() + 1;
				// On Linux the origin is kept at 2 or more, and when it ends at 2 the size shrinks
				// by 2. For example, bounded x 0 gives bx -1, which is raised to 2, and bwidth
				// becomes width - 1.
				if(GarnoRiaOption.isLinuxOS()){
					bx = bx >= 2?bx:2;
					by = by >= 2?by:2;
					bwidth = bx==2?bwidth - 2:bwidth;
					bheight = by==2?bheight - 2:bheight;
				}
				g2.setColor(UIManager.getColor("textHighlight"));
				g2.fillRect(bx + 3,by + 3,
						bwidth - 6,bheight - 6);

				g2.setComposite(oldcomp);
				
				g2.setClip(source);
				// XOR against white swaps black and white pixels instead of painting solid black.
				g2.setXORMode(Color.white);
				g2.setColor(Color.black);
				g2.setStroke(new BasicStroke(3.0f));

				int sci = boundedRange.getStartColumnIndex();
				int eci = boundedRange.getEndColumnIndex();
				int sri = boundedRange.getStartRowIndex();
				int eri = boundedRange.getEndRowIndex();
				// The four cases differ only in where the 5-by-5 handle sits and where the lines
				// stop short of it. The handle goes at the bottom right for select-all and for
				// ordinary ranges, at x 0 for whole rows, and at y 0 for whole columns.
				if(sci == 1 && eci == 256 && sri == 1 && eri == 65536){
					g2.fillRect(bx + bwidth - 3,by + bheight - 3,5,5);
					g2.drawLine(bx,by + 3,bx,by + bheight - 4);//左边线
					g2.drawLine(bx,by,bx + bwidth - 1,by);//顶部线
					g2.drawLine(bx + bwidth - 1,by + 3,bx + bwidth - 1,by + bheight - 6);//右边线
					g2.drawLine(bx,by + bheight - 1,bx + bwidth - 6,by + bheight - 1);//底部线
				}else if(sci == 1 && eci == 256){
					g2.fillRect(0,by + bheight - 3,5,5);
					g2.drawLine(bx,by + 3,bx,by + bheight - 6);//左边线
					g2.drawLine(bx,by,bx + bwidth - 1,by);//顶部线
					g2.drawLine(bx + bwidth - 1,by + 3,bx + bwidth - 1,by + bheight - 4);//右边线
					g2.drawLine(7,by + bheight - 1,bx + bwidth - 6,by + bheight - 1);//底部线
				}else if(sri == 1 && eri == 65536){
					g2.fillRect(bx + bwidth - 3,0,5,5);
					g2.drawLine(bx,2,bx,by + bheight - 4);//左边线
					g2.drawLine(bx,by,bx + bwidth - 6,by);//顶部线
					g2.drawLine(bx + bwidth - 1,7,bx + bwidth - 1,by + bheight - 4);//右边线
					g2.drawLine(bx,by + bheight - 1,bx + bwidth - 1,by + bheight - 1);//底部线
				}else{
					g2.fillRect(bx + bwidth - 3,by + bheight - 3,5,5);
					g2.drawLine(bx,by + 3,bx,by + bheight - 4);//左边线
					g2.drawLine(bx,by,bx + bwidth - 1,by);//顶部线
					g2.drawLine(bx + bwidth - 1,by + 3,bx + bwidth - 1,by + bheight - 6);//右边线
					g2.drawLine(bx,by + bheight - 1,bx + bwidth - 6,by + bheight - 1);//底部线
				}
				// Stroke and paint mode are reset so later drawing on this Graphics is unaffected;
				// the clip stays at source.
				g2.setStroke(new BasicStroke(1.0f));
				g2.setPaintMode();
			}
		}
		g2 = null;
		oldcomp = null;
		composite = null;
	}

	public BoundedRange addRange(int sci,int sri,int eci,int eri){
		return boundedRanges.addRange(sci,sri,eci,eri);
	}

	public BoundedRange addRange(Range range){
		return boundedRanges.addRange(range);
	}

	public void addRange(BoundedRange boundedRange){
		boundedRanges.addRange(boundedRange);
	}

	public BoundedRange changeCurrentRange(int sci,int sri,int eci,int eri){
		return boundedRanges.changeCurrentRange(sci,sri,eci,eri);
	}

	public BoundedRange changeCurrentRange(Range range){
		return boundedRanges.changeCurrentRange(range);
	}

	/**
	 * Returns SELECT_STATUS at the first range that contains the column and spans rows 1 to 65536.
	 * It returns ACTIVE_STATUS when only partial ranges contain it, and DEFAULT_STATUS otherwise.
	 * For example, column 3 inside a range over columns 2 to 5 and rows 4 to 9 gives ACTIVE.
	 */
	public byte getColumnStatus(int columnIndex){
		byte status = DEFAULT_STATUS;
		for(int i=0;i<this.size();i++){
			Range range = (Range)boundedRanges.elementAt(i);
			if(range.containsColumn(columnIndex)){
				if(range.getStartRowIndex() == 1 && range.getEndRowIndex() == 65536)
					return SELECT_STATUS;
				status = ACTIVE_STATUS;
			}
		}
		return status;
	}

	/**
	 * Same rule for rows, with columns 1 to 256 as the full span.
	 */
	public byte getRowStatus(int rowIndex){
		byte status = DEFAULT_STATUS;
		for(int i=0;i<this.size();i++){
			Range range = (Range)boundedRanges.elementAt(i);
			if(range.containsRow(rowIndex)){
				if(range.getStartColumnIndex() == 1 && range.getEndColumnIndex() == 256)
					return SELECT_STATUS;
				status = ACTIVE_STATUS;
			}
		}
		return status;
	}

	public boolean isSelectAll(){
		for(int i=0;i<this.size();i++){
			Range range = (Range)boundedRanges.elementAt(i);
			if(range.getStartColumnIndex() == 1 && 
			   range.getStartRowIndex() == 1 &&
			   range.getEndColumnIndex() == 256 && 
			   range.getEndRowIndex() == 65536) return true;
		}
		return false;
	}

	public boolean isSelectedColumn(int columnIndex){
		for(int i=0;i<this.size();i++){
			Range range = (Range)boundedRanges.elementAt(i);
			if(range.containsColumn(columnIndex)){
				if(range.getStartRowIndex() == 1 && range.getEndRowIndex() == 65536)
					return true;
			}
		}
		return false;
	}

	/**
	 * Any range containing the column counts, whatever rows it covers.
	 */
	public boolean isActivatedColumn(int columnIndex){
		for(int i=0;i<this.size();i++){
			Range range = (Range)boundedRanges.elementAt(i);
			if(range.containsColumn(columnIndex)) return true;
		}
		return false;
	}

	public boolean isSelectedRow(int rowIndex){
		for(int i=0;i<this.size();i++){
			Range range = (Range)boundedRanges.elementAt(i);
			if(range.containsRow(rowIndex)){
				if(range.getStartColumnIndex() == 1 && range.getEndColumnIndex() == 256)
					return true;
			}
		}
		return false;
	}

	public boolean isActivatedRow(int rowIndex){
		for(int i=0;i<this.size();i++){
			Range range = (Range)boundedRanges.elementAt(i);
			if(range.containsRow(rowIndex)) return true;
		}
		return false;
	}

	/**
	 * Only a lone range, cast to RangeBound, supplies handles; with none or several ranges this
	 * returns -1.
	 */
	public byte getControlIndex(int mx,int my){
		if(this.size() == 1) return ((RangeBound)boundedRanges.firstElement()).getControlIndex(mx,my);
		return (byte)-1;
	}

	/**
	 * With several ranges nothing is hit; with zero or one range the base scan runs.
	 */
	public BoundedRange getRange(int mx,int my){
		if(this.size() > 1) return null;
		return super.getRange(mx,my);
	}
}
