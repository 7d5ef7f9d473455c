/*
 * A modal dialog that lists the current sheet's scenarios by title and shows the selected one's
 * reference string and description. The constructor builds the absolute layout in jbInit, fills
 * the list from the sheet's Scenarios, and sets button states through protectScenarios. call and
 * visible refresh the dialog through setMenu, which shows either the "none" text or the list and
 * then selects the last scenario. Add, Edit, Merge, Help and Close dispose this dialog before
 * anything else. Add, Edit and Merge then open another dialog through GarnoRiaDialogs, while
 * Delete and Show act in place and leave it open.
 */
package garnoria.ui.dialog;

import com.dormedor.MainResource;
import com.dormedor.component.TCButton;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.util.Locale;

import javax.swing.BorderFactory;
import javax.swing.DefaultListModel;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.event.AncestorEvent;
import javax.swing.event.ListSelectionEvent;

import garnoria.GarnoRia;
import garnoria.Scenario;
import garnoria.Scenarios;
import garnoria.process.ToolProcessor;
import garnoria.selection.Selection;

import org.openjoffice.util.ResourceBundle;

/**
 * Dialog box for scenarios editing
 */
public class DialogScenarioManager extends JDialog implements TDialog {

    /**
     * Uses a null layout, so every child is placed by the fixed rectangles set in jbInit.
     */
    JPanel panel1 = new JPanel();
    private Locale currentLocale;
    JLabel LabelChangingCells = new JLabel();
    JLabel LabelCell = new JLabel();
    JLabel LabelComment = new JLabel();
    TCButton ButtonShow = new TCButton();
    TCButton ButtonClose = new TCButton();
    TCButton ButtonAdd = new TCButton();
    TCButton ButtonDelete = new TCButton();
    TCButton ButtonEdit = new TCButton();
    TCButton ButtonMerge = new TCButton();
    TCButton ButtonHelp = new TCButton();
    /**
     * getListModel replaces this with a new instance each time, so every call must be followed by
     * setModel or the list keeps showing the old titles.
     */
    DefaultListModel listModel;
    JScrollPane jScrollPane1 = new JScrollPane();
    public JList scenarioList = new JList();
    /**
     * Sits in nearly the same area as the scroll pane and is shown instead of the list when the
     * sheet has no scenarios.
     */
    JTextArea noneTextArea = new JTextArea();
    JTextArea commentTextArea = new JTextArea();

    /**
     * Owned by the application frame and modal, so setVisible(true) blocks until the dialog is
     * closed.
     */
    public DialogScenarioManager() {
        super(GarnoRia.getGarnoRia().frame, true);
        currentLocale = MainResource.getLocale();
        // Any exception from building the layout is swallowed, so the dialog is still created even
        // if part of the layout was never set up.
        try {
            jbInit();
        } catch (Exception ex) {
        }
        // The list model must exist before it is attached to the list on the next line.
        getListModel();
        scenarioList.setModel(listModel);
        setSize(344, 330);
        setResizable(false);
        GarnoRia.getGarnoRia();
        setLocationRelativeTo(GarnoRia.frame);
        // Only changes button states when the sheet is protected or has scenarios; otherwise the
        // buttons keep their current states.
        protectScenarios();
    }

    /**
     * Sets positions and listeners, but not texts, which come from setChangeMenu. The list and its
     * scroll pane start hidden until setAddPanel reveals them.
     */
    void jbInit() throws Exception {
        ResourceBundle.getBundle("garnoria/bundle/DialogScenarioBundle", MainResource.getLocale());
        jScrollPane1.setBounds(new Rectangle(15, 17, 193, 104));
        panel1.setLayout(null);
        getContentPane().setLayout(null);
        panel1.setBounds(new Rectangle(2, 0, 330, 286));
        LabelChangingCells.setBounds(new Rectangle(15, 122, 124, 24));
        LabelCell.setBorder(BorderFactory.createEtchedBorder());
        LabelCell.setBounds(new Rectangle(15, 144, 202, 24));
        LabelComment.setBounds(new Rectangle(15, 200, 124, 24));

        // The listener is on the dialog itself; this_keyPressed maps Enter and Escape to the
        // button handlers.
        addKeyListener(new java.awt.event.KeyAdapter() {

            public void keyPressed(KeyEvent e) {
                this_keyPressed(e);
            }
        });

        ButtonShow.setBounds(new Rectangle(232, 14, 90, 20));

        ButtonShow.addActionListener(new java.awt.event.ActionListener() {

            public void actionPerformed(ActionEvent e) {
                ButtonShow_actionPerformed(e);
            }
        });

        ButtonClose.setBounds(new Rectangle(232, 41, 90, 20));

        ButtonClose.addActionListener(new java.awt.event.ActionListener() {

            public void actionPerformed(ActionEvent e) {
                ButtonClose_actionPerformed(e);
            }
        });

        ButtonAdd.setBounds(new Rectangle(232, 67, 90, 20));

        ButtonAdd.addActionListener(new java.awt.event.ActionListener() {

            public void actionPerformed(ActionEvent e) {
                ButtonAdd_actionPerformed(e);
            }
        });

        ButtonDelete.setBounds(new Rectangle(232, 94, 90, 20));

        ButtonDelete.addActionListener(new java.awt.event.ActionListener() {

            public void actionPerformed(ActionEvent e) {
                ButtonDelete_actionPerformed(e);
            }
        });

        ButtonEdit.setBounds(new Rectangle(232, 120, 90, 20));

        ButtonEdit.addActionListener(new java.awt.event.ActionListener() {

            public void actionPerformed(ActionEvent e) {
                ButtonEdit_actionPerformed(e);
            }
        });

        ButtonMerge.setBounds(new Rectangle(232, 147, 90, 20));

        ButtonMerge.addActionListener(new java.awt.event.ActionListener() {

            public void actionPerformed(ActionEvent e) {
                ButtonMerge_actionPerformed(e);
            }
        });

        ButtonHelp.setBounds(new Rectangle(232, 173, 90, 20));
        ButtonHelp.setMnemonic('H');

        ButtonHelp.addActionListener(new java.awt.event.ActionListener() {

            public void actionPerformed(ActionEvent e) {
                ButtonHelp_actionPerformed(e);
            }
        });

        noneTextArea.setBackground(getBackground());
        noneTextArea.setForeground(Color.BLACK);
        noneTextArea.setBorder(BorderFactory.createEtchedBorder());
        noneTextArea.setMaximumSize(new Dimension(200, 22));
        noneTextArea.setMinimumSize(new Dimension(200, 22));
        noneTextArea.setBounds(new Rectangle(15, 15, 209, 102));
        noneTextArea.setEditable(false);
        noneTextArea.setLineWrap(true);

        noneTextArea.addAncestorListener(new javax.swing.event.AncestorListener() {

            public void ancestorRemoved(AncestorEvent e) {
            }

            public void ancestorMoved(AncestorEvent e) {
            }

            public void ancestorAdded(AncestorEvent e) {
                noneTextArea_ancestorAdded(e);
            }
        });
        // The list stays hidden until setAddPanel runs, so an empty sheet shows only the "none"
        // text.
        scenarioList.setVisible(false);
        scenarioList.addMouseListener(new java.awt.event.MouseAdapter() {

            public void mouseClicked(MouseEvent e) {
                scenarioList_mouseClicked(e);
            }
        });
        scenarioList.addListSelectionListener(new javax.swing.event.ListSelectionListener() {

            public void valueChanged(ListSelectionEvent e) {
                scenarioList_valueChanged(e);
            }
        });
        setChangeMenu();
        commentTextArea.setBackground(new Color(206, 207, 206));
        commentTextArea.setBorder(BorderFactory.createEtchedBorder());
        commentTextArea.setEditable(false);
        commentTextArea.setBounds(new Rectangle(15, 223, 306, 63));
        panel1.add(jScrollPane1, null);
        panel1.add(noneTextArea, null);
        panel1.add(LabelChangingCells, null);
        panel1.add(LabelCell, null);
        panel1.add(LabelComment, null);
        panel1.add(ButtonMerge, null);
        panel1.add(ButtonDelete, null);
        panel1.add(ButtonEdit, null);
        panel1.add(ButtonHelp, null);
        panel1.add(ButtonShow, null);
        panel1.add(ButtonClose, null);
        panel1.add(ButtonAdd, null);
        panel1.add(commentTextArea, null);
        // The list is placed in the scroll pane's viewport so long scenario lists can scroll.
        jScrollPane1.getViewport().add(scenarioList, null);
        getContentPane().add(panel1, null);
        jScrollPane1.setVisible(false);
    }

    /**
     * Compares getKeyChar with the VK_ENTER and VK_ESCAPE codes. Enter acts only when the event
     * source is one of the buttons, and calls that button's handler only if it is enabled; Help is
     * the exception and is clicked with doClick. Escape closes the dialog whatever the source.
     */
    void this_keyPressed(KeyEvent e) {
        if (e.getKeyChar() == KeyEvent.VK_ENTER) {
            if (e.getSource() instanceof TCButton) {
                TCButton btn = (TCButton) e.getSource();
                if (btn.equals(ButtonAdd) && ButtonAdd.isEnabled()) {
                    this.ButtonAdd_actionPerformed(null);
                } else if (btn.equals(ButtonClose) && ButtonClose.isEnabled()) {
                    this.ButtonClose_actionPerformed(null);
                } else if (btn.equals(ButtonDelete) && ButtonDelete.isEnabled()) {
                    this.ButtonDelete_actionPerformed(null);
                } else if (btn.equals(ButtonEdit) && ButtonEdit.isEnabled()) {
                    this.ButtonEdit_actionPerformed(null);
                } else if (btn.equals(ButtonMerge) && ButtonMerge.isEnabled()) {
                    this.ButtonMerge_actionPerformed(null);
                } else if (btn.equals(ButtonShow) && ButtonShow.isEnabled()) {
                    this.ButtonShow_actionPerformed(null);
                } else if (btn.equals(ButtonHelp)) {
                    this.ButtonHelp.doClick();
                }
                return;
            }
        } else if (e.getKeyChar() == KeyEvent.VK_ESCAPE) {
            this.ButtonClose_actionPerformed(null);
        }
    }

    /**
     * Refreshes the texts from the bundle, then the list and the button states, before showing the
     * dialog. The argument array is not read.
     */
    public void call(Object[] obj) {
        setChangeMenu();
        setMenu(GarnoRia.getCurrentSheet().currentSelection);
        protectScenarios();
        setVisible(true);
    }

    /**
     * Same as call, but without reloading the texts.
     */
    public void visible() {
        setMenu(GarnoRia.getCurrentSheet().currentSelection);
        protectScenarios();
        setVisible(true);
    }

    /**
     * Passes false to DialogScenarioAdd, where Edit passes true after storing the selected index
     * as the current one.
     */
    void ButtonAdd_actionPerformed(ActionEvent e) {
        dispose();
        DialogScenarioAdd dlgSadd = (DialogScenarioAdd) GarnoRiaDialogs.showDialog("DialogScenarioAdd",
                new Object[]{new Boolean(false)});
    }

    /**
     * Returns focus to the sheet's work area before opening the scenario help page.
     */
    void ButtonHelp_actionPerformed(ActionEvent e) {
        this.dispose();
        GarnoRia.getGarnoRia().workView.view.sheetPanel.workArea.requestFocus();
        GarnoRiaDialogs.showHelp("scenario.html");
    }

    void ButtonMerge_actionPerformed(ActionEvent e) {
        this.dispose();
        GarnoRiaDialogs.showDialog("DialogScenarioMerge", null);
    }

    void ButtonClose_actionPerformed(ActionEvent e) {
        dispose();
        GarnoRia.getGarnoRia().workView.view.sheetPanel.workArea.requestFocus();
    }

    /**
     * After removal, the selection moves to the previous entry, or stays at the top. Example: with
     * three scenarios, deleting index 2 selects index 1, and deleting index 0 selects the new
     * index 0. Deleting the last one switches to the empty panel instead.
     */
    void ButtonDelete_actionPerformed(ActionEvent e) {
        int removeIndex = scenarioList.getSelectedIndex();
        Scenarios scenarios = GarnoRia.getCurrentSheet().scenarios;
        scenarios.removeScenario(removeIndex);
        if (scenarios.getSize() == 0) {
            setDefaultPanel();
        } else {
            getListModel();
            scenarioList.setModel(listModel);
            if (removeIndex == 0) {
                scenarioList.setSelectedIndex(0);
            } else {
                scenarioList.setSelectedIndex(removeIndex - 1);
            }
            showSelectedScenario();
        }
        repaint();
    }

    /**
     * Reads titles in sheet order. If reading any scenario throws, filling stops quietly and the
     * model keeps the titles added so far.
     */
    public DefaultListModel getListModel() {
        listModel = new DefaultListModel();
        Scenarios scenarios = GarnoRia.getCurrentSheet().scenarios;
        int index = scenarios.getSize();
        try {
            for (int i = 0; i < index; i++) {
                listModel.addElement(scenarios.getScenario(i).getTitle());
            }
        } catch (Exception ex) {
        }
        return listModel;
    }

    /**
     * The selected index must be stored in Scenarios before DialogScenarioAdd opens, since true
     * asks that dialog to edit rather than add.
     */
    void ButtonEdit_actionPerformed(ActionEvent e) {
        this.dispose();
        GarnoRia.getCurrentSheet().scenarios.setCurrentIndex(scenarioList.getSelectedIndex());
        GarnoRiaDialogs.showDialog("DialogScenarioAdd", new Object[]{new Boolean(true)});
    }

    /**
     * Add and Merge are left as they are, so a new scenario can still be created from the empty
     * state.
     */
    void setDefaultPanel() {
        jScrollPane1.setVisible(false);
        scenarioList.setVisible(false);
        noneTextArea.setVisible(true);
        LabelCell.setText("");
        commentTextArea.setText("");
        ButtonShow.setEnabled(false);
        ButtonDelete.setEnabled(false);
        ButtonEdit.setEnabled(false);
        this.repaint();
    }

    /**
     * Enables Show, Delete and Edit regardless of protection. call and visible correct this by
     * running protectScenarios after setMenu.
     */
    void setAddPanel() {
        noneTextArea.setVisible(false);
        jScrollPane1.setVisible(true);
        scenarioList.setVisible(true);
        ButtonShow.setEnabled(true);
        ButtonDelete.setEnabled(true);
        ButtonEdit.setEnabled(true);
        this.repaint();
    }

    /**
     * Selects and shows the last scenario. Example: with four scenarios, index 3 is selected and
     * its reference and description fill the label and the comment area.
     */
    public void setMenu(Selection selection) {
        Scenarios scenarios = GarnoRia.getCurrentSheet().scenarios;
        if (scenarios.getSize() == 0) {
            setDefaultPanel();
        } else {
            getListModel();
            scenarioList.setModel(listModel);
            setAddPanel();

            Scenario scenario = scenarios.getScenario(listModel.size() - 1);
            scenarioList.setSelectedIndex(listModel.size() - 1);
            LabelCell.setText(scenario.getReferenceString());
            commentTextArea.setText(scenario.getDescription());
        }
        this.repaint();
    }

    /**
     * Each key is read with getString, which throws MissingResourceException if the bundle lacks
     * it, so the button texts rely on every key being present.
     */
    void setChangeMenu() {
        java.util.ResourceBundle bundle = ResourceBundle.getBundle("garnoria/bundle/DialogScenarioBundle",
                MainResource.getLocale());

        LabelChangingCells.setText(bundle.getString("LabelChangingCells"));
        LabelComment.setText(bundle.getString("LabelComment"));
        ButtonShow.setText(bundle.getString("ButtonShow"));
        ButtonClose.setText(bundle.getString("ButtonClose"));
        ButtonAdd.setText(bundle.getString("ButtonAdd"));
        ButtonEdit.setText(bundle.getString("ButtonEdit"));
        ButtonMerge.setText(bundle.getString("ButtonMerge"));
        ButtonHelp.setText(bundle.getString("helpBtn"));
        setTitle(bundle.getString("title1"));
        noneTextArea.setText(bundle.getString("noneTextArea"));
        ButtonDelete.setText(bundle.getString("ButtonDelete"));
        getContentPane().add(panel1, null);
    }

    /**
     * When the sheet is neither protected nor has any scenarios, nothing changes, so the states
     * set by setDefaultPanel remain.
     */
    void protectScenarios() {
        if (GarnoRia.getCurrentSheet().isProtectedScenarios()) {
            ButtonEdit.setEnabled(false);
            ButtonMerge.setEnabled(false);
            ButtonDelete.setEnabled(false);
        } else if (GarnoRia.getCurrentSheet().scenarios.getSize() > 0) {
            ButtonEdit.setEnabled(true);
            ButtonMerge.setEnabled(true);
            ButtonDelete.setEnabled(true);
        }
    }


    /**
     * Has no body, so moving the selection by keyboard does not update the reference and comment
     * fields.
     */
    void scenarioList_valueChanged(ListSelectionEvent e) {

    }

    /**
     * The shown details follow the selection only on a mouse click here, after a delete, or when
     * setMenu runs.
     */
    void scenarioList_mouseClicked(MouseEvent e) {
        showSelectedScenario();
    }

    /**
     * Reads the scenario at the list's selected index. This relies on the list order matching the
     * order in the sheet's Scenarios, which getListModel keeps.
     */
    private void showSelectedScenario() {
        Scenario scenario = GarnoRia.getCurrentSheet().scenarios.getScenario(scenarioList.getSelectedIndex());
        LabelCell.setText(scenario.getReferenceString());
        commentTextArea.setText(scenario.getDescription());
    }

    /**
     * Passes the selected index and true to ToolProcessor.showScenario, leaving the dialog open.
     */
    void ButtonShow_actionPerformed(ActionEvent e) {
        ToolProcessor.showScenario(scenarioList.getSelectedIndex(), true);
    }

    /**
     * Changes only the list selection; the reference and comment fields are not refreshed.
     */
    public void setListIndex(int index) {
        this.scenarioList.setSelectedIndex(index);
    }

    /**
     * Registered as the "none" text area's ancestor-added handler, but has no body.
     */
    void noneTextArea_ancestorAdded(AncestorEvent e) {

    }
}
