/*
 * Modal dialog that asks how to insert cells: shift cells right, shift cells down, insert an
 * entire row, or insert an entire column. call() resets the choice to shift-down, picks one of two
 * layouts and shows the dialog, blocking the caller until the dialog is hidden. The caller then
 * reads isOk and getInsertType. Each radio button's listener stores its constant in insertType.
 * OK, Cancel, Help and closing the window set isOk.
 */
package garnoria.ui.dialog;

import com.dormedor.MainResource;
import com.dormedor.component.TCButton;

import java.awt.Color;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.WindowEvent;
import java.util.Locale;
import java.util.ResourceBundle;

import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.JDialog;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.border.Border;
import javax.swing.border.TitledBorder;

import garnoria.ClipSelection;
import garnoria.GarnoRia;

public class DialogInsert extends JDialog implements TDialog {
    /**
     * Puts the four radio buttons in one group so that selecting one deselects the others; the
     * chosen option is kept in insertType by each button's listener, not read back from the group.
     */
    ButtonGroup bgroup = new ButtonGroup();
    /**
     * Holds the user's choice as one of the four constants below. It starts at SHIFT_CELLS_DOWN,
     * and initRadioButton resets it to that, so it matches the button selected by default.
     */
    byte insertType = SHIFT_CELLS_DOWN;
    /**
     * Codes returned by getInsertType; callers compare against these values, so each must stay
     * distinct.
     */
    public static final byte SHIFT_CELLS_RIGHT = 0;
    public static final byte SHIFT_CELLS_DOWN = 1;
    public static final byte ENTIRE_ROW = 2;
    public static final byte ENTIRE_COLUMN = 3;
    boolean isFirst = false;

    JPanel jPanel1 = new JPanel();
    TCButton okBtn = new TCButton();
    TCButton cancelBtn = new TCButton();
    TCButton helpBtn = new TCButton();
    Border border;
    TitledBorder titledBorder;
    JRadioButton shiftCellsRightRadioBtn = new JRadioButton();
    JRadioButton entireRowRadioBtn = new JRadioButton();
    JRadioButton shiftCellsDownRadioBtn = new JRadioButton();
    JRadioButton entireColumnRadioBtn = new JRadioButton();

    public Locale currentLocale;
    /**
     * OK sets this true; Cancel, Help and closing the window set it false. Callers read it after
     * the modal dialog returns to decide whether to insert.
     */
    public boolean isOk = false;

    /**
     * The dialog is modal over the main frame, so setVisible(true) blocks the caller until OK,
     * Cancel, Help or closing the window hides it.
     */
    public DialogInsert() {
        super(GarnoRia.getGarnoRia().frame , true);
        isFirst = true;
        currentLocale = MainResource.getLocale();
        try {
            jbInit();
        }
        catch (Exception exception) {
        }
        setResizable(false);
        GarnoRia.getGarnoRia();
        // jbInit has already sized the dialog through setBoundControl, so centring here uses the
        // final size rather than an empty one.
        setLocationRelativeTo(GarnoRia.frame);
        // Matches the initial insertType of SHIFT_CELLS_DOWN.
        shiftCellsDownRadioBtn.setSelected(true);
    }

    /**
     * Lays out components with absolute bounds under null layouts and wires each control to its
     * handler method. The final sizes and positions of the dialog, panel and buttons come from the
     * setBoundControl call at the end.
     */
    private void jbInit() throws Exception {
        ResourceBundle bundle = org.openjoffice.util.ResourceBundle.getBundle(
                "garnoria/bundle/DialogInsertBundle", MainResource.getLocale());

        // Provisional bounds; setBoundControl replaces them in either layout.
        jPanel1.setBounds(new Rectangle(0, 0, 360, 242));

        bgroup.add(shiftCellsRightRadioBtn);
        bgroup.add(shiftCellsDownRadioBtn);
        bgroup.add(entireRowRadioBtn);
        bgroup.add(entireColumnRadioBtn);

        border = BorderFactory.createEtchedBorder(Color.white,
            new Color(142, 142, 142));
        titledBorder = new TitledBorder(border, bundle.getString("insertLabel"));
        getContentPane().setLayout(null);
        jPanel1.setBorder(titledBorder);
        jPanel1.setLayout(null);
        jPanel1.add(shiftCellsDownRadioBtn, null);
        jPanel1.add(shiftCellsRightRadioBtn, null);
        jPanel1.add(entireRowRadioBtn, null);
        jPanel1.add(entireColumnRadioBtn, null);
        
        okBtn.setText(bundle.getString("okBtn"));
        okBtn.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                okBtn_actionPerformed(e);
            }
        });

        cancelBtn.setText(bundle.getString("cancelBtn"));
        cancelBtn.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                cancelBtn_actionPerformed(e);
            }
        });
        
        helpBtn.setText(bundle.getString("help"));
        helpBtn.setMnemonic('H');
        helpBtn.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                helpBtn_actionPerformed(e);
            }
        });

        shiftCellsRightRadioBtn.setText(bundle.getString("shiftCellsRightRadioBtn"));
        shiftCellsRightRadioBtn.setBounds(new Rectangle(12, 20, 160, 15));
        shiftCellsRightRadioBtn.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                shiftCellsRightRadioBtn_actionPerformed(e);
            }
        });
        shiftCellsRightRadioBtn.setFocusPainted(false);

        shiftCellsDownRadioBtn.setText(bundle.getString("shiftCellsDownRadioBtn"));
        shiftCellsDownRadioBtn.setBounds(new Rectangle(12, 35, 160, 15));
        shiftCellsDownRadioBtn.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                shiftCellsDownRadioBtn_actionPerformed(e);
            }
        });
        shiftCellsDownRadioBtn.setFocusPainted(false);

        // Maps Escape to Cancel and Enter to OK, or to the button that raised the key event.
        this.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(KeyEvent e) {
                this_keyPressed(e);
            }
        });
        // Only windowClosing does any work, so that closing the window counts as cancelling.
        this.addWindowListener(new java.awt.event.WindowAdapter() {
            public void windowActivated(WindowEvent e) {
                this_windowActivated(e);
            }

            public void windowClosed(WindowEvent e) {
                this_windowClosed(e);
            }

            public void windowClosing(WindowEvent e) {
                this_windowClosing(e);
            }

            public void windowDeactivated(WindowEvent e) {
                this_windowDeactivated(e);
            }

            public void windowDeiconified(WindowEvent e) {
                this_windowDeiconified(e);
            }

            public void windowIconified(WindowEvent e) {
                this_windowIconified(e);
            }

            public void windowOpened(WindowEvent e) {
                this_windowOpened(e);
            }
        });
        getContentPane().add(okBtn, null);
        getContentPane().add(cancelBtn, null);
        getContentPane().add(helpBtn, null);
        getContentPane().add(jPanel1, null);
        // The row and column buttons get their text and bounds in setBoundControl, because the
        // reduced layout hides them.
        entireRowRadioBtn.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                entireRowRadioBtn_actionPerformed(e);
            }
        });
        entireColumnRadioBtn.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                entireColumnRadioBtn_actionPerformed(e);
            }
        });

        setBoundControl();
    }

    /**
     * Unlike OK, this also disposes the dialog. Both return keyboard focus to the sheet work area.
     */
    void cancelBtn_actionPerformed(ActionEvent e) {
        this.isOk = false;
        setVisible(false);
        dispose();
        GarnoRia.getGarnoRia().workView.view.sheetPanel.workArea.requestFocus();
    }

    /**
     * Hides without disposing. setVisible(false) releases the blocked modal caller, which then
     * reads isOk and getInsertType.
     */
    void okBtn_actionPerformed(ActionEvent e) {
        this.isOk = true;
        setVisible(false);
        GarnoRia.getGarnoRia().workView.view.sheetPanel.workArea.requestFocus();
    }

    /**
     * Each radio listener stores its own constant, so insertType reflects the last option button
     * clicked.
     */
    void shiftCellsRightRadioBtn_actionPerformed(ActionEvent e) {
        this.insertType = SHIFT_CELLS_RIGHT;
    }

    void shiftCellsDownRadioBtn_actionPerformed(ActionEvent e) {
        this.insertType = SHIFT_CELLS_DOWN;
    }

    void entireRowRadioBtn_actionPerformed(ActionEvent e) {
        this.insertType = ENTIRE_ROW;
    }

    void entireColumnRadioBtn_actionPerformed(ActionEvent e) {
        this.insertType = ENTIRE_COLUMN;
    }

    /**
     * Returns false only when a clip selection exists and the workbook's isFirstPaste flag is set.
     * In every other case, including when there is no selection, the full four-option form is
     * used.
     */
    public boolean isFullInsert() {
        if(ClipSelection.getSelection() != null) {
            if(GarnoRia.getWorkBook().isFirstPaste)
                return false;
        }
        return true;
    }

    /**
     * Chooses one of two fixed layouts from isFullInsert. The full form is 225x163 with Title1,
     * shows all four options and places the buttons at y=105. The reduced form is 218x120 with
     * Title2, hides the row and column options and moves the buttons up to y=67, so only the two
     * shift options can be picked.
     */
    public void setBoundControl() {
        ResourceBundle bundle = org.openjoffice.util.ResourceBundle.getBundle(
                "garnoria/bundle/DialogInsertBundle", MainResource.getLocale());
        if(isFullInsert()) {
            setSize(225,163);
            super.setTitle(bundle.getString("Title1"));
            entireRowRadioBtn.setFocusPainted(false);
            entireColumnRadioBtn.setFocusPainted(false);
            entireRowRadioBtn.setVisible(true);
            entireColumnRadioBtn.setVisible(true);
            entireRowRadioBtn.setText(bundle.getString("entireRowRadioBtn"));
            entireRowRadioBtn.setBounds(new Rectangle(12, 50, 160, 15));
            entireColumnRadioBtn.setText(bundle.getString("entireColumnRadioBtn"));
            entireColumnRadioBtn.setBounds(new Rectangle(12, 65, 160, 15));
            jPanel1.setBounds(new Rectangle(12, 8, 194, 94));
            okBtn.setBounds(new Rectangle(15, 105, 60, 20));
            cancelBtn.setBounds(new Rectangle(80, 105, 60, 20));
            helpBtn.setBounds(new Rectangle(145, 105, 60, 20));
        }
        else {
            setSize(218,120);
            super.setTitle(bundle.getString("Title2"));
            // The hidden buttons stay in the group, but initRadioButton selects shift-down before
            // this runs, so neither hidden option is left selected.
            entireColumnRadioBtn.setVisible(false);
            entireRowRadioBtn.setVisible(false);
            jPanel1.setBounds(new Rectangle(15, 10, 188, 55));
            okBtn.setBounds(new Rectangle(15, 67, 60, 20));
            cancelBtn.setBounds(new Rectangle(80, 67, 60, 20));
            helpBtn.setBounds(new Rectangle(145, 67, 60, 20));
        }
    }

    /**
     * Resets the dialog before each showing. It selects shift-down in both the buttons and
     * insertType, then recomputes the layout because the clip state may have changed. Finally it
     * reloads the button text from the bundle for the current locale.
     */
    public void initRadioButton() {
        insertType = SHIFT_CELLS_DOWN;
        shiftCellsRightRadioBtn.setSelected(false);
        entireRowRadioBtn.setSelected(false);
        shiftCellsDownRadioBtn.setSelected(true);
        entireColumnRadioBtn.setSelected(false);
        setBoundControl();
        ResourceBundle b = org.openjoffice.util.ResourceBundle.getBundle(
                "garnoria/bundle/DialogInsertBundle", MainResource.getLocale());
        shiftCellsRightRadioBtn.setText(b.getString("shiftCellsRightRadioBtn"));
        shiftCellsDownRadioBtn.setText(b.getString("shiftCellsDownRadioBtn"));
        entireRowRadioBtn.setText(b.getString("entireRowRadioBtn"));
        entireColumnRadioBtn.setText(b.getString("entireColumnRadioBtn"));
    }

    /**
     * Returns the code of the last chosen option; read it together with isOk after call returns.
     */
    public byte getInsertType() {
        return insertType;
    }

    /**
     * Ignores the argument array, resets the options and layout, then shows the modal dialog,
     * which blocks until it is hidden.
     */
    public void call(Object[] obj) {
        this.initRadioButton();
        setVisible(true);
    }

    /**
     * Shows the dialog without resetting the selection or layout, unlike call.
     */
    public void visible() {
        setVisible(true);
    }

    /**
     * Escape clicks Cancel. Enter clicks the TCButton that raised the event, if there is one, so
     * Enter on Help or Cancel activates that button; otherwise Enter clicks OK.
     */
    void this_keyPressed(KeyEvent e) {
        if (e.getKeyCode() == KeyEvent.VK_ESCAPE) {
            cancelBtn.doClick();
            return;
        }
        if (e.getKeyCode() == KeyEvent.VK_ENTER) {
            if(e.getSource() instanceof TCButton) {
                ((TCButton)e.getSource()).doClick();
                return;
            }
            okBtn.doClick();
        }
    }
    void this_windowActivated(WindowEvent e) {

    }

    void this_windowClosed(WindowEvent e) {

    }

    /**
     * Clears isOk so that closing through the window frame reads as cancelled.
     */
    void this_windowClosing(WindowEvent e) {
        this.isOk = false;
    }

    void this_windowDeactivated(WindowEvent e) {

    }

    void this_windowDeiconified(WindowEvent e) {

    }

    void this_windowIconified(WindowEvent e) {

    }

    void this_windowOpened(WindowEvent e) {

    }

    void helpBtn_actionPerformed(ActionEvent e) {
        // Clears isOk like Cancel, then disposes before opening the help page.
        this.isOk = false;
        this.dispose();
        GarnoRia.getGarnoRia().workView.view.sheetPanel.workArea.requestFocus();
        GarnoRiaDialogs.showHelp("inserting-cells-rows-columns.html");
    }
}
