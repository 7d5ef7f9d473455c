/*
 * Shows twelve border-style toggle buttons in a 3 by 4 grid and reports which one was pressed. A
 * button's index in the borders icon array, its index in the tooltip array and its bordersType
 * code are the same number. actionPerformed maps the pressed button to that number, closes open
 * menus and fires one ActionEvent with command BORDERS to the listener chain built by
 * addActionListener. getIcon turns the stored code back into that button's icon, which is how
 * BordersPopupButton mirrors the choice.
 */
package com.dormedor.toolbar;

import com.dormedor.MainResource;
import com.dormedor.TUtil;
import com.dormedor.component.ToolBarToggleButton;

import java.awt.AWTEventMulticaster;
import java.awt.Color;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ResourceBundle;

import javax.swing.ImageIcon;
import javax.swing.JPanel;
import javax.swing.MenuSelectionManager;
import javax.swing.border.BevelBorder;
import javax.swing.border.Border;
import javax.swing.border.EmptyBorder;

public class BordersPanel extends JPanel implements ActionListener 
{
    public String name = null;
    public ActionListener actionListener=null;
    /**
     * Code of the last chosen button, 0 to 11. getIcon uses it directly as an index into borders.
     */
    public byte bordersType=0;
    public static final String BORDERS="BORDERS";
    /**
     * Icon ids, one per button in declaration order. They are only passed to TUtil.getImageIcon,
     * here and in getIcon, so their order must stay aligned with the codes set in actionPerformed.
     */
    public short[] borders = {3502, 3503, 3504, 3505, 3506, 3507, 3508, 3509, 3510, 3511, 3512, 3513};
    public ToolBarToggleButton btnOutsideBorder=new ToolBarToggleButton(TUtil.getImageIcon(borders[0]));
    public ToolBarToggleButton btnInsideBorder=new ToolBarToggleButton(TUtil.getImageIcon(borders[1]));
    public ToolBarToggleButton btnBorder= new ToolBarToggleButton(TUtil.getImageIcon(borders[2]));
    public ToolBarToggleButton btnNoneBorder=new ToolBarToggleButton(TUtil.getImageIcon(borders[3]));
    public ToolBarToggleButton btnTopBorder=new ToolBarToggleButton(TUtil.getImageIcon(borders[4]));
    public ToolBarToggleButton btnBottomBorder=new ToolBarToggleButton(TUtil.getImageIcon(borders[5]));
    public ToolBarToggleButton btnLeftBorder= new ToolBarToggleButton(TUtil.getImageIcon(borders[6]));
    public ToolBarToggleButton btnRightBorder=new ToolBarToggleButton(TUtil.getImageIcon(borders[7]));
    public ToolBarToggleButton btnInsideHorizontalBorder= new ToolBarToggleButton(TUtil.getImageIcon(borders[8]));
    public ToolBarToggleButton btnInsideVerticalBorder=new ToolBarToggleButton(TUtil.getImageIcon(borders[9]));
    public ToolBarToggleButton btnDescendingDiagonal=new ToolBarToggleButton(TUtil.getImageIcon(borders[10]));
    public ToolBarToggleButton btnAscendingDiagonal=new ToolBarToggleButton(TUtil.getImageIcon(borders[11]));

    /**
     * The two bevels are built from the panel background at construction, and updateBorder
     * rebuilds them from the current background.
     */
    protected Border m_activeBorder;
    protected Border m_selectedBorder;
    protected Border m_unselectedBorder;

    JPanel buttonPanel;
    public BordersPanel() 
    {
	setVisible(true);
	m_activeBorder= new BevelBorder(BevelBorder.RAISED, 
                                        Color.white, 
                                        getBackground(),
                                        Color.darkGray, 
                                        getBackground());

	m_selectedBorder= new BevelBorder(BevelBorder.LOWERED, 
                                          Color.white, 
                                          getBackground(),
                                          Color.darkGray, 
                                          getBackground());

        m_unselectedBorder = new EmptyBorder(1, 1, 1, 1);  
	  	
	buttonPanel=new JPanel();
	// Three rows of four with 1-pixel gaps hold the twelve buttons exactly. The add order below
	// fills the grid row by row, so the first row is outside, inside, border and none.
	buttonPanel.setLayout(new GridLayout(3, 4, 1,1));
	buttonPanel.add(btnOutsideBorder);
	buttonPanel.add(btnInsideBorder);
	buttonPanel.add(btnBorder);
	buttonPanel.add(btnNoneBorder);
	buttonPanel.add(btnTopBorder);
	buttonPanel.add(btnBottomBorder);
	buttonPanel.add(btnLeftBorder);
	buttonPanel.add(btnRightBorder);
	buttonPanel.add(btnInsideHorizontalBorder);
	buttonPanel.add(btnInsideVerticalBorder);
	buttonPanel.add(btnDescendingDiagonal);
	buttonPanel.add(btnAscendingDiagonal);

        setToolTipString();
	addListeners();
	add(buttonPanel);
    }

    public void setToolTipString()
    {
        // Loads the same bundle key that BordersPopupButton reads, so a button here and the popup
        // button show the same text for one border type.
        ResourceBundle rssrcbndle = org.openjoffice.util.ResourceBundle.getBundle(
            "com/dormedor/toolbar/bundle/ToolBarTableBundle",
            MainResource.getLocale());

        String[] toolTipStringList = null;
        // The entry must be a String array of at least twelve items. Index n is the tooltip for
        // the button whose bordersType is n.
        toolTipStringList=(String[]) rssrcbndle.getObject("borders");

        btnOutsideBorder.setToolTipText(toolTipStringList[0]);
        btnInsideBorder.setToolTipText(toolTipStringList[1]);
        btnBorder.setToolTipText(toolTipStringList[2]);
        btnNoneBorder.setToolTipText(toolTipStringList[3]);
        btnTopBorder.setToolTipText(toolTipStringList[4]);
        btnBottomBorder.setToolTipText(toolTipStringList[5]);
        btnLeftBorder.setToolTipText(toolTipStringList[6]);
        btnRightBorder.setToolTipText(toolTipStringList[7]);
        btnInsideHorizontalBorder.setToolTipText(toolTipStringList[8]);
        btnInsideVerticalBorder.setToolTipText(toolTipStringList[9]);
        btnDescendingDiagonal.setToolTipText(toolTipStringList[10]);
        btnAscendingDiagonal.setToolTipText(toolTipStringList[11]);
    }

    public void addListeners()
    {
        // The panel listens to every button itself. Outside listeners hear only the single BORDERS
        // event from doSelection, not the button events.
        btnOutsideBorder.addActionListener(this);
	btnInsideBorder.addActionListener(this);
	btnBorder.addActionListener(this);
	btnNoneBorder.addActionListener(this);
	btnTopBorder.addActionListener(this);
	btnBottomBorder.addActionListener(this);
	btnLeftBorder.addActionListener(this);
	btnRightBorder.addActionListener(this);
	btnInsideHorizontalBorder.addActionListener(this);
	btnInsideVerticalBorder.addActionListener(this);
	btnDescendingDiagonal.addActionListener(this);
	btnAscendingDiagonal.addActionListener(this);
    }
    /**
     * Stores the code without a range check. A value outside 0 to 11 makes getIcon throw
     * ArrayIndexOutOfBoundsException.
     */
    public void setSelectedBordersType(byte i)
    {
	bordersType=i;
    }
    public byte getBordersType()
    {
	return bordersType;
    }
    public void actionPerformed(ActionEvent e) 
    {
	// Buttons are matched by identity, and a source that is none of the twelve leaves bordersType
	// unchanged but still fires. Example: pressing btnTopBorder sets 4, and getIcon then returns
	// the icon of borders[4], the one that button shows.
	Object obj = e.getSource();
	if(obj==btnOutsideBorder)
	    bordersType=0;
	else if(obj==btnInsideBorder)
	    bordersType=1;
	else if(obj==btnBorder)
	    bordersType=2;
	else if(obj==btnNoneBorder)
	    bordersType=3;
	else if(obj==btnTopBorder)
	    bordersType=4;
	else if(obj==btnBottomBorder)
	    bordersType=5;
	else if(obj==btnLeftBorder)
	    bordersType=6;
	else if(obj==btnRightBorder)
	    bordersType=7;
	else if(obj==btnInsideHorizontalBorder)
	    bordersType=8;
	else if(obj==btnInsideVerticalBorder)
	    bordersType=9;
	else if(obj==btnDescendingDiagonal)
	    bordersType=10;
	else if(obj==btnAscendingDiagonal)
	    bordersType=11;
        // Clearing the Swing menu selection path closes the popup holding this panel before
        // listeners react.
        MenuSelectionManager.defaultManager().clearSelectedPath();
	doSelection();

    }

    public Color backup;
    public ImageIcon getIcon()
    {
	return TUtil.getImageIcon(borders[getBordersType()]);
    }

    /**
     * AWTEventMulticaster chains listeners. Adding onto null returns the listener itself, and
     * removing the last one returns null.
     */
    public void addActionListener(ActionListener a)
    {
            actionListener=AWTEventMulticaster.add(actionListener,a);
    }
    public void removeActionListener(ActionListener a)
    {
            actionListener=AWTEventMulticaster.remove(actionListener,a);
    }
    public void fireListener(ActionEvent e)
    {
	if(actionListener!=null)
	    actionListener.actionPerformed(e);
    }
    /**
     * The event source is this panel, which BordersPopupButton checks before reading the type. The
     * chain is called without a null check; BordersPopupButton registers in its constructor,
     * before any button can be pressed.
     */
    public void doSelection()
    {

        actionListener.actionPerformed(new ActionEvent(this,ActionEvent.ACTION_PERFORMED,
            BORDERS));
    }

    /**
     * Only the buttons inside buttonPanel change. super.setEnabled is not called, so the panel's
     * own enabled flag stays as it was.
     */
    public void setEnabled(boolean bln)
    {
        int i;
        for(i=0; i<buttonPanel.getComponentCount(); i++)
        {
            buttonPanel.getComponent(i).setEnabled(bln);
        }
    }

    /**
     * The empty unselected border does not depend on colour, so only the two bevels are rebuilt.
     */
    private void updateBorder()
    {
	m_activeBorder=new BevelBorder(BevelBorder.RAISED, 
                                      Color.white, 
                                      getBackground(),
                                      Color.darkGray, 
                                      getBackground());
	m_selectedBorder=new BevelBorder(BevelBorder.LOWERED, 
                                        Color.white, 
                                        getBackground(),
                                        Color.darkGray, 
                                        getBackground());
    }

    public ToolBarToggleButton getBtnOutsideBorder()
    {
        return btnOutsideBorder;
    }

    public ToolBarToggleButton getBtnInsideBorder()
    {
        return btnInsideBorder;
    }

    public ToolBarToggleButton getBtnBorder()
    {
        return btnBorder;
    }

    public ToolBarToggleButton getBtnNoneBorder()
    {
        return btnNoneBorder;
    }

    public ToolBarToggleButton getBtnTopBorder()
    {
        return btnTopBorder;
    }

    public ToolBarToggleButton getBtnBottomBorder()
    {
        return btnBottomBorder;
    }

    public ToolBarToggleButton getBtnLeftBorder()
    {
        return btnLeftBorder;
    }

    public ToolBarToggleButton getBtnRightBorder()
    {
        return btnRightBorder;
    }

    public ToolBarToggleButton getBtnInsideHorizontalBorder()
    {
        return btnInsideHorizontalBorder;
    }

    public ToolBarToggleButton getBtnInsideVerticalBorder()
    {
        return btnInsideVerticalBorder;
    }

    public ToolBarToggleButton getBtnDescendingDiagonal()
    {
        return btnDescendingDiagonal;
    }

    public ToolBarToggleButton getBtnAscendingDiagonal()
    {
        return btnAscendingDiagonal;
    }

    /**
     * Sets every button to the same state. Nothing here ties the toggles to bordersType.
     */
    public void setAllSelected(boolean state)
    {
        btnOutsideBorder.setSelected(state);
	btnInsideBorder.setSelected(state);
	btnBorder.setSelected(state);
	btnNoneBorder.setSelected(state);
	btnTopBorder.setSelected(state);
	btnBottomBorder.setSelected(state);
	btnLeftBorder.setSelected(state);
	btnRightBorder.setSelected(state);
	btnInsideHorizontalBorder.setSelected(state);
	btnInsideVerticalBorder.setSelected(state);
	btnDescendingDiagonal.setSelected(state);
	btnAscendingDiagonal.setSelected(state);
    }
}
