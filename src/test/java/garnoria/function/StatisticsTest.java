/*
 * Tests the numeric routines of Statistics and Special directly against reference values, with
 * tolerances scaled to each result. Cases include the normal and incomplete beta functions with
 * their inverses, far tails, endpoints, round trips and the error, gamma and inverse hyperbolic
 * functions.
 */
package garnoria.function;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class StatisticsTest {

	@Test
	public void normalDistributionAndItsInverse() {
		// NORMSDIST(1.96) and NORMSINV(0.975)
		assertEquals(0.9750021048517795, Statistics.normalCdf(1.96), 1e-14);
		assertEquals(1.959963984540054, Statistics.inverseNormalCdf(0.975), 1e-12);
		// far tails keep their relative accuracy
		assertEquals(6.22096057427178e-16, Statistics.normalCdf(-8), 1e-28);
		assertEquals(-6.361340902404056, Statistics.inverseNormalCdf(1e-10), 1e-10);
		// A round trip through the inverse and back must return 0.2 to near machine precision.
		assertEquals(0.2, Statistics.normalCdf(Statistics.inverseNormalCdf(0.2)), 1e-15);
	}

	@Test
	public void inverseNormalEndpointsAreInfinite() {
		// Probabilities 0 and 1 are the ends of the range and must give the infinities, compared
		// exactly.
		assertEquals(Double.NEGATIVE_INFINITY, Statistics.inverseNormalCdf(0), 0);
		assertEquals(Double.POSITIVE_INFINITY, Statistics.inverseNormalCdf(1), 0);
	}

	@Test
	public void incompleteBetaAndItsInverse() {
		// BETADIST(0.4, 2, 3) = 0.5248
		assertEquals(0.5248, Statistics.beta_incomplete(0.4, 2, 3), 1e-13);
		// both branches of the continued fraction: I_x(a,b) = 1 - I_(1-x)(b,a)
		assertEquals(1 - Statistics.beta_incomplete(0.1, 3, 2), Statistics.beta_incomplete(0.9, 2, 3), 1e-14);
		assertEquals(0.0, Statistics.beta_incomplete(0, 2, 3), 0);
		assertEquals(1.0, Statistics.beta_incomplete(1, 2, 3), 0);
		// BETAINV(0.685470581, 8, 10) = 0.5
		assertEquals(0.5, Statistics.inverseBeta(0.685470581, 8, 10), 1e-8);
		// Inverts the 0.5248 from the first beta check above, so it must give back x = 0.4.
		assertEquals(0.4, Statistics.inverseBeta(0.5248, 2, 3), 1e-12);
	}

	@Test
	public void specialFunctions() {
		assertEquals(0.8427007929497149, Special.erf(1), 1e-15);
		assertEquals(-0.8427007929497149, Special.erf(-1), 1e-15);
		assertEquals(2.209049699858544e-05, Special.erfc(3), 1e-18);
		assertEquals(1.9999779095030015, Special.erfc(-3), 1e-15);
		// Gamma(4.5) = 3.5*2.5*1.5*0.5*sqrt(pi) = 11.6317..., whose natural log is 2.4537....
		assertEquals(2.453736570842442, Special.logGamma(4.5), 1e-13);
		// Gamma(6) = 5! = 120 is compared exactly, with no tolerance.
		assertEquals(120.0, Special.gamma(6), 0);
		assertEquals(52.34277778455352, Special.gamma(5.5), 1e-11);
		assertEquals(0.881373587019543, Special.asinh(1), 1e-15);
		assertTrue(Math.abs(Special.acosh(2) - 1.3169578969248166) < 1e-15);
		assertEquals(0.5493061443340549, Special.atanh(0.5), 1e-15);
	}
}
