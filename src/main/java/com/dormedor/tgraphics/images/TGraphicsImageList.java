/*
 * Maps a short image number to one of twelve static byte arrays kept in three texture holder
 * classes, four arrays per holder. Callers pass one of the constants from
 * TGraphicsImageStaticValues, and the switch picks the matching array. The field's array itself is
 * returned, so writing into it changes it for every later lookup.
 */
package com.dormedor.tgraphics.images;

import com.dormedor.tgraphics.images.textures.TextureImageByteArrayList1;
import com.dormedor.tgraphics.images.textures.TextureImageByteArrayList2;
import com.dormedor.tgraphics.images.textures.TextureImageByteArrayList3;

/**
 * 
 * TGraphicsImageList class
 * 
 */
public class TGraphicsImageList {
	/**
	 * get image byte[] by image number
	 * 
	 * @param imageNumber
	 *            image number
	 */
	public static byte[] getImageByteArrayByImageNumber(short imageNumber) {
		// Stays null when the number matches no case, so callers must check the result for null.
		byte[] byteArray = (byte[]) null;
		// The switch compiles only because the case labels are static final short constants with
		// distinct values.
		switch (imageNumber) {
		case TGraphicsImageStaticValues.tx_1:
			byteArray = TextureImageByteArrayList1.tx_1;
			break;

		case TGraphicsImageStaticValues.tx_2:
			byteArray = TextureImageByteArrayList1.tx_2;
			break;

		case TGraphicsImageStaticValues.tx_3:
			byteArray = TextureImageByteArrayList1.tx_3;
			break;

		case TGraphicsImageStaticValues.tx_4:
			byteArray = TextureImageByteArrayList1.tx_4;
			break;

		case TGraphicsImageStaticValues.tx_5:
			byteArray = TextureImageByteArrayList2.tx_5;
			break;

		case TGraphicsImageStaticValues.tx_6:
			byteArray = TextureImageByteArrayList2.tx_6;
			break;

		case TGraphicsImageStaticValues.tx_7:
			byteArray = TextureImageByteArrayList2.tx_7;
			break;

		case TGraphicsImageStaticValues.tx_8:
			byteArray = TextureImageByteArrayList2.tx_8;
			break;

		case TGraphicsImageStaticValues.tx_9:
			byteArray = TextureImageByteArrayList3.tx_9;
			break;

		case TGraphicsImageStaticValues.tx_10:
			byteArray = TextureImageByteArrayList3.tx_10;
			break;

		case TGraphicsImageStaticValues.tx_11:
			byteArray = TextureImageByteArrayList3.tx_11;
			break;

		case TGraphicsImageStaticValues.tx_12:
			byteArray = TextureImageByteArrayList3.tx_12;
			break;

		// Any unknown number, such as 4999 or 5012, falls through to here and returns null.
		default:
			break;
		}
		return byteArray;
	}
}
