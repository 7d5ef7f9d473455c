/*
 * A modal list-picking dialog owned by GarnoRia.frame. A caller fills it with setList, shows it,
 * and then reads isOK and getSelectedItem. OK sets isOK to true and Cancel sets it to false, and
 * both dispose the dialog. Escape clicks Cancel, and Enter clicks the TCButton that sent the key
 * event, or otherwise OK. Components are placed with absolute bounds on a null layout.
 */
package garnoria.ui.dialog;

import com.dormedor.MainResource;
import com.dormedor.component.TCButton;

import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.util.ResourceBundle;

import javax.swing.JDialog;
import javax.swing.JList;

import garnoria.GarnoRia;

public class TestFilterDialog
extends JDialog {
    /**
     * setList shares the caller's list model object with this list rather than copying items into
     * it.
     */
    JList jList1 =   new JList();
    TCButton buttonOK = new TCButton();
    TCButton buttonCancel = new TCButton();
    /**
     * isOK stays false unless OK is pressed, so closing the window any other way reads as
     * cancelled.
     */
    public boolean isOK = false;
    ResourceBundle bundle;

    /**
     * Modal dialog owned by GarnoRia.frame. The caller reads isOK and getSelectedItem after it
     * closes.
     */
    public TestFilterDialog() {
        super(GarnoRia.frame,true);
        // If the bundle or jbInit throws, the stack trace is printed and setSize still runs, so
        // the dialog opens possibly without button texts.
        try {
            // the bundle is needed by jbInit for the button texts
            bundle = org.openjoffice.util.ResourceBundle.getBundle("garnoria/bundle/FilterBundle", MainResource.getLocale());
            jbInit();
        }
        catch (Exception e) {
            e.printStackTrace();
        }
        setSize(270, 300);
    }

    private void jbInit() throws Exception {
        // With a null layout every component needs explicit bounds. The list spans x 19 to 147,
        // and both buttons start at x 159, 32 px apart vertically.
        getContentPane().setLayout(null);
        jList1.setBounds(new Rectangle(19, 29, 128, 206));
        buttonOK.setBounds(new Rectangle(159, 29, 73, 23));
        buttonOK.setText(bundle.getString("okBtn"));
        buttonOK.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                buttonOK_actionPerformed(e);
            }
        });
        buttonCancel.setBounds(new Rectangle(159, 61, 73, 23));
        buttonCancel.setText(bundle.getString("cancel"));
        buttonCancel.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                buttonCancel_actionPerformed(e);
            }
        });
        getContentPane().add(jList1, null);
        getContentPane().add(buttonOK, null);
        getContentPane().add(buttonCancel, null);
        this.addKeyListener(new KeyAdapter() {
            public void keyPressed(KeyEvent e) {
                this_keyPressed(e);
            }
        });
    }

    void this_keyPressed(KeyEvent e) {
        if(e.getKeyCode() == KeyEvent.VK_ESCAPE){
            buttonCancel.doClick();
            return;
        }
        if(e.getKeyCode() == KeyEvent.VK_ENTER){
            // Enter activates whichever TCButton sent the event, so Enter on Cancel cancels. Any
            // other source falls through to OK.
            if(e.getSource() instanceof TCButton){
                ((TCButton)e.getSource()).doClick();
                return;
            }else{
                buttonOK.doClick();        
            }
        }        
    }

    void buttonOK_actionPerformed(ActionEvent e) {
        isOK = true;
        this.dispose();
    }

    void buttonCancel_actionPerformed(ActionEvent e) {
        isOK = false;
        this.dispose();
    }

    public void setList(JList list){
        jList1.setModel(list.getModel());
    }

    /**
     * Returns null when nothing is selected, which the caller must check along with isOK.
     */
    public Object getSelectedItem(){
        return jList1.getSelectedValue();
    }    
}
