/*
 * Sizes the toolbar from the application frame and menu widths.
 */
package garnoria.ui.toolbar;

import com.dormedor.component.MenuToolBar;

import java.awt.Dimension;

import garnoria.GarnoRia;
import garnoria.GarnoRiaMenu;

public class ToolBarMenu extends MenuToolBar
{
	public Dimension getPreferredSize()
	{
		GarnoRia garnoRia = GarnoRia.getGarnoRia();
		GarnoRiaMenu menu = null;
		if (garnoRia != null) menu = garnoRia.garnoriaMenu;

		int frameWidth = garnoRia != null ? GarnoRia.frame.getWidth(): 0;
		int menuWidth = (menu != null ? menu.getWidth() + 25 : 0);
		
		// Wider of frame and menu plus 25, minus 10: frame 800 and menu 500 give 790.
		int width = Math.max(frameWidth, menuWidth);
		return new Dimension(width - 10, 24);
	}
}
