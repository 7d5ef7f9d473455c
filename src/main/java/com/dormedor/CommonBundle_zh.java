package com.dormedor;

import java.util.ListResourceBundle;

/**
 * ResourceBundle for Common_zh
 */
public class CommonBundle_zh extends ListResourceBundle
{
	// Language-extended
	protected Object[][] getContents()
	{
		// Keys must match those of the other language bundles. A null key or value throws
		// NullPointerException on first lookup.
		return contents;
	}


	
	// Content
	private Object[][] contents =
	{
		{ "btnOk", "确定" },
		{ "btnCancel", "取消" },
		{ "btnHelp", "帮助(H)" },
		{ "btnClose", "关闭" },
		{ "btnPreview", "预览(P)" },
		{ "btnApplyToAll", "全部应用(T)" },
		{ "btnApply", "应用(A)" },
		{ "title", "信息" },

		// Login & communication
		{ "connectFail", "连接失败." },
		{ "loginCancel", "取消登录" },
		{ "loginFail", "登录失败" },
		{ "cannotFindServer", "无法找到服务器." },
		{ "cannotConnectServer", "无法连接到服务器." },
		
		// Toolbar
		{ "save", "保存" },
		{ "saveToServer", "保存到服务器" },
		{ "open", "打开" },
		{ "openFromServer", "从服务器打开" },

		// Error
		{ "notFindConfiguration", "无法找到配置" },
		{ "fileReadFailed", "文件读取失败." },

		// Text message
		{ "oneOrMoreSheet"  , "工作簿内至少含有一张可视工作表。\n\n如要隐藏、删除或移动选定的工作表，必须先插入一张新工作表或重新显示一张已被隐藏的工作表。" },
		{ "cannotDeleteSheet"  , "工作表中有数据，点击 [确定] 永久删除工作表" },
		{ "sheetName" , "复制工作表名称" },
		{ "wrongName" , "错误的工作表名，工作表名最大长度为31个字符。工作表名不能用:/?*[]，不能是空的。" },
		{ "dlgColorTitle", "颜色" },
		{ "toolbarHide", "隐藏" },
		
		// Message
		{ "imgFilterWmf", "WMF 格式 (*.wmf)" },
		{ "imgFilterAll", "图像格式(*.gif,*.jpg,*.jpeg,*.bmp,*.png)" },
		{ "imgFilterAllWithWmf", "图像格式(*.gif,*.jpg,*.jpeg,*.bmp,*.png,*.wmf)" },
		{ "insertPicture", "图片插入" },
		
	};
}
