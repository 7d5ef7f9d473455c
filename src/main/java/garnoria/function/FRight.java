/*
 * Returns the last n characters of a text, with n defaulting to 1 when omitted. calcRight first
 * reduces the text through FCup.getFirstValue. It then converts n, passes errors through and maps
 * an empty text to an empty string before Right slices the string. In array formulas call runs
 * each argument through Value.checkArrayFormula, and calcRightArrayFormula applies calcRight per
 * cell over the overlapping size.
 */
package garnoria.function;

import garnoria.Array;
import garnoria.ArrayRow;
import garnoria.CellPosition;
import garnoria.Expression;
import garnoria.JError;
import garnoria.JErrorType;
import garnoria.JNull;
import garnoria.JNumber;
import garnoria.JString;
import garnoria.NumConversionException;
import garnoria.References;
import garnoria.Value;
import garnoria.ValueRegistry;

  public class FRight extends JFunction implements Function {

  public Value Right(String text, int n) {
          // A count at or above the length returns the whole text; e.g. "hello" with 2 gives "lo",
          // and with 0 gives "".
          if(text.length()<n) return new JString(text);
          return new JString(text.substring(text.length()-n));
  }

  Value calcRight(Value ntext,Value nn) {
    ntext=FCup.getFirstValue(ntext);

        int n;
        try {
            // The count is truncated toward zero; a conversion failure returns before the text is
            // examined.
            n = (int)Value.checkValue(nn);
        }
        catch(NumConversionException e) {
            return e.getValue();
        }
    if(ntext instanceof JError) return ntext;
    if(ntext instanceof JNull) return new JString("");
        // Negative counts are VALUE errors, checked only after the empty-text case.
        if (n<0) return ValueRegistry.getJError(JErrorType.VALUE);

    String text=((JString)ntext.toStringValue()).getString();

        return Right(text,n);
  }

  Value calcRightArrayFormula(Value arraysrc, Value width) {
    Array rtnarray = new Array();

    Array srcarray=FCup.getArray(arraysrc);
    Array widtharray=FCup.getArray(width);

    int rowcount=FCup.getSmallerRowSize(srcarray,widtharray);
    int columncount=FCup.getSmallerColumnSize(srcarray,widtharray);

    // A 1x1 overlap returns a single value instead of an array.
    if((rowcount==1)&&(columncount==1)) return calcRight(arraysrc,width);

    for(int rpos=0; rpos <rowcount; rpos++) {
      ArrayRow arrayrowi=new ArrayRow();
      for(int cpos=0; cpos <columncount; cpos++) {
        Value temp=calcRight(FCup.getValueAnyway(srcarray,cpos,rpos),FCup.getValueAnyway(widtharray,cpos,rpos));
        arrayrowi.addValue(temp);
      }
      rtnarray.addArrayRow(arrayrowi);
    }

    return rtnarray;
  }

  public Value call(Arguments args, CellPosition fromCell, boolean repeat, References refs) throws Exception {

          args.sizeCheck(1,2);

    args.calcAll(fromCell,repeat,refs);
    Value text=args.getValue(0);
    Value n;
        // Without a second argument one character is taken.
        if(args.getSize()==2) n=args.getValue(1);
        else n=new JNumber(1);

        if (!Expression.isArrayFormula(fromCell)) {
        return calcRight(text,n);
        }
        try {
      text=Value.checkArrayFormula(text);
      n=Value.checkArrayFormula(n);
      return calcRightArrayFormula(text,n);
    }
    catch (NumConversionException e) {
      return e.getValue();
    }
  }

}
