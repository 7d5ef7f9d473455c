/*
 * Stand-in validator of the workflow server's client library: rejects a missing or empty value.
 */
package org.metaworks.validator;

public class NotNullValid implements Validator
{
	public String validate(Object value)
	{
		return value == null || value.toString().trim().length() == 0 ? "A value is required." : null;
	}
}
