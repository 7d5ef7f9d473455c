/*
 * Holds one process-wide set of connection details (host name, host address, port, user ID and
 * password) in static string fields. The fields start empty and are read and written through
 * static accessors.
 */
package garnoria;

public class UserInformation {
	
	private static String hostName    ="";
	private static String userID      ="";
	private static String password    ="";
	private static String port        ="";
	private static String hostAddress ="";
	
	/**
	 * Parameters come in the order host, address, port, user, password, which is not the field
	 * order, so callers must pass them in exactly this order.
	 */
	public static void setInformations(String host,String address,String pt,String user,String pass){
		hostName    = host;
		hostAddress = address;
		userID      = user;
		password    = pass;
		port        = pt;
	}
	
	public static void setHostName(String host){
		hostName = host;
	}

	public static String getHostName() {
		return hostName;
	}

	public static void setUserID(String user) {
		userID = user;
	}

	public static String getUserID() {
		return userID;
	}

	public static void setPassword(String pass) {
		password = pass;
	}

	public static String getPassword() {
		return password;
	}

	public static void setPort(String pt) {
		port = pt;
	}

	public static String getPort() {
		return port;
	}

	public static void setHostAddress(String address) {
		hostAddress = address;
	}

	public static String getHostAddress() {
		return hostAddress;
	}
}
