package garnoria.function;

import java.util.ArrayList;

import garnoria.CellPosition;
import garnoria.JErrorType;
import garnoria.JNull;
import garnoria.JNumber;
import garnoria.References;
import garnoria.Value;
import garnoria.ValueRegistry;

/*!
 * \brief
 *
 * Devsq function
<pre>
symbol:DEVSQ
number of arguments:1-29
allowed argument types:0:JNumber
returns:JNumber
value:the summation of squared-devation for the list of argument.
</pre>
 */
public class FDevsq extends JFunction implements Function{


  /*!
   * \brief
   *do the action
   *
   * \param numbers
   * a ArrayList containing Double objects
   *
   * \returns
   * a JNumber, if anything is inproper it returns a proper JError
   */
  public static Value Devsq(ArrayList numbers){
    // Two passes: the mean first, then the sum of squared deviations. Null entries are skipped and
    // not counted, so 1, null, 2, 3 has mean 2 and result 1+0+1 = 2.
    double sum=0.0;
    double dev=0.0;
    int n=numbers.size();

    for(int i=0;i<numbers.size();i++){
      if(numbers.get(i)==null){
        n--;
        continue;
      }

      double tmp=((Double)numbers.get(i)).doubleValue();
      sum+=tmp;
    }

    // An empty list or an all-null list returns an error instead of dividing by zero.
    if(n==0)return ValueRegistry.getJError(JErrorType.NUM);
    double average=sum/n;

    for(int i=0;i<numbers.size();i++){
      if(numbers.get(i)==null)continue;
      dev+=Math.pow(((Double)numbers.get(i)).doubleValue()-average,2);
    }

    return new JNumber(dev);
  }


  /*!
   * \brief
   * Takes Value objects from arguments object and pass them to actual calculator
   *
   * \param arguments
   * a Arguments object
   *
   * \param currentPosition
   * a CellPosition object
   *
   * \param calc
   * a bollean variable to indicate garnoRia is on OTF or BTH mode
   *
   * \param dependency
   * a References object
   *
   * \returns
   * a Value object
   *
   * \exception Exception
   * if anything unexpected happens
   */
  public Value call(Arguments arguments,CellPosition currentPosition,boolean calc,References dependency)throws Exception{
    Value value1;
    ArrayList numbers=new ArrayList();
    arguments.sizeCheck(1,29);
    arguments.calcAll(currentPosition,calc,dependency);

    value1=FCup.extractValidList(arguments,numbers);
    // A JNull result means the list was filled; any other value is returned unchanged.
    if(value1 instanceof JNull)return Devsq(numbers);
    else return value1;
  }


}
