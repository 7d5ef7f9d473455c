package com.dormedor.wmf.Gdi;

import java.awt.AWTEventMulticaster;
import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * Stores the data about a loaded WMF File in an easy to use structured form.
 * You can get errors and info about the loading process, ask for the size of the
 * file and access the GDI32-commands that were loaded from the file.
 *
 */
public class WMF2Object {

  public static final String SIZELOADED  = "sizeLoaded";
  public static final String HASLOADED   = "hasLoaded";
  public static final String LOADFINISHED= "loadFinished";

  private List commands;
  BinInputStream in;
  private boolean loading;                         // true if still loading
  private java.awt.Rectangle size;                 // size of WMF file
  private int dpi;                                 // DPI of that size
  private StringBuffer mfcomment = new StringBuffer("");
  private StringBuffer info = new StringBuffer("");       // info about loading the WMF file
  private StringBuffer list = new StringBuffer("");       // list of the GDI32-Commands contained in the WMF file
  private StringBuffer error = new StringBuffer("");      // errors ocurred during loading the WMF file


  private ActionListener actionlistener;
  private int bytesloaded;
  private int loadsize;
  private boolean loaderror;

  public WMF2Object(InputStream in) {
    this(in, false);
  }

  public WMF2Object(InputStream in, boolean diagnostics) {
    this.in = new BinInputStream(in);
    commands = new ArrayList();
    loadWMF(250, diagnostics, false);
  }

  public WMF2Object(DataInputStream dis, boolean isloadingSave, int i) {
    commands = new ArrayList();
    WMFLoader loader = new WMFLoader(this, dis);
  }

  /**
   * Loads the WMF-File. The WMF object calls this method from its constructor
   * when you instantiate a new WMF object.
   */
  protected void loadWMF(int notifyfrequency, boolean diagnostics,
                         boolean isLoadingInSave) {
    // With isLoadingInSave true, nothing is loaded and loading stays at its current value.
    if (!isLoadingInSave) {
      setLoading(true);
      if (diagnostics) {
        // Diagnostics switches all three loader flags on or off together.
        WMF2Loader loader = new WMF2Loader(this, in, notifyfrequency, true, true, true);
      }
      else {
        WMF2Loader loader = new WMF2Loader(this, in, notifyfrequency, false, false, false);
      }
    }
  }


  public boolean streamClose(InputStream is) {
    try {
      if (is != null) {
        is.close();
      }
      // in is closed even when is is null. If is.close throws, in is left open and false is
      // returned.
      in.close();
    }
    catch (IOException e) {
      return false;
    }
    return true;
  }

  public void saveWMF(DataOutputStream dos) {
    try {
      // Writes the count minus one, then every command. An empty list makes getCommand(0) throw
      // IndexOutOfBoundsException, which is not caught here.
      dos.writeInt(commands.size()-1);
      getCommand(0).saveCommand(dos);
      for (int n = 1; n < commands.size(); n++) {
        getCommand(n).saveCommand(dos);
      }
    }
    catch (IOException e) {
      throw new RuntimeException(e);
    }
  }

  public void saveWMFFile(DataOutputStream dos) {
    try {
      writeHeader(dos);
      // The order is fixed. Command 0 is written first, then maxObjectSize and a zero short, then
      // the remaining commands. maxObjectSize must be set through setMaxObjectSize beforehand.
      getCommand(0).saveCommandForCreateFile(dos);
      dos.write(getBytesFromInt(maxObjectSize));
      dos.writeShort(0);
      for (int n = 1; n < commands.size(); n++) {
        getCommand(n).saveCommandForCreateFile(dos);
      }
      byte[] temp = new byte[6];
      temp[0] = 0x03;
      dos.write(temp);
    }
    catch (IOException e) {
      throw new RuntimeException(e);
    }
  }


  public void writeHeader(DataOutputStream dos) throws IOException{
    dos.write(new byte[] {(byte)0xd7,(byte)0xcd,(byte)0xc6,(byte)0x9a});
    dos.writeShort(0);
    // Scaling by the object's own dpi returns the stored size unchanged, apart from integer
    // truncation.
    Rectangle rec = getWMFSize(dpi);
    if (rec == null) rec = new Rectangle(0,0,100,100);;
    dos.write(getBytesFromShort(rec.x));
    dos.write(getBytesFromShort(rec.y));
    // Corners are written as right and bottom, not width and height. For example, x=10 and
    // width=200 are written as 10 and 210.
    dos.write(getBytesFromShort(rec.x+rec.width));
    dos.write(getBytesFromShort(rec.y+rec.height));
    dos.write(getBytesFromShort(dpi));
    dos.write(getBytesFromInt(0));
    dos.write(getBytesFromShort(0xCDD7 ^ 0x9AC6 ^ rec.x ^ rec.y ^ (rec.x+rec.width)
        ^ (rec.y+rec.height) ^ dpi));
    byte[] temp = new byte[6];
    temp[0] = 0x01;
    temp[2] = 0x09;
    temp[5] = 0x03;
    dos.write(temp);
    // Halved, so a loadsize of 1000 is written as 500.
    dos.write(getBytesFromInt(loadsize/2));
  }

  /**
   * Writes the low 16 bits in little-endian order, so 0x1234 becomes {0x34, 0x12}. Higher bits are
   * dropped, so 70000 (0x11170) becomes {0x70, 0x11}.
   */
  public static byte[] getBytesFromShort(int value) {
    byte[] tmp = new byte[2];
    for(int i=0; i<2; i++) tmp[i] = (byte) (value>>(8*i));
    return tmp;
  }

  /**
   * Little-endian, so 300 becomes {0x2C, 0x01, 0x00, 0x00}.
   */
  public static byte[] getBytesFromInt(int value) {
    byte[] tmp = new byte[4];
    for(int i=0; i<4; i++) tmp[i] = (byte) (value>>(8*i));
    return tmp;
  }

  public synchronized void hasLoaded(int bytesloaded, int loadsize) {
    this.bytesloaded = bytesloaded;
    this.loadsize = loadsize;
    fireActionEvent(HASLOADED);
  }

  public synchronized void loadFinished(boolean loaderror) {
    this.loaderror = loaderror;
    // Makes getBytesLoaded equal getLoadSize, so progress reads as complete even after an error.
    this.bytesloaded = loadsize;
    fireActionEvent(LOADFINISHED);
  }

  public int getBytesLoaded() {
    return bytesloaded;
  }

  public int getLoadSize() {
    return loadsize;
  }


  int objectcount = 0;
  int maxObjectSize = 0;

  public void setObjectCount(int objcount) {
    objectcount = objcount;
  }

  public void setMaxObjectSize(int size) {
    maxObjectSize = size;
  }

  public boolean isLoadError() {
    return loaderror;
  }

  public synchronized void addActionListener(ActionListener l) {
    actionlistener = AWTEventMulticaster.add(actionlistener, l);
    // If loading has already ended, LOADFINISHED is fired at once so a late listener still learns
    // of completion. The multicaster delivers it to every registered listener, not only the new
    // one.
    if (!getLoading()) loadFinished(loaderror);
  }
  public synchronized void removeActionListener(ActionListener l) {
    actionlistener = AWTEventMulticaster.remove(actionlistener, l);
  }

  protected void fireActionEvent(String event) {
    if (actionlistener != null) {
      actionlistener.actionPerformed(new ActionEvent(this, ActionEvent.ACTION_PERFORMED, event));
    }
  }

  /**
   * This method is for internal use only.
   * Sets the size and the DPI for the image represented by the WMF file.
   */
  public void setWMFSize(java.awt.Rectangle size, int dpi) {
    this.size = size;
    this.dpi = dpi;
    // Both fields are set before the event fires, so listeners calling getWMFSize see the new size
    // and dpi.
    fireActionEvent(SIZELOADED);
  }

  /**
   * Retrieve the initial (preferred) size of the WMF file.
   * @param clientdpi DPI to convert to
   * @return initial size of the WMF File, converted to clientdpi
   */
  public java.awt.Rectangle getWMFSize(int clientdpi) {
    // Returns null until setWMFSize has been called. Integer math multiplies before dividing, so
    // 100 at dpi 1440 scaled to clientdpi 96 gives 6, not 6.67. dpi must be nonzero once size is
    // set.
    if(size != null) {
      return new java.awt.Rectangle(
        size.x*clientdpi/dpi,
        size.y*clientdpi/dpi,
        size.width*clientdpi/dpi,
        size.height*clientdpi/dpi);
    }
    return null;
  }

  /**
   * This method is for internal use only.
   * Add a text line describing WMF specific properties.
   * This is used for information about the loading process
   */
  public synchronized void addInfo(String info) {
    this.info.append(info).append("\n");
  }

  /**
   * Retrieve some information about the WMF file and the loading process
   * @return info about the loading process of the WMF file
   */
  public synchronized String getInfo() {
    return info.toString();
  }


  /**
   * This method is for internal use only.
   * Add a list of the commands that are contained in the WMF file.
   * You can use this list to find out about the problems during painting.
   * @param list List of the loaded commands
   */
  public synchronized void addList(String list) {
    this.list.append(list).append("\n");
  }

  /**
   * Retrieve a list of the commands that are contained in the WMF file.
   * You can use this list to find out about the problems during painting.
   * @return List of the loaded commands as one String with <code>'\n'</code> as separation character
   */
  public synchronized String getList() {
    return list.toString();
  }

  /**
   * This method is for internal use only.
   * Add a String describing an error during the loading process of the WMF file.
   * Errors are for example unknown commands.
   * @param error Error String
   */
  public synchronized void addError(String error) {
    this.error.append(error).append("\n");
  }

  /**
   * Retrieve all errors ocurred during the loading process.
   * @return Error String
   */
  public synchronized String getError() {
    return error.toString();
  }


  /**
   * This method is for internal use only.
   * Add a new command to the current list of commands. The list is used to paint the image
   * at several resolution settings.
   * @param command Adds a (loaded) command to the command list
   */
  public synchronized void addCommand(GDI2Command command) {
    commands.add(command);
  }

  /**
   * Retrieves a command to manipulate with it. Use this with caution!
   * @param index specifiy the command from the commandlist
   * @return GDI2Command from the command list
   */
  public synchronized GDI2Command getCommand(int index) {
    return (GDI2Command)commands.get(index);
  }

  /**
   * This method is internally used to tell the class whether loading is finished.
   * @param loading true if the WMF object is still loading or false if not (finished or errorneous)
   */
  public synchronized void setLoading(boolean loading) {
    this.loading = loading;
  }

  /**
   * This method tells you whether WMF loading is still in process.
   * @return true if the WMF object is still loading or false if not (finished or errorneous)
   */
  public synchronized boolean getLoading() {
    return loading;
  }


  /**
   * Paints the picture to the surface speciefied in <code>g2</code>.
   * While the WMF object is still loading, this waits for further commands
   * and paints them as they arrive.
   * @param g2 Graphics2D where the image should be painted
   * @param state drawing state used by the commands
   * @param listener notified about progress, interruption and completion
   * @param notify minimum milliseconds between progress notifications
   */
  public void drawWMF(Graphics2D g2, GDI2State state,
                      WMF2DrawListener listener, int notify) {
    boolean drawing = true;
    int index = 0;

    long notifyold = System.currentTimeMillis();
    while (drawing) {
      for (; index < commands.size(); index++) {
        if (listener.isDrawingInterrupted()) return;
        try {
          // A command that throws is skipped, and drawing goes on with the next one.
          getCommand(index).paint(g2, state);
        }
        catch (Exception e) {}
        // Progress is reported at most once per notify milliseconds. It is checked only after a
        // command is painted.
        if (System.currentTimeMillis()-notifyold >= notify) {
          listener.hasDrawn();
          notifyold = System.currentTimeMillis();
        }
      }
      synchronized (this) {
        if (getLoading()) {
          try {
            // While loading continues, this waits up to one second and then repeats the outer
            // loop. Index is kept, so only commands added since the last pass are painted.
            wait(1000);
          }
          catch (InterruptedException e) {
            Thread.currentThread().interrupt();
            return;
          }
        }
        else {
          drawing = false;
        }
      }
    }
    listener.drawingFinished();
  }

}
