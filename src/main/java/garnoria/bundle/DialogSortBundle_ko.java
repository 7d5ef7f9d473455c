/*
 * Korean text for the 29 sort-dialog keys shared with the other DialogSortBundle classes, returned
 * by getContents when ResourceBundle.getBundle resolves a Korean locale.
 */
package garnoria.bundle;

import java.util.ListResourceBundle;

public class DialogSortBundle_ko extends ListResourceBundle {
   protected Object[][] getContents() {
      return contents;
   }
   
   /**
    * As in English, the warning runs across jLabel1 and then jLabel2, so the two form one sentence
    * only in that order. The row value ends with a space.
    */
   private Object[][] contents = { 
  {"title"        , "정렬" },
  {"firstLabel"    , "첫째기준" },
  {"firstAscendRadio"     , "오름차순" },
  {"firstDescendRadio"     , "내림차순"},
  {"secondLabel"    , "둘째 기준"},
  {"thirdLabel"    , "셋째 기준"},
  {"selectRowLabel"    , "선택한 범위의 첫 행"},
  {"headRowRadio"    , "머리말 행"},
  {"noHeadRowRadio"  , "머리말 행 아님"},
  {"optionBtn"    , "옵션..."},
  {"okBtn"        , "확인"},
  {"cancelBtn"    , "취소"},
  {"helpBtn"   , "도움말(H)"},
  {"column"   , "열"},
  {"row"  , "행 "},
  {"none"    , "(없음)"},
  {"title2"      , "정렬 옵션"},
  {"orderLabel"      , "사용자 정의 정렬 순서"},
  {"caseCheckBox"      , "대/소문자 구분"},
  {"directLabel"      , "방향"},
  {"columnRadio"      , "위쪽에서 아래쪽"},
  {"rowRadio"      , "왼쪽에서 오른쪽"},
  {"title3"      , "정렬 경고"},
  {"okBtn2"       , "정렬..."},
  {"currentRadio"     , "현재 선택 영역으로"},
  {"extendRadio"     , "선택 영역 확장"},
  {"jLabel3",   "무엇을 하시겠습니까?"},
  {"jLabel2",   "데이터는 정렬되지 않습니다."},
  {"jLabel1",   "선택하지 않은 데이터가 있으며 해당"} 
  };
}
