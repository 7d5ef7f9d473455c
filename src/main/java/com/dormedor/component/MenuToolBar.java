/*
 * A fixed, non-floating tool bar that puts the inherited header on the west and a menu bar in the
 * center, with a raised bevel in menu-bar colors.
 */
package com.dormedor.component;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;

import javax.swing.BorderFactory;
import javax.swing.JMenuBar;
import javax.swing.UIManager;
import javax.swing.border.BevelBorder;

public class MenuToolBar extends ToolBar {
	private JMenuBar menubar;
	
	public MenuToolBar() {
		super();
		
		setFloatable(false);
		setLayout(new java.awt.BorderLayout(0,0));

		header = new ToolBarHeader(this);
		header.addActionListener(this);
		add(header, java.awt.BorderLayout.WEST);
	}
	
	public void doHide() {}

	public void setJMenuBar(JMenuBar menubar) {
		this.menubar = menubar;
		if (this.menubar != null) {
			add(menubar, java.awt.BorderLayout.CENTER);
		}
	}
	
	public void updateUI(){
		updateBorder();
		super.updateUI();
		setBackground(UIManager.getColor("MenuBar.background"));
	}
	
	public void updateBorder() {
		Color baseColor = UIManager.getColor("MenuBar.background");
		
		// When the background matches the look-and-feel menu bar color, the theme's highlight and
		// shadow are used; otherwise both edges derive from the bar's own background.
		if(baseColor.equals(this.getBackground())) {
			border = BorderFactory.createBevelBorder(BevelBorder.RAISED, UIManager.getColor("MenuBar.highlight"), baseColor, UIManager.getColor("MenuBar.shadow"), baseColor);
		} else {
			baseColor = this.getBackground() == null ? UIManager.getColor("MenuBar.background") : this.getBackground();
			border = BorderFactory.createBevelBorder(BevelBorder.RAISED, baseColor.brighter(),baseColor, baseColor.darker(), baseColor);
		}
		
		setBorder(border);
	}

	public Dimension getPreferredSize() {
		// Always spans the parent's width at 24 pixels high, so a parent is required.
		int width = getParent().getWidth();
		int height = 24;
		
		return new Dimension(width,height);
	}
}
