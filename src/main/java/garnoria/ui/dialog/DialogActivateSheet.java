/*
 * Lists the name of each sheet in the workbook and lets the user pick one in a modal dialog. The
 * caller shows it through call, which resets isOK and rebuilds the list, and after the dialog is
 * disposed reads isOK and getSelectedIndex to learn whether and which sheet was chosen. OK,
 * Cancel, Enter and Escape all close it and return focus to the sheet work area.
 */
package garnoria.ui.dialog;

import com.dormedor.MainResource;
import com.dormedor.component.TCButton;

import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;
import java.util.Locale;
import java.util.Vector;

import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JScrollPane;

import garnoria.GarnoRia;

public class DialogActivateSheet extends JDialog implements TDialog{
    JScrollPane scrollPaneSheetList = new JScrollPane();
    JLabel labelActivate = new JLabel();
    JList listSheet = new JList();
    TCButton buttonOK = new TCButton();
    TCButton buttonCancel = new TCButton();
    public Locale currentLocale;
    /**
     * Set true only by OK; call and Cancel reset it, so closing the dialog any other way leaves it
     * false.
     */
    public boolean isOK = false;

    /**
     * Builds the layout and a first list but does not show the dialog; call or visible does that.
     */
    public DialogActivateSheet(){
        super(GarnoRia.getGarnoRia().frame, true);
        try {
            jbInit();
        }
        catch(Exception e) {
        }
        initList();
        setSize(274,277);
        setLocationRelativeTo(GarnoRia.getGarnoRia().frame);
    }

    /**
     * The dialog is modal, so setVisible blocks and call returns only after the user closes it;
     * obj is not read.
     */
    public void call(Object[] obj) {
	isOK = false;
	if(currentLocale!=MainResource.getLocale())changeMenuText();
	initList();
        this.setVisible(true);
    }
    public void visible(){
	this.setVisible(true);
    }

    private void jbInit() throws Exception {
        setTitle("활성화");
        getContentPane().setLayout(null);
        scrollPaneSheetList.setHorizontalScrollBarPolicy(javax.swing.JScrollPane.HORIZONTAL_SCROLLBAR_NEVER);
        scrollPaneSheetList.setVerticalScrollBarPolicy(javax.swing.JScrollPane.VERTICAL_SCROLLBAR_ALWAYS);
        scrollPaneSheetList.setBounds(new Rectangle(9, 32, 247, 175));
        labelActivate.setText("활성화(A)");
        labelActivate.setBounds(new Rectangle(11, 10, 88, 20));
        buttonOK.setText("OK");
        buttonOK.setBounds(new Rectangle(95, 214, 75, 24));
        buttonOK.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(ActionEvent e) {
                buttonOK_actionPerformed(e);
            }
        });
        buttonCancel.setText("Cancel");
        buttonCancel.setBounds(new Rectangle(181, 214, 75, 24));
        buttonCancel.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(ActionEvent e) {
                buttonCancel_actionPerformed(e);
            }
        });
        this.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(KeyEvent e) {
                this_keyPressed(e);
            }
        });
        this.getContentPane().add(labelActivate, null);
        this.getContentPane().add(buttonOK, null);
        this.getContentPane().add(buttonCancel, null);
        this.getContentPane().add(scrollPaneSheetList, null);
        scrollPaneSheetList.getViewport().add(listSheet, null);
    }

    void buttonOK_actionPerformed(ActionEvent e) {
        isOK = true;
        dispose();
        GarnoRia.getGarnoRia().workView.view.sheetPanel.workArea.requestFocus();
    }

    void buttonCancel_actionPerformed(ActionEvent e) {
        isOK = false;
        dispose();
        GarnoRia.getGarnoRia().workView.view.sheetPanel.workArea.requestFocus();
    }
    /**
     * The index follows the workbook's sheet order used in initList; it is -1 when nothing is
     * selected, as JList returns.
     */
    public int getSelectedIndex(){
        return listSheet.getSelectedIndex();
    }

    /**
     * Escape acts as Cancel; Enter clicks the button the event came from when that is a TCButton,
     * and otherwise acts as OK.
     */
    void this_keyPressed(KeyEvent e) {
        if(e.getKeyCode()==e.VK_ESCAPE){
            buttonCancel.doClick();
            return;
        }else if(e.getKeyCode()==e.VK_ENTER){
            if(e.getSource() instanceof TCButton){
                ((TCButton)e.getSource()).doClick();
                return;
            }
            buttonOK.doClick();
            return;
        }
    }
    public void changeMenuText(){
    }
    /**
     * The model is rebuilt on each call so added, removed or renamed sheets show up; list position
     * i holds the name of sheet i. The temporary JList only supplies a model built from the
     * Vector.
     */
    public void initList(){
        int size = GarnoRia.getGarnoRia().getWorkBook().getSize();
        Vector data = new Vector();
        for(int i=0;i<size;i++){
            data.addElement(GarnoRia.getWorkBook().getSheet(i).getName());
        }
        JList list = new JList(data);
        listSheet.setModel(list.getModel());
    }
}
