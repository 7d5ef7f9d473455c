/*
 * A color popup button that adds a none item at the top and an effects item at the bottom of its
 * menu, both built lazily on the first mouse press. Their clicks set command and notify listeners;
 * every other event goes to the inherited handler. isFillMode picks fill or line wording for both
 * labels.
 */
package com.dormedor.component;

import com.dormedor.MainResource;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseEvent;

import javax.swing.JMenuItem;

public class ExtendedColorPopupButton extends ColorPopupButton implements ActionListener {

	public static final String NONE = "  none";
	public static final String EFFECTS ="  effects";

	private JMenuItem menuNone;
	private JMenuItem menuEffects;

	private boolean isFillMode;

	public ExtendedColorPopupButton(boolean mode) {
		super();
		this.isFillMode = mode;
	}

	public void actionPerformed(ActionEvent e) {

		Object source = e.getSource();

		if (source == menuNone) {
			this.command = NONE;

			repaint();
			this.notifyActionListeners();
		} else if (source == menuEffects) {
			this.command = EFFECTS; 
			repaint();
			this.notifyActionListeners();
		} else {
			super.actionPerformed(e);
		}
	}

	public void updateUI() {
		// The extra items exist only after the first mouse press, so they are updated only when
		// already built.
		if(menuNone != null) {
			menuNone.updateUI();
		}


		if(menuEffects != null) {
			menuEffects.updateUI();
		}
		
		super.updateUI();
	}

  public void mousePressed(MouseEvent e) {
  	// Builds the inherited auto item, color panel and more item when any is missing, in the order
  	// auto, separator, panel, separator, more.
  	if(menuAuto == null || menuMore == null || colorPanel == null) {
			menuAuto = new AutoColorMenuItem();
			((AutoColorMenuItem)menuAuto).setAutoColor(getDefaultColor());

			menuMore = new JMenuItem("다른색...");
			colorPanel =  new ColorPanel();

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

  	if( menuNone == null || menuEffects == null)  {
  			
  			menuNone = new JMenuItem();
  			menuEffects = new JMenuItem();
  			
  			MainResource.getLocale();
     	  String none;
     	  String effect;
     	  if(isFillMode) {
	     	  none = bundle.getString("noFill");
	     	  effect = bundle.getString("fillEffects");
     	  } else {
	     	  none = bundle.getString("noLine");
	     	  effect = bundle.getString("lineEffects");
     	  }
    		menuNone.setText(none);
     	  menuEffects.setText(effect);

				// Runs after the base items exist, so none lands above auto and effects below
				// more.
				insert(menuNone, 0);
				add(menuEffects);

				menuNone.addActionListener(this);
				menuEffects.addActionListener(this);
		}

		super.mousePressed(e);

	}
}
