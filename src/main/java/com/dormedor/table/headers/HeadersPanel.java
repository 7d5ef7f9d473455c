/*
 * Draws one row or column of table headers and turns mouse gestures on it into selection,
 * resizing, hiding/showing and auto-scrolling, reporting each result to listeners kept together in
 * one Vector. Painting goes from paintComponent through an off-screen image into drawHeaders,
 * which lays the headers out once the panel has a positive length on its axis. A press picks
 * select or change mode by the zone it hits, drags are routed by that mode, and release applies
 * size or hide changes and fires HeaderChangeEvents. ChangeInfo carries the drag state from press
 * through drag to release and into the ScrollTimer ticks. LinePainter draws XOR guide lines on the
 * parent while a header is being resized.
 */
package com.dormedor.table.headers;

import com.dormedor.MainResource;
import com.dormedor.boundedranges.BoundedRange;
import com.dormedor.boundedranges.BoundedRanges;
import com.dormedor.cursor.Cursors;
import com.dormedor.event.ToolTipValueChangeEvent;
import com.dormedor.event.ToolTipValueChangeListener;
import com.dormedor.range.Range;
import com.dormedor.table.Orientation;
import com.dormedor.table.ScrollEvent;
import com.dormedor.table.ScrollListener;
import com.dormedor.table.ScrollTimer;
import com.dormedor.table.selection.RangesManager;
import com.dormedor.table.selection.SelectionAddListener;
import com.dormedor.table.selection.SelectionChangeListener;
import com.dormedor.table.selection.SelectionEvent;
import com.dormedor.util.Zoom;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Component;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ComponentEvent;
import java.awt.event.ComponentListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.MouseMotionListener;
import java.util.Enumeration;
import java.util.EventListener;
import java.util.ResourceBundle;
import java.util.Vector;

import javax.swing.JPanel;
import javax.swing.UIManager;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

//--------------------------------------------------------------------
//--------------------------------------------------------------------
/**
 * クラス「Headers」を表示するGUIコンポーネント（「JPanel」を拡張・継承）
 */
//--------------------------------------------------------------------
//--------------------------------------------------------------------
public class HeadersPanel extends JPanel
	implements Orientation, ComponentListener, MouseListener, MouseMotionListener,
		ActionListener
{

	//------------------------------------------------------------------------
	// 定数
	//------------------------------------------------------------------------
	/** 水平（Header）色の高さの標準値 */
	public static final int HORIZONTAL_DEFAULT_HEIGHT=19;
	/** 垂直（Header）色の幅の標準値 */
	public static final int VERTICAL_DEFAULT_WIDTH=40;
	/** 処理モードの：デフォルトモード */
	public static final int DEFAULT_MODE=0x00;
	/** 処理モードの：参照モード */
	public static final int REFERENCE_MODE=0x01;
	/** 処理モードの：ヘッダーサイズ変更ダイアログ・モード */
	public static final int DIALOG_MODE=0x02;
	/** 処理モードの：ヘッダーサイズ変更モード */
	public static final int CHANGE_MODE=0x04;
	/** 処理モードの：選択モード */
	public static final int SELECT_MODE=0x08;
	//------------------------------------------------------------------------
	// 処理モード
	//------------------------------------------------------------------------
	/** 処理モード */
	protected int processMode=DEFAULT_MODE;
	//------------------------------------------------------------------------
	// 対象オブジェクト
	//------------------------------------------------------------------------
	protected ChangeInfo changeInfo=new ChangeInfo();
	/** ヘディングのエベントリスナの保管リスト */
	protected Vector listeners=new Vector();
	/** HeadersPanelの向き、縦かあるいは横か */
	public byte orientation=HORIZONTAL;
	/** Headersを保持 */
	protected Headers headers;
	
	/**
	 * Starts true and is cleared by the first drawHeaders call that finds a positive panel length;
	 * later layouts come from resize, zoom, freeze and drag handlers rather than from painting.
	 */
	private boolean isNeededSetup=true;
	/**
	 * Base width of a vertical panel; setZoomRate scales it with Zoom.encode to get the preferred
	 * width. A horizontal panel takes its height from font metrics instead.
	 */
	private int defaultSize;
	/**
	 * Back buffer for paintComponent, created lazily one pixel taller than the panel and replaced
	 * by reCreateOffImage only when the panel grows past it.
	 */
	private Image offImage;
	/**
	 * Font used for every title, kept at font size times zoom rate; both setFont and setZoomRate
	 * recompute it, so the two must stay in step.
	 */
	Font zoomedFont;

	/** 水平方向のHeadersPanelを構築します */
	public HeadersPanel()
	{
		// Hands on orientation byte 2, so this constructor builds its own Headers with a default
		// model.
		this((byte)2);
	}
	/**
	 * HeadersPanelを構築して向きを指定する。
	 * @param orientation HeadersPanelの向き
	 */
	public HeadersPanel(byte orientation)
	{
		// Orientation is assigned before isHorizontal is called, because isHorizontal reads this
		// field.
		this.orientation=orientation;
		if(isHorizontal())
		{
			// The Headers and its default model get the same orientation byte as the panel; the
			// line painter and default size are chosen to match that axis.
			headers=new Headers((byte)2,
							new DefaultHeadersModel((byte)2));
			// The panel has no parent yet, so the painter's g2 stays null here and is fetched
			// later in drawLine or reset.
			linePainter=new HorizontalLinePainter(this);
			defaultSize=HORIZONTAL_DEFAULT_HEIGHT;
		}
		else
		{
			headers=new Headers((byte)1,
							new DefaultHeadersModel((byte)1));
			linePainter=new VerticalLinePainter(this);
			defaultSize=VERTICAL_DEFAULT_WIDTH;
		}
		// The panel listens to its own mouse, motion and component events; componentResized
		// re-lays out the headers whenever the panel size changes.
		addMouseListener(this);
		addMouseMotionListener(this);
		addComponentListener(this);
		setBackground(Color.lightGray);
		setOpaque(true);
		// The bundle supplies the "width" and "height" words that getToolTipTitle puts in front of
		// a header length.
		bundle=org.openjoffice.util.ResourceBundle.getBundle(
			"com/dormedor/table/bundle/TableBundle",MainResource.getLocale());
		
		// The timer fires into this panel's actionPerformed, which acts only when the event source
		// is this timer.
		scrollTimer=new ScrollTimer(100,this);
	}
	/**
	 * 指定されたHeadersでHeadersPanelを構築する。向きはHeadersから取る。
	 * @param headers HeadersPanelのHeaders
	 */
	public HeadersPanel(Headers headers)
	{
		// Orientation is read from the supplied Headers, so the painter and default size follow
		// its axis and no model is created here.
		this.orientation=headers.getOrientation();
		this.headers=headers;
		if(isHorizontal())
		{
			linePainter=new HorizontalLinePainter(this);
			defaultSize=HORIZONTAL_DEFAULT_HEIGHT;
		}
		else
		{
			linePainter=new VerticalLinePainter(this);
			defaultSize=VERTICAL_DEFAULT_WIDTH;
		}
		setBackground(Color.lightGray);
		addMouseListener(this);
		addMouseMotionListener(this);
		addComponentListener(this);
		setOpaque(true);
		bundle=org.openjoffice.util.ResourceBundle.getBundle(
			"com.dormedor.table.bundle.TableBundle",MainResource.getLocale());
		
		scrollTimer=new ScrollTimer(100,this);
	}
	//------------------------------------------------------------------------
	//	処理モードを設定します
	//------------------------------------------------------------------------
	public void setRefereceMode(int mode)
	{
		// Stores the raw bit value unchanged, so a combined value can make more than one isXxxMode
		// test return true.
		processMode=mode;
	}
	
	/**
	 * Each boolean setter replaces the whole mode rather than setting a single bit, so turning any
	 * mode on clears the others and turning it off returns to DEFAULT_MODE.
	 */
	public void setReferenceMode(boolean isReferenceMode)
	{
		if(isReferenceMode)
			processMode=REFERENCE_MODE;
		else
			processMode=DEFAULT_MODE;
	}
	//------------------------------------------------------------------------
	//	処理モードを設定します：選択モード
	//------------------------------------------------------------------------
	public void setSelectMode(boolean isSelectMode)
	{
		// mousePressed calls this when a press lands in a selection zone. Release does not reset
		// the mode; the next press chooses again.
		if(isSelectMode)
			processMode=SELECT_MODE;
		else
			processMode=DEFAULT_MODE;
	}
	//------------------------------------------------------------------------
	//	処理モードを設定します：ヘッダー変更モード
	//------------------------------------------------------------------------
	public void setChangeMode(boolean isChangeMode)
	{
		if(isChangeMode)
			processMode=CHANGE_MODE;
		else
			processMode=DEFAULT_MODE;
	}
	//------------------------------------------------------------------------
	//	この処理モードが参照モードに設定されているか調べます
	//------------------------------------------------------------------------
	public boolean isReferenceMode()
	{
		// Tests a single bit, so DEFAULT_MODE (zero) answers false to every mode query.
		if((processMode & REFERENCE_MODE) == 0x00)
			return false;
		else
			return true;
	}
	//------------------------------------------------------------------------
	//	この処理モードが選択モードに設定されているか調べます
	//------------------------------------------------------------------------
	public boolean isSelectMode()
	{
		if((processMode & SELECT_MODE) == 0x00)
			return false;
		else
			return true;
	}
	//------------------------------------------------------------------------
	//	この処理モードがヘッダー変更モードに設定されているか調べます
	//------------------------------------------------------------------------
	public boolean isChangeMode()
	{
		if((processMode & CHANGE_MODE) == 0x00)
			return false;
		else
			return true;
	}
        //------------------------------------------------------------------------
        // 対象のHeadersPanelを管理するかどうかを設定します
        //------------------------------------------------------------------------
        public void setEnabled(boolean isEnabled)
        {
            // Only the resize listener is added or removed, so while this is false a resize no
            // longer re-lays out the headers; mouse handling keeps working.
            if(isEnabled)
                addComponentListener(this);
            else
                removeComponentListener(this);
        }
        //------------------------------------------------------------------------
        // 対象のHeadersPanelのデフォルトのサイズを設定します
        //------------------------------------------------------------------------
        public void setDefaultSize(int size)
        {
            // Read only by setZoomRate, and only for a vertical panel, so a new value takes effect
            // at the next zoom change.
            defaultSize=size;
        }
        //------------------------------------------------------------------------
        // 対象のHeadersPanelのデフォルトのサイズを取得します
        //------------------------------------------------------------------------
        public int getDefaultSize()
        {
            return defaultSize;
        }
        
	//------------------------------------------------------------------------
	// タイトルを描画します。
	//------------------------------------------------------------------------
	public void paintComponent(Graphics g)
	{
        // Titles are drawn into the back buffer and then copied to the screen in one step; any
        // exception on that path, such as a null image before the panel is displayable, falls back
        // to drawing straight onto g.
        if(isVisible())
        {
            try
            {
                if(offImage==null)
                    createOffImage();
				
                Graphics og=offImage.getGraphics();
                try
                {
                    drawHeaders(og);
                }
                finally
                {
                    // The buffer's Graphics is disposed in finally so that one is not left behind
                    // each time a paint fails part way.
                    og.dispose();
                }
                g.drawImage(offImage,0,0,this);
            }
            catch(Exception ex)
            {
                drawHeaders(g);
            }
        }
	}
	//------------------------------------------------------------------------
	// マウス位置のHeaderを取得します。
	//------------------------------------------------------------------------
	public Header getHeader(int mx,int my)
	{
		// Scans the headers in list order and returns the first one containing the pointer, or
		// null when none does. Only the coordinate along the panel's axis comes from the mouse;
		// the cross coordinate is half the header's own length.
		for(int i=0; i<headers.size(); i++)
		{
			Header header=(Header)headers.elementAt(i);
			if(isHorizontal())
			{
				if(header.contains(mx,header.getLength()/2))
					return header;
			}
			else
			{
				if(header.contains(header.getLength()/2,my))
					return header;
			}
		}
		return null;
	}
	//
	// リスナ処理
	//
	protected void notifyScrollListener(ScrollEvent e)
	{
		// Each notifier iterates over a clone, so a listener may add or remove listeners while
		// being notified. Every listener type shares one Vector and is filtered here by
		// instanceof.
		Vector copyListeners=(Vector)listeners.clone();
		for(int i=0; i<copyListeners.size(); i++)
		{
			java.util.EventListener listener=(java.util.EventListener)copyListeners.elementAt(i);
			if(listener instanceof ScrollListener)
				((ScrollListener)listener).scrollPerformed(e);
		}
	}

	/**
	 * Called with type 3 after a Ctrl press and type 1 after a plain press that creates the first
	 * range.
	 */
	@SuppressWarnings("unchecked")
	public void notifySelectionAddListeners(SelectionEvent event)
	{
		Vector copyofLIsteners=(Vector)listeners.clone();
		Enumeration enumeration=copyofLIsteners.elements();
		while(enumeration.hasMoreElements())
		{
			java.util.EventListener listener=(java.util.EventListener)enumeration.nextElement();
			if(listener instanceof SelectionAddListener)
			{
				((SelectionAddListener)listener).selectionAdded(event);
			}
		}
	}
	@SuppressWarnings("unchecked")
	public void notifySelectionChangeListeners(SelectionEvent event)
	{
		// Receives every selection update: plain, Shift and drag presses, timer ticks through
		// selectHeader, and mouse release.
		Vector copyofLIsteners=(Vector)listeners.clone();
		Enumeration enumeration=copyofLIsteners.elements();
		while(enumeration.hasMoreElements())
		{
			java.util.EventListener listener=(java.util.EventListener)enumeration.nextElement();
			if(listener instanceof SelectionChangeListener)
			{
				((SelectionChangeListener)listener).selectionChanged(event);
			}
		}
	}
	
	@SuppressWarnings("unchecked")
	public void notifyChangeListener(ChangeEvent event)
	{
		Vector copyofLIsteners=(Vector)listeners.clone();
		Enumeration enumeration=copyofLIsteners.elements();
		while(enumeration.hasMoreElements())
		{
			java.util.EventListener listener=(java.util.EventListener)enumeration.nextElement();
			if(listener instanceof ChangeListener)
				((ChangeListener)listener).stateChanged(event);
		}
	}
	/**
	 * Sends the results of resize and hide drags built in mouseReleased; the event type is 1, 2 or
	 * 3 depending on what the drag did.
	 */
	@SuppressWarnings("unchecked")
	public void notifyHeaderChangeListener(HeaderChangeEvent event)
	{
			
		// Unlike the other notifiers, this one tests plain Objects, so it relies on the instanceof
		// check alone.
		Vector copyofListeners=(Vector)listeners.clone();
		
		for(int i=0; i<copyofListeners.size(); i++)
		{
			Object listener=copyofListeners.elementAt(i);
			if(listener instanceof HeaderChangeListener)
				((HeaderChangeListener)listener)
					.headerStateChanged(event);
		}
	}
	/**
	 * Duplicates are refused by Vector.contains, which uses equals. One object implementing
	 * several listener interfaces is stored once and still gets every event type it implements,
	 * and any remove method removes it from all of them.
	 */
	public void addHeaderChangeListener(HeaderChangeListener listener)
	{
		if(!listeners.contains(listener))
			listeners.addElement(listener);
	}
	public void removeHeaderChangeListener(HeaderChangeListener listener)
	{
		listeners.removeElement(listener);
	}
	
	public void addSelectionAddListener(SelectionAddListener listener)
	{
		if(!listeners.contains(listener))
			listeners.addElement(listener);
	}
	public void removeSelectionAddListener(SelectionAddListener listener)
	{
		listeners.removeElement(listener);
	}
	public void addSelectionChangeListener(SelectionChangeListener listener)
	{
		if(!listeners.contains(listener))
			listeners.addElement(listener);
	}
	public void removeSelectionChangeListener(SelectionChangeListener listener)
	{
		listeners.removeElement(listener);
	}
	public void addChangeListener(ChangeListener listener)
	{
		if(!listeners.contains(listener))
			listeners.addElement(listener);
	}
	public void removeChangeListner(ChangeListener listener)
	{
		listeners.removeElement(listener);
	}
	public void addScrollListener(ScrollListener listener)
	{
		if(!listeners.contains(listener))
			listeners.addElement(listener);
	}
	public void removeScrollListner(ScrollListener listener)
	{
		listeners.removeElement(listener);
	}
	//------------------------------------------------------------------------
	// HeadersPanelの向きを返します。
	//------------------------------------------------------------------------
	public byte getOrientation() { return orientation; }

	//------------------------------------------------------------------------
	// Headersを設定します。
	//------------------------------------------------------------------------
	public void setHeaders(Headers headers)
	{
		this.headers=headers;
	}
	//------------------------------------------------------------------------
	// Headersを返します。
	//------------------------------------------------------------------------
	public Headers getHeaders() { return headers; }
	@Override
	public void setFont(Font font)
	{
		super.setFont(font);
		// Rebuilds the zoomed font at the current zoom rate, so titles follow a font change
		// without a new setZoomRate call.
		zoomedFont=font.deriveFont(font.getSize()*getZoomRate());
	}

	//------------------------------------------------------------------------
	// ズームの割り合いを設定します。
	//------------------------------------------------------------------------
	public void setZoomRate(float zoomRate)
	{
		// Derives the zoomed font first, because a horizontal panel's height comes from its
		// metrics. For example, a 12-point font at zoom 1.5 derives an 18.0-point font.
		Font font=getFont();
		zoomedFont=font.deriveFont(font.getSize() * zoomRate);
		
		int width=0;
		int height=0;
		if(isHorizontal())
		{
			// A horizontal panel keeps its width and takes the height of one line of zoomed text;
			// a vertical panel keeps its height and scales defaultSize to get its width.
			FontMetrics fm=Toolkit.getDefaultToolkit().getFontMetrics(zoomedFont);
			width=getWidth();
			height=fm.getHeight();
			setPreferredSize(new Dimension(width,height));
		}
		else
		{
			width=Zoom.encode(defaultSize,zoomRate);
			height=getHeight();
			setPreferredSize(new Dimension(width,height));
		}
		// Re-lays out with the current limit and the new rate, because Headers holds the rate that
		// getZoomRate later returns.
		headers.setUp(headers.limit,zoomRate);
	}
	//------------------------------------------------------------------------
	// ズームの割り合いを取得します。
	//------------------------------------------------------------------------
	public float getZoomRate() 
	{ 
		// Returns 1.0 while headers is not yet assigned, such as when setFont runs during
		// construction, so no null is dereferenced.
		if(headers==null)
			return 1.0f;
		return headers.getZoomRate(); 
	}
	//------------------------------------------------------------------------
	// コンポーネントのサイズが変化すると、ヘッダの構成を再建成する。
	//------------------------------------------------------------------------
	public void componentResized(ComponentEvent e)
	{
		// Lays out to the new length along the axis and grows the back buffer if needed. The
		// painter's graphics are fetched again so they match the parent's new size.
		headers.setUp((isHorizontal() ? getWidth() : getHeight()),getZoomRate());
		reCreateOffImage();
		linePainter.reset();
		repaint();
	}
	public void setBaseIndex(int index)
	{
		// Acts only when the index really changes, so direction 0 is never sent. For example, a
		// vertical panel moving from 5 to 8 sends direction 4 with (0, 8); a horizontal panel
		// carries the index in the x slot instead.
		int obi=headers.getBaseIndex();
		int direction=0;
		if(obi != index)
		{
			headers.setBaseIndex(index);
			if(orientation == VERTICAL)
			{
				if(obi<index)
				{
					direction=4;
				}
				else if(obi>index)
				{
					direction=8;
				}
				notifyScrollListener(new ScrollEvent(
					this,direction,0,index));
			}
			else
			{
				if(obi<index)
				{
					direction=1;
				}
				else if(obi>index)
				{
					direction=2;
				}
				notifyScrollListener(new ScrollEvent(
					this,direction,index,0));
			}
		}
	}
	public void componentMoved(ComponentEvent e) {}
	public void componentShown(ComponentEvent e) {}
	public void componentHidden(ComponentEvent e) {}

	//
	// Graphic処理
	//
	
	/**
	 * このコンポーネントを再描画する。
	 */
	public void repaint()
	{
		// Paints at once whenever the panel has a Graphics: it clears with the background colour
		// and calls paintComponent. When getGraphics returns null (the panel is not displayable),
		// it falls back to the normal queued repaint.
		Graphics g=getGraphics();
		if(g == null)
		{
			super.repaint();
		}
		else
		{
			g.setColor(getBackground());
			g.fillRect(0,0,getWidth(),getHeight());
			paintComponent(g);
			g.dispose();
		}
		
	}

	/**
	 * オフスクリーン用のIMAGEを創る	
	 * @exception Exception オフスクリーン用のIMAGE生成時に発生することがり
	 */
	public void createOffImage() throws Exception
	{
		// Component.createImage returns null when the panel is not displayable; paintComponent
		// then hits an exception and draws directly instead.
		offImage=createImage(getWidth(),getHeight()+1);
	}	
	/**
	 * コンポーネントのリサイズに番って、オフスクリーン用のIMAGEを再生成する	
	 */
	public void reCreateOffImage()
	{
		try
		{
			// Does nothing before the first paint has created a buffer, and the buffer only grows;
			// a shrinking panel keeps its larger image.
			if(offImage==null)
				return;
			if(offImage.getWidth(this) < getWidth()
				|| offImage.getHeight(this) < getHeight())
				createOffImage();
		}
		catch(Exception ex) {}
	}
	private void drawHeaders(Graphics g)
	{
		if(isNeededSetup)
		{
			// Layout waits until the panel has a positive length on its axis, because a zero limit
			// would leave no room for any header.
			int limit=(orientation==HORIZONTAL) ? getWidth() : getHeight();
			if(limit > 0)
			{
				headers.setUp(limit,getZoomRate());
				isNeededSetup=false;
			}
		}
		
		// The whole panel is cleared first, and hidden indexes are skipped, so a hidden row or
		// column leaves no cell of its own.
		g.setColor(UIManager.getColor("Button.background"));
		g.fillRect(0,0,getWidth(),getHeight());
		for(int i=0; i<headers.size(); i++)
		{
			Header header=(Header)headers.elementAt(i);
			if(!headers.isHidden(header.index))
				drawHeader(g,header);
		}
		// Replaces the clip the header drawers left behind, so the frozen-pane line can be drawn
		// anywhere inside the panel.
		g.setClip(0,0,getWidth()-1,getHeight()-1);
		if(isFixed())
		{
			// The frozen edge is drawn one pixel inside the frozen length. For example, a frozen
			// length of 120 draws the line at coordinate 119.
			int fl=getFrozenLength()-1;
			g.setColor(Color.black);
			if(isHorizontal())
				g.drawLine(fl,0,fl,getHeight()-1);
			else
				g.drawLine(0,fl,getWidth()-1,fl);
		}
	}
	
	private void drawHeader(Graphics g,Header header)
	{
		if(isHorizontal())
			drawHorizontalHeader(g,header);
		else
			drawVerticalHeader(g,header);
			
	}
	/*
	 * 垂直方向のヘッダを描画。
	 */
	private void drawVerticalHeader(Graphics g,Header header)
	{
		int y=header.getStart();
		int height=header.getLength();
		int dWidth=getWidth();
		boolean isBold=false;
	
		Color highlightColor=UIManager.getColor("Button.highlight");
		Color shadowColor=UIManager.getColor("Button.shadow");
		int dy;
		int dHeight;
                
                // Clips to this header's span, cut off at the panel's end. For example, y 380 with
                // height 30 in a 400-pixel panel clips to a height of 20.
                if(y+height > getHeight())
                    g.setClip(0,y,getWidth(),getHeight()-y);
                else
                    g.setClip(0,y,getWidth(),height);
                
		// Indexes start at 1. When the preceding index is hidden, a shadow line marks where it
		// sits, and the cell is drawn one pixel further in and one pixel shorter.
		if( header.getIndex() > 1
			&& headers.isHidden(header.getIndex()-1) )
		{
			g.setColor(shadowColor);
			g.drawLine(0,y,dWidth-1,y);
			dy=y+1;
			dHeight=height-1;
		}
		else
		{
			dy=y;
			dHeight=height;
		}
		// Three styles follow: selected is a shadow fill with white text, active has a raised edge
		// with a black outer border, and normal has just a highlight top and shadow edges. Each
		// branch leaves the text colour set.
		if(header.isSelected())	// 選択＃１
		{
			g.setColor(shadowColor);
			g.fillRect(0,dy,dWidth-1,dHeight-1);
	
			g.setColor(Color.black);
			g.drawLine(0,dy,0,dy+dHeight-1);
			g.drawLine(0,dy,dWidth-2,dy);
						
			g.setColor(shadowColor);
			g.drawLine(0,dy+dHeight-2,dWidth-2,dy+dHeight-2);
			g.drawLine(dWidth-1,dy,dWidth-1,dy+dHeight-2);

			g.setColor(new Color(222,222,222));
			g.drawLine(0,dy+dHeight-1,dWidth-1,dy+dHeight-1);
			isBold=true;
			g.setColor(Color.white);
		}
                else if(header.isActivate())	// アクティブ＃１
		{
			g.setColor(highlightColor);
			g.drawLine(0,dy,dWidth-3,dy);
			g.drawLine(0,dy,0,dy+dHeight-3);
			
			g.setColor(shadowColor);
			g.drawLine(dWidth-2,dy,dWidth-2,dy+dHeight-1);
			g.drawLine(0,dy+dHeight-2,dWidth-2,dy+dHeight-2);

			g.setColor(Color.black);
			g.drawLine(dWidth-1,dy,dWidth-1,dy+dHeight);
			g.drawLine(0,dy+dHeight-1,dWidth-1,dy+dHeight-1);
			isBold=true;
			g.setColor(Color.black);
		}
		else	// ノーマル＃１
		{
			g.setColor(highlightColor);
			g.drawLine(0,dy,dWidth-2,dy);
				
			g.setColor(shadowColor);
			g.drawLine(dWidth-1,dy,dWidth-1,dy+dHeight-1);
			g.drawLine(0,dy+dHeight-1,dWidth-1,dy+dHeight-1);

			isBold=false;
			g.setColor(Color.black);
		}

		// Centres the title on the cell: baseline = (dHeight − (ascent + descent)) / 2 + ascent +
		// dy. For example, dHeight 20, ascent 12, descent 3 and dy 40 give (20 − 15) / 2 + 12 + 40
		// = 54.
		FontMetrics fm=g.getFontMetrics(zoomedFont);
		String title=header.getTitle();
		int sx=(dWidth-fm.stringWidth(title))/2;
		int sy=(dHeight-(fm.getAscent()+fm.getDescent()))/2+fm.getAscent()+dy;
		g.setFont(zoomedFont);
		g.drawString(title,sx,sy);

	}
	private void drawHorizontalHeader(Graphics g,Header header)
	{

		int x=header.getStart();
		int width=header.getLength();
		int dheight=getHeight();
		boolean isBold=false;
                
		// Same clipping as the vertical case, but along x and against the panel width.
		if(x+width > getWidth())
                    g.setClip(x,0,getWidth()-x,dheight);
                else
                    g.setClip(x,0,width,dheight);

		Color highlightColor=UIManager.getColor("Button.highlight");
		Color shadowColor=UIManager.getColor("Button.shadow");
		int dx;
		int dwidth;

		// The same hidden-neighbour test as the vertical drawer, written as index − 1 > 0; the
		// first header has no predecessor to mark.
		if( header.getIndex()-1 > 0
			&& headers.isHidden(header.getIndex()-1))
		{
			g.setColor(shadowColor);
			g.drawLine(x,0,x,dheight-1);

			dx=x+1;
			dwidth=width-1;
		}
		else
		{
			dx=x;
			dwidth=width;
		}

		if(header.isSelected())	// 選択＃１
		{
			g.setColor(shadowColor);
			g.fillRect(dx,0,dwidth-1,dheight-1);

			g.setColor(Color.black);
			g.drawLine(dx,0,dx+dwidth-3,0);
			g.drawLine(dx,0,dx,dheight-2);
						
			g.setColor(shadowColor);
			g.drawLine(dx,dheight-1,dx+dwidth-2,dheight-1);
			g.drawLine(dx+dwidth-2,0,dx+dwidth-2,dheight-1);

			g.setColor(new Color(222,222,222));
			g.drawLine(dx+dwidth-1,0,dx+dwidth-1,dheight-1);
			isBold=true;
			g.setColor(Color.white);
		}
                else if(header.isActivate())	// アクティブ＃１
		{
			g.setColor(highlightColor);
			g.drawLine(dx,0,dx,dheight-3);
			g.drawLine(dx,0,dx+dwidth-3,0);
			
			g.setColor(shadowColor);
			g.drawLine(dx+dwidth-2,0,dx+dwidth-2,dheight-2);
			g.drawLine(dx,dheight-2,dx+dwidth-2,dheight-2);

			g.setColor(Color.black);
			g.drawLine(dx+dwidth-1,0,dx+dwidth-1,dheight-1);
			g.drawLine(dx,dheight-1,dx+dwidth-1,dheight-1);
			isBold=true;
			g.setColor(Color.black);
		}
		else	// ノーマル＃１
		{
			g.setColor(highlightColor);
			g.drawLine(dx,1,dx,dheight);
				
			g.setColor(shadowColor);
			g.drawLine(dx+dwidth-1,0,dx+dwidth-1,dheight-1);
			g.drawLine(dx,dheight-1,dx+dwidth-1,dheight-1);

			isBold=false;
			g.setColor(Color.black);
		}

		FontMetrics fm=g.getFontMetrics(zoomedFont);
		String title=header.getTitle();
		int sw=fm.stringWidth(title);
		// Horizontal centring uses the full width and start x, not the shifted dx and dwidth, so a
		// title next to a hidden marker stays at the same place.
		int sx=(width-sw)/2+x;
		int sy=(dheight-(fm.getAscent()+fm.getDescent()))/2+fm.getAscent();
		g.setFont(zoomedFont);
		g.drawString(title,sx,sy);
	}

	public void mouseClicked(MouseEvent e) {}
	public void mouseEntered(MouseEvent e) {}
	public void mouseExited(MouseEvent e) {}

	/**
	 * Shows what a press here would do: resize over an edge zone (show, when the edge reveals a
	 * hidden index before the header), the default cursor elsewhere. Reference mode only selects,
	 * so the cursor is left alone there.
	 */
	public void mouseMoved(MouseEvent e)
	{
		if(isReferenceMode())
			return;
		int mx=e.getX();
		int my=e.getY();
		Header header=getHeader(mx,my);
		Cursor cursor=Cursors.DEFAULT;
		// The select zone wins over both edge zones, so the cursor changes only when the pointer
		// is near an edge outside it.
		if(header != null && !header.containsSelectZone(mx,my))
		{
			if(header.containsFrontZone(mx,my))
			{
				if(header.getIndex() > 1 && headers.isHidden(header.getIndex()-1))
					cursor=isHorizontal() ? Cursors.SHOW_COLUMN : Cursors.SHOW_ROW;
				else if(header.foreHeader != null)
					cursor=isHorizontal() ? Cursors.RESIZE_COLUMN : Cursors.RESIZE_ROW;
			}
			else if(header.containsRearZone(mx,my))
				cursor=isHorizontal() ? Cursors.RESIZE_COLUMN : Cursors.RESIZE_ROW;
		}
		setCursor(cursor);
	}

	protected boolean isDraging=false;
	public void mousePressed(MouseEvent e)
	{
		// Cleared on each press so that release can tell a plain click from a drag.
		isDraging=false;
		int mx=e.getX();
		int my=e.getY();

		Header header=getHeader(mx,my);
		if(header == null)
		{
			// A press outside every header does nothing, and the mode stays as it was.
			return;
		}
		if(isReferenceMode())	// 参照＃１
		{
			mousePressed_SelectMode(e);
			return;
		}

		// Choosing the zone: a select-zone press selects. A front-zone press selects only on a
		// header with no foreHeader whose previous index is not hidden; with a hidden previous
		// index it starts a reveal drag instead. Any other press on a header starts a change.
		boolean isSelectionZone;
		if(header.containsSelectZone(mx,my))
			isSelectionZone=true;
		else if(header.containsFrontZone(mx,my))
		{
			if(header.foreHeader == null)
			{
				int index=header.getIndex();
				if(headers.model.isHidden(index-1))
					isSelectionZone=false;
				else
					isSelectionZone=true;
			}
			else
				isSelectionZone=false;
		}
		else
			isSelectionZone=false;
				
		if(isSelectionZone) 	// 選択＃１
		{
			setSelectMode(true);
			mousePressed_SelectMode(e);
		}
		else	// ヘッダー変更＃１
			mousePressed_ChangeMode(e);
	}
	public void mouseReleased(MouseEvent e)
	{
                // Stops auto-scroll and sends the hide-tooltip event, since the event ID is
                // MOUSE_RELEASED and the header is not read.
                scrollTimer.stop();
                showToolTip(e,null);
                
		// A second click of a double click returns here, before changeInfo is cleared and before
		// any selection event is sent.
		if (e.getClickCount()==2)
		{
			return;
		}
		// A click without a drag in change mode undoes only what the press set up. If a
		// hidden-header placeholder was linked in but never inserted into headers, its next header
		// gets back its old foreHeader.
		if(!isDraging)
		{
			if(isChangeMode())
			{
				Header placeholder=changeInfo.currentHeader;
				if(placeholder != null && !headers.contains(placeholder)
					&& placeholder.nextHeader != null)
					placeholder.nextHeader.foreHeader=placeholder.foreHeader;
				linePainter.init();
				changeInfo.finalize();
				// Repainting the parent erases the XOR guide line the press drew.
				getParent().repaint();
			}
			return;
		}
		
		if(isChangeMode())
		{
			Header header=changeInfo.currentHeader;
			// When the dragged header is not selected, only that row or column is changed. Indexes
			// dragged down to zero length are hidden in the model and sent as type 3; otherwise
			// the new length is sent as type 2.
			if(!changeInfo.startHeader.isSelected())
			{
				for(int i=0; i<headers.tempHiddenList.size(); i++)
				{	
					headers.model.hide(((Integer)headers.tempHiddenList.elementAt(i)).intValue());
				}
				if(headers.tempHiddenList.size()>0)
				{
					BoundedRanges ranges=null;
					if(isHorizontal())
						ranges=headers.selectionManager.createRanges(header.getIndex(),
							1,headers.tempHiddenList.getFirstIndex(),65536);
					else
						ranges=headers.selectionManager.createRanges(1,header.getIndex(),
							256,headers.tempHiddenList.getFirstIndex());
					// The length sent back is unzoomed, length × zoom⁻¹. For example, 60 pixels at
					// zoom 1.5 becomes 40.
					HeaderChangeEvent event=new HeaderChangeEvent(this,
						3,
						(int)(Math.pow(getZoomRate(),-1)*header.getLength()),
						ranges,null);
					notifyHeaderChangeListener(event);
				}
				else
				{
					BoundedRanges ranges=null;
					if(isHorizontal())
						ranges=headers.selectionManager.createRanges(header.getIndex(),
							1,header.getIndex(),65536);
					else
						ranges=headers.selectionManager.createRanges(1,header.getIndex(),
							256,header.getIndex());
					HeaderChangeEvent event=new HeaderChangeEvent(this,
						2,
						(int)(Math.pow(getZoomRate(),-1)*header.getLength()),
						null,ranges);
					notifyHeaderChangeListener(event);
				}
			}
			else
			{
			
				// When the dragged header is selected, the change applies to the whole selection,
				// but only if it is made up only of whole columns or rows. A mixed selection
				// leaves every size unchanged.
				if(isColumnRowSelection())
				{
					if(headers.tempHiddenList.size()>0)
					{
						headers.hide();
						HeaderChangeEvent event=new HeaderChangeEvent(this,
							1,
							0,
							headers.selectionManager.getRanges(),null);
						notifyHeaderChangeListener(event);
					}
					else
					{
						headers.setLength(header.getLength());
						HeaderChangeEvent event=new HeaderChangeEvent(this,
							2,
							(int)(Math.pow(getZoomRate(),-1)*header.getLength()),
							null,headers.selectionManager.getRanges());
						notifyHeaderChangeListener(event);
					}
				}
			}
			// Cleanup for every drag: the collected hidden indexes are cleared, the headers are
			// re-laid out, and the parent repaint removes the guide lines.
			headers.tempHiddenList.removeAllElements();
			changeInfo.isChangeStatus=false;
			
			headers.setUp((isHorizontal() ? getWidth() : getHeight()),getZoomRate());
			getParent().repaint();
		}
		// Reached only after a drag, in either mode, and sends the current selection range so
		// observers see the final state.
		notifySelectionChangeListeners(
			new SelectionEvent(this,
				(byte)2,
				headers.selectionManager.getCurrentRange(),
				(byte)3));
		linePainter.init();
		changeInfo.finalize();
	}

	/**
	 * Changeモードのマウスプレス
	 * @param e Mouse Eventsオブジェクト
	 */
	protected void mousePressed_ChangeMode(MouseEvent e)
	{
		int mx=e.getX();
		int my=e.getY();
		// Only the coordinate along the axis matters for resizing.
		int mousePoint=(isHorizontal()) ? mx : my;
		Header header=getHeader(mx,my);

		// The mode is set before the zone is checked, so a press that matches no edge zone still
		// leaves the panel in change mode.
		setChangeMode(true);
                
		if(header.containsFrontZone(mx,my))	// changed header
		{
			// A press on the front edge works on the previous index. If that index is hidden, a
			// zero-length placeholder for it is spliced into the linked list just before this
			// header, at this header's start, but not yet into headers. mouseDragged_ChangeMode
			// inserts it on the first positive drag.
			if(header.getIndex() > 1)
			{
				int foreIndex=header.getIndex()-1;
				if(headers.isHidden(foreIndex))	// hidden
				{
					changeInfo.currentHeader=
						new Header(orientation,foreIndex,header.getStart(),0);
					changeInfo.currentHeader.setTitle(
						headers.model.getTitle(foreIndex));
					changeInfo.currentHeader.foreHeader
						=header.foreHeader;
					changeInfo.currentHeader.nextHeader=header;
					header.foreHeader=changeInfo.currentHeader;
					// cp is the edge minus the pointer, so getFloatingValue returns the edge
					// position for any later pointer. For example, an edge at 150 pressed at 147
					// gives cp 3, and dragging to 180 gives 183.
					changeInfo.init(changeInfo.currentHeader,header.getStart()-mousePoint);
				}
				else
				{
					// When the previous index is visible, the front edge of this header is the end
					// of the previous one, so that header is resized from its end.
					header=header.getForeHeader();
					changeInfo.init(header,header.getEnd()-mousePoint);
				}
			}		
		}
		else if(header.containsRearZone(mx,my))	// changed foreHeader
		{
			changeInfo.init(header,header.getEnd()-mousePoint);
		}
		// The tooltip shows the length of the header being resized, which may be the previous one
		// reassigned above.
		showToolTip(e,header);
		linePainter.drawLine(changeInfo.currentHeader);
	}
	
	/**
	 * Selectionモードのマウスプレス
	 * @param e Mouse Eventsオブジェクト
	 */
	protected void mousePressed_SelectMode(MouseEvent e)
	{
			int mx=e.getX();
			int my=e.getY();
			Header header=getHeader(mx,my);
			
                        // すでに選択されている表だったら、終了
			if(header.isSelected() && e.getModifiers() != MouseEvent.BUTTON1_MASK)
			{
                            return;
			}
			
			// The chosen manager is kept in a field because drag and timer handlers later extend
			// the selection through selectHeader with it.
			if(isReferenceMode())
				currentRangesManager=headers.referenceManager;
			else
				currentRangesManager=headers.selectionManager;

			BoundedRange currentRange=currentRangesManager.getCurrentRange();
			if(e.isControlDown() && !e.isShiftDown() && !e.isAltDown()	) // 選択＃2 Controlが押されている
			{
				// Ctrl makes this header the new anchor and adds its row or column as an extra
				// range, leaving earlier ranges in place.
				changeInfo.startHeader=header;
				Range range;
				if(isHorizontal())
					range=new Range(header.getIndex()
								,1,header.getIndex(),65536);
				else
					range=new Range(1,header.getIndex(),
						256,header.getIndex());
                                if(isEnabledSelection)
                                {
                                    currentRange=currentRangesManager.addRange(range);
                                    if(!isReferenceMode())
                                            headers.setCurrentIndex(header.getIndex());
                                    notifySelectionAddListeners(
                                            new SelectionEvent(this,
                                                    (byte)3,
                                                    currentRange,
                                                    (byte)1));
                                }
			}
			else if( e.isShiftDown() && !e.isControlDown() && !e.isAltDown() ) // 選択＃3 Shiftが押されている
			{
				// Shift extends the selection from changeInfo.startHeader, the anchor kept from an
				// earlier press, or this header when there is no anchor yet.
				if(changeInfo.startHeader == null)
					changeInfo.startHeader=header;
				// The range runs from the anchor's index to this header's index on the panel's
				// axis, with the fixed bounds on the other axis.
				Range range;
				if(isHorizontal())
					range=new Range(changeInfo.startHeader.index,1,
								header.getIndex(),65536);
				else
					range=new Range(1,changeInfo.startHeader.index,
							256,header.getIndex());
                                if(isEnabledSelection)
                                {
                                    currentRange=currentRangesManager.changeCurrentRange(range);
                                    if(!isReferenceMode())
                                        headers.setUp();
                                }
                                // This notification is outside the isEnabledSelection test, so
                                // when selection is disabled it sends the unchanged current range.
                                notifySelectionChangeListeners(
                                        new SelectionEvent(this,
                                                (byte)2,
                                                currentRange,
                                                (byte)1));
			}
			else
			{
				Range range;
				if(isHorizontal())
					range=new Range(header.getIndex(),1,
								header.getIndex(),65536);
				else
					range=new Range(1,header.getIndex(),
							256,header.getIndex());
                                if(isEnabledSelection)
                                {
                                    // When no range exists yet, one is added and made current
                                    // first, and an add event announces it; the code below then
                                    // replaces all ranges with this single one.
                                    if(currentRange==null)
                                    {
                                            currentRange=currentRangesManager.addRange(range);
                                            currentRangesManager.setCurrentRange(currentRange);
                                            notifySelectionAddListeners(
                                                    new SelectionEvent(this,
                                                            (byte)1,
                                                            currentRange,
                                                            (byte)1));
                                    }
                                    if(!isReferenceMode())
                                    {
                                        // Highlight flags are changed only for the normal
                                        // selection, so reference picks leave header appearance
                                        // alone.
                                        headers.releaseAll();
                                        header.setSelected(true);
                                    }
                                    currentRangesManager.removeAll();
                                    currentRange=currentRangesManager.changeCurrentRange(range);

                                    changeInfo.startHeader=header;
                                    if(!isReferenceMode())
                                        headers.setCurrentIndex(header.getIndex());

                                    notifySelectionChangeListeners(
                                            new SelectionEvent(this,
                                                    (byte)2,
                                                    currentRange,
                                                    (byte)1));
                                }
			}

                        // A press inside the frozen part turns auto-scroll off until the pointer
                        // leaves that part; mouseDragged_SelectMode turns it back on.
                        if(isFixed())
                        {
                            int mousePoint=(isHorizontal()) ? mx : my;
                            if(mousePoint <= getFrozenLength())
                                isEnabledScroll=false;
                            else
                                isEnabledScroll=true;
                        }
                        else
                            isEnabledScroll=true;
                        
			// Records the header already selected, so drags reselect only when the pointer reaches
			// a different header.
			changeInfo.draggedHeader=header;
			getParent().repaint();
	}
	
	/**
	 * Mutable drag state shared by the press, drag, release and timer handlers of the enclosing
	 * panel. cp is the edge-to-pointer offset, currentHeader is the header being resized or the
	 * one under the pointer, startHeader is the anchor, floatingSize is the starting length, and
	 * draggedHeader is the last header selected.
	 */
	public final class ChangeInfo
	{
		protected ChangeInfo() {}
		
		public int cp;
		public boolean isChangeStatus=false;
		public Header currentHeader;
		public Header startHeader;
		public int floatingSize;
		public Header draggedHeader;
                
		public void init(Header header)
		{
			cp=0;
			currentHeader=header;
			startHeader=header;
			floatingSize=0;
		}
		/**
		 * Used by change-mode presses. Both currentHeader and the anchor become the header being
		 * resized, and floatingSize records its starting length, or 0 for a null header.
		 */
		public void init(Header header,int cp)
		{
			this.cp=cp;
			
			currentHeader=header;
			startHeader=header;
			floatingSize=(header==null) ? 0 : header.getLength();
		}
		/**
		 * Leaves startHeader and isChangeStatus as they are, so a later Shift press still extends
		 * from the last anchor. Because the name overrides Object.finalize, the garbage collector
		 * may also call it.
		 */
		public void finalize()
		{
			cp=0;
			currentHeader=null;
			floatingSize=0;
			draggedHeader=null;
		}
		public int getFloatingValue(int mv)
		{
			// Turns a pointer position into an edge position: mv + cp.
			return (mv+cp);
		}
		public void printDebug()
		{
		}
		public String debug()
		{
			// Returns an empty string when no header is being changed.
			if(currentHeader != null)
				return
				"cp :"+cp+
				" currentIndex :"+currentHeader.index+
				" startIndex :"+startHeader.index+
				" floatingSize :"+floatingSize+
				" isChangeStatus :"+isChangeStatus;
			else
				return "";
			
		}
	}
	
	public void mouseDragged(MouseEvent e)	
	{
		// Set before routing, so any motion between press and release counts as a drag.
		isDraging=true;
		if(isReferenceMode())	// 参照＃１
		{
			mouseDragged_SelectMode(e);
			return;
		}
		if(isChangeMode())
		{
			// A change drag with no current header, such as after walking back past the first
			// header, is ignored.
			if(changeInfo.currentHeader != null)
				mouseDragged_ChangeMode(e);
		}
		else	// 選択＃１
		{
			mouseDragged_SelectMode(e);
		}
	}

	/**
	 * Changeモードのマウスドラッグ
	 * @param e Mouse Eventsオブジェクト
	 */
	protected void mouseDragged_ChangeMode(MouseEvent e)
	{
		int mousePoint=(isHorizontal()) ? e.getX() : e.getY();
		int currentLength=0;
		Header header;
		// Three cases. At or before position 0 the header collapses to zero and is marked for
		// hiding. At or past the panel length the pointer is ignored with no redraw. Otherwise the
		// new length is the edge position minus the header start; for example, start 100 and edge
		// 183 give 83.
		if(changeInfo.getFloatingValue(mousePoint)<=0)
		{
			header=changeInfo.currentHeader;
			header.setLength(0);
			headers.tempHiddenList.addHidden(header.getIndex());
		}
		else if(changeInfo.getFloatingValue(mousePoint)
			>=((isHorizontal()) ? getWidth() : getHeight()) )
		{
			return;
		}
		else
		{
			header=changeInfo.currentHeader;
			currentLength=changeInfo.getFloatingValue(mousePoint)-header.getStart();
			// On the first positive drag a placeholder for a hidden index joins the list, just
			// before the header it was linked to, and is shown. It takes the selected flag of its
			// index.
			if(!headers.contains(header))
			{
				if(isSelected(header.index)) header.setSelected(true);
				headers.insertHeader(header,headers.indexOf(header.nextHeader));
				headers.show(header.getIndex());
			}
			// Dragging past the header's start hides it and moves to its foreHeader, so one
			// continuous drag can shrink several headers in turn.
			if(currentLength<=0)
			{
				header.setLength(0);
				headers.tempHiddenList.addHidden(header.getIndex());
				header=header.foreHeader;
				changeInfo.currentHeader=header;
			}
			else if(currentLength>=Zoom.encode(headers.model.getLength(header.getIndex()),getZoomRate()))
			{
				if(header.getIndex() < changeInfo.startHeader.index)
				{
					header.setLength(Zoom.encode(headers.model.getLength(header.getIndex()),getZoomRate()));
					header=header.nextHeader;
					changeInfo.currentHeader=header;
					headers.tempHiddenList.removeHidden(header.getIndex());
				}
				else
					header.setLength(currentLength);
			}
			else
			{
				headers.tempHiddenList.removeHidden(header.getIndex());
				header.setLength(currentLength);
			}
		}
		showToolTip(e,header);
		linePainter.drawLine(header);
		
		// Lays out again without a zoom argument, then repaints at once so the cells follow the
		// pointer.
		headers.setUp( (isHorizontal() ? getWidth() : getHeight()) );
		repaint();
	}

	/**
	 * Selectionモードのマウスドラッグ
	 * @param e Mouse Eventsオブジェクト
	 */
	protected void mouseDragged_SelectMode(MouseEvent e)
	{
		int mx=e.getX();
		int my=e.getY();
		
                // Becomes null when the pointer is outside every header; selectHeader then does
                // nothing for that step.
                changeInfo.currentHeader=getHeader(mx,my);
		int scrollDirection=getScrollDirection(mx,my);
                // Past the panel ends the timer scrolls and extends the selection on each tick.
                // Inside the panel the timer is stopped and the range is extended only when the
                // pointer reaches a new header.
                if(isEnabledScroll && scrollDirection > 0)
                {
                    scrollTimer.setScrollDirection(scrollDirection);
                    scrollTimer.start();
                }
                else
                {
                    scrollTimer.stop();
                    if(changeInfo.draggedHeader!=changeInfo.currentHeader)
                    {
                        selectHeader(changeInfo.currentHeader);
                        changeInfo.draggedHeader=changeInfo.currentHeader;
                    }
                }
                
                // When a drag that began in the frozen part crosses into the scrolling part, the
                // base index jumps to the first index after the frozen ones, and auto-scroll is
                // enabled again.
                if(isFixed())
                {
                    int mousePoint=(isHorizontal()) ? mx : my;
                    if(mousePoint > getFrozenLength())
                    {
                        if(!isEnabledScroll)
                            headers.setBaseIndex(headers.getFixedIndex()+1);
                        isEnabledScroll=true;
                    }
                }
                else
                    isEnabledScroll=true;
                getParent().repaint();

	}
        // マウス位置から自動スクロールの方向を求める（0はスクロールなし）
        private int getScrollDirection(int mx,int my)
        {
            // Returns 1 or 4 before the start limit (the frozen length, or 0), 2 or 8 past the
            // panel end, and 0 otherwise. For example, a horizontal panel with frozen length 80
            // and width 600 gives 1 at 50, 2 at 650 and 0 at 300.
            int mousePoint=(isHorizontal()) ? mx : my;
            int minLimit=(isFixed()) ? getFrozenLength() : 0;
            int maxLimit=(isHorizontal()) ? getWidth() : getHeight();

            if(mousePoint < minLimit)
                return (isHorizontal()) ? 1 : 4;
            if(mousePoint > maxLimit)
                return (isHorizontal()) ? 2 : 8;
            return 0;
        }
        private int getFrozenLength()
        {
             return headers.getFrozenLength();
        }
        

	ResourceBundle bundle;
	/**
	 * Set only by mousePressed_SelectMode. selectHeader and the timer assume a select-mode press
	 * has already assigned it.
	 */
	protected RangesManager currentRangesManager;

	
        
	//------------------------------------------------------------------------
	// ラインペインター
	//------------------------------------------------------------------------
	/** ラインペインター */
	protected LinePainter linePainter;

	//------------------------------------------------------------------------
	//
	// ラインペインター抽象クラス
	//
	//------------------------------------------------------------------------
	public abstract class LinePainter
	{
		/**
		 * Guide lines are drawn in XOR mode, so drawing the same line again erases it. The
		 * subclasses use this to move the end line without repainting the table.
		 */
		protected LinePainter() {}
		protected Component owner;
		protected Component targetComponent;
		protected Graphics2D g2;
		
		public abstract void drawLine(Header header);
		public abstract void init();
		/**
		 * A dash array of ones gives a dotted line, one pixel on and one pixel off.
		 */
		protected BasicStroke stroke=new BasicStroke(
			1.0f,
			BasicStroke.CAP_BUTT,
			BasicStroke.JOIN_MITER,
			30.0f,
			new float[]{1.0f,1.0f,1.0f,1.0f},
			0.0f);
			
		/**
		 * Disposes the previous Graphics and gets a new one from the parent, so that after a
		 * resize the lines use the parent's current size. The parent must exist by now.
		 */
		public void reset()
		{	
			if(targetComponent==null)
				targetComponent=owner.getParent();
			if(g2 != null)
				g2.dispose();
			g2=(Graphics2D)targetComponent.getGraphics();
		}
	}
	//------------------------------------------------------------------------
	//
	// 水平ラインペイント内部クラス
	//
	//------------------------------------------------------------------------
	protected class HorizontalLinePainter extends LinePainter
	{
		/**
		 * A panel built before it is added to a parent has no target yet, so g2 stays null until
		 * drawLine or reset finds one.
		 */
		HorizontalLinePainter(Component owner)
		{
			this.owner=owner;
			targetComponent=owner.getParent();
			if(targetComponent!=null)
				g2=(Graphics2D)targetComponent.getGraphics();
		}
		/**
		 * A value of −1000 means "not drawn yet"; the start line is drawn once per gesture, and
		 * the end line is erased only after it exists.
		 */
		private int bsx=-1000;
		private int bex=-1000;
		
		public void drawLine(Header header)
		{
			if(g2==null)
			{
				if(targetComponent == null)
					targetComponent=owner.getParent();
				g2=(Graphics2D)targetComponent.getGraphics();
			}
			// Positions are in the parent's coordinates, offset by the panel's x. The lines run
			// from the panel's height down to the bottom of the parent.
			int x=owner.getX();
			int sy=owner.getHeight();
			int ey=targetComponent.getHeight();

			g2.setXORMode(Color.white);
			g2.setColor(Color.gray);
			g2.setStroke(stroke);
			// Drawing the previous end line again in XOR erases it before the new one is drawn.
			if(bex>0)
				g2.drawLine(bex,sy,bex,ey);
			if(bsx<0)
			{
				// The start line is fixed at the header start minus one. For example, panel x 40
				// with header start 100 and length 60 puts the start at 139 and the end at 199.
				bsx=x+header.getStart()-1;
				g2.drawLine(bsx,sy,bsx,ey);
			}
			x+=header.getStart()+header.getLength()-1;
			g2.drawLine(x,sy,x,ey);
			bex=x;
		}
		/**
		 * Only forgets the positions; the lines already on screen go away with the parent repaint
		 * that follows.
		 */
		public void init()
		{
			bsx=-1000;
			bex=-1000;
		}
	}
	//------------------------------------------------------------------------
	//
	// 垂直ラインペイント内部クラス
	//
	//------------------------------------------------------------------------
	protected class VerticalLinePainter extends LinePainter
	{
		VerticalLinePainter(Component owner)
		{
			this.owner=owner;
			targetComponent=owner.getParent();
			if(targetComponent!=null)
				g2=(Graphics2D)targetComponent.getGraphics();
		}
		private int bsy=-1000;
		private int bey=-1000;
		
		/**
		 * Same steps as the horizontal painter, turned 90 degrees: lines run across the parent
		 * from the panel's width, offset by the panel's y.
		 */
		public void drawLine(Header header)
		{
			if(g2==null)
			{
				if(targetComponent == null)
					targetComponent=owner.getParent();
				g2=(Graphics2D)targetComponent.getGraphics();
			}
			int y=owner.getY();
			int sx=owner.getWidth();
			int ex=targetComponent.getWidth();

			g2.setXORMode(Color.white);
			g2.setColor(Color.gray);
			g2.setStroke(stroke);
			if(bey>0)
				g2.drawLine(sx,bey,ex,bey);
			if(bsy<0)
			{
				bsy=y+header.getStart()-1;
				g2.drawLine(sx,bsy,ex,bsy);
			}
			y+=header.getStart()+header.getLength()-1;
			g2.drawLine(sx,y,ex,y);
			bey=y;

		}
		public void init()
		{
			bsy=-1000;
			bey=-1000;
		}
	}
	
	//------------------------------------------------------------------------
	// ZoomedFont
	//------------------------------------------------------------------------
	private class ZoomedFont
	{
		protected Font font;
		protected FontMetrics fm;
		protected ZoomedFont(Font f,float zoomRate)
		{
			reset(f,zoomRate);
		}
		protected int stringWidth(String string)
		{
			return fm.stringWidth(string);
		}
		protected int getAscent()
		{
			return fm.getAscent();
		}
		protected int getDescent()
		{
			return fm.getDescent();
		}
		protected int getHeight()
		{
			return (fm.getAscent()+fm.getDescent()+fm.getLeading());
		}
		protected void reset(Font f,float zoomRate)
		{
			font=f.deriveFont(f.getSize()*zoomRate);
			// Needs the panel's Graphics, which is null until the panel is displayable.
			fm=HeadersPanel.this.getGraphics().getFontMetrics(font);
		}
	}
	public boolean isHorizontal()
	{
		if(orientation == HORIZONTAL)
			return true;
		else
			return false;
	}
	/**
	 * Size and hide changes on a selected header go ahead only when this returns true, that is,
	 * when the selection is made up only of whole columns or only of whole rows.
	 */
	private boolean isColumnRowSelection()
	{
		if(isHorizontal())
			return headers.selectionManager.isOnlyColumnSelection();
		else
			return headers.selectionManager.isOnlyRowSelection();
	}
	public boolean isSelected(int index)
	{
		if(isHorizontal())
			return headers.selectionManager.isSelectedColumn(index);
		else
			return headers.selectionManager.isSelectedRow(index);
	}
        /**
         * When false, presses and drags still move the anchor and tooltip, and some selection
         * events still fire, but the ranges managers are left unchanged.
         */
        private boolean isEnabledSelection=true;
        public void setEnabledSelection(boolean isEnabled)
        {
            isEnabledSelection=isEnabled;
        }
        public boolean isEnabledSelection()
        {
            return isEnabledSelection;
        }
	public int getCurrentIndex()
	{
		return headers.getCurrentIndex();
	}
	public boolean isFixed()
	{
            return headers.isFixed();
	}
	/**
	 * Freezing or unfreezing changes which indexes are laid out, so the headers are set up again
	 * right away at the current length and zoom.
	 */
	public void freeze() 
	{
            headers.freeze();
            headers.setUp((isHorizontal() ? getWidth() : getHeight()),getZoomRate());
	}
	public void unFreeze()
	{
            headers.unFreeze();
            headers.setUp((isHorizontal() ? getWidth() : getHeight()),getZoomRate());
	}
        
        private ScrollTimer scrollTimer;
        private boolean isEnabledScroll=false;
        
        public void actionPerformed(ActionEvent e)
        {
            if(e.getSource() == scrollTimer)
            {
                // min is the first index after the frozen ones; backward scrolling stops there.
                int min=headers.getFixedIndex()+1;
                int bi=headers.getBaseIndex();
                int ei=headers.getEndIndex();
                // Hook called before every tick with the current first and last indexes.
                backUpScrollIndexes(bi,ei);

                // The direction comes from ScrollTimer's static accessor. This first pass only
                // decides whether there is room to move in that direction.
                switch(ScrollTimer.getScrollDirection())
                {
                    case 1:
                    case 4:
                        if(bi <= min) {isScrolling=false;break;}
                        isScrolling=true;
                        break;
                    case 2:
                    case 8:
                        if(ei >= headers.getMaxIndex()){isScrolling=false;break;}
                        isScrolling=true;
                        break;
                }
                
                if(isScrolling)
                {
                    Header cHeader;
                    switch(ScrollTimer.getScrollDirection())
                    {
                        case 1:
                        case 4:
                            // Steps back one index, clamped to min, and extends the selection to
                            // the header now at the leading edge.
                            bi=headers.getBaseIndex()-1;
                            bi = ( (bi < min) ? min : bi );
                            setBaseIndex(bi);
                            selectHeader(headers.getHeader(bi));
                            break;
                        case 2:
                        case 8:
                            // Steps forward one index, clamped to the maximum, and selects the
                            // last header, or the one before it when the last is cut off. For
                            // example, a last header ending at 520 in a 500-pixel panel gives way
                            // to its predecessor.
                            bi=headers.getBaseIndex()+1;
                            setBaseIndex( (bi > headers.getMaxIndex() ? headers.getMaxIndex() : bi) );
                            cHeader=headers.getLastHeader();
                            if(cHeader == null)
                                break;
                            if(cHeader.getEnd() > (isHorizontal() ? getWidth() : getHeight()))
                                cHeader=(Header)headers.elementAt(headers.size()-2);

                            selectHeader(cHeader);
                            break;
                    }
                }
                else
                {
                    // With no room left, the selection is extended once more to the pointer's
                    // header, or to the first visible one, and the timer stops.
                    if(changeInfo.currentHeader == null)
                        selectHeader(headers.getHeader(headers.getStartIndex()));
                    else
                        selectHeader(changeInfo.currentHeader);
                    scrollTimer.stop();
                }
                getParent().repaint();
            }
        }
        
        private boolean isScrolling=false;
        private void selectHeader(Header header)
        {
            if(header == null)
                return;
                    // Extends the current range from the drag anchor to the given header. Only a
                    // null header is guarded, so the anchor and currentRangesManager must already
                    // have been set by a select press.
                    Range range;
                    if(isHorizontal())
                            range=new Range(changeInfo.startHeader.index,1,
                                            header.getIndex(),65536);
                    else
                            range=new Range(1,changeInfo.startHeader.index,
					256,header.getIndex());

                    if(isEnabledSelection)
                    {
                        BoundedRange currentRange=currentRangesManager.changeCurrentRange(range);			
                        if(!isReferenceMode())
                                headers.setUp();
                        notifySelectionChangeListeners(
                            new SelectionEvent(this,
                                    (byte)2,
                                    currentRange,
                                    (byte)2));
                    }
        }
	public void backUpScrollIndexes(int bi,int ei) {}
	//------------------------------------------------------------------------
	// ツールチップ表示関連処理
	//------------------------------------------------------------------------
	public void showToolTip(MouseEvent e,Header header)
	{
		// The mouse event ID picks the tooltip event: a press opens it with the title at the
		// pointer's screen position, a drag updates the title, and a release closes it. Other IDs
		// send nothing.
		int id=e.getID();
		ToolTipValueChangeEvent event=null;
		switch(id)
		{
			case MouseEvent.MOUSE_PRESSED:
			event=new ToolTipValueChangeEvent(this,
				(byte)0,
				getToolTipTitle(header));
			event.setLocation(e.getX()+getLocationOnScreen().x,
				e.getY()+getLocationOnScreen().y);
			break;
			
			case MouseEvent.MOUSE_RELEASED:
			event=new ToolTipValueChangeEvent(this,
				(byte)2,
				null);
			break;
			
			case MouseEvent.MOUSE_DRAGGED:
			event=new ToolTipValueChangeEvent(this,
				(byte)1,
				getToolTipTitle(header));
			break;
		}
		if(event!=null)
			notifyToolTipValueChangeListeners(event);
	}
		
	private String getToolTipTitle(Header header)
	{
		StringBuffer buff=new StringBuffer();
		// The length shown is the zoomed pixel length, unlike the unzoomed value sent in
		// HeaderChangeEvents. For example, "width 60" at zoom 1.5 stands for a stored 40.
		buff.append( ((header.getOrientation() == HORIZONTAL) ?
			bundle.getString("width") : bundle.getString("height") ) );
 		buff.append(" ");
		buff.append(header.getLength());
		return buff.toString();
	}	
	public void addToolTipValueChangeListener(ToolTipValueChangeListener listener)
	{
		if(!listeners.contains(listener))
			listeners.addElement(listener);
	}
	public void removeToolTipValueChangeListener(ToolTipValueChangeListener listener)
	{
		listeners.removeElement(listener);
	}

	@SuppressWarnings("unchecked")
	public void notifyToolTipValueChangeListeners(ToolTipValueChangeEvent event)
	{
		// Same cloned-copy delivery as the other notifiers, restricted to tooltip listeners.
		Vector copyofLIsteners=(Vector)listeners.clone();
		Enumeration enumeration=copyofLIsteners.elements();
		while(enumeration.hasMoreElements())
		{
			java.util.EventListener listener=(java.util.EventListener)enumeration.nextElement();
			if(listener instanceof ToolTipValueChangeListener)
				((ToolTipValueChangeListener)listener).stateChanged(event);
		}
	}
	//------------------------------------------------------------------------
	
}
