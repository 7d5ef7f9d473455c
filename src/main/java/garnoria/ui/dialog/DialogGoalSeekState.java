/*
 * Shows a modal report after a goal-seek run, telling whether a solution was found and showing the
 * goal and current values. It reads all of its text and values from the DialogGoalSeek instance
 * registered in GarnoRiaDialogs, so that dialog must be registered before this one is built or
 * called. call takes a JBoolean at obj[0] as the found flag and refreshes the labels. The OK
 * button closes the dialog and keeps the result. The cancel button first writes the stored value
 * back into the goal-seek's cell2 through backup.
 */
package garnoria.ui.dialog;

import com.dormedor.MainResource;
import com.dormedor.component.TCButton;

import java.awt.Color;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;

import javax.swing.JDialog;
import javax.swing.JLabel;

import garnoria.JBoolean;
import garnoria.GarnoRia;

import org.openjoffice.util.ResourceBundle;

public class DialogGoalSeekState extends JDialog implements TDialog {
	TCButton okBtn = new TCButton();
	TCButton cancelBtn = new TCButton();
	JLabel goalValueLabel = new JLabel();
	JLabel currentValueLabel = new JLabel();
	public boolean isOk = false;
	/**
	 * Chooses which description line is shown and whether the current value shows the goal text or
	 * the computed value; it is set by the constructor and by call.
	 */
	private boolean isFound = true;
	JLabel descriptionText = new JLabel();
	JLabel goalValueText = new JLabel();
	JLabel currentValueText = new JLabel();
	JLabel descriptionText2 = new JLabel();
	
	/**
	 * The constructor is modal to the main frame and copies the flag out of the JBoolean wrapper.
	 */
	public DialogGoalSeekState(JBoolean isFound) {
		super(GarnoRia.getGarnoRia().frame, true);
		this.isFound = isFound.bool;
		try {
			jbInit();
			// Replaces the hard-coded texts set in jbInit with bundle strings. DialogGoalSeek must
			// already be registered in GarnoRiaDialogs.
			setLabel();
		} catch(Exception e) {}
		// Any exception from building or labelling is swallowed, so the dialog still gets its
		// fixed size and position.
		this.setSize(340, 135);
		this.setLocationRelativeTo(GarnoRia.getGarnoRia().frame);
		this.setResizable(false);
	}
	private void jbInit() throws Exception {
		ResourceBundle.getBundle("garnoria/bundle/DialogGoalSeekBundle", MainResource.getLocale());
		okBtn.setActionCommand("okBtn");
		okBtn.setText("확인");
		okBtn.setBounds(new Rectangle(228, 13, 90, 20));
		okBtn.addActionListener(new java.awt.event.ActionListener() {
					public void actionPerformed(ActionEvent e) {
						okBtn_actionPerformed(e);
					}
				});
		this.getContentPane().setLayout(null);
		cancelBtn.setActionCommand("cancelBtn");
		cancelBtn.setText("취소");
		cancelBtn.setBounds(new Rectangle(228, 39, 90, 20));
		cancelBtn.addActionListener(new java.awt.event.ActionListener() {
					public void actionPerformed(ActionEvent e) {
						cancelBtn_actionPerformed(e);
					}
				});
		this.setTitle("목표값 찾기 상태");
		this.addKeyListener(new java.awt.event.KeyAdapter() {
					public void keyPressed(KeyEvent e) {
						this_keyPressed(e);
					}
				});
		goalValueLabel.setText("목표값:");
		goalValueLabel.setBounds(new Rectangle(16, 55, 84, 20));
		currentValueLabel.setText("현재값:");
		currentValueLabel.setBounds(new Rectangle(16, 78, 83, 24));
		descriptionText.setBackground(Color.lightGray);
		descriptionText.setBounds(new Rectangle(16, 8, 184, 31));
		descriptionText.setText("해답을 찾았습니다");
		goalValueText.setText("0");
		goalValueText.setBounds(new Rectangle(101, 55, 93, 23));
		currentValueText.setText("0");
		currentValueText.setBounds(new Rectangle(101, 79, 93, 22));
		descriptionText2.setBounds(new Rectangle(16, 31, 188, 21));
		this.getContentPane().add(goalValueLabel, null);
		this.getContentPane().add(goalValueText, null);
		this.getContentPane().add(currentValueLabel, null);
		this.getContentPane().add(currentValueText, null);
		this.getContentPane().add(okBtn, null);
		this.getContentPane().add(descriptionText2, null);
		this.getContentPane().add(cancelBtn, null);
		this.getContentPane().add(descriptionText, null);
	}
	
	void okBtn_actionPerformed(ActionEvent e) {
		dispose();
		GarnoRia.getGarnoRia().workView.view.sheetPanel.workArea.requestFocus();
	}
	void cancelBtn_actionPerformed(ActionEvent e) {
		// Restores the target cell before closing, which undoes the goal-seek change.
		this.backup();
		dispose();
		GarnoRia.getGarnoRia().workView.view.sheetPanel.workArea.requestFocus();
	}
	public void call(Object[] obj ) {
		// obj[0] must be a JBoolean; otherwise the cast throws before the labels change.
		isFound = ((JBoolean)(obj[0])).bool;
		setLabel();
		setVisible(true);
	}
	public void visible() {
		setVisible( true );
	}
	/**
	 * Writes the goal-seek dialog's saved value back into its cell2.
	 */
	void backup() {
		DialogGoalSeek dlg = (DialogGoalSeek) GarnoRiaDialogs.getDialog("DialogGoalSeek");
		dlg.cell2.setValue(dlg.value);
	}
	public void setLabel() {
		java.util.ResourceBundle bundle = ResourceBundle.getBundle("garnoria/bundle/DialogGoalSeekBundle", MainResource.getLocale());
		okBtn.setText(bundle.getString("okBtn"));
		cancelBtn.setText(bundle.getString("cancelBtn"));
		
		this.setTitle(bundle.getString("title2"));
		currentValueLabel.setText(bundle.getString("currentValueLabel"));
		goalValueLabel.setText(bundle.getString("goalValueLabel"));
		DialogGoalSeek dlg = (DialogGoalSeek)GarnoRiaDialogs.getDialog("DialogGoalSeek");
		// The bundle entry "goalSeek" is a string array: element 0 is prefixed to the cell text,
		// element 1 is shown when a solution was found and element 2 when it was not.
		String[] description = (String[])bundle.getObject("goalSeek");
		descriptionText.setText(description[0]+dlg.cellString);
		if(isFound) {
			descriptionText2.setText(description[1]);
		} else {
			descriptionText2.setText(description[2]);
		}

		goalValueText.setText(dlg.findtextField.getText());
		// When found, the current value is shown as the goal text itself; otherwise it is the
		// goal-seek dialog's currentValue string.
		if(isFound) {
			currentValueText.setText(dlg.findtextField.getText());
		} else {
			currentValueText.setText(dlg.currentValue);
		}
	}
	void this_keyPressed(KeyEvent e) {
		// Enter on the cancel button and Enter anywhere else both just close the dialog and
		// refocus the work area; backup is not called on this path.
		if(e.getKeyCode() == KeyEvent.VK_ENTER) {
			if(e.getSource() instanceof TCButton) {
				TCButton btn = (TCButton)(e.getSource());
				if(btn.equals(cancelBtn)) {
					dispose();
					GarnoRia.getGarnoRia().workView.view.sheetPanel.workArea.requestFocus();
					return;
				}
			}
			dispose();
			GarnoRia.getGarnoRia().workView.view.sheetPanel.workArea.requestFocus();
		} else if(e.getKeyCode() == KeyEvent.VK_ESCAPE) {
			dispose();
			GarnoRia.getGarnoRia().workView.view.sheetPanel.workArea.requestFocus();
		}
	}
}
