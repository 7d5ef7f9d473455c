/*
 * Multiplies complex numbers for IMPRODUCT. call splits each argument, or each cell of a range or
 * array in row-major order, into real and imaginary parts held in two parallel lists. It also
 * enforces a single suffix among the non-real factors. Improduct then folds the lists left to
 * right with product.
 */
package garnoria.function;

import java.util.ArrayList;

import garnoria.Areable;
import garnoria.Array;
import garnoria.CellPosition;
import garnoria.JErrorType;
import garnoria.JNull;
import garnoria.RangeReference;
import garnoria.References;
import garnoria.Value;
import garnoria.ValueRegistry;

/**

<br>
IMPRODUCT function<br>
IMPRODUCT(inumber1,inumber2,...)<br>
<br>
*/
public class FImproduct extends JFunction implements Function {

//	calculating area
	Value Improduct(ArrayList real, ArrayList imaginary, char class_suffix)
	{

		double a;
		double b;
		double c;
		double d;
		double[] product = new double[2];//product[0]:real number part,product[1]:imaginary number part
		int size = real.size();

		// The first factor seeds the running product (a, b), and each later factor is folded into
		// it.
		a = ((Double)real.get(0)).doubleValue() ;
		b = ((Double)imaginary.get(0)).doubleValue() ;

		if(size==1)
		return FComplex.Complex(a,b,class_suffix);

		for(int k = 1; k < size ; k++)
		{
			c = ((Double)real.get(k)).doubleValue() ;
			d = ((Double)imaginary.get(k)).doubleValue() ;
			product = product(a,b,c,d);
			a = product[0];
			b = product[1];
		}


		return FComplex.Complex(a,b,class_suffix);
	}

	/**
	 * This computes (a+bi)(c+di); for example (1+2i)(3+4i) gives real 3-8=-5 and imaginary 4+6=10.
	 */
	double[] product(double a,double b, double c,double d)
	{
		double[] return_value = new double[2];//return_value[0]:real number part,return_value[1]:imaginary number part

		return_value[0] = a*c - b*d;
		return_value[1] = a*d + b*c;

		return return_value;
	}

public Value call(Arguments arguments, CellPosition cp, boolean byReal, References references) throws Exception {
	// values is reused for every factor, so its parts are copied into the lists right after
	// devideComplex fills it.
	double[] values = new double[3];//values[0]:suffix kind (1 for i),values[1]:real number part,values[2]:imaginary number part
	ArrayList real;
	ArrayList imaginary;
	Value tmp;
	// first_real keeps the suffix code of the first non-real factor and stays 1 when there is
	// none, which selects 'i'.
	double old_real = 1,first_real = 1;
	boolean suffixSeen = false;

   	arguments.sizeCheck(1, 30);
	arguments.calcAll(cp, byReal, references);
	int size = arguments.getSize();

real = new ArrayList();
imaginary = new ArrayList();


for(int  i = 0; i < size ; i++)
{

	Value val = arguments.getValue(i);

	if(val instanceof Areable){
	  Array array;
	  if(val instanceof RangeReference){
	    array = ((RangeReference)val).getArray(true);
	  }else{
      array = (Array)val;
	  }
	  //add in Arraylist
	  Value value;
	  for(int row = 0; row < array.getRowSize();row++){
	    for(int col = 0;col < array.getColumnSize();col++){
	      value = array.getValue(col, row);
	 	   	tmp = FComplex.devideComplex(value,values);

				// The first element that fails to split ends the call with that value.
				if( !(tmp instanceof JNull) )
					return tmp;

				real.add(new Double(values[1]));
				imaginary.add(new Double(values[2]));
				//all non-real numbers must use the same suffix
				if(values[2]!=0){
		  			// Only factors with a nonzero imaginary part are checked for their suffix, so
		  			// real factors mix with either suffix.
		  			old_real = values[0];

					if(old_real != first_real && suffixSeen)
						return ValueRegistry.getJError(JErrorType.VALUE);

					suffixSeen = true;
					first_real = old_real;
				}
	          }
	        }
	}else{

		// Arguments that are not areas are split and checked the same way as single cells.
		tmp = FComplex.devideComplex(val,values);

		if( !(tmp instanceof JNull) )
			return tmp;

		real.add(new Double(values[1]));
		imaginary.add(new Double(values[2]));
		if(values[2]!=0){
  			old_real = values[0];

			if(old_real != first_real && suffixSeen)
				return ValueRegistry.getJError(JErrorType.VALUE);

			suffixSeen = true;
			first_real = old_real;
		}
	}

}

	char class_suffix;

	if(first_real == 1)
		class_suffix = 'i';
	else
		class_suffix = 'j';


return Improduct(real, imaginary, class_suffix);
}

}
