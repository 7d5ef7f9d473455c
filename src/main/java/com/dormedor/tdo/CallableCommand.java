/*
 * Exposes one JDBC CallableStatement to remote callers by passing each method straight to it and
 * turning any exception into a RemoteException that carries only the original message text. A
 * caller binds inputs with the set methods, registers output parameters, runs the call with open
 * or execute, and then reads the outputs back with the get methods; the statement itself enforces
 * that order. The same object implements both the callable and the prepared command interfaces, so
 * a prepared-command client can use it unchanged.
 */
package com.dormedor.tdo;

import java.io.Serializable;
import java.math.BigDecimal;
import java.rmi.RemoteException;
import java.rmi.server.UnicastRemoteObject;
import java.sql.CallableStatement;
import java.sql.Date;
import java.sql.ResultSet;
import java.sql.Time;
import java.sql.Timestamp;

/**
  Remote wrapper around a JDBC <code>CallableStatement</code>.
  Every failure is rethrown as a <code>RemoteException</code>.
*/
public class CallableCommand extends UnicastRemoteObject implements RemoteCallableCommand, RemotePreparedCommand, Serializable {

  /**
   * The only state; every method reads or writes through this one statement, so bound inputs stay
   * in place for the next run until they are re-set or cleared.
   */
  CallableStatement statement;  
    
  public CallableCommand(CallableStatement statement) throws RemoteException {
    // Constructing a UnicastRemoteObject exports this object for remote calls, and that is where a
    // RemoteException can arise before the statement is stored.
    super();
    
    // The guarded block holds only the assignment, so a null statement is accepted here and fails
    // later, on the first forwarded call, as a RemoteException.
    try {
    	this.statement = statement;
    } catch (Exception x) {
      throw new RemoteException(x.getMessage());
    }
    
  }

  /**
   * JDBC parameter positions start at 1, and type is a java.sql.Types code; the output must be
   * registered before the statement runs for its value to be readable afterwards.
   */
  public void registerOutParameter(int iparam, int type) throws RemoteException {
    try {
      statement.registerOutParameter(iparam, type);
    } catch (Exception x) {
      throw new RemoteException(x.getMessage());
    }
  }

  /**
   * Overload for numeric outputs, where the third argument is the number of digits after the
   * decimal point, for example 2 for amounts in cents.
   */
  public void registerOutParameter(int iparam, int type, int decimal) throws RemoteException {
    try {
      statement.registerOutParameter(iparam, type, decimal);
    } catch (Exception x) {
      throw new RemoteException(x.getMessage());
    }
  }
  /**
   * Tells whether the value last read by one of the get methods was SQL NULL, so it only means
   * something right after such a read. For example, getInt returns 0 for a NULL output, and this
   * call tells that apart from a real zero.
   */
  public boolean wasNull() throws RemoteException {
    try {
      return statement.wasNull();
    } catch (Exception x) {
      throw new RemoteException(x.getMessage());
    }
  }
  /**
   * Reads output parameter npos after the call has run; the position must match the one given to
   * registerOutParameter.
   */
  public String getString(int npos) throws RemoteException {
    try {
      return statement.getString(npos);
    } catch (Exception x) {
      throw new RemoteException(x.getMessage());
    }
  }
  public boolean getBoolean(int npos) throws RemoteException {
    try {
      return statement.getBoolean(npos);
    } catch (Exception x) {
      throw new RemoteException(x.getMessage());
    }
  }
  public byte getByte(int npos) throws RemoteException {
    try {
      return statement.getByte(npos);
    } catch (Exception x) {
      throw new RemoteException(x.getMessage());
    }
  }
  public short getShort(int npos) throws RemoteException {
    try {
      return statement.getShort(npos);
    } catch (Exception x) {
      throw new RemoteException(x.getMessage());
    }
  }
  public int getInt(int npos) throws RemoteException {
    try {
      return statement.getInt(npos);
    } catch (Exception x) {
      throw new RemoteException(x.getMessage());
    }
  }
  public long getLong(int npos) throws RemoteException {
    try {
      return statement.getLong(npos);
    } catch (Exception x) {
      throw new RemoteException(x.getMessage());
    }
  }
  public float getFloat(int npos) throws RemoteException {
    try {
      return statement.getFloat(npos);
    } catch (Exception x) {
      throw new RemoteException(x.getMessage());
    }
  }
  public double getDouble(int npos) throws RemoteException {
    try {
      return statement.getDouble(npos);
    } catch (Exception x) {
      throw new RemoteException(x.getMessage());
    }
  }
  /**
   * Scale is the number of digits after the decimal point in the returned value.
   */
  public BigDecimal getBigDecimal(int npos, int scale) throws RemoteException {
    try {
      return statement.getBigDecimal(npos, scale);
    } catch (Exception x) {
      throw new RemoteException(x.getMessage());
    }
  }
  public byte[] getBytes(int npos) throws RemoteException {
    try {
      return statement.getBytes(npos);
    } catch (Exception x) {
      throw new RemoteException(x.getMessage());
    }
  }
  public Date getDate(int npos) throws RemoteException {
    try {
      return statement.getDate(npos);
    } catch (Exception x) {
      throw new RemoteException(x.getMessage());
    }
  }
  public Time getTime(int npos) throws RemoteException {
    try {
      return statement.getTime(npos);
    } catch (Exception x) {
      throw new RemoteException(x.getMessage());
    }
  }
  public Timestamp getTimestamp(int npos) throws RemoteException {
    try {
      return statement.getTimestamp(npos);
    } catch (Exception x) {
      throw new RemoteException(x.getMessage());
    }
  }
  /**
   * Returns the driver's default Java type for the registered SQL type, so the caller must cast
   * it.
   */
  public Object getObject(int npos) throws RemoteException {
    try {
      return statement.getObject(npos);
    } catch (Exception x) {
      throw new RemoteException(x.getMessage());
    }
  }

  /**
   * Runs the call as a query and wraps its ResultSet in a new Dataset; if the statement produces
   * no result set, the driver's error reaches the caller as a RemoteException.
   */
  public RemoteDataset open() throws RemoteException {
    try {
      ResultSet result = statement.executeQuery();
      return new Dataset(result);
    } catch (Exception x) {
      throw new RemoteException(x.getMessage());
    }
  }
  /**
   * Runs the call as an update and returns the affected row count, which is 0 for a statement that
   * returns nothing.
   */
  public int execute() throws RemoteException {
    try {
      return statement.executeUpdate();
    } catch (Exception x) {
      throw new RemoteException(x.getMessage());
    }
  }
  /**
   * Binds SQL NULL to input position npos; type is the java.sql.Types code of that parameter.
   */
  public void setNull(int npos, int type) throws RemoteException {
    try {
      statement.setNull(npos, type);
    } catch (Exception x) {
      throw new RemoteException(x.getMessage());
    }
  }
  public void setBoolean(int npos, boolean value) throws RemoteException {
    try {
      statement.setBoolean(npos, value);
    } catch (Exception x) {
      throw new RemoteException(x.getMessage());
    }
  }
  public void setByte(int npos, byte value) throws RemoteException {
    try {
      statement.setByte(npos, value);
    } catch (Exception x) {
      throw new RemoteException(x.getMessage());
    }
  }
  public void setShort(int npos, short value) throws RemoteException {
    try {
      statement.setShort(npos, value);
    } catch (Exception x) {
      throw new RemoteException(x.getMessage());
    }
  }
  public void setInt(int npos, int value) throws RemoteException {
    try {
      statement.setInt(npos, value);
    } catch (Exception x) {
      throw new RemoteException(x.getMessage());
    }
  }
  public void setLong(int npos, long value) throws RemoteException {
    try {
      statement.setLong(npos, value);
    } catch (Exception x) {
      throw new RemoteException(x.getMessage());
    }
  }
  public void setFloat(int npos, float value) throws RemoteException {
    try {
      statement.setFloat(npos, value);
    } catch (Exception x) {
      throw new RemoteException(x.getMessage());
    }
  }
  public void setDouble(int npos, double value) throws RemoteException {
    try {
      statement.setDouble(npos, value);
    } catch (Exception x) {
      throw new RemoteException(x.getMessage());
    }
  }
  public void setBigDecimal(int npos, BigDecimal value) throws RemoteException {
    try {
      statement.setBigDecimal(npos, value);
    } catch (Exception x) {
      throw new RemoteException(x.getMessage());
    }
  }
  public void setString(int npos, String value) throws RemoteException {
    try {
      statement.setString(npos, value);
    } catch (Exception x) {
      throw new RemoteException(x.getMessage());
    }
  }
  public void setBytes(int npos, byte[] value) throws RemoteException {
    try {
      statement.setBytes(npos, value);
    } catch (Exception x) {
      throw new RemoteException(x.getMessage());
    }
  }
  public void setDate(int npos, Date value) throws RemoteException {
    try {
      statement.setDate(npos, value);
    } catch (Exception x) {
      throw new RemoteException(x.getMessage());
    }
  }
  public void setTime(int npos, Time value) throws RemoteException {
    try {
      statement.setTime(npos, value);
    } catch (Exception x) {
      throw new RemoteException(x.getMessage());
    }
  }
  public void setTimestamp(int npos, Timestamp value) throws RemoteException {
    try {
      statement.setTimestamp(npos, value);
    } catch (Exception x) {
      throw new RemoteException(x.getMessage());
    }
  }
  
  /**
   * Unbinds all input values at once, so a reused command does not carry values from one run into
   * the next.
   */
  public void clearParameters() throws RemoteException {
    try {
      statement.clearParameters();
    } catch (Exception x) {
      throw new RemoteException(x.getMessage());
    }
  }  
}
