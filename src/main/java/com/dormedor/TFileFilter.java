package com.dormedor;

import java.io.File;

/**
 * File-name helpers for the file filters and dialogs.
 */
public class TFileFilter
{
	/**
	 * The lower-case text after the last '.' of the file name, or "" when there is none.
	 */
	public static String getExtension(File f)
	{
		if (f == null)
			return "";
		return getExtension(f.getName());
	}

	/**
	 * "Photo.JPG" gives "jpg"; "readme" and "name." give "".
	 */
	public static String getExtension(String name)
	{
		if (name == null)
			return "";
		int i = name.lastIndexOf('.');
		if (i > 0 && i < name.length() - 1)
			return name.substring(i + 1).toLowerCase();
		return "";
	}
}
