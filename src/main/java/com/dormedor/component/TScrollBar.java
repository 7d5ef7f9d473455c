package com.dormedor.component;

import com.dormedor.plaf.metal.TMetalScrollBarUI;
import com.dormedor.plaf.motif.TMotifScrollBarUI;
import com.dormedor.plaf.windows.TWindowsScrollBarUI;

import java.awt.Component;
import java.awt.Frame;
import java.awt.Point;
import java.awt.event.MouseWheelEvent;
import java.awt.event.MouseWheelListener;

import javax.swing.JFrame;
import javax.swing.JScrollBar;
import javax.swing.UIManager;

/**
 * Scroll bar with a model that has a max limit, a value tooltip placed in the frame's layered
 * pane, and mouse wheel scrolling.
 */
public class TScrollBar extends JScrollBar implements MouseWheelListener
{
	public static final int TOOLTIP_WIDTH = 80;
	public static final int TOOLTIP_HEIGHT = 18;

	private Frame frame;
	private ScrollBarToolTip toolTip;
	public boolean isEnabledToolTip;
	String toolTipTitle = "";
	
	public ScrollValueConverter valueConverter;

	public TScrollBar(int orientation, int value, int extent, int min, int max)
	{
		super(orientation, value, extent, min, max);


		// Replaces the model built by super with one holding the same range plus a max limit.
		this.setModel(new TScrollBarBoundedRangeModel(value, extent, min, max));
		this.valueConverter = new DefaultScrollValueConverter();
		this.addMouseWheelListener(this);
	}

	public TScrollBar(int orientation)
	{
		this(orientation, 0, 10, 0, 100);
		this.valueConverter = new DefaultScrollValueConverter();
	}

	public TScrollBar()
	{
		this(JScrollBar.VERTICAL);
		this.valueConverter = new DefaultScrollValueConverter();
	}

	public void setToolTipTitle(String title)
	{
		this.toolTipTitle = title;
	}
		
	public void updateUI()
	{
		// "Mac" keeps its current UI, and every other id, Metal included, gets the Metal UI.
		String lookAndFeel = UIManager.getLookAndFeel().getID();
		if (lookAndFeel.equals("Windows"))
		{
			setUI(new TWindowsScrollBarUI());
		}
		else
		{
			if (lookAndFeel.equals("Motif"))
			{
				setUI(new TMotifScrollBarUI());
			}
			else
			{
				if (lookAndFeel.equals("Mac"))
				{
					// Mac keeps its current UI
				}
				else
				{
					if (lookAndFeel.equals("Metal"))
					{
						setUI(new TMetalScrollBarUI());
					}
					else
					{
						setUI(new TMetalScrollBarUI());
					}
				}
			}
		}
	}

	/**
	 * Sets the upper limit of the scroll range.
	 */
	public void setMaxLimit(int maxLimit)
	{
		// Requires the model to still be a TScrollBarBoundedRangeModel, or the cast throws.
		TScrollBarBoundedRangeModel model = (TScrollBarBoundedRangeModel) this.getModel();
		model.setMaxLimit(maxLimit);
	}

	public int getMaxLimit()
	{
		TScrollBarBoundedRangeModel model = (TScrollBarBoundedRangeModel) this.getModel();
		return model.getMaxLimit();

	}

	/**
	 * Finds the frame enclosing the given component.
	 */
	private Frame getFrame(Component c)
	{
		Component w = c;
		while (!(w instanceof Frame) && w != null)
		{
			w = w.getParent();
		}

		return (Frame) w;
	}

	/**
	 * Sums the y offsets from this scroll bar up to the enclosing frame.
	 */
	private int getYonFrame()
	{
		int y = 0;
		Component w = this;
		while (!(w instanceof Frame) && w != null)
		{
			y += w.getY();
			w = w.getParent();
		}

		return y;
	}

	/**
	 * Adds the value tooltip to the layered pane of the enclosing frame.
	 */
	public void installToolTip()
	{
		this.frame = getFrame(this);
		if (this.frame != null)
		{
			if (this.frame instanceof JFrame)
			{
				if (!this.isEnabledToolTip)
				{
					this.toolTip = new ScrollBarToolTip();
					((JFrame) frame).getLayeredPane().add(
							this.toolTip,
							new Integer(300));

					this.toolTip.setBounds(100, 100, TOOLTIP_WIDTH, TOOLTIP_HEIGHT);
					this.toolTip.setVisible(false);
					this.toolTip.setOpaque(true);

					this.isEnabledToolTip = true;
				}
			}
			else
			{
				this.isEnabledToolTip = false;
			}
		}
		else
		{
			this.isEnabledToolTip = false;
		}
	}

	public void setEnabledToolTip(boolean isEnabledToolTip)
	{
		this.isEnabledToolTip = isEnabledToolTip;
	}

	/**
	 * Needs a prior successful installToolTip. The position is converted to layered pane
	 * coordinates by subtracting the frame's screen position, its decoration height (frame height
	 * minus content pane height, menu bar included). Horizontal bars centre the tip on the mouse x,
	 * for example mx 100 gives an offset of 60. Vertical bars put it left of the bar, 9 pixels
	 * above the mouse y.
	 */
	public void showToolTip(int mx, int my)
	{
		Point ssp = this.getLocationOnScreen();
		Point fsp = this.frame.getLocationOnScreen();

		int x;
		int y;

		if (this.orientation == VERTICAL)
		{
			x = ssp.x - fsp.x - TOOLTIP_WIDTH - 5;
			y = ssp.y - fsp.y + my - 9 - (this.frame.getHeight() - ((JFrame) this.frame).getContentPane().getHeight());
		}
		else
		{
			x = ssp.x - fsp.x + mx - TOOLTIP_WIDTH / 2;
			y = ssp.y - fsp.y - TOOLTIP_HEIGHT - (this.frame.getHeight() - ((JFrame) this.frame).getContentPane().getHeight());
		}

		this.toolTip.setLocation(
			x,
			y);

		this.toolTip.setVisible(true);
	}

	public void setToolTipText(String string)
	{
		// Shown text is the title followed by the value.
		this.toolTip.setText(new StringBuffer(String.valueOf(this.toolTipTitle)).append(string).toString());
	}

	public void setToolTipText(int number)
	{
		this.toolTip.setText(new StringBuffer(String.valueOf(this.toolTipTitle)).append(number).toString());
	}

	public void hideToolTip()
	{
		this.toolTip.setVisible(false);
	}

	public void setScrollValueConverter(ScrollValueConverter converter)
	{
		this.valueConverter = converter;
	}

	public class DefaultScrollValueConverter extends ScrollValueConverter
	{
		public String convert(int number)
		{
			return String.valueOf(number);
		}
	}

	public boolean isFocusable()
	{
		return false;
	}

	public void mouseWheelMoved(MouseWheelEvent e)
	{
		// Units to scroll are negative when rolling up. The wheel is ignored while disabled.
		if (this.isEnabled())
			this.setValue(this.getValue() + e.getUnitsToScroll());
	}
	
	public void setValues(int newValue, int newExtent, int newMin, int newMax)
	{
		super.setValues(newValue, newExtent, newMin, newMax);
	}
	
	public void setValue( int value)
	{
		super.setValue(value);
	}
	

}
