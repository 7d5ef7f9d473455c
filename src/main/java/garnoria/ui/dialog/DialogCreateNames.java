/*
 * Modal dialog that turns label cells on the edges of the selected ranges into workbook names. The
 * call method pre-ticks the edge checkboxes by looking at the current sheet's first selection,
 * then shows the dialog. OK and Cancel only record isOk and close, so creating names is left to a
 * separate createName call. For each range, createName checks the range against the ticked boxes,
 * sets the corner flags through setCrossPointCheck, and then builds one name per label in
 * createNamesForRange. entryName cleans each label into a key and can ask through isOverWrite
 * whether to replace an existing name; answering Cancel there stops all remaining ranges and
 * sheets.
 */
package garnoria.ui.dialog;

import com.dormedor.MainResource;
import com.dormedor.component.TCButton;

import java.awt.Color;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;
import java.util.Locale;
import java.util.ResourceBundle;

import javax.swing.BorderFactory;
import javax.swing.JCheckBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.border.Border;
import javax.swing.border.TitledBorder;

import garnoria.Cell;
import garnoria.Expression;
import garnoria.GarnoRia;
import garnoria.JString;
import garnoria.Message;
import garnoria.Name;
import garnoria.Sheet;
import garnoria.Value;
import garnoria.nameparser.ScannedName;
import garnoria.selection.SelectedRange;

public class DialogCreateNames extends JDialog implements TDialog {
    JLabel createNamesInLabel = new JLabel();
    TCButton okBtn = new TCButton();
    TCButton cancelBtn = new TCButton();
    TCButton helpBtn = new TCButton();

    /**
     * The corner flags are rebuilt by setCrossPointCheck at the start of every createNamesForRange
     * call. They are true only when a row checkbox and a column checkbox both claim the same
     * corner cell of the selection.
     */
    private boolean topLeft = false;
    private boolean topRight = false;
    private boolean bottomLeft = false;
    private boolean bottomRight = false;

    JPanel jPanel1 = new JPanel();
    Border border1;
    TitledBorder titledBorder1;
    JCheckBox rightColumncheckbox = new JCheckBox();
    JCheckBox topRowcheckbox = new JCheckBox();
    JCheckBox bottomRowcheckbox = new JCheckBox();
    JCheckBox leftColumncheckbox = new JCheckBox();

    public Locale currentLocale;
    /**
     * Set by the OK and Cancel handlers just before dispose. Because the dialog is modal, a caller
     * of setVisible(true) can read it once that call returns.
     */
    public boolean isOk = false;

    public DialogCreateNames() {
        // Passing true makes the dialog modal over the main frame, so setVisible blocks the caller
        // until the dialog is disposed.
        super(GarnoRia.getGarnoRia().frame, true);
        currentLocale = MainResource.getLocale();
        try {
            // Any exception from building the widgets is caught and dropped, so sizing and
            // checkbox setup still run.
            jbInit();
        } catch(Exception e) {
        }

        setSize(220, 190);
        setResizable(false);
        setLocationRelativeTo(GarnoRia.getGarnoRia().frame);
        initCheckbox();
    }

    public void call(Object arg[]) {
        // The checkboxes are recomputed from the live selection each time, so ticks from an
        // earlier use of the dialog are not kept.
        initCheckbox();
        setVisible(true);
    }

    public void visible() {
        setVisible(true);
    }

    /**
     * Guesses which edges hold labels. Only the current sheet's first selected range is inspected,
     * and a cell counts as a label when its value is a JString.
     */
    public void initCheckbox() {
        SelectedRange sr = GarnoRia.getCurrentSheet().currentSelection.getSelectedRange(0);

        // All four boxes are cleared first, so a single-cell range or a range with no text labels
        // shows every box unticked.
        rightColumncheckbox.setSelected(false);
        topRowcheckbox.setSelected(false);
        bottomRowcheckbox.setSelected(false);
        leftColumncheckbox.setSelected(false);

        if(sr.isOneCell())
            return;

        if(sr.getWidth() == 1) {
            // A one-column range can only have top or bottom labels. Top wins: bottom is ticked
            // only when the first cell is not a JString and the last cell is.
            Cell sCell = sr.getCell(0, true);
            Cell eCell = sr.getCell(sr.getHeight() - 1, true);

            // Empty positions come back as null, so a new Cell at the matching sheet position
            // stands in for it and getValue can still be called.
            if(sCell == null)
                sCell = new Cell(sr.getSheet(), sr.getStartIndex(true), sr.getStartIndex(false));
            if(eCell == null)
                eCell = new Cell(sr.getSheet(), sr.getStartIndex(true), sr.getEndIndex(false));

            if(sCell.getValue() instanceof JString)
                topRowcheckbox.setSelected(true);
            else if(eCell.getValue() instanceof JString)
                bottomRowcheckbox.setSelected(true);
        }
        else if(sr.getHeight() == 1) {
            // A one-row range mirrors the one-column case with left and right, and left wins when
            // both ends hold text.
            Cell sCell = sr.getCell(0, false);
            Cell eCell = sr.getCell(sr.getWidth() - 1, false);

            if(sCell == null)
                sCell = new Cell(sr.getSheet(), sr.getStartIndex(true), sr.getStartIndex(false));
            if(eCell == null)
                eCell = new Cell(sr.getSheet(), sr.getEndIndex(true), sr.getEndIndex(false));

            if(sCell.getValue() instanceof JString)
                leftColumncheckbox.setSelected(true);
            else if(eCell.getValue() instanceof JString)
                rightColumncheckbox.setSelected(true);
        }
        else {
            // For a block, four sampled cells decide the four boxes independently, so any
            // combination of ticks can result.
            Cell sCell = sr.getCell(1, false);
            Cell eCell = sr.getCell(1, true);

            if(sCell == null)
                sCell = new Cell(sr.getSheet(), sr.getStartIndex(true) + 1, sr.getStartIndex(false));
            if(eCell == null)
                eCell = new Cell(sr.getSheet(), sr.getStartIndex(true), sr.getStartIndex(false) + 1);

            // The indices width*2-1 and height*2-1 are passed to getCell as they stand. A null
            // result falls back to a new Cell at a position on the right or bottom edge.
            Cell rCell = sr.getCell((sr.getWidth() * 2 - 1), true);
            Cell bCell = sr.getCell((sr.getHeight() * 2 - 1), false);

            if(rCell == null)
                rCell = new Cell(sr.getSheet(), sr.getEndIndex(true), sr.getStartIndex(false) + 1);
            if(bCell == null)
                bCell = new Cell(sr.getSheet(), sr.getStartIndex(true) + 1, sr.getEndIndex(false));

            if(sCell.getValue() instanceof JString)
                leftColumncheckbox.setSelected(true);

            if(eCell.getValue() instanceof JString)
                topRowcheckbox.setSelected(true);

            if(rCell.getValue() instanceof JString)
                rightColumncheckbox.setSelected(true);

            if(bCell.getValue() instanceof JString)
                bottomRowcheckbox.setSelected(true);
        }
    }

    private void jbInit() throws Exception {
        ResourceBundle bundle =
            org.openjoffice.util.ResourceBundle.
            getBundle("garnoria/bundle/DialogCreateNamesBundle", MainResource.getLocale());
        setTitle(bundle.getString("Title"));
        border1 = BorderFactory.createEtchedBorder(Color.white, new Color(142, 142, 142));
        titledBorder1 = new TitledBorder(border1, bundle.getString("createNamesInLabel"));
        // A null layout means every widget is placed only by the setBounds rectangles below, so
        // the fixed 220 by 190 size set in the constructor must still fit them.
        getContentPane().setLayout(null);
        okBtn.setText(bundle.getString("okBtn"));
        okBtn.setBounds(new Rectangle(10, 131, 60, 20));
        okBtn.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(ActionEvent e) {
                okBtn_actionPerformed(e);
            }
        });
        cancelBtn.setText(bundle.getString("cancelBtn"));
        cancelBtn.setBounds(new Rectangle(76, 131, 60, 20));
        cancelBtn.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(ActionEvent e) {
                cancelBtn_actionPerformed(e);
            }
        });
        helpBtn.setText(org.openjoffice.util.ResourceBundle.getBundle("garnoria/bundle/DialogCreateNamesBundle", MainResource.getLocale()).getString("help"));
        helpBtn.setMnemonic('H');
        helpBtn.setBounds(new Rectangle(144, 131, 60, 20));
        helpBtn.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(ActionEvent e) {
                helpBtn_actionPerformed(e);
            }
        });
        // Pressing Escape reaches the cancel path through this mnemonic as well as through the
        // dialog's key listener below.
        cancelBtn.setMnemonic(KeyEvent.VK_ESCAPE);
        addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(KeyEvent e) {
                this_keyPressed(e);
            }
            public void keyReleased(KeyEvent e) {
                this_keyReleased(e);
            }
            public void keyTyped(KeyEvent e) {
                this_keyTyped(e);
            }
        });
        jPanel1.setBorder(titledBorder1);
        jPanel1.setBounds(new Rectangle(12, 10, 191, 113));
        jPanel1.setLayout(null);
        rightColumncheckbox.setText(bundle.getString("rightColumncheckbox"));
        rightColumncheckbox.setBounds(new Rectangle(19, 79, 136, 20));
        topRowcheckbox.setText(bundle.getString("topRowcheckbox"));
        topRowcheckbox.setBounds(new Rectangle(19, 22, 135, 20));
        bottomRowcheckbox.setText(bundle.getString("bottomRowcheckbox"));
        bottomRowcheckbox.setBounds(new Rectangle(19, 60, 134, 20));
        leftColumncheckbox.setText(bundle.getString("leftColumncheckbox"));
        leftColumncheckbox.setBounds(new Rectangle(19, 41, 135, 20));
        getContentPane().add(createNamesInLabel, null);
        getContentPane().add(jPanel1, null);
        jPanel1.add(rightColumncheckbox, null);
        jPanel1.add(bottomRowcheckbox, null);
        jPanel1.add(leftColumncheckbox, null);
        jPanel1.add(topRowcheckbox, null);
        getContentPane().add(okBtn, null);
        getContentPane().add(helpBtn, null);
        getContentPane().add(cancelBtn, null);

        okBtn.setFocusPainted(false);
        cancelBtn.setFocusPainted(false);
    }

    void okBtn_actionPerformed(ActionEvent e) {
        // OK creates nothing itself. The requestFocus call hands keyboard focus back to the sheet
        // work area after the dialog closes.
        isOk = true;
        this.dispose();
        GarnoRia.getGarnoRia().workView.view.sheetPanel.workArea.requestFocus();

    }

    void cancelBtn_actionPerformed(ActionEvent e) {
        isOk = false;
        this.dispose();
        GarnoRia.getGarnoRia().workView.view.sheetPanel.workArea.requestFocus();
    }

    void this_keyPressed(KeyEvent e) {

        // Escape and Enter are routed through doClick, so the keys behave exactly like pressing
        // the buttons, including setting isOk.
        if(e.getKeyCode() == KeyEvent.VK_ESCAPE) {
            cancelBtn.doClick();
            return;
        }

        if(e.getKeyCode() == KeyEvent.VK_ENTER) {
            // Enter activates whichever TCButton raised the event, so Enter on a focused Cancel or
            // Help button runs that button rather than OK.
            if(e.getSource() instanceof TCButton)
                ((TCButton) e.getSource()).doClick();
            else
                okBtn.doClick();
            return;
        }
    }

    void this_keyReleased(KeyEvent e) {

    }

    void this_keyTyped(KeyEvent e) {

    }

    /**
     * Walks every selected sheet and every range on it. An invalid range shows one message and
     * stops everything. A false from createNamesForRange means the user cancelled an overwrite
     * prompt, which also ends both loops, while names already created stay in place.
     */
    public void createName() {

        for(int i = 0; i < GarnoRia.getSelectedSheets().getSize(); i++) {
            Sheet sheet = GarnoRia.getSelectedSheets().getSheet(i);

            for(int j = 0; j < sheet.currentSelection.size(); j++) {
                SelectedRange sr = sheet.currentSelection.getSelectedRange(j);

                if(!isValidSR(sr)) {
                    Message.show(Message.SELECTION_IS_NOT_VALID);
                    return;
                }
                if(!createNamesForRange(sr))
                    return;
            }
        }
    }

    private boolean createNamesForRange(SelectedRange sr) {
        // One scratch range is reused for every name. Each setRange call replaces its bounds
        // before entryName reads it.
        SelectedRange tempSR = new SelectedRange(sr.getSheet(), (byte) 3);
        // This must run before the loops below, which read the corner flags it sets.
        setCrossPointCheck();

        if(topRowcheckbox.isSelected()) {
            // Names start below the label row. The last row is left out when it holds bottom
            // labels.
            int sri = sr.getStartRowIndex() + 1;
            int eri;

            if(!bottomRowcheckbox.isSelected())
                eri = sr.getEndRowIndex();
            else
                eri = sr.getEndRowIndex() - 1;

            // Each top-row cell whose value type is 2 names its own column between sri and eri.
            // Example: selection columns 1..3 and rows 0..4, with only Top ticked. The label in
            // column 2 names the range from column 2, row 1 to column 2, row 4.
            for(int i = sr.getStartColumnIndex(); i <= sr.getEndColumnIndex(); i++) {
                Cell cell = sr.getSheet().getCell(i, sr.getStartRowIndex());

                if(cell != null && cell.value.getValueType() == 2) {
                    int sci = i;
                    int eci = i;

                    // A flagged corner label names the whole body instead of one column. With Top
                    // and Left ticked on columns 0..3, the corner label at column 0 covers columns
                    // 1..3. It covers 1..2 when a right corner is also flagged.
                    if(i == sr.getStartColumnIndex() && topLeft) {
                        sci = i + 1;

                        if(!topRight && !bottomRight)
                            eci = sr.getEndColumnIndex();
                        else
                            eci = sr.getEndColumnIndex() - 1;
                    }
                    else if(i == sr.getEndColumnIndex() && topRight) {
                        // The top-right corner label mirrors the top-left case. It always ends one
                        // column short, at the right label column, and starts after the left
                        // labels only when a left corner is flagged.
                        if(!topLeft && !bottomLeft)
                            sci = sr.getStartColumnIndex();
                        else
                            sci = sr.getStartColumnIndex() + 1;
                        eci = sr.getEndColumnIndex() - 1;
                    }

                    tempSR.setRange(sci, sri, eci, eri);

                    // Returns false only when the user cancelled an overwrite prompt, which aborts
                    // this range and, through createName, everything after it.
                    if(!entryName(cell.value, tempSR))
                        return false;
                }
            }
        }

        if(bottomRowcheckbox.isSelected()) {
            // Bottom labels name the rows above them. The first row is skipped when it holds top
            // labels.
            int eri = sr.getEndRowIndex() - 1;
            int sri;

            if(!topRowcheckbox.isSelected())
                sri = sr.getStartRowIndex();
            else
                sri = sr.getStartRowIndex() + 1;

            // Mirrors the top-row loop using the last row's labels. The row span comes from the
            // sri and eri chosen above.
            for(int i = sr.getStartColumnIndex(); i <= sr.getEndColumnIndex(); i++) {
                Cell cell = sr.getSheet().getCell(i, sr.getEndRowIndex());

                if(cell != null && cell.value.getValueType() == 2) {
                    int sci = i;
                    int eci = i;

                    // The bottom corners use the same widening rule as the top corners. That lets
                    // a bottom-left or bottom-right label name the full body width.
                    if(i == sr.getStartColumnIndex() && bottomLeft) {
                        sci = i + 1;

                        if(!topRight && !bottomRight)
                            eci = sr.getEndColumnIndex();
                        else
                            eci = sr.getEndColumnIndex() - 1;
                    }
                    else if(i == sr.getEndColumnIndex() && bottomRight) {
                        if(!topLeft && !bottomLeft)
                            sci = sr.getStartColumnIndex();
                        else
                            sci = sr.getStartColumnIndex() + 1;

                        eci = sr.getEndColumnIndex() - 1;
                    }

                    tempSR.setRange(sci, sri, eci, eri);

                    if(!entryName(cell.value, tempSR))
                        return false;
                }
            }
        }

        if(leftColumncheckbox.isSelected()) {
            // Row labels name their row to the right, minus the right label column when it is
            // checked. Rows at a flagged corner are skipped because the row loop above already
            // named from that cell.
            int sci = sr.getStartColumnIndex() + 1;
            int eci;

            if(!rightColumncheckbox.isSelected())
                eci = sr.getEndColumnIndex();
            else
                eci = sr.getEndColumnIndex() - 1;

            // Each label in the first column names a single row. Example: Left ticked on columns
            // 0..3 gives each row's label the range from column 1 to column 3 in that row.
            for(int i = sr.getStartRowIndex(); i <= sr.getEndRowIndex(); i++) {
                if((i == sr.getStartRowIndex()) && topLeft)
                    continue;
                if((i == sr.getEndRowIndex()) && bottomLeft)
                    continue;

                Cell cell = sr.getSheet().getCell(sr.getStartColumnIndex(), i);

                if(cell != null && cell.value.getValueType() == 2) {
                    int sri = i;
                    int eri = i;

                    tempSR.setRange(sci, sri, eci, eri);

                    if(!entryName(cell.value, tempSR))
                        return false;
                }
            }
        }

        if(rightColumncheckbox.isSelected()) {
            int sci;

            // Same rule mirrored: the body ends one column before the right labels. It starts
            // after the left labels when they are checked.
            if(!leftColumncheckbox.isSelected())
                sci = sr.getStartColumnIndex();
            else
                sci = sr.getStartColumnIndex() + 1;

            int eci = sr.getEndColumnIndex() - 1;

            // Labels are read from the last column and name their row. Corner rows flagged
            // topRight or bottomRight were already named by the row loops and are skipped.
            for(int i = sr.getStartRowIndex(); i <= sr.getEndRowIndex(); i++) {
                if((i == sr.getStartRowIndex()) && topRight)
                    continue;
                if((i == sr.getEndRowIndex()) && bottomRight)
                    continue;

                Cell cell = sr.getSheet().getCell(sr.getEndColumnIndex(), i);

                if(cell != null && cell.value.getValueType() == 2) {
                    int sri = i;
                    int eri = i;

                    tempSR.setRange(sci, sri, eci, eri);

                    if(!entryName(cell.value, tempSR))
                        return false;
                }
            }
            // Reached only when Right is ticked. It returns the same true as the fall-through
            // return below.
            return true;
        }
        return true;
    }

    /**
     * Packs Top, Bottom, Left and Right into a 4-bit number in that order, worth 8, 4, 2 and 1.
     * Example: Top and Left gives binary 1010, which is 10, so only topLeft is set. All four boxes
     * gives 15, which sets every corner. Values that pair no row box with a column box, such as 12
     * (Top and Bottom) or 3 (Left and Right), hit no case and leave all flags false.
     */
    private void setCrossPointCheck() {
        StringBuffer bitmask = new StringBuffer();
        bitmask.append(getBit(this.topRowcheckbox.isSelected()));
        bitmask.append(getBit(this.bottomRowcheckbox.isSelected()));
        bitmask.append(getBit(this.leftColumncheckbox.isSelected()));
        bitmask.append(getBit(this.rightColumncheckbox.isSelected()));

        int type = Integer.parseInt(bitmask.toString(), 2);

        topLeft = false;
        topRight = false;
        bottomLeft = false;
        bottomRight = false;

        switch(type) {
            case 5:
                bottomRight = true;
                break;
            case 6:
                bottomLeft = true;
                break;
            case 7:
                bottomLeft = true;
                bottomRight = true;
                break;
            case 9:
                topRight = true;
                break;
            case 10:
                topLeft = true;
                break;
            case 11:
                topLeft = true;
                topRight = true;
                break;
            case 13:
                topRight = true;
                bottomRight = true;
                break;
            case 14:
                topLeft = true;
                bottomLeft = true;
                break;
            case 15:
                topLeft = true;
                topRight = true;
                bottomLeft = true;
                bottomRight = true;
                break;
        }
    }

    /**
     * Gives the '1' or '0' character that setCrossPointCheck appends for each checkbox before
     * parsing the string as binary.
     */
    private char getBit(boolean bool) {
        if(bool)
            return '1';
        else
            return '0';
    }

    /**
     * Only values of type 2 produce a name. Any other type falls through and returns true, so
     * those cells are skipped silently.
     */
    private boolean entryName(Value value, SelectedRange sr) {

        switch(value.getValueType()) {
            case 2:
                String key = value.toString();
                key = key.trim();

                // A label that is blank after trimming is skipped without stopping the run.
                if(key.length() == 0) {
                    return true;
                }

                // Example: the label "1 Q$" becomes "_1 Q$" here and then "_1_Q_" after the
                // replacements below.
                if(Character.isDigit(key.charAt(0)))
                    key = new StringBuffer("_").append(key).toString();

                key = key.replace('!', '_');
                key = key.replace('$', '_');
                key = key.replace(' ', '_');
                key = key.replace('*', '_');
                key = key.replace('\\', '_');
                key = key.replace('/', '_');
                key = key.replace('?', '_');
                key = key.replace('[', '_');
                key = key.replace(']', '_');

                // Scanning classifies the cleaned key, and the resulting sn.type decides whether
                // the key is created directly, prefixed, or sent to the overwrite prompt.
                ScannedName sn = new ScannedName(GarnoRia.getWorkBook(), key);

                sn.scann();

                switch(sn.type) {
                    case 1:
                        // For type 1 the key gets a further "_" prefix. The user is prompted only
                        // if that prefixed name already exists as an entry; otherwise the switch
                        // breaks out and the name is created below.
                        key = new StringBuffer("_").append(key).toString();

                        Name name = GarnoRia.getWorkBook().names.getName(key);

                        if(name != null && name.isEntry) {
                            return isOverWrite(key, sr);
                        }
                        break;
                    case 3:
                    case 4:
                        // The dialog is hidden before the confirmation box appears, and the
                        // prompt's answer becomes this method's result.
                        setVisible(false);
                        return isOverWrite(key, sr);
                }

                // The new name's expression wraps the current bounds of the scratch range as they
                // are at this moment.
                Expression exp = new Expression((byte) 19, sr);
                GarnoRia.getWorkBook().names.createName(key, exp);
        }
        return true;
    }

    /**
     * Asks whether to replace the name key. Yes overwrites the name and then falls through to No's
     * return true. No leaves the name alone and continues. Cancel or closing the box returns
     * false, which stops all further name creation.
     */
    private boolean isOverWrite(String key, SelectedRange sr) {
        ResourceBundle bundle =
            org.openjoffice.util.ResourceBundle.
            getBundle("garnoria/bundle/DialogCreateNamesBundle", MainResource.getLocale());
        int response =
            JOptionPane.showConfirmDialog(this,
                                          new StringBuffer(bundle.getString("message")).
                                          append(key).append("' ?").toString(),
                                          "uOffice GarnoRia", JOptionPane.YES_NO_CANCEL_OPTION,
                JOptionPane.WARNING_MESSAGE);

        switch(response) {
            case JOptionPane.YES_OPTION:
                Expression exp = new Expression((byte) 19, sr);
                GarnoRia.getWorkBook().names.overWriteName(key, exp);

            case JOptionPane.NO_OPTION:
                return true;
            default:
                return false;
        }
    }

    /**
     * Ticking any row box (Top or Bottom) needs at least two rows, so a label row and a data row
     * exist. Ticking only column boxes needs at least two columns. With no box ticked, every range
     * passes.
     */
    private boolean isValidSR(SelectedRange sr) {

        if(!(topRowcheckbox.isSelected() || bottomRowcheckbox.isSelected())) {
            if((leftColumncheckbox.isSelected() || rightColumncheckbox.isSelected())) {
                if(sr.getWidth() <= 1)
                    return false;
            }
        }
        else if(sr.getHeight() <= 1)
            return false;

        return true;
    }

    void helpBtn_actionPerformed(ActionEvent e) {
        // Help closes the dialog without touching isOk, so isOk keeps whatever value it already
        // had.
        this.dispose();
        GarnoRia.getGarnoRia().workView.view.sheetPanel.workArea.requestFocus();
        GarnoRiaDialogs.showHelp("naming_cells.html#2");
    }
}
