/*
 * Reads a bitmap from the Windows clipboard through native methods in TClipboard.dll. An
 * application copies the DLL from a jar resource into the JRE's lib folder before loading it; an
 * applet only tries to load a copy already there. Any failure on the way leaves isAvailable false,
 * and getImage and isBitmap check that flag before calling native code.
 */
package com.dormedor.sicshape;

import java.awt.Image;
import java.awt.image.BufferedImage;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;

public class Clipboard {

	public int[] pixels;
	/**
	 * Compared with the type code that the native getType returns.
	 */
	private static int BITMAP = 2;
	private BufferedImage image;
	private String dllSource = new String("/com/dormedor/sicshape/TClipboard.dll");
	private String libraryPath;
	private boolean isAvailable = true;
	private boolean isApplet;

	public Clipboard(boolean isApplet) {
		this.isApplet = isApplet;
		// check specified platform
		if (!System.getProperty("os.name").startsWith("Windows")) {
			isAvailable = false;
			return;
		}
		// The DLL path sits inside the running JRE's lib folder.
		libraryPath = System.getProperty("java.home").concat("\\lib\\TClipboard.dll"); // file path of TClipboard.dll
		if (!isApplet) {
			if (!installDLL()) {	// when application, if can't make TClipboard.dll, clipboard will unavailable
				isAvailable = false;
				return;
			}
		}
		// when applet, the dll is not installed; try to load an existing one at libraryPath
		try {
			loadLibrary();
		}
		catch(UnsatisfiedLinkError ex){
			isAvailable = false;
		}

	}

	private boolean installDLL() {
		String sourceFile = new String(dllSource);
		File targetFile = new File(libraryPath);
		// An existing file is reused without comparing it with the resource.
		if (targetFile.exists()) return true;
		boolean isComplete = false; 
		InputStream in = null;
		FileOutputStream fos = null;
		try {
			in = getClass().getResourceAsStream(sourceFile);
			fos = new FileOutputStream(targetFile);
			int bytesRead;
			byte[] buffer = new byte[256];
			while ((bytesRead = in.read(buffer)) != -1) fos.write(buffer, 0, bytesRead);
			in.close();
			fos.close();
			isComplete = true;
		}
		catch(Exception e) {
			isComplete = false;
		}
		finally {
			try { if (in != null) in.close(); } catch (Exception e) {}
			try { if (fos != null) fos.close(); } catch (Exception e) {}
			// A failed copy, including a missing resource, deletes the partial file so the next
			// run copies again.
			if (!isComplete) targetFile.delete();
		}
		return isComplete;
	}

	private void loadLibrary() {
		System.load(libraryPath);
	}

	public Image getImage() {
		if (isAvailable) {
			if (getType() == BITMAP) {
				int width  = getWidth();
				int height = getHeight();
				// Pixels are stored row by row: for a 4x3 bitmap, 12 ints, with pixel (x,y) at
				// y*4+x, matching setRGB's scan width.
				pixels = new int[width * height];
				getBitmap(pixels);
				image = new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB);
				image.setRGB(0, 0, width, height, pixels, 0, width);
				return image;
			}
			else return null;
		}
		else return null;
	}

	public boolean getAvailable() {
		return isAvailable;
	}

	public boolean isBitmap() {
		if (isAvailable) {
			if (getType() == BITMAP) return true;
			else return false;
		}
		else return false;
	}

	public String getLibraryPath() {
		return libraryPath;
	}

	/**
	 * These static natives resolve only after System.load succeeds; calling one without the
	 * library throws UnsatisfiedLinkError, hence the isAvailable guards.
	 */
	private static native int getType();
	private static native boolean getBitmap(int[] pixels);
	private static native int getWidth();
	private static native int getHeight();
}
