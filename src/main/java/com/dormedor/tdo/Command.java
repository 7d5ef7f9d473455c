/*
 * Runs SQL text for remote callers through one JDBC Statement. It keeps the most recent text in a
 * field so that execute and open can run it again, and any failure reaches the caller as a
 * RemoteException holding only the message.
 */
package com.dormedor.tdo;

import java.io.Serializable;
import java.rmi.RemoteException;
import java.rmi.server.UnicastRemoteObject;
import java.sql.ResultSet;
import java.sql.Statement;

/** 
  Basic Command interface implementation: runs SQL text through a JDBC <code>Statement</code>.
*/

public class Command extends UnicastRemoteObject implements RemoteCommand, Serializable {

  Statement statement;
  /**
   * Set by setSQL or by the one-argument execute and open, and reused by the no-argument forms
   * until it is replaced.
   */
  String sql;
    
  public Command(Statement statement) throws RemoteException {
    super();
    
    try {
    		this.statement = statement;
    } catch (Exception x) {
      throw new RemoteException(x.getMessage());
    }
    
  }

  /**
    <code>execute</code> returns number of affected rows; failures throw <code>RemoteException</code>
  */
  public int execute() throws RemoteException {
    int number;
    
    try {
    		number = statement.executeUpdate(sql);
    } catch (Exception x) {
      throw new RemoteException(x.getMessage());
    }

    return number;
  }

  /**
    <code>execute</code> returns number of affected rows; failures throw <code>RemoteException</code>
  */
  public int execute(String sql) throws RemoteException {
  	try {
  		this.sql = sql;
  		// Stores the text before delegating, so a later open() with no argument runs this same
  		// SQL.
  		return this.execute();
		} catch (Exception x) {
			throw new RemoteException(x.getMessage());
		}
	}
  
  public RemoteDataset open() throws RemoteException {
    try {
      ResultSet  result = statement.executeQuery(sql);
      return new Dataset(result);
    } catch (Exception x) {
      throw new RemoteException(x.getMessage());
    }
  }

  public RemoteDataset open(String sql) throws RemoteException {
  	try {
			this.sql = sql;
			return this.open();
		} catch (RemoteException x) {
			throw x;
		} 	
  }

  public void setSQL(String sql) throws RemoteException {
    try {
      this.sql = sql;
    } catch (Exception x) {
      throw new RemoteException(x.getMessage());
    }
  }

}
