/*
 * Computes DSTDEVP, the population standard deviation, over one column of resultArray chosen by
 * header text or by numeric index. A first pass sums and counts the JNumber and JDate cells from
 * row 1 down to get the mean. A second pass accumulates deviations from that mean and returns any
 * JError it meets.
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
symbol:DSTDEVP
number of arguments:3
allowed argument types:0:Area,1:String or numbers,2:Area
returns:JNumber or error
value:find standard deviation out of the result of the querying
</pre>
 */
public class FDstdevp extends DFunction{


  /*!
   * \brief
   * constructor
   */
  public FDstdevp(){
    super("DSTDEVP");
  }


  /*!
   * \brief
   *do the action
   * Sigma(x-average)^2/(n)
   *
   * \returns
   * a Value or Error
   */
  public Value doMain(){
    double sum=0.0;
    double average=0.0;
    double first=0.0;
    double second=0.0;
    double var=0.0;
    double stdev=0.0;
    int columnIndex=-1;
    Value value=null;
    Value word=null;
    int counter=0;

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
      // A numeric field is truncated to int and used directly as the column number.
      columnIndex=(int)((JNumber)field).number;
    }

    if(!(columnIndex<1||columnIndex>=resultArray.getColumnSize())){

      for(int r=1;r<resultArray.getRowSize();r++){
        value=resultArray.getValue(columnIndex,r);

        if(value instanceof JDate){
          sum+=((JDate)value).getNumber();
          counter++;
        }else if(value instanceof JNumber){
          sum+=((JNumber)value).number;
          counter++;
        }
      }

      // Only an empty count is rejected. A single numeric cell x gives average x and zero
      // deviations, so the result is 0.
      if(counter==0){
        return ValueRegistry.getJError(JErrorType.DIV0);
      }

      average=sum/counter;

      for(int r=1;r<resultArray.getRowSize();r++){
        value=resultArray.getValue(columnIndex,r);

        if(value instanceof JDate){
          double temp=average-((JDate)value).getNumber();
          first=first+temp*temp;
          second=second+temp;
        }else if(value instanceof JNumber){
          double temp=average-((JNumber)value).number;
          first=first+temp*temp;
          second=second+temp;
        }else if(value instanceof JError){
          return value;
        }
      }

      // With d = average - x, this is (n*sum of d squared - (sum of d) squared)/(n*n). For cells 2
      // and 4 the average is 3, so first is 2 and second is 0. That gives var = (2*2-0)/(2*2) = 1
      // and a result of 1.
      var=((counter*first)-(second*second))/(counter*counter);

      stdev=Math.sqrt(var);

      value=new JNumber(stdev);
      return value;

    }else{
      return ValueRegistry.getJError(JErrorType.VALUE);
    }


  }


}
