/*
 * Holds a zoom factor as a float where 1.0 means 100%, and converts values between model and
 * zoomed space. encode multiplies by the factor and decode divides by it. getRevisedZoomRate
 * clamps percentages to the public static limits.
 */
package jchart.util;

public class Zoom
{
	public static int MAX_ZOOM = 400;
	public static int MIN_ZOOM = 10;
	
	float zoomRate = 1.0f;
	
	public Zoom( float rate )
	{
	zoomRate = rate;
	}
	
	public int getPercentValue()
	{
		// The cast truncates, e.g. 0.333f gives 33.
		int value = ( int )( zoomRate / 1.0f * 100 );
		
		return value;
	}
	
	public float getValue()
	{
		return zoomRate;
	}
	
	public String toString()
	{
		String value = "" + getPercentValue() + "%";
		
		return value;
	}
	
	public static int encode( int value, float zoomRate )
	{ 
		// The int overloads round, e.g. 7 at 1.5 gives 10.5, which rounds to 11.
		return ( Math.round( value * zoomRate ) );
	}	
	
	public static int decode( int value, float zoomRate )
	{ 
		return ( Math.round( value / zoomRate ) );
	}
	
	public static double encode( double value, float zoomRate )
	{ 
		return ( value * zoomRate );
	}	
	
	public static double decode( double value, float zoomRate )
	{ 
		return ( value / zoomRate );
	}	
	
	public static float decode( float value, float zoomRate )
	{ 
		return ( value / zoomRate );
	}	
	
	public static int getRevisedZoomRate( int zoomRate )
	{
		if ( zoomRate < MIN_ZOOM ) zoomRate = MIN_ZOOM;
		else if ( zoomRate > MAX_ZOOM ) zoomRate = MAX_ZOOM;
		
		return zoomRate;
	}
}
