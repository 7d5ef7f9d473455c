/*
 * Computes the y-intercept of a least-squares line from sums of x, y, xy and x squared. The
 * two-list form serves the spreadsheet call with paired ranges, and the one-list form takes the
 * positions 1, 2, 3 as x.
 */
package garnoria.function;

import java.util.ArrayList;

import garnoria.Areable;
import garnoria.CellPosition;
import garnoria.JError;
import garnoria.JErrorType;
import garnoria.JNull;
import garnoria.JNumber;
import garnoria.References;
import garnoria.Value;
import garnoria.ValueRegistry;

public class FIntercept extends JFunction implements Function {
	public static Value Intercept(ArrayList yList,ArrayList xList) {
		double sumx = 0,sumy = 0,sumxy = 0, sumxSq = 0;
		double avgX ,avgY;
		
		int size =yList.size();

		for(int i = 0;i < yList.size();i++){
			Object x1 = xList.get(i);
			Object y1 = yList.get(i);
			double x,y;
			// A pair with a null on either side is left out and the count reduced, so a gap in one
			// range drops the matching entry of the other.
			if(x1 == null || y1 == null){
				size--;
				continue;
			}

			y = ((Double)y1).doubleValue();
			x = ((Double)x1).doubleValue();
			
			sumx += x;
			sumy += y;
			
			sumxy += x * y;
			sumxSq += Math.pow(x,2);
		}
		
		if(size < 2)
			return new JError(JErrorType.DIV0);
		
		double tmp,tmp2,b2,m2;
		// Worked: x 1,2,3 and y 2,4,6 give n=3 and sums 6, 12, 28 and 14, so the slope is
		// (84-72)/(42-36)=2 and the intercept 4-2*2=0; equal x values make the denominator 0 and
		// give #DIV/0!.
		tmp = size * sumxy -	sumx * sumy;
		tmp2 = size * sumxSq - Math.pow(sumx,2);
		if(tmp2 == 0)
			return new JError(JErrorType.DIV0);
		
		m2 = tmp / tmp2;
		avgX = sumx / size;
		avgY = sumy / size;
		b2 = avgY - m2 * avgX;
		return new JNumber(b2);
	}
	
	
	public static double Intercept(ArrayList yList){
		double sumx = 0,sumy = 0,sumxy = 0, sumxSq = 0;
		double avgX ,avgY;
		
		int size =yList.size();

		// x values are the positions 1, 2, 3, ...
		for(int i = 0;i < yList.size();i++){
			// Non-Double entries are skipped but still use up a position, so x keeps following the
			// list index.
			if(!(yList.get(i) instanceof Double)){
				size--;
				continue;
			}
			double y = ((Double)yList.get(i)).doubleValue();
			double	x = (i+1);
			
			sumx += x;
			sumy += y;
			
			sumxy += x * y;
			sumxSq += Math.pow((i+1),2);
		}
		
		double tmp,tmp2,b2,m2;
		tmp = size * sumxy -	sumx * sumy;
		tmp2 = size * sumxSq - Math.pow(sumx,2);
		m2 = tmp / tmp2;
		avgX = sumx / size;
		avgY = sumy / size;
		b2 = avgY - m2 * avgX;
		// A zero denominator, as with one value or none, yields NaN, which is returned as 0.
		if(Double.isNaN(b2))
			b2 = 0;
		return b2;
	}

	public Value call(Arguments arguments,CellPosition cellPosition,
			boolean isArrayFormula,References references) throws Exception{
		
		ArrayList yList = new ArrayList();
		ArrayList xList = new ArrayList();
		arguments.sizeCheck(2, 2);
		arguments.calcAll(cellPosition, isArrayFormula, references);
		
		Value y_value = arguments.getValue(0);
		Value x_value = arguments.getValue(1);
		
		if(!(y_value instanceof Areable) || !(x_value instanceof Areable))							
			return ValueRegistry.getJError(JErrorType.VALUE);
		Value value1 = FCup.extractListWithNull(arguments.getArgument(0),yList);
		Value value2 = FCup.extractListWithNull(arguments.getArgument(1),xList);
		if(!(value1 instanceof JNull)){
			return value1;
		}
		if(!(value2 instanceof JNull)){
			return value2;
		}
		// Both ranges must give lists of equal length, otherwise #N/A.
		if(yList.size() != xList.size())
			return ValueRegistry.getJError(JErrorType.NA);
		
		return Intercept(yList, xList);
	}
}
