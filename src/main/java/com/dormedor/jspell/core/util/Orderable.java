/*
 * Ordering contract whose compare results OrderedVector acts on only when they are -1, 0 or 1.
 */
package com.dormedor.jspell.core.util;

public interface Orderable
{
    public abstract int compare(Orderable order);
}
