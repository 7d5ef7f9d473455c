/*
 * Chinese popup labels for the six menu keys, used for zh locales that have no more specific
 * bundle such as zh_TW.
 */
package com.dormedor.datasheet.bundle;

import java.util.ListResourceBundle;

public class DataSheetPopupBundle_zh extends ListResourceBundle
{   
  protected Object[][] getContents()
  {
    return contents;
  }
    
  private Object[][] contents = 
  {
  	  {"cut",		"剪下"},
      {"copy",		"复制"},
      {"paste",		"贴上"},
      {"insert",	"插入"},
      {"delete",	"删除"},
      {"clear",		"清除内容"}     
  };
}
