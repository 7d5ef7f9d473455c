/*
 * A java.awt.Point that also carries any value, with getters that format that value as text. The
 * numeric getters cast the value to Double and format it through TDouble.toString. They return "0"
 * if the cast fails or the value is null.
 */
package jchart.util.cshape2d;

import java.awt.Point;

import jchart.util.TDouble;

public class PointedObject extends Point
{
	private Object value;

	public PointedObject( int x, int y, Object value )
	{
		super( x, y );
		this.value = value;
	}
	
	public Object getValue()
	{
		 return( this.value );
	}
	
	public void setValue( Object value )
	{
		 this.value  = value;
	}
	
	public String getInteger()
	{
		// intValue truncates toward zero first, so 3.9 gives "3" after TDouble trims "3.0".
		try
		{
			java.lang.Double dbl = ( java.lang.Double ) value;
			return TDouble.toString( dbl.intValue() );
		}
		catch ( Exception e )
		{
			return "0";
		}
	}
	
	public String getDouble()
	{
		try
		{
			java.lang.Double dbl = ( java.lang.Double ) value;
			return TDouble.toString( dbl.doubleValue() );
		}
		catch ( Exception e )
		{
			return "0";
		}
	}
	
	public String getLong()
	{
		try
		{
			java.lang.Double dbl = ( java.lang.Double ) value;
			return TDouble.toString( dbl.longValue() );
		}
		catch ( Exception e )
		{
			return "0";
		}
	}
	
	public String getString()
	{
		try
		{
			// A null value comes back as null. A non-String value fails the cast and gives "".
			return (String) value;
		}
		catch ( Exception e )
		{
			return "";
		}
	}
}
