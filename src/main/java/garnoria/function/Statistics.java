/*
 * Gives the standard normal distribution and its inverse, and the regularized incomplete beta
 * function and its inverse, as static methods with no shared state. The normal cdf comes from
 * Special.erfc. Its inverse starts from a piecewise rational guess and refines it with Halley
 * steps that call the cdf. The beta value multiplies a log-space prefactor by a Lentz continued
 * fraction, using the symmetry I_x(a,b) = 1 - I_(1-x)(b,a). inverseBeta solves I_x(a,b) = p by
 * repeatedly calling beta_incomplete.
 */
package garnoria.function;

/**
 * Distribution functions of NORMSDIST, NORMSINV, BETADIST, BETAINV, FDIST and the Data Analysis
 * tools. The callers check the domains.
 */
public class Statistics {

	private static final double SQRT2 = 1.4142135623730950488;
	private static final double SQRT_2PI = 2.5066282746310005024;
	private static final double EPS = 1.0e-16;
	/**
	 * Caps the continued-fraction loop; if it ends without meeting EPS, the partial value h is
	 * returned with no signal.
	 */
	private static final int MAXIT = 1000000;

	/* Acklam's rational approximation of the normal quantile, refined below. */
	private static final double[] A = {
		-3.969683028665376e+01, 2.209460984245205e+02, -2.759285104469687e+02,
		1.383577518672690e+02, -3.066479806614716e+01, 2.506628277459239e+00
	};
	private static final double[] B = {
		-5.447609879822406e+01, 1.615858368580409e+02, -1.556989798598866e+02,
		6.680131188771972e+01, -1.328068155288572e+01
	};
	/**
	 * C and D serve both tails; the upper tail reuses them on 1 - p and negates the result.
	 */
	private static final double[] C = {
		-7.784894002430293e-03, -3.223964580411365e-01, -2.400758277161838e+00,
		-2.549732539343734e+00, 4.374664141464968e+00, 2.938163982698783e+00
	};
	private static final double[] D = {
		7.784695709041462e-03, 3.224671290700398e-01, 2.445134137142996e+00,
		3.754408661907416e+00
	};
	/**
	 * Below P_LOW the lower-tail formula is used, above 1 - P_LOW (0.97575) the upper-tail one,
	 * and in between the central one.
	 */
	private static final double P_LOW = 0.02425;

	private Statistics() {
	}

	/**
	 * Standard normal cumulative distribution.
	 */
	public static double normalCdf(double z) {
		// Using erfc rather than 1 + erf keeps precision for large negative z, where the result is
		// tiny; z = 0 gives 0.5 * erfc(0) = 0.5.
		return 0.5 * Special.erfc(-z / SQRT2);
	}

	/**
	 * Standard normal quantile; 0 and 1 give negative and positive infinity.
	 */
	public static double inverseNormalCdf(double p) {
		if (p <= 0.0) {
			return p == 0.0 ? Double.NEGATIVE_INFINITY : Double.NaN;
		}
		if (p >= 1.0) {
			return p == 1.0 ? Double.POSITIVE_INFINITY : Double.NaN;
		}
		double x;
		// For p = 0.01, q = sqrt(-2 ln 0.01) ≈ 3.035, fed to the C/D ratio.
		if (p < P_LOW) {
			double q = Math.sqrt(-2.0 * Math.log(p));
			x = (((((C[0] * q + C[1]) * q + C[2]) * q + C[3]) * q + C[4]) * q + C[5])
				/ ((((D[0] * q + D[1]) * q + D[2]) * q + D[3]) * q + 1.0);
		} else if (p <= 1.0 - P_LOW) {
			double q = p - 0.5;
			double r = q * q;
			// The numerator is multiplied by q = p - 0.5, so p = 0.5 gives exactly 0.
			x = (((((A[0] * r + A[1]) * r + A[2]) * r + A[3]) * r + A[4]) * r + A[5]) * q
				/ (((((B[0] * r + B[1]) * r + B[2]) * r + B[3]) * r + B[4]) * r + 1.0);
		} else {
			double q = Math.sqrt(-2.0 * Math.log(1.0 - p));
			x = -(((((C[0] * q + C[1]) * q + C[2]) * q + C[3]) * q + C[4]) * q + C[5])
				/ ((((D[0] * q + D[1]) * q + D[2]) * q + D[3]) * q + 1.0);
		}
		// Halley steps against the accurate cdf bring the result to full precision
		for (int i = 0; i < 2; i++) {
			// Both branches equal cdf(x) - p, but each compares the tail nearer to p so the error
			// is not lost to cancellation near 0 or 1.
			double e = (p < 0.5) ? normalCdf(x) - p : (1.0 - p) - normalCdf(-x);
			// Dividing e by the normal density exp(-x²/2)/sqrt(2π) turns the cdf error into a step
			// size in x.
			double u = e * SQRT_2PI * Math.exp(x * x / 2.0);
			x = x - u / (1.0 + x * u / 2.0);
		}
		return x;
	}

	/**
	 * Regularized incomplete beta function I_x(a, b).
	 */
	public static double beta_incomplete(double x, double a, double b) {
		if (x <= 0.0) {
			return 0.0;
		}
		if (x >= 1.0) {
			return 1.0;
		}
		// bt = x^a (1-x)^b / B(a,b), computed in logs to avoid overflow; log1p keeps (1-x)
		// accurate for small x.
		double bt = Math.exp(Special.logGamma(a + b) - Special.logGamma(a) - Special.logGamma(b)
				+ a * Math.log(x) + b * Math.log1p(-x));
		// The fraction converges fast only below (a+1)/(a+b+2); above that point the symmetric
		// form with swapped arguments is used.
		if (x < (a + 1.0) / (a + b + 2.0)) {
			return bt * betaFraction(x, a, b) / a;
		}
		return 1.0 - bt * betaFraction(1.0 - x, b, a) / b;
	}

	/**
	 * Continued fraction of the incomplete beta function (modified Lentz).
	 */
	private static double betaFraction(double x, double a, double b) {
		double tiny = 1.0e-300;
		double qab = a + b;
		double qap = a + 1.0;
		double qam = a - 1.0;
		double c = 1.0;
		double d = 1.0 - qab * x / qap;
		if (Math.abs(d) < tiny) d = tiny;
		d = 1.0 / d;
		double h = d;
		// Each pass applies one even and one odd term of the fraction, with the tiny guards
		// keeping d and c from dividing by zero.
		for (int m = 1; m <= MAXIT; m++) {
			int m2 = 2 * m;
			double aa = m * (b - m) * x / ((qam + m2) * (a + m2));
			d = 1.0 + aa * d;
			if (Math.abs(d) < tiny) d = tiny;
			c = 1.0 + aa / c;
			if (Math.abs(c) < tiny) c = tiny;
			d = 1.0 / d;
			h *= d * c;
			aa = -(a + m) * (qab + m) * x / ((a + m2) * (qap + m2));
			d = 1.0 + aa * d;
			if (Math.abs(d) < tiny) d = tiny;
			c = 1.0 + aa / c;
			if (Math.abs(c) < tiny) c = tiny;
			d = 1.0 / d;
			double del = d * c;
			h *= del;
			if (Math.abs(del - 1.0) < EPS) {
				break;
			}
		}
		return h;
	}

	/**
	 * The x in [0, 1] with I_x(a, b) = p: Newton steps kept inside a shrinking bracket, with
	 * bisection where a step would leave it.
	 */
	public static double inverseBeta(double p, double a, double b) {
		if (p <= 0.0) {
			return 0.0;
		}
		if (p >= 1.0) {
			return 1.0;
		}
		double lo = 0.0;
		double hi = 1.0;
		double logB = Special.logGamma(a) + Special.logGamma(b) - Special.logGamma(a + b);
		// Starts at the distribution mean, for example a = 2, b = 3 gives 0.4.
		double x = a / (a + b);
		for (int i = 0; i < 2000; i++) {
			double f = beta_incomplete(x, a, b) - p;
			if (f == 0.0) {
				return x;
			}
			// I_x rises with x, so the sign of f tells on which side of x the root lies.
			if (f < 0.0) {
				lo = x;
			} else {
				hi = x;
			}
			// dens is the beta density, the derivative of I_x, giving a Newton step.
			double dens = Math.exp((a - 1.0) * Math.log(x) + (b - 1.0) * Math.log1p(-x) - logB);
			double next = x - f / dens;
			// The negated test also catches a NaN step, which falls back to bisection.
			if (!(next > lo && next < hi)) {
				next = 0.5 * (lo + hi);
			}
			if (Math.abs(next - x) <= 1.0e-15 * Math.max(x, 1.0e-300) || next == lo || next == hi) {
				return next;
			}
			x = next;
		}
		// Reached only if 2000 iterations do not converge; the last iterate is returned as is.
		return x;
	}
}
