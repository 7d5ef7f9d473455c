/*
 * Draws a row of raised column headers and lets the user drag a column's right edge to resize it.
 * A press inside a 4-pixel grab strip records the column and its width. Each drag recomputes that
 * width from the horizontal offset and rebuilds every rectangle. Each drag and the release push
 * the widths to the owning detail view's renderer and list, so the rows and header stay aligned.
 * mnIndex is the shared drag state: it stays set from press to release and pins the grabbed column
 * until then.
 */
package com.dormedor.tfsclient;

import com.dormedor.cursor.Cursors;

import java.awt.Color;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Rectangle;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.MouseMotionListener;

import javax.swing.JPanel;

public class DetailColumnHeaderView extends JPanel 		
					implements MouseListener, MouseMotionListener { 

	/////////////////////////// CLASS VALUES ///////////////////////////

	int mdx = 0;						// when mouse pressed x
	int mnBackupWidth = 0; 				// mnIndex reference width.
	private int mnIndex = -1;			// previous process index.
	private int mnSortType = 0;

	private Rectangle[] mRect;			// default tabs' rects. 
	private Rectangle[] mRectControl;	// rectcontrol for resize,move.
	private int[] mnTabs;				// now tab width's.
	private String[] mStrHeaderNames = { "Name", "Size", "Type", "Date" };
		
	private FileViewDetail detail;
	private Cursor cursor;

	/////////////////////////// CONSTRUCTORS ///////////////////////////
		
	public DetailColumnHeaderView( FileViewDetail fvDetail, int sort ){
		detail = fvDetail;
		// Three columns of 100 each; the header then has three rectangles, so paintComponent draws
		// only the first three names.
		initConfig( sort, new int[] { 100, 100, 100 } );
	}

	public DetailColumnHeaderView( FileViewDetail fvDetail, int sort, 
			       int[] width ){
		detail = fvDetail;
		initConfig( sort, width );
	}

	private void initConfig( int sort, int[] width ){
				
		mnSortType = sort;
		initRect( width );
		
		cursor = new Cursor( Cursor.DEFAULT_CURSOR );
		addMouseListener( this );
		addMouseMotionListener( this );
	}
					
	/**
	 * Lays the columns out left to right from x=0, each 20 high, with a grab strip from two pixels
	 * left to two pixels right of its right edge. With {100,100,100} the columns start at 0, 100
	 * and 200, the strips at 98, 198 and 298, and the preferred width is 302. The given array
	 * becomes mnTabs itself, so later resizes write into it.
	 */
	private void initRect( int[] width ){
		
		mnTabs = width;
		mRect = new Rectangle[ width.length ];
		mRectControl = new Rectangle[ width.length ];
		int x = 0;
		
		for ( int i = 0; i < width.length; i++ ){
			mRect[ i ] = new Rectangle( x, 0, width[ i ], 20 ); 	
			mRectControl[ i ] = new Rectangle( mRect[ i ].x + mRect[ i ].width - 2,
							      0, 4, 20 );
			x += width[ i ];
		}
		// The extra 2 pixels keep the right half of the last grab strip inside the panel.
		setPreferredSize (new Dimension( x + 2, 20 ) );
	}

	/////////////////////// PUBLIC JAVA INTERFACE ///////////////////////

	// MouseListener
	public void mousePressed( MouseEvent e ){
		
		int x = e.getX();
		int y = e.getY();
		mdx = x;
		
		int index = getRectControl( x, y ); 
		mnIndex = index;
		
		// A press outside every strip leaves mnIndex at -1, so the drags that follow are ignored.
		if ( index >= 0 )
			mnBackupWidth = mRect[ index ].width;
		
	}
	public void mouseEntered( MouseEvent e ){
		;
	}
	public void mouseExited( MouseEvent e ){
		;
	}
	public void mouseClicked( MouseEvent e ){
	}

	public void mouseDragged( MouseEvent e ){

		int x = e.getX();
		int y = e.getY();

		int index = mnIndex;
		if ( index < 0 )
			return;
			
		resetRectControl( index, x, y );
		componentRevaidate();
	}

	public void mouseReleased( MouseEvent e ){
		// Clearing the index ends the drag, and getRectControl goes back to hit-testing for cursor
		// changes.
		mnIndex = -1;
		componentRevaidate();
	}

	// MouseMotionListener
	public void mouseMoved( MouseEvent e ){
		
		int x = e.getX();
		int y = e.getY();
		int index = getRectControl( x, y );
		 
		// The resize cursor appears only while the pointer is over a grab strip or a drag is
		// active.
		if ( index < 0 )
			setCursor(Cursors.POINTER);
		else
			setCursor(Cursors.E_RESIZE);
	}
	
	/////////////////////// PROTECTED JAVA INTERFACE ///////////////////////

	protected void componentRevaidate(){
		
		// Gives the renderer the current widths, then sizes both the list and the header to their
		// sum plus 2, keeping the list's current height. It revalidates both so an enclosing
		// scroll pane picks up the new width.
		detail.renderer.setTabs( mnTabs );

		int height = detail.lstFile.getSize().height;
		int width = 0;
		
		for ( int i = 0; i < mnTabs.length; i++ )
			width += mnTabs[i];
		
		detail.lstFile.setPreferredSize( new Dimension( width + 2, height ) );
		setPreferredSize( new Dimension( width + 2, 20 ) );
		
		detail.lstFile.revalidate();
		detail.lstFile.repaint();
		revalidate();
		repaint();
	}

	/////////////////////// PRIVATE JAVA INTERFACE ///////////////////////

	private int getRectControl( int x, int y ){
		
		// During a drag the grabbed column is returned wherever the pointer is, so a fast drag
		// that leaves the strip keeps resizing the same column.
		if ( mnIndex != -1 )
			return mnIndex;
		
		// Scanning from the last column means that where narrow columns make strips overlap, the
		// rightmost one is grabbed.
		for (int i = mRectControl.length - 1; i >= 0; i--)
			if ( mRectControl[i].contains( x, y ) )
			    return i;
		return -1;
	}

	private void resetRectControl( int index, int x, int y ){

		// The width is the width at press plus the total pointer travel since the press. Pressing
		// at x=100 on a 100-wide column and dragging to 150 gives 150; dragging to 0 gives 0,
		// which is raised to 4.
		int dx = x - mdx;
		mnTabs[ index ] = mnBackupWidth + dx;

		if ( mnTabs[ index ] <=  4 ) 
		      mnTabs[ index ] = 4;
		
		// Rebuilding all rectangles shifts every later column by the change in width.
		initRect( mnTabs );
	}
		
	/////////////////////// OVERRIDDEN JAVA METHODS //////////////////////

	public void paintComponent(Graphics g){
	    
	    super.paintComponent(g);
	    for (int i = 0; i < mRect.length; i++) {
			draw3DRect( g, 
						mRect[i].x+1, mRect[i].y, mRect[i].width-2, 
						mRect[i].height-2, mStrHeaderNames[i], mnTabs[i] );
	    }
	}

	/////////////////////// OVERRIDABLE METHODS //////////////////////

	protected void draw3DRect( Graphics g, int x, int y, 
				   int w, int h, String name, int width ){
		
		// White top and left edges with dark gray bottom and right edges give a raised look.
		g.setColor( Color.white );
		g.drawLine( x, y, x+w, y );
		g.drawLine( x, y, x, y+h );

		g.setColor( Color.darkGray );
		g.drawLine( x+w,y, x+w,y+h );
		g.drawLine( x,y+h, x+w,y+h );

		FontMetrics fm = g.getFontMetrics();

		String strName = name;
		// The renderer shortens the header name to fit the column width.
		strName = detail.renderer.cutString( fm, strName, width );
	
		int fy = fm.getAscent();
		int fx = fm.stringWidth( strName );
	
		g.setColor( Color.black );
		// Centers the text: with w 96 and text 40 pixels wide, it starts 28 pixels in. The
		// baseline sits at the font ascent plus 2.
		fx = (w - fx) / 2;
		g.drawString( strName, x + fx, fy + 2 );
	}

	/////////////////////// END OF CLASS //////////////////////

}
