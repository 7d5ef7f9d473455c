/*
 * Holds the data for one menu entry: a title, an icon name, a mnemonic and two long event codes.
 * Each constructor fills fewer fields, and isKeyEvent and isActionEvent record which event codes
 * were supplied. Only the five-argument form sets iconName and nemonic; the others leave them null
 * and '\0'.
 */
package garnoria;

public class MenuData{
	String title;
	String iconName;
	char nemonic;
	long keyEvent;
	long actionEvent;
	boolean isKeyEvent = false;
	boolean isActionEvent = false;
	public MenuData(String title,String iconName,char nemonic,long keyEvent,long actionEvent){
		this.title = title;
		this.iconName = iconName;
		this.nemonic = nemonic;
		this.keyEvent = keyEvent;
		this.actionEvent = actionEvent;
		isKeyEvent = true;
		isActionEvent  = true;
	}

	public MenuData(String title,long keyEvent,long actionEvent){
		this.title = title;
		this.keyEvent = keyEvent;
		this.actionEvent = actionEvent;
		isKeyEvent = true;
		isActionEvent  = true;
	}

	public MenuData(String title,long keyEvent){
		this.title = title;
		this.keyEvent = keyEvent;
		isKeyEvent = true;
		isActionEvent  = false;
	}

	public MenuData(String title){
		this.title = title;
		isKeyEvent = false;
		isActionEvent  = false;
	}

	public String getTitle(){
		return title;
	}
	public String getIconName(){
		return iconName;
	}
	public char getNemonic(){
		return nemonic;
	}
	public long getKeyEvent(){
		return keyEvent;
	}
	public long getActionEvent(){
		return actionEvent;
	}
	public boolean isKeyEvent(){
		return isKeyEvent;
	}
	public boolean isActionEvent(){
		return isActionEvent;
	}

}
