package com.dormedor.datasheet.bundle;

import java.util.ListResourceBundle;

/**
 * English popup labels, using the keys read by setComponentTexts.
 */
public class DataSheetPopupBundle_en extends ListResourceBundle
{   
  protected Object[][] getContents()
  {
    return contents;
  }
    
  private Object[][] contents = 
  {
      {"cut",		"Cut"},
      {"copy",		"Copy"},
      {"paste",	"Paste"},
      {"insert",	"Insert"},
      {"delete",	"Delete"},
      {"clear",	"Clear Contents"}
  };
}
