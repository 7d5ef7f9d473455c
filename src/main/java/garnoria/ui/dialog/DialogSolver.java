/*
 * Lays out a solver-style form with absolute positions: a target cell field, Max/Min/Value radio
 * buttons, a changing-cells field, and a constraints list with buttons beside it. The two small
 * icon buttons each record which field they serve in isFirstField, hide this dialog, and open a
 * DialogReferenceInput owned by it, pre-filled with that field's text. Clicking either reference
 * field, or closing the dialog, clears the work area's reference highlights. Closing also returns
 * keyboard focus to the work area.
 */
package garnoria.ui.dialog;

import com.dormedor.TUtil;
import com.dormedor.component.TCButton;
import com.dormedor.component.TITextField;

import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.ImageIcon;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JScrollPane;

import garnoria.JBoolean;
import garnoria.GarnoRia;
import images.ImageStaticValues;

public class DialogSolver extends JDialog implements TDialog {

	JPanel panel1 = new JPanel();
	TCButton solveBtn = new TCButton();
	TCButton closeBtn = new TCButton();
	TCButton optionBtn = new TCButton();
	TCButton resetBtn = new TCButton();
	TCButton helpBtn = new TCButton();
	TCButton guessBtn = new TCButton();
	TCButton addBtn = new TCButton();
	TCButton changeBtn = new TCButton();
	TCButton deleteBtn = new TCButton();
	TITextField textFieldReference1 = new TITextField();
	TITextField textFieldReference = new TITextField();
	TITextField valueTextField = new TITextField();
	JRadioButton jRadioButton1 = new JRadioButton();
	JRadioButton jRadioButton2 = new JRadioButton();
	JRadioButton jRadioButton3 = new JRadioButton();
	TCButton buttonOnOff1 = new TCButton();
	TCButton buttonOnOff = new TCButton();
	JLabel jLabel1 = new JLabel();
	JLabel jLabel2 = new JLabel();
	JLabel jLabel3 = new JLabel();
	JLabel jLabel4 = new JLabel();
	ImageIcon iconOrigin = TUtil.getImageIcon(ImageStaticValues.folder);
	JScrollPane jScrollPane1 = new JScrollPane();
	JList jList1 = new JList();
	/**
	 * True when the target-cell selector was used last, false for the changing-cells selector. It
	 * is public so code outside this class can tell which field the reference input belongs to.
	 */
	public boolean isFirstField = true;

	public DialogSolver(JBoolean jbool) {
		// Modality comes from jbool.bool. The Modal or Modaless title set next is later replaced
		// by "Solver" in jbInit.
		super(GarnoRia.getGarnoRia().frame, jbool.bool);
	    if(jbool.bool)
	    	this.setTitle("Modal");
	    else
	    	this.setTitle("Modaless");
		// Any exception from jbInit is swallowed without a trace, and the dialog still opens.
		try {
			jbInit();
			pack();
		} catch(Exception e) {
		}
		this.setResizable(false);
		this.setLocationRelativeTo(GarnoRia.getGarnoRia().frame);
	    // The position is worked out from the packed size. The 460 by 310 size is applied
	    // afterwards, with the top-left corner kept where it was.
	    this.setSize(460, 310);
	}

    void jbInit() throws Exception {
	    // With a null layout, every component relies on its setBounds rectangle, in pixels
	    // relative to panel1.
	    panel1.setLayout(null);
	    solveBtn.setText("Solve");
	    solveBtn.setBounds(new Rectangle(365, 25, 82, 20));
	    closeBtn.setBounds(new Rectangle(365, 52, 82, 20));
	    closeBtn.addActionListener(new java.awt.event.ActionListener() {

		    public void actionPerformed(ActionEvent e) {
			    closeBtn_actionPerformed(e);
		    }
	    });
	    closeBtn.setText("Close");
	    optionBtn.setBounds(new Rectangle(365, 110, 82, 20));
	    optionBtn.setText("Options");
	    resetBtn.setBounds(new Rectangle(365, 158, 82, 20));
	    resetBtn.setText("Reset All");
	    helpBtn.setBounds(new Rectangle(365, 192, 82, 20));
	    helpBtn.setText("Help");
	    guessBtn.setBounds(new Rectangle(261, 121, 82, 20));
	    guessBtn.setText("Guess");
	    addBtn.setBounds(new Rectangle(261, 172, 82, 20));
	    addBtn.setText("Add");
	    changeBtn.setBounds(new Rectangle(261, 202, 82, 20));
	    changeBtn.setText("Change");
	    deleteBtn.setBounds(new Rectangle(261, 234, 82, 20));
	    deleteBtn.setText("Delete");
	    textFieldReference1.setBounds(new Rectangle(33, 119, 187, 23));
	    // This listener only reacts to mouse clicks, so focus reaching the field by keyboard does
	    // not clear the highlights.
	    textFieldReference1.addMouseListener(new MouseAdapter() {

		    public void mouseClicked(MouseEvent e) {
			    textFieldReference1_mouseClicked(e);
		    }
	    });
	    textFieldReference.setBounds(new Rectangle(101, 15, 117, 23));
	    textFieldReference.addMouseListener(new MouseAdapter() {

		    public void mouseClicked(MouseEvent e) {
			    textFieldReference_mouseClicked(e);
		    }
	    });
	    valueTextField.setBounds(new Rectangle(267, 64, 68, 20));
	    valueTextField.addActionListener(new java.awt.event.ActionListener() {

		    public void actionPerformed(ActionEvent e) {
			    valueTextField_actionPerformed(e);
		    }
	    });
	    jRadioButton1.setToolTipText("");
	    jRadioButton1.setText("Min");
	    jRadioButton1.setBounds(new Rectangle(137, 64, 53, 20));
	    jRadioButton2.setBounds(new Rectangle(198, 64, 66, 20));
	    jRadioButton2.setText("Value of:");
	    jRadioButton3.setBounds(new Rectangle(74, 64, 53, 20));
	    jRadioButton3.setText("Max");
	    buttonOnOff1.setBounds(new Rectangle(219, 120, 21, 22));
	    buttonOnOff1.addActionListener(new java.awt.event.ActionListener() {

		    public void actionPerformed(ActionEvent e) {
			    buttonOnOff1_actionPerformed(e);
		    }
	    });
	    buttonOnOff.setBounds(new Rectangle(217, 15, 21, 22));
	    buttonOnOff.addActionListener(new java.awt.event.ActionListener() {

		    public void actionPerformed(ActionEvent e) {
			    buttonOnOff_actionPerformed(e);
		    }
	    });
	    // Both selector buttons share one icon instance, loaded once when the field is
	    // initialised.
	    buttonOnOff.setIcon(iconOrigin);
	    buttonOnOff1.setIcon(iconOrigin);
	    jLabel1.setText("Set Target Cell");
	    jLabel1.setBounds(new Rectangle(13, 15, 87, 26));
	    jLabel2.setText("Equal to");
	    jLabel2.setBounds(new Rectangle(13, 59, 54, 26));
	    jLabel3.setText("By Changing Cells");
	    jLabel3.setBounds(new Rectangle(33, 95, 152, 24));
	    jLabel4.setBounds(new Rectangle(32, 150, 152, 24));
	    jLabel4.setText("Subject to the Constraints");
	    // This overrides the Modal or Modaless title chosen in the constructor.
	    this.setTitle("Solver");
	    jScrollPane1.setBounds(new Rectangle(29, 173, 217, 80));
	    this.getContentPane().add(panel1);
	    panel1.add(solveBtn, null);
	    panel1.add(closeBtn, null);
	    panel1.add(optionBtn, null);
	    panel1.add(resetBtn, null);
	    panel1.add(helpBtn, null);
	    panel1.add(jRadioButton2, null);
	    panel1.add(jRadioButton1, null);
	    panel1.add(jRadioButton3, null);
	    panel1.add(jLabel1, null);
	    panel1.add(jLabel2, null);
	    panel1.add(textFieldReference1, null);
	    panel1.add(jLabel3, null);
	    panel1.add(jLabel4, null);
	    panel1.add(buttonOnOff1, null);
	    panel1.add(textFieldReference, null);
	    panel1.add(valueTextField, null);
	    panel1.add(guessBtn, null);
	    panel1.add(deleteBtn, null);
	    panel1.add(addBtn, null);
	    panel1.add(changeBtn, null);
	    panel1.add(jScrollPane1, null);
	    panel1.add(buttonOnOff, null);
	    // The list is placed in the scroll pane's viewport, so the list scrolls inside the 217 by
	    // 80 area set above.
	    jScrollPane1.getViewport().add(jList1, null);
	    // Escape and Enter both click Close. This only applies while the dialog window itself has
	    // focus.
	    this.addKeyListener(new KeyAdapter() {

		    public void keyPressed(KeyEvent e) {
			    this_keyPressed(e);
		    }
	    });
    }

    void this_keyPressed(KeyEvent e) {
	    if(e.getKeyCode() == KeyEvent.VK_ESCAPE)
		    closeBtn.doClick();
	    else if(e.getKeyCode() == KeyEvent.VK_ENTER)
		    closeBtn.doClick();
    }

    void valueTextField_actionPerformed(ActionEvent e) {
    }

    /**
     * The arguments are ignored, and the dialog only becomes visible.
     */
    public void call(Object[] obj) {
	    setVisible(true);
    }

    public void visible() {
	    setVisible(true);
    }

    /**
     * Highlights are cleared before dispose so that no reference marks stay on the sheet once the
     * dialog is gone. Focus is then handed back to the work area.
     */
    void closeBtn_actionPerformed(ActionEvent e) {
    	GarnoRia.getGarnoRia().workView.view.sheetPanel.workArea.referenceManager.removeAll();
    	dispose();
        GarnoRia.getGarnoRia().workView.view.sheetPanel.workArea.requestFocus();
    }

    /**
     * isFirstField is set before the reference dialog opens, so it is already in place when that
     * dialog is used. This dialog is hidden rather than disposed, so it keeps its field values.
     * The reference dialog is looked up by its simple class name and receives this dialog's title
     * as its single argument.
     */
    void buttonOnOff_actionPerformed(ActionEvent e) {
    	isFirstField = true;
    	setVisible(false);
    	DialogReferenceInput dialog = (DialogReferenceInput)GarnoRiaDialogs.showDialog(DialogReferenceInput.class.getSimpleName(), new Object[]{getTitle()});
    	dialog.setOwner(this);
    	dialog.textFieldReference.setText(textFieldReference.getText());
    }

    /**
     * This mirrors the target-cell selector, but it flags the changing-cells field and pre-fills
     * the reference dialog from textFieldReference1.
     */
    void buttonOnOff1_actionPerformed(ActionEvent e) {
    	isFirstField = false;
    	setVisible(false);
    	DialogReferenceInput dialog = (DialogReferenceInput)GarnoRiaDialogs.showDialog(DialogReferenceInput.class.getSimpleName(), new Object[]{getTitle()});
    	dialog.setOwner(this);
    	dialog.textFieldReference.setText(textFieldReference1.getText());
    }

    /**
     * Clicking the field focuses it and clears the work area's reference highlights, with a
     * repaint so old marks vanish.
     */
    void textFieldReference_mouseClicked(MouseEvent e) {
    	textFieldReference.requestFocus();
    	GarnoRia.getGarnoRia().workView.view.sheetPanel.workArea.referenceManager.removeAll();
    	GarnoRia.getGarnoRia().workView.view.repaint();
    }

    /**
     * Same steps as for textFieldReference.
     */
    void textFieldReference1_mouseClicked(MouseEvent e) {
    	textFieldReference1.requestFocus();
    	GarnoRia.getGarnoRia().workView.view.sheetPanel.workArea.referenceManager.removeAll();
    	GarnoRia.getGarnoRia().workView.view.repaint();
    }
}
