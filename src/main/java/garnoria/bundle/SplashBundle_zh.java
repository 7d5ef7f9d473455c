/*
 * Simplified Chinese splash-screen messages under the four shared keys.
 */
package garnoria.bundle;

import java.util.ListResourceBundle;

/**
 * Splash简体字版。
 */
public class SplashBundle_zh extends ListResourceBundle {
    /**
     * Each value is a plain String, so getString can fetch every entry here.
     */
    private Object contents[][]={
    	{"loading", "启动Sample Sheets..."},
    	{"toolbar", "正在打开工具栏..."},
    	{"start",   "开启Sample Sheets..."},
        {"menu",    "正在打开菜单..."}
    };
    
      protected Object[][] getContents(){
      	return contents;
      }
}
