/*
 * Toolbar button that carries a BordersPanel as its popup and shows the border type last chosen
 * there. The panel's BORDERS event reaches actionPerformed, which copies the type, switches icon
 * and tooltip, and passes the event on to the button's own listeners. mousePressed marks presses
 * on the right edge as a request for the popup.
 */
package com.dormedor.toolbar;

import com.dormedor.MainResource;
import com.dormedor.component.ToolBarPopupButton;

import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseEvent;

import org.openjoffice.util.ResourceBundle;

public class BordersPopupButton extends ToolBarPopupButton implements ActionListener
{
    public static final String BORDER ="BORDER";
    public static final String BORDER_POPUP="BORDER_POPUP";
    public static final String DEFAULT="DEFAULT";

    private BordersPanel bp;
    private byte currentBorderType;

    java.util.ResourceBundle bundle = ResourceBundle.getBundle(
        "com/dormedor/toolbar/bundle/ToolBarTableBundle",MainResource.getLocale());
    String[] tooltips= (String[]) bundle.getObject("borders");

    public BordersPopupButton()
    {
	bp=new BordersPanel();
	add(bp);
	bp.addActionListener(this);
    }

    public void actionPerformed(ActionEvent e)
    {
	Object obj = e.getSource();
	if(obj.equals(bp))
	{

	    currentBorderType = bp.getBordersType();
	    command = BORDER;

	    setIcon(bp.getIcon());

	    // tooltips comes from the same bundle key as the panel's, so index n names border type n.
	    setToolTipText(tooltips[currentBorderType]);
	}
	repaint();
        notifyActionListeners();
    }

    public void initConfigAtNewFile()
    {
        setToolTipText(tooltips[2]);//Default.
    }

    public void mousePressed(MouseEvent e)
    {
        super.mousePressed(e);

        // The rightmost 11 pixels act as the popup part. At width 34, leftWidth is 23, so presses
        // at x 24 to 33 give BORDER_POPUP and the rest give DEFAULT.
        int leftWidth=getWidth()-11;
        if(e.getX()>leftWidth)
        {
    	    command = BORDER_POPUP;
    	    notifyActionListeners();
        }
        else
    	    command = DEFAULT;
    }

    public byte getBorderType()
    {
	return currentBorderType;
    }

    public void setBorderType(byte i)
    {
	currentBorderType = i;
    }

    public Dimension getPreferredSize()
    {
	return new Dimension(34,22);
    }

    public void updateUI()
    {
        // bp is null for any call made before the constructor assigns it, such as one from the
        // superclass constructor.
        if(bp!=null)
            bp.updateUI();
        super.updateUI();
    }

    public void setEnabled(boolean bln)
    {
        bp.setEnabled(bln);
        super.setEnabled(bln);
    }

    public BordersPanel getBorderPanel()
    {
        return bp;
    }
}
