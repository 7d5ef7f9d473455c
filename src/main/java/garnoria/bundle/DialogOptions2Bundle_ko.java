/*
 * Supplies the Korean text and option lists for a multi-tab options dialog as a
 * ListResourceBundle, so ResourceBundle.getBundle returns it for Korean locales under the base
 * name DialogOptions2Bundle. Labels and messages come back as plain String values. The keys
 * customList, fontSize and directionList hold String arrays, and langList holds an array of
 * name/Locale pairs. The array fields are built first, then contents gathers them with the labels,
 * and getContents hands that table to the base class, which turns it into its key lookup on first
 * use.
 */
package garnoria.bundle;

import java.util.ListResourceBundle;

/**
 * Korean Language Resource Bundle
 */
public class DialogOptions2Bundle_ko extends ListResourceBundle {

   /**
    * ListResourceBundle calls this when it builds its lookup and gets the field itself, so every
    * key and value in it must be non-null or the first lookup throws NullPointerException, and a
    * repeated key keeps its later value.
    */
   protected Object[][] getContents() {
      return contents;
   }

   /**
    * Direction labels in the order down, right, up, left, the same order as the zh bundle so an
    * index means the same direction in both; read with getStringArray("directionList").
    */
   String[] directionList = new String[] {
      "아래쪽",
      "오른쪽",
      "위쪽",
      "왼쪽"
   };

   /**
    * Font sizes as text in ascending order from 8 to 72; a caller needing a number must parse the
    * chosen entry.
    */
   String[] fontSizeLstArray = new String[] {
       "8",
       "9",
       "10",
       "11",
       "12",
       "14",
       "16",
       "18",
       "20",
       "22",
       "24",
       "26",
       "28",
       "36",
       "48",
       "72"
   };

   /**
    * Each row pairs the name shown for a language with the Locale it selects, so this value needs
    * getObject and a cast to Object[][]; getStringArray on this key would throw
    * ClassCastException.
    */
   Object[][] langList = new Object[][] {
      {"영어(English)", java.util.Locale.ENGLISH},
      {"한국어", java.util.Locale.KOREA},
      {"일본어", java.util.Locale.JAPAN},
      {"간자체", new java.util.Locale("zh", "CN")},
      {"번자체", new java.util.Locale("zh", "TW")}
   };

   /**
    * Built-in custom lists, each held as one comma-separated string; entries differ in length, for
    * example 7 weekday names, 12 months and 4 quarters, so nothing may assume a fixed item count.
    */
   String[] customListArray = new String[] {
       "Sun,Mon,Tue,Wed,Thu,Fri,Sat",
       "Sunday,Monday,Tuesday,Wednesday,Thursday,Friday,Saturday",
       "Jan,Feb,Mar,Apr,May,Jun,Jul,Aug,Sep,Oct,Nov,Dec",
       "January,February,March,April,May,June,July,August,September,October,November,December",
       "일,월,화,수,목,금,토",
       "일요일,월요일,화요일,수요일,목요일,금요일,토요일",
       "1월,2월,3월,4월,5월,6월,7월,8월,9월,10월,11월,12월",
       "1사분기,2사분기,3사분기,4사분기",
       "일월,이월,삼월,사월,오월,유월,칠월,팔월,구월,시월,십일월,십이월",
       "자,축,인,묘,진,사,오,미,신,유,술,해",
       "갑,을,병,정,무,기,경,신,임,계",
       "1月,2月,3月,4月,5月,6月,7月,8月,9月,10月,11月,12月",
       "1四分期,2四分期,3四分期,4四分期",
       "갑자,을축,병인,정묘,무진,기사,경오,신미,임신,계유,갑술,을해"
   };
   /**
    * Must stay below the arrays it refers to: Java rejects a forward reference by simple name in a
    * field initializer, and instance fields are assigned in textual order, so the arrays already
    * exist when this table is built.
    */
   private Object[][] contents = {
      // LOCALIZE THIS
      {"customList", customListArray},
      {"fontSize", fontSizeLstArray},
      {"langList", langList},
      {"directionList", directionList},
      {"lang", "언어:"},
      {"checkBoxFormulabar", "수식 입력줄"},
      {"checkBoxStatusbar", "상태 표시줄"},
      {"show", "표시"},
      {"settings", "설정"},
      {"windowOption", "창 옵션"},
      {"checkBoxPageBreaks", "페이지 나누기"},
      {"checkBoxFormulas", "수식"},
      {"checkBoxGridlines", "눈금선"},
      {"checkBoxRow", "행/열 머리글"},
      {"checkBoxZeroValues", "0 값"},
      {"checkBoxHScroll", "가로 스크롤 막대"},
      {"checkBoxVScroll", "세로 스크롤 막대"},
      {"checkBoxSheetTabs", "시트 탭"},
      {"checkBoxShowOutline", "윤곽 기호"},
      {"labelColor", "색 :"},
      {"labelSheets", "새 통합 문서의 시트 수 :"},
      {"labelFont", "표준 글꼴 :"},
      {"labelDefaulteLocation", "기본 파일 위치 :"},
      {"labelAlternateLocation", "시작 파일 위치 :"},
      {"labelUserName", "사용자 이름 :"},
      {"labelSize", "크기 :"},
      {"buttonOK", "확인"},
      {"buttonCancel", "취소"},
      {"buttonHelp", "도움말(H)"},
      {"checkBoxMove", "<Enter> 키를 누른 후 다음 셀로 이동"},
      {"labelDirection", "방향:"},
      {"title", "옵션"},
      {"optionTabTitle", "Acme Spreadsheet 옵션"},
      {"userInfoTabTitle", "사용자 정보"},
      {"customListTabTitle", "사용자 지정 목록"},
      {"generalTab", "일반"},
      {"labelName", "이름"},
      {"labelInitials", "머리글자"},
      {"labelMailingAddress", "주소"},
      {"loginInfoTitle", "사용자 설정"},
      {"labelInfo", "현재 사용자 설정을 변경할 수 있습니다."},
      {"labelUserID", "아이디:"},
      {"labelPassword", "암호:"},
      {"checkBoxSavePassword", "암호 저장"},
      {"checkBoxAutoLogin", "자동 로그인"},
      {"buttonRestore", "초기값"},
      {"notConfirm", "패스워드가 정확하지 않습니다."},
      {"customListLabel", "사용자 지정 목록:"},
      {"listEntryLabel", "목록 항목:"},
      {"pressLabel", "목록 항목을 구분하려면 <ENTER>키를 누르십시오."},
      {"importLabel", "목록 가져올 항목:"},
      {"addBtn", "추가"},
      {"deleteBtn", "삭제"},
      {"importBtn", "가져오기"},
      {"repeatCalc", "반복 계산"},
      {"maxRepeatNumLabel", "최대 반복 횟수 :"},
      {"changeLimitLabel", "변화 한도값 :"},
      {"customTitle", "사용자 목록 가져오기"},
      {"importListLabel", "목록 가져올 범위"},
      {"rowRadioBtn", "행"},
      {"columnRadioBtn", "열"},
      {"viewTab", "보기"},
      {"editTab", "편집"},
      {"saveTab", "저장"},
      {"languageTab", "언어"},
      {"systemFontRadioBtn", "시스템 폰트 사용(S)"},
      {"javaFontRadioBtn", "자바 기본 폰트 사용(J)"},
      {"autoSaveSpaceChkBox", "자동 저장 간격:"},
      {"saveLabel", "다음 형식으로 저장:"},
      {"sNameLabel", "이름(N):"},
      {"fNameLabel", "성(I):"},
      {"emailLabel", "E-Mail:"},
      {"serverAddTextField", "office.acme.example"},
      {"labelHostName", "서버 주소:"},
      {"autoSavePanel", "자동 저장"},
      {"fontPanel", "글꼴"},
      {"minuteLabel", "분"},
      {"multiLang", "다국어 선택"},
      {"passwordSave", "암호화하여 저장하기"},
      {"fileSaveType", "다음 형식으로 저장:"},
      {"calc", "계산"},
      {"dubusic", "두벌식"},
      {"sebulsic", "세벌식"},
      {"invalidNumber", "범위에 맞는 수를 입력하십시오!"},
      {"NOT_TEXT_IGNORE_CELL", "텍스트가 없는 셀은 무시되엇었습니다."},
      {"cbStandard", "표준"}
   };
}
