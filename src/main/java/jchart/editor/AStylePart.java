/*
 * Marks an inclusive range of indices with a styled font. Every style setter and getter delegates
 * to the held AStyledFont, so parts built with or given the same font object change together,
 * while getClone copies both indices and the font. contains, greaterThan and lessThan place the
 * range relative to an index: for a part 5 to 9, contains(7), greaterThan(4) and lessThan(10) are
 * all true.
 */
package jchart.editor;

import java.awt.Color;
import java.awt.Font;

public class AStylePart {

    /**
     * Bounds are inclusive at both ends, as contains shows.
     */
    private int startIndex;

    private int endIndex;

    private AStyledFont styledFont;

    /**
     * Range 0 to 0 with a fresh default font.
     */
    public AStylePart(){

        styledFont = new AStyledFont();
    }

    /**
     * Keeps the given font object itself, not a copy.
     */
    public AStylePart(int startIndex, int endIndex, AStyledFont styledFont){
        this.startIndex = startIndex;

        this.endIndex = endIndex;

        this.styledFont = styledFont;
    }

    public AStylePart(int startIndex, int endIndex){
        this.startIndex = startIndex;

        this.endIndex = endIndex;

        styledFont = new AStyledFont();
    }

    public void setStartIndex(int si){
        this.startIndex = si;
    }

    public void setEndIndex(int ei){
        this.endIndex = ei;
    }

    public void setColor(Color color){
        styledFont.setColor(color);
    }

    public void setFont(Font font){
        styledFont.setFont(font);
    }

    public void setFontName(String fontName){
        styledFont.setFontName(fontName);
    }

    public void setFontBold(boolean isBold){
        styledFont.setFontBold(isBold);
    }

    public void setFontItalic(boolean isItalic){
        styledFont.setFontItalic(isItalic);
    }

    public void setFontSize(double fontSize){
        styledFont.setFontSize(fontSize);
    }

    public void setUnderLine(byte underLine){
        styledFont.setUnderLine(underLine);
    }

    public void setStrikeThrough(boolean strikeThrough){
        styledFont.setStrikeThrough(strikeThrough);
    }

    public void setScript(byte script){
        styledFont.setScript(script);
    }

    /**
     * Replaces the font reference; later style setters act on this object.
     */
    public void setStyledFont(AStyledFont styledFont){
        this.styledFont = styledFont;
    }

    public int getStartIndex(){
        return startIndex;
    }

    public int getEndIndex(){
        return endIndex;
    }

    public Color getColor(){
        return styledFont.getColor();
    }

    public Font getFont(){
        return styledFont.getFont();
    }

    public String getFontName(){
        return styledFont.getFontName();
    }

    public boolean isBold(){
        return styledFont.isBold();
    }

    public boolean isItalic(){
        return styledFont.isItalic();
    }

    public byte getFontStyle(){
        return styledFont.getFontStyle();
    }

    public double getFontSize(){
        return styledFont.getFontSize();
    }

    public byte getUnderLine(){
        return styledFont.getUnderLine();
    }

    public boolean isStrikeThrough(){
        return styledFont.isStrikeThrough();
    }

    public byte getScript(){
        return styledFont.getScript();
    }

    public AStyledFont getStyledFont(){
        return styledFont;
    }

    public boolean contains(int index){
        if(startIndex <= index && index <= endIndex){
            return true;
        }

        return false;
    }

    /**
     * True when the whole range lies after key.
     */
    public boolean greaterThan(int key){
        if(startIndex > key){
            return true;
        }

        return false;
    }

    /**
     * True when the whole range lies before key.
     */
    public boolean lessThan(int key){
        if(endIndex < key){
            return true;
        }

        return false;
    }

    /**
     * Uses the font's getClone rather than sharing the reference.
     */
    public AStylePart getClone(){
	    return new AStylePart(startIndex, endIndex, styledFont.getClone());
    }

    public void debugPrint() {

        styledFont.debugPrint();
    }
}
