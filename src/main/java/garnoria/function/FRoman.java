/*
 * Implements a spreadsheet ROMAN function that turns a whole number from 0 to 3999 into a Roman
 * numeral string, either in the classic form or in one of four alternative forms made by rewriting
 * substrings. call evaluates one or two arguments and sends them to calcRoman, or for array
 * formulas to calcRomanArrayFormula, which runs calcRoman element by element. calcRoman checks and
 * truncates the inputs, and Roman builds the classic numeral and then rewrites it through replace.
 */
package garnoria.function;

import garnoria.Array;
import garnoria.ArrayRow;
import garnoria.CellPosition;
import garnoria.Expression;
import garnoria.JBoolean;
import garnoria.JError;
import garnoria.JErrorType;
import garnoria.JNumber;
import garnoria.JString;
import garnoria.NumConversionException;
import garnoria.References;
import garnoria.Value;

public class FRoman extends JFunction implements Function {

  public Value Roman(int number, int form) {
    char[] letter = {'M','D','C','L','X','V','I'};
    int dec = 1000;
    char[] buf = new char[256];
    String result = "";
    if(number==0) return new JString("");
    int j = 0;
    int i = 0;
    while(dec>1) {
      while(number>0) {
        if(number>=dec) {
          buf[i]=letter[j];
          number -= dec;
        }
        else if(number>=dec - dec/10) {
          buf[i++] = letter[j+2];
          buf[i] = letter[j];
          number -= dec - dec/10;
        }
        else if(number>=dec/2) {
          buf[i] = letter[j+1];
          number -= dec/2;
        }
        else if(number>=dec/2 - dec/10) {
          buf[i++] = letter[j+2];
          buf[i] = letter[j+1];
          number -= dec/2 - dec/10;
        }
        else if(dec == 10) {
          buf[i] = letter[j+2];
          number--;
        }
        else break;
        i++;
      }
      dec /= 10;
      j += 2;
    }
    int endIndex = i;
    for(i=0;i<endIndex;i++)
      result = (new StringBuffer(String.valueOf(result))).append(buf[i]).toString();
    // Higher forms apply the rewrites below in sequence, and each one sees the output of the
    // rewrites before it. For 499 (classic CDXCIX), form 1 gives LDVLIV, form 2 XDIX, form 3 VDIV
    // and form 4 ID.
    if(form == 0)
      return new JString(result);
    result = replace(result,"XLV","VL");
    result = replace(result,"XCV","VC");
    result = replace(result,"CDL","LD");
    result = replace(result,"CML","LM");
    result = replace(result,"CMVC","LMVL");
    if(form==1) {
      result = replace(result,"CDXC","LDXL");
      result = replace(result,"CDVC","LDVL");
      result = replace(result,"CMXC","LMXL");
      result = replace(result,"XCIX","VCIV");
      result = replace(result,"XLIX","VLIV");
    }
    if(form > 1) {
      result = replace(result,"XLIX","IL");
      result = replace(result,"XCIX","IC");
      result = replace(result,"CDXC","XD");
      result = replace(result,"CDVC","XDV");
      result = replace(result,"CDIC","XDIX");
      result = replace(result,"LMVL","XMV");
      result = replace(result,"CMIC","XMIX");
      result = replace(result,"CMXC","XM");
    }
    if(form > 2) {
      result = replace(result,"XDV","VD");
      result = replace(result,"XDIX","VDIV");
      result = replace(result,"XMV","VM");
      result = replace(result,"XMIX","VMIV");
    }
    if(form == 4) {
      result = replace(result,"VDIV","ID");
      result = replace(result,"VMIV","IM");
    }
    return new JString(result);
  }

  /**
   * Returns origin with only the first occurrence of string1 replaced by string2, or origin
   * unchanged when there is no match; for example, XLV becomes VL.
   */
  String replace(String origin, String string1, String string2) {
    int index;
    String result;
    if((index=origin.indexOf(string1)) == -1) return origin;
    result = origin.substring(0,index);
    int begin = index + string1.length();
    int end = origin.length();
    result = (new StringBuffer(String.valueOf(result))).append(string2).toString();
    result = (new StringBuffer(String.valueOf(result))).append(origin.substring(begin,end)).toString();
    return result;
  }

  /**
   * A failed conversion returns the value carried by NumConversionException. The int casts
   * truncate toward zero, so a form of 3.9 becomes 3.
   */
  Value calcRoman(Value numValue, Value formValue) {
    int number, form;
    boolean tmp;
    try {
      number = (int)Value.checkValue(numValue);
    } catch(NumConversionException e) {
      return e.getValue();
    }
    // A boolean form maps TRUE to the classic form 0 and FALSE to form 4.
    if(formValue instanceof JBoolean) {
      formValue = formValue.toBooleanValue();
      tmp = ((JBoolean)formValue).bool;
      if(!tmp)
        form = 4;
      else
        form = 0;
    }
    else {
      try {
        form = (int)Value.checkValue(formValue);
      } catch(NumConversionException e) {
        return e.getValue();
      }
    }
    // The form is checked before the number, and either one out of range yields a VALUE error.
    if(form < 0 || form > 4) {
      return new JError(JErrorType.VALUE);
    }
    if (number < 0 || number > 3999) {
      return new JError(JErrorType.VALUE);
    } 
    else {
      return Roman(number,form);
    }
  }

  /**
   * Pairs the arguments element-wise over the smaller of their row counts and the smaller of their
   * column counts. getValueAnyway takes the column index before the row index. A 1x1 overlap falls
   * back to the scalar path with the original values.
   */
  Value calcRomanArrayFormula(Value numValue, Value formValue) {
    int row;
    int column;
    Array rtnArray = new Array();
    Array numArray = FCup.getArray(numValue);
    Array formArray = FCup.getArray(formValue);
    row = FCup.getSmallerRowSize(numArray, formArray);
    column = FCup.getSmallerColumnSize(numArray, formArray);
    if(row == 1 && column == 1) {
      return calcRoman(numValue, formValue);
    }
    for (int i = 0; i < row; i++) {
        ArrayRow arrayRow = new ArrayRow();
        for (int j = 0; j < column; j++) {
            Value tmp = calcRoman(FCup.getValueAnyway(numArray,j,i), FCup.getValueAnyway(formArray,j,i));
            arrayRow.addValue(tmp);
        }
        rtnArray.addArrayRow(arrayRow);
    }
    return rtnArray;
  }

  public Value call(Arguments arguments, CellPosition current,
          boolean colRow, References ref) throws Exception {
    Value numValue;
    Value formValue;
    arguments.sizeCheck(1, 2);
    arguments.calcAll(current, colRow, ref);
    numValue = arguments.getValue(0);
    if(arguments.getSize() == 2) {
      formValue = arguments.getValue(1);
    }
    else
      formValue = new JNumber(0);
    if(!Expression.isArrayFormula(current)) {
      return calcRoman(numValue, formValue);
    }
    else {
      try {
        numValue = Value.checkArrayFormula(numValue);
        formValue = Value.checkArrayFormula(formValue);
        return calcRomanArrayFormula(numValue, formValue);
      } catch(NumConversionException e) {
        return e.getValue();
      }

    }
  }
}
