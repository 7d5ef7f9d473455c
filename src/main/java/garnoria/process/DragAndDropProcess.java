/*
 * Opens a dropped file path after the save prompt, showing a wait cursor during the load and a
 * localized error if the load fails.
 */
package garnoria.process;

import com.dormedor.MainResource;

import java.awt.Cursor;
import java.io.File;
import java.util.ResourceBundle;

import javax.swing.JOptionPane;

import garnoria.GarnoRia;

public class DragAndDropProcess {
    
    private static GarnoRia garnoRia;
    
    /**
     * This must be called before fileOpen. Until then garnoRia is null and the setCursor calls fail.
     */
    public static void setGarnoRia(GarnoRia garnoRia) {
        DragAndDropProcess.garnoRia = garnoRia;
    }
    
    public static void fileOpen(String path) {
        int isSave = FileProcessor.saveConfirm();
        // The prompt is repeated while saveConfirm returns 0; -1 abandons the open, and any other
        // value goes on to load.
        while (isSave == 0) {
            isSave = FileProcessor.saveConfirm();
        }
        if (isSave == -1) return;
        
        garnoRia.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
        boolean b = FileProcessor.fileOpen(path);
        // A cancelled open shows no error, and afterLoad runs only when the load succeeded.
        if (!b && !FileProcessor.IS_CANCELED) {
            ResourceBundle localRes = org.openjoffice.util.ResourceBundle.getBundle("garnoria/bundle/FileSaveConfirmBundle", MainResource.getLocale());
            JOptionPane.showMessageDialog(GarnoRia.frame, localRes.getString("openfail"));
        } else if (b) {
            FileProcessor.afterLoad(new File(path));
        }
        garnoRia.setCursor(Cursor.getDefaultCursor());
    }
}
