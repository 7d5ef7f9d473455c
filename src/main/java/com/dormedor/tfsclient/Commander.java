/*
 * Runs a line-based text protocol against a remote file store over a control socket, using a
 * second data socket for file bytes and directory listings. Each operation sends a command with
 * sendCommand and then reads one or more reply lines with readMessage, which stores the outcome in
 * the shared isSuccess, replyCode and paramString fields for the caller to test straight away.
 * Login first asks one server where to go, then reconnects the control socket to the host-port
 * pair it names and authenticates again. Failures are reported by writing text to
 * client.serverMessage and returning false, -2 or null. Commands must not interleave, because each
 * reply overwrites the shared reply state.
 */
package com.dormedor.tfsclient;

import java.awt.Color;
import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.PrintWriter;
import java.net.Socket;
import java.net.UnknownHostException;
import java.util.StringTokenizer;
import java.util.Vector;

import javax.swing.JOptionPane;

class Commander implements TFSProtocol 
{
	/**
	 * Owner that receives error text in serverMessage and closed-connection alerts, and whose
	 * storageMax, pgbStorage and browser fields this class reads and updates.
	 */
	private TFSClient client;
	
	
	/**
	 * Replaced by findServer with a socket to the host and port the first server returns.
	 */
	protected Socket controlSocket = null;			
	protected Socket dataSocket    = null;	
	
	/**
	 * Built with autoflush on, so each println reaches the server at once; findServer rebuilds
	 * both streams for the new control socket.
	 */
	protected PrintWriter  commander;   
	protected BufferedReader replyer;
	
	/**
	 * Outcome of the most recent readMessage; each read overwrites all three fields, so a caller
	 * that needs a reply's parameter later must copy paramString first.
	 */
	private boolean isSuccess = true;
	private String replyCode;
	private String paramString;
	/**
	 * Remote entries from the last getFileLists call, sorted; null until a listing has been read.
	 */
	protected Vector arraylist;
	
	/**
	 * Full remote path of the file tagged for copying; set to null when a paste is declined or
	 * fails, which cutCommand checks before deleting.
	 */
	private File copiedSourceName = null;
	private Vector copiedFiles    = null;
	
	/**
	 * Wraps the already connected socket's streams; an IOException from either stream is passed on
	 * to the caller.
	 */
	public Commander(TFSClient client, Socket controlSocket) throws IOException
	{
		this.client = client;
		this.controlSocket = controlSocket;
		
		try 
		{
			replyer   = new BufferedReader(new InputStreamReader(
			                                this.controlSocket.getInputStream())); 
			commander = new PrintWriter(
			                                this.controlSocket.getOutputStream(), true);
		} 
		catch (IOException ex) 
		{
		    			 throw ex;
		   		}
	}
	
	/**
	 * Sends the TFSC greeting and succeeds only if the next reply line starts with "220 ".
	 */
	protected boolean start()
	{
	    sendCommand("TFSC");
		readMessage("220 ");
		
		if(!isSuccess)
		    return false;    
		    
		return true;
	}

	/**
	 * findServer authenticates on the first connection and moves the control socket; start and the
	 * credential loop then run on the new one. A reply to the user name other than 331 ends the
	 * loop at once without setting serverMessage, while a rejected password retries, up to three
	 * rounds in all.
	 */
	protected boolean login(String username, String password) throws IOException
	{
		if(!findServer(username, password))
			throw new IOException("Connection closed by server.");
		
		
		if(!start())
			throw new IOException("Connection closed by server.");	
		
		String userID;  
		String pWord;

		userID = username;
		pWord = password;  //use raw password
		
		int counter;
		for(counter = 0; counter < 3; counter++)
		{
			sendCommand(userID);
			readMessage("331 ");
			
			if(!isSuccess)
			    return false;
			
			sendCommand(pWord);
			readMessage("230 ");
			
			if(!isSuccess)
			   continue;
			   
			return true;
		}
		
		client.serverMessage = "Login fail";
		return false;
	}
	
	/**
	 * The exchange is user name (331), password (230), then WHER, answered by three lines: 200,
	 * 227 carrying "host-port", and 200. The 227 parameter is copied into param before the third
	 * read overwrites paramString.
	 */
	protected boolean findServer(String username, String password)
	{
		String userID;  
		String pWord;

		userID = username;
		pWord = password;  //use raw password
		
		sendCommand(userID);
		readMessage("331 ");
		
		if(!isSuccess)
		{
	        client.serverMessage = paramString;
		    return false;
		}
		
		sendCommand(pWord);
		readMessage("230 ");
		
		if(!isSuccess)
		{
		    client.serverMessage = "Login fail: The password incorrect.";
		    return false;
		}
		    
		sendCommand("WHER");
		readMessage("200 ");
		
		if(!isSuccess)
		{
		    client.serverMessage = "Login fail";
		    return false;
		}
		
		readMessage("227 ");
		
		if(!isSuccess)
		{
		    client.serverMessage = paramString;
		    return false;
		}
		
		String param = paramString;
		
		readMessage("200 ");
		
		if(!isSuccess)
		{
		    client.serverMessage = "Login fail";
		    return false;
		}
		
		// The first session is ended before connecting elsewhere; close also releases the socket
		// when quit returned early on a non-200 reply.
		quit();
		close();
		
		//param is ip and port
		//ex: 192.168.2.20-8000
		StringTokenizer st = new StringTokenizer(param, "-");
		// Only the first two '-' separated tokens are kept, so "host-8000" gives ip "host" and
		// port 8000.
		String[] arrParam = new String[2];
		int i = 0;
		
		while(st.hasMoreTokens() && i < 2)
		{
		    arrParam[i] = st.nextToken();
		    i++;
		}
		
		String ip = arrParam[0];
		int port = Integer.parseInt(arrParam[1]);
		
		try
		{
		    // Reader and writer are rebuilt so every later command and reply uses the new server.
		    controlSocket = new Socket(ip, port);
		    
		    replyer   = new BufferedReader(new InputStreamReader(
			                                controlSocket.getInputStream())); 
			commander = new PrintWriter(
			                                controlSocket.getOutputStream(), true);
		}
		catch(UnknownHostException ex)
		{
		    client.serverMessage = "Cannot find server.";
		    return false;
		}		
		catch(IOException ex)
		{
		    client.serverMessage = "Connection closed by server.";
		    return false;
		}
		catch(Exception ex)
		{
		    client.serverMessage = "Login fail";
		    return false;
		}
		
		return true;
	}
	
	/**
	 * Writes one command line and reads nothing; with no writer the command is dropped and only
	 * the client alert is raised.
	 */
	protected void sendCommand(String command)
	{		    
	    if(commander != null)
	    {
		    commander.println( command ); 
	    }
	    else
	    {
	        client.alertClosedConnection();
	    }
	}

    /**
     * Reads exactly one reply line. For "250 done" the first four characters give replyCode "250 "
     * and the trimmed rest gives paramString "done". A line of four characters or fewer becomes
     * the whole code with an empty parameter, so a bare "250" does not equal "250 ". The expected
     * code must include its trailing space. End of stream or any exception sets isSuccess false
     * and alerts the client.
     */
    protected void readMessage(String code)
	{
	 	try
		{   
		    String message;
		    
		    if( (message = replyer.readLine()) != null)
		    {	    
		    	if(message.length() > 4)
		    	{
		    	    replyCode = message.substring(0, 4).toUpperCase();
		    		paramString = message.substring(4).trim();
		        }
		    	else
		    	{
		    	    replyCode = message.toUpperCase();
		    		paramString = "";
		        }   		    	    
		    	
		    	if(replyCode.equals(code))
		    	    isSuccess = true;
		    	else
		    	    isSuccess = false;
		    }
			else
			{
			    paramString = "Connection closed by server";
				isSuccess = false;
				
				client.alertClosedConnection();
			}
		}
		catch(IOException ex)
		{
		    paramString = "Connection closed by server";
			isSuccess = false;
			
			client.alertClosedConnection();
		}
		catch(Exception ex)
		{
		    paramString = "Connection closed by server";
			isSuccess = false;
			
			client.alertClosedConnection();
		}		
	}
	
	/**
	 * Same parsing and connect as getDataSocket(String), but reads the host-port pair from the
	 * current paramString. On a failed connect, paramString is overwritten with the error text.
	 */
	private boolean getDataSocket()
	{
	    //paramString is ip and port
		//ex: 192.168.2.20-8000
		StringTokenizer st = new StringTokenizer(paramString, "-");
		String[] arrParam = new String[2];
		int i = 0;
		
		while(st.hasMoreTokens() && i < 2)
		{
		    arrParam[i] = st.nextToken();
		    i++;
		}
		
		String ip = arrParam[0];
		int port = Integer.parseInt(arrParam[1]);
		
		try
		{
		    dataSocket = new Socket(ip, port);
		}
		catch(Exception ex)
		{
		    paramString = "Connection closed by server";
			return false;
		}
		
		return true;
	}
	
	/**
	 * Connects dataSocket to the "host-port" pair in param; a failed connect puts error text in
	 * paramString for the caller to copy.
	 */
	private boolean getDataSocket(String param)
	{
	    //param is ip and port
		//ex: 192.168.2.20-8000
		StringTokenizer st = new StringTokenizer(param, "-");
		String[] arrParam = new String[2];
		int i = 0;
		
		while(st.hasMoreTokens() && i < 2)
		{
		    arrParam[i] = st.nextToken();
		    i++;
		}
		
		String ip = arrParam[0];
		int port = Integer.parseInt(arrParam[1]);
		
		try
		{
		    dataSocket = new Socket(ip, port);
		}
		catch(Exception ex)
		{
		    paramString = "Connection closed by server";
			return false;
		}
		
		return true;
	}
	
	/**
	 * Changes directory first with an empty name, then into filePath, then sends "SIZE name-size",
	 * for example "SIZE a.txt-1024" for a 1024-byte a.txt. Both following replies must be 200.
	 */
	protected boolean checkStorage(String filePath, String fileName, long size)
	{
	    if(!changeDirectorys(""))
	        return false;
	    
	    if(!changeDirectorys(filePath))
	        return false;
	        
	    //SIZE server connection protocol
		//SIZE file name-size
		String param = new StringBuffer(String.valueOf(fileName)).append("-").append(size).toString();
	    sendCommand("SIZE " + param);
	    readMessage("200 ");
	    
	    if(!isSuccess)
	    {
		     client.serverMessage = paramString;
			 return false;
		}
		
		readMessage("200 ");
			
		if(!isSuccess)
	    {
		     client.serverMessage = paramString;
			 return false;
		}
		
		return true;
	}
	
	/**
	 * Expects two 200 replies, the second carrying the byte count. -2 marks any failure, and
	 * list() tests for it. A non-numeric parameter also gives -2 but leaves serverMessage
	 * unchanged.
	 */
	protected long getStorageUsed()
	{
	    sendCommand("USED");
	    readMessage("200 ");
	    
	    if(!isSuccess)
	    {
		    client.serverMessage = paramString;
		    return -2;
		}
		
		readMessage("200 ");
			
		if(!isSuccess)
	    {
		     client.serverMessage = paramString;
		     return -2;
		}
		
		try
		{
		    long used = Long.parseLong(paramString);
		    return used;
		}
		catch(NumberFormatException ex)
		{		    
		}
		
		return -2;
	}
	
	/**
	 * Same two-reply exchange as getStorageUsed, with MAX; the second reply's parameter is parsed
	 * as the limit, and -2 marks failure.
	 */
	protected long getStorageMax()
	{
	    sendCommand("MAX");
	    readMessage("200 ");
	    
	    if(!isSuccess)
	    {
		    client.serverMessage = paramString;
		    return -2;
		}
		
		readMessage("200 ");
			
		if(!isSuccess)
	    {
		     client.serverMessage = paramString;
		     return -2;
		}
		
		try
		{
		    long max = Long.parseLong(paramString);
		    return max;
		}
		catch(NumberFormatException ex)
		{		
		}
		
		return -2;
	}
	
	/**
	 * Order matters: directories are set, the data socket is opened before SAVE, SAVE must get
	 * 200, the bytes are streamed, and only then is "226 " awaited on the control socket.
	 */
	protected boolean saveToTFS(InputStream in, String filePath, String fileName)
	{
	    if(!changeDirectorys(""))
	        return false;
	    
	    if(!changeDirectorys(filePath))
	        return false;
	        
	    if(!openDataSocket())
		{
			client.serverMessage = "Connection closed by server";
			return false;
		}
		
		//SAVE server connection protocol
		//SAVE file name
	    sendCommand("SAVE " + fileName);
	    readMessage("200 ");	
	    
	    if(!isSuccess)
	    {
		     client.serverMessage = paramString;
			 return false;
		}
		
		if(!saveToServer(in))
		{
		    client.serverMessage = "Save Error";
		    return false;
		}
		
		readMessage("226 ");
			
		if(!isSuccess)
	    {
		     client.serverMessage = paramString;
			 return false;
		}
		
		return true;
	}
	
	/**
	 * Copies in 1024-byte chunks until in is exhausted. Closing the socket's output stream closes
	 * the data socket, which ends the upload. The input stream is left open for the caller to
	 * close.
	 */
	private boolean saveToServer(InputStream in)
	{
	     try
		 {	        
		    OutputStream dataToServer = dataSocket.getOutputStream();	
	     	
	     	int len;
	     	byte[] buffer = new byte[1024];
	     	
	     	while((len = in.read(buffer)) != -1)
	     	{
	     	    dataToServer.write(buffer,0, len);
	     	    dataToServer.flush();
	     	}
	     	
	     	dataToServer.flush();
	     	dataToServer.close();
	     	
	     	return true;
		}
		catch(IOException ex)
		{
		 	paramString = "Connection closed by server";
			return false;
		}
		catch(Exception ex)
		{
		    paramString = "Connection closed by server";
			return false;
		}
	}
	
	/**
	 * Expects 200 to LOAD, then 150 before any bytes are read from the data socket, then 226 after
	 * the transfer.
	 */
	protected boolean loadFromTFS(OutputStream out, String filePath, String fileName)
	{
	    if(!changeDirectorys(""))
	        return false;
	    
	    if(!changeDirectorys(filePath))
	        return false;
	        
	    if(!openDataSocket())
		{
			client.serverMessage = "Connection closed by server";
			return false;
		}
		
		//LOAD server connection protocol
		//LOAD file name
	    sendCommand("LOAD " + fileName);
	    readMessage("200 ");	
	    
	    if(!isSuccess)
	    {
		     client.serverMessage = paramString;
			 return false;
		}
		
		readMessage("150 ");
			
		if(!isSuccess)
	    {
		     client.serverMessage = paramString;
			 return false;
		}
		
		if(!loadFromServer(out))
		{
		    client.serverMessage = "Load Error";
		    return false;
		}
		
		readMessage("226 ");
			
		if(!isSuccess)
	    {
		     client.serverMessage = paramString;
			 return false;
		}
		
		return true;
	}
	
	/**
	 * Reads until the server closes the data socket (read returns -1), then closes it; out is
	 * flushed but stays open for the caller.
	 */
	private boolean loadFromServer(OutputStream out)
	{
	     try
		 {
		    InputStream dataFromServer = dataSocket.getInputStream();	
	     	
	     	int len;
	     	byte[] buffer = new byte[1024];
	     	
	     	while((len = dataFromServer.read(buffer)) != -1)
	     	{
	     	    out.write(buffer, 0, len);
	     	    out.flush();
	     	}
	     	dataSocket.close();
	     	
	     	return true;
		}
		catch(IOException ex)
		{
		 	paramString = "Connection closed by server";
			return false;
		}
		catch(Exception ex)
		{
		    paramString = "Connection closed by server";
			return false;
		}
	}
	
	/**
	 * PASV must be answered by 200, then 227 with the "host-port" pair, then 150. The pair is
	 * copied before the 150 read overwrites paramString, and the connect happens only after all
	 * three replies.
	 */
	private boolean openDataSocket()
	{
	    sendCommand("PASV");
		readMessage("200 ");
	       
		if(!isSuccess)
		{
			client.serverMessage = paramString;
			return false;
		}
			
		readMessage("227 ");
			
		if(!isSuccess)
		{
			client.serverMessage = paramString;
			return false;
		}
		String param = paramString;
				
		readMessage("150 ");
			
		if(!isSuccess)
		{
			client.serverMessage = paramString;
			return false;
		}	    

		if(!getDataSocket(param))
		{
			client.serverMessage = paramString;
			return false;
		}
		
		return true;
	}
	
	/**
	 * The data socket is opened and its stream taken before LIST is sent, so listing lines are
	 * read from an already connected socket. After the 226 reply, a USED query refreshes the
	 * storage bar.
	 */
	protected boolean list()
	{
	    try
		{
		    InputStream is;  
		               
			if(!openDataSocket())
			{
				client.serverMessage = "Connection closed by server";
				return false;
			}
			
			is = dataSocket.getInputStream();	     
		    
			sendCommand("LIST");
			readMessage("200 ");
			
			if(!isSuccess)
			{
				client.serverMessage = paramString;
				dataSocket.close();
				return false;
			}
			
			boolean listed = getFileLists(is);
	  
	        	
		    readMessage("226 ");
	         
		    if(!isSuccess || !listed)
			{
			 	client.serverMessage = "Connection closed by server";
			 	dataSocket.close();
				return false;
			}
			
		    is.close();
     	    dataSocket.close();
	     	
	     	// A failed USED query makes the whole listing call return false, even though arraylist
	     	// was already filled.
	     	long storageUsed = getStorageUsed();
	     	
	     	if(storageUsed == -2)
	     	    return false;
	     	
	     	// With storageMax at -1 the bar is left untouched.
	     	if(client.storageMax != -1)
	     	{
	     	    // The bar shows the free share: 250 used of 1000 gives 100*250/1000 = 25, so the
	     	    // bar is set to 75. The multiply is done in long before the cast.
	     	    int used = (int)(( 100 * storageUsed) / client.storageMax);
	     	    
	     	    client.pgbStorage.setValue(100 - used);
	     	    
	     	    String tooltip = new StringBuffer("Storage: ").append(storageUsed).append("bytes / ").append(client.storageMax).append("bytes").toString();
	     	    
	     	    client.pgbStorage.setToolTipText(tooltip);
	     	    client.pgbStorage.setBorderPainted(true);
     	    
	     	    client.pgbStorage.setForeground(new Color(181, 228, 242));
	     	    client.pgbStorage.setBackground(Color.white);
	     	}
	     	
	     	return true;
		}		
		catch(IOException ex)
		{
		 	client.serverMessage = "Connection closed by server";
			return false;
		}				
	}

	/**
	 * MKD must be answered by 200, then 257.
	 */
	protected boolean makeDirectory( String makeDirectoryName )
	{
		sendCommand("MKD  "+ makeDirectoryName);
		readMessage("200 ");
		
		if(!isSuccess)
		{
			client.serverMessage = paramString;
			return false;
		}
		
		readMessage("257 ");
			
		if(isSuccess)
			return true;
		else
		{
		    client.serverMessage = paramString;
			return false;
		}
	}
	
	/**
	 * Two-step rename: RNFR needs 200 then 350, and RNTO is sent only after both, then needs 200
	 * then 250.
	 */
	protected boolean rename( String oldFilename, String newFilename )
	{
		sendCommand("RNFR "+ oldFilename);
		readMessage("200 ");
		
		if(!isSuccess)
		{
			client.serverMessage = paramString;
			return false;
		}
		
		readMessage("350 ");
		
		if(!isSuccess)
		{
			client.serverMessage = paramString;
			return false;
		}
		
		sendCommand("RNTO "+ newFilename);
		readMessage("200 ");
		
		if(!isSuccess)
		{
			client.serverMessage = paramString;
			return false;
		}
		
		readMessage("250 ");
			
		if(isSuccess)
			return true;
		else
		{
		    client.serverMessage = paramString;
			return false;
		}
	}
	
	/**
	 * True only for a 212 second reply; any other reply also returns false with the server's text
	 * in serverMessage, so false does not tell "not empty" apart from an error.
	 */
	protected boolean isEmptyDirectory( String dirName )
	{
		sendCommand("EMPT "+ dirName);
		readMessage("200 ");
		
		if(!isSuccess)
		{
			client.serverMessage = paramString;
			return false;
		}
		
		readMessage("212 ");
			
		if(isSuccess)
			return true;
		else
		{
		    client.serverMessage = paramString;
			return false;
		}
	}

	/**
	 * RMD needs 200, then 250.
	 */
	protected boolean removeDirectory( String removeDirectoryName )
	{
		sendCommand("RMD  "+ removeDirectoryName);
		readMessage("200 ");
		
		if(!isSuccess)
		{
			client.serverMessage = paramString;
			return false;
		}
		
		readMessage("250 ");
			
		if(isSuccess)
			return true;
		else
		{
		    client.serverMessage = paramString;
			return false;
		}
	}
	
	/**
	 * Same exchange as removeDirectory, with RMDA.
	 */
	protected boolean removeAllDirectory( String removeDirectoryName )
	{
		sendCommand("RMDA "+ removeDirectoryName);
		readMessage("200 ");
		
		if(!isSuccess)
		{
			client.serverMessage = paramString;
			return false;
		}
		
		readMessage("250 ");
			
		if(isSuccess)
			return true;
		else
		{
		    client.serverMessage = paramString;
			return false;
		}
	}
	
	/**
	 * Returns the 257 reply's parameter, or null; a failed second reply leaves serverMessage
	 * unchanged.
	 */
	protected String userRoot()
	{
	    sendCommand("ROOT");
		readMessage("200 ");
		
		if(!isSuccess)
		{
			client.serverMessage = paramString;
			return null;
		}
		
		readMessage("257 ");
			
		if(!isSuccess)
		{
			return null;
		}
		
		
		return paramString;
	}
	
	/**
	 * Falls back to "/" on either unexpected reply. The path is the first token between double
	 * quotes: a parameter "\"/docs\" is current" splits into "/docs" and " is current", giving
	 * "/docs". Backslashes become '/'.
	 */
	protected String currentDir()
	{
		sendCommand("PWD");
		readMessage("200 ");
		
		if(!isSuccess)
		{
			return "/";
		}
		
		readMessage("257 ");
			
		if(!isSuccess)
		{
			return "/";
		}
		
		StringTokenizer st = new StringTokenizer(paramString, "\"");
		String[] tmp = new String[3];
	    int i = 0;
		
		while(st.hasMoreElements())
		{
			tmp[i] = st.nextToken();
			i++;
		}
		
		return tmp[0].replace('\\', '/');
	}		
	
	protected boolean changeDirectory(String changeDirName)
	{
		// CWD needs 200, then 250.
		sendCommand("CWD  "+ changeDirName);
		readMessage("200 ");
		
		if(!isSuccess)
		{
			client.serverMessage = paramString;
			return false;
		}
		
		readMessage("250 ");
			
		if(isSuccess)
		    return true;
		else
		{
		    client.serverMessage = paramString;
			return false;
		}
	}
	
	/**
	 * A blank name is replaced by three spaces so CWDS is still sent with an argument.
	 * checkStorage, saveToTFS and loadFromTFS call this with "" first and then with the target
	 * path.
	 */
	protected boolean changeDirectorys(String changeDirName)
	{
	    if(changeDirName.trim().equals(""))
	        changeDirName = "   ";
	        
		sendCommand("CWDS "+ changeDirName);
		readMessage("200 ");
		
		if(!isSuccess)
		{
			client.serverMessage = paramString;
			return false;
		}
		
		readMessage("250 ");
			
		if(isSuccess)
		    return true;
		else
		{
		    client.serverMessage = paramString;
			return false;
		}
	}
	
	protected boolean changeUp()
	{
		// CDUP needs 200, then 250.
		sendCommand("CDUP");
		readMessage("200 ");
		
		if(!isSuccess)
		{
			client.serverMessage = paramString;
			return false;
		}
		
		readMessage("250 ");
			
		if(isSuccess)
		    return true;
		else
		{
		    client.serverMessage = paramString;
			return false;
		}
	}
	
	protected boolean deleteFile(String deleteFileName)
	{
		// DELE needs 200, then 250.
		sendCommand("DELE "+ deleteFileName);
		readMessage("200 ");
		
		if(!isSuccess)
		{
			client.serverMessage = paramString;
			return false;
		}
		
		readMessage("250 ");
			
		if(isSuccess)
		    return true;
		else
		{
		    client.serverMessage = paramString;
			return false;
		}
	}
	
	protected boolean deleteOriginFile(String deleteFileName)
	{
		// DELO is what cutCommand sends after a successful copy; it needs 200, then 250.
		sendCommand("DELO "+ deleteFileName);
		readMessage("200 ");
		
		if(!isSuccess)
		{
			client.serverMessage = paramString;
			return false;
		}
		
		readMessage("250 ");
			
		if(isSuccess)
		    return true;
		else
		{
		    client.serverMessage = paramString;
			return false;
		}
	}
	
	/**
	 * FROM needs 200, then 350; COPY later sends no name, so this tag must come first.
	 */
	protected boolean tagCopySourceFile(String source)
	{
		sendCommand("FROM "+ source);
		readMessage("200 ");
		
		if(!isSuccess)
		{
			client.serverMessage = paramString;
			return false;
		}
		
		readMessage("350 ");
			
		if(isSuccess)
		    return true;
		else
		{
		    client.serverMessage = paramString;
			return false;
		}
	}
	
	/**
	 * Records the full path (current directory plus name) for copyCommand's same-directory test,
	 * but sends only the bare name to the server.
	 */
	protected void tagCopyCommand(RemoteFile file)
	{
	    File currentDir = new File(currentDir());
	    copiedSourceName = new File(currentDir, file.getName());
	    tagCopyCommand(copiedSourceName.getName());
	}
	
	/**
	 * The paste item and the tagged icon are updated only when the server accepted the tag.
	 */
	protected void tagCopyCommand(String fileName)
	{
	    if(tagCopySourceFile(fileName))
	    {
	        client.browser.view.setItemPasteEnabled(true);	        
	        client.browser.view.tagSelectedFileIcon();
	    }
	}
	
	/**
	 * Three cases. A name absent from the cached listing is copied directly. A name that exists
	 * where the source also lives is copied without asking. A name that exists elsewhere needs an
	 * overwrite confirmation. A declined or failed copy clears copiedSourceName.
	 */
	protected void copyCommand()
	{
	    if(copiedSourceName == null)
	        return;
	        
	    if(isFileExistCurrentDir(copiedSourceName.getName()))
		{
			// Source "/docs/a.txt" has parent "/docs"; if the current directory is also "/docs",
			// this is a paste into the same directory.
			if(copiedSourceName.getParent().equals((new File(currentDir())).getPath()))
			{
			    if(copy())
				{
					client.browser.showWaitCursor();
					client.browser.listCommand();
					client.browser.showDefaultCursor();
				}
				else
				{
					client.showMessage(client.serverMessage, JOptionPane.ERROR_MESSAGE);
					
					copiedSourceName = null;
				}
		    }
			else
			{
			    if(client.showConfirm("Same file name exists.\nOverwrite it?"))
				{
				    
					if(copy())
					{
						client.browser.showWaitCursor();
						client.browser.listCommand();
						client.browser.showDefaultCursor();
					}
					else
					{
						client.showMessage(client.serverMessage, JOptionPane.ERROR_MESSAGE);
					
						copiedSourceName = null;
					}
				}
				else
				{
				    copiedSourceName = null;
				}
			}
		}
	    else
		{
		    if(copy())
			{
			    client.browser.showWaitCursor();
				client.browser.listCommand();
				client.browser.showDefaultCursor();
			}
			else
			{
			    client.showMessage(client.serverMessage, JOptionPane.ERROR_MESSAGE);
			    copiedSourceName = null;
			}
		}
	}
	
	protected void cutCommand()
	{
	    copyCommand();
		
		// copiedSourceName is null here when copyCommand declined the overwrite or a copy
		// failed.
		if(copiedSourceName == null)
		    return;
			
		// Only the bare name is sent, so the deletion is resolved on the server side, not from the
		// stored full path.
		if(deleteOriginFile(copiedSourceName.getName()))
		{
			client.browser.view.setItemPasteEnabled( false );
		}
		else
		{
		    client.showMessage(new StringBuffer(String.valueOf(copiedSourceName.getName())).append(": System cannot find \n"
			                   + "the file specified.").toString(), JOptionPane.ERROR_MESSAGE);
		}
			
		// The view is relisted whether the delete succeeded or not.
		client.browser.showWaitCursor();
		client.browser.listCommand();
		client.browser.showDefaultCursor();
	}
	
	/**
	 * Scans the listing cached by the last list() call rather than asking the server, using exact,
	 * case-sensitive name matches.
	 */
	protected boolean isFileExistCurrentDir(String fileName)
	{
		Vector lists = getFiles();
				
		for(int i = 0; i < lists.size(); i++)
		{
			if(((RemoteFile)(lists.elementAt(i))).getName().equals(fileName))
				return true;
		}
		
		lists = null;
		return false;
	}
	
	protected boolean copy()
	{
	    // COPY needs 200, then 250.
	    sendCommand("COPY");
		readMessage("200 ");
		
		if(!isSuccess)
		{
			client.serverMessage = paramString;
			return false;
		}
		
		readMessage("250 ");
			
		if(isSuccess)
		    return true;
		else
		{
		    client.serverMessage = paramString;
			return false;
		}
	}
	
	/**
	 * EXST needs 200, then 350, for true.
	 */
	protected boolean checkFileExist(String fileName)
	{
	    sendCommand("EXST "+ fileName);
		readMessage("200 ");
		
		if(!isSuccess)
		{
			client.serverMessage = paramString;
			
			return false;
		}
		
		readMessage("350 ");
			
		if(isSuccess)
		    return true;
		else
		{
		    client.serverMessage = paramString;
			return false;
		}
	}
	
	/**
	 * On a non-200 reply, this returns without closing; otherwise the 221 read's result is not
	 * checked and the connection is closed regardless.
	 */
	protected void quit()
	{
		sendCommand("QUIT");
		
		readMessage("200 ");
			
		if(!isSuccess)
		{
			client.serverMessage = paramString;
			
			return;
		}
		
		
		readMessage("221 ");
		
		close();
	}
	
	/**
	 * Closes the writer, reader, control socket and then any data socket; an IOException stops the
	 * remaining closes and is ignored.
	 */
	protected void close()
	{
	    try 
		{
		    commander.close();
	     	replyer.close();
		 	controlSocket.close();
	     	if(dataSocket != null)
	     	    dataSocket.close();
		} 
		catch (IOException ex) {}
	}
	
	/**
	 * Starts a fresh Vector on each call. Each line is parsed by DirReader.processLine, and lines
	 * it returns null for are skipped. Reading stops at end of stream or at the first reply-style
	 * line. Closing the reader also closes the given stream.
	 */
	protected boolean getFileLists(InputStream is)
	{
        try
	    {
	        arraylist = new Vector();

			BufferedReader reader = 
			new BufferedReader(new InputStreamReader(is)); 
		        
			int j = 0;
			String line;
			RemoteFile file;
			
			// read listing lines until the server's end-of-reply line
			while (((line = reader.readLine()) != null) 
			        && !replyEnd(line))
			{				
				file = DirReader.processLine(line);
				
				if(file != null)
			    	arraylist.addElement(file); 
					
				j++;
				
				if(j == 5)
				    j = 0;
			}

			reader.close();
			new Sort(arraylist, 0);
			return true;
		}
		catch ( IOException ex )
		{
			return false;
		}
	}
	
	private boolean replyEnd(String s)
	{
	    // True only for three digits followed by a space: "226 done" ends the listing, while
	    // "226-more", "22" and "abc x" do not.
	    if( s.length() < 4 
			|| ! Character.isDigit(s.charAt(0)) 
			|| ! Character.isDigit(s.charAt(1)) 
			|| ! Character.isDigit(s.charAt(2)) 
			|| s.charAt(3) != ' '
		  )
		return false;
		else
		return true;
	}
	
	/**
	 * Returns the cached Vector itself, or null before any listing was read.
	 */
	protected Vector getFiles()
	{
	    return arraylist;
	}
}
