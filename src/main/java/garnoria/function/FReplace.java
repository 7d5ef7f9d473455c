/*
 * Replaces a run of characters inside a text, starting at a 1-based position, with new text. call
 * reads its arguments in the order text, start, count, replacement and reorders them for
 * calcReplace. calcReplace reduces areas to a single value, passes errors through, converts the
 * position and count, and hands the strings to Replace. In an array formula each argument first
 * goes through Value.checkArrayFormula. calcReplaceArrayFormula then applies calcReplace cell by
 * cell over the overlapping size of the four arrays.
 */
package garnoria.function;

import garnoria.Areable;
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

  public class FReplace extends JFunction implements Function {

  public Value Replace(String text, String word, int start,int num) {

    // start is 1-based
    String left, right;
    if (num<0) return ValueRegistry.getJError(JErrorType.VALUE);
    // A start past the end appends the new text; e.g. "abc" with start 5 gives "abc" followed by
    // word.
    if (text.length()<start) {
      return new JString(text+word);
    }
    else {
      left=text.substring(0, start-1);

      right="";

      // If the replaced run reaches the end, right stays empty; e.g. "abcdef", "XY", start 2,
      // count 3 gives left "a", right "ef" and result "aXYef".
      if (start+num-1<=text.length()) {
        right=text.substring(start+num-1);
      }

    }
    return new JString(left+word+right);
  }

  Value calcReplace(Value str,Value rstr,Value pos,Value count){
    // All four arguments empty is a VALUE error.
    if( (str instanceof JNull) &&
        (pos instanceof JNull) &&
        (count instanceof JNull) &&
        (rstr instanceof JNull)) return ValueRegistry.getJError(JErrorType.VALUE);

    // An area is replaced by whatever FCup.getFirstValue returns for it.
    if(str instanceof Areable) str=FCup.getFirstValue(str);

    if(rstr instanceof Areable) rstr=FCup.getFirstValue(rstr);

    if(pos instanceof JNull) return ValueRegistry.getJError(JErrorType.VALUE);

    if(str instanceof JError) return str;
    if(rstr instanceof JError) return rstr;

    String mtext=str.toString();
    String text;
    String aword=rstr.toString();
    int start,num;
    try {
            // The int cast truncates fractions toward zero; a conversion failure returns the
            // exception's error value before the start check below.
            start = (int)Value.checkValue(pos);
            num = (int)Value.checkValue(count);
        }
        catch(NumConversionException e) {
            return e.getValue();
        }
    text = aword;
    // Start must be at least 1, which keeps substring(0, start-1) in Replace from going negative.
    if(start<=0) return ValueRegistry.getJError(JErrorType.VALUE);
    return Replace(mtext,text,start,num);

  }

  Value calcReplaceArrayFormula(Value str,Value rstr, Value pos,Value count){

    Array rtnarray=new Array();

    Array strarray=FCup.getArray(str);
    Array rstrarray=FCup.getArray(rstr);
    Array posarray=FCup.getArray(pos);
    Array countarray=FCup.getArray(count);

    // The result size comes from FCup.getSmallerRowSize and getSmallerColumnSize over all four
    // inputs.
    int rowcount=FCup.getSmallerRowSize(strarray,rstrarray,posarray,countarray);
    int columncount=FCup.getSmallerColumnSize(strarray,rstrarray,posarray,countarray);

    // A 1x1 size goes through calcReplace with the original values, giving a single value instead
    // of an array.
    if((rowcount==1)&&(columncount==1)) return calcReplace(str,rstr,pos,count);

    for(int rpos=0; rpos <rowcount; rpos++) {
      ArrayRow arrayrowi=new ArrayRow();
      for(int cpos=0; cpos <columncount; cpos++) {

        // Each cell reads position (cpos, rpos) from every input via FCup.getValueAnyway.
        Value temp=calcReplace(FCup.getValueAnyway(strarray,cpos,rpos),FCup.getValueAnyway(rstrarray,cpos,rpos),FCup.getValueAnyway(posarray,cpos,rpos),FCup.getValueAnyway(countarray,cpos,rpos));
        arrayrowi.addValue(temp);

      }
      rtnarray.addArrayRow(arrayrowi);
    }

    return rtnarray;

  }

  public Value call(Arguments args, CellPosition fromCell, boolean repeat, References refs) throws Exception {
    args.sizeCheck(4,4);
    args.calcAll(fromCell,repeat,refs);
    Value str=args.getValue(0);
    // The second argument is the start position and the fourth the replacement, hence the swapped
    // order in the calls below.
    Value npos=args.getValue(1);
        Value nwidth=args.getValue(2);
        Value rstr=args.getValue(3);
        if (!Expression.isArrayFormula(fromCell)) {
          return calcReplace(str,rstr,npos,nwidth);
    }
    try {
      str=Value.checkArrayFormula(str);
     rstr=Value.checkArrayFormula(rstr);
      npos=Value.checkArrayFormula(npos);
      nwidth=Value.checkArrayFormula(nwidth);
      return calcReplaceArrayFormula(str,rstr,npos,nwidth);
        }
        catch (NumConversionException e) {
            return e.getValue();
        }
  }

}
