/*
 * Holds one piece of a formula shown during rewriting: a name, a reference, a constant value or
 * plain text, plus its inclusive character span in the whole displayed string. toString chooses
 * the shown text in the order name, reference, value, then text, and ExpressionTexts2 uses that
 * length to lay the spans end to end. getColor gives reference pieces their range's color and all
 * others black. toStylePart turns the span and color into a style run for the editor.
 */
package garnoria;

import com.dormedor.editor.DefaultFont;
import com.dormedor.editor.StylePart;
import com.dormedor.editor.StyledFont;
import com.dormedor.font.CalcFontInfos;

import java.awt.Color;

import garnoria.referencerange.ReferenceRange2;

/**
 * 엑셀의 수식에서 수식재작성시 참조가 있을 경우
 * 화면에 표시할 글자단위로 쪼갠 정보.
 */
public class ExpressionText2 {
    private int index;
    private ReferenceRange2 referenceRange;
    private String text;
    /**
     * Inclusive span: endIndex is startIndex plus length minus 1, so a one-character piece at 5
     * covers 5..5.
     */
    private int startIndex;
    private int endIndex;
    private Value value;
    private Name name;
    
    //---------------------------------------
    // property
    //---------------------------------------
    
    /**
     * 참조 정보를 입력한다.
     * @param rr ReferenceRange2
     */
    public void setReferenceRange(ReferenceRange2 rr){
	this.referenceRange = rr;
    }
    
    /**
     * 텍스트를 입력한다.
     * @param text String
     */
    public void setText(String text){
	this.text = text;
    }
    
    /**
     * 표시될 글자의 시작위치
     * @param si int
     */
    public void setStartIndex(int si){
	startIndex = si;
    }
    
    /**
     * 표시될 글자의 종료위치
     * @param ei int
     */
    public void setEndIndex(int ei){
	endIndex = ei;
    }
    
    /**
     * ExpressionTexts2에서의 인덱스
     * @param index int
     */
    public void setIndex(int index){
	this.index = index;
    }
    
    /**
     * 참조정보를 반환한다.
     * @return ReferenceRange2
     */
    public ReferenceRange2 getReferenceRange(){
	return referenceRange;
    }
    
    /**
     * 텍스트를 반환한다.
     * @return String
     */
    public String getText(){
	return text;
    }
    
    /**
     * 시작위치를 반환한다.
     * @return int
     */
    public int getStartIndex(){
	return startIndex;
    }
    
    /**
     * 종료위치를 반환한다.
     * @return int
     */
    public int getEndIndex(){
	return endIndex;
    }
    
    /**
     * 표시할 색상정보를 반환한다.
     * @return Color
     */
    public Color getColor(){
	// Reference pieces take their range's color so each reference stands out; every other piece is
	// drawn black.
	if(isReference()){
	    return referenceRange.getColor();
	}else{
	    return Color.black;
	}
    }
    
    /**
     * ExpressionTexts2에서의 위치를 반환한다.
     * @return int
     */
    public int getIndex(){
	return index;
    }
    
    /**
     * Debug form; a plain text piece "+" at 3..3 gives "[3:3-+-false] ".
     */
    public String getStructureString(){
	return new StringBuffer("[")
		.append(startIndex)
		.append(":")
		.append(endIndex)
		.append("-")
		.append(toString())
		.append("-")
		.append(isReference())
		.append("] ")
		.toString();
    }
    //---------------------------------------
    // constructor
    //---------------------------------------
    public ExpressionText2(Value value){
	// An invalid cell or range reference keeps only its own text, with no reference range, so it
	// is drawn black and getReferenceRanges skips it.
	if(value instanceof CellReference){
	    CellReference cellReference = (CellReference)value;
	    if(cellReference.isInvalid){
		    this.value = null;
		    referenceRange = null;
		    text = cellReference.toString();
	    } else {
		referenceRange = new ReferenceRange2(value);
	    }
	}else if(value instanceof RangeReference){
	    RangeReference rangeReference = (RangeReference)value;
	    if(rangeReference.isInvalid){
		    this.value = null;
		    referenceRange = null;
		    text = rangeReference.toString();
	    } else {
		referenceRange = new ReferenceRange2(value);
	    }
	}else{
	    this.value = value;
	    referenceRange = null;
	    this.text = null;
	}
	this.name = null;
    }

    /**
     * For a name with an entry, the references in its expression are gathered into one
     * ReferenceRange2 so the name is colored, while toString still shows the name itself.
     */
    public ExpressionText2(Name name){
	this.value = null;
	if(name.isEntry){
	    References referes = new References();
	    name.getExpression().referenceCollector(true, referes);
	    referenceRange = new ReferenceRange2(referes.toReferenceRanges2());
	    
	}else{
	    this.referenceRange = null;
	}
	this.name = name;
	this.text = null;
    }
    /**
     * text생성자
     * @param text String
     */
    public ExpressionText2(String text){
	this.value = null;
	this.name = null;
	this.referenceRange = null;
	this.text = text;
    }
    
    /**
     * character생성자
     * @param ch char
     */
    public ExpressionText2(char ch){
	this.value = null;
	this.name = null;
	this.referenceRange = null;
	this.text = String.valueOf(ch);
    }
    
    /**
     * 참조생성자
     * @param referenceRange ReferenceRange2
     */
    public ExpressionText2(ReferenceRange2 referenceRange){
	this.value = null;
	this.name = null;
	this.referenceRange = referenceRange;
	this.text = null;
    }
    
    /**
     * 참조여부를 확인한다.
     * @return boolean
     */
    public boolean isReference(){
	if(referenceRange == null){
	    return false;
	}else{
	    return true;
	}
    }
    
    /**
     * Name여부를 판단한다.
     * @return boolean
     */
    public boolean isName(){
	if(name == null){
	    return false;
	}else{
	    return true;
	}	
    }

    /**
     * Value여부를 판단한다.
     * @return boolean
     */
    public boolean isValue(){
	if(value == null){
	    return false;
	}else{
	    return true;
	}		
    }
    /**
     * 텍스트로 변환
     * @return String
     */
    public String toString(){
	// A name wins over its own reference range, so a name piece always prints as the name.
	if(isName()){
	    return name.toString();
	}else if(isReference()){
	    return referenceRange.toString();
	    
	}else if(isValue()){
	    return value.toString();
	}else{
	    return text;
	}
    }
    
    // Has the index? 
    public boolean contains(int index){
	// Both ends are inclusive; a piece with empty text has endIndex one below startIndex and so
	// contains no index.
	if(startIndex <= index && index <= endIndex) return true;	
	return false;
    }
    
    /**
     * Tests the last character of the text; pieces without text, such as names, references and
     * values, return false.
     */
    public boolean isOperator(){
	if(text==null) return false;
	return isOperator(startIndex + text.length()-1);
    }
    
    public boolean isOperator(int index){
	// Turns an index in the whole display into an offset inside this piece, so the index must lie
	// within the span.
	index -= startIndex;
	if(text==null) return false;
	return isOperator(text.charAt(index));
    }
    
    /**
     * The eight characters after which a reference may be inserted or started.
     */
    public static boolean isOperator(char c){
	switch(c){
	    case '+':
	    case '-':
	    case '*':
	    case '/':
	    case ':':
	    case ',':
	    case '=':
	    case '(':
	    	return true;
	    default:
	    	return false;
	}
    }
    
    /**
     * The style run covers the same inclusive span and uses the default font size with this
     * piece's color.
     */
    public StylePart toStylePart(){
    	return new StylePart(startIndex, endIndex
                , new StyledFont(
                						new CalcFontInfos()
					                	, false
					                	, false
					                	, DefaultFont.FONT_SIZE
					                	, getColor()));
    }
    public String structureSting(){
	StringBuffer structure = new StringBuffer();
	structure.append("[");
	structure.append(toString());
	structure.append(" : ");
	structure.append(isReference());
	structure.append("] ");
	return structure.toString();
    }
}
