/*
 * Finds the DMIN result: one column of resultArray is chosen, either by matching field against the
 * header texts in row 0 or by using a numeric field as the column index. The JNumber and JDate
 * values in that column's data rows are then compared to keep the smallest. A column outside 1 to
 * getColumnSize()-1 gives a VALUE error.
 */
package garnoria.function;

import garnoria.JDate;
import garnoria.JError;
import garnoria.JErrorType;
import garnoria.JNumber;
import garnoria.Value;
import garnoria.ValueRegistry;

/*!
 * \brief
 *
 * database function
<pre>
symbol:DMIN
number of arguments:3
allowed argument types:0:Area,1:String or numbers,2:Area
returns:JNumber or error
value:find bottom value out of the result of the querying
</pre>
 */
public class FDmin extends DFunction{


  /*!
   * \brief
   * constructor
   */
  public FDmin(){
    super("DMIN");
  }


  /*!
   * \brief
   *do the action
   *
   * \returns
   * a Value
   */
  public Value doMain(){
    double number=0.0;
    int columnIndex=-1;
    Value value=null;
    Value word=null;

    // The header search starts at column 1 and stops at the first match, leaving columnIndex at -1
    // if nothing matches, which the range check then rejects.
    if(!(field instanceof JNumber)){
      for(int c=1;c<resultArray.getColumnSize();c++){
        value=resultArray.getValue(c,0);

        word=value.getClone();
        word=word.toStringValue();

        if(isSameValue(field,word)){
          columnIndex=c;
          break;
        }
      }
    }else{
      // The cast truncates, so a field of 2.9 selects column 2.
      columnIndex=(int)((JNumber)field).number;
    }

    if(!(columnIndex<1||columnIndex>=resultArray.getColumnSize())){

      // Row 1 seeds the minimum, and a non-numeric seed or a column with no data row starts it at
      // 0.0. So if row 1 is blank and rows 2 and 3 hold 5 and 7, the result is 0.
      if(resultArray.getRowSize()>1){
        value=resultArray.getValue(columnIndex,1);
        if(value instanceof JNumber){
          number=((JNumber)value).number;
        }else if(value instanceof JDate){
          number=((JDate)value).getNumber();
        }else{
          number=0.0;
        }
      }else{
        number=0.0;
      }


      for(int r=2;r<resultArray.getRowSize();r++){
        value=resultArray.getValue(columnIndex,r);

        if(value instanceof JNumber){
          double temp=((JNumber)value).number;
          if(number>temp){
            number=temp;
          }
        }else if(value instanceof JDate){
          double temp=((JDate)value).getNumber();
          if(number>temp){
            number=temp;
          }
        }else if(value instanceof JError){
          return value;
        }
      }


      value=new JNumber(number);
      return value;
    }else{
      return ValueRegistry.getJError(JErrorType.VALUE);
    }


  }


}
