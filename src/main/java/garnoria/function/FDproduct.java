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
symbol:DPRODUCT
number of arguments:3
allowed argument types:0:Area,1:String or numbers,2:Area
returns:JNumber or error
value:find product out of the result of the querying
</pre>
 */
public class FDproduct extends DFunction{


  /*!
   * \brief
   * constructor
   */
  public FDproduct(){
    super("DPRODUCT");
  }


  /*!
   * \brief
   *do the action
   *
   * \returns
   * a Value or Error
   */
  public Value doMain(){
    // The product starts at 1, so a result with no numeric rows returns 1.
    double product=1.0;
    int columnIndex=-1;
    Value value=null;
    Value word=null;

    // Column lookup works as in DGET: a header name in row 0 or a numeric index.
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
      columnIndex=(int)((JNumber)field).number;
    }

    if(!(columnIndex<1||columnIndex>=resultArray.getColumnSize())){

      // Dates multiply in as their serial number. Text and blanks are skipped, and the first error
      // found is returned.
      for(int r=1;r<resultArray.getRowSize();r++){
        value=resultArray.getValue(columnIndex,r);
        if(value instanceof JNumber){
          product*=((JNumber)value).number;
        }else if(value instanceof JDate){
          product*=((JDate)value).getNumber();
        }else if(value instanceof JError){
          return value;
        }
      }

      value=new JNumber(product);
      return value;

    }else{
      return ValueRegistry.getJError(JErrorType.VALUE);
    }


  }


}
