package com.dormedor.dialog.formatshape.bundle;

import java.util.ListResourceBundle;

/**
 * Supplies zh_TW strings for the sixteen transformation keys, overriding the zh bundle for that
 * locale; ResourceBundle finds it by its _zh_TW suffix.
 */
public class TransformationTabBundle_zh_TW extends ListResourceBundle{

    protected Object[][] getContents() {
        return contents;
    }

    /**
     * Each value is given as Unicode escapes; a null entry here would make loading throw
     * NullPointerException.
     */
    private Object contents[][] = {
        {"titledBorderSize"," \u5927\u5C0F\u8207\u6BD4\u4F8B "},
        {"titledBorderCrop"," \u526A\u4E0B "},
        {"lblSize","\u5927\u5C0F:"},
        {"lblSizeHeight","\u9AD8\u5EA6(I):"},
        {"lblSizeWidth","\u5BEC\u5EA6(D):"},
        {"lblScale","\u6BD4\u5217:"},
        {"lblScaleHeight","\u9AD8\u5EA6(H):"},
        {"lblScaleWidth","\u5BEC\u5EA6(W):"},
        {"chkLockAspectRatio","\u9396\u5B9A\u9577\u5BEC\u6BD4(A)"},
        {"lblRotate","\u65CB\u8F49(O):"},
        {"lblCropLeft","\u5DE6(L):"},
        {"lblCropTop","\u4E0A(T):"},
        {"lblCropRight","\u53F3(R):"},
        {"lblCropBottom","\u4E0B(B):"},
        {"chkCropLockAspectRatio","\u8F38\u5165\u540C\u503C(E)"},
        {"btnReset","\u91CD\u8A2D"}
    };
}
