/*
 * Provides the zh-locale text-box-tab texts under the same keys as the en bundle, with anchor
 * choices as a String array under cboAnchor.
 */
package com.dormedor.dialog.formatshape.bundle;

import java.util.ListResourceBundle;

public class TextBoxTabBundle_zh extends ListResourceBundle
{
	protected Object[][] getContents()
	{
		return contents;
	}
    
	/**
	 * Six entries where the en bundle has three, so a combo filled from this array offers indices
	 * 0 to 5 for this locale.
	 */
	private String[] item =
	{
		"\u9876\u90E8",
		"\u4E2D\u90E8",
		"\u5E95\u90E8",
		"\u9876\u90E8\u5C45\u4E2D",
		"\u4E2D\u90E8\u5C45\u4E2D",
		"\u5E95\u90E8\u5C45\u4E2D"
	};

	/**
	 * cboAnchor maps to the array above, which exists here only because it is declared earlier in
	 * the class.
	 */
	private Object[][] contents = 
	{
		{"titledBorderMargin",	"\u5185\u90E8\u8FB9\u754C"},
		{"lblAnchor",			"\u6587\u672C\u9501\u5B9A\u70B9(A):"},
		{"cboAnchor",			item},
		{"lblLeft",				"\u5DE6(L):"},
		{"lblTop",				"\u4E0A(T):"},
		{"lblRight",			"\u53F3(R):"},
		{"lblBottom",			"\u4E0B(B):"},
		{"chkWordwrap",			"\u81EA\u9009\u56FE\u5F62\u4E2D\u7684\u6587\u5B57\u6362\u884C(W)"},
		{"chkFitText",			"\u8C03\u6574\u81EA\u9009\u56FE\u5F62\u5C3A\u5BF8\u4EE5\u9002\u5E94\u6587\u5B57(F)"},
		{"chkRotate",			"\u5C06\u81EA\u9009\u56FE\u5F62\u4E2D\u7684\u6587\u5B57\u65CB\u8F6C90\u5EA6(E)"},
		{"chkEnterSameValue",	"\u8F93\u5165\u540C\u503C(E)"}
	};
}
