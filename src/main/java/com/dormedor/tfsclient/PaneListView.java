/*
 * Lays out a list of remote files in vertical columns that wrap into new columns when the panel
 * height runs out, paints them, and turns mouse and arrow-key input into selection changes.
 * setListData stores the files and builds one CellRendererList per file with fixed bounds.
 * Painting, hit testing and scrolling all read those bounds. Selection lives in selectedIndex, and
 * every change is reported to the owning FileViewList. That owner also handles renaming, popups
 * and opening a file.
 */
package com.dormedor.tfsclient;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.util.Vector;

import javax.swing.JPanel;
import javax.swing.SwingUtilities;
import javax.swing.UIManager;

public class PaneListView extends JPanel implements MouseListener {
    /**
     * One CellRendererList per file, in the same order as vectorRemFile, so an index means the
     * same entry in both. The cells are never added as child components; they only supply bounds,
     * icon, text and font for painting.
     */
    Vector vectorCell;
    Vector vectorRemFile;
    FileViewList fileview;
    final int WIDTH = 250;
    /**
     * Count of cells in the column that was filled before the last column break; moveLeft and
     * moveRigth jump by this many indexes to reach the neighbouring column. It stays 0 while
     * everything fits in one column.
     */
    int row = 0;
    int col = 0;
    int selectedIndex = -1;
    
    /**
     * Index that a second press on the already selected cell may open for renaming; set together
     * with selectedIndex on each new selection and cleared by setListData.
     */
    private int editIndex = -1;
    Color selectedColor;
    
    public PaneListView(FileViewList fileviewlist)
    {    
        // Null layout: positions come from setBoundFiles, not from a layout manager.
        setLayout(null);
        fileview = fileviewlist;
        
        setBackground(UIManager.getColor("List.background"));
        selectedColor = UIManager.getColor("List.selectionBackground");
        
        addMouseListener(this);
    }

    public void paintComponent(Graphics g)
    {
        super.paintComponent(g);
        // Nothing is painted until setListData has built the cells.
        if(vectorCell == null)
            return;
        setFilePosition(g); 
    }
    
    public boolean isFocusTraversable()
    {
        return true;
    }
    
    private void setFilePosition(Graphics g)
    {
   
        for(int i = 0; i < vectorCell.size(); i++)
        {
            CellRendererList cell = (CellRendererList)vectorCell.elementAt(i);
              
            if(selectedIndex == i)
            {   
                Color bk = g.getColor();
                g.setColor(selectedColor);
                // The highlight starts just right of the icon, so only the text area is filled.
                g.fillRect(cell.getIcon().getIconWidth() + cell.getX() + 3, cell.getY(), 
                        cell.getWidth(), cell.getHeight());
                g.setColor(bk);
            }
            cell.getIcon().paintIcon(this, g,cell.getX() + 2,cell.getY() + 2);
            if(((RemoteFile)vectorRemFile.elementAt(i)).getCutTagged())
            {

                // Matte for cut-tagged files: every other pixel over the icon is overdrawn in
                // white, and the start column shifts by one on each row, giving a checkerboard.
                int iconX = cell.getX() + 2;
                int iconY = cell.getY() + 2;
                int iconW = cell.getIcon().getIconWidth();
                int iconH = cell.getIcon().getIconHeight();
                     
                Color backupColor = g.getColor();
                g.setColor(Color.white);                
                for (int idxY=iconY; idxY <= iconY + iconH; ++idxY) {
                    // Every time `idxY` is incremented, we need to advance the row pattern
                    // of the matte (black, white, black...)
                    for (int idxX=iconX + (idxY%2); idxX <= iconX + iconW - 1; idxX+=2) {
                        g.drawLine(idxX, idxY, idxX, idxY);
                    }
                }
                
                g.setColor(backupColor);
            }
            // The text is clipped to the cell width with cutString; the baseline is the font
            // ascent below the cell top.
            g.drawString(cutString(g.getFontMetrics(), cell.getText(), cell.getWidth()), 
                   cell.getIcon().getIconWidth() + cell.getX() + 3 ,
                   cell.getFontMetrics(cell.getFont()).getAscent() + cell.getY());
                        
        }                 
    }
    
    public void setListData(Vector v)
    {
    
        // The old indexes would point into the previous list, so selection and edit state are
        // cleared first.
        selectedIndex = -1;
        editIndex = -1;
        vectorRemFile = v;
        setBoundFiles(v);
        repaint();
     
    }
    
    /**
     * Columns are stacked top to bottom until the next cell would cross the panel height less 18
     * pixels; then x moves 260 to the right. Example: usable height 100, cell height 20 gives y =
     * 0, 22, 44, 66; the fifth cell needs 108 > 100, so it opens a new column and row becomes 4.
     */
    private void setBoundFiles(Vector v)
    {
        int x = 0;
        int y = 0;
        row = 0;
        col = 0;
        int trow = 0;
        Dimension dim = getSize();
        // Preferred width starts at 50 and grows to the right edge of the last column plus 5
        // whenever a column is added, so an enclosing scroll pane can scroll sideways.
        dim.width = 50;
        dim.height -= 18;
        vectorCell = new Vector();
        for(int i = 0; i < v.size(); i++)
        {       
            CellRendererList cell = new CellRendererList((RemoteFile)v.elementAt(i));
            // Two pixels of padding on top of the renderer height, plus two more between cells
            // when y advances.
            int cellHeight = cell.getPreferredSize().height + 2;
            if(dim.height < y + cellHeight)
            {
                x += 260;
                dim.width = x + 250 + 5;
                y = 0;
                col++;
                // trow counts the cells placed in the current column; at a break it becomes row,
                // and the new column already holds one cell.
                row = trow;
                trow = 1;
            }
            else
            {
                trow++;
            }
           
            cell.setBounds(x, y, 230, cellHeight);
            vectorCell.addElement(cell);
            y += cellHeight + 2;
        }
        setPreferredSize(dim);
        // The preferred size has changed, so the parent must lay out again.
        revalidate();
    }
    
    /**
     * Linear search over the cell bounds; returns -1 for a point in the gaps or past the last
     * cell.
     */
    public int locationToIndex(Point p)
    {
        if(vectorCell == null)
        {
            return -1;
        }
        for(int i = 0; i < vectorCell.size(); i++)
        {
            CellRendererList cell = (CellRendererList)vectorCell.elementAt(i);
            if(cell.getBounds().contains(p))
            {
                return i;
            }
        }
        return -1;
    }

    public Point indexToLocation(int i)
    {
        CellRendererList cell = (CellRendererList)vectorCell.elementAt(i);
        return new Point(cell.getX(), cell.getY());
    }

    /**
     * The press ends any open edit first. A new cell becomes selected and is reported to fileview.
     * A single press on the cell already selected may start a rename.
     */
    public void mousePressed(MouseEvent e) {
    	
    	requestFocus();    	
    	if (fileview.editor.isEditable()) {
    		fileview.terminateEdit();
        }        

    	int i = locationToIndex(e.getPoint());
        
    	if (selectedIndex != i) {
        		selectedIndex = i;
        		editIndex = i;              
        		fileview.valueChanged(i);               
	            repaint();
    	} else { 
    		
    		// selected
    	    if (SwingUtilities.isLeftMouseButton(e) && (e.getClickCount() >= 2)) { // No editing when double-clicking
    	    	return;
    	    } 
		
    		if ((i == editIndex) &&
	            !SwingUtilities.isRightMouseButton(e)) 
    		    fileview.renameAction();
    	}
	   	            		
	   	// The popup trigger is checked on press and on release, because Swing platforms differ in
	   	// which event carries it.
	   	if (e.isPopupTrigger())
		    fileview.popupTrigger(e);	
    }


    public void mouseReleased(MouseEvent e) {
    if (e.isPopupTrigger())
	   fileview.popupTrigger(e);
    }
    
    public void mouseClicked(MouseEvent e) {
    
	    // The preceding press has already selected the cell under the pointer.
	    int cellIndex = getSelectedIndex();
        if(e.getClickCount() == 2 && cellIndex != -1) {
            if (fileview.editor.isVisible())
                fileview.editor.setVisible(false);
        
            setSelectedIndex(cellIndex);
            RemoteFile r = getSelectedFile();
	    
            // The double-clicked file is passed to the browser, after any visible editor has been
            // hidden.
            fileview.browser.approveCommand(r);
        }
    }
    
    public void mouseEntered(MouseEvent e) {
        // Unused
    }

    public void mouseExited(MouseEvent e) {
        // Unused
    }
    
    /**
     * Each move method selects index 0 when nothing is selected yet, then scrolls the new
     * selection into view and reports it.
     */
    protected void moveUp() {
        if(selectedIndex == -1)
        {
            if (getCount() > 0)
                setSelectedIndex(0);
        }
        else
        {
            int i = selectedIndex;
		    if (i < 0)
		        return;
		    setSelectedIndex(i);
            i--;
		    // Moving up from index 0 gives -1, which setSelectedIndex ignores, so the selection
		    // stays put.
		    setSelectedIndex(i);
        }
        ensureIndexIsVisible(selectedIndex);
        fileview.valueChanged(selectedIndex);
    }

    protected void moveDown() {
        if(selectedIndex == -1)
        {
            if (getCount() > 0)
                setSelectedIndex(0);
        }
        else
        {
            // No wrap: on the last cell nothing changes and nothing is reported.
            if(getCount() <= selectedIndex + 1) 
		        return;
	        setSelectedIndex(++selectedIndex);
        }
        ensureIndexIsVisible(selectedIndex);
        fileview.valueChanged(selectedIndex);
    }
    
    protected void moveLeft() {
     if(selectedIndex == -1)
        {
            if (getCount() > 0)
                setSelectedIndex(0);
        }
        else
        {
            int i = selectedIndex;
            // One column to the left is row indexes back; when that would go below 0 this falls
            // back to a single step up.
            if ((i - row) < 0)
            {
                if (i < 0)
                    return;
                moveUp();
            }
            else
            {
                setSelectedIndex(i - row);
            }
        }
        ensureIndexIsVisible(selectedIndex);
        fileview.valueChanged(selectedIndex);
    }

    protected void moveRigth() {
     if(selectedIndex == -1)
        {
            if (getCount() > 0)
                setSelectedIndex(0);
        }
        else
        {
        
            int count = getCount();
            int i = selectedIndex;
            // One column to the right is row indexes forward; past the end this falls back to a
            // single step down.
            if (i + row > (count - 1))
            {
                if (i >= count - 1)
                    return;
                moveDown();
            }
            else
            {
                setSelectedIndex(i + row);
            }
        }

        ensureIndexIsVisible(selectedIndex);
        fileview.valueChanged(selectedIndex);
    }
    
    public void ensureIndexIsVisible( int index ) {
        if(index < 0) 
            return;
        CellRendererList cell = (CellRendererList)vectorCell.elementAt(index);
        // Scrolls the nearest enclosing viewport just far enough to show the cell.
        scrollRectToVisible(cell.getBounds());
    }
    
    public void setSelectedIndex( int index ) {
        // Negative indexes are ignored, so this can never clear the selection; only setListData
        // resets it to -1.
        if (index < 0) {
            return;
        }
        selectedIndex = index;
        repaint();
    }

    
    public int getSelectedIndex() {
        return selectedIndex;
    }

    public RemoteFile getElementAt (int i) {
        return (RemoteFile)vectorRemFile.elementAt (i);
    }

    public RemoteFile getSelectedFile() {
        if(selectedIndex == -1) {
            return null;
        } else {
            return (RemoteFile)vectorRemFile.elementAt (selectedIndex);
        }
    }

    public Rectangle getCellBounds (int index) {
        CellRendererList cell = (CellRendererList)vectorCell.elementAt (index);
        return cell.getBounds();
    }

    /**
     * Assumes setListData has already built vectorCell.
     */
    public int getCount() {
        return vectorCell.size();
    }

    /**
     * Width of the last string measured by cutString; shared state written on each call.
     */
    int nStringWidth=0;
    // Shortens the string so that it plus "... " fits into nWidth pixels
    protected String cutString(FontMetrics fm, String string, int nWidth) {
        
        int nDotWidth   = fm.stringWidth("... ");
        nStringWidth = fm.stringWidth(string);

        if (nWidth >= nStringWidth)
            return string;

        int nStrLength = string.length();
        String strSub = "";

        // The text is shortened by one character per pass, and the loop stops once the shorter
        // text plus the dots fits. If even an empty prefix is too wide, it returns an empty
        // string.
        do {
            if (nStrLength <= 0) {
                return "";
            }
            // The substring takes the current length before the decrement, so the first candidate
            // is the whole string with the dots added.
            strSub = string.substring(0, nStrLength--);
            
            nStringWidth = fm.stringWidth(strSub);
            
            nStringWidth += nDotWidth;
          
        } while (nWidth < nStringWidth);


        return strSub + "... ";
    }
    
}
