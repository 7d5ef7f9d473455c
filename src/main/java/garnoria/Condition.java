/*
 * Decides whether one cell meets a conditional-formatting rule and, when it does, lays the rule's
 * format over a cell format. A rule is a ConditionType code plus up to two Expressions. isTrue
 * reads the cell from the sheet, builds a comparison Expression from the cell value and the stored
 * expressions, evaluates it at that cell and reduces the result to a boolean. getCellFormat then
 * copies only the flagged properties of the stored format, while isSame and getClone let
 * ConditionalCellFormat compare and copy rules.
 */
package garnoria;

import garnoria.cellformat.CellFormat;

public class Condition implements ConditionType{
    /**
     * Holds one of the ConditionType codes. The default 0 means CONTAINS until it is set, and a
     * code that matches no case in isTrue makes every cell evaluate to false.
     */
    private byte conditionType;
    /**
     * First operand: the whole formula for EXPRESSION, the comparison value for the single-operand
     * types, and one bound of the range for CONTAINS and NOT_CONTAINS.
     */
    private Expression firstExp;
    /**
     * Second bound, read only by CONTAINS and NOT_CONTAINS; either bound may be the larger one.
     */
    private Expression secondExp;

    /**
     * Format laid over the cell by getCellFormat(CellFormat) when the condition holds; null means
     * nothing is changed.
     */
    private CellFormat cellFormat;
    
    public void setFirstExpression(Expression exp){
        firstExp = exp;
    }
    
    public Expression getFirstExpression(){
        return firstExp;
    }
    
    public void setSecondExpression(Expression exp){
        secondExp = exp;
    }

    public Expression getSecondExpression(){
        return secondExp;
    }
    
    public void setConditionType(byte type){
        conditionType = type;
    }
    
    public byte getConditionType(){
        return conditionType;
    }

    /**
     * Evaluates the rule against the cell at (col, row). An empty position yields false. So does
     * any exception thrown while building or evaluating an expression, for every type including
     * NOT_EQUALS, so a failed comparison never formats the cell.
     */
    public boolean isTrue(Sheet sheet, int col, int row){
        Cell cell = sheet.getCell(col,row);
        if(cell==null)
            return false;
        
        // Wraps the cell's current value so it can be an operand of the comparison expressions
        // built below.
        Expression cellExpression = new Expression(cell.getValue());
        
        boolean result = false;
        Expression resultExp;
        
        boolean result1 = false, result2 = false;
        boolean result3 = false, result4 = false;
            
        // The byte passed to Expression is its operator code, not a ConditionType value
        switch(conditionType){
            case EXPRESSION:{
                // The stored formula is evaluated at this cell's position without the cell value
                // as an operand; its result must convert to boolean true.
                try{
                    result = isTrue(firstExp.calc(new CellPosition(sheet,col,row),true,cell.references));
                }catch(Exception ex){
                    result = false;
                }
                break;
            }
            
            case CONTAINS:{
                try{
                    // First decides which bound is lower, so the test works in whichever order the
                    // bounds were given.
                    resultExp = new Expression(ExpressionType.LT, firstExp, secondExp);
                    result1 = isTrue(resultExp.calc(new CellPosition(sheet,col,row),true,cell.references));
                
                    // Between test, inclusive at both ends. Example: firstExp 10 and secondExp 2
                    // give result1 false, so the else branch checks value >= 2 and value <= 10; a
                    // value of 5 passes and 11 fails.
                    if(result1) {
                        resultExp = new Expression(ExpressionType.GTE, cellExpression, firstExp);
                        result3 = isTrue(resultExp.calc(new CellPosition(sheet,col,row),true,cell.references));
                       
                        resultExp = new Expression(ExpressionType.LTE, cellExpression, secondExp);
                        result4 = isTrue(resultExp.calc(new CellPosition(sheet,col,row),true,cell.references));
                    }else{
                        resultExp = new Expression(ExpressionType.GTE, cellExpression, secondExp);
                        result3 = isTrue(resultExp.calc(new CellPosition(sheet,col,row),true,cell.references));
                       
                        resultExp = new Expression(ExpressionType.LTE, cellExpression, firstExp);
                        result4 = isTrue(resultExp.calc(new CellPosition(sheet,col,row),true,cell.references));
                    }

                    result = result3 && result4;
                }catch(Exception ex){
                    result = false;
                }

                break;
            }
            
            case NOT_CONTAINS:{
                try{
                    // Same ordering step as CONTAINS, then the complement test: the value lies
                    // strictly below the lower bound or strictly above the upper one. With bounds
                    // 2 and 10, a value of 10 is not outside but 11 is.
                    resultExp = new Expression(ExpressionType.LT, firstExp, secondExp);
                    result1 = isTrue(resultExp.calc(new CellPosition(sheet,col,row),true,cell.references));
                
                    if(result1) {
                        resultExp = new Expression(ExpressionType.LT, cellExpression, firstExp);
                        result3 = isTrue(resultExp.calc(new CellPosition(sheet,col,row),true,cell.references));
                       
                        resultExp = new Expression(ExpressionType.GT, cellExpression, secondExp);
                        result4 = isTrue(resultExp.calc(new CellPosition(sheet,col,row),true,cell.references));
                    }else{
                        resultExp = new Expression(ExpressionType.LT, cellExpression, secondExp);
                        result3 = isTrue(resultExp.calc(new CellPosition(sheet,col,row),true,cell.references));
                       
                        resultExp = new Expression(ExpressionType.GT, cellExpression, firstExp);
                        result4 = isTrue(resultExp.calc(new CellPosition(sheet,col,row),true,cell.references));
                    }

                    result = result3 || result4;
                }catch(Exception ex){
                    result = false;
                }
                
                break;    
            }
            
            case EQUALS:{
                try{
                    resultExp = new Expression(ExpressionType.EQUAL, cellExpression, firstExp);
                    result = isTrue(resultExp.calc(new CellPosition(sheet,col,row),true,cell.references));
                }catch(Exception ex){
                    result = false;
                }
                break;
            }
            
            case NOT_EQUALS:{
                try{
                    resultExp = new Expression(ExpressionType.EQUAL, cellExpression, firstExp);
                    // Negates the equality result; an exception still gives false, not true.
                    result = !isTrue(resultExp.calc(new CellPosition(sheet,col,row),true,cell.references));
                }catch(Exception ex){
                    result = false;
                }
                break;
            }
            
            case GREATE:{
                try{
                    // Each single-operand type puts the cell value on the left and firstExp on the
                    // right of the comparison.
                    resultExp = new Expression(ExpressionType.GT, cellExpression, firstExp);
                    result = isTrue(resultExp.calc(new CellPosition(sheet,col,row),true,cell.references));
                }catch(Exception ex){
                    result = false;
                }
                break;
            }
            
            case LESS:{
                try{
                    resultExp = new Expression(ExpressionType.LT, cellExpression, firstExp);
                    result = isTrue(resultExp.calc(new CellPosition(sheet,col,row),true,cell.references));
                }catch(Exception ex){
                    result = false;
                }
                
                break;
            }
            
            case EQUALS_OR_GREATE:{
                try{
                    resultExp = new Expression(ExpressionType.GTE, cellExpression, firstExp);
                    result = isTrue(resultExp.calc(new CellPosition(sheet,col,row),true,cell.references));
                }catch(Exception ex){
                    result = false;
                }
                
                break;
            }
            
            case EQUALS_OR_LESS:{
                try{
                    resultExp = new Expression(ExpressionType.LTE, cellExpression, firstExp);
                    result = isTrue(resultExp.calc(new CellPosition(sheet,col,row),true,cell.references));
                }catch(Exception ex){
                    result = false;
                }
                
                break;
            }
        }
        
        return result;
    }

    /**
     * Converts an evaluated result through toBooleanValue. A null result, or one that does not
     * become a BOOLEAN value, counts as false.
     */
    private boolean isTrue(Value value){

        if(value != null){
            Value tempValue = value.toBooleanValue();
            if(tempValue.getValueType()!=ValueType.BOOLEAN)
                return false;
            
            return ((JBoolean)tempValue).bool;        
        }else return false;

    }

    public void setCellFormat(CellFormat cellFormat){
        this.cellFormat = cellFormat;
    }

    public CellFormat getCellFormat(){
        return cellFormat;
    }

    /**
     * Lays this rule's format over cf in place and returns that same object. Within each group
     * (font, border, patterns) only properties whose flag is set are copied, so unflagged
     * properties keep cf's values, and a missing group is skipped. With no stored format, cf comes
     * back unchanged. cf must be non-null whenever a flagged property is copied.
     */
    public CellFormat getCellFormat(CellFormat cf){
        if(cellFormat==null)
            return cf;
        else{
            CellFormat cellFormat2 = cellFormat;
            if(cellFormat2.font!=null) {
                if(cellFormat2.getFontBoldFlag()) cf.setFontBold(cellFormat2.getFontBold());
                if(cellFormat2.getFontItalicFlag()) cf.setFontItalic(cellFormat2.getFontItalic());
                if(cellFormat2.getFontColorFlag()) cf.setFontColor(cellFormat2.getFontColor());
                if(cellFormat2.getStrikeThroughFlag()) cf.setStrikeThrough(cellFormat2.getStrikethrough());
                if(cellFormat2.getUnderlineFlag()) cf.setUnderline(cellFormat2.getUnderline());
            }
            if(cellFormat2.border!=null) {
                if(cellFormat2.getTopLineFlag()) cf.setTopLine(cellFormat2.getTopLine());
                if(cellFormat2.getBottomLineFlag()) cf.setBottomLine(cellFormat2.getBottomLine());
                if(cellFormat2.getLeftLineFlag()) cf.setLeftLine(cellFormat2.getLeftLine());
                if(cellFormat2.getRightLineFlag()) cf.setRightLine(cellFormat2.getRightLine());
            }
            if(cellFormat2.patterns!=null) {
                if(cellFormat2.getFillEffectsTypeFlag()) cf.setFillEffectsType(cellFormat2.getFillEffectsType());
                if(cellFormat2.getBackColorFlag()) cf.setBackColor(cellFormat2.getBackColor());
                if(cellFormat2.getForeColorFlag()) cf.setForeColor(cellFormat2.getForeColor());
                if(cellFormat2.getBrightFlag()) cf.setBright(cellFormat2.getBright());
            }
        }

        return cf;
    }

    
    /**
     * Two rules match when both are null, or when they share the same format by
     * CellFormat.isSameCellFormat, the same type code and the same text for each expression.
     * Expressions are compared through toString, with a null expression taken as empty text.
     */
    public static boolean isSame(Condition con1, Condition con2){
        if(con1==null && con2==null)
            return true;
        else if(con1==null || con2==null)
            return false;

        if(!CellFormat.isSameCellFormat(con1.getCellFormat(),con2.getCellFormat()))
            return false;

        if(con1.getConditionType()!=con2.getConditionType())
            return false;

        Expression exp1 = con1.getFirstExpression();
        Expression exp2 = con2.getFirstExpression();
        String str1 = exp1!=null ? exp1.toString() : "";
        String str2 = exp2!=null ? exp2.toString() : "";
        if(!str1.equals(str2))
            return false;

        exp1 = con1.getSecondExpression();
        exp2 = con2.getSecondExpression();
        str1 = exp1!=null ? exp1.toString() : "";
        str2 = exp2!=null ? exp2.toString() : "";
        if(!str1.equals(str2))
            return false;

        return true;
    }

    /**
     * The format is cloned through getClone, but both Expression references go straight to the
     * setters, so the copy and the original share the same Expression objects.
     */
    public Condition getClone(){
        Condition newCon = new Condition();
        newCon.setConditionType(getConditionType());
        newCon.setCellFormat(cellFormat!=null ? cellFormat.getClone() : null);
        newCon.setFirstExpression(firstExp);
        newCon.setSecondExpression(secondExp);
        return newCon;
    }
}
