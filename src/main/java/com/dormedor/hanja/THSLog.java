/*
 * Appends timestamped records to THS.log in a given directory, creating the file if it is absent.
 * Each record is written as three appends: level, date, then message. After the first failed open
 * or write, isOK stays false, later info, warning and error calls do nothing, and getErrorMessage
 * reports why.
 */
package com.dormedor.hanja;

import java.io.File;
import java.io.RandomAccessFile;
import java.util.Date;

class THSLog {

	RandomAccessFile logFile;

	String logError;
	
	private String CR = System.getProperty("line.separator");
	private boolean isOK = true;
	   
	public THSLog( String path ) {
	
		try {
			// For "." the file becomes ./THS.log on systems whose separator is a slash.
			if( !path.endsWith( File.separator ) ) {
				path+=File.separator;
			}

			logFile = new RandomAccessFile( path+"THS.log", "rw" );

			
		}catch( Exception ex ) {
			isOK = false;
		}
	}


	
	void wirte( String message )
	{
		long length;
		try {
			length = logFile.length();
			logFile.seek( length );
			logFile.write( message.getBytes() );
			// Messages and the separator both use the platform encoding.
			logFile.write( CR.getBytes() );
		}catch( Exception ex ) {
			isOK = false;
		}
	}

	protected boolean isEveryThingOK() {
		return isOK;
	}


	public void info( String log )
	{
		print("Info ");
		print(new Date().toString() + " ");
		println( log );
	}
	public void warning( String log )
	{
		print("Warning ");
		print(new Date().toString() + " ");
		println( log );
	}
	public void error( String log )
	{
		print("Error ");
		print(new Date().toString() + " ");
		println( log );
	}



	private void println( String log )
	{
		long length;

		if( !isOK ) {
			return;
		}

		try {
			// rw mode keeps existing content and starts at offset 0, so seeking to the length
			// before each write is what makes writes append.
			length = logFile.length();
			logFile.seek( length );
			logFile.write( log.getBytes() );
			logFile.write( CR.getBytes() );
		} catch( NumberFormatException ex ) {
			logError = new String( "Log file is Full" )+CR+"please backup THS.log and restart server"+CR;
			isOK = false;
		}  catch( Exception ex ) {
			isOK = false;
			logError = "Unknown Error";
		}
	}

	private void print( String log )
	{
		long length;

		if( !isOK ) {
			return;
		}

		try {
			// This appends the same way as println but without the line separator, so one record
			// can be built from several parts.
			length = logFile.length();
			logFile.seek( length );
			logFile.write( log.getBytes() );
		} catch( NumberFormatException ex ) {
			logError = new String( "Log file is Full" )+CR+"please backup THS.log and restart server"+CR;
			isOK = false;
		} catch( Exception ex ) {
			isOK = false;
			logError = "Unknown Error";
		}
	}


	public String getErrorMessage()
	{
		return logError;
	}
}
