/*
 * Pairs a string with the AStyleParts that style it by character index, plus layout settings such
 * as alignment, orientation, wrapping and indentation. Per-character queries go through the parts
 * and fall back to DefaultFont values when there are no parts or no part covers the index. getWord
 * bundles these queries into an AWord for one character. setText and addStyledText reset the
 * styling to the first part's font over the whole text, so both need at least one part to exist.
 */
package jchart.editor;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.util.IdentityHashMap;

public class AStyledText{

    private int orientation;
    private String text;
    private AStyleParts styleParts;

    private byte horizontalAlignment = 1;
    private byte verticalAlignment = 1;

    private boolean isFormatted = false;

    private boolean isExpressable = false;
    /**
     * Set only by setColor and null until then; the parts keep their own colors independently of
     * this field.
     */
    private Color color = null;

    private boolean isWrap = false;
    private int indentation = 0;

    public AStyledText(){
        // Defaults to the one-character text "a", which also sets horizontal alignment to 2.
        this("a");
    }

    public AStyledText(boolean isExpressable){
        this.isFormatted = false;
        this.isExpressable = isExpressable;
        this.text = "#";
        // Text "#" with a single part spanning indices 0 to 1, marked as not formatted.
        styleParts = new AStyleParts(new AStylePart(0,1));
    }

    public AStyledText(String text){
        this.isFormatted = true;
        this.isExpressable = true;
        this.text = text;
        styleParts = AStyleParts.getNewAStyledParts(text);
        // The String constructors set horizontal alignment to 2; the boolean and two-argument
        // constructors keep the field's 1.
        this.setHorizontalAlignment((byte)2);
    }

    public AStyledText(String text,AStyleParts styleParts){
        this.isFormatted = true;
        this.isExpressable = true;
        this.text = text;
        this.styleParts = styleParts;
    }

    public int getLength(){
        return this.text.length();
    }

    public int length(){
        return this.text.length();
    }

    public String toString(){
        return this.text;
    }

    /**
     * The first part is kept, stretched to the new length and made the only part, so the whole
     * text takes its style; for empty text its end becomes -1. It is read before the list is
     * cleared, and the list must hold at least one part.
     */
    public void setText(String text){
        int length = text.length();

        AStylePart stylePart = this.getFirstStylePart();
        stylePart.setEndIndex(length-1);
        styleParts.removeAllStyleParts();
        styleParts.addStylePart(stylePart);
        this.text = text;
    }

    public String getText(){
        return this.text;
    }

    public void setStyleParts(AStyleParts styleParts){
        this.styleParts = styleParts;
    }

    public AStyleParts getStyleParts(){
        return this.styleParts;
    }

    public AStylePart getFirstStylePart(){
        return this.styleParts.getStylePart(0);
    }

    public char getChar(int index){
        return this.text.charAt(index);
    }

    /**
     * There are two fallbacks: no parts at all, and a null color coming back from the parts.
     */
    public Color getColor(int index){
        Color color;
        if(this.styleParts == null){
            color = DefaultFont.FONT_COLOR;
        }else{
            color = this.styleParts.getColor(index);
        }
        if(color ==  null){
            return DefaultFont.FONT_COLOR;
        }else{
            return color;
        }
    }

    public Font getFont(int index){
        Font font;
        if(this.styleParts == null){
            font = DefaultFont.FONT;
        }else{
            font = this.styleParts.getFont(index);
        }
        if(font  ==  null){
            return DefaultFont.FONT;
        }else{
            return font;
        }
    }

    public byte getUnderLine(int index){
        if(this.styleParts==null){
            return 0;
        }else{
            AStyledFont fs = this.styleParts.getStyledFont(index);
            return fs.getUnderLine();
        }
    }

    public byte getScript(int index){
        if(this.styleParts==null){
            return 0;
        }else{
            AStyledFont fs = this.styleParts.getStyledFont(index);
            return fs.getScript();
        }
    }

    public boolean isStrikeThrough(int index){
        if(this.styleParts==null){
            return false;
        }else{
            AStyledFont fs = this.styleParts.getStyledFont(index);
            return fs.isStrikeThrough();
        }
    }

    /**
     * Builds one character's AWord by gathering font, color, underline, script and strike-through
     * at that index.
     */
    public AWord getWord(int index){
        AWord word =
            new AWord(this.getChar(index),this.getFont(index),this.getColor(index));

        word.setUnderLine(this.getUnderLine(index));
        word.setScript(this.getScript(index));
        word.setStrikeThrough(this.isStrikeThrough(index));

        return word;
    }

    /**
     * Only text, parts and orientation are copied. Everything else comes from the two-argument
     * constructor, with alignments, wrap, indentation and color at their field defaults.
     */
    public AStyledText getClone(){
        AStyledText styledText = new AStyledText(new String(this.text),this.styleParts.getClone());
        styledText.setOrientation(this.orientation);
        return styledText;
    }

    public void setAlignment(byte alignment){
        this.horizontalAlignment = alignment;
    }
    public byte getAlignment(){
        return this.horizontalAlignment;
    }
    public void setHorizontalAlignment(byte halignment){
        this.horizontalAlignment = halignment;
    }
    public byte getHorizontalAlignment(){
        return this.horizontalAlignment;
    }
    public void setVerticalAlignment(byte valignment){
        this.verticalAlignment = valignment;
    }
    public byte getVerticalAlignment(){
        return this.verticalAlignment;
    }
    public void setExprssable(boolean isExpressable){
        this.isExpressable = isExpressable;
    }
    public boolean isExpressable(){
        return this.isExpressable;
    }
    public void setFormatted(boolean isFormatted){
        this.isFormatted = isFormatted;
    }
    public boolean isFormatted(){
        return this.isFormatted;
    }
    /**
     * Stores the color and also pushes it into every part.
     */
    public void setColor(Color color){
        this.color  =  color;
        int length = this.styleParts.getSize();
        for(int i=0;i<length;i++){
            this.styleParts.getStylePart(i).setColor(color);
        }
    }
    public Color getColor(){
        return this.color;
    }
    public void setWrap(boolean isWrap){
        this.isWrap = isWrap;
    }
    public boolean isWrap(){
        return this.isWrap;
    }
    public void setIndentation(int indentation){
        this.indentation = indentation;
    }
    public int getIndentation(){
        return this.indentation;
    }
    /**
     * Leaves no parts, so setText and getFirstStylePart need parts to be set again before they can
     * be used.
     */
    public void clear(){
        this.styleParts.removeAllStyleParts();
        this.text = "";
    }

    public int getOrientation(){
        return this.orientation;
    }
    public void setOrientation(int degrees){
        this.orientation = degrees;
    }

    /**
     * Applied to every part; the size is taken from Font's whole-number getSize.
     */
    public void setFont(Font font){
        this.getStyleParts().setFontName(font.getName());
        this.getStyleParts().setFontBold(font.isBold());
        this.getStyleParts().setFontItalic(font.isItalic());
        this.getStyleParts().setFontSize(font.getSize());
    }

    /**
     * Several indices, and even several parts, can return the same AStyledFont object. Each object
     * is therefore scaled once, tracked by identity rather than equals; otherwise a shared font
     * would be scaled again for every character. Indices that no part covers yield a fresh default
     * font, and scaling it has no effect on the text.
     */
    public void applyAffineTransform(float ratio){
        AStyleParts sps = getStyleParts();
        int len = this.getLength();
        IdentityHashMap scaled = new IdentityHashMap();
        for(int i = 0;i<len;i++){
            AStyledFont sf = sps.getStyledFont(i);
            if(scaled.containsKey(sf)){
                continue;
            }
            scaled.put(sf,sf);
            sf.applyAffineTransform(ratio);
        }
    }

    /**
     * Calls prepare on the shared renderer with fixed arguments before asking it for this text's
     * size.
     */
    public Dimension getDrawingDimension(){
        ATextRenderer.getTextRenderer().prepare(0,0,100,100,1.0F);
        return ATextRenderer.getTextRenderer().getDimension(this);
    }

    /**
     * The script codes used here are 1 for superscript, 0 for none and 2 for subscript, each
     * applied to every part.
     */
    public void setSuperScript(){
        this.styleParts.setScript((byte)1);
    }

    public void setNoneScript(){
        this.styleParts.setScript((byte)0);
    }

    public void setSubScript(){
        this.styleParts.setScript((byte)2);
    }

    /**
     * setText first spreads the first part's style over the joined text. The appended parts then
     * keep their own indices, starting at 0, rather than being moved past the old text.
     */
    public void addStyledText(AStyledText st){
        this.setText((new StringBuffer(String.valueOf(this.getText()))).append(st.getText()).toString());
        this.styleParts.addStyleParts(st.getStyleParts());
    }

    public void setFontSize(double fontSize){
         int size = this.getStyleParts().getSize();
        for(int i=0;i<size;i++){
            this.getStyleParts().getStylePart(i).setFontSize(fontSize);
        }
    }
}
