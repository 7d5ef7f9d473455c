/*
 * Tracks which rows are hidden as an ordered list of non-overlapping ranges that cover keys 0 to
 * 65535, where a key is a 1-based row minus 1. The hide and show methods, and the shift methods,
 * change states through addPart after converting rows to keys. addPart splits ranges at the new
 * bounds, sets the state and joins equal neighbours.
 */
package garnoria.parts;

import garnoria.selection.SelectedRange;

public class HiddenRowParts extends Parts{

	public HiddenRowParts(){
		HiddenRowPart rhp=new HiddenRowPart(0,(64*1024)-1,false);
		partList.add(rhp);
	}
	/**
	 * Both bounds must lie inside existing ranges, or searchPart returns null. Example on a fresh
	 * list: hiding keys 4..6 splits 0..65535 into 0..3, 4..6 and 7..65535, then sets 4..6 hidden.
	 * The join pass keeps all three ranges because neighbours differ.
	 */
	public void addPart(Part part,boolean isMerge){
		HiddenRowPart shp=(HiddenRowPart)searchPart(part.startIndex);
		int shpi;
		if(shp.startIndex==part.startIndex){
			shpi=partList.indexOf(shp);
		}else{
			HiddenRowPart ihp=new HiddenRowPart(part.startIndex,shp.endIndex,shp.isHidden());
			int ci=partList.indexOf(shp);
			partList.insertElementAt(ihp,ci+1);
			shp.endIndex=part.startIndex-1;
			shpi=partList.indexOf(ihp);
		}

		HiddenRowPart ehp=(HiddenRowPart)searchPart(part.endIndex);
		int ehpi;
		if(ehp.endIndex==part.endIndex){
			ehpi=partList.indexOf(ehp);
		}else{
			HiddenRowPart ihp=new HiddenRowPart(ehp.startIndex,part.endIndex,ehp.isHidden());
			int ci=partList.indexOf(ehp);
			partList.insertElementAt(ihp,ci);
			ehp.startIndex=part.endIndex+1;
			ehpi=partList.indexOf(ihp);
		}

		for(int i=shpi;i<=ehpi;i++){
			HiddenRowPart chp=getHiddenRowPart(i);
			chp.setHidden(((HiddenRowPart)part).isHidden());

		}
		// With isMerge set, touched ranges stay split even when they match a neighbour.
		if(isMerge) return;
		// Widen by one range on each side so the block can join the ranges just outside it.
		if( shpi-1>=0) shpi--;
		if(ehpi+1 <= partList.size()-1)ehpi++;

		// join neighbouring parts that have the same hidden state
		for(int i=shpi;i<ehpi;i++){
			shp=getHiddenRowPart(shpi);
			HiddenRowPart chp=getHiddenRowPart(shpi+1);
			if(shp.isHidden()==chp.isHidden()){
				shp.setEndIndex(chp.endIndex);
				partList.removeElement(chp);
			}else{
				shpi++;
			}
		}
	}
	public boolean isHidden(int rowIndex){
		// A row outside 1..65536 is in no range and counts as shown.
		HiddenRowPart rhp=(HiddenRowPart)this.searchPart(rowIndex-1);
		if(rhp == null) return false;
		return rhp.isHidden();
	}
	public void hide(int si){
		this.addPart(new HiddenRowPart(si-1,si-1,true),false);
	}
	public void hide(int si,int ei){
		this.addPart(new HiddenRowPart(si-1,ei-1,true),false);
	}
	public void hideAll(){
		this.addPart(new HiddenRowPart(0,65535,true),false);
	}
	public void show(int si){
		this.addPart(new HiddenRowPart(si-1,si-1,false),false);
	}
	int testcount=0;
	public void show(int si,int ei){

		this.addPart(new HiddenRowPart(si-1,ei-1,false),false);
	}
	public void showAll(){
		this.addPart(new HiddenRowPart(0,65535,false),false);
	}
	public String toString(){
		for(int i=0;i<this.getSize();i++){
			HiddenRowPart hp=(HiddenRowPart)getPart(i);

		}
		return "";
	}
	
	/**
	 * The default range is cleared first so the copy holds only this list's ranges.
	 */
	public HiddenRowParts getClone(){
		HiddenRowParts tempParts=new HiddenRowParts();
		tempParts.partList.removeAllElements();
		for(int i=0;i<this.getSize();i++){
			HiddenRowPart hrp=this.getHiddenRowPart(i);
			tempParts.partList.addElement(hrp.getClone());
		}
		return tempParts;
	}
	
	public HiddenRowPart getHiddenRowPart(int index){
		try{
			return (HiddenRowPart)partList.elementAt(index);
		}catch(Exception e){
			return null;
		}
	}
	/**
	 * Returns the 1-based first row of the next range, capped at 65536; with ranges 0..3, 4..6,
	 * 7..65535, ci=5 gives 8.
	 */
	public int getNextPartStartIndex(int ci){
		HiddenRowPart hrp=(HiddenRowPart)searchPart(ci-1);
		if(hrp==null){
			if((ci+1)<(64*1024)) return ci+1;
			return (64*1024);
		}
		int result=hrp.getEndIndex();
		if(result+1<65535) return result+2;
		return (64*1024);
	}
	/**
	 * Returns the 1-based last row of the previous range, which equals this range's start key,
	 * floored at 1; with ranges 0..3, 4..6, 7..65535, ci=5 gives 4.
	 */
	public int getPreviousPartEndIndex(int ci){
		HiddenRowPart hrp=(HiddenRowPart)searchPart(ci-1);
		if(hrp==null){
			if((ci-1)>1) return ci-1;
			return 1;
		}
		int result=hrp.getStartIndex();
		if(result-1>0) return result;
		return 1;
	}
	/**
	 * Returns the 1-based last row of the highest hidden range, or 0 if no range is hidden.
	 */
	public int getMaxDefinedIndex(){
	    for (int i = partList.size() - 1; i >= 0; i--) {
	       HiddenRowPart hiddenPart = getHiddenRowPart(i);
	       if(hiddenPart.isHidden())  return  hiddenPart.getEndRowIndex();
		}
	    return 0;
	}

	/**
	 * Each range from the deleted block onward is rewritten distance keys lower, clipped at x, and
	 * the last distance keys are then reset to shown; deleting rows 5..7 moves a hidden range
	 * 10..20 to 7..17.
	 */
	public void deleteShiftUp(SelectedRange cSr){
		int si=0;
		int ei=0;
		int oei=0;
		int x	= cSr.getStartRowIndex()-1;
		int distance = cSr.getHeight();
		int skey=cSr.getStartRowIndex()-1;
		int ekey=(64*1024)-1;
		do{
			HiddenRowPart sfp=(HiddenRowPart)this.searchPart(skey);
			if(sfp==null){
				break;
			}
			if(sfp.getStartIndex()<=skey) si=skey; else si=sfp.getStartIndex();
			ei=sfp.getEndIndex();
			if(((si-distance)<x) && ((ei-distance)>=x)){
				HiddenRowPart nfp=new HiddenRowPart(x,ei-distance,sfp.isHidden());
				this.addPart(nfp,false);
			}else if((((si-distance)>=x)&& ((ei-distance)>=x))){
				HiddenRowPart nfp=new HiddenRowPart(si-distance,ei-distance,sfp.isHidden());
				this.addPart(nfp,false);
			}
			if(sfp.startIndex<skey){
					HiddenRowPart tfp= new HiddenRowPart(sfp.getStartIndex(),skey-1,sfp.isHidden());
					this.addPart(tfp,false);
			}
			skey=ei+1;
		}while(ei<ekey);
		HiddenRowPart tfp=new HiddenRowPart(ekey-distance+1,ekey,false);
		this.addPart(tfp,false);
	}

	/**
	 * Walks downward from key 65535 to the insertion key, rewriting each range distance keys
	 * higher and clipping at 65535, then shows the inserted keys; inserting 2 rows at row 5 moves
	 * a hidden range 9..12 to 11..14.
	 */
	public void insertShiftDown(SelectedRange cSr){
		int si=0;
		int ei=0;
		int oei=0;
		int distance = cSr.getHeight();
		int skey=(64*1024)-1;
		int ekey=cSr.getStartRowIndex()-1;
		int x=skey;
		do{
			HiddenRowPart sfp=(HiddenRowPart)this.searchPart(skey);
			if(sfp.getStartIndex()<=ekey) si=ekey; else si=sfp.getStartIndex();
			if(sfp.getEndIndex()>skey) ei=skey; else ei=sfp.getEndIndex();

			if(((si+distance)<=x) && ((ei+distance)>x)){
				HiddenRowPart nfp=new HiddenRowPart(si+distance,x,sfp.isHidden());
				this.addPart(nfp,false);
			}else if((((si +distance)<=x)&& ((ei+distance)<=x))){
				HiddenRowPart nfp=new HiddenRowPart(si+distance,ei+distance,sfp.isHidden());
				this.addPart(nfp,false);
			}

			if(sfp.startIndex<ekey){
				HiddenRowPart tfp= new HiddenRowPart(sfp.getStartIndex(),ekey-1,sfp.isHidden());
				this.addPart(tfp,false);
			}
			if(sfp.endIndex>skey){
				HiddenRowPart tfp= new HiddenRowPart(skey+1,sfp.getEndIndex(),sfp.isHidden());
				this.addPart(tfp,false);
			}
			skey=si-1;
		}while(si>ekey);
		HiddenRowPart tfp=new HiddenRowPart(ekey,ekey+distance-1,false);
		this.addPart(tfp,false);
	}

	public void setParts(HiddenRowParts parts) {
		partList.removeAllElements();
		for(int i=0;i<parts.getSize();i++){
			HiddenRowPart hp=parts.getHiddenRowPart(i);
			partList.addElement(hp.getClone());
		}
		
	}
}
