package images;

/**
 * Images of the standard toolbar (16x16), read through ImageList by ImageStaticValues number.
 * <p>
 * The art of these images is missing: each field holds a transparent GIF placeholder of the
 * size the image is shown at, so that TUtil.getImage and Toolkit.createImage always get a valid
 * image. ImageList hands the arrays out as they are.
 */
public class ToolbarStandardImageArrayList {
	/** Transparent GIF, 16x16. */
	private static final byte BLANK_16[] = {
		71, 73, 70, 56, 57, 97, 16, 0, 16, 0,
		-128, 0, 0, 0, 0, 0, -1, -1, -1, 33,
		-7, 4, 1, 0, 0, 0, 0, 44, 0, 0,
		0, 0, 16, 0, 16, 0, 0, 2, 14, -124,
		-113, -87, -53, -19, 15, -93, -100, -76, -38, -117,
		-77, 62, 5, 0, 59,
	};

	public static byte inew[] = BLANK_16.clone();
	public static byte open[] = BLANK_16.clone();
	public static byte save[] = BLANK_16.clone();
	public static byte print[] = BLANK_16.clone();
	public static byte printpreview[] = BLANK_16.clone();
	public static byte cut[] = BLANK_16.clone();
	public static byte copy[] = BLANK_16.clone();
	public static byte paste[] = BLANK_16.clone();
	public static byte undo[] = BLANK_16.clone();
	public static byte redo[] = BLANK_16.clone();
	public static byte autosum[] = BLANK_16.clone();
	public static byte pastefunction[] = BLANK_16.clone();
	public static byte sortascending[] = BLANK_16.clone();
	public static byte sortdescending[] = BLANK_16.clone();
	public static byte drawing[] = BLANK_16.clone();
	public static byte officeassistant[] = BLANK_16.clone();
	public static byte chart[] = BLANK_16.clone();
}
