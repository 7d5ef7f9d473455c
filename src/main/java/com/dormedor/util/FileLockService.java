/*
 * Offers a static lock API keyed by absolute file name, backed by static tables and a flag that
 * last as long as the class. Each public check, lock and release method returns a constant without
 * reading the tables, so callers may use them in any order. Only getShadowFileOfGivenName does
 * work: it maps a path to a .lock file in a temp folder under the working directory.
 */
package com.dormedor.util;

import java.io.File;
import java.util.Hashtable;

/**
 *  Per-file lock service. Locking is currently disabled: every check
 *  reports unlocked and every lock/release request succeeds.
 */

public class FileLockService {
	private static String lockCreator = "exsun.lock";
	private static Hashtable tempFileLockHashtable = new Hashtable();
	private static Hashtable tempFileLockRASHashtable = new Hashtable();
	private static Hashtable fileLockHashtable = new Hashtable();
	private static boolean avoidError = true;
	

	public static void setAvoidError(boolean argBoolean)
	{
		avoidError = argBoolean;
	}

	private static boolean isLockInList(String absoluteFileName) {
		return false;
	}

	private static boolean isLockInFile(String absoluteFileName) {		
		return false;
	}

	private static boolean isLockInShadowFile(String absoluteFileName) {			
		return false;
	}

	private static File getShadowFileOfGivenName(String absoluteFileName) {
		if (absoluteFileName == null) return null;
		File tempFile = new File(absoluteFileName);
		final String s = System.getProperty("user.dir");
		// The File(parent, child) constructor appends "/temp" to the working directory, giving
		// <user.dir>/temp.
		File parentFile = new File(s, new StringBuffer(String.valueOf(File.separator))
				.append("temp").toString());
		
		// Example: /data/report.txt maps to <user.dir>/temp/report.txt.lock. Only the last name
		// component is kept, so files with the same name in different folders share one lock file.
		return new File(parentFile, new StringBuffer(String.valueOf(tempFile.getName())).append(".lock").toString());
	}

	public static boolean isLock(String absoluteFileName){		
		return false;
	}

	private static boolean lockTempFile(String absoluteFileName){
		return true;
	}

	public static boolean lock(String absoluteFileName) {		
		return true;
	}

	private static boolean releaseTempFile(String absoluteFileName) {
		return true;
	}

	public static boolean release(String absoluteFileName) {		
		return true;
	}

	public static void releaseAllLock(){
	}

	public static void validateFileLockService(boolean argBoolean){
	}
}
