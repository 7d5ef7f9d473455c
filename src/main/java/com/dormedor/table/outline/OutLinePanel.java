package com.dormedor.table.outline;

import com.dormedor.table.Orientation;
import com.dormedor.table.headers.Headers;
import com.dormedor.util.Zoom;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Rectangle;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.JPanel;
import javax.swing.UIManager;

/**
 * The strip beside the headers that draws the group brackets and their +/- symbols: level i is
 * drawn at depth i, each block as a line along its span and a box on the index after it (before it
 * when the symbol is on the left), "-" when expanded and "+" when collapsed. Painting stores the
 * geometry in each Block, so clicks can be hit-tested with Block.isClickedContained. The level
 * buttons are drawn by OutLineHeader.
 */
public class OutLinePanel extends JPanel implements Orientation
{
	protected Levels levels;
	protected Headers headers;
	/**
	 * 2 is horizontal (along the column headers), anything else vertical.
	 */
	protected byte orientation;

	public OutLinePanel()
	{
		try
		{
			jbInit();
		}
		catch (Exception e)
		{
		}
	}

	public OutLinePanel( Levels levels, Headers headers, byte orientation)
	{
		this.levels= levels;
		this.headers= headers;
		this.orientation= orientation;
		try
		{
			jbInit();
		}
		catch (Exception e)
		{
		}
	}

	void jbInit()
		throws Exception
	{
		this.addMouseListener(
			new MouseAdapter()
			{
				public void mouseClicked( MouseEvent e)
				{
					this_mouseClicked( e);
				}
			});
		this.setLayout(null);
	}

	/**
	 * Takes the orientation from the levels. The blocks get empty hit areas until they are painted.
	 */
	public void setLevels( Levels levels)
	{
		this.levels= levels;
		this.orientation= levels.getOrientation();
		clearGeometry();
	}

	public void setHeaders( Headers headers)
	{
		this.headers= headers;
	}

	private boolean isHorizontal()
	{
		return orientation == HORIZONTAL;
	}

	private float getZoom()
	{
		float zoom= (headers == null) ? 1.0f : headers.getZoomRate();
		return zoom > 1 ? 1 : zoom;
	}

	/**
	 * Toggles the first block under the click and applies it to the headers.
	 */
	public void this_mouseClicked( MouseEvent e)
	{
		if( levels == null || headers == null)
			return;
		for( int i= 0; i < levels.size(); i++)
		{
			Level level= levels.getLevelAt(i);
			for( int k= 0; k < level.size(); k++)
			{
				Block block= level.getBlockAt(k);
				if( block.isClickedContained( e.getX(), e.getY() ) )
				{
					block.setIsExpended( !block.getIsExpended() );
					setBlocksAtrributeChanged();
					return;
				}
			}
		}
	}

	/**
	 * After a level button: applies the block flags to the headers.
	 */
	public void setLevelsAttributeChanged()
	{
		setBlocksAtrributeChanged();
	}

	/**
	 * Applies the flags of every block to the headers, lays them out again and repaints the
	 * parent.
	 */
	public void setBlocksAtrributeChanged()
	{
		if( levels == null || headers == null || levels.size() == 0)
			return;
		Level top= levels.getLevelAt(0);
		for( int k= 0; k < top.size(); k++)
			applyBlock( top.getBlockAt(k) );
		headers.setUp( isHorizontal() ? getWidth() : getHeight(), headers.getZoomRate() );
		if( getParent() != null)
			getParent().repaint();
	}

	/**
	 * A collapsed block hides its span. An expanded one shows it, except for collapsed
	 * sub-blocks, whose summary index (the one after each sub-block) stays visible.
	 */
	private void applyBlock( Block block)
	{
		if( !block.getIsExpended() )
		{
			headers.hide( block.getStartIndex(), block.getEndIndex() );
			return;
		}
		int si= block.getStartIndex();
		int ei= block.getEndIndex();
		int k= 0;
		while( k < block.getSubBlockSize() && si <= ei)
		{
			Block subBlock= block.getSubBlockAt(k);
			if( subBlock.isInclude(si) )
			{
				headers.show( subBlock.getEndIndex() + 1 );
				si= subBlock.getEndIndex() + 2;
				k++;
				applyBlock( subBlock );
				continue;
			}
			headers.show(si);
			si++;
		}
		if( si <= ei)
			headers.show( si, ei );
	}

	/**
	 * Gives every block empty rectangles, so hit tests on blocks that are not drawn fail.
	 */
	private void clearGeometry()
	{
		if( levels == null)
			return;
		for( int i= 0; i < levels.size(); i++)
		{
			Level level= levels.getLevelAt(i);
			for( int k= 0; k < level.size(); k++)
			{
				Block block= level.getBlockAt(k);
				block.setSymbolRectangle( new Rectangle() );
				block.setAreaRectangle( 0, 0, 0, 0 );
			}
		}
	}

	/**
	 * True when a collapsed block of a higher level contains the block.
	 */
	private boolean isUnderCollapsed( int levelIndex, Block block)
	{
		for( int j= 0; j < levelIndex; j++)
		{
			Level level= levels.getLevelAt(j);
			for( int k= 0; k < level.size(); k++)
			{
				Block upper= level.getBlockAt(k);
				if( !upper.getIsExpended() && upper.isInclude( block.getStartIndex() ) )
					return true;
			}
		}
		return false;
	}

	public void paintComponent( Graphics g)
	{
		super.paintComponent(g);
		clearGeometry();
		if( levels != null && headers != null)
		{
			float zoom= getZoom();
			int rectSize= Zoom.encode( Block.RECTSIZE, zoom);
			boolean isRight= levels.getIsRightSymbol();
			for( int i= 0; i < levels.size(); i++)
			{
				Level level= levels.getLevelAt(i);
				for( int k= 0; k < level.size(); k++)
				{
					Block block= level.getBlockAt(k);
					if( isUnderCollapsed( i, block) )
						continue;
					paintBlock( g, block, i, zoom, rectSize, isRight);
				}
			}
		}
		drawBorder(g);
	}

	private void paintBlock( Graphics g, Block block, int depth, float zoom, int rectSize, boolean isRight)
	{
		int si= block.getStartIndex();
		int ei= block.getEndIndex();
		block.setDepthPos( depth, zoom);
		int depthPos= block.getDepthPos();
		int symbolIndex= isRight ? ei + 1 : si - 1;
		boolean hasSymbol= block.getHasSymbol() && block.getDrawSymbol() && symbolIndex >= 1
			&& !headers.isHidden( symbolIndex );

		// symbol box, centred on the symbol index
		int symbolPos= 0;
		if( hasSymbol)
		{
			int s= headers.getHeaderStart( symbolIndex );
			int e= headers.getHeaderEnd( symbolIndex );
			symbolPos= (s + e) / 2 - rectSize / 2;
		}

		g.setColor( Color.black );
		if( block.getIsExpended() )
		{
			int start= headers.getHeaderStart( si );
			int end= headers.getHeaderEnd( ei );
			if( end > start)
			{
				// the bracket runs from the far end of the span to the symbol, with a tick at the
				// far end
				int from= isRight ? start + 1 : end - 1;
				int to= hasSymbol ? ( isRight ? symbolPos : symbolPos + rectSize ) : ( isRight ? end - 1 : start + 1 );
				drawLine( g, Math.min(from, to), Math.max(from, to), depthPos );
				drawTick( g, from, depthPos, rectSize / 3 );
				int a1= Math.min(from, to), a2= Math.max(from, to);
				if( isHorizontal() )
					block.setAreaRectangle( a1, depthPos - 2, a2, depthPos + 3 );
				else
					block.setAreaRectangle( depthPos - 2, a1, depthPos + 3, a2 );
			}
		}
		if( hasSymbol)
		{
			int x, y;
			if( isHorizontal() )
			{
				x= symbolPos;
				y= depthPos - rectSize / 2;
			}
			else
			{
				x= depthPos - rectSize / 2;
				y= symbolPos;
			}
			block.setSymbolRectangle( new Rectangle( x, y, rectSize, rectSize ) );
			block.setRectPos( x, y );
			drawSymbol( g, x, y, rectSize, block.getIsExpended() );
		}
	}

	private void drawLine( Graphics g, int a1, int a2, int depthPos)
	{
		if( isHorizontal() )
			g.drawLine( a1, depthPos, a2, depthPos );
		else
			g.drawLine( depthPos, a1, depthPos, a2 );
	}

	/**
	 * A short stroke from the line toward the headers.
	 */
	private void drawTick( Graphics g, int along, int depthPos, int length)
	{
		if( isHorizontal() )
			g.drawLine( along, depthPos, along, depthPos + length );
		else
			g.drawLine( depthPos, along, depthPos + length, along );
	}

	private void drawSymbol( Graphics g, int x, int y, int size, boolean isExpanded)
	{
		g.setColor( UIManager.getColor("Button.background") );
		g.fillRect( x, y, size, size );
		g.setColor( Color.black );
		g.drawRect( x, y, size - 1, size - 1 );
		int c= size / 2;
		int m= Math.max( 2, size / 4 );
		g.drawLine( x + m, y + c, x + size - 1 - m, y + c );
		if( !isExpanded)
			g.drawLine( x + c, y + m, x + c, y + size - 1 - m );
	}

	private void drawBorder( Graphics g)
	{
		int x= this.getWidth() - 1;
		int y= this.getHeight() - 1;
		g.setColor( Color.gray );
		if( isHorizontal() )
			g.drawLine( 0, y, x, y );
		else
			g.drawLine( x, 0, x, y );
	}

	/**
	 * The thickness is one row per level plus one, as OutLineHeader uses.
	 */
	public Dimension getPreferredSize()
	{
		int thickness= ( (levels == null ? 0 : levels.size()) + 1 ) * Block.getHeight( getZoom() );
		if( isHorizontal() )
			return new Dimension( super.getPreferredSize().width, thickness );
		return new Dimension( thickness, super.getPreferredSize().height );
	}
}
