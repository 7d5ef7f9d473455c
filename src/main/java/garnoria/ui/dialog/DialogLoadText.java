/*
 * Runs a modal wizard that previews a text file and imports it through LoadText in up to three
 * steps. Step one reads the file's bytes into OutStream, counts rows and the widest row, and lets
 * the user pick delimited or fixed-width data. Step two shows either the delimiter options with a
 * column preview, or a scale for picking fixed-width break points. Step three picks a column
 * format. Each step's panel is built on its first visit and afterwards only shown or hidden, with
 * dialogIndex, isScaled and the *Generated flags deciding which. The dialog is reused: call sets a
 * new path, initDialog re-reads the file and resets the choices, and OK passes the settings to
 * LoadText.
 */
package garnoria.ui.dialog;

import com.dormedor.MainResource;
import com.dormedor.component.SICCSpindle;
import com.dormedor.component.TCButton;
import com.dormedor.component.TITextField;

import java.awt.Color;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.AdjustmentEvent;
import java.awt.event.AdjustmentListener;
import java.awt.event.ItemEvent;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.Locale;

import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JScrollBar;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.UIManager;
import javax.swing.border.TitledBorder;

import garnoria.GarnoRia;
import garnoria.LoadText;
import garnoria.ui.MainPreviewPanel;
import garnoria.ui.ScalePanel;
import garnoria.ui.ScaledDataPreviewPanel;
import garnoria.ui.TextPreviewPanel;

import org.openjoffice.util.ResourceBundle;

/**
 * The content pane and most panels use a null layout, so every component is placed by setBounds
 * with pixel values. call and visible are the public ways to show the dialog again after
 * construction.
 */
public class DialogLoadText extends JDialog implements TDialog {
  public boolean isFirst=false;
  //Keeps track of the dialog index
  public int dialogIndex=1;
  //Contains true if the first panel has been generated
  private boolean firstPanelGenerated=false;
  //Contains true if the SeperatedPanel has been generated
  private boolean seperatedPanelGenerated=false;
  //Contains true if the Scale Panel has been generated
  private boolean scalePanelGenerated=false;
  //Contains true if the Format Panel has been generated
  private boolean formatPanelGenerated=false;
  //Contains true if the Format Panel after Scaling has been generated
  private boolean scaleFormatPanelGenerated=false;

  /**
   * Follows IgnoreSeperatorChecBox and goes to LoadText on OK as its third constructor argument.
   */
  private boolean ignoreSequance=false;
  /**
   * Set on step one by the two radio buttons, false for delimited and true for fixed width;
   * nextBtn, backBtn and okBtn all branch on it.
   */
  private boolean isScaled=false;
  /**
   * Holds one character per ticked delimiter checkbox, in the order they were ticked. It starts as
   * a tab because tabCheckBox starts ticked. Unticking removes the first match, so each character
   * must be present when its box is cleared.
   */
  StringBuffer seperator=new StringBuffer("\t");
  /**
   * Set from qouteCombo: index 0 gives a double quote, 1 a single quote and 2 the char value 0.
   */
  char quote='"';
  /**
   * Extra delimiter text from seperatorTextBox. It is kept apart from seperator until OK, where it
   * is appended to it.
   */
  String additionalSeperator="";

  JPanel firstMainPanel=new JPanel();
  JLabel imformationLabel1=new JLabel();
  JLabel imformationLabel2=new JLabel();
  JPanel dataFormPanel=new JPanel();
  TitledBorder titledBorder2;
  JLabel formatChoiceLabel=new JLabel();
  ButtonGroup formatGroup=new ButtonGroup();
  JRadioButton useSeperatorRadioBtn=new JRadioButton();
  JRadioButton useWidthRadioBtn=new JRadioButton();
  JLabel btnDescriptioLabel2=new JLabel();
  JLabel btnDescritionLabel1=new JLabel();
  //japanese version
  JLabel btnDescriptioLabel22=new JLabel();
  JLabel btnDescritionLabel12=new JLabel();

  JLabel startRowLabel=new JLabel();

  JLabel filePathLabel=new JLabel();
  JScrollPane viewScrollPane=new JScrollPane();
  /**
   * Step-one preview; setFirstPreview makes a new instance on every call.
   */
  TextPreviewPanel previewPanel;

  JPanel seperatedPanel=new JPanel();
  JLabel aboutSeperatedPanelLabel=new JLabel();
  JTextArea aoutSeperatedPanelText=new JTextArea();
  JPanel seperatorPanel=new JPanel();
  TitledBorder titledBorder3;
  TitledBorder titledBorder4;
  JCheckBox tabCheckBox=new JCheckBox();
  JCheckBox semiColonCheckBox=new JCheckBox();
  JCheckBox commaCheckBox=new JCheckBox();
  JCheckBox spaceCheckBox=new JCheckBox();
  JCheckBox othersCheckBox=new JCheckBox();
  TITextField seperatorTextBox=new TITextField();
  JCheckBox IgnoreSeperatorChecBox=new JCheckBox();

  JLabel qouteLabel=new JLabel();
  JComboBox qouteCombo=new JComboBox();

  TitledBorder titledBorder5;
  JPanel dataPreviewPanel=new JPanel();
  TitledBorder titledBorder1;
  /**
   * Column preview for delimited data, built once in setColumnPreview from OutStream's bytes and
   * rebuilt in place by repaintColumnPreview and the row scroll handler.
   */
  MainPreviewPanel mainPreviePanel;
  JScrollPane secondScrollPane=new JScrollPane();
  /**
   * Scrolls the rows of mainPreviePanel in 19-pixel steps, because secondScrollPane shows no
   * vertical bar of its own.
   */
  JScrollBar previewScrollBar=new JScrollBar();


  JPanel scaledPanel=new JPanel();
  JLabel scaleDescriptionLabel1=new JLabel();
  JPanel scaleDescriptionPanel=new JPanel();
  JLabel scaleDescriptionLabel2=new JLabel();
  JLabel scaleDescriptionLabel3=new JLabel();
  JLabel scaleDescriptionLabel4=new JLabel();
  JLabel scaleDescriptionLabel5=new JLabel();

  /**
   * Holds the scale and the fixed-width preview. Its getSelectedPosition supplies the break points
   * to the scaled column preview and to LoadText.
   */
  ScaledDataPreviewPanel scaledDataPreviewPanel=new ScaledDataPreviewPanel();
  TitledBorder titledBorder7;
  ScalePanel scalePanel=new ScalePanel();
  JScrollPane scaleScrollPane=new JScrollPane();
  TextPreviewPanel secondPreviewPanel;

  JPanel formatPanel=new JPanel();
  JLabel formatDescription=new JLabel();
  JLabel descriptionLabel1=new JLabel();
  JLabel descriptionLabel2=new JLabel();
  JLabel descriptionLabel3=new JLabel();
  JPanel foramtChoicePanel=new JPanel();
  TitledBorder titledBorder6;
  ButtonGroup formatButtonGroup=new ButtonGroup();
  JRadioButton commonFormatChkBox=new JRadioButton();
  JRadioButton textFormatChkBox=new JRadioButton();
  JRadioButton dateFormatChkBox=new JRadioButton();
  JRadioButton noFormatChkBox=new JRadioButton();
  JComboBox detailDateCmbBox=new JComboBox();

  JPanel formatScalePanel=new JPanel();
  JLabel formatScaleDescription=new JLabel();
  JLabel descriptionScaleLabel1=new JLabel();
  JLabel descriptionScaleLabel2=new JLabel();
  JLabel descriptionScaleLabel3=new JLabel();
  JPanel foramtScaleChoicePanel=new JPanel();
  TitledBorder titledScaleBorder6;
  ButtonGroup formatScaleButtonGroup=new ButtonGroup();
  JRadioButton commonScaleFormatChkBox=new JRadioButton();
  JRadioButton textScaleFormatChkBox=new JRadioButton();
  JRadioButton dateScaleFormatChkBox=new JRadioButton();
  JRadioButton noScaleFormatChkBox=new JRadioButton();
  JComboBox detailScaleDateCmbBox=new JComboBox();
  JPanel scaleDataPreviewPanel=new JPanel();
  TitledBorder titledBorder8;
  JScrollPane scaleFormatScrollPane=new JScrollPane();
  /**
   * Column preview for fixed-width data, built in setScaleFormatPreview from the bytes and the
   * positions picked on the scale.
   */
  MainPreviewPanel mainScalePreviewPanel;
  JScrollBar scaleFormatScrollBar=new JScrollBar();

  TCButton cancleBtn=new TCButton();
  TCButton backBtn=new TCButton();
  TCButton nextBtn=new TCButton();
  TCButton okBtn=new TCButton();

  /**
   * Path of the file to import; it must be set before setFirstPreview or setFileHandel reads it.
   */
  String filePath;
  FileInputStream fis;
  //For RowPreview
  ByteArrayOutputStream OutStream=new ByteArrayOutputStream();
  /**
   * rowCount is one more than the carriage returns read, so a last line without one still gets a
   * preview row. columnTotal is the widest row found.
   */
  int rowCount=1;
  /**
   * Bytes counted since the last carriage return. It is zeroed at each CR but carries over into
   * the next count unless initDialog zeroes it first.
   */
  int columnCount=0;
  /**
   * Widest row found. It is passed with rowCount to TextPreviewPanel to size the text preview.
   */
  int columnTotal;
  /**
   * Digit count last given to previewPanel.setRowTabWidth. It starts at 1 and changes only when
   * scrolling needs a different count.
   */
  short rowTabWidth=1;
  //Containes true if the dialog is called from External data
  boolean isExternalData=false;
  //Loads the resource bundle
  java.util.ResourceBundle bundle=ResourceBundle.getBundle("garnoria/bundle/DialogLoadTextBundle",MainResource.getLocale());

  public DialogLoadText(String fileName,boolean isExternalData) {
    super(GarnoRia.frame,true);
    try {
      //initalizes the file name
      filePath=fileName;
      // jbInit reads filePath through setFirstPreview, so the path is assigned first.
      jbInit();
    }
    catch(Exception e) {
      throw new RuntimeException(e);
    }
    //Sets the location of the dialog box - center
    garnoria.GarnoRia.getGarnoRia();
    // This size fits the absolute bounds used in jbInit, whose button row sits at y 313.
    setSize(535,375);
    setLocationRelativeTo(garnoria.GarnoRia.frame);
    // Set after jbInit, which does not read it; okBtn passes it to each LoadText.
    this.isExternalData=isExternalData;
  }

  /**
   * Builds the titled borders, the first step's panel and the shared button row. The borders must
   * exist before setFirstPreview, which applies titledBorder2.
   */
  void jbInit() throws Exception {
    //TitledBoders for each of the panels in the dialog
    titledBorder2=new TitledBorder(BorderFactory.createEtchedBorder(Color.white,new Color(148, 145, 140)),bundle.getString("titledBorder2"));
    titledBorder3=new TitledBorder("");
    titledBorder4=new TitledBorder(BorderFactory.createEtchedBorder(Color.white,new Color(148, 145, 140)),bundle.getString("titledBorder4"));
    titledBorder5=new TitledBorder(BorderFactory.createEtchedBorder(Color.white,new Color(148, 145, 140)),bundle.getString("titledBorder5"));
    titledBorder1=new TitledBorder(BorderFactory.createEtchedBorder(Color.white,new Color(148, 145, 140)),bundle.getString("titledBorder1"));
    titledBorder7=new TitledBorder(BorderFactory.createEtchedBorder(Color.white,new Color(148, 145, 140)),bundle.getString("titledBorder7"));
    titledBorder8=new TitledBorder(BorderFactory.createEtchedBorder(Color.white,new Color(148, 145, 140)),bundle.getString("titledBorder8"));
    titledBorder6=new TitledBorder(BorderFactory.createEtchedBorder(Color.white,new Color(148, 145, 140)),bundle.getString("titledBorder6"));
    //Creates the First Panel
    setFirstPreview();




    cancleBtn.setText(bundle.getString("cancleBtn"));
    cancleBtn.setBounds(new Rectangle(171, 313, 92, 20));
    cancleBtn.addActionListener(new java.awt.event.ActionListener() {
      public void actionPerformed(ActionEvent e) {
        cancleBtn_actionPerformed(e);
      }
    });
    backBtn.setBounds(new Rectangle(265, 313, 81, 20));
    backBtn.addActionListener(new java.awt.event.ActionListener() {
      public void actionPerformed(ActionEvent e) {
        backBtn_actionPerformed(e);
      }
    });
    backBtn.setText(bundle.getString("backBtn"));
    // Back is disabled on step one; nextBtn and backBtn toggle it as dialogIndex changes.
    backBtn.setEnabled(false);
    nextBtn.setBounds(new Rectangle(349, 313, 85, 20));
    nextBtn.addActionListener(new java.awt.event.ActionListener() {
      public void actionPerformed(ActionEvent e) {
        nextBtn_actionPerformed(e);
      }
    });
    nextBtn.setText(bundle.getString("nextBtn"));
    okBtn.setBounds(new Rectangle(437, 313, 78, 20));
    okBtn.addActionListener(new java.awt.event.ActionListener() {
      public void actionPerformed(ActionEvent e) {
        okBtn_actionPerformed(e);
      }
    });
    okBtn.setText(bundle.getString("okBtn"));
    setTitle(bundle.getString("setTitle1"));
    getContentPane().setLayout(null);

    // startSpindle is declared further down, but every field initializer runs before the
    // constructor body, so it already exists here.
    startSpindle.setBounds(new Rectangle(437, 166, 60, 19));
    startSpindle.setValue(1);
    // The start row cannot go below 1; OK hands its value to LoadText.setStartRow.
    startSpindle.setMinValue(1);
    startSpindle.addMouseListener(new java.awt.event.MouseAdapter() {
      public void mousePressed(MouseEvent e) {
        startSpindle_mousePressed(e);
      }
    });

    getContentPane().add(okBtn, null);
    getContentPane().add(cancleBtn, null);
    getContentPane().add(backBtn, null);
    getContentPane().add(nextBtn, null);
    // Routes Escape and Enter through this_keyPressed.
    addKeyListener(new KeyAdapter() {
      public void keyPressed(KeyEvent e) {
        this_keyPressed(e);
      }
    });
  }

  /**
   * Escape acts as Cancel. Enter clicks the button that sent the event if it is an enabled
   * TCButton. In every other case, including a disabled button, Enter clicks OK and so imports
   * with the current settings.
   */
  void this_keyPressed(KeyEvent e) {
    //For Esc to close the dialog box
    if(e.getKeyCode()==KeyEvent.VK_ESCAPE){
      cancleBtn.doClick();
      return;
    }
    //For enter key to enabled
    if(e.getKeyCode()==KeyEvent.VK_ENTER){
	    if (e.getSource() instanceof TCButton)
		{
			if (((TCButton) e.getSource()).isEnabled())
			{
				((TCButton) e.getSource()).doClick();
				return;
			}
		}

	    okBtn.doClick();
    }
  }

  /**
   * Sets the width of the row-number column to the number of decimal digits in the row offset plus
   * 4, with rows 19 pixels tall. For example, a scroll value of 190 gives 190/19+4 = 14, which has
   * two digits, so width becomes 2; a value of 0 gives 4 and width 1. The panel is updated and
   * repainted only when the digit count changes.
   */
  void scrollBar_adjustmentValueChanged(AdjustmentEvent e) {
    short width=1;
    int value=(e.getValue()/19)+4;
    //For rowwidth to change
    while((value/=10)!=0)
      width++;

    if(rowTabWidth!=width){
      rowTabWidth=width;
      previewPanel.setRowTabWidth(rowTabWidth);
      previewPanel.repaint();
    }
  }

  /**
   * Acts only in fixed-width mode. The pixel offset is divided by 6, the horizontal unit
   * increment, and the result goes to both the scale and its preview as their start point, so the
   * scale moves with the scrolled text.
   */
  void horizontalScrollBar_adjstmentValueChanged(AdjustmentEvent e) {
    if(isScaled){
      scalePanel.setStartPoint(e.getValue()/6);
      scaledDataPreviewPanel.setStartPoint(e.getValue()/6);
      scalePanel.repaint();
    }
  }

  /**
   * First row shown in a column preview. Both row scroll handlers write it, and
   * repaintColumnPreview reads it so that editing separators keeps the current scroll position.
   */
  int startRow=0;
  SICCSpindle startSpindle=new SICCSpindle();
  /**
   * Turns the scroll value into a row index using the 19-pixel row height, then rebuilds
   * mainPreviePanel's column panels starting from that row. removePanel has to come before
   * setColumnPanel and addColunmPanel so the old panels are dropped before the new ones are added.
   */
  void previewScrollBar_adjustmentValueChanged(AdjustmentEvent e) {
    startRow=e.getValue()/19;
    mainPreviePanel.removePanel();
    mainPreviePanel.setColumnPanelValue(startRow);
    mainPreviePanel.setSize(mainPreviePanel.getPreferredSize());
    mainPreviePanel.addColunmPanel();
    mainPreviePanel.doLayout();
    mainPreviePanel.repaint();
  }

  /**
   * Does the same rebuild as previewScrollBar_adjustmentValueChanged on the fixed-width preview,
   * and shares startRow with that handler.
   */
  void scaleFormatScrollBar_adjustmentValueChanged(AdjustmentEvent e) {
    startRow=e.getValue()/19;
    mainScalePreviewPanel.removePanel();
    mainScalePreviewPanel.setColumnPanelValue(startRow);
    mainScalePreviewPanel.setSize(mainScalePreviewPanel.getPreferredSize());
    mainScalePreviewPanel.addColunmPanel();
    mainScalePreviewPanel.doLayout();
    mainScalePreviewPanel.repaint();
  }

  /**
   * obj[0] must be the file path as a String and obj[1] a Boolean for the external-data flag;
   * other types throw ClassCastException. initDialog resets the state before showing, and
   * setVisible blocks until the dialog closes because it is modal.
   */
  public void call(Object obj[]){
    //gets the values
    filePath=(String)obj[0];
    isExternalData=((Boolean)obj[1]).booleanValue();
    initDialog();
    setVisible(true);	
}

/**
 * Returns the reused dialog to step one for the new filePath. Choices go back to their defaults,
 * setFirstPreview builds a fresh preview, and the counters are zeroed. setFileHandel then re-reads
 * the file into an emptied OutStream, so setFirstPanel can reinitialize previewPanel from that
 * read alone. Panels built on earlier visits are then refilled from the new bytes, and their
 * controls are reset.
 */
private void initDialog(){
    dialogIndex=1;
    ignoreSequance=false;
    isScaled=false;
    // Matches setSecondColumnPanel below, which leaves only the tab box ticked.
    seperator=new StringBuffer("\t");
    quote='"';
    additionalSeperator="";

    setFirstPreview();
    startRow=0;
    // From here the counts restart at zero, so after setFileHandel rowCount equals the number of
    // carriage returns in the file, one less than on the first build.
    rowCount=0;
    columnCount=0;
    columnTotal=0;
    rowTabWidth=1;
    //for the start row spindle
    startSpindle.setValue(1);

    nextBtn.setEnabled(true);
    backBtn.setEnabled(false);
    setTitle(bundle.getString("setTitle1"));
    // Must run before setFirstPanel and the refills below, which all read OutStream.
    setFileHandel();
    setFirstPanel();
    setFirstPreviewVisible();
    // The column preview keeps its listeners; only its bytes and columns are rebuilt, starting at
    // row 0 with the default separator and quote.
    if(seperatedPanelGenerated){
      setSecondColumnPanel();
      mainPreviePanel.initailizePanel(OutStream.toByteArray());
      mainPreviePanel.removePanel();
      mainPreviePanel.setValue(seperator,additionalSeperator,quote);
      mainPreviePanel.setColumnPanel(0);
      mainPreviePanel.addColunmPanel();
      mainPreviePanel.repaint();
    }
    // Loads the new bytes into the scale preview and clears the break points picked for the
    // previous file.
    if(scalePanelGenerated){
      setSecondScalePanel();
    }
    if(formatPanelGenerated){
      setThirdFormatPanel();
    }
    // Resets the format radios and loads the new bytes into the fixed-width preview. Its columns
    // are rebuilt from the scale when step three is shown again.
    if(scaleFormatPanelGenerated){
      setThirdFormatPanel();
      mainScalePreviewPanel.initailizePanel(OutStream.toByteArray());
    }
  
}

/**
 * Shows the dialog with its current state and no reset, unlike call.
 */
public void visible(){
  setVisible(true);
  setResizable(false);
}

//Generates the first panel
public void setFirstPreview(){
  //Creates the textpreviewPanel for first data preview and also
  //determines panel size by row count and Column Count
  //Reads all data and counts the rows and the widest row
  try{
    // Rows end at carriage return (13), and every other byte counts toward the row's width,
    // including a line feed. A row's width is the bytes since the previous CR minus one. With CR
    // LF endings, the byte removed is the LF that begins each following row. The counts go on
    // from the fields' values: on the first build rowCount starts at 1, so "ab\r\ncd\r\n" gives
    // rowCount 3 and columnTotal 2, and a last line with no CR still gets a row.
    FileInputStream fis=new FileInputStream(filePath);
    int character;
    // Each byte, carriage returns included, is also copied to OutStream for the later steps.
    while((character=fis.read())!=-1){
      OutStream.write(character);
      if(character!=13)
        columnCount++;
      else{
        rowCount++;
        if(columnTotal<=(columnCount-1))
          columnTotal=columnCount-1;
        columnCount=0;
      }
    }
    // Sized from the counts just gathered; the viewport below takes this new instance in place of
    // any earlier one.
    previewPanel=new TextPreviewPanel(OutStream.toByteArray(),rowCount,columnTotal);
    fis.close();
  }
  catch(IOException ioe){
    // A missing or unreadable file ends the build with a RuntimeException, which also leaves the
    // constructor when raised during jbInit.
    throw new RuntimeException(ioe);
  }

  // Listeners are added on the first build only, because this method runs again on each call.
  boolean addListeners=!firstPanelGenerated;
  firstPanelGenerated=true;

  dataFormPanel.setBorder(titledBorder2);
  dataFormPanel.setBounds(new Rectangle(7, 54, 501, 106));
  dataFormPanel.setLayout(null);
  formatChoiceLabel.setText(bundle.getString("formatChoiceLabel"));
  formatChoiceLabel.setBounds(new Rectangle(10, 14, 308, 23));
  // Preselects the delimited path, matching isScaled starting false.
  useSeperatorRadioBtn.setSelected(true);
  useSeperatorRadioBtn.setText(bundle.getString("useSeperatorRadioBtn"));
  useSeperatorRadioBtn.setBounds(new Rectangle(17, 40, 128, 15));
  if(addListeners)
  useSeperatorRadioBtn.addActionListener(new java.awt.event.ActionListener() {
    public void actionPerformed(ActionEvent e) {
      useSeperatorRadioBtn_actionPerformed(e);
    }
  });
  useWidthRadioBtn.setText(bundle.getString("useWidthRadioBtn"));
  useWidthRadioBtn.setBounds(new Rectangle(17, 71, 116, 18));
  if(addListeners)
  useWidthRadioBtn.addActionListener(new java.awt.event.ActionListener() {
    public void actionPerformed(ActionEvent e) {
      useWidthRadioBtn_actionPerformed(e);
    }
  });
  btnDescriptioLabel2.setText(bundle.getString("btnDescriptioLabel2"));
  btnDescriptioLabel2.setBounds(new Rectangle(146, 69, 352, 23));
  btnDescritionLabel1.setText(bundle.getString("btnDescritionLabel1"));
  btnDescritionLabel1.setBounds(new Rectangle(146, 33, 350, 23));
  //for japanese version
  if(MainResource.getLocale().equals(Locale.JAPAN)){
    // The Japanese locale adds a second line under each description. The match is on the exact
    // Japan locale, language and country both.
    btnDescriptioLabel22.setText(bundle.getString("btnDescriptioLabel22"));
    btnDescriptioLabel22.setBounds(new Rectangle(146, 83, 352, 23));
    btnDescritionLabel12.setText(bundle.getString("btnDescriptioLabel12"));
    btnDescritionLabel12.setBounds(new Rectangle(146, 50, 350, 23));
  }

  startRowLabel.setText(bundle.getString("startRowLabel"));
  startRowLabel.setBounds(new Rectangle(305, 165, 127, 21));
  // Shows the path exactly as it was passed to the dialog.
  filePathLabel.setText(filePath);
  filePathLabel.setBounds(new Rectangle(11, 167, 289, 16));

  viewScrollPane.setHorizontalScrollBarPolicy(JScrollPane.HORIZONTAL_SCROLLBAR_ALWAYS);
  viewScrollPane.setVerticalScrollBarPolicy(JScrollPane.VERTICAL_SCROLLBAR_ALWAYS);
  viewScrollPane.setBorder(BorderFactory.createLineBorder(Color.black));
  viewScrollPane.setBounds(new Rectangle(15, 197, 495, 94));

  firstMainPanel.add(imformationLabel1, null);
  firstMainPanel.add(imformationLabel2, null);
  firstMainPanel.add(dataFormPanel, null);
  firstMainPanel.setBounds(new Rectangle(4, 5, 513, 299));
  firstMainPanel.setLayout(null);

  imformationLabel1.setText(bundle.getString("imformationLabel1"));
  imformationLabel1.setBounds(new Rectangle(7, 8, 471, 20));
  imformationLabel2.setText(bundle.getString("imformationLabel2"));
  imformationLabel2.setBounds(new Rectangle(7, 30, 484, 18));

  dataFormPanel.add(useWidthRadioBtn, null);
  dataFormPanel.add(btnDescriptioLabel2, null);
  dataFormPanel.add(formatChoiceLabel, null);
  dataFormPanel.add(useSeperatorRadioBtn, null);
  dataFormPanel.add(btnDescritionLabel1, null);
  //For japanese version

  if(MainResource.getLocale().equals(Locale.JAPAN)){
    dataFormPanel.add(btnDescriptioLabel22, null);
    dataFormPanel.add(btnDescritionLabel12, null);
  }

  firstMainPanel.add(startRowLabel, null);
  firstMainPanel.add(filePathLabel, null);
  firstMainPanel.add(viewScrollPane, null);
  // A JViewport holds a single view, so adding the new previewPanel replaces the one from an
  // earlier call.
  viewScrollPane.getViewport().add(previewPanel,null);
  //sets the scroll scrollBar unit increment
  viewScrollPane.getVerticalScrollBar().setUnitIncrement(19);
  // 19 pixels per row matches the divisor in scrollBar_adjustmentValueChanged; 6 is the same
  // horizontal step the scale preview divides by.
  viewScrollPane.getHorizontalScrollBar().setUnitIncrement(6);
  if(addListeners)
  viewScrollPane.getVerticalScrollBar().addAdjustmentListener(new AdjustmentListener() {
    public void adjustmentValueChanged(AdjustmentEvent e) {
      scrollBar_adjustmentValueChanged(e);
    }
  });
  // The group makes the two format radios exclusive.
  formatGroup.add(useSeperatorRadioBtn);
  formatGroup.add(useWidthRadioBtn);

  // Container.add first removes a component from its current parent, so repeating these adds on
  // later calls does not stack duplicates.
  getContentPane().add(firstMainPanel, null);
  getContentPane().add(nextBtn, null);
  getContentPane().add(okBtn, null);
  getContentPane().add(cancleBtn, null);
  getContentPane().add(backBtn, null);
  setFirstPreviewVisible();
}
//generates the Column Preview Panel
public void setColumnPreview(){
  //Creates the main panel which contains the text anns columns

  mainPreviePanel=new MainPreviewPanel(OutStream.toByteArray());
  // setValue hands over the separator characters, extra separator and quote before
  // setColumnPanel(0) builds columns from the first row. The same order is used wherever this
  // preview is rebuilt.
  mainPreviePanel.setValue(seperator,additionalSeperator,quote);
  mainPreviePanel.setColumnPanel(0);
  mainPreviePanel.addColunmPanel();
  // Set here so nextBtn only shows this panel on later visits and never adds these listeners
  // twice.
  seperatedPanelGenerated=true;

  mainPreviePanel.setBorder(BorderFactory.createLineBorder(Color.black));
  // Ticked to match the tab that seperator starts with.
  tabCheckBox.setSelected(true);
  tabCheckBox.addActionListener(new java.awt.event.ActionListener() {
    public void actionPerformed(ActionEvent e) {
      tabCheckBox_actionPerformed(e);
    }
  });
  secondScrollPane.setHorizontalScrollBarPolicy(JScrollPane.HORIZONTAL_SCROLLBAR_ALWAYS);
  // Row scrolling goes through previewScrollBar instead.
  secondScrollPane.setVerticalScrollBarPolicy(JScrollPane.VERTICAL_SCROLLBAR_NEVER);
  secondScrollPane.setBorder(BorderFactory.createLineBorder(Color.black));
  secondScrollPane.setBounds(new Rectangle(13, 48, 446, 96));
  // The bar sits beside the scroll pane and drives rows itself through
  // previewScrollBar_adjustmentValueChanged.
  previewScrollBar.setBounds(new Rectangle(459, 48, 17, 80));
  semiColonCheckBox.addActionListener(new java.awt.event.ActionListener() {
    public void actionPerformed(ActionEvent e) {
      semiColonCheckBox_actionPerformed(e);
    }
  });
  commaCheckBox.addActionListener(new java.awt.event.ActionListener() {
    public void actionPerformed(ActionEvent e) {
      commaCheckBox_actionPerformed(e);
    }
  });

  // Each typed key replaces additionalSeperator with that one character. Pressing Enter in the box
  // then fires seperatorTextBox_actionPerformed, which takes the whole text.
  seperatorTextBox.addKeyListener(new KeyAdapter() {
    public void keyTyped(KeyEvent e) {
        seperatorTextBox_keyTyped(e);
    }
  });

  IgnoreSeperatorChecBox.addActionListener(new java.awt.event.ActionListener() {
    public void actionPerformed(ActionEvent e) {
      IgnoreSeperatorChecBox_actionPerformed(e);
    }
  });
  othersCheckBox.addActionListener(new java.awt.event.ActionListener() {
    public void actionPerformed(ActionEvent e) {
      othersCheckBox_actionPerformed(e);
    }
  });
  qouteCombo.addItemListener(new java.awt.event.ItemListener() {
    public void itemStateChanged(ItemEvent e) {
      qouteCombo_itemStateChanged(e);
    }
  });
  // Registered before the items are added below, so selecting the first added item can already
  // reach qouteCombo_actionPerformed, which needs mainPreviePanel to exist.
  qouteCombo.addActionListener(new java.awt.event.ActionListener() {
    public void actionPerformed(ActionEvent e) {
      qouteCombo_actionPerformed(e);
    }
  });

  seperatedPanel.setBounds(new Rectangle(3, 2, 513, 308));
  seperatedPanel.setLayout(null);
  aoutSeperatedPanelText.setText(bundle.getString("aboutSeperatedPanelLabel"));
  aoutSeperatedPanelText.setBackground(UIManager.getColor("Button.background"));
  // Disabled and read-only, so the text area acts as a wrapped label; the disabled text colour
  // keeps it black.
  aoutSeperatedPanelText.setEnabled(false);
  aoutSeperatedPanelText.setVerifyInputWhenFocusTarget(false);
  aoutSeperatedPanelText.setDisabledTextColor(Color.black);
  aoutSeperatedPanelText.setEditable(false);
  aoutSeperatedPanelText.setSelectionColor(Color.black);
  aoutSeperatedPanelText.setLineWrap(true);
  aoutSeperatedPanelText.setBounds(new Rectangle(23, 15, 516, 45));

  seperatorPanel.setBorder(titledBorder4);
  seperatorPanel.setBounds(new Rectangle(23, 57, 233, 70));
  seperatorPanel.setLayout(null);
  tabCheckBox.setText(bundle.getString("tabCheckBox"));
  tabCheckBox.setBounds(new Rectangle(10, 22, 63, 17));
  semiColonCheckBox.setText(bundle.getString("semiColonCheckBox"));
  semiColonCheckBox.setBounds(new Rectangle(75, 22, 88, 14));
  commaCheckBox.setText(bundle.getString("commaCheckBox"));
  commaCheckBox.setBounds(new Rectangle(164, 22, 62, 16));
  spaceCheckBox.setText(bundle.getString("spaceCheckBox"));
  spaceCheckBox.setBounds(new Rectangle(10, 43, 63, 15));
  spaceCheckBox.addActionListener(new java.awt.event.ActionListener() {
    public void actionPerformed(ActionEvent e) {
      spaceCheckBox_actionPerformed(e);
    }
  });
  othersCheckBox.setText(bundle.getString("othersCheckBox"));
  othersCheckBox.setBounds(new Rectangle(74, 43, 56, 15));
  seperatorTextBox.setBounds(new Rectangle(129, 41, 27, 19));
  seperatorTextBox.addActionListener(new java.awt.event.ActionListener() {
    public void actionPerformed(ActionEvent e) {
      seperatorTextBox_actionPerformed(e);
    }
  });
  IgnoreSeperatorChecBox.setText(bundle.getString("IgnoreSeperatorChecBox"));
  IgnoreSeperatorChecBox.setBounds(new Rectangle(270, 69, 269, 19));
  qouteLabel.setText(bundle.getString("qouteLabel"));
  qouteLabel.setBounds(new Rectangle(289, 92, 102, 22));
  qouteCombo.setBounds(new Rectangle(389, 95, 80, 17));
  dataPreviewPanel.setBorder(titledBorder1);
  dataPreviewPanel.setBounds(new Rectangle(14, 141, 498, 156));
  dataPreviewPanel.setLayout(null);
  seperatorPanel.add(tabCheckBox, null);
  seperatorPanel.add(semiColonCheckBox, null);
  seperatorPanel.add(commaCheckBox, null);
  seperatorPanel.add(spaceCheckBox, null);
  seperatorPanel.add(othersCheckBox, null);
  seperatorPanel.add(seperatorTextBox, null);
  seperatedPanel.add(dataPreviewPanel, null);
  dataPreviewPanel.add(secondScrollPane, null);
  dataPreviewPanel.add(previewScrollBar, null);
  secondScrollPane.getViewport().add(mainPreviePanel, null);
  seperatedPanel.add(IgnoreSeperatorChecBox, null);
  seperatedPanel.add(qouteLabel, null);

  // Item order matters, because qouteCombo_actionPerformed maps indexes 0, 1 and 2 to the quote
  // characters.
  qouteCombo.addItem(bundle.getString("addItem1"));
  qouteCombo.addItem(bundle.getString("addItem2"));
  qouteCombo.addItem(bundle.getString("addItem3"));
  seperatedPanel.add(qouteCombo, null);
  seperatedPanel.add(aoutSeperatedPanelText, null);
  seperatedPanel.add(seperatorPanel, null);

  //adds the scroll bars
  previewScrollBar.setMaximum((rowCount-2)*19);
  // The maximum set just above is (rowCount-2) row heights, taken from the count at build time;
  // rowCount 10 gives 152 pixels.
  previewScrollBar.addAdjustmentListener(new AdjustmentListener() {
    public void adjustmentValueChanged(AdjustmentEvent e) {
      previewScrollBar_adjustmentValueChanged(e);
    }
  });
  previewScrollBar.setUnitIncrement(19);
  getContentPane().add(seperatedPanel, null);
  setColumnPreviewVisible();
}
//generates the Scale Preview Panel
public void setScalePreview(){
  // Set first so that initDialog refills this panel on later calls.
  scalePanelGenerated=true;
  //creates the text preview panel for scale data preview
  secondPreviewPanel=new TextPreviewPanel(OutStream.toByteArray(),rowCount,columnTotal);
  scaledDataPreviewPanel.setBorder(titledBorder7);
  scaledDataPreviewPanel.setBounds(new Rectangle(7, 151, 500, 155));
  scaledDataPreviewPanel.setLayout(null);
  scaledPanel.setBounds(new Rectangle(3, 2, 513, 308));
  scaledPanel.setLayout(null);
  scaleScrollPane.setBorder(BorderFactory.createLineBorder(Color.black));
  scaleDescriptionLabel1.setText(bundle.getString("scaleDescriptionLabel1"));
  scaleDescriptionLabel1.setBounds(new Rectangle(10, 8, 503, 18));
  scaleDescriptionPanel.setBorder(BorderFactory.createEtchedBorder());
  scaleDescriptionPanel.setBounds(new Rectangle(6, 41, 501, 99));
  scaleDescriptionPanel.setLayout(null);
  scaleDescriptionLabel2.setText(bundle.getString("scaleDescriptionLabel2"));
  scaleDescriptionLabel2.setBounds(new Rectangle(6, 8, 230, 21));
  scaleDescriptionLabel3.setText(bundle.getString("scaleDescriptionLabel3"));
  scaleDescriptionLabel3.setBounds(new Rectangle(33, 31, 452, 18));
  scaleDescriptionLabel4.setText(bundle.getString("scaleDescriptionLabel4"));
  scaleDescriptionLabel4.setBounds(new Rectangle(33, 52, 459, 17));
  scaleDescriptionLabel5.setText(bundle.getString("scaleDescriptionLabel5"));
  scaleDescriptionLabel5.setBounds(new Rectangle(34, 72, 460, 19));
  scaledPanel.add(scaleDescriptionLabel1, null);
  scaleDescriptionPanel.add(scaleDescriptionLabel2, null);
  scaleDescriptionPanel.add(scaleDescriptionLabel3, null);
  scaleDescriptionPanel.add(scaleDescriptionLabel4, null);
  scaleDescriptionPanel.add(scaleDescriptionLabel5, null);
  scaleScrollPane.setHorizontalScrollBarPolicy(JScrollPane.HORIZONTAL_SCROLLBAR_ALWAYS);
  scaleScrollPane.setVerticalScrollBarPolicy(JScrollPane.VERTICAL_SCROLLBAR_ALWAYS);
  scaleScrollPane.setBorder(BorderFactory.createLineBorder(Color.black));
  scaleScrollPane.setBounds(new Rectangle(7, 52, 487, 94));
  scaleScrollPane.getViewport().add(secondPreviewPanel, null);
  scaleScrollPane.getVerticalScrollBar().setUnitIncrement(19);
  scaleScrollPane.getHorizontalScrollBar().setUnitIncrement(6);
  // Horizontal scrolling keeps the scale in step with the text through
  // horizontalScrollBar_adjstmentValueChanged.
  scaleScrollPane.getHorizontalScrollBar().addAdjustmentListener(new AdjustmentListener() {
    public void adjustmentValueChanged(AdjustmentEvent e) {
      horizontalScrollBar_adjstmentValueChanged(e);
    }
  });
  scaledPanel.add(scaledDataPreviewPanel, null);
  scalePanel.setBounds(new Rectangle(8, 18, 471, 31));
  scaledDataPreviewPanel.add(scalePanel, null);
  scaledDataPreviewPanel.add(scaleScrollPane, null);

  //sets the pitch of the data in the preview scale data according to the scale panel
  secondPreviewPanel.setBackground(Color.white);
  secondPreviewPanel.setScale();
  secondPreviewPanel.setSelectedPosition();
  scaledPanel.add(scaleDescriptionPanel, null);
  getContentPane().add(scaledPanel, null);
  setScalePreviewVisible();
}
//generates the Format Preview Panel
public void setFormatPreview(){
  formatPanelGenerated=true;
  formatPanel.setBounds(new Rectangle(8, 10, 505, 293));
  formatPanel.setLayout(null);
  formatDescription.setText(bundle.getString("formatDescription"));
  formatDescription.setBounds(new Rectangle(8, 5, 270, 19));
  descriptionLabel1.setText(bundle.getString("descriptionLabel1"));
  descriptionLabel1.setBounds(new Rectangle(8, 44, 257, 17));
  descriptionLabel2.setText(bundle.getString("descriptionLabel2"));
  descriptionLabel2.setBounds(new Rectangle(8, 60, 258, 18));
  descriptionLabel3.setText(bundle.getString("descriptionLabel3"));
  descriptionLabel3.setBounds(new Rectangle(8, 78, 260, 15));
  foramtChoicePanel.setBorder(titledBorder6);
  foramtChoicePanel.setBounds(new Rectangle(271, 8, 231, 117));
  foramtChoicePanel.setLayout(null);
  // Common is the default choice, matching header code 0 that commonFormatChkBox_actionPerformed
  // sets.
  commonFormatChkBox.setSelected(true);
  commonFormatChkBox.setText(bundle.getString("commonFormatChkBox"));
  commonFormatChkBox.setBounds(new Rectangle(16, 25, 65, 19));
  commonFormatChkBox.addActionListener(new java.awt.event.ActionListener() {
    public void actionPerformed(ActionEvent e) {
      commonFormatChkBox_actionPerformed(e);
    }
  });
  textFormatChkBox.setText(bundle.getString("textFormatChkBox"));
  textFormatChkBox.setBounds(new Rectangle(16, 47, 61, 16));
  textFormatChkBox.addActionListener(new java.awt.event.ActionListener() {
    public void actionPerformed(ActionEvent e) {
      textFormatChkBox_actionPerformed(e);
    }
  });
  // The date option starts disabled. It joins the button group but is not placed on
  // foramtChoicePanel.
  dateFormatChkBox.setEnabled(false);
  dateFormatChkBox.setText(bundle.getString("dateFormatChkBox"));
  dateFormatChkBox.setBounds(new Rectangle(16, 66, 54, 18));
  dateFormatChkBox.addActionListener(new java.awt.event.ActionListener() {
      public void actionPerformed(ActionEvent e) {
        dateFormatChkBox_actionPerformed(e);
      }
    });
  noFormatChkBox.setText(bundle.getString("noFormatChkBox"));
  noFormatChkBox.setBounds(new Rectangle(16,66, 203, 21));
  noFormatChkBox.addActionListener(new java.awt.event.ActionListener() {
      public void actionPerformed(ActionEvent e) {
        noFormatChkBox_actionPerformed(e);
      }
    });
  detailDateCmbBox.setEnabled(false);
  detailDateCmbBox.setBounds(new Rectangle(80, 65, 68, 18));
  formatPanel.add(formatDescription, null);
  formatPanel.add(descriptionLabel3, null);
  formatPanel.add(descriptionLabel1, null);
  formatPanel.add(descriptionLabel2, null);
  formatPanel.add(foramtChoicePanel, null);
  foramtChoicePanel.add(commonFormatChkBox, null);
  foramtChoicePanel.add(noFormatChkBox,null);
  foramtChoicePanel.add(textFormatChkBox, null);
  formatButtonGroup.add(commonFormatChkBox);
  formatButtonGroup.add(textFormatChkBox);
  formatButtonGroup.add(dateFormatChkBox);
  formatButtonGroup.add(noFormatChkBox);

  // dataPreviewPanel is shared with the separator step. Adding it here moves it out of
  // seperatedPanel, and setColumnPreviewVisible moves it back.
  dataPreviewPanel.setBounds(new Rectangle(9, 133, 498, 156));
  formatPanel.add(dataPreviewPanel, null);
  getContentPane().add(formatPanel, null);
  setFormatPreviewVisible();
  // Adds column headers to the shared preview; setColumnPreviewVisible removes them when the user
  // goes back.
  mainPreviePanel.setColumnHeader();
}
//generates the Column Preview After Scale
public void setScaleFormatPreview(){
  // Builds the fixed-width column preview from OutStream and the positions chosen on the scale.
  scaleFormatPanelGenerated=true;
  mainScalePreviewPanel=new MainPreviewPanel(OutStream.toByteArray());
  // setScaledValue takes rowCount and the break points, in place of the separator settings that
  // the delimited preview uses.
  mainScalePreviewPanel.setScaledValue(rowCount,scaledDataPreviewPanel.getSelectedPosition());
  mainScalePreviewPanel.setColumnPanel(0);
  mainScalePreviewPanel.addColunmPanel();
  scaleDataPreviewPanel.setBorder(titledBorder8);
  scaleDataPreviewPanel.setBounds(new Rectangle(5, 130, 501, 165));
  scaleDataPreviewPanel.setLayout(null);
  scaleFormatScrollPane.setHorizontalScrollBarPolicy(JScrollPane.HORIZONTAL_SCROLLBAR_ALWAYS);
  scaleFormatScrollPane.setVerticalScrollBarPolicy(JScrollPane.VERTICAL_SCROLLBAR_NEVER);
  scaleFormatScrollPane.setBorder(BorderFactory.createLineBorder(Color.black));
  scaleFormatScrollPane.setBounds(new Rectangle(11, 38, 464, 115));
  formatScalePanel.setBounds(new Rectangle(8, 10, 505, 293));
  formatScalePanel.setLayout(null);
  formatScaleDescription.setText(bundle.getString("formatScaleDescription"));
  formatScaleDescription.setBounds(new Rectangle(8, 5, 259, 19));
  descriptionScaleLabel1.setText(bundle.getString("descriptionScaleLabel1"));
  descriptionScaleLabel1.setBounds(new Rectangle(8, 44, 261, 17));
  descriptionScaleLabel2.setText(bundle.getString("descriptionScaleLabel2"));
  descriptionScaleLabel2.setBounds(new Rectangle(8, 60, 260, 18));
  descriptionScaleLabel3.setText(bundle.getString("descriptionScaleLabel3"));
  descriptionScaleLabel3.setBounds(new Rectangle(8, 78, 258, 15));
  foramtScaleChoicePanel.setBorder(titledBorder6);
  foramtScaleChoicePanel.setBounds(new Rectangle(271, 8, 231, 117));
  foramtScaleChoicePanel.setLayout(null);
  commonScaleFormatChkBox.setSelected(true);
  commonScaleFormatChkBox.setText(bundle.getString("commonScaleFormatChkBox"));
  commonScaleFormatChkBox.setBounds(new Rectangle(16, 25, 65, 19));
  commonScaleFormatChkBox.addActionListener(new java.awt.event.ActionListener() {
    public void actionPerformed(ActionEvent e) {
      commonScaleFormatChkBox_actionPerformed(e);
    }
  });
  textScaleFormatChkBox.setText(bundle.getString("textScaleFormatChkBox"));
  textScaleFormatChkBox.setBounds(new Rectangle(16, 47, 61, 16));
  textScaleFormatChkBox.addActionListener(new java.awt.event.ActionListener() {
    public void actionPerformed(ActionEvent e) {
      textScaleFormatChkBox_actionPerformed(e);
    }
  });
  // The date option starts disabled, but here it and its combo box are placed on the choice panel.
  dateScaleFormatChkBox.setEnabled(false);
  dateScaleFormatChkBox.setText(bundle.getString("dateScaleFormatChkBox"));
  dateScaleFormatChkBox.setBounds(new java.awt.Rectangle(16, 66, 54, 18));
  dateScaleFormatChkBox.addActionListener(new java.awt.event.ActionListener() {
    public void actionPerformed(ActionEvent e) {
      dateScaleFormatChkBox_actionPerformed(e);
    }
  });
  noScaleFormatChkBox.setText(bundle.getString("noScaleFormatChkBox"));
  noScaleFormatChkBox.setBounds(new Rectangle(16,86, 166, 21));
  noScaleFormatChkBox.addActionListener(new java.awt.event.ActionListener() {
      public void actionPerformed(ActionEvent e) {
        noScaleFormatChkBox_actionPerformed(e);
      }
    });
  detailScaleDateCmbBox.setEnabled(false);
  detailScaleDateCmbBox.setBounds(new Rectangle(80, 65, 68, 18));
  formatScalePanel.add(formatScaleDescription, null);
  formatScalePanel.add(descriptionScaleLabel3, null);
  formatScalePanel.add(descriptionScaleLabel1, null);
  formatScalePanel.add(descriptionScaleLabel2, null);
  formatScalePanel.add(foramtScaleChoicePanel, null);
  foramtScaleChoicePanel.add(commonScaleFormatChkBox, null);
  foramtScaleChoicePanel.add(noScaleFormatChkBox,null);
  foramtScaleChoicePanel.add(textScaleFormatChkBox, null);
  foramtScaleChoicePanel.add(dateScaleFormatChkBox, null);
  foramtScaleChoicePanel.add(detailScaleDateCmbBox, null);
  formatScaleButtonGroup.add(commonScaleFormatChkBox);
  formatScaleButtonGroup.add(textScaleFormatChkBox);
  formatScaleButtonGroup.add(dateScaleFormatChkBox);
  formatScaleButtonGroup.add(noScaleFormatChkBox);

  scaleFormatScrollBar.setBounds(new Rectangle(475, 38, 16, 99));
  scaleDataPreviewPanel.add(scaleFormatScrollPane, null);
  scaleDataPreviewPanel.add(scaleFormatScrollBar, null);
  scaleFormatScrollPane.getViewport().add(mainScalePreviewPanel, null);

  //adds the scroll bars
  scaleFormatScrollBar.setMaximum((rowCount-2)*19);
  // As with previewScrollBar, the maximum is (rowCount-2) rows of 19 pixels, fixed when this panel
  // is built.
  scaleFormatScrollBar.addAdjustmentListener(new java.awt.event.AdjustmentListener() {
    public void adjustmentValueChanged(AdjustmentEvent e) {
      scaleFormatScrollBar_adjustmentValueChanged(e);
    }
  });
  scaleFormatScrollBar.setUnitIncrement(19);
  getContentPane().add(formatScalePanel,null);
  setScaleFormatPreviewVisible();
  mainScalePreviewPanel.setColumnHeader();
}
  //To show/hide the ScaleFormatPreviewPanels
private void setScaleFormatPreviewVisible(){
  //removes/Adds properties accordingly
  firstMainPanel.setVisible(false);
  scaledPanel.setVisible(false);
  // Columns are rebuilt from row 0 with the current scale positions every time step three is
  // shown, so break points changed on step two take effect.
  mainScalePreviewPanel.removePanel();
  mainScalePreviewPanel.setScaledValue(rowCount,scaledDataPreviewPanel.getSelectedPosition());
  mainScalePreviewPanel.setColumnPanel(0);
  mainScalePreviewPanel.addColunmPanel();
  mainScalePreviewPanel.initializeColumnPanel();
  mainScalePreviewPanel.setColumnHeader();
  formatScalePanel.setVisible(true);
  // scaleDataPreviewPanel is placed on formatScalePanel here, not when the panel is built.
  formatScalePanel.add(scaleDataPreviewPanel,null);
}

//To show/hide the FirstPreviewPanels
private void setFirstPreviewVisible(){
  //removes/Adds properties accordingly
  seperatedPanel.setVisible(false);
  // Hides every other step panel so only step one shows, whichever step was last visible.
  scaledPanel.setVisible(false);
  formatPanel.setVisible(false);
  formatScalePanel.setVisible(false);
  firstMainPanel.setVisible(true);
  // The start-row label and spindle are re-added each time; Container.add moves them rather than
  // duplicating them.
  firstMainPanel.add(startRowLabel,null);

  firstMainPanel.add(startRowLabel,null);
  firstMainPanel.add(startRowLabel,null);
  firstMainPanel.add(startSpindle,null);
}
//To show/hide the ColumnPreviewPanels
private void setColumnPreviewVisible(){
  //removes/Adds properties accordingly
  firstMainPanel.setVisible(false);
  formatPanel.setVisible(false);
  // Restores the shared dataPreviewPanel's position and parent after the format step took it over;
  // its bounds differ by step.
  dataPreviewPanel.setBounds(new Rectangle(14, 141, 498, 156));
  // Headers exist only once the format step has been built, so they are removed only then.
  if(formatPanelGenerated)
    mainPreviePanel.removeColumnHeader();
  seperatedPanel.add(dataPreviewPanel,null);
  seperatedPanel.setVisible(true);
}
//To show/hide the ScalePreviewPanels
private void setScalePreviewVisible(){
  //removes/Adds properties accordingly
  firstMainPanel.setVisible(false);
  formatPanel.setVisible(false);
  formatScalePanel.setVisible(false);
  scaledPanel.setVisible(true);
}
//To show/hide the FormatPreviewPanels
private void setFormatPreviewVisible(){
  //removes/Adds properties accordingly
  scaledPanel.setVisible(false);
  seperatedPanel.setVisible(false);
  // Moves the shared dataPreviewPanel into the format step at that step's position, and adds the
  // column headers before showing it.
  dataPreviewPanel.setBounds(new Rectangle(9, 133, 498, 156));
  formatPanel.add(dataPreviewPanel,null);
  mainPreviePanel.setColumnHeader();
  formatPanel.setVisible(true);
}
  //Performs actio according to the button clicked
void cancleBtn_actionPerformed(ActionEvent e) {
  // Disposes without clearing OutStream; the next call refills it through initDialog before any
  // preview is used.
  dispose();
  //gives the focus to the sheet work area
  GarnoRia.getGarnoRia().workView.view.sheetPanel.workArea.requestFocus();
}

void nextBtn_actionPerformed(ActionEvent e) {
  // dialogIndex goes 1 to 2 to 3, and Next is disabled at 3, so it never passes 3. At each step
  // isScaled chooses between the delimited and fixed-width panel, which is built on its first
  // visit and only shown after that.
  dialogIndex++;
  if(dialogIndex==2){
    //checks which panel to be created
    if(!isScaled){
      if(!seperatedPanelGenerated)
        setColumnPreview();
      else{
        setColumnPreviewVisible();
      }
    }
    else{
      // In fixed-width mode setScalePreview runs in both branches, so step two is built again on
      // each visit.
      if(!scalePanelGenerated)
        setScalePreview();
      else{
        setScalePreview();
      }
    }

    setTitle(bundle.getString("setTitle2"));
    backBtn.setEnabled(true);
  }
  else if(dialogIndex==3){
    //checks which panel to be created
    if(!isScaled){
      if(!formatPanelGenerated)
        setFormatPreview();
      else{
        setFormatPreviewVisible();
      }
    }
    else{
      if(!scaleFormatPanelGenerated)
        setScaleFormatPreview();
      else{
        setScaleFormatPreviewVisible();
      }
    }
    setTitle(bundle.getString("setTitle3"));
    nextBtn.setEnabled(false);
  }
}

void backBtn_actionPerformed(ActionEvent e) {
  // Mirrors nextBtn: from step three to step two, where Next is re-enabled, and from step two to
  // step one, where Back is disabled. Panels are only shown here, never built.
  dialogIndex--;
  if(dialogIndex==2){
    if(!isScaled)
      setColumnPreviewVisible();
    else
      setScalePreviewVisible();
    nextBtn.setEnabled(true);
    setTitle(bundle.getString("setTitle2"));
  }
  else if(dialogIndex==1){
    setFirstPreviewVisible();
    setTitle(bundle.getString("setTitle1"));
    backBtn.setEnabled(false);

  }
}

/**
 * Only records the choice; nothing is built until Next is pressed.
 */
void useSeperatorRadioBtn_actionPerformed(ActionEvent e) {
  isScaled=false;
}

void useWidthRadioBtn_actionPerformed(ActionEvent e) {
  isScaled=true;
}
//Repaints the preview
void repaintColumnPreview(){
  // Rebuilds mainPreviePanel from the current separator, extra separator and quote, keeping
  // startRow so the visible rows don't jump. ignoreSequance picks which setter interprets them.
  mainPreviePanel.removePanel();
  if(ignoreSequance)
    mainPreviePanel.setIgnoreSequanceSeperator(seperator,additionalSeperator,quote);
  else
    mainPreviePanel.setValue(seperator,additionalSeperator,quote);
  mainPreviePanel.setColumnPanel(startRow);
  mainPreviePanel.setSize(mainPreviePanel.getPreferredSize());
  mainPreviePanel.addColunmPanel();
  mainPreviePanel.repaint();
}

void tabCheckBox_actionPerformed(ActionEvent e) {
  // Ticking appends a tab and clearing removes the first tab found. The box state and seperator
  // must stay in step, or indexOf gives -1 and deleteCharAt throws.
  if(tabCheckBox.isSelected())
    seperator.append('\t');
  else
    seperator.deleteCharAt(seperator.toString().indexOf('\t'));
  repaintColumnPreview();
}

void semiColonCheckBox_actionPerformed(ActionEvent e) {
  // Same append-or-remove rule as tabCheckBox_actionPerformed, for the semicolon.
  if(semiColonCheckBox.isSelected())
    seperator.append(';');
  else
    seperator.deleteCharAt(seperator.toString().indexOf(';'));
  repaintColumnPreview();
}

void commaCheckBox_actionPerformed(ActionEvent e) {
  // Same append-or-remove rule as tabCheckBox_actionPerformed, for the comma.
  if(commaCheckBox.isSelected())
    seperator.append(',');
  else
    seperator.deleteCharAt(seperator.toString().indexOf(','));
  repaintColumnPreview();
}

void spaceCheckBox_actionPerformed(ActionEvent e) {
  // Same append-or-remove rule as tabCheckBox_actionPerformed, for the space.
  if(spaceCheckBox.isSelected())
    seperator.append(' ');
  else
    seperator.deleteCharAt(seperator.toString().indexOf(' '));
  repaintColumnPreview();
}

void seperatorTextBox_keyTyped(KeyEvent e) {
  // Keeps only the char of the last typed key; typing a then b leaves just b.
  additionalSeperator=Character.toString(e.getKeyChar());
  repaintColumnPreview();
}

/**
 * With sequences ignored, repaintColumnPreview builds the preview with setIgnoreSequanceSeperator
 * instead of setValue.
 */
void IgnoreSeperatorChecBox_actionPerformed(ActionEvent e) {
  ignoreSequance=IgnoreSeperatorChecBox.isSelected();
  repaintColumnPreview();
}

void othersCheckBox_actionPerformed(ActionEvent e) {
  // Ticking only moves focus to the text box; the extra separator takes effect once a key is typed
  // there. Clearing the box drops it and redraws the preview.
  if(othersCheckBox.isSelected()){
    seperatorTextBox.setRequestFocusEnabled(true);
    seperatorTextBox.requestFocus();
  }
  else{
    seperatorTextBox.setRequestFocusEnabled(false);
    additionalSeperator="";
    repaintColumnPreview();
  }
}

void qouteCombo_itemStateChanged(ItemEvent e) {
}

void qouteCombo_actionPerformed(ActionEvent e) {
  // Index 0 is a double quote, 1 a single quote and 2 the char 0; any other index leaves quote
  // unchanged.
  if(qouteCombo.getSelectedIndex()==0)
    quote='"';
  else if(qouteCombo.getSelectedIndex()==1)
    quote='\'';
  else if(qouteCombo.getSelectedIndex()==2)
    quote=(char)0;
  repaintColumnPreview();
}

void commonFormatChkBox_actionPerformed(ActionEvent e) {
  // The four radios map to header codes 0 to 3 in the order common, text, date, none.
  mainPreviePanel.changeColumnHeader(0);
  mainPreviePanel.repaint();
}

void textFormatChkBox_actionPerformed(ActionEvent e) {
  mainPreviePanel.changeColumnHeader(1);
  mainPreviePanel.repaint();
}

void dateFormatChkBox_actionPerformed(ActionEvent e) {
  mainPreviePanel.changeColumnHeader(2);
  mainPreviePanel.repaint();
}

void noFormatChkBox_actionPerformed(ActionEvent e) {
    mainPreviePanel.changeColumnHeader(3);
    mainPreviePanel.repaint();
  }


void commonScaleFormatChkBox_actionPerformed(ActionEvent e) {
  // Uses the same codes 0 to 3 as the delimited radios, on the fixed-width preview.
  mainScalePreviewPanel.changeColumnHeader(0);
  mainScalePreviewPanel.repaint();
}

void textScaleFormatChkBox_actionPerformed(ActionEvent e) {
  mainScalePreviewPanel.changeColumnHeader(1);
  mainScalePreviewPanel.repaint();
}

void dateScaleFormatChkBox_actionPerformed(ActionEvent e) {
  mainScalePreviewPanel.changeColumnHeader(2);
  mainScalePreviewPanel.repaint();
}

void noScaleFormatChkBox_actionPerformed(ActionEvent e) {
   mainScalePreviewPanel.changeColumnHeader(3);
   mainScalePreviewPanel.repaint();
 }

//performs Load Text
void okBtn_actionPerformed(ActionEvent e) {
  //Create new Load Text Object with appropriated details
  if(isScaled){
    // Fixed-width import: the scale positions are sent once the scale step has been built, and the
    // column formats only once step three has been built too.
    if(scalePanelGenerated){
      if(scaleFormatPanelGenerated){
        LoadText loadText=new LoadText();
        loadText.setExternalData(isExternalData);
        loadText.setStartRow(startSpindle.getValue());
        loadText.setScale(scaledDataPreviewPanel.getSelectedPosition());
        loadText.setFomat(mainScalePreviewPanel.getFormatArray());
        if(!loadText.mainCall(filePath)){
        }
      }
      else{
        LoadText loadText=new LoadText();
        loadText.setExternalData(isExternalData);
        loadText.setStartRow(startSpindle.getValue());
        loadText.setScale(scaledDataPreviewPanel.getSelectedPosition());
        if(!loadText.mainCall(filePath)){
        }
      }
    }
    else{
      // With no scale step built, LoadText gets an empty separator, quote 0 and no ignore flag,
      // plus the start row.
      LoadText loadText=new LoadText("",0,false);
      loadText.setExternalData(isExternalData);
      loadText.setStartRow(startSpindle.getValue());
      if(!loadText.mainCall(filePath)){
      }
    }
  }
  else{
    if(formatPanelGenerated){
      // The extra separator is appended to seperator itself before its text is passed on; with the
      // tab box ticked and a semicolon typed in the text box, LoadText gets a tab followed by a
      // semicolon.
      LoadText loadText=new LoadText(seperator.append(additionalSeperator).toString(),quote,ignoreSequance);
      loadText.setExternalData(isExternalData);
      loadText.setStartRow(startSpindle.getValue());
      // Column formats come from the delimited preview only when its format step exists.
      loadText.setFomat(mainPreviePanel.getFormatArray());
      if(!loadText.mainCall(filePath)){
      }
    }
    else{
      // Without the format step, only separators, quote, ignore flag and start row are sent.
      LoadText loadText=new LoadText(seperator.append(additionalSeperator).toString(),quote,ignoreSequance);
      loadText.setExternalData(isExternalData);
      loadText.setStartRow(startSpindle.getValue());
      if(!loadText.mainCall(filePath)){
      }
    }
  }
  // Empties the byte buffer after mainCall returns; initDialog fills it again on the next call.
  OutStream.reset();
  dispose();
  //the focus is given to the sheet work area
  GarnoRia.getGarnoRia().workView.view.sheetPanel.workArea.requestFocus();
}

/**Reads the file into OutStream and counts its rows and columns*/
private void setFileHandel(){
  try{
    // Starts from an empty buffer, whereas setFirstPreview writes after whatever OutStream already
    // holds.
    OutStream.reset();
    FileInputStream fis=new FileInputStream(filePath);
    int character;
    while((character=fis.read())!=-1){
      OutStream.write(character);
      // Same counting rule as setFirstPreview, continuing from the fields' current values, which
      // initDialog zeroes beforehand.
      if(character!=13)
        columnCount++;
      else{
        rowCount++;
        if(columnTotal<=(columnCount-1))
          columnTotal=columnCount-1;
        columnCount=0;
      }
    }
    // If reading fails, the exception is dropped, and OutStream and the counts keep what was read
    // up to that point.
    fis.close();
  }
  catch(IOException ioe){}
}

private void setFirstPanel(){
    // Must follow setFileHandel so that previewPanel gets the bytes and counts of the current
    // file.
    previewPanel.initailizePanel(OutStream.toByteArray(),rowCount,columnTotal);
}

private void setSecondScalePanel(){
    //reinitializes the text preview panel for scale data preview
   secondPreviewPanel.initailizePanel(OutStream.toByteArray(),rowCount,columnTotal);
   // Clears break points left from an earlier file so the scale starts empty.
   scaledDataPreviewPanel.clearSelectedMap();
}

private void setSecondColumnPanel(){
  //Resets the separator options to their defaults
  tabCheckBox.setSelected(true);
  // setSelected changes the boxes without firing their action listeners, so seperator is not
  // touched here; initDialog resets it to a tab separately.
  semiColonCheckBox.setSelected(false);
  commaCheckBox.setSelected(false);
  spaceCheckBox.setSelected(false);
  othersCheckBox.setSelected(false);
  seperatorTextBox.setText("");
  IgnoreSeperatorChecBox.setSelected(false);
  // Index 0 is the double quote that initDialog also restores.
  qouteCombo.setSelectedIndex(0);
}

private void setThirdFormatPanel(){
  // Brings both format groups back to the common choice. The preview headers are not changed here,
  // because setSelected fires no action.
  commonFormatChkBox.setSelected(true);
  commonScaleFormatChkBox.setSelected(true);
  textFormatChkBox.setSelected(false);
  textScaleFormatChkBox.setSelected(false);
  noFormatChkBox.setSelected(false);
  noScaleFormatChkBox.setSelected(false);
}

void seperatorTextBox_actionPerformed(ActionEvent e) {
  // Enter in the text box takes its whole text as the extra separator, replacing the single char
  // that keyTyped set.
  additionalSeperator=seperatorTextBox.getText();
  repaintColumnPreview();
}

void startSpindle_mousePressed(MouseEvent e) {
}
}
