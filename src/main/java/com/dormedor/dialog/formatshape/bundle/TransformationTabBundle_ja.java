package com.dormedor.dialog.formatshape.bundle;

import java.util.ListResourceBundle;

/**
 * Gives Japanese label text, as Unicode escapes, for the same sixteen keys the English bundle
 * defines; ResourceBundle chooses this class by its _ja suffix.
 */
public class TransformationTabBundle_ja extends ListResourceBundle{

    /**
     * Returns the field array directly for ListResourceBundle to index by key.
     */
    protected Object[][] getContents() {
        return contents;
    }

    /**
     * A key left out here is looked up in the parent bundle instead; if no bundle has it,
     * getString throws MissingResourceException.
     */
    private Object contents[][] = {
        {"titledBorderSize","\u30B5\u30A4\u30BA\u3068\u500D\u7387"},
        {"titledBorderCrop","\u30C8\u30EA\u30DF\u30F3\u30B0\u7BC4\u56F2"},
        {"lblSize","\u30B5\u30A4\u30BA:"},
        {"lblSizeHeight","\u9AD8\u3055(I):"},
        {"lblSizeWidth","\u5E45(D):"},
        {"lblScale","\u500D\u7387:"},
        {"lblScaleHeight","\u9AD8\u3055(H):"},
        {"lblScaleWidth","\u5E45(W):"},
        {"chkLockAspectRatio","\u7E26\u6A2A\u6BD4\u3092\u56FA\u5B9A\u3059\u308B(A)"},
        {"lblRotate","\u56DE\u8EE2\u89D2\u5EA6(O):"},
        {"lblCropLeft","\u5DE6(L):"},
        {"lblCropTop","\u4E0A(T):"},
        {"lblCropRight","\u53F3(R):"},
        {"lblCropBottom","\u4E0B(B):"},
        {"chkCropLockAspectRatio","\u540C\u3058\u5024\u3092\u5165\u529B\u3059\u308B(E)"},
        {"btnReset","\u30EA\u30BB\u30C3\u30C8"}
    };
}
