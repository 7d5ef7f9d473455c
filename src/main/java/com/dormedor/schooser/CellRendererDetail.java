/*
 * Draws one row of a remote file list as columns: icon and name, size, type and date.
 * getListCellRendererComponent stores the row's file and icon in fields that paint then reads.
 * Column widths come from mnTabs, and cutString hands paint the width of each drawn string through
 * nStringWidth for right alignment.
 */
package com.dormedor.schooser;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Insets;

import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.ListCellRenderer;
import javax.swing.UIManager;
import javax.swing.border.Border;
import javax.swing.border.EmptyBorder;

/**
 * A cell renderer for listing files.
 *
 */

public class CellRendererDetail extends JLabel implements ListCellRenderer
{
	protected static Border mBorderNoFocus;

	protected Insets mInsets = new Insets(0,0,0,0);
	protected int mnTabWidth = 50;
	protected int[] mnTabs;
	private RemoteFile file;
	protected int mnMaxName = 0;
	private Icon icon;

	/**
	 * Preferred width is the sum of the column widths plus 2 for the one-pixel border on each
	 * side, with a height of 20; for example, tabs {150, 80, 50, 120} give 402 by 20.
	 */
	public CellRendererDetail(int[] nTabs)
	{
		mnTabs = nTabs;
		int x =0;
		for(int i=0; i<mnTabs.length;i++)
		{
			x += mnTabs[i];
		}
		setPreferredSize(new Dimension(x+2,20));
		mBorderNoFocus = new EmptyBorder(1,1,1,1);
		setOpaque(true);
		setBorder(mBorderNoFocus);
	}

	/**
	 * One label serves every row, and value must be a RemoteFile. Directories get the
	 * look-and-feel folder icon, names ending in .jwp, .gif, .jpg or .jpeg in any case get the
	 * bundled image, and all others get the file icon.
	 */
	public Component getListCellRendererComponent(JList list,
	Object value, int index, boolean isSelected, boolean cellHasFocus)
	{
			file = (RemoteFile) value;
			setBackground(isSelected ? list.getSelectionBackground() : list.getBackground());
			setForeground(isSelected ? list.getSelectionForeground()	: list.getForeground());
			setFont(list.getFont());
			setBorder(cellHasFocus ? UIManager.getBorder("List.focusCellHighlightBorder") : mBorderNoFocus);
			if (file.isDirectory()) {
				icon = UIManager.getIcon("FileView.directoryIcon");
			} else if (file.getName().toLowerCase().endsWith(".jwp")) {
				icon = new ImageIcon(getClass().getResource("JwordIcon.gif"));
			} else if (file.getName().toLowerCase().endsWith(".gif")) {
				icon = new ImageIcon(getClass().getResource("JwordIcon.gif"));
			} else if (file.getName().toLowerCase().endsWith(".jpg") || file.getName().toLowerCase().endsWith(".jpeg") ) {
				icon = new ImageIcon(getClass().getResource("JwordIcon.gif"));
			} else {
				icon = UIManager.getIcon("FileView.fileIcon");
			}
		return this;
	}

	protected void setDefaultTab(int nDefTab)
	{
		mnTabWidth = nDefTab;
	}

	protected int getDefaultTab()
	{
		return mnTabWidth;
	}

	protected void setTabs(int[] nTabs)
	{
		mnTabs = nTabs;
	}

	protected int[] getTabs()
	{
		return mnTabs;
	}

	/**
	 * Past the last entry, each further column adds mnTabWidth: tabs {100, 60} with width 50 give
	 * 60 + 50 * 2 = 160 for index 3.
	 */
	protected int getTab(int nIdx)
	{
		if (mnTabs == null)
			return mnTabWidth * nIdx;

		int nLen = mnTabs.length;
		if (nIdx >= 0 && nIdx < nLen)
			return mnTabs[nIdx];

		return mnTabs[nLen-1] + mnTabWidth * (nIdx-nLen+1);
	}
	/**
	 * Reads mnTabs at indexes 0 to 3, so it needs at least four columns.
	 */
	public void paint(Graphics g)
	{
		if (file == null)
			return;
		FontMetrics fm = g.getFontMetrics();
		
		g.setColor(getBackground());
		
		g.fillRect(0,0,getWidth(),getHeight());
		getBorder().paintBorder(this, g, 0, 0, getWidth(), getHeight());

		mInsets = getInsets();

		int x = mInsets.left;
		int y = (mInsets.top) + fm.getAscent();

		icon.paintIcon(this, g,5,1);

		g.setColor(getForeground());
		
		String strName = file.getName();
		strName = cutString(fm, strName, mnTabs[0] - (icon.getIconWidth()+5));
		
		g.drawString(strName, icon.getIconWidth()+10, y);
		
		// file size
		int nIndex = 0;
		x += getTab(nIndex++);

		g.setColor(getBackground());
		// Clears everything right of the first column, painting over any name text that ran past
		// it.
		g.fillRect(x,1,getWidth()-x-1,getHeight()-2);
		g.setColor(getForeground());
		
		String strSize;
		strSize = String.valueOf(file.getSize());
		strSize = cutString(fm, strSize, mnTabs[nIndex]);
		// nStringWidth was set by the cutString call just before, so this right-aligns the text
		// within its column.
		int align = mnTabs[nIndex] - nStringWidth;
		g.drawString(strSize, x + align, y);
		x += getTab(nIndex++);
		
		//type
		String strType = null;
		if (file.isDirectory())
			strType = "DIR  ";
		else if (file.isSymbolic())
			strType= "Link  ";
		else
			strType = "File  ";

	
		strType = cutString(fm, strType, mnTabs[nIndex]);
		align = mnTabs[nIndex] - nStringWidth;
		g.drawString(strType, x + align, y);
		x += getTab(nIndex++);

		// date
		String strDate;

		strDate = String.valueOf(file.getDate());
		strDate = cutString(fm, strDate, mnTabs[nIndex]);
		align = mnTabs[nIndex] - nStringWidth;
		g.drawString(strDate, x + align, y);

	}
	int nStringWidth = 0;
	/**
	 * Returns s when it fits. Otherwise it drops characters from the end until the prefix plus
	 * "... " fits; with width 50 and a 12-pixel ellipsis, the prefix may be 38 pixels wide. It
	 * returns an empty string if no prefix fits.
	 */
	protected String cutString(FontMetrics fm, String s, int width)
	{
		int dotWidth = fm.stringWidth("... ");
		nStringWidth = fm.stringWidth(s);
		
		if (width >= nStringWidth)
				return s;
		int len = s.length();
		String s2="";
		while (len > 0)
		{
			s2 = s.substring(0, len--);
			nStringWidth = fm.stringWidth(s2);
			nStringWidth += dotWidth;
			if (width >= nStringWidth)
				return s2+"... ";
		}

		return "";
	}
	public String toString()
	{
		return file.getName();
	}

}
