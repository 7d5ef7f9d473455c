/*
 * Repeats a text a given number of times. calcRept converts the count, passes errors through,
 * turns an empty text into an empty string and builds the result with Rept. call uses calcRept
 * directly outside array formulas. Inside one, calcReptArrayFormula applies it cell by cell over
 * the overlapping size of the two arrays.
 */
package garnoria.function;

import garnoria.Array;
import garnoria.ArrayRow;
import garnoria.CellPosition;
import garnoria.Expression;
import garnoria.JError;
import garnoria.JErrorType;
import garnoria.JNull;
import garnoria.JString;
import garnoria.NumConversionException;
import garnoria.References;
import garnoria.Value;
import garnoria.ValueRegistry;

  public class FRept extends JFunction implements Function {

  public Value Rept(String text, int n) {
        String s="";
        // Builds the result by repeated concatenation; e.g. "ab" with n 3 gives "ababab", and n 0
        // gives "".
        for (int i=0;i<n;i++) s+=text;
        return new JString(s);
  }

  Value calcRept(Value ntext,Value nn) {

        int n;
        try {
            // The count is converted first, so its conversion error is returned ahead of an error
            // in the text; fractions truncate toward zero.
            n = (int)Value.checkValue(nn);
        }
        catch(NumConversionException e) {
            return e.getValue();
        }

    if(ntext instanceof JError) return ntext;
    // An empty text yields "" even when n is negative, since this check comes before the sign
    // check.
    if(ntext instanceof JNull) return new JString("");
        if (n<0) return ValueRegistry.getJError(JErrorType.VALUE);

    // Any other text value is turned into its string form through toStringValue.
    String text=((JString)ntext.toStringValue()).getString();

        return Rept(text,n);
  }

  Value calcReptArrayFormula(Value arraysrc, Value width) {
    Array rtnarray = new Array();

    Array srcarray=FCup.getArray(arraysrc);
    Array widtharray=FCup.getArray(width);

    // The result size is the overlap reported by FCup for the two arrays.
    int rowcount=FCup.getSmallerRowSize(srcarray,widtharray);
    int columncount=FCup.getSmallerColumnSize(srcarray,widtharray);

    // A 1x1 overlap returns a single value computed from the original arguments instead of an
    // array.
    if((rowcount==1)&&(columncount==1)) return calcRept(arraysrc,width);

    for(int rpos=0; rpos <rowcount; rpos++) {
      ArrayRow arrayrowi=new ArrayRow();
      for(int cpos=0; cpos <columncount; cpos++) {
        Value temp=calcRept(FCup.getValueAnyway(srcarray,cpos,rpos),FCup.getValueAnyway(widtharray,cpos,rpos));
        arrayrowi.addValue(temp);
      }
      rtnarray.addArrayRow(arrayrowi);
    }

    return rtnarray;
  }

  public Value call(Arguments args, CellPosition fromCell, boolean repeat, References refs) throws Exception {
    args.sizeCheck(2,2);
    args.calcAll(fromCell,repeat,refs);
    Value text=args.getValue(0);
    Value n=args.getValue(1);

    if (!Expression.isArrayFormula(fromCell)) {
      return calcRept(text,n);

    }
    try {
      text=Value.checkArrayFormula(text);
      n=Value.checkArrayFormula(n);
      return calcReptArrayFormula(text,n);
    }
    catch (NumConversionException e) {
      return e.getValue();
    }
  }

}
