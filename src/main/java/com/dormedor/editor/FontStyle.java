/*
 * Holds a character style as plain fields, so a font can be taken apart and built again. setFont
 * splits an AWT Font into name, bold, italic and size, and getFont puts them back together as a
 * new Font. Colour, underline, strike-through and script are kept beside them as separate values,
 * and getClone and equals both work field by field over this same set.
 */
package com.dormedor.editor;

import java.awt.Color;
import java.awt.Font;

public class FontStyle
{
	private Color color = DefaultFont.FONT_COLOR;
	private String fontName = DefaultFont.FONT_NAME;
	private boolean fontBold = false;
	private boolean fontItalic = false;
	private short fontSize = DefaultFont.FONT_SIZE;
	private byte underLine = 0;
	private boolean strikeThrough = false;
	private byte script = 0;

	public FontStyle()
	{
	}

	public FontStyle( Font font, Color color )
	{
		this.color = color;
		setFont( font );
	}

	public FontStyle( Font font, Color color, byte underLine, boolean strikeThrough, byte script )
	{
		this.color 			= color	;
		this.underLine 		= underLine;
		this.strikeThrough 	= strikeThrough;
		this.script 		= script;
		setFont( font );
	}

	public void setColor( Color color )
	{
		this.color = color;
	}

	public void setFont( Font font )
	{
		fontName 	= font.getName();
		fontBold 	= font.isBold();
		fontItalic 	= font.isItalic();
		// The int point size is narrowed to short, so it is kept exactly only within the short
		// range.
		fontSize 	= ( short ) font.getSize();
	}

	public void setFontName( String fontName )
	{
		this.fontName = fontName;
	}

	public void setFontBold( boolean isBold )
	{
		this.fontBold = isBold;
	}

	public void setFontItalic( boolean isItalic )
	{
		this.fontItalic = isItalic;
	}

	public void setFontSize( short fontSize )
	{
		this.fontSize = fontSize;
	}

	public void setUnderLine( byte underLine )
	{
		this.underLine = underLine;
	}

	public void setStrikeThrough( boolean strikeThrough )
	{
		this.strikeThrough = strikeThrough;
	}

	public void setScript( byte script )
	{
		this.script = script;
	}

	public Color getColor()
	{
		// A null colour is reported as black, and equals reads the other style's colour through
		// this method.
		if ( color == null )
		{
			return Color.black;
		}
		return color;
	}

	/**
	 * The two flags combine into AWT style bits, so bold and italic together give BOLD|ITALIC
	 * (value 3); each call builds a new Font.
	 */
	public Font getFont()
	{
		int style = Font.PLAIN;
		if ( fontBold && fontItalic )
		{
			style = Font.BOLD|Font.ITALIC;
		}
		else if ( fontBold )
		{
			style = Font.BOLD;
		}
		else if ( fontItalic )
		{
			style = Font.ITALIC;
		}

		return new Font ( fontName, style, fontSize );
	}

	public String getFontName()
	{
		return fontName;
	}

	public boolean isBold()
	{
		return fontBold;
	}

	public boolean isItalic()
	{
		return fontItalic;
	}

	public short getFontSize()
	{
		return fontSize;
	}

	public byte getUnderLine()
	{
		return this.underLine;
	}

	public boolean isStrikeThrough()
	{
		return this.strikeThrough;
	}

	public byte getScript()
	{
		return this.script;
	}

	public FontStyle getClone()
	{
        FontStyle f = new FontStyle();
        // The colour is copied through its packed RGB int, so alpha is not carried over and the
        // copy is opaque; this reads the field directly, not through getColor.
        f.setColor( new Color( color.getRGB() ) );
        // Passing through getFont and setFont copies name, bold, italic and size in one step.
        f.setFont( getFont() );
        f.setUnderLine( underLine );
        f.setStrikeThrough( strikeThrough );
        f.setScript( script );

		return f;
	}

	/**
	 * This overloads rather than overrides Object.equals, so equals(Object) calls and hash-based
	 * collections still compare by identity; the font name is compared null-safely.
	 */
	public boolean equals( FontStyle f )
	{
		// The argument's colour goes through getColor, where null counts as black, while this
		// side's field is used as it is.
		if ( ! f.getColor().equals( color ) )
		{
			return false;
		}
		if ( fontName == null ? f.getFontName() != null : ! fontName.equals( f.getFontName() ) )
		{
			return false;
		}
		if ( f.isBold() != fontBold )
		{
			return false;
		}
		if ( f.isItalic() != fontItalic )
		{
			return false;
		}
		if ( f.getFontSize() != fontSize )
		{
			return false;
		}
		if ( f.getUnderLine() != underLine )
		{
			return false;
		}
		if ( f.isStrikeThrough() != strikeThrough )
		{
			return false;
		}
		if ( f.getScript() != script )
		{
			return false;
		}
		return true;
	}
}
