/*
 * Supplies Korean text for the sheet protection dialog keys.
 */
package garnoria.bundle;

import java.util.ListResourceBundle;

/**
 * Like the other bundles, it returns its one instance array from getContents, which ResourceBundle
 * reads on the first lookup.
 */
public class DialogProtectSheetBundle_ko extends ListResourceBundle {
	protected Object[][] getContents() {
		return contents;
	}
	/**
	 * The warning value contains two "\n" escapes, so it comes back as three lines.
	 */
	private Object[][] contents = {
		{ "title", "시트 보호" },
		{ "title2", "파일 암호 설정" },
		{ "ok", "확인" },
		{ "cancel", "취소" },
		{ "help", "도움말(H)" },
		{ "contents", "내용(C)" },
		{ "objects", "개체(O)" },
		{ "scenarios", "시나리오(S)" },
		{ "protections", "보호할 대상" },
		{ "password", "암호(옵션)(P):"},
		{ "confirmPassword", "암호 확인" },
		{ "retypePassword", "계속하려면 암호를 다시 입력하십시오(R)" },
		{ "warning", "경고: 암호를 잊어버리면 복구할 수 없습니다.\n암호, 해당 통합문서의 이름, 시트 이름을 안전한 곳에 기\n록해 두는 것이 좋습니다(암호에서는 대/소문자를 구분합니다)."},
		{ "unProtectSheet", "시트 보호 취소" },
		{ "password2", "암호(P):" }
	};
}
