/*
 * Abstract bookmark target that can jump to itself, compare order and clone.
 */
package com.dormedor.hyperlink;

public abstract class BookMarkPosition {
	public abstract void gotoPosition();
	public abstract int compareTo(BookMarkPosition anotherBookMarkPosition);
	public abstract BookMarkPosition getDefaultClone();
}
