/*
 * Drives a line-based client for a file-storage server over one control socket, and opens a second
 * data socket for each transfer. connect() must run first: it reads the 220 greeting, then sends
 * the user ID and the password as bare lines, expecting 331 and then 230. Each later step sends
 * one command with sendCommand and checks the next reply line with readMessage, which sets the
 * shared fields isSuccess, strReplyCode and paramString. paramString holds either the latest
 * server text or a local error message, and getMessage returns it; a successful save stores its
 * 250 reply text as the code getTSSCode returns.
 */
package com.dormedor.tssclient;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.PrintWriter;
import java.net.Socket;
import java.util.StringTokenizer;

public class TSSClient implements TSSProtocol
{
	private BufferedReader	cmdFromServer;
	private PrintWriter		cmdToServer;
	/**
	 * Reply code of the last line read, in upper case: four characters including the trailing
	 * space, matching the Protocol constants such as "230 ".
	 */
	private String			strReplyCode;
	/**
	 * Text after the reply code of the last reply, or an error message set locally; each
	 * readMessage call and each failure path overwrites it.
	 */
	private String			paramString;
	
	private	String			ip;
	private int				port;
	private Socket			dataSocket;
	/**
	 * Set from the 250 reply of a successful save; null until then.
	 */
	private String			tsscode;
	private String			userID;
	private String			passwd;	
	
	
	
	public TSSClient( String strIp, String strPort, String userID, String passwd)
	{
		ip				= strIp;
		// Throws NumberFormatException for a non-numeric port; no connection is made here.
		port        	= Integer.parseInt(strPort);
		this.userID		= userID;
		this.passwd		= passwd;

	}

	/**
	 * connect server socket
	 * @return  connected 	: true 
	 *          failure		: false
	 */
	public boolean connect()
	{
		Socket socket = null;
		try
		{	
			socket  =  new Socket( ip, port );
			
			cmdFromServer = new BufferedReader(	
					new InputStreamReader( 	socket.getInputStream() ));
			// Autoflush sends each println at once, so the server has every command before its
			// reply is awaited.
			cmdToServer = new PrintWriter( 	socket.getOutputStream(), true	);
			
			if(!starter())
			{	
				socket.close();
				cmdFromServer.close();
				cmdToServer.close();
				return false;	
			}
			
			if(!login())
			{	
				socket.close();
				cmdFromServer.close();
				cmdToServer.close();
				return false;
			}
	
		}
		catch(Exception ex)
		{	
			paramString = "Abnormal server state";
			try
			{
				if( socket != null )
					socket.close();
			}
			catch(IOException e)
			{
			;}
			return false;		
		}
		return true;
	}
	
	private boolean starter() throws Exception
	{	
		readMessage( SERVICE_READY );
		if(!isSuccess)
			return false;
		return true;
	}
	
	private boolean login() throws Exception
	{	
		int counter =0;
		
		try
		{				
			// The user ID goes out as a bare line with no command word, and the server must answer
			// 331 before the password is sent.
			sendCommand(userID);
		}
		catch(Exception ex)
		{	
			paramString = "login fail";
			return false;
		}
		
		readMessage( USER_OK_AND_NEED_PASS );		
		if( !isSuccess )
		{	
			paramString = "Unregistered user ID";
			return false;
		}
		
		try
		{	
			sendCommand(passwd);
		}
		catch(Exception ex)
		{	
			paramString = "login fail";
			return false;
		}
	
		readMessage( LOG_IN_SUCCESS );		
		if(!isSuccess)
		{	
			// A rejected password still ends the session with exit(), which closes the control
			// streams; the message is set after that call so it replaces exit's reply text.
			exit();
			paramString = "Login failed. May be password dismatched.";
			return false;
		}
		
		return true;
		
	}
	
	
	/**
	 * Result of the last readMessage call; callers check it right after each read.
	 */
	private boolean isSuccess	= true;	
	protected void readMessage( String code )
	throws IOException, Exception
	{   
		String message;
      try
      {
        // End of stream, when the server has closed the connection, counts as a failed reply.
        if((message = cmdFromServer.readLine()) == null) { isSuccess = false; return; }
		// The first four characters hold the code and its space: "230 Welcome" gives code "230 "
		// and text "Welcome". A line of four characters or fewer becomes the whole code, so a bare
		// "230" does not match "230 ".
		if(message.length() > 4)
		{
			strReplyCode     	= message.substring(0, 4).toUpperCase();
			paramString    		= message.substring(4).trim();
		;}
		else
		{
			strReplyCode	= message.toUpperCase();
			paramString		= ""; 
		;}
		if(strReplyCode.equals(code))
			isSuccess = true;
		else isSuccess = false;
		return;	
      }
		catch(IOException ex)
		{
			throw new IOException("Can't read server message");
		}
		catch(Exception ex)
		{
			// Any other failure, such as a NullPointerException when connect() never succeeded, is
			// reported as an abnormal server state.
			throw new Exception("Abnormal server state");
		}
	}	
   protected void sendCommand(String command) throws NullPointerException
   {
      // PrintWriter does not throw on write errors, so a broken connection shows up only at the
      // next readMessage.
      cmdToServer.println(command);
   }
   
   private boolean openDataSocket() throws Exception
   {	
   		// PASV must be answered by three replies in order: 200, then 227 carrying the data
   		// address, then 150.
   		sendCommand("PASV");	
   		readMessage( COMMAND_OK );	
   		if(!isSuccess)
   			return false;
   		readMessage( PASSIVE_MODE );	
   		if(!isSuccess)
   			return false;
   		// Kept before the next readMessage, which overwrites paramString.
   		String param = paramString;
   		readMessage( DATA_CONNECTION_OPEN );	
   		if(!isSuccess)
   			return false;
   		if(!getDataSocket( param ))
   			return false;
   		return true;	
   }

   public boolean saveToTSS(InputStream in)
   {
   		try
   		{	
   			if(!openDataSocket())
   			{	
   				paramString = "Connection closed by server";
   				return false;
   			}
   			
   			// SAVE asks the server to store a new file; the overload below sends MODE with an
   			// existing code instead.
   			sendCommand("SAVE");
  			readMessage( COMMAND_OK );	
   			if(!isSuccess)
   			{	
   				paramString = "Connection closed by server";
   				dataSocketClose();
   				return false;
   			}
   			
   			if(!saveToServer(in))
   			{	
   				paramString = "Save Error";
   				dataSocketClose();
   				return false;
   			}
   			// The text of this 250 reply is the code under which the server stored the upload.
   			readMessage( FILE_ACTION_SUCCESS);	
   			if(!isSuccess)
   				return false;
   			tsscode = paramString;	
   		}
		catch(Exception ex)
		{                            
			paramString	= "Abnormal server state";
			dataSocketClose();
			return false;
		}
   		return true;
   }
   public boolean saveToTSS(InputStream in, String TSSCode)
   {
   		try
   		{	
   			if(!openDataSocket())
   			{	
   				paramString = "Connection closed by server";
   				return false;
   			}
   			// Same flow as saveToTSS(InputStream), except the command is MODE followed by the
   			// given code.
   			sendCommand("MODE " +  TSSCode );
   			readMessage( COMMAND_OK );	
   			if(!isSuccess)
   			{	
   				dataSocketClose();
   				return false;
   			}
   			
   			if(!saveToServer(in))
   			{	
   				paramString = "Save Error";
      			dataSocketClose();
   				return false;
   			}
   			readMessage( FILE_ACTION_SUCCESS );	
   			if(!isSuccess)
   				return false;
   			tsscode = paramString;	
   		}
		catch(Exception ex)
		{                            
			paramString	= "Abnormal server state";
			dataSocketClose();
			return false;
		}
   		return true;
   }
    
     

   public boolean loadFromTSS(String filecode, OutputStream out)
   {  
   		try
   		{	
   			if(!openDataSocket())
   			{	
   				paramString = "Connection closed by server";
   				return false;
   			}
     		sendCommand("LOAD "+filecode);
   			readMessage( COMMAND_OK );	
   			if(!isSuccess)
   			{	
   				dataSocketClose();
   				return false;
   			}
   			// Copies the download into out until the server closes the data connection; out is
   			// flushed but not closed.
   			if( !loadFromServer( out) )
   			{	
   				dataSocketClose();
   				return false;
   			}
   			
   			readMessage( FILE_ACTION_SUCCESS );	
   			if(!isSuccess)
   				return false;
   		}
		catch(Exception ex)
		{                            
			paramString	= "Abnormal server state";
			return false;
		}
   		return true;
   }

   public boolean delete( String filecode )
   {   
   		try
   		{	
     		// Needs no data connection: DELE is answered by 200 and then 250.
     		sendCommand("DELE "+filecode);
   			readMessage( COMMAND_OK );	
   			if(!isSuccess)
   				return false;
   			readMessage( FILE_ACTION_SUCCESS );	
   			if(!isSuccess)
   				return false;
   		}
		catch(Exception ex)
		{                           
			paramString = "Abnormal server state";
			return false;
		}
   		return true;
   }
      
   
   private boolean getDataSocket()
   {
      return false;
   } 
	// param has the form "ip-port"
	private boolean getDataSocket( String param )
	{
			StringTokenizer st = new StringTokenizer(param, "-");
			String[] arrParam = new String[2];
			for( int i = 0; st.hasMoreTokens() && i<2; i++ )
			{
				arrParam[i] = st.nextToken();
			;}
			String ip = arrParam[0];
			int	port = Integer.parseInt( arrParam[1] );
			try
			{	
				dataSocket = new Socket( ip, port );
			}
			catch(Exception ex)
			{	
				paramString     = "Connection closed by server";
				return false;
			}
			return true;
	}


   private boolean saveToServer(InputStream in)
   {
   		try
   		{
   			OutputStream dataToServer = dataSocket.getOutputStream();
   			// Copies in 1024-byte chunks until the input returns -1; the input stream is left open
   			// for the caller.
   			byte buffer[] = new byte[1024];
			while(true)
			{	
				int bytes = in.read(buffer);	
				if(bytes == -1) break;
				dataToServer.write(buffer,0,bytes);
				dataToServer.flush();
			;}
			dataToServer.flush();
			// Closing the socket's output stream closes the data socket, and that is how the
			// server sees the end of the upload.
			dataToServer.close();
			dataSocket.close();
			return true;
		}
		catch(IOException ex)
		{
			paramString     = "Connection closed by server";
   			return false;
		}
		catch(Exception ex)
		{
			paramString     = "Connection closed by server";
   			return false;
		}
  }
	
   
   private boolean loadFromServer(OutputStream out)
   {  
   		try
   		{
   			InputStream dataFromServer = dataSocket.getInputStream();
   			byte buffer[] = new byte[1024];
			while(true)
			{	
				int bytes = dataFromServer.read(buffer);	
				// -1 arrives only when the server closes its side, which marks the end of the
				// file.
				if(bytes == -1) break;
				out.write(buffer,0,bytes);
				out.flush();
			;}
			dataFromServer.close();	
			dataSocket.close();
			return true;
		}
		catch(IOException ex)
		{
			paramString     = "Connection closed by server";
   			return false;
		}
		catch(Exception ex)
		{
			paramString  = "Connection closed by server";
   			return false;	
		}
   }
   
   private void dataSocketClose()
   {
		try
		{
			// Null only before the first transfer; the field keeps the last data socket, and
			// closing a socket that is already closed has no effect.
			if( dataSocket != null )
				dataSocket.close();
		}
		catch(IOException ex)
		{
			paramString	= "Connection closed by server";
		;}
   }

   public boolean exit()
   {   
   		try
   		{
   			// Expects 200 and then 221. Whatever the outcome, the finally block closes the control
   			// streams, so connect() must run again before any further use.
   			sendCommand("exit");      	  
   			readMessage( COMMAND_OK );	
   			if(	!isSuccess )
   				return false;
   			readMessage( LOG_OUT);	 
   			if(	!isSuccess )
   				return false;
   		}	   			
		catch(Exception ex)
		{                            
			paramString	= "Abnormal server state";
			return false;
		}
		finally
		{
			controlClose();
		}
   		return true;
   }
   
   private void controlClose()
   {
		try
		{
			// PrintWriter.close never throws, so only the reader's close can raise the IOException
			// that is ignored below.
			if( cmdToServer != null )
				cmdToServer.close();
			if( cmdFromServer != null )
				cmdFromServer.close();
		}
		catch(IOException ex)
		{
		;}
   }
   
   public String 	getMessage()
   {
	  // Server text of the last reply, or the last local error message.
	  return paramString; 
   }  
   
   public String 	getTSSCode()
   {
	  return tsscode; 
   }     
   
      
   
 } // end of TSSClient
