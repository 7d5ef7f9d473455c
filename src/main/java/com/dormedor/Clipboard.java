package com.dormedor;

import java.awt.Image;
import java.awt.image.BufferedImage;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;

/**
 * <p>Titel: Microsoft Clipboard interfaces</p>
 *
 * <p>Beschreibung: This class is used to interface to the clypboard so that an 
 * Image-object can be read from the clipboard when the clipboard contains an 
 * bitmap.
 * </p>
 */

public class Clipboard 
{

	// Raw pixel data of the last image read from the clipboard
	public int[]           pixels;
	
	// Format supported
	private static int     BITMAP      = 2;		// Clipboard is bitmap

	// Buffered-Image for clipboard image
	private BufferedImage  image;

	// Library in jar file
	private String         dllSource     = new String("/com/dormedor/TClipboard.dll");
	/**
	 * Set only on Windows. On other systems it stays null, and getLibraryPath returns that null.
	 */
	private String         libraryPath;

	// Error-handling is minimalistic ;-)
	private boolean        isAvailable   = true;
    private boolean        isApplet;

	/**
	 * Construktor
	 *
	 */
	public Clipboard(boolean isApplet)
	{
		// In applet mode the DLL is never copied, so it must already be at libraryPath for loading
		// to succeed.
		this.isApplet = isApplet;
		
		// Only for Windows OS
		if (System.getProperty("os.name").startsWith("Windows") == false)
		{
			isAvailable = false;
			// Returning here means getImage answers null and isBitmap false, so the native methods
			// are never called.
			return;
		}

		// Construct libraryPath
		libraryPath = System.getProperty("java.home").concat("\\lib\\TClipboard.dll");
	            
		// set dll file if it's for application, if $isApplet = false
		if( ! isApplet ){
		    // Applications first copy the DLL out of the jar into the Java lib folder. If that
		    // fails, no load is tried.
		    if( ! installDLL() ){       
				isAvailable = false;
				return;		    
		    }
		}

		// Try to load TClipboard.dll
		try
		{
			// A load failure only clears isAvailable. Callers learn of it through getAvailable,
			// not through an exception.
			loadLibrary();
		}
		catch (UnsatisfiedLinkError ex)
		{
			isAvailable = false;
		}
	}


	/**
	 * Installs the dll.
	 */
	private boolean installDLL(){
	    
	    String sourceFile = new String(dllSource);
	    File   targetFile = new File(libraryPath);
	    
	    // An existing file is reused as is and never overwritten, even when the jar holds a
	    // different DLL.
	    if( targetFile.exists() ) return true;
	    
	    boolean isComplete = false;
	    InputStream  in  = null;
	    FileOutputStream fos = null;
	    
	    try
	    {
	        // Open input-source
	        in  = getClass().getResourceAsStream(sourceFile);
	        
	        // Open output-destination
	        fos = new FileOutputStream(targetFile);
	        
	        // Copy File
	    	int  bytesRead;
		    // read may return fewer than 256 bytes, so each pass writes only bytesRead bytes.
		    byte buffer[] = new byte[256];	    
		    while ((bytesRead = in.read(buffer)) != -1) fos.write(buffer, 0, bytesRead);
		    
		    // finalize the copy process
		    in.close();
			fos.close();
			// Reached only after both streams closed without an exception.
			isComplete = true;
		}
		catch (Exception e)
		{
		    // Any exception, such as a target file that cannot be opened for writing, returns
		    // false, and the constructor then marks the clipboard unavailable.
		    isComplete = false;
		    try { if( fos != null ) fos.close(); } catch (Exception ex) {}
		    try { if( in != null ) in.close(); } catch (Exception ex) {}
		    targetFile.delete();
		}
		return isComplete;
	}

	/**
	 * load library
	 */
	private void loadLibrary()
	{
		// System.load needs an absolute file name, which libraryPath is built as from java.home.
		System.load(libraryPath);
	}

	/**
	 * Gets image from clipboard
	 *
	 * @return Buffered image, or null if not a bitmap supported type on an
	 * unsupported java environment or on a non windows OS
	 *
	 */
	public Image getImage()
	{
		// Library not available
		if (isAvailable == false) return null;

		// Grabb clipboard as image if type is bitmap
		if (getType() == BITMAP)
		{
			// Get size of image in pixel
			int width  = getWidth();
			int height = getHeight();
			
			// Get raw image data
			pixels     = new int[width * height];
			// The array is sized before filling: for example, 640 x 480 gives 307200 ints.
			getBitmap(pixels);
			
			// Create buffered image from raw image data
			image = new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB);
			// With offset 0 and scansize width, row y starts at pixels[y * width]. TYPE_INT_RGB
			// ignores the top alpha byte of each int.
			image.setRGB(0, 0, width, height, pixels,0,width);
			
			// return image-object
			return image;
		}
		else
			return null;
	}

	/**
	 * Return status-code for clipboard-supported
	 *
	 * TRUE means that windows and supported java-environment.
	 * FALSE means not supported java-environment os-type. Dll not loaden.
	 *
	 */
	public boolean getAvailable()
	{
		return isAvailable;
	}

	/**
	 * Get status if clipboard contains image or not
	 *
	 * TRUE means that clipboard-contents is photo.
	 * FALSE means not photo. OS-type, java-environment does not
	 *              support clipboard
	 *
	 */
	public boolean isBitmap()
	{
		// Library-not available
		if (isAvailable == false) return false;

		// Image or not
		if (getType() == BITMAP)
			return true;
		else
			return false;
	}


    /**
     * get library path
     * @return pathname of the dll 
     */
    public String getLibraryPath(){
        return libraryPath;
    }

	/**
	 * API interface methods, implemented in TClipboard.dll
	 */
	// Types
	private static native int getType();                      // Clipboard format, see BITMAP

	
	// Content
	private static native boolean   getBitmap(int[] pixels);  // Fills pixels with the bitmap data
	/**
	 * These static natives work only once the DLL is loaded, which is why every caller checks
	 * isAvailable first.
	 */
	private static native int    getWidth();                   // Width in pixel
	private static native int    getHeight();                  // Height in pixel
}
