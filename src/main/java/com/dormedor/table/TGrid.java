/*
 * Draws a spreadsheet-like grid and keeps a cell selection in step with keyboard, mouse and
 * drag-scroll input. Two Headers objects supply the geometry for columns and rows: visible index
 * span, pixel start and length of each index, frozen area and base (scroll) index. A RangesManager
 * holds the selection ranges. Input handlers move or resize the current range, call scan or the
 * scroll timer to shift the headers' base indices, notify selection-change listeners, then repaint
 * the parent. paintComponent turns each range into pixel bounds through calcRangeBounds before the
 * manager draws it. Headers and the selection manager must be set before the grid is painted or
 * receives input.
 */
package com.dormedor.table;

import com.dormedor.boundedranges.BoundedRange;
import com.dormedor.range.Range;
import com.dormedor.table.headers.Headers;
import com.dormedor.table.selection.RangesManager;
import com.dormedor.table.selection.SelectionAddListener;
import com.dormedor.table.selection.SelectionChangeListener;
import com.dormedor.table.selection.SelectionEvent;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.MouseMotionListener;
import java.util.Enumeration;
import java.util.EventListener;
import java.util.Vector;

import javax.swing.JPanel;

//==============================================================================
// TGrid
public class TGrid extends JPanel implements KeyListener, MouseListener, MouseMotionListener, ActionListener, ScrollDirection {
    /**
     * Column geometry. Every handler and paint step dereferences it, apart from the early return
     * in paintComponent.
     */
    protected Headers hHeaders;
    protected Headers vHeaders;
    /**
     * Holds the selection ranges. Input handlers use it without a null check, so it must be set
     * before any key or mouse event arrives.
     */
    protected RangesManager selectionManager;
    /**
     * Cell text source. It starts as a fresh TableData and has no setter here. A null string marks
     * an empty cell, which is skipped when painting.
     */
    private TTableModel data;
    /**
     * One shared list holds both listener kinds. The notify methods pick each kind out with
     * instanceof.
     */
    private Vector listeners = new Vector();
    
    // Constructor
    public TGrid() {
        this.data = new TableData();
        this.addKeyListener(this);
        this.addMouseListener(this);
        this.addMouseMotionListener(this);
        // jbInit only sets the background. Any exception it throws is printed, and the grid is
        // still constructed.
        try {
            jbInit();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    
    public void setHorizontalHeaders(Headers headers) {
        this.hHeaders = headers;
    }
    
    public void setVerticalHeaders(Headers headers) {
        this.vHeaders = headers;
    }
    
    public void setSelectionManager(RangesManager manager) {
        this.selectionManager = manager;
    }
    
    //------------------------------------------------------------------------------
    // 描画処理
    protected void paintComponent(Graphics g) {
        // Nothing can be laid out without both header sets, so painting stops early and leaves the
        // panel unpainted.
        if (this.hHeaders == null) return;
        if (this.vHeaders == null) return;
        
        int sci = this.hHeaders.getStartIndex();
        int eci = this.hHeaders.getEndIndex();
        int sri = this.vHeaders.getStartIndex();
        int eri = this.vHeaders.getEndIndex();
        int x = 0;
        int y = 0;
        int width = getWidth();
        int height = getHeight();
        
        // Grid
        g.setColor(getBackground());
        // Clears the whole panel with the background colour before drawing lines, so nothing from
        // the previous frame is left behind.
        g.fillRect(0,0,width,height);
        g.setColor(Color.lightGray);
        for(int ci=sci;ci<=eci;ci++) {
            // Each line is drawn one pixel before the header start. It then sits on the boundary
            // between this column and the previous one.
            x = this.hHeaders.getHeaderStart(ci) - 1;
            g.drawLine(x,0,x,height);
        }
        
        for(int ri=sri;ri<=eri;ri++) {
            y = this.vHeaders.getHeaderStart(ri) - 1;
            g.drawLine(0,y,width,y);
        }
        
        // Content
        g.setColor(Color.black);
        for(int ci=sci;ci<=eci;ci++) {
            for(int ri=sri;ri<=eri;ri++) {
                // Columns are the outer loop and rows the inner one, but only visible indices are
                // visited. The text position does not depend on visiting order.
                String string = data.getString(ci, ri);
                if (string == null) continue;
                x = hHeaders.getHeaderStart(ci) - 1;
                y = vHeaders.getHeaderStart(ri) - 1;
                // This reuses the height variable for the row's height. The frozen divider lines
                // below call getHeight() again rather than using it.
                height = vHeaders.getHeaderLength(ri);
                // Text sits 3 pixels in from the cell's left edge, with its baseline 3 pixels
                // above the cell bottom. Example: a column starting at 50 and a row starting at 20
                // with length 18 give x=49, y=19, and text drawn at (52, 34).
                g.drawString(string, x + 3, y + height - 3);
            }
        }
        
        // Freeze lines are drawn whenever the column headers report fixed, and they use both
        // headers' frozen lengths. They are drawn in black because the colour is still set from
        // the content pass.
        if (this.hHeaders.isFixed()) {
            int fx = this.hHeaders.getFrozenLength() - 1;
            int fy = this.vHeaders.getFrozenLength() - 1;
            
            g.drawLine(0,fy,this.getWidth(),fy);
            g.drawLine(fx,0,fx,this.getHeight());
        }
        
        if (this.selectionManager != null) {
            // Bounds are recomputed for every range on each paint, so selections follow the
            // current scroll position before the manager draws them.
            for (int i=0;i<this.selectionManager.size();i++) {
                calcRangeBounds(this.selectionManager.getRange(i));
            }
            this.selectionManager.draw(g);
        }
    }
    
    /**
     * Converts a range's cell indices to pixels. The origin is one pixel before the start column
     * and row, and the size reaches the far edge (start plus length) of the end column and row.
     * Example: start column at 50 and end column at 150 with length 60 give x=49 and width
     * 210-49=161.
     */
    public void calcRangeBounds(BoundedRange range) {
        int sci   = range.sci();
        int sri   = range.sri();
        int eci   = range.eci();
        int eri   = range.eri();
        int x     = hHeaders.getHeaderStart(sci) - 1;
        int y     = vHeaders.getHeaderStart(sri) - 1;
        int width  = 0;
        int height = 0;
        
        // Width
        if (range.getEndColumnIndex() == this.hHeaders.getMaxIndex()) {
            width  = this.hHeaders.getHeaderStart(this.hHeaders.getMaxIndex()) + this.hHeaders.getHeaderLength(this.hHeaders.getMaxIndex()) - x;
        } else {
            width  = this.hHeaders.getHeaderStart(eci) + this.hHeaders.getHeaderLength(eci) - x;
        }
        
        // Height
        if (range.getEndRowIndex() == this.vHeaders.getMaxIndex()) {
            height  = this.vHeaders.getHeaderStart(this.vHeaders.getMaxIndex()) + this.vHeaders.getHeaderLength(this.vHeaders.getMaxIndex()) - y;
        } else {
            height = this.vHeaders.getHeaderStart(eri) + this.vHeaders.getHeaderLength(eri) - y;
        }
        
        // If the end edge computes to the left of x, the width is negative. It is then replaced by
        // the full component width so the range stays drawable. The same applies to height.
        if (width < 0) {
            width = getWidth();
        }
        if (height < 0) {
            height = getHeight();
        }
        range.setBounds(x, y, width, height);
    }
    
    //------------------------------------------------------------------------------
    // キーイベント処理
    public void keyTyped(KeyEvent e) {}
    
    /**
     * Arrow keys move the single-cell selection one step. Every other key returns before anything
     * changes. The move starts from the current range's top-left cell and does not take Shift into
     * account.
     */
    public void keyPressed(KeyEvent e) {
        int keyCode = e.getKeyCode();
        int modifiers = e.getModifiers();
        
        int cci = this.selectionManager.getCurrentRange().sci();
        int cri = this.selectionManager.getCurrentRange().sri();
        
        switch (keyCode) {
            case KeyEvent.VK_LEFT:
                cci = this.hHeaders.getPreviousIndex(cci);
                break;
            case KeyEvent.VK_UP:
                cri = this.vHeaders.getPreviousIndex(cri);
                break;
            case KeyEvent.VK_RIGHT:
                cci = this.hHeaders.getNextIndex(cci);
                break;
            case KeyEvent.VK_DOWN:
                cri = this.vHeaders.getNextIndex(cri);
                break;
            default:
                return;
        }
        
        // Indices are 1-based. The step from the headers is clamped into 1..maxIndex on both axes,
        // so moving past an edge leaves the cell where it was.
        if (cci < 1) cci = 1;
        if (cci > this.hHeaders.getMaxIndex()) cci = this.hHeaders.getMaxIndex();
        if (cri < 1) cri = 1;
        if (cri > this.vHeaders.getMaxIndex()) cri = this.vHeaders.getMaxIndex();
        
        // scroll処理
        ScanInfo scanInfo = scan(cci, cri);
        
        // Base indices change only when scan reports a direction. A target already on screen keeps
        // the current scroll position.
        if (scanInfo.scrollDirection != ScrollDirection.SD_NONE) {
            hHeaders.setBaseIndex(scanInfo.columnIndex);
            vHeaders.setBaseIndex(scanInfo.rowIndex);
        }
        hHeaders.setCurrentIndex(cci);
        vHeaders.setCurrentIndex(cri);
        
        boolean isExtend = e.isShiftDown();
        
        // The selection collapses to the single target cell. Listeners receive event type 2, the
        // same type every handler here sends.
        Range range = new Range(cci,cri,cci,cri);
        this.selectionManager.changeCurrentRange(range);
        notifySelectionChangeListeners(new SelectionEvent(this, (byte) 2, range));
        getParent().repaint();
    }
    
    /**
     * Moves one column left, starting from the headers' current indices rather than the
     * selection's start cell. Scrolling and notification work as in keyPressed, without clamping
     * or repainting.
     */
    private void keyProcess_Left() {
        int cci = this.hHeaders.getCurrentIndex();
        int cri = this.vHeaders.getCurrentIndex();
        
        cci = this.hHeaders.getPreviousIndex(cci);
        
        // scroll処理
        ScanInfo scanInfo = scan(cci, cri);
        
        if (scanInfo.scrollDirection != ScrollDirection.SD_NONE) {
            hHeaders.setBaseIndex(scanInfo.columnIndex);
            vHeaders.setBaseIndex(scanInfo.rowIndex);
        }
        hHeaders.setCurrentIndex(cci);
        Range range = new Range(cci,cri,cci,cri);
        this.selectionManager.changeCurrentRange(range);
        notifySelectionChangeListeners(new SelectionEvent(this, (byte) 2, range));
    }
    
    /**
     * Mirror of keyProcess_Left: moves one column right with the same scroll and notification
     * steps.
     */
    private void keyProcess_Right() {
        int cci = this.hHeaders.getCurrentIndex();
        int cri = this.vHeaders.getCurrentIndex();
        
        cci = this.hHeaders.getNextIndex(cci);
        
        // scroll処理
        ScanInfo scanInfo = scan(cci, cri);
        
        if (scanInfo.scrollDirection!= ScrollDirection.SD_NONE) {
            hHeaders.setBaseIndex(scanInfo.columnIndex);
            vHeaders.setBaseIndex(scanInfo.rowIndex);
        }
        hHeaders.setCurrentIndex(cci);
        Range range = new Range(cci,cri,cci,cri);
        this.selectionManager.changeCurrentRange(range);
        notifySelectionChangeListeners(new SelectionEvent(this, (byte) 2, range));
    }
    
    public void keyReleased(KeyEvent e) {
    }
    
    //------------------------------------------------------------------------------
    // マウスイベント処理
    public void mouseClicked(MouseEvent e) {}
    
    /**
     * A press selects the single cell under the pointer and makes it current on both headers.
     */
    public void mousePressed(MouseEvent e) {
        int mx = e.getX();
        int my = e.getY();
        
        int ci = hHeaders.getIndex(mx, my);
        int ri = vHeaders.getIndex(mx, my);
        
        hHeaders.setCurrentIndex(ci);
        vHeaders.setCurrentIndex(ri);
        
        Range range = new Range(ci,ri,ci,ri);
        selectionManager.changeCurrentRange(range);
        notifySelectionChangeListeners(new SelectionEvent(this, (byte) 2, range));
        
        // Auto-scroll on an axis is enabled only when the press began outside that axis's frozen
        // area. A press inside frozen columns or rows stops drag-scrolling on that axis until the
        // drag leaves the frozen area.
        isEnabledHorizonScroll = true;
        isEnabledVerticalScroll = true;
        if (isFixed()) {
            if (mx < hHeaders.getFrozenLength()) {
                isEnabledHorizonScroll = false;
            }
            if (my < vHeaders.getFrozenLength()) {
                isEnabledVerticalScroll = false;
            }
        }
        // Takes keyboard focus so later arrow keys reach keyPressed.
        requestFocus();
        getParent().repaint();
    }
    
    public void mouseReleased(MouseEvent e) {
        // Releasing the button ends any drag auto-scroll the timer was running.
        scrollTimer.stop();
    }
    
    public void mouseEntered(MouseEvent e) {
    }
    
    public void mouseExited(MouseEvent e) {
    }
    
//============================================
    
    public void notifySelectionAddListeners(SelectionEvent event) {
        // Listeners are notified from a copy, so one of them can add or remove listeners during
        // dispatch without disturbing the loop.
        Vector copyofLIsteners = (Vector)listeners.clone();
        for (Enumeration enumeration = copyofLIsteners.elements();enumeration.hasMoreElements();) {
            EventListener listener = (EventListener)enumeration.nextElement();
            if (listener instanceof SelectionAddListener) ((SelectionAddListener)listener).selectionAdded(event);
        }
    }
    
    public void notifySelectionChangeListeners(SelectionEvent event) {
        Vector copyofLIsteners = (Vector)listeners.clone();
        for (Enumeration enumeration = copyofLIsteners.elements();enumeration.hasMoreElements();) {
            EventListener listener = (EventListener)enumeration.nextElement();
            if (listener instanceof SelectionChangeListener) ((SelectionChangeListener)listener).selectionChanged(event);
        }
        
    }
    
    /**
     * Duplicates are ignored. A listener implementing both interfaces is stored once, and removing
     * it through either remove method stops both kinds of notification.
     */
    public void addSelectionAddListener(SelectionAddListener listener) {
        if (!listeners.contains(listener))
            listeners.addElement(listener);
    }
    
    public void removeSelectionAddListener(SelectionAddListener listener) {
        listeners.removeElement(listener);
    }
    
    public void addSelectionChangeListener(SelectionChangeListener listener) {
        if (!listeners.contains(listener))
            listeners.addElement(listener);
    }
    
    public void removeSelectionChangeListener(SelectionChangeListener listener) {
        listeners.removeElement(listener);
    }
    
//=================================
    // スクロール
    
    protected class ScanInfo {
        protected int scrollDirection;
        protected int columnIndex;
        protected int rowIndex;
        
        protected ScanInfo(int scrollDirection, int sci, int sri) {
            this.scrollDirection = scrollDirection;
            columnIndex = sci;
            rowIndex = sri;
        }
    }
    
    /**
     * scan reuses this single instance, so each call overwrites the result the previous caller
     * received.
     */
    protected ScanInfo scanInfo = new ScanInfo(ScrollDirection.SD_NONE, 1, 1);
    
    // Works out the base indices that bring the given cell into view and the resulting scroll direction
    public ScanInfo scan(int columnIndex, int rowIndex) {
        scanInfo.scrollDirection = ScrollDirection.SD_NONE;
        
        // Rows are handled first, then columns. The direction starts at none and each axis adds
        // its own contribution.
        int si = this.vHeaders.getBaseIndex();
        int ei = this.vHeaders.getEndIndex();
        int fi = this.vHeaders.getFixedIndex();
        
        scanInfo.rowIndex = si;
        // Rows inside the frozen area are always visible, so the base stays put.
        if (rowIndex <= fi) {
            scanInfo.rowIndex = si;
            scanInfo.scrollDirection += ScrollDirection.SD_NONE;
        } else if (rowIndex < si) {
            scanInfo.rowIndex = rowIndex;
            scanInfo.scrollDirection += ScrollDirection.SD_UP;
        } else if (rowIndex >= ei) {
            int limit = getHeight() - this.vHeaders.getFrozenLength();
            int sum = 0;
            ei = rowIndex;
            while (sum < limit && ei > fi && ei >= 1) {
                int unit = this.vHeaders.getHeaderLength(ei) ;
                if (! this.vHeaders.isHidden(ei)) {
                    sum += unit;
                }
                --ei;
            }
            // Undoes the loop's final decrement. If the summed heights overshoot the space, the
            // base moves one more row down so the target fits. Example: limit 100, rows of 30,
            // target 10, no fixed rows. The loop stops at ei=6 with sum 120, which gives 7 and
            // then 8, so rows 8–10 (90 pixels) are shown.
            ++ei;
            if (sum > limit) ++ei;
            
            scanInfo.rowIndex = ei;
            // Down is reported only when the computed base differs from the current one.
            if (si != ei) {
                scanInfo.scrollDirection += ScrollDirection.SD_DOWN;
            }
        }
        
        si = this.hHeaders.getBaseIndex();
        ei = this.hHeaders.getEndIndex();
        fi = this.hHeaders.getFixedIndex();
        
        scanInfo.columnIndex = si;
        if (columnIndex <= fi) {
            scanInfo.scrollDirection += ScrollDirection.SD_NONE;
            scanInfo.columnIndex = si;
        } else if (columnIndex < si) {
            scanInfo.columnIndex = columnIndex;
            // The leftward case raises the accumulated direction by one rather than adding a named
            // constant.
            ++scanInfo.scrollDirection;
        } else if (columnIndex >= ei) {
            // Same fitting walk as for rows, using widths and the space to the right of the frozen
            // columns.
            int limit = getWidth() - this.hHeaders.getFrozenLength();
            int sum = 0;
            ei = columnIndex;
            while (sum < limit && ei > fi && ei >= 1) {
                int unit = this.hHeaders.getHeaderLength(ei) ;
                if (! this.hHeaders.isHidden(ei)) {
                    sum += unit;
                }
                --ei;
            }
            ++ei;
            if (sum > limit) ++ei;
            
            scanInfo.columnIndex = ei;
            if (si != ei) {
                scanInfo.scrollDirection += ScrollDirection.SD_RIGHT;
            }
        }
        return scanInfo;
    }
    
//========================================
    // マウスドラッグ処理

    private ScrollTimer scrollTimer = new ScrollTimer(100, this);
    /**
     * Per-axis permission for drag auto-scroll. It is set on press and turned on once a drag moves
     * out of the frozen area.
     */
    private boolean isEnabledHorizonScroll = false;
    private boolean isEnabledVerticalScroll = false;
    
    /**
     * Last cell under the dragged pointer. When auto-scroll stops, the selection is finished at
     * this cell.
     */
    private int draggedColumnIndex = 0;
    private int draggedRowIndex = 0;
    
    public void mouseDragged(MouseEvent e) {
        int mx = e.getX();
        int my = e.getY();
        
        draggedColumnIndex = hHeaders.getIndex(mx, my);
        draggedRowIndex = vHeaders.getIndex(mx, my);
        
        // The status combines one horizontal and one vertical direction, so a diagonal drag past a
        // corner can scroll both axes.
        int status = getScrollStatus(mx, my);
        
        boolean isStartScroll = false;
        if (isEnabledHorizonScroll && isHorizonScroll(status)) {
            isStartScroll = true;
        }
        if (isEnabledVerticalScroll && isVerticalScroll(status)) {
            isStartScroll = true;
        }
        
        // The timer runs only while the pointer is outside the scrollable area on an enabled axis.
        // Dragging back inside stops it at once.
        if (isStartScroll) {
            this.scrollTimer.setScrollDirection(status);
            this.scrollTimer.start();
        } else {
            this.scrollTimer.stop();
        }
        
        if (this.isFixed()) {
            // A drag that began in the frozen area and first crosses into the scrollable area
            // resets that axis's base to the first unfrozen index (fixedIndex + 1) before enabling
            // scrolling.
            if (mx > this.hHeaders.getFrozenLength()) {
                if (!isEnabledHorizonScroll) {
                    this.hHeaders.setBaseIndex(this.hHeaders.getFixedIndex() + 1);
                }
                isEnabledHorizonScroll = true;
            }
            if (my > this.vHeaders.getFrozenLength()) {
                if (!isEnabledVerticalScroll) {
                    this.vHeaders.setBaseIndex(this.vHeaders.getFixedIndex() + 1);
                }
                isEnabledVerticalScroll = true;
            }
        } else {
            isEnabledHorizonScroll = true;
            isEnabledVerticalScroll = true;
        }
        
        // While the timer is scrolling, the selection is resized by the timer ticks instead. Only
        // a drag inside the view resizes it to the pointer's cell here.
        if (!isStartScroll) {
            int ci = this.hHeaders.getIndex(mx, my);
            int ri = this.vHeaders.getIndex(mx, my);
            
            Range range = this.selectionManager.getCurrentRange().resize(ci, ri);
            notifySelectionChangeListeners(new SelectionEvent(this, (byte) 2, range));
        }
        getParent().repaint();
    }
    
    public void actionPerformed(ActionEvent e) {
        if (e.getSource() == scrollTimer) {
            // The base index can range from the first unfrozen index to maxIndex. These limits
            // decide whether one more step is possible.
            int hmin = this.hHeaders.getFixedIndex() + 1;
            int vmin = this.vHeaders.getFixedIndex() + 1;
            int hmax = this.hHeaders.getMaxIndex();
            int vmax = this.vHeaders.getMaxIndex();
            int hbi = this.hHeaders.getBaseIndex();
            int vbi = this.vHeaders.getBaseIndex();
            int hei = this.hHeaders.getEndIndex();
            int vei = this.vHeaders.getEndIndex();
            
            boolean isHorizonScroll = false;
            if (scrollTimer.isLeft()) {
                isHorizonScroll = hbi > hmin;
            } else if (scrollTimer.isRight()) {
                isHorizonScroll = hbi < hmax;
            }
            
            boolean isVerticalScroll = false;
            if (scrollTimer.isUp()) {
                isVerticalScroll = vbi > vmin;
            } else if (scrollTimer.isDown()) {
                isVerticalScroll = vbi < vmax;
            }
            
            // Once neither axis can move further, the timer stops and the selection is finished at
            // the last dragged cell.
            if (!isHorizonScroll && !isVerticalScroll) {
                scrollTimer.stop();
                Range range = this.selectionManager.getCurrentRange().resize(draggedColumnIndex, draggedRowIndex);
                notifySelectionChangeListeners(new SelectionEvent(this, (byte) 2, range));
            } else {
                if (scrollTimer.isLeft()) {
                    // Each tick moves the base by one index through the headers' previous/next
                    // logic, clamped into the unfrozen range.
                    hbi = this.hHeaders.getPreviousIndex(hbi);
                    hbi = (hbi < hmin) ? hmin : hbi;
                    this.hHeaders.setBaseIndex(hbi);
                } else if (scrollTimer.isRight()) {
                    hbi = this.hHeaders.getNextIndex(hbi);
                    hbi = (hbi > this.hHeaders.getMaxIndex()) ? this.hHeaders.getMaxIndex() : hbi;
                    this.hHeaders.setBaseIndex(hbi);
                }
                if (scrollTimer.isUp()) {
                    vbi = this.vHeaders.getPreviousIndex(vbi);
                    vbi = (vbi < vmin) ? vmin : vbi;
                    this.vHeaders.setBaseIndex(vbi);
                } else if (scrollTimer.isDown()) {
                    vbi = this.vHeaders.getNextIndex(vbi);
                    vbi = (vbi > this.vHeaders.getMaxIndex()) ? this.vHeaders.getMaxIndex() : vbi;
                    this.vHeaders.setBaseIndex(vbi);
                }
            }
            
            // After scrolling, the selection end follows the newly exposed edge: the base index
            // when moving left or up, and the end index (read after the base moved) when moving
            // right or down. An axis that did not scroll keeps its previous end.
            if (isHorizonScroll || isVerticalScroll) {
                int ci = this.selectionManager.getCurrentRange().getEndColumnIndex();
                int ri = this.selectionManager.getCurrentRange().getEndRowIndex();
                if (isHorizonScroll) {
                    if (scrollTimer.isLeft()) {
                        ci = hbi;
                    } else {
                        ci = this.hHeaders.getEndIndex();
                    }
                }
                if (isVerticalScroll) {
                    if (scrollTimer.isUp()) {
                        ri = vbi;
                    } else {
                        ri = this.vHeaders.getEndIndex();
                    }
                }
                Range range = this.selectionManager.getCurrentRange().resize(ci,ri);
                notifySelectionChangeListeners(new SelectionEvent(this, (byte) 2, range));
            }
            getParent().repaint();
        }
    }
    
//============================================
    
    public void mouseMoved(MouseEvent e) {
    }
    
    /**
     * Frozen state is taken from the column headers alone. Every frozen check in this class relies
     * on it.
     */
    public boolean isFixed() {
        return this.hHeaders.isFixed();
    }
    
    /**
     * Treats the direction as a set of flags: true when either the left or the right flag is
     * present.
     */
    private boolean isHorizonScroll(int scrollDirection) {
        if ((scrollDirection & ScrollDirection.SD_LEFT) == ScrollDirection.SD_NONE &&
            (scrollDirection & ScrollDirection.SD_RIGHT) == ScrollDirection.SD_NONE )
        return false;
        return true;
    }
    
    private boolean isVerticalScroll(int scrollDirection) {
        if ((scrollDirection & ScrollDirection.SD_UP) == ScrollDirection.SD_NONE &&
            (scrollDirection & ScrollDirection.SD_DOWN) == ScrollDirection.SD_NONE )
            return false;
        return true;
    }
    
    /**
     * Classifies the pointer against the scrollable area. The top-left limits are the frozen
     * lengths when fixed, otherwise 0, and the bottom-right limits are the panel size. Left and up
     * need the pointer before those limits, right and down need it beyond the panel's edge.
     */
    private int getScrollStatus(int mx, int my) {
        int minHLimit = isFixed() ? this.hHeaders.getFrozenLength() : 0;
        int minVLimit = isFixed() ? this.vHeaders.getFrozenLength() : 0;
        int maxHLimit = getWidth();
        int maxVLimit = getHeight();
        
        int direction = ScrollDirection.SD_NONE;
        
        if (mx < minHLimit) {
            // Left raises the direction by one, while the other three add named constants.
            ++direction;
        } else if (mx > maxHLimit) {
            direction += ScrollDirection.SD_RIGHT;
        }
        if (my < minVLimit) {
            direction += ScrollDirection.SD_UP;
        } else if (my > maxVLimit) {
            direction += ScrollDirection.SD_DOWN;
        }
        
        return direction;
    }
    
    private void jbInit() throws Exception {
        // paintComponent clears the panel with this background colour.
        setBackground(Color.white);
    }
}
