package com.dormedor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import javax.swing.ImageIcon;

import org.junit.Test;

/**
 * getImageJar finds the program's own class-path images (the clip-art gallery icons), whatever
 * the case of the name asked for, and gives null for a missing one.
 */
public class TUtilGetImageJarTest {

	@Test
	public void findsApplicationResources() {
		ImageIcon icon = new ImageIcon(TUtil.getImageJar("/com/dormedor/mediagallery/images/Create_Category.gif"));
		assertEquals(16, icon.getIconWidth());
		assertNotNull(TUtil.getImageJar("/images/calc3.jpg"));
		assertNull(TUtil.getImageJar("/com/dormedor/mediagallery/images/missing.gif"));
	}
}
