/*
 * Holds an AlignsPanel inside a toolbar popup button. When the panel fires, the button records the
 * chosen alignment, sets its command to ALIGN, shows that icon and tooltip, repaints, and then
 * notifies its own listeners.
 */
package com.dormedor.toolbar;

import com.dormedor.MainResource;
import com.dormedor.TUtil;
import com.dormedor.component.ToolBarPopupButton;

import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import org.openjoffice.util.ResourceBundle;

public class AlignsPopupButton extends ToolBarPopupButton implements ActionListener {

	public static final String ALIGN = "ALIGN";

	public AlignsPanel	alignPanel ;

	private byte currentAlignType;
	/**
	 * Loads the same bundle and tooltip array as the panel, so the tooltip at index type matches
	 * that panel button.
	 */
	java.util.ResourceBundle bundle = ResourceBundle.getBundle(
	"com/dormedor/toolbar/bundle/ToolBarTableBundle", MainResource.getLocale());
	String[] tooltips = (String[])bundle.getObject("aligns");
	

	public AlignsPopupButton() {
		super();

		alignPanel = new AlignsPanel();
		add(alignPanel);
		alignPanel.addActionListener(this);
	}

	public void actionPerformed(ActionEvent e) {
		Object source = e.getSource();

		// Events from other sources skip the state update but still repaint and notify.
		if(source.equals(alignPanel)){
			this.currentAlignType = alignPanel.getAlignsType();
			command = ALIGN;
            setIcon(alignPanel.getIcon());
			this.setToolTipText(tooltips[currentAlignType]);
		}
		// 먼저 repaint하고 나중에 notifyActionListeners
		repaint();
		notifyActionListeners();
	}

	public byte getAlignType() {
		return currentAlignType;
	}

	/**
	 * Updates the icon and tooltip without notifying listeners, so the shown alignment can be set
	 * from code.
	 */
	public void changeIconType(byte type) {
		TUtil util = new TUtil();
		currentAlignType = type;
		this.setIcon(util.getImageIcon(alignPanel.aligns[type]));
		this.setToolTipText(tooltips[currentAlignType]);
		this.repaint();
	}

	public java.awt.Dimension getPreferredSize() {
		return new Dimension(34,22);
	}

    public void updateUI(){
    	if(this.alignPanel != null)
    		this.alignPanel.updateUI();
    	super.updateUI();
    }
}
