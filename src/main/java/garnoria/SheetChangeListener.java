/*
 * Listener interface called with a SheetTabEvent that describes a sheet tab state change.
 */
package garnoria;

import java.util.EventListener;

public interface SheetChangeListener extends EventListener  {
    public void sheetStateChanged(SheetTabEvent event);
}
