/*
 * Decodes a device-independent bitmap from a BinInputStream into ARGB pixels, top row first,
 * reading everything in the constructor. The input is an info header, then an optional palette,
 * then bottom-up rows of 1, 4, 8, 16 or 24 bits, with run-length forms for 4 and 8 bits. Progress
 * goes to an optional listener. One-bit images can be recolored with two caller colors.
 */
package com.dormedor.wmf.Gdi;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.image.BufferedImage;
import java.io.DataOutputStream;
import java.io.IOException;

public class GDI2Bitmap {
	private BinInputStream in;
	private GDI2BitmapLoadListener loadlistener;
	private Dimension size;
	private int palette[];
	private int pixel[];
	private boolean loaded;
	/**
	 * Set true when a 1-bit image is decoded; while true, getPixel maps every pixel to one of two
	 * caller colors.
	 */
	private boolean dependoncolor;
	private byte bitmapArray[];
	
	public GDI2Bitmap(BinInputStream in) throws IOException {
		this(in, null);
	};
	
	public GDI2Bitmap(BinInputStream in, GDI2BitmapLoadListener loadlistener) throws IOException {
		this.in = in;
		this.loadlistener = loadlistener;
		loaded = readBitmap(); 
		// Takes the stream's capture buffer, null unless the caller called initBitmapArray first,
		// then ends capture so later reads are not copied.
		bitmapArray = this.in.bitmapArray;
		this.in.clearBitmapArray();
	};

	public boolean isLoaded() {
		return loaded;
	};
	
	public boolean dependOnColor() {
		return dependoncolor;
	};
	
	public void setDependOnColor(boolean dependoncolor) {
		this.dependoncolor = dependoncolor;
	};
	
	public Dimension getSize() {
		return new Dimension(size);
	};
	
	public int getWidth() {
		return size.width;
	};
	
	public int getHeight() {
		return size.height;
	};
	
	protected int[] getPixel(Color pal0, Color pal1) {
		if (loaded) {
			if (dependOnColor()) {
				int newpix[] = new int[pixel.length];
				for (int i=0;i<pixel.length;i++) {
					// Any pixel other than palette entry 0 takes pal1, so the two-color split
					// survives but the stored colors do not.
					if (pixel[i]!=palette[0]) {
						newpix[i] = pal1.getRGB();
					} else {
						newpix[i] = pal0.getRGB();
					};
				};
				return newpix;
			} else {
				// Returns the internal array itself, so writes by the caller change this bitmap.
				return pixel;
			}
		} else {
			return null;
		}		
	};
	
	public BufferedImage getBufferedImage(Color pal0, Color pal1) {
		if (!loaded) return null;
		BufferedImage buffer = new BufferedImage(size.width, size.height, BufferedImage.TYPE_INT_ARGB);
		buffer.setRGB(0, 0, size.width, size.height, getPixel(pal0, pal1), 0, size.width);
		return buffer;
	};

	protected boolean readBitmap() throws IOException {
		pixel = null;
		int headersize = in.readInt_WMF();
		if (headersize>1000) return false;
		int width = in.readInt_WMF();
		int height = in.readInt_WMF();
		in.readWord();
		int bitcount = in.readWord();
		int compression = in.readShortInt();
		in.readWord();
		in.readInt_WMF();
		in.readInt_WMF();
		in.readInt_WMF();
		int clrused = in.readInt_WMF();
		// The fields above take 36 bytes including the size itself, so a 40-byte header skips 4
		// more bytes and a header of 36 or less skips none.
		for (int i=0;i<headersize-36;i++) {
			in.readByte_WMF();
		};
		if (loadlistener!=null) loadlistener.hasLoadedHeader();
		// Negative sizes and pixel counts past int range fail before any array is sized; 70000 by
		// 70000 is refused.
		if (width < 0 || height < 0 || (long) width * height > Integer.MAX_VALUE) return false;
		size = new Dimension(width, height);
		switch (bitcount) {
			case 1 :
				dependoncolor = true;
				// A color count of 0 means the full palette for the depth: 2, 16 or 256 entries.
				if (clrused==0) clrused = 2;
				if (!readPalette(clrused)) return false;
				return read1Bit();
			case 4 :
				dependoncolor = false;
				if (clrused==0) clrused = 16;
				if (!readPalette(clrused)) return false;
				switch (compression) {
					case 0 :
						return read4Bit();
					case 2 :
						return readRLE4();
					default :
						return false;
				}
			case 8 :
				dependoncolor = false;
				if (clrused==0) clrused = 256;
				if (!readPalette(clrused)) return false;
				switch (compression) {
					case 0 :
						return read8Bit();
					case 1 :
						return readRLE8();
					default :
						return false;
				}
			case 16 :
				dependoncolor = false;
				return read16Bit(compression==3);                  
			case 24 :
				dependoncolor = false;
				return read24Bit();                  
			default :
				return false;
		}
	};
	
	protected boolean readPalette(int entries) throws IOException {
		if (entries < 0 || entries > 256) return false;
		// Always 256 slots, so any 8-bit index stays in range; unstored slots stay 0, which is
		// fully transparent, while stored ones are forced opaque.
		palette = new int[256];
		for (int i=0;i<entries;i++) {
			palette[i] = in.readInt_WMF() | 0xff000000;
		};
		return true;
	};
	
	protected boolean read1Bit() throws IOException {
		pixel = new int[size.width*size.height];
		// Rows are padded to 4 bytes: width 10 uses 2 bytes, so 2 pad bytes are skipped. The first
		// row read fills the bottom output row.
		int rest = 4-((size.width-1>>3)+1)%4;
		if (rest==4) rest = 0;
		for (int j=size.height-1;j>=0;j--) {
			int index = 8, pixels = 0;
			for (int i=0;i<size.width;i++) {
				if (index==8) {
					index = 0;
					pixels = in.readByte_WMF();
				};
				if ((pixels&(128>>index))!=0) {
					pixel[j*size.width+i] = palette[1];
				} else {
					pixel[j*size.width+i] = palette[0];					
				};
				index++;
			};
			for (int i=0;i<rest;i++) {
				in.readByte_WMF();
			};						
			if (loadlistener!=null) loadlistener.hasLoadedLine(j);
		};
		return true;
	};
	
	protected boolean read4Bit() throws IOException {
		pixel = new int[size.width*size.height];
		// Two pixels per byte, high nibble first: width 5 reads 2 full bytes plus one for the odd
		// pixel, then skips 1 pad byte.
		int rest = 4-((size.width-1)/2+1)%4;
		if (rest==4) rest = 0;
		for (int j=size.height-1;j>=0;j--) {
			for (int i=0;i<size.width/2;i++) {
				int pixels = in.readByte_WMF() & 0xFF;
				pixel[j*size.width+i*2] = palette[(pixels&0xF0)>>4];
				pixel[j*size.width+i*2+1] = palette[(pixels&0x0F)];
			};
			if (size.width%2!=0) {
				int pixels = in.readByte_WMF() & 0xFF;
				pixel[j*size.width+size.width-1] = palette[(pixels&0xF0)>>4];
			};
			for (int i=0;i<rest;i++) {
				in.readByte_WMF();
			};
			if (loadlistener!=null) loadlistener.hasLoadedLine(j);
		};
		return true;
	};
	
	/**
	 * A nonzero first byte repeats the next byte's two nibbles alternately for that many pixels. A
	 * zero byte starts an escape: 0 ends the row, 1 ends the bitmap, 2 moves right and up by the
	 * next two bytes, and any other count is a literal run of packed nibbles.
	 */
	protected boolean readRLE4() throws IOException {
		pixel = new int[size.width*size.height];
		boolean eof = false;
		int line = size.height-1;
		int col = 0;
		int index = line*size.width;
		// Every write goes through setPixel, so indexes pushed outside the image by counts or
		// deltas are dropped instead of throwing.
		while (!eof && !in.eof) {
			int first = in.readByte_WMF();
			if (first==0x00) {
				int second = in.readByte_WMF();
				switch (second) {
					case 0x00:
						if (loadlistener!=null) loadlistener.hasLoadedLine(line);
						line--;
						index = line*size.width;
						col = 0;
						break;
					case 0x01:
						eof = true;
						break;
					case 0x02:
						col += in.readByte_WMF();
						line -= in.readByte_WMF();
						index = line*size.width+col;
						break;
					default:
						for (int i=0;i<second/2;i++) {
							int pixels = in.readByte_WMF() & 0xFF;
							setPixel(index++, palette[(pixels&0xF0)>>4]);
							setPixel(index++, palette[(pixels&0x0F)]);
						};
						if (second%2!=0) {
							int pixels = in.readByte_WMF() & 0xFF;
							setPixel(index++, palette[(pixels&0xF0)>>4]);
						};
						col += second;
						// Literal data is padded to 2 bytes: 5 pixels take 3 bytes, so one pad
						// byte is skipped.
						if (((second+1)/2)%2!=0) {
							in.readByte_WMF();
						};
				};
			} else {
				int pixels = in.readByte_WMF() & 0xFF;
				int pixel1 = palette[(pixels&0xF0)>>4];
				int pixel2 = palette[(pixels&0x0F)];
				for (int i=0;i<first/2;i++) {
					setPixel(index++, pixel1);
					setPixel(index++, pixel2);
				};
				if (first%2!=0) {
					setPixel(index++, pixel1);
				};
				col += first;
			};
		};
		return true;
	};
	
	protected boolean read8Bit() throws IOException {
		pixel = new int[size.width*size.height];
		// Width 5 leaves 3 pad bytes per row.
		int rest = 4-size.width%4;
		if (rest==4) rest = 0;
		for (int j=size.height-1;j>=0;j--) {
			for (int i=0;i<size.width;i++) {
				pixel[j*size.width+i] = palette[in.readByte_WMF() & 0xFF];
			};
			for (int i=0;i<rest;i++) {
				in.readByte_WMF();
			};						
			if (loadlistener!=null) loadlistener.hasLoadedLine(j);
		};
		return true;
	};
	
	/**
	 * Same escape scheme as readRLE4 but with one palette index per byte, both in runs and in
	 * literals.
	 */
	protected boolean readRLE8() throws IOException {
		pixel = new int[size.width*size.height];
		boolean eof = false;
		int line = size.height-1;
		int col = 0;
		int index = line*size.width;
		while (!eof && !in.eof) {
			int first = in.readByte_WMF();
			if (first==0x00) {
				int second = in.readByte_WMF();
				switch (second) {
					case 0x00:
						if (loadlistener!=null) loadlistener.hasLoadedLine(line);
						line--;
						index = line*size.width;
						col = 0;
						break;
					case 0x01:
						eof = true;
						break;
					case 0x02:
						col += in.readByte_WMF();
						line -= in.readByte_WMF();
						index = line*size.width+col;
						break;
					default:
						for (int i=0;i<second;i++) {
							setPixel(index++, palette[in.readByte_WMF() & 0xFF]);
						};
						col += second;
						// An odd literal count leaves one pad byte.
						if (second%2!=0) {
							in.readByte_WMF();
						};
				};
			} else {
				int pixels = palette[in.readByte_WMF() & 0xFF];
				for (int i=0;i<first;i++) {
					setPixel(index++, pixels);
				};
				col += first;
			};
		};
		return true;
	};
	
	private void setPixel(int index, int value) {
		if (index >= 0 && index < pixel.length) {
			pixel[index] = value;
		}
	}
	
	protected boolean read16Bit(boolean bitfields) throws IOException {
		pixel = new int[size.width*size.height];
		// Width 3 uses 6 bytes per row, so 2 pad bytes follow.
		int rest = 4-(size.width*2%4);
		if (rest==4) rest = 0;

		// With bitfields, six 16-bit values after the header are skipped, and decoding uses the
		// fixed 5-6-5 layout below.
		for (int i=0;bitfields && i<6;i++) {
			in.readShortInt();
		};

		for (int j=size.height-1;j>=0;j--) {
			for (int i=0;i<size.width;i++) {
				int px = in.readShortInt();
				// The 5-5-5 form is shifted into 5-6-5 with a zero low green bit: 0x7FFF becomes
				// 0xFFDF.
				if (!bitfields) px = ((px&0x7FE0)<<1) | (px&0x001F);
				int red = ((px&0xF800)>>11)*8<<16;
				int green = ((px&0x07E0)>>5)*4<<8;
				int blue = (px&0x001F)*8;
				pixel[j*size.width+i] = red | green | blue | 0xfe000000;
			};
			for (int i=0;i<rest;i++) {
				in.readByte_WMF();
			};
			if (loadlistener!=null) loadlistener.hasLoadedLine(j);
		};
		return true;
	};

	protected boolean read24Bit() throws IOException {
		pixel = new int[size.width*size.height];		
		int rest = 4-(size.width*3%4);
		if (rest==4) rest = 0;
		for (int j=size.height-1;j>=0;j--) {
			for (int i=0;i<size.width;i++) {
				int red = in.readByte_WMF();
				int green = in.readByte_WMF();
				int blue = in.readByte_WMF();
				// The first byte read becomes ARGB blue and the third ARGB red.
				pixel[j*size.width+i] = ((blue <<16) & 0x00FF0000) | ((green<<8) &0x0000FF00) | (red&0x000000FF) | 0xFF000000;
			};
			for (int i=0;i<rest;i++) {
				in.readByte_WMF();
			};
			if (loadlistener!=null) loadlistener.hasLoadedLine(j);
		};
		return true;
	};
	
	public int[] getPixels(){
		return pixel;
	}

	/**
	 * Packs the pixels into 24-bit rows padded to 4 bytes (width 5 gives 16-byte rows) and writes
	 * a 40-byte header big-endian. It then emits the rows from the last pixel row upward as 16-bit
	 * values, each written with the second byte of its pair first.
	 */
	protected void writeBitmap(DataOutputStream out) throws IOException{
		int width = getWidth();
		int height = getHeight();
		int tmppix[] = pixel;
		int w1 = ((width*3+3)/4)*4;
		byte pix[] = new byte[(w1)*height];
		for(int j = 0; j < height; j++){
			for(int i = 0; i < width; i++){
				int index = i*3+j*w1;
				int pixel = tmppix[i+j*width];
				pix[index+2] = (byte)((pixel >> 16)&0xFF);
				pix[index+1] = (byte)((pixel >>  8)&0xFF);
				pix[index  ] = (byte)( pixel		& 0xFF);
			}			
		}
		out.writeInt(40);
		out.writeInt(width);
		out.writeInt(height);
		out.writeShort(1);
		out.writeShort(24);
		out.writeInt(0);
		out.writeInt(0);
		out.writeInt(0);
		out.writeInt(0);
		out.writeInt(0);
		out.writeInt(0);

		
		for(int j = height-1; j >= 0; j--){
			int shift = j*w1;
			for(int i = 0; i < w1; i += 2){
				int index = i+shift;
				out.writeShort( ((pix[index+1] << 8) & 0xFF00) | (pix[index] & 0xFF));
			}			
		}
	}

	public byte[] getBitmapArray() {
		return bitmapArray;
	}
};
