/*
 * Modal dialog for keeping a list of label-range names. The user types a name and adds it to the
 * list, selects an existing entry to copy it back into the text field, or removes the selected
 * entry. The names live in the vector rangeListData, which is handed back to the JList after each
 * change. The constructor builds, sizes and shows the dialog, so it does not return until the
 * dialog closes. Cancel disposes the dialog and returns focus to the sheet work area.
 */
package garnoria.ui.dialog;

import com.dormedor.MainResource;
import com.dormedor.component.HLine;
import com.dormedor.component.TCButton;
import com.dormedor.component.TITextField;

import java.awt.Rectangle;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;
import java.util.Vector;

import javax.swing.ButtonGroup;
import javax.swing.DefaultListModel;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JRadioButton;
import javax.swing.JScrollPane;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

import garnoria.GarnoRia;

import org.openjoffice.util.ResourceBundle;

public class DialogLabelNames extends JDialog {
    JLabel addLabel = new JLabel();
    TITextField addEntry = new TITextField();
    JRadioButton rowRadio = new JRadioButton();
    JRadioButton columnRadio = new JRadioButton();
    JLabel existingLabel = new JLabel();
    JList existingList = new JList();
    /**
     * existingList is shown through this pane; the pane, not the list, is what gets added to the
     * content pane.
     */
    JScrollPane scrollPane = new JScrollPane(existingList, JScrollPane.VERTICAL_SCROLLBAR_ALWAYS, JScrollPane.HORIZONTAL_SCROLLBAR_NEVER);
    TCButton addBtn = new TCButton();
    TCButton okBtn = new TCButton();
    TCButton cancelBtn = new TCButton();
    TCButton removeBtn = new TCButton();
    HLine addHLine = new HLine(500);
    HLine existingHLine = new HLine(500);
    DefaultListModel listModel;
    /**
     * Backing store for the list. Each add or remove edits this vector and then passes it back to
     * existingList.setListData. Duplicate names are allowed.
     */
    Vector rangeListData = new Vector();
    GarnoRia garnoria;
    boolean isFirst = false;
    ButtonGroup bgroup = new ButtonGroup();
    /**
     * Loaded once per instance, for the locale current at construction.
     */
    java.util.ResourceBundle bundle = ResourceBundle.getBundle(
            "garnoria/bundle/DialogLabelNamesBundle", MainResource.getLocale());

    /**
     * Runs jbInit, sizes and centres the dialog, then calls setVisible(true). Because the dialog
     * is modal, the constructor returns only after the dialog is hidden or disposed.
     */
    public DialogLabelNames(GarnoRia garnoria)
    {
        super(GarnoRia.frame, true);

        this.garnoria = garnoria;
        isFirst = true;
        this.setTitle(bundle.getString("Title"));

        try {
            jbInit();
        }
        catch (Exception ex) {
        }

        this.setSize(425, 305);
        this.setResizable(false);
        this.setLocationRelativeTo(GarnoRia.frame);
        setVisible(true);
    }

    /**
     * Uses an absolute layout: each component has fixed bounds inside the 425x305 window that the
     * constructor sets.
     */
    private void jbInit() throws Exception {
        addLabel.setText(bundle.getString("addLabel"));
        addLabel.setBounds(new Rectangle(14, 7, 179, 17));
        this.getContentPane().setLayout(null);
        addEntry.setBounds(new Rectangle(14, 25, 141, 22));
        rowRadio.setText(bundle.getString("rowRadio"));
        rowRadio.setBounds(new Rectangle(13, 51, 103, 22));
        columnRadio.setText(bundle.getString("columnRadio"));
        columnRadio.setBounds(new Rectangle(117, 52, 103, 21));
        bgroup.add(rowRadio);
        bgroup.add(columnRadio);
        existingLabel.setText(bundle.getString("existingLabel"));
        existingLabel.setBounds(new Rectangle(13, 78, 123, 18));
        scrollPane.setBounds(new Rectangle(14, 96, 234, 109));
        addBtn.setText(bundle.getString("addBtn"));
        addBtn.setBounds(new Rectangle(171, 25, 79, 24));
        addBtn.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(ActionEvent e) {
                addBtn_actionPerformed(e);
            }
        });

        okBtn.setText(bundle.getString("okBtn"));
        okBtn.setBounds(new Rectangle(260, 7, 85, 25));
        okBtn.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(ActionEvent e) {
                cancelBtn_actionPerformed(e);
            }
        });
        cancelBtn.setText(bundle.getString("cancelBtn"));
        cancelBtn.setBounds(new Rectangle(261, 38, 84, 25));
        cancelBtn.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(ActionEvent e) {
                cancelBtn_actionPerformed(e);
            }
        });

        removeBtn.setText(bundle.getString("removeBtn"));
        removeBtn.setBounds(new Rectangle(260, 133, 85, 24));
        removeBtn.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(ActionEvent e) {
                removeBtn_actionPerformed(e);
            }
        });

        existingList.addListSelectionListener(new ListSelectionListener() {
            public void valueChanged(ListSelectionEvent e) {
                existingList_valueChanged(e);
            }
        });

        addHLine.setBounds( new Rectangle( 196, 12, 170, 2 ));
        existingHLine.setBounds(new Rectangle(138, 87, 210, 2));

        this.addKeyListener(new java.awt.event.KeyAdapter() {

            public void keyPressed(KeyEvent e) {
                this_keyPressed(e);
            }
        });

        this.getContentPane().add(addHLine, null);
        this.getContentPane().add(existingHLine, null);
        this.getContentPane().add(addLabel, null);
        this.getContentPane().add(addEntry, null);
        this.getContentPane().add(rowRadio, null);
        this.getContentPane().add(columnRadio, null);
        this.getContentPane().add(existingLabel, null);
        this.getContentPane().add(scrollPane, null);
        this.getContentPane().add(addBtn, null);
        this.getContentPane().add(okBtn, null);
        this.getContentPane().add(cancelBtn, null);
        this.getContentPane().add(removeBtn, null);
        scrollPane.getViewport().add(existingList, null);
    }

    /**
     * Copies the selected name into the entry field so it can be edited and added again. Selection
     * changes caused by setListData or setSelectedIndex also arrive here.
     */
    void existingList_valueChanged(ListSelectionEvent e) {
        if(e.getSource() == existingList) {
            addEntry.setText( (String)existingList.getSelectedValue() );
        }
    }

    /**
     * Removes the first entry equal to the selected name, reloads the list, then reselects the
     * same position so the next entry takes the removed one's place. For example, removing index 1
     * of [a, b, c] leaves [a, c] with c selected. When the last entry is removed, the index equals
     * the new size and JList ignores it, leaving nothing selected.
     */
    private void deleteLabelRange() {
        String key = (String)existingList.getSelectedValue();
        int index = existingList.getSelectedIndex();
        // With no selection, key is null; no added entry is null, so nothing is removed.
        rangeListData.removeElement( key );

        existingList.setListData( rangeListData );

        if(index!=-1)
            existingList.setSelectedIndex(index);
    }

    /**
     * Beeps and adds nothing when the field is empty. Otherwise it appends the trimmed text to the
     * end of the list.
     */
    private void addLabelRange() {
        if (addEntry.getText().equals("")) {
            Toolkit.getDefaultToolkit().beep();
            return;
        }
        String key;
        key = addEntry.getText().trim();
        rangeListData.addElement(key);

        existingList.setListData(rangeListData);
    }
    /**
     * Disposing ends the modal wait in the constructor; focus then goes back to the sheet work
     * area.
     */
    void cancelBtn_actionPerformed(ActionEvent e) {
        this.dispose();
        GarnoRia.getGarnoRia().workView.view.sheetPanel.workArea.requestFocus();
    }
    void addBtn_actionPerformed(ActionEvent e) {
        addLabelRange();
    }
    void removeBtn_actionPerformed(ActionEvent e) {
        deleteLabelRange();
    }

    /**
     * Escape clicks Cancel. Enter clicks the event's source when it is an enabled TCButton;
     * otherwise it clicks Add, so Enter anywhere else in the dialog adds the typed name.
     */
    void this_keyPressed(KeyEvent e) {
        if (e.getKeyCode() == KeyEvent.VK_ESCAPE) {
            cancelBtn.doClick();
            return;
        }
        if (e.getKeyCode() == KeyEvent.VK_ENTER) {
            if(e.getSource() instanceof TCButton && ((TCButton)e.getSource()).isEnabled()) {
                ((TCButton)e.getSource()).doClick();
                return;
            }
            addBtn.doClick();
            return;
        }
    }

}
