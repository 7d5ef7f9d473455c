/*
 * Wraps a Swing JButton as a scriptable control: the named constructor creates the button,
 * registers this object as its action, mouse, motion, focus and key listener, and lists the event
 * names scripts may handle, and a button action is passed on as a "click" notification. Most
 * setters compare with the current value, call changedContent only on a real change, and ask the
 * controls manager, when one is set, to repaint the parent. Each jsGet_/jsSet_ pair exposes one
 * property to scripts by delegating to a Java getter or setter or to the same base helper.
 * setProperties copies button state from another TButton, and getClone builds a fresh button and
 * fills it that way.
 */
package com.dormedor.jsa;

import com.dormedor.sicshape.SICUtil;

import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;

public class TButton extends Control implements ActionListener {					

	protected boolean isArmed;
	/**
	 * Default face used by the constructor; setFontName compares against this field, so a call
	 * with the current name does nothing.
	 */
	String fontName = "Serif";
	/**
	 * Holds the name given to setNextFocusableControlName so the getter can return it.
	 */
	String NextFocusableControlName = null;

	/**
	 * Only sets className and creates no JButton here; the named constructor calls this first and
	 * then builds the component.
	 */
	public TButton() {
		this.className = "TButton";
	}

	public TButton(String name) {
		this();
		init(name);
		// The JButton must exist before the listeners below are added and before the font is set.
		basicComp = new JButton(name);
		((JButton) basicComp).addActionListener(this);
		basicComp.addMouseListener(this);
		basicComp.addMouseMotionListener(this);
		basicComp.addFocusListener(this);
		basicComp.addKeyListener(this);

		basicComp.setFont(new Font(fontName, Font.PLAIN, 12));
		
		// Ten event names; index 0, "click", is the name actionPerformed notifies.
		handlers = new String[10];
		handlers[0] = "click";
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

	public void actionPerformed(ActionEvent e) {
		notifyListeners("click");
	}

	/**
	 * Sets a text on the button.
	 */
	public void setCaption(String caption) {
		// The old text is compared before setText, so changedContent fires only when the text
		// differs; a null caption never equals the current text and counts as a change.
		if (! (((JButton) basicComp).getText()).equals(caption))
			changedContent();
		((JButton) basicComp).setText(caption);
		if (controlsManager != null)
			controlsManager.repaintControlParent(this);
	}
	// Call method from JavaScript
	public void jsSet_caption(String caption) {
		setCaption(caption);
	}

	/**
	 * Retrieves a text on the button.
	 */
	public String getCaption() {
		return ((JButton) basicComp).getText();
	}

	/**
	 * Scripts print a line to the console with button.print(text).
	 */
	public void jsFunction_print(String msg) {
		System.out.println(msg);
	}

	public String jsGet_caption() {
		return getCaption();
	}

	/**
	 * make visible/invisible.
	 */
	public void setVisible(boolean bool) {
		// Showing repaints with this control, while hiding passes null to repaintControlParent.
		if (isVisible != bool)
			changedContent();
		isVisible = bool;
		basicComp.setVisible(isVisible);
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

	/**
	 * whether the button is visible or not.
	 */
	public boolean isVisible() {
		// In design mode this reports true whatever the field holds; the stored flag is returned
		// again once design mode is off.
		if (isDesignMode)
			return true;
		return isVisible;
	}

	public boolean jsGet_visible() {
		return isVisible();
	}

	/**
	 * enable/disable.
	 */
	public void setEnabled(boolean bool) {
		if (isEnable != bool)
			changedContent();
		isEnable = bool;
		// Enabling in design mode records the flag but leaves the Swing component as it is, while
		// disabling always reaches the component.
		if (bool) {
			if (!isDesignMode)
				basicComp.setEnabled(bool);
		} else {
			basicComp.setEnabled(bool);
		}
		if (controlsManager != null)
			controlsManager.repaintControlParent(this);
	}

	public void jsSet_enable(boolean bool) {
		setEnabled(bool);
	}

	/**
	 * whether the button is enabled or not.
	 */
	public boolean isEnabled() {
		return isEnable;
	}

	public boolean jsGet_enable() {
		return isEnable;
	}

	/**
	 * Sets color of text.
	 */
	public void setForeColor(String color) {
		setForeColorByString(color);
	}


	public String getForeColor() {
		return getForeColorByString();
	}

	/**
	 * Sets background color.
	 */
	public void setBackColor(String color) {
		setBackColorByString(color);
	}


	public String getBackColor() {
		return getBackColorByString();
	}


	/**
	 * Call method from JavaScript
	 */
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
	 * Sets fontName of font.
	 */
	public void setFontName(String fontName) {
		if (!this.fontName.equals(fontName)) {
			this.fontName = fontName;
			// The new Font keeps the current style and size, so only the face changes.
			Font font = basicComp.getFont();
			basicComp.setFont(new Font(fontName, font.getStyle(),
					font.getSize()));
			changedContent();

			if (controlsManager != null)
				controlsManager.repaintControlParent(this);

		}
	}

	/**
	 * Retrieves fontName of text.
	 */
	public String getFontName() {
		return fontName;
	}

	/**
	 * Call method from JavaScript
	 */
	public void jsSet_fontName(String fontName) {
		setFontName(fontName);
	}

	public String jsGet_fontName() {
		return getFontName();
	}

	/**
	 * Sets fontSize of font.
	 */
	public void setFontSize(int fontSize) {
		if (getFontSize() != fontSize) {
			// Only the inherited fontSize field changes, narrowed to short, and the JButton's Font
			// is not rebuilt here; for example 70000 is stored as 4464.
			this.fontSize = (short) fontSize;
			changedContent();

			if (controlsManager != null)
				controlsManager.repaintControlParent(this);

		}
	}

	/**
	 * Retrieves fontSize of text.
	 */
	public int getFontSize() {
		return fontSize;
	}

	/**
	 * Call method from JavaScript
	 */
	public void jsSet_fontSize(int fontSize) {
		setFontSize(fontSize);
	}

	public int jsGet_fontSize() {
		return getFontSize();
	}


	/**
	 * Sets text alignment.
	 */
	public void setTextHorizontalAlignment(int alignment) {
		JButton jb = (JButton) basicComp;
		// Script indices are doubled to reach Swing values and halved on read, so RIGHT (4) reads
		// back as 2; a value such as LEADING (10) would read back as 5.
		if (jb.getHorizontalAlignment() != alignment * 2) {
			jb.setHorizontalAlignment(alignment * 2); // index 0 -> SwingConstants.CENTER, 1 -> SwingConstants.LEFT, 2 -> SwingConstants.RIGHT
			changedContent();

			if (controlsManager != null)
				controlsManager.repaintControlParent(this);

		}
	}


	public int getTextHorizontalAlignment() {
		return ((JButton) basicComp).getHorizontalAlignment() / 2;
	}

	/**
	 * Call method from JavaScript
	 */
	public void jsSet_textHorizontalAlignment(int alin) {
		setTextHorizontalAlignment(alin);
	}

	public int jsGet_textHorizontalAlignment() {
		return getTextHorizontalAlignment();
	}


	public void setToolTipText(String toolTipText) {
		// The raw string is stored first, so the getter returns it unconverted even when the
		// component text is left unchanged; no repaint is requested here.
		this.toolTipText = toolTipText;

		// The button holds the text converted by getMultiLineText, while toolTipText keeps the
		// raw string, so the converted text is compared.
		String multiLineText = toolTipText == null ? null : SICUtil.getMultiLineText(toolTipText, "\n");
		if (!java.util.Objects.equals(basicComp.getToolTipText(), multiLineText)) {
			basicComp.setToolTipText(multiLineText);
			changedContent();
		}
	}


	public String getToolTipText() {
		return toolTipText;
	}

	/**
	 * Call method from JavaScript
	 */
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
		// Position is read from the first entry of rectX, while writes go through setXByScript.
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
		// Width and height come from the inherited w and h fields.
		return w;
	}

	public void setHeight(int height) {
		setHeightByScript(height);
	}

	public int getHeight() {
		return h;
	}


	/**
	 * Call method from JavaScript
	 */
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
		NextFocusableControlName = name;
		// The base class links focus traversal from this button's component to the control with
		// this name.
		super.setNextFocusableControl(basicComp, name);
	}
	public String getNextFocusableControlName() {
		return NextFocusableControlName;
	}
	public void jsSet_nextFocusableControlName(String name) {
		setNextFocusableControlName(name);
	}
	public String jsGet_nextFocusableControlName() {
		return getNextFocusableControlName();
	}


	public void setProperties(Control source, boolean isChangeName) {
		super.setProperties(source, isChangeName);

		// Any failure here, including a source that is not a TButton, is swallowed, so the base
		// properties stay copied and only the steps already done here remain applied.
		try {
			TButton tSource = (TButton) source; 
			JButton tSourceBasicComp = (JButton) tSource.basicComp; 

			((JButton) basicComp).setText(tSourceBasicComp.getText());

			fontName = tSource.getFontName();
			fontSize = (short)tSource.getFontSize();
			Font font = tSourceBasicComp.getFont();
			// The Font is built from the copied name and size with the source's style, so unlike
			// setFontSize the size does reach the component.
			basicComp.setFont(new Font(fontName, font.getStyle(),
					fontSize));

			((JButton)basicComp).setHorizontalAlignment(tSourceBasicComp.getHorizontalAlignment());

			// Goes through the setter so the focus link is rebuilt, not only the name field.
			setNextFocusableControlName(source.getNextFocusableControlName());

		} catch (Exception e) {
		}
	}

	public Control getClone() {
		// The constructor sets up the component and listeners, and setProperties then copies state
		// with isChangeName true.
		TButton tb = new TButton(getName());
		tb.setProperties(this, true);
		return tb;
	}

}
