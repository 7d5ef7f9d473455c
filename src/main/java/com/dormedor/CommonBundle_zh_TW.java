/*
 * Supplies a fixed table of key and text pairs for ResourceBundle lookups under the Taiwan-Chinese
 * locale, with ListResourceBundle reading getContents and answering getString by key. TImageFilter
 * asks for the base name com/dormedor/CommonBundle with the current locale, and the three
 * imgFilter keys it reads are defined here, so those keys must keep their exact spelling.
 */
package com.dormedor;

import java.util.ListResourceBundle;

public class CommonBundle_zh_TW extends ListResourceBundle {

	/**
	 * ListResourceBundle calls this once to build its lookup map, so a null key or value throws
	 * NullPointerException at that point, a repeated key keeps only its later value, and getString
	 * needs every value to be a String.
	 */
	protected Object[][] getContents() {
		return contents;
	}

	/**
	 * Each inner array is one {key, value} pair, and a value made of strings joined with \n shows
	 * as a multi-line message.
	 */
	private Object[][] contents = {

			{ "title", "\u6ce8\u89e3" },

			{ "btnOk", "\u78ba\u8a8d" },

			{ "btnCancel", "\u53d6\u6d88" },

			{ "btnHelp", "\u8aaa\u660e(H)" },

			{ "btnClose", "\u95dc\u9589" },

			{ "btnPreview", "\u9810\u89bd(P)" },

			{ "btnApplyToAll", "\u5168\u90e8\u5957\u7528(T)" },

			{ "btnApply", "\u5957\u7528(A)" },

			{ "connectFail", "\u9023\u63a5\u5931\u6557." },

			{ "loginCancel", "\u53d6\u6d88\u767b\u9304" },

			{ "loginFail", "\u767b\u9304\u5931\u6557" },

			{ "cannotFindServer", "\u7121\u6cd5\u627e\u5230\u4f3a\u670d\u5668." },

			{ "cannotConnectServer", "\u7121\u6cd5\u9023\u63a5\u5230\u4f3a\u670d\u5668." },

			{ "save", "\u5132\u5b58" },

			{ "saveToServer", "\u5132\u5b58\u5230\u4f3a\u670d\u5668" },

			{ "open", "\u958b\u555f" },

			{ "openFromServer", "\u4f3a\u670d\u5668\u958b\u555f" },

			{ "notFindConfiguration", "\u7121\u6cd5\u627e\u5230\u69cb\u6210\u56e0\u7d20." },

			{ "fileReadFailed", "\u6a94\u8b80\u53d6\u5931\u6557." },

			{
					"oneOrMoreSheet",
					"\u6587\u672c\u5185\u5e94\u81f3\u5c11\u663e\u793a\u4e00\u4e2aseet.\n"
							+ "\u5220\u9664\uff0c\u79fb\u52a8\uff0c\u9690\u85cfseet\u65f6\uff0c\u5148\u63d2\u5165\u9700\u8981\u9690\u85cf\u7684\u65b0seet\u6216\u53d6\u6d88seet\u9690\u85cf\u3002" },

			{ "cannotDeleteSheet",
					"seet\u5185\u5b58\u5728\u6570\u636e. \u522a\u9664\u8cc7\u6599\u8acb\u6309 [\u78ba\u8a8d]." },

			{
					"sheetName",
					"\u65e0\u6cd5\u4f7f\u7528\u5176\u4ed6seet\u7684\u540d\u79f0\u3002" },

			{
					"wrongName",
					"seet(\u56fe\u8868\uff09\u540d\u79f0\u8f93\u5165\u9519\u8bef\u3002"
							+ "\u57f7\u884c\u4e0b\u5217\u4e2d\u5fc5\u8981\u7684\u4f5c\u696d\u3002\n"
							+ "\u2022 \u540d\u7a31\u6700\u591a\u53ef\u8f38\u516531\u500b\u5b57\u5143\u3002\n"
							+ "\u2022 seet\u540d\u7a31\u4e0d\u80fd\u542b\u6709 : / ? * [ ]\u7b49\u6587\u5b57\u3002\n"
							+ "\u2022 \u8acb\u78ba\u8a8dseet\u540d\u7a31." },

			{ "dlgColorTitle", "\u8272\u5f69" },

			{ "toolbarHide", "\u96b1\u85cf" },

			// Use Image Filter.
			{ "imgFilterWmf", "WMF \u6587\u6a94 (*.wmf)" },
			{ "imgFilterAll",
					"\u5716\u7247\u683c\u5f0f (*.gif, *.jpg, *.jpeg, *.bmp *.png)" },
			{ "imgFilterAllWithWmf",
					"\u5716\u7247\u683c\u5f0f (*.gif, *.jpg, *.jpeg, *.bmp *.png *.wmf)" },
			{ "insertPicture", "\u63d2\u5165\u5716\u7247" }, };
}
