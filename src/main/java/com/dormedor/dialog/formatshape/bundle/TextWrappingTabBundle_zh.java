/*
 * Provides the zh-locale text-wrapping-tab texts under the same twenty keys as the en bundle;
 * zh_TW locales also reach this bundle for keys they lack.
 */
package com.dormedor.dialog.formatshape.bundle;

import java.util.ListResourceBundle;

public class TextWrappingTabBundle_zh extends ListResourceBundle
{
	protected Object[][] getContents()
	{
		return contents;
	}
    
	/**
	 * All values are plain Strings, so getString works for every key; a null key or value in any
	 * row would make building the lookup fail.
	 */
	private Object[][] contents = 
	{
		{"title",					"\u7248\u5F0F"},

		{"pnlWrappingStyleTitle",	"\u73AF\u7ED5\u65B9\u5F0F"},

		{"lblInLineText",			"\u5D4C\u5165\u578B(I)"},
		{"lblSquare",				"\u56DB\u5468\u578B(Q)"},
		{"lblTight",				"\u7D27\u5BC6\u578B(T)"},
		{"lblBehindText",			"\u886C\u4E8E\u6587\u5B57\u4E0B\u65B9(B)"},
		{"lblInfrontofText",		"\u6D6E\u4E8E\u6587\u5B57\u4E0A\u65B9(F)"},
		{"lblTopBottom",			"\u4E0A/\u4E0B(O)"},

		{"pnlWrapTextTitle",		"\u73AF\u7ED5\u6587\u5B57"},

		{"rdoBothSides",			"\u4E24\u8FB9(S)"},
		{"rdoLeftOnly",				"\u53EA\u5728\u5DE6\u4FA7(L)"},
		{"rdoRightOnly",			"\u53EA\u5728\u53F3\u4FA7(R)"},
		{"rdoLargestOnly",			"\u53EA\u5728\u6700\u5BBD\u4E00\u4FA7(A)"},

		{"pnlDistanceFromTextTitle",	"\u8DDD\u6B63\u6587"},

		{"lblLeft",					"\u5DE6(E):"},
		{"lblRight",				"\u53F3(G):"},
		{"lblTop",					"\u4E0A(P):"},
		{"lblBottom",				"\u4E0B(M):"},

		{"chkLockAspectRatio",		"\u8F93\u5165\u540C\u503C"},

		{"btnEditWrapPoints",		"\u7F16\u8F91\u914D\u7F6E\u533A(E)"},
		{"btnPicturePosition",		"\u56FE\u7247\u4F4D\u7F6E(P)"},
	};
}
