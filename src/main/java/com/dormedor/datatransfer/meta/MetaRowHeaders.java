/*
 * Ordered list of MetaRowHeader runs that maps row indexes to heights and pixel y positions back
 * to rows. It mirrors MetaColumnHeaders: runs come from y boundaries or makeFullHeader, and the y
 * lookups add heights from the first run, so the runs must be in row order.
 */
package com.dormedor.datatransfer.meta;

import java.util.Vector;

public class MetaRowHeaders extends Vector {

	
	public MetaRowHeaders(){
		super();
	}
	
    public void addMetaRowHeader(MetaRowHeader metaRowHeader) {
        this.addElement(metaRowHeader);
    }
    
    public MetaRowHeader getMetaRowHeaderByIndex(int index) {
    	// Out-of-range positions give null, which the lookups use to detect the last run and
    	// uncovered rows.
    	if (index>=0 && index < this.size()){
    		
    		return (MetaRowHeader)this.elementAt(index);
    	}
    	return null;
    	
    }
    
    public int getMetaRowHeaderIndex(int y){
        int ah = 0;

        for (int i=0;i<this.size();i++){
            MetaRowHeader metaRowHeader = getMetaRowHeaderByIndex(i);
            ah = ah + metaRowHeader.getHeights();
            
            // A y inside a run resolves within that run. A y on a run's bottom edge gives the next
            // run's first row, or end+1 for the last run. A y below all runs gives -1.
            if (y<ah){
                return metaRowHeader.getRowIndex(y-(ah-metaRowHeader.getHeights()));
            }else if(y == ah){
            	if (getMetaRowHeaderByIndex(i+1) == null )
            		return metaRowHeader.getRowIndex(y-(ah-metaRowHeader.getHeights()));
            	else
            		return getMetaRowHeaderByIndex(i+1).getStartIndex();
            }
        }
        return -1;
    }

    public void addMetaRowHeader(Vector yList){
        
        int height=0;
        
        // Neighbouring y boundaries become one-row runs indexed from 0; for example, 0, 15, 40
        // give heights 15 and 25.
        for (int i=0;i<yList.size()-1;i++){
            
                int y1 = ((Integer)yList.elementAt(i)).intValue();
                int y2 = ((Integer)yList.elementAt(i+1)).intValue();
                height = y2 - y1;
                
                MetaRowHeader metaRowHeader = new MetaRowHeader(i,i,height);
                this.addMetaRowHeader(metaRowHeader);
        }
    }
    	public int getStartIndex(int endIndex ,int height){
    	
    	// Returns the first position of the streak of equal heights that ends at endIndex, or 0 if
    	// the streak reaches the top.
    	for (int i = endIndex;i>=0;i--){
    	    MetaRowHeader metaRowHeader = getMetaRowHeaderByIndex(i);
    	    
    	    if (metaRowHeader.getHeight()!=height)
    	        return i+1;
    	}
    	return 0;
    }
    
    public MetaRowHeader getLastMetaRowHeader(){
        if (this.size()==0) return null;
        else
            return (MetaRowHeader)this.elementAt(this.size()-1);
    }
    
    public int getEndIndex(){
        
        // Throws NullPointerException when there are no runs.
        MetaRowHeader metaRowHeader = getLastMetaRowHeader();
        return metaRowHeader.getEndIndex();
    }
    
    public int getRowPartIndexByIndex(int index){
    	
    	MetaRowHeader metaRowHeader;
    	
    	for (int i = 0;i<this.size();i++){
    		metaRowHeader = getMetaRowHeaderByIndex(i);
    		if (metaRowHeader.getStartIndex()<=index && index <= metaRowHeader.getEndIndex())
    			return i;
    	}
    	return -1;
    }
    
    public int getHeight(int index){
    	
    	MetaRowHeader metaRowHeader = getMetaRowHeaderByIndex(getRowPartIndexByIndex(index));
    	// A result of -1 means no run covers the row, and getConvertTable then uses DEFAULTHEIGHT.
    	if (metaRowHeader ==null)
    		return -1;
    	else
    		return metaRowHeader.getHeight();
    }
    
    public void makeFullHeader(int sri,int eri,int defaultHeight){
    	int size = this.size();
    	// With no runs, a single default-height run spans the selection, shifted to 0-based
    	// indexes.
    	if (size<1){
    		this.addMetaRowHeader(new MetaRowHeader(sri-1,eri-1,defaultHeight));
    		return;
    	}
    		
    	MetaRowHeader metaRowHeader = getMetaRowHeaderByIndex(0);
    	// The first and last runs are clipped to the selection edges.
    	if (metaRowHeader.getStartIndex()<sri-1){
    		metaRowHeader.setStartIndex(sri-1);
    	}
    	
    	metaRowHeader = getMetaRowHeaderByIndex(size-1);
    	if (metaRowHeader.getEndIndex()>eri-1){
    		metaRowHeader.setEndIndex(eri-1);
    	}
    	
    	int si = sri-1,ei = eri-1;
    	
    	// Walks from the last run backward, so inserting after position i leaves the lower
    	// positions unchanged. Each gap below a run's end is filled with a default-height run, and
    	// ei then moves above that run's start.
    	for (int i=size-1;i>=0;i--){
    		metaRowHeader = getMetaRowHeaderByIndex(i);
    		if(metaRowHeader.getEndIndex()<ei){
    			this.add(i+1,new MetaRowHeader(metaRowHeader.getEndIndex()+1,ei,defaultHeight));
    		}
    		ei = metaRowHeader.getStartIndex()-1;
    	}
    	
    	// Fills any gap before the first run.
    	if (ei>=si)
    		this.add(0,new MetaRowHeader(si,ei,defaultHeight));
    }
}
