package jchart;

/**
 * this should be implemented by ChartElements that can not be selected 
 * by common ways (for example, mouse or keyboard).
 */
public interface UnSelectable { }
