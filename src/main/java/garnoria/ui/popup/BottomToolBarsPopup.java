/*
 * Right-click menu that chooses which statistic the bottom toolbar reports: none, average, count,
 * count of numbers, max, min or sum. init builds the seven items from StatusMessageBundle strings
 * and marks sum as checked. Choosing an item stores a numeric type in garnoria.bottomToolBars,
 * moves the check icon to that item and calls the matching computation there. The checked state
 * lives only in the item icons, so setChecked is the one place that changes it. GarnoRiaPopup
 * creates the single instance and relabels it when the locale changes.
 */
package garnoria.ui.popup;

import com.dormedor.MainResource;
import com.dormedor.TUtil;

import java.awt.Dimension;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseEvent;
import java.util.ResourceBundle;

import javax.swing.ImageIcon;
import javax.swing.JMenuItem;
import javax.swing.SwingUtilities;

import garnoria.GarnoRia;
import images.ImageStaticValues;

public class BottomToolBarsPopup extends GarnoRiaPopupMenu implements ActionListener {

	JMenuItem noneMenuItem;
	JMenuItem averageMenuItem;
	JMenuItem countMenuItem;
	JMenuItem countNumsMenuItem;
	JMenuItem maxMenuItem;
	JMenuItem minMenuItem;
	JMenuItem sumMenuItem;	
	/**
	 * Icon for the chosen statistic; every other item carries unCheckedIcon, so after setChecked
	 * exactly one item shows this one.
	 */
	ImageIcon checkedIcon; 
	ImageIcon unCheckedIcon;
	
	public BottomToolBarsPopup(GarnoRia garnoria){
		super(garnoria);
		init();
	}

	public void init(){
		// Both icons must be loaded before the first setMenuItem call, because each new item takes
		// unCheckedIcon when it is created.
		checkedIcon =TUtil.getImageIcon(ImageStaticValues.popupcheck);
		unCheckedIcon =TUtil.getImageIcon(ImageStaticValues.nullIcon);		
		ResourceBundle bundle = org.openjoffice.util.ResourceBundle.getBundle("garnoria/bundle/StatusMessageBundle",MainResource.getLocale());		
		noneMenuItem =setMenuItem(bundle.getString("none"));
		addSeparator();
		averageMenuItem =setMenuItem(bundle.getString("average"));
		countMenuItem =setMenuItem(bundle.getString("count"));
		countNumsMenuItem =setMenuItem(bundle.getString("countnums"));
		maxMenuItem =setMenuItem(bundle.getString("max"));
		minMenuItem =setMenuItem(bundle.getString("min"));
		sumMenuItem =setMenuItem(bundle.getString("sum"));
		// This must run after all seven items exist, because setAllUnChecked touches every field
		// and would fail on one that is still null.
		setChecked (sumMenuItem);
	}

	/**
	 * Every item starts unchecked and reports to this popup's actionPerformed, so only setChecked
	 * ever marks one.
	 */
	public JMenuItem setMenuItem(String title){
		JMenuItem menuItem =new JMenuItem(title);
		menuItem.setIcon(unCheckedIcon);
		add(menuItem);
		menuItem.addActionListener(this);
		return menuItem;
	}
	
	/**
	 * All seven icons are cleared first, so marking the new item leaves a single checked entry.
	 */
	public void setChecked (JMenuItem menuItem){
		setAllUnChecked();
		menuItem.setIcon(checkedIcon);
	}
	
	public void setAllUnChecked(){
		noneMenuItem.setIcon(unCheckedIcon);
		averageMenuItem.setIcon(unCheckedIcon);
		countMenuItem.setIcon(unCheckedIcon);
		countNumsMenuItem.setIcon(unCheckedIcon);
		maxMenuItem.setIcon(unCheckedIcon);
		minMenuItem.setIcon(unCheckedIcon);
		sumMenuItem.setIcon(unCheckedIcon);		
	}

	public void maybeShowPopup(MouseEvent e){
		Dimension dim = Toolkit.getDefaultToolkit().getScreenSize();
		// The menu opens only for the platform's popup trigger; other mouse events do nothing.
		if (e.isPopupTrigger()){
			int x =e.getX();
			// Subtracting the menu height opens the menu upward from the click point instead of
			// downward.
			int y =e.getY() -getHeight();
			// The menu is shifted left by the amount it would pass the screen's right edge, with a
			// 45 pixel margin. Example: frame x 100, click x 1700, width 150 and screen 1920 give
			// 1995, so x drops by 75 to 1625.
			if (GarnoRia.frame.getX() + x +getWidth() +45 > dim.getWidth()) {
				x -= (int) (GarnoRia.frame.getX() + x +getWidth() +45 - dim.getWidth());
			}
			show(e.getComponent(),x,y);
		}
	}
	
	/**
	 * The items map to type codes in menu order, from 0 for none to 6 for sum. The code is stored
	 * before the recompute call, and none clears the status preview instead of computing anything.
	 */
	public void actionPerformed(ActionEvent e){
		Object eventSource =e.getSource();
		if (eventSource ==noneMenuItem){
			garnoria.bottomToolBars.type = 0;
			setChecked (noneMenuItem);
			garnoria.bottomToolBars.statusBar.setPreview("");
		} else if (eventSource ==averageMenuItem){
			garnoria.bottomToolBars.type = 1;
			setChecked (averageMenuItem);
			garnoria.bottomToolBars.average();
		} else if (eventSource ==countMenuItem){
			garnoria.bottomToolBars.type = 2;	
			setChecked (countMenuItem);
			garnoria.bottomToolBars.count();
		} else if (eventSource == countNumsMenuItem){	
			garnoria.bottomToolBars.type = 3;		
			setChecked (countNumsMenuItem);
			garnoria.bottomToolBars.countNum();
		} else if (eventSource ==maxMenuItem){
			garnoria.bottomToolBars.type = 4;	
			setChecked (maxMenuItem);
			garnoria.bottomToolBars.max();
		} else if (eventSource ==minMenuItem){
			garnoria.bottomToolBars.type = 5;	
			setChecked (minMenuItem);
			garnoria.bottomToolBars.min();
		} else if (eventSource ==sumMenuItem){
			garnoria.bottomToolBars.type = 6;	
			setChecked (sumMenuItem);
			garnoria.bottomToolBars.sum();
		}
	}
	
	/**
	 * Records the new locale so GarnoRiaPopup calls this again only after the next locale change.
	 */
	public void changeMenuText(){
		ResourceBundle bundle = org.openjoffice.util.ResourceBundle.getBundle("garnoria/bundle/StatusMessageBundle",MainResource.getLocale());
		currentLocale =MainResource.getLocale();
		noneMenuItem.setText(bundle.getString("none"));
		averageMenuItem.setText(bundle.getString("average"));
		countMenuItem.setText(bundle.getString("count"));
		countNumsMenuItem.setText(bundle.getString("countnums"));
		maxMenuItem.setText(bundle.getString("max"));
		minMenuItem.setText(bundle.getString("min"));
		sumMenuItem.setText(bundle.getString("sum"));
	}
	
	public void applyTheme() {
		SwingUtilities.updateComponentTreeUI(noneMenuItem);
		SwingUtilities.updateComponentTreeUI(averageMenuItem);
		SwingUtilities.updateComponentTreeUI(countMenuItem);
		SwingUtilities.updateComponentTreeUI(countNumsMenuItem);
		SwingUtilities.updateComponentTreeUI(maxMenuItem);
		SwingUtilities.updateComponentTreeUI(minMenuItem);
		SwingUtilities.updateComponentTreeUI(sumMenuItem);
	}
}
