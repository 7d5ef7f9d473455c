/*
 * Callback through which BorderPreviewPanel reports every mouse press on its preview area.
 */
package garnoria.ui;

import java.util.EventListener;

public interface BorderPreviewPanelListener extends EventListener{

	public void borderPreviewPanelClicked(BorderPreviewPanelClickEvent e);
}
