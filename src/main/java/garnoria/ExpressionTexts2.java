/*
 * Keeps the ordered pieces that together make up the displayed formula text. Spans are laid end to
 * end: adding one piece places it right after the last, while inserts, merges and lookups call
 * calcIndex to renumber every span from 0. toString joins the pieces, and toStyleParts makes one
 * colored run per span, so toStyledText hands the editor both text and colors. The factories build
 * the list from an Expression, adding a leading "=", or from reference ranges separated by commas.
 */
package garnoria;

import com.dormedor.editor.StyleParts;
import com.dormedor.editor.StyledText;

import java.util.Vector;

import garnoria.referencerange.ReferenceRange2;
import garnoria.referencerange.ReferenceRanges2;

/**
 * 엑셀의 수식에서 수식재작성시 참조가 있을 경우
 * 화면에 표시할 글자단위로 쪼갠 정보
 */
public class ExpressionTexts2  extends Vector{
    
    /**
     * With "=" at 0..0 already in place, adding "SUM" gives start 1 and end 3.
     */
    public void addExpressionText(ExpressionText2 et){
	ExpressionText2 let = null;
	if(size() == 0){
	    et.setStartIndex(0);
	    et.setEndIndex(et.toString().length()-1);
	}else{
	    let = lastExpressionText();
	    int startIndex = let.getEndIndex() + 1;
	    et.setStartIndex(startIndex);
	    et.setEndIndex(startIndex + et.toString().length() -1 );
	}
	this.addElement(et);
    }
    
    /**
     * Appended pieces keep the spans of their old list, so all spans are renumbered; null is
     * ignored.
     */
    public void addExpressionText(ExpressionTexts2 ets){
	if(ets != null){
	    this.addAll(ets);
	    calcIndex();
	}
    }
    
    /**
     * Every piece after the insert point shifts, so all spans are renumbered.
     */
    public void insertExpressionText(int index, ExpressionText2 et){
	this.insertElementAt(et,index);
	calcIndex();
    }
    
    public ExpressionText2 getExpressionText(int index){
	return (ExpressionText2)this.elementAt(index);
    }
    
    public ExpressionText2 firstExpressionText(){
	return (ExpressionText2)this.firstElement();
    }
    
    public ExpressionText2 lastExpressionText(){
	return (ExpressionText2)this.lastElement();
    }
    
    public void removeAll(){
	this.removeAllElements();
    }
    
    public String toString(){
	StringBuffer result = new StringBuffer();
	for(int i = 0 ; i < size() ; i++){
	    result.append(getExpressionText(i).toString());
	}
	return result.toString();
    }
        
    public StyledText toStyledText() {
		return new StyledText(toString(), toStyleParts());
	}

	/**
	 * Spans are renumbered first because divide and plain Vector calls leave them out of date.
	 */
	public StyleParts toStyleParts() {
		calcIndex();
		StyleParts styleParts = new StyleParts();
		for(int i = 0 ; i < size() ; i++){
			styleParts.addStylePart(getExpressionText(i).toStylePart());
		}
		return styleParts;
	}

	/**
	 * For "=", "A1", "+" the spans become 0..0, 1..2 and 3..3; an empty piece gets end = start - 1
	 * and does not move the next start.
	 */
	public void calcIndex(){
	ExpressionText2 expressionText = null;
	int index = 0;
	int length = 0;
	for(int i = 0 ; i < size() ; i++){
	    expressionText = (ExpressionText2)elementAt(i) ;
	    length = expressionText.toString().length();
	    expressionText.setStartIndex(index);
	    expressionText.setEndIndex(index + (length - 1));
	    index += length;
	}
	expressionText = null;
    }
    
    /**
     * Returns the first piece whose span covers the index, or null when the index is negative or
     * past the end.
     */
    public ExpressionText2 containsExpressionText(int index){
	calcIndex();
	ExpressionText2 expressionText = null;
	for(int i = 0 ; i < size() ; i++){
	    expressionText = getExpressionText(i);
	    if(expressionText.contains(index)){
		return expressionText;
	    }
	}
	return null;
    }
    
    public String getStructureString(){
	StringBuffer result = new StringBuffer();
	for(int i = 0 ; i < size() ; i++){
	    result.append(((ExpressionText2)elementAt(i)).getStructureString());
	}
	return result.toString();
    }
    
    public void printStructure(){
	for(int i = 0 ; i < size() ; i++){
	    ExpressionText2 expressionText = getExpressionText(i);
	}
    }
    
    /**
     * Collects in list order every piece that has a reference range, including names with entries.
     */
    public ReferenceRanges2 getReferenceRanges(){
	ReferenceRanges2 referenceRanges = new ReferenceRanges2();
	ExpressionText2 expressionText = null;
	for(int i = 0 ; i < size() ; i++){
	    expressionText = getExpressionText(i);
	    if(expressionText.isReference()){
		referenceRanges.addReferenceRange(expressionText.getReferenceRange());
	    }
	}
	return referenceRanges;
    }
    
    /**
     * The expression must yield at least one piece, since firstElement throws on an empty Vector.
     */
    public static ExpressionTexts2 createExpressionTexts(Expression expression){
	ExpressionTexts2 expressionTexts = expression.toExpressionTexts2();
	if(!expressionTexts.firstExpressionText().toString().equals("=")){
	    expressionTexts.insertExpressionText(0,new ExpressionText2("="));
	}
	expressionTexts.calcIndex();
	return expressionTexts;
    }
    
    /**
     * Two ranges give range, ",", range; no ranges give an empty list.
     */
    public static ExpressionTexts2 createExpressionTexts(ReferenceRanges2 referenceRanges){
	ExpressionTexts2 expressionTexts = new ExpressionTexts2();
	for(int i = 0 ; i < referenceRanges.size(); i++){
	    if(i > 0){
		expressionTexts.addExpressionText(new ExpressionText2(','));
	    }
	    expressionTexts.addExpressionText(new ExpressionText2(referenceRanges.getReferenceRange(i)));
	}
	return expressionTexts;
    }
    
    public boolean isOperator(int index){
	// An index no piece covers, as in plain text with no pieces, is no operator.
	ExpressionText2 expressionText = containsExpressionText(index);
	return expressionText != null && expressionText.isOperator(index);
    }
    
    /**
     * Splits the covering piece just after the index: "ABCD" at 5..8 split at 6 gives dividePoint
     * 2, "AB" and "CD", and returns the position of "CD". Both halves become plain text pieces,
     * and spans stay stale until calcIndex runs.
     */
    public int divide(int index){
	ExpressionText2 expressionText = containsExpressionText(index);
	int dividePoint = index - expressionText.getStartIndex() + 1;
	String text = expressionText.toString();
	String first = text.substring(0,dividePoint);
	String second = text.substring(dividePoint,text.length());
	int insertIndex = this.indexOf(expressionText);
	this.remove(insertIndex);
	// The second half goes in first, so inserting the first half at the same position puts it in
	// front.
	this.insertElementAt(new ExpressionText2(second),insertIndex);
	this.insertElementAt(new ExpressionText2(first),insertIndex);
	return insertIndex + 1;
    }
    
    /**
     * Compares by identity, so only the exact ReferenceRange2 object held by a piece matches.
     */
    public ExpressionText2 getExpressionText(ReferenceRange2 referenceRange){
	ExpressionText2 expressionText = null;
	for(int i = 0 ; i < size() ; i++){
	    expressionText = getExpressionText(i);
	    if(expressionText.getReferenceRange() == referenceRange){
		return expressionText;
	    }
	}
	return null;
    }
    
    public String structureString(){
	StringBuffer structure = new StringBuffer();
	for(int i = 0 ; i < size() ; i++){
	    structure.append(((ExpressionText2)elementAt(i)).structureSting());
	}
	return structure.toString();
    }
}
