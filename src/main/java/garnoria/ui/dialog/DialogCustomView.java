/*
 * Custom Views dialog that lays out a view list and Show, Close, Add and Delete buttons at fixed
 * positions. The buttons and the list are created but have no listeners or data. This JDialog is
 * built without an owner, so it is modeless, and it opens only through visible().
 */
package garnoria.ui.dialog;

import com.dormedor.component.TCButton;

import java.awt.Rectangle;
import java.awt.event.KeyEvent;

import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;

public class DialogCustomView extends JDialog implements TDialog {
    JPanel contentPane = new JPanel();
    JLabel labelViews = new JLabel();
    JList listDefine = new JList();
    TCButton btnShow = new TCButton();
    TCButton btnClose = new TCButton();
    TCButton btnAdd = new TCButton();
    TCButton btnDelete = new TCButton();

    public DialogCustomView() {
        try {
            jbInit();
        } catch(Exception e) {
            e.printStackTrace();
        }
    }

    private void jbInit() throws Exception {
        setTitle("Custom Views");
        getContentPane().setLayout(null);
        getContentPane().add(contentPane, null);
        // The dialog and the inner panel both use null layouts, so every widget is placed only by
        // its bounds rectangle.
        contentPane.setBounds(new Rectangle(1, 0, 389, 266));
        contentPane.setLayout(null);
        labelViews.setText("Views :");
        labelViews.setBounds(new Rectangle(20, 19, 131, 18));
        listDefine.setBounds(new Rectangle(20, 42, 257, 166));
        btnShow.setText("Show");
        btnShow.setBounds(new Rectangle(292, 43, 86, 28));
        btnClose.setText("Close");
        btnClose.setBounds(new Rectangle(292, 83, 86, 28));
        btnAdd.setText("Add...");
        btnAdd.setBounds(new Rectangle(292, 124, 86, 28));
        btnDelete.setText("Delete");
        btnDelete.setBounds(new Rectangle(292, 166, 86, 28));
        contentPane.add(labelViews, null);
        contentPane.add(listDefine, null);
        contentPane.add(btnShow, null);
        contentPane.add(btnClose, null);
        contentPane.add(btnAdd, null);
        contentPane.add(btnDelete, null);
        addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(KeyEvent e) {
                this_keyPressed(e);
            }
        });
    }

    /**
     * The Enter and Escape branches are empty, so the key listener has no effect on the dialog.
     */
    void this_keyPressed(KeyEvent e) {
        if(e.getKeyCode() == KeyEvent.VK_ENTER)
            ;
        else if(e.getKeyCode() == KeyEvent.VK_ESCAPE)
            ;
    }

    /**
     * Unlike visible, this ignores its arguments and does not show the dialog.
     */
    public void call(Object arg[]) {
    }

    public void visible() {
        setVisible(true);
    }
}
