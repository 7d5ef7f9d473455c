/*
 * A Node with a dataOffset and a 7-slot child array, every slot zero once constructed.
 */
package com.dormedor.jspell.core.data;


public class Node_S extends Node
{
	public int dataOffset;
	public int[] child;

	public Node_S()
	{
        super();
        child = new int[7];
    }
}
