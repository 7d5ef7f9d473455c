/*
 * A WMF2Object for bitmap streams whose load step marks itself as loading and hands its stream to
 * a new BMP2Loader.
 */
package com.dormedor.wmf.Gdi;

import java.io.InputStream;

public class BMP2Object extends WMF2Object {
	public BMP2Object(InputStream in) {
		super(in);
	}

 	protected void loadWMF(int notifyfrequency, boolean diagnostics) {
 		setLoading(true);
		new BMP2Loader(this, in);
	};
};
