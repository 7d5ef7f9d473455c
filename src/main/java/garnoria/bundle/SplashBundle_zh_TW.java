/*
 * Traditional Chinese splash-screen messages, with SplashBundle_zh as this bundle's parent under
 * getBundle.
 */
package garnoria.bundle;

import java.util.ListResourceBundle;

/**
 * Splash繁體字版。
 */
public class SplashBundle_zh_TW extends ListResourceBundle {
    /**
     * All four keys are present, so none falls through to the zh parent.
     */
    private Object contents[][]={
    	{"loading", "啟動 Sample Sheets 2.0..."},
    	{"toolbar", "正在開啟舊檔案工具箱..."},
    	{"start",   "開啟 Sample Sheets 2.0..."},
        {"menu",    "正在開啟舊檔案目錄..."}
    };
    
      protected Object[][] getContents(){
      	return contents;
      }
}
