/*
 * Declares no methods, so implementing it adds only the type itself.
 */
package jchart;

public interface ChartTypeHorizontalBarInterface
{
}
