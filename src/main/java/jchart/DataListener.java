/*
 * Declares no methods, so a class implements it only to be marked by type.
 */
package jchart;

public interface DataListener{
}
