/*
 * Lays out nine toggle buttons in a 3x3 grid, each carrying a lighting type index from 0 to 8, and
 * passes a chosen type to the listeners added through addActionListener. Each button keeps a
 * reference back to the panel. Hovering a button swaps the centre button's icon for a preview, and
 * releasing the mouse over a button stores its index in lightingType and calls doSelection. When
 * painting, each button reads lightingType, so the chosen button stays drawn sunken.
 */
package com.dormedor.toolbar;

import com.dormedor.TUtil;
import com.dormedor.component.ToolBarToggleButton;

import java.awt.AWTEventMulticaster;
import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Graphics;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseEvent;

import javax.swing.GrayFilter;
import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JComponent;
import javax.swing.JPanel;
import javax.swing.MenuSelectionManager;
import javax.swing.UIManager;
import javax.swing.border.EmptyBorder;

/** Panel with a 3x3 grid of lighting direction buttons.
 */
public class LightingPanel extends JPanel
{
	/**
	 * Set by setEnabled; while it is false, fireListener returns without calling listeners.
	 */
	private boolean isEnable = true;

	private String name = null;

	/** ActionListener used to call menu..(controller). */
	private ActionListener actionListener = null;

	/** Constructor. */
	public LightingPanel()
	{
		this.setLayout(new FlowLayout(FlowLayout.CENTER, 1, 1));
		this.setVisible(true);
		createItems();
	}

	/**
	 * Index of the chosen button, 0 to 8; it starts at 0, the top-left button.
	 */
	private int lightingType = 0;
	
	/**
	 * Icon ids indexed by lighting type; entry 8 is the centre button, and centerLighting holds
	 * the centre preview shown while type i is hovered, with its last entry equal to lighting[8]
	 * so hovering the centre shows its own icon.
	 */
	public short[] lighting = {3404, 3405, 3406, 3407, 3408, 3409, 3410, 3411, 3412};
	public short[] centerLighting = {3413, 3414, 3415, 3416, 3417, 3418, 3419, 3420, 3412};

	JPanel	buttonPanel;
	LightingTypeButtons tlBtn;
	LightingTypeButtons tcBtn;
	LightingTypeButtons trBtn;
	LightingTypeButtons clBtn;
	LightingTypeButtons ccBtn;
	LightingTypeButtons crBtn;
	LightingTypeButtons blBtn;
	LightingTypeButtons bcBtn;
	LightingTypeButtons brBtn;
	
	public void createItems()
	{
		buttonPanel = new JPanel();
		
		// Indices run counterclockwise from the top left (0 TL, 1 CL, 2 BL, 3 BC, 4 BR, 5 CR, 6
		// TR, 7 TC), with 8 at the centre, so an index is not a grid slot: tcBtn fills slot 1 but
		// carries 7.
		tlBtn	= new LightingTypeButtons(this, 0, TUtil.getImageIcon(lighting[0]));
		tcBtn	= new LightingTypeButtons(this, 7, TUtil.getImageIcon(lighting[7]));
		trBtn	= new LightingTypeButtons(this, 6, TUtil.getImageIcon(lighting[6]));
		clBtn	= new LightingTypeButtons(this, 1, TUtil.getImageIcon(lighting[1]));
		ccBtn	= new LightingTypeButtons(this, 8, TUtil.getImageIcon(lighting[8]));
		crBtn	= new LightingTypeButtons(this, 5, TUtil.getImageIcon(lighting[5]));
		blBtn	= new LightingTypeButtons(this, 2, TUtil.getImageIcon(lighting[2]));
		bcBtn	= new LightingTypeButtons(this, 3, TUtil.getImageIcon(lighting[3]));
		brBtn	= new LightingTypeButtons(this, 4, TUtil.getImageIcon(lighting[4]));

		// This panel uses a FlowLayout, which ignores the BorderLayout constraint;
		// FlowLayout.CENTER centres the grid.
		this.add(buttonPanel, BorderLayout.CENTER);
		buttonPanel.setBorder(new EmptyBorder(1, 1, 1, 1));
		// GridLayout fills row by row in add order, so the adds below must stay in top-left to
		// bottom-right order.
		buttonPanel.setLayout(new GridLayout(3,3,1,1));
		buttonPanel.add(tlBtn);
		buttonPanel.add(tcBtn);
		buttonPanel.add(trBtn);
		buttonPanel.add(clBtn);
		buttonPanel.add(ccBtn);
		buttonPanel.add(crBtn);
		buttonPanel.add(blBtn);
		buttonPanel.add(bcBtn);
		buttonPanel.add(brBtn);
	}

	/**
	 * All nine are cleared first so at most one stays selected; an index outside 0 to 8 is still
	 * stored but leaves no button selected.
	 */
	public void setSelectedLightingType(int index)
	{
		tlBtn.setSelected(false);
		tcBtn.setSelected(false);
		trBtn.setSelected(false);
		clBtn.setSelected(false);
		ccBtn.setSelected(false);
		crBtn.setSelected(false);
		blBtn.setSelected(false);
		bcBtn.setSelected(false);
		brBtn.setSelected(false);

		this.lightingType = index;

		switch(lightingType)
		{
			case 0:
				tlBtn.setSelected(true);
				break;
			case 1:
				clBtn.setSelected(true);
				break;
			case 2:
				blBtn.setSelected(true);
				break;
			case 3:
				bcBtn.setSelected(true);
				break;
			case 4:
				brBtn.setSelected(true);
				break;
			case 5:
				crBtn.setSelected(true);
				break;
			case 6:
				trBtn.setSelected(true);
				break;
			case 7:
				tcBtn.setSelected(true);
				break;
			case 8:
				ccBtn.setSelected(true);
				break;
		}
	}

	public int getLightingType()
	{
		return this.lightingType;
	}

	/**
	 * The index must be 0 to 8, or the array lookup throws ArrayIndexOutOfBoundsException.
	 */
	public void setCenterLightingType(int index)
	{
		new TUtil();
		ccBtn.setIcon(TUtil.getImageIcon(centerLighting[index]));
	}

	/** @param ActionListener listener;
	 *  Set listener by using EventMulticaster.
	 */
	public void addActionListener(ActionListener listener)
	{
		// The multicaster chains listeners into one ActionListener; adding null leaves the chain
		// unchanged.
		actionListener = AWTEventMulticaster.add(actionListener, listener);
	}

	/** @param ActionListener listener;
	 *  Remove listener by using EventMulticaster.
	 */
	public void removeActionListener(ActionListener listener)
	{
		actionListener = AWTEventMulticaster.remove(actionListener, listener);
	}

	/** If some mouse events happened in this menu, mouse listeners
	 *  add to above, then following method will call those ActionListeners.
	 */
	public void fireListener(ActionEvent ev)
	{
		if (!isEnable)
		{
			return;
		}

		if (actionListener != null)
		{
			actionListener.actionPerformed(ev);
		}
	}

	/** This method will be called when pressed. */
	public void doSelection()
	{
		// At least one listener must be added before a button is released, since actionListener is
		// null until then.
		actionListener.actionPerformed(new ActionEvent(this, ActionEvent.ACTION_PERFORMED, name));
	}

	/** Set this menu enabled.
	 *  @param boolean b: If true then enabled, if false disabled
	 *  Call enabled method of all components
	 *  in each MenuItem components.
	 */
	public void setEnabled(boolean b)
	{
		isEnable = b;
		tlBtn.setEnabled(b);
		tcBtn.setEnabled(b);
		trBtn.setEnabled(b);
		clBtn.setEnabled(b);
		ccBtn.setEnabled(b);
		crBtn.setEnabled(b);
		blBtn.setEnabled(b);
		bcBtn.setEnabled(b);
		brBtn.setEnabled(b);
	}

	/** Set UI delegate to current look and setting. */
	public void updateUI()
	{
		// Walks direct children only, here buttonPanel; each child refreshes its own buttons.
		int count = this.getComponentCount();

		for (int i = 0; i < count; i++)
		{
			Object obj = this.getComponent(i);

			if (obj instanceof JComponent)
			{
				((JComponent) obj).updateUI();
			}
		}

		super.updateUI();
	}

	/** Inner class used in LightingPanel. */
	public static class LightingTypeButtons extends ToolBarToggleButton
	{
		int  lightingTypeIndex;
		boolean isInside;
		boolean isSelected;
		boolean isEntered;
		
		final LightingPanel lightingPanel;
		
		LightingTypeButtons(LightingPanel lightingPanel, int lightingTypeIndex, Icon icon)
		{
			super(icon);
			
			this.lightingPanel = lightingPanel;
			this.isInside = false;
			this.isSelected = false;
			this.isEntered = false;
			this.lightingTypeIndex = lightingTypeIndex;

			this.setRequestFocusEnabled(false);
		}

		public Dimension getPreferredSize()
		{
			// Fixed 27x27 size whatever the icon size, so the 3x3 grid keeps a fixed size.
			return new Dimension(27, 27);
		}

		public int getLightingType()
		{
			return lightingTypeIndex;
		}
		
		public void mousePressed( MouseEvent ev)
		{
			// isPressed and isSelected only drive the sunken border while the mouse is down; the
			// lasting choice lives in the panel's lightingType.
			isPressed = true;
			isSelected = true;
		}

		public void mouseClicked( MouseEvent ev)
		{
		}
		
		public void mouseReleased( MouseEvent ev)
		{
			isPressed = false;
			isSelected = false;
			
			// Acts only when the pointer is still over this button, so dragging off before release
			// selects nothing; clearSelectedPath then closes the open popup either way.
			if ( isEntered )
			{
				lightingPanel.setSelectedLightingType(lightingTypeIndex);
				lightingPanel.doSelection();

				isEntered = false;
			}
			repaint();
			MenuSelectionManager.defaultManager().clearSelectedPath();
		}
		
		public void mouseEntered( MouseEvent ev)
		{
			isEntered = true;
			// The centre preview is not restored on exit; it keeps the icon of the last hovered
			// button.
			lightingPanel.setCenterLightingType(lightingTypeIndex);
			repaint();
		}
		
		public void mouseExited( MouseEvent ev)
		{
			isEntered = false;
			repaint();
		}
		
		public void paintComponent(Graphics g1)
		{
			g1.setColor(UIManager.getColor("Button.background"));
			g1.fillRect(0,0,getWidth(), getHeight());

			// Pressed, selected, or the panel's current type draws sunken; hover draws raised.
			if ( isPressed || isSelected || lightingPanel.getLightingType() == lightingTypeIndex )
			{
				loweredBorder.paintBorder( this, g1, 0, 0, getWidth()-1, getHeight()-1 );
			}
			else if (isEntered)
			{
				risedBorder.paintBorder( this, g1, 0, 0, getWidth()-1, getHeight()-1 );
			}
			
			Icon buttonIcon = getIcon();
			if (buttonIcon != null)
			{
				// Centres the icon: a 27-pixel button with a 16-pixel icon gives 13 - 8 = 5; a
				// pressed icon is drawn one pixel lower and to the right.
				int width = (getWidth()/2)-getIcon().getIconWidth()/2;
				int height = (getHeight()/2)-getIcon().getIconHeight()/2;
	
				if (getIcon() != null)
				{
					if (isPressed)
					{
						getIcon().paintIcon(this, g1, width+1, height+1);
					}
					else if (this.isEnabled())
					{
						getIcon().paintIcon(this, g1, width, height);
					}
					else
					{
						if (disabledIcon == null)
						{
							// The grayed copy is built on the first disabled paint and reused
							// after that; the cast needs the icon to be an ImageIcon.
							disabledIcon = new ImageIcon(GrayFilter.createDisabledImage(((ImageIcon) getIcon()).getImage()));
						}
						disabledIcon.paintIcon(this, g1, width, height);
					}
				}
			}
		}
	}
}
