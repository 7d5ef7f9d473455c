/*
 * A transparent panel with one black label placed by hand at (10,2), 390 by 18; its preferred size
 * is fixed at 400 by 19.
 */
package garnoria.ui.toolbar;

import java.awt.Color;
import java.awt.Dimension;

import javax.swing.JLabel;
import javax.swing.JPanel;

class MessagePanel extends JPanel {
    JLabel messageArea = new JLabel();
    MessagePanel(){
        createMessagePanel();
    }
    void createMessagePanel(){
        setOpaque(false);
        setLayout(null);
        add(messageArea);
        messageArea.setBounds(10,2,390,18);
        messageArea.setForeground(new Color(0,0,0));
        
    }

    public Dimension getPreferredSize(){
        return new Dimension(400,19);
    } 
}
