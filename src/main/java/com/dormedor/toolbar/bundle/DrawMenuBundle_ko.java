/*
 * Supplies Korean text for the drawing menus under the four keys used by the other language
 * bundles. The array lengths match: 38, 9, 4 and 5. Menu code that picks items by index gets the
 * Korean entry in the same slot. For example, index 17 of DrawMenu is "좌우 대칭(H)", matching "Flip
 * Horizontal".
 */
package com.dormedor.toolbar.bundle;

import java.util.ListResourceBundle;

/**
* ListResourceBundle for Korean Language of Drawing Menu.
*/
public class DrawMenuBundle_ko extends ListResourceBundle {

	/** Override getContents method */
	protected Object [][] getContents() {
		// Returns the shared instance array; ListResourceBundle turns it into a key map on first
		// use.
		return contents;
	}

	// Draw Menu Item
	static final String[] drawMenu = {
		"그리기(R)",
		"그룹 만들기(G)",
		"그룹(G)",
		"그룹 해제(U)",
		"재그룹(O)",
		"정렬(O)",
		"맨 앞으로 가져오기(T)",
		"맨 뒤로 보내기(K)",
		"앞으로 가져오기(F)",
		"뒤로 보내기(B)",
		"텍스트 앞으로 가져오기(R)",
		"텍스트 뒤로 보내기(H)",
		"맞춤/배분 정렬(A)...",
		"회전 또는 대칭(R)",
		"회전(T)",
		"왼쪽으로 회전(L)",
		"오른쪽으로 회전(R)",
		"좌우 대칭(H)",
		"상하 대칭(V)",
		"텍스트 배치(W)",
		"사각형(Q)",
		"좁게(T)",
		"텍스트 뒤에(B)",
		"텍스트 앞에(F)",
		"위/아래(O)",
		"배치 영역 편집(E)",
		"도형 변경(C)",
		"기본 도형",
		"블록 화살표",
		"순서도",
		"별 및 현수막",
		"설명선",
		"기본 도형으로 설정(D)",
		"텍스트 추가(X)",
		"텍스트 편집 끝내기(X)",
		"도형 서식(O)...",
		"텍스트 편집(X)",
		"선"
	};

	// Drawing Sub-Menu Item
	static final String[] drawingSubMenu = {
		"0 포인트",
		"36 포인트",
		"72 포인트",
		"144 포인트",
		"288 포인트",
		"자동(A)",
		"기타 3-D  색(M)...",
		"선(W)",
		"면(M)"
	};
	// Picture Sub-Menu Item
	static final String[] pictureSubMenu = {
		"자동(A)",
		"회색모드(G)",
		"흑백모드(B)",
		"워터마크(W)"
	};

	// Picture Drawing Sub-Menu Item
	static final String[] pictureDrawingSubMenu = {
		"채우기 없음",
		"다른 색(M)...",
		"채우기 효과(E)...",
		"선 없음",
		"다른 선(M)..."
	};

	/**
	 * A null key or value in these pairs makes bundle loading throw NullPointerException. A key
	 * left out here falls back to any parent bundle in the locale chain.
	 */
	private Object[][] contents = {
		{ "DrawMenu", drawMenu },
		{ "DrawingSubMenu", drawingSubMenu },
		{ "PictureSubMenu", pictureSubMenu },
		{ "PictureDrawingSubMenu", pictureDrawingSubMenu }
	};
}
