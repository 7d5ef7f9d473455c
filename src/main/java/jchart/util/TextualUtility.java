/*
 * Measures text for layout. Sizes come from the shared ATextRenderer after prepare is called with
 * a fixed area. Font height comes from the AWT toolkit's font metrics. Both methods that take a
 * font replace null with FontManager's default, and the widest-string helper measures each string
 * through getTextBounds.
 */
package jchart.util;

import java.awt.Dimension;
import java.awt.Font;
import java.awt.Toolkit;

import jchart.editor.AStyledText;
import jchart.editor.ATextRenderer;

/**
* 문자열을 다루는 데 있어서 편리한 기능을 제공합니다.
*/
public class TextualUtility {
    /**
     * 문자열이 출력되는 크기를 반환합니다.
     */
    public static Dimension getTextBounds( Font font, String text ) {
		if( font == null ){
			font = FontManager.getDefaultFont();
		}

	AStyledText styledText = new AStyledText( text );
	styledText.setFont( font );
	// prepare is called before each getDimension, with the same fixed arguments in both overloads.
	ATextRenderer.getTextRenderer().prepare( 0, 0, 100, 100, 1 );
	return ATextRenderer.getTextRenderer().getDimension( styledText );
    }
    
    public static Dimension getTextBounds( AStyledText styledText )
    {
	ATextRenderer.getTextRenderer().prepare( 0, 0, 100, 100, 1 );
	return ATextRenderer.getTextRenderer().getDimension( styledText );
    }
	/**
* 특정 폰트의 세로 폭을 반환합니다.
*/
    public static int getFontHeight( Font font ) {
		if( font == null )
		{
			font = FontManager.getDefaultFont();
		}

	return( Toolkit.getDefaultToolkit().getFontMetrics( font ).getHeight() );
    }

	/**
     * 가장 긴 텍스트의 길이를 구합니다.
     */
    public static int getMaxTextBoundsWidth( Font font, String[] text )
	{
		int maxWidth = 0;

	int width = 0;

	// Returns 0 for an empty array.
	for ( int i = 0; i < text.length; i++ ) {
	    width = TextualUtility.getTextBounds( font, text[ i ] ).width;
	    maxWidth = maxWidth > width ? maxWidth : width;
	}

	return( maxWidth );
    }	
  

}
