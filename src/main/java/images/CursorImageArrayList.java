package images;

import com.dormedor.cursor.CursorImageByteArrayList;

/**
 * Cursor images (32x32) of the sheet, read through ImageList by ImageStaticValues number;
 * zoom also serves as a menu icon.
 * <p>
 * The art of these images is missing. A transparent cursor would hide the mouse pointer, so each
 * cursor shares the placeholder of com.dormedor.cursor, a cross on its hotspot; zoom is a
 * transparent GIF placeholder. ImageList hands the arrays out as they are.
 */
public class CursorImageArrayList {
	/** Transparent GIF, 32x32. */
	private static final byte BLANK_32[] = {
		71, 73, 70, 56, 57, 97, 32, 0, 32, 0,
		-128, 0, 0, 0, 0, 0, -1, -1, -1, 33,
		-7, 4, 1, 0, 0, 0, 0, 44, 0, 0,
		0, 0, 32, 0, 32, 0, 0, 2, 30, -124,
		-113, -87, -53, -19, 15, -93, -100, -76, -38, -117,
		-77, -34, -68, -5, 15, -122, -30, 72, -106, -26,
		-119, -90, -22, -54, -74, -18, 11, -101, 5, 0,
		59,
	};

	public static byte copyselection[] = CursorImageByteArrayList.csr_copyselection;
	public static byte copysheet[] = CursorImageByteArrayList.csr_copysheet;
	public static byte copysheets[] = CursorImageByteArrayList.csr_copysheets;
	public static byte cropping[] = CursorImageByteArrayList.csr_cropping;
	public static byte defaultCursor[] = CursorImageByteArrayList.csr_default;
	public static byte fillselection[] = CursorImageByteArrayList.csr_fillselection;
	public static byte insertobject[] = CursorImageByteArrayList.csr_insertobject;
	public static byte moveselection[] = CursorImageByteArrayList.csr_moveselection;
	public static byte movesheet[] = CursorImageByteArrayList.csr_movesheet;
	public static byte movesheets[] = CursorImageByteArrayList.csr_movesheets;
	public static byte no[] = CursorImageByteArrayList.csr_no;
	public static byte outofbound[] = CursorImageByteArrayList.csr_outofbound;
	public static byte pencil[] = CursorImageByteArrayList.csr_pencil;
	public static byte resizecolumn[] = CursorImageByteArrayList.csr_resizecolumn;
	public static byte resizerow[] = CursorImageByteArrayList.csr_resizerow;
	public static byte resizeselection[] = CursorImageByteArrayList.csr_resizeselection;
	public static byte rotate[] = CursorImageByteArrayList.csr_rotate;
	public static byte showcolumn[] = CursorImageByteArrayList.csr_showcolumn;
	public static byte showrow[] = CursorImageByteArrayList.csr_showrow;
	public static byte transparent[] = CursorImageByteArrayList.csr_transparent;
	public static byte zoomin[] = CursorImageByteArrayList.csr_zoomin;
	public static byte zoomout[] = CursorImageByteArrayList.csr_zoomout;
	public static byte zoom[] = BLANK_32.clone();
}
