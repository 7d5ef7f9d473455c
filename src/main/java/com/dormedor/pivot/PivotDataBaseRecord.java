/*
 * A Vector of String field values for one record. setField appends values in column order,
 * getField reads them back by index, and the record also carries its own index.
 */
package com.dormedor.pivot;

import java.util.Vector;

public class PivotDataBaseRecord extends Vector
{
	int recordIndex;

	public PivotDataBaseRecord()
	{
		super();
	}

	public String getField(int index)
	{
		return (String) elementAt(index);
	}
	public void setField(String value)
	{
		add(value);
	}
	public void setRecordIndex(int index)
	{
		this.recordIndex = index;
	}

	public int getRecordIndex()
	{
		return recordIndex;
	}

}
