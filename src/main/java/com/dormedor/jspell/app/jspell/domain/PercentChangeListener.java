package com.dormedor.jspell.app.jspell.domain;

/**
 * Change listener for getting percent change on a task.
 * 
 */

public interface PercentChangeListener 
{
	/**
	 * Percent changed on a parser
	 * @param percentNew   the new percent completed for the parser 
	 */
	public void percentChanged(int percentNew);

}
