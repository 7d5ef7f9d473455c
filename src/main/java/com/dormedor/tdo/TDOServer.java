/*
 * RMI server that opens TDO.log in the working directory and binds itself under the name TDO in
 * the registry. It then blocks, reading console lines until it sees EXIT or reaches the end of
 * input. Each getDatabase call builds a new Database that shares the server's log. If the log
 * cannot be opened or the bind fails, the process exits.
 */
package com.dormedor.tdo;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.rmi.Naming;
import java.rmi.RemoteException;
import java.rmi.server.UnicastRemoteObject;

public class TDOServer extends UnicastRemoteObject implements RemoteTDO {

	private TDOLog log;
	private BufferedReader reader = new BufferedReader(new InputStreamReader(System.in));

	public TDOServer() throws RemoteException {

		log = new TDOLog(".");

		if (!log.isEveryThingOK()) {
			System.exit(0);
		}
		
		try {
			Naming.rebind("TDO", this);
			log.info("Server started...");
		}
		catch (Exception e) {
			log.error("Server start failed.");		
			System.exit(0);
		}

		// The constructor does not return until the console loop ends, so new TDOServer() in main
		// blocks while the server runs.
		stanbyUserCommand();
	}

	private void stanbyUserCommand() {
		String currentLine;
		try {
			while (true) {
				currentLine = reader.readLine();
				if (currentLine != null) {
					// The comparison ignores case, so "exit" also stops the server.
					if (currentLine.toUpperCase().equals("EXIT")) {
						log.info("Server terminated.");
						System.exit(0);
					}
				} else {
					// At end of input the loop ends without calling System.exit.
					break;
				}
			}
		}
		catch (IOException e) {
		}
	}

	public RemoteDatabase getDatabase() throws RemoteException {
		Database db = new Database();
		db.log = log;
		return db;
	}

	public RemoteDatabase getDatabase(String dbName, String id, String password) throws RemoteException {
		Database db = new Database(dbName, id, password);	
		db.log = this.log;
		return db;
	}


	public static void main(String[] args) {
		try {
			new TDOServer();
		}
		catch (RemoteException e) {
			System.err.println("Server start failed.");
			e.printStackTrace();
		}
	}


}
