/*
 * Provides the zh_TW-locale text-box-tab texts, tried before the zh bundle for a Taiwan locale and
 * covering the same eleven keys.
 */
package com.dormedor.dialog.formatshape.bundle;

import java.util.ListResourceBundle;

public class TextBoxTabBundle_zh_TW extends ListResourceBundle
{
	protected Object[][] getContents()
	{
		return contents;
	}
    
	/**
	 * Six entries, matching the count in the zh bundle, so the same selected index maps to the
	 * same slot in both Chinese bundles.
	 */
	private String[] item =
	{
		"\u4E0A",
		"\u4E2D",
		"\u4E0B",
		"\u4E0A\u4E2D",
		"\u6B63\u4E2D",
		"\u4E0B\u4E2D"
	};

	/**
	 * Every key is defined here, so no lookup on this bundle needs to fall back to the zh bundle.
	 */
	private Object[][] contents = 
	{
		{"titledBorderMargin",	" \u5167\u908A\u754C "},
		{"lblAnchor",			"\u6587\u5B57\u5B9A\u4F4D\u9EDE(A):"},
		{"cboAnchor",			item},
		{"lblLeft",				"\u5DE6(L):"},
		{"lblTop",				"\u4E0A(T):"},
		{"lblRight",			"\u53F3(R):"},
		{"lblBottom",			"\u4E0B(B):"},
		{"chkWordwrap",			"\u5FEB\u53D6\u5716\u6848\u7684\u6587\u5B57\u81EA\u52D5\u63DB\u884C(W)"},
		{"chkFitText",			"\u4F9D\u7167\u6587\u5B57\u8ABF\u6574\u5FEB\u53D6\u5716\u6848\u7684\u5927\u5C0F(F)"},
		{"chkRotate",			"\u5C07\u5FEB\u53D6\u5716\u6848\u4E2D\u7684\u6587\u5B57\u65CB\u8F4990\u5EA6(E)"},
		{"chkEnterSameValue",	"\u8F93\u5165\u540C\u503C(E)"}
	};
}
