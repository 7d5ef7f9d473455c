/*
 * A modal Swing dialog where the user picks one "go to special" criterion for the sheet work area.
 * On OK or Enter it disposes itself and calls the matching static method of GotoSpecialProcess for
 * whichever radio button in mainBtnGroup is selected. It then hands focus back to the work area
 * and requests a range repaint. Dependent controls are enabled only while their parent option is
 * chosen: four type checkboxes, the linked-cell pair and the All/Agree pair. initSubset disables
 * them all, and each option handler re-enables its own group. Labels are loaded from a locale
 * bundle in setChangeMenu, which call reruns before every showing.
 */
package garnoria.ui.dialog;

import com.dormedor.MainResource;
import com.dormedor.component.TCButton;

import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.util.ResourceBundle;

import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.JCheckBox;
import javax.swing.JDialog;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.border.TitledBorder;

import garnoria.GarnoRia;
import garnoria.RepaintInfo;
import garnoria.process.GotoSpecialProcess;

public class DialogGotoSpecial extends JDialog implements TDialog {
    JPanel panel1 = new JPanel();
    JRadioButton radioBtnMemo = new JRadioButton();
    JRadioButton radioBtnConstant = new JRadioButton();
    JRadioButton radioBtnExpression = new JRadioButton();
    /**
     * These four boxes filter constants or expressions by value kind; execGotoSpecial packs their
     * checked states into a boolean array in the order number, text, logic, error.
     */
    JCheckBox chkBoxNumber = new JCheckBox();
    JCheckBox chkBoxText = new JCheckBox();
    JCheckBox chkBoxLogic = new JCheckBox();
    JCheckBox chkBoxError = new JCheckBox();
    JRadioButton radioBtnBlankCell = new JRadioButton();
    JRadioButton radioBtnRange = new JRadioButton();
    JRadioButton radioBtnArray = new JRadioButton();
    JRadioButton radioBtnEntity = new JRadioButton();
    JRadioButton radioBtnDeferenctAtRow = new JRadioButton();
    JRadioButton radioBtnDeferentAtColumn = new JRadioButton();
    JRadioButton radioBtnReferencingCell = new JRadioButton();
    JRadioButton radioBtnReferencedCell = new JRadioButton();
    /**
     * Paired with radioBtnEveryCell in cellBtnGroup; execGotoSpecial reads only radioBtnEveryCell,
     * so this button being selected means the flag passed to the referencing/referenced calls is
     * false.
     */
    JRadioButton radioBtnLinkedDirectly = new JRadioButton();
    JRadioButton radioBtnEveryCell = new JRadioButton();
    JRadioButton radioBtnLastDataCell = new JRadioButton();
    JRadioButton radioBtnViewingCell = new JRadioButton();
    JRadioButton radioBtnForm = new JRadioButton();
    JRadioButton radioBtnDataValidity = new JRadioButton();
    JRadioButton radioBtnAll = new JRadioButton();
    JRadioButton radioBtnAgree = new JRadioButton();
    TCButton okBtn = new TCButton();
    TCButton cancelBtn = new TCButton();
    /**
     * Holds every main option, 15 buttons in all, so at most one criterion is selected at a time;
     * the checkboxes are outside any group and can be combined freely.
     */
    ButtonGroup mainBtnGroup = new ButtonGroup();
    ButtonGroup cellBtnGroup = new ButtonGroup();
    ButtonGroup validityBtnGroup = new ButtonGroup();
    /**
     * Created in jbInit with an empty title; setChangeMenu later sets its localized text and
     * etched border, so it must exist before setChangeMenu runs.
     */
    TitledBorder titledBorder1;

    //Constructor
    public DialogGotoSpecial() {
        // The dialog is modal and owned by the main frame, so setVisible(true) blocks the caller
        // until the dialog is disposed; the empty title is replaced by setChangeMenu.
        super(GarnoRia.frame, "", true);
        try {
            jbInit();
            pack();
        } catch (Exception exception) {
        }
        // The data-validity option is disabled when the dialog is built, and call disables it
        // again before each showing.
        radioBtnDataValidity.setEnabled(false);
        // A fixed 415x372 size replaces the packed size; it is large enough for the panel at
        // (16,8) sized 380x295 and for the buttons at y=310.
        this.setSize(415, 372);
        this.setResizable(false);
        GarnoRia.getGarnoRia();
        setLocationRelativeTo(GarnoRia.frame);
    }

    //Component initialization
    void jbInit()
            throws Exception {
        // Must be created before setChangeMenu is called at the end of jbInit, which dereferences
        // it to set the title and border.
        titledBorder1 = new TitledBorder("");
        // With a null layout, every child is placed only by its setBounds rectangle, so a control
        // without bounds would not appear.
        panel1.setLayout(null);
        // Escape and Enter are handled by a key listener on the dialog itself rather than through
        // a default button.
        this.addKeyListener(new KeyAdapter() {
            public void keyPressed(KeyEvent e) {
                this_keyPressed(e);
            }
        });
        // Memo is the default criterion; call also reselects it each time the dialog opens.
        radioBtnMemo.setSelected(true);
        radioBtnMemo.setBounds(new Rectangle(24, 20, 103, 20));
        radioBtnMemo.addActionListener(new java.awt.event.ActionListener() {

            public void actionPerformed(ActionEvent e) {
                radioBtnMemo_actionPerformed(e);
            }
        });
        radioBtnConstant.setBounds(new Rectangle(24, 42, 103, 20));
        radioBtnConstant.addActionListener(new java.awt.event.ActionListener() {

            public void actionPerformed(ActionEvent e) {
                radioBtnConstant_actionPerformed(e);
            }
        });
        radioBtnExpression.setBounds(new Rectangle(24, 64, 103, 20));
        radioBtnExpression.addActionListener(new java.awt.event.ActionListener() {

            public void actionPerformed(ActionEvent e) {
                radioBtnExpression_actionPerformed(e);
            }
        });
        // The four type boxes start checked but disabled, so a constant or expression search
        // includes all four kinds unless the user unchecks some after choosing that option.
        chkBoxNumber.setEnabled(false);
        chkBoxNumber.setSelected(true);
        chkBoxNumber.setBounds(new Rectangle(44, 87, 113, 20));
        chkBoxNumber.addActionListener(new java.awt.event.ActionListener() {

            public void actionPerformed(ActionEvent e) {
                chkBoxNumber_actionPerformed(e);
            }
        });
        chkBoxText.setEnabled(false);
        chkBoxText.setSelected(true);
        chkBoxText.setBounds(new Rectangle(44, 109, 119, 20));
        chkBoxText.addActionListener(new java.awt.event.ActionListener() {

            public void actionPerformed(ActionEvent e) {
                chkBoxText_actionPerformed(e);
            }
        });
        chkBoxLogic.setEnabled(false);
        chkBoxLogic.setSelected(true);
        chkBoxLogic.setBounds(new Rectangle(44, 131, 113, 20));
        chkBoxLogic.addActionListener(new java.awt.event.ActionListener() {

            public void actionPerformed(ActionEvent e) {
                chkBoxLogic_actionPerformed(e);
            }
        });
        chkBoxError.setEnabled(false);
        chkBoxError.setSelected(true);
        chkBoxError.setBounds(new Rectangle(44, 153, 118, 20));
        chkBoxError.addActionListener(new java.awt.event.ActionListener() {

            public void actionPerformed(ActionEvent e) {
                chkBoxError_actionPerformed(e);
            }
        });
        radioBtnBlankCell.setBounds(new Rectangle(24, 175, 136, 20));
        radioBtnBlankCell.addActionListener(new java.awt.event.ActionListener() {

            public void actionPerformed(ActionEvent e) {
                radioBtnBlankCell_actionPerformed(e);
            }
        });
        radioBtnRange.setBounds(new Rectangle(24, 198, 144, 20));
        radioBtnRange.addActionListener(new java.awt.event.ActionListener() {

            public void actionPerformed(ActionEvent e) {
                radioBtnRange_actionPerformed(e);
            }
        });
        radioBtnArray.setBounds(new Rectangle(24, 220, 157, 20));
        radioBtnArray.addActionListener(new java.awt.event.ActionListener() {

            public void actionPerformed(ActionEvent e) {
                // Array has no sub-options, so its listener calls initSubset directly instead of
                // going through a named handler.
                initSubset();
            }
        });
        radioBtnEntity.setBounds(new Rectangle(24, 242, 148, 20));
        radioBtnEntity.addActionListener(new java.awt.event.ActionListener() {

            public void actionPerformed(ActionEvent e) {
                radioBtnEntity_actionPerformed(e);
            }
        });
        // The second column of options starts at x=187; the sub-options under it are indented to
        // x=203 or 204.
        radioBtnDeferenctAtRow.setBounds(new Rectangle(187, 20, 187, 20));
        radioBtnDeferenctAtRow.addActionListener(new java.awt.event.ActionListener() {

            public void actionPerformed(ActionEvent e) {
                radioBtnDeferenctAtRow_actionPerformed(e);
            }
        });
        radioBtnDeferentAtColumn.setBounds(new Rectangle(187, 42, 188, 20));
        radioBtnDeferentAtColumn.addActionListener(new java.awt.event.ActionListener() {

            public void actionPerformed(ActionEvent e) {
                radioBtnDeferentAtColumn_actionPerformed(e);
            }
        });
        radioBtnReferencingCell.setBounds(new Rectangle(187, 64, 153, 20));
        radioBtnReferencingCell.addActionListener(new java.awt.event.ActionListener() {

            public void actionPerformed(ActionEvent e) {
                radioBtnReferencingCell_actionPerformed(e);
            }
        });
        radioBtnReferencedCell.setBounds(new Rectangle(187, 87, 153, 20));
        radioBtnReferencedCell.addActionListener(new java.awt.event.ActionListener() {

            public void actionPerformed(ActionEvent e) {
                radioBtnReferencedCell_actionPerformed(e);
            }
        });
        // The linked-cell pair starts disabled with radioBtnLinkedDirectly selected, so the
        // default flag for referencing/referenced searches is false.
        radioBtnLinkedDirectly.setEnabled(false);
        radioBtnLinkedDirectly.setSelected(true);
        radioBtnLinkedDirectly.setBounds(new Rectangle(203, 109, 110, 20));
        radioBtnLinkedDirectly.addActionListener(new java.awt.event.ActionListener() {

            public void actionPerformed(ActionEvent e) {
                radioBtnLinkedDirectly_actionPerformed(e);
            }
        });
        radioBtnEveryCell.setEnabled(false);
        radioBtnEveryCell.setBounds(new Rectangle(203, 131, 110, 20));
        radioBtnEveryCell.addActionListener(new java.awt.event.ActionListener() {

            public void actionPerformed(ActionEvent e) {
                radioBtnEveryCell_actionPerformed(e);
            }
        });
        radioBtnLastDataCell.setBounds(new Rectangle(187, 153, 153, 20));
        radioBtnLastDataCell.addActionListener(new java.awt.event.ActionListener() {

            public void actionPerformed(ActionEvent e) {
                radioBtnLastDataCell_actionPerformed(e);
            }
        });
        radioBtnViewingCell.setBounds(new Rectangle(187, 175, 153, 20));
        radioBtnViewingCell.addActionListener(new java.awt.event.ActionListener() {

            public void actionPerformed(ActionEvent e) {
                radioBtnViewingCell_actionPerformed(e);
            }
        });
        radioBtnForm.setBounds(new Rectangle(187, 198, 153, 20));
        radioBtnForm.addActionListener(new java.awt.event.ActionListener() {

            public void actionPerformed(ActionEvent e) {
                radioBtnForm_actionPerformed(e);
            }
        });
        radioBtnDataValidity.setBounds(new Rectangle(187, 220, 153, 20));
        radioBtnDataValidity.addActionListener(new java.awt.event.ActionListener() {

            public void actionPerformed(ActionEvent e) {
                radioBtnDataValidity_actionPerformed(e);
            }
        });
        // The All/Agree pair starts disabled with All selected; only their own handlers enable
        // them.
        radioBtnAll.setEnabled(false);
        radioBtnAll.setSelected(true);
        radioBtnAll.setBounds(new Rectangle(204, 242, 110, 20));
        radioBtnAll.addActionListener(new java.awt.event.ActionListener() {

            public void actionPerformed(ActionEvent e) {
                radioBtnAll_actionPerformed(e);
            }
        });
        radioBtnAgree.setEnabled(false);
        radioBtnAgree.setBounds(new Rectangle(204, 264, 110, 20));
        radioBtnAgree.addActionListener(new java.awt.event.ActionListener() {

            public void actionPerformed(ActionEvent e) {
                radioBtnAgree_actionPerformed(e);
            }
        });
        // OK and Cancel sit on the content pane below the bordered panel, not inside it.
        okBtn.setBounds(new Rectangle(205, 310, 90, 20));
        okBtn.addActionListener(new java.awt.event.ActionListener() {

            public void actionPerformed(ActionEvent e) {
                okBtn_actionPerformed(e);
            }
        });
        cancelBtn.setBounds(new Rectangle(303, 310, 90, 20));
        cancelBtn.addActionListener(new java.awt.event.ActionListener() {

            public void actionPerformed(ActionEvent e) {
                cancelBtn_actionPerformed(e);
            }
        });
        // Runs after all buttons exist and after titledBorder1 is created, because it sets text on
        // each of them.
        setChangeMenu();
        this.getContentPane().setLayout(null);
        panel1.setBorder(titledBorder1);
        panel1.setBounds(new Rectangle(16, 8, 380, 295));
        panel1.add(radioBtnDeferenctAtRow, null);
        panel1.add(radioBtnMemo, null);
        panel1.add(radioBtnDeferentAtColumn, null);
        panel1.add(radioBtnConstant, null);
        panel1.add(radioBtnExpression, null);
        panel1.add(radioBtnReferencingCell, null);
        panel1.add(radioBtnReferencedCell, null);
        panel1.add(chkBoxNumber, null);
        panel1.add(radioBtnLinkedDirectly, null);
        panel1.add(chkBoxText, null);
        panel1.add(chkBoxLogic, null);
        panel1.add(radioBtnEveryCell, null);
        panel1.add(radioBtnLastDataCell, null);
        panel1.add(chkBoxError, null);

        panel1.add(radioBtnViewingCell, null);
        panel1.add(radioBtnBlankCell, null);
        panel1.add(radioBtnRange, null);
        panel1.add(radioBtnForm, null);

        panel1.add(radioBtnArray, null);
        panel1.add(radioBtnEntity, null);
        this.getContentPane().add(cancelBtn, null);
        this.getContentPane().add(okBtn, null);
        this.getContentPane().add(panel1, null);
        // Grouping makes the choices mutually exclusive; selecting one main option through the
        // group deselects the previous one without firing that button's action listener.
        mainBtnGroup.add(radioBtnConstant);
        mainBtnGroup.add(radioBtnExpression);
        mainBtnGroup.add(radioBtnBlankCell);
        mainBtnGroup.add(radioBtnArray);
        mainBtnGroup.add(radioBtnEntity);

        mainBtnGroup.add(radioBtnMemo);
        mainBtnGroup.add(radioBtnDeferenctAtRow);
        mainBtnGroup.add(radioBtnReferencedCell);
        mainBtnGroup.add(radioBtnDeferentAtColumn);
        mainBtnGroup.add(radioBtnLastDataCell);
        mainBtnGroup.add(radioBtnViewingCell);
        mainBtnGroup.add(radioBtnForm);
        mainBtnGroup.add(radioBtnReferencingCell);
        mainBtnGroup.add(radioBtnDataValidity);
        mainBtnGroup.add(radioBtnRange);
        // The two sub-pairs are separate groups, so choosing a linked-cell mode does not affect
        // the All/Agree choice, and neither affects the main selection.
        cellBtnGroup.add(radioBtnEveryCell);
        cellBtnGroup.add(radioBtnLinkedDirectly);
        validityBtnGroup.add(radioBtnAgree);
        validityBtnGroup.add(radioBtnAll);
    }

    //Resets the options and shows the dialog
    public void call(Object[] obj) {

        // Disables every dependent control first, then refreshes labels for the current locale
        // before showing. The checked states of the checkboxes and sub-pairs are left as they were
        // last set; only their enabled state is reset.
        initSubset();
        setChangeMenu();
        // Selecting memo through its ButtonGroup deselects whatever option was chosen last time.
        // Its action listener does not fire here, which is why initSubset was called explicitly
        // above.
        radioBtnMemo.setSelected(true);
        radioBtnDataValidity.setEnabled(false);
        // Because the dialog is modal, this call does not return until OK, Cancel, Escape or Enter
        // disposes it.
        this.setVisible(true);
    }

    void setChangeMenu() {
        // The bundle is looked up again on every call with MainResource's current locale, so a
        // locale change shows up the next time the dialog is opened.
        ResourceBundle bundle = org.openjoffice.util.ResourceBundle.getBundle("garnoria/bundle/DialogGotoBundle", MainResource.getLocale());
        this.setTitle(bundle.getString("title2"));
        titledBorder1.setTitle(bundle.getString("labelOptions"));
        titledBorder1.setBorder(BorderFactory.createEtchedBorder());
        radioBtnMemo.setText(bundle.getString("radioBtnMemo"));
        radioBtnConstant.setText(bundle.getString("radioBtnConstant"));
        radioBtnExpression.setText(bundle.getString("radioBtnExpression"));
        chkBoxNumber.setText(bundle.getString("chkBoxNumber"));
        chkBoxText.setText(bundle.getString("chkBoxText"));
        chkBoxLogic.setText(bundle.getString("chkBoxLogic"));
        chkBoxError.setText(bundle.getString("chkBoxError"));
        radioBtnBlankCell.setText(bundle.getString("radioBtnBlankCell"));
        radioBtnRange.setText(bundle.getString("radioBtnRange"));
        radioBtnArray.setText(bundle.getString("radioBtnArray"));
        radioBtnEntity.setText(bundle.getString("radioBtnEntity"));
        radioBtnDeferenctAtRow.setText(bundle.getString("radioBtnDeferenctAtRow"));
        radioBtnDeferentAtColumn.setText(bundle.getString("radioBtnDeferentAtColumn"));
        radioBtnReferencingCell.setText(bundle.getString("radioBtnReferencingCell"));
        radioBtnReferencedCell.setText(bundle.getString("radioBtnReferencedCell"));
        radioBtnLinkedDirectly.setText(bundle.getString("radioBtnLinkedDirectly"));
        radioBtnEveryCell.setText(bundle.getString("radioBtnEveryCell"));
        radioBtnLastDataCell.setText(bundle.getString("radioBtnLastDataCell"));
        radioBtnViewingCell.setText(bundle.getString("radioBtnViewingCell"));
        radioBtnForm.setText(bundle.getString("radioBtnForm"));
        radioBtnDataValidity.setText(bundle.getString("radioBtnDataValidity"));
        radioBtnAll.setText(bundle.getString("radioBtnAll"));
        radioBtnAgree.setText(bundle.getString("radioBtnAgree"));
        okBtn.setText(bundle.getString("okBtn"));
        cancelBtn.setText(bundle.getString("cancelBtn"));
        // Adding a component that is already in a container first removes it from that container,
        // so this block only reorders the same three children and creates no duplicates.
        this.getContentPane().add(panel1, null);
        this.getContentPane().add(cancelBtn, null);
        this.getContentPane().add(okBtn, null);
        this.getContentPane().add(cancelBtn, null);
        this.getContentPane().add(okBtn, null);
        this.getContentPane().add(cancelBtn, null);
        this.getContentPane().add(okBtn, null);
        this.getContentPane().add(panel1, null);
        this.getContentPane().add(okBtn, null);
        this.getContentPane().add(cancelBtn, null);
        this.getContentPane().add(cancelBtn, null);
        this.getContentPane().add(okBtn, null);
    }

    public void visible() {
        this.setVisible(true);
    }

    private void execGotoSpecial() {
        boolean isLinkedAll = false;
        // The sub-pair is read no matter which main option is selected, but only the referencing
        // and referenced calls below use the flag.
        if (radioBtnEveryCell.isSelected()) {
            isLinkedAll = true;
        }
        // Constant and expression share one process call: the second argument is true for constant
        // and false for expression. For example, Expression with only Number and Error checked
        // passes {true,false,false,true} and false.
        if ((radioBtnConstant.isSelected()) || (radioBtnExpression.isSelected())) {
            GotoSpecialProcess.getConstantOrExpression((new boolean[]{chkBoxNumber.isSelected(), chkBoxText.isSelected(), chkBoxLogic.isSelected(), chkBoxError.isSelected()}), radioBtnConstant.isSelected());
        } else if (radioBtnMemo.isSelected()) {
            GotoSpecialProcess.getMemoCell();
        } else if (radioBtnBlankCell.isSelected()) {
            GotoSpecialProcess.getBlankCell();
        } else if (radioBtnRange.isSelected()) {
            GotoSpecialProcess.getContiguousCell();
        } else if (radioBtnArray.isSelected()) {
            GotoSpecialProcess.getArrayFormula();
        } else if (radioBtnReferencingCell.isSelected()) {
            GotoSpecialProcess.getReferencingCell(isLinkedAll);
        } else if (radioBtnReferencedCell.isSelected()) {
            GotoSpecialProcess.getReferencedCell(isLinkedAll);
        } else if (radioBtnDeferenctAtRow.isSelected()) {
            GotoSpecialProcess.getDiffCell(false);
        } else if (radioBtnDeferentAtColumn.isSelected()) {
            GotoSpecialProcess.getDiffCell(true);
        } else if (radioBtnLastDataCell.isSelected()) {
            GotoSpecialProcess.getLastDataCell();
        } else if (radioBtnViewingCell.isSelected()) {
            GotoSpecialProcess.getViewingCell();
        } else if (radioBtnForm.isSelected()) {
            GotoSpecialProcess.getConditionalForm();
        } else if (radioBtnEntity.isSelected()) {
            // If no branch matches, for example when radioBtnDataValidity is selected, no process
            // call is made, but focus and repaint still happen below.
            GotoSpecialProcess.getTObjects();
        }
        // Focus goes back to the sheet work area so keyboard input continues there after the
        // dialog closes.
        GarnoRia.getGarnoRia().workView.view.sheetPanel.workArea.requestFocus();

        // Marks the update as a range change before asking the view to repaint, so the repaint
        // uses RANGE as its update info.
        RepaintInfo.setUpdateInfo(RepaintInfo.RANGE);

        GarnoRia.getGarnoRia().workView.view.repaint();
    }

    /**
     * Disables every dependent control but leaves their selected and checked states alone, so an
     * option chosen later finds the previous sub-settings intact.
     */
    private void initSubset() {
        radioBtnAll.setEnabled(false);
        radioBtnAgree.setEnabled(false);
        chkBoxNumber.setEnabled(false);
        chkBoxText.setEnabled(false);
        chkBoxLogic.setEnabled(false);
        chkBoxError.setEnabled(false);
        radioBtnLinkedDirectly.setEnabled(false);
        radioBtnEveryCell.setEnabled(false);
    }

    //Dialog
    void this_keyPressed(KeyEvent e) {
        int key = e.getKeyCode();
        // Escape closes the dialog without running any search and returns focus to the work area,
        // the same as Cancel.
        if (key == e.VK_ESCAPE) {
            dispose();
            GarnoRia.getGarnoRia().workView.view.sheetPanel.workArea.requestFocus();
        } else if (key == e.VK_ENTER) {
            //if button - test if is cancel
            if (e.getSource() instanceof TCButton) {
                // When the event comes from the cancel button, Enter acts as Cancel instead of
                // running the search.
                TCButton btn = (TCButton) e.getSource();
                if (btn.equals(cancelBtn)) {
                    dispose();
                    GarnoRia.getGarnoRia().workView.view.sheetPanel.workArea.requestFocus();
                    return;
                }
            }
            // The dialog is disposed before the search runs; its Swing components still hold their
            // selections, so execGotoSpecial can read them, and the work area's focus request
            // happens with the dialog gone.
            this.dispose();
            execGotoSpecial();
        }
    }

    //radioBtnConstant
    void radioBtnConstant_actionPerformed(ActionEvent e) {
        // Clearing first turns off any sub-controls enabled by an earlier choice, such as the
        // linked-cell pair, before enabling the four type boxes.
        initSubset();
        chkBoxNumber.setEnabled(true);
        chkBoxText.setEnabled(true);
        chkBoxLogic.setEnabled(true);
        chkBoxError.setEnabled(true);
    }

    //radioBtnExpression
    void radioBtnExpression_actionPerformed(ActionEvent e) {
        initSubset();
        chkBoxNumber.setEnabled(true);
        chkBoxText.setEnabled(true);
        chkBoxLogic.setEnabled(true);
        chkBoxError.setEnabled(true);
    }

    //chkBoxNumber
    void chkBoxNumber_actionPerformed(ActionEvent e) {
        // A box can only be clicked while the four are enabled, so this keeps them enabled; the
        // checked state is read later by execGotoSpecial.
        chkBoxNumber.setEnabled(true);
        chkBoxText.setEnabled(true);
        chkBoxLogic.setEnabled(true);
        chkBoxError.setEnabled(true);
    }

    //chkBoxText
    void chkBoxText_actionPerformed(ActionEvent e) {
        chkBoxNumber.setEnabled(true);
        chkBoxText.setEnabled(true);
        chkBoxLogic.setEnabled(true);
        chkBoxError.setEnabled(true);
    }

    //chkBoxLogic
    void chkBoxLogic_actionPerformed(ActionEvent e) {
        chkBoxNumber.setEnabled(true);
        chkBoxText.setEnabled(true);
        chkBoxLogic.setEnabled(true);
        chkBoxError.setEnabled(true);
    }

    //chkBoxError
    void chkBoxError_actionPerformed(ActionEvent e) {
        chkBoxNumber.setEnabled(true);
        chkBoxText.setEnabled(true);
        chkBoxLogic.setEnabled(true);
        chkBoxError.setEnabled(true);
    }

    //radioBtnReferencingCell
    void radioBtnReferencingCell_actionPerformed(ActionEvent e) {
        // initSubset must run before the pair is enabled; in the opposite order the pair would be
        // left disabled.
        initSubset();
        radioBtnLinkedDirectly.setEnabled(true);
        radioBtnEveryCell.setEnabled(true);
    }

    //radioBtnReferencedCell
    void radioBtnReferencedCell_actionPerformed(ActionEvent e) {
        initSubset();
        radioBtnLinkedDirectly.setEnabled(true);
        radioBtnEveryCell.setEnabled(true);
    }

    //radioBtnLinkedDirectly
    void radioBtnLinkedDirectly_actionPerformed(ActionEvent e) {
        // Clicking inside the pair keeps it enabled; initSubset runs first and only changes
        // enabled states, so the chosen mode is kept.
        initSubset();
        radioBtnLinkedDirectly.setEnabled(true);
        radioBtnEveryCell.setEnabled(true);
    }

    //radioBtnEveryCell
    void radioBtnEveryCell_actionPerformed(ActionEvent e) {
        initSubset();
        radioBtnLinkedDirectly.setEnabled(true);
        radioBtnEveryCell.setEnabled(true);
    }

    //radioBtnDataValidity
    void radioBtnDataValidity_actionPerformed(ActionEvent e) {
    }

    //radioBtnAll
    void radioBtnAll_actionPerformed(ActionEvent e) {
        // Re-enables the All/Agree pair after initSubset disables it, so clicking within the pair
        // leaves both choices usable.
        initSubset();
        radioBtnAll.setEnabled(true);
        radioBtnAgree.setEnabled(true);
    }

    //radioBtnAgree
    void radioBtnAgree_actionPerformed(ActionEvent e) {
        initSubset();
        radioBtnAll.setEnabled(true);
        radioBtnAgree.setEnabled(true);
    }

    //Close the dialog
    void okBtn_actionPerformed(ActionEvent e) {
        // Same path as Enter on a non-cancel source: dispose the dialog, then run the selected
        // search.
        this.dispose();
        execGotoSpecial();
    }

    //Cancel the dialog
    void cancelBtn_actionPerformed(ActionEvent e) {
        // Cancel runs no search and only returns focus to the work area.
        this.dispose();
        GarnoRia.getGarnoRia().workView.view.sheetPanel.workArea.requestFocus();
    }

    //radioBtnMemo
    void radioBtnMemo_actionPerformed(ActionEvent e) {
        // Memo has no sub-options, so choosing it simply disables every dependent control.
        initSubset();
    }

    //radioBtnBlankCell
    void radioBtnBlankCell_actionPerformed(ActionEvent e) {
        initSubset();
    }

    //radioBtnRange
    void radioBtnRange_actionPerformed(ActionEvent e) {
        initSubset();
    }

    //radioBtnEntity
    void radioBtnEntity_actionPerformed(ActionEvent e) {
        initSubset();
    }

    //radioBtnDeferenctAtRow
    void radioBtnDeferenctAtRow_actionPerformed(ActionEvent e) {
        initSubset();
    }

    //radioBtnDeferentAtColumn
    void radioBtnDeferentAtColumn_actionPerformed(ActionEvent e) {
        initSubset();
    }

    //radioBtnLastDataCell
    void radioBtnLastDataCell_actionPerformed(ActionEvent e) {
        initSubset();
    }

    //radioBtnViewingCell
    void radioBtnViewingCell_actionPerformed(ActionEvent e) {
        initSubset();
    }

    //radioBtnForm
    void radioBtnForm_actionPerformed(ActionEvent e) {
        // Form, like the other options without sub-settings, only disables the dependent controls;
        // execGotoSpecial later maps it to getConditionalForm.
        initSubset();
    }

}
