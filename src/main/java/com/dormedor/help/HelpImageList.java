/*
 * Returns the image bytes for a short code from HelpImageStaticValues by switching to the matching
 * field of HelpImageByteArrayList.
 */
package com.dormedor.help;

public class HelpImageList {
	public static byte[] getImageByteArrayByImageNumber(short imageNumber){
		// Stays null when the code matches no case, so an unknown code returns null.
		byte [] imageByteArray = (byte [])null;
		switch(imageNumber){
		case HelpImageStaticValues.foreward:
			imageByteArray = HelpImageByteArrayList.foreward;
			break;
		case HelpImageStaticValues.close:
			imageByteArray = HelpImageByteArrayList.close;
			break;
		case HelpImageStaticValues.backward:
			imageByteArray = HelpImageByteArrayList.backward;
			break;
		case HelpImageStaticValues.home:
			imageByteArray = HelpImageByteArrayList.home;
			break;
		case HelpImageStaticValues.help:
			imageByteArray = HelpImageByteArrayList.help;
			break;
		}
		return imageByteArray;
	}
}
