package images;

/**
 * Cursor images (32x32) of the sheet, read through ImageList by ImageStaticValues number;
 * zoom also serves as a menu icon.
 * <p>
 * The art of these images is missing: each field holds a transparent GIF placeholder of the
 * size the image is shown at, so that TUtil.getImage and Toolkit.createImage always get a valid
 * image. ImageList hands the arrays out as they are.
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

	public static byte copyselection[] = BLANK_32.clone();
	public static byte copysheet[] = BLANK_32.clone();
	public static byte copysheets[] = BLANK_32.clone();
	public static byte cropping[] = BLANK_32.clone();
	public static byte defaultCursor[] = BLANK_32.clone();
	public static byte fillselection[] = BLANK_32.clone();
	public static byte insertobject[] = BLANK_32.clone();
	public static byte moveselection[] = BLANK_32.clone();
	public static byte movesheet[] = BLANK_32.clone();
	public static byte movesheets[] = BLANK_32.clone();
	public static byte no[] = BLANK_32.clone();
	public static byte outofbound[] = BLANK_32.clone();
	public static byte pencil[] = BLANK_32.clone();
	public static byte resizecolumn[] = BLANK_32.clone();
	public static byte resizerow[] = BLANK_32.clone();
	public static byte resizeselection[] = BLANK_32.clone();
	public static byte rotate[] = BLANK_32.clone();
	public static byte showcolumn[] = BLANK_32.clone();
	public static byte showrow[] = BLANK_32.clone();
	public static byte transparent[] = BLANK_32.clone();
	public static byte zoomin[] = BLANK_32.clone();
	public static byte zoomout[] = BLANK_32.clone();
	public static byte zoom[] = BLANK_32.clone();
}
