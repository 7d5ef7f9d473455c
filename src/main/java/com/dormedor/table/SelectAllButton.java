/*
 * Paints the top left corner cell of a grid and, on a mouse press, selects the whole grid. It
 * builds a range from 1,1 and the maximum indices of the horizontal and vertical headers, then
 * replaces, extends or adds it in the selection manager depending on the modifier keys. It then
 * fires selection events. One vector holds both add and change listeners, and each notify method
 * picks out its kind by type. Painting reads the manager's select-all state, so the parent repaint
 * after a press updates the button's look.
 */
package com.dormedor.table;

import com.dormedor.boundedranges.DefaultBoundedRanges;
import com.dormedor.range.Range;
import com.dormedor.table.headers.DefaultHeadersModel;
import com.dormedor.table.headers.Headers;
import com.dormedor.table.selection.RangesManager;
import com.dormedor.table.selection.SelectionAddListener;
import com.dormedor.table.selection.SelectionChangeListener;
import com.dormedor.table.selection.SelectionEvent;
import com.dormedor.table.selection.SelectionManager;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.MouseMotionListener;
import java.util.EventListener;
import java.util.Vector;

import javax.swing.JPanel;
import javax.swing.UIManager;

/**
 * THE BUTTON THAT FILLS THE TOP LEFT CORNER OF A GRID
 */
public class SelectAllButton extends JPanel implements MouseListener,MouseMotionListener {

	private Headers hHeaders;  //HORIZONTAL HEADER MODEL
	private Headers vHeaders;  //VERTICAL HEADER MODEL

	/**
	 * Declared as RangesManager, but the constructor and setter only accept a SelectionManager.
	 */
	private RangesManager selectionManager; //DEFAULT SELECT MANAGER

	/**
	 * When false, presses still fire events but leave the selection manager unchanged.
	 */
	private boolean isEnabledSelection = true;

	/**
	 * Builds its own selection manager over new DefaultBoundedRanges and default headers for each
	 * orientation, so the button works without outside models.
	 */
	public SelectAllButton() {

		this(new SelectionManager(new DefaultBoundedRanges()),new Headers(Orientation.HORIZONTAL, new DefaultHeadersModel(Orientation.HORIZONTAL)), new Headers(Orientation.VERTICAL, new DefaultHeadersModel(Orientation.VERTICAL)));
	}

	public SelectAllButton(SelectionManager selectionManager, Headers hheaders, Headers vheaders) {

		this.selectionManager = selectionManager;
		hHeaders = hheaders;
		vHeaders = vheaders;

		// Registers itself as its own mouse listeners; setEnabled depends on removing exactly
		// these.
		addMouseListener(this);
		addMouseMotionListener(this);

		setOpaque(true);
	}

	/**
	 * Does not call super.setEnabled; it only detaches or reattaches the mouse listeners. Removing
	 * before adding keeps repeated enabling from registering the button twice.
	 */
	public void setEnabled(boolean flag) {

		if(flag) {

			removeMouseListener(this);
			removeMouseMotionListener(this);
			addMouseListener(this);
			addMouseMotionListener(this);
		}
		else {

			removeMouseListener(this);
			removeMouseMotionListener(this);
		}
	}

	public void setSelectionManager(SelectionManager selectionManager) {

		this.selectionManager = selectionManager;
	}


	public void paintComponent(Graphics g) {

		// Pressed look: shadow fill with black top and left edges. Otherwise the button background
		// is drawn with shadow right and bottom edges.
		if (selectionManager.isSelectAll()) {

			g.setColor(UIManager.getColor("Button.shadow"));
			g.fillRect(0,0,getWidth(),getHeight());
			g.setColor(Color.black);
			g.drawLine(0,0,getWidth(),0);
			g.drawLine(0,0,0,getHeight()-1);
			g.setColor(UIManager.getColor("Button.shadow"));
			g.drawLine(getWidth()-1,0,getWidth()-1,getHeight()-1);
			g.drawLine(0,getHeight()-1,getWidth()-1,getHeight()-1);
		}
		else {

			g.setColor(UIManager.getColor("Button.background"));
			g.fillRect(0,0,getWidth()-1,getHeight()-1);
			g.setColor(UIManager.getColor("Button.shadow"));
			g.drawLine(getWidth()-1,0,getWidth()-1,getHeight()-1);
			g.drawLine(1,getHeight()-1,getWidth()-1,getHeight()-1);
		}
	}
	/**
	 * Shared by both listener kinds, so a listener that implements both interfaces and is
	 * registered once receives both event types.
	 */
	private Vector listeners = new Vector();

	public void mouseClicked(MouseEvent e) {}
	public void mouseEntered(MouseEvent e) {}
	public void mouseExited(MouseEvent e) {}
	public void mouseMoved(MouseEvent e) {}

	/**
	 * Shift alone replaces the current range, Control alone adds the range to the existing
	 * selection, and any other case clears first and then adds. Example: header max indices 10 and
	 * 20 give new Range(1,1,10,20).
	 */
	public void mousePressed(MouseEvent e) {

		Range range = new Range(1,1,hHeaders.getMaxIndex(),vHeaders.getMaxIndex());

		if (e.isShiftDown() && !e.isControlDown() && !e.isAltDown()) {

			if (isEnabledSelection) {
				selectionManager.changeCurrentRange(range);
			}

			// Fires even when isEnabledSelection is false.
			notifySelectionChangeListeners(new SelectionEvent(this,(byte)2,range,(byte)1));
		}
		else if (e.isControlDown() && !e.isShiftDown() && !e.isAltDown()) {

			if (isEnabledSelection) {

				selectionManager.addRange(range);
			}

			notifySelectionAddListeners(new SelectionEvent(this,(byte)1,range,(byte)1));
		}
		else {

			if (isEnabledSelection) {

				selectionManager.removeAll();
				selectionManager.addRange(range);
			}

			notifySelectionAddListeners(new SelectionEvent(this,(byte)1,range,(byte)1));
		}

		// getParent must not be null here, or the press throws.
		getParent().repaint();
	}
	public void mouseDragged(MouseEvent e) {}
	/**
	 * Release sends a second event for the same range: a change event with Shift alone, otherwise
	 * an add event whose last code differs from the press.
	 */
	public void mouseReleased(MouseEvent e) {

		Range range = new Range(1,1,hHeaders.getMaxIndex(),vHeaders.getMaxIndex());

		if (e.isShiftDown() && !e.isControlDown() && !e.isAltDown()) {

			notifySelectionChangeListeners(new SelectionEvent(this,(byte)2,range));
		}
		else {

			notifySelectionAddListeners(new SelectionEvent(this,(byte)1,range,(byte)3));
		}
	}

	public void notifySelectionAddListeners(SelectionEvent event) {

		// Iterates over a clone, so a listener may add or remove listeners during notification
		// without disturbing the loop.
		Vector copyofLIsteners = (Vector)listeners.clone();
		EventListener listener = null;

		for(int i = 0; i < copyofLIsteners.size(); i++) {

			listener = (EventListener)copyofLIsteners.elementAt(i);

			if (listener instanceof SelectionAddListener) {
				((SelectionAddListener)listener).selectionAdded(event);
			}
		}
	}

	/**
	 * The contains check covers both kinds, so registering the same object again as either kind
	 * adds nothing.
	 */
	public void addSelectionAddListener(SelectionAddListener listener) {

		if (listeners.contains(listener) == false) {
			listeners.addElement(listener);
		}
	}

	/**
	 * Removes the listener whichever kind it was registered as.
	 */
	public void removeSelectionAddListener(SelectionAddListener listener) {

		listeners.removeElement(listener);
	}

	public void notifySelectionChangeListeners(SelectionEvent event) {

		Vector copyofLIsteners = (Vector)listeners.clone();
		EventListener listener = null;
		for (int i = 0; i < copyofLIsteners.size(); i++) {

			listener = (EventListener)copyofLIsteners.elementAt(i);

			if (listener instanceof SelectionChangeListener) {
				((SelectionChangeListener)listener).selectionChanged(event);
			}
		}
	}

	public void addSelectionChangeListener(SelectionChangeListener listener) {
		if (listeners.contains(listener) == false) {
			listeners.addElement(listener);
		}
	}


	public void removeSelectionChangeListener(SelectionChangeListener listener) {
		listeners.removeElement(listener);
	}


	public void setEnabledSelection(boolean isEnabled) {

		isEnabledSelection = isEnabled;
	}

	public boolean isEnabledSelection() {

		return isEnabledSelection;
	}

	/**
	 * Header setters change the range that the next press or release builds.
	 */
	public void setHorizontalHeaders(Headers headers) { hHeaders = headers; }
	public void setVerticalHeaders(Headers headers) { vHeaders = headers; }
}
