/*
 * Lays out a form for naming a view, with check boxes for whether print settings and hidden rows,
 * columns and filter settings go into it, under a label followed by a horizontal rule. The dialog
 * has no owner and is not modal; visible shows it and call does nothing.
 */
package garnoria.ui.dialog;

import com.dormedor.component.HLine;
import com.dormedor.component.TITextField;

import java.awt.Rectangle;

import javax.swing.JCheckBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;

public class DialogAddView extends JDialog implements TDialog {
    JPanel contentPane = new JPanel();
    JLabel labelName = new JLabel();
    TITextField textFieldName = new TITextField();
    JLabel labelIncludeInView = new JLabel();
    JCheckBox checkBoxPrintSetting = new JCheckBox();
    JCheckBox checkBoxHiddenSetting = new JCheckBox();
    HLine hline = new HLine(300);

    /**
     * A failure while building is printed, and the dialog keeps whatever components were added
     * before it.
     */
    public DialogAddView() {
        try {
            jbInit();
        }catch(Exception e) {
            e.printStackTrace();
        }
    }
    private void jbInit() throws Exception {
        this.setTitle("Add View");
        this.getContentPane().setLayout(null);
        this.getContentPane().add(contentPane, null);
        contentPane.setBounds(new Rectangle(-1, 0, 378, 232));
        contentPane.setLayout(null);
        labelName.setText("Name :");
        labelName.setBounds(new Rectangle(20, 18, 56, 23));
        textFieldName.setBounds(new Rectangle(78, 17, 263, 23));
        labelIncludeInView.setBounds(new Rectangle(20, 48, 91, 23));
        labelIncludeInView.setText("Include in view");
        checkBoxPrintSetting.setText("Print settings");
        checkBoxPrintSetting.setBounds(new Rectangle(32, 72, 202, 23));
        checkBoxHiddenSetting.setBounds(new Rectangle(32, 94, 260, 23));
        checkBoxHiddenSetting.setText("Hidden rows, columns and filter settings");
        // The rule starts just right of the Include in view label, level with its middle, so it
        // sets off that heading from the check boxes below.
        hline.setBounds(new Rectangle(107, 57, 233, 10));
        contentPane.add(labelName, null);
        contentPane.add(textFieldName, null);
        contentPane.add(labelIncludeInView, null);
        contentPane.add(checkBoxPrintSetting, null);
        contentPane.add(checkBoxHiddenSetting, null);
        contentPane.add(hline, null);
    }

    public void call(Object[] args) {
    }
    public void visible(){

        this.setVisible(true);
    }
}
