/*
 * Supplies Korean text for the dialog keys that the rest of the program looks up, as a fixed table
 * of key and message pairs. The bundle machinery calls getContents, which hands back the contents
 * array built when the instance is constructed. The pairs are then indexed by key, so a lookup
 * such as getString("INVALID_PASSWORD") returns the second element of the matching pair. Nothing
 * here formats or validates the messages. Each value is the exact string shown, including its
 * embedded line breaks.
 */
package garnoria.bundle;

import java.util.ListResourceBundle;

/**
 * Korean error and prompt texts for GarnoRia dialogs. ResourceBundle.getBundle picks this class for
 * Korean locales by its "_ko" suffix and builds it through the implicit public no-argument
 * constructor. Removing that constructor or renaming the class stops it from being found. Any key
 * missing here is looked up in the parent bundle. If no bundle in the chain has the key, a
 * MissingResourceException is thrown.
 */
public class JErrorMessageBundle_ko extends ListResourceBundle {
   /**
    * Overrides ListResourceBundle. Gets the contents of this ResourceBundle.
    *
    * @return the contents of this ResourceBundle.
    */
   protected Object[][] getContents() {
      // ListResourceBundle calls this lazily on the first key lookup and copies every pair into
      // its own internal map, so it returns the same instance array each time rather than building
      // a new one. Changing an element of contents after that first lookup does not change what
      // lookups return. A null key or null value in any row causes a NullPointerException while
      // that map is built.
      return contents;
   }

   /**
    * Each row must be exactly a two-element array: a String key first, then its value. Keys match
    * case-sensitively and must equal the constants callers pass, so "OK" would not find the "ok"
    * row. Every value is a String, so getString and getObject both work on any key, while
    * getStringArray on any of them throws ClassCastException. Several rows share identical text
    * under different keys; callers pick them by key, not by text, so editing one row leaves the
    * others unchanged. A "\n" inside a value is a literal line break in the returned string. Rows
    * such as INVALID_COL_RANGE, INVALID_ROW_RANGE, INVALID_COLUMN_WIDTH and the
    * MUSTBE_BTW_TWO_NUMBERS pair spell out numeric limits as plain text. Nothing here ties those
    * numbers to any check, so they must be edited by hand if the limits change. The field is an
    * instance initializer, so it is filled in the no-argument constructor before the bundle
    * machinery can call getContents.
    */
   private Object[][] contents = {
       {"title", "메세지"}, {"ok", "확인"}, {"cancel", "취소"},
       {"MULTIPLE_SELECTIONS",
        "여러 선택 범위에서는 그 명령을 실행할 수 없습니다."
       },
       {"CANNOT_PASTE",
        "복사 영역과 붙여넣을 영역의 모양이 다릅니다. 제대로 붙여넣으려면 다음 중 필요한 작업을 수행하십시오.\n셀 하나를 누른 다음 붙여넣으십시오.\n원래 영역과 똑같은 크기로 범위를 선택한 다음 붙여넣으십시오"
       },
       {"CIRCULAR_REFERENCE", "순환참조가 발생했습니다."},
       {"INDIRECT_CIRCULAR_REFERENCE",
        "수식의 셀 참조가 자신의 결과값을 참조하고 있어  \n순환참조가 발생했습니다."
       },
       {"CANNOT_SHIFT",
        "데이터 손실되지 않기 위해서 데이터가 들어 있는 셀은 워크시트 밖으로 이동할 수 없습니다.\n데이터를 새로운 위치로 옮긴 다음 다시 시도하십시오."
       },
       {"OVERLAPPING_SELECTIONS",
        "겹처진 선택 범위에서는 그 명령을 실행할 수 없습니다."
       },
       {"CONTAIN_ENTIRE",
        "전체 행이나 열, 또는 다른 셀이 들어 있는 선택 범위에서는 그 명령을 실행 할 수 없습니다.\n전체 행만 또는 열만 선택하거나 셀 그룹을 선택하십시오."
       },
       {"INVALID_NAME",
        "잘못된 시트(챠트)이름을 입력하였습니다.\n다음 중 필요한 작업을 수행하십시오.\n\n이름으로 입력할 수 있는 글자는 최대 31자 까지 입니다.\n시트 이름에 : \\ / ? * [ or ] 등의 문자가 들어 가지 않도록 하십시오.\n시트 이름에 아무것도 입력하지 않은지 확인하십시오.\n"
       },
       {"REFERENCE_IS_NOT_VALID", "참조가 잘못되었습니다."},
       {"NOT_A_VALID_REFERENCE",
        "유효한 참조이거나 정의된 이름이 아닙니다."
       },
       {"ENTER_A_VALID_REFERENCE",
        "참조 혹은 새로운 이름을 바르게 입력하십시오.\n새 이름을 현재 선택 범위에 지정할 수도 있고, 기존의\n참조/이름을 입력하여 다른 영역을 선택할 수도 있습니다."
       },
       {"ENTER_A_VALID_RANGE", "유효한 범위를 입력하십시오."},
       {"NAME_IS_NOT_VALID", "유효하지 않은 이름입니다."},
       {"CANNOT_RENAME_SHEET",
        "다른 시트의 이름과 동일한 이름을 사용할 수 없습니다."
       },
       {"CANNOT_DELETE_SHEET",
        "통합 문서 화면에 보이는 시트가 적어도 하나는 있어야 합니다.\n선택한 시트를 삭제, 이동, 숨기려면 새 시트를 먼저 삽입하거나 숨겨져 \n있는 시트의 숨기기를 취소해야 합니다."
       },
       {"CONTAIN_ERROR_IN_FORMULA", "수식에 오류가 있습니다."},
       {"UNKNOWN_SHEET_NAME", "알 수 없는 시트이름입니다."},
       {"SELECTION_IS_NOT_VALID", "선택 범위가 잘못되었습니다."},
       {"NO_CELLS", "해당되는 셀이 없습니다."},
       {"REPLACE_FONT",
        "표준 글꼴이 변경되었습니다.\nuOffice JCalc를 종료한 후 다시 실행하십시요."
       },
       {"INVALID_NUMBER", "잘못된 수를 입력했습니다. 정수를 입력해야 합니다"},
       {"ENTERED_TOO_FEW_ARGUMENTS", "인수를 너무 적게 입력하였습니다."},
       {"ENTERED_TOO_MANY_ARGUMENTS", "인수를 너무 많이 입력하였습니다."},
       {"HELP_NOT_FOUND",
        "www.vendor.example에서 사용자등록을 하시고\n웹 인스톨을 하시면 모든 서비스를 이용하실수 있습니다."
       },
       {"CANNOT_FIND_REFER_REPLACE", "바꿀 참조가 없습니다."},
       {"CANNOT_FIND_DATA",
        "일치하는 데이터가 없습니다. 찾는 데이터가 현재 시트에 확실하게 있다면 맞춤법이 틀리지 않았는지 확인한  다음 다시 시도해보십시오."
       },
       {"CANNOT_FIND_MATCH",
        "현재 셀에 일치하는 것이 없습니다."
       },
       {"CANNOT_FIND_LIST",
        "목록이 없습니다. 목록 내에서 셀 하나를 선택한 다음 다시 명령을 선택하십시오."
       },
       {"NO_FIND_LIST",
        "목록이 없습니다. 목록 내에서 셀 하나를 선택한 다음 다시 명령을 선택하십시오."
       },
       {"INVALID_SORT_REFERENCE",
        "정렬 참조가 잘못되었습니다. 정렬한 데이터 범위 안에 커서가 있는지 확인하고 첫째 [정렬 기준] 상자가 비어 있거나 \n다른 기준과 같지 않은지 확인하십시오."
       },
       {"INVALID_NUMBER_2",
        "잘못된 수를 입력하였습니다. 상자에 정수나 실수를 입력해야 합니다."
       },
       {"CANNOT_CHANGE_ARRAYFORMULA",
        "배열 또는 표를 부분적으로 변경할 수 없습니다."
       },
       {"INVALID_FUNCTION", "유효한 함수가 아닙니다."},
       {"CONTAINS_ONE_DATA",
        "입력 범위에 적어도 하나의 데이터가 있어야 합니다."
       },
       {"HAVING_TROUBLE_REFERENCE",
        "입력 또는 출력 범위의 지정이 잘못되었습니다."
       },
       {"CONTAINS_NON_MUMERIC_DATA",
        "입력범위에 숫자가 아닌 값이 있습니다."
       },
       {"CONTAINS_TWO_MORE_BLOCKS",
        "입력범위는 2개 이상의 정렬된 데이터 블럭을 포함해야 합니다."
       },
       {"EXISTING_DATA",
        "출력 범위에 데이터가 있습니다. 이 범위안에 있는 데이터에 겹쳐 쓰려면 '확인'단추를 누르십시오."
       },
       {"EXTENDS_BOUNDS",
        "추정된 테이블 출력이 워크시트의 범위를 벗어납니다. 다른 영역을 지정합시다."
       },
       {"MUSTBE_CONTINUOUS_REFERENCE",
        "입력 범위는 연속적인 참조 영역이어야 합니다."
       },
       {"MISSING_OUTPUT_RANGE",
        "입력 범위는 연속적인 참조 영역이어야 합니다."
       },
       {"MISSING_INPUT_RANGE",
        "출력 범위가 잘못 지정되었습니다."
       },
       {"AUTOFORMAT_ONE_CELL",
        "셀 하나만 선택하고 주변의 셀들은 비어 있어서 자동 서식을 적용할 셀을 찾을 수 없습니다.\n서식을 지정할 범위를 선택하고 [자동 서식] 명령을 다시 클릭하십시오."
       },
       {"CANNOT_MULTIPLE_SELECTION",
        "다중 선택 범위에서는 사용할 수 없는 명령입니다.\n한 번에 한 범위만 선택한 다음 명령을 다시 실행하십시오."
       },
       {"REFERENCE_ONE_CELL", "하나의 셀을 참조해야 합니다."},
       {"CONTAINS_FORMULA", "셀에 수식이 있어야 합니다."},
       {"CANNOT_FORMULA_AUDITING",
        "현재 셀에 참조를 포함한 수식이 있어야 [참조하는 셀 추적] 명령을 사용할 수 있습니다."
       },
       {"CANNOT_REPLACE_MERGE_CELL",
        "병합된 셀의 일부분을 변경할 수 없습니다."
       },
       {"REPLACE_CELL_CONTENTS", "셀의 내용을 바꾸시겠습니까?"},
       {"UNMERGE_CELL",
        "이 작업을 수행하면 셀 병합이 해제될 수 있습니다. 계속하시겠습니까?"
       },
       {"CONTAINS_SAME_ROWS",
        "각각의-표본은 같은 수의 행을 포함해야 합니다."
       },
       {"CONTAINS_FOUR_DATA",
        "입력범위는 적어도 4개의 데이터를 포함해야 합니다."
       },
       {"MUSTBE_TWO_POW",
        "입력 값은 2의 승수이어야 합니다. 예:2,4,6,8,16,32,128..."
       },
       {"CONTAIN_FORMULA_ERROR",
        "현재 셀에 오류 값이 있어야 [오류 추적] 명령을 수행할 수 있습니다."
       },
       {"REPLACE_LANGUAGE",
        "언어가 변경되었습니다.\nuOffice JCalc를 종료한 후 다시 실행하십시요."
       },
       {"REPLACE_FONT_DIALOG",
        "글꼴이 변경되었습니다.\n자바 기본 폰트를 사용하면 표준 글꼴은 Monospaced 로 바뀝니다.\nuOffice JCalc를 종료한 후 다시 실행하십시요."
       },
       {"NOT_TEXT_IGNORE_CELL",
        "텍스트가 없는 셀은 무시되었습니다."
       },
       {"SAME_SCENARIOS",
        "같은 이름의 시나리오가 있습니다."
       },
       {"INPUT_SCENARIONAME", "시나리오 이름을 입력하십시오"},
       {"SET_REPLACE_CELL", "바꾸려는 셀을 지정하십시오."},
       {"MERGE_CELL_MULTIVALUE",
        "선택한 영역에는 데이터 값이 여러 개 들어 있습니다. 한 셀로 병합하면 맨 윗 행의 왼쪽에 있는 데이터만 남게 됩니다."
       },
       {"NO_PRINTERS", "프린터가 설치되지 않았습니다."},
       {"INVALID_COLUMN_WIDTH",
        "열너비는 0에서 800 사이여야 합니다."
       },
       {"INVALID_ROW_HEIGHT",
        "행높이는 0에서 400 사이여야 합니다."
       },
       {"FAILED_TO_OPEN_IMAGE",
        "이미지 파일을 읽는데 실패했습니다"
       },
       {"INVALID_IMAGE_FORMAT",
        "지원되지않는 이미지 포맷입니다"
       },
       {"NOT_EXIST_FILE", "파일이 존재하지 않습니다"},
       {"USE_ONE_OR_MORE_OPTION",
        "하나이상의 통계옵션을 선택하십시오"
       },
       {"CONDITIONAL_CELLFORMAT1",
        "조건부 서식 찾을 조건에 논리합, 논리곱, 배열 상수를 사용할 수 없습니다"
       },
       {"CONDITIONAL_CELLFORMAT2",
        "조건부 서식 수식의 워크시트 범위에 직접 참조를 사용할 수 없습니다. \n참조를 하나의 셀로 바꾸거나 워크시트 함수를 참조로 사용하십시오"
       },
       {"CONDITIONAL_CELLFORMAT3",
        "조건부 서식 찾을 조건에 대해 다른 워크시트나 통합문서의 참조를 사용할 수 없습니다"
       },
       {"CANNOT_FIND_VALUE",
        "최소값 또는 최대값을 찾을 수 없습니다"
       },
       {"MERGE_ERROR",
        "이 작업을 수행하려면 병합하는 셀의 크기가 동일해야 합니다"
       },
       {"MERGE_ERROR2",
        "병합된 셀의 일부분을 변경할 수 없습니다"
       },
       {"MERGE_ERROR3",
        "병합된 셀이 있으면 이 작업을 수행할 수 없습니다."
       },
       {"TPICTURE_SAVE_ERROR",
        "TPicure임시 파일이 존재하지 않습니다. TPicure파일이 보이지 않을지도 모릅니다!"
       },
       {"DA_RANDOM_NUMBER1",
        "정규 분포 편차는 0이 아닌 숫자이어야 합니다"
       },
       {"DA_RANDOM_NUMBER2",
        "이항분포의 시행 횟수는 0보다 큰 정수 값이어야 합니다"
       },
       {"DA_RANDOM_NUMBER3",
        "포아송 분포의 평균율은 0보다 큰 숫자이어야 합니다."
       },
       {"DA_RANDOM_NUMBER4",
        "패턴 분포의 단계는 0이 아닌 값이어야 합니다"
       },
       {"DA_RANDOM_NUMBER5",
        "패턴 분포의 각 수 반복 횟수는 0보다 큰 정수 값이어야 합니다"
       },
       {"DA_RANDOM_NUMBER6",
        "패턴 분포의 반복 진행 횟수는 0보다 큰 정수 값이어야 합니다."
       },
       {"DA_RANDOM_NUMBER7",
        "이산확률의 값 입력 범위는 2개의 열로 지정해야 합니다"
       },
       {"DA_RANDOM_NUMBER8",
        "이산확률의 합은 1이어야 합니다"
       },
       {"DA_ZTEST_TWO1",
        "변수 1은 0보다 큰 숫자이여야 합니다"
       },
       {"DA_ZTEST_TWO2",
        "잘못된 수를 입력하였습니다.\n 상자에 정수나 실수를 입력해야 합니다"
       },
       {"DA_ZTEST_TWO3",
        "변수 1은 0보다 큰 숫자이여야 합니다"
       },
       {"ENTER_SCENARIO_NAME",
        "시나리오 이름을 입력하십시오"
       },
       {"INVALID_TEX",
        "입력한 텍스트는 유효한 참조나 정의된 이름이 아닙니다"
       },
       {"INVALID_COMPLEX",
        "입력범위안에 복소수가 잘못되었습니다.\n 복소수는 x+yi, x+yj 형태로 표기해야 합니다"
       },
       {"CANNOT_FIND_WORKBOOK_INFO", "WorkBook 정보가 없습니다!"},
       {"NOT_SUPPORT_EXCEL_FILE",
        "지원하지 않는 버전의 Excel 파일입니다"
       },
       {"NOT_CREATE_OUTLINE", "윤곽을 설정할 수 없습니다."},
       {"MUSTBE_BTW_TWO_NUMBERS", "수는 10와(과) 400 사이에 있어야 합니다. 이 범위 안에 있는 수를 다시 입력하십시오."},
       {"PT_MUSTBE_CONTIGUOUS_RC", "인쇄 제목은 연속된 전체 행이나 열이어야 합니다."},
       {"SHEET_PROTECTION",
        "변경하려는 셀은 보호되어 있으므로 읽기 전용입니다. \n\n보호된 셀을 수정하려면 먼저 [도구] 메뉴의 [보호]에서 \n[시트 보호 취소] 명령으로 보호 상태를 해제하십시오.\n암호를 입력하라는 메시지가 나타날 수도 있습니다."
       },
       {"INVALID_PASSWORD", "암호가 일치하지 않습니다."},
       {"NOT_CREATE_GROUP_IN_SELECT_ALL",
        "전체 선택 상태에서는 Group을 만들 수 없습니다."
       },
       {"HAS_NO_GROUP",
        "해제할 그룹이 없습니다. 윤곽을 \n설정하려면 하위 수준 행이나 열을 \n선택해서 그룹을 만드십시오."
       },
       {"NOT_APPLY_ARRAY_ON_MERGE",
        "병합된 셀에서 배열 \n수식은 유효하지 않습니다"
       },
       {"REMOVE_LIST_FOREVER", "목록에서 영구히 삭제됩니다."},
       {"HAS_PREVIOUS_OUTLINE",
        "기존의 윤곽을 수정하시겠습니까?"
       },
       {"CANNOT_INSERT_COLUMN",
        "[자동 필터] 명령이 실행 중일 때는 열을 삽입하거나 삭제할 수 없습니다.\n\n{[자동 필터] 명령([데이터] 메뉴, [필터] 명령)을 해제한 다음 다시 열을 삽입하거나 삭제하십시오."
       },
       {"IS_INCORRECT_PASSWORD",
        "입력하신 패스워드는 잘못된 패스워드입니다. \n파일을 읽을 수 없습니다."
       },
       {"NOT_CURRENT_SHEET",
        "현재의 시트를 참조해야 합니다."
       },
       {"MUSTBE_BTW_TWO_NUMBERS2",
        "수는 1와(과) 255 사이에 있어야 합니다. 이 범위 안에 있는 수를 다시 입력하십시오."
       },
       {"SUBTOTAL_DELETE_ERROR", "부분합 행 전체가 삭제됩니다."},
       {"INVALID_COL_RANGE",
        "열은 1 ~ 256 사이의 숫자입니다. 다시 입력하세요."
       },
       {"INVALID_ROW_RANGE",
        "행은 1 ~ 65536 사이의 숫자입니다. 다시 입력하세요."
       }
   };
}
