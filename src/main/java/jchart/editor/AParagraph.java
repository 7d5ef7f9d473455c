/*
 * Holds a paragraph's words in order and lays them out into lines. calc places words left to right
 * and starts a new line when the next word would pass the wrap width. It takes each line's ascent,
 * descent and leading from its tallest word, sets the line's alignment space and restacks the line
 * offsets. Word edits do not relayout, so callers call calc afterwards, while setIndentation and
 * setAlignment relayout at once. Hit tests map a point to a word index through the line at that
 * offset.
 */
package jchart.editor;

import java.util.Vector;

public class AParagraph extends Vector {

    private ADocument doc;
    /**
     * Top offset of the paragraph, set by its owner through setOffset; both contains methods
     * compare against it.
     */
    private int y;
    private int height;

    protected ALines lines;

    private int indentation;

    /**
     * Alignment code read by calcAlignSpace; the default 0 aligns left.
     */
    private byte alignment = 0;

    /**
     * With wrap off, calc never opens a new line, so every word from the start line onward stays
     * on one line.
     */
    private boolean isWrap = true;

    public int getY(){
        return y;
    }

    public int getHeight(){
        return lines.getHeight();
    }

    public int getIndentation(){
        return indentation;
    }

    public int getLastIndex(){
        return this.size() - 1;
    }

    public void setIndentation(int i){
        this.indentation = i;
        this.calc();
    }

    public  AParagraph(ADocument doc) {

        this.doc = doc;

        lines = new ALines();

        height = 0;

    }

    /**
     * Clones every word and lays them out on its own ALines object. Indentation, alignment
     * and wrap are not copied and start at their defaults.
     */
    public  AParagraph(AParagraph paragraph) {

        this.lines = new ALines();

        this.y = paragraph.y;

        this.height = paragraph.height;

        this.doc = paragraph.doc;

        for(int i = 0; i < paragraph.size(); i ++){
            this.add(paragraph.getWord(i).getClone());
        }

        this.calc();
    }

    public void setOffset(int y) {
        this.y = y;
    }

    public int calc() {
        return calc(0);
    }

    /**
     * Relayout starts at the beginning of the line holding startWordIndex, so that line is rebuilt
     * whole; with no such line a new one is appended. The return value is always 0.
     */
    public int calc(int startWordIndex) {
        int x = 0;
        int lineIndex, startLineIndex, maxHeight = 0;
        ALine line;

        line = lines.getContainLine(startWordIndex);
        if(line == null){
            lineIndex = lines.size();
            startLineIndex = lineIndex;
            line = lines.createLine(lineIndex);
        } else {
            lineIndex = lines.indexOf(line);
            startLineIndex = lineIndex;
        }

        startWordIndex = line.getStartIndex();

        // Each indentation level narrows the wrap width by INDENTATION_GAP.
        int wrapWidth = this.getEditableWidth() - this.getIndentation() * ADocument.INDENTATION_GAP;
        int i;
        for (i = startWordIndex; i < this.size(); i++) {
            AWord word = (AWord)this.elementAt(i);

            // Example: with wrap width 100 and words 30 wide at x 0, 30 and 60, the fourth would
            // end at 120, so the current line closes at the previous word and a new line opens at
            // this word with x reset to 0.
            if (isWrap && (x + word.getWidth() > wrapWidth)) {

                line.setEndIndex(i - 1 < 0 ? 0 : i - 1);

                this.calcAlignSpace(line);

                if(i < this.size() - 1){
                    // createLine reuses a line already at this index, so its start index is reset
                    // here.
                    line = lines.createLine(++lineIndex);
                    line.setStartIndex(i);

                    x = 0;
                    maxHeight = 0;
                }
            }

            word.setX(x);
            x += word.getWidth();

            word.setLine(line);

            // The first word of a line always sets the metrics because maxHeight restarts at 0; on
            // a tie the earlier word keeps them.
            if(maxHeight < word.getHeight()){
                maxHeight = word.getHeight();
                line.setAscent(word.getAscent());
                line.setDescent(word.getDescent());
                line.setLeading(word.getLeading());
            }

        }

        line.setEndIndex(i -1);

        this.calcAlignSpace(line);

        // Drops lines left over from an earlier, longer layout before restacking offsets from the
        // first rebuilt line.
        lines.removeAfter(lineIndex);

        lines.calcOffset(startLineIndex);

        return 0;
    }

    /**
     * A negative index gives null instead of throwing; getWordIndex uses this to treat a line
     * whose end index is negative as empty.
     */
    public AWord getWord(int index) {
        if(index < 0){
            return null;
        }
        return (AWord)this.elementAt(index);
    }

    /**
     * py is matched against the line offsets that calc stacks, and px is shifted by the line's
     * alignment space and the indentation. A point left of the text gives the line's first index
     * and a point past its last word gives its end index. Otherwise the result is the word whose
     * contains accepts lx, or 0 if none does.
     */
    public int getWordIndex(int px, int py) {
        ALine line = lines.getLineByOffset(py);
        int lx = px - line.getAlignSpace() - this.getIndentation();

        AWord word = this.getWord(line.getEndIndex());

        if(lx < 0 || word == null){
            return line.getStartIndex();
        }

        if(lx > word.getX() + word.getWidth()){
            return line.getEndIndex();
        }

        for(int i = line.getStartIndex(); i <= line.getEndIndex(); i ++){
            word = this.getWord(i);
            if(word.contains(lx)){
                return i;
            }
        }

        return 0;
    }

    public void addWord(AWord word) {
        this.addElement(word);
    }

    public void insertWord(AWord word, int index){
        this.insertElementAt(word, index);
    }

    public void removeWord(int index){
        this.removeElementAt(index);
    }

    /**
     * Vector.removeRange removes from si up to but not including ei.
     */
    public void removeWords(int si, int ei){
        this.removeRange(si, ei);
    }

    /**
     * Both the x and y bounds are inclusive, so a y on the edge between two paragraphs matches
     * both.
     */
    public boolean contains(int x, int y) {

        int width = this.getEditableWidth();

        if (x >= 0 && x <= 0 + width
            && this.y <= y && y <= this.y + this.getHeight()) {
            return true;
        }

        return false;

    }

    public String toString() {
        StringBuffer buffer = new StringBuffer();
        for(int i = 0; i < this.size(); i ++){
            buffer.append(this.getWord(i).getChar());
        }

        return buffer.toString();
    }

    /*
     * get the first word of paragragh.
     */
    public AWord getFirstWord() {
        // Throws NoSuchElementException on an empty paragraph, as do getLastWord, firstWord and
        // lastWord.
        return (AWord)this.firstElement();
    }

    /*
     * get the last word of paragragh.
     */
    public AWord getLastWord() {
        return (AWord)this.lastElement();
    }

    public AWord firstWord(){
        return (AWord)this.firstElement();
    }

    public AWord lastWord(){
        return (AWord)this.lastElement();
    }

    /*
     * remove all words.
     */
    public void removeAll() {
        this.removeAllElements();
    }

    /*
     * revert all default font.
     */
    public void revertAllDefaultFont() {
        // Each word gets its own new AStyledFont; no relayout follows.
        for(int i = 0; i < this.size(); i ++){
            ((AWord)this.elementAt(i)).setStyledFont(new AStyledFont());
        }
    }

    /*
     * get the width of editable area.
     */
    private int getEditableWidth() {
        return doc.getEditableWidth();
    }

    public int getAccLineHeight(int lineIndex){
        return lines.getAccLineHeight(lineIndex);
    }

    public boolean contains(int y){
        if(this.y <= y && y <= this.y + this.getHeight()){
            return true;
        }

        return false;
    }

    /**
     * Skips spaces, newlines and tabs, and gives null when the line holds only those.
     */
    public AWord getStartValidWord(ALine line){
        for(int i = line.getStartIndex(); i <= line.getEndIndex(); i ++){
            AWord word = this.getWord(i);

            char ch = word.getChar();

            if(ch != ' ' && ch != '\n' && ch != '\t'){
                return word;
            }
        }

        return null;
    }

    public AWord getEndValidWord(ALine line){
        for(int i = line.getEndIndex(); i >= line.getStartIndex(); i --){
            AWord word = this.getWord(i);
            char ch = word.getChar();
            if(ch != ' ' && ch != '\n' && ch != '\t'){
                return word;
            }
        }

        return null;
    }

    public void calcAlignSpace(ALine line){
        int validWidth = 0;

        AWord sw = this.getStartValidWord(line);
        AWord ew = this.getEndValidWord(line);

        if(sw == null){
            validWidth = 0;
        } else if(ew == null){
            validWidth = sw.getWidth();
        } else {
            // Spans from the line start to the last non-whitespace word, so trailing spaces, tabs
            // and newlines do not shift the alignment. Example: first word at x 5 and last at x 40
            // with width 8 in an editable width of 100 give a valid width of 48, a centre space of
            // 26 and a right space of 52.
            validWidth = ew.getX() + ew.getWidth();
        }

        int alignSpace = 0;

        // 2 and 6 center the line, 3 aligns it right, the rest align left.
        switch(alignment){
            case 0:
            case 1:
            case 4:
            case 5:
                alignSpace = 0;
                break;
            case 2:
            case 6:
                // Integer division rounds down; a valid width above the editable width gives a
                // negative space.
                alignSpace = (this.getEditableWidth() - validWidth) / 2;
                break;
            case 3:
                alignSpace = this.getEditableWidth() - validWidth;
                break;
        }

        line.setAlginSpace(alignSpace);
    }

    public void setAlignment(byte alignment){
        this.alignment = alignment;
        this.calc();
    }

    public byte getAlignment(){
        return alignment;
    }

    /**
     * Does not relayout; the change applies at the next calc.
     */
    public void setWrap(boolean isWrap){
        this.isWrap = isWrap;
    }

    public String getLineString(int lineIndex){
        return getLineString(lines.getLine(lineIndex));
    }

    /**
     * Start and end indices are both inclusive.
     */
    public String getLineString(ALine line){
        StringBuffer buffer = new StringBuffer();
        for(int i = line.getStartIndex(); i <= line.getEndIndex(); i ++){
            buffer.append(this.getWord(i).getChar());
        }

        return buffer.toString();
    }

}
