/*
 * A Node that also carries a String dataElement and an int nextNodeOffset.
 */
package com.dormedor.jspell.core.data;

public class Node_D extends Node
{
	public String dataElement;
	public int nextNodeOffset;

    public Node_D()
    {
    	super();
    }
}
