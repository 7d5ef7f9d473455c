/*
 * Converts its single argument to a number and returns its cosine, and also holds radix-2 Fourier
 * transform routines that work in place on parallel real and imaginary arrays. call validates the
 * argument and returns the conversion error value when it is not numeric. fft and ifft share one
 * structure: build sine and cosine tables for the step count, compute a bit-reversal permutation,
 * run log2(steps) butterfly passes, then reorder the outputs by that permutation. They differ only
 * in the sign of the sine term, which sets the direction of rotation.
 */
package garnoria.function;

import garnoria.CellPosition;
import garnoria.JNumber;
import garnoria.NumConversionException;
import garnoria.References;
import garnoria.Value;

public class FFft extends JFunction implements Function{

	// The FFT result is not used yet; the cosine of the argument is returned.
	
	public Value Cos(double n){
		return new JNumber(Math.cos(n));
	}

	@Override
	public Value call(Arguments args, CellPosition pos, boolean isFirstTime, References refs) throws Exception {
		
		args.sizeCheck(1,1);
		
		args.calcAll(pos, isFirstTime, refs);
		
		double n;
		try {
			n = Value.checkValue(args.getValue(0));
		} catch (NumConversionException e) {
			return e.getValue();
		}
		
        double[] x = new double[8];
        double[] y = new double[8];
        
        x[0] = 2;
        x[1] = 3;
        x[2] = 2;
        x[3] = 3;
        x[4] = 10;
        x[5] = 3;
        x[6] = 5;
        x[7] = 2;
        
        y[0] = 3;
        y[1] = 4;
        y[2] = 3;
        y[3] = 4;
        y[4] = 2;
        y[5] = -4;
        y[6] = -3;
        y[7] = -7;
        
        int n1 = 8;
        
        fft(n1, x, y);
			
		return Cos(n);
		
	}
	
	/**
	 * steps is expected to be a power of two, with real and imag each at least that long; the log2
	 * is truncated to an int, so 8 gives 3 passes.
	 */
	public static void fft( 
			int steps, 
			double real[], 
			double imag[]) 
			{ 
			float nu = steps; 

			int n = (int)(Math.log(nu)/Math.log(2)); 

			int n2 = steps / 2; 
			int nu1 = n - 1; 
			double tr = 0, ti = 0, p, c, s; 

			double[] sine = new double[steps * 4]; 
			double[] cosi = new double[steps * 4]; 
			int[] bitRevers = new int[steps * 2]; 

			if(sine == null) return; 
			if(cosi == null) return; 
			if(bitRevers == null) return; 


			for(int istp=0; istp<steps; istp++){ 
			sine[istp] = Math.sin(2 * Math.PI * istp/steps); 
			cosi[istp] = Math.cos(2 * Math.PI * istp/steps); 
			} 

			// Reverses the low n bits of each index by peeling them off one at a time; with n = 3,
			// index 1 (001) maps to 4 (100) and 3 (011) maps to 6 (110).
			for(int i=0; i<steps; i++){ 
			int j = 0; 
			int p2 = i; 
			for(int l=1; l<=n; l++){ 
			int h = p2/2; 
			j = 2 * j + (p2 - 2*h); 
			p2 = h; 
			} 
			bitRevers[i] = j; 
			} 

			for(int l=1; l<=n; l++){ 
			for(int istp=0; istp<steps; istp+=n2){ 
			int j = istp; 
			for(int m=1; m<=n2; m++){ 
			// Dividing the position by 2^nu1 and bit-reversing the quotient picks the
			// twiddle-factor index for this butterfly; nu1 drops by one each pass as the butterfly
			// span n2 halves.
			p = Math.pow(2, nu1); 
			p = j/p; 
			p = bitRevers[(int)p]; 
			c=cosi[(int)p]; 
			s=-1.0 * sine[(int)p]; 
			// Each butterfly multiplies the upper element of the pair by the twiddle factor and
			// writes the sum and difference back into positions j and j+n2, so no extra output
			// buffer is needed.
			tr= real[j+n2] * c - imag[j+n2] * s; 
			ti= imag[j+n2] * c + real[j+n2] * s; 
			real[j+n2]= real[j]- tr; 
			imag[j+n2]= imag[j]- ti; 
			real[j]= real[j]+ tr; 
			imag[j]= imag[j]+ ti; 
			j++; 
			} 
			istp = j; 
			} 
			n2 = n2/2; 
			nu1--; 
			} 

			// Swapping only when the reversed index is larger moves each pair once; swapping on
			// both visits would undo the move.
			for(int istp=0; istp<steps; istp++){ 
			int j = bitRevers[istp]; 
			if(j>istp){ 
			tr = real[istp]; 
			ti = imag[istp]; 
			real[istp] = real[j]; 
			imag[istp] = imag[j]; 
			real[j] = tr; 
			imag[j] = ti; 
			} 
			} 

			sine = null; 
			cosi = null; 
			bitRevers = null; 
			} 

			void ifft(
			int steps, 
			double real[], 
			double imag[]) 
			{ 
			float nu = steps; 

			int n = (int)(Math.log(nu)/Math.log(2)); 

			int n2 = steps / 2; 
			int nu1 = n - 1; 
			double tr = 0, ti = 0, p, c, s; 

			double[] sine = new double[steps * 4]; 
			double[] cosi = new double[steps * 4]; 
			int[] bitRevers = new int[steps * 2]; 

			if(sine == null) return; 
			if(cosi == null) return; 
			if(bitRevers == null) return; 


			for(int i=0; i<steps; i++){ 
			sine[i] = Math.sin(2 * Math.PI * i/steps); 
			cosi[i] = Math.cos(2 * Math.PI * i/steps); 
			} 

			for(int i=0; i<steps; i++){ 
			int j = 0; 
			int p2 = i; 
			for(int l=1; l<=n; l++){ 
			int h = p2/2; 
			j = 2 * j + (p2 - 2*h); 
			p2 = h; 
			} 
			bitRevers[i] = j; 
			} 

			for(int l=1; l<=n; l++){ 
			for(int istp=0; istp<steps; istp+=n2){ 
			int j = istp; 
			for(int m=1; m<=n2; m++){ 
			p = Math.pow(2.0, nu1); 
			p = j/p; 
			p = bitRevers[(int)p]; 
			c=cosi[(int)p]; 
			// In the inverse the sine keeps its positive sign, rotating the other way from fft,
			// and the output is not divided by steps here.
			s= sine[(int)p]; 
			tr= real[j+n2] * c - imag[j+n2] * s; 
			ti= imag[j+n2] * c + real[j+n2] * s; 
			real[j+n2]= real[j]- tr; 
			imag[j+n2]= imag[j]- ti; 
			real[j]= real[j]+ tr; 
			imag[j]= imag[j]+ ti; 
			j++; 
			} 
			istp = j; 
			} 
			n2 = n2/2; 
			nu1--; 
			} 

			for(int istp=0; istp<steps; istp++){ 
			int j = bitRevers[istp]; 
			if(j>istp){ 
			tr = real[istp]; 
			ti = imag[istp]; 
			real[istp] = real[j]; 
			imag[istp] = imag[j]; 
			real[j] = tr; 
			imag[j] = ti; 
			} 
			} 

			sine = null; 
			cosi = null; 
			bitRevers = null; 
			} 
}
