/*
 * Holds a string together with StyleParts that give each character position its StyledFont, plus
 * paragraph settings: alignment, wrap, indentation, and formatted and expressable flags.
 * Per-position getters ask the style parts for a character's font, colour, underline, script and
 * strike-through. Colour and font fall back to DefaultFont when there are no style parts or when
 * the parts give null. getWord packages a character with a copy of its font, and getFont reaches
 * the charset through getCharSet and getWord to choose the face name.
 */
package com.dormedor.editor;

import java.awt.Color;
import java.awt.Font;

public class StyledText {
	private String text;
	private StyleParts styleParts;
	/**
	 * Both alignment codes start at 1 in every constructor.
	 */
	private byte horizontalAlignment;
	private byte verticalAlignment;
	private boolean isWrap;
	private int indentation;
	private boolean isFormatted;
	private boolean isExpressable;
	private Color color;

	/**
	 * Leaves text and styleParts null, so length, getChar and clear need setText and setStyleParts
	 * first. Until styleParts is set, the colour and font getters return defaults.
	 */
	public StyledText(){
		horizontalAlignment = 1;
		verticalAlignment = 1;
		isWrap = true;
		indentation = 0;
		isFormatted = false;	
		isExpressable = false;
		color = null;
	}
	
	public StyledText(boolean calcS){
		horizontalAlignment = 1;
		verticalAlignment = 1;
		isWrap = true;
		indentation = 0;
		isFormatted = false;	
		isExpressable = false;
		color = null;
		
		isFormatted = false;
		isExpressable = calcS;
		// Starts with the one-character text "#" and a single style part from 0 to 1.
		text = "#";
		styleParts = new StyleParts (new StylePart (0,1));
	}
	
	public StyledText(String s){
		horizontalAlignment = 1;
		verticalAlignment = 1;
		isWrap = true;
		indentation = 0;
		isFormatted = false;	
		isExpressable = false;
		color = null;
		
		isFormatted = false;
		isExpressable = true;
		text = s;
		// The single style part runs from 0 to the last index, so "abc" gives 0 to 2 and an empty
		// string gives 0 to -1.
		styleParts = new StyleParts (new StylePart (0, s.length () -1));
	}
	
	public StyledText(String s, StyleParts sp){
		horizontalAlignment = 1;
		verticalAlignment = 1;
		isWrap = true;
		indentation = 0;
		isFormatted = false;	
		isExpressable = false;
		color = null;
		
		isFormatted = false;
		isExpressable = true;
		text = s;
		styleParts = sp;
	}

	public int getLength(){
		return text.length ();
	}
	
	public int length(){
		return text.length ();
	}
	
	public String toString(){
		return text;
	}

	public void setText (String s){
		text = s;
	}
	
	public String getText(){
		return text;
	}
	
	public void setStyleParts (StyleParts sp){
		styleParts = sp;
	}
	
	public StyleParts getStyleParts (){
		return styleParts;
	}
	
	public char getChar (int position){
		return text.charAt (position);
	}
	
	public Color getColor(int position){
		Color rtColor;
		if(styleParts==null) rtColor = DefaultFont.FONT_COLOR;
		else rtColor = styleParts.getColor(position);
		
		if(rtColor==null) return DefaultFont.FONT_COLOR;
		else return rtColor;
	}
	
	public Font getFont(int position){
		Font rtFont;
		// Empty text takes the default font without looking up a charset, since getCharSet would
		// read a character that is not there.
		if(styleParts==null || text.length()==0) rtFont = DefaultFont.FONT;
		else{
			byte charSet = getCharSet (position);
			rtFont = styleParts.getFont (position, charSet);
		}
		if(rtFont==null) return DefaultFont.FONT;
		else return rtFont;
	}
	
	public StyledFont getStyledFont(int position){
		StyledFont rtFont;
		if(styleParts==null) rtFont = new StyledFont();
		else rtFont = styleParts.getStyledFont(position);
		if(rtFont==null){
			return new StyledFont();
		}
		else return rtFont;
	}
	
	public byte getUnderLine(int position){
		byte rtUnderLine;
		// Without style parts these getters report 0, the same codes a default StyledFont has.
		if(styleParts==null) return 0;
		
		StyledFont fs=styleParts.getStyledFont(position);
		rtUnderLine=fs.getUnderLine();
		return rtUnderLine;
	}
	public byte getScript(int position){
		byte rtScript;
		if(styleParts==null) return 0;
		
		StyledFont fs=styleParts.getStyledFont(position);
		rtScript=fs.getScript();
		return rtScript;
	}
	
	public boolean isStrikeThrough(int position){
		boolean rtStrikeThrough;
		if(styleParts==null) return false;
		
		StyledFont fs=styleParts.getStyledFont(position);
		rtStrikeThrough=fs.isStrikeThrough();
		return rtStrikeThrough;
	}
	
	public Word getWord(int position){
		// Clones the position's font so changes made through the Word do not reach the StyledFont
		// held by the style parts, then copies underline, script and strike-through onto the Word.
		Word rtWord = new Word(getChar(position),getStyledFont(position).getClone());
		rtWord.setUnderLine(getUnderLine(position));
		rtWord.setScript(getScript(position));
		rtWord.setStrikeThrough(isStrikeThrough(position));
		return rtWord;
	}

	public StyledText getClone (){
		// The two-argument constructor resets alignment, wrap, indentation, colour and isFormatted
		// to their defaults and marks the copy expressable, so only the text and style parts carry
		// over.
		return new StyledText (text == null ? null : new String (text), styleParts == null ? null : styleParts.getClone ());
	}
	
	public void setAlignment (byte alignment){
		horizontalAlignment = alignment;
	}
	
	public byte getAlignment (){
		return horizontalAlignment;
	}
	
	public void setHorizontalAlignment (byte halignment){
		horizontalAlignment = halignment;
	}
	
	public byte getHorizontalAlignment (){
		return horizontalAlignment;
	}
	
	public void setVerticalAlignment (byte valignment){
	    verticalAlignment = valignment;
	}   
		
	public byte getVerticalAlignment (){
	    return verticalAlignment;
	}   
	
	public void setExprssable (boolean calcS){
		isExpressable = calcS;
	}
	
	public boolean isExpressable (){
		return isExpressable;	
	}

	public void setFormatted(boolean isformatted){
		isFormatted = isformatted;
	}
	
	public boolean isFormatted(){
		return isFormatted;
	}
	
	public void setColor(Color c){
		color = c;
	}
	public Color getColor(Color c){
		return color;
	}


	public void setWrap(boolean isWrap){
		this.isWrap = isWrap;
	}
	
	public boolean isWrap(){
		return isWrap;
	}
	
	public void setIndentation(int i){
		indentation = i;
	}
	
	public int getIndentation(){
		return indentation;
	}
	
	public void clear(){
		// Needs styleParts to be set; afterwards the text is empty rather than null.
		styleParts.removeAllStyleParts ();
		text = "";
	}
	
	public byte getCharSet (int cursorPosition)
	{
		getWord (cursorPosition);
		// The position must be a valid index into the text, because getWord reads it with charAt;
		// the charset comes from the Word built for that character.
		return getWord (cursorPosition).getCharSet ();
	}
	
}
