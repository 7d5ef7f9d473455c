/*
 * Shows a modal dialog over GarnoRia.frame that lists entries filled in by
 * InsertProcessor.getNames and passes the user's choice back to InsertProcessor. OK passes the
 * selected Name to InsertProcessor.pasteName. The list button calls
 * InsertProcessor.pasteNameList(true) and ignores the selection, and Cancel does neither. Every
 * button disposes the dialog and returns focus to the sheet's work area. The list model is filled
 * in the constructor and again by call(), so reopening through call() runs getNames again before
 * the dialog becomes visible.
 */
package garnoria.ui.dialog;

import com.dormedor.MainResource;
import com.dormedor.component.TCButton;

import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;

import javax.swing.DefaultListModel;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JScrollPane;
import javax.swing.ListSelectionModel;
import javax.swing.event.ListSelectionEvent;

import garnoria.GarnoRia;
import garnoria.Name;
import garnoria.process.InsertProcessor;

import org.openjoffice.util.ResourceBundle;

/**
 * 名前の貼り付けを行うダイアログクラスです。
 */
class DialogPasteName extends JDialog implements TDialog
{
  /**
   * Model behind pasteList; initDialog hands it to InsertProcessor.getNames to supply the entries.
   */
  private DefaultListModel pasteListModel = new DefaultListModel();

  JLabel     pasteNameLabel = new JLabel();
  JList      pasteList      = new JList(pasteListModel);
  /**
   * With the vertical scrollbar always shown and the horizontal one never, names wider than the
   * viewport are cut off rather than scrolled sideways.
   */
  JScrollPane scrollPane    = new JScrollPane(pasteList,JScrollPane.VERTICAL_SCROLLBAR_ALWAYS,
                                                        JScrollPane.HORIZONTAL_SCROLLBAR_NEVER);
  TCButton pasteListBtn     = new TCButton();
  TCButton okBtn            = new TCButton();
  TCButton cancelBtn        = new TCButton();

  String enteredText = new String();
  boolean count      = false;
  boolean isFirst    = false;

  /**
   * Loaded once with the locale MainResource reports at construction; texts set from it in jbInit
   * are not reloaded later.
   */
  java.util.ResourceBundle bundle =
      ResourceBundle.getBundle("garnoria/bundle/DialogPasteNameBundle",MainResource.getLocale());

  /**
   * コンストラクタ
   */
  public DialogPasteName()
  {
    // Modal, so setVisible(true) in call() and visible() blocks the caller until a button disposes
    // the dialog.
    super(GarnoRia.frame,true);

    isFirst = true;
    setTitle(bundle.getString("Title"));

    try
    {
      // jbInit has to run first because it creates the layout and listeners that initDialog and
      // the fixed 320x225 size rely on.
      jbInit();
    }
    catch(Exception e)
    {
    }

    initDialog();

    setSize(320,225);
    setResizable(false);

    GarnoRia.getGarnoRia();
    setLocationRelativeTo(GarnoRia.frame);
  }

  public void initDialog()
  {
    // Called from the constructor and again by call(), so each opening through call() asks
    // InsertProcessor for the names again.
    InsertProcessor.getNames(pasteListModel);
  }

  public void call(Object[] obj)
  {
    initDialog();
    // The argument array is not used.
    setVisible(true);
  }

  public void visible()
  {
    // Shows the dialog without calling initDialog, so the list keeps the entries it already had.
    setVisible(true);
  }

  /**
   * 初期化
   */
  private void jbInit() throws Exception
  {
    //-- パネル - ラベル名前
    pasteNameLabel.setText(bundle.getString("pasteNameLabel"));
    pasteNameLabel.setBounds(new Rectangle(13, 9, 136, 18));

    // With a null layout each component is placed only by its setBounds rectangle; the buttons end
    // at y 187, inside the 225-pixel height.
    getContentPane().setLayout( null );

    //-- パネル - 名前のリスト
    scrollPane.setBounds(new Rectangle(11, 29, 294, 127));

    //-- ボタン - ペーストのリスト
    pasteListBtn.setText(bundle.getString("pasteListBtn"));
    pasteListBtn.setBounds(new Rectangle(10, 164, 110, 23));
    pasteListBtn.addActionListener( new java.awt.event.ActionListener()
      {
        public void actionPerformed(ActionEvent e)
        {
          pasteListBtn_actionPerformed(e);
        }
      });

    //-- ボタン - OK
    okBtn.setText(bundle.getString("okBtn"));
    okBtn.setBounds(new Rectangle(130, 164, 80, 23));
    okBtn.addActionListener( new java.awt.event.ActionListener()
      {
        public void actionPerformed(ActionEvent e)
        {
          okBtn_actionPerformed(e);
        }
      });

    //-- ボタン - キャンセル
    cancelBtn.setText(bundle.getString("cancelBtn"));
    cancelBtn.setBounds(new Rectangle(220, 164, 80, 23));
    cancelBtn.addActionListener( new java.awt.event.ActionListener()
      {
        public void actionPerformed(ActionEvent e)
        {
          cancelBtn_actionPerformed(e);
        }
      });

    pasteList.addListSelectionListener( new javax.swing.event.ListSelectionListener()
      {
        public void valueChanged(ListSelectionEvent e)
        {
          pasteList_valueChanged(e);
        }
      });

    // Esc and Enter are handled only when the dialog window itself receives the key events.
    this.addKeyListener( new java.awt.event.KeyAdapter()
      {
        public void keyPressed(KeyEvent e)
        {
          this_keyPressed(e);
        }
        public void keyReleased(KeyEvent e)
        {
          this_keyReleased(e);
        }
        public void keyTyped(KeyEvent e)
        {
          this_keyTyped(e);
        }
      });

    // Single selection matches paste(), which reads only getSelectedValue.
    pasteList.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);

    getContentPane().add(pasteNameLabel, null);
    getContentPane().add(scrollPane, null);
    getContentPane().add(okBtn, null);
    getContentPane().add(cancelBtn, null);
    getContentPane().add(pasteListBtn, null);
    scrollPane.getViewport().add(pasteList, null);

    // OK starts disabled so paste() is not reached before a name is chosen. Only
    // pasteList_valueChanged enables it, and it disables it again when no name is selected.
    okBtn.setEnabled(false);
  }

  // 貼り付ける名前が選択された場合
  void pasteList_valueChanged(ListSelectionEvent e)
  {
    // 名前のオブジェクト
    Name name = null;

    // A selection event can carry no selected value, for example when the selection is cleared, so
    // OK is enabled only while a real entry is selected.
    okBtn.setEnabled(pasteList.getSelectedValue()!=null);
  }

  // リストをペーストするボタン
  void pasteListBtn_actionPerformed(ActionEvent e)
  {
    // Ignores the selection, so this button works even while OK is still disabled.
    pasteList();
    this.dispose();
    // Focus goes back to the sheet's work area so typing continues there once the dialog is gone.
    GarnoRia.getGarnoRia().workView.view.sheetPanel.workArea.requestFocus();
  }

  // OKボタン
  void okBtn_actionPerformed(ActionEvent e)
  {
    paste();
    this.dispose();
    GarnoRia.getGarnoRia().workView.view.sheetPanel.workArea.requestFocus();
  }

  // キャンセルボタン
  void cancelBtn_actionPerformed(ActionEvent e)
  {
    this.dispose();
    GarnoRia.getGarnoRia().workView.view.sheetPanel.workArea.requestFocus();
  }

  // キーが押されたとき（キーコード送信）
  void this_keyPressed(KeyEvent e)
  {
    if (e.getKeyCode() == KeyEvent.VK_ESCAPE)   // Esc
    {
      cancelBtn.doClick();
      return;
    }
    if (e.getKeyCode() == KeyEvent.VK_ENTER)   // Enter
    {
      // An enabled button receiving Enter is clicked directly. In any other case control falls
      // through to okBtn.doClick, which fires nothing while OK is disabled because doClick has no
      // effect on a disabled button.
      if (e.getSource() instanceof TCButton)
      {
        if (((TCButton)e.getSource()).isEnabled())
        {
          ((TCButton)e.getSource()).doClick();
          return;
        }
      }
      okBtn.doClick();
    }
  }

  // キーが放されたとき
  void this_keyReleased(KeyEvent e)
  {
  }

  // キーがタイプされたとき
  void this_keyTyped(KeyEvent e)
  {
  }

  /**
   * 貼り付け
   */
  public void paste()
  {
    // Reached through OK only while a value is selected, so the Name passed is not null on that
    // path.
    InsertProcessor.pasteName((Name)pasteList.getSelectedValue());
  }

  /**
   * 貼り付け（リスト全体）
   */
  public void pasteList()
  {
    InsertProcessor.pasteNameList(true);
  }
}
