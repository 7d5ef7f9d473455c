/*
 * Holds Korean labels for the align-or-distribute dialog; every key matches the English bundle, so
 * any locale can fill the same controls.
 */
package garnoria.bundle;

import java.util.ListResourceBundle;

public class DialogAlignOrDistributeBundle_ko extends ListResourceBundle {

	public DialogAlignOrDistributeBundle_ko() {
	}

	/**
	 * "distributeHorizon" carries mnemonic letter V and "distributeVertical" carries H, the same
	 * letters used in the other locales.
	 */
	private Object[][] contents = {
			{ "title", "맞춤/배분 정렬"},
			{ "align", "맞춤 정렬" },
			{ "top", "위쪽(T)" },
			{ "middle", "중간(M)" },
			{ "bottom", "아래쪽(B)" },
			{ "left", "왼쪽(L)" },
			{ "center", "가운데(C)" },
			{ "right", "오른쪽(R)" },
			{ "vertical", "수직으로" },
			{ "horizontal", "수평으로" },
			{ "relative", "페이지에 맞추기(P)" },
			{ "distribute", "배분 정렬" },
			{ "distributeHorizon", "가로로 배분(V)" },
			{ "distributeVertical", "세로로 배분(H)" },
			{ "oKBtn", "확인" },
			{ "cancel", "취소" },
			{ "userSelection", "사용자 선택 영역에 적용" },
			{ "help", "도움말(H)" } };

	protected Object[][] getContents() {
		return contents;
	}
}
