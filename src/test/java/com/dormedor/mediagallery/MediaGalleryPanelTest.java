package com.dormedor.mediagallery;

import static org.junit.Assert.*;

import com.dormedor.component.images.BordersImageByteArrayList;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Vector;

import javax.imageio.ImageIO;
import javax.swing.JScrollPane;
import javax.swing.JTree;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.TreePath;

import org.junit.Test;

public class MediaGalleryPanelTest {

	/**
	 * Insert Clip Art opens the gallery saved in ./mediagallery/clipart.tmc with its root selected;
	 * the root is built in, so only New Category is enabled.
	 */
	@Test
	public void theSavedGalleryIsLoadedWithTheRootSelected() {
		MediaGalleryFrame frame = new MediaGalleryFrame(null);
		MediaGalleryPanel panel = frame.dialogPanel;
		assertEquals(MediaGalleryPanel.ROOT_CATEGORY, ((Category) panel.getRoot().getUserObject()).getStrCategory());
		assertEquals(2, panel.getRoot().getChildCount());
		assertEquals(2, panel.getDescriptions().size());
		assertSame(panel.getRoot().getUserObject(), panel.getCurrentCatalog());
		assertTrue(frame.toolBarGallery.btnNewCategory.isEnabled());
		assertFalse(frame.toolBarGallery.btnDelCategory.isEnabled());
		assertFalse(frame.toolBarGallery.btnPreview.isEnabled());
	}

	/**
	 * Selecting a user category with a clip shows the clip and enables its buttons.
	 */
	@Test
	public void selectingAUserCategoryShowsItsClips() throws Exception {
		File gif = File.createTempFile("clip", ".gif");
		gif.deleteOnExit();
		FileOutputStream out = new FileOutputStream(gif);
		out.write(BordersImageByteArrayList.border);
		out.close();
		Vector clips = new Vector();
		clips.add(new ImageInformation("clip", gif.getPath(), gif.getPath(), true, gif.getName(), 1));

		MediaGalleryFrame frame = new MediaGalleryFrame(null);
		MediaGalleryPanel panel = frame.dialogPanel;
		DefaultMutableTreeNode node = new DefaultMutableTreeNode(new Category("Mine", true, clips));
		panel.getRoot().add(node);
		JTree tree = (JTree) ((JScrollPane) panel.getComponent(0)).getViewport().getView();
		tree.setSelectionPath(new TreePath(node.getPath()));

		assertEquals("Mine", panel.getCurrentCatalog().toString());
		assertEquals(gif.getPath(), ImageGroupPanel.getPathOfSelectedImage());
		assertTrue(frame.toolBarGallery.btnDelCategory.isEnabled());
		assertTrue(frame.toolBarGallery.btnImportClips.isEnabled());
		assertTrue(frame.toolBarGallery.btnPreview.isEnabled());
	}

	/**
	 * A clip whose thumbnail file is unreadable gets a new thumbnail, and previewing a clip whose
	 * file is gone shows nothing instead of failing.
	 */
	@Test
	public void brokenThumbnailIsRemadeAndMissingClipIsNotPreviewed() throws Exception {
		File gif = File.createTempFile("clip", ".gif");
		gif.deleteOnExit();
		FileOutputStream out = new FileOutputStream(gif);
		out.write(BordersImageByteArrayList.border);
		out.close();
		File broken = File.createTempFile("thumb", ".gif");
		broken.deleteOnExit();
		ImageInformation info = new ImageInformation("clip", gif.getPath(), broken.getPath(), true, gif.getName(), 1);

		new ImagePanel(null, info);
		new File(info.getThumbnail()).deleteOnExit();
		assertNotNull(ImageIO.read(new File(info.getThumbnail())));

		ImagePanel.createPreview(new File(gif.getParent(), "gone.gif").getPath());
		assertFalse(ImageRegistryInfoDialog.getInstance().isVisible());
	}
}
