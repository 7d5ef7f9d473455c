/*
 * Checks SICImageFilter.accept under a single kind flag, the all-kinds flag and no flag, and
 * SICFileFilter.getExtension on a name with several dots and on one with none.
 */
package garnoria.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.io.File;

import org.junit.Test;

public class SICImageFilterTest {

	@Test
	public void eachFlagAcceptsItsKinds() {
		SICImageFilter jpg = new SICImageFilter();
		jpg.setJPG(true);
		// Both the JPEG and jpg spellings pass, regardless of case.
		assertTrue(jpg.accept(new File("a.JPEG")));
		assertTrue(jpg.accept(new File("a.jpg")));
		assertFalse(jpg.accept(new File("a.gif")));

		SICImageFilter all = new SICImageFilter();
		all.setALL(true);
		assertTrue(all.accept(new File("a.png")));
		assertTrue(all.accept(new File("a.wmf")));
		assertFalse(all.accept(new File("a.txt")));
	}

	@Test
	public void noFlagActsAsAllAndDirectoriesPass() {
		SICImageFilter filter = new SICImageFilter();
		assertTrue(filter.accept(new File("x.bmp")));
		assertFalse(filter.accept(new File("x")));
		// java.io.tmpdir names an existing directory, which passes although it has no image
		// extension.
		assertTrue(filter.accept(new File(System.getProperty("java.io.tmpdir"))));
	}

	@Test
	public void extensionIsLowerCaseAfterLastDot() {
		// Only the text after the last dot counts, lower-cased: a.b.WMF gives wmf.
		assertEquals("wmf", SICFileFilter.getExtension(new File("a.b.WMF")));
		assertNull(SICFileFilter.getExtension(new File("noext")));
	}
}
