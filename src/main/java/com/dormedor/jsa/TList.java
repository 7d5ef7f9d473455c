/*
 * Wraps a JList, backed by a DefaultListModel and held in a JScrollPane (basicComp), as a
 * scriptable control. The jsGet_, jsSet_ and jsFunction_ methods delegate to plain accessors. Most
 * setters call changedContent only when the value actually differs, then ask controlsManager, if
 * present, to repaint the parent. Design mode shows and disables the component and resets its
 * scroll position. List selection events fire the "changed" script handler, and mouse releases on
 * the scroll bars trigger a repaint.
 */
package com.dormedor.jsa;

import com.dormedor.sicshape.SICUtil;

import java.awt.Color;
import java.awt.Container;
import java.awt.Font;
import java.awt.event.MouseEvent;

import javax.swing.DefaultListModel;
import javax.swing.JList;
import javax.swing.JScrollBar;
import javax.swing.JScrollPane;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

public class TList extends Control implements ListSelectionListener {

	private JList list;
	/**
	 * Tracked separately from the list's font; setFontName compares against this field, not
	 * against the list.
	 */
	String fontName = "Serif";
	
	/**
	 * Kept only for the getter; the focus wiring itself is done by super.setNextFocusableControl.
	 */
	String NextFocusableControlName=null;
    
	/**
	 * Sets only className. list and basicComp stay null, so the methods that use them need the
	 * named constructor.
	 */
	public TList() {
		className = "TList";
	}

	public TList(String name) {
		this();
		
		init(name);
		
		// The model must be a DefaultListModel, because every item method casts to it.
		list = new JList(new DefaultListModel());
		basicComp = new JScrollPane(list);
		
		list.addMouseListener(this);
		list.addMouseMotionListener(this);
		list.addListSelectionListener(this);
		list.addFocusListener(this);
		list.setFont(new Font(fontName, Font.PLAIN, 12));
		   // Registers this control on each scroll bar and on its first two child components, so
		   // that mouseReleased can recognise them as sources. If a scroll bar has fewer children,
		   // getComponent throws, and the remaining registrations are skipped silently.
		   try{   
			    JScrollBar scrollBar = ((JScrollPane)basicComp).getHorizontalScrollBar();
			 	scrollBar.addMouseListener(this);
			 	scrollBar.getComponent(0).addMouseListener(this);
			 	scrollBar.getComponent(1).addMouseListener(this);
				
				scrollBar = ((JScrollPane)basicComp).getVerticalScrollBar();
			 	scrollBar.addMouseListener(this);
			 	scrollBar.getComponent(0).addMouseListener(this);
			 	scrollBar.getComponent(1).addMouseListener(this);
		   }catch(Exception e){}

		
		// Handler names are fixed by index. valueChanged fires "changed" at index 0.
		handlers = new String[10];
		handlers[0] = "changed";
		handlers[1] = "gotFocus";
		handlers[2] = "lostFocus";
		handlers[3] = "mouseUp";
		handlers[4] = "mouseDown";
		handlers[5] = "mouseEntered";
		handlers[6] = "mouseExited";
		handlers[7] = "keyDown";
		handlers[8] = "keyUp";
		handlers[9] = "keyType";
	}
	
	public void jsSet_selectedIndex(int index) {
		setSelectedIndex(index);
	}
	/**
	 * The change is recorded only if the index differs. list.setSelectedIndex also fires a
	 * selection event, so valueChanged then notifies "changed" as well.
	 */
	public void setSelectedIndex(int index) {
		if(list.getSelectedIndex() != index) changedContent();
		list.setSelectedIndex(index);
		if(controlsManager != null) controlsManager.repaintControlParent(this);
	}


	public int getSelectedIndex() {
		return list.getSelectedIndex();
	}
	public int jsGet_selectedIndex() {
		return getSelectedIndex();
	}

	public void jsFunction_addItem(String item) {
		addItem(item);
	}
	/**
	 * Always marks the content changed. DefaultListModel accepts duplicate items, so adding one is
	 * still a change.
	 */
	public void addItem(String item) {
		changedContent();
		((DefaultListModel)list.getModel()).addElement(item);
		if(controlsManager != null) controlsManager.repaintControlParent(this);
	}

	public void jsFunction_removeAllItems() {
		removeAllItems();
	}
	/**
	 * Clearing an already empty list is not counted as a change.
	 */
	public void removeAllItems() {
		if(((DefaultListModel)list.getModel()).getSize() != 0) changedContent();
		((DefaultListModel)list.getModel()).removeAllElements();
		
		if(controlsManager != null) controlsManager.repaintControlParent(this);
	}


	public int getItemCount() {
		return ((DefaultListModel)list.getModel()).getSize();
	}
	public int jsGet_itemCount() {
		return getItemCount();
	}

	public String jsFunction_getItemAt(int index) {
		return getItemAt(index);
	}
	/**
	 * An index outside 0..itemCount-1 makes elementAt throw. The String cast matches the items
	 * that addItem stores.
	 */
	public String getItemAt(int index) {
		return (String)((DefaultListModel)list.getModel()).elementAt(index);
	}

	/**
	 * Hiding repaints with null instead of this control.
	 */
	public void setVisible(boolean bool) {
		if(isVisible != bool) changedContent();
		isVisible = bool;
		basicComp.setVisible(isVisible);
		if(bool) {
			if(controlsManager != null) controlsManager.repaintControlParent(this);
		}
		else {
			if(controlsManager != null) controlsManager.repaintControlParent(null);
		}
	}
	public void jsSet_visible(boolean bool) {
		setVisible(bool);
	}
	/**
	 * In design mode the control always reports visible, matching setDesignMode, which shows it.
	 */
	public boolean isVisible() {
		if(isDesignMode) return true;
		return isVisible;
	}
	public boolean jsGet_visible() {
		return isVisible();
	}

	/**
	 * In design mode, enabling only records the flag and the widgets stay disabled;
	 * setDesignMode(false) applies it later. Disabling takes effect immediately in either mode.
	 */
	public void setEnabled(boolean bool) {
		
		if(isEnable != bool) changedContent();
		
		isEnable = bool;
		if(bool) {
	        if(!isDesignMode) {
				list.setEnabled(bool);
				JScrollPane jsp = (JScrollPane)basicComp;
				jsp.getHorizontalScrollBar().setEnabled(bool);
				jsp.getVerticalScrollBar().setEnabled(bool);
	        }
		}
		else {
			list.setEnabled(bool);
			JScrollPane jsp = (JScrollPane)basicComp;
			jsp.getHorizontalScrollBar().setEnabled(bool);
			jsp.getVerticalScrollBar().setEnabled(bool);
		}
		if(controlsManager != null) controlsManager.repaintControlParent(this);
	}
	public void jsSet_enable(boolean bool) {
		setEnabled(bool);
	}
	public boolean isEnabled() {
		return isEnable;
	}
	public boolean jsGet_enable() {
		return isEnable;
	}

	/**
	 * The raw text is stored, while the list receives SICUtil's multi-line form. Objects.equals
	 * handles null on either side, so clearing a tooltip that was already null is not counted as a
	 * change.
	 */
	public void setToolTipText(String toolTipText) {
		this.toolTipText = toolTipText;
		String multiLineText = toolTipText == null ? null : SICUtil.getMultiLineText(toolTipText,"\n");
		if(!java.util.Objects.equals(list.getToolTipText(), multiLineText)) {
			list.setToolTipText(multiLineText);
			changedContent();
		}
	}
	public String getToolTipText(){
		return toolTipText;
	}
	public void jsSet_toolTipText(String toolTipText) {
		setToolTipText(toolTipText);
	}
	public String jsGet_toolTipText() {
		return getToolTipText();
	}

    /**
     * Scroll positions saved on entering design mode and restored on leaving it.
     */
    int backupVScrollBarValue = 0;
    int backupHScrollBarValue = 0;

	// Design mode shows and disables everything, saving the scroll positions to restore on leaving it.
	public void setDesignMode(boolean design) {
		isDesignMode = design;
		JScrollBar verticalScrollBar=((JScrollPane)basicComp).getVerticalScrollBar();
		JScrollBar horizontalScrollBar=((JScrollPane)basicComp).getHorizontalScrollBar();
		// Leaving design mode reapplies the stored enabled and visible flags to the pane, the list
		// and both scroll bars.
		if(!design) {
			basicComp.setEnabled(isEnable);
			basicComp.setVisible(isVisible);
			list.setVisible(isVisible);
			list.setEnabled(isEnable);
			verticalScrollBar.setEnabled(isEnable);
			horizontalScrollBar.setEnabled(isEnable);
			verticalScrollBar.setEnabled(isEnable);
			horizontalScrollBar.setEnabled(isEnable);
			verticalScrollBar.setValue(backupVScrollBarValue);
			horizontalScrollBar.setValue(backupHScrollBarValue);
		}
		else {
			basicComp.setVisible(true);
			list.setVisible(true);
			basicComp.setEnabled(!design);
			list.setEnabled(!design);
			verticalScrollBar.setEnabled(!design);
			horizontalScrollBar.setEnabled(!design);
			verticalScrollBar.setEnabled(!design);
			horizontalScrollBar.setEnabled(!design);
			// Positions are saved before being reset to 0. A second consecutive call with true
			// would therefore save 0s, so calls are expected to alternate.
			backupVScrollBarValue = verticalScrollBar.getValue();
			backupHScrollBarValue = horizontalScrollBar.getValue();
			verticalScrollBar.setValue(0);
			horizontalScrollBar.setValue(0);
		}
	}

	public void valueChanged(ListSelectionEvent e) {
		if(e.getSource() == list) {
			// Script "changed" handlers are notified once, by the final, non-adjusting event, which
			// also marks the content changed and repaints.
			if(!e.getValueIsAdjusting()) {
				notifyListeners("changed");
				changedContent();
				if(controlsManager != null) controlsManager.repaintControlParent(this);
			}
		}
	}

	/**
	 * The superclass handling always runs first. Outside design mode, a release on either scroll
	 * bar or its first two children repaints the parent. The try block covers scroll bars that
	 * have fewer children.
	 */
	public void mouseReleased(MouseEvent e) {
		super.mouseReleased(e);
		if(isDesignMode()) return;
		Object os = e.getSource();
	    JScrollPane jsp = (JScrollPane)basicComp;
	    JScrollBar hs = jsp.getHorizontalScrollBar();
	    JScrollBar vs = jsp.getVerticalScrollBar();
	    try{
			if(os == hs || os == hs.getComponent(0) || os == hs.getComponent(1) ||
			  os == vs || os == vs.getComponent(0) || os == vs.getComponent(1)) {
				if(controlsManager != null) controlsManager.repaintControlParent(this);
			}
	    }catch(Exception e2){}
	}
	
	public JList getList() {
		return list;
	}


	public java.awt.Color getForeColorByColorObject() {
		return list.getForeground();
	}
	public void setForeColorByColorObject(java.awt.Color color) {
		list.setForeground(color);
	}
	public java.awt.Color getBackColorByColorObject() {
		return list.getBackground();
	}
	public void setBackColorByColorObject(java.awt.Color color) {
		list.setBackground(color);
	}

	public String getForeColorByString() {
		Color color= list.getForeground();
		return convertColorToString(color);
	}
	/**
	 * An unparsable string leaves c null. Since the current foreground never equals null, this
	 * counts as a change, and null is passed to setForeground.
	 */
	public void setForeColorByString(String color) {
		Color c = null;
		try {
			c = convertStringToColor(color);
		}
		catch(Exception e) {
		}
		if(!list.getForeground().equals(c)) changedContent();
		list.setForeground(c);
		if(controlsManager != null) controlsManager.repaintControlParent(this);
	}
	public String getBackColorByString() {
		Color color= list.getBackground();
		return convertColorToString(color);
	}
	public void setBackColorByString(String color) {
		Color c = null;
		try {
			c = convertStringToColor(color);
		}
		catch(Exception e) {
		}
		if(!list.getBackground().equals(c)) changedContent();
		list.setBackground(c);

		if(controlsManager != null) controlsManager.repaintControlParent(this);
	}
	public void setForeColor(String color) {
		setForeColorByString(color);
	}
	public String getForeColor() {
		return getForeColorByString();
	}
	public void setBackColor(String color) {
		setBackColorByString(color);
	}
	public String getBackColor() {
		return getBackColorByString();
	}

	public void jsSet_foreColor(String color) {
		setForeColorByString(color);
	}
	public String jsGet_foreColor() {
		return getForeColorByString();
	}
	public void jsSet_backColor(String color) {
		setBackColorByString(color);
	}
	public String jsGet_backColor() {
		return getBackColorByString();
	}

	/**
	 * Only the family name changes; the list's current style and size are kept.
	 */
	public void setFontName(String fontName) {
		if(!this.fontName.equals(fontName)) {
			this.fontName = fontName;
			Font font = list.getFont();
			list.setFont(new Font(fontName, font.getStyle(), font.getSize()));
			changedContent();
			if(controlsManager != null) controlsManager.repaintControlParent(this);
		}
	}
	public String getFontName() {
		return fontName;
	}
	public void jsSet_fontName(String fontName) {
		setFontName(fontName);
	}
	public String jsGet_fontName() {
		return getFontName();
	}

	/**
	 * Stores the size without touching the list's font; changeFontSizeByZoom applies it to the
	 * list. The short cast truncates values outside the short range.
	 */
	public void setFontSize(int fontSize) {
		if(getFontSize() != fontSize) {
			this.fontSize = (short)fontSize;
			changedContent();
			if(controlsManager != null) controlsManager.repaintControlParent(this);
		}
	}
	public int getFontSize(){
		return (int)fontSize;
	}
	public void jsSet_fontSize(int fontSize) {
		setFontSize(fontSize);
	}
	public int jsGet_fontSize() {
		return getFontSize();
	}

    public void setX(int x) {
		setXByScript(x);
    }

    public int getX() {
		return rectX[0];
    }

    public void setY(int y) {
		setYByScript(y);
    }

    public int getY() {
		return rectY[0];
    }

	public void setWidth(int width) {
		setWidthByScript(width);
	}
	public int getWidth() {
		return w;
	}
	public void setHeight(int height) {
		setHeightByScript(height);
	}
	public int getHeight() {
		return h;
	}

	public void jsSet_x(int x) {
		setXByScript(x);
	}
	public int jsGet_x() {
		return rectX[0];
	}
	public void jsSet_y(int y) {
		setYByScript(y);
	}
	public int jsGet_y() {
		return rectY[0];
	}
	public void jsSet_width(int width) {
		setWidthByScript(width);
	}
	public int jsGet_width() {
		return w;
	}
	public void jsSet_height(int height) {
		setHeightByScript(height);
	}
	public int jsGet_height() {
		return h;
	}

	public void setNextFocusableControlName(String name) {
		this.NextFocusableControlName = name;				
		super.setNextFocusableControl(list,name);
	}
	public String getNextFocusableControlName(){
		return NextFocusableControlName;
	}
	public void jsSet_nextFocusableControlName( String name){
		setNextFocusableControlName(name);
	}
	public String jsGet_nextFocusableControlName(){
		return getNextFocusableControlName();
	}

	/**
	 * The displayed size is the stored size times zoomRateY, truncated: for example, 12 × 1.5
	 * gives 18 and 12 × 0.7 gives 8. The list's font changes only when that differs from its
	 * current size. The pane is removed and re-added around the change, and re-adding appends it
	 * as the parent's last child.
	 */
	void changeFontSizeByZoom(double zoomRateX, double zoomRateY) {
		Font bkFont = list.getFont();
			int fontSize = (int)(getFontSize() * zoomRateY);
			
	        if(bkFont.getSize() != fontSize) {
    			Container parent = basicComp.getParent();
				if(parent != null) parent.remove(basicComp);
				list.setFont(new Font(bkFont.getFontName(), bkFont.getStyle(), fontSize));
				if(parent != null) parent.add(basicComp);
	        }
	}
	
	/**
	 * Copies the items, font name, font size and next-focus name from a TList source after the
	 * superclass copy. Any exception, such as a source that is not a TList, is swallowed, which
	 * leaves only the superclass properties and whatever was already copied.
	 */
	public void setProperties(Control source, boolean isChangeName) {
		super.setProperties(source, isChangeName);
		try {
			TList tSource=(TList)source;
			JList sjl=tSource.list;
			DefaultListModel sdlm = (DefaultListModel)sjl.getModel();
			DefaultListModel dlm = (DefaultListModel)list.getModel();
			dlm.removeAllElements();
			for (int i=0; i<sdlm.getSize(); i++)
				dlm.addElement(sdlm.elementAt(i));
			fontName=tSource.getFontName();
			fontSize=(short)tSource.getFontSize();
			Font font=sjl.getFont();
			list.setFont(new Font(fontName,font.getStyle(),fontSize));
            setNextFocusableControlName(source.getNextFocusableControlName());
		}
		catch(Exception e) {
		}
	}
	
	/**
	 * The clone takes this control's name and passes isChangeName as true when copying properties.
	 */
	public Control getClone() {
		TList tl = new TList(getName());
		tl.setProperties(this, true);
		return tl;
	}
}
