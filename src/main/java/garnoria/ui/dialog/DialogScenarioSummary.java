/*
 * Asks for a scenario report type and a result-cell reference, then has the current sheet's
 * scenarios build a summary. Only the summary option can be chosen, since the pivot button is
 * disabled and both share one button group. OK calls summaryCells and closes. Cancel closes and
 * reopens the scenario manager. Help opens the help page and leaves this dialog open.
 */
package garnoria.ui.dialog;

import com.dormedor.MainResource;
import com.dormedor.TUtil;
import com.dormedor.component.TCButton;

import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.util.Locale;
import java.util.ResourceBundle;

import javax.swing.ButtonGroup;
import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;

import garnoria.GarnoRia;
import images.ImageStaticValues;

public class DialogScenarioSummary extends RDialog implements
		TDialog {
	
	JPanel panel1 = new JPanel();
	JLabel LabelReportType = new JLabel();
	JRadioButton RadioButtonSummary = new JRadioButton();
	JRadioButton RadioButtonPivot = new JRadioButton();
	TCButton ButtonOK = new TCButton();
	TCButton ButtonCancel = new TCButton();
	TCButton ButtonHelp = new TCButton();
	JLabel LabelResultCells = new JLabel();
	
	//	 resource image
	ImageIcon iconOrigin = TUtil.getImageIcon(ImageStaticValues.folder);
	
	//	 locale
	private Locale currentLocale;
	ButtonGroup buttonGroup1 = new ButtonGroup();
	ReferenceField referenceField = new ReferenceField();
	
	/**
	 * The locale is captured once here. Layout failures from jbInit are swallowed, and the fixed
	 * size is applied afterwards.
	 */
	public DialogScenarioSummary() {
		super(GarnoRia.frame, false);
		currentLocale = MainResource.getLocale();
		
		try {
			jbInit();
		} catch(Exception exception) {}
		
		setSize(290,197);
		setResizable(false);
		setLocationRelativeTo(GarnoRia.getGarnoRia().frame);
		addFocusListeners();
	}
	
	
	/**
	 * Button captions come from the scenario bundle, while the title, report-type label, radio
	 * texts and result-cells label use fixed text. All controls sit on panel1 with absolute
	 * bounds.
	 */
	void jbInit() throws Exception {
		
		ResourceBundle bundle = org.openjoffice.util.ResourceBundle.getBundle("garnoria/bundle/DialogScenarioBundle",MainResource.getLocale());
		panel1.setLayout(null);
		getContentPane().setLayout(null);
		panel1.setBounds(new Rectangle(10, 10, 285, 186));
		LabelReportType.setText("보고서 종류");
		LabelReportType.setBounds(new Rectangle(-1, 1, 124, 20));
		RadioButtonSummary.setSelected(true);
		RadioButtonSummary.setText("Scenario summary");
		RadioButtonSummary.setBounds(new Rectangle(12, 19, 136, 28));
		RadioButtonPivot.setBounds(new Rectangle(12, 42, 136, 28));
		RadioButtonPivot.setEnabled(false);
		RadioButtonPivot.setText("Scenario Pivot Table");
		ButtonOK.setText(bundle.getString("okBtn"));
		ButtonOK.setBounds(new Rectangle(4, 129, 75, 20));
		ButtonOK.addActionListener(new ActionListener() {public void actionPerformed(ActionEvent e) {ButtonOK_actionPerformed(e);}});
		ButtonCancel.setBounds(new Rectangle(87, 129, 75, 20));
		ButtonCancel.addActionListener(new ActionListener() {public void actionPerformed(ActionEvent e) {ButtonCancel_actionPerformed(e);}});
		ButtonCancel.setText(bundle.getString("cancelBtn"));
		ButtonHelp.setBounds(new Rectangle(170, 129, 75, 20));
		ButtonHelp.setMnemonic('H');
		ButtonHelp.addActionListener(new ActionListener() {public void actionPerformed(ActionEvent e) {ButtonHelp_actionPerformed(e);}});
		ButtonHelp.setText(bundle.getString("helpBtn"));
		LabelResultCells.setText("Result cells:");
		LabelResultCells.setBounds(new Rectangle(-1, 73, 125, 28));
		setTitle("시나리오 요약");
		referenceField.setBounds(new Rectangle(9, 98, 251, 25));
		getContentPane().add(panel1, null);
		panel1.add(LabelReportType, null);
		panel1.add(RadioButtonSummary, null);
		panel1.add(RadioButtonPivot, null);
		panel1.add(LabelResultCells, null);
		panel1.add(referenceField, null);
		panel1.add(ButtonOK, null);
		panel1.add(ButtonCancel, null);
		panel1.add(ButtonHelp, null);
		// Grouping makes the two radio buttons mutually exclusive. Summary starts selected.
		buttonGroup1.add(RadioButtonSummary);
		buttonGroup1.add(RadioButtonPivot);
	}
	
	public void call(Object[] obj) {
		setVisible(true);
	}
	
	public void visible() {
		setVisible(true);
	}
	
	void ButtonCancel_actionPerformed(ActionEvent e) {
		dispose();
		GarnoRiaDialogs.showDialog("DialogScenarioManager", null);
	}
	
	void ButtonHelp_actionPerformed(ActionEvent e) {
		GarnoRiaDialogs.showHelp("scenario.html");
	}
	
	/**
	 * Uses the sheet active at click time, not the one active when the dialog opened.
	 */
	void ButtonOK_actionPerformed(ActionEvent e) {
		GarnoRia.getCurrentSheet().scenarios.summaryCells();
		dispose();
	}
	
	/**
	 * Acts only when the key character is Enter or Escape, which VK_ENTER ('\n') and VK_ESCAPE
	 * (27) equal as chars. When isNormalMode is false, the key switches the dialog mode with
	 * setDialogMode(true) instead of clicking a button.
	 */
	void this_keyPressed(KeyEvent e) {
		char ch = e.getKeyChar();
		if(ch == KeyEvent.VK_ENTER || ch == KeyEvent.VK_ESCAPE){
			if(isNormalMode()){      
				if (e.getKeyCode() == KeyEvent.VK_ESCAPE)
					ButtonCancel.doClick();
				else if (e.getKeyCode() == KeyEvent.VK_ENTER) {
					if (e.getSource() instanceof TCButton)
						((TCButton) e.getSource()).doClick();
					else
						ButtonOK.doClick();
				}      
			} else {
				setDialogMode(true);
			}      
		}
	}
}
