package com.dormedor.toolbar;

import com.dormedor.MainResource;
import com.dormedor.TUtil;
import com.dormedor.component.BasicPopupButton;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseEvent;
import java.util.ResourceBundle;

import javax.swing.ButtonGroup;
import javax.swing.ImageIcon;
import javax.swing.JRadioButtonMenuItem;

/** Popup button for choosing the image control mode.
 */
public class ImageControlPopupButton extends BasicPopupButton implements ActionListener
{
	private ButtonGroup group = new ButtonGroup();
	private JRadioButtonMenuItem menuItemAutomatic;
	private JRadioButtonMenuItem menuItemGrayScale;
	private JRadioButtonMenuItem menuItemBlackAndWhite;
	private JRadioButtonMenuItem menuItemWatermark;

	/** Constructor. */
	public ImageControlPopupButton()
	{
		this.setIcon(TUtil.getImageIcon((short) 3201));
	}

	/** Set UI delegate to current look and setting. */
	public void updateUI()
	{
		// The items are created on the first press, so each may still be null here.
		if (menuItemAutomatic != null)
		{
			menuItemAutomatic.updateUI();
		}
		if (menuItemGrayScale != null)
		{
			menuItemGrayScale.updateUI();
		}
		if (menuItemBlackAndWhite != null)
		{
			menuItemBlackAndWhite.updateUI();
		}
		if (menuItemWatermark != null)
		{
			menuItemWatermark.updateUI();
		}
		super.updateUI();
	}

	/**
	 * -1 means nothing chosen yet; 0 to 3 stand for Automatic, GrayScale, BlackAndWhite and
	 * Watermark.
	 */
	private byte imageControlIndex = -1;

	/**
	 * Needs the items created by the first press; values outside 0 to 3 are stored but select no
	 * item.
	 */
	public void setImageControlIndex(byte index)
	{
		imageControlIndex = index;
		switch(index)
		{
			case 0:
				menuItemAutomatic.setSelected(true);
				break;
			case 1:
				menuItemGrayScale.setSelected(true);
				break;
			case 2:
				menuItemBlackAndWhite.setSelected(true);
				break;
			case 3:
				menuItemWatermark.setSelected(true);
				break;
		}
	}

	public byte getImageControlIndex()
	{
		return imageControlIndex;
	}

	/** @param ActionEvent ev;
	 *  Make a callBack
	 */
	public void actionPerformed(ActionEvent ev)
	{
		// A source that is not one of the four items leaves the index unchanged but still notifies
		// listeners.
		Object source = ev.getSource();
		
		if ( source == menuItemAutomatic )
		{
			imageControlIndex = 0;
		}
		else if ( source == menuItemGrayScale )
		{
			imageControlIndex = 1;
		}
		else if ( source == menuItemBlackAndWhite )
		{
			imageControlIndex = 2;
		}
		else if ( source == menuItemWatermark )
		{
			imageControlIndex = 3;
		}
		notifyActionListeners();
	}

	/** Set menuItem's various components as a contructor's arg first.
	 *  @param String menuItemString;
	 *               Each MenuItem's String label.
	 *  @param String imageName;
	 *               Set this menuItem's icon whose name is this value.
	 *  @param char menuitemKey
	 *               Each MenuItem's short key.
	 *  @return JRadioButtonMenuItem
	 */
	public JRadioButtonMenuItem createRadioButtonMenuItem( String menuItemString, String imageName, char menuitemKey )
	{
		JRadioButtonMenuItem createdMenuItem = new JRadioButtonMenuItem(menuItemString);
		createdMenuItem.setMnemonic(menuitemKey);
		createdMenuItem.setOpaque(true);
		createdMenuItem.addActionListener(this);
		if ( imageName !=null  )
		{
			ImageIcon imageicon = TUtil.getImageIcon(imageName);
			createdMenuItem.setIcon(imageicon);
		}
		// The button group keeps only one mode selected at a time.
		group.add(createdMenuItem);
		add(createdMenuItem);
		return createdMenuItem;
	}

	/** Create the menu items on first press, then show the popup.
	 */
	public void mousePressed(MouseEvent ev)
	{
		//image control menu setting
		if ( menuItemAutomatic == null)
		{
			ResourceBundle bundle = org.openjoffice.util.ResourceBundle.getBundle("com/dormedor/toolbar/bundle/DrawMenuBundle", MainResource.getLocale());
			String[] pictureMenuString = (String[]) bundle.getObject("PictureSubMenu");

			menuItemAutomatic = createRadioButtonMenuItem( pictureMenuString[0], null, 'A');
			menuItemGrayScale = createRadioButtonMenuItem( pictureMenuString[1], null, 'G');
			menuItemBlackAndWhite = createRadioButtonMenuItem( pictureMenuString[2], null, 'B');
			menuItemWatermark = createRadioButtonMenuItem( pictureMenuString[3], null, 'W');

			// Automatic is shown as selected, but imageControlIndex stays -1 until a choice or
			// setImageControlIndex.
			menuItemAutomatic.setSelected(true);
		}
	
		super.mousePressed(ev);
	}
}
