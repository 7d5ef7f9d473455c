/*
 * A modal dialog for inserting or editing a hyperlink. The user chooses either an external
 * address, made of a protocol combo and an address field with a file chooser for the file
 * protocol, or a bookmark of the current document. The user also sets the display text and an
 * optional screen tip. Callers build it, call showDialog, which blocks until one of the buttons or
 * Escape disposes the dialog, then read the outcome through isOK, isRemove, isHelp and the
 * getters. Several handlers keep the OK button disabled while the address is empty or holds only
 * the protocol prefix.
 */
package com.dormedor.hyperlink.dialog;

import com.dormedor.MainResource;
import com.dormedor.TUtil;
import com.dormedor.component.TCButton;
import com.dormedor.component.TFileChooser;
import com.dormedor.component.TITextField;
import com.dormedor.help.ProcessorHelp;
import com.dormedor.hyperlink.BookMark;
import com.dormedor.hyperlink.BookMarks;
import com.dormedor.hyperlink.HyperLink;
import com.dormedor.message.MessagePane;

import java.awt.Color;
import java.awt.Component;
import java.awt.Frame;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.InputEvent;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.io.File;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.SwingUtilities;
import javax.swing.border.Border;

import org.openjoffice.util.ResourceBundle;

public class DialogHyperLink extends JPanel {
  JDialog dlg;

  /**
   * Field initializers run top to bottom, so this bundle must be declared before protocolItems,
   * which reads from it.
   */
  java.util.ResourceBundle bundle =
    ResourceBundle.getBundle("com/dormedor/hyperlink/bundle/DialogHyperLinkBundle",MainResource.getLocale());

  java.util.ResourceBundle comBundle =
      ResourceBundle.getBundle("com/dormedor/CommonBundle",MainResource.getLocale());


  private JLabel lblTextToDisplay = new JLabel();
  private TITextField txfTextToDisplay = new TITextField();
  private TCButton btnScreenTip = new TCButton();
  private JPanel pnlHyperLink = new JPanel();
  private Border border1;
  private JLabel lblInputAddress = new JLabel();
  /**
   * The combo shows these localized names, but its selected index is used directly as a protocol
   * type, so their order must match the protocol array and the P_ constants.
   */
  private String[] protocolItems = bundle.getStringArray("protocolItems");
  private JComboBox cboProtocol = new JComboBox(protocolItems);
  private TITextField txfAddress = new TITextField();
  private TCButton btnFileChooser = new TCButton();
  private JRadioButton rdoCurrDoc = new JRadioButton();
  private JLabel lblBookmarkName = new JLabel();
  private JComboBox cboBookmarkName = new JComboBox();
  private TCButton btnRemove = new TCButton();
  private TCButton btnOK = new TCButton();
  private TCButton btnCancel = new TCButton();
  private TCButton btnHelp = new TCButton();
  BookMarks bookMarks;
  Vector bookmarkNameItems=new Vector();
  String currDirectoryOfFile;  //File Chooser의 최후 주소를 가지고 있는다.
  String screenTipText;
  /**
   * Result flags read by the caller after showDialog returns; Cancel and Escape set none of them,
   * so all three stay false.
   */
  private boolean isOK;
  private boolean isHelp;
  private boolean isRemove;
  /**
   * While true, each key released in the address field copies the address into the display text.
   */
  private boolean isNullDisplayText = true;

  private String[] protocol = {"http://","ftp://","file://","mailto:","telnet://"};

  public final static byte P_HTTP = 0;
  public final static byte P_FTP = 1;
  public final static byte P_FILE = 2;
  public final static byte P_MAIL = 3;
  public final static byte P_TELNET = 4;

  /**
   * Mirrors the protocol combo's selected index; updated by cboProtocol_itemStateChanged.
   */
  private byte protocolType =P_HTTP;

  private boolean isUseBookmark =true;


  /**
   * showDialog iterates bookMarks, so it needs a dialog built through this constructor; the
   * single-argument form leaves bookMarks unset.
   */
  public DialogHyperLink(Component parent,BookMarks bookmarks) {
    this(parent);
    this.bookMarks=bookmarks; // 현재 Document의 모든 Bookmarks를 가져온다.
  }


   public DialogHyperLink(Component parent) {
     // Uses the parent itself when it is a Frame, otherwise its nearest Frame ancestor, which
     // becomes the dialog owner and centering reference.
     Frame frame = (parent instanceof Frame ) ? (Frame) parent : (Frame) SwingUtilities.getAncestorOfClass(Frame.class,parent);


      dlg = new JDialog(frame);
      try {
        isUseBookmark=false;
        // A failure while building the components is only printed, and the dialog is still sized
        // and positioned below.
        jbInit();
      } catch(Exception ex) {
        ex.printStackTrace();
      }

      // The content pane uses a null layout with absolute bounds, so the fixed size must stay
      // large enough to hold the button row placed at y=229.
      dlg.setSize(415,287);
      dlg.setResizable(false);
      dlg.setLocationRelativeTo(frame);

   }

   private void jbInit() throws Exception {
     dlg.setTitle(bundle.getString("title"));
     // Being modal is what makes dlg.setVisible in showDialog block until dispose is called.
     dlg.setModal(true);
     dlg.getContentPane().setLayout(null);
     dlg.addKeyListener(new KeyAdapter() {
        public void keyPressed(KeyEvent e) {
          this_keyPressed(e);
        }
     });
     lblTextToDisplay.setBounds(new Rectangle(15, 15, 100, 20));
     lblTextToDisplay.setDisplayedMnemonic('T');
     txfTextToDisplay.setBounds(new Rectangle(119, 15, 150, 20));
     txfTextToDisplay.setEditable(false);
     txfTextToDisplay.addActionListener(new ActionListener() {
        public void actionPerformed(ActionEvent e) {
          txfTextToDisplay_actionPerformed(e);
        }
     });
     btnScreenTip.addActionListener(new ActionListener() {
        public void actionPerformed(ActionEvent e) {
          btnScreenTip_actionPerformed();
        }
     });
     btnScreenTip.setBounds(new Rectangle(277, 15, 110, 20));
     btnScreenTip.setMnemonic('P');
     border1 = BorderFactory.createEtchedBorder(Color.white,new Color(148, 145, 140));
     pnlHyperLink.setBorder(border1);
     pnlHyperLink.setBounds(new Rectangle(15, 45, 372, 174));
     pnlHyperLink.setLayout(null);
     lblInputAddress.setBounds(new Rectangle(10, 10, 250, 20));
     lblInputAddress.setDisplayedMnemonic('E');
     cboProtocol.setBounds(new Rectangle(10, 34, 140, 20));
     cboProtocol.addItemListener(new ItemListener() {
        public void itemStateChanged(ItemEvent e) {
          cboProtocol_itemStateChanged(e);
        }
     });
     txfAddress.setBounds(new Rectangle(10, 58, 318, 20));
     txfAddress.addKeyListener(new KeyAdapter() {
        public void keyReleased(KeyEvent e) {
          txfAddress_keyReleased(e);
        }
     });
     btnFileChooser.setBounds(new Rectangle(332, 58, 30, 20));
     new TUtil();
     btnFileChooser.setIcon(TUtil.getImageIcon((short) 1));
     btnFileChooser.addActionListener(new ActionListener() {
        public void actionPerformed(ActionEvent e) {
          btnFileChooser_actionPerformed();
        }
     });
     rdoCurrDoc.setMnemonic('C');
     rdoCurrDoc.setBounds(new Rectangle(10, 89, 200, 20));
     rdoCurrDoc.addItemListener(new ItemListener() {
        public void itemStateChanged(ItemEvent e) {
          rdoCurrDoc_itemStateChanged(e);
        }
     });
     lblBookmarkName.setDisplayedMnemonic('B');
     lblBookmarkName.setBounds(new Rectangle(10, 114, 110, 20));
     cboBookmarkName.setBounds(new Rectangle(124, 114, 240, 20));
     btnRemove.setMnemonic('R');
     btnRemove.setBounds(new Rectangle(10, 144, 110, 20));
     btnRemove.addActionListener(new ActionListener() {
        public void actionPerformed(ActionEvent e) {
          btnRemove_actionPerformed();
        }
     });
     btnOK.setBounds(new Rectangle(91, 229, 90, 20));
     btnOK.setText("확인");
     btnOK.addActionListener(new ActionListener() {
        public void actionPerformed(ActionEvent e) {
          btnOK_actionPerformed();
        }
     });
     btnCancel.setBounds(new Rectangle(189, 229, 90, 20));
     btnCancel.setText("취소");
     btnCancel.addActionListener(new ActionListener() {
        public void actionPerformed(ActionEvent e) {
          btnCancel_actionPerformed();
        }
     });
     btnHelp.setBounds(new Rectangle(287, 229, 90, 20));
     btnHelp.setText("도움말(H)");
     btnHelp.setMnemonic('H');
     btnHelp.addActionListener(new ActionListener() {
        public void actionPerformed(ActionEvent e) {
          btnHelp_actionPerformed();
        }
     });
     lblTextToDisplay.setText(bundle.getString("lblTextToDisplay"));
     btnScreenTip.setText(bundle.getString("btnScreenTip"));
     lblInputAddress.setText(bundle.getString("lblInputAddress"));
     rdoCurrDoc.setText(bundle.getString("rdoCurrDoc"));
     lblBookmarkName.setText(bundle.getString("lblBookmarkName"));
     btnRemove.setText(bundle.getString("btnRemove"));

     // These common-bundle captions replace the literal button captions assigned earlier in this
     // method.
     btnOK.setText(comBundle.getString("btnOk"));
     btnCancel.setText(comBundle.getString("btnCancel"));
     btnHelp.setText(comBundle.getString("btnHelp"));

     dlg.getContentPane().add(lblTextToDisplay, null);
     dlg.getContentPane().add(txfTextToDisplay, null);
     dlg.getContentPane().add(btnScreenTip, null);
     dlg.getContentPane().add(pnlHyperLink, null);
     pnlHyperLink.add(lblInputAddress, null);
     pnlHyperLink.add(cboProtocol, null);
     pnlHyperLink.add(txfAddress, null);
     pnlHyperLink.add(btnFileChooser, null);
     pnlHyperLink.add(rdoCurrDoc, null);
     pnlHyperLink.add(lblBookmarkName, null);
     pnlHyperLink.add(cboBookmarkName, null);
     pnlHyperLink.add(btnRemove, null);
     dlg.getContentPane().add(btnOK, null);
     dlg.getContentPane().add(btnCancel, null);
     dlg.getContentPane().add(btnHelp, null);
   }

   public void showDialog(HyperLink hyperLink,String hyperLinkText) {
     // 현재 선택영역의 Hyperlink Text를 받음.
     // != null -> 링크 클릭이거나 || 링크 텍스트영역 블럭 지정
     // == null -> 블럭 하지 않음.
     if(hyperLinkText!=null) {
       isNullDisplayText=false; //Text Field는 링크 텍스트를 보여줌.
     }
     //필요시 BooKMark Name을 ComboBox에 보여줌
     for (int i=0;i<bookMarks.getBookMarkListSize();i++) {
        BookMark bookMark = bookMarks.getBookMarkByIndex(i);
        bookmarkNameItems.addElement(bookMark.getText());
     }
     initBookmarkNameItems(bookmarkNameItems);

     // A link with a bookmark and no address targets the current document, so bookmark mode is
     // preselected and the address controls are disabled.
     if (hyperLink!=null && hyperLink.getBookMarkText() !=null && hyperLink.getAddress() == null) {
       rdoCurrDoc.setSelected(true);
       lblInputAddress.setEnabled(false);

       cboProtocol.setEnabled(false);
       txfAddress.setEnabled(false);
       btnFileChooser.setEnabled(false);

       lblBookmarkName.setEnabled(true);
       cboBookmarkName.setEnabled(true);

     } else {
       rdoCurrDoc.setSelected(false);

       lblInputAddress.setEnabled(true);
       cboProtocol.setEnabled(true);
       txfAddress.setEnabled(true);
       btnFileChooser.setEnabled(true);
       lblBookmarkName.setEnabled(false);

       cboBookmarkName.setEnabled(false);
     }

     if(hyperLink==null) { // 새로운 Hyperlink 삽입
        txfTextToDisplay.setText(hyperLinkText);
        cboProtocol.setSelectedIndex(protocolType);
        txfAddress.setText(protocol[protocolType]);
        btnFileChooser.setEnabled(false);

     } else if (hyperLink.getAddress()!=null){ // 기존의 Hyperlink 수정
        txfTextToDisplay.setText(hyperLinkText);
        // The stored type is used as a combo index and must lie in 0..4. Changing the selection
        // runs cboProtocol_itemStateChanged, which overwrites the address with the bare prefix.
        // The real address must therefore be set afterwards, as it is below.
        cboProtocol.setSelectedIndex(hyperLink.getType());
        if(hyperLink.getType()==P_FILE) btnFileChooser.setEnabled(true);
        else btnFileChooser.setEnabled(false);
        txfAddress.setText(hyperLink.getAddress());
        screenTipText=hyperLink.getToolTipString();
     } else if(hyperLink.getBookMarkText()!=null) {
        txfTextToDisplay.setText(hyperLinkText);
        cboBookmarkName.setSelectedItem(hyperLink.getBookMarkText());
        screenTipText=hyperLink.getToolTipString();
     }

     // Remove only makes sense for an existing link.
     if(hyperLink==null) btnRemove.setEnabled(false);




    //Address TextField가 비어있거나 protocol 상태이면 OK button 비활성화
    if(rdoCurrDoc.isSelected()) btnOK.setEnabled(true);
    else if(txfAddress.getText().equals("")
       || txfAddress.getText().equals(protocol[protocolType])) btnOK.setEnabled(false);
    else btnOK.setEnabled(true);

     dlg.setVisible(true);
   }

   /**
    * Enter clicks the button that raised the event, or OK otherwise. Escape closes without setting
    * any flag, which the caller sees as a cancel. The modifier check uses equality, so Alt+E and
    * Alt+B match only when Alt is the sole modifier.
    */
   final void this_keyPressed(KeyEvent e) {
      int keyCode = e.getKeyCode();
      if (keyCode == KeyEvent.VK_ENTER) {// Press OK BUTTON
        Object obj = e.getSource();
        if(obj instanceof TCButton) ((TCButton)obj).doClick();
        else btnOK.doClick();
      }   else if (keyCode==KeyEvent.VK_ESCAPE) {
         dlg.dispose();
      }   else if(e.getModifiers() == InputEvent.ALT_MASK) {
          if(keyCode==KeyEvent.VK_E) {
            cboProtocol.grabFocus();
          } else if (keyCode==KeyEvent.VK_B) {
            cboBookmarkName.grabFocus();
          }
      }

   }

   /**
    * Runs on Enter in the display field. Clearing the field turns mirroring of the address back
    * on, and any non-empty text stops it.
    */
   void txfTextToDisplay_actionPerformed(ActionEvent e) {
     //사용자가 Text Field 안의 글자를 지우고 공백으로 두었을때
     //Address Text Field가 업데이트되어도 이것을 업데이트 하지 않는다.
     if(txfTextToDisplay.getText().length()==0) isNullDisplayText=true;
     else isNullDisplayText=false;
   }

   void btnScreenTip_actionPerformed() {
     // Sets the default locale for option panes so the input dialog's buttons follow the
     // application locale.
     JOptionPane.setDefaultLocale(MainResource.getLocale());

     // The previous tip is passed as the initial value, so editing starts from the current text.
     screenTipText=MessagePane.showInputDialog(dlg,bundle.getString("inputScreenTip"),
                                   bundle.getString("screenTipTitle"),JOptionPane.PLAIN_MESSAGE,
                                   screenTipText);
   }

   /**
    * JComboBox sends both a deselect and a select event per change. Each run reads the current
    * index, so both runs give the same result.
    */
   void cboProtocol_itemStateChanged(ItemEvent e) {
     protocolType = (byte)cboProtocol.getSelectedIndex();
     if(protocolType==P_FILE) btnFileChooser.setEnabled(true);
     else btnFileChooser.setEnabled(false);

     // Switching protocol discards whatever address was typed and leaves only the new prefix.
     txfAddress.setText(protocol[protocolType]);
     // Right after the reset, the text equals the prefix, so this test only ever disables OK.
     if(txfAddress.getText().equals("")
        || txfAddress.getText().equals(protocol[protocolType])) btnOK.setEnabled(false);
     txfAddress.requestFocus();
   }

   void txfAddress_keyReleased(KeyEvent e) {
    if(isNullDisplayText) txfTextToDisplay.setText(txfAddress.getText());

    //Address Text Field가 비어있지 않거나 protocol상태가 아니면 OK button 활성화
    if(!txfAddress.getText().equals("")
       && !txfAddress.getText().equals(protocol[protocolType])) btnOK.setEnabled(true);
    else btnOK.setEnabled(false);

   }

   void btnFileChooser_actionPerformed() {
     TFileChooser fileChooser = new TFileChooser();
     fileChooser.setDialogTitle(bundle.getString("fileChooser"));
     // Starts from the last directory used, which the caller can carry between dialogs through the
     // directory accessors. Otherwise it starts in the Works folder under the working directory.
     if(currDirectoryOfFile!=null) fileChooser.setCurrentDirectory(new File(currDirectoryOfFile));
     else {
      //기본 경로 설정
      String directory = new StringBuffer(String.valueOf(System.getProperty("user.dir"))).append(File.separator).append("Works").toString();
      fileChooser.setCurrentDirectory(new File(directory));
     }
     int returnVal = fileChooser.showOpenDialog(dlg);
     if (returnVal == JFileChooser.APPROVE_OPTION) {
       cboProtocol.setSelectedIndex(P_FILE);
       String fileName ="file://"+fileChooser.getSelectedFile().toString();
       fileName = fileName.replace(System.getProperty("file.separator").charAt(0),'/');
       if(fileChooser.getSelectedFile()!=null && fileChooser.getSelectedFile().exists()) txfAddress.setText(fileName);
       // Remembered so the next chooser opened by this dialog starts in the same folder.
       currDirectoryOfFile=fileChooser.getCurrentDirectory().getPath();
     }
    if(!txfAddress.getText().equals("")
       && !txfAddress.getText().equals(protocol[protocolType])) btnOK.setEnabled(true);
    else btnOK.setEnabled(false);
   }

   void rdoCurrDoc_itemStateChanged(ItemEvent e) {
     // The address controls and the bookmark controls are enabled as mutually exclusive groups.
     if(rdoCurrDoc.isSelected()) {
        lblInputAddress.setEnabled(false);
        cboProtocol.setEnabled(false);
        txfAddress.setEnabled(false);
        btnFileChooser.setEnabled(false);

        lblBookmarkName.setEnabled(true);
        cboBookmarkName.setEnabled(true);

     } else {
        lblInputAddress.setEnabled(true);
        cboProtocol.setEnabled(true);
        txfAddress.setEnabled(true);
        btnFileChooser.setEnabled(true);

        lblBookmarkName.setEnabled(false);
        cboBookmarkName.setEnabled(false);
     }

     //OK button 상태 설정
     if(rdoCurrDoc.isSelected()) {
      // Bookmark mode enables OK without checking the address.
      btnOK.setEnabled(true);
     } else if(!txfAddress.getText().equals("")
        && !txfAddress.getText().equals(protocol[protocolType])) {
      btnOK.setEnabled(true);
     } else btnOK.setEnabled(false);
   }


   /**
    * Each of these handlers sets at most one flag before disposing, which unblocks showDialog.
    */
   void btnRemove_actionPerformed() {
     isRemove=true;
     dlg.dispose(); //Hyperlink Dialog 닫음
   }

   void btnOK_actionPerformed() {
     isOK=true;
     dlg.dispose(); //Hyperlink Dialog 닫음
   }

   void btnCancel_actionPerformed() {
     dlg.dispose(); //Hyperlink Dialog 닫음
   }

   void btnHelp_actionPerformed() {
     isHelp=true;
     dlg.dispose(); //Hyperlink Dialog 닫음
     // The dialog is disposed first, then the help page for hyperlinks is opened.
     ProcessorHelp.dormedorHelp("hyperlink.html");
   }

   private void initBookmarkNameItems(Vector items) {
     // Bookmark 이름을 Combobox에 초기화 함
     for (int i=0;i<bookmarkNameItems.size();i++){
        // Names are added in bookmark-list order. Adding the first item to an empty JComboBox
        // selects it, so that bookmark is the default choice.
        cboBookmarkName.addItem(bookmarkNameItems.elementAt(i));
     }
   }

   public boolean isOK(){  return isOK;  }
   public boolean isHelp() { return isHelp;  }

   public boolean isRemove() {   return isRemove; }

   public void setCurrentDirectoryOfFile(String currDirectoryOfFile) {
     this.currDirectoryOfFile=currDirectoryOfFile;
   }

   public String getCurrentDirectoryOfFile() {
     return currDirectoryOfFile;
   }

   /**
    * Valid after showDialog returns; the display text may be empty or mirror the address.
    */
   public String getDisplayText() {
    return txfTextToDisplay.getText();
   }

   public String getLinkAddress() {
    return txfAddress.getText();
   }

   public String getScreenTipText() {
    return screenTipText;
   }

   public boolean isLinkCurrDoc() {
    if(rdoCurrDoc.isSelected()) return true;
    else return false;
   }

   /**
    * Returns null when the document has no bookmarks, since the combo then has no selection.
    */
   public String getSelectedBookMarkName() {
    return (String)cboBookmarkName.getSelectedItem();
   }
   /**
    * The English titles replace the bundle title and must be set before showDialog, because that
    * call blocks.
    */
   public void setDialogTitleMode(boolean isInsert) {
     if(isInsert) {
       dlg.setTitle("Insert Hyperlink");
     } else {
       dlg.setTitle("Edit Hyperlink");
     }
   }
}
