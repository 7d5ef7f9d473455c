/*
 * Extracts the hour of day from a serial date-time number whose whole part counts days and whose
 * fraction is the time of day. call needs exactly one argument and either handles one value or,
 * inside an array formula, maps the calculation over every element. The array result keeps the
 * input's rows and columns.
 */
package garnoria.function;

import garnoria.Array;
import garnoria.ArrayRow;
import garnoria.CellPosition;
import garnoria.Expression;
import garnoria.JErrorType;
import garnoria.JNumber;
import garnoria.Message;
import garnoria.NumConversionException;
import garnoria.References;
import garnoria.Value;
import garnoria.ValueRegistry;


public class FHour extends JFunction implements Function {

  public Value Hour(double d) {
  

    int day = (int)d;
    // Negative serials give NUM; the whole-day part is taken first and only its fraction is used.
    if (d < 0) {
      return ValueRegistry.getJError(JErrorType.NUM);
    }
    // The fraction is turned into seconds and divided by 3600, then truncated; e.g. 1.75 gives
    // 64800 seconds and hour 18. Because the fraction is below 1, the result is 0 to 23.
    int hour = (int)(86400*(d-day)/3600);

    return new JNumber(hour);

  }

  Value calcHour(Value val1){
  
    double d;
    try {
      d = Value.checkValue(val1);

    } catch (NumConversionException e) {
      return e.getValue();
    }

    return Hour(d);
  }

  Value calcHourArrayFormula(Value val){
    Array  rtnArray = new Array();

    Array array = FCup.getArray(val);

    int row = array.getRowSize();
    int column = array.getColumnSize();

    // A 1×1 array is passed whole to calcHour, leaving its reduction to checkValue.
    if(row == 1 && column ==1)
    {
      return calcHour(array);

    }
    for(int i = 0; i < row; i ++)
    {
      ArrayRow arrayRow = new ArrayRow();
      for(int j = 0; j< column; j ++)
      {
        Value tmp = calcHour(array.getValue(j, i));
        arrayRow.addValue(tmp);
      }
      rtnArray.addArrayRow(arrayRow);
    }
    return rtnArray;
  }


  public Value call(Arguments arguments,
                  CellPosition targetCP,
                  boolean isArray,
                  References refs) throws Exception {
    Value val1;

    // Unlike the converters, no arguments shows message 27 and aborts by throwing instead of
    // returning an error value.
    if (arguments.getSize() == 0) {
      Message.show(27);
      throw new Exception();
    }

    arguments.sizeCheck(1,1);
    arguments.calcAll(targetCP, isArray, refs);

    val1 = arguments.getValue(0);

    if (!Expression.isArrayFormula(targetCP))
    {

      return calcHour(val1);
    }
    else{
      try
      {
          val1 = Value.checkArrayFormula(val1);
      }
      catch (NumConversionException e) {
        return e.getValue();
      }
      return calcHourArrayFormula(val1);
    }
  }
}
