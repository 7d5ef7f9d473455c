/*
 * Evaluates the spreadsheet IF function: call checks for two or three arguments, evaluates them,
 * and picks a path based on whether the cell holds an array formula. Ordinary formulas reduce the
 * test to one value with calcIf. Array formulas go through calcIfArrayFormula, which builds a
 * result Array by applying calcIf to each cell position. The If method chooses between the true
 * and false values.
 */
package garnoria.function;

import garnoria.Array;
import garnoria.ArrayRow;
import garnoria.CellPosition;
import garnoria.CellReference;
import garnoria.Expression;
import garnoria.JBoolean;
import garnoria.JErrorType;
import garnoria.JNull;
import garnoria.JNumber;
import garnoria.NumConversionException;
import garnoria.RangeReference;
import garnoria.References;
import garnoria.Value;
import garnoria.ValueRegistry;

/**
 * <B>IF</B><BR>
 * IF(logical_test,value_if_true,value_if_false)
 */
public class FIf extends JFunction implements Function {

  //constructor
  public FIf (){

  }

  /**	IF
        @param	logicTest	true　or false
        @param	trueValue	value for true
        @param	falseValue	value for false
  */
  public Value If(boolean logicTest, Value trueValue, Value falseValue)
  {
    if(logicTest){
      return trueValue;
    } else {
      return falseValue;
    }
  }

  //calculating area

  public Value call (Arguments arguments, CellPosition cp, boolean calcList, References refer)
    throws Exception
  {
    arguments.sizeCheck(2, 3);
    arguments.calcAll(cp, calcList, refer);
    Value logicTestValue = arguments.getValue(0);
    Value trueValue = arguments.getValue(1);
    Value falseValue;
    if(arguments.getSize() == 3){
      falseValue = arguments.getValue(2);
    }else{
      // With only two arguments, a false test yields the boolean FALSE.
      falseValue = ValueRegistry.getJBoolean(false);
    }
    //not array-formula
    if(!Expression.isArrayFormula(cp)){
      //only implicit intersection
      if(arguments.getArgument(0).value instanceof CellReference &&
        logicTestValue instanceof Array){
        // A test written as a cell reference that evaluates to an Array outside an array formula
        // gives #VALUE! instead of using its first element.
        return ValueRegistry.getJError(JErrorType.VALUE);
      }
      //if
      return calcIf(logicTestValue, trueValue, falseValue);
    }
    //array-formula
    else{
      // Only the test and true values are checked here; either one can raise a
      // NumConversionException, whose carried value becomes the result.
      try{
        //check the 1st and 2nd argument values
        logicTestValue = Value.checkArrayFormula(logicTestValue);
        trueValue = Value.checkArrayFormula(trueValue);
        //calculate writing an Array
        return calcIfArrayFormula(logicTestValue, trueValue, falseValue);
      }catch(NumConversionException e){
        return e.getValue();
      }
    }
  }

  public Value calcIfArrayFormula(Value logicValue, Value trueValue, Value falseValue)
  {
    Array rtnArray = new Array();
    Array logicArray = FCup.getArray(logicValue);
    Array trueArray  = FCup.getArray(trueValue);
    Array falseArray = FCup.getArray(falseValue);
    //get size except falseArray
    int row = FCup.getSmallerRowSize(logicArray, trueArray);
    int column = FCup.getSmallerColumnSize(logicArray, trueArray);
    //change value if 1 by falseArray
    if(row == 1){
      row = falseArray.getRowSize();
    }
    if(column == 1){
      column = falseArray.getColumnSize();
    }
    // When every bound is 1, the values are evaluated as scalars and no Array is built.
    if(row == 1 && column == 1){
      return calcIf(logicValue, trueValue, falseValue);
    }
    //add in rtnArray
    Value tmp;
    for(int i=0;i<row;i++){
      ArrayRow arrayRow = new ArrayRow();
      for(int j=0;j<column;j++){
        // Cells are read by (column, row); the false array uses a different accessor from the
        // other two.
        tmp = calcIf(
          FCup.getValueAnyway(logicArray, j, i),
          FCup.getValueAnyway(trueArray, j, i),
          FCup.getValueElseNa(falseArray, j, i)
          );
        arrayRow.addValue(tmp);
      }
      rtnArray.addArrayRow(arrayRow);
    }
    return rtnArray;
  }

  public Value calcIf(Value logicTestValue, Value trueValue, Value falseValue)
  {
    // An empty test returns the false value before any type check.
    if(logicTestValue instanceof JNull){
      return falseValue;
    }
    //Argument1 is Array:getFirstValue
    if(logicTestValue instanceof Array){
      // Only the first element of an array test is used.
      logicTestValue = ((Array)logicTestValue).getFirstValue();
    }
    //Argument1 is RangeReference(one cell):getValue
    if(logicTestValue instanceof RangeReference && ((RangeReference)logicTestValue).isOneCell()){
      // A multi-cell range is not unwrapped, so it falls through to #VALUE! below.
      logicTestValue = ((RangeReference)logicTestValue).getStartCellRefValue();
    }

    boolean logicTest;
    // Only numbers and booleans are accepted, and text gives #VALUE!. The test is converted
    // through toBooleanValue, and the result is cast to JBoolean.
    if(logicTestValue instanceof JNumber || logicTestValue instanceof JBoolean){
      logicTest = ((JBoolean)logicTestValue.toBooleanValue()).bool;
    }else{
      return ValueRegistry.getJError(JErrorType.VALUE);
    }

    return If(logicTest, trueValue, falseValue);
  }

  //end of calculating area

}
