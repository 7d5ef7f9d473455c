/*
 * Modal dialog that collects up to three sort keys for the current sheet's selected range and
 * passes them to DataProcessor.sort. The three key boxes share one item list, which
 * setSortCriterion rebuilds from the selection. Entry 0 of that list is the none label, and each
 * later entry stands for one column or row of the range. With a header row, those entries are
 * labelled from the cells above the selection. The header radios, the option dialog and the entry
 * points call and visible change isNoHead and sortColumnBase, then rebuild the list, which resets
 * the key choices. OK turns the chosen indices and ascending flags into arrays and rejects an
 * empty or repeated choice with a message; otherwise it disposes the dialog and sorts, while
 * Cancel and Escape only dispose and return focus to the work area.
 */
package garnoria.ui.dialog;

import com.dormedor.MainResource;
import com.dormedor.component.ExplainLine;
import com.dormedor.component.TCButton;

import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;
import java.util.ResourceBundle;
import java.util.Vector;

import javax.swing.ButtonGroup;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JRadioButton;

import garnoria.Cell;
import garnoria.Column;
import garnoria.GarnoRia;
import garnoria.ListCircularArray;
import garnoria.Message;
import garnoria.RepaintInfo;
import garnoria.Sheet;
import garnoria.SortHeadString;
import garnoria.process.DataProcessor;
import garnoria.selection.SelectedRange;

/**
 * call and visible are the two ways to show the dialog: call resets the header and option state
 * first, while visible keeps the state left from earlier use.
 */
public class DialogSort extends JDialog implements TDialog{

    boolean hasSelection;
    
    /**
     * True when the range has no header row, so keys are labelled by column or row; false makes
     * addModelHead label columns from header cells. The radio handlers also store it on the sheet
     * through setSortHead.
     */
    boolean isNoHead = false;
    /**
     * True sorts by columns, so each key is a column of the range; false sorts by rows. Only the
     * option dialog changes it.
     */
    boolean sortColumnBase = true;

    /**
     * Taken from the option dialog and passed to the sort through getSortOrder; call resets it to
     * false.
     */
    boolean sortCaseOption = false;
    /**
     * User order chosen in the option dialog, handed unchanged to DataProcessor.sort; call resets
     * it to null.
     */
    ListCircularArray userDefineOrder = null;

    /**
     * Shared by all three boxes: a JComboBox built from a Vector keeps that Vector as its items,
     * so one rebuild changes every box, while each box keeps its own selection. After each
     * rebuild, index 0 holds the none label.
     */
    Vector comboModel = new Vector(); //파라미터에 의해 알맞게 변한다.

    /**
     * The selected index of each box is the key number that getCriterion reports.
     */
    JComboBox firstComboBox  = new JComboBox(comboModel);
    JComboBox secondCombo  = new JComboBox(comboModel);
    JComboBox thirdCombo  = new JComboBox(comboModel);

    /**
     * getSortOrder reads only the ascending buttons, so descending counts simply as the other
     * button of the pair's group.
     */
    JRadioButton firstAscendRadio   = new JRadioButton();
    JRadioButton firstDescendRadio  = new JRadioButton();
    JRadioButton secondDescendRadio = new JRadioButton();
    JRadioButton secondAscendRadio  = new JRadioButton();
    JRadioButton thirdDescendRadio  = new JRadioButton();
    JRadioButton thirdAscendRadio   = new JRadioButton();
    
    /**
     * One group per key pair makes ascending and descending exclude each other; headGroup does the
     * same for the two header radios.
     */
    ButtonGroup firstBtnGroup = new ButtonGroup();
    ButtonGroup secondGroup = new ButtonGroup();
    ButtonGroup thirdGroup = new ButtonGroup();

    JRadioButton headRowRadio         = new JRadioButton();
    JRadioButton noHeadRowRadio       = new JRadioButton();

    TCButton optionBtn            = new TCButton();
    TCButton okBtn            = new TCButton();
    TCButton cancelBtn            = new TCButton();
    ButtonGroup headGroup = new ButtonGroup();

    java.awt.Window owner;

    /**
     * Loaded in jbInit and reloaded by setChangeMenu for the current locale; setSortCriterion also
     * reads the none, column and row labels from it.
     */
    ResourceBundle bundle;

    /**
     * Builds a modal dialog over the main frame. setSortCriterion needs the bundle loaded by
     * jbInit and reads the current sheet's selected range.
     */
    public DialogSort() {
        super(GarnoRia.getGarnoRia().frame, "", true);
        try {
            jbInit();
            pack();
        } catch(Exception exception) {}

        setSortCriterion();

        // Clearing the two optional boxes leaves them blank; getSelectedIndex then gives -1, which
        // setOk treats like none because it is below 1.
        secondCombo.setSelectedItem(null);
        thirdCombo.setSelectedItem(null);

        // The fixed size replaces the size computed by pack.
        this.setSize(310, 310);
        this.setResizable(false);
        this.setLocationRelativeTo(GarnoRia.getGarnoRia().frame);
    }

    /**
     * Resets the per-use state before showing: no header row, case option off, no user order, and
     * texts reloaded for the current locale. Because the dialog is modal, setVisible returns only
     * after OK or Cancel disposes it.
     */
    public void call(Object[] obj) {
        setChangeMenu();

        isNoHead = true;
        noHeadRowRadio.setSelected(true);
        sortCaseOption = false;
        userDefineOrder = null;
        
        setSortCriterion();
        this.setVisible(true);
    }
    
    /**
     * Shows the dialog again without resetting the options, first making the radios agree with
     * isNoHead, which setHasSelection may have changed.
     */
    public void visible() {
        if (!isNoHead) {
            headRowRadio.setSelected(true);
        } else {
            noHeadRowRadio.setSelected(true);
        }
        // The keys follow the header choice and the range of this sort.
        setSortCriterion();
        
        setVisible(true);
    }

    /**
     * A selection means the keys get header labels, and no selection means column or row labels;
     * the radios follow on the next visible.
     */
    public void setHasSelection(boolean hasSelection) {
        isNoHead = !hasSelection;
    }
    
    /**
     * Places every control at fixed pixel positions in a null layout, wires the listeners and
     * button groups, and loads the bundle.
     */
    void jbInit() throws Exception {
        bundle = org.openjoffice.util.ResourceBundle.getBundle( "garnoria/bundle/DialogSortBundle", MainResource.getLocale());

        // Key presses on the dialog itself go to this_keyPressed for Escape and Enter.
        this.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(KeyEvent e) {
                this_keyPressed(e);
            }
        });

        getContentPane().setLayout(null);

        firstComboBox.setBounds(new Rectangle(25, 33, 135, 20));

        firstAscendRadio.setMnemonic('A');
        firstAscendRadio.setSelected(true);
        firstAscendRadio.setBounds(new Rectangle(174, 31, 120, 20));
        firstAscendRadio.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(ActionEvent e) {
                firstAscendRadio_actionPerformed(e);
            }
        });

        firstDescendRadio.setMnemonic('D');
        firstDescendRadio.setBounds(new Rectangle(174, 53, 120, 20));

        secondCombo.setBounds(new Rectangle(25, 92, 135, 20));

        thirdCombo.setBounds(new Rectangle(25, 155, 135, 20));

        secondDescendRadio.setBounds(new Rectangle(174, 113, 121, 20));
        secondDescendRadio.setMnemonic('D');
        secondAscendRadio.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(ActionEvent e) {
                secondAscendRadio_actionPerformed(e);
            }
        });

        secondAscendRadio.setBounds(new Rectangle(174, 90, 120, 20));
        secondAscendRadio.setMnemonic('A');
        secondAscendRadio.setSelected(true);

        thirdDescendRadio.setBounds(new Rectangle(173, 177, 120, 20));
        thirdDescendRadio.setMnemonic('D');
        thirdAscendRadio.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(ActionEvent e) {
                thirdAscendRadio_actionPerformed(e);
            }
        });

        thirdAscendRadio.setBounds(new Rectangle(173, 155, 120, 20));
        thirdAscendRadio.setMnemonic('A');
        thirdAscendRadio.setSelected(true);

        headRowRadio.setMnemonic('R');
        headRowRadio.setBounds(new Rectangle(25, 219, 104, 20));
        headRowRadio.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(ActionEvent e) {
                headRowRadio_actionPerformed(e);
            }
        });
       
        noHeadRowRadio.setMnemonic('W');
        noHeadRowRadio.setBounds(new Rectangle(152, 219, 140, 20));
        noHeadRowRadio.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(ActionEvent e) {
                noHeadRowRadio_actionPerformed(e);
            }
        });

        optionBtn.setMnemonic('O');
        optionBtn.setBounds(new Rectangle(10, 253, 90, 20));
        optionBtn.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(ActionEvent e) {
                optionBtn_actionPerformed(e);
            }
        });

        okBtn.setBounds(new Rectangle(110, 253, 90, 20));
        okBtn.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(ActionEvent e) {
                okBtn_actionPerformed(e);
            }
        });

        cancelBtn.setBounds(new Rectangle(210, 253, 90, 20));
        cancelBtn.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(ActionEvent e) {
                cancelBtn_actionPerformed(e);
            }
        });

        explainLine1.setBounds(new Rectangle(18, 13, 271, 14));
        explainLine2.setBounds(new Rectangle(18, 72, 271, 17));
        explainLine3.setBounds(new Rectangle(18, 134, 271, 19));
        explainLine4.setBounds(new Rectangle(18, 196, 253, 19));
 
        firstBtnGroup.add(firstAscendRadio);
        firstBtnGroup.add(firstDescendRadio);
        
        secondGroup.add(secondAscendRadio);
        secondGroup.add(secondDescendRadio);
        
        thirdGroup.add(thirdAscendRadio);
        thirdGroup.add(thirdDescendRadio);
        
        // Sets all texts and adds the controls plus the four explain lines to the pane. Adding a
        // component already in the container moves it instead of adding it twice, so the adds
        // below only change stacking order.
        setChangeMenu();
        
        getContentPane().add(cancelBtn, null);
        getContentPane().add(okBtn, null);
        getContentPane().add(firstComboBox, null);
        getContentPane().add(secondCombo, null);
        getContentPane().add(thirdCombo, null);
        getContentPane().add(headRowRadio, null);
        getContentPane().add(noHeadRowRadio, null);
        getContentPane().add(firstAscendRadio, null);
        getContentPane().add(firstDescendRadio, null);
        getContentPane().add(secondAscendRadio, null);
        getContentPane().add(secondDescendRadio, null);
        getContentPane().add(thirdAscendRadio, null);
        getContentPane().add(thirdDescendRadio, null);
        getContentPane().add(optionBtn, null);
        headGroup.add(headRowRadio);
        headGroup.add(noHeadRowRadio);
    }
    
    /**
     * Direction is read from the buttons when OK is pressed, so these click handlers have nothing
     * to do.
     */
    void firstAscendRadio_actionPerformed(ActionEvent e) {
    
    }
    void secondAscendRadio_actionPerformed(ActionEvent e) {
    
    }
    
    void thirdAscendRadio_actionPerformed(ActionEvent e) {
    
    }
    
    /**
     * Acts only on a real change: it stores the choice on the current sheet and rebuilds the key
     * list, which also resets the three key selections. The range repaint runs on every click,
     * changed or not.
     */
    void headRowRadio_actionPerformed(ActionEvent e) {
        if (isNoHead) {
            isNoHead = false;
            GarnoRia.getCurrentSheet().setSortHead(isNoHead);
            
            setSortCriterion();
        }
        
        RepaintInfo.setUpdateInfo(RepaintInfo.RANGE);
        GarnoRia.getGarnoRia().workView.view.repaint();        
    }
    
    /**
     * Mirror of the header handler for the no-header choice; optionBtn_actionPerformed also
     * reaches it through doClick.
     */
    void noHeadRowRadio_actionPerformed(ActionEvent e) {
        if (!isNoHead) {
            isNoHead = true;
            GarnoRia.getCurrentSheet().setSortHead(isNoHead);
            
            setSortCriterion();
        }

        RepaintInfo.setUpdateInfo(RepaintInfo.RANGE);
        GarnoRia.getGarnoRia().workView.view.repaint();
    }
    
    /**
     * Opens the option dialog and reads its controls after showDialog returns. The case flag and
     * user order are always taken over. The key list is rebuilt only when the column or row choice
     * changed, so unchanged options keep the current key choices.
     */
    void optionBtn_actionPerformed(ActionEvent e) {
        DialogSortOption sortOption = (DialogSortOption)GarnoRiaDialogs.showDialog("DialogSortOption", null); 

        userDefineOrder = sortOption.getOrderItem();

        sortCaseOption = sortOption.caseCheckBox.isSelected();

        if (sortColumnBase != sortOption.columnRadio.isSelected()) {
            sortColumnBase = sortOption.columnRadio.isSelected();

            setSortCriterion();
        }

        // Row sorting has no header row. The no-header radio is enabled just long enough for
        // doClick to run its handler, since a disabled button's doClick fires no action, and is
        // then disabled again.
        if (sortOption.rowRadio.isSelected() && !noHeadRowRadio.isSelected()) {
            noHeadRowRadio.setEnabled(true);
            noHeadRowRadio.doClick();
            noHeadRowRadio.setEnabled(false);
        }
    }

    /**
     * Cancel, Escape and Enter on the Cancel button all end here: dispose, then give keyboard
     * focus back to the sheet's work area.
     */
    void cancelBtn_actionPerformed(ActionEvent e) {
        dispose();

        GarnoRia.getGarnoRia().workView.view.sheetPanel.workArea.requestFocus();
    }

    /**
     * Rebuilds the key list for the current isNoHead and sortColumnBase. Example: a column sort
     * over a three-column range without header gives four entries, none plus one column label
     * each, with the first box on index 1. Header radios stay usable only for column sorting when
     * isEnableHead allows it.
     */
    private void setSortCriterion() {
        if (isEnableHead() && sortColumnBase) {
            if (!headRowRadio.isEnabled()) {
                headRowRadio.setEnabled(true);
                noHeadRowRadio.setEnabled(true);
            }
        } else {
            headRowRadio.setEnabled(false);
            noHeadRowRadio.setEnabled(false);
        }

        comboModel.removeAllElements();
        comboModel.addElement(bundle.getString("none"));

        if (sortColumnBase) { //column
            if (isNoHead) {
                addModelNoHead(sortColumnBase);
            } else {
                addModelHead();
            }
        } else { //row
            addModelNoHead(sortColumnBase);
        }

        // Index 1 is the range's first column or row, so a fresh list always proposes it as the
        // first key and no second or third key.
        firstComboBox.setSelectedIndex(1);
        secondCombo.setSelectedIndex(0);
        thirdCombo.setSelectedIndex(0);
    }

    /**
     * Returns false only when no header is chosen and the selection is one row high;
     * setSortCriterion then disables both header radios.
     */
    private boolean isEnableHead() {
        if (isNoHead && GarnoRia.getCurrentSheet().getCurrentSelectedRange().getHeight() == 1) {
            return false;
        }

        return true;
    }

    /**
     * Adds one label per index from the range's start to end, inclusive: the column label plus the
     * column string of the index, or the row label plus the raw row index.
     */
    private void addModelNoHead(boolean isColumnBase) {
        SelectedRange sr = GarnoRia.getCurrentSheet().getCurrentSelectedRange();

        int start = sr.getStartIndex(isColumnBase);
        int end = sr.getEndIndex(isColumnBase);

        for (int i = start; i <= end; ++i) {
            if (isColumnBase) {
                comboModel.addElement(bundle.getString("column") + Column.getColumnString(i));
            } else {
                comboModel.addElement(bundle.getString("row") + i);
            }
        }
    }

    /**
     * Header mode, column sort only: each column of the range takes its key from its header cell,
     * and an empty cell gives a SortHeadString built from the column index instead.
     */
    private void addModelHead() {
        SelectedRange sr = GarnoRia.getCurrentSheet().getCurrentSelectedRange();

        Cell  cell = null;
        SortHeadString keyHead;
        int start = sr.getStartIndex(true);
        int end = sr.getEndIndex(true);

        // header cells sit in the row just above the selection
        int row = sr.getStartRowIndex() - 1;

        Sheet workSheet = GarnoRia.getCurrentSheet();
        for (int i = start; i <= end; ++i) {
            cell = workSheet.getCell(i, row);

            if (cell != null) {
                keyHead = new SortHeadString(cell);
            } else {
                keyHead = new SortHeadString(i);
            }

            addHeadString(keyHead);
        }
    }

    /**
     * Adds an index-based head without the duplicate numbering done by the other overload.
     */
    private void addHeadString(int index) {
        comboModel.addElement(new SortHeadString(index));
    }

    /**
     * Numbers headers that compare equal ignoring case so the entries can be told apart. Example:
     * headers Name then name; Name is added plain, then name finds one match, gets number 2, and
     * the earlier Name gets number 1. A later match numbers only itself, as counter + 1.
     */
    private void addHeadString(SortHeadString keyHead) {
        int counter = 0;
        SortHeadString tempHead = null, backHead = null;
            
        
        // Starts at 1 because entry 0 is the none String, which the SortHeadString cast would
        // reject.
        for (int i = 1; i < comboModel.size(); ++i) {
            tempHead = (SortHeadString)comboModel.elementAt(i);

            if (tempHead.equalsIgnoreCase(keyHead)) {
                backHead = tempHead;
                ++counter;
            }            
        }

        if (counter != 0) {
            keyHead.appendNo(counter + 1);
        }

        comboModel.addElement(keyHead);

        // Only the first duplicate numbers the earlier entry; backHead is then the single match.
        if (counter == 1) {
            backHead.appendNo(1);
        }
    }
    void okBtn_actionPerformed(ActionEvent e) {
        setOk();
    }

    /**
     * Indices below 1 mean none, whether index 0 or -1 from a cleared box. The choice is rejected
     * when all three are none or two boxes name the same entry: {2, 2, 0} fails, {1, 0, 3} passes.
     * On rejection the dialog stays open and shows a message.
     */
    void setOk() {
        int[] criterion = getCriterion();

        if ((criterion[0] < 1 && criterion[1] < 1 && criterion[2] < 1) || 
              (criterion[0] == criterion[1] && criterion[0] > 0) ||
              (criterion[1] == criterion[2] && criterion[1] > 0) ||
              (criterion[0] == criterion[2] && criterion[0] > 0)) {
            Message.show(Message.INVALID_SORT_REFERENCE);

            return;
        }

        // The sort gets the raw box indices, so a key value k counts from 1 at the range's first
        // column or row.
        dispose();

        DataProcessor.sort(criterion, getSortOrder(), userDefineOrder, true);
        GarnoRia.getGarnoRia().workView.view.sheetPanel.workArea.requestFocus();
    }

    /**
     * Selected positions of the three boxes in key order; 0 is none and -1 a cleared box.
     */
    private int[] getCriterion() {
        return new int[] {firstComboBox.getSelectedIndex(),
                          secondCombo.getSelectedIndex(),
                          thirdCombo.getSelectedIndex()};
    }

    /**
     * Five flags in fixed positions: ascending for keys one to three, then the case option, then
     * true for column sorting.
     */
    private boolean[] getSortOrder() {
        return new boolean[] {firstAscendRadio.isSelected(),
                          secondAscendRadio.isSelected(),
                          thirdAscendRadio.isSelected(), 
                          sortCaseOption, sortColumnBase};
    }

    /**
     * Escape acts as Cancel; Enter clicks the TCButton that raised the event, or OK otherwise.
     */
    void this_keyPressed(KeyEvent e) {
        if (e.getKeyCode() == KeyEvent.VK_ESCAPE) {
            cancelBtn.doClick();
        } else if (e.getKeyCode() == KeyEvent.VK_ENTER) {
            if (e.getSource() instanceof TCButton) {
                ((TCButton)e.getSource()).doClick();
            } else {
                okBtn.doClick();
            }
        }
    }

    /**
     * Reloads the bundle for the current locale and sets every visible text; all three key pairs
     * reuse the first pair's ascending and descending texts. It then adds the controls and explain
     * lines; components already in the pane are only moved, so a call from call does not duplicate
     * them.
     */
    void setChangeMenu() {
        bundle = org.openjoffice.util.ResourceBundle.getBundle( "garnoria/bundle/DialogSortBundle", MainResource.getLocale());

        setTitle(bundle.getString("title"));

        firstAscendRadio.setText(bundle.getString("firstAscendRadio"));
        firstDescendRadio.setText(bundle.getString("firstDescendRadio"));

        explainLine1.setText(bundle.getString("firstLabel"));
        explainLine2.setText(bundle.getString("secondLabel"));
        explainLine3.setText(bundle.getString("thirdLabel"));

        secondDescendRadio.setText(bundle.getString("firstDescendRadio"));
        secondAscendRadio.setText(bundle.getString("firstAscendRadio"));

        thirdDescendRadio.setText(bundle.getString("firstDescendRadio"));
        thirdAscendRadio.setText(bundle.getString("firstAscendRadio"));

        explainLine4.setText(bundle.getString("selectRowLabel"));

        headRowRadio.setText(bundle.getString("headRowRadio"));

        noHeadRowRadio.setText(bundle.getString("noHeadRowRadio"));

        optionBtn.setText(bundle.getString("optionBtn"));

        okBtn.setText(bundle.getString("okBtn"));

        cancelBtn.setText(bundle.getString("cancelBtn"));
        getContentPane().add(firstDescendRadio, null);
        getContentPane().add(firstComboBox, null);
        getContentPane().add(firstAscendRadio, null);
        
        getContentPane().add(optionBtn, null);
        getContentPane().add(okBtn, null);
        getContentPane().add(cancelBtn, null);
        getContentPane().add(headRowRadio, null);
        getContentPane().add(noHeadRowRadio, null);
        getContentPane().add(secondCombo, null);
        getContentPane().add(secondAscendRadio, null);
        
        getContentPane().add(secondDescendRadio, null);
        getContentPane().add(thirdAscendRadio, null);
        
        getContentPane().add(thirdDescendRadio, null);
        getContentPane().add(thirdCombo, null);
        
        getContentPane().add(thirdAscendRadio, null);
        
        getContentPane().add(thirdDescendRadio, null);
        getContentPane().add(noHeadRowRadio, null);
        
        
        getContentPane().add(headRowRadio, null);
        getContentPane().add(optionBtn, null);
        
        getContentPane().add(okBtn, null);
        getContentPane().add(cancelBtn, null);
        getContentPane().add(optionBtn, null);
        
        getContentPane().add(okBtn, null);
        getContentPane().add(cancelBtn, null);
        getContentPane().add(headRowRadio, null);
        getContentPane().add(noHeadRowRadio, null);
        getContentPane().add(headRowRadio, null);
        getContentPane().add(noHeadRowRadio, null);
        getContentPane().add(firstAscendRadio, null);
        getContentPane().add(firstDescendRadio, null);
        getContentPane().add(secondAscendRadio, null);
        
        getContentPane().add(secondDescendRadio, null);
        getContentPane().add(thirdAscendRadio, null);
        
        getContentPane().add(thirdDescendRadio, null);
        getContentPane().add(optionBtn, null);
        getContentPane().add(cancelBtn, null);
        getContentPane().add(okBtn, null);
        getContentPane().add(firstComboBox, null);
        getContentPane().add(secondCombo, null);
        getContentPane().add(thirdCombo, null);
        
        getContentPane().add(okBtn, null);
        getContentPane().add(cancelBtn, null);
        getContentPane().add(firstDescendRadio, null);
        getContentPane().add(secondCombo, null);
        getContentPane().add(firstComboBox, null);
        getContentPane().add(firstAscendRadio, null);
        getContentPane().add(secondDescendRadio, null);
        
        getContentPane().add(secondAscendRadio, null);
        getContentPane().add(thirdCombo, null);
        getContentPane().add(thirdAscendRadio, null);
        getContentPane().add(thirdDescendRadio, null);
        getContentPane().add(headRowRadio, null);
        getContentPane().add(noHeadRowRadio, null);
        getContentPane().add(optionBtn, null);
        getContentPane().add(explainLine1, null);
        getContentPane().add(explainLine4, null);
        getContentPane().add(explainLine2, null);
        getContentPane().add(explainLine3, null);
        getContentPane().add(cancelBtn, null);
        getContentPane().add(okBtn, null);
        getContentPane().add(optionBtn, null);
    }
    /**
     * Declared last but created by field initializers, which run before the constructor body, so
     * jbInit and setChangeMenu can already use them.
     */
    private ExplainLine explainLine1 = new ExplainLine();
    private ExplainLine explainLine2 = new ExplainLine();
    private ExplainLine explainLine3 = new ExplainLine();
    private ExplainLine explainLine4 = new ExplainLine();
}
