package com.dormedor.component;

import com.dormedor.TUtil;
import com.dormedor.component.images.BordersImageStaticValues;

import java.awt.Dimension;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Locale;
import java.util.ResourceBundle;

import javax.swing.JMenuItem;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.MenuSelectionManager;

/**
 * The cell-border button of the Formatting toolbar, a split button. The arrow opens a 4x3 grid of
 * presets and "More Borders...". Picking a preset makes it current (its icon becomes the button
 * icon) and fires "border"; the left part fires "DEFAULT", which applies the current preset again;
 * More fires "more".
 */
public class BorderPopupButton extends ToolBarPopupButton implements ActionListener {

	public static final String BORDER = "border";
	public static final String MORE = "more";

	/**
	 * Border types, read by ToolBarFormat.makeBorderSouce.
	 */
	public static final byte NONE = 0;
	public static final byte BOTTOM = 1;
	public static final byte LEFT = 2;
	public static final byte RIGHT = 3;
	public static final byte DOUBLE_BOTTOM = 4;
	public static final byte THICK_BOTTOM = 5;
	public static final byte TOP_BOTTOM = 6;
	public static final byte TOP_DOUBLE_BOTTOM = 7;
	public static final byte TOP_THICK_BOTTOM = 8;
	public static final byte ALL = 9;
	public static final byte OUTSIDE = 10;
	public static final byte THICK_OUTSIDE = 11;

	/**
	 * The icon of each type, in type order.
	 */
	static final short[] ICONS = {
		BordersImageStaticValues.noneborder,
		BordersImageStaticValues.bottomborder,
		BordersImageStaticValues.leftborder,
		BordersImageStaticValues.rightborder,
		BordersImageStaticValues.doublebottomborder,
		BordersImageStaticValues.boldbottomborder,
		BordersImageStaticValues.topbottomborder,
		BordersImageStaticValues.topdoublebottomborder,
		BordersImageStaticValues.topboldbottomborder,
		BordersImageStaticValues.crossborder,
		BordersImageStaticValues.outsideborder,
		BordersImageStaticValues.boldoutlineborder
	};

	private byte borderType = BOTTOM;
	private ToolBarToggleButton[] presets = new ToolBarToggleButton[ICONS.length];
	private JPanel presetPanel = new JPanel(new GridLayout(3, 4, 1, 1));
	private JPopupMenu.Separator moreSeparator = new JPopupMenu.Separator();
	private JMenuItem menuMore = new JMenuItem();

	public BorderPopupButton() {
		super();
		for (int i = 0; i < ICONS.length; i++) {
			presets[i] = new ToolBarToggleButton(TUtil.getImageIcon(ICONS[i]));
			presets[i].addActionListener(this);
			presetPanel.add(presets[i]);
		}
		presets[borderType].setSelected(true);
		add(presetPanel);
		add(moreSeparator);
		add(menuMore);
		menuMore.addActionListener(this);
	}

	public void actionPerformed(ActionEvent e) {
		Object source = e.getSource();
		if (source == menuMore) {
			command = MORE;
			notifyActionListeners();
			return;
		}
		for (byte i = 0; i < presets.length; i++) {
			if (source == presets[i]) {
				borderType = i;
				for (int j = 0; j < presets.length; j++) {
					presets[j].setSelected(j == i);
				}
				setIcon(TUtil.getImageIcon(ICONS[i]));
				command = BORDER;
				// The toggle buttons do not close the popup themselves.
				MenuSelectionManager.defaultManager().clearSelectedPath();
				repaint();
				notifyActionListeners();
				return;
			}
		}
	}

	/**
	 * 0 none, 1 bottom, 2 left, 3 right, 4 double bottom, 5 thick bottom, 6 top and bottom, 7 top
	 * and double bottom, 8 top and thick bottom, 9 all, 10 outside, 11 thick outside.
	 */
	public byte getBorderType() {
		return borderType;
	}

	public void setEnabledMoreButton(boolean b) {
		moreSeparator.setVisible(b);
		menuMore.setVisible(b);
	}

	/**
	 * Relabels More and the preset tooltips.
	 */
	public void changeMenuText(Locale locale) {
		ResourceBundle bundle = org.openjoffice.util.ResourceBundle.getBundle("com/dormedor/component/bundle/BorderPopupButtonBundle", locale);
		menuMore.setText(bundle.getString("more"));
		String[] names = bundle.getStringArray("borders");
		for (int i = 0; i < presets.length; i++) {
			presets[i].setToolTipText(names[i]);
		}
	}

	public Dimension getPreferredSize() {
		return new Dimension(34, 22);
	}

	/**
	 * Null checks are needed because the superclass constructor calls this first.
	 */
	public void updateUI() {
		if (presetPanel != null) {
			for (int i = 0; i < presets.length; i++) {
				if (presets[i] != null) presets[i].updateUI();
			}
			presetPanel.updateUI();
		}
		if (menuMore != null) menuMore.updateUI();
		if (moreSeparator != null) moreSeparator.updateUI();
		super.updateUI();
	}
}
