/*
 * A list model whose entries are ListCircularArray objects, each holding the strings of one user
 * list. The constructor adds an optional first entry and then one entry per comma-separated
 * default from a resource bundle, recording the count of defaults in the static USERINFOSIZE.
 * Later lists can be appended, placed at an index, or refilled in place, and listIndexOf searches
 * the entries for a key.
 */
package garnoria;

import com.dormedor.MainResource;

import java.util.ArrayList;
import java.util.ResourceBundle;
import java.util.StringTokenizer;

import javax.swing.DefaultListModel;

public class UserDefineList extends DefaultListModel {
	public FindUserDefineList findUserDL;
	public static int USERINFOSIZE = 0;
	
	/**
	 * <p>인스턴트를 생성한다.</p>
	 * @param isDefault 기본 사용자 리스트를 추가할것인가?
	 */
	public UserDefineList(boolean isDefault) {
		ResourceBundle bundle = org.openjoffice.util.ResourceBundle.getBundle("garnoria/bundle/DialogOptions2Bundle",MainResource.getLocale());;
		String[] customList = (String[])bundle.getObject("customList");
				
		// When cbStandard is empty no first entry is added, so the defaults start at index 0
		// instead of 1.
		if (isDefault) addList("New List");
		else{
			String bundleValue = bundle.getString("cbStandard");

			if(!"".equals(bundleValue))
			addList(bundleValue);
		}
		
		for (int i = 0; i < customList.length; i++) {
			addDefaultList(customList[i]);
		}
		//USERINFOSIZE 늘 업데이트
		USERINFOSIZE = customList.length;
	}
	
	/**
	 * Blank items are skipped, so the size from countTokens can exceed what is stored; e.g. "a,
	 * ,b" has three tokens but adds two items.
	 */
	private void addDefaultList(String string) {
		StringTokenizer stoken = new StringTokenizer(string,",");
		ListCircularArray listCA = new ListCircularArray(stoken.countTokens());
		
		while(stoken.hasMoreTokens())
		{
			String tempStr = stoken.nextToken().trim();
			if(tempStr.length() != 0) listCA.addElement(tempStr);
		}
		addElement(listCA);
	}

	/**
	 * o must be an entry of this model, since its own index is looked up to store it back after it
	 * is cleared and resized.
	 */
	public void replace(Object o, ArrayList aList)
	{
		ListCircularArray listCA = (ListCircularArray)o;
		listCA.clear();
		listCA.init(aList.size());
		addListCicularArray(indexOf(listCA), listCA, aList);
		
	}
	
	public void addList(ArrayList aList) {
		ListCircularArray listCA = new ListCircularArray(aList.size());
		addListCicularArray(listCA, aList);
	}
	
	public void setList(int index, ArrayList aList)
	{
		// Unlike replace, this stores a new object at index and leaves the old one untouched.
		ListCircularArray listCA = new ListCircularArray(aList.size());
		addListCicularArray(index,listCA, aList);
	}
	
	private void addListCicularArray(ListCircularArray listCA, ArrayList list) {
		for (int i = 0; i <list.size(); i++) {
			String tempStr = (String)list.get(i);
			listCA.addElement(tempStr);
		}
		addElement(listCA);
	}

	private void addListCicularArray(int index, ListCircularArray listCA, ArrayList list) {
		for (int i = 0; i <list.size(); i++) {
			String tempStr = (String)list.get(i);
			listCA.addElement(tempStr);
		}
		set(index,listCA);
	}

	
	public void addList(String string) {
		ListCircularArray listCA = new ListCircularArray(1);
		listCA.addElement(string);
		addElement(listCA);
	}
	
	public ListCircularArray getList(int index) {
		return (ListCircularArray) get(index);
	}
	
	public int listIndexOf(String key)
	{
		//원형배열
		for(int i = 0; i < size(); i++){
			ListCircularArray lca = (ListCircularArray)elementAt(i);
			// The result is the first value other than -1 from an entry's own listIndexOf, a
			// position inside that entry, not which entry matched.
			int index = lca.listIndexOf(key);
			if(index > -1) return index;
		}
		return -1;
	}
}
