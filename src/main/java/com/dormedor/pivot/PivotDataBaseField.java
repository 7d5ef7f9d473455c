/*
 * A Vector subclass describing one data column. It holds a name, which isName matches ignoring
 * case, and a type byte that is NEMBER or STRING.
 */
package com.dormedor.pivot;

import java.util.Vector;

public class PivotDataBaseField extends Vector
{
	public static final byte NEMBER = 0;
	public static final byte STRING = 1;
	String fieldName;
	/**
	 * Defaults to 0, which equals NEMBER, until setType is called.
	 */
	byte type; // integer or text

	public PivotDataBaseField()
	{
		super();
	}

	public PivotDataBaseField(String name)
	{
		this.fieldName = name;
	}

	public void setFieldName(String name)
	{
		this.fieldName = name;
	}

	public void setType(byte type)
	{
		this.type = type;
	}

	public String getFieldName()
	{
		return this.fieldName;
	}

	public byte getType()
	{
		return this.type;
	}

	public boolean isName(String str)
	{
		return fieldName.equalsIgnoreCase(str);
	}

}
