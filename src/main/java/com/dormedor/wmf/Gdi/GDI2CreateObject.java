/*
 * Wraps a pen, brush or font so that replaying it registers the object in the state, and saving
 * hands off to the object's own writer picked by the type code. Types 322 and 764 go to GDI2Brush,
 * 762 to GDI2Pen and 763 to GDI2Font, and the cast throws if the object does not match its code.
 */
package com.dormedor.wmf.Gdi;

import java.awt.Graphics2D;
import java.io.DataOutputStream;
import java.io.IOException;

class GDI2CreateObject extends GDI2Command 
{
  GDI2Object object;
  GDI2Pen gdiPen;
  GDI2Brush gdiBrush;
  int type;
  
   public GDI2CreateObject(GDI2Object obj, int type) 
  {
    this.object = obj;
    this.type=type;
  }

  public void paint(Graphics2D g2, GDI2State state) 
  {
    state.createObject(object);
  }
  
   protected void saveCommand(DataOutputStream out) throws IOException
  {
    if( type == 322 )
    {
      GDI2Brush obj = (GDI2Brush)object;
      obj.saveCommand(out);
    }
    else if( type == 762 )
    {
      GDI2Pen obj = (GDI2Pen)object;
      obj.saveCommand(out);
    }
    else if( type == 764 )
    {
      GDI2Brush obj = (GDI2Brush)object;
      obj.saveCommand(out);
    }
    else if( type == 763 )
    {
      GDI2Font obj = (GDI2Font)object;
      obj.saveCommand(out);
    }
    else
    {
      // Any other type writes only its code as a short.
      out.writeShort(type);
    }
  }
  
   /**
    * Same dispatch as saveCommand, but an unknown type writes nothing.
    */
   protected void saveCommandForCreateFile(DataOutputStream out) throws IOException
  {
    if( type == 322 )
    {
      GDI2Brush obj = (GDI2Brush)object;
      obj.saveCommandForCreateFile(out);
    }
    else if( type == 762 )
    {
      GDI2Pen obj = (GDI2Pen)object;
      obj.saveCommandForCreateFile(out);
    }
    else if( type == 764 )
    {
      GDI2Brush obj = (GDI2Brush)object;
      obj.saveCommandForCreateFile(out);
    }
    else if( type == 763 )
    {
      GDI2Font obj = (GDI2Font)object;
      obj.saveCommandForCreateFile(out);
    }
  }
  
}
