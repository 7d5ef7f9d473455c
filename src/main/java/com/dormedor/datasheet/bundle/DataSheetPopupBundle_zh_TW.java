/*
 * Chinese labels for Taiwan; ResourceBundle picks this class over the zh bundle when the locale is
 * zh_TW.
 */
package com.dormedor.datasheet.bundle;

import java.util.ListResourceBundle;

public class DataSheetPopupBundle_zh_TW extends ListResourceBundle
{   
  protected Object[][] getContents()
  {
    return contents;
  }
    
  private Object[][] contents = 
  {
  	  {"cut",		"剪下"},
      {"copy",		"複製"},
      {"paste",		"貼上"},
      {"insert",	"插入"},
      {"delete",	"刪除"},
      {"clear",		"清除"}     
  };
}
