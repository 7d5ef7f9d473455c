/*
 * Ordered list of the lines a paragraph is laid out in. calcOffset sets each line's y to the
 * running sum of the heights above it, and lookups find a line by word index or by vertical
 * offset. createLine reuses or appends lines, and removeAfter trims leftovers after a relayout.
 */
package jchart.editor;

import java.util.Vector;

public class ALines extends Vector{
    public ALines(){
    }

    public ALine getLine(int index){
        return (ALine)this.elementAt(index);
    }

    /**
     * Existing lines are reused, an index equal to size appends one, and anything beyond gives
     * null, so the list never has gaps.
     */
    public ALine createLine(int index){
        if(index < this.size()){
            return (ALine)this.elementAt(index);
        }

        if(index == this.size()){
            ALine line = new ALine();
            this.add(line);
            return line;
        }

        return null;
    }

    /**
     * A line not in the list gives index -1, which removes every line.
     */
    public void removeAfter(ALine line){
        int index = this.indexOf(line);

        this.removeAfter(index);
    }

    public void removeAfter(int index){
        for(int i = this.size() - 1; i > index; i --){
            this.remove(i);
        }
    }

    /**
     * Heights 12, 15 and 10 give y 0, 12 and 27.
     */
    public void calcOffset(){
        int y = 0;

        for(int i = 0; i < this.size(); i ++){
            ALine line = (ALine)this.elementAt(i);
            line.setY(y);
            y += line.getHeight();
        }
    }

    /**
     * Keeps the y of line index and restacks only the lines from there on, so lines before it must
     * already be placed.
     */
    public void calcOffset(int index){
        int y = this.getLine(index).getY();

        for(int i = index; i < this.size(); i ++){
            ALine line = (ALine)this.elementAt(i);
            line.setY(y);
            y += line.getHeight();
        }
    }

    public int getHeight(){
        int height = 0;
        for(int i = 0; i < this.size(); i ++){
            height += this.getLine(i).getHeight();
        }

        return height;
    }

    /**
     * If no line contains the index, the last line is returned when the index is at or past its
     * start, so words beyond the last laid-out line map to it; an empty list gives null.
     */
    public ALine getContainLine(int wordIndex){
        ALine line = null;

        for(int i = 0; i < this.size(); i ++){
            line = (ALine)this.elementAt(i);
            if(line.contains(wordIndex)){
                return line;
            }
        }

        if(line != null && line.getStartIndex() <= wordIndex){
            return line;
        }

        return null;
    }

    /**
     * Sums heights through lineIndex inclusive: heights 12, 15 and 10 with index 1 give 27.
     */
    public int getAccLineHeight(int lineIndex){
        if(lineIndex >= this.size()){
            return this.getHeight();
        }

        int height = 0;
        for(int i = 0; i <= lineIndex; i ++){
            height += ((ALine)this.elementAt(i)).getHeight();
        }

        return height;
    }

    /**
     * An offset outside every line maps to the last line; an empty list throws
     * NoSuchElementException.
     */
    public ALine getLineByOffset(int py){
        for(int i = 0; i < this.size(); i ++){
            ALine line = (ALine)this.elementAt(i);
            if(line.containsByOffset(py)){
                return line;
            }
        }

        return (ALine)this.lastElement();
    }
}
