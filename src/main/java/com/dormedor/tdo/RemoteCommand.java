/*
 * Declares remote execution of plain SQL text: execute returns an update count and open returns
 * the rows as a RemoteDataset.
 */
package com.dormedor.tdo;

import java.rmi.Remote;
import java.rmi.RemoteException;

/**
  Runs SQL text on the server.
*/
public interface RemoteCommand extends Remote {

  public int execute() throws RemoteException;
  public int execute(String sql) throws RemoteException;
  public RemoteDataset open() throws RemoteException;
  public RemoteDataset open(String sql) throws RemoteException;
  public void setSQL(String sql) throws RemoteException;

}
