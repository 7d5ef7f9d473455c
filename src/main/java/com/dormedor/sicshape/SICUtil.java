/*
 * Shared AWT helpers: loading images from the jar, a local file or a URL, building custom cursors
 * from jar images, and formatting a number or multi-line label text. The constructor registers the
 * newest instance as the shared one, and makeImage builds on getImageByFileName and a MediaTracker
 * to wait until an image's width is known.
 */
package com.dormedor.sicshape;

import java.awt.Component;
import java.awt.Cursor;
import java.awt.Image;
import java.awt.MediaTracker;
import java.awt.Point;
import java.awt.Toolkit;
import java.awt.image.ImageProducer;
import java.io.File;
import java.io.IOException;
import java.net.URL;
import java.util.StringTokenizer;

public class SICUtil {
	Toolkit toolkit;
	Cursor csr;

	/**
	 * Set by each constructor call, so sharedInstance returns the most recently built object, or
	 * null before any exists.
	 */
	static SICUtil instance;
	
	public static SICUtil sharedInstance() {
		return instance;
	}
	
	public SICUtil() {
		instance = this;
		toolkit = Toolkit.getDefaultToolkit();
	}

	public Image getImageJar(String fileName) {
		String imageFileName = fileName;
		// The name resolves relative to this class's package unless it begins with a slash.
		URL imageURL = getClass().getResource(imageFileName);
		Image img = null;
		try {
			ImageProducer I_P = (ImageProducer)imageURL.getContent();
			img = toolkit.createImage(I_P);
		}catch(IOException ex) {}

		return img;
	}
	
	public Image getImageByFileName(String fileName) {
		Image image = null;

		try {
			File file = new File( fileName );
			if( file.exists() ) {
				Toolkit kit = Toolkit.getDefaultToolkit();
				image = kit.getImage( fileName );
			return image;
			}
		}
		catch(Exception e) {}

		try {
			URL url = new URL(fileName);
			// Opening and closing the stream tests that the URL can be reached; any failure makes
			// the method return null.
			url.openStream().close();
			Toolkit kit = Toolkit.getDefaultToolkit();
			image = kit.getImage(url);
			return image;
		}
		catch(Exception e) {}

		return null;

	}
	
	public Cursor getCursor(String cursorName) {
		// Loads "<name>.csr" from the jar and places the hotspot at (14,10).
		return csr = toolkit.createCustomCursor(getImageJar(cursorName + ".csr"), new Point(14, 10), cursorName);
	}

	/**
	 * Builds each digit of order+1 by counting up from '0': order 41 gives "42". For order -6 the
	 * text is "-5", the minus sign becomes '0', and the result is "05".
	 */
	public String getDecimalString(int order) {
		new String();
		String s = String.valueOf(order+1);
		StringBuffer chars = new StringBuffer();
		int tempOrders[] = new int[s.length()];
		int i,j;
		for(i=0; i<s.length(); i++) {
			tempOrders[i] = (s.charAt(i) - 0x30);
		}

		for(i=0; i<tempOrders.length; i++) {
			char ch = 0x30;
			for(j=0; j<tempOrders[i]; j++) {
				ch = (char)(ch + 0x01);
			}
			chars.append(ch);
		}

		return new String(chars);
	}

	public static String getMultiLineText(String text, String delim) {
		String multiLineText = null;
		// Blank text returns null; otherwise tokens are joined by paragraph tags, so "a|b" with
		// delimiter "|" becomes a two-line HTML label, and empty tokens are skipped.
		if(text.trim().length() != 0) {
			StringTokenizer st = new StringTokenizer(text, delim);
			String tokenText = st.hasMoreTokens() ? st.nextToken() : "";
			while(st.hasMoreTokens()) {
				tokenText += "<p>" + st.nextToken();
			} 
			multiLineText  = "<html><font face=Dialog size = 2>" + tokenText + "</font></html>";
		}
		return multiLineText;
	}
	
	// Loads the image and waits until its width is known, retrying a limited number of times; returns null if no file name is given or the image can't be loaded
	public Image makeImage(Component c,String fileName) {
		Image image;
		int imageWidth = -1;
		int count = 0;

		while(fileName != null && fileName != "") {
			image = getImageByFileName(fileName);
		
			if(image == null) return null;
			try {
				MediaTracker tracker = new MediaTracker(c);
				tracker.addImage(image, 0);
				tracker.waitForID(0);

			} catch( Exception e ) { 
				e.printStackTrace();
			}
			imageWidth = image.getWidth(c);
			// The count is checked before it is incremented, so at most 11 loads run before the
			// image is returned even with an unknown width.
			if (count >= 10) return image;
			count++;
			// A width of -1 means the width is still unknown, so the loop loads the image again.
			if(imageWidth >= 0)return image;
		}
		return null;
	}
	
}
