/*
 * Progress callbacks for bitmap decoding: after the header, per row and at completion.
 */
package com.dormedor.wmf.Gdi;

public interface GDI2BitmapLoadListener {
	void hasLoadedHeader();

 	void hasLoadedLine(int line);

	void loadingFinished();
};
