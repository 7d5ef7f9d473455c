/*
 * Stand-in for the field descriptor of the workflow server's client library: one field of a
 * record type, its label, SQL type and validators. A bean, since definitions are serialized.
 */
package org.metaworks;

import java.sql.Types;

import org.metaworks.validator.Validator;

public class FieldDescriptor implements java.io.Serializable
{
	private String name;
	private String displayName;
	private int type = Types.VARCHAR;
	private Validator[] validators;

	public FieldDescriptor()
	{
	}

	public FieldDescriptor(String name)
	{
		this(name, name, Types.VARCHAR, false, null, null, null);
	}

	public FieldDescriptor(String name, String displayName, int type, boolean key, Object defaultValue, Object attributes, Validator[] validators)
	{
		this.name = name;
		this.displayName = displayName;
		this.type = type;
		this.validators = validators;
	}

	public String getName() { return name; }
	public void setName(String name) { this.name = name; }
	public String getDisplayName() { return displayName == null ? name : displayName; }
	public void setDisplayName(String displayName) { this.displayName = displayName; }
	public int getType() { return type; }
	public void setType(int type) { this.type = type; }
	public Validator[] getValidators() { return validators; }
	public void setValidators(Validator[] validators) { this.validators = validators; }
}
