/*
 * Runs a line-based file protocol over a control socket, using FTP-style commands and numeric
 * reply codes, for a file chooser. The constructor opens a writer and a reader on that socket and
 * logs in, marking the chooser offline if login fails. Each operation writes one command and
 * compares the next reply line with an expected code; most compare the whole line, so the server
 * must send the bare code. Transfers send PASV, open mSocketDataSocket from the address reply,
 * read a 227 line and then send the command. Callers of saveToServer and loadFromServer must
 * finish with the matching wait method, which closes the data socket and expects 226.
 */
package com.dormedor.schooser;

import java.io.BufferedReader;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.PrintWriter;
import java.net.Socket;
import java.util.StringTokenizer;
import java.util.Vector;

public class CommandFS extends Commander implements Protocal{
	/**
	 * Set after each successful read, so only the first failure after it disposes the chooser.
	 */
	boolean replyOk;

	public CommandFS(SChooser saveloader, Socket socket, String userID, String password, int port)
	{
		super(saveloader, socket, userID, password, port);


		sloader = saveloader;
		mSocketCtrl = socket;
		UserID = userID;
		Password = password;
		try{
			mReplyer = new BufferedReader(new InputStreamReader(mSocketCtrl.getInputStream()));
			mCommander = new PrintWriter(mSocketCtrl.getOutputStream(), true);
		}catch(IOException e){}
		if(!login()){
			sloader.setOffline();
		}
	}
	public void run()
	{
	
	}
	protected void status(String reply){}

	/**
	 * Splits the reply on "-" into host and port, so "myhost-2121" connects to myhost on port
	 * 2121. A missing token, a non-numeric port or a failed connection returns false.
	 */
	protected boolean GetDataSocket(String reply)
	{
		try
		{
			StringTokenizer tok = new StringTokenizer(reply, "-");
			String addr=tok.nextToken();
			String port=tok.nextToken();

			mSocketDataSocket = new Socket(addr, Integer.valueOf(port).intValue());
		}
		catch(Exception ex)
		{
			return false;
		}
		return true;

	}
	/**
	 * Parses each listing line with DirReader until the stream ends or a final reply line arrives.
	 * Lines it cannot parse are skipped, and the list is then handed to Sort.
	 */
	protected void getFileLists(InputStream is)
	{
		try{

			arraylist = new Vector();
			BufferedReader reader = new BufferedReader(new InputStreamReader(is));
			String aline; int i=0, j=0;
			while ((aline = reader.readLine ()) != null  && !replyEnd(aline))
			{
				RemoteFile remfile = DirReader.processLine(aline);
				if (remfile != null)
				{
					arraylist.add(remfile);
				}
				i++;


				if(++j==5){
					j=0;

				}
			}

			reader.close ();
			new Sort(arraylist, 0);
		}catch(IOException e){}
	}
	// a line starting with a three digit code and a space is a final reply
	boolean replyEnd(String str )
	{
		// For example, "226 done" ends the listing, while "226-more" or a line shorter than four
		// characters does not.
		if(str.length()<4) return false;
		if(Character.isDigit(str.charAt(0)) &&
		Character.isDigit(str.charAt(1)) &&
		Character.isDigit(str.charAt(2)) &&
		str.charAt(3)==' ')
			return true;
		else
			return false;
	}

	protected void sendCommand(String command)
	{
			mCommander.println(command);
	}
	/**
	 * Returns "" at end of stream or on a read error, and callers treat that as a failed reply.
	 */
	protected String reciveReply()
	{
		try{


			String re = mReplyer.readLine ();
			if(re == null) throw new IOException();

			replyOk = true;
			return re;
		}catch(Exception e){

			if(replyOk)
			{
				replyOk = false;
				sloader.dispose();
			}
			return "";
		}
	}

	/**
	 * Waits for 220, then sends USER and PASS. It fails only when checkReply stopped on a 530
	 * line.
	 */
	protected boolean login()
	{
		checkReply("220");
		    String s = UserID;
		    sendCommand("USER " + UserID);
		    checkReply("331");
		    sendCommand("PASS " + Password);
		    checkReply("230");
		    if(mStrParam.equals("530"))
				return false;
		 return true;
	}
	/**
	 * Reads lines until one matches replyCode, stopping early on 530 or on a line beginning "550
	 * "; end of stream ends the loop quietly. Lines over four characters are compared by their
	 * first four characters, so "230 ok" yields "230 " and only a bare "230" line matches "230".
	 */
	private void checkReply(String replyCode)
	{
		String message ;
		try{
			while (true)
			{
				message = mReplyer.readLine();
				if(message == null) throw new IOException();
				status(message);
		   if(message.length()>4)
		   {
						mStrCommand = message.substring(0, 4).toUpperCase();
						mStrParam = message.substring(4).trim();
			   		} else {
						mStrCommand = message.toUpperCase();
						mStrParam = "";
			   		}
			   		if(mStrCommand.equals("530") )
			   		{
						mStrParam = "530";
						break;
					}
			   		if(mStrCommand.equals("550 ") )
			   		{
						mStrParam = "ERR";
						break;
					}
					if(mStrCommand.equals(replyCode))
						break;
		    }
		}catch(IOException e){}
	}

	  protected void logout()
	  {
		sendCommand("QUIT");

		// Closes only when the QUIT reply was actually read.
		if(reciveReply().equals("")) return;
		this.close();
	  }
	  protected void close()
	  {
		try{
			mCommander.flush();
			mCommander.close();
			mReplyer.close();
			mSocketCtrl.close();
			if(mSocketDataSocket != null)
				mSocketDataSocket.close();
		}catch(IOException e){}
	  }
	  protected String currentDirName()
	  {
		return null;
	  }
	  protected void list()
	  {
	  try{
			sendCommand("PASV");
			String str = reciveReply();
			if(str.equals("")) return;
			boolean opened = GetDataSocket(str);
			// The 227 line follows the address line; if either step failed, any socket that was
			// opened is closed before the error is shown.
			if(!reciveReply().equals("227") || !opened){
				if(opened) mSocketDataSocket.close();
				sloader.showMessage("File read error.\ntry again", 0);
				return;
			}
			InputStream is =mSocketDataSocket.getInputStream();
			sendCommand("LIST");
			getFileLists(is);

			is.close();
			mSocketDataSocket.close();
			// 226 confirms the listing after the data socket is closed.
			if(!reciveReply().equals("226"))
				sloader.showMessage("File read error.\ntry again", 0);
	 }catch(IOException e){
			try{
				if(mSocketDataSocket != null) mSocketDataSocket.close();
			}catch(IOException e2){}
	 }
	  }

	/**
	 * Names the source for a later copy call; a 350 reply means the server accepted it.
	 */
	protected boolean tagCopySourceFile(String sourceFile)
	{
		sendCommand("FROM " + sourceFile);
		if(reciveReply().equals("350"))
			return true;
		return false;
	}
	protected boolean copy()
	{
		sendCommand("COPY ");
		if(reciveReply().equals("250"))
			return true;
		return false;
	}

	  protected void changeDirectory(String changeDirName)
	  {
		if(changeDirName.equals(".."))
			sendCommand("CDUP");
		else
			sendCommand("CWD " + changeDirName);
		// The reply is read only to consume it, so the next command reads its own reply.
		reciveReply().equals("250");
	  }
	  protected boolean makeDirectory(String makeDirectoryName)
	  {
		sendCommand("MKD " + makeDirectoryName);
		if(!reciveReply().equals("257")) return false;
		return true;
	  }
	  protected boolean removeDirectory(String removeDirectoryName)
	  {
		sendCommand("RMD " + removeDirectoryName);
		if(!reciveReply().equals("250"))
			return false;
		return true;

	  }
	  protected boolean deleteFile(String deleteFileName)
	  {
		sendCommand("DELE " + deleteFileName);
		if(!reciveReply().equals("250"))
			return false;
		return true;

	  }
	  /**
	   * RNTO is sent only after RNFR was accepted with 350.
	   */
	  protected boolean rename(String oldFilename, String newFilename)
	  {
		sendCommand("RNFR " + oldFilename);
		if(!reciveReply().equals("350"))
			return false;
		sendCommand("RNTO " + newFilename);
		if(!reciveReply().equals("250"))
			return false;
		return true;

	  }
	 /**
	  * Uses two data connections. The first, with FIND, asks whether the file exists: 350 asks the
	  * user whether to overwrite, and 150 proceeds. The second, with SAVE, returns the stream the
	  * caller writes to before calling waitSaveTerminate.
	  */
	 public DataOutputStream saveToServer(String saveFileName)
	 {
			sendCommand("PASV");
			String str = reciveReply();
			GetDataSocket(str);
			if(!reciveReply().equals("227")){
				sloader.showMessage("Error", 0);
				return null;
			}
			DataOutputStream dos = null;
			try {
				dos = new DataOutputStream(mSocketDataSocket.getOutputStream());
			}catch(IOException e){}

			sendCommand("FIND " + saveFileName);
			String rep=reciveReply();
			try {
				mSocketDataSocket.close();
			}catch(IOException e){}
			if(rep.equals("350")){
				if(!sloader.showConfirm("File already exist. \nOverwrite it ?"))
					return null;
			}
			else if(!rep.equals("150")){
				sloader.showMessage("Error", 0);
				return null;
			}

			sendCommand("PASV");
			str = reciveReply();
			GetDataSocket(str);
			if(!reciveReply().equals("227")){
				sloader.showMessage("Error", 0);
				return null;
			}
			dos = null;
			try {
				dos = new DataOutputStream(mSocketDataSocket.getOutputStream());
			}catch(IOException e){}
			sendCommand("SAVE " + saveFileName);
			if(!reciveReply().equals("150")){
				sloader.showMessage("Error", 0);
				return null;
			}

		return dos;
	 }

	 /**
	  * Closing the stream and the data socket ends the upload; the server then confirms with 226.
	  */
	 protected boolean waitSaveTerminate(DataOutputStream dos)
	{

		try {
			dos.flush();
			dos.close();
			mSocketDataSocket.close();

			if(!reciveReply().equals("226"))
			 	return false;
		}catch(Exception ex ){
			return false;
		}


	return true;
	}

	/**
	 * Returns the data stream once the server answers 150. The caller reads from it and then calls
	 * waitLoadTerminate.
	 */
	public DataInputStream loadFromServer(String openFileName)
	{
		sendCommand("PASV");
		String str = reciveReply();
		GetDataSocket(str);
		if(!reciveReply().equals("227")){
			sloader.showMessage("Error", 0);
			return null;
		}

		DataInputStream dis = null;
		try{
			dis = new DataInputStream(mSocketDataSocket.getInputStream());
		}catch(IOException e){}

		sendCommand("LOAD " + openFileName);
		if(!reciveReply().equals("150")){
			sloader.showMessage("Can not load file: "+openFileName, 0);
			try{
				mSocketDataSocket.close();
			}catch(IOException e){}
			return null;
		}
		return dis;
	}
	protected boolean waitLoadTerminate(DataInputStream dis)
	{
try {
			dis.close();
			mSocketDataSocket.close();

			if(!reciveReply().equals("226"))
			 	return false;
		}catch(Exception ex ){
			return false;
		}
		return true;
	}
	/**
	 * Holds the files parsed by the most recent list call.
	 */
	protected Vector getFiles()
	{
		return arraylist;
	}
}
