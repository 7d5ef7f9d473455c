/*
 * A Vector subclass for pivot data, with package-visible int fields height and width.
 */
package com.dormedor.pivot;

import java.util.Vector;

public class PivotDataBase extends Vector
{

	int height;
	int width;

	public PivotDataBase()
	{
		super();
	}
}
