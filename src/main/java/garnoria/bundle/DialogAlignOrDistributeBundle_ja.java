/*
 * Holds Japanese labels for the align-or-distribute dialog under the same keys as the other
 * locales, served through getContents.
 */
package garnoria.bundle;

import java.util.ListResourceBundle;

public class DialogAlignOrDistributeBundle_ja extends ListResourceBundle {

	public DialogAlignOrDistributeBundle_ja() {
	}

	/**
	 * "vertical" and "horizontal" label groups of alignment options, not single alignment actions.
	 */
	private Object[][] contents = {
			{ "title", "配置/整列"},
			{ "align", "配置" },
			{ "top", "上揃え(T)" },
			{ "middle", "上下中央揃え(M)" },
			{ "bottom", "下揃え(B)" },
			{ "left", "左揃え(L)" },
			{ "center", "左右中央揃え(C)" },	
			{ "right", "右揃え(R)" },
			{ "vertical", "垂直" },
			{ "horizontal", "水平" },
			{ "relative", "ページに合わせる(P)" },	
			{ "distribute", "整列" },
			{ "distributeHorizon", "左右に整列(V)" },
			{ "distributeVertical", "上下に整列(H)" },
			{ "oKBtn", "OK" },			
			{ "cancel", "キャンセル" }, 	
			{ "userSelection", "ユーザ選択領域に適用する" },
			{ "help", "ヘルプ(H)" },};
	
	protected Object[][] getContents() {
		return contents;
	}
}
