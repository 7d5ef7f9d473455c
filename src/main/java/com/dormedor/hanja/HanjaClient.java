/*
 * Reads the server location from THS.cfg in the working directory: after a line reading [THS
 * CONFIGURATION] in any case, the next line holds a host and an optional port split by a
 * backslash. Most failures leave a reason for getMessage.
 */
package com.dormedor.hanja;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.StringTokenizer;

public class HanjaClient {

	File netConfigFile = new File("THS.cfg");

	String IPAddress = "";
	/**
	 * Stays -1 when the port is absent or not a number, so getPortNo then returns "-1".
	 */
	int portNo = -1;

	protected String serverMessage;

	public HanjaClient() {
	
	}

	public boolean readConfigFile() {
		
		if ( !netConfigFile.exists() ) {
			serverMessage = "Could not find Configuration";
			return false;
		}

		try ( FileInputStream fis = new FileInputStream( netConfigFile );
			BufferedReader reader = new BufferedReader( new InputStreamReader( fis ) ) ) {
			String getLine;

			while( true ) {
				getLine = reader.readLine();
				if ( getLine == null ) {
					// Reaching the end without the header returns false and leaves serverMessage
					// unchanged.
					return false;
				}
				if ( getLine.trim().toUpperCase().equals( "[THS CONFIGURATION]" ) ) {
					break;
				}
			}

			getLine = reader.readLine();

			// A line like server\1234 gives host server and port 1234; an empty or missing line
			// gives no tokens and is rejected.
			StringTokenizer st = new StringTokenizer( getLine == null ? "" : getLine, "\\" );
			if( st.countTokens() < 1 || st.countTokens() > 2 ) {
				serverMessage = "Illegal configuration file";
				reader.close();
				return false;
			}

			IPAddress = (String)st.nextElement();
			if ( st.hasMoreElements() ) {
				try {
					portNo = Integer.parseInt( (String)st.nextElement() );
				} catch ( NumberFormatException nfe ){}
			}

			reader.close();
			return true;
		} catch ( IOException ex ) {
			serverMessage = "File read failed";
		}

		return false;
	}

	public String getIPAddress() {
		return IPAddress;
	}

	public String getPortNo() {
		return String.valueOf( portNo );
	}

	public String getMessage() {
		return serverMessage;
	}

}
