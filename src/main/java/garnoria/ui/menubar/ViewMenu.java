/*
 * Builds the View menu lazily and ties its check boxes to the visibility of the toolbars, the
 * formula bar and the status bar. The constructor only sets the menu title and mnemonic, and the
 * first popup fills the menu through init and then copies the saved GarnoRiaOption flags onto the
 * check marks. A click on an item reads its check state and passes it to the matching
 * ViewProcessor call. statusChanged compares fresh ViewMenuProperties against a cached copy and
 * applies only the enable and select flags that changed. The public setters move check marks
 * without calling ViewProcessor.
 */
package garnoria.ui.menubar;

import com.dormedor.TUtil;
import com.dormedor.component.TMenu;
import com.dormedor.event.RequestStatusEvent;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ResourceBundle;

import javax.swing.ImageIcon;
import javax.swing.JCheckBoxMenuItem;
import javax.swing.JMenuItem;

import garnoria.GarnoRiaMenu;
import garnoria.GarnoRiaOption;
import garnoria.TUIManager;
import garnoria.process.ViewProcessor;
import garnoria.ui.properties.GarnoRiaUIProperties;
import garnoria.ui.properties.ViewMenuProperties;
import images.ImageStaticValues;

public class ViewMenu extends TMenu
{
	TUtil           util = new TUtil();

	/**
	 * Zoom item icon, shared by all instances and reloaded each time init runs.
	 */
	public static ImageIcon iconZoom;

	TMenu                   viewToolbars;
	JCheckBoxMenuItem       viewToolbarStandard;
	JCheckBoxMenuItem       viewToolbarFormatting;
	/**
	 * Static so the static setters below can reach these two items; each init reassigns them, so
	 * they point at the items of the most recently built ViewMenu.
	 */
	static JCheckBoxMenuItem       viewFormulaBar;
	static JCheckBoxMenuItem       viewStatusBar;
	JCheckBoxMenuItem       viewToolbarPicture;
	JCheckBoxMenuItem       viewToolbarPictureDrawing;
	JCheckBoxMenuItem       viewToolbarDrawing;
	JMenuItem               viewShowAll;
	JMenuItem               viewHideAll;
	JMenuItem               viewZoom;

	private ResourceBundle bundle;
	private TUIManager tUIManager;
	/**
	 * Snapshot of the UI manager's view menu properties taken at construction; setEnableItems and
	 * setSelectedItems compare incoming values against its arrays.
	 */
	private ViewMenuProperties properties;

	public ViewMenu(ResourceBundle bundle, TUIManager tUIManager)
	{
		this.bundle = bundle;
		this.tUIManager = tUIManager;
		properties = tUIManager.tUIProperties.getViewMenuProperties().getClone();
		jbInit();
	}

	public void setPopupMenuVisible(boolean visible)
	{
		// An empty menu means init has not run. Items are built and their check marks synced from
		// GarnoRiaOption on the first popup only. The setters below need this to have happened,
		// because until then the item fields are null.
		if (this.getItemCount() == 0)
		{
			init();
			initViewMenu();
		}
		// Only an opening sends the status request; a closing call goes straight to the
		// superclass.
		if(visible)
		{
			tUIManager.notifyRequestStatusListener(new RequestStatusEvent(this));
		}
		super.setPopupMenuVisible(visible);
	}

	/**
	 * Runs from the constructor, so the menu title and mnemonic are in place before any item
	 * exists.
	 */
	public void jbInit()
	{
		this.setMnemonic('V');
		this.setText(bundle.getString("menuView"));
	}
	public void init()
	{
		// The icon is loaded here rather than when the class loads, so it is fetched only when the
		// menu is first built.
		iconZoom = TUtil.getImageIcon(ImageStaticValues.zoom);

		viewToolbars = new TMenu();
		viewToolbarStandard = new JCheckBoxMenuItem(GarnoRiaMenu.ICON_NULL);
		viewToolbarFormatting = new JCheckBoxMenuItem(GarnoRiaMenu.ICON_NULL);
		viewFormulaBar = new JCheckBoxMenuItem(GarnoRiaMenu.ICON_NULL);
		viewStatusBar = new JCheckBoxMenuItem(GarnoRiaMenu.ICON_NULL);
		viewToolbarPicture = new JCheckBoxMenuItem(GarnoRiaMenu.ICON_NULL);
		viewToolbarPictureDrawing = new JCheckBoxMenuItem(GarnoRiaMenu.ICON_NULL);
		viewToolbarDrawing = new JCheckBoxMenuItem(GarnoRiaMenu.ICON_NULL);
		viewShowAll = new JMenuItem(GarnoRiaMenu.ICON_NULL);
		viewHideAll = new JMenuItem(GarnoRiaMenu.ICON_NULL);
		viewZoom = new JMenuItem(GarnoRiaMenu.ICON_NULL);

		// The five toolbar check boxes go into the Toolbars submenu, with Show All and Hide All
		// below a separator; the formula bar, status bar and zoom items sit in the main menu after
		// its own separator.
		this.add(viewToolbars);
		viewToolbars.add(viewToolbarStandard);
		viewToolbars.add(viewToolbarFormatting);
		viewToolbars.add(viewToolbarPicture);
		viewToolbars.add(viewToolbarDrawing);
		viewToolbars.add(viewToolbarPictureDrawing);
		viewToolbars.addSeparator();          // line
		viewToolbars.add(viewShowAll);
		viewToolbars.add(viewHideAll);
		this.addSeparator();                  // line
		this.add(viewFormulaBar);
		this.add(viewStatusBar);
		this.add(viewZoom);

		// menuViewToolbars
		viewToolbars.setMnemonic('T');
		viewToolbars.setText(bundle.getString("viewToolbars"));
		viewToolbars.setIcon(GarnoRiaMenu.ICON_NULL);
		// viewStandard
		viewToolbarStandard.setMnemonic('S');
		viewToolbarStandard.setText(bundle.getString("viewStandard"));
		viewToolbarStandard.addActionListener(new ActionListener()
		{
			public void actionPerformed(ActionEvent e)
			{
			viewToolbarStandard_actionPerformed(e);
			}
		});
		// viewFormatting
		viewToolbarFormatting.setMnemonic('F');
		viewToolbarFormatting.setText(bundle.getString("viewFormatting"));
		viewToolbarFormatting.addActionListener(new ActionListener()
		{
			public void actionPerformed(ActionEvent e)
			{
			viewToolbarFormatting_actionPerformed(e);
			}
		});
		// viewFormulaBar
		viewFormulaBar.setMnemonic('U');
		viewFormulaBar.setText(bundle.getString("viewFormulaBar"));
		viewFormulaBar.addActionListener(new ActionListener()
		{
		public void actionPerformed(ActionEvent e)
		{
			viewFormulaBar_actionPerformed(e);
		}
		});
		// viewStatusBar
		viewStatusBar.setMnemonic('A');
		viewStatusBar.setText(bundle.getString("viewStatusBar"));
		viewStatusBar.addActionListener(new ActionListener()
		{
		public void actionPerformed(ActionEvent e)
		{
			viewStatusBar_actionPerformed(e);
		}
		});
			// viewPicture
		viewToolbarPicture.setRequestFocusEnabled(true);
		viewToolbarPicture.setMnemonic('P');
		viewToolbarPicture.setText(bundle.getString("viewPicture"));
		viewToolbarPicture.addActionListener(new ActionListener()
		{
		public void actionPerformed(ActionEvent e)
		{
			viewToolbarPicture_actionPerformed(e);
		}
		});

		viewToolbarDrawing.setRequestFocusEnabled(true);
		viewToolbarDrawing.setMnemonic('D');
		viewToolbarDrawing.setText(bundle.getString("viewDrawing"));
		viewToolbarDrawing.addActionListener(new ActionListener()
		{
		public void actionPerformed(ActionEvent e)
		{
			viewToolbarDrawing_actionPerformed(e);
		}
		});

		viewToolbarPictureDrawing.setRequestFocusEnabled(true);
		viewToolbarPictureDrawing.setMnemonic('T');
		viewToolbarPictureDrawing.setText(bundle.getString("viewPictureDrawing"));
		viewToolbarPictureDrawing.addActionListener(new ActionListener()
		{
		public void actionPerformed(ActionEvent e)
		{
			viewToolbarPictureDrawing_actionPerformed(e);
		}
		});

			// viewShowAll
		viewShowAll.setMnemonic('W');
		viewShowAll.setText(bundle.getString("viewShowAll"));
		viewShowAll.addActionListener(new ActionListener()
		{
		public void actionPerformed(ActionEvent e)
		{
				viewShowAll_actionPerformed(e);
		}
		});

			// viewHideAll
		viewHideAll.setMnemonic('H');
		viewHideAll.setText(bundle.getString("viewHideAll"));
		viewHideAll.addActionListener(new ActionListener()
		{
		public void actionPerformed(ActionEvent e)
		{
			viewHideAll_actionPerformed(e);
		}
		});

			// viewZoom
		viewZoom.setMnemonic('Z');
		viewZoom.setText(bundle.getString("viewZoom"));
		viewZoom.addActionListener(new ActionListener()
		{
		public void actionPerformed(ActionEvent e)
		{
			viewZoom_actionPerformed(e);
		}
		});
		// Uses the icon loaded at the top of init.
		viewZoom.setIcon(iconZoom);
	}
	/**
	 * Swing has already toggled the check box when this runs, so isShow is the new state: clicking
	 * an unchecked item gives true and shows the toolbar.
	 */
	void viewToolbarStandard_actionPerformed(ActionEvent e)
	{
		boolean isShow = viewToolbarStandard.isSelected();
		ViewProcessor.showStandardToolBar(isShow);
	}

	void viewToolbarFormatting_actionPerformed(ActionEvent e)
	{
		boolean isShow = viewToolbarFormatting.isSelected();
		ViewProcessor.showFormatToolBar(isShow);
	}

	void viewFormulaBar_actionPerformed(ActionEvent e)
	{
		// Unlike the toolbar toggles, the formula bar and status bar choices are also stored in
		// GarnoRiaOption.
		boolean isShow = viewFormulaBar.isSelected();
		ViewProcessor.showFormulaBar(isShow);
		GarnoRiaOption.setShowFormulaBar(isShow);
	}

	void viewStatusBar_actionPerformed(ActionEvent e)
	{
		boolean isShow = viewStatusBar.isSelected();
		ViewProcessor.showStatusBar(isShow);
		GarnoRiaOption.setShowStatusBar(isShow);
	}

	void viewToolbarPicture_actionPerformed(ActionEvent e)
	{
		boolean isShow = viewToolbarPicture.isSelected();
		ViewProcessor.showToolbarPicture(isShow);
	}

	void viewToolbarDrawing_actionPerformed(ActionEvent e)
	{
		boolean isShow = viewToolbarDrawing.isSelected();
		ViewProcessor.showToolbarDrawing(isShow);
	}

	void viewToolbarPictureDrawing_actionPerformed(ActionEvent e)
	{
		boolean isShow = viewToolbarPictureDrawing.isSelected();
		ViewProcessor.showToolbarPictureDrawing(isShow);
	}

	/**
	 * Zoom is a plain item with no check state; it only opens the zoom dialog.
	 */
	void viewZoom_actionPerformed(ActionEvent e)
	{
		ViewProcessor.showDialogZoom();
	}

	/**
	 * Shows all five toolbars through ViewProcessor but leaves the check boxes and the formula and
	 * status bars as they are.
	 */
	void viewShowAll_actionPerformed(ActionEvent e)
	{
		ViewProcessor.showStandardToolBar(true);
		ViewProcessor.showFormatToolBar(true);
		ViewProcessor.showToolbarDrawing(true);
		ViewProcessor.showToolbarPicture(true);
		ViewProcessor.showToolbarPictureDrawing(true);
	}

	/**
	 * Counterpart of Show All: hides the same five toolbars and leaves the check boxes and the
	 * formula and status bars untouched.
	 */
	void viewHideAll_actionPerformed(ActionEvent e)
	{

		ViewProcessor.showStandardToolBar(false);
		ViewProcessor.showFormatToolBar(false);
		ViewProcessor.showToolbarDrawing(false);
		ViewProcessor.showToolbarPicture(false);
		ViewProcessor.showToolbarPictureDrawing(false);
	}

	/**
	 * Requires init to have run. It copies the GarnoRiaOption flags onto the check marks without
	 * firing the action handlers.
	 */
	public void initViewMenu()
	{
		viewToolbarStandard.setSelected(GarnoRiaOption.getShowStandardToolBar());
		viewToolbarFormatting.setSelected(GarnoRiaOption.getShowFormatToolBar());
		viewFormulaBar.setSelected(GarnoRiaOption.getShowFormulaBar());
		viewStatusBar.setSelected(GarnoRiaOption.getShowStatusBar());
		viewToolbarDrawing.setSelected(GarnoRiaOption.getShowDrawingToolBar());
		viewToolbarPicture.setSelected(GarnoRiaOption.getShowPictureToolBar());
		viewToolbarPictureDrawing.setSelected(GarnoRiaOption.getShowPictureDrawingToolBar());
	}
	/**
	 * These setters change only the check mark; setSelected does not fire the action listener, so
	 * no ViewProcessor call follows.
	 */
	public void setShowStandard(boolean isShow)
	{
		viewToolbarStandard.setSelected(isShow);
	}
	public void setShowFormatting(boolean isShow)
	{
		viewToolbarFormatting.setSelected(isShow);
	}
	public void setShowFormula(boolean isShow)
	{
		viewFormulaBar.setSelected(isShow);
	}
	public void setShowStatus(boolean isShow)
	{
		viewStatusBar.setSelected(isShow);
	}
	public void setShowPicture(boolean isShow)
	{
		viewToolbarPicture.setSelected(isShow);
	}
	public void setShowPictureDrawing(boolean isShow)
	{
		viewToolbarPictureDrawing.setSelected(isShow);
	}
	public void setShowDrawing(boolean isShow)
	{
		viewToolbarDrawing.setSelected(isShow);
	}
	/**
	 * Static, so callers need no ViewMenu reference; these act on the items from the last init,
	 * and one must have run.
	 */
	public static void setViewStatusBar(boolean isShow)
	{
		viewStatusBar.setSelected(isShow);
	}
	public static void setViewFormulaBar(boolean isShow)
	{
		viewFormulaBar.setSelected(isShow);
	}
	public void setShapeMode(boolean flag)
	{
		flag = !flag;
	}
	/**
	 * The flag is inverted first, so entering editing mode (true) disables the formula bar, status
	 * bar and zoom items, and leaving it (false) enables them again.
	 */
	public void setEditingMode(boolean flag)
	{
		flag = !flag;
		viewFormulaBar.setEnabled(flag);
		viewStatusBar.setEnabled(flag);
		viewZoom.setEnabled(flag);
	}

	public void setMenuText()
	{
	}

	/**
	 * Takes a fresh snapshot of the view menu properties and applies the enable states before the
	 * selection states, each by comparing against the cached copy.
	 */
	public void statusChanged(GarnoRiaUIProperties tUIProperties)
	{
		ViewMenuProperties changedProperties = tUIProperties.getViewMenuProperties().getClone();
		setEnableItems(changedProperties);
		setSelectedItems(changedProperties);
	}

	/**
	 * Walks the incoming enable flags and touches an item only where a flag differs from the
	 * cached array, recording the new value in that array. The cached array must be at least as
	 * long as the incoming one.
	 */
	public void setEnableItems(ViewMenuProperties changedProperties)
	{
		boolean[] enableValues = changedProperties.getEnableValue();
		boolean[] thisValues = properties.getEnableValue();
		for(int i=0; i< enableValues.length; i++)
		{
			if(thisValues[i] != enableValues[i])
			{
				thisValues[i] = enableValues[i];
				// Example: cached index 4 is true and the incoming one is false, so the cache
				// becomes false and the formula bar item is disabled; indexes 0 and 3 update the
				// cache but change no item.
				switch(i)
				{
					case 1:
						viewToolbarStandard.setEnabled(thisValues[i]);
						break;
					case 2:
						viewToolbarFormatting.setEnabled(thisValues[i]);
						break;
					case 4:
						viewFormulaBar.setEnabled(thisValues[i]);
						break;
					case 5:
						viewStatusBar.setEnabled(thisValues[i]);
						break;
					case 6:
						viewToolbarPicture.setEnabled(thisValues[i]);
						break;
					case 7:
						viewToolbarPictureDrawing.setEnabled(thisValues[i]);
						break;
					case 8:
						viewToolbarDrawing.setEnabled(thisValues[i]);
						break;
					case 9:
						viewShowAll.setEnabled(thisValues[i]);
						break;
					case 10:
						viewHideAll.setEnabled(thisValues[i]);
						break;
					case 11:
						viewZoom.setEnabled(thisValues[i]);
						break;
					default:
						break;
				}
			}
		}
	}
		
	/**
	 * Same comparison as setEnableItems, with the same index-to-item mapping, but for check
	 * states; setSelected fires no action listener, so ViewProcessor is not called.
	 */
	public void setSelectedItems(ViewMenuProperties changedProperties)
	{
		boolean[] selectedValues = changedProperties.getSelectedValue();
		boolean[] thisValues = properties.getSelectedValue();		
		for(int i=0; i< selectedValues.length; i++)
		{		
			if(thisValues[i] != selectedValues[i])
			{
				thisValues[i] = selectedValues[i];
				switch(i)
				{
					case 1:
						viewToolbarStandard.setSelected(thisValues[i]);
						break;
					case 2:
						viewToolbarFormatting.setSelected(thisValues[i]);
						break;
					case 4:
						viewFormulaBar.setSelected(thisValues[i]);
						break;
					case 5:
						viewStatusBar.setSelected(thisValues[i]);
						break;
					case 6:
						viewToolbarPicture.setSelected(thisValues[i]);
						break;
					case 7:
						viewToolbarPictureDrawing.setSelected(thisValues[i]);
						break;
					case 8:
						viewToolbarDrawing.setSelected(thisValues[i]);
						break;
					case 9:
						viewShowAll.setSelected(thisValues[i]);
						break;
					case 10:
						viewHideAll.setSelected(thisValues[i]);
						break;
					case 11:
						viewZoom.setSelected(thisValues[i]);
						break;
					default:
						break;
				}
			}
		}
	}

}
