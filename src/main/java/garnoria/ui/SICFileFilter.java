package garnoria.ui;

import java.io.File;

import javax.swing.filechooser.FileFilter;

/**
 * File-name helper of the picture choosers. getExtension gives the lower-case text after the last
 * '.', or null when the name has none.
 */
public class SICFileFilter extends FileFilter {

	public static String getExtension(File f) {
		String s = f.getName();
		int i = s.lastIndexOf('.');
		if (i > 0 && i < s.length() - 1) {
			return s.substring(i + 1).toLowerCase();
		}
		return null;
	}

	public boolean accept(File f) {
		return true;
	}

	public String getDescription() {
		return "*.*";
	}
}
