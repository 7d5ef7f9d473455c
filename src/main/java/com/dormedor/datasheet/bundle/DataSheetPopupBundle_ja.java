/*
 * Japanese labels for the popup menu items, looked up by the keys cut, copy, paste, insert, delete
 * and clear.
 */
package com.dormedor.datasheet.bundle;

import java.util.ListResourceBundle;

public class DataSheetPopupBundle_ja extends ListResourceBundle
{   
  protected Object[][] getContents()
  {
    return contents;
  }
    
  private Object[][] contents = 
  {
  	  {"cut",		"切り取り"},
      {"copy",		"コピー"},
      {"paste",	"貼り付け"},
      {"insert",	"挿入"},
      {"delete",	"削除"},
      {"clear",	"クリア"}     
  };
}
