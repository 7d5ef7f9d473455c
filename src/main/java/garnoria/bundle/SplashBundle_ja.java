/*
 * Japanese splash-screen messages under the four English keys.
 */
package garnoria.bundle;

import java.util.ListResourceBundle;

/**
 * Splashのリソースを管理するクラスです。
 */
public class SplashBundle_ja extends ListResourceBundle {
    /**
     * getString throws MissingResourceException for a key that no bundle in the parent chain
     * holds.
     */
    private Object contents[][]={
    	{"loading", "Sample Sheetsをローディングします..."},
    	{"toolbar", "ツールバーを開いています。"},
    	{"start",   "Sample Sheetsを起動しています。"},
        {"menu",    "メニューを開いています。"}
    };
    
      protected Object[][] getContents(){
      	return contents;
      }
}
