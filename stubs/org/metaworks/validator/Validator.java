/*
 * Stand-in for the field validator of the workflow server's client library.
 * validate returns null when the value is accepted, else the message to show.
 */
package org.metaworks.validator;

public interface Validator
{
	public String validate(Object value);
}
