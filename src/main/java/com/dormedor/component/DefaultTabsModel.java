/*
 * Holds an ordered list of tabs, the index of the current one and each tab's selected flag, and
 * numbers new DefaultTab objects from one counter. The setCurrent overloads move the current index
 * and decide whether to clear other selections, while the range and bulk methods set or read the
 * flags across the list. Tabs from createNewTab are not stored until addTab or insertAt is called.
 */
package com.dormedor.component;

import java.util.Vector;

public class DefaultTabsModel implements TabList {
    protected int currentIndex = 0;
    protected Vector tabDataList = new Vector();
    /**
     * Shared by the constructor and createNewTab, so numbering continues: after seeding tabs 1 to
     * 6 it holds 7, and the next created tab is numbered 7.
     */
    private int nextTabNumber = 1;

    /**
     * With false the list starts empty and currentIndex stays 0, so tabs must be added before
     * getCurrentTab is used.
     */
    public DefaultTabsModel(boolean newTab) {
        if(newTab == true) {
            while(nextTabNumber <= 6) {
                tabDataList.add(new DefaultTab(nextTabNumber));
                nextTabNumber++;
            }
            setCurrent(getTab(0));
        }
    }
    public int getSize() {
        return tabDataList.size();
    }

    /**
     * Other selections are cleared only when the target is not already selected, so picking a tab
     * inside a multi-tab selection keeps the group intact.
     */
    public void setCurrent(int index) {
        Tab tData = getTab(index);
        if(!tData.isSelected()) {
            resetSelection();
        }
        currentIndex = index;
        getTab(index).setSelected(true);
    }
    
    public void setCurrent(Tab tData) {
        if(tData == null)
            return;
            
        if(!tData.isSelected()) {
            resetSelection();
        }
 
        // The index is found by name, so the tab marked selected is the list's element with a
        // matching name, not necessarily the object passed in.
        currentIndex = indexOf(tData);
        tData = getTab(currentIndex);
        tData.setSelected(true);

    }

    public Tab getCurrentTab() {
        return (Tab)tabDataList.elementAt(getCurrentIndex());
    }
    
    public int getCurrentIndex() {
        return currentIndex;
    }

   public boolean isSelected(int index) {
	    Tab temp = (Tab)tabDataList.elementAt(index);
	    return temp.isSelected();
    }
    

    public Tab getTab(int index) {
        Tab t;
        // An out-of-range index is caught and turned into a null result instead of an exception.
        try {
            t = (Tab)tabDataList.elementAt(index);
        } catch(Exception e) {
            t = null;
        }
        return t;
    }
    
    public void setSelectTab(int index,boolean select) {
        ((Tab)tabDataList.elementAt(index)).setSelected(select);
    }
    	 
    public void setSelection(int anchor,int vanchor) {
      	int temp;
        // Endpoints may come in either order: setSelection(4, 2) is swapped to 2 and 4, clears all
        // flags, then selects tabs 2, 3 and 4 inclusive.
        if (anchor > vanchor) {
        	temp=anchor;
        	anchor=vanchor;
        	vanchor=temp;
        }
        resetSelection();
        int size = tabDataList.size();
        for (int i=anchor;i<=vanchor;i++) {
        	Tab tab = (Tab)tabDataList.elementAt(i);
        	tab.setSelected(true);
        } 
    }
	     
    public void resetSelection() {
        int size = tabDataList.size();
        for (int i=0; i<size; i++) {
            Tab tData = (Tab)tabDataList.elementAt(i);
            tData.setSelected(false);
        }
    }
    
    public boolean isSelectedAll() {
        int size = tabDataList.size();
        for (int i=0; i<size; i++) {
            Tab tData = (Tab)tabDataList.elementAt(i);
            if(!tData.isSelected())
                return false;
        }
        return true;
    }
    public void setSelectAll() {
        int size = tabDataList.size();
        for (int i=0; i<size; i++) {
            Tab tData = (Tab)tabDataList.elementAt(i);
            tData.setSelected(true);
        }
    }
    public boolean isGroupMode() {
        int size = tabDataList.size();
        int isSelectedCnt = 0;
        for (int i=0; i<size; i++) {
            Tab tData = (Tab)tabDataList.elementAt(i);
            if(tData.isSelected()) {
                isSelectedCnt ++ ;
            }
        }
        // True only for two or more selected tabs; a single selection is not a group.
        if(isSelectedCnt > 1) return true;
        else return false;
    }
    
    public int indexOf(Tab c) {
        int size = tabDataList.size();
        for (int i=0; i<size; i++) {
            Tab temporary = (Tab)tabDataList.elementAt(i);
            // Names are compared case-insensitively and the first match wins, so tabs whose names
            // differ only in case share one index.
            if (temporary.getName().equalsIgnoreCase(c.getName()))
                return i;
        }
        return -1;
    }

    public void addTab(Tab t) {
        tabDataList.addElement(t);
    }
    
    public void insertAt(Tab t,int index) {
        tabDataList.insertElementAt(t,index);
    }
    
    public void removeTab(Tab t) {
        tabDataList.removeElement(t);
    }
    
    public Tab firstTab() {
        return (Tab)tabDataList.firstElement();
    }
    
    public Tab lastTab() {
        return (Tab)tabDataList.lastElement();
    }
    
    public Tab createNewTab() {
        return new DefaultTab(nextTabNumber++);
    }
    
    public Tab createNewChartTab() {
        return createNewTab();
    }
    
    public void syncSelection() {}
    
    /**
     * Moves the index without touching any selected flags, unlike setCurrent.
     */
    public void setCurrentIndex(int index) {
        this.currentIndex = index;
    }
}
