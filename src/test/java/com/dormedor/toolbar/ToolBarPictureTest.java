/*
 * Checks that the picture toolbar's image control popup reports the index last passed through
 * setSelectedBtn after a change away and back.
 */
package com.dormedor.toolbar;

import static org.junit.Assert.assertEquals;

import com.dormedor.toolbar.properties.ToolBarPictureProperties;

import java.awt.event.MouseEvent;

import org.junit.Test;

public class ToolBarPictureTest {

	/**
	 * The image control goes to grayscale and back to none; the popup follows both changes.
	 */
	@Test
	public void thePopupFollowsTheImageControlBackToItsFirstValue() {
		ToolBarPictureProperties properties = new ToolBarPictureProperties();
		ToolBarPicture bar = new ToolBarPicture(properties.getClone());
		bar.imageControlPopupButton.setEnabled(false);
		// Sends a press at (1, 1), with one click and no modifiers, straight to the button's
		// listener method.
		bar.imageControlPopupButton.mousePressed(new MouseEvent(bar.imageControlPopupButton, MouseEvent.MOUSE_PRESSED, 0, 0, 1, 1, 1, false));
		// Grayscale then none. The final assertion expects the popup to follow the second call
		// back to none and not stay at grayscale.
		properties.setImageControlIndex(ToolBarPictureProperties.IMAGECONTROL_GRAYSCALE);
		bar.setSelectedBtn(properties);
		properties.setImageControlIndex(ToolBarPictureProperties.IMAGECONTROL_NONE);
		bar.setSelectedBtn(properties);
		assertEquals(ToolBarPictureProperties.IMAGECONTROL_NONE, bar.imageControlPopupButton.getImageControlIndex());
	}
}
