/*
 * Stand-in for a record of the workflow server's client library: one value slot per field of its Type.
 */
package org.metaworks;

import java.util.HashMap;
import java.util.Map;

public class Instance
{
	private final Type type;
	private final Map values = new HashMap();

	public Instance(Type type)
	{
		this.type = type;
		FieldDescriptor[] fields = type.getFieldDescriptors();
		for (int i = 0; fields != null && i < fields.length; i++)
			values.put(fields[i].getName(), null);
	}

	public Type getType()
	{
		return type;
	}

	public Object get(String fieldName)
	{
		return values.get(fieldName);
	}

	public Object getFieldValue(String fieldName)
	{
		return get(fieldName);
	}

	public void setFieldValue(String fieldName, Object value)
	{
		values.put(fieldName, value);
	}
}
