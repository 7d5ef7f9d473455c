/*
 * Shows a 3x3 grid of nine buttons. Button i shows the icon for aligns[i] and the i-th entry of
 * the bundle's "aligns" tooltip array. Releasing the mouse inside a button stores that button's
 * index as alignsType and sends an ACTION_PERFORMED event to the listeners added through
 * addActionListener. The shared isPressed flag and three borders give a raised border on hover and
 * a lowered one while pressed. updateUI rebuilds the bevel borders from the current background and
 * refreshes each button.
 */
package com.dormedor.toolbar;

import com.dormedor.MainResource;
import com.dormedor.TUtil;

import java.awt.AWTEventMulticaster;
import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.util.ResourceBundle;

import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JPanel;
import javax.swing.MenuSelectionManager;
import javax.swing.border.BevelBorder;
import javax.swing.border.Border;
import javax.swing.border.EmptyBorder;

public class AlignsPanel extends JPanel {

	/**
	 * Used as the action command of events sent by doSelection; it stays null unless set from
	 * outside.
	 */
	public String name	= null;

	/**
	 * Multicaster chain of registered listeners; null until the first add.
	 */
	public ActionListener actionListener = null;

	/**
	 * Index of the chosen alignment, 0 to 8, into aligns; starts at 0.
	 */
	public byte alignsType = 0;

	public Color backup;
	// 3x3 정렬 아이콘 ID
	public short[] aligns = {3522,
							 3523,
							 3524,
							 3525,
							 3526,
							 3527,
							 3528,
							 3529,
							 3530};
	/**
	 * The raised bevel marks hover, the lowered bevel marks the pressed button, and the 1-pixel
	 * empty border is used otherwise.
	 */
	protected Border	m_activeBorder;
	protected Border	m_selectedBorder;
	protected Border	m_unselectedBorder;
	protected AlignsTypeButtons m_selected;
	JPanel buttonPanel;

	public AlignsPanel() {
		try {
			jbInit();
		}
		catch (Exception ex) {
			ex.printStackTrace();
		}
	}

	/**
	 * The borders must be built before the buttons, because each button's constructor reads
	 * m_unselectedBorder.
	 */
	void jbInit() throws Exception {
		this.setVisible(true);

		m_activeBorder		 = new BevelBorder(BevelBorder.RAISED, Color.white, this.getBackground(), Color.darkGray, this.getBackground());
		m_selectedBorder	 = new BevelBorder(BevelBorder.LOWERED, Color.white, this.getBackground(), Color.darkGray, this.getBackground());
		m_unselectedBorder = new EmptyBorder(1,1,1,1);

		buttonPanel = new JPanel();
		buttonPanel.setLayout(new GridLayout(3,3, 1,1));
		
		ResourceBundle bundle = org.openjoffice.util.ResourceBundle.getBundle(
								"com/dormedor/toolbar/bundle/ToolBarTableBundle", MainResource.getLocale());
		// Needs at least nine tooltips. With fewer, the loop throws, the constructor catches and
		// prints it, and the panel is left with only part of its buttons.
		String[] tooltips = (String[])bundle.getObject("aligns");

		AlignsTypeButtons btn;
        TUtil util = new TUtil();
		for(int i=0;i<9;i++) {
			// The loop index doubles as the alignment index, so grid position i maps to aligns[i].
			btn = new AlignsTypeButtons(this, i, util.getImageIcon(aligns[i]));
			btn.setToolTipText(tooltips[i]);
			buttonPanel.add(btn);
		}
		this.add(buttonPanel);
	}

	public void setSelectedAlignsType(byte type) {
		alignsType = type;
	}

	public byte getAlignsType() {
		return  alignsType;
	}

	public ImageIcon getIcon(){
		// Picks the icon from the stored type, so it shows the last button released inside.
		return  TUtil.getImageIcon(aligns[getAlignsType()]);
	}


	public void addActionListener(ActionListener listener) {
		// AWTEventMulticaster.add returns the listener itself when the chain is null, so a single
		// listener is held directly.
		actionListener = AWTEventMulticaster.add(actionListener, listener);
	}

	public void removeActionListener(ActionListener listener) {
		actionListener = AWTEventMulticaster.remove(actionListener, listener);
	}

	public void fireListener(java.awt.event.ActionEvent e){
        if(actionListener != null)
			actionListener.actionPerformed(e);
	}

	public void doSelection() {
		// Sends an event whose source is this panel and whose command is name, which
		// AlignsPopupButton checks by source.
		actionListener.actionPerformed(new ActionEvent(this, ActionEvent.ACTION_PERFORMED, this.name));
	}

	/**
	 * Shared by all buttons: a press on one sets it, and the enter/exit handlers of every button
	 * read it while the mouse drags across the grid.
	 */
	boolean isPressed = false;

	/**
	 * Changes only the child buttons; the panel's own enabled state is not passed to super.
	 */
	public void setEnabled(boolean flag) {
		for(int i=0;i<buttonPanel.getComponentCount();i++) {
			buttonPanel.getComponent(i).setEnabled(flag);
		}
	}

	static class AlignsTypeButtons extends JButton implements MouseListener{

		public byte alignsIndex;
		public boolean isInside, isSelected;
		private boolean isEnable;
		final AlignsPanel alignsPanel;

		public AlignsTypeButtons(AlignsPanel panel, int alignsType, Icon icon) {
			super(icon);
			alignsPanel = panel;
			isInside = false;
			isSelected = false;
			isEnable = true;
			alignsIndex = (byte)alignsType;
			setBorder(panel.m_unselectedBorder);
			setRequestFocusEnabled(false);
			addMouseListener(this);
		}

		/**
		 * Mirrored in isEnable so each mouse handler can return early when disabled.
		 */
		public void setEnabled(boolean flag) {
			isEnable = flag;
			super.setEnabled(flag);
		}

		public Dimension getPreferredSize() {
			return new Dimension(22, 22);
		}

		public byte getAlignsType() {
			return this.alignsIndex;
		}

		public void mousePressed(MouseEvent e) {
			if(!isEnable) return;
			alignsPanel.isPressed = true;
			isSelected = true;
			setBorder(alignsPanel.m_selectedBorder);
		}
		public void mouseClicked(MouseEvent e) {
		}
		/**
		 * A selection happens only if the pointer is still inside the button, so dragging out
		 * before release cancels. Clearing the MenuSelectionManager path closes any open menus.
		 */
		public void mouseReleased(MouseEvent e) {
			if(!isEnable) return;
			alignsPanel.isPressed = false;
			isSelected = false;
			setBorder(alignsPanel.m_unselectedBorder);
			if (isInside) {
				alignsPanel.setSelectedAlignsType(alignsIndex);
				alignsPanel.doSelection();
			}
			MenuSelectionManager.defaultManager().clearSelectedPath();
		}
		public void mouseEntered(MouseEvent e) {
			if(!isEnable) return;
			isInside = true;
			if (alignsPanel.isPressed) {
				// While a press is in progress, only the pressed button keeps the lowered border;
				// other buttons entered during the drag show no hover highlight.
				setBorder(isSelected ? alignsPanel.m_selectedBorder : alignsPanel.m_unselectedBorder);
			} else {
				setBorder(alignsPanel.m_activeBorder);
			}
		}
		public void mouseExited(MouseEvent e) {
			if(!isEnable) return;
			isInside = false;
			if (alignsPanel.isPressed) {
				setBorder(isSelected ? alignsPanel.m_selectedBorder : alignsPanel.m_unselectedBorder);
			} else {
				setBorder(alignsPanel.m_unselectedBorder);
			}
		}
	}
	/**
	 * JPanel's constructor calls updateUI before this class's fields are set, hence the null check
	 * on buttonPanel.
	 */
	public void updateUI(){
		updateBorder();

		if(this.buttonPanel != null){
			Component comp[] = buttonPanel.getComponents();
			if(comp !=  null){
				for(int i = 0; i < comp.length; i++)
					if (comp[i] instanceof JComponent)
						((JComponent)comp[i]).updateUI();
			}
			this.buttonPanel.updateUI();
		}
		super.updateUI();
	}

	private void updateBorder(){

		// Rebuilt so the bevel shades follow the current background. A button keeps its old border
		// object until its next mouse event sets a new one.
		m_activeBorder	= new BevelBorder(BevelBorder.RAISED, Color.white,this.getBackground(), Color.darkGray, this.getBackground());
		m_selectedBorder =   new BevelBorder(BevelBorder.LOWERED, Color.white, this.getBackground(), Color.darkGray, this.getBackground());

	}
}
