/*
 * Modal dialog for entering a standard column width from 0 to MAX_COLUMN_WIDTH, kept as the WIDTH
 * entry of a Properties object. createDialog hands out one shared static instance, rebuilding it
 * only when the owner changes, and its Properties overloads load a value through setProperties.
 * showDialog blocks until the window closes and returns true only if OK accepted the input. OK
 * validates the text in setWidth; an out-of-range or non-numeric entry shows an error, writes a
 * clamped or previous value back to the field and keeps the dialog open. Labels come from the
 * width bundle for the default locale at construction and on every call.
 */
package garnoria.ui.dialog;

import com.dormedor.component.TCButton;
import com.dormedor.component.TITextField;

import java.awt.Dialog;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;
import java.util.Locale;
import java.util.Properties;
import java.util.ResourceBundle;

import javax.swing.JDialog;
import javax.swing.JLabel;

import garnoria.GarnoRia;
import garnoria.Message;

public class DialogStandardWidth extends JDialog implements TDialog {

  /**
   * Upper bound for an accepted width; larger entries are rejected and the field is reset to this
   * value.
   */
  public static final int MAX_COLUMN_WIDTH = 800;
  public static final String WIDTH = "WIDTH";
  /**
   * setProperties replaces this reference, so an accepted width is written into the caller's own
   * Properties object.
   */
  protected Properties properties = new Properties();
  protected JLabel labelColumnWidth = new JLabel();
  protected TITextField textColumnWidth = new TITextField();
  protected TCButton buttonOk = new TCButton();
  protected TCButton buttonCancel = new TCButton();
  protected TCButton buttonHelp = new TCButton();

  /**
   * True only after processOk accepts a width; showDialog clears it before showing, so Cancel,
   * Help or closing the window yields false.
   */
  protected boolean isOk = false;
  private String bundlePath;

  /**
   * Single instance shared by every createDialog call.
   */
  private static DialogStandardWidth dialog;

  /**
   * Construction errors are swallowed, leaving whatever parts of the layout were built.
   */
  public DialogStandardWidth(Frame owner) {
    super(owner, true);
    try {
      jbInit();
    }catch(Exception e){
    }
  }

  public DialogStandardWidth(Dialog owner) {
    super(owner, true);
    try {
      jbInit();
    }catch(Exception e){
    }
  }

  private void jbInit() throws Exception {

    labelColumnWidth.setRequestFocusEnabled(false);
    labelColumnWidth.setVerifyInputWhenFocusTarget(false);
    // These hard-coded texts are overwritten by updateLocale at the end of jbInit and remain only
    // if the bundle fails to load.
    labelColumnWidth.setText("열 너비 :");
    labelColumnWidth.setBounds(new Rectangle(17, 11, 139, 20));
    getContentPane().setLayout(null);
    // Focus moves text field, OK, Cancel, Help and back to the text field, forming a closed cycle.
    textColumnWidth.setNextFocusableComponent(buttonOk);
    textColumnWidth.setBounds(new Rectangle(160, 11, 74, 20));
    buttonOk.setBounds(new Rectangle(15, 42, 70, 20));
    buttonOk.setNextFocusableComponent(buttonCancel);
    buttonOk.setText("확인");
    buttonOk.addActionListener(new java.awt.event.ActionListener() {
          public void actionPerformed(ActionEvent e) {
            buttonOk_actionPerformed(e);
          }
        });
    buttonCancel.setBounds(new Rectangle(92, 42, 70, 20));
    buttonCancel.setNextFocusableComponent(buttonHelp);
    buttonCancel.setText("취소");

    buttonCancel.addActionListener(new java.awt.event.ActionListener() {
      public void actionPerformed(ActionEvent e)
      {
        buttonCancel_actionPerformed(e);
      }
    });

    buttonHelp.setBounds(new Rectangle(169, 42, 70, 20));
    buttonHelp.setNextFocusableComponent(textColumnWidth);
    buttonHelp.setMnemonic('H');
    buttonHelp.setText("도움말");
    buttonHelp.addActionListener(new java.awt.event.ActionListener() {
      public void actionPerformed(ActionEvent e)
      {
        buttonHelp_actionPerformed(e);
      }
    });

    addKeyListener(new java.awt.event.KeyAdapter() {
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

    // With OK as the default button, Enter in the text field triggers OK.
    getRootPane().setDefaultButton(buttonOk);
    updateLocale();
    // Size and position are fixed here after the texts are set; the location is computed once,
    // relative to the owner at construction.
    setSize(new Dimension(261,92));
    setResizable(false);
    setLocationRelativeTo(getOwner());
  }

  /**
   * 확인버튼 클릭
   */
  public void processOk() {
    // The dialog stays open when validation fails, so the user can correct the value.
    if (setWidth()) {
      isOk = true;
      dispose();
    }
  }

  /**
   * 취소버튼 클릭
   */
  public void processCancel() {;
    // Clears isOk so showDialog reports the dialog as cancelled.
    isOk = false;
    dispose();
  }

  /**
   * 확인버튼 event 처리함수
   */
  void buttonOk_actionPerformed(ActionEvent e)
  {
    processOk();
  }

  /**
   * 취소버튼 event 처리함수
   */
  void buttonCancel_actionPerformed(ActionEvent e)
  {
    processCancel();
  }

  /**
   * 도움말 event 처리함수
   */
  void buttonHelp_actionPerformed(ActionEvent e)
  {
    // Closing through Help leaves isOk false, so showDialog returns false as for Cancel.
    dispose();
    GarnoRia.getGarnoRia().workView.view.sheetPanel.workArea.requestFocus();
    GarnoRiaDialogs.showHelp("adjusting-cell.html#1");
  }

  /**
   * 사용자의 key event를 처리함수
   */
  void this_keyPressed(KeyEvent e) {
    // Escape acts as Cancel; Enter clicks the TCButton that raised the event, or OK otherwise.
    if(e.getKeyCode() == KeyEvent.VK_ESCAPE) {
      buttonCancel.doClick();
      return;
    }
    if(e.getKeyCode() == KeyEvent.VK_ENTER) {
      if(e.getSource() instanceof TCButton) {
        ((TCButton)e.getSource()).doClick();
        return;
      }else {
        buttonOk.doClick();
      }
    }
  }

  /**
   * 입력된 너비를 properties에 설정
   * return true: 유효한 너비가 설정됨
   *        false: 범위를 벗어나거나 숫자가 아님
   */
  private boolean setWidth() {
    try {
      // Surrounding spaces are trimmed before parsing. Traces: "120" stores 120 and returns true;
      // "-5" stores 0 and "900" stores 800, both showing an error and returning false; "abc" or an
      // empty field throws and is caught below.
      int width = Integer.valueOf(textColumnWidth.getText().trim()).intValue();
      if (width < 0) {
        properties.setProperty(WIDTH, "0");
        showErrorMessage();
        return false;
      }else if (width > MAX_COLUMN_WIDTH) {
        properties.setProperty(WIDTH, String.valueOf(MAX_COLUMN_WIDTH));
        showErrorMessage();
        return false;
      }
      properties.setProperty(WIDTH, String.valueOf(width));
      return true;
    }catch(Exception ex) {
      showErrorMessage();
      return false;
    }
  }

  /**
   * 입력된 데이터가 유효하지 않다는 에러 메세지 표시
   */
  private void showErrorMessage() {
    // After the message the field shows the stored width fully selected, so the next keystroke
    // replaces it.
    Message.show(Message.INVALID_COLUMN_WIDTH);
    textColumnWidth.setText(properties.getProperty(WIDTH, "0"));
    textColumnWidth.selectAll();
  }

  /**
   * 호출한다
   */
  public void call(Object [] obj) {
    // Restores OK as the default button in case it was changed, so Enter again triggers OK.
    if(getRootPane().getDefaultButton() != buttonOk) {
      getRootPane().setDefaultButton(buttonOk);
    }
    updateLocale();
    setVisible(true);
  }


  public void visible() {
		setVisible(true);
	}

  /**
   * 주어진 지역에 따라서 텍스트를 표시한다.
   */
  public void updateLocale(Locale locale) {
    // Any bundle or key failure is swallowed, keeping the current texts.
    try {
      ResourceBundle bundle = org.openjoffice.util.ResourceBundle.getBundle(
          "garnoria/bundle/DialogStandardWidthBundle", locale);
      setTitle(bundle.getString("Title"));
      labelColumnWidth.setText(bundle.getString("standardColumnWidthLabel"));
      buttonOk.setText(bundle.getString("okBtn"));
      buttonCancel.setText(bundle.getString("cancelBtn"));
      buttonHelp.setText(bundle.getString("helpBtn"));
    } catch (Exception e) {
    }

  }

  /**
   * 기본 지역에 따라서 텍스트를 표시한다.
   */
  public void updateLocale() {
    // Uses the JVM default locale, not the application locale the sort dialogs read from
    // MainResource.
    updateLocale(Locale.getDefault());
    getContentPane().add(buttonCancel, null);
  }

  /**
   * 메세지 파일 경로 설정
   */
  public void setBundlePath(String path) {
    bundlePath = path;
  }

  /**
   * 메세지 파일 경로 반환
   */
  public String getBundlePath() {
    return bundlePath;
  }

  /**
   * Properties 유형의 설정값 지정
   */
  public void setProperties(Properties properties) {
    // Shows WIDTH in the field, or 0 when the key is absent, and selects it so typing replaces the
    // old value.
    this.properties = properties;
    textColumnWidth.setText(properties.getProperty(WIDTH, "0"));
    textColumnWidth.requestFocus();
    textColumnWidth.selectAll();

  }

  /**
   * Properties 유형의 설정값 반환
   */
  public Properties getProperties() {
    return properties;
  }

  /**
   * 주어진 너비로 Properties를 생성하여 반환.
   */
  public static Properties createProperties(int width) {
    // No range check is made here; createProperties(1000) stores 1000, which the field shows as
    // is, and OK then rejects it and resets the field to 800.
    Properties properties = new Properties();
    properties.setProperty(WIDTH, String.valueOf(width));
    return properties;
  }

  /**
   * 대화 상자를 Modal로 표시
   */
  public boolean showDialog() {
    // setVisible blocks because the dialog is modal, so isOk is read only after the user has
    // closed it.
    isOk = false;
    setVisible(true);
    if (isOk) {
      return true;
    }else {
      return false;
    }
  }

  /**
   * 모달 대화 상자를 생성하고, Properties 유형의 설정값 지정
   * @param owner 부모 프레임
   * @param properties 너비 설정값
   */
  public static DialogStandardWidth createDialog(Frame owner, Properties properties) {
    // Reuses or rebuilds the shared instance, then loads the given width into it.
    DialogStandardWidth dlg = createDialog(owner);
    dlg.setProperties(properties);
    return dlg;
  }

  /**
   * 모달 대화 상자를 생성하고, Properties 유형의 설정값 지정
   * @param owner 부모 다이얼로그
   * @param properties 너비 설정값
   */
  public static DialogStandardWidth createDialog(Dialog owner, Properties properties) {
    DialogStandardWidth dlg = createDialog(owner);
    dlg.setProperties(properties);
    return dlg;
  }

  /**
   * 모달 대화상자를 생성한다.
   * @param owner 부모 프레임
   */
  public static DialogStandardWidth createDialog(Frame owner) {
    // A new instance is built when none exists or the stored owner is not equal to the given one;
    // otherwise the same instance returns with its previous properties until replaced.
    if (dialog == null) {
      dialog = new DialogStandardWidth(owner);
    }else if (dialog != null) {
      if (!dialog.getOwner().equals(owner))
       dialog = new DialogStandardWidth(owner);
    }
    return dialog;
  }

  /**
   * 모달 대화상자를 생성한다.
   * @param owner 부모 다이얼로그
   */
  public static DialogStandardWidth createDialog(Dialog owner) {
    if (dialog == null) {
      dialog = new DialogStandardWidth(owner);
    }else if (dialog != null) {
      if (!dialog.getOwner().equals(owner))
       dialog = new DialogStandardWidth(owner);
    }
    return dialog;
  }

  /**
   * Properties 유형의 설정값 지정
   */
  public void setProperty(String key, String value) {
    properties.setProperty(key, value);
  }

  /**
   * Properties 유형의 설정값 반환
   */
  public String getProperty(String key) {
    // Missing keys read as "0", the same default the text field uses.
    return properties.getProperty(key, "0");
  }

}
