/*
 * Supplies Japanese text for the drawing menus as four position-ordered arrays under the same four
 * keys and lengths as the English bundle. Index 5 of DrawMenu, for example, is "順序(O)", matching
 * "Order". Repeated strings, such as the two "グループ化(G)" entries, stay separate items because
 * lookup is by array index, not by text.
 */
package com.dormedor.toolbar.bundle;

import java.util.ListResourceBundle;

/**
* ListResourceBundle for Japanese Language of Drawing Menu.
*/
public class DrawMenuBundle_ja extends ListResourceBundle {

	/** Override getContents method */
	public Object [][] getContents() {
		// This is declared public, which widens the inherited protected access, so any class can
		// call it directly and gets this same array.
		return contents;
	}

	// Draw Menu Item
	static final String[] drawMenu = {
		"図形の調整(R)",
		"グループ化(G)",
		"グループ化(G)",
		"グループ解除(U)",
		"再グループ化(O)",
		"順序(O)",
		"最前面へ移動(T)",
		"最背面へ移動(K)",
		"前面へ移動(F)",
		"背面へ移動(B)",
		"テキストの前面へ移動(R)",
		"テキストの背面へ移動(H)",
		"配置/整列(A)...",
		"回転/反転(R)",
		"回転(T)",
		"左90度回転(L)",
		"右90度回転(R)",
		"左右反転(H)",
		"上下反転(V)",
		"文字列の折り返し(W)",
		"四角(Q)",
		"外周(T)",
		"背面(B)",
		"前面(F)",
		"上下(O)",
		"折り返し点の編集(E)",
		"オートシェイプの変更(C)",
		"基本図形",
		"ブロック矢印",
		"フローチャート",
		"星とリボン",
		"吹き出し",
		"オートシェイプの既定値に設定(D)",
		"テキストの追加(X)",
		"テキストの編集(X)",
		"オートシェイプの書式設定(O)...",
		"テキスト編集(X)",
		"線"
	};

	// Drawing Sub-Menu Item
	static final String[] drawingSubMenu = {
		"0 ポイント",
		"36 ポイント",
		"72 ポイント",
		"144 ポイント",
		"288 ポイント",
		"自動(A)",
		"3-D色(M)...",
		"線(W)",
		"面(M)"
	};
	// Picture Sub-Menu Item
	static final String[] pictureSubMenu = {
		"自動(A)",
		"グレースケール(G)",
		"黒白(B)",
		"透かし(W)"
	};

	// Picture Drawing Sub-Menu Item
	static final String[] pictureDrawingSubMenu = {
		"塗りつぶしなし",
		"その他の色(M)...",
		"塗りつぶし効果(E)...",
		"線なし",
		"その他の色(M)..."
	};

	/**
	 * The array values are fetched whole with getStringArray, so each key returns one complete
	 * menu list.
	 */
	private Object[][] contents = {
		{ "DrawMenu", drawMenu },
		{ "DrawingSubMenu", drawingSubMenu },
		{ "PictureSubMenu", pictureSubMenu },
		{ "PictureDrawingSubMenu", pictureDrawingSubMenu }
	};
}
