/*
 * Marker with no methods; tick marks implement it.
 */
package jchart;

public interface UnMovable { }
