/*
 * Draws a strip of numbered level buttons and turns clicks on them into hidden flags on a Levels
 * model. setButtons builds one more button than there are levels, labelled from 1. Each paint
 * first recomputes every button's rectangle from orientation, header size and zoom, then draws
 * bevels, labels and a border. Press and release only change the pressed look. A click hides one
 * level, shows the levels before it, notifies change listeners and repaints the parent.
 */
package com.dormedor.table.outline;

import com.dormedor.table.Orientation;
import com.dormedor.util.Zoom;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Rectangle;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.Enumeration;
import java.util.Vector;

import javax.swing.JPanel;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

public class OutLineHeader extends JPanel implements Orientation
{
	protected Levels levels;
	/**
	 * Rebuilt by setButtons and read by the mouse handlers and painting; an index here matches the
	 * level index used by setClicked.
	 */
	protected LevelButtons buttons= new LevelButtons();
	protected byte orientation;
	protected int headerWidth, headerHeight;
	protected float zoom= 1.0f;

	/**
	 * Pixel gap before the first button, and how far the label's baseline sits above a button's
	 * bottom edge.
	 */
	protected final int UPSPACE= 2;

	// Construct the panel
	public OutLineHeader()
	{
		try
		{
			jbInit();
		}
		catch (Exception e)
		{
		}
	}

	/**
	 * levels must be non-null here, because setButtons reads its size immediately.
	 */
	public OutLineHeader( Levels levels, byte orient)
	{
		this.levels= levels;
		this.orientation= orient;
		setButtons();
		try
		{
			jbInit();
		}
		catch (Exception e)
		{
		}
	}

	/**
	 * The orientation stored in the Levels object replaces whatever orientation this header had
	 * before.
	 */
	public void setLevels( Levels levels)
	{
		this.levels= levels;
		setOrientation( levels.getOrientation() );
		setButtons();
	}

	/**
	 * Only used in HORIZONTAL orientation, to centre the buttons across the header; the height
	 * setter plays the same role otherwise.
	 */
	public void setHeaderWidth( int w)
	{
		this.headerWidth= w;
	}

	public void setHeaderHeight( int h)
	{
		this.headerHeight= h;
	}

	// Component initialization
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

						public void mousePressed(MouseEvent e)
						{	this_mousePressed( e); }

						public void mouseReleased(MouseEvent e)
						{	this_mouseReleased( e); }

					});
		this.setLayout(null);
	}

	/**
	 * The first button containing the point wins. Listeners are notified and the parent repainted
	 * even when the click hits no button.
	 */
	public void this_mouseClicked( MouseEvent e)
	{
		int j= 0;
		int cnt= this.buttons.size();
		for( j= 0; j < cnt; j++)
		{
			LevelButton button= buttons.getLevelButton(j);
			if( button.isContained( e.getX(), e.getY() ) )
			{
				setClicked( j);
				break;
			}
		}

		notifyChangeListeners();
		this.getParent().repaint();
	}

	/**
	 * Every button under the point is marked pressed; the bevel is inverted on the next paint.
	 */
	void this_mousePressed( MouseEvent e)
	{
		int j= 0;
		int cnt= this.buttons.size();
		for( j= 0; j < cnt; j++)
		{
			LevelButton button= buttons.getLevelButton(j);
			if( button.isContained( e.getX(), e.getY() ) )
				button.setIsPressed( true);
		}

		this.getParent().repaint();
	}

	/**
	 * Clears the pressed flag on all buttons, wherever the mouse is released.
	 */
	void this_mouseReleased( MouseEvent e)
	{
		int j= 0;
		int cnt= this.buttons.size();
		for( j= 0; j < cnt; j++)
		{
			LevelButton button= buttons.getLevelButton(j);
			button.setIsPressed( false);
		}

		this.getParent().repaint();
	}

	// show all levels above the clicked one and hide the clicked level
	private void setClicked( int l)
	{
		int i;
		Level level;

		// Example with 3 levels (4 buttons): clicking index 1 (label 2) shows level 0 and hides
		// level 1. Clicking index 3 shows levels 0 to 2 and then returns at the size check below.
		for( i= 0; i < l; i++)
		{
			level= levels.getLevelAt(i);
			level.setIsHidden( false );
		}

		// Index levels.size() belongs to the extra last button, which has no level of its own to
		// hide.
		if( l >= levels.size() )
			return;

		level= levels.getLevelAt(l);
		level.setIsHidden( true );
	}

    public void setOrientation( byte orient)
    {
        this.orientation= orient;
    }

    public byte getOrientation()
	{
        return orientation;
    }

    public void setButtons()
    {
        int i=0;
        int max= this.levels.size();
        buttons.removeAllElements();

        // Using <= creates size()+1 buttons, so the last one can show every level.
        for( i=0; i <= max; i ++)
        {
            LevelButton button= new LevelButton( i + 1);
            buttons.addElement(button);
        }

    }

    public void setAnchor()
    {
        int cnt= this.buttons.size();
        int j;
        int anchorX, anchorY;

        for( j= 0; j < cnt; j++)
        {
            LevelButton button= buttons.getLevelButton(j);

            if( orientation == HORIZONTAL)
            {
                // Each button is centred across the header width and stacked one scaled
                // Block.HEIGHT per index; button 2 sits at y = 2 * scaled height + UPSPACE.
                anchorX= (Zoom.encode(headerWidth, zoom) - Zoom.encode(Block.RECTSIZE, zoom)) / 2;
                anchorY= j * Zoom.encode(Block.HEIGHT, zoom) + UPSPACE;
            }
            else
            {
                anchorX= (Zoom.encode(Block.HEIGHT, zoom)) * j + UPSPACE;
                anchorY= (Zoom.encode(headerHeight, zoom) - Zoom.encode(Block.RECTSIZE, zoom)) / 2;
            }

            button.setRectangle( anchorX, anchorY, zoom);
        }
    }

	// zoom rate; only values up to 1 are accepted
	public void setZoomRate( float r)
	{
		// Values above 1 are ignored and the previous zoom is kept.
		if( r <= 1.0f)
			this.zoom= r;
    }

	public float getZoomRate()
	{
        return zoom;
    }

    public void paintComponent( Graphics g)
    {
        super.paintComponent( g);
        // Rectangles are recomputed on every paint, so changes to header size or zoom show without
        // rebuilding the buttons.
        setAnchor();

        int cnt= this.buttons.size();
        int j;
        int anchorX, anchorY, rectW, rectH;

        for( j= 0; j < cnt; j++)
        {
            LevelButton button= buttons.getLevelButton(j);
            Rectangle rect= button.getRectangle();

            anchorX= (int) rect.getX();
            anchorY= (int) rect.getY();
            rectW= (int)rect.getWidth();
            rectH= (int)rect.getHeight();

            drawButton( anchorX, anchorY, rectW, rectH, g, !button.getIsPressed() );

            // draw number.
            anchorX += rectW/3;
            // The label starts a third of the way across the button, and its baseline sits UPSPACE
            // above the button's bottom.
            anchorY += rectH - UPSPACE;
			// Below this zoom the labels are left out and only the bevels are drawn.
			if( zoom >= 0.55f)
			{
                String str= g.getFont().getName();
                int sz=g.getFont().getSize();
	            g.setFont( new Font( str, Font.PLAIN, Zoom.encode(sz, zoom) ) );
                g.drawString( Integer.toString( button.getLevel() ), anchorX, anchorY);
                // Restores the original size so later drawing with this Graphics is not scaled.
                g.setFont( new Font( str, Font.PLAIN, sz) );
            }
        }

        drawBorder(g);

    }

    private void drawButton( int sx, int sy, int rectW, int rectH, Graphics g, boolean highShow)
    {
        int x0= sx, y0= sy, x1= sx + rectW, y1= sy + rectH;
        Color topColor, bottomColor;
        Color backColor= g.getColor();
        // A raised look has a white top-left and a black bottom-right; a pressed button swaps the
        // two colours.
        if(highShow)
        {
            topColor= Color.white;
            bottomColor=Color.black;
        }
        else
        {
            topColor=Color.black;
            bottomColor=Color.white;
        }

        g.setColor(topColor);
        g.drawLine( x0, y0, x1, y0);
        g.drawLine( x0, y0, x0, y1);
        g.setColor(bottomColor);
        g.drawLine( x1, y0, x1, y1);
        g.drawLine( x0, y1, x1, y1);
        g.setColor(backColor);
    }

    private void drawBorder( Graphics g)
    {
        // Both orientations draw the same bottom and right edges, only in a different order.
        int x= this.getWidth()-1  ;
        int y= this.getHeight()-1 ;

        Color backColor= g.getColor();
        g.setColor( Color.gray );
        if( orientation == HORIZONTAL)
        {
            g.drawLine( 0, y, x, y);
            g.drawLine( x, 0, x, y);
            g.setColor( backColor);
            return ;
        }

        g.drawLine( x, 0, x, y);
        g.drawLine( 0, y, x, y);
        g.setColor( backColor);
    }

	private Vector changeListeners= new Vector();

	public void addChangeListener( ChangeListener cl){
		// A listener that is already registered is not added a second time.
		if( !changeListeners.contains( cl) )
			 changeListeners.addElement( cl);
	}

	public void removeChangeListener( ChangeListener cl){
		 changeListeners.removeElement( cl);
	}

	public void notifyChangeListeners() {
		// Iterates over a copy, so a listener can add or remove listeners inside stateChanged.
		Vector l= (Vector)changeListeners.clone();
		ChangeEvent e= new ChangeEvent(this);
		Enumeration enumeration= l.elements();
		while ( enumeration.hasMoreElements()) {
			ChangeListener cl = (ChangeListener)enumeration.nextElement();
			cl.stateChanged(e);
		}
	}

	/**
	 * @return Dimension
	 */
	public Dimension getPreferredSize()
	{
		// The button list's height gives the strip's thickness: the height in HORIZONTAL, the
		// width otherwise.
		if( this.orientation == HORIZONTAL)
			return new Dimension( super.getPreferredSize().width, buttons.getHeight() );

		return new Dimension( buttons.getHeight(), super.getPreferredSize().height );
	}
	public void init(){
		// After this, setLevels must be called again before buttons are rebuilt or a level is
		// clicked.
		levels= null;
	}

}
