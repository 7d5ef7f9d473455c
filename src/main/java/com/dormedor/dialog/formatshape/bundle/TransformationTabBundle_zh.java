package com.dormedor.dialog.formatshape.bundle;

import java.util.ListResourceBundle;

/**
 * Supplies Chinese strings for the sixteen transformation keys; a zh_TW lookup uses the zh_TW
 * class first and falls back here only for keys that class lacks.
 */
public class TransformationTabBundle_zh extends ListResourceBundle{
    
    protected Object[][] getContents() {
        return contents;
    }

    /**
     * Keys must match the other locale variants exactly, because lookup is by exact string.
     */
    private Object contents[][] = {
        {"titledBorderSize","\u5C3A\u5BF8\u548C\u6BD4\u4F8B"},
        {"titledBorderCrop"," \u88C1\u526A "},
        {"lblSize","\u5C3A\u5BF8:"},
        {"lblSizeHeight","\u9AD8\u5EA6(I):"},
        {"lblSizeWidth","\u5BBD\u5EA6(D):"},
        {"lblScale","\u6BD4\u4F8B:"},
        {"lblScaleHeight","\u9AD8\u5EA6(H):"},
        {"lblScaleWidth","\u5BBD\u5EA6(W):"},
        {"chkLockAspectRatio","\u9501\u5B9A\u7EB5\u6A2A\u6BD4(A)"},
        {"lblRotate","\u65CB\u8F6C(O):"},
        {"lblCropLeft","\u5DE6(L):"},
        {"lblCropTop","\u4E0A(T):"},
        {"lblCropRight","\u53F3(R):"},
        {"lblCropBottom","\u4E0B(B):"},
        {"chkCropLockAspectRatio","\u8F93\u5165\u540C\u503C(E)"},
        {"btnReset","\u91CD\u65B0\u8BBE\u7F6E"}
    };
}
