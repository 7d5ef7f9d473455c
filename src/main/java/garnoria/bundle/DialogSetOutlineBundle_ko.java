/*
 * Korean labels for the eight DialogSetOutlineBundle keys. ListResourceBundle copies the pairs
 * into a map on the first getString call and serves later lookups from it.
 */
package garnoria.bundle;

import java.util.ListResourceBundle;

public class DialogSetOutlineBundle_ko extends ListResourceBundle {
   protected Object[][] getContents() {
      return contents;
   }


   private Object[][] contents = {
      {"title", 		"설정" },
      {"direction", 	"방향" },
      {"create", 	"만들기(C)"},
      {"bottom",	"아래 행에 정리(B)"},
      {"right",		"오른쪽 행에 정리(R))"},
      {"ok",		"확인"},
      {"cancel",	"취소"},
      {"help",          "도움말(H)"}
   };
}
