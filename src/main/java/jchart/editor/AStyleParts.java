/*
 * Keeps the styling of a text as a list of index ranges, each carrying its own font attributes.
 * The list is ordered by start index with no overlaps, so lookups can binary-search it.
 * addStylePart restyles a range by splitting parts at its two ends, setting the new font on the
 * parts in between and merging neighbours that end up equal. The font and color lookups go through
 * searchStylePart and fall back to default values where no part covers an index. The bulk setters
 * change every part, the shift methods return moved copies, and the summary getters report one
 * common value or a sentinel when the parts differ.
 */
package jchart.editor;

import java.awt.Color;
import java.awt.Font;
import java.util.Objects;
import java.util.Vector;

public class AStyleParts {
    /**
     * Parts are ordered by start index and never overlap; searchStylePart and addStylePart both
     * rely on this, so any code that edits this public list directly must keep it that way.
     */
    public Vector stylePartList = new Vector();

    /**
     * Starts with a single part spanning index 0 to 0.
     */
    public AStyleParts(){
        stylePartList.add(new AStylePart(0,0));
    }

    /**
     * Uses the given vector itself as the list, so the caller and this object share it.
     */
    public AStyleParts(Vector stylePartList){
        this.stylePartList = stylePartList;
    }

    public AStyleParts(AStylePart stylePart){
        this.stylePartList.add(stylePart);
    }

    public void addStylePart(AStylePart stylePart){
        // The new range is first cut in at its start index: either the part holding that index is
        // split there, or a new part fills the gap before the next part.
        AStylePart sp = this.searchStylePart(stylePart.getStartIndex());
        int si;
        if(sp==null){
            int startIndex = -1;
            si = -1;
            // Finds the first part that begins after the new start; if there is none, the range
            // lies past every part and is appended unchanged.
            for(int i=0;i<this.stylePartList.size();i++){
                AStylePart ip = (AStylePart)this.stylePartList.elementAt(i);
                if(ip.getStartIndex()>stylePart.getStartIndex()){
                    startIndex = ip.getStartIndex();
                    si = i;
                    break;
                }
            }
            if(si==-1){
                this.stylePartList.add(stylePart);
                return;
            }
            // Fills the uncovered gap before the next part, no further than the range's end; the
            // end-index step below then covers the rest of the range.
            AStylePart ip = new AStylePart(stylePart.getStartIndex(),Math.min(startIndex-1,stylePart.getEndIndex()),stylePart.getStyledFont());
            this.stylePartList.insertElementAt(ip,si);
        }else{
            // No split is needed when the containing part already starts at the new start.
            // Otherwise it is cut in two: with part 0-9 and a new range from 3, the list gets 0-2
            // plus a copy 3-9 with the old font, and si points at the copy.
            if(sp.getStartIndex()==stylePart.getStartIndex()){
                si = this.stylePartList.indexOf(sp);
            }else{
                AStylePart ip = new AStylePart(stylePart.getStartIndex(),sp.getEndIndex(),sp.getStyledFont());
                int ci = this.stylePartList.indexOf(sp);
                this.stylePartList.insertElementAt(ip,ci+1);
                sp.setEndIndex(stylePart.getStartIndex()-1);
                si = this.stylePartList.indexOf(ip);
            }
        }

        // The same cut is made at the end index.
        AStylePart ep = this.searchStylePart(stylePart.getEndIndex());
        int ei;
        if(ep==null){
            // Every part from si that the new range covers is dropped and the new part takes
            // their place.
            while(si<this.stylePartList.size() && this.getStylePart(si).getStartIndex()<=stylePart.getEndIndex())
                this.stylePartList.removeElementAt(si);
            // Returning here skips the merging step below, so equal neighbours stay as separate
            // parts on this path.
            this.stylePartList.insertElementAt(stylePart,si);
            return;
        }else{
            // Splitting at the end inserts the left piece before ep. With part 3-9 and a range
            // ending at 5, the list gets 3-5 followed by 6-9, and ei points at 3-5. When both ends
            // fall in one original part, si still points at that same left piece.
            if(ep.getEndIndex()==stylePart.getEndIndex()){
                ei = this.stylePartList.indexOf(ep);
            }else{
                AStylePart ip = new AStylePart(ep.getStartIndex(),stylePart.getEndIndex(),ep.getStyledFont());
                int ci = this.stylePartList.indexOf(ep);
                this.stylePartList.insertElementAt(ip,ci);
                ep.setStartIndex(stylePart.getEndIndex() + 1);
                ei = this.stylePartList.indexOf(ip);
            }
        }

        // Every part from si to ei now lies inside the new range and takes its font.
        for(int i=si;i<=ei;i++){
            AStylePart cp = this.getStylePart(i);
            cp.setStyledFont(stylePart.getStyledFont());
        }

        // merge neighbouring parts that now share the same font
        if(si-1>=0){
            // The window grows by one part on each side so that the parts just outside the range
            // can merge too.
            si--;
        }
        if(ei+1 <= this.stylePartList.size()-1){
            ei++;
        }
        // The loop runs once per neighbouring pair in the window; a merge removes the right part
        // and keeps si, otherwise si moves on. Continuing the example, 0-2 A, 3-5 B, 6-9 A has no
        // equal neighbours and stays as it is, while restyling 3-5 back to A folds all three into
        // 0-9 A.
        for(int i=si;i<ei;i++){
            sp = this.getStylePart(si);
            AStylePart cp = this.getStylePart(si+1);
            if(sp.getStyledFont().equals(cp.getStyledFont())){
                sp.setEndIndex(cp.getEndIndex());
                this.stylePartList.removeElement(cp);
            }else{
                si++;
            }
        }
    }

    public AStylePart getStylePart(int index){
        return (AStylePart)this.stylePartList.elementAt(index);
    }

    /**
     * Binary search over the ordered parts. It returns the part whose range holds key, or null
     * when key falls in a gap, lies outside every part or the list is empty.
     */
    public AStylePart searchStylePart(int key){
        int size = this.stylePartList.size();
        int left = 0,right = size-1;
        int mid;
        AStylePart sp;
        while (right>=left){
            mid = (right+left)/2;
            sp = this.getStylePart(mid);
            if(sp.contains(key)){
                return sp;
            }else if(sp.greaterThan(key)){
                right = mid-1;
            }else if(sp.lessThan(key)){
                left = mid+1;
            }
        }
        return null;
    }

    /**
     * An index that no part covers reads the default font.
     */
    public Font getFont(int key){
        AStylePart sp = this.searchStylePart(key);
        if(sp==null){
            return DefaultFont.FONT;
        }
        return sp.getFont();
    }

    public Color getColor(int key){
        AStylePart sp = this.searchStylePart(key);
        if(sp==null){
            return DefaultFont.FONT_COLOR;
        }else{
            return sp.getColor();
        }
    }

    /**
     * An uncovered index gets a new default AStyledFont on each call, so changing it does not
     * affect any part.
     */
    public AStyledFont getStyledFont(int index){
        AStylePart sp = this.searchStylePart(index);
        if(sp==null){
            return new AStyledFont();
        }else{
            return sp.getStyledFont();
        }
    }

    public void removeAllStyleParts(){
        this.stylePartList.removeAllElements();
    }

    /**
     * Each part is copied through its own getClone into a new vector, so the copy does not share
     * this list.
     */
    public AStyleParts getClone(){
        Vector clonePartList = new Vector();
        for(int i=0;i<this.getSize();i++){
            AStylePart sp = (AStylePart)this.stylePartList.elementAt(i);
            sp = sp.getClone();
            clonePartList.addElement(sp);
        }
        return new AStyleParts(clonePartList);
    }

    public int getSize(){
        return this.stylePartList.size();
    }

    public void setFontName(String fontName){
        for(int i=0;i<this.stylePartList.size();i++){
            ((AStylePart)this.stylePartList.elementAt(i)).setFontName(fontName);
        }
    }

    public void setFontBold(boolean fontBold){
        for(int i=0;i<this.stylePartList.size();i++){
            ((AStylePart)this.stylePartList.elementAt(i)).setFontBold(fontBold);
        }
    }

    public void setFontItalic(boolean fontItalic){
        for(int i=0;i<this.stylePartList.size();i++){
            ((AStylePart)this.stylePartList.elementAt(i)).setFontItalic(fontItalic);
        }
    }

    public void setFontSize(double fontSize){
        for(int i=0;i<this.stylePartList.size();i++){
            ((AStylePart)this.stylePartList.elementAt(i)).setFontSize(fontSize);
        }
    }

    public void setColor(Color color){
        for(int i=0;i<this.stylePartList.size();i++){
            ((AStylePart)this.stylePartList.elementAt(i)).setColor(color);
        }
    }

    public void setUnderLine(byte underLine){
        for(int i=0;i<this.stylePartList.size();i++){
            ((AStylePart)this.stylePartList.elementAt(i)).setUnderLine(underLine);
        }
    }

    public void setStrikeThrough(boolean isStrikeThrough){
        for(int i=0;i<this.stylePartList.size();i++){
            ((AStylePart)this.stylePartList.elementAt(i)).setStrikeThrough(isStrikeThrough);
        }
    }

    public void setScript(byte script){
        for(int i=0;i<this.stylePartList.size();i++){
            ((AStylePart)this.stylePartList.elementAt(i)).setScript(script);
        }
    }

    /**
     * Returns a copy with every index moved down by one and the first part pinned to start at 0;
     * if that leaves the first part empty, it is dropped. Example: 0-0, 1-4 becomes -1..-1, 0-3,
     * then 0..-1, which is removed, leaving 0-3. The list must not be empty, since element 0 is
     * read without a check.
     */
    public AStyleParts shiftLeft(){
        Vector sps = this.getClone().stylePartList;
        for(int i=0;i<sps.size();i++){
            AStylePart sp = (AStylePart)sps.elementAt(i);
            sp.setStartIndex(sp.getStartIndex()-1);
            sp.setEndIndex(sp.getEndIndex()-1);
        }
        AStylePart sp = (AStylePart)sps.elementAt(0);
        sp.setStartIndex(0);
        if(sp.getStartIndex()>sp.getEndIndex()){
            sps.removeElementAt(0);
        }
        return new AStyleParts(sps);
    }

    /**
     * Returns a copy with every index moved up by one, so index 0 is left uncovered and reads
     * default styling.
     */
    public AStyleParts shiftRight(){
        Vector sps = this.getClone().stylePartList;
        for(int i=0;i<sps.size();i++){
            AStylePart sp = (AStylePart)sps.elementAt(i);
            sp.setStartIndex(sp.getStartIndex()+1);
            sp.setEndIndex(sp.getEndIndex()+1);
        }
        return new AStyleParts(sps);
    }

    public  void debugPrint(){
        for(int i=0;i<this.stylePartList.size();i++){
            ((AStylePart)this.stylePartList.elementAt(i)).debugPrint();
        }
    }

    /**
     * Builds one part covering the whole text, so "abc" gives 0-2. Empty and one-character text
     * both give length 0 and take the default constructor's 0-0 part.
     */
    public static AStyleParts getNewAStyledParts(String text){
        int length;
        if(text.length()==0) {
            length = 0;
        }else{
            length = text.length()-1;
        }

        if(length==0){
            return new AStyleParts();
        }else{
            return new AStyleParts(new AStylePart(0,length));
        }
    }

    /**
     * Each incoming part is applied in order with its indices unchanged, so later parts win where
     * they overlap earlier ones.
     */
    public void addStyleParts(AStyleParts sp){
        int size = sp.getSize();
        for(int i = 0;i < size;i++){
            addStylePart(sp.getStylePart(i));
        }
    }

    public AStylePart getFirstStylePart(){
        return (AStylePart)this.stylePartList.firstElement();
    }

	/**
	 * These summary getters compare every part with the first and return the shared value, or null
	 * or -1 as soon as one part differs. They need at least one part, since firstElement throws on
	 * an empty list. Font names here match ignoring case.
	 */
	public String getFontName(){
		String fontName = getFirstStylePart().getFontName();
		for(int i=1;i<this.stylePartList.size();i++){
			if(!fontName.equalsIgnoreCase(((AStylePart)this.stylePartList.elementAt(i)).getFontName()))
				return null;
		}
		return fontName;
	}

	public double getFontSize(){
		double fontSize = getFirstStylePart().getFontSize();
		for(int i=1;i<this.stylePartList.size();i++){
			if(fontSize!=((AStylePart)this.stylePartList.elementAt(i)).getFontSize())
				return -1;
		}
		return fontSize;
	}

	public byte getFontStyle(){
		byte fontStyle = getFirstStylePart().getFontStyle();
		for(int i=1;i<this.stylePartList.size();i++){
			if(fontStyle!=((AStylePart)this.stylePartList.elementAt(i)).getFontStyle())
				return -1;
		}
		return fontStyle;
	}

	/**
	 * Objects.equals lets two null colors count as equal.
	 */
	public Color getFontColor(){
		Color fontColor = getFirstStylePart().getColor();
		for(int i=1;i<this.stylePartList.size();i++){
			if(!Objects.equals(fontColor,((AStylePart)this.stylePartList.elementAt(i)).getColor()))
				return null;
		}
		return fontColor;
	}

	public byte getUnderLine(){
		byte underLine = getFirstStylePart().getUnderLine();
		for(int i=1;i<this.stylePartList.size();i++){
			if(underLine!=((AStylePart)this.stylePartList.elementAt(i)).getUnderLine())
				return -1;
		}
		return underLine;
	}

	/**
	 * Gives 1 or 0 when all parts agree, and -1 when they are mixed.
	 */
	public byte getStrikeThrough(){
		boolean strikeTrough = getFirstStylePart().isStrikeThrough();
		for(int i=1;i<this.stylePartList.size();i++){
			if(strikeTrough!=((AStylePart)this.stylePartList.elementAt(i)).isStrikeThrough())
				return -1;
		}
		return (byte)(strikeTrough?1:0);
	}

}
