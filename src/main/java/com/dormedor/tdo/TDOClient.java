/*
 * Command-line RMI client that looks up the TDO service and opens a database through it. It runs
 * one query and one stored procedure call, and steps through every row without using the values it
 * reads.
 */
package com.dormedor.tdo;

import java.rmi.Naming;

public class TDOClient {

	public static void main(String[] args) {
		RemoteDatabase rdb = null;
		try {
			// The tdo.url system property, when set, replaces the built-in registry URL.
			String url = System.getProperty("tdo.url", "rmi://192.168.1.40:1099/TDO");
			RemoteTDO tdo = (RemoteTDO) Naming.lookup(url);

			rdb = tdo.getDatabase("TDO", "sa", "PASSWORD");

			rdb.connect();
			RemoteCommand rc = rdb.getCommand();

			RemoteDataset rd = rc.open("Select * from members");
			while (rd.next()) {
				rd.getString("id");
				rd.getString("name");
				rd.getDate("birthday");
			}
			rd.close();
			RemoteCallableCommand rcc = rdb.getCallableCommand("{call sp_test}");
			rd = rcc.open();
			while (rd.next()) {
			}
			rd.close();
			
			
			rdb.close();
			// Clearing rdb after a successful close keeps the finally block from closing it a
			// second time.
			rdb = null;

		}
		catch (Exception e) {
			System.err.println(e);
		}
		finally {
			if (rdb != null) {
				try {
					rdb.close();
				}
				catch (Exception ce) {
					System.err.println(ce);
				}
			}
		}
	}

}
