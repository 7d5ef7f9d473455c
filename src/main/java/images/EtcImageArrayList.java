package images;

import com.dormedor.help.HelpImageByteArrayList;

/**
 * Other images: the frame icon, tree and dialog icons and the border buttons (16x16), the
 * page orientation images (32x32) and the outline and cross border buttons (24x24).
 * <p>
 * The art of these images is missing: each field holds a transparent GIF placeholder of the
 * size the image is shown at, so that TUtil.getImage and Toolkit.createImage always get a valid
 * image. ImageList hands the arrays out as they are.
 */
public class EtcImageArrayList {
	/** Transparent GIF, 16x16. */
	private static final byte BLANK_16[] = {
		71, 73, 70, 56, 57, 97, 16, 0, 16, 0,
		-128, 0, 0, 0, 0, 0, -1, -1, -1, 33,
		-7, 4, 1, 0, 0, 0, 0, 44, 0, 0,
		0, 0, 16, 0, 16, 0, 0, 2, 14, -124,
		-113, -87, -53, -19, 15, -93, -100, -76, -38, -117,
		-77, 62, 5, 0, 59,
	};

	/** Transparent GIF, 24x24. */
	private static final byte BLANK_24[] = {
		71, 73, 70, 56, 57, 97, 24, 0, 24, 0,
		-128, 0, 0, 0, 0, 0, -1, -1, -1, 33,
		-7, 4, 1, 0, 0, 0, 0, 44, 0, 0,
		0, 0, 24, 0, 24, 0, 0, 2, 22, -124,
		-113, -87, -53, -19, 15, -93, -100, -76, -38, -117,
		-77, -34, -68, -5, 15, -122, -30, 72, -106, 83,
		1, 0, 59,
	};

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

	public static byte icon[] = BLANK_16.clone();
	public static byte popupcheck[] = BLANK_16.clone();
	public static byte nullIcon[] = BLANK_16.clone();
	public static byte folder[] = BLANK_16.clone();
	public static byte sheet[] = BLANK_16.clone();
	public static byte jpgicon[] = BLANK_16.clone();
	public static byte gificon[] = BLANK_16.clone();
	public static byte unfolder[] = BLANK_16.clone();
	public static byte cancel[] = BLANK_16.clone();
	public static byte enter[] = BLANK_16.clone();
	public static byte editformula[] = BLANK_16.clone();
	public static byte topborder[] = BLANK_16.clone();
	public static byte horizoncenterborder[] = BLANK_16.clone();
	public static byte bottomborder[] = BLANK_16.clone();
	public static byte leftobliqueborder[] = BLANK_16.clone();
	public static byte leftborder[] = BLANK_16.clone();
	public static byte verticalcenterborder[] = BLANK_16.clone();
	public static byte rightborder[] = BLANK_16.clone();
	public static byte rightobliqueborder[] = BLANK_16.clone();
	public static byte deletecomment[] = BLANK_16.clone();
	public static byte showcomment[] = BLANK_16.clone();
	public static byte hidecomment[] = BLANK_16.clone();

	public static byte boldoutlineborder[] = BLANK_24.clone();
	public static byte crossborder[] = BLANK_24.clone();

	public static byte portrait[] = BLANK_32.clone();
	public static byte landscape[] = BLANK_32.clone();

	/** The help window's own 16x16 arrows and close image. */
	public static byte backward[] = HelpImageByteArrayList.backward;
	public static byte foreward[] = HelpImageByteArrayList.foreward;
	public static byte close[] = HelpImageByteArrayList.close;
}
