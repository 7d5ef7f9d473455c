/*
 * Base for objects that can be selected into a drawing; selectObject does nothing here, and
 * subclasses such as GDI2Brush install their own paint.
 */
package com.dormedor.wmf.Gdi;

import java.awt.Graphics2D;

public class GDI2Object
{
  public GDI2Object() 
  {
  }

  public void selectObject(Graphics2D g2, GDI2State state) 
  {
  }
  
}
