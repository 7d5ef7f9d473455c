/*
 * Filters a file chooser's list. A directory passes or fails as a block by includeDirectory. Any
 * other file passes when its lowercased name ends with the single stored extension or, if that is
 * null, with any entry of the extensions array. Static helpers return the text after a name's last
 * dot.
 */
package garnoria.io;

import com.dormedor.component.tfilechooser.TFileFilter;

import java.io.File;

public class GarnoRiaFileFilter
	extends TFileFilter {
	private String extension = null;
	private String extensions[] = null;
	private String description = null;
	private boolean includeDirectory = true;

	public GarnoRiaFileFilter(String description, String extension) {
		this.description = description;
		this.extension = extension.toLowerCase();
	}

	public GarnoRiaFileFilter(String description, String extensions[]) {
		this.description = description;
		this.extensions = extensions;
	}

	public GarnoRiaFileFilter(String description, String extension,
						   boolean includeDirectory) {
		this(description, extension);
		this.includeDirectory = includeDirectory;
	}

	public boolean accept(File argFile) {
		if (argFile.isDirectory())
			return includeDirectory;
		return accept(argFile.getName().toLowerCase());
	}

	private boolean accept(String argStr) {
		int i;
		// A non-null single extension takes priority over the array. endsWith does no dot check,
		// so "tcf" also accepts "abctcf".
		if (extension != null) {
			if (argStr.endsWith(extension))
				return true;
			return false;
		}
		for (i = 0; i < extensions.length; i++)
			if (argStr.endsWith(extensions[i]))
				return true;
		return false;
	}

	// The description of this filter
	public String getDescription() {
		return description;
	}

	public String getExtension() {
		return extension;
	}

	public static String getExtension(File f) {
		String ext = null;
		String s = f.getName();
		int i = s.lastIndexOf('.');

		// Returns null when there is no dot, when the only dot is the first character (".tcf"), or
		// when the name ends in a dot; "Book.TCF" gives "tcf".
		if (i > 0 && i < s.length() - 1) {
			ext = s.substring(i + 1).toLowerCase();
		}
		return ext;
	}

	public static String getExtension(String f) {
		String fileExtension = f;
		// With no dot, lastIndexOf gives -1, so the whole string comes back. Case is kept: "a.TCF"
		// gives "TCF".
		fileExtension = fileExtension.substring(fileExtension.lastIndexOf(".") + 1,
												fileExtension.length());
		return fileExtension;
	}
}
