/*
 * Wraps a byte stream with readers for bytes and little- or big-endian 16 and 32-bit values that
 * flag end of stream in a public field rather than throwing, and that count bytes consumed
 * downward in a public counter. Between initBitmapArray and clearBitmapArray each fully read value
 * is also copied into a capture buffer.
 */
package com.dormedor.wmf.Gdi;

import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;

public class BinInputStream extends DataInputStream {
	public boolean littleEndian = true;
	
	public boolean eof = false;
	
	/**
	 * Decremented once per byte read, so callers zero it and negate it to get bytes consumed.
	 */
	public int length = 0;
	
	private boolean isPartofBitmap = false;

	public byte[] bitmapArray;
	private int bitampArrayIndex;
	
	public BinInputStream(InputStream in) {
		super(in);
	};
	
	public int readByte_WMF() throws IOException {
		int b = read();
		if (b == -1) {
			eof = true;
		} else {
			--length;
			if(isPartofBitmap){
				bitmapArray[bitampArrayIndex++] = (byte)b;
			}
		};
		return b;
	};
	
	public int readWord() throws IOException {
		int b1 = read();
		if (b1 == -1) {
			eof = true;
			return -1;
		};
		--length;
		int b2 = read();
		if (b2 == -1) {
			eof = true;
			return -1;
		};
		--length;
		if(isPartofBitmap){
			bitmapArray[bitampArrayIndex++] = (byte)b1;
			bitmapArray[bitampArrayIndex++] = (byte)b2;
		}

		if (littleEndian) {
			// Example: bytes 0x34 then 0x12 give 0x1234 when little-endian and 0x3412 otherwise.
			b1 += b2 * 256;
		} else {
			b1 = b2 + b1 * 256;
		};	
		return b1;
	};
	
	public int readShortInt() throws IOException {
		int i = readWord();
		if (eof) return i;
		// Reinterprets the unsigned word as two's complement, so 65535 becomes -1.
		if (i > 32767) i = i - 65536;
		return i;
	};
	
	public int readInt_WMF() throws IOException {
		long i = read();
		if (i == -1) {
			eof = true;
			// End of stream yields Integer.MAX_VALUE rather than -1; bytes already read are
			// consumed but not captured.
			return Integer.MAX_VALUE;
		};
		--length;
		long help1 = read();
		if (help1 == -1) {
			eof = true;
			return Integer.MAX_VALUE;
		};
		--length;
		long help2 = read();
		if (help2 == -1) {
			eof = true;
			return Integer.MAX_VALUE;
		};
		--length;
		long help3 = read();
		if (help3 == -1) {
			eof = true;
			return Integer.MAX_VALUE;
		};
		--length;

		if(isPartofBitmap){
			bitmapArray[bitampArrayIndex++] = (byte)i;
			bitmapArray[bitampArrayIndex++] = (byte)help1;
			bitmapArray[bitampArrayIndex++] = (byte)help2;
			bitmapArray[bitampArrayIndex++] = (byte)help3;
		}
		
		if (littleEndian) {
			i = ((help3 * 256 + help2) * 256 + help1) * 256 + i;
		} else {
			i = help3 + 256 * (help2 + 256 * (help1 + i * 256));
		};
		return (int)i;
	};
	
	public void initBitmapArray(int bitmapSize){
		bitmapArray = new byte[bitmapSize];
		bitampArrayIndex = 0;
		isPartofBitmap = true;
	}
	
	public void clearBitmapArray(){
		bitmapArray = null;
		bitampArrayIndex = 0;
		isPartofBitmap = false;
	}
};
