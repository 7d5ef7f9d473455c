/*
 * A Node with a 26-slot child offset array, every slot zero once constructed.
 */
package com.dormedor.jspell.core.data;

public class Node_R extends Node
{
	public int[] child;

    public Node_R()
    {
        super();
        child = new int[26];
    }
}
