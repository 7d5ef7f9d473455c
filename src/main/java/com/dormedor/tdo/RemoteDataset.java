/*
 * Declares the remote cursor over a query's rows that Dataset implements. The client advances with
 * next, reads columns of the current row by 1-based index or by label, and fetches column
 * descriptions through getMeta.
 */
package com.dormedor.tdo;

import java.rmi.Remote;
import java.rmi.RemoteException;
import java.sql.Date;
import java.sql.Time;
import java.sql.Timestamp;

/**
  The rows of a query on the server.
*/
public interface RemoteDataset extends Remote {

  /**
   * Returns false once the rows are used up; column reads are valid only after a call that
   * returned true.
   */
  public boolean next() throws RemoteException;
  public void close() throws RemoteException;
  public void clearWarnings() throws RemoteException;
  /**
   * Needed after primitive reads, because a NULL column reads as 0 or false.
   */
  public boolean wasNull() throws RemoteException;
  /**
   * Turns a label into the index that the int-taking getters expect.
   */
  public int getColumnIndex(String column) throws RemoteException;
  public RemoteMeta getMeta() throws RemoteException;
  public String getString(int column) throws RemoteException;
  public boolean getBoolean(int column) throws RemoteException;
  public byte getByte(int column) throws RemoteException;
  public short getShort(int column) throws RemoteException;
  public int getInt(int column) throws RemoteException;
  public float getFloat(int column) throws RemoteException;
  public double getDouble(int column) throws RemoteException;
  public byte[] getBytes(int column) throws RemoteException;
  public Date getDate(int column) throws RemoteException;
  public Time getTime(int column) throws RemoteException;
  public Timestamp getTimestamp(int column) throws RemoteException;
  public String getString(String column) throws RemoteException;
  public boolean getBoolean(String column) throws RemoteException;
  public byte getByte(String column) throws RemoteException;
  public short getShort(String column) throws RemoteException;
  public int getInt(String column) throws RemoteException;
  public float getFloat(String column) throws RemoteException;
  public double getDouble(String column) throws RemoteException;
  public byte[] getBytes(String column) throws RemoteException;
  public Date getDate(String column) throws RemoteException;
  public Time getTime(String column) throws RemoteException;
  public Timestamp getTimestamp(String column) throws RemoteException;

}
