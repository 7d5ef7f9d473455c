/*
 * Modal dialog that asks the user to choose row or column orientation and reports the choice
 * through public fields. The constructor turns a title key into a matching label key, builds the
 * fixed layout in jbInit and centres itself on the main frame. call reuses the same instance: it
 * relabels the dialog for a new title key and shows it. setOK or setCancel then writes isOk and
 * isHorizontal and disposes the dialog, so a caller reads those fields after call returns.
 */
package garnoria.ui.dialog;

import com.dormedor.MainResource;
import com.dormedor.component.HLine;
import com.dormedor.component.TCButton;

import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;
import java.awt.event.WindowEvent;
import java.util.ResourceBundle;

import javax.swing.ButtonGroup;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;

import garnoria.GarnoRia;

public class DialogGroup extends JDialog implements TDialog{
  private JPanel panel1 = new JPanel();
  private JLabel groupLabel = new JLabel();
  private HLine hLine =new HLine(200);
  private JRadioButton rowBtn = new JRadioButton();
  private JRadioButton columnBtn = new JRadioButton();
  private ButtonGroup buttonGroup=new ButtonGroup();
  private TCButton okBtn = new TCButton();
  private TCButton cancelBtn = new TCButton();
  /**
   * Set from the radio buttons only on OK, where a selected column gives true. Cancel forces it to
   * true, so it only reflects the user's choice when isOk is true.
   */
  public boolean isHorizontal=false;
	/**
	 * True only after OK; call resets it to false before each showing.
	 */
	public boolean isOk=false;
	
	String title;
	String strGroupLabel;
	/**
	 * Loaded once in jbInit and reused by call, so call depends on construction having got as far
	 * as loading the bundle.
	 */
	ResourceBundle bundle;
	
  public DialogGroup(String title) {
    super(GarnoRia.getGarnoRia().frame,"",true);
    try {
			this.title=title;
			// title and strGroupLabel must be set before jbInit, which reads both keys from the
			// bundle. Only "groupTitle" and "cancelTitle" produce a label key.
			if(this.title.equals("groupTitle"))	this.strGroupLabel="groupLabel";
			else if(this.title.equals("cancelTitle")) this.strGroupLabel="cancelLabel";
      jbInit();
      pack();
    }
    catch(Exception ex) {
      ex.printStackTrace();
    }
    // Runs after pack, so this fixed 300 by 150 size replaces the packed size.
    this.setSize(300, 150);
		this.setResizable(false);
		GarnoRia.getGarnoRia();
		
    this.setLocationRelativeTo(
    		GarnoRia.frame);
  }
  void jbInit() throws Exception {
    // With a null layout, every child is placed by the absolute bounds set below.
    panel1.setLayout(null);
    this.getContentPane().add(panel1);
    bundle =org.openjoffice.util.ResourceBundle.getBundle("garnoria/bundle/DialogGroupBundle",
    		MainResource.getLocale());
		this.setTitle(bundle.getString(title)); 
    groupLabel.setText(bundle.getString(strGroupLabel));

    groupLabel.setBounds(new Rectangle(17, 13, 108, 20));
    // Row is the default, and call selects it again on every showing.
    rowBtn.setSelected(true);
    rowBtn.setText(bundle.getString("row"));
    rowBtn.setBounds(new Rectangle(26, 34, 103, 18));
    columnBtn.setText(bundle.getString("column"));
    columnBtn.setBounds(new Rectangle(26, 55, 102, 19));
    okBtn.setBounds(new Rectangle(24, 87, 89, 23));
    okBtn.setText(bundle.getString("ok"));
    okBtn.addActionListener(new java.awt.event.ActionListener() {
      public void actionPerformed(ActionEvent e) {
        okBtn_actionPerformed(e);
      }
    });
    cancelBtn.setText(bundle.getString("cancel"));
    cancelBtn.addActionListener(new java.awt.event.ActionListener() {
      public void actionPerformed(ActionEvent e) {
        cancelBtn_actionPerformed(e);
      }
    });
    this.addKeyListener(new java.awt.event.KeyAdapter() {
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
    this.addWindowListener(new java.awt.event.WindowAdapter() {
      public void windowActivated(WindowEvent e) {
        this_windowActivated(e);
      }
      public void windowClosed(WindowEvent e) {
        this_windowClosed(e);
      }
      public void windowClosing(WindowEvent e) {
        this_windowClosing(e);
      }
      public void windowDeactivated(WindowEvent e) {
        this_windowDeactivated(e);
      }
      public void windowDeiconified(WindowEvent e) {
        this_windowDeiconified(e);
      }
      public void windowIconified(WindowEvent e) {
        this_windowIconified(e);
      }
      public void windowOpened(WindowEvent e) {
        this_windowOpened(e);
      }
    });
    cancelBtn.setBounds(new Rectangle(120, 87, 89, 23));
    panel1.add(groupLabel, null);
    panel1.add(rowBtn, null);
    panel1.add(columnBtn, null);
    panel1.add(okBtn, null);
    panel1.add(cancelBtn, null);
    panel1.add(hLine, null);
		hLine.setBounds(new Rectangle(118, 21, 158, 10));
		// Grouping the two radio buttons makes them mutually exclusive, so only one orientation
		// can be selected.
		buttonGroup.add(rowBtn);
		buttonGroup.add(columnBtn);
   }
  /**
   * obj[0] must be a title key String; other entries are not read. Because the dialog is modal,
   * setVisible does not return until a button disposes it, so the result fields are ready when
   * call returns.
   */
  public void call(Object[] obj)
  {
    title=(String)obj[0];
		
		if(title.equals("groupTitle")) strGroupLabel="groupLabel";
		else if(title.equals("cancelTitle")) strGroupLabel="cancelLabel";
		
    groupLabel.setText(bundle.getString(strGroupLabel));		
		this.setTitle(bundle.getString(title));		
    rowBtn.setSelected(true);
		isOk=false;
		this.setVisible(true);
  }
  /**
   * Escape acts as Cancel. Enter clicks the TCButton that raised the event, if it came from one,
   * and otherwise acts as OK.
   */
  void this_keyPressed(KeyEvent e) {
    int key=e.getKeyCode();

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
  void this_keyReleased(KeyEvent e) {

  }
  void this_keyTyped(KeyEvent e) {

  }
  void this_windowActivated(WindowEvent e) {
	
	}

  void this_windowClosed(WindowEvent e) {
    
  }

  void this_windowClosing(WindowEvent e) {
   
  }

  void this_windowDeactivated(WindowEvent e) {
    
  }

  void this_windowDeiconified(WindowEvent e) {

  }

  void this_windowIconified(WindowEvent e) {
   
  }

  void this_windowOpened(WindowEvent e) {

  }
  
  public void visible()
	{
		this.setVisible(true);
	}
  /**
   * setOK disposes the dialog before focus is handed back to the sheet work area.
   */
  void okBtn_actionPerformed(ActionEvent e) {
    setOK();
		GarnoRia.getGarnoRia().workView.view.sheetPanel.workArea.requestFocus();
  }
  void cancelBtn_actionPerformed(ActionEvent e) {
    setCancel();
		GarnoRia.getGarnoRia().workView.view.sheetPanel.workArea.requestFocus();
  }
  
  /**
   * Example: with columnBtn selected, OK leaves both isHorizontal and isOk true.
   */
  private void setOK(){
    if(columnBtn.isSelected())	isHorizontal=true;
		else isHorizontal=false;
		isOk=true;
    this.dispose();
  }

  private void setCancel(){
    // isOk is left unchanged here, so after a cancel through call it stays false.
    isHorizontal=true;
    this.dispose();
  }
}
