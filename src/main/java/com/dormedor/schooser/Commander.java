/*
 * Holds the state that a file server session shares with its subclasses: control and data sockets,
 * credentials, the reply reader and command writer, the latest listing and the last reply's parts.
 * The constructor only stores its arguments; subclasses open the streams and implement each
 * command.
 */
package com.dormedor.schooser;

import java.io.BufferedReader;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.PrintWriter;
import java.net.Socket;
import java.util.Vector;

/**
 * A session with a file server over a control socket: the commands the chooser and the
 * save/load helper send. CommandFS speaks the chooser's own server, CommandFTP plain FTP.
 */
public abstract class Commander implements Runnable
{
	protected SChooser sloader;
	protected Socket mSocketCtrl;
	protected Socket mSocketDataSocket;
	protected String UserID;
	protected String Password;
	protected int port;
	/**
	 * Null after this constructor; a subclass constructor opens it on mSocketCtrl.
	 */
	protected BufferedReader mReplyer;
	protected PrintWriter mCommander;
	/**
	 * Filled by list() and returned by getFiles().
	 */
	protected Vector arraylist;
	/**
	 * In CommandFTP, readReply sets this to the reply code and mStrParam to the text after it.
	 */
	protected String mStrCommand = "";
	protected String mStrParam = "";

	public Commander(SChooser chooser, Socket control, String userID, String password, int port)
	{
		this.sloader = chooser;
		this.mSocketCtrl = control;
		this.UserID = userID;
		this.Password = password;
		this.port = port;
	}

	protected abstract boolean login();
	protected abstract void logout();
	protected abstract void close();
	protected abstract void list();
	protected abstract Vector getFiles();
	protected abstract String currentDirName();
	protected abstract void changeDirectory(String directory);
	protected abstract boolean makeDirectory(String directory);
	protected abstract boolean removeDirectory(String directory);
	protected abstract boolean deleteFile(String fileName);
	protected abstract boolean rename(String oldName, String newName);
	protected abstract boolean tagCopySourceFile(String sourceFile);
	protected abstract boolean copy();
	/**
	 * In CommandFTP the returned stream must be finished with waitSaveTerminate.
	 */
	protected abstract DataOutputStream saveToServer(String fileName);
	protected abstract boolean waitSaveTerminate(DataOutputStream dos);
	protected abstract DataInputStream loadFromServer(String fileName);
	protected abstract boolean waitLoadTerminate(DataInputStream dis);
}
