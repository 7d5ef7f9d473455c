/*
 * English splash-screen progress messages under four keys, "loading", "toolbar", "start" and
 * "menu", read through getContents.
 */
package garnoria.bundle;

import java.util.ListResourceBundle;

/**
 * Splashのリソースを管理するクラスです。
 */
public class SplashBundle_en extends ListResourceBundle {
    /**
     * Row order carries no meaning, because lookups go by key only.
     */
    private Object contents[][]={
    	{"loading", "Sample Sheets 2.0 Now Loading..."},
    	{"toolbar", "Init Toolbar Items..."},
    	{"start",   "Starting Sample Sheets 2.0..."},
        {"menu",    "Init Menu Items..."}
    };
    
      protected Object[][] getContents(){
      	return contents;
      }
}
