/*
 * Stand-in for the workflow server's office-document definition: the list of fields of a form
 * document, sent to the server serialized as XML.
 */
package org.uengine.contexts;

import java.util.List;

public class OfficeDocumentDefinition implements java.io.Serializable
{
	private List fieldList;

	public List getFieldList()
	{
		return fieldList;
	}

	public void setFieldList(List fieldList)
	{
		this.fieldList = fieldList;
	}
}
