/*
 * Wraps a RemotePreparedCommand so Rhino scripts can bind parameters, run updates and open result
 * sets. Java code attaches the command with setCommand before scripts call any jsFunction_ method.
 * Each method forwards to the command and replaces any failure with a RemoteException carrying a
 * fixed message that names the method, so the cause itself is not passed on.
 */
package com.dormedor.jsa;

import com.dormedor.tdo.RemotePreparedCommand;

import java.rmi.RemoteException;

import org.mozilla.javascript.Context;
import org.mozilla.javascript.Scriptable;
import org.mozilla.javascript.ScriptableObject;

public class TPreparedCommand extends org.mozilla.javascript.ScriptableObject {

  /**
   * Null until setCommand runs; calls made before then fail and are reported with the fixed
   * message.
   */
  RemotePreparedCommand command;

  public String getClassName() {
    return "TPreparedCommand";
  }

  public void setCommand(RemotePreparedCommand command) {
    this.command = command;
  }

  /**
   * Enters a Rhino Context to build a TDataset in this object's top-level scope, then fills it
   * from command.open(). Context.exit runs on both the success and the failure path, so the enter
   * stays matched.
   */
  public TDataset jsFunction_open() throws Exception {

    Context cx = Context.enter();
    try {
      Scriptable scope = ScriptableObject.getTopLevelScope(this);
      TDataset ds = (TDataset)cx.newObject(scope, "TDataset");
      ds.setDataset(command.open());
      Context.exit();
      return ds;
    }
    catch (Exception ex) {
      Context.exit();
      throw new RemoteException("Fail to execute query: TPreparedCommand.open()");
    }
  }

  /**
   * Returns the count from the remote execute unchanged.
   */
  public int jsFunction_execute() throws RemoteException {
    try {
      return command.execute();
    }
    catch (Exception ex) {
      throw new RemoteException("Fail to execute query: TPreparedCommand.execute()");
    }
  }

  /**
   * sqlType is passed straight to the command, which decides which type codes it accepts.
   */
  public void jsFunction_setNull(int parameterIndex, int sqlType) throws
      RemoteException {
    try {
      command.setNull(parameterIndex, sqlType);
    }
    catch (Exception ex) {
      throw new RemoteException("Fail to set null: TPreparedCommand.setNull()");
    }
  }

  public void jsFunction_setBoolean(int parameterIndex, boolean x) throws
      RemoteException {
    try {
      command.setBoolean(parameterIndex, x);
    }
    catch (Exception ex) {
      throw new RemoteException("Fail to set boolean value: TPreparedCommand.setBoolean()");
    }
  }

  public void jsFunction_setByte(int parameterIndex, byte x) throws
      RemoteException {
    try {
      command.setByte(parameterIndex, x);
    }
    catch (Exception ex) {
      throw new RemoteException("Fail to set byte value: TPreparedCommand.setByte()");
    }
  }

  public void jsFunction_setShort(int parameterIndex, short x) throws
      RemoteException {
    try {
      command.setShort(parameterIndex, x);
    }
    catch (Exception ex) {
      throw new RemoteException("Fail to set short value: TPreparedCommand.setShort()");
    }
  }

  public void jsFunction_setInt(int parameterIndex, int x) throws
      RemoteException {
    try {
      command.setInt(parameterIndex, x);
    }
    catch (Exception ex) {
      throw new RemoteException("Fail to set int value: TPreparedCommand.setInt()");
    }
  }

  public void jsFunction_setFloat(int parameterIndex, float x) throws
      RemoteException {
    try {
      command.setFloat(parameterIndex, x);
    }
    catch (Exception ex) {
      throw new RemoteException("Fail to set float value: TPreparedCommand.setFloat()");
    }
  }

  public void jsFunction_setString(int parameterIndex, String x) throws
      RemoteException {
    try {
      command.setString(parameterIndex, x);
    }
    catch (Exception ex) {
      throw new RemoteException("Fail to set String value: TPreparedCommand.setString()");
    }

  }

  /**
   * The argument must be an SQLDate script object. Any other object fails the cast and is reported
   * as a set-date failure. setTime and setTimestamp follow the same rule with SQLTime and
   * SQLTimestamp.
   */
  public void jsFunction_setDate(int parameterIndex, Scriptable x) throws
      RemoteException {
    try {
      SQLDate date = (SQLDate)x;
      command.setDate(parameterIndex, date.getDate());
    }
    catch (Exception ex) {
      throw new RemoteException("Fail to set date value: TPreparedCommand.setDate()");
    }
  }

  public void jsFunction_setTime(int parameterIndex, Scriptable x) throws
      RemoteException {
    try {
      SQLTime t = (SQLTime)x;
      command.setTime(parameterIndex, t.getTime());
    }
    catch (Exception ex) {
      throw new RemoteException("Fail to set time value: TPreparedCommand.setTime()");
    }
  }

  public void jsFunction_setTimestamp(int parameterIndex, Scriptable x) throws
      RemoteException {
    try {
      SQLTimestamp t = (SQLTimestamp)x;
          command.setTimestamp(parameterIndex, t.getTimestamp());
    }
    catch (Exception ex) {
      throw new RemoteException("Fail to set timestamp value: TPreparedCommandset.Timestamp()");
    }
  }

  /**
   * Clears the values bound so far on the remote command.
   */
  public void jsFunction_clearParameters() throws RemoteException {
    try {
      command.clearParameters();
    }
    catch (Exception ex) {
      throw new RemoteException("Fail to clear parameters: TPreparedCommand.clearParameters()");
    }

  }

}
