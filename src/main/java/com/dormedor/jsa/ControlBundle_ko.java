/*
 * Supplies the Korean toolbar tooltips and control menu labels for ControlResource, which picks
 * this bundle when the default locale equals Locale.KOREA.
 */
package com.dormedor.jsa;

import java.util.ListResourceBundle;

public class ControlBundle_ko  extends ListResourceBundle
{
    /**
     * Positions must match the English array entry for entry, since tooltips are fetched by index.
     */
    static final String[] controlToolbar_Tooltips =
          {"디자인 모드", "디자인 모드 끝내기", "명령 버튼" ,
           "체크 박스" , "콤보 박스" , "레이블" , "리스트 박스" , "옵션 버튼" , "세로 스크롤 막대" ,
           "텍스트 필드" , "토글 버튼" , "가로 스크롤 막대" , "속성" , "코드 보기" ,
           "양식 보호" , "이미지" ,  "텍스트 영역"};
    
    static final String[] controlMenu = {"속성(R)", "소스 편집(E)"};
                         
    static final Object[][] contents =
    {
        {"ControlToolBarToolTips", controlToolbar_Tooltips},
        {"ControlMenu", controlMenu}
    };

    public Object[][] getContents () {
        return contents;
    }
}
