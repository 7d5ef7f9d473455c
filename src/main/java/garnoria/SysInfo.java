/*
 * Holds fixed descriptive strings and a build number, which the constructor sets to 1.
 */
package garnoria;

public class SysInfo {
	String version   = new String("uOffice GarnoRia 2.1");
	int    buildNumber;
	String userName  = new String("Dev A, Dev B, Dev C");
	String company   = new String("Example Corp(c)");
	String productID = new String("123-456-789");
	
	public SysInfo() {
		buildNumber = 1;
	}
}
