/*
 * JString.replace must finish within the five-second limit when the new text contains the old, and
 * must leave text unchanged for an empty search.
 */
package garnoria;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class JStringTest {

	@Test(timeout = 5000)
	public void replaceEndsWhenTheNewTextHoldsTheOldOne() {
		assertEquals("00.0000", JString.replace("0.00", "0", "00"));
		assertEquals("ab", JString.replace("ab", "", "x"));
	}
}
