/*
 * COUNTIF: call evaluates both arguments and flattens the range into a list with
 * FCup.extractIfList. It then counts once for a scalar criterion, or, in an array formula cell,
 * builds an array holding one count per criterion cell. Countif reads a leading operator (=, <,
 * <=, <>, >, >=) from a type-2 criterion and scans the rest into a value. Each list element whose
 * type matches that value is compared with FCup.checkOrder, and the number of matches is returned.
 */
package garnoria.function;

import java.util.ArrayList;

import garnoria.Areable;
import garnoria.Array;
import garnoria.ArrayRow;
import garnoria.CellPosition;
import garnoria.Expression;
import garnoria.JErrorType;
import garnoria.JNull;
import garnoria.JNumber;
import garnoria.NumConversionException;
import garnoria.References;
import garnoria.Value;
import garnoria.ValueRegistry;
import garnoria.stringparser.ScannedValue;
import garnoria.stringparser.StringParser;

/**
 * FCountif is to implement the function COUNTIF.
 */
public class FCountif extends JFunction implements Function {
  /**
   * Count up the length of the data according to the <b>cupvalue</b>.
   */
  public Value Countif(ArrayList list, Value criteriaValue) {
    int count = 0;
    String valueString = "";

    // Trimming keeps leading spaces from hiding the operator character.
    String criteria = criteriaValue.toString();

    criteria = criteria.trim();

    // The blank defaults mean an empty or one-character criterion matches no two-character
    // operator.
    char firstComp = ' ', secondComp = ' ';
    Value rightValue = criteriaValue;

    if (criteria.length() > 0) {
      firstComp = criteria.charAt(0);
    }
    if (criteria.length() > 1) {
      secondComp = criteria.charAt(1);
    }

    int compCase = 0; //0:=, 1:<, 2:<=, 3:<>, 4:>, 5:>=
    // Only type-2 criteria get operator parsing. Any other criterion keeps compCase 0 and is
    // compared for equality as it stands.
    if (criteriaValue.getValueType() == 2) {
      //string process
      valueString = criteria;
      // Examples: "<=5" gives compCase 2 and text "5"; "<>a" gives 3 and "a"; text with no leading
      // operator keeps compCase 0 and the whole string.
      if (firstComp == '<') {
        compCase = 1;
        valueString = criteria.substring(1);
        if (secondComp == '=') {
          compCase = 2;
          valueString = criteria.substring(2);
        }
        else if (secondComp == '>') {
          compCase = 3;
          valueString = criteria.substring(2);
        }
      }
      else if (firstComp == '>') {
        compCase = 4;
        valueString = criteria.substring(1);
        if (secondComp == '=') {
          compCase = 5;
          valueString = criteria.substring(2);
        }
      }
      else if (firstComp == '=') {
        compCase = 0;
        valueString = criteria.substring(1);
      }

      // Rescanning turns text such as "5" into a value of its own type, so it can match numeric
      // elements.
      ScannedValue scannedValue = StringParser.scan(valueString);
      rightValue = scannedValue.getValue();
    }

    for (int i = 0 ; i < list.size() ; i++) {
      Value value = (Value)(list.get(i));
      Value leftValue = value;

      // Type-1 elements are converted to numbers before the type check.
      if (value.getValueType() == 1) {
        leftValue = (JNumber)(value.toNumberValue());
      }

      // Elements whose type differs from the criterion's are skipped, so they are not counted even
      // under "<>".
      if (leftValue.getValueType() == rightValue.getValueType()){
        // The switch reads the sign of compValue as the left element's order relative to the
        // criterion.
        int compValue = FCup.checkOrder(leftValue, rightValue);

        switch (compCase) {
          case 0: //=(exact comparison)
            if (compValue == 0) {
              count++;
            }
            break;
          case 1: //<
            if (compValue < 0) {
              count++;
            }
            break;
          case 2: //<=
            if (compValue <=0) {
              count++;
            }
            break;
          case 3: //<>
            if (compValue != 0) {
              count++;
            }
            break;
          case 4: //>
            if (compValue > 0) {
              count++;
            }
            break;
          case 5: //>=
            if (compValue >= 0) {
              count++;
            }
            break;
        }
      }
    }

    return new JNumber(count);
  }

  /**
   * Call function Countif in every case.
   */
  Value calcCountif(ArrayList list, Value criteriaValue) {
    // A blank criterion is treated as the number 0.
    if (criteriaValue instanceof JNull) {
      criteriaValue = new JNumber(0);
    }
    // An area criterion is reduced to its top-left element.
    if (criteriaValue instanceof Areable) {
      criteriaValue = ((Array)criteriaValue).getValue(0, 0);
    }

    return Countif(list, criteriaValue);
  }

  /**
   * Call function Countif in every cell of array formula.
   */
  Value calcCountifArrayFormula(ArrayList list, Value criteriaValue) {
    Array rtnArray = new Array();
    // The criterion is turned into an array. A 1x1 array falls back to a single count.
    Array array = FCup.getArray(criteriaValue);
    int row = array.getRowSize();
    int column = array.getColumnSize();

    //a single criteria value goes to the normal process
    if ((row == 1) && (column == 1)) {
      return calcCountif(list, criteriaValue);
    }

    // The result has the criterion's shape. Each cell holds the count for the matching criterion
    // cell, taken against the same list.
    for (int i = 0 ; i < row ; i++) {
      ArrayRow arrayRow = new ArrayRow();
      for (int j = 0 ; j < column ; j++) {
        Value tmp = calcCountif(list, array.getValue(j, i));
        arrayRow.addValue(tmp);
      }
      rtnArray.addArrayRow(arrayRow);
    }

    return rtnArray;
  }

  /**
   * Implementation of the function COUNTIF.
   */
  public Value call(Arguments arguments, CellPosition cellPosition
    , boolean byReal, References references) throws Exception {

    ArrayList list = new ArrayList();

    arguments.sizeCheck(2, 2);
    arguments.calcAll(cellPosition, byReal, references);

    Value rangeValue = arguments.getValue(0);
    Value criteriaValue = arguments.getValue(1);

    FCup.extractIfList(rangeValue, list);

    // Outside an array formula, an area criterion returns the VALUE error instead of a count.
    if (!Expression.isArrayFormula(cellPosition)) {
      //if the implementation is not array formula, all the param will be
      //calculated normally

      if (criteriaValue instanceof Areable) {
        //if the criteria is an array, return error
        return ValueRegistry.getJError(JErrorType.VALUE);
      }

      return calcCountif(list, criteriaValue);
    }

    try{
      // A NumConversionException raised here carries the value that becomes the result.
      criteriaValue = Value.checkArrayFormula(criteriaValue);
      return calcCountifArrayFormula(list, criteriaValue);
    }
    catch (NumConversionException e) {
      return e.getValue();
    }
  }
}
