/*
 * Supplies Traditional Chinese texts for a texture tab: three labels plus one 25-entry texture
 * name array that getContents exposes under two keys.
 */
package jchart.bundle;

import java.util.ListResourceBundle;

public class TextureTabBundle_zh_TW extends ListResourceBundle
{
	protected Object[][] getContents()
	{
		return contents;
	}

	String[] textureString = { "印刷用紙","再生紙","羊皮紙","信紙","綠色大理石","白色大理石","褐色大理石","花崗石","蓝色砂纸","粉色砂纸","紫色砂纸","花束","纸莎草纸","画布","斜纹布","编织物","水滴","紙袋","鱼类化石","沙滩","軟木塞","胡桃","栎木", "一般木质", "" };

	/**
	 * Both textureStirng and textureString resolve to the same textureString array instance, so
	 * either lookup returns identical entries.
	 */
	private Object[][] contents = {
		{ "textureStirng",textureString },  
		{ "selectTexture","选择纹理" }, 
		{ "otherTexture","其他纹理…" }, 
		{ "texture","纹理:" },
		{ "textureString",textureString },	
    };
}
