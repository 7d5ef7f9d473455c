/*
 * A Vector of String items that belong to one named pivot field: addFieldItem appends an item and
 * getFieldItem reads one back by position.
 */
package com.dormedor.pivot;

import java.util.Vector;

/**
 * <p> 피벗 테이블의 필드 정보를 나타내는 클래스. </p>
 */
public class PivotField extends Vector
{

	String fieldName;

	public PivotField()
	{
		super();
	}

	public PivotField(String name)
	{
		// Only sets the name; the Vector starts empty, as with the no-argument constructor.
		this.fieldName = name;
	}

	public void setFieldName(String FieldName)
	{
		this.fieldName = FieldName;
	}

	public String getFieldName()
	{
		return this.fieldName;
	}

	public void addFieldItem(String item)
	{
		add(item);
	}

	public String getFieldItem(int index)
	{
		return (String) elementAt(index);
	}
}
