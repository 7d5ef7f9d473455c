/*
 * Loads JDBC driver settings from TDO.cfg in the working directory, a Java properties file, and
 * writes that file with defaults when it does not exist. After a successful read or default write,
 * init rewrites the file with NormalTermination set to false. The public writeConfig() later
 * writes it as true. A file that still reads false at the next start therefore shows that the
 * earlier run never reached that call. isStatusOK reports whether the read or the default write
 * succeeded.
 */
package com.dormedor.tdo;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Properties;

public class TDOConfig {

	private File configFile;

	public String driverName;
	public String driverPrefix;
	public String setCatalog;
	
	/**
	 * Holds NormalTermination as read from the file, before init overwrites it with false. It
	 * stays false when the file is newly created.
	 */
	protected boolean isTerminatedNormaly;
	
	private boolean everyThingOK = true;

	public TDOConfig() {
		init();
	}

	private void init() {
		configFile = new File("TDO.cfg");
		if (!configFile.exists()) {
			everyThingOK = makeDefaultConfigFile();
			if (!everyThingOK) {
				return;
			}
		} else {
			everyThingOK = readConfig();
			if (!everyThingOK) {
				return;
			}
		}
		
		writeConfig(false); 
	}

	protected boolean makeDefaultConfigFile() {
		driverName = "sun.jdbc.odbc.JdbcOdbcDriver";
		driverPrefix = "jdbc:odbc:";
		setCatalog ="No";
		
		return writeConfig(false);
	}
	
	public boolean readConfig() {
		Properties config = new Properties();
		try {
			FileInputStream fis = new FileInputStream(configFile);
			try {
				config.load(fis);
			} finally {
				fis.close();
			}
					
			driverName = config.getProperty("DriverName");
			driverPrefix = config.getProperty("DriverPrefix");
			setCatalog = config.getProperty("SetCatalog");
			// Any value other than "true", ignoring case, parses as false, and so does a missing
			// key.
			isTerminatedNormaly = new Boolean(config.getProperty("NormalTermination")).booleanValue(); 		
			
			// A missing key fails the read, but the fields keep the null values that were loaded.
			if (driverName == null || driverPrefix == null ||setCatalog == null) {
				return false;
			}
			
			return true;
		} catch (Exception ex) {
			return false;
		}

	}

	public boolean writeConfig() {
		return writeConfig(true);
	}

	/**
	 * b becomes the NormalTermination value stored in the file.
	 */
	private boolean writeConfig(boolean b) {
		Properties config = new Properties();
		try {
			
			config.put("DriverName", driverName);
			config.put("DriverPrefix", driverPrefix);
			config.put("SetCatalog", setCatalog);
			config.put("NormalTermination", new Boolean(b).toString());
			
			FileOutputStream fos = new FileOutputStream(configFile);
			try {
				config.store(fos, "TDO Server configuration file");
				fos.flush();
			} finally {
				fos.close();
			}
		}
		catch (NullPointerException ex) {
			return false;
		}
		catch (IOException ex) {
			return false;
		}
		return true;
	}

	public boolean isStatusOK() {
		return everyThingOK;
	}


	private void setPasswordFile() {
	}

}
