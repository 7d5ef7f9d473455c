/*
 * Accepts directories and picture files by lower-cased extension, so PHOTO.JPG passes while a name
 * with no dot, or with only a leading dot such as .gif, is refused. accept and getDescription both
 * go through isAllMode, which treats no flag set the same as setALL(true).
 */
package garnoria.ui;

import com.dormedor.MainResource;

import java.io.File;
import java.util.ResourceBundle;

import javax.swing.filechooser.FileFilter;

/**
 * Picture file filter of the Insert Picture chooser. Each flag selects the files of one kind; with
 * no flag set it accepts every picture kind, as ALL does. Directories always pass.
 */
public class SICImageFilter extends FileFilter {
	public final static String jpeg = "jpeg";
	public final static String jpg  = "jpg";
	public final static String gif  = "gif";
	public final static String bmp  = "bmp";
	public final static String png  = "png";
	public final static String wmf  = "wmf";

	private boolean isALL;
	private boolean isGIF;
	private boolean isJPG;
	private boolean isBMP;
	private boolean isWMF;

	public void setALL(boolean flag) { isALL = flag; }
	public void setGIF(boolean flag) { isGIF = flag; }
	public void setJPG(boolean flag) { isJPG = flag; }
	public void setBMP(boolean flag) { isBMP = flag; }
	public void setWMF(boolean flag) { isWMF = flag; }

	/**
	 * After setGIF(true) alone this is false and only .gif files pass; png is accepted only in
	 * this mode.
	 */
	private boolean isAllMode() {
		return isALL || !(isGIF || isJPG || isBMP || isWMF);
	}

	public boolean accept(File f) {
		if (f.isDirectory()) {
			return true;
		}
		String extension = SICFileFilter.getExtension(f);
		if (extension == null) {
			return false;
		}
		if (isAllMode()) {
			return extension.equals(gif) || extension.equals(jpg) || extension.equals(jpeg)
				|| extension.equals(bmp) || extension.equals(png) || extension.equals(wmf);
		}
		return (isGIF && extension.equals(gif))
			|| (isJPG && (extension.equals(jpg) || extension.equals(jpeg)))
			|| (isBMP && extension.equals(bmp))
			|| (isWMF && extension.equals(wmf));
	}

	/**
	 * The bundle is looked up on each call with the current MainResource locale; with several
	 * flags set, the first of GIF, JPG, BMP and WMF, in that order, names the filter.
	 */
	public String getDescription() {
		ResourceBundle bundle = org.openjoffice.util.ResourceBundle.getBundle(
				"garnoria/bundle/FileSaveConfirmBundle", MainResource.getLocale());
		if (isAllMode()) {
			return bundle.getString("allImage");
		}
		if (isGIF) {
			return bundle.getString("gif");
		}
		if (isJPG) {
			return bundle.getString("jpg");
		}
		if (isBMP) {
			return bundle.getString("bmp");
		}
		return bundle.getString("wmf");
	}
}
