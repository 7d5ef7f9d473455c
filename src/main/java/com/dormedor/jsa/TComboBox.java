/*
 * Presents a Swing JComboBox as a script-visible control. The named constructor builds the combo,
 * installs a Metal UI that forwards arrow-button events to this control, registers item listeners
 * and lists the handler names. Setters compare the old and new values: most call changedContent
 * only on a real change, then ask controlsManager, when it is set, to repaint. The jsGet_, jsSet_
 * and jsFunction_ methods forward to the plain accessors. setProperties and getClone copy the
 * items, font and focus target from another TComboBox. In this class, basicComp is assigned only
 * by the named constructor.
 */
package com.dormedor.jsa;

import com.dormedor.sicshape.SICUtil;

import java.awt.Font;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.util.Objects;

import javax.swing.JComboBox;
import javax.swing.plaf.metal.MetalComboBoxUI;

public class TComboBox extends Control implements ItemListener {
	
	/**
	 * The arrow button is a child component of its own. Without these listeners, clicks, motion
	 * and focus on it would never reach the control. parent is passed as the listener, so this
	 * control acts as mouse, motion and focus listener.
	 */
	static class CUI extends MetalComboBoxUI {
		TComboBox parent;
		final TComboBox owner;
		public CUI(TComboBox box, TComboBox c) {
			owner = box;
			parent = c;
		}
		public void configureArrowButton() {
			// super runs first so the arrow button is fully set up before the extra listeners are
			// attached.
			super.configureArrowButton();
			arrowButton.addMouseListener(parent);
			arrowButton.addMouseMotionListener(parent);
			arrowButton.addFocusListener(parent);
		}
	}
	
	String fontName = "Serif";
	
	String NextFocusableControlName = null;

	public TComboBox() {
		super();
		className = "TComboBox";
	}

	public TComboBox(String name) {
		this();
		init(name);
		basicComp = new JComboBox();
		((JComboBox)basicComp).setUI(new CUI(this, this));
		((JComboBox) basicComp).addItemListener(new ControlItemAdapter(this));
		((JComboBox) basicComp).addItemListener(this);
		basicComp.setFont(new Font(fontName, Font.PLAIN, 12));
		
		// The ten handler names are kept at fixed indexes, from "changed" at 0 to "keyType" at 9.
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

	@Override
	public void itemStateChanged(ItemEvent e) {
		if (e.getStateChange() == ItemEvent.SELECTED && controlsManager != null) {
			controlsManager.repaintControlParent(this);
		}
	}
	public void setSelectedIndex(int index) {
		// changedContent fires only when the index really differs, but the repaint always happens.
		// JComboBox throws IllegalArgumentException for an index below -1 or at least the item
		// count, and that check comes after changedContent.
		if (((JComboBox) basicComp).getSelectedIndex() != index) {
			changedContent();
		}
		((JComboBox) basicComp).setSelectedIndex(index);
		if (controlsManager != null)
			controlsManager.repaintControlParent(this);
	}

	public void jsSet_selectedIndex(int index) {
		setSelectedIndex(index);
	}

	public int getSelectedIndex() {
		return ((JComboBox) basicComp).getSelectedIndex();
	}

	public int jsGet_selectedIndex() {
		return getSelectedIndex();
	}

	public void jsFunction_addItem(String item) {
		addItem(item);
	}

	public void addItem(String item) {
		// Every addition counts as a change. Adding to an empty combo with the default model also
		// selects that item, which fires SELECTED and a second repaint through itemStateChanged.
		changedContent();
		((JComboBox) basicComp).addItem(item);
		if (controlsManager != null)
			controlsManager.repaintControlParent(this);
	}

	public void jsFunction_removeAllItems() {
		removeAllItems();
	}

	public void removeAllItems() {
		// Clearing an already empty list is not reported as a change.
		if (((JComboBox) basicComp).getItemCount() != 0) {
			changedContent();
		}
		((JComboBox) basicComp).removeAllItems();
		if (controlsManager != null)
			controlsManager.repaintControlParent(this);
	}

	public int getItemCount() {
		return ((JComboBox) basicComp).getItemCount();
	}

	public int jsGet_itemCount() {
		return getItemCount();
	}

	public String jsFunction_getItemAt(int index) {
		return getItemAt(index);
	}

	public String getItemAt(int index) {
		// The cast assumes String items. An index out of range yields null from the default model.
		return (String) ((JComboBox) basicComp).getItemAt(index);
	}

	public void setVisible(boolean bool) {
		if (isVisible != bool) {
			changedContent();
		}
		isVisible = bool;
		basicComp.setVisible(isVisible);
		// Showing the control repaints it with this control as the argument. Hiding it passes null
		// instead.
		if (bool) {
			if (controlsManager != null)
				controlsManager.repaintControlParent(this);
		} else {
			if (controlsManager != null)
				controlsManager.repaintControlParent(null);
		}
	}

	public void jsSet_visible(boolean bool) {
		setVisible(bool);
	}

	public boolean isVisible() {
		// In design mode, the control always reports itself as visible. The isVisible flag still
		// holds the scripted value.
		if (isDesignMode) {
			return true;
		}
		return isVisible;
	}

	public boolean jsGet_visible() {
		return isVisible();
	}

	public void setEnabled(boolean bool) {
		if (isEnable != bool) {
			changedContent();
		}
		isEnable = bool;
		// When enabling in design mode, only the flag is updated and the Swing component is left
		// as it was. Disabling always reaches the component.
		if (bool) {
			if (!isDesignMode) {
				basicComp.setEnabled(bool);
			}
		} else {
			basicComp.setEnabled(bool);
		}
		if (controlsManager != null) {
			controlsManager.repaintControlParent(this);
		}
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

	public void setFontName(String fontName) {
		if (!this.fontName.equals(fontName)) {
			this.fontName = fontName;
			Font font = basicComp.getFont();
			// The new font keeps the current style and size; only the family changes.
			basicComp.setFont(new Font(fontName, font.getStyle(), font.getSize()));
			changedContent();
			if (controlsManager != null)
				controlsManager.repaintControlParent(this);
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

	public void setFontSize(int fontSize) {
		if (getFontSize() != fontSize) {
			// The cast keeps only the low 16 bits, so 70000 is stored as 4464. Only the field
			// changes here. setProperties later builds the Swing font from this field.
			this.fontSize = (short) fontSize;
			changedContent();
			if (controlsManager != null)
				controlsManager.repaintControlParent(this);
		}
	}

	public int getFontSize() {
		return (int) fontSize;
	}

	public void jsSet_fontSize(int fontSize) {
		setFontSize(fontSize);
	}

	public int jsGet_fontSize() {
		return getFontSize();
	}

	public void setToolTipText(String toolTipText) {
		this.toolTipText = toolTipText;
		// The raw text is stored, and the Swing component gets the converted multi-line text.
		// changedContent fires only when the converted text differs from what the component shows.
		// Objects.equals handles null on either side.
		String multiLineText = toolTipText == null ? null : SICUtil.getMultiLineText(toolTipText, "\n");
		if (!Objects.equals(basicComp.getToolTipText(), multiLineText)) {
			basicComp.setToolTipText(multiLineText);
			changedContent();
		}
	}

	public String getToolTipText() {
		return toolTipText;
	}

	public void jsSet_toolTipText(String toolTipText) {
		setToolTipText(toolTipText);
	}

	public String jsGet_toolTipText() {
		return getToolTipText();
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
		// The name is stored as given and handed, with basicComp, to the inherited
		// setNextFocusableControl.
		super.setNextFocusableControl(basicComp, name);
	}
	
	public String getNextFocusableControlName() {
		return this.NextFocusableControlName;
	}
	
	public void jsSet_nextFocusableControlName(String name) {
		setNextFocusableControlName(name);
	}
	
	public String jsGet_nextFocusableControlName() {
		return getNextFocusableControlName();
	}

	public void setProperties(Control source, boolean isChangeName) {
		// The base properties are copied first. A source that is not a TComboBox fails the cast
		// before any item is removed, and the empty catch then leaves only the base copy applied.
		super.setProperties(source, isChangeName);
		try {
			TComboBox tSource = (TComboBox) source;
			JComboBox scb = (JComboBox)tSource.basicComp;
			JComboBox cb = (JComboBox)basicComp;
			cb.removeAllItems();
			// Items are copied one by one, so the two combos do not share a model. The default
			// model selects the first copied item, not the source's selection.
			for (int i = 0; i < scb.getItemCount(); i++) {
				cb.addItem(scb.getItemAt(i));
			}
			this.fontName = tSource.getFontName();
			this.fontSize = (short)tSource.getFontSize();
			Font font = tSource.basicComp.getFont();
			// The style comes from the source's Swing font, while the family and size come from
			// the copied fields.
			basicComp.setFont(new Font(this.fontName, font.getStyle(), this.fontSize));
			setNextFocusableControlName(source.getNextFocusableControlName());
		} catch (Exception e) {
		}
	}

	public Control getClone() {
		// The clone is built under the same name and then copied with isChangeName set to true.
		TComboBox tcb = new TComboBox(getName());
		tcb.setProperties(this, true);
		return tcb;
	}
}
