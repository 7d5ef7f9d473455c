/*
 * Builds the right-hand status area from a vertical separator and eight labels that all share one
 * lowered bevel border. With a null layout, each part is placed by hand, left to right, using the
 * running offset increaseX. updateBorder makes the border from the current look-and-feel colours,
 * and both the constructor and updateUI apply it.
 */
package garnoria.ui.toolbar;

import jchart.ui.component.VLine;

import java.awt.Color;
import java.awt.Dimension;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.UIManager;
import javax.swing.border.BevelBorder;
import javax.swing.border.Border;

class StatusPanel extends JPanel {
	
	int increaseX=0;
	
	VLine separatorLine = new VLine();
	JLabel spInnerLabel1 = new JLabel();
	JLabel spInnerLabel2 = new JLabel();
	JLabel spInnerLabel3 = new JLabel();
	JLabel spInnerLabel4 = new JLabel();
	JLabel spInnerLabel5 = new JLabel();
	JLabel spInnerLabel6 = new JLabel();
	JLabel spInnerLabel7 = new JLabel();
	JLabel spInnerLabel8 = new JLabel();

	public StatusPanel() {
		Border border = updateBorder();
		spInnerLabel1.setBorder(border);
		spInnerLabel2.setBorder(border);
		spInnerLabel3.setBorder(border);
		spInnerLabel4.setBorder(border);
		spInnerLabel5.setBorder(border);
		spInnerLabel6.setBorder(border);
		spInnerLabel7.setBorder(border);
		spInnerLabel8.setBorder(border);
		createStatusPanel();
	}
	
	public Border updateBorder() {
		Color backColor = UIManager.getColor("Button.background");
		// custom means of creating a bevelled-effect componnents
		Border border = BorderFactory.createBevelBorder(BevelBorder.LOWERED,
			backColor,
			UIManager.getColor("Button.highlight"),
			UIManager.getColor("Button.shadow"),
			backColor);
		return border;
	}
	
	public void updateUI() {
		super.updateUI();
		Border border = updateBorder();
		UIManager.getColor("control");
		// JPanel's constructor calls updateUI before this subclass's field initializers have run,
		// so the labels are still null on that first call.
		if(spInnerLabel1 != null){
			spInnerLabel1.setBorder(border);
			spInnerLabel2.setBorder(border);
			spInnerLabel3.setBorder(border);
			spInnerLabel4.setBorder(border);
			spInnerLabel5.setBorder(border);
			spInnerLabel6.setBorder(border);
			spInnerLabel7.setBorder(border);
			spInnerLabel8.setBorder(border);
		}
	}
	
	/**
	 * This procedure draw components onto the toolbar dynamically
	 * via the increaseX variable 
	 */
	public void createStatusPanel(){
		setLayout(null);
		
		add(separatorLine);
		add(spInnerLabel1);
		add(spInnerLabel2);
		add(spInnerLabel3);
		add(spInnerLabel4);
		add(spInnerLabel5);
		add(spInnerLabel6);
		add(spInnerLabel7);
		add(spInnerLabel8);
		// Leaves a 40-pixel gap before the separator.
		increaseX +=40;
		
		// draw component
		separatorLine.setBounds(increaseX,2,8,18); increaseX +=8;
		// Each label advances increaseX by its width plus 1, leaving a 1-pixel gap, while the
		// separator advances by exactly 8. From 40 the labels start at 48, 79, 190, 222, 261, 295,
		// 333 and 366, and the last one ends at 390, inside the preferred width of 400.
		spInnerLabel1.setBounds(increaseX,2,30,18); increaseX +=31;
		spInnerLabel2.setBounds(increaseX,2,110,18); increaseX +=111;
		spInnerLabel3.setBounds(increaseX,2,31,18); increaseX +=32;
		spInnerLabel4.setBounds(increaseX,2,38,18); increaseX +=39;
		spInnerLabel5.setBounds(increaseX,2,33,18); increaseX +=34;
		spInnerLabel6.setBounds(increaseX,2,37,18); increaseX +=38;
		spInnerLabel7.setBounds(increaseX,2,32,18); increaseX +=33;
		spInnerLabel8.setBounds(increaseX,2,24,18);
	}// end of drawing components on panel
	
	/**
	 * A fixed 400 by 19, which BorderLayout uses as this panel's width on the east side; StatusBar
	 * then reads that width back to size the message area.
	 */
	public Dimension getPreferredSize(){
		return new Dimension(400,19);
	}
}
