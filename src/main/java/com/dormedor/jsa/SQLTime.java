/*
 * Rhino host object named SQLTime that holds a java.sql.Time, set to the current moment when a
 * script constructs it. Scripts see toString and the date and month properties, while Java code
 * replaces or reads the held value through setTime and getTime.
 */
package com.dormedor.jsa;

import java.sql.Time;

import org.mozilla.javascript.ScriptableObject;

public class SQLTime extends ScriptableObject {
    Time time;


    public String getClassName()
    {
        return "SQLTime";
    }

    public void jsConstructor()
    {
        time = new Time(System.currentTimeMillis());
    }

    public String jsFunction_toString()
    {
		return time.toString();
	}

    public void jsSet_date(int d)
    {
		time.setDate(d);
    }

    public int jsGet_date()
    {
		return time.getDate();
	}

    public void jsSet_month(int m)
    {
		time.setMonth(m);
    }

    public int jsGet_month()
    {
		return time.getMonth();
	}

    public void setTime(Time t)
    {
        time = t;
    }

    public Time getTime()
    {
		return time;
	}

	public String toString()
	{
		return time.toString();
	}

}
