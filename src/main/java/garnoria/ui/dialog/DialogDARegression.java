/*
 * Collects a Y range and an X range for a linear regression and writes a labelled, bordered result
 * block onto a new or existing sheet. OK runs setOk, which parses and checks the ranges, can trim
 * a header row or column, picks the target sheet and origin, and writes the title labels. It then
 * hands off to calcRegression for the numbers and drawLine for the borders. The isEnd field
 * carries the outcome from setOk back to the OK handler: false keeps the dialog open for
 * correction, and true clears the work area's reference marks and disposes it. Closing the window
 * reopens the data-analysis dialog, and call resets the fields before each showing.
 */
package garnoria.ui.dialog;

import com.dormedor.MainResource;
import com.dormedor.TUtil;
import com.dormedor.component.TCButton;
import com.dormedor.component.TITextField;

import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.util.ResourceBundle;

import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.ImageIcon;
import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.border.TitledBorder;

import garnoria.ArrayRow;
import garnoria.DataAnalysis;
import garnoria.GarnoRia;
import garnoria.Message;
import garnoria.RangeReference;
import garnoria.Sheet;
import garnoria.SheetManager;
import garnoria.SheetTabsModel;
import garnoria.WorkBook;
import garnoria.process.InsertProcessor;
import garnoria.selection.SelectedRange;
import garnoria.selection.Selection;
import images.ImageStaticValues;

public class DialogDARegression extends RDialog implements TDialog
{

  JCheckBox useNameCheckBox = new JCheckBox();

  JRadioButton outputRangeRadioBtn = new JRadioButton();

  JPanel panelOutputOption = new JPanel();

  TITextField newSheetTextField = new TITextField();

  JLabel labelyAxisInputRange = new JLabel();

  JLabel labelxAxisInputRange = new JLabel();

  JPanel panelInput = new JPanel();

  /**
   * Starts at "95" and stays read-only until chkBoxConfidence is ticked; setMenu puts the value
   * back to 95 on every opening.
   */
  TITextField textFieldConfidence = new TITextField();

  JRadioButton wSheetRadioBtn = new JRadioButton();

  TCButton jButton1 = new TCButton();

  TCButton jButton2 = new TCButton();

  TitledBorder titledBorder1;

  TitledBorder titledBorder2;

  JCheckBox chkBoxConfidence = new JCheckBox();

  JPanel panelRateDifference = new JPanel();

  TitledBorder titledBorder3;

  JCheckBox chkBoxRDDegree = new JCheckBox();

  JCheckBox chkBoxStandardRD = new JCheckBox();

  JCheckBox chkBoxLineFitness = new JCheckBox();

  TitledBorder titledBorder4;

  TCButton okBtn1 = new TCButton();

  TCButton cancelBtn1 = new TCButton();

  TCButton helpBtn = new TCButton();
  ButtonGroup outputBtnGroup = new ButtonGroup();
  ImageIcon iconOrigin = TUtil.getImageIcon(ImageStaticValues.folder);
  public int fieldNum = 0;
  /**
   * Outcome of the last setOk. It is true when results were written and false when an input or
   * output check failed and the dialog should stay open; setOk sets it back to true at its start.
   */
  boolean isEnd = true;
  /**
   * Only ever assigned true in this class, by the result-option checkbox handlers; setOk reads it
   * to choose a table height.
   */
  boolean isAddTable = false;
  JLabel percentLabel = new JLabel();
  /**
   * Reference fields for the Y range, the X range and the output origin, matching the label rows
   * at y 22 and 47 and the output-range radio button.
   */
  ReferenceField inputRangeField1 = new ReferenceField();
  ReferenceField inputRangeField2 = new ReferenceField();
  ReferenceField outputRangeField = new ReferenceField();
  JCheckBox chkBoxRateDifference = new JCheckBox();

  /**
   * Default Constructor
   */
  public DialogDARegression()
  {
    super(GarnoRia.frame, false);
    try
    {
      jbInit();
    }
    catch(Exception e)
    {}
    // The fixed size matches the absolute bounds set in jbInit, where the content pane and each
    // panel use a null layout.
    setSize(438, 291);
    this.setResizable(false);
    GarnoRia.getGarnoRia();
    this.setLocationRelativeTo(GarnoRia.frame);
    addFocusListeners();
    // Disposing the dialog fires windowClosed, so both OK and Cancel end by reopening the
    // "DialogDataAnalysis" dialog.
    this.addWindowListener(new WindowAdapter(){
      @Override
	public void windowClosed(WindowEvent e)
      {
          GarnoRiaDialogs.showDialog("DialogDataAnalysis", null);
      }
    });
  }
  private void jbInit() throws Exception
  {
	// Every visible text comes from this bundle for the current locale; setMenu reloads the same
	// keys, so a locale change shows on the next opening.
	ResourceBundle res = org.openjoffice.util.ResourceBundle.getBundle("garnoria/bundle/DialogDARegressBundle", MainResource.getLocale());
	titledBorder1 = new TitledBorder(res.getString("panelInput"));
	titledBorder2 = new TitledBorder(res.getString("panelOutputOption"));
	titledBorder3 = new TitledBorder(res.getString("panelRateDifference"));
	titledBorder4 = new TitledBorder(res.getString("panelRegularProbability"));
	// With null layouts each component is placed only by its setBounds Rectangle, so moving one
	// means editing its coordinates by hand.
	panelOutputOption.setLayout(null);
	panelOutputOption.setBorder(titledBorder2);
	panelOutputOption.setBounds(new Rectangle(15, 142, 296, 106));
	outputRangeRadioBtn.setBounds(new Rectangle(11, 23, 171, 20));
	outputRangeRadioBtn
	    .addActionListener(new java.awt.event.ActionListener()
	    {
		public void actionPerformed(ActionEvent e)
		{
		  outputRangeRadioBtn_actionPerformed(e);
		}
	    });
	outputRangeRadioBtn.setText(res.getString("radioBtnOuputRange"));
	useNameCheckBox.setBounds(new Rectangle(10, 75, 178, 20));
	useNameCheckBox.setText(res.getString("chkBoxName"));
	getContentPane().setLayout(null);
	wSheetRadioBtn.setSelected(true);
	wSheetRadioBtn
	    .addActionListener(new java.awt.event.ActionListener()
	    {
		public void actionPerformed(ActionEvent e)
		{
		  wSheetRadioBtn_actionPerformed(e);
		}
	    });
	chkBoxRDDegree.addActionListener(new java.awt.event.ActionListener()
	    {
		public void actionPerformed(ActionEvent e)
		{
		  chkBoxRDDegree_actionPerformed(e);
		}
	    });
	chkBoxStandardRD.addActionListener(new java.awt.event.ActionListener()
	    {
		public void actionPerformed(ActionEvent e)
		{
		  chkBoxStandardRD_actionPerformed(e);
		}
	    });
	chkBoxLineFitness
	    .addActionListener(new java.awt.event.ActionListener()
	    {
		public void actionPerformed(ActionEvent e)
		{
		  chkBoxLineFitness_actionPerformed(e);
		}
	    });
	textFieldConfidence.setText("95");
	chkBoxConfidence.addActionListener(new java.awt.event.ActionListener()
	    {
		public void actionPerformed(ActionEvent e)
		{
		  chkBoxConfidence_actionPerformed(e);
		}
	    });
	percentLabel.setText("%");
	percentLabel.setBounds(new Rectangle(240, 99, 31, 20));
	// The degree, standard and line-fitness options start disabled, and no code in this class
	// enables them.
	chkBoxRDDegree.setEnabled(false);
	chkBoxLineFitness.setEnabled(false);
	inputRangeField1.setBounds(new Rectangle(180, 22, 110, 20));
	inputRangeField2.setBounds(new Rectangle(180, 47, 110, 20));
	outputRangeField.setBounds(new Rectangle(180, 23, 110, 20));
	
	// Enter and Escape pressed while the dialog itself has focus are routed to this_keyPressed.
	this.addKeyListener(new KeyAdapter() {
	    @Override
		public void keyPressed(KeyEvent e) {
		  this_keyPressed(e);
		  
		}
	      });
        titledBorder1.setBorder(BorderFactory.createEtchedBorder());
        titledBorder2.setBorder(BorderFactory.createEtchedBorder());
        titledBorder3.setBorder(BorderFactory.createEtchedBorder());
        titledBorder4.setBorder(BorderFactory.createEtchedBorder());
      chkBoxStandardRD.setEnabled(false);
      chkBoxRateDifference.addActionListener(new java.awt.event.ActionListener() {

        public void actionPerformed(ActionEvent e)
        {
          chkBoxRateDifference_actionPerformed(e);
        }
        });
      chkBoxRateDifference.setText(res.getString("chkBoxRateDifference"));
      chkBoxRateDifference.setBounds(new Rectangle(11, 74, 169, 20));
      // Both radio buttons share outputBtnGroup, so exactly one output target is selected at a
      // time; wSheetRadioBtn starts selected.
      outputBtnGroup.add(outputRangeRadioBtn);
      newSheetTextField.setBounds(new Rectangle(180, 48, 110, 20));
    labelyAxisInputRange.setBounds(new Rectangle(11, 22, 138, 20));
    labelyAxisInputRange.setText(res.getString("labelyAxisInputRange"));
    labelxAxisInputRange.setText(res.getString("labelxAxisInputRange"));
    labelxAxisInputRange.setBounds(new Rectangle(11, 47, 138, 20));
    panelInput.setBorder(titledBorder1);
    panelInput.setBounds(new Rectangle(16, 10, 296, 130));
    panelInput.setLayout(null);
    textFieldConfidence.setBounds(new Rectangle(180, 98, 57, 20));
    wSheetRadioBtn.setText(res.getString("radioNewWorkSheet"));
    wSheetRadioBtn.setBounds(new Rectangle(11, 48, 165, 20));
      outputBtnGroup.add(wSheetRadioBtn);
    chkBoxConfidence.setText(res.getString("chkBoxConfidence"));
    chkBoxConfidence.setBounds(new Rectangle(10, 98, 173, 20));
    panelRateDifference.setBorder(titledBorder3);
    panelRateDifference.setBounds(new Rectangle(10, 94, 294, 20));
    panelRateDifference.setLayout(null);
    chkBoxRDDegree.setText(res.getString("chkBoxRDDegree"));
    chkBoxRDDegree.setBounds(new Rectangle(180, 13, 105, 20));
    chkBoxStandardRD.setText(res.getString("chkBoxStandardRD"));
    chkBoxStandardRD.setBounds(new Rectangle(13, 32, 121, 20));
    chkBoxLineFitness.setToolTipText("");
    chkBoxLineFitness.setText(res.getString("chkBoxLineFitness"));
    chkBoxLineFitness.setBounds(new Rectangle(180, 32, 106, 20));
    setTitle(res.getString("Title"));
    okBtn1.setText(res.getString("okBtn1"));
    okBtn1.setBounds(new Rectangle(323, 18, 90, 20));
    okBtn1.addActionListener(new java.awt.event.ActionListener()
	    {
		public void actionPerformed(ActionEvent e)
		{
		  okBtn1_actionPerformed(e);
		}
	    });
	cancelBtn1.setText(res.getString("cancelBtn1"));
	cancelBtn1.setBounds(new Rectangle(323, 44, 90, 20));
	cancelBtn1.addActionListener(new java.awt.event.ActionListener()
	    {
		public void actionPerformed(ActionEvent e)
		{
		  cancelBtn1_actionPerformed(e);
		}
	    });
	helpBtn.setText(res.getString("help"));
	helpBtn.setMnemonic('H');
	helpBtn.setBounds(new Rectangle(323, 70, 90, 20));
	helpBtn.addActionListener(new java.awt.event.ActionListener()
	    {
		public void actionPerformed(ActionEvent e)
		{
		  helpBtn_actionPerformed(e);
		}
	    });
	panelRateDifference.add(chkBoxStandardRD, null);
	panelRateDifference.add(chkBoxLineFitness, null);
	panelRateDifference.add(chkBoxRDDegree, null);
	getContentPane().add(panelInput, null);
	panelOutputOption.add(outputRangeField, null);
	panelOutputOption.add(wSheetRadioBtn, null);
	panelOutputOption.add(newSheetTextField, null);
	panelOutputOption.add(chkBoxRateDifference, null);
	panelOutputOption.add(outputRangeRadioBtn, null);
	getContentPane().add(cancelBtn1, null);
	getContentPane().add(okBtn1, null);
	getContentPane().add(helpBtn, null);
	getContentPane().add(panelOutputOption, null);
	panelInput.add(jButton1, null);
	panelInput.add(jButton2, null);
	panelInput.add(textFieldConfidence, null);
	panelInput.add(useNameCheckBox, null);
	panelInput.add(chkBoxConfidence, null);
	panelInput.add(percentLabel, null);
	panelInput.add(labelxAxisInputRange, null);
	panelInput.add(inputRangeField2, null);
	panelInput.add(labelyAxisInputRange, null);
	panelInput.add(inputRangeField1, null);
	referenceFieldManager.addReferenceField(inputRangeField1);
	referenceFieldManager.addReferenceField(inputRangeField2);
	referenceFieldManager.addReferenceField(outputRangeField);
	// Starts disabled to match the preselected new-worksheet option, and the confidence field
	// stays read-only until its checkbox is ticked.
	outputRangeField.setEnabled(false);
	textFieldConfidence.setEditable(false);
  }
  /**
   * Runs setOk and closes only on success. On failure the dialog keeps its entries and takes focus
   * back so the user can correct them.
   */
  void okBtn1_actionPerformed(ActionEvent e)
  {
    setOk();
    if(isEnd)
    {
      // Clears the range marks left in the work area, repaints and disposes, which reopens the
      // analysis dialog through windowClosed, then gives keyboard focus back to the sheet.
      GarnoRia.getGarnoRia().workView.view.sheetPanel.workArea.referenceManager.removeAll();
      GarnoRia.getGarnoRia().workView.view.repaint();
      this.dispose();
      GarnoRia.getGarnoRia().workView.view.sheetPanel.workArea.requestFocus();
    }
    else
    {
    	this.requestFocus();
    }
  }

  /**
   * Every early return sets isEnd to false and happens before this method inserts a sheet or
   * writes a cell.
   */
  public void setOk()
  {
    int tci,tri,height,width;
    boolean isColumn = true;
    SelectedRange sr1=null;
    SelectedRange sr2=null;
    SelectedRange sr3=null;
    SelectedRange tempSR1=null;
    SelectedRange tempSR2=null;
    RangeReference range1=null;
    WorkBook workBook = GarnoRia.getWorkBook();
    Sheet sheet = GarnoRia.getCurrentSheet();
    width = height = 0;
    isEnd = true;
    ResourceBundle res = org.openjoffice.util.ResourceBundle.getBundle("garnoria/bundle/DialogDARegressBundle", MainResource.getLocale());
    // The second argument is true for both input ranges and false for the output origin; a null
    // result ends the attempt.
    sr1 = DataAnalysis.getSelctedRange(inputRangeField1.getText(), true);
    if (sr1 == null)
    {
      isEnd = false;
      return;
    }
    sr2 = DataAnalysis.getSelctedRange(inputRangeField2.getText(), true);
    if (sr2 == null)
    {
      isEnd = false;
      return;
    }
    // The output field is read only when the new-sheet option is off, so sr3 stays null on the
    // new-sheet path and is used only on the output-range path.
    if (!wSheetRadioBtn.isSelected())
    {
      sr3 = DataAnalysis.getSelctedRange(outputRangeField.getText(), false);
      if (sr3 == null && outputRangeRadioBtn.isSelected())
      {
        isEnd = false;
        return;
      }
    }
    // A Y range one row high is treated as row data and any taller range as column data. The X
    // range follows the same orientation in the trimming below.
    if(sr1.getHeight() == 1)
    {
      isColumn = false;
    }
    // For column data a header row is skipped and each range keeps only its first column. For
    // example, start column 0 and rows 0 to 9 become column 0, rows 1 to 9. For row data the
    // first column is skipped instead.
    if(useNameCheckBox.isSelected())
    {
      // Row case example: start column 2, width 5 and start row 4 give columns 3 to 6, from row 4
      // through the end row.
      int col = 1;
      int row = 0;
      int lastCol1 = sr1.getStartColumnIndex();
      int lastCol2 = sr2.getStartColumnIndex();
      if(!isColumn)
      {
        col = 0;
        row = 1;
        lastCol1 += sr1.getWidth() - 1;
        lastCol2 += sr2.getWidth() - 1;
      }
      // Both trimmed ranges are built on the current sheet, whichever sheet the output later goes
      // to.
      tempSR1 = new SelectedRange(sheet,sr1.getStartColumnIndex()+row,
                                  sr1.getStartRowIndex()+col,
                                  lastCol1,sr1.getEndRowIndex());
      tempSR2 = new SelectedRange(sheet,sr2.getStartColumnIndex()+row,
                                  sr2.getStartRowIndex()+col,
                                  lastCol2,sr2.getEndRowIndex());
    }
    else
    {
      tempSR1 = sr1;
      tempSR2 = sr2;
    }
    try
    {
      isEnd = true;
      // The checks run on the trimmed ranges, and any exception from either one counts as a failed
      // input.
      DataAnalysis.InputValidCheck(tempSR1.getRangeReference(true));
      DataAnalysis.InputValidCheck(tempSR2.getRangeReference(true));
    }
    catch(Exception e)
    {
      isEnd = false;
      return;
    }
    // Output on a new sheet starts at column 1, row 1; the output-range path replaces these with
    // sr3's start.
    tci = 1;
    tri = 1;
    if(isAddTable)
    {
      height = 27;
    }
    else
    {
      height = 5;
    }
    Sheet tSheet;
    if (wSheetRadioBtn.isSelected())
    {
      // The index is captured before any insertion. The named-sheet branch inserts its sheet at
      // that index, and tSheet is read back from the same index afterwards.
      int index = workBook.getCurrentIndex();
      String sheetName = newSheetTextField.getText();
      if (sheetName.length() == 0)
      {
        InsertProcessor.insertSheet();
      }
      else
      {
        // A name already used by a sheet shows a message and falls back to a default sheet insert
        // rather than aborting.
        if (DataAnalysis.isSameSheet(sheetName))
        {
          Message.show(Message.CANNOT_RENAME_SHEET);
          InsertProcessor.insertSheet();
        }
        else
        {
          Sheet tSheet1 = workBook.createSheet(sheetName);
          tSheet1.initFormatParts(workBook);
          workBook.insertSheet(tSheet1, index);
          // The new sheet is made current, and the sheet panel and tab model are rebuilt around it
          // so the view shows it.
          workBook.resetSelection();
          workBook.setCurrentSheet(tSheet1);
          GarnoRia.getGarnoRia().workView.view.sheetPanel.setSheetModel(new SheetManager(tSheet1));
          ( (SheetTabsModel) (GarnoRia.getGarnoRia().workView.view.sheetTabsPanel.
                              getModel())).setWorkBook(workBook);
        }
      }
      tSheet =  workBook.getSheet(index);
    }
    else
    {
      tSheet = sheet;
      tci = sr3.getStartColumnIndex();
      tri = sr3.getStartRowIndex();
      // Checks the destination area from (tci, tri) using the sizes passed here; a false result
      // aborts before anything is written.
      if(!DataAnalysis.outputValidCheck(tSheet,tci,
                                        tri,5,17))
      {
        isEnd = false;
        return;
      }
    }
    // Title rows sit at offsets from (tci, tri): tri, then tri+2, tri+9, tri+10, tri+11, tri+15
    // and tri+16. These offsets must stay in step with the rows calcRegression fills and drawLine
    // borders.
    String[] titleValues = {res.getStringArray("str8")[0]};
    DataAnalysis.setTitleLine(tSheet,tci,tri,res.getStringArray("str"),false);
    DataAnalysis.setTitleLine(tSheet,tci, tri + 2, res.getStringArray("str1"),true);
    DataAnalysis.setTitleLine(tSheet,tci, tri + 2 + 7,titleValues, false);
    DataAnalysis.setTitleLine(tSheet,tci+1, tri + 2 + 8 , res.getStringArray("str2"), false);
    DataAnalysis.setTitleLine(tSheet,tci, tri + 2 + 9, res.getStringArray("str3"),true);
    DataAnalysis.setTitleLine(tSheet,tci+ 1 , tri + 2 + 13, res.getStringArray("str4"), false);
    DataAnalysis.setTitleLine(tSheet,tci, tri + 2 + 14,res.getStringArray("str7"), true);
    // Standard residuals take precedence. When both boxes are ticked only the str6 labels are
    // written, while drawLine widens its box by one column for this option.
    if (chkBoxStandardRD.isSelected())
    {
      titleValues[0] = res.getStringArray("str8")[1];
      DataAnalysis.setTitleLine(tSheet,tci, tri + 2 + 18, titleValues, true);
      DataAnalysis.setTitleLine(tSheet,tci, tri + 2 + 20,res.getStringArray("str6"), false);
    }
    else if (chkBoxRateDifference.isSelected())
    {
      titleValues[0] = res.getStringArray("str8")[1];
      DataAnalysis.setTitleLine(tSheet,tci, tri + 2 + 18 , titleValues,true);
      DataAnalysis.setTitleLine(tSheet,tci, tri + 2 + 20,res.getStringArray("str5"), false);
      
    }
    range1 = new RangeReference(sheet,sr1.getStartColumnIndex(),sr1.getStartRowIndex(),
                                sr2.getStartColumnIndex(),sr2.getStartRowIndex(),false);
    
    // At least four rows are bordered for the residual block even when the trimmed Y range is
    // shorter.
    int residualRows = Math.max(4, tempSR1.getHeight());
    calcRegression(tSheet,tempSR1,tempSR2,tci,tri);
    // The target sheet is made current before drawLine, which draws through
    // GarnoRia.getSelectedSheets() rather than tSheet.
    workBook.setCurrentSheet(tSheet);
    drawLine(tSheet,tci,tri,residualRows);
  }

  /**
   * Each of the three fixed boxes and the optional residual box is drawn by wrapping one
   * SelectedRange in a fresh Selection and passing it to DataAnalysis.setDrawLine.
   */
  void drawLine(Sheet tSheet,
                int tci,
                int tri,
                int residualRows)
  {
    int height=5;
      // Borders start at the title row tri+2. With tri = 1 and height 5, the boxes cover rows 3-8
      // (cols tci..tci+1), 11-14 (tci..tci+5) and 16-18 (tci..tci+3). The optional residual block
      // covers rows 23 to 23 plus the observation count, at least 27.
      tri = tri + 2;
        SelectedRange cSR1 = new SelectedRange(tSheet,tci,tri,tci+1,tri+height);
        Selection selection = new Selection(tSheet);
        selection.addSelectedRange(cSR1);
        DataAnalysis.setDrawLine(GarnoRia.getSelectedSheets(),selection);
        cSR1 = new SelectedRange(tSheet,tci,tri+height+3,
             tci+5,tri+height+6);
         selection = new Selection(tSheet);
             selection.addSelectedRange(cSR1);
        DataAnalysis.setDrawLine(GarnoRia.getSelectedSheets(),selection);
        cSR1 = new SelectedRange(tSheet,tci,tri+height+8,tci+3,
                                 tri+height+10);
         selection = new Selection(tSheet);
             selection.addSelectedRange(cSR1);
        DataAnalysis.setDrawLine(GarnoRia.getSelectedSheets(),selection);
    	boolean standardRD = chkBoxStandardRD.isSelected();
        if (chkBoxRateDifference.isSelected() || standardRD)
        {
        	// The residual box spans columns tci to tci+2, one more when standard residuals are
        	// ticked; with tci = 1 that is columns 1 to 3 or 1 to 4.
        	int addTci=2;
			if(standardRD)
			{
				addTci++;
			}
          cSR1 = new SelectedRange(tSheet,tci,tri+height+15,tci+addTci,tri+height+15+residualRows);
          	 selection = new Selection(tSheet);
              	selection.addSelectedRange(cSR1);
          DataAnalysis.setDrawLine(GarnoRia.getSelectedSheets(),selection);
        }
  }
  /**
   * Calling method for Regression Calculation
   * @param tSheet  target Sheet
   * @param range1  SelectedRange
   * @param range2  SelectedRange
   * @param tci     target column index
   * @param tri     target row index
   */
public void calcRegression(Sheet tSheet,SelectedRange range1,
                             SelectedRange range2,
                      int tci, int tri)
  {
    // The result array is read by position. The residual loop shows that [0] multiplies X and [1]
    // is added in the fitted line; [8] and [9] feed the second ANOVA column, and [2] to [5] feed
    // further cells.
    double[] regression = DataAnalysis.dataRegression(range1,
        range2);
    double[] value1 = new double[3];
    // Degrees of freedom for regression, residual and total. With one-column ranges of 10 rows
    // this gives 1+1-1 = 1, 10-2 = 8 and a total of 9.
    value1[0] = range1.getWidth() + range2.getWidth() - 1;
    value1[1] = range2.getHeight() - 2;
    value1[2] = value1[0] + value1[1];
    DataAnalysis.setValue(tSheet, tci + 1, tri + 11
                         , value1, true);
    // The second column at row tri+11 holds regression[8], regression[9] and their sum as the
    // total.
    double[] value2 = new double[3];
    value2[0] = regression[8];
    value2[1] = regression[9];
    value2[2] = regression[8] + regression[9];
    DataAnalysis.setValue(tSheet, tci + 2, tri + 11 ,
                          value2, true);
    // Mean squares are each value2 entry divided by its degrees of freedom, for example 40/1 = 40
    // and 16/8 = 2.
    double[] value3 = new double[2];
    value3[0] = value2[0] / value1[0];
    value3[1] = value2[1] / value1[1];
    DataAnalysis.setValue(tSheet, tci + 3, tri + 11, value3,
                          true);
    // One minus the residual mean square over the total mean square. With the numbers above the
    // total is 56/9 ≈ 6.22, giving 1 - 2/6.22 ≈ 0.68. Two data rows make value1[1] zero, so the
    // double divisions yield infinity or NaN instead of throwing.
    double acdNum = 1.0 -
        (value2[1] / value1[1]) /
        (value2[2] / value1[2]);
    // calcBasicData's five values go down column tci+1 from row tri+3, inside drawLine's first
    // box.
    double[] value = calcBasicData(regression, range1,
                                   range2, acdNum);
    DataAnalysis.setValue(tSheet, tci + 1, tri + 3 ,
                          value, true);
    double[] value4 = new double[1];
    // The F ratio is the regression mean square over the residual one, 40/2 = 20 in the example.
    // It goes with both degrees of freedom to dataFdist for the next column.
    value4[0] = value3[0] / value3[1];
    DataAnalysis.setValue(tSheet, tci + 4, tri + 11,
                          value4, true);
    double[] value5 = new double[1];
    value5[0] = DataAnalysis.dataFdist(value4[0] , value1[0] ,
                                       value1[1]);
    DataAnalysis.setValue(tSheet, tci + 5, tri + 11,
                          value5, true);
    // The coefficient block at row tri+16 lists regression[1] above regression[0], so the added
    // term comes first and the X multiplier second; value7 pairs regression[3] and [2] the same
    // way.
    double[] value6 = new double[2];
    value6[0] = regression[1];
    value6[1] = regression[0];
    DataAnalysis.setValue(tSheet, tci + 1, tri + 16,
                          value6, true);
    double[] value7 = new double[2];
    value7[0] = regression[3];
    value7[1] = regression[2];
    DataAnalysis.setValue(tSheet, tci + 2, tri + 16,
                          value7, true);
    double[] value8 = new double[2];
    // Each value6 entry is divided by its value7 partner and written in column tci+3.
    value8[0] = value6[0] / value7[0];
    value8[1] = value6[1] / value7[1];
    DataAnalysis.setValue(tSheet, tci + 3, tri + 16,
                          value8, true);
    // Only the rate-difference option writes residual values here.
    if (chkBoxRateDifference.isSelected())
    {
      // size comes from the Y range, and the loop reads the same positions from the X range, so
      // both must hold at least size values.
      int size = range1.getHeight();
      double[] value9 = new double[size];
      double[] value10 = new double[size];
      double[] value11 = new double[size];
      ArrayRow array = range2.getArrayRow();
      ArrayRow array1 = range1.getArrayRow();
      for (int i = 0; i < size; i++)
      {
        value9[i] = i + 1;
        // Predicted Y from the X value: a multiplier of 2, an added term of 1 and X = 3 give 7,
        // and a Y of 8 then leaves a residual of 1.
        value10[i] = regression[0] * array.getValue(i).toNumber() +
            regression[1];
        value11[i] = array1.getValue(i).toNumber() - value10[i];
      }
      // The observation number, prediction and residual go in three adjacent columns starting at
      // row tri+23.
      DataAnalysis.setValue(tSheet, tci, tri + 23, value9,
                            true);
      DataAnalysis.setValue(tSheet, tci + 1, tri + 23, value10,
                            true);
      DataAnalysis.setValue(tSheet, tci + 2, tri + 23, value11,
                            true);
    }
    else
    {
      return;
    }
  }
  /**
   * The order of the result matters: correlation, regression[4], the adjusted value passed in,
   * regression[5] and the count of the Y range, written top to bottom by calcRegression.
   */
  public double[] calcBasicData(double[] regression,
                                SelectedRange range1,
                                SelectedRange range2,
                                double acdNum)
  {
    double[] value = new double[5];
    value[0] = DataAnalysis.dataCorrel(range1, range2);
    value[1] = regression[4];
    value[2] = acdNum;
    value[3] = regression[5];
    value[4] = DataAnalysis.dataCount(range1);
    return value;
  }
  /**
   * Does the same cleanup as a successful OK but writes nothing; disposing still reopens the
   * analysis dialog.
   */
  void cancelBtn1_actionPerformed(ActionEvent e)
  {
    GarnoRia.getGarnoRia().workView.view.sheetPanel.workArea.referenceManager.removeAll();
    GarnoRia.getGarnoRia().workView.view.repaint();
    this.dispose();
	
  }
  /**
   * Choosing an existing output range enables its reference field and locks the sheet-name field;
   * wSheetRadioBtn_actionPerformed reverses both.
   */
  void outputRangeRadioBtn_actionPerformed(ActionEvent e)
  {
    outputRangeField.setEnabled(true);
    newSheetTextField.setEditable(false);
  }
  void wSheetRadioBtn_actionPerformed(ActionEvent e)
  {
    outputRangeField.setEnabled(false);
    newSheetTextField.setEditable(true);
  }
  void chkBoxRateDifference_actionPerformed(ActionEvent e)
  {
    isAddTable = true;
  }
  void chkBoxRDDegree_actionPerformed(ActionEvent e)
  {
    isAddTable = true;
  }
  void chkBoxStandardRD_actionPerformed(ActionEvent e)
  {
    isAddTable = true;
  }
  void chkBoxLineFitness_actionPerformed(ActionEvent e)
  {
    isAddTable = true;
  }
  void chkBoxRPDegree_actionPerformed(ActionEvent e)
  {
    isAddTable = true;
  }
  
  /**
   * obj is ignored. Each opening first resets the fields and reloads texts through setMenu.
   */
  public void call(Object[] obj)
  {
    setMenu();
    setVisible(true);
  }
  public void visible()
  {
    setVisible(true);
  }
  /**
   * Clears the three reference fields, restores 95 and reapplies the bundle texts. Checkbox and
   * radio selections, the sheet name and isAddTable keep their earlier values.
   */
  public void setMenu ()
  {
	  ResourceBundle res = org.openjoffice.util.ResourceBundle.getBundle("garnoria/bundle/DialogDARegressBundle", MainResource.getLocale());
    inputRangeField1.setText ("");
    inputRangeField2.setText ("");
    outputRangeField.setText ("");
    textFieldConfidence.setText ("95");
    titledBorder1.setTitle(res.getString("panelInput"));
    titledBorder2.setTitle(res.getString("panelOutputOption"));
    titledBorder3.setTitle(res.getString("panelRateDifference"));
    titledBorder4.setTitle(res.getString("panelRegularProbability"));
    outputRangeRadioBtn.setText(res.getString("radioBtnOuputRange"));
    useNameCheckBox.setText(res.getString("chkBoxName"));
    chkBoxRateDifference.setText(res.getString("chkBoxRateDifference"));
    labelyAxisInputRange.setText(res.getString("labelyAxisInputRange"));
    labelxAxisInputRange.setText(res.getString("labelxAxisInputRange"));
    wSheetRadioBtn.setText(res.getString("radioNewWorkSheet"));
    chkBoxConfidence.setText(res.getString("chkBoxConfidence"));
    chkBoxRDDegree.setText(res.getString("chkBoxRDDegree"));
    chkBoxStandardRD.setText(res.getString("chkBoxStandardRD"));
    chkBoxLineFitness.setText(res.getString("chkBoxLineFitness"));
    setTitle (res.getString("Title"));
    okBtn1.setText(res.getString("okBtn1"));
    cancelBtn1.setText(res.getString("cancelBtn1"));
   
  }
  
  void chkBoxConfidence_actionPerformed(ActionEvent e)
  {
    // Ticking the confidence box makes the percentage field editable, and unticking locks it again
    // without changing its value.
    this.textFieldConfidence.setEditable(this.chkBoxConfidence.isSelected());
  }
  
  void this_keyPressed(KeyEvent e)
  {
    // The typed character is compared with the Enter and Escape key codes, which equal the newline
    // and escape characters; the key code then decides between the two keys.
    char ch = e.getKeyChar();
	  if( ch == KeyEvent.VK_ENTER || ch == KeyEvent.VK_ESCAPE)
	  {
		if( isNormalMode() )
		{
		  if (e.getKeyCode() == KeyEvent.VK_ESCAPE)
		  {
			cancelBtn1.doClick();
		  }
		  else if (e.getKeyCode() == KeyEvent.VK_ENTER)
		  {
		    	// Enter on a focused TCButton clicks that button, and anywhere else it acts as OK.
		    	if(e.getSource() instanceof TCButton)
		    	{
		    		((TCButton)e.getSource()).doClick();
		    	}
		    	else
		    	{
		    		okBtn1.doClick();
		    	}

		  }
		}
		else
		{
		  // Outside normal mode these keys only call setDialogMode(true) instead of closing or
		  // confirming.
		  setDialogMode(true);
		}
	  }
  }
  
  void helpBtn_actionPerformed(ActionEvent e)
  {
	// Focus goes back to the sheet work area before the help page is shown, and the dialog stays
	// open.
	GarnoRia.getGarnoRia().workView.view.sheetPanel.workArea.requestFocus();
    GarnoRiaDialogs.showHelp("regression.html");
  }
}
