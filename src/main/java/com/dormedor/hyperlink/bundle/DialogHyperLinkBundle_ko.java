/*
 * Korean text for the insert-hyperlink dialog, served under the same keys as the other locale
 * bundles.
 */
package com.dormedor.hyperlink.bundle;

import java.util.ListResourceBundle;

public class DialogHyperLinkBundle_ko extends ListResourceBundle{
    public DialogHyperLinkBundle_ko() {
    }

    protected Object[][] getContents() {
      return contents;
    }
  //Localize the strings in your dialog here:
  private String[] protocolItems = {"웹문서(WWW)", "파일교환서비스(FTP)", "로컬파일", "이메일주소", "텔넷(TELNET)주소"};
  /**
   * ListResourceBundle calls getContents once, on the first lookup, and copies these pairs into
   * its own table, so later changes to this array are not seen.
   */
  private Object[][] contents = {
    {"title","하이퍼링크"},
    {"lblTextToDisplay","표시할 텍스트(T) : "},
    {"btnScreenTip","스크린 팁(P)..."},
    {"lblInputAddress","파일이나 연결할 주소를 입력하십시오(E)."},
    {"protocolItems", protocolItems},
    {"rdoCurrDoc","현재 문서로 연결(C)"},
    {"lblBookmarkName","책갈피 이름(B) : "},
    {"btnRemove","링크 제거(R)"},
    {"topOfTheDoc","[문서의 처음]"},
    {"headings","[제목]"},
    {"fileChooser", "파일 지정"},
    {"dormedorAllDocuments","Dormedor 모든 문서 (*.tdf, *.tdx, *.xml)"},
    {"inputScreenTip","스크린 팁 텍스트를 입력하십시오."},
    {"screenTipTitle","하이퍼링크 스크린 팁 설정"},
  };
}
