/*
 * Opens a connection to a file server and moves data to and from named files, with the same login
 * steps as the chooser but without a browser or file dialog. The constructor stores any session
 * values. tryToConnect logs in with them, or through a login dialog if any is missing, and creates
 * a commander. Port 21 gets CommandFTP and any other port gets CommandFS. The stream methods and
 * disconnect then delegate to that commander, so tryToConnect must succeed before they are used.
 */
package com.dormedor.schooser;

import java.awt.Component;
import java.awt.Frame;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.net.Socket;

import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;

/*
연결후 데이터를 저장하고 읽어오는 클래스
*/
public class SSaveLoader
{
    protected String  strIPAddress,strUserID, strPassword;
    protected int     port = 21;
    protected boolean isSessionOn;  //session가능한지 아닌지 판단

    /**
     * Set during login and left null if the user cancels the login dialog before a socket is
     * opened.
     */
    Commander command;
    DialogLogin dlgLogin;
    Component parent;


            /**
             * Port handling matches the chooser: a null port string keeps 21, and an unparsable
             * one falls back to 21. A session counts as present only when host, user and password
             * are all non-null.
             */
            public SSaveLoader(Component comp, String hostName
                     , String userID, String password, String strPort)
    {
        parent = comp;
        strIPAddress = hostName;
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
    }


    /**
     * tryToLogin returns true even after a failed attempt, so the result comes from isSessionOn.
     * That is true on success, cleared by setOffline on failure, and false when the login dialog
     * is cancelled.
     */
    public boolean tryToConnect()
    {
        if(tryToLogin())
            return isSessionOn;

        return false;
    }

    protected boolean tryToLogin()
    {
        boolean loginTried = true;



        if(!isSessionOn)
        {
            // The login dialog is owned by the parent if it is a Frame, or else by its nearest
            // Frame ancestor.
            Frame frame = parent instanceof Frame
                ? (Frame)parent
                : (Frame)SwingUtilities.getAncestorOfClass(Frame.class, parent);


            dlgLogin = new DialogLogin(frame);

                //사용자가 확인버튼을 눌렀다면
                if(dlgLogin.isOK)
                {
                    strIPAddress = dlgLogin.getIPAddress();
                    strUserID = dlgLogin.getUserID();
                    strPassword = dlgLogin.getPassword();


                    try
                    {
                        Socket socket = new Socket(strIPAddress, port);

                        // Port 21 selects CommandFTP and any other port selects CommandFS; both
                        // are given null as their first argument because no chooser panel exists
                        // here.
                        if(port == 21)
                        {

                            command = new CommandFTP(null, socket, strUserID, strPassword,port);

                           if(command.login())
                           {

                              setOnline();
                              return loginTried;
                           }
                            setOffline();
                            return loginTried;
                        }

                        command = new CommandFS(null, socket, strUserID, strPassword,port);

                        if(command.login())
                        {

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
                loginTried = false;
            return loginTried;
        }
        else //세션이 있다면
        {
            try
            {

                //세션이 있다면 그 세션으로 log-in 시도 한다.
                Socket socket = new Socket(strIPAddress, port);

                if(port == 21)
                {

                    command = new CommandFTP(null, socket, strUserID, strPassword,port);

                   if(command.login())
                   {

                      setOnline();
                      return loginTried;
                   }
                    setOffline();
                    return loginTried;

                }

                command = new CommandFS(null, socket, strUserID, strPassword, port);


                if(command.login())
                {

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

    protected void setOnline()
    {
        isSessionOn = true;
    }

    /**
     * Shows an error over the parent and clears isSessionOn, which makes tryToConnect return
     * false.
     */
    protected void setOffline()
    {
        JOptionPane.showMessageDialog(parent, "Can not connect to server... try again",
            "",JOptionPane.ERROR_MESSAGE);

        isSessionOn = false;

    }


    /**
     * Returns null for an empty name without contacting the server.
     */
    public DataInputStream getInputStream(String strFileName)
    {
        //load command

        if(strFileName.equals(""))
            return null;

        return  command.loadFromServer(strFileName);
    }

    public boolean isLoadTerminated(DataInputStream dis)
    {
        return command.waitLoadTerminate(dis);

    }

    public DataOutputStream getOutputStream(String strFileName)
    {
          return command.saveToServer(strFileName);

    }

    public boolean isSaveTerminated(DataOutputStream dos)
    {
          return command.waitSaveTerminate(dos);

    }

    /**
     * Logs out only when a commander was created.
     */
    public void disconnect()
    {
        if(command != null)
            command.logout();
    }
}
