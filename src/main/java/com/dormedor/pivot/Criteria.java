/*
 * Declares Criteria, a Vector subclass that holds a second Vector, itemList.
 */
package com.dormedor.pivot;

import java.util.Vector;

public class Criteria extends  Vector
{
	Vector itemList = new Vector();
	
	public Criteria()
	{
		
	}

	public void setCriteria(Vector fields)
	{
		
	}

}
