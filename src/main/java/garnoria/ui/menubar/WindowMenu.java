/*
 * Lazily builds a Window menu holding one item that freezes or unfreezes the application's
 * WorkView. The item's label follows WorkView.isFixed: it is set when the menu is first built,
 * refreshed each time the menu is selected, and swapped right after a toggle. Each opening also
 * sends a RequestStatusEvent, and statusChanged folds fresh WindowMenuProperties into a cached
 * copy.
 */
package garnoria.ui.menubar;

import com.dormedor.component.TMenu;
import com.dormedor.event.RequestStatusEvent;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ResourceBundle;

import javax.swing.JMenuItem;
import javax.swing.event.MenuEvent;
import javax.swing.event.MenuListener;

import garnoria.GarnoRia;
import garnoria.GarnoRiaMenu;
import garnoria.TUIManager;
import garnoria.WorkView;
import garnoria.ui.properties.GarnoRiaUIProperties;
import garnoria.ui.properties.WindowMenuProperties;

public class WindowMenu extends TMenu
{
	/**
	 * Created with the object, so the item exists before init adds it to the menu.
	 */
	JMenuItem windowFreeze = new JMenuItem(GarnoRiaMenu.ICON_NULL);
	
	private ResourceBundle bundle;
	private TUIManager tUIManager;
	private WindowMenuProperties properties;

	public WindowMenu(ResourceBundle bundle, TUIManager tUIManager)
	{
		this.bundle = bundle;
		this.tUIManager = tUIManager;
		properties = tUIManager.tUIProperties.getWindowMenuProperties().getClone();
		jbInit();
	}
	
	public void jbInit()
	{
		this.setMnemonic('W');
		this.setText(bundle.getString("menuWindow"));
	}

	public void setPopupMenuVisible(boolean visible)
	{
		// An empty menu means init has not run; this guard keeps the item and the menu listener
		// from being added twice.
		if (this.getItemCount() == 0)
		{
			init();
		}
		if(visible)
		{
			tUIManager.notifyRequestStatusListener(new RequestStatusEvent(this));
		}
		super.setPopupMenuVisible(visible);
	}

	public void init()
	{
		this.add(windowFreeze);
		this.addMenuListener(new MenuListener()
		{
			public void menuCanceled(MenuEvent e)
			{
			}
			public void menuDeselected(MenuEvent e)
			{
			}
			public void menuSelected(MenuEvent e)
			{
				menuWindow_menuSelected(e);
			}
		});
		// The action command is always the freeze text, whichever label is shown.
		windowFreeze.setActionCommand(bundle.getString("windowFreeze"));
		windowFreeze.setMnemonic('F');
		WorkView wv = GarnoRia.getGarnoRia().workView;
		if(wv.isFixed())
		{
			windowFreeze.setText(bundle.getString("windowUnFreeze"));
		}else
		{
			windowFreeze.setText(bundle.getString("windowFreeze"));
		}
		windowFreeze.addActionListener(new ActionListener()
		{
			public void actionPerformed(ActionEvent e)
			{
				windowFreeze_actionPerformed(e);
			}
		});
	}
	/**
	 * Refreshes the label on each selection so it matches isFixed at the moment the menu opens.
	 */
	void menuWindow_menuSelected(MenuEvent e)
	{
		WorkView wv = GarnoRia.getGarnoRia().workView;
		if(wv.isFixed())
		{
			windowFreeze.setText(bundle.getString("windowUnFreeze"));
		}else
		{
			windowFreeze.setText(bundle.getString("windowFreeze"));
		}
	}

	/**
	 * Branches on the current WorkView state and then labels the item with the opposite action: a
	 * fixed view is unfrozen and the item then reads freeze.
	 */
	void windowFreeze_actionPerformed(ActionEvent e)
	{
		WorkView wv = GarnoRia.getGarnoRia().workView;
		if(wv.isFixed())
		{
			wv.unFreeze();
			windowFreeze.setText(bundle.getString("windowFreeze"));
		}else
		{
			wv.freeze();
			windowFreeze.setText(bundle.getString("windowUnFreeze"));
		}
	}
	
	public void setMenuText()
	{
		
	}
	
	public void statusChanged(GarnoRiaUIProperties tUIProperties)
	{
		WindowMenuProperties changedProperties = tUIProperties.getWindowMenuProperties().getClone();
		setEnableItems(changedProperties);
	}	
	
	/**
	 * Copies each incoming enable flag that differs into the cached array; no menu item is changed
	 * here. The cached array must be at least as long as the incoming one.
	 */
	public void setEnableItems(WindowMenuProperties changedProperties)
	{
		boolean[] enableValues = changedProperties.getEnableValue();
		boolean[] thisValues = properties.getEnableValue();
		for(int i=0; i< enableValues.length; i++)
		{
			if(thisValues[i] != enableValues[i])
			{
				thisValues[i] = enableValues[i];
			}
		}
	}
}
