/*
 * Wraps a Swing JCheckBox as a scriptable control, with each property offered both as a plain
 * getter and setter and as a jsGet_/jsSet_ pair that delegates to it. Most setters first compare
 * the new value with the current one. They call changedContent only when the value really differs,
 * then ask controlsManager, when set, to repaint the parent. Mouse, focus and key events reach the
 * inherited Control handlers, and item changes go through a ControlItemAdapter. getClone copies a
 * check box by building a new one and calling setProperties.
 */
package com.dormedor.jsa;

import com.dormedor.sicshape.SICUtil;

import java.awt.Color;
import java.awt.Font;
import java.awt.event.FocusEvent;
import java.awt.event.MouseEvent;

import javax.swing.JCheckBox;

public class TCheckBox extends Control {
	/**
	 * Matches the font set in the constructor, so setFontName compares against the font actually
	 * in use.
	 */
	String fontName = "Serif";
	    
  	String NextFocusableControlName = null;    

  	public TCheckBox() {
  		className = "TCheckBox";    		   		
  	}
  	
  	public TCheckBox(String name) {
  		this();   		
    	init(name);	 
    
    	// The component is created with the control name as its first caption, and this control
    	// listens to its mouse, motion, focus and key events.
    	basicComp = new JCheckBox(name);
    	basicComp.addMouseListener(this);
    	basicComp.addMouseMotionListener(this);    	
    	basicComp.addFocusListener(this);
    	    	    	    
    	JCheckBox jcb = (JCheckBox)this.basicComp;    
    	    	    	    	    	    		
    	jcb.addItemListener(new ControlItemAdapter(this));
    	jcb.addKeyListener(this);
    	
    	jcb.setFont(new Font(fontName, Font.PLAIN, 12));
    	jcb.setHorizontalAlignment(JCheckBox.LEFT); 
    	this.basicComp.setBackground(Color.white);	

    	// Ten handler names; the index positions fix the order in which event names are listed for
    	// this control.
    	this.handlers = new String[10];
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
  	
  	public void jsFunction_println(String msg){	
  	}
		
	public void setCaption(String caption){
		// The old caption is compared before setText; a null caption never equals the current
		// text, so it always counts as a change.
		if(!((JCheckBox)this.basicComp).getText().equals(caption)){
			this.changedContent();
		}						

		((JCheckBox)this.basicComp).setText(caption);
		if(this.controlsManager != null){
			this.controlsManager.repaintControlParent(this);
		}
	}
	
	public void jsSet_caption(String caption){
		this.setCaption(caption);	
  	}  	
	
	public String getCaption(){	
		return ((JCheckBox)this.basicComp).getText();
	}
		
	public String jsGet_caption(){
		return getCaption();
	}
			
	public boolean isSelected(){
		return ((JCheckBox)this.basicComp).isSelected();
	}
	
	public boolean jsGet_selected(){
		return isSelected();
	}
	
  	public void setSelected(boolean selected){
  		if(((JCheckBox)this.basicComp).isSelected() != selected){
  			changedContent();
  		}		
  		((JCheckBox)this.basicComp).setSelected(selected);     		
		if(this.controlsManager != null){
			this.controlsManager.repaintControlParent(this);
		}  		       		
  	}
  	  	
  	public void jsSet_selected(boolean selected){
  		this.setSelected(selected);
  	}

  	/**
  	 * Showing repaints the parent for this control, while hiding passes null to
  	 * repaintControlParent instead.
  	 */
  	public void setVisible(boolean bool){
  		if(this.isVisible != bool){
  			changedContent();
  		}	
  		this.isVisible = bool;
  		basicComp.setVisible(isVisible);		
  		if(bool){
			if(this.controlsManager != null){
				this.controlsManager.repaintControlParent(this);					
			}  			

  		}else{
			if(this.controlsManager != null){
				this.controlsManager.repaintControlParent(null);
			}  			
  		} 		
  	}
  	
  	public void jsSet_visible(boolean bool){
  		setVisible(bool);
  	}
  	
  	public boolean isVisible(){
  		// In design mode the control always reports itself visible, whatever the stored flag says.
  		if(this.isDesignMode){
  			return true;
  		}
  		return this.isVisible;	
  	}
  	
  	public boolean jsGet_visible(){
  		return isVisible();
  	}
  	
  	public void setEnabled(boolean bool){					
  		if(this.isEnable != bool){
  			changedContent();
  		}  			
  		this.isEnable = bool;
  		// In design mode, enabling only records the flag while disabling still reaches Swing. So
  		// disable then enable leaves isEnable true but the component disabled.
  		if(bool){
  			if(!isDesignMode){
  				this.basicComp.setEnabled(bool);
  			}
  		}else{
  			this.basicComp.setEnabled(bool);
  		}
		if(this.controlsManager != null){
			this.controlsManager.repaintControlParent(this);
		} 		
  	}  	
  
  	public void jsSet_enable(boolean bool){
  		setEnabled(bool);
  	}
  	
   	public boolean isEnabled(){
  		return this.isEnable;
  	}
  	
  	public boolean jsGet_enable(){
  		return this.isEnable;
  	}
  	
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
  	
	public void setFontName(String fontName){
		if(!this.fontName.equals(fontName)){
			this.fontName = fontName;
			
			Font font = this.basicComp.getFont();			
			this.basicComp.setFont(new Font(fontName, font.getStyle(), 
																															font.getSize()));	
			this.changedContent();
			if(this.controlsManager != null){
				this.controlsManager.repaintControlParent(this);
			}															
		}
	}
	
	public String getFontName(){
		return this.fontName;
	}
	
	public void jsSet_fontName(String fontName){
		this.setFontName(fontName);
	}
	
	public String jsGet_fontName(){
		return this.getFontName();
	}	
	
	/**
	 * Only the field is stored, cast to short, and the Swing font is not rebuilt here. For
	 * example, 70000 wraps to 70000 - 65536 = 4464.
	 */
	public void setFontSize(int fontSize){
		if(this.getFontSize() != fontSize){
			this.fontSize = (short)fontSize;
			this.changedContent();
			if(this.controlsManager != null){
				this.controlsManager.repaintControlParent(this);
			}										
		}
	}
	
	public int getFontSize(){
		return this.fontSize;
	}
	
	public void jsSet_fontSize(int fontSize){
		this.setFontSize(fontSize);
	}
	
	public int jsGet_fontSize(){
		return this.getFontSize();
	}	
	
	// index 0, 1, 2 maps to the Swing CENTER (0), LEFT (2), RIGHT (4) constants
 	public void setTextHorizontalAlignment(int alignment){	 	
		JCheckBox jcb = (JCheckBox)this.basicComp; 	 	
 		if(jcb.getHorizontalAlignment() != alignment*2){
 			jcb.setHorizontalAlignment(alignment*2);
			this.changedContent();		
			if(this.controlsManager != null){
				this.controlsManager.repaintControlParent(this);
			}	 			 			
 		}
 	 }
 	 
 	 /**
 	  * Reverses the mapping by integer division, so LEFT (2) reads as 1; LEADING (10) and TRAILING
 	  * (11) would both read as 5.
 	  */
 	 public int getTextHorizontalAlignment(){
 	 	return (((JCheckBox)this.basicComp).getHorizontalAlignment())/2;		
 	 }
 	 
 	 public void jsSet_textHorizontalAlignment(int alin){
 	 	setTextHorizontalAlignment(alin);
 	 }
 	 
 	 public int jsGet_textHorizontalAlignment(){
 	 	return getTextHorizontalAlignment();
 	 }

	public void setToolTipText(String toolTipText){
		// The raw text is kept for getToolTipText, while Swing receives the version converted by
		// getMultiLineText. changedContent fires only when that converted text, compared
		// null-safely, differs from the current tooltip.
		this.toolTipText = toolTipText;
		if(basicComp.getToolTipText() != toolTipText){
			String multiLineText = SICUtil.getMultiLineText(toolTipText, "\n");
			if(multiLineText == null ? basicComp.getToolTipText() != null
					: !multiLineText.equals(basicComp.getToolTipText())){
				basicComp.setToolTipText(multiLineText);	
				this.changedContent();
			}
		}
	}
	
	public String getToolTipText(){
		return this.toolTipText;
	}
	
	public void jsSet_toolTipText(String toolTipText){
		this.setToolTipText(toolTipText);
	}
	
	public String jsGet_toolTipText(){
		return this.getToolTipText();
	}
  	
  	/**
  	 * The base handler runs first; in run mode a release on the check box then repaints the parent
  	 * so the new selection shows.
  	 */
  	public void mouseReleased(MouseEvent e){
  		super.mouseReleased(e);
		if(this.isDesignMode()){
			return;
		}  		
  		if(e.getSource() == (JCheckBox)this.basicComp){
			if(this.controlsManager != null){
				this.controlsManager.repaintControlParent(this);
			}  			
  		}  		
  	}
  	  
  	public void focusLost(FocusEvent e){
  		super.focusLost(e);
		if(this.isDesignMode()){
			return;
		}  		
  		if(e.getSource() == (JCheckBox)this.basicComp){
			if(this.controlsManager != null){
				this.controlsManager.repaintControlParent(this);
			}  			
  		}  		
  	}
  	
  	public void setX(int x){
  		setXByScript(x);
  	}
  	
  	/**
  	 * The position getters read the first entry of rectX and rectY, while the size getters read w
  	 * and h.
  	 */
  	public int getX(){
  		return this.rectX[0];
  	}  	
  	
  	public void setY(int y){
  		setYByScript(y);
  	}
  	
  	public int getY(){
  		return this.rectY[0];
  	} 
  	
  	public void setWidth(int width){
  		setWidthByScript(width);
  	}
  	
  	public int getWidth(){
  		return this.w;		
  	}
  	
  	public void setHeight(int height){
  		setHeightByScript(height);
  	}
  	
  	public int getHeight(){
  		return this.h;
  	}  	
  	
  	public void jsSet_x(int x){
  		setXByScript(x);
  	}
  	
  	public int jsGet_x(){
  		return this.rectX[0];
  	}  	
  	
  	public void jsSet_y(int y){
  		setYByScript(y);
  	}
  	
  	public int jsGet_y(){
  		return this.rectY[0];
  	} 
  	
  	public void jsSet_width(int width){
  		setWidthByScript(width);
  	}
  	
  	public int jsGet_width(){
  		return this.w;		
  	}
  	
  	public void jsSet_height(int height){
  		setHeightByScript(height);
  	}
  	
  	public int jsGet_height(){
  		return this.h;
  	}

  	/**
  	 * Stores the name and registers the focus target for the Swing component.
  	 */
  	public void setNextFocusableControlName(String name){
  		NextFocusableControlName = name;
  		super.setNextFocusableControl(basicComp, name);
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
  	 
  	/**
  	 * Any exception after the base copy, such as a ClassCastException when the source is not a
  	 * TCheckBox, is swallowed, leaving only the inherited properties copied. Caption and selection
  	 * are set directly, so changedContent does not fire. The font keeps the source style but takes
  	 * its size from the copied fontSize field.
  	 */
  	public void setProperties(Control source, boolean isChangeName){
  		super.setProperties(source, isChangeName); 		
  		
  		try{
	  		TCheckBox tSource = (TCheckBox)source;
	  		JCheckBox tSourceBasicComp = (JCheckBox)tSource.basicComp;	  		
	  		((JCheckBox)this.basicComp).setText(tSourceBasicComp.getText());
	  		((JCheckBox)this.basicComp).setSelected(tSourceBasicComp.isSelected());

	  		this.fontName = tSource.getFontName();
	  		this.fontSize = (short)tSource.getFontSize();
	  		Font font = tSourceBasicComp.getFont();
	  		this.basicComp.setFont(
	  			new Font(fontName, font.getStyle(), this.fontSize));
	  		
	  		((JCheckBox)this.basicComp).setHorizontalAlignment(
	  			tSourceBasicComp.getHorizontalAlignment());

	  		setNextFocusableControlName(source.getNextFocusableControlName());  		
  		}catch(Exception e){  			
  		}
  	}
  	
  	/**
  	 * Passes true for isChangeName when copying into the new instance built under the same name.
  	 */
  	public Control getClone(){  		
  		TCheckBox tcb = new TCheckBox(this.getName());
  		tcb.setProperties(this, true);
  		
  		return tcb;
  	}

}
