package garnoria;

import com.dormedor.ContainerTransferHandler;
import com.dormedor.DropInfo;

import java.awt.datatransfer.Transferable;

import javax.swing.JComponent;

/**
 * Handling DND operation in GarnoRia
 */
public class GarnoRiaContainerTransferHandler extends ContainerTransferHandler {
	public boolean importData(JComponent comp, Transferable t) {
		boolean result = super.importData(comp, t);
		// Drop state is set and the sheet repainted only after the superclass accepts the data. On
		// failure, nothing changes.
		if (result) {
			DropInfo.setDnd(true);
			DropInfo.setFileName((String) super.getData());
			RepaintInfo.setPaintPriority((byte) 1);

			GarnoRia.getGarnoRia().workView.view.sheetPanel.workArea.repaint();
		}
		return result;
	}
}
