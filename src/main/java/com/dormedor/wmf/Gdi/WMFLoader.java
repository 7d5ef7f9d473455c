/*
 * Converts a binary stream of drawing records into GDI2 command objects, list lines and error
 * messages appended to a WMF2Object. The stream starts with a 32-bit record count and a 32-bit
 * object count, read big-endian by DataInputStream. Each record then begins with a 16-bit code
 * that selects a switch branch, and that branch reads its fields in a fixed order. Records that
 * carry a bitmap take their byte size from the most recent code -1 record and then reset it to
 * zero. Every object-creating record adds a GDI2CreateObject, with a placeholder GDI2Object for
 * kinds that are not supported. Any IOException ends the parse, and commands added before it stay
 * in the file.
 */
package com.dormedor.wmf.Gdi;

import java.awt.Color;
import java.awt.Polygon;
import java.awt.Rectangle;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.IOException;

/**
 * All parsing runs from the constructor, so a loader is built once per stream and reads it from
 * the stream's current position.
 */
public class WMFLoader {
  /**
   * Sink shared by every record branch: commands, list text and error text all go here, in stream
   * order.
   */
  WMF2Object file;
  /**
   * The boolean that readBody returns is not stored, so a caller of this constructor cannot tell
   * whether the whole stream was read.
   */
  public WMFLoader(WMF2Object file,DataInputStream in) {
    this.file=file;
    readBody(in);
  }
  /**
   * Guards byte counts and polygon counts before they become array sizes. readShort is signed, so
   * a stored 65535 comes back as -1, and this throws an IOException that ends the parse through
   * readBody's catch.
   */
  private static int checkCount(int n) throws IOException {
    if(n<0) throw new IOException("Invalid record size: "+n);
    return n;
  }
  /**
   * Returns true once all announced records have been read, and false on any IOException,
   * including EOFException from a truncated stream or a rejected count from checkCount.
   */
  protected boolean readBody(DataInputStream in) {
    boolean ioerror=false;// Is IOError Reached
    boolean wmfnull;  // Is WMF Buffer at WMF NULL
    // Both flags are fixed to true here, so every branch writes its list line and its error text.
    boolean list=true;
    boolean errors=true;
    int code;               // Current Code Index
    wmfnull=false;
    long starttime=System.currentTimeMillis();
    String mfcomment="";
    try {
      // Counts records, not bytes; a count of zero or less skips the loop, and readBody returns
      // true with only the object-count command added.
      int size=in.readInt();  // Number of records
      int objectcount=in.readInt();  // Number of Objects
      // The object count is sent on as the first command, before any record is read.
      file.addCommand(new GDI2SetGDI2ObjectCount(objectcount));
      // Size of the bitmap data for the next bitmap record, announced by code -1
      int bitmapSize=0;
      // Each branch must read exactly the fields of its record. Reading one field too many or too
      // few shifts the stream, so the next code would be taken from the middle of a record.
      for(int loopvalue=0; loopvalue<size; loopvalue=loopvalue+1) {
        // Read as a signed short so that the bitmap-size record can match case -1.
        code=in.readShort();
        switch(code) {
          case 513: {
            if(list) file.addList("SetBKColor");
            // Each colour part is a 16-bit value. java.awt.Color rejects parts outside 0 to 255
            // with an IllegalArgumentException, which is not an IOException and so is not caught
            // by readBody.
            int red=in.readShort();
            int green=in.readShort();
            int blue=in.readShort();
            file.addCommand(new GDI2SetBKColor(new Color(red,green,blue)));
          } break;
          case 258: {
            if(list) file.addList("SetBKMode");
            int bkmode=in.readShort();
            file.addCommand(new GDI2SetBKMode(bkmode));
          } break;
          case 259: {
            if(list) file.addList("SetMapMode");
            int mode=in.readShort();
            file.addCommand(new GDI2SetMapMode(mode));
          } break;
          case 260: {
            // The value is read before logging so that the list line can include it.
            int rop2=in.readShort();
            if(list) file.addList("SetROP2: "+rop2);
            file.addCommand(new GDI2SetROP2(rop2));
          } break;
          case 262: {
             int mode=in.readShort();
             if(list) file.addList("SetPolyFillMode: "+mode);
             file.addCommand(new GDI2SetPolyFillMode(mode));
          } break;
          case 263: {
              // No parameter fields are read for this code; only a list line and an error line are
              // written.
              if(errors) file.addError("SETSTRETCHBLTMODE not supported");
              if(list) file.addList("SETSTRETCHBLTMODE not supported");
          } break;
          case 264: {
              if(errors) file.addError("SETTEXTCHAREXTRA not supported");
              if(list) file.addList("SETTEXTCHAREXTRA not supported");
          } break;
          case 521: {
            if(list) file.addList("SetTextColor");
            int red=in.readShort();
            int green=in.readShort();
            int blue=in.readShort();
            file.addCommand(new GDI2SetTextColor(new Color(red,green,blue)));
          } break;
          case 522: {
              if(errors) file.addError("SETTEXTJUSTIFICATION not supported");
              if(list) file.addList("SETTEXTJUSTIFICATION not supported");
          } break;
          case 523: {
            // The stream stores y before x, while the command constructor takes x first. The other
            // single-point records below use the same order.
            int y=in.readShort();
            int x=in.readShort();
            file.addCommand(new GDI2SetWindowOrg(x,y));
            if(list) file.addList("SetWindowOrg "+x+" "+y);
          } break;
          case 524: {
            int y=in.readShort();
            int x=in.readShort();
            file.addCommand(new GDI2SetWindowExt(x,y));
            if(list) file.addList("SetWindowExt "+x+" "+y);
          } break;
          case 525: {
             if(list) file.addList("SetViewportOrg");
            int y=in.readShort();
            int x=in.readShort();
            file.addCommand(new GDI2SetViewportOrg(x,y));
          } break;
          case 526: {
            if(list) file.addList("SetViewportExt");
            int y=in.readShort();
            int x=in.readShort();
            file.addCommand(new GDI2SetViewportExt(x,y));
          } break;
          case 527: {
            if(list) file.addList("OffsetWindowOrg");
            int y=in.readShort();
            int x=in.readShort();
            file.addCommand(new GDI2OffsetWindowOrg(x,y));
          } break;
          case 1024: {
            if(list) file.addList("ScaleWindowExt");
            // The stream order is y denominator, x denominator, y numerator, x numerator; the
            // constructor takes xnom, ynom, xdenom, ydenom.
            int ydenom=in.readShort();
            int xdenom=in.readShort();
            int ynom=in.readShort();
            int xnom=in.readShort();
            file.addCommand(new GDI2ScaleWindowExt(xnom,ynom,xdenom,ydenom));
          } break;
          case 529: {
            if(list) file.addList("OffsetViewportOrg");
            int y=in.readShort();
            int x=in.readShort();
            file.addCommand(new GDI2OffsetViewportOrg(x,y));
          } break;
          case 1042: {
            if(list) file.addList("ScaleViewportExt");
            int ydenom=in.readShort();
            int xdenom=in.readShort();
            int ynom=in.readShort();
            int xnom=in.readShort();
            file.addCommand(new GDI2ScaleViewportExt(xnom,ynom,xdenom,ydenom));
          } break;
          case 531: {
            if(list) file.addList("LineTo");
            int y=in.readShort();
            int x=in.readShort();
            file.addCommand(new GDI2LineTo(x,y));
          } break;
          case 532: {
            if(list) file.addList("MoveTo");
            int y=in.readShort();
            int x=in.readShort();
            file.addCommand(new GDI2MoveTo(x,y));
          } break;
          case 544: {
            if(list) file.addList("OffsetClipRgn");
            int y=in.readShort();
            int x=in.readShort();
            file.addCommand(new GDI2OffsetClipRgn(x,y));
          } break;
          case 53: {
              if(errors)file.addError("RELEALIZEPALETTE not supported");
              if(list)file.addList("RELEALIZEPALETTE not supported");
          } break;
          case 55: {
              if(errors)file.addError("SETPALETTEENTRIES not supported");
              if(list)file.addList("SETPALETTEENTRIES not supported");
          } break;
          case 1049: {
              if(errors)file.addError("FLOODFILL not supported");
              if(list)file.addList("FLOODFILL not supported");
          } break;
          case 247: {
            if(errors) file.addError("CREATEPALETTE not supported");
            if(list) file.addList("CREATEPALETTE not supported");
            // A placeholder object is still created, so this palette record adds an entry to the
            // run of created objects just as a supported kind would.
            file.addCommand(new GDI2CreateObject(new GDI2Object(),code));
          } break;
          case 561: {
              if(errors)file.addError("SETMAPPERFLAGS not supported");
              if(list)file.addList("SETMAPPERFLAGS not supported");
          } break;
          case 564: {
              if(errors)file.addError("SELECTPALETTE not supported");
              if(list)file.addList("SELECTPALETTE not supported");
          } break;
          case 505: {
            if(errors) file.addError("CREATEPATTERNBRUSH not supported");
            if(list) file.addList("CREATEPATTERNBRUSH not supported");
            file.addCommand(new GDI2CreateObject(new GDI2Object(),code));
          } break;
          case 313: {
            if(errors)file.addError("RESIZEPALETTE not supported");
            if(list)file.addList("RESIZEPALETTE not supported");
          } break;
          case 496: {
            // The index is passed on exactly as read, with no range check here.
            int index=in.readShort();
            if(list) file.addList("DeleteObject "+index);
            file.addCommand(new GDI2DeleteObject(index));
            } break;
          case 301: {
            int index=in.readShort();
            if(list) file.addList("SelectObject "+index);
            file.addCommand(new GDI2SelectObject(index));
          } break;
          case 295: {
            if(list) file.addList("RestoreDC");
            int index=in.readShort();
            file.addCommand(new GDI2RestoreDC(index));
          } break;
          case 302: {
            if(list) file.addList("SetTextAlign");
            int align=in.readShort();
            file.addCommand(new GDI2SetTextAlign(align));
          } break;
          case 30: {
            if(list) file.addList("SaveDC");
            file.addCommand(new GDI2SaveDC());
          } break;
          case 300: {
            int region=in.readShort();
            if(list) file.addList("SelectClipRgn: "+region);
            // Only region 0 yields a command. Any other value logs an error and adds nothing.
            if(region!=0){
              if(errors) file.addError("SELECTCLIPRGN not supported: "+region);
            } else {
              file.addCommand(new GDI2SelectClipRgn(region));
            }
          } break;
          case 0: {
             // This only sets a flag: the loop goes on until the announced record count is
             // reached, and this record counts as one of them.
             wmfnull=true;
          } break;
          case 1313: {
            if(list) file.addList("TextOut");
            // n is the text length in bytes. For example, n=5 reads 5 text bytes plus 1 padding
            // byte, so the coordinates start on an even boundary; n=4 reads no padding.
            int n=checkCount(in.readShort());
            byte[] textArray=new byte[n];
            in.readFully(textArray);
            // The bytes are decoded with the platform default charset.
            String text=new String(textArray);
            if(n%2!=0){
              in.readByte();
            }//Fill BYTE
            // The position follows the padded text, y first.
            int y=in.readShort();
            int x=in.readShort();
            file.addCommand(new GDI2TextOut(x,y,text));
          } break;
          case 3907: {
            if(list) file.addList("StretchDIBits");
            // Fields are a 32-bit raster operation, an options word, the source rectangle, then
            // the destination rectangle, each stored as height, width, y, x.
            int rop=in.readInt();
            int options=in.readShort();
            int sheight=in.readShort();
            int swidth=in.readShort();
            int sy=in.readShort();
            int sx=in.readShort();
            int dheight=in.readShort();
            int dwidth=in.readShort();
            int dy=in.readShort();
            int dx=in.readShort();
            // The bitmap reader wraps the same stream and is sized by the last code -1 record. The
            // size is reset to zero at once, so a later bitmap record with no size record of its
            // own gets zero.
            BinInputStream bin=new BinInputStream(in);
            bin.initBitmapArray(bitmapSize);
            bitmapSize=0;
            GDI2Bitmap bitmap=new GDI2Bitmap(bin,null);
            // A command is added only when the bitmap loaded and options is 0; otherwise only an
            // error line is written.
            if(bitmap.isLoaded() && options==0){
              file.addCommand(new GDI2StretchBlt(3907,
                                                  sx,sy,
                                                  swidth,sheight,
                                                  dx,dy,dwidth,dheight,rop,bitmap));
            } else {
              if(errors) file.addError("Bitmap format not supported");
            }
          } break;
          case 2851: {
            // No fields are read for this code.
            if(errors)file.addError("STRETCHBLT not supported");
            if(list)file.addList("STRETCHBLT not supported");
          } break;
          case 2881: {
            if(list) file.addList("StretchBlt3");
            // Same field layout as StretchDIBits but without the options word; success depends
            // only on the bitmap loading.
            int rop=in.readInt();
            int sheight=in.readShort();
            int swidth=in.readShort();
            int sy=in.readShort();
            int sx=in.readShort();
            int dheight=in.readShort();
            int dwidth=in.readShort();
            int dy=in.readShort();
            int dx=in.readShort();
            BinInputStream bin=new BinInputStream(in);
            bin.initBitmapArray(bitmapSize);
            bitmapSize=0;
            GDI2Bitmap bitmap=new GDI2Bitmap(bin,null);
            if(bitmap.isLoaded()){
              file.addCommand(new GDI2StretchBlt(2881,
                                                  sx,sy,
                                                  swidth,sheight,
                                                  dx,dy,dwidth,dheight,rop,bitmap));
            } else {
              if(errors) file.addError("Bitmap format not supported");
            }
          } break;
          case 2338: {
            if(errors)file.addError("BITBLT not supported");
            if(list)file.addList("BITBLT not supported");
          } break;
          case 804: {
            if(list) file.addList("Polygon");
            // A negative point count makes the loop skip, which yields an empty Polygon. Points
            // are stored x then y, unlike the single-point records.
            int npoints=in.readShort();
            Polygon poly=new Polygon();
            for(int i=0;i<npoints;i++){
              int x=in.readShort();
              int y=in.readShort();
              poly.addPoint(x,y);
            }
            file.addCommand(new GDI2Polygon(poly));
          } break;
          case 2610: {
            if(list) file.addList("ExtTextOut");
            int y=in.readShort();
            int x=in.readShort();
            // The byte count goes through checkCount before it sizes the buffer.
            int n=checkCount(in.readShort());
            int options=in.readShort();
            Rectangle rect=null;
            int x1=0;
            int y1=0;
            int x2=0;
            int y2=0;
            // A nonzero options value means a rectangle follows, stored x1, y1, x2, y2 in forward
            // order. When options is 0 the four corners stay at zero in the command.
            if(options!=0){
              x1=in.readShort();
              y1=in.readShort();
              x2=in.readShort();
              y2=in.readShort();
            }
            byte[] buffer=new byte[n];
            in.readFully(buffer);
            String text=new String(buffer);
            // Padding works as in TextOut: an odd byte count is followed by one filler byte.
            if(n%2!=0){
              in.readByte();
            }
            file.addCommand(new GDI2ExtTextOut(x,y,text, options,x1,y1,x2,y2));
          } break;
          case 805: {
            if(list) file.addList("Polyline");
            int npoints=in.readShort();
            Polygon poly=new Polygon();
            for(int i=0;i<npoints;i++){
              int x=in.readShort();
              int y=in.readShort();
              poly.addPoint(x,y);
            }
            file.addCommand(new GDI2Polyline(poly));
          } break;
          case 763: {
             if(list) file.addList("CreateFontIndirekt");
             // widthValue, orientation and charset are read to keep the stream in step, but they
             // are not passed to GDI2Font; charset takes four bytes through readInt.
             int heightValue=in.readShort();
             int widthValue=in.readShort();
             int escapement=in.readShort();
             int orientation=in.readShort();
             int weight=in.readShort();
             boolean italic=in.readByte()!=0;
             boolean underline=in.readByte()!=0;
             boolean strikeout=in.readByte()!=0;
             int charset=in.readInt();
             // Read as a signed byte and cast back to byte for the font, so the bit pattern is
             // unchanged.
             int pitchandfamily=in.readByte();
             int c=1;
             String name="";
             ByteArrayOutputStream bos=new ByteArrayOutputStream();
             // Face name is terminated by a zero byte
             while (c!=0){
               // If the stream ends before a zero byte, readByte throws EOFException and the parse
               // stops. The collected bytes are decoded with the platform default charset.
               c=in.readByte();
               if(c!=0){
                 bos.write(c);
               }
             }
             name=bos.toString();
             file.addCommand(new GDI2CreateObject(new GDI2Font(heightValue,
                                                               escapement,
                                                               weight,
                                                               italic,
                                                               underline,
                                                               strikeout,
                                                               (byte)pitchandfamily,
                                                               name),code));
            }; break;
            case 764: {
               if(list) file.addList("CreateBrush");
               // All five fields are read whatever the style is, so the stream stays aligned even
               // when the style is not recognised.
               int style=in.readShort();
               int red=in.readShort();
               int green=in.readShort();
               int blue=in.readShort();
               int hatch=in.readShort();
               GDI2Object brush;
               // Style 0 gives a colour brush, 1 the no-argument brush, and 2 a hatch brush with
               // colour. Any other style gets a placeholder GDI2Object, so a creation command is
               // still added.
               switch(style){
                 case 0: brush= new GDI2Brush(new Color(red,green,blue));
                 break;
                 case 1: brush= new GDI2Brush();
                 break;
                 case 2: brush= new GDI2Brush(hatch,new Color(red,green,blue));
                 break;
                 default: brush= new GDI2Object();
                 break;
               }
               file.addCommand(new GDI2CreateObject(brush,code));
             } break;
            case 762: {
              if(list) file.addList("CreatePen");
              // The stream order is style, width, then red, green and blue, each as a 16-bit
              // value.
              int style=in.readShort();
              int width=in.readShort();
              int red=in.readShort();
              int green=in.readShort();
              int blue=in.readShort();
              file.addCommand(new GDI2CreateObject(new GDI2Pen(style,width,new Color(red,green,blue)),code));
            } break;
            case 1336: {
              if(list) file.addList("PolyPolygon");
              int i;
              int npoints;
              int x;
              int y;
              // All per-polygon point counts come first, then all the points. For example, 2
              // polygons with counts 3 and 4 take 1 + 2 + 3*2 + 4*2 = 17 shorts.
              int object=checkCount(in.readShort());
              int[] polys=new int[object];
              for(i=0;i<object;i++){
                polys[i]=in.readShort();
              }
              Polygon[] p=new Polygon[object];
              for(i=0;i<object;i++){
                // This count is not checked; a negative value skips the inner loop and leaves an
                // empty polygon.
                npoints=polys[i];
                Polygon poly=new Polygon();
                for(int j=0;j<npoints;j++){
                   x=in.readShort();
                   y=in.readShort();
                   poly.addPoint(x,y);
                }
                p[i]=poly;
              }
              file.addCommand(new GDI2PolyPolygon(p));
            }break;
            case 1051: {
              if(list) file.addList("Rectangle");
            // The corners are stored with the second corner first, each as y then x.
            // ExcludeClipRect, IntersectClipRect and Ellipse use the same layout.
            int y2=in.readShort();
            int x2=in.readShort();
            int y1=in.readShort();
            int x1=in.readShort();
            file.addCommand(new GDI2Rectangle(x1,y1,x2,y2));
          } break;
          case 1045: {
            if(list) file.addList("ExcludeClipRect");
            int y2=in.readShort();
            int x2=in.readShort();
            int y1=in.readShort();
            int x1=in.readShort();
            file.addCommand(new GDI2ExcludeClipRect(x1,y1,x2,y2));
          } break;
          case 1046: {
            if(list) file.addList("IntersectClipRect");
            int y2=in.readShort();
            int x2=in.readShort();
            int y1=in.readShort();
            int x1=in.readShort();
            file.addCommand(new GDI2IntersectClipRect(x1,y1,x2,y2));
          } break;
          case 1564: {
            if(list) file.addList("RoundRect");
            // The arc height and arc width come before the two corners.
            int archeight=in.readShort();
            int arcwidth=in.readShort();
            int y2=in.readShort();
            int x2=in.readShort();
            int y1=in.readShort();
            int x1=in.readShort();
            file.addCommand(new GDI2RoundRect(x1,y1,x2,y2,arcwidth,archeight));
          } break;
          case 1565: {
            if(list) file.addList("PatBlt");
            // A 32-bit raster operation comes first, then height, width, y and x as 16-bit values.
            int rop=in.readInt();
            int height=in.readShort();
            int width=in.readShort();
            int y=in.readShort();
            int x=in.readShort();
            file.addCommand(new GDI2PatBlt(x,y,width,height,rop));
          } break;
          // This code is accepted without reading fields and without any list, error or command,
          // which keeps it out of the unknown-code branch.
          case 1574: {
          } break;
          case 1048: {
            if(list) file.addList("Ellipse");
            int y2=in.readShort();
            int x2=in.readShort();
            int y1=in.readShort();
            int x1=in.readShort();
            file.addCommand(new GDI2Ellipse(x1,y1,x2,y2));
          } break;
          case 2071: {
            if(list) file.addList("Arc");
			   // The eight coordinates are stored last point first, each as y then x; Pie and
			   // Chord use the same layout.
			   int y4=in.readShort();
			   int x4=in.readShort();
			   int y3=in.readShort();
			   int x3=in.readShort();
			   int y2=in.readShort();
			   int x2=in.readShort();
			   int y1=in.readShort();
			   int x1=in.readShort();
			   file.addCommand(new GDI2Arc(x1,y1,x2,y2,x3,y3,x4,y4));
          } break;
          case 2074: {
            if(list) file.addList("Pie");
			   int y4=in.readShort();
			   int x4=in.readShort();
			   int y3=in.readShort();
			   int x3=in.readShort();
			   int y2=in.readShort();
			   int x2=in.readShort();
			   int y1=in.readShort();
			   int x1=in.readShort();
			   file.addCommand(new GDI2Pie(x1,y1,x2,y2,x3,y3,x4,y4));
          } break;
          case 2368: {
             if(list) file.addList("BitBlt3");
             // No source width or height is read. The destination size is passed to a shorter
             // GDI2StretchBlt constructor together with the source origin.
             int rop=in.readInt();
             int sy=in.readShort();
             int sx=in.readShort();
             int dheight=in.readShort();
             int dwidth=in.readShort();
             int dy=in.readShort();
             int dx=in.readShort();
             BinInputStream bin=new BinInputStream(in);
             bin.initBitmapArray(bitmapSize);
             bitmapSize=0;
             GDI2Bitmap bitmap=new GDI2Bitmap(bin,null);
             if(bitmap.isLoaded()){
               file.addCommand(new GDI2StretchBlt(2368, sx,sy,
                        dx,dy,dwidth,dheight,
                        rop, bitmap));
             } else {
                if(errors)file.addError("Bitmap format not supported");
             }
          } break;
           case 2096: {
              // A command is still emitted even though the list text marks the support as
              // incomplete.
              if(list) file.addList("Chord (not correctly supported)");
              int y4=in.readShort();
			   int x4=in.readShort();
			   int y3=in.readShort();
			   int x3=in.readShort();
			   int y2=in.readShort();
			   int x2=in.readShort();
			   int y1=in.readShort();
			   int x1=in.readShort();
			   file.addCommand(new GDI2Chord(x1,y1,x2,y2,x3,y3,x4,y4));
          } break;
          case 1791: {
              if(errors) file.addError("CREATEREGION not supported");
              if(list) file.addList("CREATEREGION not supported");
              // A placeholder object is created so that a region record still adds an entry to the
              // created objects.
              file.addCommand(new GDI2CreateObject(new GDI2Object(),code));
          } break;
          case 1078: {
                 if(errors)file.addError("ANIMATEPALETTE not supported");
                 if(list)file.addList("ANIMATEPALETTE not supported");
          } break;
          case 1055: {
            if(list) file.addList("SetPixel");
            // This record stores the colour as blue, green, red, which is the reverse of the
            // colour order in SetBKColor and SetTextColor.
            int blue=in.readShort();
            int green=in.readShort();
            int red=in.readShort();
            int y=in.readShort();
            int x=in.readShort();
            file.addCommand(new GDI2SetPixel(x,y,new Color(red,green,blue)));
          } break;
          case 1583: {
             if(errors)file.addError("DRAWTEXT not supported");
             if(list)file.addList("DRAWTEXT not supported");
          } break;
            case 322: {
                if(list) file.addList("CreatePatternBrush3");
                // Both fields are read and the pending bitmap size is consumed whatever the usage
                // value is; a bitmap is built only when usage is 0.
                int type=in.readShort();
                int usage=in.readShort();
                BinInputStream bin=new BinInputStream(in);
                bin.initBitmapArray(bitmapSize);
                bitmapSize=0;
                if(usage==0){
                   GDI2Bitmap bitmap=new GDI2Bitmap(bin,null);
                   if(bitmap.isLoaded()){
                     file.addCommand(new GDI2CreateObject(new GDI2Brush(bitmap,type),code));
                     // This break leaves the switch, so the placeholder command below is skipped
                     // when a real brush was added.
                     break;
                   }
                }
                // Unsupported usage or bitmap: keep a placeholder object so indices stay aligned
                file.addCommand(new GDI2CreateObject(new GDI2Object(),code));
           }
           break;
          case 3379: {
              if(errors)file.addError("SETBITSTODEVICE not supported");
              if(list)file.addList("SETBITSTODEVICE not supported");
          } break;
          case -1: {
            // The size is kept for the next bitmap record (3907, 2881, 2368 or 322). If two of
            // these records come in a row, the later size wins, and this record also counts toward
            // the loop total.
            bitmapSize=checkCount(in.readInt());
            break;
          }
          default: {
            // Only the code is consumed, so the next loop pass reads the following 16 bits as a
            // new code.
            if(errors) file.addError("Unknown Code:"+code);
            if(list) file.addList("Unknown Code:"+code);
          }
        }
      }
      // Reached only after all announced records have been handled.
      return true;
    } catch (IOException e){
      // Commands, list lines and errors added before the failure remain in the file.
      return false;
    }
  }
}
