/*
 * Loads a BMP image from a file or a byte array by passing a BinInputStream to GDI2Bitmap and
 * keeping the image it returns. The file path first checks that the file exists and reads past the
 * file header; the byte-array path hands the stream over from its first byte. Callers read
 * isLoaded, then getImage, or getErrorMessage for the last recorded failure.
 */
package com.dormedor.sicshape;

import com.dormedor.wmf.Gdi.BinInputStream;
import com.dormedor.wmf.Gdi.GDI2Bitmap;

import java.awt.Image;
import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;

public class BMPLoader {
	Image image;
	GDI2Bitmap gdibmp;
	BinInputStream in;
	String errMessage = new String("");
	boolean loaded = true;
	
	public BMPLoader(File filename) {
		if (checkFile(filename)) { 
			if (!loadBMP()) loaded = false;		// just stream BMP file
		}
		else loaded = false;
		// The file stream is closed whether loading succeeded or not.
		try {
			if (in != null) in.close();
		}
		catch (IOException ex) {
		}
	}
	
	public BMPLoader(byte[] imageArray) {
		try {
			in = new BinInputStream(new ByteArrayInputStream(imageArray));
		}
		catch(Exception ex) {
			errMessage = "Stream creation error";
			loaded = false;
			return;
		}
		// No file header is read here, unlike the file path.
		if(!loadBMP()) loaded = false;
	}
	
	private boolean checkFile(File filename) {
		if (!filename.exists()) {
			errMessage = "BMP file not found";
			return false;
		}
		try {
			in = new BinInputStream(new FileInputStream(filename));
		}
		catch(FileNotFoundException ex) {
			errMessage = "Stream creation error";
			return false;
		}

		if (!readHeader()) return false;
		return true;
	}

	private boolean readHeader() {
		try {
			in.length = 0;
			int type = in.readWord();
			// The file is rejected unless its first word has this fixed type value.
			if (type != 0x4d42) {
				errMessage = "Illegal BMP file";
				return false;
			}
			// The three ints are read only to move the stream to where GDI2Bitmap starts reading.
			in.readInt();	// size of BMP
			in.readInt();	// reserved
			in.readInt();	// offset to bmp bits
		}
		catch (IOException e) {
			errMessage = "I/O exception occur";
			return false;			
		}
		return true;
	}
	
	private boolean loadBMP() {

		try {
			gdibmp = new GDI2Bitmap(in);
			// The image is taken before the loaded check, so success is signalled by isLoaded, not
			// by getImage returning non-null.
			image = gdibmp.getBufferedImage(null, null);
			if (gdibmp.isLoaded()) return true;
			else {
				errMessage = "Some GDI error occur";
				return false;
			}
		}
		catch (Exception ex) {
			errMessage = "BMP image creation error";
			return false;
		}
	}
	
	public boolean isLoaded() {
		return loaded;
	}
	
	public String getErrorMessage() {
		return errMessage;
	}
	
	public Image getImage() {
		return image;
	}
}
