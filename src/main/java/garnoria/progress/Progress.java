/*
 * Exposes a minimum, a maximum and a current value for one tracked task.
 */
package garnoria.progress;

public interface Progress {

	public int getMinValue();
	public int getMaxValue();
	public int getCurrentValue();

}
