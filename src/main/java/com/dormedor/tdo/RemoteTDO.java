/*
 * RMI remote interface through which a client obtains a RemoteDatabase, either with a datasource
 * name and credentials or with no arguments.
 */
package com.dormedor.tdo;

import java.rmi.Remote;
import java.rmi.RemoteException;

public interface RemoteTDO extends Remote {

	public RemoteDatabase getDatabase(String datasource, String id, String password) throws RemoteException;

	public RemoteDatabase getDatabase() throws RemoteException;

}
