package garnoria.ui.menubar;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.List;

import javax.swing.SwingUtilities;

import org.junit.BeforeClass;
import org.junit.Test;

import garnoria.GarnoRia;

/**
 * The File menu of the workflow mode, started as newGarnoRia with a folder.
 */
public class FileMenuTest {

	@BeforeClass
	public static void startProgram() throws Exception {
		if (GarnoRia.frame == null) {
			GarnoRia.main(new String[] {"newGarnoRia", "myfolder"});
		}
	}

	@Test
	public void deployComesFirstAndPropertiesStays() throws Exception {
		final List texts = new ArrayList();
		SwingUtilities.invokeAndWait(new Runnable() {
			public void run() {
				FileMenu menu = GarnoRia.getGarnoRia().garnoriaMenu.getFileMenu();
				// opened twice: the second opening rebuilds the recent-file block of the first
				for (int i = 0; i < 2; i++) {
					menu.setPopupMenuVisible(true);
					menu.setPopupMenuVisible(false);
				}
				for (int i = 0; i < menu.getItemCount(); i++) {
					texts.add(menu.getItem(i) == null ? "-" : menu.getItem(i).getText());
				}
			}
		});
		assertEquals("Deploy", texts.get(0));
		assertEquals("Properties -", texts.get(13) + " " + texts.get(14));
	}
}
