/*
 * Abstract base for functions over a PivotDataBase. A subclass implements doMain to return a
 * double, using the db and the criteria Vector set beforehand.
 */
package com.dormedor.pivot;

import java.util.Vector;

public abstract class PivotDFunction
{
	PivotDataBase db;
	Vector criteria;
	Vector tmpResults = new Vector();

	public PivotDFunction()
	{
	}

	public PivotDFunction(PivotDataBase db)
	{
		this.db = db;
	}

	public void setCriteria(Vector criteria)
	{
		this.criteria = criteria;
	}

	public void serchRecordset()
	{
		int dbsr = 1;
		int dbsc = 0;
		
		int crsr = 0;
		int crsc = 0;
		
	}

	abstract public double doMain();

}
