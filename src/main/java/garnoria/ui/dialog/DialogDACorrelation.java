/*
 * Builds and drives a correlation dialog. The user names an input range, chooses whether the
 * variables run down columns or across rows, can treat the first row or column as labels, and
 * picks either an output range on the current sheet or a new sheet. Pressing OK runs setOk, which
 * parses and validates the ranges, prepares the target sheet, writes header labels, fills a
 * lower-triangular correlation matrix through calcColumn or calcRow, and then has drawLine border
 * the block. The isEnd flag, set by setOk, tells okBtn_actionPerformed whether to close the dialog
 * or keep it open for correction. call resets the fields and texts through setMenu before showing
 * the dialog.
 */
package garnoria.ui.dialog;

import com.dormedor.MainResource;
import com.dormedor.TUtil;
import com.dormedor.component.TCButton;
import com.dormedor.component.TITextField;

import java.awt.Dimension;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.ImageIcon;
import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.border.TitledBorder;

import garnoria.DataAnalysis;
import garnoria.GarnoRia;
import garnoria.Message;
import garnoria.RangeReference;
import garnoria.Sheet;
import garnoria.SheetManager;
import garnoria.SheetTabsModel;
import garnoria.WorkBook;
import garnoria.process.InsertProcessor;
import garnoria.process.ToolProcessor;
import garnoria.selection.SelectedRange;
import garnoria.selection.Selection;
import images.ImageStaticValues;

import org.openjoffice.util.ResourceBundle;

public class DialogDACorrelation extends RDialog implements TDialog{
	JPanel jPanel1 = new JPanel();
	TitledBorder titledBorder1;
	JPanel jPanel2 = new JPanel();
	TitledBorder titledBorder2;
	TCButton okBtn = new TCButton();
	TCButton cancelBtn = new TCButton();
	TCButton helpBtn = new TCButton();
	JLabel inputRangeLabel = new JLabel();
	JLabel dataLabel = new JLabel();
	JRadioButton colBtn = new JRadioButton();
	JRadioButton rowBtn = new JRadioButton();
	JCheckBox useNameCheckBox = new JCheckBox();
	JRadioButton outputRangeRadioBtn = new JRadioButton();
  JRadioButton wSheetRadioBtn = new JRadioButton();
  TITextField newSheetTextField = new TITextField();
	ButtonGroup directionBtnGroup = new ButtonGroup();
	ButtonGroup outputBtnGroup = new ButtonGroup();
  ImageIcon iconOrigin = TUtil.getImageIcon(ImageStaticValues.folder); 

	public boolean isFirstField = true;
	/**
	 * Set by setOk: early failures set it to false, and okBtn_actionPerformed then keeps the
	 * dialog open instead of disposing it. It is reset to true just before input validation.
	 */
	boolean isEnd = true;

	/**
	 * Loaded once with the locale current at construction; setMenu loads the bundle again so the
	 * texts can follow a later locale.
	 */
	java.util.ResourceBundle bundle = ResourceBundle.getBundle( "garnoria/bundle/DialogDACorrelationBundle",MainResource.getLocale());
	ReferenceField inputRangeField = new ReferenceField();
	ReferenceField outputRangeField = new ReferenceField();

	public DialogDACorrelation() {
		super(GarnoRia.frame, false);
		try {
			jbInit();
		}
		catch (Exception ex) {
		}

		this.setSize(443,253);
		this.setResizable(false);
		GarnoRia.getGarnoRia();
		this.setLocationRelativeTo(GarnoRia.frame);

		addFocusListeners();

		// Disposing the dialog through OK or Cancel fires windowClosed, which hands control back
		// to ToolProcessor.dataAnalysisDialog.
		addWindowListener( new WindowAdapter(){
			public void windowClosed(WindowEvent e){
				ToolProcessor.dataAnalysisDialog();
			}
		});
	}

	private void jbInit() throws Exception {
		this.setTitle( bundle.getString( "Title") );
		addKeyListener( new KeyAdapter(){
			public void keyPressed( KeyEvent e){
				this_keyPressed( e);
			}
		});
        
		titledBorder1 = new TitledBorder(bundle.getString( "jPanel1") );
		titledBorder2 = new TitledBorder(bundle.getString( "jPanel2") );

		// Both the content pane and the two panels use absolute positioning, so every component
		// depends on the fixed bounds set here; a longer translated label may need its bounds
		// widened.
		getContentPane().setLayout( null );
		jPanel1.setBorder(titledBorder1);
		jPanel1.setBounds(new Rectangle(13, 9, 312, 122));
		jPanel1.setLayout(null);
		jPanel2.setBorder(titledBorder2);
		jPanel2.setBounds(new Rectangle(13, 133, 312, 77));
		jPanel2.setLayout(null);
		okBtn.setMaximumSize(new Dimension(90, 20));
		okBtn.setMinimumSize(new Dimension(90, 20));
		okBtn.setPreferredSize(new Dimension(90, 20));

		okBtn.setText( bundle.getString( "okBtn") );
		okBtn.setBounds(new Rectangle(333, 18, 90, 20));
		okBtn.addActionListener( new ActionListener(){
			public void actionPerformed( ActionEvent e){
				okBtn_actionPerformed( e);
			}
		});

		cancelBtn.setText( bundle.getString( "cancelBtn") );
		cancelBtn.setBounds(new Rectangle(333, 44, 90, 20));
		cancelBtn.addActionListener( new ActionListener(){
			public void actionPerformed( ActionEvent e){
				cancelBtn_actionPerformed( e);
			}
		});

		helpBtn.setText( bundle.getString( "help") );
    helpBtn.setMnemonic( 'H');
		helpBtn.setBounds(new Rectangle(333, 70, 90, 20));
		helpBtn.addActionListener( new ActionListener(){
			public void actionPerformed( ActionEvent e){
				helpBtn_actionPerformed( e);
			}
		});
		inputRangeLabel.setText( bundle.getString( "inputRangeLabel") );
    inputRangeLabel.setBounds(new Rectangle(13, 18, 172, 20));
		dataLabel.setText( bundle.getString( "dataLabel") );
		dataLabel.setBounds(new Rectangle(13, 45, 162, 20));
		colBtn.setSelected(true);
		colBtn.setText( bundle.getString( "colBtn") );
    colBtn.setBounds(new Rectangle(180, 43, 125, 22));
		colBtn.addActionListener( new ActionListener(){
			public void actionPerformed( ActionEvent e){
				colBtn_actionPerformed( e);
			}
		});
		rowBtn.setText( bundle.getString( "rowBtn") );
    rowBtn.setBounds(new Rectangle(180, 65, 125, 22));
		rowBtn.addActionListener( new ActionListener(){
			public void actionPerformed( ActionEvent e){
				rowBtn_actionPerformed( e);
			}
		});
		// The new-sheet option is the default, which is why outputRangeField is disabled at the
		// end of jbInit. The two radio handlers swap which of the two output inputs accepts entry.
		wSheetRadioBtn.setSelected(true);
		wSheetRadioBtn.addActionListener( new ActionListener(){
			public void actionPerformed( ActionEvent e){
				wSheetRadioBtn_actionPerformed( e);
			}
		});
		outputRangeRadioBtn.addActionListener( new ActionListener(){
			public void actionPerformed( ActionEvent e){
				outputRangeRadioBtn_actionPerformed( e);
			}
		});
		inputRangeField.setBounds(new Rectangle(180, 18, 125, 20));
		outputRangeField.setBounds(new Rectangle(180, 20, 125, 20));
		titledBorder1.setBorder(BorderFactory.createEtchedBorder());
		titledBorder2.setBorder(BorderFactory.createEtchedBorder());
		directionBtnGroup.add(colBtn);
		directionBtnGroup.add(rowBtn);

		useNameCheckBox.setText(bundle.getString("nameCheckBox1"));
		useNameCheckBox.setBounds(new Rectangle(13, 90, 221, 20));
		outputRangeRadioBtn.setText(bundle.getString("outputRangeLabel"));
		outputRangeRadioBtn.setBounds(new Rectangle(12, 21, 171, 20));
		wSheetRadioBtn.setText(bundle.getString("jRadioButton4"));
		wSheetRadioBtn.setBounds(new Rectangle(12, 45, 170, 20));
		outputBtnGroup.add(outputRangeRadioBtn);
		outputBtnGroup.add(wSheetRadioBtn);
		newSheetTextField.setBounds(new Rectangle(180, 46, 125, 20));
		jPanel1.add(dataLabel, null);
		jPanel1.add(useNameCheckBox, null);
		jPanel1.add(inputRangeLabel, null);
		jPanel1.add(colBtn, null);
		jPanel1.add(rowBtn, null);
		jPanel1.add(inputRangeField, null);
		getContentPane().add(jPanel2, null);
    getContentPane().add(okBtn, null);
		getContentPane().add(cancelBtn, null);
		getContentPane().add(helpBtn, null);
		jPanel2.add(wSheetRadioBtn, null);
		jPanel2.add(outputRangeRadioBtn, null);
		jPanel2.add(newSheetTextField, null);
		jPanel2.add(outputRangeField, null);
		getContentPane().add(jPanel1, null);

		referenceFieldManager.addReferenceField( inputRangeField);
		referenceFieldManager.addReferenceField( outputRangeField);
		outputRangeField.setEnabled( false);
	}

	/**
	 * On success, clears everything held by the work area's referenceManager, repaints, closes the
	 * dialog and returns focus to the sheet. On failure the dialog keeps focus so the entry can be
	 * corrected.
	 */
	void okBtn_actionPerformed(ActionEvent e) {

		setOk();
		if( isEnd){
			GarnoRia.getGarnoRia().workView.view.sheetPanel.workArea.referenceManager.removeAll();
			GarnoRia.getGarnoRia().workView.view.repaint();
			dispose();
      GarnoRia.getGarnoRia().workView.view.sheetPanel.workArea.requestFocus();
    }
		else
			this.requestFocus();
	}

	/**
	 * Returns silently at the first failed step with isEnd false, so nothing is written unless
	 * every check passes.
	 */
	void setOk(){

    int tci = 0;
    int tri = 0;
    int width = 0;
    int height = 0;
    int ssci = 0;
    int seci = 0;
    int ssri = 0;
    int seri = 0;
    SelectedRange sr1 = null;
    SelectedRange sr2 = null;
    SelectedRange tempSR = null;
  	RangeReference range1 = null;
    WorkBook workBook = GarnoRia.getWorkBook();
    Sheet sheet = GarnoRia.getCurrentSheet();
    Sheet tSheet;
    String sheetName;

    // A null result means the text did not yield a range, which aborts the run without closing the
    // dialog.
    sr1 = DataAnalysis.getSelctedRange( inputRangeField.getText(),true);
    if( sr1 == null){
      isEnd = false;
      return;
    }

    // The two output radio buttons share one group, so reaching this point means the output-range
    // option is chosen, and an unparsable output range aborts.
    if( !wSheetRadioBtn.isSelected()){
      sr2 = DataAnalysis.getSelctedRange(outputRangeField.getText(),false);
      if( sr2 == null && outputRangeRadioBtn.isSelected()){
        isEnd = false;
        return;
      }
    }

    // A new sheet receives the matrix with its corner at column 1, row 1; an output range replaces
    // these with its top-left cell.
    tci = 1;
    tri = 1;

    ssci = sr1.getStartColumnIndex();
    seci = sr1.getEndColumnIndex();
    ssri = sr1.getStartRowIndex();
    seri = sr1.getEndRowIndex();

    // With labels on, the block used for validation skips the first row (column mode) or the first
    // column (row mode). For example, A1:C10 in column mode validates A2:C10.
    if( useNameCheckBox.isSelected() ){
      if( colBtn.isSelected())
        tempSR = new SelectedRange( sheet,ssci,ssri+1,seci,seri);
      else
        tempSR = new SelectedRange( sheet,ssci+1,ssri,seci,seri);
    }
    else
      tempSR = sr1;
    // InputValidCheck signals invalid data by throwing; any exception leaves isEnd false and
    // nothing is written.
    try{
      isEnd = true;
      DataAnalysis.InputValidCheck( tempSR.getRangeReference( true),colBtn.isSelected());
    }
    catch( Exception e){
      isEnd = false;
      return;
    }
    // The output is square: one header row and column plus one row and column per variable. Three
    // input columns in column mode give width = height = 4. A label row or column lies along the
    // other axis, so it does not change this count.
    if( colBtn.isSelected()){
      width = sr1.getWidth() + 1;
      height = width;
    }
    else{
      height = sr1.getHeight() + 1;
      width = height;
    }

    if( wSheetRadioBtn.isSelected()){

      // index is read before any insertion, and the target sheet is later fetched from that same
      // position.
      int index = workBook.getCurrentIndex();
      sheetName = newSheetTextField.getText();
      
      // An empty name, or a name that matches an existing sheet (after a message), falls back to
      // InsertProcessor.insertSheet. Otherwise a sheet with that name is created, inserted at
      // index and made current, and the sheet panel and tab model are rebound to it.
      if( sheetName.length() == 0 )
        InsertProcessor.insertSheet();
      else if( DataAnalysis.isSameSheet( sheetName)){
        Message.show( Message.CANNOT_RENAME_SHEET);
        InsertProcessor.insertSheet();
      }
      else{

        Sheet tSheet1 = workBook.createSheet( sheetName);
        tSheet1.initFormatParts( workBook);
        workBook.insertSheet( tSheet1, index);
        workBook.resetSelection();
        workBook.setCurrentSheet( tSheet1);
        GarnoRia.getGarnoRia().workView.view.sheetPanel.setSheetModel( new SheetManager( tSheet1));
        ( (SheetTabsModel)GarnoRia.getGarnoRia().workView.view.sheetTabsPanel.getModel()).setWorkBook( workBook);
      }
      tSheet = workBook.getSheet( index);
    }
    else{
      tSheet = sheet;
      tci = sr2.getStartColumnIndex();
      tri = sr2.getStartRowIndex();
      // The check receives the block's extent beyond its corner, width-1 and height-1; for three
      // variables that is 3 and 3.
      if( !DataAnalysis.outputValidCheck( tSheet,tci,tri,width-1,height-1) ){
        isEnd = false;
        return;
      }
    }

    // With labels on, range1 holds the label cells: the first row across the columns, or the first
    // column down the rows. These labels are written along the header row starting one cell right
    // of the corner, and again, with true, down the header column starting one cell below it. The
    // corner cell itself is not written.
    if( useNameCheckBox.isSelected()){

      if( colBtn.isSelected()){
        range1 = new RangeReference( sheet,ssci,ssri,seci,ssri,false);
        calcColumn( tSheet,sheet,ssci,seci,ssri+1,seri,tci,tri);
      }
      else{
        range1 = new RangeReference( sheet,ssci,ssri,ssci,seri,false);
        calcRow( tSheet,sheet,ssci+1,seci,ssri,seri,tci,tri);
      }
      DataAnalysis.setValue( tSheet,range1,tci+1,tri,false);
      DataAnalysis.setValue( tSheet,range1,tci,tri+1,true);
    }
    else{
      // Without labels, makeTitleName builds the header texts from the direction and the input
      // range, and the same array fills both header lines.
      String[] str = DataAnalysis.makeTitleName( colBtn.isSelected(),sr1);

      DataAnalysis.setTitleLine( tSheet,tci+1,tri,str,false);
      DataAnalysis.setTitleLine( tSheet,tci,tri+1,str,true);

      if( colBtn.isSelected())
        calcColumn( tSheet,sheet,ssci,seci,ssri,seri,tci,tri);
      else
        calcRow( tSheet,sheet,ssci,seci,ssri,seri,tci,tri);
    }
    // The target sheet becomes current before the borders are drawn. drawLine uses height for both
    // sides, which holds because the block is square.
    workBook.setCurrentSheet( tSheet);
    drawLine( tSheet,tci,tri,height);
	}

	/**
	 * Clears the range markers and closes the dialog without writing anything.
	 */
	void cancelBtn_actionPerformed(ActionEvent e) {
		GarnoRia.getGarnoRia().workView.view.sheetPanel.workArea.referenceManager.removeAll();
		GarnoRia.getGarnoRia().workView.view.repaint();
		dispose();
	}

	void outputRangeRadioBtn_actionPerformed(ActionEvent e) {
		outputRangeField.setEnabled( true);
    newSheetTextField.setEditable( false);
	}

	void wSheetRadioBtn_actionPerformed(ActionEvent e) {
		outputRangeField.setEnabled( false);
    newSheetTextField.setEditable( true);
	}

	void colBtn_actionPerformed(ActionEvent e) {
		// Only the label text depends on the direction; both direction handlers set the same,
		// smaller bounds.
		useNameCheckBox.setText( bundle.getString( "nameCheckBox1") );
		useNameCheckBox.setBounds(new Rectangle(12, 90, 135, 17) );
		repaint();
	}

	void rowBtn_actionPerformed(ActionEvent e) {
		useNameCheckBox.setText( bundle.getString( "nameCheckBox2") );
		useNameCheckBox.setBounds(new Rectangle(12, 90, 135, 17) );
		repaint();
	}

	/**
	 * Fills the lower triangle of the matrix: the c-th input column is correlated with columns 0
	 * through c, and those c+1 values are written as one row starting at (tci+1, tri+c+1). With
	 * three columns the rows hold 1, 2 and 3 values. The last value in each row is a column
	 * against itself, and cells above the diagonal stay empty.
	 */
	public void calcColumn( Sheet tSheet,Sheet sheet,int ssci,int seci,
													int ssri,int seri,int tci,int tri ){
    SelectedRange range1 = null;
    SelectedRange range2 = null;
    int i=0;

    double[] value = (double[])null;

    for( int c=0;c<=seci-ssci;c++){
      range1 = new SelectedRange( sheet,ssci+c,ssri,ssci+c,seri);
      // value is reallocated on every pass because row c holds exactly c+1 entries, and i always
      // equals c.
      value = new double[ i+1 ];
      for( int c1=0;c1<=i;c1++ ){
        range2 = new SelectedRange( sheet,ssci+c1,ssri,ssci+c1,seri);
        value[c1] = DataAnalysis.dataCorrel( range1,range2);
      }
      DataAnalysis.setValue( tSheet,tci+1,tri+c+1,value,false);
      i++;
    }
  }
  /**
   * Mirrors calcColumn with rows as the variables. Each input row r is correlated with rows 0
   * through r, and the results go into output row tri+r+1, so the output layout is the same in
   * both directions.
   */
  public void calcRow( Sheet tSheet,Sheet sheet,int ssci,int seci,
											 int ssri,int seri,int tci,int tri ){
    SelectedRange range1 = null;
    SelectedRange range2 = null;
    int i = 0;
    double[] value = (double[])null;

    for( int r=0;r<=seri-ssri;r++){
      range1 = new SelectedRange( sheet,ssci,ssri+r,seci,ssri+r);
      value = new double[ i+1 ];
      for( int r1=0;r1<=i;r1++ ){
        range2 = new SelectedRange( sheet,ssci,ssri+r1,seci,ssri+r1);
        value[r1] = DataAnalysis.dataCorrel( range1,range2);
      }
      DataAnalysis.setValue( tSheet,tci+1,tri+r+1,value,false);
      i++;
    }
  }
  /**
   * height includes the header, so after the decrement the range runs from the corner (tci, tri)
   * to (tci+height, tri+height), covering the whole square. For example, height 4 spans four rows
   * and four columns.
   */
  void drawLine( Sheet tSheet,int tci,int tri,int height){

    height--;
    SelectedRange cSR1 = new SelectedRange( tSheet,tci,tri,tci+height,tri+height);
    Selection selection = new Selection( tSheet);
    selection.addSelectedRange( cSR1);
    DataAnalysis.setDrawLine( GarnoRia.getSelectedSheets(),selection);
  }



	/**
	 * Opens the dialog. obj is ignored, and setMenu clears the previous ranges and sheet name
	 * first.
	 */
	public void call( Object[] obj){
		setMenu();
		this.setVisible(true);
	}

	/**
	 * Shows the dialog without the reset done by call, so earlier entries remain.
	 */
	public void visible(){
		this.setVisible(true);
	}

	/**
	 * Re-reads the bundle for the current locale, empties all three text inputs and reapplies
	 * every label except the help button's.
	 */
	public void setMenu(){

		java.util.ResourceBundle bundle = ResourceBundle.getBundle( "garnoria/bundle/DialogDACorrelationBundle",MainResource.getLocale());

		inputRangeField.setText("");
		outputRangeField.setText("");
    newSheetTextField.setText("");

		setTitle( bundle.getString( "Title") );

		titledBorder1.setTitle( bundle.getString( "jPanel1") );
		titledBorder2.setTitle( bundle.getString( "jPanel2") );

		okBtn.setText( bundle.getString( "okBtn") );
		cancelBtn.setText( bundle.getString( "cancelBtn") );

		inputRangeLabel.setText( bundle.getString( "inputRangeLabel") );
		dataLabel.setText( bundle.getString( "dataLabel") );

		colBtn.setText( bundle.getString( "colBtn") );
		rowBtn.setText( bundle.getString( "rowBtn") );

		// The checkbox text follows the current direction, matching what the colBtn and rowBtn
		// handlers set.
		useNameCheckBox.setText(  bundle.getString( rowBtn.isSelected() ? "nameCheckBox2" : "nameCheckBox1") );

		outputRangeRadioBtn.setText( bundle.getString( "outputRangeLabel") );

		wSheetRadioBtn.setText(  bundle.getString( "jRadioButton4") );
	}

	/**
	 * Enter and Escape are detected by key character, whose values equal VK_ENTER and VK_ESCAPE.
	 * In normal mode, Escape clicks Cancel. Enter clicks the focused TCButton when the event came
	 * from one, and OK otherwise. Outside normal mode, either key only calls setDialogMode(true).
	 */
	void this_keyPressed(KeyEvent e) {
		char keyChar = e.getKeyChar();

		if( keyChar == KeyEvent.VK_ENTER || keyChar ==KeyEvent.VK_ESCAPE){
			if( isNormalMode()){
				if( e.getKeyCode() == KeyEvent.VK_ESCAPE){
					cancelBtn.doClick();
					return;
				}
				else if( e.getKeyCode() == KeyEvent.VK_ENTER){

					if( e.getSource() instanceof TCButton ){
						((TCButton)e.getSource()).doClick();
						return;
					}
					else{
						okBtn.doClick();
					}
				}
			}
			else
				setDialogMode( true);
		}
	}

	/**
	 * Focus moves back to the sheet before the correlation help page is shown.
	 */
	void helpBtn_actionPerformed(ActionEvent e) {
		GarnoRia.getGarnoRia().workView.view.sheetPanel.workArea.requestFocus();
		GarnoRiaDialogs.showHelp("correlation.html");
	}
}
