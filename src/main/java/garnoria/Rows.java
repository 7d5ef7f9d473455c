/*
 * Maps each 1-based row index to a Row (a TreeMap keyed by Integer) and keeps the sheet's row
 * geometry: heights in a HeightParts, hidden state in a HiddenRowParts, the start, current, base
 * and frozen row indices, and print page breaks in rowPageInfoList. Hidden rows count as zero
 * height in every sum, so getHeight, getY, getRowIndex and the page builders agree on where
 * visible rows sit. The index setters clamp values to 1 to MAX_ROW_INDEX. rowPageInfoList stays
 * null until one of the createPageInfoList overloads has run.
 */
package garnoria;

import java.util.TreeMap;

import garnoria.page.PageInfo;
import garnoria.page.PageInfoList;
import garnoria.parts.HeightPart;
import garnoria.parts.HeightParts;
import garnoria.parts.HiddenRowPart;
import garnoria.parts.HiddenRowParts;
import garnoria.selection.SelectedRange;
import garnoria.selection.Selection;

public class Rows extends TreeMap {

public static final int MAX_ROW_INDEX = 65536;

public Sheet sheet;

/**
 * Highest row index seen. It is raised by createRow and setMaxRowIndex and never lowered.
 */
public int maxIndex;

public int currentIndex = 1;

public int startIndex = 1;

public int baseIndex = 1;

/**
 * Number of frozen rows; 0 means none, and setFixedIndex clears isFixed when it reaches 0.
 */
public int fixedIndex = 0;

public boolean isFixed = false;

private HeightParts heightParts; // height

public HiddenRowParts hiddenRowParts; // hidden

public PageInfoList rowPageInfoList;

public Rows(Sheet sheet) {
  this.sheet = sheet;
  heightParts = new HeightParts();
  hiddenRowParts = new HiddenRowParts();
  currentIndex = 1;
  startIndex = 1;
}

/**
 * Replaces any Row already stored under the same index.
 */
public Row createRow(int pos) {
	Row cr = new Row(pos);
	put(new Integer(pos), cr);
	if (maxIndex <= pos) {
		maxIndex = pos;
	}
	return cr;
}

/**
 * Only a row marked invalid is stored, with its flag cleared; a valid row is ignored and not put
 * into the map.
 */
public void addRow(Row row) {
  if (row.isInvalid()) {
  	row.isInvalid = false;
  	put(new Integer(row.pos), row);
  } 
}

/**
 * Returns null when no row is stored at pos, when the stored row is invalid, or when its pos no
 * longer matches its key after setRowIndex.
 */
public Row getRow(int pos) {
	Row cr = (Row)get(new Integer(pos));
	if (cr == null) return null;
	if (cr.pos == pos && ! cr.isInvalid()) {
	  return cr;
	}
	return null;
}

public int getMaxRowIndex() {
	return maxIndex;
}

public int getHeight(int rowIndex) {
  // if hidden
  if (isHidden(rowIndex)) {
    return 0;
  }

  return heightParts.getHeight(rowIndex);
}

/**
 * Inclusive range; if sri > eri the loop does not run and the result is 0. With rows 1 and 3 at 19
 * and row 2 hidden, (1, 3) gives 38.
 */
public int getHeight(int sri, int eri){
  int result = 0;
  for(int i=sri; i<=eri; i++){
    if(isHidden(i)){
      continue;
    }
    result += heightParts.getHeight(i);
  }
  return result;
}

public void setHeight(int rowIndex ,int height) {
	// The last argument is false here and true in setAutoHeight; that is the only difference
	// between the two setters.
	heightParts.setHeight(rowIndex, height, false);
}

public void setHeight(int startRowIndex , int endRowIndex,int height) {
	heightParts.setHeight(startRowIndex , endRowIndex ,height, false);
}

public void setMaxRowIndex(int index) {
	maxIndex = Math.max(index, maxIndex);
}

public void setAutoHeight(int rowIndex ,int height) {
	heightParts.setHeight(rowIndex, height, true);
}

public int accumulateHeight(int rowIndex) {
  return heightParts.accumulateHeight(rowIndex);
}

public boolean isHidden(int rowIndex) {
  return hiddenRowParts.isHidden(rowIndex);
}

public void hide(int rowIndex) {
  hiddenRowParts.hide(rowIndex);
}

public void hide(int startRowIndex, int endRowIndex) {
  hiddenRowParts.hide(startRowIndex, endRowIndex);
}

public void hideAll() {
  hiddenRowParts.hideAll();
}

public void show(int rowIndex) {
  hiddenRowParts.show(rowIndex);
}

public void show(int startRowIndex , int endRowIndex) {
  hiddenRowParts.show(startRowIndex, endRowIndex);
}

public void showAll() {
  hiddenRowParts.showAll();
}

public boolean isEnabledAutoHeight(int rowIndex) {
  return heightParts.isEnabledAutoHeight(rowIndex);
} 

/**
 * Subtracts one because the part lists are searched with 0-based indices, as noted in getY.
 */
public HiddenRowPart getHiddenRowPart(int index){
  return(HiddenRowPart)hiddenRowParts.searchPart(index-1);
}

/**
 * Returns the top edge of rowIndex in pixels. The loop walks the height parts and hidden parts
 * side by side; each segment ends at whichever part ends first, and every visible segment adds its
 * height times its row count until the segment that reaches key. With one height part of 19 and no
 * hidden rows, getY(1) gives key -1 and y 0, and getY(3) gives key 1 and y 19*2 = 38.
 */
public int getY(int rowIndex) {
  int y = 0;
  int wpi = 0, hpi = 0, sp = 0, ep = -1;

  int key = rowIndex - 2; // rowIndex is 1-start, partIndex is 0-start

  HeightPart wp = (HeightPart)heightParts.getPart(0);
  HiddenRowPart hp = hiddenRowParts.getHiddenRowPart(0);

  int hpsSize = hiddenRowParts.getSize();
  int wpsSize = heightParts.getSize();

  while (true) {
    // Stops once either part index runs past its list size.
    if (wpi > wpsSize || hpi > hpsSize) break;

    //hidden part is narrow
    if (hp.endIndex < wp.endIndex) {
      sp = ep + 1;
      ep = hp.endIndex;
      hpi++;
    }
    else { // height part is narrow
      sp = ep + 1;
      ep = wp.endIndex;
      wpi++;
      // When both parts end at the same index, both indices advance, so the hidden part is not
      // read again for the next segment.
      if (wp.endIndex >= hp.endIndex ) {
        hpi++;
      }
    }
    
    // Hidden segments add no height. If key falls inside one, the loop stops with the total
    // reached so far.
    if (!hp.isHidden()) {
      if (ep >= key) {
        ep = key;    
        y += wp.getHeight() * (ep - sp + 1);
        break;
      }
      else {
        y += wp.getHeight() * (ep - sp + 1);
      }
    }
    else if (ep >= key) {
      break;
    }

    wp = (HeightPart)heightParts.getPart(wpi);
    hp = hiddenRowParts.getHiddenRowPart(hpi);
  }

  return y;
}

public HiddenRowParts getHiddenRowParts() {
  return hiddenRowParts;
}  

public HeightParts getHeightParts() {
  return heightParts;
}

public void setHiddenRowParts(HiddenRowParts hrps) {
  hiddenRowParts = hrps;
}

public void setHeightParts(HeightParts hps) {
  heightParts = hps;
}

public void setStartRowIndex(int index){
    if(index < 1){
      index = 1;
    }
    if(index > MAX_ROW_INDEX){
        index = MAX_ROW_INDEX;
    }
    startIndex = index;
}

    /**
     * A hidden start row is resolved to the next visible row when read; the stored value is not
     * changed.
     */
    public int getStartRowIndex(){
        if(isHidden(startIndex)){
            return getNextRowIndex(startIndex);
        }
        return startIndex;
    }

    public void setCurrentRowIndex(int index){
        if(index < 1){
          index = 1;
        }
        if(index > MAX_ROW_INDEX){
            index = MAX_ROW_INDEX;
        }
        currentIndex = index;
    }

    public int getCurrentRowIndex(){
        return currentIndex;
    }

    public static String getRowString(int index){
        return String.valueOf(index);
    }

    /**
     * Steps back one row and never goes below 1. If that row is hidden, the result comes from the
     * end index of the part before it in hiddenRowParts.
     */
    public int getPreviousRowIndex(int index){
      index = index - 1;
      if(index <= 1){
        return 1;
      }
      if(isHidden(index)){
        return hiddenRowParts.getPreviousPartEndIndex(index);
      }
      return index;
    }

    /**
     * Steps forward one row and stops at MAX_ROW_INDEX. If that row is hidden, the result comes
     * from the start index of the next part in hiddenRowParts.
     */
    public int getNextRowIndex(int index){

      index = index + 1;
      if(index >= MAX_ROW_INDEX){
        return MAX_ROW_INDEX;
      }
      if(isHidden(index)){
        return hiddenRowParts.getNextPartStartIndex(index);
      }
      return index;
    }

    /**
     * Splits rows into pages by adding up visible row heights from mpindex. The row that pushes
     * the total past pageHeight starts the next page, and the finished page keeps bHeight, the
     * total before that row. With pageHeight 50 and rows 19 high, rows 1-2 make a page of 38 and
     * row 3 starts the next. The loop ends at the first row past maxPrintableRowIndex, or on
     * reaching MAX_ROW_INDEX.
     */
    public void createPageInfoList(int pageHeight,int mpindex,int maxPrintableRowIndex){
        int sri=mpindex,eri=mpindex,height = 0,bHeight=0;

        if(rowPageInfoList==null){
          rowPageInfoList = new PageInfoList();
        }
        else{
          rowPageInfoList.removeAllPageInfo();
        }
        while(true){
            // Hidden rows are passed over without adding height or checking the page limits.
            if(isHidden(eri)){
                eri++;
            }
            else{
                height += getHeight(eri);
                if((height > pageHeight) || (eri>=MAX_ROW_INDEX) || (eri > maxPrintableRowIndex)){
                    if(eri > maxPrintableRowIndex){
                        // The last page is cut at maxPrintableRowIndex and keeps bHeight, so the
                        // row past the limit adds nothing to it.
                        rowPageInfoList.addPageInfo(new PageInfo(sri,maxPrintableRowIndex,bHeight),0);
                        break;
                    }
                    if(eri >= MAX_ROW_INDEX){
                        // Reaching MAX_ROW_INDEX records a page whose height includes that last
                        // row.
                        rowPageInfoList.addPageInfo(new PageInfo(sri,maxPrintableRowIndex,height),0);
                        break;
                    }
                    // The closed page ends at the row before, and the overflowing row's height
                    // becomes the new page's starting total. Area number 0 is used because this
                    // overload pages a single area.
                    rowPageInfoList.addPageInfo(new PageInfo(sri,eri-1,bHeight),0);
                    height = getHeight(eri);
                    sri = eri;
                }
                bHeight = height;
                eri++;
            }
        }

    }

    /**
     * With no print area, pages rows 1 to the sheet's last printable row. Otherwise each selected
     * range is paged on its own, and its pages are tagged with the range's position i. The list is
     * cleared once before all ranges, and the counters restart for each range, so no page spans
     * two ranges.
     */
    public void createPageInfoList(int pageHeight,Selection printAreaSelection){
      if(printAreaSelection==null){
        createPageInfoList(pageHeight, 1, sheet.getMaxPrintableRowIndex());
      }
      else{
        if(rowPageInfoList==null){
            rowPageInfoList = new PageInfoList();
        }
        else{
          rowPageInfoList.removeAllPageInfo();
        }
        int sri,eri,height = 0,bHeight=0;
        SelectedRange sr;
        int size = printAreaSelection.size();
        for(int i=0; i<size; i++){
            sr = printAreaSelection.getSelectedRange(i);
            sri = sr.getStartRowIndex();
            eri = sri;
            int maxPrintableRowIndex = sr.getEndRowIndex();
            height = bHeight=0;
            while(true){
                if(isHidden(eri)){
                    eri++;
                }
                else{
                    height += getHeight(eri);
                    if((height > pageHeight) || (eri>=MAX_ROW_INDEX) || (eri > maxPrintableRowIndex)){
                        if(eri > maxPrintableRowIndex){
                            rowPageInfoList.addPageInfo(new PageInfo(sri,maxPrintableRowIndex,bHeight),i);
                            break;
                        }
                        if(eri >= MAX_ROW_INDEX){
                            rowPageInfoList.addPageInfo(new PageInfo(sri,maxPrintableRowIndex,height),i);
                            break;
                        }
                        rowPageInfoList.addPageInfo(new PageInfo(sri,eri-1,bHeight),i);
                        height = getHeight(eri);
                        sri = eri;
                    }
                    bHeight = height;
                    eri++;
                }
            }
        }
      }
    }
    
    /**
     * Linear scan that returns the first row whose bottom edge, the top of the next row, lies past
     * y. With 19-high rows, y = 20 gives row 2, because getY(3) = 38 > 20. Each step calls getY,
     * which walks the part lists from the start.
     */
    public int getRowIndex(int y){
      for (int i = 1; i < Rows.MAX_ROW_INDEX; i++) {
        int startY = getY(i + 1);
        if(startY > y){
          return i;
        }
      }
      return Rows.MAX_ROW_INDEX;
    }

    /**
     * Negative when y lies above the row's top edge.
     */
    public int getDistanceYFromRow(int y , int rowIndex){
      int startY = getY(rowIndex);
      return y - startY;
    }

    public void setBaseIndex(int index){
      baseIndex = index;
    }

    /**
     * The base row is the first row after the frozen block.
     */
    public void setBaseIndex(){
      setBaseIndex(getFixedIndex() + 1);
    }

    public int getBaseIndex(){
      return baseIndex;
    }

    /**
     * Values of 0 or less become 0 and turn freezing off; positive values leave isFixed as it is.
     */
    public void setFixedIndex(int index){
      if(index >= MAX_ROW_INDEX){
          index = MAX_ROW_INDEX;
      }

      if(index <= 0){
          index = 0;
          setFixed(false);
      }

      fixedIndex = index;
    }

    public int getFixedIndex(){
      return fixedIndex;
    }

    public void increaseFixedIndex(){
      increaseFixedIndex(1);
    }

    public void increaseFixedIndex(int amount){
      setFixedIndex(getFixedIndex() + amount);
    }

    public boolean isFixed(){
      return isFixed;
    }

    public void setFixed(boolean isFixed){
      this.isFixed = isFixed;
    }

    /**
     * Only a range that starts inside the frozen rows grows the block by its height. With
     * fixedIndex 5 and a 2-row range starting at row 3, fixedIndex becomes 7 and baseIndex 8.
     */
    public void increaseFixedArea(SelectedRange cSr){
      if(cSr.getStartRowIndex() <= getFixedIndex()){
        increaseFixedIndex(cSr.getHeight());
        setBaseIndex();
      }
    }

    /**
     * Shrinks the frozen block but never below the row before the range's start. With fixedIndex 5
     * and an 8-row range starting at row 3, max(-3, 2) gives 2 and baseIndex becomes 3.
     */
    public void decreaseFixedArea(SelectedRange cSr){
      int startIndex = cSr.getStartRowIndex();
      if(startIndex <= getFixedIndex()){
        setFixedIndex(Math.max(getFixedIndex() - cSr.getHeight(), startIndex - 1));
        setBaseIndex();
      }
    }

    /**
     * Returns the tallest single range's total height. With no print area, that is rows 1 to the
     * sheet's last printable row.
     */
    public long getMaxPrintableHeight(Selection printAreaSelection){
      int sri,eri,selectionSize=0;
      long max = 0;
      if(printAreaSelection==null){
          selectionSize = 1;
      }
      else{
          selectionSize = printAreaSelection.size();
      }
      sri=1;
      eri=sheet.getMaxPrintableRowIndex();
      for(int i=0; i<selectionSize; i++){
          if(printAreaSelection!=null){
            SelectedRange sr = printAreaSelection.getSelectedRange(i);
            sri = sr.getStartRowIndex();
            eri = sr.getEndRowIndex();
          }
          max = Math.max(max,getMaxPrintalbeHeight(sri,eri));
      }
      return max;
    }

    /**
     * Sums through getHeight, so hidden rows add 0; the long total avoids int overflow on long
     * ranges.
     */
    private long getMaxPrintalbeHeight(int sri , int eri){
      long l = 0;
      for(int i=sri; i<=eri; i++){
        l+=getHeight(i);
      }
      return l;
    }
}
