/*
 * Supplies Japanese texts for a texture tab through ListResourceBundle: three labels plus one
 * 25-entry texture name array that getContents exposes under two keys.
 */
package jchart.bundle;

import java.util.ListResourceBundle;

public class TextureTabBundle_ja extends ListResourceBundle
{
	protected Object[][] getContents()
	{
		return contents;
	}

	String[] textureString = { "印刷用紙","すき反し","羊皮紙","便秀" ,"緑色大理石","白大理石","茶色大理石","お影石","青色バックヨブジ","桃色バックヨブジ","紫色編物","花束","パピルス","カンバス","デニム","組んで作ったござむしろ","小さな水玉","紙かばん","化石語","砂","コルク","ワルノッ","オーク","一般木材","" };

	/**
	 * Both textureStirng and textureString resolve to the same textureString array instance, so
	 * either lookup returns identical entries.
	 */
	private Object[][] contents = {
		{ "textureStirng",textureString },  
		{ "selectTexture","質感選択" }, 
        { "otherTexture","他の質感.." }, 
		{ "texture","質感:" }, 
		{ "textureString",textureString },  
    };
}
