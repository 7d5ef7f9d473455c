package com.dormedor.dialog.formatshape.bundle;

import java.util.ListResourceBundle;

/**
 * Gives Korean label text, written as Unicode escapes, for the sixteen size, scale, rotate and
 * crop keys; ResourceBundle picks this class by its _ko suffix.
 */
public class TransformationTabBundle_ko extends ListResourceBundle{

    protected Object[][] getContents() {
        return contents;
    }

    /**
     * Each row pairs a key with its value; the spaces inside the two titledBorder values are part
     * of the text.
     */
    private Object contents[][] = {
        {"titledBorderSize"," \uD06C\uAE30\uC640 \uBC30\uC728 "},
        {"titledBorderCrop"," \uC790\uB974\uAE30 "},
        {"lblSize","\uD06C\uAE30:"},
        {"lblSizeHeight","\uB192\uC774(I):"},
        {"lblSizeWidth","\uB108\uBE44(D):"},
        {"lblScale","\uBC30\uC728:"},
        {"lblScaleHeight","\uB192\uC774(H):"},
        {"lblScaleWidth","\uB108\uBE44(W):"},
        {"chkLockAspectRatio","\uAC19\uC740 \uBE44\uC728\uB85C \uC785\uB825(A)"},
        {"lblRotate","\uD68C\uC804(O):"},
        {"lblCropLeft","\uC67C\uCABD(L):"},
        {"lblCropTop","\uC704\uCABD(T):"},
        {"lblCropRight","\uC624\uB978\uCABD(R):"},
        {"lblCropBottom","\uC544\uB798\uCABD(B):"},
        {"chkCropLockAspectRatio","\uAC19\uC740 \uAC12 \uC785\uB825(E)"},
        {"btnReset","\uB418\uB3CC\uB9AC\uAE30"}
      };
}
