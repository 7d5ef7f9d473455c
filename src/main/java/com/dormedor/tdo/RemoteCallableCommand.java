/*
 * Extends a prepared command with the out parameters of a stored-procedure call. The client
 * registers each out parameter's position and java.sql.Types code, runs the call with the
 * inherited open or execute, then reads the values back by position.
 */
package com.dormedor.tdo;

import java.math.BigDecimal;
import java.rmi.RemoteException;
import java.sql.Date;
import java.sql.Time;
import java.sql.Timestamp;

/**
  A stored-procedure call on the server, with out parameters.
*/
public interface RemoteCallableCommand extends RemotePreparedCommand {

  public void registerOutParameter(int iparam, int type) throws RemoteException;
  /**
   * decimal gives the scale, the digits after the decimal point, for NUMERIC or DECIMAL out
   * parameters.
   */
  public void registerOutParameter(int iparam, int type, int decimal) throws RemoteException;
  /**
   * Refers to the out parameter read last, since primitive getters return 0 or false for NULL.
   */
  public boolean wasNull() throws RemoteException;
  public String getString(int npos) throws RemoteException;
  public boolean getBoolean(int npos) throws RemoteException;
  public byte getByte(int npos) throws RemoteException;
  public short getShort(int npos) throws RemoteException;
  public int getInt(int npos) throws RemoteException;
  public long getLong(int npos) throws RemoteException;
  public float getFloat(int npos) throws RemoteException;
  public double getDouble(int npos) throws RemoteException;
  public byte[] getBytes(int npos) throws RemoteException;
  public Date getDate(int npos) throws RemoteException;
  public Time getTime(int npos) throws RemoteException;
  public Timestamp getTimestamp(int npos) throws RemoteException;
  public Object getObject(int npos) throws RemoteException;
  public BigDecimal getBigDecimal(int npos, int scale) throws RemoteException;

}
