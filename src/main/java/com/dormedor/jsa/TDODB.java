/*
 * Script entry point to the remote data service: the constructor looks up the RMI object.
 * getDatabase or the database property wraps a RemoteDatabase from it in a new TDatabase made in
 * the same top-level scope. The TDatabase most recently made is also kept in the database field.
 */
package com.dormedor.jsa;

import com.dormedor.tdo.RemoteTDO;

import java.rmi.Naming;
import java.rmi.RemoteException;

import org.mozilla.javascript.Context;
import org.mozilla.javascript.Scriptable;
import org.mozilla.javascript.ScriptableObject;

/**
 * Class for TDODB to be activated by JavaScript
 *
 */

public class TDODB extends ScriptableObject{

    public RemoteTDO tdo;
	public TDatabase database;

    public void jsConstructor(String url, int port) throws Exception{
       try{
			String strPort = Integer.toString(port);
			tdo = (RemoteTDO)Naming.lookup(new StringBuffer("rmi://").append(url).append(":").append(strPort).append("/TDO").toString());
 		}catch (NumberFormatException ex){
            throw new Exception("Illegal port number");
 		}catch (Exception ex){
            throw new Exception(new StringBuffer("Can't connect TDS: ").append(url).toString());
 		}
	}

	/**
	 * Return "TDODB" for JavaScript affairs
	 */
	public String getClassName() {
		return "TDODB";
	}

    public TDatabase jsFunction_getDatabase(String dns, String user, String password) throws Exception{
        Context cx = Context.enter();
        try{
            Scriptable scope = ScriptableObject.getTopLevelScope(this);
            database = (TDatabase) cx.newObject(scope, "TDatabase");
            database.setRomoteDatabase(tdo.getDatabase(dns, user ,password));
            Context.exit();
        }catch(Exception ex){
            Context.exit();
            throw new RemoteException(new StringBuffer("Fail to get database instance for...\nDB: ").append(dns).append(", UserID: ").append(user).toString());
        }
        return database;
    }

    /**
     * Read by scripts as the property database; each read asks the service for its default
     * database and builds a fresh TDatabase, replacing the field.
     */
    public TDatabase jsGet_database() throws Exception{
        Context cx = Context.enter();
        try{
            Scriptable scope = ScriptableObject.getTopLevelScope(this);
            database = (TDatabase) cx.newObject(scope, "TDatabase");
            database.setRomoteDatabase(tdo.getDatabase());
            Context.exit();
        }catch(Exception ex){
            Context.exit();
            throw new RemoteException("Fail to get database instance.");
        }
        return database;
    }

}
