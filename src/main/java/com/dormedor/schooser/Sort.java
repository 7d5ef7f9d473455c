/*
 * Sorts a caller's Vector of RemoteFile entries in place, by name, type, size or date, ascending
 * or descending, chosen by one of eight integer codes given to the constructor. Every ordering
 * uses the same bubble sort over the shared Vector and differs only in the key and the direction
 * of the comparison. Names and dates are compared as text with the default-locale Collator; sizes
 * and types are compared numerically.
 */
package com.dormedor.schooser;

import java.text.Collator;
import java.util.Vector;

public class Sort {
	/**
	 * The caller's own Vector, not a copy, so the caller sees the new order; every element must be
	 * a RemoteFile or the casts throw ClassCastException.
	 */
	Vector arraylist;
	public static final int SORT_ASCEND_NAME=0;
	public static final int SORT_DESCEND_NAME=1;
	public static final int SORT_ASCEND_TYPE=2;
	public static final int SORT_DESCEND_TYPE=3;
	public static final int SORT_ASCEND_SIZE=4;
	public static final int SORT_DESCEND_SIZE=5;
	public static final int SORT_ASCEND_DATE=6;
	public static final int SORT_DESCEND_DATE=7;
	
	/**
	 * Sorting happens during construction; a code outside 0..7 matches no case and leaves the
	 * order unchanged.
	 */
	Sort(Vector arrList,int nSortType) {
		arraylist = arrList;
		switch ( nSortType ) {
			case SORT_ASCEND_NAME:
				sortAscendName();
				break;
			case SORT_DESCEND_NAME:
				sortDescendName();
				break;
			case SORT_ASCEND_TYPE:
				sortAscendType();
				break;
			case SORT_DESCEND_TYPE:
				sortDescendType();
				break;
			case SORT_ASCEND_SIZE:
				sortAscendSize();
				break;
			case SORT_DESCEND_SIZE:
				sortDescendSize();
				break;
			case SORT_ASCEND_DATE:
				sortAscendDate();
				break;
			case SORT_DESCEND_DATE:
				sortDescendDate();
				break;
		}
	}

	/**
	 * Bubble sort: pass i moves the largest remaining size to index i. For sizes [3,1,2]: i=2
	 * gives [1,3,2], then [1,2,3]; i=1 swaps nothing. Equal sizes are never swapped, so their
	 * relative order is kept.
	 */
	public void sortAscendSize() {
		RemoteFile tmp;
		// An empty Vector starts i at -1, so no pass runs.
		for (int i=arraylist.size()-1; i>=0; i--)
			for (int j=0; j<i; j++) {
				if ( ((RemoteFile)arraylist.elementAt(j)).getSize()>((RemoteFile)arraylist.elementAt(j+1)).getSize() ) {
					tmp = (RemoteFile)arraylist.elementAt(j);
					// Removing element j and reinserting it at j+1 swaps it with its right
					// neighbour.
					arraylist.removeElementAt(j);
					arraylist.insertElementAt(tmp,j+1);
				}
			}
	}

	/**
	 * Same passes with the comparison reversed, so the smallest size sinks to the end.
	 */
	public void sortDescendSize() {
		RemoteFile tmp;
		for (int i=arraylist.size()-1; i>=0; i--)
			for (int j=0; j<i; j++) {
				if ( ((RemoteFile)arraylist.elementAt(j)).getSize()<((RemoteFile)arraylist.elementAt(j+1)).getSize() ) {
					tmp = (RemoteFile)arraylist.elementAt(j);
					arraylist.removeElementAt(j);
					arraylist.insertElementAt(tmp,j+1);
				}
			}
	}
	
	public void sortAscendType() {
		RemoteFile tmp;
		for (int i=arraylist.size()-1; i>=0; i--)
			for (int j=0; j<i; j++) {
				if ( ((RemoteFile)arraylist.elementAt(j)).getType()>((RemoteFile)arraylist.elementAt(j+1)).getType() ) {
					tmp = (RemoteFile)arraylist.elementAt(j);
					arraylist.removeElementAt(j);
					arraylist.insertElementAt(tmp,j+1);
				}
			}
	}

	public void sortDescendType() {
		RemoteFile tmp;
		for (int i=arraylist.size()-1; i>=0; i--)
			for (int j=0; j<i; j++) {
				if ( ((RemoteFile)arraylist.elementAt(j)).getType()<((RemoteFile)arraylist.elementAt(j+1)).getType() ) {
					tmp = (RemoteFile)arraylist.elementAt(j);
					arraylist.removeElementAt(j);
					arraylist.insertElementAt(tmp,j+1);
				}
			}
	}
	
	public void sortAscendName() {
		RemoteFile tmp;
		RemoteFile file;
		// The Collator follows the default locale's rules, so the name order can differ between
		// locales.
		Collator myCollator = Collator.getInstance(); 
		for (int i=arraylist.size()-1; i>=0; i--)
			for (int j=0; j<i; j++) {
				if ( myCollator.compare( ((RemoteFile)arraylist.elementAt(j)).getName(), ((RemoteFile)arraylist.elementAt(j+1)).getName() ) > 0 ) {
					tmp = (RemoteFile)arraylist.elementAt(j);
					arraylist.removeElementAt(j);
					arraylist.insertElementAt(tmp,j+1);
				}
			}
		for (int i=arraylist.size()-1; i>=0; i--)
				file = (RemoteFile)arraylist.elementAt(i);
	}



	public void sortDescendName() {
		RemoteFile tmp;
		Collator myCollator = Collator.getInstance(); 
		for (int i=arraylist.size()-1; i>=0; i--)
			for (int j=0; j<i; j++) {
				if ( myCollator.compare( ((RemoteFile)arraylist.elementAt(j)).getName(), ((RemoteFile)arraylist.elementAt(j+1)).getName() ) < 0 ) {
					tmp = (RemoteFile)arraylist.elementAt(j);
					arraylist.removeElementAt(j);
					arraylist.insertElementAt(tmp,j+1);
				}
			}
	}



	/**
	 * Dates are compared as text through the Collator, so the order follows the characters of
	 * getDate(), not a time value.
	 */
	public void sortAscendDate() {
		RemoteFile tmp;
		Collator myCollator = Collator.getInstance(); 
		for (int i=arraylist.size()-1; i>=0; i--)
			for (int j=0; j<i; j++) {
				if ( myCollator.compare( ((RemoteFile)arraylist.elementAt(j)).getDate(), ((RemoteFile)arraylist.elementAt(j+1)).getDate() ) > 0 ) {
					tmp = (RemoteFile)arraylist.elementAt(j);
					arraylist.removeElementAt(j);
					arraylist.insertElementAt(tmp,j+1);
				}
			}
	}



	public void sortDescendDate() {
		RemoteFile tmp;
		Collator myCollator = Collator.getInstance(); 
		for (int i=arraylist.size()-1; i>=0; i--)
			for (int j=0; j<i; j++) {
				if ( myCollator.compare( ((RemoteFile)arraylist.elementAt(j)).getDate(), ((RemoteFile)arraylist.elementAt(j+1)).getDate() ) < 0 ) {
					tmp = (RemoteFile)arraylist.elementAt(j);
					arraylist.removeElementAt(j);
					arraylist.insertElementAt(tmp,j+1);
				}
			}
	}

	
}
