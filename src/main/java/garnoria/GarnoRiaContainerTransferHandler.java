package garnoria;

import com.dormedor.ContainerTransferHandler;
import com.dormedor.DropInfo;
import com.dormedor.tobjects.TObjects;

import java.awt.datatransfer.Transferable;

import javax.swing.JComponent;

import garnoria.process.DragAndDropProcess;

/**
 * Handling DND operation in GarnoRia
 */
public class GarnoRiaContainerTransferHandler extends ContainerTransferHandler {
	public boolean importData(JComponent comp, Transferable t) {
		data = null;
		boolean result = super.importData(comp, t) && data != null;
		// A dropped file that is no picture (a workbook or a text file) is opened. For a picture the
		// drop state is set and the sheet repainted, which inserts it. A drop that stores no file (text,
		// an image) or fails changes nothing and returns false.
		if (result && TObjects.getImageType((String) super.getData()) == -1) {
			DragAndDropProcess.fileOpen((String) super.getData());
		} else if (result) {
			DropInfo.setDnd(true);
			DropInfo.setFileName((String) super.getData());
			RepaintInfo.setPaintPriority(RepaintInfo.UPDATE);

			GarnoRia.getGarnoRia().workView.view.sheetPanel.workArea.repaint();
		}
		return result;
	}
}
