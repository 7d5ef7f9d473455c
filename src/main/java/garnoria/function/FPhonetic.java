/*
 * Joins the text found in a single cell reference, or in the first row of a range, into one
 * string, ignoring values that are not text. call requires one argument. Any argument that is
 * neither a range nor a cell reference shows message 27 and throws instead of returning a value.
 */
package garnoria.function;

import java.util.ArrayList;

import garnoria.Array;
import garnoria.CellPosition;
import garnoria.CellReference;
import garnoria.JString;
import garnoria.Message;
import garnoria.RangeReference;
import garnoria.References;
import garnoria.Value;

public class FPhonetic extends JFunction implements Function
{
  public Value Phonetic(ArrayList strings)
  {
    String result = "";
    for (int i = 0; i < strings.size(); i++)
    {
      result += (String) strings.get(i);
    }
    return new JString(result);
  }

  /**
   * For a range, only row 0 is read, left to right across every column. So A1:C2 contributes A1,
   * B1 and C1 only.
   */
  void extractString(Argument argument, ArrayList strings)
  {
    Value value = argument.getValue();
    if (argument.getExpression().value instanceof CellReference)
    {
      putString(value, strings);
    }
    else
    {
      Array array = ((RangeReference) value).getArray();
      for (int i = 0; i < array.getColumnSize(); i++)
      {
        Value tmp = array.getValue(i, 0);
        putString(tmp, strings);
      }
    }
  }

  /**
   * Only text values are added; numbers, booleans and empty cells contribute nothing.
   */
  void putString(Value value, ArrayList strings)
  {
    if (value instanceof JString)
    {
      value = value.toStringValue(); 
      strings.add(((JString)value).getString());
    }
  }

  public Value call(Arguments arguments, CellPosition cellPosition, boolean byReal, References references)
      throws Exception
  {
    arguments.sizeCheck(1, 1);
    arguments.calcAll(cellPosition, byReal, references);
    Argument argument = arguments.getArgument(0);
    
    Value value = argument.getValue();
    
    if ((value instanceof RangeReference) || (argument.getExpression().value instanceof CellReference))
    {
      ArrayList strings = new ArrayList();
      extractString(argument, strings);
      return Phonetic(strings);
    }
    else
    {
      // The thrown exception aborts evaluation after the message has been shown.
      Message.show(27);
      throw new Exception();
    }
  }
}
