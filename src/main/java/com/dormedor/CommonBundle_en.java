/*
 * Supplies the English texts for dialog titles, buttons, toolbar entries, server login errors,
 * sheet-name checks and image file filters. ResourceBundle.getBundle picks this class from the _en
 * suffix on the CommonBundle base name, and callers fetch each text by its string key, so the keys
 * here have to match those in the sibling language bundles. Multi-line messages break their lines
 * with \n and mark each rule with a bullet.
 */
package com.dormedor;

import java.util.ListResourceBundle;

/**
 * ResourceBundle for Common_en
 */
public class CommonBundle_en extends ListResourceBundle
{
	// Language-extended
	protected Object[][] getContents(){
		// ListResourceBundle calls this on the first lookup and loads each key-value row into a
		// map; a null key or value throws NullPointerException, and a repeated key keeps only the
		// later value.
		return contents;
	}
	
	// Content
	private Object[][] contents =
	{
		{ "title", "Message" },
		{ "btnOk", "OK" },
		{ "btnCancel", "Cancel" },
		{ "btnHelp", "Help" },
		{ "btnClose", "Close" },
		{ "btnPreview", "Preview" },
		{ "btnApplyToAll", "Apply to all" },
		{ "btnApply", "Apply" },

		// Login & communication
		{ "connectFail", "Connect failed." },
		{ "loginCancel", "Login canceled" },
		{ "loginFail", "Login failed" },
		{ "cannotFindServer", "Cannot find server." },
		{ "cannotConnectServer", "Cannot connect to server." },

		// Toolbar
		{ "save", "Save" },
		{ "saveToServer", "Save To Server" },
		{ "open", "Open" },
		{ "openFromServer", "Open from Server" },

		// Error
		{ "notFindConfiguration", "Could not find Configuration." },
		{ "fileReadFailed", "File read failed." },
		
		// Text message 
		{ "oneOrMoreSheet"  , "A workbook must contain at least one visible worksheet. \n\nTo hide, delete, or move the selected sheet(s), you must first insert a new sheet or unhide a sheet that is already hidden." },
		{ "cannotDeleteSheet"  , "There is data in the sheet. Presse [OK] to delete the sheet permanantly." },
		{ "sheetName" , "Duplicated sheet name" },
		{ "wrongName" , "Wrong Sheet name!\n• Maxium sheet name length is 31 characters.\n• Cannot use : / ? * [ ] in sheet name.\n• Cannot use empty sheet name" },
		{ "dlgColorTitle", "Color" },
		{ "toolbarHide", "Hide" },
		
		// Message
		{ "imgFilterWmf", "WMF Files (*.wmf)" },
		{ "imgFilterAll", "All Image Files (*.gif, *.jpg, *.jpeg, *.bmp *.png)" },
		{ "imgFilterAllWithWmf", "All Image Files (*.gif, *.jpg, *.jpeg, *.bmp *.png *.wmf)" },
		{ "insertPicture", "Insert Picture" }
		
	};

}
