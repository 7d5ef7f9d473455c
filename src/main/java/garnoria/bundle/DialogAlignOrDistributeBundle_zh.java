/*
 * Holds Simplified Chinese labels for the align-or-distribute dialog under the shared keys, served
 * to ResourceBundle through getContents.
 */
package garnoria.bundle;

import java.util.ListResourceBundle;

public class DialogAlignOrDistributeBundle_zh extends ListResourceBundle {

	public DialogAlignOrDistributeBundle_zh() {
	}

	/**
	 * Here the two distribute labels carry no parenthesized letter, while the alignment labels do.
	 */
	private Object[][] contents = {
			{ "title", "对齐或分布" },
			{ "align", "对齐" },
			{ "top", "顶端对齐(T)" },
			{ "middle", "垂直居中(M)" },
			{ "bottom", "底端对齐(B)" },
			{ "left", "左对齐(L)" },
			{ "center", "水平居中(C)" },
			{ "right", "右对齐(R)" },
			{ "vertical", "垂直" },
			{ "horizontal", "水平" },
			{ "relative", "页数对齐(P)" },

			{ "distribute", "分布" },
			{ "distributeHorizon", "横向分布" },
			{ "distributeVertical", "纵向分布" },

			{ "oKBtn", "确定" },			
			{ "cancel", "取消" }, 
			
			{ "userSelection", "应用于用户所选区域" },
			{ "help", "帮助(H)" },};

	protected Object[][] getContents() {
		return contents;
	}
}
