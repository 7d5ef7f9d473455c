package jchart;

/** 
This interface is for <i>ChartType</i>s that have a process to feed back
to a chart. That is more concretely, a <i>ChartType</i> that has chart 
elements as a member and can change own member when composition of a chart 
element is changed.
*/
public interface FeedbackChartType {
}
