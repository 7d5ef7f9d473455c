/*
 * Exposes a remote SQL command to scripts: TDatabase.jsFunction_getCommand creates this object and
 * calls setCommand, after which scripts run statements through the jsFunction_ methods. open and
 * openAs wrap the remote result in a new TDataset made in this object's top-level scope. execute
 * and executeAs return the remote call's int result. Each remote failure is rethrown as a
 * RemoteException whose message names the method and, for the variants taking SQL, the statement.
 */
package com.dormedor.jsa;

import com.dormedor.tdo.RemoteCommand;

import java.rmi.RemoteException;

import org.mozilla.javascript.Context;
import org.mozilla.javascript.Scriptable;
import org.mozilla.javascript.ScriptableObject;

/**
 * Class for TCommand to be activated by Mozilla JavaScript
 * Wraps a RemoteCommand.
 *
 */

public class TCommand  extends ScriptableObject{

    /**
     * Null until setCommand runs; every script call delegates to it.
     */
    RemoteCommand command;

	/**
	 * Return "TCommand" for Javascript affairs
	 */
	public String getClassName() {
		return "TCommand";
	}

    protected void setCommand(RemoteCommand command){
        this.command = command;
    }

    public TDataset jsFunction_openAs(String sql) throws Exception{
        // Context.enter is matched by Context.exit on both the success and the failure path,
        // keeping the thread's context count balanced.
        Context cx = Context.enter();
        try{
            Scriptable scope = ScriptableObject.getTopLevelScope(this);
            // newObject needs a TDataset class defined in this object's top-level scope.
            TDataset ds = (TDataset) cx.newObject(scope, "TDataset");
            ds.setDataset (command.open(sql));
            Context.exit();
            return ds;
        } catch(Exception ex){
            Context.exit();
            throw new RemoteException(new StringBuffer("Fail to execute query: TCommand.openAs()\n").append(sql).toString());
        }
    }

    public TDataset jsFunction_open() throws Exception{
        Context cx = Context.enter();
        try{
            Scriptable scope = ScriptableObject.getTopLevelScope(this);
            TDataset ds = (TDataset) cx.newObject(scope, "TDataset");
            ds.setDataset (command.open());
            Context.exit();
            return ds;
        } catch(Exception ex){
            Context.exit();
            throw new RemoteException("Fail to execute query: TCommand.open()");
        }
    }

    public int jsFunction_executeAs(String sql) throws Exception{
        try{
            return command.execute(sql);
        } catch(Exception ex){
            throw new RemoteException(new StringBuffer("Fail to execute query: TCommand.executeAs()\n").append(sql).toString());
        }
    }


    public int jsFunction_execute() throws Exception{
        try{
            return command.execute();
        } catch(Exception e){
            throw new RemoteException("Fail to execute query: TCommand.execute()");
        }
    }

    public void jsFunction_setSQL(String sql) throws Exception{
        try{
            command.setSQL(sql);
        }catch (Exception e){
            throw new RemoteException(new StringBuffer("Fail to set SQL statement: TCommand.setSQL()\n").append(sql).toString());
        }
    }

}
