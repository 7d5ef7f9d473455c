package garnoria.function;

/**
 * Special functions of the worksheet's engineering and math functions (ACOSH, ASINH, ATANH,
 * COSH, SINH, TANH, ERF, ERFC, GAMMALN, BESSELJ, IMSIN, IMCOS). The callers check the domains.
 */
public class Special {

	/** Lanczos coefficients, g = 7, n = 9. */
	private static final double LANCZOS_G = 7.0;
	private static final double[] LANCZOS = {
		0.99999999999980993, 676.5203681218851, -1259.1392167224028,
		771.32342877765313, -176.61502916214059, 12.507343278686905,
		-0.13857109526572012, 9.9843695780195716e-6, 1.5056327351493116e-7
	};
	private static final double SQRT_2PI = 2.5066282746310005024;
	private static final double LN_SQRT_PI = 0.57236494292470008707;
	private static final double EPS = 1.0e-16;
	private static final int MAXIT = 100000;

	private Special() {
	}

	public static double acosh(double x) {
		return Math.log(x + Math.sqrt(x * x - 1.0));
	}

	public static double asinh(double x) {
		double a = Math.abs(x);
		double r = Math.log(a + Math.sqrt(a * a + 1.0));
		return x < 0 ? -r : r;
	}

	public static double atanh(double x) {
		return 0.5 * Math.log((1.0 + x) / (1.0 - x));
	}

	public static double cosh(double x) {
		return Math.cosh(x);
	}

	public static double sinh(double x) {
		return Math.sinh(x);
	}

	public static double tanh(double x) {
		return Math.tanh(x);
	}

	/**
	 * Error function, erf(x) = P(1/2, x*x) for x &gt;= 0.
	 */
	public static double erf(double x) {
		if (x == 0.0) {
			return 0.0;
		}
		double x2 = x * x;
		double r = (x2 < 1.5) ? gammaSeries(0.5, x2, LN_SQRT_PI)
				: 1.0 - gammaFraction(0.5, x2, LN_SQRT_PI);
		return x < 0 ? -r : r;
	}

	/**
	 * Complementary error function, 1 - erf(x), accurate in the upper tail.
	 */
	public static double erfc(double x) {
		if (x < 0) {
			return 2.0 - erfc(-x);
		}
		if (x == 0.0) {
			return 1.0;
		}
		double x2 = x * x;
		return (x2 < 1.5) ? 1.0 - gammaSeries(0.5, x2, LN_SQRT_PI)
				: gammaFraction(0.5, x2, LN_SQRT_PI);
	}

	/**
	 * Gamma function; negative non-integers by reflection.
	 */
	public static double gamma(double x) {
		if (x < 0.5) {
			return Math.PI / (Math.sin(Math.PI * x) * gamma(1.0 - x));
		}
		if (x == Math.floor(x) && x <= 171) {
			double f = 1.0;
			for (int i = 2; i < x; i++) {
				f *= i;
			}
			return f;
		}
		double z = x - 1.0;
		double t = z + LANCZOS_G + 0.5;
		// the power is split in two so that it does not overflow before the exponential
		double p = Math.pow(t, (z + 0.5) / 2.0);
		return SQRT_2PI * p * (p * Math.exp(-t)) * lanczosSum(z);
	}

	/**
	 * Natural logarithm of the gamma function, for x &gt; 0.
	 */
	public static double logGamma(double x) {
		if (x < 0.5) {
			return Math.log(Math.PI / Math.abs(Math.sin(Math.PI * x))) - logGamma(1.0 - x);
		}
		double z = x - 1.0;
		double t = z + LANCZOS_G + 0.5;
		return Math.log(SQRT_2PI) + (z + 0.5) * Math.log(t) - t + Math.log(lanczosSum(z));
	}

	private static double lanczosSum(double z) {
		double s = LANCZOS[0];
		for (int i = 1; i < LANCZOS.length; i++) {
			s += LANCZOS[i] / (z + i);
		}
		return s;
	}

	/**
	 * Regularized lower incomplete gamma P(a, x) by its series, for x &lt; a + 1.
	 */
	static double gammaSeries(double a, double x, double logGammaA) {
		double ap = a;
		double del = 1.0 / a;
		double sum = del;
		for (int n = 0; n < MAXIT; n++) {
			ap += 1.0;
			del *= x / ap;
			sum += del;
			if (Math.abs(del) < Math.abs(sum) * EPS) {
				break;
			}
		}
		return sum * Math.exp(-x + a * Math.log(x) - logGammaA);
	}

	/**
	 * Regularized upper incomplete gamma Q(a, x) by its continued fraction (modified Lentz), for
	 * x &gt;= a + 1.
	 */
	static double gammaFraction(double a, double x, double logGammaA) {
		double tiny = 1.0e-300;
		double b = x + 1.0 - a;
		double c = 1.0 / tiny;
		double d = 1.0 / b;
		double h = d;
		for (int i = 1; i < MAXIT; i++) {
			double an = -i * (i - a);
			b += 2.0;
			d = an * d + b;
			if (Math.abs(d) < tiny) d = tiny;
			c = b + an / c;
			if (Math.abs(c) < tiny) c = tiny;
			d = 1.0 / d;
			double del = d * c;
			h *= del;
			if (Math.abs(del - 1.0) < EPS) {
				break;
			}
		}
		return Math.exp(-x + a * Math.log(x) - logGammaA) * h;
	}
}
