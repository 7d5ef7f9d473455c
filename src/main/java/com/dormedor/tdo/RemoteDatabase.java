/*
 * Declares the server-side session a client drives. setDB, setID and setPassword take the
 * connection settings, while connect takes no arguments. The three get methods hand back remote
 * commands, and commit, rollback and setAutoCommit control transactions.
 */
package com.dormedor.tdo;

import java.rmi.Remote;
import java.rmi.RemoteException;

/**
  A database session on the server: connection settings, commands and transactions.
*/
public interface RemoteDatabase extends Remote {

  public void setDB(String db) throws RemoteException;
  public void setID(String id) throws RemoteException;
  public void setPassword(String password) throws RemoteException;
  public void connect() throws RemoteException;
  public RemoteCommand getCommand() throws RemoteException;
  public RemotePreparedCommand getPreparedCommand(String sql) throws RemoteException;
  public RemoteCallableCommand getCallableCommand(String sql) throws RemoteException;
  public void commit() throws RemoteException;
  public void rollback() throws RemoteException;
  public void setAutoCommit(boolean commit) throws RemoteException;
  public void close() throws RemoteException;

}
