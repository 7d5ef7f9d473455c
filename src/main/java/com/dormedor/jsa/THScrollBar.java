/*
 * Wraps a horizontal Swing JScrollBar as a scriptable control, exposing value, range, increments,
 * visibility, enabled state, colours, tooltip and bounds through paired Java and jsGet/jsSet
 * accessors. Each setter calls changedContent when the new setting differs from the current one,
 * applies it to basicComp and asks controlsManager, when present, to repaint the parent. User
 * movement of the bar arrives through adjustmentValueChanged, which raises the script event
 * "valueChanged". getClone and setProperties copy the range settings from another instance.
 */
package com.dormedor.jsa;

import com.dormedor.sicshape.SICUtil;

import java.awt.event.AdjustmentEvent;
import java.awt.event.AdjustmentListener;
import java.awt.event.MouseEvent;

import javax.swing.JScrollBar;

/**<strong>THScrollBar</strong>
 * 스크롤바 - 수평
 */
public class THScrollBar extends Control implements AdjustmentListener
{
	/**
	 * The no-arg constructor only sets className; the named constructor calls it first, then init,
	 * and only after that creates basicComp.
	 */
	public THScrollBar()
	{ className="THScrollBar"; }

	public THScrollBar(String name)
	{
		this();
		init(name);

		basicComp = new JScrollBar(JScrollBar.HORIZONTAL);
		basicComp.addMouseListener(this);
		basicComp.addMouseMotionListener(this);
		((JScrollBar)basicComp).addAdjustmentListener(this);
        // Also listens on the bar's first two child components, so mouse clicks on them reach this
        // control; if the bar has fewer children the exception is ignored and only the bar itself
        // listens.
        try
        {
            ((JScrollBar)basicComp).getComponent(0).addMouseListener(this);
            ((JScrollBar)basicComp).getComponent(1).addMouseListener(this);
        }
        catch(Exception e){}

        // Dropping the maximum to 0 forces the model's extent down to 0, and restoring the old
        // maximum leaves it at 0; with the default range 0..100 and extent 10, the value can then
        // reach 100 instead of stopping at 90.
        int bkMaximum = ((JScrollBar)basicComp).getMaximum();
        ((JScrollBar)basicComp).setMaximum( 0 );
        ((JScrollBar)basicComp).setMaximum( bkMaximum );
		// Of these event names, only "valueChanged" is raised within this class, from
		// adjustmentValueChanged.
		handlers = new String[]{"valueChanged","mouseUp","mouseDown","mouseEntered","mouseExited"};
	}


/**    
 * setValue(integer value)
 * 스크롤바의 값을 설정한다.
 */
	public void setValue(int value)
	{
		// The comparison uses the requested value before JScrollBar clamps it into range; when the
		// stored value does change, the adjustment listener also fires and raises "valueChanged".
		if(((JScrollBar)basicComp).getValue() != value)
			changedContent();
		((JScrollBar)basicComp).setValue(value);
		if(controlsManager!=null)
			controlsManager.repaintControlParent(this);
	}
	public void jsSet_value(int value)
	{ setValue(value); }

/**    
 * value getValue()
 * 스크롤바의 값을 Return 한다.
 */
	public int getValue()
	{ return ((JScrollBar)basicComp).getValue(); }
	public int jsGet_value()
	{ return getValue();}

/**    
 * setMin(integer minimum)
 * 스크롤바의 최소값을 설정한다.
 */
	public void setMin(int min)
	{
		if(((JScrollBar)basicComp).getMinimum() != min)
			changedContent();
		((JScrollBar)basicComp).setMinimum(min);
		if(controlsManager!=null)
			controlsManager.repaintControlParent(this);
	}
	public void jsSet_min(int min)
	{ setMin(min); }

/**    
 * minimum getMin()
 * 스크롤바의 최소값을 Return 한다.
 */
	public int getMin()
	{ return ((JScrollBar)basicComp).getMinimum(); }
	public int jsGet_min()
	{ return getMin(); }

/**    
 * setMax(integer maximum)
 * 스크롤바의 최대값을 설정한다.
 */
	public void setMax(int max)
	{
		// The same pattern as setValue: changedContent only on a differing request, then apply,
		// then repaint the parent.
		if(((JScrollBar)basicComp).getMaximum() != max)
			changedContent();
		((JScrollBar)basicComp).setMaximum(max);
		if(controlsManager!=null)
			controlsManager.repaintControlParent(this);
	}
	public void jsSet_max(int max)
	{ setMax(max); }

/**    
 * maximum getMax()
 * 스크롤바의 최대값을 Return 한다.
 */
	public int getMax()
	{ return ((JScrollBar)basicComp).getMaximum(); }
	public int jsGet_max()
	{ return getMax(); }

/**    
 * setBlockIncrement(integer blockIncrement)
 * 스크롤바의 BlockIncrement값을 설정한다.
 */
	public void setBlockIncrement(int inc)
	{
        if ( ((JScrollBar)basicComp).getBlockIncrement() != inc )
            changedContent();
		((JScrollBar)basicComp).setBlockIncrement(inc);
		if(controlsManager!=null)
			controlsManager.repaintControlParent(this);
	}
	public void jsSet_blockIncrement(int inc)
	{ setBlockIncrement(inc); }

/**    
 * blockIncrement getBlockIncrement()
 * 스크롤바의 BlockIncrement값을 Return 한다
 */
	public int getBlockIncrement()
	{ return ((JScrollBar)basicComp).getBlockIncrement(); }
	public int jsGet_blockIncrement()
	{ return getBlockIncrement(); }

/**    
 * setUnitIncrement(integer unitIncrement)
 * 스크롤바의 UnitIncrement값을 설정한다.
 */
	public void setUnitIncrement(int inc)
	{
        if ( ((JScrollBar)basicComp).getUnitIncrement() != inc )
            changedContent();
		((JScrollBar)basicComp).setUnitIncrement(inc);
		if(controlsManager!=null)
			controlsManager.repaintControlParent(this);
	}
	public void jsSet_unitIncrement(int inc)
	{ setUnitIncrement(inc); }

/**    
 * unitIncrement getUnitIncrement()
 * 스크롤바의 UnitIncrement값을 Return 한다
 */
	public int getUnitIncrement()
	{ return ((JScrollBar)basicComp).getUnitIncrement(); }
	public int jsGet_unitIncrement()
	{ return getUnitIncrement(); }

/**    
 * setVisible(boolean visible)
 * 스크롤바의 화면 표시 여부를 설정한다.
 */
	public void setVisible(boolean bool)
	{
        // When the control is shown the manager repaints the parent of this control; when hidden
        // it is called with null instead.
        if(isVisible != bool)
		    changedContent();
		this.isVisible = bool;
		basicComp.setVisible(isVisible);
		if(bool){
		    if(controlsManager!=null)
				controlsManager.repaintControlParent(this);
		}else{
			if(controlsManager!=null)
				controlsManager.repaintControlParent(null);
		}
	}
	public void jsSet_visible(boolean bool)
	{ setVisible(bool); }

/**
* isVisible isVisible()
* 스크롤바의 화면 표시 여부를 Return 한다.
*/
	public boolean isVisible()
	{
		// In design mode the control reports itself visible whatever the stored flag holds, while
		// setVisible still stores the flag and applies it to basicComp.
		if(isDesignMode)
			return true;
		else
			return isVisible;
	}
	public boolean jsGet_visible()
	{ return isVisible(); }

/**    
 * setEnabled(boolean enable)
 * 스크롤바의 Enable 여부를 설정한다.
 */
	public void setEnabled(boolean bool)
	{
        if(isEnable != bool)
		    changedContent();
		this.isEnable = bool;
		// Enabling in design mode only records the flag and leaves the Swing component as it is,
		// while disabling is always applied to the component.
		if(bool)
		{
			if(!isDesignMode)
				basicComp.setEnabled(bool);
		}else
			basicComp.setEnabled(bool);
		if(controlsManager!=null)
			controlsManager.repaintControlParent(this);
	}
	public void jsSet_enable(boolean bool)
	{ setEnabled(bool); }

/**    
 * enable isEnabled()
 * 스크롤바의 Enable 여부를 Return한다.
 */
	public boolean isEnabled()
	{ return isEnable; }
	public boolean jsGet_enable()
	{ return isEnable; }

    /**
     * Runs for every value change of the bar, whether from the user or from setValue, setMin or
     * setMax clamping the value.
     */
    public void adjustmentValueChanged(AdjustmentEvent e){
        if(e.getSource() == basicComp){
		changedContent();
            notifyListeners("valueChanged");
        }
    }

	/**
	 * The base handling runs first even in design mode; outside design mode, a release on the bar
	 * or on its first two children repaints the parent.
	 */
	public void mouseReleased(MouseEvent e)
	{
		super.mouseReleased(e);
        if ( isDesignMode() )
            return;

		Object os = e.getSource();
		JScrollBar sb = (JScrollBar)basicComp;
		try
		{
			if((os == sb || os == sb.getComponent(0) || os == sb.getComponent(1)) && controlsManager!=null )
				controlsManager.repaintControlParent(this);
		}
		catch(Exception e1) {}
	}

	/**    
	 * setForeColor(string color)
	 * 글자색을 설정한다 
	 */
	public void setForeColor(String color)
	{ setForeColorByString(color); }
	public String getForeColor()
	{ return getForeColorByString(); }


/**    
 * setBackColor(string color)
 * 배경색을 설정한다. 
 */
	public void setBackColor(String color)
	{ setBackColorByString(color); }
	public String getBackColor()
	{ return getBackColorByString(); }

// TSA 계열이 아닌 스타일...
	public void jsSet_foreColor(String color)
	{ setForeColorByString(color); }
	public String jsGet_foreColor()
	{ return getForeColorByString(); }

	public void jsSet_backColor(String color)
	{ setBackColorByString(color); }
	public String jsGet_backColor()
	{ return getBackColorByString(); }

	/**    
	 * setToolTipText(string toolTipText)
	 * 스크롤바에 마우스를 올리면 나타나는 도우미 글자(toolTipText)를 설정한다
	 */
	public void setToolTipText(String str)
	{
        // The raw text is kept in toolTipText and returned by getToolTipText, while the component
        // receives the converted multi-line form; changedContent runs only when that shown form
        // changes, and Objects.equals lets null compare safely.
        toolTipText = str;
        String multiLineText = str==null ? null : SICUtil.getMultiLineText(str,"\n");
        if(!java.util.Objects.equals(((JScrollBar)basicComp).getToolTipText(), multiLineText))
        {
            ((JScrollBar)basicComp).setToolTipText(multiLineText);
            changedContent();
        }
    }

/**    
 * string getToolTipText()
 * 스크롤바에 마우스를 올리면 나타나는 도우미 글자(toolTipText)를 Return 한다
 */
	public String getToolTipText()  { return toolTipText; }

	public void jsSet_toolTipText(String toolTipText)	{ setToolTipText(toolTipText); }
	public String jsGet_toolTipText()	     		{ return getToolTipText(); }

	/**
	 * Setters go through the script-aware set methods, while getters read rectX[0], rectY[0], w
	 * and h directly; the js accessors below use the same paths.
	 */
	public void setX(int x)    { setXByScript(x); }
	public int getX()	{ return rectX[0]; }

	public void setY(int y) { setYByScript(y); }
	public int getY() { return rectY[0]; }

	public void setWidth(int width) {setWidthByScript(width); }
	public int getWidth() { return w; }

	public void setHeight(int height) { setHeightByScript(height); }
	public int getHeight() { return h; }

	public void jsSet_x(int x)    	       { setXByScript(x); }
	public int jsGet_x() 		{ return rectX[0];}

	public void jsSet_y(int y)     { setYByScript(y); }
	public int jsGet_y()       { return rectY[0];}

	public void jsSet_width(int width)	     	{	setWidthByScript(width); }
	public int jsGet_width()  			{ return w;}

	public void jsSet_height(int height){ setHeightByScript(height); }
	public int jsGet_height()  			{ return h;}

	/**
	 * The source must be a THScrollBar or the cast throws ClassCastException. The value is copied
	 * last, so it is clamped against the already copied range rather than the old one.
	 */
	public void setProperties(Control source,boolean isChangeName){
		super.setProperties(source,isChangeName);

		((JScrollBar)basicComp).setMaximum( ((JScrollBar)((THScrollBar)source).basicComp).getMaximum());
		((JScrollBar)basicComp).setMinimum( ((JScrollBar)((THScrollBar)source).basicComp).getMinimum());
		((JScrollBar)basicComp).setUnitIncrement( ((JScrollBar)((THScrollBar)source).basicComp).getUnitIncrement());
		((JScrollBar)basicComp).setBlockIncrement( ((JScrollBar)((THScrollBar)source).basicComp).getBlockIncrement());
		((JScrollBar)basicComp).setValue( ((JScrollBar)((THScrollBar)source).basicComp).getValue());
	}


	/**
	 * The clone is created under the same name and then takes all properties from this bar through
	 * setProperties with isChangeName set to true.
	 */
	public Control getClone(){
		THScrollBar tsb = new THScrollBar(getName());
		tsb.setProperties(this,true);
		return tsb;
	}

} //class
