/*
 * Holds database credentials, opens a JDBC connection from settings read in TDO.cfg, and hands out
 * remote command objects built on that connection. The name, user and password come from the
 * constructor or the setters. connect must run before any command, transaction or close call,
 * because those all use the connection field. Each failure is written to the log with the user and
 * database names, then rethrown to the remote caller as a RemoteException.
 */
package com.dormedor.tdo;

import java.io.File;
import java.io.FileInputStream;
import java.io.Serializable;
import java.rmi.RemoteException;
import java.rmi.server.UnicastRemoteObject;
import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.Statement;
import java.util.Properties;

/** open database */

public class Database extends UnicastRemoteObject implements RemoteDatabase, Serializable {

  /**
   * Credentials kept between calls; db is appended to the driver prefix to build the URL and, when
   * configured, is also set as the catalog.
   */
  String db, id, password;
  Connection connection;

  /**
   * Every report helper writes through this logger, so it must be assigned before any failure is
   * reported.
   */
  protected TDOLog log;  // logger reference

  public Database(String db, String id, String password) throws RemoteException {
    super();   
          
    try {
      this.db = db;
      this.id = id;
      this.password = password;
    } catch (Exception x) {
      throw new RemoteException(x.getMessage());
    }
  
  }
  /**
    *@exclude Empty constructor
    */
  public Database() throws RemoteException {
    super();   
  
  }


  public void setDB(String db) throws RemoteException {
    try {
      this.db = db;
    } catch (Exception x) {
      this.reportError("User database setting error",x.getMessage());
      throw new RemoteException(x.getMessage());
    }
  
  }

  public void setID(String id) throws RemoteException {
    try {
      this.id = id;
    } catch (Exception x) {
      this.reportError("User ID setting error",x.getMessage());
      throw new RemoteException(x.getMessage());
    }
  
  }

  public void setPassword(String password) throws RemoteException {
    try {
      this.password = password;
    } catch (Exception x) {
     this.reportError("User password setting error",x.getMessage());
     throw new RemoteException(x.getMessage());
    }
  
  }  
  
  /**
    <code>connect</code> - connect to database
    @exception instance of <code>RemoteException</code>
  */
  public void connect() throws RemoteException 
  {
    try {
      // Read the server property file
      // If not found - error - TDO.cfg is missing
      // If found - use the configuration
      File file = new File("TDO.cfg");
      // The name TDO.cfg is resolved against the process working directory.
      Properties Server_props = new Properties();
      try {
        // A missing file is only logged here; the FileInputStream below then throws, so the catch
        // logs it again as an I/O error and connect stops.
        if (!file.exists())
          this.reportError("Server configuration file not found","");

        FileInputStream stream = new FileInputStream(file);
        try {
          Server_props.load(stream);
        } finally {
          stream.close();
        }
      }
      catch(Exception x)
      {
        this.reportError("Server I/O error",x.getMessage());
        throw new RemoteException(x.getMessage());
      }
            
      // Retrieve the DB specific string constants
      String driver = Server_props.getProperty("DriverName");
      String prefix = Server_props.getProperty("DriverPrefix");
      String setcat = Server_props.getProperty("SetCatalog");

      // Loading the driver class by name lets it register with DriverManager before the connection
      // is requested.
      Class.forName(driver).newInstance();
      // The URL is the prefix followed directly by the database name; for example, prefix
      // jdbc:sub: and db sales give jdbc:sub:sales, so any separator must be part of the prefix.
      connection = DriverManager.getConnection(prefix+db, id, password);

      // Only the exact text Yes turns on the catalog switch; yes or a missing key leave the
      // catalog as the driver set it.
      if ("Yes".equals(setcat))
        connection.setCatalog(db);
        
    } catch (Exception x) {
      // Also catches the RemoteException thrown by the inner block, so a configuration failure is
      // logged twice, once as an I/O error and once here.
      this.reportError("User open database failed",x.getMessage());
      throw new RemoteException(x.getMessage());
    }
  }
  /**
    *   <code>getCommand</code> - acquires Command method object
    *   @return instance of <code>RemoteCommand</code>
    *   @exception instance of <code>RemoteException</code>
    */
  public RemoteCommand getCommand() throws RemoteException {
    try {
      // Each call creates a fresh Statement, so commands obtained separately do not share SQL
      // text.
      Statement statement = connection.createStatement();
      return new Command(statement);
    } catch (Exception x) {
      this.reportError("User couldn't acquire 'Command'",x.getMessage());
      throw new RemoteException(x.getMessage());
    }
  }
  /**
    * <code>getPreparedCommand</code> acquires PreparedCommand method object
    *
    *@param sql - String with an SQL expression
    *@return an instance of <code>RemotePreparedCommand</code>
    *@exception RemoteException instance if failure
    */
  public RemotePreparedCommand getPreparedCommand(String sql) throws RemoteException {
    try {
      PreparedStatement statement = connection.prepareStatement(sql);
      return new PreparedCommand(statement);
    } catch (Exception x) {
      this.reportError("User couldn't acquire 'PreparedCommand'",x.getMessage());
      throw new RemoteException(x.getMessage());
    }
  }
  /**
    *<code>getCallableCommand</code> - acquires CallableCommand method object 
    *@param sql - String with an SQL expression
    *@return an instance of <code>RemoteCallableCommand</code>
    *@exception RemoteException instance if failure
    */
  public RemoteCallableCommand getCallableCommand(String sql) throws RemoteException {
    try {
      CallableStatement statement = connection.prepareCall(sql);
      return new CallableCommand(statement);
    } catch (Exception x) {
      this.reportError("User couldn't acquire 'CallableCommand'",x.getMessage());
      throw new RemoteException(x.getMessage());
    }
  }

  /**
   * Commit and rollback only group work after auto-commit is switched off through setAutoCommit,
   * since JDBC connections start with it on.
   */
  public void commit() throws RemoteException { 
    try {
      connection.commit();
    } catch (Exception x) {
      this.reportError("User 'commit' failed",x.getMessage());
      throw new RemoteException(x.getMessage());
    }
  }
  public void rollback() throws RemoteException { 
    try {
      connection.rollback();
    } catch (Exception x) {
      this.reportError("User 'rollback' failed",x.getMessage());
      throw new RemoteException(x.getMessage());
    }
  }
  public void setAutoCommit(boolean commit) throws RemoteException { 
    try {
      connection.setAutoCommit(commit);
    } catch (Exception x) {
      this.reportError("User 'AutoCommit' setting failed",x.getMessage());
      throw new RemoteException(x.getMessage());
    }
  }
  /**
    *<code>close</code> - closes a database
    *@exception RemoteException - instance if failure
    */
  public void close() throws RemoteException { 
    try {
      connection.close();
    } catch (Exception x) {
     // A close failure is logged at info level and without the error text, unlike the other
     // failures.
     this.reportInfo("User close database failed");
     throw new RemoteException(x.getMessage());
    }
  }

  
  
  /**
   * Log line format: reportError("User 'commit' failed", "timeout") with id u1 and db sales writes
   * User 'commit' failed - ID: u1, DB: sales, Error: timeout.
   */
  private void reportError(String s,String exp)
  {
    log.error(s + " - ID: " + id + ", DB: " + db + ", Error: " +exp);
  }

  private void reportInfo(String s)
  {
    log.info(s + " - ID: " + id + ", DB: " + db);
  }

  private void reportWarning(String s)
  {
    log.warning(s + " - ID: " + id + ", DB: " + db);
  }

}
