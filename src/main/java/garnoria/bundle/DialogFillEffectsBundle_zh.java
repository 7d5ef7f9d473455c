/*
 * Simplified Chinese labels for the fill effects dialog, served as a ListResourceBundle: the base
 * class calls getContents when it first needs a key, indexes the returned pairs, and answers
 * lookups such as getString("title") or getStringArray("presetNames") from them.
 */
package garnoria.bundle;

import java.util.ListResourceBundle;

public class DialogFillEffectsBundle_zh extends ListResourceBundle
{
	protected Object[][] getContents() 
	{
		return contents;
	}

	/**
	 * Static, so it exists before any instance field is set; the contents table stores this same
	 * array under the "presetNames" key, so the eight names can be read as a constant or through
	 * the bundle.
	 */
	public static final String[] presetNames =
			{
					"初暮", // Early dusk
					"夕阳", // Sunset
					"夜色", // Nightfall
					"黎明", // Dawn 
					"海洋", // Sea
					"火", // Fire
					"苔鲜", // Moss
					"桃花新木", // Mahogany
			};

	private  Object[][] contents = {
			{ "title", "填充效果" },
			{ "gradientTitle", "过渡" },
			{ "textureTitle", "纹理" },
			{ "patternTitle", "图案" },
			{ "pictureTitle", "图片" },
			{ "sample", "示范:" },
			{ "colors", "颜色" },
			{ "oneColor", "单色(O)" },
			{ "twoColor", "双色(T)" },
			{ "color1", "颜色1" },
			{ "color2", "颜色2" },
			{ "preset", "预设" },
			{ "dark", "深" },
			{ "light", "浅" },
			{ "shading", "底纹式样" },
			{ "horizontal", "横向(Z)" },
			{ "vertical", "纵向(V)" },
			{ "diagonalUp", "斜上(U)" },
			{ "diagonalDown", "斜下(D)" },
			{ "fromCorner", "角部辐射(F)" },
			{ "fromCenter", "中心辐射(M)" },
			{ "variants", " 变形" },
			{ "textureLabel", "纹理"},
			{ "patternLabel", "图案(P)" },
			{ "pictureLabel", "图片(P)" },
			{ "foreGround", "前景(F)" },
			{ "backGround", "背景(B)" },
			{ "selectPicture", "选择图片(L)..."},
			{ "oKBtn", "确定" },
			{ "cancel", "取消" },
			{ "presetNames", presetNames },
	};

}
