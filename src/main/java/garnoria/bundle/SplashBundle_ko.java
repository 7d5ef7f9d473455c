/*
 * Korean splash-screen messages under the four shared keys.
 */
package garnoria.bundle;

import java.util.ListResourceBundle;

/**
 * Splash의 리소스를 관리하는 클래스입니다.
 */
public class SplashBundle_ko extends ListResourceBundle {
    private Object contents[][]={
    	{"loading", "Demo Grid를 로딩합니다..."},
    	{"toolbar", "도구모음을 여는 중..."},
    	{"start",   "Demo Grid를 시작합니다..."},
        {"menu",    "메뉴를 여는 중..."}
    };
    
      /**
       * ListResourceBundle calls this to build its key map on the first lookup.
       */
      protected Object[][] getContents(){
      	return contents;
      }
}
