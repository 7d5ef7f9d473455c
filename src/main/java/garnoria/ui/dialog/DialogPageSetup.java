/*
 * A non-modal page setup dialog with four tabs (page, margins, header/footer, sheet) whose values
 * start from the current sheet's page format. The public getters read each setting straight from
 * its tab, and margin spinner values are converted to pixels. OK validates the tabs, disposes the
 * dialog and passes every setting to FileProcessor.pageSetup for all selected sheets. It then
 * reopens print preview or returns focus to the work area. Leaving a tab is refused while that
 * tab's data is invalid. call() reloads all tabs from the current sheet before each showing.
 */
package garnoria.ui.dialog;

import com.dormedor.MainResource;
import com.dormedor.component.SICSpindle;
import com.dormedor.component.TCButton;

import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.util.Locale;
import java.util.ResourceBundle;

import javax.swing.ButtonGroup;
import javax.swing.DefaultListModel;
import javax.swing.JTabbedPane;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

import garnoria.ExtendPageFormat;
import garnoria.HeadTails;
import garnoria.GarnoRia;
import garnoria.process.FileProcessor;
import garnoria.selection.Selection;
import garnoria.ui.GarnoRiaTabPanel;

public class DialogPageSetup
    extends RDialog
    implements KeyListener, TDialog {
  /**
   * changeMenu skips relabelling when this refers to the same Locale object as
   * MainResource.getLocale().
   */
  public Locale currentLocale;
  GarnoRia garnoria;
  ExtendPageFormat jpf;
  DefaultListModel listModel;
  /**
   * Index of the last tab the user was allowed onto; it is the tab validated when a tab change is
   * attempted.
   */
  private int selectedIndex = 0;
  /**
   * When true, the next tab change is not validated. It is set by initializeDialog and after a
   * refused change, so that the re-selection does not trigger a second check.
   */
  private boolean isCheckValidData = true;
  //Pagestyle
  private boolean IsPortrait = true;

  private boolean isPreviewMode = false;

  private boolean isFitToPages = false;

  JTabbedPane tabbedPane = new JTabbedPane();
  TCButton okBtn = new TCButton();
  TCButton cancelBtn = new TCButton();
  TCButton helpBtn = new TCButton();
  ButtonGroup groupOrientation = new ButtonGroup();
  ButtonGroup groupScaling = new ButtonGroup();

  DialogPageSetupPageTab pageTab;
  DialogPageSetupMarginsTab marginsTab;
  DialogPageSetupHeaderFooterTab headerFooterTab;
  DialogPageSetupSheetTab sheetTab;

  public DialogPageSetup(GarnoRia garnoria1, Boolean isPreviewMode) {
    super(GarnoRia.frame, false);
    this.garnoria = garnoria1;
    // Taken from the sheet that is current at construction; initializeDialog fetches it again for
    // each showing.
    this.jpf = GarnoRia.getCurrentSheet().pageFormat;
    this.isPreviewMode = isPreviewMode.booleanValue();
    try {
      jbInit();
      pack();
    }
    catch (Exception ex) {
      ex.printStackTrace();
    }
    this.setSize(520, 361);
    this. setResizable(false);
    this.setLocationRelativeTo(GarnoRia.getGarnoRia().frame);
  }

  void jbInit() throws Exception {
    this.addKeyListener(this);
    getContentPane().setLayout(null);

    tabbedPane.setBounds(new Rectangle(15, 5, 480, 289));
    tabbedPane.addChangeListener(new javax.swing.event.ChangeListener() {
      public void stateChanged(ChangeEvent e) {
        tabbedPane_stateChanged(e);
      }
    });
    okBtn.setText("OK");
    okBtn.setBounds(new Rectangle(206, 305, 90, 20));
    okBtn.addActionListener(new java.awt.event.ActionListener() {
      public void actionPerformed(ActionEvent e) {
        okBtn_actionPerformed(e);
      }
    });
    cancelBtn.setText("Cancel");
    cancelBtn.setBounds(new Rectangle(306, 305, 90, 20));
    cancelBtn.addActionListener(new java.awt.event.ActionListener() {
      public void actionPerformed(ActionEvent e) {
        cancelBtn_actionPerformed(e);
      }
    });
    helpBtn.setText("Help");
    helpBtn.setMnemonic('H');
    helpBtn.setBounds(new Rectangle(406, 305, 90, 20));
    helpBtn.addActionListener(new java.awt.event.ActionListener() {
      public void actionPerformed(ActionEvent e) {
        helpBtn_actionPerformed(e);
      }
    });

    pageTab = new DialogPageSetupPageTab(this);
    marginsTab = new DialogPageSetupMarginsTab(this);
    headerFooterTab = new DialogPageSetupHeaderFooterTab(this);
    sheetTab = new DialogPageSetupSheetTab(this);
    // changeMenu() relabels tabs by position 0–3, and tabbedPane_stateChanged casts each tab to
    // GarnoRiaTabPanel, so this order and the tab types must stay in step.
    tabbedPane.addTab("pageTab", null, pageTab);
    tabbedPane.addTab("marginsTab", null, marginsTab);
    tabbedPane.addTab("headerFooterTab", null, headerFooterTab);
    tabbedPane.addTab("sheetTab", null, sheetTab);

    this.getContentPane().add(tabbedPane, null);
    this.getContentPane().add(cancelBtn, null);
    this.getContentPane().add(helpBtn, null);
    this.getContentPane().add(okBtn, null);
    // After clearing, the print range field of the sheet tab is the only registered reference
    // field.
    this.referenceFieldManager.removeAllElements();
    this.referenceFieldManager.addReferenceField(sheetTab.rFieldPrintRange);
    addFocusListeners();
    initializeDialog();
  }

  void cancelBtn_actionPerformed(ActionEvent e) {
    actionCancel();
  }

  void helpBtn_actionPerformed(ActionEvent e) {
    GarnoRiaDialogs.showHelp("pagesetup.html");
  }

  /**
   * If the setup was opened from print preview, cancelling goes back to the preview; otherwise
   * focus returns to the sheet.
   */
  public void actionCancel() {
    this.dispose();
    if (this.isPrintPreview()) {
      FileProcessor.printPreview();
    }
    else {
      garnoria.workView.view.sheetPanel.workArea.requestFocus();
    }
  }

  void okBtn_actionPerformed(ActionEvent e) {
    actionOk();
  }

  /**
   * Invalid data leaves the dialog open and applies nothing. The settings go to every selected
   * sheet, not only the current one.
   */
  public void actionOk() {
    if (!isValidData()) {
      return;
    }
    this.dispose();
    FileProcessor.pageSetup(GarnoRia.getWorkBook().getSelectedSheets(),
                            this.getOrientation(),
                            this.getTopMargin(),
                            this.getBottomMargin(),
                            this.getLeftMargin(),
                            this.getRightMargin(),
                            this.getPrintZoomRate(),
                            this.getPaperIndex(),
                            this.getStartPage(),
                            this.getFitToPagesWide(),
                            this.getFitToPagesTall(),
                            this.isFitToPages(),
                            this.getPrintRange(),
                            this.getPrintTitleCol(),
                            this.getPrintTitleRow(),
                            this.isBlackAndWhite(),
                            this.isPrintGridLines(),
                            this.isPrintHeadings(),
                            this.isDraftQuality(),
                            this.isCenterHorizontally(),
                            this.isCenterVertically(),
                            this.getPrintCommentsLocation(),
                            this.getPrintOrder(),
                            this.getHeader(),
                            this.getFooter(),
                            this.getHeaderMargin(),
                            this.getFooterMargin());
    // printPreview validates again and also writes the basic format into the current sheet's page
    // format before showing the preview.
    if (this.isPrintPreview()) {
      this.printPreview();
    }
    else {
      garnoria.workView.view.sheetPanel.workArea.requestFocus();
    }
    // The preview panel's page size is recalculated whenever it exists, because the paper or
    // margins may have changed.
    if (garnoria.printPreviewPanel!= null){
      garnoria.printPreviewPanel.reCalcPrintPagePanelSize();
    }
  }

  /**
   * Reacts only to newline or Escape characters. In normal mode Escape cancels and Enter clicks
   * the source button or OK; in any other mode the key calls setDialogMode(true) instead.
   */
  public void keyPressed(KeyEvent e) {
    char keyChar = e.getKeyChar();
    if ( (keyChar == '\n' || keyChar == (char) 27)) {
      if (this.isNormalMode()) {
        if (e.getKeyCode() == e.VK_ESCAPE) {
          cancelBtn.doClick();
          return;
        }
        if (e.getKeyCode() == e.VK_ENTER) {
          if (e.getSource() instanceof TCButton) {
            ( (TCButton) e.getSource()).doClick();
            return;
          }
          okBtn.doClick();
        }
      }
      else {
        this.setDialogMode(true);
      }
    }
  }

  public void keyReleased(KeyEvent evt) {
  }

  public void keyTyped(KeyEvent evt) {
  }

  public int getOrientation() {
    return pageTab.getOrientation();
  }

  /**
   * The spinner value is scaled by 10 before mmToPixel, so a value of 2 is converted as 20 mm. The
   * other margin getters work the same way.
   */
  public int getTopMargin(){
    return SICSpindle.mmToPixel ( marginsTab.topSICCSpindle.getSpinValue()*10);
  }

  public int getBottomMargin() {
    return SICSpindle.mmToPixel ( marginsTab.bottomSICCSpindle.getSpinValue()*10);
  }

  public int getLeftMargin() {
    return SICSpindle.mmToPixel ( marginsTab.leftSICCSpindle.getSpinValue()*10);
  }

  public int getRightMargin() {
    return SICSpindle.mmToPixel ( marginsTab.rightSICCSpindle.getSpinValue()*10);
  }

  public int getHeaderMargin (){
    return SICSpindle.mmToPixel ( marginsTab.headerSICCSpindle.getSpinValue()*10);
  }

  public int getFooterMargin (){
    return SICSpindle.mmToPixel ( marginsTab.footerSICCSpindle.getSpinValue()*10);
  }
  
  public float getPrintZoomRate() {
    return pageTab.getPrintZoomRate();
  }

  public int getStartPage() {
    return pageTab.getStartPage();
  }

  public int getPaperIndex() {
    return  pageTab.getPaperIndex();
  }

  public int getFitToPagesWide() {
 	return pageTab.getFitToPagesWide();
  }

  public int getFitToPagesTall() {
 	return pageTab.getFitToPagesTall();
  }

  public Selection getPrintRange() {
    return sheetTab.getPrintRange();
  }

  public int getPrintTitleCol() {
    return sheetTab.getPrintTitleCol();
  }

  public int getPrintTitleRow() {
    return sheetTab.getPrintTitleRow();
  }

  public boolean isBlackAndWhite() {
    return sheetTab.isBlackAndWhite();
  }

  public boolean isPrintGridLines() {
    return sheetTab.isPrintGridLines();
  }

  public boolean isPrintHeadings() {
    return sheetTab.isPrintHeadings();
  }

  public boolean isDraftQuality() {
    return sheetTab.isDraftQuality();
  }

  public boolean isCenterHorizontally() {
    return marginsTab.isCenterHorizontally();
  }

  public boolean isCenterVertically() {
    return marginsTab.isCenterVertically();
  }

  public byte getPrintCommentsLocation() {
    return sheetTab.getPrintCommentsLocation();
  }

  public byte getPrintOrder() {
    return sheetTab.getPrintOrder();
  }

  public HeadTails getHeader() {
    return headerFooterTab.currentHeader;
  }
  public HeadTails getFooter() {
    return headerFooterTab.currentFooter;
  }
  /**
   * Read from the page format fetched by initializeDialog, so it reflects the sheet that was
   * current when the dialog opened.
   */
  public boolean isPrintPreview() {
    return jpf.getIsPrintPreviewSetup();
  }

  public boolean isFitToPages() {
	return isFitToPages;
  }

  /**
   * params[1] must be a Boolean holding the preview mode; params[0] is not read.
   */
  public void call(Object params[]) {
    this.isPreviewMode = ( (Boolean) params[1]).booleanValue();
    this.initializeDialog();
    setVisible(true);
  }

  /**
   * Re-reads the current sheet's format, clears pending tab validation, relabels if needed, then
   * each tab reloads its controls; only the sheet tab receives the preview flag.
   */
  private void initializeDialog() {
    jpf = GarnoRia.getCurrentSheet().pageFormat;
    isCheckValidData = true;
    tabbedPane.getSelectedIndex();
    changeMenu();
    pageTab.initializeDialog();
    marginsTab.initializeDialog();
    headerFooterTab.initializeDialog();
    sheetTab.initializeDialog(isPreviewMode);
  }

  public void visible() {
    this.setVisible(true);
  }

  /**
   * Tab titles are set by index, so they depend on the order used in jbInit.
   */
  void changeMenu() {
    if ( currentLocale == MainResource.getLocale()) {
      return;
    }
    ResourceBundle stringList = org.openjoffice.util.ResourceBundle.getBundle(
        "garnoria/bundle/DialogPageSetupBundle", MainResource.getLocale());
    this.setTitle(stringList.getString("Title"));
    okBtn.setText(stringList.getString("okBtn"));
    cancelBtn.setText(stringList.getString("cancelBtn"));
    helpBtn.setText(stringList.getString("helpBtn"));
    tabbedPane.setTitleAt(0, stringList.getString("pageTab"));
    tabbedPane.setTitleAt(1, stringList.getString("marginsTab"));
    tabbedPane.setTitleAt(2, stringList.getString("headerFooterTab"));
    tabbedPane.setTitleAt(3, stringList.getString("sheetTab"));
    pageTab.changeMenu();
    marginsTab.changeMenu();
    headerFooterTab.changeMenu();
    sheetTab.changeMenu();
  }

  /**
   * Resets only the page and margins tabs, then shows the first tab.
   */
  public void setDefaultMenu() {
    pageTab.setDefaultMenu();
    marginsTab.setDefaultMenu();
    tabbedPane.setSelectedIndex(0);
  }

  /**
   * Example: the user is on tab 1 with invalid data and clicks tab 3. Tab 1 fails its check, so
   * the flag is set and tab 1 is selected again. That selection fires this method once more, and
   * the set flag lets it pass and record index 1.
   */
  void tabbedPane_stateChanged(ChangeEvent e) {
    // Stay on the previous tab while its data is invalid.
    GarnoRiaTabPanel currentPanel = (GarnoRiaTabPanel) tabbedPane.getComponentAt(
        selectedIndex);
    if (!isCheckValidData && !currentPanel.isValidData()) {
      isCheckValidData = true;
      tabbedPane.setSelectedIndex(selectedIndex);
      return;
    }
    isCheckValidData = false;
    selectedIndex = tabbedPane.getSelectedIndex();
  }

  /**
   * Checks the page, margins and sheet tabs in that order and stops at the first failure; the
   * header/footer tab is not asked.
   */
  public boolean isValidData() {
    if (pageTab.isValidData() &&
        marginsTab.isValidData() &&
        sheetTab.isValidData()) {
      return true;
    }
    else {
      return false;
    }
  }


  /**
   * Writes only orientation, margins, zoom, paper and start page, and only into the current
   * sheet's format. The local jpf hides the field.
   */
  private void setUpPageFormat() {
    ExtendPageFormat jpf = GarnoRia.getCurrentSheet().pageFormat;
    jpf.setPageFormat(getOrientation(),
    		      getTopMargin(),
    		      getBottomMargin(),
    		      getLeftMargin(),
    		      getRightMargin(),	
                      getPrintZoomRate(),
    		      getPaperIndex(),
    		      getStartPage());
  }

  /**
   * Lets a preview show the dialog's current values for the current sheet without pressing OK.
   */
  public void printPreview() {
    if (!isValidData()) {
      return;
    }
    setUpPageFormat();
    FileProcessor.printPreview();
  }

  /**
   * Same as printPreview, but sends the current sheet to FileProcessor.print(true).
   */
  public void print() {
    if (!isValidData()) {
      return;
    }
    setUpPageFormat();
    FileProcessor.print(true);
  }
  
    protected void resize(boolean redraw) {
	super.resize(redraw);
    }
}
