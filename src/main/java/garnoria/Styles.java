/*
 * Keeps an ordered list of Style objects backed by a Vector, finds them by name ignoring case, and
 * remembers which one is the normal style. init fills the list from a localized resource bundle:
 * first the normal style with the default cell format, then one number-only style for each entry
 * of the bundle's format array. Name lookups scan in list order and return the first match.
 */
package garnoria;

import com.dormedor.MainResource;

import java.util.ResourceBundle;
import java.util.Vector;

import garnoria.cellformat.CellFormatSource;

public class Styles extends Vector{
	/**
	 * Set by init or setNormalStyle; nothing here checks that it is also in the list.
	 */
	private Style normalStyle;
	
	public Styles() {		
	}
	
	/**
	 * Appends without clearing, so a second call adds duplicates. The name array is read at the
	 * same index as the format array, so it must be at least as long.
	 */
	public void init() {
		ResourceBundle bundle = org.openjoffice.util.ResourceBundle.getBundle("garnoria.bundle.DialogStyleBundle", MainResource.getLocale());
	   	String format[] = bundle.getStringArray("format");  //number format
	   	String name[] = bundle.getStringArray("name");  // style name such as percent
	   	CellFormatSource cf = CellFormatSource.getDefaultCellFormat();
	   	Style style = new Style(bundle.getString("normal"), cf);  // normal
	   	style.setNormal(true);
	   	normalStyle = style;
	   	addStyle(style) ;
	   	
	   	// Each number style keeps only numberActive on, so getCellFormatByGeneral takes all other
	   	// groups from the general format.
	   	for(int i=0; i<format.length; i++) {  // style for number
	   		cf = CellFormatSource.getDefaultCellFormat();
	   		cf.setFormat(format[i]);
	   		style = new Style(name[i], cf);
	   		style.setAlignActive(false);
			style.setFontActive(false);
			style.setBorderActive(false);
			style.setPatternActive(false);
			style.setProtectionActive(false);
	   		addStyle(style) ;
	   	}	   		   	
	}
	
	public void addStyle(Style style) {
		this.addElement(style);
	}
	
	/**
	 * Looks the name up first, then removeElement matches by identity because Style does not
	 * override equals(Object); an unknown name passes null and removes nothing unless a null
	 * element was stored.
	 */
	public void removeStyle(String name) {
		Style style = getStyle(name);
		removeElement(style);
	}
	
	public void removeAll() {
		this.removeAllElements();
	}
	
	/**
	 * The first case-insensitive match wins, and a null key never matches.
	 */
	public Style getStyle(String key) {			
		int size = size();
		for(int i=0; i<size; i++) {
			Style style = (Style)this.elementAt(i);
			if(style.getName().equalsIgnoreCase(key)) 
				return style;
		}		
		return null;
	}
	
	/**
	 * An index out of range returns null instead of throwing.
	 */
	public Style getStyle(int index) {
		if(index>=0 && index<size()) {
			return (Style)this.elementAt(index);
		}
		return null;
	}
	
	public int getSize() {
		return this.size();
	}
	
	public Style getNormalStyle() {
		return normalStyle;
	}
	
	public void setNormalStyle(Style style) {
		normalStyle = style;
	}
	
	public boolean isExist(String name) {
		Style style = getStyle(name);
		if(style != null) {
			return true;
		}
		return false;
	}
	
	
	/**
	 * Matches through Style.equals(Style), so a different instance with the same name in any case
	 * still finds its position; returns -1 for null or no match.
	 */
	public int getIndex(Style style) {
		if(style==null) { 
			return -1;
		}
				
		style.getName();
						
		int size = size();
		for(int i=0; i<size; i++) {
			Style temp = (Style)this.elementAt(i);
			if(temp.equals(style)) {
				return i;
			}
		}
		return -1;
	}
}
