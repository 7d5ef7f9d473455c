/*
 * Lets an RMI client bind parameters to one server-side prepared statement and run it, forwarding
 * each call to the wrapped PreparedStatement. The expected order is to set the parameters, then
 * call open for a query or execute for an update. Bound values stay in place between runs, so a
 * client can change one parameter and run again. open wraps each new result in an exported
 * Dataset, and driver exceptions reach the client as a RemoteException carrying only their
 * message.
 */
package com.dormedor.tdo;

import java.io.Serializable;
import java.math.BigDecimal;
import java.rmi.RemoteException;
import java.rmi.server.UnicastRemoteObject;
import java.sql.Date;
import java.sql.PreparedStatement;
import java.sql.Time;
import java.sql.Timestamp;

/**
  Remote wrapper around a JDBC <code>PreparedStatement</code>.
  Every failure is rethrown as a <code>RemoteException</code>.
*/
public class PreparedCommand extends UnicastRemoteObject implements RemotePreparedCommand, Serializable {

  /**
   * Keeps the bound parameters between calls, so every setter and every run on this object share
   * one parameter state.
   */
  PreparedStatement statement;

  public PreparedCommand(PreparedStatement statement) throws RemoteException {
    super();
    this.statement = statement;
  }

  /**
   * Each call makes and exports a new Dataset; running the statement again lets JDBC close the
   * result set an earlier Dataset still wraps.
   */
  public RemoteDataset open() throws RemoteException {
    try {
      return new Dataset(statement.executeQuery());
    } catch (Exception x) {
      throw new RemoteException(x.getMessage());
    }
  }

  /**
   * Runs through executeUpdate and returns the affected row count, or 0 for statements that return
   * nothing; a statement that yields rows fails here and needs open instead.
   */
  public int execute() throws RemoteException {
    try {
      return statement.executeUpdate();
    } catch (Exception x) {
      throw new RemoteException(x.getMessage());
    }
  }

  /**
   * Drops every bound value, so all parameters must be set again before the next run.
   */
  public void clearParameters() throws RemoteException {
    try {
      statement.clearParameters();
    } catch (Exception x) {
      throw new RemoteException(x.getMessage());
    }
  }

  /**
   * Binds SQL NULL at position npos, with type a java.sql.Types code such as Types.INTEGER; the
   * primitive setters cannot express NULL.
   */
  public void setNull(int npos, int type) throws RemoteException {
    try {
      statement.setNull(npos, type);
    } catch (Exception x) {
      throw new RemoteException(x.getMessage());
    }
  }

  /**
   * Positions are 1-based and follow the ? marks in the SQL text: for "WHERE a = ? AND b = ?",
   * setInt(2, 7) binds b to 7.
   */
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

}
