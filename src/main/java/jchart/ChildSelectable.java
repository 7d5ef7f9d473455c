package jchart;

/**
 * Marker interface: the element is selected when one of its UnSelectable children is hit
 * (grid lines of a GridLineGroup, lines of a HiLoLineView).
 */
public interface ChildSelectable {
}
