/*
 * Serves the column descriptions of one query to RMI clients, forwarding each RemoteMeta call to
 * the wrapped ResultSetMetaData and returning the driver's answer as is. Dataset.getMeta creates
 * and exports one of these on each call. Every method takes a 1-based column number whose valid
 * range is 1 through getColumnCount. Driver exceptions reach the client as a RemoteException
 * carrying only their message.
 */
package com.dormedor.tdo;

import java.io.Serializable;
import java.rmi.RemoteException;
import java.rmi.server.UnicastRemoteObject;
import java.sql.ResultSetMetaData;

/**
  Remote wrapper around a JDBC <code>ResultSetMetaData</code>.
  Every failure is rethrown as a <code>RemoteException</code>.
*/
public class Meta extends UnicastRemoteObject implements RemoteMeta, Serializable {

  ResultSetMetaData meta;

  public Meta(ResultSetMetaData meta) throws RemoteException {
    super();
    this.meta = meta;
  }

  /**
   * The upper bound for every column argument below: for a query selecting three columns it
   * returns 3, and the valid arguments are 1, 2 and 3.
   */
  public int getColumnCount() throws RemoteException {
    try {
      return meta.getColumnCount();
    } catch (Exception x) {
      throw new RemoteException(x.getMessage());
    }
  }

  public boolean isAutoIncrement(int column) throws RemoteException {
    try {
      return meta.isAutoIncrement(column);
    } catch (Exception x) {
      throw new RemoteException(x.getMessage());
    }
  }

  public boolean isCaseSensitive(int column) throws RemoteException {
    try {
      return meta.isCaseSensitive(column);
    } catch (Exception x) {
      throw new RemoteException(x.getMessage());
    }
  }

  public boolean isSigned(int column) throws RemoteException {
    try {
      return meta.isSigned(column);
    } catch (Exception x) {
      throw new RemoteException(x.getMessage());
    }
  }

  public boolean isReadOnly(int column) throws RemoteException {
    try {
      return meta.isReadOnly(column);
    } catch (Exception x) {
      throw new RemoteException(x.getMessage());
    }
  }

  public boolean isWritable(int column) throws RemoteException {
    try {
      return meta.isWritable(column);
    } catch (Exception x) {
      throw new RemoteException(x.getMessage());
    }
  }

  /**
   * Returns the ResultSetMetaData code rather than a boolean: columnNoNulls, columnNullable or
   * columnNullableUnknown.
   */
  public int isNullable(int column) throws RemoteException {
    try {
      return meta.isNullable(column);
    } catch (Exception x) {
      throw new RemoteException(x.getMessage());
    }
  }

  public int getColumnDisplaySize(int column) throws RemoteException {
    try {
      return meta.getColumnDisplaySize(column);
    } catch (Exception x) {
      throw new RemoteException(x.getMessage());
    }
  }

  /**
   * For a DECIMAL(10,2) column the precision is 10 and getScale gives 2, the digits after the
   * decimal point.
   */
  public int getPrecision(int column) throws RemoteException {
    try {
      return meta.getPrecision(column);
    } catch (Exception x) {
      throw new RemoteException(x.getMessage());
    }
  }

  public int getScale(int column) throws RemoteException {
    try {
      return meta.getScale(column);
    } catch (Exception x) {
      throw new RemoteException(x.getMessage());
    }
  }

  /**
   * Returns a java.sql.Types code; getColumnTypeName gives the database's own name for the same
   * type.
   */
  public int getColumnType(int column) throws RemoteException {
    try {
      return meta.getColumnType(column);
    } catch (Exception x) {
      throw new RemoteException(x.getMessage());
    }
  }

  /**
   * The label is the name the query gives the column, such as an AS alias, and is what Dataset's
   * named getters match against; getColumnName gives the underlying column name.
   */
  public String getColumnLabel(int column) throws RemoteException {
    try {
      return meta.getColumnLabel(column);
    } catch (Exception x) {
      throw new RemoteException(x.getMessage());
    }
  }

  public String getColumnName(int column) throws RemoteException {
    try {
      return meta.getColumnName(column);
    } catch (Exception x) {
      throw new RemoteException(x.getMessage());
    }
  }

  public String getSchemaName(int column) throws RemoteException {
    try {
      return meta.getSchemaName(column);
    } catch (Exception x) {
      throw new RemoteException(x.getMessage());
    }
  }

  public String getTableName(int column) throws RemoteException {
    try {
      return meta.getTableName(column);
    } catch (Exception x) {
      throw new RemoteException(x.getMessage());
    }
  }

  public String getColumnTypeName(int column) throws RemoteException {
    try {
      return meta.getColumnTypeName(column);
    } catch (Exception x) {
      throw new RemoteException(x.getMessage());
    }
  }

}
