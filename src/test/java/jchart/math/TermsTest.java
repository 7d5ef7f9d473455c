package jchart.math;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class TermsTest
{
	/** 2e^(3x) and 5x^3 share the power 3 but are different terms: exponential first */
	@Test
	public void exponentialAndPolynomialOfOnePowerAreBothKept()
	{
		Terms terms = new Terms();
		terms.addTerm(new PolynomialTerm(5, 3));
		terms.addTerm(new ExponentialTerm(2, 3));
		assertEquals(2, terms.size());
		assertTrue(((Term) terms.first()).isExponentialTerm());
	}
}
