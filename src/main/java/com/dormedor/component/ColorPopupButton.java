package com.dormedor.component;

import com.dormedor.MainResource;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseEvent;

import javax.swing.Icon;
import javax.swing.JMenuItem;

/**
 * A split colour button: the left part fires "DEFAULT" and the listener applies getColor(); the
 * arrow opens Auto, a colour grid and More. The icon is painted with a bar of the current colour
 * under it.
 */
public class ColorPopupButton extends ToolBarPopupButton implements ActionListener {

	public static final String AUTO = "auto";
	public static final String NONE = "none";
	public static final String COLOR = "color";
	public static final String MORE = "more";

	protected JMenuItem menuAuto;
	protected JMenuItem menuMore;
	protected ColorPanel colorPanel;
	protected java.util.ResourceBundle bundle;

	private Color currentColor;
	/**
	 * The colour of the Auto item.
	 */
	private Color defaultColor;
	/**
	 * After setAutoToNone the Auto item reads "No Fill" and fires "none".
	 */
	private boolean isAutoToNone = false;

	public ColorPopupButton() {
		super();
		bundle = org.openjoffice.util.ResourceBundle.getBundle("com/dormedor/component/bundle/ColorPopupButtonBundle", MainResource.getLocale());
		setPreferredSize(new Dimension(33, 22));
	}

	/**
	 * Each case repaints and then notifies the listeners with its command.
	 */
	public void actionPerformed(ActionEvent e) {
		Object source = e.getSource();
		if (source == menuAuto) {
			currentColor = defaultColor;
			command = isAutoToNone ? NONE : AUTO;
		} else if (source == colorPanel) {
			currentColor = colorPanel.getColor();
			command = COLOR;
		} else if (source == menuMore) {
			command = MORE;
		} else {
			return;
		}
		repaint();
		notifyActionListeners();
	}

	/**
	 * The items are built on the first press, unless a subclass has built them already.
	 */
	public void mousePressed(MouseEvent e) {
		if (menuAuto == null || menuMore == null || colorPanel == null) {
			menuAuto = new AutoColorMenuItem();
			((AutoColorMenuItem) menuAuto).setAutoColor(defaultColor);
			menuMore = new JMenuItem();
			colorPanel = new ColorPanel();

			add(menuAuto);
			addSeparator();
			add(colorPanel);
			addSeparator();
			add(menuMore);

			menuAuto.addActionListener(this);
			menuMore.addActionListener(this);
			colorPanel.addActionListener(this);

			changeMenuText();
		}
		super.mousePressed(e);
	}

	public Color getColor() {
		return currentColor;
	}

	/**
	 * Null is allowed and paints no bar.
	 */
	public void setColor(Color color) {
		currentColor = color;
		repaint();
	}

	public void setDefaultColor(Color color) {
		defaultColor = color;
		if (menuAuto instanceof AutoColorMenuItem) {
			((AutoColorMenuItem) menuAuto).setAutoColor(color);
		}
	}

	public Color getDefaultColor() {
		return defaultColor;
	}

	public void setAutoToNone() {
		isAutoToNone = true;
		changeMenuText();
	}

	/**
	 * Reloads the bundle for the current locale and relabels the items built so far.
	 */
	public void changeMenuText() {
		bundle = org.openjoffice.util.ResourceBundle.getBundle("com/dormedor/component/bundle/ColorPopupButtonBundle", MainResource.getLocale());
		if (menuAuto != null) {
			menuAuto.setText(bundle.getString(isAutoToNone ? "noFill" : "auto"));
		}
		if (menuMore != null) {
			menuMore.setText(bundle.getString("more"));
		}
	}

	/**
	 * Null checks are needed because the items do not exist until the first press.
	 */
	public void updateUI() {
		if (menuAuto != null) menuAuto.updateUI();
		if (menuMore != null) menuMore.updateUI();
		if (colorPanel != null) colorPanel.updateUI();
		super.updateUI();
	}

	/**
	 * The bar is 4 pixels high at the foot of the icon, or across the left part when there is no
	 * icon; it moves with the icon while the left part is pressed.
	 */
	public void paintComponent(Graphics g) {
		super.paintComponent(g);
		if (currentColor == null) return;
		Icon icon = getIcon();
		int x, y, w;
		if (icon != null) {
			w = icon.getIconWidth();
			x = (getWidth() - RIGHT_WIDTH) / 2 - w / 2;
			y = getHeight() / 2 - icon.getIconHeight() / 2 + icon.getIconHeight() - 4;
		} else {
			w = getWidth() - RIGHT_WIDTH - 6;
			x = 3;
			y = getHeight() - 7;
		}
		if (isLeftPressed) {
			x++;
			y++;
		}
		g.setColor(currentColor);
		g.fillRect(x, y, w, 4);
	}
}
