/*
 * Lets Rhino JavaScript drive a remote callable SQL command through a host object. Each script
 * method forwards to the held RemoteCallableCommand. Any exception from that call is replaced by a
 * RemoteException that carries only a fixed message naming the method. setCallableCommand must run
 * before any script call, because every method dereferences command. Date, time, timestamp and
 * dataset results are wrapped in new script objects built in this object's top-level scope, and
 * the date, time and timestamp setters unwrap those same wrapper types again.
 */
package com.dormedor.jsa;

import com.dormedor.tdo.RemoteCallableCommand;

import java.rmi.RemoteException;

import org.mozilla.javascript.Context;
import org.mozilla.javascript.Scriptable;
import org.mozilla.javascript.ScriptableObject;

/**
 * Under Rhino's defineClass convention, each jsFunction_ method appears to scripts without its
 * prefix, so jsFunction_getInt is called as getInt, and getClassName gives the script-side class
 * name.
 */
public class TCallableCommand extends ScriptableObject{
    /**
     * Null until setCallableCommand runs. A script call made before that hits a
     * NullPointerException, which the catch blocks turn into the method's RemoteException.
     */
    RemoteCallableCommand command;

    @Override
	public String getClassName(){ return "TCallableCommand"; }

    /**
     * Not visible to scripts because it lacks the jsFunction_ prefix, so the Java side that
     * creates this object must attach the command.
     */
    protected void setCallableCommand(RemoteCallableCommand command) {
        this.command = command;
    }

    /**
     * The same index is later passed to the getters below to read the registered parameter's
     * value.
     */
    public void jsFunction_registerOutParameter(int parameterIndex, int sqlType)
    throws RemoteException{
        try{
            command.registerOutParameter(parameterIndex, sqlType);
        }
        catch(Exception ex){
            throw new RemoteException(
                "Fail to register OUT parameter: TCallableCommand.registerOutParameter()");
        }
    }


    /**
     * Needs its own script name because Rhino's defineClass does not accept two jsFunction_
     * methods with the same name, so the scale variant cannot overload the two-argument one.
     */
    public void jsFunction_registerOutParameterWithScale(int parameterIndex,
        int sqlType, int scale) throws RemoteException{
        try{
            command.registerOutParameter(parameterIndex, sqlType, scale);
        }
        catch(Exception ex){
            throw new RemoteException(
                "Fail to register OUT parameter: TCallableCommand.registerOutParameterWithScale()");
        }
    }

    /**
     * The primitive getters return Java primitives, which cannot carry null, so a script has to
     * ask about null status through this separate call.
     */
    public boolean jsFunction_wasNull() throws RemoteException{
        try{
            return command.wasNull();
        }
        catch(Exception ex){
            throw new RemoteException(
                "Fail to examine that row was null: TCallableCommand.wasNull()");
        }
    }

    /**
     * A null from the command reaches the script as null, unlike the primitive getters below.
     */
    public String jsFunction_getString(int parameterIndex)
        throws RemoteException{
        try{
            return command.getString(parameterIndex);
        }
        catch(Exception ex){
            throw new RemoteException(
                "Fail to get String value: TCallableCommand.getString()");
        }
    }


    public boolean jsFunction_getBoolean(int parameterIndex)
    throws RemoteException{
        try{
            return command.getBoolean(parameterIndex);
        }
        catch(Exception ex){
            throw new RemoteException(
                "Fail to get boolean value: TCallableCommand.getBoolean()");
        }
    }

    public byte jsFunction_getByte(int parameterIndex) throws RemoteException{
        try{
            return command.getByte(parameterIndex);
        }
        catch(Exception ex){
            throw new RemoteException(
                "Fail to get byte value: TCallableCommand.getByte()");
        }
    }

    public short jsFunction_getShort(int parameterIndex) throws RemoteException{
        try{
            return command.getShort(parameterIndex);
        }
        catch(Exception ex){
            throw new RemoteException(
                "Fail to get short value: TCallableCommand.getShort()");
        }
    }

    public int jsFunction_getInt(int parameterIndex) throws RemoteException{
        try{
            return command.getInt(parameterIndex);
        }
        catch(Exception ex){
            throw new RemoteException(
                "Fail to get int value: TCallableCommand.getInt()");
        }
    }

    /**
     * Rhino hands a long to scripts as a double-based number, so large values lose precision; for
     * example, 9007199254740993 arrives as 9007199254740992.
     */
    public long jsFunction_getLong(int parameterIndex) throws RemoteException{
        try{
            return command.getLong(parameterIndex);
        }
        catch(Exception ex){
            throw new RemoteException(
                "Fail to get long value: TCallableCommand.getLong()");
        }
    }

    public float jsFunction_getFloat(int parameterIndex) throws RemoteException{
        try{
            return command.getFloat(parameterIndex);
        }
        catch(Exception ex){
            throw new RemoteException(
                "Fail to get float value: TCallableCommand.getFloat()");
        }

    }

    public double jsFunction_getDouble(int parameterIndex) throws RemoteException{
        try{
            return command.getDouble(parameterIndex);
        }
        catch(Exception ex){
            throw new RemoteException(
                "Fail to get double value: TCallableCommand.getDouble()");
        }

    }


    public SQLDate jsFunction_getDate(int parameterIndex)
        throws RemoteException{
        // Context.enter nests per thread, so every exit below must match this enter exactly once,
        // on the success path and in the catch alike.
        Context cx = Context.enter();
        try{
            Scriptable scope = getTopLevelScope(this);
            // Succeeds only if SQLDate is defined in the top-level scope; otherwise newObject or
            // the cast throws, and the catch reports a date failure.
            SQLDate date = (SQLDate)cx.newObject(scope, "SQLDate");
            date.setDate(command.getDate(parameterIndex));
            // Exits before returning. The catch does its own exit, so the context is never left
            // entered and never exited twice.
            Context.exit();
            return date;
        }
        catch(Exception ex){
            Context.exit();
            throw new RemoteException(
                "Fail to get date value: TCallableCommand.getDate()");
        }
    }

    public SQLTime jsFunction_getTime(int parameterIndex)
        throws RemoteException{
        Context cx = Context.enter();
        try{
            Scriptable scope = getTopLevelScope(this);
            SQLTime time = (SQLTime)cx.newObject(scope, "SQLTime");
            // The wrapper is created before the command is asked for the value, so a failure in
            // command.getTime discards an already built SQLTime.
            time.setTime(command.getTime(parameterIndex));
            Context.exit();
            return time;
        }
        catch(Exception ex){
            Context.exit();
            throw new RemoteException(
                "Fail to get time value: TCallableCommand.getTime()");
        }

    }

    public SQLTimestamp jsFunction_getTimestamp(int parameterIndex)
        throws RemoteException{
        Context cx = Context.enter();
        try{
            Scriptable scope = getTopLevelScope(this);
            // The construction pattern is the same as in getDate: creation, the cast and the value
            // fetch all fall into one catch with a single exit.
            SQLTimestamp timestamp = (SQLTimestamp)cx.newObject(scope, "SQLTimestamp");
            timestamp.setTimestamp(command.getTimestamp(parameterIndex));
            Context.exit();
            return timestamp;
        }
        catch(Exception ex){
            Context.exit();
            throw new RemoteException(
                "Fail to get timestamp value: TCallableCommand.getTimestamp()");
        }
    }


    public Object jsFunction_getObject(int parameterIndex)
        throws RemoteException{
        try{
            // Returns the command's raw Java object, which Rhino wraps for the script instead of
            // converting it into an SQL wrapper.
            return command.getObject(parameterIndex);
        }
        catch(Exception ex){
            throw new RemoteException(
                "Fail to get Object: TCallableCommand.getObject()");
        }
    }


/* JDBC 接口 以外のメソッド */
/* open, execute */

    public TDataset jsFunction_open() throws Exception{
        // Builds a script-side TDataset in the top-level scope and hands it the dataset from
        // command.open, using the same enter/exit pairing as the date getters. Failures surface as
        // a RemoteException, even though the method declares Exception.
        Context cx = Context.enter();
        try{
            Scriptable scope = getTopLevelScope(this);
            TDataset ds = (TDataset)cx.newObject(scope, "TDataset");
            ds.setDataset(command.open());
            Context.exit();
            return ds;
        }
        catch(Exception ex){
            Context.exit();
            throw new RemoteException(
                "Fail to execute query: TCallableCommand.open()"
            );
        }

    }

    public int jsFunction_execute() throws RemoteException{
        try{
            // Returns the command's int result directly. Unlike open, no script object is created,
            // so no Context is entered.
            return command.execute();
        }
        catch(Exception ex){
            throw new RemoteException(
                "Fail to execute query: TCallableCommand.execute()"
            );
        }
    }

    public void jsFunction_setNull(int parameterIndex, int sqlType)
    throws RemoteException{
        try{
            // The script supplies both the parameter index and the SQL type code, and they are
            // passed through unchanged.
            command.setNull(parameterIndex, sqlType);
        }
        catch(Exception ex){
            throw new RemoteException(
                "Fail to set null value: TCallableCommand.setNull()");
        }
    }

    public void jsFunction_setBoolean(int parameterIndex, boolean x)
        throws RemoteException{
        try{
            command.setBoolean(parameterIndex, x);
        }
        catch(Exception ex){
            throw new RemoteException(
                "Fail to set boolean value: TCallableCommand.setBoolean()");
        }
    }


    public void jsFunction_setByte(int parameterIndex, byte x)
        throws RemoteException{
        try{
            // Rhino converts the script's number argument to byte before this runs, so the command
            // receives only the converted value.
            command.setByte(parameterIndex, x);
        }
        catch(Exception ex){
            throw new RemoteException(
                "Fail to set byte value: TCallableCommand.setByte()");
        }
    }

    public void jsFunction_setShort(int parameterIndex, short x)
        throws RemoteException{
        try{
            command.setShort(parameterIndex, x);
        }
        catch(Exception ex){
            throw new RemoteException(
                "Fail to set short value: TCallableCommand.setShort()");
        }
    }

    public void jsFunction_setInt(int parameterIndex, int x)
        throws RemoteException{
        try{
            command.setInt(parameterIndex, x);
        }
        catch(Exception ex){
            throw new RemoteException(
                "Fail to set int value: TCallableCommand.setInt()");
        }
    }

    public void jsFunction_setFloat(int parameterIndex, float x)
        throws RemoteException{
        try{
            command.setFloat(parameterIndex, x);
        }
        catch(Exception ex){
            throw new RemoteException(
                "Fail to set float value: TCallableCommand.setFloat()");
        }
    }

    public void jsFunction_setString(int parameterIndex, String x)
        throws RemoteException{
        try{
            // A script null is passed on as a null String. What that means is left to the command.
            command.setString(parameterIndex, x);
        }
        catch(Exception ex){
            throw new RemoteException(
                "Fail to set String value: TCallableCommand.setString()");
        }
    }

    public void jsFunction_setDate(int parameterIndex, Scriptable x)
        throws RemoteException{
        try{
            // x must be an SQLDate wrapper, such as one returned by getDate. Any other script
            // object, including a plain JavaScript Date, fails the cast and is reported as a
            // set-date failure.
            SQLDate nd = (SQLDate)x;
            command.setDate(parameterIndex, nd.getDate());
        }
        catch(Exception ex){
            throw new RemoteException(
                "Fail to set date value: TCallableCommand.setDate()");
        }
    }

    public void jsFunction_setTime(int parameterIndex, Scriptable x)
        throws RemoteException{
        try{
            // As with setDate, only an SQLTime wrapper is accepted; anything else ends in the
            // RemoteException below.
            SQLTime t = (SQLTime)x;
            command.setTime(parameterIndex, t.getTime());
        }
        catch(Exception ex){
            throw new RemoteException(
                "Fail to set time value: TCallableCommand.setTime()");
        }
    }

    public void jsFunction_setTimestamp(int parameterIndex, Scriptable x)
        throws RemoteException{
        try{
            // Only an SQLTimestamp wrapper passes this cast. Its Java value is unwrapped and sent
            // to the command.
            SQLTimestamp t = (SQLTimestamp)x;
            command.setTimestamp(parameterIndex, t.getTimestamp());
        }
        catch(Exception ex){
            throw new RemoteException(
                "Fail to set timestamp value: TCallableCommand.setTimestamp()");
        }
    }

    public void jsFunction_clearParameters() throws RemoteException{
        try{
            // Forwards to the command with no local state to reset, since this object keeps no
            // parameter values of its own.
            command.clearParameters();
        }
        catch(Exception ex){
            throw new RemoteException(
                "Fail to clear parameters: TCallableCommand.clearParameters()");
        }

    }
}
