package jchart;

/**
 * this should be implemented by ChartElements that can not be resized at all.
 */
public interface UnResizable { }
