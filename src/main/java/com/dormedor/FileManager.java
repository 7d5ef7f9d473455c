/*
 * Caches File objects by path in a static list, so repeated createFile calls with the same string
 * return the same File instance until removeAll clears the list.
 */
package com.dormedor;

import java.io.File;
import java.util.Vector;

public class FileManager {

	private static Vector fileList;
	
	static {
		fileList = new Vector();
	}
	
	public static File createFile(String fileName) {
		File file = searchFile(fileName);
		
		if(file == null) {
			file = new File(fileName);
			fileList.addElement(file);
		}
		
		return file;
	}
	
	
	private static File searchFile(String fileName) {
		for(int i = 0; i < fileList.size(); i++) {
			File file = (File)fileList.elementAt(i);
			
			// Match is exact string equality on getPath, with no canonical form, so two spellings
			// of one path give two entries.
			if(file.getPath().equals(fileName)) {
				return file;
			}
		}
		
		return null;
	}
	
	public static void removeAll() {
		fileList.removeAllElements();
	}
}
