/*
 * Declares the remote prepared statement that PreparedCommand implements and RemoteCallableCommand
 * extends. Parameters are bound by 1-based position. open then runs the statement as a query
 * returning a RemoteDataset, and execute runs it as an update returning a row count.
 */
package com.dormedor.tdo;

import java.math.BigDecimal;
import java.rmi.Remote;
import java.rmi.RemoteException;
import java.sql.Date;
import java.sql.Time;
import java.sql.Timestamp;

/**
  A prepared statement on the server: parameters, then open or execute.
*/
public interface RemotePreparedCommand extends Remote {

  public RemoteDataset open() throws RemoteException;
  public int execute() throws RemoteException;
  public void clearParameters() throws RemoteException;
  /**
   * type is a java.sql.Types code; this is how to bind NULL at a position, since the primitive
   * setters cannot carry it.
   */
  public void setNull(int npos, int type) throws RemoteException;
  public void setBoolean(int npos, boolean value) throws RemoteException;
  public void setByte(int npos, byte value) throws RemoteException;
  public void setShort(int npos, short value) throws RemoteException;
  public void setInt(int npos, int value) throws RemoteException;
  public void setLong(int npos, long value) throws RemoteException;
  public void setFloat(int npos, float value) throws RemoteException;
  public void setDouble(int npos, double value) throws RemoteException;
  public void setBigDecimal(int npos, BigDecimal value) throws RemoteException;
  public void setString(int npos, String value) throws RemoteException;
  public void setBytes(int npos, byte[] value) throws RemoteException;
  public void setDate(int npos, Date value) throws RemoteException;
  public void setTime(int npos, Time value) throws RemoteException;
  public void setTimestamp(int npos, Timestamp value) throws RemoteException;

}
