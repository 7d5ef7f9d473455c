/*
 * Ordered list of MetaColumnHeader runs that maps between column indexes, widths and pixel x
 * positions. Runs are built one column each from x boundaries, padded over a selection by
 * makeFullHeader, and then queried by MetaCells. The x lookups add up run widths starting from the
 * first run, so they assume the runs are in column order and that x is measured from that run's
 * left edge.
 */
package com.dormedor.datatransfer.meta;

import java.util.Vector;

/**
 * 列头集合
 */
public class MetaColumnHeaders extends Vector {

	public MetaColumnHeaders(){
		super();
	}

    public void addMetaColumnHeader(MetaColumnHeader metaColumnHeader) {
        this.addElement(metaColumnHeader);
    }

    /**
     * Returns null instead of throwing for an out-of-range position. The lookups rely on this to
     * detect the last run and uncovered columns.
     */
    public MetaColumnHeader getMetaColumnHeaderByIndex(int index) {
    	if (index>=0 && index < this.size()){
    		return (MetaColumnHeader)this.elementAt(index);
    	}
    	return null;
    	
    }

    public int getMetaColumnHeaderIndex(int x){
        int aw = 0;

        for (int i=0;i<this.size();i++){
            MetaColumnHeader metaColumnHeader = getMetaColumnHeaderByIndex(i);
            aw = aw + metaColumnHeader.getWidths();
           
            // An x inside a run resolves by its offset into that run. An x exactly on a run's
            // right edge gives the next run's first column, or end+1 for the last run. An x beyond
            // all runs gives -1.
            if (x< aw){
                return metaColumnHeader.getColumnIndex(x-(aw-metaColumnHeader.getWidths()));
            }else if(x == aw){
            	if (getMetaColumnHeaderByIndex(i+1) == null )
            		return metaColumnHeader.getColumnIndex(x-(aw-metaColumnHeader.getWidths()));
            	else
            		return getMetaColumnHeaderByIndex(i+1).getStartIndex();
            }
        }

        return -1;
    }

    /**
     * Like getMetaColumnHeaderIndex, but an x on a run's right edge resolves within that run to
     * its end index + 1.
     */
    public int getMetaColumnHeaderIndexByX(int x){
        int aw = 0;

        for (int i=0;i<this.size();i++){
            MetaColumnHeader metaColumnHeader = getMetaColumnHeaderByIndex(i);
            aw = aw + metaColumnHeader.getWidths();
            
            if (x<= aw){
                return metaColumnHeader.getColumnIndex(x-(aw-metaColumnHeader.getWidths()));
            }
        }

        return -1;
    }

    public void addMetaColumnHeader(Vector xList){
        
        int width=0;
        
        // Each pair of neighbouring boundaries becomes a one-column run at index i; for example,
        // boundaries 0, 10, 30 give column 0 (width 10) and column 1 (width 20). Fewer than two
        // boundaries add nothing.
        for (int i=0;i<xList.size()-1;i++){
          
                int x1 = ((Integer)xList.elementAt(i)).intValue();
                int x2 = ((Integer)xList.elementAt(i+1)).intValue();
                width = x2 - x1;
                MetaColumnHeader metaColumnHeader = new MetaColumnHeader(i,i,width);
                this.addMetaColumnHeader(metaColumnHeader);
        }
    }
    
    public int getStartIndex(int endIndex ,int width){
    	
    	// Walks positions backward from endIndex while the widths match and returns the first
    	// position of that streak; for example, widths 10, 20, 20, 20 searched from position 3 for
    	// width 20 give 1.
    	for (int i = endIndex;i>=0;i--){
    	    MetaColumnHeader metaColumnHeader = getMetaColumnHeaderByIndex(i);
    	    if (metaColumnHeader.getWidth()!=width)
    	        return i+1;
    	}
    	return 0;
    }
    
    public MetaColumnHeader getLastMetaColumnHeader(){
        if (this.size()==0) return null;
        else
            return (MetaColumnHeader)this.elementAt(this.size()-1);
    }

    public int getEndIndex(){
        
        // Throws NullPointerException when the list is empty.
        MetaColumnHeader metaColumnHeader = getLastMetaColumnHeader();
        return metaColumnHeader.getEndIndex();
        
    }
  
    public int getColumnPartIndexByIndex(int index){
    	
    	MetaColumnHeader metaColumnHeader;
    	
    	for (int i = 0;i<this.size();i++){
    		metaColumnHeader = getMetaColumnHeaderByIndex(i);
    		if (metaColumnHeader.getStartIndex()<=index && index<= metaColumnHeader.getEndIndex())
    			return i;
    	}
    	return -1;
    }
    
    public int getWidth(int index){
    	
    	MetaColumnHeader metaColumnHeader = getMetaColumnHeaderByIndex(getColumnPartIndexByIndex(index));
    	// A result of -1 means no run covers the column.
    	if (metaColumnHeader==null)
    		return -1;
    	else
    	return metaColumnHeader.getWidth();
    }
   
    public void makeFullHeader(int sci,int eci,int defaultWidth){
    	int size = this.size();
    	// With no runs, one default-width run covers the whole selection, shifted to 0-based
    	// indexes.
    	if (size<1){
    		this.addMetaColumnHeader(new MetaColumnHeader(sci-1,eci-1,defaultWidth));
    		return;
    	}
    	MetaColumnHeader metaColumnHeader = getMetaColumnHeaderByIndex(0);
    	if (metaColumnHeader.getStartIndex()<sci-1){
    		metaColumnHeader.setStartIndex(sci-1);
    	}
    	
    	metaColumnHeader = getMetaColumnHeaderByIndex(size-1);
    	if (metaColumnHeader.getEndIndex()>eci-1){
    		metaColumnHeader.setEndIndex(eci-1);
    	}
    	
    	int si = sci-1,ei = eci-1;
    	
    	// Walks backward so that inserting after position i leaves the lower positions unchanged.
    	// Example: a selection of 0..9 with runs 2..3 and 6..6 gains 7..9 and 4..5 here, then 0..1
    	// below.
    	for (int i=size-1;i>=0;i--){
    		metaColumnHeader = getMetaColumnHeaderByIndex(i);
    		if(metaColumnHeader.getEndIndex()<ei){
    			this.add(i+1,new MetaColumnHeader(metaColumnHeader.getEndIndex()+1,ei,defaultWidth));
    		}
    		ei = metaColumnHeader.getStartIndex()-1;
    	}
    	
    	if (ei>=si)
    		this.add(0,new MetaColumnHeader(si,ei,defaultWidth));
    }
}
