package garnoria.referencetexts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/**
 * F4 as the formula editor and the reference fields do it: ReferenceScanner.scan, then
 * setRelative at the caret or over the selection, then the printed text.
 */
public class ReferenceScannerTest {

	private static String f4(String text, int caret) throws Exception {
		ReferenceTexts rts = ReferenceScanner.scan(text);
		rts.setRelative(caret);
		return rts.toString();
	}

	@Test
	public void f4CyclesTheReferenceAtTheCaret() throws Exception {
		String text = "=SUM(A1:B2)+$C$3";
		assertEquals(text, ReferenceScanner.scan(text).toString());
		assertEquals("=SUM($A$1:B2)+$C$3", f4(text, 5));
		assertEquals("=SUM(A$1:B2)+$C$3", f4("=SUM($A$1:B2)+$C$3", 5));
		assertEquals("=SUM($A1:B2)+$C$3", f4("=SUM(A$1:B2)+$C$3", 5));
		assertEquals("=SUM(A1:B2)+$C$3", f4("=SUM($A1:B2)+$C$3", 5));
		assertEquals("=SUM(A1:B2)+C$3", f4(text, 16));
		// whole columns and rows toggle as one range
		assertEquals("=SUM($A:$C)", f4("=SUM(A:C)", 6));
		assertEquals("=SUM($1:$3)", f4("=SUM(1:3)", 6));
	}

	@Test
	public void selectionTogglesEveryReferenceInIt() throws Exception {
		ReferenceTexts rts = ReferenceScanner.scan("=A1+B2*C3");
		assertTrue(rts.setRelative(1, 6));
		assertEquals("=$A$1+$B$2*C3", rts.toString());
	}

	@Test
	public void onlyReferencesToggle() throws Exception {
		// strings, names past IV or row 65536, words glued to a reference and function names stay
		String[] texts = {"=\"A1\"&X", "=IW1+A65537", "=A1B", "=LOG10(X)", "='My Sheet'!X"};
		for (int i = 0; i < texts.length; i++) {
			ReferenceTexts rts = ReferenceScanner.scan(texts[i]);
			assertEquals(texts[i], rts.toString());
			for (int caret = 1; caret <= texts[i].length(); caret++) {
				assertFalse(texts[i] + " at " + caret, ReferenceScanner.scan(texts[i]).setRelative(caret));
			}
		}
		assertEquals("=\"A1\"&$B$2", f4("=\"A1\"&B2", 8));
		assertEquals("='My Sheet'!$A$1", f4("='My Sheet'!A1", 13));
	}
}
