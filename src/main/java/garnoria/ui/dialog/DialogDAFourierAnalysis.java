/*
 * Runs a Fourier transform over a range of sheet cells and writes the results as complex-number
 * text. The user picks an input range, which is one row or one column and may start with a label
 * cell, and an output place, which is a new sheet or a range on the current sheet. OK calls setOk,
 * which checks the ranges, requires a power-of-two sample count, and prepares the target sheet. It
 * then calls calcFourier, which reads each cell as a real number or as complex text via getNumber,
 * runs FFft.fft and passes the formatted strings to DataAnalysis.setValue. setOk reports through
 * the shared isEnd flag whether okBtn1_actionPerformed may close the dialog, and call/setMenu
 * reset the fields each time the dialog is shown.
 */
package garnoria.ui.dialog;

import com.dormedor.MainResource;
import com.dormedor.TUtil;
import com.dormedor.component.TCButton;
import com.dormedor.component.TITextField;

import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;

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
import garnoria.JNumber;
import garnoria.JString;
import garnoria.Message;
import garnoria.RangeReference;
import garnoria.RepaintInfo;
import garnoria.Sheet;
import garnoria.SheetManager;
import garnoria.SheetTabsModel;
import garnoria.Value;
import garnoria.WorkArea;
import garnoria.WorkBook;
import garnoria.function.FFft;
import garnoria.process.InsertProcessor;
import garnoria.selection.SelectedRange;

import org.openjoffice.util.ResourceBundle;

/**
 * referenceFieldManager, isNormalMode, setDialogMode and addFocusListeners are not declared here
 * and come from the supertypes.
 */
public class DialogDAFourierAnalysis
    extends RDialog
    implements TDialog {
  JPanel panelInput = new JPanel();
  TitledBorder titledBorder1;
  JPanel panelOutputRange = new JPanel();
  TitledBorder titledBorder2;
  JCheckBox useNameCheckBox = new JCheckBox();
  JRadioButton outputRangeRadioBtn = new JRadioButton();
  JRadioButton wSheetRadioBtn = new JRadioButton();
  TITextField newSheetTextField = new TITextField();
  TCButton okBtn1 = new TCButton();
  TCButton cancelBtn1 = new TCButton();
  TCButton helpBtn = new TCButton();
  JLabel labelInputRange = new JLabel();
  ButtonGroup outputBtnGroup = new ButtonGroup();
  java.util.ResourceBundle bundle = ResourceBundle.getBundle(
                              "garnoria/bundle/DialogDAFourierAnalysisBundle",
      MainResource.getLocale());
  ImageIcon iconOrigin = TUtil.getImageIcon(
      (short) 403);

  public boolean isFirstField = true;
  /**
   * setOk resets this to true on each run and sets it false when a range cannot be resolved or the
   * output check fails; okBtn1_actionPerformed reads it to decide whether to close.
   */
  public boolean isEnd = true;
  /**
   * Both fields are registered with referenceFieldManager in jbInit; the output field is enabled
   * only while the output-range radio button is selected.
   */
  ReferenceField inputRangeField = new ReferenceField();
  ReferenceField outputRangeField = new ReferenceField();

  /**
   * Constructor
   */
  public DialogDAFourierAnalysis() {
    super(GarnoRia.getGarnoRia().frame, false);
    try {
      jbInit();
    } catch (Exception e) {
    }
    // The fixed size fits the absolute bounds set in jbInit, where the buttons end at x 428 and
    // the panels are 316 wide.
    this.setSize(446, 200);
    this.setResizable(false);
    this.setLocationRelativeTo(GarnoRia.getGarnoRia().frame);
    this.addFocusListeners();
    // Closing the window triggers ToolProcessor.dataAnalysisDialog through WindowClosedListener.
    this.addWindowListener(new WindowClosedListener(this));
  }

  /**
   * Main UI Generation Method
   * @throws Exception
   */
  private void jbInit() throws Exception {
    titledBorder1 = new TitledBorder(bundle.getString("panelInput"));
    titledBorder2 = new TitledBorder(bundle.getString("panelOutputRange"));
    // With a null layout, each component is placed only by its setBounds call.
    this.getContentPane().setLayout(null);
    panelInput.setBorder(titledBorder1);
    panelInput.setBounds(new Rectangle(13, 7, 316, 68));
    panelInput.setLayout(null);
    panelOutputRange.setBorder(titledBorder2);
    panelOutputRange.setBounds(new Rectangle(13, 77, 316, 75));
    panelOutputRange.setLayout(null);
    labelInputRange.setText(bundle.getString("labelInputRange"));
    labelInputRange.setBounds(new Rectangle(9, 17, 169, 20));
    useNameCheckBox.setText(bundle.getString("chkBoxUseFirstRow"));
    useNameCheckBox.setBounds(new Rectangle(10, 41, 298, 20));
    outputRangeRadioBtn.setText(bundle.getString("radioOutputRange"));
    outputRangeRadioBtn.setBounds(new Rectangle(12, 20, 136, 20));
    outputRangeRadioBtn.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent e) {
        outputRangeRadioBtn_actionPerformed(e);
      }
    });
    // The new-sheet option is the default, which is why outputRangeField is disabled at the end of
    // jbInit.
    wSheetRadioBtn.setSelected(true);
    wSheetRadioBtn.setText(bundle.getString("radioNewWorkSheet"));
    wSheetRadioBtn.setBounds(new Rectangle(12, 45, 180, 20));
    wSheetRadioBtn.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent e) {
        wSheetRadioBtn_actionPerformed(e);
      }
    });
    newSheetTextField.setBounds(new Rectangle(180, 45, 130, 20));

    this.setTitle(bundle.getString("Title"));
    this.addKeyListener(new KeyPressedListener(this));

    okBtn1.setText(bundle.getString("okBtn1"));
    okBtn1.setBounds(new Rectangle(338, 17, 90, 20));
    okBtn1.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent e) {
        okBtn1_actionPerformed(e);
      }
    });
    cancelBtn1.setText(bundle.getString("cancelBtn1"));
    cancelBtn1.setBounds(new Rectangle(338, 43, 90, 20));
    cancelBtn1.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent e) {
        cancelBtn1_actionPerformed(e);
      }
    });
    helpBtn.setText(bundle.getString("help"));
    helpBtn.setMnemonic('H');
    helpBtn.setBounds(new Rectangle(338, 69, 90, 20));
    helpBtn.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent e) {
        helpBtn_actionPerformed(e);
      }
    });

    inputRangeField.setBounds(new Rectangle(180, 17, 130, 20));
    outputRangeField.setBounds(new Rectangle(180, 20, 130, 20));

    titledBorder1.setBorder(BorderFactory.createEtchedBorder());
    titledBorder2.setBorder(BorderFactory.createEtchedBorder());

    panelOutputRange.add(outputRangeField, null);
    panelOutputRange.add(wSheetRadioBtn, null);
    panelOutputRange.add(newSheetTextField, null);
    panelOutputRange.add(outputRangeRadioBtn, null);

    this.getContentPane().add(panelInput, null);
    this.getContentPane().add(okBtn1, null);
    this.getContentPane().add(cancelBtn1, null);
    this.getContentPane().add(helpBtn, null);
    this.getContentPane().add(panelOutputRange, null);
    panelInput.add(useNameCheckBox, null);
    panelInput.add(inputRangeField, null);
    panelInput.add(labelInputRange, null);

    // The group makes the two output choices mutually exclusive.
    outputBtnGroup.add(this.outputRangeRadioBtn);
    outputBtnGroup.add(this.wSheetRadioBtn);

    referenceFieldManager.addReferenceField(inputRangeField);
    referenceFieldManager.addReferenceField(outputRangeField);

    outputRangeField.setEnabled(false);
  }

  void wSheetRadioBtn_actionPerformed(ActionEvent e) {
    newSheetTextField.setEditable(true);
    outputRangeField.setEnabled(false);
  }

  /**
   * buttonAction : OK
   * @param e ActionEvent
   */
  void okBtn1_actionPerformed(ActionEvent e) {
    // setOk does all the work and leaves its outcome in isEnd.
    setOk();
    WorkArea wArea = GarnoRia.getGarnoRia().workView.view.
        sheetPanel.workArea;
    // On success, highlighted references are cleared, the view is repainted, the dialog closes and
    // focus goes back to the sheet; otherwise the dialog stays open so the user can correct the
    // input.
    if (this.isEnd) {
      wArea.referenceManager.removeAll();
      wArea.repaint(RepaintInfo.ALL);
      this.dispose();
      GarnoRia.getGarnoRia().workView.view.sheetPanel.workArea.
          requestFocus();
    }
    else {
      this.requestFocus();
    }
  }
  public void setOk() {
    boolean isColumn = true;
    int width = 1;
    int height = 0;
    SelectedRange sr1 = null;
    SelectedRange sr2 = null;
    SelectedRange tempSR = null;
    RangeReference range1 = null;
    this.isEnd = true;

    WorkBook workBook = GarnoRia.getWorkBook();
    Sheet sheet = GarnoRia.getCurrentSheet();

    //## STEP 1. Check Input Range.
    sr1 = DataAnalysis.getSelctedRange(inputRangeField.getText(), true);
    // A null result means the text could not be resolved to a range; returning with isEnd false
    // keeps the dialog open.
    if (sr1 == null) {
      this.isEnd = false;
      return;
    }

    // The output range is parsed only when the output-range option is chosen; sr2 stays null for
    // the new-sheet option.
    if (!this.wSheetRadioBtn.isSelected()) {
      sr2 = DataAnalysis.getSelctedRange(outputRangeField.getText(), false);
      if (sr2 == null) {
        this.isEnd = false;
        return;
      }
    }
    // tci and tri stay 1 when the results go to a new sheet, so they are written starting at that
    // cell index.
    int tci = 1;
    int tri = 1;
    int ssci = sr1.getStartColumnIndex();
    int seci = sr1.getEndColumnIndex();
    int ssri = sr1.getStartRowIndex();
    int seri = sr1.getEndRowIndex();

    // Only a one-row input is treated as a row of samples; any other shape, including a single
    // cell, is read as a column using its height.
    if (sr1.getHeight() == 1) {
      isColumn = false;
    }

    // With the label option, the first row of column data or the first column of row data is
    // dropped, e.g. a 9-row column keeps rows ssri+1 to seri, which is 8 samples.
    if (this.useNameCheckBox.isSelected()) {
      if (isColumn) {
        tempSR = new SelectedRange(sheet, ssci, ssri + 1, seci, seri);
      }
      else {
        tempSR = new SelectedRange(sheet, ssci + 1, ssri, seci, seri);
      }
    }
    else {
      tempSR = sr1;
    }

    // height holds the sample count in both orientations.
    if (isColumn) {
      height = tempSR.getHeight();
    }
    else {
      height = tempSR.getWidth();
    }

    // The FFT needs a power-of-two sample count
    boolean inputCheck = false;
    // The loop tests 2^1 through 2^9, so only 2, 4, up to 512 samples pass; 1 and 1024 are
    // rejected.
    for (int a = 1; a < 10; a++) {
      if (height == Math.pow(2, a)) {
        inputCheck = true;
        break;
      }
    }

    if (!inputCheck) {
      // The message is shown and nothing is written.
      Message.show(Message.MUSTBE_TWO_POW);
      return;
    }

    Sheet tSheet;

    if (wSheetRadioBtn.isSelected()) {
      // The index is captured before any insertion; a named sheet is inserted at this index, so
      // workBook.getSheet(index) below returns it.
      int index = workBook.getCurrentIndex();
      String sheetName = this.newSheetTextField.getText();
      if (sheetName.length() == 0) {
        InsertProcessor.insertSheet();
      }
      else if (DataAnalysis.isSameSheet(sheetName)) {
        Message.show(Message.CANNOT_RENAME_SHEET);
        InsertProcessor.insertSheet();
      }
      else {
        Sheet tSheet1 = workBook.createSheet(sheetName);
        tSheet1.initFormatParts(workBook);
        workBook.insertSheet(tSheet1, index);
        // Selection, current sheet, sheet panel model and tab model are all switched so the UI
        // shows the new sheet.
        workBook.resetSelection();
        workBook.setCurrentSheet(tSheet1);
        GarnoRia.getGarnoRia().workView.view.sheetPanel.setSheetModel(new
            SheetManager(tSheet1));
        ( (SheetTabsModel) GarnoRia.getGarnoRia().workView.view.sheetTabsPanel.
         getModel()).setWorkBook(workBook);
      }
      tSheet = workBook.getSheet(index);
    }
    else {
      tSheet = sheet;
      // Results start at the top-left cell of the output range; width stays 1, so they form one
      // column.
      tci = sr2.getStartColumnIndex();
      tri = sr2.getStartRowIndex();
      // The offsets passed are width-1 and height-1, e.g. 0 and 7 for 8 samples.
      if (!DataAnalysis.outputValidCheck(tSheet, tci, tri, width - 1,
                                         height - 1)) {
        this.isEnd = false;
        return;
      }
    }
    calcFourier(tSheet, tempSR, tci, tri, height);
  }

  void calcFourier(Sheet tSheet, SelectedRange sr, int tci, int tri,
                   int height) {
    String str = "";
    // A cell that is neither JNumber nor JString leaves both parts at 0.
    double[] real = new double[height];
    double[] imaginary = new double[height];
    for (int i = 0; i < height; i++) {
      Value value = sr.getArrayRow().getValue(i);
      if (value instanceof JNumber) {
        real[i] = value.toNumber();
        imaginary[i] = 0;
      }
      else if (value instanceof JString) {
        str = value.toStringValue().toString();
        double[] temp = this.getNumber(str);
        real[i] = temp[0];
        imaginary[i] = temp[1];
      }
    }
    // The results are read back from the same two arrays, so the transform is done in place.
    FFft.fft(height, real, imaginary);
    String[] result = new String[height];
    for (int i = 0; i < height; i++) {
      // A zero part is left out: both zero gives "0", a real-only value gives "2.5" and an
      // imaginary-only value gives "4.0i".
      if ( (imaginary[i] == 0) && (real[i] == 0)) {
        result[i] = "0";
      }
      else if (imaginary[i] == 0) {
        result[i] = new StringBuffer().append(real[i]).toString();
      }
      else if (real[i] == 0) {
        result[i] = new StringBuffer().append(imaginary[i]).append("i").
            toString();
      }
      else if (imaginary[i] > 0) {
        result[i] = new StringBuffer().append(real[i]).append("+").append(
            imaginary[i]).append("i").toString();
      }
      else {
        // A negative imaginary part carries its own minus sign, e.g. real 3.0 and imaginary -4.0
        // give "3.0-4.0i".
        result[i] = new StringBuffer().append(real[i]).append(imaginary[i]).
            append("i").toString();
      }
    }
    // The strings are passed to DataAnalysis.setValue at the (tci, tri) target cell.
    DataAnalysis.setValue(tSheet, tci, tri, result, true);
  }

  // Parses a text cell such as "3", "3+4i" or "3-4j" into {real, imaginary}
  private double[] getNumber(String string) {
    double real = 0;
    double imaginary = 0;
    boolean isReal = true;
    int length = string.length();
    // Only strings made purely of digits take the plain-number path; a sign, a dot or a letter
    // sends the text to the complex parse, so "3.5" without i or j is rejected with
    // INVALID_COMPLEX and gives {0, 0}.
    for (int i = 0; i < length; i++) {
      if (('0' <= string.charAt(i)) && (string.charAt(i) <= '9')) {
        continue;
      }
      else {
        isReal = false;
        break;
      }
    }
    if (isReal) {
      // An empty string counts as digits-only, returns {0, 0}, and never reaches the charAt(length
      // - 1) below.
      return new double[] {length == 0 ? 0 : Double.parseDouble(string), 0};
    }
    char endChar = string.charAt(length - 1);

    StringBuffer realStr = new StringBuffer();
    if ( (endChar == 'i') || (endChar == 'j')) {
      try {
      // The last character (i or j) is skipped. For "3+4i", '+' parses "3" as real and the rest
      // gives imaginary 4. For "-2-5j", the first '-' starts a buffer, the second parses -2 as
      // real, and "-5" becomes the imaginary part.
      for (int i = 0; i < string.length() - 1; i++) {
        char opChar = string.charAt(i);
        if (opChar == '+') {
          real = Double.parseDouble(realStr.toString());
          realStr = new StringBuffer();
        }
        else if (opChar == '-') {
          // A leading minus finds an empty buffer, so the real part stays 0 and the minus opens
          // the next number.
          if (realStr.length() > 0) {
            real = Double.parseDouble(realStr.toString());
          }
          realStr = new StringBuffer();
          realStr.append('-');
        }
        else {
          realStr.append(opChar);
        }
      }
      // Whatever is left in the buffer is the imaginary part; a lone "i" parses an empty string,
      // which throws and gives {0, 0} after the message.
      imaginary = Double.parseDouble(realStr.toString());
      }
      catch (NumberFormatException ex) {
        Message.show(Message.INVALID_COMPLEX);
        real = 0;
        imaginary = 0;
      }
    }
    else {
      // Text that does not end in i or j shows the message and returns {0, 0}.
      Message.show(Message.INVALID_COMPLEX);
    }
    return new double[] {real, imaginary};
  }

  /**
   * buttonAction : Cancel
   * @param e ActionEvent
   */
  void cancelBtn1_actionPerformed(ActionEvent e) {
    // Cancel clears highlighted references, repaints the view and closes without computing.
    GarnoRia.getGarnoRia().workView.view.sheetPanel.workArea.
        referenceManager.removeAll();
    GarnoRia.getGarnoRia().workView.view.repaint();
    this.dispose();
  }

  void outputRangeRadioBtn_actionPerformed(ActionEvent e) {
    outputRangeField.setEnabled(true);
    newSheetTextField.setEditable(false);
  }

  /**
   * The arguments are ignored; the fields are reset before the dialog is shown.
   */
  public void call(Object[] obj) {
    setMenu();
    setVisible(true);
  }
  public void visible() {
    setVisible(true);
  }
  public void setMenu() {
    // The bundle is loaded again with the current locale, so labels follow a locale change made
    // after construction.
    java.util.ResourceBundle bundle1 = ResourceBundle.getBundle(
        "garnoria/bundle/DialogDAFourierAnalysisBundle",
        MainResource.getLocale());
    // The three text fields are cleared each time the dialog is shown, while the radio and
    // checkbox states are kept.
    inputRangeField.setText("");
    outputRangeField.setText("");
    newSheetTextField.setText("");
    this.titledBorder1.setTitle(bundle1.getString("panelInput"));
    this.titledBorder2.setTitle(bundle1.getString("panelOutputRange"));
    this.labelInputRange.setText(bundle1.getString("labelInputRange"));
    this.useNameCheckBox.setText(bundle1.getString("chkBoxUseFirstRow"));
    this.outputRangeRadioBtn.setText(bundle1.getString("radioOutputRange"));
    this.wSheetRadioBtn.setText(bundle1.getString("radioNewWorkSheet"));
    this.setTitle(bundle1.getString("Title"));
    this.okBtn1.setText(bundle1.getString("okBtn1"));
    this.cancelBtn1.setText(bundle1.getString("cancelBtn1"));
  }

  // Event_Key Press
  void this_keyPressed(KeyEvent e) {
    char keyChar = e.getKeyChar();
    // The characters typed by Enter and Escape ('\n' and 27) equal VK_ENTER and VK_ESCAPE, which
    // is why getKeyChar can be checked before the key code is dispatched on.
    if ( (keyChar == KeyEvent.VK_ENTER) || (keyChar == KeyEvent.VK_ESCAPE)) {
      if (this.isNormalMode()) {
        if (e.getKeyCode() == KeyEvent.VK_ESCAPE) {
          this.cancelBtn1.doClick();
        }
        else if (e.getKeyCode() == KeyEvent.VK_ENTER) {
          // Enter on a focused button clicks that button, such as Cancel; from anywhere else it
          // clicks OK.
          if (e.getSource() instanceof TCButton) {
            ( (TCButton) e.getSource()).doClick();
          }
          else {
            this.okBtn1.doClick();
          }
        }
      }
      else {
        // Outside normal mode, Enter or Escape only calls setDialogMode(true), and no button is
        // clicked.
        this.setDialogMode(true);
      }
    }
  }

  void helpBtn_actionPerformed(ActionEvent e) {
    // Focus goes back to the work area before the help page opens.
    GarnoRia.getGarnoRia().workView.view.sheetPanel.workArea.requestFocus();
    GarnoRiaDialogs.showHelp("fourier_analysis.html");
  }

}
