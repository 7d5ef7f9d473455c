/*
 * Supplies Korean display text for a three-step text import wizard as a ListResourceBundle that
 * maps String keys to label, button, border and title strings. ResourceBundle.getBundle selects
 * this class through its _ko suffix for a Korean locale. It builds its lookup table from
 * getContents on first use and answers getString calls from that table. Keys missing here fall
 * back to the parent bundle.
 */
package garnoria.bundle;

import java.util.ListResourceBundle;

public class DialogLoadTextBundle_ko extends ListResourceBundle { 
	/**
	 * Returns the field itself rather than a copy, so the same array backs every lookup. Each row
	 * must be a two-element pair with a non-null String key, or loading the bundle throws.
	 */
	protected Object[][]
	getContents() {
		return contents;
	}

	/**
	 * Keys are matched exactly as written, so renaming one here needs the same change wherever it
	 * is looked up. The entries descriptionLabel1 to descriptionLabel3 are read in order as one
	 * explanation of the general format. The entries addItem1 to addItem3 offer a double quote, a
	 * single quote or none as the text qualifier.
	 */
	private Object contents[][] = {  {"titledBorder2","원본 데이터 형식"},
		{"titledBorder4","구분 기호"},  
		{"titledBorder5","데이터 미리 보기"},
		{"titledBorder1","데이터 미리보기"},
		{"titledBorder7","데이터 미리보기"},
		{"titledBorder8","데이터 미리 보기"},
		{"titledBorder6","열 데이터 서식"},
		{"cancleBtn","취소"},
		{"backBtn","< 뒤로 "},
		{"nextBtn","다음  >"},
		{"okBtn","마침"},
		{"setTitle1", "텍스트 마법사 - 3단계 중 1단계"},
		{"formatChoiceLabel","원본 데이터를 가장 잘 나타낸 파일 유형을 선택하십시오."},
		{"useSeperatorRadioBtn","구분 기호로 분리됨"},
		{"useWidthRadioBtn","너비가 일정함"},
		{"btnDescriptioLabel2","- 각 필드가 일정한 너비로 정렬되어 있습니다."},
		{"btnDescritionLabel1","- 각 필드가 쉼표나 탭과 같은 문자로 나누어져 있습니다."},
		{"startRowLabel","구분 시작행 :"},
		{"imformationLabel1","데이터가 구분 기호로 분리된 것으로 설정되었습니다."},
		{"imformationLabel2","데이터 유형이 올바로 선택되었다면 [다음] 단추를 누르고, 아니면 적절하게 선택하십시오."},
		{"aboutSeperatedPanelLabel" ,"데이터의 구분 기호를 설정합니다. 미리 보기 상자에서 적용된 텍스트를 볼 수 있습니다."},
		{"tabCheckBox","탭"},
		{"semiColonCheckBox","세미콜론"},
		{"commaCheckBox","쉼표"},
		{"spaceCheckBox","공백"},
		{"othersCheckBox","기타:"},
		{"IgnoreSeperatorChecBox","연속된 구분 기호를 하나로 처리"},
		{"qouteLabel","텍스트 묶음 기호:"},
		{"addItem1","\""},
		{"addItem2","'"},
		{"addItem3","없음"},
		{"scaleDescriptionLabel1","각 필드의 너비(열 나누기)를 지정합니다."},
		{"scaleDescriptionLabel2","화살표가 있는 선에서 열이 나누어 집니다."},
		{"scaleDescriptionLabel3","구분선을 넣으려면 원하는 위치를 마우스로 누릅니다."},
		{"scaleDescriptionLabel4","구분선을 삭제하려면 선을 마우스로 두 번 누릅니다."},
		{"scaleDescriptionLabel5","구분선을 옮기려면 선을 마우스로 누른 상태에서 끌어 놓으십시오."},
		{"formatDescription" ,"각 열을 선택하여 데이터 서식을 지정합니다."},
		{"descriptionLabel1" ,"[일반]을 선택하면 숫자 값을 숫자로, 날짜"},
		{"descriptionLabel2" ,"값은 날짜로, 모든 나머지 값은 텍스트로"},
		{"descriptionLabel3" ,"변환됩니다."},
		{"commonFormatChkBox","일반"},
		{"textFormatChkBox","텍스트"},
		{"dateFormatChkBox","날짜"},
		{"noFormatChkBox","포함 안함"},
		{"formatScaleDescription" ,"각 열을 선택하여 데이터 서식을 지정합니다."},
		{"descriptionScaleLabel1" ,"[일반]을 선택하면 숫자 값을 숫자로, 날짜"},
		{"descriptionScaleLabel2" ,"값은 날짜로, 모든 나머지 값은 텍스트로"},
		{"descriptionScaleLabel3" ,"변환됩니다."},
		{"commonScaleFormatChkBox","일반"},
		{"textScaleFormatChkBox","텍스트"},
		{"dateScaleFormatChkBox","날짜"},
		{"noScaleFormatChkBox","포함 안함"},
		{"setTitle2","텍스트 마법사 - 3단계중 2단계"}, 	
		{"setTitle3","텍스트 마법사 - 3단계중 3단계"} 	

	};
}
