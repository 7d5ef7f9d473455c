/*
 * Appends timestamped Info, Warning and Error lines to TDO.log in a given directory, which is
 * opened read-write. Each write first seeks to the current end of the file, so existing text is
 * kept. Any failure clears isOK, after which print and println do nothing. getErrorMessage then
 * returns the reason recorded by the failing call.
 */
package com.dormedor.tdo;

import java.io.File;
import java.io.RandomAccessFile;
import java.util.Date;

class TDOLog {

	RandomAccessFile logFile;
	String logError;
	private String CR = System.getProperty("line.separator");
	private boolean isOK = true;

	public TDOLog(String path) {
		try {
			// The separator is appended only when missing, so "." becomes "./TDO.log" where the
			// separator is "/".
			if (!path.endsWith(File.separator)) {
				path += File.separator;
			}
			logFile = new RandomAccessFile(path + "TDO.log", "rw");
		}
		catch (Exception ex) {
			isOK = false;
		}
	}

	/**
	 * Unlike print and println, this writes even after an earlier failure, and it never sets
	 * logError.
	 */
	void wirte(String message) {
		try { 	
			long length = logFile.length();
			logFile.seek(length);
			// Text is encoded with the platform default charset.
			logFile.write(message.getBytes());
			logFile.write(CR.getBytes());	
		}
		catch (Exception ex) {
			isOK = false;
		}
	}

	protected boolean isEveryThingOK() {
		return isOK;
	}

	public void info(String log) {
		// Each entry is written in three separate appends, so a failure partway through leaves a
		// partial line in the file.
		print("Info ");
		print(new Date().toString() + " ");
		println(log);
	}

	public void warning(String log) {
		print("Warning ");
		print(new Date().toString() + " ");
		println(log);
	}

	public void error(String log) {
		print("Error ");
		print(new Date().toString() + " ");
		println(log);
	}

	private void println(String log) {

		if(!isOK) return;

		try {
			long length = logFile.length();
			logFile.seek(length);
			logFile.write(log.getBytes());
			logFile.write(CR.getBytes());
		}
		catch (NumberFormatException ex) {
			logError = "Log file is Full" + CR + "please backup TDO.log and restart server" + CR;
			isOK = false;
		}
		catch (Exception ex) {
			isOK = false;
			logError = "Unknown Error";
		}
	}

	private void print(String log) {

		if(!isOK) return;

		try {
			long length = logFile.length();
			logFile.seek(length);
			logFile.write(log.getBytes());
		}
		catch (NumberFormatException ex) {
			logError = "Log file is Full" + CR + "please backup TDO.log and restart server" + CR;
			isOK = false;
		}
		catch (Exception ex) {
			isOK = false;
			logError = "Unknown Error";
		}
	}

	public String getErrorMessage() {
		return logError;
	}

}
