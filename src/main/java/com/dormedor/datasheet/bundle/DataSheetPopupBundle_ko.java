/*
 * Korean popup labels under the same six keys; cut, copy and paste show the popup's mnemonic
 * letters T, C and P.
 */
package com.dormedor.datasheet.bundle;

import java.util.ListResourceBundle;

public class DataSheetPopupBundle_ko extends ListResourceBundle
{   
  protected Object[][] getContents()
  {
    return contents;
  }
    
  private Object[][] contents = 
  {
  	  {"cut",		"잘라내기(T)"},
      {"copy",		"복사(C)"},
      {"paste",		"붙여넣기(P)"},
      {"insert",	"삽입"},
      {"delete",	"삭제"},
      {"clear",		"내용 지우기"}     
  };
}
