package com.dormedor.dialog.formatshape.bundle;

import java.util.ListResourceBundle;

/**
 * Gives English label text for the size, scale, rotate and crop keys; java.util.ResourceBundle
 * selects this class for English locales by its _en suffix.
 */
public class TransformationTabBundle_en extends ListResourceBundle{

    protected Object[][] getContents() {
        return contents;
    }

    /**
     * The spaces around the two titledBorder values are kept as part of the text.
     */
    private Object contents[][] = {
        {"titledBorderSize"," Size and Scale "},
        {"titledBorderCrop"," Crop from "},
        {"lblSize","Size:"},
        {"lblSizeHeight","Height:"},
        {"lblSizeWidth","Width:"},
        {"lblScale","Scale:"},
        {"lblScaleHeight","Height:"},
        {"lblScaleWidth","Width:"},
        {"chkLockAspectRatio","Lock aspect ratio"},
        {"lblRotate","Rotate"},
        {"lblCropLeft","Left"},
        {"lblCropTop","Top"},
        {"lblCropRight","Right"},
        {"lblCropBottom","Bottom"},
        {"chkCropLockAspectRatio","Enter same value"},
        {"btnReset","Reset"}

      };
}
