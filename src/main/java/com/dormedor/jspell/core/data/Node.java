/*
 * Common base for Node_D, Node_R and Node_S, giving each a lastAccess value and a nodeOffset.
 */
package com.dormedor.jspell.core.data;

public class Node
{
	public long lastAccess;
	public int nodeOffset;
	
	public Node()
	{
		super();
	}

}
