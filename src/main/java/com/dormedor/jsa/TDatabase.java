/*
 * Script-facing wrapper around one remote database session. TDODB builds it with the empty
 * constructor, then hands it the remote object through setRomoteDatabase, and the script methods
 * delegate to that object. The three get methods are factories: each creates a TCommand,
 * TPreparedCommand or TCallableCommand in this object's top-level scope and attaches the matching
 * remote command. The remaining methods pass settings, connection and transaction calls straight
 * through, turning any failure into a RemoteException with a fixed message.
 */
package com.dormedor.jsa;

import com.dormedor.tdo.RemoteDatabase;

import java.rmi.RemoteException;

import org.mozilla.javascript.Context;
import org.mozilla.javascript.Scriptable;
import org.mozilla.javascript.ScriptableObject;

/**
 * Class for TDatabase to be activated by Mozilla JavaScript
 * Wraps a RemoteDatabase.
 */

public class TDatabase extends ScriptableObject{

    /**
     * Set by setRomoteDatabase before scripts use this object; the jsFunction_ methods all depend
     * on it.
     */
    RemoteDatabase rdb;

	/**
	 * Empty so that Context.newObject can build an instance with no arguments; the remote object
	 * is attached afterwards.
	 */
	public void jsConstructor(){
	}

	/**
	 * Return "TDatabase" for Javascript affairs
	 */
	public String getClassName() {
		return "TDatabase";
	}

    protected void setRomoteDatabase(RemoteDatabase remotedb) throws Exception{
        rdb = remotedb;
    }

    public TCommand jsFunction_getCommand() throws Exception{
        // Enter and exit are paired on both paths, as in TCommand and TDODB.
        Context cx = Context.enter();
        try{
            Scriptable scope = ScriptableObject.getTopLevelScope(this);
            TCommand comm = (TCommand) cx.newObject(scope, "TCommand");
            comm.setCommand (rdb.getCommand());
            Context.exit();
            return comm;
        }catch(Exception ex){
            Context.exit();
            throw new RemoteException("Fail to get Command instance");
        }
    }

    public TPreparedCommand jsFunction_getPreparedCommand(String sql) throws Exception{
        Context cx = Context.enter();
        try{
            Scriptable scope = ScriptableObject.getTopLevelScope(this);
            TPreparedCommand comm = (TPreparedCommand) cx.newObject(scope, "TPreparedCommand");
            comm.setCommand(rdb.getPreparedCommand(sql));
            Context.exit();
            return comm;
        }catch(Exception ex){
            Context.exit();
            throw new RemoteException(" Fail to get PreparedCommand instance.");
        }
    }

    /**
     * The callable wrapper is filled through setCallableCommand rather than setCommand.
     */
    public TCallableCommand jsFunction_getCallableCommand(String sql) throws Exception{
        Context cx = Context.enter();
        try{
            Scriptable scope = ScriptableObject.getTopLevelScope(this);
            TCallableCommand comm = (TCallableCommand) cx.newObject(scope, "TCallableCommand");
            comm.setCallableCommand (rdb.getCallableCommand(sql));
            Context.exit();
            return comm;
        }catch(Exception ex){
            Context.exit();
            throw new RemoteException("Fail to get CallableCommand instance.");
        }
    }

    public void jsFunction_setDB(String db) throws Exception{
        try{
            rdb.setDB(db);
        }catch(Exception e){
            throw new RemoteException("Fail to set database.");
        }
    }

    public void jsFunction_setID(String id) throws Exception{
        try{
            rdb.setID(id);
        }catch(Exception e){
            throw new RemoteException("Fail to set ID.");
        }
    }

    public void jsFunction_setPassword(String password) throws Exception {
        try{
            rdb.setPassword(password);
        }catch(Exception e){
            throw new RemoteException("Fail to set password.");
        }
    }

    /**
     * The failure message points the user at the values set through setDB, setID and setPassword.
     */
    public void jsFunction_connect() throws Exception{
        try{
            rdb.connect();
        }catch(Exception ex){
            throw new RemoteException("Fail to connect.\n Check DB address, UserID, or password.");
        }
    }

    /**
     * commit, rollback and setAutoCommit act on the remote session directly; this wrapper keeps no
     * transaction state of its own.
     */
    public void jsFunction_commit() throws Exception{
        try{
            rdb.commit();
        }catch(Exception e){
            throw new RemoteException("Fail to commit.");
        }
    }

    public void jsFunction_rollback() throws Exception{
        try{
            rdb.rollback();
        }catch(Exception e){
            throw new RemoteException("Fail to rollback.");
        }
    }

    public void jsFunction_setAutoCommit(boolean commit) throws Exception{
        try{
            rdb.setAutoCommit(commit);
        }catch(Exception e){
            throw new RemoteException("Fail to set auto commit.");
        }
    }

    /**
     * The wrapper keeps its rdb reference after close; later calls still go to the remote object.
     */
    public void jsFunction_close() throws Exception{
        try{
            rdb.close();
        }catch(Exception e){
            throw new RemoteException("Fail to close.");
        }
    }

}
