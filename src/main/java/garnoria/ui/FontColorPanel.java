/*
 * Panel sized 18x18 that holds one inner panel with a green background.
 */
package garnoria.ui;

import java.awt.Color;
import java.awt.Image;

import javax.swing.JPanel;

public class FontColorPanel extends JPanel
{
	JPanel bottomPanel = new JPanel();
	Image image;

	FontColorPanel(){
		setSize(18, 18);
		setVisible(true);
		add(bottomPanel);
		bottomPanel.setBackground(Color.green);
	}
}
