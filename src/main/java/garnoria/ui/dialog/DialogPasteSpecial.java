/*
 * Modal dialog that gathers paste-special options into two byte codes and two checkbox flags,
 * which the caller reads after it closes. The left radio group sets pasteType and the right group
 * sets calcType. On every event, actionPerformed first re-enables the operation buttons and
 * disables the link button, then switches them back on or off to match the current choice and
 * group mode. Callers open it with call(), which resets the state through initDialog and reloads
 * the texts for the current locale before the blocking setVisible. Afterwards isOk separates OK or
 * link creation from Cancel, and the getters give the choices.
 */
package garnoria.ui.dialog;

import com.dormedor.MainResource;
import com.dormedor.component.TCButton;

import java.awt.Color;
import java.awt.Insets;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.WindowEvent;
import java.awt.event.WindowListener;
import java.util.Locale;
import java.util.ResourceBundle;

import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.JCheckBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.border.Border;
import javax.swing.border.TitledBorder;

import garnoria.GarnoRia;

/**
 * 形式を選択して貼り付けダイアログクラス
 *
 * <p/>
 * <b>機能</b><br>
 * <pre>
 *  形式を選択して貼り付け機能
 * </pre>
 */
public class DialogPasteSpecial extends JDialog
  implements ActionListener, KeyListener, WindowListener,TDialog
{
  JLabel       pasteLabel;
  JLabel       operationLabel;
  /**
   * bgroup1 holds the six paste-kind buttons and bgroup2 the five operation buttons, so at most
   * one button in each group is selected.
   */
  ButtonGroup  bgroup1,bgroup2;

  /**
   * Set by the left radio buttons: 0x00 all, 0x02 formulas, 0x04 values, 0x06 formats, 0x01
   * comments, 0x07 column widths. The link button alone writes 0x08.
   */
  byte pasteType     = 0x00;
  /**
   * -1 stands for no operation. The operation buttons write 0x06 add, 0x07 subtract, 0x08 multiply
   * and 0x09 divide; these codes are separate from pasteType's.
   */
  byte calcType      = -1;
  /**
   * isJumpBlank() and isTranspose() read the checkboxes directly, not these fields.
   */
  boolean isJupmBlank = false;
  boolean isTranspose = false;
  boolean isFirst    = false;

  Border        border1;
  JPanel        panelPaste = new JPanel();
  TitledBorder  titledBorder1;
  TitledBorder  titledBorder2;
  JRadioButton  columnWidthsRadioBtn;
  JRadioButton  validationRadioBtn;
  JRadioButton  commentsRadioBtn;
  JRadioButton  formatsRadioBtn;
  JRadioButton  formulasRadioBtn;
  JRadioButton  valuesRadioBtn;
  JRadioButton  allRadioBtn;

  JPanel        panelOperation = new JPanel();
  Border        border2;
  JRadioButton  divideRadioBtn;
  JRadioButton  multiplyRadioBtn;
  JRadioButton  subtractRadioBtn;
  JRadioButton  addRadioBtn;
  JRadioButton  noneRadioBtn;

  JCheckBox     skipBlanksCheckBox;
  JCheckBox     transposeCheckBox;
  TCButton      pasteLinksBtn;
  TCButton      okBtn;
  TCButton      cancelBtn;

  /**
   * Captured once here, while setChangeMenu asks MainResource for the locale again on each call.
   */
  public Locale currentLocale;

  /**
   * Set to true only by OK or link creation and to false by Cancel and on each opening. Callers
   * read it after the modal setVisible returns.
   */
  public boolean isOk = false;

  // コンストラクタ
  public DialogPasteSpecial()
  {
    // Modal, so setVisible(true) in call() and visible() blocks until a button disposes the
    // dialog.
    super(GarnoRia.frame,true);

    currentLocale = MainResource.getLocale();

    try
    {
      // Must come before addListeners, because jbInit creates the buttons that addListeners
      // registers on.
      jbInit();
    }
    catch(Exception e)
    {

    }

    isFirst = true;
    addListeners();
    // setSelected fires no ActionEvent, so pasteType and calcType keep their defaults 0x00 and -1,
    // which match these two buttons.
    allRadioBtn.setSelected(true);
    noneRadioBtn.setSelected(true);

    setSize(350,255);
    setResizable(false);
    GarnoRia.getGarnoRia();
    setLocationRelativeTo(GarnoRia.frame);
  }

  // 各種リスナの追加
  void addListeners()
  {
    // Every control reports to the single actionPerformed, which tells them apart by comparing the
    // event source.
    pasteLinksBtn.addActionListener(this);
    okBtn.addActionListener(this);
    cancelBtn.addActionListener(this);
    allRadioBtn.addActionListener(this);
    commentsRadioBtn.addActionListener(this);
    formulasRadioBtn.addActionListener(this);
    valuesRadioBtn.addActionListener(this);
    columnWidthsRadioBtn.addActionListener(this);
    formatsRadioBtn.addActionListener(this);
    noneRadioBtn.addActionListener(this);
    multiplyRadioBtn.addActionListener(this);
    addRadioBtn.addActionListener(this);
    divideRadioBtn.addActionListener(this);
    subtractRadioBtn.addActionListener(this);
    skipBlanksCheckBox.addActionListener(this);
    transposeCheckBox.addActionListener(this);
    this.addWindowListener(this);
    this.addKeyListener(this);
  }

  /**
   * 空白スキップ有効・無効を調べる。<br>
   * <ul>
   * <li>有効 -- true
   * <li>無効 -- false
   * </ul>
   */
  public boolean isJumpBlank()
  {
    // Reads the checkbox at call time, so the answer is still available after the dialog has been
    // disposed.
    if (skipBlanksCheckBox.isSelected())
    {
      return true;
    }
    return false;
  }

  /**
   * 行列の入れ替えを調べる。<br>
   * <ul>
   * <li>有効 -- true
   * <li>無効 -- false
   * </ul>
   */
  public boolean isTranspose()
  {
    if (transposeCheckBox.isSelected())
    {
      return true;
    }
    return false;
  }

  /**
   * WindowListener
   */
  public void windowDeiconified(WindowEvent e)
  {
  }

  /**
   * WindowListener
   */
  public void windowDeactivated(WindowEvent e)
  {
  }

  /**
   * WindowListener
   */
  public void windowIconified(WindowEvent e)
  {
  }

  /**
   * WindowListener
   */
  public void windowOpened(WindowEvent e)
  {
  }

  /**
   * WindowListener
   */
  public void windowClosing(WindowEvent e)
  {
  }

  /**
   * WindowListener
   */
  public void windowClosed(WindowEvent e)
  {
  }

  /**
   * WindowListener
   */
  public void windowActivated(WindowEvent e)
  {
  }

  // アクションリスナ
  //
  // ウィンドウ上のボタンやラジオボタンなどが
  // 押された時にここに処理が飛んできます。
  //
  public void actionPerformed(ActionEvent e)
  {
    // Each event first re-enables the operation buttons and disables links; the branches below
    // then switch them back. For example, choosing formulas leaves links off. Choosing all
    // afterwards turns links on again only if calcType is -1 and the workbook is not in group
    // mode.
    setCalcEnable(true);
    pasteLinksBtn.setEnabled(false);
    Object obj = e.getSource();
    if (obj == cancelBtn) {          // 「キャンセル」ボタン
      isOk = false;
      this.dispose();
      GarnoRia.getGarnoRia().workView.view.sheetPanel.workArea.requestFocus();
    }
    else if (obj == pasteLinksBtn) { // 「リンクの作成」ボタン
      isOk = true;
      // Link creation replaces the chosen paste kind with 0x08 and leaves calcType alone. calcType
      // is -1 whenever this button could have been enabled.
      pasteType = 0x08;               // リンクの作成
      this.dispose();
      GarnoRia.getGarnoRia().workView.view.sheetPanel.workArea.requestFocus();
    }
    else if (obj == okBtn) {         // 「OK」ボタン
      isOk = true;
      // Keeps the pasteType and calcType set by the last radio button events.
      this.dispose();
      GarnoRia.getGarnoRia().workView.view.sheetPanel.workArea.requestFocus();
    }
    else if (obj == allRadioBtn) {  // ラジオボタン「すべて」
      pasteType = 0x00;
      if( !(GarnoRia.getWorkBook().getSelectedSheets().isGroupMode()) && (calcType == -1))
        pasteLinksBtn.setEnabled(true);
    }
    else if (obj == commentsRadioBtn) { // ラジオボタン「コメント」
      pasteType = 0x01;
      // Comments, formats and column widths disable the operation group. Disabling does not change
      // the selection, so calcType keeps its last value.
      setCalcEnable(false);
    }
    else if (obj == formulasRadioBtn) { // ラジオボタン「数式」
      pasteType = 0x02;
    }
    else if (obj == valuesRadioBtn) { // ラジオボタン「値」
      pasteType = 0x04;
    }
    else if (obj == formatsRadioBtn) { // ラジオボタン「書式」
      pasteType = 0x06;
      setCalcEnable(false);
    }
    else if (obj == columnWidthsRadioBtn) {  // ラジオボタン「列幅」
      pasteType = 0x07;
      setCalcEnable(false);
    }
    else if (obj == noneRadioBtn) {  // ラジオボタン「なし」
      calcType = -1;
      // Returning to no operation makes links available only if canPasteLinks also accepts the
      // paste kind, checkboxes and group mode.
      if( canPasteLinks() )
        pasteLinksBtn.setEnabled(true);
    }
    else if (obj == multiplyRadioBtn) { // ラジオボタン「乗算」
      calcType = 0x08;
    }
    else if (obj == addRadioBtn) {  // ラジオボタン「加算」
      calcType = 0x06;
    }
    else if (obj == divideRadioBtn) {  // ラジオボタン「除算」
      calcType = 0x09;
    }
    else if (obj == subtractRadioBtn) {  // ラジオボタン「減算」
      calcType = 0x07;
    }
    else if (obj == skipBlanksCheckBox) {  // チェックボタン「空白セルを無視する」
      // The start of actionPerformed re-enabled the operations, so a checkbox click while formats,
      // column widths or comments is selected must disable them again here.
      if (formatsRadioBtn.isSelected() ||
          columnWidthsRadioBtn.isSelected() ||
          commentsRadioBtn.isSelected())
        setCalcEnable(false);
      if( canPasteLinks() )
        pasteLinksBtn.setEnabled(true);
    }
    else if (obj == transposeCheckBox) {  // チェックボタン「行列を入れ替える」
      if( canPasteLinks() )
        pasteLinksBtn.setEnabled(true);
      if (formatsRadioBtn.isSelected() ||
          columnWidthsRadioBtn.isSelected() ||
          commentsRadioBtn.isSelected())
        setCalcEnable(false);
    }
  }

  /**
   * Links are available only for "all" with no operation, outside group mode, with both
   * checkboxes cleared.
   */
  private boolean canPasteLinks() {
    // Example: all, no operation, both boxes clear and no group mode gives true; ticking transpose
    // alone makes it false.
    return (pasteType == 0x00) && ( !skipBlanksCheckBox.isSelected() && !transposeCheckBox.isSelected())
        && (calcType == -1) && !(GarnoRia.getWorkBook().getSelectedSheets().isGroupMode());
  }

  // 演算のラジオボタンの有効・無効を切り替える
  private void setCalcEnable(boolean enabled) {
    noneRadioBtn.setEnabled(enabled);
    multiplyRadioBtn.setEnabled(enabled);
    addRadioBtn.setEnabled(enabled);
    divideRadioBtn.setEnabled(enabled);
    subtractRadioBtn.setEnabled(enabled);
  }


  // キーリスナ
  public void keyPressed(KeyEvent e)
  {
    // Enter on a button clicks that button; a disabled one ignores doClick. From anywhere else,
    // Enter clicks OK.
    if (e.getKeyCode() == KeyEvent.VK_ESCAPE)   // ESC
    {
      cancelBtn.doClick();
      return;
    }
    if (e.getKeyCode() == KeyEvent.VK_ENTER)   // Enter
    {
      if (e.getSource() instanceof TCButton)
      {
        ((TCButton)e.getSource()).doClick();
        return;
      }
      okBtn.doClick();
    }
  }

  public void keyReleased(KeyEvent e)
  {
  }

  public void keyTyped(KeyEvent e)
  {
  }

  // コンポーネントの初期化
  private void jbInit() throws Exception
  {
    // Texts are set here once for the construction locale; setChangeMenu sets the same keys again
    // on every call().
    ResourceBundle bundle = org.openjoffice.util.ResourceBundle.getBundle("garnoria/bundle/DialogPasteSpecialBundle",MainResource.getLocale());
    setTitle(bundle.getString("Title"));

    border1 = BorderFactory.createEtchedBorder(Color.white,new Color(142, 142, 142));
    titledBorder1 = new TitledBorder(border1,bundle.getString("pasteLabel"));
    columnWidthsRadioBtn = new JRadioButton(bundle.getString("columnWidthsRadioBtn"));
    commentsRadioBtn = new JRadioButton(bundle.getString("commentsRadioBtn"));
    formatsRadioBtn = new JRadioButton(bundle.getString("formatsRadioBtn"));
    formulasRadioBtn = new JRadioButton(bundle.getString("formulasRadioBtn"));
    valuesRadioBtn = new JRadioButton(bundle.getString("valuesRadioBtn"));
    allRadioBtn = new JRadioButton(bundle.getString("allRadioBtn"));

    titledBorder2 = new TitledBorder(border1,bundle.getString("operationLabel"));
    divideRadioBtn = new JRadioButton(bundle.getString("divideRadioBtn"));
    multiplyRadioBtn = new JRadioButton(bundle.getString("multiplyRadioBtn"));
    subtractRadioBtn = new JRadioButton(bundle.getString("subtractRadioBtn"));
    addRadioBtn = new JRadioButton(bundle.getString("addRadioBtn"));
    noneRadioBtn = new JRadioButton(bundle.getString("noneRadioBtn"));

    skipBlanksCheckBox = new JCheckBox(bundle.getString("skipBlanksCheckBox"));
    transposeCheckBox = new JCheckBox(bundle.getString("transposeCheckBox"));

    pasteLinksBtn = new TCButton(bundle.getString("pasteLinksBtn"));
    okBtn = new TCButton(bundle.getString("okBtn"));
    cancelBtn = new TCButton(bundle.getString("cancelBtn"));

    // Null layout: every control is placed by its own setBounds rectangle, and the dialog size of
    // 350x255 covers the buttons ending at y 215.
    getContentPane().setLayout( null );
    panelPaste.setBorder(titledBorder1);
    panelPaste.setBounds(new Rectangle(0, 9, 163, 146));
    panelPaste.setLayout(null);

    allRadioBtn.setBounds(new Rectangle(12, 20, 114, 18));
    formulasRadioBtn.setBounds(new Rectangle(12, 38, 114, 18));
    valuesRadioBtn.setBounds(new Rectangle(12, 56, 114, 18));
    formatsRadioBtn.setBounds(new Rectangle(12, 74, 114, 18));
    commentsRadioBtn.setBounds(new Rectangle(12, 92, 114, 18));
    columnWidthsRadioBtn.setBounds(new Rectangle(12, 110, 114, 18));
    panelOperation.setBorder(titledBorder2);
    panelOperation.setBounds(new Rectangle(181, 9, 151, 146));
    panelOperation.setLayout(null);

    // The y coordinates alone fix the on-screen order: none, divide, multiply, subtract, add. The
    // order in which the buttons are added to the panel does not affect it.
    noneRadioBtn.setBounds(new Rectangle(12, 20, 103, 18));
    addRadioBtn.setBounds(new Rectangle(12, 92, 103, 18));
    subtractRadioBtn.setBounds(new Rectangle(12, 74, 103, 18));
    multiplyRadioBtn.setBounds(new Rectangle(12, 56, 103, 18));
    divideRadioBtn.setBounds(new Rectangle(12, 38, 103, 18));

    skipBlanksCheckBox.setBounds(new Rectangle(16, 165, 161, 18));
    transposeCheckBox.setBounds(new Rectangle(187, 164, 146, 18));

    pasteLinksBtn.setMargin(new Insets(2,2,2,2));
    pasteLinksBtn.setBounds(new Rectangle(10, 195, 133, 20));
    okBtn.setBounds(new Rectangle(153, 195, 85, 20));
    cancelBtn.setBounds(new Rectangle(246, 195, 85, 20));

    panelOperation.add(multiplyRadioBtn, null);
    panelOperation.add(divideRadioBtn, null);
    panelOperation.add(noneRadioBtn, null);
    panelOperation.add(addRadioBtn, null);
    panelOperation.add(subtractRadioBtn, null);

    getContentPane().add(pasteLinksBtn, null);
    getContentPane().add(cancelBtn, null);
    getContentPane().add(okBtn, null);
    getContentPane().add(skipBlanksCheckBox, null);
    getContentPane().add(transposeCheckBox, null);
    getContentPane().add(panelPaste, null);

    panelPaste.add(commentsRadioBtn, null);
    panelPaste.add(columnWidthsRadioBtn, null);
    panelPaste.add(allRadioBtn, null);
    panelPaste.add(formulasRadioBtn, null);
    panelPaste.add(valuesRadioBtn, null);
    panelPaste.add(formatsRadioBtn, null);

    getContentPane().add(panelOperation, null);

    bgroup1 = new ButtonGroup();
    bgroup1.add(allRadioBtn);
    bgroup1.add(commentsRadioBtn);
    bgroup1.add(formulasRadioBtn);
    bgroup1.add(valuesRadioBtn);
    bgroup1.add(columnWidthsRadioBtn);
    bgroup1.add(formatsRadioBtn);

    bgroup2 = new ButtonGroup();
    bgroup2.add(noneRadioBtn);
    bgroup2.add(multiplyRadioBtn);
    bgroup2.add(addRadioBtn);
    bgroup2.add(divideRadioBtn);
    bgroup2.add(subtractRadioBtn);

    // グループモードではリンクの作成とコメントを無効にする
    if( GarnoRia.getWorkBook().getSelectedSheets().isGroupMode() )
    {
      // Group mode is also checked here, when the dialog is built.
      pasteLinksBtn.setEnabled(false);
      // Group mode is checked here when the dialog is built; initDialog checks it again and sets
      // both buttons on every call().
      commentsRadioBtn.setEnabled(false);
    }
  }

  // ダイアログを開く
  public void call(Object[] obj)
  {
    // The reset has to happen before setVisible, because the modal call blocks until the dialog
    // closes. setChangeMenu picks up a locale change made since construction.
    initDialog();
    setChangeMenu();
    setVisible(true);
  }

  // ダイアログを開く
  public void visible()
  {
    // Opens without initDialog, so the previous choices and isOk stay as they were.
    setVisible(true);
  }

  public void initDialog()
  {
     // The fields are reset directly, because the setSelected calls below fire no ActionEvent and
     // so would not update them.
     pasteType     = 0x00;
     calcType      = -1;
     isOk          = false;
     allRadioBtn.setSelected(true);
     noneRadioBtn.setSelected(true);
     // Each opening re-enables links and comments once group mode has ended, undoing the disabling
     // done in jbInit.
     pasteLinksBtn.setEnabled(!(GarnoRia.getWorkBook().getSelectedSheets().isGroupMode()));
     commentsRadioBtn.setEnabled(!(GarnoRia.getWorkBook().getSelectedSheets().isGroupMode()));
     skipBlanksCheckBox.setSelected(false);
     transposeCheckBox.setSelected(false);
  }

  public byte getPasteType()
  {
    // Meaningful after the modal call returns with isOk true; 0x08 means link creation was chosen.
    return pasteType;
  }

  public byte getCalcType()
  {
    // -1 when no operation was chosen, including when the operation buttons were disabled before
    // any of them was picked.
    return calcType;
  }


  // 表示文字列を現在のロケールで設定し直す
  void setChangeMenu()
  {
    // Rebuilt from MainResource's current locale, so titles and labels follow a locale change
    // between openings.
    ResourceBundle bundle = org.openjoffice.util.ResourceBundle.getBundle("garnoria/bundle/DialogPasteSpecialBundle",MainResource.getLocale());
    setTitle(bundle.getString("Title"));

    titledBorder1.setTitle(bundle.getString("pasteLabel"));
    columnWidthsRadioBtn.setText(bundle.getString("columnWidthsRadioBtn"));
    commentsRadioBtn.setText(bundle.getString("commentsRadioBtn"));
    formatsRadioBtn.setText(bundle.getString("formatsRadioBtn"));
    formulasRadioBtn.setText(bundle.getString("formulasRadioBtn"));
    valuesRadioBtn.setText(bundle.getString("valuesRadioBtn"));
    allRadioBtn.setText(bundle.getString("allRadioBtn"));

    titledBorder2.setTitle(bundle.getString("operationLabel"));

    divideRadioBtn.setText(bundle.getString("divideRadioBtn"));
    multiplyRadioBtn.setText(bundle.getString("multiplyRadioBtn"));
    subtractRadioBtn.setText(bundle.getString("subtractRadioBtn"));
    addRadioBtn.setText(bundle.getString("addRadioBtn"));
    noneRadioBtn.setText(bundle.getString("noneRadioBtn"));

    skipBlanksCheckBox.setText(bundle.getString("skipBlanksCheckBox"));
    transposeCheckBox.setText(bundle.getString("transposeCheckBox"));

    pasteLinksBtn.setText(bundle.getString("pasteLinksBtn"));
    okBtn.setText(bundle.getString("okBtn"));
    cancelBtn.setText(bundle.getString("cancelBtn"));
  }
}
