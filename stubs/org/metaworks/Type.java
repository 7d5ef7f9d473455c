/*
 * Stand-in for the record type of the workflow server's client library: a name and its fields.
 * save and update are what a form calls on OK; callers override them.
 */
package org.metaworks;

public class Type
{
	private String name;
	private FieldDescriptor[] fieldDescriptors;

	public Type(String name, FieldDescriptor[] fieldDescriptors)
	{
		this.name = name;
		this.fieldDescriptors = fieldDescriptors;
	}

	public String getName()
	{
		return name;
	}

	public FieldDescriptor[] getFieldDescriptors()
	{
		return fieldDescriptors;
	}

	public Instance createInstance()
	{
		return new Instance(this);
	}

	public void save(Instance instance) throws Exception
	{
	}

	public void update(Instance instance) throws Exception
	{
	}
}
