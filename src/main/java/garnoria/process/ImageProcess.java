/*
 * Lets the user pick image or metafile paths through file-chooser dialogs and inserts a chosen
 * picture into the application's work area. insertPicture drives the main flow: it calls the
 * no-argument selectImageFile, checks the image type of the returned path, hands the path to the
 * work area's object layer and switches the UI into picture mode on success. insertWMF instead
 * shows a shared media gallery window. The other selectors return a path, or null, for their
 * callers to use.
 */
package garnoria.process;

import com.dormedor.MainResource;
import com.dormedor.TFileFilter;
import com.dormedor.TImageFileView;
import com.dormedor.TImageFilter;
import com.dormedor.component.TFileChooser;
import com.dormedor.mediagallery.MediaGalleryFrame;
import com.dormedor.tobjects.TObjects;

import java.io.File;
import java.util.Locale;
import java.util.ResourceBundle;

import javax.swing.JFileChooser;
import javax.swing.JOptionPane;

import garnoria.GarnoRia;
import garnoria.GarnoRiaUIManager;
import garnoria.Message;
import garnoria.twrapper.MediaGalleryInterface;
import garnoria.ui.SICFileFilter;
import garnoria.ui.SICImageFileView;
import garnoria.ui.SICImageFilter;

/**
 * Handle utility process for picture.
 */
public class ImageProcess {

	/**
	 * Directory of the last approved selection, written by selectImageFile() and selectWMFFile().
	 */
	private static File path;

	/**
	 * The error bundle is loaded before the dialog opens, so the failure message can be localized.
	 */
	public static void insertPicture() {
		ResourceBundle bundle = org.openjoffice.util.ResourceBundle
				.getBundle(
						"garnoria/bundle/JErrorMessageBundle",
						MainResource.getLocale());

		String fileName = selectImageFile();

		// Focus and toolbar enabling run before the null check, so they also happen when the user
		// cancels the dialog.
		GarnoRia.getGarnoRia().workView.view.sheetPanel.workArea.requestFocus();
		GarnoRia.getGarnoRia().tUIManager.tUIProperties.getToolBarPictureDrawingProperties().setEnableAll(true);

		if (fileName != null) {

			byte imageType = TObjects.getImageType(fileName);
			// A result of -1 means getImageType could not determine a type, so message 73 is shown
			// and nothing is inserted.
			if (imageType == -1) {
				Message.show(73);
				return;
			}

			// Image type 3 is not supported here.
			if (imageType == 3) {
				Message.show(73);
				return;
			}

			// When actionInsertTPicture returns false, the user sees the FAILED_TO_OPEN_IMAGE text
			// and the UI mode is left unchanged.
			if (!GarnoRia.getGarnoRia().workView.view.sheetPanel.workArea.tObjects
					.actionInsertTPicture(fileName, imageType)) {
				GarnoRia.getGarnoRia();
				JOptionPane.showMessageDialog(GarnoRia.frame, bundle
						.getString("FAILED_TO_OPEN_IMAGE"));
			}
			else {
				// The area is repainted and picture mode is set only after a successful insert.
				GarnoRia.getGarnoRia().workView.view.sheetPanel.workArea
						.repaint((byte) 20);
				GarnoRiaUIManager.setPictureMode();
			}
		}
	}

	/************************************************************************************************************
	 * Starting point of inserting wmf image file: shows the media gallery.
	 ************************************************************************************************************/
	static MediaGalleryInterface galleryInterface = new MediaGalleryInterface();
	 static com.dormedor.mediagallery.MediaGalleryFrame gallery;

	public static void insertWMF() {
		// The gallery frame is created lazily once and then reused. setEnabledHelpButton(false)
		// therefore runs only at creation, and later calls just show the frame again.
		if(gallery == null){
			gallery = new MediaGalleryFrame(galleryInterface);
			gallery.setEnabledHelpButton(false);
			gallery.setVisible(true);
		}
		else {
			gallery.setVisible(true);
		}
	}

	public static String selectImageFile() {
		ResourceBundle bundle = org.openjoffice.util.ResourceBundle
				.getBundle(
						"garnoria/bundle/FileSaveConfirmBundle",
						MainResource.getLocale());

		// Five filters are registered, and the all-images filter is the default. The method
		// returns the chosen file as a path string, or null on cancel.
		TFileChooser fc = new TFileChooser("*");

		SICImageFilter filterALL;
		filterALL = new SICImageFilter();
		filterALL.setALL(true);

		SICImageFilter filterGIF;
		filterGIF = new SICImageFilter();
		filterGIF.setGIF(true);

		SICImageFilter filterJPG;
		filterJPG = new SICImageFilter();
		filterJPG.setJPG(true);

		SICImageFilter filterBMP;
		filterBMP = new SICImageFilter();
		filterBMP.setBMP(true);

		SICImageFilter filterWMF;
		filterWMF = new SICImageFilter();
		filterWMF.setWMF(true);
		
		fc.addChoosableFileFilter(filterALL);
		fc.addChoosableFileFilter(filterGIF);
		fc.addChoosableFileFilter(filterJPG);
		fc.addChoosableFileFilter(filterBMP);
		fc.addChoosableFileFilter(filterWMF);

		fc.setFileView(new SICImageFileView());
		fc.setFileFilter(filterALL);
		fc.setDialogTitle(bundle.getString("openImage"));

		int status;
		GarnoRia.getGarnoRia();
		status = fc.showOpenDialog(GarnoRia.frame);

		if (status == JFileChooser.APPROVE_OPTION) {
			path = fc.getCurrentDirectory();
			return fc.getSelectedFile().toString();
		}
		else {
			return null;
		}
	}

	/**
	 * Picks a label by locale. Korean mode from MainResource is checked first, then a Japan match
	 * on the default locale, then the country codes CN and TW, with "insert" as the fallback. For
	 * example, a default locale of zh_TW outside Korean mode takes the TW branch, whose string
	 * ends with a period.
	 */
	public static String getInsetString() {
		String insert;
		if (MainResource.isKoreanLangMode()) {
			insert = "삽입";
		}
		else if (Locale.getDefault().equals(Locale.JAPAN)) {
			insert = "插入";
		}
		else if (Locale.getDefault().getCountry().equals("CN")) {
			insert = "插入";
		}
		else if (Locale.getDefault().getCountry().equals("TW")) {
			insert = "插入.";
		}
		else {
			insert = "insert";
		}
		return insert;
	}

	public static String selectImageFile(boolean isWMF) {
		ResourceBundle bundle = org.openjoffice.util.ResourceBundle
				.getBundle(
						"garnoria/bundle/FileSaveConfirmBundle",
						MainResource.getLocale());

		TFileChooser fc = new TFileChooser("*");
		int status;
		fc.setFileView(new TImageFileView());
		fc.addChoosableFileFilter(new TImageFilter());
		
		((TImageFilter)fc.getFileFilter()).setWMF(isWMF);
		fc.setDialogTitle(bundle.getString("openImage"));
		// This local path shadows the static field, so this overload leaves the field unchanged.
		File path = null;
		GarnoRia.getGarnoRia();
		status = fc.showOpenDialog(GarnoRia.frame);
		if (status == JFileChooser.APPROVE_OPTION) {
			TFileFilter.getExtension(fc.getSelectedFile());
			// The selection is tested against the filter again, because a typed file name is not
			// limited to the filter's list. A rejected file yields null.
			if(!((TImageFilter)fc.getFileFilter()).accept(fc.getSelectedFile())) return null;
			path = fc.getCurrentDirectory();
			return fc.getSelectedFile().toString();
		}
		else {
			return null;
		}
	}

	public static String selectWMFFile() {
		ResourceBundle bundle = org.openjoffice.util.ResourceBundle
				.getBundle(
						"garnoria/bundle/DialogInsertBundle",
						MainResource.getLocale());

		TFileChooser fc = new TFileChooser("*");
		String extension;
		int status;
		fc.setFileView(new SICImageFileView());
		fc.addChoosableFileFilter(new SICImageFilter());
		fc.setDialogTitle(bundle.getString("insertLabel"));
		GarnoRia.getGarnoRia();
		status = fc.showOpenDialog(GarnoRia.frame);
		if (status == JFileChooser.APPROVE_OPTION) {
			extension = SICFileFilter.getExtension(fc.getSelectedFile());
			// Accepts a file whose extension is "wmf" or null. For example, chart.wmf returns its
			// path and photo.png returns null.
			if (extension == null || extension.equals("wmf")) {
				path = fc.getCurrentDirectory();
				return fc.getSelectedFile().toString();
			}
			else {
				return null; // wrong file format
			}
		}
		else {
			return null;
		}
	}
}
