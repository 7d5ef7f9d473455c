/*
 * Exposes a RemoteMeta's column metadata to Rhino scripts and to Java callers. Rhino publishes
 * methods prefixed jsFunction_ as script functions when the class is defined with
 * ScriptableObject.defineClass. Each of these has a plain Java twin with the same body. Every
 * method forwards its column index unchanged to the meta set by setMeta and turns any failure into
 * a RemoteException carrying only the original message. getColumnType exists only in the Java
 * form, with no jsFunction_ counterpart.
 */
package com.dormedor.jsa;

import com.dormedor.tdo.RemoteMeta;

import java.rmi.RemoteException;

import org.mozilla.javascript.ScriptableObject;

public class TMeta extends org.mozilla.javascript.ScriptableObject {

  /**
   * Set after construction through setMeta. Until then each call fails, and the resulting
   * NullPointerException is rethrown as a RemoteException.
   */
  RemoteMeta meta;

  /**
   * Name under which Rhino registers this class and its script constructor.
   */
  public String getClassName() {
    return "TMeta";
  }

  /**
   * Empty script constructor: a TMeta made this way has no meta until Java code calls setMeta.
   */
  public void jsConstructor() {
  }

  /**
   * Protected, so only this package and subclasses can attach the remote source.
   */
  protected void setMeta(RemoteMeta m) {
    meta = m;
  }

  /**
   * Catching Exception also covers RemoteException. The caller therefore gets a new
   * RemoteException with the original message but not its type or stack trace.
   */
  public int jsFunction_getColumnCount() throws RemoteException {
    try {
      return meta.getColumnCount();
    }
    catch (Exception e) {
      throw new RemoteException(e.getMessage());
    }
  }

  /**
   * The index goes to RemoteMeta as given, so its base and valid range are whatever RemoteMeta
   * accepts.
   */
  public boolean jsFunction_isAutoIncrement(int columnIndex) throws
      RemoteException {
    try {
      return meta.isAutoIncrement(columnIndex);
    }
    catch (Exception e) {
      throw new RemoteException(e.getMessage());
    }
  }

  public boolean jsFunction_isCaseSensitive(int columnIndex) throws
      RemoteException {
    try {
      return meta.isCaseSensitive(columnIndex);
    }
    catch (Exception e) {
      throw new RemoteException(e.getMessage());
    }
  }

  /**
   * Returns an int code, not a boolean, passed on unchanged from RemoteMeta.
   */
  public int jsFunction_isNullable(int columnIndex) throws RemoteException {
    try {
      return meta.isNullable(columnIndex);
    }
    catch (Exception e) {
      throw new RemoteException(e.getMessage());
    }
  }

  public boolean jsFunction_isSigned(int columnIndex) throws RemoteException {
    try {
      return meta.isSigned(columnIndex);
    }
    catch (Exception e) {
      throw new RemoteException(e.getMessage());
    }
  }

  public int jsFunction_getColumnDisplaySize(int columnIndex) throws
      RemoteException {
    try {
      return meta.getColumnDisplaySize(columnIndex);
    }
    catch (Exception e) {
      throw new RemoteException(e.getMessage());
    }
  }

  /**
   * Label and name are separate calls; which text each returns is decided by RemoteMeta.
   */
  public String jsFunction_getColumnLabel(int columnIndex) throws
      RemoteException {
    try {
      return meta.getColumnLabel(columnIndex);
    }
    catch (Exception e) {
      throw new RemoteException(e.getMessage());
    }
  }

  public String jsFunction_getColumnName(int columnIndex) throws
          RemoteException {
        try {
          return meta.getColumnName(columnIndex);
        }
        catch (Exception e) {
          throw new RemoteException(e.getMessage());
        }
  }


  public String jsFunction_getSchemaName(int columnIndex) throws
          RemoteException {
        try {
          return meta.getSchemaName(columnIndex);
        }
        catch (Exception e) {
          throw new RemoteException(e.getMessage());
        }
  }

  public int jsFunction_getPrecision(int columnIndex) throws
          RemoteException {
        try {
          return meta.getPrecision(columnIndex);
        }
        catch (Exception e) {
          throw new RemoteException(e.getMessage());
        }
  }


  public int jsFunction_getScale(int columnIndex) throws
          RemoteException {
        try {
          return meta.getScale(columnIndex);
        }
        catch (Exception e) {
          throw new RemoteException(e.getMessage());
        }
  }


  public String jsFunction_getTableName(int columnIndex) throws
          RemoteException {
        try {
          return meta.getTableName(columnIndex);
        }
        catch (Exception e) {
          throw new RemoteException(e.getMessage());
        }
  }


  public String jsFunction_getColumnTypeName(int columnIndex) throws
          RemoteException {
        try {
          return meta.getColumnTypeName(columnIndex);
        }
        catch (Exception e) {
          throw new RemoteException(e.getMessage());
        }
  }


  public boolean jsFunction_isReadOnly(int columnIndex) throws
          RemoteException {
        try {
          return meta.isReadOnly(columnIndex);
        }
        catch (Exception e) {
          throw new RemoteException(e.getMessage());
        }
  }


  public boolean jsFunction_isWritable(int columnIndex) throws
          RemoteException {
        try {
          return meta.isWritable(columnIndex);
        }
        catch (Exception e) {
          throw new RemoteException(e.getMessage());
        }
  }
  
  
  /**
   * Same forwarding as the jsFunction_ methods, under names without that prefix, for direct Java
   * calls on the same object.
   */
  public int getColumnCount() throws RemoteException {
	    try {
	      return meta.getColumnCount();
	    }
	    catch (Exception e) {
	      throw new RemoteException(e.getMessage());
	    }
	  }

	  public boolean isAutoIncrement(int columnIndex) throws
	      RemoteException {
	    try {
	      return meta.isAutoIncrement(columnIndex);
	    }
	    catch (Exception e) {
	      throw new RemoteException(e.getMessage());
	    }
	  }

	  public boolean isCaseSensitive(int columnIndex) throws
	      RemoteException {
	    try {
	      return meta.isCaseSensitive(columnIndex);
	    }
	    catch (Exception e) {
	      throw new RemoteException(e.getMessage());
	    }
	  }

	  /**
	   * Like its script twin, returns RemoteMeta's int code as is.
	   */
	  public int isNullable(int columnIndex) throws RemoteException {
	    try {
	      return meta.isNullable(columnIndex);
	    }
	    catch (Exception e) {
	      throw new RemoteException(e.getMessage());
	    }
	  }

	  public boolean isSigned(int columnIndex) throws RemoteException {
	    try {
	      return meta.isSigned(columnIndex);
	    }
	    catch (Exception e) {
	      throw new RemoteException(e.getMessage());
	    }
	  }

	  public int getColumnDisplaySize(int columnIndex) throws
	      RemoteException {
	    try {
	      return meta.getColumnDisplaySize(columnIndex);
	    }
	    catch (Exception e) {
	      throw new RemoteException(e.getMessage());
	    }
	  }

	  public String getColumnLabel(int columnIndex) throws
	      RemoteException {
	    try {
	      return meta.getColumnLabel(columnIndex);
	    }
	    catch (Exception e) {
	      throw new RemoteException(e.getMessage());
	    }
	  }

	  public String getColumnName(int columnIndex) throws
	          RemoteException {
	        try {
	          return meta.getColumnName(columnIndex);
	        }
	        catch (Exception e) {
	          throw new RemoteException(e.getMessage());
	        }
	  }


	  public String getSchemaName(int columnIndex) throws
	          RemoteException {
	        try {
	          return meta.getSchemaName(columnIndex);
	        }
	        catch (Exception e) {
	          throw new RemoteException(e.getMessage());
	        }
	  }

	  public int getPrecision(int columnIndex) throws
	          RemoteException {
	        try {
	          return meta.getPrecision(columnIndex);
	        }
	        catch (Exception e) {
	          throw new RemoteException(e.getMessage());
	        }
	  }


	  public int getScale(int columnIndex) throws
	          RemoteException {
	        try {
	          return meta.getScale(columnIndex);
	        }
	        catch (Exception e) {
	          throw new RemoteException(e.getMessage());
	        }
	  }


	  public String getTableName(int columnIndex) throws
	          RemoteException {
	        try {
	          return meta.getTableName(columnIndex);
	        }
	        catch (Exception e) {
	          throw new RemoteException(e.getMessage());
	        }
	  }
	  
	  /**
	   * The only column method without a jsFunction_ counterpart; returns the int type code from
	   * RemoteMeta unchanged.
	   */
	  public int getColumnType(int columnIndex) throws
	          RemoteException {
	        try {
	          return meta.getColumnType(columnIndex);
	        }
	        catch (Exception e) {
	          throw new RemoteException(e.getMessage());
	        }
	  }

	  public String getColumnTypeName(int columnIndex) throws
	          RemoteException {
	        try {
	          return meta.getColumnTypeName(columnIndex);
	        }
	        catch (Exception e) {
	          throw new RemoteException(e.getMessage());
	        }
	  }


	  public boolean isReadOnly(int columnIndex) throws
	          RemoteException {
	        try {
	          return meta.isReadOnly(columnIndex);
	        }
	        catch (Exception e) {
	          throw new RemoteException(e.getMessage());
	        }
	  }


	  /**
	   * As everywhere in this class, a failure surfaces as a RemoteException carrying just the
	   * message.
	   */
	  public boolean isWritable(int columnIndex) throws
	          RemoteException {
	        try {
	          return meta.isWritable(columnIndex);
	        }
	        catch (Exception e) {
	          throw new RemoteException(e.getMessage());
	        }
	  }

}
