/*
 * Loads the bundled clip-art catalog from a path relative to the working folder and checks every
 * image record it yields. MainResource is switched to US English for the check and set back to the
 * default locale afterwards, so descriptions come out in one known language.
 */
package com.dormedor.mediagallery;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.util.Enumeration;
import java.util.Locale;

import javax.imageio.ImageIO;

import org.junit.Test;

import com.dormedor.MainResource;

/**
 * The starter catalog in the working folder loads, and every clip it names exists, can be read
 * and has a translated description.
 */
public class TMCLoadTest {

	@Test
	public void starterCatalogLoads() throws Exception {
		Locale saved = Locale.getDefault();
		MainResource.setLocale(Locale.US);
		try {
			TMCLoad load = new TMCLoad();
			assertEquals(PRED_TAG.READ_SUCCESS, load.load(new File("./mediagallery/clipart.tmc")));
			Category root = (Category) load.getRoot().getUserObject();
			assertFalse(root.isUserDefine());
			assertEquals("ClipArt", root.toString());
			assertTrue(load.getRoot().getChildCount() > 0);
			Enumeration e = load.getTMCInfor().elements();
			assertTrue(e.hasMoreElements());
			while (e.hasMoreElements()) {
				ImageInformation info = (ImageInformation) e.nextElement();
				assertTrue(info.getFilePath(), new File(info.getFilePath()).exists());
				// A description equal to its key means no translation was found; the key becomes
				// the failure message.
				assertFalse(info.getKey(), info.getKey().equals(info.getDescription()));
				// WMF clips are skipped because ImageIO has no standard reader for that format.
				if (!info.getFilePath().endsWith(".wmf"))
					assertTrue(ImageIO.read(new File(info.getFilePath())) != null);
			}
		} finally {
			MainResource.setLocale(saved);
		}
	}
}
