/*
 * Reads a short bitmap file header, decodes the body with GDI2Bitmap and records commands that
 * draw the decoded image across a window the size of the bitmap. Progress is pushed to the object
 * as bytes consumed, the negated stream counter, against the size read from the header; the
 * decoder's listener callbacks report it the same way.
 */
package com.dormedor.wmf.Gdi;

import java.awt.Rectangle;
import java.awt.Toolkit;
import java.io.IOException;

public class BMP2Loader extends WMF2Loader implements Runnable, GDI2BitmapLoadListener {
	int loadsize = 0;

	public BMP2Loader(BMP2Object file, BinInputStream in) {
		super(file, in);
		errors = false;
		info = false;
	}
	
	public void hasLoadedHeader() {
		file.hasLoaded(-in.length, loadsize);
	};

	public void hasLoadedLine(int line) {
		file.hasLoaded(-in.length, loadsize);
	};

	public void loadingFinished() {
		file.hasLoaded(-in.length, loadsize);		
	};


	@Override
	protected boolean readHeader() {
		try {
			// The stream's counter drops by one per byte read, so zeroing it here makes -in.length
			// the number of bytes consumed from the header start.
			in.length = 0;
			in.readWord();
			if (info) file.addInfo("BMP-Header");
			loadsize = in.readInt_WMF();
			in.readInt_WMF();
			in.readInt_WMF();
			file.hasLoaded(- in.length, loadsize);
		} catch (IOException e) {
			return false;
		};
		return true;
	};
	
	protected boolean readBody() {
		boolean ioerror = false;
		try {
			GDI2Bitmap bitmap = new GDI2Bitmap(in, this);

			file.hasLoaded(- in.length, loadsize);
			
			if (bitmap.isLoaded()) {
				bitmap.setDependOnColor(false);
				file.setWMFSize(new Rectangle(0, 0, bitmap.getWidth(), bitmap.getHeight()), Toolkit.getDefaultToolkit().getScreenResolution());
				if (info) {
					file.addInfo("Width: "+bitmap.getWidth());
					file.addInfo("Height: "+bitmap.getHeight());
				};
				file.addCommand(new GDI2SetWindowOrg(0, 0));
				file.addCommand(new GDI2SetWindowExt(bitmap.getWidth(), bitmap.getHeight()));
				file.addCommand(new GDI2StretchBlt(0, 0, 0, bitmap.getWidth(), bitmap.getHeight(), 0, 0, bitmap.getWidth(), bitmap.getHeight(), 0x00CC0020, bitmap));
			} else {
				if (errors) file.addError("Bitmap format not supported");
			};
		} catch (IOException ioe) {
			ioerror = true;
		};

		// Runs even after an IOException, so threads waiting on the object's monitor are woken
		// whether or not the bitmap decoded.
		file.setLoading(false);

		synchronized (file) {file.notify();}
		
		if (info) file.addInfo("Parse beendet");
		return !ioerror;
	};
};
