/*
 * Provides a scriptable single-line text field control that wraps a TITextField. Each property has
 * a plain setter and getter plus jsSet_, jsGet_ or jsFunction_ forms that delegate to them.
 * Setters such as setText, setVisible, setBorder and setFontName call changedContent when the
 * value differs and ask controlsManager, when present, to repaint the parent. Every document edit
 * also marks the content changed. On zoom, changeFontSizeByZoom scales the font and, with auto-fit
 * on, shrinks it until the text fits the field width, with the zoomed minimum size as the floor.
 * setProperties and getClone copy state from another TTextField.
 */
package com.dormedor.jsa;

import com.dormedor.component.TITextField;
import com.dormedor.sicshape.SICUtil;

import java.awt.Container;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Rectangle;
import java.awt.event.FocusEvent;

import javax.swing.JTextField;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;
import javax.swing.plaf.metal.MetalBorders;

public class TTextField extends Control implements DocumentListener
{
	/**
	 * The default font name, used for the initial font and compared in setFontName to detect a
	 * change.
	 */
	String fontName = "Serif";
	String NextFocusableControlName = null;
	boolean isAutoFontSizeToFitBounds = true;
	/**
	 * Minimum font size at zoom 1. getFixFontForBounds multiplies it by the vertical zoom rate.
	 */
	short minimumFontSize = 8;
	public TTextField()
	{
		className = "TTextField";
	}
	/**
	 * Creates the wrapped component, registers this control for its mouse, motion, focus, key and
	 * document events, and starts with left alignment and a plain 12-point font.
	 */
	public TTextField(String name)
	{
		this();
		init(name);
		basicComp = new TITextField();
		basicComp.addMouseListener(this);
		basicComp.addMouseMotionListener(this);
		basicComp.addFocusListener(this);
		basicComp.addKeyListener(this);
		((TITextField) basicComp).getDocument().addDocumentListener(this);

		((TITextField) basicComp).setHorizontalAlignment(JTextField.LEFT);
		basicComp.setFont(new Font(fontName, Font.PLAIN, 12));
		
		// Nine script event names, at indices 0 to 8.
		handlers = new String[9];
		handlers[ 0] = "keyType";
		handlers[ 1] = "keyDown";
		handlers[ 2] = "keyUp";
		handlers[ 3] = "gotFocus";
		handlers[ 4] = "lostFocus";
		handlers[ 5] = "mouseUp";
		handlers[ 6] = "mouseDown";
		handlers[ 7] = "mouseEntered";
		handlers[ 8] = "mouseExited";
	}
	public void setText(String value)
	{
		// The comparison runs before the text is replaced, so it sees the old value. The document
		// listener then also fires for the replacement itself.
		if (!((TITextField) basicComp).getText().equals(value))
		{
			changedContent();
		}

		((TITextField) basicComp).setText(value);
		
		if (controlsManager != null)
		{
			controlsManager.repaintControlParent(this);
		}
	}
	public void jsSet_text(String value)
	{
		setText(value);
	}
	public String  getText()
	{
		return((TITextField) basicComp).getText();
	}
	public String  jsGet_text()
	{
		return getText();
	}
	/**
	 * Showing the control repaints with this control as the argument, while hiding it passes null.
	 */
	public void setVisible(boolean flag)
	{
		if (isVisible != flag)
		{
			changedContent();
		}

		isVisible = flag;
		basicComp.setVisible(isVisible);
		if (flag)
		{
			if (controlsManager != null)
			{
				controlsManager.repaintControlParent(this);
			}
		}
		else
		{
			if (controlsManager != null)
			{
				controlsManager.repaintControlParent(null);
			}
		}
	}
	public void jsSet_visible(boolean flag)
	{
		setVisible(flag);
	}
	/**
	 * In design mode the control reports itself visible whatever the stored flag says.
	 */
	public boolean isVisible()
	{
		if (isDesignMode)
			return true;
		return isVisible;
	}
	public boolean jsGet_visible()
	{
		return isVisible();
	}
	public void setEnabled(boolean flag)
	{
		if (isEnable != flag)
		{
			changedContent();
		}

		isEnable = flag;
		// Enabling the wrapped component is skipped in design mode, while disabling always
		// applies. isEnable records the requested value in both cases.
		if (flag)
		{
			if (!isDesignMode)
				basicComp.setEnabled(flag);
		}
		else
		{
			basicComp.setEnabled(flag);
		}
		
		if (controlsManager != null)
		{
			controlsManager.repaintControlParent(this);
		}
	}
	public void jsSet_enable(boolean flag)
	{
		setEnabled(flag);
	}
	public boolean isEnabled()
	{
		return isEnable;
	}
	public boolean jsGet_enable()
	{
		return isEnable;
	}

	public void jsSet_border(boolean flag)
	{
		setBorder(flag);
	}
	
	public boolean jsGet_border()
	{
		return isBorder();
	}
	
	/**
	 * The border toggles between null and the Metal text field border. changedContent fires only
	 * on a real change, but the repaint runs every time.
	 */
	public void setBorder(boolean flag)
	{
		if(flag)
		{
			if(((TITextField) basicComp).getBorder() == null)
			{
				((TITextField) basicComp).setBorder(MetalBorders.getTextFieldBorder());
				changedContent();
			}
		}
		else
		{
			if(((TITextField) basicComp).getBorder() != null)
			{
				((TITextField) basicComp).setBorder(null);
				changedContent();
			}
		}
		
		if (controlsManager != null)
		{
			controlsManager.repaintControlParent(this);
		}
	}
	
	public boolean isBorder()
	{
		if(((TITextField) basicComp).getBorder() == null) return false;
		return true;
	}
	/**
	 * All three document callbacks, for attribute, remove and insert changes, mark the content
	 * changed and repaint.
	 */
	public void changedUpdate(DocumentEvent e)
	{
		changedContent();
		if (controlsManager != null)
		{
			controlsManager.repaintControlParent(this);
		}
	}

	public void removeUpdate(DocumentEvent e)
	{
		changedContent();
		if (controlsManager != null)
		{
			controlsManager.repaintControlParent(this);
		}
	}

	public void insertUpdate(DocumentEvent e)
	{
		changedContent();
		if (controlsManager != null)
		{
			controlsManager.repaintControlParent(this);
		}
	}	

	public void focusLost(FocusEvent e)
	{
		super.focusLost(e);
		if (controlsManager != null)
		{
			controlsManager.repaintControlParent(this);
		}
	}	
	
	public void setForeColor(String str)
	{
		setForeColorByString(str);
	}
	public String getForeColor()
	{
		return getForeColorByString();
	}
	public void setBackColor(String str)
	{
		setBackColorByString(str);
	}
	public String getBackColor()
	{
		return getBackColorByString();
	}

	public void jsSet_foreColor(String str)
	{
		setForeColorByString(str);
	}
	public String jsGet_foreColor()
	{
		return getForeColorByString();
	}
	public void jsSet_backColor(String str)
	{
		setBackColorByString(str);
	}
	public String jsGet_backColor()
	{
		return getBackColorByString();
	}

	public void setFontName(String str)
	{
		if (!fontName.equals(str))
		{
			fontName = str;
	
			Font bkFont = basicComp.getFont();
			basicComp.setFont(new Font(str, bkFont.getStyle(), bkFont.getSize()));
	
			changedContent();
			
			if (controlsManager != null)
			{
				controlsManager.repaintControlParent(this);
			}
		}
	}
	public void jsFunction_setFontName(String str)
	{
		setFontName(str);
	}
	public String getFontName()
	{
		return fontName;
	}
	public void jsSet_fontName(String str)
	{
		setFontName(str);
	}
	public String jsGet_fontName()
	{
		return getFontName();
	}

	/**
	 * Only the fontSize field changes here. The wrapped component's font is reset later by
	 * changeFontSizeByZoom or setProperties.
	 */
	public void setFontSize(int value)
	{
		if(getFontSize()!= value)
		{
			fontSize = (short)value;
			changedContent();
			
			if (controlsManager != null)
			{
				controlsManager.repaintControlParent(this);
			}
		}
	}
	public int getFontSize()
	{
		return fontSize; 
	}
	public void jsSet_fontSize(int value)
	{
		setFontSize(value);
	}
	public int jsGet_fontSize()
	{
		return getFontSize();
	}

	/**
	 * Script values are doubled to give the Swing constant: 0 becomes CENTER (0), 1 becomes LEFT
	 * (2), and 2 becomes RIGHT (4). The getter halves the value back.
	 */
	public void setTextHorizontalAlignment(int value)
	{
		TITextField jtf = (TITextField)basicComp;
		if(jtf.getHorizontalAlignment()!=value*2)
		{
			jtf.setHorizontalAlignment(value*2);
			changedContent();
	
			if (controlsManager != null)
			{
				controlsManager.repaintControlParent(this);
			}
		}
	}
	public int getTextHorizontalAlignment()
	{
		return ((TITextField)basicComp).getHorizontalAlignment()/2;
	}
	public void jsSet_textHorizontalAlignment(int alin)
	{
		setTextHorizontalAlignment(alin);
	}
	public int jsGet_textHorizontalAlignment()
	{
		return getTextHorizontalAlignment();
	}
	public void setToolTipText(String str)
	{
		toolTipText = str;
		// The raw string is kept in toolTipText, while the component receives the multi-line form.
		// A null argument clears the component's tooltip.
		String multiLineText = str==null ? null : SICUtil.getMultiLineText(str,"\n");
		if(!java.util.Objects.equals(basicComp.getToolTipText(), multiLineText))
		{
			basicComp.setToolTipText(multiLineText);
			changedContent();
		}
	}
	public String getToolTipText()
	{
		return toolTipText;
	}
	public void jsSet_toolTipText(String str)
	{
		setToolTipText(str);
	}
	public String jsGet_toolTipText()
	{
		return getToolTipText();
	}

	public void setX(int value)
	{
		setXByScript(value);
	}
	public int getX()
	{
		return rectX[0];
	}
	public void setY(int value)
	{
		setYByScript(value);
	}
	public int getY()
	{
		return rectY[0];
	}
	public void setWidth(int value)
	{
		setWidthByScript(value);
	}
	public int getWidth()
	{
		return w;
	}
	public void setHeight(int value)
	{
		setHeightByScript(value);
	}
	public int getHeight()
	{
		return h;
	}

	public void jsSet_x(int value)
	{
		setXByScript(value);
	}
	public int jsGet_x()
	{
		return rectX[0];
	}
	public void jsSet_y(int value)
	{
		setYByScript(value);
	}
	public int jsGet_y()
	{
		return rectY[0];
	}
	public void jsSet_width(int value)
	{
		setWidthByScript(value);
	}
	public int jsGet_width()
	{
		return w;
	}
	public void jsSet_height(int value)
	{
		setHeightByScript(value);
	}
	public int jsGet_height()
	{
		return h;
	}
	
	
	/**
	 * Stores the name and registers the wrapped component with the base class's focus chaining.
	 */
	public void setNextFocusableControlName(String str)
	{
		NextFocusableControlName = str;
		super.setNextFocusableControl(basicComp, str);
	}
	public String getNextFocusableControlName()
	{
		return NextFocusableControlName;
	}
	public void jsSet_nextFocusableControlName(String str)
	{
		setNextFocusableControlName(str);
	}
	public String jsGet_nextFocusableControlName()
	{
		return getNextFocusableControlName();
	}
	
	public void setMinimumFontSize(int value)
	{
		if(minimumFontSize!= value)
		{
			minimumFontSize = (short)value;
			changedContent();
			if (controlsManager != null)
			{
				controlsManager.repaintControlParent(this);
			}
		}
	}
	public int getMinimumFontSize()
	{
		return minimumFontSize; 
	}
	public void jsSet_minimumFontSize(int value)
	{
		setMinimumFontSize(value);
	}
	public int jsGet_minimumFontSize()
	{
		return getMinimumFontSize();
	}
	
	
	public void setAutoFontSizeToFitBounds(boolean value)
	{
		if(isAutoFontSizeToFitBounds != value)
		{
			isAutoFontSizeToFitBounds = value;
			changedContent();
			if (controlsManager != null)
			{
				controlsManager.repaintControlParent(this);
			}
		}
	}
	public boolean isAutoFontSizeToFitBounds()
	{
		return isAutoFontSizeToFitBounds; 
	}
	public void jsSet_autoFontSizeToFitBounds(boolean value)
	{
		setAutoFontSizeToFitBounds(value);
	}
	public boolean jsGet_autoFontSizeToFitBounds()
	{
		return isAutoFontSizeToFitBounds();
	}
	
	
	/**
	 * The component is removed and re-added around setFont only when the computed size differs.
	 * Re-adding places it last in the parent's children.
	 */
	void changeFontSizeByZoom(double zoomRateX,double zoomRateY)
	{
		Font bkFont = basicComp.getFont();
		
		Font applyFont = getFixFontForBounds(((TITextField) basicComp).getText(),
		basicComp.getBounds(), bkFont,getFontSize(),zoomRateX,zoomRateY);
		
		if(bkFont.getSize() != applyFont.getSize())
		{
			Container parent = basicComp.getParent();
			
			if(parent != null) parent.remove(basicComp);
			
			basicComp.setFont(applyFont);
	
			if(parent != null) parent.add(basicComp);
		}
	}	
	
	/**
	 * Example: with size 12, zoomRateY 1.5 and the default minimum 8, the start size is 18 and the
	 * zoomed minimum is 12. A too-wide text tries 17, 16, 15 and so on, and returns at 12 without
	 * measuring. If the start size minus 1 is already below the zoomed minimum, the unscaled
	 * minimum size is returned.
	 */
	Font getFixFontForBounds(String text, Rectangle bounds, Font currentFont, int orginFontSize, double zoomRateX,double zoomRateY)
	{
		int maxFontSize = (int)(orginFontSize*zoomRateY);
		Font applyFont = new Font(currentFont.getFontName(), currentFont.getStyle(), maxFontSize);
		
		if(!isAutoFontSizeToFitBounds()) return applyFont;
		
		FontMetrics fm = basicComp.getFontMetrics(applyFont);
		
		char[] chars = (char[])null;
		
		int textWidth;
		
		// Null or empty text skips measuring and keeps the full zoomed size.
		if (text != null && text.length()>0)
		{
		
			chars = new char[text.length()];
			text.getChars(0, text.length(), chars, 0);
			
			textWidth = fm.charsWidth(chars,0,chars.length);
	
			// Shrink the font until the text fits, but not below the zoomed minimum size
			if(textWidth >= bounds.width-3)
			{
				int minimumFontSizeByZoom = (int)(getMinimumFontSize()*zoomRateY);
				
				for(int i=maxFontSize-1;i>0;i--)
				{
					applyFont = new Font(currentFont.getFontName(), currentFont.getStyle(), i);
					if(i == minimumFontSizeByZoom)
					{
						return applyFont;
					}
					else
					{
						if(i < minimumFontSizeByZoom)
						{
							applyFont = new Font(currentFont.getFontName(), currentFont.getStyle(), getMinimumFontSize());
							return applyFont;
						}
					}
					fm = basicComp.getFontMetrics(applyFont);
					textWidth = fm.charsWidth(chars,0,chars.length);
					if(textWidth < bounds.width-3)
					{
						return applyFont;
					}
				}
			}
		}
		return applyFont;
	}
	
	/**
	 * The fields are copied after the base properties. Any exception, such as a ClassCastException
	 * when ctrl is not a TTextField, is swallowed, leaving only the fields copied so far. The
	 * border object is shared with the source, not rebuilt.
	 */
	public void setProperties(Control ctrl, boolean isChangeName)
	{
		super.setProperties(ctrl, isChangeName);
		try
		{
			TTextField tSource = (TTextField)ctrl;
			TITextField tSourceBasicComp = (TITextField)tSource.basicComp;
	
			((TITextField)basicComp).setText(tSourceBasicComp.getText());
			((TITextField)basicComp).setBorder(tSourceBasicComp.getBorder());
	
			fontName = tSource.getFontName();
			fontSize = (short)tSource.getFontSize();
			
			Font font = tSourceBasicComp.getFont();
	
			basicComp.setFont(new Font(fontName, font.getStyle(), fontSize));
	
			((TITextField)basicComp).setHorizontalAlignment(tSourceBasicComp.getHorizontalAlignment());
			
			setNextFocusableControlName(ctrl.getNextFocusableControlName());
			setMinimumFontSize(((TTextField)ctrl).getMinimumFontSize());
		}
		catch(Exception e)
		{
		}
	}

	/**
	 * The copy takes this control's name, and setProperties runs with isChangeName set to true.
	 */
	public Control getClone()
	{
		TTextField ttf = new TTextField(getName());
		ttf.setProperties(this, true);
		return ttf;
	}
}
