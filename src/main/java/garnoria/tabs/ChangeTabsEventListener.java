/*
 * Callback interface through which ChangeTabsEvent notifications are delivered.
 */
package garnoria.tabs;

public interface ChangeTabsEventListener {
	
	
	public  void changeTabs(ChangeTabsEvent event) ;
}
