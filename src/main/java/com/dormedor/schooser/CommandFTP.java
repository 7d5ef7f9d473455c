/*
 * Runs an FTP session over the control socket given to the constructor. Each command goes through
 * sendCommand and readReply, and readReply stores the reply's code and text in shared fields.
 * login must come first: it reads the greeting, sends the credentials and sets binary type.
 * Listing and transfers each open a fresh passive data socket. The stream that saveToServer or
 * loadFromServer returns must be handed to waitSaveTerminate or waitLoadTerminate, which close it
 * and read the completion reply.
 */
package com.dormedor.schooser;

import java.io.BufferedReader;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.PrintWriter;
import java.net.Socket;
import java.util.Vector;

/**
 * Works the chooser's files on a plain FTP server (port 21). Data moves over passive
 * connections in binary mode.
 */
public class CommandFTP extends Commander
{
	/* The text of the last reply, after its code. */
	private String replyText = "";

	/**
	 * Only opens the reader and writer of the control socket; callers call login() next.
	 */
	public CommandFTP(SChooser chooser, Socket socket, String userID, String password, int port)
	{
		super(chooser, socket, userID, password, port);
		try
		{
			// ISO-8859-1 maps every byte to one char, so any reply bytes read without decoding
			// errors.
			mReplyer = new BufferedReader(new InputStreamReader(mSocketCtrl.getInputStream(), "ISO-8859-1"));
			mCommander = new PrintWriter(mSocketCtrl.getOutputStream(), true);
		}
		catch (IOException e)
		{
		}
	}

	public void run()
	{
	}

	protected void sendCommand(String command)
	{
		// FTP lines end in CRLF; println would use the platform separator instead.
		mCommander.print(command + "\r\n");
		mCommander.flush();
	}

	/**
	 * Reads one reply, skipping the "NNN-" lines of a multi-line reply, and returns its code,
	 * or "" when the connection fails.
	 */
	protected String readReply()
	{
		try
		{
			String line;
			do
			{
				line = mReplyer.readLine();
				if (line == null)
					return "";
			}
			while (line.length() < 4 || line.charAt(3) != ' ' || !Character.isDigit(line.charAt(0)));
			mStrCommand = line.substring(0, 3);
			// replyText keeps the text after "NNN " for PASV and PWD parsing.
			replyText = mStrParam = line.substring(4).trim();
			return mStrCommand;
		}
		catch (IOException e)
		{
			return "";
		}
	}

	protected boolean command(String command, String expected)
	{
		sendCommand(command);
		// A failed read returns "", which never equals an expected code, so the result is false.
		return readReply().equals(expected);
	}

	protected boolean login()
	{
		// The 220 greeting must be read before USER, or every later reply is off by one.
		if (!readReply().equals("220"))
			return false;
		sendCommand("USER " + UserID);
		String reply = readReply();
		// 331 asks for the password; a server that answers 230 right after USER skips PASS.
		if (reply.equals("331"))
			reply = command("PASS " + Password, "230") ? "230" : "";
		if (!reply.equals("230"))
			return false;
		// Binary type makes transfers byte for byte; its reply is read but not checked.
		command("TYPE I", "200");
		return true;
	}

	protected void logout()
	{
		command("QUIT", "221");
		close();
	}

	protected void close()
	{
		try
		{
			mCommander.close();
			mReplyer.close();
			mSocketCtrl.close();
			if (mSocketDataSocket != null)
				mSocketDataSocket.close();
		}
		catch (IOException e)
		{
		}
	}

	/**
	 * The absolute path of the current directory, as the quoted part of the 257 reply.
	 */
	protected String currentDirName()
	{
		if (!command("PWD", "257"))
			return null;
		int first = replyText.indexOf('"');
		int last = replyText.lastIndexOf('"');
		// Doubled quotes inside the path are undone, so the reply text "/a ""b""" created gives /a
		// "b"; a reply without quotes is returned whole.
		return first >= 0 && last > first ? replyText.substring(first + 1, last).replaceAll("\"\"", "\"") : replyText;
	}

	/**
	 * Opens the data connection named by the 227 reply to PASV: "(h1,h2,h3,h4,p1,p2)".
	 */
	protected boolean openDataSocket()
	{
		if (!command("PASV", "227"))
			return false;
		try
		{
			String numbers = replyText.substring(replyText.indexOf('(') + 1, replyText.indexOf(')'));
			String[] parts = numbers.split(",");
			String host = parts[0].trim() + "." + parts[1].trim() + "." + parts[2].trim() + "." + parts[3].trim();
			// The port is p1 * 256 + p2, so 19,136 gives 4864 + 136 = 5000.
			int dataPort = Integer.parseInt(parts[4].trim()) * 256 + Integer.parseInt(parts[5].trim());
			mSocketDataSocket = new Socket(host, dataPort);
			return true;
		}
		catch (Exception e)
		{
			// Missing parentheses, fewer than six numbers or a failed connect all end here.
			return false;
		}
	}

	protected void list()
	{
		// A fresh empty Vector means getFiles returns an empty list when the listing fails.
		arraylist = new Vector();
		if (!openDataSocket())
			return;
		sendCommand("LIST");
		String reply = readReply();
		try
		{
			// 150 and 125 both mean the server is starting the transfer on the data socket.
			if (reply.equals("150") || reply.equals("125"))
			{
				BufferedReader reader = new BufferedReader(new InputStreamReader(mSocketDataSocket.getInputStream(), "ISO-8859-1"));
				String line;
				while ((line = reader.readLine()) != null)
				{
					RemoteFile file = DirReader.processLine(line);
					if (file != null)
						arraylist.addElement(file);
				}
				reader.close();
				mSocketDataSocket.close();
				// The completion reply comes after the data ends and must be consumed, or the next
				// command would read it as its own reply.
				readReply();
			}
			else
				mSocketDataSocket.close();
		}
		catch (IOException e)
		{
			arraylist.removeAllElements();
			try
			{
				mSocketDataSocket.close();
			}
			catch (IOException e2)
			{
			}
			// Once the transfer had started, the completion reply is still pending and is read
			// here too.
			if (reply.equals("150") || reply.equals("125"))
				readReply();
		}
		new Sort(arraylist, 0);
	}

	protected Vector getFiles()
	{
		return arraylist;
	}

	protected void changeDirectory(String directory)
	{
		// ".." becomes CDUP rather than a CWD to "..".
		if (directory.equals(".."))
			command("CDUP", "250");
		else
			command("CWD " + directory, "250");
	}

	protected boolean makeDirectory(String directory)
	{
		return command("MKD " + directory, "257");
	}

	protected boolean removeDirectory(String directory)
	{
		return command("RMD " + directory, "250");
	}

	protected boolean deleteFile(String fileName)
	{
		return command("DELE " + fileName, "250");
	}

	protected boolean rename(String oldName, String newName)
	{
		// RNTO is only sent after RNFR gets 350.
		return command("RNFR " + oldName, "350") && command("RNTO " + newName, "250");
	}

	/** FTP has no server-side copy: the chooser hides Copy and Paste in FTP mode. */
	protected boolean tagCopySourceFile(String sourceFile)
	{
		return false;
	}

	protected boolean copy()
	{
		return false;
	}

	protected DataOutputStream saveToServer(String fileName)
	{
		if (!openDataSocket())
			return null;
		sendCommand("STOR " + fileName);
		String reply = readReply();
		try
		{
			// The caller writes the file to this stream and must then call waitSaveTerminate.
			if (reply.equals("150") || reply.equals("125"))
				return new DataOutputStream(mSocketDataSocket.getOutputStream());
			mSocketDataSocket.close();
		}
		catch (IOException e)
		{
		}
		return null;
	}

	protected boolean waitSaveTerminate(DataOutputStream dos)
	{
		try
		{
			// Closing the data socket marks the end of the file for the server, which then sends
			// 226.
			dos.flush();
			dos.close();
			mSocketDataSocket.close();
		}
		catch (IOException e)
		{
			return false;
		}
		return readReply().equals("226");
	}

	protected DataInputStream loadFromServer(String fileName)
	{
		if (!openDataSocket())
			return null;
		sendCommand("RETR " + fileName);
		String reply = readReply();
		try
		{
			if (reply.equals("150") || reply.equals("125"))
				return new DataInputStream(mSocketDataSocket.getInputStream());
			mSocketDataSocket.close();
		}
		catch (IOException e)
		{
		}
		return null;
	}

	protected boolean waitLoadTerminate(DataInputStream dis)
	{
		try
		{
			// Closing before the end of the file makes the completion reply something other than
			// 226, so this returns false.
			dis.close();
			mSocketDataSocket.close();
		}
		catch (IOException e)
		{
			return false;
		}
		return readReply().equals("226");
	}
}
