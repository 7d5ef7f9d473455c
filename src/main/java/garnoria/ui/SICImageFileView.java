/*
 * Gives the file chooser an icon and a type label for JPEG, GIF and jwp files, chosen by the
 * extension that SICFileFilter.getExtension returns; any other file gets null for both.
 */
package garnoria.ui;

import com.dormedor.TUtil;

import java.io.File;

import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.filechooser.FileView;
import images.ImageStaticValues;

public class SICImageFileView extends FileView{
	// icon open
	ImageIcon gifIcon = TUtil.getImageIcon(ImageStaticValues.gificon);
	ImageIcon jpgIcon = TUtil.getImageIcon(ImageStaticValues.jpgicon);
	/**
	 * Loaded from the same image constant as jpgIcon, so jwp files show the JPEG icon.
	 */
	ImageIcon jwordIcon = TUtil.getImageIcon(ImageStaticValues.jpgicon);
	public String getName(File f) {
        // Returning null here and in the two methods below lets the chooser's look and feel supply
        // its default.
        return null;
      }

      public String getDescription(File f) {
	 return null;
      }

      public Boolean isTraversable(File f) {
	return null;
      }

      public String getTypeDescription(File f) {
	  String extension = SICFileFilter.getExtension(f);
	  String type = null;
	  if (extension != null) {
		// equals is case-sensitive, so a match depends on the case that getExtension returns.
		if (extension.equals("jpeg") ||
		    extension.equals("jpg")) {
		    type = "JPEG Image";
		} else if (extension.equals("gif")) {
		    type = "GIF Image";
		} else if (extension.equals("jwp")) {
		    type = "JWord Image";
		}
	  }
	  return type;
      }

      public Icon getIcon(File f) {
	  String extension = SICFileFilter.getExtension(f);
	  Icon icon = null;

	  if (extension != null) {
		if (extension.equals("jpeg") ||
		    extension.equals("jpg")) {
		    	icon = jpgIcon;
		} else if (extension.equals("gif")) {
		    	icon = gifIcon;
		} else if (extension.equals("jwp")) {
			icon = jwordIcon;
		}
	  }
	  return icon;
	}
}
