/*
 * Modal dialog that asks whether an imported user-defined list is laid out by row or by column.
 * The constructor builds a fixed, null-layout form and centres it on the main frame. call reloads
 * the localized texts and shows the dialog, and because the dialog is modal, the caller can read
 * isRow once call returns. OK copies the radio selection into isRow, while Cancel leaves isRow at
 * its previous value.
 */
package garnoria.ui.dialog;

import com.dormedor.MainResource;
import com.dormedor.component.HLine;
import com.dormedor.component.TCButton;

import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;
import java.util.ResourceBundle;

import javax.swing.ButtonGroup;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JRadioButton;

import garnoria.GarnoRia;

/**
 * 사용자 정의 목록 가져오기를 위한 다이얼로그.
 */
public class DialogImportUserDefine extends JDialog implements TDialog{
  JLabel importListLabel = new JLabel();
  JRadioButton rowRadioBtn = new JRadioButton();
  JRadioButton columnRadioBtn = new JRadioButton();
	TCButton okBtn = new TCButton();
  TCButton cancelBtn = new TCButton();
  HLine hline = new HLine(500);
  /**
   * Starts as true and is never reset by call, so after a cancel it keeps the last confirmed
   * choice.
   */
  boolean isRow = true;
  ButtonGroup buttonGroup1 = new ButtonGroup();

  public DialogImportUserDefine(){
		super(GarnoRia.getGarnoRia().frame, true);
		try {
 			// Any exception from jbInit is dropped, and the dialog is still sized and positioned.
 			jbInit();
		} catch (Exception e) {
		}

		this.setSize(210, 135);
		GarnoRia.getGarnoRia();

		this.setLocationRelativeTo(
				GarnoRia.frame);
		this.setResizable(false);
  }
  
  private void jbInit()throws Exception{
	  importListLabel.setBounds(new Rectangle(16, 8, 97, 20));
	  hline.setBounds(new Rectangle(112, 17, 80, 10));

		getContentPane().setLayout(null);
    rowRadioBtn.setBounds(new Rectangle(17, 30, 121, 20));
    columnRadioBtn.setBounds(new Rectangle(17, 53, 121, 20));
    okBtn.setBounds(new Rectangle(19, 81, 82, 20));
    okBtn.addActionListener(new java.awt.event.ActionListener() {
      public void actionPerformed(ActionEvent e) {
        okBtn_actionPerformed(e);
      }
    });
    cancelBtn.setBounds(new Rectangle(107, 81, 82, 20));
    cancelBtn.addActionListener(new java.awt.event.ActionListener() {
      public void actionPerformed(ActionEvent e) {
        cancelBtn_actionPerformed(e);
      }
    });
    // Texts are set here and again on every call, so each showing reads the bundle for the locale
    // MainResource returns at that moment.
    setMenu();

		this.addKeyListener(new java.awt.event.KeyAdapter() {
			public void keyPressed(KeyEvent e) {
				this_keyPressed(e);
			}

		});

		getContentPane().add(importListLabel, null);
		getContentPane().add(hline, null);
    getContentPane().add(rowRadioBtn, null);
    getContentPane().add(columnRadioBtn, null);
    getContentPane().add(okBtn, null);
    getContentPane().add(cancelBtn, null);
    // Row is selected at first. call does not reset the buttons, so later showings keep the last
    // selection.
    rowRadioBtn.setSelected(true);
    buttonGroup1.add(rowRadioBtn);
    buttonGroup1.add(columnRadioBtn);
  }
  
  
  /**
   * 메세지 설정.
   */
  
  void setMenu(){
    ResourceBundle bundle =org.openjoffice.util.ResourceBundle.getBundle(
    		"garnoria/bundle/DialogOptions2Bundle",
    		MainResource.getLocale());
	  setTitle(bundle.getString("customTitle"));
	  importListLabel.setText(bundle.getString("importListLabel"));
	  rowRadioBtn.setText(bundle.getString("rowRadioBtn"));
	  columnRadioBtn.setText(bundle.getString("columnRadioBtn"));
	  cancelBtn.setText(bundle.getString("buttonCancel"));
	  okBtn.setText(bundle.getString("buttonOK"));
	}
	
	
	/**	
	 * <p>
	 * 확인작업.
	 * </p>
	 */
	
	void okBtn_actionPerformed(ActionEvent e) {
		// A selected column gives false and anything else gives true; isRow follows the buttons
		// only when OK is pressed.
		if(columnRadioBtn.isSelected()) isRow=false;
    else isRow=true;
    this.dispose();
    GarnoRia.getGarnoRia().workView.view.sheetPanel.workArea.requestFocus();
	}

  void cancelBtn_actionPerformed(ActionEvent e) {
    this.dispose();
    GarnoRia.getGarnoRia().workView.view.sheetPanel.workArea.requestFocus();
  }

  public boolean isRow() {
    return isRow;
  }

	/**
	 * Escape acts as Cancel. Enter clicks the TCButton that raised the event, or otherwise clicks
	 * OK.
	 */
	void this_keyPressed(KeyEvent e) {
		if (e.getKeyCode() == KeyEvent.VK_ESCAPE) {
			cancelBtn.doClick();
			return;
		}
		if (e.getKeyCode() == KeyEvent.VK_ENTER) {
			if(e.getSource() instanceof TCButton) {
				((TCButton)e.getSource()).doClick();
				return;
			}
			okBtn.doClick();
		}
	}
	/**
	 * The argument is ignored; the call only refreshes the texts and blocks until the modal dialog
	 * is disposed.
	 */
	public void call(Object[] obj)
	{
		setMenu();
		this.setVisible(true);
	}
	public void visible()
	{
		this.setVisible(true);
	}
}
