/*
 * Traditional Chinese labels for the fill effects dialog. ResourceBundle.getBundle prefers this
 * class over the _zh one for the zh_TW locale, and falls back along the parent chain only for keys
 * missing here.
 */
package garnoria.bundle;

import java.util.ListResourceBundle;

public class DialogFillEffectsBundle_zh_TW extends ListResourceBundle
{
	protected Object[][] getContents() 
	{
		return contents;
	}

	/**
	 * Holds eight preset names and is also placed under the "presetNames" key, so getStringArray
	 * on the bundle and a direct reference to this constant see the same values.
	 */
	public static final String[] presetNames =
			{
					"初暮", // Early dusk
					"夕陽", // Sunset
					"夜色", // Nightfall
					"黎明", // Dawn 
					"海洋", // Sea
					"火", // Fire
					"苔鮮", // Moss
					"桃花新木", // Mahogany
			};

	private  Object[][] contents = {
			{ "title", "填滿效果" },
			{ "gradientTitle", "漸層" },
			{ "textureTitle", "材質" },
			{ "patternTitle", "圖樣" },
			{ "pictureTitle", "圖片" },
			{ "sample", "範例:" },
			{ "colors", "色彩" },
			{ "oneColor", "單色(O)" },
			{ "twoColor", "雙色(T)" },
			{ "color1", "色彩1" },
			{ "color2", "色彩2" },
			{ "preset", "預設色彩" },
			{ "dark", "暗" },
			{ "light", "亮" },
			{ "shading", "網底樣式" },
			{ "horizontal", "水平(Z)" },
			{ "vertical", "垂直(V)" },
			{ "diagonalUp", "右斜(U)" },
			{ "diagonalDown", "左斜(D)" },
			{ "fromCorner", "從角落(F)" },
			{ "fromCenter", "從中央(M)" },
			{ "variants", "變化" },
			{ "textureLabel", "材質(T)"},
			{ "patternLabel", "圖樣(P)" },
			{ "pictureLabel", "圖片(P)" },
			{ "foreGround", "前景(F)" },
			{ "backGround", "背景(B)" },
			{ "selectPicture", "選取圖片(L)..."},
			{ "oKBtn", "確定" },
			{ "cancel", "取消" },
			{ "presetNames", presetNames },
	};

}
