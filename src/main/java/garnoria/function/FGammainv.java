package garnoria.function;

import garnoria.CellPosition;
import garnoria.JErrorType;
import garnoria.JNumber;
import garnoria.NumConversionException;
import garnoria.References;
import garnoria.Value;
import garnoria.ValueRegistry;

public class FGammainv extends JFunction implements Function {

	// Gamma distribution
	// ------------------------------------------------------------------
	public Value Gammainv(double p, double alpha, double beta) {
		// p range 0,1, alpha, beta > 0
		double result;
		double lo = 0.0, hi = alpha * beta, mid;
		// The quantile is bracketed by doubling the upper bound, then found by bisection on the
		// incomplete gamma integral of x / beta with alpha as the shape parameter.
		while (lowerGamma(hi / beta, alpha) < p)
			hi *= 2.0;
		for (int i = 0; i < 100; i++) {
			mid = (lo + hi) / 2.0;
			if (lowerGamma(mid / beta, alpha) < p)
				lo = mid;
			else
				hi = mid;
		}
		result = (lo + hi) / 2.0;
		return (new JNumber(result));
	} //~Gammainv

	// incompleteGamma returns 0 when its prefactor underflows; above the shape that means 1.
	private double lowerGamma(double x, double a) {
		double r = incompleteGamma(x, a);
		return (r == 0.0 && x > a) ? 1.0 : r;
	}

	// incompGamma
	// Integration of the gamma density function
	// for x ranging from 0 to x, the input value,
	// with parameter a, as input also.
	// returns result
	public double incompleteGamma(double x, double a) {
		// Lower incomplete gamma integral of shape a from 0 to x. It sums a series when x < a or a
		// <= x <= 1, and otherwise evaluates a continued fraction for the upper part and subtracts
		// it from 1.
		int i, icheck;
		double anm1, an, bnm1, bn, anm2, bnm2, gln, term, result;
		double vn1, vn, x1, eps1, temp, xint, aan, bbn, c;
		double eps, aleps;
		Value tmpValue;
		vn = 0.0;
		eps = 1.e-6;
		aleps = 179.6016;
		// With x at zero the integral is empty; returning here also keeps Math.log(0) out of c.
		if (x == 0.0)
			return 0;
		// Log of the gamma function of a
		tmpValue = FGammaln.Gammaln(a);
		tmpValue = tmpValue.toNumberValue();
		gln = ((JNumber) tmpValue).number;
		// c is the log of the prefactor x^a * e^-x / Gamma(a).
		c = -x + a * Math.log(x) - gln;
		// The integer quotient is nonzero once |c| reaches aleps, e.g. c = -200 gives -1, and the
		// result is then 0.
		icheck = (int) (c / aleps);
		if (icheck != 0) {
			result = 0.0;
			return result;
		}
		c = Math.exp(c);
		if ((a <= x) && (x <= (1.0)) || (x < a)) {

			// series expansion
			c = c / a;
			xint = c;
			temp = 1.0;

			i = 0;
			do {
				i += 1;
				temp = (temp * x) / (a + i);
				term = c * temp;
				xint = xint + term;

			} while ((term / eps) > xint);
			result = xint;

			return result;
		} else {

			xint = c;
			anm1 = 1.0;
			bnm1 = x;
			anm2 = 0.0;
			bnm2 = 1.0;

			vn1 = anm1 / bnm1;
			x1 = 1.0 - x;
			// The tolerance is scaled by 1/c because the fraction's value is multiplied by c at
			// the end.
			eps1 = eps / c;
			icheck = -1;

			// this is the continued fraction. loop through the fraction until convergence is reached

			for (i = 2; i <= 50; i++) {

				icheck = icheck * (-1);
				temp = .5 * icheck + .5;
				// i / 2 is integer division, so i = 2, 3, 4, 5 give 1, 1, 2, 2. Odd and even steps
				// alternate between the (n - a, 1) and (n, x) coefficient pairs.
				aan = i / 2 - a * temp;
				bbn = x + x1 * temp;

				an = bbn * anm1 + aan * anm2;
				bn = bbn * bnm1 + aan * bnm2;
				vn = an / bn;

				if (Math.abs(vn - vn1) < eps1)
					break;

				vn1 = vn;
				anm2 = anm1;
				bnm2 = bnm1;
				anm1 = an;
				bnm1 = bn;

			} // ~for
			// The fraction gives the upper tail, so the lower integral is its complement.
			result = 1.0 - xint * vn;

			return result;

		} // ~if
	} // ~incompGamma

	@Override
	public Value call(Arguments arguments, CellPosition cellPos, boolean byReal, References refs) throws Exception {
		// 0 <= probability <= 1.
		//
		// alpha>0 and beta>0
		double p, alpha, beta;
		// 3 args expected
		arguments.sizeCheck(3, 3);
		arguments.calcAll(cellPos, byReal, refs);

		try {
			p = Value.checkValue(arguments.getValue(0));
			alpha = Value.checkValue(arguments.getValue(1));
			beta = Value.checkValue(arguments.getValue(2));
		} catch (NumConversionException e) {
			return e.getValue();
		}
		// error cases
		if ((p < 0.0) || (p > 1.0))
			return ValueRegistry.getJError(JErrorType.NUM);
		if ((alpha <= 0.0) || (beta <= 0.0))
			return ValueRegistry.getJError(JErrorType.NUM);
		return Gammainv(p, alpha, beta);
	}
}
