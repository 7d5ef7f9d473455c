/*
 * Holds the Korean labels for the borders and shading dialog, returned by ResourceBundle.getBundle
 * for a Korean locale and read by key through getString.
 */
package com.dormedor.dialog.table.bundle;

import java.util.ListResourceBundle;

public class DialogBordersAndShadingBundle_ko extends ListResourceBundle {

	@Override
	protected Object[][] getContents() {
		return contents;
	}
	
	/**
	 * Rows pair each key with its Korean text; the key strings must stay identical to those in the
	 * other language bundles, since callers share one set of keys.
	 */
	private Object[][] contents = {
			{ "title", "테두리 및 음영" },
			{ "bordersTab", "테두리(B)" },
			{ "shadingTab", "음영(S)" },
			{ "setting", "설정" },
			{ "none", "없음(N)" },
			{ "box", "상자(X)" },
			{ "all", "모두(A)" },
			{ "custom", "정의(U)" },
			{ "line", "선" },
			{ "style", "스타일(S):" },
			{ "width", "두께(W):" },
			{ "color", "색상(C):" },
			{ "automatic", "자동(A)" },
			{ "fillEffects", "채우기 효과(E)..." },
			{ "fillColor", "채우기" },
			{ "noFill", "채우기 없음" },
			{ "moreColors", "다른 색(M)..." },
			{"fillEffects","채우기 효과"},
			{"effects","효과(C)"},
			{"gradient","그라데이션..."},
			{"texture","질감..."},
			{"pattern","무늬..."},
			{"picture","그림..."},
			{"preview","미리보기"},
			{"apply","적용 대상(Y):"},
			{"paragraph","단락"},
			{"table","표"},
			{"cell","셀"},
			{"text","텍스트"},
			{"bordersTitle","테두리"},
			{"fillTitle","채우기"},
			{"fillColor","색상(L):"},
			{"semitransparent","반투명(T)"},
			
			{"btnOk","확인"},
			{"btnCancel","취소"},
			{"btnHelp","도움말(H)"}
	};

}
