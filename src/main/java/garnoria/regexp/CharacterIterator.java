package garnoria.regexp;

/**
 * Read access to text by position. Callers test isEnd for each position instead of using a fixed
 * length.
 */
public interface CharacterIterator {
 
    /** 
     * returns the text between begin and end
     * @param int begin 
     * @param int end
     * @return String result
     */
    public String substring(int begin,int end);

    /** 
     * return the text from begin to the current end of text
     * @param int begin
     * @return String result
     */
    public String substring(int begin);

    /** 
     * returns the character at the given position
     * @param int position
     * @return char result
     */ 
    public char charAt(int pos);

    /** 
     * returns whether the current end of text has been reached
     * @param int pos
     */
    public boolean isEnd(int pos);
};
