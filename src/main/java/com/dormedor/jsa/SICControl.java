/*
 * Pairs a Control with a Rectangle that starts empty at 0,0; the second constructor leaves control
 * null.
 */
package com.dormedor.jsa;

import java.awt.Rectangle;

public class SICControl {
    Control control;
    Rectangle backupRectangle=new Rectangle();

    public SICControl(Control control, int shapeType)
    {
        this.control  = control;
    }

    public SICControl(int shapeType)
    {
    }
}
