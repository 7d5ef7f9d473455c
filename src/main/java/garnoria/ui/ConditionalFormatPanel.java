/*
 * Edits one conditional-format rule in a Swing panel. A type combo picks a cell-value comparison
 * or a formula, a second combo picks the comparison, two reference fields hold the operands, and a
 * preview shows the format chosen through a mini format dialog. setCondition fills the controls
 * from a Condition, and initControlStep1 and initControlStep2 then show, hide and resize the
 * fields to match the selections. getCondition parses the field texts back into Expressions and
 * writes them, the condition type and the previewed format into the held Condition. isCorrect lets
 * a caller check the two-operand case before reading the result.
 */
package garnoria.ui;

import com.dormedor.MainResource;
import com.dormedor.component.TCButton;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ResourceBundle;

import javax.swing.BorderFactory;
import javax.swing.DefaultComboBoxModel;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.border.Border;
import javax.swing.border.TitledBorder;

import garnoria.Condition;
import garnoria.Expression;
import garnoria.GarnoRia;
import garnoria.Value;
import garnoria.cellformat.CellFormat;
import garnoria.stringparser.ScannedValue;
import garnoria.stringparser.StringParser;
import garnoria.ui.dialog.DialogMiniCellFormat;
import garnoria.ui.dialog.ReferenceField;
import garnoria.ui.dialog.TDialog;

public class ConditionalFormatPanel extends JPanel {
    /**
     * A single hidden dialog shared by every panel; comboBoxConditionType_actionPerformed shows it
     * off-screen and hides it at once after each change of comparison.
     */
    private static JDialog focusFixer = new JDialog();
    JLabel labelFrom = new JLabel();
    JComboBox comboBoxConditionType; // stored in bundle
    JComboBox comboBoxType;
    JLabel labelInfo = new JLabel();
    TCButton buttonFormat = new TCButton();
    ConditionalFormatPreviewPanel conditionalFormatPreviewPanel = new ConditionalFormatPreviewPanel();
    Border border1;
    TitledBorder titledBorder1;
    /**
     * Rule being edited; it may be null until setCondition, the format button or getCondition
     * creates one, and getCondition resets it to null when both fields are empty.
     */
    private Condition condition;
    /**
     * Owner passed to DialogMiniCellFormat; it stays null until setParentDialog is called.
     */
    private TDialog parentDlg;
    public ReferenceField firstExpressionField = new ReferenceField();
    public ReferenceField secondExpressionField = new ReferenceField();

    public ConditionalFormatPanel() {
        try {
            jbInit();
        }
        catch (Exception e) {
        }
    }

    /**
     * Builds the combos from the localized bundle arrays and places every control at fixed pixel
     * positions; the listeners registered here call initControlStep1 and initControlStep2 whenever
     * the user changes a combo.
     */
    void jbInit() throws Exception {
        ResourceBundle rb = org.openjoffice.util.ResourceBundle.getBundle("garnoria/bundle/DialogConditionalCellFormatBundle", MainResource.getLocale());
        comboBoxConditionType = new JComboBox(rb.getStringArray("conditionType"));
        comboBoxType = new JComboBox(rb.getStringArray("type"));

        border1 = BorderFactory.createEtchedBorder(Color.white, new Color(148, 145, 140));
        titledBorder1 = new TitledBorder(border1, rb.getString("titledBorder1"));
        // With the layout manager removed, the setBounds calls below are the only thing that sizes
        // and places the children.
        setLayout(null);

        labelFrom.setBounds(new Rectangle(435, 23, 30, 20));
        labelFrom.setText(rb.getString("labelFrom"));
        comboBoxConditionType.setBounds(new Rectangle(130, 22, 155, 20));
        comboBoxConditionType.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                comboBoxConditionType_actionPerformed(e);
            }
        });
        comboBoxType.setBounds(new Rectangle(13, 22, 112, 20));
        comboBoxType.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                comboBoxType_actionPerformed(e);

            }
        });
        labelInfo.setBounds(new Rectangle(14, 53, 262, 20));
        labelInfo.setText(rb.getString("labelInfo"));
        buttonFormat.setBounds(new Rectangle(484, 53, 90, 20));
        buttonFormat.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                buttonFormat_actionPerformed(e);
            }
        });
        buttonFormat.setText(rb.getString("buttonFormat"));
        buttonFormat.setMnemonic('F');
        conditionalFormatPreviewPanel.setBounds(new Rectangle(273, 53, 174, 21));
        setBorder(titledBorder1);
        firstExpressionField.setBounds(new Rectangle(303, 22, 122, 20));
        secondExpressionField.setBounds(new Rectangle(465, 22, 122, 20));
        add(comboBoxType, null);
        add(secondExpressionField, null);
        add(labelInfo, null);
        add(buttonFormat, null);
        add(firstExpressionField, null);
        add(comboBoxConditionType, null);
        add(labelFrom, null);
        add(conditionalFormatPreviewPanel, null);
    }


    /**
     * reload the texts from the bundle for the current locale
     */
    public void setChangeMenu() {
        // Rebuilds both combo models from the bundle for the current locale; a new
        // DefaultComboBoxModel selects its first item, so the earlier selections are replaced by
        // index 0.
        ResourceBundle rb = org.openjoffice.util.ResourceBundle.getBundle("garnoria/bundle/DialogConditionalCellFormatBundle", MainResource.getLocale());
        DefaultComboBoxModel comboBoxModel1 = new DefaultComboBoxModel(rb.getStringArray("conditionType"));

        DefaultComboBoxModel comboBoxModel2 = new DefaultComboBoxModel(rb.getStringArray("type"));

        comboBoxConditionType.setModel(comboBoxModel1);
        comboBoxType.setModel(comboBoxModel2);
        labelFrom.setText(rb.getString("labelFrom"));
        labelInfo.setText(rb.getString("labelInfo"));
        buttonFormat.setText(rb.getString("buttonFormat"));
        // The preview and info label get new bounds here, unlike in jbInit: the label widens from
        // 262 to 316 and now ends at x 330, where the preview begins with width 146 instead of
        // 174.
        conditionalFormatPreviewPanel.setBounds(new Rectangle(330, 53, 146, 21));
        labelInfo.setBounds(new Rectangle(14, 53, 316, 20));
    }

    /**
     * Stores the rule first because initControl reads the preview format and the expressions from
     * this field, not from its argument.
     */
    public void setCondition(Condition condition) {
        this.condition = condition;
        initControl(condition);
    }

    /**
     * Fixed size matching the hard-coded control positions; the rightmost field ends at x 587 (465
     * + 122).
     */
    public Dimension getPreferredSize() {
        return new Dimension(595, 90);
    }

    public void setParentDialog(TDialog dlg, String str) {
        parentDlg = dlg;
    }

    /**
     * A null rule resets to comparison mode with index 0, empty fields and no format. Otherwise
     * type -1 selects formula mode and 0..7 select that comparison. Each expression is shown with
     * a leading '=' so getCondition can scan it back as formula text.
     */
    public void initControl(Condition condition) {
        if (condition == null) {
            comboBoxType.setSelectedIndex(0);
            initControlStep1(0);
            initControlStep2(0);

            firstExpressionField.setText("");
            secondExpressionField.setText("");
            conditionalFormatPreviewPanel.setCellFormat(null);
        }
        else {
            int i = condition.getConditionType(); // 0..7 cell value is, -1 formula is
            if (i == -1) {
                comboBoxType.setSelectedIndex(1);
                initControlStep1(1);
            }
            else {
                comboBoxType.setSelectedIndex(0);
                // The comparison index must be set before initControlStep1(0), which reads it back
                // to choose the one- or two-field layout.
                comboBoxConditionType.setSelectedIndex(i);
                initControlStep1(0);
            }

            // Reads from the field set by setCondition rather than from the parameter.
            conditionalFormatPreviewPanel.setCellFormat(this.condition.getCellFormat());

            if ((this.condition != null) && (this.condition.getFirstExpression() != null)) {
                String expStr = this.condition.getFirstExpression().toString();

                firstExpressionField.setText("=" + expStr);
            }
            else {
                firstExpressionField.setText("");
            }
            if ((this.condition != null) && (this.condition.getSecondExpression() != null)) {
                String expStr = this.condition.getSecondExpression().toString();

                secondExpressionField.setText("=" + expStr);

            }
            else {
                secondExpressionField.setText("");
            }

        }
    }

    /**
     * Type 0 shows the comparison combo and lets initControlStep2 lay out the fields. Type 1
     * (formula) hides the combo, the second field and the label, and stretches the first field
     * from the combo's left edge to the second field's right edge, e.g. x 130 with width 465 + 122
     * - 130 = 457. Other values change nothing.
     */
    public void initControlStep1(int type) {
        if (type == 0) {
            comboBoxConditionType.setVisible(true);

            initControlStep2(comboBoxConditionType.getSelectedIndex());
        }
        else if (type == 1) {
            comboBoxConditionType.setVisible(false);
            secondExpressionField.setVisible(false);
            labelFrom.setVisible(false);
            firstExpressionField.setBounds(comboBoxConditionType.getX(), comboBoxConditionType.getY(),
                                           secondExpressionField.getX() + secondExpressionField.getWidth() - comboBoxConditionType.getX(), 20);
        }
    }


    /**
     * Comparisons 0 and 1 take two operands, so both fields and the label are shown; 2 through 7
     * take one, so the first field grows over the hidden second field. That width uses the first
     * field's x before it moves: from x 295 it is 465 + 122 - 295 + 2 = 294. Indexes outside 0..7
     * leave the layout as it is.
     */
    public void initControlStep2(int i) {
        comboBoxConditionType.setSelectedIndex(i);
        if ((i >= 0) && (i <= 1)) {
            firstExpressionField.setBounds(new Rectangle(295, 22, 123, 20));
            labelFrom.setVisible(true);
            secondExpressionField.setVisible(true);

        }
        else if ((2 <= i) && (i <= 7)) {
            labelFrom.setVisible(false);
            secondExpressionField.setVisible(false);

            firstExpressionField.setBounds(new Rectangle(295, 22, secondExpressionField.getX() + secondExpressionField.getWidth() - firstExpressionField.getX() + 2, 20));
            firstExpressionField.repaint();
        }
    }


    void comboBoxType_actionPerformed(ActionEvent e) {
        initControlStep1(comboBoxType.getSelectedIndex());

    }

    /**
     * Passes the new comparison to the layout code, then shows and hides the shared off-screen
     * dialog once.
     */
    void comboBoxConditionType_actionPerformed(ActionEvent e) {
        initControlStep2(comboBoxConditionType.getSelectedIndex());
        focusFixer.setLocation(-100, -100);
        focusFixer.show();
        focusFixer.hide();
    }

    /**
     * Opens the mini format dialog on a getClone copy of the previewed format, or on null when
     * none is set. Only on OK is the result stored into the rule, which is created here if absent,
     * and shown in the preview.
     */
    void buttonFormat_actionPerformed(ActionEvent e) {
        CellFormat cf = null;

        cf = conditionalFormatPreviewPanel.getCellFormat();

        if (cf != null) {
            cf = cf.getClone();
        }

        DialogMiniCellFormat dlg = new DialogMiniCellFormat(parentDlg, cf);
        dlg.show();

        if (dlg.isOK) {
            cf = dlg.getCellFormat();

            if (condition == null) {
                condition = new Condition();
            }

            condition.setCellFormat(cf);
            conditionalFormatPreviewPanel.setCellFormat(cf);
        }
    }

    public void setTitle(String strTitle) {
        titledBorder1.setTitle(strTitle);
    }

    /**
     * Strips a leading '=', quotes the rest when it does not parse as a double and had no '=',
     * then restores the '='. For example abc gives "abc", 12 stays 12 and =A1 stays =A1. The input
     * must not be empty, since charAt(0) is read first.
     */
    private String makeString(String strInput) {
        boolean hasSymbol = false;

        if (strInput.charAt(0) == '=') {
            strInput = strInput.substring(1);
            hasSymbol = true;
        }

        try {
            Double d = Double.parseDouble(strInput);
        }
        catch (Exception ex) {
            if (!hasSymbol) {
                strInput = '"' + strInput + '"';
            }
        }

        if (hasSymbol) {
            strInput = '=' + strInput;
        }

        return strInput;
    }

    /**
     * Each non-empty field is scanned by StringParser. Scan type 7 becomes an Expression parsed
     * against the current workbook and sheet; anything else becomes a constant Expression,
     * converted with toNumberValue when its value type is 1. Both fields empty clears the rule and
     * returns null. Otherwise the held rule is reused or created and receives the condition type
     * (-1 in formula mode), both expressions (either may be null) and the preview's format.
     */
    public Condition getCondition() {
        Expression exp1 = null;
        Expression exp2 = null;

        //first expression
        String strInput = firstExpressionField.getText().trim();

        if ((strInput != null) && (strInput.length() > 0)) {
            ScannedValue sv = StringParser.scan(strInput);

            if (sv.getType() == 7) {
                exp1 = Expression.makeExpression(GarnoRia.getWorkBook(), GarnoRia.getCurrentSheet(), null, strInput);

            }
            else {
                Value value = sv.getValue(); //strInput is either "string" or 123

                if (value.getValueType() == 1) {
                    value = value.toNumberValue(); //make number or error
                }

                //value is Value. Set value to expression
                exp1 = new Expression(value);
            }
        }

        //second expression
        strInput = secondExpressionField.getText().trim();

        if ((strInput != null) && (strInput.length() > 0)) {
            ScannedValue sv = StringParser.scan(strInput);

            if (sv.getType() == 7) {
                exp2 = Expression.makeExpression(GarnoRia.getWorkBook(), GarnoRia.getCurrentSheet(), null, strInput);

            }
            else {
                Value value = sv.getValue(); //strInput is either "string" or 123

                if (value.getValueType() == 1) {
                    value = value.toNumberValue(); //make number or error
                }

                //value is Value. Set value to expression
                exp2 = new Expression(value);
            }
        }

        if ((exp1 == null) && (exp2 == null)) {
            condition = null;
        }
        else {
            if (condition == null) {
                condition = new Condition();
            }

            if (comboBoxType.getSelectedIndex() == 1) {
                condition.setConditionType((byte) -1);
            }
            else {
                condition.setConditionType((byte) (comboBoxConditionType.getSelectedIndex()));
            }

            condition.setFirstExpression(exp1);
            condition.setSecondExpression(exp2);
            // getCellFormat also sets the format's cellFormatType to 4 before it is stored here.
            condition.setCellFormat(conditionalFormatPreviewPanel.getCellFormat());
        }

        return condition;
    }

    /**
     * Copies the other panel's selections, field texts and previewed format into this one; the
     * format is the same object with no getClone call. The held rule is not copied, so a later
     * getCondition builds or reuses this panel's own.
     */
    public void applyPanel(ConditionalFormatPanel panel) {
        comboBoxType.setSelectedIndex(panel.comboBoxType.getSelectedIndex());
        comboBoxConditionType.setSelectedIndex(panel.comboBoxConditionType.getSelectedIndex());
        firstExpressionField.setText(panel.firstExpressionField.getText());
        secondExpressionField.setText(panel.secondExpressionField.getText());
        conditionalFormatPreviewPanel.setCellFormat(panel.conditionalFormatPreviewPanel.getCellFormat());
    }

    /**
     * Returns false only in cell-value mode with comparison 0 or 1 when exactly one of the two
     * fields has text; both empty or both filled pass, and so does every other mode. Text is not
     * trimmed here, so a field holding only spaces counts as filled.
     */
    public boolean isCorrect() {
        if ((comboBoxType.getSelectedIndex() == 0) && ((comboBoxConditionType.getSelectedIndex() == 0) || (comboBoxConditionType.getSelectedIndex() == 1))) {
            String strInput = firstExpressionField.getText();
            String strInput2 = secondExpressionField.getText();

            if (((strInput != null) && (strInput.length() > 0)) || ((strInput2 != null) && (strInput2.length() > 0))) {
                if (((strInput == null) || (strInput.length() <= 0)) || ((strInput2 == null) || (strInput2.length() <= 0))) {
                    return false;
                }
                else {
                    return true;
                }
            }
            else {
                return true;
            }
        }
        else {
            return true;
        }
    }
}
