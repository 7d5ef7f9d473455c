/*
 * Maps control keys such as lblSquare and rdoLeftOnly to zh_TW display strings. ResourceBundle
 * chooses this class by its _zh_TW suffix when that locale is requested, and falls back to less
 * specific bundles for any key it lacks.
 */
package com.dormedor.dialog.formatshape.bundle;

import java.util.ListResourceBundle;

public class TextWrappingTabBundle_zh_TW extends ListResourceBundle {

    /**
     * ListResourceBundle reads this array to build its key lookup, and the field itself is
     * returned.
     */
    protected Object[][] getContents() {
        return contents;
    }

    /**
     * Each row is a key/value pair with the value written as Unicode escapes; a null key or value
     * makes loading throw NullPointerException.
     */
    private Object contents[][] = {
        { "title","\u914D\u7F6E\u6587\u5B57" }, 
        { "pnlWrappingStyleTitle","\u914D\u7F6E\u6587\u5B57"},
        { "lblInLineText","\u6587\u5B57 \u884C(I)" },
        { "lblSquare","\u77E9\u5F62(Q)"},
        { "lblTight","\u7DCA\u5BC6(T)"},
        { "lblBehindText","\u6587\u5B57\u5728\u524D(B)"},
        { "lblInfrontofText","\u6587\u5B57\u5728\u5F8C(F)"},
        { "lblTopBottom","\u4E0A/\u4E0B(O)"},
        {"pnlWrapTextTitle","\u6A6B\u5411\u914D\u7F6E \u5169\u5074"},
        {"rdoBothSides","\u5169\u5074(S)"},
        {"rdoLeftOnly","\u5DE6(L)"},
        {"rdoRightOnly","\u53F3(R)"},
        {"rdoLargestOnly","\u7A7A\u9593\u5927\u7684\u9762(A)"},
        {"pnlDistanceFromTextTitle","\u8207\u6587\u5B57\u9593\u8DDD"},
        {"lblLeft","\u5DE6(E):"},
        {"lblRight","\u53F3(G):"},
        {"lblTop","\u4E0A(P):"},
        {"lblBottom","\u4E0B(M):"},
        {"chkLockAspectRatio","\u8F38\u5165\u540C\u503C"},
        {"btnEditWrapPoints","\u7DE8\u8F2F\u914D\u7F6E\u5340(E)"},
        {"btnPicturePosition","\u5716\u7247\u4F4D\u7F6E(P)"} 
    };
}
