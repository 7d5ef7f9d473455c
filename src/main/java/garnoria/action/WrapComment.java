package garnoria.action;

import garnoria.twrapper.Comment;

/**
 * Comment wrapping object
 */


public class WrapComment {
    public int ci; //column Index
    public int ri; //row index
    public Comment comment; //wrapping할 comment
   

    /**
     * Column and row are kept so the comment can be put back on the same cell.
     */
    public WrapComment(int ci, int ri, Comment comment){
        this.ci = ci;
        this.ri = ri;
        this.comment = comment;
    }
}
