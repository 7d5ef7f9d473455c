/*
 * Supplies the Korean text for the sheet move-or-copy dialog under the same keys as the English
 * bundle.
 */
package garnoria.bundle;

import java.util.ListResourceBundle;

/**
* Provides resources for Korean locale.
*/
public class DialogMoveOrCopyBundle_ko extends ListResourceBundle {
	
	protected Object [] [] getContents(){
		return contents;
	}
	
	/**
	 * As in the other locales, the trailing comma adds no entry.
	 */
	private Object [] [] contents =
	{
		{"Title", "이동/복사"},

		{"selectSheetLabel", "선택한 시트를 이동합니다."},
		{"nextSheetLabel", "다음 시트의 앞에:"},

		{"copyCheckBox", "복사"},

		{"okBtn", "확인"},
		{"cancelBtn", "취소"},
		{"help", "도움말(H)"},

		{"endMove", "(끝으로 이동)"},
	};
}
