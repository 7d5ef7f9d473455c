package jchart.util;

import java.awt.Component;
import java.awt.Cursor;

import com.dormedor.cursor.Cursors;

/**
 * Sets the mouse cursor of the component that shows a chart.
 */
public class CursorManager
{
	/** cursor codes of setCursor */
	public static final int ROTATE = 1;
	public static final int TITLE_MOVE = 2;
	public static final int HAND = 13;

	/**
	 * Resize cursors by topology 0 to 7: NW, N, NE, W, E, SW, S, SE (the handle order of
	 * Chart.getPointOfTopology).
	 */
	private static final int[] RESIZE_CURSORS =
	{
		Cursor.NW_RESIZE_CURSOR, Cursor.N_RESIZE_CURSOR, Cursor.NE_RESIZE_CURSOR,
		Cursor.W_RESIZE_CURSOR, Cursor.E_RESIZE_CURSOR,
		Cursor.SW_RESIZE_CURSOR, Cursor.S_RESIZE_CURSOR, Cursor.SE_RESIZE_CURSOR
	};

	/**
	 * 1 rotate (3-D wire frame), 2 title move, 13 hand; any other code gives the default cursor.
	 */
	public static void setCursor(Component component, int cursorType)
	{
		Cursor cursor;
		switch (cursorType)
		{
		case ROTATE:
			cursor = Cursors.ROTATE;
			break;
		case TITLE_MOVE:
			cursor = Cursor.getPredefinedCursor(Cursor.MOVE_CURSOR);
			break;
		case HAND:
			cursor = Cursor.getPredefinedCursor(Cursor.HAND_CURSOR);
			break;
		default:
			cursor = Cursor.getDefaultCursor();
		}
		apply(component, cursor);
	}

	/**
	 * Topology -1 gives the default cursor, 0 to 7 the resize cursor of that handle and 8 the
	 * move cursor. The angle of a rotated element is always 0 here.
	 */
	public static void setResizableCursor(Component component, int topology, int angle)
	{
		Cursor cursor;
		if (topology >= 0 && topology < 8)
			cursor = Cursor.getPredefinedCursor(RESIZE_CURSORS[topology]);
		else if (topology == 8)
			cursor = Cursor.getPredefinedCursor(Cursor.MOVE_CURSOR);
		else
			cursor = Cursor.getDefaultCursor();
		apply(component, cursor);
	}

	private static void apply(Component component, Cursor cursor)
	{
		// A chart not yet shown on a component has none to set.
		if (component == null || cursor == null)
			return;
		if (component.getCursor() != cursor)
			component.setCursor(cursor);
	}
}
