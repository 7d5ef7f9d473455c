/*
 * A row of small icon buttons (the nested Buttons class) that behaves like a menu: pressing a
 * button and releasing it while the pointer is still over it records that button's index and fires
 * an ActionEvent carrying actionCommand to every registered listener. The buttons share state held
 * by the panel, namely the isPressed flag, the three borders and shapeType, and they switch
 * borders on mouse press, release, enter and exit. getShapeType adds the recorded index to
 * shapeTypeBase to give the result.
 */
package jchart.ui.component;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.util.Enumeration;
import java.util.EventListener;
import java.util.Vector;

import javax.swing.Icon;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JPanel;
import javax.swing.MenuSelectionManager;
import javax.swing.border.BevelBorder;
import javax.swing.border.Border;
import javax.swing.border.EmptyBorder;

public class ToolbarMenuPanel
    extends JPanel
{

    /**
     * Checked by fireActionPerformed, so a disabled panel fires no events; setEnabled sets it.
     */
    private boolean isEnable = true;
    protected short shapeTypeBase;
    protected String actionCommand;
    private Border m_activeBorder;
    private Border m_selectedBorder;
    private Border m_unselectedBorder;

    /**
     * Shared by all buttons of this panel: set on press and cleared on release, so mouseEntered
     * and mouseExited on any button can tell that a drag is in progress.
     */
    boolean isPressed = false;
    /**
     * Holds the index of the button last released over itself, or -1 after a release outside.
     */
    short shapeType = 0;
    /**
     * Holds no duplicates, because addActionListener checks contains before adding.
     */
    private Vector listeners = new Vector();

    public void doSelection()
    {
        fireActionPerformed(new ActionEvent(this, ActionEvent.ACTION_PERFORMED, actionCommand));
    }

    public void fireActionPerformed(ActionEvent e)
    {
        if (!isEnable)
        {
            return;
        }

        // Walks a clone, so a listener that adds or removes listeners while handling the event
        // does not change this dispatch.
        Vector copyofLIsteners = (Vector) listeners.clone();
        Enumeration enumeration = copyofLIsteners.elements();

        while (enumeration.hasMoreElements())
        {

            EventListener listener = (EventListener) enumeration.nextElement();

            // Invoke each Listener(or MenuItem) which subscribes to this event.
            if (listener instanceof ActionListener)
                ((ActionListener) listener).actionPerformed(e);
        }
    }

    public void addActionListener(ActionListener listener)
    {
        if (!listeners.contains(listener))
            listeners.add(listener);
    }

    public void removeActionListener(ActionListener listener)
    {
        listeners.remove(listener);
    }

    public ToolbarMenuPanel()
    {
        // The bevel colours come from the panel background at the time of construction.
        m_activeBorder = new BevelBorder(BevelBorder.RAISED, Color.white, getBackground(),
                Color.darkGray, getBackground());

        m_selectedBorder = new BevelBorder(BevelBorder.LOWERED,
                Color.white,
                getBackground(),
                Color.darkGray,
                getBackground());

        m_unselectedBorder = new EmptyBorder(2, 2, 2, 2);

    }

    public void setSelectedShapeType(short index)
    {
        shapeType = index;
    }

    public void setShapeTypeBase(int base)
    {
        shapeTypeBase = (short) base;
    }

    /**
     * For example, base 10 and index 2 give 12; after a release outside the button, shapeType is
     * -1 and the result is 9.
     */
    public short getShapeType()
    {
        return (short) (shapeTypeBase + shapeType);
    }

    /**
     * Passes the flag to each child, so every button's isEnabled check then ignores mouse events;
     * super is not called.
     */
    public void setEnabled(boolean isEnable)
    {
        this.isEnable = isEnable;
        for (int i = 0; i < getComponentCount(); i++)
            getComponent(i).setEnabled(isEnable);
    }

    public void updateUI()
    {
        int count = getComponentCount();
        for (int i = 0; i < count; i++)
        {
            Object object = getComponent(i);
            if ((object instanceof JComponent))
                ((JComponent) object).updateUI();
        }

        super.updateUI();
    }

    /**
     * An icon button that tracks whether the pointer is over it and whether it was the one
     * pressed, and picks among the panel's borders from those flags.
     */
    static class Buttons
        extends JButton
        implements MouseListener
    {

        short shapeIndex;
        boolean isInside;
        boolean isSelected;
        final ToolbarMenuPanel toolbar;

        Buttons(ToolbarMenuPanel panel, short index, Icon icon)

        {
            super(icon);
            toolbar = panel;
            isInside = false;
            isSelected = false;
            shapeIndex = index;
            setBorder(panel.m_unselectedBorder);
            // Clicking the button does not take keyboard focus.
            setRequestFocusEnabled(false);
            addMouseListener(this);
        }

        public Dimension getPreferredSize()
        {
            return new Dimension(22, 22);
        }

        public int getIndex()
        {
            return shapeIndex;
        }

        public void mousePressed(MouseEvent mouseevent)
        {
            if (!isEnabled())
            {
                return;
            } else
            {
                toolbar.isPressed = true;
                isSelected = true;
                setBorder(toolbar.m_selectedBorder);
                return;
            }
        }

        public void mouseClicked(MouseEvent mouseevent)
        {
        }

        public void mouseReleased(MouseEvent mouseevent)
        {
            if (!isEnabled())
            {
                return;
            }
            toolbar.isPressed = false;
            isSelected = false;
            setBorder(toolbar.m_unselectedBorder);
            // A release counts as a selection only if the pointer is still over this button.
            if (isInside)
            {
                toolbar.setSelectedShapeType(shapeIndex);
                toolbar.doSelection();
            } else
            {
                toolbar.shapeType = -1;
            }
            // Clears the shared menu selection path, which closes any open popup menus.
            MenuSelectionManager.defaultManager().clearSelectedPath();
        }

        public void mouseEntered(MouseEvent mouseevent)
        {
            if (!isEnabled())
            {
                return;
            }
            isInside = true;
            // During a drag only the pressed button keeps the lowered border; without a drag,
            // hovering shows the raised border.
            if (toolbar.isPressed)
            {
                setBorder(isSelected ? toolbar.m_selectedBorder : toolbar.m_unselectedBorder);
            } else
            {
                setBorder(toolbar.m_activeBorder);
            }
        }

        public void mouseExited(MouseEvent mouseevent)
        {
            if (!isEnabled())
            {
                return;
            }
            isInside = false;
            if (toolbar.isPressed)
            {
                setBorder(isSelected ? toolbar.m_selectedBorder : toolbar.m_unselectedBorder);
            } else
            {
                setBorder(toolbar.m_unselectedBorder);
            }
        }

    }

}
