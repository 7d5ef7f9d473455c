/*
 * Base for drawing records: paint replays a record onto a Graphics2D using the shared GDI2State,
 * and the two save methods serialize it, all three doing nothing here. paintShape fills with the
 * current brush and then outlines through drawShape with the current pen. The other helpers write
 * little-endian words and 32-bit values, colors and 24-bit bitmaps to an OutputStream, and
 * metaRecord writes a record header while tracking the largest size.
 */
package com.dormedor.wmf.Gdi;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.Shape;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.OutputStream;

public class GDI2Command 
{
  public GDI2Command()
  {
  }
  
  public void paint(Graphics2D g2, GDI2State state)
  {
  }
  
  /**
   * The brush is selected just before the fill because selecting installs its paint on g2;
   * drawShape then replaces that paint with the pen.
   */
  protected void paintShape(Shape shape, Graphics2D g2, GDI2State state)
  {
    state.getCurrentBrush().selectObject(g2,state);
    g2.fill(shape);
    this.drawShape(shape, g2, state);
  }
  
  protected void drawShape(Shape shape, Graphics2D g2, GDI2State state)
  {
    // check draw background
    if( state.getBKMode() == 2 && state.getCurrentPen().getStyle() != 0 &&
          state.getCurrentPen().getStyle() != 5 && state.getCurrentPen().getStyle() != 6 )
    {
      g2.setStroke(GDI2Pen.createBasicStroke(0, state.getCurrentPen().getThickness(state)));
      g2.setColor(state.getBKColor());
      g2.draw(shape);
    }
    state.getCurrentPen().selectObject(g2,state);
    g2.draw(shape);
  }
  
  // save to WMF file
  protected void saveCommand(DataOutputStream out) throws IOException
  {
  }

  protected void saveCommandForCreateFile(DataOutputStream out) throws IOException
  {
  }
  
  private int maxobjectsize = 0;

  private void maxObjectSize(int size) {

    if (size > maxobjectsize) {
      maxobjectsize = size;
    }
  }
  
  private byte word[] = new byte[2];
  /**
   * Writes the low byte then the next byte, e.g. 0x1234 goes out as 0x34, 0x12; bits above 16 are
   * dropped.
   */
  protected void outputWord(OutputStream out, int i)
      throws IOException
  {
    word[0] = ((byte) (i & 0xff));
    word[1] = ((byte) ((i & 0xff00) >> 8));
    out.write(word);
  }

  protected void outputInteger(OutputStream out, int i)
      throws IOException
  {
    outputWord(out, lowWord(i));
    outputWord(out, highWord(i));
  }

  public void metaRecord(OutputStream out, int id, int wordparams) {

    // Size in words counts the two-word size and one-word id, so 4 parameter words give 7.
    int size = wordparams + 3;
    writeInteger(out, size);
    writeWord(out, id);
    maxObjectSize(size);
  }
  

  
  protected void writeColor(OutputStream out, Color col){
    // Red fills bits 0-7, green 8-15 and blue 16-23, e.g. (255,128,0) gives 0x0080FF.
    writeInteger(out, ((col.getRed() &  0xFF) | (((short)col.getGreen() << 8) & 0xFF00) | (((short)col.getBlue()<<16) & 0xFF0000)));
  }
  
   /**
    * IOException is rethrown unchecked, so a failed write reaches the caller.
    */
   protected void writeWord(OutputStream out, int i) 
  {
    try
    {
      outputWord(out,i);
    }catch(IOException ex){
      throw new RuntimeException(ex);
    }
  }
     
  protected void writeInteger(OutputStream out, int i)
  {
    writeWord(out,lowWord(i));
    writeWord(out,highWord(i));
  }
  
  private int lowWord(int i) 
  {
    return i & 0xFFFF;
  }

 private int highWord(int i)
  {
    // The arithmetic shift keeps the sign, so -1 gives -1, which outputWord masks back to 0xFFFF.
    return (i & ~0xFFFF) >> 16;
  }
  
  protected void writeBitmap(OutputStream out, int[] tmppix, int w, int h)
  {
    // Rows are padded to a multiple of 4 bytes, e.g. width 5 needs 15 bytes and (15+3)/4*4 gives
    // 16.
    int rowlen = (w*3+3)/4*4;
    byte[] pix = new byte[rowlen*h];

    //Convert int[] to byte[]
    for (int j=0; j<h; j++)
    {
      for( int i=0; i< w; i++)
      {
        int index = i*3+(j*rowlen);
        int pixel = tmppix[i+j*w]; 

        // An 0xRRGGBB pixel is stored as blue, green, red; alpha is dropped.
        pix[index+2] = (byte)((pixel>>16) & 0xFF);
        pix[index+1] = (byte)((pixel>>8) & 0xFF);
        pix[index]   = (byte)((pixel) & 0xFF);
      }
    }

    // A 40-byte header with width, height, 1 plane, 24 bits per pixel and six zero fields.
    writeInteger(out, 40);
    writeInteger(out, w);
    writeInteger(out, h);
    writeWord(out, 1);
    writeWord(out, 24);
    writeInteger(out, 0);
    writeInteger(out, 0);
    writeInteger(out, 0);
    writeInteger(out, 0);
    writeInteger(out, 0);
    writeInteger(out, 0);
    // Rows go out bottom row first, two bytes per word with the lower address in the low byte;
    // rowlen being a multiple of 4 keeps index+1 inside the row.
    for (int j=h-1; j>=0; j--)
    {
      int adr = j*rowlen;
      for( int i=0; i<rowlen; i=i+2 )
      {
        int index=i+adr;
        int f = ((int)pix[index+1] << 8) & 0xFF00;
        int s = (pix[index]) & 0xFF;
        writeWord(out, f|s);
      }
    }
  }
  
}
