/*
 * Holds one set of text attributes as separate fields, starting from DefaultFont values, and
 * builds a java.awt.Font from them on demand. Sizes are stored as doubles, but getFontSize reads
 * them back rounded up to quarter steps, while getFont truncates to whole points. getClone and
 * applyAffineTransform both rebuild through getFont, so they leave whole-number sizes.
 */
package jchart.editor;

import java.awt.Color;
import java.awt.Font;

public class AStyledFont {
    private Color color = DefaultFont.FONT_COLOR;
    private String fontName = DefaultFont.FONT_NAME;
    private boolean fontBold = false;
    private boolean fontItalic = false;
    private double fontSize = DefaultFont.FONT_SIZE;
    private byte underLine = 0;
    private boolean strikeThrough = false;
    private byte script = 0;

    public  AStyledFont(){
    }

    public  AStyledFont(Font font, Color color){
        this.color = color;
        this.setFont(font);
    }

    public AStyledFont(Font font,Color color,byte underLine,boolean strikeThrough,byte script){
        this.color = color;
        this.underLine = underLine;
        this.strikeThrough = strikeThrough;
        this.script = script;
        this.setFont(font);
    }

    /**
     * Scales the size by ratio with quarter rounding, then stores it through a Font whose int size
     * drops the fraction. Size 10 at ratio 1.25 gives 12.5, which rounds to 12.75 and is stored as
     * 12.
     */
    public void applyAffineTransform(float ratio){
        Font font = this.getFont(this.getFontSize(ratio));
        this.setFont(font);
    }

    public void setColor(Color color){
        this.color = color;
    }

    public void setFont(Font font){
        this.fontName = font.getName();
        this.fontBold = font.isBold();
        this.fontItalic = font.isItalic();
        this.setFontSize(font.getSize2D());
    }

    public void setFontName(String fontName){
        this.fontName = fontName;
    }

    public void setFontBold(boolean isBold){
        this.fontBold = isBold;
    }

    public void setFontItalic(boolean isItalic){
        this.fontItalic = isItalic;
    }

    public void setFontSize(double fontSize){
        this.fontSize = fontSize;
    }

    public void setUnderLine(byte underLine){
        this.underLine = underLine;
    }

    public void setStrikeThrough(boolean strikeThrough){
        this.strikeThrough = strikeThrough;
    }

    public  void setScript(byte script){
        this.script = script;
    }

    /**
     * A null color reads as black.
     */
    public Color getColor(){
        if(this.color==null){
            return Color.black;
        }else{
            return this.color;
        }
    }

    public Font getFont(){
        return this.getFont(this.getFontSize());
    }

    /**
     * Bold and italic become Font style bits, and the size is truncated to an int, so 10.75
     * becomes 10.
     */
    public Font getFont(double fontSize){
        int style=0;

        if(this.fontBold && this.fontItalic){
            style = Font.BOLD | Font.ITALIC;
        }else{
            if(this.fontBold)
                style = Font.BOLD;
            else if(this.fontItalic)
                style = Font.ITALIC;
        }
        return new Font(this.fontName,style,(int)fontSize);
    }

    public String getFontName(){
        return this.fontName;
    }

    public boolean isBold(){
        return this.fontBold;
    }

    public boolean isItalic(){
        return this.fontItalic;
    }

    /**
     * The fraction is rounded up to the next quarter: 10.1→10.25, 10.3→10.5, 10.6→10.75,
     * 10.8→11.0. Whole and exact quarter sizes are unchanged, and anything below 1 gives 1.
     */
    public double getFontSize(){
        double fontSize = this.fontSize;
        int value = (int)fontSize;
        if(value==0){
            return 1;
        }
        double distance = fontSize-value;
        if(distance==0){
            distance = 0;
        }else if(distance<=0.25){
            distance = 0.25;
        }else if(distance<=0.5){
            distance = 0.5;
        }else if(distance<=0.75){
            distance = 0.75;
        }else{
            distance = 1;
        }
        return value +  distance;
    }

	/**
	 * Uses the same quarter steps on the scaled size, but with strict comparisons, so an exact
	 * quarter moves up one step. 12 at ratio 0.875 is 10.5 and gives 10.75, where getFontSize
	 * would keep 10.5. Scaled sizes below 1 give 1.
	 */
	public double getFontSize(float ratio){
		double fontSize = this.fontSize*ratio;
		int value = (int)fontSize;
		if(value==0){
			return 1;
		}
		double distance = fontSize-value;
		if(distance==0){
			distance = 0;
		}else if(distance<0.25){
			distance = 0.25;
		}else if(distance<0.5){
			distance = 0.5;
		}else if(distance<0.75){
			distance = 0.75;
		}else{
			distance = 1;
		}
		return value +  distance;
	}

	public byte getUnderLine(){
        return this.underLine;
    }

    public boolean isStrikeThrough(){
        return this.strikeThrough;
    }

    public byte getScript(){
        return this.script;
    }

    /**
     * The color is copied as a new opaque Color built from its RGB value. The size comes from
     * getFont, so a size of 10.5 is cloned as 10.
     */
    public AStyledFont getClone(){
        AStyledFont styledFont = new AStyledFont();
        styledFont.setColor(new Color(this.getColor().getRGB()));
        Font font = this.getFont();
        styledFont.setFont(font);
        styledFont.setFontSize(font.getSize2D());
        styledFont.setUnderLine(this.underLine);
        styledFont.setStrikeThrough(this.strikeThrough);
        styledFont.setScript(this.script);
        return styledFont;
    }

    /**
     * Overloads rather than overrides Object.equals, so only calls whose argument's static type is
     * AStyledFont reach it. Sizes are compared after quarter rounding, so 10.1 and 10.2 are equal.
     * A null color matches black because both sides go through getColor.
     */
    public boolean equals(AStyledFont styledFont){
        if(!styledFont.getColor().equals(this.getColor())){
            return false;
        }
        if(!styledFont.getFontName().equals( this.fontName)){
            return (false);
        }
        if(styledFont.isBold()!=this.fontBold){
            return (false);
        }
        if(styledFont.isItalic()!=this.fontItalic){
            return (false);
        }
        if(styledFont.getFontSize()!=this.getFontSize()){
            return (false);
        }
        if(styledFont.getUnderLine()!=this.underLine){
            return (false);
        }
        if(styledFont.isStrikeThrough()!=this.strikeThrough){
            return (false);
        }
        if(styledFont.getScript()!=this.script){
            return (false);
        }
        return true;
    }

    public void debugPrint(){
    }

    /**
     * Only turns flags on, so a plain style leaves bold and italic as they were.
     */
    public void setFontStyle(int fontStyle){
        if ((fontStyle&Font.BOLD)==Font.BOLD)
            this.fontBold = true;
        if ((fontStyle&Font.ITALIC)==Font.ITALIC){
            this.fontItalic = true;
        }
    }

    /**
     * Encodes bold as 1 and italic as 2, the same bits as Font.BOLD and Font.ITALIC, giving values
     * from 0 to 3.
     */
    public byte getFontStyle (){
        byte fontStyle = 0;
        if(this.isBold()){
            fontStyle++;
        }
        if (this.isItalic()){
            fontStyle += 2;
        }
        return fontStyle;
    }
}
