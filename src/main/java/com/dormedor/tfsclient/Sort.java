/*
 * Sorts a Vector of RemoteFile in place, by name, type, size or date, ascending or descending. The
 * constructor runs the chosen sort at once, and an unknown sort type leaves the order unchanged.
 */
package com.dormedor.tfsclient;

import java.text.Collator;
import java.util.Vector;

class Sort {
    /**
     * The caller's own Vector, reordered in place; no copy is made.
     */
    Vector arraylist;
    public static final int SORT_ASCEND_NAME = 0;
    public static final int SORT_DESCEND_NAME = 1;
    public static final int SORT_ASCEND_TYPE = 2;
    public static final int SORT_DESCEND_TYPE = 3;
    public static final int SORT_ASCEND_SIZE = 4;
    public static final int SORT_DESCEND_SIZE = 5;
    public static final int SORT_ASCEND_DATE = 6;
    public static final int SORT_DESCEND_DATE = 7;

    public Sort(Vector arrList, int nSortType)
    {
        arraylist = arrList;
        switch(nSortType)
        {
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
                
            default:
                break;
        }
    }

	
	/**
	 * Bubble sort: each outer pass moves the largest remaining element up to index i by removing
	 * it and inserting it one slot later. Only strict comparisons cause a move, so equal sizes
	 * keep their relative order. Example [3,1,2]: the first pass gives [1,3,2] and then [1,2,3],
	 * and the second pass changes nothing.
	 */
	public void sortAscendSize()
	{
		RemoteFile tmp;

		for(int i = arraylist.size()-1; i>=0; i--) {
			for(int j=0;j<i;j++) {
				if( ((RemoteFile)arraylist.elementAt(j)).getSize() >
				    ((RemoteFile)arraylist.elementAt(j+1)).getSize() ) {
					tmp = (RemoteFile)arraylist.elementAt(j);
					arraylist.removeElementAt(j);
					arraylist.insertElementAt(tmp,j+1);
				}
			}
		}
	}
	
	/**
	 * Same passes as sortAscendSize with the comparison reversed, so the smallest size sinks to
	 * the end.
	 */
	public void sortDescendSize() {
		RemoteFile tmp;
	
		for(int i = arraylist.size()-1; i>=0; i--) {
			for(int j=0;j<i;j++) {
				if( ((RemoteFile)arraylist.elementAt(j)).getSize() <
				    ((RemoteFile)arraylist.elementAt(j+1)).getSize() ) {
					tmp = (RemoteFile)arraylist.elementAt(j);
					arraylist.removeElementAt(j);
					arraylist.insertElementAt(tmp,j+1);
				}
			}
		}
	}
	
	/**
	 * Orders by the integer from getType with the same bubble passes.
	 */
	public void sortAscendType() {
		RemoteFile tmp;
	
		for(int i = arraylist.size()-1; i>=0; i--) {
			for(int j=0;j<i;j++) {
				if( ((RemoteFile)arraylist.elementAt(j)).getType() >
				    ((RemoteFile)arraylist.elementAt(j+1)).getType() ) {
					tmp = (RemoteFile)arraylist.elementAt(j);
					arraylist.removeElementAt(j);
					arraylist.insertElementAt(tmp,j+1);
				}
			}
		}
	}
	
	public void sortDescendType() {
		RemoteFile tmp;
	
		for(int i = arraylist.size()-1; i>=0; i--) {
			for(int j=0;j<i;j++) {
				if( ((RemoteFile)arraylist.elementAt(j)).getType() <
				    ((RemoteFile)arraylist.elementAt(j+1)).getType() ) {
					tmp = (RemoteFile)arraylist.elementAt(j);
					arraylist.removeElementAt(j);
					arraylist.insertElementAt(tmp,j+1);
				}
			}
		}
	}
	
	public void sortAscendName() {
		RemoteFile tmp;
		// A Collator for the default locale compares names by locale rules rather than by raw
		// character codes.
		Collator myCollator = Collator.getInstance();
	
		for(int i = arraylist.size()-1; i>=0; i--) {
			for(int j=0;j<i;j++) {
				if( myCollator.compare(((RemoteFile)arraylist.elementAt(j)).getName(),
				    ((RemoteFile)arraylist.elementAt(j+1)).getName()) > 0 ) {
					tmp = (RemoteFile)arraylist.elementAt(j);
					arraylist.removeElementAt(j);
					arraylist.insertElementAt(tmp,j+1);
				}
			}
		}
	
		for (int i = arraylist.size()-1; i >= 0; i--) {
			RemoteFile file = (RemoteFile)arraylist.elementAt(i);				
		}
	}
	
	public void sortDescendName() {
		RemoteFile tmp;
		Collator myCollator = Collator.getInstance();
	
		for(int i = arraylist.size()-1; i>=0; i--) {
			for(int j=0;j<i;j++) {
				if( myCollator.compare(((RemoteFile)arraylist.elementAt(j)).getName(),
				    ((RemoteFile)arraylist.elementAt(j+1)).getName()) < 0 ) {
					tmp = (RemoteFile)arraylist.elementAt(j);
					arraylist.removeElementAt(j);
					arraylist.insertElementAt(tmp,j+1);
				}
			}
		}
	}
	
	public void sortAscendDate() {
		RemoteFile tmp;
		Collator myCollator = Collator.getInstance();

		for(int i = arraylist.size()-1; i>=0; i--) {
			for(int j=0;j<i;j++) {
				// Dates are compared as strings with the Collator, so the order follows their text
				// and not calendar time.
				if( myCollator.compare(((RemoteFile)arraylist.elementAt(j)).getDate(),
				    ((RemoteFile)arraylist.elementAt(j+1)).getDate()) > 0 ) {
					tmp = (RemoteFile)arraylist.elementAt(j);
					arraylist.removeElementAt(j);
					arraylist.insertElementAt(tmp,j+1);
				}
			}
		}	
	}
	
	public void sortDescendDate() {
		RemoteFile tmp;
		Collator myCollator = Collator.getInstance();

		for(int i = arraylist.size()-1; i>=0; i--) {
			for(int j=0;j<i;j++) {
				// Reversed comparison: strings that collate greater move toward the front.
				if( myCollator.compare(((RemoteFile)arraylist.elementAt(j)).getDate(),
				    ((RemoteFile)arraylist.elementAt(j+1)).getDate()) < 0 ) {
					tmp = (RemoteFile)arraylist.elementAt(j);
					arraylist.removeElementAt(j);
					arraylist.insertElementAt(tmp,j+1);
				}
			}
		}
	}
}
