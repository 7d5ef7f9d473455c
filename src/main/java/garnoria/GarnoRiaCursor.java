/*
 * Holds the sheet's shared mouse cursors as static fields, which stay null until init() has run.
 * After that, any code can assign them to components. The cursors from DEFAULT through NO come
 * from TUtil.getCursor, each chosen by a short id. The rest wrap the standard AWT predefined
 * cursor types.
 */
package garnoria;

import com.dormedor.TUtil;

import java.awt.Cursor;

/**
 * The predefined cursor object to be used across sheet.
 */
public class GarnoRiaCursor {

	/**
	 * These are public and non-final so that init() can fill them. Reading one before init()
	 * yields null, and any code may reassign them.
	 */
	public static Cursor DEFAULT, RESIZE_ROW, SHOW_ROW,
			RESIZE_COLUMN, SHOW_COLUMN, RESIZE_SELECTION,
			FILL_SELECTION, MOVE_SHEET, COPY_SHEET,
			MOVE_SHEETS, COPY_SHEETS, MOVE_SELECTION, COPY_SELECTION,
			OUT_OF_BOUND, INSERTOBJECT, CROPPING, ROTATE, TRANSPARENT, ZOOMIN, ZOOMOUT, 
			NO, MOVE, WAIT, HAND, N_RESIZE, S_RESIZE, E_RESIZE, W_RESIZE, NW_RESIZE, NE_RESIZE, SW_RESIZE, SE_RESIZE
			, POINTER, TEXT;

	/**
	 * Must run before any cursor field is used. Each call builds new Cursor objects and replaces
	 * the earlier ones, so a reference kept from an earlier call is no longer the same object as
	 * the field.
	 */
	public static final void init() {
		DEFAULT = TUtil.getCursor((short) 304, 13, 8);
		RESIZE_ROW = TUtil.getCursor((short) 314, 13, 8);
		SHOW_ROW = TUtil.getCursor((short) 318, 13, 8);
		RESIZE_COLUMN = TUtil.getCursor((short) 313, 13, 8);
		SHOW_COLUMN = TUtil.getCursor((short) 317, 13, 8);
		RESIZE_SELECTION = TUtil.getCursor((short) 315, 13, 8);
		FILL_SELECTION = TUtil.getCursor((short) 305, 13, 8);
		MOVE_SHEET = TUtil.getCursor((short) 308, 13, 8);
		COPY_SHEET = TUtil.getCursor((short) 301, 13, 8);
		MOVE_SHEETS = TUtil.getCursor((short) 309, 13, 8);
		COPY_SHEETS = TUtil.getCursor((short) 302, 13, 8);
		MOVE_SELECTION = TUtil.getCursor((short) 307, 13, 8);
		COPY_SELECTION = TUtil.getCursor((short) 300, 13, 8);
		// Unlike every other TUtil cursor here, this one passes 16 and 16 as its last two
		// arguments instead of 13 and 8.
		OUT_OF_BOUND = TUtil.getCursor((short) 311, 16, 16);
		INSERTOBJECT = TUtil.getCursor((short) 306, 13, 8);
		CROPPING = TUtil.getCursor((short) 303, 13, 8);
		ROTATE = TUtil.getCursor((short) 316, 13, 8);
		TRANSPARENT = TUtil.getCursor((short) 319, 13, 8);
		ZOOMIN = TUtil.getCursor((short) 320, 13, 8);
		ZOOMOUT = TUtil.getCursor((short) 321, 13, 8);
		NO = TUtil.getCursor((short) 310, 13, 8);
		MOVE = new Cursor(Cursor.MOVE_CURSOR);
		WAIT = new Cursor(Cursor.WAIT_CURSOR);
		HAND = new Cursor(Cursor.HAND_CURSOR);
		S_RESIZE = new Cursor(Cursor.S_RESIZE_CURSOR);
		E_RESIZE = new Cursor(Cursor.E_RESIZE_CURSOR);
		W_RESIZE = new Cursor(Cursor.W_RESIZE_CURSOR);
		NW_RESIZE = new Cursor(Cursor.NW_RESIZE_CURSOR);
		NE_RESIZE = new Cursor(Cursor.NE_RESIZE_CURSOR);
		SW_RESIZE = new Cursor(Cursor.SW_RESIZE_CURSOR);
		SE_RESIZE = new Cursor(Cursor.SE_RESIZE_CURSOR);
		NE_RESIZE = new Cursor(Cursor.NE_RESIZE_CURSOR);
		N_RESIZE =  new Cursor(Cursor.N_RESIZE_CURSOR);
		POINTER = new Cursor(Cursor.DEFAULT_CURSOR);
		TEXT = new Cursor(Cursor.TEXT_CURSOR);
	}
}
