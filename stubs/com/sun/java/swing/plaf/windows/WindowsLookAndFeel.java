/*
 * Stand-in for the JDK's Windows look and feel, which java.desktop no longer exports: the base
 * class of com.dormedor.plaf.windows.TWindowsLookAndFeel, here the Metal look and feel.
 */
package com.sun.java.swing.plaf.windows;

import javax.swing.plaf.metal.MetalLookAndFeel;

public class WindowsLookAndFeel extends MetalLookAndFeel
{
}
