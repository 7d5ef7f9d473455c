/*
 * Holds one character with its shared style object and cached glyph metrics. The metrics come from
 * MetricsInfo in resetInfo, which runs at construction and when the font name, style, size or
 * whole style object changes. Layout sets the x position and the owning line; getY and
 * getAlignSpace read that line, so setLine must be called first.
 */
package jchart.editor;

import java.awt.Color;
import java.awt.Font;
import java.awt.font.TextAttribute;
import java.text.AttributedCharacterIterator;

/**
 1文字とそのスタイル・メトリックスを保持するクラス
 */
public class AWord {
	private char ch;
	private AStyledFont styledFont;
	private int x;
	private int width;
	private int height;
	private int ascent;
	private int leading;
	private int descent;
	private ALine line;
	/**
	 * Public attribute key array and iterator are not read by the methods shown.
	 */
	public AttributedCharacterIterator.Attribute[] att = {TextAttribute.FONT};
	
	public AttributedCharacterIterator attributedCharacterIterator;
	
	public short imeIndex = -1;
	/**
    文字コードを返す
	@return Char
	 */
	public char getChar(){ 
		return ch;
	}
	public int getX(){
		return x;
	}
	public int getY(){
		// Aligns the word's descent with the bottom of the line. Example: line y 10, ascent 12,
		// descent 4 and word descent 3 give 23.
		return line.getY() + line.getAscent() + line.getDescent() - descent;
	}
	public int getWidth(){
		return width;
	}
	public int getHeight(){
		return height;
	}
	public int getAscent(){
		return ascent;
	}
	public int getDescent(){
		return descent;
	}
	public int getLeading(){
		return leading;
	}
	public int getAlignSpace(){
		return line.getAlignSpace();
	}
	public Font getFont(){
		return styledFont.getFont();
	}
	public Color getColor(){
		return styledFont.getColor();
	}
	public boolean isStrikeThrough(){
		return styledFont.isStrikeThrough();
	}
	public boolean isBold(){
		return styledFont.isBold();
	}
	public boolean isItalic(){
		return styledFont.isItalic();
	}
	public byte getUnderLine(){
		return styledFont.getUnderLine();
	}
	public byte getScript(){
		return styledFont.getScript();
	}
	public String getFontName(){
		return styledFont.getFontName();
	}
	public short getFontSize(){
		return (short) styledFont.getFontSize();
	}
	public void setChar(char ch){
		this.ch = ch;
	}
	public void setX(int x){
		this.x = x;
	}
	public void setWidth(int w){
		width = w;
	}
	public void setHeight(int h){
		height = h;
	}
	public void setAscent(int a){
		ascent = a;
	}
	public void setDescent(int d){
		descent = d;
	}
	public void setFont(Font font){
		// The setters for font, color, strike-through, underline and script do not call resetInfo,
		// so cached metrics keep their old values.
		styledFont.setFont(font);
	}
	public void setColor(Color color){
		styledFont.setColor(color);
	}
	public void setStrikeThrough(boolean isStrikeThrough){
		styledFont.setStrikeThrough(isStrikeThrough);
	}
	public void setUnderLine(byte underLine){
		styledFont.setUnderLine(underLine);
	}
	public void setScript(byte script){
		styledFont.setScript(script);
	}
	public AWord(char ch,AStyledFont styledFont){
		this.ch = ch;
		this.styledFont = styledFont;
		resetInfo();
	}
	public AWord(char ch,Font font,Color color,
							boolean isStrikeThrough,byte underLine,byte script){
		this.ch = ch;
		styledFont = new AStyledFont(font,color,underLine,isStrikeThrough,script);
		resetInfo();
	}
	public AWord(char ch,Font font,Color color){
		this.ch= ch;
		styledFont = new AStyledFont(font,color);
		resetInfo();
	}
	public AWord(AWord word){
		ch = word.ch;
		// The style is cloned, so edits to the copy do not reach the source; x, line and imeIndex
		// are not copied and start at their defaults.
		styledFont= word.styledFont.getClone();
		width = word.width;
		height = word.height;
		ascent = word.ascent;
		leading = word.leading;
		descent= word.descent;
	}
	public AStyledFont getStyledFont(){
		return styledFont;
	}
	public void setFontBold(boolean isBold) {
		styledFont.setFontBold(isBold);
	}

	public void setFontItalic(boolean isItalic) {
		styledFont.setFontItalic(isItalic);
	}

	public void setStyledFont(AStyledFont styledFont) {
		this.styledFont = styledFont;
		resetInfo();
	}
	protected void resetInfo(){
		MetricsInfo metInfo = new MetricsInfo(styledFont.getFont(),ch);
		width = metInfo.getWidth();
		height = metInfo.getHeight();
		ascent = metInfo.getAscent();
		leading = metInfo.getLeading();
		descent = metInfo.getDescent();
		metInfo = null;
	}
	/**
	 * Overloads rather than overrides Object.equals, so hash-based collections and Object-typed
	 * calls still compare by identity.
	 */
	public boolean equals(AWord cw){
		if(ch != cw.getChar()) {
			return false;
		}
		if(styledFont.equals(cw.styledFont) == false) {
			return false;
		}
		return true;
	}
	public void setFontName(String fontname) {
		styledFont.setFontName(fontname);
		resetInfo();
	}
	public void setFontStyle(int fontstyle) {
		styledFont.setFontStyle(fontstyle);
		resetInfo();
	}
	public void setFontSize(int fontsize) {
		styledFont.setFontSize((short)fontsize);
		resetInfo();
	}
	public boolean equalsFont(AWord word) {
		return styledFont.equals(word.styledFont);
	}
	public AWord getClone() {
		return new AWord(this);
	}
	public void setLine(ALine line) {
		this.line = line;
	}
	public boolean contains(int x) {
		// Both ends are inclusive. Example: x 10 and width 5 match positions 10 through 15.
		if(this.x <= x && x <= this.x + width){
			return true;
		}
		return false;
	}
}
