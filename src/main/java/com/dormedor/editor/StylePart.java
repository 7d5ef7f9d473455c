package com.dormedor.editor;

import com.dormedor.font.CalcFontInfos;

import java.awt.Color;
import java.awt.Font;

/**
 * 글꼴 scope을 나타낸다.
 */
public class StylePart {
	/**
	 * Both ends are inclusive. The font is held by reference, so parts built from one StyledFont
	 * share every setter change.
	 */
	private int startIndex;		// 글꼴 시작 index
	private int endIndex;		// 글꼴 끝 index
	private StyledFont styledFont;

	public StylePart(){
		styledFont = new StyledFont();
	}
	public StylePart(int startIndex, int endIndex, StyledFont styledFont){
		this.startIndex = startIndex;
		this.endIndex = endIndex;
		this.styledFont = styledFont;
	}
	public StylePart(int startIndex, int endIndex){
		this.startIndex = startIndex;
		this.endIndex = endIndex;
		styledFont = new StyledFont();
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

	/**
	 * 폰트 문자 집합, 폰트명을 설정한다.
	 */
	public void setFontInfos(byte[] charSet, String fontName){
		styledFont.setFontInfos(charSet,fontName);
	}
    
	/**
	 * 세부 폰트 정보를 설정한다.
	 */
	public void setFontInfos(CalcFontInfos fontInfos){
		styledFont.setFontInfos(fontInfos);
	}
	public void setFontBold(boolean isBold){
		styledFont.setFontBold(isBold);
	}
	public void setFontItalic(boolean isItalic){
		styledFont.setFontItalic(isItalic);
	}
	public void setFontSize(float fontSize){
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

	public void setStyledFont(StyledFont styledFont){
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
    
	/**
	 * 문자 집합에 해당하는 Font를 얻는다.
	 */
	public Font getFont(byte charSet){
		return styledFont.getFont(charSet);
	}
    
	/**
	 * 문자 집합에 해당하는 폰트명을 얻는다.
	 */
	public String getFontName(byte charSet){
		return styledFont.getFontName(charSet);
	}
	public boolean isBold(){
		return styledFont.isBold();
	}
	public boolean isItalic(){
		return styledFont.isItalic();
	}
	public float getFontSize(){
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

	/**
	 * 세부 폰트 정보를 얻는다.
	 */
	public CalcFontInfos getCalcFontInfos(){
		return styledFont.getFontInfos();
	}
	public StyledFont getStyledFont() {
		return styledFont;
	}

	/**
	 * index 위치가 글꼴의 scope에 있는 지를 조사한다.
	 *
	 * @param index 위치
	 * @return index 위치가 글꼴의 scope에 있으면 true; 아니면 false.
	 */
	public boolean contains(int index){
		// Example: a part 3..5 contains 3, 4 and 5.
		if(startIndex <= index && index <= endIndex){
			return true;
		}else{
			return false;
		}
	}

	/**
	 * True when the whole part lies after key; lessThan is the mirror case. Together with
	 * contains, these steer the binary search in StyleParts.
	 */
	public boolean greaterThan(int key){
		if(startIndex > key) return true;
		else return false;
	}

	public boolean lessThan(int key){
		if(endIndex < key) return true;
		else return false;
	}
    
	public StylePart getClone(){
		// The indexes are copied, and the font comes from StyledFont.getClone().
		return new StylePart(startIndex, endIndex, styledFont.getClone());
	}

	/**
	 * for debug
	 */
	public void debugPrint() {
		styledFont.debugPrint();
	}
	/**
	 * 두개의 StylePart를 비교한다.
	 *
	 * @param stylePart 비교대상 StylePart
	 * @return 두개의 StylePart가 같으면 true; 아니면 false.
	 */
	public boolean equals(StylePart stylePart) {
		// This overloads equals(Object) without overriding it, so Vector.indexOf and removeElement
		// still match parts by identity.
		if(this.startIndex!=stylePart.startIndex) return false;
		if(this.endIndex!=stylePart.endIndex) return false;
		if(!this.styledFont.equals(stylePart.styledFont)) return false;
		return true;
	}
}
