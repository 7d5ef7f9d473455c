/*
 * Centres a dialog over a frame while keeping it on screen, and finds the Frame that holds a
 * component by checking the component and then each parent, or returns null.
 */
package com.dormedor.jspell.app.jspell.gui;

import java.awt.Component;
import java.awt.Dialog;
import java.awt.Dimension;
import java.awt.Frame;

public class Util
{
    public static void centerDialog(Dialog dlg, Frame frm)
    {
    	Dimension near=frm.getToolkit().getScreenSize();
		int w=dlg.bounds().width, h=dlg.bounds().height;
		// Example: a frame at x=100 with width 400 and a dialog of width 200 give x=200.
		int x=frm.location().x+frm.bounds().width/2-w/2;
		int y=frm.location().y+frm.bounds().height/2-h/2;
		if (x < 0)
			x = 10;
		if (y < 0)
			y = 10;
		if (x+w > near.width)
			x = near.width-w - 10;
		if (y+h > near.height)
			y = near.height-h - 10;
		dlg.reshape(x, y, w, h);
    }
    
    public static final Frame getFrame(Component comp)
    {
		if (comp instanceof Frame)
			return (Frame)comp;
	    for (comp=comp.getParent(); comp != null; comp = comp.getParent())
	        if (comp instanceof Frame)
	            return (Frame) comp;
	    return null;
    }
}
