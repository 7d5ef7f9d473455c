package com.dormedor.dialog.table;

import com.dormedor.MainResource;
import com.dormedor.component.ArrowButton;
import com.dormedor.component.TCButton;
import com.dormedor.component.TITextField;
import com.dormedor.help.ProcessorHelp;
import com.dormedor.message.Message;
import com.dormedor.message.MessagePane;

import java.awt.Color;
import java.awt.Frame;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.util.ResourceBundle;

import javax.swing.BorderFactory;
import javax.swing.JCheckBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.border.Border;

/**
 * Dialog box used for split table cells.
 */
public class DialogSplitCells 
	extends JDialog
{
	JPanel pnlNoTitle = new JPanel();
	JLabel lblColumns = new JLabel();
	JLabel lblRows = new JLabel();
	TITextField tfColumns = new TITextField();
	TITextField tfRows = new TITextField();
	ArrowButton btnColumnsUp = new ArrowButton(1);
	ArrowButton btnColumnsDown = new ArrowButton(5);
	ArrowButton btnRowsUp = new ArrowButton(1);
	ArrowButton btnRowsDown = new ArrowButton(5);
	JCheckBox chkMergeCells = new JCheckBox();
	TCButton btnOk = new TCButton();
	TCButton btnCancel = new TCButton();
	TCButton btnHelp = new TCButton();
	
	private int maxColumnNumber;
	private int maxRowNumber = 20;
	private int baseCellWidth = 0;
	/**
	 * -1 means the rows box steps freely between 0 and maxRowNumber. Any other value is the index
	 * in divisorNum of the row count shown.
	 */
	private int count = -1;
	private int limit = 0;
	/**
	 * Divisors of the value given to initConfig, in ascending order from index 0 to limit-1.
	 * Unused slots stay 0. At most 20 divisors fit.
	 */
	int[] divisorNum = new int[20];
		
	private int selectedRectWidth = 0;
	
	/**
	 * if isAvailableMerge true then Enable UI else Disable UI.
	 */
	private boolean isAvailableMerge = false;
	
	private int numOfColumn = 1;
	private int numOfRow = 1;
	private boolean isMergeCellsBeforeSplit = false;
	
	public boolean isOk = false;
	
//	 ---------------------------------------------------------------------------
	//Constructor

	/**
	 * Constructor.
	 * @param owner the parent frame of this dialog box.
	 * @param title the dialog title.
	 * @param modal if the dialog box is modal.
	 */
	public DialogSplitCells(Frame owner, String title, boolean modal) 
	{
		super(owner, title, modal);
		try {
			jbInit();
			pack();
		}
		catch(Exception ex) {
			ex.printStackTrace();
		} 
	}
	
	/**
	 * Constructor.
	 * @param owner the parent frame of this dialog box.
	 * @param maxColumnNumer the max column number that can be split for a table
	 * containing merged cells at the time when the Split Cells dialog box is being opened.
	 * @param lastColumnIndex the last index of column that is selected
	 * @param baseCellWidth The minimum cell width.
	 * @param isAvailableMerge if valid to split the cells found in the Split Cells dialog box. 
	 * @param selectedRectWidth The selected rect's width.
	 */
	public DialogSplitCells(Frame owner, int maxColumnNumer, 
			int lastColumnIndex, int baseCellWidth, 
			boolean isAvailableMerge, int selectedRectWidth)
	{
		super(owner);
		try {
			// Fields are assigned before jbInit because jbInit copies numOfColumn into tfColumns.
			this.maxColumnNumber = maxColumnNumer;
			this.numOfColumn = lastColumnIndex;
			this.baseCellWidth = baseCellWidth;
			this.isAvailableMerge = isAvailableMerge;
			this.selectedRectWidth = selectedRectWidth;
			jbInit();
		}
		catch(Exception ex) {
			ex.printStackTrace();
		} 		
		this.setLocationRelativeTo(owner);
	}
	
	/**
	 * Constructor.
	 */
	public DialogSplitCells()
	{
		this(null, "", false);
	}
	
	/**
	 * The components are initialized.
	 * @throws Exception
	 */
	private void jbInit() throws Exception 
	{
		ResourceBundle res = org.openjoffice.util.ResourceBundle.getBundle(
				"com/dormedor/dialog/table/bundle/DialogSplitCellsBundle",
				MainResource.getLocale());
		
		Border border = BorderFactory.createEtchedBorder(Color.white,
				new Color(142, 142, 142));
		
		setSize(364, 134);
		// The dialog is always modal, whatever the modal argument was. The title argument is
		// replaced from the bundle just below.
		this.setModal(true);
		this.setResizable(false);
		setTitle(res.getString("title"));
		
		KeyAdapter keyAdapter = new KeyAdapter() {
			public void keyPressed(KeyEvent e) {
				this_keyPressed(e);
			}
		};
		this.addKeyListener(keyAdapter);
		tfColumns.addKeyListener(keyAdapter);
		tfRows.addKeyListener(keyAdapter);
		chkMergeCells.addKeyListener(keyAdapter);
		btnOk.addKeyListener(keyAdapter);
		btnCancel.addKeyListener(keyAdapter);
		btnHelp.addKeyListener(keyAdapter);
		
		// With a null layout, every component is placed by the fixed bounds below, inside the
		// 364x134 size set above.
		this.getContentPane().setLayout(null);
		
		pnlNoTitle.setBorder(border);
		pnlNoTitle.setOpaque(false);
		pnlNoTitle.setBounds(new Rectangle(12, 12, 230, 60));
		pnlNoTitle.setLayout(null);
		
//		  ***********Columns*************
		
		lblColumns.setDisplayedMnemonic('C');
		lblColumns.setText(res.getString("columns"));
		lblColumns.setBounds(new Rectangle(12, 8, 132, 20));
		
//		  *************Rows*************
		
		lblRows.setDisplayedMnemonic('R');
		lblRows.setText(res.getString("rows"));
		lblRows.setBounds(new Rectangle(12, 32, 132, 20));
		
//		  ***********TF Columns*************
		
		tfColumns.setBounds(new Rectangle(160, 8, 50, 20));
		tfColumns.setText(String.valueOf(numOfColumn));
		
//		  ***********TF Rows*************
		
		tfRows.setText("1");
		tfRows.setBounds(new Rectangle(160, 32, 50, 20));
			
//		  ***********Columns Up*************

		btnColumnsUp.setBounds(new Rectangle(210, 8, 15, 10));
		btnColumnsUp.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				btnColumnsUp_actionPerformed(e);
			}
		});
		
		// The button's timer drives the same handler as a click, so each timer tick steps the
		// value once more.
		btnColumnsUp.getTimer().addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				btnColumnsUp_actionPerformed(e);
			}
		});
		
//		  ***********Columns Down*************

		btnColumnsDown.setBounds(new Rectangle(210, 18, 15, 10));
		btnColumnsDown.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				btnColumnsDown_actionPerformed(e);
			}
		});
		
		btnColumnsDown.getTimer().addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				btnColumnsDown_actionPerformed(e);
			}
		});
		
//		  ***********Rows Up*************

		btnRowsUp.setBounds(new Rectangle(210, 32, 15, 10));
		btnRowsUp.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				btnRowsUp_actionPerformed(e);
			}
		});
		
		btnRowsUp.getTimer().addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				btnRowsUp_actionPerformed(e);
			}
		});
		
//		  ***********Rows Down*************

		btnRowsDown.setBounds(new Rectangle(210, 42, 15, 10));
		btnRowsDown.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				btnRowsDown_actionPerformed(e);
			}
		});
		
		btnRowsDown.getTimer().addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				btnRowsDown_actionPerformed(e);
			}
		});
		
//		  *********chkMergeCells*************
		
		chkMergeCells.setMnemonic('M');
		chkMergeCells.setText(res.getString("mergeBefore"));

		chkMergeCells.setBounds(new Rectangle(17, 77, 220, 20));
		chkMergeCells.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				chkMergeCells_actionPerformed(e);
			}
		});

//		  *************OK*************
		
		btnOk.setBounds(new Rectangle(254, 12, 90, 20));
		btnOk.setText(res.getString("btnOk"));				
		btnOk.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				btnOk_actionPerformed(e);
			}
		});
		
//		  *********btnCancel*************

		btnCancel.setBounds(new Rectangle(254, 40, 90, 20));
		btnCancel.setText(res.getString("btnCancel"));				
		btnCancel.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				btnCancel_actionPerformed(e);
			}
		});
		
//		  *************HELP************

		btnHelp.setBounds(new Rectangle(254, 68, 90, 20));
		btnHelp.setMnemonic('H');
		btnHelp.setText(res.getString("btnHelp"));					
		btnHelp.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				btnHelp_actionPerformed(e);
			}
		});		
		
		//add components
		this.getContentPane().add(pnlNoTitle, null);
		pnlNoTitle.add(tfColumns, null);
		pnlNoTitle.add(tfRows, null);
		pnlNoTitle.add(btnColumnsUp, null);
		pnlNoTitle.add(btnColumnsDown, null);
		pnlNoTitle.add(btnRowsUp, null);
		pnlNoTitle.add(btnRowsDown, null);
		pnlNoTitle.add(lblColumns, null);
		
		this.getContentPane().add(btnCancel, null);
		this.getContentPane().add(btnHelp, null);
		this.getContentPane().add(btnOk, null);
		this.getContentPane().add(chkMergeCells, null);
		pnlNoTitle.add(lblRows, null);
	}
//	 ------------------------------------------------------------------------------------
	
	/**
	 * Initialize the configurations for the dialog box and show it.
	 * @param divisor if greater than 1, the row count may only be stepped through its divisors.
	 */
	public void initConfig(int divisor)
	{
		// Rows can only be changed after the merge-first box is checked.
		// chkMergeCells_actionPerformed enables them then.
		if(isAvailableMerge)
		{
			chkMergeCells.setEnabled(true);
			
			tfRows.setEnabled(false);
			tfRows.setEnabled(false);
			btnRowsUp.setEnabled(false);
			btnRowsDown.setEnabled(false);
		}
		else
		{
			chkMergeCells.setEnabled(false);
		}
		
		// A divisor of 1 or less leaves count at -1 and divisorNum all zero, which turns off the
		// divisor check in isRowSplite.
		if (divisor > 1)
		{
			// For divisor 6 this stores 1, 2, 3, 6 and sets limit to 4 and count to 0. The rows
			// box then steps through only those four values.
			for (int i = 1;i<=divisor;i++)
			{
				if (divisor%i == 0)
				{
					divisorNum[limit] = i;
					limit++;
					count = 0;
				}
			}
		}
		// The dialog is modal, so this call returns only after it closes. Callers read isOk and
		// the getters after that.
		setVisible(true);
	}
	
	/**
	 * Called to update component UI availablity.
	 * @param e the event that is fired when action is performed.
	 */
	void chkMergeCells_actionPerformed(ActionEvent e) 
	{
		isMergeCellsBeforeSplit = chkMergeCells.isSelected();
		
		if(isMergeCellsBeforeSplit)
		{
			int minWidth = selectedRectWidth;
			// A selection narrower than two base cells cannot hold more than one column. Otherwise
			// the limit is how many base widths fit, e.g. width 300 with base 100 gives 3.
			if (minWidth < 2*baseCellWidth)
			{
				maxColumnNumber = 1;
				numOfColumn = 0;
			}
			else
			{
				maxColumnNumber = minWidth/baseCellWidth;
				numOfColumn = 1;
			}

			if(isAvailableMerge)
			{
				btnRowsUp.setEnabled(true);
				btnRowsDown.setEnabled(true);
				tfRows.setEnabled(true);
				tfRows.setEditable(true);
				tfRows.setText("1");
			}
		}
		else
		{
			if(isAvailableMerge)
			{
				btnRowsUp.setEnabled(false);
				btnRowsDown.setEnabled(false);
				tfRows.setEnabled(false);
				tfRows.setText("1");
			}
		}
	}
	
	/**
	 *	Column arrow button up.
	 *	@param e the event that is fired when action is performed.
	 */
	void btnColumnsUp_actionPerformed(ActionEvent e) 
	{
		if(numOfColumn >= maxColumnNumber)
		{
			return;
		}
		numOfColumn ++;
		tfColumns.setText(String.valueOf(numOfColumn));
		
		tfColumns.selectAll();
		tfColumns.requestFocus();
	}
	
	/**
	 * Column arrow button down.
	 *	@param e the event that is fired when action is performed.
	 */
	void btnColumnsDown_actionPerformed(ActionEvent e) 
	{
		if (numOfColumn <= 1)
		{
			return;
		}
		numOfColumn -- ;
		tfColumns.setText(String.valueOf(numOfColumn));
		
		tfColumns.selectAll();
		tfColumns.requestFocus();
	}
	
	/**
	 * Row arrow button up.
	 *	@param e the event that is fired when action is performed.
	 */
	void btnRowsUp_actionPerformed(ActionEvent e) 
	{
		
        // In free mode stepping stops at maxRowNumber. In divisor mode it stops at the last
        // divisor, index limit-1.
        if((numOfRow >= maxRowNumber && count == -1) || (count != -1 && count >= limit - 1) )
		{
			return;
		}
		if (count == -1)
		{
			numOfRow++;
			tfRows.setText(String.valueOf(numOfRow));
		}
		else
		{
			count++;
			// In divisor mode numOfRow is kept one below the value shown. isAvailableValue
			// overwrites it on OK.
			numOfRow = divisorNum[count]-1;
			tfRows.setText(String.valueOf(divisorNum[count]));
		}

		tfRows.selectAll();
		tfRows.requestFocus();
	}
	
	/**
	 * The handler of down arrow button down.
	 */
	void btnRowsDown_actionPerformed(ActionEvent e) 
	{
        // In divisor mode stepping stops at index 0, the divisor 1.
        if((numOfRow <= 1 && count == -1) || (count != -1 && count < 1))
		{
			return;
		}
		
		if (count == -1)
		{
			numOfRow--;
			tfRows.setText(String.valueOf(numOfRow));
		}
		else
		{
			count--;
			numOfRow = divisorNum[count]-1;
			tfRows.setText(String.valueOf(divisorNum[count]));
		}
		
		tfRows.selectAll();
		tfRows.requestFocus();
	}
	
	/**
	 * "OK" event handler.
	 */
	void btnOk_actionPerformed(ActionEvent e) 
	{
		if(!isAvailableValue())
		{
			return;
		}
		// isOk is set only after validation passes. Cancel, Help and Escape close the dialog with
		// it still false.
		isOk = true;
		this.dispose();		
	}
	
	/**
	 * "Cancel" event handler.
	 * @param e the event that is fired when action is performed.
	 */
	void btnCancel_actionPerformed(ActionEvent e) 
	{
		this.dispose();		
	}
	
	/**
	 * "Help" event handler.
	 * @param e the event that is fired when action is performed.
	 */
	void btnHelp_actionPerformed(ActionEvent e) 
	{
		this.dispose();	
		ProcessorHelp.dormedorHelp("table-split-cells.html");
	}
	
	/**
	 * Key Event handler.
	 * @param e the event that is fired when action is performed.
	 */
	void this_keyPressed(KeyEvent e) 
	{
		int keyCode = e.getKeyCode();
		
		if (keyCode == KeyEvent.VK_ENTER)
		{
			// Enter on Cancel or Help only closes the dialog. Enter anywhere else acts as OK.
			if(e.getSource() instanceof TCButton)
			{
				TCButton btn = (TCButton)e.getSource();
				
				if(btn.equals(btnCancel))
				{
					this.dispose();
					return;
				}
				else if(btn.equals(btnHelp))
				{
					this.dispose();	
					return;
				}
			}
			
			if(!isAvailableValue())
			{
				return;
			}
			isOk = true;
			this.dispose();
		}
		else if(keyCode == KeyEvent.VK_ESCAPE)
		{
			this.dispose();
		}
	}
	
	/**
	 * @return Whether is available for the value input.
	 */
	private boolean isAvailableValue()
	{
		boolean isAvailable = true;
		int tempRowNum = 0;
		int tempColumnNum = 0;
		String message;
		
        try {
        	// Rows are parsed and checked before columns, so only the first bad box gets a
        	// message.
        	tempRowNum = Integer.valueOf(tfRows.getText()).intValue() ;
		}
		catch (NumberFormatException ex)
		{
			message = Message.getMessage(Message.CELL_SPLIT_ROW_INVALID_NUM_ERROR);
			MessagePane.showMessageDialog(message, MessagePane.DEFAULT_OPTION, MessagePane.WARNING_MESSAGE, this);
			tfRows.selectAll();
			tfRows.requestFocus();
			return false;
		}	
		
		try {
			tempColumnNum = Integer.valueOf(tfColumns.getText()).intValue();	
		}
		catch (NumberFormatException ex)
		{
			message = Message.getMessage(Message.CELL_SPLIT_COLUMN_INVALID_NUM_ERROR);
			MessagePane.showMessageDialog(message, MessagePane.DEFAULT_OPTION, MessagePane.WARNING_MESSAGE, this);
			tfColumns.selectAll();
			tfColumns.requestFocus();
			return false;
		}
		
		// This fails only when divisorNum has entries, so limit-1 indexes the largest divisor, the
		// value given to initConfig.
		if(!isRowSplite(tempRowNum))
		{
			message = Message.getMessage(Message.CELL_SPLIT_DIVISOR_ERROR,
					Integer.toString(divisorNum[limit-1]));
			MessagePane.showMessageDialog(message, MessagePane.DEFAULT_OPTION, MessagePane.WARNING_MESSAGE, this);
			return false;
		}
		
		// Without divisors a row count outside 1..maxRowNumber is put back into that range in the
		// box, as the column count is below.
		if(count == -1 && (tempRowNum <= 0 || tempRowNum > maxRowNumber))
		{
			showMinOrMaxError(maxRowNumber);
			numOfRow = tempRowNum <= 0 ? 1 : maxRowNumber;
			tfRows.setText(String.valueOf(numOfRow));
			return false;
		}
		
		// An out-of-range column count is put back into 1..maxColumnNumber in the box. The dialog
		// stays open so the user can confirm again.
		if(tempColumnNum <= 0)
		{
			showMinOrMaxError(maxColumnNumber);
			numOfColumn = 1;
			tfColumns.setText("1");
			return false;
		}
		
		if(tempColumnNum > maxColumnNumber)
		{
			showMinOrMaxError(maxColumnNumber);
			numOfColumn = maxColumnNumber;
			tfColumns.setText(String.valueOf(maxColumnNumber));
			return false;
		}
		
		// The values are copied only after every check passes, so the getters return what the
		// boxes held at OK.
		numOfColumn = tempColumnNum;
		numOfRow = tempRowNum;
		
		return isAvailable;
	}
	
	
	public void showMinOrMaxError(int maxValue)
	{
		String minString = Integer.toString(1);
		String maxString = Integer.toString(maxValue);

		String message = Message.getMessage(Message.CELL_SPLIT_MIN_MAX_ERROR,
				minString, maxString);
		MessagePane.showMessageDialog(message, MessagePane.DEFAULT_OPTION, MessagePane.WARNING_MESSAGE, this);
	}
	
	
	/**
	 * Any number is accepted when no divisors were set (every slot 0). Otherwise num must be one
	 * of the stored divisors.
	 */
	private boolean isRowSplite(int num)
	{
		if (!isDivisiorNum(num))
		{
			for (int i = 0;i<divisorNum.length;i++)
				if (divisorNum[i] != 0)
					return false;	
		}
		return true;
	}
	
	private boolean isDivisiorNum(int num)
	{
	    for(int i = 0;i<limit;i++)
	    	if (divisorNum[i] == num)
	    		return true;
	    return false;
	}
	
	/**
	 * @return Number of columns which is entered in column text box.
	 */
	public int getNumOfColumn() 
	{
		return numOfColumn;
	}
	
	/**
	 * @return Number of rows which is entered in row text box.
	 */
	public int getNumOfRow() 
	{
		return numOfRow;
	}
	
	/**
	 * @return If we need to merge all the selected cells first and then split new cells.
	 */
	public boolean isMergeCellsBeforeSplit() 
	{
		return isMergeCellsBeforeSplit;
	}
}
