package jchart.editor;

import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Panel;

public class FontMetricsTable {

	static final int fontInfoBuffer = 7; // 한 인스턴스 안에 잉여객체 여분.
                                           // 이 수보다 초과한 폰트를 받으면 FIFO 로 제거.

	static Panel panel = new Panel(); // 클래스가 적재될 때 Panel 객체가 한개 생성되어
									  // 폰트크기 계산할 때 사용.
	static FontMetrics currentFontMetrics = null; // 사용중인 FontMetrics 객체.
	static FontMetrics[] fontMetrics = new FontMetrics[fontInfoBuffer];
	// *** 폰트 * 사이즈 * 스타일 별로 구분된 FontMetrics 객체를 저장할 공간.

	static Font[] fonts = new Font[fontInfoBuffer];
    // *** 폰트 * 사이즈 * 스타일 별로 구분된 Font  저장할 공간. 

	static int[] halfWidth = new int[fontInfoBuffer];
	static int[] fullWidth = new int[fontInfoBuffer];
	static char korchar = '\u3131'; // 'ㄱ'.
	static int currentBufferIndex = 0; // FontMetricsBuffer 에 다음 저장될 곳의 index
	static boolean isFull = false; // FontMetricsBuffer 가 꽉차있는지 판정 변수.
	static boolean isAlphabet = false; // 현재 알파벳 여부 판정.
    static char[] widthArray = { 'm', 'm', 'm' };

    /***************************************************************************
	* 버퍼에 같은 폰트(이름, 크기, 스타일)가 있으면 그 FontMetrics 를 사용하고,
	* 없으면 새로 만들어 FIFO 버퍼에 저장한다.
	************************************************************************** */
	
	public static void fontChanged( Font argFont ) {
		 for( int i=0; i < fonts.length  && fonts[0] != null ;i++) {
            if ( fonts[i] == argFont ) {
                changeInfo(i);
                return; // 현재 폰트정보를 바꾸기 위한 처리 메소드 호출.
            }
			else if( fonts[i] != null )
				 if(  ( fonts[i].getName().equals( argFont.getName() )
                        && fonts[i].getSize() == argFont.getSize()
                        && fonts[i].getStyle() == argFont.getStyle() )) { 
					changeInfo(i);
					return; // 현재 폰트정보를 바꾸기 위한 처리 메소드 호출.
                 } 
        }

		currentFontMetrics = null;
		currentFontMetrics = panel.getFontMetrics(argFont);  
        setFifoFontWidth(); 
    }

    private static void setFifoFontWidth() {
        if ( currentBufferIndex < fontInfoBuffer )
            isFull = false;
        else
            isFull = true;
        if (isFull) {
            removeFontMetricsInfo();
		}
		addNewFontMetricsInfo();
	}
	
	private static void addNewFontMetricsInfo() {
        fontMetrics[ currentBufferIndex ] = currentFontMetrics;
        fonts[ currentBufferIndex ] = currentFontMetrics.getFont();
        currentBufferIndex++;
	}
	
	private static void removeFontMetricsInfo() {
		currentBufferIndex--;

		fonts[0] = null;
        fontMetrics[0] = null;

        for (int i = 0; i < fontMetrics.length - 1; i++) {
            fontMetrics[i] = fontMetrics[ i + 1];
            fonts[i] = fonts[ i + 1];
        }
        fontMetrics[ fontMetrics.length - 1 ] = null;
		fonts[  fonts.length - 1 ] = null;
	}
	
	private static void changeInfo ( int argIndex ) {
		currentFontMetrics = fontMetrics[ argIndex ] ;
	}
	
	public static int charWidth(Font argFont, char ch) {
        int returnCharWidth = 0;
		FontMetrics tempFontMetrics  = panel.getFontMetrics(argFont);
		returnCharWidth = tempFontMetrics.charWidth( ch );
		if( returnCharWidth == 0 )    // 리얼 폭이 계산이 안되면 스페이스 1씩 해준다.
			returnCharWidth = tempFontMetrics.charWidth( ' ' );
		return returnCharWidth;
	}

	public static FontMetrics getFontMetrics(Font argFont) {		
		return panel.getFontMetrics( argFont );
	}

	public static int charWidth(char ch) {
        int returnCharWidth = 0;

        if(isRealWidth(ch)) {
            returnCharWidth = currentFontMetrics.charWidth( ch );
        }
        else{
            returnCharWidth = currentFontMetrics.charWidth(korchar);
        }

        if(returnCharWidth == 0) {  // 리얼 폭이 계산이 안되면 스페이스 1씩 해준다. 
            returnCharWidth = currentFontMetrics.charWidth(' ');
        }
        return returnCharWidth;
    }

    public static int charWidth ( char ch, boolean isRoman ) {
        int returnCharWidth = 0;
        if (isRoman) {
            widthArray[1] = ch;
            if ( ch == 'f' && currentFontMetrics.getFont().getName().equalsIgnoreCase("serif") )
                returnCharWidth = currentFontMetrics.charWidth(ch) + 1;
            else
                returnCharWidth = currentFontMetrics.charWidth( ch );
        }
        else if ( isHalfWidth(ch) ) {
            returnCharWidth = currentFontMetrics.charWidth( ch );
        }
        else{
            returnCharWidth = currentFontMetrics.charWidth(korchar);
        }

        if( returnCharWidth == 0 )    // 리얼 폭이 계산이 안되면 스페이스 1씩 해준다.
            returnCharWidth = currentFontMetrics.charWidth( ' ' );

        return returnCharWidth;
    }

	public static int getHeight() {
		return currentFontMetrics.getHeight();
	}
	
	public static int getLeading() {
		return currentFontMetrics.getLeading();
	}
	
	public static int getAscent() {
		return currentFontMetrics.getAscent();
	}
	
	public static int getDescent() {
		return currentFontMetrics.getDescent();
	}

	// 알파벳, 한글판정 메소드
	public static boolean isRealWidth(char argCh) {
		if(isRoman(argCh) || isHalfWidth(argCh))
			return true;
		else
			return false;
	}
	
	public static boolean isRoman(char ich) {
        if (ich >= 'A' && ich <= 'Z') {
            isAlphabet = true;
            return true;
        } else if (ich >= 'a' && ich <= 'z') {
            isAlphabet = true;
            return true;
        } else if (ich == ' ') {
            return true;
        } else if (ich == '\t') { // special case for handling
                                  // TAB character...
            return true;
        }
        return false;
    }
	
	public static boolean isHalfWidth(char ich) {
        if (((ich >= '\u0001') && (ich <= '\u0040'))
                ||  ((ich>='\u005b') && (ich <= '\u0060'))
                ||  ((ich >= '\u007b') && (ich < '\u00ff'))
                ||  ((ich >= '\uff61') && (ich <= '\uff64'))
                ||  ((ich >= '\uff65') && (ich <= '\uff9f'))
                ||  ((ich >= '\uffa0') && (ich <= '\uffdc'))
                ||  ((ich >= '\uffe8') && (ich <= '\uffee'))) {
            return true;
        }

        return false;
    }
}
