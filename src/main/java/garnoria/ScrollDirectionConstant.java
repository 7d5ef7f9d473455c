package garnoria;

/**
 * Direction bits of a work area scroll, the values moveToWorkArea returns and ScrollInfo keeps.
 * They combine, e.g. SCROLL_LEFT | SCROLL_UP = 5.
 */
public interface ScrollDirectionConstant {

	public static final byte SCROLL_NONE = 0;
	public static final byte SCROLL_LEFT = 1;
	public static final byte SCROLL_RIGHT = 2;
	public static final byte SCROLL_UP = 4;
	public static final byte SCROLL_DOWN = 8;
	public static final byte SCROLL_SCANNING = 16;
}
