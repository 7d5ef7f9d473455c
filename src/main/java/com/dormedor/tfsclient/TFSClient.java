/*
 * A file chooser panel for a remote file server reached over a TCP socket. connect() gets its
 * server and user settings from the constructor, from the tfs.cfg file through readConfigFile, or
 * from a login dialog, then hands an open socket to a Commander that carries out start, login and
 * the later storage, listing and transfer calls. showOpenDialog and showSaveDialog rebuild the
 * components, start a worker thread that loads the user root, storage limit and first listing, and
 * only then attach listeners. connect must succeed before a dialog is shown, because the worker
 * uses command. The outcome is returned through returnValue, and errors are left in serverMessage
 * for getMessage.
 */
package com.dormedor.tfsclient;

import com.dormedor.MainResource;
import com.dormedor.component.TCButton;
import com.dormedor.component.TITextField;
import com.dormedor.cursor.Cursors;
import com.dormedor.message.MessagePane;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Container;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.net.Socket;
import java.net.UnknownHostException;
import java.util.ResourceBundle;
import java.util.StringTokenizer;
import java.util.Vector;

import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.ButtonGroup;
import javax.swing.Icon;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JProgressBar;
import javax.swing.JToggleButton;
import javax.swing.SwingUtilities;
import javax.swing.UIManager;

/**
 * 
 * <p>Title:  TFSClient</p>
 * <p>Description: 사용자들과 인터페이스를 제공하며 tcp/ip 소켓을 통해 서버와의 입출력 기능을 제공한다.  </p>
 *
 */

public class TFSClient extends JPanel implements ActionListener, ItemListener {

  JDialog dialog; 
  JComboBox cboCurrentSite;
  TCButton btnUpFolder, btnHome, btnNewDir;
  JToggleButton btnViewList,btnViewDetail;
  TFSFileBrowser browser;
  JProgressBar pgbStorage=new JProgressBar();
  /**
   * Stays -1 until the worker thread asks Commander for it. A value of -2 makes the dialog close
   * as a cancel.
   */
  long storageMax=-1;
  JComboBox  cboFileFilter;
  TITextField txtFileName;
  TCButton btnApprove, btnCancel;
  public DialogLogin dlgLogin;
  /**
   * A relative path, so java.io.File resolves it against the process working directory.
   */
  private File netConfigFile=new File("tfs.cfg");
  /**
   * Set by each showDialog call. approveOption checks whether the file already exists only when
   * this is true.
   */
  private boolean isSave;
  protected  RemoteFile selectedFile;
  Vector filters;
  protected String userRootDirectory;
  public static final int CANCEL_OPTION=1;
  public static final int APPROVE_OPTION=0;
  public static final int ERROR_OPTION=-1;
  /**
   * Reset to CANCEL_OPTION by every showDialog call. Only approveOption sets APPROVE_OPTION, so
   * closing the window in any other way reports a cancel.
   */
  int returnValue=CANCEL_OPTION;
  
  
  /**
   * Empty strings and port -1 mark a setting as unset. connect() reads the config file only when
   * all four settings are unset.
   */
  protected String serverName = "";
  protected String IPAddress = "";
  protected String userID = "";
  protected String password = "";
  protected int port = -1;
  /**
   * Copied into the file name field by the worker thread once the dialog exists, so it must be set
   * before showDialog.
   */
  protected String defaultFileName;

  /**
   * Holds the last error text. getMessage returns it, and it is shown after a rejected login or a
   * failed listing.
   */
  protected String serverMessage;
  Commander command;
  /**
   * Stored by addListener and attached to the login dialog when connect creates it.
   */
  ActionListener actionListener;

  
  /**
   * Constructor
   * @param serverName String
   * @param address String
   * @param portNo String
   * @param id String
   * @param pass String
   */
  public TFSClient(String serverName,String address,String portNo,String id,String pass){
    
    // Trimming a null argument throws NullPointerException, so every argument must be non-null.
    this.serverName = serverName.trim();
    IPAddress = address.trim();
    try{
      // Integer.valueOf does not trim its input, so " 21" as well as "abc" leaves port at -1.
      port = Integer.valueOf(portNo).intValue();
    }catch(NumberFormatException ex){
      port = -1;
    }
    userID = id.trim();
    password = pass.trim(); 
    // Created here so that addFileFilter can run before showDialog. initItems later copies the
    // entries into the filter combo.
    filters=new Vector();
  }



  /**
   * Called by every showDialog, so each show builds a new set of components and a new browser.
   */
  private void initConfig(){
  
    initItems();
    addItems();
    
  }
  
  
  
  private void initItems(){
  
    cboCurrentSite=new JComboBox();
    btnUpFolder=new TCButton(UIManager.getIcon( "FileChooser.upFolderIcon") );
    btnHome=new TCButton(UIManager.getIcon( "FileChooser.homeFolderIcon") );
    btnNewDir=new TCButton(UIManager.getIcon( "FileChooser.newFolderIcon") );
    btnViewList=new JToggleButton(UIManager.getIcon("FileChooser.listViewIcon"));;
    btnViewDetail=new JToggleButton(UIManager.getIcon("FileChooser.detailsViewIcon"));
    // The view toggles stay disabled until the worker thread finishes its first listing and
    // enables them.
    btnViewDetail.setEnabled(false);
    btnViewList.setEnabled(false);
    cboFileFilter =new JComboBox();
    
    // Filters go into the combo in the order they were added. showDialog then selects the last one
    // unless setFileFilter names a match.
    for(int i=0;i<filters.size();i++){
      cboFileFilter.addItem((ChoosableFileFilter)filters.elementAt(i) );
    }
    txtFileName=new TITextField();
    btnApprove=new TCButton();
    btnCancel=new TCButton("Cancel");
    browser=new TFSFileBrowser(this);
    
  }
  
  /**
   * Called only from the worker thread after the first listing succeeds. Selections made during
   * setup therefore do not start listing or directory commands.
   */
  final void addListeners(){
    
    cboCurrentSite.addItemListener(this);
    btnUpFolder.addActionListener(this);
    btnHome.addActionListener(this);
    btnNewDir.addActionListener(this);
    btnViewDetail.addItemListener(this);
    btnViewList.addItemListener(this);
    cboFileFilter.addItemListener(this);
    btnApprove.addActionListener(this);
    btnCancel.addActionListener(this);
    
  }
  
  private void addItems(){


    setComponentsBounds();
    
  }
  
  /**
   * Fixed gaps for the BoxLayout rows: width 10 or 25 between items, height 2 to 20 between rows.
   */
  private static final Dimension hstrut10 = new Dimension(10, 1);
  private static final Dimension hstrut25 = new Dimension(25, 1);
  private static final Dimension vstrut2 = new Dimension(1, 2);
  private static final Dimension vstrut10 = new Dimension(1, 10);
  private static final Dimension vstrut15 = new Dimension(1, 15);
  private static final Dimension vstrut20 = new Dimension(1, 20);
  private static final Insets shrinkwrap = new Insets(0, 0, 0, 0);
  
  /**
   * Set by setFileFilter. Only its extension is used, to preselect the entry in filters that has
   * the same extension.
   */
  ChoosableFileFilter selectedFilter;
  private void setComponentsBounds(){
                             
    
    // The panel stacks three parts from top to bottom: a row with the site combo, navigation
    // buttons and view toggles; the browser above the storage bar; and a row with the name and
    // filter fields and the approve and cancel buttons.
    setLayout(new BoxLayout(this, BoxLayout.Y_AXIS));
    
                                                          
    add(Box.createRigidArea(vstrut10));
    
    //상단부 콤보박스와 조그마한 버튼들
    JPanel topPanel = new JPanel();
    topPanel.setLayout(new BoxLayout(topPanel, BoxLayout.X_AXIS));
    add(topPanel);
    add(Box.createRigidArea(vstrut10));
    
    //디렉토리 표시
    JLabel lblLookIn=new JLabel("Look in:");
    lblLookIn.setDisplayedMnemonic('L');
    lblLookIn.setAlignmentX(JComponent.LEFT_ALIGNMENT);
    lblLookIn.setAlignmentY(JComponent.CENTER_ALIGNMENT);
    
    topPanel.add( Box.createRigidArea(hstrut10) );
    topPanel.add(lblLookIn);
    topPanel.add( Box.createRigidArea(hstrut25) );
    
    
    //보통의 윈도우 환경에서는 콤보 박스를 "사용" 가능하게 만들지만 
    //이 프로그램에서 선택한 서버의 소속된 디렉토리로 표시를 위한
    //콤보 박스 이므로 사용이 아닌 표시만~
    String key="JComboBox.lightweightKeyboardNavigation";
    String value ="Lightweight";
    // Swing's lightweight keyboard navigation: arrow keys move through the popup without selecting
    // each entry, which would otherwise start a directory change on every keystroke.
    cboCurrentSite.putClientProperty(key, value);
    lblLookIn.setLabelFor(cboCurrentSite);
    cboCurrentSite.setRenderer(new DirectoryComboBoxRenderer());
    cboCurrentSite.setAlignmentX(JComponent.LEFT_ALIGNMENT);
    cboCurrentSite.setAlignmentY(JComponent.CENTER_ALIGNMENT);
   
    topPanel.add(cboCurrentSite);
    topPanel.add( Box.createRigidArea(hstrut10) );
  
    //경로이동 버튼
    btnUpFolder.setToolTipText(UIManager.getString( "FileChooser.upFolderToolTipText" ));
    btnUpFolder.setAlignmentX(JComponent.LEFT_ALIGNMENT);
    btnUpFolder.setAlignmentY(JComponent.CENTER_ALIGNMENT);
    btnUpFolder.setMargin(shrinkwrap);
    
    topPanel.add( btnUpFolder );
    topPanel.add( Box.createRigidArea(hstrut10) );
  
    //경로 홈디렉토리로 이동버튼
    
    btnHome.setToolTipText(UIManager.getString("FileChooser.homeFolderToolTipText"));
    btnHome.setAlignmentX(JComponent.LEFT_ALIGNMENT);
    btnHome.setAlignmentY(JComponent.CENTER_ALIGNMENT);
    btnHome.setMargin(shrinkwrap);
    
    topPanel.add( btnHome );
    topPanel.add( Box.createRigidArea(hstrut10) );
  
    //새폴더 생성 버튼
    
    btnNewDir.setToolTipText(UIManager.getString("FileChooser.newFolderToolTipText"));
    btnNewDir.setAlignmentX(JComponent.LEFT_ALIGNMENT);
    btnNewDir.setAlignmentY(JComponent.CENTER_ALIGNMENT);
    btnNewDir.setMargin(shrinkwrap);
    
    topPanel.add( btnNewDir );
    topPanel.add( Box.createRigidArea(hstrut10) );
  
  //리스트형태 보기버튼
      
    btnViewList.setToolTipText(UIManager.getString("FileChooser.listViewButtonToolTipText"));
    // List view starts selected. The ButtonGroup below keeps the two toggles exclusive, and
    // itemStateChanged ignores the deselect half of each switch.
    btnViewList.setSelected(true);
    btnViewList.setAlignmentX(JComponent.LEFT_ALIGNMENT);
    btnViewList.setAlignmentY(JComponent.CENTER_ALIGNMENT);
    btnViewList.setMargin(shrinkwrap);
    
    topPanel.add( btnViewList );
  
    //리스트 디테일보기버튼
    btnViewDetail.setToolTipText(UIManager.getString("FileChooser.detailsViewButtonToolTipText"));
    btnViewDetail.setAlignmentX(JComponent.LEFT_ALIGNMENT);
    btnViewDetail.setAlignmentY(JComponent.CENTER_ALIGNMENT);
    btnViewDetail.setMargin(shrinkwrap);
    topPanel.add( btnViewDetail );
    topPanel.add( Box.createRigidArea(hstrut10) );
    btnViewDetail.setSelected(false);
    
    //버튼 그룹
    ButtonGroup bg = new ButtonGroup();
    bg.add( btnViewList );
    bg.add( btnViewDetail );

    
    //browser
    JPanel centerPanel = new JPanel(new BorderLayout());
    // The string constraint form of BorderLayout puts the browser in the center and the storage
    // bar beneath it.
    centerPanel.add("Center",browser);
    pgbStorage.setBorderPainted(false);
    centerPanel.add("South",pgbStorage);
    add(centerPanel);
    
    JPanel bottomPanel=new JPanel();
    bottomPanel.setLayout(new BoxLayout(bottomPanel,BoxLayout.X_AXIS));
    bottomPanel.add( Box.createRigidArea(hstrut10) );
    
    add(Box.createRigidArea(vstrut10));
    add(bottomPanel);
    add(Box.createRigidArea(vstrut10));

    //파일라벨
    JPanel labelPanel=new JPanel();
    labelPanel.setLayout(new BoxLayout(labelPanel,BoxLayout.Y_AXIS));
    JLabel fnl=new JLabel("File name");
    fnl.setDisplayedMnemonic('F');
    fnl.setAlignmentY(JComponent.TOP_ALIGNMENT);
    labelPanel.add(fnl);
    labelPanel.add(Box.createRigidArea(vstrut20));
    JLabel ftl=new JLabel("File of type");
    ftl.setDisplayedMnemonic('t');
    labelPanel.add(ftl);
    bottomPanel.add(labelPanel);
    bottomPanel.add( Box.createRigidArea(hstrut25) );
    
    //텍스트필드
    JPanel fileAndFilterPanel=new JPanel();
    fileAndFilterPanel.setLayout(new BoxLayout(fileAndFilterPanel,BoxLayout.Y_AXIS));
    fileAndFilterPanel.add(Box.createRigidArea(vstrut2));
    txtFileName.setMaximumSize(new Dimension(Short.MAX_VALUE,super.getPreferredSize().height));
    fnl.setLabelFor(txtFileName);
    fileAndFilterPanel.add(txtFileName);
    fileAndFilterPanel.add(Box.createRigidArea(vstrut15));
    ftl.setLabelFor(cboFileFilter);
    fileAndFilterPanel.add(cboFileFilter);
    bottomPanel.add(fileAndFilterPanel);
    bottomPanel.add( Box.createRigidArea(hstrut10) );
    
    //버튼판넬
    JPanel buttonPanel=new JPanel();
    buttonPanel.setLayout(new BoxLayout(buttonPanel,BoxLayout.Y_AXIS));
    Dimension ms=new Dimension();
    // Both buttons share the larger preferred size from btnSize so the column has one width.
    btnApprove.setMaximumSize(btnSize());
    buttonPanel.add(btnApprove);
    buttonPanel.add(Box.createRigidArea(vstrut10));
    btnCancel.setMaximumSize(btnSize());
    btnCancel.setMnemonic('C');
    btnCancel.setToolTipText(btnCancel.getText());
    buttonPanel.add(btnCancel);
    bottomPanel.add(buttonPanel);
    bottomPanel.add( Box.createRigidArea(hstrut10) );

  }
  
  public Dimension btnSize(){
    // Returns the preferred size of the wider button, and Cancel's size on a tie. For example,
    // widths 70 and 82 give the 82-wide size.
    return (btnApprove.getPreferredSize().width>btnCancel.getPreferredSize().width)?btnApprove.getPreferredSize():btnCancel.getPreferredSize();
  }
  
  public void addFileFilter(String description, String extention){
    
    
    String ext="";
    // Normalizes the extension used for the duplicate check: "txt" becomes ".txt", ".txt" stays as
    // it is, and a blank value gives "".
    if(!extention.trim().equals("")){
      if(extention.trim().startsWith(".")){
        ext=extention;
      }else{
        ext=new StringBuffer(".").append(extention).toString();
      }
    }
    
    if(filters==null){
      filters=new Vector();
    }
    
    // A filter whose extension equals the normalized one counts as a duplicate, and the call adds
    // nothing.
    for(int i=0;i<filters.size();i++){
      ChoosableFileFilter c=(ChoosableFileFilter)filters.elementAt(i);
      if(c.getExtention().equals(ext)){
        return;
      }
    }
    ChoosableFileFilter c=new ChoosableFileFilter(description,extention);
    filters.addElement(c);
  }
  
  /**
   * Only records the wanted filter. The worker thread later selects the entry from filters with
   * the same extension. If none matches, the last entry chosen by showDialog stays selected.
   */
  public void setFileFilter(String description, String extention){
    
    String ext="";
    if(!extention.trim().equals("")){
      if(extention.trim().startsWith(".")){
        ext=extention;
      }else{
        ext=new StringBuffer(".").append(extention).toString();
      }
    }
    
    selectedFilter=new ChoosableFileFilter(description,ext);
    
  }
  
  public String getFilteredExt(){
    // With no selection, for example when no filters were added, this returns "" and approveOption
    // appends nothing.
    if( cboFileFilter.getSelectedItem()==null){
      return "";
    }
    
    return ((ChoosableFileFilter)cboFileFilter.getSelectedItem()).getExtention();
  }
                                  
  
  public boolean connect(){
    //리소스 번들 로딩
    ResourceBundle bundle = 
        org.openjoffice.util.ResourceBundle.getBundle(
            "com/dormedor/CommonBundle", MainResource.getLocale());
    
    //connecting
    Socket socket=null;
    int loginCount=0;
    //check user information
    if(serverName.equals("") && IPAddress.equals("") && port==-1 && userID.equals("")){
      if(!readConfigFile()){
        // Overwrites any more specific message that readConfigFile set.
        serverMessage=bundle.getString("connectFail");
        return false;
      }
    }
    
    // Each pass makes one login attempt. An empty password first brings up the login dialog. A
    // rejected login clears the password and increments loginCount. Once loginCount exceeds 3,
    // that is after four rejected attempts, connect gives up with loginFail.
    while(true){
        //check password
        if(password.equals("")){
          if(loginCount>3){
            if(dlgLogin!=null){
              dlgLogin.dispose();
            }
            
            serverMessage=bundle.getString("loginFail");
            return false;
          }
          
          // The dialog is created once per connect and reused on later passes, prefilled with the
          // server name and the current user ID.
          if(dlgLogin==null){
            dlgLogin=new DialogLogin(this);
            dlgLogin.addActionListener(actionListener);
            dlgLogin.setServerName(serverName);
            dlgLogin.setUserID(userID);
          }
          dlgLogin.setVisible(true);
          // Read after setVisible returns. Declining ends connect with loginCancel and no further
          // attempts.
          if(!dlgLogin.getApproved()){
            if(dlgLogin!=null){
              dlgLogin.dispose();
            }
            
            serverMessage=bundle.getString("loginCancel");
            return false;
          }else{
          
            userID=dlgLogin.USERID;
            password=dlgLogin.PASSWORD;
          }
        }
        
        try{			
          // Each attempt opens a new socket and a new Commander. Any failure of start() ends
          // connect without a retry.
          socket = new Socket(IPAddress, port);
          command = new Commander(this, socket);
          
          //connect
          if(!command.start()){
              serverMessage=bundle.getString("connectFail");
              return false;
          }
        
          if(command.login(userID, password)){
            if(dlgLogin!=null){
              dlgLogin.dispose();
            }
            return true;
          }else{
            // Shows whatever text serverMessage holds after the failed login call.
            showMessage(serverMessage,JOptionPane.ERROR_MESSAGE);
            password="";
            loginCount++;
          }
        }catch(UnknownHostException ex){
          serverMessage=bundle.getString("cannotFindServer");
          return false;
        }catch(IOException ex){
          serverMessage=bundle.getString("cannotConnectServer");
          return false;
        }
      }
  }


  public boolean readConfigFile(){
    ResourceBundle bundle = 
        org.openjoffice.util.ResourceBundle.getBundle(
            "com/dormedor/CommonBundle", MainResource.getLocale());
    if(!netConfigFile.exists()){
        serverMessage=bundle.getString("notFindConfiguration");
        return false;
    }

    try(FileInputStream fis=new FileInputStream(netConfigFile);
      BufferedReader reader= new BufferedReader(new InputStreamReader(fis))){
      String getLine;

      //find configuration flag
      while(true){
        getLine=reader.readLine();
        if(getLine==null){
          return false;
        }
        if(getLine.trim().toUpperCase().equals("[NET CONFIGURATION]")){
          break;
        }
      }
      
      //get line
      getLine=reader.readLine();
      // StringTokenizer skips empty tokens. The trailing separator written by writeConfigFile
      // therefore adds no token, but an empty field lowers the count and the line is rejected.
      StringTokenizer st=new StringTokenizer(getLine==null?"":getLine,"\\");
      if(st.countTokens()!=4){
        serverMessage="Illegal configuration file";
        reader.close();
        return false;
      }

      serverName=(String)st.nextElement();
      IPAddress=(String)st.nextElement();
      try{
        // A port that is not a number leaves the previous port value unchanged.
        port=Integer.parseInt((String)st.nextElement());
      }catch(NumberFormatException e){
      }
      if(st.hasMoreElements()){
        userID= (String)st.nextElement();
      }

      reader.close();
      return true ;
    }catch(IOException ex){
      serverMessage=bundle.getString("fileReadFailed");
    }
    
    return false;
  }


  /**
   * Writes the format that readConfigFile reads: the header, then server name, address, port and
   * user ID, each followed by a backslash. The password is never stored. A null field is written
   * as "null" by String.valueOf.
   */
  public void writeConfigFile(){
  
    // If the file cannot be created, the method returns without setting serverMessage.
    if(!netConfigFile.exists()){
      try{
        netConfigFile.createNewFile();
      }catch(IOException ex){
        return;
      }
    }
      
    try{
      FileOutputStream fos=new FileOutputStream(netConfigFile);
      BufferedWriter writer=new BufferedWriter(new OutputStreamWriter(fos));
      
      // The platform line separator works here because BufferedReader.readLine accepts \n, \r\n
      // and \r.
      String CR=System.getProperty("line.separator");
      String SEP=new String("\\");
      
      writer.write(new StringBuffer("[Net Configuration]").append(CR).toString());
      writer.write(new StringBuffer(String.valueOf(serverName)).append(SEP).toString());
      writer.write(new StringBuffer(String.valueOf(IPAddress)).append(SEP).toString());
      writer.write(new StringBuffer(String.valueOf(port)).append(SEP).toString());
      writer.write(new StringBuffer(String.valueOf(userID)).append(SEP).toString());
      writer.write(CR);
      writer.close();
    }catch(Exception ex){
      serverMessage="Fail to write configuration file.";
      return;
    }

  }



  /**
   * Only the browser is told to close. The panel itself holds no other resource.
   */
  public void close(){

    if(browser != null){
      browser.close();
    }
  }


 
  /**
   * Show the "Open" dialog for this file chooser.
   *
   * @param parent the parent component of the dialog; 
   *		can be <code>null</code>
   *
   * @return one of <code>CANCEL_OPTION</code> or 
   *	<code>APPROVE_OPTION</code>
   */
  public int showOpenDialog(Component parent) {
        return showDialog(parent, false);
  }

  /**
   * Show the "Save" dialog for this file chooser.
   *
   * @param parent the parent component of the dialog; 
   *		can be <code>null</code>
   * @return one of <code>CANCEL_OPTION</code> or 
   * <code>APPROVE_OPTION</code>
   */
  public int showSaveDialog(Component parent) {
        return showDialog(parent, true);
  }

  /*
   * Pops up an "Open File" or "Save File" dialog.
   */
  protected int showDialog(Component parent,boolean isSave) {
    
    //리소스 번들 로딩
    ResourceBundle bundle = 
        org.openjoffice.util.ResourceBundle.getBundle(
            "com/dormedor/CommonBundle", MainResource.getLocale());
    
    // The worker starts first and polls until dialog is assigned near the end of this method,
    // after initConfig has built the components it uses.
    waitForDialogShowing();
    initConfig();
    this.isSave=isSave;
    
    // Find the owner frame
            Frame frame;
            // The owner is parent itself if it is a Frame, otherwise its nearest Frame ancestor,
            // with the Frame class cached in frameClass. A null owner makes JDialog use Swing's
            // shared hidden frame.
            if(parent instanceof Frame) {
                frame = (Frame)parent;
            } else {
                Class c = frameClass;
                if (c == null) {
                    try {
                        c = Class.forName("java.awt.Frame");
                    } catch (ClassNotFoundException e) {
                        throw new NoClassDefFoundError(e.getMessage());
                    }
                    frameClass = c;
                }
                frame = (Frame)SwingUtilities.getAncestorOfClass(c, parent);
            }
        frame=frame;

    // Closing the dialog with the window button never touches returnValue, so it reads as a
    // cancel.
    returnValue=CANCEL_OPTION;
    String title=null;
    if(isSave){
      btnApprove.setText(bundle.getString("save"));
      btnApprove.setMnemonic('S');
      title = bundle.getString("saveToServer");
    }else{
      btnApprove.setText(bundle.getString("open"));
      btnApprove.setMnemonic('O');
      title = bundle.getString("openFromServer");
    }
    btnApprove.setToolTipText(title);
    // Selects the last filter. With an empty combo the index is -1, which clears the selection.
    cboFileFilter.setSelectedIndex(cboFileFilter.getItemCount()-1);

    // The dialog is modal, so setVisible blocks until approveOption, cancel or an error disposes
    // it. Only then is returnValue returned.
    dialog=new JDialog(frame,title,true);
    Container contentPane=dialog.getContentPane();
    contentPane.setLayout(new BorderLayout());
    contentPane.add(this,BorderLayout.CENTER);
    dialog.pack();
    dialog.setLocationRelativeTo(parent);
    dialog.setResizable(false);
    dialog.setVisible(true);

    return returnValue;
   }
                                
   /**
    * The worker shows a wait cursor, waits in 500 ms steps for the dialog, applies the default
    * name and filter, loads the user root and storage limit, runs the first listing and attaches
    * listeners. It then waits for the dialog to become visible, focuses the name field and enables
    * the view toggles.
    */
   private void waitForDialogShowing(){
    new Thread(){
    
      public void run(){
       
        setCursor(Cursors.WAIT);
        boolean isException=false;
        while(dialog==null){
          try{
            sleep(500);
          }catch(Exception e){
            // An interrupted sleep does not stop the wait. It is remembered and makes the dialog
            // close as a cancel once it is visible.
            isException=true;
          }
        }
        txtFileName.setText(defaultFileName);
        if(selectedFilter!=null){
          if(filters!=null){
            for(int i=0;i<filters.size();i++){
              ChoosableFileFilter c=(ChoosableFileFilter)filters.elementAt(i);
              if(c.getExtention().equals(selectedFilter.getExtention())){
                cboFileFilter.setSelectedItem(c);
                break;
              }
            }
          }
        }
        // Must be set before any setDirectories call, which removes this many characters from the
        // front of the current path.
        userRootDirectory=browser.getUserRoot();
        storageMax=command.getStorageMax();
        // -2 from getStorageMax is treated as a failure, and the dialog closes as a cancel.
        if(storageMax==-2){
          showMessage(serverMessage,JOptionPane.ERROR_MESSAGE);
          returnValue=CANCEL_OPTION;
          dialog.dispose();
          return;
        }
       
        
          // If the first listing fails, the dialog closes before any listener is attached.
          if(!browser.listCommand()){
            showMessage(serverMessage,JOptionPane.ERROR_MESSAGE);
            returnValue=CANCEL_OPTION;
            dialog.dispose();
            return;

          }
        addListeners();
        
        //dialog 표시 대기
        while(true){
       
          // Focus and the enabled toggles are applied only after the dialog is visible.
          if(dialog.isVisible()){
            break;
          }
          try{
            sleep(500);
          }catch(Exception e){
            isException=true;
          }
        }
        
        if(isException){
          returnValue=CANCEL_OPTION;
          dialog.dispose();
        }
        txtFileName.requestFocus();
        btnViewDetail.setEnabled(true);
        btnViewList.setEnabled(true);
        setCursor(Cursor.getDefaultCursor());
      }
    }.start();
  }

    /**
     * An empty name never approves. It only enters the selected entry when that entry is a
     * directory.
     */
    protected void approveOption() {
      try{
        if(txtFileName.getText().equals("")){
          if(selectedFile!=null){
            if(selectedFile.isDirectory()){
              browser.changeDirCommand(selectedFile.getName());
            }
          }
          return;
        }
        String fileName=txtFileName.getText();
        
        //*filefolter check*
        String ext=getFilteredExt();
        // Appends the filter extension if the name does not already end with it, ignoring case.
        // "report" with ".txt" becomes "report.txt", and "REPORT.TXT" stays as it is. Only this
        // local copy changes; the text field does not.
        if(!fileName.toUpperCase().endsWith(ext.toUpperCase())){
          fileName=new StringBuffer(String.valueOf(fileName)).append(ext).toString();
        }
        
        //*filename check*
        int length=fileName.length();
        // A name of 255 or more characters, counting any appended extension, is rejected.
        if(length>=255){
          showMessage("파일 이름은 1 - 255개의 문자만을 허용합니다.",JOptionPane.ERROR_MESSAGE);
          txtFileName.requestFocus();
          txtFileName.selectAll();
          return;
        }
        
        //허용되지 않는 문자
        StringTokenizer st=new StringTokenizer(fileName,"\\/:*?\"|\t ");
        if(st.countTokens()>1){
          showMessage("A filename cannot contain any of the following characters\n\\ / : * ? \" < > | and white space(tab, space...)",JOptionPane.ERROR_MESSAGE);
          txtFileName.requestFocus();
          txtFileName.selectAll();
          return;
        }
        
        //check if exist
        if(!isSave){
          returnValue=APPROVE_OPTION;
          dialog.dispose();
          return;
        }
        
        if(!command.checkFileExist(fileName)){    //존재하지 않을 경우 
          returnValue=APPROVE_OPTION;
          dialog.dispose();
          return;
        }
        
          if(showConfirm("Same File name exist... \nOverwrite it?")){
          returnValue=APPROVE_OPTION;
          dialog.dispose();
          return;
        }
        txtFileName.requestFocus();
        txtFileName.selectAll();
      }catch(Exception e){
       //do nothing 
      }
      
    }
                             
  
    /**
     * Disposes the dialog only while it is showing.
     */
    protected void dispose(){
      if(dialog.isVisible()){
        dialog.dispose();
      }
    }

    public void actionPerformed(ActionEvent e){
      if(e.getSource()==btnApprove){
        approveOption();
      }else if(e.getSource()==btnCancel){
        dialog.dispose();
      }else if(e.getSource()==btnHome){
        // An empty path is passed to the browser for the home button.
        browser.changeDirsCommand("");
      }else if(e.getSource()==btnUpFolder){
        browser.upCommand();
      }else if(e.getSource()==btnNewDir){
        browser.makeDirCommand();
      }
    }

    /**
     * The site combo maps the selected index to a path on the server; a filter change relists;
     * each view toggle sets the browser view and relists.
     */
    public void itemStateChanged(ItemEvent e){
    
    //파일 어디에 있는지를 나타내는 콤보 박스 클릭했을 때
    if(e.getSource()==cboCurrentSite){
      
      // Ignoring the deselect event means one combo change starts one directory change.
      if(e.getStateChange()==e.DESELECTED){
        return;
      }
      // No directory change is started while isListCommand is set.
      if(isListCommand){
        return;
      }
      
      // Entry 0 is the root, so index 0 gives "". Entries 1 up to the selected index are joined
      // with "/": for Web Drive, docs, img with index 2 the path is "/docs/img".
      int count=cboCurrentSite.getSelectedIndex();
      String path="";
      int i=1;
      while(!(count<=0)){
        path=new StringBuffer(String.valueOf(path)).append("/").append(((ComboIcon)cboCurrentSite.getItemAt(i)).description).toString();
        i++;
        count--;
      }
      
      browser.changeDirsCommand(path,true);
      
    //파일 필터를 바꿨을 때
    }else if(e.getSource()==cboFileFilter){
      browser.listCommand();
      
    }else if(e.getSource()==btnViewDetail){
      if(e.getStateChange()!=e.SELECTED){
        return;
      }
      // 1 selects the detail view and 0 the list view; the same values are used in the branch
      // below.
      browser.setView(1);
      browser.listCommand();
    }else if(e.getSource()==btnViewList){
      if(e.getStateChange()!=e.SELECTED){
        return;
      }
      browser.setView(0);
      browser.listCommand();
    }

  }

  /**
   * Makes sure the closed-connection alert appears once per instance, even if several callers
   * report the closed connection.
   */
  boolean isAlertError=false;
  
  protected void alertClosedConnection(){
    
    if(!isAlertError){
      isAlertError=true;
      MessagePane.showMessageDialog(this,"Connection closed by server.","",JOptionPane.ERROR_MESSAGE);
      dialog.dispose();
    }
  }

  protected void showMessage(String message,int messageType){
    
    MessagePane.showMessageDialog(this,message,"",messageType);
  }

  protected boolean showConfirm(String message){
    // The dialog title is the approve button's text. Only YES returns true; NO or closing the
    // dialog returns false.
    int result=JOptionPane.showConfirmDialog(this,message,btnApprove.getText(),JOptionPane.YES_NO_OPTION,JOptionPane.QUESTION_MESSAGE);
   
    if(result==JOptionPane.YES_OPTION){
      return true;
    }
   
    return false;
  }



  public void setSelectedFileName(String fileName){
    
    this.defaultFileName=fileName;
    
  }

  /**
   * Returns the field text as typed, without the extension approveOption may have appended.
   */
  public String getSelectedFileName(){
    
    return txtFileName.getText();
    
  }

  public String getSelectedPath(){
    
    // Builds the path the same way as the site combo handler; the root entry alone gives "".
    int count=cboCurrentSite.getSelectedIndex();
    String path="";
    int i=1;
    while(!(count<=0)){
      path=new StringBuffer(String.valueOf(path)).append("/").append(((ComboIcon)cboCurrentSite.getItemAt(i)).description).toString();
      i++;
      count--;
    }
    
    return path;
  }

  public String getMessage(){
    
      return serverMessage;
  }

  public boolean checkStorage(String filePath,String fileName,long size){
    
     // Backslashes become slashes before the call, for example "a\b" becomes "a/b". loadFromTFS
     // below passes its path unchanged.
     String path=filePath.replace('\\','/');
    return command.checkStorage(path,fileName,size);
  }

  public boolean saveToTFS(InputStream in,String filePath,String fileName){
    
    String path=filePath.replace('\\','/');
    return command.saveToTFS(in,path,fileName);
  }

  public boolean loadFromTFS(OutputStream out,String filePath,String fileName){
    
    return command.loadFromTFS(out,filePath,fileName);
  }

  protected void setSelectedFile(RemoteFile remFile){
    
    // Null clears the name field but keeps the previous selectedFile.
    if(remFile==null){
      txtFileName.setText("");
      return;
    }
    selectedFile= remFile;
    // A directory clears the name field, so approving with an empty name then opens that
    // directory.
    if(remFile.isDirectory()){
      txtFileName.setText("");
    }else{
      txtFileName.setText(remFile.getName());
    }
  }

  boolean isListCommand=false;
  static Class frameClass;
  
  /**
   * Rebuilds the site combo from the current server path. The listener is removed while rebuilding
   * so that removeAllItems, addItem and setSelectedIndex do not start directory changes.
   */
  protected void setDirectories(String currentDir){
    
    if(!cboCurrentSite.isEnabled()){
      return;
    }
    
    cboCurrentSite.removeItemListener(this);
    cboCurrentSite.removeAllItems();
    Icon hardIcon=UIManager.getIcon("FileView.hardDriveIcon");
    Icon dirIcon=UIManager.getIcon("FileView.directoryIcon");
    
    ComboIcon ri=new ComboIcon();
    ri.icon=hardIcon;
    ri.description="Web Drive";
    cboCurrentSite.addItem(ri);
    
    int length=userRootDirectory.length();

    // The user root is cut from the front of the path: root "/home/u" and current
    // "/home/u/docs/img" leave "/docs/img", giving the entries Web Drive, docs and img with img
    // selected. A path shorter than the root throws StringIndexOutOfBoundsException.
    currentDir=currentDir.substring(length);
    StringTokenizer token=new StringTokenizer(currentDir,"/");
    String to;
    while(token.hasMoreElements()){
      to=(String)token.nextElement();
      ComboIcon di=new ComboIcon();
      di.icon=dirIcon;
      di.description=to;
      cboCurrentSite.addItem(di);
    }
    cboCurrentSite.setSelectedIndex(cboCurrentSite.getItemCount()-1);
   
    cboCurrentSite.addItemListener(this);
  }

  /**
   * 
   * @return String
   */
  public String getServerName(){
    
    return serverName;
  }

  /**
   * 
   * @return String
   */
  public String getHostAddress(){
   
    return IPAddress;
  }

  /**
   * 
   * @return String
   */
  public String getPort(){
    
    // Returns "-1" while the port is unset or could not be parsed.
    return String.valueOf(port);
  }

  /**
   * 
   * @return String
   */
  public String getUserID(){
    
    return userID;
  }

  /**
   * 
   * @return String
   */
  public String getPassword(){
    
    return password;
  }



  public File getConfiguationFile(){
    // Returns null when tfs.cfg does not exist in the working directory.
    if( !netConfigFile.exists()){
      return null;
    }
    return netConfigFile;
  }


  public void setUserInfo(String id,String pass){
    
    userID=id;
    // A null password becomes "", which makes connect show the login dialog.
    if(pass!=null){
      password=pass;
    }else{
      password="";
    }
  }


  public void setServerInfo(String serverName,String serverAddress,int port){
    
    // Unlike the constructor, the values are stored without trimming.
    this.serverName=serverName;
    this.IPAddress=serverAddress;
    this.port=port;
  }
  
  public void addListener(ActionListener listener){
    // Only one listener is kept, and a later call replaces it. It reaches only a login dialog that
    // connect creates after this call.
    this.actionListener=listener;
  }
   
}
