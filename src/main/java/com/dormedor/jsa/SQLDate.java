/*
 * Rhino host object that exposes a java.sql.Date to scripts as SQLDate. It offers hours, minutes
 * and seconds properties and a toString method, following Rhino's jsGet_, jsSet_ and jsFunction_
 * naming. Each setter edits a java.util.Date copy in local time and writes its milliseconds back
 * into the same held date.
 */
package com.dormedor.jsa;

import java.sql.Date;

import org.mozilla.javascript.ScriptableObject;

public class SQLDate extends ScriptableObject {
    Date date;

    /**
     * date stays null until jsConstructor or setDate runs, so toString and the accessors need one
     * of them first.
     */
    public SQLDate() {

	}

    public void jsConstructor(){
		java.util.Date d = new java.util.Date();
		date = new Date(d.getTime());
	}

    public String getClassName()
    {
        return "SQLDate";
    }



    public String jsFunction_toString(){
		return date.toString();
	}

    /**
     * Out-of-range values carry over as java.util.Date allows; for example, hours 25 moves to
     * 01:00 of the next day.
     */
    public void jsSet_hours(int h){
		java.util.Date u = new java.util.Date(date.getTime());
		u.setHours(h);
		date.setTime(u.getTime());
	}

    public int jsGet_hours(){
		return new java.util.Date(date.getTime()).getHours();
	}

    public void jsSet_minutes(int m){
		java.util.Date u = new java.util.Date(date.getTime());
		u.setMinutes(m);
		date.setTime(u.getTime());
	}

    public int jsGet_minutes(){
		return new java.util.Date(date.getTime()).getMinutes();
	}

    public void jsSet_seconds(int s){
		java.util.Date u = new java.util.Date(date.getTime());
		u.setSeconds(s);
		date.setTime(u.getTime());
    }

    public int jsGet_seconds(){
		return new java.util.Date(date.getTime()).getSeconds();
	}

    public void setDate(Date d)
    {
        date=d;
    }

    public Date getDate()
    {
		return date;
	}

	public String toString()
	{
		return date.toString();
	}
}
