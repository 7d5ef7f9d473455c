/*
 * Provides the ja-locale text-wrapping-tab texts under the same twenty keys as the en bundle,
 * grouped the same way, all plain Strings read with getString.
 */
package com.dormedor.dialog.formatshape.bundle;

import java.util.ListResourceBundle;

public class TextWrappingTabBundle_ja extends ListResourceBundle
{
	protected Object[][] getContents()
	{
		return contents;
	}
    
	/**
	 * Each key must match the en bundle exactly; a misspelt key here would not fail at load but
	 * would leave the correct key to resolve through the parent chain or throw
	 * MissingResourceException.
	 */
	private Object[][] contents = 
	{
		{"title",						"\u6587\u5b57\u5217\u306e\u6298\u308a\u8fd4\u3057"},

		{"pnlWrappingStyleTitle",		"\u6298\u308a\u8fd4\u3057\u306e\u7a2e\u985e\u3068\u914d\u7f6e"},

		{"lblInLineText",				"\u884c\u5185(I)"},
		{"lblSquare",					"\u56db\u89d2(Q)"},
		{"lblTight",					"\u5916\u5468(T)"},
		{"lblBehindText",				"\u80cc\u9762(B)"},
		{"lblInfrontofText",			"\u524d\u9762(F)"},
		{"lblTopBottom",				"\u4e0a\u4e0b(O)"},

		{"pnlWrapTextTitle",			"\u5de6\u53f3\u306e\u6298\u308a\u8fd4\u3057"},

		{"rdoBothSides",				"\u4e21\u5074(S)"},
		{"rdoLeftOnly",					"\u5de6\u5074(L)"},
		{"rdoRightOnly",				"\u53f3\u5074(R)"},
		{"rdoLargestOnly",				"\u5e83\u3044\u5074(A)"},

		{"pnlDistanceFromTextTitle",	"\u6587\u5b57\u5217\u3068\u306e\u9593\u9694"},

		{"lblLeft",						"\u5de6(E):"},
		{"lblRight",					"\u53f3(G):"},
		{"lblTop",						"\u4e0a(P):"},
		{"lblBottom",					"\u4e0b(M):"},

		{"chkLockAspectRatio",			"\u540c\u3058\u5024\u3092\u5165\u529b\u3059\u308b(E)"},

		{"btnEditWrapPoints",			"\u6298\u308a\u8fd4\u3057\u70b9\u306e\u7de8\u96c6(E)"},
		{"btnPicturePosition",			"\u56f3\u306e\u4f4d\u7f6e\u8a2d\u5b9a(\uff30)..."},
	};
}
