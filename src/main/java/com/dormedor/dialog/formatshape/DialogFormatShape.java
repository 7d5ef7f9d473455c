/*
 * Builds a modal, fixed-size tabbed dialog for formatting shapes. The colour, transformation and
 * effects tabs are always present; the position, wrapping, text box and properties tabs are
 * created on demand by setters. Callers set the properties and visibility flags first, then call
 * init, which adds the tabs, computes their indices, disables some, initialises each tab and shows
 * the dialog. Leaving a tab or choosing Ok validates the tab last shown, and Ok sets isOk and
 * closes only when that check passes.
 */
package com.dormedor.dialog.formatshape;

import com.dormedor.MainResource;
import com.dormedor.component.TCButton;
import com.dormedor.component.TPopupMenu;
import com.dormedor.component.TSpindle;
import com.dormedor.message.Message;
import com.dormedor.message.MessagePane;
import com.dormedor.tobjects.CommonToolBarSetting;
import com.dormedor.tobjects.properties.TEffectProperties;
import com.dormedor.tobjects.properties.TProperties;

import java.awt.Color;
import java.awt.Frame;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;

import javax.swing.JDialog;
import javax.swing.JPanel;
import javax.swing.JTabbedPane;
import javax.swing.event.ChangeEvent;

import org.openjoffice.util.ResourceBundle;

/**
 * This is a base of Format(Shape, Picture, TextBox, Object).
 */
public class DialogFormatShape extends JDialog {
	/**
	 * Null-layout panel that holds the tabs and buttons at absolute positions.
	 */
	JPanel pnlBase = new JPanel();
	JTabbedPane tabPanel = new JTabbedPane();
	TCButton btnOk = new TCButton();
	TCButton btnCancel = new TCButton();	
	TCButton btnHelp = new TCButton();
	
	ColorsAndLinesTab colorTab = null;// contains Colors and Lines
	TransformationTab transformTab = null;// contains Transformation
	/**
	 * Stays null unless setVisiblePositionTab(true) is called; init and the key handler check for
	 * null before using it.
	 */
	PositionTab positionTab = null;// contains Position
	TextWrappingTab wrappingTab = null;// contains Text Wrapping
	/**
	 * Created by either the position setter or the wrapping setter; the wrapping setter replaces
	 * any instance the position setter made earlier.
	 */
	TextBoxTab textBoxTab = null;// contains Text Box
	
	EffectsTab effectsTab = null;// contains Effects
	PropertiesTab propertiesTab = null;// contains Properties
	
	/**
	 * Default positions assume only colour, transformation, effects and properties tabs. The
	 * setVisible* setters and addTabOnTabPanel reassign these to match the order the tabs are added.
	 */
	private byte tab_COLORSNLINES = 0;
	private byte tab_TRANSFORMATION = 1;
	private byte tab_IMAGEEFFECT = 2;
	private byte tab_POSITION = 3;
	private byte tab_TEXTWRAPPING = 4;
	private byte tab_TEXTBOX = 5;
	private byte tab_PROPERTIES = 6;
	
	/**
	 * Index of the tab to validate when the user switches away; it only moves when that validation
	 * passes.
	 */
	private int lastShowedTabIndex = tab_COLORSNLINES;
	
	protected byte unitMode = (byte) 0;
	/**
	 * Stays false on Cancel, Escape or Help; callers can read it once init returns, since show on
	 * a modal dialog blocks until dispose.
	 */
	public boolean isOk = false; // NOTES: To recognize ok and cancle
	
	protected TProperties tProperties = null;
	/**
	 * Stays -1 until init reads it from tProperties; initComponents compares it with 4000 and
	 * 10000.
	 */
	protected int tObjectType = -1;
	
	/**
	 * Number of selected objects, read in init; the effects and wrapping rules in initComponents
	 * apply only when it is 1.
	 */
	protected int selectedTObjectSize = 0;
	protected boolean isVisibleWrappingTab = false;
	protected boolean isVisiblePositionTab = false;
	
	private boolean isVisiblePropertiesTab = false;
	private boolean isExistPictureFile = false;
	private boolean isVisibleTextBoxTab = false;
	
	private TEffectProperties bgEffects = null;
	/**
	 * Supplies every button label, tab label and title, looked up by key for the application
	 * locale.
	 */
	java.util.ResourceBundle bundleFormatShape = ResourceBundle.getBundle("com/dormedor/dialog/formatshape/bundle/DialogFormatShapeBundle", MainResource.getLocale());

	/**
	 * Construct DialogFormatShape.
	 */
	public DialogFormatShape(Frame frame) {
		super(frame);
		try {
			createEachTab();
			jbInit();
			setLocationRelativeTo(frame);
		} catch(Exception exception) {
			
		}
	}
	
	/**
	 * Construct DialogFormatShape.
	 */
	public DialogFormatShape(Frame frame, TProperties properties, byte unitMode) {
		super(frame);
		try {
			// Properties and unit mode are stored before the tabs are built, so they are already
			// set when each tab constructor receives this dialog.
			tProperties = properties;
			this.unitMode = unitMode;
			createEachTab();
			jbInit();
			setLocationRelativeTo(frame);
		} catch(Exception exception) {
			
		}
	}
	
	void jbInit() throws Exception {
		this.setModal(true);
		// Absolute layout: a 468x480 window, tabs at 15,15 sized 434x396, and Ok and Cancel side
		// by side at y 420.
		this.setSize(468, 480);
		this.setResizable(false);
		setTitleByTObjectMode();
		// Enter, Escape and the Alt shortcuts are all handled in this_keyPressed.
		this.addKeyListener(new java.awt.event.KeyAdapter() {
			public void keyPressed(KeyEvent e) {
				this_keyPressed(e);
			}
		});
		
		pnlBase.setLayout(null);
		pnlBase.setBounds(0, 0, 468, 440);
		
		tabPanel.setBounds(new Rectangle(15, 15, 434, 396));
		// Every tab switch validates the tab being left.
		tabPanel.addChangeListener(new javax.swing.event.ChangeListener() {
			public void stateChanged(ChangeEvent e) {
				tabPanel_stateChanged(e);
			}});
			
		btnOk.setActionCommand("btnOk");
		btnOk.setText(bundleFormatShape.getString("btnOk"));
		btnOk.setBounds(new Rectangle(243, 420, 90, 20));
		btnOk.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(ActionEvent e) {
				btnOk_actionPerformed(e);
			}});
			
		btnCancel.setActionCommand("btnCancel");
		btnCancel.setText(bundleFormatShape.getString("btnCancel"));
		btnCancel.setBounds(new Rectangle(341, 420, 90, 20));
		btnCancel.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(ActionEvent e) {
				btnCancel_actionPerformed(e);
			}});
			
		btnHelp.setActionCommand("btnHelp");
		btnHelp.setText(bundleFormatShape.getString("btnHelp"));
		btnHelp.setBounds(new Rectangle(341, 420, 90, 20));
		btnHelp.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(ActionEvent e) {
				btnHelp_actionPerformed(e);
			}});
		
		this.getContentPane().setLayout(null);
		this.getContentPane().add(pnlBase, null);
		
		pnlBase.add(tabPanel, null);
		pnlBase.add(btnOk, null);
		pnlBase.add(btnCancel, null);
	}
	
	public void setTitleByTObjectMode()
	{
		// The title follows a global mode from 0 to 3; any other value keeps the current title.
		int mode = CommonToolBarSetting.getFormatShapeDialogMode();
		
		if(mode == 0) {
			this.setTitle(bundleFormatShape.getString("titleAutoShape"));
		}
		else if(mode == 1) {			
			this.setTitle(bundleFormatShape.getString("titlePicture"));
		}
		else if(mode == 2) {			
			this.setTitle(bundleFormatShape.getString("titleTextBox"));
		}
		else if(mode == 3) {			
			this.setTitle(bundleFormatShape.getString("titleObject"));
		}
	}
	
	private void createEachTab()
	{
		// Only the three tabs that are always shown are built here; the optional ones come from
		// the setVisible* setters.
		colorTab = new ColorsAndLinesTab(this);
		transformTab = new TransformationTab(this);
	  	effectsTab  = new EffectsTab(this);
			
	}
	
	public void init() {		
		// Must run after the properties are set and after the visibility setters, because it reads
		// tProperties and depends on which optional tabs exist. The null checks below skip
		// initConfig for tabs that were never created.
		tObjectType = tProperties.getTObjectType();
		selectedTObjectSize = tProperties.getSelectedTObjectSize();
		
	    addTabOnTabPanel();
		initComponents();
		
		colorTab.initConfig();
		transformTab.initConfig();
		
		if (positionTab != null)
			positionTab.initConfig();
		
		if (wrappingTab != null)
			wrappingTab.initConfig();
		
		if (textBoxTab != null)
			textBoxTab.initConfig();
		
		if (propertiesTab != null)
			propertiesTab.initConfig();
		
		effectsTab.initConfig();
		
		this.show();
	}
	
	private void addTabOnTabPanel() {
		// Each optional tab's index is taken from getTabCount just before it is added, so the
		// indices fit whatever flags are set. Example: with only wrapping visible, colour is 0,
		// transform 1, wrapping 2, text box 3 and effects 4.
		tabPanel.addTab(bundleFormatShape.getString("colorTab"), colorTab);
		tabPanel.addTab(bundleFormatShape.getString("transformTab"), transformTab);
			
		if (isVisiblePositionTab) {
			tab_POSITION = (byte) tabPanel.getTabCount();
			tabPanel.addTab(bundleFormatShape.getString("positionTab"), positionTab);
		}
		
		if (isVisibleWrappingTab) {
			tab_TEXTWRAPPING = (byte) tabPanel.getTabCount();
			tabPanel.addTab(bundleFormatShape.getString("wrappingTab"), wrappingTab);	
		}
		
		// The text box tab is added once if either position or wrapping is visible, since both
		// setters create it. With both visible: position 2, wrapping 3, text box 4, effects 5.
		if(isVisiblePositionTab || isVisibleWrappingTab) {
			tab_TEXTBOX = (byte) tabPanel.getTabCount();
			tabPanel.addTab(bundleFormatShape.getString("textBoxTab"), textBoxTab);
		}
			
		tab_IMAGEEFFECT = (byte) tabPanel.getTabCount();
		tabPanel.addTab(bundleFormatShape.getString("effectsTab"), effectsTab);
		
		if (isVisiblePropertiesTab)
			tabPanel.addTab(bundleFormatShape.getString("propertiesTab"), propertiesTab);
	}
	
	private void initComponents() {
	  	byte tabNumberAtFirstShow = tab_COLORSNLINES;
	  	
	  	// The effects tab opens first only for a single selected object of type 4000 whose picture
	  	// file exists; otherwise that tab is disabled and the colour tab opens.
	  	if (selectedTObjectSize == 1 && tObjectType == 4000 && isExistPictureFile) {
	  		tabNumberAtFirstShow = tab_IMAGEEFFECT;
	  	} else {	  		
	  		tabPanel.setEnabledAt(tab_IMAGEEFFECT, false);
	  	}
	  		
	  	// The text box tab may exist but stays disabled unless setVisibleTextBoxTab(true) was
	  	// called.
	  	if (textBoxTab != null && !isVisibleTextBoxTab)
	  		tabPanel.setEnabledAt(tab_TEXTBOX, false);
	  	
	  	// Wrapping is disabled for a single selected object of type 10000.
	  	if (isVisibleWrappingTab && selectedTObjectSize == 1 && tObjectType == 10000)
			tabPanel.setEnabledAt(tab_TEXTWRAPPING, false); 
		
	  	tabPanel.setSelectedIndex(tabNumberAtFirstShow);
	}
	
	void this_keyPressed(KeyEvent e) {
		// Does nothing while TPopupMenu reports that a popup menu is shown.
		if(TPopupMenu.isShowPopupMenu() == true) {
			return;
		}
		
		int keyCode = e.getKeyCode();
		
		// Enter on Cancel or Help closes without setting isOk; Enter from any other source acts
		// like Ok.
		if(keyCode == KeyEvent.VK_ENTER) {
			Object obj = e.getSource();
			
			if(obj instanceof TCButton) {
				TCButton btn = (TCButton)obj;
				
				if(btn.equals(btnCancel) == true) {
					this.dispose();
					
					return;
				}
				
				if(btn.equals(btnHelp) == true) {
					this.dispose();
					
					return;
				}				
			}
			
			actionOk();
		}
		else if(keyCode == KeyEvent.VK_ESCAPE) {
			this.dispose();
		}
		else if(e.getModifiers() == KeyEvent.ALT_MASK) {
			if(keyCode == KeyEvent.VK_W) {
				if(tabPanel.getSelectedIndex() == 0) {
					if(colorTab.cboWeight.isEnabled() == true) {
						// The combo is made focusable before grabFocus, because a component that
						// is not focusable cannot take focus.
						colorTab.cboWeight.setFocusable(true);
						colorTab.cboWeight.grabFocus();
					}						
				}
			}
			else if(keyCode == KeyEvent.VK_D) {
				if(tabPanel.getSelectedIndex() == 0) {
					if(colorTab.cboDashed.isEnabled() == true) {
						colorTab.cboDashed.setFocusable(true);
						colorTab.cboDashed.grabFocus();
					}
				}
			}
			else if(keyCode == KeyEvent.VK_F) {
				if(tabPanel.getSelectedIndex() == 2 && positionTab != null) {
					positionTab.cboHorizontal.grabFocus();
				}
			}
			else if(keyCode == KeyEvent.VK_R) {
				if(tabPanel.getSelectedIndex() == 2 && positionTab != null) {
					positionTab.cboVertical.grabFocus();
				}
			}
			else if(keyCode == KeyEvent.VK_A) {
				// Alt+A goes to the text box anchor at index 3, or to the effects filter list at
				// index 4.
				if(tabPanel.getSelectedIndex() == 3) {
					if(textBoxTab != null) {
						textBoxTab.cboAnchor.grabFocus();
					}
				}
				else if(tabPanel.getSelectedIndex() == 4) {
					effectsTab.lstFilter.grabFocus();
				}
			}
			else if(keyCode == KeyEvent.VK_C) {
				if(tabPanel.getSelectedIndex() == 0) {
					colorTab.fillEffectsSelector.showPopup();
				}
			}
			else if(keyCode == KeyEvent.VK_O) {
				if(tabPanel.getSelectedIndex() == 0) {
					colorTab.lineEffectsSelector.showPopup();
				}
			}
		}
	}
		
	void btnCancel_actionPerformed(ActionEvent e) {
		this.dispose();
	}
	
	void btnOk_actionPerformed(ActionEvent e) {
		actionOk();
	}

	void tabPanel_stateChanged(ChangeEvent e) {
		// Validation runs only on a real change of index. When a failed check calls
		// setSelectedIndex to go back, this listener fires again, but the index now matches
		// lastShowedTabIndex, so the check is not repeated.
		if (lastShowedTabIndex != tabPanel.getSelectedIndex())
			checkCurrentTabValues(lastShowedTabIndex);
	}
	
	/****************************************************
	 * Checks whether the values of the given tab are valid.
	 * Called on tab change and when Ok is chosen.
	 ***************************************************/
	boolean checkCurrentTabValues(int tabIndex) {
		// The cases are fixed indices: 1 uses transformTab, 2 uses positionTab and 3 uses
		// textBoxTab, and a tab that was never created passes. On failure the bad tab is selected
		// again and lastShowedTabIndex stays the same. Cases 0 and 4 always pass, and an index
		// above 4 passes without updating lastShowedTabIndex.
		boolean isValid = true;
		
		switch (tabIndex) {
			case 0:
				lastShowedTabIndex = tabPanel.getSelectedIndex();
				break;
			case 1:
				if (transformTab.checkValidValue()) {
					lastShowedTabIndex = tabPanel.getSelectedIndex();
				} else {
					tabPanel.setSelectedIndex(1);
					isValid = false;
				}
				break;
			case 2:
				if (positionTab == null || positionTab.checkValidValue()) {
					lastShowedTabIndex = tabPanel.getSelectedIndex();
				} else {
					tabPanel.setSelectedIndex(2);
					isValid = false;
				}
				break;
			case 3:
				if (textBoxTab == null || textBoxTab.checkValidValue()) {
					lastShowedTabIndex = tabPanel.getSelectedIndex();
				} else {
					tabPanel.setSelectedIndex(3);
					isValid = false;
				}
				break;
			case 4:
				lastShowedTabIndex = tabPanel.getSelectedIndex();
				break;
		}
		
		return isValid;
	}
	
	/****************************************************
	 * Message Box when spindle's value has a constraints
	 ****************************************************/
	void showMessageBoxBySpindle(TSpindle spindle) {
		// Out of range shows the min/max range with the unit text, and empty or invalid numbers
		// show fixed messages. Other types show nothing.
		byte errorType = spindle.getErrorType();
		int result = 0;
		
		switch (errorType) {
			case TSpindle.ERROR_EMPTY:
				String message = Message.getMessage(Message.TSPINDLE_ERROR_EMPTY);
				result = MessagePane.showMessageDialog(message, MessagePane.DEFAULT_OPTION, MessagePane.WARNING_MESSAGE, this);				
				break;
			case TSpindle.ERROR_OUT_OF_RANGE:
				String msgString = new String();
				// Min and max are turned into text with String.valueOf and passed, with the
				// spindle's unit text, into the range message.
				String minString = String.valueOf(spindle.getMin());
				msgString = new String();
				String maxString = String.valueOf(spindle.getMax());
				msgString = Message.getMessage(Message.TSPINDLE_ERROR_OUT_OF_RANGE, minString, maxString, spindle.getUnitText());
				result = MessagePane.showMessageDialog(msgString, MessagePane.DEFAULT_OPTION, MessagePane.WARNING_MESSAGE, this); 
				break;
			case TSpindle.ERROR_INVALID_NUMBER:
				message = Message.getMessage(Message.TSPINDLE_ERROR_INVALID_NUMBER);
				result = MessagePane.showMessageDialog(message, MessagePane.DEFAULT_OPTION, MessagePane.WARNING_MESSAGE, this);
				break;
		}
	}

	void btnHelp_actionPerformed(ActionEvent e) {
		this.dispose();
	}
	
	private void actionOk() {
		// Only the tab selected now is validated. isOk is set before dispose, so the caller sees
		// it when the modal show returns.
		if (checkCurrentTabValues(tabPanel.getSelectedIndex())) {
			isOk = true;
			this.dispose();
		}
	}
	
	/**
	 * Return CropPictureXYWH.
	 */
	public int[] getCropPictureXYWH() {
		return transformTab.getCropPictureXYWH();		
	}
	
	/**
	 * Set TProperties.
	 */
	public void setProperties(TProperties properties) {
		this.tProperties = properties;
	}

	/**
	 * Return TProperties.
	 */
	public TProperties getTProperties() {
		return this.tProperties;
	}
	
	/**
	 * Set unit mode.
	 */
	public void setUnitMode(byte newUnitMode) {
		this.unitMode = newUnitMode;
	}
	
	/**
	 * Set flag, if picture is existed.
	 */
	public void setExistPictureFile(boolean isExist) {
		this.isExistPictureFile = isExist;
	}
	
	/**
	 * Set visible position tab--PositionTab, TextBoxTab.
	 */
	public void setVisiblePositionTab(boolean isVisible) {
		// Call this before init. It creates the position and text box tabs, and addTabOnTabPanel
		// later recomputes the preset indices from the actual tab order. Passing false only clears
		// the flag, so tabs made by an earlier call with true remain.
		isVisiblePositionTab = isVisible;
		if(isVisiblePositionTab) {			
			positionTab = new PositionTab(this);
			textBoxTab = new TextBoxTab(this);
			tab_POSITION = (byte) 2;
			tab_TEXTBOX = (byte) 3;
			tab_IMAGEEFFECT = (byte) 4;
		}
	}

	/**
	 * Return flag, whether visible position tab.
	 */
	public boolean isVisiblePositionTab() {
		return isVisiblePositionTab;
	}

	/**
	 * Set visible wrapping tab--TextWrappingTab, TextBoxTab. Default is false.
	 * Invoke this method before init().
	 */
	public void setVisibleWrappingTab(boolean isVisible) {
		isVisibleWrappingTab = isVisible;
		// Creates a new TextBoxTab, replacing one that setVisiblePositionTab may already have
		// made.
		if(isVisibleWrappingTab) {			
			wrappingTab = new TextWrappingTab(this);
			textBoxTab = new TextBoxTab(this);
			tab_TEXTWRAPPING = (byte) 2;
			tab_TEXTBOX = (byte) 3;
			tab_IMAGEEFFECT = (byte) 4;
		}
	}

	/**
	 * Return flag, whether visible wrapping tab.
	 */
	public boolean isVisibleWrappingTab() {
		return isVisibleWrappingTab;
	}

	/**
	 * Set visible properties tab--PropertiesTab. Default is false.
	 * Invoke this method before init().
	 */
	public void setVisiblePropertiesTab(boolean isVisible) {
		isVisiblePropertiesTab = isVisible;
		if(isVisiblePropertiesTab) {
			propertiesTab = new PropertiesTab(this);
			tab_PROPERTIES = (byte) 3;
		}
	}
	
	/**
	 * Set the fill auto color.
	 */	
	public void setFillAutoColor(Color newFillAutoColor) {
		colorTab.setFillAutoColor(newFillAutoColor);
	}
	
	/**
	 * Return the fill auto color.
	 */
	public Color getFillAutoColor() {
		return colorTab.getFillAutoColor();
	}
	
	/**
	 * Set the line auto color.
	 */
	public void setLineAutoColor(Color newLineAutoColor) {
		colorTab.setLineAutoColor(newLineAutoColor);
	}
	
	/**
	 * Return the line auto color.
	 */
	public Color getLineAutoColor() {
		return colorTab.getLineAutoColor();
	}
	
	/**
	 * Set including distributed words--Distributed Option of TextBox Tab.
	 */
	public void setIncludeDistributed(boolean isIncludeDistributed) {
		// Needs textBoxTab, which exists only after setVisiblePositionTab or setVisibleWrappingTab
		// was called with true.
		textBoxTab.setIncludeDistributed(isIncludeDistributed);
	}
	
	/**
	 * Return flag whether include distributed.
	 */
	public boolean isIncludeDistributed() {
		return textBoxTab.isIncludeDistributed();
	}
	
	/**
	 * Set page and paragraph coordinates on the Text Wrapping tab.
	 */
	public void setDocumentXY(int pageX, int pagaY, int paraX, int paraY) {
		// Needs wrappingTab, which only setVisibleWrappingTab(true) creates.
		wrappingTab.setDocumentXY(pageX, pagaY, paraX, paraY);
	}
		
	public boolean isEditWrapPoints() {
		// Returns false when no wrapping tab was ever created.
		if(wrappingTab != null) {
			return wrappingTab.isEditWrapPoints();
		}
		else {
			return false;
		}
	}
	
	/**
	 * Set visible TextBoxTab.
	 */
	public void setVisibleTextBoxTab(boolean isVisible) {
		// initComponents reads this flag, so set it before calling init.
		this.isVisibleTextBoxTab = isVisible;
	}

	public void setBackgroudEffectsProperties(TEffectProperties properties) {
		bgEffects = properties;
	}

	public TEffectProperties getBackgroudEffectsProperties() {
		return bgEffects;
	}
	
	public void setAvailableRotate(boolean isAvailable) {
		this.transformTab.setAvailableRotate(isAvailable);
	}
	
	public void hideBackground() {
		// Acts on the colour tab's fill selector; the colour tab exists from construction on.
		colorTab.fillEffectsSelector.hideBackground();
	}	
}
