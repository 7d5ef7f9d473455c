package com.dormedor.schooser;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.util.Vector;

import javax.swing.JPanel;
import javax.swing.SwingUtilities;
import javax.swing.UIManager;

/**
 * The <code>PaneListView</code> class provides a view of the
 * elements displayed by this browser, laid out in columns.
 *
 * @see CellRendererList
 */
public class PaneListView extends JPanel implements MouseListener
{
	Vector vectorCell;

	Vector vectorRemFile;

	final int WIDTH = 250;

	int row = 0, col = 0;

	int selectedIndex = -1;

	FileViewList fileview;

	private int editIndex = -1;

	Color selectedColor = null;

	/**
	 * Creates a PaneListView instance using the specified fileview handler.
	 */
	public PaneListView(FileViewList fileviewlist)
	{
		// Cells are never added as child components; they are only painted in setFilePosition and
		// hit-tested in locationToIndex.
		setLayout(null);
		fileview = fileviewlist;
		setBackground(UIManager.getColor("List.background"));
		selectedColor = UIManager.getColor("List.selectionBackground");
		addMouseListener(this);
	}

	public void paintComponent(Graphics g)
	{
		super.paintComponent(g);

		// vectorCell stays null until the first setListData.
		if (vectorCell == null)
		{
			return;
		}
		setFilePosition(g);
	}

	/**
	 * Lets the pane take keyboard focus.
	 */
	public boolean isFocusTraversable()
	{
		return true;
	}

	/**
	 * Setup cells in graphics context.
	 * @param g - Graphics global context
	 */
	private void setFilePosition(Graphics g)
	{
		for (int i = 0; i < vectorCell.size(); i++)
		{
			CellRendererList cell = (CellRendererList) vectorCell.elementAt(i);
			if (selectedIndex == i)
			{
				Color bk = g.getColor();
				g.setColor(selectedColor);
				// The highlight starts 3 pixels right of the icon, so only the text area is
				// shaded.
				g.fillRect(cell.getIcon().getIconWidth() + cell.getX() + 3,
						cell.getY(), cell.getWidth(), cell.getHeight());
				g.setColor(bk);
			}
			cell.getIcon()
					.paintIcon(this, g, cell.getX() + 2, cell.getY() + 2);
			g.drawString(cell.getText(), cell.getIcon().getIconWidth()
					+ cell.getX() + 3, cell.getFontMetrics(cell.getFont())
					.getAscent()
					+ cell.getY());
		}
	}

	/**
	 * Displays the given list of remote files and clears the selection.
	 * @param v is list of remote files.
	 */
	public void setListData(Vector v)
	{
		// Both indexes reset because cell indexes from the old list do not refer to the new one.
		selectedIndex = -1;
		editIndex = -1;
		vectorRemFile = v;
		setBoundFiles(v);
		repaint();
	}

	/**
	 * Sets the bounds of the cells for the given remote files, filling
	 * columns top to bottom.
	 * @param v is vector of remote files.
	 */
	private void setBoundFiles(Vector v)
	{
		int x = 0, y = 0;
		row = 0;
		col = 0;
		int trow = 0;
		Dimension dim = getSize();
		// With one column the preferred width stays 50; each wrap widens it.
		dim.width = 50;
		dim.height -= 18;
		vectorCell = new Vector();
		for (int i = 0; i < v.size(); i++)
		{
			// Cells are built in the same order as v, so a cell index is also an index into
			// vectorRemFile.
			CellRendererList cell =
					new CellRendererList((RemoteFile) v.elementAt(i));
			int cellHeight = cell.getPreferredSize().height + 2;
			// A cell that would pass the bottom starts a new column 260 pixels right; the third
			// column sits at x 520 with preferred width 775.
			if (dim.height < y + cellHeight)
			{
				x = x + WIDTH + 10;
				dim.width = x + WIDTH + 5;
				y = 0;
				col++;
				// moveLeft and moveRigth step the index by row; it stays 0 while everything fits
				// one column, and then those moves re-select the same cell.
				row = trow;
				trow = 1;
			}
			else
			{
				trow++;
			}
			cell.setBounds(x, y, WIDTH - 20, cellHeight);
			vectorCell.add(cell);
			// Each cell takes its preferred height plus 4 pixels, so points in the gaps map to -1.
			y += cellHeight + 2;
		}
		setPreferredSize(dim);
		revalidate();
	}

	/**
	 * Determines the index of the item that contains the location measured
	 * from the top left corner of the pane-List view.
	 * @param p measured from the top left corner of the pane-list view.
	 * @return the index of the item that contains the given location.
	 */
	public int locationToIndex(Point p)
	{
		if (vectorCell == null)
		{
			return -1;
		}
		for (int i = 0; i < vectorCell.size(); i++)
		{
			CellRendererList cell = (CellRendererList) vectorCell.elementAt(i);
			if (cell.getBounds().contains(p))
			{
				return i;
			}
		}
		return -1;
	}

	/**
	 * Determines the location, in pixels, from the top facing left corner of
	 * the view coordinate system, where the specified items cell begins.
	 * @param i the index of the browser's item
	 * @return The location, in pixels, from the top facing left corner of
	 * the view coordinate system, where the specified items cell begins.
	 */
	public Point indexToLocation(int i)
	{
		CellRendererList cell = (CellRendererList) vectorCell.elementAt(i);
		return new Point(cell.getX(), cell.getY());
	}

	public void mousePressed(MouseEvent e)
	{
		requestFocus();

		int i = locationToIndex(e.getPoint());
		if (selectedIndex != i)
		{
			// A press on a new cell selects it and arms it for renaming; a second single press on
			// it calls renameAction.
			selectedIndex = i;
			editIndex = i;
			fileview.valueChanged(i);
			repaint();
		}
		else
		{
			if (SwingUtilities.isLeftMouseButton(e))
			{
				// A left double press is left to mouseClicked, and the popup check below is
				// skipped.
				if (e.getClickCount() >= 2)
				{
					return;
				}
			}

			if (i == editIndex)
			{
				fileview.renameAction();
			}
		}
		// The popup trigger is checked on both press and release because platforms report it on
		// either.
		if (e.isPopupTrigger())
		{
			fileview.popupTrigger(e);
		}
	}

	public void mouseReleased(MouseEvent e)
	{
		if (e.isPopupTrigger())
		{
			fileview.popupTrigger(e);
		}
	}

	public void mouseClicked(MouseEvent e)
	{
		int cellIndex = getSelectedIndex();
		if (e.getClickCount() == 2 && cellIndex != -1)
		{
			if (fileview.editor.isVisible())
			{
				fileview.editor.setVisible(false);
			}
			setSelectedIndex(cellIndex);
			RemoteFile r = getSelectedFile();
			fileview.browser.approveCommand(r);
		}
	}

	public void mouseEntered(MouseEvent e)
	{
	}

	public void mouseExited(MouseEvent e)
	{
	}

	/**
	 * Moves the selection to the previous row.
	 */
	protected void moveUp()
	{
		if (selectedIndex == -1)
		{
			if (getCount() > 0)
			{
				setSelectedIndex(0);
			}
		}
		else
		{
			int i = selectedIndex;
			if (i < 0)
			{
				return;
			}
			// At index 0 the decrement gives -1, which setSelectedIndex ignores, so the selection
			// stays at 0.
			setSelectedIndex(i);
			i--;
			setSelectedIndex(i);
		}
		ensureIndexIsVisible(selectedIndex);
		fileview.valueChanged(selectedIndex);
	}

	/**
	 * Moves the selection to the next row.
	 */
	protected void moveDown()
	{
		if (selectedIndex == -1)
		{
			if (getCount() > 0)
			{
				setSelectedIndex(0);
			}
		}
		else
		{
			// The selection stops at the last cell.
			if (getCount() <= selectedIndex + 1)
			{
				return;
			}
			setSelectedIndex(++selectedIndex);
		}
		ensureIndexIsVisible(selectedIndex);
		fileview.valueChanged(selectedIndex);
	}

	/**
	 * Moves the selection to one column left.
	 */
	protected void moveLeft()
	{
		if (selectedIndex == -1)
		{
			if (getCount() > 0)
			{
				setSelectedIndex(0);
			}
		}
		else
		{
			int i = selectedIndex;
			if (i - row < 0)
			{
				if (i < 0)
				{
					return;
				}
				// moveUp already scrolls and notifies, so the two calls below run a second time.
				moveUp();
			}
			else
			{
				setSelectedIndex(i - row);
			}
		}
		ensureIndexIsVisible(selectedIndex);
		fileview.valueChanged(selectedIndex);
	}

	/**
	 * Moves the selection to one column right.
	 */
	protected void moveRigth()
	{
		if (selectedIndex == -1)
		{
			if (getCount() > 0)
			{
				setSelectedIndex(0);
			}
		}
		else
		{
			int count = getCount();
			int i = selectedIndex;
			if ((i + row) > (count - 1))
			{
				if (i >= count - 1)
				{
					return;
				}
				moveDown();
			}
			else
			{
				// With row 12, index 5 moves to 17.
				setSelectedIndex(i + row);
			}
		}
		ensureIndexIsVisible(selectedIndex);
		fileview.valueChanged(selectedIndex);
	}

	/**
	 * Scrolls the view so that the indexth cell is visible.
	 * @param index - index of cell
	 */
	public void ensureIndexIsVisible(int index)
	{
		if (index < 0)
		{
			return;
		}
		CellRendererList cell = (CellRendererList) vectorCell.elementAt(index);
		scrollRectToVisible(cell.getBounds());
	}

	/**
	 * Selects the specified item in the list.
	 * @param index is index of item to be selected.
	 */
	public void setSelectedIndex(int index)
	{
		if (index < 0)
		{
			return;
		}
		selectedIndex = index;
		repaint();
	}

	/**
	 * Returns the selected cell index ; -1 if the selection is empty.
	 * @return Returns the selected cell index ; -1 if the selection
	 * is empty.
	 */
	public int getSelectedIndex()
	{
		return selectedIndex;
	}

	/**
	 * Returns the value for the cell specified by the index (rfile).
	 * @param i is index identifies remote file.
	 * @return remote file.
	 */
	public RemoteFile getElementAt(int i)
	{
		return (RemoteFile) vectorRemFile.elementAt(i);
	}

	/**
	 * Returns the remote file specified by selected index.
	 * @return the remote file specified by selected index.
	 */
	public RemoteFile getSelectedFile()
	{
		if (selectedIndex == -1)
		{
			return null;
		}
		return (RemoteFile) vectorRemFile.elementAt(selectedIndex);
	}

	/**
	 * Returns bounds of cell which specified by index.
	 * @return bounds of cell which specified by index.
	 */
	public Rectangle getCellBounds(int index)
	{
		CellRendererList cell = (CellRendererList) vectorCell.elementAt(index);
		return cell.getBounds();
	}

	/**
	 * Requires setListData to have run; every move method calls this.
	 */
	public int getCount()
	{
		return vectorCell.size();
	}
}
