/*
 * Shows a modal dialog for choosing how to align or distribute selected items, with an align tab
 * (one vertical and one horizontal choice) and a distribute tab (horizontal or vertical). The
 * constructor builds, lays out and wires the controls, then shows the dialog and does not return
 * until it is disposed. Check box handling keeps at most one choice per row and makes align and
 * distribute choices cancel each other. Pressing OK turns the selections into small numeric codes
 * and sets isOK; callers read the result through isOK and the getters after construction returns.
 */
package garnoria.ui.dialog;

import com.dormedor.MainResource;
import com.dormedor.component.TCButton;

import java.awt.Component;
import java.awt.Frame;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.util.ResourceBundle;

import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.JCheckBox;
import javax.swing.JDialog;
import javax.swing.JPanel;
import javax.swing.JTabbedPane;
import javax.swing.SwingUtilities;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

import garnoria.GarnoRia;

public class AlignOrDistributeDialog extends JPanel implements ActionListener, ItemListener, ChangeListener, KeyListener {
    JDialog dlg;
    JTabbedPane tab;
    JPanel alignTab;
    JPanel distributeTab;
    JPanel verticalTitlePanel;
    JCheckBox topChk;
    JCheckBox middleChk;
    JCheckBox bottomChk;
    JPanel horizontalTitlePanel;
    JCheckBox leftChk;
    JCheckBox centerChk;
    JCheckBox rightChk;
    JCheckBox relativetoRec;
    JPanel noTitlePanel;
    JCheckBox distributeHorizontally;
    JCheckBox distributeVertically;
    TCButton okBtn;
    TCButton cancelBtn;
    TCButton helpBtn;
    /**
     * Number of selected items; it decides which options are enabled.
     */
    int selectedNum;
    /**
     * Set to true only by the OK button; cancel, help and closing leave it false.
     */
    public boolean isOK = false;
    boolean isRelativeToRec;
    ResourceBundle bundle;
    /**
     * Codes filled in on OK: 1, 2 or 3 for the chosen option in each group, -1 when none is
     * chosen.
     */
    byte alignHorizontal;
    byte alignVertical;
    byte distribute;

    /**
     * The owner is the parent itself when it is a Frame, otherwise its nearest Frame ancestor.
     */
    public AlignOrDistributeDialog(Component parent, boolean isRelativeToRec, int selectedNum) {
        Frame frame;
        if (parent instanceof Frame) {
            frame = (Frame) parent;
        } else {
            frame = (Frame) SwingUtilities.getAncestorOfClass(Frame.class, parent);
        }
        Frame frame1 = frame;
        bundle = org.openjoffice.util.ResourceBundle.getBundle("garnoria/bundle/DialogAlignOrDistributeBundle", MainResource
                .getLocale());
        this.selectedNum = selectedNum;
        // Modal, so showing the dialog blocks the caller until it is disposed.
        dlg = new JDialog(frame1, bundle.getString("title"), true);
        initItems();
        boundsItems();
        addListemers();
        this.relativetoRec.setSelected(isRelativeToRec);
        dlg.getContentPane().add(this);

        dlg.setSize(415, 260);
        setLayout(null);
        dlg.setLocationRelativeTo(this);
        dlg.setResizable(false);
        // Blocks here until OK, cancel or help disposes the dialog.
        dlg.setVisible(true);
    }

    private void initItems() {
        tab = new JTabbedPane();
        alignTab = new JPanel();
        distributeTab = new JPanel();
        tab.add(bundle.getString("align"), alignTab);
        tab.add(bundle.getString("distribute"), distributeTab);


        verticalTitlePanel = new JPanel();
        topChk = setCheckBox(bundle.getString("top"), 'T', false, null);
        middleChk = setCheckBox(bundle.getString("middle"), 'M', false, null);
        bottomChk = setCheckBox(bundle.getString("bottom"), 'B', false, null);

        horizontalTitlePanel = new JPanel();
        leftChk = setCheckBox(bundle.getString("left"), 'L', false, null);
        centerChk = setCheckBox(bundle.getString("center"), 'C', false, null);

        rightChk = setCheckBox(bundle.getString("right"), 'R', false, null);
        // Aligning needs at least two items and distributing at least three, so with 2 selected
        // only the align options are enabled.
        if (selectedNum < 2) {
            topChk.setEnabled(false);
            middleChk.setEnabled(false);
            bottomChk.setEnabled(false);
            leftChk.setEnabled(false);
            centerChk.setEnabled(false);
            rightChk.setEnabled(false);
        }
        // Starts on the align tab; stateChanged moves this single check box to whichever tab is
        // shown.
        relativetoRec = setCheckBox(bundle.getString("userSelection"), 'P', false, null);

        noTitlePanel = new JPanel();
        distributeHorizontally = setCheckBox(bundle.getString("distributeVertical"), 'H', false, null);
        distributeVertically = setCheckBox(bundle.getString("distributeHorizon"), 'V', false, null);
        if (selectedNum < 3) {
            distributeHorizontally.setEnabled(false);
            distributeVertically.setEnabled(false);
        }

        okBtn = new TCButton(bundle.getString("oKBtn"));
        cancelBtn = new TCButton(bundle.getString("cancel"));
        helpBtn = setButton(bundle.getString("help"), 'H');

    }

    /**
     * All containers use absolute positioning, so every control gets explicit bounds in its
     * parent's coordinates.
     */
    private void boundsItems() {
        alignTab.setLayout(null);
        alignTab.setOpaque(false);
        verticalTitlePanel.setLayout(null);
        verticalTitlePanel.setOpaque(false);
        verticalTitlePanel.setBorder(BorderFactory.createTitledBorder(BorderFactory.createEtchedBorder(), bundle.getString("vertical")));
        verticalTitlePanel.setBounds(12, 6, 362, 55);

        topChk.setBounds(26, 30, 100, 20);
        middleChk.setBounds(140, 30, 114, 20);
        bottomChk.setBounds(256, 30, 100, 20);

        horizontalTitlePanel.setLayout(null);
        horizontalTitlePanel.setOpaque(false);
        horizontalTitlePanel.setBorder(BorderFactory.createTitledBorder(BorderFactory.createEtchedBorder(), bundle.getString("horizontal")));
        horizontalTitlePanel.setBounds(12, 70, 362, 55);

        // The check boxes are children of the tab, not of the bordered panels, so their y values
        // are tab-relative: the horizontal panel spans 70 to 125 and its boxes sit at 90.
        leftChk.setBounds(26, 90, 100, 20);
        centerChk.setBounds(140, 90, 114, 20);
        rightChk.setBounds(256, 90, 100, 20);

        relativetoRec.setBounds(26, 128, 270, 20);

        alignTab.add(verticalTitlePanel);
        alignTab.add(topChk);
        alignTab.add(middleChk);
        alignTab.add(bottomChk);
        alignTab.add(horizontalTitlePanel);
        alignTab.add(leftChk);
        alignTab.add(centerChk);
        alignTab.add(rightChk);
        alignTab.add(relativetoRec);

        distributeTab.setLayout(null);
        distributeTab.setOpaque(false);
        noTitlePanel.setLayout(null);
        noTitlePanel.setOpaque(false);
        noTitlePanel.setBorder(BorderFactory.createEtchedBorder());
        noTitlePanel.setBounds(12, 10, 362, 55);

        distributeHorizontally.setBounds(26, 18, 200, 20);
        distributeVertically.setBounds(26, 40, 200, 20);

        distributeTab.add(noTitlePanel);
        distributeTab.add(distributeHorizontally);
        distributeTab.add(distributeVertically);

        // The buttons are children of this panel below the tab area, so they stay visible on both
        // tabs.
        okBtn.setBounds(21, 200, 90, 20);
        cancelBtn.setBounds(115, 200, 90, 20);
        helpBtn.setBounds(210, 200, 90, 20);
        tab
                .setBounds(10, 8, 389, 180);
        add(tab);
        add(okBtn);
        add(cancelBtn);
        add(helpBtn);
    }

    private void addListemers() {
        // The relative-to check box has no listener; its state is only read when OK is pressed.
        dlg.addKeyListener(this);
        topChk.addActionListener(this);
        middleChk.addActionListener(this);
        bottomChk.addActionListener(this);
        leftChk.addActionListener(this);
        centerChk.addActionListener(this);
        rightChk.addActionListener(this);
        distributeHorizontally.addActionListener(this);
        distributeVertically.addActionListener(this);
        okBtn.addActionListener(this);
        cancelBtn.addActionListener(this);
        helpBtn.addActionListener(this);
        tab.addChangeListener(this);
    }

    public boolean isRelativeToRec() {
        return isRelativeToRec;
    }

    public int getAlignHorizontal() {
        return alignHorizontal;
    }

    /**
     * The value is cast to a byte, so inputs outside -128 to 127 wrap, e.g. 300 becomes 44.
     */
    public void setAlignHorizontal(int alignHorizontal) {
        this.alignHorizontal = (byte) alignHorizontal;
    }

    public int getAlignVertical() {
        return alignVertical;
    }

    public int getDistribute() {
        return distribute;
    }

    /**
     * Clears the selection of these boxes; their enabled state is not changed.
     */
    void disableDistributeCheckBox() {
        this.distributeHorizontally.setSelected(false);
        this.distributeVertically.setSelected(false);
    }

    void disableAlignHorizontalCheckBox() {
        this.leftChk.setSelected(false);
        this.centerChk.setSelected(false);
        this.rightChk.setSelected(false);
    }

    void disableAlignVerticalCheckBox() {
        this.topChk.setSelected(false);
        this.middleChk.setSelected(false);
        this.bottomChk.setSelected(false);
    }

    /**
     * Selecting a box clears the other boxes in its row and every box of the other mode;
     * unchecking a box changes nothing else.
     */
    public void actionPerformed(ActionEvent e) {
        if (e.getSource() == topChk) {
            if (topChk.isSelected()) {
                middleChk.setSelected(false);
                bottomChk.setSelected(false);
                disableDistributeCheckBox();
            }
        } else if (e.getSource() == middleChk) {
            if (middleChk.isSelected()) {
                topChk.setSelected(false);
                bottomChk.setSelected(false);
                disableDistributeCheckBox();
            }
        } else if (e.getSource() == bottomChk) {
            if (bottomChk.isSelected()) {
                topChk.setSelected(false);
                middleChk.setSelected(false);
                disableDistributeCheckBox();
            }
        } else if (e.getSource() == leftChk) {
            if (leftChk.isSelected()) {
                centerChk.setSelected(false);
                rightChk.setSelected(false);
                disableDistributeCheckBox();
            }
        } else if (e.getSource() == centerChk) {
            if (centerChk.isSelected()) {
                leftChk.setSelected(false);
                rightChk.setSelected(false);
                disableDistributeCheckBox();
            }
        } else if (e.getSource() == rightChk) {
            if (rightChk.isSelected()) {
                centerChk.setSelected(false);
                leftChk.setSelected(false);
                disableDistributeCheckBox();
            }
        } else if (e.getSource() == distributeHorizontally) {
            if (distributeHorizontally.isSelected()) {
                distributeVertically.setSelected(false);
                disableAlignHorizontalCheckBox();
                disableAlignVerticalCheckBox();
            }
        } else if (e.getSource() == distributeVertically) {
            if (distributeVertically.isSelected()) {
                distributeHorizontally.setSelected(false);
                disableAlignHorizontalCheckBox();
                disableAlignVerticalCheckBox();
            }
        } else if (e.getSource() == okBtn) {
            // For example, with centre and bottom checked, OK yields horizontal 2, vertical 3 and
            // distribute -1.
            this.isRelativeToRec = this.relativetoRec.isSelected();
            if (leftChk.isSelected()) {
                this.alignHorizontal = 1;
            } else if (centerChk.isSelected()) {
                this.alignHorizontal = 2;
            } else if (rightChk.isSelected()) {
                this.alignHorizontal = 3;
            } else {
                this.alignHorizontal = -1;
            }
            if (topChk.isSelected()) {
                this.alignVertical = 1;
            } else if (middleChk.isSelected()) {
                this.alignVertical = 2;
            } else if (bottomChk.isSelected()) {
                this.alignVertical = 3;
            } else {
                this.alignVertical = -1;
            }
            if (distributeHorizontally.isSelected()) {
                distribute = 1;
            } else if (distributeVertically.isSelected()) {
                distribute = 2;
            } else {
                distribute = -1;
            }
            isOK = true;
            dlg.dispose();
            // Focus goes back to the work area once the dialog closes.
            GarnoRia.getGarnoRia().workView.view.sheetPanel.workArea.requestFocus();
        } else
        if (e.getSource() == cancelBtn) {
            dlg.dispose();
            GarnoRia.getGarnoRia().workView.view.sheetPanel.workArea.requestFocus();
        } else if (e.getSource() == helpBtn) {
            dlg.dispose();
            GarnoRia.getGarnoRia().workView.view.sheetPanel.workArea.requestFocus();
            GarnoRiaDialogs.showHelp("graphic-alignment.html");
        }
    }

    public void itemStateChanged(ItemEvent e) {
    }

    /**
     * A component has only one parent, so adding the check box to the shown tab removes it from
     * the other one while keeping its bounds.
     */
    public void stateChanged(ChangeEvent e) {
        if (e.getSource() == tab) {
            if (tab.getSelectedIndex() == 0) {
                alignTab.add(relativetoRec);
            } else if (tab.getSelectedIndex() == 1) {
                distributeTab.add(relativetoRec);
            }
        }
    }

    public void keyTyped(KeyEvent e) {
    }

    public void keyReleased(KeyEvent e) {
    }

    /**
     * Escape acts as cancel; Enter clicks the button that fired the event if it is a TCButton,
     * otherwise OK.
     */
    public void keyPressed(KeyEvent e) {
        if (e.getKeyCode() == KeyEvent.VK_ESCAPE) {
            cancelBtn.doClick();
        } else if (e.getKeyCode() == KeyEvent.VK_ENTER) {
            if (e.getSource() instanceof TCButton) {
                ((TCButton) e.getSource()).doClick();
            } else {
                okBtn.doClick();
            }
        }
    }


    /**
     * Every call in this class passes a null group, so the one-choice-per-row rule is kept by
     * actionPerformed, not by a ButtonGroup.
     */
    public static JCheckBox setCheckBox(String name, char mnemonic, boolean isSelected, ButtonGroup group) {
        JCheckBox createdCheckBox = new JCheckBox(name);
        createdCheckBox.setMnemonic(mnemonic);
        createdCheckBox.setSelected(isSelected);
        if (group != null) {
            group.add(createdCheckBox);
        }
        return createdCheckBox;
    }

    public static TCButton setButton(String name, char mnemonic) {
        TCButton createdBtn = new TCButton(name);
        createdBtn.setMnemonic(mnemonic);
        return createdBtn;
    }

}
