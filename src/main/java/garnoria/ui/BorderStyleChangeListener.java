/*
 * Callback receiving a BorderStyleChangeEvent that carries the newly chosen style.
 */
package garnoria.ui;

import java.util.EventListener;

public interface BorderStyleChangeListener extends EventListener{
	public void borderStyleChange(BorderStyleChangeEvent e);
}
