package garnoria;

import garnoria.selection.SelectedRange;

/** 참조 개체 ( cell range와 field range ) 구현체 */
public abstract interface Referable {
	public boolean isValid();

	public void hideSheetTag();

	public SelectedRange getSelectedRange();
	
	public SelectedRange getReferSR();	

	/**
	 * Declaring toString here does not force implementations to override it, since Object already
	 * provides one.
	 */
	public String toString();
}
