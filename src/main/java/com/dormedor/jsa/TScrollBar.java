/*
 * Wraps a Swing JScrollBar as a script-facing control. Most properties have a Java getter/setter
 * pair plus a jsGet_/jsSet_ pair that forwards to it. Setters compare the new value with the bar's
 * current one and call changedContent only when it differs. They then write the value to the
 * JScrollBar and, if controlsManager is set, repaint the parent. The constructor registers this
 * object as the bar's adjustment and mouse listener, so any model change raises "valueChanged"
 * through notifyListeners. setProperties copies range, increments and value from another
 * TScrollBar, and getClone relies on it.
 */
package com.dormedor.jsa;

import com.dormedor.sicshape.SICUtil;

import java.awt.event.AdjustmentEvent;
import java.awt.event.AdjustmentListener;
import java.awt.event.MouseEvent;
import java.util.Objects;

import javax.swing.JScrollBar;

public class TScrollBar extends Control
    implements AdjustmentListener
{

	/**
	 * Sets only className; the named constructor chains here first, then creates the JScrollBar
	 * and attaches the listeners.
	 */
	public TScrollBar()
    {
        className = "TScrollBar";
    }

    public TScrollBar(String name)
    {
        this();
        init(name);
        basicComp = new JScrollBar();
        basicComp.addMouseListener(this);
        basicComp.addMouseMotionListener(this);
        JScrollBar scb = (JScrollBar)basicComp;
        scb.addAdjustmentListener(this);
        try
        {
            // Mouse presses on the bar's child components do not reach the bar's own listener, so
            // the first two children get it too. If the look and feel gives the bar fewer
            // children, getComponent throws and the exception is ignored.
            scb.getComponent(0).addMouseListener(this);
            scb.getComponent(1).addMouseListener(this);
        }
        catch(Exception ex) { }
        // DefaultBoundedRangeModel shrinks the extent to fit a new maximum, and restoring the
        // maximum does not restore it. With the default range 0..100 and extent 10, the extent
        // ends at 0 while the range is unchanged. The adjustment listener is already attached, so
        // both changes reach adjustmentValueChanged.
        int bkMaximum = scb.getMaximum();
        scb.setMaximum(0);
        scb.setMaximum(bkMaximum);
        // The first entry is the name adjustmentValueChanged passes to notifyListeners.
        handlers = new String[5];
        handlers[0] = "valueChanged";
        handlers[1] = "mouseUp";
        handlers[2] = "mouseDown";
        handlers[3] = "mouseEntered";
        handlers[4] = "mouseExited";
    }

    public void setValue(int value)
    {
        // JScrollBar clamps the value into min..max-extent. With range 0..100 and extent 0,
        // setValue(150) stores 100, so a second setValue(150) again differs and calls
        // changedContent again. Any real change also fires adjustmentValueChanged.
        if(((JScrollBar)basicComp).getValue() != value)
            changedContent();
        ((JScrollBar)basicComp).setValue(value);
        if(controlsManager != null)
            controlsManager.repaintControlParent(this);
    }

    public void jsSet_value(int value)
    {
        setValue(value);
    }

    public int getValue()
    {
        return ((JScrollBar)basicComp).getValue();
    }

    public int jsGet_value()
    {
        return getValue();
    }

    public void setMin(int min)
    {
        // The bar's model raises the maximum and value to fit a new minimum. For example,
        // setMin(200) on 0..100 leaves range 200..200 with value 200.
        if(((JScrollBar)basicComp).getMinimum() != min)
            changedContent();
        ((JScrollBar)basicComp).setMinimum(min);
        if(controlsManager != null)
            controlsManager.repaintControlParent(this);
    }

    public void jsSet_min(int min)
    {
        setMin(min);
    }

    public int getMin()
    {
        return ((JScrollBar)basicComp).getMinimum();
    }

    public int jsGet_min()
    {
        return getMin();
    }

    public void setMax(int max)
    {
        // The model lowers the minimum and value to fit a new maximum. For example, setMax(-5) on
        // 0..100 leaves -5..-5 with value -5.
        if(((JScrollBar)basicComp).getMaximum() != max)
            changedContent();
        ((JScrollBar)basicComp).setMaximum(max);
        if(controlsManager != null)
            controlsManager.repaintControlParent(this);
    }

    public void jsSet_max(int max)
    {
        setMax(max);
    }

    public int getMax()
    {
        return ((JScrollBar)basicComp).getMaximum();
    }

    public int jsGet_max()
    {
        return getMax();
    }

    public void setBlockIncrement(int inc)
    {
        if(((JScrollBar)basicComp).getBlockIncrement() != inc)
            changedContent();
        ((JScrollBar)basicComp).setBlockIncrement(inc);
        if(controlsManager != null)
            controlsManager.repaintControlParent(this);
    }

    public void jsSet_blockIncrement(int inc)
    {
        setBlockIncrement(inc);
    }

    public int getBlockIncrement()
    {
        return ((JScrollBar)basicComp).getBlockIncrement();
    }

    public int jsGet_blockIncrement()
    {
        return getBlockIncrement();
    }

    public void setUnitIncrement(int inc)
    {
        if(((JScrollBar)basicComp).getUnitIncrement() != inc)
            changedContent();
        ((JScrollBar)basicComp).setUnitIncrement(inc);
        if(controlsManager != null)
            controlsManager.repaintControlParent(this);
    }

    public void jsSet_unitIncrement(int inc)
    {
        setUnitIncrement(inc);
    }

    public int getUnitIncrement()
    {
        return ((JScrollBar)basicComp).getUnitIncrement();
    }

    public int jsGet_unitIncrement()
    {
        return getUnitIncrement();
    }

    public void setVisible(boolean bool) {
        if(isVisible != bool)
            changedContent();
        isVisible = bool;
        basicComp.setVisible(isVisible);
        // On hide, null rather than this is passed to repaintControlParent.
        if(bool)
        {
            if(controlsManager != null)
                controlsManager.repaintControlParent(this);
        } else
        if(controlsManager != null)
            controlsManager.repaintControlParent(null);
    }

    public void jsSet_visible(boolean bool)
    {
        setVisible(bool);
    }

    public boolean isVisible()
    {
        // In design mode this reports true whatever the stored flag holds. Callers that need the
        // stored state read the isVisible field directly.
        if(isDesignMode)
            return true;
        else
            return isVisible;
    }

    public boolean jsGet_visible()
    {
        return isVisible();
    }

    public void setEnabled(boolean bool) {
        if(isEnable != bool)
            changedContent();
        isEnable = bool;
        // Enabling leaves the Swing bar disabled while in design mode, but disabling always
        // applies. isEnabled reports the stored flag, not the component's state.
        if(bool)
        {
            if(!isDesignMode)
                basicComp.setEnabled(bool);
        } else
        {
            basicComp.setEnabled(bool);
        }
        if(controlsManager != null)
            controlsManager.repaintControlParent(this);
    }

    public void jsSet_enable(boolean bool)
    {
        setEnabled(bool);
    }

    public boolean isEnabled()
    {
        return isEnable;
    }

    public boolean jsGet_enable()
    {
        return isEnable;
    }

    public void adjustmentValueChanged(AdjustmentEvent e)
    {
        // This also fires for changes made by setValue, setMin, setMax and setProperties, not only
        // by the user, because the bar raises an adjustment event on any model change.
        if(e.getSource() == basicComp)
        {
            changedContent();
            notifyListeners("valueChanged");
        }
    }

    public void mouseReleased(MouseEvent e)
    {
        super.mouseReleased(e);
        // In design mode only the inherited handling runs. Otherwise a release on the bar or its
        // first two children repaints the parent.
        if(isDesignMode())
            return;
        Object os = e.getSource();
        JScrollBar sb = (JScrollBar)basicComp;
        try
        {
            if(os == sb || os == sb.getComponent(0) || os == sb.getComponent(1))
                if(controlsManager != null)
                    controlsManager.repaintControlParent(this);
        }
        catch(Exception ex) { }
    }

    public void setToolTipText(String toolTipText)
    {
        this.toolTipText = toolTipText;
        // The field keeps the raw text and the component holds the SICUtil multi-line form, so
        // getToolTipText returns the raw text. The update is skipped when the component already
        // holds either form; Objects.equals handles null.
        if(basicComp.getToolTipText() != this.toolTipText
            && !Objects.equals(basicComp.getToolTipText(), SICUtil.getMultiLineText(this.toolTipText, "\n")))
        {
            basicComp.setToolTipText(SICUtil.getMultiLineText(this.toolTipText, "\n"));
            changedContent();
        }
    }

    public String getToolTipText()
    {
        return toolTipText;
    }

    public void jsSet_toolTipText(String toolTip)
    {
        setToolTipText(toolTip);
    }

    public String jsGet_toolTipText()
    {
        return getToolTipText();
    }

    public void setForeColor(String color)
    {
        setForeColorByString(color);
    }

    public String getForeColor()
    {
        return getForeColorByString();
    }

    public void setBackColor(String color)
    {
        setBackColorByString(color);
    }

    public String getBackColor()
    {
        return getBackColorByString();
    }

    public void jsSet_foreColor(String color)
    {
        setForeColorByString(color);
    }

    public String jsGet_foreColor()
    {
        return getForeColorByString();
    }

    public void jsSet_backColor(String color)
    {
        setBackColorByString(color);
    }

    public String jsGet_backColor()
    {
        return getBackColorByString();
    }

    public void setX(int x)
    {
        setXByScript(x);
    }

    /**
     * Position and size come from the inherited rectX, rectY, w and h, not from the Swing
     * component. Setters go through the ...ByScript methods.
     */
    public int getX()
    {
        return rectX[0];
    }

    public void setY(int y)
    {
        setYByScript(y);
    }

    public int getY()
    {
        return rectY[0];
    }

    public void setWidth(int width)
    {
        setWidthByScript(width);
    }

    public int getWidth()
    {
        return w;
    }

    public void setHeight(int height)
    {
        setHeightByScript(height);
    }

    public int getHeight()
    {
        return h;
    }

    public void jsSet_x(int x)
    {
        setXByScript(x);
    }

    public int jsGet_x()
    {
        return rectX[0];
    }

    public void jsSet_y(int y)
    {
        setYByScript(y);
    }

    public int jsGet_y()
    {
        return rectY[0];
    }

    public void jsSet_width(int width)
    {
        setWidthByScript(width);
    }

    public int jsGet_width()
    {
        return w;
    }

    public void jsSet_height(int height)
    {
        setHeightByScript(height);
    }

    public int jsGet_height()
    {
        return h;
    }

    public void setProperties(Control source, boolean isChangeName)
    {
        // The source must be a TScrollBar, or the casts throw. Copying the maximum, then the
        // minimum, then the value last means the value is clamped against the final range. These
        // copies bypass changedContent, but each change still fires adjustmentValueChanged.
        super.setProperties(source, isChangeName);
        ((JScrollBar)basicComp).setMaximum(((JScrollBar)((TScrollBar)source).basicComp).getMaximum());
        ((JScrollBar)basicComp).setMinimum(((JScrollBar)((TScrollBar)source).basicComp).getMinimum());
        ((JScrollBar)basicComp).setUnitIncrement(((JScrollBar)((TScrollBar)source).basicComp).getUnitIncrement());
        ((JScrollBar)basicComp).setBlockIncrement(((JScrollBar)((TScrollBar)source).basicComp).getBlockIncrement());
        ((JScrollBar)basicComp).setValue(((JScrollBar)((TScrollBar)source).basicComp).getValue());
    }

    public Control getClone()
    {
        // The clone gets the same name, then copies every property through setProperties with
        // isChangeName true.
        TScrollBar tsb = new TScrollBar(getName());
        tsb.setProperties(this, true);
        return tsb;
    }
}
