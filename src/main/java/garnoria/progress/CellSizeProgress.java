/*
 * Implements Progress with every method throwing UnsupportedOperationException, so a caller asking
 * it for bounds or position, such as Progresses.getMaxValue, fails at that call.
 */
package garnoria.progress;

public class CellSizeProgress implements Progress{

	/**
	 * @see garnoria.progress.Progress#getMinValue()
	 */
	public int getMinValue() {
		throw new java.lang.UnsupportedOperationException("Method getMinValue() not yet implemented.");
	}

	/**
	 * @see garnoria.progress.Progress#getMaxValue()
	 */
	public int getMaxValue() {
		throw new java.lang.UnsupportedOperationException("Method getMaxValue() not yet implemented.");
	}

	/**
	 * @see garnoria.progress.Progress#getCurrentValue()
	 */
	public int getCurrentValue() {
		throw new java.lang.UnsupportedOperationException("Method getCurrentValue() not yet implemented.");
	}

}
