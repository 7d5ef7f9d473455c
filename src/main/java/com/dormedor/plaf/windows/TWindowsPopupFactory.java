/*
 * Declares an empty class that has only the implicit default constructor.
 */
package com.dormedor.plaf.windows;

public class TWindowsPopupFactory
{
}
