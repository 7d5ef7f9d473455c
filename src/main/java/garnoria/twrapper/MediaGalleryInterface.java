/*
 * Inserts the image selected in the media gallery into the current sheet's work area when an
 * action fires. It reads the selected path and classifies it with TObjects.getImageType; a
 * negative type aborts without any message. Type 3 goes through the WMF insert and switches the UI
 * into WMF mode. Any other type is inserted as a picture, and a localized error dialog is shown if
 * that fails. A successful insert is followed by repaint code 20.
 */
package garnoria.twrapper;

import com.dormedor.MainResource;
import com.dormedor.mediagallery.ImageGroupPanel;
import com.dormedor.tobjects.TObjects;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JOptionPane;

import garnoria.GarnoRia;
import garnoria.GarnoRiaUIManager;

import org.openjoffice.util.ResourceBundle;

public class MediaGalleryInterface implements ActionListener{

	/**
	 * Loaded once per instance, using the locale current at construction.
	 */
	java.util.ResourceBundle bundle = ResourceBundle.getBundle("garnoria/bundle/JErrorMessageBundle",MainResource.getLocale());
	
	public MediaGalleryInterface(){}
	
	public void actionPerformed(ActionEvent e){

		
		String fileName = ImageGroupPanel.getPathOfSelectedImage();
		byte imageType = TObjects.getImageType(fileName);
		if(imageType < 0) return;

		// image type 3 is WMF
		if(imageType == 3){
			GarnoRia.getGarnoRia().workView.view.sheetPanel.workArea.tObjects.actionInsertTWMF(fileName);
			GarnoRia.getGarnoRia().workView.view.sheetPanel.workArea.repaint((byte)20);
			GarnoRiaUIManager.setWMFMode();
		}else{
			// A false return means the picture could not be inserted; the dialog is shown and the
			// early return skips the repaint.
			if(!GarnoRia.getGarnoRia().workView.view.sheetPanel.workArea.tObjects.actionInsertTPicture(fileName,TObjects.getImageType(fileName))){
				JOptionPane.showMessageDialog(GarnoRia.frame,bundle.getString("FAILED_TO_OPEN_IMAGE"));
				return;
			}
			GarnoRia.getGarnoRia().workView.view.sheetPanel.workArea.repaint((byte)20);
		}
	}
}
