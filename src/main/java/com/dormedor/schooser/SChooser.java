/*
 * Presents a modal dialog for picking a file on a remote server, built as a Swing panel that holds
 * a FileBrowser and the usual chooser controls. showOpenDialog or showSaveDialog builds the
 * dialog, logs in through tryToLogin, and blocks until approveOption or Cancel disposes it, then
 * returns returnValue. Logging in picks a commander by port: 21 gets CommandFTP, any other port
 * gets CommandFS. Once logged in, toolbar buttons and the path combo send directory changes to
 * browser.command and relist through the browser. After approval the caller reads the chosen name
 * and uses the stream methods, which delegate to the same commander.
 */
package com.dormedor.schooser;

import com.dormedor.component.TCButton;
import com.dormedor.component.TITextField;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.net.Socket;
import java.util.StringTokenizer;
import java.util.Vector;

import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.ButtonGroup;
import javax.swing.Icon;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JToggleButton;
import javax.swing.SwingUtilities;
import javax.swing.UIManager;

/*
서버의 파일을 고르는 대화상자 패널
*/
public class SChooser extends JPanel implements ActionListener,ItemListener
{

    /**
     * The dialog is created anew on each showDialog call and is used by approveOption, Cancel and
     * dispose, so those only work after a dialog has been shown.
     */
    JDialog dialog;


    /**
     * Lists the path below the user root: item 0 is the root entry, and each later item is one
     * directory level; it is rebuilt by setDirectories.
     */
    JComboBox cboCurrentSite;

    TCButton btnUpFolder, btnHome, btnNewDir;

    JToggleButton btnViewList, btnViewDetail;

    /**
     * The browser is created in initItems with a flag that is true only for port 21, and it gets
     * its commander during login.
     */
    FileBrowser browser;

    JComboBox cboFileFilter;

    TITextField txtFileName;
    TCButton btnApprove, btnCancel;

    DialogLogin dlgLogin;

    /**
     * Holds the last entry picked in the browser; approveOption reads it to enter a directory when
     * the name field is empty.
     */
    protected RemoteFile mfileSelected;
    Vector filters;

    private String mstrSelectedFileName;

    /**
     * Holds the directory the browser reports right after login; it is the Home target, the base
     * path in itemStateChanged and the prefix stripped in setDirectories.
     */
    protected String mstrUserRoot;

    public static final int CANCEL_OPTION = 1;
    public static final int APPROVE_OPTION = 0;

    boolean isLoginSucceed = false;


    public static final int ERROR_OPTION = -1;

    /**
     * Reset to CANCEL_OPTION at the start of each showDialog and set to APPROVE_OPTION only by
     * approveOption.
     */
    private int returnValue = CANCEL_OPTION;

    protected String  strIPAddress,strUserID, strPassword;
    protected int     port = 21;
    protected boolean isSessionOn;  //session가능한지 아닌지 판단

            /**
             * A null port string keeps 21, and an unparsable one falls back to 21; a session
             * counts as present only when host, user and password are all non-null.
             */
            public SChooser(String IPAddress
                     , String userID, String password, String strPort)
    {
        strIPAddress = IPAddress;
        strUserID  = userID;
        strPassword = password;
        try{
           if(strPort != null)
                port = Integer.parseInt(strPort);
        }catch(Exception ex)
        {
            port = 21;
        }

          //세션이 있는지 검사
        if(strIPAddress  != null && strUserID != null && strPassword != null) //세션이 있다면
            isSessionOn = true;
        else
            isSessionOn = false;

        // Must run last, because initItems reads the port to choose the browser mode.
        initConfig();
    }


    private void initConfig()
    {
        // Must exist before initItems, which adds the default "All Files" filter to it.
        filters = new Vector();



        // Creates the components, then attaches listeners, then lays them out; the first two steps
        // need the components to exist.
        initItems();
        addListeners();
        addItems();


    }

    private void initItems()
    {
        cboCurrentSite = new JComboBox();
        btnUpFolder = new TCButton(UIManager.getIcon("FileChooser.upFolderIcon"));
        btnHome = new TCButton(UIManager.getIcon("FileChooser.homeFolderIcon"));
        btnNewDir = new TCButton(UIManager.getIcon("FileChooser.newFolderIcon"));
        btnViewList = new JToggleButton(UIManager.getIcon("FileChooser.listViewIcon"));
        btnViewDetail = new JToggleButton(UIManager.getIcon("FileChooser.detailsViewIcon"));

        // Port 21 selects the browser's FTP mode, which matches the choice of CommandFTP in
        // tryToLogin.
        if(port == 21)
            browser = new FileBrowser(this,true);
        else
            browser = new FileBrowser(this,false);


        cboFileFilter = new JComboBox();

        // The default filter has an empty extension, and showDialog selects it when no other
        // filter has been added.
        ChoosableFileFilter c = new ChoosableFileFilter("All Files (*.*)", "");
        filters.add(c);
        cboFileFilter.addItem(c);

        txtFileName = new TITextField();
        btnApprove = new TCButton();
        btnCancel = new TCButton("취소");

    }

    private void addListeners()
    {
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

    private void addItems()
    {
           setComponentsBounds();
    }

    private static final Dimension hstrut10 = new Dimension(10, 1);
    private static final Dimension hstrut25 = new Dimension(25, 1);
    private static final Dimension vstrut2 = new Dimension(1, 2);
    private static final Dimension vstrut10 = new Dimension(1, 10);
    private static final Dimension vstrut15 = new Dimension(1, 15);
    private static final Dimension vstrut20 = new Dimension(1, 20);
    private static final Insets shrinkwrap = new Insets(0, 0, 0, 0);

    private void setComponentsBounds()
    {
        // The panel stacks three rows vertically with rigid spacers between them: a toolbar, the
        // browser and a file name/type area.
        setLayout(new BoxLayout(this, BoxLayout.Y_AXIS));
        add(Box.createRigidArea(vstrut10));

        JPanel topPanel = new JPanel();
        topPanel.setLayout(new BoxLayout(topPanel, BoxLayout.X_AXIS));
        add(topPanel);
        add(Box.createRigidArea(vstrut10));

        JLabel lblLookIn = new JLabel("Look in:");
        lblLookIn.setDisplayedMnemonic('L');
        lblLookIn.setAlignmentX(Component.LEFT_ALIGNMENT);
        lblLookIn.setAlignmentY(Component.CENTER_ALIGNMENT);
        topPanel.add(Box.createRigidArea(hstrut10));
        topPanel.add(lblLookIn);
        topPanel.add(Box.createRigidArea(hstrut25));

        cboCurrentSite.putClientProperty("JComboBox.lightweightKeyboardNavigation", "Lightweight");
        lblLookIn.setLabelFor(cboCurrentSite);
        cboCurrentSite.setAlignmentX(Component.LEFT_ALIGNMENT);
        cboCurrentSite.setAlignmentY(Component.CENTER_ALIGNMENT);
        topPanel.add(cboCurrentSite);
        topPanel.add(Box.createRigidArea(hstrut10));

        btnUpFolder.setToolTipText(UIManager.getString("FileChooser.upFolderToolTipText"));
        btnUpFolder.setAlignmentX(Component.LEFT_ALIGNMENT);
        btnUpFolder.setAlignmentY(Component.CENTER_ALIGNMENT);
        btnUpFolder.setMargin(shrinkwrap);
        topPanel.add(btnUpFolder);
        topPanel.add(Box.createRigidArea(hstrut10));

        btnHome.setToolTipText(UIManager.getString("FileChooser.homeFolderToolTipText"));
        btnHome.setAlignmentX(Component.LEFT_ALIGNMENT);
        btnHome.setAlignmentY(Component.CENTER_ALIGNMENT);
        btnHome.setMargin(shrinkwrap);
        topPanel.add(btnHome);
        topPanel.add(Box.createRigidArea(hstrut10));

        btnNewDir.setToolTipText(UIManager.getString("FileChooser.newFolderToolTipText"));
        btnNewDir.setAlignmentX(Component.LEFT_ALIGNMENT);
        btnNewDir.setAlignmentY(Component.CENTER_ALIGNMENT);
        btnNewDir.setMargin(shrinkwrap);
        topPanel.add(btnNewDir);
        topPanel.add(Box.createRigidArea(hstrut10));

        btnViewList.setToolTipText(UIManager.getString("FileChooser.listViewButtonToolTipText"));
        // List view starts out selected; the ButtonGroup below keeps list and detail view mutually
        // exclusive.
        btnViewList.setSelected(true);
        btnViewList.setAlignmentX(Component.LEFT_ALIGNMENT);
        btnViewList.setAlignmentY(Component.CENTER_ALIGNMENT);
        btnViewList.setMargin(shrinkwrap);
        topPanel.add(btnViewList);

        btnViewDetail.setToolTipText(UIManager.getString("FileChooser.detailsViewButtonToolTipText"));
        btnViewDetail.setAlignmentX(Component.LEFT_ALIGNMENT);
        btnViewDetail.setAlignmentY(Component.CENTER_ALIGNMENT);
        btnViewDetail.setMargin(shrinkwrap);
        topPanel.add(btnViewDetail);
        topPanel.add(Box.createRigidArea(hstrut10));

        ButtonGroup bg = new ButtonGroup();
        bg.add(btnViewList);
        bg.add(btnViewDetail);

        JPanel centerPanel = new JPanel(new BorderLayout());
        centerPanel.add(browser, BorderLayout.CENTER);
        add(centerPanel);

        JPanel bottomPanel = new JPanel();
        bottomPanel.setLayout(new BoxLayout(bottomPanel, BoxLayout.X_AXIS));
        bottomPanel.add(Box.createRigidArea(hstrut10));
        add(Box.createRigidArea(vstrut10));

        add(bottomPanel);
        add(Box.createRigidArea(vstrut10));

        JPanel labelPanel = new JPanel();
        labelPanel.setLayout(new BoxLayout(labelPanel, BoxLayout.Y_AXIS));
        JLabel fnl = new JLabel("File name");
        fnl.setDisplayedMnemonic('F');
        fnl.setAlignmentY(JPanel.TOP_ALIGNMENT);
        labelPanel.add(fnl);
        labelPanel.add(Box.createRigidArea(vstrut20));

        JLabel ftl = new JLabel("File of type");
        ftl.setDisplayedMnemonic('t');
        labelPanel.add(ftl);
        bottomPanel.add(labelPanel);
        bottomPanel.add(Box.createRigidArea(hstrut25));

        JPanel fileAndFilterPanel = new JPanel();
        fileAndFilterPanel.setLayout(new BoxLayout(fileAndFilterPanel, BoxLayout.Y_AXIS));
        fileAndFilterPanel.add(Box.createRigidArea(vstrut2));

        // Lets the name field stretch horizontally but not vertically inside the BoxLayout column.
        txtFileName.setMaximumSize(new Dimension(Short.MAX_VALUE, txtFileName.getPreferredSize().height));
        fnl.setLabelFor(txtFileName);
        fileAndFilterPanel.add(txtFileName);
        fileAndFilterPanel.add(Box.createRigidArea(vstrut15));

        ftl.setLabelFor(cboFileFilter);
        fileAndFilterPanel.add(cboFileFilter);

        bottomPanel.add(fileAndFilterPanel);
        bottomPanel.add(Box.createRigidArea(hstrut10));

        JPanel buttonPanel = new JPanel();
        buttonPanel.setLayout(new BoxLayout(buttonPanel, BoxLayout.Y_AXIS));
        Dimension d = new Dimension();

        // Both buttons get the same maximum size so they line up in the vertical button column.
        btnApprove.setMaximumSize(btnSize());
        buttonPanel.add(btnApprove);
        buttonPanel.add(Box.createRigidArea(vstrut10));

        btnCancel.setMaximumSize(btnSize());
        btnCancel.setMnemonic('C');
        btnCancel.setToolTipText(btnCancel.getText());
        buttonPanel.add(btnCancel);

        bottomPanel.add(buttonPanel);
        bottomPanel.add(Box.createRigidArea(hstrut10));
    }

    /**
     * Returns the preferred size of the wider of the two buttons at the time of the call;
     * btnApprove gets its text only later, in showDialog.
     */
    public Dimension btnSize()
    {
        return btnApprove.getPreferredSize().width > btnCancel.getPreferredSize().width
                ? btnApprove.getPreferredSize()
                : btnCancel.getPreferredSize();
    }

    /**
     * A filter equal to one already in the list is ignored, so the list and combo never hold that
     * filter twice; what counts as equal depends on ChoosableFileFilter.
     */
    public void addFileFilter(String description, String extention)
    {
        ChoosableFileFilter c = new ChoosableFileFilter(description, extention);

        if(filters.contains(c))
            return;

        filters.add(c);
        cboFileFilter.addItem(c);
    }

    public int showOpenDialog(Component parent)
    {
        return showDialog(parent, false);
    }

    public int showSaveDialog(Component parent)
    {
        return showDialog(parent, true);
    }

    /**
     * The dialog is modal, so dialog.show() blocks until approveOption or Cancel disposes it, and
     * only then is returnValue read. If the user cancels the login dialog, the chooser dialog is
     * disposed unseen and CANCEL_OPTION is returned. A failed login still shows the dialog, with
     * its controls disabled.
     */
    protected int showDialog(Component parent, boolean isSave)
    {

        // Finds the owning Frame, either the parent itself or its nearest Frame ancestor.
        Frame frame = parent instanceof Frame
                ? (Frame)parent
                : (Frame)SwingUtilities.getAncestorOfClass(Frame.class, parent);
        Frame dialogOwner = frame;

        String title = null;
        returnValue = CANCEL_OPTION;

        if(isSave)
        {
            btnApprove.setText("저장(S)");
            btnApprove.setMnemonic('S');
            title = "Save to Server";
        }else
        {
            btnApprove.setText("열기(O)");
            btnApprove.setMnemonic('O');
            title = "Open from Server";
        }
        btnApprove.setToolTipText(title);

        // Selects the last filter in the combo, which is the one added most recently, or "All
        // Files" when none was added.
        cboFileFilter.setSelectedIndex(cboFileFilter.getItemCount() - 1);

        dialog = new JDialog(dialogOwner, title, true);



        Container contentPane = dialog.getContentPane();
        contentPane.setLayout(new BorderLayout());


        contentPane.add(this, BorderLayout.CENTER);

        dialog.pack();

        dialog.setLocationRelativeTo(parent);
        // Login runs before the dialog is shown, so setOnline or setOffline has already set the
        // control states when the user first sees it.
        if(tryToLogin())
            dialog.show();
        else
            dialog.dispose();

        return returnValue;
    }

    /**
     * Returns false only when there is no session and the user dismisses the login dialog. It
     * returns true after any attempt, whether it succeeds or fails, so success must be read from
     * isLogInSucceed. Without a session, the host, user and password typed in the dialog replace
     * the stored ones.
     */
    protected boolean tryToLogin()
    {
        boolean loginTried = true;



        if(!isSessionOn)
        {

            dlgLogin = new DialogLogin(dialog);

                //사용자가 확인버튼을 눌렀다면
                if(dlgLogin.isOK)
                {
                    strIPAddress = dlgLogin.getIPAddress();
                    strUserID = dlgLogin.getUserID();
                    strPassword = dlgLogin.getPassword();


                    try
                    {
                        Socket socket = new Socket(strIPAddress, port);

                        // Port 21 uses the FTP commander; any other port uses CommandFS. Both
                        // branches then log in the same way.
                        if(port == 21)
                        {

                            browser.setCommander(new CommandFTP(this, socket, strUserID, strPassword,port));

                           if(browser.login())
                           {
                              // Stores the post-login directory as the user root before setOnline
                              // lists it, because setDirectories strips this prefix.
                              mstrUserRoot = browser.getCurrentDir();
                              setOnline();
                              return loginTried;
                           }
                            setOffline();
                            return loginTried;
                        }

                        browser.setCommander(new CommandFS(this, socket, strUserID, strPassword,port));

                        if(browser.login())
                        {
                           mstrUserRoot = browser.getCurrentDir();
                           setOnline();
                           return loginTried;
                        }
                        setOffline();
                        return loginTried;

                    }catch(Exception ex)
                    {
                        // A socket or login exception is treated like a rejected login: an error
                        // message is shown and navigation is disabled.
                        setOffline();
                      return loginTried;
                    }
                }
                // Reached only when the user dismissed the login dialog without confirming.
                loginTried = false;
            return loginTried;
        }
        else //세션이 있다면
        {
            // Uses the stored host, user and password directly, with no login dialog.
            try
            {

                //세션이 있다면 그 세션으로 log-in 시도 한다.
                Socket socket = new Socket(strIPAddress, port);

                if(port == 21)
                {

                    browser.setCommander(new CommandFTP(this, socket, strUserID, strPassword,port));

                   if(browser.login())
                   {
                      mstrUserRoot = browser.getCurrentDir();
                      setOnline();
                      return loginTried;
                   }
                    setOffline();
                    return loginTried;

                }

                browser.setCommander(new CommandFS(this, socket, strUserID, strPassword, port));


                if(browser.login())
                {
                  mstrUserRoot = browser.getCurrentDir();
                  setOnline();
                  return loginTried;
                }
                setOffline();
                return loginTried;

            }catch(Exception ex)
            {
                setOffline();
                return loginTried;
            }
        }
    }


    /**
     * Shows the error message and disables navigation and the approve button; Cancel, the name
     * field and the filter combo stay enabled, so the user can still close the dialog.
     */
    protected void setOffline()
    {
        showMessage("Login fail... try again",
            JOptionPane.ERROR_MESSAGE);

        cboCurrentSite.setEnabled(false);
        btnApprove.setEnabled(false);
        btnNewDir.setEnabled(false);
        btnUpFolder.setEnabled(false);
        btnHome.setEnabled(false);
        btnViewDetail.setEnabled(false);
        btnViewList.setEnabled(false);

    }

    /**
     * Sets isLoginSucceed first, then lists the directory and enables the controls.
     */
    protected void setOnline()
    {
        isLoginSucceed = true;
        browser.listCommand();
        cboCurrentSite.setEnabled(true);
        cboCurrentSite.setRenderer(new DirectoryComboBoxRenderer());
        btnApprove.setEnabled(true);
        btnNewDir.setEnabled(true);
        btnUpFolder.setEnabled(true);
        btnHome.setEnabled(true);
        btnViewDetail.setEnabled(true);
        btnViewList.setEnabled(true);

    }

    /**
     * With an empty name field, a selected directory is entered and relisted, and the dialog stays
     * open. A name of 255 characters or more, or one containing a space or tab, is rejected with a
     * message. Its text is reselected so the user can retype it. Only a name that passes every
     * check sets APPROVE_OPTION and closes the dialog. Any exception here leaves the dialog open.
     */
    protected void approveOption()
    {
        try
        {
            if(txtFileName.getText().equals(""))
            {
                if(mfileSelected != null && mfileSelected.isDirectory())
                {

                    browser.command.changeDirectory(mfileSelected.getName());
                    browser.listCommand();
                }
                return;
            }

            String fileName = txtFileName.getText();
            int length = fileName.length();

            if(length >= 255)
            {
                showMessage("File name must be 1 - 255 characters",JOptionPane.ERROR_MESSAGE);
                txtFileName.requestFocus();
                txtFileName.selectAll();
                return;
            }

            for(int i = 0; i < length; i++)
            {
                if(fileName.charAt(i) == ' ' ||fileName.charAt(i) == '\t')
                {
                    showMessage("Found invalid character \nCan not use space or tab", JOptionPane.ERROR_MESSAGE);
                    txtFileName.requestFocus();
                    txtFileName.selectAll();
                    return;
                }
            }

            returnValue = APPROVE_OPTION;
            dialog.dispose();

        }catch(Exception e) {}
    }

    /**
     * Logs out only when login created a commander; before any login attempt nothing is sent.
     */
    public void disconnect()
    {
        if(browser.command != null)
            browser.command.logout();
    }

    /**
     * Does nothing unless the dialog is currently showing.
     */
    protected void dispose()
    {

        if(dialog.isVisible())
            dialog.dispose();
    }

    public void actionPerformed(ActionEvent e)
    {
        if(e.getSource() == btnApprove)
        {
            approveOption();
        }else
        if(e.getSource() == btnCancel)
        {
            dialog.dispose();
        }else
        if(e.getSource() == btnHome)
        {
            // Goes back to the directory recorded at login rather than the server's own root.
            browser.command.changeDirectory(mstrUserRoot);
            browser.listCommand();
        }else
        if(e.getSource() == btnUpFolder)
        {
            browser.upCommand();
        }else
        if(e.getSource()  == btnNewDir)
        {

            browser.makeDirCommand();
        }
    }

    /**
     * Path combo selections rebuild an absolute path and change to it. Filter changes relist the
     * browser. View toggles switch the mode and relist only on SELECTED, because a ButtonGroup
     * switch fires DESELECTED on the other button as well.
     */
    public void itemStateChanged(ItemEvent e)
    {
        if(e.getSource() == cboCurrentSite)
        {

            // The selected index is the number of levels below the user root that the target path
            // needs.
            int count = cboCurrentSite.getSelectedIndex();
            String path = mstrUserRoot;
        //선택된 항목이 몇번째 인지 확인

                int i = 1;

                // Appends the names of items 1 through the selected index to the root. With root
                // "/home/u", items [Web Drive, docs, img] and index 2, this builds
                // "/home/u/docs/img"; index 0 leaves the root unchanged.
                while(count > 0)
                {
                    //경로재조립
                    path = new StringBuffer(String.valueOf(path))
                               .append("/")
                               .append(((ComboIcon)cboCurrentSite.getItemAt(i)).description)
                               .toString();

                    i++;
                    count--;
                }

             browser.command.changeDirectory(path);
             browser.listCommand();

        }else
        if(e.getSource() == cboFileFilter)
        {
            browser.listCommand();
        }else
        if(e.getSource() == btnViewDetail)
        {
            if(e.getStateChange() == ItemEvent.SELECTED)
            {

                browser.setView(1);
                browser.listCommand();

            }
        }else
        if(e.getSource() == btnViewList)
        {
            if(e.getStateChange() == ItemEvent.SELECTED)
            {
               browser.setView(0);
               browser.listCommand();
            }
        }
    }

    protected void showMessage(String message, int messageType)
    {
            JOptionPane.showMessageDialog(this, message, "", messageType);
    }

    /**
     * Uses the approve button's current text as the title and returns true only for YES.
     */
    protected boolean showConfirm(String message)
    {
        int result = JOptionPane.showConfirmDialog(this,message, btnApprove.getText()
            ,JOptionPane.YES_NO_OPTION, JOptionPane.QUESTION_MESSAGE);

        return result == JOptionPane.YES_OPTION ?  true : false;
    }
    //---------------------------------------------------
    //get method
    //---------------------------------------------------
    public boolean isLogInSucceed()
    {
        return isLoginSucceed;
    }

    public String getHostName()
    {
        return strIPAddress;
    }

    public String getUserID()
    {
        return strUserID;
    }

    public String getPassword()
    {
        return strPassword;
    }

    public String getPort()
    {
        return String.valueOf(port);
    }

    /**
     * Returns the extension of the selected filter; for the default "All Files" filter this is an
     * empty string.
     */
    public String getFilteredExt()
    {
        return ((ChoosableFileFilter)cboFileFilter.getSelectedItem()).getExtention();
    }


    /**
     * Sets both the selected entry and the name field, so a later getSelectedFile or stream call
     * uses this name.
     */
    public void setSelectedFile(String fileName)
    {
        //파일이름 설정
        mfileSelected = new RemoteFile(4, fileName, 0L);
        txtFileName.setText(fileName);
    }

    /**
     * A directory clears the name field, so approveOption enters it instead of returning it; a
     * file puts its name in the field.
     */
    protected void setSelectedFile(RemoteFile remFile)
    {
            mfileSelected = remFile;

            if(remFile.isDirectory())
            {
                txtFileName.setText("");

            }else
                txtFileName.setText(remFile.getName());
    }

    public String getSelectedFile()
    {
        return txtFileName.getText();
    }

    /**
     * Returns null for an empty name; otherwise the commander opens the named file, and
     * isLoadTerminated should be called with the returned stream.
     */
    public DataInputStream getInputStream()
    {
        //load command

        String  strFileName = txtFileName.getText();

        if(strFileName.equals(""))
            return null;

        return  browser.command.loadFromServer(strFileName);

    }

    public boolean isLoadTerminated(DataInputStream dis)
    {
        return browser.command.waitLoadTerminate(dis);


    }

    /**
     * Unlike getInputStream, this passes the name to the commander even when it is empty.
     */
    public DataOutputStream getOutputStream()
    {
          return browser.command.saveToServer(txtFileName.getText());

    }

    public boolean isSaveTerminated(DataOutputStream dos)
    {
          return browser.command.waitSaveTerminate(dos);

    }


    /**
     * Rebuilds the path combo from an absolute directory that must begin with mstrUserRoot.
     */
    protected void setDirectories(String currentDir)
    {
        // Skips the rebuild while the combo is disabled, which is the case before login succeeds
        // or after it fails.
        if(!cboCurrentSite.isEnabled())
            return;

        // The listener is detached during the rebuild; otherwise removeAllItems, addItem and
        // setSelectedIndex would fire itemStateChanged and change directory again.
        cboCurrentSite.removeItemListener(this);

        cboCurrentSite.removeAllItems();

        Icon hardIcon = UIManager.getIcon("FileView.hardDriveIcon");
        Icon dirIcon =  UIManager.getIcon("FileView.directoryIcon");

        ComboIcon ri = new ComboIcon();
        ri.icon = hardIcon;
        ri.description = "Web Drive";

        cboCurrentSite.addItem(ri);

        int length = mstrUserRoot.length();

        // Strips the root prefix: with root "/home/u", "/home/u/docs/img" becomes "/docs/img",
        // which the tokenizer below splits into "docs" and "img".
        currentDir = currentDir.substring(length);

        //사용자 루트 아래의 경로를 디렉토리별로 나눈다.
        StringTokenizer token = new StringTokenizer(currentDir, "/");

        while(token.hasMoreElements())
        {
            String to = (String)token.nextElement();

            ComboIcon di = new ComboIcon();
            di.icon = dirIcon;
            di.description = to;

            cboCurrentSite.addItem(di);
        }

        // Selects the deepest level, so the combo shows the current directory.
        cboCurrentSite.setSelectedIndex(cboCurrentSite.getItemCount() - 1);
        cboCurrentSite.addItemListener(this);
    }
}
