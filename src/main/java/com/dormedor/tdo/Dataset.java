/*
 * Serves the rows of one JDBC result set to RMI clients by forwarding each RemoteDataset call to
 * the wrapped ResultSet and returning its value unchanged. The class extends UnicastRemoteObject,
 * so constructing it exports it. Clients reach it through a stub, and every call runs on the
 * server against the same cursor. getMeta hands out a Meta built over the result set's metadata,
 * and any driver exception becomes a RemoteException carrying only its message.
 */
package com.dormedor.tdo;

import java.io.Serializable;
import java.rmi.RemoteException;
import java.rmi.server.UnicastRemoteObject;
import java.sql.Date;
import java.sql.ResultSet;
import java.sql.Time;
import java.sql.Timestamp;

/**
  Remote wrapper around a JDBC <code>ResultSet</code>.
  Every failure is rethrown as a <code>RemoteException</code>.
*/
public class Dataset extends UnicastRemoteObject implements RemoteDataset, Serializable {

  /**
   * The one cursor all methods share: the row chosen by next applies to every getter that follows,
   * and close releases it for all of them.
   */
  ResultSet result;

  /**
   * Calling super() exports this object during construction, so a RemoteException thrown here
   * comes from the export.
   */
  public Dataset(ResultSet result) throws RemoteException {
    super();
    this.result = result;
  }

  /**
   * A fresh result set starts before the first row, so a client must call this once before reading
   * any column; false means no row is current.
   */
  public boolean next() throws RemoteException {
    try {
      return result.next();
    } catch (Exception x) {
      // Only the message text reaches the client; the driver's exception type and cause are not
      // carried over.
      throw new RemoteException(x.getMessage());
    }
  }

  public void close() throws RemoteException {
    try {
      result.close();
    } catch (Exception x) {
      throw new RemoteException(x.getMessage());
    }
  }

  public void clearWarnings() throws RemoteException {
    try {
      result.clearWarnings();
    } catch (Exception x) {
      throw new RemoteException(x.getMessage());
    }
  }

  /**
   * Reports whether the column read last on this cursor was SQL NULL, which matters after
   * primitive getters such as getInt, since they return 0 or false for NULL.
   */
  public boolean wasNull() throws RemoteException {
    try {
      return result.wasNull();
    } catch (Exception x) {
      throw new RemoteException(x.getMessage());
    }
  }

  /**
   * Maps a column label to its 1-based index through findColumn; an unknown label fails and
   * surfaces as a RemoteException.
   */
  public int getColumnIndex(String column) throws RemoteException {
    try {
      return result.findColumn(column);
    } catch (Exception x) {
      throw new RemoteException(x.getMessage());
    }
  }

  /**
   * Builds and exports a new Meta on every call, so repeated calls give distinct remote objects
   * over the same metadata.
   */
  public RemoteMeta getMeta() throws RemoteException {
    try {
      return new Meta(result.getMetaData());
    } catch (Exception x) {
      throw new RemoteException(x.getMessage());
    }
  }

  /**
   * Indexed getters take JDBC's 1-based column numbers: getString(1) reads the first column of the
   * current row, and an index of 0 or past the last column fails.
   */
  public String getString(int column) throws RemoteException {
    try {
      return result.getString(column);
    } catch (Exception x) {
      throw new RemoteException(x.getMessage());
    }
  }

  public boolean getBoolean(int column) throws RemoteException {
    try {
      return result.getBoolean(column);
    } catch (Exception x) {
      throw new RemoteException(x.getMessage());
    }
  }

  public byte getByte(int column) throws RemoteException {
    try {
      return result.getByte(column);
    } catch (Exception x) {
      throw new RemoteException(x.getMessage());
    }
  }

  public short getShort(int column) throws RemoteException {
    try {
      return result.getShort(column);
    } catch (Exception x) {
      throw new RemoteException(x.getMessage());
    }
  }

  public int getInt(int column) throws RemoteException {
    try {
      return result.getInt(column);
    } catch (Exception x) {
      throw new RemoteException(x.getMessage());
    }
  }

  public float getFloat(int column) throws RemoteException {
    try {
      return result.getFloat(column);
    } catch (Exception x) {
      throw new RemoteException(x.getMessage());
    }
  }

  public double getDouble(int column) throws RemoteException {
    try {
      return result.getDouble(column);
    } catch (Exception x) {
      throw new RemoteException(x.getMessage());
    }
  }

  public byte[] getBytes(int column) throws RemoteException {
    try {
      return result.getBytes(column);
    } catch (Exception x) {
      throw new RemoteException(x.getMessage());
    }
  }

  public Date getDate(int column) throws RemoteException {
    try {
      return result.getDate(column);
    } catch (Exception x) {
      throw new RemoteException(x.getMessage());
    }
  }

  public Time getTime(int column) throws RemoteException {
    try {
      return result.getTime(column);
    } catch (Exception x) {
      throw new RemoteException(x.getMessage());
    }
  }

  public Timestamp getTimestamp(int column) throws RemoteException {
    try {
      return result.getTimestamp(column);
    } catch (Exception x) {
      throw new RemoteException(x.getMessage());
    }
  }

  /**
   * Named getters resolve the column by its label, the same lookup getColumnIndex exposes, and
   * then read the current row.
   */
  public String getString(String column) throws RemoteException {
    try {
      return result.getString(column);
    } catch (Exception x) {
      throw new RemoteException(x.getMessage());
    }
  }

  public boolean getBoolean(String column) throws RemoteException {
    try {
      return result.getBoolean(column);
    } catch (Exception x) {
      throw new RemoteException(x.getMessage());
    }
  }

  public byte getByte(String column) throws RemoteException {
    try {
      return result.getByte(column);
    } catch (Exception x) {
      throw new RemoteException(x.getMessage());
    }
  }

  public short getShort(String column) throws RemoteException {
    try {
      return result.getShort(column);
    } catch (Exception x) {
      throw new RemoteException(x.getMessage());
    }
  }

  public int getInt(String column) throws RemoteException {
    try {
      return result.getInt(column);
    } catch (Exception x) {
      throw new RemoteException(x.getMessage());
    }
  }

  public float getFloat(String column) throws RemoteException {
    try {
      return result.getFloat(column);
    } catch (Exception x) {
      throw new RemoteException(x.getMessage());
    }
  }

  public double getDouble(String column) throws RemoteException {
    try {
      return result.getDouble(column);
    } catch (Exception x) {
      throw new RemoteException(x.getMessage());
    }
  }

  public byte[] getBytes(String column) throws RemoteException {
    try {
      return result.getBytes(column);
    } catch (Exception x) {
      throw new RemoteException(x.getMessage());
    }
  }

  public Date getDate(String column) throws RemoteException {
    try {
      return result.getDate(column);
    } catch (Exception x) {
      throw new RemoteException(x.getMessage());
    }
  }

  public Time getTime(String column) throws RemoteException {
    try {
      return result.getTime(column);
    } catch (Exception x) {
      throw new RemoteException(x.getMessage());
    }
  }

  public Timestamp getTimestamp(String column) throws RemoteException {
    try {
      return result.getTimestamp(column);
    } catch (Exception x) {
      throw new RemoteException(x.getMessage());
    }
  }

}
