/*
 * Rhino host object named SQLTimestamp holding a java.sql.Timestamp of the current time at script
 * construction. toString serves both scripts and Java, and setTimestamp replaces the held value.
 */
package com.dormedor.jsa;

import java.sql.Timestamp;

import org.mozilla.javascript.ScriptableObject;

public class SQLTimestamp extends ScriptableObject {
    Timestamp time;

    public String getClassName()
    {
        return "SQLTimestamp";
    }

    public void jsConstructor(){
        time = new Timestamp(System.currentTimeMillis());
    }

    public String jsFunction_toString()
    {
		return time.toString();
	}

    public void setTimestamp(Timestamp t)
    {
        time=t;
    }

    public Timestamp getTimestamp()
    {
		return time;
	}

	public String toString()
	{
		return time.toString();
	}

}
