/*
 * A combo box whose border follows the mouse: an empty border at rest, a raised bevel on enter, a
 * lowered bevel while pressed, and the empty border again on release or exit. It listens to its
 * own mouse events and to those of an inner green panel added as a child. It is also an action
 * listener on its editor, with an empty handler.
 */
package garnoria.ui.toolbar;

import java.awt.Color;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;

import javax.swing.JComboBox;
import javax.swing.JPanel;
import javax.swing.border.BevelBorder;
import javax.swing.border.Border;
import javax.swing.border.EmptyBorder;

public class ToolBarComboBox extends JComboBox implements MouseListener, ActionListener {
		
	private Border risedBorder, loweredBorder, noneBorder;
	MouseListener mouseListener;
	JPanel testPanel = new JPanel();
	
	/**
	 * Constructor
	 * @param items combo box items
	 */
	ToolBarComboBox(Object[] items) {
		super(items);
		risedBorder = new BevelBorder(BevelBorder.RAISED,Color.white, Color.lightGray, Color.darkGray, Color.lightGray);
		loweredBorder = new BevelBorder(BevelBorder.LOWERED,Color.white, Color.lightGray, Color.darkGray, Color.lightGray);
		// Two pixels on each side, the same insets as a BevelBorder, so swapping borders does not
		// change the box size.
		noneBorder = new EmptyBorder(2,2,2,2);
		construct();
	}

	public void actionPerformed(ActionEvent e) {
	}
	
	public void construct(){
		// inner panel that also reports mouse events to this combo box
		add(testPanel);
		testPanel.setBackground(Color.green);
		testPanel.addMouseListener(this);
		
		setBorder(noneBorder);
		addMouseListener(this);
		super.getEditor().addActionListener(this);
	}
	
	public void mouseClicked(MouseEvent e) {
	}
	
	public void mouseEntered(MouseEvent e) {
		setBorder(risedBorder);
		if (e.getSource() == actionCommand) {
			setBorder(risedBorder);
		}
	}
	
	public void mouseExited(MouseEvent e) {
		setBorder(noneBorder);
		if (e.getSource() == actionCommand) {
			setBorder(noneBorder);
		}
	}
	
	public void mousePressed(MouseEvent e) {
		setBorder(loweredBorder);
	}
	
	public void mouseReleased(MouseEvent e) {
		e.getX();
		e.getY();
		setBorder(noneBorder);		
	}
}
