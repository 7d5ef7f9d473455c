package garnoria.function;

import garnoria.JErrorType;
import garnoria.JNull;
import garnoria.JNumber;
import garnoria.Value;
import garnoria.ValueRegistry;

/*!
 * \brief
 *
 * database function
<pre>
symbol:DGET
number of arguments:3
allowed argument types:0:Area,1:String or numbers,2:Area
returns:the found Value or error
value:find a value from the database according to the criteria. if unique then return it. otherwise error.
</pre>
 */
public class FDget extends DFunction{


  /*!
   * \brief
   * constructor
   */
  public FDget(){
    super("DGET");
  }


  /*!
   * \brief
   *do the action
   *
   * \returns
   * a Value
   */
  public Value doMain(){
    int columnIndex=-1;
    Value value=null;
    Value word=null;
    int counter=0;

    // A non-numeric field names a column by its header in row 0, compared as a string from column
    // 1 on. A numeric field is taken directly as the column index, with any fraction truncated.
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

    // Only columns 1 to getColumnSize()-1 are accepted; anything else returns an error.
    if(!(columnIndex<1||columnIndex>=resultArray.getColumnSize())){
      // Count the non-null data rows. Exactly one is needed; zero matches and several matches
      // return different error values.
      for(int r=1;r<resultArray.getRowSize();r++){
        value=resultArray.getValue(columnIndex,r);
        if(!(value instanceof JNull)){counter++;word=value;}
      }

      if(counter<=0)value=ValueRegistry.getJError(JErrorType.VALUE);
      else if(counter>1)value=ValueRegistry.getJError(JErrorType.NUM);
      else value=word;

      return value;

    }else{
      return ValueRegistry.getJError(JErrorType.VALUE);
    }


  }


}
