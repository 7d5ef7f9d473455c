/*
 * Declares the remote view of a query's column descriptions that Meta implements. Each method
 * takes a 1-based column number from 1 to getColumnCount and returns what the JDBC driver reports
 * for that column.
 */
package com.dormedor.tdo;

import java.rmi.Remote;
import java.rmi.RemoteException;

/**
  Column descriptions of a query's rows.
*/
public interface RemoteMeta extends Remote {

  public int getColumnCount() throws RemoteException;
  public boolean isAutoIncrement(int column) throws RemoteException;
  public boolean isCaseSensitive(int column) throws RemoteException;
  public boolean isSigned(int column) throws RemoteException;
  public boolean isReadOnly(int column) throws RemoteException;
  public boolean isWritable(int column) throws RemoteException;
  /**
   * Returns an int code rather than a boolean, because a driver may report nullability as unknown.
   */
  public int isNullable(int column) throws RemoteException;
  public int getColumnDisplaySize(int column) throws RemoteException;
  public int getPrecision(int column) throws RemoteException;
  public int getScale(int column) throws RemoteException;
  public int getColumnType(int column) throws RemoteException;
  public String getColumnLabel(int column) throws RemoteException;
  public String getColumnName(int column) throws RemoteException;
  public String getSchemaName(int column) throws RemoteException;
  public String getTableName(int column) throws RemoteException;
  public String getColumnTypeName(int column) throws RemoteException;

}
