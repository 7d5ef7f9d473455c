/*
 * Shows a modal dialog that asks for a column width and checks it against the range 0 to
 * MAX_COLUMN_WIDTH before accepting it. A caller gets the shared instance from a createDialog
 * method, which can also load a Properties object whose WIDTH entry fills the text field. The
 * caller then calls showDialog, which blocks until the dialog is disposed and reports whether OK
 * was accepted. The validated width is written back under WIDTH into that same Properties object.
 * Values that cannot be parsed or are out of range show an error, reset the field, and keep the
 * dialog open.
 */
package garnoria.ui.dialog;

import com.dormedor.MainResource;
import com.dormedor.component.TCButton;
import com.dormedor.component.TITextField;

import java.awt.Dialog;
import java.awt.Frame;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.util.Locale;
import java.util.Properties;
import java.util.ResourceBundle;

import javax.swing.JDialog;
import javax.swing.JLabel;

import garnoria.GarnoRia;
import garnoria.Message;

public class DialogColumnWidth extends JDialog
    implements TDialog {
    /**
     * Upper bound enforced by setWidth; larger entries are replaced by this value in the field.
     */
    public static final int MAX_COLUMN_WIDTH = 800;
  public final static String WIDTH = "WIDTH";

	/**
	 * Holds the WIDTH entry that is both the initial field value and the result. After
	 * setProperties it is the caller's own object, so the caller's object is updated in place.
	 */
	protected Properties properties = new Properties();

  protected JLabel            labelColumnWidth   = new JLabel();
  protected TITextField       textColumnWidth    = new TITextField();
  protected TCButton          buttonOk           = new TCButton();
  protected TCButton          buttonCancel       = new TCButton();
  protected TCButton buttonHelp = new TCButton();
	/**
	 * Set only by processOk after the width validates; showDialog reads it once the modal dialog
	 * has closed.
	 */
	protected boolean isOk = false;
	private String bundlePath;

  /**
   * The single cached dialog that createDialog reuses as long as the owner stays the same.
   */
  private static DialogColumnWidth dialog;

  /**
   * Exceptions from jbInit are discarded, so a missing bundle key leaves a partly built dialog
   * instead of failing the caller.
   */
  public DialogColumnWidth(Frame owner) {
	    super(owner, true);

	    try {
	      jbInit();
	    }
	    catch (Exception e) {
	    }
	  }

	  public DialogColumnWidth(Dialog owner) {
	    super(owner, true);

	    try {
	      jbInit();
	    }
	    catch (Exception e) {
	    }
	  }

  private void jbInit() throws Exception {

    ResourceBundle labels = org.openjoffice.util.ResourceBundle.getBundle(
        "garnoria/bundle/DialogColumnWidthBundle", MainResource.getLocale());

    labelColumnWidth.setRequestFocusEnabled(false);
    labelColumnWidth.setVerifyInputWhenFocusTarget(false);
    labelColumnWidth.setText(labels.getString("columnWidthLabel"));
    labelColumnWidth.setBounds(new Rectangle(17, 11, 109, 20));
    getContentPane().setLayout(null);
    textColumnWidth.setNextFocusableComponent(buttonOk);
    textColumnWidth.setBounds(new Rectangle(130, 11, 74, 20));
    buttonOk.setBounds(new Rectangle(13, 42, 60, 20));
    buttonOk.setNextFocusableComponent(buttonCancel);
    buttonOk.setText(labels.getString("okBtn"));
    buttonOk.addActionListener(
                              new ActionListener() {
      public void actionPerformed(ActionEvent e) {
        buttonOk_actionPerformed(e);
      }
    });
    buttonCancel.setBounds(new Rectangle(83, 42, 60, 20));
    buttonCancel.setNextFocusableComponent(textColumnWidth);
    buttonCancel.setText(labels.getString("cancelBtn"));
    buttonCancel.addActionListener(
                                  new ActionListener() {
      public void actionPerformed(ActionEvent e) {
        buttonCancel_actionPerformed(e);
      }
    });
	buttonHelp.setText(labels.getString("help"));
	buttonHelp.setMnemonic('H');
	buttonHelp.setBounds(new Rectangle(153, 42, 60, 20));
	buttonHelp.addActionListener(
	                          new ActionListener() {
			public void actionPerformed(ActionEvent e) {
			  buttonHelp_actionPerformed(e);
			}
		});
	addKeyListener(new KeyAdapter()
	{
		public void keyPressed(KeyEvent e)
		{
			this_keyPressed(e);      	
		}
	});
	getContentPane().add(buttonCancel, null);
	getContentPane().add(buttonOk, null);
	getContentPane().add(buttonHelp, null);
    getContentPane().add(textColumnWidth, null);
    getContentPane().add(labelColumnWidth, null);
	// OK is the default button, so Enter in the text field submits. call resets this in case it
	// has been changed.
	getRootPane().setDefaultButton(buttonOk);
	// updateLocale relabels with Locale.getDefault(), which replaces the texts that were just
	// loaded with MainResource's locale.
	updateLocale();
   
    this.setSize(227,102);
	this.setResizable(false);
	this.setLocationRelativeTo(this.getOwner());
  }

	/**
	 * Disposing ends the modal setVisible inside showDialog, which then returns true.
	 */
	public void processOk() {
		if (setWidth()){
			isOk = true;
			this.dispose();
		}
	}

	public void processCancel() {
		isOk = false;
		dispose();
	}

	void buttonOk_actionPerformed(ActionEvent e) {
		processOk();
	}

	void buttonCancel_actionPerformed(ActionEvent e) {
		processCancel();
	}

	void this_keyPressed(KeyEvent e)
	{
		if(e.getKeyCode() == KeyEvent.VK_ESCAPE)
		{
			buttonCancel.doClick();
		}
		else if(e.getKeyCode() == KeyEvent.VK_ENTER)
		{
			if( e.getSource()  instanceof TCButton)
			{
				((TCButton) e.getSource()).doClick();
			}
			else
			{
				buttonOk.doClick();
			}
		}
	}
	/**
	 * The trimmed text is parsed as an integer, so "120 " passes. For -5, the stored WIDTH becomes
	 * "0" and the field is reset to 0; for 1000, it becomes "800" and the field shows 800. Text
	 * that is not a number throws, and the field falls back to the last stored WIDTH. Each failure
	 * returns false so the dialog stays open.
	 */
	private boolean setWidth(){
		try{
			int width = Integer.valueOf(textColumnWidth.getText().trim()).intValue();
			if (width < 0){
				properties.setProperty(WIDTH, "0");
				showErrorMessage();
				return false;
			}
			else if (width > MAX_COLUMN_WIDTH) {
				properties.setProperty(WIDTH, String.valueOf(MAX_COLUMN_WIDTH));
				showErrorMessage();
				return false;
			}
			else
				properties.setProperty(WIDTH, String.valueOf(width));
			return true;
		}catch(Exception ex){
			showErrorMessage();
			return false;
		}
	}

	private void showErrorMessage() {
		Message.show(Message.INVALID_COLUMN_WIDTH);
		// The field is refilled from the stored WIDTH and the text is selected, so the user can
		// retype over it at once.
		textColumnWidth.setText(properties.getProperty(WIDTH, "0"));
		textColumnWidth.selectAll();
	}

	public void call(java.lang.Object[] obj) {
		if(this.getRootPane().getDefaultButton() != buttonOk)
			this.getRootPane().setDefaultButton(buttonOk);
		updateLocale();
		this.setVisible(true);
	}

	public void visible() {
		this.setVisible(true);
	}

	public void updateLocale(Locale locale){
		try {
		ResourceBundle labels = org.openjoffice.util.ResourceBundle.getBundle(
	    "garnoria/bundle/DialogColumnWidthBundle", locale);
		this.setTitle(labels.getString("Title"));
		labelColumnWidth.setText(labels.getString("columnWidthLabel"));
		buttonOk.setText(labels.getString("okBtn"));
		buttonCancel.setText(labels.getString("cancelBtn"));
		buttonHelp.setText(labels.getString("help"));
		}catch(Exception e){}
	}

	/**
	 * Calling add again on a component that is already in the container moves it to the end, so
	 * after these two passes the child order is OK, Cancel, Help.
	 */
	public void updateLocale(){
		updateLocale(Locale.getDefault());

		getContentPane().add(buttonOk,null);
		getContentPane().add(buttonHelp,null);
		getContentPane().add(buttonCancel,null);

		getContentPane().add(buttonOk,null);
		getContentPane().add(buttonCancel,null);
		getContentPane().add(buttonHelp,null);
	}

	public void setBundlePath(String path)
	{
		bundlePath = path;
	}

	public String getBundlePath()
	{
		return bundlePath;
	}

	/**
	 * Shows WIDTH, or "0" if it is absent, and selects the text so that typing replaces it.
	 */
	public void setProperties(Properties properties) {
		this.properties = properties;
		textColumnWidth.setText(
				properties.getProperty(	WIDTH, "0"));
		textColumnWidth.requestFocus();
		textColumnWidth.selectAll();
	}

	/**
	 * Get a Properties object with dialog results.
	 *
	 * @return 		Properties with key/values, not null
	 */
	public Properties getProperties() {
		return properties;
	}

	public static Properties createProperties(int width) {
		Properties properties = new Properties();
		properties.setProperty(WIDTH, new StringBuffer(String.valueOf(width)).toString());
		return properties;
	}

	/**
	 * isOk is cleared first so a result from an earlier showing cannot leak through. This relies
	 * on modal setVisible blocking until processOk or processCancel disposes the dialog.
	 */
	public boolean showDialog(){
		isOk = false;
		setVisible(true);
		if(isOk)
			return true;
		return false;
	}

	public static DialogColumnWidth createDialog(Frame owner,
            Properties properties) {
		DialogColumnWidth dlg = createDialog(owner);
		dlg.setProperties(properties);
		return dlg;
	}

	public static DialogColumnWidth createDialog(Dialog owner,
            Properties properties) {
		DialogColumnWidth dlg = createDialog(owner);
		dlg.setProperties(properties);
		return dlg;
	}
	/**
	 * A new dialog replaces the cached one only when there is none yet or the owner is different.
	 * Otherwise the cached dialog is reused with whatever text and properties were left from its
	 * last use.
	 */
	public static DialogColumnWidth createDialog(Frame owner) {
		if(dialog == null || (dialog != null && !dialog.getOwner().equals(owner)))
		    dialog = new DialogColumnWidth(owner);
		return dialog;
	}

	public static DialogColumnWidth createDialog(Dialog owner) {
		if(dialog == null || (dialog != null && !dialog.getOwner().equals(owner)))
		    dialog = new DialogColumnWidth(owner);
		return dialog;
	}

	public void setProperty(String property, String value) {
		  properties.setProperty(property, value);
	  }

  public String getProperty(String property) {
    // A missing key reads as "0", which matches the default used for the text field.
    return properties.getProperty(property, "0");
  }
  
	/**
	 * Closes the dialog without setting isOk, returns focus to the sheet work area, and then opens
	 * the help page for adjusting cells.
	 */
	void buttonHelp_actionPerformed(ActionEvent e) {
		dispose();
		GarnoRia.getGarnoRia().workView.view.sheetPanel.workArea.requestFocus();
		GarnoRiaDialogs.showHelp("adjusting-cell.html#1");		
	}
}
