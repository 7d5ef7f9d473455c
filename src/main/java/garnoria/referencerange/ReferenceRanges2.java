/*
 * Keeps an ordered list of ReferenceRange2 entries plus a current entry, the one last added or
 * chosen, which changeCurrentRange resizes. The addRange overloads wrap other Range or
 * BoundedRange objects in a ReferenceRange2 so that list elements cast back to ReferenceRange2.
 * syncColors reorders equal ranges next to each other and colors each group.
 */
package garnoria.referencerange;

import com.dormedor.boundedranges.BoundedRange;
import com.dormedor.boundedranges.BoundedRanges;
import com.dormedor.range.Range;

import java.awt.Color;

public class ReferenceRanges2 extends BoundedRanges{

	/**
	 * Set by addRange and setCurrentRange but not by addReferenceRange; may be null.
	 */
	private ReferenceRange2 currentReferenceRange;

	public ReferenceRanges2(){
		super();
	}
	
	public BoundedRange addRange(int sci, int sri, int eci, int eri) {
		ReferenceRange2 referenceRange = new ReferenceRange2(new Range(sci, sri, eci, eri));
		add(referenceRange);
		currentReferenceRange = referenceRange;
		return referenceRange;
	}

	public BoundedRange addRange(Range range) {
		if(range instanceof ReferenceRange2){
			add(range);
			currentReferenceRange = (ReferenceRange2)range;
		}
		else{
			ReferenceRange2 referenceRange = new ReferenceRange2(range);
			add(referenceRange);
			currentReferenceRange = referenceRange;
		}
		return currentReferenceRange;
	}

	public void addRange(BoundedRange boundedRange){
		if(boundedRange instanceof ReferenceRange2){
			add(boundedRange);
			currentReferenceRange = (ReferenceRange2)boundedRange;
		}
		else{
			ReferenceRange2 referenceRange = new ReferenceRange2(boundedRange);
			add(referenceRange);
			currentReferenceRange = referenceRange;
		}
		
	}
	
	/**
	 * A non-null range that is not a ReferenceRange2 throws ClassCastException.
	 */
	public void setCurrentRange(BoundedRange range){
		if(range == null){
			currentReferenceRange = null;
		}
		else{
			currentReferenceRange = (ReferenceRange2)range;
		}
	}
	
	public BoundedRange getCurrentRange(){
		return currentReferenceRange;
	}
	
	public void addReferenceRange(ReferenceRange2 referenceRange){
		addElement(referenceRange);
	}
	
	public void addReferenceRange(ReferenceRanges2 rrs){
		if(rrs != null) addAll(rrs);
	}
	
	public ReferenceRange2 getReferenceRange(int index){
		return (ReferenceRange2)elementAt(index);
	}
	
	/**
	 * Gives every entry the same index.
	 */
	public void setIndexes(int index){
		for(int i = 0 ; i < size() ; i++){
			ReferenceRange2 rr = (ReferenceRange2)elementAt(i);
			rr.setIndex(index);
		}
	}

	// groups equal ranges next to each other and gives each group its own color
	public void syncColors(){
		// Trace for [A, B, A2, C] where A equals A2: A2 is removed from index 2 and inserted at 1,
		// both get color 0, then B gets color 1 and C color 2, leaving [A, A2, B, C]. insIndex
		// marks where the next match is inserted and accIndex scans the rest; a single entry just
		// gets color 0.
		if(size() == 0) return;
		
		int colorIndex = 0;
		int insIndex = 1;
		int accIndex = 1;
		ReferenceRange2 br = (ReferenceRange2)firstElement();
		ReferenceRange2 tr = null;
		while(true){
			if(insIndex > size()) break;
			
			while(true){
				if(accIndex >= size()) break;
				tr = (ReferenceRange2)elementAt(accIndex);
				if(br.equals(tr)){
					ReferenceRange2 removed = (ReferenceRange2)remove(accIndex);
					removed.setColor(ReferenceRanges2.getColor(colorIndex));
					insertElementAt(removed, insIndex);
					insIndex++;
				}
				accIndex++;
			}
			br.setColor(ReferenceRanges2.getColor(colorIndex));
			colorIndex++;
			
			if(insIndex >= size()) break;
			else{
			br = (ReferenceRange2)elementAt(insIndex);
			insIndex++;
			accIndex = insIndex;
			}
		}
	}
	
	/**
	 * Cycles through six colors by colorIndex % 6, so group 6 reuses group 0's blue; a negative
	 * index gives gray.
	 */
	private static Color getColor(int colorIndex){		
		colorIndex = colorIndex % 6;
		switch(colorIndex){
			case 1 :
				return new Color(0, 128, 0);
			case 0 : 
				return new Color(0, 0, 255);
			case 2 :
				return new Color(153, 0, 204);
			case 3 :
				return new Color(128, 0, 0);
			case 4 :
				return new Color(0, 204, 51);
			case 5 :
				return new Color(255, 102, 0);
			case 6 : 
				return new Color(204, 0, 153);
			default : return Color.gray;
		}	
	}
		
	//Changing CurrentReferenceRange
	public BoundedRange changeCurrentRange(Range range){
		return changeCurrentRange(range.sci(), range.sri(), range.eci(), range.eri());
	}
	
	/**
	 * Needs a current range, otherwise NullPointerException; a current range no longer in the list
	 * is added back.
	 */
	public BoundedRange changeCurrentRange(int sci, int sri, int eci, int eri){
		currentReferenceRange.setRange(sci, sri, eci, eri);
		if(!contains(currentReferenceRange)) add(currentReferenceRange);
		return currentReferenceRange;
	}
	
	public BoundedRanges createRanges(int sci, int sri, int eci, int eri){
		return createRanges(new Range(sci, sri, eci, eri));
	}

	/**
	 * Returns a new list holding one entry; this list and its current range are untouched.
	 */
	public BoundedRanges createRanges(Range range){
		ReferenceRange2 referenceRange = new ReferenceRange2(range);
		ReferenceRanges2 referenceRanges = new ReferenceRanges2();
		referenceRanges.add(referenceRange);
		return referenceRanges;
	}
	
}
