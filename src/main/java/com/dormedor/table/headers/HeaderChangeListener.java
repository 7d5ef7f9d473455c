/*
 * Callback through which header changes are reported as HeaderChangeEvents, such as to TTable's
 * repaint handlers.
 */
package com.dormedor.table.headers;

import java.util.EventListener;

public interface HeaderChangeListener extends EventListener {
    public abstract void headerStateChanged(HeaderChangeEvent e);
}
