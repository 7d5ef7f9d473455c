/*
 * Maps a border image number to raw image bytes: each of the 14 constants 6000 to 6013 in
 * BordersImageStaticValues selects the same-named array in BordersImageByteArrayList, and any
 * other number gives null.
 */
package com.dormedor.component.images;

/**
 * This Class gets the ByteArray based on the given Image number
 */
public class BordersImageList
{ 
    /**
     * Static lookup that keeps no state of its own; for example 6003, which is
     * BordersImageStaticValues.bottomborder, returns BordersImageByteArrayList.bottomborder.
     */
    public static byte[] getImageByteArrayByImageNumber(final short imageNumber)
    {
    	// Stays null when no case matches, such as for 5999 or 6014, so callers must check the
    	// result before use.
    	byte[] byteArray = null;
        // The constants can serve as case labels because they are compile-time short constants; a
        // new image needs both a new constant and a new case here.
        switch (imageNumber)
        {
        case BordersImageStaticValues.outsideborder:
            byteArray = BordersImageByteArrayList.outsideborder;
            break;
        case BordersImageStaticValues.border:
            byteArray = BordersImageByteArrayList.border;
            break;
        case BordersImageStaticValues.noneborder:
            byteArray = BordersImageByteArrayList.noneborder;
            break;
        case BordersImageStaticValues.bottomborder:
            byteArray = BordersImageByteArrayList.bottomborder;
            break;
        case BordersImageStaticValues.leftborder:
            byteArray = BordersImageByteArrayList.leftborder;
            break;
        case BordersImageStaticValues.rightborder:
            byteArray = BordersImageByteArrayList.rightborder;
            break;
        case BordersImageStaticValues.boldbottomborder:
            byteArray = BordersImageByteArrayList.boldbottomborder;
            break;
        case BordersImageStaticValues.boldoutlineborder:
            byteArray = BordersImageByteArrayList.boldoutlineborder;
            break;
        case BordersImageStaticValues.topdoublebottomborder:
            byteArray = BordersImageByteArrayList.topdoublebottomborder;
            break;
        case BordersImageStaticValues.topbottomborder:
            byteArray = BordersImageByteArrayList.topbottomborder;
            break;
        case BordersImageStaticValues.doublebottomborder:
            byteArray = BordersImageByteArrayList.doublebottomborder;
            break;
        case BordersImageStaticValues.topboldbottomborder:
            byteArray = BordersImageByteArrayList.topboldbottomborder;
            break;
        case BordersImageStaticValues.crossborder:
            byteArray = BordersImageByteArrayList.crossborder;
            break;
        case BordersImageStaticValues.outlineborder:
            byteArray = BordersImageByteArrayList.outlineborder;
            break;
        }
        // The static array itself is returned, so every caller shares the same array object.
        return byteArray;
    }

}
