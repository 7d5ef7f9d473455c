/*
 * Wraps a Swing JToggleButton as a scriptable Control, exposing its caption, selection,
 * visibility, enablement, colours, font, alignment, tooltip, geometry and focus chain. Each
 * property has a plain Java accessor and a jsGet_/jsSet_ pair that delegates to it. Setters
 * generally call changedContent only when the value really differs, and ask the controls manager,
 * when one is set, to repaint the parent. Toggling the button fires the "changed" handler through
 * itemStateChanged. setProperties copies state from another toggle button, and getClone uses it to
 * build a copy under the same name.
 */
package com.dormedor.jsa;

import com.dormedor.sicshape.SICUtil;

import java.awt.Font;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.MouseEvent;

import javax.swing.JToggleButton;

public class TToggleButton extends Control 
	implements ItemListener{
	/**
	 * Starts as "Serif" to match the 12-point plain font given to the component in the named
	 * constructor; setFontName compares against it.
	 */
	String fontName = "Serif";
	/** NEXT FOCUS */
	String NextFocusableControlName = null;
	
	public TToggleButton(){
		className = "TToggleButton";
	}

	public TToggleButton(String name){
		this();
		init(name);
		basicComp = new JToggleButton(name);
		basicComp.addMouseListener(this);
		basicComp.addMouseMotionListener(this);
		basicComp.addKeyListener(this);
		basicComp.addFocusListener(this);
		 ((JToggleButton)basicComp).addItemListener(this);
		basicComp.setFont(new Font(fontName,Font.PLAIN,12));

		// Event names the control can dispatch; "changed" at index 0 is the one fired from
		// itemStateChanged.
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

	/**
	 * Fires for both selection and deselection, so a single click yields one "changed"
	 * notification plus a content-change mark.
	 */
	public void itemStateChanged(ItemEvent e){
		notifyListeners("changed");
		changedContent();
	}

	public void mouseReleased(MouseEvent e){
		super.mouseReleased(e);
		// Repainting happens only at run time; in design mode the superclass handling alone
		// applies.
		if(controlsManager != null && !isDesignMode){
			controlsManager.repaintControlParent(this);
		}
	}

//__________________START PROPERTIES_______________________
	public void setCaption(String caption){
		// The new text is set and the parent repainted even when unchanged, but the content is
		// marked changed only on a real difference.
		if(!((JToggleButton)basicComp).getText().equals(caption)){
			changedContent();
		}
		((JToggleButton)basicComp).setText(caption);
		if(controlsManager != null)
			controlsManager.repaintControlParent(this);
	}

	public void jsSet_caption(String caption){
		setCaption(caption);
	}

	public String getCaption(){
		return ((JToggleButton)basicComp).getText();
	}

	public String jsGet_caption(){
		return getCaption();
	}

	public boolean isSelected(){
		return ((JToggleButton)basicComp).isSelected();
	}

	public boolean jsGet_selected(){
		return isSelected();
	}

	public void setSelected(boolean select){
		if( ((JToggleButton)basicComp).isSelected() != select)
			changedContent();
		((JToggleButton)basicComp).setSelected(select);
		if(controlsManager != null)
			controlsManager.repaintControlParent(this);
	}
	public void jsSet_selected(boolean select){
		setSelected(select);
	}

	/**
	 * Hiding passes null to repaintControlParent instead of this control, while showing passes the
	 * control itself.
	 */
	public void setVisible(boolean bool){
		if(isVisible != bool)
			changedContent();
		isVisible = bool;
		basicComp.setVisible(isVisible);
		if( bool ){
			if(controlsManager != null)
				controlsManager.repaintControlParent(this);
		}
		else{
			if(controlsManager != null){
				controlsManager.repaintControlParent(null);
			}
		}
	}

	public void jsSet_visible(boolean bool){
		setVisible(bool);
	}

	public boolean isVisible(){
		// Design mode always reports visible so hidden controls stay editable, though the stored
		// flag is still returned at run time.
		if(isDesignMode)
			return true;
		return isVisible;
	}

	public boolean jsGet_visible(){
		return isVisible();
	}

	public void setEnabled(boolean bool){
		if(isEnable != bool)
			changedContent();
		isEnable = bool;
			// Disabling always reaches the Swing component, but enabling is applied only outside
			// design mode; isEnable still records the requested value either way.
			if(bool){
				if(!isDesignMode)
					basicComp.setEnabled(bool);
			}else{
				basicComp.setEnabled(bool);
			}
		if(controlsManager != null)
			controlsManager.repaintControlParent(this);
	}

	public void jsSet_enable(boolean bool){
		setEnabled(bool);
	}

	public boolean isEnabled(){
		return isEnable;
	}

	public boolean jsGet_enable(){
		return isEnable;
	}

	//COLOR

	public void setForeColor(String color){
		setForeColorByString(color);
	}

	public String getForeColor(){
		return getForeColorByString();
	}

	public void setBackColor(String color){
		setBackColorByString(color);
	}

	public String getBackColor(){
		return getBackColorByString();
	}

	public void jsSet_foreColor(String color){
		setForeColorByString(color);
	}

	public String jsGet_foreColor(){
		return getForeColorByString();
	}

	public void jsSet_backColor(String color){
		setBackColorByString(color);
	}

	public String jsGet_backColor(){
		return getBackColorByString();
	}

	//Font
	public void setFontName(String fontName){
		// Builds a new Font that keeps the current style and size, so only the family changes; an
		// equal name skips the whole update.
		if(!this.fontName.equals(fontName)){
			this.fontName = fontName;
			Font font = basicComp.getFont();
			basicComp.setFont(new Font(fontName, font.getStyle(), font.getSize() ));
			changedContent();
			if(controlsManager != null)
				controlsManager.repaintControlParent(this);
		}
	}

	public String getFontName(){
		return fontName ;
	}

	public void jsSet_fontName(String fontName){
		setFontName(fontName);
	}

	public String jsGet_fontName(){
		return getFontName();
	}

	public void setFontSize(int fontSize){
		if( getFontSize() != fontSize){
			// The int is narrowed to short, so 70000 would be stored as 4464.
			this.fontSize = (short)fontSize ;
			changedContent();
			if(controlsManager != null)
				controlsManager.repaintControlParent(this);
		}
	}

	public int getFontSize(){
		return fontSize;
	}

	public void jsSet_fontSize(int fontSize){
		setFontSize(fontSize);
	}

	public int jsGet_fontSize(){
		return getFontSize();
	}

	public void setTextHorizontalAlignment(int alignment){
		JToggleButton jtb = (JToggleButton)basicComp;
		// Script indices are doubled into Swing alignment constants: 0 gives CENTER (0), 1 gives
		// LEFT (2), 2 gives RIGHT (4).
		if( jtb.getHorizontalAlignment() != alignment*2){
			jtb.setHorizontalAlignment(alignment*2);
			changedContent();
			if(controlsManager != null)
				controlsManager.repaintControlParent(this);
		}
	}

	public int getTextHorizontalAlignment(){
		// Reverses the doubling, so RIGHT (4) reads back as 2.
		return ((JToggleButton)basicComp).getHorizontalAlignment()/2 ;
	}

	public void jsSet_textHorizontalAlignment(int alin){
		setTextHorizontalAlignment(alin);
	}

	public int jsGet_textHorizontalAlignment(){
		return getTextHorizontalAlignment();
	}

	//ToolTip
	public void setToolTipText(String toolTipText){
		// The raw text is kept for getToolTipText while the component gets the SICUtil-converted
		// form. The check compares the new raw text with the previously stored raw text.
		String oldToolTipText = this.toolTipText;
		this.toolTipText = toolTipText;
		// Null-safe comparison: going from null to null changes nothing, while null to "Hi"
		// updates the component and marks the content changed.
		if(oldToolTipText == null ? toolTipText != null : !oldToolTipText.equals(toolTipText)){
			basicComp.setToolTipText( SICUtil.getMultiLineText(toolTipText,"\n") );
			changedContent();
		}
	}

	public String getToolTipText(){
		return toolTipText;
	}

	public void jsSet_toolTipText(String toolTipText){
		setToolTipText(toolTipText);
	}

	public String jsGet_toolTipText(){
		return getToolTipText();
	}

	public void setX(int x){
		setXByScript(x);
	}

	public int getX(){
		// Position comes from the first element of the inherited rectX array, while width and
		// height come from the w and h fields.
		return rectX[0];
	}

	public void setY(int y){
		setYByScript(y);
	}

	public int getY(){
		return rectY[0];
	}

	public void setWidth(int width){
		setWidthByScript(width);
	}

	public int  getWidth(){
		return w;
	}

	public void setHeight(int height){
		setHeightByScript(height);
	}

	public int  getHeight(){
		return h;
	}

	//JavaScript
	public void jsSet_x(int x){
		setXByScript(x);
	}

	public int jsGet_x(){
		return rectX[0];
	}

	public void jsSet_y(int y){
		setYByScript(y);
	}

	public int jsGet_y(){
		return rectY[0];
	}

	public void jsSet_width(int width){
		setWidthByScript(width);
	}

	public int  jsGet_width(){
		return w;
	}

	public void jsSet_height(int height){
		setHeightByScript(height);
	}

	public int  jsGet_height(){
		return h;
	}
	//___________________END PROPERTIES___________________

	public void setNextFocusableControlName(String name){
		NextFocusableControlName = name;
		super.setNextFocusableControl(basicComp,name);
	}

	public String getNextFocusableControlName(){
		return NextFocusableControlName;
	}

	public void jsSet_nextFocusableControlName(String name){
		setNextFocusableControlName(name);
	}

	public String jsGet_nextFocusableControlName(){
		return getNextFocusableControlName();
	}

	public void setProperties (Control source,boolean isChangeName){
		// If source is not a TToggleButton, the cast throws and is swallowed, so only the
		// superclass properties are copied.
		super.setProperties(source,isChangeName);
		/**START SET PROPERTIES KNOWN CAST*/
		try{
			TToggleButton tSource = (TToggleButton)source;
			JToggleButton tSourceBasicComp = (JToggleButton)tSource.basicComp;
			((JToggleButton)basicComp).setText(tSourceBasicComp.getText());
			((JToggleButton)basicComp).setSelected(tSourceBasicComp.isSelected());
			
			fontName = tSource.getFontName();
			fontSize = (short)tSource.getFontSize();
			Font font = tSourceBasicComp.getFont();
			// The copied font combines the source's name and stored size with the style of the
			// source component's current font.
			basicComp.setFont(new Font(fontName,font.getStyle(),fontSize));
			((JToggleButton)basicComp).setHorizontalAlignment(tSourceBasicComp.getHorizontalAlignment());
			setNextFocusableControlName(source.getNextFocusableControlName());
		}catch(Exception e){}
		/**END SET PROPERTIES KNOWN CAST*/
	}

	public Control getClone(){
		// The clone is created under the same name and then receives every property through
		// setProperties with isChangeName set to true.
		TToggleButton ttb = new TToggleButton(getName());
		ttb.setProperties(this,true);
		return ttb;
	}
}
