package garnoria;

/**
 * What a mouse press in the work area grabbed: the selected range, a reference range or a comment,
 * each either plainly (select/add), by its edge (move) or by its corner handle (resize).
 */
public interface PressedAreaConstant {

	public static final byte NONE_AREA = 0;

	public static final byte SELECTED_RANGE = 1;
	public static final byte SELECTED_RANGE_MOVE = 2;
	public static final byte SELECTED_RANGE_RESIZE = 3;

	public static final byte REFERENCE_RANGE = 4;
	public static final byte REFERENCE_RANGE_MOVE = 5;
	public static final byte REFERENCE_RANGE_RESIZE = 6;

	public static final byte COMMENT = 7;
	public static final byte COMMENT_MOVE = 8;
	public static final byte COMMENT_RESIZE = 9;
}
